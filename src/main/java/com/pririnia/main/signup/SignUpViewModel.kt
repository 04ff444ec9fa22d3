/*
 * Sends a sign-up request and then acts on the server's reply. signupAPICall shows a progress
 * dialog and registers this instance as the network callback under classUID. It then enqueues a
 * call tagged REGISTRATION. The email and password are stored so that a later success can log in
 * automatically. Every callback dismisses the dialog first and acts only on the REGISTRATION tag.
 * A success leads to automatic login or to the login screen. An error response is parsed for a
 * handle or email message, or opens the OTP screen for a mobile error.
 */
package com.pririnia.main.signup

import android.content.Intent
import com.pririnia.R
import com.pririnia.extensions.resErrorToJson
import com.pririnia.main.base.BaseViewModel
import com.pririnia.main.login.LoginActivity
import com.pririnia.main.login.LoginViewModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants
import java.io.IOException
import org.json.JSONObject

class SignUpViewModel(
    private var mContext: SignUpActivity
) : BaseViewModel(), INetworkCallBack {

    /**
     * Passed both to RetrofitManager and to RetrofitCallback, so a completed call is routed back
     * to this instance.
     */
    private val classUID = Constants.CLASS_UNIQUE_ID.signUpViewModel
    /**
     * Set in signupAPICall and read in onResponse. A null argument becomes "", which sends a
     * success to the login screen instead of automatic login.
     */
    var email: String = ""
    var password: String = ""


    /**
     * Only map is serialised into the JSON request body. email and password are kept for the login
     * that follows a successful sign-up.
     */
    fun signupAPICall(map: Map<String, Any>, email: String?, password: String?) {
        common.progressDialogShow(mContext, mContext.getString(R.string.msg_wait), false)
        // This instance is registered as the callback for classUID before the call is enqueued.
        RetrofitManager.self.setNetworkCallback(this, classUID)
        this.email = email ?: ""
        this.password = password ?: ""
        (RetrofitUtil.self.iRetrofitApiService?.signUp(
            Constants.URL.registrationUrl, RetrofitUtil.self.getRequestBody(
                null, RetrofitUtil.self.getJsonDataFromMap(map)
            )
        ))?.enqueue(
            RetrofitCallback(
                classUID,
                Constants.REQUEST_QUEUE_TAG.REGISTRATION
            )
        )

    }

    /**
     * A response that is not a JSONObject, or that carries another tag, only dismisses the dialog.
     */
    override fun onResponse(tag: String?, response: Any?) {
        common.progressDialogDismiss()
        if (response is JSONObject) {
            if (Constants.REQUEST_QUEUE_TAG.REGISTRATION == tag) {
                // Any status other than the success code shows the server's message, or the
                // generic fallback when that message is empty.
                if (response.optInt("status") == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                    var message = response.optString("message")
                    if (common.isStringEmpty(message)) {
                        message = mContext.getString(R.string.msg_signup_success)
                    }
                    AppMethods.toastTablet(mContext, message)
                    mContext.crashlyticsSignupEvent(true)
                    if (!common.isStringEmpty(email) && !common.isStringEmpty(password)) {
                        // Builds a LoginViewModel on the same activity, which then carries out the
                        // login with these stored credentials.
                        val loginViewModel = LoginViewModel(mContext)
                        loginViewModel.loginApiCall(email, password)
                    } else {
                        // NEW_TASK together with CLEAR_TOP starts login above a cleared stack, and
                        // finish() then closes the sign-up screen.
                        val intent = Intent(mContext, LoginActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        mContext.startActivity(intent)
                        mContext.finish()
                    }
                } else {
                    var message = response.optString("message")
                    if (common.isStringEmpty(message)) {
                        message = mContext.getString(R.string.msg_something_wrong_try_again)
                    }
                    AppMethods.toastTablet(mContext, message)
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun onResponseError(tag: String?, error: ResponseError, statusCode: Int) {
        common.progressDialogDismiss()
        if (Constants.REQUEST_QUEUE_TAG.REGISTRATION == tag) {
            val body = error.errorResponse.errorBody()
            // The raw error body text is converted to JSON by resErrorToJson. When there is no
            // body, null is passed in.
            val jsonObj = body?.string().resErrorToJson()
            // The default of -1 means a missing status is treated as a non-zero status and falls
            // to the generic message.
            if (jsonObj.optInt("status", -1) == 0) {
                mContext.crashlyticsSignupEvent(false)
                val errorArray = jsonObj.optJSONArray("errors")
                val arrayLength = errorArray.length()
                var msg: String = ""
                // Each check matches the object's whole JSON text, so the word can appear in a key
                // or a value. pririnia_handle wins over email.
                for (i in 0 until arrayLength) {
                    val errorObject = errorArray.optJSONObject(i)

                    if (errorObject.toString()
                            .contains("pririnia_handle")
                    ) {
                        msg = errorObject.optString("pririnia_handle")
                    } else if (errorObject.toString()
                            .contains("email")
                    ) {
                        msg = errorObject.optString("email")
                    }
                    // Example: errors [{"email":"taken"}] gives msg "taken", which is shown as a
                    // toast; the method then returns without reading later entries.
                    if (msg.length != 0) {
                        AppMethods.toastTablet(mContext, msg)
                        return
                    }
                    // A mobile error leads to OTP verification instead of a toast
                    if (errorObject.toString().contains("mobile")) {
                        msg = errorObject.optString("mobile").toString()
                        mContext.openOtpScreen()
                    }
                }
            } else {
                // Covers any status other than 0, including a missing one.
                var msg = mContext.getString(R.string.msg_something_wrong_try_again)
                AppMethods.toastTablet(mContext, msg)
            }

        }
    }

    /**
     * Failures that end in an exception show only the generic retry message, and only for the
     * registration tag.
     */
    override fun onException(tag: String?, e: Exception) {
        common.progressDialogDismiss()
        if (Constants.REQUEST_QUEUE_TAG.REGISTRATION == tag) {
            val msg = mContext.getString(R.string.msg_something_wrong_try_again)
            AppMethods.toastTablet(mContext, msg)
        }
    }
}
