/*
 * Gathers the app's shared values in one singleton. It holds process-wide mutable state such as
 * the current user id and type, retry counters and flags, along with fixed limits, timeouts and
 * ids. Nested objects and enums hold intent, JSON, database and queue keys, date patterns,
 * notification mappings and endpoint URLs. The vars are plain fields, so every screen, service and
 * thread shares one copy, and only getUserTypeUserDBHelper takes a lock. Some values are derived
 * on each read: the AES key getters pick an override or a built-in key, and the URL getters join
 * ApplicationClass.self bases with fixed paths.
 */
package com.pririnia.utils

import android.content.Context
import androidx.annotation.Keep
import com.pririnia.ApplicationClass
import com.pririnia.R
import java.io.File

// Shared settings, state flags, notification channel and job tags, storage
// directory names, request limits and timeouts.
object Constants {
    var APP_UPDATE_LATTER: Boolean = false
    @JvmField var CALL_RX_SYNC_MAX_TRY = 0
    /**
     * Stores the count exactly as given, with no range check, so zero or a negative number is kept
     * as it is.
     */
    fun setCALL_RX_SYNC_MAX_TRY(count: Int) { CALL_RX_SYNC_MAX_TRY = count }
    /**
     * Counter starting at 0 with normal accessors. An increment such as retryMessageSend++ is a
     * read followed by a separate write, so two threads incrementing at once can lose a step.
     */
    var retryMessageSend = 0
    /**
     * Nullable and null until some caller assigns it, so every reader must handle the null case.
     */
    var STANZA_ID: String? = null
    @JvmField var USER_ID: String? = null
    /**
     * Current user type, null until set. It is written by a call separate from the one that writes
     * USER_ID, so a reader running between the two writes can see a new id paired with the old
     * type.
     */
    @JvmField var USER_TYPE: USER? = null
    fun setUSER_ID(userId: String?) { USER_ID = userId }
    fun setUSER_TYPE(userType: USER?) { USER_TYPE = userType }
    /**
     * Pending deep link held in memory only. It is gone when the process ends and stays set until
     * a caller replaces it or assigns null.
     */
    var deepLink: DeepLink? = null
    @JvmField var appRemoved = false
    fun setAppRemoved(removed: Boolean) { appRemoved = removed }
    @JvmField var isDraftMessageChecked = false
    fun setDraftMessageChecked(checked: Boolean) { isDraftMessageChecked = checked }
    /**
     * Ordinary var, so Java sees isMessageSending() and setMessageSending(Boolean). Testing it and
     * then setting it are two separate steps, and nothing here joins them into one.
     */
    var isMessageSending = false
    /*
    * User Operation
    * */
    var numOfUserConnected = 0
    /*
    * Permission Operation
    * */
    var permissionDialogCounter = 0

    /**
     * KClass.simpleName is nullable, hence String?. For this object it yields "Constants". Because
     * it is a var, a caller may replace it, which changes the tag for every later reader.
     */
    var TAG: String? = Constants::class.simpleName

    /**
     * Four distinct codes, 1 to 4. Only the first spells out its Int type; the others infer Int
     * from their literals, so all four have the same type.
     */
    val REQUEST_CODE_CALL_NOTIFICATION: Int = 1
    val REQUEST_CODE_MESSAGE_NOTIFICATION = 2
    val REQUEST_CODE_APPOINTMENT_NOTIFICATION = 3
    val REQUEST_CODE_CANCEL_NOTIFICATION = 4

    /**
     * Retry limits of 2 and 1. These are plain vals rather than const, so Kotlin callers read them
     * through the object's getters instead of having the numbers inlined at compile time.
     */
    val API_MAX_TRY_2 = 2
    val API_MAX_TRY_1 = 1

    /**
     * A mutable Long starting at 1500, with no unit stated here. Any caller that changes it
     * changes the value for every later reader in the process.
     */
    var DELAY_TIME_OUT: Long = 1500L

    // AES Encrypt Key
    var temp_STR_AES_64: String = ""

    // Shared Pref AES Encrypt Key
    var temp_STR_PREF_AES_64: String = ""

    /**
     * Computed once, when Constants is first initialised. The string from
     * SecureKey.stringEncAes64() has every 'A' replaced with '2', then every 'z' with '9'. The two
     * steps do not interact, because neither output character is the other step's input; "AzB"
     * would become "29B". This is part of the object's initialiser, so an exception thrown by
     * SecureKey here fails the whole Constants initialisation, and none of its members can then be
     * read.
     */
    val STR_SO_AES_64_KEY =
        SecureKey.stringEncAes64().replace('A', '2').replace('z', '9')

    // File Type Extension
    var EXT_TYPE_PDF = "data:application/"
    /**
     * Together with EXT_TYPE_PDF and EXT_TYPE_BASE64_FORMAT these fit the data URI form prefix +
     * subtype + ";base64," + payload. For example "data:image/" + "png" + ";base64," + data. All
     * three are vars, so reassigning one changes every prefix built afterwards.
     */
    var EXT_TYPE = "data:image/"
    var EXT_TYPE_BASE64_FORMAT = ";base64,"

    var xiaomiDevice = "Xiaomi"

    // Scheduler job tags
    val NOTIFICATION_ACTIVE_CALL_JOB_TAG =
        "NOTIFICATION_ACTIVE_CALL_JOB_TAG"
    /**
     * Each job tag's text is identical to its constant name, so a tag seen in a scheduler or a log
     * leads straight back here. NOTIFICATION_TYPE pairs each tag with a notification id, and
     * getTypeFromTag turns four of the tags back into entries.
     */
    val NOTIFICATION_MESSAGE_JOB_TAG = "NOTIFICATION_MESSAGE_JOB_TAG"
    /**
     * NOTIFICATION_TYPE.ADDRESS_BOOK carries this tag, but getTypeFromTag has no branch for it, so
     * getTypeFromTag(NOTIFICATION_ADDRESSBOOK_JOB_TAG) returns OTHER.
     */
    val NOTIFICATION_ADDRESSBOOK_JOB_TAG =
        "NOTIFICATION_ADDRESSBOOK_JOB_TAG"
    val NOTIFICATION_APPT_JOB_TAG = "NOTIFICATION_APPT_JOB_TAG"
    /**
     * The constant name and its text both read UPCIMING. Matching is by exact text, so code that
     * types the tag out must copy that spelling. getTypeFromTag maps this tag to
     * UPCOMING_APPOINTMENT.
     */
    val NOTIFICATION_UPCIMING_APPT_JOB_TAG =
        "NOTIFICATION_UPCIMING_APPT_JOB_TAG"
    /**
     * This tag and the missed-call and app-update tags below are carried by their
     * NOTIFICATION_TYPE entries. getTypeFromTag has no branch for any of the three, so each
     * resolves to OTHER there.
     */
    val NOTIFICATION_VAXIGO_JOB_TAG = "NOTIFICATION_VAXIGO_JOB_TAG"
    val NOTIFICATION_MISSED_CALL_JOB_TAG =
        "NOTIFICATION_MISSED_CALL_JOB_TAG"
    val NOTIFICATION_APP_UPDATE_JOB_TAG =
        "NOTIFICATION_APP_UPDATE_JOB_TAG"

    /**
     * Used as the tag of NOTIFICATION_TYPE.OTHER. Constants.NONE is this String. CALL_STATUS.NONE
     * is an unrelated enum entry, and inside CALL_STATUS the bare name NONE means that entry.
     */
    val NONE = "NONE"

    // Id of the UTC time zone, in which the server sends its dates
    const val DEFAULT_UTC = "UTC"

    // Header words swapped when a detail page titles its provider block as a user block
    const val LBL_PROVIDER = "Provider"
    const val LBL_USER = "User"

    // Country id of the United States in the country master, the id the default country setting uses
    const val CONST_US_CODE = 231

    // Format of the start-date fields filled from a date picker
    val DATE_FORMAT_APPOINTMENT = DATE_FORMAT.DAY_DATE_MDY

    // Notification Channel Id
    val MESSAGE_NOTIFICATION_CHANNEL = "Messages"
    /**
     * These ids, with MESSAGE_NOTIFICATION_CHANNEL above, are what getChannelFromId returns.
     * Android keeps a channel under its id once it has been created on a device. Changing the text
     * therefore creates a new channel, and the user's settings for the old channel do not carry
     * over.
     */
    val VAXIGO_NOTIFICATION_CHANNEL = "Vaxigo"
    val CALL_NOTIFICATION_CHANNEL = "Call"
    /**
     * Upper snake case, unlike the three ids above. Channel ids are compared exactly, so
     * "UPCOMING_APPT" and "upcoming_appt" would be two separate channels.
     */
    val UPCOMING_APPT_NOTIFICATION_CHANNEL = "UPCOMING_APPT"

    // Callback API Tag
    val TAG_DATA_API = "DATA_API"

    val TAG_PUSH_DATA_API = "TAG_PUSH_DATA_API"

    // Notification Channel Description
    val MESSAGE_NOTIFICATION_CHANNEL_DESC =
        "Messages notifications for display message type notification like Thread , Thread Update, Message Received and other General notifications."
    /**
     * Descriptions that Android shows for a channel in the system notification settings.
     * getChannelDescFromIdFor picks them with the same id tests that getChannelFromId uses, so
     * each channel id and its description come from matching branches.
     */
    val VAXIGO_NOTIFICATION_CHANNEL_DESC =
        "Vaxigo notifications for display vaccine & dose update / Share."
    val CALL_NOTIFICATION_CHANNEL_DESC = "Call notifications."
    val UPCOMING_APPT_NOTIFICATION_CHANNEL_DESC =
        "Appointment reminder notification."

    /**
     * The text equals the constant name. It is unrelated to JSON_KEY.GEO_FENCE_LOCATION, whose
     * text is "geo_fence_location".
     */
    val APPOINTMENT_GEO_FENCE_LOCATION = "APPOINTMENT_GEO_FENCE_LOCATION"

    // Push message keys
    val KEY_EVENT_TYPE = "event_type"
    /**
     * Lower snake case, unlike most neighbours here, whose text repeats the constant name.
     * KEY_EVENT_TYPE above holds "event_type", the same text as JSON_KEY.EVENT_TYPE.
     */
    val KEY_PUSH_MESSAGE = "push_message"

    // API Request
    val KEY_API_REQUEST_TAG = "api_request_tag"
    /**
     * These keys and KEY_API_REQUEST_TAG above share the api_request_ prefix and differ only in
     * suffix. All six can therefore sit in one Bundle or map without overwriting each other.
     */
    val KEY_API_REQUEST_URL = "api_request_url"
    val KEY_API_REQUEST_JSON = "api_request_json"
    val KEY_API_REQUEST_HASHCODE = "api_request_hashcode"
    val KEY_API_REQUEST_MAP = "api_request_map"
    val KEY_API_REQUEST_MAX_RETRY = "api_request_max_retry"

    /**
     * The text is the upper-case constant name. Keys are matched exactly, so a lower-case spelling
     * would be a different key; the same holds for KEY_EVENT_CHANGE_PATIENT below.
     */
    val KEY_BG_PROCESS_REQUEST_TAG = "KEY_BG_PROCESS_REQUEST_TAG"

    val KEY_EVENT_CHANGE_PATIENT = "KEY_EVENT_CHANGE_PATIENT"

    /**
     * Read-only List (listOf) of four category ids. Both evisitSubCategotyIds getters in
     * APPT_ALL_TYPES_FILTER_CATEGORY return this same instance, so editing the ids here changes
     * what both report. For example, EVISIT_SUBCATEGORY_ID.contains(5) is true and contains(2) is
     * false.
     */
    val EVISIT_SUBCATEGORY_ID = listOf(1, 5, 6, 9)

    // Realm File Path Extension
    /*
    * File and Directory Operation
    * */
    val DIR_FILES = "/files"
    /**
     * Each path piece has a leading slash and no trailing one, so pieces chain onto a base that
     * has no trailing slash: base + DIR_IMAGES + DIR_PROFILE gives base/Images/Profile. DIR_FILES
     * and DIR_REALM_FILES have the same text "/files", so both name one directory.
     */
    val DIR_REALM_FILES = "/files"
    val DIR_SHARED_PREFS = "/shared_prefs"
    val DIR_IMAGES = "/Images"
    val DIR_PROFILE = "/Profile"
    val DIR_MESSAGE = "/Message"
    /**
     * DIR_RECORDS holds "/SharedRecords", so its name does not match its text. When tracing files
     * on disk, search for the path text rather than the constant name.
     */
    val DIR_RECORDS = "/SharedRecords"
    val DIR_COVID_RECORDS = "/CovidRecords"
    val DIR_INSURANCE_RECORDS = "/InsuranceRecords"
    val DIR_SIGNATURE = "/Signature"
    val DIR_RINGTONE = "/Ringtone"
    val DIR_LOGS = "/Logs"
    /**
     * "/cache" and "/files" are lower case, while the media folders are capitalised. The text is
     * used exactly as given, so keep each spelling when building or matching paths.
     */
    val DIR_CACHE = "/cache"

    // Other Constants
    val EMPTY_STRING = "N/A"

    // Pririnia Customer Support Handles
    val PATIENT_PRIRINIA_SUPPORT_HANDLE = "patientcustomersupport"
    /**
     * One support handle per user role, with the patient handle above completing the three. They
     * are plain lower-case vals and are compared exactly.
     */
    val PROVIDER_PRIRINIA_SUPPORT_HANDLE = "providercustomersupport"
    val STAFF_PRIRINIA_SUPPORT_HANDLE = "staffcustomersupport"

    // Animation duration
    val ANIM_DURATION_400 = 400

    // Request Max Elements count
    val REQUEST_MAX_COUNT = 30

    // Thread/Chat Settings
    val REQUEST_MAX_FIRST_THREAD_COUNT = 20
    /**
     * Page sizes for thread and message requests. Each is a fixed positive Int val read through a
     * getter, and none is checked against the others here.
     */
    val REQUEST_MAX_FIRST_THREAD_MESSAGE_COUNT = 5
    val REQUEST_LOAD_MORE_THREAD_COUNT = 10
    val REQUEST_LOAD_MORE_THREAD_MESSAGES_COUNT = 5
    val DISPLAY_CALL_LOAD_MORE_MESSAGES_TOP_LOAD = 20
    val REQUEST_MAX_MESSAGES_COUNT = 30
    val REQUEST_MAX_THREAD_COUNT = 20
    val REQUEST_MAX_THREAD_MESSAGES_COUNT = 12
    /**
     * 100 is the largest count in this group, five times REQUEST_MAX_THREAD_COUNT (20).
     */
    val REQUEST_MAX_THREAD_PULL_TO_REFRESH_MESSAGES_COUNT = 100

    // Appointments Settings
    val REQUEST_APPT_SYNC_PAGINATION_COUNT = 500
    /**
     * Appointment sizes: a sync page of 500 sits well above the 30 used by this constant and the
     * 50 by the next. REQUEST_APPT_MAX_COUNT then stands at 100.
     */
    val REQUEST_APPT_SYNC_LOAD_MORE_COUNT = 30
    val REQUEST_APPT_SYNC_LOAD_TOP_COUNT = 50
    val REQUEST_APPT_MAX_COUNT = 100

    /*
    * Xmpp Operation
    * */
    var timeoutTime: Long = 900000L

    // Xmpp Settings
    var XMPP_OFFLINE_TIMEOUT: Long = 20 * 1600L //32000

    /*
    * Notification Operation
    * */
    var notifMessageChannelId: String = "message"
    /**
     * Lower-case channel-style ids. Ids are case-sensitive, so "call" here and
     * CALL_NOTIFICATION_CHANNEL's "Call" name different channels, and "message" differs from
     * "Messages". They are vars, so reassigning one affects only later readers.
     */
    var notifLoginChannelId: String = "login"
    var notifCallChannelId: String = "call"

    /**
     * Mutable Int starting at 1 and shared across the process. JSON_KEY.IS_PAID ("is_paid") is
     * only a field name and has no link to this value.
     */
    var IS_PAID = 1

    /**
     * Fixed limits with no unit stated here. This one is 60, the caller and receiver limits below
     * are both 45, and the waiting limit is written as 120 * 60.
     */
    val CALL_DEAD_LOCK = 60

    // Missed Call Triggers
    val MISSED_CALL_TIME_ELAPSE = 30

    val CALLER_OMNI_DEAD_LOCK = 45

    val RECEIVER_OMNI_DEAD_LOCK = 45

    /**
     * The compiler folds 120 * 60 to 7200.
     */
    val CALLER_WAITING_DEAD_LOCK = 120 * 60

    /**
     * Known to be true at compile time but declared val, not const, so it is still read through a
     * getter at runtime.
     */
    val HINT_DISPLAY = true

    // Call Thread Sync Max Try
    var CALL_THREAD_SYNC_MAX_TRY = 50

    //Vaccine Result Code
    var RESULT_CODE_UPDATE_VACCINE = 101

    /**
     * Two-letter upper-case codes compared as exact strings. Both are vars, so replacing one at
     * runtime changes every later comparison that reads it.
     */
    var TEXAS_STATE_CODE = "TX"
    var MONTANA_STATE_CODE = "MT"

    // AES Decrypt Key; falls back to the built-in key unless a key longer than 7 chars is set
    val STR_AES_64: String get() {
        // The length test runs on every read, so assigning temp_STR_AES_64 switches the key from
        // the next read on, with no restart. At the boundary, a 7-character value still yields
        // STR_SO_AES_64_KEY, while an 8-character value is returned as is. The override is
        // returned whole, with no trimming or case change.
        return if (temp_STR_AES_64.length > 7) {
            temp_STR_AES_64
        } else STR_SO_AES_64_KEY
    }

    // AES Shared Pref Decrypt Key; same fallback as above
    val STR_PREF_AES_64: String get() {
        // This override is separate from STR_AES_64's, but the fallback is the same. Until either
        // override is set, the two getters return one identical key, and setting one override
        // leaves the other getter unchanged.
        return if (temp_STR_PREF_AES_64.length > 7) {
            temp_STR_PREF_AES_64
        } else STR_SO_AES_64_KEY
    }

    /**
     * Ordinals: ENGLISH 0, SPANISH 1. Any stored ordinal depends on this order, so new languages
     * belong at the end.
     */
    enum class AppLanguages {
        ENGLISH,SPANISH
    }

    object API_PARAMETER {
        /**
         * const, so the text "1" is inlined into callers at compile time. JSON_KEY.DEVICE_TYPE_ID
         * holds the same text "1".
         */
        const val DEVICETYPE = "1"
    }

    /*
    * Flavors
    * */

    enum class APP_FLAVOR(id: Int) {
        /**
         * flavorId starts equal to each entry's ordinal (0, 1, 2), but the two stop matching if
         * entries are reordered or an id is changed. Lookups that need the number should read
         * flavorId.
         */
        PRIRINIA(0),
        MEDPRIME(1),
        VAXIGO(2);

        /**
         * The constructor parameter is not a property; its value is copied into this var. The
         * setter is internal, so code in this module can change an entry's id. Enum entries are
         * single shared instances, so such a change is seen by every user of that entry.
         */
        var flavorId = id
            internal set
    }

    enum class APP_PAYMENT_SETTING_PACKAGE(checkPayment: Int) {
        PAYMENT_REMAINING(0),
        PAYMENT_DONE(1);

        /**
         * Same pattern as APP_FLAVOR: paymentSetting copies the constructor value (0 or 1) into a
         * var with an internal setter, shared by every user of that entry.
         */
        var paymentSetting = checkPayment
            internal set
    }

    /**
     * Builds the path as app directory + "/" + folder + "/". The folder is
     * DBBackup.BACKUP_FOLDER_DEV when ApplicationClass.self.isDevServerType() is true and
     * BACKUP_FOLDER_STAGING otherwise. The if expression is the right operand of +, so the whole
     * sum is formed before also runs. The result ends in "/", so a file name can be appended
     * directly.
     */
    fun getBackupFilePath(context: Context): String {
        return (Common.self.getAppDir(context)
                + if (ApplicationClass.self.isDevServerType())
            "/" + DBBackup.BACKUP_FOLDER_DEV + "/"
        else
            "/" + DBBackup.BACKUP_FOLDER_STAGING + "/").also {
            // Creates only the last directory level with mkdir, and only when it is missing. The
            // Boolean result is ignored, so if the app directory itself does not exist, nothing is
            // created and the path is still returned.
            File(it).takeUnless { it.exists() }?.mkdir()
        }
    }

    /**
     * Same body as getBackupFilePath: the same server-type test, the same folders and the same
     * mkdir step. For a given context both functions return an identical path string.
     */
    fun getAudioFilePath(context: Context): String {
        return (Common.self.getAppDir(context)
                + if (ApplicationClass.self.isDevServerType())
            "/" + DBBackup.BACKUP_FOLDER_DEV + "/"
        else
            "/" + DBBackup.BACKUP_FOLDER_STAGING + "/").also {
            File(it).takeUnless { it.exists() }?.mkdir()
        }
    }

    /*
    * APPT_ALL_TYPES_FILTER_CATEGORY
    * */
    enum class APPT_ALL_TYPES_FILTER_CATEGORY(private val descResId: Int, val tabColorRes: Int) {
        /**
         * Five tabs in declaration order, each binding a label string resource and a color
         * resource; ALL_AAPT's color is plain white. toString reads titles by ordinal, so
         * reordering entries changes the title each entry shows.
         */
        ALL_AAPT(R.string.menu_all_appt, R.color.white),
        E_VISITS(R.string.menu_evisits, R.color.clr_appt_type_evisit),
        OFFICE_VISIT(R.string.menu_office_visits, R.color.clr_appt_type_in_office),
        HOUSE_CALL(R.string.menu_house_call, R.color.clr_appt_type_house_calls),
        HEALTH_PROGRAM(R.string.menu_health_program, R.color.clr_appt_type_health_programs);

        /**
         * Shorthand for getTabDesc(null), so it always resolves through ApplicationClass.self
         * rather than a screen's context.
         */
        val tabDesc: String
            get() = getTabDesc(null)

        /**
         * Resolves descResId through the given context, or through ApplicationClass.self when the
         * context is null. An Activity context uses that activity's configuration, which can
         * differ from the application's after a change of display language.
         */
        fun getTabDesc(context: Context?): String {
            return (context ?: ApplicationClass.self).getString(descResId)
        }

        /**
         * Returns the item at this entry's ordinal in R.array.appt_all_types_filter, loading the
         * array again on each call. The array needs at least five items, or the later entries
         * throw ArrayIndexOutOfBoundsException. This affects string templates and anything else
         * that calls toString, but name() and valueOf still use the constant names.
         */
        override fun toString(): String {
            return titles[ordinal]
        }

