package com.pririnia.utils

public object Constants {

    /**
     * Java and Kotlin code can switch on these entries by name. Renaming an entry changes the
     * string returned by name and accepted by valueOf, and reordering entries changes their
     * ordinals.
     */
    enum class SECURITY_TYPE {
        SET_PASSCODE, RESET_PASSCODE, VERIFY_PASSCODE, VERIFY_FINGERPRINT, SET_FINGERPRINT
    }

    /**
     * Entries prefixed with PATIENT_ or PARENT_ are separate values from the bare FIRST_NAME,
     * LAST_NAME and EMAIL, so a check against one never matches another. ALL is an ordinary entry
     * and does not stand for the others in any comparison.
     */
    enum class SEARCH_TYPE {
        ALL, FIRST_NAME, LAST_NAME, EMAIL,
        PATIENT_FIRST_NAME, PATIENT_LAST_NAME, PATIENT_EMAIL, PARENT_FIRST_NAME,
        PARENT_LAST_NAME, PARENT_EMAIL, DEPENDENT_PATIENT_EMAIL;
    }

    /**
     * Development & Staging server types
     */
    object SERVER_TYPE {
        /**
         * These are plain Int vals rather than an enum or const val. Any other Int is accepted
         * wherever a server type is expected, and the values cannot be used as annotation
         * arguments.
         */
        val DEVELOPMENT = 1
        val STAGING = 2
    }

    /**
     * Each value here is a plain string, and every value in this object is distinct. Two constants
     * with the same text could not be told apart by anything that compares tag strings, so a new
     * tag needs text no other tag uses.
     */
    object REQUEST_QUEUE_TAG {
        /**
         * These tags are private so that the explicit get... functions below can exist. A public
         * val would generate a JVM getter with the same name and signature, which would clash with
         * them. To expose one of these, either keep it private with its function or make it public
         * and delete its function, never both.
         */
        private val VACCINE_GET_DOCUMENTS = "VACCINE_GET_DOCUMENTS"
        private val IMMUNITY_STATUS_FILE_UPLOAD = "IMMUNITY_STATUS_FILE_UPLOAD"
        private val IMMUNITY_STATUS_FILE_DELETE = "IMMUNITY_STATUS_FILE_DELETE"
        private val IMMUNITY_STATUS_FILE_STATUS = "IMMUNITY_STATUS_FILE_STATUS"
        private val GET_CALL_LOG = "GET_CALL_LOG"
        private val GET_JOINED_USER = "GET_JOINED_USER"
        private val GET_CALL_LOG_COUNT = "GET_CALL_LOG_COUNT"
        private val SET_END_CALL = "SET_END_CALL"
        private val GET_USER_PROFILE = "GET_USER_PROFILE"
        private val USER_PROFILE = "USER_PROFILE"
        private val USER_PROFILE_AB = "USER_PROFILE_AB"
        private val USER_PROFILE_AB_SYNC = "USER_PROFILE_AB_SYNC"
        private val USER_PROFILE_OTHERS = "USER_PROFILE_OTHERS"
        private val STAFF_TYPES = "STAFF_TYPES"
        private val STAFF_TYPES_AB = "STAFF_TYPES_AB"
        private val GET_USER_DATA = "GET_USER_DATA"
        private val PDF_CENTER = "PDF_CENTER"
        private val SAVE_COMBINATION_VACCINE = "SAVE_COMBINATION_VACCINE"
        private val MEMBERSHIP_LIST = "MEMBERSHIP_LIST"
        private val GET_LEARNING_CENTER_DATA = "GET_LEARNING_CENTER_DATA"
        private val READ_MATERIAL_LC_DATA = "READ_MATERIAL_LC_DATA"
        private val SET_LANGUAGE = "SET_LANGUAGE"
        private val UPDATE_PROFILE = "UPDATE_PROFILE"
        private val UPDATE_PROFILE_DATA = "UPDATE_PROFILE_DATA"
        private val SET_OOM = "SET_OOM"
        private val GET_KIOSK_CLINIC = "GET_KIOSK_CLINIC"
        private val CHANGE_PASSWORD = "CHANGE_PASSWORD"
        private val GET_SCAN_COVID_QRCODE_RESULT = "GET_SCAN_COVID_QRCODE_RESULT"
        private val GET_COVID_OPTIONS_MASTER = "GET_COVID_OPTIONS_MASTER"
        private val GET_COVID_PATIENT_DETAIL_STATUS = "GET_COVID_PATIENT_DETAIL_STATUS"
        private val SET_COVID_PATIENT_DETAIL_STATUS = "SET_COVID_PATIENT_DETAIL_STATUS"
        private val SET_READ_COVID_RECORD = "SET_READ_COVID_RECORD"
        private val SAVE_CALL_ERROR_LOGS = "SAVE_CALL_ERROR_LOGS"
        private val GET_COVID_AND_DEMOGRAPHIC = "GET_COVID_AND_DEMOGRAPHIC"
        private val UPDATE_DISMISS_CLEARANCE = "UPDATE_DISMISS_CLEARANCE"
        private val GET_WESPER_SESSION_LIST = "GET_WESPER_SESSION_LIST"
        private val GET_WESPER_USER_DETAIL = "GET_WESPER_USER_DETAIL"
        private val GET_WESPER_UPDATE_USER_SESSION = "GET_WESPER_UPDATE_USER_SESSION"
        private val VACCINATION_MASTER_LIST = "VACCINATION_MASTER_LIST"
        private val VACCINATION_MASTER_SINGLE = "VACCINATION_MASTER_SINGLE"
        private val MEDICATION_SERCH_API_TAG = "MEDICATION_SERCH_API_TAG"
        private val VACCINE_FILE_UPLOAD = "VACCINE_FILE_UPLOAD"
        private val PRE_OBSERVATION_FILE_UPLOAD = "PRE_OBSERVATION_FILE_UPLOAD"
        private val VAXIGO_PATIENT_INFO = "VAXIGO_PATIENT_INFO"
        private val VAXIGO_SINGLE_PATIENT_INFO = "VAXIGO_SINGLE_PATIENT_INFO"
        private val VAXIGO_SEND_PATIENT_INFO = "VAXIGO_SEND_PATIENT_INFO"
        /**
         * From this point on, tags are public vals without matching functions. Kotlin callers read
         * them as properties, and Java callers reach them through the generated getters on
         * INSTANCE.
         */
        val OTHER = "OTHER"


