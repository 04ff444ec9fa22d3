/*
 * Sets up the Android process at start and holds app-wide state that other code reads through this
 * instance and its companion object. attachBaseContext and onCreate set up the locale wrapper,
 * storage, Realm, crash reporting and the lifecycle observer. A coroutine then prepares the device
 * key on an IO thread, waits delayApp and runs onProcess on the main thread. onProcess loads
 * cached user sync details, login data and appointment flags, and registers listeners. Later calls
 * share the cached UsersDataSyncDetails and login UserModel, the global USER_ID and USER_TYPE, the
 * OpenTok session and publishers, call flags and the current activity. Logout and status methods
 * write the login status to Realm and to preferences.
 */
package com.pririnia

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.util.Base64

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import com.pririnia.firebasemessaging.PririniaFirebaseMessagingService
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.appointment.AppointmentProcess
import com.pririnia.main.appointment.ApptDataUtility
import com.pririnia.main.other.AppLifecycleObserver
import com.pririnia.main.other.BackgroundManager
import com.pririnia.main.sync.DataSyncDetails
import com.pririnia.main.sync.UsersDataSyncDetails
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.main.videochat.CallInfoClass
import com.pririnia.main.videochat.CallingUtils
import com.pririnia.main.videochat.GsonVoiceCallData
import com.pririnia.main.videochat.tokbox.TokboxUtils
import com.pririnia.network.RetrofitManager
import com.pririnia.realm.ModelProvider
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.realm.persistence.preference.SettingsStorage
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AppUpdateDialog
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.USER_ID
import com.pririnia.utils.Constants.USER_TYPE
import com.pririnia.utils.ContextProvider
import com.pririnia.utils.DBBackup
import com.pririnia.utils.LocaleManager
import com.pririnia.utils.MultiLanguageUtils
import com.pririnia.utils.NotificationHistoryData
import com.pririnia.view.CoreApp
import com.welvero.KeystorePreference
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.opentok.android.Publisher
import com.opentok.android.Session

import io.realm.Realm
import io.realm.exceptions.RealmError
import io.realm.exceptions.RealmMigrationNeededException

