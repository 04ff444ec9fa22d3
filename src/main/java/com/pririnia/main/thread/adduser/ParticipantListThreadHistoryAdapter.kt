/*
 * RecyclerView adapter for a mixed participant list that holds UserModel and StaffTypeUserData
 * items. Each row shows a name and a profile picture. Binding does nothing for items of any other
 * type. Each holder registers one click listener on its remove icon, which reports the row
 * position to the open onActionPerformed hook that a subclass overrides to act on it.
 */
package com.pririnia.main.thread.adduser

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.pririnia.R
import com.pririnia.databinding.ItemParticipantListBinding
import com.pririnia.extensions.showAzView
import com.pririnia.main.addressbook.model.StaffTypeUserData
import com.pririnia.main.user.UserModel
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.utils.SelectImageUtility
import com.bumptech.glide.request.RequestOptions

/**
 * This adapter renders list of participant who took part in this thread
 */
open class ParticipantListThreadHistoryAdapter(
    private val selectedList: ArrayList<*>,
    private val mContext: Context
) : RecyclerView.Adapter<ParticipantListThreadHistoryAdapter.ViewHolder>() {
    /**
     * Built once and reused for every row's profile picture load.
     */
    private val optionsProfile: RequestOptions =
        AppMethods.getGlideImageRoundendCornerOptionsforCenterCrop(R.drawable.icon_default_userpic, 100)

    var common: Common = Common.self
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemParticipantListBinding.inflate(
            LayoutInflater.from(mContext),
            parent, false
        )

        return ViewHolder(binding)
    }

    /**
     * Return the data at the specified position
     *
     * @param position
     */
    fun getItemData(position: Int): Any {
        return selectedList[position]
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val objData = selectedList[position]

        if (objData is UserModel) {

            // The user's name is chosen in order: name, then fullName, then the placeholder. A
            // user with an empty name but a set fullName shows fullName.
            binding.tvUserName.text =
                when {
                    common.isStringEmpty(objData.name).not() -> objData.name
                    common.isStringEmpty(objData.fullName).not() -> objData.fullName
                    else -> mContext.getString(R.string.na_place_holder)
                }
            // The cast needs the name view's parent to be a RelativeLayout. The rule places the
            // name after the picture and is added again on every bind.
            val layoutParamsUserName = binding.tvUserName.layoutParams as RelativeLayout.LayoutParams
            layoutParamsUserName.addRule(RelativeLayout.END_OF, R.id.ivProfilePicture)

            binding.ivProfilePicture.showAzView()

            // The default user picture is passed along with the URL and the shared options.
            SelectImageUtility.self.loadProfilePicFromUrl(
                mContext, objData.profile_pic,
                binding.ivProfilePicture, null, optionsProfile, R.drawable.icon_default_userpic
            )
        } else if (objData is StaffTypeUserData) {
            // Staff entries use only their title, falling back to the placeholder.
            binding.tvUserName.text =
                if (common.isStringEmpty(objData.title).not()) {
                    objData.title
                } else {
                    mContext.getString(R.string.na_place_holder)
                }

            val layoutParamsUserName = binding.tvUserName.layoutParams as RelativeLayout.LayoutParams
           layoutParamsUserName.addRule(RelativeLayout.END_OF, R.id.ivProfilePicture)
            binding.ivProfilePicture.showAzView()
            SelectImageUtility.self.loadProfilePicFromUrl(
                mContext, objData.profile_image,
                binding.ivProfilePicture, null, optionsProfile, R.drawable.icon_default_userpic
            )
        }
    }

    override fun getItemCount(): Int {
        return selectedList.size
    }

    enum class ACTION {
        REMOVE_USER
    }

    /**
     * Empty by default; override it to react to a row action such as removal.
     */
    open fun onActionPerformed(position: Int, userAction: ACTION) {}


    inner class ViewHolder(val binding: ItemParticipantListBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            // Registered once per holder rather than on each bind, so a recycled holder keeps one
            // listener.
            binding.ivRemove.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            if (view.id == R.id.ivRemove) {
                // layoutPosition is the row's place in the current layout and can differ from the
                // adapter position while updates are pending.
                onActionPerformed(layoutPosition, ACTION.REMOVE_USER)
            }
        }
    }

}
