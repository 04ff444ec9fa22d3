/*
 * Collects appointment filter criteria from patient, provider, status and type chip views, a type
 * spinner and two date fields, and hands them to an OnStatusClickListener. Chip selections live in
 * the shared ComposeSearchUtility.self object, and the applied result is stored in
 * ApptDataUtility.self.appointmentFilterData, which process() reads back to refill the dates.
 * Apply copies the selections into that shared filter data, flattens them into id and name lists,
 * then calls onApplyClick, or calls onStatusClick(0) when nothing is set. Clear resets the views
 * and both shared objects. openOnlineFilterTag changes how process() and the Clear step set up the
 * patient chip, and it needs binding, so it can only run after onCreateView.
 */
package com.pririnia.main.appointment

import android.app.DatePickerDialog
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.pririnia.R
import com.pririnia.databinding.AppointmentFilterFragmentBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.appointment.model.AppointmentBusinessStatusModel
import com.pririnia.main.appointment.model.AppointmentStatusModel
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.interfaces.appt.OnStatusClickListener
import com.pririnia.main.user.UserModel
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.DatePickerCommon
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.composeview.ComposeSearchUtility

/**
 * One object serves as the click handler for the buttons and date fields, the callback target of
 * all four chip containers, and the text watcher on both date fields.
 */
class AppointmentFilterFragment : BaseFragment(), View.OnClickListener, ComposeChipsView.IFloatContainer, TextWatcher {

    private var TAG = AppointmentFilterFragment::class.simpleName
    /**
     * Set to true by Clear and by an Apply that finds no filter data; set to false only by an
     * Apply that sends data to onApplyClick.
     */
    var isClearData = false

    //DataBinding
    private lateinit var binding: AppointmentFilterFragmentBinding

    //Utility
    private var apptDataUtility: ApptDataUtility? = null

    //Date Picker
    private var dataPickerDialog: DatePickerDialog? = null
    /**
     * Hold the date text taken at the last Apply: null before any Apply, and an empty string when
     * the field was empty at that Apply.
     */
    private var startDate: String? = null
    private var endDate: String? = null

    //Multi Chips
    private var dataType: ComposeSearchUtility.ComposeDataType? = null

    //Listener
    private var statusClickListener: OnStatusClickListener? = null

    //List Data
    private var apptTypeList: ArrayList<Any?>? = null

    /**
     * True only when the chip utility holds no type data and both stored dates are empty; because
     * the dates change only in PerformApplyActionTask, a date picked but not yet applied does not
     * count here.
     */
    fun isFilterDataCleared(): Boolean {
        return !ComposeSearchUtility.self.hasTypeData() && common.isStringEmpty(startDate) && common.isStringEmpty(
            endDate
        )
    }

    /**
     * ON_CLAIM makes the patient chip single-select wherever the selection type is chosen, and
     * openOnlineFilterTag hides the other filter sections for it.
     */
    private var openFilterTag = Constants.FILTER_OPEN.NORMAL


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment's container adds the returned root itself.
        binding = AppointmentFilterFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * common must be assigned here before any method that uses it, such as process, onClick or the
     * keyboard helpers.
     */
    override fun init(view: View) {
        this.common = Common.self
        this.apptDataUtility = ApptDataUtility.self
        bindSpinnerApptType()
    }


    override fun setListener() {
        // Routes the chip callbacks, such as onUpdateViewVisibility and onSelectedItem, from every
        // chip view to this fragment.
        binding.chipViewPatient.setContainerListener(this)
        binding.chipViewProvider.setContainerListener(this)
        binding.chipViewStatus.setContainerListener(this)
        binding.chipViewType.setContainerListener(this)

        binding.chipViewType.setOnClickListener(this)
        binding.btnApply.setOnClickListener(this)
        binding.edtStartDate.setOnClickListener(this)
        binding.edtEndDate.setOnClickListener(this)
        binding.btnClear.setOnClickListener(this)
        binding.txtSelectStatus.setOnClickListener(this)

        // Picking a date writes text into the field, and afterTextChanged then re-runs
        // enableDisableApply.
        binding.edtStartDate.addTextChangedListener(this)
        binding.edtEndDate.addTextChangedListener(this)
    }

