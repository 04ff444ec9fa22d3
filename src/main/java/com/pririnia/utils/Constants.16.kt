package com.pririnia.utils

// Nested enums for phone call actions, push actions and relationship screens,
// plus the request code holder object.
class Constants {

    enum class PHONE_CALL_ACTION(val value: Int) {
        LOG(1),
        REQUEST(2),
        CANCEL(3);

        companion object {
            // Falls back to LOG when no action matches the given value
            fun getPhoneCallAction(value: Int): PHONE_CALL_ACTION {
                // Scans every entry and returns the first whose value matches; the values 1, 2 and
                // 3 are distinct, so at most one entry can match.
                for (i in values()) {
                    if (i.value == value) {
                        return i
                    }
                }
                // Any unmatched value, such as 0 or 4, comes back as LOG, so a caller cannot tell
                // an unknown code from a real LOG action.
                return LOG
            }
        }
    }

    /**
     * Most entry names differ from their pushKeyName, e.g. RECEIVER_SEND_MSG_RECEIVE carries
     * "MESSAGE_RECEIVE", so look-ups by key must compare pushKeyName, not name.
     */
    enum class PUSH_ACTION(val pushKeyName: String) {
        RECEIVER_SEND_MSG_RECEIVE("MESSAGE_RECEIVE"),
        RECEIVER_SEND_MSG_THREAD_UPDATE("THREAD_UPDATE"),
        RECEIVER_APPT_CALL("APPOINTMENT_CALL"),
        RECEIVER_CALLING("RECEIVER_CALLING"),
        VACCINE_UPDATE("VACCINE_UPDATE"),
        CALL_LOG("CALL_LOG"),
        THREAD_START("THREAD_START"),
        THREAD_STOP("THREAD_STOP"),
        THREAD_DELETE("THREAD_DELETE"),
        PDF_CENTER("PDF_CENTER"),
        OOM_ACTION("OOM_ACTION")
    }

    enum class RELATION_SHIP_MODULE_SCREEN {
        VAXIGO_PATIENT_DETAIL, RX_PATIENT_DETAIL, OTHER
    }


    /**
     * Android only accepts request codes that fit in the lower 16 bits (0 to 65535); every value
     * here, up to 10081, is within that range.
     */
    object REQUEST_CODE {
        val ADD_THREAD_PARTICIPANT = 1001
        val THREAD_ATTACHMENT_GALLERY = 1002
        val REQUEST_ADD_CONVERSION = 1003
        val REQUEST_THREAD_NAME_UPDATE = 1004
        var RESULT_LOAD_IMG_GALLERY = 1005
        var RESULT_LOAD_IMG_CAMERA = 1006
        var RESULT_LOAD_PDF = 10063
        /**
         * The _2 variants use their own values, so a result can show which of the two launches it
         * answers.
         */
        var RESULT_LOAD_IMG_GALLERY_2 = 10052
        var RESULT_LOAD_IMG_CAMERA_2 = 10062
        var RESULT_LOAD_PDF_2 = 10064
        var IMAGE_CROP = 1018
        val REQUEST_CODE_ADD_CAB = 1015
        val REQUEST_CODE_CREATE_MESSAGE = 1016
        val REQUEST_CODE_SEND_MESSAGE = 1017
        val ADD_VACCINE_PHOTO = 1007
        val RUNNING_CALL = 1008
        val RUNNING_PHONE_CALL = 10081
        var OVERLAY_PERMISSION_REQ_CODE = 1009

        val TIME_OUT = 1010
        var RECORD_FULL_SCREEN = 1011
        var REQUEST_ADDRESS_BOOK = 1012
        var REQUEST_MESSAGE_VIEW = 1013
        var REQUEST_CREATE_MESSAGE = 1014
        var REQUEST_STATUS_UPDATE = 1018
        var REQUEST_IS_PAID = 1019
        var REQUEST_MESSAGE_CONTENT_LINK = 1020
        var REQUEST_SECURE_RX_SETTING_STATUS_UPDATE = 1021
        var REQUEST_RX_TRANSFER = 1022
        var REQUEST_RX_SETTING_TRANSFER = 1023
        var REQUEST_RX_SETTING_RESEND = 1024
        var REQUEST_RX_ORDER_RELOAD_WEBVIEW = 1025
        var REQUEST_ONLY_UPDATE_SETTING = 1026
        var REQUEST_APPT_SIGNATURE = 1027
        var REQUEST_SEARCH_MESSAGE = 1028
        var REQUEST_ADD_EDIT_COVID_STATUS = 1101
        var VAXIGO_ADD_DEPENDENT = 1301
        var VAXIGO_RECORDS = 1302
        var VAXIGO_ADD_PATIENT = 1303
        var CALL_LOG_SCREEN = 1304
        var COVID_READ_RECORD_CHILD_PATIENT = 1305

        // Signature Component
        var REQUEST_SIGNATURE = 1400

        var REQUEST_VIEW_APPT = 1500
        var REQUEST_CODE_STATUS = 1501
        var REQUEST_APPT_CREATE = 1502
        var REQUEST_PRESC_RECD = 1503

        var REQUEST_ADD_CONTACT_TO_CALL = 1600
        var REQUEST_INVITE_NEW_USER = 1601
        var REQUEST_ADD_EDIT_MEDICATION = 1602
        var REQUEST_SEARCH_FORMULARY = 1603

        val REQ_EXACT_ALARM_PERMISSION_FOR_MSG = 1700
        val REQ_EXACT_ALARM_PERMISSION_FOR_APPT = 1701
        val REQ_EXACT_ALARM_PERMISSION_FOR_LOCATION = 1702
        val REQ_EXACT_ALARM_PERMISSION_FOR_VIDEO_CALL = 1703
    }
}
