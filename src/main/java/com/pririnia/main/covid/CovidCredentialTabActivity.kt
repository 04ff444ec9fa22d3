/*
 * Shows one patient's COVID health records in three tabs (records, assessments, shares) and, for
 * patient users, a searchable patient list in a bottom sheet. onCreate reads the intent extras,
 * sets up the toolbar and search, registers for network callbacks and then starts the requests.
 * Replies come back through onResponse, keyed by request tag. The detail reply is turned into five
 * summary rows plus scalar fields, and only then is the pager rebuilt, so the fragments it creates
 * read the fresh values. Results from child screens trigger a refetch, and a successful add or
 * edit makes leaving the screen return RESULT_OK.
 */
package com.pririnia.main.covid

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SearchView.SearchAutoComplete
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
import com.pririnia.databinding.ActivityCovidCredentialTabBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.resErrorToJson
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.covid.assessment.AssessmentSurveyFragment
import com.pririnia.main.covid.model.AntibodyModel
import com.pririnia.main.covid.model.CovidCheckInModel
import com.pririnia.main.covid.model.CovidCustomExpListModel
import com.pririnia.main.covid.model.DiagnosticModel
import com.pririnia.main.covid.model.GsonCovidResponseObjectData
import com.pririnia.main.covid.model.ImmunizationModel
import com.pririnia.main.covid.model.TemperatureModel
import com.pririnia.main.vaxigo.VaxigoPatientDetailsActivity
import com.pririnia.main.vaxigo.VaxigoUtility
import com.pririnia.main.vaxigo.adapter.VaxigoPatientProfileAdapter
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData.Patient
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.BottomSheetView
import com.google.android.material.tabs.TabLayout

import io.realm.Realm

/**
 * Acts as its own network callback, search listener and click listener, so every request reply and
 * every UI event lands in this class and is told apart by request tag or view id.
 */
