package com.pririnia.main.home

import android.os.Parcelable
import android.content.Intent
import android.view.View
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.appointment.WebDetailActivity
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.covid.CovidCredentialTabActivity
import com.pririnia.main.covid.CovidCredentialsDetailActivity
import com.pririnia.main.covid.CovidPatientListActivity
import com.pririnia.main.labrx.results.LabRxResultActivity
import com.pririnia.main.labrx.results.LabRxResultsListActivity
import com.pririnia.main.thread.createconversation.CreateConversationActivity
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.main.videochat.CallLogActivity
import com.pririnia.main.videochat.CallingLogClass
import com.pririnia.main.videochat.CallingUtils
import com.pririnia.main.videochat.observation.PrePostObservationViewModel
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.google.android.material.tabs.TabLayout
import java.io.Serializable

class MainActivity:BaseActivity(), View.OnClickListener, TabLayout.OnTabSelectedListener {
    private val TAG = MainActivity::class.java.simpleName

    /**
     * 0 means no thread was named by the link.
     */
    private var threadId = 0L
    private var selected_menu:Int = 0
    private var apptModule: APPT_MODULE? = null

    /**
     * Set to 1 only by an outgoing-video-call link with a positive appointment id.
     */
    private var makeVideoCall = 0
    private var apptUncondition = 0

    private var memebershipUserId = 0

    private var loginData: UserModel? = null

    /**
     * Chooses which appointment-area view the selected APPOINTMENT menu leads to.
     */
    private enum class APPT_MODULE {
        APPONTMENT, PROGRAM_MEMBERSHIP
    }

    private var prePostObservationViewModel: PrePostObservationViewModel? = null

