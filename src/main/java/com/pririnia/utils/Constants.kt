package com.pririnia.utils

// Shared settings, state flags, notification channel and job tags, storage
// directory names, request limits and timeouts.
object Constants {
    /**
     * These vars are process-wide mutable state in a singleton, so a write here is seen by every
     * reader.
     */
    var APP_UPDATE_LATTER: Boolean = false
    var CALL_RX_SYNC_MAX_TRY = 0
    var RetryMessageSend = 0
    var STANZA_ID: String? = null
    var USER_ID: String? = null
    var USER_TYPE: USER? = null
    var deepLink: DeepLink? = null
    var isAppRemoved = false
    var isDraftMessageChecked = false
    var isMessageSending = false
    var numOfUserConnected = 0
    var permissionDialogCounter = 0

    /**
     * Evaluates to "Constants".
     */
    var TAG: String? = Constants::class.simpleName

    val REQUEST_CODE_CALL_NOTIFICATION: Int = 1
    val REQUEST_CODE_MESSAGE_NOTIFICATION = 2
    val REQUEST_CODE_APPOINTMENT_NOTIFICATION = 3
    val REQUEST_CODE_CANCEL_NOTIFICATION = 4

    val API_MAX_TRY_2 = 2
    val API_MAX_TRY_1 = 1

    var DELAY_TIME_OUT: Long = 1500L

    // AES Encrypt Key
    var temp_STR_AES_64: String = ""

    // Shared Pref AES Encrypt Key
    var temp_STR_PREF_AES_64: String = ""

    /**
     * Built once, on first access to Constants, from SecureKey.stringEncAes64() by turning every
     * 'A' into '2' and then every 'z' into '9'. Neither swap adds the other's letter, so the order
     * does not matter. Both getters below fall back to this value.
     */
    val STR_SO_AES_64_KEY =
        SecureKey.stringEncAes64().replace('A', '2').replace('z', '9')

    // File Type Extension
    var EXT_TYPE_PDF = "data:application/"
    /**
     * With EXT_TYPE_BASE64_FORMAT this forms a data URI prefix, for example "data:image/" + "png"
     * + ";base64," gives "data:image/png;base64,".
     */
    var EXT_TYPE = "data:image/"
    var EXT_TYPE_BASE64_FORMAT = ";base64,"

    var XiaomiDevice = "Xiaomi"

    // Scheduler job tags
    val NOTIFICATION_ACTIVE_CALL_JOB_TAG =
        "NOTIFICATION_ACTIVE_CALL_JOB_TAG"
    val NOTIFICATION_MESSAGE_JOB_TAG = "NOTIFICATION_MESSAGE_JOB_TAG"
    val NOTIFICATION_ADDRESSBOOK_JOB_TAG =
        "NOTIFICATION_ADDRESSBOOK_JOB_TAG"
    val NOTIFICATION_APPT_JOB_TAG = "NOTIFICATION_APPT_JOB_TAG"
    val NOTIFICATION_UPCIMING_APPT_JOB_TAG =
        "NOTIFICATION_UPCIMING_APPT_JOB_TAG"
    val NOTIFICATION_VAXIGO_JOB_TAG = "NOTIFICATION_VAXIGO_JOB_TAG"
    val NOTIFICATION_MISSED_CALL_JOB_TAG =
        "NOTIFICATION_MISSED_CALL_JOB_TAG"
    val NOTIFICATION_APP_UPDATE_JOB_TAG =
        "NOTIFICATION_APP_UPDATE_JOB_TAG"

    val NONE = "NONE"

    // Notification Channel Id
    val MESSAGE_NOTIFICATION_CHANNEL = "Messages"
    val VAXIGO_NOTIFICATION_CHANNEL = "Vaxigo"
    val CALL_NOTIFICATION_CHANNEL = "Call"
    val UPCOMING_APPT_NOTIFICATION_CHANNEL = "UPCOMING_APPT"

    // Callback API Tag
    val TAG_DATA_API = "DATA_API"

    val TAG_PUSH_DATA_API = "TAG_PUSH_DATA_API"

    // Notification Channel Description
    val MESSAGE_NOTIFICATION_CHANNEL_DESC =
        "Messages notifications for display message type notification like Thread , Thread Update, Message Received and other General notifications."
    val VAXIGO_NOTIFICATION_CHANNEL_DESC =
        "Vaxigo notifications for display vaccine & dose update / Share."
    val CALL_NOTIFICATION_CHANNEL_DESC = "Call notifications."
    val UPCOMING_APPT_NOTIFICATION_CHANNEL_DESC =
        "Appointment reminder notification."

    val APPOINTMENT_GEO_FENCE_LOCATION = "APPOINTMENT_GEO_FENCE_LOCATION"

    // Push message keys
    val KEY_EVENT_TYPE = "event_type"
    val KEY_PUSH_MESSAGE = "push_message"

