/*
 * RecyclerView adapter for a compose/search filter list whose rows are users, staff types, custom
 * groups, provider groups or appointment types and statuses; the current ComposeDataType picks
 * both the row layout and what a tap does. Rows come from ComposeSearchUtility.readDataFromDB in
 * the primary constructor and setFilterDataListWithTag, or from a list handed in through the
 * secondary constructor or setFilterDataList. Selection state lives in the shared
 * ComposeSearchUtility singleton: binding reads it to set each checkbox, and
 * addSelectedDataType/removeSelectedDataType write it. A card tap flips the row checkbox and
 * passes the object tagged on it to whichever selection listeners are set. None of the setters
 * here calls a notify method, so the caller must refresh the list after changing data or type.
 */
package com.pririnia.view.composeview.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ItemApptFilterBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.addressbook.ProviderGroupModel
import com.pririnia.main.addressbook.model.CustomGroupContactsClass
import com.pririnia.main.addressbook.model.StaffTypeUserData
import com.pririnia.main.appointment.model.AppointmentStatusModel
import com.pririnia.main.user.UserModel
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.USER
import com.pririnia.view.composeview.ComposeSearchUtility
import com.pririnia.view.composeview.ComposeSearchUtility.ComposeDataType
import com.pririnia.view.composeview.ComposeSearchUtility.SelectionType
import com.pririnia.view.composeview.OnMultiSelectionListener
import com.pririnia.view.composeview.OnSIngleSelectionListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class ComposeFilterAdapter : RecyclerView.Adapter<ComposeFilterAdapter.ViewHolder> {
    private val context: Context
    private var dataType: ComposeDataType? = null
    /**
     * Starts empty but can become null through the secondary constructor; getItemCount and
     * getItemData both tolerate null.
     */
    private var filterDataList: List<Any>? = ArrayList()
    private var onMultipleSelection: OnMultiSelectionListener? = null
    private var onSingleSelectionListener: OnSIngleSelectionListener? = null
    /**
     * Defaults to MULTIPLE; in the code shown here it only decides whether onClick updates
     * lastSelectedObject/lastSelectedPosition.
     */
    internal var selectionType: SelectionType? = SelectionType.MULTIPLE
    private var addParticipant = ""
    private val common = Common.self
    /**
     * Shared singleton; the same selection state is seen by every adapter that uses it, and a null
     * value makes binding show rows as unchecked.
     */
    private var composeSearchUtility: ComposeSearchUtility? = ComposeSearchUtility.self
    /**
     * Written only in onClick under SINGLE selection: the tapped layoutPosition when checked, -1
     * when unchecked.
     */
    private var lastSelectedPosition = 0
    private var lastSelectedObject: Any? = null
    /**
     * Built once per adapter and reused for every avatar load, with icon_default_userpic passed as
     * its default image.
     */
    private val options: RequestOptions =
        AppMethods.getGlideImageRoundendCornerOptionsforCircleCrop(
            R.drawable.icon_default_userpic
        )

    /**
     * Loads rows for dataType from the database right away; dataType must be non-null or the !!
     * below throws a NullPointerException, and a null result becomes an empty list so the count
     * starts at 0.
     */
    constructor(
        context1: Context,
        dataType: ComposeDataType?,
        userIds: String
    ) {
        this.context = context1
        this.dataType = dataType
        filterDataList = composeSearchUtility?.readDataFromDB(dataType!!, userIds)
        if(filterDataList == null)
            filterDataList = ArrayList()
    }

    /**
     * Delegates to the primary constructor, so a database read still runs (with userIds "0" if
     * null and the application context if context is null) before its result is replaced by the
     * supplied list, which may be null. dataType must still be non-null here.
     */
    constructor(
        context: Context?, dataType: ComposeDataType?,
        selectionType: SelectionType?,
        filterDataList: ArrayList<Any>?, userIds: String?
    ) : this(context ?: ApplicationClass.getContext(), dataType, userIds ?: "0") {
        this.selectionType = selectionType
        this.filterDataList = filterDataList
    }

    /**
     * A null list counts as 0 rows instead of throwing.
     */
    override fun getItemCount(): Int {
        var size = 0
        if (filterDataList != null) {
            size = filterDataList!!.size
        }
        return size
    }

    /**
     * Swaps the backing list without notifying, so visible rows stay stale until the caller
     * refreshes.
     */
    fun setFilterDataList(filterDataList: List<Any>) {
        this.filterDataList = filterDataList
    }

    /**
     * Re-queries the database for the current dataType with the keyword, using Constants.USER_ID
     * or "" when that is null; a null keyword is sent as "" and a null result becomes an empty
     * list. Throws if dataType is null.
     */
    fun setFilterDataListWithTag(keyword: String?) {
        filterDataList = composeSearchUtility?.readDataFromDB(dataType!!,
            Constants.USER_ID ?: "", keyword ?: "")
        if(filterDataList == null)
            filterDataList = ArrayList()
    }

    /**
     * Inflates with the adapter's own context, not the parent's.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemApptFilterBinding =
            ItemApptFilterBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Returns null when the list is null; an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    fun getItemData(position: Int): Any? {
        return filterDataList?.get(position)
    }

    /**
     * Binds one row by dataType inside a try block; any exception, such as a failed cast or a null
     * !!, is logged and the row keeps whatever was set before the failure. Types not listed in the
     * when bind nothing.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        try {
            val `object` =
                filterDataList?.get(position)
            // The row object rides on the checkbox tag so onClick can report it without looking it
            // up by position.
            binding.cbChecked.tag = `object`
            // Checked state comes from the shared selection store, not from the view, so a
            // recycled holder shows the right state for its new row.
            binding.cbChecked.isChecked =
                composeSearchUtility?.hasSelected(dataType, `object`) ?: false
            when (dataType) {
                ComposeDataType.ALL_USER, ComposeDataType.ALL_USER_AND_GROUP, ComposeDataType.MY_BUSINESS_STAFFTYPE_GROUP,
                ComposeDataType.MY_BUSINESS_LOCATIONS, ComposeDataType.MY_BUSINESS_LOCATIONS_PROVIDER,
                ComposeDataType.REFERRING_PROVIDER, ComposeDataType.STAFF_PRIVILEGE_PROVIDER,
                ComposeDataType.PROVIDER, ComposeDataType.PATIENT, ComposeDataType.PATIENT_WITH_CHILD,
                ComposeDataType.PARENT_USER, ComposeDataType.APPT_PATIENT, ComposeDataType.APPT_PROVIDER,
                ComposeDataType.RX_PROVIDER_PHARMACIST -> {

                    // Reset on every bind because the patient branch below raises it to 2 and
                    // holders are reused.
                    binding.txtUserName.maxLines = 1
                    binding.txtUserName.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        context.resources.getDimension(R.dimen.txt_normal)
                    )
                    binding.txtUserEmail.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        context.resources.getDimension(R.dimen.txt_small)
                    )
                    showAzView(binding.imgUser)
                    if (`object` is UserModel) {
                        val userModel = `object`
                        // Falls back to the handle when the display name is empty.
                        binding.txtUserName.text =
                            if (!common.isStringEmpty(userModel.getName())) userModel.getName() else userModel.pririnia_handle
                        if (userModel.getUserType() == USER.PROVIDER || userModel.getUserType() === Constants.USER.STAFF
                            || userModel.getUserType() == USER.PHARMACIST
                        ) {
                            binding.txtUserEmail.text =
                                if (!common.isStringEmpty(userModel.business_name)) userModel.business_name else ""
                            binding.txtUserIdentity.text =
                                userModel.getUserType()?.getConversionTitle(
                                    context
                                )
                        } else if (userModel.getUserType() === Constants.USER.PATIENT) {
                            // When the signed-in user is a patient and the list is neither
                            // ALL_USER_AND_GROUP nor APPT_PATIENT, only the formatted DOB is
                            // shown; otherwise DOB and mobile are combined and the handle is added
                            // to the name.
                            if ((dataType != ComposeDataType.ALL_USER_AND_GROUP)
                                && (dataType != ComposeDataType.APPT_PATIENT) && (Constants.USER_TYPE == Constants.USER.PATIENT)
                            ) {
                                binding.txtUserEmail.text =
                                    if (!common.isDateBlank(userModel.dob ?: "")) common.getDOBInDisplayFormat(
                                        userModel.dob!!
                                    ) else ""
                                binding.txtUserIdentity.text =
                                    userModel.getUserType()?.getConversionTitle(
                                        context
                                    ) ?: ""
                            } else {
                                // Builds "<lbl_dob>:<DOB>  <mobile>" and trims it, so a blank DOB
                                // with mobile "5550100" gives "5550100", and a DOB with an empty
                                // mobile loses the two trailing spaces.
                                binding.txtUserEmail.text = ((if (!common.isDateBlank(
                                        userModel.dob ?: ""
                                    )
                                ) context.getString(
                                    R.string.lbl_dob
                                ) + ":" + common.getDOBInDisplayFormat(
                                    userModel.dob!!
                                ) else "")
                                        + "  " + common.getStringValueWithDefaultValue(
                                    userModel.mobile,
                                    ""
                                )).trim()
                                binding.txtUserIdentity.text =
                                    userModel.getUserType()?.getConversionTitle(
                                        context
                                    ) ?: ""
                                // With name "Ann" and handle "ann1" the text becomes "Ann (ann1)";
                                // two lines are allowed so the longer label fits. With no name
                                // only the handle is shown.
                                if (!common.isStringEmpty(userModel.pririnia_handle)) {
                                    binding.txtUserName.maxLines = 2
                                    binding.txtUserName.text =
                                        if (!common.isStringEmpty(userModel.getName())) (userModel.getName() + " (" + userModel.pririnia_handle) + ")" else userModel.pririnia_handle
                                }
                            }
                        } else if (userModel.getUserType() === Constants.USER.STAFF_TYPE) {
                            binding.txtUserEmail.text =
                                if (!common.isStringEmpty(userModel.business_name)) userModel.business_name else ""
                            binding.txtUserIdentity.text =
                                context.resources.getString(R.string.lbl_staff_type)
                        } else if (`object`.userType === Constants.USER.TEMP) {
                            binding.txtUserEmail.text = ""
                            binding.txtUserIdentity.text = context.resources.getString(R.string.custom)
                        } else if (userModel.getUserType() == Constants.USER.PHARMACIST) {
                            binding.txtUserIdentity.text =
                                if (common.isStringEmpty(`object`.userType?.getTitle(context))) context.resources.getString(
                                    R.string.lbl_pharmacist
                                ) else `object`.userType?.getTitle(context)
                        } else if (userModel.getUserType() === Constants.USER.LABORATORY) {
                            // Laboratory and imaging rows use the business name and fall back to a
                            // fixed label when the type's title is empty.
                            binding.txtUserEmail.text =
                                if (!common.isStringEmpty(userModel.business_name)) userModel.business_name else ""
                            binding.txtUserIdentity.text =
                                if (common.isStringEmpty(`object`.userType?.getTitle(context))) context.resources.getString(
                                    R.string.lbl_laboratory
                                ) else `object`.userType?.getTitle(context)
                        } else if (userModel.getUserType() === Constants.USER.IMAGING_CENTRE) {
                            binding.txtUserEmail.text =
                                if (!common.isStringEmpty(userModel.business_name)) userModel.business_name else ""
                            binding.txtUserIdentity.text =
                                if (common.isStringEmpty(`object`.userType?.getTitle(context))) context.resources.getString(
                                    R.string.lbl_imaging_center
                                ) else `object`.userType?.getTitle(context)
                        }
                        // A profile picture is loaded through common.getGlideURL; otherwise a
                        // local placeholder is shown centred inside the frame.
                        if (!common.isStringEmpty(userModel.profile_pic)) {
                            Glide.with(context).load(
                                common.getGlideURL(
                                    userModel.profile_pic
                                )
                            ).apply(
                                options
                            ).into(binding.imgUser)
                        } else {
                            binding.imgUser.scaleType = ImageView.ScaleType.CENTER_INSIDE
                            Glide.with(context)
                                .load(if (userModel.getUserType() != USER.BUSINESS_GROUP) R.drawable.icon_default_userpic else R.drawable.icon_group)
                                .apply(options).into(binding.imgUser)
                            // Business groups get the group icon with no background; every other
                            // type gets a background resource from its user type, and a null user
                            // type makes the !! throw into the catch.
                            if (userModel.getUserType() == USER.BUSINESS_GROUP) {
                                binding.imgUser.background = null
                            } else {
                                binding.imgUser.setBackgroundResource(
                                    userModel.getUserType()?.getImageId(
                                        context
                                    )!!
                                )
                            }
                        }
                    } else if (`object` is StaffTypeUserData) {
                        // Staff-type rows show the title (or handle) with the group name appended
                        // in parentheses, e.g. "Nurse (Ward A)".
                        val userModel =
                            `object`
                        binding.txtUserName.text =
                            if (!common.isStringEmpty(userModel.title)) userModel.title else userModel.pririnia_handle
                        binding.txtUserName.append(
                            if (!common.isStringEmpty(userModel.groupName)) " (" + userModel.groupName + ")" else ""
                        )
                        binding.txtUserEmail.text =
                            if (!common.isStringEmpty(userModel.businessName)) userModel.businessName else ""
                        binding.txtUserIdentity.text =
                            context.resources.getString(R.string.lbl_staff_type)
                        if (!common.isStringEmpty(userModel.profile_image)) {
                            Glide.with(context).load(userModel.profile_image).apply(
                                options
                            ).into(binding.imgUser)
                        } else {
                            binding.imgUser.scaleType = ImageView.ScaleType.CENTER_INSIDE
                            Glide.with(
                                context
                            ).load(R.drawable.ic_stafftype).apply(
                                options
                            ).into(binding.imgUser)
                            binding.imgUser.background = null
                        }
                    } else if (`object` is CustomGroupContactsClass) {
                        val customGroupContactsClass = `object`
                        // Group description and title are cast to String when present; a missing
                        // title shows "N/A".
                        binding.txtUserEmail.text =
                            if (customGroupContactsClass.groupdesc != null) customGroupContactsClass.groupdesc as String else ""
                        binding.txtUserName.text =
                            if (customGroupContactsClass.grouptitle != null) customGroupContactsClass.grouptitle as String else "N/A"
                        binding.txtUserIdentity.text = context.resources.getString(R.string.lbl_group)
                        binding.imgUser.scaleType = ImageView.ScaleType.CENTER_INSIDE
                        Glide.with(context).load(R.drawable.icon_group).apply(options)
                            .into(binding.imgUser)
                        binding.imgUser.background = null
                    } else if (`object` is ProviderGroupModel) {
                        val providerGroupModel =
                            `object`
                        // The group name is used both as the title (handle if empty) and as the
                        // second line.
                        binding.txtUserName.text =
                            if (common.isStringEmpty(providerGroupModel.name)) providerGroupModel.pririnia_handle else providerGroupModel.name
                        binding.txtUserIdentity.setText(R.string.provider_group)
                        binding.txtUserEmail.text = providerGroupModel.name
                        if (!common.isStringEmpty(providerGroupModel.profile_image)) {
                            Glide.with(context).load(providerGroupModel.profile_image).apply(
                                options
                            ).into(binding.imgUser)
                        } else {
                            binding.imgUser.scaleType = ImageView.ScaleType.CENTER_INSIDE
                            Glide.with(
                                context
                            ).load(R.drawable.ic_phisical_loc).apply(
                                options
                            ).into(binding.imgUser)

                            // With no profile image, the location icon gets a gray circular border
                            // as its background.
                            binding.imgUser.background = ContextCompat.getDrawable(
                                context,
                                R.drawable.ab_profile_border_gray_circle)
                        }
                    }
                    // Set on every bind so a holder that earlier showed the status layout is
                    // switched back to the user layout.
                    showAzView(binding.flUserImage)
                    showAzView(binding.txtUserEmail)
                    showAzView(binding.txtUserIdentity)
                    hideAzView(binding.cbCheckedStatus)
                }
                // Appointment type and status rows show only a description and a separate status
                // checkbox; a row object that is not AppointmentStatusModel throws a
                // ClassCastException, caught below.
                ComposeDataType.APPT_TYPE, ComposeDataType.APPT_STATUS -> {
                    binding.cbCheckedStatus.tag = filterDataList?.get(position)
                    val model =
                        filterDataList?.get(position) as AppointmentStatusModel
                    binding.txtUserName.text = model.statusDesc
                    hideAzView(binding.flUserImage)
                    hideAzView(binding.txtUserEmail)
                    hideAzView(binding.txtUserIdentity)
                    showAzView(binding.cbCheckedStatus)
                    // Status checkbox state also comes from the selection store; the !! throws
                    // into the catch when the utility is null.
                    binding.cbCheckedStatus.isChecked =
                        composeSearchUtility!!.hasSelected(dataType, model)
                }
                else -> {}
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Inner class so clicks can read the adapter's current dataType, listeners and list.
     */
    inner class ViewHolder(binding: ItemApptFilterBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        val binding: ItemApptFilterBinding
        override fun onClick(view: View) {
            // Only taps on cardView are handled, since that is the only view init registers.
            when (view.id) {
                R.id.cardView -> when (dataType) {
                    ComposeDataType.ALL_USER, ComposeDataType.ALL_USER_AND_GROUP, ComposeDataType.MY_BUSINESS_STAFFTYPE_GROUP,
                    ComposeDataType.MY_BUSINESS_LOCATIONS, ComposeDataType.MY_BUSINESS_LOCATIONS_PROVIDER,
                    ComposeDataType.REFERRING_PROVIDER, ComposeDataType.STAFF_PRIVILEGE_PROVIDER,
                    ComposeDataType.PROVIDER, ComposeDataType.PATIENT, ComposeDataType.PATIENT_WITH_CHILD,
                    ComposeDataType.PARENT_USER, ComposeDataType.APPT_PATIENT, ComposeDataType.APPT_PROVIDER -> {
                        // The checkbox is flipped before the listeners run, so both see the new
                        // state; if both listeners are set, both are called, and the single
                        // listener is not passed the checked flag.
                        binding.cbChecked.isChecked = !binding.cbChecked.isChecked
                        if (onSingleSelectionListener != null) {
                            onSingleSelectionListener!!.onSelectedItem(
                                binding.cbChecked,
                                binding.cbChecked.tag, dataType
                            )
                        }
                        if (onMultipleSelection != null) {
                            onMultipleSelection!!.onSelectedItem(
                                binding.cbChecked,
                                binding.cbChecked.tag, dataType, binding.cbChecked.isChecked
                            )
                        }
                        // In SINGLE mode the last selection is remembered on check and cleared to
                        // null/-1 on uncheck.
                        if (selectionType == SelectionType.SINGLE) {
                            if (binding.cbChecked.isChecked) {
                                lastSelectedObject = binding.cbChecked.tag
                                lastSelectedPosition = layoutPosition
                            } else {
                                lastSelectedObject = null
                                lastSelectedPosition = -1
                            }
                        }
                    }
                    ComposeDataType.APPT_TYPE, ComposeDataType.APPT_STATUS -> {
                        // Toggles the status checkbox and reports its tag and state, though the
                        // view passed to the listener is still cbChecked.
                        binding.cbCheckedStatus.isChecked = !binding.cbCheckedStatus.isChecked
                        if (onMultipleSelection != null) {
                            onMultipleSelection!!.onSelectedItem(
                                binding.cbChecked,
                                binding.cbCheckedStatus.tag, dataType, binding.cbCheckedStatus.isChecked
                            )
                        }
                    }
                    // RX types report the object at layoutPosition with a false flag and toggle no
                    // checkbox; RX_PROVIDER_PHARMACIST rows are bound as user rows but clicks on
                    // them take this path.
                    ComposeDataType.RX_PROVIDER_PHARMACIST,
                    ComposeDataType.RX_PROVIDER_HUMAN,
                    ComposeDataType.RX_PROVIDER_VET,
                    ComposeDataType.RX_PROVIDER -> {
                        if (onMultipleSelection != null) {
                            onMultipleSelection!!.onSelectedItem(
                                binding.cbChecked,
                                filterDataList?.get(layoutPosition), dataType, false
                            )
                        }
                    }
                    else -> {}
                }
            }
        }

        /**
         * The binding is stored before the card listener is attached, so onClick never runs before
         * binding is set.
         */
        init {
            this.binding = binding
            binding.cardView.setOnClickListener(this)
        }
    }

    /**
     * Records the selection in the shared store first, then asks the utility to add a view for the
     * object.
     */
    fun addSelectedDataType(dataType: ComposeDataType, obj: Any) {
        composeSearchUtility?.addSelectedDataType(dataType, obj)
        composeSearchUtility?.addView(obj)
    }

    /**
     * Mirror of addSelectedDataType: removes the selection, then its view.
     */
    fun removeSelectedDataType(dataType: ComposeDataType?, obj: Any) {
        composeSearchUtility?.removeSelectedDataType(dataType, obj)
        composeSearchUtility?.removeView(obj)
    }

    fun setOnMultipleSelection(onMultipleSelection: OnMultiSelectionListener) {
        this.onMultipleSelection = onMultipleSelection
    }

    fun setOnSingleSelectorListener(onSingleSelectionListener: OnSIngleSelectionListener) {
        this.onSingleSelectionListener = onSingleSelectionListener
    }

    fun setAddParticipant(addParticipant: String) {
        this.addParticipant = addParticipant
    }

    /**
     * Changes which branch binding and clicks use but does not reload the list for the new type.
     */
    fun setDataType(dataType: ComposeDataType?) {
        this.dataType = dataType
    }

    /**
     * Only when the list is non-null and empty and a multi-selection listener is set, reports a
     * null view and object with an unchecked state for the current dataType; otherwise does
     * nothing.
     */
    fun resetMultipleSelection() {
        if (filterDataList != null && filterDataList!!.size == 0 && onMultipleSelection != null) {
            onMultipleSelection!!.onSelectedItem(null, null, dataType, false)
        }
    }

}
