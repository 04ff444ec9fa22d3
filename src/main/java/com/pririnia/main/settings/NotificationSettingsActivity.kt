/*
 * Builds the notification settings screen and keeps the signed-in user's alert options in sync
 * with what the user changes there. onCreate runs init, which loads the per-user sync details and
 * parses the stored tone URIs, and then process, which builds the row list and the adapter. Each
 * adapter callback reloads the users' sync details from ApplicationClass, changes the current
 * user's entry, puts it back and saves it through AppPreference. Sound rows open the system
 * ringtone picker, and three result launchers store the picked URI and redraw that row. Reminder
 * jobs are scheduled and cancelled through AppMethods, keyed by the notification type's tag.
 */
package com.pririnia.main.settings

import android.content.DialogInterface
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ActivityNotificationSettingsBinding
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.sync.DataSyncDetails
import com.pririnia.main.sync.UsersDataSyncDetails
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.view.ringtoneplayer.RingtoneUtils
import java.util.concurrent.TimeUnit

/**
 * Acts as the SettingsAdapter listener, so every click, switch change and spinner selection on a
 * row arrives here with the row's id, position and item.
 */
class NotificationSettingsActivity : BaseActivity(), SettingsAdapter.OnItemClick {

    /**
     * Log tag passed to AzLog.
     */
    private var TAG = NotificationSettingsActivity::class.simpleName
    private lateinit var binding: ActivityNotificationSettingsBinding
    /**
     * Starts empty in init and is replaced in process by the list from SettingsData. Rows are
     * found here by id, and their index is passed to the adapter as a position, so this list and
     * the adapter's rows are expected to line up.
     */
    private var notificationSettings: ArrayList<SettingsItemDetails>? = null
    private var notificationSettingsAdapter: SettingsAdapter? = null
    private var settingsData: SettingsData? = null
    /**
     * Holds the sync details for all users. Most callbacks reload it from ApplicationClass before
     * use, and every change is written back with AppPreference.setUserDataSyncDetails.
     */
    var usersDataSyncDetails: UsersDataSyncDetails? = null
    /**
     * The message, call and appointment tone URIs currently in effect. They are seeded in init
     * from the stored strings and replaced by picker results, and they stay null when nothing is
     * stored.
     */
    private var messageNotificationUri: Uri? = null
    private var callNotificationUri: Uri? = null
    private var apptNotificationUri: Uri? = null

