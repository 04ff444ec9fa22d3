/*
 * Shows a non-cancellable app-update prompt and decides whether an upgrade must also wipe the
 * user's session. The six-argument constructor inflates the layout and stores its arguments, then
 * process() updates the signed-in user's stored version, picks a forced or normal path, wires the
 * buttons and shows the dialog when the offered version is newer than the running one. Each button
 * records the user's choice through AppPreference before dismissing. clearAndLogout() handles
 * FORCED and SUPER_FORCED; only SUPER_FORCED tears down the session and redirects to
 * LoginActivity.
 */
package com.pririnia.utils

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.DialogAppUpdateBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.firebasemessaging.PririniaFirebaseMessagingService
import com.pririnia.main.login.LoginActivity
import com.pririnia.main.notification.service.OverlayService
import com.pririnia.main.splash.SplashActivity
import com.pririnia.services.TimeoutService

class AppUpdateDialog : Dialog {
    private var TAG: String = AppUpdateDialog::class.java.simpleName
    /**
     * Version code offered by the update, compared with Common.self.currentVersionCode to decide
     * whether the dialog appears at all.
     */
    private var appVersionUpdate = 0
    private var versionName: String = ""
    /**
     * Must be a valid UPGRADE_TYPE ordinal, because process() indexes UPGRADE_TYPE.values() with
     * it.
     */
    private var upgradeType = 0
    private var userId: Long = 0
    /**
     * Exclusive upper bound for the stored version range that forces a logout in process().
     */
    private var appLastForceUpdateVersion = 0
    private var common: Common = Common.self
    /**
     * Set only by the six-argument constructor; every use falls back to the dialog's own context
     * through mContext ?: context.
     */
    private var mContext: Context? = null
    private lateinit var binding: DialogAppUpdateBinding

