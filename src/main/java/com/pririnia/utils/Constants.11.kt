package com.pririnia.utils

/**
 * Holder only; it has no members of its own. The nested objects and enums are reached as
 * Constants.JSON_KEY.X or Constants.INTENT_KEY.X without creating an instance.
 */
class Constants {
    /**
     * These are plain val, not const, so they are read at runtime rather than inlined. They cannot
     * be used where a compile-time constant is required, such as an annotation argument. The first
     * five alias AppConstant keys, so an extra written under either name is read under the other.
     */
    object INTENT_KEY {
        val KEY_LIST_KIOSK_PROFILE_MODEL = AppConstant.KEY_LIST_KIOSK_PROFILE_MODEL
        val KEY_LIST_KIOSK_CLINIC_MODEL = AppConstant.KEY_LIST_KIOSK_CLINIC_MODEL
        val KEY_KIOSK_PROFILEID = AppConstant.KEY_KIOSK_PROFILEID
        val KEY_APPT_REMINDER_ALARM = AppConstant.KEY_APPT_REMINDER_ALARM
        val KEY_APPT_REMINDER_ALARM_TIME = AppConstant.KEY_APPT_REMINDER_ALARM_TIME
        val IS_LANGUAGE_CHANGE: String = "is_language_change"
        val KEY_ACTIVE_CALL_COUNT: String = "active_call_count"

        /**
         * Intent extra keys. Sender and receiver must use these same constants, because the lookup
         * matches the exact string.
         */
        val KEY_PICKER_DISABLE_CAMERA: String = "disable_camera"
        val KEY_PICKER_DISABLE_GALLERY: String = "disable_gallery"
        val KEY_PICKER_DISABLE_PDF: String = "disable_pdf"
        val KEY_PICKER_ENABLE_FILE: String = "enable_file"
        val KEY_PICKER_FILE_MIME_TYPE: String = "file_mime_type"
    }

    /**
     * The numeric id, not the ordinal, identifies an entry in lookups. Ids are not contiguous: 14
     * and 18 are unused and 2 appears twice. Keep each id fixed once it is in use.
     */
    enum class INVITE_EVENT_TYPE(eventTypeId: Int) {
        LOGIN(0),
        SIGNUP(1),
        THREAD(2),
        ADDRESS_BOOK(3),
        APPOINTMENT(4),
        AUDIO_CALL(5),
        VIDEO_CALL(6),
        VAXIGO(7),
        OUTGOING_VIDEO_CALL(8),
        /**
         * Shares id 2 with THREAD. getEventType returns the first match in declaration order, so
         * id 2 always resolves to THREAD and MESSAGE is reachable only by name. Moving MESSAGE
         * above THREAD would flip that result.
         */
        MESSAGE(2),
        PROGRAM_MEMBERSHIP(9),
        VAXIGO_TAB(10),
        COVID_ASSESSMENT_APPT_SURVEY(11),
        COVID_CREDENTIAL_DETAIL(12),
        SLEEP_TEST(13),
        LAB_RESULT(15),
        APPT_CALL_OBSERVATION(16),
        COMPOSE_MESSAGE(17),
        SLEEP_TEST_VIEW_REPORT(19);

        /**
         * The setter is internal, so only this module can assign it. Each entry is a single shared
         * instance, so an assignment changes the id for every user and for all later getEventType
         * lookups.
         */
        var eventTypeId: Int = eventTypeId
            internal set

        companion object {
            /**
             * Linear scan over values(), which builds a new array on every call. Returns null for
             * any id no entry carries, for example 14, 18, 20 or a negative number, so callers
             * must handle null.
             */
            fun getEventType(eventTypeId: Int): INVITE_EVENT_TYPE? {
                for (type in INVITE_EVENT_TYPE.values()) {
                    if (type.eventTypeId == eventTypeId) return type
                }
                return null
            }
        }
    }


    enum class ISFROM {
        FROM_DATABASE,
        FROM_API
    }