    /**
     * Handles the message-sound picker. Only RESULT_OK is acted on, so a cancelled picker leaves
     * the stored tone and the row unchanged.
     */
    private val resultNtfToneSelection =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                // The picker returns a null URI when the user chooses silent. That null is stored
                // too, and the tone string is then saved as null.
                val uri = data?.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
                messageNotificationUri = uri
                // A null Constants.USER_ID falls back to user id 0 here, while the callbacks below
                // pass the nullable id straight through.
                usersDataSyncDetails?.setMessageSound(
                    Constants.USER_ID?.toLong() ?: 0L,
                    messageNotificationUri?.toString()
                )
                AppPreference.setUserDataSyncDetails(this@NotificationSettingsActivity, usersDataSyncDetails)
                // The row is found by id, not by a fixed position. The index is null when the list
                // is null and -1 when the row is absent, and in both cases no redraw happens.
                val item = notificationSettings?.firstOrNull { it.id == Constants.SETTINGS.MSG_NOTIFICATION_SOUND }
                val index = notificationSettings?.indexOf(item)
                if (index != null && index != -1) {
                    updateAdapterItem(index, item)
                }
            }
        }
    /**
     * Same flow as the message launcher, but for the call ringtone. It updates callNotificationUri
     * and redraws the CALL_RINGTONE row.
     */
    private val resultRingSelection =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                val uri = data?.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
                callNotificationUri = uri
                usersDataSyncDetails?.setCallSound(
                    Constants.USER_ID?.toLong() ?: 0L,
                    callNotificationUri?.toString()
                )
                AppPreference.setUserDataSyncDetails(
                    this@NotificationSettingsActivity,
                    usersDataSyncDetails
                )
                val item =
                    notificationSettings?.firstOrNull { it.id == Constants.SETTINGS.CALL_RINGTONE }
                val index = notificationSettings?.indexOf(item)
                if (index != null && index != -1) {
                    updateAdapterItem(index, item)
                }
            }
        }
    /**
     * Same flow for the appointment sound. It updates apptNotificationUri and redraws the
     * APT_NOTIFICATION_SOUND row.
     */
    private val resultAptNtfToneSelection =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                val uri = data?.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
                apptNotificationUri = uri
                usersDataSyncDetails?.setApptSound(
                    Constants.USER_ID?.toLong() ?: 0L,
                    apptNotificationUri?.toString()
                )
                AppPreference.setUserDataSyncDetails(this@NotificationSettingsActivity,
                    usersDataSyncDetails)
                val item =
                    notificationSettings?.firstOrNull { it.id == Constants.SETTINGS.APT_NOTIFICATION_SOUND }
                val index = notificationSettings?.indexOf(item)
                if (index != null && index != -1) {
                    updateAdapterItem(index, item)
                }
            }
        }

    /**
     * The order matters: init creates settingsData and loads the tone URIs, and process needs both
     * to build the rows and their subtitles.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Slide-in animation, reversed by the pair used in onBackPressed.
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        binding = ActivityNotificationSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        setListener()
        process()
    }

    fun init() {
        // Only tone strings that are not null are parsed, so a user with no stored tone keeps a
        // null URI.
        usersDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
        val userSyncDetails = usersDataSyncDetails?.getUserSyncDetails(Constants.USER_ID?.toLong())
        userSyncDetails?.messageTuneUri?.let { messageNotificationUri = Uri.parse(it) }
        userSyncDetails?.apptTuneUri?.let { apptNotificationUri = Uri.parse(it) }
        userSyncDetails?.callTuneUri?.let { callNotificationUri = Uri.parse(it) }
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        common.setAppActionBar(
            this@NotificationSettingsActivity,
            toolbar,
            getString(R.string.notifications)
        )
        settingsData = SettingsData()
        // Placeholder list only; process replaces it with the real rows.
        notificationSettings = ArrayList()
    }

    fun setListener() {
    }

    /**
     * The adapter gets an empty list if SettingsData returns null. When the app-wide data sync
     * details have isOOMEnable set, both the message and appointment reminders are switched off at
     * once, which also cancels their jobs.
     */
    fun process() {
        notificationSettings = settingsData?.initNotificationSettings(this)
        notificationSettingsAdapter = SettingsAdapter(this, notificationSettings ?: ArrayList(), this)
        binding.layoutSettings.recyclerView.adapter = notificationSettingsAdapter
        ApplicationClass.self.dataSyncDetails?.let {
            if (it.isOOMEnable) {
                onDisableNotification(Constants.NOTIFICATION_TYPE.MESSAGE)
                onDisableNotification(Constants.NOTIFICATION_TYPE.APPOINTMENT)
            }
        }
    }

    /**
     * Redraws every row, because onDisableNotification can change flags that more than one row
     * shows.
     */
    private fun refreshSettingsAdapter() {
        notificationSettingsAdapter?.notifyDataSetChanged()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow goes through onBackPressed so that it uses the same exit
            // animation.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
    }

    /**
     * Reads the label at the given index of R.array.schedule_time as a number of minutes and
     * returns it in seconds. For example, a label of "5" gives 5*60*1000 = 300000 ms, which is 300
     * s. A label that is not numeric makes toInt throw NumberFormatException, and an index outside
     * the array throws.
     */
    private fun getSeconds(spItemIndex: Int): Int {
        val timeLabels = resources.getStringArray(R.array.schedule_time)
        val minutes = timeLabels[spItemIndex].toInt()
        val seconds = TimeUnit.MILLISECONDS.toSeconds((minutes * 60 * 1000).toLong()).toInt()
        AzLog.logI(TAG, "Seconds-notification === $seconds")
        return seconds
    }

    /**
     * Asks the user to confirm turning off an unread reminder. When common.isOnline(true) is
     * false, no dialog is shown and the flags are left as stored.
     */
    private fun disableNotificationDialog(
        dataSyncDetails: DataSyncDetails?,
        notificationType: Constants.NOTIFICATION_TYPE,
        pos: Int,
        setting: SettingsItemDetails
    ) {
        if (common.isOnline(true)) {
            val appDialogs = AppDialogs(this@NotificationSettingsActivity)
            appDialogs.setOnDialogNegativeButtonClickListener(
                getString(R.string.no), object : AppDialogs.OnDialogNegativeButtonClickListener {
                    // "No" redraws the row from the stored flag, which is still enabled, so the
                    // switch the user turned off is shown as on again.
                    override fun onNegativeButtonClick(dialog: DialogInterface, which: Int) {
                        updateAdapterItem(pos, setting)
                        dialog.dismiss()
                    }
                })
            appDialogs.setOnDialogPositiveButtonClickListener(getString(R.string.yes),
                object : AppDialogs.OnDialogPositiveButtonClickListener {
                    // "Yes" clears the unread flag for the chosen type and resets its interval to
                    // the second schedule_time label. It stores the details, saves them and
                    // redraws the row, and only then calls onDisableNotification, which cancels
                    // the job and refreshes the list.
                    override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
                        if (notificationType == Constants.NOTIFICATION_TYPE.MESSAGE) {
                            dataSyncDetails?.isUnreadMsgAlertEnable = false
                            dataSyncDetails?.unreadMsgInterval =
                                resources.getStringArray(R.array.schedule_time)[1].toInt()
                        } else {
                            dataSyncDetails?.isUnreadApptAlertEnable = false
                            dataSyncDetails?.unreadApptInterval =
                                resources.getStringArray(R.array.schedule_time)[1].toInt()
                        }
                        usersDataSyncDetails?.putUserSyncDetails(
                            Constants.USER_ID?.toLong(), dataSyncDetails
                        )
                        AppPreference
                            .setUserDataSyncDetails(this@NotificationSettingsActivity,
                                usersDataSyncDetails)
                        updateAdapterItem(pos, setting)
                        dialog.dismiss()
                        onDisableNotification(notificationType)
                    }
                })
            appDialogs.showAlertDialog("", getDisableNotificationMsg(notificationType), false)
        }
    }

    /**
     * Any type other than MESSAGE or APPOINTMENT falls back to the message text.
     */
    private fun getDisableNotificationMsg(notificationType: Constants.NOTIFICATION_TYPE): String {
        return when (notificationType) {
            Constants.NOTIFICATION_TYPE.MESSAGE -> getString(R.string.disable_msg_reminder_notification)
            Constants.NOTIFICATION_TYPE.APPOINTMENT -> getString(R.string.disable_appt_reminder_notification)
            else -> getString(R.string.disable_msg_reminder_notification)
        }
    }

    /**
     * Cancels the scheduled job for the type's tag, reloads the sync details, clears the user's
     * unread flag for message or appointment, and saves. For any other type it only cancels the
     * job and saves.
     */
    fun onDisableNotification(notificationType: Constants.NOTIFICATION_TYPE) {
        AppMethods.self.cancelJob(notificationType.notificationTag)
        usersDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
        when (notificationType) {
            Constants.NOTIFICATION_TYPE.MESSAGE -> {
                usersDataSyncDetails?.getUserSyncDetails(Constants.USER_ID?.toLong())
                    ?.isUnreadMsgAlertEnable = false
            }
            Constants.NOTIFICATION_TYPE.APPOINTMENT -> {
                usersDataSyncDetails?.getUserSyncDetails(Constants.USER_ID?.toLong())
                    ?.isUnreadApptAlertEnable = false
            }
            else -> {
            }
        }
        AppPreference.setUserDataSyncDetails(this, usersDataSyncDetails)
        refreshSettingsAdapter()
    }

    /**
     * The three sound rows open the system ringtone picker. The DEFAULT_URI extra sets what the
     * picker's "Default" entry plays, and the EXISTING_URI extra sets which entry starts selected.
     * The two reminder rows open AppointmentReminderActivity instead. The details are written back
     * and saved after every click, even though no branch changes them.
     */
    override fun onItemClick(itemId: Int, pos: Int, setting: SettingsItemDetails) {
        usersDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
        val dataSyncDetails = usersDataSyncDetails?.getUserSyncDetails(Constants.USER_ID?.toLong())
        if (itemId == Constants.SETTINGS.MSG_NOTIFICATION_SOUND) {
            val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION)
            intent.putExtra(
                RingtoneManager.EXTRA_RINGTONE_TITLE,
                getString(R.string.label_message_sound)
            )
            intent.putExtra(
                RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI,
                Uri.parse(Constants.DEFAULT_URI.MESSAGE_SOUND_URI)
            )
            // Chooses the entry to pre-select. If the current tone's name matches the entry name
            // of the bundled raw sound, the system default notification URI is passed so that
            // "Default" is selected. If no tone string is stored, null is passed. Otherwise the
            // current URI is passed.
            intent.putExtra(
                RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
                if (resources.getResourceEntryName(R.raw.msg) == RingtoneUtils.getRingtoneName(
                        this, messageNotificationUri
                    )
                ) Settings.System.DEFAULT_NOTIFICATION_URI else if (common.isStringEmpty(
                        dataSyncDetails?.messageTuneUri
                    )
                ) null else messageNotificationUri
            )
            resultNtfToneSelection.launch(intent)
        } else if (itemId == Constants.SETTINGS.CALL_RINGTONE) {
            val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE)
            intent.putExtra(
                RingtoneManager.EXTRA_RINGTONE_TITLE,
                getString(R.string.label_call_sound)
            )
            intent.putExtra(
                RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI,
                Uri.parse(Constants.DEFAULT_URI.CALL_SOUND_URI)
            )
            // Same choice for the call tone, but the default case uses the system default ringtone
            // URI.
            intent.putExtra(
                RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
                if (resources.getResourceEntryName(R.raw.call) == RingtoneUtils.getRingtoneName(
                        this, callNotificationUri
                    )
                ) Settings.System.DEFAULT_RINGTONE_URI else if (common.isStringEmpty(
                        dataSyncDetails?.callTuneUri
                    )
                ) null else callNotificationUri
            )
            resultRingSelection.launch(intent)
        } else if (itemId == Constants.SETTINGS.APT_NOTIFICATION_SOUND) {
            val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION)
            intent.putExtra(
                RingtoneManager.EXTRA_RINGTONE_TITLE,
                getString(R.string.label_appt_sound)
            )
            intent.putExtra(
                RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI,
                Uri.parse(Constants.DEFAULT_URI.APPOINTMENT_SOUND_URI)
            )
            // Same choice for the appointment tone, compared against the bundled raw apt sound.
            intent.putExtra(
                RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
                if (resources.getResourceEntryName(R.raw.apt) == RingtoneUtils.getRingtoneName(
                        this, apptNotificationUri
                    )
                ) Settings.System.DEFAULT_NOTIFICATION_URI else if (common.isStringEmpty(
                        dataSyncDetails?.apptTuneUri
                    )
                ) null else apptNotificationUri
            )
            resultAptNtfToneSelection.launch(intent)
        } else if (itemId == Constants.SETTINGS.RMDR_PATIENT_TO_PROVIDER
            || itemId == Constants.SETTINGS.RMDR_PROVIDER_TO_PROVIDER) {
            val intent = Intent(this@NotificationSettingsActivity,
                AppointmentReminderActivity::class.java)
            // The boolean extra is true for the patient-to-provider reminder row and false for the
            // provider-to-provider row.
            intent.putExtra(Constants.INTENT_KEY.APPOINTMENT_REMINDER_TYPE,
                itemId == Constants.SETTINGS.RMDR_PATIENT_TO_PROVIDER)
            startActivity(intent)
        }
        usersDataSyncDetails?.putUserSyncDetails(Constants.USER_ID?.toLong(), dataSyncDetails)
        AppPreference
            .setUserDataSyncDetails(this, usersDataSyncDetails)
    }

    /**
     * Handles every switch. The message and appointment switches set their alert flag. Turning one
     * off also disables its unread reminder, sets the interval to 2, cancels the job and removes
     * the reminder row. Turning one on inserts the reminder row. The call switch only sets its
     * flag.
     */
    override fun onCheckedChange(itemId: Int, pos: Int, setting: SettingsItemDetails) {
        usersDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
        val dataSyncDetails = usersDataSyncDetails?.getUserSyncDetails(Constants.USER_ID?.toLong())
        if (itemId == Constants.SETTINGS.MESSAGE_NOTIFICATION) {
            dataSyncDetails?.isMessageAlertEnable = setting.isChecked
            if (!setting.isChecked) {
                dataSyncDetails?.isUnreadMsgAlertEnable = false
                dataSyncDetails?.unreadMsgInterval = 2
                AppMethods.self.cancelJob(Constants.NOTIFICATION_TYPE.MESSAGE.notificationTag)
                removeReminderItem(Constants.SETTINGS.MSG_REMINDER)
            } else {
                insertReminderItem(pos, Constants.SETTINGS.MSG_REMINDER)
            }
        } else if (itemId == Constants.SETTINGS.MSG_REMINDER) {
            // Turning the reminder on stores the second schedule_time label as the interval and
            // schedules the job with getSeconds(1), so the stored minutes and the job period come
            // from the same label.
            if (setting.isChecked) {
                dataSyncDetails?.isUnreadMsgAlertEnable = true
                dataSyncDetails?.unreadMsgInterval =
                    resources.getStringArray(R.array.schedule_time)[1].toInt()
                AppMethods.self.scheduleNotificationJob(
                    getSeconds(1), Constants.NOTIFICATION_TYPE.MESSAGE.notificationTag
                )
            } else {
                // Turning the reminder off changes nothing right away. It depends on the
                // confirmation dialog, and the details saved below still hold the old flags.
                disableNotificationDialog(dataSyncDetails, Constants.NOTIFICATION_TYPE.MESSAGE, pos, setting)
            }
        } else if (itemId == Constants.SETTINGS.CALL_NOTIFICATION) {
            dataSyncDetails?.isCallAlertEnable = setting.isChecked
        } else if (itemId == Constants.SETTINGS.APT_NOTIFICATION) {
            dataSyncDetails?.isApptAlertEnable = setting.isChecked
            if (!setting.isChecked) {
                dataSyncDetails?.isUnreadApptAlertEnable = false
                dataSyncDetails?.unreadApptInterval = 2
                AppMethods.self.cancelJob(Constants.NOTIFICATION_TYPE.APPOINTMENT.notificationTag)
                removeReminderItem(Constants.SETTINGS.APT_REMINDER)
            } else {
                insertReminderItem(pos, Constants.SETTINGS.APT_REMINDER)
            }
        } else if (itemId == Constants.SETTINGS.APT_REMINDER) {
            if (setting.isChecked) {
                dataSyncDetails?.isUnreadApptAlertEnable = true
                dataSyncDetails?.unreadApptInterval =
                    resources.getStringArray(R.array.schedule_time)[1].toInt()
                AppMethods.self.scheduleNotificationJob(
                    getSeconds(1), Constants.NOTIFICATION_TYPE.APPOINTMENT.notificationTag
                )
            } else {
                disableNotificationDialog(dataSyncDetails, Constants.NOTIFICATION_TYPE.APPOINTMENT, pos, setting)
            }
        }
        usersDataSyncDetails?.putUserSyncDetails(Constants.USER_ID?.toLong(), dataSyncDetails)
        AppPreference
            .setUserDataSyncDetails(this, usersDataSyncDetails)
    }

    /**
     * Handles the reminder interval spinner. The spinner index selects a schedule_time label. That
     * label, in minutes, is stored as the interval, and the job is rescheduled with the same label
     * in seconds (the variable named millis holds seconds). For example, a label of "15" stores 15
     * and schedules 900. Spinners on other rows are ignored, but the details are still saved.
     */
    override fun onItemSelected(itemId: Int, pos: Int, setting: SettingsItemDetails) {
        usersDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
        val dataSyncDetails = usersDataSyncDetails?.getUserSyncDetails(Constants.USER_ID?.toLong())
        if (itemId == Constants.SETTINGS.MSG_REMINDER) {
            val millis = getSeconds(setting.spinnerItemIndex)
            val timeLabels = resources.getStringArray(R.array.schedule_time)
            val minutes = timeLabels[setting.spinnerItemIndex].toInt()
            dataSyncDetails?.unreadMsgInterval = minutes
            AppMethods.self.scheduleNotificationJob(
                millis, Constants.NOTIFICATION_TYPE.MESSAGE.notificationTag
            )
            updateAdapterItem(pos, setting)
        } else if (itemId == Constants.SETTINGS.APT_REMINDER) {
            val millis = getSeconds(setting.spinnerItemIndex)
            val timeLabels = resources.getStringArray(R.array.schedule_time)
            val minutes = timeLabels[setting.spinnerItemIndex].toInt()
            dataSyncDetails?.unreadApptInterval = minutes
            AppMethods.self.scheduleNotificationJob(
                millis, Constants.NOTIFICATION_TYPE.APPOINTMENT.notificationTag
            )
            updateAdapterItem(pos, setting)
        }
        usersDataSyncDetails?.putUserSyncDetails(Constants.USER_ID?.toLong(), dataSyncDetails)
        AppPreference
            .setUserDataSyncDetails(this, usersDataSyncDetails)
    }

    /**
     * Adds the reminder row two positions after the switch row that was turned on. Nothing is
     * inserted if SettingsData returns no item for the id.
     */
    private fun insertReminderItem(pos: Int, itemId: Int) {
        var item: SettingsItemDetails? = null
        if (itemId == Constants.SETTINGS.MSG_REMINDER) {
            item = settingsData?.getReminderItem(this, Constants.SETTINGS.MSG_REMINDER)
            if (item != null) {
                notificationSettingsAdapter?.insertItem(pos + 2, item)
            }
        } else if (itemId == Constants.SETTINGS.APT_REMINDER) {
            item = settingsData?.getReminderItem(this, Constants.SETTINGS.APT_REMINDER)
            if (item != null) {
                notificationSettingsAdapter?.insertItem(pos + 2, item)
            }
        }
    }

    /**
     * Removes the reminder row found by id. A missing row or a null list gives -1, and then
     * nothing is removed.
     */
    private fun removeReminderItem(itemId: Int) {
        if (itemId == Constants.SETTINGS.MSG_REMINDER) {
            val item =
                notificationSettings?.firstOrNull { it.id == Constants.SETTINGS.MSG_REMINDER }
            val index = notificationSettings?.indexOf(item) ?: -1
            if (index > -1) {
                notificationSettingsAdapter?.removeItem(index)
            }
        } else if (itemId == Constants.SETTINGS.APT_REMINDER) {
            val item =
                notificationSettings?.firstOrNull { it.id == Constants.SETTINGS.APT_REMINDER }
            val index = notificationSettings?.indexOf(item) ?: -1
            if (index > -1) {
                notificationSettingsAdapter?.removeItem(index)
            }
        }
    }

    /**
     * Rebuilds one row's subtitle, or its switch state, from the current state and pushes it to
     * the adapter at pos. A null setting or an id not handled below does nothing.
     */
    fun updateAdapterItem(pos: Int, setting: SettingsItemDetails?) {
        val dataSyncDetails = usersDataSyncDetails?.getUserSyncDetails(Constants.USER_ID?.toLong())
        if (setting == null) return
        when (setting.id) {
            // A sound whose name matches the bundled raw sound's entry name is labelled "Default".
            // Any other sound is labelled with its ringtone name.
            Constants.SETTINGS.MSG_NOTIFICATION_SOUND -> {
                if (resources.getResourceEntryName(R.raw.msg) == RingtoneUtils.getRingtoneName(
                        this, messageNotificationUri
                    )
                ) {
                    setting.subTitle = getString(R.string.label_default)
                } else {
                    setting.subTitle =
                        RingtoneUtils.getRingtoneName(this, messageNotificationUri)
                }
                notificationSettingsAdapter?.updateListItem(pos, setting)
            }
            Constants.SETTINGS.CALL_RINGTONE -> {
                if (resources.getResourceEntryName(R.raw.call) == RingtoneUtils.getRingtoneName(
                        this, callNotificationUri
                    )
                ) {
                    setting.subTitle = getString(R.string.label_default)
                } else {
                    setting.subTitle = RingtoneUtils.getRingtoneName(this, callNotificationUri)
                }
                notificationSettingsAdapter?.updateListItem(pos, setting)
            }
            Constants.SETTINGS.APT_NOTIFICATION_SOUND -> {
                if (resources.getResourceEntryName(R.raw.apt) == RingtoneUtils.getRingtoneName(
                        this, apptNotificationUri
                    )
                ) {
                    setting.subTitle = getString(R.string.label_default)
                } else {
                    setting.subTitle =
                        RingtoneUtils.getRingtoneName(this, apptNotificationUri)
                }
                notificationSettingsAdapter?.updateListItem(pos, setting)
            }
            // The switch state follows the stored unread flag, which is false when the details are
            // missing. The interval is formatted into the subtitle through toString, so a missing
            // interval appears as the text "null".
            Constants.SETTINGS.APT_REMINDER -> {
                setting.isChecked = dataSyncDetails?.isUnreadApptAlertEnable ?: false
                setting.subTitle = getString(R.string.info_msg_reminder_notification,
                    dataSyncDetails?.unreadApptInterval.toString())
                notificationSettingsAdapter?.updateListItem(pos, setting)
            }
            Constants.SETTINGS.MSG_REMINDER -> {
                setting.isChecked = dataSyncDetails?.isUnreadMsgAlertEnable ?: false
                setting.subTitle = getString(R.string.info_msg_reminder_notification,
                    dataSyncDetails?.unreadMsgInterval.toString())
                notificationSettingsAdapter?.updateListItem(pos, setting)
            }
        }
    }
}
