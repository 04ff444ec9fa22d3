/*
 * Shows a person's COVID credential as three tabs (health records, assessments, sharing) and, for
 * patient users, a searchable list of patient profiles inside a bottom sheet. The network requests
 * send results back to this fragment through the callback registered under classUID, and
 * onResponse routes them by request tag. A patient-list result rebuilds the profile adapter. A
 * credential-detail result goes through parseCovidPatientDetail, which fills the shared fields and
 * the row list and then rebuilds the pager. Each tab fragment is created from those fields, so
 * they must be filled before setViewPager runs.
 */
package com.pririnia.main.covid

import android.app.Activity.RESULT_OK
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.databinding.FragmentCovidCredentialTabBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.resErrorToJson
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.covid.assessment.AssessmentSurveyFragment
import com.pririnia.main.covid.model.AntibodyModel
import com.pririnia.main.covid.model.CovidCheckInModel
import com.pririnia.main.covid.model.CovidCustomExpListModel
import com.pririnia.main.covid.model.DiagnosticModel
import com.pririnia.main.covid.model.GsonCovidResponseObjectData
import com.pririnia.main.covid.model.ImmunizationModel
import com.pririnia.main.covid.model.TemperatureModel
import com.pririnia.main.home.MainActivity
import com.pririnia.main.interfaces.home.OnHeaderClickListener
import com.pririnia.main.vaxigo.VaxigoPatientDetailsActivity
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.main.vaxigo.VaxigoUtility
import com.pririnia.main.vaxigo.adapter.VaxigoPatientProfileAdapter
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.CLASS_UNIQUE_ID
import com.pririnia.utils.Constants.DATE_FORMAT
import com.pririnia.utils.Constants.INTENT_KEY
import com.pririnia.utils.Constants.REQUEST_CODE
import com.pririnia.utils.Constants.REQUEST_QUEUE_TAG
import com.pririnia.utils.Constants.URL
import com.pririnia.utils.Constants.USER
import com.pririnia.view.BottomSheetView
import com.google.android.material.tabs.TabLayout

/**
 * Hosts the credential tabs and listens for clicks, header events, network callbacks and patient
 * search input.
 */
