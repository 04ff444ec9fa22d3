package com.pririnia.utils

import android.content.Context
import com.pririnia.ApplicationClass
import com.pririnia.R

object Constants {

    /**
     * DEVELOPMENT is the only value that selects the live resources below; STAGING and any other
     * value fall through to the test or staging ones.
     */
    object SERVER_TYPE {
        val DEVELOPMENT = 1
        val STAGING = 2

    }

    /**
     * Ids are grouped by hundreds: general settings at 100, message, call and appointment alerts
     * at 200, legal pages at 300, reminders at 400 and 500.
     */
    object SETTINGS {
        //Primary Setting List
        val NOTIFICATIONS = 100
        val APP_LANGUAGE = 101
        val FONT_SIZE = 102
        val CHANGE_PASSWORD = 103
        val SECURITY_PIN = 104
        val FINGER_LOCK = 105

        val AUTO_DOWNLOAD = 106
        val MINIMIZE_IMAGE = 107
        val OUT_OF_OFFICE_MUTE = 108
        val LOGIN_DESTINATION = 109

        val KIOSK = 110

        val ABOUT_PRIRINIA = 111

        val HOW_PRIRINIA_WORKS = 112

        val RESET_APP_WORK_THROUGH = 113

        val AUTO_LOGOUT = 114

        val UPDATE_AVAILABLE = 115

        val MESSAGE_NOTIFICATION = 200
        val MSG_NOTIFICATION_SOUND = 201

        val MSG_REMINDER = 202

        val CALL_NOTIFICATION = 203

        val CALL_RINGTONE = 204

        val APT_NOTIFICATION = 205
        val APT_NOTIFICATION_SOUND = 206

        val APT_REMINDER = 207

        val RMDR_PATIENT_TO_PROVIDER = 208
        val RMDR_PROVIDER_TO_PROVIDER = 209

        val TERMS_AND_CONDITIONS = 301
        val PRIVACY_POLICY = 302

        //REMINDER
        val RMDR_1D_PRIOR_OFFICE_VISIT = 400
        val RMDR_1H_PRIOR_OFFICE_VISIT = 401
        val RMDR_15M_PRIOR_OFFICE_VISIT = 402

        val RMDR_1D_PRIOR_PTP_E_VISIT = 403
        val RMDR_1H_PRIOR_PTP_E_VISIT = 404
        val RMDR_15M_PRIOR_PTP_E_VISIT = 405

        val RMDR_1D_PRIOR_HOUSE_CALL = 406
        val RMDR_1H_PRIOR_HOUSE_CALL = 407
        val RMDR_15M_PRIOR_HOUSE_CALL = 408

        val RMDR_1D_PRIOR_HEALTH_PROGRAM = 409
        val RMDR_1H_PRIOR_HEALTH_PROGRAM = 410
        val RMDR_15M_PRIOR_HEALTH_PROGRAM = 411

        /**
         * PRP e-visit reminders start a new block at 500 instead of continuing at 412.
         */
        val RMDR_1D_PRIOR_PRP_E_VISIT = 500
        val RMDR_1H_PRIOR_PRP_E_VISIT = 501
        val RMDR_15M_PRIOR_PRP_E_VISIT = 502
    }

    /**
     * Each flag's value is identical to its own name.
     */
    object SHARED_DATA_FLAG {
        val PRE_OBSERVATION_MINIMIZE = "PRE_OBSERVATION_MINIMIZE"
        val PRE_OBSERVATION_CLOSE = "PRE_OBSERVATION_CLOSE"
        val POST_OBSERVATION_CLOSE = "POST_OBSERVATION_CLOSE"
        val POST_OBSERVATION_SUCCESS_THANK_YOU = "POST_OBSERVATION_SUCCESS_THANK_YOU"
        val PRE_POST_OBSERVATION_BACK = "PRE_POST_OBSERVATION_BACK"
        val HOLD_OBSERVATION = "HOLD_OBSERVATION"

        val API_RES_PREPOST_OBSERVATION = "API_RES_PREPOST_OBSERVATION"
        val VIDEO_CALL_OPEN_MESSAGE = "VIDEO_CALL_OPEN_MESSAGE"
    }

    enum class SHARE_WITH {
        SCHOOLS_UNIVERSITIES, HEALTHCARE_PROFESSIONALS, PHARMACISTS, FAMILY_FRIENDS, EMPLOYERS;


        /**
         * Each constant needs its own branch; a constant added without one returns an empty title
         * through else.
         */
        fun getTitle(context: Context, shareCovidCredentialType: Int): String {
            return when (this) {
                SCHOOLS_UNIVERSITIES -> {
                    context.getString(R.string.lbl_schools_universities)
                }
                HEALTHCARE_PROFESSIONALS -> {
                    context.getString(R.string.health_professionals)
                }
                PHARMACISTS -> {
                    context.getString(R.string.pharmacists)
                }
                FAMILY_FRIENDS -> {
                    context.getString(R.string.family_and_friends)
                }
                EMPLOYERS -> {
                    context.getString(R.string.employers_and_organizations)
                }
                else -> {
                    ""
                }
            }
        }
    }