        val THREAD_REFERRAL_STATUS = "THREAD_REFERRAL_STATUS"
        val THREAD_GROUP_ICON = "THREAD_GROUP_ICON"
        val THREAD_ADD_PARTICIPANT = "THREAD_ADD_PARTICIPANT"
        val THREAD_REMOVE_PARTICIPANT = "THREAD_REMOVE_PARTICIPANT"
        val THREAD_LOCK_ADD_PARTICIPANT = "THREAD_LOCK_ADD_PARTICIPANT"
        val THREAD_EXPORT_AS_PDF = "THREAD_EXPORT_AS_PDF"
        val THREAD_MUTE_UNMUTE = "THREAD_MUTE_UNMUTE"

        val MESSAGE_VIEW = "MESSAGE_VIEW"
        val MESSAGE_SEND = "MESSAGE_SEND"
        val MESSAGE_DELETE = "MESSAGE_DELETE"
        val MESSAGE_CREATE = "MESSAGE_CREATE"
        val MESSAGE_CREATE_CALL_LOG = "MESSAGE_CREATE_CALL_LOG"
        val MESSAGE_CREATE_QUICK_REFERRAL = "MESSAGE_CREATE_QUICK_REFERRAL"
        val MESSAGE_SET_ACKNOWLEDGEMENT = "MESSAGE_SET_ACKNOWLEDGEMENT"
        val MESSAGE_SET_ALL_ACKNOWLEDGEMENT = "MESSAGE_SET_ALL_ACKNOWLEDGEMENT"
        val MESSAGE_CHANGE_READ_STATUS = "MESSAGE_CHANGE_READ_STATUS"
        val MESSAGE_GROUP_LIST = "MESSAGE_GROUP_LIST"

