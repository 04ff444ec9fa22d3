/*
 * Receives the Retrofit result for one request and forwards it to RetrofitManager under callId and
 * requestTag. Successful JsonObject bodies are reserialized through Gson into an org.json
 * JSONObject before callOnResponse. Responses without a body go to callOnJSONResponseError.
 * Transport failures are retried by re-enqueueing a clone with this same instance and reach
 * callOnException once retries run out.
 */
package com.pririnia.network

import android.os.Build

import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.google.gson.Gson
import com.google.gson.JsonObject

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback that converts JsonObject bodies to JSONObject, forwards the result
 * to RetrofitManager and retries failed calls up to MAX_RETRY times.
 */
class RetrofitCallback<T>(
    internal var callId: Int,
    var requestTag: String,
    maxRetry: Int = 0
) : Callback<T> {

    private val className = RetrofitCallback::class.java.simpleName

    private var common: Common

    /**
     * Counts failures seen so far and is never reset, so one instance gives at most MAX_RETRY
     * retries in total.
     */
    private var RETRY_COUNT: Int

    private var MAX_RETRY: Int

    init {
        RETRY_COUNT = 0//set to 0
        MAX_RETRY = maxRetry
        common = Common.self
        AzLog.logD(className, "=MAX_RETRY= $maxRetry")
    }

    override fun onResponse(call: Call<T>,response: Response<T>) {
        AzLog.logD(className, "$requestTag=onResponse=")
        // A null body with a null errorBody, such as an empty success body, is reported through the
        // error listener with the raw response.
        var jsonResponse: Any? = response.body()
        if (jsonResponse == null) {
            try {
                // The listener gets the same call whether or not errorBody is present. The early
                // return only keeps the fallback call below from firing a second time.
                if (null != response.errorBody()){
                    AzLog.logD(
                        className,
                        "$requestTag Response Error=" + response.errorBody()
                    )
                    RetrofitManager.getSelf()
                        .callOnJSONResponseError(callId, requestTag, null , response )
                    return
                }
            }catch (ex:Exception){
                ex.printStackTrace()
            }
            RetrofitManager.getSelf()
                .callOnJSONResponseError(callId, requestTag, null , response )
        } else {
            if (jsonResponse is JsonObject) {
                try {
                    var mJsonObjectString = Gson().toJson(response.body())
                    // Example: {"county_id":"","x":1} becomes {"county_id":"0","x":1}. Only that
                    // exact empty-string form is matched.
                    if(mJsonObjectString.contains("\"county_id\":\"\"")){
                        mJsonObjectString =
                            mJsonObjectString.replace("\"county_id\":\"\"", "\"county_id\":\"0\"")
                    }
                    jsonResponse = JSONObject(mJsonObjectString)
                } catch (e: Exception) {
                    // If parsing fails, jsonResponse keeps the original Gson JsonObject, and that
                    // is what the listener receives.
                    common.showExceptionLog(e)
                }catch (error:OutOfMemoryError){
                    // On running out of memory, an out_of_memory_error event with brand, model and
                    // SDK level is recorded. Conversion is then tried once more without the
                    // county_id rewrite, and if that fails too, the unconverted JsonObject is
                    // forwarded.
                    val mInfo = "mOutOfMemoryError#1 tag-$requestTag -- #Brand :${Build.BRAND}#Model :${Build.MODEL}#SDKVersion:${Build.VERSION.SDK_INT}#Data :"
                    common.setCrashlyticsCustomEvent(
                        "out_of_memory_error",
                        Constants.USER_TYPE?.name,mInfo)
                    try {
                        jsonResponse = JSONObject(Gson().toJson(response.body()))
                    } catch (e: Exception) {
                        common.showExceptionLog(e)
                    }catch (error:OutOfMemoryError){
                        val mInfo = "mOutOfMemoryError#2 tag-$requestTag -- #Brand :${Build.BRAND}#Model :${Build.MODEL}#SDKVersion:${Build.VERSION.SDK_INT}#Data :"
                        common.setCrashlyticsCustomEvent(
                            "out_of_memory_error",
                            Constants.USER_TYPE?.name,mInfo)
                    }
                }
            }
            RetrofitManager.getSelf().callOnResponse(callId, requestTag, jsonResponse)
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        AzLog.logD(className, "$requestTag =onFailure=")
        if (MAX_RETRY > 0) {
            // The increment happens after the comparison. With MAX_RETRY = 2, the first and second
            // failures see counts 0 and 1 and retry, and the third sees 2 and is reported, so
            // there are three attempts in all.
            if (RETRY_COUNT++ < MAX_RETRY) {
                retryApiCall(call, requestTag)
            } else {
                RetrofitManager.getSelf()
                    .callOnException(callId, requestTag, Exception(t))
            }
        } else {
            RetrofitManager.getSelf()
                .callOnException(callId, requestTag, Exception(t))
        }
    }

    private fun retryApiCall(call: Call<T>, reqTag: String) {
        AzLog.logD(reqTag,className+"=retryApiCall reqTag= $reqTag")
        // A Retrofit Call can run only once, so a fresh clone is enqueued. Passing this keeps
        // callId, requestTag and RETRY_COUNT for the retry.
        call.clone().enqueue(this)
    }
}
