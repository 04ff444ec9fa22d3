/*
 * Shows invitees in a RecyclerView backed by the caller's own list. Rows are numbered from one and
 * show either the chosen user type or a prompt, with an icon once details are saved. Row taps go
 * to onItemClick, which is empty here and open for a subclass to override. addData then replaces
 * an edited entry in place and refreshes only that row.
 */
package com.pririnia.main.thread.inviteuser

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.ItemInviteUserBinding
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.thread.createconversation.InviteUserDetail

open class InviteUserAdapter(
    private val context: Context,
    private val userDataList: MutableList<InviteUserDetail>
) :
    RecyclerView.Adapter<InviteUserAdapter.ViewHolder>() {

    private var TAG: String? = InviteUserAdapter::class.simpleName

    override fun getItemCount(): Int = userDataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemInviteUserBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val modelData = userDataList[position]
        binding.tvUserHandle.text = (position + 1).toString() + ". " + modelData.receiver

        // A saved entry without a user type shows an empty label, not the prompt.
        binding.tvUserType.text = if (modelData.isUserDetailSaved) modelData.userType?.getUserTypeName(context)
            ?: "" else context.getString(R.string.label_user_type_info)
        if (modelData.isUserDetailSaved) {
            binding.ivInfoAdded.showHideAzView(true)
        } else {
            binding.ivInfoAdded.showHideAzView(false)
        }
    }

    fun addData(inviteUserModel: InviteUserDetail) {
        // The lookup relies on InviteUserDetail's equals. An entry not already in the list (index
        // -1) is dropped, not appended.
        val index = userDataList.indexOf(inviteUserModel)
        if (index >= 0) {
            // This writes into the list the caller passed in, so the caller sees the update too.
            userDataList[index] = inviteUserModel
            notifyItemChanged(index)
        }
    }

    internal open fun onItemClick(position: Int) {

    }

    inner class ViewHolder(val binding: ItemInviteUserBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        init {
            // Only the row container is wired, so taps on child views that handle clicks
            // themselves never reach onItemClick.
            binding.clRowMain.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.clRowMain -> {
                    onItemClick(layoutPosition)
                }
            }
        }
    }
}
