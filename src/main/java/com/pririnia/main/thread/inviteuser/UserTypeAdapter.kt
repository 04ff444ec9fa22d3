/*
 * Lists every USER_TYPE_LIST constant in declaration order, each with a name, an icon and a
 * checkbox, and keeps one selected position. A tap records the row, toggles its box and calls
 * onItemClick only when the box became checked. It then rebinds all rows from checkedItemPosition.
 * So tapping row 0 while row 2 is selected reports 0 and clears row 2. Tapping row 2 again
 * unchecks it, sends no callback, and the rebind shows it checked again.
 */
package com.pririnia.main.thread.inviteuser

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.ItemUserTypeBinding
import com.pririnia.main.thread.inviteuser.AddUserDetailsDialog.USER_TYPE_LIST

/**
 * A start position outside the enum's range, such as -1, leaves every row unchecked.
 */
open class UserTypeAdapter(private val context: Context, private var checkedItemPosition: Int) :
    RecyclerView.Adapter<UserTypeAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemUserTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.cbUserType.isChecked = checkedItemPosition == position
        // Position indexes values() directly, so the row order follows the enum declaration order.
        holder.binding.tvUserType.text = USER_TYPE_LIST.values()[position].getUserTypeName(context)
        holder.binding.ivUserType.setImageResource(USER_TYPE_LIST.values()[position].getUserTypeRes(context))
    }

    override fun getItemCount(): Int = USER_TYPE_LIST.values().size

    internal open fun onItemClick(position: Int) {

    }

    inner class ViewHolder(val binding: ItemUserTypeBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        init {
            binding.cbUserType.setButtonDrawable(R.drawable.cb_share_selector)
            binding.llUserType.setOnClickListener(this)
            // Both the outer frame and the inner layout lead to the same selection logic.
            binding.frame.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.frame, R.id.llUserType -> {
                    checkedItemPosition = layoutPosition
                    binding.cbUserType.isChecked = !binding.cbUserType.isChecked
                    if (binding.cbUserType.isChecked) {
                        onItemClick(layoutPosition)
                    }
                    notifyDataSetChanged()
                }
            }
        }
    }
}