    override fun process() {
        if (apptDataUtility != null && apptDataUtility!!.isShowFilterData) {
            // Dates are restored only when both are non-empty; a stored start date with an empty
            // end date leaves both fields as they are.
            if ((apptDataUtility?.appointmentFilterData?.startDate?.length ?: 0) > 0 && (apptDataUtility?.appointmentFilterData?.endDate?.length ?: 0) > 0) {
                //Date Handling
                binding.edtStartDate.setText(apptDataUtility?.appointmentFilterData?.startDate)
                binding.edtEndDate.setText(apptDataUtility?.appointmentFilterData?.endDate)
            }
        }

        //Hide Patient Chip From Patient User
        if (Constants.USER_TYPE === Constants.USER.PATIENT) {
            // Patient users get no patient filter, so the label and the chip view are hidden
            // together.
            binding.txtPatientName.hideAzView()
            binding.chipViewPatient.hideAzView()
        } else {
            binding.txtPatientName.showAzView()
            binding.chipViewPatient.showAzView()
        }

        // dataType is reassigned for each chip and ends as APPT_TYPE; PerformApplyActionTask reads
        // selections only when it is non-null, so process, openOnlineFilterTag or the Clear step
        // must have run first.
        dataType = ComposeSearchUtility.ComposeDataType.APPT_PATIENT
        var type = ComposeSearchUtility.SelectionType.MULTIPLE
        // For example, opening with ON_CLAIM gives the patient chip SINGLE selection, while every
        // other tag keeps MULTIPLE.
        if (openFilterTag == Constants.FILTER_OPEN.ON_CLAIM)
            type = ComposeSearchUtility.SelectionType.SINGLE

        binding.chipViewPatient.resetView(dataType, type, "")
        binding.chipViewPatient.setDropdownAnchorView(binding.chipViewPatient)

        dataType = ComposeSearchUtility.ComposeDataType.APPT_PROVIDER
        binding.chipViewProvider.resetView(dataType, ComposeSearchUtility.SelectionType.SINGLE, "")
        binding.chipViewProvider.setDropdownAnchorView(binding.chipViewProvider)

        dataType = ComposeSearchUtility.ComposeDataType.APPT_STATUS
        binding.chipViewStatus.resetView(
            dataType,
            ComposeSearchUtility.SelectionType.MULTIPLE,
            ""
        )
        binding.chipViewStatus.setDropdownAnchorView(binding.chipViewStatus)

        dataType = ComposeSearchUtility.ComposeDataType.APPT_TYPE
        binding.chipViewType.resetView(dataType, ComposeSearchUtility.SelectionType.MULTIPLE, "")
        binding.chipViewType.setDropdownAnchorView(binding.chipViewType)

        enableDisableApply()

        // Lets a touch on the scroll view hide the keyboard, but only while the fragment is
        // attached to an activity.
        if (this.activity != null) common.hideKeyboardTouchView(
            binding.svApptFilter,
            this.activity!!
        )
    }

    override fun onUpdate(mObject: Any) {
        // The result of hasFilterData is discarded here.
        apptDataUtility?.appointmentFilterData?.hasFilterData()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnApply -> {
                // This value is provisional, because PerformApplyActionTask overwrites it with the
                // result of hasFilterData.
                apptDataUtility?.isShowFilterData = true
                PerformApplyActionTask()
            }
            R.id.edtStartDate -> {
                // The end date's tag, when it holds a Long, is passed as the third argument; the
                // end-date picker passes 0 in that place. After Clear the tag is 0L, so the value
                // passed is 0.
                val selectedMaxMillis =
                    if (binding.edtEndDate.tag is Long) (binding.edtEndDate.tag as Long) else 0L
                dataPickerDialog = DatePickerCommon.showDatePicker(
                    this.activity!!,
                    binding.edtStartDate,
                    selectedMaxMillis,
                    0
                )
            }
            R.id.edtEndDate -> {
                // Mirror of the start-date case: the start date's tag goes in the fourth argument,
                // and 0 goes in the third.
                val selectedMinMillis =
                    if (binding.edtStartDate.tag is Long) (binding.edtStartDate.tag as Long) else 0L
                dataPickerDialog = DatePickerCommon.showDatePicker(
                    this.activity!!,
                    binding.edtEndDate,
                    0,
                    selectedMinMillis
                )
            }
            R.id.acAddChips, R.id.txtSelectStatus -> {
                // The keyboard is hidden before the status dropdown opens.
                this.common.hideKeyboard(this.activity!!)
                binding.chipViewStatus.openListDirect("")
            }
            R.id.btnClear -> {
                // The order matters: resetAllData clears the views and isApplyFilter first, then
                // the shared filter data is emptied, so the next process() call has no dates to
                // restore.
                isClearData = true
                resetAllData()
                apptDataUtility?.appointmentFilterData?.clearAptFilterData()
                apptDataUtility?.isShowFilterData = false
                ComposeSearchUtility.self.isApplyFilter = false
                enableDisableApply()
            }
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Dismisses any open date picker when the configuration changes, so no stale dialog stays
        // on screen.
        if (dataPickerDialog != null && dataPickerDialog!!.isShowing) dataPickerDialog!!.dismiss()
    }

