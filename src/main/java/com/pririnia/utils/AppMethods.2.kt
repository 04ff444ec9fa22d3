package com.pririnia.utils

import android.app.Activity
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Debug
import android.provider.MediaStore
import androidx.core.app.NotificationCompat
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.main.appointment.AppointmentProcess
import com.pririnia.main.appointment.WebDetailActivity
import com.pririnia.main.home.NavigationUtils
import com.pririnia.main.splash.SplashActivity
import com.pririnia.main.thread.DBThreadUtility
import com.pririnia.main.thread.ThreadConversionActivity
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.main.thread.messagemodel.MessageModel
import com.pririnia.main.videochat.CallingUtils
import com.pririnia.main.videochat.VideoCallIntentService
import com.pririnia.main.videochat.tokbox.TokBoxVideoCallActivity
import com.pririnia.utils.Constants.DATE_FORMAT
import com.pririnia.utils.Constants.DIR_CACHE
import com.pririnia.utils.Constants.DIR_COVID_RECORDS
import com.pririnia.utils.Constants.DIR_IMAGES
import com.pririnia.utils.Constants.DIR_INSURANCE_RECORDS
import com.pririnia.utils.Constants.DIR_LOGS
import com.pririnia.utils.Constants.DIR_RECORDS
import com.pririnia.utils.Constants.DIR_RINGTONE
import com.pririnia.utils.Constants.DIR_SIGNATURE
import com.pririnia.utils.Constants.INTENT_KEY
import com.pririnia.utils.Constants.LOGIN_STATUS
import com.pririnia.utils.Constants.NOTIFICATION_TYPE
import com.pririnia.utils.Constants.REQUEST_CODE
import com.pririnia.utils.Constants.URL
import com.pririnia.xmpputils.PushUtility
import java.io.File
import java.text.DecimalFormat
import java.util.TimeZone

class AppMethods {

    companion object {
        private val TAG = AppMethods::class.java.simpleName
        /**
         * Only getMessageAttachmentPath assigns this; showNotification dereferences it with !!, so
         * it needs at least one attachment-path lookup to have run first.
         */
        private var context: Context? = null
        private val common: Common = Common.self

        /**
         * On API 31+ every PendingIntent must state its mutability, so IMMUTABLE is added there.
         * Older versions get UPDATE_CURRENT alone.
         */
        private val flagImmutableUpdateCurrent: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    }

    private fun getRealPathFromURI(contentURI: String): String? {
        val contentUri: Uri = Uri.parse(contentURI)
        val cursor = ApplicationClass.getSelf()!!.contentResolver.query(contentUri, null, null, null, null)
        // Without a cursor, the URI's own path component is returned.
        return if (cursor == null) {
            contentUri.path
        } else {
            cursor.moveToFirst()
            val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            cursor.getString(index)
        }
    }

    /**
     * Returns an empty string when the number passes. An empty, optional number skips every check.
     * A US code ("US" or "1") is tested against the US minimum before the general one.
     */
    fun getMessageValidateMobileNumber(context: Context, mobileNumber: String, countryCode: String?, isMendatory: Boolean): String {
        if (mobileNumber.isNotEmpty() || isMendatory) {
            if (null != countryCode && (countryCode.equals("US", ignoreCase = true)
                            || countryCode.equals("1", ignoreCase = true))
                    && mobileNumber.length < context.resources.getInteger(R.integer.mob_num_us_minimum_limit)) {
                return context.getString(R.string.user_profile_us_valid_mobile_number)
            }
            if (mobileNumber.length < context.resources.getInteger(R.integer.mob_num_minimum_limit)) {
                return context.getString(R.string.user_profile_enter_valid_mobile_number)
            }
        }
        return ""
    }

    fun validateMobileNumber(context: Context, mobileNumber: String, countryCode: String?, isMendatory: Boolean): Boolean {
        if (mobileNumber.isNotEmpty() || isMendatory) {
            // Unlike getMessageValidateMobileNumber, only "US" triggers the US limit here. A code
            // of "1" goes straight to the general minimum.
            if (null != countryCode && countryCode.equals("US", ignoreCase = true)
                    && mobileNumber.length < context.resources.getInteger(R.integer.mob_num_us_minimum_limit)) {
                toastTablet(context, context.getString(R.string.user_profile_us_valid_mobile_number))
                return false
            }
            if (mobileNumber.length < context.resources.getInteger(R.integer.mob_num_minimum_limit)) {
                toastTablet(context, context.getString(R.string.user_profile_enter_valid_mobile_number))
                return false
            }
        }
        return true
    }

