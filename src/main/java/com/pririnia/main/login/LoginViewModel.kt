/*
 * Sends login and forgot-password requests through Retrofit, receives their results through the
 * INetworkCallBack methods, and turns a successful login into stored user, session, sync and
 * locale data before opening the main screen on the hosting activity. Each request carries
 * classUID and a queue tag, so RetrofitManager routes the response back to onResponse,
 * onResponseError or onException, which branch on that tag. A successful login flows from
 * onResponse into parseJsonLogin, which saves the login model asynchronously through
 * ModelProvider; handleSuccess then marks the user online. The last credentials and one reusable
 * redirect bottom sheet are kept as fields, so the sheet can repeat the login with an access token
 * and the change-password screen can receive the credentials. The callback is registered at
 * construction and before every request, and onDestroy unregisters it.
 */
package com.pririnia.main.login

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.extensions.recreateTask
import com.pririnia.extensions.resErrorToJson
import com.pririnia.firebasemessaging.PririniaFirebaseMessagingService
import com.pririnia.main.base.BaseViewModel
import com.pririnia.main.bottomsheet.BottomSheetWebViewFragment
import com.pririnia.main.notification.service.OverlayService
import com.pririnia.main.other.BackgroundManager
import com.pririnia.main.otp.OtpScreenActivity
import com.pririnia.main.settings.ChangePasswordActivity
import com.pririnia.main.signup.SignUpActivity
import com.pririnia.main.sync.SyncUtility
import com.pririnia.main.user.UserModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.realm.DataHandlerListener
import com.pririnia.realm.ModelProvider
import com.pririnia.realm.model.AzGeneric
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.services.PririniaLocationService
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.DBBackup
import com.pririnia.utils.LocaleManager
import com.pririnia.xmpputils.SmackConnection
import com.pririnia.xmpputils.SmackService
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import io.realm.Realm
import io.realm.exceptions.RealmError
import io.realm.exceptions.RealmMigrationNeededException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import java.util.HashMap
import java.util.Locale

/**
 * <h>LoginViewModel</h>
 * <p>ViewModel handling the login and forgot password requests.</p>
 * */
class LoginViewModel(private val mContext: AppCompatActivity) : BaseViewModel(), INetworkCallBack, DataHandlerListener {

    /**
     * Identifies this listener to RetrofitManager; the same id goes into every RetrofitCallback so
     * responses come back here, and onDestroy unregisters with it.
     */
    private val classUID = Constants.CLASS_UNIQUE_ID.loginViewModel
    var TAG: String? = LoginViewModel::class.simpleName
    /**
     * Created lazily by showSecureLoginBottomSheet and reused afterwards; the response and error
     * handlers dismiss it whenever it is visible.
     */
    private var bottomSheetWebViewFragment: BottomSheetWebViewFragment? = null
    init {
        // Registering at construction means callbacks reach this instance even before the first
        // explicit setListener call.
        RetrofitManager.self.setNetworkCallback(this, classUID)
    }


    /**
     * Re-registers this instance under classUID before each request; the Activity parameter is not
     * used by the registration.
     */
    fun setListener(mContext: Activity) {
        RetrofitManager.self.setNetworkCallback(this, classUID)
    }

    /**
     * Credentials of the last loginApiCall, empty until the first call; the redirect sheet reuses
     * them to repeat the login, and manageUpdatePassword passes them to the change-password
     * screen.
     */
    var mUsernameEmail: String = ""
    var mUserPassword: String = ""

