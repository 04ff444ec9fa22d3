package com.pririnia.utils

/**
 * Each property's string value is the key itself, so renaming a property leaves the key unchanged,
 * while editing a string changes which entry it reads or writes.
 */
object Constants {
    /**
     * This top-level USER_ID has the same text as INTENT_KEY.USER_ID. They are separate
     * properties, but as keys they name the same entry.
     */
    private var USER_ID = "USER_ID"
    /**
     * Keys here are compared as exact, case-sensitive strings. Several pairs below share one text,
     * so putting both into one key-value container such as a Bundle keeps only the value put last.
     * Others differ only by case or prefix and stay separate entries.
     */
    object INTENT_KEY {
        private val LOGIN = "Login"
        private val IS_NEW_USER = "IS_NEW_USER"
        private val IS_LOCATION_SELECTION = "IS_LOCATION_SELECTION"
        private val IS_GROUP_SELECTION = "IS_GROUP_SELECTION"
        private val MAIN_THREAD_LIST = "Main_Thread_List"
        private val SELECTED_MENU = "selected_menu"
        private val DOWNLOADED = "downloaded"
        /**
         * This is a different key from KEY_NOTIFICATION_TYPE ("KEY_NOTIFICATION_TYPE"), so a value
         * put under one is not found under the other.
         */
        private val NOTIFICATION_TYPE = "notification_type"
        private val CallLOG_DISPLAY = "calllog_display"
        private val CREATED_AT = "created_date"
        private var CALL_SCREEN = "call_screen"
        private var CALL_SCREEN_EASY = "call_screen_easy"
        private var CALL_SCREEN_MAIN_THREAD = "call_screen_main_thread"
        private var CALL_SCREEN_ADDRESS_BOOK = "call_screen_address_book"
        private var CALL_DATA = "CALL_DATA"

        private var KEY_CALL_TOCS = "CALL_TOCS"
        private var KEY_AUDIO_SETTING = "KEY_AUDIO_SETTING"
        /**
         * The text is "CALL_DATA", the same as CALL_DATA above, so within one container these two
         * keys address a single entry.
         */
        private var KEY_VIBRTATION_SETTING = "CALL_DATA"
        private var KEY_OUTPUT_FILE_PATH = "OUTPUT_FILE_PATH"
        /**
         * The text ends with a space, and exact matching includes it. Readers and writers must
         * both use this constant rather than retyping the text.
         */
        private var KEY_INPUT_URL_DOWNLOAD_PATH = "INPUT_URL_DOWNLOAD_PATH "
        private val REQUEST_DATA = "request"
        private var SELECTED_GROUP_LIST_POSITION = "SELECTED_GROUP_LIST_POSITION"
        private var SELECTED_ADDRESSBOOK_ITEM_DRAWABLE_ID = "SELECTED_DRAWABLE_ID"
        private var SELECTED_ADDRESSBOOK_ITEM_USERTYPE = "SELECTED_TYPE"
        private var SELECTED_ADDRESSBOOK_MODE = "SELECTED_MODE"
        private var CONTACT_GROUP_LIST = "CONTACT_GROUP_LIST"
        private val KEY_REQUEST_CODE = "key_request_code"
        private val KEY_PASTPRESCRIPTIONCLASS = "KEY_PASTPRESCRIPTIONCLASS"
        private val KEY_IS_EDIT_MEDICATION = "KEY_IS_EDIT_MEDICATION"
        private val KEY_IS_CLEAR_MEDICATION = "KEY_IS_CLEAR_MEDICATION"
        private val KEY_RELATED_USER_ID = "related_user_id"
        private val KEY_ACTION = "action_id"
        private val KEY_PARENT_ID = "parent_id"

        private val KEY_USER_TYPE = "user_type"
        private val KEY_APPT_COUNT = "key_appt_count"
        private val KEY_ROOM_NAME = "room_name_id"
        private val ARG_APPOINTMENT = "appointment"
        private val APPT_GEOFENCE_LOCATION_COUNT = "appt_geofence_location_count"
        private val ARG_APPOINTMENT_IDS = "appointment_ids"
        private val KEY_USER_NAME = "user_name"
        private val KEY_USER_PASSWORD = "user_password"
        private val KEY_MESSAGE_SIZE = "key_message_size"
        private val KEY_MESSAGE_DATA = "key_message_data"
        private val KEY_REQUEST_DATA = "key_request_data"
        private val KEY_PDF_CENTER_DATA = "key_pdf_center_data"
        private val ARG_ACCEPT_NOTIFICATION = "ACCEPT_NOTIFICATION"
        /**
         * Same text as the outer Constants.USER_ID.
         */
        private val USER_ID = "USER_ID"
        private val AUTHKEY = "authkey"
        private val KEY_USER_DATA = "KEY_USER_DATA"
        private val KEY_IS_VIDEO = "KEY_IS_VIDEO"
        private val KEY_PARTICIPANT_COUNT = "KEY_PARTICIPANT_COUNT"
        private val KEY_PRIRINIA_NAME = "PRIRINIA_NAME"
        private val KEY_RECEIVERS = "KEY_RECEIVERS"
        private val KEY_INVITE_FROM_SCREEN = "INVITE_FROM_SCREEN"