    /**
     * NaviGate to Thread Conversion Detail
     * @param activity
     * @param threadId: Long?
     */
    fun goToThreadConversation(activity: Activity, threadId: Long?) {
        // A null id is looked up as 0.
        val data = DBThreadUtility.getSelf()!!.getThreadModelFromId(null, threadId ?: 0L)
        if (null != data) {
            try {
                // Finishing an open conversation screen first keeps only one on the stack.
                if (activity is ThreadConversionActivity) {
                    activity.finish()
                }
                AzLog.logD(TAG, "=thread found--threadId=$threadId")
                val `in` = Intent(activity, ThreadConversionActivity::class.java)
                `in`.putExtra(INTENT_KEY.SELECTED_MENU, NavigationUtils.APP_MENU.MESSAGE.menuValue())
                `in`.putExtra(INTENT_KEY.KEY_THREAD_ID, threadId)
                `in`.putExtra(INTENT_KEY.KEY_THREAD_TITLE, data.thread_name)
                `in`.putExtra(INTENT_KEY.KEY_THREAD_ID, threadId)
                // The type travels as an enum ordinal, so reordering that enum changes what
                // receivers read. A null type falls back to 1.
                `in`.putExtra(INTENT_KEY.KEY_THREAD_TYPE, data.getThreadTypeEnum()?.ordinal ?: 1)
                `in`.putExtra(INTENT_KEY.KEY_THREAD_STATUS, data.status)
                activity.startActivityForResult(`in`, REQUEST_CODE.REQUEST_MESSAGE_VIEW)
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
        } else {
            AzLog.logD(TAG, "=thread not found--threadId=$threadId")
        }
    }

    /**
     * NaviGate to Appointment Detail
     * @param activity
     * @param apptId: Long
     */
    fun goToApptDetails(activity: Activity, apptId: Long) {
        AzLog.logD(TAG, "=--Handle Appt get and redirect to appt detail page webview--apptId=$apptId")

        // Ids of 0 or less are ignored, and the loaded record must carry the same id.
        if (apptId > 0) {
            var data = AppointmentProcess.getSelf()!!.getSingleAppointmentData(apptId)
            if (data == null) {
                data = AppointmentProcess.getSelf()!!.getSingleAppointmentData(apptId)
            }
            if (null != data) {
                if ((data.id ?: 0) > 0 && data.id == apptId) {
                    try {
                        // When offline, nothing is opened.
                        if (common.isOnline(true)) {
                            // Builds apptDetailsUrl + "<id>/" + the user/auth segment + "/view",
                            // e.g. id 42 gives ".../42/<segment>/view".
                            val urlAppointment = URL.apptDetailsUrl + "${data.id}/" + common.getUserIdAuthKeyAppendUrl(false) + "/view"
                            val `in` = Intent(activity, WebDetailActivity::class.java)
                            `in`.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            `in`.putExtra(INTENT_KEY.ARG_APPOINTMENT, data)
                            `in`.putExtra(INTENT_KEY.KEY_WEB_URL, urlAppointment)
                            `in`.putExtra(INTENT_KEY.KEY_WEB_TITLE, activity.getString(R.string.lbl_appointment_detail))
                            activity.startActivityForResult(`in`, REQUEST_CODE.REQUEST_VIEW_APPT)
                        }
                    } catch (e: Exception) {
                        common.showExceptionLog(e)
                    }
                }
            }
        }
    }

    fun scheduleNotificationJob(timeInterval: Int, tag: String) {
        AzLog.logD("NotificationJobService", "Schedule Job for $tag")
        val type = NOTIFICATION_TYPE.getTypeFromTag(tag)
        // Only MESSAGE and APPOINTMENT tags act. An offline user has every alarm cancelled,
        // upcoming-appointment alarms included.
        if (type == NOTIFICATION_TYPE.MESSAGE || type == NOTIFICATION_TYPE.APPOINTMENT) {
            if (AppPreference.getUserStatus(ApplicationClass.getSelf()!!) != LOGIN_STATUS.OFFLINE) {
                AlarmUtils.getSelf()!!.initManager()
            } else {
                AlarmUtils.getSelf()!!.cancelAllAlarm()
                AlarmUtils.getSelf()!!.cancelAlarmByType(NOTIFICATION_TYPE.UPCOMING_APPOINTMENT)
            }
        }
    }

    fun cancelJob(jobTag: String) {
        AzLog.logD("NotificationJobService", "Stop Job for == $jobTag")
        // Only an empty tag cancels anything. The nested calls pass the type tags themselves.
        if (common.isStringEmpty(jobTag)) {
            AlarmUtils.getSelf()!!.cancelAllAlarm()
            AlarmUtils.getSelf()!!.cancelAlarmByType(NOTIFICATION_TYPE.UPCOMING_APPOINTMENT)
            cancelJob(NOTIFICATION_TYPE.MESSAGE.notificationTag)
            cancelJob(NOTIFICATION_TYPE.APPOINTMENT.notificationTag)
        }
    }

    /**
     * The call screen is raised only when a call connector exists and the active call belongs to
     * this thread. Otherwise the conversation opens from the current activity, which must be
     * non-null.
     */
    fun onVideoChatMessageReceived(oldThreadId: Long) {
        val currentThreadId = CallingUtils.getSelf(ApplicationClass.getSelf()!!)!!.threadId
        if (ApplicationClass.getSelf()!!.getmVidyoConnector() != null && currentThreadId > 0 && currentThreadId == oldThreadId) {
            val application = ApplicationClass.getSelf()!!
            AzLog.logD("Intent", "VideoChat Click - OnNewIntent")
            val intent = Intent()
            intent.setClass(application, TokBoxVideoCallActivity::class.java)
            intent.setClassName("com.pririnia", TokBoxVideoCallActivity::class.java.name)
            intent.putExtra(INTENT_KEY.KEY_VIEW_THREAD, true)
            // An open call screen shows the thread itself
            if (ApplicationClass.getSelf()!!.currentClass is TokBoxVideoCallActivity) {
                (ApplicationClass.getSelf()!!.currentClass as TokBoxVideoCallActivity).onViewThread()
                // The call screen already showed the thread, so returning here avoids starting a
                // second instance.
                return
            }
            intent.putExtra(INTENT_KEY.CALL_DATA, CallingUtils.getSelf(ApplicationClass.getSelf()!!)?.callInfo?.callingLogClass)
            // REORDER_TO_FRONT reuses a running call screen. NEW_TASK is required because the
            // start comes from the application context, not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            application.startActivity(intent)
        } else {
            self.goToThreadConversation(ApplicationClass.getSelf()!!.currentClass!!, oldThreadId)
        }
    }

    /**
     * Database timestamps are always formatted in UTC.
     */
    fun getCurrentDateInDBFormat(): String {
        return common.timestampToDate(common.getCurrentTimestamp(), DATE_FORMAT.DATE_YMD_TIME_HMS, "UTC")
    }

    fun getCurrentDateInTimezone(timezone: TimeZone): String {
        return common.timestampToDate(common.getCurrentTimestamp(timezone), DATE_FORMAT.DATE_YMD_TIME_HMS, timezone)
    }

    /**
     * Anything other than AttachmentModel or MessageModel fails the cast and throws. An
     * AttachmentModel maps to <dir>/<message_id>_<id><extension>, e.g. message 7, attachment 3 and
     * ".jpg" give ".../7_3.jpg". A MessageModel uses its first attachment's id and extension; with
     * no attachments it ends in "_0" with no extension.
     */
    fun getMessageAttachmentPath(mObject: Any): String {

        if (null == context) {
            context = ApplicationClass.getAppContext()
        }
        var attachment = ""

        var mediaURL: String
        if (mObject is AttachmentModel) {
            attachment = mObject.attachment ?: ""
            mediaURL = common.getExtention(attachment)
            mediaURL = getMessageAttachmentPath(context!!) + File.separator + mObject.message_id + "_" + mObject.id + mediaURL
        } else {
            mObject as MessageModel
            var mThreadId: Long = 0

            if (common.isStringEmpty(attachment)) {
                if ((mObject.attachments?.size ?: 0) > 0) {
                    attachment = mObject.attachments?.get(0)?.attachment ?: ""
                    attachment = common.getExtention(attachment)
                    mThreadId = mObject.attachments?.get(0)?.id ?: 0
                }
            }
            return getMessageAttachmentPath(context!!) + File.separator + mObject.message_id + "_" + mThreadId + attachment
        }
        return mediaURL
    }

    /**
     * Records, covid, insurance, signature and log folders sit under DIR_IMAGES. Cache and
     * ringtone folders sit directly under the app directory.
     */
    fun getSharedRecordsPath(context: Context): String {
        return (common.getApplicationDir(context)
                + DIR_IMAGES
                + DIR_RECORDS)
    }

    fun getCovidRecordsPath(context: Context): String {
        return (common.getApplicationDir(context)
                + DIR_IMAGES
                + DIR_COVID_RECORDS)
    }

    fun getCacheFolderPath(context: Context): String {
        return (common.getApplicationDir(context)
                + DIR_CACHE)

    }

    fun getInsuranceRecordsPath(context: Context): String {
        return (common.getApplicationDir(context)
                + DIR_IMAGES
                + DIR_INSURANCE_RECORDS)
    }

    fun getSignatureAttachmentPath(context: Context): String {
        return (common.getApplicationDir(context)
                + DIR_IMAGES
                + DIR_SIGNATURE)
    }

    fun getLogsDirPath(context: Context): String {
        return (common.getApplicationDir(context)
                + DIR_IMAGES
                + DIR_LOGS)
    }

    fun getRingtonePath(context: Context): String {
        return (common.getApplicationDir(context)
                + DIR_RINGTONE)

    }

    fun showNotification(message: String, notificationId: Long, uri: Uri?) {
        // Long ids outside the Int range are truncated here. The notification type comes from this
        // truncated id, while the history keeps the full Long.
        val id = notificationId.toInt()
        val mInstance = NOTIFICATION_TYPE.getTypeFromId(id)
        val notificationIntent = Intent(context, SplashActivity::class.java)
        var pendingIntent: PendingIntent? = null
        // Unmatched types leave the content intent null, so tapping the notification opens
        // nothing.
        when (mInstance) {
            NOTIFICATION_TYPE.APP_UPDATE -> {
                val intent1 = Intent(context, SplashActivity::class.java)
                intent1.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                pendingIntent = PendingIntent.getActivity(context, 0, intent1, flagImmutableUpdateCurrent)
            }
            NOTIFICATION_TYPE.MESSAGE -> {
                notificationIntent.action = VideoCallIntentService.ACTION_VIEW_MESSAGE
                pendingIntent = getPendingIntent(context, 0, notificationIntent, flagImmutableUpdateCurrent)
            }
            NOTIFICATION_TYPE.APPOINTMENT -> {
                notificationIntent.action = VideoCallIntentService.ACTION_VIEW_APPT
                pendingIntent = getPendingIntent(context, 0, notificationIntent, flagImmutableUpdateCurrent)
            }
            NOTIFICATION_TYPE.ACTIVE_CALL ->
                pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, flagImmutableUpdateCurrent)
            else -> pendingIntent = null
        }
        val notificationManager = context!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only on API 26+. Every type shares the MESSAGE channel, and its id string
        // must match the one passed to the builder below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = PushUtility.getSelf().getNotificationChannel(NOTIFICATION_TYPE.MESSAGE, notificationManager, NotificationManager.IMPORTANCE_HIGH)
            if (null != channel) {
                notificationManager.createNotificationChannel(channel)
            }
        }
        val mBuilder = NotificationCompat.Builder(context!!, NOTIFICATION_TYPE.MESSAGE.notificationId.toString() + "")
        common.setSmallIconNotification(mBuilder)
        mBuilder.setContentTitle(context!!.resources.getString(R.string.app_name))
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setSound(uri)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
        mBuilder.build().flags = mBuilder.build().flags or Notification.FLAG_AUTO_CANCEL
        // Records the shown id so it can be found again later.
        NotificationHistoryData.getSelf().setNotificationValue(notificationId, notificationId)
        notificationManager.notify(id, mBuilder.build())
    }

    // Reads heap and memory figures without reporting them
    fun testLogHeap(context: Context) {
        val size_heap = Debug.getNativeHeapAllocatedSize() / (1024L * 1024L)
        val nativeHeapSize = Debug.getNativeHeapSize()
        val nativeHeapFreeSize = Debug.getNativeHeapFreeSize()

        val df = DecimalFormat()
        df.setMaximumFractionDigits(2)
        df.setMinimumFractionDigits(2)
        val maxMemory = Runtime.getRuntime().maxMemory()
        val memoryClass = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).memoryClass
    }
}
