package com.pririnia.utils

/**
 * The nested object is a per-process singleton whose strings exist only in memory. After the
 * process is killed and restarted, every key is unassigned again until it is set, even though
 * saved Bundles and pending intents still carry extras under the old strings.
 */
object Constants
{

    // String keys for intent extras, fragment arguments and notification payloads.
    object INTENT_KEY
    {
         // Every key here is lateinit with no value in this file. Reading one before it is
         // assigned throws UninitializedPropertyAccessException instead of returning null or an
         // empty key. A check like ::CALL_SCREEN_EASY.isInitialized avoids that throw.
         lateinit var CALL_SCREEN_EASY: String
         lateinit var CALL_SCREEN_MAIN_THREAD: String
         lateinit var CALL_SCREEN_ADDRESS_BOOK: String
         lateinit var CALL_DATA: String
         lateinit var KEY_CALL_TOCS: String
         lateinit var KEY_AUDIO_SETTING: String
         lateinit var KEY_VIBRTATION_SETTING: String
         lateinit var KEY_OUTPUT_FILE_PATH: String
         lateinit var KEY_INPUT_URL_DOWNLOAD_PATH: String
         // REQUEST_DATA and KEY_REQUEST_DATA are separate fields. If both are given the same
         // string, putting both into one Bundle keeps only the value put last.
         lateinit var REQUEST_DATA: String
         lateinit var SELECTED_GROUP_LIST_POSITION: String
         lateinit var SELECTED_ADDRESSBOOK_ITEM_DRAWABLE_ID: String
         lateinit var SELECTED_ADDRESSBOOK_ITEM_USERTYPE: String
         lateinit var SELECTED_ADDRESSBOOK_MODE: String
         lateinit var CONTACT_GROUP_LIST: String
         // KEY_REQUEST_CODE and ARG_REQUEST_CODE are separate fields. Sender and receiver must use
         // the same one, because a value put under one is found under the other only if both hold
         // the same string.
         lateinit var KEY_REQUEST_CODE: String

         lateinit var KEY_PASTPRESCRIPTIONCLASS: String

