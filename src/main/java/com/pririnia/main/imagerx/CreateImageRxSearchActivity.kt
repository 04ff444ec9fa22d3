/*
 * Runs the screen where a staff member, provider or imaging-centre user starts an imaging order,
 * first by picking a target and then by filling the order form. Staff search stored address-book
 * users through a text watcher and a ComposeFilterAdapter, while other users search imaging
 * centres over the network by name, city, country and state through CreateImageRxSearchViewModel.
 * The view model reports back through onResponse, onResponseError and onException, and these route
 * each reply by request tag either to this list, to ImageRxDetailPage or to ImageRxTestFragment. A
 * pick from either list is passed to ImageRxDetailPage, and a programmatic click on btnOk then
 * swaps the search area for the detail form. The progress bar's visibility acts as a shared busy
 * flag that blocks clicks, and the test fragment is dropped whenever the selection changes, so it
 * is rebuilt for the new target.
 */
package com.pririnia.main.imagerx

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

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pririnia.R
import com.pririnia.databinding.CreateImageRxSearchActivityBinding
import com.pririnia.extensions.addColon
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.interfaces.rx.PharmacyItemClickListener
import com.pririnia.main.patientform.BottomSheetState
import com.pririnia.main.securerx.adapter.PharmacistDataAdapter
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
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility
import com.pririnia.view.composeview.BottomSheetCommon
import com.pririnia.view.composeview.ComposeSearchUtility
import com.pririnia.view.composeview.ComposeSearchUtility.ComposeDataType
import com.pririnia.view.composeview.ComposeSearchUtility.SelectionType
import com.pririnia.view.composeview.OnMultiSelectionListener
import com.pririnia.view.composeview.adapter.ComposeFilterAdapter

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONArray

class CreateImageRxSearchActivity : BaseActivity(), View.OnClickListener,
    OnMultiSelectionListener,
    TextWatcher, PharmacyItemClickListener {

    /**
     * Inflated in onCreate and read by nearly every method, so no callback may run before onCreate
     * has set it.
     */
    private lateinit var binding: CreateImageRxSearchActivityBinding
    /**
     * A non-null value here also tells onTextChanged that imaging-centre results are in the list
     * and must be detached before staff results replace them.
     */
    private var pharmacistDataAdapter: PharmacistDataAdapter? = null
    /**
     * Reused across searches: it is cleared before each parse and in setRetryViewVisibility, and
     * the adapter is built over this same list.
     */
    private var pharmacistDataArrayList: ArrayList<PharmacyDataClass>? = null
    private var createImageRxSearchViewModel: CreateImageRxSearchViewModel? = null
    private var selectImageUtility: SelectImageUtility? = null
    /**
     * Built lazily in readDataFromDB and set back to null in afterTextChanged, onTextChanged and
     * toggleSearchDetail, so the next read attaches a fresh adapter.
     */
    private var staffadapter: ComposeFilterAdapter? = null
    /**
     * Replaced on every readDataFromDB call; the adapter receives it through setFilterDataList.
     */
    private var filterDataList = ArrayList<Any>()
    /**
     * Scratch list for the lab and pharmacist users filtered out of filterDataList; it is cleared
     * at the end of each read so entries do not carry over.
     */
    private val filterDataListRemove = ArrayList<Any>()
    private var appDialogs: AppDialogs? = null

    /**
     * Created once in init; it owns the order form and receives selections and create-order
     * replies from this activity.
     */
    private var mImageRxDetailPage: ImageRxDetailPage? = null
    /**
     * Created lazily by the category-study button and set to null whenever a new centre or user is
     * picked, so the next open binds to the new selection.
     */
    private var mImageRxTestFragment: ImageRxTestFragment? = null

    private var mCountryList: List<Country>? = null
    /**
     * Holds the user a staff member picked as ordering provider; toggleSearchDetail uses it to
     * decide whether the provider views and chip are shown.
     */
    private var selectedProviderData: UserModel? = null

    /**
     * Uses the same check as the guard at the top of onClick, so callers can tell whether a
     * request is still in flight.
     */
    fun isProgressDisplay(): Boolean {
        return binding.pbRxMessaging.isShown
    }

    /**
     * The order matters: init creates the view model and the detail page, process then calls into
     * the detail page, and setListener attaches the watchers last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreateImageRxSearchActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        init(binding.llRxDetailView)
        process()
        setListener()
    }

    private fun init(view: View) {
        // The activity is the listener, so replies arrive back through onResponse, onResponseError
        // and onException below.
        createImageRxSearchViewModel = CreateImageRxSearchViewModel(this)
        createImageRxSearchViewModel!!.setListener(this)
        selectImageUtility = SelectImageUtility.self
        binding.rvPharmacistList.layoutManager = LinearLayoutManager(this)
        binding.layoutEmptyView.rlEmptyView.hideAzView()
        pharmacistDataArrayList = ArrayList()

        common.setAppActionBarNew(
            this,
            binding.includetoolbar.toolbar,
            true,
            getString(R.string.image_order_rx))


        binding.includetoolbar.btnSave.text = getString(R.string.submit)
        binding.includetoolbar.btnSave.background = ContextCompat.getDrawable(this, R.drawable.btn_rounded_blue_gradient)
        binding.includetoolbar.btnSave.setPadding(resources.getDimensionPixelSize(R.dimen.dim_12), 0, resources.getDimensionPixelSize(R.dimen.dim_12), 0)


        // ComposeSearchUtility.self is a shared instance, so a selection left by an earlier screen
        // is cleared before this one builds its lists.
        ComposeSearchUtility.self.clearSelection()
        ComposeSearchUtility.self.selectionList = ""

        // The detail page gets the whole binding and the parent layout for its popups; the lab and
        // insurance views are handed over so it can switch them itself.
        mImageRxDetailPage = ImageRxDetailPage(this, binding)
        mImageRxDetailPage?.setParentPopupView(binding.rlParent)

        if (mImageRxDetailPage != null) {
            mImageRxDetailPage!!.setLabDetailAndInsuranceDetailView(
                rlLabDetailView = binding.layoutImgRxDetailPage.rlLabDetailView,
                flImageRxInsuranceDetails = binding.flImageRxInsuranceDetails
            )
        }
    }

    private fun process() {
        // Sets the starting layout by user type: staff get the local staff search, imaging-centre
        // users skip the search and go straight to the form, and any other type gets the
        // imaging-centre search with its country, state and city fields.
        setBlankView(false)
        common.hideKeyboard(this, binding.etImagingName)
        binding.etImagingName.clearFocus()
        // Set for every user type first; the imaging-centre branch then overwrites it with the
        // plain "from" label and no colon.
        binding.layoutImgRxDetailPage.labelTo.text = getString(R.string.label_to).addColon()
        when (Constants.USER_TYPE) {
            Constants.USER.STAFF -> {
                binding.inSearchCountryState.rlSearchStateCity.hideAzView()
                binding.rlPharmacySearch.hideAzView()
                binding.rlStaffSearch.showAzView()

                binding.layoutImgRxDetailPage.rlLabDetailView.hideAzView()
                binding.flImageRxInsuranceDetails.hideAzView()
            }
            Constants.USER.IMAGING_CENTRE -> {

                //Hide the search container for imaging centre users
                if (binding.llSearchViewContainer.isVisible) {
                    binding.llSearchViewContainer.hideAzView()
                }

                binding.layoutImgRxDetailPage.labelTo.text = getString(R.string.from)
                mImageRxDetailPage?.changeFieldLabelAsPerUserLogin()

                binding.layoutImgRxDetailPage.rlLabDetailView.showAzView()
                binding.flImageRxInsuranceDetails.hideAzView()
            }
            else -> {
                binding.rlPharmacySearch.showAzView()
                binding.inSearchCountryState.rlSearchStateCity.showAzView()
                binding.rlStaffSearch.hideAzView()

                binding.layoutImgRxDetailPage.rlLabDetailView.hideAzView()
                binding.flImageRxInsuranceDetails.hideAzView()
            }
        }
        // Cached for the country bottom sheet; the spCountry click loads the list again if this is
        // null.
        mCountryList = VaxigoProcess.self.getAllCountry(Country::class.java)
    }

    private fun setListener() {
        binding.layoutRetry.btnRetry.setOnClickListener(this)
        binding.inSearchCountryState.btnSearch.setOnClickListener(this)
        binding.layoutImgRxDetailPage.rlProviderView.setOnClickListener(this)
        binding.includetoolbar.btnSave.setOnClickListener(this)

        binding.btnOk.setOnClickListener(this)

        binding.layoutImgRxDetailPage.btnSelectImageRxCategoryStudy.setOnClickListener(this)

        // Closes the keyboard whenever the result list starts or stops scrolling.
        binding.rvPharmacistList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {
                super.onScrollStateChanged(recyclerView, scrollState)
                common.hideKeyboard(this@CreateImageRxSearchActivity, binding.etImagingName)
            }
        })
        // The watcher is attached before setText(""), so for staff the empty text runs
        // afterTextChanged, which loads the full unfiltered staff list through readDataFromDB("").
        binding.edtStaffSearch!!.addTextChangedListener(this)
        if (Constants.USER_TYPE == Constants.USER.STAFF) {
            binding.edtStaffSearch!!.setText("")
            binding.edtStaffSearch.requestFocus()
        }

        binding.inSearchCountryState.spCountry.setOnClickListener(this)
        binding.inSearchCountryState.edtSearchState.setOnClickListener(this)
        common.hideKeyboardTouchView(binding.layoutImgRxDetailPage.scPharmacyDetail, this)

        //Default the country to the login user's country
        setLoginUserDefaultCountry()

    }

    /**
     * The detail page and the test fragment are plain objects, not framework fragments, so they
     * only learn of configuration changes through these calls.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mImageRxDetailPage?.onConfigurationChanged()
        mImageRxTestFragment?.onConfigurationChanged()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The shared search menu is reused: its first item is hidden and the add action is removed for
     * this screen.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search_view, menu)
        menu.getItem(0).isVisible = false
        menu.removeItem(R.id.action_add)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Only runs when online. State comes from the tag on edtSearchState and country from the tag
     * on spCountry. For example, a null state tag gives "", and a tag of 0, the value left after a
     * country change or state placeholder, also sends "" so the search is not limited by state.
     */
    private fun callGetImagingCenterList() {
        if (common.isOnline(true)) {
            // Shown before the request; it is hidden again by onResponse for this tag, by
            // onResponseError or by onException, and while it is shown onClick ignores every
            // button.
            binding.pbRxMessaging.showAzView()
            val stateId =
                if (binding.inSearchCountryState.edtSearchState.tag == null) "" else binding.inSearchCountryState.edtSearchState.tag.toString()

            val params = HashMap<String, Any>()
            params.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            params["name"] = binding.etImagingName.text?.toString()?.trim() ?: ""
            params["city"] = binding.inSearchCountryState.edtCity.text?.toString()?.trim() ?: ""
            params["country"] = binding.inSearchCountryState.spCountry.tag?.toString() ?: ""
            params["state"] = if (stateId == "0" || common.isStringEmpty(stateId)) {
                ""
            } else {
                stateId
            }
            createImageRxSearchViewModel?.callGetImagingCenterList(params)
        }
    }

    //To handle response of getImagingCenterList api
    fun onResponse(reqTag: String?, response: Any?) {
        try {
            if (reqTag == Constants.REQUEST_QUEUE_TAG.GET_IMAGING_CENTER_LIST) {
                binding.pbRxMessaging.hideAzView()
                if (response != null) {
                    parsePharmacyList(
                        common.converToPojo(
                            response.toString(),
                            PharmacyDataClass::class.java
                        )
                    )
                }
            } else if (reqTag == Constants.REQUEST_QUEUE_TAG.IMAGING_CENTER_CREATE_ORDER) {
                if (mImageRxDetailPage != null) {
                    mImageRxDetailPage?.onResponse(reqTag, response)
                }
                return
            } else if (reqTag == Constants.REQUEST_QUEUE_TAG.IMAGE_RX_SEARCH_TEST_LIST) {
                if (mImageRxTestFragment != null) {
                    mImageRxTestFragment?.imageRxTestViewModel?.onResponse(reqTag, response)
                }
                return
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    //To handle errorResponse of getImagingCenterList api
    fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        try {
            binding.pbRxMessaging.hideAzView()
            if (reqTag != null && reqTag.equals(Constants.REQUEST_QUEUE_TAG.IMAGING_CENTER_CREATE_ORDER)) {
                if (mImageRxDetailPage != null) {
                    mImageRxDetailPage?.onResponseError(reqTag, error, statusCode)
                }
            } else if (reqTag == Constants.REQUEST_QUEUE_TAG.IMAGE_RX_SEARCH_TEST_LIST) {
                if (mImageRxTestFragment != null) {
                    mImageRxTestFragment?.imageRxTestViewModel
                        ?.onResponseError(reqTag, error, statusCode)
                }
            } else if (reqTag == Constants.REQUEST_QUEUE_TAG.GET_IMAGING_CENTER_LIST) {
                setBlankView(true)
                binding.rvPharmacistList.hideAzView()
            }
        } catch (e: Exception) {
            AppMethods.toastTablet(this, getString(R.string.msg_something_wrong_try_again))
            common.showExceptionLog(error)
        }
    }

    //To handle exception of getImagingCenterList api
    fun onException(reqTag: String?, e: Exception) {
        binding.pbRxMessaging.hideAzView()
        AppMethods.toastTablet(this, getString(R.string.msg_something_wrong_try_again))
        setBlankView(false)
        setRetryViewVisibility(false)

        if (reqTag == Constants.REQUEST_QUEUE_TAG.IMAGE_RX_SEARCH_TEST_LIST) {
            if (mImageRxTestFragment != null) {
                mImageRxTestFragment?.imageRxTestViewModel?.onException(reqTag, e)
            }
            return
        } else if (reqTag != null && reqTag.equals(Constants.REQUEST_QUEUE_TAG.IMAGING_CENTER_CREATE_ORDER)) {
            if (mImageRxDetailPage != null) {
                mImageRxDetailPage?.onException(reqTag, e)
            }
        } else if (reqTag == Constants.REQUEST_QUEUE_TAG.GET_IMAGING_CENTER_LIST) {
            binding.rvPharmacistList.hideAzView()
        }
    }

    //To Parse getImagingCenterList response and set data in UI
    private fun parsePharmacyList(response: PharmacyDataClass) {
        if ((pharmacistDataArrayList?.size ?: 0) > 0) {
            pharmacistDataArrayList?.clear()
        }
        try {
            val status = response.status
            if (status == 1) {
                pharmacistDataAdapter = null
                response.data?.let { pharmacistDataArrayList?.addAll(it) }
                if ((pharmacistDataArrayList?.size ?: 0) > 0) {
                    pharmacistDataAdapter =
                        PharmacistDataAdapter(this, pharmacistDataArrayList)
                    pharmacistDataAdapter!!.setPharmacyItemClickListener(this)
                    binding.rvPharmacistList.adapter = pharmacistDataAdapter
                    setBlankView(false)
                    binding.rvPharmacistList.showAzView()
                    common.applyRecyclerViewAnimation(binding.rvPharmacistList)
                } else {
                    setBlankView(true)
                    binding.rvPharmacistList.hideAzView()
                }
            } else {
                setBlankView(true)
                binding.rvPharmacistList.hideAzView()
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * While the progress bar is visible every click is dropped, which keeps a second search or a
     * selection from starting during a request.
     */
    override fun onClick(view: View) {

        if (binding.pbRxMessaging.isShown) {
            return
        }

        when (view.id) {
            R.id.btnRetry -> {
                if (!binding.pbRxMessaging.isShown) {
                    callGetImagingCenterList()
                }
            }

            // btnOk is shown only while a pick is waiting to be confirmed, so searching is blocked
            // until that pick is applied.
            R.id.btnSearch -> {
                //Ignore search while the OK button is shown
                if (!binding.btnOk.isShown) {
                    if (!binding.pbRxMessaging.isShown) {
                        common.hideKeyboard(this)
                        callGetImagingCenterList()
                    }
                }
            }

            // Moves from the search area to the order form for the current pick; itemClick and
            // onSelectedItem trigger this through performClick.
            R.id.btnOk -> {
                toggleSearchDetail()
                binding.btnOk.hideAzView()
            }

            // Acts only after the category button has tagged the save button with "testRx". The
            // fragment submits its tests first; if validation passes, the selected-tests label is
            // shown only when it has text. The save button stays visible while the study panel is
            // still open, and is hidden otherwise.
            R.id.btnSave -> {
                //Submit the selected imaging tests
                if (binding.includetoolbar.llSaveButton.tag == "testRx") {
                    mImageRxTestFragment?.submitLabRxTest()
                    if (mImageRxTestFragment != null) {
                        if (mImageRxTestFragment!!.checkValidationLabTest()) {
                            binding.layoutImgRxDetailPage.tvSelectedCategoryTests.showHideAzView(
                                !common.isStringEmpty(binding.layoutImgRxDetailPage.tvSelectedCategoryTests.text.toString())
                            )

                            binding.includetoolbar.llSaveButton.hideAzView()
                        }
                    } else {
                        binding.includetoolbar.llSaveButton.hideAzView()
                    }

                    if (binding.flImageRxStudy.visibility == View.VISIBLE) {
                        return
                    }
                    binding.includetoolbar.llSaveButton.hideAzView()
                    return
                }
            }

            // Needs a centre chosen on the detail page. The test fragment is built once per
            // selection, cleared, wired to the same detail page and result label, and then asked
            // whether a test search call is needed. Tagging the save button is what lets btnSave
            // submit tests.
            R.id.btnSelectImageRxCategoryStudy -> {
                if (mImageRxDetailPage != null && mImageRxDetailPage!!.getPharmacySelectedData() != null) {
                    if (common.isOnline(true)) {
                        mImageRxDetailPage!!.hideTestFragment(true)
                        if (mImageRxTestFragment == null) {
                            mImageRxTestFragment =
                                ImageRxTestFragment(this, binding.layoutRxTestFragment).apply {
                                    this.clearData()
                                }
                            mImageRxTestFragment?.pharmacySelectedData =
                                mImageRxDetailPage?.getPharmacySelectedData()
                            mImageRxTestFragment?.setResultTextView(binding.layoutImgRxDetailPage.tvSelectedCategoryTests)
                            mImageRxTestFragment?.mImageRxDetailPage = mImageRxDetailPage
                            binding.layoutImgRxDetailPage.tvSelectedCategoryTests.hideAzView()
                        }
                        mImageRxTestFragment!!.checkForLabRxTestSearchApiCall()
                        binding.includetoolbar.llSaveButton.showAzView()
                        binding.includetoolbar.llSaveButton.tag = "testRx"
                    }
                } else {
                    AppMethods.toastTablet(
                        this,
                        getString(R.string.toast_imaging_center_select)
                    )
                }
            }

            // Picking a country resets the state to its placeholder with an empty tag, so a state
            // from the old country is never sent with the new one.
            R.id.spCountry -> {
                BottomSheetCommon.openCountryBottomSheet(
                    this,
                    mCountryList ?: VaxigoProcess.self.getAllCountry(Country::class.java),
                    object : BottomSheetCommon.OnItemClick {
                        override fun ItemClick(mCountry: Country?) {
                            binding.inSearchCountryState.spCountry.text = mCountry?.name
                            binding.inSearchCountryState.spCountry.tag = mCountry?.code

                            binding.inSearchCountryState.edtSearchState.text = getString(R.string.select_state)
                            binding.inSearchCountryState.edtSearchState.tag = ""
                        }
                    }
                )
            }

            // Looks up the country by the code in spCountry's tag, using "US" when there is no
            // tag, and falls back to the id string 231 when the lookup returns null. A blank or
            // non-numeric id stops here without opening the sheet.
            R.id.edtSearchState -> {
                val country = VaxigoProcess.self.getCountryFromCode(
                    null,
                    binding.inSearchCountryState.spCountry.tag?.toString() ?: "US"
                )
                val countryId = country?.id ?: "231"
                if (common.isStringEmpty(countryId) || !common.isNumber(countryId)) {
                    return
                }
                BottomSheetState.openStateBottomSheet(
                    this,
                    common.getNumber(countryId).toInt(),
                    object : BottomSheetState.OnItemClickState {
                        override fun ItemClickState(mState: StateData?) {
                            binding.inSearchCountryState.edtSearchState.text = mState?.stateName
                            binding.inSearchCountryState.edtSearchState.tag = mState?.stateId
                        }
                    })
            }
        }
    }

    /**
     * Only successful results are handled, and signature results are ignored. An invite result
     * closes this screen; a medication edit passes the returned medication, or null if the extras
     * lack it, to the detail page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode != Constants.REQUEST_CODE.REQUEST_SIGNATURE) {
                if (requestCode == Constants.REQUEST_CODE.REQUEST_INVITE_NEW_USER) {
                    finish()
                } else if (requestCode == Constants.REQUEST_CODE.REQUEST_ADD_EDIT_MEDICATION) {
                    if (mImageRxDetailPage != null) {
                        mImageRxDetailPage!!.setLastEditedPrescription(
                            data?.extras
                                ?.getParcelable<MedicationModelClass>(Constants.INTENT_KEY.KEY_PASTPRESCRIPTIONCLASS)
                        )
                    }
                }
            }
        }
    }


    /**
     * If the study or insurance panel is open, back asks whether to discard changes instead of
     * leaving; the screen only closes when both panels are hidden.
     */
    override fun onBackPressed() {
        if (binding.flImageRxStudy.visibility == View.VISIBLE) {
            showAlert(getString(R.string.alert_discard_changes), "testRx")
            return
        }

        if (binding.flImageRxInsuranceDetails.visibility == View.VISIBLE) {
            showAlert(getString(R.string.alert_discard_changes), "insurance")
            return
        }

        super.onBackPressed()
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
    }

    /**
     * Clears shown results and notifies the adapter before switching the retry view, so no old
     * list is left behind it.
     */
    private fun setRetryViewVisibility(isVisible: Boolean) {
        if ((pharmacistDataArrayList?.size ?: 0) > 0) {
            pharmacistDataArrayList?.clear()
            pharmacistDataAdapter?.notifyDataSetChanged()
        }
        binding.layoutRetry.rlRetry.showHideAzView(isVisible)
    }

    private fun setBlankView(visible: Boolean) {
        binding.layoutEmptyView.rlEmptyView.showHideAzView(visible)
    }

    /**
     * Handles a pick from the imaging-centre list. The detail page gets the centre and drops any
     * earlier tests, STAT and medication data, and the test fragment is discarded so it is rebuilt
     * for this centre. A null or missing is_formulary counts as false. The final performClick goes
     * through onClick, so it is ignored if the progress bar is shown.
     */
    override fun itemClick(pharmacyDataClass: PharmacyDataClass?) {
        if (pharmacyDataClass == null) return

        //Set pharmacy Data into Imaging RX order view
        if (mImageRxDetailPage != null) {
            mImageRxDetailPage!!.setPharmacySelectedData(pharmacyDataClass)

            mImageRxTestFragment = null

            binding.layoutImgRxDetailPage.tvSelectedCategoryTests.hideAzView()

            mImageRxDetailPage!!.managePharmacyData()
            mImageRxDetailPage!!.setFillTestResult(JSONArray())
            mImageRxDetailPage!!.hideSTAT()
            mImageRxDetailPage!!.clearMedicationData()
        }

        binding.etImagingName.setText(pharmacyDataClass.name)
        mImageRxDetailPage?.setPrescInfo(pharmacyDataClass.is_formulary?.equals(1) == true)
        binding.rvPharmacistList.hideAzView()
        binding.btnOk.performClick()
    }

    /**
     * Handles an item selected in the staff search list.
     *
     * param: obj is selected item
     * param: dataType is the type of the selected data
     */
    override fun onSelectedItem(
        view: View?,
        obj: Any?,
        dataType: ComposeDataType?,
        state: Boolean?
    ): Boolean {
        // Handles a pick from the staff list. The watcher is removed while the name is written, so
        // that text does not start a new search, and re-added 500 ms later on the main thread. An
        // imaging-centre user becomes the order's target directly, and btnOk opens the form. Any
        // other user is kept as the provider and the centre search is shown. Returns false in
        // every case.
        if (dataType == ComposeDataType.RX_PROVIDER_PHARMACIST) {
            binding.rvPharmacistList.hideAzView()
            val selectedUser = obj as UserModel?
            if (selectedUser != null) {
                binding.edtStaffSearch!!.removeTextChangedListener(this)
                binding.edtStaffSearch!!.setText(selectedUser.name)
                Handler(Looper.getMainLooper()).postDelayed(
                    { binding.edtStaffSearch!!.addTextChangedListener(this) }, 500
                )
                setBlankView(false)

                if (selectedUser.userType == Constants.USER.IMAGING_CENTRE) {
                    selectedProviderData = null
                    val pdc = PharmacyDataClass()
                    pdc.name = selectedUser.name
                    pdc.fax = selectedUser.fax?:""
                    // The business id is written as a string, and "0" is used when the user has
                    // none.
                    pdc.business_id = "" + (selectedUser.business_id ?: "0")
                    pdc.pid = ""
                    binding.rlPharmacySearch.hideAzView()
                    binding.inSearchCountryState.rlSearchStateCity.hideAzView()

                    if (mImageRxDetailPage != null) {
                        mImageRxDetailPage!!.setSelectedProviderData(selectedProviderData)
                        mImageRxDetailPage!!.clearPatientProviderData()
                        mImageRxDetailPage!!.setPharmacySerchSelectedData(selectedUser, pdc)

                        mImageRxTestFragment = null

                        binding.layoutImgRxDetailPage.tvSelectedCategoryTests.hideAzView()

                        mImageRxDetailPage!!.hideSTAT()
                        mImageRxDetailPage!!.clearMedicationData()
                        mImageRxDetailPage!!.setFillTestResult(JSONArray())
                        mImageRxDetailPage!!.managePharmacyData()
                    }
                    binding.btnOk.performClick()

                } else {
                    mImageRxDetailPage?.clearPatientProviderData()
                    binding.rlPharmacySearch.showAzView()
                    binding.inSearchCountryState.rlSearchStateCity.showAzView()
                    selectedProviderData = selectedUser
                    if (mImageRxDetailPage != null) {
                        mImageRxDetailPage!!.setSelectedProviderData(selectedUser)

                        // A pharmacist user is taken as the target, built the same way as above,
                        // and the provider is cleared; any other user clears the target so a
                        // centre must still be searched for.
                        if (selectedUser.userType == Constants.USER.PHARMACIST || selectedUser.userType == Constants.USER.IMAGING_CENTRE) {
                            selectedProviderData = null
                            mImageRxDetailPage!!.setSelectedProviderData(null)
                            mImageRxDetailPage!!.clearPatientProviderData()
                            val pdc = PharmacyDataClass()
                            pdc.name = selectedUser.name
                            pdc.fax = selectedUser.fax
                            pdc.business_id = "" + (selectedUser.business_id ?: 0L)
                            pdc.pid = ""
                            mImageRxDetailPage!!.setPharmacySerchSelectedData(selectedUser, pdc)
                        } else {
                            mImageRxDetailPage!!.setPharmacySerchSelectedData(null, null)
                        }
                        mImageRxTestFragment = null
                        binding.layoutImgRxDetailPage.tvSelectedCategoryTests.hideAzView()
                        mImageRxDetailPage!!.hideSTAT()
                        mImageRxDetailPage!!.clearMedicationData()
                        mImageRxDetailPage!!.setFillTestResult(JSONArray())
                    }
                }
            }
        }
        return false
    }

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
    /**
     * When the staff field has focus and centre results are attached, they are detached so staff
     * results can take their place.
     */
    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        if (pharmacistDataAdapter != null) {
            if (binding.edtStaffSearch!!.isFocused) {
                pharmacistDataAdapter = null
                staffadapter = null
                binding.rvPharmacistList.setAdapter(null)
            }
        }
    }

    /**
     * Any non-empty text searches by the trimmed keyword, so "  " runs readDataFromDB(""), and
     * empty text resets both adapters and loads the full list. The centre search views are hidden
     * on every change, including text set by code.
     */
    override fun afterTextChanged(editable: Editable) {
        val keywordL = editable.toString().length
        if (keywordL > 0) {
            readDataFromDB(editable.toString().trim())
        } else {
            pharmacistDataAdapter = null
            staffadapter = null
            binding.rvPharmacistList.setAdapter(null)
            setBlankView(false)
            readDataFromDB("")
        }

        //Hide the pharmacy search views
        binding.rlPharmacySearch.hideAzView()
        binding.inSearchCountryState.rlSearchStateCity.hideAzView()
    }

    /**
     * Reads matching users from the local address book and removes lab and pharmacist users. For
     * example, five matches with two lab users leave three rows. The adapter is created once with
     * an empty list and then fed each new result. The blank view appears only when nothing matches
     * and the list is on screen.
     */
    private fun readDataFromDB(searchKeyword: String) {
        filterDataList = AddressBookProcess.self.getRxSearchData(
            ComposeDataType.RX_PROVIDER_PHARMACIST,
            searchKeyword,
            false, "rxInfo.previlege_lab", 1
        )
        //Remove lab users and pharmacist users from the list
        for (model in filterDataList) {

            if (model !is UserModel) continue

            if (model.userType == Constants.USER.LABORATORY || model.userType == Constants.USER.PHARMACIST) {
                filterDataListRemove.add(model)
            }
        }
        if (filterDataListRemove.size > 0) {
            filterDataList.removeAll(filterDataListRemove.toSet())
        }
        if (binding.rvPharmacistList.visibility == View.GONE) {
            binding.rvPharmacistList.showAzView()
        }

        if (staffadapter == null) {
            staffadapter = ComposeFilterAdapter(
                this,
                ComposeDataType.RX_PROVIDER_PHARMACIST,
                SelectionType.SINGLE,
                ArrayList(),
                ""
            )
            staffadapter?.setOnMultipleSelection(this)
            binding.rvPharmacistList.adapter = staffadapter
        }
        staffadapter?.setFilterDataList(filterDataList)
        staffadapter?.notifyDataSetChanged()
        filterDataListRemove.clear()

        if (filterDataList.size < 1 && binding.rvPharmacistList.isShown) {
            setBlankView(true)
            return
        }
        setBlankView(false)
    }

    fun showProgressBar() {
        showProgressBar(true)
    }

    fun hideProgressBar() {
        showProgressBar(false)
    }

    /**
     * Backs both wrappers above; the view model can drive the same bar that onClick uses as its
     * busy flag.
     */
    fun showProgressBar(isShow: Boolean) {
        binding.pbRxMessaging.showHideAzView(isShow)
    }

    /**
     * Returns to the search area. Staff get the staff search, and a non-null provider is
     * remembered. Providers get the centre search with country and state. Any other user type is
     * left as it is.
     */
    fun displayRxSearchView(filledProviderData: UserModel?) {
        if (Constants.USER_TYPE == Constants.USER.STAFF) {
            binding.layoutImgRxDetailPage.rlLabDetailView.hideAzView()
            binding.flImageRxInsuranceDetails.hideAzView()
            binding.llSearchViewContainer.showAzView()
            binding.rlStaffSearch.showAzView()
            if (filledProviderData != null) {
                selectedProviderData = filledProviderData
            }
        } else if (Constants.USER_TYPE == Constants.USER.PROVIDER) {
            binding.layoutImgRxDetailPage.rlLabDetailView.hideAzView()
            binding.flImageRxInsuranceDetails.hideAzView()
            binding.llSearchViewContainer.showAzView()
            binding.rlPharmacySearch.showAzView()

            //country & state visible
            binding.inSearchCountryState.rlSearchStateCity.showAzView()

            binding.rlStaffSearch.hideAzView()
        }
    }

    /**
     * Leaves the search for the order form. With a remembered provider, the provider views and
     * chip are filled in; without one they stay hidden. Both adapter references are dropped so the
     * next search starts fresh. A target of pharmacist type also shows the provider view with its
     * name.
     */
    private fun toggleSearchDetail() {
        if (selectedProviderData != null) {
            binding.rlStaffSearch.showAzView()
            binding.layoutImgRxDetailPage.rlProviderView.showAzView()
            if (mImageRxDetailPage != null) {
                mImageRxDetailPage?.clearProviderChipview()
                mImageRxDetailPage?.managePharmacyData()
                mImageRxDetailPage?.manageProviderHeaderData()
                mImageRxDetailPage?.setSelectedUserData(
                    selectedProviderData,
                    ComposeDataType.RX_PROVIDER
                )
                mImageRxDetailPage?.setChipViewCustomToken(
                    selectedProviderData!!,
                    ComposeDataType.RX_PROVIDER
                )
            }
        } else {
            binding.rlStaffSearch.hideAzView()
            binding.layoutImgRxDetailPage.rlProviderView.hideAzView()
            if (mImageRxDetailPage != null) {
                mImageRxDetailPage?.hideDividerViewOfProvider()
            }
        }
        mImageRxDetailPage?.changeFieldLabelAsPerUserLogin()
        binding.llSearchViewContainer.hideAzView()
        staffadapter = null
        pharmacistDataAdapter = null
        binding.layoutImgRxDetailPage.rlLabDetailView.showAzView()
        binding.flImageRxInsuranceDetails.hideAzView()
        if (mImageRxDetailPage != null && mImageRxDetailPage!!.getPharmacySelectedData() != null) {
            val pharmacistData = mImageRxDetailPage!!.getSelectedPharmacistData()
            if (pharmacistData?.userType == Constants.USER.PHARMACIST) {
                binding.layoutImgRxDetailPage.rlProviderView.showAzView()
                mImageRxDetailPage!!.setPharmacyName(
                    common.getStringValue(
                        pharmacistData.name
                    )
                )
            }
        }
    }

    /**
     * Lets the detail page, the test fragment and the view model release their resources; each is
     * called only if it was created.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mImageRxDetailPage != null) {
            mImageRxDetailPage?.onDestroy()
        }

        if (mImageRxTestFragment != null) {
            mImageRxTestFragment?.onDestroy()
        }

        if (createImageRxSearchViewModel != null) {
            createImageRxSearchViewModel?.onDestroy()
        }
    }

    /**
     * Blank names are ignored; otherwise the text is set with the watcher attached, so it runs a
     * staff search for that name.
     */
    fun setProviderName(name: String) {
        if (!common.isStringEmpty(name)) {
            binding.edtStaffSearch.setText(name)
        }
    }

    /**
     * A new dialog is built for each call. Only the "testRx" and "insurance" types get yes and no
     * buttons; yes hides the save button and undoes that panel's data. Any other type shows the
     * message without setting buttons.
     */
    private fun showAlert(message: String, type: String) {
        appDialogs = AppDialogs(this)
        if (type.equals("testRx", ignoreCase = true) || type.equals(
                "insurance",
                ignoreCase = true
            )
        ) {
            appDialogs?.setOnDialogPositiveButtonClickListener(
                getString(R.string.yes),
                object : AppDialogs.OnDialogPositiveButtonClickListener {
                    override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                        binding.includetoolbar.llSaveButton.hideAzView()
                        if (type.equals("insurance", ignoreCase = true)) {
                            binding.flImageRxInsuranceDetails.hideAzView()
                            binding.layoutImgRxDetailPage.rlLabDetailView.showAzView()
                            mImageRxDetailPage?.clearInsurance()
                        } else if (type.equals("testRx", ignoreCase = true)) {
                            mImageRxDetailPage?.hideTestFragment(false)
                            mImageRxTestFragment?.clearData()
                            binding.layoutImgRxDetailPage.tvSelectedCategoryTests.hideAzView()
                            mImageRxDetailPage?.hideSTAT()
                            mImageRxDetailPage?.setFillTestResult(JSONArray())
                        }
                    }
                }
            )
            appDialogs?.setOnDialogNegativeButtonClickListener(
                getString(R.string.no),
                object : AppDialogs.OnDialogNegativeButtonClickListener {
                    override fun onNegativeButtonClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                    }
                }
            )
        }
        appDialogs?.showAlertDialog("", message, false)
    }

    //Set the login user's country as the default country
    fun setLoginUserDefaultCountry() {
        val loginUserCountry = common.loginUserCountry
        if (loginUserCountry != null) {
            binding.inSearchCountryState.spCountry.text = loginUserCountry.name
            binding.inSearchCountryState.spCountry.tag = loginUserCountry.code
        }
    }
}