    /**
     * These two constructors never inflate binding or run process(), so only the six-argument
     * constructor yields a working prompt.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)
    constructor(
        context: Context,
        appVersionUpdate: Int,
        versionName: String,
        upgradeType: Int,
        userId: Long,
        appLastForceUpdateVersion: Int
    ) : super(context) {
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding= DialogAppUpdateBinding.inflate(LayoutInflater.from(context))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside touches cannot close the prompt; only the buttons or
        // clearAndLogout() dismiss it.
        setCancelable(false)
        setContentView(binding.root)
        // The fields must be assigned before process() runs, since it reads all of them.
        this.appVersionUpdate = appVersionUpdate
        this.versionName = versionName
        this.upgradeType = upgradeType
        this.userId = userId
        this.appLastForceUpdateVersion = appLastForceUpdateVersion
        mContext = context
        init()
        setListener()
        process()
    }

    private fun process() {
        try {
            val params = WindowManager.LayoutParams()
            // Copying the current attributes first means only width and height change.
            params.copyFrom(window?.attributes)
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window?.attributes = params
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            binding.txtVersion.text = "Version " + this.versionName
            if (Common.self.isStringEmpty(versionName)) {
                binding.txtVersion.hideAzView()
            }
            var showForceUpdatePopup = false
            val preference = ApplicationClass.self.getUsersDataSyncDetails()
            // An entry older than the running version code means this is the first check since the
            // app was upgraded for that user.
            if (userId > 0 && preference != null && preference.mapUserDataSyncDetails != null) {
                val entry = preference.getUserSyncDetails(userId)
                if (entry != null && entry.lastUpdateAppVersion < Common.self.currentVersionCode) {
                    if (upgradeType == PririniaFirebaseMessagingService.UPGRADE_TYPE.SUPER_FORCED.ordinal) {
                        showForceUpdatePopup = true
                    } else if (entry.lastUpdateAppVersion in 1 until appLastForceUpdateVersion) {
                        showForceUpdatePopup = true
                    }
                    // Recording the running version makes the force check above apply only once
                    // per upgrade for this user.
                    preference.getUserSyncDetails(userId)?.lastUpdateAppVersion = Common.self.currentVersionCode
                }
                AppPreference.setUserDataSyncDetails(ApplicationClass.self, preference)
            }
            // Stored whether or not a user is signed in.
            AppPreference.setUpdatePastVersionPreference(
                mContext ?: context,
                Common.self.currentVersionCode
            )
            if (userId > 0 && preference != null && preference.mapUserDataSyncDetails != null) {
                if (preference.getUserSyncDetails(userId) != null) {
                    val entry = preference.getUserSyncDetails(userId)
                    entry?.lastUpdateAppVersion = Common.self.currentVersionCode
                }
                AppPreference.setUserDataSyncDetails(ApplicationClass.self, preference)
            }
            // A forced popup always calls clearAndLogout with SUPER_FORCED, whatever upgradeType
            // arrived, so it gets the full data wipe and login redirect.
            if (showForceUpdatePopup) {
                clearAndLogout(
                    mContext ?: context,
                    PririniaFirebaseMessagingService.UPGRADE_TYPE.SUPER_FORCED
                )
            } else {
                val type =
                    PririniaFirebaseMessagingService.UPGRADE_TYPE.values()[upgradeType]
                when (type) {
                    // For forced types only "update now" stays visible, so the user cannot
                    // postpone.
                    PririniaFirebaseMessagingService.UPGRADE_TYPE.FORCED,
                    PririniaFirebaseMessagingService.UPGRADE_TYPE.SUPER_FORCED -> {
                        binding.cbUpdate.hideAzView()
                        binding.btnLatter.hideAzView()
                        binding.btnOk.hideAzView()
                        binding.btnUpdateNow.showAzView()
                        clearAndLogout(mContext ?: context, type)
                    }
                    else -> {}
                }
            }

            // Checking the box swaps "update now" for OK and disables "later"; unchecking reverses
            // this.
            binding.cbUpdate.setOnCheckedChangeListener { buttonView, isChecked ->
                if (binding.cbUpdate.isChecked) {
                    binding.btnOk.showAzView()
                    binding.btnUpdateNow.hideAzView()
                    binding.btnLatter.isEnabled = false
                    binding.cbUpdate.setButtonDrawable(R.drawable.ic_checked_update)
                } else {
                    binding.btnOk.hideAzView()
                    binding.btnUpdateNow.showAzView()
                    binding.btnLatter.isEnabled = true
                    binding.cbUpdate.setButtonDrawable(R.drawable.icon_unchecked_update)
                }
            }

            // Saves the update preference with the flag set to true, then opens the store listing
            // for the package.
            binding.btnUpdateNow.setOnClickListener {
                AppPreference.setUpdatePreference(
                    mContext ?: context,
                    appVersionUpdate,
                    true,
                    versionName,
                    upgradeType,
                    userId,
                    appLastForceUpdateVersion
                )
                dismiss()
                common.redirectToPlaystore("com.pririnia", mContext ?: context)
            }

            // Saves the same preference as "update now". An OPTIONAL upgrade also records the
            // LATTER choice, and the global flag marks that the update was deferred.
            binding.btnLatter.setOnClickListener {
                AppPreference.setUpdatePreference(
                    mContext ?: context,
                    appVersionUpdate,
                    true,
                    versionName,
                    upgradeType,
                    userId,
                    appLastForceUpdateVersion
                )
                if (upgradeType == PririniaFirebaseMessagingService.UPGRADE_TYPE.OPTIONAL.ordinal) {
                    AppPreference.setUpdatePreferenceFromSettingLatter(
                        ApplicationClass.self,
                        PririniaFirebaseMessagingService.UPGRADE_TYPE_OPTIONAL.LATTER.ordinal
                    )
                }
                Constants.APP_UPDATE_LATTER = true
                dismiss()
            }

            // The only button that saves the flag as false; an OPTIONAL upgrade also records
            // SETTING_OK.
            binding.btnOk.setOnClickListener {
                AppPreference.setUpdatePreference(
                    mContext ?: context,
                    appVersionUpdate,
                    false,
                    versionName,
                    upgradeType,
                    userId,
                    appLastForceUpdateVersion
                )
                if (upgradeType == PririniaFirebaseMessagingService.UPGRADE_TYPE.OPTIONAL.ordinal) {
                    AppPreference.setUpdatePreferenceFromSettingLatter(
                        ApplicationClass.self,
                        PririniaFirebaseMessagingService.UPGRADE_TYPE_OPTIONAL.SETTING_OK.ordinal
                    )
                }
                dismiss()
            }
            // Example: offered 12 and running 10 shows the prompt; offered 10 leaves it hidden
            // even though the listeners are wired.
            if (appVersionUpdate > Common.self.currentVersionCode && !isShowing) {
                dismiss()
                show()
            }
        } catch (e: Exception) {
            // Any exception skips the rest of process() and is only logged.
            common.showExceptionLog(e)
        }
    }

    /**
     * Does nothing; the constructor still calls it before setListener() and process().
     */
    private fun init() {}

