package com.pririnia.main.videochat.tokbox

import android.app.Activity
import android.app.AppOpsManager
import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.util.Rational
import android.view.View
import android.view.WindowManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.snackbar.Snackbar
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.TokboxVideocallActivityBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.thread.adduser.AddUserRecipientsActivity
import com.pririnia.main.videochat.CallActionListener
import com.pririnia.main.videochat.CallingLogClass
import com.pririnia.main.videochat.CallingUtils
import com.pririnia.main.videochat.ReceiverUserData
import com.pririnia.main.videochat.VideoCallIntentService
import com.pririnia.main.videochat.VideoCallingFragment
import com.pririnia.main.videochat.WaitingRoomView
import com.pririnia.utils.FrameworkCalls
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import org.json.JSONException
import org.json.JSONObject

/**
 * The video call screen. It hosts TokboxVideoFragment (the OpenTok session, publisher and
 * subscribers) in container and, for an incoming call that is not answered yet,
 * VideoCallingFragment in containerVideoCalling. For an outgoing call the waiting room with the
 * callees is shown until the room connects. Leaving the screen during a running call keeps the
 * call in a picture-in-picture window.
 */
class TokBoxVideoCallActivity : BaseActivity() {

    companion object {
        const val TAG_VIDEO_FRAGMENT = "TokboxVideoFragment"
        const val TAG_CALLING_FRAGMENT = "VideoCallingFragment"
    }

    val TAG: String = TokBoxVideoCallActivity::class.java.simpleName
    lateinit var binding: TokboxVideocallActivityBinding

    /**
     * Log id of the call on this screen; 0 until the start-calling response or the intent gives
     * one.
     */
    @get:JvmName("callLogIdProperty")
    var callLogId: Long = 0
    fun getCallLogId(): Long = callLogId

    var roomName: String? = null
    var userName: String? = null
    var userId: Long = 0
    var callType: Int = Constants.CALL_TYPE.VIDEO.ordinal
    var callingType: Constants.CALLING_TYPE = Constants.CALLING_TYPE.OMNI
    var sourceId: Long = 0
    var isInComingCall = false
    var isGroupCall = false

    /**
     * For a group call, one entry per invited user; PushUtility marks each accept or decline.
     */
    var acceptedUserList: ArrayList<ReceiverUserData>? = ArrayList()

    /**
     * The status this screen ends the call with. resetCallData reads it when the call is torn
     * down.
     */
    var callStatusFromInternal: Constants.CALL_STATUS? = null

    var callingUtils: CallingUtils? = null
    var fragmentVideoCall: TokboxVideoFragment? = null

    val isRoomConnected: Boolean
        get() = fragmentVideoCall?.isRoomConnected() ?: false