    /**
     * const val, so every use is inlined into the calling code at compile time. After a value
     * changes, callers must be recompiled to see it. Lookups are case-sensitive and must match the
     * field name exactly as sent, spelling included.
     */
    object JSON_KEY {
        //A
        const val ABBREVIATION: String = "abbreviation"
        const val ACK: String = "ack"
        const val ACKNOWLEDGEMENT_CNT: String = "acknowledgement_cnt"
        const val ACK_DATE: String = "ack_date"
        /**
         * Spelled "ack_lable" in the value. Matching needs this exact spelling.
         */
        const val ACK_LABLE: String = "ack_lable"
        const val ACK_STATUS: String = "ack_status"
        const val ACTION: String = "action"
        const val ACTION_TYPE: String = "action_type"
        const val ACTIVE: String = "active"
        const val ACTIVE_DATE: String = "active_date"
        const val ACTIVE_USERS: String = "active_users"
        const val ADDEDBY_FNAME: String = "addedby_fname"
        const val ADDED_BY: String = "added_by"
        const val ADDITIONAL_NOTES: String = "additional_notes"
        const val ADDRESS: String = "address"
        const val ADDRESS1: String = "address1"
        const val ADDRESS2: String = "address2"
        const val ADDRESSES: String = "addresses"
        const val ADDRESS_LINE1: String = "address_line1"
        const val ADDRESS_LINE2: String = "address_line2"
        const val ADDRESS_NEW: String = "address_new"
        const val ADDRESS_OF: String = "address_of"
        const val ADDRESS_TYPE: String = "address_type"
        const val ADD_TO_CALL: String = "add_to_call"
        const val ADMINISTERED_BY: String = "administered_by"
        const val ADMINISTERED_BY_OTHER: String = "administered_by_other"
        const val ADMINISTERED_TYPE: String = "administered_type"
        const val ADMINISTERED_TYPE_TITLE: String = "administered_type_title"
        const val ADMINISTRATION_DATE: String = "administration_date"
        const val ADMINISTRATION_FACILITY: String = "administration_facility"
        const val ADMINISTRATION_FACILITY_OTHER: String = "administration_facility_other"
        const val ADVERSE_EVENT: String = "adverse_event"
        const val ADVERSE_REACTION: String = "adverse_reaction"
        const val AGE_CATEGORY_ID: String = "age_category_id"
        const val AGE_CATEGORY_NAME: String = "age_category_name"
        /**
         * Mixed-case value, unlike most keys here. Keep the casing exactly as written.
         */
        const val AIPROCESSRESULT: String = "AIprocessResult"
        const val ALERT: String = "alert"
        const val ALLERGY: String = "allergy"
        const val ALLERGY_REACTION: String = "allergy_reaction"
        const val ALLOW_ALPHANUMERIC_ZIPCODE: String = "allow_alphanumeric_zipcode"
        const val ALLOW_CUSTOM = "allow_custom"
        const val ALLOW_SUBSTITUTION: String = "allow_substitution"
        const val ALL_RESULT_RANGES: String = "all_result_ranges"
        const val AMOUNT: String = "amount"
        const val ANDROID_ATTACHMENTS: String = "android_attachments"
        const val AND_FORCE_VER: String = "and_force_ver"
        const val AND_UPGRADE_STATUS: String = "and_upgrade_status"
        const val ANIMAL_NAME: String = "animal_name"
        const val ANIMAL_SPECIES: String = "animal_species"
        const val ANTIBODY: String = "antibody"
        const val ANTIBODY_PRESENT: String = "antibody_present"
        const val ANTIBODY_UNREAD: String = "antibody_unread"
        const val APARTMENT: String = "apartment"
        const val API_KEY: String = "api_key"
        const val APPOINTMENT: String = "appointment"
        const val APPOINTMENTIDS: String = "appointmentids"
        const val APPOINTMENTS: String = "appointments"
        /**
         * Holds "apt_count" with a single p. "appt_count" is APPT_COUNT, a separate key.
         */
        const val APPOINTMENT_COUNT: String = "apt_count"
        const val APPOINTMENT_DATE: String = "appointment_date"
        const val APPOINTMENT_DETAIL: String = "appointment_detail"
        const val APPOINTMENT_DRUG_ALLERGY: String = "appointment_drug_allergy"
        const val APPOINTMENT_END_DATE: String = "appointment_end_date"
        const val APPOINTMENT_FOOD_ALLERGY: String = "appointment_food_allergy"
        const val APPOINTMENT_ID: String = "appointment_id"
        const val APPOINTMENT_MEDICATION: String = "appointment_medication"
        const val APPOINTMENT_NAME: String = "appointment_name"
        const val APPOINTMENT_START_DATE: String = "appointment_start_date"
        const val APPOINTMENT_STATUS_IDS: String = "appointment_status_ids"
        const val APPOINTMENT_SUPPLEMENT: String = "appointment_supplement"
        const val APPOINTMENT_SURGICAL: String = "appointment_surgical"
        const val APPOINTMENT_TYPE_CATEGORY: String = "appointment_type_category"
        const val APPOINTMENT_TYPE_ID: String = "appointment_type_id"
        const val APPOINTMENT_TYPE_NAME: String = "appointment_type_name"
        /**
         * Holds just "back", so it matches any field named back regardless of the APPT_ prefix.
         */
        const val APPT_BACK: String = "back"
        const val APPT_CATEGORY_ID: String = "appt_category_id"
        const val APPT_COUNT: String = "appt_count"
        const val APPT_ID: String = "appt_id"
        const val APPT_IDS: String = "appt_ids"
        /**
         * Holds "log_out", with an underscore the name does not show.
         */
        const val APPT_LOGOUT: String = "log_out"
        const val APPT_PUSH_REMINDER: String = "appt_push_reminder"
        const val APPT_SYNC: String = "appt_sync"
        /**
         * Holds "and_ver", not "app_app_ver". The name does not follow the value.
         */
        const val APP_APP_VER: String = "and_ver"
        const val APP_SORT: String = "app_sort"
        /**
         * Same value as AND_FORCE_VER, so both names read and write the same field.
         */
        const val APP_SUPER_FORCED_VER: String = "and_force_ver"
        /**
         * Same value as AND_UPGRADE_STATUS, so both names read and write the same field.
         */
        const val APP_UPGRADE_TYPE: String = "and_upgrade_status"
        const val APP_VERSION_CODE: String = "app_version_code"
        const val APP_VERSION_NAME: String = "app_version_name"
        const val APS: String = "aps"
        const val APS_PHARMACY_DETAILS: String = "aps_pharmacy_details"
        const val AREA_ID: String = "area_id"
        const val ARE_YOU_SMOKING: String = "are_you_smoking"
        const val ASSESSMENT: String = "assessment"
        const val ATMT: String = "atmt"
        const val ATTACHMENT: String = "attachment"
        const val ATTACHMENTLABRESULT: String = "attachmentlabresult"
        const val ATTACHMENTS: String = "attachments"
        const val ATTACHMENT_ID: String = "attachment_id"
        const val AUTHKEY: String = "authkey"
        const val AUTO_RESPONSE: String = "auto_response"
        const val AUTO_RESPONSE_OOMMESSAGE: String = "auto_response_oommessage"
        const val AVAILABLE_CREDIT: String = "available_credit"
        const val PRIRINIA_HANDLE: String = "pririnia_handle"
        const val PRIRINIA_MEDICATIONS = "pririnia_medications"
        const val PRIRINIA_MEDICATIONS_COMPOUNDSEL = "pririnia_medications_compoundsel"
        const val PRIRINIA_MEDICATIONS_DIRECTIONS = "pririnia_medications_directions"
        const val PRIRINIA_MEDICATIONS_DISPENSE = "pririnia_medications_dispense"
        const val PRIRINIA_MEDICATIONS_DISPENSEUNITS = "pririnia_medications_dispenseunits"
        const val PRIRINIA_MEDICATIONS_DOSE = "pririnia_medications_dose"
        const val PRIRINIA_MEDICATIONS_DRUGCODE = "pririnia_medications_drugcode"
        const val PRIRINIA_MEDICATIONS_DURATION = "pririnia_medications_duration"
        const val PRIRINIA_MEDICATIONS_DURATION_UNIT = "pririnia_medications_duration_unit"
        const val PRIRINIA_MEDICATIONS_ENDDATE = "pririnia_medications_enddate"
        const val PRIRINIA_MEDICATIONS_FREQUENCY = "pririnia_medications_frequency"
        const val PRIRINIA_MEDICATIONS_NOTES = "pririnia_medications_notes"
        const val PRIRINIA_MEDICATIONS_NOTIFYBYE = "pririnia_medications_notifybye"
        const val PRIRINIA_MEDICATIONS_NOTIFYBYP = "pririnia_medications_notifybyp"
        const val PRIRINIA_MEDICATIONS_PMI = "pririnia_medications_pmi"
        /**
         * The value ends with an underscore, as the name does. Keep the trailing underscore,
         * because the key matches only with it.
         */
        const val PRIRINIA_MEDICATIONS_PRESCRIBEDID_ = "pririnia_medications_prescribedid_"
        /**
         * The value ends with an underscore, like PRIRINIA_MEDICATIONS_PRESCRIBEDID_ above.
         */
        const val PRIRINIA_MEDICATIONS_PRESCRIBED_ = "pririnia_medications_prescribed_"
        const val PRIRINIA_MEDICATIONS_REFILLS = "pririnia_medications_refills"
        const val PRIRINIA_MEDICATIONS_ROUTE = "pririnia_medications_route"
        const val PRIRINIA_MEDICATIONS_STARTDATE = "pririnia_medications_startdate"
        const val PRIRINIA_MEDICATIONS_UNITS = "pririnia_medications_units"
        const val PRIRINIA_MEDICATIONS_WITHFOOD = "pririnia_medications_withfood"
        const val PRIRINIA_SERVICES: String = "pririnia_services"


