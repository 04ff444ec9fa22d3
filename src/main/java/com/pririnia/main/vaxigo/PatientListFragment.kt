/*
 * Shows a searchable list of patients loaded from the server through a view model, and switches
 * between the list, an empty view and a retry view depending on network state and the response.
 * The view model's azApiResult stream drives the UI: Loading shows the progress bar, Success
 * passes the raw response to onResponse, and Error goes to onResponseError or onException.
 * onResponse lets VaxigoUtility parse the response, keeps its patient list in patientArrayList and
 * rebuilds the adapter. Loads start from process, the retry button, pull to refresh, a successful
 * add/edit result and a SHARE_VACCINE push message, each calling callPatientDiseaseList with an
 * empty id. Search text is matched against the local Realm store, and tapping a patient opens its
 * disease list in MainActivity and removes that user from the stored shared-user list.
 */
package com.pririnia.main.vaxigo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pririnia.R
import com.pririnia.databinding.FragmentPatientListBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.home.MainActivity
import com.pririnia.main.vaxigo.adapter.VaxigoPatientProfileAdapter
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData.Patient
import com.pririnia.main.xmpp.utils.OnMessageReceiveListener
import com.pririnia.network.ResponseError
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.INTENT_KEY
import com.pririnia.utils.Constants.NOTIFICATION_MESSAGE_TYPE
import com.pririnia.utils.Constants.REQUEST_QUEUE_TAG

/**
 * The fragment itself is the listener for the fab, retry and search-button clicks, search text and
 * close events, pull to refresh and push messages from MainActivity.
 */
