package com.pririnia.utils

// Shared constants: the JSON key names used in requests and responses,
// the login status enum, and the model type keys.
class Constants {
    /**
     * Every entry is a const val, so the compiler copies the string into each place that reads it.
     * After changing a value, rebuild every module that uses it. JSON object keys compare
     * case-sensitively, so keep each value's casing, underscores and spelling exactly as written.
     * Entries run roughly alphabetically by constant name, and that order has no effect at
     * runtime.
     */
    object JSON_KEY {
        const val COMPANY = "company"
        const val COMPANY_BEN_ID = "company_ben_id"
        const val COMPANY_CONTACT_NUMBER = "company_contact_number"
        const val COMPANY_NAME = "company_name"
        const val CONDITION = "condition"
        const val CONTEXT = "context"
        const val COUNT = "count"
        const val COUNTRIES = "countries"
        const val COUNTRY = "country"
        const val COUNTRY_DESC = "country_desc"
        const val COUNTRY_ID = "country_id"
        const val CREATED_AT = "created_at"
        const val DATE_OF_BIRTH = "date_of_birth"
        const val DAYS_SUPPLY = "days_supply"
        const val DELETED = "deleted"
        const val DELIVERABLE_STATUS = "deliverable_status"
        const val DEPARTMENT = "department"
        const val DEPARTMENTS = "departments"
        const val DEPARTMENT_ID = "department_id"
        /**
         * DEVICECODE and DEVICENAME have no underscore ("devicecode", "devicename"). They are
         * separate keys from DEVICE_NAME, which is "device_name".
         */
        const val DEVICECODE = "devicecode"
        const val DEVICENAME = "devicename"
        const val DEVICE_META_DATA = "device_meta_data"
        const val DEVICE_NAME = "device_name"
        const val DEVICE_TOKEN = "device_token"
        const val DEVICE_TYPE = "device_type"
        const val DIET = "diet"
        const val DISABILITY_DATE = "disability_date"
        const val DISAPPROVAL_REASON = "disapproval_reason"
        const val DISEASE = "disease"
        /**
         * The name is plural but the value is singular: "disease_updated_ids".
         */
        const val DISEASES_UPDATED_IDS = "disease_updated_ids"
        const val DISPENSED_DATE = "dispensed_date"
        const val DISPLAY_NAME = "display_name"
        const val DOB_VALUE = "dob_value"
        const val DOE = "doe"
        const val DOSES_RECEIVED = "doses_received"
        /**
         * "dosedate" has no underscore, while DOSE_NO is "dose_no". Match each form as written.
         */
        const val DOSE_DATE = "dosedate"
        const val DOSE_NO = "dose_no"
        const val DOSE_QTY = "dose_qty"
        const val DOSE_REQUIRED = "dose_required"
        const val DO_YOU_HAVE_NUMBER = "do_you_have_number"
        const val DRUG_CLASSIFICATION_ID = "drug_classification_id"
        const val DRUG_DOSAGE = "drug_dosage"
        const val DRUG_FDCITEMS = "drug_fdcitems"
        const val DRUG_NAME = "drug_name"
        const val DRUG_TYPE = "drug_type"
        const val DRUG_TYPE_ID = "drug_type_id"
        const val DRX_ITEMS = "drx_items"
        const val DRX_ITEM_SELECTED = "drx_item_selected"
        const val EMAIL = "email"
        const val EMAIL_ADDRESS = "email_address"
        const val EMAIL_FLAG = "email_flag"
        const val EMAIL_ID = "email_id"
        const val EMAIL_STATUS = "email_status"
        const val EMERGENCY_EMAIL = "emergency_email"
        const val EMERGENCY_NUMBER = "emergency_number"
        /**
         * "enddate" and START_DATE's "startdate" have no underscore, unlike keys such as
         * "created_at" or "dispensed_date".
         */
        const val END_DATE = "enddate"
        const val ENROLMENT_STATUS = "enrolment_status"
        const val EXCLUDE_ON_DEMAND = "exclude_on_demand"
        const val EXCLUDE_ON_DEMAND_SPEC = "exclude_on_demand_spec"
        const val EXCLUDE_ON_DEMAND_STAFFACTIVITY = "exclude_on_demand_staffactivity"
        const val EXCLUDE_ON_DEMAND_STAFFTYPE = "exclude_on_demand_stafftype"
        const val EXCLUDE_TELEVISIT = "exclude_televisit"
        const val EXCLUDE_TELEVISIT_SPEC = "exclude_televisit_spec"
        const val EXCLUDE_TELEVISIT_STAFFACTIVITY = "exclude_televisit_staffactivity"
        const val EXCLUDE_TELEVISIT_STAFFTYPE = "exclude_televisit_stafftype"
        const val EXP_MONTH = "exp_month"
        const val EXP_YEAR = "exp_year"
        const val EXT = "ext"
        const val FAR = "far"
        const val FAVORITE = "favorite"
        const val FDC_ATTRIBUTES = "fdc_attributes"
        const val FDC_CONDITIONS = "fdc_conditions"
        const val FDC_TYPES = "fdc_types"
        const val FILE = "file"
        const val FIRM_SHIP_TO_ADD1 = "firm_ship_to_add1"
        const val FIRM_SHIP_TO_ADD2 = "firm_ship_to_add2"
        const val FIRM_SHIP_TO_CITY = "firm_ship_to_city"
        const val FIRM_SHIP_TO_NAME = "firm_ship_to_name"
        const val FIRM_SHIP_TO_STATE = "firm_ship_to_state"
        const val FIRM_SHIP_TO_ZIP = "firm_ship_to_zip"
        const val FIRST = "first"
        /**
         * The value has no underscore: "firstname". MIDDLE_NAME and LAST_NAME use the same joined
         * form, while FULL_NAME keeps "full_name".
         */
        const val FIRST_NAME = "firstname"
        const val FLAG = "flag"
        const val FOR_SIGN = "for_sign"
        const val FRAME = "frame"
        const val FREQUENCY = "frequency"
        const val FREQUENCY_CODE = "frequency_code"
        const val FREQUENCY_DESC = "frequency_desc"
        const val FROM_AIRPORT = "from_airport"
        const val FULL_MESSAGE = "full_message"
        const val FULL_NAME = "full_name"
        const val FULL_PROFILE = "full_profile"
        const val GENDER = "gender"
        /**
         * The GRC_ prefix does not appear in these values. This one is plain "is_group".
         */
        const val GRC_IS_GROUP = "is_group"
        const val GRC_LINK = "group_link"
        /**
         * "grouplink" differs from GRC_LINK's "group_link" by one underscore, so the two are
         * distinct keys.
         */
        const val GRC_LINK_CHECK_VALUE = "grouplink"
        const val GRC_LINK_LABLE = "grouplink_lable"
        /**
         * This holds the same string as GRC_LINK_LABLE, "grouplink_lable". Changing one constant
         * does not change the other.
         */
        const val GRC_LINK_LABLE_CHECK_VALUE = "grouplink_lable"
        const val GROUPING_CODES = "grouping_codes"
        /**
         * The value is the short form "grpno".
         */
        const val GRP_NUMBER = "grpno"
        const val HAS_UNREAD = "has_unread"
        const val HEALTH_TOPIC_NAME = "health_topic_name"
        const val HEIGHT = "height"
        const val HEIGHT_VALUE = "height_value"
        const val HIPAA_CONTACT_INFO = "hipaa_contact_info"
        const val HIPAA_CONTACT_INFO_URI = "hipaa_contact_info_uri"
        const val HIPAA_LOGO_URI = "hipaa_logo_uri"
        const val HIPAA_MSG = "hipaa_msg"
        const val HIPAA_MSG_URI = "hipaa_msg_uri"
        const val HOURS = "hours"
        const val HOW_TRAVEL = "how_travel"
        const val ICON = "icon"
        const val ICS_MOBILE_ICS_COUNTRY = "mobile_ics_country"
        const val ICS_MOBILE_ICS_LANGUAGE = "mobile_ics_language"
        const val ID = "id"
        const val IMAGE = "image"
        const val IMAGES = "images"
        const val IMAGE_CENTER_ADDRESS = "image_center_address"
        const val IMAGE_CENTER_ADDRESS_LINE1 = "image_center_address_line1"
        const val IMAGE_CENTER_ADDRESS_LINE2 = "image_center_address_line2"
        const val IMAGE_CENTER_ADDRESS_URI = "image_center_address_uri"
        const val IMAGE_CENTER_ID = "image_center_id"
        const val IMAGE_CENTER_NAME = "image_center_name"
        const val IMAGE_CENTER_PHONE_NUMBER = "image_center_phone_number"
        const val IMAGE_COUNT = "image_count"
        const val IMAGE_CREATED_DATE = "image_created_date"
        const val IMAGE_DESC = "image_desc"
        const val IMAGE_FULL = "image_full"
        const val IMAGE_ID = "image_id"
        const val IMAGE_THUMB = "image_thumb"
        const val IMAGE_TYPE = "image_type"
        const val IMEI = "imei"
        const val INPUT_TYPE = "input_type"
        const val INSURANCE = "insurance"
        const val INSURANCES = "insurances"
        const val INSURANCE_ID = "insurance_id"
        const val IN_ARM = "in_arm"
        const val IN_THIGH = "in_thigh"
        /**
         * The value is camelCase, "isDataChecked", so the snake_case form would be a different
         * key. RESULT_OBSERVATION, TEST_RESULT, VACCINECODE, VACCINEJSONDATA, USERID_TOREQ,
         * STATEIDENTIFIER and TOCS also hold mixed-case values.
         */
        const val IS_DATA_CHECKED = "isDataChecked"
        const val IS_DEPARTMENT_EXISTS = "is_department_exists"
        /**
         * The constant name and the value are spelled differently. The value is
         * "is_image_priority", so search by value when tracing this field.
         */
        const val IS_IMAGE_PRIOTRITY = "is_image_priority"
        const val IS_INSURANCE_ALLOWED = "is_insurance_allowed"
        const val J_RX_ADDONS = "j_rx_addons"
        const val J_RX_CLASSIFICATION_LIST_VALUES = "j_rx_classification_list_values"
        const val J_RX_RESULT = "j_rx_result"
        const val J_RX_TERM = "j_rx_term"
        const val J_RX_VERIFY_MEDICATION = "j_rx_verify_medication"
        const val KEY = "key"
        const val KEY_RESULT_LOG_ID = "key_result_log_id"
        const val KEY_RESULT_STATUS = "key_result_status"
        const val L_ARM = "l_arm"
        const val L_THIGH = "l_thigh"
        const val LAB_CODE = "lab_code"
        const val LAB_COLLECTION_DATE_TIME = "lab_collection_date_time"
        const val LAB_DESC = "lab_desc"
        const val LAB_ID = "lab_id"
        const val LAB_LOGO_BASE64 = "lab_logo_base64"
        const val LAB_NAME = "lab_name"
        /**
         * The name puts an underscore before the digit but the value does not. The values are
         * "lab_observation1" through "lab_observation4".
         */
        const val LAB_OBSERVATION_1 = "lab_observation1"
        const val LAB_OBSERVATION_2 = "lab_observation2"
        const val LAB_OBSERVATION_3 = "lab_observation3"
        const val LAB_OBSERVATION_4 = "lab_observation4"
        const val LANGUAGE = "language"
        const val LANGUAGE_ID = "language_id"
        const val LAST_MODIFY_DATE = "last_modify_date"
        const val LAST_NAME = "lastname"
        const val LAUNCH_COUNT = "launch_count"
        const val LIMIT_DELETE_MSG = "limit_delete_msg"
        const val LINK_FB = "link_fb"
        const val LINK_PINT = "link_pint"
        const val LINK_TWIT = "link_twit"
        const val LINK_VIDEO = "link_video"
        const val LINK_YOUTUBE = "link_youtube"
        const val MAX_ALLOWED_REF = "max_allowed_ref"
        const val MAX_REFILLS = "max_refills"
        const val MEDICATION = "medication"
        const val MEDICINE_OTHER_NAME = "medicine_other_name"
        const val MEMBERS = "members"
        const val MEMBER_COUNT = "member_count"
        const val MESSAGE_ID = "message_id"
        const val MIDDLE_NAME = "middlename"
        const val MIGRATE = "migrate"
        const val MOBILE_ICS_TYPE = "mobile_ics_type"
        const val NAME = "name"
        const val NEW_USER = "new_user"
        const val NOT_ALLOW_COUNTRY = "not_allow_country"
        const val NOT_ALLOW_REGION = "not_allow_region"
        const val NOT_IN_ENROLLED_COUNTRY = "not_in_enrolled_country"
        const val NO_OF_DAYS_SUPPLY = "no_of_days_supply"
        const val NO_PASSPORT_FOUND = "no_passport_found"
        const val NUMBER = "number"
        const val OBJ_NOTIFY = "obj_notify"
        const val ON_DEMAND_ID = "on_demand_id"
        const val ON_DEMAND_ITEM = "on_demand_item"
        const val ON_DEMAND_ITEM_ID = "on_demand_item_id"
        const val OPTIONAL = "optional"
        const val ORDER_LIST = "order_list"
        /**
         * The value is the short form "originzip".
         */
        const val ORIGIN_ZIPCODE = "originzip"
        const val OTHER = "other"
        const val OTHER_APP = "other_app"
        const val OU = "ou"
        const val PARCEL = "parcel"
        const val PARENT_ID = "parent_id"
        const val PARTICIPANTS = "participants"
        const val PASSPORT = "passport"
        const val PASSWORD = "password"
        const val PATIENTDDID = "patientddid"
        const val PATIENT_ID = "patient_id"
        const val PATIENT_INFO = "patient_info"
        const val PATIENT_NAME = "patient_name"
        const val PATHWAYS_LANGUAGE = "pathways_language"
        const val PATHWAY_ADDRESS = "pathway_address"
        const val PATHWAY_ADDRESS_LINE2 = "pathway_address_line2"
        const val PATHWAY_CITY = "pathway_city"
        const val PATHWAY_FACILITY_ID = "pathway_facility_id"
        const val PATHWAY_FACILITY_NAME = "pathway_facility_name"
        const val PATHWAY_NAME = "pathway_name"
        const val PATHWAY_PHONE_NUMBER = "pathway_phone_number"
        const val PATHWAY_STATE = "pathway_state"
        const val PATHWAY_STATUS = "pathway_status"
        const val PATHWAY_ZIP = "pathway_zip"
        const val PATIENT_HISTORY = "patient_history"
        const val PDX_ADDRESS_1 = "pdx_address_1"
        const val PDX_BAL_REM = "pdx_bal_rem"
        const val PDX_BIN = "pdx_bin"
        const val PDX_GROUP_ID = "pdx_group_id"
        const val PDX_ID = "pdx_id"
        const val PDX_NAME = "pdx_name"
        const val PDX_NCPDP = "pdx_ncpdp"
        const val PDX_NPI = "pdx_npi"
        const val PDX_PCN = "pdx_pcn"
        const val PDX_PHONE = "pdx_phone"
        const val PDX_REJECT_COUNT = "pdx_reject_count"
        const val PDX_REJECT_Msg = "pdx_reject_Msg"
        /**
         * The key is "pdx_transion_id" and must be matched letter for letter.
         */
        const val PDX_TRANSION_ID = "pdx_transion_id"
        const val PDX_USUAL_PHARMACY = "pdx_usual_pharmacy"
        const val PDX_USUAL_PHARMACY_NAME = "pdx_usual_pharmacy_name"
        const val PDX_USUAL_PHARMACY_PHONE = "pdx_usual_pharmacy_phone"
        const val PDX_USUAL_PHARMACY_PHONE1 = "pdx_usual_pharmacy_phone1"
        const val PDX_USUAL_PHARMACY_PHONE2 = "pdx_usual_pharmacy_phone2"
        const val PDX_USUAL_PHARMACY_PHONE3 = "pdx_usual_pharmacy_phone3"
        const val PDX_USUAL_PHARMACY_STATE = "pdx_usual_pharmacy_state"
        const val PDX_VERSION_NUMBER = "pdx_version_number"
        const val PDX_YEAR = "pdx_year"
        const val PERMANENT_DISABILITY = "permanent_disability"
        const val PHONE_EXT = "phone_ext"
        const val PHONE_NUMBER = "phone_number"
        const val PHONE_TYPE = "phone_type"
        const val PHONE_TYPE_STATUS = "phone_type_status"
        const val PILLS_REDEEM = "pills_redeem"
        const val PINCODE = "pincode"
        const val PINCODE_IDS = "pincode_ids"
        const val PINCODE_LIST = "pincode_list"
        const val PINCODE_OF_BENEFICIARY = "pincode_of_beneficiary"
        const val PLACES_BIRTH = "places_birth"
        const val PLACES_DEST_TITLE = "places_dest_title"
        const val PLACES_DOMESTIC = "places_domestic"
        const val PLACES_OTHER_DATE = "places_other_date"
        const val PLACES_OTHER_TITLE = "places_other_title"
        const val PLACES_RESIDE = "places_reside"
        const val PLACES_STATE = "places_state"
        const val PLACES_STATE_CHECK = "places_state_check"
        const val PP_NUMBER = "pp_number"
        const val PRACTICE_LOCATIONS = "practice_locations"
        const val PRODUCT = "product"
        const val PROFILE_PERMISSION = "profile_permission"
        const val PROOF_OF_ADDRESS = "proof_of_address"
        const val PROOF_OF_ADDRESS_EXPIRE = "proof_of_address_expire"
        const val PROOF_OF_ADDRESS_IMAGE = "proof_of_address_image"
        const val PROP_BENEFIT_TRANS = "prop_benefit_trans"
        const val PROP_CV_CF = "prop_cv_cf"
        const val PROP_CV_IN = "prop_cv_in"
        const val PROP_CV_TR = "prop_cv_tr"
        const val PROP_CV_VF = "prop_cv_vf"
        const val PROP_DRUG_ADV = "prop_drug_adv"
        const val PROP_HEALTH_ISSUES = "prop_health_issues"
        const val PROP_HEALTH_PROMO = "prop_health_promo"
        const val PROP_HEALTH_RISKS = "prop_health_risks"
        const val PROP_HEALTH_TOPICS = "prop_health_topics"
        const val PROP_MEDICATION = "prop_medication"
        const val PROP_MED_ADHERENCE = "prop_med_adherence"
        const val PROP_PREV_SERVICES = "prop_prev_services"
        const val QTY = "qty"
        const val QTY_UNIT = "qty_unit"
        const val QUES_ID = "ques_id"
        const val REF_NO = "ref_no"
        const val REFUND_AVAILABLE_DATE = "refund_available_date"
        const val REFUND_DATE = "refund_date"
        const val REFUND_STATUS = "refund_status"
        const val REGISTRATION_ID = "registration_id"
        const val RELATIONS = "relations"
        const val RELATION_USER = "relation_user"
        const val RELATION_USER_ID = "relation_user_id"
        const val REFILLS = "refills"
        const val REFILLS_UNIT = "refills_unit"
        const val REFILLS_UNIT_ID = "refills_unit_id"
        const val REMOVE_ON_DEMAND = "remove_on_demand"
        const val REMOVE_TELEVISIT = "remove_televisit"
        const val REPLY_DATE = "reply_date"
        const val REPLY_MESSAGE_ID = "reply_message_id"
        const val REPLY_PAGE = "reply_page"
        const val REPLY_SYNC_DATE = "reply_sync_date"
        const val REPORT_TEST_TYPE = "report_test_type"
        const val REPORT_TEST_TYPE_TITLE = "report_test_type_title"
        const val REPORT_TYPE = "report_type"
        const val REQUESTING_PROVIDER = "requesting_provider"
        /**
         * The value is upper case, the same as the constant name, unlike the snake_case keys
         * around it.
         */
        const val REQUEST_TAG = "REQUEST_TAG"
        const val REQUEST_TYPE = "request_type"
        const val REQUEST_VCLID = "request_vclid"
        const val REQUIRED_DEVICE_CODE_LABORDER = "required_device_code_laborder"
        const val REQUIRED_EMERGENCY_ROOM = "required_emergency_room"
        const val REQUIRED_HOSPITALIZATION = "required_hospitalization"
        const val REQUIRED_HOSPITALIZATION_DAYS = "required_hospitalization_days"
        const val RESULT = "result"
        const val RESULTED_IN_PERMANENT_DISABILITY = "resulted_in_permanent_disability"
        const val RESULTED_IN_PROLONGATION = "resulted_in_prolongation"
        const val RESULTS = "results"
        const val RESULTS_PDF = "results_pdf"
        const val RESULT_CONDITION = "result_condition"
        const val RESULT_FILE = "result_file"
        const val RESULT_FLAG = "result_flag"
        const val RESULT_INTERPRETATION = "result_interpretation"
        const val RESULT_KEY = "result_key"
        const val RESULT_LIST = "result_list"
        const val RESULT_OBSERVATION = "resultObservation"
        const val RESULT_OPTIONS = "result_options"
        const val RESULT_PDF_FILE = "result_pdf_file"
        const val RESULT_PROCESSING_MECHANISM = "result_processing_mechanism"
        const val RESULT_STATUS = "result_status"
        const val RESULT_TYPE = "result_type"
        const val RESULT_UNIT = "result_unit"
        const val RESULT_UNIT_ID = "result_unit_id"
        const val RESULT_VALUE = "result_value"
        const val REVIEWED_DATE = "reviewed_date"
        const val RINGTONE = "ringtone"
        const val ROOM = "room"
        const val ROOM_ID = "room_id"
        const val ROOM_NAME = "room_name"
        const val ROUTE = "route"
        const val ROUTE_ADMINISTERED = "route_administered"
        const val ROUTE_ADMINISTRATOR = "route_administrator"
        const val ROUTE_SITE = "route_site"
        const val RULE = "rule"
        const val RULE_CONDITION = "rule_condition"
        const val RULE_VALUE = "rule_value"
        /**
         * RX_BIN, RX_GROUP and RX_PCN have no underscore ("rxbin", "rxgroup", "rxpcn"), while
         * RX_FILE is "rx_file".
         */
        const val RX_BIN = "rxbin"
        const val RX_FILE = "rx_file"
        const val RX_GROUP = "rxgroup"
        /**
         * The value has a capital letter inside it, "rx_Info", so "rx_info" would not match.
         * PDX_REJECT_Msg and VACCINE_ADMINISTERED_NAME ("vaccine_administered_Name") follow the
         * same pattern.
         */
        const val RX_INFO = "rx_Info"
        const val RX_NOTIFICATION = "rx_notification"
        const val RX_PCN = "rxpcn"
        const val RX_TYPE = "rx_type"
        const val R_ARM = "r_arm"
        const val R_THIGH = "r_thigh"
        const val SAMPLE_COLLECTION_TYPE = "sample_collection_type"
        const val SAMPLE_COLLECTION_TYPE_LIST = "sample_collection_type_list"
        const val SAMPLE_TYPE = "sample_type"
        const val SAMPLE_TYPE_LIST = "sample_type_list"
        const val SCHOOL = "school"
        const val SCHOOLS = "schools"
        const val SCHOOL_HANDLE = "school_handle"
        const val SDK_VERSION = "sdk_version"
        /**
         * The key is spelled "seach_test" and must be matched letter for letter.
         */
        const val SEACH_TEST = "seach_test"
        const val SEARCH_STUDY = "search_study"
        const val SEARCH_TEXT = "search_text"
        const val SEARCH_TYPE = "search_type"
        const val SECTION = "section"
        const val SECTION1 = "section1"
        const val SECTION2 = "section2"
        const val SECTION3 = "section3"
        const val SECTION4 = "section4"
        const val SELECTED_LAB_ID = "selected_lab_id"
        const val SELECTED_PANELS = "selected_panels"
        const val SELECTED_STUDY = "selected_study"
        const val SELECTED_TESTS = "selected_tests"
        const val SEL_IMGCENTER_P_ID = "sel_imgcenter_p_id"
        const val SEL_LAB_P_ID = "sel_lab_p_id"
        const val SENDER_ID = "sender_id"
        const val SENDER_NAME = "sender_name"
        const val SEND_DATE = "send_date"
        /**
         * SEND_RESULTS_TO and SEND_RESULT_TO differ by one letter and are distinct keys, as is
         * SEND_RESULT_OTHER.
         */
        const val SEND_RESULTS_TO = "send_results_to"
        const val SEND_RESULT_OTHER = "send_result_other"
        const val SEND_RESULT_TO = "send_result_to"
        const val SENT_DATE_TIME = "sent_date_time"
        const val SERVICES = "services"
        /**
         * These are three separate keys that differ only in case and underscore: "SessionID",
         * "sessionid" and "session_id". Looking up one never finds the others, so use the constant
         * that matches the payload at hand.
         */
        const val SESSIONID = "SessionID"
        const val SESSIONID_SMALL = "sessionid"
        const val SESSION_ID = "session_id"
        /**
         * The value is the short form "sessuserid".
         */
        const val SESSION_USER_ID = "sessuserid"
        const val SET_READONLY_FORM = "set_readonly_form"
        const val SEX = "sex"
        /**
         * SHARED_RECORDS ("shared_records") and SHARERECORDS ("sharerecords") are two different
         * keys.
         */
        const val SHARED_RECORDS = "shared_records"
        const val SHARERECORDS = "sharerecords"
        const val SHARE_EMAIL = "share_email"
        const val SHARE_FIRST_NAME = "share_first_name"
        const val SHARE_LAST_NAME = "share_last_name"
        /**
         * The name says SHARE_WITH but the value is "shared_with".
         */
        const val SHARE_WITH = "shared_with"
        const val SHIP_TO = "ship_to"
        const val SHIP_TO_ADD1 = "ship_to_add1"
        const val SHIP_TO_ADD2 = "ship_to_add2"
        const val SHIP_TO_ADDRESS = "ship_to_address"
        const val SHIP_TO_CITY = "ship_to_city"
        const val SHIP_TO_STATE = "ship_to_state"
        const val SHIP_TO_ZIP = "ship_to_zip"
        const val SHORT_DESC = "short_desc"
        const val SHORT_URL = "short_url"
        const val SHOW_BOTTOMBAR = "show_bottombar"
        const val SHOW_COLLAB_TAB = "show_collab_tab"
        const val SHOW_COMBINE_DIALOG = "show_combine_dialog"
        const val SHOW_HISTORY = "show_history"
        const val SHOW_NEED_SIGNATURE_BUTTON = "show_need_signature_button"
        const val SHOW_ON_DEMAND_TAB = "show_on_demand_tab"
        const val SHOW_PRICE = "show_price"
        const val SIGNATURE = "signature"
        const val SIGNUP_TIME = "signup_time"
        const val SIGN_CFF_URL = "sign_cff_url"
        const val SISTER_HEALTH_PROBLEM = "sister_health_problem"
        const val SKIP_PAYMENT_STATUS = "skip_payment_status"
        const val SN = "sn"
        const val SORT_ON = "sort_on"
        const val SORT_ORDER = "sort_order"
        const val SPECIALIZATION = "specialization"
        const val SPECIALIZATIONS = "specializations"
        const val SPECIALIZATIONS_COUNT = "specializations_count"
        const val SPECIALIZATION_ID = "specialization_id"
        const val SPECIALIZATION_LIST = "specialization_list"
        const val SPECIALIZATION_TYPE = "specialization_type"
        const val SPECIALIZATION_TYPE_ID = "specialization_type_id"
        const val SPECIES = "species"
        const val STAFF = "staff"
        const val STAFF_TYPES = "staff_types"
        const val STAFF_TYPE_ID = "staff_type_id"
        const val STAFF_TYPE_IDS = "staff_type_ids"
        const val START_DATE = "startdate"
        const val START_TIME = "start_time"
        const val STAT = "stat"
        const val STATE = "state"
        const val STATEIDENTIFIER = "stateIdentifier"
        const val STATES = "states"
        const val STATE_CODE = "state_code"
        const val STATE_ID = "state_id"
        const val STATE_LIST_IDS = "state_list_ids"
        const val STATE_OBTAINED = "state_obtained"
        const val STATE_OBTAINED_IDS = "state_obtained_ids"
        const val STATUS = "status"
        const val STATUSCODE = "statuscode"
        const val STATUS_BY = "status_by"
        const val STATUS_COLOR = "status_color"
        const val STATUS_DESC = "status_desc"
        const val STATUS_ID = "status_id"
        /**
         * This holds the same string as ID, "id", so either constant reads the same field.
         * Changing one does not change the other.
         */
        const val STATUS_IDS = "id"
        const val STATUS_NAME = "status_name"
        const val STATUS_NOTE = "status_note"
        const val STAT_CALL_TO = "stat_call_to"
        const val STAT_CALL_TO1 = "stat_call_to1"
        const val STAT_FAX_TO = "stat_fax_to"
        const val STAT_FAX_TO1 = "stat_fax_to1"
        const val STAT_PAGE_TO = "stat_page_to"
        const val STAT_PAGE_TO1 = "stat_page_to1"
        const val STOPPED_USERS = "stopped_users"
        const val STRENGTH = "strength"
        const val STRENGTH_UNIT = "strength_unit"
        const val STUDY = "study"
        const val STUDY_CODE = "study_code"
        const val STUDY_DESC = "study_desc"
        const val STUDY_NAME = "study_name"
        const val SUBMIT = "submit"
        const val SUBSTITUTION = "substitution"
        const val SUB_CATEGORIES = "sub_categories"
        const val SUB_TESTS = "sub_tests"
        const val SUB_TEST_ID = "sub_test_id"
        const val SUB_TEST_METHOD_ID = "sub_test_method_id"
        const val SUB_TEST_NAME = "sub_test_name"
        const val SUB_TEST_RESULT_OBJ = "sub_test_result_obj"
        const val SUB_TEST_RESULT_UNIT_ID = "sub_test_result_unit_id"
        const val SUB_TEST_RESULT_VALUE = "sub_test_result_value"
        const val SUFFIX = "suffix"
        const val SUPPLEMENT = "supplement"
        const val SURGERY_DATE = "surgery_date"
        const val SURGERY_DESC = "surgery_desc"
        const val SURVEYS = "surveys"
        const val SURVEY_ID = "survey_id"
        const val SURVEY_URL = "survey_url"
        const val SYMPTOM_DETAILS = "symptom_details"
        const val SYNC_DATE = "sync_date"
        const val SYNC_ID = "sync_id"
        const val SYNC_MSG_ID = "sync_msg_id"
        /**
         * The value is upper case and identical to the constant name. Its suffix is part of the
         * key, so any other suffix is a different key.
         */
        const val SYNC_OFFICE_TAB_V81 = "SYNC_OFFICE_TAB_V81"
        const val SYNC_READ_DATE = "sync_read_date"
        const val S_COUNTRY_ID = "s_country_id"
        const val S_RX = "s_rx"
        const val TAB = "tab"
        const val TELEPHARMACY = "telepharmacy"
        const val TEMPERATURE = "temperature"
        const val TEMPERATURE_DEGREES = "temperature_degrees"
        const val TEMP_IN = "temp_in"
        const val TEST = "test"
        const val TESTING_DATE = "testing_date"
        const val TESTING_DATETIME = "testing_datetime"
        const val TESTING_LOCATION = "testing_location"
        const val TESTING_LOCATION_OTHER = "testing_location_other"
        const val TESTING_TITLE = "testing_title"
        const val TESTING_TYPE = "testing_type"
        const val TESTS = "tests"
        const val TEST_CLEARANCE = "test_clearance"
        const val TEST_CODE = "test_code"
        const val TEST_DESC = "test_desc"
        const val TEST_DETAILS = "test_details"
        const val TEST_FIELD_OPTIONS = "test_field_options"
        const val TEST_ID = "test_id"
        const val TEST_NAME = "test_name"
        /**
         * "testResult" (camelCase) and TEST__RESULT_'s "test_result" are separate keys, and a
         * lookup with one never returns the other.
         */
        const val TEST_RESULT = "testResult"
        const val TEST_RESULT_ID = "test_result_id"
        const val TEST_RESULT_LABEL = "test_result_label"
        const val TEST_RESULT_OBJ = "test_result_obj"
        const val TEST_RESULT_UNIT_ID = "test_result_unit_id"
        const val TEST_RESULT_VALUE = "test_result_value"
        const val TEST_RESULT_VERIFY = "test_result_verify"
        const val TEST_TITLE = "test_title"
        const val TEST__RESULT_ = "test_result"
        const val THREAD = "thread"
        const val THREADS = "threads"
        const val THREADS_PARTICIPANTS = "threads_participants"
        /**
         * The THREAD_ prefix does not appear in the value. This key is plain "action", just as
         * THREAD_FULL_IMAGE is "full_image" and THREAD_THUMB_IMAGE is "thumb_image".
         */
        const val THREAD_ACTION = "action"
        const val THREAD_FULL_IMAGE = "full_image"
        const val THREAD_ICON = "thread_icon"
        const val THREAD_ICON_THUMB = "thread_icon_thumb"
        const val THREAD_ID = "thread_id"
        const val THREAD_IDS = "thread_ids"
        const val THREAD_MSG_COUNT = "thread_msg_count"
        const val THREAD_NAME = "thread_name"
        const val THREAD_PAGE = "thread_page"
        const val THREAD_STATUS = "thread_status"
        const val THREAD_SYNC_DATE = "thread_sync_date"
        const val THREAD_THUMB_IMAGE = "thumb_image"
        const val THREAD_TYPE = "thread_type"
        const val THREAD_TYPE_ID = "thread_type_id"
        const val THREAD_TYPE_STATUS = "thread_type_status"
        const val THREAD_TYPE_STATUS_ID = "thread_type_status_id"
        /**
         * TIMEZONE ("timezone") and TIME_ZONE ("time_zone") are different keys, and TIMEZONE_ID
         * and TIMEZONE_TYPE build on the joined form.
         */
        const val TIMEZONE = "timezone"
        const val TIMEZONE_ID = "timezone_id"
        const val TIMEZONE_TYPE = "timezone_type"
        const val TIME_ZONE = "time_zone"
        const val TITLE = "title"
        const val TITLE_BG_COLOR = "title_bg_color"
        const val TITLE_ES = "title_es"
        const val TOCS = "toCS"
        const val TOKEN = "token"
        const val TOTAL = "total"
        const val TOTAL_COUNT = "total_count"
        const val TOTAL_DOSES = "total_doses"
        const val TOTAL_REPLY_COUNT = "total_reply_count"
        const val TOTAL_UNREAD_WITHCHILD = "total_unread_withchild"
        const val TO_AIRPORT = "to_airport"
        const val TRANSFERRED_DATE = "transferred_date"
        const val TRANSFER_WAIT_TIME = "transfer_wait_time"
        /**
         * "traveldiseases" has no underscore, while TRAVEL_DISEASE_UPDATED_IDS is
         * "travel_disease_updated_ids".
         */
        const val TRAVEL_DISEASES = "traveldiseases"
        const val TRAVEL_DISEASE_UPDATED_IDS = "travel_disease_updated_ids"
        const val TRIED_RESULT = "tried_result"
        const val TYPE = "type"
        const val TYPEID = "typeid"
        const val TYPES = "types"
        const val TYPE_ID = "type_id"
        const val TYPE_TITLE = "type_title"
        const val TYPE_VACCINE = "type_vaccine"
        const val T_SYNC_ID = "t_sync_id"
        const val UNAUTHORIZE = "unauthorize"
        const val UNIT = "unit"
        const val UNITS = "units"
        const val UNIT_ID = "unit_id"
        const val UNIT_NAME = "unit_name"
        const val UNREAD = "unread"
        const val UNREAD_COUNT = "unread_count"
        const val UNREAD_REPLY_COUNT = "unread_reply_count"
        const val UPDATED_AT = "updated_at"
        const val UPDATED_DATE = "updated_date"
        const val UPGRADE = "upgrade"
        const val UPGRADE_STATUS = "upgrade_status"
        const val UPSIDE_PAGE = "upside_page"
        const val URL = "url"
        const val USER = "user"
        const val USERDATA = "userdata"
        /**
         * USERID ("userid") and USER_ID ("user_id") are separate keys. USERDATA/USER_DATA and
         * USERTYPE/USER_TYPE form similar pairs.
         */
        const val USERID = "userid"
        const val USERID_TOREQ = "userIdToReq"
        const val USERNAME = "username"
        const val USERS = "users"
        const val USERTYPE = "usertype"
        const val USERTYPE_HAS_THREAD_TYPE_STATUS = "usertype_has_thread_type_status"
        /**
         * The value "b_area_id" does not follow the constant name, so search by value when tracing
         * this field.
         */
        const val USER_BUSINESS_AREA_ID = "b_area_id"
        const val USER_COUNT = "user_count"
        const val USER_DATA = "user_data"
        const val USER_ID = "user_id"
        const val USER_IDS = "user_ids"
        /**
         * This holds the same string as USER_ID, "user_id", so lookups through either constant hit
         * the same key.
         */
        const val USER_ID_MSG = "user_id"
        const val USER_INFO = "user_info"
        const val USER_NAME = "user_name"
        const val USER_PHOTOID_IMAGE = "user_photoid_image"
        const val USER_TYPE = "user_type"
        const val USER_TYPE_ID = "user_type_id"
        const val USER_UPDATED_AT = "user_updated_at"
        const val UTC_TIMESTAMP = "utc_timestamp"
        const val VACCINATED = "vaccinated"
        const val VACCINATION_CLEARANCE = "vaccination_clearance"
        const val VACCINATION_CONFIRM = "vaccination_confirm"
        const val VACCINATION_VERIFY = "vaccination_verify"
        const val VACCINE = "vaccine"
        const val VACCINECODE = "vaccineCode"
        const val VACCINEJSONDATA = "vaccineJsonData"
        const val VACCINES = "vaccines"
        const val VACCINES_ID = "vaccines_id"
        const val VACCINE_ADMINISTERED_NAME = "vaccine_administered_Name"
        /**
         * This holds the same string as OTHER, "other". The two constants are interchangeable in
         * lookups.
         */
        const val VACCINE_AT_OTHER = "other"
        const val VACCINE_CITY = "vaccine_city"
        const val VACCINE_DELETED = "vaccine_deleted"
        const val VACCINE_FACILITY_ADDRESS_LINE1 = "vaccine_facility_address_line1"
        const val VACCINE_FACILITY_ADDRESS_LINE2 = "vaccine_facility_address_line2"
        const val VACCINE_FACILITY_ADDRESS_LINE3 = "vaccine_facility_address_line3"
        const val VACCINE_ID = "vaccine_id"
        const val VACCINE_PROVIDER = "vaccine_provider"
        const val VACCINE_PURCHASED = "vaccine_purchased"
        const val VACCINE_RESPONSIBLE_PHYSICIAN = "vaccine_responsible_physician"
        const val VACCINE_SERIES_STATUS = "vaccine_series_status"
        const val VACCINE_STATE_ID = "vaccine_state_id"
        const val VACCINE_SUBSTITUTES_DELETED = "vaccine_substitutes_deleted"
        const val VACCINE_SUBSTITUTES_NAME = "vaccine_substitutes_name"
        const val VACCINE_TELEPHONE_NO = "vaccine_telephone_no"
        const val VACCINE_TELEPHONE_NO_PREFIX = "vaccine_telephone_no_prefix"
        const val VACCINE_ZIP = "vaccine_zip"
        /**
         * The constant name and the value are spelled differently. The value is "vaers_number", so
         * search by value when tracing this field.
         */
        const val VAERS_NUMNER = "vaers_number"
        const val VALID_FOR = "valid_for"
        const val VALUE = "value"
        /**
         * This is a value rather than a key: "Business Location", with capitals and a space.
         * Comparisons against it must match exactly.
         */
        const val VAL_BUSINESS_LOCATION = "Business Location"
        /**
         * VCF_ELIGIBILITY and VFC_ELIGIBILITY both hold "vfc_eligibility", so either name reads
         * the same field.
         */
        const val VCF_ELIGIBILITY = "vfc_eligibility"
        const val VCLID = "vclid"
        const val VERIFIED_BY = "verified_by"
        const val VERIFIED_DATE = "verified_date"
        const val VFC_ELIGIBILITY = "vfc_eligibility"
        const val VIDYO_TOKEN = "vidyo_token"
        const val VIEW = "view"
        const val VIEW_DOCUMENT = "view_document"
        const val VIS_PATH = "vis_path"
        const val VOLUME = "volume"
        const val VSEE_PW = "vsee_pw"
        const val WALMART_ACCESS_TOKEN = "walmart_access_token"
        const val WESPER_DATA = "wesper_data"
        const val WET_RX = "wet_rx"
        /**
         * The name says PROP but the value says "prob": "what_prob_detail".
         */
        const val WHAT_PROP_DETAIL = "what_prob_detail"
        const val WHAT_TRIED = "what_tried"
        const val WHO_ADMINISTERED = "who_administered"
        const val WHO_ADMINISTERED_ID = "who_administered_id"
        const val WITHOUT_DELETED_MSG = "without_deleted_msg"
        const val WITH_FOOD = "with_food"
        const val WITH_NEW_USERS = "with_new_users"
        const val ZIP = "zip"
        const val ZIP_CODE = "zipcode"
        /**
         * These hold key names, not lengths. The limits themselves come from the JSON value stored
         * under each key.
         */
        const val ZIP_MAX_LENGTH = "zip_max_length"
        const val ZIP_MIN_LENGTH = "zip_min_length"
        const val ZONE_NAME = "zone_name"
    }

    /**
     * Declaration order fixes ordinal(): OFFLINE is 0, ONLINE is 1 and TIMEOUT is 2. Adding a
     * status at the end keeps those numbers, but inserting or reordering shifts them for any code
     * that relies on ordinals. name() returns these upper-case identifiers, not lower-case strings
     * like the JSON keys above.
     */
    enum class LOGIN_STATUS {
        OFFLINE, ONLINE, TIMEOUT
    }

    /**
     * These are plain val rather than const val, so they are read through a getter at runtime.
     * They cannot appear where a compile-time constant is required, such as an annotation
     * argument. Their values are lower case with no separator: "usermodel", "stafftype" and
     * "customegroup".
     */
    object MODEL_TYPE {
        /*usercustome define model*/
        val KEY_USER_MODEL: String = "usermodel"
        /*provider staff tpe defined model*/
        val KEY_STAFF_TYPE: String = "stafftype"
        /*locally maintained group model defined model*/
        val KEY_CUSTOME_GROUP: String = "customegroup"
    }
}
