/*
 * Sets up a Smack XMPP TCP connection and turns incoming push message stanzas into app actions:
 * database writes, local broadcasts to the visible screen, and notifications. configConnection
 * builds the configuration and initXMPPTCPConnection builds the connection from it.
 * registerStanzaListener then attaches a listener and registers the FCM token with the server
 * through a custom p1:push IQ, while sendDisconnectStatus sends the matching disable IQ before
 * disconnecting. Each received message hops through PushRequestBGProcess onto the main thread,
 * where processMessage parses its JSON, filters repeats and dispatches on event_type; thread
 * messages go through a queue of HandleMessagePush tasks that run one at a time. Everything lives
 * in one lazily created singleton from getSelf, so prevMessage, the queue and refreshedToken are
 * shared by every caller.
 */
package com.pririnia.xmpputils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Parcelable
import android.os.StrictMode
import android.provider.Settings

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.firebasemessaging.PririniaFirebaseMessagingService
import com.pririnia.main.appointment.AppointmentsActivity
import com.pririnia.main.appointment.WebDetailActivity
import com.pririnia.main.covid.CovidCredentialTabActivity
import com.pririnia.main.home.MainActivity
import com.pririnia.main.home.NavigationUtils
import com.pririnia.main.notification.AppNotificationBuilder
import com.pririnia.main.notification.NotificationUtils
import com.pririnia.main.other.BackgroundManager
import com.pririnia.main.other.FullScreenImageActivity
import com.pririnia.main.pdfcenter.PdfCenterActivity
import com.pririnia.main.settings.SettingFragmentActivity
import com.pririnia.main.sync.AppUpdateSyncActivity
import com.pririnia.main.sync.DataSyncActivity
import com.pririnia.main.thread.AllFilesGridActivity
import com.pririnia.main.thread.DBThreadUtility
import com.pririnia.main.thread.ThreadConversionActivity
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.thread.messagemodel.MessageModel
import com.pririnia.main.thread.threadinfo.ThreadInfoActivity
import com.pririnia.main.vaxigo.VaxigoDoseListActivity
import com.pririnia.main.videochat.CallDataListener
import com.pririnia.main.videochat.CallInfoClass
import com.pririnia.main.videochat.CallLogActivity
import com.pririnia.main.videochat.VideoCallIntentService
import com.pririnia.main.videochat.VideoCallProcess
import com.pririnia.main.videochat.chat.CallingConvActivity
import com.pririnia.main.videochat.tokbox.OpenTokConfig
import com.pririnia.main.videochat.tokbox.TokBoxVideoCallActivity
import com.pririnia.realm.ModelProvider
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging

import io.realm.Realm

import java.net.InetAddress
import java.text.DateFormat
import java.util.Date
import java.util.concurrent.TimeUnit


import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.filter.StanzaTypeFilter
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.json.JSONObject

/**
 * The constructor is private, so the only instance comes from getSelf in the companion object.
 */
class ConnectionUtils private constructor() {

    private val TAG = ConnectionUtils::class.simpleName
    /**
     * Holds only the most recently started packet task; each incoming stanza replaces it with a
     * new PushRequestBGProcess.
     */
    private var mPushRequestBGProcess: PushRequestBGProcess? = null
    private var mCallDataListener: CallDataListener? = null
    /**
     * Pending thread-message tasks in arrival order, created on first use by
     * addMessagePushToQueue. The task at index 0 is the one running or next to run, and it removes
     * itself in its own onPostExecute before starting the next one.
     */
    private var messageAsnycTaskQueue: MutableList<HandleMessagePush?>? = null
    /**
     * Last packet passed to processMessage; a packet equal to it is dropped, so the same stanza
     * delivered twice in a row is handled once.
     */
    internal var prevMessage: Message? = null
    /**
     * Push token shared by sendFCMConfigStanza, sendDisconnectStatus and their token callbacks;
     * when it is empty, those methods put the current time in milliseconds here so the IQ still
     * gets a stanza id.
     */
    var refreshedToken: String? = null

    /**
     * Builds the client configuration. It resolves the service name to an address, requires an
     * encrypted stream, and uses the device's ANDROID_ID as the resource, so each device gets its
     * own full JID. Any failure, such as a host that cannot be resolved, is logged and yields
     * null, which initXMPPTCPConnection passes through as a null connection.
     */
    fun configConnection(
        context: Context,
        smackConnectionData: SmackConnectionData?
    ): XMPPTCPConnectionConfiguration.Builder? {
        var configData: SmackConnectionData? = null
        try {

            // Permissive thread policy so the host lookup can run on the calling thread
            StrictMode.setThreadPolicy(
                StrictMode.ThreadPolicy.Builder()
                    .permitAll().build()
            )

            configData = smackConnectionData
            // When the service name is empty, the whole data set is replaced, so the user name and
            // password also come from setupConnectionData rather than from the caller.
            if (common.isStringEmpty(configData?.serviceName))
                configData = common.setupConnectionData()

            // A blocking DNS lookup; a name that cannot be resolved throws UnknownHostException,
            // which lands in the catch below and makes the method return null.
            val addr: InetAddress = InetAddress.getByName(configData?.serviceName)

            // These are process-wide defaults for every XMPPTCPConnection created afterwards;
            // initXMPPTCPConnection also sets the same options on each connection.
            XMPPTCPConnection.setUseStreamManagementDefault(true)
            XMPPTCPConnection.setUseStreamManagementResumptionDefault(true)

            val config = XMPPTCPConnectionConfiguration.builder()
            config.setXmppDomain(configData?.serviceName)
            config.setSecurityMode(ConnectionConfiguration.SecurityMode.required)
            config.setUsernameAndPassword(configData?.userName, configData?.password)
            config.setHostAddress(addr)
            config.setSendPresence(true)
            // The connect timeout is in milliseconds, so this allows 60 seconds.
            config.setConnectTimeout(60000)
            val deviceId = getDeviceId(context)
            // The resource comes from ANDROID_ID, so reconnecting from the same device reuses the
            // same resource.
            config.setResource(deviceId)

            AzLog.logI(TAG, "=============configConnection===============")
            AzLog.logI(TAG, "=.userName=${configData?.userName}")
            AzLog.logI(TAG, "=.userId=${configData?.userId.toString()}")
            AzLog.logI(TAG, "===========================================")

            return config
        } catch (ex: Exception) {
            showExceptionLog(ex)
            AzLog.logI(TAG, "==configConnection==Exception==" + ex.message)
            return null

        }

    }

    /**
     * Creates the connection from the builder, or returns null when the builder is null or
     * building fails. It neither connects nor logs in; the caller does that.
     */
    fun initXMPPTCPConnection(config: XMPPTCPConnectionConfiguration.Builder?): XMPPTCPConnection? {
        var mXMPPTCPConnection: XMPPTCPConnection? = null
        if (config != null) {
            try {

                mXMPPTCPConnection = XMPPTCPConnection(config.build())
                mXMPPTCPConnection.setUseStreamManagement(true)
                mXMPPTCPConnection.setUseStreamManagementResumption(true)
                // Asks the server to keep a resumable stream for 10 seconds after the link drops.
                mXMPPTCPConnection.setPreferredResumptionTime(10)
                // This default applies to IQ requests that wait for a reply unless a call passes
                // its own timeout, as sendStanza and sendFcmIQDisconnectStanza do.
                mXMPPTCPConnection.replyTimeout = 10000 //10 sec

            } catch (ex: Exception) {
                common.showExceptionLog(ex)
            }
        }

        return mXMPPTCPConnection
    }

    /**
     * ANDROID_ID stays the same across app restarts on the same device, which keeps the resource
     * stable.
     */
    private fun getDeviceId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun showExceptionLog(ex: Exception) {
        ex.printStackTrace()
    }