        companion object {
            /**
             * Loads the whole array from resources on every access. getArrTitles does the same
             * with a caller-chosen context, so the two results can differ in language when that
             * context's configuration differs from the application's.
             */
            val titles: Array<String>
                get() = ApplicationClass.self.resources.getStringArray(R.array.appt_all_types_filter)

            fun getArrTitles(context: Context?): Array<String> {
                return (context ?: ApplicationClass.self).resources.getStringArray(R.array.appt_all_types_filter)
            }

            /**
             * Companion copy of the accessor, reachable as
             * APPT_ALL_TYPES_FILTER_CATEGORY.evisitSubCategotyIds. The member version below is
             * reached through an entry, e.g. E_VISITS.evisitSubCategotyIds. Both return
             * EVISIT_SUBCATEGORY_ID itself.
             */
            val evisitSubCategotyIds: List<Int>
                get() = EVISIT_SUBCATEGORY_ID

            /**
             * Builds a new IntArray on each read, listing entries by name in a fixed order that
             * currently equals ordinal order, so resColor[2] is OFFICE_VISIT.tabColorRes. The list
             * is not derived from values(), so a new entry needs its own line here.
             */
            val resColor: IntArray
                get() = intArrayOf(ALL_AAPT.tabColorRes,
                        E_VISITS.tabColorRes,
                        OFFICE_VISIT.tabColorRes,
                        HOUSE_CALL.tabColorRes,
                        HEALTH_PROGRAM.tabColorRes)
        }

        val evisitSubCategotyIds: List<Int>
            get() = EVISIT_SUBCATEGORY_ID
    }

    /*
    * Enums
    * */
    enum class ADDRESS_BOOK_TYPE_PROVIDER {
        /**
         * Ordinals: OFFICE 0, PATIENT 1, COLLEAGUES 2, CUSTOM 3.
         */
        OFFICE,PATIENT,COLLEAGUES,CUSTOM;

        /**
         * Indexes R.array.address_book_provider_staff_tab_array by ordinal, loading it on each
         * call. The array needs at least four items in this order; otherwise CUSTOM, at index 3,
         * throws ArrayIndexOutOfBoundsException.
         */
        fun getTitle(context: Context): String {
            return context.resources.getStringArray(R.array.address_book_provider_staff_tab_array)[ordinal]
        }

        /**
         * Every branch returns the same drawable. The when has no else branch, so adding an entry
         * to this enum stops compilation until the new entry gets a branch here.
         */
        fun getImageId(context: Context): Int {
            return when (this) {
                OFFICE -> R.drawable.rounded_corner_ab_staff
                PATIENT -> R.drawable.rounded_corner_ab_staff
                COLLEAGUES -> R.drawable.rounded_corner_ab_staff
                CUSTOM -> R.drawable.rounded_corner_ab_staff
            }
        }
    }

    /**
     * Patient-side tabs with ordinals HCP 0, STAFF 1, CUSTOM 2.
     */
    enum class ADDRESS_BOOK_TYPE_PATIENT {
        HCP,STAFF,CUSTOM;

        /**
         * Same ordinal indexing as the provider enum, but into
         * R.array.address_book_patient_tab_array, which needs at least three items.
         */
        fun getTitle(context: Context): String {
            return context.resources.getStringArray(R.array.address_book_patient_tab_array)[ordinal]
        }

        /**
         * Exhaustive when without else, as in the provider enum; all three branches give the same
         * drawable.
         */
        fun getImageId(context: Context): Int {
            return when (this) {
                HCP -> R.drawable.rounded_corner_ab_staff
                STAFF -> R.drawable.rounded_corner_ab_staff
                CUSTOM -> R.drawable.rounded_corner_ab_staff
            }
        }
    }

    object ADDRESSBOOK_FRAGMENT_DATA {
        val FOR_MESSAGE = "FOR_MESSAGE"
        val FOR_CALL = "FOR_CALL"
    }

    object API_REQUEST_FLAG {
        /**
         * Lower snake case values under upper-case names; the text, not the name, is what gets
         * compared.
         */
        val SYNC_UPDATE = "sync_update"
        val LAST_UPDATE = "last_update"
        val DATE_BETWEEN = "date_between"
    }

    enum class ADDRESS_BOOK_USER_CONTACT_TYPE {
        USER,STAFF_TYPE;

        /**
         * Derived, not stored: ordinal + 1, so USER is 1 and STAFF_TYPE is 2. Inserting an entry
         * before STAFF_TYPE would shift its id to 3, so new entries belong at the end.
         */
        val id: Int
            get() = ordinal + 1
    }

    enum class CALL_TYPE {
        /**
         * Ordinals: AUDIO 0, VIDEO 1. INTENT_KEY.CALL_TYPE and JSON_KEY.CALL_TYPE are String keys
         * that share this name; outside those objects, Constants.CALL_TYPE means this enum.
         */
        AUDIO,
        VIDEO;
    }

    enum class CHOICE_MODE {
        SINGLE_CHOICE, MULTI_CHOICE
    }

    /**
     * Int ids grouped by six-digit prefix: 110xxx, 101xxx, 102xxx, 103xxx, 104xxx, 105xxx and
     * 106xxx, then 107_xxx to 109_xxx. The underscores are only digit separators, so 107_001
     * equals 107001. Every id is a var that any code can change at runtime. Nothing here checks
     * that ids are distinct, so scan a group's values before choosing a new one.
     */
    object CLASS_UNIQUE_ID {
        var AddUpdateCovidStatusActivity = 110001
        var covidCredentialsFragment = 110002
        var covidCredentialTabActivity = 110003
        var covidCredentialTabFragment = 110004
        var covidStatusExpLVAdapter = 110005
        var kioskScanResultViewModel = 110006
        var scanQRCodeActivity = 110007
        var loginViewModel = 110008
        var pdfCenterViewModel = 110009
        var kioskSettingViewModel = 110010
        var dataSyncViewModel = 110011
        var otpViewModel = 110012
        var settingViewModel = 110013
        var quickReferralViewModel = 110014
        var debuggerViewModel = 110015
        var signUpViewModel = 110016
        var changePasswordViewModel = 110017
        var switchUserViewModel = 110018
        var userInfoCommanViewModel = 110019
        var mainViewModel = 110020
        var patientHomeFragment = 110021
        var profileActivity = 110022
        var PatientHomeDetailFragment = 110023
        var inviteUserActivity = 110024
        var moreFragment = 110025
        var patientDetailViewModel = 110026
        var splashActivity = 110027
        var SelectPatientAcitivty = 110028
        var ComposeChipsView = 110029
        var callingUtils = 110030
        var MakePhoneCallViewModel = 110031
        /**
         * Declared between 110031 and 110032 but numbered 110034. The 110xxx group is therefore
         * not in numeric order, and its highest id is this 110034, not the 110033 on the group's
         * last line.
         */
        var MakePhoneCallActivity = 110034
        var covidCredentialsDetailViewModel = 110032
        var learningCenterViewModel = 110033

        var threadViewModel = 101001;
        var threadInfoViewModel = 101002;
        var ThreadConversionActivity = 101003;
        var createConversationActivity = 101004;
        var threadSearchOnlineFragment = 101005;
        var callingConversation = 101006;
        var onlineMessageSearchViewModel = 101007;
        var pinMessageViewModel = 101008;
        var replayInThreadConversionActivity = 101009;
        var replayInThreadMessagesListViewModel = 101010;

        var addressBookProcess = 102001;

        var appointmentProcess = 103001;
        var geoLocationProcess = 103002;
        var appointmentStatusViewModel = 103003;
        var appointmentViewModel = 103004;
        var memberShipViewModel = 103005;
        var appointmentOnDemandFragment = 103006;
        var appointmentReminderViewModel = 103007;
        var searchOnlineAppointmentActivity = 103008;
        var assessmentSurveyViewModel = 103009;
        var CollaborationReviewViewModel = 103010;

        /**
         * A function returning 104000, one below the first id in the 104xxx group. It is called as
         * getVaxigoProcess(), not read as a property.
         */
        fun getVaxigoProcess() = 104000
        var vaxigoViewModel = 104001;
        var addDoseViewModel = 104002;
        var immunizationRegistryFromViewModel = 104003;
        var vaxigoDoeseViewModel = 104004;
        var vaxigoPatientDetailViewModel = 104005;
        var VaxigoPharmacistListActivity = 104006;
        var CombinationVaccineActivity = 104007;
        var AddVaccinePhotoActivity = 104008;
        var patientGetVaccineViewModel = 104009;
        var reportCDCFDAActivity = 104010;
        var ReportCompletedByDetailActivity = 104011;
        var ReportPatientAndVaccineDetailActivity = 104012;
        var UserVaccineRecordActivity = 104013;
        var VaxigoDoseListActivity = 104014;
        var ReportAdministeredByFormActivity = 104015;
        var VaxigoReportListActivity = 104016;
        var combinationVaccineViewModel = 104017
        var pharmacistListViewModel = 104018
        var vaccineRecordViewModel = 104019
        var reportListViewModel = 104020
        var reportPatientAndVaccineViewModel = 104021
        var vaxigoPatientListViewModel = 104022
        var covidPatientListViewModel = 104023
        var addVaccineRecordViewModel = 104024

        var healthcareFragmentViewModel = 105001
        var HomeClearedForAdapter = 105002

        var rxInsuranceDetail = 106001
        var imageRxTestViewModel = 106002
        var createImageRxSearchViewModel = 106003
        var imageRxDetailPage = 106004
        var ImageRxInsuranceDetail = 106005
        var labRxTestViewModel = 106006
        var CreateLabRxSearchViewModel = 106007
        var medicationListViewModel = 106008
        var prescriptionDetailActivity = 106009
        var addEditMedicationVM = 106010
        var rxDetailPage = 106011
        var rxStatusApproveViewModel = 106012
        var searchPharmacyActivity = 106013
        var secureRxSettingDataActivity = 106014
        var labRxDetailPage = 106015
        var labRxResultsViewModel = 106016
        var labRxResultsListViewModel = 106017
        /**
         * 14_12_14_12 is 14121412, an eight-digit value outside every six-digit group above.
         */
        var sampleViewModel = 14_12_14_12

        /**
         * Underscore literals: 107_001 through 107_007 are 107001 to 107007.
         */
        var prePostObservationViewModel = 107_001
        var preObservationFragment = 107_002
        var prePostObservationActivity = 107_003
        var prePostObservationFragment = 107_004
        var CallLogFragment = 107_005
        var WaitingRoomActivity = 107_006
        var tokboxVideoFragment = 107_007

        var SCYourSessionsViewModel = 108_001
        var SCWesperUserInfoViewModel = 108_002
        var SCWesperUpdateSessionViewModel = 108_003

        var JSDDataSyncServiceUtils = 109_001
    }

    object BACKGROUND_PROCCESSES {
        /**
         * Process names compared as exact strings, each text repeating its name apart from the one
         * below.
         */
        val TIME_OUT_BG_PROCESS = "TIME_OUT_BG_PROCESS"
        val SEND_MESSAGE_PROCESS = "SEND_MESSAGE_PROCESS"
        /**
         * The text ends with a space: "RX_SYNC_PROCESS ". A comparison with a typed
         * "RX_SYNC_PROCESS" does not match it, so both sides must use this constant.
         */
        val RX_SYNC_PROCESS = "RX_SYNC_PROCESS "
    }

    enum class CALL_STATUS {
        /**
         * Ten states, with ordinals from DECLINE 0 to NONE 9. There is no value field, so anything
         * that stores a status by ordinal depends on this order.
         */
        DECLINE, ACCEPT, BUSY, LEFT, CALLER_DECLINE, NO_RESPONSE, REMOVE_ADDED, IGNORE, HOLD, NONE
    }

    enum class CALLING_TYPE(val value: Int) {
        /**
         * Each value equals its ordinal, 0 to 3. getCallType below matches on the ordinal, so
         * value and lookup agree only while that stays true.
         */
        OMNI(0),
        WAITING(1),
        PHONE_CALL(2),
        SECURE_MESSAGE(3);

        companion object {
            // Looks up the type by ordinal, falling back to OMNI when none matches.
            fun getCallType(callTypePosition: Int): CALLING_TYPE {
                // getCallType(2) returns PHONE_CALL. getCallType(7) or getCallType(-1) finds no
                // match and returns OMNI, the same result as getCallType(0), so a caller cannot
                // tell an unknown position from OMNI. values() creates a fresh array on every
                // call.
                for (callType: CALLING_TYPE in CALLING_TYPE.values()) {
                    if (callType.ordinal == callTypePosition) {
                        return callType;
                    }
                }
                return OMNI;
            }
        }
    }

    object COUNTRY_SETTING_FLAG {
        /**
         * Each flag's text equals its name. Matching is exact, so a lower-case spelling would not
         * match.
         */
        val CS_UPDATE_ALL = "CS_UPDATE_ALL"
        val CS_UPDATE_MOBILE = "CS_UPDATE_MOBILE"
        val CS_UPDATE_PARENT_MOBILE = "CS_UPDATE_PARENT_MOBILE"
        val CS_UPDATE_COUNTRY_ID = "CS_UPDATE_COUNTRY_ID"
        val CS_UPDATE_VAXIGO_COUNTRY_ID = "CS_UPDATE_VAXIGO_COUNTRY_ID"
        val CS_UPDATE_RX_OWNER_COUNTRY_ID = "CS_UPDATE_RX_OWNER_COUNTRY_ID"
        val CS_UPDATE_RX_OFFICE_COUNTRY_ID = "CS_UPDATE_RX_OFFICE_COUNTRY_ID"
        val CS_UPDATE_RX_BILL_COUNTRY_ID = "CS_UPDATE_RX_BILL_COUNTRY_ID"
        val CS_UPDATE_RX_SHIP_COUNTRY_ID = "CS_UPDATE_RX_SHIP_COUNTRY_ID"
        val CS_UPDATE_INS_ADDR_COUNTRY_ID = "CS_UPDATE_INS_ADDR_COUNTRY_ID"
    }

    object CUSTOM_NOTIFICATION {
        val NOTIFY_CALL_POST_OBSERVATION = "notify_call_post_observation"
    }

    object DATABASE_TAG {
        /**
         * Some texts differ from their names: DB_INSERT_LOGIN is "INSERT_LOGIN_DATA", DB_GET_LOGIN
         * is "GET_LOGIN_DATA", DB_UPDATE_LOGIN is "UPDATE_LOGIN_DATA" and DB_PROFILE_DATA is
         * "GET_USERDATA". Search for the text when tracing a tag seen at runtime.
         */
        val DB_INSERT_LOGIN = "INSERT_LOGIN_DATA"
        val DB_SAVE_USER = "DB_SAVE_USER"
        val DB_SAVE_USER_STAFF_TYPE = "DB_SAVE_USER_STAFF_TYPE"
        val DB_SAVE_ADDRESSBOOK_USER = "DB_SAVE_ADDRESSBOOK_USER"
        val DB_SAVE_USERS_LIST = "DB_SAVE_USERS_LIST"
        val DB_SAVE_STAFF_TYPE_LIST = "DB_SAVE_STAFF_TYPE_LIST"
        val DB_SAVE_STAFF_TYPE_SINGLE = "DB_SAVE_STAFF_TYPE_SINGLE"
        val DB_GET_LOGIN = "GET_LOGIN_DATA"
        val DB_UPDATE_LOGIN = "UPDATE_LOGIN_DATA"
        val DB_PROFILE_DATA = "GET_USERDATA"

        //chatThread
        val DB_INSERT_SYNC_API_MODEL= "DB_INSERT_SYNC_API_MODEL"
        val DB_FIRST_SYNC_INSERT_THREAD= "DB_FIRST_SYNC_INSERT_THREAD"
        val DB_UPDATE_FIRST_SYNC_INSERT_THREAD= "DB_UPDATE_FIRST_SYNC_INSERT_THREAD"
        val DB_GET_ALL_THREAD_LIST= "DB_GET_ALL_THREAD_LIST"
        val DB_INSERT_DYNAMIC_PATIENT_FIELDS= "DB_INSERT_DYNAMIC_PATIENT_FIELDS"
        val DB_FIRST_SYNC_INSERT_MESSAGES= "DB_FIRST_SYNC_INSERT_MESSAGES"

        val DB_DELETE_THREAD= "DB_DELETE_THREAD"
        /**
         * PARTICIAPANTS is spelt this way in both the name and the text, so match through the
         * constant rather than a retyped string.
         */
        val DB_DELETE_THREAD_PARTICIAPANTS= "DB_DELETE_THREAD_PARTICIAPANTS"
        val DB_DELETE_MESSAGES= "DB_DELETE_MESSAGES"
        val DB_DELETE_ATTACHMENTS= "DB_DELETE_ATTACHMENTS"
        val DB_DELETE_READSTATUS= "DB_DELETE_READSTATUS"
        val DB_SAVE_SINGLE_ATTACHMENT= "DB_SAVE_SINGLE_ATTACHMENT"
        val DB_SYNC_API_MODEL= "DB_SYNC_API_MODEL"
        val DB_SAVE_CUSTOM_GROUP= "DB_SAVE_CUSTOM_GROUP"
        val DB_SAVE_BUSINESS_MODEL= "DB_SAVE_BUSINESS_MODEL"

        //PDF Center
        val DB_INSERT_PDF_CENTER = "INSERT_PDF_CENTER_DATA"
        /**
         * DB_PDF_DOWNLOAD's text is "INSERT_PDF_DOWNLOAD_DATA" and DB_GET_PDF_CENTER's is
         * "GET_PDF_CENTER_DATA", not their constant names.
         */
        val DB_PDF_DOWNLOAD = "INSERT_PDF_DOWNLOAD_DATA"
        val DB_GET_PDF_CENTER = "GET_PDF_CENTER_DATA"
        val PDF_SYNC_DATE = "PDF_SYNC_DATE"

        //AddressBook
        val DB_GET_ADDRESSBOOK_SEARCH_USER="DB_GET_ADDRESSBOOK_SEARCH_USER"
        val DB_GET_ADDRESSBOOK_SEARCH_GROUP="DB_GET_ADDRESSBOOK_SEARCH_GROUP"
        val DB_GET_ADDRESSBOOK_SEARCH_STAFF="DB_GET_ADDRESSBOOK_SEARCH_STAFF"
        val DB_GET_ADDRESSBOOK_USER="DB_GET_ADDRESSBOOK_USER"
        val DB_GET_ADDRESSBOOK_USER_OTHER="DB_GET_ADDRESSBOOK_USER_OTHER"

        //Bussiness
        val DB_GET_BUSSINESS_ALL="DB_GET_BUSSINESS_ALL"
        val DB_GET_SINGLE_BUSSINESS="DB_GET_SINGLE_BUSSINESS"
        val DB_SAVE_SINGLE_BUSSINESS="DB_SAVE_SINGLE_BUSSINESS"
        val DB_SAVE_SINGLE_COLLABORATION_REVIEW_MODEL="DB_SAVE_SINGLE_COLLABORATION_REVIEW_MODEL"

        //Bussiness User List From API
        val DB_SAVE_SINGLE_BUSINESS_USER_API="DB_SAVE_SINGLE_BUSINESS_USER_API"
        val DB_SAVE_SINGLE_USER_API="DB_SAVE_SINGLE_USER_API"
        val DB_SAVE_SINGLE_STAFFTYPE_USER_API="DB_SAVE_SINGLE_STAFFTYPE_USER_API"
        val DB_SAVE_SINGLE_LOCATION_USER_API="DB_SAVE_SINGLE_LOCATION_USER_API"
        val DB_GET_OWN_GROUP="DB_GET_OWN_GROUP"
        val DB_GET_OTHER_GROUP="DB_GET_OTHER_GROUP"
        val DB_GET_USER_COUNT="DB_GET_USER_COUNT"

        //Thread Module
        val DB_GET_SINGLE_MESSAGE="DB_GET_SINGLE_MESSAGE"
        val DB_SAVE_SINGLE_MESSAGE="DB_SAVE_SINGLE_MESSAGE"
        val DB_GET_SINGLE_THREAD="DB_GET_SINGLE_THREAD"

        // Appoiontment Module
        val DB_SAVE_APPOINTMENT="DB_SAVE_APPOINTMENT"
        val DB_APPOINTMENT_FIRST_SYNC="DB_APPOINTMENT_FIRST_SYNC"
        /**
         * The text is "DB_UPDATE_SINGLE_APPOINTMENT", the same as DB_UPDATE_SINGLE_APPOINTMENT's.
         * A tag received at runtime cannot tell the two apart, and a when that tests both runs
         * whichever branch comes first.
         */
        val DB_SAVE_APPOINTMENT_BUSSINESS_STATUS="DB_UPDATE_SINGLE_APPOINTMENT"
        val DB_SAVE_APPOINTMENT_GEOFENCE_LOCATION="DB_SAVE_APPOINTMENT_GEOFENCE_LOCATION"
        val DB_SAVE_APPOINTMENT_GEOFENCE_LOCATION_BREACH="DB_SAVE_APPOINTMENT_GEOFENCE_LOCATION_BREACH"
        val DB_SAVE_APPOINTMENT_LOCATIONSTATUS_STATUS="DB_SAVE_APPOINTMENT_LOCATIONSTATUS_STATUS"
        val DB_GET_SINGLE_APPOINTMENT="DB_GET_SINGLE_APPOINTMENT"
        val DB_UPDATE_SINGLE_APPOINTMENT="DB_UPDATE_SINGLE_APPOINTMENT";

        // Vaxigo Module
        val DB_INSERT_USER_PROFILE_DATA = "DB_INSERT_USER_PROFILE_DATA"
        val DB_INSERT_INSURANCE_DATA = "DB_INSERT_INSURANCE_DATA"
        val DB_INSERT_MEDICAL_DATA = "DB_INSERT_MEDICAL_DATA"
        val DB_INSERT_VAXIGO_MASTRER_DATA= "DB_INSERT_VAXIGO_MASTRER_DATA"

        // Calling Log Module
        val DB_SAVE_CALLINGLOG_CLASS = "DB_SAVE_CALLINGLOG_CLASS"

        //RX
        val DB_SAVE_RX_USER_DATA_LIST="DB_SAVE_RX_USER_DATA_LIST"
        val DB_SAVE_RX_PRESCRIPTION_DATA_LIST="DB_SAVE_RX_PRESCRIPTION_DATA_LIST"
        val DB_SAVE_SPECIALIZATION_USER_DATA_LIST="DB_SAVE_SPECIALIZATION_USER_DATA_LIST"
        val DB_SAVE_RX_USER_DATA_SINGLE="DB_SAVE_RX_USER_DATA_SINGLE"
    }

    /**
     * Values 0, 1 and 2 equal the ordinals.
     */
    enum class GENDER(val value: Int) {
        MALE(0),
        FEMALE(1),
        OTHER(2);

        companion object {
            /**
             * Uses the argument as an index into values(). getEnum(1) is FEMALE, and getEnum(5) is
             * MALE because 3 > 5 is false. A negative argument passes the size test (3 > -1) and
             * then throws ArrayIndexOutOfBoundsException.
             */
            fun getEnum(value: Int): GENDER =
                if (values().size > value) values()[value] else values()[0]
        }
    }