class CovidCredentialTabFragment : BaseFragment(),
    View.OnClickListener, OnHeaderClickListener, INetworkCallBack,
    SearchView.OnQueryTextListener, SearchView.OnCloseListener {
    private val TAG = CovidCredentialTabFragment::class.java.simpleName

    private lateinit var binding: FragmentCovidCredentialTabBinding
    private var mainActivity: MainActivity? = null

    //variables declaration
    private val networkManager = RetrofitManager.self
    /**
     * Supplies the common API parameters and turns the parameter map into the JSON body for every
     * request sent here.
     */
    private val mRetrofitUtil = RetrofitUtil.self

    /**
     * The same list instance is cleared and refilled on each detail response and handed to the
     * health-records tab when that tab is created.
     */
    private var listCovidCustomExpListModel = ArrayList<CovidCustomExpListModel>()
    /**
     * The QR link and credential id come from the detail response and are passed only to the
     * sharing tab.
     */
    private var qrCodeLink: String? = null
    private var credential_id: String? = null
    private var employeeCode: String? = null
    private var covidStatus: String? = null
    private var covid_edit_access: Int = 0
    private var shared_records: Int = 0
    /**
     * Read from the arguments and sent to the server only when it equals "1".
     */
    private var is_sharing: String? = null
    /**
     * Used only to decide whether the pager opens on the assessments tab.
     */
    private var deepLink: String? = null
    /**
     * Read from the arguments and forwarded unchanged to the health-records tab.
     */
    private var covid_credential_detail_deeplink: String? = null
    /**
     * Becomes true after the deep link has opened the assessments tab, so later pager rebuilds
     * keep the user's current tab.
     */
    private var isSetAdapter: Boolean = false
    private var bottomSheetView: BottomSheetView? = null

    private var vaxigoUtility: VaxigoUtility? = null

    private var patientProfileAdapter: VaxigoPatientProfileAdapter? = null
    private var searchAutoComplete: SearchView.SearchAutoComplete? = null

    private var patientData: PatientDiseaseDetailData.Patient? = null

    /**
     * Identifies this fragment to the network layer so callbacks and queued requests are tied to
     * this class.
     */
    private val classUID = CLASS_UNIQUE_ID.covidCredentialTabFragment

    var selectedPatientId: Long = -1
    var patientPosition: Int = -1

    /**
     * Holds the health-records tab so onActivityResult can forward results to it; cleared in
     * onDestroy so the fragment is not kept after this one is destroyed.
     */
    private var selectedFragment: BaseFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentCovidCredentialTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The header listener is registered only when the host is MainActivity; otherwise header
     * clicks never reach this fragment.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (activity is MainActivity) {
            mainActivity = activity as MainActivity
            mainActivity?.setOnHeaderClickListener(this)
        }
    }

    /**
     * The add-patient button gets a listener only for patient users whose patientData is already
     * set when this runs; the retry button always gets one.
     */
    override fun setListener() {
        //setListener of UI component

        if (Constants.USER_TYPE == USER.PATIENT && patientData != null) {
            binding.layoutPatientProfileList.fabAddPatient.setOnClickListener(this)
        }

        binding.layoutRetry.btnRetry.setOnClickListener(this)

    }

    /**
     * Loads the patient, writes the patient's name into the toolbar and configures the patient
     * search, all only for patient users.
     */
    override fun init(view: View) {

        getIntentData()

        // When no patient came in the arguments, the logged-in user's own record is loaded by
        // USER_ID, or by 0 when USER_ID is null.
        if (Constants.USER_TYPE == USER.PATIENT && patientData == null) {
            val vaxigoProcess = VaxigoProcess.self
            patientData =
                vaxigoProcess.getPatientData(if (Constants.USER_ID != null) Constants.USER_ID!!.toLong() else 0)
        }

        if (Constants.USER_TYPE == USER.PATIENT && patientData != null) {

            if (activity is MainActivity) {
                val mainActivity = activity as MainActivity
                val tvSenderName = mainActivity.toolbarTitleTextView
                if (tvSenderName != null) {

                    // A null first or last name becomes "" so the non-null assertion below cannot
                    // fail. The title is "first last", so two empty names leave a single space.
                    val chkFirstNameStr = if (patientData?.first_name != null) {
                        patientData?.first_name
                    } else {
                        ""
                    }
                    var fName = getCommon().setCapitalizeFirstChar(chkFirstNameStr!!)

                    val chkLastNameStr = if (patientData?.last_name != null) {
                        patientData?.last_name
                    } else {
                        ""
                    }

                    var fLastName = getCommon().setCapitalizeFirstChar(chkLastNameStr!!)

                    tvSenderName.text = "$fName $fLastName"
                }
            }

            // The SearchView's internal text field is looked up by the framework id so onClose and
            // onQueryTextSubmit can clear its text directly.
            val searchVaxigo =
                binding.layoutPatientProfileList.searchVaxigo.findViewById<View>(R.id.search_src_text) as SearchView.SearchAutoComplete

            searchAutoComplete = searchVaxigo

            // The keyboard shows a Done action and no full-screen extracted editor. The maximum
            // width lets the expanded search field use the whole row.
            binding.layoutPatientProfileList.searchVaxigo.imeOptions =
                EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI
            binding.layoutPatientProfileList.searchVaxigo.maxWidth = Int.MAX_VALUE


            binding.layoutPatientProfileList.searchVaxigo.setOnSearchClickListener(this)
            binding.layoutPatientProfileList.searchVaxigo.setOnQueryTextListener(this)
            binding.layoutPatientProfileList.searchVaxigo.setOnCloseListener(this)

            // Any change in scroll state hides the keyboard so it does not cover the list;
            // onScrolled adds nothing.
            binding.layoutPatientProfileList.rvPatientProfile.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    getCommon().hideKeyboard(
                        activity!!,
                        binding.layoutPatientProfileList.searchVaxigo
                    )
                }
            })
        }
    }

    /**
     * Each value is read only when its key is present, so a missing key leaves the current field
     * value unchanged instead of setting it to null.
     */
    private fun getIntentData() {
        if (arguments == null) return

        if (arguments!!.containsKey(INTENT_KEY.PATIENT_DATA)) {
            patientData = arguments!!.getParcelable(INTENT_KEY.PATIENT_DATA)
        }

        if (arguments!!.containsKey(INTENT_KEY.KEY_COVID_DEEPLINK)) {
            deepLink = arguments!!.getString(INTENT_KEY.KEY_COVID_DEEPLINK)
        }

        if (arguments!!.containsKey(INTENT_KEY.KEY_COVID_IS_SHARING)) {
            is_sharing = arguments!!.getString(INTENT_KEY.KEY_COVID_IS_SHARING)
        }

        if (arguments!!.containsKey(INTENT_KEY.KEY_COVID_CREDENTIAL_DETAIL_DEEPLINK)) {
            covid_credential_detail_deeplink =
                arguments!!.getString(INTENT_KEY.KEY_COVID_CREDENTIAL_DETAIL_DEEPLINK)
        }
    }

    /**
     * The callback is registered before any request is sent so that every response is routed here.
     * The patient list is requested only for patient users with data, while the credential detail
     * is always requested. If the patient has a positive user_id but no first name, a profile
     * request is sent through AddressBookProcess with the activity as its listener, and its result
     * is not handled in this fragment.
     */
    override fun process() {
        //UI population logic
        vaxigoUtility = VaxigoUtility.self
        networkManager.setNetworkCallback(this, classUID)

        if (Constants.USER_TYPE == USER.PATIENT && patientData != null) {
            callCovidPatientsList()
        }
        callGetCovidDetails()

        if ((patientData?.user_id ?: 0L) > 0) {
            if (getCommon().isStringEmpty(patientData?.first_name)) {

                val instance = AddressBookProcess.self
                val loginData = ApplicationClass.self.loginData
                instance.setListener(activity)

                if (getCommon().isOnline(false)) {
                    instance.callUserProfile(
                        activity,
                        patientData?.user_id?.toString() ?: "",
                        REQUEST_QUEUE_TAG.USER_PROFILE,
                        "",
                        "${loginData?.business_id}",
                        "1",
                        "1"
                    )
                }
            }
        }
    }

    override fun onUpdate(mObject: Any) {
        AzLog.logD(TAG, "-onUpdate-")
    }

    /**
     * Clicks are ignored while the detail request's progress bar is visible, which blocks repeated
     * retries or launches during loading.
     */
    override fun onClick(v: View) {

        if (binding.progressBar.isShown) {
            return
        }

        when (v.id) {
            R.id.btnRetry -> {
                // Retry runs the whole process again, which also sends the patient-list and
                // profile requests again.
                process()
            }
            // The add-patient screen reports back with VAXIGO_ADD_PATIENT, and onActivityResult
            // then reloads the patient list.
            R.id.fabAddPatient -> {
                val detailIntent =
                    Intent(activity, VaxigoPatientDetailsActivity::class.java)
                detailIntent.putExtra(INTENT_KEY.IS_NEW_PATIENT, true)
                detailIntent.putExtra(
                    INTENT_KEY.KEY_SHARE_COVID_CREDENTIAL_TYPE,
                    1
                )
                startActivityForResult(detailIntent, REQUEST_CODE.VAXIGO_ADD_PATIENT)
            }

            R.id.toolbar_title -> {
                // Opens the bottom sheet with the patient profile list.
                openPatientList()
            }

        }
    }

    /**
     * Builds a new adapter on every detail response with three fixed tabs and keeps the page index
     * the user was on. The covidCount argument is not read here.
     */
    private fun setViewPager(covidCount: String?) {

        val currentPage = binding.viewPager.currentItem

        val pagerAdapter =
            TabFragmentPagerAdapter(childFragmentManager)
        pagerAdapter.addFragment(getString(R.string.lbl_health_pass))
        pagerAdapter.addFragment(getString(R.string.lbl_assessments))
        pagerAdapter.addFragment(getString(R.string.lbl_health_passes_tab))

        binding.viewPager.adapter = pagerAdapter
        // Old listeners are removed before new ones are added; otherwise each rebuild would stack
        // another set of page listeners on the pager.
        binding.viewPager.clearOnPageChangeListeners()
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        showAzView(binding.vLine1)
        binding.viewPager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                binding.tabLayout
            )
        )

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {

            }
        })
        // A limit of 3 covers all three tabs, so none of them is destroyed when the user swipes
        // away from it.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.currentItem = currentPage

        // && binds tighter than ||, so this reads as (not yet jumped AND deep link present) OR app
        // flag set. For example, with a deep link the first response opens tab 1 and sets
        // isSetAdapter, and the second response stays on the current tab. The app-wide flag is
        // reset so it triggers only once.
        if (!isSetAdapter && !getCommon().isStringEmpty(deepLink) || ApplicationClass.self.isOpenAsssesmentTab) {
            binding.viewPager.currentItem = 1
            isSetAdapter = true
            ApplicationClass.self.isOpenAsssesmentTab = false
        }
    }

    /**
     * Stores only the tab titles; each fragment is built in getItem from the outer fragment's
     * fields as they are when the pager asks for it.
     */
    inner class TabFragmentPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {
        private val arrayListTab = ArrayList<String>()

        override fun getCount(): Int {
            return arrayListTab.size
        }

        fun addFragment(title: String) {
            arrayListTab.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return arrayListTab[position]
        }

        /**
         * Position 0 also records the health-records fragment for result forwarding. The else
         * branch covers position 2 and any later index.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> {
                    selectedFragment = HealthRecordsFragment.newInstance(
                        covid_edit_access,
                        covidStatus,
                        employeeCode,
                        listCovidCustomExpListModel,
                        patientData,
                        is_sharing,
                        covid_credential_detail_deeplink,
                        shared_records
                    )
                    selectedFragment!!
                }
                1 -> {
                    AssessmentSurveyFragment.newInstance(patientData)
                }
                else -> {
                    ShareCovidCredentialsFragment.newInstance(
                        2,
                        qrCodeLink, credential_id, patientData, shared_records
                    )
                }
            }
        }

        /**
         * Returning POSITION_NONE makes the pager discard existing tab fragments on a data change
         * and rebuild them from the current fields.
         */
        override fun getItemPosition(mObject: Any): Int {
            return POSITION_NONE
        }
    }

    /**
     * When online, shows the progress bar, builds the common parameters, and sends the detail
     * request with a single attempt. When offline, shows the retry view instead.
     */
    private fun callGetCovidDetails() {

        if (getCommon().isOnline(true)) {
            showProgressBar(true)

            val json = HashMap<String, Any>()
            json.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))

            if (is_sharing != null && is_sharing.equals("1")) {
                json["is_sharing"] = "$is_sharing"
            }

            // patient_id is patientData.user_id when it is greater than 0, otherwise the logged-in
            // USER_ID, otherwise "". For example, a user_id of 0 sends USER_ID.
            json["patient_id"] =
                if ((patientData?.user_id ?: 0L) > 0) patientData?.user_id
                    ?: "" else Constants.USER_ID ?: ""

            AzWorkerRequest.self.apiCallCommon(
                classUID,
                REQUEST_QUEUE_TAG.GET_COVID_PATIENT_DETAIL_STATUS,
                URL.getCovidDetails,
                mRetrofitUtil.getJsonDataFromMap(json),
                Constants.API_MAX_TRY_1
            )
            // The retry view is hidden as soon as the request is queued; a failure callback shows
            // it again.
            hideAzView(binding.layoutRetry.rlRetry)
        } else {
            showProgressBar(false)
            showAzView(binding.layoutRetry.rlRetry)
        }
    }

    /**
     * Requests the patient list silently: there is no progress bar, no retry view, and nothing
     * happens when offline.
     */
    private fun callCovidPatientsList() {

        if (getCommon().isOnline(false)) {

            val json = HashMap<String, Any>()
            json.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))

            AzWorkerRequest.self.apiCallCommon(
                classUID,
                REQUEST_QUEUE_TAG.PATIENT_DISEASE_DETAIL,
                URL.covidPatientList,
                mRetrofitUtil.getJsonDataFromMap(json)
            )
        }
    }

    /**
     * Responses that arrive after the activity is gone or finishing are dropped. Any exception
     * during handling is only logged.
     */
    override fun onResponse(reqTag: String?, response: Any?) {

        try {
            if (activity != null && !activity!!.isFinishing) {

                if (reqTag.equals(REQUEST_QUEUE_TAG.PATIENT_DISEASE_DETAIL)) {

                    if (response != null) {
                        // The adapter is rebuilt only when the raw response contains disease-list
                        // data, which also fills vaxigoUtility's patient list.
                        if (vaxigoUtility != null && vaxigoUtility!!.hasDiseaseListData(response.toString())) {
                            setPatientAdapter()
                        }
                    }
                } else if (reqTag.equals(REQUEST_QUEUE_TAG.GET_COVID_PATIENT_DETAIL_STATUS)) {
                    if (response != null) {
                        // Parse JSON
                        showProgressBar(false)

                        // The progress bar is hidden before parsing. Tabs are built even for a
                        // non-success status, and then an alert appears whose OK button leaves the
                        // screen. If the server sends no message, a fixed text is used instead.
                        val covidResponse = getCommon().converToPojo(
                            response.toString(),
                            GsonCovidResponseObjectData::class.java
                        )

                        parseCovidPatientDetail(covidResponse)

                        if (covidResponse.status != Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                            var message = covidResponse.message

                            if (getCommon().isStringEmpty(message))
                                message = getString(R.string.msg_patient_not_shared_covid_detail)
                            showAlertDialog(message)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            getCommon().showExceptionLog(e)
        }
    }

    /**
     * Every failed request shows a generic toast, but only the detail request shows the retry
     * view, because only that request hides the screen behind the progress bar.
     */
    override fun onException(reqTag: String?, e: Exception) {
        if (activity != null && !activity!!.isFinishing) {

            AppMethods.toastTablet(activity!!, getString(R.string.msg_something_wrong_try_again))

            if (reqTag == REQUEST_QUEUE_TAG.GET_COVID_PATIENT_DETAIL_STATUS) {
                showProgressBar(false)
                showAzView(binding.layoutRetry.rlRetry)
            }
        }
    }

    /**
     * For either request, the server's "message" field from the error body is shown when it exists
     * and is not empty; otherwise a generic toast is shown. Only the detail request also shows the
     * retry view.
     */
    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        try {
            if (activity != null && !activity!!.isFinishing) {

                if (reqTag == REQUEST_QUEUE_TAG.GET_COVID_PATIENT_DETAIL_STATUS || reqTag == REQUEST_QUEUE_TAG.PATIENT_DISEASE_DETAIL) {

                    val message =
                        error.errorResponse.errorBody()?.string().resErrorToJson()

                    if (message.has("message")) {
                        if (!getCommon().isStringEmpty(
                                message.optString("message")
                            )
                        ) {
                            AppMethods.toastTablet(
                                activity!!,
                                message.optString("message")
                            )
                        } else {

                            AppMethods.toastTablet(
                                activity!!,
                                getString(R.string.msg_something_wrong_try_again)
                            )
                        }
                    } else {
                        AppMethods.toastTablet(
                            activity!!,
                            getString(R.string.msg_something_wrong_try_again)
                        )
                    }

                    if (reqTag == REQUEST_QUEUE_TAG.GET_COVID_PATIENT_DETAIL_STATUS) {
                        showProgressBar(false)
                        showAzView(binding.layoutRetry.rlRetry)
                    }
                }

            }
        } catch (e: Exception) {
            // If reading the error body fails, the screen still leaves the loading state and
            // offers retry.
            getCommon().showExceptionLog(e)
            showAzView(binding.layoutRetry.rlRetry)
            showProgressBar(false)
        }
    }

    /**
     * Does nothing without an activity. Pressing OK closes the dialog and then calls
     * onBackPressed, leaving this screen.
     */
    private fun showAlertDialog(detail: String?) {

        if (activity == null)
            return

        val appDialogs = AppDialogs(activity!!)
        appDialogs.setOnDialogPositiveButtonClickListener(getString(R.string.ok), object :
            AppDialogs.OnDialogPositiveButtonClickListener {
            override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
                dialog.dismiss()
                onBackPressed()
            }
        })
        appDialogs.showAlertDialog(getString(R.string.lbl_alert), detail ?: "", false)
    }

    /**
     * Runs under this fragment's lock. Builds five summary rows, each with an id, a title, a
     * detail line from the newest entry (index 0) and anyData. When a list is missing or empty,
     * anyData gets an empty model so it is never null. Rows are added in the order immunization,
     * diagnostic, antibody, check-in, temperature, which does not follow their ids 1 to 5.
     */
    @Synchronized
    private fun parseCovidPatientDetail(response: GsonCovidResponseObjectData?) {
        try {
            listCovidCustomExpListModel.clear()

            val checkInExpListModel = CovidCustomExpListModel()
            checkInExpListModel.id = "1"
            checkInExpListModel.title = getString(R.string.lbl_covid_check_in)

            // Check-in keeps only its first record and has no sub-list. Its detail is the update
            // time in 12-hour form plus the date, converted to the user's timezone.
            if ((response?.data?.listCovidCheckInModel?.size ?: 0) > 0) {

                val checkInModel = response?.data?.listCovidCheckInModel!![0]
                val dateStr = Common.self.getDateByDefaultTimeZone(
                    checkInModel.updated_at ?: "", DATE_FORMAT.DATE_YMD_TIME_HMS,
                    DATE_FORMAT.TIME_HM_A_12 + ", " + Common.self.getDisplayDynamicDateFormat(),
                    ApplicationClass.self.loginUserTimezone
                )

                checkInExpListModel.detail = dateStr ?: ""

                checkInExpListModel.anyData = checkInModel
            } else {

                val checkInModel = CovidCheckInModel()
                checkInExpListModel.anyData = checkInModel

            }

            val temperatureExpListModel = CovidCustomExpListModel()
            temperatureExpListModel.id = "2"
            temperatureExpListModel.title = getString(R.string.lbl_temperature)

            if ((response?.data?.listTemperatureModel?.size ?: 0) > 0) {
                // Every temperature record goes into the sub-list; index 0 is cast and used for
                // the summary.
                temperatureExpListModel.listSubStatusListModel.addAll(response?.data?.listTemperatureModel!!)

                val temperatureModel =
                    temperatureExpListModel.listSubStatusListModel[0] as TemperatureModel

                val displayCheckDateTime = getCommon().changeDateFormat(
                    temperatureModel.updated_at ?: "",
                    DATE_FORMAT.DAY_DATE_YMD, getCommon().getDisplayDynamicDateFormat()
                )

                // The detail is set only when degrees are present. For example, degrees "37" and
                // unit "C" give "37 °C, " followed by the formatted date.
                if (!getCommon().isStringEmpty(temperatureModel.temperature_degrees)) {
                    temperatureExpListModel.detail =
                        "${temperatureModel.temperature_degrees ?: ""} \u00B0${temperatureModel.temp_in ?: ""}" +
                                ", $displayCheckDateTime"

                }

                temperatureExpListModel.anyData = temperatureModel

            } else {

                val temperatureModel = TemperatureModel()
                temperatureExpListModel.anyData = temperatureModel

            }

            val diagnosticExpListModel = CovidCustomExpListModel()
            diagnosticExpListModel.id = "3"
            diagnosticExpListModel.title = getString(R.string.header_diagnostic)

            // Diagnostic, antibody and immunization rows use the same pattern: title, then the
            // formatted date in parentheses, for example "Test (date)".
            if ((response?.data?.listDiagnosticModel?.size ?: 0) > 0) {
                diagnosticExpListModel.listSubStatusListModel.addAll(response?.data?.listDiagnosticModel!!)

                val diagnosticModel =
                    diagnosticExpListModel.listSubStatusListModel[0] as DiagnosticModel

                val displayCheckDateTime = getCommon().changeDateFormat(
                    diagnosticModel.testing_date ?: "",
                    DATE_FORMAT.DAY_DATE_YMD, getCommon().getDisplayDynamicDateFormat()
                )

                diagnosticExpListModel.detail =
                    "${diagnosticModel.testing_title ?: ""} (${displayCheckDateTime ?: ""})"

                diagnosticExpListModel.anyData = diagnosticModel

            } else {

                val diagnosticModel = DiagnosticModel()
                diagnosticExpListModel.anyData = diagnosticModel

            }

            val antibodyExpListModel = CovidCustomExpListModel()
            antibodyExpListModel.id = "4"
            antibodyExpListModel.title = getString(R.string.lbl_antibody_status)

            if ((response?.data?.listAntibodyModel?.size ?: 0) > 0) {
                antibodyExpListModel.listSubStatusListModel.addAll(response?.data?.listAntibodyModel!!)

                val antibodyModel =
                    antibodyExpListModel.listSubStatusListModel[0] as AntibodyModel

                val displayCheckDateTime = getCommon().changeDateFormat(
                    antibodyModel.testing_date ?: "",
                    DATE_FORMAT.DAY_DATE_YMD, getCommon().getDisplayDynamicDateFormat()
                )
                antibodyExpListModel.detail =
                    "${antibodyModel.testing_title ?: ""} (${displayCheckDateTime ?: ""})"

                antibodyExpListModel.anyData = antibodyModel
            } else {
                val antibodyModel = AntibodyModel()
                antibodyExpListModel.anyData = antibodyModel
            }

            val immunizationExpListModel = CovidCustomExpListModel()
            immunizationExpListModel.id = "5"
            immunizationExpListModel.title = getString(R.string.header_immunization)

            if ((response?.data?.listImmunizationModel?.size ?: 0) > 0) {
                immunizationExpListModel.listSubStatusListModel.addAll(response?.data?.listImmunizationModel!!)

                val immunizationModel =
                    immunizationExpListModel.listSubStatusListModel[0] as ImmunizationModel

                val displayCheckDateTime = getCommon().changeDateFormat(
                    immunizationModel.administration_date ?: "",
                    DATE_FORMAT.DAY_DATE_YMD, getCommon().getDisplayDynamicDateFormat()
                )

                immunizationExpListModel.detail =
                    "${immunizationModel.immunization_title ?: ""} (${displayCheckDateTime ?: ""})"

                immunizationExpListModel.anyData = immunizationModel


            } else {

                val immunizationModel = ImmunizationModel()
                immunizationExpListModel.anyData = immunizationModel


            }

            // Only these three rows carry an unread count, which is 0 when the server leaves it
            // out.
            immunizationExpListModel.unread = response?.data?.immunization_unread ?: 0
            diagnosticExpListModel.unread = response?.data?.diagnostic_unread ?: 0
            antibodyExpListModel.unread = response?.data?.antibody_unread ?: 0


            listCovidCustomExpListModel.add(immunizationExpListModel)
            listCovidCustomExpListModel.add(diagnosticExpListModel)
            listCovidCustomExpListModel.add(antibodyExpListModel)

            listCovidCustomExpListModel.add(checkInExpListModel)
            listCovidCustomExpListModel.add(temperatureExpListModel)

            // Missing scalars become "" or 0. They must be set before setViewPager because the tab
            // fragments are constructed from these fields.
            qrCodeLink = response?.data?.qr_code ?: ""
            credential_id = response?.data?.credential_id ?: ""
            employeeCode = response?.data?.employee_code ?: ""
            covidStatus = response?.data?.covid_status ?: ""
            covid_edit_access = response?.data?.covid_edit_access ?: 0
            shared_records = response?.data?.shared_records ?: 0

            setViewPager(response?.data?.covid_count)

            // Refreshes the toolbar title with the same null-to-empty handling used in init.
            if (activity is MainActivity) {
                val chkFirstNameStr = if (patientData?.first_name != null) {
                    patientData?.first_name
                } else {
                    ""
                }

                var fName: String = getCommon().setCapitalizeFirstChar(chkFirstNameStr!!)

                val chkLastNameStr = if (patientData?.last_name != null) {
                    patientData?.last_name
                } else {
                    ""
                }

                var fLastName: String = getCommon().setCapitalizeFirstChar(chkLastNameStr!!)


                val senderName = "$fName $fLastName"

                val mainActivity = activity as MainActivity
                val tvSenderName = mainActivity.toolbarTitleTextView
                if (tvSenderName != null) {
                    tvSenderName.text = senderName
                }
            }
        } catch (e: Exception) {
            getCommon().showExceptionLog(e)
        }
    }

    fun showProgressBar(isShow: Boolean) {
        showHideAzView(binding.progressBar, isShow)
    }

    /**
     * Each known request code triggers its refresh independently. Every result, including those
     * handled here, is also forwarded to the health-records tab when it exists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE.REQUEST_ADD_EDIT_COVID_STATUS) {
            callGetCovidDetails()
        }

        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE.VAXIGO_ADD_PATIENT) {
            if (Constants.USER_TYPE == USER.PATIENT && patientData != null) {
                callCovidPatientsList()
            }
        }


        // A change in a child patient's record reloads both the credential detail and the patient
        // list.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE.COVID_READ_RECORD_CHILD_PATIENT) {
            if (Constants.USER_TYPE == USER.PATIENT && patientData != null) {

                callGetCovidDetails()
                callCovidPatientsList()
            }
        }

        selectedFragment?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Creates a new bottom sheet around the profile-list layout on each call and shows it on the
     * activity's fragment manager with an empty tag.
     */
    private fun openPatientList() {

        bottomSheetView = BottomSheetView(
            binding.layoutPatientProfileList.llPatientProfile
        )
        bottomSheetView!!.show(activity!!.supportFragmentManager, "")
    }

    /**
     * Does nothing if the sheet was never opened or is already hidden.
     */
    internal fun closePatientList() {
        if (bottomSheetView == null)
            return

        if (bottomSheetView!!.isVisible) {
            bottomSheetView!!.onBackPressCall()
        }
    }

    /**
     * Replaces the adapter with a new one over vaxigoUtility's current patient list; the call is
     * skipped when the activity is missing or finishing.
     */
    private fun setPatientAdapter() {

        if (activity == null || activity!!.isFinishing)
            return

        val patientListFromServer = vaxigoUtility?.patientArrayList
        val patientRefModelLayoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false
        )

        binding.layoutPatientProfileList.rvPatientProfile.layoutManager = patientRefModelLayoutManager
        patientProfileAdapter = object : VaxigoPatientProfileAdapter(
            activity!!,
            patientListFromServer
        ) {}

        binding.layoutPatientProfileList.rvPatientProfile.itemAnimator = DefaultItemAnimator()
        binding.layoutPatientProfileList.rvPatientProfile.adapter = patientProfileAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        selectedFragment = null
    }

    /**
     * With patients loaded, submitting only hides the keyboard. With none, it clears focus and the
     * text. Returning false lets the SearchView carry out its default submit handling.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        if (vaxigoUtility?.patientArrayList?.size ?: 0 > 0) {
            getCommon().hideKeyboard(activity!!, binding.layoutPatientProfileList.searchVaxigo)
        } else {
            binding.layoutPatientProfileList.searchVaxigo.clearFocus()
            searchAutoComplete?.setText("")
        }
        return false
    }

    /**
     * Each keystroke queries the local Realm store for matching patients and makes sure the list
     * is visible and has an adapter. Matches or non-empty text filter the adapter. Empty text with
     * no matches restores the full server list. Returning true marks the change as handled.
     */
    override fun onQueryTextChange(newText: String): Boolean {

        val realmInstance = RealmManager.self.realmInstance
        val tempPatientArrayList =
            VaxigoUtility.self.getPatientListFromDB(
                realmInstance,
                newText,
                false
            )

        if (binding.layoutPatientProfileList.rvPatientProfile.visibility != View.VISIBLE || patientProfileAdapter == null) {
            showAzView(binding.layoutPatientProfileList.rvPatientProfile)
            setPatientAdapter()
        }

        val tempSize = if (tempPatientArrayList == null) 0 else tempPatientArrayList.size
        if (tempSize > 0 || !getCommon().isStringEmpty(newText)) {
            patientProfileAdapter?.filterKeyword(newText, tempPatientArrayList)
            binding.layoutPatientProfileList.rvPatientProfile.invalidate()
        } else {

            patientProfileAdapter?.setSearchProfileList(vaxigoUtility?.patientArrayList)
            binding.layoutPatientProfileList.rvPatientProfile.invalidate()
        }

        patientProfileAdapter?.notifyDataSetChanged()
        return true
    }

    /**
     * Clears the typed text; returning false lets the SearchView collapse as usual.
     */
    override fun onClose(): Boolean {
        searchAutoComplete?.setText("")

        return false
    }

    override fun onHeaderLeftClick() {
        AzLog.logD(TAG, "-onHeaderLeftClick-")
    }

    override fun onHeaderRightClick(view: View) {
        AzLog.logD(TAG, "-onHeaderRightClick-")
    }

    /**
     * A header-title click opens the same patient-list sheet as a toolbar_title click.
     */
    override fun onHeaderTitleClick() {
        AzLog.logD(TAG, "-onHeaderTitleClick-")
        openPatientList()
    }
}
