package com.pririnia.utils

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.appointment.AppointmentProcess
import com.pririnia.main.appointment.model.AppointmentModel
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.user.UserModel
import com.pririnia.main.videochat.CallingLogClass
import com.pririnia.main.videochat.CallingLogClass.SOURCE_TYPE
import com.pririnia.main.videochat.CallingUtils
import com.pririnia.main.videochat.VideoCallProcess.START_CALL_TYPE
import com.pririnia.main.videochat.phonecall.MakePhoneCallActivity
import com.pririnia.receiver.NotificationReceiver
import com.pririnia.receiver.NotificationReceiverActivity
import com.pririnia.utils.Constants.CALLING_TYPE
import com.pririnia.utils.Constants.CALL_TYPE
import io.realm.RealmList

class AppMethods {


    enum class FONT_SIZE_MODULE {
        THREAD_LIST_MESSAGE,
        THREAD_CONVERSATION_MESSAGE,
        THREAD_CONVERSATION_DATE
    }

    companion object {
        var isAlarmPermissionDialogShowing = false
        private val TAG = AppMethods::class.simpleName
        private val common = Common.self

        fun startPhoneCall(
            context: Context?,
            userModel: UserModel?,
            apptId: Long,
            phoneNumber: String?,
            clid: Long
        ) {
            if (context != null) {
                // Only one call may run at a time: a Vidyo connector, a video session or a phone
                // call status above 0 each counts as busy.
                if (ApplicationClass.self.getmVidyoConnector() != null
                    || ApplicationClass.self.sessionVideo != null
                    || ApplicationClass.self.statusPhoneCall > 0
                ) {
                    toastTablet(context, context.getString(R.string.msg_vsee_already_in_room))
                    return
                }
                // When offline nothing is started here.
                if (common.isOnline(true)) {
                    val intent = Intent(context, MakePhoneCallActivity::class.java)
                    if (userModel != null) {
                        intent.putExtra(
                            Constants.INTENT_KEY.KEY_USER_DATA,
                            userModel
                        )
                    }
                    // The target user id is always sent, as 0L when no user model is given.
                    intent.putExtra(
                        Constants.INTENT_KEY.KEY_PHONE_CALL_USERID_TOREQ,
                        userModel?.user_id ?: 0L
                    )
                    intent.putExtra(Constants.INTENT_KEY.KEY_APPOINTMENT_ID, apptId)
                    intent.putExtra(Constants.INTENT_KEY.KEY_CALL_LOG_ID, clid)
                    // The number extra is only added when non-empty, so the call screen can tell a
                    // number call apart.
                    if (!common.isStringEmpty(phoneNumber)) {
                        intent.putExtra(
                            Constants.INTENT_KEY.KEY_PHONE_CALL_NUMBER,
                            phoneNumber
                        )
                    }
                    context.startActivity(intent)
                }
            }
        }

        fun startNWaitFormAppointmentCall(
            context: Context,
            userId: Long,
            pririniaName: String,
            fullName: String,
            callType: Int,
            isIncoming: Boolean,
            callingType: Constants.CALLING_TYPE,
            sourceId: Long,
            sourceType: SOURCE_TYPE,
            destUserId: String,
            toCS: Int = 0
        ) {
            if (ApplicationClass.self.getmVidyoConnector() != null
                || ApplicationClass.self.sessionVideo != null
                || ApplicationClass.self.statusPhoneCall > 0
            ) {
                toastTablet(context, context.getString(R.string.msg_vsee_already_in_room))
                return
            }
            if (common.isOnline(true)) {
                val clc = CallingLogClass()
                clc.userId = userId
                clc.callingUserName = fullName
                clc.pririniaHandle = pririniaName
                clc.callType = callType
                clc.isInComingCall = isIncoming
                // Stored as an ordinal and turned back into CALLING_TYPE with getCallType, so the
                // enum's order must not change.
                clc.callingType = callingType.ordinal
                clc.sourceId = sourceId
                clc.sourceType = sourceType
                clc.destUserId = destUserId

                // This intent has no target component; it only carries extras into
                // startCallingFromWaiting.
                val intent = Intent()
                intent.putExtra(
                    Constants.INTENT_KEY.KEY_START_CALL,
                    START_CALL_TYPE.SINGLE_CALL.ordinal
                )
                intent.putExtra(Constants.INTENT_KEY.CALL_DATA, clc)
                intent.putExtra(Constants.INTENT_KEY.KEY_CALL_TOCS, toCS)
                startCallingFromWaiting(context, intent, toCS)
            }
        }

        fun startCallingFromWaiting(context: Context, callIntent: Intent, toCS: Int = 0) {
            var users = RealmList<UserModel>()
            if (callIntent.hasExtra(Constants.INTENT_KEY.KEY_START_CALL)
                && callIntent.hasExtra(Constants.INTENT_KEY.CALL_DATA)
            ) {
                // The call kind travels as an enum ordinal, so sender and reader must share
                // START_CALL_TYPE's order; a missing extra reads as 0, and an out-of-range value
                // throws.
                val type = START_CALL_TYPE.values()[callIntent.getIntExtra(
                    Constants.INTENT_KEY.KEY_START_CALL,
                    0
                )]
                val clc: CallingLogClass =
                    callIntent.getParcelableExtra(Constants.INTENT_KEY.CALL_DATA)!!
                // An appointment source overrides the start type: it always starts a video call,
                // and the single or group branch below is not used.
                if (clc.sourceType != null && clc.sourceType == SOURCE_TYPE.APPOINTMENT) {
                    // With no destination ids, pririniaHandle holds the appointment id here; toLong()
                    // throws if it is not numeric, and a missing handle passes null to the lookup.
                    if (common.isStringEmpty(clc.destUserId)) {
                        val mAppointment: AppointmentModel? =
                            AppointmentProcess.self.getSingleAppointmentData(
                                clc.pririniaHandle?.toLong()
                            )
                        val appointmentUsers = mAppointment?.users
                        if (appointmentUsers != null) {
                            users = appointmentUsers
                        } else {
                            AzLog.logD(TAG, "Oops, Appointment users not found")
                        }
                        // If receiverUserDataList is null, the gathered users are not stored
                        // anywhere.
                        CallingUtils.getSelf(context).receiverUserDataList?.addAll(users)
                    } else {
                        // destUserId is a comma-separated list of user ids, e.g. "12,34" adds two
                        // users. A bad id is logged and skipped, so the rest still load.
                        val mReceiverIds: List<String> = clc.destUserId?.split(",") ?: ArrayList()
                        if (mReceiverIds.isNotEmpty()) {
                            for (mReceiver in mReceiverIds) {
                                try {
                                    users.add(AddressBookProcess.self.getUserModelFromIdAsync(null, mReceiver.toLong()))
                                } catch (e: Exception) {
                                    common.showExceptionLog(e)
                                }
                            }
                        }
                        CallingUtils.getSelf(context).receiverUserDataList?.addAll(users)
                    }
                    startCalling(
                        context,
                        clc.userId,
                        clc.pririniaHandle ?: "",
                        clc.callingUserName ?: "",
                        CALL_TYPE.VIDEO.ordinal,
                        clc.isInComingCall,
                        CALLING_TYPE.getCallType(clc.callingType),
                        clc.sourceId,
                        clc.sourceType ?: SOURCE_TYPE.APPOINTMENT,
                        clc.destUserId ?: "",
                        toCS
                    )
                } else {
                    when (type) {
                        START_CALL_TYPE.SINGLE_CALL -> {
                            val mReceiverData: UserModel? =
                                AddressBookProcess.self.getUserModelFromIdAsync(
                                    null,
                                    clc.userId
                                )
                            users.add(mReceiverData)
                            // Starting a call with your own handle stops here with a toast.
                            if (CallingUtils.getSelf(context)
                                    .checkYourSelfAvailability(mReceiverData?.pririnia_handle)
                            ) {
                                toastTablet(context, ":) So funny !")
                                return
                            } else {
                                when (clc.callingType) {
                                    CALLING_TYPE.WAITING.ordinal -> {
                                        startCalling(
                                            context,
                                            clc.userId,
                                            clc.pririniaHandle ?: "",
                                            clc.callingUserName ?: "",
                                            1,
                                            false,
                                            CALLING_TYPE.WAITING
                                        )
                                    }
                                    else -> {
                                        startCalling(
                                            context,
                                            clc.userId,
                                            clc.pririniaHandle ?: "",
                                            clc.callingUserName ?: "",
                                            1,
                                            false,
                                            CALLING_TYPE.WAITING
                                        )
                                    }
                                }
                            }
                        }
                        START_CALL_TYPE.GROUP_CALL -> {
                            // For group calls pririniaHandle carries comma-separated handles or
                            // emails. Each is looked up here, but startGroupCalling gets the whole
                            // raw string.
                            val mReceivers: List<String> = clc.pririniaHandle?.split(",") ?: ArrayList()
                            if (mReceivers.isNotEmpty()) {
                                for (mReceiver in mReceivers) {
                                    val mReceiverData: UserModel =
                                        AddressBookProcess.self.getUserByPririniaHandleOrEmail(
                                            mReceiver
                                        )
                                    users.add(mReceiverData)
                                }
                            }
                            AzLog.logD("pririnia_handle", clc.pririniaHandle)
                            startGroupCalling(
                                context,
                                clc.pririniaHandle ?: "",
                                clc.callType,
                                isIncoming = false,
                                CALLING_TYPE.getCallType(clc.callingType)
                            )
                        }
                    }
                }
            } else {
                // Without the start extras, the receivers already held by CallingUtils are used;
                // this throws if that list is null.
                users.addAll(CallingUtils.getSelf(context).receiverUserDataList!!)
            }
        }

        fun getPendingIntent(
            mContext: Context?,
            reqCode: Int,
            mIntent: Intent,
            flag: Int
        ): PendingIntent {
            // Below Android 12 the notification action goes through a broadcast receiver. From
            // Android 12 on, activities can no longer be started from a receiver launched by a
            // notification tap, so the intent targets an activity instead. A null context throws
            // in either branch.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                mIntent.setClass(mContext!!, NotificationReceiver::class.java)
                PendingIntent.getBroadcast(mContext, reqCode, mIntent, flag)!!
            } else {
                mIntent.setClass(mContext!!, NotificationReceiverActivity::class.java)
                PendingIntent.getActivity(mContext, reqCode, mIntent, flag)!!
            }
        }

        fun openAlarmReminderSettings(reqCode: Int, context: Activity?) {
            // Returns early so a second permission dialog is not stacked on one already shown.
            if (isAlarmPermissionDialogShowing) {
                return
            }
            // Only a BaseActivity can host the dialog; other activities and null do nothing.
            if (context is BaseActivity) {
                AppDialogs(context).showAlarmPermissionDialog(reqCode)
            }
        }
    }
}