    /**
     * Reading any of these before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    // String keys for intent extras, fragment arguments and notification payloads.
    /**
     * Keys here are compared as exact, case-sensitive strings. Several pairs below share one text,
     * so putting both into one key-value container such as a Bundle keeps only the value put last.
     * Others differ only by case or prefix and stay separate entries.
     */
    // Keys for intent extras and bundle arguments.
    /**
     * Keys for intent extras and fragment arguments. The values are assigned in the
     * object's initializer.
     */
    object INTENT_KEY{
        /**
         * Unlike JSON_KEY, these are plain vals and vars, not const. Each read goes to the object
         * at runtime, and the texts are set when INTENT_KEY is first initialised. Extras pass
         * between components, so the sender and the receiver must read the same constant.
         */
        val LOGIN = "login"
        val IS_NEW_USER = "is_new_user"
        val IS_LOCATION_SELECTION = "is_location_selection"
        val IS_GROUP_SELECTION = "is_group_selection"
        val MAIN_THREAD_LIST = "main_thread_list"
        val SELECTED_MENU = "selected_menu"
        val DOWNLOADED = "downloaded"
        val NOTIFICATION_TYPE = "notification_type"
        val CallLOG_DISPLAY = "calllog_display"
        val CREATED_AT = "created_at"
        /**
         * CALL_SCREEN and the three keys after it share the call_screen prefix but differ in
         * suffix, so each is a separate extra.
         */
        var CALL_SCREEN = "call_screen"
        var CALL_SCREEN_EASY = "call_screen_easy"
        var CALL_SCREEN_MAIN_THREAD = "call_screen_main_thread"
        var CALL_SCREEN_ADDRESS_BOOK = "call_screen_address_book"
        var CALL_DATA = "call_data"
        /**
         * These texts do not follow their names: KEY_CALL_TOCS is "KEY_CAL", KEY_AUDIO_SETTING is
         * "KEY_AUD" and KEY_VIBRTATION_SETTING is "vibro_status". When reading stored data, search
         * for the text rather than the constant name.
         */
        var KEY_CALL_TOCS = "KEY_CAL"
        var KEY_AUDIO_SETTING = "KEY_AUD"
        var KEY_VIBRTATION_SETTING = "vibro_status"
        /**
         * Short texts "outpath" and "inpath". Any other key with the same text in one Bundle would
         * overwrite them.
         */
        var KEY_OUTPUT_FILE_PATH = "outpath"
        var KEY_INPUT_URL_DOWNLOAD_PATH = "inpath"
        val REQUEST_DATA = "request_data"
        var SELECTED_GROUP_LIST_POSITION = "selected_group_list_position"
        /**
         * The text is "selected_address_book_item_drawale_id", with drawale spelt as shown.
         * Retyping it as drawable gives a different key.
         */
        var SELECTED_ADDRESSBOOK_ITEM_DRAWABLE_ID = "selected_address_book_item_drawale_id"
        var SELECTED_ADDRESSBOOK_ITEM_USERTYPE = "selected_address_book_item_user_type"
        var SELECTED_ADDRESSBOOK_MODE = "addressbook_mode"
        var CONTACT_GROUP_LIST = "contact_group_list"
        /**
         * "requestcode" differs from ARG_REQUEST_CODE's "arg_request_code", so the two can coexist
         * in one Bundle.
         */
        val KEY_REQUEST_CODE = "requestcode"
        val KEY_PASTPRESCRIPTIONCLASS = "key_past_prescription_class"
        val KEY_IS_EDIT_MEDICATION = "key_is_edit_medication"
        val KEY_IS_CLEAR_MEDICATION = "KEY_IS_CLEAR_MEDICATION"
        val KEY_RELATED_USER_ID = "related_user_id"
        val KEY_ACTION = "action"
        val KEY_PARENT_ID = "parent_id"
        /**
         * "user_type" is also JSON_KEY.USER_TYPE's text. The two objects are separate, so the
         * shared text only matters if one map holds both kinds of entry.
         */
        val KEY_USER_TYPE = "user_type"
        val KEY_APPT_COUNT = "appt_count"
        val KEY_ROOM_NAME = "room_name"
        /**
         * ARG_APPOINTMENT ("appointment") and KEY_APPOINTMENT_ID ("appointment_id") are separate
         * extras.
         */
        val ARG_APPOINTMENT = "appointment"
        val APPT_GEOFENCE_LOCATION_COUNT = "appt_geofence_location_count"
        val ARG_APPOINTMENT_IDS = "appointment_ids"
        val KEY_USER_NAME = "username"
        val KEY_USER_PASSWORD = "password"
        val KEY_MESSAGE_SIZE = "message_size"
        val KEY_MESSAGE_DATA = "message_data"
        val KEY_REQUEST_DATA = "key_request_data"
        val KEY_PDF_CENTER_DATA = "pdf_center_data"
        val ARG_ACCEPT_NOTIFICATION = "accept_notification"
        /**
         * Inside INTENT_KEY the bare name USER_ID means this key, "user_id". Constants.USER_ID is
         * the mutable current-user field, a different member with the same name.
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

        val KEY_AI_PROCESS_RESULT = "KEY_AI_PROCESS_RESULT"
        val KEY_VAXIGO_DATA = "vaxigo_data"
        /**
         * This shares a name with the Constants.CALL_TYPE enum. Qualify it at use sites so the
         * string key and the enum are not confused.
         */
        // These are var, not val. Reassigning a key after a Bundle was filled leaves that
        // Bundle under the old string, so a later get with the new value misses it and
        // returns the type's default or null.
        val CALL_TYPE = "call_type"
        /**
         * Inside INTENT_KEY the bare name CALLING_TYPE means this String. From outside,
         * Constants.CALLING_TYPE is the enum and Constants.INTENT_KEY.CALLING_TYPE is this key.
         * Its text "key_calling_type" differs from JSON_KEY.CALLING_TYPE's "calling_type".
         */
        val CALLING_TYPE = "key_calling_type"
        val RECEIVER_ACTION="receiver_action"
        val KEY_IS_INCOMING_CALL = "is_incoming_call"
        /**
         * KEY_SOURCE_ID is "key_source_id" but KEY_SOURCE_TYPE is the upper-case
         * "KEY_SOURCE_TYPE". The texts follow no single case rule, so copy them exactly.
         */
        val KEY_SOURCE_ID = "key_source_id"
        val KEY_SOURCE_TYPE = "KEY_SOURCE_TYPE"
        val KEY_DEST_USER_ID = "key_dest_user_id"
        val KEY_BUSINESS_ID = "key_business_id"
        val KEY_PROVIDER_USER_ID = "key_provider_user_id"
        val KEY_STATE_ID = "key_state_id"
        val KEY_RECALL_OBSERVATION_DATA = "key_recall_observation_data"
        val KEY_CRFILTER_DATA_MODEL = "crfilter_data_model"
        val KEY_APPT_USER_ID = "appt_user_id"
        val KEY_APPT_STATUS = "appt_status"
        val KEY_APPT_STATUS_ID = "appt_status_id"
        val KEY_APPT_TYPE_ID = "appt_type_id"
        val KEY_APPT_START_DATE = "appt_start_date"
        val KEY_APPT_END_DATE = "appt_end_date"
        val KEY_APPT_STATUS_COUNT = "appt_status_count"
        /**
         * NETWORK_REQUESTS and NETWORK_REQUEST differ only by a trailing s, which is enough to
         * make them separate keys.
         */
        val NETWORK_REQUESTS = "network_requests"
        val NETWORK_REQUEST = "network_request"
        val BACKGROUND_PROCESS_REQUEST = "background_process_request"
        val MESSAGE_TEST = "message_test"
        val MESSAGE_SENT = "message_sent"
        val CHANGE_MESSAGE_READ_STATUS = "change_message_read_status"
        val CALL_MESSAGE_GROUP_LIST = "call_message_group_list"
        val RX_SYNC = "rx_sync"
        val VIDYO_TOKEN = "vidyo_token"
        val KEY_START_CALL = "start_call"
        val KEY_SEND_GEOFENCE_LOCATIONS = "send_geofence_locations"
        val IS_THREAD_SEARCH_REFRESH = "is_thread_search_refresh"
        val SEARCH_TEXT = "search_text"
        /**
         * Four upper-case keys whose text equals the name, unlike most of the lower-case keys
         * around them.
         */
        val KEY_PRIM_PROV_ID = "KEY_PRIM_PROV_ID"
        val KEY_PRIM_PT_ID = "KEY_PRIM_PT_ID"
        val KEY_PRIM_PROV_NAME = "KEY_PRIM_PROV_NAME"
        val KEY_PRIM_PT_NAME = "KEY_PRIM_PT_NAME"
        val RECEIVER_EMAIL = "receiver_email"

        /**
         * Same text as JSON_KEY.USER_TYPE_ID; one is an extra key, the other a JSON field name.
         */
        val USER_TYPE_ID = "user_type_id"
        // MESSAGING CONSTANTS
        val ADD_PARTICIPANT = "add_part"
        val SELECTED_CONTACTS = "selected_contacts"
        /**
         * Short text "invite_diag", like ADD_PARTICIPANT's "add_part" above, so search for these
         * by text, not by name.
         */
        val INVITE_USER_PARTICIPANT_DIALOG = "invite_diag"
        val KEY_THREAD_ID = "thread_id"
        val KEY_THREAD_ICON = "thread_icon"
        /**
         * KEY_THREAD_TYPE_ID is upper case, while KEY_THREAD_TYPE is "key_thread_type" and
         * KEY_THREAD_ID is "thread_id". Each spelling is its own key.
         */
        val KEY_THREAD_TYPE_ID = "KEY_THREAD_TYPE_ID"
        val KEY_THREAD_MODEL = "key_thread_model"
        val KEY_THREAD_TYPE = "key_thread_type"
        val KEY_THREAD_STATUS = "thread_status"
        /**
         * "KEY_VIDEO" and KEY_IS_VIDEO's "is_video" are two different extras.
         */
        val KEY_VIDEO = "KEY_VIDEO"
        val KEY_THREAD_TITLE = "thread_title"
        val KEY_MESSAGE = "message"
        val KEY_IS_HTML = "is_html"
        val KEY_VIEW_THREAD = "view_thread"
        val KEY_AUTHOR_ID = "author_id"
        val KEY_MESSAGE_ID = "message_id"
        val KEY_MESSAGE_MODEL = "message_model"
        val KEY_SEARCH_MESSAGE_ID = "key_search_message_id"
        val KEY_SEARCH_REPLAY_MESSAGE_ID = "key_search_replay_message_id"
        /**
         * KEY_IMG_URL is "img_url" and KEY_URL is "media_url"; the name KEY_URL does not show the
         * media prefix.
         */
        val KEY_IMG_STR = "img_str"
        val KEY_IMG_URL = "img_url"
        val KEY_URL = "media_url"

        /**
         * Attachment keys are vars whose upper-case texts drop the KEY_ prefix; for example,
         * KEY_ATTACHMENT_ID is "ATTACHMENT_ID".
         */
        var KEY_ATTACHMENT_ID= "ATTACHMENT_ID"
        var KEY_ATTACHMENT_TYPE_ID= "ATTACHMENT_TYPE_ID"
        var KEY_ATTACHMENT_DETAILS= "ATTACHMENT_DETAILS"
        var KEY_ATTACHMENT_URL = "ATTACHMENT_URL"

        var KEY_ATTACHMENT_URL_TITLE = "ATTACHMENT_URL_TITLE"
        var KEY_ATTACHMENT_URL_LOAD = "ATTACHMENT_URL_LOAD"

        /**
         * "attachments" is also the text of JSON_KEY.ATTACHMENTS and
         * DB_FIELD_PRIMARY_KEY.ATTACHMENTS.
         */
        var KEY_ATTACHMENTS= "attachments"

        var KEY_ATTACHMENTS_PATH= "attachments_path"
        var KEY_MULTIPLE_ATTACHMENTS= "multiple_attachments"

        /**
         * "title" is a generic text that JSON_KEY.TITLE also uses; within one Bundle, only one
         * value can sit under it.
         */
        var KEY_TITLE= "title"
        var KEY_PERMISSION= "permission"
        var KEY_SELECTED_POS= "selected_pos"
        var KEY_SELECTION_MODE= "selection_mode"
        var KEY_ITEM_REMOVE= "item_remove"
        var KEY_BROADCAST_MSG= "broadcast_msg"
        var KEY_MSG_BUBBLE= "MSG_BUBBLE"
        var KEY_PICTURE= "picture"

        /**
         * These two keep the KEY_ prefix in their text, unlike the attachment keys above.
         */
        var KEY_RECORD_ID= "KEY_RECORD_ID"
        var KEY_RECORD_URL= "KEY_RECORD_URL"
        var KEY_PARTICIPANTS_STATUS= "participants_status"
        var KEY_MESSAGE_RECEIPT_STATUS= "message_receipt_status"

        var KEY_ATTACHMENT_MODEL= "KEY_ATTACHMENT_MODEL"
        var KEY_LCMATERIAL_MODEL= "KEY_LCMATERIAL_MODEL"
        var KEY_NOTES= "notes"
        /**
         * "refill", "prescription" and the camel-case "prescriptionList" below are three separate
         * keys.
         */
        var KEY_REFILL= "refill"
        var KEY_PRESCRIPTION= "prescription"
        var KEY_PRESCRIPTION_LIST= "prescriptionList"

        var KEY_ADDRESS_BOOK_DATA = "ADDRESS_BOOK_DATA"
        var KEY_MODEL_TYPE = "KEY_MODEL_TYPE"
        var KEY_ABOUT= "ABOUT"
        /**
         * "position" here and POSITION's "POSITION" differ in case, so they are two keys. A value
         * put under one is not returned by a get on the other.
         */
        var KEY_PAGER_POSITION= "position"
        var KEY_IS_SEARCH_ICONIFIED= "IS_SEARCH_ICONIFIED"
        /**
         * "KEY_SEARCH_TEXT" and SEARCH_TEXT's "search_text" are separate keys.
         */
        var KEY_SEARCH_TEXT= "KEY_SEARCH_TEXT"
        var KEY_CALL_LOG_ID= "CALL_LOG_ID"
        var KEY_IS_CALL_REPLACE= "key_is_call_replace"
        /**
         * "section1" to "section3". JSON_KEY.SECTION1 to SECTION3 carry the same texts, and
         * JSON_KEY adds SECTION4.
         */
        var KEY_SECTION_1= "section1"
        var KEY_SECTION_2= "section2"
        var KEY_SECTION_3= "section3"
        var KEY_VERIFY_OPT= "KEY_VERIFY_OPT"
        var KEY_IS_NEW_VACCINE= "IS_NEW_VACCINE"
        var KEY_DOSE_DETAILS= "KEY_DOSE_DETAILS"
        var KEY_VACCINE_DETAILS= "KEY_VACCINE_DETAILS"
        var KEY_OLD_VACCINE_LIST= "KEY_OLD_VACCINE_LIST"
        var KEY_VACCINE_LIST= "KEY_VACCINE_LIST"
        var KEY_LOCATION_GROUP_LIST= "KEY_LOCATION_GROUP_LIST"
        /**
         * "KEY_PATIENT_DATA" is distinct from PATIENT_DATA ("PATIENT_DATA"). Data put under one is
         * not visible under the other.
         */
        // KEY_PATIENT_DATA and PATIENT_DATA are independent. The same lookup and collision
        // rules apply as for KEY_PATIENT_ID and PATIENT_ID.
        var KEY_PATIENT_DATA= "KEY_PATIENT_DATA"
        var KEY_PATIENT_HEALTH_PASS_DETAILS= "KEY_PATIENT_HEALTH_PASS_DETAILS"
        var KEY_LIST_PRIRINIA_SERVICESMODEL= "KEY_LIST_PRIRINIA_SERVICESMODEL"
        var KEY_LIST_HEALTHPASS_DETAILS_MODEL= "KEY_LIST_HEALTHPASS_DETAILS_MODEL"
        var KEY_BROTHER_SISTER_DATA= "KEY_BROTHER_SISTER_DATA"
        var IS_NEW_DOSE= "IS_NEW_DOSE"
        var IS_CUSTOM_DOSE= "IS_CUSTOM_DOSE"
        var IS_APPROVE_PROVIDER= "IS_APPROVE_PROVIDER"
        var KEY_DOSE= "KEY_DOSE"
        var KEY_DOSE_NUMBER= "KEY_DOSE_NUMBER"
        var PATIENT_PROFILE= "PATIENT_PROFILE"
        var KEY_MEDICAL_RECORD= "MEDICAL_RECORD"
        var KEY_GO_TO_HOME= "GO_TO_HOME"
        var IS_NEW_PATIENT= "IS_NEW_PATIENT"
        var ADD_DEPENDENT= "ADD_DEPENDENT"
        var TAG_DOSE= "TAG_DOSE"
        var DISEASE_NAME= "DISEASE_NAME"
        var DISEASE_DETAIL= "DISEASE_DETAIL"
        var DISEASE_TYPE= "DISEASE_TYPE"
        var PATIENT_NAME= "PATIENT_NAME"
        var APPT_OPEN_FROM_RX_MEDICATION= "APPT_OPEN_FROM_RX_MEDICATION"
        var DISEASES_VIEW_PAGER_POSITION= "DISEASES_VIEW_PAGER_POSITION"
        var DISEASES= "DISEASES"
        var TRAVEL_DISEASES= "TRAVEL_DISEASES"
        var PATIENT_LIST= "PATIENT_LIST"
        var PATIENT_LIST_POSITION= "PATIENT_LIST_POSITION"
        var DOSE_COUNT= "DOSE_COUNT"
        var DISEASES_ID= "DISEASES_ID"
        var IS_UPDATE_DOSE_OTHER_USER= "IS_UPDATE_DOSE_OTHER_USER"
        var FORM_TYPE= "FORM_TYPE"
        var PATIENT_STATE_NAME= "PATIENT_STATE_NAME"
        var TAG_SHARE_WITH= "TAG_SHARE_WITH"
        var PATIENT_ID= "PATIENT_ID"
        var APPT_ID= "APPT_ID"
        var DRAFT_ID= "DRAFT_ID"
        var IS_FIRSTTIME= "IS_FIRSTTIME"
        var DISEASE_DATA= "DISEASE_DATA"
        var PATIENT_DATA= "PATIENT_DATA"
        var STATE_LIST_DATA= "STATE_LIST_DATA"
        /**
         * The text drops the KEY_ prefix ("SCHOOL_NAME"). KEY_VAXIGO_DIRECT_SHARE ("DIRECT_SHARE")
         * and KEY_VSEE_CALL_FLAG ("VSEE_CALL_FLAG") below do the same.
         */
        var KEY_SCHOOL_NAME= "SCHOOL_NAME"
        var KEY_IS_DOSE_ADDED= "KEY_IS_DOSE_ADDED"
        var KEY_VAXIGO_DIRECT_SHARE= "DIRECT_SHARE"
        var KEY_IS_TIMEOUT= "KEY_IS_TIMEOUT"
        var KEY_REPORT_DETAILS= "KEY_REPORT_DETAILS"
        var KEY_VSEE_CALL_FLAG= "VSEE_CALL_FLAG"
        /**
         * Web keys in lower case. KEY_VIDEO_PATH ("Video_Path") and KEY_PDF_PATH ("Pdf_path")
         * below are mixed case, so copy their texts exactly.
         */
        var KEY_WEB_URL= "web_url"
        var KEY_WEB_TITLE= "web_title"
        var KEY_WEB_HIDE_BOTTOM_BAR= "web_hide_bottom_bar"
        var KEY_VIDEO_PATH= "Video_Path"
        var KEY_PDF_PATH= "Pdf_path"
        var KEY_FILE_URI= "file_uri"
        var KEY_IS_RELOAD= "KEY_IS_RELOAD"
        var KEY_IS_LAB_RX= "is_lab_rx"
        var KEY_NOTIFICATION_CONTENT_TYPE= "KEY_NOTIFICATION_CONTENT_TYPE"
        var KEY_NOTIFICATION_TYPE= "KEY_NOTIFICATION_TYPE"
        var KEY_NOTIFICATION_PRIORITY= "KEY_NOTIFICATION_PRIORITY"
        var KEY_CALL_DETAILS= "KEY_CALL_DETAILS"
        var KEY_SECURITY_TYPE= "KEY_SECURITY_TYPE"
        var KEY_PDF_CENTER= "KEY_PDF_CENTER"
        var KEY_SET_PASSCODE= "KEY_SET_PASSCODE"
        var KEY_CALL_COUNT= "KEY_CALL_COUNT"
        var KEY_COMBINATION_VACCINE_DATA= "KEY_COMBINATION_VACCINE_DATA"
        var ADD_USERS= "ADD_USERS"

        /**
         * Dialog argument keys under the arg_ prefix, each distinct, so they can all be set
         * together.
         */
        var ARG_REQUEST_CODE = "arg_request_code"
        var ARG_DIALOG_TITLE = "arg_dialog_title"
        var ARG_DIALOG_POSITIVE = "arg_dialog_positive"
        var ARG_DIALOG_NEGATIVE = "arg_dialog_negative"
        /**
         * The text is "arg_dialog_types", not a ringtone name. ARG_CURRENT_URI and ARG_DEFAULT_URI
         * below hold "arg_content_uri" and "arg_content_default_uri".
         */
        var ARG_RINGTONE_TYPES = "arg_dialog_types"
        var ARG_CURRENT_URI = "arg_content_uri"
        var ARG_DEFAULT_URI = "arg_content_default_uri"
        /**
         * Key only. What may be stored under it depends on the container; a Bundle, for example,
         * needs a Parcelable or Serializable value.
         */
        var ARG_LISTENER = "arg_listener"
        var ARG_IS_PLAY = "arg_is_play"
        var ARG_IS_ACK_RESULT = "arg_is_ack_result"
        var APPOINTMENT_REMINDER_TYPE = "appointment_reminder_type"
        var ADDRESSBOOK_SYNC = "ADDRESSBOOK_SYNC"
        var POSITION = "POSITION"
        var TAB_POSITION = "TAB_POSITION"
        var AB_TAB_FOR = "AB_TAB_FOR"
        var PUSH_SAVED_DATA = "PUSH_SAVED_DATA"

