/*
 * Sends the OTP-related requests (sign-up, adding a patient by mobile, updating a profile and
 * resending an OTP) and turns each server reply into a toast, a login, or a return to the previous
 * screen. Each send method shows a progress dialog and registers this object as the network
 * callback under classUID before the request goes out. Replies come back through onResponse or
 * onResponseError with the tag given at send time, and that tag picks the parser. The parsers
 * share the activity held in mContext, dismiss the dialog again, and branch on the integer
 * "status" field of the reply.
 */
package com.pririnia.main.otp

import android.content.Intent

import com.pririnia.R
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.extensions.resErrorToJson
import com.pririnia.main.base.BaseViewModel
import com.pririnia.main.login.LoginActivity
import com.pririnia.main.login.LoginViewModel
import com.pririnia.main.thread.createconversation.ParseCreateConvAsyncTask
import com.pririnia.main.thread.threadmodel.ThreadFirstSyncResponse
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants.CLASS_UNIQUE_ID
import com.pririnia.utils.Constants.HTTP_STATUS_CODE
import com.pririnia.utils.Constants.REQUEST_QUEUE_TAG
import com.pririnia.utils.Constants.URL

import org.json.JSONObject

class OtpViewModel(mContext: OtpScreenActivity) : BaseViewModel(), INetworkCallBack {
    private var mContext: OtpScreenActivity? = mContext
    /**
     * The same value is passed when registering this callback and with every request sent from
     * here.
     */
    private val classUID = CLASS_UNIQUE_ID.otpViewModel
    private var TAG: String? = OtpViewModel::class.simpleName


    /**
     * The SIGNUP branch always builds its body from map and ignores requestJson. The other two
     * branches prefer requestJson and fall back to map only when it is null. Any other verifyOtp
     * value, including null, sends no request.
     */
    fun callOTPData(map: Map<String, Any>? = null, verifyOtp: OtpScreenActivity.VERIFY_OTP?, requestJson: JSONObject? = null) {
        common.progressDialogShow(mContext, mContext?.getString(R.string.loading_dots))
        // Registration happens before the request is enqueued, so the reply has a registered
        // callback to come back to.
        RetrofitManager.self.setNetworkCallback(this, classUID)

        when (verifyOtp) {
            OtpScreenActivity.VERIFY_OTP.SIGNUP -> {
                val jsonObject = RetrofitUtil.self.getJsonDataFromMap(map)
                val call = RetrofitUtil.self.iRetrofitApiService?.signUp(URL.registrationUrl, RetrofitUtil.self.getRequestBody(null, jsonObject))
                call?.enqueue(RetrofitCallback(classUID, REQUEST_QUEUE_TAG.REGISTRATION))
            }
            OtpScreenActivity.VERIFY_OTP.ADD_PATIENT_MOBILE -> {
                val jsonObject = requestJson ?: RetrofitUtil.self.getJsonDataFromMap(map)
                val call = RetrofitUtil.self.iRetrofitApiService?.addChildPatient(URL.savevaccinepatient, RetrofitUtil.self.getRequestBody(null, jsonObject))
                call?.enqueue(RetrofitCallback(classUID, REQUEST_QUEUE_TAG.PATIENT_EDIT_ADD_DETAIL))
            }
            OtpScreenActivity.VERIFY_OTP.UPDATE_MOBILE -> {
                val jsonObject = requestJson ?: RetrofitUtil.self.getJsonDataFromMap(map)
                // This path goes through AzWorkerRequest rather than enqueueing a Retrofit call
                // here, but it uses the UPDATE_PROFILE_DATA tag, so onResponse still routes it to
                // parseJsonUpdateProfile.
                AzWorkerRequest.self.apiCallCommon(classUID, REQUEST_QUEUE_TAG.UPDATE_PROFILE_DATA, URL.updateuserprofile, jsonObject)
            }
            else -> {}
        }
    }


    /**
     * Sends the values as a string map to the sendOtp URL through the signUp service method. The
     * OTP tag routes the reply to parseJsonResend.
     */
    fun sendOTPData(map: Map<String, String>) {
        common.progressDialogShow(mContext, mContext?.getString(R.string.msg_wait))
        RetrofitManager.self.setNetworkCallback(this, classUID)
        val call = RetrofitUtil.self.iRetrofitApiService?.signUp(URL.sendOtp, RetrofitUtil.self.getRequestBody(null, RetrofitUtil.self.getJsonDataFromMapString(map)))
        call?.enqueue(RetrofitCallback(classUID, REQUEST_QUEUE_TAG.OTP))
    }