    /**
     * Locks on this dialog instance, so concurrent calls on the same dialog run one at a time.
     */
    @Synchronized
    fun clearAndLogout(context: Context, upgradeType: PririniaFirebaseMessagingService.UPGRADE_TYPE) {
        try {
            val common = Common.self
            val preference = ApplicationClass.self.getUsersDataSyncDetails()
            when (upgradeType) {
                PririniaFirebaseMessagingService.UPGRADE_TYPE.FORCED -> {
                    common.logI(
                        TAG,
                        "clearAndLogout - FORCED --Only app update--"
                    )
                }
                PririniaFirebaseMessagingService.UPGRADE_TYPE.SUPER_FORCED -> {
                    common.logI(
                        TAG,
                        "clearAndLogout - SUPER_FORCED --Data clean--"
                    )
                    // The timeout runs only when a user id is set, the service exists and the
                    // stored status is not already TIMEOUT.
                    if (Constants.USER_ID != null && TimeoutService.self != null && AppPreference.getUserStatus(
                            context
                        ) !== Constants.LOGIN_STATUS.TIMEOUT
                    ) {
                        val timeoutService = TimeoutService.self
                        if (timeoutService != null) timeoutService.timeout()
                    }
                    OverlayService.self.closeCallWindow()
                    OverlayService.self.closeMessageWindow()
                    if (preference != null) {
                        // Every stored user is marked unsynced and the change is saved before the
                        // preferences are cleared.
                        preference.setAllUserToUnsyncedStatus()
                        AppPreference.setUserDataSyncDetails(
                            ApplicationClass.self,
                            preference
                        )
                    }
                    AppMethods.clearMessageNotifications(ApplicationClass.self)
                    AppMethods.self.clearPrefAndLogout(true)
                    AppMethods.self.cancelJob("")
                    if (TimeoutService.self != null) {
                        common.stopTimeoutTask()
                    }
                    ApplicationClass.self.clearCache()
                    AzLog.logD(
                        TAG,
                        "=Need to check==change or remove DB -- deleteConfiguration -- ==="
                    )
                }
                else -> {}
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        } finally {
            // Inside finally, the redirect still runs when the cleanup above threw.
            val currentActivity =  ApplicationClass.self.currentClass
            // Only SUPER_FORCED redirects, and not while the splash or login screen is current.
            if ((upgradeType == PririniaFirebaseMessagingService.UPGRADE_TYPE.SUPER_FORCED) && currentActivity !is SplashActivity && currentActivity !is LoginActivity) {
                dismiss()
                val returnIntent = Intent(context, LoginActivity::class.java)
                returnIntent.putExtra(Constants.INTENT_KEY.LOGIN, "AppUpdate")
                // NEW_TASK lets startActivity work from a non-activity context; CLEAR_TOP drops
                // the activities above an existing LoginActivity.
                returnIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(returnIntent)
                // The screen that was current is finished after the login screen starts, so back
                // does not return to it.
                if( ApplicationClass.self.currentClass!=null)
                    ApplicationClass.self.currentClass?.finish()
            }
        }
    }

    /**
     * Empty; it is called from the constructor before process().
     */
    private fun setListener() {}
}