        var KEY_COMPOUND_STR = "key_compound_str"
        var KEY_COMPOUND_RES = "key_compound_res"
        var KEY_BGP_REMOVE_TASK = "bgp_remove_task"
        var KEY_CHANGE_PASSWORD = "KEY_CHANGE_PASSWORD"
        var KEY_QR_CODE_URL = "KEY_QR_CODE_URL"
        var KEY_CREDENTIAL_ID = "KEY_CREDENTIAL_ID"
        var KEY_SHARED_RECORDS = "KEY_SHARED_RECORDS"
        var KEY_EMPLOYEE_CODE = "KEY_EMPLOYEE_CODE"
        var KEY_COVID_STATUS = "KEY_COVID_STATUS"
        var KEY_COVID_EDIT_ACCESS = "KEY_COVID_EDIT_ACCESS"
        var KEY_COVID_DEEPLINK = "KEY_COVID_DEEPLINK"
        var KEY_COVID_CREDENTIAL_DETAIL_DEEPLINK = "KEY_COVID_CREDENTIAL_DETAIL_DEEPLINK"
        var KEY_COVID_IS_SHARING = "KEY_COVID_IS_SHARING"
        var KEY_IS_OPEN_SHARE_TAB = "KEY_IS_OPEN_SHARE_TAB"
        var KEY_ANY_MODEL = "KEY_ANY_MODEL"
        var KEY_SHARE_COVID_CREDENTIAL_TYPE = "KEY_SHARE_COVID_CREDENTIAL_TYPE"
        var KEY_LABTESTS_MODEL = "KEY_LABTESTS_MODEL"
        var KEY_LABRX_CATEGORY_TEST_MODEL = "KEY_LABRX_CATEGORY_TEST_MODEL"
        var KEY_LABRX_LAB_PANELS_MODEL = "KEY_LABRX_LAB_PANELS_MODEL"
        var KEY_LABRX_LIST_TESTSAMPLETYPEMODEL = "KEY_LABRX_LIST_TESTSAMPLETYPEMODEL"
        var KEY_LABRX_LIST_COLLECTION_TESTSAMPLETYPEMODEL = "KEY_LABRX_LIST_COLLECTION_TESTSAMPLETYPEMODEL"
        var KEY_GENDER = "KEY_GENDER"
        var KEY_AGE = "KEY_AGE"
        var KEY_OPEN_FROM_PANEL = "KEY_OPEN_FROM_PANEL"
        var KEY_SCAN_TYPE = "KEY_SCAN_TYPE"
        var KEY_LIST_COVID_CUSTOM_EXPLIST_MODEL = "KEY_LIST_COVID_CUSTOM_EXPLIST_MODEL"
        /**
         * These five take the values of the same-named AppConstant fields when INTENT_KEY
         * initialises, so the actual strings are defined there.
         */
        val KEY_LIST_KIOSK_PROFILE_MODEL = AppConstant.KEY_LIST_KIOSK_PROFILE_MODEL
        val KEY_LIST_KIOSK_CLINIC_MODEL = AppConstant.KEY_LIST_KIOSK_CLINIC_MODEL
        val KEY_KIOSK_PROFILEID = AppConstant.KEY_KIOSK_PROFILEID
        val KEY_APPT_REMINDER_ALARM = AppConstant.KEY_APPT_REMINDER_ALARM
        val KEY_APPT_REMINDER_ALARM_TIME = AppConstant.KEY_APPT_REMINDER_ALARM_TIME
        /**
         * The explicit String types change nothing; the literals already infer String.
         */
        val IS_LANGUAGE_CHANGE: String = "is_language_change"
        val KEY_ACTIVE_CALL_COUNT: String = "active_call_count"

        /**
         * Picker option keys in lower case. Each text is distinct, so all five can be set on one
         * container.
         */
        val KEY_PICKER_DISABLE_CAMERA: String = "disable_camera"
        val KEY_PICKER_DISABLE_GALLERY: String = "disable_gallery"
        val KEY_PICKER_DISABLE_PDF: String = "disable_pdf"
        val KEY_PICKER_ENABLE_FILE: String = "enable_file"
        val KEY_PICKER_FILE_MIME_TYPE: String = "file_mime_type"
    }

    /**
     * Patterns in SimpleDateFormat letters, whose hour letters differ. HH runs 0-23, kk 1-24, hh
     * 1-12 and KK 0-11, so half past midnight prints its hour as "00", "24", "12" and "00"
     * respectively. MMM, MMMM, EEE, EEEE and a produce locale-dependent text, so parsing them
     * needs the locale the text was written in.
     */
    object DATE_FORMAT{
        /**
         * Z appends the zone offset as a sign and four digits after the seconds, e.g. +0000 in
         * UTC.
         */
        val DATE_YMD_TIME_HMS_ZONEFORMAT = "yyyy-MM-dd HH:mm:ss Z"
        val DATE_YMD_TIME_HMS = "yyyy-MM-dd HH:mm:ss"
        val DATE_DMY_TIME_HMS = "dd/MM/yyyy HH:mm:ss"
        /**
         * kk runs 1-24, so a time of 00:15 prints as 24:15 here but as 00:15 with
         * DATE_YMD_TIME_HMS.
         */
        val DATE_YMD_TIME_KMS = "yyyy-MM-dd kk:mm:ss"
        val DATE_DMY = "dd MMM, yyyy"
        val DATE_DD_MMM_YYYY = "dd MMM yyyy"
        /**
         * EEE gives a short day name, and " - " is copied as literal text.
         */
        val DATE3_DAY_MDY_TIME_HM = "EEE, MM/dd/yyyy - HH:mm"
        val DATE_DMY_MONTH_ALPHA_TIME_HMS = "dd MMM yyyy HH:mm:ss"
        /**
         * KK runs 0-11 with an AM/PM marker, so 12:10 in the afternoon prints as 00:10 PM here but
         * as 12:10 PM with DATE_MDY_TIME_HM_A.
         */
        val DATE_MDY_TIME_KM_A = "MM/dd/yyyy KK:mm a"
        val DATE_MDY_TIME_HM_A = "MM/dd/yyyy hh:mm a"
        val DATE_TIME_HM_A_MDY = "hh:mm a MM/dd/yyyy"
        /**
         * yy gives a two-digit year. When such text is parsed back, SimpleDateFormat places the
         * year within 80 years before and 20 after the current time. The dash after the marker is
         * literal.
         */
        val TIME_HM_A_DATE_DMY = "hh:mm a-dd MMM, yy"
        val DATE_MDY_TIME_HMS = "MM/dd/yyyy HH:mm:ss"
        /**
         * A dash after dd is followed by a space. Text in this form does not parse with
         * DATE_YMD_TIME_HMS, and text in that form does not parse with this one.
         */
        val DATE_YMD_TIME_HMS_DASH = "yyyy-MM-dd- HH:mm:ss"
        val DAY_DATE_MDY_MONTH_ALPHA_TIME_HM = "EEEE, MMMM dd, yyyy HH:mm"
        val DAY_DATE_YMD = "yyyy-MM-dd"
        val DAY_DATE_DMY = "dd/MM/yyyy"
        val DAY_DATE_MMDDYY = "MM-dd-yyyy"
        val DAY_DATE_MDY = "MM/dd/yyyy"
        val TIME_HH_MM = "HH:mm"
        /**
         * TIME_HH_MM_A and TIME_HM_A_12 have the identical text "hh:mm a", so either gives the
         * same output.
         */
        val TIME_HH_MM_A = "hh:mm a"
        val TIME_HH_MM_SS_A = "hh:mm:ss a"
        val TIME_24_HH_MM_SS = "HH:mm:ss"
        /**
         * hh without a marker prints both 13:05:00 and 01:05:00 as 01:05:00, losing the
         * morning/afternoon difference.
         */
        val TIME_12_HH_MM_SS = "hh:mm:ss"
        val TIME_HM_A_12 = "hh:mm a"
        /**
         * No separators between yyyy, MM and dd, then a literal dash before a 12-hour time with
         * its marker.
         */
        val DATE_DASH_TIME_HM_A_12 = "yyyyMMdd-hh:mm a"
        val DATE_MONTH_SORT_ALPHA_DATE_YEAR = "MMM dd, yyyy"
        /**
         * Parentheses are not pattern letters, so they are copied as literal text around the full
         * day name.
         */
        val DATE_WESPER_SESSION_MMMDDYY = "MMMM dd, yyyy (EEEE)"
    }

    /**
     * Field-name constants declared const, so their text is inlined into callers at compile time.
     * DB_FIELD_KEY.STATE_ID and DB_FIELD_PRIMARY_KEY.STATE_ID share "stateId". USERID here is
     * "userId", while DB_FIELD_PRIMARY_KEY.USER_ID is "user_id", a different field.
     */
    object DB_FIELD_KEY {
        const val USERMODEL = "userModel"
        const val SYNC_ID = "syncId"
        const val STATE_ID = "stateId"
        const val MESSAGE_STATUS = "message_status"
        const val COUNTY_NAME = "countyName"
        const val STATE_NAME = "stateName"
        /**
         * "participant_UserInfo" mixes cases; the text must match the stored field exactly.
         */
        const val PARTICIPANT_USERINFO = "participant_UserInfo"
        /**
         * "providerList" also equals JSON_KEY.PROVIDER_LIST.
         */
        const val PROVIDER_LIST = "providerList"
        const val PATIENT_USER = "patientUser"
        const val PROVIDER_USER = "providerUser"
        const val RX_INFO = "rxInfo"
        /**
         * "staff_typesList" mixes snake case and camel case.
         */
        const val STAFF_TYPE_LIST = "staff_typesList"
        const val THREAD_MESSAGE = "thread_Message"
        const val STAFF_LIST = "staffList"
        const val CALLTIME = "callTime"
        const val CHECK_IN_TIME = "checkInTime"
        const val CALLSTATUS = "callStatus"
        const val PRIMARY_PROVIDER = "primaryProvider"
        const val PRIMARY_PATIENT = "primaryPatient"
        const val APPOINTMENT_BUSINESS_STATUS_MODEL = "appointmentBusinessStatusModel"
        const val ROOMID = "roomId"
        const val SCHOOLID = "schoolId"
        const val UNREAD_MSG_COUNT = "unread_msg_count"
        const val BUSINESS_ID = "business_id"
        const val USERID = "userId"
        const val ATTACHMENT_TYPE_ID = "attachmentTypeId"
        const val IS_ONLINE = "isOnline"
    }

    /**
     * APP_APP_VER ("and_ver") and MESSAGE_PINNED_ID here have the same text as their JSON_KEY
     * namesakes.
     */
    object DB_FIELD_PRIMARY_KEY {
        const val MESSAGE_PINNED_ID = "message_pinned_id"
        const val COUNTY_ID = "countyId"
        const val LIST_MATERIALS = "listMaterials"
        const val STATE_ID = "stateId"
        const val ID = "id"
        const val APP_APP_VER = "and_ver"
        const val SYNCAPI_ENDPOINT = "syncAPI_EndPoint"
        const val USER_ID = "user_id"
        const val ISD_CODE = "isdCode"
        const val APPOINTMENT_DATE = "appointment_date"
        const val PREFERRED_FIRST_NAME = "preferred_first_name"
        const val ATTACHMENTS = "attachments"
    }

    object DEFAULT_URI {
        /**
         * A URI in Android's android.resource scheme, of the form package/type/name: here the raw
         * resource named msg in this app's package. Each string in this object is built once, on
         * first access to DEFAULT_URI, from the package name ApplicationClass.self reports at that
         * moment.
         */
        val MESSAGE_SOUND_URI: String =
                "android.resource://" + ApplicationClass.self.packageName + "/raw/msg"
        /**
         * The name after /raw/ must match a file in res/raw without its extension, e.g. a file
         * apt.<ext> for "apt".
         */
        val APPOINTMENT_SOUND_URI: String =
                "android.resource://" + ApplicationClass.self.packageName + "/raw/apt"
        val CALL_SOUND_URI: String =
                "android.resource://" + ApplicationClass.self.packageName + "/raw/call"
        val MISSED_CALL_URI: String =
                "android.resource://" + ApplicationClass.self.packageName + "/raw/missedcall"
        /**
         * call_join and call_left contain underscores. Raw resource names allow only lower-case
         * letters, digits and underscores, and these names keep to that.
         */
        val CALL_JOIN_SOUND_URI: String =
                "android.resource://" + ApplicationClass.self.packageName + "/raw/call_join"
        val CALL_LEFT_SOUND_URI: String =
                "android.resource://" + ApplicationClass.self.packageName + "/raw/call_left"
    }

    /**
     * Disease ids as Strings, not Ints. In Kotlin, "19" == 19 does not compile and "19".equals(19)
     * is false, so compare against the text.
     */
    object DISEASE_ID {
        val NINETEEN: String = "19"
        val TWENTY: String = "20"
        val TWENTY_ONE: String = "21"
        val TWENTY_TWO: String = "22"
        val TWENTY_THREE: String = "23"
        val TWENTY_FOUR: String = "24"
    }

    /**
     * Event names in lower snake case. ERROR_LOG below ends with an underscore, so it reads as a
     * prefix: "error_log_" + "x" gives "error_log_x".
     */
    object FIREBASE_EVENT {
        const val PRE_OBSERVATION_START: String = "pre_observation_start"
        const val OBSERVATION_END: String = "observation_end"
        /**
         * "login" is also INTENT_KEY.LOGIN's text, though the two belong to different objects.
         */
        const val LOGIN: String = "login"
        const val HOME_PAGE: String = "home_page"
        const val POST_OBSERVATION_START: String = "post_observation_start"
        const val ERROR_LOG: String = "error_log_"
        const val DEBUG_APP_EXCEPTION: String = "debug_app_exception"
        const val VIDEO_CALL_START: String = "video_call_start"
        const val VIDEO_CALL_FINISH: String = "video_call_finish"
        const val HEALTH_RECORD: String = "health_record"

        //WebPage
        const val WEB_PAGE: String = "web_page"

        //App info
        const val REALM_ERROR:String="realm_error"
        /**
         * OPEN_LEARNING_CENTER's text is "learning_center", without the word open.
         */
        const val OPEN_LEARNING_CENTER: String = "learning_center"
        const val PRIRINIA_SUPPORT:String="pririnia_support"
        const val DEVICE_INFO:String="device_info"
        const val NETWORK_INFO:String="network_info"
        const val TIMEZONE_INFO:String="timezone_info"
        const val FORGOT_PASSWORD = "forgot_password"
        const val CALL_OBSERVATION_CAMERA_START = "call_observation_camera_start"
        const val CALL_OBSERVATION_CAMERA_RETAKE = "call_observation_camera_retake"
        const val CALL_OBSERVATION_CAMERA_OPEN_EXTERNAL = "call_observation_camera_open_external"
        const val CALL_OBSERVATION_CAMERA_FAIL = "call_observation_camera_fail"
        const val CALL_OBSERVATION_CAMERA_PERMISSION_FAIL = "call_observation_camera_permission_fail"
        const val CALL_OBSERVATION_PHOTO_SUCCESS = "call_observation_photo_success"
        const val CALL_OBSERVATION_PHOTO_FAIL = "call_observation_photo_fail"
        const val USER_INFO:String="user_info"
        const val UPDATE_PROFILE:String="update_profile"
        const val APP_EXCEPTION = "app_exception"

        const val SETTING_OOM_ON_OFF = "setting_oom_on_off"
        const val ERR_OUTOFMEMORYERROR = "out_of_memory_error"

        //User List
        const val USER_LIST: String = "user_list"
        const val GROUP_LIST: String = "group_list"
        const val ORGANIZATION_LIST: String = "organization_list"

        const val SMRX_CREATE = "smrx_create"
        /**
         * LABRX_CREATE is "laborderrx_create" and IMAGERX_CREATE is "imageorderrx_create", longer
         * than their names.
         */
        const val LABRX_CREATE = "laborderrx_create"
        const val IMAGERX_CREATE = "imageorderrx_create"

        //Patient
        const val PATIENT_DASHBOARD = "patient_dashboard"
        const val ACCOUNT_HOLDER_RX = "account_holder_rx"
        const val APPOINTMENT_LIST = "appointment_list"

        //Open DeepLink Event
        const val OPEN_DEEPLINK: String = "open_deeplink"

        //Registration
        const val SIGN_UP: String = "sign_up"

        //Thread Module
        const val SCHEMA_FAIL: String = "schema_fail";
        const val API_FAIL: String = "api_fail";
        const val SCHEMA_DB_FAIL: String = "schema_db_fail"
        const val SCHEMA_SUCCESS: String = "schema_success"
        const val SCHEMA_START: String = "schema_start"
        /**
         * Three module-specific schema failure names, built by putting a module prefix before the
         * shared "schema_fail" text.
         */
        const val THREAD_SCHEMA_FAIL: String = "thread_schema_fail";
        const val ADDRESSBOOK_SCHEMA_FAIL: String = "addressbook_schema_fail";
        const val APPOINTMENT_SCHEMA_FAIL: String = "appointment_schema_fail";
        const val THREAD_LIST: String = "thread_list"
        const val THREAD_INFO: String = "thread_info"
        const val THREAD_RENAME = "thread_rename"
        const val THREAD_MUTE_UNMUTE = "thread_mute_unmute"
        const val THREAD_DELETE = "thread_delete";
        const val THREAD_LIST_API = "thread_list_api";
        const val THREAD_MESSAGES = "thread_messages";
        const val THREAD_REPLAY_MESSAGES = "thread_replay_messages";
        const val THREAD_LOCK_PARTICIPANT = "thread_lock_participant";
        const val THREAD_ADD_PARTICIPANT = "thread_add_participant";
        const val THREAD_SEARCH_ONLINE = "thread_search_online";
        const val THREAD_REMOVE_PARTICIPANT = "thread_remove_participant";
        const val THREAD_START_STOP_RECEIVE = "thread_start_stop_receive"
        const val CREATE_NEW_THREAD = "create_new_thread";
        const val MESSAGE_DELETE = "message_delete";
        const val ADD_CUSTOM_CONTACT = "add_custom_contact";

        //Video Call
        const val VIDEO_CALLING = "video_calling"
        const val VIDEO_CALL_ERROR = "video_call_error"
        const val PHONE_CALL_ERROR = "phone_call_error"
    }

    /**
     * Ordinals: NOT_COMPLETED 0, RUNNING 1, FAILED 2, COMPLETED 3.
     */
    enum class DownloadStateData{
        NOT_COMPLETED,
        RUNNING,
        FAILED,
        COMPLETED
    }

    enum class DISEASES_TYPE{
        DISEASES,
        TRAVEL_DISEASES
    }

    /**
     * Mixes HTTP statuses (400, 401, 404, 409, 500, 503) with app-level codes. BAD_REQUEST_99
     * (99), API_RESPONSE_SUCESS (1) and DB_NO_DATA_FOUND (10001) lie outside the 100-599 range of
     * HTTP statuses, so they never come from a status line.
     */
    object HTTP_STATUS_CODE {
        val NOT_FOUND = 404
        val RECORD_ALREADY_EXIST = 409
        val BAD_REQUEST = 400
        val BAD_REQUEST_99 = 99
        val UNAUTHORIZED = 401
        val INTERNAL_SERVER_ERROR = 500
        val SERVICE_UNAVAILABLE = 503
        val API_RESPONSE_SUCESS = 1
        val DB_NO_DATA_FOUND = 10001
    }

    enum class FILTER_OPEN {
        NORMAL,
        ON_CLAIM
    }

    enum class FontSize {
        /**
         * Ordinals: SMALL 0, MEDIUM 1, LARGE 2. There is no value field, so stored ordinals depend
         * on this order.
         */
        SMALL,
        MEDIUM,
        LARGE
    }

    /**
     * Ids run 0 to 19 but skip 14 and 18, and 2 is used twice.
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
         * MESSAGE reuses id 2. getEventType scans in declaration order and reaches THREAD first,
         * so getEventType(2) returns THREAD and never MESSAGE.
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
         * Copied from the constructor into a var with an internal setter. getEventType reads this
         * field, so changing an entry's id changes what the lookup finds.
         */
        var eventTypeId: Int = eventTypeId
            internal set

