package com.pririnia.utils

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.widget.Toast

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.main.appointment.VideoPdfViewerActivity
import com.pririnia.main.appointment.WebDetailActivity
import com.pririnia.main.notification.AppNotificationBuilder
import com.pririnia.main.notification.service.OverlayService
import com.pririnia.main.other.BackgroundManager
import com.pririnia.main.other.FullScreenImageActivity
import com.pririnia.main.thread.DBThreadUtility
import com.pririnia.main.thread.PDFViewActivity
import com.pririnia.main.thread.ThreadConversionActivity
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.thread.threadmodel.ThreadModel
import com.pririnia.main.videochat.CallingLogClass
import com.pririnia.main.videochat.VideoCallIntentService
import com.pririnia.network.RetrofitUtil
import com.pririnia.xmpputils.SmackConnection
import java.io.File
import java.io.FileNotFoundException

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete

class AppMethods private constructor() {

    enum class FONT_SIZE_MODULE {
        THREAD_LIST_MESSAGE, THREAD_CONVERSATION_MESSAGE, THREAD_CONVERSATION_DATE
    }

    companion object {
        private var mSelf: AppMethods? = null
        private var context: Context? = null
        private var toast: Toast? = null
        private var isAlarmPermissionDialogShowing = false

        private var authkey_global = ""
        private val TAG = AppMethods::class.simpleName

        private var common = Common.getSelf()
        private var mRetrofitUtil = RetrofitUtil.getSelf()

        private val flagImmutableUpdateCurrent =
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT

        private val KEY_TEXT_REPLY = "KEY_TEXT_REPLY"
    }

    /**
     * Until this runs, getFontsize returns its default and the context calls in startService do
     * nothing.
     */
    fun init(context1: Context) {
        context = context1
    }


    /**
     * Quality is picked from file size; mb comes from whole kilobytes. With minimize on, files
     * over 5 MB get 20 and the rest 30. With it off, files up to 2 MB keep 100, files over 2 and
     * under 8 MB get 100 - mb*10 (4 MB gives 60, 2.5 MB gives 75), and 8 MB or more gets 30.
     */
    fun saveCompressImage(file: File) {
        try {
            var quality = 50f
            val length = file.length()
            val kb = length / 1024
            val mb = kb.toFloat() / 1024
            // The !! throws if sync details are missing; the catch below logs it and leaves the
            // file unchanged.
            val isCompressedData =
                ApplicationClass.getSelf().getUsersDataSyncDetails()!!.isMinimizeEnable(Constants.USER_ID?.toLong())
            if (isCompressedData) {
                quality = if (mb > 5) 20f else 30f
            } else {
                if (mb > 2) {
                    quality = if (mb < 8) {
                        100 - mb * 10
                    } else {
                        30f
                    }
                } else {
                    quality = 100f
                }
            }
            // The float is truncated, so 3,500,000 bytes (3417 KB, about 3.34 MB) gives 66.6 and
            // then 66.
            updateFileWithResizedImage(file, quality.toInt())
        } catch (e: Exception) {
            common.showExceptionLog(e)

        }

    }

    @Throws(FileNotFoundException::class)
    fun updateFileWithResizedImage(file: File, quality: Int) {
        var bmp: Bitmap? = null
        try {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = false
            // RGB_565 drops alpha and uses half the memory of ARGB_8888, so transparent areas are
            // lost on save.
            options.inPreferredConfig = Bitmap.Config.RGB_565
            options.inDither = true
            options.inScaled = true
            bmp = BitmapFactory.decodeFile(file.path, options)
            // If decoding fails both times, the file is left unchanged.
            if (bmp == null) {
                bmp = BitmapFactory.decodeFile(file.absolutePath, options)
            }
            if (bmp != null) {
                common.saveFile(file, bmp, true, quality)
            }

        } catch (e: Exception) {
            common.showExceptionLog(e)
        } finally {
            // The bitmap is recycled after saving, and also after any failure.
            if (bmp != null && !bmp.isRecycled)
                bmp.recycle()
        }
    }

    fun callThreadListSyncUpdate(context: Context?, searchedMessageId: Long) {
        // Ids of zero or below are ignored.
        if (searchedMessageId > 0) {
            callThreadSyncUpdate(context, searchedMessageId)
        }
    }

