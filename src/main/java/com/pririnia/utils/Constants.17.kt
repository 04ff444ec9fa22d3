package com.pririnia.utils

object Constants {

    /**
     * Request codes sent with a permission or activity request and matched against the code handed
     * back in the result callback. Each value must stay distinct, or one result would be taken for
     * another.
     */
    object REQUEST_PERMISSION {

        /************************************* PERMISSION CODE **************************************/

        val READ_STORAGE = 101

        val WRITE_STORAGE = 102

        val VIDEO_CALLING = 103

        val CAMERA = 104

        /**
         * This code is declared out of numeric order. The codes are matched by value, so
         * declaration order has no effect, and the next unused code is 110.
         */
        val CAMERA_INTENT = 107

        val ACCESS_FINE_LOCATION = 105

        val GPS_LOCATION = 106

        val POST_NOTIFICATION = 108

        val BACKGROUND_LOCATION = 109

        /********************************************************************************************/
    }
    object REQUEST_QUEUE_TAG {
        /**********class to declare the tag of API**********/

        //Authentication module tag
        val FORGOT_PASSWORD = ""
        val LOGIN = ""
        val BACKUP = ""
        val BACKUP_UPGRADE = ""
        val BACKUP_DOWNLOAD = ""
        val PDF_DOWNLOAD = ""
        val PDF_DELETE = ""
        val BACKUP_REMOVE = ""
        val LOGOUT = ""
        val LOGOUT_UNAUTHORIZED = ""
        val LIGHT_LOGOUT = ""
        val LOGIN_TIMEOUT = ""
        val REGISTRATION = ""
        val SYNC_PULL_TO_REFRESH_THREAD_LIST = ""
        val SYNC_UPDATE_THREAD_LIST = ""
        val SYNC_BOTTOM_LOAD_MORE_THREAD_LIST = ""
        /**
         * Unlike the other tags, this one and the next are nullable and start as null, so any
         * caller reading them must handle null.
         */
        val SYNC_FIRST_THREAD: String? = null
        val SYNC_FIRST_MESSAGES: String? = null //Thread list screen module tag
        val THREAD = ""
        val THREAD_LIST_SYNC_BY_IDS = ""
        val THREAD_PUSH = ""
        val THREAD_ONLINE = ""
        val THREAD_SEARCH = ""
        val MESSAGE_SEARCH = "" // Thread screen module tag
        val THREAD_REPLAY_MESSAGES_LIST = ""
        val GET_PIN_MESSAGE_LIST = ""
        val SET_UNPIN_MESSAGE = ""
        val SYNC_TOP_THRD_MSG_NEW_SYNC = ""
        val THREAD_NAME_EDIT = ""
        val THREAD_START_STOP = ""
        val THREAD_DELETE = ""
        val THREAD_REFERRAL_STATUS = ""
        val THREAD_GROUP_ICON = ""
        val THREAD_ADD_PARTICIPANT = ""
        val THREAD_REMOVE_PARTICIPANT = ""
        val THREAD_LOCK_ADD_PARTICIPANT = ""
        val THREAD_EXPORT_AS_PDF = ""
        val THREAD_MUTE_UNMUTE = ""
        val MESSAGE_VIEW = ""
        val MESSAGE_SEND = ""
        val MESSAGE_DELETE = ""
        val MESSAGE_CREATE = ""
        val MESSAGE_CREATE_CALL_LOG = ""
        val MESSAGE_CREATE_QUICK_REFERRAL = ""
        val MESSAGE_SET_ACKNOWLEDGEMENT = ""
        val MESSAGE_SET_ALL_ACKNOWLEDGEMENT = ""
        val MESSAGE_CHANGE_READ_STATUS = ""
        val MESSAGE_GROUP_LIST = "" //Twillio call module tag
        val VOICE_CALL_GET_JWT_TOKEN = ""
        val MANAGE_PHONECALL_ACTIONS = "" //Rx module tag
        val RX_PAST_PRESCRIPTION = ""
        val RX_CHECK_FORMULARY = ""
        val RX_GET_FORMULARY_LIST = ""
        val RX_MESSAGE = "" // CPOE module tag
        val SETUP_RX_DATA = ""
        val STATUS_APPROVE = ""
        val RX_GET_PRESCRIPTION = ""
        val RX_TRANSFER = "" // Pbs SYNC module tag
        val GET_PHARMACY_LIST = ""
        val GET_COUNTRY_SETTING = ""
        val GET_BILL_SHIP_ADDRESS = ""
        val RXSYNC = ""
        val RXSYNC_NO_PRESCRIPTION = ""
        val SYNC_DYNAMIC_DATA = ""
        val SYNC_DYNAMIC_SINGLE_DATA = ""
        val GET_SMRX_SETTINGS = "" // senderMD Lab module tag
        val GET_LABORATORY_LIST = ""
        val LAB_RX_SEARCH_TEST_LIST = ""
        val LAB_CREATE_ORDER = ""
        val LAB_ORDER_GET_DETAILS = ""
        val LAB_ORDER_GET_DETAILS_DRAFT = ""
        val LAB_GET_RECORD_DETAILS = ""
        val LAB_SET_RESULT_ACKNOWLEDGE = ""
        val LAB_COVID_GET_RECORDS_LIST = ""
        val USER_GET_SURVEYS = "" //IRX Module tag
        val GET_IMAGING_CENTER_LIST = ""
        val IMAGE_RX_SEARCH_TEST_LIST = ""
        val IMAGING_CENTER_CREATE_ORDER = ""
        val APPOINTMENT = ""
        val APPOINTMENT_LOAD_TOP = ""
        val SAVE_CHART_APPROVE_ACTION = ""
        val APPOINTMENT_FIRST_SYNC = ""
        val APPOINTMENT_PUSH = ""
        val APPOINTMENT_UPCOMING_NOTIFY = ""
        val APPOINTMENT_COLLABORATION_REVIEWS = ""
        val CHECK_FOR_SURVEY = ""
        val APPOINTMENT_GEOFENCE_LOCATION = ""
        val OTP = ""
        val APPOINTMENT_STATUS = ""
        val APPOINTMENT_CLAIM = ""
        val APPOINTMENT_ONDEMAND_ONLINE = ""
        val APPOINTMENT_SEARCH_ONLINE = ""
        val APPOINTMENT_TEST_OBSERVATION_PRE_POST = ""
        val APPOINTMENT_TEST_UPLOAD_POST_OBSERVATION = ""
        val APPOINTMENT_DEEPLINK_RESTART_VIDEO_OBSERVATION = ""
        val ADDRESS_BOOK_LIST = ""
        val PATIENT_DISEASE_DETAIL = ""
        val SINGLE_PATIENT_DISEASE_DETAIL = ""
        val SEARCH_PATIENT_DISEASE_DETAIL = ""
        val PATIENT_EDIT_ADD_DETAIL = "" /*Vccination Module*/
        val IMMUNIZATION_CONSENT_FORM = ""
        val DOSE_LIST = ""
        val SAVE_VACCINATION = ""
        val GET_INVENTORY_VACCINE_LIST = ""
        val GET_VACCINE_NDC_LIST = ""
        val GET_VACCINE_LOCATION = ""
        val GET_SHARE_USER_LIST = ""
        val SHARE_VACCINATION = ""
        val VALIDATE_VACCINATION = ""
        val CLEAR_VACCINATION = ""
        val VAXIGO_REPORT_DETAIL = ""
        val VAXIGO_SAVE_REPORT_DETAIL = ""
        val VAXIGO_GET_PHARMACY_LIST = ""
        val VAXIGO_REMOVE_RECORD = ""
        val VAXIGO_PATIENT_INFO = ""
        val VAXIGO_SINGLE_PATIENT_INFO = ""
        val VAXIGO_SEND_PATIENT_INFO = ""
        val MEDICATION_SERCH_API_TAG = ""
        val VACCINATION_MASTER_LIST = ""
        val VACCINATION_MASTER_SINGLE = ""
        val VACCINE_FILE_UPLOAD = ""
        val PRE_OBSERVATION_FILE_UPLOAD = ""
        val VACCINE_GET_DOCUMENTS = ""
        val IMMUNITY_STATUS_FILE_UPLOAD = ""
        val IMMUNITY_STATUS_FILE_DELETE = ""
        val IMMUNITY_STATUS_FILE_STATUS = ""
        val GET_CALL_LOG = ""
        val GET_JOINED_USER = ""
        val GET_CALL_LOG_COUNT = ""
        val SET_END_CALL = ""
        val GET_USER_PROFILE = ""
        val USER_PROFILE = ""
        val USER_PROFILE_OTHERS = ""
        val USER_PROFILE_AB_SYNC = ""
        val USER_PROFILE_AB = ""
        val OTHER = "" //enum type
        val STAFF_TYPES = ""
        val STAFF_TYPES_AB = ""
        val GET_USER_DATA = ""
        val PDF_CENTER = ""
        val SAVE_COMBINATION_VACCINE = ""
        val MEMBERSHIP_LIST = ""
        val GET_LEARNING_CENTER_DATA = ""
        val READ_MATERIAL_LC_DATA = ""
        val SET_LANGUAGE = ""
        val UPDATE_PROFILE = ""
        val UPDATE_PROFILE_DATA = ""
        val SET_OOM = ""
        val GET_KIOSK_CLINIC = ""
        val CHANGE_PASSWORD = ""
        val GET_SCAN_COVID_QRCODE_RESULT = ""
        val GET_COVID_OPTIONS_MASTER = ""
        val GET_COVID_PATIENT_DETAIL_STATUS = ""
        val SET_COVID_PATIENT_DETAIL_STATUS = ""
        val SET_READ_COVID_RECORD = ""
        val SAVE_CALL_ERROR_LOGS = ""
        val GET_COVID_AND_DEMOGRAPHIC = ""
        val UPDATE_DISMISS_CLEARANCE = ""
        val GET_WESPER_SESSION_LIST = ""
        val GET_WESPER_USER_DETAIL = ""
        val GET_WESPER_UPDATE_USER_SESSION = ""
    }
}