        //B
        const val BACK_PIC: String = "back_pic"
        const val BAR_COLOR: String = "bar_color"
        const val BASES: String = "bases"
        const val BASE_ID: String = "base_id"
        const val BENEFIT: String = "benefit"
        const val BILL_TO: String = "bill_to"
        const val BILL_TO_ADDRESS: String = "bill_to_address"
        const val BILL_TO_INSURANCE: String = "bill_to_insurance"
        /**
         * camelCase value. Because matching is case-sensitive, "birthdate" or "birth_date" will
         * not match it.
         */
        const val BIRTHDATE: String = "birthDate"
        const val BIRTH_FACILITY_NAME: String = "birthing_facility_name"
        const val BIRTH_ORDER: String = "birth_order"
        const val BIRTH_TIME: String = "birth_time"
        /**
         * The value ends in "_ib". Keep it as written for matching.
         */
        const val BIRTH_WEIGHT_IB: String = "birth_weight_ib"
        const val BIRTH_WEIGHT_OZ: String = "birth_weight_oz"
        const val BODY_LOCATION: String = "body_location"
        const val BORN_STATE_ID: String = "born_state_id"
        const val BORN_STATE_OTHER: String = "born_state_other"
        const val BROADCAST_MSG_ID: String = "broadcast_msg_id"
        const val BROTHER_HEALTH_PROBLEM: String = "brother_health_problem"
        const val BROWSER: String = "browser"
        const val BROWSER_VERSION: String = "browser_version"
        const val BUSINESS: String = "business"
        const val BUSINESSNAME: String = "businessname"
        const val BUSINESS_CATEGORY: String = "business_category"
        const val BUSINESS_EMAIL: String = "business_email"
        const val BUSINESS_GROUP_ID: String = "business_group_id"
        const val BUSINESS_ID: String = "business_id"
        const val BUSINESS_LOGO: String = "business_logo"
        const val BUSINESS_NAME: String = "business_name"
        const val BUSINESS_STATUS: String = "business_status"
        const val BUSINESS_URL: String = "business_url"
        /**
         * A separate key from BUSINESS_NAME. The two values differ by one letter and do not match
         * each other.
         */
        const val BUSSINESS_NAME: String = "bussiness_name"
        const val BYLINE: String = "byline"


