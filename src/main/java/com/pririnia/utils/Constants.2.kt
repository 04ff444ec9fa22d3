package com.pririnia.utils

import android.content.Context

import com.pririnia.ApplicationClass
import com.pririnia.R

import java.io.File

object Constants {
    enum class AppLanguages {
        ENGLISH,SPANISH
    }

    object API_PARAMETER {
        const val DEVICETYPE = "1"
    }

    /*
    * Flavors
    * */

    enum class APP_FLAVOR(id: Int) {
        PRIRINIA(0),
        MEDPRIME(1),
        VAXIGO(2);

        /**
         * Only code in this module can change flavorId. The entries start at 0, 1 and 2 in
         * declaration order.
         */
        var flavorId = id
            internal set
    }

    enum class APP_PAYMENT_SETTING_PACKAGE(checkPayment: Int) {
        PAYMENT_REMAINING(0),
        PAYMENT_DONE(1);

        var paymentSetting = checkPayment
            internal set
    }

    var IS_PAID: Int

    var APP_UPDATE_LATTER = false
    var CALL_RX_SYNC_MAX_TRY = 0
    var CALL_THREAD_SYNC_MAX_TRY: Int

    var deepLink: DeepLink? = null

    /*
    * File and Directory Operation
    * */
    val DIR_FILES: String
    val DIR_REALM_FILES: String
    val DIR_SHARED_PREFS: String
    val DIR_IMAGES: String
    val DIR_PROFILE: String
    val DIR_MESSAGE: String
    val DIR_RECORDS: String
    val DIR_COVID_RECORDS: String
    val DIR_INSURANCE_RECORDS: String
    val DIR_SIGNATURE: String
    val DIR_RINGTONE: String
    val DIR_LOGS: String
    val DIR_CACHE: String

    val EMPTY_STRING: String
    val PATIENT_PRIRINIA_SUPPORT_HANDLE: String
    val PROVIDER_PRIRINIA_SUPPORT_HANDLE: String
    val STAFF_PRIRINIA_SUPPORT_HANDLE: String

    val ANIM_DURATION_400: Int

    val REQUEST_MAX_COUNT: Int

    val REQUEST_MAX_FIRST_THREAD_COUNT: Int
    val REQUEST_MAX_FIRST_THREAD_MESSAGE_COUNT: Int

    val REQUEST_LOAD_MORE_THREAD_COUNT: Int
    val REQUEST_LOAD_MORE_THREAD_MESSAGES_COUNT: Int
    val DISPLAY_CALL_LOAD_MORE_MESSAGES_TOP_LOAD: Int

    val REQUEST_MAX_MESSAGES_COUNT: Int
    val REQUEST_MAX_THREAD_COUNT: Int
    val REQUEST_MAX_THREAD_MESSAGES_COUNT: Int
    val REQUEST_MAX_THREAD_PULL_TO_REFRESH_MESSAGES_COUNT: Int

    val REQUEST_APPT_SYNC_PAGINATION_COUNT: Int
    val REQUEST_APPT_SYNC_LOAD_MORE_COUNT: Int
    val REQUEST_APPT_SYNC_LOAD_TOP_COUNT: Int
    val REQUEST_APPT_MAX_COUNT: Int

    fun getBackupFilePath(context: Context): String {
        // Dev servers use BACKUP_FOLDER_DEV and every other server type uses
        // BACKUP_FOLDER_STAGING. The result always ends with "/", so callers can append a file
        // name directly.
        return (Common.self.getAppDir(context)
                + if (ApplicationClass.self.isDevServerType())
            "/" + DBBackup.BACKUP_FOLDER_DEV + "/"
        else
            "/" + DBBackup.BACKUP_FOLDER_STAGING + "/").also {
            // Creates only the last directory when it is absent. mkdir does not create missing
            // parents and its result is ignored, so the path is returned even if creation failed.
            File(it).takeUnless { it.exists() }?.mkdir()
        }
    }

    fun getAudioFilePath(context: Context): String {
        return (Common.self.getAppDir(context)
                + if (ApplicationClass.self.isDevServerType())
            "/" + DBBackup.BACKUP_FOLDER_DEV + "/"
        else
            "/" + DBBackup.BACKUP_FOLDER_STAGING + "/").also {
            // As above, only the last directory is created, and the path is returned whether or
            // not mkdir succeeds.
            File(it).takeUnless { it.exists() }?.mkdir()
        }
    }

