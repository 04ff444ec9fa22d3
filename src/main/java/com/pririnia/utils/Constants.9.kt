package com.pririnia.utils

class Constants {

    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException. It is
         * unrelated to INTENT_KEY.USER_ID, which is only a key string.
         */
        private lateinit var USER_ID: String
    }

    /**
     * Anything that stores or passes these constants by name() or ordinal depends on them, so
     * renaming or reordering them changes those values.
     */
    enum class CALL_TYPE {
        AUDIO,
        VIDEO;
    }

    // Keys for intent extras and bundle arguments.
    object INTENT_KEY {
        /**
         * The string value, not the property name, is what goes into the Bundle. The sending and
         * receiving screens must use the same property, or the read finds nothing and returns null
         * or the type's default.
         */
        val SELECTED_CONTACTS = "selected_contacts"
        val SEARCH_TEXT = "search_text"
        val KEY_APPT_USER_ID = "appt_user_id"
        val KEY_CRFILTER_DATA_MODEL = "crfilter_data_model"
        val KEY_APPT_STATUS = "appt_status"
        val KEY_APPT_STATUS_ID = "appt_status_id"
        val KEY_APPT_TYPE_ID = "appt_type_id"
        val KEY_APPT_START_DATE = "appt_start_date"
        val KEY_APPT_END_DATE = "appt_end_date"
        val KEY_APPT_STATUS_COUNT = "appt_status_count"
        val NETWORK_REQUESTS = "network_requests"
        val NETWORK_REQUEST = "network_request"
        val BACKGROUND_PROCESS_REQUEST = "background_process_request"
        val MESSAGE_TEST = "message_test"
        val MESSAGE_SENT = "message_sent"
        val RX_SYNC = "rx_sync"
        val KEY_IMG_URL = "img_url"
        val KEY_IMG_STR = "img_str"
        val VIDYO_TOKEN = "vidyo_token"
        val CHANGE_MESSAGE_READ_STATUS = "change_message_read_status"
        val CALL_MESSAGE_GROUP_LIST = "call_message_group_list"
        val RECEIVER_ACTION="receiver_action"

        val USER_TYPE_ID = "user_type_id"
        val RECEIVER_EMAIL = "receiver_email"

        val LOGIN = "login"
        val IS_NEW_USER = "is_new_user"
        val IS_LOCATION_SELECTION = "is_location_selection"
        val IS_GROUP_SELECTION = "is_group_selection"
        val MAIN_THREAD_LIST = "main_thread_list"
        val SELECTED_MENU = "selected_menu"
        val DOWNLOADED = "downloaded"
        val NOTIFICATION_TYPE = "notification_type"
        val CallLOG_DISPLAY = "private static final String CALL_LOG_DISPLAY = Cal"
        val CREATED_AT = "created_at"
        /**
         * These are var, so assigning one changes the key for every later put and get across the
         * process. A sender and a receiver that read it at different times can end up with
         * different keys.
         */
        var CALL_SCREEN = "call_screen"
        var CALL_SCREEN_EASY = "call_screen_easy"
        var CALL_SCREEN_MAIN_THREAD = "call_screen_main_thread"
        var CALL_SCREEN_ADDRESS_BOOK = "call_screen_address_book"
        var CALL_DATA = "call_data"
        /**
         * Values here do not follow the property names, so look up a key by its value when
         * matching extras.
         */
        var KEY_CALL_TOCS = "KEY_CAL"
        var KEY_AUDIO_SETTING = "KEY_AUD"
        var KEY_VIBRTATION_SETTING = "vibro_status"
        var KEY_OUTPUT_FILE_PATH = "outpath"
        var KEY_INPUT_URL_DOWNLOAD_PATH = "inpath"
        val REQUEST_DATA = "request_data"
        var SELECTED_GROUP_LIST_POSITION = "selected_group_list_position"
        var SELECTED_ADDRESSBOOK_ITEM_DRAWABLE_ID = "selected_address_book_item_drawale_id"
        var SELECTED_ADDRESSBOOK_ITEM_USERTYPE = "selected_address_book_item_user_type"
        var SELECTED_ADDRESSBOOK_MODE = "addressbook_mode"
        var CONTACT_GROUP_LIST = "contact_group_list"
        val KEY_REQUEST_CODE = "requestcode"
        val KEY_PASTPRESCRIPTIONCLASS = "key_past_prescription_class"
        val KEY_IS_EDIT_MEDICATION = "key_is_edit_medication"
        val KEY_IS_CLEAR_MEDICATION = "key_is_edit_medication"
        val KEY_RELATED_USER_ID = "related_user_id"
        val KEY_VIEW_THREAD = "view_thread"
        val KEY_ACTION = "action"
        val KEY_PARENT_ID = "parent_id"
        val KEY_USER_TYPE = "user_type"
        val KEY_APPT_COUNT = "appt_count"
        val KEY_ROOM_NAME = "room_name"
        val ARG_APPOINTMENT = "appointment"
        val APPT_GEOFENCE_LOCATION_COUNT = "appt_geofence_location_count"
        val ARG_APPOINTMENT_IDS = "appointment_ids"
        val KEY_USER_NAME = "username"
        val KEY_USER_PASSWORD = "password"
        val KEY_MESSAGE_SIZE = "message_size"
        val KEY_MESSAGE_DATA = "message_data"
        val KEY_REQUEST_DATA = "request_data"
        val KEY_PDF_CENTER_DATA = "pdf_center_data"
        val KEY_MESSAGE = "message"
        val KEY_IS_HTML = "is_html"
        val ARG_ACCEPT_NOTIFICATION = "accept_notification"
        /**
         * This is only the extra's key. The user id itself is carried as the extra's value.
         */
        val USER_ID = "user_id"
        val AUTHKEY = "authkey"
        val KEY_USER_DATA = "user_data"
        val KEY_IS_VIDEO = "is_video"
        val KEY_PARTICIPANT_COUNT = "participant_count"
        val KEY_PRIRINIA_NAME = "pririnia_name"
        val KEY_RECEIVERS = "receivers"
        val KEY_INVITE_FROM_SCREEN = "invite_from_screen"
        val KEY_CONVERSATION = "conversation"
        val KEY_GROUP_RECEIVERS = "group_receivers"
        val KEY_GROUP_TITLE = "group_title"
        val IS_GROUP_CALL = "is_group_call"
        val KEY_APPOINTMENT_ID = "appointment_id"
        val KEY_PHONE_CALL_USERID_TOREQ = "phone_call_userid_toreq"
        val KEY_PHONE_CALL_NUMBER = "phone_call_number"
        val KEY_APPOINTMENT_UNCONDITION = "appointment_uncondition"
        val KEY_APPOINTMENT_IS_MAKE_VIDEO_CALL = "appointment_is_make_video_call"
        val KEY_MEMBERSHIP_USER_ID = "membership_userid"
        val KEY_REDIRECT_FROM_APPT = "redirect_from_appt"
        val KEY_HAS_WESPER_DEVICE = "has_wesper_device"
        val KEY_SLEEP_SESSION_ID = "sleep_session_id"
        val KEY_PATIENT_ID = "patient_id"
        val KEY_PATIENT_GENDER = "patient_gender"
        val KEY_PATIENT_AGE = "patient_age"
        val KEY_SELECTED_LIST = "selected_list"
        val KEY_SELECTED_DATA = "selected_data"
        val KEY_SELECTED_TAB = "selected_tab"
        val KEY_OPEN_FROM = "open_from"
        /**
         * The value is "media_url", not "url", so search by value when tracing where this extra is
         * written.
         */
        val KEY_URL = "media_url"
        val KEY_VIDEO = "KEY_VIDEO"
        val KEY_THREAD_TITLE = "thread_title"
        val KEY_THREAD_ID = "thread_id"
        val KEY_THREAD_ICON = "thread_icon"
        val KEY_AUTHOR_ID = "author_id"
        val KEY_MESSAGE_ID = "message_id"
        val KEY_MESSAGE_MODEL = "message_model"
        val KEY_PRIM_PROV_NAME = "KEY_PRIM_PROV_NAME"
        val KEY_PRIM_PT_NAME = "KEY_PRIM_PT_NAME"
        val KEY_PRIM_PT_ID = "KEY_PRIM_PT_ID"
        val KEY_PRIM_PROV_ID = "KEY_PRIM_PROV_ID"

        val KEY_AI_PROCESS_RESULT = "KEY_AI_PROCESS_RESULT"
        val KEY_VAXIGO_DATA = "vaxigo_data"
        /**
         * This shares a name with the Constants.CALL_TYPE enum. Qualify it at use sites so the
         * string key and the enum are not confused.
         */
        val CALL_TYPE = "call_type"
        val KEY_THREAD_TYPE_ID = "KEY_THREAD_TYPE_ID"
        val KEY_SEND_GEOFENCE_LOCATIONS = "send_geofence_locations"
        val KEY_THREAD_MODEL = "key_thread_model"
        val KEY_THREAD_TYPE = "key_thread_type"
        val KEY_THREAD_STATUS = "thread_status"
        val KEY_START_CALL = "start_call"
        val INVITE_USER_PARTICIPANT_DIALOG = "invite_diag"
        val ADD_PARTICIPANT = "add_part"
        val IS_THREAD_SEARCH_REFRESH = "is_thread_search_refresh"
        val CALLING_TYPE = "key_calling_type"
        val KEY_IS_INCOMING_CALL = "is_incoming_call"
        val KEY_SOURCE_ID = "key_source_id"
        val KEY_SOURCE_TYPE = "KEY_SOURCE_TYPE"
        val KEY_DEST_USER_ID = "key_dest_user_id"
        val KEY_BUSINESS_ID = "key_business_id"
        val KEY_PROVIDER_USER_ID = "key_provider_user_id"
        val KEY_STATE_ID = "key_state_id"
        val KEY_RECALL_OBSERVATION_DATA = "key_recall_observation_data"
        val KEY_SEARCH_MESSAGE_ID = "key_search_message_id"
        val KEY_SEARCH_REPLAY_MESSAGE_ID = "key_search_replay_message_id"
    }
}
