/*
 * Lets the user pick users or groups as chips and hands the choice back, either as new thread
 * participants or as extra receivers for a running call. Each launch sets its mode from intent
 * extras and resets the shared selection held by ComposeSearchUtility.self, a singleton that
 * outlives this screen, so it is cleared again on back and destroy. The chips view calls back into
 * the veto hooks while the user picks, and those hooks keep a running count against a cap. When
 * the selection is confirmed, thread mode returns it at once, while call mode first sends a
 * calling request and returns the user ids from the server's reply.
 */
package com.pririnia.main.thread.adduser

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ActivityAddUserRecipientsBinding
import com.pririnia.extensions.showAzView
import com.pririnia.main.addressbook.AddressBookFragmentActivity
import com.pririnia.main.addressbook.ProviderGroupModel
import com.pririnia.main.addressbook.model.CustomGroupContactsClass
import com.pririnia.main.addressbook.model.StaffTypeUserData
import com.pririnia.main.appointment.AppointmentProcess
import com.pririnia.main.appointment.ApptDataUtility
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.user.UserModel
import com.pririnia.main.videochat.CallingRequestListener
import com.pririnia.main.videochat.CallingUtils
import com.pririnia.main.videochat.tokbox.TokBoxVideoCallActivity
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.composeview.ComposeSearchUtility
import com.pririnia.view.composeview.ComposeSearchUtility.ComposeDataType
import com.pririnia.view.composeview.ComposeSearchUtility.SelectionType
import com.pririnia.view.composeview.ComposeSearchUtility.Companion.self

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

class AddUserRecipientsActivity : BaseActivity(), View.OnClickListener, ComposeChipsView.IFloatContainer, ComposeChipsView.IAddressBookDataListener {

    private lateinit var binding: ActivityAddUserRecipientsBinding
    /**
     * Set to ALL_USER only when the ADD_PARTICIPANT extra is present; while it stays null,
     * addChipsNameInView adds no chips from the address book.
     */
    private var dataType: ComposeDataType? = null
    /**
     * A value above zero sends onUpdateViewVisibility down the path that returns the selection
     * without any network request.
     */
    private var threadId: Long = 0
    private var callingUtils: CallingUtils? = null
    /**
     * Stays null when the intent lacks ADD_PARTICIPANT, and then every counting and veto hook
     * below does nothing.
     */
    private var addUser: ADD_USER? = null
    private var TAG: String = AddUserRecipientsActivity::class.java.simpleName
    /**
     * Counts peers already connected plus receivers picked here. Example: with 2 peers connected
     * and a cap of 4, the third and fourth picks raise it to 3 and 4, and a fifth makes it 5,
     * which is over the cap, so the pick is undone.
     */
    private var totalParticipant: Int = 0
    /**
     * Passed to setMaxSelection in both modes, so the chips view reports this cap back through
     * getMaxSelection.
     */
    private val MAX_CALL_RECEIVER = 4
    /**
     * Replaced from the intent in call mode, where a missing CALL_TYPE extra gives 1 rather than
     * this default.
     */
    private var callType = Constants.CALL_TYPE.VIDEO.ordinal
    private var callingType: Constants.CALLING_TYPE? = null
    /**
     * Forwarded unchanged to callStartCallingRequest.
     */
    private var callLogId: Long = 0


    /**
     * Mode read from the ADD_USERS extra; it decides whether the hooks count and check picks and
     * how the result is produced.
     */
    enum class ADD_USER {
        THREAD_PARTICIPANTS,
        CALL_RECIPIENTS
    }

