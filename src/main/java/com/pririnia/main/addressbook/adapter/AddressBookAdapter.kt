/*
 * Adapter for an address-book RecyclerView with sticky section headers. Rows come from one of two
 * lists: the companion search list, which is used whenever it is non-empty, or the plain list
 * given to setData. Each row can be a UserModel, a StaffTypeUserData or a
 * CustomGroupContactsClass, and its header is keyed by its search header. Selection state lives in
 * the enclosing AddressBookPagerFragment, which the adapter reads and toggles. Clicks and long
 * clicks go to one OnItemClickListener. The setPatientSearchData and setProviderSearchData methods
 * rebuild the search list, and setting searchText to null clears it.
 */
package com.pririnia.main.addressbook.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pririnia.R
import com.pririnia.databinding.HeaderDropdownListItemBinding
import com.pririnia.databinding.ItemRvAddressBookBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.addressbook.AddressBookFragmentActivity
import com.pririnia.main.addressbook.AddressBookItemUtils
import com.pririnia.main.addressbook.AddressBookPagerFragment
import com.pririnia.main.addressbook.AddressBookUtility
import com.pririnia.main.addressbook.model.CustomGroupContactsClass
import com.pririnia.main.addressbook.model.StaffTypeUserData
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.home.MainActivity
import com.pririnia.main.interfaces.OnHintDisplayListener
import com.pririnia.main.interfaces.click.OnMoreInfoClickListener
import com.pririnia.main.interfaces.click.OnMultipleSelectionClickListener
import com.pririnia.main.user.UserModel
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.Common
import com.pririnia.utils.Constants.CHOICE_MODE
import com.pririnia.utils.Constants.USER
import com.pririnia.utils.SelectImageUtility
import com.pririnia.view.CustomTextView
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.SimpleRecyclerAdapter
import com.pririnia.view.recyclerview.stickyrecycleview.StickyRecyclerHeadersAdapter
import com.bumptech.glide.request.RequestOptions

import java.util.ArrayList
import java.util.Locale

/**
 * The adapter needs a BaseFragment that either is an AddressBookPagerFragment or sits inside one.
 * Without that, selection checks return false and setItemSelection does nothing.
 */