        private val KEY_CONVERSATION = "KEY_CONVERSATION"
        private val KEY_GROUP_RECEIVERS = "KEY_GROUP_RECEIVERS"
        private val KEY_GROUP_TITLE = "KEY_GROUP_TITLE"
        private val IS_GROUP_CALL = "IS_GROUP_CALL"
        /**
         * "appointment_id" does not match APPT_ID ("APPT_ID") or ARG_APPOINTMENT_IDS
         * ("appointment_ids"), because keys match only on identical text.
         */
        private val KEY_APPOINTMENT_ID = "appointment_id"
        private val KEY_PHONE_CALL_USERID_TOREQ = "PHONE_CALL_USERID_TOREQ"
        private val KEY_PHONE_CALL_NUMBER = "KEY_PHONE_CALL_NUMBER"
        private val KEY_APPOINTMENT_UNCONDITION = "appointment_uncondition"
        private val KEY_APPOINTMENT_IS_MAKE_VIDEO_CALL = "KEY_APPOINTMENT_IS_MAKE_VIDEO_CALL"
        private val KEY_MEMBERSHIP_USER_ID = "membershp_user_id"
        private val KEY_REDIRECT_FROM_APPT = "is_redirect_from_appt"
        private val KEY_HAS_WESPER_DEVICE = "KEY_HAS_WESPER_DEVICE"
        private val KEY_SLEEP_SESSION_ID = "KEY_SLEEP_SESSION_ID"
        /**
         * "patient_id" is shared with KEY_PRIM_PT_ID, so both address one entry. PATIENT_ID
         * ("PATIENT_ID") differs by case and is a separate key.
         */
        private val KEY_PATIENT_ID = "patient_id"
        private val KEY_PATIENT_GENDER = "patient_gender"
        private val KEY_PATIENT_AGE = "patient_age"
        private val KEY_SELECTED_LIST = "SELECTED_LIST"
        private val KEY_SELECTED_DATA = "SELECTED_DATA"
        private val KEY_SELECTED_TAB = "SELECTED_TAB"
        private val KEY_OPEN_FROM = "KEY_OPEN_FROM"
        private val KEY_AI_PROCESS_RESULT = "KEY_AI_PROCESS_RESULT"
        private val KEY_VAXIGO_DATA = "SELECTED_VAXIGO_DATA"
        private val CALL_TYPE = "CALL_TYPE"
        private val CALLING_TYPE = "CALLING_TYPE"
        private val RECEIVER_ACTION = "RECEIVER_ACTION"
        private val KEY_IS_INCOMING_CALL = "IS_INCOMING_CALL"
        private val KEY_SOURCE_ID = "SOURCE_ID"
        private val KEY_SOURCE_TYPE = "SOURCE_TYPE"
        private val KEY_DEST_USER_ID = "DEST_USER_ID"

