package com.pririnia.utils

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.main.home.MainActivity
import com.pririnia.main.home.NavigationUtils
import com.pririnia.main.login.LoginActivity
import com.pririnia.main.passcode.PassCodeActivity
import com.pririnia.main.pdfcenter.PdfCenterData
import com.pririnia.main.sync.UsersDataSyncDetails
import com.pririnia.main.videochat.VideoCallIntentService
import com.pririnia.receiver.NotificationReceiver
import com.pririnia.receiver.NotificationReceiverActivity
import com.pririnia.xmpputils.PushUtility
import com.google.android.material.snackbar.Snackbar

/**
 * Holds only companion functions; the private constructor keeps it from being instantiated.
 */
class AppMethods private constructor() {

    companion object {

        private val common = Common.getSelf()

        fun clearVideoNotifications(context: Context?) {
            // Each stored id is turned into an Int before cancelling, so only its low 32 bits name
            // the notification.
            val notificationIds =
                NotificationHistoryData.getSelf().getNotificationItem(Constants.NOTIFICATION_ID.ACTIVE_CALL)
            notificationIds?.let {
                for (i in it.indices) {
                    clearNotifications(context, it[i].toInt())
                }
            }
            // The stored ids are dropped only after every notification has been cleared, so none
            // is lost before it is cancelled.
            NotificationHistoryData.getSelf().clearNotificationTypeData(Constants.NOTIFICATION_ID.ACTIVE_CALL)
            // getInstance() may return null when the service is not running, and then nothing is
            // stopped.
            VideoCallIntentService.getInstance()?.stopSelf()
        }

        fun clearAppointmentNotifications(context: Context) {
            val notificationIds =
                NotificationHistoryData.getSelf().getNotificationItem(Constants.NOTIFICATION_ID.APPOINTMENT)
            notificationIds?.let {
                for (i in it.indices) {
                    clearNotifications(context, it[i].toInt())
                }
            }
            NotificationHistoryData.getSelf().clearNotificationTypeData(Constants.NOTIFICATION_ID.APPOINTMENT)
        }


        /**
         * Builds a snackbar that shows [message] in the custom my_snackbar layout,
         * taller when the message is longer than 30 characters.
         */
        fun showCustomSnackBarLayout(
            context: Context, parent: View,
            message: String, backgroundColor: Int
        ): Snackbar {

            // The text is left empty because the message is shown through the inflated my_snackbar
            // view instead.
            val snackbar = Snackbar.make(parent, "", Snackbar.LENGTH_LONG)
            val snackBarView = snackbar.getView()
            val snackBarLayout = snackBarView as Snackbar.SnackbarLayout
            snackBarLayout.setForegroundGravity(Gravity.CENTER)
            val snackView = LayoutInflater.from(context).inflate(R.layout.my_snackbar, null)
            val textViewTop = snackView.findViewById<TextView>(R.id.snackbar_text)
            textViewTop.text = message
            textViewTop.setMaxLines(2)
            // Index 0 places the custom view first among the layout's children, beneath the
            // default content.
            snackBarLayout.addView(snackView, 0)
            val parentParams = snackBarView.getLayoutParams()
            snackBarView.setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
            // More than 30 characters selects dim_64, otherwise dim_32; a 31-character message
            // gets the taller bar.
            parentParams.height = context.resources.getDimensionPixelOffset(
                if (message.length > 30) R.dimen.dim_64 else R.dimen.dim_32
            )
            return snackbar
        }

        fun sendVaccineShareNotification(context: Context, patientId: Long, message: String) {
            val manager: NotificationManager
            val userDataPref: UsersDataSyncDetails?
            val savedPasscode: Int
            userDataPref = ApplicationClass.getSelf().getUsersDataSyncDetails()
            // -1 means no passcode is saved; a missing details object or user id yields 0, which
            // counts as having one.
            savedPasscode = userDataPref?.getPasscode(Constants.USER_ID?.toLong() ?: 0L) ?: 0
            common.onScreenIfIdeal()

            val userStatus = AppPreference.getUserStatus(context)

            manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // From Android O the sound belongs to the channel, and the builder sound below O is
            // used only on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Importance 4 is the value of NotificationManager.IMPORTANCE_HIGH.
                val channel = PushUtility.getSelf().getNotificationChannel(Constants.NOTIFICATION_TYPE.VAXIGO, manager, 4)

                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()

                // This throws if no channel is returned, unlike the other senders, which skip
                // creation on null.
                channel!!.setSound(common.messageSoundUri, audioAttributes)
                manager.createNotificationChannel(channel)
            }

            val messageBuilder =
                NotificationCompat.Builder(context, Constants.NOTIFICATION_TYPE.VAXIGO.notificationId.toString())

            val mIntent = Intent().apply {
                action = VideoCallIntentService.ACTION_VACCINE_SHARE
                putExtra(Constants.INTENT_KEY.SELECTED_MENU, NavigationUtils.APP_MENU.VAXIGO.menuValue())
                putExtra(Constants.INTENT_KEY.NOTIFICATION_TYPE, Constants.NOTIFICATION_TYPE.VAXIGO.ordinal)
                putExtra(Constants.INTENT_KEY.KEY_PATIENT_ID, patientId)

                // Any saved passcode makes the intent ask the opened screen to verify it first.
                if (savedPasscode != -1) {
                    putExtra(Constants.INTENT_KEY.KEY_SECURITY_TYPE, Constants.SECURITY_TYPE.VERIFY_PASSCODE.ordinal)
                    putExtra(Constants.INTENT_KEY.KEY_MESSAGE, context.getString(R.string.verify_passcode))
                }
            }

            common.setSmallIconNotification(messageBuilder)
            messageBuilder.apply {
                setContentTitle(context.getString(R.string.shared_record))
                    .setContentText(message)
                    .setSubText(if (userStatus != Constants.LOGIN_STATUS.ONLINE) context.getString(R.string.timeout_required_for_vaccine) else "")
                    .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)
                messageBuilder.build().flags = messageBuilder.build().flags or NotificationCompat.FLAG_AUTO_CANCEL
            }
            messageBuilder.setContentIntent(
                getPendingIntent(
                    context, 0, mIntent,
                    getFlagImmutableUpdateCurrent()
                )
            )

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                messageBuilder.setSound(common.messageSoundUri)
            }

            NotificationHistoryData.getSelf().setNotificationValue(Constants.NOTIFICATION_ID.VAXIGO.toLong(), patientId)
            // patientId is cut to its low 32 bits, so ids 1 and 4294967297 post to the same
            // notification slot and replace each other.
            manager.notify(patientId.toInt(), messageBuilder.build())
        }

        fun sendNotificationPfdGenerated(context: Context, pdfCenterData: PdfCenterData) {

            val manager: NotificationManager
            val userDataPref: UsersDataSyncDetails?
            val savedPasscode: Int

            val userDataSyncDetails = ApplicationClass.getSelf().dataSyncDetails
            // A null sync details object counts as alerts disabled, and then nothing is posted.
            var messageNotificationEnable = false
            if (userDataSyncDetails?.isMessageAlertEnable == true) {
                messageNotificationEnable = true
            }
            if (messageNotificationEnable) {
                common.onScreenIfIdeal()

                val userStatus = AppPreference.getUserStatus(context)

                manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = PushUtility.getSelf()
                        .getNotificationChannel(Constants.NOTIFICATION_TYPE.MESSAGE, manager, NotificationManager.IMPORTANCE_HIGH)
                    if (channel != null) {
                        manager.createNotificationChannel(channel)
                    }
                }

                val messageBuilder =
                    NotificationCompat.Builder(context, Constants.NOTIFICATION_TYPE.MESSAGE.notificationId.toString())

                userDataPref = ApplicationClass.getSelf().getUsersDataSyncDetails()
                savedPasscode = userDataPref?.getPasscode(Constants.USER_ID?.toLong() ?: 0L) ?: 0

                val fullScreenIntent = Intent().apply {
                    action = VideoCallIntentService.SCREEN_OFF
                }
                val mIntent = Intent().apply {
                    addCategory(Intent.CATEGORY_LAUNCHER)
                    putExtra(Constants.INTENT_KEY.KEY_CALL_LOG_ID, pdfCenterData.id)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                    putExtra(Constants.INTENT_KEY.SELECTED_MENU, NavigationUtils.APP_MENU.MORE.menuValue())
                    // Online users go to MainActivity; otherwise users without a passcode go to
                    // login and the rest to the passcode screen.
                    if (userStatus == Constants.LOGIN_STATUS.ONLINE) {
                        setClass(context, MainActivity::class.java)
                    } else if (userStatus != Constants.LOGIN_STATUS.ONLINE) {
                        setClass(
                            context,
                            if (savedPasscode == -1) LoginActivity::class.java else PassCodeActivity::class.java
                        )
                    }

                    if (savedPasscode != -1) {
                        putExtra(Constants.INTENT_KEY.KEY_SECURITY_TYPE, Constants.SECURITY_TYPE.VERIFY_PASSCODE.ordinal)
                        putExtra(Constants.INTENT_KEY.KEY_MESSAGE, context.getString(R.string.verify_passcode))
                    }
                }

                // Request code 0 is shared by every pdf, and intent equality ignores extras, so
                // all pdfs resolve to one broadcast PendingIntent.
                val intentForBroadcastReceiver = PendingIntent.getBroadcast(
                    context,
                    0,
                    mIntent,
                    getFlagImmutableUpdateCurrent()
                )

                val acceptIntent = Intent().apply {
                    action = VideoCallIntentService.ACTION_DOWNLOAD
                    putExtra(Constants.INTENT_KEY.KEY_CALL_LOG_ID, pdfCenterData.id)
                    putExtra(Constants.INTENT_KEY.KEY_PDF_CENTER_DATA, pdfCenterData)
                }

                val rejectIntent = Intent().apply {
                    action = VideoCallIntentService.ACTION_CANCEL
                    putExtra(Constants.INTENT_KEY.KEY_CALL_LOG_ID, pdfCenterData.id)
                    // From Android S an activity must be opened directly from a notification
                    // action, so below S a receiver handles cancel and from S an activity does.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        setClass(context, NotificationReceiver::class.java)
                    } else {
                        setClass(context, NotificationReceiverActivity::class.java)
                    }
                }

                // The pdf id is the request code so each pdf keeps its own action intents; a null
                // id falls back to 0, shared by all such pdfs.
                val acceptPendingIntent: PendingIntent = getPendingIntent(
                    context,
                    pdfCenterData.id?.toInt() ?: 0, acceptIntent,
                    getFlagImmutableUpdateCurrent()
                )
                val rejectPi = PendingIntent.getBroadcast(
                    context, pdfCenterData.id?.toInt() ?: 0, rejectIntent,
                    getFlagImmutableUpdateCurrent()
                )
                val fullScreenPendingIntent = PendingIntent.getBroadcast(
                    context, pdfCenterData.id?.toInt() ?: 0, fullScreenIntent,
                    getFlagImmutableUpdateCurrent()
                )

                val answerAction = NotificationCompat.Action.Builder(
                    R.drawable.ic_reject,
                    context.getString(R.string.cancel),
                    rejectPi
                ).build()

                // Offline users get a view action with the eye icon; online users get download.
                val acceptAction = NotificationCompat.Action.Builder(
                    if (userStatus != Constants.LOGIN_STATUS.ONLINE) R.drawable.icon_eye_enable else R.drawable.ic_download_arrow, if (userStatus != Constants.LOGIN_STATUS.ONLINE) context.getString(
                        R.string.lbl_view
                    ) else context.getString(R.string.download), acceptPendingIntent
                ).build()

                val notificationMessage = context.resources.getString(R.string.timeout_message_pdf)

                val fullscreenText: String =
                    "" + notificationMessage + " Open the " + context.getString(R.string.app_name) + " app to join."

                common.setSmallIconNotification(messageBuilder)
                messageBuilder.apply {
                    setContentTitle(context.getString(R.string.app_name))
                        .setContentText(notificationMessage)
                        .setStyle(
                            NotificationCompat.BigTextStyle()
                                .bigText(fullscreenText)
                        )
                        .setDefaults(NotificationCompat.DEFAULT_ALL)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setAutoCancel(false)
                        .setOngoing(true)

                    // The extra subtext is shown only when the user is not online.
                    if (userStatus != Constants.LOGIN_STATUS.ONLINE) {
                        setSubText(
                            context
                                .resources
                                .getString(R.string.timeout_required_for_call)
                                    + ". Open the " + context.getString(R.string.app_name)
                                    + " app to join."
                        )
                    }
                }

                // Devices whose manufacturer or brand matches Constants.xiaomiDevice, ignoring
                // case, get a different action set with answer and reject labels.
                if (!Build.MANUFACTURER.equals(Constants.xiaomiDevice, ignoreCase = true) && !Build.BRAND.equals(Constants.xiaomiDevice, ignoreCase = true)) {
                    messageBuilder.apply {
                        setContentIntent(rejectPi)
                        setContentIntent(acceptPendingIntent)
                        setContentIntent(fullScreenPendingIntent)
                        addAction(answerAction)
                            .setContentIntent(intentForBroadcastReceiver)
                            .addAction(acceptAction)
                    }
                } else {
                    messageBuilder.apply {
                        addAction(
                            if (userStatus != Constants.LOGIN_STATUS.ONLINE) {
                                R.drawable.icon_eye_enable
                            } else {
                                R.drawable.ic_download_arrow
                            }, context.getString(if (userStatus != Constants.LOGIN_STATUS.ONLINE) R.string.lbl_view else R.string.answer), acceptPendingIntent)
                            .setContentIntent(intentForBroadcastReceiver)
                            .addAction(R.drawable.ic_reject, context.getString(R.string.reject), rejectPi)
                    }
                }

                // The pdf id is recorded under the MESSAGE type, the same key sleep reports use.
                NotificationHistoryData.getSelf().setNotificationValue(
                    Constants.NOTIFICATION_ID.MESSAGE.toLong(),
                    pdfCenterData.id
                )
                // A null pdf id posts under id 0, so all such notifications replace each other.
                manager.notify(pdfCenterData.id?.toInt() ?: 0, messageBuilder.build())
            }
        }

        fun sendAPPTNotification(context: Context, apptId: Long?, message: String?) {

            common.onScreenIfIdeal()

            val userStatus = AppPreference.getUserStatus(context)

            val manager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = PushUtility.getSelf().getNotificationChannel(Constants.NOTIFICATION_TYPE.MESSAGE, manager, 4)
                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
                channel?.setSound(common.apptSoundUri, audioAttributes)
                if (channel != null) {
                    manager.createNotificationChannel(channel)
                }
            }

            val messageBuilder =
                NotificationCompat.Builder(context, Constants.NOTIFICATION_TYPE.APPOINTMENT.notificationId.toString())


            // Only the appointment id travels in the intent; no passcode extras are added here.
            val mIntent = Intent().apply {
                action = VideoCallIntentService.ACTION_VIEW_APPT
                putExtra(Constants.INTENT_KEY.KEY_APPOINTMENT_ID, apptId)
            }

            common.setSmallIconNotification(messageBuilder)
            messageBuilder.apply {
                setContentTitle(context.getString(R.string.app_name))
                    .setContentText(message)
                    .setSubText(if (userStatus != Constants.LOGIN_STATUS.ONLINE) context.getString(R.string.timeout_required_for_appt) else "")
                    .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)
                messageBuilder.build().flags = messageBuilder.build().flags or NotificationCompat.FLAG_AUTO_CANCEL
            }
            messageBuilder.setContentIntent(getPendingIntent(context, 0, mIntent, getFlagImmutableUpdateCurrent()))

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                messageBuilder.setSound(common.apptSoundUri)
            }


            // A null apptId is recorded as is, and the notification below falls back to id 0.
            NotificationHistoryData.getSelf().setNotificationValue(Constants.NOTIFICATION_ID.APPOINTMENT.toLong(), apptId)

            // apptId is cut to its low 32 bits; every null id shares slot 0 and replaces the
            // previous one.
            manager.notify(apptId?.toInt() ?: 0, messageBuilder.build())
        }

        fun sendSleepReportNotification(
            context: Context,
            sleepSessionId: String,
            message: String
        ) {

            var manager: NotificationManager
            common.onScreenIfIdeal()

            val userStatus = AppPreference.getUserStatus(context)

            // From Android O an existing channel keeps its first sound, so recreating it with a
            // new URI does not change what plays.
            manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = PushUtility.getSelf().getNotificationChannel(Constants.NOTIFICATION_TYPE.MESSAGE, manager, 4)

                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
                channel?.setSound(common.messageSoundUri, audioAttributes)

                if (channel != null) {
                    manager.createNotificationChannel(channel)
                }
            }

            val messageBuilder =
                NotificationCompat.Builder(context, Constants.NOTIFICATION_TYPE.MESSAGE.notificationId.toString())

            // The message is carried in the intent as well, so the handling side receives the text
            // without reading the notification.
            val mIntent = Intent().apply {
                action = VideoCallIntentService.ACTION_SLEEP_REPORT
                putExtra(Constants.INTENT_KEY.KEY_SLEEP_SESSION_ID, sleepSessionId)
                putExtra(Constants.INTENT_KEY.KEY_MESSAGE, message)
            }

            common.setSmallIconNotification(messageBuilder)
            messageBuilder.apply {
                setContentTitle(context.getString(R.string.title_pririnia_sleep_care))
                    .setContentText(message)
                    .setSubText(if (userStatus != Constants.LOGIN_STATUS.ONLINE) context.getString(R.string.timeout_required_for_login) else "")
                    .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)
                messageBuilder.build().flags = messageBuilder.build().flags or NotificationCompat.FLAG_AUTO_CANCEL
            }
            messageBuilder.setContentIntent(getPendingIntent(context, 0, mIntent, getFlagImmutableUpdateCurrent()))

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                messageBuilder.setSound(common.messageSoundUri)
            }

            // Sleep report notifications share one fixed id, so a newer report replaces the previous one
            NotificationHistoryData.getSelf().setNotificationValue(Constants.NOTIFICATION_ID.MESSAGE.toLong(), 110011)

            manager.notify(110011, messageBuilder.build())
        }
    }

}
