/*
 * Collects the details of one invited user in a dialog and returns them to the host activity. init
 * reads an InviteUserDetail from the arguments, and process fills the form from it. The user type
 * chosen in the horizontal list sets isPatient, and setViewOnUserType uses that to show the
 * patient rows or the business rows. Save runs checkValidation, copies the form back into the same
 * model and passes it to the activity's OnUserDataSubmitListener. Close passes the model back
 * without reading the form.
 */
package com.pririnia.main.thread.inviteuser

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririnia.R
import com.pririnia.databinding.DialogInviteUserBinding
import com.pririnia.extensions.addRequired
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.interfaces.thread.OnUserDataSubmitListener
import com.pririnia.main.thread.createconversation.InviteUserDetail
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.DatePickerCommon
import java.util.ArrayList
import java.util.Calendar

class AddUserDetailsDialog : DialogFragment(), View.OnClickListener {
    private val TAG = AddUserDetailsDialog::class.simpleName
    private val common = Common.self
    private lateinit var binding: DialogInviteUserBinding
    /**
     * Set in onAttach from the host activity, which must implement OnUserDataSubmitListener.
     */
    private var onUserDataSubmitListener: OnUserDataSubmitListener? = null
    /**
     * Filled from the fragment arguments in init and edited in place, so the listener gets back
     * the same instance with the saved values.
     */
    var inviteUserModel: InviteUserDetail? = null
    /**
     * Chooses between the two form layouts. setUserData sets it first, and each tap on a user type
     * sets it again.
     */
    var isPatient: Boolean = false

    //Datepicker
    private var datePickerDialog: DatePickerDialog? = null
    private var calendar: Calendar? = null
    /**
     * Default to today's date, or to the parsed date of birth once setUserData reads one.
     */
    private var year: Int = 0
    private var month: Int = 0
    private var day: Int = 0
    /**
     * Same list and order as the state spinner adapter, so a spinner position indexes this list
     * directly.
     */
    private var stateDataList: MutableList<StateData> = ArrayList()