        private val KEY_BUSINESS_ID = "business_id"
        private val KEY_PROVIDER_USER_ID = "pr_userid"
        private val KEY_STATE_ID = "state_id"
        private val KEY_RECALL_OBSERVATION_DATA = "key_recall_observation_data"
        private val KEY_CRFILTER_DATA_MODEL = "key_crfilter_data_model"
        private val KEY_APPT_USER_ID = "appt_user_id"
        private val KEY_APPT_STATUS = "key_appt_status"
        private val KEY_APPT_STATUS_ID = "key_appt_status_id"
        private val KEY_APPT_TYPE_ID = "key_appt_type_id"
        private var KEY_APPT_START_DATE = "key_appt_start_date"
        private var KEY_APPT_END_DATE = "key_appt_end_date"
        private var KEY_APPT_STATUS_COUNT = "key_appt_status_count"
        private val NETWORK_REQUESTS = "network_requests"
        private var NETWORK_REQUEST = "network_request"
        private var BACKGROUND_PROCESS_REQUEST = "background_process_request"
        private var MESSAGE_TEST = "message_test"
        private var MESSAGE_SENT = "message_sent"
        private var CHANGE_MESSAGE_READ_STATUS = "change_message_read_status"
        private var CALL_MESSAGE_GROUP_LIST = "call_message_group_list"
        private var RX_SYNC = "rx_sync"
        private var VIDYO_TOKEN = "vidyo_token"
        private var KEY_START_CALL = "key_start_call"
        private var KEY_SEND_GEOFENCE_LOCATIONS = "key_send_geofence_locations"
        private var IS_THREAD_SEARCH_REFRESH = "is_thread_search_refresh"
        /**
         * "search_text" is shared with KEY_SEARCH_TEXT, so both address one entry.
         */
        private var SEARCH_TEXT = "search_text"
        private var KEY_PRIM_PROV_ID = "provider_id"
        /**
         * Same text as KEY_PATIENT_ID. A value put under either key is read back under the other.
         */
        private var KEY_PRIM_PT_ID = "patient_id"
        private var KEY_PRIM_PROV_NAME = "provider_name"
        private var KEY_PRIM_PT_NAME = "patient_name"
        private var RECEIVER_EMAIL = "email"
        private var USER_TYPE_ID = "user_type_id"

        // MESSAGING CONSTANTS
        private var ADD_PARTICIPANT = "ADD_PARTICIPANT"
        private var SELECTED_CONTACTS = "SELECTED_CONTACTS"
        private var INVITE_USER_PARTICIPANT_DIALOG = "INVITE_USER_PARTICIPANT_DIALOG"

        private var KEY_THREAD_ID = "THREAD_ID"
        private var KEY_THREAD_ICON = "THREAD_ICON"
        private var KEY_THREAD_TYPE_ID = "THREAD_TYPE_ID"
        private var KEY_THREAD_MODEL = "KEY_THREAD_MODEL"
        private var KEY_THREAD_TYPE = "KEY_THREAD_TYPE"
        private var KEY_THREAD_STATUS = "KEY_THREAD_STATUS"
        private var KEY_VIDEO = "VIDEO"
        private var KEY_THREAD_TITLE = "THREAD_TITLE"
        private var KEY_MESSAGE = "MESSAGE"
        private var KEY_IS_HTML  = "KEY_IS_HTML"
        private var KEY_VIEW_THREAD  = "KEY_VIEW_THREAD"
        private var KEY_AUTHOR_ID = "AUTHOR_ID"
        private var KEY_MESSAGE_ID = "MESSAGE_ID"
        private var KEY_MESSAGE_MODEL = "KEY_MESSAGE_MODEL"
        private var KEY_SEARCH_MESSAGE_ID = "KEY_SEARCH_MESSAGE_ID"
        private var KEY_SEARCH_REPLAY_MESSAGE_ID = "KEY_SEARCH_REPLAY_MESSAGE_ID"
        private var KEY_IMG_STR= "IMG_STR"
        private var KEY_IMG_URL= "IMG_URL"
        private var KEY_URL= "url"

        private var KEY_ATTACHMENT_ID= "ATTACHMENT_ID"
        private var KEY_ATTACHMENT_TYPE_ID= "ATTACHMENT_TYPE_ID"
        private var KEY_ATTACHMENT_DETAILS= "ATTACHMENT_DETAILS"
        private var KEY_ATTACHMENT_URL = "ATTACHMENT_URL"


        private var KEY_ATTACHMENT_URL_TITLE = "ATTACHMENT_URL_TITLE"
        private var KEY_ATTACHMENT_URL_LOAD = "ATTACHMENT_URL_LOAD"

        private var KEY_ATTACHMENTS= "attachments"

        private var KEY_ATTACHMENTS_PATH= "attachments_path"
        private var KEY_MULTIPLE_ATTACHMENTS= "multiple_attachments"

        private var KEY_TITLE= "title"
        private var KEY_PERMISSION= "permission"
        private var KEY_SELECTED_POS= "selected_pos"
        private var KEY_SELECTION_MODE= "selection_mode"
        private var KEY_ITEM_REMOVE= "item_remove"
        private var KEY_BROADCAST_MSG= "broadcast_msg"
        private var KEY_MSG_BUBBLE= "MSG_BUBBLE"
        private var KEY_PICTURE= "picture"

