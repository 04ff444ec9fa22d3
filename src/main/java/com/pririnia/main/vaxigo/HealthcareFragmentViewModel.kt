/*
 * Sends vaccination-share and share-user-list requests through the Retrofit singletons and
 * publishes every outcome through one LiveData of AzApiResult. Each request method checks
 * connectivity, posts Loading, builds a map on top of the common API parameters, and enqueues a
 * call whose RetrofitCallback carries this class's id and a request tag. The INetworkCallBack
 * methods turn results into Success or Error values that carry that tag, so observers tell
 * requests apart by reqTag. Registration in init and removal in onCleared limit this routing to
 * the view model's lifetime.
 */
package com.pririnia.main.vaxigo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pririnia.main.base.BaseViewModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.utils.Constants

class HealthcareFragmentViewModel : BaseViewModel(), INetworkCallBack {

    var TAG: String? = HealthcareFragmentViewModel::class.simpleName

    /**
     * This key is used to register with RetrofitManager and is passed into every RetrofitCallback
     * here, which links responses to this instance.
     */
    private val classUID = Constants.CLASS_UNIQUE_ID.healthcareFragmentViewModel

    private var mRetrofitUtil: RetrofitUtil = RetrofitUtil.self
    private var mRetrofitManager: RetrofitManager = RetrofitManager.self

    private var _azApiResult = MutableLiveData<AzApiResult<Any>>()

    init {
        mRetrofitManager.setNetworkCallback(this, classUID)
    }


    /**
     * Removes the init registration under the same class id before the base cleanup runs.
     */
    override fun onCleared() {
        mRetrofitManager.unregisterNetworkCallback(this, classUID)
        super.onCleared()
    }


    fun getAzApiResult(): LiveData<AzApiResult<Any>> {
        return _azApiResult
    }
    /**
     * This is the same LiveData as getAzApiResult. The JvmName keeps the property getter from
     * clashing with that method's JVM signature.
     */
    val azApiResult: LiveData<AzApiResult<Any>> @JvmName("azApiResultLiveData") get() = _azApiResult


    fun shareReportWithHealthCare(patientUserId: Long?,
                                  shareWith: Constants.SHARE_WITH?,
                                  providerHandle: String,
                                  handleEdtInput: String,
                                  shareUserIds: String,
                                  shareCovidCredentialType: Int) {
        // When offline, nothing is sent and no Loading is posted, so observers keep the last
        // value.
        if (common.isOnline(true)) {
            _azApiResult.value = AzApiResult.Loading()
            val param: MutableMap<String, Any?> = HashMap()
            param.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))

            // A null patient id is sent as an empty string, not as null.
            param["patient_id"] = if (patientUserId == null) "" else patientUserId
            // All four handles start empty so every request carries each key. The when below fills
            // at most one of them.
            param["provider_handle"] = ""
            param["employer_handle"] = ""
            param["school_handle"] = ""
            param["pharmasist_handle"] = ""

            when (shareWith) {
                Constants.SHARE_WITH.HEALTHCARE_PROFESSIONALS -> {
                    // Non-provider users send the typed handle and providers send providerHandle.
                    // For example, a provider sharing with HEALTHCARE_PROFESSIONALS sends
                    // providerHandle.
                    param["provider_handle"] = if (Constants.USER_TYPE != Constants.USER.PROVIDER)
                        handleEdtInput else providerHandle
                }
                Constants.SHARE_WITH.EMPLOYERS -> param["employer_handle"] = if (Constants.USER_TYPE != Constants.USER.PROVIDER)
                    handleEdtInput else providerHandle
                // Pharmacists and schools use the typed input whatever the user type.
                Constants.SHARE_WITH.PHARMACISTS -> param["pharmasist_handle"] = handleEdtInput
                Constants.SHARE_WITH.SCHOOLS_UNIVERSITIES -> param["school_handle"] = handleEdtInput
                else -> Unit
            }

            param["providerids"] = shareUserIds

            // typeid is sent only for type 1. Any other value, such as 0, leaves the key out.
            if (shareCovidCredentialType == 1) {
                param["typeid"] = shareCovidCredentialType
            }

            callShareReportApi(param)
        }
    }


    fun shareReportWithFamilyFriend(patientUserId: String, firstName: String?, lastName: String?, email: String?, relation: Any, shareCovidCredentialType: Int) {
        if (common.isOnline(true)) {
            _azApiResult.value = AzApiResult.Loading()
            val param: MutableMap<String, Any?> = HashMap()
            param.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))

            param["patient_id"] = patientUserId
            param["provider_handle"] = ""
            param["employer_handle"] = ""
            param["school_handle"] = ""
            param["pharmasist_handle"] = ""
            // A family or friend share fills no handle or provider ids. It identifies the
            // recipient by name, email and relation instead.
            param["providerids"] = ""

            // Missing name or email parts are sent as empty strings.
            param["share_first_name"] = if (firstName == null) "" else firstName
            param["share_last_name"] = if (lastName == null) "" else lastName
            param["share_email"] = if (email == null) "" else email
            param["relation"] = relation

            if (shareCovidCredentialType == 1) {
                param["typeid"] = shareCovidCredentialType
            }

            callShareReportApi(param)
        }
    }


    /**
     * Both share methods send through here under the SHARE_VACCINATION tag. If iRetrofitApiService
     * is null, the safe calls skip sending and the caller's Loading value remains.
     */
    private fun callShareReportApi(param: MutableMap<String, Any?>) {
        mRetrofitUtil.iRetrofitApiService?.login(Constants.URL.shareVaccinationDetail, mRetrofitUtil.getRequestBody(null, mRetrofitUtil.getJsonDataFromMap(param)))?.enqueue(RetrofitCallback(classUID, Constants.REQUEST_QUEUE_TAG.SHARE_VACCINATION))
    }


    /**
     * Requests the users a report can be shared with, filtered by types. The result arrives tagged
     * GET_SHARE_USER_LIST.
     */
    fun callGetShareUserList(patient_user_id: String, shareUserType: String?, shareCovidCredentialType: Int) {
        if (common.isOnline(true)) {
            _azApiResult.value = AzApiResult.Loading()
            val param: MutableMap<String, Any?> = HashMap()
            param.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            param["user_id"] = patient_user_id
            param["types"] = if (shareUserType == null) "" else shareUserType

            if (shareCovidCredentialType == 1) {
                param["typeid"] = shareCovidCredentialType
            }

            mRetrofitUtil.iRetrofitApiService?.login(Constants.URL.shareVaxigoUserList, mRetrofitUtil.getRequestBody(null, mRetrofitUtil.getJsonDataFromMap(param)))?.enqueue(RetrofitCallback(classUID, Constants.REQUEST_QUEUE_TAG.GET_SHARE_USER_LIST))
        }
    }


    /**
     * Passes the untyped response on with its tag. Because LiveData.setValue must run on the main
     * thread, these callbacks have to arrive there.
     */
    override fun onResponse(reqTag: String?, response: Any?) {
        _azApiResult.value = AzApiResult.Success(response, reqTag)
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        _azApiResult.value = AzApiResult.Error(error, reqTag, statusCode)
    }

    /**
     * Exceptions become Error without a status code, so both failure paths reach observers as the
     * same Error type.
     */
    override fun onException(reqTag: String?, ex: Exception) {
        _azApiResult.value = AzApiResult.Error(ex, reqTag)
    }
}
