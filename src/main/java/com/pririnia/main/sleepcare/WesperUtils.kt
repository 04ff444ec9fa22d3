/*
 * Holds process-wide sleep-care state and turns a return Uri's query parameters into a message for
 * the user. getWesperStateMessage reads the "state" parameter and passes it to getStatusMessage.
 * That method looks most states up in errHasmap; for a session error, getSessionErrorMessagex
 * instead builds a "<name>_<value>" key from further parameters. errHasmap is filled when the
 * object is first used and refilled on each getWesperStateMessage call, and showSleepCareAlert
 * shows a message in a dialog whose buttons only close it.
 */
package com.pririnia.main.sleepcare

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.view.WindowManager
import android.widget.TextView

import com.pririnia.R
import com.pririnia.main.home.model.HealthPassDetailsModel
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.CustomButton

object WesperUtils {

    /**
     * Patient fields shared across screens; clearHealthPassData resets patientId, gender,
     * mHealthPassDetailsModel and listHealthPassDetailsModel to their initial values.
     */
    var patientId: Long = 0
    var gender = 0
    var mHealthPassDetailsModel : HealthPassDetailsModel? = null

    /**
     * Keys are either a WESPER_STATE constant or a device or reason parameter name joined to its
     * value by an underscore, such as PatchThorax_lowBattery; lookups are case-sensitive.
     */
    var errHasmap: HashMap<String, String> = HashMap()

    var listHealthPassDetailsModel = ArrayList<HealthPassDetailsModel>()

    fun clearHealthPassData() {
        patientId = 0
        gender = 0
        mHealthPassDetailsModel = null
        listHealthPassDetailsModel.clear()
    }

    enum class OPEN_AGE_LAB_DYNAMIC { AGE_21, AGE_21_AUTHORIZED, WESPER_LAB }

    init {
        updateHasmap()
    }

    fun updateHasmap() {
        errHasmap[Constants.WESPER_STATE.SESSION_COMPLETED] = "Congratulations!\n\nYou're on your way to better sleep.\n\nYou will be notified once your results are ready."
        errHasmap[Constants.WESPER_STATE.SIGN_IN_FAILED] = "Sign-in attempt failed"
        errHasmap[Constants.WESPER_STATE.PROCTOR_REQUESTED] = "User requested Pririnia proctoring service"
        errHasmap[Constants.WESPER_STATE.GENERAL_REDIRECT] = "Wesper app was started stand-alone"
        errHasmap[Constants.WESPER_STATE.WRONG_INVOCATION] = "Seems like the link is not working."
        errHasmap[Constants.WESPER_STATE.SESSION_ABORTED] = "Wesper session aborted"
        errHasmap["PatchThorax_Unreachable"] = "Wesper thorax patch is unreachable."
        errHasmap["PatchThorax_HWError"] = "Wesper thorax patch error."
        errHasmap["PatchThorax_lowBattery"] = "Please charge wesper thorax patch."
        errHasmap["PatchAbdomen_Unreachable"] = "Wesper abdomen patch is unreachable."
        errHasmap["PatchAbdomen_HWError"] = "Wesper abdomen patch error."
        errHasmap["PatchAbdomen_lowBattery"] = "Please charge wesper abdomen patch."
        errHasmap["reason_PATCHES_IN_LOW_BATTERY"] = "Please charge wesper patches."
        errHasmap["CheckMe_Unreachable"] = "Wesper pluse oximeter is unreachable."
        errHasmap["CheckMe_HWError"] = "Wesper pluse oximeter error."
        errHasmap["CheckMe_lowBattery"] = "Please charge pluse oximeter."

    }

