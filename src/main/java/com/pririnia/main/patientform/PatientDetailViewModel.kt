/*
 * Fetches country settings and patient bill/ship addresses through the shared request worker, then
 * turns the asynchronous replies into UI updates. Each outgoing request carries a queue tag, and
 * onResponse picks its branch by which tag the reply's reqTag contains. Address replies are parsed
 * and pushed to GsonBillShipAddressDataClassStateManager, which billShipAddressFlow reads. Country
 * replies are added to listCountrySettingModel. They are then forwarded, with the flag and country
 * code packed into the tag, to whichever of patientDetailPage and vaxigoPatientDetailsActivity has
 * been set. Callbacks are registered in init and stay active until onDestroy releases them.
 */
package com.pririnia.main.patientform

import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.extensions.StrEnc_ASECBC
import com.pririnia.extensions.StrTokenExpUID
import com.pririnia.main.base.BaseViewModel
import com.pririnia.main.securerx.GsonBillShipAddressDataClassStateManager
import com.pririnia.main.vaxigo.VaxigoPatientDetailsActivity
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

class PatientDetailViewModel : BaseViewModel(), INetworkCallBack {
    private val TAG = PatientDetailViewModel::class.simpleName
    /**
     * Receiver of country-setting UI validation; while it is null, setPatientDetailPage has not
     * supplied one and replies are not forwarded to it.
     */
    private var patientDetailPage: PatientDetailPage? = null
    private val mRetrofitUtil: RetrofitUtil?
    private val mRetrofitManager: RetrofitManager?
    private val classUID: Int
    /**
     * Set by callCountrySetting to "@@<flag>@@<country code>" and appended to the queue tag; a
     * later call overwrites it, but each request already carries its own copy in its tag.
     */
    private var apiTag = ""
    private var mGsonCountrySettingDataClass: GsonCountrySettingDataClass? = null
    private var mGsonBillShipAddressDataClass: GsonBillShipAddressDataClass? = null
    /**
     * Country settings known so far: seeded in process() and extended by each country-setting
     * reply whose model is not already present.
     */
    var listCountrySettingModel = ArrayList<CountrySettingModel?>()
    /**
     * Request parameters; each call replaces this with a new map rather than reusing the old one.
     */
    private var map: MutableMap<String, Any>? = null
    private var vaxigoPatientDetailsActivity: VaxigoPatientDetailsActivity? = null
    /**
     * The latest bill/ship addresses this view model published to GsonBillShipAddressDataClassStateManager.
     */
    val billShipAddressFlow: StateFlow<GsonBillShipAddressDataClass?>
        get() = GsonBillShipAddressDataClassStateManager.stateGsonBillShipAddressDataClass

    init {
        mRetrofitUtil = RetrofitUtil.self
        mRetrofitManager = RetrofitManager.getSelf()
        classUID = Constants.CLASS_UNIQUE_ID.patientDetailViewModel
        process()
    }

    private fun process() {
        // Registers for replies under classUID; onResponse keeps receiving results until onDestroy
        // unregisters it.
        mRetrofitManager!!.setNetworkCallback(this, classUID)
        listCountrySettingModel.clear()
        val storedCountrySettings: List<CountrySettingModel?>? = VaxigoProcess.self.getAllCountrySettingModel(null)
        // A null or empty stored list leaves listCountrySettingModel empty.
        if (storedCountrySettings?.size?:0 > 0) {
            listCountrySettingModel.addAll(storedCountrySettings!!)
        }
    }

    /**
     * Builds a new model with fixed values on every read, so a caller may change the returned
     * object without affecting later reads.
     */
    val defaultCountrySettingModel: CountrySettingModel
        get() {
            val c = CountrySettingModel()
            c.country_id = 231
            c.code = "US"
            c.cell_min_length = 10
            c.cell_max_length = 10
            c.is_zip_required = "0"
            c.need_to_display_zip = "1"
            c.label_for_zip = "Zip code"
            c.allow_alphanumeric_zipcode = "0"
            c.zip_min_length = 5
            c.zip_max_length = 5
            c.is_state_required = "1"
            c.need_to_display_state = "1"
            c.label_for_state = "State"
            c.is_county_required = "0"
            c.need_to_display_county = "0"
            c.label_for_county = "County"
            c.date_format = "MM-DD-YYYY"
            c.currency = ""
            c.prescribing_required = "1"
            c.lbl_provider_id = ""
            return c
        }

    fun setPatientDetailPage(patientDetailPage: PatientDetailPage?) {
        AzLog.logD(TAG, "setPatientDetailPage patientId - " + patientDetailPage?.patientId.toString() )
        this.patientDetailPage = patientDetailPage
    }

    fun setVaxigoPatientDetailsActivity(vaxigoPatientDetailsActivity: VaxigoPatientDetailsActivity?) {
        this.vaxigoPatientDetailsActivity = vaxigoPatientDetailsActivity
    }

    fun onDestroy() {
        mRetrofitManager!!.unregisterNetworkCallback(this, classUID)
    }

