/*
 * Home screen of the sleep-care section for one selected patient. It reads the patient, an
 * optional patient list and a title from the intent extras, and copies them into the shared
 * WesperUtils state, which onDestroy clears. If a stored string contains the session schema, its
 * URI query parameters go to SCWesperUpdateSessionViewModel, but only when the device is online.
 * Four buttons open the other sleep-care screens and pass the patient id and gender; two of them
 * first check the patient's age. Tapping the name opens a bottom sheet with a searchable patient
 * list, and picking a row changes the selection and the header.
 */
package com.pririnia.main.sleepcare

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ActivityScHomeBinding
import com.pririnia.databinding.VaxigoPatientProfileListBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.safeClick
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.home.adapter.ChildPatientListAdapter
import com.pririnia.main.home.model.HealthPassDetailsModel
import com.pririnia.main.sleepcare.viewmodel.SCWesperUpdateSessionViewModel
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.utils.DateUtils
import com.pririnia.view.BottomSheetView

class SCHomeActivity : BaseActivity(), SearchView.OnQueryTextListener, SearchView.OnCloseListener {

    /**
     * Comes from the intent extra; when null, process uses the default sleep-care title resource.
     */
    private var title: String? = null
    private lateinit var binding: ActivityScHomeBinding

    /**
     * Patient list from the intent; it feeds the patient picker and is also copied into
     * WesperUtils.
     */
    private var listHealthPassDetailsModel: ArrayList<HealthPassDetailsModel>? = null
    private var childPatientListAdapter: ChildPatientListAdapter? = null
    private var bottomSheetView: BottomSheetView? = null
    /**
     * Inflated once in onCreate and never set as the activity content; every bottom sheet reuses
     * its root view.
     */
    private lateinit var profilesBinding: VaxigoPatientProfileListBinding

    /**
     * Working list that is refilled each time the sheet opens; the adapter is built on this same
     * list instance.
     */
    private val patientListHealthPassDetailsModel: ArrayList<HealthPassDetailsModel> = ArrayList()

    internal var searchAutoComplete: SearchView.SearchAutoComplete? = null
    /**
     * Selected patient; every launch reads its user_id and gender, falling back to 0L and 0 when
     * it is null.
     */
    internal var selHealthPassDetailsModel: HealthPassDetailsModel? = null