class AddressBookAdapter(
    context: Context,
    var baseFragment: BaseFragment
) :
    SimpleRecyclerAdapter<AddressBookAdapter.ABViewHolder>(context),
    StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder?> {

    /**
     * Both lists are in the companion object, so every AddressBookAdapter instance shares them.
     * Filling or clearing them from one adapter changes what all the others report.
     */
    companion object {
        /**
         * Holds the search results in section order, with contact groups last. While it is
         * non-empty it replaces userDataList for counts, items and headers.
         */
        private val userModelList: ArrayList<Any> = ArrayList()
        /**
         * Holds the same search results in the same order as userModelList, except for contact
         * groups. Groups are appended last, so every non-group item has the same index in both
         * lists.
         */
        private val moreInfoDataList: ArrayList<Any> = ArrayList()
    }

    /**
     * Text that matching substrings are highlighted with in names and business names. A null value
     * means search mode is off.
     */
    var searchText: String? = null
        set(searchText) {
            // Assigning null empties both shared search lists, so getData falls back to
            // userDataList. Any other value, including an empty string, leaves the lists as they
            // are.
            if (searchText == null) {
                userModelList.clear()
                moreInfoDataList.clear()
            }
            field = searchText
        }
    private val common: Common = Common.self
    private var onItemClickListener: OnItemClickListener<RecyclerView.ViewHolder>? = null
    private var onMoreInfoClickListener: OnMoreInfoClickListener<ABViewHolder>? = null
    /**
     * The list shown outside search mode. setData turns null into an empty list, so after any
     * setData call the count is at least 1.
     */
    private var userDataList: List<Any>? = null
    /**
     * Starts as SINGLE_CHOICE and becomes MULTI_CHOICE in init when the adapter is hosted by
     * AddressBookFragmentActivity. setSelectionMode can override it.
     */
    private var selectionMode = CHOICE_MODE.SINGLE_CHOICE
    private var onHintDisplayListener: OnHintDisplayListener? = null
//    support for multiselection
    private var onItemSelectedListener: OnMultipleSelectionClickListener? = null
    private var abItemUtils: AddressBookItemUtils? = null

    init {
        abItemUtils = AddressBookItemUtils.self

        // The hosting Context decides the starting selection mode, and setSelectionMode can
        // replace it later.
        if (context is AddressBookFragmentActivity)
            selectionMode = CHOICE_MODE.MULTI_CHOICE
    }

    /**
     * Finds the pager fragment by checking baseFragment first, then its direct parent. It looks no
     * further up, so a pager two levels up returns null.
     */
    private fun getAbPagerFragment(): AddressBookPagerFragment? {
        if (baseFragment is AddressBookPagerFragment)
            return baseFragment as AddressBookPagerFragment
        else if (baseFragment.parentFragment is AddressBookPagerFragment)
            return baseFragment.parentFragment as AddressBookPagerFragment
        return null
    }

    /**
     * Search mode is signalled only by a non-empty shared search list. A search that found nothing
     * therefore shows userDataList again.
     */
    fun getData(): List<Any>? {
        return if (userModelList.size > 0) userModelList else userDataList
    }

    /**
     * Stores the list without copying it and does not notify. Callers must call
     * notifyDataSetChanged or similar themselves.
     */
    fun setData(userDataList: List<Any>?) {
        if (userDataList == null) this.userDataList = ArrayList<Any>() else this.userDataList = userDataList
    }

    /**
     * Shared across rows and overwritten by each UserModel bind. It reflects only the most
     * recently bound row, not a particular position.
     */
    private var usertype: USER? = null
    /**
     * Glide options for rounded, center-cropped profile pictures, with the default user picture as
     * the placeholder. They are built once and reused by every row.
     */
    private val options: RequestOptions = AppMethods.getGlideImageRoundendCornerOptionsforCenterCrop(R.drawable.icon_default_userpic, 100)

    /**
     * In search mode the count equals the search list size. Otherwise it is the plain list size
     * plus one extra row. That extra row has no item (getItem returns null at index size), so
     * onBindHolder hides its view. Example: 4 contacts give 5 rows, and row 4 is hidden.
     */
    override fun getAdapterItemCount(): Int {
        return if (userModelList.size > 0) userModelList.size else if (userDataList == null) 0 else userDataList!!.size + 1
    }

    /**
     * Uses the same rule as getAdapterItemCount, so RecyclerView and the base adapter agree on the
     * row count.
     */
    override fun getItemCount(): Int {
        return if (userModelList.size > 0) userModelList.size else if (userDataList == null) 0 else userDataList!!.size + 1
    }

    fun setOnMoreInfoClickListener(onMoreInfoClickListener: OnMoreInfoClickListener<ABViewHolder>) {
        this.onMoreInfoClickListener = onMoreInfoClickListener
    }

    fun setMultipleItemClickListener(onMultipleSelectionClickListener: OnMultipleSelectionClickListener) {
        this.onItemSelectedListener = onMultipleSelectionClickListener
    }


    fun setOnHintDisplayListener(onHintDisplayListener: OnHintDisplayListener) {
        this.onHintDisplayListener = onHintDisplayListener
    }

    /**
     * Returns null for any position outside the current data, including the extra trailing row
     * outside search mode. Callers must handle null.
     */
    fun getItem(position: Int): Any? {
        val data = getData()
        return if (data != null && position > -1 && position < data.size) data[position] else null
    }

    /**
     * Counts only the shared search list, not the rows on screen. It returns 0 outside search mode
     * even when userDataList has items.
     */
    fun getItemCount1(): Int {
        return userModelList.size
    }

    /**
     * The id is the position, so ids change whenever the data is rebuilt and do not follow a given
     * contact.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Headers group rows only in search mode. Outside it every row returns 0 and shares one header
     * id. In search mode, a UserModel with no searchHeader and any other type both fall back to 0.
     * That is the same id as whichever header enum value has ordinal 0, so such rows join that
     * section.
     */
    override fun getHeaderId(position: Int): Long {
        if (userModelList.size > 0) {
            val o = getItem(position)
            return if (o is UserModel) {
                o.searchHeader?.ordinal?.toLong() ?: 0L
            } else if (o is StaffTypeUserData) {
                AddressBookUtility.SEARCH_HEADER.STAFF_TYPE.ordinal.toLong()
            } else if (o is CustomGroupContactsClass)
                AddressBookUtility.SEARCH_HEADER.CONTACT_GROUP.ordinal.toLong()
            else 0
        }
        return 0
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        return HeaderHolder(HeaderDropdownListItemBinding.inflate(LayoutInflater.from(getContext()), parent, false))
    }

    /**
     * The title comes from the item's own searchHeader resolved against the Context. Positions
     * with no item get an empty title.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val binding: HeaderDropdownListItemBinding = (holder as HeaderHolder).binding
        val o = getItem(position)
        if (o is UserModel) {
            binding.tvHeaderTitle.setText(o.searchHeader?.getHeader(getContext()))
        } else if (o is StaffTypeUserData) {
            binding.tvHeaderTitle.setText(o.searchHeader.getHeader(getContext()))
        } else if (o is CustomGroupContactsClass)
            binding.tvHeaderTitle.setText(o.searchHeader.getHeader(getContext()))
        else binding.tvHeaderTitle.setText("")
    }

    /**
     * Each row type is bound the same way. An id of zero or less turns the row into a "no search
     * result" placeholder. A real id restores the card, padding and content views, then fills them
     * in. Views are recycled, so every visibility and padding that a placeholder changes must be
     * set back here. Any exception is logged, and the row keeps whatever partial state it had
     * reached.
     */
    override fun onBindHolder(holder: ABViewHolder, position: Int) {
        try {
            var mObject: Any?
            val viewHolderBinding: ItemRvAddressBookBinding = holder.binding
            mObject = getItem(position)
            // Undoes the hide that null or unknown items apply, because this holder may have been
            // used for such a row before.
            holder.itemView.showAzView()
            if (mObject is UserModel) {

                // A null user_id counts as 0, so users without an id also render as the
                // empty-result placeholder.
                if ((mObject.user_id ?: 0L) <= 0) {
                    viewHolderBinding.setSectionEmptyView()
                    return
                } else {

                    viewHolderBinding.cardABItemContainer.isEnabled = true
                    viewHolderBinding.rlAddressbookListItem.showAzView()
                    viewHolderBinding.tvHeader.hideAzView()
                    viewHolderBinding.ivUserProfile.showAzView()
                    viewHolderBinding.tvUserProfile.hideAzView()
                    // Content padding is restored because setSectionEmptyView sets it to zero on
                    // placeholder rows.
                    val padding = getContext().resources.getDimensionPixelOffset(R.dimen.padding_small)
                    viewHolderBinding.cardABItemContainer.setContentPadding(padding, padding, padding, padding)

                    //User name
                    common!!.setTextColorSpannable(viewHolderBinding.tvUserName, common.getStringValueWithDefaultValue(mObject.name,
                            getContext().getString(R.string.na_place_holder)),
                            common.getStringValueWithDefaultValue(searchText, ""),
                            ContextCompat.getColor(getContext(), R.color.search_focus_color)
                    )

                    viewHolderBinding.itemIndicator.hideAzView()
                    // The walkthrough hint is tied to MainActivity. It anchors to the row at
                    // position 1 and fires only while the address-book hint preference is still
                    // false. Showing the hint is left to the listener, which is expected to record
                    // it.
                    if (getContext() is MainActivity) {
                        holder.itemView.tag = position
                        val didShowMsgAddressBook = AppPreference.getBooleanPref(getContext(), AppPreference.PREF_HINT, AppPreference.PREF_KEY.WT_ADDRESS_BOOK)
                        if (position == 1 && !didShowMsgAddressBook) onHintDisplayListener?.onHintDisplay(holder.itemView)
                    }
                    viewHolderBinding.tvUserBizName.showAzView()

                    // Removes vertical centering so the name sits above the business or email line
                    // instead of being centered over it.
                    val tvUserNameLayoutParams: RelativeLayout.LayoutParams = viewHolderBinding.tvUserName.layoutParams as RelativeLayout.LayoutParams
                    tvUserNameLayoutParams.removeRule(RelativeLayout.CENTER_VERTICAL)
                    viewHolderBinding.tvUserName.setLayoutParams(tvUserNameLayoutParams)

                    //Profile pic and user info
                    viewHolderBinding.ivUserProfile.background = holder.defaultProfileBackground
                    viewHolderBinding.ivUserProfile.scaleType = holder.defaultProfileScaleType
                    SelectImageUtility.mSelf?.loadProfilePicFromUrl(getContext(),
                            mObject.profile_pic, viewHolderBinding.ivUserProfile, null, options, R.drawable.icon_default_userpic)

                    // usertype is a field, set from this row before the check.
                    usertype = mObject.userType
                    viewHolderBinding.ivUserType.showAzView()
                    // TEMP and PATIENT users show their email with an email icon and the profile
                    // type icon. All other users show a staff or provider icon and their business
                    // name.
                    if (USER.TEMP == usertype || USER.PATIENT == usertype) {
                        viewHolderBinding.tvUserBizName.text = mObject.email
                        viewHolderBinding.tvUserBizName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.email_icon, 0, 0, 0)
                        viewHolderBinding.ivUserType.setImageResource(R.drawable.ic_profile)
                    } else {
                        viewHolderBinding.ivUserType.setImageResource(if (mObject.userType === USER.STAFF) R.drawable.ic_staff else R.drawable.ic_provider)
                        // An empty business name still sets the business icon, so the row shows
                        // the icon with no text.
                        if (common.isStringEmpty(mObject.business_name)) {
                            viewHolderBinding.tvUserBizName.text = ""
                            viewHolderBinding.tvUserBizName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.business_icon, 0, 0, 0)
                        } else {
                            viewHolderBinding.tvUserBizName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.business_icon, 0, 0, 0)
                            common.setTextColorSpannable(viewHolderBinding.tvUserBizName, mObject.business_name, searchText ?: "",
                                    ContextCompat.getColor(getContext(), R.color.search_focus_color)
                            )
                        }
                    }

                    // The tick follows the pager fragment's current selection, so it is recomputed
                    // on every bind.
                    viewHolderBinding.ivItemSelect.setVisibility(if (isItemSelected(mObject)) View.VISIBLE else View.GONE)

                }

            } else if (mObject is StaffTypeUserData) {

                // Placeholder rules match UserModel rows: a staff_type_id of zero or less shows
                // the empty-result message instead of content.
                if (mObject.staff_type_id <= 0) {
                    viewHolderBinding.setSectionEmptyView()
                    return
                } else {
                    viewHolderBinding.cardABItemContainer.isEnabled = true
                    viewHolderBinding.rlAddressbookListItem.showAzView()
                    viewHolderBinding.tvHeader.hideAzView()
                    viewHolderBinding.ivUserType.showAzView()
                    val padding = getContext().resources.getDimensionPixelOffset(R.dimen.padding_small)
                    viewHolderBinding.cardABItemContainer.setContentPadding(padding, padding, padding, padding)

                    viewHolderBinding.ivUserType.showAzView()
                    viewHolderBinding.ivUserType.setImageResource(R.drawable.ic_stafftype)
                    // Highlights search matches in the title, or shows the n/a placeholder when
                    // the title is empty. The group name, if any, is then appended without
                    // highlighting. Example: title "Nurse" with groupName "Ward A" reads "Nurse
                    // (Ward A)".
                    common!!.setTextColorSpannable(viewHolderBinding.tvUserName,
                        if (common.isStringEmpty(mObject.title))
                            getContext().getString(R.string.na_place_holder)
                        else mObject.title,
                        searchText ?: "",
                        ContextCompat.getColor(getContext(), R.color.search_focus_color))
                    //                  Append User Belongs Group
                    viewHolderBinding.tvUserName.append(if (!common.isStringEmpty(mObject.groupName))
                        " (${(mObject.groupName)})"
                    else "")

                    //Business Name
                    common.setTextColorSpannable(viewHolderBinding.tvUserBizName,
                            if (common.isStringEmpty(mObject.businessName))
                                getContext().getString(R.string.na_place_holder)
                            else mObject.businessName,
                        searchText ?: "",
                        ContextCompat.getColor(getContext(), R.color.search_focus_color))
                    viewHolderBinding.tvUserBizName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.business_icon, 0, 0, 0)

                    // The avatar text is the title's first character in upper case. Example:
                    // "nurse" becomes "N". A null or empty title leaves the text empty.
                    viewHolderBinding.tvUserProfile.text = mObject.title?.firstOrNull()?.toString()?.uppercase(Locale.ROOT) ?: ""
                    // With no profile image the letter avatar is shown instead. With one, the
                    // image view is reset to its defaults and the picture is loaded.
                    if (common.isStringEmpty(mObject.profile_image)) {
                        viewHolderBinding.ivUserProfile.hideAzView()
                        viewHolderBinding.tvUserProfile.showAzView()
                    } else {
                        viewHolderBinding.ivUserProfile.showAzView()
                        viewHolderBinding.tvUserProfile.hideAzView()
                        viewHolderBinding.ivUserProfile.background = holder.defaultProfileBackground
                        viewHolderBinding.ivUserProfile.scaleType = holder.defaultProfileScaleType
                        SelectImageUtility.mSelf?.loadProfilePicFromUrl(getContext(), mObject.profile_image,
                                viewHolderBinding.ivUserProfile, null, options, R.drawable.icon_default_userpic)
                    }

//                  Check selected or not
                    viewHolderBinding.ivItemSelect.setVisibility(if (isItemSelected(mObject)) View.VISIBLE else View.GONE)
                }
            }

            else if (mObject is CustomGroupContactsClass){
                // Group rows follow the same placeholder rule, based on id.
                if (mObject.id <= 0) {
                    viewHolderBinding.setSectionEmptyView()
                    return
                } else {
                    viewHolderBinding.cardABItemContainer.isEnabled = true
                    viewHolderBinding.rlAddressbookListItem.showAzView()
                    viewHolderBinding.tvHeader.hideAzView()
                    viewHolderBinding.ivUserType.showAzView()

                    val padding = getContext().resources.getDimensionPixelOffset(R.dimen.padding_small)
                    viewHolderBinding.cardABItemContainer.setContentPadding(padding, padding, padding, padding)
                    // ivUserType is shown and then hidden again in this branch, so group rows
                    // never display a type icon.
                    viewHolderBinding.ivUserType.hideAzView()

                    common!!.setTextColorSpannable(viewHolderBinding.tvUserName,
                        if (common.isStringEmpty(mObject.grouptitle)) getContext().getString(R.string.na_place_holder) else mObject.grouptitle,
                        searchText ?: "",
                        ContextCompat.getColor(getContext(), R.color.search_focus_color))

                    //Business Name
                    if (mObject.ownerUserType == USER.PROVIDER && !Common.self
                            .isStringEmpty(mObject.ownerBusinessName)) {
                        viewHolderBinding.tvUserBizName.text = mObject.groupdesc ?: ""
                    }
                    else {
                        viewHolderBinding.tvUserBizName.text = mObject.groupdesc ?: ""
                    }

                    // Group rows always use a fixed group icon inside a gray circle with
                    // CENTER_INSIDE scaling. This is why user and staff-type rows must restore the
                    // holder's captured defaults.
                    viewHolderBinding.tvUserProfile.hideAzView()
                    viewHolderBinding.ivUserProfile.showAzView()
                    viewHolderBinding.ivUserProfile.background = ContextCompat.getDrawable(getContext(), R.drawable.address_book_profile_gray_circle)
                    viewHolderBinding.ivUserProfile.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    viewHolderBinding.ivUserProfile.setImageResource(R.drawable.icon_group)

                    //                  Check selected or not
                    viewHolderBinding.ivItemSelect.showHideAzView(isItemSelected(mObject))
                }

            }

            else {
                // Reached for null items, such as the extra trailing row outside search mode, and
                // for unknown types. The whole item view is hidden.
                holder.itemView.hideAzView()
            }

        } catch (ex: Exception) {
            Common.self.showExceptionLog(ex)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ABViewHolder {
        return ABViewHolder(ItemRvAddressBookBinding.inflate(LayoutInflater.from(getContext()), parent, false))
    }

    fun setOnItemSelectedListener(onItemSelectedListener: OnItemClickListener<RecyclerView.ViewHolder>) {
        this.onItemClickListener = onItemSelectedListener
    }

    /**
     * Turns a recycled row into a full-width "no search result" message. It disables the card,
     * hides the content block, removes card padding and shows tvHeader with white background and
     * medium padding. Regular rows undo each of these changes when bound.
     */
    private fun ItemRvAddressBookBinding.setSectionEmptyView() {
        cardABItemContainer.isEnabled = false
        rlAddressbookListItem.hideAzView()
        tvHeader.showAzView()
        cardABItemContainer.setContentPadding(0, 0, 0, 0)
        tvHeader.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white))
        val padding = getContext().resources.getDimensionPixelOffset(R.dimen.padding_medium)
        tvHeader.setPadding(padding, padding, padding, padding)
        tvHeader.text = getContext().getString(R.string.msg_no_search_result)
    }

    fun setSelectionMode(selectionMode: CHOICE_MODE) {
        this.selectionMode = selectionMode
    }

    /**
     * Section sizes from the latest search call. They only decide which lists get appended, and
     * they keep their old values when the other search method runs.
     */
    private var patientCount = 0
    private var providerCount = 0
    private var pharmacistCount = 0
    private var labTechnicianCount = 0
    private var imagingTechnicianCount = 0
    private var staffTypeCount = 0
    private var staffCount = 0
    private var customContactCount = 0
    private var customGroupContactCount = 0
    //Fills the search list section by section; contact groups are not added to moreInfoDataList
    fun setPatientSearchData(_providerSearchList: List<UserModel>,_pharmacistSearchList: List<UserModel>, _labTechnicianSearchList: List<UserModel>, _imagingTechnicianSearchList: List<UserModel>,
                             _staffTypeList: List<StaffTypeUserData>,_customContactList: List<UserModel>,_customGroupContactList: List<CustomGroupContactsClass>) {
        userModelList.clear()
        moreInfoDataList.clear()

        providerCount = _providerSearchList.size
        pharmacistCount = _pharmacistSearchList.size
        labTechnicianCount = _labTechnicianSearchList.size
        imagingTechnicianCount = _imagingTechnicianSearchList.size
        staffTypeCount = _staffTypeList.size
        customContactCount = _customContactList.size
        customGroupContactCount = _customGroupContactList.size

        if (providerCount > 0) {
            moreInfoDataList.addAll(_providerSearchList)
            userModelList.addAll(_providerSearchList)
        }
        if (pharmacistCount > 0) {
            moreInfoDataList.addAll(_pharmacistSearchList)
            userModelList.addAll(_pharmacistSearchList)
        }
        if (labTechnicianCount > 0) {
            moreInfoDataList.addAll(_labTechnicianSearchList)
            userModelList.addAll(_labTechnicianSearchList)
        }
        if (imagingTechnicianCount > 0) {
            moreInfoDataList.addAll(_imagingTechnicianSearchList)
            userModelList.addAll(_imagingTechnicianSearchList)
        }
        if (staffTypeCount > 0) {
            moreInfoDataList.addAll(_staffTypeList)
            userModelList.addAll(_staffTypeList)
        }
        if (customContactCount > 0) {
            moreInfoDataList.addAll(_customContactList)
            userModelList.addAll(_customContactList)
        }
        // Groups go only into userModelList, after everything else. Indices of earlier items
        // therefore still match moreInfoDataList.
        if (customGroupContactCount > 0) {
            userModelList.addAll(_customGroupContactList)
        }
        // A full refresh is needed because the row count and every header can change.
        notifyDataSetChanged()
    }

    //Fills the search list section by section; contact groups are not added to moreInfoDataList
    fun setProviderSearchData(_patientList: List<UserModel>, _officeProviderList: List<UserModel>,
                              _pharmacistSearchList: List<UserModel>, _labTechnicianSearchList: List<UserModel>, _imagingTechnicianSearchList: List<UserModel>,
                              _staffTypeDataList: List<StaffTypeUserData>?, _officeStaffList: List<UserModel>,_customContactList: List<UserModel>,_customGroupContactList: List<CustomGroupContactsClass>) {
        moreInfoDataList.clear()
        userModelList.clear()

        patientCount = _patientList.size
        providerCount = _officeProviderList.size
        pharmacistCount = _pharmacistSearchList.size
        labTechnicianCount = _labTechnicianSearchList.size
        imagingTechnicianCount = _imagingTechnicianSearchList.size
        staffTypeCount = _staffTypeDataList?.size ?: 0
        staffCount = _officeStaffList.size
        customContactCount = _customContactList.size
        customGroupContactCount = _customGroupContactList.size

        if (patientCount > 0) {
            moreInfoDataList.addAll(_patientList)
            userModelList.addAll(_patientList)
        }
        if (providerCount > 0) {
            moreInfoDataList.addAll(_officeProviderList)
            userModelList.addAll(_officeProviderList)
        }
        if (pharmacistCount > 0) {
            moreInfoDataList.addAll(_pharmacistSearchList)
            userModelList.addAll(_pharmacistSearchList)
        }
        if (labTechnicianCount > 0) {
            moreInfoDataList.addAll(_labTechnicianSearchList)
            userModelList.addAll(_labTechnicianSearchList)
        }
        if (imagingTechnicianCount > 0) {
            moreInfoDataList.addAll(_imagingTechnicianSearchList)
            userModelList.addAll(_imagingTechnicianSearchList)
        }

        // A non-zero staffTypeCount already implies the list is not null. The null checks also let
        // the compiler smart-cast it.
        if (staffTypeCount > 0) {
            if (_staffTypeDataList != null) {
                moreInfoDataList.addAll(_staffTypeDataList)
            }
            if (_staffTypeDataList != null) {
                userModelList.addAll(_staffTypeDataList)
            }
        }


        if (staffCount > 0) {
            moreInfoDataList.addAll(_officeStaffList)
            userModelList.addAll(_officeStaffList)
        }
        if (customContactCount > 0) {
            moreInfoDataList.addAll(_customContactList)
            userModelList.addAll(_customContactList)
        }
        if (customGroupContactCount > 0) {
            userModelList.addAll(_customGroupContactList)
        }
        notifyDataSetChanged()
    }

    /**
     * Maps a row in the search list to its index in moreInfoDataList by matching user_id or
     * staff_type_id. Example: rows [provider id 5, provider id 9, group]; pos 1 gives id 9, which
     * matches at index 1. It returns 0 when searchText is null, when the row is a group, when the
     * id is 0 or when nothing matches. When searchText is set, pos must be a valid index into
     * userModelList or the lookup throws.
     */
    fun findSelectedPositionFromSearch(pos: Int): Int {
        var position = 0

        if (searchText != null) {
            var id = 0L
            if (userModelList[pos] is UserModel) {

                id = (userModelList[pos] as UserModel).user_id ?: 0L
            } else if (userModelList[pos] is StaffTypeUserData) {
                id = (userModelList[pos] as StaffTypeUserData).staff_type_id
            }

            val itr = moreInfoDataList.iterator()

            while (itr.hasNext()) {
                val item = itr.next()
                // An id of 0 never matches, but the index still advances until the list ends, and
                // then 0 is returned.
                if (id != 0L) {

                    if (item is UserModel && item.user_id != null && id == item.user_id) {
                        return position
                    }

                    if (item is StaffTypeUserData && id == item.staff_type_id) {
                        return position
                    }
                }
                position++
            }
        }
        return 0
    }


    /**
     * Delegates to the pager fragment, which holds the selection. Without one nothing counts as
     * selected.
     */
    private fun isItemSelected(mAny: Any): Boolean {
        if (getAbPagerFragment() != null)
            return getAbPagerFragment()?.isItemSelected(mAny) ?: false
        return false
    }


    /**
     * Toggles the item in the pager fragment's selection: it is added when unselected and removed
     * when selected. The row is then rebound to update its tick. Nothing happens without a pager
     * fragment, and a null item skips the toggle but still refreshes the row.
     */
    fun setItemSelection(position: Int) {
        if (getAbPagerFragment() != null) {
            val mObject = getItem(position)
            if (mObject != null) {
                val isItemSelected: Boolean = getAbPagerFragment()?.isItemSelected(mObject) ?: false
                getAbPagerFragment()?.addRemoveToken(mObject, !isItemSelected,false)
            }
            notifyItemChanged(position)
        }

    }


    /**
     * Holder for one address-book row. Taps on the card or on any of the three profile or type
     * views are all forwarded to the same listener with this holder.
     */
    inner class ABViewHolder(val binding: ItemRvAddressBookBinding) : RecyclerView.ViewHolder(binding.getRoot()),
        View.OnClickListener, View.OnLongClickListener {

        /**
         * Captured from the freshly inflated layout before any bind changes it. User and
         * staff-type rows restore these after a group row has replaced them.
         */
        val defaultProfileBackground = binding.ivUserProfile.background
        val defaultProfileScaleType = binding.ivUserProfile.scaleType

        init {
            binding.cardABItemContainer.setOnClickListener(this)
            binding.cardABItemContainer.setOnLongClickListener(this)
            binding.tvUserProfile.setOnClickListener(this)
            binding.ivUserProfile.setOnClickListener(this)
            binding.ivUserType.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            if (onItemClickListener != null) onItemClickListener?.onItemClick(v, this)
        }

        /**
         * Returns false when a listener exists, so the long click is not reported as consumed.
         * With no listener it returns true.
         */
        override fun onLongClick(v: View): Boolean {
            if (onItemClickListener != null) {
                onItemClickListener?.onLongClick(v, this)
                return false
            }
            return true
        }
    }

    /**
     * Sticky header row. Its size, bold font, background and padding are fixed once at creation,
     * and only the title changes per bind.
     */
    inner class HeaderHolder(val binding: HeaderDropdownListItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

        init {
            binding.tvHeaderTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().resources.getDimension(R.dimen.txt_small))
            binding.tvHeaderTitle.setFontEnum(CustomTextView.FONT_ENUM.BOLD)
            itemView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.participant_header_bg))
            val padding = getContext().resources.getDimensionPixelOffset(R.dimen.padding_small)
            itemView.setPadding(padding, padding, padding, padding)
        }
    }
}
