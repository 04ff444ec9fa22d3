/*
 * Lets the user pick whose record an uploaded vaccine file belongs to: the account holder, a
 * dependent from a list, or a new dependent typed into a form. onCreate runs init, setListener and
 * process in that order, and each step uses state set up by the one before it. Network calls go
 * through VaxigoPatientDetailViewModel, and their results come back through the azApiResult
 * observer into onResponse, which routes them by request tag. A new dependent is first saved with
 * add-patient, and the user_id it gets back is then used for the file upload. A successful upload,
 * whether seen in onResponse or in the EventBus onEvent handler, returns patientData, the record
 * id and the file path as the activity result and finishes. patientData is the one shared
 * selection that the radio buttons, list clicks and form all write to.
 */
package com.pririnia.main.vaxigo

import android.app.DatePickerDialog
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.RadioGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ActivityVaxigoVaccinSelectPatientBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.setGenderSelection
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.patientform.PatientInfo
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.adapter.SelectPatientRvAdapter
import com.pririnia.main.vaxigo.master.RelationModel
import com.pririnia.main.vaxigo.model.FileUploadModel
import com.pririnia.main.vaxigo.model.GsonPatientObjectData
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.network.ResponseError
import com.pririnia.network.livedata.ApiError
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.utils.EventBusHandler
import com.pririnia.view.recyclerview.OnItemClickListener
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements View.OnClickListener so that a single onClick handles the date field, both radio
 * buttons, the continue button and the gender help icon.
 */
class SelectPatientAcitivty : BaseActivity(), View.OnClickListener {
    private var TAG = SelectPatientAcitivty::class.simpleName
    private lateinit var binding: ActivityVaxigoVaccinSelectPatientBinding

    /**
     * Current selection. Null means nothing is chosen. A null or zero user_id means a dependent
     * that has not been saved yet, which validateAndSaveSelection uses to pick between add-patient
     * and a direct upload.
     */
    private var patientData: PatientDiseaseDetailData.Patient? = null
    private var selectPatientRvAdapter: SelectPatientRvAdapter? = null
    /**
     * Copy of the cached patient list with the login user removed. Adapter positions index
     * straight into it, so the list and the adapter data must stay in step.
     */
    private var dependentList: ArrayList<PatientDiseaseDetailData.Patient>? = null
    internal var datePickerDialog: DatePickerDialog? = null
    private var eventBusHandler: EventBusHandler? = null
    /**
     * Position 0 holds a placeholder entry with id 0. Spinner positions are therefore one ahead of
     * the zero-based parent_relation values: position = parent_relation + 1.
     */
    private var relationDataList: MutableList<RelationModel>? = null
    private val vaxigoPatientDetailViewModel: VaxigoPatientDetailViewModel by viewModels()


    /**
     * Zero-pads month and day into month/day/year text. For example, monthOfYear 2 and dayOfMonth
     * 5 give "03/05/" followed by the year, because the picker's month is zero-based and gets 1
     * added.
     */
    private val datePickerListener =
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            val monthFromMonth = monthOfYear + 1
            var month = monthFromMonth.toString()
            if (monthFromMonth < 10) {
                month = "0$monthFromMonth"
            }

