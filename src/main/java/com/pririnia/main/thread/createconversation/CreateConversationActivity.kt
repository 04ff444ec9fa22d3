/*
 * Runs the screen that composes and sends a new conversation. The user picks recipients as chips
 * (users, staff types, custom groups, provider groups), can pick a "send as" identity when not a
 * patient, and can add a group title, thread name, message, attachment and distribution flag.
 * onCreate posts init, setListener and process in that order, so the snackbar binding and
 * listeners exist before any data is loaded. On send, setRecipients and setAttachmentIds fill the
 * shared receiver, groupReceiver and attachmentId fields, the inputs are validated, and
 * callCreateConversionJSON builds the request map and queues it through AzWorkerRequest.
 * onResponse passes the result to ParseCreateConvAsyncTask, which calls back onThreadCreated.
 * onResponseError can reuse the stored map to invite unknown recipients.
 */
package com.pririnia.main.thread.createconversation

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.TranslateAnimation
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.azwork.JSDDataSyncServiceUtils
import com.pririnia.databinding.CreateConversionActivityBinding
import com.pririnia.databinding.ViewMsgDistributeBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.removeQueryParam
import com.pririnia.extensions.resErrorToJson
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.addressbook.AddressBookFragmentActivity
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.addressbook.ProviderGroupModel
import com.pririnia.main.addressbook.model.BusinessModel
import com.pririnia.main.addressbook.model.CustomGroupContactsClass
import com.pririnia.main.addressbook.model.StaffTypeUserData
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.interfaces.thread.AttachmentRemoveListener
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.thread.TransformAnimation
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.main.thread.messages.AttachmentDialogFragment
import com.pririnia.main.thread.threadmodel.ThreadFirstSyncResponse
import com.pririnia.main.user.UserModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.permission.AzResultLocal
import com.pririnia.permission.FileResult
import com.pririnia.permission.PhotoPickerBottomSheet
import com.pririnia.realm.ModelProvider
import com.pririnia.realm.utility.Monarchy
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.USER
import com.pririnia.utils.HintData
import com.pririnia.utils.SelectImageUtility
import com.pririnia.view.RootRelativeLayout
import com.pririnia.view.composeview.BottomSheetCommon
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.composeview.ComposeSearchUtility
import com.pririnia.view.composeview.ComposeSearchUtility.ComposeDataType
import com.pririnia.view.composeview.ComposeSearchUtility.SelectionType
import com.google.android.material.snackbar.Snackbar
import java.io.File
import java.io.IOException

/**
 * The activity implements every listener interface itself and registers `this` with the chip
 * views, the network manager, the keyboard-aware root layout and the attachment fragment. All of
 * their callbacks therefore land in this one class and share its fields.
 */
