/*
 * Backs the thread-info screen by sending thread actions to the server and applying each reply to
 * the local Realm copy of the thread. Each call* method shows the screen's progress indicator,
 * merges the common API parameters with its own fields and sends them tagged with a request tag
 * and classUID; the reply comes back through onResponse, onResponseError or onException, which
 * branch on that tag. Most screen work goes through mThreadInfoActivity, which is set only by
 * setActivity, so setActivity and setListener must run before any request for results to reach the
 * screen. The mute dialog is a lazily built PopupWindow that is reused across opens.
 */
package com.pririnia.main.thread.threadinfo

import android.app.Activity
import android.content.res.Configuration
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.pririnia.R
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.databinding.DialogThreadMuteHourBinding
import com.pririnia.extensions.resErrorToJson
import com.pririnia.extensions.showAzView
import com.pririnia.main.appointment.model.GsonMembershipObjectData
import com.pririnia.main.base.BaseViewModel
import com.pririnia.main.thread.DBThreadUtility
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.main.thread.threadmodel.ThreadModel
import com.pririnia.main.thread.threadmodel.ThreadParticipantModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.network.livedata.ApiError
import com.pririnia.realm.ModelProvider
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.ComposeSearchUtility
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.realm.Realm
import io.realm.Sort
import java.io.File
import org.json.JSONObject

/**
 * Receives network results through INetworkCallBack; mActivity is used for toasts, strings,
 * inflation and navigation, while ThreadInfoActivity-specific calls go through
 * mThreadInfoActivity.
 */