        /**
         * Voice-call tags sit with the messaging tags here, but they share no values with them, so
         * each can be matched on its own.
         */
        val VOICE_CALL_GET_JWT_TOKEN = "VOICE_CALL_GET_JWT_TOKEN"
        val MANAGE_PHONECALL_ACTIONS = "MANAGE_PHONECALL_ACTIONS"

        val RX_PAST_PRESCRIPTION = "RX_PAST_PRESCRIPTION"
        val RX_CHECK_FORMULARY = "RX_CHECK_FORMULARY"
        val RX_GET_FORMULARY_LIST = "RX_GET_FORMULARY_LIST"
        val RX_MESSAGE = "RX_MESSAGE"
        val SETUP_RX_DATA = "SETUP_RX_DATA"
        val STATUS_APPROVE = "STATUS_APPROVE"
        val RX_GET_PRESCRIPTION = "RX_GET_PRESCRIPTION"
        val RX_TRANSFER = "RX_TRANSFER"
        val GET_PHARMACY_LIST = "GET_PHARMACY_LIST"
        val GET_COUNTRY_SETTING = "GET_COUNTRY_SETTING"
        val GET_BILL_SHIP_ADDRESS = "GET_BILL_SHIP_ADDRESS"
        val RXSYNC = "RXSYNC"
        val RXSYNC_NO_PRESCRIPTION = "RXSYNC_NO_PRESCRIPTION"
        val SYNC_DYNAMIC_DATA = "SYNC_DYNAMIC_DATA"
        val SYNC_DYNAMIC_SINGLE_DATA = "SYNC_DYNAMIC_SINGLE_DATA"
        val GET_SMRX_SETTINGS = "GET_SMRX_SETTINGS"

        val GET_LABORATORY_LIST = "GET_LABORATORY_LIST" // Laboratory
        val LAB_RX_SEARCH_TEST_LIST = "LAB_RX_SEARCH_TEST_LIST" // Laboratory
        val LAB_CREATE_ORDER = "LAB_CREATE_ORDER" // Laboratory
        val LAB_ORDER_GET_DETAILS = "LAB_ORDER_GET_DETAILS"
        val LAB_ORDER_GET_DETAILS_DRAFT = "LAB_ORDER_GET_DETAILS_DRAFT"
        val LAB_GET_RECORD_DETAILS = "LAB_GET_RECORD_DETAILS" // Laboratory
        val LAB_SET_RESULT_ACKNOWLEDGE = "LAB_SET_RESULT_ACKNOWLEDGE"
        /**
         * The tag text differs from the constant's name. Anything that matches on the string sees
         * "LAB_GET_LIST_FOR_COVID", so renaming the constant leaves the tag unchanged, while
         * editing the text changes what it matches.
         */
        val LAB_COVID_GET_RECORDS_LIST = "LAB_GET_LIST_FOR_COVID"

        val USER_GET_SURVEYS = "USER_GET_SURVEYS";

        val GET_IMAGING_CENTER_LIST = "GET_IMAGING_CENTER_LIST";
        val IMAGE_RX_SEARCH_TEST_LIST = "IMAGE_RX_SEARCH_TEST_LIST";
        val IMAGING_CENTER_CREATE_ORDER = "IMAGING_CENTER_CREATE_ORDER";


        val APPOINTMENT = "APPOINTMENT"
        val APPOINTMENT_LOAD_TOP = "APPOINTMENT_LOAD_TOP"
        val SAVE_CHART_APPROVE_ACTION = "SAVE_CHART_APPROVE_ACTION"
        val APPOINTMENT_FIRST_SYNC = "APPOINTMENT_FIRST_SYNC"
        val APPOINTMENT_PUSH = "APPOINTMENT_PUSH"
        val APPOINTMENT_UPCOMING_NOTIFY = "APPOINTMENT_UPCOMING_NOTIFY"
        val APPOINTMENT_COLLABORATION_REVIEWS = "APPOINTMENT_COLLABORATION_REVIEWS"
        val CHECK_FOR_SURVEY = "CHECK_FOR_SURVEY"
        val APPOINTMENT_GEOFENCE_LOCATION = "APPOINTMENT_GEOFENCE_LOCATION"
        val OTP = "OTP"
        val APPOINTMENT_STATUS = "APPOINTMENT_STATUS"
        val APPOINTMENT_CLAIM = "APPOINTMENT_CLAIM"
        val APPOINTMENT_ONDEMAND_ONLINE = "APPOINTMENT_ONDEMAND_ONLINE"
        val APPOINTMENT_SEARCH_ONLINE = "APPOINTMENT_SEARCH_ONLINE"
        val APPOINTMENT_TEST_OBSERVATION_PRE_POST = "APPOINTMENT_TEST_OBSERVATION_PRE_POST"
        val APPOINTMENT_TEST_UPLOAD_POST_OBSERVATION = "APPOINTMENT_TEST_UPLOAD_POST_OBSERVATION"
        /**
         * The name and its text are split over two lines only for width, and the value is still a
         * single string literal.
         */
        val APPOINTMENT_DEEPLINK_RESTART_VIDEO_OBSERVATION =
            "APPOINTMENT_DEEPLINK_RESTART_VIDEO_OBSERVATION"

