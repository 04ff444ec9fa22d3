/*
 * Turns taps on app notifications into navigation. onReceive clears the notification keyed by the
 * call log id, compares the action with a series of VideoCallIntentService action constants, and
 * builds and starts an activity Intent for the one that matches. Routing rests on shared app state
 * read through singletons: a non-null getmVidyoConnector marks a call in progress and steers
 * several branches to TokBoxVideoCallActivity. The stored user status decides whether the user
 * must pass LoginActivity or PassCodeActivity first, and the per-user passcode from the sync
 * details chooses between those two. Call actions also change call state: reject reports a decline
 * through CallingUtils, and accept saves an accepted call log through VideoCallProcess and then
 * either starts the call or offers it in a dialog. Both reject and accept stop
 * VideoCallIntentService. Extras from the broadcast are copied onto the new Intent so the target
 * screen can open the right menu, thread, appointment or report.
 */
package com.pririnia.receiver

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Parcelable
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.main.home.MainActivity
import com.pririnia.main.home.NavigationUtils
import com.pririnia.main.login.LoginActivity
import com.pririnia.main.notification.NotificationReplyActivity
import com.pririnia.main.passcode.PassCodeActivity
import com.pririnia.main.pdfcenter.PdfCenterData
import com.pririnia.main.videochat.CallingLogClass
import com.pririnia.main.videochat.CallingUtils
import com.pririnia.main.videochat.VideoCallIntentService
import com.pririnia.main.videochat.VideoCallProcess
import com.pririnia.main.videochat.tokbox.TokBoxVideoCallActivity
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.xmpputils.PushUtility

/**
 * BroadcastReceiver to handle Video Call notification actions
 */
class NotificationReceiver : BroadcastReceiver() {
    /**
     * Log tag; in this class it is read only by the logD call at the top of onReceive.
     */
    private var TAG = NotificationReceiver::class.java.simpleName