    /**
     * init must run before process because process reads the title that init sets; updateHeader
     * runs last so the banner and name match the patient from the intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        binding = ActivityScHomeBinding.inflate(layoutInflater)
        profilesBinding = VaxigoPatientProfileListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        setListener()
        process()
        initBottomSheetData()
        updateHeader()
    }

    /**
     * The guard avoids touching binding before onCreate has set it. Landscape joins each two-line
     * label onto one line by turning newlines into spaces, portrait restores the resource text,
     * and any other orientation leaves the labels unchanged.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (::binding.isInitialized) {
            val strViewPreviousSession = getString(R.string.btn_view_previous_sessions)
            val strSeeSleepDoctorOnline = getString(R.string.btn_see_a_board_certified_sleep_provider_online)
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                val newStrViewPreviousSession = strViewPreviousSession.replace("\n", " ")
                val newStrSeeSleepDoctorOnline = strSeeSleepDoctorOnline.replace("\n", " ")
                binding.btnViewPreviousSessions.text = newStrViewPreviousSession
                binding.btnSeeSleepDoctorOnline.text = newStrSeeSleepDoctorOnline
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                binding.btnViewPreviousSessions.text = strViewPreviousSession
                binding.btnSeeSleepDoctorOnline.text = strSeeSleepDoctorOnline
            }
        }
    }

    //region INTIALIZATION

    private fun init() {
        // Each key is checked before it is read, so a missing extra leaves its field null.
        var bundle: Bundle? = intent?.extras
        if (bundle?.containsKey(Constants.INTENT_KEY.KEY_TITLE) == true) {
            title = bundle.getString(Constants.INTENT_KEY.KEY_TITLE)
        }
        if (bundle?.containsKey(Constants.INTENT_KEY.KEY_PATIENT_HEALTH_PASS_DETAILS) == true) {
            selHealthPassDetailsModel = bundle.getParcelable<HealthPassDetailsModel>(Constants.INTENT_KEY.KEY_PATIENT_HEALTH_PASS_DETAILS)
        }
        if (bundle?.containsKey(Constants.INTENT_KEY.KEY_LIST_HEALTHPASS_DETAILS_MODEL) == true) {
            listHealthPassDetailsModel = bundle.getParcelableArrayList<HealthPassDetailsModel>(Constants.INTENT_KEY.KEY_LIST_HEALTHPASS_DETAILS_MODEL)
        }
        // These are shared static fields. With no selected patient, patientId becomes 0L and
        // gender becomes 0.
        WesperUtils.mHealthPassDetailsModel = selHealthPassDetailsModel

        WesperUtils.patientId = selHealthPassDetailsModel?.user_id ?: 0L
        WesperUtils.gender = selHealthPassDetailsModel?.gender ?: 0
        // The list is copied into WesperUtils' own list rather than assigned. A null list leaves
        // whatever that list already held.
        if (listHealthPassDetailsModel != null) {
            WesperUtils.listHealthPassDetailsModel.clear()
            WesperUtils.listHealthPassDetailsModel.addAll(listHealthPassDetailsModel!!)
        }
    }

    private fun process() {
        try {
            common.setSleepCareActionBar(this, binding.lltoolbar.toolbar, title
                    ?: getString(R.string.title_pririnia_sleep_care), R.color.clr_azsp_bg_toolbar)
            common.setStatusBarColor(this, R.color.clr_azsp_bg_toolbar)
            // Only a non-empty value containing the session schema is handled. Its query keys and
            // values are passed to the view model. When the device is offline nothing is sent.
            val mPreferenceValue = AppPreference.getDynamicLoginDataPreference(ApplicationClass.self, "pref_wesper_session_data")
            if (!common.isStringEmpty(mPreferenceValue)) {
                if (mPreferenceValue!!.contains(Constants.WESPER_STATE.SCHEMA_PRIRINIA_WESPERSESSION)) {
                    val parsedUri = Uri.parse(mPreferenceValue)
                    val queryParams = WesperUtils.getQueryKeyValueMap(parsedUri)
                    if (common.isOnline(false)) {
                        // The viewModels() delegate gives a view model scoped to this activity,
                        // created on first access here.
                        val modelWesperUpdateSession: SCWesperUpdateSessionViewModel by viewModels()
                        modelWesperUpdateSession.getWesperUpdateUserSession(queryParams)
                    }
                }
            }

        } catch (ex: Exception) {
            common.showErrorLog(ex)
        }
    }

    //endregion

    private fun setListener() {
        try {
            // Only an age strictly above 21 passes: an age of 21 shows the alert, and 22 opens
            // SCHealthBoxActivity. A missing dob is passed as an empty string.
            safeClick(binding.btnStartHST) {
                val patientDob = selHealthPassDetailsModel?.dob ?: ""
                val diff = DateUtils.calculateAge(patientDob, Constants.DATE_FORMAT.DAY_DATE_YMD)
                AzLog.logD("Selected Patient  ${selHealthPassDetailsModel?.user_id}  DOB : ${selHealthPassDetailsModel?.dob} Age: $diff")
                if (diff > 21) {
                    val intent = Intent(this, SCHealthBoxActivity::class.java)
                    intent.putExtra(Constants.INTENT_KEY.KEY_PATIENT_ID, selHealthPassDetailsModel?.user_id
                            ?: 0L)
                    intent.putExtra(Constants.INTENT_KEY.KEY_PATIENT_GENDER, selHealthPassDetailsModel?.gender
                            ?: 0)
                    startActivity(intent)
                } else {
                    AzLog.logD("===Child don't allow====to access patientAge: $diff")
                    WesperUtils.showSleepCareAlert(this, getString(R.string.alert_wesper_sleep_test_age))
                }
            }

            // Same age gate as the start button, leading to the sessions list instead.
            safeClick(binding.btnViewPreviousSessions) {
                val patientDob = selHealthPassDetailsModel?.dob ?: ""
                val diff = DateUtils.calculateAge(patientDob, Constants.DATE_FORMAT.DAY_DATE_YMD)
                AzLog.logD("Selected Patient  ${selHealthPassDetailsModel?.user_id}  DOB : ${selHealthPassDetailsModel?.dob} Age: $diff")
                if (diff > 21) {
                    val intent = Intent(this, SCYourSessionsActivity::class.java)
                    intent.putExtra(Constants.INTENT_KEY.KEY_PATIENT_ID, selHealthPassDetailsModel?.user_id
                            ?: 0L)
                    intent.putExtra(Constants.INTENT_KEY.KEY_PATIENT_GENDER, selHealthPassDetailsModel?.gender
                            ?: 0)
                    startActivity(intent)
                } else {
                    AzLog.logD("===Child don't allow====to access")
                    WesperUtils.showSleepCareAlert(this, getString(R.string.alert_wesper_sleep_test_age))
                }
            }

            // Purchase and doctor-online screens open without any age check.
            safeClick(binding.btnPurchaseHST) {
                val intent = Intent(this, SCBuyPririniaHSTActivity::class.java)
                intent.putExtra(Constants.INTENT_KEY.KEY_PATIENT_ID, selHealthPassDetailsModel?.user_id
                        ?: 0L)
                intent.putExtra(Constants.INTENT_KEY.KEY_PATIENT_GENDER, selHealthPassDetailsModel?.gender
                        ?: 0)
                startActivity(intent)
            }

            safeClick(binding.btnSeeSleepDoctorOnline) {
                val intent = Intent(this, SCSeeDoctorOnlineActivity::class.java)
                intent.putExtra(Constants.INTENT_KEY.KEY_PATIENT_ID, selHealthPassDetailsModel?.user_id
                        ?: 0L)
                intent.putExtra(Constants.INTENT_KEY.KEY_PATIENT_GENDER, selHealthPassDetailsModel?.gender
                        ?: 0)
                startActivity(intent)
            }

            // Any open sheet is closed first so sheets do not stack. The sheet opens only when the
            // intent list is non-empty, after copying that list into the working list.
            binding.tvName.setOnClickListener {
                closePatientList()
                val mPatientListHealthPassDetailsModel = listHealthPassDetailsModel
                if ((mPatientListHealthPassDetailsModel?.size ?: 0) > 0) {
                    patientListHealthPassDetailsModel.clear()
                    patientListHealthPassDetailsModel.addAll(mPatientListHealthPassDetailsModel!!)
                    openPatientList()
                }
            }
        } catch (ex: Exception) {
            common.showErrorLog(ex)
        }
    }

    //region SEARCH-VIEW OPERATION

    private fun initBottomSheetData() {
        // Runs once. It takes the SearchView's inner text field by the framework id, sets the IME
        // to a Done action without fullscreen extract mode, and removes the width cap so the field
        // can span the sheet.
        profilesBinding.fabAddPatient.hideAzView()
        searchAutoComplete = profilesBinding.searchVaxigo.findViewById<View>(R.id.search_src_text) as SearchView.SearchAutoComplete
        val searchView = profilesBinding.searchVaxigo
        searchView.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_DONE
        searchView.maxWidth = Int.MAX_VALUE
        searchView.setOnQueryTextListener(this)
        searchView.setOnCloseListener(this)
    }

    private fun openPatientList() {
        // A new sheet wraps the same profilesBinding root on every open. showNow commits at once,
        // so its dialog exists when the next line reads it.
        bottomSheetView = BottomSheetView(profilesBinding.root)
        bottomSheetView?.showNow(supportFragmentManager, "")
        // This listener replaces the sheet's own, so the sheet's onDismiss is called from it.
        bottomSheetView?.dialog?.setOnDismissListener { bottomSheetView?.onDismiss(it); common.hideKeyboard(this, profilesBinding.searchVaxigo) }
        // Builds the adapter on first use, or resets it to the full working list on later opens.
        setPatientAdapter()
    }

    /**
     * Always hides the keyboard, but dismisses the sheet only when it is visible.
     */
    internal fun closePatientList() {
        common.hideKeyboard(this, profilesBinding.searchVaxigo)
        if (bottomSheetView?.isVisible == true) {
            bottomSheetView?.onBackPressCall()
        }
    }

