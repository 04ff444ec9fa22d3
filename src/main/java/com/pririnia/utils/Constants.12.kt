package com.pririnia.utils

// JSON key string constants used for deep links and for request and response data fields.
object Constants {

    /**
     * The values in this object are const vals, so Kotlin copies them into each caller when it
     * compiles. A changed string reaches other modules only after they are rebuilt. Keys are
     * matched as exact, case-sensitive strings. A constant can be renamed freely, but editing its
     * value changes which field is read or written. Entries are sorted by constant name, and that
     * order has no effect at runtime.
     */
    object JSON_KEY {

        /**
         * Deep-link keys are short strings, and only the constant name tells them apart. This one
         * is camelCase ("paramStr"), while the rest are lower case.
         */
        const val DEEP_LINK_PARAMSTR = "paramStr"
        const val DEEP_LINK_PARENT_USER_ID = "pid"
        const val DEEP_LINK_ROOM_ID = "ri"
        const val DEEP_LINK_SLEEP_SESSION_ID = "sid"
        const val DEEP_LINK_STEP = "step"
        const val DEEP_LINK_THREAD_ID = "ti"
        const val DEEP_LINK_USER_ID = "ui"
        const val DEEP_LINK_USER_NAME = "un"
        const val DEEP_LINK_USER_TYPE = "ut"
        const val DEEP_LINK_VO = "vo"
        /**
         * DELETE ("delete") and DELETED ("deleted") are separate keys, so each is read under its
         * own name.
         */
        const val DELETE = "delete"
        const val DELETED = "deleted"
        const val DELETED_APPOINTMENT = "deleted_appointment"
        const val DELETED_DATE = "deleted_date"
        const val DELETED_DOCUMENT_ID = "deleted_document_id"
        /**
         * This value is camelCase ("deletedIds"), while every other DELETED_ key uses snake_case.
         */
        const val DELETED_IDS = "deletedIds"
        const val DELETED_LOCATIONS = "deleted_locations"
        const val DELETED_PROVIDER = "deleted_provider"
        const val DELETED_STAFF = "deleted_staff"
        const val DELETED_STAFF_TYPES = "deleted_staff_types"
        const val DELETED_THREAD = "deleted_thread"
        const val DEPENDENT = "dependent"
        const val DEPENDENT_PATIENT_COUNTRY = "patient_country"
        const val DEPENDENT_PATIENT_COUNTY = "patient_county"
        const val DEPENDENT_PATIENT_STATE = "patient_state"
        const val DESCRIBE_ADVERSE_EVENTS = "describe_adverse_events"
        const val DESCRIPTION = "description"
        const val DESIGNATION = "designation"
        /**
         * The value ends in a capital-letter "ID" ("designationID"), while DESIGNATION_TYPE uses
         * snake_case.
         */
        const val DESIGNATION_ID = "designationID"
        const val DESIGNATION_TYPE = "designation_type"
        const val DESTINATION_PHONE_NUMBER = "destination_phone_number"
        const val DESTINATION_USERID = "destination_userid"
        const val DEST_REF = "dest_ref"
        const val DEST_USER_ID = "dest_user_id"
        const val DETAIL = "detail"
        const val DETAIL_ID = "detail_id"
        const val DETAIL_VACCINE_NAME = "detail_vaccine_name"
        const val DEVICETOKEN = "devicetoken"
        /**
         * DEVICETYPE ("devicetype") and DEVICE_TYPE ("device_type") are two distinct keys. Each
         * payload carries only the one it was built with, so swapping them reads a missing field.
         */
        const val DEVICETYPE = "devicetype"
        const val DEVICE_CODE = "device_code"
        const val DEVICE_CODE_LENGTH = "device_code_length"
        const val DEVICE_NAME = "device_name"
        const val DEVICE_TYPE = "device_type"
        /**
         * This holds a value, "1", not a key name like the entries around it. Using it as a key
         * would look up a field literally called "1".
         */
        const val DEVICE_TYPE_ID = "1"
        const val DIAGNOSTIC = "diagnostic"
        const val DIAGNOSTIC_UNREAD = "diagnostic_unread"
        const val DIAL_VCLID = "dial_vclid"
        const val DIFFERENT_PROVIDERS = "different_providers"
        const val DIRECTION = "direction"
        const val DIRECTIONS = "directions"
        const val DISEASES = "diseases"
        /**
         * The value is singular ("disease_for"), while the constant name has DISEASES.
         */
        const val DISEASES_FOR = "disease_for"
        const val DISEASE_ID = "disease_id"
        const val DISEASE_UPDATED_IDS = "disease_updated_ids"
        const val DISPENSE = "dispense"
        const val DISPENSEUNITS = "dispenseunits"
        const val DISPENSE_AS_WRITTEN = "dispense_as_written"
        const val DISPLAY_APPOINTED_CREATE = "display_appointed_create"
        const val DISPLAY_APPOINTMENT_DATE_TIME = "display_appointment_date_time"
        const val DISPLAY_NAME = "display_name"
        const val DISTANCE = "distance"
        const val DISTRIBUTION = "distribution"
        const val DOB = "dob"
        const val DOCUMENTS = "documents"
        const val DOCUMENT_FILE = "document_file"
        const val DOCUMENT_ID = "document_id"
        const val DOCUMENT_RESULT = "document_result"
        const val DOC_TYPE = "doc_type"
        const val DOSE = "dose"
        const val DOSES = "doses"
        const val DOSE_ID = "dose_id"
        const val DOSE_NO_IN_SERIES = "dose_no_in_series"
        const val DOSE_TIMES = "dose_times"
        const val DOWNLOAD_DOCUMENT = "download_document"
        const val DO_NOT_DISTURB = "do_not_disturb"
        const val DO_NOT_SEND_NEWSLETTER = "do_not_send_newsletter"
        const val DRAFT_ID = "draft_id"
        /**
         * The DRUD_ spelling exists only in the constant names; the values use "drug". This value,
         * "drugs_strengths", differs by one letter from DRUG_STRENGTHS ("drug_strengths"). The two
         * address different fields and cannot stand in for each other.
         */
        const val DRUD_ID = "drug_id"
        const val DRUD_STRENGTHS = "drugs_strengths"
        const val DRUD_STRENGTHS_ID = "drug_strengths_id"
        const val DRUG = "drug"
        const val DRUGS = "drugs"
        const val DRUG_REACTION = "drug_reaction"
        const val DRUG_STRENGTHS = "drug_strengths"
        const val DRUG_STRENGTH_ID = "drug_strength_id"
        const val DRUG_VAL = "drug_val"
        const val DURATION = "duration"
        const val DURATION_OF_TIMER = "duration_of_timer"
        const val DURATION_UNIT = "duration_unit"
        const val EDIT_ALLOWED = "edit_allowed"
        /**
         * The value is plural ("education_materials_url"), while the constant name is singular.
         */
        const val EDUCATION_MATERIAL_URL = "education_materials_url"
        const val EMAIL = "email"
        const val EMPLOYEE_CODE = "employee_code"
        const val EMPLOYERS = "employers"
        const val EMPLOYER_HANDLE = "employer_handle"
        /**
         * The value has no underscore ("enddate"), unlike END_TIME ("end_time") and
         * EXPIRATION_DATE ("expiration_date"). Neighbouring date keys do not share one pattern.
         */
        const val END_DATE = "enddate"
        const val END_TIME = "end_time"
        const val ENTERED_BY = "entered_by"
        const val ENTERED_BY_ID = "entered_by_id"
        const val ERROR = "error"
        const val ERRORS = "errors"
        const val ERROR_CODE = "error_code"
        const val ERROR_NAME = "error_name"
        const val ERROR_TYPE = "error_type"
        /**
         * The value is "ethinicity", and ETHINICITY_ID follows it. IS_ETHNICITY uses
         * "is_ethnicity", so these keys do not share a common stem.
         */
        const val ETHINICITY = "ethinicity"
        const val ETHINICITY_ID = "ethinicity_id"
        const val EVENT_TYPE = "event_type"
        const val EVISIT = "evisit"
        /**
         * The value is plural ("exclude_vaccine_ids") although the constant name is singular.
         */
        const val EXLUDE_VACCINE_ID = "exclude_vaccine_ids"
        const val EXPIRATION_DATE = "expiration_date"
        const val EXPLAINATION_FOR_INVALID = "explaination_for_invalid"
        const val EXPLAIN_BY = "explain_by"
        const val EXPLAIN_BY_REASON = "explain_by_reason"
        const val EXP_DATE = "exp_date"
        const val FACILITY = "facility"
        const val FACILITY_ID = "facility_id"
        const val FAMILY = "family"
        const val FASTING_REQUIRED = "fasting_required"
        const val FATHER_HEALTH_PROBLEM = "father_health_problem"
        const val FAX = "fax"
        const val FIELD = "field"
        const val FIELD_ID = "field_id"
        const val FIELD_LABEL = "field_label"
        const val FIELD_NAME = "field_name"
        const val FIELD_TYPE = "field_type"
        const val FILE = "file"
        const val FILEPATH = "filepath"
        const val FILE_TYPE = "file_type"
        const val FILTER_ACTION = "filter_action"
        const val FILTER_DATA = "filter_data"
        const val FINAL_URL = "final_url"
        const val FIRST_NAME = "first_name"
        /**
         * The name says FIRST, but the value is "last_unread_msg_id". Callers get that field
         * whatever the name suggests, so match on the value when tracing where it is used.
         */
        const val FIRST_UNREAD_MESSAGE_ID = "last_unread_msg_id"
        const val FLAG = "flag"
        const val FLAVORS = "flavors"
        const val FLAVOUR_ID = "flavour_id"
        const val FLIGHT_DATE = "flight_date"
        const val FLIGHT_NAME = "flight_name"
        const val FOLDERS = "folders"
        const val FOLDER_ID = "folder_id"
        const val FOLDER_NAME = "folder_name"
        const val FORMS = "forms"
        const val FORMULARY_DESCRIPTION = "formulary_description"
        const val FORM_COMPLETED_CITY = "form_completed_city"
        const val FORM_COMPLETED_NAME = "form_completed_name"
        const val FORM_COMPLETED_RELATION = "form_completed_relation"
        const val FORM_COMPLETED_STATE_ID = "form_completed_state_id"
        const val FORM_COMPLETED_TELEPHONE_NO = "form_completed_telephone_no"
        const val FORM_COMPLETED_TELEPHONE_NO_PREFIX = "form_completed_telephone_no_prefix"
        const val FORM_COMPLETED_ZIP = "form_completed_zip"
        const val FORM_ID = "form_id"
        const val FORM_TITLE = "form_title"
        const val FOR_ME = "for_me"
        /**
         * The value has no underscore ("formobile"), unlike FOR_ME ("for_me").
         */
        const val FOR_MOBILE = "formobile"
        const val FREQUENCY = "frequency"
        const val FREQUENCY_TITLE = "frequency_title"
        const val FROMNUMBER = "fromnumber"
        const val FROM_AIRPORT = "from_airport"
        const val FROM_JID = "from_jid"
        const val FROM_UPSELL = "from_upsell"
        const val FRONT_PIC = "front_pic"
        const val FUNDING_SOURCE = "funding_source"
        const val GENDER = "gender"
        const val GENERATED_RESULT = "generated_result"
        const val GEOFENCE = "geofence"
        const val GEO_FENCE_LOCATION = "geo_fence_location"
        const val GEO_FENCE_LOCATION_ID = "geofence_location_id"
        const val GETACONSULT = "getaconsult"
        const val GIVEN = "given"
        const val GROUP_DESC = "groupdesc"
        const val GROUP_ID = "group_id"
        const val GROUP_LIST = "group_list"
        const val GROUP_RECEIVER = "group_receiver"
        const val GROUP_TITLE = "grouptitle"
        const val GROUP_TYPES = "group_types"
        const val GUARDIAN_EMAIL = "guardian_email"
        const val GUARDIAN_FIRST_NAME = "guardian_first_name"
        const val GUARDIAN_LAST_NAME = "guardian_last_name"
        const val HAVE_YOU_REPORTED = "have_you_reported"
        const val HAVE_YOU_TRIED_STOP_SMOKING = "have_you_tried_stop_smoking"
        const val HEALTH_PASS_DETAILS = "healthPassDetails"
        const val HEALTH_PROGRAM = "health_program"
        const val HID_PARENT_PATIENT_ID = "hid_parent_patient_id"
        const val HISTORICAL_NOTES = "historical_notes"
        /**
         * The value starts with a capital H, so a case-sensitive lookup for "host" will not find
         * it.
         */
        const val HOST = "Host"
        const val HOUR = "hour"
        const val HOUSECALL = "housecall"
        const val ICD_CODES = "icd_codes"
        const val ICON_IMAGE_URL = "icon_image_url"
        const val ID = "id"
        const val ILLNESS_AT_TIME_OF_VACCINATION = "illness_at_time_of_vaccination"
        const val IMAGE = "image"
        const val IMAGE_URL = "image_url"
        const val IMMUNITY_STATUS = "immunity_status"
        const val IMMUNITY_TITLE = "immunity_title"
        const val IMMUNIZATION = "immunization"
        const val IMMUNIZATION_TITLE = "immunization_title"
        const val IMMUNIZATION_TYPE = "immunization_type"
        const val IMMUNIZATION_UNREAD = "immunization_unread"
        const val INCLUDED_USER = "included_user"
        const val INCLUDED_USER_TITLE = "included_user_title"
        const val INCLUDE_PATIENT = "include_patient"
        const val INCOMMING_PUSH_DATA = "incommingPushData"
        const val INGREDIENTS = "ingredients"
        const val INSURANCE = "insurance"
        const val INSURANCE_ADDRESS = "insurance_address"
        /**
         * The value keeps the spelling "insurance_companys", and it must stay exactly as written
         * to match the field.
         */
        const val INSURANCE_COMPANYS = "insurance_companys"
        const val INSURANCE_DATA = "insurance_data"
        const val INSURANCE_ID = "insurance_id"
        const val INSURANCE_PHONE = "insurance_phone"
        const val INSURANCE_TYPE = "insurance_type"
        const val INS_DOB = "ins_dob"
        const val INS_FIRST_NAME = "ins_first_name"
        const val INS_GENDER = "ins_gender"
        const val INS_HOLDER_DOB = "ins_holder_dob"
        const val INS_HOLDER_NAME = "ins_holder_name"
        const val INS_INFO = "insinfo"
        const val INS_LAST_NAME = "ins_last_name"
        const val INS_MIDDLE_NAME = "ins_middle_name"
        const val INTAKE_DATE = "intake_date"
        const val INTERNAL_NOTES = "internal_notes"
        const val IN_BROTHER_OR_SISTER = "in_brother_or_sister"
        /**
         * IN_PATIENT ("in_patient") and IS_IN_PATIENT ("is_in_patient") are different keys, and
         * reading one does not return the other.
         */
        const val IN_PATIENT = "in_patient"
        const val IOS_FORCE_VER = "ios_force_ver"
        const val IOS_VER = "ios_ver"
        const val ISD_CODE = "isd_code"
        const val ISNEWGROUP = "isnewgroup"
        const val IS_ABN_REQUIRED = "is_abn_required"
        const val IS_ACC_HOLDER = "is_acc_holder"
        const val IS_ACK_CHECKED = "is_ack_checked"
        const val IS_ACK_REQUIRED = "is_ack_required"
        const val IS_ACTIVE_MEDICATION = "is_active_medication"
        const val IS_ACTIVE_USER_MATCH = "is_active_user_match"
        const val IS_ADDRESSBOOK = "is_addressbook"
        const val IS_ALLOW_CUSTOM_API = "is_allow_custom_api"
        const val IS_APPT_TYPE = "is_appt_type"
        const val IS_AUDIO = "is_audio"
        const val IS_PRIRINIA_TRIAGE = "is_pririnia_triage"
        const val IS_CLAIM = "is_claim"
        const val IS_COLLECTION_ON = "is_collection_on"
        const val IS_COMPOUND = "is_compound"
        const val IS_COUNTY_REQUIRED = "is_county_required"
        const val IS_CUSTOM = "is_custom"
        const val IS_CUSTOM_DOSE = "is_custom_dose"
        const val IS_DEFAULT = "is_default"
        const val IS_DELETED = "is_deleted"
        const val IS_EDIT_ALLOWED = "is_edit_allowed"
        const val IS_ETHNICITY = "is_ethnicity"
        const val IS_EXPIRED = "is_expired"
        const val IS_FOLLOW_UP = "is_follow_up"
        const val IS_FORMULARY = "is_formulary"
        const val IS_FORWARDED = "is_forwarded"
        const val IS_FOR_GROUP = "is_for_group"
        const val IS_FREE_PACKAGE = "is_free_package"
        const val IS_GRANTED = "is_granted"
        const val IS_HAD_IN_PAST = "is_had_in_past"
        const val IS_HTML = "is_html"
        const val IS_IMMUNIZE_REG_CONSENT = "is_immunize_reg_consent"
        const val IS_INVENTORY = "is_inventory"
        /**
         * This value is upper case, while IN_BROTHER_OR_SISTER is "in_brother_or_sister". Because
         * lookups are case-sensitive, the two keys never match each other.
         */
        const val IS_IN_BROTHER_OR_SISTER = "IS_IN_BROTHER_OR_SISTER"
        const val IS_IN_PATIENT = "is_in_patient"
        const val IS_LOCKED = "is_locked"
        const val IS_MANDATORY = "is_mandatory"
        const val IS_MEDICATION = "is_medication"
        const val IS_MULTIPLE_BIRTH = "is_multiple_birth"
        const val IS_NURSING = "is_nursing"
        const val IS_OOM = "is_oom"
        const val IS_OTHER = "is_other"
        const val IS_PAID = "is_paid"
        const val IS_PATIENT_FROM_MULTIPLE_BIRTH = "is_patient_from_multiple_birth"
        const val IS_PHARMACY_LOCATION = "is_pharmacy_location"
        const val IS_PHYSICAL_LOCATION = "is_physical_location"
        const val IS_PINNED = "is_pinned"
        const val IS_POSITIVE = "is_positive"
        const val IS_PREGNANT = "is_pregnant"
        const val IS_PRESCRIPTION = "is_prescription"
        const val IS_RACE = "is_race"
        const val IS_READ = "is_read"
        const val IS_READONLY_SEND_RESULT_OTHER = "is_readonly_send_result_other"
        const val IS_REGISTRY = "is_registry"
        const val IS_REQUIRED = "is_required"
        const val IS_REQUIRED_COLLECTION_DATE_LABORDER = "is_required_collection_date_laborder"
        const val IS_REQUIRED_DEVICE_CODE_LABORDER = "is_required_device_code_laborder"
        const val IS_REQUIRED_SAMPLE_COLLECTION_TYPE_LABORDER = "is_required_sample_collection_type_laborder"
        const val IS_REQUIRED_SAMPLE_TYPE_LABORDER = "is_required_sample_type_laborder"
        const val IS_RETAIL = "is_retail"
        const val IS_REVIEWED = "is_reviewed"
        const val IS_RX = "is_rx"
        const val IS_SHARE = "is_share"
        const val IS_SHARING = "is_sharing"
        const val IS_SHOW_AS_FORWARDED = "is_show_as_forwarded"
        const val IS_SHOW_HISTORY = "is_show_history"
        const val IS_STAT = "is_stat"
        const val IS_STATE_REQUIRED = "is_state_required"
        const val IS_SUBSTITUTION = "is_substitution"
        const val IS_THREAD_NAME_FOR_ALL = "is_thread_name_for_all"
        /**
         * Casing varies across this object: snake_case, lower camelCase ("deletedIds",
         * "incommingPushData"), "logID" and "designationID". Copy each value exactly rather than
         * deriving it from the constant name.
         */
        const val IS_THREAD_PARTICIPANT = "isthreadParticipant"
        const val IS_TRYING_TO_GET_PREG = "is_trying_to_get_preg"
        const val IS_UPDATED = "is_updated"
        const val IS_V3 = "is_v3"
        const val IS_VACCINE_INVENTORY = "is_vaccine_inventory"
        const val IS_VALID = "is_valid"
        const val IS_VERIFIED = "is_verified"
        /**
         * The value "is_vetrx" does not follow the letters of the constant name. Copy the value,
         * not the name, when matching this field elsewhere.
         */
        const val IS_VERTEX = "is_vetrx"
        const val IS_VIDEO = "is_video"
        const val IS_ZIP_REQUIRED = "is_zip_required"
        const val ITEMS = "items"
        const val KEYWORD = "keyword"
        const val KIOSK_PROFILEID = "kiosk_profileid"
        const val KIOSK_PROFILES = "kiosk_profiles"
        const val LABEL = "label"
        const val LABEL_FOR_COUNTY = "label_for_county"
        const val LABEL_FOR_STATE = "label_for_state"
        const val LABEL_FOR_ZIP = "label_for_zip"
        const val LABORATORY_ID = "laboratory_id"
        const val LAB_DETAILS = "lab_details"
        const val LAB_NAME = "lab_name"
        const val LAB_TEST_METHOD = "lab_test_method"
        const val LAB_TEST_RESULTS = "lab_test_results"
        const val LANGUAGE = "language"
        const val LANGUAGES = "languages"
        const val LANGUAGE_ID = "language_id"
        const val LASTMESSAGE_ID = "lastmessage_id"
        const val LAST_NAME = "last_name"
        const val LAST_UPDATED = "last_updated"
        const val LAST_UPDATE_BY = "last_update_by"
        const val LAT = "lat"
        const val LBL_ON_DEMAND_TAB = "lbl_on_demand_tab"
        const val LBL_PROVIDER_ID = "lbl_provider_id"
        const val LICENSE = "license"
        const val LICENSES = "licenses"
        const val LICENSE_NAME = "license_name"
        const val LICENSE_NO = "license_no"
        const val LIFE_THREATENING_ILLNESS = "life_threatening_illness"
        const val LINE = "line"
        const val LINK = "link"
        const val LNG = "lng"
        const val LOAD_MORE_APPOINTMENT = "load_more_appointment"
        const val LOAD_MORE_THREAD = "load_more_thread"
        const val LOCATION = "location"
        const val LOCATION_GROUP = "location_group"
        const val LOCATION_ID = "location_id"
        const val LOCATION_STATUSES = "location_statuses"
        const val LOC_ID = "loc_id"
        const val LOGID = "logID"
        const val LOGIN_TIME = "login_time"
        const val LOGO = "logo"
        const val LONG_DESC = "long_desc"
        const val LOT_NO = "lot_no"
        /**
         * LOT_NO ("lot_no") and LOT_NUMBER ("lot_number") are separate keys, as are EXP_DATE and
         * EXPIRATION_DATE, and INS_DOB and INS_HOLDER_DOB. Near-synonyms here never map to the
         * same field.
         */
        const val LOT_NUMBER = "lot_number"
        const val LOT_SIZE = "lot_size"
        const val L_ARM = "l_arm"
        const val L_THIGH = "l_thigh"
        const val MANUFACTURER = "manufacturer"
        const val MARKETPLACE_ID = "marketplace_id"
        const val MARKETPLACE_TITLE = "marketplace_title"
        const val MATERIALS = "materials"
        const val MATERIAL_ID = "material_id"
        const val MATERIAL_TYPE = "material_type"
        const val MAX_COUNT = "max_count"
        const val MEDICAL_DATA = "medical_data"
        /**
         * The value has no underscore ("medicalrecords"), unlike MEDICAL_RECORD_ID and
         * MEDICAL_RECORD_FILE.
         */
        const val MEDICAL_RECORDS = "medicalrecords"
        const val MEDICAL_RECORD_FILE = "medical_record_file"
        const val MEDICAL_RECORD_ID = "medical_record_id"
        const val MEDICAL_RECORD_TITLE = "medical_record_title"
        const val MEDICATION = "medication"
        const val MEDICATION_BRAND_NAME = "medication_brand_name"
        const val MEDICATION_DAY_SUPPLY = "medication_day_supply"
        const val MEDICATION_LIST = "medication_list"
        const val MEDICATION_NAME = "medication_name"
        const val MEDICATION_QUANTITY = "medication_quantity"
        const val MEMBERSHIP = "membership"
        const val MEMBERSHIP_TITLE = "membership_title"
        const val MEMBER_ID = "member_id"
        const val MESSAGE = "message"
        const val MESSAGEIMAGERX = "messageimagerx"
        const val MESSAGELABRX = "messagelabrx"
    }


}