    /**
     * init must run before process, because process reads callingUtils and the binding that init
     * sets up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddUserRecipientsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        init()
        setListener()
        process()

    }

    private fun init() {
        callingUtils = CallingUtils.getSelf(this)
        this.binding.composeChipsView.setAddressBookDataListener(this)
        // Sets up the action bar without its default back arrow and puts a "Done" button in the
        // header that onClick forwards to the chips view.
        common.setAppActionBar(this, binding.header.toolbar, false, getString(R.string.label_add_invite))
        binding.header.apply {
            showAzView(llSaveButton)
            btnSave.text = getString(R.string.lbl_done)
            btnSave.isAllCaps = true
            btnSave.setTextColor(ContextCompat.getColor(this@AddUserRecipientsActivity, R.color.theme_orange))
            btnSave.background = null
            btnSave.gravity = Gravity.END
        }
    }

    private fun setListener() {
        binding.composeChipsView.setContainerListener(this)
        binding.header.btnSave.setOnClickListener(this)
    }

    /**
     * Runs only when ADD_PARTICIPANT is present, and callers must then also supply ADD_USERS,
     * because the cast below needs it. The shared selection is emptied first so picks from an
     * earlier screen do not show up here.
     */
    private fun process(){
        if(intent.hasExtra(Constants.INTENT_KEY.ADD_PARTICIPANT)) {
            self.clearSelection()
            self.selectionList =""
            addUser = intent.getSerializableExtra(Constants.INTENT_KEY.ADD_USERS) as ADD_USER
            val addParticipant = intent.getStringExtra(Constants.INTENT_KEY.ADD_PARTICIPANT)
            AzLog.logI(TAG, "=addParticipant=$addParticipant")
            if (addUser == ADD_USER.THREAD_PARTICIPANTS) {
                threadId = intent.getLongExtra(Constants.INTENT_KEY.KEY_THREAD_ID, 0)
                // Only thread mode hands the existing participants to the chips view.
                addParticipant?.let { binding.composeChipsView.addParticipant = it }
            } else if (addUser == ADD_USER.CALL_RECIPIENTS) {

                // Seeds the count with peers already in the call, so the cap covers the whole call
                // and not only the new picks.
                totalParticipant = callingUtils?.numOfPeerConnected ?: 0
                callType = intent.getIntExtra(Constants.INTENT_KEY.CALL_TYPE, 1)
                callLogId = intent.getLongExtra(Constants.INTENT_KEY.KEY_CALL_LOG_ID, 0)
                callingType = Constants.CALLING_TYPE.getCallType(intent.getIntExtra(Constants.INTENT_KEY.CALLING_TYPE, 0))
            }
            dataType = ComposeDataType.ALL_USER
            // Opens the chips view on all users with multiple selection, seeded with the
            // participant string.
            addParticipant?.let { binding.composeChipsView.resetView(dataType, SelectionType.MULTIPLE, it) }
            binding.composeChipsView.setMaxSelection(MAX_CALL_RECEIVER)
        }
    }

    /**
     * Handles the finished selection. Thread mode returns the selected ALL_USER items as
     * SELECTED_CONTACTS. Call mode turns them into a comma-separated recipient string and starts a
     * calling request, leaving the screen open until the reply arrives.
     */
    override fun onUpdateViewVisibility(composeView: ComposeChipsView, visibleStatus: Int, dataType: ComposeDataType?, isCustom: Boolean) {

        if (threadId > 0) {
            val selList = self.getSelectedDataTypeList(ComposeDataType.ALL_USER)
            val result = Intent()
            result.putExtra(Constants.INTENT_KEY.SELECTED_CONTACTS, selList as java.io.Serializable)
            setResult(Activity.RESULT_OK, result)
            finish()
        } else {
            val recipients: String = setRecipients(ComposeDataType.ALL_USER)
            // An empty string means nothing was selected, so the request is skipped and the
            // progress dialog is closed.
            if (recipients.isEmpty()) {
                AppMethods.toastTablet(this@AddUserRecipientsActivity, getString(R.string.msg_enter_required_contact))
                common.progressDialogDismiss()
                return
            } else {
                common.progressDialogShow(this@AddUserRecipientsActivity, getString(R.string.msg_wait), false)
            }
            if (addUser == ADD_USER.CALL_RECIPIENTS) {
                // Repeats the cap of four before any request is made, using the count kept by the
                // selection hooks.
                if(totalParticipant>4){
                    AppMethods.toastTablet(this@AddUserRecipientsActivity, getString(R.string.video_audio_selection_limit))
                    common.progressDialogDismiss()
                    return
                }
                callingUtils?.let {
                    // On success the shared selection is cleared and the reply is parsed, which
                    // may close the screen. On failure the server text is shown, the count is
                    // reset to the connected peers, and every chip and shared selection is removed
                    // so the user can pick again.
                    callingUtils?.callStartCallingRequest(recipients, callType, true, object : CallingRequestListener {
                        override fun onRequestCompleted(isSuccess: Boolean, response: String) {

                            common.progressDialogDismiss()
                            try {
                                if (isSuccess)  {
                                    ComposeSearchUtility.self.clearSelection()
                                    val jObjResponse = JSONObject(response)
                                    parseJsonCallParticipant(jObjResponse)
                                } else {
                                    AppMethods.toastTablet(this@AddUserRecipientsActivity, response)
                                    totalParticipant = callingUtils?.numOfPeerConnected ?: 0
                                    binding.composeChipsView.clearTagView()
                                    ComposeSearchUtility.self.clearSelection()
                                    ComposeSearchUtility.self.selectionList = ""
                                    binding.composeChipsView.removeAllSelection()
                                }
                            } catch (e: JSONException) {
                                common.showExceptionLog(e)
                            }
                        }

                    }, callingType, 1, "", callLogId)
                }
            }
        }
    }

