/*
 * Drives a settings screen. It builds a list of setting rows, hands them to SettingsAdapter and
 * reacts to the adapter's callbacks for taps, switch toggles and spinner picks. Per-user values
 * live in a UsersDataSyncDetails object fetched from ApplicationClass. Handlers change that
 * object, persist it through AppPreference, then redraw a row with updateAdapterItem, which
 * re-reads the stored values. Turning out-of-office mode on or off goes through a confirm dialog
 * and then an API call through SettingViewModel; its observer reverts the stored flag and the row
 * when the call fails or returns status 0.
 */
package com.pririnia.main.settings

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.DialogOomMessageBinding
import com.pririnia.databinding.SettingFragmentNewBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.home.NavigationUtils
import com.pririnia.main.intro.IntroActivity
import com.pririnia.main.kiosk.KioskSettingActivity
import com.pririnia.main.passcode.PassCodeActivity
import com.pririnia.main.settings.vm.SettingViewModel
import com.pririnia.main.sync.DataSyncDetails
import com.pririnia.main.sync.UsersDataSyncDetails
import com.pririnia.main.user.UserModel
import com.pririnia.network.RetrofitUtil
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.ViewAnimationUtils
import com.pririnia.view.composeview.BottomSheetCommon
import org.json.JSONObject
import java.util.Objects

/**
 * The fragment is the adapter's callback target, passed as this in process, so onItemClick,
 * onCheckedChange and onItemSelected each receive the adapter position of the row involved.
 */