    /**
     * Returning false leaves the SearchView's default submit handling in place. With an empty
     * list, focus and text are cleared instead.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        if (patientListHealthPassDetailsModel.size > 0) {
            common.hideKeyboard(this, profilesBinding.searchVaxigo)
        } else {
            profilesBinding.searchVaxigo.clearFocus()
            searchAutoComplete?.setText("")
        }
        return false
    }

    /**
     * If the list is hidden or no adapter exists yet, it is shown and rebuilt before filtering.
     * Non-empty text filters the working list and empty text restores it in full. Returning true
     * marks the change as handled.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        if (profilesBinding.rvPatientProfile.visibility != View.VISIBLE || childPatientListAdapter == null) {
            profilesBinding.rvPatientProfile.showAzView()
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
     * Clears the text; returning false keeps the SearchView's default close behaviour.
     */
    override fun onClose(): Boolean {
        searchAutoComplete?.setText("")
        return false
    }

    /**
     * The first call binds a new adapter to the working list. Later calls only reset the adapter's
     * search list and refresh it.
     */
    private fun setPatientAdapter() {
        if (childPatientListAdapter == null) {
            val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            profilesBinding.rvPatientProfile.layoutManager = layoutManager
            childPatientListAdapter = object : ChildPatientListAdapter(this, patientListHealthPassDetailsModel) {
                // Picking a row clears the search, closes the sheet, makes that patient the
                // selection and redraws the header.
                override fun onItemClicked(patient: HealthPassDetailsModel, tag: Int) {
                    super.onItemClicked(patient, tag)
                    searchAutoComplete?.setText("")
                    closePatientList()
                    selHealthPassDetailsModel = patient
                    updateHeader()
                }
            }
            profilesBinding.rvPatientProfile.itemAnimator = DefaultItemAnimator()
            profilesBinding.rvPatientProfile.adapter = childPatientListAdapter
        } else {
            childPatientListAdapter?.setSearchProfileList(patientListHealthPassDetailsModel)
            profilesBinding.rvPatientProfile.invalidate()
            childPatientListAdapter?.notifyDataSetChanged()
        }
    }

    //endregion

    fun updateHeader() {
        // Gender 1 selects the _f banner; any other value, null included, selects the _m banner.
        binding.ivSPBanner.setImageResource(if (selHealthPassDetailsModel?.gender == 1) R.drawable.ic_sp_banner_f else R.drawable.ic_sp_banner_m)
        // Missing name parts become empty and trim drops the spare space: first "Ann" with a null
        // last name shows "Ann". With no selection the text is left unchanged.
        selHealthPassDetailsModel?.let { binding.tvName.text = "${it.first_name ?: ""} ${it.last_name ?: ""}".trim() }
    }

    override fun onDestroy() {
        // Shared WesperUtils data is cleared before the activity is torn down.
        WesperUtils.clearHealthPassData()
        super.onDestroy()
    }

    /**
     * The toolbar's home button acts like the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