        private var KEY_RECORD_ID= "KEY_RECORD_ID"
        private var KEY_RECORD_URL= "KEY_RECORD_URL"
        private var KEY_PARTICIPANTS_STATUS= "participants_status"
        private var KEY_MESSAGE_RECEIPT_STATUS= "message_receipt_status"

        private var KEY_ATTACHMENT_MODEL= "KEY_ATTACHMENT_MODEL"
        private var KEY_LCMATERIAL_MODEL= "KEY_LCMATERIAL_MODEL"
        private var KEY_NOTES= "notes"
        private var KEY_REFILL= "refill"
        private var KEY_PRESCRIPTION= "prescription"
        private var KEY_PRESCRIPTION_LIST= "prescriptionList"


        private var KEY_ADDRESS_BOOK_DATA = "ADDRESS_BOOK_DATA"
        private var KEY_MODEL_TYPE = "KEY_MODEL_TYPE"
        private var KEY_ABOUT= "ABOUT"
        private var KEY_PAGER_POSITION= "position"
        private var KEY_IS_SEARCH_ICONIFIED= "IS_SEARCH_ICONIFIED"
        /**
         * Same text as SEARCH_TEXT.
         */
        private var KEY_SEARCH_TEXT= "search_text"
        private var KEY_CALL_LOG_ID= "CALL_LOG_ID"
        private var KEY_IS_CALL_REPLACE= "key_is_call_replace"
        private var KEY_SECTION_1= "section1"
        private var KEY_SECTION_2= "section2"
        private var KEY_SECTION_3= "section3"
        private var KEY_VERIFY_OPT= "KEY_VERIFY_OPT"
        private var KEY_IS_NEW_VACCINE= "IS_NEW_VACCINE"
        private var KEY_DOSE_DETAILS= "KEY_DOSE_DETAILS"
        private var KEY_VACCINE_DETAILS= "KEY_VACCINE_DETAILS"
        private var KEY_OLD_VACCINE_LIST= "KEY_OLD_VACCINE_LIST"
        private var KEY_VACCINE_LIST= "KEY_VACCINE_LIST"
        private var KEY_LOCATION_GROUP_LIST= "KEY_LOCATION_GROUP_LIST"
        /**
         * "KEY_PATIENT_DATA" is distinct from PATIENT_DATA ("PATIENT_DATA"). Data put under one is
         * not visible under the other.
         */
        private var KEY_PATIENT_DATA= "KEY_PATIENT_DATA"
        private var KEY_PATIENT_HEALTH_PASS_DETAILS= "KEY_PATIENT_HEALTH_PASS_DETAILS"
        private var KEY_LIST_PRIRINIA_SERVICESMODEL= "KEY_LIST_PRIRINIA_SERVICESMODEL"
        private var KEY_LIST_HEALTHPASS_DETAILS_MODEL= "KEY_LIST_HEALTHPASS_DETAILS_MODEL"
        private var KEY_BROTHER_SISTER_DATA= "KEY_BROTHER_SISTER_DATA"
        private var IS_NEW_DOSE= "IS_NEW_DOSE"
        /**
         * The text is "IS_NEW_DOSE", the same as IS_NEW_DOSE, so these two flags share one entry
         * within a container.
         */
        private var IS_CUSTOM_DOSE= "IS_NEW_DOSE"
        private var IS_APPROVE_PROVIDER= "IS_APPROVE_PROVIDER"
        private var KEY_DOSE= "KEY_DOSE"
        private var KEY_DOSE_NUMBER= "KEY_DOSE_NUMBER"
        private var PATIENT_PROFILE= "PATIENT_PROFILE"
        private var KEY_MEDICAL_RECORD= "MEDICAL_RECORD"
        private var KEY_GO_TO_HOME= "GO_TO_HOME"
        private var IS_NEW_PATIENT= "IS_NEW_PATIENT"
        private var ADD_DEPENDENT= "ADD_DEPENDENT"
        private var TAG_DOSE= "TAG_DOSE"
        private var DISEASE_NAME= "DISEASE_NAME"
        private var DISEASE_DETAIL= "DISEASE_DETAIL"
        private var DISEASE_TYPE= "DISEASE_TYPE"
        private var PATIENT_NAME= "PATIENT_NAME"
        private var APPT_OPEN_FROM_RX_MEDICATION= "APPT_OPEN_FROM_RX_MEDICATION"
        private var DISEASES_VIEW_PAGER_POSITION= "DISEASES_VIEW_PAGER_POSITION"
        private var DISEASES= "DISEASES"
        private var TRAVEL_DISEASES= "TRAVEL_DISEASES"
        private var PATIENT_LIST= "PATIENT_LIST"
        private var PATIENT_LIST_POSITION= "PATIENT_LIST_POSITION"
        private var DOSE_COUNT= "DOSE_COUNT"
        private var DISEASES_ID= "DISEASES_ID"
        private var IS_UPDATE_DOSE_OTHER_USER= "IS_UPDATE_DOSE_OTHER_USER"
        private var FORM_TYPE= "FORM_TYPE"
        private var PATIENT_STATE_NAME= "PATIENT_STATE_NAME"
        private var TAG_SHARE_WITH= "TAG_SHARE_WITH"
        /**
         * Differs from KEY_PATIENT_ID only by case, which makes it a separate key.
         */
        private var PATIENT_ID= "PATIENT_ID"
        private var APPT_ID= "APPT_ID"
        private var DRAFT_ID= "DRAFT_ID"
        private var IS_FIRSTTIME= "IS_FIRSTTIME"
        private var DISEASE_DATA= "DISEASE_DATA"
        private var PATIENT_DATA= "PATIENT_DATA"
        private var STATE_LIST_DATA= "STATE_LIST_DATA"
        private var KEY_SCHOOL_NAME= "SCHOOL_NAME"
        private var KEY_IS_DOSE_ADDED= "KEY_IS_DOSE_ADDED"
        private var KEY_VAXIGO_DIRECT_SHARE= "DIRECT_SHARE"
        private var KEY_IS_TIMEOUT= "KEY_IS_TIMEOUT"
        private var KEY_REPORT_DETAILS= "KEY_REPORT_DETAILS"
        private var KEY_VSEE_CALL_FLAG= "VSEE_CALL_FLAG"
        private var KEY_WEB_URL= "web_url"
        private var KEY_WEB_TITLE= "web_title"
        private var KEY_WEB_HIDE_BOTTOM_BAR= "web_hide_bottom_bar"
        private var KEY_VIDEO_PATH= "Video_Path"
        private var KEY_PDF_PATH= "Pdf_path"
        private var KEY_FILE_URI= "file_uri"
        private var KEY_IS_RELOAD= "KEY_IS_RELOAD"
        private var KEY_IS_LAB_RX= "is_lab_rx"
        private var KEY_NOTIFICATION_CONTENT_TYPE= "KEY_NOTIFICATION_CONTENT_TYPE"
        private var KEY_NOTIFICATION_TYPE= "KEY_NOTIFICATION_TYPE"
        private var KEY_NOTIFICATION_PRIORITY= "KEY_NOTIFICATION_PRIORITY"
        private var KEY_CALL_DETAILS= "KEY_CALL_DETAILS"
        private var KEY_SECURITY_TYPE= "KEY_SECURITY_TYPE"
        private var KEY_PDF_CENTER= "KEY_PDF_CENTER"
        private var KEY_SET_PASSCODE= "KEY_SET_PASSCODE"
        private var KEY_CALL_COUNT= "KEY_CALL_COUNT"
        private var KEY_COMBINATION_VACCINE_DATA= "KEY_COMBINATION_VACCINE_DATA"
        private var ADD_USERS= "ADD_USERS"


