/*
 * Bundles app-wide helpers behind a lazily created singleton, with most of the work in
 * companion-level functions. These cover auth-key lookup, Base64 encoding of attachments with
 * quality-based JPEG re-compression, and Glide option presets. They also build toasts, snackbars
 * and the system notifications for vaccine shares, generated PDFs, appointments, sleep reports,
 * messages and calls, and start the call screens. Many notification tap intents pass through
 * getPendingIntent, which targets a receiver or a receiver activity depending on the Android
 * version. Each posted notification id is recorded in NotificationHistoryData under its type, so
 * the clear* functions can later cancel a whole type and forget its ids. The companion holds
 * shared state (a cached auth key, the last toast, the Common and RetrofitUtil helpers, and a
 * context that init or the first self read fills), and instance methods handle paths, font sizes,
 * navigation, alarms, service starts and app-update checks.
 */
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
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.os.Debug
import android.provider.MediaStore
import androidx.core.app.NotificationCompat
import com.pririnia.main.appointment.AppointmentProcess
import com.pririnia.main.home.NavigationUtils
import com.pririnia.main.splash.SplashActivity
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.main.thread.messagemodel.MessageModel
import com.pririnia.main.videochat.CallingUtils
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
import java.text.DecimalFormat
import java.util.TimeZone
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.pririnia.firebasemessaging.PririniaFirebaseMessagingService
import com.pririnia.view.CustomTextView
import com.pririnia.xmpputils.SmackService
import com.google.android.material.snackbar.Snackbar
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.TreeMap
import android.graphics.Matrix
import android.graphics.Rect
import android.util.Base64
import android.util.TypedValue
import androidx.exifinterface.media.ExifInterface
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import android.media.AudioAttributes
import android.view.LayoutInflater
import com.pririnia.main.home.MainActivity
import com.pririnia.main.login.LoginActivity
import com.pririnia.main.passcode.PassCodeActivity
import com.pririnia.main.pdfcenter.PdfCenterData
import com.pririnia.main.sync.UsersDataSyncDetails
import com.pririnia.receiver.NotificationReceiver
import com.pririnia.receiver.NotificationReceiverActivity
import android.app.NotificationChannel
import com.pririnia.main.home.NavigationUtils.APP_MENU
import com.pririnia.main.notification.NotificationUtils
import com.pririnia.main.sync.DataSyncDetails
import com.pririnia.main.user.UserModel
import com.pririnia.main.videochat.CallNotificationParamModel
import com.pririnia.main.videochat.VideoCallIntentService.Companion.ACTION_ACCEPT
import com.pririnia.main.videochat.VideoCallIntentService.Companion.ACTION_CALL_RUNNING
import com.pririnia.main.videochat.VideoCallIntentService.Companion.ACTION_CONTENT_CALL_CLICK
import com.pririnia.main.videochat.VideoCallIntentService.Companion.ACTION_MISSED_CALL
import com.pririnia.main.videochat.VideoCallIntentService.Companion.ACTION_REJECT
import com.pririnia.main.videochat.VideoCallIntentService.Companion.ACTION_VIEW_HOME
import com.pririnia.main.videochat.VideoCallIntentService.Companion.SCREEN_OFF
import com.pririnia.utils.Constants.CALLING_TYPE
import com.pririnia.utils.Constants.NOTIFICATION_ID
import com.pririnia.utils.Constants.SECURITY_TYPE
import java.io.Serializable
import org.json.JSONObject
import android.os.Handler
import android.os.Looper
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.videochat.CallingLogClass.SOURCE_TYPE
import com.pririnia.main.videochat.VideoCallProcess
import com.pririnia.main.videochat.observation.RecallObservationData
import com.pririnia.utils.Constants.PACKAGE_TYPE
import com.pririnia.utils.Constants.USER
import com.pririnia.utils.Constants.USER_TYPE
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.appointment.model.AppointmentModel
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.videochat.VideoCallProcess.START_CALL_TYPE
import com.pririnia.main.videochat.phonecall.MakePhoneCallActivity
import com.pririnia.utils.Constants.CALL_TYPE
import io.realm.RealmList

/**
 * Private constructor: the single instance is created by the companion's self getter, which must
 * run (or init must be called) before instance methods that read the shared context.
 */
class AppMethods private constructor() {

    /**
     * Selects which text group getFontsize sizes; each module maps the user's LARGE, MEDIUM or
     * unset font setting to its own ladder of dimensions.
     */
    enum class FONT_SIZE_MODULE {
        THREAD_LIST_MESSAGE, THREAD_CONVERSATION_MESSAGE, THREAD_CONVERSATION_DATE
    }

    companion object {
        /**
         * Backing field for self; stays null until self is first read, then always holds the same
         * instance.
         */
        private var mSelf: AppMethods? = null
        /**
         * Shared context read by the instance methods; init overwrites it, and the first self read
         * fills it with ApplicationClass.self only if it is still null.
         */
        private var context: Context? = null
        /**
         * Last toast shown by toastTablet, kept so the next call can cancel it first; rapid calls
         * therefore replace the message on screen instead of queueing several toasts.
         */
        private var toast: Toast? = null
        /**
         * Read by openAlarmReminderSettings to avoid stacking a second exact-alarm permission
         * dialog; within this class it is only read, never set.
         */
        var isAlarmPermissionDialogShowing = false

        /**
         * Cached auth key; createAuthKey returns it as is whenever it is non-empty and longer than
         * five characters, so it keeps winning until setAuthkey_global replaces it.
         */
        var authkey_global: String = "" // authkey need to call global
        /**
         * The JvmName keeps this function's JVM signature apart from the setAuthkey_global setter
         * Kotlin generates for the property, so Java callers can use either name without a clash.
         */
        @JvmName("setAuthkeyGlobal") fun setAuthkey_global(authKey: String) { authkey_global = authKey }
        private val TAG = AppMethods::class.simpleName

        /**
         * Taken when the companion initializes; the self getter re-reads each through its own self
         * accessor if it is null at first access.
         */
        private var common = Common.getSelf()
        private var mRetrofitUtil = RetrofitUtil.getSelf()

        /**
         * Immutable because Android 12 requires every PendingIntent to declare its mutability;
         * update-current so re-creating a PendingIntent that matches an existing one overwrites
         * its extras instead of keeping the old ones.
         */
        private val flagImmutableUpdateCurrent =
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        private fun getFlagImmutableUpdateCurrent(): Int = flagImmutableUpdateCurrent

        // Key for the string that's delivered in the
        // action's intent
        val KEY_TEXT_REPLY = "KEY_TEXT_REPLY"

        /**
         * Lazy getter: the first read builds the instance and fills common, mRetrofitUtil and
         * context when they are null; every later read returns that same instance.
         */
        val self: AppMethods
            get() {
                if (mSelf == null) {
                    mSelf = AppMethods()

                    if (common == null)
                        common = Common.self

                    if (mRetrofitUtil == null)
                        mRetrofitUtil = RetrofitUtil.self

                    if (context == null)
                        context = ApplicationClass.self
                }
                return mSelf!!
            }
        /**
         * Java-facing alias that simply returns self.
         */
        @JvmName("getSelfInstance") fun getSelf(): AppMethods = self

        /**
         * Cancels every id recorded under the VAXIGO type, turning a null entry into id 0, then
         * empties that record so the same ids are not cancelled again.
         */
        fun clearVaccineRecordNotifications(context: Context) {
            NotificationHistoryData.self.getNotificationItem(Constants.NOTIFICATION_ID.VAXIGO)?.forEachIndexed { _, notificationId ->
                clearNotifications(context, (notificationId ?: 0L).toInt())
            }
            NotificationHistoryData.self.clearNotificationTypeData(Constants.NOTIFICATION_ID.VAXIGO)
        }

        /**
         * Treats the device as a phone when a newly built WebView's user agent contains "Mobile";
         * tablet user agents usually leave that token out. Any exception while building the
         * WebView yields true, so callers then get the phone styling.
         */
        fun isDeviceMobile(context: Context?): Boolean {
            return try {
                WebView(context ?: ApplicationClass.appContext).settings.userAgentString.contains("Mobile")
            } catch (e: Exception) {
                true
            }
        }

        /**
         * Shows one long toast at a time. A null context or a message that common reports as empty
         * returns without showing anything.
         */
        fun toastTablet(context: Context?, message: String?) {
            if (context == null || common.isStringEmpty(message))
                return
            // Cancelling the previous toast first keeps only the newest message on screen.
            toast?.cancel()
            toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
            // Text toasts can report no view on newer Android versions; in that case styling is
            // skipped and the plain toast is shown by the final show call.
            if (toast?.view == null) {
            } else {
                if (toast?.view is ViewGroup) {
                    val currentView = toast?.view as ViewGroup?
                    currentView?.background?.setColorFilter(-0xb0ad9c, PorterDuff.Mode.SRC_IN)
                    val v = (currentView?.getChildAt(0) as TextView?)

                    // Only on tablets (isDeviceMobile false) is the text size forced to
                    // R.dimen.dim_16 in raw pixels, with 16 px when resources are unavailable.
                    if (!isDeviceMobile(context) && v != null)
                        v.setTextSize(TypedValue.COMPLEX_UNIT_PX, (context.resources?.getDimensionPixelOffset(R.dimen.dim_16)
                                ?: 16).toFloat())

                    v?.setTextColor(Color.WHITE)
                    toast?.show()
                    // Returns after showing so the styled toast is not shown a second time by the
                    // show at the end.
                    return
                }
            }
            toast?.show()
        }

        /**
         * Builds a full-width snackbar with centred text in the DARK typeface; bgColor and
         * textColor are colour resource ids, resolved through ContextCompat against the
         * container's context. If any styling step throws, the error is logged and the snackbar is
         * returned without having been shown.
         */
        fun displaySnackBar(cdlContainer: CoordinatorLayout, message: String, duration: Int, bgColor: Int, textColor: Int): Snackbar {
            val snackBar = Snackbar.make(cdlContainer, message, duration)
            try {
                val snackBarView = snackBar.view
                // The snackbar view is cast to SnackbarLayout; any failure here lands in the
                // catch, before show is reached.
                val snackBarLayout = snackBarView as Snackbar.SnackbarLayout
                snackBarLayout.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                val tv = snackBarLayout.findViewById<View>(R.id.snackbar_text) as TextView
                tv.setTextColor(ContextCompat.getColor(cdlContainer.context, textColor))
                tv.gravity = Gravity.CENTER
                tv.typeface = common.getTypeface(CustomTextView.FONT_ENUM.DARK.ordinal)
                snackBarLayout.setBackgroundColor(ContextCompat.getColor(cdlContainer.context, bgColor))
                snackBar.show()
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
            return snackBar
        }

        /**
         * Returns the SHA-256 of the string's UTF-8 bytes as lowercase hex, always 64 characters
         * for 32 digest bytes.
         */
        fun sha256(base: String): String {
            try {
                val digest = MessageDigest.getInstance("SHA-256")
                val hash = digest.digest(base.toByteArray(Charset.forName("UTF-8")))
                val hexString = StringBuffer()

                for (i in hash.indices) {
                    // Masking with 0xff turns a negative byte such as -1 into 255, giving "ff"
                    // rather than a sign-extended "ffffffff"; a single digit such as "a" for byte
                    // 10 gets a leading zero added below, giving "0a".
                    val hex = Integer.toHexString(0xff and hash[i].toInt())
                    if (hex.length == 1) hexString.append('0')
                    hexString.append(hex)
                }

                return hexString.toString()
            } catch (ex: Exception) {
                // SHA-256 and UTF-8 are always present on the Java platform, so this only turns
                // the checked exceptions into an unchecked one.
                throw RuntimeException(ex)
            }

        }

        /**
         * Prefers the cached key; otherwise reads the stored key and caches it. The default userId
         * is read from Constants.USER_ID at each call, not fixed once.
         */
        fun createAuthKey(userId: String? = Constants.USER_ID): String {

            // A cached value of five characters or fewer is ignored and the stored preference is
            // read again.
            if (!common.isStringEmpty(authkey_global) && authkey_global.length > 5) {
                return authkey_global
            }

            // The preference name is userId followed by PREF_AUTH_KEY; a null userId leaves only
            // PREF_AUTH_KEY, so the key is then read from a name shared by no particular user.
            val prefPostFix = userId ?: ""

            val authKey = AppPreference.getStringPref(ApplicationClass.self, prefPostFix + AppPreference.PREF_AUTH_KEY, AppPreference.PREF_KEY.AUTH_KEY_VALUE)

            // The stored key is returned and cached only when it is non-empty and common.getNumber
            // gives a positive value for userId (a null userId is checked as "0"); in every other
            // case "" is returned and the cache is left unchanged.
            return if (!common.isStringEmpty(authKey) && common.getNumber(userId ?: "0") > 0) {
                authkey_global = authKey ?: ""
                authKey ?: ""
            } else {
                ""
            }
        }

        /**
         * Creates the app's image, message, profile, ringtone, insurance, signature, records,
         * covid, logs, files and cache folders under common.getApplicationDir. mkdir creates only
         * the last path segment, so DIR_IMAGES is made first, before the sub-folders inside it;
         * mkdir's result is not checked, so a failed creation goes unnoticed here.
         */
        fun makeAppDirIfNotExists(context: Context) {
            var direct = File(common.getApplicationDir(context) + Constants.DIR_IMAGES)
            if (!direct.exists()) {
                direct.mkdir()
            }
            // Depends on DIR_IMAGES having been created by the step above; if that step failed,
            // this mkdir fails too.
            direct = File(common.getApplicationDir(context) + Constants.DIR_IMAGES + Constants.DIR_MESSAGE)
            if (!direct.exists()) {
                direct.mkdir()
            }
            direct = File(common.getApplicationDir(context) + Constants.DIR_IMAGES + Constants.DIR_PROFILE)
            if (!direct.exists()) {
                direct.mkdir()
            }
            direct = File(common.getApplicationDir(context) + Constants.DIR_RINGTONE)
            if (!direct.exists()) {
                direct.mkdir()
            }

            direct = File(common.getApplicationDir(context) + Constants.DIR_INSURANCE_RECORDS)
            if (!direct.exists()) {
                direct.mkdir()
            }

            direct = File(common.getApplicationDir(context) + Constants.DIR_SIGNATURE)
            if (!direct.exists()) {
                direct.mkdir()
            }

            direct = File(common.getApplicationDir(context) + Constants.DIR_IMAGES + Constants.DIR_RECORDS)
            if (!direct.exists()) {
                direct.mkdir()
            }

            direct = File(common.getApplicationDir(context) + Constants.DIR_IMAGES + Constants.DIR_COVID_RECORDS)
            if (!direct.exists()) {
                direct.mkdir()
            }

            direct = File(common.getApplicationDir(context) + Constants.DIR_IMAGES + Constants.DIR_LOGS)
            if (!direct.exists()) {
                direct.mkdir()
            }

            direct = File(common.getApplicationDir(context) + Constants.DIR_IMAGES + Constants.DIR_FILES)
            if (!direct.exists()) {
                direct.mkdir()
            }

            direct = File(common.getApplicationDir(context) + Constants.DIR_CACHE)
            if (!direct.exists()) {
                direct.mkdir()
            }
        }

        /**
         * Glide options: defaultImg is shown while loading, on error and for a null model; the
         * chain scales the image to fit inside the view and rounds its corners by radius pixels.
         */
        fun getGlideImageRoundendCornerOptions(defaultImg: Int, radius: Int): RequestOptions {
            val options = RequestOptions()
                .placeholder(defaultImg)
                .error(defaultImg)
                .fallback(defaultImg)
                .centerInside()
                .transform(RoundedCorners(radius))
            return options
        }

        /**
         * Chains circleCrop, fitCenter and centerCrop before a RoundedCorners(radius) transform,
         * with defaultImg as placeholder, error and fallback image.
         */
        fun getGlideImageRoundendCornerOptionsCenterCrop(
            defaultImg: Int,
            radius: Int
        ): RequestOptions {
            val options = RequestOptions().placeholder(defaultImg)
                .circleCrop()
                .fitCenter()
                .error(defaultImg)
                .fallback(defaultImg)
                .centerCrop()
                .transform(RoundedCorners(radius))
            return options
        }

        /**
         * Crops the image to a circle, with defaultImg as placeholder, fallback and error image.
         */
        fun getGlideImageRoundendCornerOptionsforCenterCrop(
            defaultImg: Int,
            radius: Int
        ): RequestOptions {
            val options = RequestOptions()
                .placeholder(defaultImg)
                .circleCrop()
                .fallback(defaultImg)
                .error(defaultImg)
            return options
        }

        /**
         * Circle-cropped image with defaultImg for the placeholder, null-model and error states.
         */
        fun getGlideImageRoundendCornerOptionsforCircleCrop(defaultImg: Int): RequestOptions {
            val options = RequestOptions()
                .placeholder(defaultImg)
                .circleCrop()
                .fallback(defaultImg)
                .error(defaultImg)
            return options
        }

        /**
         * No transformation at all, only defaultImg for the loading, null-model and error states.
         */
        fun getGlideImageOptions(defaultImg: Int): RequestOptions {
            val options = RequestOptions()
                .placeholder(defaultImg)
                .fallback(defaultImg)
                .error(defaultImg)
            return options
        }

        @Synchronized
        fun getBase64EnocdeString(file: File): String? {
            try {
                val outputStream = ByteArrayOutputStream()
                var resizedImage: String = ""
                // Whole kilobytes come from integer division before the float conversion, so sizes
                // below 1024 bytes count as 0 MB.
                var fileSizeInKb = (file.length() / 1024).toFloat()
                val fileSizeInMB = fileSizeInKb / 1024

                // The extension is matched anywhere in the path and only in all-lower or all-upper
                // case, so ".Pdf" goes to the image branches while a folder named with ".pdf"
                // takes this raw-copy branch.
                if (file.absolutePath.contains(".gif") || file.absolutePath.contains(".GIF") || file.absolutePath.contains(".pdf") || file.absolutePath.contains(
                        ".PDF"
                    )
                ) {
                    // GIF and PDF files are sent unchanged
                    val inputStream: InputStream = FileInputStream(file)
                    val buffer = ByteArray(1024)
                    var bytesRead = 0
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        outputStream.write(buffer, 0, bytesRead)
                    }
                    inputStream.close()
                    resizedImage = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
                } else if (ApplicationClass.getSelf()
                        .getUsersDataSyncDetails()?.isMinimizeEnable(Constants.USER_ID?.toLong()) == true
                ) {
                    // With the user's minimize setting on, every other file is re-encoded as JPEG
                    // at quality 20 when above 5 MB and at quality 30 otherwise, whatever its
                    // original format.
                    getResizedOutputData(
                        file,
                        if (fileSizeInMB > 5.0f) 20 else 30,
                        outputStream
                    )
                    resizedImage = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
                } else {
                    // Without minimize, files up to 2 MB are copied unchanged, files above 2 MB
                    // and below 8 MB get quality 100 - 10 × size in MB (for example 5 MB → 50),
                    // and files of 8 MB or more get 30.
                    if (fileSizeInMB > 2.0f) {
                        val calculatedSize = if (fileSizeInMB < 8.0f) (100 - fileSizeInMB * 10) else 30.0f
                        getResizedOutputData(file, calculatedSize.toInt(), outputStream)
                        resizedImage = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
                    } else {
                        val inputStream: InputStream = FileInputStream(file)
                        val buffer = ByteArray(1024)
                        var bytesRead = 0
                        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                            outputStream.write(buffer, 0, bytesRead)
                        }
                        inputStream.close()
                        resizedImage = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
                    }
                }
                return resizedImage
            } catch (e1: Error) {
                AzLog.logD("File Upload", "Out of memory error captured :( ");
            }

                  catch (e: IOException) {
                common.showExceptionLog(e)
            }
            // Null means encoding failed; a file that could not be decoded as an image instead
            // gives an empty Base64 string, because nothing was written to the stream.
            return null
        }