        //C
        const val CALLER_PROFILE_PIC: String = "caller_profile_pic"
        const val CALLING_DATETIME: String = "calling_datetime"
        const val CALLING_TYPE: String = "calling_type"
        const val CALL_SOURCE_ID: String = "call_source_id"
        const val CALL_STATE: String = "call_state"
        const val CALL_STATUS: String = "call_status"
        const val CALL_THREAD_ID: String = "call_thread_id"
        const val CALL_TYPE: String = "call_type"
        const val CAMERA_ORIENTATION: String = "camera_orientation"
        const val CAN_REMOVE: String = "can_remove"
        const val CAN_VIEWED: String = "can_viewed"
        const val CARD_BACK_IMAGE: String = "card_back_image"
        const val CARD_FRONT_IMAGE: String = "card_front_image"
        const val CATEGORY: String = "category"
        const val CATEGORY_DESCRIPTION: String = "category_description"
        const val CATEGORY_ID: String = "category_id"
        const val CATEGORY_NAME: String = "category_name"
        /**
         * Same value as CATEGORY_ID. The constant holding "cat_id" is CAT_ID_SORT.
         */
        const val CAT_ID: String = "category_id"
        const val CAT_ID_SORT: String = "cat_id"
        const val CELL_MAX_LENGTH: String = "cell_max_length"
        const val CELL_MIN_LENGTH: String = "cell_min_length"
        const val CELL_PHONE: String = "cell_phone"
        const val CELL_PHONE_CODE: String = "cell_phone_code"
        const val CHAT_PW: String = "chat_pw"
        const val CHECKINURLS: String = "checkinurls"
        const val CHILD_CATEGORIES: String = "child_categories"
        const val CITY: String = "city"
        const val CLAIM_ADDRESS: String = "claim_address"
        const val CLAIM_BY: String = "claim_by"
        const val CLEARANCE_ID: String = "clearance_id"
        const val CLID: String = "clid"
        const val CLINIC_NAME: String = "clinic_name"
        const val CLINIC_PROVIDER_ID: String = "clinic_provider_id"
        const val CODE: String = "code"
        const val CODE_NUMBER: String = "code_number"
        const val CODE_VALUE: String = "code_value"
        const val COLLABORATIVE: String = "collaborative"
        const val COLLECTION_DATE: String = "collection_date"
        const val COLLECTION_LABLE: String = "collection_lable"
        const val COLLECTION_TYPE: String = "collection_type"
        const val COLOR: String = "color"
        const val COMBINATION_ID: String = "combination_id"
        const val COMBINE: String = "combine"
        const val COMBINE_DISEASES: String = "combine_diseases"
        const val COMPANY: String = "company"
        const val COMPANY_NAME: String = "company_name"
        const val COMPANY_PHONE: String = "company_phone"
        const val COMPLETED_DATE: String = "completed_date"
        const val COMPLETION_STATUS: String = "completion_status"
        const val COMPOUND_DESCRIPTION = "compound_description"
        const val COMPOUND_ID = "compound_id"
        const val COMPOUND_NAME = "compound_name"
        const val CONFIRM_BY: String = "confirm_by"
        const val CONFIRM_STATUS: String = "confirm_status"
        const val CONTACT: String = "contact"
        const val CONTACT_LIST: String = "contactlist"
        const val CONTENT: String = "content"
        const val CONTRAINDICATION: String = "contraindication"
        const val CONTRAINDICATIONS: String = "contraindications"
        const val COPAY_AMOUNT: String = "copay_amount"
        const val COPYRIGHT: String = "copyright"
        const val COUNT: String = "count"
        const val COUNTRY: String = "country"
        const val COUNTRY_CODE: String = "country_code"
        const val COUNTRY_ID: String = "country_id"
        const val COUNTRY_NAME: String = "country_name"
        const val COUNTRY_RESIDENCE_ID: String = "country_residence_id"
        const val COUNTRY_SETTING: String = "country_setting"
        const val COUNTY: String = "county"
        const val COUNTY_ID: String = "county_id"
        const val COUNTY_WHERE_ADMINISTERED: String = "county_where_administered"
        const val COVIDCREDENTIAL: String = "covidcredential"
        const val COVID_CHECKIN: String = "covid_checkin"
        const val COVID_COUNT: String = "covid_count"
        const val COVID_EDIT_ACCESS: String = "covid_edit_access"
        const val COVID_OPTIONS: String = "covid_options"
        const val COVID_RESULT: String = "covid_result"
        const val COVID_STATUS: String = "covid_status"
        const val CPT_CODE: String = "cpt_code"
        const val CREATED: String = "created"
        const val CREATEDBY: String = "createdby"
        const val CREATED_AT: String = "created_at"
        const val CREATED_BY: String = "created_by"
        const val CREATED_DATE: String = "created_date"
        const val CREDENTIAL_ID: String = "credential_id"
        const val CURRENCY: String = "currency"
        const val CURRENT_PASSWORD: String = "current_password"
        /**
         * camelCase value, unlike the snake_case keys around it.
         */
        const val CURRENT_VERSION: String = "currentVersion"
        const val CUSTOM = "custom"
        const val CUSTOM_MEDICATION_NAME = "custom_medication_name"
        const val CUSTOM_MEDICATION_PER_STRENGTH = "custom_medication_per_strength"
        const val CUSTOM_MEDICATION_PER_UNIT = "custom_medication_per_unit"
        const val CUSTOM_MEDICATION_STRENGTH = "custom_medication_strength"
        const val CUSTOM_MEDICATION_UNIT ="custom_medication_unit"
        const val CVX: String = "cvx"