    /**
     * Builds the spinner list from AppointmentProcess. It inserts a placeholder at index 0, adds
     * collaborative chart and consult request at 1 and 2 for users who are not patients, and adds
     * telepharmacy at 3 for pharmacists. Each entry is skipped when an equal one is already in the
     * list.
     */
    private fun bindSpinnerApptType() {
        apptTypeList =
            AppointmentProcess.self.getAppointmentType("")

        //Add default 'Select' in value for apply filter
        val apptStatusModel = AppointmentStatusModel()
        val apptBusModel = AppointmentBusinessStatusModel()
        apptStatusModel.appointmentBusinessStatusModel = apptBusModel
        apptStatusModel.statusDesc = getString(R.string.lbl_select_small)
        // The placeholder has status_id 0 and sits at spinner position 0, and
        // PerformApplyActionTask treats that position as "no type filter".
        apptStatusModel.appointmentBusinessStatusModel?.status_id = 0
        if (apptTypeList != null && !apptTypeList!!.contains(apptStatusModel)) apptTypeList!!.add(
            0,
            apptStatusModel
        )

        //Add Collaborative Chart Session Type
        if (Constants.USER_TYPE !== Constants.USER.PATIENT) {
            val apptCollModel = AppointmentStatusModel()
            val apptCollBusModel = AppointmentBusinessStatusModel()
            apptCollModel.appointmentBusinessStatusModel = apptCollBusModel
            apptCollModel.statusDesc =
                getString(R.string.appt_type_collaborative_chart)
            apptCollModel.appointmentBusinessStatusModel?.status_id =
                resources.getInteger(R.integer.appt_type_collaborative_chart_id)
            if (apptTypeList != null && !apptTypeList!!.contains(apptCollModel)) apptTypeList!!.add(
                1,
                apptCollModel
            )

            //Add Consult Request Session Type
            val apptConsultModel = AppointmentStatusModel()
            val apptConsultBusModel = AppointmentBusinessStatusModel()
            apptConsultModel.appointmentBusinessStatusModel = apptConsultBusModel
            apptConsultModel.statusDesc = getString(R.string.appt_type_consult_request)
            apptConsultModel.appointmentBusinessStatusModel?.status_id =
                resources.getInteger(R.integer.appt_type_consult_request_id)
            if (apptTypeList != null && !apptTypeList!!.contains(apptConsultModel))
                apptTypeList!!.add(2, apptConsultModel)

            if (Constants.USER_TYPE === Constants.USER.PHARMACIST) {
                //Add Telepharmacy Request Session Type
                val apptTelePharmaModel = AppointmentStatusModel()
                val apptTelePhaBusModel = AppointmentBusinessStatusModel()
                apptTelePharmaModel.appointmentBusinessStatusModel = apptTelePhaBusModel
                apptTelePharmaModel.statusDesc = getString(R.string.label_telepharmacy)
                apptTelePharmaModel.appointmentBusinessStatusModel?.status_id =
                    resources.getInteger(R.integer.appt_type_telepharmacy_id)
                if (apptTypeList != null && !apptTypeList!!.contains(
                        apptTelePharmaModel
                    )
                ) apptTypeList!!.add(3, apptTelePharmaModel)
            }
        }

        // The adapter is attached only when there is an activity and at least one entry.
        if (this.activity != null && (apptTypeList?.size ?: 0) > 0) {
            val adapter =
                ArrayAdapter(this.activity!!, R.layout.item_spinner_view, apptTypeList!!)
            binding.spnType.adapter = adapter
        }
    }