    /**
     * Keeps the call count in step when a chip is deleted.
     */
    override fun onTokenRemoved(composedView: ComposeChipsView, mObject: Any, position: Int) {
        if (addUser == ADD_USER.CALL_RECIPIENTS) {
            totalParticipant--
        }
    }

    override fun onTokenSelected(composedView: ComposeChipsView, mObject: Any, position: Int, isSelected: Boolean) {
    }

    /**
     * Returning false vetoes the pick. A checked item is refused when checkYourSelfAvailability
     * returns true for its handle, or when adding it would pass the cap. Unchecking only lowers
     * the count.
     */
    override fun onSelectedItem(composedView: ComposeChipsView, token: Any, dataType: ComposeDataType?, isChecked: Boolean): Boolean {
        if (addUser == ADD_USER.CALL_RECIPIENTS) {
            if (isChecked) {
                // Types other than UserModel and StaffTypeUserData keep an empty handle, and that
                // empty handle is still checked.
                var pririniaName: String = ""
                if (token is UserModel) {
                    pririniaName = token.pririnia_handle ?: ""
                }else if(token is StaffTypeUserData){
                    pririniaName = token.pririnia_handle ?: ""

                }

                if (callingUtils?.checkYourSelfAvailability(pririniaName) == true) {
                    AppMethods.toastTablet(this@AddUserRecipientsActivity, "Invalid selected user or group")
                    return false
                }
                // The count goes up before the cap check and comes back down on refusal, so a
                // refused pick leaves it as it was.
                totalParticipant++
                if (totalParticipant > binding.composeChipsView.getMaxSelection()) {
                    AppMethods.toastTablet(this@AddUserRecipientsActivity, getString(R.string.video_audio_selection_limit))
                    totalParticipant--
                    return false
                }
            } else {
                totalParticipant--
            }
        }
        return true
    }

    /**
     * Vetoes a UserModel chip before it is made in call mode. A new UserModel carrying only the
     * handle is checked against the caller's own handle and then against the receivers already in
     * the call.
     */
    override fun onTokenCreateBefore(composedView: ComposeChipsView, data: Any, dataType: ComposeDataType, isCustom: Boolean): Boolean {
        if (addUser == ADD_USER.CALL_RECIPIENTS) {
            if(data is UserModel) {
                var userModel = UserModel()
                userModel.pririnia_handle = data.pririnia_handle

                if (callingUtils?.checkYourSelfAvailability(userModel.pririnia_handle) == true) {
                    AppMethods.toastTablet(this@AddUserRecipientsActivity, getString(R.string.msg_invalid_user_or_group))
                    return false
                }
                if (checkUserAvailability(userModel)) {
                    AppMethods.toastTablet(this@AddUserRecipientsActivity, getString(R.string.msg_user_already_connected))
                    return false
                }
            }
        }
        return true
    }

    /**
     * Typed custom tokens do not go through onSelectedItem, so they are counted here. One that
     * passes the cap is dropped as the last tag and its chip is removed, and the count is rolled
     * back.
     */
    override fun onTokenCreateAfter(composedView: ComposeChipsView, data: Any, dataType: ComposeDataType, isCustom: Boolean) {
        if (addUser == ADD_USER.CALL_RECIPIENTS) {
            if (isCustom) {
                totalParticipant++
                if (totalParticipant > binding.composeChipsView.getMaxSelection()) {
                    binding.composeChipsView.clearLastTag()
                    AppMethods.toastTablet(this@AddUserRecipientsActivity, getString(R.string.video_audio_selection_limit))
                    totalParticipant--
                    binding.composeChipsView.removeChips(data, dataType, false, false)
                }
            }
        }
    }


