/*
 * Shows the replies to one parent message of a thread as a live list and lets the user post new
 * replies with text and one image. init reads the thread id, parent message id, type and title
 * from the Intent, builds the stack-from-end RecyclerView and its adapter, and loads the parent
 * message. process then starts two Realm change-set observations, one on the thread row and one on
 * the reply messages, and these drive the header, the adapter contents, auto-scrolling and
 * read-status reporting. When the thread row is missing and the device is online, thread messages
 * are requested over the network, and the INetworkCallBack methods clear the loading flags when
 * the answer or error arrives. A sent reply gets a locally increasing offline id, is saved in an
 * async Realm transaction, and is then handed to the sync service; onNewIntent reruns init and
 * process, and both observations first drop their earlier observer.
 */
package com.pririnia.main.thread.replay

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.azwork.JSDDataSyncServiceUtils
import com.pririnia.databinding.ReplayInThreadConversionActivityBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.removeQueryParam
import com.pririnia.extensions.resErrorToJson
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.interfaces.AttachmentDialogListener
import com.pririnia.main.interfaces.click.OnClickListener
import com.pririnia.main.interfaces.thread.AttachmentDownloadStatusListener
import com.pririnia.main.interfaces.thread.AttachmentRemoveListener
import com.pririnia.main.other.BackgroundManager
import com.pririnia.main.sync.SyncUtility
import com.pririnia.main.thread.DBThreadUtility
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.main.thread.messagemodel.MessageModel
import com.pririnia.main.thread.messages.AttachmentDialogFragment
import com.pririnia.main.thread.messages.MessageStatusDetailsHelper
import com.pririnia.main.thread.messages.adapter.CallingConvRvAdapter
import com.pririnia.main.thread.threadmodel.ThreadFirstSyncResponse
import com.pririnia.main.thread.threadmodel.ThreadModel
import com.pririnia.main.thread.threadmodel.ThreadParticipantModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.permission.AzResultLocal
import com.pririnia.permission.FileResult
import com.pririnia.permission.PhotoPickerBottomSheet
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.realm.utility.Monarchy
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.EventBusHandler
import com.pririnia.utils.SelectImageUtility
import com.pririnia.view.RootRelativeLayout
import com.pririnia.view.recyclerview.OnBottomReachedListener
import com.pririnia.view.recyclerview.OnTopReachedListener
import com.pririnia.view.recyclerview.stickyrecycleview.StickyRecyclerHeadersDecoration
import com.pririnia.view.slideuplayout.SlidingUpLayout
import com.bumptech.glide.Glide

import io.realm.Realm
import io.realm.RealmList
import io.realm.Sort

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

/**
 * Acts as the listener for its own views, the network layer, the soft keyboard, popups, attachment
 * dialogs and the adapter's scroll edges, so most callbacks below arrive here rather than in
 * separate objects.
 */
class ReplayInThreadConversionActivity : BaseActivity(), View.OnClickListener, INetworkCallBack, RootRelativeLayout.OnSoftKeyboardShownListener, PopupWindow.OnDismissListener, AttachmentDialogListener, AttachmentDownloadStatusListener, AttachmentRemoveListener, OnClickListener, OnBottomReachedListener, OnTopReachedListener {

    val TAG = ReplayInThreadConversionActivity::class.simpleName
    var threadConversionAdapter: CallingConvRvAdapter? = null
    private var attachmentDialogFragment: AttachmentDialogFragment? = null
    lateinit var binding: ReplayInThreadConversionActivityBinding
    private var ivStatusAddAttachment: AppCompatImageView? = null
    private var statusImagePath: String? = null
    /**
     * Updated only by onSoftKeyboardShown.
     */
    var isKeyboardVisible: Boolean = false
    var layoutManager: LinearLayoutManager? = null
    /**
     * Set when a LAST_UPDATE request starts and cleared by onEvent and by every THREAD response,
     * error or exception, so only one top loader cycle runs at a time.
     */
    var isLoadMoreCalled: Boolean = false
    var isEnableLoadMoreTop: Boolean = false
    /**
     * Becomes true once a THREAD response returns fewer messages than
     * Constants.REQUEST_MAX_MESSAGES_COUNT, or none at all.
     */
    var isAllLoadedMessages: Boolean = false
    var isThreadHasFirstMsg: Boolean = false
    var isDetectListScroll: Boolean = true
    /**
     * Largest reply result size seen so far; read status is reported only when the result grows
     * past it, so a deletion that shrinks the list does not trigger a call.
     */
    private var countNewMessage: Int = 0
    /**
     * Set whenever the adapter is fully refreshed through notifyThreadConversationAdapter.
     */
    private var isNotifyConvAdapter: Boolean = false
    private var isMessageSend: Boolean = false
    private var strMessage: String? = null
    /**
     * Id of the most recent message handed to executeSentMsgQueue.
     */
    private var lastSentMsgId = 0L
    private var changesMessageModel: LiveData<Monarchy.ManagedChangeSet<MessageModel>>? = null
    private var eventBusHandler: EventBusHandler? = null
    private var isMoreOptionClicked: Boolean = false
    private var messageReceiveBroadcastReceiver: BroadcastReceiver? = null
    private var messageStatusDetailsHelper: MessageStatusDetailsHelper? = null
    private var mParentMessageModel: MessageModel? = null
    private var mBlurBitmap: Bitmap? = null
    /**
     * Adapter item count after the latest message change set; compared with prevScrollPos to see
     * whether the list grew.
     */
    private var scrollPos: Int = 0
    private var prevScrollPos: Int = 0

    /**
     * Next local id for offline messages; 0 or less means it has not yet been read from the
     * database.
     */
    private var offlineMaxMsgId = 0L

    /**
     * Collects every offline message built by callSendMessage; nothing is removed from it here.
     */
    private var sentMessageQueue: ArrayList<MessageModel?>? = ArrayList()

    private var selectImageUtility: SelectImageUtility? = null

    private var threadId = 0L
    private var threadTypeId = 0
    private var threadType: ThreadUtility.THREAD_TYPE? = null
    private var messageId = 0L
    /**
     * checkForScrollBottom acts only when isSyncDisplayAuto and isSyncDisplayAutoApi are both
     * true, and it clears both 800 ms later.
     */
    private var isSyncMessageApi: Boolean = false
    private var isSyncDisplayAuto: Boolean = false
    private var isSyncDisplayAutoApi: Boolean = false

    /**
     * While true, a growing message list does not auto-scroll to the bottom; set when a
     * LAST_UPDATE load starts and cleared by its response, error or a saved sent message.
     */
    private var isLoadMoreCalledDB: Boolean = false
    /**
     * Set when the thread was not in the database and had to be fetched online; it switches the
     * request tag to THREAD_ONLINE and the request id to 0.
     */
    private var isOnlineThread = false
    /**
     * Remembers that read status was due while the app was in the background, so onResume repeats
     * the check.
     */
    private var isReadStatusCallInBG = false