    /*
      Data Fetching task from filter views
       */
    private fun PerformApplyActionTask() {

        //Fetching Patient List
        val patientIdList = ArrayList<Long>()
        val patientNameList = ArrayList<String>()

        //Fetching Provider List
        val providerIdList = ArrayList<Long>()

        //Fetching Status List
        val statusNameList = ArrayList<String>()
        val statusIdList = ArrayList<Int>()

        //Fetching Type List
        var typeList = ArrayList<AppointmentStatusModel>()

        // The progress bar is shown before any collection work starts, and the listener is
        // expected to hide it.
        statusClickListener?.showProgressBar()

        if (dataType != null) {

            //Data Handling
            apptDataUtility?.appointmentFilterData?.patientList =
                ComposeSearchUtility.self.getSelectedDataTypeList(
                    ComposeSearchUtility.ComposeDataType.APPT_PATIENT
                ) as ArrayList<UserModel>

            apptDataUtility?.appointmentFilterData?.providerList =
                ComposeSearchUtility.self.getSelectedDataTypeList(
                    ComposeSearchUtility.ComposeDataType.APPT_PROVIDER
                ) as ArrayList<UserModel>

            apptDataUtility?.appointmentFilterData?.statusList =
                ComposeSearchUtility.self.getSelectedDataTypeList(
                    ComposeSearchUtility.ComposeDataType.APPT_STATUS
                ) as ArrayList<AppointmentStatusModel>

            // Only one type can be applied at a time. For example, spinner position 2 stores the
            // single entry apptTypeList[2], while position 0 empties the type list.
            if (binding.spnType.selectedItemPosition != 0) {
                apptDataUtility?.appointmentFilterData?.typeList?.clear()
                apptDataUtility?.appointmentFilterData?.typeList?.add(
                    apptTypeList?.get(binding.spnType.selectedItemPosition) as AppointmentStatusModel
                )
            } else apptDataUtility?.appointmentFilterData?.typeList?.clear()
        }

        //Date Handling
        endDate = binding.edtEndDate.text.toString()
        // An empty field does not overwrite the stored date, so a date applied earlier stays in
        // the filter data when the field is left blank.
        startDate = binding.edtStartDate.text.toString()

        //Start Date Handling
        if (startDate!!.isNotEmpty()) apptDataUtility?.appointmentFilterData?.startDate = startDate

        //End Date Handling
        if (endDate!!.isNotEmpty()) apptDataUtility?.appointmentFilterData?.endDate = endDate

            // Patients with user_id above 0 go to the id list, while the others go to the name
            // list by handle. For example, user_id 15 adds 15 to the ids, while a null id with
            // handle "abc" adds "abc" to the names, or "" when the handle is null.
            apptDataUtility?.appointmentFilterData?.patientList?.map {

            //Patient
            if ((it.user_id ?: 0L) > 0L) patientIdList.add(it.user_id ?: 0L)
            else patientNameList.add(it.pririnia_handle ?: "")
        }

        // A provider with a null id is sent as 0L.
        apptDataUtility?.appointmentFilterData?.providerList?.map {
            // Provider
            providerIdList.add(it.user_id ?: 0L)
        }

        // The status names and ids are filled in step, so index i in both lists refers to the same
        // status; a missing id becomes 0.
        apptDataUtility?.appointmentFilterData?.statusList?.map {
            //Status
            statusNameList.add(it.statusDesc ?: "")
            statusIdList.add(it.appointmentBusinessStatusModel?.status_id ?: 0)
        }

        // typeList becomes the shared list object itself, not a copy.
        apptDataUtility?.appointmentFilterData?.typeList?.let { typeList = it }

        if (apptDataUtility != null) {
            // Turns off the saved-filter flag when the stored data holds nothing, which undoes the
            // true set in onClick.
            apptDataUtility?.isShowFilterData =
                apptDataUtility?.appointmentFilterData?.hasFilterData() ?: false
        }

        // Marks the chip utility as holding an applied filter; Clear and resetAllData set this
        // back to false.
        ComposeSearchUtility.self.isApplyFilter = true

        //Set empty date data for ClearAll
        if (startDate == null || startDate == "") {
            // The text read into startDate is never null, so this branch only rewrites an empty
            // field with "".
            startDate = ""
            binding.edtStartDate.setText(startDate)
        }
        if (endDate == null || endDate == "") {
            endDate = ""
            binding.edtEndDate.setText(endDate)
        }

        AzLog.logD(TAG, "custom - patientNameList")

        for (name in patientNameList) {
            AzLog.logD(TAG, name)
        }

        // Filter data decides the branch: with data, the flattened lists and both date strings go
        // to the listener, and empty dates go as "".
        if (apptDataUtility?.appointmentFilterData?.hasFilterData() == true) {
            isClearData = false
            statusClickListener?.onApplyClick(
                patientIdList,
                patientNameList,
                providerIdList,
                statusNameList,
                statusIdList,
                typeList,
                startDate!!,
                endDate!!
            )
        } else {
            // With no filter data, the fragment counts as cleared, the end field is emptied, and
            // the listener gets onStatusClick(0).
            isClearData = true
            binding.edtEndDate.setText("")
            statusClickListener?.onStatusClick(0)
        }
    }

