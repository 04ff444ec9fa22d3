/*
 * Builds the row lists behind the settings screens: the main list, the notification list, reminder
 * blocks, the about list, and the language and font-size choices. Each public builder reads the
 * current user's synced preferences through ApplicationClass.self. It turns each value into a
 * SettingsItemDetails through the private settingsDataItem factory and returns a new ArrayList.
 * The order of the add calls is the order of the rows. Section headers are ordinary items typed
 * HEADER, with isHeader true, id 0, a null icon and zero colours. No state is kept between calls,
 * so every call reads the sync details again. getReminderItem builds a single reminder row on its
 * own, apart from the full lists.
 */
package com.pririnia.main.settings

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.main.home.NavigationUtils
import com.pririnia.main.user.UserModel
import com.pririnia.utils.AppPreference
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.AppLanguages
import com.pririnia.utils.Constants.FontSize
import com.pririnia.view.ringtoneplayer.RingtoneUtils

/**
 * Has no fields, so every builder depends only on its arguments and on global state read through
 * ApplicationClass, Constants, Common and AppPreference.
 */
class SettingsData {

    /**
     * Produces the main settings list. It starts with a header and general rows: notifications,
     * language, font size, password, then the four switches. Non-patients also get
     * login-destination and kiosk rows. Next come the about header and its two rows, then an
     * auto-logout section when the lock screen is disabled, and an update section when a newer
     * version code is stored. model is read only for the passcode and the login-destination
     * lookup.
     */
    fun initSettings(context: Context, model: UserModel?): ArrayList<SettingsItemDetails> {
        // Every read from this container goes through ?. with a false or null fallback. A missing
        // container still yields the full list, with all switches off and no language or font
        // subtitle.
        val potentialSlotsList = ApplicationClass.self.getUsersDataSyncDetails()
        // Filled strictly top to bottom, so moving an add call moves the row on screen.
        val list = ArrayList<SettingsItemDetails>()

        //header
        list.add(this.settingsDataItem(null, 0, 0, context.getString(R.string.menu_setting), R.color.text_color, null, R.color.color_hint_grey,
            0, false, -1, false, SettingsItemDetails.ITEM_TYPE.HEADER
        , true))

        // A navigable row: NORMAL_ITEM with hasClickAction true and a fixed grey subtitle. The
        // Constants.SETTINGS id copied onto the item is what tells it apart from the other rows.
        list.add(this.settingsDataItem(R.drawable.ic_baseline_notifications_24, R.color.clr_notifications, R.color.clr_notifications_op,
            context.getString(R.string.notifications), R.color.black, context.getString(R.string.lbl_msg_call_appt), R.color.color_hint_grey,
            Constants.SETTINGS.NOTIFICATIONS, false, -1, true, SettingsItemDetails.ITEM_TYPE.NORMAL_ITEM
        , false))

        // The subtitle is the localized name of the stored language. The enum's ordinal indexes
        // array_app_language, so that array must list names in the same order as the AppLanguages
        // constants; SPANISH, added second in initLanguageSetting, would need the entry at its own
        // ordinal. When no language is stored, the subtitle is null. The blue colour marks a
        // current value rather than a description.
        list.add(this.settingsDataItem(R.drawable.ic_baseline_language_24, R.color.clr_language, R.color.clr_language_op,
            context.getString(R.string.lbl_application_language), R.color.black, potentialSlotsList?.getUserSyncDetails(Constants.USER_ID?.toLong())?.appLanguage?.run { context.resources?.getStringArray(R.array.array_app_language)?.get(this.ordinal) }, R.color.blue_btn,
            Constants.SETTINGS.APP_LANGUAGE, false, -1, true, SettingsItemDetails.ITEM_TYPE.NORMAL_ITEM
        , false))

        // Same ordinal rule as the language row, applied to R.array.font_size. Its entries must
        // follow the declaration order of FontSize.
        list.add(this.settingsDataItem(R.drawable.ic_baseline_font_size_24, R.color.clr_font_size, R.color.clr_font_size_op,
            context.getString(R.string.font_size), R.color.black, potentialSlotsList?.getUserSyncDetails(Constants.USER_ID?.toLong())?.fontSize?.run { context.resources?.getStringArray(R.array.font_size)?.get(this.ordinal) }, R.color.blue_btn,
            Constants.SETTINGS.FONT_SIZE, false, -1, true, SettingsItemDetails.ITEM_TYPE.NORMAL_ITEM
        , false))

        // Navigable row with a fixed description, like the notifications row.
        list.add(this.settingsDataItem(R.drawable.ic_baseline_password_24, R.color.clr_password, R.color.clr_password_op,
            context.getString(R.string.change_password), R.color.black, context.getString(R.string.lbl_set_new_password), R.color.color_hint_grey,
            Constants.SETTINGS.CHANGE_PASSWORD, false, -1, true, SettingsItemDetails.ITEM_TYPE.NORMAL_ITEM
        , false))

        // A passcode of -1 means no security pin is set
        val pass: Int = potentialSlotsList?.getUserSyncDetails(model?.user_id)?.passcode ?: -1
        // Any stored passcode other than -1 counts as set, including 0. A missing container or
        // entry also falls back to -1 and leaves the switch off.
        val isLock = pass != -1
        // Switch rows pass hasClickAction false and carry their state only in isChecked.
        list.add(this.settingsDataItem(R.drawable.ic_baseline_lock_24, R.color.clr_security, R.color.clr_security_op,
                context.getString(R.string.security_pin), R.color.black, context.getString(R.string.lbl_pin_info), R.color.color_hint_grey,
                Constants.SETTINGS.SECURITY_PIN, isLock, -1, false, SettingsItemDetails.ITEM_TYPE.SWITCH_ITEM
        , false))

        // Looked up by Constants.USER_ID as a Long, not by model. A missing container gives false.
        val isAutoDownload: Boolean = potentialSlotsList?.isAutoDownload(Constants.USER_ID?.toLong()) ?: false
        // Same switch pattern as the security pin row, with isChecked taken from the auto-download
        // flag.
        list.add(this.settingsDataItem(R.drawable.ic_baseline_download_24, R.color.clr_download, R.color.clr_download_op,
                context.getString(R.string.label_auto_download), R.color.black, context.getString(R.string.lbl_download_info), R.color.color_hint_grey,
                Constants.SETTINGS.AUTO_DOWNLOAD, isAutoDownload, -1, false, SettingsItemDetails.ITEM_TYPE.SWITCH_ITEM
        , false))

        // Same lookup as auto-download, falling back to false.
        val isMinimize: Boolean = potentialSlotsList?.isMinimizeEnable(Constants.USER_ID?.toLong()) ?: false
        // Switch row whose checked state is the minimize flag read above.
        list.add(this.settingsDataItem(R.drawable.ic_baseline_photo_size_select_actual_24, R.color.clr_minimize_image,
            R.color.clr_minimize_image_op, context.getString(R.string.label_minimize_image), R.color.black, context.getString(R.string.lbl_reduce_size), R.color.color_hint_grey,
            Constants.SETTINGS.MINIMIZE_IMAGE, isMinimize, -1, false, SettingsItemDetails.ITEM_TYPE.SWITCH_ITEM
        , false))

        // Same lookup pattern, reading the OOM flag.
        val isOOM: Boolean = potentialSlotsList?.isOOMEnable(Constants.USER_ID?.toLong()) ?: false
        // Switch row checked from the OOM flag. The notification list reads OOM separately, to
        // decide whether reminder rows appear.
        list.add(this.settingsDataItem(R.drawable.ic_baseline_notifications_off_24, R.color.clr_oom, R.color.clr_oom_op,
            context.getString(R.string.label_oom), R.color.black, context.getString(R.string.lbl_oom_info), R.color.color_hint_grey,
            Constants.SETTINGS.OUT_OF_OFFICE_MUTE, isOOM, -1, false, SettingsItemDetails.ITEM_TYPE.SWITCH_ITEM
        , false))

        // Login-destination and kiosk rows exist only when the global user type is not PATIENT.
        // For patients the list goes straight to the about header.
        if(Constants.USER_TYPE != Constants.USER.PATIENT) {
            // Needs both the container and model.user_id. Otherwise the subtitle falls back to the
            // MESSAGE menu's title.
            val menuTitle = if (potentialSlotsList != null && model?.user_id != null) {
                // The subtitle shows the title of the user's stored default menu.
                potentialSlotsList.getMyDefaultMenu(model.user_id!!).getTitle(context)
            } else {
                NavigationUtils.APP_MENU.MESSAGE.getTitle(context)
            }
            // Navigable row whose blue subtitle is the menu title chosen above.
            list.add(
                this.settingsDataItem(
                    R.drawable.ic_baseline_login_24, R.color.clr_login_dest, R.color.clr_login_dest_op,
                    context.getString(R.string.login_destination), R.color.black, menuTitle, R.color.blue_btn,
                    Constants.SETTINGS.LOGIN_DESTINATION, false, -1, true, SettingsItemDetails.ITEM_TYPE.NORMAL_ITEM,
                    false
                )
            )

            // Navigable kiosk row with no subtitle.
            list.add(this.settingsDataItem(R.drawable.ic_code_scanner_auto_focus_on, R.color.clr_kiosk, R.color.clr_kiosk_op,
                context.getString(R.string.label_kiosk), R.color.black, null, R.color.color_hint_grey,
                Constants.SETTINGS.KIOSK, false, -1, true, SettingsItemDetails.ITEM_TYPE.NORMAL_ITEM
            , false))
        }
        /**
         * About second section
         */

        //header
        list.add(this.settingsDataItem(null, 0, 0, context.getString(R.string.lbl_about_header),
                R.color.text_color, null, R.color.color_hint_grey, 0, false, -1, false,
                SettingsItemDetails.ITEM_TYPE.HEADER, true))

        // First row of the about section; its target list comes from initAboutSettings.
        list.add(this.settingsDataItem(R.drawable.ic_baseline_info_24, R.color.clr_about, R.color.clr_about_op,
            context.getString(R.string.about_pririnia), R.color.black, context.getString(R.string.lbl_terms_privacy_info), R.color.color_hint_grey,
            Constants.SETTINGS.ABOUT_PRIRINIA, false, -1, true, SettingsItemDetails.ITEM_TYPE.NORMAL_ITEM
                , false))

        // Passes 0 as the icon colour, unlike the other icon rows, while still giving a background
        // colour.
        list.add(this.settingsDataItem(R.drawable.ic_pririnia_logo_small, 0, R.color.clr_pririnia_op,
                context.getString(R.string.how_pririnia_works), R.color.black, context.getString(R.string.lbl_into_info), R.color.color_hint_grey,
                Constants.SETTINGS.HOW_PRIRINIA_WORKS, false, -1, true, SettingsItemDetails.ITEM_TYPE.NORMAL_ITEM
        , false))

        // The timeout header and spinner are added only when Common reports the lock screen as
        // disabled. Otherwise the list has no auto-logout row at all.
        if (Common.self.isLockScreenDisabled(context)) {
            // Headers here pass title by name in the middle of positional arguments. That keeps
            // the argument order of settingsDataItem, so the remaining positions must still line
            // up.
            list.add(
                this.settingsDataItem(
                    null, 0, 0,
                    title = context.getString(R.string.set_timeout_interval),
                    R.color.color_hint_grey, null, R.color.color_hint_grey,
                    0, false, -1, false, SettingsItemDetails.ITEM_TYPE
                        .HEADER, true
                )
            )

            // Read from AppPreference, not from the sync details used by the rows above.
            val timeoutInterval = AppPreference.getTimeoutInterval(context)
            // Compares the interval as text with each entry of schedule_time, so only an exact
            // string match counts. If the stored value were 5 and the array held "5" at index 2,
            // the spinner would start at 2.
            var selectPosition = context.resources.getStringArray(R.array.schedule_time)
                .indexOf("$timeoutInterval")
            // indexOf returns -1 when no entry matches, for example for a stored value the array
            // does not list.
            if (selectPosition == -1) {
                // With no match the spinner starts at index 6, so schedule_time needs at least
                // seven entries for this default to exist.
                selectPosition = 6
            }

            // SPINNER_ITEM carries its selection in spItemIndex. The subtitle formats the raw
            // interval into lbl_auto_logout_info, whether or not it matched an array entry.
            list.add(
                this.settingsDataItem(
                    R.drawable.ic_outline_logout_24, R.color.clr_auto_logout,
                    R.color.clr_auto_logout_op,
                    title = context.getString(R.string.time_until_auto_logout), R.color.black,
                    context.getString(R.string.lbl_auto_logout_info, "$timeoutInterval"),
                    R.color.color_hint_grey, Constants.SETTINGS.AUTO_LOGOUT, false,
                    selectPosition, false, SettingsItemDetails.ITEM_TYPE.SPINNER_ITEM, false
                )
            )
        }

        // Update available
        var versionCode = AppPreference.getIntPref(
            context,
            AppPreference.PREF_APP_UPDATE,
            AppPreference.PREF_KEY.APP_VERSION_CODE
        )
        // The stored version code and name come from the PREF_APP_UPDATE preferences. The
        // installed version is read just below for comparison.
        val versionName = AppPreference.getStringPref(context, AppPreference.PREF_APP_UPDATE,
            AppPreference.PREF_KEY.APP_VERSION_NAME)

        // This starting value remains only if getPackageInfo throws before the assignment
        // completes.
        var packageVersionCode = Common.self.currentVersionCode
        // Both catch branches force the stored code to 0, so a failed lookup shows the update rows
        // only if packageVersionCode is below 0.
        try {
            // If packageManager or the package info comes back null, the elvis sets the installed
            // code to 0. In that case any stored code above 0 shows the update section.
            packageVersionCode = context.packageManager?.run {
                // Falls back to the literal package name when packageName is null. Flags 0
                // requests no extra package data.
                getPackageInfo(context.packageName ?: "com.pririnia", 0)?.versionCode
            } ?: 0
        } catch (e: PackageManager.NameNotFoundException) {
            // The package was not found; the update section is suppressed.
            versionCode = 0
        } catch (e: Exception) {
            // Any other failure is logged through Common before the update section is suppressed.
            Common.self.showExceptionLog(e)
            versionCode = 0
        }

        // A strict comparison: with a stored 120 and an installed 118, the header and row are
        // added. A stored 118 or lower adds nothing.
        if(versionCode > packageVersionCode) {
            // Header for the update section, built like the timeout header.
            list.add(
                this.settingsDataItem(
                    null, 0, 0,
                    title = context.getString(R.string.update),
                    R.color.color_hint_grey, null, R.color.color_hint_grey,
                    0, false, -1, false, SettingsItemDetails.ITEM_TYPE
                        .HEADER, true
                )
            )

            // The title formats versionName into lbl_update_available, and a missing name becomes
            // an empty string. The row is navigable, with id UPDATE_AVAILABLE.
            list.add(
                this.settingsDataItem(
                    R.drawable.ic_outline_update_24, R.color.clr_auto_update,
                    R.color.clr_auto_update_op,
                    title = String.format(
                        context.getString(R.string.lbl_update_available),
                        versionName ?: ""
                    ), R.color.black,
                    context.getString(R.string.lbl_install_info),
                    R.color.color_hint_grey, Constants.SETTINGS.UPDATE_AVAILABLE, false,
                    -1, true, SettingsItemDetails.ITEM_TYPE.NORMAL_ITEM, false
                )
            )
        }

        // The list is returned to the caller and is not kept here.
        return list
    }