class NewSettingFragment : BaseFragment(), SettingsAdapter.OnItemClick {
    /**
     * Rows in display order. Positions passed to updateAdapterItem and settings?.get(pos) index
     * into this list, so it must match what the adapter shows. It is replaced in process by the
     * result of initSettings.
     */
    private var settings: ArrayList<SettingsItemDetails>? = null
    private val TAG = NewSettingFragment::class.java.simpleName
    private var settingsAdapter: SettingsAdapter? = null
    private var settingsData: SettingsData? = null
    private var model: UserModel? = null
    private lateinit var binding: SettingFragmentNewBinding
    /**
     * Cached per-user sync data. Most handlers reload it from ApplicationClass before use, so
     * values changed elsewhere are seen, and write it back with AppPreference after changing it.
     */
    private var usersDataSyncDetails: UsersDataSyncDetails? = null
    private val settingViewModel: SettingViewModel by viewModels()
    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment starts. The callback ignores the result code and rebuilds the security
     * PIN row from the stored passcode, so the switch shows whatever the PIN screen left stored.
     */
    private val securityPinResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        usersDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
        val item = settings?.firstOrNull { it.id == Constants.SETTINGS.SECURITY_PIN }
        // indexOf yields -1 when no matching row exists, and the check below filters that out.
        val itemIndex = settings?.indexOf(item)
        if (itemIndex != null && itemIndex != -1 && item != null) {
            updateAdapterItem(itemIndex, item)
        }
    }
    /**
     * Created in process and registered in onResume. It stays null until process has run, and
     * onResume only registers it once it exists.
     */
    private var messageReceiveBroadcastReceiver: BroadcastReceiver? = null
    /**
     * isCheckedOOM and itemOOMPos are set in callOOMSetting and hold the requested state and the
     * row of the last out-of-office request, so the API observer knows what to revert.
     */
    var isCheckedOOM = false
    var itemOOMPos = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SettingFragmentNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init(view: View) {
        // init only prepares state; the list and the adapter are built later in process.
        usersDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
        model = ApplicationClass.self.loginData
        settings = ArrayList()
        settingsData = SettingsData()
        // The API result observer is attached here, with the fragment itself as lifecycle owner.
        initObservers()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only when process has created a receiver.
        if (messageReceiveBroadcastReceiver != null) LocalBroadcastManager.getInstance(
            requireActivity()
        )
            .unregisterReceiver(
                messageReceiveBroadcastReceiver!!
            )
    }

    override fun onResume() {
        try {
            usersDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
            // Unregistering first keeps the receiver from being registered twice across repeated
            // resumes. LocalBroadcastManager ignores an unregister for a receiver it does not
            // hold.
            if (messageReceiveBroadcastReceiver != null && activity != null) {
                LocalBroadcastManager.getInstance(requireActivity())
                    .unregisterReceiver(messageReceiveBroadcastReceiver!!)
                LocalBroadcastManager.getInstance(requireActivity())
                    .registerReceiver(
                        messageReceiveBroadcastReceiver!!,
                        IntentFilter(Constants.PUSH_ACTION.OOM_ACTION.pushKeyName)
                    )
            }
            // To made KIOSK Mode disable from setting page.
            AppPreference.setDynamicLoginDataPreference(
                ApplicationClass.self,
                "pref_is_kiosk",
                "0"
            )
            // This runs on every resume, so returning from KioskSettingActivity, opened by the
            // KIOSK row, also clears kiosk mode.
            ApplicationClass.self.isKioskMode = false
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

        super.onResume()
    }

    override fun process() {
        try {
            // Falls back to the application context when the fragment has none. If initSettings
            // yields null, the adapter gets an empty list while settings stays null, so later
            // lookups by position return null.
            settings = settingsData?.initSettings(context ?: ApplicationClass.appContext, model)
            settingsAdapter = SettingsAdapter(
                requireContext(),
                settings ?: java.util.ArrayList(),
                this
            )
            binding.recyclerView.adapter = settingsAdapter
            // Reacts only to intents whose event type is the out-of-office message type. It
            // reloads the stored sync data and redraws that row, so a change pushed from elsewhere
            // shows on the switch.
            messageReceiveBroadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val type = intent.getStringExtra(Constants.KEY_EVENT_TYPE)
                    if (!common.isStringEmpty(type)) {
                        if (type == Constants.NOTIFICATION_MESSAGE_TYPE.OOM_ACTION) {

                            usersDataSyncDetails =
                                ApplicationClass.self.getUsersDataSyncDetails()
                            val item =
                                settings?.firstOrNull { it.id == Constants.SETTINGS.OUT_OF_OFFICE_MUTE }
                            val itemIndex = settings?.indexOf(item)
                            if (itemIndex != null && itemIndex != -1 && item != null) {
                                updateAdapterItem(itemIndex, item)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setListener() {}

    /*
    This method is used to display the oom dialog when the user turns the mode ON or OFF.
     */
    private fun displayDialogOnOOMDisable(isChecked: Boolean, position: Int) {
        // Returns silently when detached, because the dialog needs an activity. A true isChecked
        // means the user is turning out-of-office on.
        activity ?: return

        // 1. Inflate binding
        val dialogBinding = DialogOomMessageBinding.inflate(
            LayoutInflater.from(requireActivity())
        )

        // 2. Create dialog
        val dialog = Dialog(requireActivity(), R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogBinding.root)
        dialog.setCancelable(false)
        // Set to true each time the dialog opens; after that, only the checkbox listener changes
        // it.
        readOomModeMessages = true
        // Turning on gives the start/stop label formatted with lbl_start, two newlines, then the
        // extra start message. Turning off gives the same label formatted with lbl_stop alone.
        val string: String = if (isChecked) String.format(
            getString(R.string.label_oom_start_stop) + "\n\n",
            getString(R.string.lbl_start)
        ) + getString(R.string.label_msg_start_oom) else String.format(
            getString(R.string.label_oom_start_stop),
            getString(R.string.lbl_stop)
        )
        dialogBinding.tvMessage.text = string
        // Both branches show the response section. Only the off branch relabels the checkbox and
        // pre-checks it, so stopping sends remove_badges "1" unless the user unticks it.
        if (isChecked) {
            showAzView(dialogBinding.llSetResponse)
            dialogBinding.tvMute.text = getString(R.string.label_mute)
        } else {
            showAzView(dialogBinding.llSetResponse)
            dialogBinding.chkSetReponse.text = getString(R.string.label_msg_mark_msg)
            dialogBinding.tvMute.text = getString(R.string.lbl_stop)
            dialogBinding.chkSetReponse.isChecked = true
            readOomModeMessages = true
        }

        // -- Listeners
        dialogBinding.chkSetReponse.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                if (isChecked) {
                    ViewAnimationUtils.expand(dialogBinding.edtResponse)
                    ViewAnimationUtils.expand(dialogBinding.tvChkMessage)
                }
            } else {
                if (isChecked) {
                    ViewAnimationUtils.collapse(dialogBinding.edtResponse)
                    ViewAnimationUtils.collapse(dialogBinding.tvChkMessage)
                }
            }
            readOomModeMessages = checked
        }

        dialogBinding.tvMute.setOnClickListener {
            // Offline, the row is redrawn from stored state and the dialog closes without saving
            // or calling the API.
            if (common.isOnline(true)) {
                // The new flag is stored before the API call. If the call fails, revertOOMSetting
                // in the observer writes the opposite value back.
                usersDataSyncDetails?.let {
                    val userData = usersDataSyncDetails!!.getUserSyncDetails(model?.user_id)
                    userData?.isOOMEnable = isChecked
                }
                AppPreference.setUserDataSyncDetails(
                    activity ?: ApplicationClass.appContext,
                    usersDataSyncDetails
                )
                // The auto-response text is sent only while the checkbox is ticked; otherwise an
                // empty string goes out.
                callOOMSetting(
                    readOomModeMessages,
                    if (dialogBinding.chkSetReponse.isChecked) dialogBinding.edtResponse.text.toString() else "",
                    isChecked,
                    position
                )
                common.setCrashlyticsCustomEvent(
                    "setting_oom_on_off",
                    Constants.USER_TYPE?.name
                )
            } else {
                updateAdapterItem(position, settings?.get(position))
            }
            dialog.dismiss()
        }
        // Cancel saves nothing. Redrawing the row from stored state moves the switch back to its
        // previous position.
        dialogBinding.tvCancel.setOnClickListener {
            updateAdapterItem(position, settings?.get(position))
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Mirrors the dialog checkbox and decides remove_badges in callOOMSetting when stopping.
     */
    private var readOomModeMessages = false

    private fun initObservers() {
        // Only SET_OOM results trigger extra work. Results for any other tag just toggle the
        // progress bar.
        settingViewModel.azApiResult.observe(this@NewSettingFragment) { azApiResult ->
            try {
                when (azApiResult) {
                    is AzApiResult.Success -> {
                        hideAzView(binding.progressBar)
                        val response = azApiResult.data
                        if (azApiResult.reqTag.equals(Constants.REQUEST_QUEUE_TAG.SET_OOM)) {
                            if (response is JSONObject) {
                                // optInt returns 0 when status is missing or not a number, so such
                                // a response is also treated as a failure and reverted. For
                                // example, turning on and receiving {"status":0} restores
                                // isOOMEnable to false.
                                if (response.optInt("status") == 0) {
                                    revertOOMSetting(isCheckedOOM, itemOOMPos)
                                }
                            }
                        }
                    }

                    is AzApiResult.Error -> {
                        hideAzView(binding.progressBar)
                        if (azApiResult.reqTag.equals(Constants.REQUEST_QUEUE_TAG.SET_OOM)) {
                            // Any error for the SET_OOM request reverts, using the state recorded
                            // by callOOMSetting.
                            revertOOMSetting(isCheckedOOM, itemOOMPos)
                        }
                    }

                    is AzApiResult.Loading -> {
                        showAzView(binding.progressBar)
                    }

                }
            } catch (e: Exception) {
                // A failure while handling the result is logged, and the progress bar is hidden so
                // it does not stay on screen.
                common.showErrorLog(e)
                hideAzView(binding.progressBar)
            }
        }
    }

    private fun callOOMSetting(
        readOomModeMessages: Boolean,
        autoResponseMessage: String,
        isChecked: Boolean,
        pos: Int,
    ) {
        // Badges are removed only when turning off with the checkbox ticked. isChecked false and
        // readOomModeMessages true give remove_badges "1"; turning on always sends "0".
        val removeBadge = !isChecked && readOomModeMessages
        val apiParameter = HashMap<String, Any>()
        // Starts from the shared request parameters, then adds the three out-of-office keys, each
        // as a string.
        apiParameter.putAll(
            RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL)
        )
        apiParameter["oom_action"] =
            if (isChecked) "1" else "0"
        apiParameter["remove_badges"] =
            if (removeBadge) "1" else "0"
        apiParameter["auto_response_oommessage"] = autoResponseMessage
        // Recorded before the request so the observer can revert this row on failure. A second
        // request sent before the first answers overwrites both values.
        isCheckedOOM = isChecked
        itemOOMPos = pos
        settingViewModel.settingApiCall(apiParameter)
        if (isChecked) {
            AppMethods.self.cancelJob("")
        }
    }

    override fun onDetach() {
        super.onDetach()
        settingViewModel.onCleared()
    }

    /**
     * Undoes an out-of-office change. It stores the opposite of the requested state, persists it
     * and redraws the row. For example, a failed request to turn on (isChecked true) stores false,
     * and the switch shows off.
     */
    fun revertOOMSetting(isChecked: Boolean, pos: Int) {
        usersDataSyncDetails?.let {
            val userData = usersDataSyncDetails!!.getUserSyncDetails(model?.user_id)
            userData?.isOOMEnable = !isChecked
        }
        AppPreference.setUserDataSyncDetails(
            Objects.requireNonNull(activity ?: ApplicationClass.appContext),
            usersDataSyncDetails
        )
        updateAdapterItem(pos, settings?.get(pos))
    }

    /**
     * Each tap first reloads the sync data, so the handlers and bottom sheets see current values.
     * Ids not listed below are ignored.
     */
    override fun onItemClick(itemId: Int, pos: Int, setting: SettingsItemDetails) {
        usersDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
        when (itemId) {
            Constants.SETTINGS.NOTIFICATIONS -> {
                val intent = Intent(activity, NotificationSettingsActivity::class.java)
                startActivity(intent)
            }

            Constants.SETTINGS.APP_LANGUAGE -> {
                showLanguageOrFontSizeBottomSheet(pos, setting, true)
            }

            Constants.SETTINGS.FONT_SIZE -> {
                showLanguageOrFontSizeBottomSheet(pos, setting, false)
            }

            Constants.SETTINGS.CHANGE_PASSWORD -> {
                val i = Intent(activity, ChangePasswordActivity::class.java)
                i.putExtra(Constants.INTENT_KEY.KEY_CHANGE_PASSWORD, 1)
                startActivity(i)
            }

            Constants.SETTINGS.LOGIN_DESTINATION -> {
                activity?.let {
                    val listener: BottomSheetCommon.OnItemClickAny =
                        object : BottomSheetCommon.OnItemClickAny {
                            override fun ItemClickAny(mAny: Any?) {
                                // The bottom sheet callback only redraws the row.
                                // updateAdapterItem rebuilds the subtitle from the default menu
                                // stored in the sync data.
                                updateAdapterItem(pos, setting)
                            }
                        }
                    BottomSheetCommon.openLoginDestinationBottomSheet(
                        it,
                        listener,
                    )
                }
            }

            Constants.SETTINGS.KIOSK -> {
                startActivity(Intent(activity, KioskSettingActivity::class.java))
            }

            Constants.SETTINGS.ABOUT_PRIRINIA -> startActivity(
                Intent(
                    context,
                    AboutActivity::class.java
                )
            )

            Constants.SETTINGS.HOW_PRIRINIA_WORKS -> startActivity(
                Intent(
                    context,
                    IntroActivity::class.java
                ).putExtra("Page", "Setting")
            )

            // Resets the hint-page values for nine walkthrough keys, then confirms with a toast.
            Constants.SETTINGS.RESET_APP_WORK_THROUGH -> {
                AppPreference.resetHintPageValue(
                    context ?: ApplicationClass.appContext,
                    AppPreference.PREF_KEY.WT_THREADLIST
                )
                AppPreference.resetHintPageValue(
                    context ?: ApplicationClass.appContext,
                    AppPreference.PREF_KEY.WT_THREADLIST_ACK
                )
                AppPreference.resetHintPageValue(
                    context ?: ApplicationClass.appContext,
                    AppPreference.PREF_KEY.WT_ADDRESS_BOOK
                )
                AppPreference.resetHintPageValue(
                    context ?: ApplicationClass.appContext,
                    AppPreference.PREF_KEY.WT_THREAD_CONVERSATION
                )
                AppPreference.resetHintPageValue(
                    context ?: ApplicationClass.appContext,
                    AppPreference.PREF_KEY.WT_THREAD_CONVERSATION_SENDER
                )
                AppPreference.resetHintPageValue(
                    context ?: ApplicationClass.appContext,
                    AppPreference.PREF_KEY.WT_CREATE_CONVERSATION
                )
                AppPreference.resetHintPageValue(
                    context ?: ApplicationClass.appContext,
                    AppPreference.PREF_KEY.WT_CREATE_CONVERSATION_GROUP
                )
                AppPreference.resetHintPageValue(
                    context ?: ApplicationClass.appContext,
                    AppPreference.PREF_KEY.WT_APPOINTMENT
                )
                AppPreference.resetHintPageValue(
                    context ?: ApplicationClass.appContext,
                    AppPreference.PREF_KEY.WT_THREADLIST_INFO
                )
                AppMethods.toastTablet(
                    activity,
                    getString(R.string.msg_quick_guide_reset)
                )
            }

            Constants.SETTINGS.UPDATE_AVAILABLE -> {
                // Falls back to a fixed package name when the fragment has no activity.
                val package_name = activity?.packageName ?: "com.pririnia"
                common.redirectToPlaystore(
                    package_name,
                    activity
                )
            }
        }
    }

    /**
     * setting.isChecked is read as the switch's new state. Each call reloads the sync data before
     * acting.
     */
    override fun onCheckedChange(itemId: Int, pos: Int, setting: SettingsItemDetails) {
        usersDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
        when (itemId) {
            Constants.SETTINGS.SECURITY_PIN -> {
                // Turning the PIN on opens the passcode screen in set mode. The row is redrawn in
                // securityPinResult once that screen returns.
                if (setting.isChecked) {
                    val intent = Intent(activity, PassCodeActivity::class.java)
                    intent.putExtra(Constants.INTENT_KEY.KEY_MESSAGE, getString(R.string.enter_passcode))
                    intent.putExtra(Constants.INTENT_KEY.KEY_SET_PASSCODE, true)
                    intent.putExtra(
                        Constants.INTENT_KEY.KEY_SECURITY_TYPE,
                        Constants.SECURITY_TYPE.SET_PASSCODE.ordinal
                    )
                    securityPinResult.launch(intent)
                } else {
                    // Turning it off sets the passcode to -1, the value updateAdapterItem reads as
                    // no PIN, also disables finger lock, and then persists both.
                    usersDataSyncDetails?.let {
                        val userData = usersDataSyncDetails!!.getUserSyncDetails(model?.user_id)
                        userData?.passcode = -1
                    }
                    usersDataSyncDetails?.let {
                        val userData = usersDataSyncDetails!!.getUserSyncDetails(model?.user_id)
                        userData?.isFingerLock = false
                    }
                    AppPreference.setUserDataSyncDetails(
                        activity ?: ApplicationClass.appContext,
                        usersDataSyncDetails
                    )
                }
            }

            Constants.SETTINGS.FINGER_LOCK -> {
            }

            Constants.SETTINGS.AUTO_DOWNLOAD -> {
                // Keyed by Constants.USER_ID and persisted immediately, with no API call and no
                // row redraw.
                usersDataSyncDetails?.setAutoDownload(Constants.USER_ID?.toLong(), setting.isChecked)
                AppPreference.setUserDataSyncDetails(
                    ApplicationClass.self,
                    usersDataSyncDetails
                )
            }

            Constants.SETTINGS.MINIMIZE_IMAGE -> {
                usersDataSyncDetails?.setMinimizeEnable(Constants.USER_ID?.toLong(), setting.isChecked)
                AppPreference.setUserDataSyncDetails(
                    ApplicationClass.self,
                    usersDataSyncDetails
                )
            }

            Constants.SETTINGS.OUT_OF_OFFICE_MUTE -> {
                // When offline, no dialog opens; the row is redrawn from stored state, which
                // undoes the toggle.
                if (Common.self.isOnline(true)) {
                    displayDialogOnOOMDisable(setting.isChecked, pos)
                } else {
                    updateAdapterItem(pos, settings?.get(pos))
                }
            }
        }
    }

    override fun onItemSelected(itemId: Int, pos: Int, setting: SettingsItemDetails) {
        usersDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
        when (itemId) {
            // Only the auto-logout spinner is handled here.
            Constants.SETTINGS.AUTO_LOGOUT -> {
                // The chosen index picks an entry of schedule_time, which is parsed as an integer.
                // An entry such as "15" stores 15, and the subtitle then reads "will logout
                // automatically after 15 minutes". A non-numeric entry would throw
                // NumberFormatException.
                AppPreference.setTimeoutInterval(
                    activity ?: ApplicationClass.appContext,
                    resources.getStringArray(R.array.schedule_time)[setting.spinnerItemIndex].toInt()
                )

                AzLog.logD(
                    TAG,
                    "Saved TimeDuration: " + resources.getStringArray(R.array.schedule_time)[setting.spinnerItemIndex]
                )

                updateAdapterItem(pos, setting)
            }
        }
    }

    /**
     * Redraws one row from stored values rather than from the item's own state; this is how
     * cancelled or failed changes are undone. It reloads the sync data on every call. Only the
     * five ids below are handled; any other row, or a null item, is left untouched.
     */
    private fun updateAdapterItem(
        pos: Int, item: SettingsItemDetails?,
    ) {
        usersDataSyncDetails =
            ApplicationClass.self.getUsersDataSyncDetails()
        // This lookup is keyed by Constants.USER_ID, while the login-destination branch uses
        // model?.user_id.
        val userData: DataSyncDetails? =
            usersDataSyncDetails?.getUserSyncDetails(Constants.USER_ID?.toLong())
        when (item?.id) {
            Constants.SETTINGS.LOGIN_DESTINATION -> {
                // Falls back to the message menu title when there is no sync data or no user id.
                // If the user has no default menu, the subtitle becomes null.
                item?.subTitle = (if (usersDataSyncDetails != null) {
                    if (model?.user_id != null) {
                        usersDataSyncDetails?.getMyDefaultMenu(model?.user_id!!)
                            ?.let { myDefaultMenu ->
                                myDefaultMenu.getTitle(context)
                            }
                    } else {
                        NavigationUtils.APP_MENU.MESSAGE.getTitle(context)
                    }
                } else {
                    NavigationUtils.APP_MENU.MESSAGE.getTitle(context)
                })
                settingsAdapter?.updateListItem(pos, item)
            }

            Constants.SETTINGS.SECURITY_PIN -> {
                // -1 means no passcode. A passcode of -1 or missing user data shows unchecked; any
                // other value shows checked.
                item?.isChecked = (userData?.passcode ?: -1) != -1
                settingsAdapter?.updateListItem(pos, item)
            }

            Constants.SETTINGS.OUT_OF_OFFICE_MUTE -> {
                // Missing user data shows the switch off.
                item?.isChecked = userData?.isOOMEnable ?: false
                settingsAdapter?.updateListItem(pos, item)
            }

            Constants.SETTINGS.FONT_SIZE -> {
                // The font_size array is indexed by the enum's ordinal, so its order must match
                // Constants.FontSize; ordinal 0 shows the first entry. When no font size is
                // stored, the subtitle is set to null.
                item?.subTitle = (userData?.fontSize?.let {
                    resources.getStringArray(
                        R.array.font_size
                    )[it.ordinal]
                })
                settingsAdapter?.updateListItem(pos, item)
            }

            Constants.SETTINGS.AUTO_LOGOUT -> {
                // Built from the stored timeout, so it reflects what onItemSelected saved.
                item?.subTitle = (
                    "will logout automatically after " + AppPreference.getTimeoutInterval(
                        requireContext()
                    ) + " minutes"
                )
                settingsAdapter?.updateListItem(pos, item)
            }
        }
    }

    /**
     * Opens the selection bottom sheet for either App Language or App Font Size.
     *
     * This function centralizes the logic for displaying both "App Language" and "App Font Size"
     * selection bottom sheets.
     *
     * @param position The adapter position of the `SETTINGS.APP_LANGUAGE` or `SETTINGS.FONT_SIZE`
     * item in the RecyclerView. This position is passed to the listener to identify which item
     * should be updated when the user makes a selection.
     * @param setting The `SettingsItemDetails` object for the `SETTINGS.APP_LANGUAGE` or `SETTINGS.FONT_SIZE` item.
     * This object is passed to the listener so that the correct settings item can be updated in the adapter.
     * @param isLanguageChange `true` if the bottom sheet should display language options and handle language selection;
     * `false` if it should display font size options and handle font size selection.
     */
    private fun showLanguageOrFontSizeBottomSheet(
        position: Int,
        setting: SettingsItemDetails,
        isLanguageChange: Boolean,
    ) {
        // Returns when detached. Otherwise it uses the sync data that onItemClick reloaded just
        // before this call.
        activity ?: return

        val currentUserSettings = usersDataSyncDetails?.getUserSyncDetails(model?.user_id)
        // -- Data preparation
        val selectedFontSize = currentUserSettings?.fontSize ?: Constants.FontSize.SMALL
        val selectedLanguage = currentUserSettings?.appLanguage ?: Constants.AppLanguages.ENGLISH

        // Only one list is built and the other stays null; isLanguageChange tells the bottom sheet
        // which one to show.
        val languagesList: ArrayList<LanguageModel>? =
            if (isLanguageChange) settingsData?.initLanguageSetting(
                requireActivity(),
                selectedLanguage
            ) else null
        val fontSizesList: ArrayList<FontSizeModel>? =
            if (isLanguageChange) null else settingsData?.initFontSizeList(
                requireActivity(),
                selectedFontSize
            )

        // --- Listener for handling selection
        val onListItemSelectedListener = object : BottomSheetCommon.OnFontSizeSelected {
            // Whichever kind was picked, the callback only redraws the row. updateAdapterItem has
            // a FONT_SIZE branch but none for APP_LANGUAGE, so the language row is not changed
            // here.
            override fun onFontSizeSelected(selectedFontSize: Constants.FontSize) {
                updateAdapterItem(position, setting)
            }
        }

        // -- Common call to the generic bottom sheet display method
        BottomSheetCommon.openLanguageFontSizeBottomSheet(
            requireActivity(),
            fontSizesList, // Will be null if language change
            languagesList, // Will be null if font size change
            isLanguageChange,
            onListItemSelectedListener,
        )
    }

    override fun onUpdate(mObject: Any) {}
}