    /**
     * Values are the literal status text, with case and spaces included.
     */
    object STATUS_NAME {
        val STATUS_CANCEL = "Cancel"
        val STATUS_COMPLETED = "Completed"
        val STATUS_FOR_INTERNAL_REVIEW = "For Internal Review"
        val STATUS_UNDER_REVIEW = "Under Review"
        val STATUS_TRIAGE = "Triage"
        val STATUS_PRIRINIA_TRIAGE = "Pririnia Triage"
        val STATUS_CRISIS_INTERVENTION = "Crisis Intervention"

        val STATUS_CONSULT_REQUEST = "Consult Request"
        val NEEDS_PHONE_CALL = "Needs Phone Call"
        val SCHEDULE_PATIENT = "Schedule Patient"
        val NEEDS_REFERRAL = "Needs Referral"


    }

    /**
     * Codes are not contiguous or in declaration order (4, 8, 10, 6), so map by actionValue, never
     * by ordinal.
     */
    enum class THREAD_ACTION(val actionValue: Int) {
        STOP_THREAD(0),
        START_THREAD(1),
        DELETE_THREAD(2),
        COMPLETED(3),
        ADD_PARTICIPANT(4), REMOVE_PARTICIPANT(8),
        LOCK_ADD_PARTICIPANT(10), GROUP_ICON(6)
    }

    object URL {
        val VAXIGO_HOW_WORKS_VIDEO_PATIENT = "https://player.vimeo.com/video/192047154"

        val VAXIGO_REPORT_FORM_MORE = "https://vaers.hhs.gov/index"

        /**
         * Every URL here is a getter, so the server type, resources and baseURL are read again on
         * each access rather than fixed at startup.
         */
        val xmppServerName: String
            get() = if (ApplicationClass.self.getServerType() == Constants.SERVER_TYPE.DEVELOPMENT) {
                ApplicationClass.self.resources.getString(R.string.xmpp_live_url)
            } else ApplicationClass.self.resources.getString(R.string.xmpp_test_url)

        /**
         * Same selection as xmppServerName: DEVELOPMENT gives live_url, anything else gives
         * staging_url.
         */
        val serverUrl: String
            get() = if (ApplicationClass.self.getServerType() == Constants.SERVER_TYPE.DEVELOPMENT) {
                ApplicationClass.self.resources.getString(R.string.live_url)
            } else ApplicationClass.self.resources.getString(R.string.staging_url)

        /**
         * Ends with a slash so the caller can append an id directly, e.g. serverUrl +
         * "/appointment/" + "42".
         */
        val apptDetailsUrl: String
            get() = this.serverUrl + "/appointment/"

        val vaxigoDetailUrl: String
            get() = if (ApplicationClass.self.getServerType() == Constants.SERVER_TYPE.DEVELOPMENT) {
                ApplicationClass.self.resources.getString(R.string.vaccination_live_url)
            } else ApplicationClass.self.resources.getString(R.string.vaccination_staging_url)

        /**
         * These paths hang off baseURL, not serverUrl, so they follow whatever baseURL holds at
         * the time of the call.
         */
        val upgradeSQLUrl: String
            get() = ApplicationClass.self.baseURL + "/upgradesql"

        val loginURL: String
            get() = ApplicationClass.self.baseURL + "/user/login"

        val changePasswordURL: String
            get() = ApplicationClass.self.baseURL + "/user/changepassword"

        val logoutUrl: String
            get() = ApplicationClass.self.baseURL + "/user/logout"

        val forgotPasswordUrl: String
            get() = ApplicationClass.self.baseURL + "/user/forgotpassword"

        val registrationUrl: String
            get() = ApplicationClass.self.baseURL + "/user/registerv2"

        val threadList: String
            get() = ApplicationClass.self.baseURL + "/message/threadlistv3"

        val threadListFromIds: String
            get() = ApplicationClass.self.baseURL + "/message/getthreads"

        val threadMessageSync: String
            get() = ApplicationClass.self.baseURL + "/message/sync"

        val messagessyncupdate: String
            get() = ApplicationClass.self.baseURL + "/message/messagessyncupdate"

        val threadSearchOnline: String
            get() = ApplicationClass.self.baseURL + "/message/searchonline"

        val searchOnlineMessage: String
            get() = ApplicationClass.self.baseURL + "/message/searchonlinemessage"

        val activeThreadsList: String
            get() = ApplicationClass.self.baseURL + "/message/activethreadslist"
    }
}