        companion object {
            /**
             * Linear scan that returns the first entry whose eventTypeId matches, or null.
             * getEventType(16) is APPT_CALL_OBSERVATION; getEventType(14) and getEventType(18) are
             * null because no entry uses them.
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
       * The values in this object are const vals, so Kotlin copies them into each caller when it
       * compiles. A changed string reaches other modules only after they are rebuilt. Keys are
       * matched as exact, case-sensitive strings. A constant can be renamed freely, but editing its
       * value changes which field is read or written. Entries are sorted by constant name, and that
       * order has no effect at runtime.
       */
    // String keys used for reading and writing JSON fields.
    object JSON_KEY {
        //A
        const val ABBREVIATION: String = "abbreviation"
        /**
         * The const's text, not its name, is the field that appears in the JSON, so texts such as
         * "ack_lable" below must stay as spelt.
         */
        const val ACK: String = "ack"
        const val ACKNOWLEDGEMENT_CNT: String = "acknowledgement_cnt"
        const val ACK_DATE: String = "ack_date"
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
         * Mixed case "AIprocessResult"; "aiprocessresult" would be a different key.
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
        /**
         * AND_FORCE_VER and APP_SUPER_FORCED_VER share "and_force_ver", and AND_UPGRADE_STATUS and
         * APP_UPGRADE_TYPE share "and_upgrade_status". Either name of a pair reads or writes the
         * same field.
         */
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
         * APPOINTMENT_COUNT is "apt_count", not "appt_count" (APPT_COUNT); these are two different
         * fields.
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
         * APPT_BACK is just "back" and APPT_LOGOUT is "log_out"; the appt part exists only in the
         * constant names.
         */
        const val APPT_BACK: String = "back"
        const val APPT_CATEGORY_ID: String = "appt_category_id"
        const val APPT_COUNT: String = "appt_count"
        const val APPT_ID: String = "appt_id"
        const val APPT_IDS: String = "appt_ids"
        const val APPT_LOGOUT: String = "log_out"
        const val APPT_PUSH_REMINDER: String = "appt_push_reminder"
        const val APPT_SYNC: String = "appt_sync"
        /**
         * "and_ver" is also DB_FIELD_PRIMARY_KEY.APP_APP_VER's text.
         */
        const val APP_APP_VER: String = "and_ver"
        const val APP_SORT: String = "app_sort"
        const val APP_SUPER_FORCED_VER: String = "and_force_ver"
        const val APP_UPGRADE_TYPE: String = "and_upgrade_status"
        const val APP_VERSION_CODE: String = "app_version_code"
        const val APP_VERSION_NAME: String = "app_version_name"
        const val APS: String = "aps"
        const val APS_PHARMACY_DETAILS: String = "aps_pharmacy_details"
        const val AREA_ID: String = "area_id"
        const val ARE_YOU_SMOKING: String = "are_you_smoking"
        const val ASSESSMENT: String = "assessment"
        /**
         * "atmt" differs by one letter from QUICK_REFERRAL_ATTACHMENT's "atmnt", so they are two
         * fields.
         */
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
         * The trailing underscore is part of the text; removing it would change the field name.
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
         * "birthDate" is camel case, unlike DATE_OF_BIRTH ("date_of_birth"), DOB ("dob") and
         * PT_DOB ("pt_dob"), four separate fields.
         */
        const val BIRTHDATE: String = "birthDate"
        /**
         * The text is "birthing_facility_name", longer than the constant name.
         */
        const val BIRTH_FACILITY_NAME: String = "birthing_facility_name"
        const val BIRTH_ORDER: String = "birth_order"
        const val BIRTH_TIME: String = "birth_time"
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
         * "bussiness_name", with a double s, is a different field from BUSINESS_NAME's
         * "business_name".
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
        /**
         * "call_type" is also INTENT_KEY.CALL_TYPE's text. CALLING_TYPE above is the separate
         * "calling_type".
         */
        const val CALL_TYPE: String = "call_type"
        const val CAMERA_ORIENTATION: String = "camera_orientation"
        const val CAN_REMOVE: String = "can_remove"
        const val CAN_VIEWED: String = "can_viewed"
        const val CARD_BACK_IMAGE: String = "card_back_image"
        const val CARD_FRONT_IMAGE: String = "card_front_image"
        const val CATEGORY: String = "category"
        const val CATEGORY_DESCRIPTION: String = "category_description"
        /**
         * CATEGORY_ID and CAT_ID below both hold "category_id"; CAT_ID_SORT is the separate
         * "cat_id".
         */
        const val CATEGORY_ID: String = "category_id"
        const val CATEGORY_NAME: String = "category_name"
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
        /**
         * CONTACT_LIST is "contactlist", with no underscore.
         */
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
         * Camel case "currentVersion"; OLD_VERSION's "oldVersion" follows the same style.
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
        const val DATE_RECEIVED_BY_MFR_IMM: String = "date_received_by_mfr_imm_proj"
        const val DAY: String = "day"

        /**
         * The text begins with a digit, "15_day_report", which a Kotlin name cannot do, hence the
         * word order differs from the constant name.
         */
        const val DAY_REPORT_15: String = "15_day_report"
        const val DEA: String = "dea"
        /**
         * Deep-link parameters use short texts such as "aact", "ai" and "ci".
         * DEEP_LINK_APPOINTMENT_ID_APPT_ID is "appt_id", the same as APPT_ID, and DEEP_LINK_ID is
         * "id", the same as ID.
         */
        const val DEEP_LINK_APPOINTMENT_ACTION: String = "aact"
        const val DEEP_LINK_APPOINTMENT_ID: String = "ai"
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
        const val DEEP_LINK_ID: String = "id"
        const val DEEP_LINK_IS_SHARING: String = "is_sharing"
        /**
         * DEEP_LINK_MEDICAL_RECORD_ID and DEEP_LINK_MEMBERSHIP_ID both hold "mid", so one link
         * cannot carry both values as separate parameters.
         */
        const val DEEP_LINK_MEDICAL_RECORD_ID: String = "mid"
        const val DEEP_LINK_MEMBERSHIP_ID: String = "mid"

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
        const val DELETE = "delete"
        const val DELETED = "deleted"
        const val DELETED_APPOINTMENT = "deleted_appointment"
        const val DELETED_DATE = "deleted_date"
        const val DELETED_DOCUMENT_ID = "deleted_document_id"
        const val DELETED_IDS = "deletedIds"
        const val DELETED_LOCATIONS = "deleted_locations"
        const val DELETED_PROVIDER = "deleted_provider"
        const val DELETED_STAFF = "deleted_staff"
        const val DELETED_STAFF_TYPES = "deleted_staff_types"
        const val DELETED_THREAD = "deleted_thread"
        const val DEPENDENT = "dependent"
        /**
         * The DEPENDENT_PATIENT_ texts drop the dependent part: "patient_country",
         * "patient_county" and "patient_state".
         */
        const val DEPENDENT_PATIENT_COUNTRY = "patient_country"
        const val DEPENDENT_PATIENT_COUNTY = "patient_county"
        const val DEPENDENT_PATIENT_STATE = "patient_state"
        const val DESCRIBE_ADVERSE_EVENTS = "describe_adverse_events"
        const val DESCRIPTION = "description"
        const val DESIGNATION = "designation"
        /**
         * "designationID" ends in upper-case ID.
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
        /**
         * DEVICETOKEN ("devicetoken") and DEVICE_TOKEN ("device_token") are different fields, and
         * so are DEVICETYPE ("devicetype") and DEVICE_TYPE ("device_type").
         */
        const val DEVICETOKEN = "devicetoken"
        const val DEVICETYPE = "devicetype"
        const val DEVICE_CODE = "device_code"
        const val DEVICE_CODE_LENGTH = "device_code_length"
        const val DEVICE_NAME = "device_name"
        const val DEVICE_TYPE = "device_type"
        /**
         * Not a field name but a value: "1", the same text as API_PARAMETER.DEVICETYPE.
         */
        const val DEVICE_TYPE_ID = "1"
        const val DIAGNOSTIC = "diagnostic"
        const val DIAGNOSTIC_UNREAD = "diagnostic_unread"
        const val DIAL_VCLID = "dial_vclid"
        const val DIFFERENT_PROVIDERS = "different_providers"
        const val DIRECTION = "direction"
        const val DIRECTIONS = "directions"
        const val DISEASES = "diseases"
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
         * DRUD_ID is "drug_id". DRUD_STRENGTHS is "drugs_strengths" while DRUG_STRENGTHS is
         * "drug_strengths". DRUD_STRENGTHS_ID is "drug_strengths_id" while DRUG_STRENGTH_ID is
         * "drug_strength_id". Each pair differs by one s and names two fields.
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
        const val EDUCATION_MATERIAL_URL = "education_materials_url"
        const val EMAIL = "email"
        const val EMPLOYEE_CODE = "employee_code"
        const val EMPLOYERS = "employers"
        const val EMPLOYER_HANDLE = "employer_handle"
        /**
         * END_DATE is "enddate" and START_DATE is "startdate", while PDF_END_DATE and
         * PDF_START_DATE use "end_date" and "start_date".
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
        const val ETHINICITY = "ethinicity"
        const val ETHINICITY_ID = "ethinicity_id"
        const val EVENT_TYPE = "event_type"
        const val EVISIT = "evisit"
        /**
         * The name reads EXLUDE_VACCINE_ID, but the text is the plural "exclude_vaccine_ids".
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
         * The text is "last_unread_msg_id", so this constant reads and writes that field whatever
         * its name says.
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
         * "Host" is capitalised, as is PING's "Ping"; compare them exactly.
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
        /**
         * IN_BROTHER_OR_SISTER is lower case. IS_IN_BROTHER_OR_SISTER below is upper case and is a
         * separate field.
         */
        const val IN_BROTHER_OR_SISTER = "in_brother_or_sister"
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
         * "isthreadParticipant" mixes lower case and camel case.
         */
        const val IS_THREAD_PARTICIPANT = "isthreadParticipant"
        const val IS_TRYING_TO_GET_PREG = "is_trying_to_get_preg"
        const val IS_UPDATED = "is_updated"
        const val IS_V3 = "is_v3"
        const val IS_VACCINE_INVENTORY = "is_vaccine_inventory"
        const val IS_VALID = "is_valid"
        const val IS_VERIFIED = "is_verified"
        /**
         * The name reads IS_VERTEX, but the text is "is_vetrx".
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
        const val MESSAGERX = "messagerx"
        const val MESSAGES = "messages"
        const val MESSAGE_CONTENT = "message_content"
        const val MESSAGE_COUNT = "message_count"
        const val MESSAGE_DATA = "message_data"
        const val MESSAGE_ID = "message_id"
        const val MESSAGE_IDS = "message_ids"
        const val MESSAGE_PAGE = "message_page"
        const val MESSAGE_PINNED_ID = "message_pinned_id"
        const val MESSAGE_READ_STATES = "message_read_states"
        const val MESSAGE_SYNC_DATE = "message_sync_date"
        const val MESSAGE_TYPE_ID = "message_type_id"
        const val METHODS = "methods"
        const val METHOD_ID = "method_id"
        const val METHOD_NAME = "method_name"
        const val MFR_IMM_PROJ_REPORT_NO = "mfr_imm_proj_report_no"
        const val MIDDLE_NAME = "middle_name"
        const val MILITARY_CLINIC = "military_clinic"
        const val MILITARY_FUNDS = "military_funds"
        const val MINUTE = "minute"
        const val MOBILE = "mobile"
        /**
         * Single-letter field "d". A text search finds many matches, so search for the constant
         * name MONTANA_FORM_DATE instead.
         */
        const val MONTANA_FORM_DATE = "d"
        const val MOTHERS_MAIDEN_FIRST_NAME = "mothers_maiden_first_name"
        const val MOTHERS_MAIDEN_LAST_NAME = "mothers_maiden_last_name"
        const val MOTHERS_MAIDEN_MIDDLE_NAME = "mothers_maiden_middle_name"
        const val MOTHERS_MAIDEN_NAME = "mothers_maiden_name"
        /**
         * Several mother-name texts coexist: "mother_firstname" (MOTHER_FIRST_NAME),
         * "mother_first_name" (MOTHER_F_NAME), "mother_maidenname" (MOTHER_MAIDEN_NAME),
         * "mother_maiden_name" (MOTHER_M_NAME) and "mothers_maiden_name" (MOTHERS_MAIDEN_NAME).
         * Each is a distinct field.
         */
        const val MOTHER_FIRST_NAME = "mother_firstname"
        const val MOTHER_F_NAME = "mother_first_name"
        const val MOTHER_HEALTH_PROBLEM = "mother_health_problem"
        const val MOTHER_LAST_NAME = "mother_lastname"
        const val MOTHER_MAIDEN_NAME = "mother_maidenname"
        const val MOTHER_MIDDLE_NAME = "mother_middlename"
        const val MOTHER_M_NAME = "mother_maiden_name"
        const val MSG_TITLE = "msg_title"
        const val MULTIMEDIA = "multimedia"
        const val MUTE_DATE = "mute_date"
        const val MUTE_ENDTIME_STR = "mute_endtime_str"
        const val MUTE_ENDTIME_VAL = "mute_endtime_val"
        const val MUTE_THREAD_ID = "mute_thread_id"
        const val MUTING_ACTION = "muting_action"
        const val MY_CUSTOM_KEY = "mycustomkey"
        const val M_COMPOUND = "m_compound"
        const val M_PRESCRIPTION = "m_prescription"
        const val M_REFILLS = "m_refills"
        const val M_SUBSTITUTION = "m_substitution"
        const val NAME = "name"
        const val NAME_OF_LICENSE = "name_of_lic"
        const val NDC = "ndc"
        const val NDC_VALUE = "ndc_value"
        const val NEED_TO_DISPLAY_COUNTY = "need_to_display_county"
        const val NEED_TO_DISPLAY_STATE = "need_to_display_state"
        const val NEED_TO_DISPLAY_ZIP = "need_to_display_zip"
        const val NEED_TO_REDIRECT = "need_to_redirect"
        const val NEED_TRANSFER_CALL = "need_transfer_call"
        const val NEW_RECOMMENDED_AGE = "new_recommended_age"
        const val NEW_USERS = "new_users"
        const val NEW_USERS_DETAILS = "new_users_details"
        const val NEW_USER_ID = "new_user_id"
        const val NONE_OF_THE_ABOVE = "none_of_the_above"
        const val NOTE = "note"
        const val NOTES = "notes"
        const val NOTIFYBYE = "notifybye"
        const val NOTIFYBYP = "notifybyp"
        const val NOTIFY_TYPE = "notify_type"
        const val NO_OF_BROTHERS_AND_SISTERS = "no_of_brothers_and_sisters"
        const val NO_OF_HOURS = "no_of_hours"
        const val NO_PREVIOUS_DOSES = "no_previous_doses"
        const val NPA = "npa"
        const val NPI = "npi"
        const val NURSE_PRACTION_USER_IDS = "nurse_praction_user_ids"
        const val OBSERVATION_ROUTE = "observation_route"
        const val OCCURRENCEDATETIME = "occurrenceDateTime"
        const val OFFER_DOC = "offer_doc"
        const val OFFER_TEXT = "offer_text"
        /**
         * OFFICE and OFFICE_TYPE below both hold "office".
         */
        const val OFFICE = "office"
        const val OFFICE_STOCK = "office_stock"
        const val OFFICE_TYPE = "office"
        const val OFFLINE_MSG_ID = "offline_msg_id"
        const val OFFSET = "offset"
        const val OLDVACCINES = "oldvaccines"
        const val OLD_USER_ID = "old_user_id"
        const val OLD_VERSION = "oldVersion"
        const val ONLY_DISPLAY_TO_PATIENT = "only_display_to_patient"
        const val ONSET_AGE = "onset_age"
        const val ON_BEHALF = "on_behalf"
        const val OOM_ACTION = "oom_action"
        const val OOM_DATE = "oom_date"
        const val OPTION_ID = "option_id"
        const val OPTION_TEXT = "option_text"
        const val ORDERING_PROVIDER = "ordering_provider"
        const val ORDERING_PROVIDER_ID = "ordering_provider_id"
        const val ORDER_NO = "order_no"
        const val ORDER_STATUS = "order_status"
        /**
         * The text is the plural "organizations".
         */
        const val ORGANIZATION = "organizations"
        const val OS_VERSION = "os_version"
        /**
         * "other" is also the text of PURCHASED_OTHER and VACCINE_AT_OTHER, so all three name one
         * JSON field.
         */
        const val OTHER = "other"
        const val OTHERLOCATION = "otherlocation"
        const val OTHER_F_NAME = "other_f_name"
        const val OTHER_LOCATION = "other_location"
        const val OTHER_L_NAME = "other_l_name"
        const val OTHER_MEDICATIONS = "other_medications"
        const val OTHER_RELATION = "other_relation"
        const val OTHER_RELATIVES_HEALTH_PROBLEM = "other_relatives_health_problem"
        const val OTP = "otp"
        const val OT_SESSIONID = "ot_sessionid"
        const val O_USER_HANDLE = "o_user_handle"
        const val O_USER_ID = "o_user_id"
        const val O_USER_NAME = "o_user_name"
        const val PACKAGE = "package"
        const val PACKAGES = "packages"
        /**
         * PACKAGE_ID is "compound_package_id" and PACKAGE_QUANTITY is "custome_package_quantity";
         * neither text matches its name.
         */
        const val PACKAGE_ID = "compound_package_id"
        const val PACKAGE_INSERT_PDF = "package_insert_pdf"
        const val PACKAGE_QUANTITY = "custome_package_quantity"
        const val PAGE = "page"
        const val PAGE_DATE = "page_date"
        const val PANELS = "panels"
        const val PANEL_CODE = "panel_code"
        const val PANEL_DESCRIPTION = "panel_description"
        const val PANEL_ID = "panel_id"
        const val PANEL_NAME = "panel_name"
        const val PANEL_ORDER_CODE = "panel_order_code"
        const val PARENT_ADD1 = "parent_add1"
        const val PARENT_ADD2 = "parent_add2"
        const val PARENT_CELL_PHONE = "parent_cell_phone"
        const val PARENT_CELL_PHONE_CODE = "parent_cell_phone_code"
        const val PARENT_CHILD_CELLPHONE_CODE = "parent_child_cellphone_code"
        const val PARENT_CHILD_EMAIL = "parent_child_email"
        const val PARENT_CHILD_MOBILE = "parent_child_mobile"
        const val PARENT_CITY = "parent_city"
        const val PARENT_COUNTRY = "parent_country"
        const val PARENT_COUNTY = "parent_county"
        const val PARENT_DEPENDENT = "parent_dependent"
        const val PARENT_DOB = "parent_dob"
        const val PARENT_EMAIL = "parent_email"
        const val PARENT_FIRST_NAME = "parent_first_name"
        const val PARENT_GENDER = "parent_gender"
        const val PARENT_ID = "parent_id"
        const val PARENT_LAST_NAME = "parent_last_name"
        const val PARENT_MIDDLE_NAME = "parent_middle_name"
        const val PARENT_OR_GUARDIAN = "parent_or_guardian"
        const val PARENT_OR_GUARDIAN_FNAME = "parent_or_guardian_fname"
        const val PARENT_OR_GUARDIAN_LNAME = "parent_or_guardian_lname"
        const val PARENT_OR_GUARDIAN_RELATION = "parent_or_guardian_relation"
        const val PARENT_RELATION = "parent_relation"
        const val PARENT_STATE = "parent_state"
        const val PARENT_ZIP = "parent_zip"
        const val PARTICIPANTS = "participants"
        const val PARTICIPANTS_COUNT = "participants_count"
        const val PARTICIPANT_LIST = "participant_list"
        const val PARTICIPATE_ID = "participate_id"
        const val PASSPORT_ID = "passport_id"
        const val PASSWORD = "password"
        const val PASSWORD_CONFIRMATION = "password_confirmation"
        const val PAST_MEDICAL_HISTORY = "past_medical_history"
        const val PATIENT = "patient"
        const val PATIENTS = "patients"
        const val PATIENT_ADDRESS1 = "patient_address1"
        const val PATIENT_ADDRESS2 = "patient_address2"
        const val PATIENT_ADDRESS_LINE1 = "patient_address_line1"
        const val PATIENT_ADDRESS_LINE2 = "patient_address_line2"
        const val PATIENT_ADDRESS_LINE3 = "patient_address_line3"
        const val PATIENT_AGE = "patient_age"
        const val PATIENT_PRIRINIA_NAME = "pt_az_name"
        const val PATIENT_CITY = "patient_city"
        const val PATIENT_CONSENT = "patient_consent"
        const val PATIENT_DIED = "patient_died"
        const val PATIENT_DIED_DATE = "patient_died_date"
        /**
         * PATIENT_DOB and PT_DOB share "pt_dob", PATIENT_FIRST_NAME and PT_FNAME share "pt_fname",
         * and PATIENT_LAST_NAME and PT_LNAME share "pt_lname".
         */
        const val PATIENT_DOB = "pt_dob"
        const val PATIENT_EMAIL = "patient_email"
        const val PATIENT_FIELDS = "patientfields"
        const val PATIENT_FIRST = "patient_first"
        const val PATIENT_FIRST_NAME = "pt_fname"
        /**
         * Gender travels under the short text "pt_gen".
         */
        const val PATIENT_GENDER = "pt_gen"
        const val PATIENT_HOME_COUNTRY_CODE = "pt_hm_cnt_code"
        const val PATIENT_HOME_NUMBER = "pt_home_no"
        const val PATIENT_ID = "patient_id"
        const val PATIENT_IDS = "patient_ids"
        const val PATIENT_INFO = "patient_info"
        const val PATIENT_LAST = "patient_last"
        const val PATIENT_LAST_NAME = "pt_lname"
        const val PATIENT_MIDDLE_INITIAL = "pt_mi_name"
        const val PATIENT_MIDDLE_NAME = "patient_middle_name"
        const val PATIENT_NAME = "patient_name"
        const val PATIENT_PARENT = "patient_parent"
        const val PATIENT_PHONE_COUNTRY_CODE = "pt_ph_cnt_code"
        const val PATIENT_PHONE_NUMBER = "pt_ph_no"
        const val PATIENT_RECOVERED = "patient_recovered"
        /**
         * PATIENT_RELATION is "parent_relation", the same as PARENT_RELATION. PATIENT_RELATION_ID
         * below is "patient_relation_id".
         */
        const val PATIENT_RELATION = "parent_relation"
        const val PATIENT_RELATION_ID = "patient_relation_id"
        const val PATIENT_STATE_ID = "patient_state_id"
        const val PATIENT_TELEPHONE_NO = "patient_telephone_no"
        const val PATIENT_TELEPHONE_NO_PREFIX = "patient_telephone_no_prefix"
        const val PATIENT_USER_IDS = "patient_user_ids"
        const val PATIENT_ZIP = "patient_zip"
        const val PAYER_NAME = "payer_name"
        const val PAYMENT_OPTION = "payment_option"
        const val PAYMENT_OPTION_PRICE = "payment_option_price"
        const val PDF_END_DATE = "end_date"
        const val PDF_START_DATE = "start_date"
        const val PDF_URL = "pdfurl"
        const val PER_STRENGTH = "per_strength"
        const val PER_STRENGTH_UNIT = "per_strength_unit"
        const val PER_STRENGTH_UNIT_ID = "per_strength_unit_id"
        const val PHARMACY_DETAILS = "pharmacy_details"
        const val PHARMACY_FAX = "pharmacy_fax"
        const val PHARMACY_ID = "pharmacy_id"
        const val PHARMACY_NAME = "pharmacy_name"
        const val PHARMACY_TYPE = "pharmacy_type"
        const val PHARMASIST = "pharmasist"
        const val PHARMASISTS_HANDLE = "pharmasist_handle"
        const val PHONE = "phone"
        const val PHONECALL = "phonecall"
        const val PHONE_COUNTRY_CODE = "phone_country_code"
        const val PHONE_NUMBER = "phone_number"
        const val PHOTOID_IMAGE = "photoid_image"
        const val PHOTO_ID_URL = "photo_id_url"
        const val PH_GROUP_SELECT = "ph_group_select"
        const val PID = "pid"
        const val PING = "Ping"
        const val PINNED_AT = "pinned_at"
        const val PINNED_BY = "pinned_by"
        const val PINNED_MESSAGES = "pinned_messages"
        const val PIN_TITLE = "pin_title"
        const val PLAN = "plan"
        const val PLAN_NAME = "plan_name"
        const val PLATFORM = "platform"
        const val POINT_OF_CARE_LAB_TEST = "point_of_care_lab_test"
        const val POLICY = "policy"
        const val POSTALCODE = "postalcode"
        const val POSTOBSERVATION = "postObservation"
        const val POST_OBSERVATION_HEADER_TXT = "post_observation_header_txt"
        const val POST_OBSERVATION_POPUP = "post_observation_popup"
        const val POST_OBS_IMG_FULL_PATH = "post_obs_img_full_path"
        const val PREFERRED_FIRST_NAME = "preferred_first_name"
        const val PREFERRED_PHARMACY = "preferred_pharmacy"
        const val PREFIX = "prefix"
        const val PREOBSERVATION = "preObservation"
        const val PRESCRIBING_REQUIRED = "prescribing_required"
        /**
         * "presciption" lacks the second r. PRESCRIPTIONS is "prescriptions", a different field.
         */
        const val PRESCRIPTION = "presciption"
        const val PRESCRIPTIONS = "prescriptions"
        const val PREVILEGE_LAB = "previlege_lab"
        const val PREVILEGE_QR = "previlege_qr"
        const val PREVILEGE_RX = "previlege_rx"
        const val PRE_EXISTING_PHYSICIAN_DIAGNOSED = "pre_existing_physician_diagnosed"
        const val PRE_OBSERVATION_HEADER_TXT = "pre_observation_header_txt"
        const val PRE_OBSERVATION_POPUP = "pre_observation_popup"
        const val PRE_OBS_IMG_FULL_PATH = "pre_obs_img_full_path"
        const val PRE_OBS_STEPS_ARR = "pre_obs_steps_arr"
        const val PRICE = "price"
        const val PRIM_PRVD_ID = "prim_prvd_id"
        const val PRIM_PT = "prim_pt"
        const val PRIM_PT_ID = "prim_pt_id"
        const val PRINTED_NAME = "printed_name"
        const val PRIORITY = "priority"
        const val PRIVATE_DOCTOR = "private_doctor"
        const val PRIVATE_FUNDS = "private_funds"
        const val PRIVILEGE = "privilege"
        const val PRIVILEGES = "privileges"
        const val PRIVILEGE_TYPE = "privilege_type"
        const val PROFILE = "profile"
        const val PROFILE_IMAGE = "profile_image"
        const val PROFILE_NAME = "profile_name"
        const val PROFILE_PIC = "profile_pic"
        const val PROVIDER = "provider"
        const val PROVIDER_GROUP_ID = "provider_group_id"
        const val PROVIDER_GRP_ID = "provider_grp_id"
        const val PROVIDER_HANDLE = "provider_handle"
        const val PROVIDER_ID = "provider_id"
        /**
         * "providerids" is lower case with no underscore.
         */
        const val PROVIDER_IDS = "providerids"
        const val PROVIDER_LIST = "providerList"
        const val PROVIDER_NAME = "provider_name"
        const val PROVIDER_USER_ID = "provider_user_id"
        const val PR_PRIRINIA = "pr_pririnia"
        const val PR_BUSINESS = "pr_business"
        const val PR_BUSINESS_ADD1 = "pr_business_add1"
        const val PR_BUSINESS_ADD2 = "pr_business_add2"
        const val PR_BUSINESS_ADD3 = "pr_business_add3"
        const val PR_CITY = "pr_city"
        const val PR_DEA = "pr_dea"
        const val PR_FNAME = "pr_fname"
        const val PR_LICENCE = "pr_licence"
        const val PR_LNAME = "pr_lname"
        const val PR_NPI = "pr_npi"
        const val PR_STATE = "pr_state"
        const val PR_TO_PR = "pr_to_pr"
        const val PR_USER_ID = "pr_userid"
        const val PR_ZIP = "pr_zip"
        const val PT_ADD1 = "pt_add1"
        const val PT_ADD2 = "pt_add2"
        const val PT_ADD3 = "pt_add3"
        const val PT_CITY = "pt_city"
        const val PT_DOB = "pt_dob"
        const val PT_EMAIL = "pt_email"
        const val PT_FNAME = "pt_fname"
        const val PT_HOME_PHONE = "pt_home_phone"
        const val PT_LNAME = "pt_lname"
        const val PT_MOBILE_PHONE = "pt_mobile_phone"
        const val PT_STATE = "pt_state"
        const val PT_TO_PR = "pt_to_pr"
        const val PT_ZIP = "pt_zip"
        const val PUBLIC_FUNDS = "public_funds"
        const val PUBLIC_HEALTH = "public_health"
        const val PURCHASED_OTHER = "other"
        const val PUSH = "push"
        const val P_M_ID = "p_m_id"
        const val QR_CODE = "qr_code"
        const val QTY = "qty"
        const val QUANTITY = "quantity"
        const val QUICKREFERRAL = "quickreferral"
        /**
         * Quick-referral fields use short texts: "atmnt", "cnt" and "t_typ".
         */
        const val QUICK_REFERRAL_ATTACHMENT = "atmnt"
        const val QUICK_REFERRAL_REASON_CONTENT = "cnt"
        const val QUICK_REFERRAL_THREAD_TYPE = "t_typ"
        const val RACES = "races"
        const val RACE_ID = "race_id"
        const val RADIUS = "radius"
        const val RANGE_ARR = "range_arr"
        const val READSTATUS = "readstatus"
        const val READ_DATE = "read_date"
        const val READ_STATUS = "read_status"
        const val REASON = "reason"
        const val RECEIPT_ACK = "receipt_ack"
        const val RECEIPT_ACK_DATE = "receipt_ack_date"
        const val RECEIPT_ACK_STATUS = "receipt_ack_status"
        const val RECEIVER = "receiver"
        const val RECEIVER_ACTION = "receiver_action"
        const val RECEIVER_ID = "receiver_id"
        const val RECIEVER = "reciever"
        const val RECOMMENDED_AGE = "recommended_age"
        const val RECOMMENDED_AGE_ARRAY = "recommended_age_array"
        const val RECORD_ID = "record_id"
        const val RECORD_PATH = "record_path"
        const val RECORD_TITLE = "record_title"
        const val RECORD_TYPE_ID = "record_type_id"
        const val REDIRECT_URL = "redirect_url"
        /**
         * By the constant names, the rfrd_ texts belong to the referred provider and the rfrr_
         * texts to the referring one.
         */
        const val REFERRED_PROVIDER_PRIRINIA_NAME = "rfrd_az_name"
        const val REFERRED_PROVIDER_BUSINESS_NAME = "rfrd_biz_name"
        const val REFERRED_PROVIDER_COUNTRY_CODE = "rfrd_cnt_code"
        const val REFERRED_PROVIDER_DESIGNATION = "rfrd_desg"
        const val REFERRED_PROVIDER_FIRST_NAME = "rfrd_fname"
        const val REFERRED_PROVIDER_LAST_NAME = "rfrd_lname"
        const val REFERRED_PROVIDER_PHONE_NUMBER = "rfrd_ph_no"
        const val REFERRING_PROVIDER_PRIRINIA_NAME = "rfrr_az_name"
        const val REFERRING_PROVIDER_BUSINESS_NAME = "rfrr_biz_name"
        const val REFERRING_PROVIDER_COUNTRY_CODE = "rfrr_cnt_code"
        const val REFERRING_PROVIDER_FIRST_NAME = "rfrr_fname"
        const val REFERRING_PROVIDER_LAST_NAME = "rfrr_lname"
        const val REFERRING_PROVIDER_OFFICE_NUMBER = "rfrr_ofc_ph_no"
        const val REFILL = "refill"
        const val REFILLS = "refills"
        const val REGISTRY = "registry"
        const val RELATED_USER_ID = "related_user_id"
        const val RELATION = "relation"
        const val RELATIONS = "relations"
        /**
         * "manufacturer" is also MANUFACTURER's text.
         */
        const val RELATION_MANUFACTURER = "manufacturer"
        const val RELATION_TO_PATIENT = "relation_to_patient"
        const val RELATION_WITH_PATIENT = "relation_with_patient"
        const val RELEVANT_DIAGNOSTIC_TESTS = "relevant_diagnostic_tests"
        const val RELOAD = "reload"
        const val REMOVE_BADGES = "remove_badges"
        const val REMOVE_PARTICIPANT_ID = "remove_participant_id"
        const val REPLAY_COUNT = "replay_count"
        const val REPLY_MESSAGE_DATA = "reply_message_data"
        /**
         * From here the list starts again with C entries, so a field may be declared in either
         * stretch; search the whole object for a text before adding a constant.
         * DISEASES_UPDATED_IDS below repeats DISEASE_UPDATED_IDS's "disease_updated_ids".
         */
        const val COMPANY_BEN_ID = "company_ben_id"
        const val COMPANY_CONTACT_NUMBER = "company_contact_number"
        const val CONDITION = "condition"
        const val CONTEXT = "context"
        const val COUNTRIES = "countries"
        const val COUNTRY_DESC = "country_desc"
        const val DAYS_SUPPLY = "days_supply"
        const val DELIVERABLE_STATUS = "deliverable_status"
        const val DEPARTMENT = "department"
        const val DEPARTMENTS = "departments"
        const val DEPARTMENT_ID = "department_id"
        const val DEVICECODE = "devicecode"
        const val DEVICENAME = "devicename"
        const val DEVICE_META_DATA = "device_meta_data"
        const val DEVICE_TOKEN = "device_token"
        const val DIET = "diet"
        const val DISABILITY_DATE = "disability_date"
        const val DISAPPROVAL_REASON = "disapproval_reason"
        const val DISEASE = "disease"
        const val DISEASES_UPDATED_IDS = "disease_updated_ids"
        const val DISPENSED_DATE = "dispensed_date"
        const val DOB_VALUE = "dob_value"
        const val DOE = "doe"
        const val DOSES_RECEIVED = "doses_received"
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
        const val EMAIL_ADDRESS = "email_address"
        const val EMAIL_FLAG = "email_flag"
        const val EMAIL_ID = "email_id"
        const val EMAIL_STATUS = "email_status"
        const val EMERGENCY_EMAIL = "emergency_email"
        const val EMERGENCY_NUMBER = "emergency_number"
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
        const val FIRM_SHIP_TO_ADD1 = "firm_ship_to_add1"
        const val FIRM_SHIP_TO_ADD2 = "firm_ship_to_add2"
        const val FIRM_SHIP_TO_CITY = "firm_ship_to_city"
        const val FIRM_SHIP_TO_NAME = "firm_ship_to_name"
        const val FIRM_SHIP_TO_STATE = "firm_ship_to_state"
        const val FIRM_SHIP_TO_ZIP = "firm_ship_to_zip"
        const val FIRST = "first"
        const val FOR_SIGN = "for_sign"
        const val FRAME = "frame"
        const val FREQUENCY_CODE = "frequency_code"
        const val FREQUENCY_DESC = "frequency_desc"
        const val FULL_MESSAGE = "full_message"
        const val FULL_NAME = "full_name"
        const val FULL_PROFILE = "full_profile"
        /**
         * GRC_LINK is "group_link" and GRC_LINK_CHECK_VALUE is "grouplink". GRC_LINK_LABLE and
         * GRC_LINK_LABLE_CHECK_VALUE are both "grouplink_lable".
         */
        const val GRC_IS_GROUP = "is_group"
        const val GRC_LINK = "group_link"
        const val GRC_LINK_CHECK_VALUE = "grouplink"
        const val GRC_LINK_LABLE = "grouplink_lable"
        const val GRC_LINK_LABLE_CHECK_VALUE = "grouplink_lable"
        const val GROUPING_CODES = "grouping_codes"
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
        const val INSURANCES = "insurances"
        const val IN_ARM = "in_arm"
        const val IN_THIGH = "in_thigh"
        const val IS_DATA_CHECKED = "isDataChecked"
        const val IS_DEPARTMENT_EXISTS = "is_department_exists"
        /**
         * The name is spelt PRIOTRITY, but the text is "is_image_priority".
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
        const val LAB_CODE = "lab_code"
        const val LAB_COLLECTION_DATE_TIME = "lab_collection_date_time"
        const val LAB_DESC = "lab_desc"
        const val LAB_ID = "lab_id"
        const val LAB_LOGO_BASE64 = "lab_logo_base64"
        const val LAB_OBSERVATION_1 = "lab_observation1"
        const val LAB_OBSERVATION_2 = "lab_observation2"
        const val LAB_OBSERVATION_3 = "lab_observation3"
        const val LAB_OBSERVATION_4 = "lab_observation4"
        const val LAST_MODIFY_DATE = "last_modify_date"
        const val LAUNCH_COUNT = "launch_count"
        const val LIMIT_DELETE_MSG = "limit_delete_msg"
        const val LINK_FB = "link_fb"
        const val LINK_PINT = "link_pint"
        const val LINK_TWIT = "link_twit"
        const val LINK_VIDEO = "link_video"
        const val LINK_YOUTUBE = "link_youtube"
        const val MAX_ALLOWED_REF = "max_allowed_ref"
        const val MAX_REFILLS = "max_refills"
        const val MEDICINE_OTHER_NAME = "medicine_other_name"
        const val MEMBERS = "members"
        const val MEMBER_COUNT = "member_count"
        const val MIGRATE = "migrate"
        const val MOBILE_ICS_TYPE = "mobile_ics_type"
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
         * ORIGIN_ZIPCODE's text is the shorter "originzip".
         */
        const val ORIGIN_ZIPCODE = "originzip"
        const val OTHER_APP = "other_app"
        const val OU = "ou"
        const val PARCEL = "parcel"
        const val PASSPORT = "passport"
        const val PATIENTDDID = "patientddid"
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
        /**
         * Mixed case in both name and text, "pdx_reject_Msg"; the capital M is part of the field.
         */
        const val PDX_REJECT_Msg = "pdx_reject_Msg"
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
        const val QTY_UNIT = "qty_unit"
        const val QUES_ID = "ques_id"
        const val REF_NO = "ref_no"
        const val REFUND_AVAILABLE_DATE = "refund_available_date"
        const val REFUND_DATE = "refund_date"
        const val REFUND_STATUS = "refund_status"
        const val REGISTRATION_ID = "registration_id"
        const val RELATION_USER = "relation_user"
        const val RELATION_USER_ID = "relation_user_id"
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
         * Upper-case "REQUEST_TAG" among lower-case fields.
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
        const val RX_BIN = "rxbin"
        const val RX_FILE = "rx_file"
        const val RX_GROUP = "rxgroup"
        /**
         * "rx_Info" has a capital I; DB_FIELD_KEY.RX_INFO is "rxInfo".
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
        const val SEND_RESULTS_TO = "send_results_to"
        const val SEND_RESULT_OTHER = "send_result_other"
        const val SEND_RESULT_TO = "send_result_to"
        const val SENT_DATE_TIME = "sent_date_time"
        const val SERVICES = "services"
        /**
         * SESSIONID ("SessionID"), SESSIONID_SMALL ("sessionid") and SESSION_ID ("session_id") are
         * three fields that differ only by case or an underscore.
         */
        const val SESSIONID = "SessionID"
        const val SESSIONID_SMALL = "sessionid"
        const val SESSION_ID = "session_id"
        const val SESSION_USER_ID = "sessuserid"
        const val SET_READONLY_FORM = "set_readonly_form"
        const val SEX = "sex"
        const val SHARED_RECORDS = "shared_records"
        const val SHARERECORDS = "sharerecords"
        const val SHARE_EMAIL = "share_email"
        const val SHARE_FIRST_NAME = "share_first_name"
        const val SHARE_LAST_NAME = "share_last_name"
        /**
         * The text is "shared_with". Constants.SHARE_WITH is an enum, but inside JSON_KEY the bare
         * name means this string.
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
         * STATUS_IDS is "id", the same as ID.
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
         * TEST_RESULT is "testResult" and TEST__RESULT_ is "test_result"; the doubled and trailing
         * underscores belong to the name only.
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
         * THREAD_ACTION is "action", the same as ACTION. Constants.THREAD_ACTION is a separate
         * enum.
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
        const val TIMEZONE = "timezone"
        const val TIMEZONE_ID = "timezone_id"
        const val TIMEZONE_TYPE = "timezone_type"
        const val TIME_ZONE = "time_zone"
        const val TITLE = "title"
        const val TITLE_BG_COLOR = "title_bg_color"
        const val TITLE_ES = "title_es"
        /**
         * Mixed case "toCS".
         */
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
        const val USERID = "userid"
        /**
         * "userIdToReq" is camel case, while USERID is "userid" and USER_ID is "user_id".
         */
        const val USERID_TOREQ = "userIdToReq"
        const val USERNAME = "username"
        const val USERS = "users"
        const val USERTYPE = "usertype"
        const val USERTYPE_HAS_THREAD_TYPE_STATUS = "usertype_has_thread_type_status"
        /**
         * The text is the short "b_area_id".
         */
        const val USER_BUSINESS_AREA_ID = "b_area_id"
        const val USER_COUNT = "user_count"
        const val USER_DATA = "user_data"
        /**
         * USER_ID and USER_ID_MSG below both hold "user_id".
         */
        const val USER_ID = "user_id"
        const val USER_IDS = "user_ids"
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
        /**
         * Ends in a capital N: "vaccine_administered_Name".
         */
        const val VACCINE_ADMINISTERED_NAME = "vaccine_administered_Name"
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
         * The name reads VAERS_NUMNER, but the text is "vaers_number".
         */
        const val VAERS_NUMNER = "vaers_number"
        const val VALID_FOR = "valid_for"
        const val VALUE = "value"
        /**
         * A value with a space and capitals, "Business Location", not a field name.
         */
        const val VAL_BUSINESS_LOCATION = "Business Location"
        /**
         * VCF_ELIGIBILITY and VFC_ELIGIBILITY below both hold "vfc_eligibility".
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
         * The name reads WHAT_PROP_DETAIL, but the text is "what_prob_detail".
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
        const val ZIP_MAX_LENGTH = "zip_max_length"
        const val ZIP_MIN_LENGTH = "zip_min_length"
        const val ZONE_NAME = "zone_name"
    }

    enum class LOGIN_STATUS {
        /**
         * Ordinals: OFFLINE 0, ONLINE 1, TIMEOUT 2.
         */
        OFFLINE, ONLINE, TIMEOUT
    }

    object MODEL_TYPE {
        /*usercustome define model*/
        val KEY_USER_MODEL: String = "usermodel"
        /*provider staff tpe defined model*/
        val KEY_STAFF_TYPE: String = "stafftype"
        /*locally maintained group model defined model*/
        val KEY_CUSTOME_GROUP: String = "customegroup"
    }

    object NOTIFICATION_ID {
        /**
         * Notification ids 101 to 112, all distinct. Posting a notification with the same id and
         * tag as one already showing replaces it, so each id gives one slot; a second MESSAGE
         * notification replaces the first. REQUEST_PERMISSION reuses 101-109 for a different kind
         * of code.
         */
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
        /**
         * Texts are mostly lower snake case, but THREAD_INVITE ("thread invite") and THREAD_CREATE
         * ("thread create") contain spaces; compare them exactly.
         */
        val THREAD_MESSAGE = "thread_message"
        val THREAD_INVITE = "thread invite"
        val THREAD_CREATE = "thread create"
        val CALL_REQUEST = "call_request"
        val CALL_RESPONSE = "call_response"
        val PHONE_CALL_REQUEST = "phone_call_request"
        /**
         * The text is the past tense "message_acknowledged", unlike the name.
         */
        val MESSAGE_ACKNOWLEDGEMENT = "message_acknowledged"
        val MESSAGE_READ = "message_read"
        val MESSAGE_DELETE = "message_delete"
        /**
         * "appt_edit" and "appt_create" shorten the names.
         */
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
        /**
         * SEND_GEO_LOCATION's text is the short "send_geo_loc".
         */
        val SEND_GEO_LOCATION = "send_geo_loc"
        val APPT_REMINDER = "appt_reminder"
        val OOM_ACTION = "oom_action"
        val SLEEP_REPORT = "sleep_report"
        val CLEAR_APP_DATA = "clear_app_data"
    }

    enum class NOTIFICATION_MESSAGE_TYPE_ID(val value: Int) {
        /**
         * Values do not follow ordinal order: APPOINTMENT_STATUS_UPDATES is third but has 7, and
         * THREAD_MESSAGE has 5 at ordinal 3. There is no lookup function here, so an incoming int
         * must be matched against value, never against the ordinal.
         */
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
     * Each entry pairs a job tag with a notification id. The constructor parameters are not
     * properties; init copies them into notificationTag and notificationId.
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
        /**
         * OTHER carries the tag "NONE" and id 109. Both lookups below also return OTHER for
         * anything they do not recognise, so OTHER stands for this entry and for the fallback
         * alike.
         */
        OTHER(NONE, NOTIFICATION_ID.OTHER);

        /**
         * The internal setters let this module change an entry's tag or id. The companion lookups
         * compare against the job-tag and NOTIFICATION_ID constants, not these fields, so such a
         * change does not alter their results.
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
            fun getTypeFromTag(notificationTag: String): NOTIFICATION_TYPE {
                // String == calls equals, so the comparison is by content. Only four tags map. For
                // example, getTypeFromTag(NOTIFICATION_MISSED_CALL_JOB_TAG) returns OTHER, as does
                // "NONE" or any unknown text.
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

            fun getTypeFromId(notificationId: Int): NOTIFICATION_TYPE {
                // Same four-way mapping by id: getTypeFromId(102) is MESSAGE, getTypeFromId(112)
                // is UPCOMING_APPOINTMENT, and getTypeFromId(106) or any other id is OTHER.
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

            fun getChannelFromId(notificationId: Int): String {
                // Id 102 gives MESSAGE_NOTIFICATION_CHANNEL, 106 gives
                // VAXIGO_NOTIFICATION_CHANNEL, 101 gives "Call" and 112 gives "UPCOMING_APPT".
                // Every other id, for example 103 for APPOINTMENT or 107 for MISSED_CALL, also
                // gives MESSAGE_NOTIFICATION_CHANNEL.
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

            fun getChannelDescFromIdFor(notificationId: Int): String {
                // The branches mirror getChannelFromId one for one, so each id's description comes
                // from the branch that picks its channel. Any new case must go into both
                // functions.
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

    enum class OPEN_RX(openRx: Int) {
        /**
         * openRx starts equal to the ordinal, 0 to 3, and sits in a var with an internal setter,
         * like APP_FLAVOR's flavorId.
         */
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
        /**
         * Field ids in lower snake case. Several equal JSON_KEY texts, e.g. FIRST_NAME
         * ("first_name") and PARENT_ZIP ("parent_zip").
         */
        val FIRST_NAME = "first_name"
        val LAST_NAME = "last_name"
        val MIDDLE_NAME = "middle_name"
        val DOB = "dob"
        val GENDER = "gender"
        val PARENT_EMAIL = "parent_email"
        /**
         * The text is "parent_mobile", which has no equal in JSON_KEY; JSON_KEY has
         * PARENT_CELL_PHONE ("parent_cell_phone") and PARENT_CHILD_MOBILE instead.
         */
        val PARENT_MOBILE = "parent_mobile"

        /**
         * The text is "parent_parent_relation", with parent repeated.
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
        val COUNTY_ID = "county_id"
        val COUNTRY_ID = "country_id"
        val ZIP = "zip"
    }

    enum class PHONE_CALL_ACTION(val value: Int) {
        /**
         * Values start at 1 with LOG while ordinals start at 0, so each value is its ordinal plus
         * one.
         */
        LOG(1),
        REQUEST(2),
        CANCEL(3);

        companion object {
            // Falls back to LOG when no action matches the given value
            fun getPhoneCallAction(value: Int): PHONE_CALL_ACTION {
                // Matches on value, unlike CALLING_TYPE's ordinal lookup. getPhoneCallAction(3) is
                // CANCEL; getPhoneCallAction(0) or getPhoneCallAction(4) falls back to LOG, the
                // same result as getPhoneCallAction(1).
                for (i in values()) {
                    if (i.value == value) {
                        return i
                    }
                }
                return LOG
            }
        }
    }

    enum class PUSH_ACTION(val pushKeyName: String) {
        /**
         * pushKeyName holds a key text that differs from the entry name for the first three
         * entries; RECEIVER_SEND_MSG_RECEIVE has "MESSAGE_RECEIVE". valueOf matches entry names,
         * so valueOf("MESSAGE_RECEIVE") throws IllegalArgumentException, and mapping a key text
         * back to an entry needs a scan over pushKeyName.
         */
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

    object REQUEST_CODE {
        /**
         * Codes mostly lie in the 1001-1999 range, with some five-digit ones. IMAGE_CROP and
         * REQUEST_STATUS_UPDATE both hold 1018, so a result handler that receives 1018 cannot tell
         * them apart by code. The androidx fragment result path accepts only codes that fit in 16
         * bits (at most 65535), and every code here does.
         */
        val ADD_THREAD_PARTICIPANT = 1001
        val THREAD_ATTACHMENT_GALLERY = 1002
        val REQUEST_ADD_CONVERSION = 1003
        val REQUEST_THREAD_NAME_UPDATE = 1004
        var RESULT_LOAD_IMG_GALLERY = 1005
        var RESULT_LOAD_IMG_CAMERA = 1006
        /**
         * RESULT_LOAD_PDF is 10063, while the _2 variants are 10052, 10062 and 10064, so these
         * vars are not in numeric order; check all of them before picking a new code.
         */
        var RESULT_LOAD_PDF = 10063
        var RESULT_LOAD_IMG_GALLERY_2 = 10052
        var RESULT_LOAD_IMG_CAMERA_2 = 10062
        var RESULT_LOAD_PDF_2 = 10064
        /**
         * A var holding 1018, the same value as REQUEST_STATUS_UPDATE below.
         */
        var IMAGE_CROP = 1018
        val REQUEST_CODE_ADD_CAB = 1015
        val REQUEST_CODE_CREATE_MESSAGE = 1016
        val REQUEST_CODE_SEND_MESSAGE = 1017
        val ADD_VACCINE_PHOTO = 1007
        val RUNNING_CALL = 1008
        val RUNNING_PHONE_CALL = 10081
        /**
         * A var holding 1009, which falls between RUNNING_CALL's 1008 and TIME_OUT's 1010.
         */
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

        /**
         * 1700 to 1703, one code for each feature that asks for the exact-alarm permission, so a
         * result can be routed by code alone.
         */
        val REQ_EXACT_ALARM_PERMISSION_FOR_MSG = 1700
        val REQ_EXACT_ALARM_PERMISSION_FOR_APPT = 1701
        val REQ_EXACT_ALARM_PERMISSION_FOR_LOCATION = 1702
        val REQ_EXACT_ALARM_PERMISSION_FOR_VIDEO_CALL = 1703
    }

    /**
     * Permission codes 101 to 109, distinct within this object. CAMERA_INTENT (107) is declared
     * before ACCESS_FINE_LOCATION (105), so read the values, not the declaration order, when
     * adding one.
     */
    object REQUEST_PERMISSION {
        /************************************* PERMISSION CODE **************************************/

        val READ_STORAGE = 101

        val WRITE_STORAGE = 102

        val VIDEO_CALLING = 103

        val CAMERA = 104

        val CAMERA_INTENT = 107

        val ACCESS_FINE_LOCATION = 105

        val GPS_LOCATION = 106

        val POST_NOTIFICATION = 108

        val BACKGROUND_LOCATION = 109

        /********************************************************************************************/
    }

    /**
     * Tags that identify requests in the request queue.
     */
    object REQUEST_QUEUE_TAG {
        /**********class to declare the tag of API**********/

        //Authentication module tag
        val FORGOT_PASSWORD = "FORGOT_PASSWORD"
        /**
         * Each tag's text equals its name except THREAD_START_STOP ("THREAD_NAME_START_STOP"),
         * APPOINTMENT_GEOFENCE_LOCATION ("APPT_GEOFENCE_LOCATION") and IMMUNIZATION_CONSENT_FORM
         * ("IMMUNIZATION_FORM"). A tag is what identifies a request, so two features sharing one
         * text could not be told apart.
         */
        val LOGIN = "LOGIN"
        val BACKUP = "BACKUP"
        val BACKUP_UPGRADE = "BACKUP_UPGRADE"
        val BACKUP_DOWNLOAD = "BACKUP_DOWNLOAD"
        val PDF_DOWNLOAD = "PDF_DOWNLOAD"
        val PDF_DELETE = "PDF_DELETE"
        val BACKUP_REMOVE = "BACKUP_REMOVE"
        val LOGOUT = "LOGOUT"
        val LOGOUT_UNAUTHORIZED = "LOGOUT_UNAUTHORIZED"
        val LIGHT_LOGOUT = "LIGHT_LOGOUT"
        val LOGIN_TIMEOUT = "LOGIN_TIMEOUT"
        val REGISTRATION = "REGISTRATION"

        val SYNC_PULL_TO_REFRESH_THREAD_LIST = "SYNC_PULL_TO_REFRESH_THREAD_LIST"
        val SYNC_UPDATE_THREAD_LIST = "SYNC_UPDATE_THREAD_LIST"
        val SYNC_BOTTOM_LOAD_MORE_THREAD_LIST = "SYNC_BOTTOM_LOAD_MORE_THREAD_LIST"

        val SYNC_FIRST_THREAD = "SYNC_FIRST_THREAD"
        val SYNC_FIRST_MESSAGES = "SYNC_FIRST_MESSAGES"

        val THREAD = "THREAD"
        val THREAD_LIST_SYNC_BY_IDS = "THREAD_LIST_SYNC_BY_IDS"
        val THREAD_PUSH = "THREAD_PUSH"
        val THREAD_ONLINE = "THREAD_ONLINE"
        val THREAD_SEARCH = "THREAD_SEARCH"
        val MESSAGE_SEARCH = "MESSAGE_SEARCH"
        val THREAD_REPLAY_MESSAGES_LIST = "THREAD_REPLAY_MESSAGES_LIST"
        val GET_PIN_MESSAGE_LIST = "GET_PIN_MESSAGE_LIST"
        val SET_UNPIN_MESSAGE = "SET_UNPIN_MESSAGE"
        val SYNC_TOP_THRD_MSG_NEW_SYNC = "SYNC_TOP_THRD_MSG_NEW_SYNC"
        val THREAD_NAME_EDIT = "THREAD_NAME_EDIT"
        /**
         * The text is "THREAD_NAME_START_STOP", not the constant name.
         */
        val THREAD_START_STOP = "THREAD_NAME_START_STOP"
        val THREAD_DELETE = "THREAD_DELETE"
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

        val GET_LABORATORY_LIST = "GET_LABORATORY_LIST"
        val LAB_RX_SEARCH_TEST_LIST = "LAB_RX_SEARCH_TEST_LIST"
        val LAB_CREATE_ORDER = "LAB_CREATE_ORDER"
        val LAB_ORDER_GET_DETAILS = "LAB_ORDER_GET_DETAILS"
        val LAB_ORDER_GET_DETAILS_DRAFT = "LAB_ORDER_GET_DETAILS_DRAFT"
        val LAB_GET_RECORD_DETAILS = "LAB_GET_RECORD_DETAILS"
        val LAB_SET_RESULT_ACKNOWLEDGE = "LAB_SET_RESULT_ACKNOWLEDGE"
        val LAB_COVID_GET_RECORDS_LIST = "LAB_COVID_GET_RECORDS_LIST"
        val USER_GET_SURVEYS = "USER_GET_SURVEYS"

        val GET_IMAGING_CENTER_LIST = "GET_IMAGING_CENTER_LIST"
        val IMAGE_RX_SEARCH_TEST_LIST = "IMAGE_RX_SEARCH_TEST_LIST"
        val IMAGING_CENTER_CREATE_ORDER = "IMAGING_CENTER_CREATE_ORDER"

        val APPOINTMENT = "APPOINTMENT"
        val APPOINTMENT_LOAD_TOP = "APPOINTMENT_LOAD_TOP"
        val SAVE_CHART_APPROVE_ACTION = "SAVE_CHART_APPROVE_ACTION"
        val APPOINTMENT_FIRST_SYNC = "APPOINTMENT_FIRST_SYNC"
        val APPOINTMENT_PUSH = "APPOINTMENT_PUSH"
        val APPOINTMENT_UPCOMING_NOTIFY = "APPOINTMENT_UPCOMING_NOTIFY"
        val APPOINTMENT_COLLABORATION_REVIEWS = "APPOINTMENT_COLLABORATION_REVIEWS"
        val CHECK_FOR_SURVEY = "CHECK_FOR_SURVEY"
        /**
         * The text is "APPT_GEOFENCE_LOCATION", not the constant name.
         */
        val APPOINTMENT_GEOFENCE_LOCATION = "APPT_GEOFENCE_LOCATION"
        val OTP = "OTP"
        val APPOINTMENT_STATUS = "APPOINTMENT_STATUS"
        val APPOINTMENT_CLAIM = "APPOINTMENT_CLAIM"
        val APPOINTMENT_ONDEMAND_ONLINE = "APPOINTMENT_ONDEMAND_ONLINE"
        val APPOINTMENT_SEARCH_ONLINE = "APPOINTMENT_SEARCH_ONLINE"
        val APPOINTMENT_TEST_OBSERVATION_PRE_POST = "APPOINTMENT_TEST_OBSERVATION_PRE_POST"
        val APPOINTMENT_TEST_UPLOAD_POST_OBSERVATION = "APPOINTMENT_TEST_UPLOAD_POST_OBSERVATION"
        val APPOINTMENT_DEEPLINK_RESTART_VIDEO_OBSERVATION =
            "APPOINTMENT_DEEPLINK_RESTART_VIDEO_OBSERVATION"

        val ADDRESS_BOOK_LIST = "ADDRESS_BOOK_LIST"
        val PATIENT_DISEASE_DETAIL = "PATIENT_DISEASE_DETAIL"
        val SINGLE_PATIENT_DISEASE_DETAIL = "SINGLE_PATIENT_DISEASE_DETAIL"
        val SEARCH_PATIENT_DISEASE_DETAIL = "SEARCH_PATIENT_DISEASE_DETAIL"
        val PATIENT_EDIT_ADD_DETAIL = "PATIENT_EDIT_ADD_DETAIL"
        /**
         * The text is "IMMUNIZATION_FORM", not the constant name.
         */
        val IMMUNIZATION_CONSENT_FORM = "IMMUNIZATION_FORM"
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
        val VAXIGO_PATIENT_INFO = "VAXIGO_PATIENT_INFO"
        val VAXIGO_SINGLE_PATIENT_INFO = "VAXIGO_SINGLE_PATIENT_INFO"
        val VAXIGO_SEND_PATIENT_INFO = "VAXIGO_SEND_PATIENT_INFO"

        val MEDICATION_SERCH_API_TAG = "MEDICATION_SERCH_API_TAG"

        val VACCINATION_MASTER_LIST = "VACCINATION_MASTER_LIST"
        val VACCINATION_MASTER_SINGLE = "VACCINATION_MASTER_SINGLE"
        val VACCINE_FILE_UPLOAD = "VACCINE_FILE_UPLOAD"

        val PRE_OBSERVATION_FILE_UPLOAD = "PRE_OBSERVATION_FILE_UPLOAD"

        val VACCINE_GET_DOCUMENTS = "VACCINE_GET_DOCUMENTS"
        val IMMUNITY_STATUS_FILE_UPLOAD = "IMMUNITY_STATUS_FILE_UPLOAD"
        val IMMUNITY_STATUS_FILE_DELETE = "IMMUNITY_STATUS_FILE_DELETE"
        val IMMUNITY_STATUS_FILE_STATUS = "IMMUNITY_STATUS_FILE_STATUS"

        val GET_CALL_LOG = "GET_CALL_LOG"
        val GET_JOINED_USER = "GET_JOINED_USER"
        val GET_CALL_LOG_COUNT = "GET_CALL_LOG_COUNT"
        val SET_END_CALL = "SET_END_CALL"

        val GET_USER_PROFILE = "GET_USER_PROFILE"
        val USER_PROFILE = "USER_PROFILE"
        val USER_PROFILE_OTHERS = "USER_PROFILE_OTHERS"
        val USER_PROFILE_AB_SYNC = "USER_PROFILE_AB_SYNC"
        val USER_PROFILE_AB = "USER_PROFILE_AB"
        /**
         * "OTHER" here is a queue tag, unrelated to NOTIFICATION_TYPE.OTHER or JSON_KEY.OTHER
         * ("other").
         */
        val OTHER = "OTHER"
        val STAFF_TYPES = "STAFF_TYPES"
        val STAFF_TYPES_AB = "STAFF_TYPES_AB"

        val GET_USER_DATA = "GET_USER_DATA"
        val PDF_CENTER = "PDF_CENTER"
        val SAVE_COMBINATION_VACCINE = "SAVE_COMBINATION_VACCINE"

        val MEMBERSHIP_LIST = "MEMBERSHIP_LIST"

        val GET_LEARNING_CENTER_DATA = "GET_LEARNING_CENTER_DATA"
        val READ_MATERIAL_LC_DATA = "READ_MATERIAL_LC_DATA"

        val SET_LANGUAGE = "SET_LANGUAGE"
        val UPDATE_PROFILE = "UPDATE_PROFILE"
        val UPDATE_PROFILE_DATA = "UPDATE_PROFILE_DATA"

        val SET_OOM = "SET_OOM"
        val GET_KIOSK_CLINIC = "GET_KIOSK_CLINIC"

        val CHANGE_PASSWORD = "CHANGE_PASSWORD"

        val GET_SCAN_COVID_QRCODE_RESULT = "GET_SCAN_COVID_QRCODE_RESULT"

        val GET_COVID_OPTIONS_MASTER = "GET_COVID_OPTIONS_MASTER"
        val GET_COVID_PATIENT_DETAIL_STATUS = "GET_COVID_PATIENT_DETAIL_STATUS"
        val SET_COVID_PATIENT_DETAIL_STATUS = "SET_COVID_PATIENT_DETAIL_STATUS"
        val SET_READ_COVID_RECORD = "SET_READ_COVID_RECORD"

        val SAVE_CALL_ERROR_LOGS = "SAVE_CALL_ERROR_LOGS"
        val GET_COVID_AND_DEMOGRAPHIC = "GET_COVID_AND_DEMOGRAPHIC"
        val UPDATE_DISMISS_CLEARANCE = "UPDATE_DISMISS_CLEARANCE"
        val GET_WESPER_SESSION_LIST = "GET_WESPER_SESSION_LIST"

        val GET_WESPER_USER_DETAIL = "GET_WESPER_USER_DETAIL"
        val GET_WESPER_UPDATE_USER_SESSION = "GET_WESPER_UPDATE_USER_SESSION"
    }

    enum class SECURITY_TYPE {
        /**
         * Ordinals 0 to 4 in this order; there is no value field.
         */
        SET_PASSCODE, RESET_PASSCODE, VERIFY_PASSCODE, VERIFY_FINGERPRINT, SET_FINGERPRINT
    }

    enum class SEARCH_TYPE {
        /**
         * Eleven search fields, with ordinals from ALL 0 to DEPENDENT_PATIENT_EMAIL 10.
         */
        ALL, FIRST_NAME, LAST_NAME, EMAIL,
        PATIENT_FIRST_NAME, PATIENT_LAST_NAME, PATIENT_EMAIL, PARENT_FIRST_NAME,
        PARENT_LAST_NAME, PARENT_EMAIL, DEPENDENT_PATIENT_EMAIL;
    }

    /**
     * Development & Staging server types
     */
    object SERVER_TYPE {
        /**
         * The URL getters compare getServerType() only with DEVELOPMENT. A value of 1 selects the
         * resources named with live_url, and 2 or any other value selects the test_url or
         * staging_url ones.
         */
        val DEVELOPMENT = 1
        val STAGING = 2
    }

    object SETTINGS {
        //Primary Setting List
        val NOTIFICATIONS = 100
        /**
         * Setting ids grouped by hundreds: 100-115 for the general list, 200-209 for notification
         * and reminder settings, 301-302 for the two legal pages, then 400-411 and 500-502 for
         * reminder timings. No value repeats within the object.
         */
        val APP_LANGUAGE = 101
        val FONT_SIZE = 102
        val CHANGE_PASSWORD = 103
        val SECURITY_PIN = 104
        val FINGER_LOCK = 105

        val AUTO_DOWNLOAD = 106
        val MINIMIZE_IMAGE = 107
        val OUT_OF_OFFICE_MUTE = 108
        val LOGIN_DESTINATION = 109

        val KIOSK = 110

        val ABOUT_PRIRINIA = 111

        val HOW_PRIRINIA_WORKS = 112

        val RESET_APP_WORK_THROUGH = 113

        val AUTO_LOGOUT = 114

        val UPDATE_AVAILABLE = 115

        val MESSAGE_NOTIFICATION = 200
        val MSG_NOTIFICATION_SOUND = 201

        val MSG_REMINDER = 202

        val CALL_NOTIFICATION = 203

        val CALL_RINGTONE = 204

        val APT_NOTIFICATION = 205
        val APT_NOTIFICATION_SOUND = 206

        val APT_REMINDER = 207

        val RMDR_PATIENT_TO_PROVIDER = 208
        val RMDR_PROVIDER_TO_PROVIDER = 209

        val TERMS_AND_CONDITIONS = 301
        val PRIVACY_POLICY = 302

        //REMINDER
        val RMDR_1D_PRIOR_OFFICE_VISIT = 400
        /**
         * Reminder ids come in threes per visit type, marked 1D, 1H and 15M in the names. Office
         * visit is 400-402, PTP e-visit 403-405, house call 406-408, health program 409-411, and
         * PRP e-visit 500-502.
         */
        val RMDR_1H_PRIOR_OFFICE_VISIT = 401
        val RMDR_15M_PRIOR_OFFICE_VISIT = 402

        val RMDR_1D_PRIOR_PTP_E_VISIT = 403
        val RMDR_1H_PRIOR_PTP_E_VISIT = 404
        val RMDR_15M_PRIOR_PTP_E_VISIT = 405

        val RMDR_1D_PRIOR_HOUSE_CALL = 406
        val RMDR_1H_PRIOR_HOUSE_CALL = 407
        val RMDR_15M_PRIOR_HOUSE_CALL = 408

        val RMDR_1D_PRIOR_HEALTH_PROGRAM = 409
        val RMDR_1H_PRIOR_HEALTH_PROGRAM = 410
        val RMDR_15M_PRIOR_HEALTH_PROGRAM = 411

        val RMDR_1D_PRIOR_PRP_E_VISIT = 500
        val RMDR_1H_PRIOR_PRP_E_VISIT = 501
        val RMDR_15M_PRIOR_PRP_E_VISIT = 502
    }

    object SHARED_DATA_FLAG {
        /**
         * Flags whose texts equal their names, compared exactly.
         */
        val PRE_OBSERVATION_MINIMIZE = "PRE_OBSERVATION_MINIMIZE"
        val PRE_OBSERVATION_CLOSE = "PRE_OBSERVATION_CLOSE"
        val POST_OBSERVATION_CLOSE = "POST_OBSERVATION_CLOSE"
        val POST_OBSERVATION_SUCCESS_THANK_YOU = "POST_OBSERVATION_SUCCESS_THANK_YOU"
        val PRE_POST_OBSERVATION_BACK = "PRE_POST_OBSERVATION_BACK"
        val HOLD_OBSERVATION = "HOLD_OBSERVATION"

        val API_RES_PREPOST_OBSERVATION = "API_RES_PREPOST_OBSERVATION"
        val VIDEO_CALL_OPEN_MESSAGE = "VIDEO_CALL_OPEN_MESSAGE"
    }

    enum class SHARE_WITH {
        SCHOOLS_UNIVERSITIES, HEALTHCARE_PROFESSIONALS, PHARMACISTS, FAMILY_FRIENDS, EMPLOYERS;

        /**
         * Maps each entry to one string resource through the given context, so the text follows
         * that context's locale. The ordinals follow the declared order, from SCHOOLS_UNIVERSITIES
         * 0 to EMPLOYERS 4.
         */
        fun getTitle(context: Context, shareCovidCredentialType: Int): String {
            return when (this) {
                SCHOOLS_UNIVERSITIES -> {
                    context.getString(R.string.lbl_schools_universities)
                }
                HEALTHCARE_PROFESSIONALS -> {
                    context.getString(R.string.health_professionals)
                }
                PHARMACISTS -> {
                    context.getString(R.string.pharmacists)
                }
                FAMILY_FRIENDS -> {
                    context.getString(R.string.family_and_friends)
                }
                EMPLOYERS -> {
                    context.getString(R.string.employers_and_organizations)
                }
                else -> {
                    ""
                }
            }
        }
    }

    object STATUS_NAME {
        /**
         * Display-style names with spaces and capitals, e.g. "For Internal Review". Comparisons
         * are exact and case-sensitive, so "for internal review" would not match.
         */
        val STATUS_CANCEL = "Cancel"
        val STATUS_COMPLETED = "Completed"
        val STATUS_FOR_INTERNAL_REVIEW = "For Internal Review"
        val STATUS_UNDER_REVIEW = "Under Review"
        val STATUS_TRIAGE = "Triage"
        val STATUS_PRIRINIA_TRIAGE = "Pririnia Triage"
        val STATUS_CRISIS_INTERVENTION = "Crisis Intervention"

        val STATUS_CONSULT_REQUEST = "Consult Request"
        val NEEDS_PHONE_CALL = "Needs Phone Call"
        val SCHEDULE_PATIENT = "Schedule Patient"
        val NEEDS_REFERRAL = "Needs Referral"
    }

    enum class THREAD_ACTION(val actionValue: Int) {
        /**
         * actionValue is neither the ordinal nor contiguous: the values run 0, 1, 2, 3, 4, 8, 10,
         * 6. GROUP_ICON comes last at ordinal 7 yet has value 6. There is no lookup function here,
         * so convert by matching actionValue.
         */
        STOP_THREAD(0),
        START_THREAD(1),
        DELETE_THREAD(2),
        COMPLETED(3),
        ADD_PARTICIPANT(4), REMOVE_PARTICIPANT(8),
        LOCK_ADD_PARTICIPANT(10), GROUP_ICON(6)
    }

    object URL {
        /**
         * Fixed external page addresses that depend on neither the server type nor baseURL.
         */
        val VAXIGO_HOW_WORKS_VIDEO_PATIENT = "https://player.vimeo.com/video/192047154"

        val VAXIGO_REPORT_FORM_MORE = "https://vaers.hhs.gov/index"

        /**
         * A getter, so the server type is read on every access: when getServerType() returns
         * DEVELOPMENT (1) the xmpp_live_url string resource is used, and otherwise xmpp_test_url.
         */
        val xmppServerName: String
            get() = if (ApplicationClass.self.getServerType() == Constants.SERVER_TYPE.DEVELOPMENT) {
                ApplicationClass.self.resources.getString(R.string.xmpp_live_url)
            } else ApplicationClass.self.resources.getString(R.string.xmpp_test_url)

        /**
         * Chosen the same way, from live_url or staging_url. This base is separate from
         * ApplicationClass.self.baseURL, which most endpoint getters below use, and from appUrl.
         */
        val serverUrl: String
            get() = if (ApplicationClass.self.getServerType() == Constants.SERVER_TYPE.DEVELOPMENT) {
                ApplicationClass.self.resources.getString(R.string.live_url)
            } else ApplicationClass.self.resources.getString(R.string.staging_url)

        /**
         * serverUrl + "/appointment/". The trailing slash lets an id be appended directly: + "42"
         * gives serverUrl/appointment/42.
         */
        val apptDetailsUrl: String
            get() = this.serverUrl + "/appointment/"

        val vaxigoDetailUrl: String
            get() = if (ApplicationClass.self.getServerType() == Constants.SERVER_TYPE.DEVELOPMENT) {
                ApplicationClass.self.resources.getString(R.string.vaccination_live_url)
            } else ApplicationClass.self.resources.getString(R.string.vaccination_staging_url)

        /**
         * From here most getters join ApplicationClass.self.baseURL with a fixed path on every
         * read, so a change to baseURL takes effect for the next URL built. Every path starts with
         * "/", so a baseURL that ends in "/" would produce "//".
         */
        val upgradeSQLUrl: String
            get() = ApplicationClass.self.baseURL + "/upgradesql"

        val loginURL: String
            get() = ApplicationClass.self.baseURL + "/user/login"

        val changePasswordURL: String
            get() = ApplicationClass.self.baseURL + "/user/changepassword"

        val logoutUrl: String
            get() = ApplicationClass.self.baseURL + "/user/logout"

        val forgotPasswordUrl: String
            get() = ApplicationClass.self.baseURL + "/user/forgotpassword"

        val registrationUrl: String
            get() = ApplicationClass.self.baseURL + "/user/registerv2"

        val threadList: String
            get() = ApplicationClass.self.baseURL + "/message/threadlistv3"

        val threadListFromIds: String
            get() = ApplicationClass.self.baseURL + "/message/getthreads"

        val threadMessageSync: String
            get() = ApplicationClass.self.baseURL + "/message/sync"

        val messagessyncupdate: String
            get() = ApplicationClass.self.baseURL + "/message/messagessyncupdate"

        val threadSearchOnline: String
            get() = ApplicationClass.self.baseURL + "/message/searchonline"

        val searchOnlineMessage: String
            get() = ApplicationClass.self.baseURL + "/message/searchonlinemessage"

        val activeThreadsList: String
            get() = ApplicationClass.self.baseURL + "/message/activethreadslist"

        val syncPinnedMessage: String
        get() = ApplicationClass.self.baseURL + "/message/syncpinnedmessage"

        val setPinUnpinMessage: String
            get() = ApplicationClass.self.baseURL + "/message/pinunpinmessage"

        val firstSyncMessagesList: String
        get() = ApplicationClass.self.baseURL + "/message/threadlistv3sync"

        val userProfile: String
            get() = ApplicationClass.self.baseURL + "/user/profile"

        val setLanguage: String
            get() = ApplicationClass.self.baseURL + "/user/setlanguage"

        val getCovidDetails: String
            get() = ApplicationClass.self.baseURL + "/user/getcoviddetails"

        val setReadCovidRec: String
            get() = ApplicationClass.self.baseURL + "/user/setreadcovidrec"

        val updateCovidDetails: String
            get() = ApplicationClass.self.baseURL + "/user/updatecoviddetails"

        val getCovidAndDemographic: String
            get() = ApplicationClass.self.baseURL + "/user/getcovidanddemographic"

        val dismissClearance: String
            get() = ApplicationClass.self.baseURL + "/user/dismissclearance"

        val messageCreate: String
        get() = ApplicationClass.self.baseURL + "/message/createv3"

        val quickReferral: String
            get() = ApplicationClass.self.baseURL + "/message/quickreferral"

        val sendMessage: String
            get() = ApplicationClass.self.baseURL + "/message/sendmessagev3"

        val threadName: String
            get() = ApplicationClass.self.baseURL + "/message/threadname"

        val threadAction: String
            get() = ApplicationClass.self.baseURL + "/message/threadaction"

        /**
         * The only path here with upper-case letters, "/message/muteUnmuteThread"; it is sent
         * exactly as written.
         */
        val muteUnmuteThread: String
            get() = ApplicationClass.self.baseURL + "/message/muteUnmuteThread"
        val messageDelete: String
            get() = ApplicationClass.self.baseURL + "/message/delete"

        val saveCallErrorLogs: String
            get() = ApplicationClass.self.baseURL + "/message/savecallerrorlogs"

        val exportAsPdf: String
        get() = ApplicationClass.self.baseURL + "/pdf/thread"

        val messageSetAcknowledgement: String
            get() = ApplicationClass.self.baseURL + "/message/setacknowledgementv2"

        val messageChangeReadStatus: String
            get() = ApplicationClass.self.baseURL + "/message/changemessagestatustoread"

        val getVoiceCallJwtToken: String
            get() =  ApplicationClass.self.baseURL + "/message/getvoicecalljwttoken"

        val managePhoneCallActions: String
            get() =  ApplicationClass.self.baseURL + "/message/managephonecallactions"

        val appointment: String
        get() = ApplicationClass.self.baseURL + "/appointment/listv4"
        val saveChartApproveAction: String
            get() = ApplicationClass.self.baseURL + "/appointment/savechartapproveaction"
        val getcollaborativereviews: String
            get() = ApplicationClass.self.baseURL + "/appointment/getcollaborativereviews"

        val appoitmentListDetail: String
            get() = ApplicationClass.self.baseURL + "/appointment/show"

        /**
         * Ends with "?", so query parameters go straight after it: createAppoitmentUrl +
         * "a=1&b=2".
         */
        val createAppoitmentUrl: String
            get() = serverUrl + "/patientmobileappointment?"

        val dailyCheckInCovidUrl: String
            get() = serverUrl + "/assessments/"

        val deepLinkDailyCheckInCovidUrl: String
            get() = serverUrl + "/patient/"

        val patientHealthRecWebview: String
            get() = serverUrl + "/patient_health_rec_webview/"

        /**
         * Holds only the path "/patientmobileappointment?", with no base; a caller must put a host
         * in front before use.
         */
        val createAppoitmentPharmacyUrl: String
            get() = "/patientmobileappointment?"

        val apptStatus: String
            get() = ApplicationClass.self.baseURL + "/appointment/apptstatusupdate"

        val apptClaim: String
            get() = ApplicationClass.self.baseURL + "/appointment/claimappointment"

        val getAppointmentTestDetails: String
            get() = ApplicationClass.self.baseURL + "/appointment/getappointmenttestdetails"

        val processPostObservationResult: String
        get() = ApplicationClass.self.baseURL + "/message/processpostobservationresult"
        val processDrugObservationResult: String
            get() = ApplicationClass.self.baseURL + "/message/processdrugobservationresult"
        val restartVideoObservation: String
            get() = ApplicationClass.self.baseURL + "/message/restartvideoobservation"

        val groupList: String
            get() = ApplicationClass.self.baseURL + "/message/getgrouplist"

        val notificationForVideoCall: String
            get() = ApplicationClass.self.baseURL + "/message/notificationforvideocall"

        val vidyoToken: String
        get() = ApplicationClass.self.baseURL + "/getToken"

        val notificationForVideoCallAOrR: String
            get() = ApplicationClass.self.baseURL + "/message/notificationforvideocallaorr"

        val addressBook: String
            get() = ApplicationClass.self.baseURL + "/addressbook/addressbook"

        val staffTypes: String
            get() = ApplicationClass.self.baseURL + "/addressbook/stafftypes"

        val addressBookSync: String
            get() = ApplicationClass.self.baseURL + "/addressbook/addbooksync"

        val vaxigoList: String
            get() = ApplicationClass.self.baseURL + "/user/sharedvaccinepatients"
        val getScanCovidQrcodeResult: String
            get() = ApplicationClass.self.baseURL + "/user/getscancovidqrcoderesult"

        val addressBookViaPririniaName: String
            get() = ApplicationClass.self.baseURL + "/user/getdetailfromhandle"

        val sendOtp: String
        get() = ApplicationClass.self.baseURL + "/user/sendotp"

        val vaxigoPatientList: String
            get() = ApplicationClass.self.baseURL + "/vaccination/patientlist"

        val covidPatientList: String
            get() = ApplicationClass.self.baseURL + "/user/covidpatientlist"

        val immunityUploadRecordFile: String
            get() = ApplicationClass.self.baseURL + "/vaccination/immunityuploadrecordfile"

        val getdocuments: String
            get() = ApplicationClass.self.baseURL + "/vaccination/getdocuments"

        val immunityStatus: String
            get() = ApplicationClass.self.baseURL + "/vaccination/immunitystatus"

        /**
         * deleteFile and removeRecord below both build baseURL + "/vaccination/deletefile".
         */
        val deleteFile: String
            get() = ApplicationClass.self.baseURL + "/vaccination/deletefile"

        val addChildPatient: String
        get() = ApplicationClass.self.baseURL + "/vaccination/addchildpatient"

        val savevaccinepatient: String
            get() = ApplicationClass.self.baseURL + "/vaccination/savevaccinepatient"

        val doseList: String
        get() = ApplicationClass.self.baseURL + "/vaccination/getdiseasedoses"

        val saveVaccinationDetail: String
            get() = ApplicationClass.self.baseURL + "/vaccination/savevaccinationdetail"

        val getInventoryVaccineList: String
            get() = ApplicationClass.self.baseURL + "/vaccination/getinventoryvaccinelist"

        val getVaccineWiseNDCList: String
            get() = ApplicationClass.self.baseURL + "/vaccination/getvaccinewisendclist"

        val getVaccineLocation: String
            get() = ApplicationClass.self.baseURL + "/vaccination/getvaccinelocation"

        val shareVaxigoUserList: String
            get() = ApplicationClass.self.baseURL + "/vaccination/shareeuserlist"

        val shareVaccinationDetail: String
            get() = ApplicationClass.self.baseURL + "/vaccination/sharevaccinationdetail"

        val validateVaccination: String
            get() = ApplicationClass.self.baseURL + "/vaccination/validatevaccinationdetail"

        val clearVaccinationDetail: String
            get() = ApplicationClass.self.baseURL + "/vaccination/clearvaccinationdetail"

        val savePatientImmunizationRecord: String
            get() = ApplicationClass.self.baseURL + "/vaccination/saveimmunizationrecord"

        val reportAdverseDetail: String
            get() = ApplicationClass.self.baseURL + "/vaccination/getreportadversedetail"

        val saveReportAdverseDetail: String
            get() = ApplicationClass.self.baseURL + "/vaccination/savereportadversedetail"

        val syncDynamicData: String
            get() = ApplicationClass.self.baseURL + "/mastersync"

        val vaccineMasterList: String
            get() = ApplicationClass.self.baseURL + "/vaccination/masterlist"

        /**
         * A function, not a property, so it is called as getPharmcyList(), with parentheses. It
         * does the same baseURL join as the getters.
         */
        fun getPharmcyList(): String =
            ApplicationClass.self.baseURL + "/user/pharmcy"

        val pharmcySearchList: String
            get() = ApplicationClass.self.baseURL + "/message/npisearch"
        val smrxSettings: String
            get() = ApplicationClass.self.baseURL + "/message/smrxsettings"

        val laboratorySearchList: String
            get() = ApplicationClass.self.baseURL + "/laboratory/searchlab"

        val laboratoryCreateOrder: String
            get() = ApplicationClass.self.baseURL + "/laboratory/createorder"

        val laboratoryLabsettings: String
            get() = ApplicationClass.self.baseURL + "/laboratory/labsettings"

        val laboratoryGetDraftOrder: String
            get() = ApplicationClass.self.baseURL + "/laboratory/getdraftorder"

        val laboratorySearchTestList: String
            get() = ApplicationClass.self.baseURL + "/laboratory/searchtests"

        val laboratoryGetRecordDetails: String
            get() = ApplicationClass.self.baseURL + "/laboratory/getrecorddetails"

        val laboratorySetResultAcknowledge: String
            get() = ApplicationClass.self.baseURL + "/laboratory/acknowledge"

        val userGetTestResults: String
            get() = ApplicationClass.self.baseURL + "/user/gettestresults"
        val userGetSurveys: String
            get() = ApplicationClass.self.baseURL + "/user/getsurveys"

        val imagingCenterSearchList: String
            get() = ApplicationClass.self.baseURL + "/imagingcenter/searchimagingcenter"

        val imagingCenterCreateOrder: String
            get() = ApplicationClass.self.baseURL + "/imagingcenter/createorder"

        val imagingCenterTestList: String
            get() = ApplicationClass.self.baseURL + "/imagingcenter/searchstudy"

        val compoundDetail: String
                        get() = ApplicationClass.self.baseURL + "/formulary/searchcompound"

        val vaccineFileUpload: String
            get() = ApplicationClass.self.baseURL + "/vaccination/uploadfile"

        val rxData: String
            get() = ApplicationClass.self.baseURL + "/message/getrxdata"

        val rxSync: String
            get() = ApplicationClass.self.baseURL + "/message/rxsync"

        val rxSearchMedication: String
            get() = ApplicationClass.self.baseURL + "/message/rxnorms"

        val pastPrescription: String
            get() = ApplicationClass.self.baseURL + "/message/getpastprescription"

        val getCountrySetting: String
            get() = ApplicationClass.self.baseURL + "/getcountrysetting"

        val getAddresses: String
            get() = ApplicationClass.self.baseURL + "/user/getaddresses"

        val callLog: String
            get() = ApplicationClass.self.baseURL + "/getcalls"

        val joinedUser: String
            get() = ApplicationClass.self.baseURL + "/getjoineduser"

        val kioskClinicList: String
            get() = ApplicationClass.self.baseURL + "/checkinurllist"

        val updateProfile: String
            get() = ApplicationClass.self.baseURL + "/user/updateprofile"

        val updateuserprofile: String
            get() = ApplicationClass.self.baseURL + "/user/updateuserprofile"
        val vseeCredential: String
            get() = ApplicationClass.self.baseURL + "/getvseecredential"

        /**
         * Uses appUrl as its base, not baseURL, and ends with "?" so query parameters can follow.
         */
        val consultUrl: String
            get() = ApplicationClass.self.appUrl + "/getconsult?"
        val pririniaServiceUrl: String
            get() = ApplicationClass.self.appUrl + "/pririnia-service"

        val userData: String
        get() = ApplicationClass.self.baseURL + "/user/getuserdata"
        /**
         * Contains %s, so it is a format string: String.format(rxPayment, "7") gives appUrl +
         * "/message/7/rxpayment". Used without formatting, the literal %s stays in the path.
         */
        val rxPayment: String
            get() = ApplicationClass.self.appUrl + "/message/%s/rxpayment"
        val pdfFromCenter: String
            get() = ApplicationClass.self.baseURL + "/pdfcenter"

        /**
         * Fixed viewer prefix ending in url=. The document address is appended after it, and needs
         * URL-encoding if it carries its own ? or & characters; otherwise they are read as
         * parameters of the viewer's address.
         */
        val getGoogleViewerUrl: String
                        get() = "https://docs.google.com/gview?embedded=true&url="

        val pdfDelete: String
            get() = ApplicationClass.self.baseURL + "/pdfdelete"

        val memberShipList: String
            get() = ApplicationClass.self.baseURL + "/membership/list"

        val learningCenterGetData: String
        get() = ApplicationClass.self.baseURL + "/learningcenter/getdata"
        val learningCenterUpdateData: String
            get() = ApplicationClass.self.baseURL + "/learningcenter/updatedata"
        /**
         * memberships and appointment_web use appUrl, the same base as consultUrl.
         */
        val memberships: String
            get() = ApplicationClass.self.appUrl + "/memberships"
        val appointment_web: String
            get() = ApplicationClass.self.appUrl + "/appointment"

        val checkForSurvey: String
            get() = ApplicationClass.self.baseURL + "/appointment/checkforsurvey"

        val updateRxSetupData: String
        get() = ApplicationClass.self.baseURL + "/message/updatespecialization"

        val sendRxMessage: String

            get() = ApplicationClass.self.baseURL + "/message/rxmessage"
        val rxGetPrescription: String
            get() = ApplicationClass.self.baseURL + "/message/getpatientmedications"

        val removeRecord: String
            get() = ApplicationClass.self.baseURL + "/vaccination/deletefile"

        val getPatientInfo: String
            get() = ApplicationClass.self.baseURL + "/vaccination/getpatientinfo"

        val sendPatientIdentifier: String
            get() = ApplicationClass.self.baseURL + "/vaccination/sendpatientidentifier"

        val savePatientVaccine: String
            get() = ApplicationClass.self.baseURL + "/vaccination/savepatientvaccine"

        val saveCombinationVaccine: String
            get() = ApplicationClass.self.baseURL + "/vaccination/savecombinevaccination"

        val sendGeoLocation: String
            get() = ApplicationClass.self.baseURL + "/appointment/sendgeolocation"

        val setOOM: String
            get() = ApplicationClass.self.baseURL + "/message/setoom"

        /**
         * Three endpoints under one shared path segment; unlike the other getters, their names
         * start with a capital G.
         */
        val GetWesperSessionList: String
            get() = ApplicationClass.self.baseURL + "/wesper/getsessionlist"
        val GetWesperUserDetails: String
            get() = ApplicationClass.self.baseURL + "/wesper/getuserdetails"
        val GetWesperUpdateUserSession: String
            get() = ApplicationClass.self.baseURL + "/wesper/updateusersession"

        /**
         * The app's package name is appended after "id=", e.g. "...details?id=" + "com.pririnia".
         * A package name with no special characters needs no encoding.
         */
        val getGooglePlayStoreAppLink: String
            get() = "https://play.google.com/store/apps/details?id="
        /**
         * Fixed external addresses that ignore both the server type and baseURL. The live and test
         * variants, such as the getters ending in Test or TEST and the Live/Beta report pair, are
         * separate properties, and nothing here picks between them.
         */
        val webWesperHstSleep: String
            get() = "https://clinic.example/sleep"
        val webWesperHstSleeptest: String
            get() = "https://clinic.example/sleeptest/"
        val webWesperSeeSleepDoctorOnline: String
            get() = "https://clinic.example/sleepvisit/"
        val webWesperSleepGetPrescription: String
            get() = "https://clinic.example/sleeptestrx/"
        val webWesperAppointment: String
            get() = "https://homesleeptestregistration.clinic.example"
        val webWesperAppointmentTest: String
            get() = "https://homesleeptestregistration.test-env.clinic.example"
        val webWesperAppointmentWithOutKit: String
        get() = "https://homesleeptestprescription.clinic.example"
        val webWesperAppointmentWithOutKitTest: String
        get() = "https://homesleeptestprescription.test-env.clinic.example"
        val webWesperAppointmentTEST: String
            get() = "https://store.test-env.clinic.example/product/MjI3Ni0yNi1wcm9kdWN0/1/1"
        val webWesperSleepPririnia: String
            get() = "https://sleep.clinic.example/"
        val webWesperReportLive: String
            get() = "https://report.sleepvendor.example/v6.0/"
        val webWesperReportBeta: String
            get() = "https://report-beta.sleepvendor.example/v6.0/"
    }

    /**
     * User types. Map to and from server ids with [value], not with the ordinal.
     * */
    @Keep
    enum class USER(val value : Int) {
        SUPPER_USER(1),

        PROVIDER(2),

        STAFF(3),

        PATIENT(4),

        TEMP(5),

        BUSINESS(6),

        BUSINESS_GROUP(7),

        PHARMACIST(8),

        STAFF_TYPE(15),

        LABORATORY(16),

        IMAGING_CENTRE(18);

        companion object{
            /**
            * Maps a user type id to its USER entry.
             * @param usertypeId : the user type id, may be null
             * @return : the matching USER, or PROVIDER when none matches
             */
            fun getUserType(usertypeId :  Int?) : USER{
                USER.values().forEach  {
                   if(usertypeId != null && it.value == usertypeId)
                       return it
                }
                return USER.PROVIDER
            }

            //STAFF_TYPE ids map directly, every other id goes through getUserType()
            @Synchronized
            fun getUserTypeUserDBHelper(usertypeId: Int): USER {
                return if (usertypeId == STAFF_TYPE.value) STAFF_TYPE else getUserType(usertypeId)
            }
        }

        //Title from R.array.app_usertype, indexed by ordinal
        fun getTitle() : String {
            return ApplicationClass.self.resources.getStringArray(R.array.app_usertype)[this.ordinal]
        }

        fun getTitle(context : Context ?) : String {
            return (context ?: ApplicationClass.self).resources.getStringArray(R.array.app_usertype)[this.ordinal]
        }

        //Conversion title from R.array.app_usertype_conversion, indexed by ordinal
        fun getConversionTitle() : String{
            return ApplicationClass.self.resources.getStringArray(R.array.app_usertype_conversion)[this.ordinal]
        }

        fun getConversionTitle(context : Context ?) : String{
            return (context ?: ApplicationClass.self).resources.getStringArray(R.array.app_usertype_conversion)[this.ordinal]
        }

        fun getImageId(context : Context?) : Int {
            val typedArray = (context ?: ApplicationClass.self)?.resources
                ?.obtainTypedArray(R.array.type_provider_drawable_array)
            val imageId  = typedArray?.getResourceId(this.ordinal, 0).also { typedArray?.recycle() }
            return imageId ?: 0
        }
    }

    /**
     * THIS ENUM USE FOR THE SPECIALIZATION OF THE DOCTOR
     * */
    @Keep
    enum class USER_SPECIALIZATION(val value: Int) {
        PHYSICIAN(1),

        NURSE_PRACTITIONER(5),

        PHYSICIAN_ASSISTANT(6),

        CLINICAL_PHARMACIST_CAN_PRESCRIBE(16),

        LABORATORY(19),

        IMAGING_CENTRE(22),

        PHARMACIST(7),

        DENTIST(8),

        BEHAVIORAL_HEALTH_PROVIDER(2),

        HEALTH_AND_WELLNESS_PROFESSIONAL(3),

        VETERINARIAN(9),

        SCHOOL_OR_UNIVERSITY(12),

        CLINICAL_PHARMACIST_CANNOT_PRESCRIBE(17),

        GENETIC_COUNSELOR(18);

        companion object {
            // Looks up by ordinal index, not by value
            fun getEnum(value: Int): USER_SPECIALIZATION = values()[value]
        }
    }

    object WEBPAGE_INAPP {
        val WALMART_ERROR = "inapp://walmart_error"
        val WALMART_SUCCESS = "inapp://walmart_success"
        val VAXIGO = "inapp://vaxigo"

        val RXMEDICATION = "inapp://rxmedication"

        val MESSAGERX = "inapp://messagerx"

        val MESSAGELABRX = "inapp://messagelabrx"

        val MESSAGEIMAGERX = "inapp://messageimagerx"

        val LAB_RESULTS = "inapp://lab_results"

        val APPTCALL = "inapp://apptCall"

        val ASSESSMENTS_COVID = "inapp://assessments_covid"

        val ASSESSMENTS_VAXIGO = "inapp://assessments_vaxigo"

        val ASSESSMENTS_LAB_RESULT = "inapp://assessments_labresult"

        val MSGTHREAD = "inapp://msgthread/"

        val COMPOSE = "inapp://compose/"
    }

    object WESPER_STATE{
        val SCHEMA_PRIRINIA_WESPERSESSION = "pririnia://wespersession"
        val SCHEMA_WESPER_PRIRINIA_TEST = "wesper://pririnia_test"
        val WESPER_APP_PACKAGE_NAME = "co.wesper.sleep"

        val PROCTOR_REQUESTED = "PROCTOR_REQUESTED"
        val SESSION_ABORTED = "SESSION_ABORTED"
        val WRONG_INVOCATION = "WRONG_INVOCATION"
        val SIGN_IN_FAILED = "SIGN_IN_FAILED"
        val SESSION_ERROR = "SESSION_ERROR"
        val SESSION_COMPLETED = "SESSION_COMPLETED"
        val GENERAL_REDIRECT = "GENERAL_REDIRECT"
    }
}
