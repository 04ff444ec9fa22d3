/*
 * Runs the screen where a lab order is created. The user first picks a laboratory, either from a
 * server search by name, city, country and state or, for staff, from a local address book search.
 * Tests are then picked in a LabRxCategoryFragment that lives in the same layout. The chosen lab
 * goes to LabRxDetailPage, which holds the order form. CreateLabRxSearchViewModel sends the
 * requests, and their replies come back through onResponse, onResponseError and onException. Each
 * of these routes a reply by its request tag to this activity, the detail page or the fragment's
 * test view model. The progress bar pbRxMessaging works as a busy flag, since onClick ignores
 * every tap while it is shown.
 */
package com.pririnia.main.labrx

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.CreateLabRxSearchActivityBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.interfaces.rx.PharmacyItemClickListener
import com.pririnia.main.patientform.BottomSheetState
import com.pririnia.main.securerx.adapter.PharmacistDataAdapter
import com.pririnia.main.securerx.model.GsonLabDetailDataClass
import com.pririnia.main.securerx.model.MedicationModelClass
import com.pririnia.main.securerx.model.PharmacyDataClass
import com.pririnia.main.signup.Country
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.DateUtils
import com.pririnia.utils.SelectImageUtility
import com.pririnia.view.composeview.BottomSheetCommon
import com.pririnia.view.composeview.ComposeSearchUtility
import com.pririnia.view.composeview.ComposeSearchUtility.ComposeDataType
import com.pririnia.view.composeview.ComposeSearchUtility.SelectionType
import com.pririnia.view.composeview.OnMultiSelectionListener
import com.pririnia.view.composeview.adapter.ComposeFilterAdapter
import org.json.JSONArray

/**
 * The same instance is registered as click listener, text watcher, lab-row listener and compose
 * selection listener, so callbacks are told apart only by view id or by ComposeDataType.
 */