        /**
         * Decodes the file, rotates it upright and writes it as JPEG at the given quality into
         * outputStream. RGB_565 uses 2 bytes per pixel, half of ARGB_8888, which lowers peak
         * memory. The stream is flushed and closed in every case; closing a ByteArrayOutputStream
         * has no effect, so callers can still call toByteArray afterwards.
         */
        @Throws(FileNotFoundException::class)
        fun getResizedOutputData(
            file: File,
            quality: Int,
            outputStream: ByteArrayOutputStream?
        ) {
            try {
                val options: BitmapFactory.Options = BitmapFactory.Options()
                // Full decode rather than a bounds-only pass; the image is not downsampled before
                // compression.
                options.inJustDecodeBounds = false
                options.inPreferredConfig = Bitmap.Config.RGB_565
                options.inDither = true
                options.inScaled = true
                // A file that is not a decodable image yields null, and nothing is written to
                // outputStream.
                var bitmap: Bitmap? = BitmapFactory.decodeFile(file.path, options)
                if (bitmap == null) {
                    // Retries with the absolute path, for the case where file.path is relative.
                    bitmap = BitmapFactory.decodeFile(file.absolutePath, options)
                }
                if (bitmap != null) {
                    // The rotation angle comes from common.getImageOrientation; a value of 0 skips
                    // the extra bitmap copy.
                    if (bitmap != null && common!!.getImageOrientation(file.path) != 0) {
                        var matrix = Matrix()
                        matrix.postRotate(common.getImageOrientation(file.path).toFloat())
                        // createBitmap with a rotation matrix returns a new bitmap; for 90 or 270
                        // degrees its width and height are swapped, and filter=true smooths the
                        // rotated pixels.
                        bitmap = Bitmap.createBitmap(
                            bitmap,
                            0,
                            0,
                            bitmap.width,
                            bitmap.height,
                            matrix,
                            true
                        )
                    }

                    // JPEG quality must be within 0..100 or compress throws; the callers' values
                    // (20, 30 or 100 - 10 × MB for sizes above 2 and below 8 MB) stay inside that
                    // range.
                    bitmap?.compress(Bitmap.CompressFormat.JPEG, quality, outputStream!!)
                    bitmap?.recycle()
                }

            } catch (e: Exception) {
                common.showExceptionLog(e)
            } finally {
                // Runs even after a failure, so a partly written stream is still closed.
                if (outputStream != null) {
                    try {
                        outputStream.flush()
                        outputStream.close()
                    } catch (e: Exception) {
                        common.showExceptionLog(e)
                    }
                }

            }
        }

        /**
         * Copies every byte behind uriImage unchanged, through a read-only file descriptor, and
         * returns them Base64-encoded; there is no resizing and no rotation. A null uriImage
         * throws NullPointerException at the !! before anything is read.
         */
        @Throws(IOException::class)
        fun getBase64StrnigFromURI(file: File?, uriImage: Uri?): String {
            val outputStream = ByteArrayOutputStream()
            // Opening can throw (for example FileNotFoundException); that IOException goes to the
            // caller, as the @Throws declares.
            val parcelFileDescriptor = ApplicationClass.getSelf()?.contentResolver?.openFileDescriptor(uriImage!!, "r")
            val fileDescriptor = parcelFileDescriptor?.fileDescriptor
            val inputStream: InputStream = FileInputStream(fileDescriptor)
            val buffer = ByteArray(1024)
            var bytesRead = 0
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                outputStream.write(buffer, 0, bytesRead)
            }
            // close the descriptor
            parcelFileDescriptor?.close()

