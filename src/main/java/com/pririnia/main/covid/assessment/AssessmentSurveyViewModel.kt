/*
 * Loads a patient's assessment surveys page by page and exposes them, with a loading flag, as
 * LiveData for a screen to observe. callUserSurveys sends the request through AzWorkerRequest
 * under this class's classUID. The result comes back through the INetworkCallBack methods, because
 * init registers this instance with RetrofitManager. Every callback first clears the loading flag,
 * then publishes a list or shows a toast. onCleared removes the registration by calling onDestroy.
 */
package com.pririnia.main.covid.assessment

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pririnia.R
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.main.base.BaseViewModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants

class AssessmentSurveyViewModel : BaseViewModel(), INetworkCallBack {
    private var TAG = AssessmentSurveyViewModel::class.java.simpleName
    /**
     * Optional; when null, messages use the English literal instead of the string resource, and
     * the toast gets a null context.
     */
    var mContext: Activity? = null
    /**
     * Set through setValue, so setLoading must run on the main thread, as LiveData requires.
     */
    private val isLoading = MutableLiveData<Boolean>()
    /**
     * Holds the latest page's list; it can become null when a success status arrives without data.
     */
    private val mListAssessmentSurveyModel =
        MutableLiveData<ArrayList<AssessmentSurveyModel>?>()
    private var mRetrofitUtil = RetrofitUtil.getSelf()
    private var mRetrofitManager = RetrofitManager.self
    /**
     * Key that links this instance to its requests; the same value is used to register, to send
     * and to unregister.
     */
    private val classUID = Constants.CLASS_UNIQUE_ID.assessmentSurveyViewModel

    /**
     * init already registers with the same key, so this call matters after onDestroy has removed
     * the registration.
     */
    fun setNetworkCallback() {
        mRetrofitManager.setNetworkCallback(this, classUID)
    }

    fun setLoading(loading: Boolean) {
        isLoading.value = loading
    }

    fun getIsLoading(): LiveData<Boolean> {
        return isLoading
    }

    val listCovidTestResultsModel: LiveData<ArrayList<AssessmentSurveyModel>?>
        get() = mListAssessmentSurveyModel

