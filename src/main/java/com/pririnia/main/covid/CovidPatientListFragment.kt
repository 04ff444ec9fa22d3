/*
 * Shows the COVID credential patient list by asking CovidPatientListViewModel for patients and
 * sending each LiveData result to onResponse, onResponseError or onException, which fill a
 * RecyclerView from the list VaxigoUtility parses. The base-class hooks init, setListener and
 * process set up the views, register listeners and start the first load. process depends on
 * vaxigoUtility and isPayCovidCredential, both set in init. Swipe refresh, the retry button, a
 * result from the add-patient screen and a SHARE_VACCINE push all send the same reload request.
 * Search filters patients from the Realm database, and tapping a patient opens
 * CovidCredentialTabActivity.
 */
package com.pririnia.main.covid

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.FragmentPatientListBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.vaxigo.VaxigoPatientDetailsActivity
import com.pririnia.main.vaxigo.VaxigoUtility
import com.pririnia.main.vaxigo.adapter.VaxigoPatientProfileAdapter
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData.Patient
import com.pririnia.main.xmpp.utils.OnMessageReceiveListener
import com.pririnia.network.ResponseError
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.Constants

class CovidPatientListFragment : BaseFragment(), View.OnClickListener, SearchView.OnQueryTextListener, SearchView.OnCloseListener, SwipeRefreshLayout.OnRefreshListener, OnMessageReceiveListener {

    /**
     * Set in onCreateView, so any view access before that throws because the property is still
     * uninitialized.
     */
    lateinit var binding: FragmentPatientListBinding

    /**
     * The last patient list taken from VaxigoUtility after a successful load; search uses it to
     * restore the full list when the query is cleared.
     */
    private var patientArrayList: ArrayList<Patient>? = null

    /**
     * Stays null until the first non-empty load, and every later load replaces it with a new
     * instance.
     */
    private var patientProfileAdapter: VaxigoPatientProfileAdapter? = null

    private var vaxigoUtility: VaxigoUtility? = null
    private var TAG: String? = CovidPatientListFragment::class.simpleName

