/*
 * Backs a lab results screen by sending two requests, one fetching record details and one
 * acknowledging a result, both keyed by medical_record_id, and by receiving their outcomes through
 * the INetworkCallBack methods. RetrofitManager calls those methods because the view model
 * registers itself under classUID at construction, and each reply is routed by its request tag.
 * Record details fill the result list and the acknowledgement state, while a successful
 * acknowledgement sets both acknowledgement flags to 1. The loading flag is raised before each
 * request and cleared first thing in every callback. The registration lasts until onCleared
 * removes it.
 */
package com.pririnia.main.labrx.results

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
import org.json.JSONObject

class LabRxResultsViewModel : BaseViewModel(), INetworkCallBack {

    /**
     * Used only to load the localized error string and as the toast context; when it is null,
     * every handler falls back to a fixed English message.
     */
    var mContext: Activity? = null

    /**
     * Each of these holders is returned twice, once as MutableLiveData and once as read-only
     * LiveData, and both getters return the same instance.
     */
    private val isLoading = MutableLiveData<Boolean>()
    private val openAttachment = MutableLiveData<Boolean>()
    private val listLabRxResultModel = MutableLiveData<ArrayList<LabRxResultModel>>()
    private val ack_lable = MutableLiveData<String>()
    /**
     * Held as 0/1 flags; parseLabRxResults stores 0 when the server omits a value.
     */
    private val is_ack_required = MutableLiveData<Int>()
    private val is_ack_checked = MutableLiveData<Int>()

    private val TAG = LabRxResultsViewModel::class.java.simpleName
    private var mRetrofitUtil: RetrofitUtil = RetrofitUtil.getSelf()
    private var mRetrofitManager: RetrofitManager = RetrofitManager.getSelf()
    /**
     * Identifies this instance to RetrofitManager and AzWorkerRequest, so responses to requests
     * sent with this id arrive in this class's callbacks.
     */
    private val classUID: Int = Constants.CLASS_UNIQUE_ID.labRxResultsViewModel

    init {
        mRetrofitManager.setNetworkCallback(this, classUID)
    }

    fun isLoading(): MutableLiveData<Boolean> {
        return isLoading
    }

    fun getOpenAttachment(): MutableLiveData<Boolean> {
        return openAttachment
    }

    fun getListLabRxResultModel(): MutableLiveData<ArrayList<LabRxResultModel>> {
        return listLabRxResultModel
    }

    fun getAck_lable(): MutableLiveData<String> {
        return ack_lable
    }

    fun is_ack_required(): MutableLiveData<Int> {
        return is_ack_required
    }

    fun is_ack_checked(): MutableLiveData<Int> {
        return is_ack_checked
    }

    /**
     * Registers again under the same classUID, so callbacks resume after onDestroy has
     * unregistered them.
     */
    fun setNetworkCallback() {
        mRetrofitManager.setNetworkCallback(this, classUID)
    }

    fun setLoading(isLoading: Boolean) {
        this.isLoading.value = isLoading
    }

    fun setOpenAttachment(openAttachment: Boolean) {
        this.openAttachment.value = openAttachment
    }

    fun getIsLoading(): LiveData<Boolean> {
        return isLoading
    }

    fun getOpenAttachment_2(): LiveData<Boolean> {
        return openAttachment
    }

    fun getListLabRxResultModel_2(): LiveData<ArrayList<LabRxResultModel>> {
        return listLabRxResultModel
    }

    fun getAcknowledgeLabel(): LiveData<String> {
        return ack_lable
    }

    fun getIsAckRequired(): LiveData<Int> {
        return is_ack_required
    }

    fun getIsAckChecked(): LiveData<Int> {
        return is_ack_checked
    }

    /** API CALL ---------------------------------------------------------------------------------*/

