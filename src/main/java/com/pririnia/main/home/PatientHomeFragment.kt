/*
 * Shows the patient home screen. It first applies a demographic and health-pass response cached in
 * preferences, then requests a fresh one from the server, and turns the returned patient list into
 * one selected patient whose detail fragment fills the content frame. Network results arrive
 * through the INetworkCallBack methods: a successful reply is cached, and an error falls back to
 * the cache; a successful reply or a server error then starts an appointment sync. A bottom sheet
 * with a searchable patient list lets the user switch patients, and each selection path sets
 * selHealthPassDetailsModel and lastSelectedUserId before calling updateHeader. Today's
 * appointments from the view model drive reminder alarms set ten minutes before each start.
 */
package com.pririnia.main.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.FragmentPatientHomeBinding
import com.pririnia.databinding.VaxigoPatientProfileListBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.resErrorToJson
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.appointment.AppointmentProcess
import com.pririnia.main.appointment.model.AppointmentModel
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.home.adapter.ChildPatientListAdapter
import com.pririnia.main.home.model.PririniaProductsModel
import com.pririnia.main.home.model.GsonCovidDemographicResponseObjectData
import com.pririnia.main.home.model.HealthPassDetailsModel
import com.pririnia.main.interfaces.appt.AzAppointmentDataListener
import com.pririnia.main.sleepcare.SCHomeActivity
import com.pririnia.main.sleepcare.WesperUtils
import com.pririnia.main.sync.SyncUtility
import com.pririnia.main.vaxigo.VaxigoPatientDetailsActivity
import com.pririnia.main.videochat.CallLogActivity
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.IRetrofitApiService
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AlarmUtils
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.view.BottomSheetView
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete

class PatientHomeFragment : BaseFragment(), SearchView.OnQueryTextListener,
    SearchView.OnCloseListener, View.OnClickListener, INetworkCallBack, AzAppointmentDataListener {

    private val TAG = PatientHomeFragment::class.java.simpleName
    private val mRetrofitManager = RetrofitManager.getSelf()
    /**
     * Ties together this fragment's registration with RetrofitManager in setListener, the
     * RetrofitCallback objects it enqueues, and the unregister calls in onDetach and onDestroy.
     */
    private val classUID = Constants.CLASS_UNIQUE_ID.patientHomeFragment

    /**
     * Patient currently shown. setFullScreenViewPager, onUpdate, the sleep-care deep link and list
     * item clicks set it, and updateHeader reads it to build the header and the detail fragment
     * arguments.
     */
    internal var selHealthPassDetailsModel: HealthPassDetailsModel? = null
    /**
     * Patients from the latest parsed response, sorted by user_id in parseResponseUpdateData. It
     * stays null until a response with at least one patient has been applied.
     */
    private var listHealthPassDetailsModel: ArrayList<HealthPassDetailsModel>? =
        null
    private var listPririniaServicesModel: ArrayList<PririniaProductsModel>? =
        null
    /**
     * Reused list that the appointment LiveData observer in process fills and
     * setUpcomingApptReminder reads. It is cleared on each emission so it mirrors only the latest
     * result.
     */
    private val listAppointmentModel = ArrayList<AppointmentModel>()
    private lateinit var binding: FragmentPatientHomeBinding
    private lateinit var profilesBinding: VaxigoPatientProfileListBinding
    private var ivVaxigoLogo: ImageView? = null

    private var bottomSheetView: BottomSheetView? = null
    internal var searchAutoComplete: SearchView.SearchAutoComplete? = null
    private var childPatientListAdapter: ChildPatientListAdapter? = null

    /**
     * Holds KEY_OPEN_FROM, read from the arguments in setFullScreenViewPager. Once it is
     * non-empty, the deep-link block there is skipped on later refreshes.
     */
    private var openFrom = ""
    private var mContext: Context? = null
    private var patientHomeViewModel: PatientHomeViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPatientHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs setup that needs the activity. It inflates the bottom-sheet layout without a parent,
     * takes the logo view from MainActivity's toolbar when hosted there, creates the view model
     * and wires the search view. Any exception is logged, and the remaining steps are then
     * skipped.
     */
    override fun init(view: View) {
        try {
            profilesBinding = VaxigoPatientProfileListBinding.inflate(LayoutInflater.from(activity))

            if (activity is MainActivity) {
                ivVaxigoLogo = (activity as MainActivity).toolbar.findViewById(R.id.ivVaxigoLogo)
            }
            mContext = activity
            // Clearing this shared flag lets the first appointment emission observed in process
            // schedule reminders again.
            AlarmUtils.getSelf().isUpcomingApptAlarmSet = false
            patientHomeViewModel = PatientHomeViewModel(requireActivity())
            initBottomSheetData()
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Picks the patient to show after listHealthPassDetailsModel changes. doAsync does no
     * background work here; onComplete runs its body on the main thread. With lastSelectedUserId
     * 42 and patients 7 and 42, patient 42 stays selected. If 42 is no longer in the list, the
     * previous selection is left as it was. With lastSelectedUserId 0, the first patient is taken,
     * which is the lowest user_id after sorting. parseResponseUpdateData only calls this with a
     * non-empty list.
     */
    private fun setFullScreenViewPager() {
        doAsync {
            onComplete {
                if (lastSelectedUserId > 0 && (listHealthPassDetailsModel?.size ?: 0) > 0) {
                    val selPatientModel =
                        listHealthPassDetailsModel?.firstOrNull { it.user_id == lastSelectedUserId }
                    if (selPatientModel != null) {
                        selHealthPassDetailsModel = selPatientModel
                    }
                } else {
                    selHealthPassDetailsModel = listHealthPassDetailsModel?.get(0)
                }
                // Keeps the id in step with the selection so the next refresh shows the same
                // patient. It stays 0 when nothing is selected.
                lastSelectedUserId = selHealthPassDetailsModel?.user_id ?: 0

                // The header is rebuilt only while the fragment is attached, because updateHeader
                // uses the child fragment manager and string resources.
                if (!this@PatientHomeFragment.isAdded) {
                    AzLog.logD(
                        TAG,
                        "setFullScreenViewPager onComplete -not attach/view- -isAdded = " + isAdded
                    )
                } else {
                    updateHeader()
                }

                /**
                 * Need to open Patient directly, based on PatientId
                 */
                if (isAdded && openFrom.isEmpty()) {
                    // openFrom is read only when the arguments carry a patient id. Without one, it
                    // stays empty and this check repeats on every refresh.
                    if (this@PatientHomeFragment.arguments != null && this@PatientHomeFragment.arguments?.containsKey(
                            Constants.INTENT_KEY.KEY_PATIENT_ID
                        ) == true
                    ) {
                        openFrom =
                            this@PatientHomeFragment.arguments?.getString(
                                Constants.INTENT_KEY.KEY_OPEN_FROM,
                                ""
                            ) ?: ""
                    }

                    // Sleep-care deep link: it selects the patient whose user_id matches
                    // KEY_PATIENT_ID, rebuilds the header, and starts SCHomeActivity with that
                    // patient and the full list. Because openFrom is now non-empty, this launch
                    // happens at most once per fragment instance.
                    if (openFrom == "PRIRINIA_SLEEP_CARE") {
                        val allPatients = listHealthPassDetailsModel?.size ?: 0
                        if (allPatients > 0) {
                            val patientId =
                                if (this@PatientHomeFragment.arguments != null && this@PatientHomeFragment.arguments?.containsKey(
                                        Constants.INTENT_KEY.KEY_PATIENT_ID
                                    ) == true
                                )
                                    (this@PatientHomeFragment.arguments
                                        ?: null)!!.getLong(
                                        Constants.INTENT_KEY.KEY_PATIENT_ID,
                                        0
                                    ) else 0


                            // A missing or zero id skips the launch and leaves the selection made
                            // above unchanged.
                            if (patientId > 0) {
                                val patientDetails =
                                    listHealthPassDetailsModel?.firstOrNull { it.user_id == patientId }

                                if (patientDetails != null) {
                                    //update header
                                    searchAutoComplete?.setText("")
                                    closePatientList()
                                    selHealthPassDetailsModel = patientDetails
                                    lastSelectedUserId = (selHealthPassDetailsModel?.user_id ?: 0)
                                    updateHeader()

                                    val intent = Intent(activity, SCHomeActivity::class.java)
                                    if (selHealthPassDetailsModel != null) {
                                        intent.putExtra(
                                            Constants.INTENT_KEY.KEY_PATIENT_HEALTH_PASS_DETAILS,
                                            selHealthPassDetailsModel as Parcelable
                                        )
                                    }
                                    if (null != listHealthPassDetailsModel) {
                                        intent.putExtra(
                                            Constants.INTENT_KEY.KEY_LIST_HEALTHPASS_DETAILS_MODEL,
                                            listHealthPassDetailsModel as Serializable
                                        )
                                    }
                                    WesperUtils.mHealthPassDetailsModel =
                                        selHealthPassDetailsModel
                                    activity?.startActivity(intent)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Detail fragment last placed in content_frame. Every updateHeader call replaces it with a new
     * instance.
     */
    var mPatientHomeDetailFragment: PatientHomeDetailFragment? = null
    /**
     * Shows the selected patient's full name and a greeting. It then builds a
     * PatientHomeDetailFragment whose arguments carry the selected patient and, when they are
     * loaded, the services and patient lists. A null selection gives an empty name. On
     * IllegalStateException, one retry is scheduled after 400 ms. needToReload is cleared after
     * that retry, so if it fails again, the next coroutine finds the flag false and stops.
     */
    fun updateHeader() {
        try {
            val firstName = selHealthPassDetailsModel?.first_name ?: ""
            val lastName = selHealthPassDetailsModel?.last_name ?: ""
            // Trimming stops a lone first or last name from carrying a stray space; for example,
            // "Ana" and "" give "Ana".
            val userFullName = "$firstName $lastName".trim()
            showAzView(binding.tvName)
            binding.tvName.text = userFullName
            updateHeaderName(userFullName)

            mPatientHomeDetailFragment = PatientHomeDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable(
                Constants.INTENT_KEY.KEY_PATIENT_HEALTH_PASS_DETAILS,
                selHealthPassDetailsModel
            )
            listPririniaServicesModel?.let {
                bundle.putParcelableArrayList(
                    Constants.INTENT_KEY.KEY_LIST_PRIRINIA_SERVICESMODEL,
                    (listPririniaServicesModel!!)
                )
            }
            listHealthPassDetailsModel?.let {
                bundle.putParcelableArrayList(
                    Constants.INTENT_KEY.KEY_LIST_HEALTHPASS_DETAILS_MODEL,
                    (listHealthPassDetailsModel!!)
                )
            }
            mPatientHomeDetailFragment?.setArguments(bundle)

            // The new instance replaces whatever content_frame holds. commitAllowingStateLoss lets
            // the transaction run even after the host state has been saved, where a plain commit
            // would throw.
            childFragmentManager.beginTransaction()
                .replace(R.id.content_frame, mPatientHomeDetailFragment!!)
                .commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            AzLog.logE("updateHeader -- IllegalStateException")
            e.printStackTrace()
            lifecycleScope.launch {
                delay(400)
                if (needToReload) {
                    updateHeader()
                    needToReload = false
                }
            }
        }
    }

    /**
     * Builds the greeting from the first space-separated word of the name. The commas of
     * msg_hello_comma are removed and one comma is added after the name, so a string of "Hello,"
     * with "Ana Lee" gives "Hello Ana,". getString throws IllegalStateException when the fragment
     * is detached, which triggers the same single delayed retry as updateHeader.
     */
    private fun updateHeaderName(userFullName: String?) {
        try {
            var fname: String? = userFullName
            if (!common.isStringEmpty(userFullName)) {
                if (fname != null && fname.contains(" "))
                    fname = fname.split(" ")[0]
            }
            var welcome = getString(R.string.msg_hello_comma) + " "
            welcome = welcome.replace(",", "")
            binding.tvWelcomeName.text = "$welcome$fname,"
        } catch (e: IllegalStateException) {
            AzLog.logE("updateHeaderName -- IllegalStateException")
            e.printStackTrace()
            lifecycleScope.launch {
                delay(400)
                if (needToReload) {
                    updateHeader()
                    needToReload = false
                }
            }
        }

    }

    /**
     * Allows the one delayed retry after an IllegalStateException in updateHeader or
     * updateHeaderName. It is set false once that retry has run.
     */
    var needToReload = true

    /**
     * Wires the callbacks: the network registration under classUID, the notification icon (which
     * starts hidden), pull-to-refresh, the appointment listener, the name that opens the patient
     * sheet, and the add-patient button.
     */
    override fun setListener() {
        mRetrofitManager.setNetworkCallback(this, classUID)
        hideAzView(binding.ivNotifications)
        binding.ivNotifications.setOnClickListener(this)
        // Pull-to-refresh uses the default isPrgShow of true, so the spinner stays on until a
        // reply or failure dismisses it.
        binding.swipeRefresh.setOnRefreshListener { callGetCovidAndDemographic() }
        AppointmentProcess.getSelf().setAppointmentDataListener(this)
        this@PatientHomeFragment.binding.tvName.setOnClickListener {
            closePatientList()
            // The bottom sheet works on a copy of the patient list,
            // patientListHealthPassDetailsModel, which is refilled each time the sheet opens. With
            // no patients loaded, the sheet is not shown.
            if (listHealthPassDetailsModel != null && listHealthPassDetailsModel?.size ?: 0 > 0) {
                patientListHealthPassDetailsModel.clear()
                patientListHealthPassDetailsModel.addAll(listHealthPassDetailsModel!!)
                openPatientList()
            }
        }
        showAzView(profilesBinding.fabAddPatient)
        // Starts the patient details screen in new-patient mode through the activity, with request
        // code VAXIGO_ADD_PATIENT. onActivityResult below matches that code.
        profilesBinding.fabAddPatient.setOnClickListener {
            searchAutoComplete?.setText("")
            closePatientList()
            val intent = Intent(activity, VaxigoPatientDetailsActivity::class.java)
            intent.putExtra(Constants.INTENT_KEY.IS_NEW_PATIENT, true)
            intent.putExtra(
                Constants.INTENT_KEY.KEY_SHARE_COVID_CREDENTIAL_TYPE,
                1
            )
            activity?.startActivityForResult(intent, Constants.REQUEST_CODE.VAXIGO_ADD_PATIENT)
        }
    }

    /**
     * Applies the cached response first and then requests fresh data. The spinner is shown only
     * when there is no cache, so a screen with cached data refreshes silently. It then queries
     * today's appointments and observes the result for the view's lifetime.
     */
    override fun process() {
        try {
            val responseCovidPririniaModel =
                AppPreference.getDynamicLoginDataPreference(
                    ApplicationClass.self,
                    "pref_response_patient_home"
                )
            // The cached JSON is parsed off the main thread, and parseResponseUpdateData then runs
            // on the main thread through onComplete.
            if (!common.isStringEmpty(responseCovidPririniaModel)) {
                doAsync {
                    val mGsonCovidDemographicResponseObjectData =
                        common.converToPojo(
                            responseCovidPririniaModel,
                            GsonCovidDemographicResponseObjectData::class.java
                        )
                    onComplete {
                        parseResponseUpdateData(mGsonCovidDemographicResponseObjectData)
                    }
                }
            }
            callGetCovidAndDemographic(common.isStringEmpty(responseCovidPririniaModel))

            getUpcomingAppointmentsFromDB()
            patientHomeViewModel?.getUpcomingScheduleAppointmentLiveData()?.observe(
                viewLifecycleOwner
            ) { listAppointmentModel_ ->
                listAppointmentModel.clear()
                if (listAppointmentModel_ != null && listAppointmentModel_.size > 0) {
                    listAppointmentModel.addAll(
                        listAppointmentModel_
                    )
                }
                // Reminders are scheduled only while the shared flag is false.
                // setUpcomingApptReminder sets it once any appointment has a start time, so later
                // emissions do not reschedule.
                if (!AlarmUtils.getSelf().isUpcomingApptAlarmSet) {
                    setUpcomingApptReminder()
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * user_id of the last chosen patient. 0 means none, and setFullScreenViewPager then falls back
     * to the first patient.
     */
    var lastSelectedUserId: Long = 0
    /**
     * Accepts a string that carries a patient id after the "-@#pid-" marker, read with
     * common.getNumber. If that gives 42 and patient 42 is in the loaded list, that patient is
     * selected and the header rebuilt. Strings without the marker, ids of 0 or below, unknown ids
     * and non-string objects change nothing.
     */
    override fun onUpdate(mObject: Any) {
        if (mObject is String) {
            AzLog.logD(TAG, "Receive--onUpdate---$mObject")
            try {
                val mObjectSplit = mObject.split("-@#pid-")
                if (mObjectSplit.size > 1) {
                    val patientId =
                        common.getNumber(mObjectSplit[1])

                    AzLog.logD(TAG, "Receive ---BACK-patient_id-$patientId")
                    if (patientId > 0) {
                        val patientDetails =
                            listHealthPassDetailsModel?.firstOrNull { it.user_id == patientId }

                        if (null != patientDetails) {
                            //update header
                            searchAutoComplete?.setText("")
                            closePatientList()
                            selHealthPassDetailsModel = patientDetails
                            lastSelectedUserId = (selHealthPassDetailsModel?.user_id ?: 0)
                            updateHeader()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The notification icon opens the call log. The two "view all" links call changeTabDynamically
     * on MainActivity with 2 and 3; the second first sets the expanded covid test position to 1.
     * Outside MainActivity, the links do nothing.
     */
    override fun onClick(view: View) {
        val viewId = view.id
        when (viewId) {
            R.id.ivNotifications -> {
                AzLog.logD(TAG, "click ivNotifications")
                val intent = Intent(requireActivity(), CallLogActivity::class.java)
                requireActivity().startActivity(intent)
            }
            R.id.tvViewAllUpcomingAppointments -> {
                AzLog.logD(TAG, "click tvViewAllUpcomingAppointments")
                if (activity is MainActivity) {
                    (activity as MainActivity).changeTabDynamically(2, 0)
                }
            }
            R.id.tvViewAllRecentTestResults -> {
                AzLog.logD(TAG, "click tvViewAllRecentTestResults #3")
                if (activity is MainActivity) {
                    common.setExpandCovidTestPos(1)
                    (activity as MainActivity).changeTabDynamically(3, 0)
                }
            }
            else -> {
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // onDestroy makes the same unregister call with the same classUID.
        mRetrofitManager.unregisterNetworkCallback(this, classUID)
    }

    /**
     * Asks the view model for appointments between midnight and 23:59:59 of today in the login
     * user's timezone. Both bounds are formatted in UTC and parsed back in UTC before they are
     * passed on. For example, in a zone at UTC+2, today's bounds are 22:00:00 UTC of the previous
     * day and 21:59:59 UTC of today.
     */
    private fun getUpcomingAppointmentsFromDB() {
        try {
            val cal = Calendar.getInstance(ApplicationClass.self.loginUserTimezone)
            cal.time = Date()
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)

            val dateFormat =
                SimpleDateFormat(Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val fromDateStr = dateFormat.format(cal.time)

            // Adding 23 hours to midnight gives 23:00, and the following sets make it 23:59:59.000
            // of the same day.
            cal.add(Calendar.HOUR_OF_DAY, 23)
            cal.set(Calendar.MINUTE, 59)
            cal.set(Calendar.SECOND, 59)
            cal.set(Calendar.MILLISECOND, 0)
            val toDateStr = dateFormat.format(cal.time)

            val utcFormat =
                SimpleDateFormat(Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
            utcFormat.timeZone = TimeZone.getTimeZone("UTC")

            val startTime = utcFormat.parse(fromDateStr)
            val endTime = utcFormat.parse(toDateStr)
            patientHomeViewModel?.getUpcomingScheduleAppointments(startTime, endTime)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Posts the covid and demographic request with the common API parameters. When offline, it
     * only stops the swipe spinner. isPrgShow controls the spinner; the default of true serves
     * pull-to-refresh and the add-patient reload. The reply is tagged GET_COVID_AND_DEMOGRAPHIC
     * and handled in onResponse, onResponseError or onException.
     */
    private fun callGetCovidAndDemographic(isPrgShow: Boolean = true) {
        if (!common.isOnline(true)) {
            dismissSwipe()
            return
        }
        // false also turns off a spinner that is already running.
        binding.swipeRefresh.isRefreshing = isPrgShow
        val mapBody: MutableMap<String, Any> = HashMap()
        mapBody.putAll(
            RetrofitUtil.getSelf()
                .getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL)
        )
        val apiService: IRetrofitApiService? = RetrofitUtil.getSelf()
            .iRetrofitApiService
        if (apiService != null) {
            val requestBody = RetrofitUtil.getSelf()
                .getRequestBody(null, RetrofitUtil.getSelf().getJsonDataFromMap(mapBody))
            val apiCallCommon = apiService.apiCallCommon(
                Constants.URL.getCovidAndDemographic,
                requestBody
            )
            apiCallCommon?.enqueue(
                RetrofitCallback(
                    classUID,
                    Constants.REQUEST_QUEUE_TAG.GET_COVID_AND_DEMOGRAPHIC
                )
            )
        }
    }

    /**
     * Requests appointment changes since the stored sync date, with max_count taken from
     * REQUEST_APPT_SYNC_LOAD_TOP_COUNT. The request is sent only when SyncUtility holds a
     * non-empty sync date for the appointment URL. Its reply, tagged APPOINTMENT, goes straight to
     * AppointmentProcess from onResponse.
     */
    fun callSyncAppointmentList() {
        if (!common.isOnline(true)) {
            return
        }
        val flagUpdate =
            Constants.API_REQUEST_FLAG.SYNC_UPDATE
        val sync_date = SyncUtility.getSelf().getSyncDate(
            Constants.URL.appointment
        )
        val flag =
            if (sync_date == "") Constants.API_REQUEST_FLAG.LAST_UPDATE else flagUpdate

        val mapBodySyncPatientList: MutableMap<String, Any> = HashMap()
        mapBodySyncPatientList.putAll(
            RetrofitUtil.getSelf()
                .getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL)
        )
        mapBodySyncPatientList["max_count"] =
            Constants.REQUEST_APPT_SYNC_LOAD_TOP_COUNT.toString()
        mapBodySyncPatientList["sync_date"] = sync_date
        mapBodySyncPatientList["flag"] = flag
        if (!common.isStringEmpty(sync_date)) {
            val apiService: IRetrofitApiService? = RetrofitUtil.getSelf()
                .iRetrofitApiService
            if (apiService != null) {
                val requestBody = RetrofitUtil.getSelf()
                    .getRequestBody(null, RetrofitUtil.getSelf().getJsonDataFromMap(mapBodySyncPatientList))
                val apiCallCommon = apiService.appointment(
                    Constants.URL.appointment,
                    requestBody
                )
                apiCallCommon?.enqueue(
                    RetrofitCallback(
                        classUID,
                        Constants.REQUEST_QUEUE_TAG.APPOINTMENT
                    )
                )
            }
        }
    }

    /**
     * Routes replies by tag, ignoring case. Appointment replies go to AppointmentProcess. A
     * demographic reply stops the spinner and is parsed off the main thread. Then, on the main
     * thread, it is saved as the new cache before being applied. Replies with a null body, or that
     * arrive after the activity is gone, are ignored.
     */
    override fun onResponse(reqTag: String?, response: Any?) {
        try {
            AzLog.logI(TAG, "=onResponse--reqTag=$reqTag")
            if (response != null && activity != null) {
                if (reqTag != null && reqTag.equals(
                        Constants.REQUEST_QUEUE_TAG.APPOINTMENT,
                        true
                    )
                ) {
                    AppointmentProcess.getSelf().onResponse(reqTag, response)
                    return
                }
                if (reqTag != null && reqTag.equals(
                        Constants.REQUEST_QUEUE_TAG.GET_COVID_AND_DEMOGRAPHIC,
                        true
                    )
                ) {
                    dismissSwipe()
                    doAsync {
                        val mGsonCovidDemographicResponseObjectData =
                            common.converToPojo(
                                response.toString(),
                                GsonCovidDemographicResponseObjectData::class.java
                            )

                        onComplete {
                            AppPreference.setDynamicLoginDataPreference(
                                ApplicationClass.self,
                                "pref_response_patient_home",
                                response.toString()
                            )
                            parseResponseUpdateData(
                                mGsonCovidDemographicResponseObjectData
                            )
                        }
                    }

                    // Starts as soon as the parse is queued, without waiting for it to finish.
                    callSyncAppointmentList()
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }


    /**
     * On a demographic error, it shows the "message" field when the parsed error body has one. It
     * then reloads the cached response so the screen keeps data, and still starts the appointment
     * sync. The finally block stops the spinner for every tag, including when reading the error
     * body throws.
     */
    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        try {
            AzLog.logI(TAG, "=onResponseError--reqTag=$reqTag")
            if (reqTag != null && reqTag.equals(
                    Constants.REQUEST_QUEUE_TAG.GET_COVID_AND_DEMOGRAPHIC,
                    true
                )
            ) {
                val responseBody = error.errorResponse.errorBody()
                val responseBodyString = responseBody?.string() ?: ""
                val eJsonObj = responseBodyString.resErrorToJson(
                    "SCR-" + TAG + " ##API-" + reqTag
                )
                if (eJsonObj.has("message")) {
                    val msg = eJsonObj.getString("message")
                    AppMethods.toastTablet(mContext, msg)
                }
                getLocalPrefResponse()
                callSyncAppointmentList()
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        } finally {
            dismissSwipe()
        }
    }

    /**
     * Failures that give no reply only restore the cached demographic data. Unlike
     * onResponseError, no appointment sync is started.
     */
    override fun onException(reqTag: String?, e: Exception) {
        AzLog.logI(TAG, "=onException--reqTag=$reqTag")
        dismissSwipe()
        if (reqTag != null && reqTag.equals(
                Constants.REQUEST_QUEUE_TAG.GET_COVID_AND_DEMOGRAPHIC,
                true
            )
        ) {
            getLocalPrefResponse()
        }
    }

    /**
     * Same cache load as in process, used as the fallback after failed requests. An empty cache
     * leaves the screen unchanged.
     */
    private fun getLocalPrefResponse() {
        val responseCovidPririniaModel =
            AppPreference.getDynamicLoginDataPreference(
                ApplicationClass.self,
                "pref_response_patient_home"
            )
        if (!common.isStringEmpty(responseCovidPririniaModel)) {
            doAsync {
                val mGsonCovidDemographicResponseObjectData =
                    common.converToPojo(
                        responseCovidPririniaModel,
                        GsonCovidDemographicResponseObjectData::class.java
                    )
                onComplete {
                    parseResponseUpdateData(mGsonCovidDemographicResponseObjectData)
                }
            }
        }
    }


    /**
     * Applies a parsed response. A null object shows a generic error toast. A response with no
     * patients leaves the current lists and selection untouched. Otherwise, the patient list is
     * sorted in place by user_id off the main thread, both lists are assigned on the main thread,
     * and setFullScreenViewPager picks the patient. In each case, when online, PatientHomeUtils
     * downloads home results.
     */
    private fun parseResponseUpdateData(mGsonCovidDemographicResponseObjectData: GsonCovidDemographicResponseObjectData?) {
        AzLog.logD(TAG, "parseResponseUpdateData")
        if (mGsonCovidDemographicResponseObjectData != null) {
            if ((mGsonCovidDemographicResponseObjectData.data?.listHealthPassDetailsModel?.size
                    ?: 0) > 0
            ) {
                AzLog.logD(TAG, "listCovidHealthPassesModel ")
                doAsync {
                    val healthPassList =
                        mGsonCovidDemographicResponseObjectData.data?.listHealthPassDetailsModel
                    val servicesList =
                        mGsonCovidDemographicResponseObjectData.data?.listPririniaServicesModel
                    // Sorting ascending makes the default first selection the patient with the
                    // lowest user_id.
                    healthPassList?.sortBy { it.user_id }

                    onComplete {
                        listHealthPassDetailsModel = healthPassList
                        listPririniaServicesModel = servicesList
                        setFullScreenViewPager()
                    }
                }
            }
        } else {
            AppMethods.toastTablet(
                activity,
                getString(R.string.msg_something_wrong_try_again)
            )
        }

        if (common.isOnline(false))
            PatientHomeUtils.getSelf().homeDownloadResults()
    }

    private fun dismissSwipe() {
        binding.swipeRefresh.isRefreshing = false
    }

    fun showProgressBar(isShow: Boolean) {
        showHideAzView(binding.progressBar, isShow)
    }

    /*
    * Schedule reminder for APPOINTMENT
    * */
    private fun setUpcomingApptReminder() {
        // Cancels all upcoming-appointment alarms, then sets one ten minutes before each
        // appointment whose reminder time is not yet past. Request codes count up from 1 only over
        // alarms actually set. For example, with starts at 10:30 and 14:00 and the clock at 10:25,
        // the 10:20 reminder is skipped and 13:50 gets code 1. The shared flag is set as soon as
        // any appointment has a start time, even if no alarm is set.
        try {
            AzLog.logD(TAG, "setUpcomingApptReminder")

            run {
                val alarmUtils = AlarmUtils.getSelf()
                alarmUtils.cancelAlarmByType(Constants.NOTIFICATION_TYPE.UPCOMING_APPOINTMENT)
                if (listAppointmentModel.size > 0) {
                    var reqCode = 1
                    for (model in listAppointmentModel) {
                        if (null != model.start_time) {
                            AlarmUtils.getSelf().isUpcomingApptAlarmSet = true
                            // The string from common.dateToString is read as UTC. Formatting it in
                            // the device zone and parsing it again in the device zone gives back
                            // that same instant, which becomes the reminder base.
                            val upcomingApptDateStr =
                                common.dateToString(
                                    model.start_time,
                                    Constants.DATE_FORMAT.DATE_YMD_TIME_HMS
                                )
                            var sdf =
                                SimpleDateFormat(
                                    Constants.DATE_FORMAT.DATE_YMD_TIME_HMS,
                                    Locale.ENGLISH
                                )
                            sdf.timeZone = TimeZone.getTimeZone("UTC")
                            val date = sdf.parse(upcomingApptDateStr)
                            sdf.timeZone = TimeZone.getDefault()
                            val timeStr = sdf.format(date)
                            sdf = SimpleDateFormat(Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
                            val apptReminderDate = sdf.parse(timeStr)
                            val mCalendar = Calendar.getInstance()
                            mCalendar.time = apptReminderDate
                            // 1000 * 60 * 10 is 600,000 ms, or ten minutes.
                            mCalendar.timeInMillis =
                                mCalendar.timeInMillis - ((1000 * 60) * 10) //before 10min of start
                            val mCalendarNow = Calendar.getInstance()
                            // A reminder time equal to now still counts as upcoming.
                            if (mCalendarNow.timeInMillis <= mCalendar.timeInMillis) {
                                AzLog.logD(TAG, "set ADD alarm")
                                alarmUtils.upcomingAppointmentReminder(reqCode, mCalendar)
                                reqCode++
                            } else {
                                AzLog.logD(TAG, "set NO ADD alarm")
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Also clears the view model directly, since init creates it with its constructor.
     */
    override fun onDestroy() {
        super.onDestroy()
        mRetrofitManager.unregisterNetworkCallback(this, classUID)
        patientHomeViewModel?.onCleared()
    }

    /**
     * Only logs; the appointment data is not used here.
     */
    override fun onAppointmentGetDataApi(dataTag: String, requestTag: String?, data: Any?) {
        AzLog.logD(TAG, "onAppointmentGetDataApi-requestTag-$requestTag")
    }

    //---------------Profile bottomSheet-----------------------
    private val patientListHealthPassDetailsModel = ArrayList<HealthPassDetailsModel>()
    /**
     * Configures the bottom sheet's search box. The inner text field is kept so other code can
     * clear it. The keyboard shows a Done action without the full-screen extract editor, and the
     * view may stretch to the sheet's full width. Search clicks, query changes and close events
     * come back to this fragment.
     */
    private fun initBottomSheetData() {
        searchAutoComplete =
            profilesBinding.searchVaxigo.findViewById(R.id.search_src_text)
        profilesBinding.searchVaxigo.imeOptions =
            EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_DONE
        profilesBinding.searchVaxigo.maxWidth = Int.MAX_VALUE
        profilesBinding.searchVaxigo.setOnSearchClickListener(this)
        profilesBinding.searchVaxigo.setOnQueryTextListener(this)
        profilesBinding.searchVaxigo.setOnCloseListener(this)
    }

    /**
     * Each open wraps the same profiles layout in a new BottomSheetView and shows it on the
     * activity's fragment manager with an empty tag. It then binds or refreshes the list adapter.
     */
    private fun openPatientList() {
        val resolvedProfilesView = profilesBinding.root
        bottomSheetView = BottomSheetView(resolvedProfilesView)
        bottomSheetView?.show(
            activity?.supportFragmentManager!!, ""
        )
        setPatientAdapter()
    }

    /**
     * Dismisses the sheet through its back-press path, but only when it is visible. Every patient
     * switch calls this first.
     */
    internal fun closePatientList() {
        bottomSheetView?.let {
            if (it.isVisible) {
                it.onBackPressCall()
            }
        }
    }

    /**
     * With patients in the list, submitting only hides the keyboard; with none, it clears the
     * query and focus. Returning false leaves the submit to SearchView's default handling.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        if (patientListHealthPassDetailsModel.size > 0) {
            common.hideKeyboard(
                (activity!!),
                profilesBinding.searchVaxigo
            )
        } else {
            profilesBinding.searchVaxigo.clearFocus()
            searchAutoComplete?.setText("")
        }
        return false
    }

    /**
     * Filters on each keystroke. Non-empty text narrows patientListHealthPassDetailsModel through
     * filterKeyword, and empty text restores the full copy. First the list is made visible and the
     * adapter created if needed. Returning true marks the change as handled.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        if (profilesBinding.rvPatientProfile.visibility != View.VISIBLE || childPatientListAdapter == null) {
            showAzView(profilesBinding.rvPatientProfile)
            setPatientAdapter()
        }

        if (!common.isStringEmpty(newText)) {
            childPatientListAdapter?.filterKeyword(newText, patientListHealthPassDetailsModel)
            profilesBinding.rvPatientProfile.invalidate()
        } else {
            childPatientListAdapter?.setSearchProfileList(patientListHealthPassDetailsModel)
            profilesBinding.rvPatientProfile.invalidate()
        }
        childPatientListAdapter?.notifyDataSetChanged()

        return true
    }

    /**
     * Clearing the text also fires onQueryTextChange, which resets the list. Returning false lets
     * SearchView finish closing as usual.
     */
    override fun onClose(): Boolean {
        searchAutoComplete?.setText("")
        return false
    }

    /**
     * Builds the adapter once over patientListHealthPassDetailsModel; later calls hand it the same
     * list again and redraw. A click in the list clears the search, closes the sheet, selects the
     * patient and rebuilds the header. Nothing happens while the activity is missing or finishing.
     */
    private fun setPatientAdapter() {
        val mActivity: Activity? = activity
        if (null != mActivity && !mActivity.isFinishing) {
            if (null == childPatientListAdapter) {
                val mLayoutManager =
                    LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
                profilesBinding.rvPatientProfile.layoutManager = mLayoutManager
                val patientList =
                    patientListHealthPassDetailsModel

                childPatientListAdapter = object : ChildPatientListAdapter(
                    mActivity,
                    patientList
                ) {
                    override fun onItemClicked(patient: HealthPassDetailsModel, tag: Int) {
                        super.onItemClicked(patient, tag)
                        searchAutoComplete?.setText("")
                        closePatientList()
                        selHealthPassDetailsModel = patient
                        lastSelectedUserId = (selHealthPassDetailsModel?.user_id ?: 0)
                        updateHeader()
                    }
                }
                profilesBinding.rvPatientProfile.itemAnimator = DefaultItemAnimator()
                profilesBinding.rvPatientProfile.adapter =
                    childPatientListAdapter
            } else {
                childPatientListAdapter?.setSearchProfileList(
                    patientListHealthPassDetailsModel
                )
                profilesBinding.rvPatientProfile.invalidate()
                childPatientListAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * A RESULT_OK reply to the add-patient request reloads the home data with the spinner shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == Constants.REQUEST_CODE.VAXIGO_ADD_PATIENT) {
            if (common.isOnline(true)) {
                callGetCovidAndDemographic(true)
            }
        }
    }
}