    /*
* For Click Event For "OpenDropDownChipView(Status)"
* */
    fun setOnStatusClickListener(statusClickListener: OnStatusClickListener) {
        // Without a listener, Apply still updates the shared state but shows no progress and
        // reports nothing.
        this.statusClickListener = statusClickListener
    }

    fun openOnlineFilterTag(openFilterTag: Constants.FILTER_OPEN) {
        this.openFilterTag = openFilterTag
        // ON_CLAIM hides the provider, status and type sections and leaves only the patient and
        // date filters.
        val isVisible = openFilterTag != Constants.FILTER_OPEN.ON_CLAIM
        binding.txtProviderName.showHideAzView(isVisible)
        binding.chipViewProvider.showHideAzView(isVisible)
        binding.txtStatus.showHideAzView(isVisible)
        binding.rlChipStatus.showHideAzView(isVisible)
        binding.txtType.showHideAzView(isVisible)
        binding.rlType.showHideAzView(isVisible)

        var type = ComposeSearchUtility.SelectionType.MULTIPLE
        if (openFilterTag == Constants.FILTER_OPEN.ON_CLAIM)
            type = ComposeSearchUtility.SelectionType.SINGLE

        dataType = ComposeSearchUtility.ComposeDataType.APPT_PATIENT
        // The patient chip is cleared and rebuilt with the new selection type, so selections made
        // under the old tag are dropped.
        binding.chipViewPatient.clearTag(
            dataType!!,
            type,
            getString(R.string.lbl_appt_patient_name)
        )
        binding.chipViewPatient.resetView(dataType, type, "")

        binding.chipViewPatient.setDropdownAnchorView(binding.chipViewPatient)
    }

    /*
    * To reset View For Clear Button
    * */
    private fun resetAllData() {
        // Clears the selections, the spinner, both date fields and their tags, then resets each
        // chip's label and type. The tags are set to 0L so that the pickers get 0 in both bound
        // arguments afterwards.
        binding.chipViewPatient.removeAllSelection()
        binding.chipViewProvider.removeAllSelection()
        binding.chipViewType.removeAllSelection()
        binding.chipViewStatus.removeAllSelection()

        // Position 0 is the placeholder added by bindSpinnerApptType, so selecting it means no
        // type filter.
        if (binding.spnType.adapter.count > 0) binding.spnType.setSelection(0)

        binding.edtStartDate.setText("")
        binding.edtEndDate.setText("")
        binding.edtStartDate.tag = 0L
        binding.edtEndDate.tag = 0L

        var type = ComposeSearchUtility.SelectionType.MULTIPLE
        if (openFilterTag == Constants.FILTER_OPEN.ON_CLAIM)
            type = ComposeSearchUtility.SelectionType.SINGLE

        dataType = ComposeSearchUtility.ComposeDataType.APPT_PATIENT
        binding.chipViewPatient.clearTag(
            dataType!!,
            type,
            getString(R.string.lbl_appt_patient_name)
        )

        dataType = ComposeSearchUtility.ComposeDataType.APPT_PROVIDER
        binding.chipViewProvider.clearTag(
            dataType!!,
            ComposeSearchUtility.SelectionType.MULTIPLE,
            getString(R.string.lbl_appt_provider)
        )

        dataType = ComposeSearchUtility.ComposeDataType.APPT_STATUS
        binding.chipViewStatus.clearTag(
            dataType!!,
            ComposeSearchUtility.SelectionType.MULTIPLE,
            getString(R.string.lbl_appt_status)
        )

        dataType = ComposeSearchUtility.ComposeDataType.APPT_TYPE
        binding.chipViewType.clearTag(
            dataType!!,
            ComposeSearchUtility.SelectionType.MULTIPLE,
            getString(R.string.lbl_appt_type)
        )
        ComposeSearchUtility.self.isApplyFilter = false
    }