    private val covidListViewModel: CovidPatientListViewModel by viewModels()
    /**
     * Defaults to true until init reads the payment preference; process only loads data when it is
     * true.
     */
    private var isPayCovidCredential : Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPatientListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDynamicMarginToFabBtn()
    }

    /**
     * Builds fresh RelativeLayout params pinning the FAB to the parent's bottom-end corner, using
     * dim_16 as the end margin. The action bar size is resolved from the current theme each time,
     * so calling this again after rotation uses the height for the new configuration.
     */
    private fun setDynamicMarginToFabBtn() {
        val margin = resources.getDimension(R.dimen.dim_16).toInt()
        val typedValue = TypedValue()
        activity?.let {
            it.theme?.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)
        }
        val actionBarHeight = resources.getDimensionPixelSize(typedValue.resourceId)
        // Bottom margin for the FAB: action bar height plus spacing
        val topMargin = actionBarHeight + margin
        val buttonLayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
        buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        buttonLayoutParams.setMargins(0, 0, margin, topMargin)
        binding.fabAddPatient.layoutParams = buttonLayoutParams
    }

    override fun init(view: View) {
        initObservers()
        vaxigoUtility = VaxigoUtility.self
        binding.rlEmptyView.visibility = View.INVISIBLE
        // Applies the orientation-dependent settings (FAB margin and empty-view image visibility)
        // once at start, not only on a later configuration change.
        val orientation = this.resources.configuration
        onConfigurationChanged(orientation)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Gives the swipe-refresh container an equal dim_2 margin on all four sides.
        val shapeMargin = resources.getDimension(R.dimen.dim_2).toInt()
        params.leftMargin = shapeMargin
        params.rightMargin = shapeMargin
        params.topMargin = shapeMargin
        params.bottomMargin = shapeMargin
        binding.swipeRefreshLayout.layoutParams = params

        // Default state for paid users: QR scan and add buttons visible, kiosk scan and no-access
        // panel hidden.
        showAzView(binding.btnScanQRCode)
        showAzView(binding.fabAddPatient)
        hideAzView(binding.btnScanKiosk)
        hideAzView(binding.rlCovidCredentialsNoAccess)
        // Without the paid COVID credential package only the no-access view is shown
        isPayCovidCredential =  AppPreference.getPaymentSettingPreference(
            ApplicationClass.self, AppPreference.PREF_KEY.PAY_COVIDCREDENTIAL
        ).equals("" + Constants.APP_PAYMENT_SETTING_PACKAGE.PAYMENT_DONE.ordinal, ignoreCase = true)
        if(!isPayCovidCredential) {
            showAzView(binding.rlCovidCredentialsNoAccess)
            hideAzView(binding.btnScanQRCode)
            hideAzView(binding.fabAddPatient)
            hideAzView(binding.btnScanKiosk)
        }
    }

    private fun initObservers() {
        // Observes with the fragment itself as lifecycle owner. Success goes to onResponse, a
        // ResponseError to onResponseError and any other Exception to onException. An error of
        // another type only hides the progress bar, and any exception thrown while handling a
        // result is logged instead of propagating.
        covidListViewModel.azApiResult.observe(this@CovidPatientListFragment) { result ->
            try {
                when (result) {
                    is AzApiResult.Success -> {
                        hideAzView(binding.progressBar)
                        onResponse(result.reqTag, result.data)
                    }
                    is AzApiResult.Error<*> -> {
                        hideAzView(binding.progressBar)
                        if (result.error is ResponseError) {
                            onResponseError(result.reqTag, result.error, result.statusCode)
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

    override fun setListener() {
        binding.rvPatientProfile.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Hides the keyboard on every scroll-state change so it does not cover the list
                // while the user scrolls.
                common.hideKeyboard(activity!!, binding.svPatient)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        // The keyboard shows a Done action, and the no-extract-UI flag keeps it from opening a
        // full-screen editor in landscape.
        binding.svPatient.imeOptions = EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        // Removes the SearchView's default width cap so the expanded field can fill the toolbar.
        binding.svPatient.maxWidth = Int.MAX_VALUE
        // The fragment handles every click through onClick, branching on the view id.
        binding.svPatient.setOnSearchClickListener(this)
        binding.svPatient.setOnQueryTextListener(this)
        binding.svPatient.setOnCloseListener(this)
        binding.fabAddPatient.setOnClickListener(this)
        binding.btnScanQRCode.setOnClickListener(this)
        binding.btnScanKiosk.setOnClickListener(this)
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        binding.layoutRetry.btnRetry.setOnClickListener(this)
    }

    override fun process() {
        // Clears any patient data VaxigoUtility kept from a previous screen before loading a fresh
        // list.
        vaxigoUtility?.clearAllDataIfExists()
        if (isPayCovidCredential) {
            if (common.isOnline(true)) {
                // Pull-to-refresh is disabled while the first load runs. The success, error and
                // exception handlers turn it back on.
                binding.swipeRefreshLayout.isEnabled = false
                // An empty patient id asks for the whole list, and the tag lets onResponse
                // recognise the reply.
                callPatientDiseaseList("", Constants.REQUEST_QUEUE_TAG.PATIENT_DISEASE_DETAIL)
            } else {
                setRetryViewVisibility(true)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setDynamicMarginToFabBtn()
        // In landscape the vertical empty-state image is removed from layout. In portrait it only
        // stays invisible and keeps its space.
        binding.layoutEmptyView.imgEmptyVerticalMsg.visibility =
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) View.GONE else View.INVISIBLE
    }

    private fun callPatientDiseaseList(patient_id: String, requestTag: String) {
        // Checked again here because refresh, retry, activity results and pushes call this
        // directly. When offline, the loading indicators are cleared because no result will arrive
        // to reset them.
        if (common.isOnline(true)) {
            covidListViewModel.callCovidPatientList(patient_id, requestTag)
        } else {
            setRetryViewVisibility(true)
            hideAzView(binding.progressBar)
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Takes part in the options menu but keeps its items hidden until the menu is made visible
        // elsewhere.
        this.setHasOptionsMenu(true)
        this.setMenuVisibility(false)
    }

    fun onResponse(request_tag: String?, response: Any?) {
        hideAzView(binding.progressBar)
        binding.swipeRefreshLayout.isEnabled = true
        binding.swipeRefreshLayout.isRefreshing = false
        // Only the patient-list request is handled, and responses with other tags are ignored.
        if (request_tag == Constants.REQUEST_QUEUE_TAG.PATIENT_DISEASE_DETAIL) {
            try {
                // Resets the search without submitting, so the fresh list is shown unfiltered.
                binding.svPatient.setQuery("", false)
                binding.svPatient.clearFocus()
                // hasDiseaseListData parses the raw response string, and on success the parsed
                // list is read back from VaxigoUtility.patientArrayList. A parsed list with zero
                // entries shows the empty view, not the retry view.
                if (vaxigoUtility != null && vaxigoUtility!!.hasDiseaseListData(response.toString())) {
                    patientArrayList = vaxigoUtility!!.patientArrayList
                    if (patientArrayList?.size ?: 0 > 0) {
                        setRetryViewVisibility(false)
                        setBlankView(false)
                        setPatientAdapter(patientArrayList)
                    } else {
                        setRetryViewVisibility(false)
                        setBlankView(true)
                    }
                } else {
                    // Keep an already filled list; otherwise show the empty view
                    if (patientProfileAdapter != null && (patientProfileAdapter == null || patientProfileAdapter!!.itemCount != 0)) {
                        return
                    }
                    setBlankView(true)
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
        }
    }

    fun setBlankView(isBlankView: Boolean) {
        try {
            // The empty state hides the RecyclerView, shows the address-book image with the
            // empty-patient title and hides the secondary messages. activity!! throws if the
            // fragment is detached, and that is caught and logged below.
            if (isBlankView) {
                binding.layoutEmptyView.txtEmptyViewnodata.visibility = View.INVISIBLE
                binding.layoutEmptyView.llEmptyHorizMsg.visibility = View.INVISIBLE
                binding.layoutEmptyView.txtEmptyViewtitle.setTextColor(ContextCompat.getColor(activity!!, R.color.empty_text_light))
                hideAzView(binding.rvPatientProfile)
                showAzView(binding.rlEmptyView)
                binding.layoutEmptyView.imgEmptyView.setImageResource(R.drawable.ic_blank_addressbook)
                binding.layoutEmptyView.txtEmptyViewtitle.text = getString(R.string.label_empty_patient_vaxigo)
            } else {
                showAzView(binding.rvPatientProfile)
                hideAzView(binding.rlEmptyView)
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    fun onResponseError(request_tag: String?, data: ResponseError?, statusCode: Int?) {
        try {
            if (activity != null) {
                // A 404 is treated as "no patients" and only shows the empty view. Any other
                // status shows retry and a toast.
                if (statusCode != null &&  statusCode == Constants.HTTP_STATUS_CODE.NOT_FOUND) {
                    showAzView(binding.rlEmptyView)
                } else {
                    setRetryViewVisibility(true)
                    AppMethods.toastTablet(activity!!, getString(R.string.msg_something_wrong_try_again))
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        } finally {
            // Runs even when the fragment has no activity, so the spinners always stop and
            // pull-to-refresh is re-enabled after an error.
            hideAzView(binding.progressBar)
            binding.swipeRefreshLayout.isEnabled = true
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    fun onException(request_tag: String?, e: Exception?) {
        try {
            if (activity != null) {
                // Same outcome as a non-404 error: retry view plus a generic toast, and the
                // finally block resets the loading indicators.
                setRetryViewVisibility(true)
                AppMethods.toastTablet(activity!!, getString(R.string.msg_something_wrong_try_again))
            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        } finally {
            hideAzView(binding.progressBar)
            binding.swipeRefreshLayout.isEnabled = true
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun setRetryViewVisibility(isShow: Boolean) {
        // Only the request to show retry can be vetoed. Hiding it always goes through and makes
        // the RecyclerView visible again, because the two views swap.
        if (isShow) {
            // No retry view while patients are already loaded
            if (vaxigoUtility != null && vaxigoUtility!!.patientArrayList != null && vaxigoUtility!!.patientArrayList?.isEmpty() != true) {
                return
            }
        }
        binding.layoutRetry.rlRetry.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.rvPatientProfile.visibility = if (isShow) View.GONE else View.VISIBLE
    }

    private fun setPatientAdapter(patientProfileList: ArrayList<Patient>?) {
        // A new layout manager and adapter are created on each call, so earlier search filtering
        // on the old adapter is dropped.
        val layoutManager = LinearLayoutManager(context)
        binding.rvPatientProfile.layoutManager = layoutManager
        patientProfileAdapter = object : VaxigoPatientProfileAdapter(activity!!, patientProfileList) {
            override fun onItemClicked(pat: Patient, tag: Int) {
                // Keeps the adapter's own click handling and then opens the credential tabs for
                // the tapped patient.
                super.onItemClicked(pat, tag)
                showPatientDiseaseList(pat)
            }
        }
        binding.rvPatientProfile.adapter = patientProfileAdapter
    }

    fun showPatientDiseaseList(patient: Patient) {
        val intent = Intent(context, CovidCredentialTabActivity::class.java)
        intent.putExtra(Constants.INTENT_KEY.PATIENT_DATA, patient)
        // The patient id extra carries parent_id, falling back to 0 when it is null.
        intent.putExtra(Constants.INTENT_KEY.PATIENT_ID, patient.parent_id ?: 0L)
        startActivity(intent)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Retry does nothing when offline, and isOnline(true) is assumed to report that to the
            // user.
            R.id.btnRetry -> if (common.isOnline(true)) {
                binding.swipeRefreshLayout.isEnabled = false
                setRetryViewVisibility(false)
                callPatientDiseaseList("", Constants.REQUEST_QUEUE_TAG.PATIENT_DISEASE_DETAIL)
            }
            R.id.fabAddPatient -> {
                binding.svPatient.clearFocus()
                val intentAdd = Intent(activity, VaxigoPatientDetailsActivity::class.java)
                intentAdd.putExtra(Constants.INTENT_KEY.IS_NEW_PATIENT, true)
                // Opened through resultAddPatient, so a successful add triggers a reload when the
                // activity returns.
                intentAdd.putExtra(Constants.INTENT_KEY.KEY_SHARE_COVID_CREDENTIAL_TYPE, 1)
                resultAddPatient.launch(intentAdd)
            }
            R.id.btnScanQRCode -> {
                // Scanning is blocked while a video connector exists and a toast is shown instead.
                // The kiosk branch below applies the same guard.
                if (ApplicationClass.self.getmVidyoConnector() != null) {
                    AppMethods.toastTablet(context, getString(R.string.msg_call_kiosk))
                    return
                }
                val intentScanQRCode = Intent(activity, ScanQRCodeActivity::class.java)
                intentScanQRCode.putExtra(Constants.INTENT_KEY.KEY_SHARE_COVID_CREDENTIAL_TYPE, 1)
                // Scan type 0 is the QR flow started by this button. The kiosk button passes 1 and
                // sends no credential type.
                intentScanQRCode.putExtra(Constants.INTENT_KEY.KEY_SCAN_TYPE, 0)
                activity?.startActivity(intentScanQRCode)
            }
            R.id.btnScanKiosk -> {
                if (ApplicationClass.self.getmVidyoConnector() != null) {
                    AppMethods.toastTablet(context, getString(R.string.msg_call_kiosk))
                    return
                }
                val intentScanKiosk = Intent(activity, ScanQRCodeActivity::class.java)
                intentScanKiosk.putExtra(Constants.INTENT_KEY.KEY_SCAN_TYPE, 1)
                activity?.startActivity(intentScanKiosk)
            }
        }
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // Hides the keyboard when there are patients to look at. Otherwise it just drops focus,
        // and returning false leaves the default submit behaviour to the SearchView.
        if (patientArrayList?.size ?: 0 > 0) common.hideKeyboard(activity!!, binding.svPatient) else binding.svPatient.clearFocus()
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        // Every keystroke runs a Realm query for matching patients, so filtering works without the
        // network.
        val searchPatientList = VaxigoUtility.self.getPatientListFromDB(RealmManager.self.realmInstance, newText, true)
        // When the list is hidden (empty or retry state) or no adapter exists yet, an adapter is
        // rebuilt from the full list so there is something to filter.
        if (binding.rvPatientProfile.visibility != View.VISIBLE || patientProfileAdapter == null) {
            showAzView(binding.rvPatientProfile)
            setPatientAdapter(patientArrayList)
        }
        // Non-empty text with matches shows the filtered rows. No matches shows the empty view,
        // while the adapter keeps its previous rows.
        if (newText.length > 0) {
            if (searchPatientList?.size ?: 0 > 0 && !common.isStringEmpty(newText)) {
                if (patientProfileAdapter != null) patientProfileAdapter!!.setSearchProfileList(searchPatientList)
                binding.rvPatientProfile.invalidate()
                setRetryViewVisibility(false)
                setBlankView(false)
            } else {
                setBlankView(true)
            }
        } else {
            // Cleared text restores the full loaded list, and the empty view appears only if that
            // list has no items.
            if (patientProfileAdapter != null) patientProfileAdapter!!.setSearchProfileList(patientArrayList)
            binding.rvPatientProfile.invalidate()
            setBlankView(if (patientProfileAdapter == null) true else patientProfileAdapter!!.itemCount == 0)
        }
        if (patientProfileAdapter != null) patientProfileAdapter!!.notifyDataSetChanged()
        return true
    }

    override fun onClose(): Boolean {
        // Returning false keeps the SearchView's default close behaviour of clearing and
        // collapsing the field.
        return false
    }

    override fun onRefresh() {
        // Hides retry first so the list area is shown while the refresh spinner runs.
        setRetryViewVisibility(false)
        callPatientDiseaseList("", Constants.REQUEST_QUEUE_TAG.PATIENT_DISEASE_DETAIL)
    }

    // Reloads the list after a patient was added and opens the returned patient
    private val resultAddPatient: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A successful add only reloads and opens the patient when online. Offline, the result
            // is ignored.
            if (common.isOnline(true)) {
                callPatientDiseaseList("", Constants.REQUEST_QUEUE_TAG.PATIENT_DISEASE_DETAIL)
                if (result.data != null) {
                    if (result.data != null && result.data!!.hasExtra(Constants.INTENT_KEY.PATIENT_DATA)) {
                        val patient: Patient? = result.data!!.getParcelableExtra(Constants.INTENT_KEY.PATIENT_DATA)
                        if (patient != null) {
                            try {
                                // The returned DOB arrives in the display format and is converted
                                // to DAY_DATE_YMD before the patient is passed on. The finally
                                // block opens the patient even if the conversion throws.
                                var currentDob = patient.dob.orEmpty()
                                currentDob = common.changeDateFormat(currentDob, common.displayDynamicDateFormat, Constants.DATE_FORMAT.DAY_DATE_YMD)
                                patient.dob = currentDob
                            } catch (e: Exception) {
                                common.showErrorLog(e)
                            } finally {
                                showPatientDiseaseList(patient)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onMessageReceive(context: Context, intent: Intent) {
        val displayMessage = intent.getStringExtra(Constants.KEY_PUSH_MESSAGE)
        val eventType = intent.getStringExtra(Constants.KEY_EVENT_TYPE)
        // Only a push with non-empty message text and the SHARE_VACCINE event type reloads the
        // list, and every other message is ignored.
        if (displayMessage != null && displayMessage.isNotEmpty()) {
            if (eventType == Constants.NOTIFICATION_MESSAGE_TYPE.SHARE_VACCINE) {
                callPatientDiseaseList("", Constants.REQUEST_QUEUE_TAG.PATIENT_DISEASE_DETAIL)
            }
        }
    }

    /**
     * Updates from the message listener need no handling on this screen.
     */
    override fun onUpdate(mObject: Any) {}
}