            return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)

        }

        /**
         * Same decision table as getBase64EnocdeString, but raw copies read from uriImage through
         * the content resolver on API 28 and above, and from file below that. The size is still
         * taken from file.length(), so file must describe the same content as uriImage. Any Error,
         * IOException or other exception returns null; only the exceptions are logged.
         */
        fun getBase64StringFromURI(file: File, uriImage: Uri): String? {
            try {
                val outputStream = ByteArrayOutputStream()
                var resizedImage: String = ""

                // A file that does not exist reports length 0, which gives 0 MB and leads to the
                // raw-copy branch at the end.
                var fileSizeInKb = (file.length() / 1024).toFloat()
                val fileSizeInMB = fileSizeInKb / 1024

                if (file.absolutePath.contains(".gif") || file.absolutePath.contains(".GIF") || file.absolutePath.contains(".pdf") || file.absolutePath.contains(
                        ".PDF"
                    )
                ) {
                    // On API 28+ the bytes are read through the URI's descriptor instead of the
                    // File path.
                    if (Build.VERSION.SDK_INT >= 28) {
                        val parcelFileDescriptor =
                            ApplicationClass.getSelf()?.contentResolver?.openFileDescriptor(
                                uriImage,
                                "r"
                            )
                        val inputStream: InputStream =
                            FileInputStream(parcelFileDescriptor?.fileDescriptor)
                        val buffer = ByteArray(1024)
                        var bytesRead = 0
                        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                            outputStream.write(buffer, 0, bytesRead)
                        }
                        // close the descriptor
                        parcelFileDescriptor?.close()
                    } else {
                        val inputStream: InputStream = FileInputStream(file)
                        val buffer = ByteArray(1024)
                        var bytesRead = 0
                        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                            outputStream.write(buffer, 0, bytesRead)
                        }
                        inputStream.close()
                    }

                } else if (ApplicationClass.getSelf()
                        .getUsersDataSyncDetails()?.isMinimizeEnable(Constants.USER_ID?.toLong()) == true
                ) {
                    // Minimize on: quality 20 above 5 MB and 30 otherwise, for example 6 MB → 20.
                    getResizedOutputDataURI(
                        file,
                        uriImage,
                        if (fileSizeInMB > 5.0f) 20 else 30,
                        outputStream
                    )
                } else if (fileSizeInMB > 2.0f) {
                    // Between 2 and 8 MB the quality drops 10 points per MB, for example 2.5 MB →
                    // 75; from 8 MB up it stays at 30.
                    val calculatedSize = if (fileSizeInMB < 8.0f) (100 - fileSizeInMB * 10) else 30.0f
                    getResizedOutputDataURI(
                        file,
                        uriImage,
                        calculatedSize.toInt(),
                        outputStream
                    )
                } else {
                    if (Build.VERSION.SDK_INT >= 28) {
                        val parcelFileDescriptor =
                            ApplicationClass.getSelf()?.contentResolver?.openFileDescriptor(
                                uriImage,
                                "r"
                            )
                        val inputStream: InputStream =
                            FileInputStream(parcelFileDescriptor?.fileDescriptor)
                        val buffer = ByteArray(1024)
                        var bytesRead = 0
                        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                            outputStream.write(buffer, 0, bytesRead)
                        }
                        // close the descriptor
                        parcelFileDescriptor?.close()
                    } else {
                        val inputStream: InputStream = FileInputStream(file)
                        val buffer = ByteArray(1024)
                        var bytesRead = 0
                        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                            outputStream.write(buffer, 0, bytesRead)
                        }
                        inputStream.close()
                    }
                }
                // Encoding happens once after all branches, so an empty stream (nothing decoded
                // and nothing copied) gives an empty result rather than null.
                resizedImage = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
                return resizedImage
            } catch (e: Error) {
                AzLog.logD("File Upload", "Out of memory error captured :( ");
                return null
            } catch (e: IOException) {
                common!!.showExceptionLog(e)
            } catch (e: Exception) {
                common!!.showExceptionLog(e)
            }
            return null
        }

        /**
         * Same decode, rotate and compress path as getResizedOutputData. When the file cannot be
         * decoded on API 28+, it copies the raw bytes behind uriImage into outputStream instead,
         * so the caller still gets data, unresized. On older versions an undecodable file writes
         * nothing.
         */
        @Throws(FileNotFoundException::class)
        fun getResizedOutputDataURI(
            file: File,
            uriImage: Uri,
            quality: Int,
            outputStream: ByteArrayOutputStream?
        ) {
            try {
                val options: BitmapFactory.Options = BitmapFactory.Options()
                options.inJustDecodeBounds = false
                options.inPreferredConfig = Bitmap.Config.RGB_565
                options.inDither = true
                options.inScaled = true
                // Decoding uses the File path only; uriImage is read only in the raw-copy fallback
                // below.
                var bitmap: Bitmap? = BitmapFactory.decodeFile(file.path, options)
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeFile(file.absolutePath, options)
                }

                // If the file can't be decoded, copy the raw content behind the URI instead
                if (bitmap == null && Build.VERSION.SDK_INT >= 28) {
                    val parcelFileDescriptor =
                        ApplicationClass.getSelf()?.contentResolver?.openFileDescriptor(
                            uriImage,
                            "r"
                        )
                    val inputStream: InputStream =
                        FileInputStream(parcelFileDescriptor?.fileDescriptor)
                    val buffer = ByteArray(1024)
                    var bytesRead = 0
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        outputStream?.write(buffer, 0, bytesRead)
                    }
                    // close the descriptor
                    parcelFileDescriptor?.close()
                }

                // Runs only for a decoded bitmap, so the raw-copy fallback and compression never
                // both write into outputStream.
                if (bitmap != null) {
                    if (bitmap != null && common!!.getImageOrientation(file.path) != 0) {
                        var matrix = Matrix()
                        matrix.postRotate(common.getImageOrientation(file.path).toFloat())
                        bitmap = Bitmap.createBitmap(
                            bitmap,
                            0,
                            0,
                            bitmap.width,
                            bitmap.height,
                            matrix,
                            true
                        )
                    }

                    bitmap?.compress(Bitmap.CompressFormat.JPEG, quality, outputStream!!)
                    bitmap?.recycle()
                }

            } catch (e: Exception) {
                common!!.showExceptionLog(e)
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.flush()
                        outputStream.close()
                    } catch (e: Exception) {
                        common!!.showExceptionLog(e)
                    }
                }

            }
        }

        /**
         * Reads the EXIF orientation from the file at the URI's path and rotates by 90, 180 or 270
         * degrees. A null path is treated as an empty path.
         */
        @Throws(IOException::class)
        private fun rotateImageIfRequired(img: Bitmap, selectedImage: Uri): Bitmap {
            val ei = ExifInterface(selectedImage.path ?: "")
            val orientation = ei.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )

            // Flipped or transposed orientations and a missing tag (which defaults to
            // ORIENTATION_NORMAL) return img unchanged.
            val rotatedImage: Bitmap = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(img, 90)
                ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(img, 180)
                ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(img, 270)
                else -> img
            }

            return rotatedImage
        }

        /**
         * Returns a rotated copy and recycles the input, so callers must not draw or read img
         * after this returns.
         */
        private fun rotateImage(img: Bitmap, degree: Int): Bitmap {
            val matrix = Matrix()
            matrix.postRotate(degree.toFloat())
            val rotatedImg = Bitmap.createBitmap(
                img,
                0,
                0,
                img.width,
                img.height,
                matrix,
                true
            )
            img!!.recycle()
            return rotatedImg
        }

        /**
         * Places a long toast centred on the view and shifted up by the height of the view's
         * parent. If the view has no visible area, both offsets stay 0 and the toast appears at
         * the screen centre.
         */
        fun displayToastAboveView(context: Context, v: View, messageId: Int) {
            // Rect used to calculate the toast's position.
            val rect = Rect()
            var aboveTopMargin: Int = ((v!!.parent) as View).height
            val aboveToastView: View = v
            // rect receives the view's visible area in screen coordinates; false means nothing of
            // the view is visible.
            val isVisible: Boolean = v.getGlobalVisibleRect(rect)
            var xOffset = 0 //this is in pixels
            var yOffset = 0
            // Example: root 1080×1920 gives a midpoint of (540, 960); a view centred at (200, 400)
            // with a parent 100 px tall gives yOffset 400 - 960 - 100 = -660 and xOffset 200 - 540
            // = -340, so with CENTER gravity the toast moves left and up.
            if (isVisible) {
                val rootView: View = aboveToastView.getRootView()
                val midScreenX: Int = rootView.getRight() / 2
                val midScreenY: Int = rootView.getBottom() / 2
                val toastViewCenterX = (rect.right - rect.left) / 2 + rect.left
                val toastViewCenterY = (rect.bottom - rect.top) / 2 + rect.top
                if (toastViewCenterY <= midScreenY) {
                    // yOffset starts at 0, so both branches reduce to toastViewCenterY -
                    // midScreenY; the split only mirrors the sign handling.
                    yOffset = -yOffset - (midScreenY - toastViewCenterY)
                } else {
                    yOffset += toastViewCenterY - midScreenY
                }
                // Subtracting the parent's height lifts the toast above the view rather than over
                // it.
                yOffset -= aboveTopMargin
                // As with y, both branches work out to toastViewCenterX - midScreenX.
                if (toastViewCenterX >= midScreenX) {
                    xOffset += toastViewCenterX - midScreenX
                } else {
                    xOffset = -xOffset - (midScreenX - toastViewCenterX)
                }
            }
            // The message is a string resource id, not text.
            val toast = Toast.makeText(context, messageId, Toast.LENGTH_LONG)
            toast.setGravity(Gravity.CENTER, xOffset, yOffset)
            toast.show()
        }

        /**
         * Maps a message's status to its tick drawable: SEND gives sent, READ or READ_OFFLINE
         * gives read, ACK or ACK_OFFLINE gives the ack drawable, and any other status, including
         * null, gives not-delivered.
         */
        fun getMessageUsersReadStatusAverage(messageData: MessageModel): Int {
            var drawableId: Int = R.drawable.icon_status_not_delivered
            if (messageData.messageStatusEnum == ThreadUtility.MESSAGE_STATUS.SEND) {
                drawableId = R.drawable.icon_status_sent
            } else if ((messageData.messageStatusEnum == ThreadUtility.MESSAGE_STATUS.READ) || (messageData.messageStatusEnum == ThreadUtility.MESSAGE_STATUS.READ_OFFLINE)) {
                drawableId = R.drawable.icon_status_read
            } else if (messageData.messageStatusEnum == ThreadUtility.MESSAGE_STATUS.ACK || messageData.messageStatusEnum == ThreadUtility.MESSAGE_STATUS.ACK_OFFLINE) {
                drawableId = R.drawable.message_read_ack
            }
            return drawableId
        }

        /**
         * Cancels a single notification id, using the application context when context is null; if
         * no NotificationManager is available it does nothing. NotificationHistoryData is not
         * touched, so callers clear their recorded ids themselves.
         */
        fun clearNotifications(context: Context?, notificationId: Int) {
            val c: Context? = context ?: ApplicationClass.getContext()
            val notificationManager =
                c?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            notificationManager?.cancel(notificationId)
        }

        /**
         * Cancels every id recorded under the MESSAGE type, then empties that record; with no
         * record, only the clearing step runs.
         */
        fun clearMessageNotifications(context: Context?) {
            val data = NotificationHistoryData.getSelf()
                .getNotificationItem(Constants.NOTIFICATION_ID.MESSAGE)

            data?.let {
                val dataList: ArrayList<Long> = it
                dataList.forEach { notificationId ->
                    clearNotifications(context, notificationId.toInt())
                }
            }

            // Clearing after cancelling keeps the history from pointing at notifications that are
            // already gone.
            NotificationHistoryData.getSelf()
                .clearNotificationTypeData(Constants.NOTIFICATION_ID.MESSAGE)

        }

        /**
         * Removes message and appointment notifications only; call, vaccine and other
         * notifications stay on screen.
         */
        fun clearAllNotifications(context: Context) {
            clearMessageNotifications(context)
            clearAppointmentNotifications(context)
        }

        /**
         * Cancels the recorded call notifications and forgets their ids, then stops
         * VideoCallIntentService if an instance exists.
         */
        fun clearVideoNotifications(context: Context?) {
            val notificationIds =
                NotificationHistoryData.getSelf().getNotificationItem(Constants.NOTIFICATION_ID.ACTIVE_CALL)
            notificationIds?.let {
                for (i in it.indices) {
                    clearNotifications(context, it[i].toInt())
                }
            }
            NotificationHistoryData.getSelf().clearNotificationTypeData(Constants.NOTIFICATION_ID.ACTIVE_CALL)
            // This ends the service that sendNotification starts for an incoming call's audio or
            // vibration.
            VideoCallIntentService.instance?.stopSelf()
        }

        /**
         * Same cancel-then-forget pattern for the APPOINTMENT type.
         */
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

            // Created with empty text; the message goes into the inflated my_snackbar view
            // instead, and the snackbar is returned unshown for the caller to show.
            val snackbar = Snackbar.make(parent, "", Snackbar.LENGTH_LONG)
            val snackBarView = snackbar.getView()
            val snackBarLayout = snackBarView as Snackbar.SnackbarLayout
            snackBarLayout.setForegroundGravity(Gravity.CENTER)
            // Inflated without a parent, so the layout's root layout params are not applied; the
            // view is then added to the snackbar layout.
            val snackView = LayoutInflater.from(context).inflate(R.layout.my_snackbar, null)
            val textViewTop = snackView.findViewById<TextView>(R.id.snackbar_text)
            textViewTop?.text = message
            textViewTop?.setMaxLines(2)
            // Index 0 puts the custom view first in the snackbar layout, ahead of the default
            // message and action views.
            snackBarLayout.addView(snackView, 0)
            val parentParams = snackBarView.getLayoutParams()
            snackBarView.setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
            // The height is set in pixels from a dimension resource; for example a 31-character
            // message gets dim_64, and a 30-character one gets dim_32.
            parentParams.height = context.resources.getDimensionPixelOffset(
                if (message.length > 30) R.dimen.dim_64 else R.dimen.dim_32
            )
            return snackbar
        }

        /**
         * Posts a high-priority, auto-cancelling notification about a shared record. A tap fires
         * ACTION_VACCINE_SHARE with the VAXIGO menu, the notification type and the patient id. The
         * notification id is patientId truncated to Int, so a newer share for the same patient
         * replaces the shown one. The id is recorded under VAXIGO, so
         * clearVaccineRecordNotifications can remove it.
         */
        fun sendVaccineShareNotification(context: Context, patientId: Long, message: String) {
            val manager: NotificationManager
            val userDataPref: UsersDataSyncDetails?
            val savedPasscode: Int
            userDataPref = ApplicationClass.getSelf().getUsersDataSyncDetails()
            // Missing sync details or a missing passcode give 0, not -1, so the verify-passcode
            // extras are still added; only an explicit -1 leaves them out.
            savedPasscode = userDataPref?.getPasscode(Constants.USER_ID?.toLong() ?: 0L) ?: 0
            // Called before building the notification; what it does with the screen is decided
            // inside common.
            common.onScreenIfIdeal()

            val userStatus = AppPreference.getUserStatus(context)

            manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On Android 8+ the sound belongs to the channel; once a channel exists, later
                // createNotificationChannel calls cannot change its sound or importance, so the
                // settings from the first creation stay.
                val channel = PushUtility.getSelf().getNotificationChannel(Constants.NOTIFICATION_TYPE.VAXIGO, manager, 4)

                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()

                // The channel returned by PushUtility is assumed non-null here.
                channel!!.setSound(common.messageSoundUri, audioAttributes)
                manager.createNotificationChannel(channel)
            }

            val messageBuilder =
                NotificationCompat.Builder(context, Constants.NOTIFICATION_TYPE.VAXIGO.notificationId.toString())

            // An action-only Intent; getPendingIntent later gives it its explicit receiver class.
            val mIntent = Intent().apply {
                action = VideoCallIntentService.ACTION_VACCINE_SHARE
                putExtra(Constants.INTENT_KEY.SELECTED_MENU, NavigationUtils.APP_MENU.VAXIGO.menuValue())
                putExtra(Constants.INTENT_KEY.NOTIFICATION_TYPE, Constants.NOTIFICATION_TYPE.VAXIGO.ordinal)
                putExtra(Constants.INTENT_KEY.KEY_PATIENT_ID, patientId)

                if (savedPasscode != -1) {
                    putExtra(Constants.INTENT_KEY.KEY_SECURITY_TYPE, Constants.SECURITY_TYPE.VERIFY_PASSCODE.ordinal)
                    putExtra(Constants.INTENT_KEY.KEY_MESSAGE, context.getString(R.string.verify_passcode))
                }
            }

            // The small icon comes from common, so every notification built here shares the same
            // icon logic.
            common.setSmallIconNotification(messageBuilder)
            messageBuilder.apply {
                // A user whose status is not ONLINE sees timeout_required_for_vaccine as subtext;
                // an online user gets an empty subtext.
                setContentTitle(context.getString(R.string.shared_record))
                    .setContentText(message)
                    .setSubText(if (userStatus != Constants.LOGIN_STATUS.ONLINE) context.getString(R.string.timeout_required_for_vaccine) else "")
                    .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)
                messageBuilder.build().flags = messageBuilder.build().flags or NotificationCompat.FLAG_AUTO_CANCEL
            }
            // Request code 0 is reused by every vaccine notification, and intent matching ignores
            // extras, so with FLAG_UPDATE_CURRENT the newest patient id overwrites the extras of
            // an earlier vaccine tap intent that is still pending.
            messageBuilder.setContentIntent(
                getPendingIntent(
                    context, 0, mIntent,
                    getFlagImmutableUpdateCurrent()
                )
            )

            // Below Android 8 there are no channels, so the sound is set on the notification
            // itself.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                messageBuilder.setSound(common.messageSoundUri)
            }

            // The record is keyed by the VAXIGO type and stores patientId, the value that was
            // turned into the notification id.
            NotificationHistoryData.getSelf().setNotificationValue(Constants.NOTIFICATION_ID.VAXIGO.toLong(), patientId)
            // patientId.toInt() keeps only the low 32 bits, so ids that differ only above that
            // range share a notification slot.
            manager.notify(patientId.toInt(), messageBuilder.build())
        }

        /**
         * Shows an ongoing notification for a generated PDF, with View or Download and Cancel
         * actions, but only when message alerts are enabled. The notification id and the request
         * codes of the action intents come from pdfCenterData.id (0 when null), so each PDF gets
         * its own notification and action intents.
         */
        fun sendNotificationPfdGenerated(context: Context, pdfCenterData: PdfCenterData) {

            val manager: NotificationManager
            val userDataPref: UsersDataSyncDetails?
            val savedPasscode: Int

            val userDataSyncDetails = ApplicationClass.getSelf().dataSyncDetails
            var messageNotificationEnable = false
            // A null sync record counts as alerts disabled, so nothing is posted.
            if (userDataSyncDetails?.isMessageAlertEnable == true) {
                messageNotificationEnable = true
            }
            // Everything that follows runs only with message alerts enabled; otherwise the
            // function returns without any side effect.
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
                // Read here so the target activity and the passcode extras below can depend on it;
                // null details give 0, which counts as having a passcode.
                savedPasscode = userDataPref?.getPasscode(Constants.USER_ID?.toLong() ?: 0L) ?: 0

                // An implicit SCREEN_OFF broadcast with no class set; it is wrapped directly by
                // PendingIntent.getBroadcast.
                val fullScreenIntent = Intent().apply {
                    action = VideoCallIntentService.SCREEN_OFF
                }
                // A launcher-category intent that reopens the app on the MORE menu, carrying the
                // PDF id.
                val mIntent = Intent().apply {
                    addCategory(Intent.CATEGORY_LAUNCHER)
                    putExtra(Constants.INTENT_KEY.KEY_CALL_LOG_ID, pdfCenterData.id)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                    putExtra(Constants.INTENT_KEY.SELECTED_MENU, NavigationUtils.APP_MENU.MORE.menuValue())
                    // ONLINE users go straight to MainActivity; anyone else goes to LoginActivity
                    // when the saved passcode is -1 and to PassCodeActivity otherwise.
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
                // all pdfs resolve to one activity PendingIntent.
                val intentForBroadcastReceiver = PendingIntent.getActivity(
                    context,
                    0,
                    mIntent,
                    getFlagImmutableUpdateCurrent()
                )

                // Carries the whole PdfCenterData so the receiver can download it without looking
                // it up again.
                val acceptIntent = Intent().apply {
                    action = VideoCallIntentService.ACTION_DOWNLOAD
                    putExtra(Constants.INTENT_KEY.KEY_CALL_LOG_ID, pdfCenterData.id)
                    putExtra(Constants.INTENT_KEY.KEY_PDF_CENTER_DATA, pdfCenterData)
                }

                // Its class is set here for the version in use, and getPendingIntent applies the
                // same rule again.
                val rejectIntent = Intent().apply {
                    action = VideoCallIntentService.ACTION_CANCEL
                    putExtra(Constants.INTENT_KEY.KEY_CALL_LOG_ID, pdfCenterData.id)
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        setClass(context, NotificationReceiver::class.java)
                    } else {
                        setClass(context, NotificationReceiverActivity::class.java)
                    }
                }

                // Accept and reject share one request code but have different actions, so they
                // stay distinct PendingIntents and neither overwrites the other's extras.
                val acceptPendingIntent: PendingIntent = getPendingIntent(
                    context,
                    pdfCenterData.id?.toInt() ?: 0, acceptIntent,
                    getFlagImmutableUpdateCurrent()
                )
                val rejectPi = getPendingIntent(
                    context, pdfCenterData.id?.toInt() ?: 0, rejectIntent,
                    getFlagImmutableUpdateCurrent()
                )
                // A broadcast PendingIntent under the same request code; its SCREEN_OFF action
                // keeps it apart from the other two.
                val fullScreenPendingIntent = PendingIntent.getBroadcast(
                    context, pdfCenterData.id?.toInt() ?: 0, fullScreenIntent,
                    getFlagImmutableUpdateCurrent()
                )

                val answerAction = NotificationCompat.Action.Builder(
                    R.drawable.ic_reject,
                    context.getString(R.string.cancel),
                    rejectPi
                ).build()

                // Offline users see a View action with the eye icon; online users see a Download
                // action with the arrow icon.
                val acceptAction = NotificationCompat.Action.Builder(
                    if (userStatus != Constants.LOGIN_STATUS.ONLINE) R.drawable.icon_eye_enable else R.drawable.ic_download_arrow, if (userStatus != Constants.LOGIN_STATUS.ONLINE) context.getString(
                        R.string.lbl_view
                    ) else context.getString(R.string.download), acceptPendingIntent
                ).build()

                val notificationMessage = context.resources.getString(R.string.timeout_message_pdf)

                // The expanded big-text form appends an invitation to open the app to the
                // timeout_message_pdf text.
                val fullscreenText: String =
                    "" + notificationMessage + " Open the " + context.getString(R.string.app_name) + " app to join."

                common.setSmallIconNotification(messageBuilder)
                // Ongoing and not auto-cancelling, so the notification stays until it is cancelled
                // by its id.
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

                    // Only users who are not online get the extra timeout subtext.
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

                // Each setContentIntent replaces the previous one, so a tap on the body opens
                // intentForBroadcastReceiver; the actions appear as Cancel, then View or Download.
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
                    // On devices whose manufacturer or brand matches Constants.xiaomiDevice, the
                    // View or Answer action comes first and Reject second, and an online user's
                    // action label is the answer string rather than download.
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

                // Recorded under the MESSAGE type, so clearMessageNotifications also removes PDF
                // notifications.
                NotificationHistoryData.getSelf().setNotificationValue(
                    Constants.NOTIFICATION_ID.MESSAGE.toLong(),
                    pdfCenterData.id
                )
                // The same id as the PendingIntent request codes; posting again for the same PDF
                // replaces the shown notification.
                manager.notify(pdfCenterData.id?.toInt() ?: 0, messageBuilder.build())
            }
        }

        /**
         * Posts an auto-cancelling notification whose tap fires ACTION_VIEW_APPT with the
         * appointment id. The notification id is apptId truncated to Int (0 when null), so a
         * repeat for the same appointment replaces the shown one.
         */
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
                // The channel carries common.apptSoundUri; an existing channel keeps whatever
                // sound it was first created with.
                channel?.setSound(common.apptSoundUri, audioAttributes)
                if (channel != null) {
                    manager.createNotificationChannel(channel)
                }
            }

            val messageBuilder =
                NotificationCompat.Builder(context, Constants.NOTIFICATION_TYPE.APPOINTMENT.notificationId.toString())


            // Only the appointment id travels with the tap; the target screen has to resolve
            // everything else from it.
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
            // Request code 0 is shared with other notifications that use it; the ACTION_VIEW_APPT
            // action keeps this tap intent apart from those with other actions.
            messageBuilder.setContentIntent(getPendingIntent(context, 0, mIntent, getFlagImmutableUpdateCurrent()))

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                messageBuilder.setSound(common.apptSoundUri)
            }


            // Recorded under APPOINTMENT, so clearAppointmentNotifications and
            // clearAllNotifications cancel it.
            NotificationHistoryData.getSelf().setNotificationValue(Constants.NOTIFICATION_ID.APPOINTMENT.toLong(), apptId)

            // A null apptId posts under id 0, shared by every appointment notification without an
            // id.
            manager.notify(apptId?.toInt() ?: 0, messageBuilder.build())
        }

        /**
         * Posts an auto-cancelling notification titled with the sleep-care string; a tap fires
         * ACTION_SLEEP_REPORT with the session id and the message text.
         */
        fun sendSleepReportNotification(
            context: Context,
            sleepSessionId: String,
            message: String
        ) {

            var manager: NotificationManager
            common.onScreenIfIdeal()

            val userStatus = AppPreference.getUserStatus(context)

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

            // Both the session id and the text travel with the tap, so the receiver does not need
            // the notification itself.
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

        /**
         * Posts a plain message notification whose tap fires viewAction, or ACTION_VIEW_HOME when
         * viewAction is null. All of them share the fixed id 2001, so each new one replaces the
         * previous one, and it is recorded under MESSAGE.
         */
        fun sendNormalNotification(context: Context, mJSONObject: JSONObject?, message: String?, viewAction: String?) {
            common.onScreenIfIdeal()
            val mStatus = AppPreference.getUserStatus(context)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel =
                    PushUtility.self.getNotificationChannel(NOTIFICATION_TYPE.MESSAGE, notificationManager, NotificationManager.IMPORTANCE_HIGH)
                val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
                notificationChannel?.setSound(common.messageSoundUri, audioAttributes)
                if (notificationChannel != null) {
                    notificationManager.createNotificationChannel(notificationChannel)
                }
            }
            val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, NOTIFICATION_TYPE.MESSAGE.notificationId.toString())
            val intent = Intent()
            // The action alone decides what the tap does; getPendingIntent adds the receiver
            // class.
            intent.action = viewAction ?: ACTION_VIEW_HOME
            common.setSmallIconNotification(builder)
            builder.setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setSubText(if(mStatus != LOGIN_STATUS.ONLINE ) context.getString(R.string.timeout_required_for_msg) else "")
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setPriority(Notification.PRIORITY_HIGH)
                .setAutoCancel(true)
            builder.build().flags = builder.build().flags or Notification.FLAG_AUTO_CANCEL
            builder.setContentIntent(getPendingIntent(context, 0, intent, getFlagImmutableUpdateCurrent()))
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                builder.setSound(common.messageSoundUri)

            // Because it is recorded under MESSAGE, clearMessageNotifications removes this
            // notification too.
            NotificationHistoryData.self.setNotificationValue(NOTIFICATION_ID.MESSAGE.toLong(), 2001L)
            notificationManager.notify(2001, builder.build())
        }

        /**
         * Parses messageData as JSON, shortens sender_name to an initial plus the second word, and
         * hands everything to PushUtility.sendMessageNotification. Invalid or null JSON, or any
         * other failure, is logged and nothing is posted.
         */
        fun sendNotificationOfUnreadMessages(context: Context, pushThreadId: Long?, messageData: String?) {
            try {
                // The JSONObject constructor throws for malformed or null text, which lands in the
                // catch.
                val mPayload: JSONObject = JSONObject(messageData)
                val mData = mPayload.optJSONObject("data")
                var mSenderName: String? = mPayload.optString("sender_name")
                if (!common.isStringEmpty(mSenderName)) {
                    // Splits on single whitespace characters and drops trailing empty pieces.
                    val mNameArray: Array<String> =
                        mSenderName!!.split("\\s".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // Example: "alpha beta gamma" becomes "a.beta" and "alpha" becomes "a"; words
                    // after the second are dropped. An empty sender_name (optString gives "" for a
                    // missing key) is passed on unchanged.
                    mSenderName = mNameArray[0].get(0).toString() + (if (mNameArray.size > 1) "." + mNameArray[1] else "")
                }
                // The threadId and the whole payload are forwarded; the notification itself is
                // built by PushUtility.
                PushUtility.self.sendMessageNotification(context, mSenderName!!, pushThreadId, mData.toString(), mPayload)
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
        }

        /**
         * Posts an ongoing, silent "call is running" notification titled with name on the OTHER
         * channel; a tap fires ACTION_CALL_RUNNING with the call log id. notificationId truncated
         * to Int serves as both the notification id and the request code.
         */
        fun sendNotification(context: Context, notificationId: Long, name: String) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel =
                    PushUtility.self.getNotificationChannel(NOTIFICATION_TYPE.OTHER, notificationManager, NotificationManager.IMPORTANCE_HIGH)
                if (notificationChannel != null) {
                    notificationManager.createNotificationChannel(notificationChannel)
                }
            }
            val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, NOTIFICATION_TYPE.OTHER.notificationId.toString())

            val intent = Intent()
            intent.action = ACTION_CALL_RUNNING
            intent.putExtra(INTENT_KEY.KEY_CALL_LOG_ID, notificationId)
            common.setSmallIconNotification(builder)
            builder.setContentTitle(name)
                .setContentText(context.getString(R.string.msg_call_is_running))
                .setPriority(Notification.PRIORITY_MAX)
                .setAutoCancel(false)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setOngoing(true)
                .setSilent(true)
            // Using the id as request code gives each running call its own tap PendingIntent.
            val mNotificationId = notificationId.toInt()
            val pendingIntent: PendingIntent = getPendingIntent(
                context,
                mNotificationId,
                intent,
                getFlagImmutableUpdateCurrent()
            )
            if ( Build.MANUFACTURER.equals(Constants.xiaomiDevice, ignoreCase = true) ||
                Build.BRAND.equals(Constants.xiaomiDevice, ignoreCase = true)) {
                builder.setContentIntent(pendingIntent)
            } else {
                builder.setContentIntent(pendingIntent)
            }
            // Posting again with the same call log id replaces this notification instead of adding
            // a second one.
            notificationManager.notify(mNotificationId, builder.build())
        }

        /**
         * Runs only when call alerts are enabled. A missed call stops VideoCallIntentService and
         * posts an auto-cancelling missed-call notification. Any other call may start the service
         * for audio or vibration and posts an ongoing incoming-call notification with Answer or
         * View and Reject actions, then schedules autoDismissPopup. callLogId must be non-null: it
         * is used with !! as the notification id.
         */
        fun sendNotification(context: Context, callNotificationParamModel: CallNotificationParamModel) {
            val dataSyncDetails: DataSyncDetails? = ApplicationClass.self.dataSyncDetails
            // A null sync record counts as alerts disabled, so no notification is posted.
            if (dataSyncDetails?.isCallAlertEnable == true) {
                common.onScreenIfIdeal()
                val mStatus = AppPreference.getUserStatus(context)
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val notificationChannel =
                        PushUtility.self.getNotificationChannel(
                            NOTIFICATION_TYPE.ACTIVE_CALL,
                            notificationManager,
                            NotificationManager.IMPORTANCE_HIGH
                        )
                    if (notificationChannel != null) {
                        notificationManager.createNotificationChannel(notificationChannel)
                    }
                }
                val builder: NotificationCompat.Builder = NotificationCompat.Builder(
                    context,
                    NOTIFICATION_TYPE.ACTIVE_CALL.notificationId.toString()
                )
                // get passcode
                val passcode = ApplicationClass.self.getUsersDataSyncDetails()?.getPasscode(Constants.USER_ID?.toLong() ?: 0)
                // A null isMissedCall takes the incoming-call branch.
                if (callNotificationParamModel.isMissedCall == true) {
                    // Stopping the service ends any ring or vibration it was producing for this
                    // call.
                    val videoCallService = VideoCallIntentService.instance
                    videoCallService?.stopSelf()
                    val mMissCallIntent = Intent()
                    mMissCallIntent.action = ACTION_MISSED_CALL
                    mMissCallIntent.putExtra(
                        INTENT_KEY.NOTIFICATION_TYPE,
                        NOTIFICATION_TYPE.MISSED_CALL.ordinal
                    )
                    mMissCallIntent.putExtra(INTENT_KEY.SELECTED_MENU,APP_MENU.MORE.menuValue())

                    // A null passcode (no sync details) is not -1, so the verify extras are added
                    // in that case too.
                    if(passcode != -1) {
                        mMissCallIntent.putExtra(INTENT_KEY.KEY_SECURITY_TYPE, SECURITY_TYPE.VERIFY_PASSCODE.ordinal)
                        mMissCallIntent.putExtra(INTENT_KEY.KEY_MESSAGE, context.getString(R.string.verify_passcode))
                    }

                    // === on enum constants compares identity, which for enums gives the same
                    // result as ==.
                    if (callNotificationParamModel.callingType === CALLING_TYPE.OMNI) {
                        common.setSmallIconNotification(builder)
                        builder.setContentTitle(if(mStatus == LOGIN_STATUS.ONLINE)
                            context.resources.getString(R.string.misses_call) else
                            context.resources.getString(R.string.timeout_missed_call_msg))
                            .setAutoCancel(true)
                            .setDefaults(16)
                            .setPriority(Notification.PRIORITY_HIGH)
                        // The caller's full name appears only for ONLINE users; other users see
                        // only the timeout title.
                        if(mStatus == LOGIN_STATUS.ONLINE)
                            builder.setContentText(callNotificationParamModel.fullName)
                    } else {
                        common.setSmallIconNotification(builder)
                        // Non-OMNI missed calls are worded as appointment calls, with extra
                        // timeout text for users who are not online.
                        builder.setContentTitle(if(mStatus == LOGIN_STATUS.ONLINE)
                            context.resources.getString(R.string.msg_appointment_call_waiting) else
                            context.resources.getString(R.string.timeout_required_for_call))
                            .setContentText(if(mStatus == LOGIN_STATUS.ONLINE)
                                ""  else
                                context.resources.getString(R.string.timeout_appointment_call_msg))
                            .setAutoCancel(true)
                            .setDefaults(16)
                            .setPriority(Notification.PRIORITY_HIGH)
                    }
                    // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with
                    // the same action and request code 0, so the extras put above always
                    // apply.
                    builder.setContentIntent(
                        getPendingIntent(
                            context,
                            0,
                            mMissCallIntent,
                            getFlagImmutableUpdateCurrent()
                        )
                    )
                    builder.build().flags = builder.build().flags or Notification.FLAG_AUTO_CANCEL
                    // A null sound keeps the missed-call notification from playing a sound of its
                    // own.
                    builder.setSound(null)
                    // Recorded under ACTIVE_CALL, so clearVideoNotifications cancels it.
                    NotificationHistoryData.self.setNotificationValue(NOTIFICATION_ID.ACTIVE_CALL.toLong(), callNotificationParamModel.callLogId!!)
                    notificationManager.notify(callNotificationParamModel.callLogId!!.toInt(), builder.build())
                } else {
                    // Both flags must be non-null here (!!). The service starts through
                    // self.startService, which may defer the start to an exact alarm when the app
                    // is in the background.
                    if (callNotificationParamModel.playAudio!! || callNotificationParamModel.doVibration!!) {
                        val startServiceIntent = Intent(ApplicationClass.self, VideoCallIntentService::class.java)
                        // startService is an instance method and reads the companion's context,
                        // which self guarantees has been filled.
                        self.startService(startServiceIntent)
                    }

                    // An implicit SCREEN_OFF broadcast, used as one of the content intents below.
                    val mScreenOff = Intent()
                    mScreenOff.action = SCREEN_OFF
                    val mAcceptCallIntent = Intent()
                    mAcceptCallIntent.action = ACTION_CONTENT_CALL_CLICK
                    mAcceptCallIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                    // NEW_TASK together with BROUGHT_TO_FRONT lets the detail intent reach an
                    // existing task from outside an activity.
                    mAcceptCallIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                    mAcceptCallIntent.putExtra(INTENT_KEY.SELECTED_MENU,APP_MENU.MORE.menuValue())

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) { // android 12
                        mAcceptCallIntent.setClass(context, NotificationReceiver::class.java)
                    } else {
                        mAcceptCallIntent.setClass(context, NotificationReceiverActivity::class.java)
                    }
                    if(passcode != -1) {
                        mAcceptCallIntent.putExtra(INTENT_KEY.KEY_SECURITY_TYPE, SECURITY_TYPE.VERIFY_PASSCODE.ordinal)
                        mAcceptCallIntent.putExtra(INTENT_KEY.KEY_MESSAGE, context.getString(R.string.verify_passcode))
                    }

                    // Stored as a boxed Integer extra; the NOTIFICATION_TYPE extra below tells the
                    // receiver whether this is an OMNI call or an appointment call.
                    mAcceptCallIntent.putExtra(
                        INTENT_KEY.CALLING_TYPE,
                        callNotificationParamModel.callingType?.ordinal as Serializable?
                    )
                    if (callNotificationParamModel.callingType === CALLING_TYPE.OMNI) {
                        mAcceptCallIntent.putExtra(
                            INTENT_KEY.NOTIFICATION_TYPE,
                            NOTIFICATION_TYPE.ACTIVE_CALL.ordinal
                        )
                    } else {
                        mAcceptCallIntent.putExtra(
                            INTENT_KEY.NOTIFICATION_TYPE,
                            NOTIFICATION_TYPE.APPOINTMENT.ordinal
                        )
                    }

                    // Request code 0 matches the missed-call intent's, but the
                    // ACTION_CONTENT_CALL_CLICK action differs, so the two PendingIntents do not
                    // overwrite each other.
                    val mDetailPageIntent = getPendingIntent(
                        context,
                        0,
                        mAcceptCallIntent,
                        getFlagImmutableUpdateCurrent()
                    )
                    // Carries everything the receiver needs to join without looking anything up:
                    // user id, room, names, call and calling types, log id, receiver action and
                    // source id.
                    val mJoinCallIntent = Intent()
                    mJoinCallIntent.action = ACTION_ACCEPT
                    mJoinCallIntent.putExtra(INTENT_KEY.USER_ID, callNotificationParamModel.userId as Serializable?)
                    mJoinCallIntent.putExtra(INTENT_KEY.KEY_ROOM_NAME, callNotificationParamModel.roomName)
                    mJoinCallIntent.putExtra(INTENT_KEY.KEY_USER_NAME, callNotificationParamModel.fullName)
                    mJoinCallIntent.putExtra(INTENT_KEY.CALL_TYPE, callNotificationParamModel.callType as Serializable?)
                    mJoinCallIntent.putExtra(
                        INTENT_KEY.CALLING_TYPE,
                        callNotificationParamModel.callingType?.ordinal as Serializable?
                    )
                    mJoinCallIntent.putExtra(INTENT_KEY.KEY_IS_INCOMING_CALL, true)
                    mJoinCallIntent.putExtra(INTENT_KEY.KEY_CALL_LOG_ID, callNotificationParamModel.callLogId as Serializable?)
                    mJoinCallIntent.putExtra(INTENT_KEY.RECEIVER_ACTION, callNotificationParamModel.receiverAction as Serializable?)
                    mJoinCallIntent.putExtra(INTENT_KEY.KEY_SOURCE_ID, callNotificationParamModel.callSourceId as Serializable?)

                    // Reject needs only the user, the room and the call log id.
                    val mCutCallIntent = Intent()
                    mCutCallIntent.action = ACTION_REJECT
                    mCutCallIntent.putExtra(INTENT_KEY.USER_ID, callNotificationParamModel.userId as Serializable?)
                    mCutCallIntent.putExtra(INTENT_KEY.KEY_ROOM_NAME, callNotificationParamModel.roomName)
                    mCutCallIntent.putExtra(INTENT_KEY.KEY_CALL_LOG_ID, callNotificationParamModel.callLogId as Serializable?)
                    mCutCallIntent.setClass(
                        context,
                        if (Build.VERSION.SDK_INT < 31) NotificationReceiver::class.java  else NotificationReceiverActivity::class.java
                    )
                    // Join and Reject share callLogId as their request code and differ only by
                    // action, so each call gets its own pair of PendingIntents.
                    val mJoinCallPendingIntent = getPendingIntent(
                        context,
                        callNotificationParamModel.callLogId!!.toInt(),
                        mJoinCallIntent,
                        getFlagImmutableUpdateCurrent()
                    )
                    val mCutCallPendingIntent = getPendingIntent(
                        context,
                        callNotificationParamModel.callLogId!!.toInt(),
                        mCutCallIntent,
                        getFlagImmutableUpdateCurrent()
                    )
                    // The SCREEN_OFF broadcast also uses callLogId; being a plain broadcast with
                    // another action, it stays separate from the pair above.
                    val mCLosePendingIntent = PendingIntent.getBroadcast(
                        context,
                        callNotificationParamModel.callLogId!!.toInt(),
                        mScreenOff,
                        getFlagImmutableUpdateCurrent()
                    )

                    val rejectAction = NotificationCompat.Action.Builder(
                        R.drawable.ic_reject, context.getString(R.string.reject), mCutCallPendingIntent
                    ).build()

                    // ONLINE users get an Answer action; other users get View with the eye icon,
                    // since they must unlock the app first.
                    val joinAction = NotificationCompat.Action.Builder(
                        if(mStatus == LOGIN_STATUS.ONLINE) R.drawable.ic_accept else R.drawable.icon_eye_enable,
                        if(mStatus == LOGIN_STATUS.ONLINE) context.getString(R.string.answer) else context.getString(R.string.lbl_view),
                        mJoinCallPendingIntent
                    ).build()

                    val guestUser: UserModel? = ApplicationClass.self.loginData
                    // callType 1 is described as a video call and any other value as an audio
                    // call.
                    val loggedInUserName = "${guestUser?.name}, ${callNotificationParamModel.fullName} has logged in for a ${if (callNotificationParamModel.callType == 1) "video" else "audio"} call with you."
                    val loggedInMessage = if (mStatus == LOGIN_STATUS.ONLINE)
                        loggedInUserName
                    else
                        (context).resources.getString(R.string.timeout_required_for_call)
                    // The expanded big text always ends with the prompt to open the app, whatever
                    // the login status.
                    val finalLoggedInMessage = loggedInMessage + " Open the " + context.getString(R.string.app_name) + " app to join."

                    common.setSmallIconNotification(builder)
                    builder.setContentTitle(
                        context.getString(R.string.app_name)
                    ).setContentText(loggedInMessage)
                        .setStyle(NotificationCompat.BigTextStyle().bigText(finalLoggedInMessage))
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setAutoCancel(false)
                        .setOngoing(true)

                    // Users who are not online also get a timeout subtext.
                    if(mStatus != LOGIN_STATUS.ONLINE) {
                        builder.setSubText(context.resources.getString(R.string.timeout_required_for_call) +
                                ". Open the " +
                                context.getString(R.string.app_name) +
                                " app to join.")
                    }

                    // Each setContentIntent replaces the previous one, so a tap on the body opens
                    // mDetailPageIntent; the actions appear as Reject, then Answer or View.
                    if (!Build.MANUFACTURER.equals(Constants.xiaomiDevice, ignoreCase = true) &&
                        !Build.BRAND.equals(Constants.xiaomiDevice, ignoreCase = true)
                    ) {
                        builder.setContentIntent(mCutCallPendingIntent)
                            .setContentIntent(mJoinCallPendingIntent)
                            .setContentIntent(mCLosePendingIntent)
                            .addAction(rejectAction)
                            .setContentIntent(mDetailPageIntent)
                            .addAction(joinAction)
                    }
                    else {
                        // On devices whose manufacturer or brand matches Constants.xiaomiDevice,
                        // Answer or View comes first and Reject second, with the same body tap
                        // target.
                        builder.addAction(
                            if(mStatus == LOGIN_STATUS.ONLINE) R.drawable.ic_accept else R.drawable.icon_eye_enable,
                            context.getString(if(mStatus == LOGIN_STATUS.ONLINE) R.string.answer else R.string.lbl_view),
                            mJoinCallPendingIntent
                        ).setContentIntent(mDetailPageIntent)
                            .addAction(
                                R.drawable.ic_reject,
                                context.getString(R.string.reject),
                                mCutCallPendingIntent
                            )
                    }
                    // Schedules a check after NOTIFICATION_CALL_TIME_DURATION seconds; null ids
                    // fall back to 0 and a null room to "".
                    autoDismissPopup(context, NotificationUtils.self.NOTIFICATION_CALL_TIME_DURATION, callNotificationParamModel.userId ?: 0, callNotificationParamModel.roomName ?: "", callNotificationParamModel.callLogId ?: 0)
                    NotificationHistoryData.self.setNotificationValue(NOTIFICATION_ID.ACTIVE_CALL.toLong(), callNotificationParamModel.callLogId)
                    // The notification id equals callLogId, matching the id autoDismissPopup later
                    // cancels.
                    notificationManager.notify(callNotificationParamModel.callLogId!!.toInt(), builder.build())
                }
            }
        }

        /**
         * Posts a delayed check to the main looper; duration is in seconds (30 gives 30000 ms).
         * The call log is read again when the check runs, so status changes in between are seen.
         * No handle to the posted task is kept, so it cannot be cancelled.
         */
        fun autoDismissPopup(
            context: Context,
            duration: Int,
            userId: Long,
            roomName: String,
            callLogId: Long
        ) {
            // The main looper means the check runs on the UI thread, whichever thread scheduled
            // it.
            Handler(Looper.getMainLooper()).postDelayed({
                val callingLogClass: CallingLogClass? =
                    VideoCallProcess.self.getCallLogFromId(null, callLogId)
                // Once the call has a status, clear its notification unless it was missed and stop the call service
                if (callingLogClass?.callStatus ?: -1 > -1) {
                    // ?: binds tighter than >, so a missing log or status counts as -1 and nothing
                    // happens for it.
                    if (CallingLogClass.CALL_STATUS.getEnumValue(callingLogClass?.callStatus) != CallingLogClass.CALL_STATUS.MISSED_CALL) {
                        clearNotifications(context, callLogId.toInt())
                    }
                    // The service is stopped for any call that has a status, missed calls
                    // included.
                    val videoCallIntentService: VideoCallIntentService? =
                        VideoCallIntentService.instance
                    if (videoCallIntentService != null) videoCallIntentService.stopSelf()
                }
            }, (duration * 1000).toLong())
        }

        /**
         * Finds the call log by roomName, or, when roomName is empty, by the timestamp
         * common.currentTimestamp minus 45. It cancels that call's notification and raises it
         * again: as a system notification while the app is in the background, through
         * NotificationUtils' call service otherwise. Nothing is raised when the call screen is the
         * current activity or the overlay call window is showing.
         */
        fun showNotificationOnForeground(context: Context, roomName: String) {
            AzLog.logD(TAG, "=showNotificationOnForeground===roomName==$roomName")
            var callingLogClass: CallingLogClass? = null
            // The subtraction is in the units common.currentTimestamp returns.
            val timestamp = common.currentTimestamp - 45
            if (!common.isStringEmpty(roomName)) callingLogClass =
                VideoCallProcess.self.getCallLogFromRoomName(null, roomName) else callingLogClass =
                VideoCallProcess.self.getCallLogFromTimestamp(null, timestamp)
            // With no matching log, only the overlay check at the end runs.
            if (callingLogClass != null) {
                AzLog.logD(TAG, "=showNotificationOnForeground=intentReceiver--callingLogClass--ID==" + callingLogClass.id)
                val notificationManager = context
                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Cancelling first means the re-raised notification is posted fresh under the same
                // id.
                notificationManager.cancel(callingLogClass.id.toInt())
                val callingType: CALLING_TYPE =
                    Constants.CALLING_TYPE.getCallType(callingLogClass.callingType)
                // Skips re-raising when the user already sees the call, either in
                // TokBoxVideoCallActivity or in the overlay window.
                if (!(ApplicationClass.self.currentClass is TokBoxVideoCallActivity) && !OverlayService.self.isCallWindowShowing) {
                    var displayName: String? = callingLogClass.callingUserName
                    // participantIds must hold a single numeric id; a comma list or other text
                    // makes toLong throw, and nothing here catches it. A null value becomes 0.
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
                    // The background check decides between a system notification and the in-app
                    // call service.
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
                // Uses the call that AppNotificationBuilder currently tracks, read again from the
                // database to get its latest status.
                val currentCallLogId = AppNotificationBuilder.self.callingLogClass?.id ?: 0L
                val callingLogClass =
                    VideoCallProcess.self.getCallLogFromId(null, currentCallLogId)
                if (callingLogClass != null) {
                    val overlayService = OverlayService.self
                    // The overlay closes only when that call is not in RECEIVER_ACTIVE_CALL.
                    if (overlayService != null && overlayService.isCallWindowShowing && callingLogClass.callStatus != CallingLogClass.CALL_STATUS.RECEIVER_ACTIVE_CALL.ordinal) {
                        overlayService.closeCallWindow()
                    }
                }
            }
        }

        /**
         * Starts the call screen with source, destination and CS extras. Example: destUserId "5,9"
         * sets IS_GROUP_CALL true and "5" sets it false; an empty destUserId leaves the extra
         * unset.
         */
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
                // Incoming calls get an empty action, the launcher category and NEW_TASK with
                // BROUGHT_TO_FRONT, so they can start from a non-activity context. Outgoing calls
                // set no task flag, so context must be an Activity.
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
            intent.putExtra(Constants.INTENT_KEY.KEY_SOURCE_ID, sourceId)
            intent.putExtra(Constants.INTENT_KEY.KEY_SOURCE_TYPE, sourceType)
            intent.putExtra(Constants.INTENT_KEY.KEY_DEST_USER_ID, destUserId)
            intent.putExtra(Constants.INTENT_KEY.KEY_CALL_TOCS, toCS)
            val participantList = destUserId.split("\\s*,\\s*")
            // Counts plain commas; unlike the earlier split pattern, spaces around the ids do not
            // matter here because only the count is used.
            if (!common.isStringEmpty(destUserId)) {
                val list = destUserId.split(",")
                intent.putExtra(Constants.INTENT_KEY.IS_GROUP_CALL, list.size > 1)
            }
            // The handle extra is added only for outgoing calls; incoming calls identify the peer
            // by user id.
            if (!isIncoming) {
                intent.putExtra(Constants.INTENT_KEY.KEY_PRIRINIA_NAME, pririniaName)
            }
            context.startActivity(intent)
        }

        /**
         * Shorter overload without source or destination data; it returns the intent it started,
         * so callers can reuse or inspect it.
         */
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
            // The returned intent has already been used to start the activity.
            return intent
        }

        /**
         * Nullable variant that adds the call log id and room name. A null context builds and
         * returns the intent but starts nothing.
         */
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
            // With a null context the returned intent was never started.
            context?.startActivity(intent)
            return intent
        }

        /**
         * Like the overload above, but adds the receiverAction stored in the call log for
         * callLogId, 0 when no log exists, and the source id.
         */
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
            // A database lookup on the calling thread, before the intent is built.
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

        /**
         * Adds the recall observation data and source type. Unlike the other overloads, NEW_TASK
         * with BROUGHT_TO_FRONT is set for outgoing calls as well, so any context can start it.
         */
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
            // Set outside the incoming check, so every call started here uses NEW_TASK and
            // BROUGHT_TO_FRONT.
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
            // The recall data travels as an extra, so its type must be storable in an Intent.
            intent.putExtra(Constants.INTENT_KEY.KEY_RECALL_OBSERVATION_DATA, mRecallObservationData)
            intent.putExtra(Constants.INTENT_KEY.KEY_SOURCE_TYPE, sourceType)
            if (!isIncoming) {
                intent.putExtra(Constants.INTENT_KEY.KEY_PRIRINIA_NAME, pririniaName)
            }
            context.startActivity(intent)
        }

        /**
         * Starts a group call in which pririniaName serves as both the user name and the handle
         * extras. Returns without starting anything when common.isOnline(true) is false.
         */
        fun startGroupCalling(
            context: Context,
            pririniaName: String,
            callType: Int,
            isIncoming: Boolean,
            callingType: CALLING_TYPE
        ) {
            // The true argument is passed to common's online check; its effect is decided there.
            if (!common.isOnline(true)) {
                return
            }
            val intent = Intent(context, TokBoxVideoCallActivity::class.java)
            intent.putExtra(Constants.INTENT_KEY.KEY_USER_NAME, pririniaName)
            intent.putExtra("is_background", false)
            intent.putExtra(Constants.INTENT_KEY.CALL_TYPE, callType)
            intent.putExtra(Constants.INTENT_KEY.KEY_IS_INCOMING_CALL, isIncoming)
            intent.putExtra(Constants.INTENT_KEY.CALLING_TYPE, callingType.ordinal)
            // For group calls this string is the comma-separated receiver list built by the
            // caller.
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
            // Starts false, so anything other than exactly two participants returns false.
            var isVisible = false
            if (participantCount == 2) {
                if (view != null) {
                    // The view is shown for every two-participant thread; the tag set below
                    // carries whether video is actually allowed.
                    view.showAzView()
                }
                // Defaults to PAID. Only a designation_type equal to "FREE" in any letter case
                // switches to FREE; a null or missing designation stays PAID.
                var packageType = PACKAGE_TYPE.PAID
                val designationType: String? =
                    ApplicationClass.self.loginData?.designation_type
                if (designationType.equals("FREE", ignoreCase = true)) {
                    packageType = PACKAGE_TYPE.FREE
                }
                // Example: a non-staff, non-patient user with designation "free" and a doctor
                // participant falls into the first branch and gets false; the same user with a
                // paid designation gets true.
                if (USER_TYPE != USER.STAFF &&
                    !(participantUserType == USER.PATIENT && USER_TYPE == USER.PATIENT) &&
                    (USER_TYPE == USER.PATIENT ||
                    packageType != PACKAGE_TYPE.PAID)
                ) {
                    isVisible = false
                } else {
                    isVisible = true
                }
                // Callers read this tag to decide whether to offer video.
                view?.setTag(R.string.is_video_enable, isVisible)
            } else {
                // Any count other than two stores false and hides the view.
                view?.setTag(R.string.is_video_enable, isVisible)
                view?.hideAzView()
            }
            return isVisible
        }

        /**
         * Refuses while a video session or a phone call is already active and shows
         * msg_vsee_already_in_room; it also returns when offline. Otherwise it starts an outgoing
         * call to one receiver with CALL_TYPE 1.
         */
        fun startNWaitForVideoCall(
            context: Context,
            receiverUserId: Long,
            receiverUserName: String,
            pririniaHandle: String,
            callingType: CALLING_TYPE
        ) {
            // Any of the three markers counts as busy: a Vidyo connector, a video session, or a
            // positive phone-call status.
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
            // CALL_TYPE 1 is fixed here, whatever kind of call the caller has in mind.
            intent.putExtra(Constants.INTENT_KEY.CALL_TYPE, 1)
            intent.putExtra(Constants.INTENT_KEY.CALLING_TYPE, callingType.ordinal)
            intent.putExtra(Constants.INTENT_KEY.KEY_IS_INCOMING_CALL, false)
            context.startActivity(intent)
        }

        /**
         * Opens MakePhoneCallActivity after the same busy and online checks. A null context does
         * nothing. The user model, target user id (0 without a model), appointment id, call log id
         * and an optional phone number travel as extras.
         */
        fun startPhoneCall(
            context: Context?,
            userModel: UserModel?,
            apptId: Long = 0L,
            phoneNumber: String? = null,
            clid: Long = 0L
        ) {
            // No NEW_TASK flag is added, so context must be an Activity for startActivity to
            // succeed.
            if (context != null) {
                if (ApplicationClass.self.getmVidyoConnector() != null
                    || ApplicationClass.self.sessionVideo != null
                    || ApplicationClass.self.statusPhoneCall > 0
                ) {
                    toastTablet(context, context.getString(R.string.msg_vsee_already_in_room))
                    return
                }
                // Offline means nothing happens here beyond what common.isOnline(true) does
                // itself.
                if (common.isOnline(true)) {
                    val intent = Intent(context, MakePhoneCallActivity::class.java)
                    if (userModel != null) {
                        intent.putExtra(
                            Constants.INTENT_KEY.KEY_USER_DATA,
                            userModel
                        )
                    }
                    // Always present, 0 when no user model was given, so the receiver can read it
                    // without a presence check.
                    intent.putExtra(
                        Constants.INTENT_KEY.KEY_PHONE_CALL_USERID_TOREQ,
                        userModel?.user_id ?: 0L
                    )
                    intent.putExtra(Constants.INTENT_KEY.KEY_APPOINTMENT_ID, apptId)
                    intent.putExtra(Constants.INTENT_KEY.KEY_CALL_LOG_ID, clid)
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

        /**
         * Packs the call parameters into a CallingLogClass and hands it to startCallingFromWaiting
         * as a SINGLE_CALL, after the same busy and online checks as startNWaitForVideoCall.
         */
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
                // A fresh log object used only as a parcel for the intent; it is not saved here.
                val clc = CallingLogClass()
                clc.userId = userId
                clc.callingUserName = fullName
                clc.pririniaHandle = pririniaName
                clc.callType = callType
                clc.isInComingCall = isIncoming
                clc.callingType = callingType.ordinal
                clc.sourceId = sourceId
                clc.sourceType = sourceType
                clc.destUserId = destUserId

                // A bare intent used only as an extras carrier between these two functions; it is
                // never started.
                val intent = Intent()
                intent.putExtra(
                    Constants.INTENT_KEY.KEY_START_CALL,
                    START_CALL_TYPE.SINGLE_CALL.ordinal
                )
                intent.putExtra(Constants.INTENT_KEY.CALL_DATA, clc)
                intent.putExtra(Constants.INTENT_KEY.KEY_CALL_TOCS, toCS)
                // toCS is passed both inside the intent and as a parameter;
                // startCallingFromWaiting uses the parameter.
                startCallingFromWaiting(context, intent, toCS)
            }
        }

        /**
         * Starts a call from the waiting flow. With both KEY_START_CALL and CALL_DATA extras,
         * appointment calls resolve their callees into CallingUtils.receiverUserDataList and start
         * a video call, while other sources dispatch on START_CALL_TYPE. Without those extras
         * nothing is started.
         */
        fun startCallingFromWaiting(context: Context, callIntent: Intent, toCS: Int = 0) {
            // Local list used to gather callees; only the appointment branches copy it into
            // CallingUtils.
            var users = RealmList<UserModel>()
            if (callIntent.hasExtra(Constants.INTENT_KEY.KEY_START_CALL)
                && callIntent.hasExtra(Constants.INTENT_KEY.CALL_DATA)
            ) {
                // The extra is an ordinal; a value outside START_CALL_TYPE's range throws
                // ArrayIndexOutOfBoundsException.
                val type = START_CALL_TYPE.values()[callIntent.getIntExtra(
                    Constants.INTENT_KEY.KEY_START_CALL,
                    0
                )]
                // CALL_DATA must be a parcelable CallingLogClass; a missing one throws at the !!.
                val clc: CallingLogClass =
                    callIntent.getParcelableExtra(Constants.INTENT_KEY.CALL_DATA)!!
                // Appointment calls ignore the START_CALL_TYPE and always start as
                // CALL_TYPE.VIDEO.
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
                        // This call's callees only, none left from an earlier call.
                        CallingUtils.getSelf(context).receiverUserDataList = ArrayList(users)
                    } else {
                        // Each comma-separated id is resolved separately.
                        val mReceiverIds: List<String> = clc.destUserId?.split(",") ?: ArrayList()
                        if (mReceiverIds.isNotEmpty()) {
                            for (mReceiver in mReceiverIds) {
                                try {
                                    // An id that fails to parse or resolve is logged and skipped,
                                    // so the callee list can be shorter than destUserId.
                                    users.add(AddressBookProcess.self.getUserModelFromIdAsync(null, mReceiver.toLong()))
                                } catch (e: Exception) {
                                    common.showExceptionLog(e)
                                }
                            }
                        }
                        CallingUtils.getSelf(context).receiverUserDataList = ArrayList(users)
                    }
                    // Uses the full overload, so the source and destination extras reach the call
                    // screen.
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
                    // Only non-appointment calls reach this dispatch.
                    when (type) {
                        START_CALL_TYPE.SINGLE_CALL -> {
                            val mReceiverData: UserModel? =
                                AddressBookProcess.self.getUserModelFromIdAsync(
                                    null,
                                    clc.userId
                                )
                            // The lookup result is added even when it is null.
                            users.add(mReceiverData)
                            // Calling your own handle shows a toast and starts nothing.
                            if (CallingUtils.getSelf(context)
                                    .checkYourSelfAvailability(mReceiverData?.pririnia_handle)
                            ) {
                                toastTablet(context, ":) So funny !")
                                return
                            } else {
                                // Both branches start the same outgoing WAITING call with
                                // CALL_TYPE 1, whatever clc.callingType holds.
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
                            // Each handle or email is resolved separately; names that match no
                            // user are left out of users.
                            if (mReceivers.isNotEmpty()) {
                                for (mReceiver in mReceivers) {
                                    val mReceiverData: UserModel? =
                                        AddressBookProcess.self.getUserByPririniaHandleOrEmail(
                                            mReceiver
                                        )
                                    // The resolved users stay in this local list; only
                                    // startGroupCalling's arguments reach the call screen.
                                    mReceiverData?.let { users.add(it) }
                                }
                            }
                            AzLog.logD("pririnia_handle", clc.pririniaHandle)
                            // clc.callType is passed through unchanged here, unlike the
                            // single-call path, which fixes it at 1.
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
                // Without start extras the existing receiver list is copied locally and nothing is
                // dialled; a null receiverUserDataList throws at the !!.
                users.addAll(CallingUtils.getSelf(context).receiverUserDataList!!)
            }
        }

        /**
         * Wraps mIntent so a notification tap reaches this app's receiver. It sets the explicit
         * class on the caller's Intent object, replacing any class already set. mContext must be
         * non-null.
         */
        fun getPendingIntent(
            mContext: Context?,
            reqCode: Int,
            mIntent: Intent,
            flag: Int
        ): PendingIntent {
            // Below Android 12 the tap is delivered as a broadcast to NotificationReceiver.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                mIntent.setClass(mContext!!, NotificationReceiver::class.java)
                PendingIntent.getBroadcast(mContext, reqCode, mIntent, flag)!!
            } else {
                // From Android 12, starting an activity from a broadcast receiver after a
                // notification tap is blocked, so the tap goes straight to
                // NotificationReceiverActivity.
                mIntent.setClass(mContext!!, NotificationReceiverActivity::class.java)
                PendingIntent.getActivity(mContext, reqCode, mIntent, flag)!!
            }
        }

        /**
         * Shows the exact-alarm permission dialog with reqCode, unless one is already flagged as
         * showing.
         */
        fun openAlarmReminderSettings(reqCode: Int, context: Activity?) {
            // Guards against stacking a second dialog.
            if (isAlarmPermissionDialogShowing) {
                return
            }
            // Only a BaseActivity can host the dialog; a null or other activity does nothing.
            if (context is BaseActivity) {
                AppDialogs(context).showAlarmPermissionDialog(reqCode)
            }
        }
    }

    /**
     * Replaces the shared companion context read by getFontsize, startService,
     * getMessageAttachmentPath and showNotification.
     */
    fun init(context1: Context) {
        context = context1
    }


    /**
     * Re-saves an image file in place with a quality picked from its size. The rules match
     * getBase64EnocdeString, except that files up to 2 MB are re-saved at quality 100 rather than
     * left as they are. Any failure, including missing sync details at the !!, is logged.
     */
    fun saveCompressImage(file: File) {
        try {
            // Starting value only; every branch below assigns its own quality.
            var quality = 50f
            val length = file.length()
            // Integer division truncates to whole kilobytes before the megabyte value is computed.
            val kb = length / 1024
            val mb = kb.toFloat() / 1024
            // Without sync details the !! throws, which the catch below logs, and the file is left
            // unchanged.
            val isCompressedData =
                ApplicationClass.getSelf().getUsersDataSyncDetails()!!.isMinimizeEnable(Constants.USER_ID?.toLong())
            // Minimize on: 20 above 5 MB and 30 otherwise.
            if (isCompressedData) {
                quality = if (mb > 5) 20f else 30f
            } else {
                // Example: 2,150,000 bytes gives 2099 KB, about 2.05 MB, quality 100 - 20.5 =
                // 79.5, truncated to 79.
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
            // The file on disk is overwritten with the result.
            updateFileWithResizedImage(file, quality.toInt())
        } catch (e: Exception) {
            common.showExceptionLog(e)

        }

    }

    /**
     * Decodes the file as RGB_565 and hands the bitmap to common.saveFile with the given quality.
     * A file that does not decode is left untouched.
     */
    @Throws(FileNotFoundException::class)
    fun updateFileWithResizedImage(file: File, quality: Int) {
        var bmp: Bitmap? = null
        try {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = false
            options.inPreferredConfig = Bitmap.Config.RGB_565
            options.inDither = true
            options.inScaled = true
            bmp = BitmapFactory.decodeFile(file.path, options)
            if (bmp == null) {
                bmp = BitmapFactory.decodeFile(file.absolutePath, options)
            }
            // Only a decoded bitmap is saved; otherwise the file keeps its original contents.
            if (bmp != null) {
                common.saveFile(file, bmp, true, quality)
            }

        } catch (e: Exception) {
            common.showExceptionLog(e)
        } finally {
            // The bitmap is recycled once saveFile returns, so saveFile must have finished with it
            // by then.
            if (bmp != null && !bmp.isRecycled)
                bmp.recycle()
        }
    }

    /**
     * Ids of 0 or less are ignored.
     */
    fun callThreadListSyncUpdate(context: Context?, searchedMessageId: Long) {
        if (searchedMessageId > 0) {
            callThreadSyncUpdate(context, searchedMessageId)
        }
    }

    /**
     * If the message is missing locally or has no positive message_id, it triggers a sync of the
     * newest thread messages from the top; otherwise it only logs.
     */
    private fun callThreadSyncUpdate(context: Context?, searchedMessageId: Long = 0) {
        val tmpMessage = DBThreadUtility.self.getMessageDataFromId(null, searchedMessageId)
        AzLog.logD(
            TAG,
            "CallThreadSyncUpdate--onPostExecute--searchedMessageId== $searchedMessageId"
        )
        // A missing message and a message without an id both give 0.
        val msgId = tmpMessage?.message_id ?: 0L
        // Any value of 0 or less triggers the sync; positive ids only log.
        if (msgId <= 0)
            DBThreadUtility.self.callThreadNewSyncFromTop(
                "inside-callThreadSyncUpdate--push-add-participant-$TAG-",
                Constants.REQUEST_QUEUE_TAG.SYNC_TOP_THRD_MSG_NEW_SYNC
            )
        else {
            AzLog.logD(TAG, "--CallThreadSyncUpdate--Last message Exist in DB")

        }
    }


    /**
     * Opens a thread's conversation; null data gives an empty title, thread id 0 and thread type
     * id 1.
     */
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

        // Raw type id 1 is the fallback that THREAD_TYPE.getThreadType maps when no thread is
        // given.
        val threadType = threadConversationData?.thread_type_id ?: 1

        val type = ThreadUtility.THREAD_TYPE.getThreadType(threadType)
        intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_TYPE, type.ordinal)
        intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_STATUS, threadConversationData?.status)
        // FLAG_ACTIVITY_FORWARD_RESULT sends the opened screen's result to whoever started
        // activity, not to activity itself.
        intent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
        activity.startActivity(intent)
    }

    /**
     * Maps the user's font setting to a pixel size for the module.
     */
    fun getFontsize(fontSizeModule: FONT_SIZE_MODULE): Float {
        // Without a context it returns a plain 16, not scaled by screen density like the dimension
        // values below.
        if (context == null)
            return 16f
        val small = context!!.resources.getDimension(R.dimen.txt_tiny)
        // Stays null without sync details or a record for this user; null then picks each module's
        // default branch.
        var fontObj: Constants.FontSize? = null
        val userSyncDetails =
            ApplicationClass.getSelf().getUsersDataSyncDetails()
        if (userSyncDetails != null) {
            val syncDetails = userSyncDetails.getUserSyncDetails(Constants.USER_ID?.toLong())
            if (syncDetails != null)
                fontObj = syncDetails.fontSize
        }
        // Example: MEDIUM in THREAD_CONVERSATION_MESSAGE gives txt_normal; no setting gives
        // txt_small there and txt_10 for dates.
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
     * Starts a service in the way the platform allows for the current state.
     */
    fun startService(serviceIntent: Intent) {
        // Below Android 8 there are no background start limits, so a plain startService is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // In the foreground a plain startService is allowed on every version.
            if (BackgroundManager.getSelf().isInBackground) {
                // From Android 12 most background starts of foreground services are blocked; an
                // exact alarm is one of the permitted triggers, so the start is routed through
                // one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val alarmIntent = Intent(context, VideoCallIntentService::class.java)
                    // The alarm path always starts VideoCallIntentService, whatever serviceIntent
                    // names.
                    val alarmPendingIntent = PendingIntent.getForegroundService(
                        context,
                        0,
                        alarmIntent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                    val am =
                        context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    // Exact alarms need the user's permission from Android 12;
                    // canScheduleExactAlarms reports whether it is granted.
                    if (am.canScheduleExactAlarms()) {
                        am.setExactAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            System.currentTimeMillis(),
                            alarmPendingIntent
                        )
                    } else {
                        // Without the permission, the current activity is asked to show the
                        // permission dialog and the service is not started now.
                        openAlarmReminderSettings(
                            Constants.REQUEST_CODE.REQ_EXACT_ALARM_PERMISSION_FOR_VIDEO_CALL,
                            ApplicationClass.getSelf().currentClass
                        )
                    }
                } else {
                    // On Android 8 to 11, startForegroundService requires the service to call
                    // startForeground soon after it starts.
                    context?.startForegroundService(serviceIntent)
                }
            } else {
                // Foreground app on Android 8+: a plain start is allowed.
                context?.startService(serviceIntent)
            }
        } else {
            context?.startService(serviceIntent)
        }
    }



    /**
     * Reacts to a connectivity change. When logged out or offline, it stops the XMPP connection's
     * automatic reconnection and, if a call window is showing, closes it and records the call as
     * missed. Otherwise, on a background thread, it refreshes presence on a connected XMPP
     * connection.
     */
    fun onNetworkChanged(context: Context) {
        // No logged-in user is handled the same way as losing the network.
        if (Constants.USER_ID == null || !common.isOnline(false)) {
            val mSmackConnection = SmackConnection.getSelf()
            if (mSmackConnection != null) {
                // Stops the connection from retrying while there is no network or no user.
                mSmackConnection.manager?.disableAutomaticReconnection()
            }

            val mOverLayService = OverlayService.self
            // A call window left open without a network is closed and its call stored as
            // MISSED_CALL.
            if (mOverLayService.isCallWindowShowing) {
                mOverLayService.closeCallWindow()
                AppNotificationBuilder.self?.updateDBonAcceptOrReject(CallingLogClass.CALL_STATUS.MISSED_CALL)
            }
        } else {
            // The presence update runs off the main thread, since it talks to the server.
            doAsync {
                val mSmackConnection = SmackConnection.getSelf()
                if (mSmackConnection != null && mSmackConnection.isConnected()) {
                    // setPresence receives whether the app is in the foreground.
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

    /**
     * Opens an attachment with the viewer that fits its type. Images and GIFs go to
     * FullScreenImageActivity by thread and attachment id, which requires context to be an
     * Activity. Documents and videos need an existing local file; anything else ends in a toast.
     */
    fun openFullScreenImageActivity(
        context: Context,
        attachmentType: ThreadUtility.ATTACHMENT_TYPE,
        attachmentUrl: String,
        attachmentId: Long,
        file: File?,
        threadId: Long
    ) {

        // Images and GIFs do not need a local file here; the viewer resolves them from the ids.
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
            // Office documents, text files and PDFs go through shareDocument, which picks between
            // in-app, external and web viewers.
            shareDocument(context, file, attachmentType, attachmentUrl)
        } else if (attachmentType == ThreadUtility.ATTACHMENT_TYPE.VIDEO && file != null && file.exists()) {
            // Videos play from the local file path in VideoPdfViewerActivity.
            val intent = Intent(context, VideoPdfViewerActivity::class.java)
            intent.putExtra(Constants.INTENT_KEY.KEY_VIDEO_PATH, file.path)
            intent.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, context.getString(R.string.label_video))
            context.startActivity(intent)
        } else {
            // The fallback toast is file_not_download when the file exists and
            // format_not_supported when it does not.
            if (file?.exists() == true) {
                toastTablet(context, context.getString(R.string.file_not_download))
            } else {
                toastTablet(context, context.getString(R.string.format_not_supported))
            }
        }
    }



    /**
     * Picks a MIME type and title per attachment type, builds a content URI for the local file,
     * and routes to a viewer. PDFs always go to PDFViewActivity. Without a local handler, online
     * users get WebDetailActivity on getGoogleViewerUrl plus the remote URL, and offline users get
     * a no-viewer toast.
     */
    private fun shareDocument(
        context: Context,
        inFile: File?,
        file_type: ThreadUtility.ATTACHMENT_TYPE,
        attachementUrl: String
    ) {
        val intent = Intent(Intent.ACTION_VIEW)
        var mimeType: String? = null
        var fileName = ""
        // Types outside these five leave mimeType null.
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

        val urlString =
            "content://" + context.getString(R.string.authorities_content_provider) + File.separator + inFile?.absolutePath
        val uri = Uri.parse(urlString)
        intent.setDataAndType(uri, mimeType)
        // NO_HISTORY keeps the external viewer out of the back stack once the user leaves it; the
        // added read grant lets it open the URI.
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        val pm = context.packageManager
        // From Android 11 this only lists apps visible to this app, so the list can be empty while
        // viewers are installed unless the manifest declares matching queries.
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

        // No local handler: the web viewer is used online, and a toast is shown offline.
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

            // When the single handler found is the package named in this check, the web viewer is
            // used instead of that app.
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
                    // With other handlers available, an online user still gets the web viewer; the
                    // external app opens only when isOnline(false) reports offline.
                    if (common.isOnline(false)) {
                        val webDetailClass = Intent(context, WebDetailActivity::class.java)
                        webDetailClass.putExtra(
                            Constants.INTENT_KEY.KEY_WEB_URL,
                            Constants.URL.getGoogleViewerUrl + attachementUrl
                        )
                        webDetailClass.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, fileName)
                        context.startActivity(webDetailClass)
                    } else {
                        // The ACTION_VIEW intent carries the content URI and the read grant added
                        // above.
                        context.startActivity(intent)
                    }
                }
            }
        } else {
            // Reached when the first handler reports no package name; the same online web viewer
            // or offline toast applies.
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


    /**
     * Looks up a content URI's file path.
     */
    private fun getRealPathFromURI(contentURI: String): String? {
        val contentUri: Uri = Uri.parse(contentURI)
        val cursor = ApplicationClass.getSelf()!!.contentResolver.query(contentUri, null, null, null, null)
        // Without a cursor, the URI's own path is used as is.
        return if (cursor == null) {
            contentUri.path
        } else {
            cursor.moveToFirst()
            val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            cursor.getString(index)
        }
    }

    /**
     * Returns the message for the first failed check, or an empty string when none fails. Checks
     * run only for a non-empty or mandatory number.
     */
    fun getMessageValidateMobileNumber(context: Context, mobileNumber: String, countryCode: String?, isMendatory: Boolean): String {
        if (mobileNumber.isNotEmpty() || isMendatory) {
            // The US minimum applies when the country code is "US" or "1" in any case; a number
            // that passes it still faces the general minimum below.
            if (null != countryCode && (countryCode.equals("US", ignoreCase = true)
                            || countryCode.equals("1", ignoreCase = true))
                    && mobileNumber.length < context.resources.getInteger(R.integer.mob_num_us_minimum_limit)) {
                return context.getString(R.string.user_profile_us_valid_mobile_number)
            }
            // The general minimum applies to every country, including US numbers that passed the
            // US check.
            if (mobileNumber.length < context.resources.getInteger(R.integer.mob_num_minimum_limit)) {
                return context.getString(R.string.user_profile_enter_valid_mobile_number)
            }
        }
        return ""
    }

    /**
     * Same checks as getMessageValidateMobileNumber, but it shows the message in a toast and
     * returns false. Here only "US" selects the US minimum, not "1".
     */
    fun validateMobileNumber(context: Context, mobileNumber: String, countryCode: String?, isMendatory: Boolean): Boolean {
        if (mobileNumber.isNotEmpty() || isMendatory) {
            // A country code of "1" skips the US check and goes straight to the general minimum.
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
        // Looks up the thread by id (0 when null); an unknown thread is only logged.
        val data = DBThreadUtility.getSelf()!!.getThreadModelFromId(null, threadId ?: 0L)
        if (null != data) {
            try {
                // Finishing an open conversation first makes the new one replace it rather than
                // stack on top.
                if (activity is ThreadConversionActivity) {
                    activity.finish()
                }
                AzLog.logD(TAG, "=thread found--threadId=$threadId")
                val `in` = Intent(activity, ThreadConversionActivity::class.java)
                `in`.putExtra(INTENT_KEY.SELECTED_MENU, NavigationUtils.APP_MENU.MESSAGE.menuValue())
                `in`.putExtra(INTENT_KEY.KEY_THREAD_ID, threadId)
                `in`.putExtra(INTENT_KEY.KEY_THREAD_TITLE, data.thread_name)
                `in`.putExtra(INTENT_KEY.KEY_THREAD_ID, threadId)
                // The thread type falls back to ordinal 1 when the model has no type.
                `in`.putExtra(INTENT_KEY.KEY_THREAD_TYPE, data.threadTypeEnum?.ordinal ?: 1)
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
        // Opens an appointment's detail web page.
        AzLog.logD(TAG, "=--Handle Appt get and redirect to appt detail page webview--apptId=$apptId")

        // Ids of 0 or less do nothing.
        if (apptId > 0) {
            var data = AppointmentProcess.getSelf()!!.getSingleAppointmentData(apptId)
            if (data == null) {
                data = AppointmentProcess.getSelf()!!.getSingleAppointmentData(apptId)
            }
            if (null != data) {
                // The page opens only when the stored id is positive and equals apptId.
                if ((data.id ?: 0) > 0 && data.id == apptId) {
                    try {
                        if (common.isOnline(true)) {
                            // Example: id 77 gives apptDetailsUrl + "77/" + common's user-id and
                            // auth-key segment + "/view"; offline users get nothing here.
                            val urlAppointment = URL.apptDetailsUrl + "${data.id}/" + common.getUserIdAuthKeyAppendUrl(false) + "/view"
                            val `in` = Intent(activity, WebDetailActivity::class.java)
                            // CLEAR_TOP removes any activities above an existing WebDetailActivity
                            // in the task.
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

    /**
     * Only MESSAGE and APPOINTMENT tags act: unless the user is OFFLINE, AlarmUtils is
     * initialised; when OFFLINE, all alarms, including upcoming-appointment ones, are cancelled.
     */
    fun scheduleNotificationJob(timeInterval: Int, tag: String) {
        AzLog.logD("NotificationJobService", "Schedule Job for $tag")
        val type = NOTIFICATION_TYPE.getTypeFromTag(tag)
        // Other notification types only log.
        if (type == NOTIFICATION_TYPE.MESSAGE || type == NOTIFICATION_TYPE.APPOINTMENT) {
            if (AppPreference.getUserStatus(ApplicationClass.getSelf()!!) != LOGIN_STATUS.OFFLINE) {
                AlarmUtils.getSelf()!!.initManager()
            } else {
                AlarmUtils.getSelf()!!.cancelAllAlarm()
                AlarmUtils.getSelf()!!.cancelAlarmByType(NOTIFICATION_TYPE.UPCOMING_APPOINTMENT)
            }
        }
    }

    /**
     * Acts only for a blank tag: it cancels all alarms, then the upcoming-appointment alarms, then
     * calls itself with the message and appointment tags.
     */
    fun cancelJob(jobTag: String) {
        AzLog.logD("NotificationJobService", "Stop Job for == $jobTag")
        // A non-blank tag only logs.
        if (common.isStringEmpty(jobTag)) {
            AlarmUtils.getSelf()!!.cancelAllAlarm()
            AlarmUtils.getSelf()!!.cancelAlarmByType(NOTIFICATION_TYPE.UPCOMING_APPOINTMENT)
            cancelJob(NOTIFICATION_TYPE.MESSAGE.notificationTag)
            cancelJob(NOTIFICATION_TYPE.APPOINTMENT.notificationTag)
        }
    }

    /**
     * When a video session runs on the same thread, this shows the thread inside the call.
     * Otherwise it opens the thread conversation from the current activity, which must be
     * non-null.
     */
    fun onVideoChatMessageReceived(oldThreadId: Long) {
        // Reads which thread the running call belongs to.
        val currentThreadId = CallingUtils.getSelf(ApplicationClass.getSelf()!!)!!.getThreadId()
        // All three must hold: a live Vidyo connector, a positive thread id, and the same thread
        // as the message.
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
                return
            }
            // Carries the current call's log so the call screen can restore its state.
            intent.putExtra(INTENT_KEY.CALL_DATA, CallingUtils.getSelf(ApplicationClass.getSelf()!!)?.callInfo?.callingLogClass)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            application.startActivity(intent)
        } else {
            // A null current activity throws at the !! here.
            self.goToThreadConversation(ApplicationClass.getSelf()!!.currentClass!!, oldThreadId)
        }
    }

    /**
     * Current time as DATE_YMD_TIME_HMS text in UTC, the format used for database dates.
     */
    fun getCurrentDateInDBFormat(): String {
        return common.timestampToDate(common.getCurrentTimestamp(), DATE_FORMAT.DATE_YMD_TIME_HMS, "UTC")
    }

    /**
     * Same format, expressed in the given time zone.
     */
    fun getCurrentDateInTimezone(timezone: TimeZone): String {
        return common.timestampToDate(common.getCurrentTimestamp(timezone), DATE_FORMAT.DATE_YMD_TIME_HMS, timezone)
    }

    /**
     * Builds the local file path of an attachment.
     */
    fun getMessageAttachmentPath(mObject: Any): String {

        // Falls back to the application context so this works before init has been called.
        if (null == context) {
            context = ApplicationClass.getAppContext()
        }
        var attachment = ""

        var mediaURL: String
        // AttachmentModel gives <message dir>/<message_id>_<attachment id> followed by
        // common.getExtention of the attachment name.
        if (mObject is AttachmentModel) {
            attachment = mObject.attachment ?: ""
            mediaURL = common.getExtention(attachment)
            mediaURL = getMessageAttachmentPath(context!!) + File.separator + mObject.message_id + "_" + mObject.id + mediaURL
        } else {
            // Any object that is neither an AttachmentModel nor a MessageModel throws
            // ClassCastException here.
            mObject as MessageModel
            var mThreadId: Long = 0

            if (common.isStringEmpty(attachment)) {
                // Uses the first attachment's extension and id; a message without attachments gets
                // "_0" and no extension.
                if ((mObject.attachments?.size ?: 0) > 0) {
                    attachment = mObject.attachments?.get(0)?.attachment ?: ""
                    attachment = common.getExtention(attachment)
                    mThreadId = mObject.attachments?.get(0)?.id ?: 0
                }
            }
            // The MessageModel branch returns directly with its own path.
            return getMessageAttachmentPath(context!!) + File.separator + mObject.message_id + "_" + mThreadId + attachment
        }
        return mediaURL
    }

    /**
     * These path getters only build strings from the app directory and folder constants; none of
     * them creates a folder.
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

    /**
     * Posts a simple notification whose tap target depends on the type
     * NOTIFICATION_TYPE.getTypeFromId maps the id to. It uses the given sound, auto-cancels, and
     * is recorded with notificationId as both key and value.
     */
    fun showNotification(message: String, notificationId: Long, uri: Uri?) {
        val id = notificationId.toInt()
        val mInstance = NOTIFICATION_TYPE.getTypeFromId(id)
        // Default target for the MESSAGE, APPOINTMENT and ACTIVE_CALL branches; getPendingIntent
        // replaces the SplashActivity class with the notification receiver.
        val notificationIntent = Intent(context, SplashActivity::class.java)
        var pendingIntent: PendingIntent? = null
        when (mInstance) {
            // App updates reopen SplashActivity, clearing activities above it and reusing it if it
            // is already on top.
            NOTIFICATION_TYPE.APP_UPDATE -> {
                val appUpdateIntent = Intent(context, SplashActivity::class.java)
                appUpdateIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                pendingIntent = PendingIntent.getActivity(context, 0, appUpdateIntent, flagImmutableUpdateCurrent)
            }
            // The view action tells the receiver to open messages.
            NOTIFICATION_TYPE.MESSAGE -> {
                notificationIntent.action = VideoCallIntentService.ACTION_VIEW_MESSAGE
                pendingIntent = getPendingIntent(context, 0, notificationIntent, flagImmutableUpdateCurrent)
            }
            NOTIFICATION_TYPE.APPOINTMENT -> {
                notificationIntent.action = VideoCallIntentService.ACTION_VIEW_APPT
                pendingIntent = getPendingIntent(context, 0, notificationIntent, flagImmutableUpdateCurrent)
            }
            // Active calls open SplashActivity directly, without the receiver.
            NOTIFICATION_TYPE.ACTIVE_CALL ->
                pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, flagImmutableUpdateCurrent)
            else -> pendingIntent = null
        }
        // Needs the shared context, set by init or by the first self read.
        val notificationManager = context!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = PushUtility.getSelf().getNotificationChannel(NOTIFICATION_TYPE.MESSAGE, notificationManager, NotificationManager.IMPORTANCE_HIGH)
            if (null != channel) {
                notificationManager.createNotificationChannel(channel)
            }
        }
        // Posted on the MESSAGE channel whatever the type.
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
        // The id doubles as its history key.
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

    /**
     * Logs the device's available memory, the low-memory flag and threshold, then, for each
     * running process this app can see, its private dirty, PSS and shared dirty memory in
     * kilobytes.
     */
    fun testCheckMemoryuses(context: Context) {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo: ActivityManager.MemoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)

        AzLog.logD("testCheckMemoryuses", " memoryInfo.availMem " + memoryInfo.availMem + "\n")
        AzLog.logD("testCheckMemoryuses", " memoryInfo.lowMemory " + memoryInfo.lowMemory + "\n")
        AzLog.logD("testCheckMemoryuses", " memoryInfo.threshold " + memoryInfo.threshold + "\n")


        // Recent Android versions report only this app's own processes here.
        val runningAppProcesses = activityManager.runningAppProcesses

        // A TreeMap keeps the processes sorted by pid for the log.
        val runningAppProcessInfo = TreeMap<Int, String>()
        for (ai in runningAppProcesses) {
            runningAppProcessInfo[ai.pid] = ai.processName
        }

        val pids = runningAppProcessInfo.keys.toIntArray()
        for (pid in pids) {
            // One process per call, so each result array holds one entry.
            val pidMemoryInfo = activityManager.getProcessMemoryInfo(intArrayOf(pid))
            for (info in pidMemoryInfo) {
                AzLog.logD("testCheckMemoryuses", String.format("** MEMINFO in pid %d [%s] **\n", pid, runningAppProcessInfo[pid]))
                AzLog.logD("testCheckMemoryuses", "pidMemoryInfo.getTotalPrivateDirty(): " + info.totalPrivateDirty + "\n")
                AzLog.logD("testCheckMemoryuses", "pidMemoryInfo.getTotalPss(): " + info.totalPss + "\n")
                AzLog.logD("testCheckMemoryuses", "pidMemoryInfo.getTotalSharedDirty(): " + info.totalSharedDirty + "\n")
            }
        }
    }

    /**
     * Decides whether to show the app-update dialog again. It dismisses any open one, reads the
     * stored update data and creates AppUpdateDialog when needed. Exceptions are logged.
     */
    fun versionUpdate(context: Context?) {
        try {
            // A dialog that is already open is dismissed first, so at most one stays open.
            if (ApplicationClass.self?.mAppUpdateDialog?.isShowing ?: false)
                ApplicationClass.self?.mAppUpdateDialog?.dismiss()

            val mContext = context ?: ApplicationClass.self

            // Version data stored when the update was announced; it is compared with the installed
            // build below.
            val oldVersionCode = AppPreference.getIntPref(mContext, AppPreference.PREF_APP_UPDATE, AppPreference.PREF_KEY.APP_VERSION_CODE)
            val oldSuperForcedVersionCode = AppPreference.getIntPref(mContext, AppPreference.PREF_APP_UPDATE, AppPreference.PREF_KEY.APP_SUPER_FORCED_VER)
            val hasToUpdate = AppPreference.getBooleanPref(mContext, AppPreference.PREF_APP_UPDATE, AppPreference.PREF_KEY.NEED_UPDATE)

            val oldVersionName = AppPreference.getStringPref(mContext, AppPreference.PREF_APP_UPDATE, AppPreference.PREF_KEY.APP_VERSION_NAME)


            val updatedForUserId = AppPreference.getLongPref(mContext, AppPreference.PREF_APP_UPDATE, AppPreference.PREF_KEY.USER_ID)

            // A negative stored type means unset and takes the app's default; anything above 2 is
            // capped at 2.
            var upgradeType = AppPreference.getIntPref(mContext, AppPreference.PREF_APP_UPDATE, AppPreference.PREF_KEY.UPGRADE_TYPE)
            if (upgradeType < 0) upgradeType = ApplicationClass.self.getDefaultUpgradeType()

            // Example: a stored 5 becomes 2.
            if (upgradeType > 2) upgradeType = 2


            // An OPTIONAL update the user deferred (LATTER) or accepted (SETTING_OK) returns
            // without showing anything.
            if (upgradeType == PririniaFirebaseMessagingService.UPGRADE_TYPE.OPTIONAL.ordinal) {
                val userUpdateFromSettingLatter = AppPreference.getIntPref(ApplicationClass.self, AppPreference.PREF_APP_UPDATE,
                        AppPreference.PREF_KEY.APP_SETTING_LATTER)
                // Any other earlier choice still shows the dialog.
                if (userUpdateFromSettingLatter == PririniaFirebaseMessagingService.UPGRADE_TYPE_OPTIONAL.LATTER.ordinal
                        || userUpdateFromSettingLatter == PririniaFirebaseMessagingService.UPGRADE_TYPE_OPTIONAL.SETTING_OK.ordinal) {
                    return
                }
            } else
                AppPreference.setUpdatePreferenceFromSettingLatter(ApplicationClass.self, PririniaFirebaseMessagingService.UPGRADE_TYPE_OPTIONAL.NONE.ordinal)


            // Current and previously installed version codes, both read from common.
            val version_code = common.getCurrentVersionCode()
            val applicationOldVersionCode = common.getOLDVersionCode()

            var usersDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()

            // Only when an update user is stored and sync data exists: true if that user's last
            // synced app version is older than this build.
            val hasToSkipSeedOrForceUpdateDueToFullDataSync = if (updatedForUserId > 0 && usersDataSyncDetails?.mapUserDataSyncDetails != null) {
                val userSyncDetails = usersDataSyncDetails?.getUserSyncDetails(updatedForUserId)
                val hasToSkip = (userSyncDetails != null && userSyncDetails.lastUpdateAppVersion < common.getCurrentVersionCode())
                AppPreference.setUserDataSyncDetails(ApplicationClass.self, usersDataSyncDetails)
                hasToSkip
            } else
                false

            // The dialog is created if the sync check says so, if the announced version is newer
            // than this build, or if the previously installed version is older.
            if (hasToSkipSeedOrForceUpdateDueToFullDataSync || oldVersionCode > version_code || applicationOldVersionCode < version_code) {
                ApplicationClass.self.mAppUpdateDialog = AppUpdateDialog(mContext, oldVersionCode, oldVersionName
                        ?: "", upgradeType, updatedForUserId, oldSuperForcedVersionCode)
            } else {
                // When none of those holds, any dialog that is showing is dismissed.
                if (ApplicationClass.self.mAppUpdateDialog?.isShowing ?: false) {
                    ApplicationClass.self.mAppUpdateDialog?.dismiss()
                }
            }


        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
    }

    /**
     * Logs the user out through ApplicationClass.
     */
    fun clearPrefAndLogout(isPushStop: Boolean) {
        AzLog.logD(TAG, "=clearPrefAndLogout=-isPushStop-$isPushStop")
        ApplicationClass.self.logoutUser(isPushStop)
        // For push-stopping logouts while in the background, with both the service and the
        // connection present, presence is set to false.
        if (SmackService.self != null && isPushStop && SmackConnection.self != null && BackgroundManager.self.isInBackground)
            SmackConnection.self?.setPresence(false)
    }

    /**
     * Marks every stored user as unsynced and saves the result; with no sync data nothing changes.
     */
    fun resetFlagIsSyncSuoreForceUpdateCleanupData() {
        val usersDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
        if (usersDataSyncDetails != null) {
            usersDataSyncDetails.setAllUserToUnsyncedStatus()
            AppPreference.setUserDataSyncDetails(ApplicationClass.self, usersDataSyncDetails)
        }
    }

    /**
     * Starts redirectClass with KEY_IS_TIMEOUT set to true. NEW_TASK is always added, so any
     * context works. A null context or class does nothing.
     */
    fun exitApplication(context: Context?, redirectClass: Class<*>?, clearTask: Boolean = true) {
        if (context != null && redirectClass != null) {
            val intent = Intent(context, redirectClass)
            intent.putExtra(Constants.INTENT_KEY.KEY_IS_TIMEOUT, true)
            // With clearTask, the existing task is wiped, so Back cannot return to earlier
            // screens.
            if (clearTask)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            else
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)

            context.startActivity(intent)
        }
    }

    /**
     * Base folder for message attachments, used by getMessageAttachmentPath(Any).
     */
    fun getMessageAttachmentPath(context: Context): String {
        return common.getApplicationDir(context) + Constants.DIR_IMAGES + Constants.DIR_MESSAGE
    }

    /**
     * Returns false whatever the context.
     */
    fun isAddVaccineDisplayed(context: Context): Boolean {
        return false
    }
}