    private var pririniaName: String? = null
    private var destUserId: String? = null
    private var mVideoClientInitialized = false
    private var callActionListener: CallActionListener? = null
    private var waitingRoomView: WaitingRoomView? = null
    private var isCallFinished = false
    private var callReceiveBroadcastReceiver: BroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A reject from the incoming-call dialog opens this screen only to decline the call.
        if (intent?.action == VideoCallIntentService.ACTION_REJECT) {
            rejectCall(intent)
            finish()
            return
        }
        binding = TokboxVideocallActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // An incoming call may arrive on a locked, dark screen; the call keeps the screen on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        init()
        setListener()
        process()
    }

    private fun init() {
        callingUtils = CallingUtils.getSelf(this)
        readIntentData(intent)
        binding.viewHeader.root.hideAzView()
        waitingRoomView = WaitingRoomView(this, binding.layoutWaitingRoom)
    }

    private fun setListener() {
        // Call responses for this call (forwarded by ConnectionUtils and VideoCallIntentService):
        // status 1 joins a transferred call in this room, status 0 is a rejection, which ends a
        // call that nobody has joined yet (a group call only once every invitee has declined).
        callReceiveBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val eventType = intent.getStringExtra(Constants.KEY_EVENT_TYPE)
                AzLog.logD(TAG, "callReceive--eventType--$eventType")
                if (eventType != Constants.NOTIFICATION_MESSAGE_TYPE.CALL_RESPONSE) return
                val pushId = intent.getLongExtra(Constants.INTENT_KEY.KEY_CALL_LOG_ID, 0L)
                // A response for another call is not for this screen.
                if (pushId > 0 && callLogId > 0 && pushId != callLogId) return
                val pushData = try {
                    JSONObject(intent.getStringExtra(Constants.KEY_PUSH_MESSAGE) ?: "{}")
                } catch (e: JSONException) {
                    JSONObject()
                }
                when (pushData.optInt("status", -1)) {
                    1 -> if (OpenTokConfig.sessionId.equals(pushData.optString("room_name"), ignoreCase = true)) {
                        joinCallTransferPush()
                    }
                    0 -> if (!isRoomConnected && callingUtils?.isStreamReceived != true) {
                        if (isGroupCall) {
                            startVideoCallForOtherGroupUsers()
                        } else {
                            callStatusFromInternal = Constants.CALL_STATUS.NONE
                            finishCall()
                        }
                    }
                }
            }
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(
            callReceiveBroadcastReceiver!!,
            IntentFilter(Constants.PUSH_ACTION.RECEIVER_CALLING.pushKeyName)
        )
    }

    private fun process() {
        val arguments = intent.extras ?: Bundle()
        val isRunningCall = ApplicationClass.self.sessionVideo != null
        // An outgoing new call waits in the waiting room with the callees until the room connects.
        if (!isInComingCall && !isRunningCall
            && !arguments.containsKey(Constants.INTENT_KEY.KEY_RECALL_OBSERVATION_DATA)
        ) {
            // An appointment's call carries the appointment's id as its handle: the callees are
            // the receivers gathered for the appointment, other than the caller.
            val isAppointment = arguments.getSerializable(Constants.INTENT_KEY.KEY_SOURCE_TYPE) == CallingLogClass.SOURCE_TYPE.APPOINTMENT
            val callees = callingUtils?.receiverUserDataList?.filterNotNull()?.filter { it.user_id != Constants.USER_ID?.toLongOrNull() }
            waitingRoomView?.setUserList(if (isAppointment) callees?.mapNotNull { it.pririnia_handle }?.joinToString(",") ?: "" else pririniaName ?: "")
            hideShowWaitingView(false)
        } else {
            hideShowWaitingView(true)
        }

        var fragment = supportFragmentManager.findFragmentByTag(TAG_VIDEO_FRAGMENT) as TokboxVideoFragment?
        if (fragment == null) {
            fragment = TokboxVideoFragment()
            fragment.arguments = arguments
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment, TAG_VIDEO_FRAGMENT)
                .commitAllowingStateLoss()
        }
        fragmentVideoCall = fragment

        // An incoming call that the user has not answered yet rings with answer and reject.
        if (isInComingCall && !isRunningCall
            && arguments.getString(Constants.INTENT_KEY.ARG_ACCEPT_NOTIFICATION) == ""
        ) {
            val callingFragment = VideoCallingFragment()
            callingFragment.arguments = arguments
            binding.containerVideoCalling.showAzView()
            supportFragmentManager.beginTransaction()
                .replace(R.id.containerVideoCalling, callingFragment, TAG_CALLING_FRAGMENT)
                .commitAllowingStateLoss()
        } else {
            binding.containerVideoCalling.hideAzView()
        }

        if (arguments.getBoolean(Constants.INTENT_KEY.KEY_VIEW_THREAD, false)) {
            onViewThread()
        }
    }

    /**
     * Reads the call from the intent extras; a resumed call also carries its log as CALL_DATA.
     */
    private fun readIntentData(intent: Intent?) {
        val extras = intent?.extras ?: return
        userName = extras.getString(Constants.INTENT_KEY.KEY_USER_NAME) ?: userName
        userId = extras.getLong(Constants.INTENT_KEY.USER_ID, userId)
        callType = extras.getInt(Constants.INTENT_KEY.CALL_TYPE, callType)
        isInComingCall = extras.getBoolean(Constants.INTENT_KEY.KEY_IS_INCOMING_CALL, isInComingCall)
        if (extras.containsKey(Constants.INTENT_KEY.CALLING_TYPE)) {
            callingType = Constants.CALLING_TYPE.getCallType(extras.getInt(Constants.INTENT_KEY.CALLING_TYPE))
        }
        sourceId = extras.getLong(Constants.INTENT_KEY.KEY_SOURCE_ID, sourceId)
        callLogId = extras.getLong(Constants.INTENT_KEY.KEY_CALL_LOG_ID, callLogId)
        roomName = extras.getString(Constants.INTENT_KEY.KEY_ROOM_NAME) ?: roomName
        pririniaName = extras.getString(Constants.INTENT_KEY.KEY_PRIRINIA_NAME) ?: pririniaName
        destUserId = extras.getString(Constants.INTENT_KEY.KEY_DEST_USER_ID) ?: destUserId
        isGroupCall = extras.getBoolean(Constants.INTENT_KEY.IS_GROUP_CALL, isGroupCall)
        callingUtils?.setCallToCS(extras.getInt(Constants.INTENT_KEY.KEY_CALL_TOCS, 0))

        val callingLogClass = extras.getParcelable<CallingLogClass>(Constants.INTENT_KEY.CALL_DATA)
        if (callingLogClass != null) {
            callLogId = callingLogClass.id
            roomName = callingLogClass.roomId ?: roomName
            userName = callingLogClass.callingUserName ?: userName
            userId = callingLogClass.userId
            callType = callingLogClass.callType
            callingType = Constants.CALLING_TYPE.getCallType(callingLogClass.callingType)
            isInComingCall = callingLogClass.isInComingCall
            isGroupCall = callingLogClass.isGroupCall
            sourceId = callingLogClass.sourceId
        }

        // Every invited user of a group call starts as START_CALL.
        if (isGroupCall && acceptedUserList.isNullOrEmpty() && !destUserId.isNullOrEmpty()) {
            for (id in destUserId!!.split(",")) {
                val invitedId = id.trim().toLongOrNull() ?: continue
                val receiverUserData = ReceiverUserData()
                receiverUserData.userId = invitedId
                acceptedUserList?.add(receiverUserData)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.action == VideoCallIntentService.ACTION_REJECT) {
            rejectCall(intent)
            return
        }
        setIntent(intent)
        if (intent.getBooleanExtra(Constants.INTENT_KEY.KEY_VIEW_THREAD, false)) {
            onViewThread()
        }
    }

    /**
     * Declines the call named in the intent and stops the ringing.
     */
    private fun rejectCall(intent: Intent) {
        val rejectUserId = intent.getLongExtra(Constants.INTENT_KEY.USER_ID, 0L)
        val rejectRoomName = intent.getStringExtra(Constants.INTENT_KEY.KEY_ROOM_NAME) ?: ""
        CallingUtils.callNotificationAcceptOrReject(
            this, Constants.CALL_STATUS.DECLINE, rejectUserId.toString(), rejectRoomName
        )
        VideoCallIntentService.self?.stopSelf()
    }

    /* -------------------------------------------- Call state -------------------------------------------- */

    fun ismVideoClientInitialized(): Boolean = mVideoClientInitialized

    fun setmVideoClientInitialized(mVideoClientInitialized: Boolean) {
        this.mVideoClientInitialized = mVideoClientInitialized
    }

    fun setCallActionListener(callActionListener: CallActionListener) {
        this.callActionListener = callActionListener
    }

    /**
     * Records the status the call ends with. An answer also closes the ringing view.
     */
    fun setCallStatus(status: Constants.CALL_STATUS?) {
        callStatusFromInternal = status
        if (status == Constants.CALL_STATUS.ACCEPT) {
            runOnUiThread { binding.containerVideoCalling.hideAzView() }
        }
    }

    /**
     * Shows the running call's conversation.
     */
    fun onViewThread() {
        callActionListener?.viewMessage()
    }

    /**
     * A join push of a transferred call reaches the session here.
     */
    fun joinCallTransferPush() {
        fragmentVideoCall?.manageJoinTransferPush()
    }

    /**
     * True hides the waiting room and shows the call; false shows the waiting room.
     */
    fun hideShowWaitingView(isHide: Boolean) {
        runOnUiThread {
            if (!::binding.isInitialized) return@runOnUiThread
            if (isHide) {
                binding.llWaitingRoom.hideAzView()
                binding.layoutWaitingRoom.root.hideAzView()
                binding.container.showAzView()
            } else {
                binding.llWaitingRoom.showAzView()
                binding.layoutWaitingRoom.root.showAzView()
            }
        }
    }

    fun isWaitingRoomVisible(): Boolean {
        return ::binding.isInitialized && binding.layoutWaitingRoom.root.visibility == View.VISIBLE
    }

    /**
     * Called when an invited user of a group call declines. The call goes on while any invited
     * user has not declined; once all have declined, it ends.
     */
    fun startVideoCallForOtherGroupUsers() {
        val invitedUsers = acceptedUserList ?: return
        if (invitedUsers.isEmpty()) return
        val allDeclined = invitedUsers.all {
            it.callStatus == ReceiverUserData.CALL_STATUS.DECLINE_CALL.ordinal
        }
        if (allDeclined && !isRoomConnected) {
            AzLog.logD(TAG, "startVideoCallForOtherGroupUsers--all declined")
            callStatusFromInternal = Constants.CALL_STATUS.NONE
            finishCall()
        }
    }

    /**
     * Opens the contact picker to invite more users into the running call.
     */
    fun addContactsToCall() {
        val intent = Intent(this, AddUserRecipientsActivity::class.java)
        intent.putExtra(Constants.INTENT_KEY.ADD_PARTICIPANT, "")
        intent.putExtra(Constants.INTENT_KEY.ADD_USERS, AddUserRecipientsActivity.ADD_USER.CALL_RECIPIENTS)
        intent.putExtra(Constants.INTENT_KEY.CALL_TYPE, callType)
        intent.putExtra(Constants.INTENT_KEY.KEY_CALL_LOG_ID, callLogId)
        intent.putExtra(Constants.INTENT_KEY.CALLING_TYPE, callingType.ordinal)
        startActivityForResult(intent, Constants.REQUEST_CODE.REQUEST_ADD_CONTACT_TO_CALL)
    }

    /**
     * Leaves the room. Returns true only when the room was left to connect again for a new call;
     * otherwise (no session, or the call is over) the caller finishes the call.
     */
    fun disconnectFromRoom(isDisconnectForNewCall: Boolean): Boolean {
        val isDisconnected = fragmentVideoCall?.disconnectFromRoom(isDisconnectForNewCall) ?: false
        return isDisconnected && isDisconnectForNewCall
    }

    /**
     * Ends this call so that another call can take its place, or closes the waiting room whose
     * call has no room yet. The user is told the call ended; when the message goes, the room is
     * left and the screen closes (CallEndSnackbarCallback).
     */
    fun endCallWhileReplace() {
        AzLog.logD(TAG, "endCallWhileReplace")
        runOnUiThread {
            val snackbar = fragmentVideoCall?.showMessage(
                getString(R.string.msg_call_ended), Snackbar.LENGTH_SHORT,
                R.color.light_red, R.color.white
            )
            if (snackbar != null) {
                snackbar.addCallback(CallEndSnackbarCallback(this))
            } else {
                callStatusFromInternal = Constants.CALL_STATUS.NONE
                finishCall()
            }
        }
    }

    /**
     * Tears the call down once and closes the screen.
     */
    fun finishCall() {
        // Session callbacks and pushes may come from other threads; the teardown touches views.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread { finishCall() }
            return
        }
        if (isCallFinished) return
        isCallFinished = true
        AzLog.logD(TAG, "finishCall")
        stopService(Intent(this, VideoCallIntentService::class.java))
        resetCallData(this)
        callingUtils?.let {
            it.isVideoOff = false
            it.isAudioMuted = false
            it.isStreamReceived = false
            it.callToUserIds.clear()
            it.receiverUserDataList?.clear()
            it.sessionJoinConnectCount = 0
        }
        ApplicationClass.self.screenSharePublisherVideo = null
        TokboxRemoteCamerasUtility.self.destroyInstance()
        TokboxUtils.self.clearData()
        finish()
    }

    /* -------------------------------------------- Picture in picture -------------------------------------------- */

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Leaving with Home keeps a running call visible in a picture-in-picture window.
        if (ApplicationClass.self.isCallRunning && !isCallFinished) {
            enterPipMode(false)
        }
    }

    /**
     * Enters picture-in-picture; when the user has turned it off for the app and askPermission
     * is set, a dialog offers the app settings. Returns whether the window went to PiP.
     */
    private fun enterPipMode(askPermission: Boolean): Boolean {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
            ) {
                if (!isPipAllowed()) {
                    if (askPermission) showPipPermissionDialog()
                    return false
                }
                val pipParams = PictureInPictureParams.Builder()
                    .setAspectRatio(Rational(9, 16))
                    .build()
                return FrameworkCalls.enterVideoCallPictureInPicture(this, pipParams)
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
        return false
    }

    private fun isPipAllowed(): Boolean {
        val appOpsManager = getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager ?: return true
        return appOpsManager.checkOpNoThrow(
            AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), packageName
        ) == AppOpsManager.MODE_ALLOWED
    }

    private fun showPipPermissionDialog() {
        AppDialogs(this).apply {
            setOnDialogNegativeButtonClickListener(getString(R.string.cancel), PipPermissionDismissListener())
            setOnDialogPositiveButtonClickListener(
                getString(R.string.setting),
                object : AppDialogs.OnDialogPositiveButtonClickListener {
                    override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", packageName, null)
                            )
                        )
                    }
                })
        }.showAlertDialog("", getString(R.string.msg_allow_pip_permission), true)
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        AzLog.logD(TAG, "onPictureInPictureModeChanged--$isInPictureInPictureMode")
        fragmentVideoCall?.isInPictureInPictureMode = isInPictureInPictureMode
        fragmentVideoCall?.resetFrameSize(isInPictureInPictureMode)
    }

    /* -------------------------------------------- Navigation -------------------------------------------- */

    /**
     * The fragment first closes its own panels. A running call is minimized to
     * picture-in-picture (or, without it, the user confirms ending the call); a call that is not
     * running yet is cancelled.
     */
    override fun onBackPressed() {
        if (fragmentVideoCall?.onActivityBackPress() == false) return
        if (ApplicationClass.self.isCallRunning && !isCallFinished) {
            if (!enterPipMode(true) && !isPipAllowedOnDevice()) {
                showEndCallDialog()
            }
            return
        }
        fragmentVideoCall?.endCall()
        if (!isCallFinished) {
            callStatusFromInternal =
                if (isInComingCall) Constants.CALL_STATUS.DECLINE else Constants.CALL_STATUS.CALLER_DECLINE
            finishCall()
        }
    }

    private fun isPipAllowedOnDevice(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
    }

    private fun showEndCallDialog() {
        AppDialogs(this).apply {
            setOnDialogNegativeButtonClickListener(getString(R.string.no), DismissNegativeButtonListener())
            setOnDialogPositiveButtonClickListener(
                getString(R.string.yes),
                object : AppDialogs.OnDialogPositiveButtonClickListener {
                    override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                        fragmentVideoCall?.endCall()
                    }
                })
        }.showAlertDialog("", getString(R.string.msg_end_call), false)
    }

    /**
     * Coming back to the screen picks up the held session again.
     */
    override fun onRestart() {
        super.onRestart()
        fragmentVideoCall?.onRestart()
        fragmentVideoCall?.resumeHoldSessionConnect()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.REQUEST_CODE.REQUEST_CODE_CREATE_MESSAGE) {
            // The conversation screen hands back the thread of this call.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val threadId = data.getLongExtra(Constants.INTENT_KEY.KEY_THREAD_ID, 0L)
                if (threadId > 0) callingUtils?.setThreadId(threadId)
            }
        } else if (requestCode == Constants.REQUEST_CODE.REQUEST_ADD_CONTACT_TO_CALL) {
            // The picker already sent the call request; the added users are now awaited in the
            // room.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val addedIds = data.getSerializableExtra(Constants.INTENT_KEY.SELECTED_CONTACTS) as? ArrayList<String>
                addedIds?.forEach { id ->
                    if (callingUtils?.callToUserIds?.contains(id) == false) callingUtils?.callToUserIds?.add(id)
                    id.toLongOrNull()?.let { callingUtils?.addRequestedUserToRoom(it) }
                }
            }
        }
    }

    override fun onDestroy() {
        callReceiveBroadcastReceiver?.let {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
        }
        callReceiveBroadcastReceiver = null
        super.onDestroy()
    }
}