class CreateLabRxSearchActivity : BaseActivity(), View.OnClickListener,
    OnMultiSelectionListener, TextWatcher, PharmacyItemClickListener {

    /**
     * Built the first time the test picker opens and set back to null whenever another lab is
     * chosen, so the next open builds a fresh picker for the new lab.
     */
    private var mLabRxCategoryFragment: LabRxCategoryFragment? = null
    /**
     * Server lab search results; parsePharmacyList clears and refills it, and
     * setRetryViewVisibility empties it.
     */
    private var pharmacistDataArrayList: ArrayList<PharmacyDataClass>? = null
    /**
     * Adapter for server lab results; set to null when the staff search field starts typing or the
     * detail view is shown.
     */
    private var pharmacistDataAdapter: PharmacistDataAdapter? = null
    /**
     * Adapter for local address book results; readDataFromDB builds it only while it is null, so
     * setting it to null forces a rebuild on the next search.
     */
    private var staffadapter: ComposeFilterAdapter? = null
    private var filterDataList: ArrayList<Any> = ArrayList()
    /**
     * Scratch list of imaging centre entries to strip from one search; readDataFromDB clears it at
     * the end of each call so entries never carry into the next search.
     */
    private val filterDataListRemove = ArrayList<Any>()
    private var selectImageUtility: SelectImageUtility? = null
    /**
     * Provider picked in staff search; when non-null, toggleSearchDetail shows the provider row
     * and hands it to the detail page. Picking a laboratory contact clears it.
     */
    private var selectedProviderData: UserModel? = null
    private var createLabRxSearchViewModel: CreateLabRxSearchViewModel? = null
    /**
     * Countries loaded once in process(); the country field falls back to loading them again if
     * this is still null.
     */
    private var mCountryList: List<Country>? = null
    private var labRxDetailPage: LabRxDetailPage? = null
    private lateinit var binding: CreateLabRxSearchActivityBinding
    /**
     * isShown is true only while the bar and all its ancestors are visible.
     */
    fun isProgressDisplay(): Boolean {
        return binding.pbRxMessaging.isShown
    }

    /**
     * Replaced with a new instance on every showAlert call.
     */
    internal var appDialogs: AppDialogs? = null

    // Writes the lab test returned from the test screen back into the open panel or category test list
    var startForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Any exception below is only logged, and the returned test is not written
                // anywhere.
                try {
                    val data = result.data
                    if (data != null && data.hasExtra(Constants.INTENT_KEY.KEY_LABTESTS_MODEL)) {
                        val labTests: LabTests? =
                            data.getParcelableExtra(Constants.INTENT_KEY.KEY_LABTESTS_MODEL)
                        val fragment = mLabRxCategoryFragment
                        // Nothing is written when the picker has not been created or the returned
                        // test has an empty id.
                        if (fragment == null || common.isStringEmpty(labTests?.id)) return@registerForActivityResult
                        // With a panel open, the result replaces the panel entry whose id equals
                        // the test's panel_id. For example, with panel ids "5" and "9", a panel_id
                        // of "9" gives index 1, while "7" matches nothing, so index -1 falls back
                        // to groupPositionOpen.
                        if (fragment.isPanelOpen) {
                            val panels = fragment.labRxPanelTestList.filter {
                                it.id.equals(labTests?.panel_id)
                            }
                            val panelIndex = if (panels.isEmpty()) -1 else fragment.labRxPanelTestList.indexOf(panels[0])
                            fragment.labRxPanelTestList[if (panelIndex <= -1) fragment.groupPositionOpen else panelIndex].mLabTests =
                                labTests
                            // Resetting the flag sends the next result down the category path
                            // instead.
                            fragment.isPanelOpen = false
                            return@registerForActivityResult
                        }
                        // The "" + turns the fragment's categoryId into text, so a categoryId of
                        // 12 matches a category id of "12". Only the first match is used.
                        val categories = fragment.shownLabRxCategoryTestList.filter {
                            it.labCategory?.id?.equals("" + mLabRxCategoryFragment?.categoryId) == true
                        }
                        if (categories.size <= 0) return@registerForActivityResult
                        val categoryIndex = fragment.shownLabRxCategoryTestList.indexOf(categories[0])
                        // Inside that category, the first test whose id matches categoryTestId is
                        // the slot that gets overwritten.
                        val tests = fragment.shownLabRxCategoryTestList[categoryIndex].listLabTests?.filter {
                            it.id?.equals("" + mLabRxCategoryFragment?.categoryTestId) == true
                        }
                        if (tests == null || tests.size <= 0) return@registerForActivityResult
                        val testIndex =
                            fragment.shownLabRxCategoryTestList[categoryIndex].listLabTests?.indexOf(tests[0]) ?: -1
                        if (testIndex <= -1) return@registerForActivityResult
                        val listLabTests =
                            fragment.shownLabRxCategoryTestList[categoryIndex].listLabTests ?: return@registerForActivityResult
                        listLabTests[testIndex] = labTests!!
                    }
                } catch (e: Exception) {
                    common.showExceptionLog(e)
                }
            }
        }

    /**
     * Order matters: binding must exist before init, init creates the view model and detail page
     * that process() uses, and listeners are attached last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreateLabRxSearchActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Slides in from the right; onBackPressed plays the reverse slide.
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        init(binding.llRxDetailView)
        process()
        setListener()
    }

    private fun init(view: View) {
        common = Common.self
        createLabRxSearchViewModel = CreateLabRxSearchViewModel(this)
        // The view model's listener is set right after construction, before process() can issue
        // any request.
        createLabRxSearchViewModel!!.setListener()
        selectImageUtility = SelectImageUtility.self
        binding.rvPharmacistList.setLayoutManager(
            LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        // The empty-results view starts hidden; setBlankView toggles it later.
        hideAzView(binding.layoutEmptyView.rlEmptyView)
        pharmacistDataArrayList = ArrayList()
        common.setAppActionBarNew(
            this, binding.includetoolbar.toolbar, true,
            this.getString(R.string.lab_rx)
        )
        binding.includetoolbar.btnSave.setText(getString(R.string.submit))
        binding.includetoolbar.btnSave.setBackground(
            ContextCompat.getDrawable(
                this,
                R.drawable.btn_rounded_blue_gradient
            )
        )
        binding.includetoolbar.btnSave.setPadding(
            this.resources.getDimensionPixelSize(R.dimen.dim_12), 0,
            this.resources.getDimensionPixelSize(R.dimen.dim_12), 0
        )
        // ComposeSearchUtility.self is one shared instance, so its selection is reset here and
        // choices left in it from elsewhere do not show on this screen.
        ComposeSearchUtility.self.clearSelection()
        ComposeSearchUtility.self.setSelectionList("")

        // The detail page gets the activity and the whole binding, then the views it draws into.
        labRxDetailPage = LabRxDetailPage(this@CreateLabRxSearchActivity, binding)
        labRxDetailPage!!.setParentPopupView(binding.rlParent)
        if (labRxDetailPage != null) labRxDetailPage!!.setLabDetailAndInsuranceDetailView(
            binding.layoutLabRxDetail.rlLabDetailView, binding.flLabRxInsuranceDetails
        )
    }

    /**
     * Picks which panels show by user type. Laboratory users skip the search and go straight to
     * the detail view with a "From" label. Staff get the address book search. Every other type
     * gets the lab name plus country/state search. It then loads a saved appointment if the intent
     * names one.
     */
    private fun process() {
        setBlankView(false)
        common.hideKeyboard(this@CreateLabRxSearchActivity, binding.edtLabName)
        binding.edtLabName.clearFocus()
        if (Constants.USER_TYPE == Constants.USER.LABORATORY) {
            if (binding.llSearchViewContainer.getVisibility() == View.VISIBLE)
                hideAzView(binding.llSearchViewContainer)

            binding.layoutLabRxDetail.labelTo.text = getString(R.string.from)
            labRxDetailPage?.changeFieldLabelAsPerUserLogin()
            showAzView(binding.layoutLabRxDetail.rlLabDetailView)
            hideAzView(binding.flLabRxInsuranceDetails)
        } else if (Constants.USER_TYPE == Constants.USER.STAFF) {
            hideAzView(binding.inSearchCountryState.rlSearchStateCity)
            hideAzView(binding.rlPharmacySearch)
            showAzView(binding.rlStaffSearch)
            hideAzView(binding.layoutLabRxDetail.rlLabDetailView)
            hideAzView(binding.flLabRxInsuranceDetails)
        } else {
            showAzView(binding.rlPharmacySearch)
            showAzView(binding.inSearchCountryState.rlSearchStateCity)
            hideAzView(binding.rlStaffSearch)
            hideAzView(binding.layoutLabRxDetail.rlLabDetailView)
            hideAzView(binding.flLabRxInsuranceDetails)
        }

        // Cached so the country bottom sheet does not reload the list on every tap.
        mCountryList = VaxigoProcess.self.getAllCountry(Country::class.java)
        // When both extras are present, the draft request is used. When only APPT_ID is present,
        // the plain details request is used. Either id defaults to -1 when missing, and the later
        // > 0 checks then skip loading.
        if (intent != null && intent.hasExtra(Constants.INTENT_KEY.APPT_ID) &&
            intent != null && intent.hasExtra(Constants.INTENT_KEY.DRAFT_ID)
        ) {
            val appointmentID =
                if (this@CreateLabRxSearchActivity.intent != null) this@CreateLabRxSearchActivity.intent.getLongExtra(
                    Constants.INTENT_KEY.APPT_ID,
                    -1L
                ) else 0L
            val draftId =
                if (this@CreateLabRxSearchActivity.intent != null) this@CreateLabRxSearchActivity.intent.getLongExtra(
                    Constants.INTENT_KEY.DRAFT_ID,
                    -1L
                ) else 0L
            // If both extras are present but DRAFT_ID is -1, nothing loads; the code does not fall
            // through to the APPT_ID-only branch. For example, APPT_ID 42 and DRAFT_ID -1 give no
            // request.
            if (appointmentID > 0 && draftId > 0) {
                if (common.isOnline(true)) {
                    // The search panel stays hidden until the reply arrives.
                    // parseFillDataLabAppointment shows it again on success, and the error and
                    // exception paths show it again on failure.
                    showAzView(binding.pbRxMessaging)
                    hideAzView(binding.llSearchTopLabrx)

                    createLabRxSearchViewModel?.callGetLaboratoryDetailsDraft(
                        appointmentID,
                        draftId
                    )
                }
            }
        } else if (intent != null && intent.hasExtra(Constants.INTENT_KEY.APPT_ID)) {
            val appointmentID =
                if (this@CreateLabRxSearchActivity.intent != null) this@CreateLabRxSearchActivity.intent.getLongExtra(
                    Constants.INTENT_KEY.APPT_ID,
                    -1L
                ) else 0L
            if (appointmentID > 0) {
                if (common.isOnline(true)) {
                    showAzView(binding.pbRxMessaging)
                    hideAzView(binding.llSearchTopLabrx)

                    createLabRxSearchViewModel?.callGetLaboratoryDetails(appointmentID)
                }
            }
        }
    }

    /**
     * Routes clicks from retry, search, provider row, save, OK, test picker, country and state to
     * onClick.
     */
    private fun setListener() {
        binding.layoutRetry.btnRetry.setOnClickListener(this)
        binding.inSearchCountryState.btnSearch.setOnClickListener(this)
        binding.layoutLabRxDetail.rlProviderView.setOnClickListener(this@CreateLabRxSearchActivity)
        binding.includetoolbar.btnSave.setOnClickListener(this@CreateLabRxSearchActivity)
        binding.btnOk.setOnClickListener(this@CreateLabRxSearchActivity)
        binding.layoutLabRxDetail.btnSelectLabRxCategoryTest.setOnClickListener(
            this@CreateLabRxSearchActivity
        )

        // Any scroll of the result list hides the keyboard for both the lab name and city fields.
        binding.rvPharmacistList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {
                super.onScrollStateChanged(recyclerView, scrollState)
                common.hideKeyboard(this@CreateLabRxSearchActivity, binding.edtLabName)
                common.hideKeyboard(
                    this@CreateLabRxSearchActivity,
                    binding.inSearchCountryState.edtCity
                )
            }
        })

        // The watcher is attached for every user type, but only staff get the field cleared and
        // focused. That setText passes through afterTextChanged, which with empty text lists every
        // address book entry.
        binding.edtStaffSearch.addTextChangedListener(this)
        if (Constants.USER_TYPE === Constants.USER.STAFF) {
            binding.edtStaffSearch.setText("")
            binding.edtStaffSearch.requestFocus()
        }
        binding.inSearchCountryState.spCountry.setOnClickListener(this)
        binding.inSearchCountryState.edtSearchState.setOnClickListener(this)

        common.hideKeyboardTouchView(binding.layoutLabRxDetail.scPharmacyDetail, this)
        // Gives the country field its starting code, so a first search already sends a country.
        setLoginUserDefaultCountry()
    }

    /**
     * Both collaborators get the change, and the fragment only if it has been created.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (labRxDetailPage != null)
            labRxDetailPage!!.onConfigurationChanged()

        if (mLabRxCategoryFragment != null)
            mLabRxCategoryFragment!!.onConfigurationChanged()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The inflated search menu keeps neither its first item nor the add action.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search_view, menu)
        // Hide the first item of the search menu
        menu.getItem(0).setVisible(false)

        menu.removeItem(R.id.action_add)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Builds the lab search parameters from the common API params plus name, city, country code
     * and state id. The country and state come from the tags on their fields, not from the visible
     * text. The reply comes back to onResponse under GET_LABORATORY_LIST.
     */
    private fun callGetLaboratoryList() {
        if (common.isOnline(true)) {
            var state = binding.inSearchCountryState.edtSearchState.tag?.toString() ?: ""
            // An empty state tag or "0" (for example, before any state is picked) is sent as an
            // empty string.
            if (common.isStringEmpty(state) || state == "0") state = ""
            showAzView(binding.pbRxMessaging)
            val hashMap = HashMap<String, Any>()
            hashMap.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            hashMap["name"] =
                binding.edtLabName.text?.toString()?.trim()?.toString() ?: ""
            hashMap["city"] =
                binding.inSearchCountryState.edtCity.text?.toString()?.trim()?.toString() ?: ""
            hashMap["country"] =
                binding.inSearchCountryState.spCountry.tag?.toString() ?: ""
            hashMap["state"] = state

            createLabRxSearchViewModel?.callGetLaboratoryList(hashMap)
        }
    }

    /**
     * Routes each reply by its tag. The finally block hides the progress bar on every path,
     * including when parsing throws.
     */
    fun onResponse(reqTag: String?, response: Any?) {
        try {
            if (reqTag == Constants.REQUEST_QUEUE_TAG.GET_LABORATORY_LIST) {
                hideAzView(binding.pbRxMessaging)
                // A null reply leaves the previous results on screen.
                if (response != null) parsePharmacyList(
                    common.converToPojo(
                        response.toString(),
                        PharmacyDataClass::class.java
                    )
                )
            } else if (reqTag == Constants.REQUEST_QUEUE_TAG.LAB_CREATE_ORDER) {
                if (labRxDetailPage != null)
                    labRxDetailPage!!.onResponse(reqTag, response)
            } else if (reqTag == Constants.REQUEST_QUEUE_TAG.LAB_ORDER_GET_DETAILS ||
                reqTag == Constants.REQUEST_QUEUE_TAG.LAB_ORDER_GET_DETAILS_DRAFT
            ) {
                hideAzView(binding.pbRxMessaging)
                // The progress bar is already hidden at this point, which
                // parseFillDataLabAppointment depends on: its btnOk.performClick would be ignored
                // by onClick while the bar shows.
                parseFillDataLabAppointment(reqTag, response)
            } else if (reqTag == Constants.REQUEST_QUEUE_TAG.LAB_RX_SEARCH_TEST_LIST) {
                mLabRxCategoryFragment?.mLabRxTestViewModel?.onResponse(
                    reqTag,
                    response
                )
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        } finally {
            hideAzView(binding.pbRxMessaging)
        }
    }

    /**
     * A failed details load shows the search panel again so the user can search by hand. A failed
     * lab search shows the empty view and hides the list.
     */
    fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        try {
            hideAzView(binding.pbRxMessaging)
            if (reqTag == Constants.REQUEST_QUEUE_TAG.LAB_CREATE_ORDER) {
                if (labRxDetailPage != null)
                    labRxDetailPage!!.onResponseError(reqTag, error, statusCode)
            } else if (reqTag == Constants.REQUEST_QUEUE_TAG.LAB_ORDER_GET_DETAILS ||
                reqTag == Constants.REQUEST_QUEUE_TAG.LAB_ORDER_GET_DETAILS_DRAFT
            ) {
                showAzView(binding.llSearchTopLabrx)
            } else if (reqTag == Constants.REQUEST_QUEUE_TAG.LAB_RX_SEARCH_TEST_LIST) {
                mLabRxCategoryFragment?.mLabRxTestViewModel?.onResponseError(
                    reqTag,
                    error,
                    statusCode
                )
            } else if (reqTag == Constants.REQUEST_QUEUE_TAG.GET_LABORATORY_LIST) {
                setBlankView(true)
                hideAzView(binding.rvPharmacistList)
            }
        } catch (e: Exception) {
            AppMethods.toastTablet(this, getString(R.string.msg_something_wrong_try_again))
            // On a failure while handling the error, the user gets a generic toast and the
            // original ResponseError is logged.
            common.showExceptionLog(error)
        } finally {
            hideAzView(binding.pbRxMessaging)
        }
    }

    /**
     * Every exception toasts, then hides the empty and retry views before routing by tag. The
     * retry call also empties the lab results.
     */
    fun onException(reqTag: String?, e: Exception) {
        hideAzView(binding.pbRxMessaging)
        AppMethods.toastTablet(this, getString(R.string.msg_something_wrong_try_again))
        setBlankView(false)
        setRetryViewVisibility(false)
        if (reqTag == Constants.REQUEST_QUEUE_TAG.LAB_RX_SEARCH_TEST_LIST) {
            mLabRxCategoryFragment?.mLabRxTestViewModel?.onException(
                reqTag,
                e
            )
        } else if (reqTag == Constants.REQUEST_QUEUE_TAG.LAB_CREATE_ORDER) {
            if (labRxDetailPage != null)
                labRxDetailPage!!.onException(reqTag, e)
        } else if (reqTag == Constants.REQUEST_QUEUE_TAG.GET_LABORATORY_LIST) {
            hideAzView(binding.rvPharmacistList)
        } else if (reqTag == Constants.REQUEST_QUEUE_TAG.LAB_ORDER_GET_DETAILS ||
            reqTag == Constants.REQUEST_QUEUE_TAG.LAB_ORDER_GET_DETAILS_DRAFT
        ) {
            showAzView(binding.llSearchTopLabrx)
        }
    }

    /**
     * Old results are cleared first, so a failed or empty reply never leaves stale rows. Status 1
     * with at least one item builds a new adapter. Status 1 with zero items, or any other status,
     * shows the empty view.
     */
    private fun parsePharmacyList(response: PharmacyDataClass) {
        if ((pharmacistDataArrayList?.size ?: 0) > 0) pharmacistDataArrayList?.clear()

        try {
            if (response.getStatus() == 1) {
                // Dropped before the rebuild so that no adapter reference to the old rows
                // survives.
                pharmacistDataAdapter = null
                if (response.getData() != null) pharmacistDataArrayList?.addAll(response.getData()!!)
                if (pharmacistDataArrayList != null && (pharmacistDataArrayList?.size ?: 0) > 0) {
                    pharmacistDataAdapter =
                        PharmacistDataAdapter(this@CreateLabRxSearchActivity, pharmacistDataArrayList)
                    pharmacistDataAdapter!!.setPharmacyItemClickListener(this@CreateLabRxSearchActivity)

                    binding.rvPharmacistList.setAdapter(pharmacistDataAdapter)
                    setBlankView(false)
                    showAzView(binding.rvPharmacistList)
                    common.applyRecyclerViewAnimation(binding.rvPharmacistList)
                } else {
                    setBlankView(true)
                    hideAzView(binding.rvPharmacistList)
                }
            } else {
                setBlankView(true)
                hideAzView(binding.rvPharmacistList)
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    override fun onClick(view: View) {
        // The whole switch is skipped while a request is running, so taps made during a load are
        // ignored.
        if (!binding.pbRxMessaging.isShown) {
            when (view.id) {
                // Switches from search to the detail view and hides the OK button itself.
                // itemClick, onSelectedItem and parseFillDataLabAppointment trigger it through
                // performClick.
                R.id.btnOk -> {
                    toggleSearchDetail()
                    hideAzView(view)
                }

                R.id.btnRetry -> if (!binding.pbRxMessaging.isShown) callGetLaboratoryList()
                R.id.btnSave -> {
                    // The "testRx" tag is set when the test picker opens, so Save only acts after
                    // that. The picker validates its tests, and only if they pass does it show the
                    // chosen tests text (when not empty) and hide Save.
                    if (binding.includetoolbar.llSaveButton.tag == "testRx") {
                        if (mLabRxCategoryFragment != null) {
                            mLabRxCategoryFragment!!.submitLabRxTest()
                            if (mLabRxCategoryFragment!!.checkValidationLabTest()) {
                                if (!common.isStringEmpty(binding.layoutLabRxDetail.tvSelectedCategoryTests.text.toString()))
                                    showAzView(binding.layoutLabRxDetail.tvSelectedCategoryTests)
                                else hideAzView(binding.layoutLabRxDetail.tvSelectedCategoryTests)
                                hideAzView(binding.includetoolbar.llSaveButton)
                            }
                        } else hideAzView(binding.includetoolbar.llSaveButton)
                        // While the picker frame is still visible, Save stays as left above;
                        // otherwise it is hidden.
                        if (binding.flLabRxTest.visibility == View.VISIBLE) return
                        else hideAzView(binding.includetoolbar.llSaveButton)
                    }
                }

                R.id.btnSearch -> {
                    // Searching is ignored while the OK button is still on screen.
                    if (binding.btnOk.isShown) return
                    if (!binding.pbRxMessaging.isShown) {
                        common.hideKeyboard(this)
                        callGetLaboratoryList()
                        return
                    }
                }

                R.id.btnSelectLabRxCategoryTest -> {
                    // A lab must already be on the detail page; otherwise the user is told to pick
                    // one.
                    if (labRxDetailPage != null && labRxDetailPage!!.pharmacySelectedData != null) {
                        if (common.isOnline(true)) {
                            showAzView(binding.flLabRxTest)
                            if (mLabRxCategoryFragment == null) {
                                // The viewModels() delegate returns the activity-scoped instance,
                                // so a picker rebuilt after a lab change still gets the same
                                // LabRxTestViewModel.
                                val labRxTestViewModel: LabRxTestViewModel by viewModels()
                                mLabRxCategoryFragment = LabRxCategoryFragment(
                                    this@CreateLabRxSearchActivity,
                                    binding.layoutLabRxTestFragment, labRxTestViewModel
                                )
                                mLabRxCategoryFragment!!.clearData()
                                mLabRxCategoryFragment!!.pharmacySelectedData = labRxDetailPage?.pharmacySelectedData
                                mLabRxCategoryFragment!!.setResultTextView(binding.layoutLabRxDetail.tvSelectedCategoryTests)
                                mLabRxCategoryFragment!!.labRxDetailPage = labRxDetailPage
                                hideAzView(binding.layoutLabRxDetail.tvSelectedCategoryTests)
                            }
                            // Runs on every open, even when the picker already exists, with the
                            // current patient data.
                            mLabRxCategoryFragment?.checkForLabRxTestSearchApiCall(
                                labRxDetailPage?.patientDetailPage?.getPatientDependentData()
                            )
                            showAzView(binding.includetoolbar.llSaveButton)
                            binding.includetoolbar.llSaveButton.tag = "testRx"

                            val dob: String? =
                                labRxDetailPage?.patientDetailPage?.getPatientDependentData()?.patientDob
                            // A missing birth date becomes an empty string before the age is
                            // worked out in DAY_DATE_YMD format, the one getDatePassInAPI gives.
                            val dobUs: String = common.getDatePassInAPI(dob) ?: ""
                            // The age comes from the birth date read in DAY_DATE_YMD order.
                            val age = DateUtils.calculateAge(
                                dobUs,
                                Constants.DATE_FORMAT.DAY_DATE_YMD
                            )
                            // A missing gender becomes "0", which getNumber turns into the Int
                            // passed with the age.
                            val gender: String =
                                labRxDetailPage?.patientDetailPage?.getPatientDependentData()
                                    ?.patientGender ?: "0"
                            mLabRxCategoryFragment?.setPatientGenderAge(
                                common.getNumber(
                                    gender
                                ).toInt(), age
                            )
                        }
                    } else {
                        AppMethods.toastTablet(this, getString(R.string.toast_lab_select))
                    }
                }

                // The country code comes from the country field's tag, or "US" if it has no tag.
                // It is then mapped to a country id, and an unknown code falls back to the fixed
                // id "231". The state sheet opens only when that id is numeric.
                R.id.edtSearchState -> {
                    var countryCode =
                        binding.inSearchCountryState.spCountry.tag?.toString() ?: "US"
                    val country = VaxigoProcess.self.getCountryFromCode(null, countryCode)
                    countryCode = country?.id ?: "231"
                    if (!common.isStringEmpty(countryCode) && common.isNumber(countryCode)) {
                        BottomSheetState.openStateBottomSheet(
                            this@CreateLabRxSearchActivity,
                            common.getNumber(countryCode).toInt(),
                            object : BottomSheetState.OnItemClickState {
                                override fun ItemClickState(mState: StateData?) {
                                    binding.inSearchCountryState.edtSearchState.setText(mState?.getStateName())
                                    // The state id is stored in the tag, which
                                    // callGetLaboratoryList sends as "state".
                                    binding.inSearchCountryState.edtSearchState.tag =
                                        mState?.getStateId()
                                }
                            })
                    }
                }

                // Picking a country stores its code in the tag and resets the state field to its
                // placeholder with an empty tag, so the next search sends no state.
                R.id.spCountry -> BottomSheetCommon.openCountryBottomSheet(
                    this@CreateLabRxSearchActivity,
                    mCountryList ?: VaxigoProcess.self.getAllCountry(
                        Country::class.java
                    ),
                    object : BottomSheetCommon.OnItemClick {
                        override fun ItemClick(mCountry: Country?) {
                            binding.inSearchCountryState.spCountry.setText(mCountry?.name)
                            binding.inSearchCountryState.spCountry.tag = mCountry?.code
                            binding.inSearchCountryState.edtSearchState.setText(
                                getString(R.string.select_state)
                            )
                            binding.inSearchCountryState.edtSearchState.tag = ""
                        }
                    }
                )
            }
        }
    }

    /**
     * Results that are not RESULT_OK, and signature results, are ignored. An invite-new-user
     * result closes this screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode != Constants.REQUEST_CODE.REQUEST_SIGNATURE) {
            if (requestCode == Constants.REQUEST_CODE.REQUEST_INVITE_NEW_USER) {
                this.finish()
            } else if (requestCode == Constants.REQUEST_CODE.REQUEST_ADD_EDIT_MEDICATION) if (labRxDetailPage != null) {
                // Stays null when the result has no extras; null is still passed on to the detail
                // page.
                var mmc: MedicationModelClass? = null
                if (data != null && data.getExtras() != null) {
                    mmc = data.getExtras()
                        ?.getParcelable(Constants.INTENT_KEY.KEY_PASTPRESCRIPTIONCLASS)
                }
                labRxDetailPage?.setLastEditedPrescription(mmc)
            }
        }
    }

    /**
     * If the test picker or the insurance panel is open, back asks to discard changes instead of
     * leaving. The picker is checked first, so with both open only the picker's prompt shows.
     */
    override fun onBackPressed() {
        if (binding.flLabRxTest.getVisibility() == View.VISIBLE) {
            val msgDraft: String = getString(R.string.alert_discard_changes)
            showAlert(msgDraft, "testRx")
            return
        }

        if (binding.flLabRxInsuranceDetails.getVisibility() == View.VISIBLE) {
            val msgDraft: String = getString(R.string.alert_discard_changes)
            showAlert(msgDraft, "insurance")
            return
        }

        super.onBackPressed()
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
    }

    /**
     * Besides toggling the retry view, it empties the lab results and refreshes their adapter.
     */
    private fun setRetryViewVisibility(isVisible: Boolean) {
        if ((pharmacistDataArrayList?.size ?: 0) > 0) {
            pharmacistDataArrayList?.clear()
            if (pharmacistDataAdapter != null) pharmacistDataAdapter!!.notifyDataSetChanged()
        }
        showHideAzView(binding.layoutRetry.rlRetry, isVisible)
    }

    private fun setBlankView(visible: Boolean) {
        showHideAzView(binding.layoutEmptyView.rlEmptyView, visible)
    }

    /**
     * A tap on a server lab result sets that lab on the detail page and drops the picker so its
     * tests start over. It also resets the test-related data and sets the formulary flag, true
     * only when is_formulary is 1. It then presses OK to switch to the detail view.
     */
    override fun itemClick(mPharmacyDataClass: PharmacyDataClass?) {
        if (mPharmacyDataClass == null) return
        if (labRxDetailPage != null) {
            labRxDetailPage!!.setPharmacySelectedData(mPharmacyDataClass)
            mLabRxCategoryFragment = null
            hideAzView(binding.layoutLabRxDetail.tvSelectedCategoryTests)
            labRxDetailPage!!.managePharmacyData()
            clearLabRxDetailPage()
        }
        binding.edtLabName.setText(mPharmacyDataClass.getName())
        if (labRxDetailPage != null) labRxDetailPage!!.setPrescInfo(
            mPharmacyDataClass.is_formulary() == 1
        )
        hideAzView(binding.rvPharmacistList)
        binding.btnOk.performClick()
    }

    /**
     * Acts only on RX_PROVIDER_PHARMACIST picks. A laboratory contact becomes the chosen lab and
     * goes straight to the detail view. Any other contact becomes the provider, and the lab search
     * panels open so a lab can be found for them. It always returns false.
     */
    override fun onSelectedItem(
        view: View?,
        obj: Any?,
        mComposeDataType: ComposeDataType?,
        isSelected: Boolean?
    ): Boolean {
        if (mComposeDataType === ComposeDataType.RX_PROVIDER_PHARMACIST) {
            hideAzView(binding.rvPharmacistList)
            val model = obj as UserModel?
            if (model != null) {
                // The watcher is removed while the picked name is written, so setText does not
                // start a new search. It is re-added 500 ms later on the main looper.
                binding.edtStaffSearch.removeTextChangedListener(this)
                binding.edtStaffSearch.setText(model.getName())
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({ binding.edtStaffSearch.addTextChangedListener(this) }, 500)

                setBlankView(false)
                if (model.getUserType() === Constants.USER.LABORATORY) {
                    selectedProviderData = null

                    // Turns the laboratory contact into a lab record: name, fax (empty when null),
                    // business id as text and an empty pid.
                    val labDataClass = PharmacyDataClass()
                    labDataClass.setName(model.getName())
                    labDataClass.setFax(if (model.fax != null) model.fax else "")
                    labDataClass.setBusiness_id("" + model.business_id)
                    labDataClass.setPid("")

                    hideAzView(binding.rlPharmacySearch)
                    hideAzView(binding.inSearchCountryState.rlSearchStateCity)
                    if (labRxDetailPage != null) {
                        labRxDetailPage!!.setSelectedProviderData(selectedProviderData)
                        labRxDetailPage!!.clearPatientProviderData()
                        labRxDetailPage!!.setPharmacySerchSelectedData(model, labDataClass)
                        mLabRxCategoryFragment = null
                        hideAzView(binding.layoutLabRxDetail.tvSelectedCategoryTests)
                        clearLabRxDetailPage()
                        labRxDetailPage!!.managePharmacyData()
                    }
                    binding.btnOk.performClick()
                } else {
                    if (labRxDetailPage != null) {
                        labRxDetailPage!!.clearPatientProviderData()
                    }
                    showAzView(binding.rlPharmacySearch)
                    showAzView(binding.inSearchCountryState.rlSearchStateCity)
                    selectedProviderData = model
                    if (labRxDetailPage != null) {
                        labRxDetailPage!!.setSelectedProviderData(model)
                        if (model.getUserType() === Constants.USER.LABORATORY) {
                            selectedProviderData = null
                            labRxDetailPage!!.setSelectedProviderData(null)
                            labRxDetailPage!!.clearPatientProviderData()

                            val labDataClass: PharmacyDataClass = PharmacyDataClass()
                            labDataClass.setName(model.getName())
                            labDataClass.setFax(if (model.fax != null) model.fax else "")
                            labDataClass.setBusiness_id("" + model.business_id)
                            labDataClass.setPid("")

                            labRxDetailPage!!.setPharmacySerchSelectedData(model, labDataClass)
                        } else {
                            // A non-laboratory pick clears any lab already chosen for the detail
                            // page.
                            labRxDetailPage!!.setPharmacySerchSelectedData(null, null)
                        }
                        mLabRxCategoryFragment = null
                        hideAzView(binding.layoutLabRxDetail.tvSelectedCategoryTests)
                        clearLabRxDetailPage()
                    }
                }
            }
        }
        return false
    }

    /**
     * Only when a server-result adapter exists and the staff field has focus, both adapters are
     * dropped and the list is emptied. afterTextChanged then builds a fresh staff adapter.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (pharmacistDataAdapter != null) {
            if (binding.edtStaffSearch.isFocused()) {
                pharmacistDataAdapter = null
                staffadapter = null
                binding.rvPharmacistList.setAdapter(null)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    /**
     * Non-empty text is trimmed and searched; for example, typing "ab" runs readDataFromDB("ab").
     * Empty text resets the adapters and lists every entry through an empty key. Both paths hide
     * the lab search panels.
     */
    override fun afterTextChanged(s: Editable) {
        val length: Int = s.toString().length
        if (length > 0) {
            readDataFromDB(s.toString().trim())
        } else {
            pharmacistDataAdapter = null
            staffadapter = null
            binding.rvPharmacistList.setAdapter(null)
            setBlankView(false)
            readDataFromDB("")
        }
        hideAzView(binding.rlPharmacySearch)
        hideAzView(binding.inSearchCountryState.rlSearchStateCity)
    }

    /**
     * Reads matching address book contacts with "rxInfo.previlege_lab" set, drops imaging centres
     * and shows the rest in the staff adapter.
     */
    private fun readDataFromDB(searchKey: String) {
        filterDataList = AddressBookProcess.self.getRxSearchData(
            ComposeDataType.RX_PROVIDER_PHARMACIST,
            searchKey,
            false,
            "rxInfo.previlege_lab",
            1
        )
        val iterator: MutableIterator<Any> = filterDataList.iterator()
        while (iterator.hasNext()) {
            val item: Any = iterator.next()
            if (item is UserModel) {
                // Items are collected here and removed after the loop, so the list is not changed
                // while it is being iterated. User types are compared by reference (===).
                if (item.getUserType() === Constants.USER.IMAGING_CENTRE) filterDataListRemove.add(
                    item
                )
            }
        }
        if (filterDataListRemove.size > 0) filterDataList.removeAll(filterDataListRemove.toSet())

        if (binding.rvPharmacistList.getVisibility() == View.GONE) showAzView(binding.rvPharmacistList)

        // The adapter is built once and then reused; each call only swaps in the new list.
        if (staffadapter == null) {
            staffadapter = ComposeFilterAdapter(
                this, ComposeDataType.RX_PROVIDER_PHARMACIST,
                SelectionType.SINGLE, ArrayList(), ""
            )
            staffadapter!!.setOnMultipleSelection(this@CreateLabRxSearchActivity)
            binding.rvPharmacistList.setAdapter(staffadapter)
        }
        staffadapter?.setFilterDataList(filterDataList)
        staffadapter?.notifyDataSetChanged()
        filterDataListRemove.clear()

        // The empty view shows only when nothing matched and the list is actually on screen.
        if (filterDataList.size < 1 && binding.rvPharmacistList.isShown()) {
            setBlankView(true)
        } else {
            setBlankView(false)
        }
    }

    fun showProgressBar(isShow: Boolean) {
        // Because onClick checks this bar, showing it also blocks taps on the screen.
        showHideAzView(binding.pbRxMessaging, isShow)
    }

    /**
     * Returns from the detail view to search. Staff get the contact search and keep a passed
     * provider as selectedProviderData. Providers get the lab search. Any other user type changes
     * nothing here.
     */
    fun displayRxSearchView(filledProviderData: UserModel?) {
        if (Constants.USER_TYPE == Constants.USER.STAFF) {
            hideAzView(binding.layoutLabRxDetail.rlLabDetailView)
            hideAzView(binding.flLabRxInsuranceDetails)

            showAzView(binding.llSearchViewContainer)
            showAzView(binding.rlStaffSearch)

            if (filledProviderData != null) {
                selectedProviderData = filledProviderData
            }
        } else if (Constants.USER_TYPE == Constants.USER.PROVIDER) {
            hideAzView(binding.layoutLabRxDetail.rlLabDetailView)
            hideAzView(binding.flLabRxInsuranceDetails)

            showAzView(binding.llSearchViewContainer)
            showAzView(binding.rlPharmacySearch)
            showAzView(binding.inSearchCountryState.rlSearchStateCity)

            hideAzView(binding.rlStaffSearch)
        }
    }

    /**
     * Leaves search for the detail view. With a provider picked, the provider row shows and the
     * provider is passed to the detail page as an RX_PROVIDER chip; without one, the row and its
     * divider are hidden. Both adapters are dropped so the next search starts fresh.
     */
    private fun toggleSearchDetail() {
        if (selectedProviderData != null) {
            showAzView(binding.rlStaffSearch)
            showAzView(binding.layoutLabRxDetail.rlProviderView)

            if (labRxDetailPage != null) {
                labRxDetailPage!!.clearProviderChipview()
                labRxDetailPage!!.managePharmacyData()
                labRxDetailPage!!.manageProviderHeaderData()

                labRxDetailPage!!.setSelectedUserData(
                    selectedProviderData,
                    ComposeDataType.RX_PROVIDER
                )
                labRxDetailPage!!.setChipViewCustomToken(
                    selectedProviderData!!,
                    ComposeDataType.RX_PROVIDER
                )
            }
        } else {
            hideAzView(binding.rlStaffSearch)
            hideAzView(binding.layoutLabRxDetail.rlProviderView)
            if (labRxDetailPage != null) labRxDetailPage!!.hideDividerViewOfProvider()
        }

        if (labRxDetailPage != null)
            labRxDetailPage!!.changeFieldLabelAsPerUserLogin()

        hideAzView(binding.llSearchViewContainer)
        staffadapter = null
        pharmacistDataAdapter = null

        showAzView(binding.layoutLabRxDetail.rlLabDetailView)
        hideAzView(binding.flLabRxInsuranceDetails)

        // If the chosen lab's linked user is a pharmacist, the provider row shows with that user's
        // name.
        if ((labRxDetailPage != null) && (labRxDetailPage!!.pharmacySelectedData != null)) {
            val pharmacyUserModel: UserModel? = labRxDetailPage!!.selectedPharmacistData
            if (pharmacyUserModel != null && pharmacyUserModel.getUserType() === Constants.USER.PHARMACIST) {
                showAzView(binding.layoutLabRxDetail.rlProviderView)
                labRxDetailPage!!.setPharmacyName(common.getStringValue(pharmacyUserModel.getName()))
            }
        }
    }

    /**
     * The detail page and view model are only shut down if they were created.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (labRxDetailPage != null)
            labRxDetailPage!!.onDestroy()
        if (createLabRxSearchViewModel != null)
            createLabRxSearchViewModel!!.onDestroy()
    }

    fun setProviderName(name: String) {
        // An empty name is ignored. Any other name goes through the text watcher and starts a
        // search.
        if (!common.isStringEmpty(name))
            binding.edtStaffSearch.setText(name)
    }

    /**
     * Builds a new dialog each time. Only the "testRx" and "insurance" types get Yes/No buttons;
     * any other type shows the message without them. Yes hides Save in both cases.
     */
    private fun showAlert(message: String, type: String) {
        appDialogs = AppDialogs(this)
        if (type.equals("testRx", ignoreCase = true) || type.equals("insurance", ignoreCase = true)) {
            if (appDialogs != null)
                appDialogs!!.setOnDialogPositiveButtonClickListener(
                    getString(R.string.yes),
                    object : AppDialogs.OnDialogPositiveButtonClickListener {
                        override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
                            dialog.dismiss()
                            hideAzView(binding.includetoolbar.llSaveButton)

                            if (type.equals("insurance", ignoreCase = true)) {
                                // Discarding insurance returns to the lab detail view and clears
                                // the insurance data.
                                hideAzView(binding.flLabRxInsuranceDetails)
                                showAzView(binding.layoutLabRxDetail.rlLabDetailView)
                                if (labRxDetailPage != null)
                                    labRxDetailPage!!.clearInsurance()
                            } else {
                                if (type.equals("testRx", ignoreCase = true)) {
                                    // Discarding tests closes the picker, clears its data and the
                                    // shown test summary, and resets the test data on the detail
                                    // page.
                                    hideAzView(binding.flLabRxTest)
                                    if (mLabRxCategoryFragment != null)
                                        mLabRxCategoryFragment!!.clearData()
                                    hideAzView(binding.layoutLabRxDetail.tvSelectedCategoryTests)
                                    clearLabRxDetailPage()
                                }
                            }
                        }
                    })
            if (appDialogs != null)
                appDialogs!!.setOnDialogNegativeButtonClickListener(
                    getString(R.string.no),
                    object : AppDialogs.OnDialogNegativeButtonClickListener {
                        override fun onNegativeButtonClick(dialog: DialogInterface, which: Int) {
                            dialog.dismiss()
                        }
                    }
                )
        }
        if (appDialogs != null)
            appDialogs!!.showAlertDialog("", message, false)
    }

    /**
     * Prefills the form from a saved appointment or draft. The search panel is shown again first.
     * Read-only mode and the lab details are each applied 1000 ms later, after the performClick
     * below has already switched to the detail view.
     */
    private fun parseFillDataLabAppointment(reqTag: String?, response: Any?) {
        showAzView(binding.llSearchTopLabrx)
        if (response != null && !common.isStringEmpty(response.toString())) {
            val glddc: GsonLabDetailDataClass = common.converToPojo(
                response.toString(),
                GsonLabDetailDataClass::class.java
            )
            // Applied only when the reply carries set_readonly_form.
            if (glddc.data?.set_readonly_form != null) {
                val handlerPostRunnable = Handler(Looper.getMainLooper())
                handlerPostRunnable.postDelayed({
                    labRxDetailPage?.setReadOnlyForm(glddc.data?.set_readonly_form)
                }, 1000)
            }
            // Applies the saved lab with the same steps as a tap on a lab row, then fills the rest
            // of the form from the whole reply.
            if (glddc.data?.lab_details != null) {
                if (labRxDetailPage != null) {
                    labRxDetailPage!!.setPharmacySelectedData(glddc.data?.lab_details)
                    mLabRxCategoryFragment = null
                    hideAzView(binding.layoutLabRxDetail.tvSelectedCategoryTests)
                    labRxDetailPage!!.managePharmacyData()
                    clearLabRxDetailPage()
                }
                binding.edtLabName.setText(glddc.data?.lab_details?.name ?: "")
                labRxDetailPage?.setPrescInfo(glddc.data?.lab_details?.is_formulary == 1)
                hideAzView(binding.rvPharmacistList)
                binding.btnOk.performClick()
                val handlerPostRunnable = Handler(Looper.getMainLooper())
                handlerPostRunnable.postDelayed({
                    labRxDetailPage?.fillLaboratoryDetails(
                        glddc
                    )
                }, 1000)
            }
        }
    }

    /**
     * When the logged-in user has no country, the field keeps what it already had.
     */
    fun setLoginUserDefaultCountry() {
        val country = common.getLoginUserCountry()
        if (country != null) {
            binding.inSearchCountryState.spCountry.setText(country.name)
            binding.inSearchCountryState.spCountry.tag = country.code
        }
    }

    /**
     * Resets the test results, the STAT flag, medication and point-of-care results on the detail
     * page. It is called whenever the lab changes or picked tests are discarded.
     */
    fun clearLabRxDetailPage() {
        labRxDetailPage?.let {
            it.fillTestResult = JSONArray()
            it.hideSTAT()
            it.clearMedicationData()
            it.clearResultPointOfCare()
        }
    }
}