            var day = dayOfMonth.toString()
            if (dayOfMonth < 10) {
                day = "0$dayOfMonth"
            }
            val date = "$month/$day/$year"
            binding.tvDependentDOB.text = date
            // The chosen values are stored as view tags, which getDate reads back so the picker
            // reopens on the last picked date.
            binding.tvDependentDOB.setTag(R.id.tag_year, year)
            // The picker takes a zero-based month when it is opened again
            binding.tvDependentDOB.setTag(R.id.tag_month, monthOfYear)
            binding.tvDependentDOB.setTag(R.id.tag_day, dayOfMonth)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVaxigoVaccinSelectPatientBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        init()
        setListener()
        process()
    }

    /**
     * Observers are registered before process can start any request, so no result is missed. The
     * placeholder relation is added before the fetched relations so that it stays at position 0.
     */
    private fun init() {
        initObServers()
        relationDataList = ArrayList()
        // An incoming patient profile preselects that patient. process later decides whether it is
        // shown as a list selection.
        if (intent.hasExtra(Constants.INTENT_KEY.PATIENT_PROFILE)) {
            patientData = intent.getParcelableExtra(Constants.INTENT_KEY.PATIENT_PROFILE)
        }
        binding.rvPatient.layoutManager = LinearLayoutManager(this)
        selectPatientRvAdapter = SelectPatientRvAdapter(this)
        val relationModel = RelationModel()
        relationModel.id = 0
        relationModel.name = getString(R.string.select_relation)
        relationDataList?.add(relationModel)
        // When getRelation returns null, the spinner holds only the placeholder.
        VaxigoProcess.self.getRelation(Constants.RELATION_SHIP_MODULE_SCREEN.VAXIGO_PATIENT_DETAIL)?.let {
            relationDataList?.addAll(it)
        }
        // Registration here is paired with unregister in onDestroy. Without it, onEvent would
        // never receive upload results.
        eventBusHandler = EventBusHandler.getSelf()
        eventBusHandler?.register(this)
    }

    private fun initObServers() {
        vaxigoPatientDetailViewModel.apply {
            // Loading shows the progress bar, and Success or Error hides it. The bar's visibility
            // doubles as a busy flag that onBackPressed and the continue button check. Success is
            // handed to onResponse with its request tag. ResponseError goes to ApiError, and any
            // other Exception shows a generic toast.
            azApiResult.observe(this@SelectPatientAcitivty) { result ->
                try {
                    when (result) {
                        is AzApiResult.Success -> {
                            binding.progressBar.hideAzView()
                            this@SelectPatientAcitivty.onResponse(result.reqTag, result.data)
                        }

                        is AzApiResult.Error -> {
                            binding.progressBar.hideAzView()
                            if (result.error is ResponseError) {
                                ApiError.onResponseError(
                                    this@SelectPatientAcitivty,
                                    result.reqTag,
                                    result.error,
                                    result.statusCode
                                )
                            } else if (result.error is Exception) {
                                AppMethods.toastTablet(
                                    this@SelectPatientAcitivty,
                                    getString(R.string.msg_something_wrong_try_again)
                                )
                            }
                        }

                        is AzApiResult.Loading -> {
                            binding.progressBar.showAzView()
                        }
                    }
                } catch (e: Exception) {
                    common.showErrorLog(e)
                }
            }
        }
    }

    private fun setListener() {
        binding.apply {
            tvDependentDOB.setOnClickListener(this@SelectPatientAcitivty)
            rbAccHolder.setOnClickListener(this@SelectPatientAcitivty)
            rbAddDependent.setOnClickListener(this@SelectPatientAcitivty)
            btnContinue.setOnClickListener(this@SelectPatientAcitivty)
            ivHelpGender.setOnClickListener(this@SelectPatientAcitivty)
        }
        // Tapping a dependent marks it selected in the adapter and clears the radio group, so
        // neither the account-holder option nor the add-dependent option stays checked.
        // patientData becomes the dependent at the same position in dependentList.
        selectPatientRvAdapter?.setOnItemClickListener(object :
            OnItemClickListener<SelectPatientRvAdapter.SelectPatientHolder> {
            override fun onItemClick(
                view: View,
                holder: SelectPatientRvAdapter.SelectPatientHolder
            ) {
                selectPatientRvAdapter?.selected = holder.layoutPosition
                findViewById<RadioGroup>(R.id.rgSelectOne)!!.clearCheck()
                patientData = dependentList?.get(holder.layoutPosition)
            }

            override fun onLongClick(
                view: View,
                holder: SelectPatientRvAdapter.SelectPatientHolder
            ): Boolean {
                return false
            }
        })
    }

    /**
     * Binds the spinners, toolbar and account-holder label, then loads the patient list and
     * applies any preselected patient.
     */
    private fun process() {
        binding.spRelation.adapter =
            ArrayAdapter(this, R.layout.item_spinner_view, relationDataList!!)
        val genderArray = resources.getStringArray(R.array.gender)
        val genderAdapter = ArrayAdapter(this, R.layout.item_spinner_view, genderArray)
        binding.spnGender.adapter = genderAdapter
        common.setActionBar(
            this,
            binding.includeHeader.toolbar,
            getString(R.string.whose_record_is_this),
            R.drawable.icon_back,
            R.color.white,
            R.color.msg_txt
        )
        binding.includeHeader.toolbarTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.txt_header)
        )
        // Labels the account-holder option with the login name plus " (mine)", with the "(mine)"
        // part drawn in the given color.
        val spannable = common.setTextColorSpannable(
            ApplicationClass.getSelf().loginData?.name + " (mine)",
            "(mine)",
            "#994e5463",
            false
        )
        binding.rbAccHolder.text = spannable

        // A cached patient list is used directly. Otherwise it is fetched, and the list adapter is
        // built later in parsePatientList once the response arrives.
        if (!VaxigoUtility.self.hasPatientArrayList()) {
            callPatientDiseaseList()
        } else {
            setPatientListAdapter()
        }

        // Today's date is the default for the picker tags, so the first time the picker opens it
        // starts at today.
        val c = Calendar.getInstance()
        val year: Int = c.get(Calendar.YEAR)
        val month: Int = c.get(Calendar.MONTH)
        val day: Int = c.get(Calendar.DAY_OF_MONTH)
        binding.tvDependentDOB.setTag(R.id.tag_year, year)
        binding.tvDependentDOB.setTag(R.id.tag_month, month)
        binding.tvDependentDOB.setTag(R.id.tag_day, day)
        // A preselected patient other than the login user is shown as a list selection. indexOf
        // depends on Patient equality and gives -1 if the patient is not found. Gender and
        // relation are stored zero-based while each spinner has a placeholder at 0, so 1 is added.
        // A null gender selects position 0.
        if (patientData != null && patientData?.user_id != Constants.USER_ID?.toLong()) {
            selectPatientRvAdapter?.selected =
                dependentList?.indexOf(patientData!!) ?: 0
            binding.rbAccHolder.isChecked = false
            binding.rvPatient.visibility = View.VISIBLE
            binding.llDependent.visibility = View.GONE

            val gender = if (patientData?.gender != null) patientData?.gender!! + 1 else 0
            binding.spnGender.setGenderSelection(gender)
            binding.spRelation.setSelection(if (patientData != null) patientData?.parent_relation!! + 1 else 0)
        }
    }

    /**
     * An open date picker is dismissed when the configuration changes.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (datePickerDialog != null && datePickerDialog!!.isShowing) {
            datePickerDialog?.dismiss()
        }
    }

    private fun setMyData() {
        patientData = getPatientData(Constants.USER_ID?.toLong() ?: 0L)
    }

    /**
     * Builds a Patient from the address-book user with that id by going through
     * getUserModelToPatientInfo. Only the id, names, dob, gender and parent_relation fields are
     * copied.
     */
    private fun getPatientData(userId: Long): PatientDiseaseDetailData.Patient {
        val patientInfo =
            getUserModelToPatientInfo(AddressBookProcess.self.getUserModelFromIdAsync(null, userId))
        val patient = PatientDiseaseDetailData.Patient()
        patient.user_id = patientInfo.user_id
        patient.first_name = patientInfo.first_name
        patient.last_name = patientInfo.last_name
        patient.middleName = patientInfo.middle_name
        patient.dob = patientInfo.dob
        patient.gender = patientInfo.gender
        patient.parent_relation = patientInfo.parentRelation
        return patient
    }

    /**
     * An empty cached list leaves the adapter untouched. Otherwise the login user is removed from
     * a copy by equality before the copy is bound, so the account holder appears only as the radio
     * option and not in the list.
     */
    private fun setPatientListAdapter() {
        if (VaxigoUtility.self.patientArrayList?.isEmpty() == true) return
        dependentList = ArrayList(VaxigoUtility.self.patientArrayList)
        val user = getPatientData(Constants.USER_ID?.toLong() ?: 0L)
        if ((dependentList?.indexOf(user) ?: 0) >= 0)
            dependentList?.remove(user)
        selectPatientRvAdapter?.setData(dependentList!!)
        binding.rvPatient.adapter = selectPatientRvAdapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (android.R.id.home == item.itemId) {
            this@SelectPatientAcitivty.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * When offline, back always leaves the screen and hides the progress bar first. When online,
     * back is ignored while the progress bar is visible.
     */
    override fun onBackPressed() {
        if (!common.isOnline(false)) {
            if (binding.progressBar.isShown) {
                binding.progressBar.hideAzView()
            }
            super.onBackPressed()
            return
        }
        if (!binding.progressBar.isShown)
            super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBusHandler?.unregister(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // While the progress bar is visible, a tap on continue does nothing.
            R.id.btnContinue -> {
                if (!binding.progressBar.isShown) {
                    validateAndSaveSelection()
                    return
                }
            }

            // Opens the picker at the date held in the tags. The number 2 is assigned as the
            // DatePicker's view id.
            R.id.tvDependentDOB -> showDatePicker(2, getDate(R.id.tag_day), getDate(R.id.tag_month), getDate(R.id.tag_year))
            // Shows the list or hides it depending on whether the account-holder option is
            // checked, and hides the dependent form. clearFields then resets the selection and,
            // when this option is checked, sets patientData back to the login user.
            R.id.rbAccHolder -> {
                binding.llDependent.showHideAzView(false)
                binding.rvPatient.showHideAzView(binding.rbAccHolder.isChecked)
                if (binding.rbAccHolder.isChecked) setMyData()
                clearFields()
            }

            // Shows the dependent form only while this option is checked, hides the list in that
            // case, and resets the selection.
            R.id.rbAddDependent -> {
                binding.llDependent.showHideAzView(binding.rbAddDependent.isChecked)
                binding.rvPatient.showHideAzView(!binding.rbAddDependent.isChecked)
                clearFields()
            }
            R.id.ivHelpGender -> {
                AppDialogs(this).showAlertDialog(
                    getString(R.string.gender_info_title),
                    getString(R.string.gender_info),
                    false
                )
            }
        }
    }

    /**
     * Returns 0 when the tag has not been set.
     */
    private fun getDate(dateTag: Int): Int {
        if (binding.tvDependentDOB.getTag(dateTag) == null) return 0
        return binding.tvDependentDOB.getTag(dateTag) as Int
    }

    /**
     * selected has just been set to -1, so when an adapter exists this branch runs only if the
     * account-holder option is checked. In that case the form is wiped and the login user becomes
     * the selection again.
     */
    private fun clearFields() {
        patientData = null
        selectPatientRvAdapter?.selected = -1
        if (binding.rbAccHolder.isChecked || (selectPatientRvAdapter?.selected ?: 0) > -1) {
            clearSelection()
            setMyData()
        }
    }

    private fun clearSelection() {
        binding.etFirstName.setText("")
        binding.etLastName.setText("")
        binding.tvDependentDOB.setText("")
        binding.spnGender.setSelection(0)
        binding.spRelation.setSelection(0)
    }

    /**
     * maxDate is set to the current time, so no future birth date can be picked. The dialog is
     * kept in a field so onConfigurationChanged can dismiss it.
     */
    private fun showDatePicker(id: Int, day: Int, month: Int, year: Int) {
        datePickerDialog =
            DatePickerDialog(this, datePickerListener, year, month, day)
        datePickerDialog?.datePicker?.maxDate = Date().time
        datePickerDialog?.datePicker?.id = id
        datePickerDialog?.show()
    }


    /**
     * Receives any object posted on the bus but acts only on FileUploadModel. The model is rebuilt
     * from its toString form, and its response field is parsed as JSON. On success status,
     * patientData, the model's path and data.record_id are returned as the result. A parse failure
     * is only logged.
     */
    @Subscribe
    fun onEvent(`object`: Any?) {
        AzLog.logI("filePath", "" + `object`.toString())
        if (`object` is FileUploadModel) {
            binding.progressBar.hideAzView()
            val fileUploadModel =
                common.converToPojo(`object`.toString(), FileUploadModel::class.java)
            try {
                val jsonObject = JSONObject("" + fileUploadModel.response)
                if (jsonObject.getInt("status") == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                    val dataObject = jsonObject.getJSONObject("data")
                    val recordId = dataObject.optInt("record_id")
                    val intent = Intent()
                    intent.putExtra(Constants.INTENT_KEY.PATIENT_DATA, patientData)
                    intent.putExtra(Constants.INTENT_KEY.KEY_PICTURE, fileUploadModel.path)
                    intent.putExtra(Constants.INTENT_KEY.KEY_RECORD_ID, recordId)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            } catch (ex: JSONException) {
                common.showExceptionLog(ex)
            }
        }
    }

    /**
     * If add-dependent is not checked, the file is uploaded straight away for patientData's
     * user_id, or 0 when nothing is selected.
     */
    private fun validateAndSaveSelection() {
        if (!binding.rbAddDependent.isChecked) {
            //Self User
            binding.progressBar.showAzView()
            AzLog.logI(
                "patient data",
                "" + patientData?.user_id + " Name " + patientData?.first_name + " " + patientData?.last_name
            )
            callVaccineFileUpload(patientData?.user_id ?: 0)
            return
        }

        // Fields are checked in this order: first name, last name, dob, gender, relation. Only the
        // first missing one is reported. For an ArrayAdapter, selectedItemId equals the position,
        // so a value below 1 means the placeholder at 0 is still selected.
        val firstName = "" + binding.etFirstName.text.toString()
        val lastName = "" + binding.etLastName.text.toString()
        val dob = "" + binding.tvDependentDOB.text.toString()
        val gender = binding.spnGender.selectedItemId
        val relation = binding.spRelation.selectedItemId
        val msg: String
        msg = if (common.isStringEmpty(firstName)) {
            getString(R.string.user_profile_enter_first_name)
        } else if (common.isStringEmpty(lastName)) {
            getString(R.string.user_profile_enter_last_name)
        } else if (common.isStringEmpty(dob)) {
            getString(R.string.user_profile_enter_dob)
        } else if (gender < 1) {
            getString(R.string.select_gender)
        } else if (relation < 1) {
            getString(R.string.select_relation)
        } else {
            ""
        }
        if (msg.isEmpty()) {
            binding.progressBar.showAzView()
            // Without a saved user_id, a new Patient is built with zero-based gender and relation
            // (position minus 1) and sent to add-patient. onResponse then uploads the file once
            // the new user_id comes back. A patient that already has an id is uploaded directly.
            if ((patientData?.user_id ?: 0L) == 0L) {
                patientData = PatientDiseaseDetailData.Patient()
                patientData?.first_name = firstName
                patientData?.last_name = lastName
                patientData?.dob = dob
                patientData?.gender = gender.toInt() - 1
                patientData?.parent_relation = relation.toInt() - 1
                callAddPatient()
            } else callVaccineFileUpload(patientData?.user_id ?: 0)
        } else
            AppMethods.toastTablet(this, msg)
    }


    /**
     * When offline, the progress bar is hidden and no request is made. When online, the bar is
     * shown before the ViewModel call, and the observer hides it again.
     */
    private fun callPatientDiseaseList() {
        if (!common.isOnline(true)) {
            if (binding.progressBar.isShown)
                binding.progressBar.hideAzView()
            return
        }
        binding.progressBar.showAzView()
        vaxigoPatientDetailViewModel.callPatientDiseaseList()
    }

    fun callAddPatient() {
        if (!common.isOnline(true)) {
            if (binding.progressBar.isShown)
                binding.progressBar.hideAzView()
            return
        }
        binding.progressBar.showAzView()
        // Sends the id of the relation model at the selected spinner position, which is 0 for the
        // placeholder, as a string. It becomes an empty string if the list is null.
        val relationId = relationDataList?.get(binding.spRelation.selectedItemPosition)?.id ?: ""
        vaxigoPatientDetailViewModel.callAddPatient(patientData, relationId.toString())
    }


    /**
     * The file path comes from the launching intent's KEY_PICTURE extra and is empty when the
     * extra is absent. This method does not show the progress bar; callers show it first.
     */
    fun callVaccineFileUpload(patientId: Long) {
        val filePath = intent.getStringExtra(Constants.INTENT_KEY.KEY_PICTURE).orEmpty()
        if (!common.isOnline(true)) {
            if (binding.progressBar.isShown)
                binding.progressBar.hideAzView()
            return
        }
        vaxigoPatientDetailViewModel.callVaccineFileUpload(this,patientId,filePath)
    }


    /**
     * The upload tag is matched case-insensitively. A successful upload returns patientData,
     * data.record_id and data.file as the result and finishes the activity.
     */
    fun onResponse(reqTag: String?,response: Any?) {
        try {
            if (reqTag?.equals(Constants.REQUEST_QUEUE_TAG.VACCINE_FILE_UPLOAD, ignoreCase = true) == true) {
                try {
                    val jsonObject = JSONObject("$response")
                    if (jsonObject.optInt("status") == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                        val dataObject = jsonObject.optJSONObject("data")
                        val recordId = dataObject.optInt("record_id")
                        val filePath = dataObject.optString("file")
                        val intent = Intent()
                        intent.putExtra(Constants.INTENT_KEY.PATIENT_DATA, patientData)
                        intent.putExtra(Constants.INTENT_KEY.KEY_RECORD_ID, recordId)
                        intent.putExtra(Constants.INTENT_KEY.KEY_PICTURE, filePath)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                } catch (ex: JSONException) {
                    common.showExceptionLog(ex)
                }
            } else {
                // The add-patient tag is compared exactly. On success, the returned user_id is
                // stored in patientData, which becomes the activity result, and is used for the
                // upload, the second step of adding a dependent. Any other successful tag with a
                // response is treated as the patient list. A non-success status does nothing
                // further.
                val jsonObject = JSONObject("$response")
                if (jsonObject.optInt("status") == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                    if (reqTag == Constants.REQUEST_QUEUE_TAG.PATIENT_EDIT_ADD_DETAIL) {
                        val obj = jsonObject.optJSONObject("data")
                        val addPatientUserId = obj.optLong("user_id")
                        patientData?.user_id = addPatientUserId
                        binding.progressBar.showAzView()
                        callVaccineFileUpload(addPatientUserId)
                    } else if (response != null) {
                        parsePatientList(response)
                    }
                    return
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
            binding.progressBar.hideAzView()
        }
    }

    /**
     * Stores the raw response through VaxigoUtility and rebuilds the adapter from that cache. It
     * then searches the patients for the login user using a Patient that has only user_id set.
     * When found, it fills in the login data's dob only if that dob is empty.
     */
    private fun parsePatientList(response: Any) {
        try {
            val gsonPatientObjectData = common.converToPojo(
                response.toString(), GsonPatientObjectData::class.java
            )
            if (gsonPatientObjectData.status == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                VaxigoUtility.self.hasDiseaseListData(response)
                setPatientListAdapter()
                val data = gsonPatientObjectData.data
                val patient = PatientDiseaseDetailData.Patient()
                patient.user_id = Constants.USER_ID?.toLong()
                val indexOf = data?.patients?.indexOf(patient) ?: 0
                if (indexOf > -1) {
                    val loginPatient: PatientDiseaseDetailData.Patient? =
                        data?.patients?.get(indexOf)
                    if (common.isStringEmpty(ApplicationClass.getSelf().loginData?.dob)) {
                        ApplicationClass.getSelf().loginData?.dob = loginPatient?.dob
                    }
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    private fun getDOBInDBFormat(dob: String?): String {
        return if (!common.isStringEmpty(dob))
            common.changeDateFormatWithTimeZone(
                dob,
                Constants.DATE_FORMAT.DAY_DATE_MDY,
                Constants.DATE_FORMAT.DAY_DATE_YMD,
                ApplicationClass.getSelf().loginUserTimezone
            )
        else ""
    }

    /**
     * Copies a UserModel into a PatientInfo. The gender, stateId, parentRelation and user_type_id
     * fields fall back to 0, and dob and pririnia_handle fall back to an empty string, when the
     * model or the field is null. Name parts are passed through common.setCapitalizeFirstChar.
     */
    fun getUserModelToPatientInfo(userModel: UserModel?): PatientInfo {
        val userInfo = PatientInfo()
        userInfo.user_id = userModel?.user_id
        userInfo.name = common.setCapitalizeFirstChar(userModel?.name)
        userInfo.prefix = common.setCapitalizeFirstChar(userModel?.prefix)
        userInfo.first_name = common.setCapitalizeFirstChar(userModel?.first_name)
        userInfo.last_name = common.setCapitalizeFirstChar(userModel?.last_name)
        userInfo.middle_name = common.setCapitalizeFirstChar(userModel?.middleName)
        userInfo.dob = userModel?.dob ?: ""
        userInfo.pririnia_handle = userModel?.pririnia_handle ?: ""
        userInfo.gender = userModel?.gender ?: 0
        userInfo.parent_id = userModel?.parent_id
        userInfo.email = userModel?.email
        userInfo.address1 = userModel?.address1
        userInfo.address2 = userModel?.address2
        userInfo.city = userModel?.city
        userInfo.stateId = userModel?.state_id ?: 0
        userInfo.zipCode = userModel?.zipcode
        userInfo.parentRelation = userModel?.parent_relation ?: 0
        userInfo.mobile = userModel?.mobile
        userInfo.phone = userModel?.phone
        userInfo.user_type_id = userModel?.user_type_id ?: 0
        userInfo.userType = userModel?.userType
        userInfo.profile_pic = userModel?.profile_pic
        userInfo.country_id = userModel?.country_id
        userInfo.country_code = userModel?.country_code
        userInfo.phone_country_code = userModel?.phone_country_code
        return userInfo
    }
}
