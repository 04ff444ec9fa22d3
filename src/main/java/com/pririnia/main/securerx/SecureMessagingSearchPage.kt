/*
 * Runs the screen where a user picks who receives a secure Rx message: either a pharmacy found by
 * a server search on name, city, state and country, or, for staff users, a provider or pharmacist
 * read from the local address book. The chosen recipient is handed to an RxDetailPage built on the
 * same view binding, which owns the detail form. The screen then swaps from the search container
 * to the detail view. Network results come back through the INetworkCallBack methods keyed by
 * request tag. Pharmacy-list and settings tags are handled here, while Rx message and
 * past-prescription tags are passed on to RxDetailPage. onCreate must run init, process and
 * setListener in that order: process uses rxDetailPage, and setListener reads the appointment
 * extras that process stores.
 */
package com.pririnia.main.securerx

import android.app.Activity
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.databinding.SecureMessageSearchPageBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.interfaces.rx.PharmacyItemClickListener
import com.pririnia.main.patientform.BottomSheetState
import com.pririnia.main.securerx.adapter.PharmacistDataAdapter
import com.pririnia.main.securerx.model.GsonSmrxSettingsData
import com.pririnia.main.securerx.model.MedicationModelClass
import com.pririnia.main.securerx.model.PharmacyDataClass
import com.pririnia.main.signup.Country
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.network.RetrofitUtil.API_COMMON_PARAM
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants.CLASS_UNIQUE_ID
import com.pririnia.utils.Constants.HTTP_STATUS_CODE
import com.pririnia.utils.Constants.INTENT_KEY
import com.pririnia.utils.Constants.REQUEST_CODE
import com.pririnia.utils.Constants.REQUEST_QUEUE_TAG
import com.pririnia.utils.Constants.URL
import com.pririnia.utils.Constants.USER
import com.pririnia.utils.Constants.USER_TYPE
import com.pririnia.view.composeview.BottomSheetCommon
import com.pririnia.view.composeview.ComposeSearchUtility
import com.pririnia.view.composeview.ComposeSearchUtility.ComposeDataType
import com.pririnia.view.composeview.OnMultiSelectionListener
import com.pririnia.view.composeview.adapter.ComposeFilterAdapter
import org.json.JSONObject

/**
 * Serves as its own network, click, pharmacy-row, address-book-selection and text-change listener,
 * so every callback lands in this one activity and shares its fields.
 */
class SecureMessagingSearchPage : BaseActivity(), INetworkCallBack, View.OnClickListener, PharmacyItemClickListener, OnMultiSelectionListener, TextWatcher {

    private val TAG = SecureMessagingSearchPage::class.java.simpleName
    private lateinit var binding: SecureMessageSearchPageBinding
    /**
     * The same id is passed to setNetworkCallback and to every AzWorkerRequest call, which pairs
     * this screen's requests with this callback.
     */
    private val classUID = CLASS_UNIQUE_ID.rxDetailPage
    /**
     * Backing list for PharmacistDataAdapter. It is cleared and refilled on each pharmacy search
     * and cleared again whenever the retry view is toggled.
     */
    private var pharmacistDataArrayList: ArrayList<PharmacyDataClass>? = null
    private var networkManager = RetrofitManager.self
    private var pharmacistDataAdapter: PharmacistDataAdapter? = null
    /**
     * Adapter for the address-book results. readDataFromDB creates it only when it is null, so
     * nulling it elsewhere forces a fresh adapter on the next query.
     */
    private var staffadapter: ComposeFilterAdapter? = null
    private var rxDetailPage: RxDetailPage? = null
    /**
     * Set to 1 when the screen is opened from the medication flow. In that case the search UI is
     * skipped, and staff users get an automatic provider or pharmacist pick.
     */
    private var apptOpenFromRxMedication: Int = 0
    /**
     * Stays 0 unless the intent carries an appointment id. Only a value above 0 triggers the
     * settings fetch in setListener.
     */
    private var apptId: Long = 0
    private var mRetrofitUtil = RetrofitUtil.self
    private var mCountryList: List<Country>? = null
    /**
     * Provider the message is sent on behalf of. It is set to null whenever a pharmacist is
     * chosen. toggleSearchDetail reads it to decide whether the provider row is shown.
     */
    private var selectedProviderData: UserModel? = null
    /**
     * Automatic pick made by setStaffData. Once it is non-null it is never replaced, and
     * readDataFromDB stops calling setStaffData.
     */
    private var addressBookDataStaffSelection: UserModel? = null

    /**
     * Holds "provider" or "pharmacist", depending on which user type setStaffData matched first.
     */
    var staffBehalfOfPastPrescription = "provider"

    /**
     * isShown is true only when the progress bar and all its ancestors are visible.
     */
    fun isProgressDisplay(): Boolean {
        return binding.pbRxMessaging.isShown
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SecureMessageSearchPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)