    /**
     * Dispatches purely on the tag. An unknown tag only dismisses the dialog. A null response
     * becomes the text "null", which the parsers cannot read as a JSON object, and the exception
     * is logged by their own catch.
     */
    override fun onResponse(tag: String?, response: Any?) {

        try {
            AzLog.logI(TAG, "===onResponse===$tag")
            common.progressDialogDismiss()

            if (tag == REQUEST_QUEUE_TAG.REGISTRATION)
                parseJsonSignUp(response.toString())
            else if (tag == REQUEST_QUEUE_TAG.OTP)
                parseJsonResend(response.toString())
            else if (tag == REQUEST_QUEUE_TAG.PATIENT_EDIT_ADD_DETAIL)
                parseJsonAddEditPatient(response.toString())
            else if (tag == REQUEST_QUEUE_TAG.UPDATE_PROFILE_DATA)
                parseJsonUpdateProfile(response.toString())
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }


    /**
     * Only HTTP 400 replies are parsed, because their error body carries the same status/errors
     * JSON as a success reply. Every other status code just closes the dialog.
     */
    override fun onResponseError(tag: String?, error: ResponseError, statusCode: Int) {
        try {
            common.progressDialogDismiss()

            if (statusCode == HTTP_STATUS_CODE.BAD_REQUEST) {
                // The error body is read once into a string and reused. A missing body becomes
                // "null" through toString.
                val errorBody = error.errorResponse.errorBody()?.string()
                if (tag == REQUEST_QUEUE_TAG.REGISTRATION)
                    parseJsonSignUp(errorBody.toString())
                else if (tag == REQUEST_QUEUE_TAG.OTP)
                    parseJsonResend(errorBody.toString())
                else if (tag == REQUEST_QUEUE_TAG.PATIENT_EDIT_ADD_DETAIL)
                    parseJsonAddEditPatient(errorBody.toString())
                else if (tag == REQUEST_QUEUE_TAG.UPDATE_PROFILE_DATA)
                    parseJsonUpdateProfile(errorBody.toString())
            }

        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }


    /**
     * Failures before any reply only close the dialog; no message is shown.
     */
    override fun onException(tag: String?, e: Exception) {
        common.progressDialogDismiss()
    }

    /**
     * On success it toasts, logs the sign-up event, then either logs in with the stored
     * credentials or opens the login screen. On failure it logs the failed event and shows either
     * the structured errors or the plain message.
     */
    private fun parseJsonSignUp(response: String) {

        try {
            common.progressDialogDismiss()

            val jo = response.resErrorToJson()
            // optInt yields 0 when "status" is missing or not a number, so such replies take the
            // failure branch.
            val status = jo.optInt("status")

            if (status != 0) {
                // Success

                var responseMsg = jo.optString("message")

                if (common.isStringEmpty(responseMsg))
                    responseMsg = mContext!!.getString(R.string.msg_signup_success)

                AppMethods.toastTablet(mContext, responseMsg)

                // Crashlytics Event
                mContext!!.crashlyticsSignupEvent(true)

                // Credentials come from the activity's own request JSON, not from the server
                // reply.
                val jsonObject = mContext!!.requestJSON
                var email: String
                var password: String
                if (jsonObject != null) {
                    email = jsonObject.optString("email")
                    password = jsonObject.optString("password")
                } else {
                    email = ""
                    password = ""
                }

                // Both fields must be non-empty to log in directly. For example, an email with an
                // empty password falls to the login screen.
                if (!common.isStringEmpty(email) && !common.isStringEmpty(password)) {
                    /* Api call for Login */
                    val loginViewModel = LoginViewModel(mContext!!)
                    loginViewModel.loginApiCall(email, password)

                } else {
                    val intent = Intent(mContext, LoginActivity::class.java)
                    // CLEAR_TOP removes activities above an existing LoginActivity, and finish
                    // closes this OTP screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    mContext!!.startActivity(intent)
                    mContext!!.finish()
                }

            } else {
                mContext!!.crashlyticsSignupEvent(false)

                // "errors" takes priority over "message". If the errors cannot be converted to a
                // list, nothing is shown.
                if (jo.has("errors")) {
                    val threadError = common.converToPojo(jo.toString(), ThreadFirstSyncResponse::class.java)?.errorsList
                    if (threadError != null) {
                        // Show error response
                        ParseCreateConvAsyncTask.showErrorMessage(mContext, threadError, true)
                        return
                    }
                } else if (jo.has("message")) {

                    val message = jo.optString("message")
                    if (!common.isStringEmpty(message)) {
                        AppMethods.toastTablet(mContext, message)
                    }
                }
            }
        } catch (e: Exception) {
            common.progressDialogDismiss()
            common.showExceptionLog(e)
        }
    }

    /**
     * Success shows a fixed string rather than the server's message. Failure shows only a "mobile"
     * error text and stays silent when none is found.
     */
    private fun parseJsonResend(response: String) {

        try {
            common.progressDialogDismiss()

            var responseMsg = ""
            val jo = JSONObject(response)
            val status = jo.optInt("status")

            if (status != 0) {
                // Success
                AppMethods.toastTablet(mContext, mContext!!.getString(R.string.otp_success))
            } else {
                val ja = jo.optJSONArray("errors")
                val len = ja?.length() ?: 0
                // Every matching element overwrites responseMsg, so the last one wins. For
                // example, errors [{"mobile":"A"},{"mobile":"B"}] shows "B". The match is on the
                // element's whole JSON text, so a value containing "mobile" also matches.
                for (index in 0 until len) {
                    val objError = ja.getJSONObject(index)
                    if (objError.toString().contains("mobile"))
                        responseMsg = objError.optString("mobile")
                }

                if (responseMsg.isEmpty())
                    return

                // Error Response
                AppMethods.toastTablet(mContext, responseMsg)
            }

        } catch (e: Exception) {
            common.progressDialogDismiss()
            common.showExceptionLog(e)
        }

    }

    /**
     * Status 2 and 0 both stay on this screen with a toast. Any other value, such as 1, hands the
     * whole reply to redirectPreviousScreen.
     */
    private fun parseJsonAddEditPatient(response: String) {

        try {
            common.progressDialogDismiss()

            var responseMsg = ""
            val jo = JSONObject(response)
            val status = jo.optInt("status")

            when (status) {
                2 -> {
                    responseMsg = jo.optString("message")
                    // When there is no message, the raw JSON of the reply is shown instead.
                    if (common.isStringEmpty(responseMsg))
                        responseMsg = jo.toString()

                    AppMethods.toastTablet(mContext, responseMsg)
                }
                0 -> {
                    val ja = jo.optJSONArray("errors")
                    val len = ja?.length() ?: 0
                    for (index in 0 until len) {
                        // optJSONObject gives null for a non-object element, and its text "null"
                        // never contains "otp", so such elements are skipped.
                        val objError = ja.optJSONObject(index)
                        if (objError.toString().contains("otp"))
                            responseMsg = objError.optString("otp")
                    }

                    if (common.isStringEmpty(responseMsg))
                        responseMsg = jo.toString()

                    AppMethods.toastTablet(mContext, responseMsg)
                }
                else -> {
                    mContext!!.redirectPreviousScreen(jo)
                }
            }

        } catch (e: Exception) {
            common.progressDialogDismiss()
            common.showExceptionLog(e)
        }

    }

    /**
     * Follows the same status rules as parseJsonAddEditPatient: 2 and 0 toast, and anything else
     * redirects with the reply.
     */
    private fun parseJsonUpdateProfile(response: String) {

        try {
            common.progressDialogDismiss()

            var responseMsg = ""
            val jo = JSONObject(response)
            val status = jo.optInt("status")

            when (status) {
                2 -> {
                    responseMsg = jo.optString("message")
                    if (common.isStringEmpty(responseMsg))
                        responseMsg = jo.toString()

                    AppMethods.toastTablet(mContext, responseMsg)
                }

                0 -> {
                    val jArrayErrors = jo.optJSONArray("errors")
                    AzLog.logD(TAG, "jArrayErrors : $jArrayErrors")

                    val len = jArrayErrors?.length() ?: 0
                    for (index in 0 until len) {
                        // Unlike the add-patient parser, getJSONObject and getString throw when an
                        // element is not an object or has no "otp" key. The throw ends in the
                        // catch below, and no toast is shown.
                        val objError = jArrayErrors.getJSONObject(index)
                        if (objError.toString().contains("otp"))
                            responseMsg = objError.getString("otp")
                    }

                    if (common.isStringEmpty(responseMsg))
                        responseMsg = jo.toString()

                    AppMethods.toastTablet(mContext, responseMsg)
                }
                else -> {
                    mContext!!.redirectPreviousScreen(jo)
                }
            }
        } catch (e: Exception) {
            common.progressDialogDismiss()
            common.showExceptionLog(e)
        }

    }
}