    /**
     * Delegates the periodic timer to Common with the given interval; the tag appears only in the
     * log line.
     */
    fun schedulePingIntervalJob(timeInterval: Int, tag: String) {
        AzLog.logD(TAG, "schedulePingIntervalJob  $tag - timeInterval - $timeInterval")
        common.timerTaskSendStanzaEvery30Sec(timeInterval)
    }

    /**
     * Attaches an async listener for Message stanzas only, then immediately sends the FCM
     * registration IQ. The listener drops everything while the timeout preference is set, skips
     * stanzas that carry a delay element, and hands each remaining Message to a fresh
     * PushRequestBGProcess. userName!! throws when smackConnectionData or its user name is null,
     * and that happens after the listener has already been added.
     */
    fun registerStanzaListener(
        serverFilter: StanzaTypeFilter?,
        mConnection: XMPPTCPConnection?,
        stanzaListener: StanzaListener?,
        smackConnectionData: SmackConnectionData?
    ) {
        val filter: StanzaTypeFilter = StanzaTypeFilter(Message::class.java)
        if (mConnection != null) {
            // FromMode.USER makes Smack fill the from attribute of outgoing stanzas with the
            // logged-in user's JID.
            mConnection.fromMode = XMPPConnection.FromMode.USER
            // Removes the listener the caller passes in, so one registered by an earlier call can
            // be taken off. The listener added below is a new lambda on each call.
            if (stanzaListener != null) mConnection.removeAsyncStanzaListener(stanzaListener)
        }
        mConnection?.addAsyncStanzaListener(
            StanzaListener { packet ->
                if (!AppPreference.getBooleanPref(
                        ApplicationClass.self,
                        AppPreference.PREF_NAME_TIMEOUT,
                        AppPreference.PREF_KEY.IS_TIMEOUT
                    )
                ) {

                    // The stanza is serialized only so its text can be checked for the delay
                    // element's tag.
                    val xmlData = packet.toXML("")?.toString()
                    if (xmlData?.contains("<delay") != true) { //Ignore offline messages
                        mPushRequestBGProcess = PushRequestBGProcess()
                        // Runs on the shared AsyncTask thread pool, so several packets can be in
                        // flight at once; their onPostExecute calls still run one after another on
                        // the main thread.
                        mPushRequestBGProcess!!.executeOnExecutor(
                            AsyncTask.THREAD_POOL_EXECUTOR,
                            packet as Message
                        )
                    }
                }
            },
            filter
        )
        sendFCMConfigStanza(mConnection, smackConnectionData?.userName!!)
    }

    /**
     * Enqueues without starting the task; callers follow up with executeMessagePushTaskFromQueue.
     */
    fun addMessagePushToQueue(handleMessagePush: HandleMessagePush) {
        if (messageAsnycTaskQueue == null)
            messageAsnycTaskQueue = ArrayList()
        messageAsnycTaskQueue?.add(handleMessagePush)
    }

    /**
     * Starts the head task if it exists and is not running. A running head is left alone because,
     * when it finishes, it removes itself and calls this method again from its finally block,
     * which gives strict one-at-a-time processing. A null head is removed, but the next entry is
     * not started in the same call. Example: with the queue [A running, B], this call does
     * nothing; when A finishes, it removes A and this call starts B.
     */
    fun executeMessagePushTaskFromQueue() {
        if (messageAsnycTaskQueue != null) {
            if (messageAsnycTaskQueue!!.isNotEmpty()) {
                if (messageAsnycTaskQueue!![0] != null && messageAsnycTaskQueue!![0]!!.status != AsyncTask.Status.RUNNING) {
                    messageAsnycTaskQueue!![0]!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                    return
                }
            }
            if (messageAsnycTaskQueue!!.size > 0 && messageAsnycTaskQueue!![0] == null) {
                removeMessagePushTask(0)
            }
        }
    }

    /**
     * Removes by index only when the list has entries; it is called with 0 to drop the finished
     * head.
     */
    private fun removeMessagePushTask(position: Int) {
        if (messageAsnycTaskQueue != null && messageAsnycTaskQueue!!.isNotEmpty()) {
            messageAsnycTaskQueue!!.removeAt(position)
        }
    }

