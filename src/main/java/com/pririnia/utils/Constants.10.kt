package com.pririnia.utils

/**
 * Callers reach the keys as Constants.INTENT_KEY, since a nested object needs no Constants
 * instance.
 */
class Constants {

    /**
     * Keys for intent extras and fragment arguments. The values are assigned in the
     * object's initializer.
     */
    object INTENT_KEY {

        /**
         * Each key is read at both ends, put and get. Two keys holding the same string collide in
         * one Bundle, where the later put replaces the earlier value.
         */
        val KEY_ATTACHMENT_ID: String
        val KEY_ATTACHMENT_TYPE_ID: String
        val KEY_ATTACHMENT_DETAILS: String
        val KEY_ATTACHMENT_URL: String
        val KEY_ATTACHMENT_URL_TITLE: String
        val KEY_ATTACHMENT_URL_LOAD: String
        val KEY_ATTACHMENTS: String
        val KEY_ATTACHMENTS_PATH: String
        val KEY_MULTIPLE_ATTACHMENTS: String
        val KEY_TITLE: String
        val KEY_PERMISSION: String
        val KEY_SELECTED_POS: String
        val KEY_SELECTION_MODE: String
        val KEY_ITEM_REMOVE: String
        val KEY_BROADCAST_MSG: String

        /**
         * These keys are var, unlike the val ones around them, so any code can reassign them at
         * runtime. An extra put before a reassignment is then read under the new key and comes
         * back as null or the default.
         */
        var KEY_MSG_BUBBLE: String

        var KEY_PICTURE: String

        var KEY_RECORD_ID: String

        var KEY_RECORD_URL: String

        var KEY_PARTICIPANTS_STATUS: String

        var KEY_MESSAGE_RECEIPT_STATUS: String

        var KEY_ATTACHMENT_MODEL: String

        var KEY_LCMATERIAL_MODEL: String
        val KEY_NOTES: String
        val KEY_REFILL: String
        val KEY_PRESCRIPTION: String
        val KEY_PRESCRIPTION_LIST: String
        val KEY_ADDRESS_BOOK_DATA: String
        val KEY_MODEL_TYPE: String
        val KEY_ABOUT: String
        val KEY_PAGER_POSITION: String
        val KEY_IS_SEARCH_ICONIFIED: String
        val KEY_SEARCH_TEXT: String
        val KEY_CALL_LOG_ID: String
        val KEY_IS_CALL_REPLACE: String
        val KEY_SECTION_1: String
        val KEY_SECTION_2: String
        val KEY_SECTION_3: String
        val KEY_VERIFY_OPT: String
        val KEY_IS_NEW_VACCINE: String
        val KEY_DOSE_DETAILS: String
        val KEY_VACCINE_DETAILS: String
        val KEY_OLD_VACCINE_LIST: String
        val KEY_VACCINE_LIST: String
        val KEY_LOCATION_GROUP_LIST: String
        /**
         * KEY_PATIENT_DATA and PATIENT_DATA are separate properties. The sender and the receiver
         * of one extra must use the same one of the two.
         */
        val KEY_PATIENT_DATA: String
        val KEY_PATIENT_HEALTH_PASS_DETAILS: String
        val KEY_LIST_PRIRINIA_SERVICESMODEL: String
        val KEY_LIST_HEALTHPASS_DETAILS_MODEL: String
        val KEY_BROTHER_SISTER_DATA: String
        val IS_NEW_DOSE: String
        val IS_CUSTOM_DOSE: String
        val IS_APPROVE_PROVIDER: String
        val KEY_DOSE: String
        val KEY_DOSE_NUMBER: String
        val PATIENT_PROFILE: String
        val KEY_MEDICAL_RECORD: String
        val KEY_GO_TO_HOME: String
        val IS_NEW_PATIENT: String
        val ADD_DEPENDENT: String
        val TAG_DOSE: String


        val DISEASE_NAME: String
        val DISEASE_DETAIL: String
        val DISEASE_TYPE: String
        val PATIENT_NAME: String
        val APPT_OPEN_FROM_RX_MEDICATION: String
        val DISEASES_VIEW_PAGER_POSITION: String
        val DISEASES: String
        val TRAVEL_DISEASES: String
        val PATIENT_LIST: String
        val PATIENT_LIST_POSITION: String
        val DOSE_COUNT: String
        val DISEASES_ID: String
        val IS_UPDATE_DOSE_OTHER_USER: String

        val FORM_TYPE: String
        val PATIENT_STATE_NAME: String
        val TAG_SHARE_WITH: String
        val PATIENT_ID: String
        val APPT_ID: String
        val DRAFT_ID: String
        val IS_FIRSTTIME: String
        val DISEASE_DATA: String
        val PATIENT_DATA: String
        val STATE_LIST_DATA: String
        val KEY_SCHOOL_NAME: String
        val KEY_IS_DOSE_ADDED: String
        val KEY_VAXIGO_DIRECT_SHARE: String
        val KEY_IS_TIMEOUT: String
        val KEY_REPORT_DETAILS: String
        val KEY_VSEE_CALL_FLAG: String
        val KEY_WEB_URL: String
        val KEY_WEB_TITLE: String
        val KEY_WEB_HIDE_BOTTOM_BAR: String

        val KEY_VIDEO_PATH: String
        val KEY_PDF_PATH: String
        val KEY_FILE_URI: String
        val ADD_USERS: String

    }

}