    /**
     * Builds the notification list. Message section: header, show-notifications switch, sound row,
     * optional reminder. Call section: header, switch, ringtone row. Appointment section: header,
     * switch, sound row, optional reminder. Providers also get a scheduled-reminders header with
     * two navigable rows. None of these rows has an icon.
     */
    fun initNotificationSettings(context: Context): ArrayList<SettingsItemDetails> {
        // Reads getDataSyncDetails with no user id, unlike initSettings, initReminderNftBlocks and
        // getReminderItem, which look up per-user details.
        val potentialSlotsList = ApplicationClass.self.getDataSyncDetails()
        // Rows are appended section by section, and the reminder rows are inserted between other
        // rows only when their conditions hold.
        val list = ArrayList<SettingsItemDetails>()


        // A null or empty stored URI becomes a null Uri rather than a parsed empty one. The null
        // is passed as is to RingtoneUtils.getRingtoneName.
        val messageTuneUri: Uri? =
            if (!Common.self.isStringEmpty(potentialSlotsList?.messageTuneUri)) Uri.parse(
                potentialSlotsList?.messageTuneUri
            )
            else null

        // Same null-or-parse rule for the appointment tone.
        val apptTuneUri: Uri? =
            if (!Common.self.isStringEmpty(potentialSlotsList?.apptTuneUri)) Uri.parse(potentialSlotsList?.apptTuneUri)
            else null

        // Same null-or-parse rule for the call tone.
        val callTuneUri: Uri? =
            if (!Common.self.isStringEmpty(potentialSlotsList?.callTuneUri)) Uri.parse(potentialSlotsList?.callTuneUri) else null

        // The label reads as label_default when the name RingtoneUtils reports equals the resource
        // entry name of the bundled R.raw.msg. Otherwise the reported name is shown.
        // getRingtoneName is called a second time for that branch.
        val msgTune =
            if (context.resources.getResourceEntryName(R.raw.msg) == RingtoneUtils.getRingtoneName(
                    context,
                    messageTuneUri
                )
            )
                // Shown when the reported name equals the bundled tone's entry name.
                context.getString(R.string.label_default)
            else
                RingtoneUtils.getRingtoneName(context, messageTuneUri)
        // Same default-name comparison, against R.raw.apt.
        val aptTune =
            if (context.resources.getResourceEntryName(R.raw.apt) == RingtoneUtils.getRingtoneName(
                    context,
                    apptTuneUri
                )
            ) context.getString(R.string.label_default)
            else RingtoneUtils.getRingtoneName(context, apptTuneUri)
        // Same default-name comparison, against R.raw.call.
        val callTune =
            if (context.resources.getResourceEntryName(R.raw.call) == RingtoneUtils.getRingtoneName(
                    context,
                    callTuneUri
                )
            )
                // Shown when the reported call tone name equals R.raw.call's entry name.
                context.getString(R.string.label_default)
            else RingtoneUtils.getRingtoneName(context, callTuneUri)

        /**
         * message
         *///header
        list.add(
            this.settingsDataItem(
                null, 0, 0, context.getString(R.string.label_message), R.color.text_color,
                null, R.color.color_hint_grey, 0, false, -1, false,
                SettingsItemDetails.ITEM_TYPE.HEADER, true
            )
        )

        // Message switch, checked from isMessageAlertEnable and unchecked when the container is
        // missing.
        list.add(
            this.settingsDataItem(
                null,
                0, 0,
                context.getString(R.string.show_notifications),
                R.color.black,
                context.getString(R.string.lbl_noti_msg_info),
                R.color.color_hint_grey,
                Constants.SETTINGS.MESSAGE_NOTIFICATION,
                potentialSlotsList?.isMessageAlertEnable ?: false,
                -1,
                false,
                SettingsItemDetails.ITEM_TYPE.SWITCH_ITEM,
                false
            )
        )

        // Navigable row whose blue subtitle is the tone label computed above.
        list.add(
            this.settingsDataItem(
                null,
                0,
                0,
                context.getString(R.string.lbl_notification_sound),
                R.color.black,
                msgTune,
                R.color.blue_btn,
                Constants.SETTINGS.MSG_NOTIFICATION_SOUND,
                false,
                -1,
                true,
                SettingsItemDetails.ITEM_TYPE.NORMAL_ITEM,
                false
            )
        )

        // Stays -1 unless the reminder branch below sets it.
        var msgSelectPosition = -1
        // Both tests compare against exact Booleans. A null container or a null flag hides the
        // reminder row, as does OOM being on or message alerts being off.
        if (potentialSlotsList?.isOOMEnable == false && potentialSlotsList?.isMessageAlertEnable == true) {
            // The raw interval is used both for the spinner lookup and for the subtitle text.
            val msgInterval = potentialSlotsList?.unreadMsgInterval
            // -1 when unread alerts are off, or when the interval's text matches no schedule_time
            // entry.
            val msgSelectPos =
                if (potentialSlotsList?.isUnreadMsgAlertEnable == true) context.resources.getStringArray(
                    R.array.schedule_time
                ).indexOf("$msgInterval")
                else -1
            // Copies the lookup result into the outer position used by the row below.
            msgSelectPosition = msgSelectPos

            // SWITCH_SPINNER_ITEM carries both the switch state and the spinner index. The
            // subtitle embeds the interval by string concatenation.
            list.add(
                this.settingsDataItem(
                    null,
                    0,
                    0,
                    context.getString(R.string.lbl_reminder),
                    R.color.black,
                    context.getString(R.string.info_msg_reminder_notification, "" + msgInterval),
                    R.color.color_hint_grey,
                    Constants.SETTINGS.MSG_REMINDER,
                    potentialSlotsList?.isUnreadMsgAlertEnable ?: false,
                    msgSelectPosition,
                    false,
                    SettingsItemDetails.ITEM_TYPE.SWITCH_SPINNER_ITEM,
                    false
                )
            )
        }


        /**
         * call
         *///header
        list.add(
            this.settingsDataItem(
                null, 0, 0,
                context.getString(R.string.call), R.color.text_color, null,
                R.color.color_hint_grey, 0, false, -1, false,
                SettingsItemDetails.ITEM_TYPE.HEADER, true
            ))

        // Call switch, checked from isCallAlertEnable with a false fallback.
        list.add(
            this.settingsDataItem(
                null,
                0, 0,
                context.getString(R.string.show_notifications),
                R.color.black,
                context.getString(R.string.lbl_noti_call_info),
                R.color.color_hint_grey,
                Constants.SETTINGS.CALL_NOTIFICATION,
                potentialSlotsList?.isCallAlertEnable ?: false,
                -1,
                false,
                SettingsItemDetails.ITEM_TYPE.SWITCH_ITEM,
                false
            ))

        // Navigable ringtone row showing the call tone label.
        list.add(
            this.settingsDataItem(
                null,
                0, 0,
                context.getString(R.string.lbl_ringtone),
                R.color.black,
                callTune,
                R.color.blue_btn,
                Constants.SETTINGS.CALL_RINGTONE,
                false,
                -1,
                true,
                SettingsItemDetails.ITEM_TYPE.NORMAL_ITEM,
                false
            )
        )

        /**
         * Appointment*/
        //header
        list.add(
            this.settingsDataItem(
                null, 0, 0, context.getString(R.string.label_appointment), R.color.text_color,
                null, R.color.color_hint_grey, 0, false, -1, false,
                SettingsItemDetails.ITEM_TYPE.HEADER, true
            )
        )

        // Appointment switch, checked from isApptAlertEnable with a false fallback.
        list.add(
            this.settingsDataItem(
                null,
                0, 0,
                context.getString(R.string.show_notifications),
                R.color.black,
                context.getString(R.string.lbl_noti_appt_info),
                R.color.color_hint_grey,
                Constants.SETTINGS.APT_NOTIFICATION,
                potentialSlotsList?.isApptAlertEnable ?: false,
                -1,
                false,
                SettingsItemDetails.ITEM_TYPE.SWITCH_ITEM,
                false
            )
        )

        // Navigable row showing the appointment tone label.
        list.add(
            this.settingsDataItem(
                null,
                0,
                0,
                context.getString(R.string.lbl_notification_sound),
                R.color.black,
                aptTune,
                R.color.blue_btn,
                Constants.SETTINGS.APT_NOTIFICATION_SOUND,
                false,
                -1,
                true,
                SettingsItemDetails.ITEM_TYPE.NORMAL_ITEM,
                false
            )
        )

        // Same gating as the message reminder: OOM must be exactly false and appointment alerts
        // exactly true.
        if (potentialSlotsList?.isOOMEnable == false && potentialSlotsList?.isApptAlertEnable == true) {
            // Used both for the spinner lookup and for the subtitle.
            val aptInterval = potentialSlotsList?.unreadApptInterval
            // -1 when unread appointment alerts are off or the interval's text is not in
            // schedule_time.
            val aptSelectPosition =
                if (potentialSlotsList?.isUnreadApptAlertEnable == true) context.resources.getStringArray(
                    R.array.schedule_time
                ).indexOf("$aptInterval")
                else -1
            // Appointment reminder row in the same switch-plus-spinner form as the message
            // reminder.
            list.add(
                this.settingsDataItem(null, 0, 0, context.getString(R.string.lbl_reminder),
                    R.color.black, context.getString(R.string.info_appt_reminder_notification, "" + aptInterval),
                    R.color.color_hint_grey, Constants.SETTINGS.APT_REMINDER,
                    potentialSlotsList?.isUnreadApptAlertEnable ?: false,
                    aptSelectPosition, false,
                    SettingsItemDetails.ITEM_TYPE.SWITCH_SPINNER_ITEM, false))
        }

        // Schedule reminders
        if(Common.self.isAllKindOfProviders(Constants.USER_TYPE)) {
            // Added only when Common reports the global user type as a kind of provider.
            list.add(
                settingsDataItem(
                    null,
                    0,
                    0,
                    context.getString(R.string.scheduled_appointment_reminders),
                    R.color.text_color,
                    null,
                    R.color.color_hint_grey,
                    0,
                    false,
                    -1,
                    false,
                    SettingsItemDetails.ITEM_TYPE.HEADER,
                    true
                )
            )

            // Navigable row with id RMDR_PATIENT_TO_PROVIDER.
            list.add(
                settingsDataItem(
                    null,
                    0,
                    0,
                    context.getString(R.string.patient_to_provider),
                    R.color.black,
                    context.getString(R.string.lbl_schedule_reminders_upcoming_appointments_info),
                    R.color.color_hint_grey,
                    Constants.SETTINGS.RMDR_PATIENT_TO_PROVIDER,
                    false,
                    -1,
                    true,
                    SettingsItemDetails.ITEM_TYPE.NORMAL_ITEM, false
                )
            )

            // Navigable row with id RMDR_PROVIDER_TO_PROVIDER.
            list.add(
                settingsDataItem(
                    null,
                    0,
                    0,
                    context.getString(R.string.provider_to_provider),
                    R.color.black,
                    context.getString(R.string.lbl_schedule_reminders_upcoming_appointments_provider_info),
                    R.color.color_hint_grey,
                    Constants.SETTINGS.RMDR_PROVIDER_TO_PROVIDER,
                    false,
                    -1,
                    true,
                    SettingsItemDetails.ITEM_TYPE.NORMAL_ITEM, false
                )
            )
        }

        // Returns the assembled notification list.
        return list
    }