    /**
     * One queued thread-message push. doInBackground returns null at once, so onPostExecute always
     * receives null and does all the parsing, saving, broadcasting and notifying on the main
     * thread.
     */
    inner class HandleMessagePush(
        private var context: Context?, private var currentActivity: Activity?,
        private var jsonBody: JSONObject, private var eventName: String
    ) :
        AsyncTask<String?, Void?, MessageModel?>() {

        /**
         * These are filled from the push JSON in onPostExecute and stay 0 when a key is missing,
         * since optLong defaults to 0.
         */
        internal var senderId: Long = 0
        internal var threadId: Long = 0
        internal var callLogId: Long = 0
        /**
         * The packet data's sn value. A value of 0 drives the unread-indicator and notification
         * paths below, and 0 is also what optInt gives when sn is absent.
         */
        internal var sn = 0

        override fun doInBackground(vararg strings: String?): MessageModel? {
            return null
        }

        /**
         * Parses the packet data into a MessageModel, fills in the attachment fields, saves it
         * asynchronously in Realm and links it to any running call. If that produced a model, it
         * broadcasts to the visible screen, updates unread indicators and the thread list sync,
         * and either raises a notification or schedules an unread reminder, depending on settings.
         * The outer finally always pops this task and starts the next, even when a step throws or
         * returns early.
         */
        override fun onPostExecute(result: MessageModel?) {
            // result is always null here, so parsedMsgData becomes non-null only when the parsing
            // below succeeds.
            var parsedMsgData = result
            super.onPostExecute(parsedMsgData)
            try {
                try {
                    AzLog.logI(TAG, "=HandleMessagePush==onPostExecute=")
                    val strData = jsonBody.optString("data") ?: ""
                    ThreadUtility.self.setRefreshMainList(true)
                    threadId = jsonBody.optLong("thread_id")
                    senderId = jsonBody.optLong("sender_id")
                    callLogId = jsonBody.optLong("clid")
                    val data = common.changeLttoValue(strData)
                    // Throws when the data is not a JSON object. The inner catch then leaves
                    // parsedMsgData null, so the whole notify block is skipped and only the queue
                    // step in finally runs.
                    val jObjPacketData = JSONObject(data)
                    sn = jObjPacketData.optInt("sn")
                    var msgData: MessageModel? =
                        common.converToPojo(data, MessageModel::class.java)
                    // A missing or non-positive provider group falls back to the business group;
                    // for example, null or 0 becomes business_group_id.
                    if ((msgData?.provider_group_id ?: -1L) < 1L
                    ) msgData?.provider_group_id = msgData?.business_group_id

                    if ((msgData?.attachments?.size ?: 0) > 0) {
                        for (attachmentModel in msgData?.attachments!!) {
                            attachmentModel.thread_id = threadId
                            attachmentModel.message_id = msgData?.message_id
                            // The attachment type is derived from the URI when an attachment
                            // string is present, and is 1 otherwise.
                            attachmentModel.attachmentTypeId =
                                if (attachmentModel.attachment != null
                                    && !Common.self.isStringEmpty(attachmentModel.attachment)
                                ) {
                                    SelectImageUtility.self.getAttachmentTypefromURI(
                                        Uri.parse(attachmentModel.attachment),
                                        attachmentModel.attachment
                                    ).value
                                } else 1
                            // Only fills in a default; a download state that is already known is
                            // kept.
                            if (attachmentModel.download_state == null) {
                                attachmentModel.download_state =
                                    Constants.DownloadStateData.NOT_COMPLETED.ordinal
                            }
                        }
                    }
                    // Nothing is written to Realm while no user is logged in, meaning USER_ID is
                    // null.
                    if (Constants.USER_ID != null) {
                        // Runs the write on Realm's background thread and returns at once, so the
                        // code below runs before the save finishes. The callback saves the message
                        // only when callThreadDetailsRequestIfNotExists returns true. Otherwise,
                        // for pushes with a positive clid, it only records the thread id on that
                        // call log.
                        RealmManager.self.azRealm?.executeTransactionAsync(
                            {
                                if (DBThreadUtility.self.callThreadDetailsRequestIfNotExists(
                                        it,
                                        context,
                                        threadId
                                    )
                                ) {

                                    AzLog.logI(TAG, "=HandleMessagePush-saveMessageData=")
                                    // saveMessageData returns the same instance it receives, with
                                    // isOnline set to 1.
                                    msgData = saveMessageData(it, msgData, threadId)
                                } else if (callLogId > 0) {
                                    VideoCallProcess.self.updateThreadIdCallLogFromId(
                                        it,
                                        callLogId,
                                        threadId
                                    )
                                }

                            }
                        )
                    }

                    // Links the push to an ongoing call. Example: the running call has callLogId 7
                    // and threadId 0, and the push has clid 7 and thread_id 42, so the call gets
                    // threadId 42. If the call already had threadId 42, this handler would instead
                    // take the call's callLogId.
                    val runningCallInfo = ApplicationClass.self.runningCallInfo
                    if (runningCallInfo != null) {
                        if (runningCallInfo.callLogId == callLogId && runningCallInfo.threadId <= 0) {
                            runningCallInfo.threadId = threadId
                        } else if (runningCallInfo.threadId == threadId) {
                            callLogId = runningCallInfo.callLogId
                        }
                    }

                    // Applies the same thread linking to an open calling conversation screen whose
                    // thread is not yet known.
                    if (currentActivity is CallingConvActivity) {
                        val mActivity =
                            currentActivity as CallingConvActivity

                        if (mActivity.callLogId == callLogId && mActivity.threadId <= 0) {
                            mActivity.threadId = threadId
                        }
                    }

                    // Set only after every step above has succeeded; otherwise it keeps its null
                    // value.
                    parsedMsgData = msgData
                } catch (e: Exception) {
                    common.showExceptionLog(e)
                }
                if (parsedMsgData != null) {
                    try {
                        // On a calling screen with a known call log id, the broadcast is keyed by
                        // call log; everywhere else it is keyed by thread. The result is true only
                        // when a screen path returned the sendBroadcast result, and a true result
                        // suppresses the foreground notification below.
                        val hasCallBroadcast = callBroadcastOnCurrentActivity(
                            currentActivity, eventName, jsonBody, if (callLogId > 0 && currentActivity is CallingConvActivity)
                                callLogId else threadId, parsedMsgData
                        )
                        AzLog.logI(TAG, "=callBroadcastOnCurrentActivity==isReceive=$hasCallBroadcast")
                        val dataSyncDetails = ApplicationClass.self.dataSyncDetails

                        //Check if its message from self sent
                        if (sn == 0 && Constants.USER_ID != null) {
                            val userId = Constants.USER_ID
                            // Flags the message menu as unread and sets its tab indicator only
                            // when the sender is someone other than the logged-in user.
                            if (!(userId != null && senderId == userId.toLong())) {
                                AppPreference.setNotificationStatus(
                                    context!!,
                                    NavigationUtils.APP_MENU.MESSAGE.toString(),
                                    true
                                )
                                PushUtility.self.settabNtfIndicator(NavigationUtils.APP_MENU.MESSAGE)
                            }
                        }
                        if (Constants.USER_ID != null) {
                            // Triggers a thread list sync from the message's lastmessage_id, or
                            // from 0 when that is absent.
                            AppMethods.self.callThreadListSyncUpdate(
                                context, parsedMsgData.lastmessage_id ?: 0L
                            )

                        }
                        // With this flag set, no reminder or notification is raised. The return
                        // still passes through finally, so the queue advances.
                        if (dataSyncDetails?.isOOMEnable == true) {
                            return
                        }

                        if (dataSyncDetails?.isMessageAlertEnable == true) {
                            if (dataSyncDetails.isUnreadMsgAlertEnable) {
                                val unreadMsgInterval = dataSyncDetails.unreadMsgInterval
                                // Converts minutes to seconds by way of milliseconds: an interval
                                // of 5 gives 300000 ms, and then 300 seconds for the job.
                                val timeInMilliSeconds = unreadMsgInterval * 60 * 1000
                                val timeInSecond = TimeUnit.MILLISECONDS.toSeconds(
                                    timeInMilliSeconds.toLong()
                                ).toInt()
                                AppMethods.self.scheduleNotificationJob(
                                    timeInSecond, Constants.NOTIFICATION_TYPE.MESSAGE.notificationTag
                                )
                            }

                            // In the background a system notification is posted. In the foreground
                            // the in-app notification service is used only when no screen reported
                            // handling the broadcast. Both paths require sn to be 0.
                            if (BackgroundManager.self.isInBackground && sn == 0) {
                                sendMessageNotification(threadId, jsonBody.toString())
                            } else if (!hasCallBroadcast && sn == 0) {
                                NotificationUtils.self.startNotificationMessageService(
                                    threadId,
                                    jsonBody.toString(),
                                    -1
                                )
                            }
                        }

                    } catch (ex: Exception) {
                        common.showExceptionLog(ex)
                    }
                }
            } finally {
                //Execute next Async Task
                removeMessagePushTask(0)
                // This task still reports RUNNING while its onPostExecute runs, so without the
                // removal above, this call would see a running head and start nothing.
                executeMessagePushTaskFromQueue()
            }
        }
    }