    /**
     * Status 1 collects every user_id entry as a string and returns the list as SELECTED_CONTACTS
     * with RESULT_OK. Any other status shows an error and finishes with RESULT_CANCELED. A
     * JSONException, such as a missing user_id array, is only logged and the screen stays open.
     */
    fun parseJsonCallParticipant(jObjResponse: JSONObject) {
        common.progressDialogDismiss()
        try {
            if (jObjResponse.optInt("status") == 1) {

                val jarray = jObjResponse.getJSONArray("user_id")
                val arra = ArrayList<String>()
                for (i in 0 until jarray.length()) {
                    arra.add(jarray.getString(i))
                }
                val array: Array<String> = arra.toTypedArray()
                val result = Intent()
                result.putExtra(Constants.INTENT_KEY.SELECTED_CONTACTS, arra as Serializable)
                setResult(Activity.RESULT_OK, result)
                finish()
            } else {
                AppMethods.toastTablet(this@AddUserRecipientsActivity, getString(R.string.invalid_azovaname))
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        } catch (e: JSONException) {
            common.showExceptionLog(e)
        }
    }

    /*create a comma separated list of selected handles, emails and group titles*/
    private fun setRecipients(dataType: ComposeDataType): String {
        // Each selected item adds its handle (or, for a user with no handle, its email), a group
        // title or a staff handle, followed by a comma. The last comma is then cut off, so "a,"
        // and "b," give "a,b".
        var toRecipients = ""
        val builder = StringBuilder(toRecipients)
        for (objects in self.getSelectedDataTypeList(dataType)) {
            if (objects is UserModel) {

                if (common.isStringEmpty(objects.pririnia_handle)) {
                    if (!common.isStringEmpty(objects.email)) {
                        builder.append(objects.email)
                    }
                } else {
                    builder.append(objects.pririnia_handle)
                }
            } else if (objects is CustomGroupContactsClass) {
                if (!common.isStringEmpty(objects.grouptitle)) {
                    builder.append(objects.grouptitle)
                }
            }else if (objects is StaffTypeUserData) {
                if (!common.isStringEmpty(objects.pririnia_handle)) {
                    builder.append(objects.pririnia_handle)
                }

            }
            builder.append(",")
        }
        // With nothing selected the builder stays empty and "" is returned, which the caller
        // treats as no recipients.
        if (builder.isNotEmpty()) {
            toRecipients = builder.toString()
            toRecipients = toRecipients.trim { it <= ' ' }.substring(0, builder.length - 1)
        }
        return toRecipients
    }

    /**
     * The singleton selection would otherwise carry over to the next screen that uses it.
     */
    override fun onBackPressed() {
        ComposeSearchUtility.self.clearSelection()
        ComposeSearchUtility.self.selectionList = ""
        super.onBackPressed()
    }

    /**
     * Also stops the chips view's database task after the screen goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        ComposeSearchUtility.self.clearSelection()
        binding.composeChipsView.cancelDbTask()
    }

    override fun onPickAddressBookContact() {
        // launch contact picker.
        doLaunchContactPicker()
    }

    /**
     * Opens the address book for contacts rather than a location; its result comes back through
     * onActivityResult with REQUEST_ADDRESS_BOOK.
     */
    private fun doLaunchContactPicker() {
        val i = Intent(this, AddressBookFragmentActivity::class.java)
        i.putExtra(Constants.INTENT_KEY.IS_LOCATION_SELECTION, false)
        startActivityForResult(i, Constants.REQUEST_CODE.REQUEST_ADDRESS_BOOK)
    }

    /**
     * For an OK result from the address book, each returned object that is not already a chip and
     * that passes addSelectedUser is added as a chip. Any failure, including a bad cast of the
     * returned list, is only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == Constants.REQUEST_CODE.REQUEST_ADDRESS_BOOK) {
                    if (data != null) {
                        binding.composeChipsView.rightIconVisibility(true)
                        val selectedObjects: ArrayList<Any> = data.getSerializableExtra(Constants.INTENT_KEY.KEY_SELECTED_LIST) as ArrayList<Any>
                        for (objects in selectedObjects) {
                            if (!self.isChipsExists(ComposeDataType.ALL_USER, objects, true)) {
                                val isAdd = addSelectedUser(objects)
                                if (isAdd) {
                                    addChipsNameInView(objects)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * The first press of the home button clears any chips, and only a press with no chips left
     * closes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            common.hideKeyboard(this@AddUserRecipientsActivity)
            if (binding.composeChipsView.getTokenCount() > 0) {
                binding.composeChipsView.clearTagView()
            } else {
                onBackPressed()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns false only for a patient picked while a provider is in a TokBox call whose source
     * appointment is of type COLLABORATE or GET_CONSULT. Every other pick, including anything that
     * is not a UserModel, is allowed.
     */
    private fun addSelectedUser(mAny: Any): Boolean {
        val userModel = mAny as? UserModel
        if (Constants.USER_TYPE == Constants.USER.PROVIDER && ApplicationClass.self.currentClass is TokBoxVideoCallActivity) {
            val tokBoxVideoCallActivity: TokBoxVideoCallActivity = ApplicationClass.self.currentClass as TokBoxVideoCallActivity
            if (tokBoxVideoCallActivity.sourceId > 0) {
                val apptData = AppointmentProcess.self.getSingleAppointmentData(tokBoxVideoCallActivity.sourceId)
                if (apptData != null) {

                    // is_appt_type is used as an index into the enum values, and a null value maps
                    // to the first one.
                    val appointmentType = ApptDataUtility.APPT_TYPE.values()[apptData.is_appt_type ?: 0]

                    if (appointmentType == ApptDataUtility.APPT_TYPE.COLLABORATE || appointmentType == ApptDataUtility.APPT_TYPE.GET_CONSULT) {
                        if (userModel?.userType == Constants.USER.PATIENT) {
                            return false
                        }
                    }
                }
            }
        }
        return true
    }

    override fun onViewTextChanged() {

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnSave -> {
                common.hideKeyboard(this@AddUserRecipientsActivity)
                // Passes the header's Done press on to the chips view, which runs its own done
                // handling.
                binding.composeChipsView.performClickOnDoneButton()
            }

        }
    }