    /**
     * Builds the reminder switch blocks. Each block is a header followed by 1-day, 1-hour and
     * 15-minute switches, each checked from its own flag, or false when the details are missing.
     * The flag argument picks which blocks appear.
     */
    fun initReminderNftBlocks(context: Context, isPatientToProvider: Boolean): ArrayList<SettingsItemDetails> {
        // Per-user details for Constants.USER_ID, unwrapped here, so each flag below is read
        // directly with ?. and falls back to false.
        val potentialSlotsList = ApplicationClass.self.getUsersDataSyncDetails()?.getUserSyncDetails(
            Constants.USER_ID?.toLong())
        val list = ArrayList<SettingsItemDetails>()

        // When the flag is false, only the E-visit block with PRP flags is built and returned,
        // four items in all.
        if(!isPatientToProvider) {
            // E-visit header of the PRP block.
            list.add(settingsDataItem(null, 0, 0, context.getString(R.string.lbl_evisit), R.color.text_color,
                null, R.color.color_hint_grey, 0, false, -1, false,
                SettingsItemDetails.ITEM_TYPE.HEADER, true))

            /* prp E-visit */
            list.add(settingsDataItem(null, 0, 0, context.getString(R.string.label_1_day_prior),
                R.color.black, context.getString(R.string.lbl_appt_reminds_1day), R.color.color_hint_grey,
                Constants.SETTINGS.RMDR_1D_PRIOR_PRP_E_VISIT, potentialSlotsList?.is1DayPrpEvisitEnable ?: false, -1, false,
                SettingsItemDetails.ITEM_TYPE.SWITCH_ITEM, false))

            // 1-hour switch of the PRP block.
            list.add(settingsDataItem(null, 0, 0, context.getString(R.string.label_1_hour_prior),
                R.color.black, context.getString(R.string.lbl_appt_reminds_1hour), R.color.color_hint_grey,
                Constants.SETTINGS.RMDR_1H_PRIOR_PRP_E_VISIT, potentialSlotsList?.is1HourPrpEvisitEnable ?: false, -1, false,
                SettingsItemDetails.ITEM_TYPE.SWITCH_ITEM, false))

            // 15-minute switch of the PRP block.
            list.add(settingsDataItem(null, 0, 0, context.getString(R.string.label_15_Minutes_prior),
                R.color.black, context.getString(R.string.lbl_appt_reminds_15mins), R.color.color_hint_grey,
                Constants.SETTINGS.RMDR_15M_PRIOR_PRP_E_VISIT, potentialSlotsList?.is15MinutePrpEvisitEnable ?: false, -1, false,
                SettingsItemDetails.ITEM_TYPE.SWITCH_ITEM, false))

            // Returns early, so none of the blocks below appear in this case.
            return list
        }

        /* Office visit */
        list.add(settingsDataItem(null, 0, 0, context.getString(R.string.lbl_office_visit), R.color.text_color,
            null, R.color.color_hint_grey, 0, false, -1, false,
            SettingsItemDetails.ITEM_TYPE.HEADER, true))

        // With the flag true there are four blocks of four items: office visit, E-visit, house
        // call and health program, sixteen items in all. This is the 1-day switch of the
        // office-visit block.
        list.add(settingsDataItem(null, 0, 0, context.getString(R.string.label_1_day_prior),
            R.color.black, context.getString(R.string.lbl_appt_reminds_1day), R.color.color_hint_grey,
            Constants.SETTINGS.RMDR_1D_PRIOR_OFFICE_VISIT, potentialSlotsList?.is1DayPtpOfficeEnable ?: false, -1, false,
            SettingsItemDetails.ITEM_TYPE.SWITCH_ITEM, false))

        // 1-hour switch of the office-visit block.
        list.add(settingsDataItem(null, 0, 0, context.getString(R.string.label_1_hour_prior),
            R.color.black, context.getString(R.string.lbl_appt_reminds_1hour), R.color.color_hint_grey,
            Constants.SETTINGS.RMDR_1H_PRIOR_OFFICE_VISIT, potentialSlotsList?.is1HourPtpOfficeEnable ?: false, -1, false,
            SettingsItemDetails.ITEM_TYPE.SWITCH_ITEM, false))

        // 15-minute switch of the office-visit block.
        list.add(settingsDataItem(null, 0, 0, context.getString(R.string.label_15_Minutes_prior),
            R.color.black, context.getString(R.string.lbl_appt_reminds_15mins), R.color.color_hint_grey,
            Constants.SETTINGS.RMDR_15M_PRIOR_OFFICE_VISIT, potentialSlotsList?.is15MinutePtpOfficeEnable ?: false, -1, false,
            SettingsItemDetails.ITEM_TYPE.SWITCH_ITEM, false))

        /* E-visit*/
        list.add(settingsDataItem(null, 0, 0, context.getString(R.string.lbl_evisit), R.color.text_color,
            null, R.color.color_hint_grey, 0, false, -1, false,
            SettingsItemDetails.ITEM_TYPE.HEADER, true))

        // This E-visit block reads the Ptp flags and uses PTP ids, unlike the early-return block,
        // which reads Prp flags.
        list.add(settingsDataItem(null, 0, 0, context.getString(R.string.label_1_day_prior),
            R.color.black, context.getString(R.string.lbl_appt_reminds_1day), R.color.color_hint_grey,
            Constants.SETTINGS.RMDR_1D_PRIOR_PTP_E_VISIT, potentialSlotsList?.is1DayPtpEvisitEnable ?: false, -1, false,
            SettingsItemDetails.ITEM_TYPE.SWITCH_ITEM, false))

        // 1-hour switch of the PTP E-visit block.
        list.add(settingsDataItem(null, 0, 0, context.getString(R.string.label_1_hour_prior),
            R.color.black, context.getString(R.string.lbl_appt_reminds_1hour), R.color.color_hint_grey,
            Constants.SETTINGS.RMDR_1H_PRIOR_PTP_E_VISIT, potentialSlotsList?.is1HourPtpEvisitEnable ?: false, -1, false,
            SettingsItemDetails.ITEM_TYPE.SWITCH_ITEM, false))

        // 15-minute switch of the PTP E-visit block.
        list.add(settingsDataItem(null, 0, 0, context.getString(R.string.label_15_Minutes_prior),
            R.color.black, context.getString(R.string.lbl_appt_reminds_15mins), R.color.color_hint_grey,
            Constants.SETTINGS.RMDR_15M_PRIOR_PTP_E_VISIT, potentialSlotsList?.is15MinutePtpEvisitEnable ?: false, -1, false,
            SettingsItemDetails.ITEM_TYPE.SWITCH_ITEM, false))

        /* House call*/
        list.add(settingsDataItem(null, 0, 0, context.getString(R.string.lbl_house_call), R.color.text_color,
            null, R.color.color_hint_grey, 0, false, -1, false, SettingsItemDetails.ITEM_TYPE.HEADER, true))

        // 1-day switch of the house-call block.
        list.add(settingsDataItem(null, 0, 0, context.getString(R.string.label_1_day_prior),
            R.color.black, context.getString(R.string.lbl_appt_reminds_1day), R.color.color_hint_grey,
            Constants.SETTINGS.RMDR_1D_PRIOR_HOUSE_CALL, potentialSlotsList?.is1DayPtpHouseCallEnable ?: false, -1, false,
            SettingsItemDetails.ITEM_TYPE.SWITCH_ITEM, false))

        // 1-hour switch of the house-call block.
        list.add(settingsDataItem(null, 0, 0, context.getString(R.string.label_1_hour_prior),
            R.color.black, context.getString(R.string.lbl_appt_reminds_1hour), R.color.color_hint_grey,
            Constants.SETTINGS.RMDR_1H_PRIOR_HOUSE_CALL, potentialSlotsList?.is1HourPtpHouseCallEnable ?: false, -1, false,
            SettingsItemDetails.ITEM_TYPE.SWITCH_ITEM, false))

        // 15-minute switch of the house-call block.
        list.add(settingsDataItem(null, 0, 0, context.getString(R.string.label_15_Minutes_prior),
            R.color.black, context.getString(R.string.lbl_appt_reminds_15mins), R.color.color_hint_grey,
            Constants.SETTINGS.RMDR_15M_PRIOR_HOUSE_CALL, potentialSlotsList?.is15MinutePtpHouseCallEnable ?: false, -1, false,
            SettingsItemDetails.ITEM_TYPE.SWITCH_ITEM, false))

        /* Health program */
        list.add(settingsDataItem(null, 0, 0, context.getString(R.string.lbl_health_program),
            R.color.text_color, null, R.color.color_hint_grey, 0, false, -1, false,
            SettingsItemDetails.ITEM_TYPE.HEADER, true))

        // 1-day switch of the health-program block.
        list.add(settingsDataItem(null, 0, 0, context.getString(R.string.label_1_day_prior),
            R.color.black, context.getString(R.string.lbl_appt_reminds_1day), R.color.color_hint_grey,
            Constants.SETTINGS.RMDR_1D_PRIOR_HEALTH_PROGRAM, potentialSlotsList?.is1DayPtpHealthProgramEnable ?: false, -1,
            false, SettingsItemDetails.ITEM_TYPE.SWITCH_ITEM, false))

        // 1-hour switch of the health-program block.
        list.add(settingsDataItem(null, 0, 0, context.getString(R.string.label_1_hour_prior),
            R.color.black, context.getString(R.string.lbl_appt_reminds_1hour), R.color.color_hint_grey,
            Constants.SETTINGS.RMDR_1H_PRIOR_HEALTH_PROGRAM, potentialSlotsList?.is1HourPtpHealthProgramEnable ?: false, -1,
            false, SettingsItemDetails.ITEM_TYPE.SWITCH_ITEM, false))

        // 15-minute switch of the health-program block.
        list.add(settingsDataItem(null, 0, 0, context.getString(R.string.label_15_Minutes_prior),
            R.color.black, context.getString(R.string.lbl_appt_reminds_15mins), R.color.color_hint_grey,
            Constants.SETTINGS.RMDR_15M_PRIOR_HEALTH_PROGRAM, potentialSlotsList?.is15MinutePtpHealthProgramEnable ?: false, -1,
            false, SettingsItemDetails.ITEM_TYPE.SWITCH_ITEM, false))

        // Returns the sixteen-item list.
        return list
    }