    /**
     * Main-thread entry point for each live Message. It drops packets in kiosk mode and repeats of
     * the previous packet, reads the JSON payload from the p1:push:custom extension's value
     * attribute or else from the body, and ignores everything while a sync screen is showing. The
     * event_type is compared both as a string constant and as a numeric id, and the first matching
     * branch handles the packet. Whatever happens inside the try, the finally records the event
     * type, time, data and the source XMPP via setPushPayload; the two early returns before the
     * try skip that step.
     */
    private fun processMessage(packet: Message, context: Context?) {
        if (ApplicationClass.self.isKioskMode()) return
        if (prevMessage != null && prevMessage == packet) return
        prevMessage = packet
        val common = Common.self
        var strBodyData = ""
        var strEventType: String? = null
        var strData: String? = null
        try {
            // Falls back to the application context when there is no current activity, which is
            // what PushRequestBGProcess passes when no screen is showing.
            val mContext = context ?: ApplicationClass.appContext
            val extData =
                packet.getExtension("p1:push:custom") as StandardExtensionElement?
            val eventyName = extData?.attributes?.get("value")
            strBodyData = eventyName ?: ""
            // An extension value wins; the body is used only when the value is empty or absent.
            if(common.isStringEmpty(strBodyData))
                strBodyData = packet.body ?: ""

            logI("Packet Data strMainJson : $strBodyData")

            if (ApplicationClass.self.currentClass is DataSyncActivity || ApplicationClass.self.currentClass is AppUpdateSyncActivity) {
                return
            }

            // A payload that is not JSON leaves an empty object, so the opt lookups below return
            // their defaults instead of throwing.
            var jObjPacketData = JSONObject()
            try {
                jObjPacketData = JSONObject(strBodyData)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            logI("Packet Data : $jObjPacketData")
            strEventType = jObjPacketData.optString("event_type")
            // Numeric event types are accepted too; any non-numeric string maps to 0.
            val eventTypeId = try {
                strEventType.toInt()
            } catch (ex: Exception) {
                0
            }
            logI("Event Name : $strEventType")
            strData = jObjPacketData.optString("data")
            logI("Message Data : $strData")

            val currentActivity =
                ApplicationClass.self.currentClass
            val lStatus = AppPreference.getUserStatus(ApplicationClass.self)
            // Call requests and responses bypass the logged-out check below, so calls still come
            // through while the session is timed out or offline.
            val isCallResponse =
                strEventType == Constants.NOTIFICATION_MESSAGE_TYPE.CALL_RESPONSE ||
                        eventTypeId == Constants.NOTIFICATION_MESSAGE_TYPE_ID.CALL_RESPONSE.value

            val isCallRequest = strEventType == Constants.NOTIFICATION_MESSAGE_TYPE.CALL_REQUEST ||
                    eventTypeId == Constants.NOTIFICATION_MESSAGE_TYPE_ID.CALL_REQUEST.value

            //Check if the user logged in or Not
            if (!isCallResponse && !isCallRequest &&
                (lStatus == Constants.LOGIN_STATUS.TIMEOUT || lStatus == Constants.LOGIN_STATUS.OFFLINE)
            ) {
                // Shows a logged-out notice for the event. When the status is offline, processing
                // stops here; a timed-out session continues into the normal handling below.
                val senderName = jObjPacketData.optString("sender_name")
                PushUtility.self.displayPushForLogout(jObjPacketData, strEventType, senderName)
                if (lStatus == Constants.LOGIN_STATUS.OFFLINE) {
                    return
                }
            }

            if (strEventType == Constants.NOTIFICATION_MESSAGE_TYPE.THREAD_MESSAGE ||
                eventTypeId == Constants.NOTIFICATION_MESSAGE_TYPE_ID.THREAD_MESSAGE.value
            ) {
                // Throws if data is not JSON, and the outer catch then logs the error. Only
                // message ids that isPushInserted has not seen before are queued, so a repeated
                // message id is handled once.
                val jObjData = JSONObject(strData).optLong("message_id")
                if (getSelf(context = ApplicationClass.self).isPushInserted(
                        jObjData,
                        AppPreference.PREF_KEY.MESSAGE_RECEIVE_PUSH
                    )
                ) {
                    addMessagePushToQueue(
                        HandleMessagePush(
                            mContext,
                            currentActivity,
                            jObjPacketData,
                            strEventType
                        )
                    )
                    executeMessagePushTaskFromQueue()
                }
            } else if (strEventType.equals(
                    Constants.NOTIFICATION_MESSAGE_TYPE.MESSAGE_READ,
                    true
                ) || eventTypeId == Constants.NOTIFICATION_MESSAGE_TYPE_ID.MESSAGE_READ.value
            ) {
                // Read receipts go straight to PushUtility without passing through the message
                // queue.
                PushUtility.self.onReadStatusPushReceive(
                    currentActivity,
                    jObjPacketData,
                    strEventType
                )
            } else if (strEventType.equals(
                    Constants.NOTIFICATION_MESSAGE_TYPE.MESSAGE_DELETE,
                    true
                ) || eventTypeId == Constants.NOTIFICATION_MESSAGE_TYPE_ID.MESSAGE_DELETE.value
            ) {
                // getString throws when data is missing, which ends processing in the outer catch.
                // The delete is applied only when the receiver is the last logged-in user.
                if (common.isStringEmpty(strData)) strData = jObjPacketData.getString(
                    "data"
                )
                val strOtherData = JSONObject(strData)
                val receiverId = strOtherData.optLong("receiver_id")
                if (receiverId == ApplicationClass.self.lastLoginUserId) PushUtility.self.onDeleteMessagePushReceive(
                    currentActivity, jObjPacketData, strEventType
                )
            } else if (strEventType.equals(
                    Constants.NOTIFICATION_MESSAGE_TYPE.THREAD_DELETE,
                    true
                ) || eventTypeId == Constants.NOTIFICATION_MESSAGE_TYPE_ID.THREAD_DELETE.value ||
                strEventType == Constants.NOTIFICATION_MESSAGE_TYPE.THREAD_START ||
                eventTypeId == Constants.NOTIFICATION_MESSAGE_TYPE_ID.THREAD_START.value ||
                strEventType == Constants.NOTIFICATION_MESSAGE_TYPE.THREAD_STOP ||
                eventTypeId == Constants.NOTIFICATION_MESSAGE_TYPE_ID.THREAD_STOP.value
            ) {
                // Thread delete, start and stop share one handler, which receives the event type
                // to tell them apart.
                PushUtility.self.onThreadStartStopDelete(
                    currentActivity,
                    strEventType,
                    jObjPacketData,
                    strData
                )
            } else if (strEventType ==
                Constants.NOTIFICATION_MESSAGE_TYPE.THREAD_MUTING
            ) {
                // Uses currentClass!!, so a mute push that arrives with no current activity throws
                // and is only logged.
                PushUtility.self.onThreadMuteUnmute(
                    ApplicationClass.self.currentClass!!, strEventType,
                    jObjPacketData, strData
                )
            } else if (strEventType ==
                Constants.NOTIFICATION_MESSAGE_TYPE.THREAD_STATUS_CHANGE
            ) {
                PushUtility.self.onThreadStatusChanged(
                    currentActivity, strEventType,
                    jObjPacketData, strData
                )
            } else if (strEventType.equals(
                    Constants.NOTIFICATION_MESSAGE_TYPE.THREAD_NAME_CHANGE,
                    true
                )
            ) {
                PushUtility.self.onThreadNameChange(
                    currentActivity, strEventType,
                    jObjPacketData, strData
                )
            } else if (strEventType.equals(
                    Constants.NOTIFICATION_MESSAGE_TYPE.THREAD_ICON_CHANGE,
                    true
                )
            ) {

                // Icon changes are applied only when the data's sn is 1 and the thread exists
                // locally with a positive id. The icon fields are overwritten only when at least
                // one of the two new values is non-empty, but the screen is notified either way.
                val jsonObjectData = JSONObject(strData)
                ThreadUtility.self.setRefreshMainList(true)

                val threadId = jObjPacketData.optLong("thread_id")
                if (jsonObjectData.optInt("sn") == 1) {
                    val threadIcon = jsonObjectData.optString("thread_icon")
                    val threadIconThumb = jsonObjectData.optString("thread_icon_thumb")
                    val threadModel =
                        DBThreadUtility.self.getThreadModelFromId(null, threadId)
                    if (threadModel != null && threadModel.thread_id > 0) {
                        if (!common.isStringEmpty(threadIcon) || !common.isStringEmpty(threadIconThumb)) {
                            // threadModel belongs to a Realm, so its fields are changed inside a
                            // transaction, and insertOrUpdate stores them.
                            ModelProvider.get().mRealmModule.runTransaction {
                                threadModel.thread_icon = threadIcon
                                threadModel.thread_icon_thumb = threadIconThumb
                                threadModel.realm.insertOrUpdate(threadModel)
                            }

                        }
                        callBroadcastOnCurrentActivity(
                            currentActivity,
                            strEventType,
                            jObjPacketData,
                            threadId,
                            null
                        )
                    }
                }
            } else if (strEventType == Constants.NOTIFICATION_MESSAGE_TYPE.CALL_REQUEST ||
                eventTypeId == Constants.NOTIFICATION_MESSAGE_TYPE_ID.CALL_REQUEST.value
            ) {
                // The call request is handed to PushUtility first; the notification indicator is
                // shown afterwards only when a user is logged in, and the return on a null USER_ID
                // still reaches finally.
                PushUtility.self.onCallRequest(
                    mContext!!,
                    currentActivity,
                    strEventType,
                    jObjPacketData,
                    strData
                )

                // Show Call Notification Indicator
                if (Constants.USER_ID == null) return
                AppNotificationBuilder.self.showNotificationIndicator()
            } else if (strEventType == Constants.NOTIFICATION_MESSAGE_TYPE.CALL_RESPONSE ||
                eventTypeId == Constants.NOTIFICATION_MESSAGE_TYPE_ID.CALL_RESPONSE.value
            ) {
                PushUtility.self.onCallResponse(
                    mContext!!,
                    currentActivity,
                    strEventType,
                    jObjPacketData,
                    strData
                )
            } else if (strEventType == Constants.NOTIFICATION_MESSAGE_TYPE.PHONE_CALL_REQUEST) {
                PushUtility.self.handleRequestPhoneCallPush(
                    mContext!!,
                    currentActivity,
                    strEventType,
                    jObjPacketData,
                    strData
                )

            } else if (strEventType == Constants.NOTIFICATION_MESSAGE_TYPE.APPOINTMENT_EDIT
                || strEventType == Constants.NOTIFICATION_MESSAGE_TYPE.APPOINTMENT_CREATE ||
                eventTypeId == Constants.NOTIFICATION_MESSAGE_TYPE_ID.APPOINTMENT_EDIT.value
                || eventTypeId == Constants.NOTIFICATION_MESSAGE_TYPE_ID.APPOINTMENT_CREATE.value
            ) {
                // For appointment create or edit, an unread reminder job is scheduled when both
                // alert flags are on. A null interval counts as 1 minute, which gives 60000 ms and
                // a 60-second job. The push itself is handled afterwards in every case.
                val dataSyncDetails = ApplicationClass.self.dataSyncDetails

                if (dataSyncDetails?.isUnreadApptAlertEnable == true && dataSyncDetails.isApptAlertEnable) {
                    val unreadApptInterval = (dataSyncDetails.unreadApptInterval ?: 1) * 60 * 1000
                    val timeInSecond = TimeUnit.MILLISECONDS.toSeconds(
                        unreadApptInterval.toLong()
                    ).toInt()
                    AppMethods.self.scheduleNotificationJob(
                        timeInSecond, Constants.NOTIFICATION_TYPE.APPOINTMENT.notificationTag
                    )
                }
                PushUtility.self.onApptPush(
                    mContext!!,
                    strEventType, jObjPacketData, strData
                )
            } else if (strEventType == Constants.NOTIFICATION_MESSAGE_TYPE.APPT_CLAIM) {
                // Marks the appointment tab before the claim is handled.
                PushUtility.self.settabNtfIndicator(NavigationUtils.APP_MENU.APPOINTMENT)
                PushUtility.self.onApptClaim(
                    mContext!!,
                    currentActivity, strEventType, jObjPacketData, strData
                )
            } else if (strEventType == Constants.NOTIFICATION_MESSAGE_TYPE.VACCINE ||
                eventTypeId == Constants.NOTIFICATION_MESSAGE_TYPE_ID.VACCINE.value
            ) {
                PushUtility.self.onVaccinePush(
                    mContext!!,
                    currentActivity, strEventType, jObjPacketData,
                    strData
                )
            } else if (strEventType == Constants.NOTIFICATION_MESSAGE_TYPE.SHARE_VACCINE) {
                // Skipped while the credential tab screen is already showing.
                if (currentActivity !is CovidCredentialTabActivity)
                PushUtility.self.onVaccineSharePush(
                    mContext!!,
                    currentActivity, strEventType, jObjPacketData, strData
                )
            }else if (strEventType == Constants.NOTIFICATION_MESSAGE_TYPE.APP_UPDATE) {
                // App update pushes reuse the messaging service's static appUpdate handler with
                // the raw data string.
                PririniaFirebaseMessagingService.appUpdate(strData)
            } else if (strEventType == Constants.NOTIFICATION_MESSAGE_TYPE.MESSAGE_WIDGET) {
                PushUtility.self.onMessageWidget(
                    mContext!!,
                    currentActivity, strEventType, jObjPacketData
                )
            } else if (strEventType == Constants.NOTIFICATION_MESSAGE_TYPE.PDF_CENTER) {
                // The PDF id is read from the packet's sender_id field.
                val pdfId = jObjPacketData.optString("sender_id")
                PushUtility.self.onPdfGenerated(
                    mContext!!,
                    currentActivity, pdfId, strEventType, jObjPacketData
                )
            } else if(strEventType == Constants.NOTIFICATION_MESSAGE_TYPE.ECCF_SIGN){
                // Skipped while the signature web page flag is set; the return still reaches
                // finally.
                if(WebDetailActivity.isECCFSPage)return
                PushUtility.self.parsePusheCCFSignature(
                    mContext!!,
                    currentActivity, strEventType, jObjPacketData
                )
            } else if (strEventType == Constants.NOTIFICATION_MESSAGE_TYPE.SEND_GEO_LOCATION) {

                PushUtility.self.onGeoLocationPush(
                    mContext!!,
                    currentActivity, strEventType, jObjPacketData, strData
                )

            } else if (strEventType == Constants.NOTIFICATION_MESSAGE_TYPE.APPT_REMINDER) {
                // when push has appt_id and content
                // then display notification
                val jsonObject = JSONObject(strData)
                if (jsonObject.has("appt_id") && jsonObject.has("content")) {

                    // if application is in background then send notification
                    // other wise it will show like as normal push info
                    if (BackgroundManager.self.isInBackground) {
                        AppMethods.sendAPPTNotification(
                            mContext!!,
                            jsonObject.optLong("appt_id"),
                            jsonObject.optString("content")
                        )
                    } else {
                        // The foreground path uses appt_id as the request id and the reminder
                        // string resource as the title.
                        val reqId = jsonObject.optLong("appt_id")
                        val message = jObjPacketData.toString()
                        val nTitle = mContext!!.getString(R.string.appt_reminder)
                        NotificationUtils.self.startApptNotificationMessageService(reqId, message, nTitle, -1)
                    }
                }

            } else if (strEventType == Constants.NOTIFICATION_MESSAGE_TYPE.SLEEP_REPORT) {
                val jsonObject = JSONObject(strData)
                AzLog.logD(TAG, "jsonBody -- $jObjPacketData")
                AzLog.logD(TAG, "jsonObject -- $jsonObject")
                // Ignored unless both session_id and message are present. In the background a
                // system notification is posted; in the foreground the message goes through the
                // in-app notification service.
                if (jsonObject.has("session_id") && jsonObject.has("message")) {

                    // if application is in background then send notification
                    // other wise it will show like as normal push info
                    if (BackgroundManager.self.isInBackground) {
                        AppMethods.sendSleepReportNotification(
                            ApplicationClass.self,
                            jsonObject.optString("session_id"),
                            jsonObject.optString("message")
                        )
                    } else {
                        val nTitle = mContext!!.getString(R.string.title_pririnia_sleep_care)
                        NotificationUtils.self.startNormalNotificationMessageService(
                            nTitle,
                            jsonObject.optString("message"),
                            jsonObject.toString(),
                            -1
                        )
                    }
                }
            } else if (strEventType == Constants.NOTIFICATION_MESSAGE_TYPE.OOM_ACTION) {
                PushUtility.self.onOOMActionReceived(
                    mContext!!,
                    currentActivity, strEventType, jObjPacketData, strData
                )
            }
            // check event type for PDF delete
            else if (strEventType.equals(Constants.NOTIFICATION_MESSAGE_TYPE.PDF_DELETE, true)) {
                // Works like MESSAGE_DELETE: a missing data field throws from getString, and only
                // deletes for the last logged-in user are applied. The receiver id defaults to 0
                // when absent.
                if (common.isStringEmpty(strData)) strData =
                    jObjPacketData.getString("data")
                val strOtherData = JSONObject(strData)
                val receiverId = strOtherData.optLong("receiver_id", 0)
                if (receiverId == ApplicationClass.self.lastLoginUserId) PushUtility.self.onDeletePDFPushReceive(
                    currentActivity, jObjPacketData, strEventType
                )
            }else if (strEventType == Constants.NOTIFICATION_MESSAGE_TYPE.CLEARANCE) {
                // Clearance data is looked up with fallbacks: first the data field, then the whole
                // packet. The receiver id and content come from the inner object first and from
                // the packet when missing. Example: data without a receiver_id, inside a packet
                // with receiver_id 12, uses 12.
                if (common.isStringEmpty(strData)) strData = jObjPacketData.optString("data")
                if (common.isStringEmpty(strData)) strData = jObjPacketData.toString()
                val strOtherData = JSONObject(strData)
                var title = strOtherData.optString("content")
                var receiverId = strOtherData.optLong("receiver_id")
                if (receiverId < 1) receiverId = jObjPacketData.optLong(
                    "receiver_id"
                )

                if (common.isStringEmpty(title))
                  title = jObjPacketData.optString("content")

                // Requires a positive receiver equal to the last logged-in user. The text falls
                // back to a string resource, or to a fixed English text when there is no context.
                if (receiverId > 0 && receiverId == ApplicationClass.self.lastLoginUserId) {
                    val simpleText = if(common.isStringEmpty(title))
                        mContext?.getString(R.string.lbl_simple_health_pass_updated) ?: "Simple health pass has been updated"   else title

                    val notificationTitle = mContext?.getString(R.string.lbl_simple_health_pass) ?: "Simple Health Pass"
                    // In the background a system notification opens the home view; in the
                    // foreground the in-app notification service shows the same text.
                    if (BackgroundManager.self.isInBackground) {
                        AppMethods.sendNormalNotification(
                            mContext!!, jObjPacketData,
                            simpleText, VideoCallIntentService.ACTION_VIEW_HOME
                        )
                    } else {
                        NotificationUtils.self.startNormalNotificationMessageService(
                            notificationTitle, simpleText, jObjPacketData.toString(), -1
                        )
                    }
                }
            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        } finally {
            // The payload is recorded on every path that reaches the try, including its returns
            // and caught exceptions. strEventType and strData may still be null if an exception
            // came before they were set.
            try {
                val date = DateFormat.getDateTimeInstance().format(Date())
                PushUtility.self.setPushPayload(
                    strEventType, date,
                    strData, "XMPP"
                )
            } catch (ex: Exception) {
                common.showExceptionLog(ex)
            }
        }
    }

    /**
     * Marks the message as online (isOnline 1) and saves it through DBThreadUtility inside the
     * caller's Realm transaction. Errors are printed, and the same object is returned whether or
     * not it was saved.
     */
    private fun saveMessageData(
        realm: Realm?, messageData: MessageModel?,
        threadId: Long
    ): MessageModel? {
        try {
            if (common == null) common = Common.self
            AzLog.logI(TAG, "====saveMessageData===")

            messageData?.isOnline = 1
            DBThreadUtility.self.savePushSingleMessageData(realm, messageData, threadId)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return messageData
    }

    /**
     * Wraps the unread-message notification call so that a failure is only logged.
     */
    private fun sendMessageNotification(threadId: Long, messageData: String) {
        try {
            AppMethods.sendNotificationOfUnreadMessages(
                ApplicationClass.self, threadId,
                messageData
            )
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
    }

    // Call this method when only need to disconnect
    fun sendDisconnectStatus(mConnection: XMPPTCPConnection?) {
        // Asks the server to stop push delivery with an empty disable IQ in the p1:push namespace,
        // then disconnects if the server replies successfully. The token fetched here arrives
        // asynchronously, so the IQ uses the stored token as its stanza id, or the current time in
        // milliseconds when none is stored. mConnection!! throws on null before anything is sent.
        AzLog.logI(TAG, "sendDisconnectStatus")

        refreshedToken = AppPreference.getStringPref(
            ApplicationClass.self,
            AppPreference.PREF_REFRESH_TOKEN,
            AppPreference.PREF_KEY.APP_FCM_TOKEN
        )

        // Refreshes the stored token for later use; the IQ below is built without waiting for this
        // callback.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(
            OnCompleteListener { task ->
                try {
                    if (!task.isComplete || !task.isSuccessful) return@OnCompleteListener
                    refreshedToken = task.result?.toString() ?: ""
                    refreshedToken?.let {
                        if (it.isNotEmpty()) {
                            AppPreference.setFcmTokenPreference(ApplicationClass.self, it)
                        }
                    }
                } catch (ex: Exception) {
                    common.showExceptionLog(ex)
                }
            })
        // Produces a disable element in the p1:push namespace with no children, because
        // setEmptyElement closes the element immediately.
        val iq: IQ = object : IQ("disable", "p1:push") {
            override fun getIQChildElementBuilder(xml: IQ.IQChildElementXmlStringBuilder): IQ.IQChildElementXmlStringBuilder {
                xml.setEmptyElement()
                return xml
            }
        }
        iq.type = IQ.Type.set
        if (common.isStringEmpty(refreshedToken))
            refreshedToken = "" + System.currentTimeMillis()

        iq.setStanzaId(refreshedToken)
        // Passes the singleton SmackConnection so it learns whether the disable step succeeded.
        sendFcmIQDisconnectStanza(iq, mConnection!!,SmackConnection.self)
    }

    // Use this method only when need to disconnect from
    // xmpp connection
    private fun sendFcmIQDisconnectStanza(iq: IQ, mConnection: XMPPTCPConnection,
                smackConnection: SmackConnection?) {
        // Waits up to 10 seconds for the server's reply. Only a successful reply leads to
        // disconnect and onPreviousUserDisconnect(true). An error reply, a timeout, or an
        // exception while sending reports false and leaves the connection as it is.
        try {
            mConnection.sendIqRequestAsync(iq, 10000).onSuccess { stanza ->
                AzLog.logI("Send IQ with Response", "****** message " + stanza.stanzaId)
                mConnection.disconnect()
                if (smackConnection != null) {
                    smackConnection.onPreviousUserDisconnect(true);
                }
            }.onError {
                if (smackConnection != null) {
                    smackConnection.onPreviousUserDisconnect(false)
                }
            }
        } catch (e: SmackException.NotConnectedException) {
            if (smackConnection != null) {
                smackConnection.onPreviousUserDisconnect(false)
            }
        } catch (e: java.lang.Exception) {
            if (smackConnection != null) {
                smackConnection.onPreviousUserDisconnect(false)
            }
        }
    }


    /**
     * Registers this device's FCM token with the server. If no token is stored, a fetch starts and
     * saves its result to preferences, but this call continues with whatever token it already has.
     * So an empty id can be sent, and the fetched token is used only on a later registration.
     */
    private fun sendFCMConfigStanza(xmpptcpConnection: XMPPTCPConnection?, mUsername: String) {
        refreshedToken = AppPreference.getStringPref(
            ApplicationClass.self,
            AppPreference.PREF_REFRESH_TOKEN,
            AppPreference.PREF_KEY.APP_FCM_TOKEN
        )
        if (common.isStringEmpty(refreshedToken))
            FirebaseMessaging.getInstance().token.addOnCompleteListener(
                OnCompleteListener { task ->
                    try {
                        if (!task.isComplete || !task.isSuccessful) return@OnCompleteListener
                        refreshedToken = task.result?.toString() ?: ""
                        refreshedToken?.let {
                            if (it.isNotEmpty()) {
                                AppPreference.setFcmTokenPreference(ApplicationClass.self, it)
                            }
                        }
                    } catch (ex: Exception) {
                        common.showExceptionLog(ex)
                    }
                })
        val pushToken = refreshedToken ?: ""
        // Builds a push element holding an empty body element whose from attribute is the user
        // name, followed by a notification element with type fcm and the token as id.
        // rightAngleBracket closes the opening push tag so the children can follow.
        val iq: IQ = object : IQ("push", "p1:push") {
            override fun getIQChildElementBuilder(xml: IQ.IQChildElementXmlStringBuilder): IQ.IQChildElementXmlStringBuilder {
                xml.rightAngleBracket()
                xml.halfOpenElement("body").attribute("from", mUsername).closeEmptyElement()
                xml.openElement("notification")
                xml.element("type", "fcm")
                xml.element("id", pushToken)
                xml.closeElement("notification")
                return xml
            }
        }
        // The stanza id is the token, or the current time in milliseconds when the token is empty.
        if (common.isStringEmpty(refreshedToken))
            refreshedToken = "" + System.currentTimeMillis()

        iq.type = IQ.Type.set
        iq.setStanzaId(refreshedToken ?: "")
        // The stanza carries the push token, so only its element name is logged
        AzLog.logI("xml", iq.childElementName)
        sendStanza(xmpptcpConnection, iq)
    }

    /**
     * Sends with a 5-second reply timeout; replies are only logged, and errors are ignored.
     */
    private fun sendStanza(mConnection: XMPPTCPConnection?, iq: IQ) {
        try {
            AzLog.logD(TAG, "sendStanza")
            mConnection?.sendIqRequestAsync(iq, 5000)?.onSuccess { stanza ->
                AzLog.logD("Send IQ with Response", "****** message " + stanza.stanzaId)
            }?.onError {

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hands a push to the visible screen as a local broadcast, choosing the action and extras by
     * screen type and matching id against the screen's thread or call log. It returns true only
     * from the thread conversation, calling conversation, appointments and running-call branches,
     * and only when the broadcast found a receiver. The other branches broadcast but return false,
     * as does any exception. The method is synchronized on the singleton.
     */
    @Synchronized
    fun callBroadcastOnCurrentActivity(
        currentActivity: Activity?, eventName: String?,
        jObjPacketData: JSONObject?, id: Long, savedObject: Parcelable?
    ): Boolean {
        try {
            // Most branches forward only the packet's data field, trimmed. The call log, PDF and
            // settings screens get the whole packet as text, which becomes the string null when
            // jObjPacketData is null.
            val pushData = jObjPacketData?.optString("data")?.trim()
            var intent: Intent? = null
            if (currentActivity is ThreadConversionActivity) {
                if (currentActivity.threadId == id) {
                    intent = Intent(Constants.PUSH_ACTION.RECEIVER_SEND_MSG_RECEIVE.pushKeyName)
                    intent.putExtra(Constants.KEY_PUSH_MESSAGE, pushData)
                    intent.putExtra(Constants.KEY_EVENT_TYPE, eventName)
                    intent.putExtra("message_ids", jObjPacketData?.optString("message_ids"))
                    intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, id)
                    if (savedObject != null) intent.putExtra(
                        Constants.INTENT_KEY.PUSH_SAVED_DATA,
                        savedObject
                    )
                    // sendBroadcast returns whether any receiver was registered for this action.
                    return LocalBroadcastManager.getInstance(currentActivity).sendBroadcast(intent)
                }
            } else if (currentActivity is MainActivity) {
                intent =
                    Intent(Constants.PUSH_ACTION.RECEIVER_SEND_MSG_THREAD_UPDATE.pushKeyName)
                intent.putExtra(Constants.KEY_PUSH_MESSAGE, pushData)
                intent.putExtra(Constants.KEY_EVENT_TYPE, eventName)
                // On the main list, a call request carries its id as a call log id; any other
                // event carries it as a thread id.
                if (eventName == Constants.NOTIFICATION_MESSAGE_TYPE.CALL_REQUEST) {
                    intent.putExtra(Constants.INTENT_KEY.KEY_CALL_LOG_ID, id)
                } else {
                    intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, id)
                }
                LocalBroadcastManager.getInstance(currentActivity).sendBroadcast(intent)
            } else if (currentActivity is ThreadInfoActivity) {

                if (currentActivity.threadId == id) {
                    intent = Intent(Constants.PUSH_ACTION.RECEIVER_SEND_MSG_RECEIVE.pushKeyName)
                    intent.putExtra(Constants.KEY_PUSH_MESSAGE, pushData)
                    intent.putExtra(Constants.KEY_EVENT_TYPE, eventName)
                    intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, id)
                    if (savedObject != null) intent.putExtra(
                        Constants.INTENT_KEY.PUSH_SAVED_DATA,
                        savedObject
                    )
                    LocalBroadcastManager.getInstance(currentActivity).sendBroadcast(intent)
                }
            } else if (currentActivity is AllFilesGridActivity) {
                if (currentActivity.threadId == id) {
                    intent = Intent(Constants.PUSH_ACTION.RECEIVER_SEND_MSG_RECEIVE.pushKeyName)
                    intent.putExtra(Constants.KEY_PUSH_MESSAGE, pushData)
                    intent.putExtra(Constants.KEY_EVENT_TYPE, eventName)
                    intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, id)
                    if (savedObject != null) intent.putExtra(
                        Constants.INTENT_KEY.PUSH_SAVED_DATA,
                        savedObject
                    )

                    LocalBroadcastManager.getInstance(currentActivity).sendBroadcast(intent)
                }
            } else if (currentActivity is FullScreenImageActivity) {

                if (currentActivity.threadId == id) {
                    intent = Intent(Constants.PUSH_ACTION.RECEIVER_SEND_MSG_RECEIVE.pushKeyName)
                    intent.putExtra(Constants.KEY_PUSH_MESSAGE, pushData)
                    intent.putExtra(Constants.KEY_EVENT_TYPE, eventName)
                    intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, id)
                    if (savedObject != null) intent.putExtra(
                        Constants.INTENT_KEY.PUSH_SAVED_DATA,
                        savedObject
                    )

                    LocalBroadcastManager.getInstance(currentActivity).sendBroadcast(intent)
                }

            } else if (currentActivity is CallingConvActivity) {
                val mActivity =
                    currentActivity as CallingConvActivity

                // Because && binds tighter than ||, call responses and requests always pass, a
                // thread message passes only when id equals the screen's callLogId, and a read
                // receipt passes only when id equals its threadId.
                if (eventName == Constants.NOTIFICATION_MESSAGE_TYPE.CALL_RESPONSE
                    || eventName == Constants.NOTIFICATION_MESSAGE_TYPE.CALL_REQUEST
                    || eventName == Constants.NOTIFICATION_MESSAGE_TYPE.THREAD_MESSAGE
                    && mActivity.callLogId == id || eventName == Constants.NOTIFICATION_MESSAGE_TYPE.MESSAGE_READ &&
                    mActivity.threadId == id
                ) {
                    intent = Intent(Constants.PUSH_ACTION.RECEIVER_CALLING.pushKeyName)
                    intent.putExtra(Constants.KEY_PUSH_MESSAGE, pushData)
                    intent.putExtra(Constants.KEY_EVENT_TYPE, eventName)
                    intent.putExtra(Constants.INTENT_KEY.KEY_CALL_LOG_ID, id)
                    return LocalBroadcastManager.getInstance(currentActivity).sendBroadcast(intent)
                }
            } else if (currentActivity is AppointmentsActivity) {
                if (eventName == Constants.NOTIFICATION_MESSAGE_TYPE.APPOINTMENT_EDIT
                    || eventName == Constants.NOTIFICATION_MESSAGE_TYPE.APPOINTMENT_CREATE
                    || eventName == Constants.NOTIFICATION_MESSAGE_TYPE.APPT_CLAIM
                ) {
                    intent = Intent(Constants.PUSH_ACTION.RECEIVER_APPT_CALL.pushKeyName)
                    intent.putExtra(Constants.KEY_PUSH_MESSAGE, pushData)
                    intent.putExtra(Constants.KEY_EVENT_TYPE, eventName)
                    intent.putExtra(Constants.INTENT_KEY.KEY_CALL_LOG_ID, id)
                    return LocalBroadcastManager.getInstance(currentActivity).sendBroadcast(intent)
                }
            } else if (currentActivity is VaxigoDoseListActivity) {
                AzLog.logD(
                    TAG,
                    "==TODO : handle later -- VaxigoDoseListActivity.isVaccineUpdate=="
                )
                // Clears the screen's static update flag before broadcasting the vaccine update.
                VaxigoDoseListActivity.isVaccineUpdate = false
                intent = Intent(Constants.PUSH_ACTION.VACCINE_UPDATE.pushKeyName)
                intent.putExtra(Constants.KEY_PUSH_MESSAGE, pushData)
                intent.putExtra(Constants.KEY_EVENT_TYPE, eventName)
                LocalBroadcastManager.getInstance(currentActivity).sendBroadcast(intent)
            } else if (currentActivity is CallLogActivity) {
                intent = Intent(Constants.PUSH_ACTION.CALL_LOG.pushKeyName)
                intent.putExtra(Constants.KEY_PUSH_MESSAGE, jObjPacketData.toString())
                intent.putExtra(Constants.KEY_EVENT_TYPE, eventName)
                LocalBroadcastManager.getInstance(currentActivity).sendBroadcast(intent)
            }else if (currentActivity is PdfCenterActivity) {
                intent = Intent(Constants.PUSH_ACTION.PDF_CENTER.pushKeyName)
                intent.putExtra(Constants.KEY_PUSH_MESSAGE, jObjPacketData.toString())
                intent.putExtra(Constants.KEY_EVENT_TYPE, eventName)
                LocalBroadcastManager.getInstance(currentActivity).sendBroadcast(intent)
            } else if (currentActivity is TokBoxVideoCallActivity) {
                val mActivity = currentActivity as TokBoxVideoCallActivity
                // A call response for the running call is broadcast and the method returns.
                // Otherwise, a response with status 1 whose room_name equals the current session
                // id, ignoring case, joins the transferred call directly.
                if (eventName == Constants.NOTIFICATION_MESSAGE_TYPE.CALL_RESPONSE &&
                    ApplicationClass.self.runningCallInfo != null
                ) {
                    val runningCallInfo: CallInfoClass? =
                        ApplicationClass.self.runningCallInfo

                    if (runningCallInfo != null) {
                        if (runningCallInfo.callLogId == id) {
                            intent = Intent(Constants.PUSH_ACTION.RECEIVER_CALLING.pushKeyName)
                            intent.putExtra(Constants.KEY_PUSH_MESSAGE, pushData)
                            intent.putExtra(Constants.KEY_EVENT_TYPE, eventName)
                            intent.putExtra(Constants.INTENT_KEY.KEY_CALL_LOG_ID, id)
                            return LocalBroadcastManager.getInstance(currentActivity)
                                .sendBroadcast(intent)
                        }
                    }
                }

                if (!common.isStringEmpty(pushData)
                    && eventName == Constants.NOTIFICATION_MESSAGE_TYPE.CALL_RESPONSE
                ) {
                    val jObjData = JSONObject(pushData)
                    val joinBy =
                        jObjData.optInt("status")
                    val roomName = jObjData.optString(
                        "room_name"
                    )
                    if (joinBy == 1) {
                        if (OpenTokConfig.sessionId.equals(roomName, ignoreCase = true)) {
                            mActivity.joinCallTransferPush()
                        } else {
                            AzLog.logD(TAG, "Join/Accept Call - Room name not match")
                        }
                    }
                }
            }else if (currentActivity is SettingFragmentActivity) {
                //OOM_ACTION
                intent = Intent(Constants.PUSH_ACTION.OOM_ACTION.pushKeyName)
                intent.putExtra(Constants.KEY_PUSH_MESSAGE, jObjPacketData.toString())
                intent.putExtra(Constants.KEY_EVENT_TYPE, eventName)
                LocalBroadcastManager.getInstance(currentActivity).sendBroadcast(intent)
            }

            // Runs for every screen that did not return above. A call response with data is
            // forwarded to the registered call data listener as join_transfer_call when status is
            // 1, and as cancel_transfer_call otherwise, including when status is missing and
            // optInt gives 0.
            if (!common.isStringEmpty(pushData)
                && eventName == Constants.NOTIFICATION_MESSAGE_TYPE.CALL_RESPONSE
            ) {
                val jObjData = JSONObject(pushData)
                val joinBy = jObjData.optInt("status")
                var event = ""
                if (joinBy == 1) {
                    event = "join_transfer_call"
                } else {
                    event =
                        "cancel_transfer_call"
                }

                mCallDataListener?.onReceiveCallData(event, jObjData)
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return false
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setCallDataListener(mCallDataListener: CallDataListener) {
        this.mCallDataListener = mCallDataListener
    }

    private fun logI(message: String) {
    }

    /**
     * Records a push id and returns true only if it was not already stored, so callers act on each
     * id once. The stored set is copied into a list, the id is appended as a string, and the entry
     * at index 0 is dropped when the list grows past 100. Example: with 100 ids stored, a new id
     * makes 101 and one is removed, leaving 100.
     */
    fun isPushInserted(id: Long, prefName: String): Boolean {
        val pushIds = AppPreference.getPushSetPref(
            ApplicationClass.self,
            AppPreference.PREF_NAME_USER_MESSAGE_PUSH_SET, prefName
        )
        val listOfEntity = ArrayList(pushIds)
        var isInserted = false
        if (!listOfEntity.contains(id.toString())) {
            listOfEntity.add(id.toString())
            if (listOfEntity.size > 100) {
                listOfEntity.removeAt(0)
            }
            val pushList = HashSet(listOfEntity)
            AppPreference.savePushIds(
                ApplicationClass.self, AppPreference.PREF_KEY.MESSAGE_RECEIVE_PUSH,
                pushList
            )
            isInserted = true
        }

        return isInserted
    }

    /**
     * Moves a packet from the Smack listener thread to the main thread. doInBackground only
     * captures the Message argument, and onPostExecute, which runs on the main thread, calls
     * processMessage with the current activity. A cancelled task does nothing.
     */
    private inner class PushRequestBGProcess : AsyncTask<Any?, Any?, Any?>() {
        var mMessagePacket: Message? = null
        override fun doInBackground(vararg mAny: Any?): Any? {
            if (mAny[0] is Message) {
                mMessagePacket = mAny[0] as Message?

            }
            return null
        }

        override fun onPostExecute(result: Any?) {
            super.onPostExecute(result)
            if (isCancelled) {
                return
            }
            if (mMessagePacket != null) processMessage(
                mMessagePacket!!,
                ApplicationClass.self.currentClass
            )
        }
    }

    companion object {
        // Singleton instance
        var mSelf: ConnectionUtils? = null

        /**
         * Re-read from Common.self on every getSelf call, and used throughout the class for
         * logging and string checks.
         */
        var common: Common = Common.self

        val XMPP_PING_TIME_INTERVAL = 32

        /**
         * Creates the instance on the first call and returns the same instance on every later
         * call.
         */
        fun getSelf(context: Context? = null): ConnectionUtils {
            if (mSelf == null) mSelf = ConnectionUtils()
            common = Common.self
            return mSelf!!
        }
    }
}