        val ADDRESS_BOOK_LIST = "ADDRESS_BOOK_LIST"

        val PATIENT_DISEASE_DETAIL = "PATIENT_DISEASE_DETAIL"
        val SINGLE_PATIENT_DISEASE_DETAIL = "SINGLE_PATIENT_DISEASE_DETAIL"
        val SEARCH_PATIENT_DISEASE_DETAIL = "SEARCH_PATIENT_DISEASE_DETAIL"
        val PATIENT_EDIT_ADD_DETAIL = "PATIENT_EDIT_ADD_DETAIL"

        val IMMUNIZATION_CONSENT_FORM = "IMMUNIZATION_CONSENT_FORM"
        val DOSE_LIST = "DOSE_LIST"
        val SAVE_VACCINATION = "SAVE_VACCINATION"
        val GET_INVENTORY_VACCINE_LIST = "GET_INVENTORY_VACCINE_LIST"
        val GET_VACCINE_NDC_LIST = "GET_VACCINE_NDC_LIST"
        val GET_VACCINE_LOCATION = "GET_VACCINE_LOCATION"
        val GET_SHARE_USER_LIST = "GET_SHARE_USER_LIST"
        val SHARE_VACCINATION = "SHARE_VACCINATION"
        val VALIDATE_VACCINATION = "VALIDATE_VACCINATION"
        val CLEAR_VACCINATION = "CLEAR_VACCINATION"

        val VAXIGO_REPORT_DETAIL = "VAXIGO_REPORT_DETAIL"
        val VAXIGO_SAVE_REPORT_DETAIL = "VAXIGO_SAVE_REPORT_DETAIL"
        val VAXIGO_GET_PHARMACY_LIST = "VAXIGO_GET_PHARMACY_LIST"
        val VAXIGO_REMOVE_RECORD = "VAXIGO_REMOVE_RECORD"

        /**
         * Each of these functions returns its private tag unchanged. Callers get the same string
         * as reading the field, so a tag's value is edited only at its declaration above.
         */
        fun getMEDICATION_SERCH_API_TAG(): String {
            return MEDICATION_SERCH_API_TAG
        }

        fun getVACCINATION_MASTER_LIST(): String {
            return VACCINATION_MASTER_LIST
        }

        fun getVACCINATION_MASTER_SINGLE(): String {
            return VACCINATION_MASTER_SINGLE
        }

        fun getVACCINE_FILE_UPLOAD(): String {
            return VACCINE_FILE_UPLOAD
        }

        fun getPRE_OBSERVATION_FILE_UPLOAD(): String {
            return PRE_OBSERVATION_FILE_UPLOAD
        }

        fun getVACCINE_GET_DOCUMENTS(): String {
            return VACCINE_GET_DOCUMENTS
        }

        fun getIMMUNITY_STATUS_FILE_UPLOAD(): String {
            return IMMUNITY_STATUS_FILE_UPLOAD
        }

        fun getIMMUNITY_STATUS_FILE_DELETE(): String {
            return IMMUNITY_STATUS_FILE_DELETE
        }

        fun getIMMUNITY_STATUS_FILE_STATUS(): String {
            return IMMUNITY_STATUS_FILE_STATUS
        }