    /**
     * Builds the two-row about list from fixed resources only. It reads no preferences.
     */
    fun initAboutSettings(context: Context): ArrayList<SettingsItemDetails> {
        val list = ArrayList<SettingsItemDetails>()

        // Passes an empty subtitle instead of null, unlike the headers.
        list.add(
            this.settingsDataItem(
                R.drawable.ic_baseline_text_snippet_24, R.color.clr_notifications,
                R.color.clr_notifications_op,
                context.getString(R.string.label_term_conditions), R.color.black, "",
                R.color.color_hint_grey, Constants.SETTINGS.TERMS_AND_CONDITIONS, false, -1, true,
                SettingsItemDetails.ITEM_TYPE.NORMAL_ITEM, false
            )
        )

        // Navigable row with id PRIVACY_POLICY.
        list.add(
            this.settingsDataItem(
                R.drawable.ic_baseline_lock_24, R.color.clr_about, R.color.clr_about_op,
                context.getString(R.string.label_privacy_policy), R.color.black, "",
                R.color.color_hint_grey, Constants.SETTINGS.PRIVACY_POLICY, false, -1, true,
                SettingsItemDetails.ITEM_TYPE.NORMAL_ITEM, false
            )
        )

        return list
    }

    /**
     * The single factory behind every SettingsItemDetails here. It creates a new instance and
     * copies each argument into the field of the same meaning. Callers pass arguments mostly by
     * position, so reordering these parameters would silently swap colours, ids or flags across
     * every call.
     */
    private fun settingsDataItem(icon: Int?, icon_color: Int, icon_bg_color: Int, title: String, titleColor: Int, subTitle: String?
        , subTitleColor: Int, id: Int, isChecked: Boolean, spItemIndex: Int, hasClickAction: Boolean,
                                 type: SettingsItemDetails.ITEM_TYPE, isHeader: Boolean): SettingsItemDetails {
        // A new object per call, so rows never share state.
        val details = SettingsItemDetails()
        details.icon = icon
        details.icon_color = icon_color
        details.icon_bg_color = icon_bg_color
        details.title = title
        details.titleColor = titleColor
        details.subTitle = subTitle
        details.subTitleColor = subTitleColor
        details.id = id
        details.isChecked = isChecked
        details.spinnerItemIndex = spItemIndex
        details.hasClickAction = hasClickAction
        details.type = type
        details.isHeader = isHeader

        return details

    }


