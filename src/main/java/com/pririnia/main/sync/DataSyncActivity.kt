/*
 * Runs the first data load after login. onCreate sets up the layout, the kiosk flag, the view
 * model and the sync animation, then calls process. process clears cached Realm data, keeps the
 * screen awake and unlocked, and starts the thread sync through the view model. The outcome
 * arrives through syncCompleted or syncFail, which switch the animation to its finished or retry
 * state on the UI thread. A finished animation calls onSyncAnimCompleted, which opens
 * MainActivity, and onDestroy gives back the locks that process took.
 */
package com.pririnia.main.sync

import android.app.KeyguardManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.view.View
import android.view.WindowManager
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ActivityDatasyncBinding
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.home.MainActivity
import com.pririnia.main.login.LoginResponse
import com.pririnia.main.login.PatientFieldsModel
import com.pririnia.main.user.UserModel
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants

class DataSyncActivity : BaseActivity(), SyncAnimation.OnSyncListener {
    private lateinit var binding: ActivityDatasyncBinding
    private lateinit var mDataSyncViewModel: DataSyncViewModel
    private var syncAnimation: SyncAnimation? = null
    /**
     * Stops syncFail from showing the retry state more than once per run; process and
     * syncCompleted clear it.
     */
    private var isSyncFail = false
    private var TAG: String? = DataSyncActivity::class.simpleName
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
            binding = ActivityDatasyncBinding.inflate(layoutInflater)
            setContentView(binding.root)
            ApplicationClass.self.setKioskMode(false)
            // Kiosk mode is turned off both in the application object and in the stored login
            // preference, so the two agree.
            AppPreference.setDynamicLoginDataPreference(ApplicationClass.self, "pref_is_kiosk", "0")
            // The view model is created and wired up before process runs, because the finally
            // block of process calls into it.
            mDataSyncViewModel = DataSyncViewModel(this)
            mDataSyncViewModel.setListener(this)
            // The animation is set up before process, so syncCompleted or syncFail have an
            // animation to change.
            syncAnimation = SyncAnimation(this@DataSyncActivity, this@DataSyncActivity)
            syncAnimation!!.initAnim(binding.rlSync)
            process()
            common.setStatusBarColor(this, R.color.black_dark)
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            AppPreference.setKotlinAppVersionPreference(this, common.currentVersionCode)
        } catch (e: Exception) {
            // A setup failure is only logged, and the activity stays open.
            common.showExceptionLog(e)
        }
    }

    /**
     * Held from process until onDestroy, so the screen stays on while the sync runs.
     */
    var wakeLock: PowerManager.WakeLock? = null
    private var keyguardLock: KeyguardManager.KeyguardLock? = null
    /**
     * These three flags are set together by syncCompleted and cleared together by syncFail.
     */
    var isAppointmentSynced = false
    var isThreadSynced = false
    var isAddressbookSynced = false
    fun process(retry: Boolean = false) {
        try {
            // Resets both outcome guards so that a retry can show completion or failure again.
            isSyncCompleted = false
            isSyncFail = false
            common.setCrashlyticsCustomEvent("schema_start", Constants.USER_TYPE?.name)
            val config = RealmManager.self.realmInstance.configuration
            //To delete old data
            RealmManager.self.realmInstance.executeTransaction { realm ->
                if (config != null && config.realmObjectClasses != null) {
                    // Every Realm model class in the schema is emptied except the user, login
                    // response and patient field models, so the sync starts from empty tables
                    // while login data is kept.
                    for (clazz in config.realmObjectClasses) {
                        if (clazz != UserModel::class.java && clazz != LoginResponse::class.java && clazz != PatientFieldsModel::class.java) {
                            AzLog.logI(TAG, "=delete====clazz===" + clazz?.simpleName)
                            realm.delete(clazz)
                        }
                    }
                }
            }
            // A wake lock from an earlier run is released before a new one is taken, so retries do
            // not stack locks.
            val pm = getSystemService(POWER_SERVICE) as PowerManager?
            if (wakeLock?.isHeld == true) wakeLock?.release()
            wakeLock = pm?.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock1")
            wakeLock?.acquire()
            // Likewise, any earlier keyguard lock is re-enabled before a new one disables the
            // keyguard.
            val km = getSystemService(KEYGUARD_SERVICE) as KeyguardManager?
            keyguardLock?.reenableKeyguard()
            keyguardLock = km?.newKeyguardLock("keyguard")
            keyguardLock?.disableKeyguard()
            val mStatusListModel = ApplicationClass.self.getUsersDataSyncDetails()
            // Default call, appointment and message sounds are stored only when USER_ID is
            // numeric, because it is parsed with toLong.
            if (mStatusListModel != null && common.isNumber(Constants.USER_ID ?: "")) {
                mStatusListModel.setCallSound(Constants.USER_ID?.toLong() ?: 0L, Constants.DEFAULT_URI.CALL_SOUND_URI)
                mStatusListModel.setApptSound(Constants.USER_ID?.toLong() ?: 0L, Constants.DEFAULT_URI.APPOINTMENT_SOUND_URI)
                mStatusListModel.setMessageSound(Constants.USER_ID?.toLong() ?: 0L, Constants.DEFAULT_URI.MESSAGE_SOUND_URI)
                AppPreference.setUserDataSyncDetails(this, mStatusListModel)
            }
            // On the first run, rows for every other user are deleted, and a retry skips this
            // step. A null USER_ID counts as 0, which also skips the deletion.
            if (!retry && (Constants.USER_ID?.toLong() ?: 0L) > 0) {
                RealmManager.self.realmInstance.executeTransaction { realm ->
                    val users = realm.where(UserModel::class.java).notEqualTo("user_id", Constants.USER_ID?.toLong() ?: 0L).findAll()
                    users?.deleteAllFromRealm()
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        } finally {
            // Runs even when a step above throws, so the sync is always started.
            ApplicationClass.self.setAppointmentUTC(true)
            mDataSyncViewModel.firstSyncThreadList()
        }
    }

    /**
     * Releases the wake lock and re-enables the keyguard that process acquired.
     */
    override fun onDestroy() {
        mDataSyncViewModel.removeListener()
        if (wakeLock != null) {
            wakeLock?.release()
        }
        keyguardLock?.reenableKeyguard()
        super.onDestroy()
    }

    private var isSyncCompleted = false

    override fun onSyncAnimStart() {
    }

    /**
     * Waits 500 ms after the animation ends, then opens MainActivity marked as opened from data
     * sync.
     */
    override fun onSyncAnimCompleted() {
        val activity = this
        Handler(Looper.getMainLooper()).postDelayed({
            val mainIntent = Intent(activity, MainActivity::class.java)
            mainIntent.putExtra(Constants.INTENT_KEY.KEY_OPEN_FROM, "data_sync")
            mainIntent.putExtra(Constants.INTENT_KEY.MAIN_THREAD_LIST, Constants.INTENT_KEY.MAIN_THREAD_LIST)
            activity.openActivity(mainIntent)
        }, 500)
    }

    /**
     * Passing true makes process skip the other-user cleanup.
     */
    override fun onRetryClicked(v: View) {
        syncAnimation?.startSync()
        process(true)
    }

    /**
     * The incoming URI is passed on only when it contains the session scheme string. The flags and
     * finish make MainActivity replace this screen.
     */
    private fun openActivity(mIntent: Intent) {
        val uri = intent?.data
        if (common.getStringValue(uri?.toString()).contains(Constants.WESPER_STATE.SCHEMA_PRIRINIA_WESPERSESSION)) {
            mIntent.data = uri
        }
        mIntent.putExtra(Constants.INTENT_KEY.LOGIN, "DataSyncActivity")
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(mIntent)
        finish()
    }

    /**
     * Runs on the UI thread. The isSyncCompleted guard makes the completion animation and the
     * success event happen once, even if this is called repeatedly.
     */
    fun syncCompleted() {
        runOnUiThread {
            if (!isSyncCompleted) {
                isSyncCompleted = true
                syncAnimation?.setProcessCompleteAnim()
                common.setCrashlyticsCustomEvent("schema_success", Constants.USER_TYPE?.name)
            }
            isThreadSynced = true;
            isAddressbookSynced = true;
            isAppointmentSynced = true;
            isSyncFail = false
        }
    }

    /**
     * The retry state is shown once per failed run, but the fail event is logged on every call.
     * Clearing isSyncCompleted lets a later success complete again.
     */
    fun syncFail() {
        runOnUiThread {
            if (!isSyncFail) {
                syncAnimation?.setRetry()
                isSyncFail = true
            }
            isThreadSynced = false;
            isAddressbookSynced = false;
            isAppointmentSynced = false;
            isSyncCompleted = false
            common.setCrashlyticsCustomEvent("schema_fail", Constants.USER_TYPE?.name)
        }
    }
}