    // APICALL: CALLING LOGIN API
    fun loginApiCall(username: String, password: String, walmart_access_token: String = "") {
        setListener(mContext)
        common.progressDialogShow(mContext, mContext.getString(R.string.msg_wait), false)

        this.mUsernameEmail = username
        this.mUserPassword = password
        val parmMap = mutableMapOf<String, Any>()
        parmMap.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.WITH_OUT_USER_ID))
        parmMap["email"] = username
        parmMap["password"] = password
        parmMap["devicetoken"] = common.deviceId
        // The extra access token is sent only when non-empty, which is the case for the repeat
        // call made from the redirect sheet's dismiss callback.
        if(!common.isStringEmpty(walmart_access_token)){
            parmMap["walmart_access_token"] = walmart_access_token
        }
        // A stored FCM token is preferred as devicetoken; the device id is used only when no token
        // has been stored yet.
        var token = AppPreference.getStringPref(ApplicationClass.self, AppPreference.PREF_REFRESH_TOKEN,
                AppPreference.PREF_KEY.APP_FCM_TOKEN)
        // The token fetch is asynchronous and its listener runs after this method has enqueued the
        // request, so this request carries the device id while the fetched token is stored for
        // later logins.
        if (common.isStringEmpty(token)) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                try {
                    if (task.isComplete && task.isSuccessful) {
                        token = task.result?.toString() ?: ""
                        // Only a non-empty token is stored, so a failed or empty fetch leaves the
                        // preference unset and the next login tries again.
                        if ((token?.length ?: 0) > 0)
                            AppPreference.setFcmTokenPreference(ApplicationClass.self, token!!)
                    }
                } catch (e: Exception) {
                    common.showExceptionLog(e)
                }
            }
            parmMap["devicetoken"] = common.deviceId
        } else{
            parmMap["devicetoken"] = token!!
        }
        
        // The safe calls mean nothing is enqueued when the API service has not been created.
        val callLoginAPi: Call<JsonObject>? = RetrofitUtil.self.iRetrofitApiService?.login(Constants.URL.loginURL, RetrofitUtil.self.getRequestBody(null, RetrofitUtil.self.getJsonDataFromMap(parmMap)))
        callLoginAPi?.enqueue(RetrofitCallback(classUID, Constants.REQUEST_QUEUE_TAG.LOGIN))
    }

    /**
     * @method forgotPassApiCall calling forgot password API
     */

    fun forgotPassApiCall(email: String) {
        setListener(mContext)
        common.progressDialogShow(mContext, mContext.getString(R.string.msg_wait), false)
        // No user is logged in yet, so user id "0" is used both to build the auth key and as
        // sessuserid.
        val userid = "0"
        val authKey = AppMethods.createAuthKey(userid)
        val parmMap: HashMap<String, String?> = HashMap()
        parmMap["email"] = email
        parmMap["authkey"] = authKey
        parmMap["sessuserid"] = userid

        // The reply is handled in the FORGOT_PASSWORD branch of onResponse, or in onResponseError,
        // which reports the failure.
        val callForgotPassAPi: Call<JsonObject>? = RetrofitUtil.self.iRetrofitApiService?.forgotPassword(Constants.URL.forgotPasswordUrl, RetrofitUtil.self.getRequestBody(null, RetrofitUtil.self.getJsonDataFromMapString(parmMap)))
        callForgotPassAPi?.enqueue(RetrofitCallback(classUID, Constants.REQUEST_QUEUE_TAG.FORGOT_PASSWORD))
    }

    // HANDLING SUCCESS METHOD
    @Synchronized
    override fun onResponse(tag: String?, response: Any?) {

        // Every successful response first cancels notifications and dismisses the progress dialog,
        // then branches on the request tag; Realm-related failures recreate the task and all
        // failures end in the generic retry toast.
        try {
            AzLog.logI(TAG, "===onResponse===" + tag)
            // cancelAll removes every notification this app has posted, and it runs for each tag,
            // not only for LOGIN.
            val mNotificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            mNotificationManager.cancelAll()
            common.progressDialogDismiss()

            // LIGHT_LOGOUT is the tag of the logout request that parseJsonLogin sends before an
            // upgrade; its response needs no handling here.
            if (Constants.REQUEST_QUEUE_TAG.LIGHT_LOGOUT.equals(tag, true)) {
                //light logout
            } else if (Constants.REQUEST_QUEUE_TAG.LOGIN.equals(tag, true)) {
                // An open redirect sheet is closed first; if it still reports visible, the block
                // below re-evaluates the response after 800 ms and either shows the sheet again
                // for a new redirect or dismisses it.
                bottomSheetWebViewFragment?.let {
                    if (it.isVisible) it.dismiss()
                }
                var message = ""
                var status = ""


                // Only a JSONObject response supplies message and status; any other type leaves
                // both empty and falls through to parseJsonLogin, which returns EXCEPTION for it.
                if (response is JSONObject) {
                    message = response?.optString("message") ?: ""
                    status = response?.optString("status") ?: ""

                    bottomSheetWebViewFragment?.let {
                        if (it.isVisible)
                            Handler(Looper.getMainLooper()).postDelayed({
                                if (!showSecureLoginBottomSheet(response)) {
                                    bottomSheetWebViewFragment?.let {
                                        if (it.isVisible) it.dismiss()
                                    }
                                }
                            }, 800)
                    }
                }
                // A status of "2" sends the user to the change-password screen instead of parsing
                // the login; every other status stops SmackService and runs the full login parse,
                // whose result is only logged.
                if (status == "2") {
                    if (!common.isStringEmpty(message)) {
                        AppMethods.toastTablet(mContext, message)
                    }
                    if (response is JSONObject)
                        manageUpdatePassword(response)
                } else {
                    SmackService.self?.stop()
                    // This local status shadows the string status above and holds the LOGIN_STATUS
                    // returned by parseJsonLogin.
                    val status: LOGIN_STATUS = parseJsonLogin(response)
                    AzLog.logI(TAG, "=TAG-LOGIN-==onResponse==loginStatus=" + status)
                }

            } else if (Constants.REQUEST_QUEUE_TAG.FORGOT_PASSWORD.equals(tag, true)) {
                // If the raw text contains "message", that message is shown and a status other
                // than "0" is reported as success; otherwise an "email" array is expected and its
                // first entry is shown, e.g. {"email":["text"]} shows "text".
                try {
                    val jobject = JSONObject(response.toString())
                    if (response.toString().contains("message")) {
                        val message = jobject.optString("message")
                        val sStatus = jobject.optString("status", "0")
                        AppMethods.toastTablet(mContext, message)
                        common.CrashlyticsForgotPassword(sStatus != "0")
                    } else {
                        val jsonArray = jobject.getJSONArray("email")
                        if (jsonArray.length() >= 1) {
                            val message = jsonArray[0].toString()
                            AppMethods.toastTablet(mContext, message)
                        }
                    }
                } catch (e: Exception) {
                    common.progressDialogDismiss()
                    common.showExceptionLog(e)
                }
            }
        } catch (e: RealmError) {
            mContext.recreateTask()
            AppMethods.toastTablet(mContext, mContext.resources.getString(R.string.msg_something_wrong_try_again))
        } catch (e: Exception) {
            common.progressDialogDismiss()
            common.showExceptionLog(e)
            // Other exceptions whose message mentions realm, matched case-insensitively, also
            // rebuild the task; both branches show the same retry message.
            if (e.message?.contains("realm", true) == true) {
                mContext.recreateTask()
                AppMethods.toastTablet(mContext, mContext.resources.getString(R.string.msg_something_wrong_try_again))
            } else {
                AppMethods.toastTablet(mContext, mContext.resources.getString(R.string.msg_something_wrong_try_again))
            }
        }
    }

    // HANDLING ERROR METHOD
    override fun onResponseError(tag: String?, error: ResponseError, statusCode: Int) {
        // Runs for HTTP error replies; it performs tag- and host-specific steps, then shows the
        // server message or the generic one.
        AzLog.logI(TAG, "===onResponseError===" + tag)
        try {
            common.progressDialogDismiss()

            // Which step runs depends on the host: a forgot-password failure is reported, a login
            // failure on LoginActivity logs an event, and on the OTP or sign-up screen it returns
            // to the login screen.
            if (Constants.REQUEST_QUEUE_TAG.FORGOT_PASSWORD.equals(tag, true)) {
                common.CrashlyticsForgotPassword(false)
            } else if ((Constants.REQUEST_QUEUE_TAG.LOGIN.equals(tag, true)) && mContext is LoginActivity) {
                mContext.crashlyticsLoginEvent()
            } else if ((Constants.REQUEST_QUEUE_TAG.LOGIN.equals(tag, true)) && mContext is OtpScreenActivity) {
                mContext.openLoginActivity()
            } else if ((Constants.REQUEST_QUEUE_TAG.LOGIN.equals(tag, true)) && mContext is SignUpActivity) {
                mContext.openLoginActivity()
            }
            if (Constants.REQUEST_QUEUE_TAG.LOGIN.equals(tag, true)) {
                bottomSheetWebViewFragment?.let {
                    if (it.isVisible) it.dismiss()
                }
            }
            // The error body is read once as a string and converted to JSON; an empty body gives
            // an empty string, so message and status come out empty.
            val errorMessage = error.errorResponse.errorBody()?.string() ?: ""
            val jobject = errorMessage.resErrorToJson()
            var message: String? = jobject.optString("message")
            var status: Any? = jobject.optString("status")
            // Status "2" in an error reply also opens the change-password screen, and the return
            // skips the generic toast below.
            if (status != null && status == "2") {
                if (!common.isStringEmpty(message)) {
                    AppMethods.toastTablet(mContext, message!!)
                }
                manageUpdatePassword(jobject)
                return
            }


            // A non-empty server message is preferred; otherwise the generic retry text is shown.
            if (!common.isStringEmpty(message)) {
                AppMethods.toastTablet(mContext, message!!)
            } else {
                AppMethods.toastTablet(mContext, mContext.resources.getString(R.string.msg_something_wrong_try_again))
            }
        } catch (e: Exception) {
            // Any failure while reading or parsing the error body ends in the generic retry
            // message.
            AppMethods.toastTablet(mContext, mContext.resources.getString(R.string.msg_something_wrong_try_again))
        }
    }

    // HANDLING EXCEPTION
    override fun onException(tag: String?, e: Exception) {
        // For a LOGIN request hosted by the OTP or sign-up screen, the user is sent back to the
        // login screen without a toast; every other case shows the generic retry message.
        AzLog.logI(TAG, "===onException===" + tag + "=error message=" + e.message)
        common.progressDialogDismiss()
        if ((Constants.REQUEST_QUEUE_TAG.LOGIN.equals(tag, true))) {
            bottomSheetWebViewFragment?.let {
                if (it.isVisible) it.dismiss()
            }
            if (mContext is OtpScreenActivity || mContext is SignUpActivity) {
                if (mContext is OtpScreenActivity) {
                    mContext.openLoginActivity()
                } else if (mContext is SignUpActivity) {
                    mContext.openLoginActivity()
                }
                return
            }
        }
        AppMethods.toastTablet(mContext, mContext.resources.getString(R.string.msg_something_wrong_try_again))
    }

    /**
     * Called by ModelProvider.saveAnyModelAsync with the DB_INSERT_LOGIN tag passed in
     * parseJsonLogin, so the user is marked ONLINE only after the login model has been saved;
     * DB_GET_LOGIN needs no action.
     */
    override fun handleSuccess(azResponse: AzGeneric) {
        if (azResponse.tag != null && azResponse.tag.equals(Constants.DATABASE_TAG.DB_INSERT_LOGIN, true)) {
            AppPreference.saveUserLoginStatus(mContext, Constants.LOGIN_STATUS.ONLINE)
        } else if (azResponse.tag.equals(Constants.DATABASE_TAG.DB_GET_LOGIN, true)) {
        }
    }

    /**
     * A failed save is only logged, so the login status is not set to ONLINE.
     */
    override fun handleFailed(azResponse: AzGeneric, throwable: Throwable) {
        AzLog.logE(TAG, "${azResponse.tag}<< tag - onException>>" + throwable.message)
    }

    /**
     * Outcomes returned by parseJsonLogin; onResponse only logs the value it receives.
     */
    enum class LOGIN_STATUS {
        EXCEPTION,
        SUCCESS,
        WRONG_PASSWORD,
        USER_NOT_EXISTS,
        ADDRESS_BOOK_NOT_FOUND,
        APP_UPGRADE
    }

    /**
     * @method parseJsonLogin parses the login response and stores the logged in user
     * @param response from server the request response
     */
    @Throws(JSONException::class)
    fun parseJsonLogin(response: Any?): LOGIN_STATUS {

        // A non-JSONObject response returns EXCEPTION before any preference or Realm state is
        // touched.
        if (response !is JSONObject) return LOGIN_STATUS.EXCEPTION
        val applicationClass = ApplicationClass.self
        var message: String? = response.optString("message")
        var status = response.optString("status")
        val andApkVer = response.optInt("and_ver")
        val andOLDVer = common.oLDVersionCode
        // Missing fields default to the application's default upgrade type and to a forced version
        // of 0.
        var andUpgradeStatus = response.optInt("and_upgrade_status", applicationClass.defaultUpgradeType)
        val and_force_ver = response.optInt("and_force_ver", 0)

        // Payload handed to appUpdate when an upgrade is required; its and_upgrade_status entry is
        // overwritten if the stored sync details force an upgrade.
        val jsonObj = JSONObject()
        jsonObj.put("user_id", 0)
        jsonObj.put("app_version_name", "")
        jsonObj.put("app_version_code", andApkVer)
        jsonObj.put("and_force_ver", and_force_ver)
        jsonObj.put("and_upgrade_status", andUpgradeStatus)
        jsonObj.put("message", mContext.resources.getString(R.string.msg_please_update_app))

        val LOCAL_PREF_FORCE_VERSION = AppPreference.getIntPref(mContext, AppPreference.PREF_APP_UPDATE,
                AppPreference.PREF_KEY.APP_SUPER_FORCED_VER)

        // The range check means the stored forced version must be at least 1 and below the
        // server's; e.g. stored 40 and server 45 with a super-forced status triggers the reset,
        // while a stored 0 never does.
        if (LOCAL_PREF_FORCE_VERSION in 1 until and_force_ver && andUpgradeStatus == PririniaFirebaseMessagingService.UPGRADE_TYPE.SUPER_FORCED.ordinal) {
            AppMethods.self.resetFlagIsSyncSuoreForceUpdateCleanupData()
        }
        // For an optional upgrade the dialog is dismissed once the stored choice is LATTER or
        // SETTING_OK; any other upgrade type resets that stored choice to NONE.
        if (andUpgradeStatus == PririniaFirebaseMessagingService.UPGRADE_TYPE.OPTIONAL.ordinal) {
            val LOCAL_OPTIONAL_SETTING_VALUE = AppPreference.getIntPref(applicationClass, AppPreference.PREF_APP_UPDATE,
                    AppPreference.PREF_KEY.APP_SETTING_LATTER)
            if (LOCAL_OPTIONAL_SETTING_VALUE == PririniaFirebaseMessagingService.UPGRADE_TYPE_OPTIONAL.LATTER.ordinal ||
                    LOCAL_OPTIONAL_SETTING_VALUE == PririniaFirebaseMessagingService.UPGRADE_TYPE_OPTIONAL.SETTING_OK.ordinal) {
                common.progressDialogDismiss()
            }
        } else {
            AppPreference.setUpdatePreferenceFromSettingLatter(applicationClass, PririniaFirebaseMessagingService.UPGRADE_TYPE_OPTIONAL.NONE.ordinal)
        }



        // Success means the status string equals the API success code; everything up to the
        // SUCCESS return applies only then, and the failure path starts after this block.
        if (status == "" + Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
            ///Stop Existing Foreground Service
            PririniaLocationService.mSelf?.stopSelf()
            //Login Info
            val loginInfoNew: LoginResponse = common.converToPojo(response.toString(), LoginResponse::class.java)

            // True only when a positive user id was already held and equals the returned user_id;
            // e.g. held "12" and returned 12 keep Realm open, while a held 12 against 15, or no
            // held id, closes it.
            var needToCleanToken = false
            if (!common.isStringEmptyOrNull(Constants.USER_ID) && (Constants.USER_ID?.toLong() ?: 0L) > 0
                    && Constants.USER_ID?.toLong() == loginInfoNew.userdata?.user_id)
                needToCleanToken = false
            else
                needToCleanToken = true

            //Save Data
            common.fillUserData(loginInfoNew.userdata)
            // For a different user the current Realm is closed before updateRealmInstance runs.
            if (needToCleanToken) {
                AzLog.logI(TAG, "==needToCleanToken==Realm-===")
                RealmManager.self.realmCloseAndNullObject()
            }
            RealmManager.self.updateRealmInstance()

            // Stores the server's version and upgrade state under the returned user id; it is
            // written again if the sync details force an upgrade.
            AppPreference.setUpdatePreference(applicationClass, andApkVer, true, "",
                    andUpgradeStatus, loginInfoNew.userdata?.user_id ?: 0L, and_force_ver)

            val usersDataSyncDetails = applicationClass.getUsersDataSyncDetails()

            // Per-user sync details are used only for a positive user id that already has an entry
            // in the sync map.
            if (loginInfoNew.userdata?.user_id ?: 0L > 0 && usersDataSyncDetails?.mapUserDataSyncDetails?.containsKey(loginInfoNew.userdata?.user_id ?: 0L) == true &&
                    usersDataSyncDetails?.mapUserDataSyncDetails != null) {
                val userSyncDetails = usersDataSyncDetails?.getUserSyncDetails(loginInfoNew.userdata?.user_id)
                if (userSyncDetails != null) {
                    ApplicationClass.lastUpdatedVersionCode = userSyncDetails.lastUpdateAppVersion
                    // Example: stored version 30, current 35, forced 33 marks data unsynced and
                    // forces the upgrade because 30 is below 33; in every case the stored version
                    // is then raised to the current code under Constants.USER_ID.
                    if (userSyncDetails.lastUpdateAppVersion < Common.self.currentVersionCode) {
                        if (userSyncDetails.lastUpdateAppVersion > 0 && userSyncDetails.lastUpdateAppVersion < and_force_ver) {
                            SyncUtility.self.setUserDataSynced(mContext, Constants.USER_ID?.toLong(), false)
                            andUpgradeStatus = PririniaFirebaseMessagingService.UPGRADE_TYPE.SUPER_FORCED.ordinal
                            jsonObj.put("and_upgrade_status", andUpgradeStatus)
                            AppPreference.setUpdatePreference(applicationClass, andApkVer, true, "",
                                    andUpgradeStatus, loginInfoNew.userdata?.user_id ?: 0L, and_force_ver)
                            AzLog.logI(TAG, "==APP SUPER_FORCED UPDATE==null==DELETE Realm Data===")
                        }
                        usersDataSyncDetails?.getUserSyncDetails(Constants.USER_ID?.toLong())?.lastUpdateAppVersion = Common.self.currentVersionCode
                    }
                    // The language "es" in any case selects Spanish, while any other value or null
                    // selects English; getUserLanguage reads this value back.
                    val isSpanish = loginInfoNew.userdata?.language?.equals("es", true) ?: false
                    userSyncDetails.appLanguage = if (isSpanish) Constants.AppLanguages.SPANISH else Constants.AppLanguages.ENGLISH
                    usersDataSyncDetails?.putUserSyncDetails(Constants.USER_ID?.toLong(), userSyncDetails)
                    AppPreference.setUserDataSyncDetails(mContext, usersDataSyncDetails)
                }
                // The sync details are saved again here, including when no entry for the user
                // could be read.
                AppPreference.setUserDataSyncDetails(mContext, usersDataSyncDetails)
            }

            var goForCleanup = false
            // An upgrade is due when the server's version is above the current code or the
            // old-version code is below it; a non-optional upgrade shows the update prompt and
            // schedules cleanup, while an optional one only resets the stored choice.
            if (andApkVer > Common.self.currentVersionCode || andOLDVer < Common.self.currentVersionCode) {
                if (andUpgradeStatus != PririniaFirebaseMessagingService.UPGRADE_TYPE.OPTIONAL.ordinal) {
                    common.progressDialogDismiss()
                    PririniaFirebaseMessagingService.appUpdate(jsonObj.toString())
                    goForCleanup = true
                } else {
                    AppPreference.setUpdatePreferenceFromSettingLatter(applicationClass, PririniaFirebaseMessagingService.UPGRADE_TYPE_OPTIONAL.NONE.ordinal)
                }
            }

            common.progressDialogDismiss()
            RealmManager.self.updateRealmInstance()

            // On cleanup a LIGHT_LOGOUT request carrying the stored session id is sent, and
            // APP_UPGRADE returns before the login model is saved or the main screen opened.
            if (goForCleanup) {
                val params = HashMap<String, Any?>()
                params.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
                params["session_id"] =
                        AppPreference.getStringPref(ApplicationClass.self, Constants.USER_ID + AppPreference.PREF_SESSION_ID,
                                AppPreference.PREF_KEY.SESSION_KEY_VALUE) ?: ""
                AzWorkerRequest.self.apiCallCommon(classUID, Constants.REQUEST_QUEUE_TAG.LIGHT_LOGOUT,
                        Constants.URL.logoutUrl, RetrofitUtil.self.getJsonDataFromMap(params))
                return LOGIN_STATUS.APP_UPGRADE
            }

            /**
             * When the user's data is marked as synced but no profile is stored locally,
             * the local Realm data is cleared and the synced flag is reset so that the
             * profile data is fetched again.
             */
            if (SyncUtility.self.isUserDataSynced() && (Constants.USER_ID?.toLong() ?: 0L) > 0) {
                AzLog.logI(TAG, "==Constants.USER_ID===" + Constants.USER_ID)
                try {
                    val userModel = com.pririnia.realm.ModelProvider.get().getSingleDataCopy("user_id",
                            Constants.USER_ID?.toLong() ?: 0L, Constants.DATABASE_TAG.DB_PROFILE_DATA, UserModel::class.java)
                    if (userModel == null) {
                        AzLog.logI(TAG, "==UserModel==null==DELETE Realm Data===")
                        // Runs inside a transaction and deletes every object in the current Realm,
                        // after which the synced flag is cleared.
                        com.pririnia.realm.ModelProvider.get().mRealmModule.runTransaction { RealmManager.self.azRealm?.deleteAll() }
                        SyncUtility.self.setUserDataSynced(mContext, Constants.USER_ID?.toLong(), false)
                    } else {
                        //user_id is not null and user is not patient then set rx info of db to userdata (Realm Object).
                        if (loginInfoNew.userdata != null && Constants.USER_TYPE != null && Constants.USER_TYPE != Constants.USER.PATIENT) {
                            if (userModel.rxInfo != null) {
                                loginInfoNew.userdata?.rxInfo = userModel.rxInfo
                            }
                            if (userModel.specializations != null) {
                                loginInfoNew.userdata?.specializations = userModel.specializations
                            }
                        }
                    }
                } catch (e: RealmMigrationNeededException) {
                    // A pending migration is only logged; the login continues with the data from
                    // the response.
                    AzLog.logI(TAG, "==delete current db and open again===")
                    common.showExceptionLog(e)
                }
            }

            if (loginInfoNew != null) {
                val realm = RealmManager.self.realmInstance
                // The save runs on a background Realm thread, and this instance is its listener,
                // so handleSuccess follows; the preferences below are written without waiting for
                // it.
                realm.executeTransactionAsync { threadRealm: Realm ->
                    ModelProvider.get().saveAnyModelAsync(threadRealm, Constants.DATABASE_TAG.DB_INSERT_LOGIN, LoginResponse::class.java, loginInfoNew, this@LoginViewModel)
                    if (loginInfoNew.listPatientFieldsModel != null)
                        SyncUtility.self.savePatientFieldsModel(threadRealm, loginInfoNew.listPatientFieldsModel)
                }

                common.dateFormat = ""
                // Null fields are stored as empty strings, and the cached patient-home response is
                // cleared on every successful login.
                AppPreference.setDynamicLoginDataPreference(mContext, "country_name", loginInfoNew.country_name
                        ?: "")
                AppPreference.setDynamicLoginDataPreference(mContext, "date_format", loginInfoNew.date_format
                        ?: "")
                AppPreference.setDynamicLoginDataPreference(mContext, "language", loginInfoNew.language
                        ?: "")
                AppPreference.setDynamicLoginDataPreference(mContext, "currency", loginInfoNew.currency
                        ?: "")

                AppPreference.setDynamicLoginDataPreference(mContext, "pref_response_patient_home", "")
            }

            common.sendInfotoCrashlytics(loginInfoNew.userdata)
            // The name argument is first_name, or a space plus last_name when first_name is null;
            // e.g. null and "Lee" give " Lee".
            common.CrashlyticsLoginEvent("parseJsonLogin", true, loginInfoNew.userdata?.first_name
                    ?: (" " + loginInfoNew.userdata?.last_name), loginInfoNew.userdata?.email
                    ?: "")
            common.sendDeviceInfo(loginInfoNew.userdata?.first_name
                    ?: (" " + loginInfoNew.userdata?.last_name), loginInfoNew.userdata?.email
                    ?: "")


            //Keep the previous user id as the last logged out user id.
            val lastLoginUserId = applicationClass.getLastLoginUserId()
            // The id captured here is used again below for isLastUserLogin; only a non-negative
            // value is copied as the last logout id.
            if (lastLoginUserId >= 0) applicationClass.setLastLogoutUserId(applicationClass.getLastLoginUserId())
            common.mUserLoginXmpp = null
            val isSameUser: Boolean = (applicationClass.getLastLoginUserId() == loginInfoNew.userdata?.user_id)

            // For a different user, jobs are cancelled, an open call window is closed, XMPP
            // presence is set offline, and the sync flag is raised when SmackService exists; for
            // the same user, the reset preference is cleared.
            if (isSameUser?.not() ?: false) { //DIFFERENT USER
                AppMethods.self.cancelJob("")
                //CLOSE FLOATING WINDOW IF OPEN WHILE LOGIN FOR DIFFERENT USER
                if (OverlayService.self.isCallWindowShowing)
                    OverlayService.self.closeCallWindow()
                //SET OFFLINE PRESENCE
                if (SmackConnection.self != null && SmackConnection.self!!.isConnected())
                    SmackConnection.self?.setPresence(false)
                //SET USE SYNC TO TRUE
                if (SmackService.self != null) {
                    applicationClass.isUserSync = true
                }
            } else {
                AppPreference.setConnectionReset(applicationClass, false)
            }

            // A missing login_time is passed as an empty string here, while SyncUtility is updated
            // only when login_time is present.
            DBBackup.self.setLastLoginUser(mContext, loginInfoNew.userdata, loginInfoNew.userdata?.login_time
                    ?: "")
            if (loginInfoNew.userdata?.login_time != null) {
                SyncUtility.self.setLastLoginUser(mContext, loginInfoNew.userdata, loginInfoNew.userdata?.login_time
                        ?: "");
            }

            // Uses the id captured before this login; when the same user logs in again with
            // backed-up synced data, presence is set online or SmackService is started.
            val isLastUserLogin: Boolean = loginInfoNew != null && loginInfoNew.userdata?.user_id != null && lastLoginUserId == loginInfoNew.userdata?.user_id
            //IMPLEMENT FOR ALL USER-BACKGROUND-DB-BACKUP
            if (isLastUserLogin && DBBackup.self.isUserDataSynced(loginInfoNew?.userdata?.user_id ?: 0L)) {
                if (SmackConnection.self != null && SmackConnection.self!!.isConnected())
                    SmackConnection.self?.setPresence(true)
                else {
                    // Starting the service is skipped while the app is in the background on
                    // Android O and later, where background service starts are restricted.
                    if (BackgroundManager.self.isInBackground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    } else {
                        mContext.startService(Intent(mContext, SmackService::class.java))
                    }
                }
            }
            // A credential-detail deep link keeps the launch flag as it is; any other deep link
            // stays active only when its user id matches the logged-in user.
            val deepLinkEventType = Constants.INVITE_EVENT_TYPE.getEventType(Constants.deepLink?.eventType ?: 0)
            if (applicationClass.isLaunchFromDeepLink()
                    && deepLinkEventType == Constants.INVITE_EVENT_TYPE.COVID_CREDENTIAL_DETAIL) {
                applicationClass.setIsFromDeepLink(applicationClass.isLaunchFromDeepLink());
            } else {
                applicationClass.setIsFromDeepLink(if (applicationClass.isLaunchFromDeepLink()) Constants.deepLink?.userId == Constants.USER_ID?.toLong() else false)
            }
            // The auth key and session id are stored under keys prefixed with Constants.USER_ID,
            // so each user has separate entries, and the global auth key is cleared.
            val authkey = response.optString("authkey")
            AppMethods.setAuthkey_global("")

            AppPreference.setStingPref(mContext, Constants.USER_ID + AppPreference.PREF_AUTH_KEY,
                    AppPreference.PREF_KEY.AUTH_KEY_VALUE, authkey)
            AppPreference.setStingPref(mContext, Constants.USER_ID + AppPreference.PREF_SESSION_ID,
                    AppPreference.PREF_KEY.SESSION_KEY_VALUE, loginInfoNew.userdata?.session_id ?: "")

            LocaleManager.setNewLocale(mContext, loginInfoNew.userdata?.language)


            // Only these three host types navigate to the main screen; any other host still gets
            // SUCCESS without navigation.
            if (mContext is LoginActivity) {
                mContext.openMainActivity()
            } else if (mContext is OtpScreenActivity) {
                mContext.openMainActivity()
            } else if (mContext is SignUpActivity) {
                mContext.openMainActivity()
            }

            return LOGIN_STATUS.SUCCESS
        }

        // On failure the upgrade state is still stored, with user id 0.
        AppPreference.setUpdatePreference(ApplicationClass.self, andApkVer, true, "",
                andUpgradeStatus, 0L, and_force_ver);

        // Same upgrade test as on success; a non-optional upgrade shows the prompt and returns
        // APP_UPGRADE.
        if ((andApkVer > common.currentVersionCode || andOLDVer < common.currentVersionCode) && andUpgradeStatus != PririniaFirebaseMessagingService.UPGRADE_TYPE.OPTIONAL.ordinal) {
            PririniaFirebaseMessagingService.appUpdate(jsonObj.toString())
            return LOGIN_STATUS.APP_UPGRADE;
        } else {
            // The toast is shown only when no redirect sheet opened; the result is chosen by the
            // message text, where "user does not exist" in any case gives USER_NOT_EXISTS and
            // anything else gives WRONG_PASSWORD.
            if (showSecureLoginBottomSheet(response).not())
                AppMethods.toastTablet(mContext, message)
            if (message!!.lowercase(Locale.ROOT).contains("user does not exist")) {
                return LOGIN_STATUS.USER_NOT_EXISTS
            }
            return LOGIN_STATUS.WRONG_PASSWORD
        }
    }

    /**
     * Returns true exactly when need_to_redirect is 1 and redirect_url is non-empty, and only then
     * configures and shows the sheet; e.g. need_to_redirect 1 with an empty URL returns false and
     * shows nothing.
     */
    fun showSecureLoginBottomSheet(jsonObject: JSONObject): Boolean {

        val needToRedirect = jsonObject.optInt("need_to_redirect")
        val redirectUrl = jsonObject.optString("redirect_url")
        if (needToRedirect == 1 && !common.isStringEmpty(redirectUrl)) {
            Bundle().apply {
                putString(Constants.INTENT_KEY.KEY_WEB_TITLE, mContext.getString(R.string.login))
                putString(Constants.INTENT_KEY.KEY_WEB_URL, redirectUrl)
                if (bottomSheetWebViewFragment == null)
                    bottomSheetWebViewFragment = BottomSheetWebViewFragment()

                bottomSheetWebViewFragment?.setWebUrl(redirectUrl)
                // The dismiss callback receives a URL string; an error marker closes the sheet,
                // and a success marker extracts an access token and repeats the login with the
                // stored credentials.
                bottomSheetWebViewFragment?.setDismissWithData(object : BottomSheetWebViewFragment.OnDismissWithData {
                    override fun dismissWithData(mAny: Any?) {
                        if (mAny is String) {
                            if (mAny.contains(Constants.WEBPAGE_INAPP.WALMART_ERROR, true)) {
                                bottomSheetWebViewFragment?.let {
                                    if (it.isVisible) it.dismiss()
                                }
                            } else if (mAny.contains(Constants.WEBPAGE_INAPP.WALMART_SUCCESS, true)) {
                                // The token comes from the query parameter, or else from
                                // everything after the first '='; e.g. "x=abc" gives "abc", while
                                // a string without '=' gives an empty token and the sheet is
                                // dismissed.
                                var accessToken = common.getQueryParameters(mAny)["walmart_access_token"] ?: ""
                                if (common.isStringEmpty(accessToken)) {
                                    val start = mAny.indexOf('=')
                                    val endIndex = mAny.length
                                    accessToken = (if (start == -1) null else mAny.substring((start + 1)..endIndex - 1)) ?: ""
                                }
                                if (!common.isStringEmpty(accessToken)) {
                                    loginApiCall(mUsernameEmail, mUserPassword, accessToken)
                                } else {
                                    bottomSheetWebViewFragment?.let {
                                        if (it.isVisible) it.dismiss()
                                    }
                                }
                            }
                        }
                    }
                })
            }
            // The same fragment instance is shown each time, with its URL and callback set again
            // just before.
            bottomSheetWebViewFragment?.show(mContext.supportFragmentManager, "LoginWebView");
        }
        return needToRedirect == 1 && !common.isStringEmpty(redirectUrl)
    }


    /**
     * Reads user_id and authkey from the userdata object and opens ChangePasswordActivity with
     * them and the stored credentials; if the lookups throw, for example without userdata, the
     * exception is logged and no screen opens.
     */
    fun manageUpdatePassword(jsonResponse: JSONObject) {

        try {
            val objData = jsonResponse.optJSONObject("userdata")
            val userId = objData.optString("user_id")
            val authKey = objData.optString("authkey")
            val intent = Intent(mContext, ChangePasswordActivity::class.java).apply {
                putExtra(Constants.INTENT_KEY.KEY_CHANGE_PASSWORD, 0)
                putExtra(Constants.INTENT_KEY.KEY_USER_NAME, mUsernameEmail)
                putExtra(Constants.INTENT_KEY.USER_ID, userId)
                putExtra(Constants.INTENT_KEY.AUTHKEY, authKey)
                putExtra(Constants.INTENT_KEY.KEY_USER_PASSWORD, mUserPassword)
            }
            mContext.startActivity(intent)
        } catch (e: java.lang.Exception) {
            common.showExceptionLog(e)
        }
    }


    /**
     * Returns "es" only when the current user's stored sync details say Spanish, as set in
     * parseJsonLogin; with no user id or no details it returns "en".
     */
    fun getUserLanguage(): String {
        if (!Constants.USER_ID.isNullOrEmpty()) {
            val applicationClass = ApplicationClass.self
            val usersDataSyncDetails = applicationClass.getUsersDataSyncDetails()
            val userDataSyncDetails = usersDataSyncDetails?.getUserSyncDetails(Constants.USER_ID?.toLong())
            if (userDataSyncDetails?.appLanguage == Constants.AppLanguages.SPANISH)
                return "es"
        }
        return "en"
    }

    /**
     * The host must call this on destroy so RetrofitManager stops delivering callbacks to this
     * instance, and a visible redirect sheet is dismissed.
     */
    fun onDestroy() {
        RetrofitManager.self.unregisterNetworkCallback(this, classUID)
        if (bottomSheetWebViewFragment != null) {
            bottomSheetWebViewFragment?.let {
                if (it.isVisible)
                    it.dismiss()
            }
        }
    }
}