    /**
     * Returns two language entries, English then Spanish, marking one selected by equality with
     * selectedLanguage. If selectedLanguage were any other constant, neither would be marked.
     */
    fun initLanguageSetting(context: Context, selectedLanguage: AppLanguages): ArrayList<LanguageModel> {
        val list = ArrayList<LanguageModel>()

        // English passes null as its English name and "en" as its code.
        list.add(this.languageItem(context.resources.getString(R.string.lbl_english), null, AppLanguages.ENGLISH, "en", selectedLanguage == AppLanguages.ENGLISH))
        // Spanish passes the literal "Spanish" as its English name and "es" as its code.
        list.add(this.languageItem(context.resources.getString(R.string.lbl_spanish)
            , "Spanish", AppLanguages.SPANISH, "es", selectedLanguage == AppLanguages.SPANISH))

        return list
    }

    /**
     * Returns SMALL, MEDIUM and LARGE in that order, with exactly one marked selected by equality
     * with selectedFont.
     */
    fun initFontSizeList(context: Context,  selectedFont : FontSize): ArrayList<FontSizeModel> {
        val list =  ArrayList<FontSizeModel>()
        list.add(this. fontSizeItem(context.getString(R.string.lbl_small), FontSize.SMALL, selectedFont == FontSize.SMALL))
        list.add(this. fontSizeItem(context.getString(R.string.lbl_medium), FontSize.MEDIUM, selectedFont == FontSize.MEDIUM))
        list.add(this. fontSizeItem(context.getString(R.string.lbl_large), FontSize.LARGE, selectedFont == FontSize.LARGE))
        return list
    }

