package com.pririnia.utils

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.notification.AppNotificationBuilder
import com.pririnia.main.notification.NotificationUtils
import com.pririnia.main.notification.service.OverlayService
import com.pririnia.main.other.BackgroundManager
import com.pririnia.main.videochat.CallNotificationParamModel
import com.pririnia.main.videochat.CallingLogClass
import com.pririnia.main.videochat.CallingLogClass.SOURCE_TYPE
import com.pririnia.main.videochat.VideoCallIntentService
import com.pririnia.main.videochat.VideoCallProcess
import com.pririnia.main.videochat.observation.RecallObservationData
import com.pririnia.main.videochat.tokbox.TokBoxVideoCallActivity
import com.pririnia.utils.Constants.CALLING_TYPE
import com.pririnia.utils.Constants.PACKAGE_TYPE
import com.pririnia.utils.Constants.USER
import com.pririnia.utils.Constants.USER_TYPE

class AppMethods {

    companion object {
        private val TAG = AppMethods::class.simpleName
        private var common: Common = Common.self

        fun autoDismissPopup(
            context: Context,
            duration: Int,
            userId: Long,
            roomName: String,
            callLogId: Long
        ) {
            // duration is in seconds, so 30 posts the check after 30000 ms. The product is
            // computed as Int before widening to Long.
            Handler(Looper.getMainLooper()).postDelayed({
                // The log is read when the delay fires, so the status seen is the one at that
                // moment. A missing log falls back to status -1 and leaves both the notification
                // and the service alone.
                val callingLogClass: CallingLogClass? =
                    VideoCallProcess.self.getCallLogFromId(null, callLogId)
                // Once the call has a status, clear its notification unless it was missed and stop the call service
                if (callingLogClass?.callStatus ?: -1 > -1) {
                    if (CallingLogClass.CALL_STATUS.getEnumValue(callingLogClass?.callStatus) != CallingLogClass.CALL_STATUS.MISSED_CALL) {
                        // Notification ids are the call log id narrowed to Int. The cancel in
                        // showNotificationOnForeground uses the same id.
                        clearNotifications(context, callLogId.toInt())
                    }
                    val videoCallIntentService: VideoCallIntentService? =
                        VideoCallIntentService.getInstance()
                    if (videoCallIntentService != null) videoCallIntentService.stopSelf()
                }
            }, (duration * 1000).toLong())
        }

        fun showNotificationOnForeground(context: Context, roomName: String) {
            AzLog.logD(TAG, "=showNotificationOnForeground===roomName==$roomName")
            var callingLogClass: CallingLogClass? = null
            // Without a room name, the log is found by a timestamp 45 below the current one.
            val timestamp = common.currentTimestamp - 45
            if (!common.isStringEmpty(roomName)) callingLogClass =
                VideoCallProcess.self.getCallLogFromRoomName(null, roomName) else callingLogClass =
                VideoCallProcess.self.getCallLogFromTimestamp(null, timestamp)
            if (callingLogClass != null) {
                AzLog.logD(TAG, "=showNotificationOnForeground=intentReceiver--callingLogClass--ID==" + callingLogClass.id)
                val notificationManager = context
                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // The existing notification for this call is removed first, then shown again below
                // only if the call screen is not already visible.
                notificationManager.cancel(callingLogClass.id.toInt())
                val callingType: CALLING_TYPE =
                    Constants.CALLING_TYPE.getCallType(callingLogClass.callingType)
                // Nothing is re-posted while the call activity is in front or the overlay call
                // window is showing.
                if (!(ApplicationClass.self.currentClass is TokBoxVideoCallActivity) && !OverlayService.self.isCallWindowShowing) {
                    var displayName: String? = callingLogClass.callingUserName
                    // A null participantIds becomes 0. Any value that is not a single number makes
                    // toLong throw.
                    val callNotificationParamModel = CallNotificationParamModel(
                        false,
                        callingLogClass.isInComingCall,
                        (callingLogClass.participantIds ?: "0").toLong(),
                        callingLogClass.id,
                        callingLogClass.callType,
                        callingType,
                        "", callingLogClass.roomId, displayName, callingLogClass.sourceId, callingLogClass.callTime, callingLogClass.receiverAction,
                        0,
                        false,
                        false, profilePic = callingLogClass.profilePic

                    )
                    // In the background the call is shown as a posted notification. In the
                    // foreground it goes through the notification call service.
                    if (BackgroundManager.self.isInBackground) {
                        sendNotification(context, callNotificationParamModel)
                    } else {
                        NotificationUtils.self
                            .startNotificationCallService(callNotificationParamModel)
                    }
                }
            }
            // Close the overlay call window unless the current call is active
            if (AppNotificationBuilder.self.callingLogClass != null) {
                // The current log is read again here because the block above may have left it
                // unchanged, and 0 is used if it is cleared between the two reads.
                val currentCallLogId = AppNotificationBuilder.self.callingLogClass?.id ?: 0L
                val callingLogClass =
                    VideoCallProcess.self.getCallLogFromId(null, currentCallLogId)
                if (callingLogClass != null) {
                    val overlayService = OverlayService.self
                    // callStatus is stored as an Int and compared by ordinal, so reordering
                    // CALL_STATUS changes which calls keep their window open.
                    if (overlayService != null && overlayService.isCallWindowShowing && callingLogClass.callStatus != CallingLogClass.CALL_STATUS.RECEIVER_ACTIVE_CALL.ordinal) {
                        overlayService.closeCallWindow()
                    }
                }
            }
        }

        fun startCalling(
            context: Context,
            userId: Long,
            pririniaName: String,
            fullName: String,
            callType: Int,
            isIncoming: Boolean,
            callingType: CALLING_TYPE,
            sourceId: Long,
            sourceType: SOURCE_TYPE,
            destUserId: String,
            toCS: Int = 0
        ) {
            val intent = Intent(context, TokBoxVideoCallActivity::class.java)
            if (isIncoming) {
                // An incoming call gets NEW_TASK so startActivity works from a non-Activity
                // context. Outgoing calls through this path need an Activity context.
                intent.action = ""
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.flags =
                    (Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
            }
            intent.putExtra("is_background", false)
            intent.putExtra(Constants.INTENT_KEY.KEY_USER_NAME, fullName)
            intent.putExtra(Constants.INTENT_KEY.USER_ID, userId)
            intent.putExtra(Constants.INTENT_KEY.CALL_TYPE, callType)
            intent.putExtra(Constants.INTENT_KEY.KEY_IS_INCOMING_CALL, isIncoming)
            // CALLING_TYPE travels as its ordinal, so the receiving side depends on the enum order
            // staying the same.
            intent.putExtra(Constants.INTENT_KEY.CALLING_TYPE, callingType.ordinal)
            intent.putExtra(Constants.INTENT_KEY.KEY_SOURCE_ID, sourceId)
            intent.putExtra(Constants.INTENT_KEY.KEY_SOURCE_TYPE, sourceType)
            intent.putExtra(Constants.INTENT_KEY.KEY_DEST_USER_ID, destUserId)
            intent.putExtra(Constants.INTENT_KEY.KEY_CALL_TOCS, toCS)
            val participantList = destUserId.split("\\s*,\\s*")
            if (!common.isStringEmpty(destUserId)) {
                val list = destUserId.split(",")
                // The group flag is true when the ids split into more than one entry, e.g. "12,34"
                // gives 2. An empty destUserId leaves the extra unset.
                intent.putExtra(Constants.INTENT_KEY.IS_GROUP_CALL, list.size > 1)
            }
            if (!isIncoming) {
                // The handle is sent only for outgoing calls.
                intent.putExtra(Constants.INTENT_KEY.KEY_PRIRINIA_NAME, pririniaName)
            }
            context.startActivity(intent)
        }

        fun startCalling(
            context: Context,
            userId: Long,
            pririniaName: String,
            fullName: String,
            callType: Int,
            isIncoming: Boolean,
            callingType: CALLING_TYPE
        ): Intent {
            val intent = Intent(context, TokBoxVideoCallActivity::class.java)
            if (isIncoming) {
                intent.action = ""
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.flags =
                    (Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
            }
            intent.putExtra("is_background", false)
            intent.putExtra(Constants.INTENT_KEY.KEY_USER_NAME, fullName)
            intent.putExtra(Constants.INTENT_KEY.USER_ID, userId)
            intent.putExtra(Constants.INTENT_KEY.CALL_TYPE, callType)
            intent.putExtra(Constants.INTENT_KEY.KEY_IS_INCOMING_CALL, isIncoming)
            intent.putExtra(Constants.INTENT_KEY.CALLING_TYPE, callingType.ordinal)
            if (!isIncoming) {
                intent.putExtra(Constants.INTENT_KEY.KEY_PRIRINIA_NAME, pririniaName)
            }
            context.startActivity(intent)
            // The intent that was started is returned so the caller can use it afterwards.
            return intent
        }

        fun startCalling(
            context: Context?,
            userId: Long?,
            pririniaName: String?,
            callLogId: Long?,
            roomName: String?,
            fullName: String?,
            callType: Int?,
            isIncoming: Boolean?,
            callingType: CALLING_TYPE?,
            replaceCall: Boolean?
        ): Intent {
            val intent = Intent(context, TokBoxVideoCallActivity::class.java)
            if (isIncoming == true) {
                intent.action = ""
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.flags =
                    (Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
            }
            intent.putExtra("is_background", false)
            intent.putExtra(Constants.INTENT_KEY.KEY_CALL_LOG_ID, callLogId)
            intent.putExtra(Constants.INTENT_KEY.KEY_ROOM_NAME, roomName)
            intent.putExtra(Constants.INTENT_KEY.KEY_USER_NAME, fullName)
            intent.putExtra(Constants.INTENT_KEY.USER_ID, userId)
            intent.putExtra(Constants.INTENT_KEY.CALL_TYPE, callType)
            intent.putExtra(Constants.INTENT_KEY.KEY_IS_INCOMING_CALL, isIncoming)
            intent.putExtra(Constants.INTENT_KEY.CALLING_TYPE, callingType?.ordinal)
            if (isIncoming != true) {
                intent.putExtra(Constants.INTENT_KEY.KEY_PRIRINIA_NAME, pririniaName)
            }
            context?.startActivity(intent)
            return intent
        }

        fun startCalling(
            context: Context,
            userId: Long,
            pririniaName: String,
            callLogId: Long,
            roomName: String,
            fullName: String,
            callType: Int,
            isIncoming: Boolean,
            callingType: CALLING_TYPE,
            sourceId: Long
        ) {
            val callingLogClass =
                VideoCallProcess.self.getCallLogFromId(null, callLogId)
            // receiverAction stays 0 when no log exists for callLogId.
            var receiverAction: Int = 0
            if (callingLogClass != null) {
                receiverAction = callingLogClass.receiverAction
            }
            val intent = Intent(context, TokBoxVideoCallActivity::class.java)
            if (isIncoming) {
                intent.action = ""
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.flags =
                    (Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
            }
            intent.putExtra("is_background", false)
            intent.putExtra(Constants.INTENT_KEY.KEY_CALL_LOG_ID, callLogId)
            intent.putExtra(Constants.INTENT_KEY.KEY_ROOM_NAME, roomName)
            intent.putExtra(Constants.INTENT_KEY.KEY_USER_NAME, fullName)
            intent.putExtra(Constants.INTENT_KEY.USER_ID, userId)
            intent.putExtra(Constants.INTENT_KEY.CALL_TYPE, callType)
            intent.putExtra(Constants.INTENT_KEY.KEY_IS_INCOMING_CALL, isIncoming)
            intent.putExtra(Constants.INTENT_KEY.CALLING_TYPE, callingType.ordinal)
            intent.putExtra(Constants.INTENT_KEY.RECEIVER_ACTION, receiverAction)
            intent.putExtra(Constants.INTENT_KEY.KEY_SOURCE_ID, sourceId)
            if (!isIncoming) {
                intent.putExtra(Constants.INTENT_KEY.KEY_PRIRINIA_NAME, pririniaName)
            }
            context.startActivity(intent)
        }

        fun startCalling(
            context: Context,
            mRecallObservationData: RecallObservationData,
            sourceType: SOURCE_TYPE,
            userId: Long,
            pririniaName: String,
            callLogId: Long,
            roomName: String,
            fullName: String,
            callType: Int,
            isIncoming: Boolean,
            callingType: CALLING_TYPE,
            sourceId: Long
        ) {
            val callingLogClass =
                VideoCallProcess.self.getCallLogFromId(null, callLogId)
            var receiverAction: Int = 0
            if (callingLogClass != null) {
                receiverAction = callingLogClass.receiverAction
            }
            val intent = Intent(context, TokBoxVideoCallActivity::class.java)
            if (isIncoming) {
                intent.action = ""
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
            }
            // Unlike the other overloads, this one sets these flags for both incoming and outgoing
            // calls.
            intent.flags =
                (Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)

            intent.putExtra("is_background", false)
            intent.putExtra(Constants.INTENT_KEY.KEY_CALL_LOG_ID, callLogId)
            intent.putExtra(Constants.INTENT_KEY.KEY_ROOM_NAME, roomName)
            intent.putExtra(Constants.INTENT_KEY.KEY_USER_NAME, fullName)
            intent.putExtra(Constants.INTENT_KEY.USER_ID, userId)
            intent.putExtra(Constants.INTENT_KEY.CALL_TYPE, callType)
            intent.putExtra(Constants.INTENT_KEY.KEY_IS_INCOMING_CALL, isIncoming)
            intent.putExtra(Constants.INTENT_KEY.CALLING_TYPE, callingType.ordinal)
            intent.putExtra(Constants.INTENT_KEY.RECEIVER_ACTION, receiverAction)
            intent.putExtra(Constants.INTENT_KEY.KEY_SOURCE_ID, sourceId)
            // The observation data and source type go as extras alongside the call so the call
            // screen receives them together.
            intent.putExtra(Constants.INTENT_KEY.KEY_RECALL_OBSERVATION_DATA, mRecallObservationData)
            intent.putExtra(Constants.INTENT_KEY.KEY_SOURCE_TYPE, sourceType)
            if (!isIncoming) {
                intent.putExtra(Constants.INTENT_KEY.KEY_PRIRINIA_NAME, pririniaName)
            }
            context.startActivity(intent)
        }

        fun startGroupCalling(
            context: Context,
            pririniaName: String,
            callType: Int,
            isIncoming: Boolean,
            callingType: CALLING_TYPE
        ) {
            // Nothing is started while offline.
            if (!common.isOnline(true)) {
                return
            }
            val intent = Intent(context, TokBoxVideoCallActivity::class.java)
            intent.putExtra(Constants.INTENT_KEY.KEY_USER_NAME, pririniaName)
            intent.putExtra("is_background", false)
            intent.putExtra(Constants.INTENT_KEY.CALL_TYPE, callType)
            intent.putExtra(Constants.INTENT_KEY.KEY_IS_INCOMING_CALL, isIncoming)
            intent.putExtra(Constants.INTENT_KEY.CALLING_TYPE, callingType.ordinal)
            intent.putExtra(Constants.INTENT_KEY.KEY_PRIRINIA_NAME, pririniaName)
            intent.putExtra(Constants.INTENT_KEY.IS_GROUP_CALL, true)
            context.startActivity(intent)
        }

        /**
         * Video is offered only when there are two participants.
         * Staff can video call irrespective he/she is free or paid user,
         * a patient only with another patient, and any other user only with a paid package.
         */
        fun setVideoView(
            view: View?,
            participantCount: Int,
            participantUserType: USER?
        ): Boolean {
            var isVisible = false
            // Any count other than exactly 2 returns false and hides the view.
            if (participantCount == 2) {
                if (view != null) {
                    view.showAzView()
                }
                // A null designation, or any value other than "FREE" in any case, keeps the
                // package as PAID.
                var packageType = PACKAGE_TYPE.PAID
                val designationType: String? =
                    ApplicationClass.self.loginData?.designation_type
                if (designationType.equals("FREE", ignoreCase = true)) {
                    packageType = PACKAGE_TYPE.FREE
                }
                // Video is hidden only when all three hold. For example, a patient calling a
                // non-patient is hidden. A paid non-patient is shown. A free non-patient calling a
                // non-patient is hidden. Staff is always shown.
                if (USER_TYPE != USER.STAFF &&
                    !(participantUserType == USER.PATIENT && USER_TYPE == USER.PATIENT) &&
                    (USER_TYPE == USER.PATIENT ||
                    packageType != PACKAGE_TYPE.PAID)
                ) {
                    isVisible = false
                } else {
                    isVisible = true
                }
                // The result is kept as a tag on the view so later code can read it without
                // recomputing. A null view still gets the return value.
                view?.setTag(R.string.is_video_enable, isVisible)
            } else {
                view?.setTag(R.string.is_video_enable, isVisible)
                view?.hideAzView()
            }
            return isVisible
        }

        fun startNWaitForVideoCall(
            context: Context,
            receiverUserId: Long,
            receiverUserName: String,
            pririniaHandle: String,
            callingType: CALLING_TYPE
        ) {
            // A new call is refused while a connector, a video session or a phone call is already
            // in progress. The check runs before the online check, so the busy message wins.
            if (ApplicationClass.self.getmVidyoConnector() != null || ApplicationClass.self.sessionVideo != null || ApplicationClass.self.statusPhoneCall > 0) {
                toastTablet(context, context.getString(R.string.msg_vsee_already_in_room))
                return
            }
            if (!common.isOnline(true)) {
                return
            }
            val intent = Intent(context, TokBoxVideoCallActivity::class.java)
            intent.putExtra(Constants.INTENT_KEY.KEY_USER_NAME, receiverUserName)
            intent.putExtra(Constants.INTENT_KEY.KEY_PRIRINIA_NAME, pririniaHandle)
            intent.putExtra(Constants.INTENT_KEY.USER_ID, receiverUserId)
            intent.putExtra(Constants.INTENT_KEY.CALL_TYPE, 1)
            intent.putExtra(Constants.INTENT_KEY.CALLING_TYPE, callingType.ordinal)
            // This path always starts an outgoing call.
            intent.putExtra(Constants.INTENT_KEY.KEY_IS_INCOMING_CALL, false)
            context.startActivity(intent)
        }
    }
}
