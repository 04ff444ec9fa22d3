package com.pririnia.utils

object Constants {


    /**
     * Each id must stay distinct: the lookups below compare against these values, so two equal ids
     * would make the first matching branch win for both.
     */
    object NOTIFICATION_ID {
        val ACTIVE_CALL = 101
        val MESSAGE = 102
        val APPOINTMENT = 103
        val FCM_MESSAGE_ID = 104
        val CALL_RUNNING = 105
        val VAXIGO = 106
        val MISSED_CALL = 107
        val APP_UPDATE = 108
        val OTHER = 109
        val ADDRESSBOOK = 110
        val ONGOING_SERVICE = 111
        val UPCOMING_APPOINTMENT = 112
    }

    object NOTIFICATION_MESSAGE_TYPE {
        val THREAD_MESSAGE = "thread_message"
        val THREAD_INVITE = "thread invite"
        val THREAD_CREATE = "thread create"
        val CALL_REQUEST = "call_request"
        val CALL_RESPONSE = "call_response"
        val PHONE_CALL_REQUEST = "phone_call_request"
        val MESSAGE_ACKNOWLEDGEMENT = "message_acknowledged"
        val MESSAGE_READ = "message_read"
        val MESSAGE_DELETE = "message_delete"
        val APPOINTMENT_EDIT = "appt_edit"
        val APPOINTMENT_CREATE = "appt_create"
        val CLEARANCE = "clearance"
        val APPT_CLAIM = "appt_claim"
        val VACCINE = "vaccine"
        val SHARE_VACCINE = "sharevaccine"
        val THREAD_START = "thread_start"
        val THREAD_STOP = "thread_stop"
        val THREAD_DELETE = "thread_delete"
        val THREAD_NAME_CHANGE = "thread_name_change"
        val THREAD_ICON_CHANGE = "thread_icon_change"
        val THREAD_STATUS = "thread_status"
        val THREAD_STATUS_CHANGE = "thread_status_change"
        val THREAD_MUTING = "thread_muting"
        val MESSAGE_WIDGET = "message_widget"
        val APP_UPDATE = "app_update"
        val PDF_CENTER = "pdf_center"
        val ECCF_SIGN = "eccf_sign"
        val PDF_DELETE = "pdf_delete"
        val SEND_GEO_LOCATION = "send_geo_loc"
        val APPT_REMINDER = "appt_reminder"
        val OOM_ACTION = "oom_action"
        val SLEEP_REPORT = "sleep_report"
        val CLEAR_APP_DATA = "clear_app_data"
    }

    /**
     * The numbers are not in declaration order, so ordinal and value differ. For example,
     * THREAD_MESSAGE has ordinal 3 but value 5. Compare by value, not ordinal.
     */
    enum class NOTIFICATION_MESSAGE_TYPE_ID(val value: Int) {
        APPOINTMENT_EDIT(1),
        APPOINTMENT_CREATE(2),
        APPOINTMENT_STATUS_UPDATES(7),
        THREAD_MESSAGE(5),
        MESSAGE_READ(6),
        CALL_RESPONSE(3),
        CALL_REQUEST(4),
        VACCINE(8),
        THREAD_START(9),
        THREAD_STOP(10),
        THREAD_DELETE(11),
        MESSAGE_DELETE(12);

    }

    /**
     * tag and id are plain constructor parameters, copied once into the properties below.
     */
    enum class NOTIFICATION_TYPE(tag: String, id: Int) {
        MESSAGE(NOTIFICATION_MESSAGE_JOB_TAG, NOTIFICATION_ID.MESSAGE),
        ADDRESS_BOOK(NOTIFICATION_ADDRESSBOOK_JOB_TAG, NOTIFICATION_ID.ADDRESSBOOK),
        APPOINTMENT(NOTIFICATION_APPT_JOB_TAG, NOTIFICATION_ID.APPOINTMENT),
        UPCOMING_APPOINTMENT(
            NOTIFICATION_UPCIMING_APPT_JOB_TAG,
            NOTIFICATION_ID.UPCOMING_APPOINTMENT
        ),
        VAXIGO(NOTIFICATION_VAXIGO_JOB_TAG, NOTIFICATION_ID.VAXIGO),
        ACTIVE_CALL(NOTIFICATION_ACTIVE_CALL_JOB_TAG, NOTIFICATION_ID.ACTIVE_CALL),
        MISSED_CALL(NOTIFICATION_MISSED_CALL_JOB_TAG, NOTIFICATION_ID.MISSED_CALL),
        APP_UPDATE(NOTIFICATION_APP_UPDATE_JOB_TAG, NOTIFICATION_ID.APP_UPDATE),
        OTHER(NONE, NOTIFICATION_ID.OTHER);

        /**
         * Enum constants are single shared instances, so setting these from within the module
         * changes them for every caller. The lookups below compare against the Constants values,
         * not these properties, so a changed tag is not seen by getTypeFromTag.
         */
        var notificationTag: String
            internal set
        var notificationId: Int
            internal set

        init {
            notificationTag = tag
            notificationId = id
        }

