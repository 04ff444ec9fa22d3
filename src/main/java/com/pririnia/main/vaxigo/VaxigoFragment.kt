/*
 * Shows one patient's vaccination status: a patient list in a bottom sheet and a search box, a
 * two-tab pager of vaccine and travel-vaccine pages, an overflow popup menu, and a registry
 * consent dialog. Every load goes through vaxigoViewModel.callPatientDiseaseList with a request
 * tag. Results come back through azApiResult into onResponse, which branches on that tag.
 * onResponse writes into the shared VaxigoUtility.self lists (patients, diseases, travel diseases)
 * and then rebuilds the patient adapter, the toolbar title and the pager from them. Three fields
 * carry the selection between these steps and must stay in step: patientPosition (an index into
 * the shared patient list), selectedPatientId and selectedPatientData. Screens launched from here
 * report back through launchers registered at construction, and each of them ends in another
 * callPatientDiseaseList call.
 */
package com.pririnia.main.vaxigo

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.DialogConsentRegistryBinding
import com.pririnia.databinding.DialogVaxigoMenuBinding
import com.pririnia.databinding.FragmentVaxigoNewBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.appointment.WebDetailActivity
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.home.MainActivity
import com.pririnia.main.interfaces.home.OnDrawerListener
import com.pririnia.main.interfaces.home.OnHeaderClickListener
import com.pririnia.main.vaxigo.adapter.VaxigoPatientProfileAdapter
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.main.vaxigo.model.GsonPatientObjectData
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.main.xmpp.utils.OnMessageReceiveListener
import com.pririnia.network.ResponseError
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.view.BottomSheetView
import com.pririnia.view.slideuplayout.OnSlideUpLayoutListener
import com.pririnia.view.slideuplayout.SlidingUpLayout
import com.google.android.material.tabs.TabLayout
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as its own listener for view clicks, slide-up panel states, search view queries and
 * closing, push messages, and host toolbar header taps.
 */
@SuppressLint("LongLogTag")
class VaxigoFragment : BaseFragment(), View.OnClickListener, OnSlideUpLayoutListener, SearchView.OnQueryTextListener, SearchView.OnCloseListener, OnMessageReceiveListener, OnHeaderClickListener {

    var TAG = VaxigoFragment::class.java.simpleName
    private lateinit var binding: FragmentVaxigoNewBinding
    /**
     * The text field inside searchVaxigo. Cleared when the search closes, and on submit when there
     * are no patients.
     */
    var searchAutoComplete: SearchView.SearchAutoComplete? = null
    /**
     * Set in init to the VaxigoUtility.self singleton. Other methods here also reach
     * VaxigoUtility.self directly, so both names refer to the same shared lists.
     */
    var vaxigoUtility: VaxigoUtility? = null
    var patientProfileAdapter: VaxigoPatientProfileAdapter? = null
    private var adapter: DiseasesTypeFragmentPagerAdapter? = null
    private var bottomSheetView: BottomSheetView? = null
    /**
     * Filled in init from the view model and passed to the consent dialog adapter.
     */
    var stateDataList = ArrayList<StateData>()
    /**
     * Index into vaxigoUtility.patientArrayList; -1 means nothing is selected yet. onResponse
     * raises -1 to 0 before handling any reply. The value is handed to
     * DiseasesTypeFragmentPagerAdapter on every pager rebuild.
     */
    var patientPosition = -1
    /**
     * The patient object the menu, consent dialog and record screens act on. It is replaced
     * whenever a single-patient reply carries the same user_id.
     */
    var selectedPatientData: PatientDiseaseDetailData.Patient? = null
    /**
     * -1 means no preselected patient. Taken from the PATIENT_ID argument. A value of 0 or more
     * makes process and the push receiver use the SEARCH tag instead of loading the full list.
     */
    var selectedPatientId = -1L
    /**
     * From the APPT_ID argument. It is passed to the pager adapter, and in handleDiseaseUpdate a
     * value above 1 forces a full reload.
     */
    private var apptId = -1L
    /**
     * From the IS_FIRSTTIME argument. It is consumed once by the first full-list reply for patient
     * users.
     */
    private var isFirstTime = false
    /**
     * Built lazily in showVaxigoMenu and reset to null on every dismiss, so each opening inflates
     * fresh content, such as the current record count.
     */
    private var popupWindowMenu: PopupWindow? = null
    /**
     * Kept so that setViewPager can remove the previous listener before adding a new one;
     * otherwise each rebuild would stack one more listener on the pager.
     */
    private var pageChangeListener: TabLayout.TabLayoutOnPageChangeListener? = null
    var consentDialog: Dialog? = null
    private var rvConsentRegistrydialog: RecyclerView? = null
    /**
     * Created in process, registered in onResume and unregistered in onPause. It stays null until
     * process has run.
     */
    private var messageReceiveBroadcastReceiver: BroadcastReceiver? = null
    /**
     * Scoped to this fragment, so it survives configuration changes together with the fragment.
     */
    val vaxigoViewModel: VaxigoViewModel by viewModels()


    internal var TAG_SELECT_PATIENT = 0
    internal val TAG_SELECT_PATIENT_EDIT = 1
    internal val TAG_SELECT_PATIENT_DELETE = 2

    /**
     * Launched by the add-patient button; its result selects the newly added patient.
     */
    private lateinit var addPatientResult: ActivityResultLauncher<Intent>
    lateinit var reqConsentResult: ActivityResultLauncher<Intent>
    lateinit var patientRefreshResult: ActivityResultLauncher<Intent>
    private lateinit var editProfileResult: ActivityResultLauncher<Intent>
    private lateinit var vaxigoRecordsResult: ActivityResultLauncher<Intent>
    private lateinit var resultGetVaccine: ActivityResultLauncher<Intent>