import java.io.File
import java.security.SecureRandom
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ApplicationClass:MultiDexApplication() {
    /**
     * Built from the class's simple name. The !! never fails here because a named class always has
     * a simple name.
     */
    var TAG:String =  ApplicationClass::class.simpleName!!
    //******************Start: for live and staging environment ONLY************//


    fun getServerType():Int = AppPreference.getServerType(this)

    /**
     * Compares the stored server type with the DEVELOPMENT constant on every call. Nothing is
     * cached, so a changed preference takes effect on the next call.
     */
    fun isDevServerType() = (AppPreference.getServerType(this) == Constants.SERVER_TYPE.DEVELOPMENT)
    /**
     * Returns false in every case, so callers never take a staging branch through this method.
     */
    fun  isStagingServerType(): Boolean {
        return false
    }


    /**
     * Reads the server type preference on each call. The DEVELOPMENT value selects one string
     * resource, and every other value, including unknown ones, selects the other.
     */
    fun getBaseURL():String{
        if (getServerType() == Constants.SERVER_TYPE.DEVELOPMENT) {
            return getString(R.string.live_url_api)
        } else {
            return getString(R.string.staging_url_api)
        }
    }

    /**
     * Uses the same two-way choice as getBaseURL but with the app URL resources, so both URLs
     * always come from the same side.
     */
    fun getAppUrl():String{
        if (getServerType() == Constants.SERVER_TYPE.DEVELOPMENT) {
            return getString(R.string.live_url)
        } else {
            return getString(R.string.staging_url)
        }
    }
//******************End: for live and staging environment ONLY************//

    /*
    * Purpose: store flag if app is launched from deeplink
    * */
    var launchFromDeepLink:Boolean = false

    fun setIsFromDeepLink(isFromDeepLink:Boolean){
        launchFromDeepLink = isFromDeepLink
    }

    fun isLaunchFromDeepLink():Boolean = launchFromDeepLink

    /**
     * Allows setLoginUserData to retry once after a RealmError; the retry sets it to false and
     * onCreate sets it back to true.
     */
    var retrySetLogin = true

    companion object{
        var currentVersionCode = 99
        var lastUpdatedVersionCode = 0
        /**
         * Assigned in onCreate; reading it before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var context:Context
        /**
         * Casts the given context's application context to Application, so it throws
         * ClassCastException if that context does not belong to an Application.
         */
        fun get(context: Context):Application{
            return  context.applicationContext as Application
        }

        fun getAppContext(): Context {
            if(context == null){
                context = getSelf().applicationContext
            }
            return context
        }

        /**
         * Set to the running instance in onCreate, before any of the startup steps that call
         * getSelf.
         */
        internal var mSelf: ApplicationClass? = null

        /**
         * Returns mSelf, which onCreate assigns to the running application.
         */
        fun getSelf(): ApplicationClass {
            if (mSelf == null) {
                mSelf = ApplicationClass()
            }
            return mSelf!!
        }
        /**
         * JvmName is needed because a property named self would compile to a JVM getter getSelf(),
         * the same signature as the getSelf function above. The same applies to appContext and
         * getAppContext.
         */
        @get:JvmName("selfProperty") val self: ApplicationClass get() = getSelf()
        @get:JvmName("appContextProperty") val appContext: Context get() = getAppContext()
        /**
         * The JVM name differs because the lateinit property context already compiles to a
         * getContext() getter.
         */
        @JvmName("contextFun") fun getContext(): Context = context

    }

    /**
     * Delay in milliseconds before onProcess runs. generateDeviceUniqueKey lowers it to 100 when a
     * key already exists. The launch in onCreate reads it only after that IO step, so a first
     * install waits 800 and later starts wait 100.
     */
    var delayApp = 800L
    var statusPhoneCall = -1



    /**
     * Rebuilds localeUpdatedContext from the stored language so the wrapper follows configuration
     * changes. Any failure is only logged, and the previous wrapper is kept.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        try {
            // Update the locale context when the configuration changes
            val languageCode = LocaleManager.getLanguage(this@ApplicationClass)
            val local : Locale = Locale(languageCode)
            localeUpdatedContext = MultiLanguageUtils.updateLocale(this@ApplicationClass,local)
        } catch (ex :Exception){
            common.showExceptionLog(ex)
        }

    }

    /*
    * Purpose: Common global variable for access globally
    * */
    lateinit var common: Common

    /**
     * Stores the ordinal of FORCED, not the enum value; getDefaultUpgradeType returns this int
     * unchanged.
     */
    internal var defaultUpgradeType = PririniaFirebaseMessagingService.UPGRADE_TYPE.FORCED.ordinal

    /**
     * Runs before onCreate, so common is normally not initialized yet; that is why the catch block
     * checks isInitialized.
     */
    override fun attachBaseContext(newBase: Context?) {
        try {
            val languageCode =  LocaleManager.getLanguage(newBase)
            val local : Locale = Locale(languageCode)
            // The locale wrapper is built from newBase before super is called, so it does not
            // depend on this instance's base context.
            localeUpdatedContext = newBase?.let { MultiLanguageUtils.updateLocale(it,local) }
            super.attachBaseContext(newBase)
            // MultiDex.install comes after super.attachBaseContext because it needs the base
            // context to be attached.
            MultiDex.install(this)
        } catch (ex:Exception){
            if (::common.isInitialized) common.showExceptionLog(ex) else ex.printStackTrace()
            // Calls super again only if the failure happened before the base was attached.
            // ContextWrapper throws IllegalStateException when a base context is attached twice.
            if (baseContext == null) super.attachBaseContext(newBase)
        }
    }

    override fun onCreate() {
        try {
            MultiDex.install(applicationContext)
            super.onCreate()
            retrySetLogin = true
            // mSelf and context must be set first because dirRealmFiles and Realm.init below call
            // getSelf().
            mSelf = this
            context = applicationContext

            KeystorePreference.init(this)
            // common must exist before dirRealmFiles, which builds its path through
            // common.getApplicationDir.
            common = Common.getSelf()
            common.init(this)
            // Copies the constant into the temporary field. generateDeviceUniqueKey and
            // generateSecureRandom64Key fall back to this field, so it must be set before the
            // coroutine starts.
            Constants.temp_STR_AES_64 = Constants.STR_SO_AES_64_KEY
            NotificationHistoryData.getSelf().init(this)
            // android crashlytics code
            FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled = true
            // Creates the Realm files folder before Realm.init, so the folder exists by the time
            // Realm is first used.
            dirRealmFiles()
            Realm.init(getSelf())
           ContextProvider.initialize(this)

            // Generate the device key off the main thread, then start the app modules
            CoroutineScope(Dispatchers.Main.immediate).launch {
                // Key generation and preference migration do disk work, so they run on the IO
                // dispatcher. onProcess does not start until this block returns, so it always sees
                // the key and migrated settings.
                withContext(Dispatchers.IO){
                    generateDeviceUniqueKey()
                }
                // delayApp is read here, after generateDeviceUniqueKey may have lowered it from
                // 800 to 100.
                delay(delayApp)
                withContext(Dispatchers.Main) {
                    onProcess()
                }
            }

            //Core project init
            CoreApp.init(this)

            //App lifecycle observer
            lifecycleObserver = AppLifecycleObserver()
            // Registering on ProcessLifecycleOwner gives foreground and background events for the
            // whole app rather than for one activity.
            ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver!!)
        } catch (e: Exception) {
            // This catch can run before common is assigned, so the call to common is guarded by
            // isInitialized.
            AzLog.logD(msg = "ApplicationClass---onCreate--ExceptionLog---")
            AzLog.logE(msg = e.message)
            if (::common.isInitialized) common.showExceptionLog(e)
        }
    }

    /*
    * Purpose : Create folder to store realm files
    * */

    fun dirRealmFiles(){
        try {
            // Joins the application directory with DIR_REALM_FILES as a plain string. mkdir
            // creates only the last level, so the parent directory must already exist.
            val dir = common.getApplicationDir(getSelf())+Constants.DIR_REALM_FILES
            val file =  File(dir)
            if(!file.exists()){
                file.mkdir()
            }
        }catch (ex:Exception){
            ex.printStackTrace()
        }
    }

    var allDataRemoved = false
    fun deleteAppAllMainFolder(){
        try{
            // allDataRemoved is set before deleting, so the folder is deleted at most once per
            // process, even when the deletion throws partway.
            if(!allDataRemoved){
                allDataRemoved = true
                val applicationDir = common.getApplicationDir(getSelf())
                val file =  File(applicationDir)
                if(file.exists()){
                    common.deleteFiles(file)
                }
            }
        }catch (ex:Exception){
            ex.printStackTrace()
        }
    }

    /*
        * Purpose : Start initialize all the module
        * */
    fun onProcess(){
        // Order matters here. Sync details are loaded first because getLoginData and
        // setFlagUserSyncApptUTC read them, and loading them may restore USER_ID and USER_TYPE
        // from the last login.
        try {
            AzLog.logD(TAG,"APP--onProcess--start--")
            BackgroundManager.getSelf().init(this)

            //Get all user details first...
            getUsersDataSyncDetails()

            // START- Update old config to new config
            SettingsStorage.setKeyUpdateAfterLogin()

            // Get login data
            getLoginData()

            //Set mUserLoginXmpp object
            common.getLoginDataXmpp()

            //Check flag data server sync or not
            setFlagUserSyncApptUTC()

            //Reset the auth Key global
            AppMethods.setAuthkey_global("")
        } catch (e:Exception){
            AzLog.logD(msg = "ApplicationClass---onCreate--ExceptionLog---")
            common.showExceptionLog(e)
        } finally {
            // These listeners are registered in finally, so the three processes receive this
            // application as listener even if an earlier step threw.
            AddressBookProcess.getSelf().setListener(this)
            AppointmentProcess.getSelf().setListener(this)
            VaxigoProcess.getSelf(this).setListener(this)
            AzLog.logD(TAG,"APP--onProcess--finish--")
        }

    }
    /*
    * Purpose   : To set current user is to be utc sync if data is sync yet
    *
    * */
    fun setFlagUserSyncApptUTC() {
        try {
            val userDataSync = getUsersDataSyncDetails()
            // isAppointmentUTC is changed only when the last login user's data has been synced and
            // USER_ID is present. Otherwise it keeps its previous value, which is false at start.
            if ( (userDataSync != null) && userDataSync.isUserDataSynced(userDataSync.lastLoginUserId) &&
                !common.isStringEmpty(USER_ID)){
                isAppointmentUTC = userDataSync.isUserSyncApptUTC(userDataSync.lastLoginUserId)
            }

        }  catch (e: Exception) {
           e.printStackTrace()
        }
    }


    var isKioskMode = false

    var isOpenMembership = false
    var isOpenAsssesmentTab = false

    var isAppointmentUTC = false

    var updateDBTimeZone = false

    /**
     * Filled in the background by setLoginUserData and set back to null on app logout, so it can
     * be null even after a user has logged in.
     */
    private var mLoginData:UserModel? = null
    /**
     * Evaluates to 0 when no sync details are stored.
     */
    val lastLoginUserId:Long
        get() = getUsersDataSyncDetails()?.lastLoginUserId ?:0L

    /*
    * Purpose: to store login data global
    * */
    fun getLoginData(): UserModel? {
        // Starts an asynchronous reload when the last login user has been synced and USER_ID is
        // set, then returns the current cache at once. The first call after start can therefore
        // return null or an older model, and the reloaded value is returned on a later call.
        val userDataSync = getUsersDataSyncDetails()

        if ((userDataSync != null) && userDataSync.isUserDataSynced(userDataSync.lastLoginUserId) &&
            !common.isStringEmptyOrNull(USER_ID)) {
            setLoginUserData()
        }
        return mLoginData
    }

    /**
     * Returns the cached model without starting a reload, and calls getLoginData only when the
     * cache is empty.
     */
    fun getOnlyLoginData(): UserModel? {
        if(mLoginData != null){
            return mLoginData
        }else {
            return getLoginData()
        }
    }


    /**
     * Updates the XMPP login copy held by common at the same time, so both stay in step.
     */
    fun setLoginData(loginUserModel: UserModel?): UserModel? {
        mLoginData = loginUserModel
        common.setMUserLoginXmpp(mLoginData)
        return mLoginData
    }

    fun setLoginUserData() {
        try {
            // The elvis operator binds tighter than the comparison, so a null USER_ID becomes 0
            // and nothing is loaded. A non-numeric USER_ID throws NumberFormatException, which the
            // final catch block handles.
            if(USER_ID?.toLong() ?: 0 > 0){
                // The first lambda runs on Realm's background thread and stores a copy of the
                // profile in mLoginData. The success lambda then runs on the calling thread's
                // looper, and the error lambda only logs.
                RealmManager.getSelf().getRealmInstance().executeTransactionAsync({ realm: Realm? ->
                    mLoginData = ModelProvider.get().getSingleDataCopyAsync(realm!!, "user_id", USER_ID?.toLong() ?: 0L,
                        Constants.DATABASE_TAG.DB_PROFILE_DATA, UserModel::class.java)
                }, {
                    // USER_ID and USER_TYPE are overwritten only for a stored user with an id
                    // above 0 whose status is not OFFLINE. A logged-out profile leaves the globals
                    // as they were.
                    if((mLoginData?.user_id ?: 0L > 0) && (mLoginData?.status != Constants.LOGIN_STATUS.OFFLINE.ordinal)){
                        //Set user auth key
                        AzLog.logD(TAG,"Set user id and user type")
                        AppMethods.setAuthkey_global("")
                        //Set user Type
                        USER_ID = mLoginData?.user_id.toString()

                        if (mLoginData?.userType != null) {
                            // USER_TYPE is assigned only when the loaded model has a type, so an
                            // existing value is not replaced by null.
                            USER_TYPE = mLoginData?.userType!!
                        }
                    }
                }) { error: Throwable ->
                    AzLog.logD(TAG, "Fetch login data error: " + error.message)
                }
            }
        }
        catch (ex: RealmError) {
            AzLog.logD(TAG, "RealmError - " + ex.message)
            // Retries once in the same call chain. Without the flag, a RealmError that keeps
            // happening would recurse without end.
            if (retrySetLogin) {
                //retry fetching login data once again
                retrySetLogin = false
                setLoginUserData()
            }
        }
        catch (ex:Exception){
            ex.printStackTrace()
            // Update the realm instance when a realm migration issue occurs
            if(ex is RealmMigrationNeededException || ex.message?.contains("Migration is required due to", true) == true ||
                ex.message?.contains("io.realm.exceptions", true) == true)  {
                RealmManager.getSelf().updateRealmInstance()
            }
        }
    }

    /*
    * Purpose: timezone of the logged-in user
    * */
    val loginUserTimezone:TimeZone
        get() {

            val userDataSync = getUsersDataSyncDetails()
            userDataSync?.let {
                // Looks up the current USER_ID's entry, not lastLoginUserId. A null or non-numeric
                // USER_ID leads to no entry or to an exception.
                val userSyncDetails = userDataSync.getUserData(USER_ID?.toLong())
                if(!common.isStringEmpty(userSyncDetails?.time_zone)) {
                    // For an unrecognised zone ID, TimeZone.getTimeZone returns GMT instead of
                    // throwing, so a malformed stored value gives GMT rather than the default
                    // zone.
                    return TimeZone.getTimeZone(userSyncDetails?.time_zone)
                }
                // Used both when the user has no entry and when the stored zone string is empty.
                return common.defaultTimeZone
            } ?: return common.defaultTimeZone
        }

    /*
    * Purpose: update users sync details whenever data updated in database
    * */
    private var usersDataSyncDetails:UsersDataSyncDetails? = null

    /**
     * Replaces the in-memory cache with a fresh copy read from preferences, dropping any unsaved
     * changes to the old object.
     */
    fun updateUsersDataSyncDetails(){
        AzLog.logD(TAG,"=updateUsersDataSyncDetails=")
        usersDataSyncDetails = AppPreference.getUserDataSyncDetails(this)
    }

    /*
    * Purpose: To get the last user logout ID if account switch or logout app logic
    * */
    var lastLogoutUserId: Long
        get() = getUsersDataSyncDetails()?.lastLogoutUserId ?: 0L
        set(userid) {
            // When sync details exist, this changes the cached object itself. When none exist,
            // only preferences receive the new object, and the next getUsersDataSyncDetails loads
            // it.
            var userDataSync = getUsersDataSyncDetails()
            if (userDataSync == null) {
                userDataSync = UsersDataSyncDetails()
            }
            userDataSync.lastLogoutUserId = userid

            //Save in preference
            AppPreference.setUserDataSyncDetails(this, userDataSync)
        }


    /**
     * Returns 0 when there are no sync details, no entry for the last login user, or no user
     * model.
     */
    fun getBusinessId():Long = getDataSyncDetails()?.userModel?.business_id ?: 0L

    var localeUpdatedContext: ContextWrapper? = null

    /*
    * Purpose: To get current user sync details
    * */