    // Routes the pending deep link to its screen, call or report and sets the menu to select.
    private fun handleDeepLinkCallBack() {
        val data = intent
        // An event type that maps to nothing returns here, before the deep-link flag is cleared at
        // the end, so setIsFromDeepLink(false) only runs for recognised types.
        val eventType = Constants.INVITE_EVENT_TYPE.getEventType(Constants.deepLink?.eventType ?: 0)
            ?: return
        when (eventType) {
            Constants.INVITE_EVENT_TYPE.THREAD -> {
                selected_menu = NavigationUtils.APP_MENU.MESSAGE.menuValue()
                // Elvis binds tighter than ">", so this reads (threadId ?: 0) > 0. A missing or
                // zero thread id keeps threadId at 0.
                if (Constants.deepLink?.threadId ?: 0 > 0) threadId =
                    Constants.deepLink?.threadId ?: 0
            }

            Constants.INVITE_EVENT_TYPE.AUDIO_CALL, Constants.INVITE_EVENT_TYPE.VIDEO_CALL -> {
                val callLogInfo = Constants.deepLink
                // The menu comes from the launching intent's extras and falls back to MESSAGE when
                // the extra is absent.
                selected_menu = data.getIntExtra(
                    Constants.INTENT_KEY.SELECTED_MENU,
                    NavigationUtils.APP_MENU.MESSAGE.menuValue()
                )
                // Only a link with vo "1" and a non-empty paramStr restarts the observation. Every
                // other call link is logged and opened as a received call.
                val isMangeObservation: Boolean = callLogInfo?.vo == "1"
                if (isMangeObservation && !getCommon().isStringEmpty(callLogInfo?.paramStr)) {
                    AzLog.logD(TAG, "Manage Observation call")
                    // Compares text with text. A null link userId concatenates to "null", so it
                    // never matches a numeric USER_ID and falls to the mismatch log.
                    if (Constants.USER_ID != null && Constants.USER_ID == "" + callLogInfo?.userId) {
                        if (getCommon().isOnline(true)) {
                            prePostObservationViewModel = PrePostObservationViewModel(this)
                            getCommon().progressDialogShow(this, getString(R.string.msg_wait), true)
                            val tempMap = HashMap<String, Any>()
                            // Common API params go in first, so the paramStr put after them wins
                            // over any common key of the same name.
                            tempMap.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
                            tempMap["paramStr"] = callLogInfo?.paramStr ?: ""
                            prePostObservationViewModel?.callRestartVideoObservation(tempMap)
                        }
                    } else {
                        AzLog.logD(TAG, "Login user and deeplink user not match")
                    }
                } else {
                    // The call-log info is set before CallLogActivity starts, so the activity
                    // opens with it already in place.
                    CallingUtils.getSelf(this@MainActivity)
                        .setCallLogInitialInfo(
                            callLogInfo?.callLogId ?: 0,
                            0,
                            CallingLogClass.SOURCE_TYPE.APPOINTMENT,
                            callLogInfo?.callLogTime ?: 0,
                            Constants.CALLING_TYPE.getCallType(callLogInfo?.callingType ?: 0),
                            Constants.CALL_TYPE.VIDEO,
                            CallingLogClass.CALL_STATUS.RECEIVER_ACTIVE_CALL,
                            true,
                            callLogInfo?.callerId?.toString() ?: "",
                            callLogInfo?.roomId ?: "", 0, 0
                        )
                    startActivity(Intent(this@MainActivity, CallLogActivity::class.java))
                }
            }


            Constants.INVITE_EVENT_TYPE.APPOINTMENT -> {
                selected_menu = NavigationUtils.APP_MENU.APPOINTMENT.menuValue()
                apptModule = APPT_MODULE.APPONTMENT
                // The id and apptUncondition are copied only for a positive appointment id.
                // Otherwise only the menu and module change.
                if (Constants.deepLink?.appointmentId ?: 0 > 0) {
                    setApptId(Constants.deepLink?.appointmentId ?: 0)
                    apptUncondition = Constants.deepLink?.apptUncondition ?: 0
                }
            }
            Constants.INVITE_EVENT_TYPE.OUTGOING_VIDEO_CALL -> {
                selected_menu = NavigationUtils.APP_MENU.APPOINTMENT.menuValue()
                apptModule = APPT_MODULE.APPONTMENT
                if (Constants.deepLink?.appointmentId ?: 0 > 0) {
                    // The guard above has just shown appointmentId to be non-null and positive.
                    setApptId(Constants.deepLink?.appointmentId!!)
                    // The outgoing call is flagged only when there is an appointment to attach it
                    // to.
                    makeVideoCall = 1
                }
            }
            Constants.INVITE_EVENT_TYPE.ADDRESS_BOOK -> {
                selected_menu = data.getIntExtra(
                    Constants.INTENT_KEY.SELECTED_MENU,
                    NavigationUtils.APP_MENU.ADDRESS_BOOK.menuValue()
                )
            }
            Constants.INVITE_EVENT_TYPE.VAXIGO_TAB -> {
                // Patients reach this tab through MORE. Other user types get the VAXIGO menu
                // directly.
                selected_menu = (
                        if (Constants.USER_TYPE === Constants.USER.PATIENT
                        ) NavigationUtils.APP_MENU.MORE.menuValue() else NavigationUtils.APP_MENU.VAXIGO.menuValue()
                        )
            }

            Constants.INVITE_EVENT_TYPE.PROGRAM_MEMBERSHIP -> {
                selected_menu = NavigationUtils.APP_MENU.APPOINTMENT.menuValue()
                apptModule = APPT_MODULE.PROGRAM_MEMBERSHIP
                if (Constants.deepLink?.membershipId ?: 0 > 0) {
                    memebershipUserId = Constants.deepLink?.membershipId!!
                }
            }

            Constants.INVITE_EVENT_TYPE.COVID_ASSESSMENT_APPT_SURVEY -> {
                AzLog.logD(TAG, "deepLink COVID_ASSESSMENT_APPT_SURVEY----et-11----")
                selected_menu = NavigationUtils.APP_MENU.ADDRESS_BOOK.menuValue()
                if (Constants.USER_TYPE === Constants.USER.PATIENT) {
                    selected_menu = NavigationUtils.APP_MENU.HOME.menuValue()
                }
                var deepLinkId: String = ""
                Constants.deepLink?.deeplinkId?.let {
                    deepLinkId = it;
                }
                // -1 means the link carries no source type, and the branch below is then skipped.
                // 0 selects the survey form; any other non-negative value selects the assessment
                // form.
                val deepLinkFromType = Constants.deepLink?.deeplinkFromType ?: -1

                if (getCommon().isOnline(true)) {
                    if (!getCommon().isStringEmpty(Constants.deepLink?.deeplinkId) && deepLinkFromType > -1) {
                        // For id "abc", type 0 gives appUrl +
                        // "/patient/apptsurveyform?id=abc&device=unknown". Type 1 gives appUrl +
                        // "/patient/abc/assessmentformview?device=unknown".
                        val url =
                            ApplicationClass.self.appUrl + "/patient" + (if (deepLinkFromType == 0) ("/apptsurveyform?id=" + deepLinkId + "&device=unknown") else ("/" + deepLinkId + "/assessmentformview?device=unknown"))
                        val i = Intent(this@MainActivity, WebDetailActivity::class.java)
                        i.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, url)
                        i.putExtra(
                            Constants.INTENT_KEY.KEY_WEB_TITLE,
                            if (deepLinkFromType == 0) "Survey" else "Assessment"
                        )
                        startActivity(i)
                    }
                }

            }

            Constants.INVITE_EVENT_TYPE.COVID_CREDENTIAL_DETAIL -> {
                selected_menu = NavigationUtils.APP_MENU.ADDRESS_BOOK.menuValue()
                var i1: Intent? = null
                var isNext = false
                var patientData: PatientDiseaseDetailData.Patient? = null
                if (Constants.USER_TYPE === Constants.USER.PATIENT) {
                    // If the link is for neither the logged-in patient nor their parent, it must
                    // belong to one of their children. For self or parent links, the detail screen
                    // opens directly in the else below.
                    if (Constants.deepLink?.userId != Constants.USER_ID?.toLong() && Constants.deepLink?.parentUserId != Constants.USER_ID?.toLong()) {
                    if (!getCommon().isStringEmpty(Constants.USER_ID)) {
                        if (Constants.deepLink?.userId ?: 0 > 0) {
                            val childUserModel =
                                AddressBookProcess.self.getChildUserModelFromIdAsync(
                                    null,
                                    Constants.deepLink?.userId,
                                    Constants.USER_ID?.toLong()
                                )
                            // The detail screen opens only when the lookup finds a child with a
                            // positive user_id. Otherwise isNext stays false and nothing starts.
                            if (childUserModel != null && (childUserModel.user_id ?: 0) > 0) {
                                i1 = Intent(
                                    this@MainActivity,
                                    CovidCredentialsDetailActivity::class.java
                                )
                                patientData =
                                    VaxigoProcess.self.getPatientData(Constants.deepLink?.userId ?: 0)
                                isNext = true
                                i1.putExtra(Constants.INTENT_KEY.PATIENT_DATA, patientData as Parcelable)
                            }
                        }
                    }
                        } else {
                            i1 = Intent(this@MainActivity, CovidCredentialsDetailActivity::class.java)
                            isNext = true
                            patientData =
                                VaxigoProcess.self.getPatientData(Constants.deepLink?.userId ?: 0)
                            i1.putExtra(Constants.INTENT_KEY.PATIENT_DATA, patientData as Parcelable)
                        }

                } else {
                        // Non-patients may open credentials only when the stored payment setting
                        // equals the PAYMENT_DONE ordinal as text, compared ignoring case.
                        // Otherwise the payment dialog shows and no screen opens.
                        if (AppPreference.getPaymentSettingPreference(
                                ApplicationClass.self,
                                AppPreference.PREF_KEY.PAY_COVIDCREDENTIAL
                        ).equals(
                                    "" + Constants.APP_PAYMENT_SETTING_PACKAGE.PAYMENT_DONE.ordinal,
                                    ignoreCase = true
                                )
                        ) {
                            // A shared link with a user id goes straight to that patient's tab
                            // screen.
                            if (Constants.deepLink?.is_sharing() ?: "0" == "1" && Constants.deepLink?.userId ?: 0 > 0) {
                                    i1 = Intent(
                                        this@MainActivity,
                                        CovidCredentialTabActivity::class.java
                                    )
                                    patientData =
                                        VaxigoProcess.self.getPatientData(Constants.deepLink?.userId ?: 0)
                                    isNext = true
                                    i1.putExtra(Constants.INTENT_KEY.PATIENT_DATA, patientData as Parcelable)
                                    i1.putExtra(
                                        Constants.INTENT_KEY.PATIENT_ID,
                                        Constants.deepLink?.userId ?: 0
                                    )
                            } else {
                                if (Constants.deepLink?.userId ?: 0 > 0) {
                                    patientData =
                                        VaxigoProcess.self.getPatientData(Constants.deepLink?.userId ?: 0)
                                }
                                // A non-shared link opens the tab screen only for data whose
                                // userType is PATIENT. Missing data or another user type falls
                                // back to the patient list.
                                if (patientData != null && patientData.userType === Constants.USER.PATIENT) {
                                    i1 = Intent(
                                        this@MainActivity,
                                        CovidCredentialTabActivity::class.java
                                    )
                                    i1.putExtra(Constants.INTENT_KEY.PATIENT_DATA, patientData)
                                    i1.putExtra(
                                        Constants.INTENT_KEY.PATIENT_ID,
                                        Constants.deepLink?.userId ?: 0
                                    )
                                    isNext = true
                                } else {
                                    isNext = true
                                    i1 = Intent(this@MainActivity, CovidPatientListActivity::class.java)
                               }
                            }
                        } else {
                            val title = getString(R.string.menu_covid_credentials)
                            showPaymentSettingDialog(title)
                        }
                }
                // The sharing flag is forwarded only when it is "1", so the extra always carries
                // "1".
                if (Constants.deepLink?.is_sharing() ?: "0" == "1") {
                    if (isNext && i1 != null) {
                        i1.putExtra(
                            Constants.INTENT_KEY.KEY_COVID_IS_SHARING,
                            "" + (Constants.deepLink?.is_sharing() ?: "0")
                        )
                    }
                }
                // Tells the target screen it was opened from a credential-detail deep link.
                if (isNext && i1 != null) {
                    i1.putExtra(Constants.INTENT_KEY.KEY_COVID_CREDENTIAL_DETAIL_DEEPLINK, "1")
                }
                if (isNext && i1 != null) {
                    startActivity(i1)
                }
            }

            Constants.INVITE_EVENT_TYPE.SLEEP_TEST -> {
                // These report links act only for a logged-in user whose data has finished
                // syncing. The menu becomes that user's default, and patients are moved to HOME.
                if (Constants.USER_ID != null && getLoginData() != null) {
                    val userDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
                    if (userDataSyncDetails != null && userDataSyncDetails.isUserDataSynced(
                            Constants.USER_ID?.toLong() ?: 0
                        )
                    ) {
                        selected_menu = userDataSyncDetails.getMyDefaultMenu(getLoginData()?.user_id ?: 0).menuValue()
                        if (Constants.USER_TYPE === Constants.USER.PATIENT) {
                            selected_menu = NavigationUtils.APP_MENU.HOME.menuValue()
                        }
                    }
                }
            }
            Constants.INVITE_EVENT_TYPE.SLEEP_TEST_VIEW_REPORT -> {
                if (Constants.USER_ID != null && getLoginData() != null) {
                    val userDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
                    if (userDataSyncDetails != null && userDataSyncDetails.isUserDataSynced(
                            Constants.USER_ID?.toLong() ?: 0
                        )
                    ) {
                        selected_menu = userDataSyncDetails.getMyDefaultMenu(getLoginData()?.user_id ?: 0)
                            .menuValue()
                        if (Constants.USER_TYPE === Constants.USER.PATIENT) {
                            selected_menu = NavigationUtils.APP_MENU.HOME.menuValue()
                            if (!getCommon().isStringEmptyOrNull(Constants.deepLink?.sleepSessionId)) {
                                // The session id is trimmed so surrounding whitespace from the
                                // link does not reach the report lookup.
                                val sleepSessionId = Constants.deepLink?.sleepSessionId!!.trim()
                                openSleepSessionReport(sleepSessionId)
                            }
                        }
                    }
                }
            }
            Constants.INVITE_EVENT_TYPE.LAB_RESULT -> {
                if (Constants.USER_ID != null && getLoginData() != null) {
                    val userDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
                    if (userDataSyncDetails != null && userDataSyncDetails.isUserDataSynced(
                            Constants.USER_ID?.toLong() ?: 0
                        )
                    ) {
                        selected_menu = userDataSyncDetails.getMyDefaultMenu(getLoginData()?.user_id ?: 0)
                            .menuValue()
                        if (Constants.USER_TYPE === Constants.USER.PATIENT) {
                            selected_menu = NavigationUtils.APP_MENU.HOME.menuValue()
                        }
                        // Opens the single record when the link names one, else the results list
                        run {
                            if (!getCommon().isStringEmptyOrNull(Constants.deepLink?.medicalRecordId)) {
                                // Only a record id that parses to a positive number opens the
                                // single result. return@run then skips the list screen.
                                if (getCommon().getNumber(
                                        Constants.deepLink?.medicalRecordId ?: "0"
                                    ) > 0
                                ) {
                                    val i3 = Intent(this, LabRxResultActivity::class.java)
                                    i3.putExtra(
                                        Constants.INTENT_KEY.KEY_TITLE,
                                        getString(R.string.lbl_lab_results)
                                    )
                                    i3.putExtra(
                                        Constants.INTENT_KEY.KEY_RECORD_ID,
                                        getCommon().getNumber(
                                            Constants.deepLink?.medicalRecordId ?: "0"
                                        )
                                    )
                                    startActivity(i3)
                                    return@run
                                }
                            }
                            val i3 = Intent(this, LabRxResultsListActivity::class.java)
                            // The cast picks the Serializable overload of putExtra, so a link
                            // without a userId still passes PATIENT_ID, as null.
                            i3.putExtra(
                                Constants.INTENT_KEY.PATIENT_ID,
                                Constants.deepLink?.userId as Serializable?
                            )
                            startActivity(i3)
                        }
                    }
                }
            }
            Constants.INVITE_EVENT_TYPE.APPT_CALL_OBSERVATION -> {
                AzLog.logD(TAG, "deepLink APPT_CALL_OBSERVATION----et-16----")
               if (Constants.USER_ID != null && getLoginData() != null) {
                   val userDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
                   if (userDataSyncDetails != null && userDataSyncDetails.isUserDataSynced(
                           Constants.USER_ID?.toLong() ?: 0
                       )
                   ) {
                       selected_menu = userDataSyncDetails.getMyDefaultMenu(getLoginData()?.user_id ?: 0)
                           .menuValue()
                       if (Constants.USER_TYPE === Constants.USER.PATIENT) {
                           selected_menu = NavigationUtils.APP_MENU.HOME.menuValue()
                           if (getCommon().isOnline(true)) {
                               // Only patients, online, with a positive appointment id get the
                               // observation page.
                               if (Constants.deepLink?.appointmentId ?: 0 > 0) {
                                   // For appointment 42, step 2: appointment_web +
                                   // "/42/mobileobservation?step=2", then "&" and the user/auth
                                   // query from getUserIdAuthKeyAppendUrl.
                                   val observationUrl = Constants.URL.appointment_web + "/" +((Constants.deepLink?.appointmentId ?: 0))+ "/mobileobservation?step="+ ((Constants.deepLink?.step ?: 0))
                                   val url = observationUrl + "&" + getCommon().getUserIdAuthKeyAppendUrl(true)
                                   // Logs the URL before the user/auth part is appended.
                                   AzLog.logD(TAG, "--redirect link webpage--loadURL-->$observationUrl")
                                   val i3 = Intent(this@MainActivity, WebDetailActivity::class.java)
                                   i3.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, url)
                                   i3.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, "Observation")
                                   startActivity(i3)
                               }
                           }

                       }
                   }
               }
            }
            Constants.INVITE_EVENT_TYPE.COMPOSE_MESSAGE -> {
                AzLog.logD(TAG, "deepLink COMPOSE_MESSAGE----et-17----")
                if (Constants.USER_ID != null && getLoginData() != null) {
                    // A compose link without a handle does nothing. Unlike the report links,
                    // patients are not moved to HOME here.
                    if (!getCommon().isStringEmpty(Constants.deepLink?.pririniaHandle ?: "")) {
                        val userDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
                        if (userDataSyncDetails != null && userDataSyncDetails.isUserDataSynced(
                                Constants.USER_ID?.toLong() ?: 0
                            )
                        ) {
                            selected_menu = userDataSyncDetails.getMyDefaultMenu(getLoginData()?.user_id ?: 0)
                                .menuValue()
                            var pririniaHandle: String = ""
                            Constants.deepLink?.pririniaHandle?.let {
                                pririniaHandle = it;
                            }
                            // A new UserModel carrying only the handle is passed as the selected
                            // contact for the new conversation.
                            val threadPrivateData = UserModel()
                            threadPrivateData.pririnia_handle = pririniaHandle
                            val intent = Intent(this, CreateConversationActivity::class.java)
                            intent.putExtra(Constants.INTENT_KEY.KEY_SELECTED_DATA, threadPrivateData)
                            intent.putExtra(
                                Constants.INTENT_KEY.KEY_MODEL_TYPE,
                                Constants.MODEL_TYPE.KEY_USER_MODEL
                            )
                            startActivity(intent)
                        }
                    }
                }
            }

            else -> {}
        }
        // Runs after every recognised branch, including those that launched nothing.
        // Constants.deepLink itself is left as it is.
        ApplicationClass.self.setIsFromDeepLink(false)
    }


}
