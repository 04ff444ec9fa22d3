/*
 * Asks the server for a voice-call token and sends call actions (log, request, cancel), then turns
 * the replies into LiveData for the screen. Both request methods build a JSON body from the common
 * API parameters plus the call fields. They enqueue it with a RetrofitCallback tagged with
 * classUID and a request tag. Because init registers this object under classUID, replies come back
 * through onResponse, onResponseError and onException, which branch on that tag. liveShowLoader
 * carries state strings, token data is also stored in ApplicationClass, and server messages go to
 * liveShowAlertMessage.
 */
package com.pririnia.main.videochat.phonecall

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.extensions.resErrorToJson
import com.pririnia.main.base.BaseViewModel
import com.pririnia.main.videochat.GsonVoiceCallData
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.Constants
import org.json.JSONObject

class MakePhoneCallViewModel(var mContext : Activity?) : BaseViewModel(),INetworkCallBack {

    /** UNIQUE CLASS ID FOR HANDLE MULTIPLE REQUEST AT A SINGLE TIME  */
    private val classUID = Constants.CLASS_UNIQUE_ID.MakePhoneCallViewModel


    /** LIVE DATA VARIABLES */
    val liveShowLoader by lazy { MutableLiveData<String?>("") }
    /**
     * Set only when a token reply has a non-empty token; the value is what ApplicationClass
     * returns after storing it.
     */
    private val _liveGsonVoiceCallData = MutableLiveData<GsonVoiceCallData?>()
    private val _liveShowAlertMessage = MutableLiveData<String?>()

    /** LIVE DATA GETTER */
    val liveGsonVoiceCallData: LiveData<GsonVoiceCallData?>
        get() = _liveGsonVoiceCallData
    val liveShowAlertMessage: LiveData<String?>
        get() = _liveShowAlertMessage


    /**
     * Must run before any request, or callbacks tagged with classUID have no receiver in this
     * class.
     */
    init {
        // Setup the RetrofitManager for API Callbacks required in class
        RetrofitManager.getSelf().setNetworkCallback(this, classUID)
    }

    /**
     * Method to get Voice Call JWT Token from server API
     */
    fun callGetVoiceCallJWTToken(apptId: Long,clid : Long = 0,desPhoneNumber : Long = 0,userIdToReq : Long = 0) {

        // When offline, the request is dropped with no LiveData change, unlike
        // callManagePhoneCallActions, which posts "net_error".
        if (getCommon().isOnline(true)) {

            // Setup common parameter for request-body
            val hashParam: LinkedHashMap<String, Any> = LinkedHashMap()
            hashParam.putAll(
                RetrofitUtil.getSelf().getApiCommonParam(
                    RetrofitUtil.API_COMMON_PARAM.ALL
                )
            )

            hashParam["appt_id"] = apptId
            // The phone number and receiver are always sent, even when they are the default 0.
            // request_vclid is added only for a positive clid, so a clid of 0 leaves it out.
            hashParam["destination_phone_number"] = desPhoneNumber
            hashParam["receiver_id"] = userIdToReq

            if (clid > 0) {
                hashParam["request_vclid"] = clid
            }

            // Make API Request through Retrofit
            val apiService = RetrofitUtil.getSelf().getIRetrofitApiService()
            val call = apiService?.quickReferral(
                Constants.URL.getVoiceCallJwtToken,
                RetrofitUtil.getSelf().getRequestBody(null, RetrofitUtil.getSelf().getJsonDataFromMap(hashParam))
            )
            // If getIRetrofitApiService returns null, nothing is enqueued and none of the
            // callbacks ever run.
            call?.enqueue(
                RetrofitCallback(
                    classUID,
                    Constants.REQUEST_QUEUE_TAG.VOICE_CALL_GET_JWT_TOKEN
                )
            )

        }

    }

    /**
     * Method to call manage phone call actions from server API
     */
    fun callManagePhoneCallActions(
        apptId : Long = 0,
        action : Int,
        call_status : String = "",
        dial_vclid : String = "",
        userIdToReq : Long = 0,
        isLoader : Boolean = true) {

        // Set before the online check, so when offline it is replaced by "net_error" right after.
        if(isLoader) liveShowLoader.value = "loading"

        if (getCommon().isOnline(true)) {

            // Setup common parameter for request-body
            val hashParam: LinkedHashMap<String, Any> = LinkedHashMap()
            hashParam.putAll(
                RetrofitUtil.getSelf().getApiCommonParam(
                    RetrofitUtil.API_COMMON_PARAM.ALL
                )
            )

            hashParam["appt_id"] = apptId
            hashParam["action"] = action

            // Only these three actions add fields; any other action sends just appt_id, action and
            // the common parameters. userIdToReq and request_vclid go out as strings here, while
            // the token request sends request_vclid as a number.
            if(action == Constants.PHONE_CALL_ACTION.LOG.value){

                hashParam["call_status"] = call_status
                hashParam["dial_vclid"] = dial_vclid

            }else if(action == Constants.PHONE_CALL_ACTION.REQUEST.value){
                hashParam["userIdToReq"] = ""+userIdToReq
            } else if (action == Constants.PHONE_CALL_ACTION.CANCEL.value) {
                // dial_vclid carries the id of the request being cancelled.
                hashParam["request_vclid"] = ""+dial_vclid
            }

            // Make API Request through Retrofit
            val apiService = RetrofitUtil.getSelf().getIRetrofitApiService()
            val call = apiService?.quickReferral(
                Constants.URL.managePhoneCallActions,
                RetrofitUtil.getSelf().getRequestBody(null, RetrofitUtil.getSelf().getJsonDataFromMap(hashParam))
            )
            // If no call is made, liveShowLoader stays at "loading", because only the callbacks
            // reset it.
            call?.enqueue(
                RetrofitCallback(
                    classUID,
                    Constants.REQUEST_QUEUE_TAG.MANAGE_PHONECALL_ACTIONS
                )
            )

        }else{
            liveShowLoader.value = "net_error"
        }
    }

