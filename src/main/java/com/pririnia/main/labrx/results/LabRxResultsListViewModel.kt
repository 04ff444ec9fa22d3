/*
 * Loads one page of lab COVID test results for a patient and exposes the loading state, sync date,
 * offset and result list as LiveData. Construction registers the ViewModel with RetrofitManager
 * under classUID. callLabCovidRecordsList then queues the request through AzWorkerRequest, and the
 * answer comes back on onResponse, onResponseError or onException, each of which clears the
 * loading flag first. onResponse stores the paging date and offset before it checks the status,
 * and only then publishes the list. onCleared unregisters the callback, and error toasts fall back
 * to a fixed English message when mContext is null.
 */
package com.pririnia.main.labrx.results

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pririnia.R
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.main.base.BaseViewModel
import com.pririnia.main.home.model.CovidTestResultsModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants

class LabRxResultsListViewModel : BaseViewModel(), INetworkCallBack {
    private val isLoading = MutableLiveData<Boolean>()
    private val openAttachment = MutableLiveData<Boolean?>()
    private val syncDate = MutableLiveData<String?>()
    private val offset = MutableLiveData<Int?>()
    private val listCovidTestResultsModel = MutableLiveData<ArrayList<CovidTestResultsModel>?>()
    private var TAG = LabRxResultsListViewModel::class.simpleName
    /**
     * Used both to look up string resources and as the toast target, and it may be null.
     */
    var mContext: Activity? = null
        get() = field
        set(mContext) {
            field = mContext
        }

    /**
     * The same id is used to register, to tag the queued request and to unregister, which ties
     * callbacks to this instance.
     */
    private val classUID: Int = Constants.CLASS_UNIQUE_ID.labRxResultsListViewModel
    private var mRetrofitUtil: RetrofitUtil = RetrofitUtil.self
    private var mRetrofitManager: RetrofitManager = RetrofitManager.self

    init {
        // Registering here means responses can be delivered as soon as the ViewModel exists.
        setNetworkCallback()
    }

    fun setNetworkCallback() {
        mRetrofitManager.setNetworkCallback(this, classUID)
    }

    fun isLoading(): MutableLiveData<Boolean> {
        return isLoading
    }

    fun getOpenAttachment(): MutableLiveData<Boolean?> {
        return openAttachment
    }

    fun getListCovidTestResultsModel(): MutableLiveData<ArrayList<CovidTestResultsModel>?> {
        return listCovidTestResultsModel
    }

    fun setLoading(loading: Boolean) {
        isLoading.value = loading
    }

    fun setOpenAttachment(openAttachment: Boolean) {
        this.openAttachment.value = openAttachment
    }

    fun getSyncDate(): MutableLiveData<String?> {
        return syncDate
    }

    fun setSyncDate(syncDate: String) {
        this.syncDate.value = syncDate
    }

    fun getOffset(): MutableLiveData<Int?> {
        return offset
    }

    fun setOffset(offset: Int) {
        this.offset.value = offset
    }

    /**
     * Returns the same object as isLoading() but typed as LiveData, so observers cannot write to
     * it; the _2 accessors below do the same for the other fields.
     */
    fun getIsLoading(): LiveData<Boolean> {
        return isLoading
    }

    val openAttachment_2: LiveData<Boolean?>
        get() = openAttachment

    fun getSyncDate_2(): LiveData<String?> {
        return syncDate
    }

    fun getOffset_2(): LiveData<Int?> {
        return offset
    }

    val listCovidTestResultsModel_2: LiveData<ArrayList<CovidTestResultsModel>?>
        get() = listCovidTestResultsModel