        private var ARG_REQUEST_CODE = "arg_request_code"
        private var ARG_DIALOG_TITLE = "arg_dialog_title"
        private var ARG_DIALOG_POSITIVE = "arg_dialog_positive"
        private var ARG_DIALOG_NEGATIVE = "arg_dialog_negative"
        /**
         * The text "arg_dialog_types" does not follow the property name. Matching uses the text,
         * so a key typed from the name would miss this entry.
         */
        private var ARG_RINGTONE_TYPES = "arg_dialog_types"
        /**
         * The text is "arg_content_uri", not the property name, so it must be used through this
         * constant.
         */
        private var ARG_CURRENT_URI = "arg_content_uri"
        /**
         * Shares the "arg_content" prefix with ARG_CURRENT_URI but is a distinct key.
         */
        private var ARG_DEFAULT_URI = "arg_content_default_uri"
        private var ARG_LISTENER = "arg_listener"
        private var ARG_IS_PLAY = "arg_is_play"
        private var ARG_IS_ACK_RESULT = "arg_is_ack_result"
        private var APPOINTMENT_REMINDER_TYPE = "appointment_reminder_type"
        private var ADDRESSBOOK_SYNC = "ADDRESSBOOK_SYNC"
        private var POSITION = "POSITION"
        private var TAB_POSITION = "TAB_POSITION"
        private var AB_TAB_FOR = "AB_TAB_FOR"
        private var PUSH_SAVED_DATA = "PUSH_SAVED_DATA"

