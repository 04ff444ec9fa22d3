/*
 * Tears down call state once a call ends. It clears the app-wide connector, session and start
 * time, hides the running-call view, releases the fragment's connector, clears the call's
 * notification and marks no call running. Only an incoming call whose internal status is
 * CALLER_DECLINE then posts a new notification built from the activity's call fields.
 */
package com.pririnia.main.videochat.tokbox

import com.pririnia.ApplicationClass
import com.pririnia.main.videochat.CallNotificationParamModel
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants

internal fun resetCallData(activity: TokBoxVideoCallActivity) {
    ApplicationClass.self.setmVidyoConnector(null)
    ApplicationClass.self.sessionVideo = null
    ApplicationClass.self.startCallDateTime = 0L
    activity.setRunningCallViewVisibility(false)

    activity.fragmentVideoCall?.releaseVidyoConnector()
    val dataSyncDetails = ApplicationClass.self.dataSyncDetails
    // The notification id is callLogId converted to Int, so it must match the id used when the
    // notification was posted.
    AppMethods.clearNotifications(ApplicationClass.self, activity.callLogId.toInt())

    ApplicationClass.self.isCallRunning = false
    // A null status skips the notification step.
    if (activity.callStatusFromInternal != null) {
        if (activity.isInComingCall) {
            if (activity.callStatusFromInternal == Constants.CALL_STATUS.CALLER_DECLINE) {
                AppMethods.sendNotification(
                    ApplicationClass.self, CallNotificationParamModel(
                        false, true, activity.userId,
                        activity.callLogId, activity.callType, activity.callingType,
                        "", activity.roomName, activity.userName, 0, 0,
                        0, 0, dataSyncDetails?.isCallAlertEnable, false
                    )
                )
            }
        }
    }
}