    /**
     * Copies the three arguments into a new FontSizeModel.
     */
    private fun fontSizeItem(title: String, fontSize: FontSize, isSelected: Boolean): FontSizeModel {
        val model =  FontSizeModel()
        model.title = title
        model.fontSize = fontSize
        model.isSelected = isSelected
        return  model
    }

    /**
     * Copies each argument into a new LanguageModel. Both name and code may be null.
     */
    private  fun languageItem(languageName: String, languageNameInEng: String?, language: AppLanguages, languageCode: String?, isSelected: Boolean): LanguageModel {
        val model = LanguageModel()
        model.languageName = languageName
        model.languageNameInEng = languageNameInEng
        model.language = language
        model.languageCode = languageCode
        model.isSelected = isSelected
        return model
    }

    /**
     * Builds a new reminder row for MSG_REMINDER or APT_REMINDER. It returns null for any other
     * id, when the per-user details are missing, or when OOM is not exactly false. Unlike
     * initNotificationSettings, it does not check whether the alert itself is enabled.
     */
    fun getReminderItem(context: Context, itemId: Int): SettingsItemDetails? {
        val potentialSlotsList = ApplicationClass.self.getUsersDataSyncDetails()?.getUserSyncDetails(
            Constants.USER_ID?.toLong())
        return when {
            itemId == Constants.SETTINGS.MSG_REMINDER -> {
                if (potentialSlotsList?.isOOMEnable == false) {
                    // Takes entry 1 of schedule_time, so the array needs at least two entries. The
                    // same index 1 is passed as the spinner position, so the subtitle and the
                    // preselected entry agree.
                    val interval = context.resources.getStringArray(R.array.schedule_time)[1]
                    // The row starts unchecked, whatever the stored reminder flag is.
                    this.settingsDataItem(null, 0, 0, context.getString(R.string.lbl_reminder),
                        R.color.black, context.getString(R.string.info_msg_reminder_notification, "$interval")
                        , R.color.color_hint_grey, Constants.SETTINGS.MSG_REMINDER, false, 1,
                        false, SettingsItemDetails.ITEM_TYPE.SWITCH_SPINNER_ITEM, false)

                } else null
            }
            itemId == Constants.SETTINGS.APT_REMINDER -> {
                if (potentialSlotsList?.isOOMEnable == false) {
                    // Same entry-1 rule as the message branch, for the appointment subtitle.
                    val interval = context.resources.getStringArray(R.array.schedule_time)[1]
                    // Appointment counterpart: unchecked, spinner at index 1, id APT_REMINDER.
                    this.settingsDataItem(null, 0, 0, context.getString(R.string.lbl_reminder)
                        , R.color.black, context.getString(R.string.info_appt_reminder_notification, "$interval"),
                        R.color.color_hint_grey, Constants.SETTINGS.APT_REMINDER, false, 1,
                        false, SettingsItemDetails.ITEM_TYPE.SWITCH_SPINNER_ITEM, false)

                } else null
            }
            else -> null
        }
    }
}
