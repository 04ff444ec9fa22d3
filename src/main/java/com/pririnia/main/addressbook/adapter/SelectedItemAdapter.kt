/*
 * A RecyclerView adapter that shows a mixed list of selected entries: users, staff types, custom
 * groups and provider groups. Each row shows a name, a type label and an image, and a close
 * button. The caller passes in a list through setData, and onBindViewHolder picks the layout
 * content by checking each item's runtime type. Tapping close removes that item from the same
 * shared list, animates its removal, and then passes the removed item to the optional
 * SelectionDialogCloseListener.
 */
package com.pririnia.main.addressbook.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pririnia.R
import com.pririnia.databinding.ItemConversationSearchSelectedBinding
import com.pririnia.extensions.showAzView
import com.pririnia.main.addressbook.ProviderGroupModel
import com.pririnia.main.addressbook.model.CustomGroupContactsClass
import com.pririnia.main.addressbook.model.StaffTypeUserData
import com.pririnia.main.interfaces.SelectionDialogCloseListener
import com.pririnia.main.user.UserModel
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class SelectedItemAdapter(var context: Context) : RecyclerView.Adapter<SelectedItemAdapter.ViewHolder>() {
    var TAG: String? = SelectedItemAdapter::class.simpleName
    /**
     * Star-projected, so items are read as Any? and the adapter can only remove from the list,
     * never add to it. It stays null until setData runs, and the null checks below treat that
     * state as an empty list.
     */
    private var userList: ArrayList<*>? = null
    /**
     * Used only for UserModel rows: center-crop with rounded corners of 100, and the default user
     * picture as placeholder.
     */
    private val optionsProfile: RequestOptions =
        AppMethods.getGlideImageRoundendCornerOptionsforCenterCrop(R.drawable.icon_default_userpic, 100)
    private var onCloseSelectedListener: SelectionDialogCloseListener? = null
    private val common: Common = Common.getSelf()
    private val selectImageUtility: SelectImageUtility = SelectImageUtility.getInstance()

    override fun getItemCount(): Int {
        return if (userList != null) {
            userList!!.size
        } else 0
    }

    /**
     * A null argument becomes an empty list. Any other list is kept by reference, so removeItem
     * also shrinks the caller's list.
     */
    fun setData(userDataList: ArrayList<*>?) {
        userList = userDataList ?: ArrayList<Any?>()
    }

    fun setSelectionDialogCloseListener(onCloseSelectedListener: SelectionDialogCloseListener) {
        this.onCloseSelectedListener = onCloseSelectedListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemConversationSearchSelectedBinding = ItemConversationSearchSelectedBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * Returns null only before setData. Once a list is set, a position outside it throws an index
     * error.
     */
    fun getItemData(position: Int): Any? {
        return if (userList != null) {
            userList!![position]
        } else null
    }

    /**
     * Holders are reused, so each branch must set the label, the name, the image, the background
     * and the scale type again. Otherwise an earlier item's look would carry over.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemData: Any? = getItemData(position)
        val binding: ItemConversationSearchSelectedBinding = holder.binding
        if (itemData is UserModel) {
            val userModel: UserModel = itemData
            // A business group shows its handle. Any other user falls back from name to email to
            // the placeholder. For example, an empty name with an email of "a@b" shows "a@b".
            if (userModel.getUserType() === Constants.USER.BUSINESS_GROUP) {
                binding.tvReceiverUserName.text = if (!common.isStringEmpty(userModel.pririnia_handle)) userModel.pririnia_handle else context.getString(R.string.na_place_holder)
            } else {
                binding.tvReceiverUserName.text = if (!common.isStringEmpty(userModel.getName())) userModel.getName() else if (!common.isStringEmpty(
                        userModel.email
                    )
                ) userModel.email else context.getString(R.string.na_place_holder)
            }
            // This cast assumes the name view sits in a RelativeLayout. Removing vertical centring
            // leaves room for the type label shown below it.
            val layoutParams: RelativeLayout.LayoutParams = binding.tvReceiverUserName.layoutParams as RelativeLayout.LayoutParams
            // 15 = RelativeLayout.CENTER_VERTICAL
            layoutParams.removeRule(15)
            showAzView(binding.tvUsertype)
            val getConversionTitle: String = userModel.getUserType()?.getConversionTitle(context) ?: ""
            binding.tvUsertype.text = getConversionTitle
            // Restores the look the holder had when it was created. The non-user branches replace
            // both values with a gray circle and CENTER_INSIDE.
            binding.ivUserProfile.background = holder.defaultBackground
            binding.ivUserProfile.scaleType = holder.defaultScaleType
            // Only the fallback drawable differs: a group icon for business groups, and the
            // default user picture for everyone else.
            if (userModel.getUserType() === Constants.USER.BUSINESS_GROUP) {
                selectImageUtility.loadProfilePicFromUrl(
                    context, userModel.profile_pic, binding.ivUserProfile, null, optionsProfile, R.drawable.icon_group
                )
            } else {
                selectImageUtility.loadProfilePicFromUrl(
                    context, userModel.profile_pic, binding.ivUserProfile, null, optionsProfile, R.drawable.icon_default_userpic
                )
            }
        } else if (itemData is StaffTypeUserData) {
            val data: StaffTypeUserData = itemData
            binding.tvUsertype.setText(R.string.lbl_staff_type)
            binding.tvReceiverUserName.text = data.title
            // Cancels any Glide load still pending from a reused UserModel row, so a late photo
            // cannot replace the static icon set below.
            Glide.with(context).clear(binding.ivUserProfile)
            binding.ivUserProfile.background = ContextCompat.getDrawable(context, R.drawable.address_book_profile_gray_circle)
            binding.ivUserProfile.setImageResource(R.drawable.ic_stafftype)
            binding.ivUserProfile.scaleType = ImageView.ScaleType.CENTER_INSIDE
        } else if (itemData is CustomGroupContactsClass) {
            val data: CustomGroupContactsClass = itemData
            binding.tvUsertype.setText(R.string.lbl_group)
            binding.tvReceiverUserName.text = data.grouptitle
            Glide.with(context).clear(binding.ivUserProfile)
            binding.ivUserProfile.background = ContextCompat.getDrawable(context, R.drawable.address_book_profile_gray_circle)
            binding.ivUserProfile.setImageResource(R.drawable.icon_group)
            binding.ivUserProfile.scaleType = ImageView.ScaleType.CENTER_INSIDE
        } else if (itemData is ProviderGroupModel) {
            val data: ProviderGroupModel = itemData
            binding.tvUsertype.setText(R.string.provider_group)
            binding.tvReceiverUserName.text = data.name
            Glide.with(context).clear(binding.ivUserProfile)
            binding.ivUserProfile.background = ContextCompat.getDrawable(context, R.drawable.address_book_profile_gray_circle)
            binding.ivUserProfile.setImageResource(R.drawable.ic_phisical_loc)
            binding.ivUserProfile.scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
        // The bind-time position is kept as the tag. onClick ignores it and uses adapterPosition
        // instead.
        binding.ivclose.tag = position
    }

    /**
     * Returns null without removing anything if no list was ever set, but it still calls
     * notifyItemRemoved. If the position is out of range on a set list, it throws.
     */
    fun removeItem(position: Int): Any? {
        val item = userList?.removeAt(position)
        notifyItemRemoved(position)
        return item
    }

    inner class ViewHolder(val binding: ItemConversationSearchSelectedBinding) :
        RecyclerView.ViewHolder(binding.getRoot()
    ), View.OnClickListener {
        /**
         * Read from the freshly inflated layout before any bind changes it. These are the values
         * that onBindViewHolder restores for UserModel rows.
         */
        val defaultBackground = binding.ivUserProfile.background
        val defaultScaleType: ImageView.ScaleType = binding.ivUserProfile.scaleType

        init {

            binding.ivclose.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // Uses the holder's current adapter position rather than the tag on ivclose, so the row
            // that is removed is the one under the tap when the list shifted after an earlier
            // removal.
            val pos = adapterPosition
            // adapterPosition is NO_POSITION while the holder is being removed or the layout is
            // still pending, so a tap at that moment does nothing.
            if (pos == RecyclerView.NO_POSITION) return
            val userModel = removeItem(pos)
            // The listener gets the item only after it has left the list and the removal has been
            // notified. It gets null if no list had been set.
            if (onCloseSelectedListener != null) onCloseSelectedListener!!.onCloseClick(userModel)
        }
    }
}