    override fun onUpdateViewVisibility(
        composeView: ComposeChipsView,
        visibleStatus: Int,
        dataType: ComposeSearchUtility.ComposeDataType?,
        isCustom: Boolean
    ) {
        // Runs only when a chip's dropdown becomes GONE: the header comes back, the keyboard
        // hides, and the Apply state is refreshed.
        if (visibleStatus == View.GONE) {
            binding.llHeader.showAzView()
            common.hideKeyboard(this.activity)
            enableDisableApply()
        }
    }

    override fun onSelectedItem(
        composedView: ComposeChipsView,
        token: Any,
        dataType: ComposeSearchUtility.ComposeDataType?,
        isChecked: Boolean
    ): Boolean = true

    override fun onViewTextChanged() {}
    override fun onTokenCreateBefore(
        composedView: ComposeChipsView,
        data: Any,
        dataType: ComposeSearchUtility.ComposeDataType,
        isCustom: Boolean
    ): Boolean = true

    override fun onTokenCreateAfter(
        composedView: ComposeChipsView,
        data: Any,
        dataType: ComposeSearchUtility.ComposeDataType,
        isCustom: Boolean
    ) {
    }

    override fun onTokenRemoved(composedView: ComposeChipsView, mObject: Any, position: Int) {}
    override fun onTokenSelected(
        composedView: ComposeChipsView,
        mObject: Any,
        position: Int,
        isSelected: Boolean
    ) {
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

    //Enable Apply Button
    private fun enableDisableApply() {
        // The button is enabled at full opacity whatever the inputs hold, so both callers only
        // ever turn it on.
        binding.btnApply.isEnabled = true
        binding.btnApply.alpha = 1.0f
    }

    override fun afterTextChanged(editable: Editable) {
        // An edit that empties a date field does not trigger this call.
        if (editable.length > 0) enableDisableApply()
    }


    fun resetFilterView() {
        // Scrolls to the top, moves focus to the patient chip, hides the keyboard, then runs the
        // Clear branch of onClick through performClick. Any exception, such as binding not yet
        // being set, is logged at info level.
        try {
            binding.svApptFilter.fullScroll(View.FOCUS_UP)
            binding.chipViewPatient.requestFocus()
            this@AppointmentFilterFragment.common.hideKeyboard(
                this@AppointmentFilterFragment.activity,
                binding.chipViewPatient
            )
            binding.btnClear.performClick()
        } catch (e: Exception) {
            AzLog.logI(TAG + " - resetFilterView", e.message)
        }
    }

    fun adjustFilterView() {
        // Does the same scroll, focus and keyboard steps as resetFilterView and also closes the
        // status popup, but keeps every selection.
        try {
            binding.svApptFilter.fullScroll(View.FOCUS_UP)
            binding.chipViewStatus.hidePopupwindow()
            binding.chipViewPatient.requestFocus()
            this@AppointmentFilterFragment.common.hideKeyboard(
                this@AppointmentFilterFragment.activity,
                binding.chipViewPatient
            )
        } catch (e: Exception) {
            AzLog.logI(TAG + " - adjustFilterView", e.message)
        }
    }

}