        //D
        const val DATA: String = "data"
        const val DATE: String = "date"
        const val DATE_ADMINISTERED: String = "date_administered"
        const val DATE_FORMAT: String = "date_format"
        const val DATE_FORM_COMPLETED: String = "dateformcompleted"
        const val DATE_GIVEN: String = "date_given"
        const val DATE_OF_BIRTH: String = "date_of_birth"
        const val DATE_OF_VACCINATION: String = "date_of_vaccination"
        const val DATE_RECEIVED: String = "date_received"
        /**
         * The value carries a "_proj" suffix that the name leaves out. Look up by value, not by
         * the name.
         */
        const val DATE_RECEIVED_BY_MFR_IMM: String = "date_received_by_mfr_imm_proj"
        const val DAY: String = "day"

        /**
         * The value starts with a digit, which a Kotlin identifier cannot, so the number sits at
         * the end of the name instead.
         */
        const val DAY_REPORT_15: String = "15_day_report"
        const val DEA: String = "dea"
        /**
         * Deep link parameter keys are short codes, for example "ai" for the appointment id. Each
         * must match the link's query parameter exactly.
         */
        const val DEEP_LINK_APPOINTMENT_ACTION: String = "aact"
        const val DEEP_LINK_APPOINTMENT_ID: String = "ai"
        /**
         * Same value as APPT_ID, so a deep link and a JSON body share this key.
         */
        const val DEEP_LINK_APPOINTMENT_ID_APPT_ID: String = "appt_id"
        const val DEEP_LINK_APPOINTMENT_UNCONDITIONAL: String = "unconditional"
        const val DEEP_LINK_PRIRINIA_HANDLE: String = "ah"
        const val DEEP_LINK_CALLER_ID: String = "ci"
        const val DEEP_LINK_CALLING_TYPE: String = "ct"
        const val DEEP_LINK_CALL_LOG_ID: String = "cli"
        const val DEEP_LINK_CALL_LOG_TIME: String = "clt"
        const val DEEP_LINK_DATA_ID: String = "dataid"
        const val DEEP_LINK_DESTINATION_USER_ID: String = "dui"
        const val DEEP_LINK_EVENT_TYPE: String = "et"
        const val DEEP_LINK_FROM_TYPE: String = "ft"
        const val DEEP_LINK_GROUP_ONDEMAND: String = "group_ondemand"
        /**
         * Plain "id", so any parameter named id is picked up by this key.
         */
        const val DEEP_LINK_ID: String = "id"
        const val DEEP_LINK_IS_SHARING: String = "is_sharing"
        const val DEEP_LINK_MEDICAL_RECORD_ID: String = "mid"
        /**
         * Same "mid" value as DEEP_LINK_MEDICAL_RECORD_ID. The key alone cannot tell the two
         * apart; context has to.
         */
        const val DEEP_LINK_MEMBERSHIP_ID: String = "mid"


    }


}