class CovidCredentialTabActivity : BaseActivity(), INetworkCallBack, SearchView.OnQueryTextListener,
    SearchView.OnCloseListener, View.OnClickListener {
    /**
     * Inflated in onCreate before init, setListener or process run, because all of them read views
     * through it.
     */
    private lateinit var binding: ActivityCovidCredentialTabBinding
    private val TAG = CovidCredentialTabActivity::class.simpleName
    private var networkManager = RetrofitManager.getSelf()
    private var mRetrofitUtil = RetrofitUtil.getSelf()

    /**
     * Passed both to setNetworkCallback and to each apiCallCommon call made here.
     */
    private val classUID = Constants.CLASS_UNIQUE_ID.covidCredentialTabActivity
    /**
     * Holds the records fragment made for pager position 0. Activity results are forwarded to it,
     * and it is set to null in onDestroy.
     */
    private var selectedFragment: BaseFragment? = null
    /**
     * covidStatus, employeeCode, covid_edit_access and shared_records are filled only by
     * parseCovidPatientDetail. The pager reads them when it builds fragments, so they must be set
     * before setViewPager runs.
     */
    private var covidStatus: String? = null
    private var employeeCode: String? = null
    private var covid_edit_access = 0
    /**
     * Taken from the intent. When it equals "1", it is sent as the is_sharing request parameter;
     * it is also handed to the records fragment.
     */
    private var is_sharing: String? = null
    private var covid_credential_detail_deeplink: String? = null
    /**
     * Set after a successful add or edit result, so that leaving by back returns RESULT_OK to the
     * caller.
     */
    private var isReadOrAdd = false

    /**
     * A non-empty value makes the first pager build open the assessments tab (index 1).
     */
    private var deepLink: String? = null
    private var qrCodeLink: String? = null
    private var credential_id: String? = null
    /**
     * The same list instance is cleared and refilled on every detail reply and is passed to the
     * records fragment.
     */
    private var listCovidCustomExpListModel = ArrayList<CovidCustomExpListModel>()
    private var patientProfileAdapter: VaxigoPatientProfileAdapter? = null
    var patientData: Patient? = null
    var selectedPatientId: Long = -1L
    private var vaxigoUtility: VaxigoUtility? = null

    /**
     * Makes the deep-link jump to the assessments tab happen on the first pager build only, not
     * after later refreshes.
     */
    private var isSetAdapter = false
    var searchAutoComplete: SearchAutoComplete? = null
    var patientPosition = -1
    /**
     * Starts at -1 and is replaced by the server value, or 0 when the server gives none.
     */
    private var shared_records = -1
    /**
     * Created anew each time openPatientList runs; onBackPressed checks it first so back closes
     * the sheet.
     */
    private var bottomSheetView: BottomSheetView? = null
    /**
     * When true, every pager build that skips the deep-link jump ends on the share tab (index 2).
     */
    private var isOpenShareTab = false
    /**
     * The detail deep-link extra is read before the content is set because the transition must be
     * chosen first. setListener must run before process so the callback is registered before any
     * request is sent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent != null && intent?.extras?.containsKey(Constants.INTENT_KEY.KEY_COVID_CREDENTIAL_DETAIL_DEEPLINK) == true) covid_credential_detail_deeplink =
            intent?.extras?.getString(
                Constants.INTENT_KEY.KEY_COVID_CREDENTIAL_DETAIL_DEEPLINK
            )

        // Opened from the credential detail deep link: no transition animation
        val isSlideIn = covid_credential_detail_deeplink == "1"
        val animIn = if (isSlideIn) 0 else R.anim.slid_in_right
        val animOut = if (isSlideIn) 0 else R.anim.slid_out_left
        overridePendingTransition(animIn, animOut)
        binding = ActivityCovidCredentialTabBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getIntentData()
        init()
        setListener()
        process()
    }

    /**
     * Each extra is read only when its key is present, so a missing key leaves the field at its
     * default; a missing share-tab flag stays false.
     */
    private fun getIntentData() {
        if (intent != null && intent?.extras?.containsKey(Constants.INTENT_KEY.PATIENT_DATA) == true) {
            patientData = intent?.extras?.getParcelable(Constants.INTENT_KEY.PATIENT_DATA)
        }

        if (intent != null && intent?.extras?.containsKey(Constants.INTENT_KEY.KEY_COVID_DEEPLINK) == true) {
            deepLink = intent?.extras?.getString(Constants.INTENT_KEY.KEY_COVID_DEEPLINK)
        }

        if (intent != null && intent?.extras?.containsKey(Constants.INTENT_KEY.KEY_COVID_IS_SHARING) == true)
            is_sharing = intent?.extras?.getString(Constants.INTENT_KEY.KEY_COVID_IS_SHARING)

        if (intent != null && intent?.extras?.containsKey(Constants.INTENT_KEY.KEY_COVID_CREDENTIAL_DETAIL_DEEPLINK) == true) covid_credential_detail_deeplink =
            intent?.extras?.getString(
                Constants.INTENT_KEY.KEY_COVID_CREDENTIAL_DETAIL_DEEPLINK
            )
        if (intent != null && intent?.extras?.containsKey(Constants.INTENT_KEY.KEY_IS_OPEN_SHARE_TAB) == true)
            isOpenShareTab = intent?.extras?.getBoolean(
                Constants.INTENT_KEY.KEY_IS_OPEN_SHARE_TAB
            ) ?: false
    }

    /**
     * Sets an initial title from the patient's names; parseCovidPatientDetail sets the title again
     * once details arrive.
     */
    private fun init() {
        binding.includetoolbar.toolbarTitle.text =
            getCommon().setCapitalizeFirstChar(patientData?.first_name)
                .plus(" " + getCommon().setCapitalizeFirstChar(patientData?.last_name))
        // The search box and patient list are wired up only for patient users who opened this
        // screen with patient data.
        if (Constants.USER_TYPE == Constants.USER.PATIENT && patientData != null) {
            // The SearchView's inner text field, kept so onQueryTextSubmit and onClose can clear
            // its text directly.
            searchAutoComplete =
                binding.layoutPatientProfileList.searchVaxigo.findViewById(R.id.search_src_text)
            val searchView: SearchView = binding.layoutPatientProfileList.searchVaxigo
            // Stops the keyboard from opening a full-screen edit box and shows a Done key instead
            // of search.
            searchView.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_DONE
            // Removes the width cap so the expanded search field can take the whole row.
            searchView.maxWidth = Int.MAX_VALUE
            searchView.setOnSearchClickListener(this)
            searchView.setOnQueryTextListener(this)
            searchView.setOnCloseListener(this)
            // Hides the keyboard whenever the list's scroll state changes, so scrolling results
            // uncovers them.
            binding.layoutPatientProfileList.rvPatientProfile.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView, scrollState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, scrollState)
                    getCommon().hideKeyboard(
                        this@CovidCredentialTabActivity,
                        binding.layoutPatientProfileList.searchVaxigo
                    )
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
        }
        binding.includetoolbar.toolbar.setNavigationIcon(R.drawable.icon_back)
        // The toolbar becomes the action bar so the up arrow is reported to onOptionsItemSelected
        // as android.R.id.home.
        setSupportActionBar(binding.includetoolbar.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(false)
            setBackgroundDrawable(
                ColorDrawable(
                    getCommon().getColor(
                        this@CovidCredentialTabActivity, R.color.white
                    )
                )
            )
            setDisplayHomeAsUpEnabled(true)
        }
        binding.includetoolbar.toolbar.navigationIcon?.apply {
            // SRC_ATOP tints the back icon's visible pixels with the navigation color and keeps
            // its shape.
            this.setColorFilter(
                getCommon().getColor(this@CovidCredentialTabActivity, R.color.navigation_icon_color),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    private fun setListener() {
        // Registers under classUID before any request is issued in process.
        networkManager.setNetworkCallback(this, classUID)
        if (Constants.USER_TYPE == Constants.USER.PATIENT && patientData != null) {
            // The add-patient button is wired only when the patient list exists.
            binding.layoutPatientProfileList.fabAddPatient.setOnClickListener(this)
        }
        // Retry reruns the whole of process, including the patient list request.
        binding.layoutRetry.btnRetry.setOnClickListener(this)
    }

    /**
     * Sends up to three requests: the patient list (patient users only), the COVID details, and a
     * profile fetch when the names are missing.
     */
    private fun process() {
        vaxigoUtility = VaxigoUtility.getSelf()
        if (Constants.USER_TYPE == Constants.USER.PATIENT && patientData != null) callCovidPatientsList()
        callGetCovidDetails()
        // The elvis binds before the comparison, so a null user_id counts as 0 and skips the
        // profile fetch. Example: user_id 42 with an empty first_name fetches the profile for
        // "42".
        if (patientData?.user_id ?: 0L > 0L && getCommon().isStringEmpty(patientData?.first_name)) {
            val addressBookProcess = AddressBookProcess.getSelf()
            val loginData = ApplicationClass.getSelf().loginData
            // The address book process reports back to this activity.
            addressBookProcess.setListener(this@CovidCredentialTabActivity)
            if (getCommon().isOnline(false)) addressBookProcess.callUserProfile(
                this@CovidCredentialTabActivity,
                if (patientData?.user_id != null) patientData?.user_id.toString() else "",
                Constants.REQUEST_QUEUE_TAG.USER_PROFILE,
                "",
                loginData?.business_id.toString(),
                "1", "1"
            )
        }
    }

    /**
     * Clicks are ignored while the progress bar is visible, so no retry or add can start while
     * details are loading.
     */
    override fun onClick(view: View) {
        if (!binding.progressBar.isShown) when (view.id) {
            R.id.btnRetry -> process()
            // Opens the patient details screen as a new patient. A RESULT_OK comes back to
            // onActivityResult under VAXIGO_ADD_PATIENT and reloads the patient list.
            R.id.fabAddPatient -> {
                val intent =
                    Intent(this@CovidCredentialTabActivity, VaxigoPatientDetailsActivity::class.java)
                intent.putExtra(Constants.INTENT_KEY.IS_NEW_PATIENT, true)
                intent.putExtra(Constants.INTENT_KEY.KEY_SHARE_COVID_CREDENTIAL_TYPE, 1)
                startActivityForResult(
                    intent, Constants.REQUEST_CODE.VAXIGO_ADD_PATIENT
                )
            }
            R.id.toolbar_title -> openPatientList()
        }
    }

    /**
     * Back first closes the patient sheet if it is showing. Otherwise, after an add or edit, the
     * result is set before the normal back handling runs.
     */
    override fun onBackPressed() {
        if (bottomSheetView?.isVisible == true) bottomSheetView!!.onBackPressCall()
        else {
            if (isReadOrAdd) finishWithSuccess()
            super.onBackPressed()
        }
    }

    /**
     * Reuses the launching intent as the result data, adding REQUEST_DATA "Success" to it.
     */
    private fun finishWithSuccess() {
        intent.putExtra(Constants.INTENT_KEY.REQUEST_DATA, "Success")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The keyboard is hidden and back handling is reused, so the sheet check and the
            // success result apply to the up arrow too.
            android.R.id.home -> {
                getCommon().hideKeyboard(this@CovidCredentialTabActivity)
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    //region pager
    inner class TabFragmentPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {
        /**
         * The page count equals the number of titles added; setViewPager adds three, giving
         * positions 0 to 2.
         */
        private val arrayListTab = ArrayList<String>()

        override fun getCount(): Int {
            return arrayListTab.size
        }

        fun addFragment(title: String) {
            arrayListTab.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return arrayListTab[position]
        }

        /**
         * As an inner class, the adapter reads the activity's fields when each fragment is
         * created, so fragments get the values current at that moment. Only position 0 is also
         * stored in selectedFragment.
         */
        override fun getItem(position: Int): Fragment {
            when (position) {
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
                    ) as BaseFragment
                    return selectedFragment!!
                }
                1 -> {
                    return AssessmentSurveyFragment.newInstance(patientData)
                }
                2 -> {
                    return ShareCovidCredentialsFragment.newInstance(
                        2, qrCodeLink, credential_id, patientData, shared_records
                    )
                }
            }
            // Reached only for a position above 2, which three titles never produce; it builds the
            // same share fragment as position 2.
            return ShareCovidCredentialsFragment.newInstance(
                2, qrCodeLink, credential_id, patientData, shared_records
            )
        }

        /**
         * POSITION_NONE tells ViewPager to destroy and recreate every page whenever the adapter
         * reports a data change.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }
    //endregion

    private fun setViewPager(covid_count: String?) {
        // The current tab is saved before the adapter is replaced, so a rebuild after a refresh
        // returns to the same tab. Example: on the share tab (2) a reload builds a new adapter and
        // restores 2.
        val currentItem = binding.viewPager.currentItem
        val tabAdapter =
            TabFragmentPagerAdapter(supportFragmentManager)
        tabAdapter.addFragment(getString(R.string.lbl_health_pass))
        tabAdapter.addFragment(getString(R.string.lbl_assessments))
        tabAdapter.addFragment(getString(R.string.lbl_health_passes_tab))
        binding.viewPager.adapter = tabAdapter
        // Listeners are cleared before new ones are added so repeated rebuilds do not stack them.
        binding.viewPager.clearOnPageChangeListeners()
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        showAzView(binding.vLine1)
        binding.viewPager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                binding.tabLayout
            )
        )
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // A limit of 3 is at least the page count minus one, so all three pages stay alive while
        // the user switches tabs.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.currentItem = currentItem
        // The deep-link jump takes priority and happens once; after that, the share-tab flag wins
        // on every rebuild and overrides the restored tab.
        if (!isSetAdapter && !getCommon().isStringEmpty(deepLink)) {
            binding.viewPager.currentItem = 1
            isSetAdapter = true
        } else if (isOpenShareTab) {
            binding.viewPager.currentItem = 2
        }
    }

    /**
     * Online: shows the progress bar, hides retry and posts the request; the reply comes back
     * under GET_COVID_PATIENT_DETAIL_STATUS. Offline: hides the progress bar and shows the retry
     * layout.
     */
    private fun callGetCovidDetails() {
        if (getCommon().isOnline(true)) {
            showProgressBar(true)
            val map: MutableMap<String, Any> =
                HashMap()
            map.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            if (is_sharing != null && is_sharing == "1") map["is_sharing"] = "" + is_sharing
            // Uses the patient's user_id when it is above 0, else Constants.USER_ID, else "".
            // Example: user_id 0 with USER_ID set sends the logged-in user's id.
            map["patient_id"] = if (patientData?.user_id ?: 0L > 0L) if (patientData?.user_id != null) patientData?.user_id!! else "" else if (Constants.USER_ID != null) Constants.USER_ID!! else ""
            map["covid_result"] ="0"
            AzWorkerRequest.getSelf().apiCallCommon(
                classUID,
                Constants.REQUEST_QUEUE_TAG.GET_COVID_PATIENT_DETAIL_STATUS,
                Constants.URL.getCovidDetails,
                mRetrofitUtil.getJsonDataFromMap(map)
            )
            hideAzView(binding.layoutRetry.rlRetry)
        } else {
            showProgressBar(false)
            showAzView(binding.layoutRetry.rlRetry)
        }
    }

    /**
     * Sends only the common parameters. When offline it does nothing and shows no retry; the reply
     * comes back under PATIENT_DISEASE_DETAIL.
     */
    private fun callCovidPatientsList() {
        if (getCommon().isOnline(false)) {
            val map: MutableMap<String, Any> = HashMap()
            map.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            AzWorkerRequest.getSelf()
                .apiCallCommon(
                    classUID,
                    Constants.REQUEST_QUEUE_TAG.PATIENT_DISEASE_DETAIL,
                    Constants.URL.covidPatientList,
                    mRetrofitUtil.getJsonDataFromMap(map)
                )
        }
    }

    override fun onResponse(requestTag: String?, response: Any?) {
        try {
            // A null reply is dropped for both tags before any handling.
            if (response == null) return
            if (requestTag == Constants.REQUEST_QUEUE_TAG.PATIENT_DISEASE_DETAIL) {
                // The patient list is rebuilt only when the utility reports that the reply holds
                // disease-list data.
                if (vaxigoUtility?.hasDiseaseListData(response.toString()) == true) setPatientAdapter()
            } else if (requestTag == Constants.REQUEST_QUEUE_TAG.GET_COVID_PATIENT_DETAIL_STATUS) {
                showProgressBar(false)
                val modelResponse: GsonCovidResponseObjectData = getCommon().converToPojo(
                    response.toString(),
                    GsonCovidResponseObjectData::class.java
                )
                // Parsing runs even when the status is not a success, so the tabs are always
                // built. The dialog below then offers to leave the screen.
                parseCovidPatientDetail(modelResponse)
                if (modelResponse.status != Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                    var message: String? = modelResponse.message
                    // Falls back to a "not shared" message when the server message is empty.
                    if (getCommon().isStringEmpty(message)) message =
                        getString(R.string.msg_patient_not_shared_covid_detail)
                    showAlertDialog(message)
                }
            }
        } catch (e: Exception) {
            getCommon().showExceptionLog(e)
        }
    }

    /**
     * Every failed request shows a toast; only the detail request also hides the progress bar and
     * offers retry.
     */
    override fun onException(requestTag: String?, e: Exception) {
        AppMethods.toastTablet(
            this@CovidCredentialTabActivity, getString(R.string.msg_something_wrong_try_again)
        )
        if (requestTag == Constants.REQUEST_QUEUE_TAG.GET_COVID_PATIENT_DETAIL_STATUS) {
            showProgressBar(false)
            showAzView(binding.layoutRetry.rlRetry)
        }
    }

    /**
     * Handles only the two tags sent here and ignores any other. It shows the server's "message"
     * when it is non-empty and a generic text otherwise.
     */
    override fun onResponseError(
        requestTag: String?, responseError: ResponseError, statusCode: Int
    ) {
        try {
            if (requestTag == Constants.REQUEST_QUEUE_TAG.GET_COVID_PATIENT_DETAIL_STATUS || requestTag == Constants.REQUEST_QUEUE_TAG.PATIENT_DISEASE_DETAIL) {
                val errorJson = responseError.errorResponse.errorBody()?.string().resErrorToJson()
                if (errorJson.has("message")) run {
                    if (!getCommon().isStringEmpty(errorJson.optString("message"))) AppMethods.toastTablet(
                        this@CovidCredentialTabActivity, errorJson.optString("message")
                    )
                    else AppMethods.toastTablet(
                        this@CovidCredentialTabActivity,
                        getString(R.string.msg_something_wrong_try_again)
                    )
                } else AppMethods.toastTablet(
                    this@CovidCredentialTabActivity,
                    getString(R.string.msg_something_wrong_try_again)
                )
                if (requestTag == Constants.REQUEST_QUEUE_TAG.GET_COVID_PATIENT_DETAIL_STATUS) {
                    showProgressBar(false)
                    showAzView(binding.layoutRetry.rlRetry)
                }
            }
        } catch (e: Exception) {
            getCommon().showExceptionLog(e)
        } finally {
            // The finally block restores the retry view and hides the progress bar for the detail
            // request even when reading the error body throws.
            if (requestTag == Constants.REQUEST_QUEUE_TAG.GET_COVID_PATIENT_DETAIL_STATUS) {
                showAzView(binding.layoutRetry.rlRetry)
                showProgressBar(false)
            }
        }
    }

    /**
     * Pressing OK dismisses the dialog and runs back handling, which leaves the screen (with
     * RESULT_OK after an add or edit).
     */
    private fun showAlertDialog(message: String?) {
        val appDialogs = AppDialogs(this@CovidCredentialTabActivity)
        appDialogs.setOnDialogPositiveButtonClickListener(
            getString(R.string.ok),
            object : AppDialogs.OnDialogPositiveButtonClickListener {
                override fun onPositiveButtonClick(dialogInterface: DialogInterface, which: Int) {
                    dialogInterface.dismiss()
                    onBackPressed()
                }
            })
        appDialogs.showAlertDialog(getString(R.string.lbl_alert), message ?: "", false)
    }

    /**
     * Locks on the activity instance. A null reply still yields five rows with empty models and
     * the scalar fields set to "" or 0.
     */
    @Synchronized
    private fun parseCovidPatientDetail(modelResponse: GsonCovidResponseObjectData?) {
        try {
            listCovidCustomExpListModel.clear()
            // Row ids run "1" to "5". Each row's anyData is the first server entry or an empty
            // model, so it is never null.
            val covidCustomExpListModel = CovidCustomExpListModel()
            covidCustomExpListModel.id = "1"
            covidCustomExpListModel.title = this.getString(R.string.lbl_covid_check_in)
            if (modelResponse?.data?.listCovidCheckInModel?.isNotEmpty() == true) {
                val covidCheckInModel: CovidCheckInModel = modelResponse.data!!.listCovidCheckInModel!![0]
                // Converts updated_at from date-time format to a 12-hour time, a comma and the
                // display date, in the login user's time zone.
                covidCustomExpListModel.detail = Common.getSelf().getDateByDefaultTimeZone(
                    covidCheckInModel.updated_at ?: "", Constants.DATE_FORMAT.DATE_YMD_TIME_HMS,
                    Constants.DATE_FORMAT.TIME_HM_A_12 + ", " + Common.getSelf().displayDynamicDateFormat, ApplicationClass.getSelf().loginUserTimezone
                ) ?: ""
                covidCustomExpListModel.anyData = covidCheckInModel
            } else {
                covidCustomExpListModel.anyData = CovidCheckInModel()
            }
            val temperatureModel = CovidCustomExpListModel()
            temperatureModel.id = "2"
            temperatureModel.title = this.getString(R.string.lbl_temperature)
            if (modelResponse?.data?.listTemperatureModel?.isNotEmpty() == true) {
                // Temperature, diagnostic, antibody and immunization rows keep the full server
                // list; the check-in row keeps only its first entry.
                temperatureModel.listSubStatusListModel.addAll(
                    modelResponse.data!!.listTemperatureModel!!
                )
                val tData = temperatureModel.listSubStatusListModel[0] as TemperatureModel
                val temperatureDate = getCommon().changeDateFormat(
                    tData.updated_at ?: "", Constants.DATE_FORMAT.DAY_DATE_YMD, getCommon().displayDynamicDateFormat
                )
                // The detail is set only when degrees are present. Example: "98.6" and "F" give
                // "98.6 °F, " followed by the formatted date.
                if (!getCommon().isStringEmpty(tData.temperature_degrees)) temperatureModel.detail =
                    ((tData.temperature_degrees ?: "")
                        .plus(" \u00B0" + (tData.temp_in ?: "")) +  ", "
                            + temperatureDate)
                temperatureModel.anyData = tData
            } else {
                temperatureModel.anyData = TemperatureModel()
            }

            val diagnosticModel = CovidCustomExpListModel()
            diagnosticModel.id = "3"
            diagnosticModel.title = this.getString(R.string.header_diagnostic)
            if (modelResponse?.data?.listDiagnosticModel?.isNotEmpty() == true) {
                diagnosticModel.listSubStatusListModel.addAll(
                    modelResponse.data!!.listDiagnosticModel!!
                )
                val tData = diagnosticModel.listSubStatusListModel[0] as DiagnosticModel
                val diagnosticDate = getCommon().changeDateFormat(
                    tData.testing_date ?: "", Constants.DATE_FORMAT.DAY_DATE_YMD, getCommon().displayDynamicDateFormat
                )
                // Example: title "PCR" with a testing date gives "PCR (formatted date)"; a null
                // date gives "PCR ()".
                diagnosticModel.detail = (tData.testing_title ?: "").plus(" (${diagnosticDate ?: ""})")
                diagnosticModel.anyData = tData
            } else {
                diagnosticModel.anyData = DiagnosticModel()
            }

            val antibodyModel = CovidCustomExpListModel()
            antibodyModel.id = "4"
            antibodyModel.title = this.getString(R.string.lbl_antibody_status)
            if (modelResponse?.data?.listAntibodyModel?.isNotEmpty() == true) {
                antibodyModel.listSubStatusListModel.addAll(
                    modelResponse.data!!.listAntibodyModel!!
                )
                val tData = antibodyModel.listSubStatusListModel[0] as AntibodyModel
                val diagnosticDate = getCommon().changeDateFormat(
                    tData.testing_date ?: "", Constants.DATE_FORMAT.DAY_DATE_YMD, getCommon().displayDynamicDateFormat
                )
                antibodyModel.detail = (tData.testing_title ?: "").plus(" (${diagnosticDate ?: ""})")
                antibodyModel.anyData = tData
            } else {
                antibodyModel.anyData = AntibodyModel()
            }

            val immunizationModel = CovidCustomExpListModel()
            immunizationModel.id = "5"
            immunizationModel.title = this.getString(R.string.header_immunization)
            if (modelResponse?.data?.listImmunizationModel?.isNotEmpty() == true) {
                immunizationModel.listSubStatusListModel.addAll(
                    modelResponse.data!!.listImmunizationModel!!
                )
                val tData = immunizationModel.listSubStatusListModel[0] as ImmunizationModel
                val diagnosticDate = getCommon().changeDateFormat(
                    tData.administration_date ?: "", Constants.DATE_FORMAT.DAY_DATE_YMD, getCommon().displayDynamicDateFormat
                )
                immunizationModel.detail = (tData.immunization_title ?: "").plus(" (${diagnosticDate ?: ""})")
                immunizationModel.anyData = tData
            } else {
                immunizationModel.anyData = ImmunizationModel()
            }
            // Only these three rows carry an unread count, which defaults to 0.
            immunizationModel.unread = modelResponse?.data?.immunization_unread ?: 0
            diagnosticModel.unread = modelResponse?.data?.diagnostic_unread ?: 0
            antibodyModel.unread = modelResponse?.data?.antibody_unread ?: 0
            // Display order is immunization, diagnostic, antibody, check-in, temperature, which
            // differs from the id order.
            listCovidCustomExpListModel.add(immunizationModel)
            listCovidCustomExpListModel.add(diagnosticModel)
            listCovidCustomExpListModel.add(antibodyModel)
            listCovidCustomExpListModel.add(covidCustomExpListModel)
            listCovidCustomExpListModel.add(temperatureModel)
            // The QR link and credential id are read by the share fragment when the pager creates
            // it.
            qrCodeLink = modelResponse?.data?.qr_code ?: ""
            credential_id = modelResponse?.data?.credential_id ?: ""
            employeeCode = modelResponse?.data?.employee_code ?: ""
            covidStatus = modelResponse?.data?.covid_status ?: ""
            covid_edit_access = modelResponse?.data?.covid_edit_access ?: 0
            shared_records = modelResponse?.data?.shared_records ?: 0
            // Called after every field above is set, so the rebuilt fragments see the new data.
            setViewPager(modelResponse?.data?.covid_count)
            // Null names become "" here, unlike the title set in init.
            binding.includetoolbar.toolbarTitle.text = getCommon().setCapitalizeFirstChar(
                patientData?.first_name ?: ""
            ) + " " + getCommon().setCapitalizeFirstChar(
                patientData?.last_name ?: ""
            )
        } catch (e: Exception) {
            getCommon().showExceptionLog(e)
        }
    }

    fun showProgressBar(isShow: Boolean) {
        // onClick checks this bar's visibility to block clicks while a request is running.
        showHideAzView(binding.progressBar, isShow)
    }

    /**
     * A successful add or edit refetches the details and marks the screen so back returns
     * RESULT_OK. A new patient reloads the list in patient mode. Every result is forwarded to the
     * records fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == Constants.REQUEST_CODE.REQUEST_ADD_EDIT_COVID_STATUS) {
            callGetCovidDetails()
            isReadOrAdd = true
        }
        if (resultCode == Activity.RESULT_OK && requestCode == Constants.REQUEST_CODE.VAXIGO_ADD_PATIENT && Constants.USER_TYPE == Constants.USER.PATIENT && patientData != null) {
            callCovidPatientsList()
        }
        selectedFragment?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Runs the same refreshes as onActivityResult but does not set isReadOrAdd, and forwards to
     * the records fragment only when data is non-null.
     */
    fun passActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && requestCode == Constants.REQUEST_CODE.REQUEST_ADD_EDIT_COVID_STATUS) {
            callGetCovidDetails()
        }
        if (resultCode == Activity.RESULT_OK && requestCode == Constants.REQUEST_CODE.VAXIGO_ADD_PATIENT && Constants.USER_TYPE == Constants.USER.PATIENT && patientData != null) {
            callCovidPatientsList()
        }
        if (data != null) selectedFragment?.onActivityResult(requestCode, resultCode, data)
    }

    private fun openPatientList() {
        // Wraps the patient list layout in a new sheet each time it is opened.
        bottomSheetView = BottomSheetView(binding.layoutPatientProfileList.llPatientProfile)
        bottomSheetView!!.show(supportFragmentManager, "")
    }

    fun closePatientList() {
        // Closes through the sheet's own back handling, and only when the sheet is showing.
        if (bottomSheetView != null && bottomSheetView!!.isVisible) {
            bottomSheetView!!.onBackPressCall()
        }
    }

    /**
     * Builds a new layout manager and adapter from the utility's current patient list. It runs on
     * each list reply and whenever a search starts with no adapter or a hidden list.
     */
    private fun setPatientAdapter() {
        val list = vaxigoUtility?.patientArrayList
        val layout = LinearLayoutManager(
            this@CovidCredentialTabActivity, LinearLayoutManager.VERTICAL, false
        )
        binding.layoutPatientProfileList.rvPatientProfile.layoutManager = layout
        patientProfileAdapter = object : VaxigoPatientProfileAdapter(this@CovidCredentialTabActivity, list) {}
        binding.layoutPatientProfileList.rvPatientProfile.itemAnimator = DefaultItemAnimator()
        binding.layoutPatientProfileList.rvPatientProfile.adapter = patientProfileAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        selectedFragment = null
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // With patients in the utility's list only the keyboard is hidden. Otherwise focus and text
        // are cleared. Returning false keeps the SearchView's own submit handling.
        if (vaxigoUtility?.patientArrayList?.size ?: 0 > 0) getCommon().hideKeyboard(
            this@CovidCredentialTabActivity, binding.layoutPatientProfileList.searchVaxigo
        ) else {
            binding.layoutPatientProfileList.searchVaxigo.clearFocus()
            searchAutoComplete?.setText("")
        }
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        val instance: VaxigoUtility = VaxigoUtility.getSelf()
        // Queries the database through the utility on every keystroke, filtered by the typed text.
        val realm: Realm = RealmManager.getSelf().realmInstance
        val arrayList: List<Patient>? =
            instance.getPatientListFromDB(realm, newText, false)
        // Makes the list visible and creates the adapter if search begins before any list reply
        // has arrived.
        if (binding.layoutPatientProfileList.rvPatientProfile.visibility != View.VISIBLE
            || patientProfileAdapter == null) {
            showAzView(binding.layoutPatientProfileList.rvPatientProfile)
            setPatientAdapter()
        }
        // Filters by the keyword when the query found matches or the text is non-empty. Only empty
        // text with no matches restores the full list. Example: "jo" filters; clearing the text to
        // "" with no matches shows everyone.
        if (arrayList?.size ?: 0 > 0 || !getCommon().isStringEmpty(newText)) {
            patientProfileAdapter?.filterKeyword(newText, arrayList)
            binding.layoutPatientProfileList.rvPatientProfile.invalidate()
        } else {
            patientProfileAdapter?.setSearchProfileList(vaxigoUtility?.patientArrayList)
            binding.layoutPatientProfileList.rvPatientProfile.invalidate()
        }
        patientProfileAdapter?.notifyDataSetChanged()
        // Returning true marks the text change as handled here.
        return true
    }

    override fun onClose(): Boolean {
        // Clears the text; returning false lets the SearchView close in its default way.
        searchAutoComplete?.setText("")
        return false
    }
}
