/*
 * Lets the user search pharmacies by name, city, country and state, pick one result, and then send
 * a transfer request for the thread passed in the intent. onCreate runs init, process and
 * setListener in that order. The search button posts a request tagged GET_PHARMACY_LIST, and the
 * reply is routed by tag to parsePharmacyList, which rebuilds the adapter. A tapped row stores the
 * pharmacy's name and fax in clinicName and npaNumber and reveals the transfer button, whose
 * RX_TRANSFER request finishes the screen with RESULT_OK on success. The progress bar's visibility
 * doubles as a guard against repeated search and retry taps.
 */
package com.pririnia.main.securerx

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.azwork.JSDDataSyncServiceUtils
import com.pririnia.databinding.SearchPharmacyActivityBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.interfaces.rx.PharmacyItemClickListener
import com.pririnia.main.patientform.BottomSheetState
import com.pririnia.main.securerx.adapter.PharmacistDataAdapter
import com.pririnia.main.securerx.model.PharmacyDataClass
import com.pririnia.main.signup.Country
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.BottomSheetCommon
import okhttp3.ResponseBody
import org.json.JSONObject

class SearchPharmacyActivity : BaseActivity(), INetworkCallBack, View.OnClickListener, PharmacyItemClickListener {

    private lateinit var binding: SearchPharmacyActivityBinding
    /**
     * Loaded once in process and reused by the country bottom sheet; if it is still null there,
     * the list is fetched again.
     */
    private var mCountryList: List<Country>? = null
    private var pharmacistDataAdapter: PharmacistDataAdapter? = null
    /**
     * Backing list handed to each new adapter; it is cleared before every parse and by
     * setRetryViewVisibility, so one list instance is shared across searches.
     */
    private var pharmacistDataArrayList: ArrayList<PharmacyDataClass>? = null
    /**
     * Thread id from the intent, 0 when the extra is missing; sent as the string "thread_id" in
     * callTransferRx.
     */
    private var threadId: Long = 0
    private var networkManager: RetrofitManager = RetrofitManager.self
    private var mRetrofitUtil: RetrofitUtil = RetrofitUtil.self
    /**
     * Used both to register this screen as the network callback and to tag each request, so
     * replies come back to this activity's onResponse family.
     */
    private val classUID: Int = Constants.CLASS_UNIQUE_ID.searchPharmacyActivity
    /**
     * Starts at 15 but init always overwrites it with the intent extra, falling back to
     * ThreadUtility.RX_TRANSFER.
     */
    private var threadStatusId: Int = 15
    /**
     * Holds the fax of the chosen pharmacy, sent as "npa"; reset with clinicName on each new
     * search so a transfer can't reuse an earlier pick.
     */
    private var npaNumber = ""
    private var clinicName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchPharmacyActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Slide-in animation; onBackPressed plays the mirrored slide-out.
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        init()
        process()
        setListener()
    }

    private fun init() {
        common = Common.getSelf()
        // Must run before any request is queued, or replies have no callback to reach; onDestroy
        // undoes it with the same classUID.
        networkManager.setNetworkCallback(this, classUID)
        val intent = intent
        threadId = intent.getLongExtra(Constants.INTENT_KEY.KEY_THREAD_ID, 0L)
        threadStatusId = intent.getIntExtra(Constants.INTENT_KEY.KEY_THREAD_STATUS, ThreadUtility.RX_TRANSFER)

        binding.rvPharmacistList.layoutManager = LinearLayoutManager(
            this@SearchPharmacyActivity, RecyclerView.VERTICAL, false
        )
        // The empty view stays hidden until a search reports no results.
        hideAzView(binding.layoutEmptyView.rlEmptyView)

        // Created here so parsePharmacyList and setRetryViewVisibility can treat it as non-null
        // after init.
        pharmacistDataArrayList = ArrayList()
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        common.setAppActionBarNew(
            this@SearchPharmacyActivity,
            toolbar,
            true,
            getString(R.string.search_pharmacy_title)
        )
    }

    private fun process() {
        setBlankView(false)
        common.hideKeyboard(this@SearchPharmacyActivity, binding.edtPharmacyName)
        binding.edtPharmacyName.clearFocus()
        // Cached for the country bottom sheet so it isn't reloaded on every tap.
        mCountryList = VaxigoProcess.self.getAllCountry(Country::class.java)
    }

    private fun setListener() {
        binding.layoutRetry.btnRetry.setOnClickListener(this)
        binding.inSearchCountryState.btnSearch.setOnClickListener(this)
        binding.btnTransferRx.setOnClickListener(this)
        binding.inSearchCountryState.spCountry.setOnClickListener(this)
        binding.inSearchCountryState.edtSearchState.setOnClickListener(this)
        // Pre-fills the country with the logged-in user's country so a search can run without
        // opening the country sheet.
        setLoginUserDefaultCountry()

        binding.rvPharmacistList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                common.hideKeyboard(
                    this@SearchPharmacyActivity,
                    binding.edtPharmacyName
                )
            }

        })

        common.hideKeyboardTouchView(
            binding.rvPharmacistList,
            this@SearchPharmacyActivity
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_search_view, menu)
        // Hides the menu's first item and removes action_add, leaving the shared search menu
        // without those actions here.
        menu?.getItem(0)?.isVisible = false
        menu?.removeItem(R.id.action_add)
        return super.onCreateOptionsMenu(menu)
    }

    private fun getPharmacyData() {
        if (common.isOnline(true)) {
            // Showing the progress bar also blocks further search and retry taps, because onClick
            // checks pbRxMessaging.isShown.
            showAzView(binding.pbRxMessaging)
            // The state tag holds "0" or nothing when no state is chosen
            var stateCode = binding.inSearchCountryState.edtSearchState.tag?.toString() ?: ""
            if (common.isStringEmpty(stateCode) || stateCode == "0") {
                stateCode = ""
            }
            val params = HashMap<String, Any>()
            // Common API params go in first, so the search fields written below replace any key of
            // the same name.
            params.putAll(
                mRetrofitUtil.getApiCommonParam(
                    RetrofitUtil.API_COMMON_PARAM.ALL
                )
            )
            // Trimmed text; null text becomes "" so the key is always present.
            params["name"] = binding.edtPharmacyName.text?.toString()?.trim() ?: ""
            params["city"] = binding.inSearchCountryState.edtCity.text?.toString()?.trim() ?: ""
            // Country code comes from the tag set by setLoginUserDefaultCountry or the country
            // sheet; with no tag the server receives "".
            params["country"] = (binding.inSearchCountryState.spCountry.tag?.toString() ?: "")
            params["state"] = stateCode
            // The reply is matched by the GET_PHARMACY_LIST tag in onResponse, onResponseError or
            // onException.
            AzWorkerRequest.getSelf().apiCallCommon(
                classUID,
                Constants.REQUEST_QUEUE_TAG.GET_PHARMACY_LIST,
                Constants.URL.pharmcySearchList,
                mRetrofitUtil.getJsonDataFromMap(params)
            )
        } else {
            // Offline: clears any shown results, shows the retry layout and toasts the no-internet
            // message.
            setRetryViewVisibility(true)
            AppMethods.toastTablet(
                this@SearchPharmacyActivity,
                getString(R.string.internet_not_available)
            )
        }
    }

    /**
     * Sends npaNumber and clinicName, which only itemClick fills; the button is only shown after a
     * row is tapped.
     */
    private fun callTransferRx() {
        if (common.isOnline(true)) {
            showAzView(binding.pbRxMessaging)
            val params = HashMap<String, Any>()
            params.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            // Ids are sent as strings, e.g. threadId 42 becomes "42".
            params["thread_id"] = "$threadId"
            params["status_id"] = "$threadStatusId"
            params["npa"] = npaNumber
            params["clinic_name"] = clinicName
            params["is_updated"] = "1"
            AzWorkerRequest.getSelf().apiCallCommon(
                classUID,
                Constants.REQUEST_QUEUE_TAG.RX_TRANSFER,
                Constants.URL.sendRxMessage,
                mRetrofitUtil.getJsonDataFromMap(params)
            )
        }
    }

    override fun onResponse(reqTag: String?, response: Any?) {
        try {
            // Tags are compared ignoring case, so a reply with either known tag is dispatched; any
            // other tag is ignored.
            if (reqTag != null && reqTag.equals(Constants.REQUEST_QUEUE_TAG.GET_PHARMACY_LIST, ignoreCase = true)) {
                hideAzView(binding.pbRxMessaging)
                if (response != null) {
                    val responseObj: PharmacyDataClass? =
                        common.converToPojo(response.toString(), PharmacyDataClass::class.java)
                    // A null conversion result returns early and leaves the list and views as they
                    // were.
                    parsePharmacyList(responseObj ?: return)
                }
            } else if (reqTag != null && reqTag.equals(Constants.REQUEST_QUEUE_TAG.RX_TRANSFER, ignoreCase = true)) {
                hideAzView(binding.pbRxMessaging)
                var message = ""
                var status = 0
                if (response != null) {
                    // A response of another type throws here and is caught and logged below, with
                    // no toast.
                    val jsonObject: JSONObject = response as JSONObject
                    message = jsonObject.optString("message") ?: ""
                    // With no response or no "status" key, status stays 0 and the failure toast is
                    // shown.
                    status = jsonObject.optInt("status")
                }
                if (status == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                    // Starts an rx sync so data elsewhere picks up the transfer.
                    JSDDataSyncServiceUtils.getSelf(this).callRxSync(null, null)
                    AppMethods.toastTablet(
                        this@SearchPharmacyActivity,
                        if (common.isStringEmpty(message)) getString(R.string.rx_transfer_success) else message
                    )
                    // RESULT_OK tells the caller the transfer went through before this screen
                    // closes.
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    AppMethods.toastTablet(
                        this@SearchPharmacyActivity,
                        if (common.isStringEmpty(message)) getString(R.string.msg_something_wrong_try_again) else message
                    )
                }
            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        // Hidden before the try block so the spinner stops even if the error body can't be read.
        hideAzView(binding.pbRxMessaging)
        try {
            if (reqTag != null && (reqTag.equals(
                    Constants.REQUEST_QUEUE_TAG.GET_PHARMACY_LIST,
                    ignoreCase = true
                ) || reqTag.equals(Constants.REQUEST_QUEUE_TAG.RX_TRANSFER, true))
            ) {
                if (error.errorResponse.errorBody() != null) {
                    val errorBody: ResponseBody? = error.errorResponse.errorBody()
                    // A null body falls back to "{}", which yields an empty message and no toast.
                    val responseBody = errorBody?.string() ?: "{}"
                    // A body that is not JSON throws here, and the catch shows the generic error
                    // toast instead.
                    val jsonObject = JSONObject(responseBody)

                    val message: String = jsonObject.optString("message")
                    if (!common.isStringEmpty(message)) {
                        AppMethods.toastTablet(
                            this@SearchPharmacyActivity,
                            message
                        )
                    }

                }
            }
            // Only a failed search swaps the list for the empty view; a failed transfer leaves the
            // screen unchanged.
            if (reqTag != null && reqTag.equals(Constants.REQUEST_QUEUE_TAG.GET_PHARMACY_LIST, ignoreCase = true)) {
                setBlankView(true)
                hideAzView(binding.rvPharmacistList)
            }
        } catch (ex: Exception) {
            AppMethods.toastTablet(
                this@SearchPharmacyActivity,
                getString(R.string.msg_something_wrong_try_again)
            )
            // Logs the ResponseError rather than the caught exception.
            common.showExceptionLog(error)
        }
    }

    override fun onException(reqTag: String?, e: Exception) {
        hideAzView(binding.pbRxMessaging)
        AppMethods.toastTablet(
            this@SearchPharmacyActivity,
            getString(R.string.msg_something_wrong_try_again)
        )

        // On a search exception the list, empty view and retry layout are all hidden, so only the
        // toast reports the failure.
        if (reqTag != null && reqTag.equals(Constants.REQUEST_QUEUE_TAG.GET_PHARMACY_LIST, true)) {
            setBlankView(false)
            setRetryViewVisibility(false)
            hideAzView(binding.rvPharmacistList)
        }
    }

    /**
     * Clears first so results from an earlier search never mix with new ones; e.g. status 1 with
     * three items shows three rows, status 1 with none or any other status shows the empty view.
     */
    private fun parsePharmacyList(mParsedResponse: PharmacyDataClass) {
        if ((pharmacistDataArrayList?.size ?: 0) > 0) {
            pharmacistDataArrayList?.clear()
        }
        try {
            val status = mParsedResponse.status
            if (status == 1) {
                // A fresh adapter is made for each non-empty result rather than reusing the old
                // one.
                pharmacistDataAdapter = null
                if (mParsedResponse.data != null) {
                    pharmacistDataArrayList?.addAll(mParsedResponse.data!!)
                }
                if ((pharmacistDataArrayList?.size ?: 0) > 0) {
                    pharmacistDataAdapter =
                        PharmacistDataAdapter(
                            this@SearchPharmacyActivity,
                            pharmacistDataArrayList
                        )
                    // Row taps come back to itemClick on this activity.
                    pharmacistDataAdapter?.setPharmacyItemClickListener(this)
                    binding.rvPharmacistList.adapter = pharmacistDataAdapter
                    setBlankView(false)
                    showAzView(binding.rvPharmacistList)
                    // Applied after the adapter is set so the new rows animate in.
                    common.applyRecyclerViewAnimation(binding.rvPharmacistList)
                } else {
                    setBlankView(true)
                    hideAzView(binding.rvPharmacistList)
                }
            } else {
                setBlankView(true)
                hideAzView(binding.rvPharmacistList)
            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnRetry -> {
                // Ignored while a request is in flight, so a double tap doesn't queue a second
                // search.
                if (!binding.pbRxMessaging.isShown) {
                    hideAzView(binding.btnTransferRx)
                    hideAzView(binding.layoutRetry.btnRetry)
                    common.hideKeyboard(this@SearchPharmacyActivity)
                    getPharmacyData()
                }
            }
            R.id.btnSearch -> {
                if (!binding.pbRxMessaging.isShown) {
                    npaNumber = ""
                    clinicName = ""
                    // The transfer button stays hidden until a pharmacy from the new results is
                    // tapped.
                    hideAzView(binding.btnTransferRx)
                    hideAzView(binding.layoutRetry.btnRetry)
                    common.hideKeyboard(this@SearchPharmacyActivity)
                    getPharmacyData()
                }
            }
            R.id.btnTransferRx -> {
                callTransferRx()
            }
            R.id.spCountry -> {
                BottomSheetCommon.openCountryBottomSheet(
                    this@SearchPharmacyActivity,
                    mCountryList ?: VaxigoProcess.self.getAllCountry(Country::class.java),
                    object : BottomSheetCommon.OnItemClick {
                        // Picking a country resets the state field to its prompt with an empty
                        // tag, since a state belongs to one country; getPharmacyData then sends an
                        // empty state.
                        override fun ItemClick(mCountry: Country?) {
                            with(binding.inSearchCountryState.spCountry) {
                                text = mCountry?.name
                                tag = mCountry?.code
                            }
                            with(binding.inSearchCountryState.edtSearchState) {
                                text = getString(R.string.select_state)
                                tag = ""
                            }
                        }
                    }
                )
            }
            R.id.edtSearchState -> {
                // With no country tag it looks up "US"; if that lookup fails the id falls back to
                // "231". The state sheet opens only when the id is numeric.
                val countryCode = binding.inSearchCountryState.spCountry.tag?.toString() ?: "US"
                val country = VaxigoProcess.self.getCountryFromCode(null, countryCode)
                val countryId = country?.id ?: "231"
                if (!common.isStringEmpty(countryId) && common.isNumber(countryId)) {
                    BottomSheetState.openStateBottomSheet(
                        this@SearchPharmacyActivity,
                        common.getNumber(countryId).toInt(),
                        object : BottomSheetState.OnItemClickState {
                            override fun ItemClickState(mState: StateData?) {
                                with(binding.inSearchCountryState.edtSearchState) {
                                    text = mState?.stateName
                                    // The state id lives in the tag, which getPharmacyData reads
                                    // and sends unless it is empty or "0".
                                    tag = mState?.stateId
                                }
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Stores the tapped pharmacy's fax as the npa value and its name as the clinic name, puts the
     * name in the search field and swaps the list for the transfer button.
     */
    override fun itemClick(pharmacyDataClass: PharmacyDataClass?) {
        clinicName = pharmacyDataClass?.name ?: ""
        npaNumber = pharmacyDataClass?.fax ?: ""
        binding.edtPharmacyName.setText(clinicName)
        hideAzView(binding.rvPharmacistList)
        showAzView(binding.btnTransferRx)
    }

    /**
     * Clears any results and notifies the adapter so stale rows vanish, then shows or hides the
     * retry layout; onException calls it with false.
     */
    private fun setRetryViewVisibility(isVisible: Boolean) {
        if ((pharmacistDataArrayList?.size ?: 0) > 0) {
            pharmacistDataArrayList?.clear()
            pharmacistDataAdapter?.notifyDataSetChanged()
        }
        showHideAzView(findViewById<RelativeLayout>(R.id.rlRetry), isVisible)
    }

    /**
     * Toggles the "no results" layout; used on empty or failed searches.
     */
    private fun setBlankView(visible: Boolean) {
        showHideAzView(binding.layoutEmptyView.rlEmptyView, visible)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in init so replies stop reaching a destroyed activity.
        networkManager.unregisterNetworkCallback(this, classUID)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
    }

    /**
     * When the user has no stored country, the field keeps its layout text and has no tag.
     */
    fun setLoginUserDefaultCountry() {
        common.getLoginUserCountry()?.let { defaultCountry ->
            binding.inSearchCountryState.spCountry.apply {
                text = defaultCountry.name
                tag = defaultCountry.code
            }
        }
    }

}