        private var KEY_COMPOUND_STR = "key_compound_str"
        private var KEY_COMPOUND_RES = "key_compound_res"
        private var KEY_BGP_REMOVE_TASK = "bgp_remove_task"
        private var KEY_CHANGE_PASSWORD = "KEY_CHANGE_PASSWORD"
        private var KEY_QR_CODE_URL = "KEY_QR_CODE_URL"
        private var KEY_CREDENTIAL_ID = "KEY_CREDENTIAL_ID"
        private var KEY_SHARED_RECORDS = "KEY_SHARED_RECORDS"
        private var KEY_EMPLOYEE_CODE = "KEY_EMPLOYEE_CODE"
        private var KEY_COVID_STATUS = "KEY_COVID_STATUS"
        private var KEY_COVID_EDIT_ACCESS = "KEY_COVID_EDIT_ACCESS"
        private var KEY_COVID_DEEPLINK = "KEY_COVID_DEEPLINK"
        private var KEY_COVID_CREDENTIAL_DETAIL_DEEPLINK = "KEY_COVID_CREDENTIAL_DETAIL_DEEPLINK"
        private var KEY_COVID_IS_SHARING = "KEY_COVID_IS_SHARING"
        private var KEY_IS_OPEN_SHARE_TAB = "KEY_IS_OPEN_SHARE_TAB"
        private var KEY_ANY_MODEL = "KEY_ANY_MODEL"
        private var KEY_SHARE_COVID_CREDENTIAL_TYPE = "KEY_SHARE_COVID_CREDENTIAL_TYPE"
        private var KEY_LABTESTS_MODEL = "KEY_LABTESTS_MODEL"
        private var KEY_LABRX_CATEGORY_TEST_MODEL = "KEY_LABRX_CATEGORY_TEST_MODEL"
        private var KEY_LABRX_LAB_PANELS_MODEL = "KEY_LABRX_LAB_PANELS_MODEL"
        private var KEY_LABRX_LIST_TESTSAMPLETYPEMODEL = "KEY_LABRX_LIST_TESTSAMPLETYPEMODEL"
        private var KEY_LABRX_LIST_COLLECTION_TESTSAMPLETYPEMODEL = "KEY_LABRX_LIST_COLLECTION_TESTSAMPLETYPEMODEL"
        private var KEY_GENDER = "KEY_GENDER"
        private var KEY_AGE = "KEY_AGE"
        private var KEY_OPEN_FROM_PANEL = "KEY_OPEN_FROM_PANEL"
        private var KEY_SCAN_TYPE = "KEY_SCAN_TYPE"
        private var KEY_LIST_COVID_CUSTOM_EXPLIST_MODEL = "KEY_LIST_COVID_CUSTOM_EXPLIST_MODEL"
        private var KEY_LIST_KIOSK_PROFILE_MODEL = "KEY_LIST_KIOSK_PROFILE_MODEL"
        private var KEY_LIST_KIOSK_CLINIC_MODEL = "KEY_LIST_KIOSK_CLINIC_MODEL"
        private var KEY_KIOSK_PROFILEID = "KEY_KIOSK_PROFILEID"
        private var KEY_APPT_REMINDER_ALARM = "KEY_APPT_REMINDER_ALARM"
        private var KEY_APPT_REMINDER_ALARM_TIME = "KEY_APPT_REMINDER_ALARM_TIME"
        private var IS_LANGUAGE_CHANGE = "IS_LANGUAGE_CHANGE"
        private var KEY_ACTIVE_CALL_COUNT = "KEY_ACTIVE_CALL_COUNT"
        private var KEY_PICKER_DISABLE_CAMERA = "KEY_PICKER_DISABLE_CAMERA"
        private var KEY_PICKER_DISABLE_GALLERY = "KEY_PICKER_DISABLE_GALLERY"
        private var KEY_PICKER_DISABLE_PDF = "KEY_PICKER_DISABLE_PDF"
        private var KEY_PICKER_ENABLE_FILE = "KEY_PICKER_ENABLE_FILE"
        private var KEY_PICKER_FILE_MIME_TYPE = "KEY_PICKER_FILE_MIME_TYPE"
    }
}