    fun callLabCovidRecordsList(patient_id: Long?, syncDate: String, offset: Int) {
        try {
            // When offline it returns before loading is set, so no spinner shows and no callback
            // follows.
            if (!common.isOnline(true)) {
                return
            }
            // Loading stays true until one of the three callbacks clears it.
            setLoading(true)


            val mReqMap: MutableMap<String?, Any?> = HashMap()
            // The common parameters go in first, so the specific keys below replace any common key
            // with the same name.
            mReqMap.putAll(RetrofitUtil.Companion.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            // String concatenation turns 42L into "42" and a null id into "null".
            mReqMap["patient_id"] = "" + patient_id
            mReqMap["sync_date"] = syncDate
            mReqMap["offset"] = offset
            mReqMap["max_count"] = Constants.REQUEST_MAX_COUNT
            // The queue tag is what the callbacks compare reqTag against to pick out this request.
            AzWorkerRequest.Companion.self.apiCallCommon(classUID,
                    Constants.REQUEST_QUEUE_TAG.LAB_COVID_GET_RECORDS_LIST,
                    Constants.URL.userGetTestResults,
                    mRetrofitUtil.getJsonDataFromMap(mReqMap)
            )
        } catch (e: Exception) {
            // No callback will follow a request that failed to queue, so loading is cleared here.
            setLoading(false)
            common.showExceptionLog(e)
        }
    }

    /* network call back */
    override fun onResponse(reqTag: String?, response: Any?) {
        var offset = 0
        try {
            setLoading(false)
            AzLog.logD(TAG, "onResponse : " + reqTag)

            /* success response handling */
            if (response != null && reqTag == Constants.REQUEST_QUEUE_TAG.LAB_COVID_GET_RECORDS_LIST) {
                val gData: GsonLabCovidResultData? = common.converToPojo(response.toString(), GsonLabCovidResultData::class.java)
                // page_date wins over the top-level syncDate, so an empty page_date with syncDate
                // "X" stores "X"; when both are empty the previous sync date is kept.
                if (!common.isStringEmpty(gData?.data?.page_date)) {
                    setSyncDate(gData?.data?.page_date ?: "")
                } else if (!common.isStringEmpty(gData?.syncDate)) {
                    setSyncDate(gData?.syncDate ?: "")
                }
                // A missing data block or offset publishes 0.
                offset = gData?.data?.offset ?: 0
                setOffset(offset)

                // a failed status is only reported when no list came back
                if (gData == null || gData.status != Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                    if (gData?.data?.listCovidTestResultsModel == null) {
                        var msg = if (gData != null) gData.message else null
                        if (common.isStringEmpty(msg)) {
                            msg = if (mContext != null) mContext!!.getString(R.string.msg_something_wrong_try_again) ?: "Something went wrong. Please try again !" else "Something went wrong. Please try again !"
                        }
                        /* display error toast for response status */
                        AppMethods.Companion.toastTablet(mContext, msg)
                        // Returning here keeps the previously published list unchanged.
                        return
                    }
                }
                // This can publish null when the status is success but no list came back.
                parseLabCovidResultsList(gData?.data?.listCovidTestResultsModel)
            }
        } catch (e: Exception) {
            // Any failure while parsing or publishing ends in the generic error toast.
            common.showExceptionLog(e)
            val errorMsg = if (mContext != null) mContext!!.getString(R.string.msg_something_wrong_try_again) ?: "Something went wrong. Please try again !" else "Something went wrong. Please try again !"
            AppMethods.Companion.toastTablet(mContext, errorMsg)
        }
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        try {
            setLoading(false)
            AzLog.logD(TAG, "onResponseError : " + reqTag)

            /* handle error response based on request tag */
            if (reqTag == Constants.REQUEST_QUEUE_TAG.LAB_COVID_GET_RECORDS_LIST) {
                // Only NOT_FOUND shows a toast; other status codes just end with loading cleared.
                when (statusCode) {
                    Constants.HTTP_STATUS_CODE.NOT_FOUND -> {

                        /* display error message as toast */
                        val errorMsg = if (mContext != null) mContext!!.getString(R.string.msg_something_wrong_try_again) ?: "Something went wrong. Please try again !" else "Something went wrong. Please try again !"

                        AppMethods.Companion.toastTablet(mContext, errorMsg)
                    }
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
            val errorMsg = if (mContext != null) mContext!!.getString(R.string.msg_something_wrong_try_again) ?: "Something went wrong. Please try again !" else "Something went wrong. Please try again !"
            AppMethods.Companion.toastTablet(mContext, errorMsg)
        }
    }

    override fun onException(reqTag: String?, e: Exception) {
        try {
            setLoading(false)
            AzLog.logD(TAG, "onException : " + reqTag)

            /* handle error response based on request tag */
            if (reqTag == Constants.REQUEST_QUEUE_TAG.LAB_COVID_GET_RECORDS_LIST) {

                /* display error message as toast */
                val errorMsg = if (mContext != null) mContext!!.getString(R.string.msg_something_wrong_try_again) ?: "Something went wrong. Please try again !" else "Something went wrong. Please try again !"
                AppMethods.Companion.toastTablet(mContext, errorMsg)
            }
        } catch (ex: Exception) {
            // A failure while handling the exception is only logged, with no toast.
            common.showExceptionLog(ex)
        }
    }

    /**
     * publishes the list of CovidTestResultsModel received from the api
     *
     * @param listRecords records from the response, may be null
     */
    private fun parseLabCovidResultsList(listRecords: ArrayList<CovidTestResultsModel>?) {
        // Replaces the whole list rather than appending to it; LiveData.setValue must run on the
        // main thread.
        listCovidTestResultsModel.value = listRecords
    }

    /**
     * stops receiving callbacks for network responses
     */
    fun onDestroy() {
        mRetrofitManager.unregisterNetworkCallback(this, classUID)
    }

    override fun onCleared() {
        // Unregisters before the base cleanup, so no response reaches a cleared ViewModel.
        onDestroy()
        super.onCleared()
    }
}