    /**
     * Chooses the chip label by priority: name before handle for users, title before handle for
     * staff, group title before its contact string for groups, and name before handle for provider
     * groups. Other types get an empty label.
     */
    private fun addChipsNameInView(mAny: Any?) {
        var mText = ""
        if (mAny is UserModel) {
            mText = if (!common.isStringEmpty(mAny.name)) {
                mAny.name ?: ""
            } else if (!common.isStringEmpty(mAny.pririnia_handle)) {
                mAny.pririnia_handle ?: ""
            } else {
                ""
            }
        } else if (mAny is StaffTypeUserData) {
            mText = if (!common.isStringEmpty(mAny.title)) {
                mAny.title ?: ""
            } else if (!common.isStringEmpty(mAny.pririnia_handle)) {
                mAny.pririnia_handle ?: ""
            } else {
                ""
            }
        } else if (mAny is CustomGroupContactsClass) {
            mText = if (!common.isStringEmpty(mAny.grouptitle)) {
                mAny.grouptitle ?: ""
            } else if (!common.isStringEmpty(mAny.groupContacts)) {
                mAny.groupContacts ?: ""
            } else {
                ""
            }
        } else if (mAny is ProviderGroupModel) {
            mText = if (common.isStringEmpty(mAny.name)) {
                mAny.pririnia_handle ?: ""
            } else {
                mAny.name ?: ""
            }
        }
        // No chip is added while dataType is null or when the same item is already a chip.
        dataType?.let { type ->
            if (mAny != null && !self.isChipsExists(type, mAny, true)) {
                binding.composeChipsView.addFilterTag(mText, mAny, type)
            }
        }
    }

    /**
     * Asks the calling singleton whether this user is already a receiver in the current call.
     */
    private fun checkUserAvailability(userData: UserModel): Boolean {
        return CallingUtils.getSelf(this).isReceiverExists(userData)
    }
}