class PatientListFragment : BaseFragment(),
    View.OnClickListener,
    SearchView.OnQueryTextListener,
    SearchView.OnCloseListener,
    SwipeRefreshLayout.OnRefreshListener,
    OnMessageReceiveListener {

    /**
     * Scoped to this fragment by viewModels(); each request it runs reports Loading, Success or
     * Error through azApiResult.
     */
    private val patientListViewModel: VaxigoPatientListViewModel by viewModels()

    lateinit var binding: FragmentPatientListBinding

    /**
     * Replaced with a new instance on every setPatientAdapter call, and null until the first one.
     */
    private var patientProfileAdapter: VaxigoPatientProfileAdapter? = null

    /**
     * Set in init, so any ?. call on it before init does nothing.
     */
    private var vaxigoUtility: VaxigoUtility? = null
    /**
     * The last list parsed by VaxigoUtility; used to restore the full list when the search text is
     * cleared and to find the stored instance of a tapped patient.
     */
    var patientArrayList: ArrayList<Patient>? = null

    var TAG = PatientListFragment::class.simpleName

    /**
     * Builds new RelativeLayout params on each call, replacing whatever the layout gave the fab.
     * For example, with dim_16 at 48 px and an action bar height of 168 px, the end margin is 48
     * px and the bottom margin is 216 px.
     */
    private fun setDynamicMarginToFabBtn() {
        val marginDefaultFabBtn = resources.getDimension(R.dimen.dim_16).toInt()

        // Keep the fab above a bar of action bar height
        val tv = TypedValue()
        requireActivity().theme?.resolveAttribute(android.R.attr.actionBarSize, tv, true)
        val extraMarginHeight = resources.getDimensionPixelSize(tv.resourceId)

        val params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        //setting margin of fab button according to the device
        params.addRule(RelativeLayout.ALIGN_PARENT_END)
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        // setMargins takes left, top, right, bottom, so only the right and bottom edges get
        // spacing.
        params.setMargins(
            0, 0,
            marginDefaultFabBtn,
            marginDefaultFabBtn + extraMarginHeight
        )
        binding.fabAddPatient.layoutParams = params
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AzLog.logI(TAG, "=onCreateView=")
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentPatientListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //for setting margin of add btn
        setDynamicMarginToFabBtn()
    }

    override fun onDestroyView() {
        // The listener is set again in setListener when a new view is created.
        (activity as? MainActivity)?.removeOnMessageReceiveListener(this)
        super.onDestroyView()
    }

    /**
     * Applies the current configuration through onConfigurationChanged so that the fab margin and
     * the orientation-based image visibility are set on first display and not only after rotation.
     * INVISIBLE hides the empty view but keeps its space in the layout.
     */
    override fun init(view: View) {
        AzLog.logI(TAG, "=init=")
        initObservers()
        vaxigoUtility = VaxigoUtility.self
        binding.rlEmptyView.visibility = View.INVISIBLE
        val configuration = resources.configuration
        onConfigurationChanged(configuration)
    }

    private fun initObservers() {
        // Each emission is routed by type. Any exception thrown while handling it is caught and
        // logged, so a bad response does not escape the observer.
        patientListViewModel.azApiResult.observe(this) {
            try {
                when (it) {
                    is AzApiResult.Success -> {
                        binding.progressBar.hideAzView()
                        onResponse(it.reqTag, it.data)
                    }

                    is AzApiResult.Error -> {
                        binding.progressBar.hideAzView()
                        // ResponseError goes to onResponseError along with the status code, and
                        // other Exceptions go to onException. Any other error type only hides the
                        // progress bar.
                        if (it.error is ResponseError) {
                            onResponseError(it.reqTag, it.error, it.statusCode)
                        } else if (it.error is Exception) {
                            onException(it.reqTag, it.error)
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

    override fun setListener() {
        // Any scroll state change hides the keyboard of the search view.
        binding.rvPatientProfile.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                common.hideKeyboard(requireActivity(), binding.svPatient)
            }
        })

        initSearchView(binding.svPatient)
        binding.fabAddPatient.setOnClickListener(this)
        binding.swipeRefreshLayout.setOnRefreshListener(this)

        binding.layoutRetry.btnRetry.setOnClickListener(this)

        // Paired with the removal in onDestroyView, so MainActivity holds this listener only while
        // the view exists.
        if (activity is MainActivity) {
            (activity as MainActivity).setOnMessageReceiveListener(this)
        }
    }

    private fun initSearchView(searchView: SearchView) {
        // Int.MAX_VALUE lets the expanded search view take the full width of its parent.
        searchView.maxWidth = Int.MAX_VALUE
        // The search-button click reaches onClick, which only acts on the fab and retry ids.
        searchView.setOnSearchClickListener(this)
        searchView.setOnQueryTextListener(this)
        searchView.setOnCloseListener(this)
    }

    /**
     * Clears data held by VaxigoUtility and shows an empty adapter before loading. Pull to refresh
     * stays disabled while the first load's progress bar shows; onResponse, onResponseError and
     * onException enable it again. When offline, the retry view is shown instead.
     */
    override fun process() {
        vaxigoUtility?.clearAllDataIfExists()
        setPatientAdapter(arrayListOf())
        if (common.isOnline(true)) {
            binding.progressBar.showAzView()
            binding.swipeRefreshLayout.isEnabled = false
            callPatientDiseaseList("", REQUEST_QUEUE_TAG.PATIENT_DISEASE_DETAIL)
        } else {
            setRetryViewVisibility(true)
        }
    }

    /**
     * In landscape the vertical empty image is removed from the layout (GONE); in portrait it is
     * hidden but keeps its space (INVISIBLE).
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setDynamicMarginToFabBtn()
        binding.layoutEmptyView.imgEmptyVerticalMsg.visibility =
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) View.GONE else View.INVISIBLE
    }

    /**
     * Checks the connection again because the refresh, push and activity-result paths call this
     * without checking first. When offline it also stops the spinner and the refresh indicator, so
     * the UI is not left loading.
     */
    private fun callPatientDiseaseList(patientId: String, requestQueueTag: String) {
        if (!common.isOnline(true)) {
            setRetryViewVisibility(true)
            binding.progressBar.hideAzView()
            binding.swipeRefreshLayout.isRefreshing = false
            return
        }
        patientListViewModel.callPatientDiseaseList(patientId, requestQueueTag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An options menu is enabled, but it starts hidden.
        setHasOptionsMenu(true)
        setMenuVisibility(false)
    }

    /**
     * Registered as a property initializer, so the launcher exists before the fragment is created,
     * as the Activity Result API requires. On RESULT_OK it reloads the list and, when a patient
     * extra is present, opens that patient's disease list at once.
     */
    private val resultAddPatient = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result != null && result.resultCode == Activity.RESULT_OK) {
            // If patient add or edit call list api
            callPatientDiseaseList("", REQUEST_QUEUE_TAG.PATIENT_DISEASE_DETAIL)
            if (result.data != null && result.data!!.hasExtra(INTENT_KEY.PATIENT_DATA)) {
                val patient = result.data!!.getParcelableExtra<Patient>(INTENT_KEY.PATIENT_DATA)
                showPatientDiseaseList(patient!!)
            }
        }
    }

    /**
     * Clears the search text without submitting it, so the search box matches the freshly loaded
     * full list. The response is handed to VaxigoUtility as a string. When parsing fails, the
     * current list stays unless no adapter or no rows exist, in which case the blank view shows.
     */
    fun onResponse(reqTag: String?, response: Any?) {
        binding.progressBar.hideAzView()
        binding.swipeRefreshLayout.isRefreshing = false
        binding.swipeRefreshLayout.isEnabled = true
        if (reqTag == REQUEST_QUEUE_TAG.PATIENT_DISEASE_DETAIL) {
            try {
                binding.svPatient.setQuery("", false)
                binding.svPatient.clearFocus()
                if (vaxigoUtility?.hasDiseaseListData(response.toString()) == true) {
                    patientArrayList = vaxigoUtility?.patientArrayList
                    // An empty parsed list shows the blank view; a non-empty list hides both the
                    // retry and blank views and rebuilds the adapter.
                    if ((patientArrayList?.size ?: 0) > 0) {
                        setRetryViewVisibility(false)
                        setBlankView(false)
                        setPatientAdapter(patientArrayList)
                    } else {
                        setRetryViewVisibility(false)
                        setBlankView(true)
                    }
                } else {
                    if (patientProfileAdapter == null || patientProfileAdapter?.itemCount == 0) {
                        setBlankView(true)
                    }
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
        }
    }

    /**
     * true shows the empty layout with the address-book icon and title and hides the list; false
     * shows the list and hides the empty layout.
     */
    fun setBlankView(blank: Boolean) {
        try {
            if (blank) {
                binding.layoutEmptyView.txtEmptyViewnodata.visibility = View.INVISIBLE
                binding.layoutEmptyView.llEmptyHorizMsg.visibility = View.INVISIBLE
                binding.layoutEmptyView.txtEmptyViewtitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.empty_text_light
                    )
                )
                binding.layoutEmptyView.imgEmptyView.setImageResource(R.drawable.ic_blank_addressbook)
                binding.layoutEmptyView.txtEmptyViewtitle.text = getString(R.string.label_empty_patient_vaxigo)
                binding.rvPatientProfile.hideAzView()
                binding.rlEmptyView.showAzView()
            } else {
                binding.rvPatientProfile.showAzView()
                binding.rlEmptyView.hideAzView()
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * A NOT_FOUND status is treated as no data: it shows the empty view without a toast. Other
     * statuses show the retry view and a toast. Both paths stop the spinner and the refresh
     * indicator. Nothing is done while the fragment is detached from its activity.
     */
    fun onResponseError(reqTag: String?, error: ResponseError?, statusCode: Int?) {
        try {
            if (activity != null) {
                if (statusCode != null && statusCode == Constants.HTTP_STATUS_CODE.NOT_FOUND) {
                    binding.rlEmptyView.showAzView()
                } else {
                    setRetryViewVisibility(true)
                    AppMethods.toastTablet(activity, getString(R.string.msg_something_wrong_try_again))
                }
                binding.progressBar.hideAzView()
                binding.swipeRefreshLayout.isEnabled = true
                binding.swipeRefreshLayout.isRefreshing = false
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Logs the exception, resets the loading state, and shows the retry view and a toast. It is
     * skipped while detached.
     */
    fun onException(reqTag: String?, e: Exception?) {
        try {
            if (activity != null) {
                if (e != null) common.showExceptionLog(e)
                binding.progressBar.hideAzView()
                binding.swipeRefreshLayout.isEnabled = true
                binding.swipeRefreshLayout.isRefreshing = false
                setRetryViewVisibility(true)
                AppMethods.toastTablet(activity, getString(R.string.msg_something_wrong_try_again))
            }
        } catch (e1: Exception) {
            common.showExceptionLog(e1)
        }
    }

    /**
     * A request to show the retry view is ignored when VaxigoUtility already holds a non-empty
     * list. For example, with 3 patients loaded, a failed refresh leaves those 3 rows visible.
     * Hiding the retry view always applies, and before init (vaxigoUtility null) showing it always
     * applies.
     */
    private fun setRetryViewVisibility(visible: Boolean) {
        if (visible
            && (vaxigoUtility?.patientArrayList != null)
            && (vaxigoUtility?.patientArrayList?.isEmpty() == false)
        ) {
            return
        }
        binding.layoutRetry.rlRetry.visibility = if (visible) View.VISIBLE else View.GONE
        binding.rvPatientProfile.visibility = if (visible) View.GONE else View.VISIBLE
    }

    /**
     * Returns without change while detached. Each call creates a new layout manager and an
     * anonymous adapter subclass whose item click opens the tapped patient's disease list.
     */
    fun setPatientAdapter(patientList: ArrayList<Patient>?) {
        if (context == null || activity == null) return
        val layoutManager = LinearLayoutManager(context)
        binding.rvPatientProfile.layoutManager = layoutManager
        patientProfileAdapter = object : VaxigoPatientProfileAdapter(requireContext(), patientList) {
            override fun onItemClicked(patient: Patient, tag: Int) {
                super.onItemClicked(patient, tag)
                showPatientDiseaseList(patient)
            }
        }
        binding.rvPatientProfile.adapter = patientProfileAdapter
    }

    /**
     * Opens the patient unless user_id is 0; a null id still opens. When an equal patient is in
     * patientArrayList, that stored instance is passed instead, so the copy returned from the
     * add/edit screen is swapped for the list entry.
     */
    fun showPatientDiseaseList(patient: Patient) {
        if (activity is MainActivity) {
            if (patient.user_id == null || patient.user_id != 0L) {
                if ((patientArrayList != null) && patientArrayList!!.contains(patient)) {
                    val index = patientArrayList?.indexOf(patient)
                    (activity as MainActivity).displayPatientDisease(patientArrayList?.get(index ?: 0))
                } else {
                    (activity as MainActivity).displayPatientDisease(patient)
                }
            }

            //Code for remove notification.
            val sharedUserIdList = sharedUserList
            if (sharedUserIdList != null) {
                if (sharedUserIdList.contains(patient.user_id.toString())) {
                    sharedUserIdList.remove(patient.user_id.toString())
                }
            }
            AppPreference.setShareRecordsPush(requireContext(), sharedUserIdList)
            if (patientProfileAdapter != null) {
                patientProfileAdapter?.setSharedUserList(requireContext())
                patientProfileAdapter?.notifyDataSetChanged()
            }
            binding.svPatient.clearFocus()
        }
    }

    /**
     * Read from preferences again on every access; this needs an attached context.
     */
    private val sharedUserList: ArrayList<String>?
        get() = AppPreference.getSharedUsers(requireContext())

    override fun onClick(view: View) {
        when (view.id) {
            // Opens the detail screen in new-patient mode through resultAddPatient, so a
            // successful save reloads the list.
            R.id.fabAddPatient -> {
                binding.svPatient.clearFocus()
                val createDiseaseListIntent = Intent(activity, VaxigoPatientDetailsActivity::class.java)
                createDiseaseListIntent.putExtra(INTENT_KEY.IS_NEW_PATIENT, true)
                resultAddPatient.launch(createDiseaseListIntent)
            }

            R.id.btnRetry -> {
                // When offline, the tap changes nothing and the retry view stays.
                if (common.isOnline(true)) {
                    setRetryViewVisibility(false)
                    binding.swipeRefreshLayout.isEnabled = false
                    binding.progressBar.showAzView()
                    callPatientDiseaseList("", REQUEST_QUEUE_TAG.PATIENT_DISEASE_DETAIL)
                }
            }
        }
    }

    /**
     * Hides the keyboard when patients are loaded, and otherwise only clears focus. It returns
     * false so SearchView's own submit handling still runs.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        if ((patientArrayList?.size ?: 0) > 0)
            common.hideKeyboard(requireActivity(), binding.svPatient)
        else binding.svPatient.clearFocus()
        return false
    }

    /**
     * Queries Realm on every change, including empty text. If the list is hidden or no adapter
     * exists, it is first shown and rebuilt from patientArrayList. Non-empty text with matches
     * swaps the matches into the adapter, while text with no match shows the blank view. For
     * example, typing text that matches 2 patients shows those 2 rows, and clearing the text
     * restores the full list, or the blank view when there are no rows. It returns true to mark
     * the change as handled.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        var isEmptyView = false
        var searchlist: List<Patient>?

        val vu = VaxigoUtility.self
        searchlist = vu.getPatientListFromDB(RealmManager.self.realmInstance, newText, true)

        if (binding.rvPatientProfile.visibility != View.VISIBLE || patientProfileAdapter == null) {
            binding.rvPatientProfile.showAzView()
            setPatientAdapter(patientArrayList)
        }
        if (newText.isNotEmpty()) {
            if (((searchlist?.size ?: 0) > 0) && !common.isStringEmpty(newText)) {
                if (patientProfileAdapter != null) patientProfileAdapter!!.setSearchProfileList(searchlist)
                binding.rvPatientProfile.invalidate()
                setRetryViewVisibility(false)
                setBlankView(false)
            } else {
                setBlankView(true)
            }
        } else {
            patientProfileAdapter?.setSearchProfileList(patientArrayList)
            binding.rvPatientProfile.invalidate()
            if (patientProfileAdapter == null || patientProfileAdapter?.itemCount == 0) {
                isEmptyView = true
            }
            setBlankView(isEmptyView)
        }
        patientProfileAdapter?.notifyDataSetChanged()
        return true
    }

    /**
     * Returning false lets SearchView carry out its default close behaviour.
     */
    override fun onClose(): Boolean {
        return false
    }

    /**
     * Hides the retry view first; callPatientDiseaseList shows it again and stops the indicator if
     * the device is offline.
     */
    override fun onRefresh() {
        setRetryViewVisibility(false)
        callPatientDiseaseList("", REQUEST_QUEUE_TAG.PATIENT_DISEASE_DETAIL)
    }

    override fun onUpdate(`object`: Any) {}

    /**
     * Reloads only for a non-empty message whose event type is SHARE_VACCINE; other pushes are
     * ignored.
     */
    override fun onMessageReceive(context: Context, intent: Intent) {
        val message = intent.getStringExtra(Constants.KEY_PUSH_MESSAGE)
        val command = intent.getStringExtra(Constants.KEY_EVENT_TYPE)
        if (message != null && message.isNotEmpty()) {
            if (command == NOTIFICATION_MESSAGE_TYPE.SHARE_VACCINE) {
                callPatientDiseaseList("", REQUEST_QUEUE_TAG.PATIENT_DISEASE_DETAIL)
            }
        }
    }
}
