/*
 * Turns a failed API response into one toast message for the user. The ResponseError overload
 * reads the error body as text, converts it with resErrorToJson, and passes the result to the
 * JSONObject overload. That overload prefers the top-level message. Otherwise it joins the value
 * of every key of every object in the errors array with newlines. A 500 status, a null object, an
 * empty result or any exception all fall back to the generic try-again string, and the application
 * context stands in when no context is given.
 */
package com.pririnia.network.livedata

import android.content.Context
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.extensions.resErrorToJson
import com.pririnia.network.ResponseError
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import org.json.JSONObject

object ApiError {

    fun onResponseError(_context: Context?, reqTag: String?, error: ResponseError, statusCode: Int) {

        val common = Common.self
        // Falls back to the application context so toasts and string lookups still work when the
        // caller has no context.
        val context = _context ?: ApplicationClass.appContext
        try {
            if (statusCode == Constants.HTTP_STATUS_CODE.INTERNAL_SERVER_ERROR) {
                AppMethods.toastTablet(context, context.resources.getString(R.string.msg_something_wrong_try_again))
                return
            }
            // The JSONObject overload repeats the 500 check and does the message extraction.
            onResponseError(_context, reqTag, resErrorToJson(error.errorResponse.errorBody()?.string()), statusCode)

        } catch (e: Exception) {
            // Failures while reading the body or building the JSON are logged and replaced by the
            // generic message.
            common.showExceptionLog(e)
            AppMethods.toastTablet(context, context.resources.getString(R.string.msg_something_wrong_try_again))
        }
    }

    fun onResponseError(_context: Context?, reqTag: String?, jsonObject: JSONObject?, statusCode: Int) {

        val common = Common.self
        val context = _context ?: ApplicationClass.appContext
        try {
            if (statusCode == Constants.HTTP_STATUS_CODE.INTERNAL_SERVER_ERROR) {
                AppMethods.toastTablet(context, context.resources.getString(R.string.msg_something_wrong_try_again))
                return
            }

            if (jsonObject == null) {
                AppMethods.toastTablet(context, context.resources.getString(R.string.msg_something_wrong_try_again))
                return
            }

            AzLog.logD("ApiError", "onResponseError \n reqTag: $reqTag")
            var message = jsonObject.optString("message")
            // Errors are read only when message is empty. For example,
            // {"message":"","errors":[{"email":"taken"},{"name":"short"}]} yields "taken\nshort".
            if (common.isStringEmpty(message) && jsonObject.has("errors")) {
                val errors = jsonObject.optJSONArray("errors")
                for (i in 0 until errors.length()) {
                    val error = errors.optJSONObject(i)
                    val keys = error.keys()
                    while (keys.hasNext()) {
                        // loop to get the dynamic key
                        val currentDynamicKey = keys.next()

                        // get the value of the dynamic key
                        if (common.isStringEmpty(message)) {
                            // The first value found starts the message, and each later value is
                            // appended after a newline.
                            message = error.optString(currentDynamicKey)
                        } else {
                            message += "\n" + error.optString(currentDynamicKey)
                        }
                    }
                }
            }

            if (!common.isStringEmpty(message))
                AppMethods.toastTablet(context, message)
            else
                AppMethods.toastTablet(context, context.resources.getString(R.string.msg_something_wrong_try_again))

        } catch (e: Exception) {
            common.showExceptionLog(e)
            AppMethods.toastTablet(context, context.resources.getString(R.string.msg_something_wrong_try_again))
        }
    }
}