    /**
     * Sends one page request; when offline nothing is sent and the loading flag is left as it was.
     * The body merges the common API params with patient_id as a string, the page number and
     * Constants.REQUEST_MAX_COUNT, so page 2 gives map["page"] = 2, and the map is then turned
     * into JSON.
     */
    fun callUserSurveys(patient_id: Long?, page: Int) {
        try {
            if (getCommon().isOnline(true)) {
                setLoading(true)
                val map = HashMap<String, Any?>()
                map.putAll(RetrofitUtil.getSelf().getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
                map["patient_id"] = "" + patient_id
                map["page"] = page
                map["max_count"] = Constants.REQUEST_MAX_COUNT
                val mJsonParams = map
                AzWorkerRequest.getSelf().apiCallCommon(
                    classUID,
                    Constants.REQUEST_QUEUE_TAG.USER_GET_SURVEYS,
                    Constants.URL.userGetSurveys,
                    mRetrofitUtil.getJsonDataFromMap(mJsonParams))
            }
        } catch (e: Exception) {
            // An exception while building or queueing the request clears the flag that may already
            // have been set above.
            setLoading(false)
            getCommon().showExceptionLog(e)
        }
    }

    override fun onResponse(reqTag: String?, response: Any?) {
        try {
            setLoading(false)
            AzLog.logD(TAG, "onResponse : $reqTag")
            // Any tag other than USER_GET_SURVEYS, or a null response, only clears the loading
            // flag.
            if (response != null
                && Constants.REQUEST_QUEUE_TAG.USER_GET_SURVEYS == reqTag
            ) {
                val gsonBaseObject = getCommon().converToPojo(
                    response.toString(),
                    GsonUserSurveyData::class.java
                )
                // Either a success status or a present list is enough to publish the list as is
                // and return; a success status with no data publishes null.
                if (gsonBaseObject.status == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS
                    || gsonBaseObject.data?.listAssessmentSurveyModel != null
                ) {
                    parseLabCovidResultsList(gsonBaseObject.data?.listAssessmentSurveyModel)
                    return
                }
                // Failure path: show the server message, or the fallback text when it is empty,
                // then still publish a list. For example, a status that is not success with null
                // data gives a toast and an empty ArrayList.
                var toastMsg = gsonBaseObject.message
                if (getCommon().isStringEmpty(toastMsg)) {
                    toastMsg = if (mContext != null) mContext!!.getString(R.string.msg_something_wrong_try_again) else "Something went wrong. Please try again !"
                }
                AppMethods.toastTablet(mContext, toastMsg)
                var listAssessmentSurveyModel=gsonBaseObject.data?.listAssessmentSurveyModel;
                if(listAssessmentSurveyModel==null){
                    listAssessmentSurveyModel= ArrayList()
                }
                parseLabCovidResultsList(listAssessmentSurveyModel)
            }
        } catch (e: Exception) {
            // Parse or toast failures end here without touching the list, so observers keep the
            // previous value.
            getCommon().showExceptionLog(e)
            val toastMsg = if (mContext != null) mContext!!.getString(R.string.msg_something_wrong_try_again) else "Something went wrong. Please try again !"
            AppMethods.toastTablet(mContext, toastMsg)
        }
    }

    override fun onResponseError(
        reqTag: String?,
        error: ResponseError,
        statusCode: Int
    ) {
        try {
            setLoading(false)
            AzLog.logD(TAG, "onResponseError : $reqTag")
            // Only the survey request with a NOT_FOUND status gets a toast; every other error just
            // clears the loading flag.
            if ((Constants.REQUEST_QUEUE_TAG.USER_GET_SURVEYS == reqTag)
                && statusCode == Constants.HTTP_STATUS_CODE.NOT_FOUND
            ) {
                val toastMsg = if (mContext != null) mContext!!.getString(R.string.msg_something_wrong_try_again) else "Something went wrong. Please try again !"
                AppMethods.toastTablet(mContext, toastMsg)
            }
        } catch (e: Exception) {
            getCommon().showExceptionLog(e)
            val toastMsg = if (mContext != null) mContext!!.getString(R.string.msg_something_wrong_try_again) else "Something went wrong. Please try again !"
            AppMethods.toastTablet(mContext, toastMsg)
        }
    }

    override fun onException(reqTag: String?, e: Exception) {
        try {
            setLoading(false)
            AzLog.logD(TAG, "onException : $reqTag")
            // Toasts for either of these two request tags; any other tag only clears the loading
            // flag.
            if ((Constants.REQUEST_QUEUE_TAG.LAB_GET_RECORD_DETAILS == reqTag)
                ||(Constants.REQUEST_QUEUE_TAG.USER_GET_SURVEYS == reqTag)
            ) {
                val toastMsg = if (mContext != null) mContext!!.getString(R.string.msg_something_wrong_try_again) else "Something went wrong. Please try again !"
                AppMethods.toastTablet(mContext, toastMsg)
            }
        } catch (ex: Exception) {
            getCommon().showExceptionLog(ex)
        }
    }

    private fun parseLabCovidResultsList(listRecords: ArrayList<AssessmentSurveyModel>?) {
        mListAssessmentSurveyModel.setValue(listRecords)
    }

    /**
     * Removes the RetrofitManager registration before the base cleanup runs.
     */
    override fun onCleared() {
        onDestroy()
        super.onCleared()
    }

    fun onDestroy() {
        mRetrofitManager.unregisterNetworkCallback(this, classUID)
    }

    /**
     * Registration happens at construction, so responses for classUID reach this instance without
     * calling setNetworkCallback.
     */
    init {
        mRetrofitManager.setNetworkCallback(this, classUID)
    }
}