class CreateConversationActivity : BaseActivity(), View.OnClickListener, INetworkCallBack,
    RootRelativeLayout.OnSoftKeyboardShownListener, ComposeChipsView.IFloatContainer,
    ComposeChipsView.IAddressBookDataListener, AttachmentRemoveListener, ParseCreateConvAsyncTask.OnCreateThread {

    /**
     * A new fragment is created on each showAttachmentView call. removeItem pushes the updated
     * list to whichever fragment is current.
     */
    private var attachmentDialogFragment: AttachmentDialogFragment? = null
    /**
     * Holds the comma-joined ids (only ids above 0) of the attachments in the list, rebuilt by
     * setAttachmentIds on each send. When it is non-empty, callCreateConversionJSON sends
     * attachment_id and skips encoding any file.
     */
    private var attachmentId: String? = null
    /**
     * Mirrors the stored custom groups through the Realm observer in process. It drives the
     * duplicate group-title check on send and whether the retry view may appear.
     */
    private val aListCustomGroupContactsClases = ArrayList<CustomGroupContactsClass>()
    /**
     * Becomes true when the selected recipient is the support pseudo-user. Once true,
     * uiForSupportView hides the group, thread and send-as controls, showMsgDistributionBar does
     * nothing, and setViewVisibility collapses instead of expanding.
     */
    private var isPririniaSupport = false
    /**
     * Records whether the group-name field should be shown. The distribution switch uses it to
     * restore the field when it is turned off.
     */
    private var isVisibleGroup = false
    /**
     * Holds the height captured on the last collapse, which the next expand reuses as its target.
     * A value of 0 means the dim_48 dimension is used instead.
     */
    private var viewHeight = 0
    /**
     * Collects the hint targets for the walkthrough overlay. The layout listeners in
     * setHintViewDisplay also use "list is empty" as a guard so the hints are built only once.
     */
    private val hintDataList = ArrayList<HintData>()

    /**
     * Set to this activity in init and handed to ParseCreateConvAsyncTask, so the parse result
     * returns to onThreadCreated.
     */
    private var onCreateThread: ParseCreateConvAsyncTask.OnCreateThread? = null
    private var isMoreOptionClicked = false

    /**
     * Queue of address-book selections being added one at a time by addChipsFromABSelection,
     * walked with the companion `index`. It is null when no import is running.
     */
    private var selectedList: ArrayList<Any>? = null

    /**
     * This snackbar holds the distribution switch. It is built once in init and then shown and
     * dismissed as the recipients and the group-name text change.
     */
    private var sbMsgDistribute: Snackbar? = null
    private var isDistributionCheck = false

    /**
     * Kept so the send validation can ask whether the receiver string contains the current user.
     */
    private var mAddressBookProcess: AddressBookProcess? = null
    /**
     * Filled lazily from AddressBookProcess the first time it is needed and empty until then. It
     * feeds the business picker shown in support mode.
     */
    private val listBusinessModel = ArrayList<BusinessModel>()
    private var selectImageUtility: SelectImageUtility? = null

    /**
     * Responses for this screen are routed through classUID. The callback is registered in init
     * and unregistered in onDestroy.
     */
    private var mRetrofitManager: RetrofitManager = RetrofitManager.self
    private val classUID = Constants.CLASS_UNIQUE_ID.createConversationActivity
    private val mRetrofitUtil: RetrofitUtil = RetrofitUtil.self
    /**
     * Holds the message text captured at the moment Send is pressed. callCreateConversionJSON
     * reads it as the request content.
     */
    private var createConversionMsg = ""
    private var groupTitle = ""
    /**
     * Comma-separated handles or emails of individual recipients, built by setRecipients.
     * groupReceiver holds the custom-group ids in the same format.
     */
    private var receiver = ""
    /**
     * True for any user type other than patient. It gates the "send as" chip view and its
     * callbacks.
     */
    private var isLoginUserProviderOrStaff = false
    private var groupReceiver = ""
    /**
     * Starts empty. It grows as files are picked, or is replaced entirely by forwarded attachments
     * in setForwardedAttachment.
     */
    private var attachmentList: ArrayList<AttachmentModel> = ArrayList()
    /**
     * Handle chosen in the "send as" chip view. It is appended to the receiver string at send time
     * and cleared when that chip is removed.
     */
    private var selectedSendToPririniaHandle: String = ""
    /**
     * Kept as a field, not a local, because the scan callback and the new-users path in
     * onResponseError both read it after callCreateConversionJSON has returned.
     */
    private var map: MutableMap<String, Any>? = null
    /**
     * Inflated in init before getDistributionSnackBar runs, because that method attaches this
     * binding's root to the snackbar and wires its switch.
     */
    private lateinit var snackViewBinding: ViewMsgDistributeBinding


    private lateinit var binding: CreateConversionActivityBinding

    /**
     * Content and the slide-in transition are set at once. The rest of setup runs 50 ms later on
     * the main looper, so listeners are absent and snackViewBinding is still uninitialised until
     * then.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreateConversionActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        // Registers this screen as the application's current activity.
        ApplicationClass.self.currentActivity = this
        Handler(Looper.getMainLooper()).postDelayed({
            init()
            setListener()
            process()
        }, 50)
    }

    /**
     * Initialize view and variables.
     */
    private fun init() {
        onCreateThread = this
        // This must come before getDistributionSnackBar below, which reads snackViewBinding.
        snackViewBinding = ViewMsgDistributeBinding.inflate(LayoutInflater.from(this))
        selectImageUtility = SelectImageUtility.self
        // Registers for network callbacks under this screen's classUID, so MESSAGE_CREATE results
        // reach onResponse and onResponseError.
        mRetrofitManager.setNetworkCallback(this, classUID)
        common.setAppActionBar(this, binding.header.toolbar, true, getString(R.string.new_conversion))
        binding.layoutMsgSendBar.edtMessage.setPadding(
            resources.getDimensionPixelSize(R.dimen.dim_16),
            0,
            resources.getDimensionPixelOffset(R.dimen.padding_medium),
            0
        )
        //msg distribution snack bar
        sbMsgDistribute = getDistributionSnackBar(this, binding.cordinatorSnackView)
        // Starts with the keyboard hidden, even though the message field exists.
        common.hideKeyboard(this, binding.layoutMsgSendBar.edtMessage)

        // Anything but a patient can send as a business, staff type or group, so only those users
        // see the second chip view.
        isLoginUserProviderOrStaff =
            Constants.USER_TYPE != USER.PATIENT
        if (isLoginUserProviderOrStaff) {
            binding.composeChipsViewSendAs.showAzView()
            binding.tvLabelSendAs.showAzView()
        }
        // The font size is given in pixels, as AppMethods returns it for the thread-conversation
        // module.
        binding.layoutMsgSendBar.edtMessage.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            AppMethods.self.getFontsize(AppMethods.FONT_SIZE_MODULE.THREAD_CONVERSATION_MESSAGE)
        )
        // At this point isPririniaSupport is still false, so this only has an effect if it changes
        // later. addAddressBookSingleData calls it again after checking for the support user.
        uiForSupportView()
    }

    /**
     * Set click & text listeners.
     */
    private fun setListener() {
        // Both chip views report to the same callbacks. onTokenCreateAfter and onTokenRemoved tell
        // them apart by composedView.id.
        binding.composeChipsView.setAddressBookDataListener(this)
        binding.composeChipsView.setContainerListener(this)
        binding.composeChipsViewSendAs.setAddressBookDataListener(this)
        binding.composeChipsViewSendAs.setContainerListener(this)
        //remove all selection by default.
        binding.composeChipsViewSendAs.removeAllSelection()
        selectedSendToPririniaHandle = ""
        // A null view selects the first-visit walkthrough branch.
        setHintViewDisplay(null)

        binding.layoutMsgSendBar.imgMessageAttachIcon.setOnClickListener(this)
        binding.layoutMsgSendBar.imgbtnSend.setOnClickListener(this)
        binding.layoutMainMenu.setOnClickListener(this)
        binding.layoutMsgSendBar.flAttachmentView.setOnClickListener(this)
        binding.layoutMsgSendBar.ivMoreOption.setOnClickListener(this)
        binding.tvContactSupport.setOnClickListener(this)
        binding.edtBusinessName.setOnClickListener(this)
        // The group name and the distribution bar are mutually exclusive. Typing a name hides the
        // bar and unchecks the switch; clearing it brings the bar back when there are two or more
        // chips or one custom-group chip. Example: one UserModel chip and empty text leaves the
        // bar hidden.
        binding.etCreateConGoupName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                if (charSequence.isNotEmpty() && sbMsgDistribute?.isShown == true) {
                    dismissMsgDistributionBar()
                } else if (charSequence.isEmpty() && (
                            binding.composeChipsView.tokenCount > 1 || (
                                    binding.composeChipsView.tokenCount == 1 && binding.composeChipsView.getTokenData(
                                        0
                                    ) is CustomGroupContactsClass
                                    )
                            )
                ) {
                    showMsgDistributionBar()
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        // Focusing the message field collapses an open attachment panel into its count badge.
        binding.layoutMsgSendBar.edtMessage.setOnFocusChangeListener { _, hasFocus: Boolean ->
            if (hasFocus) {
                if (binding.fragmentAttachment.isVisible) {
                    binding.fragmentAttachment.hideAzView()
                    binding.layoutMsgSendBar.tvAttachmentCount.showAzView()
                }
            }
        }
        binding.layoutRetry.btnRetry.setOnClickListener(this)

        // Keyboard show and hide events arrive in onSoftKeyboardShown.
        binding.rlCreateConversionMain.setOnSoftKeyboardShownListener(this)

        // Patients never see the distribution bar.
        if (Constants.USER_TYPE == USER.PATIENT) {
            dismissMsgDistributionBar()
        }

        // In landscape the global-layout listener watches for the keyboard. onConfigurationChanged
        // adds or removes it on later rotations.
        if (common.getScreenOrientation(this) == Configuration.ORIENTATION_LANDSCAPE) {
            binding.rlCreateConversionMain.viewTreeObserver.addOnGlobalLayoutListener(
                keyboardOpenCloseListener
            )
        }
    }

    /**
     * Function for initialize the data & call the api.
     */
    private fun process() {
        // Everything here sits in one try block, so an exception skips all later setup steps and
        // is only logged.
        try {
            mAddressBookProcess = AddressBookProcess.getSelf(this@CreateConversationActivity)
            mAddressBookProcess?.setListener(
                this@CreateConversationActivity
            )
            // The recipients view allows many users and groups of all kinds. The current user id
            // is passed, or "" when it is unknown.
            binding.composeChipsView.setVisibility(true)
            binding.composeChipsView.resetView(
                ComposeDataType.ALL_USER_AND_GROUP, SelectionType.MULTIPLE, Constants.USER_ID ?: ""
            )
            if (isLoginUserProviderOrStaff) {
                binding.composeChipsViewSendAs.setVisibility(true)
                // The "send as" view allows only a single pick among the user's businesses, staff
                // types and groups.
                binding.composeChipsViewSendAs.resetView(
                    ComposeDataType.MY_BUSINESS_STAFFTYPE_GROUP,
                    SelectionType.SINGLE,
                    Constants.USER_ID ?: ""
                )
            }
            common.hideActionBar(
                this@CreateConversationActivity,
                false
            )
            binding.composeChipsView.rightIconVisibility(true)
            // A preselected recipient can come in the intent. KEY_MODEL_TYPE decides which
            // Parcelable class is read; an unknown type yields null, and no chip is added.
            if (intent.hasExtra(Constants.INTENT_KEY.KEY_SELECTED_DATA)) {
                addAddressBookSingleData(
                    if (intent.getStringExtra(Constants.INTENT_KEY.KEY_MODEL_TYPE).equals(
                            Constants.MODEL_TYPE.KEY_USER_MODEL
                        )
                    ) {
                        intent?.getParcelableExtra<UserModel>(
                            Constants.INTENT_KEY.KEY_SELECTED_DATA
                        )
                    } else if (intent.getStringExtra(Constants.INTENT_KEY.KEY_MODEL_TYPE).equals(
                            Constants.MODEL_TYPE.KEY_STAFF_TYPE
                        )
                    ) {
                        intent?.getParcelableExtra<StaffTypeUserData>(
                            Constants.INTENT_KEY.KEY_SELECTED_DATA
                        )
                    } else if (intent.getStringExtra(Constants.INTENT_KEY.KEY_MODEL_TYPE).equals(
                            Constants.MODEL_TYPE.KEY_CUSTOME_GROUP
                        )
                    ) {
                        intent?.getParcelableExtra<CustomGroupContactsClass>(
                            Constants.INTENT_KEY.KEY_SELECTED_DATA
                        )
                    } else {
                        null
                    }, false
                )
            } else if (intent.hasExtra(Constants.INTENT_KEY.KEY_SELECTED_LIST)) {
                // A list of preselected recipients is added chip by chip through addSelectionList
                // instead.
                addSelectionList(
                    intent.getParcelableArrayListExtra<Parcelable>(
                        Constants.INTENT_KEY.KEY_SELECTED_LIST
                    ) as ArrayList<Any>, false
                )
            }
            // A KEY_MESSAGE extra turns the screen into forward mode, with the text locked.
            if (intent.getStringExtra(Constants.INTENT_KEY.KEY_MESSAGE) != null) {
                setForwardedMessageData()
            }
            // The group list is refreshed only when online. Offline, the stored groups observed
            // below are used as they are.
            if (common.isOnline(false)) callGroupList()
            // The stored groups fill the group list, and each refresh that callGroupList stores
            // replaces them, so a group name that already exists is found on send.
            Monarchy.Builder().build().findAllManagedWithChangesSync { realm ->
                realm.where(CustomGroupContactsClass::class.java)
            }.observe(this) { changes ->
                aListCustomGroupContactsClases.clear()
                // Replaces the whole mirror on each change, so deleted groups drop out of the
                // duplicate-title check.
                aListCustomGroupContactsClases.addAll(changes.realmResults)
            }
            // The receipt-acknowledgement switch is shown only to non-patient users.
            binding.layoutMsgSendBar.switchAck.showHideAzView(
                Constants.USER_TYPE != USER.PATIENT
            )
            // A patient arriving from the PROCTOR_REQUESTED state is sent straight to the
            // contact-support panel by simulating a tap.
            if (Constants.USER_TYPE == USER.PATIENT &&
                intent.hasExtra(Constants.INTENT_KEY.KEY_OPEN_FROM) &&
                intent.getStringExtra(Constants.INTENT_KEY.KEY_OPEN_FROM)
                    .equals(Constants.WESPER_STATE.PROCTOR_REQUESTED)
            ) {
                binding.tvContactSupport.performClick()
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * This handles rotation without recreating the activity. The keyboard listener only matters in
     * landscape.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                // In landscape, the listener starts watching for the keyboard.
                binding.layoutMsgSendBar.rlMessageContent1.viewTreeObserver.addOnGlobalLayoutListener(
                    keyboardOpenCloseListener
                )
            }

            else -> {
                // Leaving landscape removes the listener and forces the message row visible, since
                // the listener may have hidden it.
                binding.layoutMsgSendBar.rlMessageContent1.viewTreeObserver.removeOnGlobalLayoutListener(
                    keyboardOpenCloseListener
                )
                binding.layoutMsgSendBar.rlMessageContent1.showAzView()
            }
        }
    }

    /**
     * Treats a gap of more than 100 px between the root height and the visible frame as an open
     * keyboard. Example: root 2000 px and frame 0..1200 gives 800, so the keyboard counts as open.
     * While open, the message row shows only if the message field has focus, and the distribution
     * bar is dismissed. While closed, the bar returns if any chip exists.
     */
    private var keyboardOpenCloseListener = ViewTreeObserver.OnGlobalLayoutListener {
        val r = Rect()
        binding.rlCreateConversionMain.getWindowVisibleDisplayFrame(r)
        val screenHeight = binding.rlCreateConversionMain.rootView.height
        if (screenHeight - (r.bottom - r.top) > 100) {
            if (binding.layoutMsgSendBar.edtMessage.hasFocus()) {
                binding.layoutMsgSendBar.rlMessageContent1.showAzView()
            } else {
                binding.layoutMsgSendBar.rlMessageContent1.hideAzView()
            }
            dismissMsgDistributionBar()
        } else {
            if (binding.composeChipsView.tokenCount >= 1) {
                showMsgDistributionBar()
            }
            binding.layoutMsgSendBar.rlMessageContent1.showAzView()
        }
    }

    /**
     * Slides the view horizontally over 200 ms without keeping the end position. The view is made
     * visible immediately, so it appears while the slide runs.
     */
    private fun animateView(v: View?, xFrom: Float, xTo: Float) {
        val anim = TranslateAnimation(xFrom, xTo, 0f, 0f)
        anim.duration = 200
        anim.fillAfter = false

        v?.startAnimation(anim)
        v?.showAzView()
    }

    /**
     * Changes the margins on the message field's existing LayoutParams object. Only the left
     * margin varies; the other three use padding_very_small.
     */
    private fun setLayoutParams(leftMargin: Int) {
        var lp: RelativeLayout.LayoutParams =
            binding.layoutMsgSendBar.edtMessage.layoutParams as RelativeLayout.LayoutParams
        lp.setMargins(
            leftMargin,
            resources.getDimension(R.dimen.padding_very_small).toInt(),
            resources.getDimension(R.dimen.padding_very_small).toInt(),
            resources.getDimension(R.dimen.padding_very_small).toInt()
        )
    }

    /**
     * Function used for add selected object to chip view.
     *
     * @param mAny
     */
    private fun addChipsNameInView(mAny: Any) {
        // Label priority: a user gives name, then handle, then email; a staff type gives title,
        // then handle; a group gives title, then its contacts text; a provider group (non-patients
        // only) gives name, else handle. Any other type keeps the empty label.
        var strData: String? = ""
        if (mAny is UserModel) {
            strData =
                if (!common.isStringEmpty(mAny.name)) mAny.name
                else if (!common.isStringEmpty(mAny.pririnia_handle)) mAny.pririnia_handle
                else mAny.email
        } else if (mAny is StaffTypeUserData) {
            strData =
                if (!common.isStringEmpty(mAny.title)) mAny.title
                else if (!common.isStringEmpty(mAny.pririnia_handle)) mAny.pririnia_handle
                else ""
        } else if (mAny is CustomGroupContactsClass) {
            strData =
                if (!common.isStringEmpty(mAny.grouptitle)) mAny.grouptitle
                else if (!common.isStringEmpty(mAny.groupContacts)) mAny.groupContacts
                else ""
        } else if (mAny is ProviderGroupModel && Constants.USER_TYPE != USER.PATIENT) {
            strData =
                if (common.isStringEmpty(mAny.name)) mAny.pririnia_handle else mAny.name
        }

        // The shared ComposeSearchUtility selection is checked first, so a recipient already
        // chosen (for example from the intent and again from the picker) is not added twice.
        if (!ComposeSearchUtility.self.isChipsExists(
                ComposeDataType.ALL_USER_AND_GROUP,
                mAny, true
            )
        ) binding.composeChipsView.addFilterTag(
            strData ?: "",
            mAny,
            ComposeDataType.ALL_USER_AND_GROUP
        )
    }

    override fun onResume() {
        super.onResume()
        // flag_animation lives in the companion object, so its value is shared by every instance
        // of this screen.
        flag_animation = false
    }

    override fun onPause() {
        super.onPause()
        if (flag_animation) {
            overridePendingTransition(0, 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops late responses from being delivered to a destroyed screen.
        mRetrofitManager.unregisterNetworkCallback(this, classUID)
        binding.composeChipsView.clearTagView()
        if (isLoginUserProviderOrStaff) binding.composeChipsViewSendAs.clearTagView()
        // The selection lives in a singleton. Clearing it keeps the next compose screen from
        // starting with these chips.
        ComposeSearchUtility.self.clearSelection()
    }

    /**
     * Function used for getting group list from server.
     */
    private fun callGroupList() {
        // This is called on startup when online, from the retry button, and after a thread with a
        // new group is created. The refreshed groups reach the screen through the Realm observer
        // in process.
        JSDDataSyncServiceUtils.getSelf(this)
            .callMessageGroupListAndOtherCommonUse(
                Constants.INTENT_KEY.CALL_MESSAGE_GROUP_LIST, Constants.INTENT_KEY.CALL_MESSAGE_GROUP_LIST
            )
    }

    /**
     * Function used for open contact screen for return data.
     */
    private fun doLaunchContactPicker() {
        // The picked contact or contacts come back in onActivityResult under REQUEST_ADDRESS_BOOK.
        val mIntent = Intent(this@CreateConversationActivity, AddressBookFragmentActivity::class.java)
        mIntent.action = Constants.ADDRESSBOOK_FRAGMENT_DATA.FOR_MESSAGE
        mIntent.putExtra(Constants.INTENT_KEY.IS_LOCATION_SELECTION, true)
        startActivityForResult(
            mIntent,
            Constants.REQUEST_CODE.REQUEST_ADDRESS_BOOK
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar Up button behaves like Back but first sets RESULT_OK.
            android.R.id.home -> {
                flag_animation = false
                common.hideKeyboard(this)
                setResult(RESULT_OK)
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(view: View) {
        // Every click is ignored while the progress bar is visible. This blocks a second Send and
        // any input during an address-book import.
        if (binding.pbCreateConv.isVisible) return
        when (view.id) {
            R.id.btnRetry -> {
                if (common.isOnline(false)) {
                    callGroupList()
                } else {
                    setRetryViewVisibility(true)
                }
            }

            // The order matters here. setRecipients and setAttachmentIds must fill receiver,
            // groupReceiver and attachmentId before the validation and request building below read
            // them.
            R.id.imgbtnSend -> if (!binding.pbCreateConv.isShown) {
                binding.pbCreateConv.showAzView()
                setRecipients(ComposeDataType.ALL_USER_AND_GROUP)
                setAttachmentIds()
                createConversionMsg =
                    binding.layoutMsgSendBar.edtMessage.text.toString()
                binding.composeChipsView.clearFocus()
                binding.composeChipsViewSendAs.clearFocus()
                // The attachment preview stores its path as a tag keyed by its own id. A missing
                // tag is treated as "".
                val tagAttachment =
                    if (binding.layoutMsgSendBar.ivMessageAttachment.getTag(
                            binding.layoutMsgSendBar.ivMessageAttachment.getId()
                        ) == null
                    ) "" else binding.layoutMsgSendBar.ivMessageAttachment.getTag(
                        binding.layoutMsgSendBar.ivMessageAttachment.getId()
                    )
                groupTitle = binding.etCreateConGoupName.text.toString().trim()
                // The checks run in order and the first failure wins. Each failing branch hides
                // the progress bar and yields the toast text; "" means the send is valid.
                val strErrorMsg =
                    if (binding.llContactSupport.isVisible && (common.isStringEmpty(binding.edtBusinessName.text?.toString()) ||
                                binding.edtBusinessName.tag !is StaffTypeUserData)
                    ) {
                        binding.pbCreateConv.hideAzView()
                        resources.getString(R.string.msg_select_business)
                    } else if (binding.llContactSupport.visibility != View.VISIBLE && receiver.isEmpty() && groupReceiver.isEmpty()) {
                        binding.pbCreateConv.hideAzView()
                        resources.getString(R.string.msg_enter_required_contact)
                    } else if (!intent.hasExtra(Constants.INTENT_KEY.KEY_AUTHOR_ID) && common.isStringEmpty(
                            createConversionMsg
                        ) && tagAttachment is String && common.isStringEmpty(tagAttachment)
                    ) {
                        binding.pbCreateConv.hideAzView()
                        resources.getString(R.string.send_message_validation)
                    } else if (!common.isStringEmpty(groupTitle) && aListCustomGroupContactsClases.any {
                            groupTitle == it.grouptitle?.trim()?.toString()
                        }
                    ) {
                        binding.pbCreateConv.hideAzView()
                        getString(R.string.msg_group_already_exist)
                    } else if ((mAddressBookProcess?.getUserDetailsFoundFromString(
                            Constants.USER_ID?.toLong() ?: 0L, receiver
                        ) ?: 0) > 0
                    ) {
                        binding.pbCreateConv.hideAzView()
                        resources.getString(R.string.msg_cannot_sent_self)
                    } else {
                        ""
                    }
                if (!common.isStringEmpty(strErrorMsg)) {
                    AppMethods.toastTablet(this, strErrorMsg)
                    return
                }
                // isOnline(true) handles the offline notice itself; here only the progress bar is
                // reset.
                if (common.isOnline(true)) {
                    // Only the first attachment's local path is passed for encoding. The
                    // distribution switch becomes "1" or "0".
                    callCreateConversionJSON(
                        if (attachmentList.size > 0) attachmentList[0].fileStorageLocation + File.separator + attachmentList[0].storageFileName else "",
                        if (snackViewBinding.switchDistribute.isChecked) "1" else "0",
                        groupTitle
                    )
                    common.progressDialogShow(this, getString(R.string.msg_wait), false)
                } else {
                    binding.pbCreateConv.hideAzView()
                }
            }

            // When attachments exist, the panel toggles between open and count-badge states.
            // Otherwise the picker opens with the keyboard and chip focus cleared.
            R.id.flAttachmentView, R.id.imgMessageAttachIcon -> {
                if (attachmentList.size > 0) {
                    if (binding.fragmentAttachment.isVisible) {
                        binding.fragmentAttachment.hideAzView()
                        binding.layoutMsgSendBar.tvAttachmentCount.showAzView()
                    } else {
                        showAttachmentView()
                        binding.layoutMsgSendBar.tvAttachmentCount.hideAzView()
                    }
                } else {
                    openPhotoPicker(Constants.OPEN_ATTACHMENT.MESSAGE_IMAGE)
                    common.hideKeyboard(this)
                    binding.composeChipsView.clearFocus()
                    binding.composeChipsViewSendAs.clearFocus()
                }
            }

            // Hides the more-option button and slides the attachment row in from -50 px to the
            // offset between the message field and the ack switch.
            R.id.ivMoreOption -> {
                binding.layoutMsgSendBar.ivMoreOption.hideAzView()
                animateView(
                    binding.layoutMsgSendBar.llAttachment,
                    -50f, binding.layoutMsgSendBar.edtMessage.x - binding.layoutMsgSendBar.switchAck.x
                )
                setLayoutParams(resources.getDimension(R.dimen.padding_very_small).toInt())
                isMoreOptionClicked = true
            }

            // Swaps the recipient area for the contact-support panel, where a business is picked
            // instead of chips.
            R.id.tvContactSupport -> {
                binding.rlSendTo.hideAzView()
                binding.llContactSupport.showAzView()
            }

            // The business list is loaded only while it is empty, and only a non-empty copy
            // replaces it.
            R.id.edtBusinessName -> {
                if (listBusinessModel.size <
                    1
                ) {
                    val listBusinessModelTemp =
                        AddressBookProcess.self.getContactSupportBusinessCopy(null)
                    if (listBusinessModelTemp != null && listBusinessModelTemp.size > 0) {
                        listBusinessModel.clear()
                        listBusinessModel.addAll(listBusinessModelTemp)
                    }
                }
                if (listBusinessModel.isNotEmpty()) {
                    BottomSheetCommon.openBottomSheetAny(
                        this@CreateConversationActivity,
                        getString(R.string.hint_search_business),
                        listBusinessModel,
                        object : BottomSheetCommon.OnItemClickAny {
                            override fun ItemClickAny(mAny: Any?) {
                                // The chosen business's staff-type data is stored as the field's
                                // tag. Send validation requires it, and callCreateConversionJSON
                                // uses its handle as the receiver. A null lookup clears both tag
                                // and text.
                                if (mAny is BusinessModel) {
                                    val providerListTemp =
                                        AddressBookProcess.self.getContactSupportStaffTypeUserDataFromBusinessId(
                                            null,
                                            mAny.business_id
                                        )
                                    if (providerListTemp != null) {
                                        binding.edtBusinessName.tag = providerListTemp
                                        binding.edtBusinessName.setText(
                                            mAny.business_name ?: ""
                                        )
                                    } else {
                                        binding.edtBusinessName.tag = null
                                        binding.edtBusinessName.setText("")
                                    }
                                }
                            }
                        }
                    )
                } else {
                    AppMethods.toastTablet(this, getString(R.string.msg_no_business_available))
                }
            }
        }
    }

    /*
     * Open photo picker from here return URI OR FILE object.
     * */
    fun openPhotoPicker(openAttachment: Constants.OPEN_ATTACHMENT) {
        // PDF selection is disabled for this picker.
        val bottomSheet = PhotoPickerBottomSheet()
        bottomSheet.arguments = Bundle().apply {
            putBoolean(Constants.INTENT_KEY.KEY_PICKER_DISABLE_PDF, true)
        }
        bottomSheet.show(supportFragmentManager, "${TAG}_ivPhoto")
        // Only successful results carrying a uri and no file are used. The uri is wrapped in an
        // Intent and passed on with the picker's code as the result code. Errors are only logged.
        bottomSheet.azResultLocal.observe(this) { mAny ->
            try {
                when (mAny) {
                    is AzResultLocal.Success<*> -> {
                        if (mAny.data is FileResult) {
                            val fileResult = mAny.data as FileResult
                            AzLog.logD(TAG, "Success " + fileResult.code)
                            if (fileResult.file == null && fileResult.uri != null) {
                                val data = Intent()
                                data.data = fileResult.uri
                                // For camera results the uri is stored first, because
                                // setCameraGalleryImage works from selectImageUtility.
                                if (fileResult.code == Constants.REQUEST_CODE.RESULT_LOAD_IMG_CAMERA) {
                                    selectImageUtility?.imageUri = fileResult.uri
                                }
                                manageResultPickAttachment(fileResult.code, data)
                            }
                        }
                    }

                    is AzResultLocal.Error -> {
                        AzLog.logD(TAG, "Error " + mAny.errorMessage)
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // Plays the slide-back transition for any returning activity, even on cancel.
            overridePendingTransition(
                R.anim.slid_in_left,
                R.anim.slid_out_right
            )
            if (resultCode == RESULT_OK) {
                // A single pick arrives as KEY_SELECTED_DATA. Otherwise a list is expected under
                // KEY_SELECTED_LIST and is added chip by chip.
                if (requestCode == Constants.REQUEST_CODE.REQUEST_ADDRESS_BOOK && data != null) {
                    if (data.hasExtra(Constants.INTENT_KEY.KEY_SELECTED_DATA)) {
                        addAddressBookSingleData(
                            data.getParcelableExtra(Constants.INTENT_KEY.KEY_SELECTED_DATA),
                            true
                        )
                    } else {
                        addSelectionList(
                            data.getParcelableArrayListExtra<Parcelable>(
                                Constants.INTENT_KEY.KEY_SELECTED_LIST
                            ) as ArrayList<Any>, true
                        )
                    }
                } else if (requestCode == Constants.REQUEST_CODE.REQUEST_INVITE_NEW_USER) {
                    finish()
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    @Throws(IOException::class)
    private fun manageResultPickAttachment(resultCode: Int, data: Intent?) {
        // setCameraGalleryImage yields a local path and loads the preview into
        // ivMessageAttachment. An empty path or a missing file adds nothing.
        val imgPath: String? =
            selectImageUtility?.setCameraGalleryImage(
                this,
                resultCode,
                data,
                binding.layoutMsgSendBar.ivMessageAttachment
            )
        if (!common.isStringEmpty(imgPath)) {
            val file = File(imgPath ?: "")
            if (file.exists()) {
                val attachment = AttachmentModel()
                attachment.fileStorageLocation = file.parent
                // The name is the text after the last "/", passed through removeQueryParam.
                // Example: "/data/files/img.jpg" gives location "/data/files", name "img.jpg" and
                // full path "/data/files/img.jpg".
                attachment.storageFileName =
                    imgPath?.substring(imgPath.lastIndexOf("/") + 1).removeQueryParam()
                attachment.fullPath =
                    attachment.fileStorageLocation + "/" + attachment.storageFileName
                // An existing attachment value is kept. Only an empty one takes the full path.
                if (Common.self.isStringEmpty(attachment.attachment)) {
                    attachment.attachment = attachment.fullPath
                }
                // Picked files are always recorded with type id 1, and the enum is derived from
                // that id.
                attachment.attachmentTypeId = 1
                attachment.attachmentType =
                    ThreadUtility.ATTACHMENT_TYPE.getEnum(attachment.attachmentTypeId)
                attachmentList.add(attachment)
                if (attachmentList.size > 0) {
                    binding.layoutMsgSendBar.tvAttachmentCount.setText(
                        attachmentList.size.toString()
                    )
                    // After a pick the badge and preview are hidden and the attachment panel opens
                    // instead.
                    binding.layoutMsgSendBar.tvAttachmentCount.hideAzView()
                    binding.layoutMsgSendBar.ivMessageAttachment.hideAzView()
                    showAttachmentView()
                    // For camera results the simulated tap toggles the panel just opened: it
                    // closes the panel and shows the count badge.
                    if (resultCode == Constants.REQUEST_CODE.RESULT_LOAD_IMG_CAMERA) {
                        binding.layoutMsgSendBar.imgMessageAttachIcon.performClick()
                    }
                }
            }
        }
    }

    /**
     * Function for creating params to create json for ceonversation
     *
     * @param imgPath path of image.
     */
    private fun callCreateConversionJSON(
        imgPath: String, distribution: String,
        groupTitle: String
    ) {
        // A fresh map is built on each send, replacing the one a previous send or invite left
        // behind.
        map = HashMap()
        if (groupTitle.isNotEmpty()) {
            map?.put("grouptitle", groupTitle)
        }
        // A positive author id marks a forward. The original message id and author are sent, and
        // the message is flagged as forwarded.
        val authorID = intent.getLongExtra(Constants.INTENT_KEY.KEY_AUTHOR_ID, 0)
        if (authorID > 0) {
            val message_id = intent.getLongExtra(Constants.INTENT_KEY.KEY_MESSAGE_ID, 0)
            map?.put("p_m_id", message_id.toString())
            map?.put("o_user_id", authorID.toString())
            map?.put("is_forwarded", "1")
            map?.put("is_show_as_forwarded", "1")
        }
        // The "send as" handle is appended after the chip recipients. Example: "alice,bob" with
        // handle "clinic" gives "alice,bob,clinic".
        map?.put(
            "receiver",
            receiver + (if (!common.isStringEmpty(selectedSendToPririniaHandle)) ",$selectedSendToPririniaHandle" else "")
        )
        // In support mode the receiver is replaced entirely by the chosen business's handle, so
        // chip and send-as recipients are not sent.
        if (binding.llContactSupport.isVisible) {
            if (binding.edtBusinessName.tag is StaffTypeUserData) {
                val providerListTemp = binding.edtBusinessName.tag as StaffTypeUserData
                map?.put("receiver", providerListTemp.pririnia_handle ?: "")
            }
        }
        map?.put("group_receiver", groupReceiver)
        map?.put("with_new_users", 0)
        map?.put("content", createConversionMsg)
        map?.put("thread_id", "0")
        map?.put("distribution", distribution) //0-Off, 1-On
        map?.put("receipt_ack", if (binding.layoutMsgSendBar.switchAck.isChecked) 1 else 0)
        // A thread name is sent only when non-blank, together with the flag saying whether it
        // applies to all participants.
        val threadName = binding.etThreadName.text.toString().trim()
        if (!common.isStringEmpty(threadName)) {
            map?.put("thread_name", threadName)
            map?.put(
                "is_thread_name_for_all",
                if (binding.cbForAllParticipant.isChecked) "1" else "0"
            )
        }
        // The common API parameters are merged last, so any key they share with the fields above
        // overwrites the value set there.
        map?.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        // There are three paths: attachments already on the server are sent by id; an existing
        // local file is base64-encoded with a type prefix; otherwise the attachment is sent empty.
        // Every path queues exactly one MESSAGE_CREATE request.
        if (!common.isStringEmpty(attachmentId)) {
            map?.put("attachment_id", attachmentId!!)
            AzWorkerRequest.self.apiCallCommon(
                classUID,
                Constants.REQUEST_QUEUE_TAG.MESSAGE_CREATE,
                Constants.URL.messageCreate,
                mRetrofitUtil.getJsonDataFromMap(map!!)
            )
        } else if (!common.isStringEmpty(imgPath)) {
            val file = File(imgPath)
            if (file.exists()) {
                val mimeType = common.getMimeTypeFormat(imgPath)
                // On Android P and later, a PDF is encoded directly from the file. Any other type
                // goes through the media scanner first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    var decodedFilePath = ""
                    val ext = common.getMimeTypeFormat(imgPath)
                    if (ext.contains("pdf")) {
                        val base64Str = AppMethods.getBase64EnocdeString(file)
                        decodedFilePath = base64Str ?: ""
                        if (!common.isStringEmpty(decodedFilePath)) decodedFilePath = ext + decodedFilePath
                    }
                    if (!common.isStringEmpty(decodedFilePath)) {
                        map?.put("attachment", decodedFilePath)
                        AzWorkerRequest.self.apiCallCommon(
                            classUID,
                            Constants.REQUEST_QUEUE_TAG.MESSAGE_CREATE,
                            Constants.URL.messageCreate,
                            mRetrofitUtil.getJsonDataFromMap(map!!)
                        )
                        return
                    }
                    // The request is queued only in the scan callback, so this method returns
                    // before anything is sent. The callback reads the map field as it is at that
                    // later time.
                    MediaScannerConnection.scanFile(
                        ApplicationClass.self,
                        arrayOf<String>(file.absolutePath), null
                    ) { _, uri ->
                        AzLog.logD(TAG, "uriImage = $uri")
                        // When the scanner returns no uri, the file itself is encoded instead.
                        if (uri == null) {
                            map?.put("attachment", ext + AppMethods.getBase64EnocdeString(file))
                        } else {
                            val decodedFilePathAPI = ext + AppMethods.getBase64StringFromURI(file, uri)
                            map?.put("attachment", decodedFilePathAPI)
                        }
                        AzWorkerRequest.self.apiCallCommon(
                            classUID,
                            Constants.REQUEST_QUEUE_TAG.MESSAGE_CREATE,
                            Constants.URL.messageCreate,
                            mRetrofitUtil.getJsonDataFromMap(map!!)
                        )
                    }
                } else {
                    // Below Android P the file is always encoded directly, prefixed with its mime
                    // type.
                    map?.put("attachment", mimeType + AppMethods.getBase64EnocdeString(file))
                    AzWorkerRequest.self.apiCallCommon(
                        classUID,
                        Constants.REQUEST_QUEUE_TAG.MESSAGE_CREATE,
                        Constants.URL.messageCreate,
                        mRetrofitUtil.getJsonDataFromMap(map!!)
                    )
                }
            } else {
                // A path that no longer exists on disk is sent as an empty attachment.
                map?.put("attachment", "")
                AzWorkerRequest.self.apiCallCommon(
                    classUID,
                    Constants.REQUEST_QUEUE_TAG.MESSAGE_CREATE,
                    Constants.URL.messageCreate,
                    mRetrofitUtil.getJsonDataFromMap(map!!)
                )
            }
        } else {
            map?.put("attachment", "")
            AzWorkerRequest.self.apiCallCommon(
                classUID,
                Constants.REQUEST_QUEUE_TAG.MESSAGE_CREATE,
                Constants.URL.messageCreate,
                mRetrofitUtil.getJsonDataFromMap(map!!)
            )
        }
    }

    override fun onResponse(reqTag: String?, response: Any?) {
        try {
            AzLog.logD(TAG, "$reqTag==tag===onResponse=")
            // The wait dialog is closed for every response tag, not only for message creation.
            common.progressDialogDismiss()
            if (reqTag != null && reqTag.equals(
                    Constants.REQUEST_QUEUE_TAG.MESSAGE_CREATE, ignoreCase = true
                )
            ) {
                // Number of non-blank recipients across users and groups
                val count = listOf(receiver, groupReceiver).sumOf { recipients ->
                    recipients.split(",").count { it.isNotBlank() }
                }
                // The recipient count is summed over both strings. Example: receiver "a,b" and
                // groupReceiver "" give 2 + 0 = 2, since "" splits into one blank part.
                common.CrashlyticsCreateNewThread(
                    count,
                    Constants.USER_TYPE?.getTitle(this) ?: "",
                    groupTitle.isNotEmpty(), "false"
                )
                // A non-null body clears the message and goes to ParseCreateConvAsyncTask, which
                // reports back through onCreateThread. A null body only stops the spinner.
                if (response != null) {
                    binding.layoutMsgSendBar.edtMessage.setText("")
                    ParseCreateConvAsyncTask(
                        this,
                        reqTag,
                        response,
                        onCreateThread,
                        ""
                    ).parseCreateConversation()
                } else {
                    binding.pbCreateConv.hideAzView()
                }
            } else {
                binding.pbCreateConv.hideAzView()
            }
        } catch (e: Exception) {
            common.showErrorLog(e)
            binding.pbCreateConv.hideAzView()
            AppMethods.toastTablet(this, resources.getString(R.string.msg_something_wrong_try_again))
        }
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        var responseStr: String? = ""
        try {
            // The progress bar and dialog are cleared before anything else, so the screen is
            // usable again whatever the status.
            binding.pbCreateConv.hideAzView()
            common.progressDialogDismiss()
            AzLog.logD(TAG, "Handle later-- onResponseError" + error.errorResponse)
            // The error body can be read only once, so it is kept in responseStr and reused by
            // both status branches.
            responseStr = error.errorResponse.errorBody()?.string()
            AzLog.logD(TAG, "=Error=responseStr=$responseStr")
            when (statusCode) {
                // On 400, a create failure shows the server's message when present. A group-list
                // failure shows the retry view, which appears only when no groups are stored, plus
                // a generic toast.
                Constants.HTTP_STATUS_CODE.BAD_REQUEST -> if (reqTag == Constants.REQUEST_QUEUE_TAG.MESSAGE_CREATE) {
                    val errorJson = responseStr.resErrorToJson()
                    if (errorJson.has("message")) {
                        AppMethods.toastTablet(this, errorJson.getString("message"))
                    }
                } else if (reqTag == Constants.REQUEST_QUEUE_TAG.MESSAGE_GROUP_LIST) {
                    setRetryViewVisibility(true)
                    AppMethods.toastTablet(this, resources.getString(R.string.msg_something_wrong_try_again))
                }

                // On 404 for a create, a data.new_users object means some recipients must be
                // invited. The invite helper gets the same map, receivers, attachment path and
                // group details so the send can continue afterwards.
                Constants.HTTP_STATUS_CODE.NOT_FOUND -> {
                    if (reqTag == Constants.REQUEST_QUEUE_TAG.MESSAGE_CREATE) {
                        try {
                            val errorJson = responseStr.resErrorToJson()
                            if (errorJson.has("data") && errorJson.optJSONObject("data") != null && errorJson.getJSONObject("data")
                                    .has("new_users")
                            ) {
                                binding.layoutMsgSendBar.edtMessage.setText("")
                                val data = common.converToPojo(
                                    errorJson.toString(),
                                    GsonInviteUserObjectData::class.java
                                )
                                val user = ParseCreateConvInviteUser(this)
                                user.map = map
                                user.receiver = receiver
                                var strAttachmentPath: String? = ""
                                if (!common.isStringEmpty(
                                        binding.layoutMsgSendBar.ivMessageAttachment.getTag(
                                            binding.layoutMsgSendBar.ivMessageAttachment.getId()
                                        )?.toString()
                                    )
                                ) strAttachmentPath =
                                    binding.layoutMsgSendBar.ivMessageAttachment.getTag(
                                        binding.layoutMsgSendBar.ivMessageAttachment.getId()
                                    )?.toString()
                                user.attachmentPath = strAttachmentPath
                                user.groupReceiver = groupReceiver
                                user.groupTitle = groupTitle
                                user.inviteFromScreen =
                                    ParseCreateConvInviteUser.INVITE_FROM_SCREEN.CREATE_CONV
                                user.parseCreateConvInviteUser(data)
                            } else if (errorJson.has("message")) {
                                if (errorJson.has("errors")) {
                                    val mGsonThreadObjectData = common.converToPojo(
                                        errorJson.toString(),
                                        ThreadFirstSyncResponse::class.java
                                    )
                                    ParseCreateConvAsyncTask.showErrorMessage(
                                        this,
                                        mGsonThreadObjectData.errorsList
                                    )
                                } else {
                                    AppMethods.toastTablet(this, errorJson.getString("message"))
                                }
                            }
                        } catch (e: Exception) {
                            common.showExceptionLog(e)
                        }
                    }
                }

                else -> AppMethods.toastTablet(this, resources.getString(R.string.msg_something_wrong_try_again))
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
            AppMethods.toastTablet(this, resources.getString(R.string.msg_something_wrong_try_again))
        }
    }

    override fun onException(reqTag: String?, e: Exception) {
        common.progressDialogDismiss()
        binding.pbCreateConv.hideAzView()
        AppMethods.toastTablet(this, resources.getString(R.string.msg_something_wrong_try_again))
    }

    override fun onSoftKeyboardShown(isShowing: Boolean) {
        // When the keyboard opens over an open attachment panel, the simulated tap on the attach
        // icon collapses the panel into its badge.
        if (isShowing && attachmentList.size > 0) {
            if (binding.fragmentAttachment.isVisible) binding.layoutMsgSendBar.imgMessageAttachIcon.performClick()
        }
    }

    /**
     * callback method when thread is created.
     *
     * @param gsonThreadObjectData
     * @param createConversationData
     * @param isThreadCreated
     */
    override fun onThreadCreated(
        gsonThreadObjectData: GsonThreadObjectData?,
        createConversationData: CreateConversationData?, isThreadCreated: Boolean,
    ) {
        // The spinner is hidden whatever the outcome.
        binding.pbCreateConv.hideAzView()
        if (isThreadCreated) {
            // A thread created with a group id means a new group was made, so the group list is
            // refreshed to store it.
            if (gsonThreadObjectData?.data != null && (createConversationData?.group_id ?: 0L) > 0) {
                callGroupList()
            }
            // The screen closes only if at least one conversation came back. With exactly one, it
            // is opened directly; with several, the caller gets the result alone.
            val totalConversation =
                createConversationData?.threadConversationDataList?.size ?: 0
            if (totalConversation > 0) {
                val resultData = Intent()
                if ((createConversationData?.threadConversationDataList?.size ?: 0) == 1) {
                    AppMethods.self.lunchThreadConversation(
                        this,
                        createConversationData?.threadConversationDataList?.get(0)!!
                    )
                }
                // A checked distribution switch is reported to the caller as the broadcast extra
                // "1".
                if (snackViewBinding.switchDistribute.isChecked) {
                    resultData.putExtra(Constants.INTENT_KEY.KEY_BROADCAST_MSG, "1")
                }
                setResult(RESULT_OK, resultData)
                finish()
                AppMethods.toastTablet(this, getString(R.string.msg_send_success))
            }
        }
    }

    override fun onPickAddressBookContact() {
        doLaunchContactPicker()
    }

    override fun onSelectedItem(
        composedView: ComposeChipsView, token: Any,
        dataType: ComposeDataType?, isChecked: Boolean,
    ): Boolean {
        // Every selection is accepted unchanged.
        return true
    }

    override fun onTokenCreateBefore(
        composedView: ComposeChipsView, data: Any,
        dataType: ComposeDataType, isCustom: Boolean,
    ): Boolean {
        // Every token is allowed to be created.
        return true
    }

    override fun onTokenCreateAfter(
        composedView: ComposeChipsView, data: Any,
        dataType: ComposeDataType, isCustom: Boolean,
    ) {
        // A token in the "send as" view only sets the sender handle. Provider groups count only
        // for non-patients.
        if (isLoginUserProviderOrStaff && composedView.id == R.id.composeChipsViewSendAs) {
            selectedSendToPririniaHandle = if (data is ProviderGroupModel && Constants.USER_TYPE != USER.PATIENT) {
                AzLog.logD("onTokenCreateAfter--composeChipsViewSendAs--ProviderGroupModel-")
                data.pririnia_handle ?: ""
            } else if (data is StaffTypeUserData) {
                AzLog.logD("onTokenCreateAfter--composeChipsViewSendAs--StaffTypeUserData-")
                data.pririnia_handle ?: ""
            } else {
                // Neither a provider group nor a staff type: clear the send-as selection.
                binding.composeChipsViewSendAs.removeAllSelection()
                binding.composeChipsViewSendAs.clearTagView()
                ""
            }
        } else {
            // The first recipient chip reveals the thread-name row and the distribution bar.
            if (!binding.llThreadName.isShown &&
                composedView.tokenCount == 1
            ) {
                setViewVisibility(binding.llThreadName, true)
                showMsgDistributionBar()
            }
            // The group-name field appears only for two or more chips, a single titled custom
            // group, or a staff type or provider group with a handle. Example: one UserModel chip
            // returns early, and adding a second one shows the field.
            if (!((
                        composedView.tokenCount > 1 || (
                                composedView.tokenCount == 1 && data is CustomGroupContactsClass &&
                                        !common.isStringEmpty(data.grouptitle)
                                )
                        ) || (data is StaffTypeUserData && !common.isStringEmpty(
                    data.pririnia_handle ?: ""
                )) ||
                (data is ProviderGroupModel && !common.isStringEmpty(
                    data.pririnia_handle ?: ""
                )))
            ) return
            isVisibleGroup = true
            setViewVisibility(binding.etCreateConGoupName, true)
        }
    }

    override fun onTokenSelected(
        composedView: ComposeChipsView, mObject: Any,
        position: Int, isSelected: Boolean,
    ) {
    }

    override fun onTokenRemoved(
        composedView: ComposeChipsView, mObject: Any,
        position: Int,
    ) {
        // Removing the "send as" chip clears the sender handle.
        if (isLoginUserProviderOrStaff && composedView.id == R.id.composeChipsViewSendAs) {
            selectedSendToPririniaHandle = ""
        } else {
            // With no chips left, the group name, thread name and distribution bar are all hidden.
            if (composedView.tokenCount == 0) {
                isVisibleGroup = false
                setViewVisibility(binding.etCreateConGoupName, false)
                setViewVisibility(binding.llThreadName, false)
                dismissMsgDistributionBar()
            }
            // A single remaining chip keeps the group-name field only if it is a custom group.
            if (composedView.tokenCount == 1) {
                if (composedView.getTokenData(0) !is CustomGroupContactsClass) {
                    isVisibleGroup = false
                    setViewVisibility(binding.etCreateConGoupName, false)
                }
            }
        }
    }

    /**
     * Typing in a chip view collapses an open attachment panel into its badge.
     */
    override fun onViewTextChanged() {
        if (binding.fragmentAttachment.isVisible) {
            binding.fragmentAttachment.hideAzView()
            binding.layoutMsgSendBar.tvAttachmentCount.showAzView()
        }
    }

    override fun onUpdateViewVisibility(
        composeView: ComposeChipsView, visibleStatus: Int,
        dataType: ComposeDataType?, isCustom: Boolean,
    ) {
    }

    /**
     * A null view selects the first-visit walkthrough; a non-null view selects the group-field
     * walkthrough. Each is shown once, since its preference is set to true before it is displayed,
     * and only while Constants.HINT_DISPLAY is on.
     */
    private fun setHintViewDisplay(view: View?) {
        if (view == null) {
            val toolbar: Toolbar = binding.header.toolbar
            val isAlreadyShown = AppPreference.getBooleanPref(
                this, AppPreference.PREF_HINT, AppPreference.PREF_KEY.WT_CREATE_CONVERSATION
            )

            // Clear the list
            hintDataList.clear()
            if (!isAlreadyShown && Constants.HINT_DISPLAY) {
                AppPreference.setHintPageValue(
                    this, AppPreference.PREF_KEY.WT_CREATE_CONVERSATION, true
                )
                binding.layoutHint.hintLayout.showAzView()
                val flConversion = binding.composeChipsView.flLayout
                val imgAddressBook = binding.composeChipsView.ivRightIcon
                // Hint positions need real sizes, so building waits for a layout pass with
                // non-zero width. The empty-list check stops a rebuild, and the listener removes
                // itself once the overlay has its targets.
                if (flConversion != null && flConversion.viewTreeObserver != null) flConversion.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            if (hintDataList.size == 0) {
                                if (flConversion.width != 0) {
                                    if (binding.layoutHint.hintLayout.isVisible) {
                                        //1st Hint
                                        hintDataList.add(
                                            common.getToolbarXYofView(
                                                this@CreateConversationActivity,
                                                toolbar,
                                                flConversion,
                                                getString(R.string.hint_create_conversation_create_conv)
                                            )
                                        )
                                        //2nd Hint
                                        if (imgAddressBook!!.isShown) hintDataList.add(
                                            common.getToolbarXYofView(
                                                this@CreateConversationActivity,
                                                toolbar,
                                                imgAddressBook,
                                                getString(R.string.hint_create_conversation_select_contacts_ab)
                                            )
                                        )
                                        //3rd Hint
                                        if (snackViewBinding.switchDistribute.isShown) hintDataList.add(
                                            common.getToolbarXYofView(
                                                this@CreateConversationActivity,
                                                toolbar,
                                                snackViewBinding.switchDistribute,
                                                getString(R.string.hint_create_conversation_dist_on)
                                            )
                                        )
                                        binding.layoutHint.hintLayout.setXYGenerateView(hintDataList)
                                        flConversion.viewTreeObserver.removeOnGlobalLayoutListener(
                                            this
                                        )
                                    }
                                }
                            }
                        }
                    })
            }
        } else {
            val isGroupHintShown = AppPreference.getBooleanPref(
                this, AppPreference.PREF_HINT, AppPreference.PREF_KEY.WT_CREATE_CONVERSATION_GROUP
            )
            hintDataList.clear()
            if (!isGroupHintShown && Constants.HINT_DISPLAY) {
                common.hideKeyboard(this, view)
                AppPreference.setHintPageValue(
                    this, AppPreference.PREF_KEY.WT_CREATE_CONVERSATION_GROUP, true
                )
                // INVISIBLE marks "not built yet". The listener shows the overlay and builds it
                // only while that marker holds.
                binding.layoutHint.hintLayout.visibility = View.INVISIBLE
                view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (hintDataList.size == 0) {
                            if (view.width != 0) {
                                if (binding.layoutHint.hintLayout.visibility == View.INVISIBLE) {
                                    binding.layoutHint.hintLayout.showAzView()
                                    //1st Hint
                                    hintDataList.add(
                                        common.getToolbarXYofView(
                                            this@CreateConversationActivity,
                                            binding.header.toolbar,
                                            view,
                                            getString(R.string.hint_create_conversation_group)
                                        )
                                    )
                                    //2nd Hint
                                    if (snackViewBinding.switchDistribute.isShown) hintDataList.add(
                                        common.getToolbarXYofView(
                                            this@CreateConversationActivity,
                                            binding.header.toolbar,
                                            snackViewBinding.switchDistribute.rootView,
                                            getString(R.string.hint_create_conversation_dist_on)
                                        )
                                    )
                                    binding.layoutHint.hintLayout.setXYGenerateView(hintDataList)
                                    view.viewTreeObserver.removeOnGlobalLayoutListener(
                                        this
                                    )
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    /*
    Function used for set visibility of retry view.
    */
    private fun setRetryViewVisibility(isVisible: Boolean) {
        // The retry view appears only when no groups are stored, even if a refresh failed.
        binding.layoutRetry.rlRetry.showHideAzView(
            aListCustomGroupContactsClases.isEmpty() && isVisible
        )
    }

    /**
     * Function used for set forwarded message to thread conversation.
     */
    private fun setForwardedMessageData() {
        // A forwarded message is read-only: the field cannot take focus, has no cursor, and the
        // attach icon is dimmed.
        binding.layoutMsgSendBar.edtMessage.setFocusable(false)
        binding.layoutMsgSendBar.edtMessage.setCursorVisible(false)
        binding.layoutMsgSendBar.imgMessageAttachIcon.alpha = 0.4f
        val forwardedMessage = intent.getStringExtra(Constants.INTENT_KEY.KEY_MESSAGE)
        binding.layoutMsgSendBar.edtMessage.setText(forwardedMessage)
        val isHtml = intent.getIntExtra(Constants.INTENT_KEY.KEY_IS_HTML, 0)
        common.setAppActionBar(
            this,
            binding.header.toolbar,
            true,
            getString(R.string.forward_message)
        )
        // An HTML message is also rendered in the web view against the app's base URL, with
        // redirection disabled.
        if (isHtml == 1) {
            binding.layoutMsgSendBar.wbMessage.showAzView()
            binding.layoutMsgSendBar.wbMessage.activity = this
            binding.layoutMsgSendBar.wbMessage.setEnableRedirection(false)
            binding.layoutMsgSendBar.wbMessage.loadDataWithBaseURL(
                ApplicationClass.self.baseURL,
                forwardedMessage ?: "", "text/html", "utf-8", null
            )
        }
        setForwardedAttachment()
    }

    /**
     * Function used for set forwarded message attachment.
     */
    private fun setForwardedAttachment() {
        val isAttachment = intent.hasExtra(Constants.INTENT_KEY.KEY_ATTACHMENTS)
        if (isAttachment) {
            // Forwarded attachments replace the list entirely.
            attachmentList = intent?.getParcelableArrayListExtra<AttachmentModel>(
                Constants.INTENT_KEY.KEY_ATTACHMENTS
            ) as ArrayList<AttachmentModel>
        }
        if (attachmentList.size > 0) {
            binding.layoutMsgSendBar.tvAttachmentCount.text =
                attachmentList.size.toString()
            binding.layoutMsgSendBar.tvAttachmentCount.hideAzView()
            showAttachmentView()
        }
    }

    /**
     * Return all object of list Type in comma separated String.
     *
     * @param dataType
     */
    private fun setRecipients(dataType: ComposeDataType?) {
        // Reads every chip in the shared selection and splits them into individual recipients and
        // group ids, each comma-joined. If an exception occurs before the final assignments, the
        // previous values stay.
        try {
            val sb = StringBuilder("")
            val sbGroup = StringBuilder("")
            val mAnyList =
                ComposeSearchUtility.self.getSelectedDataTypeList(dataType)
            for (mAny in mAnyList) {
                if (mAny is UserModel) {
                    // A user is sent by handle if it is a staff type, or a non-staff user without
                    // a parent. Otherwise a patient with a parent email is sent by that email.
                    // Failing both, the user's own email is used if any.
                    if (!common.isStringEmpty(
                            mAny.pririnia_handle
                        ) && ((
                                mAny.userType !=
                                        USER.STAFF_TYPE &&
                                        (mAny.parent_id ?: 0L) <= 0
                                ) || mAny.userType == USER.STAFF_TYPE)
                    ) sb.append(mAny.pririnia_handle).append(
                        ","
                    ) else if (mAny.userType ==
                        USER.PATIENT &&
                        !common.isStringEmpty(
                            mAny.parentEmail
                        )
                    ) sb.append(mAny.parentEmail).append(",") else if (!common.isStringEmpty(
                            mAny.email
                        )
                    ) sb.append(mAny.email).append(",")
                } else if (mAny is StaffTypeUserData) {
                    if (!common.isStringEmpty(mAny.pririnia_handle)) sb.append(mAny.pririnia_handle).append(
                        ","
                    )
                } else if (mAny is CustomGroupContactsClass) {
                    // Only groups with a positive id are included.
                    if (mAny.id > 0) sbGroup.append(mAny.id)
                        .append(",")
                } else if (mAny is ProviderGroupModel &&
                    Constants.USER_TYPE != USER.PATIENT
                ) sb.append(mAny.pririnia_handle).append(",")
            }
            // The trailing comma is dropped. Example: "12,15," gives "12,15". No groups gives "".
            if (sbGroup.length > 0) groupReceiver =
                sbGroup.toString().trim()
                    .substring(0, sbGroup.length - 1)
            else groupReceiver = ""
            if (sb.length > 0) {
                // Single quotes are escaped with a backslash after the trailing comma is dropped.
                // Example: "o'neil," gives "o\'neil".
                receiver = sb.toString().trim().substring(0, sb.length - 1).replace(
                    "'".toRegex(), "\\'"
                )
            } else {
                receiver = ""
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    private fun setAttachmentIds() {
        // The value is reset on every call, so ids from an earlier send never carry over. Example:
        // ids 0, 7 and 9 give "7,9".
        val sb = StringBuilder("")
        attachmentId = ""
        if (attachmentList.size > 0) {
            for (model in attachmentList) {
                if (model.id > 0) sb.append(model.id).append(",")
            }
            attachmentId =
                if (sb.length > 0) sb.toString().trim().substring(
                    0, sb.length - 1
                ) else ""
        }
    }

    // get distribution snack bar
    private fun getDistributionSnackBar(context: Context, parent: View?): Snackbar {
        // The duration of Int.MAX_VALUE milliseconds keeps the bar up until it is dismissed in
        // code. The parent view must be non-null.
        val sbMsgDistribution = Snackbar.make(
            parent!!, "", Int.MAX_VALUE
        )
        val sbView = sbMsgDistribution.view
        sbView.layoutParams.height = resources.getDimensionPixelOffset(
            R.dimen.dim_40
        )
        sbView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        sbView.setBackgroundColor(
            ContextCompat.getColor(
                context, R.color.bg_msg_distribute_snackbar
            )
        )
        sbView.setPadding(
            0, resources.getDimensionPixelOffset(
                R.dimen.padding_very_small
            ), 0, 0
        )
        val snackbarLayout = sbView as Snackbar.SnackbarLayout
        snackbarLayout.setForegroundGravity(Gravity.CENTER)
        // Checking the switch clears and hides the group-name field. Unchecking restores the field
        // only if recipients qualify, as tracked by isVisibleGroup.
        snackViewBinding.switchDistribute.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            isDistributionCheck = isChecked
            if (isChecked) {
                binding.etCreateConGoupName.setText("")
                setViewVisibility(binding.etCreateConGoupName, false)
            } else if (isVisibleGroup) setViewVisibility(binding.etCreateConGoupName, true)
        }
        // Only move events are consumed, so dragging the thumb does nothing while a plain tap
        // still toggles.
        snackViewBinding.switchDistribute.setOnTouchListener { view: View?, motionEvent: MotionEvent ->
            motionEvent.actionMasked == MotionEvent.ACTION_MOVE
        }
        // A tap anywhere on the bar toggles the switch. The checked-change listener above also
        // fires, so the field update runs twice.
        snackbarLayout.setOnClickListener { view: View? ->
            snackViewBinding.switchDistribute.isChecked =
                !snackViewBinding.switchDistribute.isChecked
            if (snackViewBinding.switchDistribute.isChecked) {
                binding.etCreateConGoupName.setText("")
                setViewVisibility(binding.etCreateConGoupName, false)
            } else if (isVisibleGroup) setViewVisibility(binding.etCreateConGoupName, true)
        }
        // The switch layout goes at index 0, ahead of the snackbar's own views.
        snackbarLayout.addView(snackViewBinding.root, 0)
        return sbMsgDistribution
    }

    private fun dismissMsgDistributionBar() {
        // The switch is unchecked before dismissing, so a hidden bar never leaves distribution on.
        // The uncheck also restores the group-name field through the switch listener.
        if (sbMsgDistribute?.isShown == true) {
            if (snackViewBinding.switchDistribute.isChecked) {
                snackViewBinding.switchDistribute.isChecked = false
            }
            sbMsgDistribute?.dismiss()
        }
    }

    private fun showMsgDistributionBar() {
        // The bar never shows for patients or in support mode. It is not re-shown while visible,
        // and only appears while the group name is empty.
        if (Constants.USER_TYPE == USER.PATIENT || isPririniaSupport) return
        if (sbMsgDistribute?.isShown == true) return
        if (binding.etCreateConGoupName.text.toString().length == 0) {
            sbMsgDistribute?.show()

            val sbLayout = sbMsgDistribute?.view as Snackbar.SnackbarLayout
            // This listener removes itself on the first layout pass after showing.
            sbLayout.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        sbLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            )
        }
    }

    /**
     * Function used for show or hide view in animation.
     *
     * @param view
     * @param isShow
     */
    @Synchronized
    fun setViewVisibility(view: View?, isShow: Boolean) {
        // Expanding touches only GONE views and animates to the last collapsed height, or dim_48.
        // An EditText is cleared as it expands. In support mode even a show request falls through
        // to collapsing.
        if (isShow && !isPririniaSupport) {
            if (view != null && view
                    .visibility == View.GONE
            ) {
                val a =
                    TransformAnimation(
                        view,
                        200,
                        TransformAnimation.EXPAND
                    )
                a.setHeight(
                    if (viewHeight == 0)
                        resources.getDimensionPixelSize(R.dimen.dim_48)
                    else viewHeight
                )
                view.startAnimation(a)
                if (view is EditText) {
                    view.setText("")
                }
            }
        } else {
            // Here the view must be non-null. Only a VISIBLE view collapses, and its height is
            // saved for the next expand.
            if (view!!.visibility == View.VISIBLE) {
                val a =
                    TransformAnimation(
                        view,
                        200,
                        TransformAnimation.COLLAPSE
                    )
                viewHeight =
                    if (a.getHeight() == 0) resources.getDimensionPixelSize(R.dimen.dim_48) else a.getHeight()
                view.startAnimation(a)
            }
        }
    }

    /**
     * Function used for show attachment fragment.
     */
    private fun showAttachmentView() {
        // A new non-cancelable fragment replaces whatever is in the container.
        // commitAllowingStateLoss lets this run even after the state has been saved.
        attachmentDialogFragment = AttachmentDialogFragment.newInstance(
            attachmentList, true
        )
        attachmentDialogFragment?.isCancelable = false
        attachmentDialogFragment?.setAttachmentRemoveListener(this)
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragmentAttachment,
                attachmentDialogFragment!!,
                attachmentDialogFragment!!.javaClass.simpleName
            )
            .commitAllowingStateLoss()
        binding.fragmentAttachment.showAzView()
    }

    /**
     * callback method, remove attachment from list.
     *
     * @param messageData
     */
    override fun removeItem(messageData: AttachmentModel?) {
        // Removal is by equality, and the fragment gets the updated list. When the last item goes,
        // both the badge and the panel are hidden.
        if (messageData == null) return
        attachmentList.remove(messageData)
        attachmentDialogFragment?.onUpdate(
            attachmentList
        )
        if (attachmentList.size == 0) {
            binding.layoutMsgSendBar.tvAttachmentCount.hideAzView()
            binding.fragmentAttachment.hideAzView()
        } else {
            binding.layoutMsgSendBar.tvAttachmentCount.text =
                attachmentList.size.toString()
        }
    }

    /**
     * This functions used for add multiple selection information.
     *
     * @param selectedList
     * @param showAbIcon
     */
    private fun addSelectionList(selectedList: ArrayList<Any>?, showAbIcon: Boolean) {
        // Showing the progress bar blocks clicks during the import. The chain starts at element 0
        // and continues through the companion index.
        if (selectedList != null) {
            this.selectedList = selectedList
            binding.pbCreateConv.showAzView()
            addChipsFromABSelection(selectedList[0])
        }
    }

    /**
     * Adds a single address book selection as a chip.
     *
     * @param mObject
     * @param isRequestData
     */
    private fun addAddressBookSingleData(mObject: Any?, isRequestData: Boolean) {
        // A patient with a parent takes the parent's handle, names and email from the local
        // profile data, so the chip and the receiver use the parent. The patient's own email is
        // kept if set.
        if (mObject != null && mObject is UserModel) {
            if ((
                        mObject.userType == USER.PATIENT &&
                                (mObject.parent_id ?: 0L) > 0
                        )
            ) {
                val objProviderData =
                    ModelProvider.get().getSingleData<UserModel>(
                        "user_id", mObject.parent_id!!, Constants.DATABASE_TAG.DB_PROFILE_DATA, UserModel::class.java
                    )
                if (objProviderData != null) {
                    mObject.pririnia_handle = objProviderData.pririnia_handle
                    mObject.name = objProviderData.name
                    mObject.first_name = objProviderData.first_name
                    mObject.last_name = objProviderData.last_name
                    mObject.parentFirstName = objProviderData.first_name
                    mObject.parentLastName = objProviderData.last_name
                    mObject.parentEmail = objProviderData.email
                    if (common.isStringEmpty(
                            mObject.email
                        )
                    ) mObject.email = objProviderData.email
                }
            }
        }
        // A user with no id whose first name or name matches the support label, ignoring case,
        // switches the screen into support mode.
        if (mObject is UserModel) {
            if ((mObject.user_id ?: 0L) < 1 && !common.isStringEmpty(
                    mObject.first_name
                ) && mObject.first_name
                    .equals(getString(R.string.lbl_pririnia_support_name), ignoreCase = true)
            ) {
                binding.composeChipsView.setPririniaSupport(true)
                isPririniaSupport = true
            } else if ((mObject.user_id ?: 0L) < 1 && !common.isStringEmpty(
                    mObject.name
                ) && mObject.name
                    .equals(getString(R.string.lbl_pririnia_support_name), ignoreCase = true)
            ) {
                binding.composeChipsView.setPririniaSupport(true)
                isPririniaSupport = true
            }
            // The support layout is re-applied for every user pick, even when the mode did not
            // change.
            uiForSupportView()
        }
        if (mObject != null) {
            addChipsNameInView(mObject)
        }
    }

    /**
     * Function for add chips one by one.
     *
     * @param mAnyData
     */
    private fun addChipsFromABSelection(mAnyData: Any?) {
        if (mAnyData != null) {
            var strData = getChipViewText(mAnyData)
            // The same parent substitution as in addAddressBookSingleData applies, and the label
            // is recomputed afterwards.
            if (mAnyData is UserModel) {
                if ((
                            mAnyData.userType == USER.PATIENT &&
                                    (mAnyData.parent_id ?: 0L) > 0
                            )
                ) {
                    val objProviderData =
                        ModelProvider.get().getSingleData<UserModel>(
                            "user_id", mAnyData.parent_id!!, Constants.DATABASE_TAG.DB_PROFILE_DATA, UserModel::class.java
                        )
                    if (objProviderData != null) {
                        mAnyData.pririnia_handle = objProviderData.pririnia_handle
                        mAnyData.name = objProviderData.name
                        mAnyData.first_name = objProviderData.first_name
                        mAnyData.last_name = objProviderData.last_name
                        mAnyData.parentFirstName = objProviderData.first_name
                        mAnyData.parentLastName = objProviderData.last_name
                        mAnyData.parentEmail = objProviderData.email
                        if (common.isStringEmpty(
                                mAnyData.email
                            )
                        ) mAnyData.email = objProviderData.email
                    }
                }
                strData = getChipViewText(mAnyData)
            }

            val isExists = ComposeSearchUtility.self.isChipsExists(
                ComposeDataType.ALL_USER_AND_GROUP, mAnyData, true
            )
            if (!isExists) binding.composeChipsView.addFilterTag(
                strData, mAnyData,
                ComposeDataType.ALL_USER_AND_GROUP
            )
            // The index is incremented before the check. Example: three items take elements 0, 1
            // and 2, then 3 stops the chain, which hides the spinner and resets the index and
            // list.
            if (++index < selectedList!!.size) {
                addChipsFromABSelection(selectedList?.get(index))
            } else {
                binding.pbCreateConv.hideAzView()
                selectedList = null
                index = 0
            }
        }
    }

    /**
     * Function for create support view handling.
     */
    private fun uiForSupportView() {
        // Support mode hides every control that does not apply to a support request.
        if (isPririniaSupport) {
            binding.tvLabelSendAs.hideAzView()
            binding.composeChipsViewSendAs.hideAzView()
            binding.llThreadName.hideAzView()
            binding.etCreateConGoupName.hideAzView()
            binding.cordinatorSnackView.hideAzView()
            isVisibleGroup = false
            // Patients in support mode get the business list loaded if needed and the
            // contact-support panel in place of the recipient area.
            if (Constants.USER_TYPE == USER.PATIENT) {
                if (listBusinessModel.size <
                    1
                ) {
                    val listBusinessModelTemp =
                        AddressBookProcess.self.getContactSupportBusinessCopy(null)
                    if (listBusinessModelTemp != null && listBusinessModelTemp.size > 0) {
                        listBusinessModel.clear()
                        listBusinessModel.addAll(listBusinessModelTemp)
                    }
                }
                binding.rlSendTo.hideAzView()
                binding.llContactSupport.showAzView()
            }
        }
    }

    /**
     * Function used for get string from chips view to add data.
     *
     * @param mAny
     * @return
     */
    private fun getChipViewText(mAny: Any?): String {
        // Uses the same label priority as addChipsNameInView, with any null result turned into "".
        return (if (mAny is UserModel) {
            if (!common.isStringEmpty(
                    mAny.name
                )
            ) mAny.name else if (!common.isStringEmpty(
                    mAny.pririnia_handle
                )
            ) mAny.pririnia_handle else mAny.email
        } else if (mAny is StaffTypeUserData) {
            if (!common.isStringEmpty(
                    mAny.title
                )
            ) mAny.title else if (!common.isStringEmpty(
                    mAny.pririnia_handle
                )
            ) mAny.pririnia_handle else ""
        } else if (mAny is CustomGroupContactsClass) {
            if (!common.isStringEmpty(
                    mAny.grouptitle
                )
            ) mAny.grouptitle else if (!common.isStringEmpty(
                    mAny.groupContacts
                )
            ) mAny.groupContacts else ""
        } else if (mAny is ProviderGroupModel && Constants.USER_TYPE != USER.PATIENT) {
            if (common.isStringEmpty(
                    mAny.name
                )
            ) mAny.pririnia_handle else mAny.name
        } else "") ?: ""
    }

    override fun onBackPressed() {
        // The shared selection and its list are cleared on leaving, so the next compose screen
        // starts empty.
        super.onBackPressed()
        ComposeSearchUtility.self.clearSelection()
        ComposeSearchUtility.self.setSelectionList("")
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
    }

    companion object {
        private var flag_animation = false
        /**
         * Shared across instances, this is the read position in selectedList during a chained
         * import. It is reset to 0 when the chain finishes.
         */
        private var index = 0
        private val TAG = CreateConversationActivity::class.simpleName
    }
}