    // API Request
    val KEY_API_REQUEST_TAG = "api_request_tag"
    val KEY_API_REQUEST_URL = "api_request_url"
    val KEY_API_REQUEST_JSON = "api_request_json"
    val KEY_API_REQUEST_HASHCODE = "api_request_hashcode"
    val KEY_API_REQUEST_MAP = "api_request_map"
    val KEY_API_REQUEST_MAX_RETRY = "api_request_max_retry"

    val KEY_BG_PROCESS_REQUEST_TAG = "KEY_BG_PROCESS_REQUEST_TAG"

    val KEY_EVENT_CHANGE_PATIENT = "KEY_EVENT_CHANGE_PATIENT"

    val EVISIT_SUBCATEGORY_ID = listOf(1, 5, 6, 9)

    // Realm File Path Extension
    val DIR_FILES = "/files"
    /**
     * Same value as DIR_FILES, so Realm files share the "/files" directory.
     */
    val DIR_REALM_FILES = "/files"
    val DIR_SHARED_PREFS = "/shared_prefs"
    val DIR_IMAGES = "/Images"
    val DIR_PROFILE = "/Profile"
    val DIR_MESSAGE = "/Message"
    val DIR_RECORDS = "/SharedRecords"
    val DIR_COVID_RECORDS = "/CovidRecords"
    val DIR_INSURANCE_RECORDS = "/InsuranceRecords"
    val DIR_SIGNATURE = "/Signature"
    val DIR_RINGTONE = "/Ringtone"
    val DIR_LOGS = "/Logs"
    val DIR_CACHE = "/cache"

    // Other Constants
    val EMPTY_STRING = "N/A"

    // Pririnia Customer Support Handles
    val PATIENT_PRIRINIA_SUPPORT_HANDLE = "patientcustomersupport"
    val PROVIDER_PRIRINIA_SUPPORT_HANDLE = "providercustomersupport"
    val STAFF_PRIRINIA_SUPPORT_HANDLE = "staffcustomersupport"

    // Animation duration
    val ANIM_DURATION_400 = 400

    // Request Max Elements count
    val REQUEST_MAX_COUNT = 30

    // Thread/Chat Settings
    val REQUEST_MAX_FIRST_THREAD_COUNT = 20
    val REQUEST_MAX_FIRST_THREAD_MESSAGE_COUNT = 5
    val REQUEST_LOAD_MORE_THREAD_COUNT = 10
    val REQUEST_LOAD_MORE_THREAD_MESSAGES_COUNT = 5
    val DISPLAY_CALL_LOAD_MORE_MESSAGES_TOP_LOAD = 20
    val REQUEST_MAX_MESSAGES_COUNT = 30
    val REQUEST_MAX_THREAD_COUNT = 20
    val REQUEST_MAX_THREAD_MESSAGES_COUNT = 12
    val REQUEST_MAX_THREAD_PULL_TO_REFRESH_MESSAGES_COUNT = 100

    // Appointments Settings
    val REQUEST_APPT_SYNC_PAGINATION_COUNT = 500
    val REQUEST_APPT_SYNC_LOAD_MORE_COUNT = 30
    val REQUEST_APPT_SYNC_LOAD_TOP_COUNT = 50
    val REQUEST_APPT_MAX_COUNT = 100

    /**
     * 900000 is 15 × 60,000, which is 15 minutes if read as milliseconds.
     */
    var TimeoutTime: Long = 900000L

    // Xmpp Settings
    var XMPP_OFFLINE_TIMEOUT: Long = 20 * 1600L //32000

    var notifMessageChannelId: String = "message"
    var notifLoginChannelId: String = "login"
    var notifCallChannelId: String = "call"

    var IS_PAID = 1

    val CALL_DEAD_LOCK = 60

    // Missed Call Triggers
    val MISSED_CALL_TIME_ELAPSE = 30

    val CALLER_OMNI_DEAD_LOCK = 45

    val RECEIVER_OMNI_DEAD_LOCK = 45

    /**
     * 120 * 60 = 7,200.
     */
    val CALLER_WAITING_DEAD_LOCK = 120 * 60

    val HINT_DISPLAY = true

    // Call Thread Sync Max Try
    var CALL_THREAD_SYNC_MAX_TRY = 50

    //Vaccine Result Code
    var RESULT_CODE_UPDATE_VACCINE = 101

    var TEXAS_STATE_CODE = "TX"
    var MONTANA_STATE_CODE = "MT"

    // AES Decrypt Key; falls back to the built-in key unless a key longer than 7 chars is set
    fun getSTR_AES_64(): String {
        // The var is read again on each call, so a key set later takes effect on the next call. An
        // empty value or one of up to 7 chars falls back.
        return if (temp_STR_AES_64.length > 7) {
            temp_STR_AES_64
        } else STR_SO_AES_64_KEY
    }

    // AES Shared Pref Decrypt Key; same fallback as above
    fun getSTR_PREF_AES_64(): String {
        // With neither key set, this returns the same built-in key as getSTR_AES_64().
        return if (temp_STR_PREF_AES_64.length > 7) {
            temp_STR_PREF_AES_64
        } else STR_SO_AES_64_KEY
    }
}