    fun callCountrySetting(_apiTag: String, country_code: String) {
        apiTag = "@@$_apiTag@@$country_code"
        AzLog.logD(TAG, "callCountrySetting $_apiTag -- $country_code")
        // When offline, nothing is sent and no reply or callback follows.
        if (common.isOnline(true)) {
            map = HashMap()
            map?.putAll(mRetrofitUtil!!.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            map?.put("country_code", country_code)
            AzWorkerRequest.self.apiCallCommon(
                    classUID, Constants.REQUEST_QUEUE_TAG.GET_COUNTRY_SETTING + apiTag, Constants.URL.getCountrySetting, mRetrofitUtil!!.getJsonDataFromMap(map)
            )
        }
    }

    fun callGetBillShipAddress(patientId: Long) {
        AzLog.logD(TAG, "callGetBillShipAddress -- $patientId")
        if (common.isOnline(true)) {
            // The token is built from the patient id, with Constants.USER_ID falling back to "0"
            // when null; it is sent under the user_id key after StrEnc_ASECBC.
            val encUserIdExpireToken = patientId.toString().StrTokenExpUID(Constants.USER_ID ?: "0")
            AzLog.logD(TAG, "encUserIdExpireToken created")
            map = HashMap()
            map?.putAll(mRetrofitUtil!!.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            map?.put("user_id", encUserIdExpireToken.StrEnc_ASECBC())
            AzWorkerRequest.self.apiCallCommon(
                    classUID,
                    Constants.REQUEST_QUEUE_TAG.GET_BILL_SHIP_ADDRESS,
                    Constants.URL.getAddresses,
                    mRetrofitUtil!!.getJsonDataFromMap(map)
            )
        }
    }

    /**
     * Failures are only logged, so a screen waiting on a reply gets no update.
     */
    override fun onException(reqTag: String?, e: Exception) {
        AzLog.logD(TAG, "onException-reqTag--$reqTag")
    }

    override fun onResponse(reqTag: String?, response: Any?) {
        try {
            AzLog.logD(TAG, "onResponse-reqTag--$reqTag")
            // Tags are matched by case-insensitive containment, and the address branch is checked
            // first, so a tag containing both names is handled as an address reply.
            if (reqTag?.contains(Constants.REQUEST_QUEUE_TAG.GET_BILL_SHIP_ADDRESS, true) == true) {

                if (response is JSONObject) {
                    mGsonBillShipAddressDataClass = common.converToPojo(
                            response.toString(), GsonBillShipAddressDataClass::class.java
                    )
                    // Whatever the parse yields, null included, is passed on, and
                    // billShipAddressFlow then reflects it.
                    GsonBillShipAddressDataClassStateManager.updateStateGsonBillShipAddressDataClass(mGsonBillShipAddressDataClass)
                }

            } else if (reqTag?.contains(Constants.REQUEST_QUEUE_TAG.GET_COUNTRY_SETTING, true) == true) {
                if (response is JSONObject) {
                    mGsonCountrySettingDataClass = common.converToPojo(
                            response.toString(), GsonCountrySettingDataClass::class.java
                    )
                    // Duplicates are skipped using the model's equals, so repeated requests for
                    // one country add it only once.
                    if (mGsonCountrySettingDataClass?.data?.mCountrySettingModel != null) if (!listCountrySettingModel.contains(
                                    mGsonCountrySettingDataClass?.data?.mCountrySettingModel
                            )
                    ) listCountrySettingModel.add(
                            mGsonCountrySettingDataClass?.data?.mCountrySettingModel!!
                    )
                    // request tag layout: <queue tag>@@<update flag>@@<country code>
                    if (reqTag?.contains("@@") == true) {
                        var method: String = Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_ALL
                        var country_code: String = "US"
                        // Index 0 is the queue tag itself, index 1 the update flag and index 2 the
                        // country code; missing or empty parts fall back to CS_UPDATE_ALL and
                        // "US".
                        val responseTag = reqTag.split("@@").toTypedArray()
                        if ((responseTag?.size?:0) > 0) {
                            AzLog.logD(TAG, "main api - " + responseTag[0])
                        }
                        method = if ((responseTag?.size?:0) > 1) {
                            if (responseTag[1] != null) responseTag[1] else ""
                        } else {
                            ""
                        }
                        country_code = if ((responseTag?.size?:0) > 2) {
                            if (responseTag[2] != null) responseTag[2] else "US"
                        } else {
                            "US"
                        }
                        // Example: a request made with an empty _apiTag yields an empty flag here,
                        // which becomes CS_UPDATE_ALL.
                        if (common.isStringEmpty(method)) method = Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_ALL
                        if (common.isStringEmpty(country_code)) country_code = "US"
                        // When both receivers are set, both are notified, and the list has already
                        // been updated before either is called.
                        if (patientDetailPage != null) patientDetailPage!!.countrySettingUiValidation(
                                method,
                                country_code
                        )

                        if (vaxigoPatientDetailsActivity != null) vaxigoPatientDetailsActivity!!.countrySettingUiValidation(
                                method,
                                country_code
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // An exception during parsing or notifying is logged rather than propagated to the
            // caller of onResponse.
            common.showExceptionLog(e)
        }
    }



    /**
     * Error replies are only logged; listCountrySettingModel and the address state stay unchanged.
     */
    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        AzLog.logD(TAG, "onResponseError-reqTag--$reqTag")
    }
}
