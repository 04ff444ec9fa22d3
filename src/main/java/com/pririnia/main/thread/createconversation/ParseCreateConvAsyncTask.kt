/*
 * Turns a create-conversation API response into stored threads and UI feedback. The constructor
 * converts a JSONObject response into GsonThreadObjectData, and parseCreateConversation must then
 * be called to act on it. That call saves any returned threads to Realm, shows API errors, resets
 * the compose search selection and reports through OnCreateThread. When the response marks a new
 * group, it also refreshes the group list.
 */
package com.pririnia.main.thread.createconversation

import android.app.Activity
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.addressbook.AddressBookUtility
import com.pririnia.main.thread.DBThreadUtility
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.ComposeSearchUtility
import org.json.JSONObject

open class ParseCreateConvAsyncTask(activity: Activity, requestTag: String?, response: Any, onThreadCreated: OnCreateThread?, imagePath: String?) {

    private val TAG = ParseCreateConvAsyncTask::class.simpleName
    private val common: Common = Common.self
    private var gsonThreadObjectData: GsonThreadObjectData? = null
    private var activity: Activity? = null
    var onCreateThread: OnCreateThread? = null
    private var requestTag: String? = null
    var imagePath: String? = null
    private val mDBThreadUtility: DBThreadUtility = DBThreadUtility.self

    init {
        this.imagePath = imagePath
        this.onCreateThread = onThreadCreated
        // Any other response type leaves gsonThreadObjectData, activity and requestTag null, and
        // parseCreateConversation then reports false with null data.
        if (response is JSONObject) {
            var strResponse = response.toString()
            // Flatten nested arrays in the response before converting it
            if (strResponse.contains(":[[")) {
                // For example, {"threads":[[{"id":1}]]} becomes {"threads":[{"id":1}]]} here, and
                // the closing step below turns it into {"threads":[{"id":1}]}.
                strResponse = strResponse.replace(":[[", ":[")
                if (strResponse.contains("]],") || strResponse.contains("]]}")) {
                    // Closings followed by a comma or by a brace are replaced.
                    strResponse = strResponse.replace("]],", "],").replace("]]}", "]}")
                }
                AzLog.logI(TAG, "=strResponse=AfterReplace==$strResponse")
            }
            gsonThreadObjectData = common.converToPojo(strResponse, GsonThreadObjectData::class.java)
            this.activity = activity
            this.requestTag = requestTag
        }
    }

    fun parseCreateConversation() {
        var conversationData: CreateConversationData? = null
        try {
            if (gsonThreadObjectData?.data != null) {
                conversationData = gsonThreadObjectData?.data
            }
        } catch (ce: Exception) {
            common.showExceptionLog(ce)
            onCreateThread?.onThreadCreated(gsonThreadObjectData, conversationData, false)
        }
        // A null result or a null thread list counts as zero threads, and zero threads skips the
        // database save.
        val threadMessagesCount = if (conversationData?.threadConversationDataList != null) conversationData.threadConversationDataList!!.size else 0

        if (threadMessagesCount > 0) {
            val mRealm = RealmManager.self.azRealm
            // The save runs asynchronously, so the callback below can fire before the threads are
            // written; nothing is saved when azRealm is null.
            mRealm?.executeTransactionAsync { realm ->
                mDBThreadUtility.saveThreadAndMessages(realm, requestTag, true, false, conversationData?.threadConversationDataList!!, null)
            }
        }

        // Errors are shown even when data was parsed, with the default checkDynamicMsg of false.
        if (gsonThreadObjectData?.errorsList != null) {
            showErrorMessage(activity, gsonThreadObjectData?.errorsList)
        }
        // Runs on every call, whether or not parsing succeeded.
        ComposeSearchUtility.self.clearSelection()
        ComposeSearchUtility.self.setSelectionList("")
        // Reports true only when conversation data was parsed.
        onCreateThread?.onThreadCreated(gsonThreadObjectData, conversationData, conversationData != null)
        // An isnewgroup above zero, such as 1, triggers a group-list refresh after the callback;
        // missing data counts as 0.
        val g_id = if (conversationData != null) conversationData.isnewgroup else 0
        if (g_id > 0) {
            callGroupList()
        }
    }