        companion object {
            /**
             * Only four tags are recognised. ADDRESS_BOOK, VAXIGO, MISSED_CALL, APP_UPDATE and any
             * unknown tag all return OTHER, so a round trip through the tag is lossy for them.
             */
            fun getTypeFromTag(notificationTag: String): NOTIFICATION_TYPE {
                if (notificationTag == NOTIFICATION_MESSAGE_JOB_TAG)
                    return MESSAGE
                else if (notificationTag == NOTIFICATION_APPT_JOB_TAG)
                    return APPOINTMENT
                else if (notificationTag == NOTIFICATION_UPCIMING_APPT_JOB_TAG)
                    return UPCOMING_APPOINTMENT
                else if (notificationTag == NOTIFICATION_ACTIVE_CALL_JOB_TAG)
                    return ACTIVE_CALL
                return OTHER
            }

            /**
             * As with the tag lookup, only MESSAGE, APPOINTMENT, UPCOMING_APPOINTMENT and
             * ACTIVE_CALL round-trip. For example, VAXIGO's id 106 comes back as OTHER.
             */
            fun getTypeFromId(notificationId: Int): NOTIFICATION_TYPE {
                if (notificationId == NOTIFICATION_ID.MESSAGE)
                    return MESSAGE
                else if (notificationId == NOTIFICATION_ID.APPOINTMENT)
                    return APPOINTMENT
                else if (notificationId == NOTIFICATION_ID.UPCOMING_APPOINTMENT)
                    return UPCOMING_APPOINTMENT
                else if (notificationId == NOTIFICATION_ID.ACTIVE_CALL)
                    return ACTIVE_CALL
                return OTHER
            }

            /**
             * Any id without its own channel falls back to the message channel. For example,
             * APPOINTMENT (103) and MISSED_CALL (107) post there.
             */
            fun getChannelFromId(notificationId: Int): String {
                if (notificationId == NOTIFICATION_ID.MESSAGE)
                    return MESSAGE_NOTIFICATION_CHANNEL
                else if (notificationId == NOTIFICATION_ID.VAXIGO)
                    return VAXIGO_NOTIFICATION_CHANNEL
                else if (notificationId == NOTIFICATION_ID.ACTIVE_CALL)
                    return CALL_NOTIFICATION_CHANNEL
                else if (notificationId == NOTIFICATION_ID.UPCOMING_APPOINTMENT)
                    return UPCOMING_APPT_NOTIFICATION_CHANNEL
                return MESSAGE_NOTIFICATION_CHANNEL
            }

            /**
             * The branches mirror getChannelFromId, so a channel and its description stay paired.
             * Change both together.
             */
            fun getChannelDescFromIdFor(notificationId: Int): String {
                if (notificationId == NOTIFICATION_ID.MESSAGE)
                    return MESSAGE_NOTIFICATION_CHANNEL_DESC
                else if (notificationId == NOTIFICATION_ID.VAXIGO)
                    return VAXIGO_NOTIFICATION_CHANNEL_DESC
                else if (notificationId == NOTIFICATION_ID.ACTIVE_CALL)
                    return CALL_NOTIFICATION_CHANNEL_DESC
                else if (notificationId == NOTIFICATION_ID.UPCOMING_APPOINTMENT)
                    return UPCOMING_APPT_NOTIFICATION_CHANNEL_DESC
                return MESSAGE_NOTIFICATION_CHANNEL_DESC
            }
        }
    }


    enum class OPEN_ATTACHMENT {
        MESSAGE_IMAGE,
        STATUS_IMAGE,
        COVID_RESULT_FILE,
        VACCINE_CARD,
        PICK_FILE,
        INSURANCE_FILE,
        LAB_RX_FILE
    }

    /**
     * openRx currently equals the ordinal (0 to 3), but it is a separate value and can be
     * reassigned within the module.
     */
    enum class OPEN_RX(openRx: Int) {
        SM_RX(0),
        LAB_RX(1),
        IMAGE_RX(2),
        QUICK_REFERRAL(3);

        var openRx: Int = openRx
            internal set
    }

    enum class PACKAGE_TYPE {
        FREE,
        PAID
    }

    object PATIENT_FIELD_ID {
        val FIRST_NAME = "first_name"
        val LAST_NAME = "last_name"
        val MIDDLE_NAME = "middle_name"
        val DOB = "dob"
        val GENDER = "gender"
        val PARENT_EMAIL = "parent_email"
        val PARENT_MOBILE = "parent_mobile"


        /**
         * The parent fields mirror the patient fields below under a "parent_" prefix.
         */
        val PARENT_PARENT_RELATION = "parent_parent_relation"
        val PARENT_FIRST_NAME = "parent_first_name"
        val PARENT_LAST_NAME = "parent_last_name"
        val PARENT_MIDDLE_NAME = "parent_middle_name"
        val PARENT_DOB = "parent_dob"
        val PARENT_GENDER = "parent_gender"
        val PARENT_ADDRESS1 = "parent_address1"
        val PARENT_ADDRESS2 = "parent_address2"
        val PARENT_CITY = "parent_city"
        val PARENT_STATE_ID = "parent_state_id"
        val PARENT_COUNTRY = "parent_country"
        val PARENT_ZIP = "parent_zip"
        val EMAIL = "email"

        val MOBILE = "mobile"
        val ADDRESS1 = "address1"
        val ADDRESS2 = "address2"
        val CITY = "city"
        val STATE_ID = "state_id"
        /**
         * COUNTY_ID and COUNTRY_ID are different keys.
         */
        val COUNTY_ID = "county_id"
        val COUNTRY_ID = "country_id"
        val ZIP = "zip"
    }

}
