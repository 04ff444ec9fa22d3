package com.pririnia.utils

import com.pririnia.ApplicationClass

class Constants {
    /**
     * Reordering these entries changes what getEnum returns for a stored number.
     */
    enum class GENDER(val value: Int) {
        MALE(0),
        FEMALE(1),
        OTHER(2);

        companion object {
            /**
             * Looks up by position in values(), not by the value field, so each entry's value must
             * equal its ordinal. For example, getEnum(2) gives OTHER and getEnum(7) falls back to
             * MALE. A negative value is not caught, and values()[-1] throws
             * ArrayIndexOutOfBoundsException.
             */
            fun getEnum(value: Int): GENDER =
                if (values().size > value) values()[value] else values()[0]
        }
    }
    /**
     * Reading any of these before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    object INTENT_KEY{
        lateinit var LOGIN : String
        lateinit var IS_NEW_USER : String
        lateinit var IS_LOCATION_SELECTION : String
        lateinit var IS_GROUP_SELECTION : String
        lateinit var MAIN_THREAD_LIST : String
        lateinit var SELECTED_MENU : String
        lateinit var DOWNLOADED : String
        lateinit var NOTIFICATION_TYPE : String
        lateinit var CallLOG_DISPLAY : String

        lateinit var CREATED_AT : String

        /**
         * Starts as null and is private, so code outside this object cannot read or set it.
         */
        private var CALL_SCREEN : String? = null
    }
    object DATE_FORMAT{
        /**
         * Z adds a numeric offset such as +0530, which the pattern without Z drops.
         */
        val DATE_YMD_TIME_HMS_ZONEFORMAT = "yyyy-MM-dd HH:mm:ss Z"
        val DATE_YMD_TIME_HMS = "yyyy-MM-dd HH:mm:ss"
        val DATE_DMY_TIME_HMS = "dd/MM/yyyy HH:mm:ss"
        /**
         * kk counts hours 1-24, so midnight formats as 24:00:00 rather than 00:00:00.
         */
        val DATE_YMD_TIME_KMS = "yyyy-MM-dd kk:mm:ss"
        /**
         * MMM and MMMM give month names in the formatter's locale, so text from these patterns may
         * not parse back under another locale.
         */
        val DATE_DMY = "dd MMM, yyyy"
        val DATE_DD_MMM_YYYY = "dd MMM yyyy"
        val DATE3_DAY_MDY_TIME_HM = "EEE, MM/dd/yyyy - HH:mm"
        val DATE_DMY_MONTH_ALPHA_TIME_HMS = "dd MMM yyyy HH:mm:ss"
        /**
         * KK counts hours 0-11, so 12:30 PM formats as 00:30 PM. DATE_MDY_TIME_HM_A uses hh and
         * gives 12:30 PM.
         */
        val DATE_MDY_TIME_KM_A = "MM/dd/yyyy KK:mm a"
        val DATE_MDY_TIME_HM_A = "MM/dd/yyyy hh:mm a"
        val DATE_TIME_HM_A_MDY = "hh:mm a MM/dd/yyyy"
        val TIME_HM_A_DATE_DMY = "hh:mm a-dd MMM, yy"
        val DATE_MDY_TIME_HMS = "MM/dd/yyyy HH:mm:ss"
        /**
         * The dash directly after dd is part of the pattern, so text parsed with it must contain
         * it too.
         */
        val DATE_YMD_TIME_HMS_DASH = "yyyy-MM-dd- HH:mm:ss"
        val DAY_DATE_MDY_MONTH_ALPHA_TIME_HM = "EEEE, MMMM dd, yyyy HH:mm"
        val DAY_DATE_YMD = "yyyy-MM-dd"
        val DAY_DATE_DMY = "dd/MM/yyyy"
        val DAY_DATE_MMDDYY = "MM-dd-yyyy"
        val DAY_DATE_MDY = "MM/dd/yyyy"
        val TIME_HH_MM = "HH:mm"
        val TIME_HH_MM_A = "hh:mm a"
        val TIME_HH_MM_SS_A = "hh:mm:ss a"
        val TIME_24_HH_MM_SS = "HH:mm:ss"
        val TIME_12_HH_MM_SS = "hh:mm:ss"
        val TIME_HM_A_12 = "hh:mm a"
        val DATE_DASH_TIME_HM_A_12 = "yyyyMMdd-hh:mm a"
        val DATE_MONTH_SORT_ALPHA_DATE_YEAR = "MMM dd, yyyy"
        val DATE_WESPER_SESSION_MMMDDYY = "MMMM dd, yyyy (EEEE)"
    }

    /**
     * These strings are matched against field names exactly, so renaming one without its field
     * breaks the lookup.
     */
    object DB_FIELD_KEY {
        const val USERMODEL = "userModel"
        const val SYNC_ID = "syncId"
        const val STATE_ID = "stateId"
        const val MESSAGE_STATUS = "message_status"
        const val COUNTY_NAME = "countyName"
        const val STATE_NAME = "stateName"
        const val PARTICIPANT_USERINFO = "participant_UserInfo"
        const val PROVIDER_LIST = "providerList"
        const val PATIENT_USER = "patientUser"
        const val PROVIDER_USER = "providerUser"
        const val RX_INFO = "rxInfo"
        const val STAFF_TYPE_LIST = "staff_typesList"
        const val THREAD_MESSAGE = "thread_Message"
        const val STAFF_LIST = "staffList"
        const val CALLTIME = "callTime"
        const val CHECK_IN_TIME = "checkInTime"
        const val CALLSTATUS = "callStatus"
        const val PRIMARY_PROVIDER = "primaryProvider"
        const val PRIMARY_PATIENT = "primaryPatient"
        const val APPOINTMENT_BUSINESS_STATUS_MODEL = "appointmentBusinessStatusModel"
        const val ROOMID = "roomId"
        const val SCHOOLID = "schoolId"
        const val UNREAD_MSG_COUNT = "unread_msg_count"
        const val BUSINESS_ID = "business_id"
        const val USERID = "userId"
        const val ATTACHMENT_TYPE_ID = "attachmentTypeId"
        const val IS_ONLINE = "isOnline"
    }

    /**
     * STATE_ID here and in DB_FIELD_KEY is the same string.
     */
    object DB_FIELD_PRIMARY_KEY {
        const val MESSAGE_PINNED_ID = "message_pinned_id"
        const val COUNTY_ID = "countyId"
        const val LIST_MATERIALS = "listMaterials"
        const val STATE_ID = "stateId"
        const val ID = "id"
        const val APP_APP_VER = "and_ver"
        const val SYNCAPI_ENDPOINT = "syncAPI_EndPoint"
        const val USER_ID = "user_id"
        const val ISD_CODE = "isdCode"
        const val APPOINTMENT_DATE = "appointment_date"
        const val PREFERRED_FIRST_NAME = "preferred_first_name"
        const val ATTACHMENTS = "attachments"
    }

    object DEFAULT_URI {
        /**
         * Built once, the first time DEFAULT_URI is accessed, from ApplicationClass.self as it
         * stands then. Each path must name a file under res/raw, or the URI resolves to nothing.
         */
        val MESSAGE_SOUND_URI: String =
                "android.resource://" + ApplicationClass.self.packageName + "/raw/msg"
        val APPOINTMENT_SOUND_URI: String =
                "android.resource://" + ApplicationClass.self.packageName + "/raw/apt"
        val CALL_SOUND_URI: String =
                "android.resource://" + ApplicationClass.self.packageName + "/raw/call"
        val MISSED_CALL_URI: String =
                "android.resource://" + ApplicationClass.self.packageName + "/raw/missedcall"
        val CALL_JOIN_SOUND_URI: String =
                "android.resource://" + ApplicationClass.self.packageName + "/raw/call_join"
        val CALL_LEFT_SOUND_URI: String =
                "android.resource://" + ApplicationClass.self.packageName + "/raw/call_left"
    }
    /**
     * Ids are held as strings, so they compare by text: "19" equals only "19", not "019".
     */
    object DISEASE_ID {
        val NINETEEN: String = "19"
        val TWENTY: String = "20"
        val TWENTY_ONE: String = "21"
        val TWENTY_TWO: String = "22"
        val TWENTY_THREE: String = "23"
        val TWENTY_FOUR: String = "24"
    }

    object FIREBASE_EVENT {

        const val PRE_OBSERVATION_START: String = "pre_observation_start"
        const val OBSERVATION_END: String = "observation_end"
        const val LOGIN: String = "login"
        const val HOME_PAGE: String = "home_page"
        const val POST_OBSERVATION_START: String = "post_observation_start"
        /**
         * Unlike the other names, this one ends in an underscore.
         */
        const val ERROR_LOG: String = "error_log_"
        const val DEBUG_APP_EXCEPTION: String = "debug_app_exception"
        const val VIDEO_CALL_START: String = "video_call_start"
        const val VIDEO_CALL_FINISH: String = "video_call_finish"
        const val HEALTH_RECORD: String = "health_record"

        //WebPage
        const val WEB_PAGE: String = "web_page"

        //App info
        const val REALM_ERROR:String="realm_error"
        const val OPEN_LEARNING_CENTER: String = "learning_center"
        const val PRIRINIA_SUPPORT:String="pririnia_support"
        const val DEVICE_INFO:String="device_info"
        const val NETWORK_INFO:String="network_info"
        const val TIMEZONE_INFO:String="timezone_info"
        const val FORGOT_PASSWORD = "forgot_password"
        /**
         * Firebase Analytics allows event names of at most 40 characters.
         * CALL_OBSERVATION_CAMERA_PERMISSION_FAIL, the longest here, has 39.
         */
        const val CALL_OBSERVATION_CAMERA_START = "call_observation_camera_start"
        const val CALL_OBSERVATION_CAMERA_RETAKE = "call_observation_camera_retake"
        const val CALL_OBSERVATION_CAMERA_OPEN_EXTERNAL = "call_observation_camera_open_external"
        const val CALL_OBSERVATION_CAMERA_FAIL = "call_observation_camera_fail"
        const val CALL_OBSERVATION_CAMERA_PERMISSION_FAIL = "call_observation_camera_permission_fail"
        const val CALL_OBSERVATION_PHOTO_SUCCESS = "call_observation_photo_success"
        const val CALL_OBSERVATION_PHOTO_FAIL = "call_observation_photo_fail"
        const val USER_INFO:String="user_info"
        const val UPDATE_PROFILE:String="update_profile"
        const val APP_EXCEPTION = "app_exception"

        const val SETTING_OOM_ON_OFF = "setting_oom_on_off"
        const val ERR_OUTOFMEMORYERROR = "out_of_memory_error"

        //User List
        const val USER_LIST: String = "user_list"
        const val GROUP_LIST: String = "group_list"
        const val ORGANIZATION_LIST: String = "organization_list"

        const val SMRX_CREATE = "smrx_create"
        const val LABRX_CREATE = "laborderrx_create"
        const val IMAGERX_CREATE = "imageorderrx_create"

        //Patient
        const val PATIENT_DASHBOARD = "patient_dashboard"
        const val ACCOUNT_HOLDER_RX = "account_holder_rx"
        const val APPOINTMENT_LIST = "appointment_list"

        //Open DeepLink Event
        const val OPEN_DEEPLINK: String = "open_deeplink"

        //Registration
        const val SIGN_UP: String = "sign_up"

        //Thread Module
        const val SCHEMA_FAIL: String = "schema_fail";
        const val API_FAIL: String = "api_fail";
        const val SCHEMA_DB_FAIL: String = "schema_db_fail"
        const val SCHEMA_SUCCESS: String = "schema_success"
        const val SCHEMA_START: String = "schema_start"
        const val THREAD_SCHEMA_FAIL: String = "thread_schema_fail";
        const val ADDRESSBOOK_SCHEMA_FAIL: String = "addressbook_schema_fail";
        const val APPOINTMENT_SCHEMA_FAIL: String = "appointment_schema_fail";
        const val THREAD_LIST: String = "thread_list"
        const val THREAD_INFO: String = "thread_info"
        const val THREAD_RENAME = "thread_rename"
        const val THREAD_MUTE_UNMUTE = "thread_mute_unmute"
        const val THREAD_DELETE = "thread_delete";
        const val THREAD_LIST_API = "thread_list_api";
        const val THREAD_MESSAGES = "thread_messages";
        const val THREAD_REPLAY_MESSAGES = "thread_replay_messages";
        const val THREAD_LOCK_PARTICIPANT = "thread_lock_participant";
        const val THREAD_ADD_PARTICIPANT = "thread_add_participant";
        const val THREAD_SEARCH_ONLINE = "thread_search_online";
        const val THREAD_REMOVE_PARTICIPANT = "thread_remove_participant";
        const val THREAD_START_STOP_RECEIVE = "thread_start_stop_receive"
        const val CREATE_NEW_THREAD = "create_new_thread";
        const val MESSAGE_DELETE = "message_delete";
        const val ADD_CUSTOM_CONTACT = "add_custom_contact";

        //Video Call
        const val VIDEO_CALLING = "video_calling"
        const val VIDEO_CALL_ERROR = "video_call_error"
        const val PHONE_CALL_ERROR = "phone_call_error"
    }
    enum class DownloadStateData{
        NOT_COMPLETED,
        RUNNING,
        FAILED,
        COMPLETED
    }
    enum class DISEASES_TYPE{
        DISEASES,
        TRAVEL_DISEASES
    }

    /**
     * 99, 1 and 10001 fall outside the HTTP range of 100-599, so they never come from a status
     * line and are checked on their own terms.
     */
    object HTTP_STATUS_CODE {
        val NOT_FOUND = 404
        val RECORD_ALREADY_EXIST = 409
        val BAD_REQUEST = 400
        val BAD_REQUEST_99 = 99
        val UNAUTHORIZED = 401
        val INTERNAL_SERVER_ERROR = 500
        val SERVICE_UNAVAILABLE = 503
        val API_RESPONSE_SUCESS = 1
        val DB_NO_DATA_FOUND = 10001
    }
    enum class FILTER_OPEN {
        NORMAL,
        ON_CLAIM
    }

    enum class FontSize {
        SMALL,
        MEDIUM,
        LARGE
    }
}