         lateinit var KEY_IS_EDIT_MEDICATION: String
         lateinit var KEY_IS_CLEAR_MEDICATION: String
         lateinit var KEY_RELATED_USER_ID: String
         lateinit var KEY_ACTION: String
         lateinit var KEY_PARENT_ID: String
         lateinit var KEY_USER_TYPE: String
         lateinit var KEY_APPT_COUNT: String
         lateinit var KEY_ROOM_NAME: String
         lateinit var ARG_APPOINTMENT: String
         lateinit var APPT_GEOFENCE_LOCATION_COUNT: String
         lateinit var ARG_APPOINTMENT_IDS: String
         lateinit var KEY_USER_NAME: String
         lateinit var KEY_USER_PASSWORD: String
         lateinit var KEY_MESSAGE_SIZE: String
         lateinit var KEY_MESSAGE_DATA: String
         // This and REQUEST_DATA follow the same collision rule: equal strings make two extras
         // overwrite each other in one Bundle.
         lateinit var KEY_REQUEST_DATA: String
         lateinit var KEY_PDF_CENTER_DATA: String
         lateinit var ARG_ACCEPT_NOTIFICATION: String
         lateinit var USER_ID: String
         lateinit var AUTHKEY: String
         lateinit var KEY_USER_DATA: String
         lateinit var KEY_IS_VIDEO: String
         lateinit var KEY_PARTICIPANT_COUNT: String
         lateinit var KEY_PRIRINIA_NAME: String
         lateinit var KEY_RECEIVERS: String
         lateinit var KEY_INVITE_FROM_SCREEN: String
         lateinit var KEY_CONVERSATION: String
         lateinit var KEY_GROUP_RECEIVERS: String
         lateinit var KEY_GROUP_TITLE: String
         lateinit var IS_GROUP_CALL: String
         lateinit var KEY_APPOINTMENT_ID: String
         lateinit var KEY_PHONE_CALL_USERID_TOREQ: String
         lateinit var KEY_PHONE_CALL_NUMBER: String
         lateinit var KEY_APPOINTMENT_UNCONDITION: String
         lateinit var KEY_APPOINTMENT_IS_MAKE_VIDEO_CALL: String
         lateinit var KEY_MEMBERSHIP_USER_ID: String
         lateinit var KEY_REDIRECT_FROM_APPT: String
         lateinit var KEY_HAS_WESPER_DEVICE: String
         lateinit var KEY_SLEEP_SESSION_ID: String
         // KEY_PATIENT_ID and PATIENT_ID are separate fields, so reading with the other name finds
         // nothing unless both were assigned the same string.
         lateinit var KEY_PATIENT_ID: String
         lateinit var KEY_PATIENT_GENDER: String
         lateinit var KEY_PATIENT_AGE: String
         lateinit var KEY_SELECTED_LIST: String
         lateinit var KEY_SELECTED_DATA: String
         lateinit var KEY_SELECTED_TAB: String
         lateinit var KEY_OPEN_FROM: String
         lateinit var KEY_AI_PROCESS_RESULT: String
         lateinit var KEY_VAXIGO_DATA:String
              // These are var, not val. Reassigning a key after a Bundle was filled leaves that
              // Bundle under the old string, so a later get with the new value misses it and
              // returns the type's default or null.
              lateinit var CALL_TYPE: String
              lateinit var CALLING_TYPE: String
              lateinit var RECEIVER_ACTION: String
              lateinit var KEY_IS_INCOMING_CALL: String
              lateinit var KEY_SOURCE_ID: String
              lateinit var KEY_SOURCE_TYPE: String
              lateinit var KEY_DEST_USER_ID: String
              lateinit var KEY_BUSINESS_ID: String
              lateinit var KEY_PROVIDER_USER_ID: String
              lateinit var KEY_STATE_ID: String
              lateinit var KEY_RECALL_OBSERVATION_DATA: String
              lateinit var KEY_CRFILTER_DATA_MODEL: String
              lateinit var KEY_APPT_USER_ID: String
              lateinit var KEY_APPT_STATUS: String
              lateinit var KEY_APPT_STATUS_ID: String
              lateinit var KEY_APPT_TYPE_ID: String
              lateinit var KEY_APPT_START_DATE: String
              lateinit var KEY_APPT_END_DATE: String
              lateinit var KEY_APPT_STATUS_COUNT: String
              // NETWORK_REQUESTS and NETWORK_REQUEST differ by one letter but are independent
              // fields. Each needs its own assignment, and mixing them up between sender and
              // receiver loses the extra.
              lateinit var NETWORK_REQUESTS: String
              lateinit var NETWORK_REQUEST: String
              lateinit var BACKGROUND_PROCESS_REQUEST: String
              lateinit var MESSAGE_TEST: String
              lateinit var MESSAGE_SENT: String
              lateinit var CHANGE_MESSAGE_READ_STATUS: String
              lateinit var CALL_MESSAGE_GROUP_LIST: String
              lateinit var RX_SYNC: String
              lateinit var VIDYO_TOKEN: String
              lateinit var KEY_START_CALL: String
              lateinit var KEY_SEND_GEOFENCE_LOCATIONS: String
              lateinit var IS_THREAD_SEARCH_REFRESH: String
              // SEARCH_TEXT and KEY_SEARCH_TEXT are independent fields. The rule that equal
              // strings overwrite each other in one Bundle applies to them too.
              lateinit var SEARCH_TEXT: String
              lateinit var KEY_PRIM_PROV_ID: String
              lateinit var KEY_PRIM_PT_ID: String
              lateinit var KEY_PRIM_PROV_NAME: String
              lateinit var KEY_PRIM_PT_NAME: String
              lateinit var RECEIVER_EMAIL: String
              lateinit var USER_TYPE_ID: String
              lateinit var ADD_PARTICIPANT: String
              lateinit var SELECTED_CONTACTS: String
              lateinit var INVITE_USER_PARTICIPANT_DIALOG: String
              lateinit var KEY_THREAD_ID: String
              lateinit var KEY_THREAD_ICON: String
              lateinit var KEY_THREAD_TYPE_ID: String
              lateinit var KEY_THREAD_MODEL: String
              lateinit var KEY_THREAD_TYPE: String
              lateinit var KEY_THREAD_STATUS: String
              lateinit var KEY_VIDEO: String
              lateinit var KEY_THREAD_TITLE: String
              lateinit var KEY_MESSAGE: String
              lateinit var KEY_IS_HTML: String
              lateinit var KEY_VIEW_THREAD: String
              lateinit var KEY_AUTHOR_ID: String
              lateinit var KEY_MESSAGE_ID: String
              lateinit var KEY_MESSAGE_MODEL: String
              lateinit var KEY_SEARCH_MESSAGE_ID: String
              lateinit var KEY_SEARCH_REPLAY_MESSAGE_ID: String
              lateinit var KEY_IMG_STR: String
              lateinit var KEY_IMG_URL: String
              lateinit var KEY_URL: String
              lateinit var KEY_ATTACHMENT_ID: String
              lateinit var KEY_ATTACHMENT_TYPE_ID: String
              lateinit var KEY_ATTACHMENT_DETAILS: String
              lateinit var KEY_ATTACHMENT_URL: String
              lateinit var KEY_ATTACHMENT_URL_TITLE: String
              lateinit var KEY_ATTACHMENT_URL_LOAD: String
              lateinit var KEY_ATTACHMENTS: String
              lateinit var KEY_ATTACHMENTS_PATH: String
              lateinit var KEY_MULTIPLE_ATTACHMENTS: String
              lateinit var KEY_TITLE: String
              lateinit var KEY_PERMISSION: String
              lateinit var KEY_SELECTED_POS: String
              lateinit var KEY_SELECTION_MODE: String
              lateinit var KEY_ITEM_REMOVE: String
              lateinit var KEY_BROADCAST_MSG: String
              lateinit var KEY_MSG_BUBBLE: String
              lateinit var KEY_PICTURE: String
              lateinit var KEY_RECORD_ID: String
              lateinit var KEY_RECORD_URL: String
              lateinit var KEY_PARTICIPANTS_STATUS: String
              lateinit var KEY_MESSAGE_RECEIPT_STATUS: String
              lateinit var KEY_ATTACHMENT_MODEL: String
              lateinit var KEY_LCMATERIAL_MODEL: String
              lateinit var KEY_NOTES: String
              lateinit var KEY_REFILL: String
              lateinit var KEY_PRESCRIPTION: String
              lateinit var KEY_PRESCRIPTION_LIST: String
              lateinit var KEY_ADDRESS_BOOK_DATA: String
              lateinit var KEY_MODEL_TYPE: String
              lateinit var KEY_ABOUT: String
              lateinit var KEY_PAGER_POSITION: String
              lateinit var KEY_IS_SEARCH_ICONIFIED: String
              // Paired with SEARCH_TEXT; see the note there before assigning both.
              lateinit var KEY_SEARCH_TEXT: String
              lateinit var KEY_CALL_LOG_ID: String
              lateinit var KEY_IS_CALL_REPLACE: String
              lateinit var KEY_SECTION_1: String
              lateinit var KEY_SECTION_2: String
              lateinit var KEY_SECTION_3: String
              lateinit var KEY_VERIFY_OPT: String
              lateinit var KEY_IS_NEW_VACCINE: String
              lateinit var KEY_DOSE_DETAILS: String
              lateinit var KEY_VACCINE_DETAILS: String
              lateinit var KEY_OLD_VACCINE_LIST: String
              lateinit var KEY_VACCINE_LIST: String
              lateinit var KEY_LOCATION_GROUP_LIST: String
              // KEY_PATIENT_DATA and PATIENT_DATA are independent. The same lookup and collision
              // rules apply as for KEY_PATIENT_ID and PATIENT_ID.
              lateinit var KEY_PATIENT_DATA: String
              lateinit var KEY_PATIENT_HEALTH_PASS_DETAILS: String
              lateinit var KEY_LIST_PRIRINIA_SERVICESMODEL: String
              lateinit var KEY_LIST_HEALTHPASS_DETAILS_MODEL: String
              lateinit var KEY_BROTHER_SISTER_DATA: String
              lateinit var IS_NEW_DOSE: String
              lateinit var IS_CUSTOM_DOSE: String
              lateinit var IS_APPROVE_PROVIDER: String
              lateinit var KEY_DOSE: String
              lateinit var KEY_DOSE_NUMBER: String
              lateinit var PATIENT_PROFILE: String
              lateinit var KEY_MEDICAL_RECORD: String
              lateinit var KEY_GO_TO_HOME: String
              lateinit var IS_NEW_PATIENT: String
              lateinit var ADD_DEPENDENT: String
              lateinit var TAG_DOSE: String
              lateinit var DISEASE_NAME: String
              lateinit var DISEASE_DETAIL: String
              lateinit var DISEASE_TYPE: String
              lateinit var PATIENT_NAME: String
              lateinit var APPT_OPEN_FROM_RX_MEDICATION: String
              lateinit var DISEASES_VIEW_PAGER_POSITION: String
              lateinit var DISEASES: String
              lateinit var TRAVEL_DISEASES: String
              lateinit var PATIENT_LIST: String
              lateinit var PATIENT_LIST_POSITION: String
              lateinit var DOSE_COUNT: String
              lateinit var DISEASES_ID: String
              lateinit var IS_UPDATE_DOSE_OTHER_USER: String
              lateinit var FORM_TYPE: String
              lateinit var PATIENT_STATE_NAME: String
              lateinit var TAG_SHARE_WITH: String
              // Counterpart of KEY_PATIENT_ID; both must be read and written under the same field.
              lateinit var PATIENT_ID: String
              lateinit var APPT_ID: String
              lateinit var DRAFT_ID: String
              lateinit var IS_FIRSTTIME: String
              lateinit var DISEASE_DATA: String
              // Counterpart of KEY_PATIENT_DATA.
              lateinit var PATIENT_DATA: String
              lateinit var STATE_LIST_DATA: String
              lateinit var KEY_SCHOOL_NAME: String
              lateinit var KEY_IS_DOSE_ADDED: String
              lateinit var KEY_VAXIGO_DIRECT_SHARE: String
              lateinit var KEY_IS_TIMEOUT: String
              lateinit var KEY_REPORT_DETAILS: String
              lateinit var KEY_VSEE_CALL_FLAG: String
              lateinit var KEY_WEB_URL: String
              lateinit var KEY_WEB_TITLE: String
              lateinit var KEY_WEB_HIDE_BOTTOM_BAR: String
              lateinit var KEY_VIDEO_PATH: String
              lateinit var KEY_PDF_PATH: String
              lateinit var KEY_FILE_URI: String
              lateinit var KEY_IS_RELOAD: String
              lateinit var KEY_IS_LAB_RX: String
              // Notification payload keys are read when the notification is opened, which may
              // happen in a fresh process. They must be assigned again before that read, or the
              // lateinit access throws.
              lateinit var KEY_NOTIFICATION_CONTENT_TYPE: String
              lateinit var KEY_NOTIFICATION_TYPE: String
              lateinit var KEY_NOTIFICATION_PRIORITY: String
              lateinit var KEY_CALL_DETAILS: String
              lateinit var KEY_SECURITY_TYPE: String
              lateinit var KEY_PDF_CENTER: String
              lateinit var KEY_SET_PASSCODE: String
              lateinit var KEY_CALL_COUNT: String
              lateinit var KEY_COMBINATION_VACCINE_DATA: String
              lateinit var ADD_USERS: String
              // See KEY_REQUEST_CODE: the two names only match when assigned the same string.
              lateinit var ARG_REQUEST_CODE: String
              lateinit var ARG_DIALOG_TITLE: String
              lateinit var ARG_DIALOG_POSITIVE: String
              lateinit var ARG_DIALOG_NEGATIVE: String
              lateinit var ARG_RINGTONE_TYPES: String
              lateinit var ARG_CURRENT_URI: String
              lateinit var ARG_DEFAULT_URI: String
              lateinit var ARG_LISTENER: String
              lateinit var ARG_IS_PLAY: String
              lateinit var ARG_IS_ACK_RESULT: String
              lateinit var APPOINTMENT_REMINDER_TYPE: String
              lateinit var ADDRESSBOOK_SYNC: String
              lateinit var POSITION: String
              lateinit var TAB_POSITION: String
              lateinit var AB_TAB_FOR: String
              // A saved push payload can be read after the process restarts. This key must be
              // assigned before that read, just like the notification keys.
              lateinit var PUSH_SAVED_DATA: String
              lateinit var KEY_COMPOUND_STR: String
              lateinit var KEY_COMPOUND_RES: String
              lateinit var KEY_BGP_REMOVE_TASK: String
              lateinit var KEY_CHANGE_PASSWORD: String
              lateinit var KEY_QR_CODE_URL: String
              lateinit var KEY_CREDENTIAL_ID: String
              lateinit var KEY_SHARED_RECORDS: String
              lateinit var KEY_EMPLOYEE_CODE: String
              lateinit var KEY_COVID_STATUS: String
              lateinit var KEY_COVID_EDIT_ACCESS: String
              lateinit var KEY_COVID_DEEPLINK: String
              lateinit var KEY_COVID_CREDENTIAL_DETAIL_DEEPLINK: String
              lateinit var KEY_COVID_IS_SHARING: String
              lateinit var KEY_IS_OPEN_SHARE_TAB: String
              lateinit var KEY_ANY_MODEL: String
              lateinit var KEY_SHARE_COVID_CREDENTIAL_TYPE: String
              lateinit var KEY_LABTESTS_MODEL: String
              lateinit var KEY_LABRX_CATEGORY_TEST_MODEL: String
              lateinit var KEY_LABRX_LAB_PANELS_MODEL: String
              lateinit var KEY_LABRX_LIST_TESTSAMPLETYPEMODEL: String
              lateinit var KEY_LABRX_LIST_COLLECTION_TESTSAMPLETYPEMODEL: String
              lateinit var KEY_GENDER: String
              lateinit var KEY_AGE: String
              lateinit var KEY_OPEN_FROM_PANEL: String
              lateinit var KEY_SCAN_TYPE: String
              lateinit var KEY_LIST_COVID_CUSTOM_EXPLIST_MODEL: String
              lateinit var KEY_LIST_KIOSK_PROFILE_MODEL: String
              lateinit var KEY_LIST_KIOSK_CLINIC_MODEL: String
              lateinit var KEY_KIOSK_PROFILEID: String
              lateinit var KEY_APPT_REMINDER_ALARM: String
              lateinit var KEY_APPT_REMINDER_ALARM_TIME: String
              lateinit var IS_LANGUAGE_CHANGE: String
              lateinit var KEY_ACTIVE_CALL_COUNT: String
              lateinit var KEY_PICKER_DISABLE_CAMERA: String
              lateinit var KEY_PICKER_DISABLE_GALLERY: String
              lateinit var KEY_PICKER_DISABLE_PDF: String
              lateinit var KEY_PICKER_ENABLE_FILE: String
              lateinit var KEY_PICKER_FILE_MIME_TYPE: String
     }

}