    fun callGroupList() {
        // Does nothing when offline, so the group tabs stay as they were.
        if (common.isOnline(false)) {
            // Falls back to the application context when no activity was kept.
            val addressBookProcess = AddressBookProcess.getSelf(activity ?: ApplicationClass.appContext)
            addressBookProcess.setListener(activity)
            // Refreshes only the groups tab, chosen by whether the current user is a patient or a
            // provider.
            addressBookProcess.refreshTabs(
                    RealmManager.self.realmInstance, false,
                    if (Constants.USER_TYPE == Constants.USER.PATIENT) AddressBookUtility.TAB_PATIENT.GROUPS else AddressBookUtility.TAB_PROVIDER.GROUPS, null)
        }
    }

    /**
     * Receives the raw wrapper, the parsed data (null on failure) and a success flag.
     */
    interface OnCreateThread {
        fun onThreadCreated(gsonThreadObjectData: GsonThreadObjectData?, createConversationData: CreateConversationData?, isThreadCreated: Boolean)
    }

    companion object {

        /**
         * To display the detail of error if exist in API response.
         * @param activity: Instance of Activity.
         * @param errorList: List of errors to be displayed.
         * @param checkDynamicMsg: If true, unrecognised errors show the first value of the last error from the api.
         */
        fun showErrorMessage(activity: Activity?, errorList: ArrayList<Map<String, String>>?, checkDynamicMsg: Boolean = false) {
            if (errorList.isNullOrEmpty()) return
            val userNotLinkedError = StringBuffer("")
            val errorsSize = errorList.size
            // Each map is checked by key in a fixed order. A receiver key opens a dialog, while
            // grouptitle, message and clinic_name lines are collected for one toast. A map with
            // none of these keys adds the first value of the list's last map, but only when
            // checkDynamicMsg is true.
            for (errorIndex in 0 until errorsSize) {
                val errorMap = errorList[errorIndex]
                if (errorMap.containsKey("receiver")) {
                    showReceiverNotFoundDialog(activity!!, errorMap["receiver"])
                } else if (errorMap.containsKey("grouptitle")) {
                    userNotLinkedError.append(errorMap["grouptitle"]).append("\n")
                } else if (errorMap.containsKey("message")) {
                    userNotLinkedError.append(errorMap["message"]).append("\n")
                } else if (errorMap.containsKey("clinic_name")) {
                    userNotLinkedError.append(errorMap["clinic_name"]).append("\n")
                } else {
                    if (errorList.size > 0 && checkDynamicMsg) {
                        val lastErrorMap = errorList[errorList.size - 1]
                        if (lastErrorMap.isNotEmpty()) userNotLinkedError.append(lastErrorMap.values.iterator().next()).append("\n")
                    }
                }
            }
            // No toast appears when nothing was collected, for example when every error was a
            // receiver error.
            if (userNotLinkedError.toString().isEmpty()) return

            // The trim drops the trailing newline, so two message errors "A" and "B" show as
            // "A\nB".
            AppMethods.toastTablet(activity, userNotLinkedError.toString().trim())
        }

        private fun showReceiverNotFoundDialog(activity: Activity, receiverListFromApi: String?) {
            val receiverListString = activity.getString(R.string.msg_user_not_found_with) + receiverListFromApi
            // Each comma starts a new bulleted line, so a receiver value "x,y" ends as "...x\n-
            // y".
            val receiverList = receiverListString.replace(",".toRegex(), "\n- ")
            AppDialogs(activity).showAlertDialog(activity.resources.getString(R.string.oops), receiverList, true)
        }
    }
}