    fun getWesperStateMessage(uri:Uri):String {
        // Rewriting every entry first restores the built-in messages even if another caller
        // changed or removed them.
        updateHasmap()
        val args: Set<String> = uri.getQueryParameterNames()
        AzLog.logD(msg = "args "+args)
        // Without a state parameter the result is "Undefined error", and any state value not
        // listed in getStatusMessage, including an empty one, ends the same way.
        var state = "NONE"
        if(args.contains("state")) {
            state = uri.getQueryParameter("state") ?: "NONE"
            AzLog.logD(msg = "state "+ state)
            return getStatusMessage(state, uri)
        }
        return "Undefined error"
    }

    fun getStatusMessage(key:String, uri: Uri):String {
        // Six states return their map text directly; only SESSION_ERROR needs the rest of the Uri,
        // to find which device or reason caused the error.
        when(key) {
            Constants.WESPER_STATE.SESSION_COMPLETED -> return errHasmap[key].toString()
            Constants.WESPER_STATE.SIGN_IN_FAILED -> return errHasmap[key].toString()
            Constants.WESPER_STATE.PROCTOR_REQUESTED ->  return errHasmap[key].toString()
            Constants.WESPER_STATE.WRONG_INVOCATION -> return errHasmap[key].toString()
            Constants.WESPER_STATE.SESSION_ABORTED -> return errHasmap[key].toString()
            Constants.WESPER_STATE.GENERAL_REDIRECT -> return errHasmap[key].toString()
            Constants.WESPER_STATE.SESSION_ERROR -> return getSessionErrorMessagex(uri)
            else -> return "Undefined error"
        }
    }

    fun getSessionErrorMessagex(uri: Uri) : String {

        // The order of this list sets priority: the first parameter that is present and whose
        // name_value key exists wins. For example, with PatchAbdomen=lowBattery and
        // CheckMe=Unreachable and no PatchThorax, the result is "Please charge wesper abdomen
        // patch." and the CheckMe value is ignored.
        val arrList = ArrayList<String>()
        arrList.add("PatchThorax")
        arrList.add("PatchAbdomen")
        arrList.add("CheckMe")
        arrList.add("reason")

        val args: Set<String> = uri.getQueryParameterNames()
        for(i in arrList)
        {
            if(args.contains(i)) {
                val param = uri.getQueryParameter(i).toString()
                if (errHasmap.containsKey("${i}_${param}")) {
                    val message = errHasmap.get("${i}_${param}").toString()
                    // Only a non-empty message ends the search; otherwise the loop moves on to the
                    // next parameter, and "Session undefined error" is returned when none match.
                    if(message.length>0)
                        return message
                }
            }
        }
        return "Session undefined error"
    }

    /**
     * Maps each query parameter name to its first value, so a name repeated in the query appears
     * once.
     */
    fun getQueryKeyValueMap(uri:Uri):HashMap<String,Any> {
        val map = HashMap<String,Any>()
        val keys = uri.queryParameterNames
        for(key in keys)
            map[key] = (uri.getQueryParameter(key) as Any)
        return map
    }

    fun showSleepCareAlert(context: Context, message: String, submitButtonText: String = "") {
        val self = Common.getSelf()

        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_wesper)

        // Copying the current window attributes before changing width and height keeps the
        // dialog's other window settings; the window must exist, as the !! requires.
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT

        dialog.window?.attributes = lp
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)


        val tvAlertMessage = dialog.findViewById<TextView>(R.id.txtAlertMessage)
        tvAlertMessage?.text = message

        val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)
        val btnSubmit = dialog.findViewById<CustomButton>(R.id.btnSubmit)

        tvCancel?.setOnClickListener {
            dialog.dismiss()
        }

        // When isStringEmpty does not judge submitButtonText empty, it replaces the button's
        // label; otherwise the label from the layout stays.
        if (!self.isStringEmpty(submitButtonText)) {
            btnSubmit?.text = submitButtonText
        }

        // Both buttons only dismiss the dialog; no other action is attached to submitting.
        btnSubmit?.setOnClickListener {
            dialog.dismiss()
        }
        if (!dialog.isShowing) {
            dialog.show()
        }
    }


}