    // <editor-fold desc="NETWORK CALL BACKS">
    override fun onResponse(reqTag: String?, response: Any?) {


        // Set for every tag, including tags this class does not otherwise handle.
        liveShowLoader.value = "onResponse"


        if(reqTag.equals(Constants.REQUEST_QUEUE_TAG.MANAGE_PHONECALL_ACTIONS, true)){
            try {

                // For other user types the reply is ignored apart from the loader update.
                if(Constants.USER_TYPE == Constants.USER.PATIENT){
           
                    val jsonObject = JSONObject(response.toString())
                    val message = jsonObject.optString("message")
                    if(!getCommon().isStringEmpty(message)) {
                        _liveShowAlertMessage.value = message
                    }
                }

            }catch (e : Exception){
                getCommon().showErrorLog(e)
            }
        }
        else if (reqTag.equals(Constants.REQUEST_QUEUE_TAG.VOICE_CALL_GET_JWT_TOKEN, true)) {
            // Stays true unless a non-empty token was parsed and stored, so the finally block
            // handles both parse failures and replies without a token.
            var wrongPostRequest = true
            try {

                if(response != null && !getCommon().isStringEmpty(response.toString())) {
                    val gsonVoiceCallData = getCommon().converToPojo(
                        response.toString(),
                        GsonVoiceCallData::class.java
                    )
                    if(!getCommon().isStringEmpty(gsonVoiceCallData?.data?.token)){
                        wrongPostRequest = false
                        ApplicationClass.getSelf().setMGsonVoiceCallData(gsonVoiceCallData?.data)
                        _liveGsonVoiceCallData.value = ApplicationClass.getSelf().getMGsonVoiceCallData()
                    }
                }

            }catch (e : Exception){
                getCommon().showErrorLog(e)
            }finally {
                if(wrongPostRequest){

                    // A null response turns into the text "null", which fails to parse and falls
                    // back to an empty object, so no alert is shown.
                    val jsonObject = try { JSONObject(response.toString()) } catch (e : Exception) { getCommon().showErrorLog(e); JSONObject() }
                    val status = jsonObject.optInt("status")
                    val message = jsonObject.optString("message")
                    // A missing status reads as 0. Example: {"status":0,"message":"No credit"}
                    // without a token shows "No credit", while {"status":1,"message":"ok"} shows
                    // nothing.
                    if (status == 0 && !getCommon().isStringEmpty(message)) {
                        _liveShowAlertMessage.value = message
                    }

                }
            }
        }
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {

        liveShowLoader.value = "onResponseError"

        if(reqTag.equals(Constants.REQUEST_QUEUE_TAG.MANAGE_PHONECALL_ACTIONS, true)){
            try {

                if(Constants.USER_TYPE == Constants.USER.PATIENT){
                    // Any exception from reading or parsing the error body is logged, and no alert
                    // is posted.
                    val errorPojo = resErrorToJson(error.errorResponse.errorBody()?.string())

                    if (errorPojo.has("message")) {
                        _liveShowAlertMessage.value = errorPojo.optString("message")
                    }
                }

            }catch (e : Exception){
                getCommon().showExceptionLog(e)
            }
        }
        else if (reqTag.equals(Constants.REQUEST_QUEUE_TAG.VOICE_CALL_GET_JWT_TOKEN, true)) {
            try {

                // Unlike the action branch, token errors raise an alert for every user type.
                val errorPojo = resErrorToJson(error.errorResponse.errorBody()?.string())

                if (errorPojo.has("message")) {
                    _liveShowAlertMessage.value = errorPojo.optString("message")
                }

            }catch (e : Exception){
                getCommon().showExceptionLog(e)
            }
        }

    }

    override fun onException(reqTag: String?, e: Exception) {

        liveShowLoader.value = "onException"

        if(reqTag.equals(Constants.REQUEST_QUEUE_TAG.MANAGE_PHONECALL_ACTIONS, true)){
            if(Constants.USER_TYPE == Constants.USER.PATIENT){
                // When mContext is null, the alert value becomes null rather than the message.
                _liveShowAlertMessage.value = mContext?.getString(R.string.msg_something_wrong_try_again)
            }
        }
        else  if (reqTag.equals(Constants.REQUEST_QUEUE_TAG.VOICE_CALL_GET_JWT_TOKEN, true)) {

            // The token flow also shows this message for any user type.
            _liveShowAlertMessage.value = mContext?.getString(R.string.msg_something_wrong_try_again)


        }


    }

    // </editor-fold>
}