    /**
     * Runs once per broadcast. Every action branch except the running-call one returns when it
     * finishes, so the first matching comparison decides what happens. Where this method sets
     * flags on an intent it starts, it includes FLAG_ACTIVITY_NEW_TASK, which Android requires
     * when starting an activity from a non-Activity Context such as the one a receiver gets.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        AzLog.logD(TAG, "onReceive --> action : $action")
        // A broadcast without an action is ignored entirely, so not even its notification is
        // cleared.
        if (action != null) {
            // Read once and shared by the accept, download and later routing branches; any status
            // other than ONLINE sends the user through login or passcode first.
            val loginState = AppPreference.getUserStatus(context)
            // A missing extra yields 0, which also becomes the notification id cleared below.
            val callLogId = intent.getLongExtra(Constants.INTENT_KEY.KEY_CALL_LOG_ID, 0L)

            // Clear notification at first so user will not see the notification again
            val notificationId = callLogId.toInt()
            // The id is the call log id narrowed with toInt, which keeps only the low 32 bits: a
            // call log id of 42 clears notification 42, and so does 4294967338 (2^32 + 42).
            AppMethods.clearNotifications(context, notificationId)


            // Check if already on a call or call is still ongoing
            if (action == VideoCallIntentService.ACTION_CALL_RUNNING) {
                // A non-null getmVidyoConnector is the test this receiver uses for a call in
                // progress. This branch has no return, so after it the remaining action
                // comparisons still run.
                if (ApplicationClass.self.getmVidyoConnector() != null) {
                    val activityIntent: Intent?
                    activityIntent = Intent()
                    activityIntent.setClass(context, TokBoxVideoCallActivity::class.java)
                    // This replaces the component set by setClass above, so the target package is
                    // always the literal "com.pririnia".
                    activityIntent.setClassName("com.pririnia", TokBoxVideoCallActivity::class.java.name)
                    // When the call screen is already the current class, it is only brought
                    // forward with no extras. Otherwise the call's CallingLogClass is attached so
                    // the screen gets the call data; the value put is null when getCallInfo()
                    // returns null.
                    if (ApplicationClass.self.getCurrentClass() is TokBoxVideoCallActivity) {
                        activityIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                        activityIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(activityIntent)
                    } else {
                        activityIntent.putExtra(Constants.INTENT_KEY.CALL_DATA, CallingUtils.getSelf(ApplicationClass.self).getCallInfo()?.callingLogClass)
                        // REORDER_TO_FRONT moves an existing instance of the call activity to the
                        // top of its task instead of creating another one.
                        activityIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(activityIntent)
                    }
                }
            }

            // Notification reject action clicked
            if (action == VideoCallIntentService.ACTION_REJECT) {
                // A missing user id becomes 0 and is reported as the string "0"; a missing room
                // name is replaced before the decline is reported.
                val userID = intent.getLongExtra(Constants.INTENT_KEY.USER_ID, 0)
                val callRoomName = intent.getStringExtra(Constants.INTENT_KEY.KEY_ROOM_NAME)
                CallingUtils.callNotificationAcceptOrReject(context,
                        Constants.CALL_STATUS.DECLINE, userID.toString(), callRoomName ?: "")
                // The decline is reported before the service is stopped, and the service is
                // stopped through its static self reference only when one is set.
                if (VideoCallIntentService.self != null) {
                    VideoCallIntentService.self!!.stopSelf()
                }
                return
            }

            // Notification accept action clicked
            if (action == VideoCallIntentService.ACTION_ACCEPT) {
                // VideoCallIntentService is stopped before any routing, so this happens whether or
                // not the user is logged in.
                if (VideoCallIntentService.self != null) {
                    VideoCallIntentService.self!!.stopSelf()
                }
                // When the user is not ONLINE, no call starts. The screen is unlocked and a login
                // or passcode screen opens, carrying the notification type and menu so the app can
                // redirect after login. The early return skips the call setup below.
                if (loginState != Constants.LOGIN_STATUS.ONLINE) {
                    Common.self.unlockScreen(context)
                    // Get call type
                    val callingType = Constants.CALLING_TYPE.getCallType(intent.getIntExtra(Constants.INTENT_KEY.CALLING_TYPE, Constants.CALLING_TYPE.OMNI.ordinal))

                    // Check for passcode set or not
                    var passcode = -1
                    // passcode stays at -1, meaning no passcode, unless sync details exist for
                    // this user; a null Constants.USER_ID looks up user 0.
                    val mUsersDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
                    if (mUsersDataSyncDetails != null) {
                        val mUserDataSyncDetail = mUsersDataSyncDetails.getUserSyncDetails(Constants.USER_ID?.toLong() ?: 0L)
                        if (mUserDataSyncDetail != null) {
                            passcode = mUserDataSyncDetail.passcode
                        }
                    }

                    // Create intent
                    val activityIntent = Intent(context,
                            if (passcode != -1) PassCodeActivity::class.java else LoginActivity::class.java)

                    // Intent for redirection after successful login
                    activityIntent.putExtra(Constants.INTENT_KEY.NOTIFICATION_TYPE,
                            if (callingType == Constants.CALLING_TYPE.OMNI)
                                Constants.NOTIFICATION_TYPE.ACTIVE_CALL.ordinal
                            else
                                Constants.NOTIFICATION_TYPE.APPOINTMENT.ordinal)

                    // Selected menu for after login redirection
                    activityIntent.putExtra(Constants.INTENT_KEY.SELECTED_MENU,
                            if (callingType == Constants.CALLING_TYPE.OMNI)
                                NavigationUtils.APP_MENU.MORE.menuValue()
                            else
                                NavigationUtils.APP_MENU.APPOINTMENT.menuValue())

                    // Intent flags
                    activityIntent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                    // The assignment above replaces all flags with BROUGHT_TO_FRONT, and NEW_TASK
                    // is then added. The two extras before it follow the calling type: OMNI maps
                    // to ACTIVE_CALL with the MORE menu, and any other type maps to APPOINTMENT
                    // with the APPOINTMENT menu.
                    activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activityIntent.addCategory(Intent.CATEGORY_LAUNCHER)

                    // Intent data for Pass-Code ph_login
                    if (passcode != -1) {
                        // Only the PassCodeActivity route gets these extras: the security type
                        // asks that screen to verify the stored passcode, with the matching
                        // message text.
                        activityIntent.putExtra(Constants.INTENT_KEY.KEY_SECURITY_TYPE, Constants.SECURITY_TYPE.VERIFY_PASSCODE.ordinal)
                        activityIntent.putExtra(Constants.INTENT_KEY.KEY_MESSAGE, context.getString(R.string.verify_passcode))
                    }
                    context.startActivity(activityIntent)
                    return
                }

                // Get required data from extra
                val sourceID = intent.getLongExtra(Constants.INTENT_KEY.USER_ID, 0)
                // Missing strings become empty, missing numbers become 0, and isIncomingCall
                // defaults to true. These values are passed unchanged to either the new-call
                // dialog or startCalling.
                val appName = intent.getStringExtra(Constants.INTENT_KEY.KEY_PRIRINIA_NAME) ?: ""
                val sourceName = intent.getStringExtra(Constants.INTENT_KEY.KEY_USER_NAME) ?: ""
                val callRoomName = intent.getStringExtra(Constants.INTENT_KEY.KEY_ROOM_NAME) ?: ""
                // roomCategory is read from the KEY_SOURCE_ID extra and used only by startCalling
                // below.
                val roomCategory = intent.getLongExtra(Constants.INTENT_KEY.KEY_SOURCE_ID, 0)
                val callType = intent.getIntExtra(Constants.INTENT_KEY.CALL_TYPE, 0)
                // chatRequestType comes from the RECEIVER_ACTION extra and is used only by the
                // new-call dialog path.
                val chatRequestType = intent.getIntExtra(Constants.INTENT_KEY.RECEIVER_ACTION, 0)
                // The calling type defaults to OMNI when the extra is missing.
                val callingType = Constants.CALLING_TYPE.getCallType(intent.getIntExtra(Constants.INTENT_KEY.CALLING_TYPE, Constants.CALLING_TYPE.OMNI.ordinal))
                val isIncomingCall = intent.getBooleanExtra(Constants.INTENT_KEY.KEY_IS_INCOMING_CALL, true)

                // Clear call notifications
                AppMethods.clearNotifications(context, notificationId)

                // Redirect to call activity
                if (ApplicationClass.self.getCurrentClass() is TokBoxVideoCallActivity) {
                    // If a call screen is already current, the received intent itself, with all
                    // its extras, is retargeted at TokBoxVideoCallActivity and started, and the
                    // new-call dialog is posted one second later. The Handler is created on the
                    // thread running onReceive. The delayed lambda reads getCurrentClass again
                    // when it runs and casts it to Activity, so an activity must still be current
                    // at that moment.
                    intent.addCategory(Intent.CATEGORY_LAUNCHER)
                    intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.setClass(context, TokBoxVideoCallActivity::class.java)
                    context.startActivity(intent)

                    /* call run time handler */Handler().postDelayed({ CallingUtils.getSelf(ApplicationClass.self.getCurrentClass() as Activity).showConnectNewCallDialog(ApplicationClass.self.getCurrentClass() as Activity, sourceID, "", callLogId, callRoomName, sourceName, callType, isIncomingCall, callingType, chatRequestType) }, 1000)
                } else {
                    // Update notified call log status
                    var callLogClass = VideoCallProcess.self.getCallLogFromId(null, callLogId)
                    // Without a stored log for this id, a blank CallingLogClass is created, so a
                    // log is always saved with ACCEPT_CALL status.
                    if (callLogClass == null) {
                        callLogClass = CallingLogClass()
                    }
                    callLogClass.callStatus = CallingLogClass.CALL_STATUS.ACCEPT_CALL.ordinal
                    // The log is saved as accepted before the online check, so it is saved even
                    // when no call is started.
                    VideoCallProcess.self.saveCallLogClass(null, callLogClass)
                    // isOnline(true) gates the call: when it is false, nothing more happens and
                    // the method returns.
                    if (Common.self.isOnline(true)) {
                        AppMethods.startCalling(context, sourceID, appName, callLogId, callRoomName, sourceName,
                                callType, isIncomingCall, callingType, roomCategory)
                    }
                }
                return
            }

            // Notification download action clicked
            if (action == VideoCallIntentService.ACTION_DOWNLOAD) {
                // As in the accept branch, a user who is not ONLINE is gated first; here a running
                // call takes priority and opens the call screen instead of a login screen.
                if (loginState != Constants.LOGIN_STATUS.ONLINE) {
                    Common.self.unlockScreen(context)
                    var passcode = -1
                    val mUsersDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
                    if (mUsersDataSyncDetails != null) {
                        val mUserDataSyncDetail = mUsersDataSyncDetails.getUserSyncDetails(Constants.USER_ID?.toLong() ?: 0L)
                        if (mUserDataSyncDetail != null) {
                            passcode = mUserDataSyncDetail.passcode
                        }
                    }
                    val activityIntent: Intent?
                    activityIntent = if (ApplicationClass.self.getmVidyoConnector() != null) {
                        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        Intent(context, TokBoxVideoCallActivity::class.java)
                    } else {
                        Intent(context,
                                if (passcode != -1) PassCodeActivity::class.java else LoginActivity::class.java)
                    }
                    // Whichever class was chosen, its flags become BROUGHT_TO_FRONT plus NEW_TASK.
                    // The verify extras below are added whenever a passcode is set, including when
                    // the target is the call screen.
                    activityIntent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                    activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activityIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                    if (passcode != -1) {
                        // Intent data for Pass-Code ph_login
                        activityIntent.putExtra(Constants.INTENT_KEY.KEY_SECURITY_TYPE, Constants.SECURITY_TYPE.VERIFY_PASSCODE.ordinal)
                        activityIntent.putExtra(Constants.INTENT_KEY.KEY_MESSAGE, context.getString(R.string.verify_passcode))
                    }
                    context.startActivity(activityIntent)
                } else {
                    // An empty PdfCenterData is forwarded when the extra is absent; when the extra
                    // is present, it must hold a PdfCenterData or the cast throws.
                    var pdfCenterData = PdfCenterData()
                    if (intent.hasExtra(Constants.INTENT_KEY.KEY_PDF_CENTER_DATA)) {
                        pdfCenterData = intent.getParcelableExtra<Parcelable>(Constants.INTENT_KEY.KEY_PDF_CENTER_DATA)!! as PdfCenterData
                    }
                    val activityIntent: Intent?
                    if (ApplicationClass.self.getmVidyoConnector() != null) {
                        activityIntent = Intent(context, TokBoxVideoCallActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    } else {
                        activityIntent = Intent(context, MainActivity::class.java)
                        activityIntent.action = Intent.ACTION_MAIN
                    }
                    activityIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                    // Assigning flags here discards nothing from the branch above, because those
                    // flags were set on the received intent, not on activityIntent.
                    activityIntent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                    activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    // The destination opens on the MORE menu with the PDF data attached.
                    val redirectionAction = NavigationUtils.APP_MENU.MORE.menuValue()
                    activityIntent.putExtra(Constants.INTENT_KEY.SELECTED_MENU, redirectionAction)
                    activityIntent.putExtra(Constants.INTENT_KEY.KEY_PDF_CENTER_DATA, pdfCenterData)
                    intent.addCategory(Intent.CATEGORY_LAUNCHER)
                    activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(activityIntent)
                }
                // Cleared after either sub-branch, in addition to the clearing at the start of
                // onReceive.
                AppMethods.clearNotifications(context, notificationId)
                return
            }

            // Notification cancel action clicked
            if (action == VideoCallIntentService.ACTION_CANCEL) {
                // Cancel does nothing beyond clearing the notification again; it starts no
                // activity.
                AppMethods.clearNotifications(context, notificationId)
                return
            }

            // Notification view appointment action clicked
            if (action == VideoCallIntentService.ACTION_VIEW_APPT) {
                // Any exception while building or starting the redirection is logged with
                // showErrorLog and the broadcast ends.
                try {
                    val actionAppointmentId = intent.getLongExtra(Constants.INTENT_KEY.KEY_APPOINTMENT_ID, 0L)
                    val activityIntent = Intent()
                    activityIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                    activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                    activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The intent started is the one PushUtility returns for the APPOINTMENT type,
                    // plus the appointment id added here; a missing id is sent as 0.
                    val redirectionIntent = PushUtility.self.getRedirectionIntent(context, Constants.NOTIFICATION_TYPE.APPOINTMENT)
                    redirectionIntent.putExtra(Constants.INTENT_KEY.KEY_APPOINTMENT_ID, actionAppointmentId)
                    context.startActivity(redirectionIntent)
                } catch (throwable: Exception) {
                    Common.self.showErrorLog(throwable)
                }
                return
            }

            // Notification view message action clicked
            if (action == VideoCallIntentService.ACTION_VIEW_MESSAGE) {
                // A missing thread id becomes 0.
                val actionThreadId = intent.getLongExtra(Constants.INTENT_KEY.KEY_THREAD_ID, 0)
                // With no call running, the message screen opens. During a call, the thread id
                // goes to onVideoChatMessageReceived instead, and no activity is started.
                if (ApplicationClass.self.getmVidyoConnector() == null) {
                    val activityIntent = PushUtility.self.getRedirectionIntent(context, Constants.NOTIFICATION_TYPE.MESSAGE)
                    activityIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                    // This assignment replaces any flags the redirection intent came with; both
                    // front-ordering flags are then joined by NEW_TASK.
                    activityIntent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activityIntent.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, actionThreadId)
                    context.startActivity(activityIntent)
                } else {
                    AppMethods.self.onVideoChatMessageReceived(actionThreadId)
                }
                return
            }


            // Notification actions clicked
            if (action == VideoCallIntentService.ACTION_REPLY_MESSAGE) {
                val actionThreadId = intent.getLongExtra(Constants.INTENT_KEY.KEY_THREAD_ID, 0)
                // actionMessage is null when the extra is absent.
                val actionMessage = if (intent.hasExtra(Constants.INTENT_KEY.KEY_MESSAGE)) intent.getStringExtra(Constants.INTENT_KEY.KEY_MESSAGE) else null
                val activityIntent = Intent()
                activityIntent.putExtra(Constants.INTENT_KEY.SELECTED_MENU, NavigationUtils.APP_MENU.MESSAGE.menuValue())
                // The thread id and message are forwarded only for a positive thread id, and the
                // message only when isStringEmpty returns false for it. With a thread id of 0, the
                // reply screen receives just the MESSAGE menu.
                if (actionThreadId > 0) {
                    activityIntent.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, actionThreadId)
                    if (!Common.self.isStringEmpty(actionMessage)) {
                        activityIntent.putExtra(Constants.INTENT_KEY.KEY_MESSAGE, actionMessage)
                    }
                }
                activityIntent.setClass(context, NotificationReplyActivity::class.java)
                // CLEAR_TASK combined with NEW_TASK clears the task the reply screen is started
                // into before the screen opens.
                activityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(activityIntent)
                return
            }


            // Notification actions clicked
            if (action == VideoCallIntentService.ACTION_VACCINE_SHARE) {
                // mPasscode stays null when sync details are unavailable, and null counts as no
                // passcode being set, as in ACTION_CONTENT_CALL_CLICK.
                var mPasscode: Int? = null
                val mUsersDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
                if (mUsersDataSyncDetails != null) {
                    mPasscode = mUsersDataSyncDetails.getPasscode(Constants.USER_ID?.toLong() ?: 0L)
                }
                // A missing patient id is forwarded as 0.
                val patientId = intent.getLongExtra(Constants.INTENT_KEY.KEY_PATIENT_ID, 0)
                val activityIntent = Intent()
                activityIntent.putExtra(Constants.INTENT_KEY.SELECTED_MENU, NavigationUtils.APP_MENU.VAXIGO.menuValue())
                activityIntent.putExtra(Constants.INTENT_KEY.NOTIFICATION_TYPE, Constants.NOTIFICATION_TYPE.VAXIGO.ordinal)
                activityIntent.putExtra(Constants.INTENT_KEY.KEY_PATIENT_ID, patientId)
                // This routing order is shared with the next three branches: a running call wins,
                // then an ONLINE user goes to MainActivity, and otherwise PassCodeActivity opens
                // when a passcode is set, LoginActivity when not.
                if (ApplicationClass.self.getmVidyoConnector() != null) {
                    activityIntent.setClass(context, TokBoxVideoCallActivity::class.java)
                    activityIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                } else if (loginState == Constants.LOGIN_STATUS.ONLINE) {
                    activityIntent.setClass(context, MainActivity::class.java)
                } else {
                    activityIntent.setClass(context,
                            if (mPasscode != null && mPasscode != -1) PassCodeActivity::class.java
                            else LoginActivity::class.java)
                }
                // setFlags here replaces the REORDER_TO_FRONT set in the call branch, so every
                // route ends with BROUGHT_TO_FRONT plus NEW_TASK.
                activityIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Added whatever the target is: with a call running and a passcode set,
                // TokBoxVideoCallActivity also receives the verify extras.
                if (mPasscode != null && mPasscode != -1) {
                    activityIntent.putExtra(Constants.INTENT_KEY.KEY_SECURITY_TYPE, Constants.SECURITY_TYPE.VERIFY_PASSCODE.ordinal)
                    activityIntent.putExtra(Constants.INTENT_KEY.KEY_MESSAGE, context.getString(R.string.verify_passcode))
                }

                context.startActivity(activityIntent)

                return
            }

            // Notification actions clicked
            if (action == VideoCallIntentService.ACTION_MISSED_CALL) {
                // Same rule as the vaccine branch: a null passcode routes to LoginActivity and
                // adds no verify extras.
                var mPasscode: Int? = null
                val mUsersDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
                if (mUsersDataSyncDetails != null) {
                    mPasscode = mUsersDataSyncDetails.getPasscode(Constants.USER_ID?.toLong() ?: 0L)
                }
                val activityIntent = Intent()
                activityIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                // A missed call opens on the MORE menu with MISSED_CALL as the notification type;
                // unlike the vaccine branch, this intent also carries the launcher category.
                activityIntent.putExtra(Constants.INTENT_KEY.NOTIFICATION_TYPE, Constants.NOTIFICATION_TYPE.MISSED_CALL.ordinal)
                activityIntent.putExtra(Constants.INTENT_KEY.SELECTED_MENU, NavigationUtils.APP_MENU.MORE.menuValue())
                if (ApplicationClass.self.getmVidyoConnector() != null) {
                    activityIntent.setClass(context, TokBoxVideoCallActivity::class.java)
                    activityIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                } else if (loginState == Constants.LOGIN_STATUS.ONLINE) {
                    activityIntent.setClass(context, MainActivity::class.java)
                } else {
                    activityIntent.setClass(context,
                            if (mPasscode != null && mPasscode != -1) PassCodeActivity::class.java
                            else LoginActivity::class.java)
                }
                // As in the vaccine branch, this replaces the flags chosen above.
                activityIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (mPasscode != null && mPasscode != -1) {
                    activityIntent.putExtra(Constants.INTENT_KEY.KEY_SECURITY_TYPE, Constants.SECURITY_TYPE.VERIFY_PASSCODE.ordinal)
                    activityIntent.putExtra(Constants.INTENT_KEY.KEY_MESSAGE, context.getString(R.string.verify_passcode))
                }

                context.startActivity(activityIntent)
                return
            }

            // Notification actions clicked
            if (action == VideoCallIntentService.ACTION_CONTENT_CALL_CLICK) {
                // Unlike the accept branch, a missing calling type defaults to ordinal 0 here.
                val callingType = Constants.CALLING_TYPE.getCallType(intent.getIntExtra(Constants.INTENT_KEY.CALLING_TYPE, 0))
                var mPasscode: Int? = null
                val mUsersDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
                if (mUsersDataSyncDetails != null) {
                    mPasscode = mUsersDataSyncDetails.getPasscode(Constants.USER_ID?.toLong() ?: 0L)
                }
                val activityIntent = Intent()
                activityIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                activityIntent.putExtra(Constants.INTENT_KEY.SELECTED_MENU, NavigationUtils.APP_MENU.MORE.menuValue())
                if (ApplicationClass.self.getmVidyoConnector() != null) {
                    activityIntent.setClass(context, TokBoxVideoCallActivity::class.java)
                    activityIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                } else if (loginState == Constants.LOGIN_STATUS.ONLINE) {
                    activityIntent.setClass(context, MainActivity::class.java)
                } else {
                    activityIntent.setClass(context,
                            if (mPasscode != null && mPasscode.toInt() > -1) PassCodeActivity::class.java
                            else LoginActivity::class.java)
                }
                activityIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // This branch tests passcode > -1 rather than != -1, so a stored -2 routes to
                // LoginActivity without verify extras here, but to PassCodeActivity in the other
                // branches.
                if (mPasscode != null && mPasscode.toInt() > -1) {
                    activityIntent.putExtra(Constants.INTENT_KEY.KEY_SECURITY_TYPE, Constants.SECURITY_TYPE.VERIFY_PASSCODE.ordinal)
                    activityIntent.putExtra(Constants.INTENT_KEY.KEY_MESSAGE, context.getString(R.string.verify_passcode))
                }

                // OMNI maps to ACTIVE_CALL and any other type to APPOINTMENT, as in the accept
                // branch.
                if (callingType == Constants.CALLING_TYPE.OMNI) {
                    activityIntent.putExtra(Constants.INTENT_KEY.NOTIFICATION_TYPE, Constants.NOTIFICATION_TYPE.ACTIVE_CALL.ordinal)
                } else {
                    activityIntent.putExtra(Constants.INTENT_KEY.NOTIFICATION_TYPE, Constants.NOTIFICATION_TYPE.APPOINTMENT.ordinal)
                }
                context.startActivity(activityIntent)
                return
            }

            // Notification actions clicked
            if (action == VideoCallIntentService.ACTION_VIEW_HOME ||
                    action == VideoCallIntentService.ACTION_SLEEP_REPORT) {
                // Home and sleep report share this routing; exceptions here are logged through
                // showExceptionLog, not the showErrorLog used by the appointment branch.
                try {
                    var mPasscode: Int? = null
                    val mUsersDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
                    if (mUsersDataSyncDetails != null) {
                        mPasscode = mUsersDataSyncDetails.getPasscode(Constants.USER_ID?.toLong() ?: 0L)
                    }
                    val activityIntent = Intent()
                    activityIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                    if (ApplicationClass.self.getmVidyoConnector() != null) {
                        activityIntent.setClass(context, TokBoxVideoCallActivity::class.java)
                        activityIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    } else if (loginState == Constants.LOGIN_STATUS.ONLINE) {
                        activityIntent.setClass(context, MainActivity::class.java)
                    } else {
                        // A null passcode counts as not set here and routes to LoginActivity.
                        activityIntent.setClass(context,
                                if (mPasscode != null && mPasscode != -1) PassCodeActivity::class.java
                                else LoginActivity::class.java)
                    }

                    // The sleep session id is copied only for SLEEP_REPORT, and only when the
                    // extra exists.
                    if (action == VideoCallIntentService.ACTION_SLEEP_REPORT) {
                        if (intent.hasExtra(Constants.INTENT_KEY.KEY_SLEEP_SESSION_ID)) {
                            activityIntent.putExtra(Constants.INTENT_KEY.KEY_SLEEP_SESSION_ID,
                                    intent.getStringExtra(Constants.INTENT_KEY.KEY_SLEEP_SESSION_ID))
                        }
                    }
                    // This replaces the call-branch flags set above, as in the earlier routing
                    // branches, so every route gets BROUGHT_TO_FRONT plus NEW_TASK.
                    activityIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                    activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    if (mPasscode != null && mPasscode != -1) {
                        activityIntent.putExtra(Constants.INTENT_KEY.KEY_SECURITY_TYPE, Constants.SECURITY_TYPE.VERIFY_PASSCODE.ordinal)
                        activityIntent.putExtra(Constants.INTENT_KEY.KEY_MESSAGE, context.getString(R.string.verify_passcode))
                    }

                    context.startActivity(activityIntent)
                } catch (throwable: Exception) {
                    Common.self.showExceptionLog(throwable)
                }
                return
            }
        }
    }
}