    /*
    * User Operation
    * */
    var numOfUserConnected = 0

    /*
    * Xmpp Operation
    * */
    var TimeoutTime: Long

    var XMPP_OFFLINE_TIMEOUT: Long

    /*
    * Permission Operation
    * */
    var permissionDialogCounter = 0


    /*
    * Notification Operation
    * */
    var notifMessageChannelId: String

    var notifLoginChannelId: String

    var notifCallChannelId: String

    val CALL_DEAD_LOCK: Int
    val MISSED_CALL_TIME_ELAPSE: Int
    val CALLER_OMNI_DEAD_LOCK: Int
    val RECEIVER_OMNI_DEAD_LOCK: Int
    val CALLER_WAITING_DEAD_LOCK: Int
    val HINT_DISPLAY: Boolean


    /*
    * APPT_ALL_TYPES_FILTER_CATEGORY
    * */
    enum class APPT_ALL_TYPES_FILTER_CATEGORY(private val descResId: Int, val tabColorRes: Int) {
        ALL_AAPT(R.string.menu_all_appt, R.color.white),
        E_VISITS(R.string.menu_evisits, R.color.clr_appt_type_evisit),
        OFFICE_VISIT(R.string.menu_office_visits, R.color.clr_appt_type_in_office),
        HOUSE_CALL(R.string.menu_house_call, R.color.clr_appt_type_house_calls),
        HEALTH_PROGRAM(R.string.menu_health_program, R.color.clr_appt_type_health_programs);

        val tabDesc: String
            get() = getTabDesc(null)

        /**
         * A null context falls back to the application context.
         */
        fun getTabDesc(context: Context?): String {
            return (context ?: ApplicationClass.self).getString(descResId)
        }

        override fun toString(): String {
            // The string array must list titles in the same order as the entries here, since
            // lookup is by ordinal; an array with fewer than five items makes this throw for the
            // later entries.
            return titles[ordinal]
        }

        companion object {
            val titles: Array<String>
                get() = ApplicationClass.self.resources.getStringArray(R.array.appt_all_types_filter)

            fun getArrTitles(context: Context?): Array<String> {
                return (context ?: ApplicationClass.self).resources.getStringArray(R.array.appt_all_types_filter)
            }

            val evisitSubCategotyIds: List<Int>
                get() = EVISIT_SUBCATEGORY_ID

            /**
             * Colors follow declaration order, so index i matches the entry with ordinal i and
             * titles[i].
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
        OFFICE,PATIENT,COLLEAGUES,CUSTOM;

        fun getTitle(context: Context): String {
            // Indexed by ordinal, so the array must keep the order OFFICE, PATIENT, COLLEAGUES,
            // CUSTOM.
            return context.resources.getStringArray(R.array.address_book_provider_staff_tab_array)[ordinal]
        }

        fun getImageId(context: Context): Int {
            return when (this) {
                OFFICE -> R.drawable.rounded_corner_ab_staff
                PATIENT -> R.drawable.rounded_corner_ab_staff
                COLLEAGUES -> R.drawable.rounded_corner_ab_staff
                CUSTOM -> R.drawable.rounded_corner_ab_staff
            }
        }
    }

    enum class ADDRESS_BOOK_TYPE_PATIENT {
        HCP,STAFF,CUSTOM;

        fun getTitle(context: Context): String {
            // Indexed by ordinal, so the array must keep the order HCP, STAFF, CUSTOM.
            return context.resources.getStringArray(R.array.address_book_patient_tab_array)[ordinal]
        }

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
        val SYNC_UPDATE = "sync_update"
        val LAST_UPDATE = "last_update"
        val DATE_BETWEEN = "date_between"
    }

    enum class ADDRESS_BOOK_USER_CONTACT_TYPE {
        USER,STAFF_TYPE;

        /**
         * Ids start at 1, so USER is 1 and STAFF_TYPE is 2. Reordering or inserting entries
         * changes these ids.
         */
        val id: Int
            get() = ordinal + 1
    }

    var RESULT_CODE_UPDATE_VACCINE: Int

    var TEXAS_STATE_CODE: String

    var MONTANA_STATE_CODE: String


}