        fun getGET_CALL_LOG(): String {
            return GET_CALL_LOG
        }

        fun getGET_JOINED_USER(): String {
            return GET_JOINED_USER
        }

        fun getGET_CALL_LOG_COUNT(): String {
            return GET_CALL_LOG_COUNT
        }

        fun getSET_END_CALL(): String {
            return SET_END_CALL
        }

        fun getGET_USER_PROFILE(): String {
            return GET_USER_PROFILE
        }

        fun getUSER_PROFILE(): String {
            return USER_PROFILE
        }

        fun getUSER_PROFILE_OTHERS(): String {
            return USER_PROFILE_OTHERS
        }

        fun getUSER_PROFILE_AB_SYNC(): String {
            return USER_PROFILE_AB_SYNC
        }

        fun getUSER_PROFILE_AB(): String {
            return USER_PROFILE_AB
        }

        fun getSTAFF_TYPES(): String {
            return STAFF_TYPES
        }

        fun getSTAFF_TYPES_AB(): String {
            return STAFF_TYPES_AB
        }

        fun getGET_USER_DATA(): String {
            return GET_USER_DATA
        }

        fun getPDF_CENTER(): String {
            return PDF_CENTER
        }

        fun getSAVE_COMBINATION_VACCINE(): String {
            return SAVE_COMBINATION_VACCINE
        }

        fun getMEMBERSHIP_LIST(): String {
            return MEMBERSHIP_LIST
        }

        fun getGET_LEARNING_CENTER_DATA(): String {
            return GET_LEARNING_CENTER_DATA
        }

        fun getREAD_MATERIAL_LC_DATA(): String {
            return READ_MATERIAL_LC_DATA
        }

        fun getSET_LANGUAGE(): String {
            return SET_LANGUAGE
        }

        fun getUPDATE_PROFILE(): String {
            return UPDATE_PROFILE
        }

        fun getUPDATE_PROFILE_DATA(): String {
            return UPDATE_PROFILE_DATA
        }

        fun getSET_OOM(): String {
            return SET_OOM
        }

        fun getGET_KIOSK_CLINIC(): String {
            return GET_KIOSK_CLINIC
        }

        fun getCHANGE_PASSWORD(): String {
            return CHANGE_PASSWORD
        }

        fun getGET_SCAN_COVID_QRCODE_RESULT(): String {
            return GET_SCAN_COVID_QRCODE_RESULT
        }

        fun getGET_COVID_OPTIONS_MASTER(): String {
            return GET_COVID_OPTIONS_MASTER
        }

        fun getGET_COVID_PATIENT_DETAIL_STATUS(): String {
            return GET_COVID_PATIENT_DETAIL_STATUS
        }

        fun getSET_COVID_PATIENT_DETAIL_STATUS(): String {
            return SET_COVID_PATIENT_DETAIL_STATUS
        }

        fun getSET_READ_COVID_RECORD(): String {
            return SET_READ_COVID_RECORD
        }

        fun getSAVE_CALL_ERROR_LOGS(): String {
            return SAVE_CALL_ERROR_LOGS
        }

        fun getGET_COVID_AND_DEMOGRAPHIC(): String {
            return GET_COVID_AND_DEMOGRAPHIC
        }

        fun getUPDATE_DISMISS_CLEARANCE(): String {
            return UPDATE_DISMISS_CLEARANCE
        }

        fun getGET_WESPER_SESSION_LIST(): String {
            return GET_WESPER_SESSION_LIST
        }

        fun getGET_WESPER_USER_DETAIL(): String {
            return GET_WESPER_USER_DETAIL
        }

        fun getGET_WESPER_UPDATE_USER_SESSION(): String {
            return GET_WESPER_UPDATE_USER_SESSION
        }

        fun getVAXIGO_PATIENT_INFO(): String {
            return VAXIGO_PATIENT_INFO
        }

        fun getVAXIGO_SINGLE_PATIENT_INFO(): String {
            return VAXIGO_SINGLE_PATIENT_INFO
        }

        fun getVAXIGO_SEND_PATIENT_INFO(): String {
            return VAXIGO_SEND_PATIENT_INFO
        }
    }

}