    //======================================
    // Lifecycle method override
    //======================================
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogInviteUserBinding.inflate(inflater, container, false)
        // init must run before process, because process reads inviteUserModel, which init loads
        // from the arguments.
        init()
        setListener()
        process()
        return binding.root
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // An open date picker is closed on rotation instead of being kept across it.
        datePickerDialog?.let {
            if (it.isShowing) {
                datePickerDialog?.dismiss()
            }
        }
        // Sizes the window to 90% of the screen in each direction. A 1000 px wide screen gives a
        // 900 px wide dialog.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val width = (common.getScreenWidth(activity as Activity) * 0.90f).toInt()
            val height = (common.getScreenHeight(activity as Activity) * 0.90f).toInt()
            dialog?.window?.setLayout(width, height)
        } else {
            val width = (common.getScreenWidth(activity as Activity) * 0.90f).toInt()
            val height = (common.getScreenHeight(activity as Activity) * 0.90f).toInt()
            dialog?.window?.setLayout(width, height)
        }
    }

    override fun onStart() {
        super.onStart()
        // The transparent background lets the layout's own shape show. The sizes here differ from
        // onConfigurationChanged: width 1100 / 1.1 = 1000 and height 1200 / 1.2 = 1000, which is
        // about 91% and 83% of the screen.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.apply {
            val width = (common.getScreenWidth(activity!!) / 1.1).toInt()
            val height = (common.getScreenHeight(activity!!) / 1.2).toInt()
            setLayout(width, height)
        }
    }

    private fun init() {
        val data = arguments
        // Null when no arguments or no parcel are present. Later code needs a model whose userType
        // is set, because process dereferences it with !!.
        inviteUserModel = data?.getParcelable<InviteUserDetail>(Constants.INTENT_KEY.KEY_USER_DATA)
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvUserType.layoutManager = layoutManager
        calendar = Calendar.getInstance()
        // The fallbacks apply only if calendar were null. Calendar.getInstance gives the current
        // date.
        year = calendar?.get(Calendar.YEAR) ?: 2000
        month = calendar?.get(Calendar.MONTH) ?: 1
        day = calendar?.get(Calendar.DAY_OF_MONTH) ?: 1
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The cast throws ClassCastException if the host activity does not implement the listener.
        onUserDataSubmitListener = this.activity as OnUserDataSubmitListener
    }

    private fun setListener() {
        binding.apply {
            btnSave.setOnClickListener(this@AddUserDetailsDialog)
            edtDob.setOnClickListener(this@AddUserDetailsDialog)
            ivClose.setOnClickListener(this@AddUserDetailsDialog)
            ivHelpGender.setOnClickListener(this@AddUserDetailsDialog)
        }
    }

    private fun process() {
        // setUserData must come first, because it sets isPatient, which setViewOnUserType reads.
        setUserData()
        setViewOnUserType()
        setStateSpinner()
        // The list starts selected at the ordinal of the current type. A tapped position maps back
        // through values(), so the adapter's item order must match the enum declaration order, not
        // userTypeId. For example, position 4 is DENTIST, whose id is 8.
        val userTypeAdapter = object : UserTypeAdapter(activity!!, inviteUserModel?.userType?.ordinal!!) {
            override fun onItemClick(position: Int) {
                super.onItemClick(position)
                val userType = USER_TYPE_LIST.values()[position]
                inviteUserModel?.userType = userType
                isPatient = inviteUserModel?.userType == AddUserDetailsDialog.USER_TYPE_LIST.PATIENT
                setViewOnUserType()
            }
        }
        binding.rvUserType.adapter = userTypeAdapter
        setLabelText()
    }

    private fun setLabelText() {

        binding.tvTagFirstName.text = addRequired(getString(R.string.tag_first_name))
        binding.tvTagLastName.text = addRequired(getString(R.string.tag_last_name))
        binding.tvTagEmail.text = addRequired(getString(R.string.lbl_email))
        binding.tvTagDOB.text = addRequired(getString(R.string.lbl_date_of_birth))
        binding.tvTagBusinessName.text = addRequired(getString(R.string.label_quickreferral_business_name))
    }

    private fun setStateSpinner() {
        //set state data in spinner
        val allState = VaxigoProcess.self.getAllState(StateData::class.java)
        stateDataList.clear()
        stateDataList.addAll(allState)
        //STATE ADAPTER
        val stateAdapter = ArrayAdapter(activity!!, R.layout.item_spinner_view, stateDataList)
        binding.spState.adapter = stateAdapter
        // Looks up a StateData holding only the saved stateId. A miss (-1) selects the first
        // entry, and so does a null stateId, which becomes 0.
        val state = StateData()
        state.stateId = inviteUserModel?.stateId ?: 0
        var position = stateDataList.indexOf(state)
        if (position <= 0) position = 0
        binding.spState.setSelection(position)
    }

    fun setViewOnUserType() {
        showHideAzView(binding.llDob, isPatient)
        showHideAzView(binding.llGender, isPatient)
        showHideAzView(binding.llBusinessName, !isPatient)
        showHideAzView(binding.llState, !isPatient)
        showHideAzView(binding.llCity, !isPatient)
        showHideAzView(
            binding.llEmail, inviteUserModel?.conversationType == InviteUserDetail.CONVERSATION_TYPE.MOBILE
        )
        // For a MOBILE conversation whose receiver has more than 5 characters, the receiver is
        // taken as the phone number and the phone row is hidden. A 10-character receiver fills
        // edtPhone. This method never shows the phone row again. Only a failed phone check in
        // checkValidation does.
        if (inviteUserModel?.conversationType == InviteUserDetail.CONVERSATION_TYPE.MOBILE && common.getStringValue(
                inviteUserModel?.receiver
            ).length > 5
        ) {
            hideAzView(binding.llPhone)
            binding.edtPhone.setText(inviteUserModel?.receiver)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivClose -> {
                // Passes the model back without reading the form. isUserDetailSaved keeps whatever
                // value it had.
                onUserDataSubmitListener?.onUserDataSubmit(inviteUserModel)
                dismiss()
            }
            R.id.btnSave -> {
                // On a failed check the dialog stays open, and a toast names the first failing
                // field.
                if (checkValidation()) {
                    onUserDataSubmitListener?.onUserDataSubmit(inviteUserModel)
                    dismiss()
                }
            }
            R.id.edtDob -> {
                // The picker writes the chosen date into edtDob in the display format, and
                // setUserData and checkValidation convert from that format.
                datePickerDialog = DatePickerCommon.showDatePicker(activity!!, binding.edtDob)
            }
            R.id.ivHelpGender -> {
                context?.let {
                    val dialogs = AppDialogs(it)
                    val title = getString(R.string.gender_info_title)
                    val description = getString(R.string.gender_info)
                    dialogs.showAlertDialog(title, description, false)
                }
            }
        }
    }

    private fun setUserData() {
        isPatient = inviteUserModel?.userType == USER_TYPE_LIST.PATIENT
        binding.tvTitle.text = inviteUserModel?.receiver
        binding.edtFirstName.setText(inviteUserModel?.firstName)
        binding.edtLastName.setText(inviteUserModel?.lastName)
        binding.edtBusinessName.setText(inviteUserModel?.businessName)
        binding.edtPhone.setText(inviteUserModel?.phoneNumber)
        binding.edtCity.setText(inviteUserModel?.city)
        binding.edtEmail.setText(inviteUserModel?.email)
        // The stored date of birth is year-month-day. It is shown in the app's display format.
        if (!common.isDateBlank(inviteUserModel?.dob)) {
            if (!common.isStringEmpty(inviteUserModel?.dob)){
                binding.edtDob.setText(
                    common.changeDateFormat(
                        inviteUserModel?.dob ?: "", Constants.DATE_FORMAT.DAY_DATE_YMD,
                        common.displayDynamicDateFormat
                    )
                )
            }


            val serverDate = inviteUserModel?.dob ?: ""
            // A value with '-' is parsed as DAY_DATE_YMD, and any other value as DAY_DATE_MDY. The
            // picker fields are then set from the parsed date, or stay at today's date if parsing
            // returns null.
            val format =
                if (serverDate.contains("-")) Constants.DATE_FORMAT.DAY_DATE_YMD else Constants.DATE_FORMAT.DAY_DATE_MDY
            val date = common.stringToDate(inviteUserModel?.dob ?: "", format)
            if (date != null) {
                calendar?.time = date
            }
            year = calendar?.get(Calendar.YEAR) ?: 2000
            month = calendar?.get(Calendar.MONTH) ?: 1
            day = calendar?.get(Calendar.DAY_OF_MONTH) ?: 1
        }
        // A null gender counts as 0, which checks male. Any other value checks female.
        if (inviteUserModel?.gender ?: 0 == 0) {
            binding.rbMale.isChecked = true
        } else {
            binding.rbFemale.isChecked = true
        }
    }

    private fun checkValidation(): Boolean {
        // Cleared first, so any failed check leaves the flag false. The other fields of the model
        // are only written after every check passes.
        inviteUserModel?.isUserDetailSaved = false

        if (common.isStringEmpty(binding.edtFirstName.text.toString())) {
            AppMethods.toastTablet(activity, getString(R.string.user_profile_enter_first_name))
            return false
        }

        if (common.isStringEmpty(binding.edtLastName.text.toString())) {
            AppMethods.toastTablet(activity, getString(R.string.user_profile_enter_last_name))
            return false
        }

        if (isPatient) {
            if (common.isStringEmpty(binding.edtDob.text.toString())) {
                AppMethods.toastTablet(activity, getString(R.string.user_profile_enter_dob))
                return false
            }
        }

        // The email row is shown only for MOBILE conversations, so only those require a valid
        // email. On failure the row is shown again.
        if (common.validateEmail(binding.edtEmail.text.toString()).not() && inviteUserModel!!.conversationType == InviteUserDetail.CONVERSATION_TYPE.MOBILE) {
            AppMethods.toastTablet(activity, getString(R.string.msg_valid_email))
            showAzView(binding.llEmail)
            return false
        }

        if (!isPatient) {
            if (common.isStringEmpty(binding.edtBusinessName.text.toString())) {
                AppMethods.toastTablet(activity, getString(R.string.msg_business_name))
                return false
            }
        }

        // The phone number is optional, but if given it needs at least 10 characters. "12345"
        // fails and an empty field passes.
        if (!common.isStringEmpty(binding.edtPhone.text.toString()) && binding.edtPhone.text?.length ?: 0 < 10) {
            AppMethods.toastTablet(activity, getString(R.string.number_minimum_limit))
            showAzView(binding.llPhone)
            return false
        }

        inviteUserModel?.firstName = binding.edtFirstName.text.toString()
        inviteUserModel?.lastName = binding.edtLastName.text.toString()
        if (isPatient) {
            // The date is converted back from the display format to DAY_DATE_YMD before storing.
            // Non-patients always get an empty dob.
            if (!common.isStringEmpty(binding.edtDob.text?.toString())) {
                inviteUserModel?.apply {
                    dob = common.changeDateFormat(
                        binding.edtDob.text?.toString() ?: "",
                        common.displayDynamicDateFormat,
                        Constants.DATE_FORMAT.DAY_DATE_YMD
                    )
                }
            } else {
                inviteUserModel?.apply {
                    dob = ""
                }
            }
        } else {
            inviteUserModel?.apply {
                dob = ""
            }

        }
        inviteUserModel?.apply {
            city = if (!isPatient)
                binding.edtCity.text?.toString() ?: ""
            else
                ""
        }
        inviteUserModel?.apply {
            phoneNumber = binding.edtPhone.text?.toString() ?: ""
        }
        inviteUserModel?.apply {
            email = if (inviteUserModel?.conversationType == InviteUserDetail.CONVERSATION_TYPE.MOBILE) {
                binding.edtEmail.text.toString()
            } else
                ""
        }
        inviteUserModel?.apply {
            stateId = if (!isPatient)
                // The spinner position indexes stateDataList, which backs the spinner adapter.
                // Patients get stateId 0.
                stateDataList[binding.spState.selectedItemPosition].stateId
            else 0
        }
        inviteUserModel?.apply {
            // Stores 1 for female and 0 for male, the same coding setUserData reads.
            gender = if (binding.rbFemale.isChecked) 1 else 0
        }
        inviteUserModel?.apply {
            businessName = if (!isPatient)
                binding.edtBusinessName.text?.toString() ?: ""
            else ""
        }
        // Set only after every field is written, so true means the model holds validated form
        // data.
        inviteUserModel?.isUserDetailSaved = true

        return true
    }

    /**
     * userTypeId holds non-contiguous ids, for example PHARMACIST is 7 but declared after DENTIST
     * (8). Names and icons are looked up by ordinal instead.
     */
    enum class USER_TYPE_LIST(internal var userTypeId: Int) {
        PATIENT(0),
        HEALTHCARE_PROVIDER(1),
        BEHAVIOURAL_HEALTH_PROFESSIONAL(2),
        HEALTH_WELLNESS_PROFESSIONAL(3),
        DENTIST(8),
        VATERIAN(9),
        PHARMACIST(7),
        SCHOOL_UNIVERSITY(12),
        LABORATORY(19),
        IMAGING_CENTRE(22);

        fun getUserTypeName(context: Context): String {
            // Index by ordinal, so the user_type_name array must list the names in declaration
            // order.
            val typeName = context.resources.getStringArray(R.array.user_type_name)[ordinal]
            return typeName
        }

        @SuppressLint("ResourceType")
        fun getUserTypeRes(context: Context): Int {
            val typeDrawable = context.resources.obtainTypedArray(R.array.user_type_icons)
            // Reads the icon id at the ordinal, or 0 if none, and recycles the typed array after
            // the read.
            return typeDrawable.getResourceId(ordinal, 0).also { typeDrawable.recycle() }
        }

        companion object {
            /**
             * Scans the constants for a matching userTypeId. getUserTypeById(8) gives DENTIST, and
             * an unknown id such as 5 falls back to PATIENT.
             */
            fun getUserTypeById(type: Int): USER_TYPE_LIST {
                for (userType in values()) {
                    if (userType.userTypeId == type) {
                        return userType
                    }
                }
                return PATIENT
            }
        }
    }
}