    fun callGetRecordDetails(medical_record_id: Long?) {
        try {
            // When offline, nothing is sent and the loading flag is left as it was.
            if (getCommon()!!.isOnline(true)) {
                setLoading(true)
                val map = HashMap<String, Any?>()
                // Common parameters are added first, so the record id put afterwards wins if a
                // common key shares its name.
                map.putAll(RetrofitUtil.getSelf().getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
                // String concatenation sends a null id as the text "null".
                map["medical_record_id"] = "" + medical_record_id
                // The request tag passed here is the value that onResponse compares against to
                // pick the matching branch.
                AzWorkerRequest.getSelf().apiCallCommon(classUID, Constants.REQUEST_QUEUE_TAG.LAB_GET_RECORD_DETAILS, Constants.URL.laboratoryGetRecordDetails, mRetrofitUtil.getJsonDataFromMap(map))
            }
        } catch (e: Exception) {
            // Loading may already be true when the failure happens, so it is reset here.
            setLoading(false)
            getCommon()!!.showExceptionLog(e)
        }
    }

    fun callSetResultAcknowledge(medical_record_id: Long?) {
        try {
            if (getCommon()!!.isOnline(true)) {
                setLoading(true)
                val map = HashMap<String, Any?>()
                map.putAll(RetrofitUtil.getSelf().getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
                map["medical_record_id"] = "" + medical_record_id
                AzWorkerRequest.getSelf().apiCallCommon(classUID, Constants.REQUEST_QUEUE_TAG.LAB_SET_RESULT_ACKNOWLEDGE, Constants.URL.laboratorySetResultAcknowledge, mRetrofitUtil.getJsonDataFromMap(map))
            }
        } catch (e: Exception) {
            setLoading(false)
            getCommon()!!.showExceptionLog(e)
        }
    }

    /** API CALL RESPONSE --------------------------------------------------------------------------------*/

    override fun onResponse(reqTag: String?, response: Any?) {
        try {
            // Loading is cleared before any tag check, so it also drops for tags this class
            // ignores.
            setLoading(false)
            AzLog.logD(TAG, "onResponse : " + reqTag)
            if (response != null) {
                if (reqTag == Constants.REQUEST_QUEUE_TAG.LAB_SET_RESULT_ACKNOWLEDGE) {
                    // A response that is not a JSONObject becomes null here and is skipped without
                    // a message.
                    val mJsonObject = response as? JSONObject
                    if (mJsonObject != null && mJsonObject.optInt("status") == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                        // On success, the server's label replaces the shown one and both flags
                        // become 1, so the screen reflects the acknowledgement without reloading
                        // the record.
                        ack_lable.value = mJsonObject.optString("ack_lable")
                        is_ack_required.value = 1
                        is_ack_checked.value = 1
                    }
                } else if (reqTag == Constants.REQUEST_QUEUE_TAG.LAB_GET_RECORD_DETAILS) {
                    val mGsonLabRxResultsClass = getCommon()!!.converToPojo(response.toString(), GsonLabRxResultsClass::class.java)
                    // Because && binds tighter than ||, the error path is taken when parsing
                    // yields null, or when status is not success and data is null or empty; a
                    // non-success status that comes with non-empty data still goes on to parsing.
                    if (mGsonLabRxResultsClass == null || mGsonLabRxResultsClass.status != Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS && (mGsonLabRxResultsClass.data == null || mGsonLabRxResultsClass.data!!.size <= 0)) {
                        var msg = if (mGsonLabRxResultsClass == null) null else mGsonLabRxResultsClass.message
                        // The server message is used unless it is empty. Otherwise the localized
                        // string is used, or the English text when mContext is null.
                        msg = if (getCommon()!!.isStringEmpty(msg)) if (mContext != null) mContext!!.getString(R.string.msg_something_wrong_try_again) else "Something went wrong. Please try again !" else msg
                        AppMethods.toastTablet(mContext, msg)
                    } else {
                        parseLabRxResults(mGsonLabRxResultsClass)
                    }
                }
            }
        } catch (e: Exception) {
            getCommon()!!.showExceptionLog(e)
            // Any exception thrown while handling a response, including one from parsing, ends in
            // the generic toast.
            val msg = if (mContext != null) mContext!!.getString(R.string.msg_something_wrong_try_again) else "Something went wrong. Please try again !"
            AppMethods.toastTablet(mContext, msg)
        }
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        try {
            setLoading(false)
            AzLog.logD(TAG, "onResponseError : " + reqTag)
            // Only a NOT_FOUND on the details request raises openAttachment. Any other error just
            // clears loading and shows nothing.
            if (reqTag == Constants.REQUEST_QUEUE_TAG.LAB_GET_RECORD_DETAILS && statusCode == Constants.HTTP_STATUS_CODE.NOT_FOUND) {
                setOpenAttachment(true)
            }
        } catch (e: Exception) {
            getCommon()!!.showExceptionLog(e)
            val msg = if (mContext != null) mContext!!.getString(R.string.msg_something_wrong_try_again) else "Something went wrong. Please try again !"
            AppMethods.toastTablet(mContext, msg)
        }
    }

    override fun onException(reqTag: String?, e: Exception) {
        try {
            setLoading(false)
            AzLog.logD(TAG, "onException : " + reqTag)
            // Only failures of the details request are toasted; an acknowledge failure only clears
            // loading.
            if (reqTag == Constants.REQUEST_QUEUE_TAG.LAB_GET_RECORD_DETAILS) {
                val msg = if (mContext != null) mContext!!.getString(R.string.msg_something_wrong_try_again) else "Something went wrong. Please try again !"
                AppMethods.toastTablet(mContext, msg)
            }
        } catch (ex: Exception) {
            getCommon()!!.showExceptionLog(ex)
        }
    }

    /** OTHER METHODS --------------------------------------------------------------------------------*/

    private fun parseLabRxResults(mGsonLabRxResultsClass: GsonLabRxResultsClass) {
        // When data is null, the list, label and flags all keep their previous values.
        if (mGsonLabRxResultsClass.data != null) {
            listLabRxResultModel.value = mGsonLabRxResultsClass.data
            ack_lable.value = mGsonLabRxResultsClass.ack_lable
            is_ack_required.value = mGsonLabRxResultsClass.is_ack_required ?: 0
            is_ack_checked.value = mGsonLabRxResultsClass.is_ack_checked ?: 0
        }
    }

    /**
     * The callback is unregistered before super.onCleared, so no response reaches a cleared view
     * model.
     */
    override fun onCleared() {
        onDestroy()
        super.onCleared()
    }

    fun onDestroy() {
        mRetrofitManager.unregisterNetworkCallback(this, classUID)
    }
}