fun getUsersDataSyncDetails(isOverride:Boolean = false):UsersDataSyncDetails?{
        AzLog.logD(TAG,"=getUsersDataSyncDetails=")
        // Reads preferences only on the first call or when isOverride is true. Later calls return
        // the same cached object.
        if(usersDataSyncDetails == null || isOverride) {
            updateUsersDataSyncDetails()
        }

        /*
        * Purpose: once user not login and changes from database changes
        * */
        if((common.isStringEmptyOrNull(USER_ID) && (usersDataSyncDetails!=null)) || isOverride){
            //Reset the auth Key global
            AppMethods.setAuthkey_global("")
            // Restores the last login user. For example, with USER_ID null and lastLoginUserId 42,
            // USER_ID becomes "42". If lastLoginUserId is 0, USER_ID stays empty and the type
            // lookup below is skipped.
            if(usersDataSyncDetails?.lastLoginUserId ?: 0L > 0) {
                USER_ID = usersDataSyncDetails?.lastLoginUserId.toString()
            }
            //Set user Type
            if(!USER_ID.isNullOrEmpty() && (common.getNumber(USER_ID ?:"0" ) > 0) && (USER_TYPE == null)){

                usersDataSyncDetails?.mapUserDataSyncDetails?.let {
                    if(it.containsKey(common.getNumber(USER_ID ?:"0" ))) {
                        usersDataSyncDetails?.mapUserDataSyncDetails?.get(common.getNumber(USER_ID ?:"0" ))?.let {
                            USER_TYPE = it.userType
                        }
                    }
                }
            }
        }
        return usersDataSyncDetails
    }


    /**
     * Returns the entry for the last login user, or null when no sync details are stored.
     */
    fun getDataSyncDetails():DataSyncDetails?{
        getUsersDataSyncDetails()?.let {usersDataSync->
            return usersDataSync.getUserSyncDetails(usersDataSync.lastLoginUserId)
        }
        return null
    }

    fun getUserXmppLastLogin():DataSyncDetails?{
        var usersDataSync = getUsersDataSyncDetails()
        // Returns details only when the current USER_ID is the same user as lastLoginUserId, so
        // after an account switch that has not been recorded yet it returns null.
        if(!common.isStringEmptyOrNull(USER_ID)
                 && (usersDataSync?.lastLoginUserId == USER_ID?.toLong()))
                {
            usersDataSync?.let {usersDataSync->
                return usersDataSync.getUserSyncDetails(usersDataSync.lastLoginUserId)
            }
        }
        return null
    }

    private var callInfoClass: CallInfoClass? = null

    fun initRunningCallInfo(){
        // Creates the call info only once; clearPeerData sets it to null, so the next call here
        // starts with a fresh object.
        if(callInfoClass == null) {
            callInfoClass = CallInfoClass()
        }
    }

    fun getRunningCallInfo(): CallInfoClass? {
        return callInfoClass
    }

    fun clearPeerData(){
        callInfoClass = null
    }

    fun getmVidyoConnector(): Session? {
        return mSession
    }

    /**
     * null tears down the session and its publishers through setSessionVideo. A Session is stored
     * directly without that teardown, and any other type is ignored.
     */
    fun setmVidyoConnector(mVidyoConnector: Any?) {
        if(mVidyoConnector == null){
            this.setSessionVideo(null)
        }
        if(mVidyoConnector is Session){
            this.mSession = mVidyoConnector
        }
    }

    private var mSession: Session? = null

    /*
 * Purpose: To get session variable value
 * */
    fun getSessionVideo(): Session? {
        return mSession
    }

    fun setSessionVideo(mSession: Session?) {

        // Clearing the session also sets both publishers to null and clears TokboxUtils data, so
        // no publisher outlives its session.
        if(mSession == null){
            this.setPublisherVideo(null)
            this.setScreenSharePublisherVideo(null)
            TokboxUtils.getSelf().clearData()
        }
        this.mSession = mSession
    }

    /*
    * Purpose: To get publisher variable value
    * */
    private var mPublisher: Publisher? = null

    fun getPublisherVideo(): Publisher? {
        if(mPublisher == null){
            getScreenSharePublisherVideo()
        }

        return mPublisher
    }

    fun setPublisherVideo(mPublisher: Publisher?) {
        this.mPublisher = mPublisher
    }
    //To enable disable video of own user
    fun enableDisableVideoPreview(disablePreview: Boolean){
        // Does nothing when there is no camera publisher. Disabling stops publishing video, then
        // stops and destroys the capturer to release the camera. Enabling acts only when capture
        // is not running: it initializes and starts the capturer again, then decides whether video
        // is published.
        try {
            mPublisher?.let {
                val capturer =  it.capturer
                if(disablePreview){ //Disable video capture
                    mPublisher?.setPublishVideo(false)
                    capturer?.let {
                        it.stopCapture()
                        it.destroy() //Destroy to release the camera
                    }
                } else {  //Enable video capture
                    capturer?.let { cap ->
                        if (!cap.isCaptureStarted) {
                            // recreate capture object
                            cap.init()
                            // restart capturing
                            cap.startCapture()
                            // Video is published again only when camera privacy is off, so turning
                            // the preview back on does not override the user's privacy choice.
                            mPublisher?.setPublishVideo(!CallingUtils.getSelf(this).isCameraPrivacy)
                        }
                    }
                }
            }
        }catch (ex:Exception){
            common.showExceptionLog(ex)
        }

    }

    /*
    * Purpose: To get screen share publisher variable value
    * */
    private var mPublisherScreen: Publisher? = null

    fun getScreenSharePublisherVideo(): Publisher? {
        return mPublisherScreen
    }

    fun setScreenSharePublisherVideo(mPublisher: Publisher?) {
        this.mPublisherScreen = mPublisher
    }

    var isCallRunning = false
    var isMissedCallViewRunning = false

    /*
    * Purpose: to set flag call disconnect if user not responding the call
    * */
    var isCallAutoDisconnect = false
        /**
         * The private setter means setCallAutoDisconnect is the only writer, and it always sets
         * the flag and the user name together.
         */
        private set
    private var mNotRespondUserName:String? = null

    fun setCallAutoDisconnect(callAutoDisconnect: Boolean, userName:String?) {
        this.isCallAutoDisconnect = callAutoDisconnect
        mNotRespondUserName = userName
    }

    fun getNotRespondUserName(): String? {
        // Falls back to the literal "User" when no name was stored or the stored name is empty.
        return if(common.isStringEmpty(mNotRespondUserName)) "User" else mNotRespondUserName
    }

    var isVideoBackPressed = false



    /**
     * Gives Java callers the setter name setIsTimeout. The explicit function below is therefore
     * compiled under a different JVM name.
     */
    @set:JvmName("setIsTimeout")
    var isTimeout = false

    /*
    * Purpose: to manage call duration time
    * */
    var startCallDateTime = 0L

    /*
 * Purpose: To close application from any activity
 * */
    var currentClass: Activity? = null
        /**
         * The private setter makes setCurrentActivity, or the currentActivity property, the only
         * way to change it.
         */
        private set
    fun setCurrentActivity(activity:Activity?) {
        currentClass = activity
    }

    /**
     * With no current activity every step is skipped, because all three calls use safe calls.
     * Otherwise the task's activities are finished, the home screen is launched, and the current
     * activity is finished.
     */
    fun finishActivity(){
        val startMain = Intent(Intent.ACTION_MAIN)
        startMain.addCategory(Intent.CATEGORY_HOME)
        startMain.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        currentClass?.finishAffinity()
        currentClass?.startActivity(startMain)
        currentClass?.finish()
    }


    var isUserSync = false

    var  lifecycleObserver: AppLifecycleObserver? = null


    /*
    * Purpose: default app upgrade type
    * */
    fun getDefaultUpgradeType():Int{
        return defaultUpgradeType
    }

    var mGsonVoiceCallData: GsonVoiceCallData? = null


    //AppUpdate Dialog

    var mAppUpdateDialog: AppUpdateDialog? = null





    /**
     * Drops the references held by the thread and appointment utilities, clears quick-referral
     * preferences and sets RetrofitManager's unauthorized-called flag back to false.
     */
    fun clearCache(){
        //Clear all caches

        ThreadUtility.getSelf().removeAndClearRef()//manage ThreadUtility
        ApptDataUtility.getSelf().removeAndClearRef()

        AppPreference.clearQuickReferralPreference(this)
        RetrofitManager.getSelf().setUnauthorizedCalled(false)
    }


    /*
 * Purpose: To manage logout user process...
 * */
    fun logoutUser(isAppLogout: Boolean) {
        try {
            AzLog.logD(TAG, "=logoutUser=-isAppLogout-" + isAppLogout)
            // Does nothing unless a user id is set. The logout time is recorded first, for both
            // kinds of logout.
            if (!common.isStringEmptyOrNull(USER_ID)) {

                DBBackup.getSelf().setUserLogoutTime(this, USER_ID?.toLong() ?: 0L, common.currentTimestamp)

                //Update same status in database
                if (isAppLogout) {
                    // getLoginData starts an asynchronous load, so mLoginData may still be null
                    // here; the block below is skipped in that case.
                    if (mLoginData == null) {
                        mLoginData = getLoginData()
                    }
                    val userModel: UserModel? = AddressBookProcess.getSelf()
                        .getUserModelFromIdAsync(null, mLoginData?.user_id)
                    userModel?.let {
                        // Marks the address-book copy of the user OFFLINE inside a Realm
                        // transaction. The cached login model is updated separately below, because
                        // the two can be different objects.
                        ModelProvider.get().mRealmModule.runTransaction {
                            //Update user status
                            it.status = Constants.LOGIN_STATUS.OFFLINE.ordinal
                            it.getRealm()?.insertOrUpdate(it)
                        }
                    }
                    if (mLoginData != null) {
                        ModelProvider.get().mRealmModule.runTransaction {
                            //Update user status
                            mLoginData?.status = Constants.LOGIN_STATUS.OFFLINE.ordinal
                            mLoginData?.let { loginUserModel ->
                                mLoginData?.getRealm()?.insertOrUpdate(loginUserModel)
                            }
                        }
                    }

                    //Invalid auth key
                    AppMethods.setAuthkey_global("")
                    // Cleared only after both status writes, because those writes read mLoginData
                    // and its user_id.
                    USER_ID = null
                    USER_TYPE = null
                    mLoginData = null


                    //Set as OFFLINE so need not acquire wake lock after service destroyed
                    AppPreference.saveUserLoginStatus(this, Constants.LOGIN_STATUS.OFFLINE)

                    //Clear all variables for clean logout
                    AppPreference.clearPreference(getSelf())
                } else {
                    // This branch is a timeout rather than an app logout, so USER_ID, USER_TYPE
                    // and the cache are kept for the user to come back.
                    if (mLoginData == null) {
                        mLoginData = getLoginData()
                    }
                    val userModel: UserModel? = AddressBookProcess.getSelf()
                        .getUserModelFromIdAsync(null, mLoginData?.user_id)
                    userModel?.let {
                        ModelProvider.get().mRealmModule.runTransaction {
                            //Update user status

                            if (DBBackup.getSelf().isUserDataSynced())
                                // The status becomes TIMEOUT only when DBBackup reports the data
                                // as synced, but the record is written back in either case.
                                it.status = Constants.LOGIN_STATUS.TIMEOUT.ordinal
                            it.getRealm().insertOrUpdate(it)
                        }
                    }
                    if (mLoginData != null) {
                        ModelProvider.get().mRealmModule.runTransaction {
                            //Update user status
                            if (DBBackup.getSelf().isUserDataSynced())
                                mLoginData?.status = Constants.LOGIN_STATUS.TIMEOUT.ordinal
                            mLoginData?.let { loginUserModel ->
                                mLoginData?.getRealm()?.insertOrUpdate(loginUserModel)
                            }
                        }
                    }

                    //Set as TIMEOUT so need not acquire wake lock after service destroyed
                    AppPreference.saveUserLoginStatus(this, Constants.LOGIN_STATUS.TIMEOUT)
                }
            }
        } catch (ex:Exception){
            common.showExceptionLog(ex)
        }
    }

    /*
 * Purpose: To set user online status whenever user get update from server or reconnect from background or error connection
 * */
    fun setUserOnline(status: Constants.LOGIN_STATUS) {
        try {
            val userDataSync: UsersDataSyncDetails? = getUsersDataSyncDetails()
            // Nothing changes, including the stored preference, unless the current USER_ID's data
            // has been synced.
            if ((userDataSync != null) && userDataSync.isUserDataSynced(USER_ID?.toLong() ?: 0)) {
                //It will avoid conflict while set user offline if socket still running
                if (AppPreference.getUserStatus(getSelf()) !== status) {
                    if (mLoginData == null) {
                        mLoginData = getLoginData()
                    }
                    val userModel: UserModel? = AddressBookProcess.getSelf()
                        .getUserModelFromIdAsync(null, mLoginData?.user_id)
                    userModel?.let {
                        ModelProvider.get().mRealmModule.runTransaction {
                            //Update user status

                            if (DBBackup.getSelf().isUserDataSynced())
                                it.status = status.ordinal
                            it.getRealm()?.insertOrUpdate(it)
                        }
                    }
                    if (mLoginData != null) {
                        ModelProvider.get().mRealmModule.runTransaction {
                            //Update user status
                            if (DBBackup.getSelf()
                                    .isUserDataSynced()
                            )
                                mLoginData?.status = status.ordinal
                            mLoginData?.let { loginUserModel ->

                                mLoginData?.getRealm()?.insertOrUpdate(loginUserModel)
                            }
                        }
                    }
                }
                // Saved whenever the user is synced, even when the Realm writes above were skipped
                // because the status had not changed.
                AppPreference.saveUserLoginStatus(this, status)
            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
    }


    // Generate and save the device unique key
    fun generateDeviceUniqueKey() {
        try {
            AzLog.logD(TAG,"generateDeviceUniqueKey--start")
            // There are three paths. If the key field is already set, only the delays are
            // shortened. If a key is stored in KeystorePreference, it is loaded and the delays are
            // shortened. If neither exists, a new key is generated and stored, then the preference
            // migrations run once.
            if(common.isStringEmpty(Constants.temp_STR_PREF_AES_64)) {
                // migration from preference private config to encrypted SharedPrefUtils
               val alreadyCreatedA64 = KeystorePreference.get("device_key_algo_A64")
               if(common.isStringEmpty(alreadyCreatedA64)){
                   //key is not yet generated
                   // first ever migration to encrypted SharedPref
                   val secureKey = generateSecureRandom64Key()
                   KeystorePreference.save("device_key_algo_A64",secureKey)
                   KeystorePreference.save("profile_key_algo_a64",Constants.STR_SO_AES_64_KEY)

                   // Reading the value back means the field holds exactly what storage returns. If
                   // the read gives null, it falls back to temp_STR_AES_64.
                   var alreadyCreatedA64 = KeystorePreference.get("device_key_algo_A64")
                   Constants.temp_STR_PREF_AES_64 = alreadyCreatedA64 ?:  Constants.temp_STR_AES_64

                   //Apply old to new config
                   mSelf?.let { AppPreference.migrateOldToNewSharedPrefRandomKey(it) }

                   //Recall for sync details
                   getUsersDataSyncDetails(true)
                   SettingsStorage.init()
                   SettingsStorage.setKeyUpdateAfterLogin()

                   SettingsStorage.migrationSharedPrefToEncSharedPref()

                   AzLog.logD(TAG,"migrationSharedPrefToEncSharedPref--Complete")

               } else {
                   // use from encrypted sharedPref migration already is done
                   Constants.temp_STR_PREF_AES_64 = alreadyCreatedA64 ?:  Constants.temp_STR_AES_64
                   //Decrease the timeout
                   delayApp = 100L
                   // On an existing install the start delay drops from 800 to 100, and
                   // DELAY_TIME_OUT is set to 1200.
                   Constants.DELAY_TIME_OUT = 1200L
               }

            } else {
                //key is already generated
                //Decrease the timeout
                delayApp = 100L
                Constants.DELAY_TIME_OUT = 1200L
            }
            AzLog.logD(TAG,"generateDeviceUniqueKey--Complete")
        } catch (ex:Exception){
            common.showExceptionLog(ex)
            AzLog.logD(TAG,"generateDeviceUniqueKey--Exception")
        }
    }

    private fun generateSecureRandom64Key(): String {
        try{
            val random = SecureRandom()
            val keyBytes = ByteArray(32)
            random.nextBytes(keyBytes)

            // The 32 random bytes encode to 44 Base64 characters, and DEFAULT mode adds a trailing
            // newline. substring(0,32) keeps the first 32 characters, all from the Base64
            // alphabet, so the result never contains padding or the newline.
            return Base64.encodeToString(keyBytes, Base64.DEFAULT).toString().substring(0,32)
        } catch (ex:Exception) {
            common.showExceptionLog(ex)
            // When key generation fails, the fixed value copied in onCreate is used instead of a
            // random key.
            return Constants.temp_STR_AES_64
        }
    }


    // Property and function forms that callers use for the members above.
    @get:JvmName("baseURLProperty") val baseURL: String get() = getBaseURL()
    /**
     * Each property calls its function on every read, so reading loginData starts a login reload
     * each time. JvmName keeps a getter such as getAppUrl() from clashing with the function of the
     * same JVM signature.
     */
    @get:JvmName("appUrlProperty") val appUrl: String get() = getAppUrl()
    @get:JvmName("serverTypeProperty") val serverType: Int get() = getServerType()
    @get:JvmName("loginDataProperty") val loginData: UserModel? get() = getLoginData()
    @get:JvmName("onlyLoginDataProperty") val onlyLoginData: UserModel? get() = getOnlyLoginData()
    @get:JvmName("dataSyncDetailsProperty") val dataSyncDetails: DataSyncDetails? get() = getDataSyncDetails()
    @get:JvmName("businessIdProperty") val businessId: Long get() = getBusinessId()
    @get:JvmName("runningCallInfoProperty") val runningCallInfo: CallInfoClass? get() = getRunningCallInfo()
    @get:JvmName("notRespondUserNameProperty") val notRespondUserName: String? get() = getNotRespondUserName()
    /**
     * The setter goes through setSessionVideo, so assigning null also clears the publishers and
     * TokboxUtils data.
     */
    var sessionVideo: Session? @JvmName("sessionVideoGet") get() = getSessionVideo() @JvmName("sessionVideoSet") set(value) = setSessionVideo(value)
    var publisherVideo: Publisher? @JvmName("publisherVideoGet") get() = getPublisherVideo() @JvmName("publisherVideoSet") set(value) = setPublisherVideo(value)
    var screenSharePublisherVideo: Publisher? @JvmName("screenSharePublisherVideoGet") get() = getScreenSharePublisherVideo() @JvmName("screenSharePublisherVideoSet") set(value) = setScreenSharePublisherVideo(value)
    /**
     * The getter reads the stored preference, but the setter goes through setUserOnline. A write
     * for an unsynced user is therefore ignored, and the getter keeps returning the old status.
     */
    var userOnline: Constants.LOGIN_STATUS @JvmName("userOnlineGet") get() = AppPreference.getUserStatus(this) @JvmName("userOnlineSet") set(value) = setUserOnline(value)
    var openMembership: Boolean @JvmName("openMembershipGet") get() = isOpenMembership @JvmName("openMembershipSet") set(value) { isOpenMembership = value }
    var openAsssesmentTab: Boolean @JvmName("openAsssesmentTabGet") get() = isOpenAsssesmentTab @JvmName("openAsssesmentTabSet") set(value) { isOpenAsssesmentTab = value }
    /**
     * The property currentClass already compiles to getCurrentClass(), so this function needs a
     * different JVM name.
     */
    @JvmName("currentClassFun") fun getCurrentClass(): Activity? = currentClass
    @JvmName("loginUserTimezoneFun") fun getLoginUserTimezone(): TimeZone = loginUserTimezone
    @JvmName("localeUpdatedContextFun") fun getLocaleUpdatedContext(): ContextWrapper? = localeUpdatedContext
    @JvmName("lastLoginUserIdFun") fun getLastLoginUserId(): Long = lastLoginUserId
    @JvmName("lastLogoutUserIdFun") fun setLastLogoutUserId(userId: Long) { lastLogoutUserId = userId }
    @JvmName("startCallDateTimeFun") fun getStartCallDateTime(): Long = startCallDateTime
    @JvmName("startCallDateTimeSetFun") fun setStartCallDateTime(time: Long) { startCallDateTime = time }
    @JvmName("gsonVoiceCallDataFun") fun getMGsonVoiceCallData(): GsonVoiceCallData? = mGsonVoiceCallData
    @JvmName("gsonVoiceCallDataSetFun") fun setMGsonVoiceCallData(data: GsonVoiceCallData?) { mGsonVoiceCallData = data }
    /**
     * The JVM getter of isTimeout is already named isTimeout(), and its setter is setIsTimeout, so
     * both functions here get suffixed JVM names.
     */
    @JvmName("isTimeoutFun") fun isTimeout(): Boolean = isTimeout
    @JvmName("setIsTimeoutFun") fun setIsTimeout(timeout: Boolean) { isTimeout = timeout }
    @JvmName("kioskModeSetFun") fun setKioskMode(kioskMode: Boolean) { isKioskMode = kioskMode }
    @JvmName("appointmentUTCSetFun") fun setAppointmentUTC(appointmentUTC: Boolean) { isAppointmentUTC = appointmentUTC }
    /**
     * Writes go through setCurrentActivity, the same writer finishActivity relies on.
     */
    var currentActivity: Activity? @JvmName("currentActivityGet") get() = currentClass @JvmName("currentActivitySet") set(value) = setCurrentActivity(value)
    /**
     * The function isDevServerType() already takes that JVM name, so this property's getter is
     * renamed.
     */
    @get:JvmName("isDevServerTypeProperty") val isDevServerType: Boolean get() = isDevServerType()
    @JvmName("isCallRunningFun") fun isCallRunning(): Boolean = isCallRunning
    @JvmName("isKioskModeFun") fun isKioskMode(): Boolean = isKioskMode
}
