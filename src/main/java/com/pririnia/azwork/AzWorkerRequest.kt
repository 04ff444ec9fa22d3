/*
 * Schedules background requests: sync and background-process requests become one-time WorkManager
 * jobs run by AzWorkerManager, while network requests either go straight to a Retrofit service or
 * are packed into WorkManager input data, depending on payload length. A lazily created shared
 * instance in the companion holds the WorkManager, and each scheduling method fetches it again if
 * it is still null before enqueuing. The Data keys written here are what AzWorkerManager later
 * turns into a Bundle for its sync helper.
 */
package com.pririnia.azwork

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import org.json.JSONObject

class AzWorkerRequest {

    /**
     * callRxSync writes the same value under this fixed key, so it can be read without knowing
     * which bundleKey the caller chose.
     */
    internal var bundleKeyDefault = "key_wrk"

    internal var TAG = AzWorkerRequest::class.simpleName

    companion object{
        internal var mSelf: AzWorkerRequest? = null
        internal var mWorkManager: WorkManager? = null


        /**
         * The instance is created on the first call, and the WorkManager is fetched then and again
         * on any later call that finds it null.
         */
        fun getSelf() : AzWorkerRequest {
            if (mSelf== null){
                mSelf = AzWorkerRequest()
                mWorkManager = WorkManager.getInstance()
            }
            if (mWorkManager == null){
                mWorkManager = WorkManager.getInstance()
            }
            return mSelf!!
        }
        @get:JvmName("selfProperty") val self: AzWorkerRequest get() = getSelf()
    }

    fun callRxSync(jobTag : String, bundleKey : String){
        if (mWorkManager == null)
            getSelf()

        // Both key and value are bundleKey, so for bundleKey "sync" the worker's Bundle holds
        // sync=sync and key_wrk=sync.
        val data = Data.Builder()
            .putString(bundleKey, bundleKey)
            .putString(bundleKeyDefault, bundleKey)
            .build()

        val request : WorkRequest = OneTimeWorkRequest.Builder(AzWorkerManager::class.java)
            .setInputData(data)
            .build()

        mWorkManager!!.enqueue(request)
    }

    fun apiCallCommon(classCode : Int?, tag : String?, url : String?, jsonReq: JSONObject?,
                             maxRetry : Int = 0 ){

        AzLog.logI(TAG, "--apiCallCommon --tag--"+ tag  + "--classCode--"+ classCode)

        if(jsonReq == null){
            AzLog.logE(TAG, "==apiCallCommon===null json data for request=")
            return
        }
        //check for edge cases : param is long.
        val lenJsonReq = (jsonReq.toString()?.length)?:0
        // This length check chooses the route. For example, a JSON of 3000 characters is sent at
        // once through the Retrofit service, while one of 2000 characters is queued as WorkManager
        // work.
        if(lenJsonReq > 2500){
            AzLog.logE(TAG, "==apiCallCommon==Long data==")
            val retrofitUtil = RetrofitUtil.getSelf()
            val mRetrofitApiService = retrofitUtil.iRetrofitApiService
            if (mRetrofitApiService != null) {

                val call = mRetrofitApiService.apiCallCommonScreen(url?:"", retrofitUtil.getRequestBody(null, jsonReq) )
                if (call != null) {
                    // classCode falls back to 0 and tag to an empty string. The return ends the
                    // method once the call is queued.
                    call.enqueue(RetrofitCallback(classCode?:0, tag?:"", maxRetry))
                    return
                }
            }
        }
        else {

            if (mWorkManager == null)
                getSelf()

            val data = Data.Builder()
                .putString(Constants.INTENT_KEY.NETWORK_REQUEST, tag ?: "")
                .putString(Constants.KEY_API_REQUEST_HASHCODE, "" + (classCode ?: 0))
                .putString(Constants.KEY_API_REQUEST_TAG, tag ?: "")
                .putString(Constants.KEY_API_REQUEST_URL, url ?: "")
                .putString(Constants.KEY_API_REQUEST_JSON, jsonReq.toString() ?: "")
                .putInt(Constants.KEY_API_REQUEST_MAX_RETRY, maxRetry)
                .build()

            val request: WorkRequest = OneTimeWorkRequest.Builder(AzWorkerManager::class.java)
                .setInputData(data)
                .build()

            mWorkManager?.enqueue(request)
        }
        return

    }

    /**
     * Unlike apiCallCommon, this sends every non-null payload through the async Retrofit service
     * whatever its length, and never uses WorkManager.
     */
    fun apiCallCommonAsync(classCode : Int?, tag : String?, url : String?, jsonReq: JSONObject?,
                      maxRetry : Int = 0 ){

        AzLog.logI(TAG, "--apiCallCommonAsync --tag--"+ tag  + "--classCode--"+ classCode)

        if(jsonReq == null){
            AzLog.logE(TAG, "==apiCallCommonAsync===null json data for request=")
            return
        }

            AzLog.logE(TAG, "==apiCallCommonAsync==Long data==")
            val retrofitUtil = RetrofitUtil.getSelf()
            val mRetrofitApiService = retrofitUtil.iRetrofitApiServiceAsync
            if (mRetrofitApiService != null) {
                val call = mRetrofitApiService.apiCallCommonScreen(url?:"", retrofitUtil.getRequestBody(null, jsonReq) )
                if (call != null) {
                    call.enqueue(RetrofitCallback(classCode?:0, tag?:"", maxRetry))
                    return
                }
            }
        return

    }

    fun bgProcessCommon(tag : String?, processReqTag : String?){
        AzLog.logI(TAG, "bgProcessCommon-tag--"+ tag  )
        if (mWorkManager == null)
            getSelf()

        // The worker receives tag under the background-process key and processReqTag under its own
        // key. A null in either becomes an empty string.
        val data = Data.Builder()
            .putString(Constants.INTENT_KEY.BACKGROUND_PROCESS_REQUEST, tag ?: "")
            .putString(Constants.KEY_BG_PROCESS_REQUEST_TAG, processReqTag ?: "")
            .build()

        val request: WorkRequest = OneTimeWorkRequest.Builder(AzWorkerManager::class.java)
            .setInputData(data)
            .build()

        mWorkManager?.enqueue(request)

    }
}
