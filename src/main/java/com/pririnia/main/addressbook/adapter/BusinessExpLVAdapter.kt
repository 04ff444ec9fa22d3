/*
 * Feeds an Android expandable list with a business's address book: one group per location, then a
 * providers group and, for non-patients, a staff group, each holding user or staff-type children.
 * One setData overload loads filtered locations and the other copies the business's own locations,
 * and either must run before the list is drawn. The count, group and child getters map a group
 * position onto the location list by comparing it with that list's size. Rows are inflated through
 * view binding and reused via holder tags. Tapped icons carry their positions as tags, so onClick
 * can resolve the item and toggle its selection in the parent AddressBookPagerFragment, which also
 * decides which check marks are shown.
 */
package com.pririnia.main.addressbook.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.RelativeLayout.LayoutParams
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.pririnia.R
import com.pririnia.databinding.ItemExpLvAbOfficeBinding
import com.pririnia.databinding.ItemExpLvAbUsersBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.addressbook.AddressBookFragmentActivity
import com.pririnia.main.addressbook.AddressBookPagerFragment
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.addressbook.ProviderGroupModel
import com.pririnia.main.addressbook.model.BusinessModel
import com.pririnia.main.addressbook.model.StaffTypeUserData
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.user.UserModel
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility
import com.pririnia.view.CustomExpandableList
import com.bumptech.glide.request.RequestOptions

import io.realm.RealmList

import java.util.ArrayList