        // Must come before process, which calls rxDetailPage; rxDetailPage is created inside init.
        init(binding.llRxDetailView)

        // Must come before setListener, which relies on apptId and apptOpenFromRxMedication being
        // read here.
        process()

        setListener()
    }


    private fun init(view: View) {
        // Assigns the shared helper before anything below uses it.
        common = Common.self
        networkManager.setNetworkCallback(this, classUID)
        binding.rvPharmacistList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        hideAzView(binding.layoutEmptyView.rlEmptyView)
        pharmacistDataArrayList = ArrayList()

        common.setAppActionBarNew(this, binding.includetoolbar.toolbar, true, getString(R.string.secure_messaging_rx))

        // Resets the shared selection singleton so a selection made on an earlier screen does not
        // carry into this one.
        ComposeSearchUtility.self.clearSelection()
        ComposeSearchUtility.self.setSelectionList("")

        // RxDetailPage receives the same binding, so both objects show, hide and fill the same
        // views.
        rxDetailPage = RxDetailPage(this, binding)
        rxDetailPage!!.setParentPopupView(binding.rlParent)

    }


    private fun process() {
        setBlankView(false)

        if (intent.hasExtra(INTENT_KEY.APPT_OPEN_FROM_RX_MEDICATION))
            apptOpenFromRxMedication = intent.getIntExtra(INTENT_KEY.APPT_OPEN_FROM_RX_MEDICATION, 0)

        // getLongExtra falls back to -1, which fails the apptId > 0 check in setListener just like
        // the default 0 does.
        if (intent?.hasExtra(INTENT_KEY.APPT_ID) == true) {
            apptId = intent.getLongExtra(INTENT_KEY.APPT_ID, -1)
        }

        common.hideKeyboard(this, binding.edtPharmacyName)
        binding.edtPharmacyName.clearFocus()


        // Chooses between three layouts. Pharmacists, and anyone opened from the medication flow,
        // go straight to the detail view. Staff see the address-book search. All other users see
        // the pharmacy search with its country, state and city fields.
        when {
            (USER_TYPE == USER.PHARMACIST || apptOpenFromRxMedication == 1) -> {
                hideAzView(binding.llSearchViewContainer)

                if (USER_TYPE == USER.PHARMACIST)
                    binding.layoutSMRXDetail.labelTo.text = getString(R.string.from)

                rxDetailPage?.changeFieldLabelAsPerUserLogin()

                showAzView(binding.layoutSMRXDetail.rlPharmacyDetailView)
            }
            USER_TYPE == USER.STAFF -> {
                hideAzView(binding.inSearchCountryState.rlSearchStateCity)
                hideAzView(binding.rlPharmacySearch)
                showAzView(binding.rlStaffSearch)
                hideAzView(binding.layoutSMRXDetail.rlPharmacyDetailView)

                AzLog.logD(TAG, "==process==TODO : Handle latter for STAFF user condition - getRxStaffPharmacistCount")
            }
            else -> {
                showAzView(binding.rlPharmacySearch)
                showAzView(binding.inSearchCountryState.rlSearchStateCity)
                hideAzView(binding.rlStaffSearch)
                hideAzView(binding.layoutSMRXDetail.rlPharmacyDetailView)
            }
        }

        // Cached for the country bottom sheet. The spCountry click reloads the list if this is
        // still null.
        mCountryList = VaxigoProcess.self.getAllCountry(com.pririnia.main.signup.Country::class.java)
    }




    private fun setListener() {
        AzLog.logI(TAG, "=setListener=")

        binding.layoutRetry.btnRetry.setOnClickListener(this)
        binding.inSearchCountryState.btnSearch.setOnClickListener(this)
        binding.layoutSMRXDetail.rlProviderView.setOnClickListener(this)
        binding.btnOk.setOnClickListener(this)

        // Any scroll of the result list dismisses the keyboard so rows are not hidden behind it.
        binding.rvPharmacistList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                common.hideKeyboard(this@SecureMessagingSearchPage, binding.edtPharmacyName)
            }
        })

        // The watcher must be attached before the setText call below. setText notifies it, so
        // afterTextChanged runs with empty text and readDataFromDB lists every address-book entry.
        binding.edtStaffSearch.addTextChangedListener(this)

        if (USER_TYPE == USER.STAFF && apptOpenFromRxMedication == 0) {
            binding.edtStaffSearch.setText("")
            binding.edtStaffSearch.requestFocus()
        }

        binding.inSearchCountryState.spCountry.setOnClickListener(this)
        binding.inSearchCountryState.edtSearchState.setOnClickListener(this)

        common.hideKeyboardTouchView(binding.layoutSMRXDetail.scPharmacyDetail, this)

        // Fills spCountry's text and code tag before any search, because getPharmacyData and the
        // state sheet both read that tag.
        setLoginUserDefaultCountry()

        // Fetches the saved settings only for users who are neither pharmacist nor staff and who
        // have an appointment. The GET_SMRX_SETTINGS branch of onResponse then pre-fills the
        // pharmacy.
        if (USER_TYPE != USER.PHARMACIST && USER_TYPE != USER.STAFF && apptId > 0 && common.isOnline(true)) {
            if (apptOpenFromRxMedication == 0)
                showProgressBar(true)

            val mReq = HashMap<String, Any>()
            mReq.putAll(mRetrofitUtil.getApiCommonParam(API_COMMON_PARAM.ALL))

            if (apptId > 0) {
                mReq["appointment_id"] = apptId.toString()
            }

            // The call is asynchronous. The code below switches to the detail view straight away
            // instead of waiting for the settings response.
            AzWorkerRequest.self.apiCallCommon(
                classUID,
                REQUEST_QUEUE_TAG.GET_SMRX_SETTINGS,
                URL.smrxSettings,
                mRetrofitUtil.getJsonDataFromMap(mReq)
            )


            // When opened from the medication flow, process has already shown the detail view, so
            // this switch is only needed for the normal entry path.
            if (apptOpenFromRxMedication == 0) {
                if (binding.llSearchViewContainer.visibility == View.VISIBLE)
                    hideAzView(binding.llSearchViewContainer)

                rxDetailPage?.changeFieldLabelAsPerUserLogin()

                showAzView(binding.layoutSMRXDetail.rlPharmacyDetailView)
            }
        }
    }




    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        rxDetailPage?.onConfigurationChanged()

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Inflates the shared search menu, then hides its first item and removes the add action,
     * leaving only what this screen uses.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search_view, menu)

        if (menu != null) {
            menu.getItem(0)?.isVisible = false
        }

        menu?.removeItem(R.id.action_add)

        return super.onCreateOptionsMenu(menu)
    }


    /**
     * Sends the pharmacy search. Its result arrives in onResponse under GET_PHARMACY_LIST, or in
     * onResponseError or onException.
     */
    private fun getPharmacyData() {
        if (common.isOnline(true)) {
            showProgressBar(true)

            // The state field's tag holds the state id set by the state bottom sheet. Both an
            // empty tag and "0" mean no state, so for example a tag of "" after a country change
            // sends state as "".
            var mState = binding.inSearchCountryState.edtSearchState.tag?.toString() ?: ""
            mState = if (common.isStringEmpty(mState) || mState == "0") "" else mState

            val mReq = HashMap<String, Any>()
            mReq.putAll(mRetrofitUtil.getApiCommonParam(API_COMMON_PARAM.ALL))
            mReq["name"] = binding.edtPharmacyName.text?.toString()?.trim() ?: ""
            mReq["city"] = binding.inSearchCountryState.edtCity.text?.toString()?.trim() ?: ""
            mReq["state"] = mState
            // The country code tag comes from setLoginUserDefaultCountry or the country sheet. It
            // is sent as "" when no country was ever set.
            mReq["country"] = (binding.inSearchCountryState.spCountry.tag?.toString() ?: "")

            AzWorkerRequest.self.apiCallCommon(
                classUID,
                REQUEST_QUEUE_TAG.GET_PHARMACY_LIST,
                URL.pharmcySearchList,
                mRetrofitUtil.getJsonDataFromMap(mReq)
            )

        } else {
            // When offline, the retry view is shown, and setRetryViewVisibility also empties any
            // list already on screen.
            setRetryViewVisibility(true)
            AppMethods.toastTablet(this, getString(R.string.internet_not_available))
        }
    }


    /**
     * Routes each response by its tag, compared without regard to case. Any exception hides the
     * spinner so the screen is not left in a loading state.
     */
    override fun onResponse(reqTag: String?, response: Any?) {
        try {
            AzLog.logI(TAG, "onResponse==reqTag==$reqTag")

            when {
                reqTag != null && reqTag.equals(REQUEST_QUEUE_TAG.GET_PHARMACY_LIST, true) -> {
                    showProgressBar(false)
                    if (response is JSONObject)
                        parsePharmacyList(common.converToPojo(response.toString(), PharmacyDataClass::class.java))
                }

                // && binds tighter than ||, so this branch matches a non-null RX_MESSAGE or
                // RX_PAST_PRESCRIPTION tag.
                reqTag != null && reqTag.equals(REQUEST_QUEUE_TAG.RX_MESSAGE, true) || (reqTag != null && reqTag.equals(REQUEST_QUEUE_TAG.RX_PAST_PRESCRIPTION, true)) -> {
                    showProgressBar(false)
                    rxDetailPage?.onResponse(reqTag, response)
                }

                reqTag != null && reqTag.equals(REQUEST_QUEUE_TAG.GET_SMRX_SETTINGS, true) -> {
                    // Mirrors setListener, which shows the spinner only when
                    // apptOpenFromRxMedication is 0.
                    if (apptOpenFromRxMedication == 0)
                        showProgressBar(false)

                    if (response is JSONObject) {
                        val mData = common.converToPojo(response.toString(), GsonSmrxSettingsData::class.java)
                        // Returning here leaves onResponse with no pharmacy pre-filled.
                        if (mData.data?.pharmacy_details == null)
                            return

                        val mPharmacyDataClass = mData.data?.pharmacy_details

                        // Falls back to pharmacy_name when name is empty, so the text field and
                        // the detail page show a readable name.
                        if (common.isStringEmpty(mPharmacyDataClass?.name) && mPharmacyDataClass != null)
                            mPharmacyDataClass.name = mPharmacyDataClass.pharmacy_name

                        // Follows the same steps as a tap on a pharmacy row in itemClick: store
                        // the pharmacy, refresh the detail, fill the name field, then set the
                        // formulary flag.
                        rxDetailPage?.setPharmacySelectedData(mPharmacyDataClass)
                        rxDetailPage?.managePharmacyData()

                        binding.edtPharmacyName.setText(mPharmacyDataClass?.name)

                        // The flag is true only when is_formulary equals 1. A null pharmacy gives
                        // false.
                        rxDetailPage?.setPrescInfo(mPharmacyDataClass != null && mPharmacyDataClass.is_formulary == 1)
                    }
                }
            }
        } catch (e: Exception) {
            showProgressBar(false)
            common.showExceptionLog(e)
        }
    }


    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        try {
            AzLog.logI(TAG, "onResponseError==reqTag==$reqTag")
            showProgressBar(false)

            // For the pharmacy list, only the not-found and bad-request codes show the empty view.
            // Any other error code on that tag matches none of the branches, and only the spinner
            // is hidden.
            if (reqTag != null && reqTag.equals(REQUEST_QUEUE_TAG.GET_PHARMACY_LIST, true) &&
                (statusCode == HTTP_STATUS_CODE.NOT_FOUND || statusCode == HTTP_STATUS_CODE.BAD_REQUEST || statusCode == HTTP_STATUS_CODE.BAD_REQUEST_99)
            ) {
                when {
                    reqTag.equals(REQUEST_QUEUE_TAG.GET_PHARMACY_LIST, true) -> {
                        setBlankView(true)
                    }
                }

            } else if (reqTag != null && reqTag.equals(REQUEST_QUEUE_TAG.RX_MESSAGE, true) || (reqTag != null && reqTag.equals(REQUEST_QUEUE_TAG.RX_PAST_PRESCRIPTION, true))) {
                // Errors for the message and past-prescription requests are handled by
                // RxDetailPage, which sent them.
                rxDetailPage?.onResponseError(reqTag, error, statusCode)

            } else if (reqTag != null && reqTag.equals(REQUEST_QUEUE_TAG.GET_SMRX_SETTINGS, true)) {
                AzLog.logD(TAG, "GET_SMRX_SETTINGS")
            }
        } catch (e: Exception) {
            AppMethods.toastTablet(this, getString(R.string.msg_something_wrong_try_again))
            common.showExceptionLog(error)
        }
    }


    /**
     * Hides the spinner and both the empty and retry views for any tag; setRetryViewVisibility
     * also clears the pharmacy list. It then passes the exception to RxDetailPage.
     */
    override fun onException(reqTag: String?, e: Exception) {
        AzLog.logI(TAG, "onException==reqTag==$reqTag")
        showProgressBar(false)

        AppMethods.toastTablet(this, getString(R.string.msg_something_wrong_try_again))

        setBlankView(false)
        setRetryViewVisibility(false)

        rxDetailPage?.onException(reqTag!!, e)
    }



    /**
     * Clears the list first so a failed status leaves nothing from the previous search. Only
     * status 1 counts as success.
     */
    private fun parsePharmacyList(response: PharmacyDataClass) {
        pharmacistDataArrayList?.clear()
        try {
            if (response.status == 1) {
                pharmacistDataAdapter = null

                if (response.data != null)
                    pharmacistDataArrayList?.addAll(response.data!!)

            } else {
                setBlankView(true)
                return
            }

            // A new adapter is built for each non-empty result rather than notifying the old one.
            // For example, status 1 with null data leaves size 0 and shows the empty view.
            if ((pharmacistDataArrayList?.size ?: 0) > 0) {
                pharmacistDataAdapter = PharmacistDataAdapter(this, pharmacistDataArrayList)
                pharmacistDataAdapter!!.setPharmacyItemClickListener(this)
                binding.rvPharmacistList.adapter = pharmacistDataAdapter

                setBlankView(false)
                showAzView(binding.rvPharmacistList)
                common.applyRecyclerViewAnimation(binding.rvPharmacistList)

            } else {setBlankView(true)
                hideAzView(binding.rvPharmacistList)
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }


    /**
     * Handles clicks for the search, retry, OK, state and country views registered in setListener.
     */
    override fun onClick(view: View) {
        when (view.id) {

            R.id.btnSearch -> {
                // Ignores search while btnOk is on screen or the spinner is running, which keeps a
                // second request from being sent while one is pending.
                if (binding.btnOk.isShown)
                    return

                if (binding.pbRxMessaging.isShown)
                    return

                hideAzView(binding.layoutRetry.btnRetry)
                common.hideKeyboard(this)
                getPharmacyData()
            }

            R.id.btnRetry -> {
                setRetryViewVisibility(false)
                common.hideKeyboard(this)
                getPharmacyData()
            }

            // btnOk is also triggered with performClick after a pharmacy or pharmacist is picked.
            // It switches to the detail view and then hides itself.
            R.id.btnOk -> {
                toggleSearchDetail()
                hideAzView(view)
            }

            R.id.edtSearchState -> {
                // With no country tag the lookup uses "US", and with no match the id falls back to
                // a fixed string. Non-numeric ids stop the sheet from opening.
                val mCountry = VaxigoProcess.self.getCountryFromCode(null, binding.inSearchCountryState.spCountry.tag?.toString() ?: "US")
                val countryId = mCountry?.id ?: "231"

                if (common.isStringEmpty(countryId) || !common.isNumber(countryId)) return

                // The chosen state's name is shown in the field and its id is stored in the tag,
                // which getPharmacyData reads.
                BottomSheetState.openStateBottomSheet(this, common.getNumber(countryId).toInt(), object : BottomSheetState.OnItemClickState {
                    override fun ItemClickState(mState: StateData?) {
                        binding.inSearchCountryState.edtSearchState.apply {
                            setText(mState?.stateName)
                            tag = mState?.stateId
                        }
                    }
                })

            }

            // Choosing a country also resets the state text and its tag to "". A state picked
            // under the previous country is therefore not sent with the new one.
            R.id.spCountry -> {
                BottomSheetCommon.openCountryBottomSheet(this, mCountryList
                        ?: VaxigoProcess.self.getAllCountry(Country::class.java), object : BottomSheetCommon.OnItemClick {

                        override fun ItemClick(mCountry: Country?) {
                            binding.inSearchCountryState.apply {
                                spCountry.setText(mCountry?.name)
                                spCountry.tag = mCountry?.code
                                edtSearchState.apply {
                                    setText(getString(R.string.select_state))
                                    tag = ""
                                }
                            }
                        }
                })
            }
        }
    }


    /**
     * Only RESULT_OK results are acted on; cancelled screens change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when {
                requestCode == REQUEST_CODE.REQUEST_SIGNATURE -> { }

                // Missing values fall back to "", "", "0" and 0. Bundle.getInt already returns 0
                // for a missing key, so pos is null only when extras is null.
                requestCode == REQUEST_CODE.REQUEST_PRESC_RECD -> {
                    val extras = data?.extras

                    val quantityValue: String? = extras?.getString(INTENT_KEY.KEY_COMPOUND_STR)
                    val quantityRefrence: String? = extras?.getString(INTENT_KEY.KEY_COMPOUND_RES)
                    val refill: String? = extras?.getString(INTENT_KEY.KEY_REFILL)
                    val pos: Int? = extras?.getInt(INTENT_KEY.POSITION)

                    rxDetailPage?.setPrescValue(quantityValue ?: "", quantityRefrence ?: "", refill ?: "0", pos ?: 0)
                }

                // Closes this screen once a new user has been invited.
                requestCode == REQUEST_CODE.REQUEST_INVITE_NEW_USER -> {
                    finish()
                }

                // Stores the prescription returned from the add/edit screen in RxDetailPage, then
                // refreshes its prescription list.
                requestCode == REQUEST_CODE.REQUEST_ADD_EDIT_MEDICATION -> {
                    rxDetailPage?.let {
                        val extras = data?.extras
                        val mLastPrescription: MedicationModelClass = extras?.getParcelable<MedicationModelClass>(INTENT_KEY.KEY_PASTPRESCRIPTIONCLASS)!!

                        rxDetailPage?.setLastEditedPrescription(mLastPrescription)
                        rxDetailPage?.notifyPrescriptionAdapter()
                    }
                }
            }
        }
    }



    /**
     * The past-prescription popup takes the first back press; only after that does the activity
     * close, with the reverse slide animation.
     */
    override fun onBackPressed() {
        if (rxDetailPage != null && rxDetailPage!!.isShownPopupPastPrescription) {
            rxDetailPage!!.dismissPopupPastPrescription()
            return
        } else {
            super.onBackPressed()
            overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
        }
    }


    /**
     * Empties the pharmacy list whether the retry view is being shown or hidden, so stale rows
     * never sit beside it.
     */
    private fun setRetryViewVisibility(isVisible: Boolean) {
        if ((pharmacistDataArrayList?.size ?: 0) > 0) {
            pharmacistDataArrayList?.clear()
            pharmacistDataAdapter?.notifyDataSetChanged()
        }
        showHideAzView(binding.layoutRetry.rlRetry, isVisible)
    }


    private fun setBlankView(visible: Boolean) {
        showHideAzView(binding.layoutEmptyView.rlEmptyView, visible)
    }


    /**
     * A tapped pharmacy row is stored in RxDetailPage. The list is hidden, and btnOk's click runs
     * toggleSearchDetail to open the detail view.
     */
    override fun itemClick(pharmacyDataClass: PharmacyDataClass?) {
        rxDetailPage?.let {
            rxDetailPage?.setPharmacySelectedData(pharmacyDataClass)
            rxDetailPage?.managePharmacyData()
        }

        binding.edtPharmacyName.setText(pharmacyDataClass?.name)
        rxDetailPage?.setPrescInfo(pharmacyDataClass != null && pharmacyDataClass.is_formulary == 1)

        hideAzView(binding.rvPharmacistList)
        binding.btnOk.performClick()
    }


    /**
     * Handles a pick from the address-book list. It always returns false.
     */
    override fun onSelectedItem(view: View?, obj: Any?, dataType: ComposeDataType?, state: Boolean?): Boolean {
        if (dataType == ComposeDataType.RX_PROVIDER_PHARMACIST) {
            hideAzView(binding.rvPharmacistList)

            val mProviderPharmacist = obj as UserModel?
            if (mProviderPharmacist != null) {
                binding.edtStaffSearch.apply {
                    // Detaches the watcher while the picked name is written, so afterTextChanged
                    // does not query again and reopen the list. It is reattached 500 ms later on
                    // the main thread.
                    removeTextChangedListener(this@SecureMessagingSearchPage)
                    setText(mProviderPharmacist.name)
                    Handler(Looper.getMainLooper()).postDelayed({
                        addTextChangedListener(this@SecureMessagingSearchPage)
                    }, 500)
                }

                setBlankView(false)

                // Choosing a pharmacist builds a pharmacy from that user, clears the provider, and
                // goes straight to the detail view. Choosing anyone else keeps the search open and
                // shows the pharmacy search so a pharmacy can be found for that provider.
                if (mProviderPharmacist.userType == USER.PHARMACIST) {
                    selectedProviderData = null
                    val mPharmacy = PharmacyDataClass().apply {
                        name = mProviderPharmacist.name
                        fax = mProviderPharmacist.fax
                        business_id = mProviderPharmacist.business_id.toString()
                    }

                    hideAzView(binding.rlPharmacySearch)
                    hideAzView(binding.inSearchCountryState.rlSearchStateCity)

                    rxDetailPage?.let {
                        rxDetailPage?.setSelectedProviderData(selectedProviderData)
                        rxDetailPage?.clearPatientProviderData()
                        rxDetailPage?.setPharmacySearchSelectedData(mProviderPharmacist, mPharmacy)
                        rxDetailPage?.managePharmacyData()
                    }

                    binding.btnOk.performClick()

                } else {
                    rxDetailPage?.clearPatientProviderData()

                    showAzView(binding.rlPharmacySearch)
                    showAzView(binding.inSearchCountryState.rlSearchStateCity)
                    selectedProviderData = mProviderPharmacist

                    rxDetailPage?.setSelectedProviderData(mProviderPharmacist)
                    rxDetailPage?.setPharmacySearchSelectedData(null, null)
                }

            }

        }

        return false
    }



    /**
     * While the staff field has focus and a pharmacy adapter is attached, both adapters are
     * dropped and the list is emptied. readDataFromDB then builds a fresh staff adapter.
     */
    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        if (pharmacistDataAdapter != null) {
            if (binding.edtStaffSearch.isFocused) {
                pharmacistDataAdapter = null
                staffadapter = null

                binding.rvPharmacistList.adapter = null
            }
        }
    }

    /**
     * Non-empty text runs a filtered query on the trimmed text; for example, "  ab" has length 4
     * and queries "ab". Empty text resets the adapters and lists everything. Both paths hide the
     * pharmacy search rows.
     */
    override fun afterTextChanged(editable: Editable) {
        if (editable.toString().length > 0) {
            readDataFromDB(editable.toString().trim())

        } else {
            pharmacistDataAdapter = null
            staffadapter = null
            binding.rvPharmacistList.adapter = null

            setBlankView(false)

            readDataFromDB()
        }
        hideAzView(binding.rlPharmacySearch)
        hideAzView(binding.inSearchCountryState.rlSearchStateCity)
    }

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}


    /** Reads Rx providers and pharmacists from the local DB, leaving out laboratories and imaging centres.
     * @param searchKeyword is for perform search*/

    private var filterDataList: ArrayList<Any>? = ArrayList()
    /**
     * Scratch list reused on each query and cleared after every pass. Matches are collected first
     * and removed afterwards, so the list is not modified while it is being iterated.
     */
    private val filterDataListRemove = ArrayList<Any>()

    private fun readDataFromDB(searchKeyword: String = "") {
        filterDataList = AddressBookProcess.self.getRxSearchData(ComposeDataType.RX_PROVIDER_PHARMACIST, searchKeyword, false, "rxInfo.previlege_rx", 1)

        for (item in filterDataList ?: arrayListOf()) {
            if (item is UserModel) {
                if (item.userType == USER.LABORATORY || item.userType == USER.IMAGING_CENTRE)
                    filterDataListRemove.add(item)
            }
        }

        if (filterDataListRemove.size > 0) {
            filterDataList?.removeAll(filterDataListRemove)
        }

        // Brings the list back if a selection or toggleSearchDetail had hidden it.
        if (binding.rvPharmacistList.visibility == View.GONE)
            showAzView(binding.rvPharmacistList)

        // The adapter is created once and reused. Later calls only swap its data and notify it.
        if (staffadapter == null) {
            staffadapter = ComposeFilterAdapter(this, ComposeDataType.RX_PROVIDER_PHARMACIST, ComposeSearchUtility.SelectionType.SINGLE, ArrayList(), "")
            staffadapter!!.setOnMultipleSelection(this)
            binding.rvPharmacistList.adapter = staffadapter
        }

        staffadapter?.setFilterDataList(filterDataList!!)
        staffadapter?.notifyDataSetChanged()

        filterDataListRemove.clear()

        // An empty result shows the empty view only while the list is actually on screen.
        if ((filterDataList?.size ?: 0) < 1) {
            if (binding.rvPharmacistList.isShown)
                setBlankView(true)
            else
                setBlankView(false)

        } else {
            setBlankView(false)
        }

        // The automatic pick runs only for staff opened from the medication flow, with no earlier
        // pick and an empty search field.
        if (USER_TYPE == USER.STAFF && apptOpenFromRxMedication == 1 && addressBookDataStaffSelection == null) {
            if (common.isStringEmpty(binding.edtStaffSearch.text?.toString()))
                setStaffData()
        }
    }


    /**
     * Walks the list in order and stops at the first pharmacist or provider. That entry becomes
     * the automatic pick, and its type sets staffBehalfOfPastPrescription.
     */
    private fun setStaffData() {
        try {
            if ((filterDataList?.size ?: 0) > 0) {
                for (staffItem in filterDataList!!) {
                    if (staffItem is UserModel) {
                        if (staffItem.userType != null) {
                            if (staffItem.userType == USER.PHARMACIST) {
                                if (addressBookDataStaffSelection == null)
                                    addressBookDataStaffSelection = staffItem

                                staffBehalfOfPastPrescription = "pharmacist"
                                break
                            } else if (staffItem.userType == USER.PROVIDER) {
                                if (addressBookDataStaffSelection == null)
                                    addressBookDataStaffSelection = staffItem
                                staffBehalfOfPastPrescription = "provider"
                                break
                            }
                        }
                    }
                }
            }

            // The list is hidden whether or not a match was found.
            hideAzView(binding.rvPharmacistList)

            if (addressBookDataStaffSelection != null) {
                setBlankView(false)

                // Follows the same two branches as onSelectedItem. A pharmacist goes straight to
                // the detail view; a provider stays on the pharmacy search.
                if (addressBookDataStaffSelection?.userType == USER.PHARMACIST) {
                    selectedProviderData = null
                    val pharmacistDataClass = PharmacyDataClass().apply {
                        name = addressBookDataStaffSelection?.name
                        // An empty fax is used when the user has none.
                        fax = addressBookDataStaffSelection?.fax ?: ""
                        business_id = addressBookDataStaffSelection?.business_id.toString()
                    }

                    hideAzView(binding.rlPharmacySearch)
                    hideAzView(binding.inSearchCountryState.rlSearchStateCity)

                    rxDetailPage?.let {
                        rxDetailPage?.setSelectedProviderData(selectedProviderData)
                        rxDetailPage?.clearPatientProviderData()
                        rxDetailPage?.setPharmacySearchSelectedData(addressBookDataStaffSelection, pharmacistDataClass)
                        rxDetailPage?.managePharmacyData()
                    }

                    binding.btnOk.performClick()

                } else {
                    rxDetailPage?.clearPatientProviderData()
                    showAzView(binding.rlPharmacySearch)
                    showAzView(binding.inSearchCountryState.rlSearchStateCity)
                    selectedProviderData = addressBookDataStaffSelection

                    rxDetailPage?.setSelectedProviderData(addressBookDataStaffSelection)
                    rxDetailPage?.setPharmacySearchSelectedData(null, null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            common.showExceptionLog(e)
        }
    }


    fun showProgressBar(isShow: Boolean) {
        showHideAzView(binding.pbRxMessaging, isShow)
    }


    /**
     * Brings back the search container. Staff get the address-book search and keep
     * filledProviderData when it is non-null. Providers get the pharmacy search. For any other
     * user type nothing changes.
     */
    fun displayRxSearchView(filledProviderData: UserModel?) {
        if (USER_TYPE == USER.STAFF) {
            showAzView(binding.llSearchViewContainer)

            hideAzView(binding.layoutSMRXDetail.rlPharmacyDetailView)
            hideAzView(binding.rlPharmacySearch)
            hideAzView(binding.inSearchCountryState.rlSearchStateCity)
            showAzView(binding.rlStaffSearch)

            if (filledProviderData != null)
                selectedProviderData = filledProviderData

        } else if (USER_TYPE == USER.PROVIDER) {
            showAzView(binding.llSearchViewContainer)
            hideAzView(binding.layoutSMRXDetail.rlPharmacyDetailView)
            showAzView(binding.rlPharmacySearch)
            showAzView(binding.inSearchCountryState.rlSearchStateCity)

            hideAzView(binding.rlStaffSearch)
        }
    }


    /**
     * Leaves the search for the detail view. The provider row is shown and filled only when a
     * provider is selected; otherwise the row and its divider are hidden.
     */
    private fun toggleSearchDetail() {

        if (selectedProviderData != null) {
            showAzView(binding.rlStaffSearch)
            showAzView(binding.layoutSMRXDetail.rlProviderView)
            rxDetailPage?.let {
                rxDetailPage?.clearProviderChipview()
                rxDetailPage?.managePharmacyData()
                rxDetailPage?.manageProviderHeaderData()
                rxDetailPage?.setSelectedUserData(selectedProviderData, ComposeDataType.RX_PROVIDER)
                rxDetailPage?.setChipViewCustomToken(selectedProviderData!!, ComposeDataType.RX_PROVIDER)
            }

        } else {
            hideAzView(binding.rlStaffSearch)
            hideAzView(binding.layoutSMRXDetail.rlProviderView)
            rxDetailPage?.let {
                rxDetailPage?.hideDividerViewOfProvider()
            }
        }

        rxDetailPage?.changeFieldLabelAsPerUserLogin()

        hideAzView(binding.llSearchViewContainer)
        // Dropping both adapters makes the next search or query build new ones.
        staffadapter = null
        pharmacistDataAdapter = null
        showAzView(binding.layoutSMRXDetail.rlPharmacyDetailView)
    }


    override fun onDestroy() {
        super.onDestroy()
        rxDetailPage?.onDestroy()
    }


    /**
     * Empty names are ignored. Any other name goes through setText, which fires the watcher and
     * runs a filtered address-book query.
     */
    fun setProviderName(name: String) {
        if (!common.isStringEmpty(name)) {
            binding.edtStaffSearch.setText(name)
        }
    }

    /**Resolves the provider or pharmacist the staff user acts on behalf of for past prescriptions*/
    fun checkForPastPrescriptionStaffBehalfOf() {
        // Runs an unfiltered query. Its tail calls setStaffData only under the staff,
        // medication-flow and empty-field conditions checked there.
        readDataFromDB()
    }


    /**
     * Shows the search container with the same layout choice process makes for staff and for other
     * non-pharmacist users.
     */
    fun displaySelectionUiSearchPharmacy() {
        showAzView(binding.llSearchViewContainer)

        if (USER_TYPE == USER.STAFF) {
            hideAzView(binding.inSearchCountryState.rlSearchStateCity)
            hideAzView(binding.rlPharmacySearch)
            showAzView(binding.rlStaffSearch)
            hideAzView(binding.layoutSMRXDetail.rlPharmacyDetailView)
        } else {
            showAzView(binding.rlPharmacySearch)
            showAzView(binding.inSearchCountryState.rlSearchStateCity)
            hideAzView(binding.rlStaffSearch)
            hideAzView(binding.layoutSMRXDetail.rlPharmacyDetailView)
        }
    }


    /**
     * When the login country is null, the country text and tag keep their earlier values.
     */
    fun setLoginUserDefaultCountry() {
        val countryModel = common.getLoginUserCountry()
        if (countryModel != null) {
            binding.inSearchCountryState.apply {
                spCountry.setText(countryModel.name)
                spCountry.tag = countryModel.code
            }
        }
    }

}
