package com.pririnia.utils

import android.app.ActivityManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Debug
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.firebasemessaging.PririniaFirebaseMessagingService
import com.pririnia.main.other.BackgroundManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.view.CustomTextView
import com.pririnia.xmpputils.SmackConnection
import com.pririnia.xmpputils.SmackService
import com.google.android.material.snackbar.Snackbar
import java.io.File
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.TreeMap

open class AppMethods private constructor() {

    /**
     * Logs memory for each process this app can see, in pid order because a TreeMap is used; each
     * pid is queried separately.
     */
    fun testCheckMemoryuses(context: Context) {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo: ActivityManager.MemoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)

        AzLog.logD("testCheckMemoryuses", " memoryInfo.availMem " + memoryInfo.availMem + "\n")
        AzLog.logD("testCheckMemoryuses", " memoryInfo.lowMemory " + memoryInfo.lowMemory + "\n")
        AzLog.logD("testCheckMemoryuses", " memoryInfo.threshold " + memoryInfo.threshold + "\n")


        val runningAppProcesses = activityManager.runningAppProcesses

        val runningAppProcessInfo = TreeMap<Int, String>()
        for (ai in runningAppProcesses) {
            runningAppProcessInfo[ai.pid] = ai.processName
        }

        val pids = runningAppProcessInfo.keys.toIntArray()
        for (pid in pids) {
            val pidMemoryInfo = activityManager.getProcessMemoryInfo(intArrayOf(pid))
            for (info in pidMemoryInfo) {
                AzLog.logD("testCheckMemoryuses", String.format("** MEMINFO in pid %d [%s] **\n", pid, runningAppProcessInfo[pid]))
                AzLog.logD("testCheckMemoryuses", "pidMemoryInfo.getTotalPrivateDirty(): " + info.totalPrivateDirty + "\n")
                AzLog.logD("testCheckMemoryuses", "pidMemoryInfo.getTotalPss(): " + info.totalPss + "\n")
                AzLog.logD("testCheckMemoryuses", "pidMemoryInfo.getTotalSharedDirty(): " + info.totalSharedDirty + "\n")
            }
        }
    }

    fun versionUpdate(context: Context?) {
        try {
            // Any open update dialog is dismissed first, so the early return below still closes it
            // and a new dialog never stacks on an old one.
            if (ApplicationClass.self?.mAppUpdateDialog?.isShowing ?: false)
                ApplicationClass.self?.mAppUpdateDialog?.dismiss()

            // A null context falls back to the application instance.
            val mContext = context ?: ApplicationClass.self

            val oldVersionCode = AppPreference.getIntPref(mContext, AppPreference.PREF_APP_UPDATE, AppPreference.PREF_KEY.APP_VERSION_CODE)
            val oldSuperForcedVersionCode = AppPreference.getIntPref(mContext, AppPreference.PREF_APP_UPDATE, AppPreference.PREF_KEY.APP_SUPER_FORCED_VER)
            val hasToUpdate = AppPreference.getBooleanPref(mContext, AppPreference.PREF_APP_UPDATE, AppPreference.PREF_KEY.NEED_UPDATE)

            val oldVersionName = AppPreference.getStringPref(mContext, AppPreference.PREF_APP_UPDATE, AppPreference.PREF_KEY.APP_VERSION_NAME)


            val updatedForUserId = AppPreference.getLongPref(mContext, AppPreference.PREF_APP_UPDATE, AppPreference.PREF_KEY.USER_ID)

            var upgradeType = AppPreference.getIntPref(mContext, AppPreference.PREF_APP_UPDATE, AppPreference.PREF_KEY.UPGRADE_TYPE)
            // A negative stored type means none is saved, so the app default is used. Values above
            // 2 are capped at 2.
            if (upgradeType < 0) upgradeType = ApplicationClass.self.getDefaultUpgradeType()

            if (upgradeType > 2) upgradeType = 2


            // An optional update the user already answered with LATTER or SETTING_OK shows
            // nothing. Any other type resets that answer to NONE, so a later optional update asks
            // again.
            if (upgradeType == PririniaFirebaseMessagingService.UPGRADE_TYPE.OPTIONAL.ordinal) {
                val userUpdateFromSettingLatter = AppPreference.getIntPref(ApplicationClass.self, AppPreference.PREF_APP_UPDATE,
                        AppPreference.PREF_KEY.APP_SETTING_LATTER)
                if (userUpdateFromSettingLatter == PririniaFirebaseMessagingService.UPGRADE_TYPE_OPTIONAL.LATTER.ordinal
                        || userUpdateFromSettingLatter == PririniaFirebaseMessagingService.UPGRADE_TYPE_OPTIONAL.SETTING_OK.ordinal) {
                    return
                }
            } else
                AppPreference.setUpdatePreferenceFromSettingLatter(ApplicationClass.self, PririniaFirebaseMessagingService.UPGRADE_TYPE_OPTIONAL.NONE.ordinal)


            val version_code = common.getCurrentVersionCode()
            val applicationOldVersionCode = common.getOLDVersionCode()

            var usersDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()

            // Applies only when a user id above 0 and a sync map are stored. Skip is true when
            // that user's last synced app version is older than the running one. The sync details
            // are written back either way.
            val hasToSkipSeedOrForceUpdateDueToFullDataSync = if (updatedForUserId > 0 && usersDataSyncDetails?.mapUserDataSyncDetails != null) {
                val userSyncDetails = usersDataSyncDetails?.getUserSyncDetails(updatedForUserId)
                val hasToSkip = (userSyncDetails != null && userSyncDetails.lastUpdateAppVersion < common.getCurrentVersionCode())
                AppPreference.setUserDataSyncDetails(ApplicationClass.self, usersDataSyncDetails)
                hasToSkip
            } else
                false

            // The dialog is built when the sync check asks for it, when the stored update code is
            // newer than the running code, or when the previous install's code is older. Otherwise
            // any showing dialog is closed.
            if (hasToSkipSeedOrForceUpdateDueToFullDataSync || oldVersionCode > version_code || applicationOldVersionCode < version_code) {
                ApplicationClass.self.mAppUpdateDialog = AppUpdateDialog(mContext, oldVersionCode, oldVersionName
                        ?: "", upgradeType, updatedForUserId, oldSuperForcedVersionCode)
            } else {
                if (ApplicationClass.self.mAppUpdateDialog?.isShowing ?: false) {
                    ApplicationClass.self.mAppUpdateDialog?.dismiss()
                }
            }


        } catch (ex: Exception) {
            // Errors are only logged, so a dialog may already be dismissed with no new one shown.
            common.showExceptionLog(ex)
        }
    }

    fun clearPrefAndLogout(isPushStop: Boolean) {
        AzLog.logD(TAG, "=clearPrefAndLogout=-isPushStop-$isPushStop")
        ApplicationClass.self.logoutUser(isPushStop)
        // Presence goes offline only when push is being stopped, both the service and the
        // connection exist, and the app is in the background.
        if (SmackService.self != null && isPushStop && SmackConnection.self != null && BackgroundManager.self.isInBackground)
            SmackConnection.self?.setPresence(false)
    }

    fun resetFlagIsSyncSuoreForceUpdateCleanupData() {
        val usersDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
        if (usersDataSyncDetails != null) {
            usersDataSyncDetails.setAllUserToUnsyncedStatus()
            AppPreference.setUserDataSyncDetails(ApplicationClass.self, usersDataSyncDetails)
        }
    }

    /**
     * Does nothing when context or redirectClass is null. NEW_TASK is always set so a non-Activity
     * context can start the activity. With clearTask, the existing task's activities are cleared
     * first.
     */
    fun exitApplication(context: Context?, redirectClass: Class<*>?, clearTask: Boolean = true) {
        if (context != null && redirectClass != null) {
            val intent = Intent(context, redirectClass)
            intent.putExtra(Constants.INTENT_KEY.KEY_IS_TIMEOUT, true)
            if (clearTask)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            else
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)

            context.startActivity(intent)
        }
    }


    fun getMessageAttachmentPath(context: Context): String {
        return common.getApplicationDir(context) + Constants.DIR_IMAGES + Constants.DIR_MESSAGE
    }


    /**
     * Always returns false; the context is not used.
     */
    fun isAddVaccineDisplayed(context: Context): Boolean {
        return false
    }

    companion object {
        private val TAG = AppMethods::class.simpleName

        private var mSelf: AppMethods? = null
        private var common: Common = Common.self
        private var mRetrofitUtil: RetrofitUtil? = RetrofitUtil.self

        var authkey_global: String = "" // authkey need to call global

        private var context: Context? = null

        /**
         * From Android 12 (API 31) every PendingIntent must state its mutability, so
         * FLAG_IMMUTABLE is added there; older versions get FLAG_UPDATE_CURRENT alone.
         */
        val flagImmutableUpdateCurrent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else PendingIntent.FLAG_UPDATE_CURRENT

        // Key for the string that's delivered in the
        // action's intent
        val KEY_TEXT_REPLY = ""

        internal var toast: Toast? = null


        var isAlarmPermissionDialogShowing: Boolean = false

        /**
         * The first access creates the instance and fills in common, mRetrofitUtil and context if
         * they are unset.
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


        fun clearVaccineRecordNotifications(context: Context) {
            // Null notification ids are cleared as id 0.
            NotificationHistoryData.self.getNotificationItem(Constants.NOTIFICATION_ID.VAXIGO)?.forEachIndexed { _, notificationId ->
                clearNotifications(context, (notificationId ?: 0L).toInt())
            }
            NotificationHistoryData.self.clearNotificationTypeData(Constants.NOTIFICATION_ID.VAXIGO)
        }

        fun isDeviceMobile(context: Context?): Boolean {
            return try {
                // A phone WebView user agent contains "Mobile". Any failure to build the WebView
                // counts as mobile.
                WebView(context ?: ApplicationClass.appContext).settings.userAgentString.contains("Mobile")
            } catch (e: Exception) {
                true
            }
        }


        fun toastTablet(context: Context?, message: String?) {
            if (context == null || common.isStringEmpty(message))
                return
            // Cancels the previous toast so messages replace each other instead of queueing.
            toast?.cancel()
            toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
            // On newer Android versions, text toasts return a null view, so they are shown
            // unstyled.
            if (toast?.view == null) {
            } else {
                if (toast?.view is ViewGroup) {
                    val currentView = toast?.view as ViewGroup?
                    currentView?.background?.setColorFilter(-0xb0ad9c, PorterDuff.Mode.SRC_IN)
                    val v = (currentView?.getChildAt(0) as TextView?)

                    if (!isDeviceMobile(context) && v != null)
                        // Only non-mobile devices get the larger text; 16 is used if resources are
                        // missing.
                        v.textSize = (context.resources?.getDimensionPixelOffset(R.dimen.dim_16)
                                ?: 16).toFloat()

                    v?.setTextColor(Color.WHITE)
                    toast?.show()
                    return
                }
            }
            toast?.show()
        }


        /**
         * textColor and bgColor are colour resource ids, not colour values. If any cast fails, the
         * error is logged and the snackbar is returned unshown.
         */
        fun displaySnackBar(cdlContainer: CoordinatorLayout, message: String, duration: Int, bgColor: Int, textColor: Int): Snackbar {
            val snackBar = Snackbar.make(cdlContainer, message, duration)
            try {
                val snackBarView = snackBar.view
                val snackBar2 = snackBarView as Snackbar.SnackbarLayout
                snackBar2.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                val tv = snackBar2.findViewById<View>(R.id.snackbar_text) as TextView
                tv.setTextColor(ContextCompat.getColor(cdlContainer.context, textColor))
                tv.gravity = Gravity.CENTER
                tv.typeface = common.getTypeface(CustomTextView.FONT_ENUM.DARK.ordinal)
                snackBar2.setBackgroundColor(ContextCompat.getColor(cdlContainer.context, bgColor))
                snackBar.show()
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
            return snackBar
        }


        fun sha256(base: String): String {
            try {
                val digest = MessageDigest.getInstance("SHA-256")
                val hash = digest.digest(base.toByteArray(Charset.forName("UTF-8")))
                val hexString = StringBuffer()

                for (i in hash.indices) {
                    // Masking with 0xff stops sign extension, so byte -1 gives "ff", not
                    // "ffffffff".
                    val hex = Integer.toHexString(0xff and hash[i].toInt())
                    // Pads single-digit bytes, e.g. 0x0a becomes "0a", so the result is always 64
                    // hex characters.
                    if (hex.length == 1) hexString.append('0')
                    hexString.append(hex)
                }

                return hexString.toString()
            } catch (ex: Exception) {
                // Any failure, such as a missing algorithm or charset, reaches the caller as a
                // RuntimeException.
                throw RuntimeException(ex)
            }

        }

        fun createAuthKey(userId: String? = Constants.USER_ID): String {

            // A cached key is used only if it is longer than 5 characters, and it is returned
            // whatever userId is passed.
            if (!common.isStringEmpty(authkey_global) && authkey_global.length > 5) {
                return authkey_global
            }

            val prefPostFix = userId ?: ""

            // The preference file name is the user id followed by PREF_AUTH_KEY, so each user has
            // a separate file; a null id reads the bare PREF_AUTH_KEY file.
            val authKey = AppPreference.getStringPref(ApplicationClass.self, prefPostFix + AppPreference.PREF_AUTH_KEY, AppPreference.PREF_KEY.AUTH_KEY_VALUE)

            // The key is cached and returned only when the id's number is above zero; a null id is
            // checked as "0". Otherwise "" is returned and the cache is left as it was.
            return if (!common.isStringEmpty(authKey) && common.getNumber(userId ?: "0") > 0) {
                authkey_global = authKey ?: ""
                authKey ?: ""
            } else {
                ""
            }
        }


        fun makeAppDirIfNotExists(context: Context) {
            // mkdir creates only the last path segment, so DIR_IMAGES must exist before its
            // subfolders. Failed creations are not reported.
            var direct = File(common.getApplicationDir(context) + Constants.DIR_IMAGES)
            if (!direct.exists()) {
                direct.mkdir()
            }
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
    }
}
