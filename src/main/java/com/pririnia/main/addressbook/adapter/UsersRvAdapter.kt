/*
 * Binds a list of UserModel rows plus one trailing footer row into a RecyclerView. setData
 * replaces the backing list and redraws everything. getItemViewType returns 1 for user rows and 0
 * for the footer, and onCreateHolder and onBindHolder use that to pick the holder kind. Selection
 * state is not kept in the adapter but in the AddressBookPagerFragment that is the parent of
 * baseFragment: rows read it through isItemSelected, and setItemSelection toggles it there. Clicks
 * on a row's card, type icon and picture views all go to the one listener set through
 * setOnItemClickListener.
 */
package com.pririnia.main.addressbook.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.ItemExpLvAbUsersBinding
import com.pririnia.databinding.LvFooterViewBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.addressbook.AddressBookFragmentActivity
import com.pririnia.main.addressbook.AddressBookPagerFragment
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.user.UserModel
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility
import com.pririnia.view.recyclerview.FooterViewHolder
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.SimpleRecyclerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class UsersRvAdapter(context: Context, var baseFragment: BaseFragment) : SimpleRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    private val TAG = UsersRvAdapter::class.java.simpleName
    private val addressBookDataList = ArrayList<UserModel?>()
    private var onItemClickListener: OnItemClickListener<UserHolder>? = null
    /**
     * Built once and reused for every row's profile-picture load, with icon_default_userpic as the
     * fallback drawable.
     */
    private var options: RequestOptions? = AppMethods.getGlideImageRoundendCornerOptionsforCircleCrop(R.drawable.icon_default_userpic)

    /**
     * Returns the parent only when it is an AddressBookPagerFragment; a null result makes
     * selection a no-op and shows every row as unselected.
     */
    private fun getAbPagerFragment(): AddressBookPagerFragment? {
        val parentFrag = baseFragment.parentFragment
        if (parentFrag != null && parentFrag is AddressBookPagerFragment) {
            return parentFrag
        }
        return null
    }

    override fun getAdapterItemCount(): Int {
        // One extra row for the footer
        return addressBookDataList.size + 1
    }

    /**
     * Fills the adapter's own list, so later changes to the caller's list are not shown until
     * setData runs again; null leaves only the footer row.
     */
    fun setData(addressBookDataList: List<UserModel?>?) {
        this.addressBookDataList.clear()
        if (addressBookDataList != null) {
            this.addressBookDataList.addAll(addressBookDataList)
        }
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<UserHolder>) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType 1 is a user row; any other value, which getItemViewType only ever gives as 0,
        // becomes the footer.
        return if (viewType == 1) {
            val binding=ItemExpLvAbUsersBinding.inflate(LayoutInflater.from(context),parent,false)
            UserHolder(binding)
        } else {
            FooterViewHolder(LvFooterViewBinding.inflate(LayoutInflater.from(context), parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 users, positions 0 to 2 give 1, and position 3 (the extra row counted by
        // getAdapterItemCount) gives 0.
        return if (position < addressBookDataList.size) 1 else 0
    }

    override fun onBindHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is UserHolder) {
            val binding=viewHolder.binding
            // Every visibility and image is set on each bind, because a recycled holder keeps
            // whatever state its previous row left behind.
            showAzView(viewHolder.itemView)
            val currObj = getItem(position)
            showAzView(binding.ivUserProfile)
            hideAzView(binding.tvProfilePic)
            if (currObj?.profile_pic != null) {
                SelectImageUtility.getInstance().loadProfilePicFromUrl(context, currObj.profile_pic!!,binding.ivUserProfile, null, options!!, R.drawable.icon_default_userpic)
            } else {
                // Clearing cancels any pending Glide load on this recycled view, so an earlier
                // row's picture cannot replace the default icon after it is set.
                Glide.with(context).clear(binding.ivUserProfile)
                binding.ivUserProfile.setImageResource(R.drawable.icon_default_userpic)
            }
            // Uses the email when the name is empty per isStringEmpty, and "" if that is null too,
            // before capitalising.
            binding.tvUserName.setText(Common.self.setWordFirstCap(if (Common.self.isStringEmpty(currObj?.name)) currObj?.email ?: "" else currObj?.name ?: ""))
            if (Common.self.isStringEmpty(currObj?.pririnia_handle)) {
                hideAzView(binding.tvPririniaName)
            } else {
                showAzView(binding.tvPririniaName)
                binding.tvPririniaName.setText(currObj?.pririnia_handle)
            }
            // The CENTER_VERTICAL rule on the name is added again on every bind, because a
            // recycled provider or pharmacist row may have had it removed.
            showAzView(binding.ivUserType)
            (binding.tvUserName.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_VERTICAL)
            when (currObj?.userType) {
                Constants.USER.PATIENT,
                Constants.USER.TEMP -> binding.ivUserType.setImageResource(R.drawable.ic_profile)
                Constants.USER.STAFF -> binding.ivUserType.setImageResource(R.drawable.ic_staff)
                Constants.USER.PROVIDER,
                Constants.USER.PHARMACIST -> {
                    binding.ivUserType.setImageResource(R.drawable.ic_provider)
                    (binding.tvUserName.layoutParams as RelativeLayout.LayoutParams).removeRule(RelativeLayout.CENTER_VERTICAL)
                }else ->{
                    binding.ivUserType.visibility = View.INVISIBLE
                }
            }
            // The overflow button is hidden whenever the adapter's context is an
            // AddressBookFragmentActivity.
            binding.ivMoreOption.visibility = if (context is AddressBookFragmentActivity) View.GONE else View.VISIBLE
            binding.ivItemSelect.visibility = if (isItemSelected(currObj)) View.VISIBLE else View.GONE
        } else {
            hideAzView(viewHolder.itemView)
        }
    }

    /**
     * Returns null for the footer position or any index at or past the end of the list.
     */
    fun getItem(position: Int): UserModel? {
        return if (position < addressBookDataList.size) {
            addressBookDataList[position]
        } else {
            null
        }
    }

    /**
     * Reads the row's current selection and asks the pager fragment to set the opposite state,
     * then redraws only that row; it does nothing when there is no pager parent.
     */
    fun setItemSelection(position: Int) {
        if (getAbPagerFragment() != null) {
            val providerModel = getItem(position)
            val isContain = isItemSelected(providerModel)
            getAbPagerFragment()?.addRemoveToken(providerModel, !isContain, false)
            notifyItemChanged(position)
        }
    }

    private fun isItemSelected(`object`: Any?): Boolean {
        return if (getAbPagerFragment() != null && `object` != null) {
            getAbPagerFragment()?.isItemSelected(`object`) ?: false
        } else false
    }

    /**
     * A single holder is registered as the click listener on several child views, so the clicked
     * View v tells the listener which one was tapped; long presses are only wired on the card
     * container.
     */
    inner class UserHolder(val binding:ItemExpLvAbUsersBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener, View.OnLongClickListener {
        override fun onClick(v: View) {
            if (onItemClickListener != null) {
                onItemClickListener?.onItemClick(v, this)
            }
        }

        override fun onLongClick(v: View): Boolean {
            // Returns false when no listener is set, so the long press is not consumed.
            return if (onItemClickListener != null) {
                onItemClickListener?.onLongClick(v, this) ?: false
            } else false
        }

        init {
            binding.cardABItemContainer.setOnClickListener(this)
            binding.cardABItemContainer.setOnLongClickListener(this)
            binding.ivUserType.setOnClickListener(this)
            binding.ivUserProfile.setOnClickListener(this)
            binding.tvProfilePic.setOnClickListener(this)
        }
    }
}