    private fun callThreadSyncUpdate(context: Context?, searchedMessageId: Long = 0) {
        val tmpMessage = DBThreadUtility.self.getMessageDataFromId(null, searchedMessageId)
        AzLog.logD(
            TAG,
            "CallThreadSyncUpdate--onPostExecute--searchedMessageId== $searchedMessageId"
        )
        val msgId = tmpMessage?.message_id ?: 0L
        // A sync from the top runs only when the message is missing from the local DB.
        if (msgId <= 0)
            DBThreadUtility.self.callThreadNewSyncFromTop(
                "inside-callThreadSyncUpdate--push-add-participant-$TAG-",
                Constants.REQUEST_QUEUE_TAG.SYNC_TOP_THRD_MSG_NEW_SYNC
            )
        else {
            AzLog.logD(TAG, "--CallThreadSyncUpdate--Last message Exist in DB")

        }
    }


    fun lunchThreadConversation(activity: Activity, threadConversationData: ThreadModel?) {
        val intent = Intent(activity, ThreadConversionActivity::class.java)
        intent.putExtra(
            Constants.INTENT_KEY.KEY_THREAD_TITLE,
            threadConversationData?.thread_name ?: ""
        )
        intent.putExtra(
            Constants.INTENT_KEY.KEY_THREAD_ID,
            threadConversationData?.thread_id ?: 0L
        )

        // A null model opens the conversation with an empty title, thread id 0 and type id 1. The
        // status extra may be null.
        val threadType = threadConversationData?.thread_type_id ?: 1

        val type = ThreadUtility.THREAD_TYPE.getThreadType(threadType)
        // The type is sent by ordinal, so reordering THREAD_TYPE changes what the receiver reads.
        intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_TYPE, type.ordinal)
        intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_STATUS, threadConversationData?.status)
        intent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
        activity.startActivity(intent)
    }

    /**
     * Returns sizes in pixels from getDimension. Before init it returns a fixed 16f.
     */
    fun getFontsize(fontSizeModule: FONT_SIZE_MODULE): Float {
        if (context == null)
            return 16f
        val small = context!!.resources.getDimension(R.dimen.txt_tiny)
        var fontObj: Constants.FontSize? = null
        val userSyncDetails =
            ApplicationClass.getSelf().getUsersDataSyncDetails()
        if (userSyncDetails != null) {
            val syncDetails = userSyncDetails.getUserSyncDetails(Constants.USER_ID?.toLong())
            if (syncDetails != null)
                fontObj = syncDetails.fontSize
        }
        // With no user settings, or a size that is neither LARGE nor MEDIUM, the else branch
        // applies. Message text then uses txt_small, list text txt_tiny and dates txt_10.
        return when (fontSizeModule) {
            FONT_SIZE_MODULE.THREAD_LIST_MESSAGE -> when (fontObj) {
                Constants.FontSize.LARGE -> context!!.resources.getDimension(R.dimen.txt_normal)
                Constants.FontSize.MEDIUM -> context!!.resources.getDimension(R.dimen.txt_small)
                else -> small

            }
            FONT_SIZE_MODULE.THREAD_CONVERSATION_DATE -> when (fontObj) {
                Constants.FontSize.LARGE -> context!!.resources.getDimension(R.dimen.txt_small)
                Constants.FontSize.MEDIUM -> small
                else -> context!!.resources.getDimension(R.dimen.txt_10)

            }
            FONT_SIZE_MODULE.THREAD_CONVERSATION_MESSAGE -> when (fontObj) {
                Constants.FontSize.LARGE -> context!!.resources.getDimension(R.dimen.txt_medium)
                Constants.FontSize.MEDIUM -> context!!.resources.getDimension(R.dimen.txt_normal)
                else -> context!!.resources.getDimension(R.dimen.txt_small)

            }
        }
    }


    /**
     * On Android 12+ in the background, the service is started through an exact alarm that fires
     * now. That alarm always targets VideoCallIntentService, whatever serviceIntent holds.
     */
    fun startService(serviceIntent: Intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (BackgroundManager.getSelf().isInBackground) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val alarmIntent = Intent(context, VideoCallIntentService::class.java)
                    val alarmPendingIntent = PendingIntent.getForegroundService(
                        context,
                        0,
                        alarmIntent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                    val am =
                        context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    // Without exact-alarm permission nothing is started. The user is sent to the
                    // alarm settings with the video-call request code instead.
                    if (am.canScheduleExactAlarms()) {
                        am.setExactAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            System.currentTimeMillis(),
                            alarmPendingIntent
                        )
                    } else {
                        openAlarmReminderSettings(
                            Constants.REQUEST_CODE.REQ_EXACT_ALARM_PERMISSION_FOR_VIDEO_CALL,
                            ApplicationClass.getSelf().currentClass
                        )
                    }
                } else {
                    // Android 8 to 11 in the background needs startForegroundService. In the
                    // foreground, or below Android 8, a plain startService is used.
                    context?.startForegroundService(serviceIntent)
                }
            } else {
                context?.startService(serviceIntent)
            }
        } else {
            context?.startService(serviceIntent)
        }
    }



    fun onNetworkChanged(context: Context) {
        // When logged out or offline, automatic XMPP reconnection is stopped. A call window that
        // is still open is closed and logged as a missed call.
        if (Constants.USER_ID == null || !common.isOnline(false)) {
            val mSmackConnection = SmackConnection.getSelf()
            if (mSmackConnection != null) {
                mSmackConnection.manager?.disableAutomaticReconnection()
            }

            val mOverLayService = OverlayService.self
            if (mOverLayService.isCallWindowShowing) {
                mOverLayService.closeCallWindow()
                AppNotificationBuilder.self?.updateDBonAcceptOrReject(CallingLogClass.CALL_STATUS.MISSED_CALL)
            }
        } else {
            doAsync {
                val mSmackConnection = SmackConnection.getSelf()
                if (mSmackConnection != null && mSmackConnection.isConnected) {
                    // Presence is set to available only while the app is in the foreground.
                    mSmackConnection.setPresence(!BackgroundManager.getSelf().isInBackground)
                }

                val statusUser = AppPreference.getUserStatus(ApplicationClass.getSelf())
                onComplete {
                    var status = statusUser
                    if (Constants.USER_ID != null && DBBackup.self.isUserDataSynced()) {
                        status = Constants.LOGIN_STATUS.TIMEOUT
                    }
                }
            }
        }
    }

    fun openFullScreenImageActivity(
        context: Context,
        attachmentType: ThreadUtility.ATTACHMENT_TYPE,
        attachmentUrl: String,
        attachmentId: Long,
        file: File?,
        threadId: Long
    ) {

        // Images and GIFs need context to be an Activity, since they start for result with request
        // code 1.
        if (attachmentType == ThreadUtility.ATTACHMENT_TYPE.IMAGE || attachmentType == ThreadUtility.ATTACHMENT_TYPE.GIF) {
            val intent = Intent(context, FullScreenImageActivity::class.java)
            intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, threadId)
            intent.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_ID, attachmentId)
            (context as Activity).startActivityForResult(intent, 1)
        } else if ((attachmentType == ThreadUtility.ATTACHMENT_TYPE.PDF
                    || attachmentType == ThreadUtility.ATTACHMENT_TYPE.DOCS
                    || attachmentType == ThreadUtility.ATTACHMENT_TYPE.EXCEL
                    || attachmentType == ThreadUtility.ATTACHMENT_TYPE.PPT
                    || attachmentType == ThreadUtility.ATTACHMENT_TYPE.NOTEPAD)
            && file != null && file.exists()
        ) {
            shareDocument(context, file, attachmentType, attachmentUrl)
        } else if (attachmentType == ThreadUtility.ATTACHMENT_TYPE.VIDEO && file != null && file.exists()) {
            val intent = Intent(context, VideoPdfViewerActivity::class.java)
            intent.putExtra(Constants.INTENT_KEY.KEY_VIDEO_PATH, file.path)
            intent.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, context.getString(R.string.label_video))
            context.startActivity(intent)
        } else {
            // A file that exists but reached here shows file_not_download; a missing file shows
            // format_not_supported.
            if (file?.exists() == true) {
                toastTablet(context, context.getString(R.string.file_not_download))
            } else {
                toastTablet(context, context.getString(R.string.format_not_supported))
            }
        }
    }



    private fun shareDocument(
        context: Context,
        inFile: File?,
        file_type: ThreadUtility.ATTACHMENT_TYPE,
        attachementUrl: String
    ) {
        val intent = Intent(Intent.ACTION_VIEW)
        var mimeType: String? = null
        var fileName = ""
        if (file_type == ThreadUtility.ATTACHMENT_TYPE.PDF) {
            mimeType = "application/pdf"
            fileName = "PDF Document"
        } else if (file_type == ThreadUtility.ATTACHMENT_TYPE.DOCS) {
            mimeType = "application/msword"
            fileName = "Document File"
        } else if (file_type == ThreadUtility.ATTACHMENT_TYPE.EXCEL) {
            mimeType = "application/xls"
            fileName = "Excel File"
        } else if (file_type == ThreadUtility.ATTACHMENT_TYPE.PPT) {
            mimeType = "application/vnd.ms-powerpoint"
            fileName = "PPT File"
        } else if (file_type == ThreadUtility.ATTACHMENT_TYPE.NOTEPAD) {
            mimeType = "text/plain"
            fileName = "Text File"
        }

        // The content URI is the provider authority followed by the file's absolute path, so the
        // file must stay at that path while it is viewed.
        val urlString =
            "content://" + context.getString(R.string.authorities_content_provider) + File.separator + inFile?.absolutePath
        val uri = Uri.parse(urlString)
        intent.setDataAndType(uri, mimeType)
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        // Lets the receiving app read the URI without holding a storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        val pm = context.packageManager
        val activityList = pm.queryIntentActivities(intent, 0)

        // PDFs always open in the in-app viewer
        if (mimeType.equals("application/pdf", ignoreCase = true)) {
            val webDetailClass = Intent(context, PDFViewActivity::class.java)
            webDetailClass.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, attachementUrl)
            webDetailClass.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, fileName)
            webDetailClass.putExtra(Constants.INTENT_KEY.KEY_FILE_URI, uri)
            context.startActivity(webDetailClass)
            return
        }

        // No installed app can view this type. Online, it opens the web viewer on the remote URL;
        // offline, it only shows a toast.
        if (activityList.size <= 0) {
            if (common.isOnline(true)) {
                val webDetailClass = Intent(context, WebDetailActivity::class.java)
                webDetailClass.putExtra(
                    Constants.INTENT_KEY.KEY_WEB_URL,
                    Constants.URL.getGoogleViewerUrl + attachementUrl
                )
                webDetailClass.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, fileName)
                context.startActivity(webDetailClass)
            } else {
                toastTablet(context, context.getString(R.string.no_viewer_found))
            }
        } else if (activityList[0].activityInfo.packageName != null) {

            // When the Drive app is the only handler, the web viewer is used instead of handing
            // the file to it.
            if (activityList.size == 1 && activityList[0].activityInfo.packageName == "com.google.android.apps.docs") {

                val webDetailClass = Intent(context, WebDetailActivity::class.java)
                webDetailClass.putExtra(
                    Constants.INTENT_KEY.KEY_WEB_URL,
                    Constants.URL.getGoogleViewerUrl + attachementUrl
                )
                webDetailClass.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, fileName)
                context.startActivity(webDetailClass)

            } else {
                if (mimeType.equals("application/pdf", ignoreCase = true)) {
                    val webDetailClass = Intent(context, PDFViewActivity::class.java)
                    webDetailClass.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, attachementUrl)
                    webDetailClass.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, fileName)
                    webDetailClass.putExtra(Constants.INTENT_KEY.KEY_FILE_URI, uri)
                    context.startActivity(webDetailClass)
                } else {
                    // When another app can open the file, the web viewer is still preferred while
                    // online. The local file is handed to the external app only when offline.
                    if (common.isOnline(false)) {
                        val webDetailClass = Intent(context, WebDetailActivity::class.java)
                        webDetailClass.putExtra(
                            Constants.INTENT_KEY.KEY_WEB_URL,
                            Constants.URL.getGoogleViewerUrl + attachementUrl
                        )
                        webDetailClass.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, fileName)
                        context.startActivity(webDetailClass)
                    } else {
                        context.startActivity(intent)
                    }
                }
            }
        } else {
            if (common.isOnline(true)) {
                val webDetailClass = Intent(context, WebDetailActivity::class.java)
                webDetailClass.putExtra(
                    Constants.INTENT_KEY.KEY_WEB_URL,
                    Constants.URL.getGoogleViewerUrl + attachementUrl
                )
                webDetailClass.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, fileName)
                context.startActivity(webDetailClass)
            } else {
                toastTablet(context, context.getString(R.string.no_viewer_found))
            }
        }

    }

}