    /**
     * Job of the latest save-and-send coroutine; the coroutine reads it to see whether it was
     * cancelled before writing to Realm.
     */
    var saveAndCallSendMessage: Job? = null
    /**
     * Becomes true once the thread has a non-empty name, after which participant refreshes skip
     * the full adapter notify.
     */
    var threadIsLoaded = false
    /**
     * Set after the thread row has been seen once; a later empty result for the same query then
     * means the thread was removed, and the screen closes.
     */
    private var isDeletedThread = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before init, which configures toolbar, list and send bar through
        // it.
        binding = ReplayInThreadConversionActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init(intent)
        setListener()
        process()
        overridePendingTransition(com.pririnia.R.anim.slid_in_right, com.pririnia.R.anim.slid_out_left)

    }

    override fun onResume() {
        super.onResume()
        // The receiver is created in process, so it exists by the time the first onResume runs.
        messageReceiveBroadcastReceiver?.let { receiver ->
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter(Constants.PUSH_ACTION.RECEIVER_SEND_MSG_RECEIVE.pushKeyName))
        }

        // A read-status check skipped while in the background is repeated now that the screen is
        // visible again.
        if (isReadStatusCallInBG) {
            callChangeMessageReadStatusIfUnreadFound()
        }
    }

    override fun onPause() {
        super.onPause()
        messageReceiveBroadcastReceiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
        // Cancels any toast the adapter is still showing so it does not outlive the paused screen.
        threadConversionAdapter?.cancelDOBToast()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both observations use observeForever, which has no lifecycle owner, so they must be
        // removed here or they keep delivering to a destroyed activity.
        changesThreadModel?.removeObserver(observerThreadModel)
        changesMessageModel?.removeObserver(observerMessageModel)
        eventBusHandler?.unregister(this)
        mRetrofitManager.unregisterNetworkCallback(this@ReplayInThreadConversionActivity, classUID)
        messageReceiveBroadcastReceiver?.let {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiveBroadcastReceiver!!)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Cleared so that a new Intent without a title does not keep the previous thread's title.
        threadTitle = ""
        init(intent)
        process()
    }

    /**
     * Receives every event posted to this subscriber through EventBusHandler, registered in init
     * with the thread id; whatever the payload, it ends a running top load.
     */
    @Subscribe
    fun onEvent(mAny: Any?) {
        AzLog.logD(TAG, "=====onEvent======Detect====")
        isLoadMoreCalled = false
        // The event may be delivered off the main thread, so the loader views are changed on the
        // UI thread.
        runOnUiThread {
            binding.avIndicatorViewTop.hide()
            binding.avIndicatorViewTop.hideAzView()
        }
    }

    /**
     * Opens the picker sheet with PDFs disabled and observes its result; only a result carrying a
     * Uri produces an attachment or status image, while a File result is only logged.
     */
    fun openPhotoPicker(openAttachment: Constants.OPEN_ATTACHMENT) {
        val photoPickerBottomSheet = PhotoPickerBottomSheet()

        val bundle = Bundle()
        bundle.putBoolean(Constants.INTENT_KEY.KEY_PICKER_DISABLE_PDF, true)
        photoPickerBottomSheet.arguments = bundle

        photoPickerBottomSheet.show(supportFragmentManager, "$TAG" + "_ivPhoto")
        photoPickerBottomSheet.azResultLocal.observe(this) {
            try {
                when (it) {
                    is AzResultLocal.Success -> {
                        if (it.data is FileResult) {
                            val fileResult = it.data as FileResult
                            AzLog.logD(TAG, "Success " + fileResult.code)
                            if (fileResult.file != null) {
                                AzLog.logD(TAG, "File " + fileResult?.file?.absoluteFile)

                            } else if (fileResult.uri != null) {
                                AzLog.logD(TAG, "Uri " + fileResult.uri)
                                val data = Intent()
                                data.data = fileResult.uri

                                // A camera capture stores its Uri in SelectImageUtility,
                                // presumably so setCameraGalleryImage can read the captured image
                                // back.
                                if (fileResult.code == Constants.REQUEST_CODE.RESULT_LOAD_IMG_CAMERA) {
                                    selectImageUtility?.imageUri = fileResult.uri
                                }

                                // A status-image request puts the picture into
                                // ivStatusAddAttachment and keeps its path; any other request adds
                                // it to the outgoing message attachments.
                                if (openAttachment == Constants.OPEN_ATTACHMENT.STATUS_IMAGE) {
                                    ivStatusAddAttachment?.let { iv ->
                                        statusImagePath = selectImageUtility?.setCameraGalleryImage(this@ReplayInThreadConversionActivity, fileResult.code, data, iv)
                                    }
                                    AzLog.logI(TAG, "==ivStatusAddAttachment==$statusImagePath")
                                } else {
                                    manageResultPickAttachment(fileResult.code, data)
                                }
                            }
                        }
                    }

                    is AzResultLocal.Error -> {
                        AzLog.logD(TAG, "Error " + it.errorMessage)
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
        }
    }

    /**
     * Turns a picked image into an AttachmentModel, appends it to attachmentList and shows the
     * attachment fragment; on an empty path it shows an error toast and adds nothing.
     */
    fun manageResultPickAttachment(requestCode: Int, data: Intent?) {
        try {
            if (attachmentList.size > 0) {
                binding.layoutMsgSendBar.tvAttachmentCount.text = attachmentList.size.toString()
                binding.layoutMsgSendBar.tvAttachmentCount.showAzView()
            }

            val imagePath = selectImageUtility?.setCameraGalleryImage(this@ReplayInThreadConversionActivity, requestCode, data, binding.layoutMsgSendBar.ivMessageAttachment)

            if (common.isStringEmpty(imagePath)) {
                AppMethods.toastTablet(this@ReplayInThreadConversionActivity, getString(R.string.msg_something_wrong_try_again))
                return
            }

            val imageFile = File(imagePath)
            val attachmentModel = AttachmentModel()

            attachmentModel.fileStorageLocation = imageFile.parent
            // The file name is the text after the last slash, e.g. "/a/b/img.jpg" gives "img.jpg",
            // which is then passed through removeQueryParam.
            val fileName = imagePath?.substring(imagePath.lastIndexOf("/") + 1)
            attachmentModel.storageFileName = fileName.removeQueryParam()
            attachmentModel.fullPath = attachmentModel.fileStorageLocation + "/" + attachmentModel.storageFileName

            if (Common.self.isStringEmpty(attachmentModel.attachment)) {
                attachmentModel.attachment = attachmentModel.fullPath
            }

            // Without an attachment string the type id falls back to 0; otherwise it is derived
            // from the parsed Uri and the string.
            attachmentModel.attachmentTypeId = if (attachmentModel.attachment == null) {
                0
            } else {
                SelectImageUtility.self.getAttachmentTypefromURI(Uri.parse(attachmentModel.attachment), attachmentModel.attachment).value
            }
            attachmentModel.attachmentType = ThreadUtility.ATTACHMENT_TYPE.getEnum(attachmentModel.attachmentTypeId)
            attachmentList.add(attachmentModel)


            // The count text is updated but kept hidden while the attachment fragment itself is
            // shown.
            if (attachmentList.size > 0) {
                binding.layoutMsgSendBar.tvAttachmentCount.text = attachmentList.size.toString()
                binding.layoutMsgSendBar.tvAttachmentCount.hideAzView()
                binding.layoutMsgSendBar.ivMessageAttachment.hideAzView()
                showAttachmentView()

                // For a camera photo the attach icon is clicked once more: with a non-empty list
                // and a visible fragment, onClick hides the fragment and shows the count badge
                // instead, unless the progress bar is visible.
                if (requestCode == Constants.REQUEST_CODE.RESULT_LOAD_IMG_CAMERA) {
                    binding.layoutMsgSendBar.imgMessageAttachIcon?.performClick()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // While the thread progress bar is visible the home button is not handled here and
                // falls through to the superclass.
                if (!binding.pbThreadConv.isShown) {
                    onBackPressed()
                    return true
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only an orientation change re-applies the title and makes the adapter redo its layout.
        if (common.isChangeOrientation(newConfig)) {
            ThreadUtility.self.setThreadTitle(this@ReplayInThreadConversionActivity, binding.header.toolbarTitle, threadTitle)
            threadConversionAdapter?.notifyAdapterLandscapePortrait()
        }
    }

    /**
     * Slides the view horizontally over 200 ms; with fillAfter false it ends at its laid-out
     * position, and it is made visible as the animation starts.
     */
    private fun animateView(view: View, fromxDelta: Float, toXDelta: Float) {
        val animate = TranslateAnimation(fromxDelta, toXDelta, 0f, 0f)
        animate.duration = 200
        animate.fillAfter = false
        view.startAnimation(animate)
        view.showAzView()
    }

    /**
     * Sets the message field's left margin to marginLeft and the top, right and bottom margins to
     * padding_very_small, changing the existing params object in place.
     */
    private fun setLayoutParams(marginLeft: Int) {
        val params = binding.layoutMsgSendBar.edtMessage.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(marginLeft, resources.getDimension(R.dimen.padding_very_small).toInt(), resources.getDimension(R.dimen.padding_very_small).toInt(), resources.getDimension(R.dimen.padding_very_small).toInt())
    }

    /**
     * Clears the adapter's forward selection and hides the forward bar together.
     */
    fun dismissItemSelection() {
        threadConversionAdapter?.clearForward()
        dismissPopupWindow()
    }

    /**
     * Added once, on the first message change set, because it needs an adapter that already has
     * data.
     */
    private var headersDecorDate: StickyRecyclerHeadersDecoration? = null
    private var isAddItemDecoration = false
    /**
     * Parent message first, then unmanaged copies of the replies; indices match the adapter, so
     * position 0 is always the parent when one was loaded.
     */
    var messageDataList = ArrayList<MessageModel>()
    /**
     * Runs on every change to the reply query: rebuilds the data lists, refreshes the adapter,
     * scrolls to the bottom when new items arrived, and reports read status when the reply count
     * grew.
     */
    private val observerMessageModel = Observer<Monarchy.ManagedChangeSet<MessageModel>> {
        this@ReplayInThreadConversionActivity.run {
            AzLog.logD(TAG, "ManagedChangeSet--MessageModel--")
            messageDataList.clear()
            val syncList: MutableList<MessageModel> = mutableListOf()
            mParentMessageModel?.let { syncList.add(it) } //add parent message model if it not null
            mParentMessageModel?.let { messageDataList.add(it) }  //add parent message model if it not null
            // The adapter gets the managed Realm objects, while messageDataList keeps detached
            // copies for index lookups such as search and scroll bounds.
            syncList.addAll(it.realmResults)

            // Unmanaged copies of the realm results
            val list: List<MessageModel>? = RealmManager.self.realmInstance.copyFromRealm(it.realmResults)
            if (list != null) {
                messageDataList.addAll(list)
            }

            threadConversionAdapter?.updateData(syncList, null)
            if (!isAddItemDecoration) {
                isAddItemDecoration = true
                headersDecorDate = StickyRecyclerHeadersDecoration(threadConversionAdapter!!)
                binding.rvThreadConversation.addItemDecoration(headersDecorDate!!)
            }

            // Auto-scroll only when the item count grew and no database load is in progress; e.g.
            // prevScrollPos 5 and a new count of 6 scrolls, a count of 5 again does not.
            scrollPos = threadConversionAdapter?.itemCount ?: 0
            if (!isLoadMoreCalledDB && prevScrollPos < scrollPos) {
                prevScrollPos = scrollPos
                setScrollBottom()
            }

            // e.g. from 3 to 4 replies calls the read-status check once; staying at 4 does not.
            if (countNewMessage < (it.realmResults?.size ?: 0)) {
                countNewMessage = it.realmResults?.size ?: 0
                callChangeMessageReadStatusIfUnreadFound()
            }

            checkForScrollBottom()
        }
    }

    private val mRetrofitUtil = RetrofitUtil.self
    private val mRetrofitManager = RetrofitManager.self
    /**
     * Identifies this screen to RetrofitManager so network callbacks reach this activity.
     */
    private val classUID = Constants.CLASS_UNIQUE_ID.replayInThreadConversionActivity
    /**
     * Adapter position to scroll to after setupAdapter; -1 means none.
     */
    private var searchedFirstIndex = -1

    private var intResendPosition = 1

    private var threadTitle: String? = ""
    /**
     * Holds -1 until set.
     */
    var lastMsgIdBeforeScrollUp: Long = -1
    private var attachmentList = ArrayList<AttachmentModel>()
    private var participantUserDataList = ArrayList<ThreadParticipantModel>()

    /**
     * Reads the Intent, registers for events and network callbacks, sets up the toolbar and list,
     * and loads the parent message; it must run before process, which depends on threadId and
     * messageId set here.
     */
    private fun init(intent: Intent) {
        common = Common.self
        selectImageUtility = SelectImageUtility.self
        isDeletedThread = false
        // -1 marks a missing id; the later checks require values above 0.
        threadId = intent.getLongExtra(Constants.INTENT_KEY.KEY_THREAD_ID, -1L)
        messageId = intent.getLongExtra(Constants.INTENT_KEY.KEY_MESSAGE_ID, -1L)
        val searchMessageId = intent.getLongExtra(Constants.INTENT_KEY.KEY_SEARCH_MESSAGE_ID, 0L)
        // The thread type extra is an ordinal into THREAD_TYPE.values(), defaulting to MESSAGE.
        threadType = ThreadUtility.THREAD_TYPE.values()[intent.getIntExtra(Constants.INTENT_KEY.KEY_THREAD_TYPE, ThreadUtility.THREAD_TYPE.MESSAGE.ordinal)]
        if (threadType != null) {
            threadTypeId = threadType?.threadTypeId!!
        }

        if (intent.hasExtra(Constants.INTENT_KEY.KEY_THREAD_TITLE)) {
            threadTitle = intent.getStringExtra(Constants.INTENT_KEY.KEY_THREAD_TITLE)
        }

        eventBusHandler = EventBusHandler.self
        eventBusHandler?.register(this@ReplayInThreadConversionActivity, threadId)
        mRetrofitManager.setNetworkCallback(this@ReplayInThreadConversionActivity, classUID)

        common.setAppActionBar(this@ReplayInThreadConversionActivity, binding.header.toolbar, true, "")
        binding.header.toolbar.setBackgroundColor(ActivityCompat.getColor(this@ReplayInThreadConversionActivity, R.color.white))

        binding.layoutMsgSendBar.rlMessageDeleteBottom.hideAzView()

        binding.header.toolbarTitle.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        binding.header.tvToolbarSubtitle.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        ThreadUtility.self.setThreadTitle(this@ReplayInThreadConversionActivity, binding.header.toolbarTitle, threadTitle)
        binding.header.llToolbarTitle.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        val params = binding.header.llToolbarTitle.layoutParams as Toolbar.LayoutParams
        params.gravity = Gravity.START or Gravity.CENTER_VERTICAL

        // stackFromEnd keeps a short reply list anchored to the bottom, close to the send bar.
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false).apply {
            stackFromEnd = true
        }
        binding.rvThreadConversation.layoutManager = layoutManager
        // The adapter is created here, before messageStatusDetailsHelper exists, so on the first
        // init the helper is still null inside initThreadConvAdapter and is attached to the
        // adapter just below.
        setupAdapter()

        binding.layoutMsgSendBar.edtMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppMethods.self.getFontsize(AppMethods.FONT_SIZE_MODULE.THREAD_CONVERSATION_MESSAGE))
        ApplicationClass.self.currentActivity = this@ReplayInThreadConversionActivity

        messageStatusDetailsHelper = MessageStatusDetailsHelper(this@ReplayInThreadConversionActivity).apply {
            setSlideUpLayout(binding.slideUpReadStatus)
        }
        threadConversionAdapter?.setMessageStatusDetailsHelper(messageStatusDetailsHelper!!)

        // The parent is read directly from the database; it is shown as the first list item by the
        // message observer.
        if (messageId > 0) {
            mParentMessageModel = DBThreadUtility.self.getMessageDataFromId(null, messageId)
        }

        if (searchMessageId > 0) {
            // The 2 s delay gives the message observer time to fill messageDataList before the
            // searched reply is looked up.
            lifecycleScope.launch {
                delay(2000)
                blinkChatMessage(searchMessageId, 100)
            }
        }
    }

    /**
     * Wires the click targets to onClick and shows or hides the jump-to-top and jump-to-bottom
     * buttons as the list scrolls.
     */
    private fun setListener() {
        binding.rlThreadConversion.setOnSoftKeyboardShownListener(this)
        binding.header.tvToolbarSubtitle.setOnClickListener(this)
        binding.header.toolbar.setOnClickListener(this)
        binding.layoutMsgSendBar.imgMessageAttachIcon.setOnClickListener(this)
        binding.layoutMsgSendBar.imgbtnSend.setOnClickListener(this)
        binding.layoutMsgSendBar.switchAck.setOnClickListener(this)
        binding.layoutMsgSendBar.ivMoreOption.setOnClickListener(this)
        binding.layoutMsgSendBar.ivDelete.setOnClickListener(this)
        binding.ivGoToBottom.setOnClickListener(this)
        binding.ivGoToTop.setOnClickListener(this)
        // Captured by the scroll listener so the button checks run only when the first visible
        // position actually changes, not on every pixel of scroll.
        var lastFirstVisible = -1
        binding.rvThreadConversation.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val firstVisible = manager.findFirstVisibleItemPosition()
                if (firstVisible == lastFirstVisible) return
                lastFirstVisible = firstVisible
                val itemCount = recyclerView.adapter?.itemCount ?: 0
                // The top button appears once the first visible position is past 1, that is past
                // the parent and the first reply.
                showViewWithAnimation(binding.ivGoToTop, firstVisible > 1)
                showViewWithAnimation(binding.ivGoToBottom, manager.findLastVisibleItemPosition() < itemCount - 1)
            }
        })
    }

    /**
     * Resets the send bar, starts the thread and message observations and rebuilds the push
     * receiver; called after init both on creation and for a new Intent.
     */
    private fun process() {
        try {
            binding.llParentForwardMsg.hideAzView()
            with(binding.layoutMsgSendBar) {
                switchAck.hideAzView()
                edtMessage.setPadding(resources.getDimensionPixelSize(R.dimen.dim_16), 0, resources.getDimensionPixelSize(R.dimen.padding_medium), 0)
            }
            binding.layoutMsgSendBar.switchAck.isChecked = false
            binding.clMessageAckSend.tag = 0
            // Without a valid thread id no thread row is observed, so header, participants and
            // sending stay unavailable.
            if (threadId > 0L) {
                fetchThreadDataFromDB()
            }
            getThreadConversation()
            // The old receiver is unregistered before being replaced so a repeated process call
            // does not leave two registered.
            messageReceiveBroadcastReceiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
            messageReceiveBroadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val message = intent.getStringExtra(Constants.KEY_PUSH_MESSAGE)
                    val eventType = intent.getStringExtra(Constants.KEY_EVENT_TYPE)
                    // Only invites and thread creation refresh participants and the header; plain
                    // messages and read notices are handled by the Realm observers instead.
                    if (!common.isStringEmpty(message) && !common.isStringEmpty(eventType)) {
                        AzLog.logI(TAG, "BroadcastReceiver >> eventType = $eventType")
                        AzLog.logI(TAG, "message = $message")
                        when (eventType) {
                            Constants.NOTIFICATION_MESSAGE_TYPE.THREAD_MESSAGE -> {}
                            Constants.NOTIFICATION_MESSAGE_TYPE.THREAD_INVITE,
                            Constants.NOTIFICATION_MESSAGE_TYPE.THREAD_CREATE -> getThreadParticipantAsyncTask()
                            Constants.NOTIFICATION_MESSAGE_TYPE.MESSAGE_READ -> {}
                        }
                    }
                }
            }
            // Loader color 0xFFF79727
            binding.avIndicatorViewTop?.setIndicatorColor(-551129)
            binding.avIndicatorViewTop?.hide()
            binding.avIndicatorViewTop?.hideAzView()
            common.setCrashlyticsCustomEvent("thread_replay_messages", Constants.USER_TYPE?.name, "threadType: " + threadType?.ordinal)
            AzLog.logI(TAG, "threadId: $threadId")
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Creates the adapter if needed and passes it the current participant count and thread model;
     * a pending searchedFirstIndex is scrolled to 400 ms later.
     */
    private fun setupAdapter() {
        initThreadConvAdapter()
        threadConversionAdapter?.setThreadParticipantCount(participantUserDataList.size)
        threadConversionAdapter?.setReadStatusCondition(mThreadModel)
        threadConversionAdapter?.setViewAsForReplayMessage()
        threadConversionAdapter?.notifyDataSetChanged()
        if (searchedFirstIndex > -1) {
            binding.rlThreadConversion.postDelayed({
                // The index is checked again when the delayed task runs because the item count may
                // have changed, and it is reset to -1 so the scroll happens once.
                if (searchedFirstIndex > -1 && searchedFirstIndex < threadConversionAdapter?.getAdapterItemCount()!!) {
                    setListScrollPos(searchedFirstIndex, true)
                    searchedFirstIndex = -1
                }
            }, 400)
        }
    }

    /**
     * Accepts only 0 < scrollAt < messageDataList.size, so the parent at position 0 is never a
     * target; e.g. with 10 items, 9 is the last allowed position.
     */
    private fun setListScrollPos(scrollAt: Int, isSmoothScroll: Boolean) {
        if (scrollAt > 0 && scrollAt < messageDataList.size) {
            if (isSmoothScroll) {
                binding.rvThreadConversation.smoothScrollToPosition(scrollAt)
            } else {
                binding.rvThreadConversation.scrollToPosition(scrollAt)
            }
        }
    }

    private fun notifyThreadConversationAdapter() {
        isNotifyConvAdapter = true
        threadConversionAdapter?.notifyDataSetChanged()
    }

    private var mThreadModel: ThreadModel? = null

    /**
     * Runs on the calling thread; it refreshes the adapter's thread data and the toolbar title,
     * icon and participant subtitle from mThreadModel.
     */
    private fun getThreadParticipantAsyncTask() {
        // Called from the push receiver before the thread row is known; it re-subscribes to the
        // thread query, whose observer calls back here once the row arrives.
        if (mThreadModel == null && threadId > 0L) {
            threadIsLoaded = false
            fetchThreadDataFromDB()
        }
        threadConversionAdapter?.setReadStatusCondition(mThreadModel)
        threadConversionAdapter?.setViewAsForReplayMessage()
        threadConversionAdapter?.setThreadParticipantCount(participantUserDataList.size)
        if (!threadIsLoaded) {
            threadConversionAdapter?.notifyDataSetChanged()
        }

        if (!common.isStringEmpty(mThreadModel?.thread_name)) {
            threadTitle = mThreadModel?.thread_name
            threadIsLoaded = true
        }

        ThreadUtility.self.setThreadTitle(this@ReplayInThreadConversionActivity, binding.header.toolbarTitle, threadTitle)

        if (!common.isStringEmpty(threadTitle)) {
            binding.header.toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(threadType?.drawableId!!, 0, 0, 0)
            binding.header.toolbarTitle.compoundDrawablePadding = resources.getDimension(R.dimen.dim_8).toInt()
        }
        // The subtitle is shown only for more than two participants and displays the count minus
        // one, e.g. 4 participants give "3"; its left margin equals the icon width so it lines up
        // under the title text.
        if (participantUserDataList.size > 2) {
            val drawable = ActivityCompat.getDrawable(this@ReplayInThreadConversionActivity, threadType?.drawableId!!)
            val lp = binding.header.tvToolbarSubtitle.layoutParams as LinearLayout.LayoutParams
            drawable?.let { lp.setMargins(it.intrinsicWidth, 0, 0, 0) }
            binding.header.tvToolbarSubtitle.layoutParams = lp

            binding.header.llToolbarSubTitle.showAzView()
            binding.header.tvToolbarSubtitle.text = String.format(getString(R.string.number_of_people), (participantUserDataList.size - 1).toString())
        }
    }

    /**
     * Builds a new attachment fragment over the current list each time; commitAllowingStateLoss
     * lets the transaction run even after the activity state has been saved.
     */
    private fun showAttachmentView() {
        attachmentDialogFragment = AttachmentDialogFragment.newInstance(attachmentList, true)
        attachmentDialogFragment?.isCancelable = false
        attachmentDialogFragment?.setAttachmentRemoveListener(this@ReplayInThreadConversionActivity)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentAttachment, attachmentDialogFragment!!, AttachmentDialogFragment::class.simpleName)
            .commitAllowingStateLoss()
        binding.fragmentAttachment.showAzView()
    }

    /**
     * Copies the Realm list into an ArrayList for AttachmentDialogFragment.newInstance; the
     * elements are the same objects held by the RealmList.
     */
    private fun getArrayListFromRealm(mRealmList: RealmList<AttachmentModel>): ArrayList<AttachmentModel> {
        val list = ArrayList<AttachmentModel>()
        for (attachment in mRealmList) {
            list.add(attachment)
        }
        return list
    }

    /**
     * Clears the adapter's shared selected position if set and returns false so the caller does
     * not finish; otherwise returns isFinish unchanged.
     */
    private fun dismissSelectionPopup(isFinish: Boolean): Boolean {
        var finish = isFinish
        if (CallingConvRvAdapter.selectedItemPosition > -1L) {
            CallingConvRvAdapter.selectedItemPosition = -1L
            notifyThreadConversationAdapter()
            finish = false
        }
        return finish
    }

    fun showHideProgressbar(isShow: Boolean) {
        binding.pbThreadConv.showHideAzView(isShow)
    }

    /**
     * The previous observer is removed first, so repeated calls keep exactly one observer on the
     * thread query.
     */
    private fun fetchThreadDataFromDB() {
        changesThreadModel?.removeObserver(observerThreadModel)
        changesThreadModel = monarchy.findAllManagedWithChangesSync { realm ->
            realm.where(ThreadModel::class.java)
                .equalTo("thread_id", threadId)
        }
        changesThreadModel?.observeForever(observerThreadModel)
    }

    /**
     * Auto-scrolls only when the user is already near the end: with 50 items and last fully
     * visible position 43 it scrolls, since 43 >= 42, but at 40 it does not.
     */
    private fun setScrollBottom() {
        val totalCount = binding.rvThreadConversation.adapter?.itemCount ?: 0
        val lastVisibleItem = binding.rvThreadConversation.layoutManager?.let {
            (it as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
        } ?: 0
        if (lastVisibleItem > 0 && lastVisibleItem >= totalCount - 8) {
            // The 80 ms delay lets the adapter lay out the newly added items before scrolling.
            binding.rvThreadConversation.postDelayed({
                if (binding.rvThreadConversation.adapter != null) {
                    val position = binding.rvThreadConversation.adapter?.itemCount ?: 1
                    binding.rvThreadConversation.smoothScrollToPosition(position)
                    AzLog.logD(TAG, "setScrollBottom---smoothScrollToPosition--4--at--position--${position}")
                }
            }, 80)
        }
    }

    /**
     * After an automatic sync display finishes, jumps to the bottom by clicking the button, then
     * clears both flags so this happens once per sync.
     */
    private fun checkForScrollBottom() {
        if (isSyncDisplayAuto && isSyncDisplayAutoApi) {
            binding.rvThreadConversation.postDelayed({
                binding.ivGoToBottom.performClick()
            }, 100)
            binding.rvThreadConversation.postDelayed({
                isSyncDisplayAuto = false
                isSyncDisplayAutoApi = false
            }, 800)
        }
    }

    /**
     * Observes the replies whose thread_id is threadId and reply_message_id is messageId in
     * ascending message_id order; the last expression in the lambda is the query used.
     */
    private fun getThreadConversation() {
        changesMessageModel?.removeObserver(observerMessageModel)
        changesMessageModel = monarchy.findAllManagedWithChangesSync { realm ->
            realm.where(MessageModel::class.java)
                .sort("message_id", Sort.ASCENDING)
            realm.where(MessageModel::class.java)
                .equalTo("thread_id", threadId)
                .equalTo("reply_message_id", messageId)
                .sort("message_id", Sort.ASCENDING)
        }
        changesMessageModel?.observeForever(observerMessageModel)
        // Runs once right away so unread replies already in the database are reported without
        // waiting for a change.
        callChangeMessageReadStatusIfUnreadFound()
    }

    /**
     * Drives the thread header from the first matching row; an empty result either closes the
     * screen, if the thread had been seen before, or starts an online fetch.
     */
    private val observerThreadModel = Observer<Monarchy.ManagedChangeSet<ThreadModel>> { changes ->
        AzLog.logD(TAG, "ManagedChangeSet--ThreadModel--")

        if ((changes.realmResults?.size ?: 0) > 0) {
            AzLog.logD(TAG, "==Detect change method=")
            mThreadModel = changes.realmResults!![0]
            mThreadModel?.participants?.let { participants ->
                if (participants.size > 0) {
                    participantUserDataList = ArrayList()
                    mThreadModel?.participants?.forEach { participant ->
                        if (participant.status == 0 && participant.user_id == Constants.USER_ID?.toLong() || participant.status != 0) {
                            participantUserDataList.add(participant)
                        }
                    }
                }
            }

            updateThreadType()
            getThreadParticipantAsyncTask()

            // From now on an empty result means the thread was removed rather than not yet synced.
            isDeletedThread = true
            showHideProgressbar(false)

        } else {
            AzLog.logD(TAG, "==thread not found=")

            if (isDeletedThread) {
                AzLog.logD(TAG, "==thread isDeletedThread - goback=")
                onBackPressed()
            } else if (common.isOnline(true)) {
                isOnlineThread = true
                showHideProgressbar(true)
                // Inserts a thread entry through DBThreadUtility before requesting its messages.
                DBThreadUtility.self.callSetOnlineThreadInsert(0, Constants.API_REQUEST_FLAG.LAST_UPDATE, threadId)
                lifecycleScope.launch {
                    callGetThreadMessages(Constants.API_REQUEST_FLAG.LAST_UPDATE)
                }
            }
        }
    }

    private var changesThreadModel: LiveData<Monarchy.ManagedChangeSet<ThreadModel>>? = null

    private val monarchy: Monarchy = Monarchy.Builder().build()

    /**
     * Hides the forward bar only if it is currently shown.
     */
    private fun dismissPopupWindow() {
        if (binding.llParentForwardMsg.isShown)
            binding.llParentForwardMsg.hideAzView()
    }

    /**
     * Builds the adapter only once, so a new Intent keeps the adapter created for the first
     * threadId.
     */
    private fun initThreadConvAdapter() {
        if (threadConversionAdapter == null) {
            threadConversionAdapter = CallingConvRvAdapter(this, threadId, layoutManager!!, false).apply {
                // Patients never get delete enabled in the adapter.
                isEnableDelete = Constants.USER_TYPE != Constants.USER.PATIENT
                setAttachmentDialogListener(this@ReplayInThreadConversionActivity)
                setOnBottomReachedListener(this@ReplayInThreadConversionActivity)
                messageStatusDetailsHelper?.setAttachmentDialogListener(this@ReplayInThreadConversionActivity)
                setOnTopReachedListener(this@ReplayInThreadConversionActivity)
                setReadStatusCondition(mThreadModel)
                setViewAsForReplayMessage()
            }
            binding.rvThreadConversation.adapter = threadConversionAdapter
        }
    }

    /**
     * When the keyboard closes, shows a pending read-status sheet for the adapter's requested
     * position; when it opens, clears the item selection instead.
     */
    override fun onSoftKeyboardShown(isShowing: Boolean) {
        isKeyboardVisible = isShowing
        if (!isShowing && threadConversionAdapter != null) {
            val position = threadConversionAdapter?.readStatusWindowRequestPos ?: -1
            if (position >= 0 && messageStatusDetailsHelper != null && messageStatusDetailsHelper!!.isHidden) {
                // Get the data from the position
                val itemData = threadConversionAdapter?.getItemData(position)
                if (itemData != null) {
                    messageStatusDetailsHelper?.setAttachmentDialogListener(this@ReplayInThreadConversionActivity)
                    // Patients do not see read status in group, customer-support or ticket
                    // threads; every other combination shows it.
                    if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                        if (mThreadModel != null && mThreadModel?.thread_type_id == ThreadUtility.THREAD_TYPE.GROUP.threadTypeId) {
                            AzLog.logD(TAG, "Don't show read status for patient")
                        } else if (mThreadModel != null && mThreadModel?.thread_type_id == ThreadUtility.THREAD_TYPE.CUSTOMER_SUPPORT.threadTypeId) {
                            AzLog.logD(TAG, "Don't show read status for patient")
                        } else if (mThreadModel != null && mThreadModel?.thread_type_id == ThreadUtility.THREAD_TYPE.TICKET.threadTypeId) {
                            AzLog.logD(TAG, "Don't show read status for patient")
                        } else {
                            messageStatusDetailsHelper?.showMessageStatusDetails(itemData)
                        }
                    } else {
                        messageStatusDetailsHelper?.showMessageStatusDetails(itemData)
                    }
                }
            }
        } else {
            dismissItemSelection()
        }
    }

    /**
     * Closing a popup also clears the selection state it was opened for.
     */
    override fun onDismiss() {
        dismissItemSelection()
    }

    /**
     * Opens the attachment viewer only for messages with more than one attachment; a single
     * attachment is not handled here.
     */
    override fun showDialog(messageModel: MessageModel?) {
        if (messageModel == null) return
        if ((messageModel.attachments?.size ?: 0) > 1) {
            val attachmentList = getArrayListFromRealm(messageModel.attachments!!)
            val fragment = AttachmentDialogFragment.newInstance(attachmentList, false, messageModel)
            fragment.setAttachmentDownloadStatusListener(this@ReplayInThreadConversionActivity)
            fragment.show(supportFragmentManager, AttachmentDialogFragment::class.simpleName)
        }
    }

    /**
     * Returns early when the view already has the requested visibility, so repeated scroll
     * callbacks do not restart the animation.
     */
    fun showViewWithAnimation(view: View?, show: Boolean) {
        if (show && (view?.visibility == View.VISIBLE)) return
        if (!show && (view?.visibility == View.GONE)) return

        if (show) {
            view?.showAzView()
            view?.scaleX = 0f
            view?.scaleY = 0f
            view?.animate()
                ?.scaleX(1f)
                ?.scaleY(1f)
                ?.setDuration(400)
                ?.start()
        } else {
            view?.scaleX = 1f
            view?.scaleY = 1f
            view?.animate()
                ?.scaleX(0f)
                ?.scaleY(0f)
                ?.setDuration(400)
                ?.start()

            // The view is only hidden after the 400 ms scale-down, so it shrinks to nothing before
            // leaving the layout.
            lifecycleScope.launch {
                // Hide once the scale-down animation is done
                delay(400)
                view?.hideAzView()
            }
        }
    }

    /**
     * All clicks are ignored while the thread progress bar is visible.
     */
    override fun onClick(v: View?) {

        if (!binding.pbThreadConv.isShown) {
            if (v?.id == R.id.imgbtnSend) {
                sendMessage()
            } else if (v?.id == R.id.imgMessageAttachIcon) {
                // With attachments already picked, the attach icon toggles between the attachment
                // fragment and the count badge instead of opening the picker.
                if (attachmentList.size > 0) {
                    if (binding.fragmentAttachment.visibility == View.VISIBLE) {
                        binding.fragmentAttachment.hideAzView()
                        binding.layoutMsgSendBar.tvAttachmentCount.showAzView()
                    } else {
                        showAttachmentView()
                        binding.layoutMsgSendBar.tvAttachmentCount.hideAzView()
                    }
                } else {
                    openPhotoPicker(Constants.OPEN_ATTACHMENT.MESSAGE_IMAGE)
                    common.hideKeyboard(this)
                }
            } else if (v?.id == R.id.switchAck) {
                if (binding.layoutMsgSendBar.switchAck.isChecked) {
                    AppMethods.showCustomSnackBarLayout(this@ReplayInThreadConversionActivity, binding.clMessageAckSend, getString(R.string.acknowledge_on), R.color.snackbar_on).show()
                } else {
                    AppMethods.showCustomSnackBarLayout(this@ReplayInThreadConversionActivity, binding.clMessageAckSend, getString(R.string.acknowledge_off), R.color.snackbar_off).show()
                }
            } else if (v?.id == R.id.txtForward) {
                gotoCreateConversationActivity()
                dismissItemSelection()
            } else if (v?.id == R.id.toolbar || v?.id == R.id.tvToolbarSubtitle) {
                common.hideKeyboard(this, binding.layoutMsgSendBar.edtMessage)
            } else if (v?.id == R.id.ivMoreOption) {
                binding.layoutMsgSendBar.ivMoreOption.hideAzView()
                // Slides the attachment row in from -50 by the horizontal distance between the
                // message field and the acknowledge switch.
                animateView(binding.layoutMsgSendBar.llAttachment, -50f, (binding.layoutMsgSendBar.edtMessage.x - binding.layoutMsgSendBar.switchAck.x))
                setLayoutParams(resources.getDimension(R.dimen.padding_very_small).toInt())
                isMoreOptionClicked = true
            } else if (v?.id == R.id.ivGoToBottom) {
                setListScrollPos(messageDataList.size - 1, false)
            } else if (v?.id == R.id.ivGoToTop) {
                // Position 1 is the first reply, directly after the parent message.
                setListScrollPos(1, false)
            }
        }
    }

    /**
     * Validates the thread and input, sends the trimmed text with at most one image path, and
     * restores the send bar's attachment row.
     */
    private fun sendMessage() {
        // Check if mThreadModel is valid
        if (mThreadModel == null || !mThreadModel!!.isValid) {
            AppMethods.toastTablet(this@ReplayInThreadConversionActivity, getString(R.string.msg_something_wrong_try_again))
            onBackPressed()
            return
        }

        // Broadcast threads may send even with an empty participant list.
        val skipCheck = (mThreadModel != null && mThreadModel?.thread_type_id == ThreadUtility.THREAD_TYPE.BROADCAST.threadTypeId)

        // Only a broadcast thread may send without participants
        if (skipCheck || participantUserDataList.size > 0) {
            strMessage = binding.layoutMsgSendBar.edtMessage.text.toString().trim()

            // Determine the source image path
            var srcImgPath = ""
            // Only the first attachment's path is sent; the whole list is cleared and the fragment
            // hidden before validation.
            if (attachmentList.size > 0) {
                srcImgPath = "${attachmentList[0].fileStorageLocation}${File.separator}${attachmentList[0].storageFileName}"
                binding.layoutMsgSendBar.tvAttachmentCount.hideAzView()
                attachmentList.clear()
                binding.fragmentAttachment.hideAzView()
            }

            // Check if both the message and the attachment are empty
            if (common.isStringEmpty(strMessage) && common.isStringEmpty(srcImgPath)) {
                AppMethods.toastTablet(this@ReplayInThreadConversionActivity, getString(R.string.send_message_validation))
                return
            }

            // Call the send message method
            callSendMessage(strMessage!!, srcImgPath)

            isMessageSend = true

            // Handle UI updates and view restoration
            if (!binding.layoutMsgSendBar.llAttachment.isShown) {
                binding.layoutMsgSendBar.ivMoreOption.hideAzView()
                binding.layoutMsgSendBar.ivMessageAttachment.hideAzView()
                animateView(binding.layoutMsgSendBar.llAttachment, -50f, binding.layoutMsgSendBar.edtMessage.x - binding.layoutMsgSendBar.switchAck.x)
                setLayoutParams(resources.getDimension(R.dimen.padding_very_small).toInt())
            }
        }
    }

    /**
     * Clears the input, builds the offline message for this thread and parent, and starts saving
     * and sending it; exceptions are only logged.
     */
    private fun callSendMessage(message: String, srcImgPath: String) {
        try {
            binding.layoutMsgSendBar.edtMessage.setText("")
            binding.layoutMsgSendBar.ivMessageAttachment.hideAzView()
            binding.layoutMsgSendBar.ivMessageAttachment.setTag(binding.layoutMsgSendBar.ivMessageAttachment.id, null)
            // getOfflineMaxMsgId supplies a new local id on each send, so consecutive replies get
            // increasing ids.
            val offlineMessageData = DBThreadUtility.self.getOfflineMessageData(null, getOfflineMaxMsgId(), 0L, threadId, message, srcImgPath, binding.layoutMsgSendBar.switchAck.isChecked, participantUserDataList, messageId)
            // Appended at once so index-based lookups see the reply before the Realm observer
            // rebuilds the list.
            offlineMessageData?.let { messageDataList.add(it) }
            addSentMessageToQueue(offlineMessageData)
            offlineMessageData?.let { executeSentMsgQueue(it) }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    private fun gotoCreateConversationActivity() {
        AzLog.logD(TAG, "gotoCreateConversationActivity")
    }

    /**
     * Hides the progress bar for every response, then picks a branch by request tag with contains
     * ignoring case; the checks run in order, so a tag containing more than one constant takes the
     * first matching branch.
     */
    override fun onResponse(reqTag: String?, response: Any?) {
        AzLog.logI(TAG, "onResponse--${reqTag}")
        showHideProgressbar(false)
        if (response != null && reqTag != null) {
            if (response is JSONObject) {
                var message = response.optString("message", "")
                val status = response.optInt("status")
                if (reqTag.contains(Constants.REQUEST_QUEUE_TAG.MESSAGE_SET_ACKNOWLEDGEMENT, true)) {

                } else if (reqTag.contains(Constants.REQUEST_QUEUE_TAG.THREAD_REFERRAL_STATUS, true)) {
                    AzLog.logI(TAG, "response--THREAD_REFERRAL_STATUS--response-${response}")
                    binding.layoutMsgSendBar.switchAck.isEnabled = true
                    binding.layoutMsgSendBar.edtMessage.isEnabled = true
                    statusImagePath = null
                    if (status == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                        if (common.isStringEmpty(message)) {
                            message = getString(R.string.status_changed_success)
                        }
                        AppMethods.toastTablet(this, message)
                    } else {
                        if (common.isStringEmpty(message)) {
                            message = getString(R.string.msg_something_wrong_try_again)
                        }
                        AppMethods.toastTablet(this, message)
                    }
                    return

                } else if (reqTag.contains(Constants.REQUEST_QUEUE_TAG.MESSAGE_DELETE, true)) {
                    AzLog.logI(TAG, "response--MESSAGE_DELETE--response-${response}")
                    return

                } else if (reqTag.contains(Constants.REQUEST_QUEUE_TAG.THREAD, true)) {
                    AzLog.logI(TAG, "response--THREAD--response-$response")
                    binding.rvThreadConversation.getChildAt(0)
                    // The response is stored in the database, and the Realm observers then update
                    // the list, so no adapter call is made here.
                    DBThreadUtility.self.parseSyncThreadProcess(reqTag, response, true, false, null)

                    isLoadMoreCalled = false
                    binding.avIndicatorViewTop.hide()
                    binding.avIndicatorViewTop.hideAzView()
                    val threadFirstSyncResponse = common.converToPojo(response.toString(), ThreadFirstSyncResponse::class.java)
                    val threadModelList = threadFirstSyncResponse.data
                    if ((threadModelList?.size ?: 0) > 0) {
                        val syncMessageList = threadModelList?.get(0)?.messagesList
                        // e.g. with a maximum of 50 per request, 20 returned messages mark the
                        // history as fully loaded, while 50 leave more to fetch.
                        isAllLoadedMessages = (syncMessageList?.size ?: 0) < Constants.REQUEST_MAX_MESSAGES_COUNT
                        isLoadMoreCalledDB = false
                    } else {
                        isAllLoadedMessages = true
                        isLoadMoreCalledDB = false
                    }

                    // Flags that the sync answer has arrived, so the next checkForScrollBottom run
                    // jumps to the bottom.
                    if (isSyncDisplayAuto) {
                        isSyncDisplayAutoApi = true
                        return
                    }
                    return

                } else {
                    if (common.isStringEmpty(message)) {
                        message = getString(R.string.msg_something_wrong_try_again)
                    }
                    AppMethods.toastTablet(this, message)

                }
            } else {
                AzLog.logI(TAG, "response--not JSONObject--${reqTag}")
            }
        } else {
            AzLog.logI(TAG, "==reqTag==or==response== null")
        }
    }


    /**
     * Restores the send bar for referral-status errors, ends a thread load for THREAD errors and
     * shows a generic toast for any other tag.
     */
    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        AzLog.logI(TAG, "onResponseError--${reqTag}")
        showHideProgressbar(false)
        if (reqTag != null && reqTag.contains(Constants.REQUEST_QUEUE_TAG.THREAD_REFERRAL_STATUS, true)) {
            binding.layoutMsgSendBar.switchAck.isEnabled = true
            binding.layoutMsgSendBar.edtMessage.isEnabled = true

            if (statusCode == Constants.HTTP_STATUS_CODE.NOT_FOUND) {
                try {
                    // For a 404 the server's own message text is shown when the error body has
                    // one.
                    val json = resErrorToJson(error.errorResponse.errorBody()?.string())
                    if (json.has("message"))
                        AppMethods.toastTablet(this, json.getString("message"))
                } catch (e: Exception) {
                    common.showExceptionLog(e)
                }
            }
        } else if (reqTag != null && reqTag.contains(Constants.REQUEST_QUEUE_TAG.THREAD, true)) {
            AzLog.logI(TAG, "onResponseError--THREAD--response-")
            isLoadMoreCalled = false
            isLoadMoreCalledDB = false
            binding.avIndicatorViewTop.hide()
            binding.avIndicatorViewTop.hideAzView()
        } else {
            AppMethods.toastTablet(this, getString(R.string.msg_something_wrong_try_again))
        }
    }


    /**
     * Same branches as onResponseError, and it also dismisses a progress dialog that may be open.
     */
    override fun onException(reqTag: String?, e: java.lang.Exception) {
        AzLog.logI(TAG, "onException--${reqTag}")
        common.showExceptionLog(e)
        common.progressDialogDismiss()
        showHideProgressbar(false)
        if (reqTag != null && reqTag.contains(Constants.REQUEST_QUEUE_TAG.THREAD_REFERRAL_STATUS, true)) {
            binding.layoutMsgSendBar.switchAck.isEnabled = true
            binding.layoutMsgSendBar.edtMessage.isEnabled = true
        } else if (reqTag != null && reqTag.contains(Constants.REQUEST_QUEUE_TAG.THREAD, true)) {
            AzLog.logI(TAG, "onException--THREAD--response-")
            isLoadMoreCalled = false
            isLoadMoreCalledDB = false
            binding.avIndicatorViewTop.hide()
            binding.avIndicatorViewTop.hideAzView()
        } else {
            AppMethods.toastTablet(this, getString(R.string.msg_something_wrong_try_again))
        }
    }

    /**
     * Removes the attachment, updates the open fragment, and hides the badge and fragment once the
     * list is empty.
     */
    override fun removeItem(messageData: AttachmentModel?) {
        if (messageData == null) return
        attachmentList.remove(messageData)
        attachmentDialogFragment?.onUpdate(attachmentList)
        if (attachmentList.size == 0) {
            binding.layoutMsgSendBar.tvAttachmentCount.hideAzView()
            binding.fragmentAttachment.hideAzView()
        } else {
            binding.layoutMsgSendBar.tvAttachmentCount.text = attachmentList.size.toString()
        }
    }

    /**
     * Hides the background view and queues one pop per back-stack entry; popBackStack is
     * asynchronous, so the entries are removed after this returns.
     */
    override fun onViewClick(eventType: Any?, data: Any?) {
        binding.ivBackground.hideAzView()
        val fragmentManager = supportFragmentManager
        val backStackEntryCount = fragmentManager.backStackEntryCount
        for (i in 0 until backStackEntryCount) {
            fragmentManager.popBackStack()
        }
    }

    /**
     * Scrolls to the reply with the given id, centers it, and after 1 s blinks its row; ids of 0
     * or less and ids not in messageDataList do nothing.
     */
    fun blinkChatMessage(onlineSearchMessageId: Long, timeMillis: Long) {
        fun blinkItem(timeMillis: Long, recyclerView: RecyclerView, position: Int) {
            // If the row has no view holder yet, for example because it is still off screen, no
            // animation runs.
            recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.let { itemView ->
                val animation = AlphaAnimation(1.0f, 0.2f)
                // Above 800 ms the blink lasts 900 ms and repeats 4 times, otherwise 500 ms and 2
                // times; init passes 100, so a search result blinks twice at 500 ms.
                animation.duration = if (timeMillis > 800) 900 else 500
                animation.repeatCount = if (timeMillis > 800) 4 else 2
                itemView.startAnimation(animation)
            }
        }

        try {
            AzLog.logD(TAG, "blinkChatMessage -- \n onlineSearchMessageId: $onlineSearchMessageId")
            if (onlineSearchMessageId <= 0) {
                AzLog.logD(TAG, "onlineSearchMessageId is null or 0 >> id : $onlineSearchMessageId")
                return
            }

            // The probe carries only the id, so it is found only if MessageModel equality compares
            // message_id.
            val searchIndex = messageDataList.indexOf(MessageModel().apply {
                message_id = onlineSearchMessageId
            })
            if (searchIndex > -1) {
                binding.rvThreadConversation.scrollToPosition(searchIndex)
                val manager = binding.rvThreadConversation.layoutManager as LinearLayoutManager
                binding.rvThreadConversation.post {
                    // Center the searched item in the list
                    val height = binding.rvThreadConversation.getChildAt(0)?.height ?: 0
                    // e.g. a 1200 px list and a 200 px first child give an offset of 500 px,
                    // putting the item roughly in the middle.
                    manager.scrollToPositionWithOffset(searchIndex, binding.rvThreadConversation.height / 2 - height / 2)
                }

                lifecycleScope.launch {
                    delay(1000)
                    blinkItem(timeMillis, binding.rvThreadConversation, searchIndex)
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    override fun onBackPressed() {
        AzLog.logD(TAG, "=onBackPressed=")

        // An expanded read-status sheet is collapsed first and the screen stays open.
        if (binding.slideUpReadStatus.slidingState == SlidingUpLayout.SlidingState.EXPANDED) {
            binding.slideUpReadStatus.setSlidingPanState(SlidingUpLayout.SlidingState.HIDDEN)
            return
        }

        if (mThreadModel != null && mThreadModel?.isValid == true) {
            val threadSyncItem: MutableList<ThreadModel?> = mutableListOf()
            // A detached ThreadModel holding only the id is enough for the async transaction to
            // recompute the thread's last message, unread and acknowledgement counts.
            val model = ThreadModel().apply {
                thread_id = mThreadModel?.thread_id ?: 0L
            }
            threadSyncItem.add(model)
            RealmManager.self.realmInstance.executeTransactionAsync {
                DBThreadUtility.self.updateThreadLastMsgUnreadCountAckCount(it, threadSyncItem)
            }
        }

        // Prepare the result intent
        val resultIntent = Intent()
        resultIntent.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, threadId)
        resultIntent.putExtra(Constants.INTENT_KEY.KEY_THREAD_TYPE_ID, threadTypeId)

        // Set the result as successful and include the data
        setResult(Activity.RESULT_OK, resultIntent)
        finish()

        // Apply custom animation for closing the activity
        overridePendingTransition(com.pririnia.R.anim.slid_in_left, com.pririnia.R.anim.slid_out_right)
    }

    /**
     * Returns the next local message id: the first call reads it from the database, later calls
     * add 1. e.g. a stored last id of 500 with status 0 gives 501, then 502; with another status
     * it gives 1500.
     */
    private fun getOfflineMaxMsgId(): Long {
        if (offlineMaxMsgId <= 0) {
            // If the database has no offline message, the id stays 0 and the next call tries the
            // database again.
            setOfflineMaxMsgIdFromDB()
        } else {
            offlineMaxMsgId += 1
        }
        return offlineMaxMsgId
    }

    private fun setOfflineMaxMsgIdFromDB() {
        AzLog.logD(TAG, "==setOfflineMaxMsgIdFromDB==")
        if (offlineMaxMsgId <= 0) {
            DBThreadUtility.self.getSingleOfflineMessageFirstOrLast(null, false, false)?.let {
                // Status 0 continues right after the stored id, any other status leaves a gap of 1000
                offlineMaxMsgId = if (it.message_status == 0) {
                    (it.message_id ?: 0L) + 1L
                } else {
                    (it.message_id ?: 0L) + 1000
                }
            }
        } else {
            AzLog.logD(TAG, "==else ignore # offlineMaxMsgId==")
        }
    }

    /**
     * Null messages are skipped; the queue is recreated if it was null.
     */
    private fun addSentMessageToQueue(messageData: MessageModel?) {
        if (messageData != null) {
            if (sentMessageQueue == null) {
                sentMessageQueue = ArrayList()
            }
            sentMessageQueue!!.add(messageData)
        }
    }

    private fun executeSentMsgQueue(messageData: MessageModel) {
        lastSentMsgId = messageData.message_id ?: 0
        saveAndCallSendMessage(messageData)
    }

    /**
     * Launches on a main-thread scope that is not tied to the activity lifecycle, so the save can
     * still finish after the screen closes.
     */
    private fun saveAndCallSendMessage(messageData: MessageModel) {
        saveAndCallSendMessage = CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                AzLog.logI(TAG, "saveAndCallSendMessage -- message_id: ${messageData.message_id}")
            }

            // Switch to Main thread after IO work
            if (saveAndCallSendMessage?.isCancelled == false) {

                RealmManager.self.realmInstance.executeTransactionAsync({
                    DBThreadUtility.self.saveSingleMessage(it, Constants.DATABASE_TAG.DB_SAVE_SINGLE_MESSAGE, messageData, null)
                }, Realm.Transaction.OnSuccess {
                    isLoadMoreCalledDB = false
                    // Sending starts only after the message is stored, so the sync service finds
                    // it in the database.
                    JSDDataSyncServiceUtils.getSelf(this@ReplayInThreadConversionActivity).sendMessageProcess(null)
                    AzLog.logI(TAG, "==success=")
                }, Realm.Transaction.OnError { error ->
                    AzLog.logI(TAG, "error -- SaveAndCallSendMessage - DB_SAVE_SINGLE_MESSAGE =error=${error.message}")
                })
            }
        }
    }

    /**
     * Finds the last unread (or read offline) message of this reply thread and,
     * when the app is in the foreground, reports its id as read.
     */
    private fun callChangeMessageReadStatusIfUnreadFound() {
        AzLog.logI(TAG, "callChangeMessageReadStatusIfUnreadFound")
        var maxUnreadMsgId: Long = 0
        DBThreadUtility.self.getLastUnreadMessageUpdateAllReadOffline(threadId, messageId, ThreadUtility.MESSAGE_STATUS.READ_OFFLINE.ordinal, ThreadUtility.MESSAGE_STATUS.READ_OFFLINE.ordinal, false, null)?.let {
            maxUnreadMsgId = it.message_id ?: 0
        } ?: run {
            // When no unread reply is found, the last reply already marked read offline is
            // reported instead.
            DBThreadUtility.self.getLastMessageByStatus(null, threadId, messageId, ThreadUtility.MESSAGE_STATUS.READ_OFFLINE.ordinal)?.let {
                maxUnreadMsgId = it.message_id ?: 0
            }
        }

        // Recorded on every check so onResume knows whether a skipped report must be repeated.
        isReadStatusCallInBG = BackgroundManager.self.isInBackground
        if (maxUnreadMsgId > 0 && !isReadStatusCallInBG) {
            callChangeMessageReadStatus(maxUnreadMsgId)
        }
    }

    /**
     * Reports the read position for this reply thread; nothing is sent offline or for ids of 0 or
     * less.
     */
    private fun callChangeMessageReadStatus(maxUnreadMsgId: Long?) {
        if (common.isOnline(false) && (maxUnreadMsgId ?: 0) > 0) {
            val params = HashMap<String, Any?>()
            params.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            params["message_id"] = maxUnreadMsgId.toString()
            if (messageId > 0) params["reply_message_id"] = messageId
            if (threadId > 0) params["thread_id"] = threadId

            // The tag includes message and thread id, e.g. with message 120 and thread 7 it ends
            // in "_120_7", so reports for different positions get different tags.
            AzWorkerRequest.self.apiCallCommon(0, "${Constants.REQUEST_QUEUE_TAG.MESSAGE_CHANGE_READ_STATUS}_${maxUnreadMsgId}_${threadId}", Constants.URL.messageChangeReadStatus, mRetrofitUtil.getJsonDataFromMap(params))
        }
    }

    /**
     * Requests thread messages for this parent from the server; the caller runs it inside
     * lifecycleScope.launch, but it does no suspending work itself.
     */
    private fun callGetThreadMessages(flag: String) {
        val syncMessageList: List<MessageModel>? = threadConversionAdapter?.getAdapterMessagesList()

        // Common API params
        val params = HashMap<String, Any?>()
        params.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        params["flag"] = flag
        params["thread_id"] = threadId
        params["reply_message_id"] = messageId
        // The sync id and date are sent only when the adapter holds more than the parent item:
        // LAST_UPDATE uses the message id at index 1, other flags use the one at size - 2.
        if ((threadConversionAdapter?.itemCount ?: 0) > 1) {
            params["t_sync_id"] = (if (flag == Constants.API_REQUEST_FLAG.LAST_UPDATE) {
                val model = syncMessageList?.get(1)
                model?.message_id ?: 0L
            } else {
                val model = syncMessageList?.get(syncMessageList.size - 2)
                model?.message_id ?: 0L
            }).toString()

            var syncDate: String? = SyncUtility.self.getSyncDate(Constants.URL.threadList)
            if (common.isStringEmpty(syncDate)) {
                // Falls back to the user's login time when no sync date was stored for the thread
                // list.
                syncDate = ApplicationClass.self.dataSyncDetails?.userModel?.login_time ?: syncDate
            }
            params["sync_date"] = syncDate
        }
        if (flag == Constants.API_REQUEST_FLAG.LAST_UPDATE) params["message_count"] = Constants.REQUEST_MAX_MESSAGES_COUNT
        // The top loader and both load flags are set only if no LAST_UPDATE load is already
        // running, so they are cleared by the single matching response.
        if (!isLoadMoreCalled && flag == Constants.API_REQUEST_FLAG.LAST_UPDATE) {
            isLoadMoreCalled = true
            isLoadMoreCalledDB = true
            binding.avIndicatorViewTop.show()
            binding.avIndicatorViewTop.showAzView()
        }

        val reqTag = if (isOnlineThread) Constants.REQUEST_QUEUE_TAG.THREAD_ONLINE else Constants.REQUEST_QUEUE_TAG.THREAD
        // Online-thread requests pass 0 instead of classUID as the first argument and use the
        // THREAD_ONLINE tag.
        AzWorkerRequest.self.apiCallCommon(if (isOnlineThread) 0 else classUID, reqTag, Constants.URL.threadList, mRetrofitUtil.getJsonDataFromMap(params))
    }


    /**
     * Refreshes threadType, threadTypeId and the title icon when there is no thread model or its
     * type id differs from the current one; a missing model falls back to MESSAGE.
     */
    private fun updateThreadType() {
        if (mThreadModel == null || (mThreadModel!!.thread_type_id == null || (mThreadModel!!.thread_type_id?.toInt() != threadTypeId))) {
            threadType = ThreadUtility.THREAD_TYPE.values()[mThreadModel?.threadTypeEnum?.ordinal
                    ?: ThreadUtility.THREAD_TYPE.MESSAGE.ordinal]
            if (threadType != null) {
                threadTypeId = threadType?.threadTypeId!!
            }
            binding.header.toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(threadType?.drawableId!!, 0, 0, 0)
            binding.header.toolbarTitle.compoundDrawablePadding = resources.getDimension(R.dimen.dim_8).toInt()
        }
    }

    /**
     * Frees Glide's in-memory image cache when the system reports low memory.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        if (applicationContext != null) {
            AzLog.logD(TAG, "onLowMemory-->> Glide --> clearMemory")
            Glide.get(applicationContext).clearMemory()
        }
    }

    /**
     * Scroll-edge callbacks from the adapter only log here; paging is started from the thread
     * observer instead.
     */
    override fun onTopReached(position: Int) {
        AzLog.logD(TAG, "onTopReached--position = $position")
    }

    override fun onBottomReached(position: Int) {
        AzLog.logD(TAG, "onBottomReached--position = $position")
    }

    override fun downloadStatus(mMessageModel: Any?, downloadStatus: Int) {

    }

}