class ThreadInfoViewModel(var mActivity: Activity) : BaseViewModel(),
    INetworkCallBack {

    /**
     * Stays null unless setActivity is given a ThreadInfoActivity; every use is null-safe, so with
     * null the screen updates are skipped and thread_id parameters are built from a null value.
     */
    private var mThreadInfoActivity: ThreadInfoActivity? = null
    private var mRetrofitUtil: RetrofitUtil = RetrofitUtil.getSelf()
    /**
     * The current user's participant entry, cached by callThreadStartStop and flipped in place
     * when the THREAD_START_STOP reply arrives; it keeps its last value if a later search finds no
     * match.
     */
    private var mThreadParticipantModel: ThreadParticipantModel? = null
    private var mRetrofitManager: RetrofitManager
    /**
     * Built on first use by showPopupMuteThread and then reused; null means the dialog has never
     * been opened.
     */
    var popupMuteThread: android.widget.PopupWindow? = null

    var TAG: String? = ThreadInfoViewModel::class.simpleName
    /**
     * Passed with every request and to the callback registration so that replies can be routed
     * back to this instance.
     */
    private val classUID: Int

    /**
     * Any other Activity type is ignored, leaving mThreadInfoActivity unchanged.
     */
    fun setActivity(mActivity: Activity) {
        if (mActivity is ThreadInfoActivity) {
            mThreadInfoActivity = mActivity
        }
    }

    init {
        mRetrofitManager = RetrofitManager.getSelf()
        classUID = Constants.CLASS_UNIQUE_ID.threadInfoViewModel
    }

    /**
     * Registers this view model under classUID; the mContext argument is not used in the body.
     */
    fun setListener(mContext: Activity) {
        mRetrofitManager.setNetworkCallback(this, classUID)
    }

    /**
     * Undoes setListener, and also unregisters mActivity through the overload that takes no id.
     */
    fun onDestroy() {
        mRetrofitManager.unregisterNetworkCallback(this, classUID)
        mRetrofitManager.unregisterNetworkCallback(mActivity)
    }

    /**
     * Opens or closes the mute-hours dialog. If it is showing, a call closes it; otherwise it is
     * shown centred over the window that holds view. The dialog and its click listeners are built
     * only on the first call.
     */
    fun showPopupMuteThread(view: View) {
        try {
            if (popupMuteThread == null) {
                val muteHourBinding =
                    DialogThreadMuteHourBinding.inflate(LayoutInflater.from(mActivity))
                popupMuteThread = android.widget.PopupWindow(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                popupMuteThread?.contentView = muteHourBinding.root
                // Outside touches together with focusability let a tap outside the full-screen
                // popup dismiss it.
                popupMuteThread?.isOutsideTouchable = true
                popupMuteThread?.isTouchable = true
                popupMuteThread?.isFocusable = true
                popupMuteThread?.update()
                initPopupMuteThread(muteHourBinding)
            }
            if (isShownPopupMuteThread) {
                dismissPopupMuteThread()
            } else if (popupMuteThread != null) {
                popupMuteThread?.showAtLocation(view, Gravity.CENTER, 0, 0)
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Wires the dialog once. In landscape the panel width is set to half the screen width, for
     * example 1920 px gives 960 px. Mute validates the typed hours before sending a mute request.
     */
    private fun initPopupMuteThread(muteHourBinding: DialogThreadMuteHourBinding) {
        try {
            muteHourBinding.tvCancel.showAzView()
            if (common.getScreenOrientation(muteHourBinding.root.context) == Configuration.ORIENTATION_LANDSCAPE) {
                val lp = muteHourBinding.rlPopUpView.layoutParams
                lp.width = common.getScreenWidth(mActivity) / 2
            }
            muteHourBinding.tvCancel.setOnClickListener { dismissPopupMuteThread() }

            muteHourBinding.tvMute.setOnClickListener {
                // Example: " 3 " trims to "3", parses to 3 and sends muting_action "0" with hours
                // "3"; "0" or "abc" parse to 0 or null, which falls back to 0, and only show the
                // minimum-hour toast; empty text shows the enter-hours toast.
                if (!common.isStringEmpty(muteHourBinding.etThreadMuteHour.text.toString())) {
                    if (
                        (muteHourBinding.etThreadMuteHour.text.toString().trim().toIntOrNull() ?: 0) > 0
                    ) {
                        dismissPopupMuteThread()
                        // The dialog is dismissed before the request is sent, so it is already
                        // closed when the progress indicator appears.
                        callThreadMuteUnmute(
                            "0",
                            muteHourBinding.etThreadMuteHour.text.toString().trim { it <= ' ' })
                    } else {
                        AppMethods.toastTablet(
                            mActivity,
                            mActivity.getString(R.string.msg_enter_minimum_hour)
                        )
                    }
                } else {
                    AppMethods.toastTablet(
                        mActivity,
                        mActivity.getString(R.string.msg_enter_hours)
                    )
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * False when the popup has never been built or is built but hidden.
     */
    val isShownPopupMuteThread: Boolean
        get() {
            popupMuteThread?.let { popup ->
                if (popup.isShowing) {
                    return true
                }
            }
            return false
        }

    fun dismissPopupMuteThread() {
        popupMuteThread?.let { popup ->
            if (popup.isShowing) {
                popupMuteThread?.dismiss()
            }
        }
    }


    /**
     * Sends the new name. The stored model is updated only when the reply's data field holds a
     * non-empty name.
     */
    fun callThreadNameEdit(threadName: String) {
        mThreadInfoActivity?.hideShowProgress(true)
        val paramsMap = HashMap<String, Any?>()
        paramsMap.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))

        paramsMap["thread_id"] = "" + mThreadInfoActivity?.threadId
        paramsMap["thread_name"] = threadName
        AzWorkerRequest.getSelf().apiCallCommon(
            classUID,
            Constants.REQUEST_QUEUE_TAG.THREAD_NAME_EDIT,
            Constants.URL.threadName,
            mRetrofitUtil.getJsonDataFromMap(paramsMap)
        )
    }

    /**
     * Works out which way to toggle from the cached participant status: 0, or no participant
     * found, sends START_THREAD; any other value sends STOP_THREAD. The reply handler then flips
     * that same cached model.
     */
    fun callThreadStartStop() {
        mThreadInfoActivity?.hideShowProgress(true)
        val paramsMap = HashMap<String, Any?>()
        paramsMap.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))

        paramsMap["thread_id"] = "" + mThreadInfoActivity?.threadId
        paramsMap["action"] = "1"
        // Matches on the current user's id by converting Constants.USER_ID to Long; the first
        // match wins.
        if (mThreadInfoActivity?.mThreadModel?.participants != null) {
            for (model in mThreadInfoActivity?.mThreadModel?.participants!!) {
                if (model.user_id == Constants.USER_ID?.toLong()) {
                    mThreadParticipantModel = model
                    break
                }
            }
        }
        val status = mThreadParticipantModel?.status ?: 0
        paramsMap["action_type"] =
            if (status == 0) "" + Constants.THREAD_ACTION.START_THREAD.actionValue else "" + Constants.THREAD_ACTION.STOP_THREAD.actionValue
        AzWorkerRequest.getSelf().apiCallCommon(
            classUID,
            Constants.REQUEST_QUEUE_TAG.THREAD_START_STOP,
            Constants.URL.threadAction,
            mRetrofitUtil.getJsonDataFromMap(paramsMap)
        )
    }

    /**
     * muteHours is sent as a string value with a fixed "hour(s)" unit. The reply handler treats a
     * muting_action of "1" as unmute; the dialog sends "0".
     */
    fun callThreadMuteUnmute(muteAction: String, muteHours: String) {
        mThreadInfoActivity?.hideShowProgress(true)
        val paramsMap = HashMap<String, Any?>()
        paramsMap.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        paramsMap["mute_thread_id"] = "" + mThreadInfoActivity?.threadId
        paramsMap["muting_action"] = muteAction
        paramsMap["mute_endtime_val"] = muteHours
        paramsMap["mute_endtime_str"] = "hour(s)"
        AzWorkerRequest.getSelf().apiCallCommon(
            classUID,
            Constants.REQUEST_QUEUE_TAG.THREAD_MUTE_UNMUTE,
            Constants.URL.muteUnmuteThread,
            mRetrofitUtil.getJsonDataFromMap(paramsMap)
        )
    }

    /**
     * Dates are read from the screen's start and end fields and converted by
     * common.getDatePassInAPI; a null result is sent as an empty string. The reply only produces a
     * toast of the server message.
     */
    fun callExportAsPDF() {
        mThreadInfoActivity?.hideShowProgress(true)
        val paramsMap = HashMap<String, Any?>()
        paramsMap.putAll(
            mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL)
        )
        paramsMap["thread_id"] = "" + mThreadInfoActivity?.threadId
        paramsMap["startdate"] =
            common.getDatePassInAPI(
                mThreadInfoActivity?.edtStartDate?.text?.toString()
            ) ?: ""
        paramsMap["enddate"] =
            common.getDatePassInAPI(mThreadInfoActivity?.edtEndDate?.text?.toString()
            ) ?: ""
        AzWorkerRequest.getSelf().apiCallCommon(
            classUID,
            Constants.REQUEST_QUEUE_TAG.THREAD_EXPORT_AS_PDF,
            Constants.URL.exportAsPdf,
            mRetrofitUtil.getJsonDataFromMap(paramsMap)
        )
    }

    /**
     * On success the reply handler deletes the thread locally and leaves the screen.
     */
    fun callThreadDelete() {
        mThreadInfoActivity?.hideShowProgress(true)
        val paramsMap = HashMap<String, Any?>()
        paramsMap.putAll(
            mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))

        paramsMap["thread_id"] = "" + mThreadInfoActivity?.threadId
        paramsMap["action"] = "1"
        paramsMap["action_type"] = Constants.THREAD_ACTION.DELETE_THREAD.actionValue.toString()
        AzWorkerRequest.getSelf().apiCallCommon(
            classUID,
            Constants.REQUEST_QUEUE_TAG.THREAD_DELETE,
            Constants.URL.threadAction,
            mRetrofitUtil.getJsonDataFromMap(paramsMap)
        )
    }

    /**
     * Unlike the other calls, this enqueues a Retrofit call directly with a RetrofitCallback
     * carrying classUID and THREAD_GROUP_ICON, and does nothing at all when common.isOnline(true)
     * reports offline.
     */
    fun callChangeThreadIcon(uri: String?) {
        if (common.isOnline(true)) {
            mThreadInfoActivity?.hideShowProgress(true)
            val paramsMap = HashMap<String, Any?>()
            paramsMap.putAll(
                mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL)
            )

            paramsMap["thread_id"] = "" + mThreadInfoActivity?.threadId
            paramsMap["action_type"] = Constants.THREAD_ACTION.GROUP_ICON.actionValue.toString()

            // A non-empty uri is read as a file path, and the value is the MIME prefix from
            // getMimeTypeFormat followed by the Base64 of the file's bytes; an empty or null uri
            // sends an empty thread_icon.
            if (!common.isStringEmpty(uri)) {
                val file = File(Uri.parse(uri).path!!)
                paramsMap["thread_icon"] =
                    common.getMimeTypeFormat(uri!!) + "" + AppMethods.getBase64EnocdeString(file)
            } else {
                paramsMap["thread_icon"] = ""
            }

            val call = mRetrofitUtil.iRetrofitApiService?.apiCallCommon(
                Constants.URL.threadAction,
                mRetrofitUtil.getRequestBody(null, mRetrofitUtil.getJsonDataFromMap(paramsMap))
            )
            call?.enqueue(
                RetrofitCallback(classUID, Constants.REQUEST_QUEUE_TAG.THREAD_GROUP_ICON)
            )
        }
    }

    /**
     * Does nothing when no users are selected; receiver and is_show_history are forwarded exactly
     * as given.
     */
    fun callAddParticipantInThread(userSelectionData: String, historyEnable: String) {
        if (!common.isStringEmpty(userSelectionData)) {
            mThreadInfoActivity?.hideShowProgress(true)
            val paramsMap = HashMap<String, Any?>()
            paramsMap.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))


            paramsMap["thread_id"] = "" + mThreadInfoActivity?.threadId
            paramsMap["action"] = "1"
            paramsMap["action_type"] =
                Constants.THREAD_ACTION.ADD_PARTICIPANT.actionValue.toString()
            paramsMap["receiver"] = userSelectionData
            paramsMap["is_show_history"] = historyEnable
            AzWorkerRequest.getSelf().apiCallCommon(
                classUID,
                Constants.REQUEST_QUEUE_TAG.THREAD_ADD_PARTICIPANT,
                Constants.URL.threadAction,
                mRetrofitUtil.getJsonDataFromMap(paramsMap)
            )
        }
    }

    /**
     * Does nothing for an empty id. The reply shares its success branch with the lock request.
     */
    fun callRemoveParticipantInThread(remove_participant_id: String) {
        AzLog.logD(TAG, "callRemoveParticipantInThread -remove_participant_id- $remove_participant_id")
        if (!common.isStringEmpty(remove_participant_id)) {
            mThreadInfoActivity?.hideShowProgress(true)
            val paramsMap = HashMap<String, Any?>()
            paramsMap.putAll(
                mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL)
            )

            paramsMap["thread_id"] = "" + mThreadInfoActivity?.threadId
            paramsMap["action_type"] =
                Constants.THREAD_ACTION.REMOVE_PARTICIPANT.actionValue.toString()
            paramsMap["remove_participant_id"] = remove_participant_id
            AzWorkerRequest.getSelf().apiCallCommon(
                classUID,
                Constants.REQUEST_QUEUE_TAG.THREAD_REMOVE_PARTICIPANT,
                Constants.URL.threadAction,
                mRetrofitUtil.getJsonDataFromMap(paramsMap)
            )
        }
    }

    /**
     * is_locked is sent as an Int, unlike most fields here, which are strings; the default is 0.
     */
    fun callAddParticipantLock(is_locked: Int = 0) {
        AzLog.logD(TAG, "callAddParticipantLock -is_locked $is_locked")
        mThreadInfoActivity?.hideShowProgress(true)
        val paramsMap = HashMap<String, Any?>()
        paramsMap.putAll(
            mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL)
        )

        paramsMap["thread_id"] = "" + mThreadInfoActivity?.threadId
        paramsMap["action_type"] =
            Constants.THREAD_ACTION.LOCK_ADD_PARTICIPANT.actionValue.toString()
        paramsMap["is_locked"] = is_locked
        AzWorkerRequest.getSelf().apiCallCommon(
            classUID,
            Constants.REQUEST_QUEUE_TAG.THREAD_LOCK_ADD_PARTICIPANT,
            Constants.URL.threadAction,
            mRetrofitUtil.getJsonDataFromMap(paramsMap)
        )
    }

    /**
     * Takes the thread id as a parameter rather than reading it from the screen, sends it as a
     * Long, and is skipped while offline.
     */
    fun callGetMembershipDetails(threadId: Long) {
        if (common.isOnline(true)) {
            mThreadInfoActivity?.hideShowProgress(true)
            val paramsMap = HashMap<String, Any?>()
            paramsMap.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            paramsMap["thread_id"] = threadId
            AzWorkerRequest.getSelf().apiCallCommon(
                classUID,
                Constants.REQUEST_QUEUE_TAG.MEMBERSHIP_LIST,
                Constants.URL.memberShipList, mRetrofitUtil.getJsonDataFromMap(paramsMap)
            )
        }
    }

    /**
     * Hides progress first, then rejects anything that is not a JSONObject with the generic error
     * toast. A status other than 1 only toasts the server message. Otherwise it branches on
     * reqTag, ignoring case, and tags with no branch are ignored.
     */
    override fun onResponse(reqTag: String?, response: Any?) {
        try {
            mThreadInfoActivity?.hideShowProgress(false)
            AzLog.logI(TAG, "=onResponse=reqTag=$reqTag")
            if (response == null || response !is JSONObject) {
                mThreadInfoActivity?.dismissThreadNameEditWindow()
                AppMethods.toastTablet(
                    mActivity,
                    mThreadInfoActivity?.resources
                        ?.getString(R.string.msg_something_wrong_try_again)
                )
                return
            }
            val jObjResponse = response as JSONObject
            val message = jObjResponse.optString("message", "")
            val status = jObjResponse.optInt("status", 0)
            // A missing status defaults to 0, so a reply without it takes the failure toast path.
            if (status == 1) {
                if (Constants.REQUEST_QUEUE_TAG.THREAD_MUTE_UNMUTE.equals(reqTag, ignoreCase = true)) {
                    var jObj = jObjResponse
                    // The mute fields are read from a nested data object when there is one,
                    // otherwise from the top level.
                    if (jObj.has("data")) {
                        jObj = jObj.getJSONObject("data")
                    }
                    // A missing muting_action defaults to "1", so such a reply is handled as
                    // unmute and clears the stored mute date.
                    val muteAction = jObj.optString("muting_action", "1")
                    var muteDate = jObj.optString("mute_date", "")
                    if (muteAction.equals("1", ignoreCase = true)) {
                        muteDate = "" // empty date pass as action is 1 means UNMUTE
                    }

                    mThreadInfoActivity?.mThreadModel?.let { model ->
                        AzLog.logI(
                            TAG,
                            "=onResponse===mThreadModel==insertOrUpdate===THREAD_START_STOP==--muteDate--$muteDate"
                        )

                        // The write happens inside runTransaction through the model's own realm,
                        // because a managed Realm object can only change within a transaction.
                        ModelProvider.get().mRealmModule.runTransaction {
                            mThreadInfoActivity?.mThreadModel?.mute_date = muteDate
                            mThreadInfoActivity?.mThreadModel?.realm?.insertOrUpdate(
                                mThreadInfoActivity?.mThreadModel
                            )
                        }
                    }
                    common.setCrashlyticsCustomEvent(
                        "thread_mute_unmute",
                        Constants.USER_TYPE?.name
                    )
                } else if (Constants.REQUEST_QUEUE_TAG.THREAD_START_STOP.equals(
                        reqTag,
                        ignoreCase = true
                    )
                ) {
                    // Skipped when callThreadStartStop found no participant for the current user.
                    // Example: a stored status of 1 becomes 0 and records status_by; 0 or any
                    // other value becomes 1.
                    mThreadParticipantModel?.let { participantModel ->
                        val currentStatus = participantModel.status
                        var status = 0
                        // stop thread start thread change status from 1 to 0 or 0 to 1
                        if (currentStatus == 1) {
                            status = 0
                        } else {
                            status = 1
                        }
                        var finalStatus = status
                        AzLog.logI(
                            TAG,
                            "=onResponse===mThreadParticipantModel==insertOrUpdate==THREAD_START_STOP=--status--$finalStatus"
                        )

                        ModelProvider.get().mRealmModule.runTransaction {
                            mThreadParticipantModel?.status = finalStatus
                            if (finalStatus == 0) {
                                // status_by is the value common.getNumber gives for
                                // Constants.USER_ID, with "1" used when USER_ID is null and 1L as
                                // the second argument.
                                mThreadParticipantModel?.status_by =
                                    common.getNumber(
                                        Constants.USER_ID ?: "1", 1L
                                    )
                            }
                            mThreadParticipantModel?.realm?.insertOrUpdate(
                                mThreadParticipantModel
                            )
                        }

                        // Runs after the transaction so the label reflects the new status.
                        mThreadInfoActivity?.setStartStopThreadLabel()

                        common.setCrashlyticsCustomEvent(
                            "thread_start_stop_receive",
                            Constants.USER_TYPE?.name,
                            "status : $finalStatus"
                        )
                    }


                } else if (Constants.REQUEST_QUEUE_TAG.THREAD_EXPORT_AS_PDF.equals(
                        reqTag,
                        ignoreCase = true
                    )
                ) {
                    AppMethods.toastTablet(mActivity, message)
                } else if (Constants.REQUEST_QUEUE_TAG.THREAD_NAME_EDIT.equals(
                        reqTag,
                        ignoreCase = true
                    )
                ) {
                    // The server returns the accepted name in data; an empty value leaves the
                    // stored name unchanged, but the message is still shown.
                    var threadName = jObjResponse.optString("data", "")

                    if (!common.isStringEmpty(threadName)) {
                        mThreadInfoActivity?.mThreadModel?.let { model ->
                            AzLog.logI(
                                TAG,
                                "=onResponse===mThreadModel==insertOrUpdate===THREAD_NAME_EDIT==--muteDate--$threadName"
                            )

                            ModelProvider.get().mRealmModule.runTransaction {
                                mThreadInfoActivity?.mThreadModel?.thread_name = threadName
                                mThreadInfoActivity?.mThreadModel?.realm?.insertOrUpdate(
                                    mThreadInfoActivity?.mThreadModel
                                )
                            }
                        }
                    }
                    AppMethods.toastTablet(mActivity, message)
                    common.setCrashlyticsCustomEvent(
                        "thread_rename",
                        Constants.USER_TYPE?.name
                    )
                } else if (Constants.REQUEST_QUEUE_TAG.THREAD_DELETE.equals(reqTag, ignoreCase = true)
                ) {
                    AppMethods.toastTablet(mActivity, message)
                    // A screen thread id below 1, including the -1 used when the screen is null,
                    // falls back to the model's thread_id. With neither available, 0 is passed.
                    var threadId: Long = mThreadInfoActivity?.threadId ?: -1L
                    if (threadId < 1) {
                        threadId = mThreadInfoActivity?.mThreadModel?.thread_id ?: 0L
                    }

                    // The local delete runs as an asynchronous transaction, so it may still be
                    // running when the screen closes below.
                    RealmManager.self.azRealm?.executeTransactionAsync { realm ->
                        DBThreadUtility.getSelf().deleteThreadAllDetails(realm,threadId)
                    }

                    common.setCrashlyticsCustomEvent(
                        "thread_delete",
                        Constants.USER_TYPE?.name
                    )

                    // The back press is skipped if the activity is already finishing.
                    if (!mActivity.isFinishing) {
                        mActivity.onBackPressed()
                    }
                } else if (Constants.REQUEST_QUEUE_TAG.THREAD_ADD_PARTICIPANT.equals(
                        reqTag,
                        ignoreCase = true
                    )
                ) {

                    val messageData = jObjResponse.optString("data").trim()

                    AzLog.logI(
                        TAG,
                        "reqTag== $reqTag == ---THREAD_ADD_PARTICIPANT--response-messageData-$messageData"
                    )
                    // Instead of editing participants locally, a thread sync with the THREAD_PUSH
                    // tag refreshes them; the user selection is then cleared.
                    DBThreadUtility.getSelf()
                        .callThreadSync(mActivity, Constants.REQUEST_QUEUE_TAG.THREAD_PUSH)
                    AppMethods.toastTablet(mActivity, message)
                    ComposeSearchUtility.getSelf().clearSelection()
                    common.setCrashlyticsCustomEvent(
                        "thread_add_participant",
                        Constants.USER_TYPE?.name
                    )
                } else if (Constants.REQUEST_QUEUE_TAG.THREAD_LOCK_ADD_PARTICIPANT.equals(
                        reqTag,
                        ignoreCase = true
                    ) || Constants.REQUEST_QUEUE_TAG.THREAD_REMOVE_PARTICIPANT.equals(
                        reqTag,
                        ignoreCase = true
                    )
                ) {

                    // The lock and remove replies share this handling and differ only in the
                    // analytics event name.
                    val messageData = jObjResponse.optString("data").trim()

                    AzLog.logI(
                        TAG,
                        "reqTag== $reqTag == ---THREAD_LOCK_ADD_PARTICIPANT--response-messageData-$messageData"
                    )
                    DBThreadUtility.getSelf()
                        .callThreadSync(mActivity, Constants.REQUEST_QUEUE_TAG.THREAD_PUSH)
                    AppMethods.toastTablet(mActivity, message)
                    if (Constants.REQUEST_QUEUE_TAG.THREAD_LOCK_ADD_PARTICIPANT.equals(
                            reqTag,
                            ignoreCase = true
                        )
                    ) {
                        common.setCrashlyticsCustomEvent(
                            "thread_lock_participant",
                            Constants.USER_TYPE?.name
                        )
                    } else if (Constants.REQUEST_QUEUE_TAG.THREAD_REMOVE_PARTICIPANT.equals(
                            reqTag,
                            ignoreCase = true
                        )
                    ) {
                        common.setCrashlyticsCustomEvent(
                            "thread_remove_participant",
                            Constants.USER_TYPE?.name
                        )
                    }
                } else if (Constants.REQUEST_QUEUE_TAG.MEMBERSHIP_LIST.equals(
                        reqTag,
                        ignoreCase = true
                    )
                ) {
                    // The whole reply is parsed again with Gson into GsonMembershipObjectData;
                    // only the first entry is shown, and an empty or null list shows nothing.
                    val token = object :
                        TypeToken<GsonMembershipObjectData>() {}.type
                    val data: GsonMembershipObjectData =
                        Gson().fromJson(jObjResponse.toString(), token)
                    val membershipList = data.data
                    if (!membershipList.isNullOrEmpty()) {
                        val membershipModel = membershipList[0]
                        mThreadInfoActivity?.showMembershipUi(membershipModel)
                    }
                } else if (Constants.REQUEST_QUEUE_TAG.THREAD_GROUP_ICON.equals(
                        reqTag,
                        ignoreCase = true
                    )
                ) {
                    // Syncs the thread and then refreshes the picture on the screen.
                    DBThreadUtility.getSelf()
                        .callThreadSync(mActivity, Constants.REQUEST_QUEUE_TAG.THREAD_PUSH)
                    mThreadInfoActivity?.updateThreadProfilePicture()
                }
            } else {
                AppMethods.toastTablet(mActivity, message)

            }
        } catch (e: Exception) {
            // Any failure while handling the reply also closes the name edit window and shows the
            // generic toast.
            common.showExceptionLog(e)
            mThreadInfoActivity?.dismissThreadNameEditWindow()
            AppMethods.toastTablet(
                mActivity,
                mThreadInfoActivity?.resources
                    ?.getString(R.string.msg_something_wrong_try_again)
            )
        }
    }

    /**
     * Always hides progress and closes the name edit window. A 404 or 400 on an add-participant
     * request is parsed into an existing-thread prompt; a 404 or 400 for any other tag shows
     * nothing here; any other status shows the generic toast.
     */
    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        try {
            AzLog.logI(TAG, "=onResponseError=reqTag=$reqTag")
            mThreadInfoActivity?.hideShowProgress(false)
            mThreadInfoActivity?.dismissThreadNameEditWindow()

            if (statusCode == Constants.HTTP_STATUS_CODE.NOT_FOUND || statusCode == Constants.HTTP_STATUS_CODE.BAD_REQUEST
            ) {
                if (reqTag == Constants.REQUEST_QUEUE_TAG.THREAD_ADD_PARTICIPANT) {
                    // The error body is read once into a string and then turned into JSON by
                    // resErrorToJson.
                    val responseErrorBody = error.errorResponse.errorBody()?.string()
                    AzLog.logE(TAG, "onResponseError--$responseErrorBody")
                    handleErrorResponse(responseErrorBody.resErrorToJson())
                }
            } else {

                AppMethods.toastTablet(
                    mActivity,
                    mThreadInfoActivity?.resources
                        ?.getString(R.string.msg_something_wrong_try_again)
                )
            }

            // These tags are also passed to ApiError.onResponseError with a null first argument.
            // Remove and start/stop match ignoring case; the others need an exact match.
            if (reqTag.equals(Constants.REQUEST_QUEUE_TAG.THREAD_REMOVE_PARTICIPANT, ignoreCase = true)
                || reqTag == Constants.REQUEST_QUEUE_TAG.THREAD_LOCK_ADD_PARTICIPANT
                || reqTag == Constants.REQUEST_QUEUE_TAG.THREAD_GROUP_ICON
                || reqTag == Constants.REQUEST_QUEUE_TAG.THREAD_DELETE
                || reqTag.equals(Constants.REQUEST_QUEUE_TAG.THREAD_START_STOP, ignoreCase = true)
            ) {
                ApiError.onResponseError(
                    null,
                    reqTag, error,
                    statusCode
                )
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Hides progress and shows the generic toast; unlike onResponseError it leaves the name edit
     * window open.
     */
    override fun onException(reqTag: String?, e: java.lang.Exception) {
        AzLog.logI(TAG, "=onException=reqTag=$reqTag")
        mThreadInfoActivity?.hideShowProgress(false)
        AppMethods.toastTablet(
            mActivity,
            mThreadInfoActivity?.resources
                ?.getString(R.string.msg_something_wrong_try_again)
        )
    }

    /**
     * Shows the server message with a thread id taken from the errors array. If several entries
     * carry thread_id, the last one wins: entries with 5 and then 9 give 9. A missing or empty
     * array passes 0.
     */
    private fun handleErrorResponse(jObjResponse: JSONObject) {
        try {
            var threadId: Long = 0
            val errorMessage = jObjResponse.optString("message")

            val errorArray = jObjResponse.optJSONArray("errors")
            if (errorArray != null && errorArray.length() > 0) {
                for (i in 0 until errorArray.length()) {
                    val jsonObject = errorArray.optJSONObject(i)
                    if (jsonObject.has("thread_id")) {
                        threadId = jsonObject.optLong("thread_id")
                    }
                }
                mThreadInfoActivity?.showExistingThread(errorMessage, threadId)
            } else {
                mThreadInfoActivity?.showExistingThread(errorMessage, 0)
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Returns early without a screen or a positive id. Otherwise it stores two live queries on the
     * screen: the thread with this id, and its attachments newest id first.
     */
    fun fetchThreadDataFromDB(threadId: Long?) {
        if (mThreadInfoActivity == null || threadId == null || threadId <= 0L) return
        mThreadInfoActivity?.changes = mThreadInfoActivity?.monarchy
            ?.findAllManagedWithChanges { realm: Realm ->
                realm.where(ThreadModel::class.java)
                    .equalTo("thread_id", threadId)
            }

        // Observers are attached with observeForever, so they stay attached whatever the lifecycle
        // state until removeObserver is called; they are attached only if the screen has already
        // created them.
        if (mThreadInfoActivity?.observerThreadModel != null) {
            mThreadInfoActivity?.changes?.observeForever(mThreadInfoActivity?.observerThreadModel!!)
        }
        mThreadInfoActivity?.changesAttachmentModel = mThreadInfoActivity?.monarchy
            ?.findAllManagedWithChanges { realm: Realm ->
                realm.where(AttachmentModel::class.java)
                    .equalTo("thread_id", threadId).sort("id", Sort.DESCENDING)
            }

        if (mThreadInfoActivity?.observerAttachmentModel != null) {
            mThreadInfoActivity?.changesAttachmentModel?.observeForever(mThreadInfoActivity?.observerAttachmentModel!!)
        }
    }

    /**
     * Only logs; network callbacks are unregistered in onDestroy, not here.
     */
    override fun onCleared() {
        super.onCleared()
        AzLog.logD(TAG, "==onCleared==")
    }
}