    /**
     * registerForActivityResult has to be called before the fragment is created, so every launcher
     * is registered here in the constructor rather than in a lifecycle callback.
     */
    init {
        addPatientResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result != null) {
                if (result.resultCode == AppCompatActivity.RESULT_OK) {
                    // Acts only on an OK result that actually carries PATIENT_DATA. A cancelled
                    // add screen changes nothing.
                    if (result.data != null && result.data!!.hasExtra(Constants.INTENT_KEY.PATIENT_DATA)) {
                        val addedPatientData =
                            result.data!!.getParcelableExtra<PatientDiseaseDetailData.Patient>(Constants.INTENT_KEY.PATIENT_DATA)
                        showPatientDiseaseList(addedPatientData!!)
                    }
                }
            }
        }
        // The consent and refresh results both reload the whole list. Id 0 together with the
        // PATIENT_DISEASE_DETAIL tag means the full patient list rather than one patient.
        reqConsentResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result != null && result.resultCode == AppCompatActivity.RESULT_OK) {
                vaxigoViewModel.callPatientDiseaseList(
                    0L,
                    Constants.REQUEST_QUEUE_TAG.PATIENT_DISEASE_DETAIL
                )
            }
        }
        patientRefreshResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result != null && result.resultCode == AppCompatActivity.RESULT_OK) {
                vaxigoViewModel.callPatientDiseaseList(
                    0L,
                    Constants.REQUEST_QUEUE_TAG.PATIENT_DISEASE_DETAIL
                )
            }
        }
        // Launched through editPatientDetail from the menu and from a header title tap. An OK
        // result with the edited patient updates the toolbar title at once and then refetches that
        // single patient.
        editProfileResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result != null && result.resultCode == AppCompatActivity.RESULT_OK) {
                val updatedPatientDatum: PatientDiseaseDetailData.Patient? =
                    result.data?.getParcelableExtra(Constants.INTENT_KEY.PATIENT_DATA)
                if (updatedPatientDatum != null) {
                    // Only a BaseActivity host exposes toolbarBase; any other host leaves the
                    // title unchanged.
                    val toolbarTitleTxt: TextView? = if (activity is BaseActivity) {
                        (activity as BaseActivity).toolbarBase?.findViewById(R.id.toolbar_title)
                    } else null

                    toolbarTitleTxt?.text = common.setCapitalizeFirstChar(updatedPatientDatum.first_name) + " " + common.setCapitalizeFirstChar(updatedPatientDatum.last_name)
                    // Only the birth-state fields are copied onto the held selection straight
                    // away. The rest of the record arrives with the single-patient refetch below.
                    selectedPatientData?.bornStateId = updatedPatientDatum.bornStateId
                    selectedPatientData?.born_state_other = updatedPatientDatum.born_state_other
                    vaxigoViewModel.callPatientDiseaseList(
                        updatedPatientDatum.user_id?.toLong() ?: 0L,
                        Constants.REQUEST_QUEUE_TAG.SINGLE_PATIENT_DISEASE_DETAIL
                    )
                }
            }
        }
        // Result of the records screens. The returned patient becomes the selection, whether it is
        // already in the shared list or not.
        vaxigoRecordsResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result != null && result.resultCode == AppCompatActivity.RESULT_OK && result.data != null) {
                val patient =
                    result.data!!.getParcelableExtra<PatientDiseaseDetailData.Patient>(Constants.INTENT_KEY.PATIENT_DATA)
                if (patient != null) {
                    // contains and indexOf here depend on Patient.equals to match the returned
                    // object against the list entries.
                    if (vaxigoUtility?.patientArrayList?.contains(patient) == true) {
                        // A patient user who returns with their own record keeps the current
                        // highlight; a different family member in the list gets highlighted. Other
                        // user types keep the highlight unchanged when the patient is already
                        // listed.
                        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                            if (patient.user_id != Constants.USER_ID?.toLong()) {
                                patientProfileAdapter?.setSelectedPatientId(patient.user_id?.toLong() ?: 0L)
                            }
                        }
                    } else {
                        // A patient not yet listed is appended and highlighted.
                        vaxigoUtility?.patientArrayList?.add(patient)
                        patientProfileAdapter?.setSelectedPatientId(patient.user_id?.toLong() ?: 0L)
                    }

                    // Looked up after the possible append, so a patient just appended to a list of
                    // 3 gets position 3. It falls back to 0 when the utility or its list is null.
                    val position = vaxigoUtility?.patientArrayList?.indexOf(patient) ?: 0
                    patientPosition = position
                    selectedPatientData = patient
                    // Gives the adapter the full shared list again, so the new or moved entry
                    // shows even if a search filter was applied before.
                    patientProfileAdapter?.setSearchProfileList(if (vaxigoUtility != null) vaxigoUtility!!.patientArrayList else null)
                    patientProfileAdapter?.notifyDataSetChanged()

                    val toolbarTitleTxt: TextView? = if (activity is BaseActivity) {
                        (activity as BaseActivity).toolbarBase?.findViewById(R.id.toolbar_title)
                    } else null
                    toolbarTitleTxt?.text = common.setCapitalizeFirstChar(patient.first_name) + " " + common.setCapitalizeFirstChar(patient.last_name)
                    vaxigoViewModel.callPatientDiseaseList(
                        patient.user_id?.toLong() ?: 0L,
                        Constants.REQUEST_QUEUE_TAG.SINGLE_PATIENT_DISEASE_DETAIL
                    )
                }
            }
        }
        // Launched from the Get Vaccine menu row, which is offered only to users who are not
        // patients.
        resultGetVaccine = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result != null && result.resultCode == AppCompatActivity.RESULT_OK) {
                // Refetches the patient that the screen was opened for.
                vaxigoViewModel.callPatientDiseaseList(
                    selectedPatientData?.user_id ?: selectedPatientId,
                    Constants.REQUEST_QUEUE_TAG.SINGLE_PATIENT_DISEASE_DETAIL
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called; process and
        // onActivityCreated set it again.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // binding is lateinit, so every method that touches views relies on this having run first.
        binding = FragmentVaxigoNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Reads the arguments, finds the search text field, and places the preselected patient, if
     * any, in the shared list so the toolbar title can be set before any network reply.
     */
    override fun init(view: View) {
        AzLog.logI(TAG, "=init=")

        // Resets VaxigoDoseListActivity's static update flag each time this screen sets up.
        VaxigoDoseListActivity.setVaccineUpdate(false)
        vaxigoUtility = VaxigoUtility.self
        // The cast throws if searchVaxigo has no child with the search_src_text id or if that
        // child has another type.
        searchAutoComplete = binding.layoutProfileList.searchVaxigo.findViewById<View>(R.id.search_src_text) as SearchView.SearchAutoComplete
        stateDataList = vaxigoViewModel.getStateDataList(stateDataList)

        binding.txtPatientName.setOnClickListener(this)
        // Swiping between tabs is turned off; pages change only through the tab bar.
        binding.viewPager.disableScroll(true)

        if (arguments != null && requireArguments().containsKey(Constants.INTENT_KEY.PATIENT_ID)) {
            selectedPatientId = requireArguments().getLong(Constants.INTENT_KEY.PATIENT_ID)
        }
        if (arguments != null && requireArguments().containsKey(Constants.INTENT_KEY.APPT_ID)) {
            apptId = requireArguments().getLong(Constants.INTENT_KEY.APPT_ID)
        }
        if (arguments != null && requireArguments().containsKey(Constants.INTENT_KEY.IS_FIRSTTIME)) {
            isFirstTime = requireArguments().getBoolean(Constants.INTENT_KEY.IS_FIRSTTIME, false)
        }
        binding.rlEmptyView.visibility = View.INVISIBLE
        binding.layoutEmptyView.imgEmptyVerticalMsg.visibility = View.INVISIBLE

        // A probe carrying only user_id, used with contains and indexOf. Without a PATIENT_ID
        // argument the probe holds -1. When no entry matches, position is -1 and setPatientData
        // leaves the title untouched.
        val patient = PatientDiseaseDetailData.Patient()
        patient.user_id = selectedPatientId
        val position =
            if (vaxigoUtility?.patientArrayList?.contains(patient) == true) {
                vaxigoUtility?.patientArrayList?.indexOf(patient) ?: 0
            } else {
                -1
            }

        patientPosition = position
        setPatientData(patientPosition)
    }

    /**
     * Called from process. The update result lives on the VaxigoViewModel companion rather than on
     * this instance, and it is observed with the fragment's own lifecycle rather than the view's.
     */
    private fun initObservers() {
        VaxigoViewModel.diseaseUpdateResult.observe(this) { result ->
            if (result != null) {
                // An update flagged as belonging to another user refetches by the ids in the
                // extras. The defaults are "0" for the disease id and 0 for the patient id.
                if (result.data != null && result.data!!.getBooleanExtra(
                        Constants.INTENT_KEY.IS_UPDATE_DOSE_OTHER_USER,
                        false
                    )
                ) {
                    getPatientData(
                        result.data?.getStringExtra(Constants.INTENT_KEY.DISEASES_ID)
                            ?: "0", result.data?.getLongExtra(Constants.INTENT_KEY.PATIENT_ID, 0)
                            ?: 0
                    )
                } else {
                    // Posted to the main looper, so handleDiseaseUpdate runs after this observer
                    // call returns and after the shared result has been cleared below.
                    Handler(Looper.getMainLooper()).post{
                        handleDiseaseUpdate(result)
                    }
                }
                // LiveData hands its latest value to every newly active observer. Clearing it
                // stops the same update from being handled again when this observer resubscribes.
                VaxigoViewModel.setDiseaseUpdateResult(null)
            }
        }
        initObServers()
    }

    /**
     * Turns each API state into progress-bar visibility plus a call to onResponse, onResponseError
     * or onException. Tied to viewLifecycleOwner so it stops when the view is destroyed. Any
     * exception thrown by the handlers is logged instead of being propagated.
     */
    private fun initObServers() {
        vaxigoViewModel.azApiResult.observe(viewLifecycleOwner) { result ->
            try {
                when (result) {
                    is AzApiResult.Success -> {
                        hideAzView(binding.progressBar)
                        onResponse(result.reqTag, result.data)
                    }

                    is AzApiResult.Error -> {
                        hideAzView(binding.progressBar)
                        // An error that is neither a ResponseError nor an Exception only hides the
                        // progress bar.
                        if (result.error is ResponseError) {
                            onResponseError(
                                result.reqTag,
                                result.error,
                                result.statusCode
                            )
                        } else if (result.error is Exception) {
                            onException(result.reqTag, result.error)
                        }
                    }

                    is AzApiResult.Loading -> {
                        showAzView(binding.progressBar)
                    }
                }
            } catch (e: Exception) {
                common.showErrorLog(e)
            }
        }
    }


    /**
     * Registers this fragment with a MainActivity host for push messages and drawer movement, then
     * wires the click, search and scroll listeners.
     */
    override fun setListener() {
        if (activity is MainActivity) {
            (activity as MainActivity).setOnMessageReceiveListener(this)
            (activity as MainActivity).setOnDrawerListener(object : OnDrawerListener {
                var offset: Float = 0.toFloat()
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                    // Fires only as the drawer starts opening, when the offset moves from exactly
                    // 0 to a positive value. Offsets 0 then 0.1 hide the popup; 0.1 then 0.4 do
                    // nothing. Closing fully back to 0 arms it again.
                    if (offset == 0f && slideOffset > 0f) {
                        hidePopupwindow()
                    }
                    this.offset = slideOffset
                }

                override fun onDrawerStateChanged(newState: Int) {}

                override fun onDrawerClosed(drawerView: View) {}

                override fun onDrawerOpened(drawerView: View) {}
            })
        }
        binding.layoutRetry.btnRetry.setOnClickListener(this)
        binding.layoutProfileList.fabAddPatient.setOnClickListener(this)
        binding.layoutProfileList.btnSearch.setOnClickListener(this)
        binding.ivVaxigoMenu.setOnClickListener(this)

        binding.layoutProfileList.searchVaxigo.run {
            // The Done action key, and no full-screen extracted editor in landscape.
            imeOptions = EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI
            // Lets the expanded search view take the whole row instead of its default maximum
            // width.
            maxWidth = Integer.MAX_VALUE
            setOnSearchClickListener(this@VaxigoFragment)

            setOnQueryTextListener(this@VaxigoFragment)
            setOnCloseListener(this@VaxigoFragment)
        }

        binding.layoutProfileList.rvPatientProfile.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // Any change in scroll state, including the start of a drag, hides the keyboard from
            // the search box.
            override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {
                super.onScrollStateChanged(recyclerView, scrollState)
                common.hideKeyboard(requireActivity(), binding.layoutProfileList.searchVaxigo)
            }

            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
            }
        })
    }

    /**
     * Attaches the observers and starts the first load. Offline, the retry view is shown instead.
     * The request depends on selectedPatientId: with a PATIENT_ID argument of 42 it is SEARCH for
     * 42; without one the id stays -1 and the full list is requested with id 0.
     */
    override fun process() {
        initObservers()
        common.hideKeyboard(requireActivity())
        setHasOptionsMenu(true)
        if (common.isOnline(true)) {
            setViewPager()
            vaxigoViewModel.callPatientDiseaseList(
                if (selectedPatientId >= 0) {
                    selectedPatientId
                } else {
                    0L
                },
                if (selectedPatientId >= 0) {
                    Constants.REQUEST_QUEUE_TAG.SEARCH_PATIENT_DISEASE_DETAIL
                } else {
                    Constants.REQUEST_QUEUE_TAG.PATIENT_DISEASE_DETAIL
                }
            )
        } else {
            setRetryViewVisibility(true)
        }

        // Tapping the patient name opens the patient list only when no patient was preselected
        // through the arguments.
        binding.txtPatientName.isEnabled = selectedPatientId < 0

        // A local broadcast whose event type is VACCINE (matched ignoring case) repeats the same
        // load that process chose.
        messageReceiveBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                try {
                    val pushAction = intent.getStringExtra(Constants.KEY_EVENT_TYPE)
                    if (!common.isStringEmpty(pushAction)) {
                        if (pushAction != null && pushAction.equals(Constants.NOTIFICATION_MESSAGE_TYPE.VACCINE, true)) {
                            if (common.isOnline(true)) {
                                vaxigoViewModel.callPatientDiseaseList(
                                    if (selectedPatientId >= 0) {
                                        selectedPatientId
                                    } else {
                                        0L
                                    },
                                    if (selectedPatientId >= 0) {
                                        Constants.REQUEST_QUEUE_TAG.SEARCH_PATIENT_DISEASE_DETAIL
                                    } else {
                                        Constants.REQUEST_QUEUE_TAG.PATIENT_DISEASE_DETAIL
                                    }
                                )
                            } else {
                                setRetryViewVisibility(true)
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    common.showExceptionLog(e)
                }

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun onPause() {
        super.onPause()
        // Registration is paused together with the fragment; onResume registers the receiver
        // again.
        if (messageReceiveBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(
                messageReceiveBroadcastReceiver!!
            )
        }

    }

    override fun onResume() {
        // It is unregistered first so that repeated resumes do not register the same receiver
        // twice. Any failure there is only logged before registering again for the VACCINE_UPDATE
        // action.
        if (messageReceiveBroadcastReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(
                    messageReceiveBroadcastReceiver!!
                )
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
            LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
                messageReceiveBroadcastReceiver!!, IntentFilter(Constants.PUSH_ACTION.VACCINE_UPDATE.pushKeyName)
            )
        }
        super.onResume()
    }

    /**
     * Either of these two host types routes its toolbar header taps to this fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) {
            context.setOnHeaderClickListener(this)
        }
        if (context is PatientVaxigoFragmentActivity) {
            context.setOnHeaderClickListener(this)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * No menu is inflated here. It expects the host to have added at least one item already, since
     * getItem(0) throws on an empty menu. That first item gets the overflow icon tinted black.
     */
    @SuppressLint("InflateParams")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        menu.getItem(0).setIcon(R.drawable.ic_baseline_more_vert_24)
        menu.getItem(0).icon?.setTint(ContextCompat.getColor(requireContext(), R.color.black))
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Home acts like a left header tap. menu_main opens the popup only when a patient is selected.
     * The super result is always returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onHeaderLeftClick()
            }
            R.id.menu_main -> {
                if (selectedPatientData != null) {
                    showVaxigoMenu()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * With diseases already loaded and the preselected patient already in the shared list, the
     * call returns without touching the retry view, so cached data stays visible when a refresh
     * fails. In every other case the retry view follows isVisible.
     */
    private fun setRetryViewVisibility(isVisible: Boolean) {
        if (vaxigoUtility?.diseaseArrayList != null && vaxigoUtility?.diseaseArrayList?.isEmpty() != true) {

            if (selectedPatientId > -1) {
                val patient = PatientDiseaseDetailData.Patient()
                patient.user_id = selectedPatientId
                if (vaxigoUtility != null && vaxigoUtility?.patientArrayList != null && vaxigoUtility?.patientArrayList!!.contains(
                        patient
                    )
                ) {
                    return
                }
            }
            binding.layoutRetry.rlRetry.visibility = if (!isVisible) View.GONE else View.VISIBLE
        } else {
            binding.layoutRetry.rlRetry.visibility = if (!isVisible) View.GONE else View.VISIBLE
        }
    }


    /**
     * An Int update is taken as the new list position and triggers a full reload.
     */
    override fun onUpdate(mObject: Any) {
        if (mObject is Int) {
            patientPosition = mObject
            vaxigoViewModel.callPatientDiseaseList(
                0L,
                Constants.REQUEST_QUEUE_TAG.PATIENT_DISEASE_DETAIL
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The popup is attached to this screen's window, so it is dismissed when the fragment
        // detaches.
        hidePopupwindow()
    }

    /**
     * One handler serves the fragment's own views, the popup menu rows and the consent dialog's
     * close icon, told apart by view id.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnSearch -> {
                // Hides the slide-up action row and expands the search view with focus.
                hideAzView(binding.layoutProfileList.llSlideupAction)
                binding.layoutProfileList.searchVaxigo.run {
                    isFocusable = true
                    isIconified = false
                }
            }

            R.id.btnRetry -> {
                if (common.isOnline(true)) {
                    setRetryViewVisibility(false)
                    // Only a positive id is searched here. An id of 0 or -1 reloads the whole
                    // list.
                    if (selectedPatientId > 0) {
                        vaxigoViewModel.callPatientDiseaseList(
                            selectedPatientId,
                            Constants.REQUEST_QUEUE_TAG.SEARCH_PATIENT_DISEASE_DETAIL
                        )
                    } else {
                        vaxigoViewModel.callPatientDiseaseList(
                            0L,
                            Constants.REQUEST_QUEUE_TAG.PATIENT_DISEASE_DETAIL
                        )
                    }
                }
            }

            R.id.txtPatientName -> {
                // Taps are ignored while a request is still loading.
                if (!binding.progressBar.isShown) {
                    openPatientList()
                }
            }

            R.id.fabAddPatient -> {
                if (activity != null) {
                    val intent = Intent(activity, VaxigoPatientDetailsActivity::class.java)
                    intent.putExtra(Constants.INTENT_KEY.IS_NEW_PATIENT, true)
                    addPatientResult.launch(intent)

                }
            }
            R.id.ivVaxigoMenu -> {
                if (selectedPatientData != null) {
                    showVaxigoMenu()
                }
            }

            // A tap on the menu's background area closes it.
            R.id.rlVaxigoMenu -> hidePopupwindow()

            R.id.rlGetVaccine -> {
                hidePopupwindow()
                // Patient users never open the vaccine screen, and initPopupWindow also hides this
                // row for them.
                if (Constants.USER_TYPE != Constants.USER.PATIENT) {
                    val intent = Intent(
                        activity,
                        PatientGetVaccineActivity::class.java
                    ).putExtra(Constants.INTENT_KEY.PATIENT_PROFILE, selectedPatientData as Parcelable)
                    resultGetVaccine.launch(intent)
                }
            }

            // These rows only close the menu.
            R.id.rlScheduleFollowup -> hidePopupwindow()

            R.id.rlRegistryConsent -> {
                hidePopupwindow()
                showConsentDialog()
            }

            R.id.rlMakeaCall -> hidePopupwindow()

            R.id.rlSharing -> {
                val intent = Intent(activity, VaxigoShareActivity::class.java)
                intent.putExtra(Constants.INTENT_KEY.PATIENT_DATA, selectedPatientData as Parcelable)
                activity?.startActivity(intent)
                activity?.overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
                hidePopupwindow()
            }
            R.id.rlUploadViewRecord -> {
                // Only a records list that is present but empty opens the add-photo screen; its
                // boolean extra tells whether the user is not a patient. Any other case opens the
                // records list with the list itself. Both screens report back through
                // vaxigoRecordsResult.
                val intent: Intent = if (selectedPatientData != null && selectedPatientData?.medicalRecordsList != null && selectedPatientData?.medicalRecordsList!!.isEmpty()) {
                    Intent(activity, AddVaccinePhotoActivity::class.java).putExtra(
                        Constants.INTENT_KEY.KEY_MEDICAL_RECORD,
                        Constants.USER_TYPE != Constants.USER.PATIENT
                    )
                } else {
                    Intent(
                        activity,
                        UserVaccineRecordActivity::class.java
                    )
                        .putExtra(
                            Constants.INTENT_KEY.KEY_MEDICAL_RECORD,
                            selectedPatientData?.medicalRecordsList as ArrayList<*>
                        )
                }
                intent.putExtra(Constants.INTENT_KEY.PATIENT_PROFILE, selectedPatientData as Parcelable)
                vaxigoRecordsResult.launch(intent)
                // Must follow the launch so the slide animation applies to the screen just
                // started.
                activity?.overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
                hidePopupwindow()
            }

            R.id.rlViewAppointments -> hidePopupwindow()
            R.id.rlViewProfile -> {
                editPatientDetail(selectedPatientData, editProfileResult)
                hidePopupwindow()
            }
            R.id.rlBookVaccineAppointments -> {
                hidePopupwindow()
                startActivity(Intent(activity, VaxigoPharmacistListActivity::class.java))
            }
            R.id.ivCloseDialog -> consentDialog?.dismiss()
            else -> {
            }
        }
    }

    /**
     * Builds a new bottom sheet around llPatientProfile each time and shows it only while a
     * fragment manager is available.
     */
    private fun openPatientList() {
        bottomSheetView = BottomSheetView(binding.layoutProfileList.llPatientProfile)
        if (fragmentManager != null) {
            bottomSheetView?.show(requireFragmentManager(), "")
        }
    }

    /**
     * Closes the sheet through its own back handling, and only if it is currently visible.
     */
    internal fun closePatientList() {
        if (bottomSheetView != null && bottomSheetView!!.isVisible) {
            bottomSheetView?.onBackPressCall()
        }
    }

    /**
     * Handles an update result from another screen. The patient id is the PATIENT_ID extra, or 0
     * when that extra is missing; selectedPatientId is used only when the result has no data at
     * all.
     */
    @SuppressLint("SetTextI18n")
    private fun handleDiseaseUpdate(result: ActivityResult) {
        val patientId: Long = result.data?.getLongExtra(Constants.INTENT_KEY.PATIENT_ID, 0)
            ?: selectedPatientId

        val patient = PatientDiseaseDetailData.Patient()
        patient.user_id = patientId

        // An id found among the appointment patients, or an appointment id above 1, reloads the
        // same way process does. Otherwise getPatientData(null, id) fetches that one patient, or
        // the full list when the id is 0.
        if ((vaxigoUtility?.apptPatientList != null && vaxigoUtility?.apptPatientList!!.contains(
                patient
            )) || apptId > 1L
        ) {
            vaxigoViewModel.callPatientDiseaseList(
                if (selectedPatientId >= 0) {
                    selectedPatientId
                } else {
                    0L
                },
                if (selectedPatientId >= 0) {
                    Constants.REQUEST_QUEUE_TAG.SEARCH_PATIENT_DISEASE_DETAIL
                } else {
                    Constants.REQUEST_QUEUE_TAG.PATIENT_DISEASE_DETAIL
                }
            )
        } else {
            getPatientData(null, patientId)
        }

        val patientArrayList = vaxigoUtility?.patientArrayList
        val patientIndex = patientArrayList?.indexOf(patient) ?: 0
        if (patientIndex > 0 && (patientArrayList?.size
                ?: 0) < patientIndex
        ) {
            return
        }
        // Rebuilds the tabs so their pages read the refreshed lists.
        setViewPager()
    }


    /**
     * Makes the newly added patient the selection and fetches it with the SEARCH tag. That reply
     * inserts the patient into the shared list and moves patientPosition to it.
     */
    private fun showPatientDiseaseList(patient: PatientDiseaseDetailData.Patient) {
        selectedPatientId = patient.user_id?.toLong() ?: 0L
        vaxigoViewModel.callPatientDiseaseList(
            selectedPatientId,
            Constants.REQUEST_QUEUE_TAG.SEARCH_PATIENT_DISEASE_DETAIL
        )
    }


    /**
     * Builds a new adapter over the shared patient list on every call, then highlights and
     * attaches it through setSelectedPatient. Nothing happens when the host activity is gone or
     * finishing.
     */
    fun setPatientAdapter() {
        if ((activity != null && activity != null && !activity?.isFinishing!!)) {
            val patientArrayList: ArrayList<PatientDiseaseDetailData.Patient>? =
                vaxigoUtility?.patientArrayList
            patientProfileAdapter = object: VaxigoFragmentPatientProfileAdapter(patientArrayList,
                this, requireActivity()){
                // Tapping the patient already shown does nothing. A non-positive id or an empty
                // combined name is also ignored. Any other tap moves the selection and fetches
                // that patient with the SEARCH tag.
                override fun onItemClick(patients: PatientDiseaseDetailData.Patient) {
                    if (patients.user_id?.toLong() == this@VaxigoFragment.selectedPatientId) {
                        return
                    }
                    val name =
                        patients.first_name + patients.last_name
                    if (this@VaxigoFragment.activity == null ||
                        patients.user_id!! <= 0 ||
                        name.isEmpty()
                    ) {
                        return
                    }
                    this@VaxigoFragment.selectedPatientId = patients.user_id?.toLong() ?: 0L
                    // Inside this anonymous subclass, setSelectedPatientId and
                    // notifyDataSetChanged act on the adapter itself.
                    setSelectedPatientId(this@VaxigoFragment.selectedPatientId)
                    notifyDataSetChanged()
                    vaxigoViewModel.callPatientDiseaseList(
                        this@VaxigoFragment.selectedPatientId,
                        Constants.REQUEST_QUEUE_TAG.SEARCH_PATIENT_DISEASE_DETAIL
                    )
                }
            }
            setSelectedPatient()
        }
    }

    /**
     * Highlights the entry at patientPosition only when that index is within the list. For
     * example, position 2 in a list of 2 is skipped. The adapter and an item animator are then
     * attached to the recycler.
     */
    private fun setSelectedPatient() {
        if (patientPosition > -1 && (vaxigoUtility?.patientArrayList?.size
                ?: 0) > patientPosition
        ) {
            patientProfileAdapter?.setSelectedPatientId(
                vaxigoUtility?.patientArrayList?.get(patientPosition)?.user_id
                    ?: 0L
            )
        }

        binding.layoutProfileList.rvPatientProfile.itemAnimator = DefaultItemAnimator()
        binding.layoutProfileList.rvPatientProfile.adapter = patientProfileAdapter
    }

    /**
     * Replaces the pager adapter so that the pages are rebuilt with the current patientPosition
     * and apptId. The two tabs are added in a fixed order: vaccines, then travel vaccines.
     */
    internal fun setViewPager() {
        val currentItem = binding.viewPager.currentItem
        adapter =
            DiseasesTypeFragmentPagerAdapter(childFragmentManager, patientPosition, apptId)
        adapter?.addFragment(getString(R.string.vaccine))
        adapter?.addFragment(getString(R.string.travel_vaccines))
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        pageChangeListener?.let { binding.viewPager.removeOnPageChangeListener(it) }
        pageChangeListener = TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout)
        binding.viewPager.addOnPageChangeListener(
            pageChangeListener!!
        )
        binding.viewPager.offscreenPageLimit = 0
        // Restores the tab index captured before the adapter was replaced, so a refresh does not
        // jump back to the first tab.
        binding.viewPager.currentItem = currentItem
    }

    /**
     * Puts the selected patient's name in the host toolbar. It does nothing when the list is empty
     * or the position is -1, and it sets selectedPatientData as a side effect.
     */
    internal fun setPatientData(position: Int) {
        if ((activity != null && activity != null && !activity?.isFinishing!!)) {
            val patientArrayList: ArrayList<PatientDiseaseDetailData.Patient>? =
                vaxigoUtility?.patientArrayList
            if ((patientArrayList?.size
                    ?: 0) > 0 && position > -1
            ) {
                selectedPatientData = patientArrayList?.get(if (position > 0) position else 0)
                var userName =
                    common.setCapitalizeFirstChar(selectedPatientData?.first_name) + " " + common.setCapitalizeFirstChar(
                        selectedPatientData?.last_name
                    )
                val providerName =
                    common.setCapitalizeFirstChar(ApplicationClass.self.loginData?.first_name) + " " + common.setCapitalizeFirstChar(
                        ApplicationClass.self.loginData?.last_name
                    )
                var tvName: TextView? = null
                // A name counts as missing when either capitalized piece reads "null" or the whole
                // is blank. In that case a MainActivity or PatientVaxigoFragmentActivity host
                // shows the logged-in provider's name instead.
                val isEmpty = (userName == "null null" || userName == "" || common.setCapitalizeFirstChar(
                    selectedPatientData?.first_name
                ) == "null" || common.setCapitalizeFirstChar(selectedPatientData?.last_name) == "null")
                if (activity is MainActivity) {
                    tvName = (activity as MainActivity).toolbar?.findViewById(R.id.toolbar_title)
                } else if (activity is PatientVaxigoFragmentActivity) {
                    tvName =
                        (activity as PatientVaxigoFragmentActivity).toolbarBase?.findViewById(R.id.toolbar_title)
                } else if (activity is VaxigoPatientDiseaseActivity) {
                    (activity as VaxigoPatientDiseaseActivity).toolbarTitle.text = userName
                }
                tvName?.text = userName

                if (isEmpty && tvName != null) {
                    tvName.text = providerName
                }
            }
        }
    }

    /**
     * Handles each successful reply according to its request tag. A position of -1 is raised to 0
     * first, so later lookups that miss keep at least the first patient selected.
     */
    fun onResponse(reqTag: String?, response: Any?) {
        if (patientPosition == -1) {
            patientPosition = 0
        }
        if (reqTag == Constants.REQUEST_QUEUE_TAG.PATIENT_DISEASE_DETAIL) {
            try {
                // hasDiseaseListData decides between the normal path and the empty one, which
                // shows the blank view and opens the patient list so a patient can be picked or
                // added.
                if (vaxigoUtility != null && vaxigoUtility?.hasDiseaseListData(
                        response.toString()
                    ) == true
                ) {
                    setBlankView(false)
                    // With a preselected patient, the held selection is put back into the shared
                    // list if the reload dropped it. The position is then moved to the preselected
                    // id.
                    if (selectedPatientId > -1) {
                        val patient = PatientDiseaseDetailData.Patient()
                        patient.user_id = selectedPatientId
                        if (selectedPatientData != null) {
                            if (VaxigoUtility.self.patientArrayList?.contains(selectedPatientData) != true) {
                                selectedPatientData?.let {
                                    VaxigoUtility.self.patientArrayList?.add(
                                        it
                                    )
                                }
                            }
                        }
                        val patientArrayList = VaxigoUtility.self.patientArrayList
                        val patientIndex =
                            patientArrayList?.indexOf(patient) ?: 0
                        // Any index found moves the selection. Not found (-1) leaves
                        // patientPosition as it was, which is 0 or higher by now.
                        if (patientIndex > -1) {
                            patientPosition = patientIndex
                        }

                        // The single-patient fetch is made only online and only when a patient
                        // object is already held.
                        if (common.isOnline(true) && selectedPatientData!=null) {
                            vaxigoViewModel.callPatientDiseaseList(
                                patient.user_id?.toLong() ?: 0L,
                                Constants.REQUEST_QUEUE_TAG.SINGLE_PATIENT_DISEASE_DETAIL
                            )
                        }
                    }
                    // Rebuilds in order: adapter and highlight, toolbar title, tabs, then the menu
                    // icon is shown.
                    setRetryViewVisibility(false)
                    setPatientAdapter()
                    setPatientData(patientPosition)
                    setViewPager()
                    showAzView(binding.ivVaxigoMenu)
                } else {
                    showAzView(binding.ivVaxigoMenu)
                    setViewPager()
                    if (patientPosition == -1) {
                        patientPosition = 0
                    }
                    openPatientList()
                    setBlankView(true)
                }
            } catch (e: Exception) {
                // A reply that fails to parse hides the menu icon and offers retry.
                common.showExceptionLog(e)
                hideAzView(binding.ivVaxigoMenu)
                setRetryViewVisibility(true)
            }

            // The first full load for a patient user also fetches their own record once; the flag
            // is cleared so it does not happen again.
            if (Constants.USER.PATIENT == Constants.USER_TYPE && isFirstTime) {
                vaxigoViewModel.callPatientDiseaseList(Constants.USER_ID?.toLong() ?: 0L, Constants.REQUEST_QUEUE_TAG.SINGLE_PATIENT_DISEASE_DETAIL)
                isFirstTime = false
            }
            // A patient user with no preselection adopts their own USER_ID, or -1 when that is
            // null.
            if (Constants.USER.PATIENT == Constants.USER_TYPE && selectedPatientId <= 0) {
                selectedPatientId = Constants.USER_ID?.toLong() ?: -1
            }
        } else if (reqTag == Constants.REQUEST_QUEUE_TAG.SINGLE_PATIENT_DISEASE_DETAIL) {
            try {
                val pojoResponse: GsonPatientObjectData = common.converToPojo(response.toString(), GsonPatientObjectData::class.java)
                if ((pojoResponse.data?.patients?.size ?: 0) > 0) {
                    for (patient in pojoResponse.data?.patients!!) {
                        val position = if (vaxigoUtility != null && vaxigoUtility?.patientArrayList != null) {
                            vaxigoUtility?.patientArrayList?.indexOf(patient) ?: 0
                        } else {
                            0
                        }

                        if (position > -1) {
                            vaxigoUtility?.patientArrayList?.set(position, patient)
                        } else {
                            vaxigoUtility?.patientArrayList?.add(patient)
                        }

                        // Assigned on every pass of the loop with the same two lists from the
                        // reply.
                        vaxigoUtility?.diseaseArrayList = pojoResponse.data?.diseases
                        vaxigoUtility?.travelDiseaseArrayList = pojoResponse.data?.travelDiseases

                        // Keeps the held selection pointing at the freshest object, so the menu
                        // and consent dialog read updated fields.
                        if (patient.user_id == selectedPatientData?.user_id) {
                            selectedPatientData = patient
                        }

                        // Patient users see the refreshed list straight away; other user types
                        // wait for the next adapter rebuild.
                        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                            patientProfileAdapter?.setSearchProfileList(vaxigoUtility?.patientArrayList)
                            patientProfileAdapter?.notifyDataSetChanged()
                        }
                    }
                    // Runs once after the loop, and only when the reply contained at least one
                    // patient.
                    setViewPager()
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
        } else if (reqTag == Constants.REQUEST_QUEUE_TAG.SEARCH_PATIENT_DISEASE_DETAIL) {
            try {
                val pojoResponse = common.converToPojo(response.toString(), GsonPatientObjectData::class.java)
                if ((pojoResponse.data?.patients?.size ?: 0) > 0) {
                    // Only the first patient in the reply is used.
                    val patient = pojoResponse.data!!.patients!![0]

                    val patientIndex = if (vaxigoUtility != null && vaxigoUtility?.patientArrayList != null) {
                        vaxigoUtility?.patientArrayList?.indexOf(patient) ?: 0
                    } else {
                        0
                    }

                    if (patientIndex < 0) {
                        vaxigoUtility?.patientArrayList?.add(patient)
                    } else {
                        vaxigoUtility?.patientArrayList?.set(patientIndex, patient)
                    }

                    vaxigoUtility?.diseaseArrayList = pojoResponse.data?.diseases
                    vaxigoUtility?.travelDiseaseArrayList = pojoResponse.data?.travelDiseases

                    setPatientAdapter()
                    setRetryViewVisibility(false)
                    // When the reply's disease list is empty, the raw response is passed to
                    // hasDiseaseListData as well.
                    if (vaxigoUtility?.diseaseArrayList?.size == 0 ?: false) {
                        vaxigoUtility?.hasDiseaseListData(response)
                    }
                    // Found again after the insert. A new patient appended to a list of 3 gets
                    // position 3, which then drives the title, tabs and highlight.
                    patientPosition = VaxigoUtility.self.patientArrayList?.indexOf(patient) ?: 0
                    setPatientData(patientPosition)
                    setViewPager()
                    setSelectedPatient()
                } else {
                    // A search reply without patients shows the blank view.
                    setBlankView(true)
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
        }
    }

    fun onResponseError(reqTag: String?, error: ResponseError?, statusCode: Int?) {
        // A NOT_FOUND status shows the empty view; any other status offers retry. The menu icon is
        // hidden in both cases.
        if (statusCode != null && statusCode == Constants.HTTP_STATUS_CODE.NOT_FOUND) {
            showAzView(binding.rlEmptyView)
        } else {
            setRetryViewVisibility(true)
        }
        hideAzView(binding.ivVaxigoMenu)
    }

    fun onException(reqTag: String?, e: Exception?) {
        if (e != null)
            common.showExceptionLog(e)
        setRetryViewVisibility(true)
    }

    /**
     * Returns false when it used the back press to close the patient sheet or the popup menu, and
     * true when neither was open.
     */
    override fun onBackPressed(): Boolean {
        if (bottomSheetView != null && bottomSheetView!!.isVisible) {
            bottomSheetView?.onBackPressCall()

            return false
        } else if (popupWindowMenu != null && popupWindowMenu!!.isShowing) {
            hidePopupwindow()

            return false
        }
        return true
    }

    override fun onStartOfSlide(view: SlidingUpLayout, state: SlidingUpLayout.SlidingState) {
        // The panel becomes transparent while being dragged.
        if (state == SlidingUpLayout.SlidingState.DRAGGING) {
            view.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    android.R.color.transparent
                )
            )
        }
    }

    override fun onEndOfSlide(view: SlidingUpLayout, state: SlidingUpLayout.SlidingState) {
        // A hidden panel goes transparent and brings back the MainActivity bottom bar. An expanded
        // panel gets the shadow color and hides the bar.
        if (state == SlidingUpLayout.SlidingState.HIDDEN) {
            view.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    android.R.color.transparent
                )
            )
            if (activity is MainActivity) {
                (activity as MainActivity).navigationUtils?.showBottomBar()
            }
        } else if (state == SlidingUpLayout.SlidingState.EXPANDED) {
            view.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.text_shadow
                )
            )
            if (activity is MainActivity) {
                (activity as MainActivity).navigationUtils?.hideBottomTabBar()
            }
        }
    }

    /**
     * Toggles the overflow popup. Patient users have the patient sheet closed first. The popup is
     * sized to screen height divided by 1.3 in landscape and screen width divided by 1.3 in
     * portrait; a width of 1080 gives 830.
     */
    private fun showVaxigoMenu() {
        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            closePatientList()
        }

        if (popupWindowMenu == null) {
            if (common.getScreenOrientation(requireActivity()) == Configuration.ORIENTATION_LANDSCAPE) {
                popupWindowMenu = PopupWindow(
                    (common.getScreenHeight(requireActivity()) / 1.3).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            } else {
                popupWindowMenu = PopupWindow(
                    (common.getScreenWidth(requireActivity()) / 1.3).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            popupWindowMenu?.isTouchable = true
            popupWindowMenu?.isFocusable = true
            popupWindowMenu?.isOutsideTouchable = true
            // Resetting the field on dismiss makes the next opening rebuild the menu, so the
            // record count and row visibility are current.
            popupWindowMenu?.setOnDismissListener { popupWindowMenu = null }

            val dialogVaxigoMenuBinding = DialogVaxigoMenuBinding.inflate(LayoutInflater.from(activity), null, false)
            initPopupWindow(dialogVaxigoMenuBinding)
            popupWindowMenu?.contentView = dialogVaxigoMenuBinding.root
        }

        if (popupWindowMenu != null && popupWindowMenu!!.isShowing) {
            hidePopupwindow()
        } else {
            val menuItem = activity?.findViewById<View>(R.id.menu_main)
            // Anchored under the menu_main view, moved up by that view's top.
            popupWindowMenu?.showAsDropDown(menuItem, 0, - (menuItem?.top!!))
        }
        // After a hide the field is null, so the dimming is applied only when the menu has just
        // been shown.
        popupWindowMenu?.dimBehind()
    }

    /**
     * Dims the window behind the popup by 0.3. It runs after the popup is shown, when the content
     * root is attached to a window and carries window layout params, and it pushes the new flags
     * through the WindowManager.
     */
    private fun PopupWindow.dimBehind() {
        val container = contentView.rootView
        val context = contentView.context
        val wm = context.getSystemService(AppCompatActivity.WINDOW_SERVICE) as WindowManager
        val p = container.layoutParams as WindowManager.LayoutParams
        p.flags = p.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        p.dimAmount = 0.3f
        // A do-nothing click handler makes the root clickable, so taps on it are consumed there.
        container.setOnClickListener {
            // Intentionally left blank
        }
        wm.updateViewLayout(container, p)
    }

    /**
     * Builds a new cancelable dialog on every call. It has a transparent window background, its
     * close icon goes through onClick, and its list is filled by initConsentWindow.
     */
    private fun showConsentDialog() {
        consentDialog = Dialog(requireActivity())
        val dialogConsentRegistryBinding = DialogConsentRegistryBinding.inflate(LayoutInflater.from(activity))
        consentDialog?.setContentView(dialogConsentRegistryBinding.root)

        consentDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        consentDialog?.setCanceledOnTouchOutside(true)
        consentDialog?.setCancelable(true)
        rvConsentRegistrydialog = dialogConsentRegistryBinding.rvConsentRegistrydialog

        dialogConsentRegistryBinding.ivCloseDialog.setOnClickListener(this)
        initConsentWindow()
        consentDialog?.show()
    }

    private fun initPopupWindow(dialogVaxigoMenuBinding: DialogVaxigoMenuBinding) {
        // Registry consent is always shown, while call and message are hidden. The call row is
        // also disabled and tinted light green.
        showAzView(dialogVaxigoMenuBinding.rlRegistryConsent)
        hideAzView(dialogVaxigoMenuBinding.rlMakeaCall)
        hideAzView(dialogVaxigoMenuBinding.rlSendaMessage)
        dialogVaxigoMenuBinding.rlMakeaCall.isEnabled = false

        if (!dialogVaxigoMenuBinding.rlMakeaCall.isEnabled) {
            dialogVaxigoMenuBinding.tvMakeCall.setTextColor((ContextCompat.getColor(requireActivity(), R.color.green_very_light)))
            dialogVaxigoMenuBinding.ivCall.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.green_very_light))
        }

        // The records label gets the count when there are records; two records give the label
        // followed by " (2)".
        dialogVaxigoMenuBinding.txtRecords.text = getString(R.string.upload_view_record) + ((if (selectedPatientData!=null && selectedPatientData?.medicalRecordsList!=null && selectedPatientData?.medicalRecordsList!!.size > 0)" (" + selectedPatientData?.medicalRecordsList!!.size +")" else ""))
        // Patients can book appointments but not use Get Vaccine; other user types get the
        // reverse.
        dialogVaxigoMenuBinding.rlBookVaccineAppointments.visibility =
            if (Constants.USER_TYPE == Constants.USER.PATIENT) View.VISIBLE else View.GONE
        dialogVaxigoMenuBinding.rlGetVaccine.visibility = if (Constants.USER_TYPE == Constants.USER.PATIENT) View.GONE else View.VISIBLE

        dialogVaxigoMenuBinding.rlViewProfile.setOnClickListener(this)
        dialogVaxigoMenuBinding.rlSharing.setOnClickListener(this)
        dialogVaxigoMenuBinding.rlRegistryConsent.setOnClickListener(this)
        dialogVaxigoMenuBinding.rlViewAppointments.setOnClickListener(this)
        dialogVaxigoMenuBinding.rlScheduleFollowup.setOnClickListener(this)
        dialogVaxigoMenuBinding.rlMakeaCall.setOnClickListener(this)
        dialogVaxigoMenuBinding.rlSendaMessage.setOnClickListener(this)
        dialogVaxigoMenuBinding.rlVaxigoMenu.setOnClickListener(this)
        dialogVaxigoMenuBinding.rlUploadViewRecord.setOnClickListener(this)
        dialogVaxigoMenuBinding.rlGetVaccine.setOnClickListener(this)
        dialogVaxigoMenuBinding.rlBookVaccineAppointments.setOnClickListener(this)
    }

    /**
     * Builds the consent list from the patient's comma-separated stateObtainedId, so "3,7" becomes
     * ["3","7"], together with stateDataList and the selected patient. With no patient, or no ids,
     * it receives null.
     */
    private fun initConsentWindow() {

        val consentDialogAdapter = object : VaxigoConsentDialogAdapter(
            selectedPatientData?.stateObtainedId?.split(
                ","
            ), this, requireActivity(), stateDataList, selectedPatientData
        ) {

        }
        rvConsentRegistrydialog?.itemAnimator = DefaultItemAnimator()
        rvConsentRegistrydialog?.adapter = consentDialogAdapter
    }

    /**
     * Dismisses the menu and resets the field only when it is showing; otherwise it does nothing.
     */
    fun hidePopupwindow() {
        if (isPopupWindowShown()) {
            popupWindowMenu?.dismiss()
            popupWindowMenu = null
        }
    }

    private fun isPopupWindowShown(): Boolean {
        return popupWindowMenu != null && popupWindowMenu!!.isShowing
    }

    /**
     * Clears the text and returns false, so SearchView still performs its default close.
     */
    override fun onClose(): Boolean {
        searchAutoComplete?.setText("")
        return false
    }

    /**
     * Returning false lets SearchView perform its default submit. With patients listed only the
     * keyboard is hidden; with none the field loses focus and is cleared.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        if ((vaxigoUtility?.patientArrayList?.size ?: 0) > 0) {
            common.hideKeyboard(requireActivity(), binding.layoutProfileList.searchVaxigo)
        } else {
            binding.layoutProfileList.searchVaxigo.clearFocus()
            searchAutoComplete?.setText("")
        }
        return false
    }

    /**
     * Filters the patient list on every keystroke, using patients queried from Realm for the typed
     * text. The adapter is built first if the list is hidden or has no adapter.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        val patientDB = VaxigoUtility.self.getPatientListFromDB(RealmManager.self.realmInstance, newText, false)
        if (binding.layoutProfileList.rvPatientProfile.visibility != View.VISIBLE || patientProfileAdapter == null) {
            showAzView(binding.layoutProfileList.rvPatientProfile)
            setPatientAdapter()
        }
        // Typed text, or any match from the database, filters the list. Empty text with no match
        // restores the full shared list.
        if ((patientDB?.size ?: 0) > 0 || !common.isStringEmpty(newText)) {
            patientProfileAdapter?.filterKeyword(newText, patientDB)
            binding.layoutProfileList.rvPatientProfile.invalidate()
        } else {
            patientProfileAdapter?.setSearchProfileList(vaxigoUtility?.patientArrayList)
            binding.layoutProfileList.rvPatientProfile.invalidate()
        }
        patientProfileAdapter?.notifyDataSetChanged()
        return true
    }

    /**
     * Handles a VACCINE push whose message is JSON holding disease_id and patient_id. A payload
     * with patient_id 42 fetches patient 42 alone. Malformed JSON is only logged.
     */
    override fun onMessageReceive(context: Context, intent: Intent) {
        val pushMessage = intent.getStringExtra(Constants.KEY_PUSH_MESSAGE)
        val type = intent.getStringExtra(Constants.KEY_EVENT_TYPE)
        if (!common.isStringEmpty(pushMessage)) {
            when (type) {
                Constants.NOTIFICATION_MESSAGE_TYPE.VACCINE -> try {
                    val jobj = JSONObject(pushMessage)
                    VaxigoDoseListActivity.setVaccineUpdate(false)
                    getPatientData(jobj.optString("disease_id"), jobj.optLong("patient_id"))
                } catch (e: JSONException) {
                    common.showExceptionLog(e)
                }

                else -> {
                }
            }
        }
    }

    /**
     * Loads the full list only when there is no disease id and the patient id is 0. Any other
     * combination fetches that one patient, even id 0 when a disease id is present.
     */
    private fun getPatientData(diseaseId: String?, patientId: Long) {
        if (common.isStringEmpty(diseaseId) && patientId == 0L) {
            vaxigoViewModel.callPatientDiseaseList(0L, Constants.REQUEST_QUEUE_TAG.PATIENT_DISEASE_DETAIL)
        } else {
            vaxigoViewModel.callPatientDiseaseList(patientId, Constants.REQUEST_QUEUE_TAG.SINGLE_PATIENT_DISEASE_DETAIL)
        }
    }

    /**
     * When shown, the empty view gets the address-book image and the empty-Vaxigo title, with its
     * other message parts hidden.
     */
    fun setBlankView(visible: Boolean) {
        if (visible) {
            binding.layoutEmptyView.apply {
                txtEmptyViewnodata.visibility = View.INVISIBLE
                llEmptyHorizMsg.visibility = View.INVISIBLE
                txtEmptyViewtitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.empty_text_light))
                imgEmptyView.setImageResource(R.drawable.ic_blank_addressbook)
                txtEmptyViewtitle.text = getString(R.string.label_empty_vaxigo)
            }
            showAzView(binding.rlEmptyView)
        } else {
            hideAzView(binding.rlEmptyView)
        }
    }

    /**
     * Patient users get the how-it-works video page; other users go back in the host activity. An
     * open menu is closed first.
     */
    override fun onHeaderLeftClick() {
        if (popupWindowMenu != null && popupWindowMenu!!.isShowing) {
            hidePopupwindow()
        }
        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            val intent = Intent(activity, WebDetailActivity::class.java)
            intent.putExtra(
                Constants.INTENT_KEY.KEY_WEB_URL,
                Constants.URL.VAXIGO_HOW_WORKS_VIDEO_PATIENT
            )
            intent.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, getString(R.string.how_to_use_vaxigo))
            startActivity(intent)
        } else {
            activity?.onBackPressed()
        }
    }

    override fun onHeaderRightClick(view: View) {
    }

    /**
     * Opens the patient profile only when patients are loaded and no request is running.
     */
    override fun onHeaderTitleClick() {
        if (popupWindowMenu != null && popupWindowMenu!!.isShowing) {
            hidePopupwindow()
        }
        if ((VaxigoUtility.self.patientArrayList?.size ?: 0) > 0) {
            if (!binding.progressBar.isShown) {
                displayPatientProfile()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The vertical empty message stays hidden in both orientations. An actual orientation
        // change presses retry, which reloads when online.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideAzView(binding.layoutEmptyView.imgEmptyVerticalMsg)
        } else {
            binding.layoutEmptyView.imgEmptyVerticalMsg.visibility = View.INVISIBLE
        }
        if (common.isChangeOrientation(newConfig)) {
            binding.layoutRetry.btnRetry.performClick()
        }
    }

    /**
     * Patient users get the patient sheet. Other users get the edit screen for the entry matching
     * selectedPatientId; no match, or no list (index -1), opens nothing.
     */
    private fun displayPatientProfile() {
        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            openPatientList()
        } else {
            val patient = PatientDiseaseDetailData.Patient()
            patient.user_id = selectedPatientId
            val index = if (vaxigoUtility != null && vaxigoUtility?.patientArrayList != null) {
                vaxigoUtility?.patientArrayList?.indexOf(patient) ?: 0
            } else {
                -1
            }
            if (index > -1) {
                val patient_index = if (vaxigoUtility != null && vaxigoUtility?.patientArrayList != null) {
                    vaxigoUtility?.patientArrayList?.get(if (vaxigoUtility != null && vaxigoUtility?.patientArrayList != null) {
                        vaxigoUtility?.patientArrayList?.indexOf(patient) ?: 0
                    } else {
                        0
                    })
                } else {
                    null
                }

                editPatientDetail(patient_index, editProfileResult)
            }
        }
    }

    /**
     * Opens the patient details screen in edit mode with the patient under PATIENT_PROFILE. The
     * result goes to the launcher the caller passes in.
     */
    internal fun editPatientDetail(
        patient: PatientDiseaseDetailData.Patient?,
        resultLauncher: ActivityResultLauncher<Intent>
    ) {
        val bundle = Bundle()
        bundle.putParcelable(Constants.INTENT_KEY.PATIENT_PROFILE, patient)
        val intent = Intent(activity, VaxigoPatientDetailsActivity::class.java)
        intent.putExtra(Constants.INTENT_KEY.IS_NEW_PATIENT, false)
        intent.putExtras(bundle)
        resultLauncher.launch(intent)
    }
}