class BusinessExpLVAdapter(
    var context: Context,
    var baseFragment: BaseFragment?,
    var businessExpListview: CustomExpandableList?,
    var isLocationSelection: Boolean
) :
    BaseExpandableListAdapter(), OnClickListener {
    private val TAG = BusinessExpLVAdapter::class.simpleName
    /**
     * Glide request options for circle-cropped profile pictures with the default user picture,
     * built once in init and shared by every child row.
     */
    private val options: RequestOptions
    var businessData: BusinessModel? = null
    private var common: Common = Common.self
    /**
     * The location groups. Its size is the boundary used by every position lookup: positions below
     * it are locations, a position equal to it is the providers group, and any higher position is
     * the staff group.
     */
    private var businessLocDataList: ArrayList<ProviderGroupModel?>? = ArrayList()
    /**
     * Ids are plain positions, so they shift whenever setData replaces the list and cannot be
     * reported as stable.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Resolved from baseFragment's parent on every access. When the adapter is not hosted in an
     * AddressBookPagerFragment this is null, isItemSelected reports false, and taps never change a
     * selection.
     */
    private val abPagerFragment: AddressBookPagerFragment?
        private get() = if (baseFragment?.parentFragment != null && baseFragment?.parentFragment is AddressBookPagerFragment) {
            baseFragment?.parentFragment as AddressBookPagerFragment?
        } else null

    /**
     * Clears the old groups first so repeated calls do not pile up. It then loads this business's
     * locations and prunes each location's providerList and staffList in place, which mutates the
     * objects returned by getOfficeTabLocations. Users with a null status or a status other than 1
     * are always dropped. The current user is dropped from the staff list when the viewer is
     * staff, and from the provider list otherwise. Example: a staff viewer with id 7, whose staff
     * list holds user 7 at status 1 and user 8 at status 0, ends with an empty staff list. When
     * businessData is null the groups stay empty and the previous businessData is kept.
     */
    fun setData(businessData: BusinessModel?) {
        if (businessLocDataList != null) {
            businessLocDataList!!.clear()
        }
        if (businessData != null) {
            this.businessData = businessData
            val mCurrentUserData = UserModel()
            mCurrentUserData.user_id = Constants.USER_ID?.toLong()
            val locTypeList =
                AddressBookProcess.self.getOfficeTabLocations(null, businessData.business_id)
            if (locTypeList?.isNotEmpty() == true) {
                var model: ProviderGroupModel
                if (locTypeList != null) {
                    for (i in locTypeList) {
                        model = i
                        if (Constants.USER_TYPE == Constants.USER.STAFF) {
                            /*
                               For a staff member keep only active providers
                               and active staff other than the current user
                             */
                            if (model.providerList != null) {
                                model.providerList!!
                                    .retainAll { u -> u.status != null && u.status == 1 }
                            }
                            if (model.staffList != null) {
                                model.staffList!!
                                    .retainAll { u -> u.user_id != Constants.USER_ID?.toLong() && u.status != null && u.status == 1 }
                            }
                        } else {
                            if (model.providerList != null) {
                                model.providerList!!
                                    .retainAll { u -> u.user_id != Constants.USER_ID?.toLong() && u.status != null && u.status == 1 }
                            }
                            if (model.staffList != null) {
                                model.staffList!!
                                    .retainAll { u -> u.status != null && u.status == 1 }
                            }
                        }
                    }
                }
                businessLocDataList?.addAll(locTypeList!!)
            }
        }
    }

    /**
     * Copies the business's locations into the groups without any status or current-user
     * filtering, and isForMyBusinessOnly plays no part in the result. A null location list is
     * replaced on the business object itself with an empty RealmList, so later reads find an empty
     * list rather than null.
     */
    fun setData(businessData: BusinessModel?, isForMyBusinessOnly: Boolean) {
        if (businessLocDataList != null) {
            businessLocDataList!!.clear()
        }
        if (businessData != null) {
            this.businessData = businessData
            if (businessData.location == null) businessData.location = RealmList()
            val location = businessData.location
            if (location != null) businessLocDataList?.addAll(location)
        }
    }

    /**
     * Example: three locations for a non-patient give five groups, with 0 to 2 as locations, 3 as
     * providers and 4 as staff. A patient gets four groups, and position 4 never occurs.
     */
    override fun getGroupCount(): Int {
        /*
         Locations, then the providers group and,
         for non-patients, the staff group */
        return (businessLocDataList?.size ?: 0) + if (Constants.USER_TYPE == Constants.USER.PATIENT) 1 else 2
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Location groups count the entries of that location's getllUserList. The providers group
        // counts businessData.providerList and the remaining group counts businessData.staffList.
        // Any missing list counts as zero children.
        return if (groupPosition < (businessLocDataList?.size ?: 0)) businessLocDataList?.get(
            groupPosition
        )?.getllUserList()?.size ?: 0 else if (businessLocDataList != null && groupPosition == businessLocDataList!!.size) businessData?.providerList?.size ?: 0 else businessData?.staffList?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): Any {
        // Returns the ProviderGroupModel for a location and a localized label string for the two
        // trailing groups, and getGroupView branches on that type. A null entry in the location
        // list throws here.
        return if (groupPosition < (businessLocDataList?.size ?: 0)) businessLocDataList!![groupPosition]!! else if (businessLocDataList != null && groupPosition == businessLocDataList!!.size) context.resources.getString(
            R.string.lbl_providers
        ) else context.resources.getString(R.string.lbl_staff)
    }

    /**
     * Get selection list of the location, provider or staff group
     */
    fun getSelectionList(groupPosition: Int, childPosition: Int): List<Any> {
        // Returns the whole list for the group, so childPosition does not affect the result.
        // Missing data yields an empty list instead of null.
        return if (groupPosition < (businessLocDataList?.size ?: 0)) {
            businessLocDataList?.get(groupPosition)?.getllUserList() ?: ArrayList<Any>()
        } else if (businessLocDataList != null && groupPosition == businessLocDataList?.size ?: 0) {
            businessData?.getllUserList() ?: ArrayList()
        } else {
            businessData?.staffList ?: ArrayList<Any>()
        }
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        // Uses the same position mapping as getChildrenCount. It throws if the backing list is
        // missing or the index is out of range, and callers such as onClick rely on their own
        // catch blocks to absorb that.
        return if (groupPosition < (businessLocDataList?.size ?: 0)) {
            businessLocDataList?.get(groupPosition)?.getllUserList()?.get(childPosition)!!
        }else if (businessLocDataList != null && groupPosition == businessLocDataList?.size ?: 0) {
            businessData?.providerList?.get(childPosition)!!
        } else {
            businessData?.staffList?.get(childPosition)!!
        }
    }

    /**
     * Writes the item back at the same index and returns whatever set returns. For locations only
     * UserModel or StaffTypeUserData items are written, and any other type is ignored, returning
     * Unit. For the providers and staff groups the item is cast to UserModel, so any other type
     * throws ClassCastException.
     */
    private fun updateChild(groupPosition: Int, childPosition: Int, mAny: Any?): Any? {
        return if (groupPosition < (businessLocDataList?.size ?: 0)) {
            if (mAny is UserModel) {
                businessLocDataList?.get(groupPosition)?.getllUserList()?.set(childPosition, mAny)
            } else if (mAny is StaffTypeUserData) {
                businessLocDataList?.get(groupPosition)?.getllUserList()?.set(childPosition, mAny)
            } else {
                Unit
            }
        } else if (businessLocDataList != null && groupPosition == businessLocDataList?.size ?: 0) {
            businessData?.providerList?.set(childPosition, mAny as UserModel)!!
        } else {
            businessData?.staffList?.set(childPosition, mAny as UserModel)!!
        }
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup,
    ): View? {
        /*
            To display group view
         */
        val view: View
        val holder: GroupHolder
        try {
            // Relies on convertView having been created below, where its tag is always set to a
            // GroupHolder.
            if (convertView != null) {
                holder = convertView.tag as GroupHolder
                view = convertView
            } else {
                val layoutInflater = LayoutInflater.from(context)
                val binding = ItemExpLvAbOfficeBinding.inflate(layoutInflater, parent, false)
                view = binding.root
                holder = GroupHolder()
                try {
                    holder.ivLocGroupIndicator = binding.ivLocGroupIndicator
                    holder.ivLocIcon = binding.ivLocIcon
                    holder.tvLocName = binding.tvLocName
                    holder.tvLocPririniaName = binding.tvLocPririniaName
                    holder.tvLocAddress = binding.tvLocAddress
                    holder.ivItemSelect = binding.ivItemSelect
                    view.tag = holder
                } catch (e: Exception) {
                    common.showExceptionLog(e)
                    return view
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
            // If inflating or reading the tag fails, the recycled view, possibly null, is handed
            // back unbound.
            return convertView
        }
        try {
            // Passing -1 tags only the group position, because setViewPosition skips the child tag
            // for negative values.
            setViewPosition(holder.ivLocIcon, groupPosition, -1)

            /*
                Expand / collapse indicator
             */
            holder.ivLocGroupIndicator?.setImageResource(if (isExpanded) R.drawable.ic_exp_group_expand else R.drawable.ic_exp_group_collapse)
            holder.ivLocGroupIndicator?.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    if (isExpanded) R.color.gray else android.R.color.transparent
                )
            )
            /*
                Icon
             */
            val mData = getGroup(groupPosition)
            // A location is drawn as physical, with its address line, only when
            // is_physical_location equals "1" ignoring case. Anything else, including null, gets
            // the virtual icon and a hidden address.
            if (mData is ProviderGroupModel) {
                /*
                    Group
                 */
                if (mData.is_physical_location != null && mData.is_physical_location.equals(
                        "1",
                        ignoreCase = true
                    )
                ) {
                    holder.ivLocIcon?.setImageResource(R.drawable.ic_phisical_loc)
                    holder.tvLocAddress?.showAzView()
                } else {
                    holder.ivLocIcon?.setImageResource(R.drawable.ic_virtual_loc)
                    holder.tvLocAddress?.hideAzView()
                }

                /*
                    Set Layout params
                 */
                if (holder.tvLocName?.layoutParams is LayoutParams) {
                    // Remove align rule so the name sits above the location address line
                    (holder.tvLocName?.layoutParams as LayoutParams)
                        .removeRule(RelativeLayout.CENTER_VERTICAL)
                }
                holder.tvLocName?.text = mData.name?.trim()
                holder.tvLocAddress?.text = mData.address?.trim()
                // The handle line appears only for non-patient viewers and only when the handle is
                // non-empty. Otherwise it is hidden so a recycled row does not keep a stale
                // handle.
                if (Constants.USER_TYPE != Constants.USER.PATIENT && !common.isStringEmpty(
                        mData.pririnia_handle
                    )
                ) {
                    holder.tvLocPririniaName?.text = mData.pririnia_handle
                    holder.tvLocPririniaName?.showAzView()
                } else {
                    holder.tvLocPririniaName?.hideAzView()
                }

                // Show the check mark for a selected location
                holder.ivItemSelect?.visibility =
                    if (isItemSelected(mData) == true) View.VISIBLE else View.GONE
            } else {
                /*
                    Sub group
                 */
                val mTitle: String = mData as String
                // getGroupIcon chooses between the provider and staff icons for the two trailing
                // groups.
                holder.ivLocIcon?.setImageResource(getGroupIcon(groupPosition))
                holder.tvLocName?.text = common.setCapitalizeFirstChar(mTitle)
                holder.tvLocPririniaName?.hideAzView()
                holder.tvLocAddress?.visibility = View.INVISIBLE
                // A recycled row can come from either branch, so each branch sets the centering
                // rule itself: this one adds it, while the location branch removes it. The address
                // is made INVISIBLE rather than GONE here.
                if (holder.tvLocName?.layoutParams is LayoutParams) {
                    (holder.tvLocName?.layoutParams as LayoutParams)
                        .addRule(RelativeLayout.CENTER_VERTICAL)
                }
                holder.ivItemSelect?.hideAzView()
            }

            /*
                Location selection is not available to patients
             */
            if (Constants.USER_TYPE != Constants.USER.PATIENT) {
                // Location icons become selectable inside AddressBookFragmentActivity only when
                // isLocationSelection is true, and in any other host they always are. The
                // providers and staff rows also receive the listener, but onClick ignores group
                // positions at or beyond the location count.
                if (context is AddressBookFragmentActivity) {
                    if (isLocationSelection) holder.ivLocIcon?.setOnClickListener(this)
                } else {
                    holder.ivLocIcon?.setOnClickListener(this)
                }
            }

            /*
               Clear the icon background
             */
            holder.ivLocIcon?.setBackgroundResource(0)

        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
        return view
    }

    @DrawableRes
    private fun getGroupIcon(groupPosition: Int): Int {
        // A position equal to the location count gets the provider icon and every other position
        // gets the staff icon. This is only called for non-location groups.
        return if (businessLocDataList != null && groupPosition == businessLocDataList?.size) R.drawable.ic_provider else R.drawable.ic_staff
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup,
    ): View? {
        val view: View
        val holder: ChildHolder
        try {
            if (convertView != null) {
                holder = convertView.tag as ChildHolder
                view = convertView
            } else {
                val layoutInflater = LayoutInflater.from(context)
                val binding = ItemExpLvAbUsersBinding.inflate(layoutInflater, parent, false)
                view = binding.root
                holder = ChildHolder()
                try {
                    holder.ivUserType = binding.ivUserType
                    holder.ivUserProfile = binding.ivUserProfile
                    holder.tvProfilePic = binding.tvProfilePic
                    holder.tvUserName = binding.tvUserName
                    holder.tvUserDesg = binding.tvUserDesg
                    holder.tvPririniaName = binding.tvPririniaName
                    holder.ivItemSelect = binding.ivItemSelect
                    holder.ivMoreOption = binding.ivMoreOption
                    view.tag = holder
                } catch (e: Exception) {
                    common.showExceptionLog(e)
                    return view
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
            return convertView
        }
        try {
            // These are the three tappable views, so each one carries both positions for onClick
            // to resolve the child.
            setViewPosition(holder.ivUserType, groupPosition, childPosition)
            setViewPosition(holder.ivUserProfile, groupPosition, childPosition)
            setViewPosition(holder.tvProfilePic, groupPosition, childPosition)
            val mData: Any = getChild(groupPosition, childPosition)
            // UserModel rows always show the image view and hide the initial-letter placeholder,
            // even when profile_pic is empty.
            if (mData is UserModel) {
                holder.ivUserProfile?.showAzView()
                holder.tvProfilePic?.hideAzView()
                options?.let {
                    holder.ivUserProfile?.let { it1 ->
                        SelectImageUtility.getInstance().loadProfilePicFromUrl(
                            context,
                            mData.profile_pic, it1, null,
                            it, R.drawable.icon_default_userpic
                        )
                    }
                }
                // Falls back to the email when the name is empty.
                if (!common.isStringEmpty(mData.name)) {
                    holder.tvUserName?.text = common.setCapitalizeFirstChar(mData.name)
                } else {
                    holder.tvUserName?.text = common.setCapitalizeFirstChar(mData.email)
                }
                holder.tvPririniaName?.text = mData.pririnia_handle
                // The provider icon is used when common.isProviderOrPharmacistOrLabOrImageUser
                // accepts the userType, and the staff icon is used otherwise.
                if (common.isProviderOrPharmacistOrLabOrImageUser(mData.userType)) {
                    holder.ivUserType?.setImageResource(R.drawable.ic_provider)
                } else {
                    holder.ivUserType?.setImageResource(R.drawable.ic_staff)
                }
                // The check mark follows the pager fragment's selection, not the model's own
                // isSelected flag.
                holder.ivItemSelect?.visibility =
                    if (isItemSelected(mData) == true) View.VISIBLE else View.GONE
            } else {
                // Any child that is not a UserModel is cast to StaffTypeUserData. Another type
                // would throw and be logged, leaving the row partly bound.
                val data = mData as StaffTypeUserData
                holder.ivUserType?.setImageResource(R.drawable.ic_stafftype)
                if (data.profile_image != null) {
                    holder.ivUserProfile?.showAzView()
                    holder.tvProfilePic?.hideAzView()
                    holder.ivUserProfile?.let {
                        options?.let { it1 ->
                            SelectImageUtility.getInstance().loadProfilePicFromUrl(
                                context,
                                data.profile_image, it,
                                null, it1, R.drawable.icon_default_userpic
                            )
                        }
                    }
                } else {
                    holder.ivUserProfile?.hideAzView()
                    holder.tvProfilePic?.showAzView()
                }
                // Example: the title "nurse" gives "N". A null or empty title gives an empty
                // string.
                holder.tvProfilePic?.text = data.title?.firstOrNull()?.toString()?.uppercase() ?: ""
                holder.tvUserName?.text = common.setCapitalizeFirstChar(data.title)
                holder.tvPririniaName?.text = data.pririnia_handle
                holder.ivItemSelect?.showHideAzView(isItemSelected(data) == true)
            }
            // The overflow option is hidden inside AddressBookFragmentActivity and shown in any
            // other host.
            holder.ivMoreOption?.showHideAzView(context !is AddressBookFragmentActivity)
            holder.ivUserType?.setOnClickListener(this)
            holder.ivUserProfile?.setOnClickListener(this)
            holder.tvProfilePic?.setOnClickListener(this)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
        return view
    }

    /**
     * Stores the positions as view tags keyed by resource ids. A negative child position leaves
     * the child tag unset, so group icons carry only the group tag.
     */
    private fun setViewPosition(view: View?, groupPosition: Int, childPosition: Int) {
        view?.setTag(R.integer.exp_lv_group_pos, groupPosition)
        if (childPosition >= 0) view?.setTag(R.integer.exp_lv_child_pos, childPosition)
    }

    private class GroupHolder {
        var ivLocGroupIndicator: ImageView? = null
        var ivLocIcon: ImageView? = null
        var ivItemSelect: ImageView? = null
        var tvLocName: TextView? = null
        var tvLocAddress: TextView? = null
        var tvLocPririniaName: TextView? = null
    }

    private class ChildHolder {
        var ivUserType: ImageView? = null
        var ivUserProfile: ImageView? = null
        var ivItemSelect: ImageView? = null
        var tvProfilePic: TextView? = null
        var tvUserName: TextView? = null
        var tvUserDesg: TextView? = null
        var tvPririniaName: TextView? = null
        var ivMoreOption: ImageView? = null
    }

    /**
     * Each tap flips the tapped item's current selection through addRemoveToken and then redraws
     * so the check marks update. Multi-selection mode is switched on first if it is off. Location
     * icons act only for positions below the location count. A child tap reads both position tags,
     * and a missing tag makes the cast throw, which is caught and logged.
     */
    override fun onClick(v: View) {
        try {
            when (v.id) {
                R.id.ivLocIcon -> {
                    val groupPos = v.getTag(R.integer.exp_lv_group_pos) as Int
                    if (abPagerFragment != null && groupPos > -1 && groupPos < businessLocDataList?.size ?: 0) {
                        if (abPagerFragment?.isMultiSelectionEnabled != true) abPagerFragment?.isMultiSelectionEnabled =
                            true
                        val mData: Any? = getGroup(groupPos)
                        val selStatus: Boolean = abPagerFragment?.isItemSelected(mData) ?: false
                        abPagerFragment?.addRemoveToken(mData, !selStatus, false)
                        notifyDataSetChanged()
                    }
                }
                R.id.ivUserProfile, R.id.tvProfilePic, R.id.ivUserType -> {
                    if (abPagerFragment != null) {
                        if (abPagerFragment?.isMultiSelectionEnabled != true) abPagerFragment?.isMultiSelectionEnabled =
                            true
                    }
                    val groupPosition = v.getTag(R.integer.exp_lv_group_pos) as Int
                    val childPosition = v.getTag(R.integer.exp_lv_child_pos) as Int
                    val mData: Any? = getChild(groupPosition, childPosition)
                    val selStatus: Boolean = abPagerFragment?.isItemSelected(mData) ?: false
                    abPagerFragment?.addRemoveToken(mData, !selStatus, false)
                    notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Method to set selection
     */
    fun setChildSelection(groupPosition: Int, childPosition: Int, isSelected: Boolean) {
        // Sets the model's own isSelected flag and writes the model back through updateChild. The
        // check marks drawn by getChildView come from the pager fragment's selection, so this flag
        // alone does not decide them.
        val mObject = getChild(groupPosition, childPosition)
        if (mObject is UserModel) {
            mObject?.isSelected = isSelected
            updateChild(groupPosition, childPosition, mObject)
        } else if (mObject is StaffTypeUserData) {
            mObject?.isSelected = isSelected
            updateChild(groupPosition, childPosition, mObject)
        }
        notifyDataSetChanged()
    }

    /**
     * Returns false without a host pager fragment or for a null item, and otherwise returns the
     * fragment's answer. Callers compare the result with true, so null counts as not selected.
     */
    private fun isItemSelected(mObj: Any?): Boolean? {
        if (abPagerFragment != null && mObj != null) {
            return abPagerFragment?.isItemSelected(mObj)
        }
        return false
    }

    /**
     * Builds the shared options once, and every profile-picture load in getChildView reuses them.
     */
    init {
        options =
            AppMethods.getGlideImageRoundendCornerOptionsforCircleCrop(R.drawable.icon_default_userpic)
    }
}
