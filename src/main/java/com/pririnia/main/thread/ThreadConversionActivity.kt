/*
 * Runs the conversation screen of one thread. It reads the thread id, type and title from the
 * launching Intent. It observes the stored thread and its top-level messages through Monarchy
 * LiveData and pushes each change into CallingConvRvAdapter, while keeping the scroll position,
 * the new-message badge and the sticky date headers in step. Pin, delete, acknowledge,
 * status-change and page requests go out through AzWorkerRequest, and their answers come back
 * through onResponse, onResponseError or onException, routed by request tag. The scroll and
 * load-more flags are public fields that ThreadConversionScrollListener and the helper tasks read
 * and change as well. onCreate runs init, setListener and process in that order, and onNewIntent
 * clears the per-thread state before running init and process again.
 */
package com.pririnia.main.thread

import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.drawToBitmap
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
import com.pririnia.databinding.ThreadConversionActivityBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.removeQueryParam
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.interfaces.AttachmentDialogListener
import com.pririnia.main.interfaces.click.OnCheckChangedListener
import com.pririnia.main.interfaces.thread.AttachmentDownloadStatusListener
import com.pririnia.main.interfaces.thread.AttachmentRemoveListener
import com.pririnia.main.interfaces.thread.MessageForwardListener
import com.pririnia.main.other.BackgroundManager
import com.pririnia.main.securerx.SearchPharmacyActivity
import com.pririnia.main.securerx.SecureRxSettingDataActivity
import com.pririnia.main.sync.SyncUtility
import com.pririnia.main.thread.createconversation.CreateConversationActivity
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.main.thread.messagemodel.MessageModel
import com.pririnia.main.thread.messages.AckListFragment
import com.pririnia.main.thread.messages.AttachmentDialogFragment
import com.pririnia.main.thread.messages.MessageStatusDetailsHelper
import com.pririnia.main.thread.messages.adapter.CallingConvRvAdapter
import com.pririnia.main.thread.pin.PinMessageListActivity
import com.pririnia.main.thread.replay.ReplayActiveThreadList
import com.pririnia.main.thread.replay.ReplayInThreadConversionActivity
import com.pririnia.main.thread.search.OnlineMessagesSearchActivity
import com.pririnia.main.thread.threadmodel.ThreadFirstSyncResponse
import com.pririnia.main.thread.threadmodel.ThreadModel
import com.pririnia.main.thread.threadmodel.ThreadParticipantModel
import com.pririnia.main.thread.threadmodel.ThreadStatusData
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
import com.pririnia.utils.PrintUtil
import com.pririnia.utils.SelectImageUtility
import com.pririnia.view.RootRelativeLayout
import com.pririnia.view.recyclerview.CustomRecyclerView
import com.pririnia.view.recyclerview.stickyrecycleview.StickyRecyclerHeadersDecoration
import com.pririnia.view.slideuplayout.SlidingUpLayout
import com.google.gson.Gson
import io.realm.Realm
import io.realm.RealmList
import io.realm.Sort
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * <h>ThreadConversionActivity</h>
 * <p>The conversation screen of one thread. Opened with KEY_THREAD_ID, KEY_THREAD_TITLE,
 * KEY_THREAD_TYPE (a THREAD_TYPE ordinal) and KEY_THREAD_STATUS, and from a search with
 * KEY_SEARCH_MESSAGE_ID / KEY_SEARCH_REPLAY_MESSAGE_ID. The thread's top-level messages
 * (reply_message_id 0) are observed in Realm; a message typed here is stored as an offline
 * message and sent by JSDDataSyncServiceUtils.sendMessageProcess; the last unread message is
 * reported read through /message/changemessagestatustoread. On leaving, the caller gets
 * RESULT_OK with the thread id and type id.</p>
 */
class ThreadConversionActivity : BaseActivity(), View.OnClickListener, INetworkCallBack,
    RootRelativeLayout.OnSoftKeyboardShownListener, AttachmentDialogListener,
    AttachmentDownloadStatusListener, AttachmentRemoveListener, com.pririnia.main.interfaces.click.OnClickListener,
    MessageForwardListener, OnCheckChangedListener {

    /**
     * Used as the log tag and as the prefix of the photo picker's fragment tag in openPhotoPicker.
     */
    val TAG: String = ThreadConversionActivity::class.java.simpleName
    /**
     * Inflated in onCreate before init runs, because init, setListener and process all reach views
     * through it.
     */
    lateinit var binding: ThreadConversionActivityBinding
    /**
     * Built once by initThreadConvAdapter. onNewIntent sets it back to null so that the next init
     * builds an adapter for the new thread id.
     */
    var threadConversionAdapter: CallingConvRvAdapter? = null
    /**
     * Vertical manager with stackFromEnd. It must be set before initThreadConvAdapter runs, which
     * dereferences it with !!.
     */
    var layoutManager: LinearLayoutManager? = null
    /**
     * Unmanaged copies of the last observed results, rebuilt on every change. blinkChatMessage
     * searches it for an index, and callGetThreadMessages takes its first or last message id as
     * the page anchor.
     */
    var messageDataList = ArrayList<MessageModel>()

    // Scroll and load-more state, read and set by ThreadConversionScrollListener and the tasks.
    var isKeyboardVisible: Boolean = false
    var isSoftKeyboardShown: Boolean = false
    /**
     * Set by callGetThreadMessages for a LAST_UPDATE page. It is cleared by the page response, by
     * a failed request and by any EventBus event for this thread, and it decides whether the top
     * indicator is shown again.
     */
    var isLoadMoreCalled: Boolean = false
    var isEnableLoadMoreTop: Boolean = false
    /**
     * Becomes true when a page response has fewer than REQUEST_MAX_MESSAGES_COUNT messages or no
     * thread data at all. onNewIntent resets it for the new thread.
     */
    var isAllLoadedMessages: Boolean = false
    var isThreadHasFirstMsg: Boolean = false
    var isDetectListScroll: Boolean = true
    var isNotifyConvAdapter: Boolean = false
    /**
     * -1 means no message id has been recorded; onNewIntent sets it back to -1.
     */
    var lastMsgIdBeforeScrollUp: Long = -1
    /**
     * Stays true until the message observer first receives a non-empty list. init sets it back to
     * true for every thread opened.
     */
    var isLoadFirstTimeMessage: Boolean = true
    /**
     * Reset to 0 by init each time a thread is opened.
     */
    var maxTryLoadMessages: Int = 0
    /**
     * Set by init only when the screen is not opened for a search result. The message observer
     * uses it to show AckListFragment at most once and then clears it.
     */
    var isDisplayAckWindow: Boolean = false
    /**
     * Set when the reply screen is opened. onResume consumes it and redraws the list, because
     * reply counts can change while the other screen is in front.
     */
    var isOpenReplayMessage: Boolean = false

    // Message searched online that may still have to be loaded from the server.
    var onlineSearchMessageId: Long = 0L
    /**
     * Reset to 0 whenever a new search target is stored, so each search gets a fresh count of
     * automatic page loads.
     */
    var maxTryAutoLoadForSearchMessage: Int = 0

    /**
     * 0 means the Intent carried no id. process then shows an error toast and starts no query.
     */
    var threadId = 0L
    /**
     * First taken from the Intent ordinal. updateThreadType later replaces it with the stored
     * thread_type_id when that maps to a known type.
     */
    var threadType: ThreadUtility.THREAD_TYPE? = null
    /**
     * Rebuilt by every header update. The positions passed to setThreadStatusAdapterClick and
     * openPopupForStatusUpdateConfirmation index into this list.
     */
    var threadStatusDataList: ArrayList<ThreadStatusData>? = null
    /**
     * The job of the most recent send. Each send replaces it, and after the offline save it is
     * checked for cancellation before the Realm write.
     */
    var saveAndCallSendMessage: Job? = null

    /**
     * Filters the status list to this type and is returned to the caller in onBackPressed.
     */
    private var threadTypeId = 0
    /**
     * Taken from the Intent, then replaced by the stored thread_name whenever that is non-empty.
     */
    private var threadTitle: String? = ""
    /**
     * A managed Realm object set by the thread observer. Callers check isValid before using it,
     * because the row can be deleted while the screen is open.
     */
    private var mThreadModel: ThreadModel? = null
    /**
     * The participants that are still active, plus the user even after removal. Its size drives
     * the subtitle count, and an empty list stops sendMessage for non-broadcast threads.
     */
    private var participantUserDataList = ArrayList<ThreadParticipantModel>()
    /**
     * Attachments picked and not yet sent. sendMessage builds srcImgPath from the first entry only
     * and then clears the whole list.
     */
    private var attachmentList = ArrayList<AttachmentModel>()
    private var attachmentDialogFragment: AttachmentDialogFragment? = null
    private var messageStatusDetailsHelper: MessageStatusDetailsHelper? = null
    private var selectImageUtility: SelectImageUtility? = null
    private var eventBusHandler: EventBusHandler? = null
    /**
     * Created by process, registered in onResume and unregistered in onPause, so it only hears
     * broadcasts while the screen is in front.
     */
    private var messageReceiveBroadcastReceiver: BroadcastReceiver? = null
    private var statusPopupWindow: PopupWindow? = null
    private var threadStatusAdapter: ThreadStatusPopupAdapter? = null
    // The message whose menu (long press) is open, and the bubble it was opened on.
    private var selectedMessage: MessageModel? = null
    private var selectedMessageView: View? = null

    /**
     * Added once per adapter by the message observer. onNewIntent removes it and clears
     * isAddItemDecoration so that the new adapter gets its own decoration.
     */
    private var headersDecorDate: StickyRecyclerHeadersDecoration? = null
    private var isAddItemDecoration = false
    /**
     * The adapter item count at the last automatic scroll; 0 means the list has not been filled
     * yet.
     */
    private var prevItemCount = 0
    /**
     * Results size at the last read-status report, so a report is sent only when the count grows.
     */
    private var countNewMessage = 0
    /**
     * Next local id for an offline message. It stays at 0 until getOfflineMaxMsgId finds a stored
     * offline message.
     */
    private var offlineMaxMsgId = 0L
    private var isOnlineThread = false
    /**
     * Becomes true once the stored thread has been seen. A later empty result then means the row
     * disappeared and the screen closes.
     */
    private var isDeletedThread = false
    /**
     * Records whether the app was in the background at the last read-status attempt; onResume
     * retries while it is true.
     */
    private var isReadStatusCallInBG = false
    /**
     * While true, the message observer does no automatic scrolling and does not update
     * prevItemCount, so an older page inserted at the top does not move the view.
     */
    private var isLoadMoreCalledDB = false

    private val mRetrofitUtil = RetrofitUtil.self
    private val mRetrofitManager = RetrofitManager.getSelf()
    /**
     * Passed to setNetworkCallback and to the requests sent from here, so that their answers reach
     * this screen's onResponse.
     */
    private val classUID = Constants.CLASS_UNIQUE_ID.ThreadConversionActivity
    private val monarchy: Monarchy = Monarchy.Builder().build()
    /**
     * Both LiveData are observed with observeForever, which is not tied to the lifecycle. The
     * observers are therefore removed by hand in onDestroy and in onNewIntent.
     */
    private var changesMessageModel: LiveData<Monarchy.ManagedChangeSet<MessageModel>>? = null
    private var changesThreadModel: LiveData<Monarchy.ManagedChangeSet<ThreadModel>>? = null

    /**
     * The pinned-message list returns the id of the message tapped there, which is then shown.
     */
    private val pinMessageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // as? Long turns a missing extra or one of another type into 0L, and then nothing is
            // shown.
            val pinnedMessageId = (result.data?.getSerializableExtra(Constants.INTENT_KEY.KEY_MESSAGE_ID) as? Long) ?: 0L
            // A time above 800 ms gives the longer blink in blinkChatMessage (900 ms, repeated 4
            // times).
            if (pinnedMessageId > 0) blinkChatMessage(pinnedMessageId, 0L, 1000)
        }
    }

    /**
     * The in-thread search returns the id of the message tapped there; it is shown (older pages
     * are loaded until it is found).
     */
    private val searchMessageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val searchMessageId = (result.data?.getSerializableExtra(Constants.INTENT_KEY.KEY_MESSAGE_ID) as? Long) ?: 0L
        if (result.resultCode == Activity.RESULT_OK && searchMessageId > 0) {
            // Stored before the blink. If the message is not loaded yet, blinkChatMessage sees it
            // as the search target and starts loading older pages.
            onlineSearchMessageId = searchMessageId
            maxTryAutoLoadForSearchMessage = 0
            blinkChatMessage(searchMessageId, 0L, 1000)
        }
    }

    /**
     * The list of the thread's messages that have replies returns the one tapped, whose replies open.
     */
    private val replayThreadListLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val messageId = (result.data?.getSerializableExtra(Constants.INTENT_KEY.KEY_MESSAGE_ID) as? Long) ?: 0L
        if (result.resultCode == Activity.RESULT_OK && messageId > 0) openReplayMessages(messageId, 0L)
    }

    /**
     * binding must exist before init. process comes after setListener and starts the Realm queries
     * that fill the list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ThreadConversionActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init(intent)
        setListener()
        process()
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
    }

    override fun onResume() {
        super.onResume()
        // Registered again on every resume because onPause unregisters it.
        messageReceiveBroadcastReceiver?.let { receiver ->
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter(Constants.PUSH_ACTION.RECEIVER_SEND_MSG_RECEIVE.pushKeyName))
        }
        // Reply counts may have changed in the reply screen.
        if (isOpenReplayMessage) {
            isOpenReplayMessage = false
            notifyThreadConversationAdapter()
        }
        // Retries a read report that callChangeMessageReadStatusIfUnreadFound skipped while the
        // app was in the background.
        if (isReadStatusCallInBG) {
            callChangeMessageReadStatusIfUnreadFound()
        }
    }

    override fun onPause() {
        super.onPause()
        threadConversionAdapter?.cancelDOBToast()
        messageReceiveBroadcastReceiver?.let { receiver ->
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        }
    }

    /**
     * Removing the forever-observers keeps Realm changes from reaching a finished activity. The
     * event bus and network callbacks are dropped for the same reason.
     */
    override fun onDestroy() {
        changesThreadModel?.removeObserver(observerThreadModel)
        changesMessageModel?.removeObserver(observerMessageModel)
        eventBusHandler?.unregister(this)
        mRetrofitManager.unregisterNetworkCallback(this, classUID)
        statusPopupWindow?.dismiss()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces getIntent so that later reads see the new thread's extras.
        setIntent(intent)
        threadTitle = ""
        isAllLoadedMessages = false
        isThreadHasFirstMsg = false
        isLoadMoreCalled = false
        isLoadMoreCalledDB = false
        isEnableLoadMoreTop = false
        lastMsgIdBeforeScrollUp = -1
        isOnlineThread = false
        // Clearing these before init means nothing from the previous thread is shown or sent while
        // the new thread loads.
        mThreadModel = null
        participantUserDataList = ArrayList()
        attachmentList = ArrayList()
        binding.layoutMsgSendBar.tvAttachmentCount.hideAzView()
        // The old queries are detached before process attaches new ones for the new thread id.
        changesThreadModel?.removeObserver(observerThreadModel)
        changesMessageModel?.removeObserver(observerMessageModel)
        threadConversionAdapter = null
        isAddItemDecoration = false
        // Removed so that the message observer adds a fresh decoration bound to the new adapter.
        headersDecorDate?.let { binding.rvThreadConversation.removeItemDecoration(it) }
        messageDataList.clear()
        init(intent)
        process()
    }

    /**
     * Registered in init with threadId. With the default threading mode it runs on the posting
     * thread, which is why the view changes go through runOnUiThread.
     */
    @Subscribe
    fun onEvent(mAny: Any?) {
        // Any event for this thread ends a pending load-more.
        isLoadMoreCalled = false
        runOnUiThread {
            binding.avIndicatorViewTop.hide()
            binding.avIndicatorViewTop.hideAzView()
        }
    }

    /**
     * Runs on both onCreate and onNewIntent and resets the per-thread counters before reading the
     * new extras.
     */
    private fun init(intent: Intent) {
        common = Common.self
        selectImageUtility = SelectImageUtility.getSelf()
        isDeletedThread = false
        isLoadFirstTimeMessage = true
        maxTryLoadMessages = 0
        prevItemCount = 0
        countNewMessage = 0
        threadId = intent.getLongExtra(Constants.INTENT_KEY.KEY_THREAD_ID, 0L)
        // A missing type falls back to MESSAGE; an out-of-range ordinal does too.
        val typeOrdinal = intent.getIntExtra(Constants.INTENT_KEY.KEY_THREAD_TYPE, ThreadUtility.THREAD_TYPE.MESSAGE.ordinal)
        // For example, an ordinal of 99 gives null from getOrNull, and the type becomes MESSAGE.
        threadType = ThreadUtility.THREAD_TYPE.values().getOrNull(typeOrdinal) ?: ThreadUtility.THREAD_TYPE.MESSAGE
        threadTypeId = threadType?.threadTypeId ?: 0
        if (intent.hasExtra(Constants.INTENT_KEY.KEY_THREAD_TITLE)) {
            threadTitle = intent.getStringExtra(Constants.INTENT_KEY.KEY_THREAD_TITLE)
        }

        eventBusHandler = EventBusHandler.self
        // init calls this again on every new intent with the new threadId.
        eventBusHandler?.register(this, threadId)
        mRetrofitManager.setNetworkCallback(this, classUID)

        common.setAppActionBar(this, binding.header.toolbar, true, "")
        binding.header.toolbarTitle.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        ThreadUtility.self.setThreadTitle(this, binding.header.toolbarTitle, threadTitle)

        // stackFromEnd keeps a short conversation aligned to the bottom, next to the send bar.
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false).apply {
            stackFromEnd = true
        }
        binding.rvThreadConversation.layoutManager = layoutManager
        messageStatusDetailsHelper = MessageStatusDetailsHelper(this).apply {
            setSlideUpLayout(binding.slideUpReadStatus)
        }
        // Must follow the layoutManager assignment, because the adapter is built with
        // layoutManager!!.
        initThreadConvAdapter()

        // A search result to show: a reply blinks its parent here and opens the reply screen.
        val searchMessageId = intent.getLongExtra(Constants.INTENT_KEY.KEY_SEARCH_MESSAGE_ID, 0L)
        val searchReplayMessageId = intent.getLongExtra(Constants.INTENT_KEY.KEY_SEARCH_REPLAY_MESSAGE_ID, 0L)
        if (searchMessageId > 0L) {
            // For a reply, the search target becomes the reply id; InitBlinkTask receives both
            // ids.
            onlineSearchMessageId = if (searchReplayMessageId > 0L) searchReplayMessageId else searchMessageId
            maxTryAutoLoadForSearchMessage = 0
            lifecycleScope.launch {
                InitBlinkTask(searchReplayMessageId, searchMessageId, this@ThreadConversionActivity).run()
            }
        } else {
            isDisplayAckWindow = true
        }
    }

    /**
     * Each click handled here is routed through onClick. The scroll listener gets a fresh IntRef
     * and this activity, and works on the public scroll fields.
     */
    private fun setListener() {
        binding.rlThreadConversion.setOnSoftKeyboardShownListener(this)
        binding.header.toolbar.setOnClickListener(this)
        binding.layoutMsgSendBar.imgMessageAttachIcon.setOnClickListener(this)
        binding.layoutMsgSendBar.imgbtnSend.setOnClickListener(this)
        binding.layoutMsgSendBar.switchAck.setOnClickListener(this)
        binding.ivGoToBottom.setOnClickListener(this)
        binding.ivGoToTop.setOnClickListener(this)
        binding.ivPinMessages.setOnClickListener(this)
        binding.rlMessageHeader.setOnClickListener(this)
        binding.tvCancelDelete.setOnClickListener(this)
        binding.header.toolbarTitle.setOnClickListener(this)
        binding.layoutForwardMsg.txtCopy.setOnClickListener(this)
        binding.layoutForwardMsg.txtDelete.setOnClickListener(this)
        binding.layoutForwardMsg.txtForward.setOnClickListener(this)
        binding.layoutForwardMsg.txtPinMyself.setOnClickListener(this)
        binding.layoutForwardMsg.txtPrint.setOnClickListener(this)
        binding.layoutForwardMsg.txtReplayInThread.setOnClickListener(this)
        // addOnScrollListener is called only from onCreate, so each screen instance has one scroll
        // listener.
        binding.rvThreadConversation.addOnScrollListener(ThreadConversionScrollListener(Ref.IntRef(), this))
    }

    /**
     * Returns every optional panel, badge and indicator to hidden before the thread's data
     * arrives.
     */
    private fun process() {
        try {
            binding.llParentForwardMsg.hideAzView()
            binding.layoutForwardMsg.root.hideAzView()
            binding.rlMessageDeleteTop.hideAzView()
            binding.layoutMsgSendBar.rlMessageDeleteBottom.hideAzView()
            binding.rlLoaderSearchMessage.hideAzView()
            binding.rlMessageHeader.hideAzView()
            binding.fragmentAttachment.hideAzView()
            binding.ivGoToBottom.hideAzView()
            binding.ivGoToTop.hideAzView()
            binding.tvUnreadMsgCount.hideAzView()
            binding.progressBar.hideAzView()
            binding.layoutMsgSendBar.switchAck.isChecked = false
            // The ack-send container starts with tag 0.
            binding.clMessageAckSend.tag = 0
            binding.avIndicatorViewTop.hide()
            binding.avIndicatorViewTop.hideAzView()
            // Both queries need a real thread id. With 0 only the toast is shown and the list
            // stays empty.
            if (threadId > 0L) {
                fetchThreadDataFromDB()
                getThreadConversation()
            } else {
                AppMethods.toastTablet(this, getString(R.string.msg_something_wrong_try_again))
            }
            // A new receiver is built on each call; onResume registers whichever one is current.
            messageReceiveBroadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val eventType = intent.getStringExtra(Constants.KEY_EVENT_TYPE)
                    AzLog.logI(TAG, "BroadcastReceiver >> eventType = $eventType")
                    when (eventType) {
                        // Invites and new threads change the participants.
                        Constants.NOTIFICATION_MESSAGE_TYPE.THREAD_INVITE,
                        Constants.NOTIFICATION_MESSAGE_TYPE.THREAD_CREATE -> updateThreadHeader()
                        // A message arriving while the screen is open is read at once.
                        Constants.NOTIFICATION_MESSAGE_TYPE.THREAD_MESSAGE -> callChangeMessageReadStatusIfUnreadFound()
                    }
                }
            }
            // Failures anywhere in the setup are logged by showExceptionLog rather than thrown.
            common.setCrashlyticsCustomEvent("thread_messages", Constants.USER_TYPE?.name, "threadType: " + threadType?.ordinal)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Builds the adapter only when none exists, but rebinds it to the RecyclerView on every call.
     * mThreadModel may still be null here; updateThreadHeader passes the real thread later.
     */
    private fun initThreadConvAdapter() {
        if (threadConversionAdapter == null) {
            threadConversionAdapter = CallingConvRvAdapter(this, threadId, layoutManager!!, false).apply {
                // Delete is offered to every user type except PATIENT; showPopup also requires the
                // message to be the user's own.
                isEnableDelete = Constants.USER_TYPE != Constants.USER.PATIENT
                setAttachmentDialogListener(this@ThreadConversionActivity)
                setMsgForwardListener(this@ThreadConversionActivity)
                setItemCheckChangeListener(this@ThreadConversionActivity)
                setReadStatusCondition(mThreadModel)
                messageStatusDetailsHelper?.let { setMessageStatusDetailsHelper(it) }
            }
            // The read-status panel uses the same attachment listener as the list.
            messageStatusDetailsHelper?.setAttachmentDialogListener(this)
        }
        binding.rvThreadConversation.adapter = threadConversionAdapter
    }

    private fun fetchThreadDataFromDB() {
        // Matches the single thread row. Its results drive the header, the participant list and
        // the closing of the screen when the row disappears.
        changesThreadModel = monarchy.findAllManagedWithChangesSync { realm ->
            realm.where(ThreadModel::class.java).equalTo("thread_id", threadId)
        }
        changesThreadModel?.observeForever(observerThreadModel)
    }

    /**
     * Observes the thread's top-level messages (replies live in the reply screen), oldest first.
     */
    private fun getThreadConversation() {
        // Filtering on reply_message_id 0 leaves replies out. The ascending message_id order makes
        // list index 0 the oldest message, which callGetThreadMessages relies on for its anchors.
        changesMessageModel = monarchy.findAllManagedWithChangesSync { realm ->
            realm.where(MessageModel::class.java)
                .equalTo("thread_id", threadId)
                .equalTo("reply_message_id", 0L)
                .sort("message_id", Sort.ASCENDING)
        }
        changesMessageModel?.observeForever(observerMessageModel)
        // With nothing stored yet, the latest page is asked for, retried by ObserverMessageModelTask.
        lifecycleScope.launch { ObserverMessageModelTask(this@ThreadConversionActivity).run() }
    }

    /**
     * Rebuilds messageDataList from unmanaged copies, while the adapter receives the managed
     * results. Example: prevItemCount 0 and 20 items jumps to row 19. A later 21 calls
     * setScrollBottom. A top page that lands while isLoadMoreCalledDB is set leaves prevItemCount
     * unchanged.
     */
    private val observerMessageModel = Observer<Monarchy.ManagedChangeSet<MessageModel>> { changes ->
        AzLog.logD(TAG, "ManagedChangeSet--MessageModel--")
        val results = changes.realmResults
        messageDataList.clear()
        val list: List<MessageModel> = RealmManager.self.realmInstance.copyFromRealm(results)
        messageDataList.addAll(list)
        if (messageDataList.isNotEmpty()) isLoadFirstTimeMessage = false

        // The null second argument is passed on to updateData with every change.
        threadConversionAdapter?.updateData(ArrayList<MessageModel>(results), null)
        if (!isAddItemDecoration && threadConversionAdapter != null) {
            isAddItemDecoration = true
            // The sticky date header is bound to the adapter that exists at the first change.
            headersDecorDate = StickyRecyclerHeadersDecoration(threadConversionAdapter!!)
            binding.rvThreadConversation.addItemDecoration(headersDecorDate!!)
        }

        val itemCount = threadConversionAdapter?.itemCount ?: 0
        if (!isLoadMoreCalledDB && prevItemCount < itemCount) {
            // The first fill jumps straight to the last row, while later growth may scroll
            // smoothly or raise the badge instead.
            val isFirstFill = prevItemCount == 0
            prevItemCount = itemCount
            if (isFirstFill) {
                binding.rvThreadConversation.scrollToPosition(itemCount - 1)
            } else {
                setScrollBottom()
            }
        }
        // Messages of others that ask for an acknowledgement open the ack window over the thread.
        if (isDisplayAckWindow && results.any { it.ack_status == "1" && it.user_id != Constants.USER_ID?.toLong() && (it.message_status ?: 0) < ThreadUtility.MESSAGE_STATUS.ACK_OFFLINE.ordinal }) {
            isDisplayAckWindow = false
            // Shown in frameLayout over the thread. commitAllowingStateLoss lets the transaction
            // run even if this change arrives after state has been saved.
            supportFragmentManager.beginTransaction().replace(R.id.frameLayout, AckListFragment().apply {
                arguments = Bundle().apply { putLong(Constants.INTENT_KEY.KEY_THREAD_ID, threadId) } }).commitAllowingStateLoss()
        }
        // The read status is reported again only when the count of messages rises.
        if (countNewMessage < results.size) {
            // Example: with 40 stored, a new arrival gives 41 and triggers one report, while a
            // deletion to 39 triggers none.
            countNewMessage = results.size
            callChangeMessageReadStatusIfUnreadFound()
        }
    }

    /**
     * An empty result means the thread is not stored, either because it was never stored or
     * because it has been removed.
     */
    private val observerThreadModel = Observer<Monarchy.ManagedChangeSet<ThreadModel>> { changes ->
        if (changes.realmResults.size > 0) {
            mThreadModel = changes.realmResults[0]
            participantUserDataList = ArrayList()
            mThreadModel?.participants?.forEach { participant ->
                // Removed participants (status 0) are kept only when they are the user.
                if (participant.status == 0 && participant.user_id == Constants.USER_ID?.toLong() || participant.status != 0) {
                    participantUserDataList.add(participant)
                }
            }
            // The type is updated first, so the header and the status list use the stored type
            // rather than the Intent's.
            updateThreadType()
            updateThreadHeader()
            // From here on, an empty result means the row was deleted while open.
            isDeletedThread = true
            showHideProgressbar(false)
        } else {
            // When offline and the thread has never been seen, nothing is requested and the list
            // stays empty.
            if (isDeletedThread) {
                // The thread was removed while it was open.
                onBackPressed()
            } else if (common.isOnline(true)) {
                // Not stored yet: fetched from the server as an online thread.
                isOnlineThread = true
                showHideProgressbar(true)
                // Asks the server for this thread so that the observer fires again once it is
                // stored. ObserverThreadModelTask follows up on that request.
                DBThreadUtility.getSelf().callSetOnlineThreadInsert(0, Constants.API_REQUEST_FLAG.LAST_UPDATE, threadId)
                lifecycleScope.launch { ObserverThreadModelTask(this@ThreadConversionActivity).run() }
            }
        }
    }

    /**
     * An unknown or null stored type leaves the Intent's type in place.
     */
    private fun updateThreadType() {
        val typeEnum = mThreadModel?.thread_type_id?.let { ThreadUtility.THREAD_TYPE.getThreadType(it) } ?: return
        if (typeEnum != threadType) {
            threadType = typeEnum
            threadTypeId = typeEnum.threadTypeId
        }
    }

    /**
     * Title, participant count, read-status rules, the status header and the send bar, from the
     * stored thread.
     */
    private fun updateThreadHeader() {
        // Returns when the thread is null or its Realm object is no longer valid.
        val threadModel = mThreadModel ?: return
        if (!threadModel.isValid) return
        // The adapter gets the thread and the participant count each time the header refreshes.
        threadConversionAdapter?.mThreadModel = threadModel
        threadConversionAdapter?.setReadStatusCondition(threadModel)
        threadConversionAdapter?.setThreadParticipantCount(participantUserDataList.size)
        if (!common.isStringEmpty(threadModel.thread_name)) threadTitle = threadModel.thread_name
        ThreadUtility.self.setThreadTitle(this, binding.header.toolbarTitle, threadTitle)
        threadType?.drawableId?.let {
            binding.header.toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0)
            binding.header.toolbarTitle.compoundDrawablePadding = resources.getDimension(R.dimen.dim_8).toInt()
        }
        // The count excludes the user. For example, 5 participants show "4", while 2 or fewer hide
        // the subtitle.
        if (participantUserDataList.size > 2) {
            binding.header.llToolbarSubTitle.showAzView()
            binding.header.tvToolbarSubtitle.text = String.format(getString(R.string.number_of_people), (participantUserDataList.size - 1).toString())
        } else {
            binding.header.llToolbarSubTitle.hideAzView()
        }

        // Threads whose type has statuses show the current one (the thread's status id, as its server
        // last sent or the app last set it); tapping it offers the others.
        threadStatusDataList = loadThreadStatusList()
        if ((threadStatusDataList?.size ?: 0) > 0) {
            binding.rlMessageHeader.showAzView()
            // First the status whose id1 equals the thread's status id, then the thread's stored
            // status text, then the first status in sort order.
            binding.tvTitleThread.text = threadStatusDataList?.firstOrNull { it.id1 == threadModel.status }?.status
                ?: if (!common.isStringEmpty(threadModel.status_thread)) threadModel.status_thread
                else threadStatusDataList?.get(0)?.status ?: ""
        } else {
            binding.rlMessageHeader.hideAzView()
        }

        // A stopped thread (status 0) or a user no longer taking part cannot send.
        val me = participantUserDataList.firstOrNull { it.user_id == Constants.USER_ID?.toLong() }
        // A user missing from the list may still send; only a stopped thread, or the user's own
        // status 0, hides the send bar.
        val canSend = threadModel.status != 0 && (me == null || me.status != 0)
        binding.layoutMsgSendBar.llMessageSendBar.showHideAzView(canSend)
        // The pin button is shown as soon as the stored thread has loaded.
        binding.ivPinMessages.showAzView()
    }

    /**
     * Copies every matching status out of Realm in sort_order. Any exception yields an empty list,
     * which hides the status header.
     */
    private fun loadThreadStatusList(): ArrayList<ThreadStatusData> {
        val list = ArrayList<ThreadStatusData>()
        try {
            val realm = RealmManager.self.realmInstance
            val all = DBThreadUtility.getSelf().getThreadAllStatusList(null)
            all.filter { it.thread_type_id == threadTypeId }
                .sortedBy { it.sort_order }
                .forEach { list.add(realm.copyFromRealm(it)) }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
        return list
    }

    /**
     * While this bar is visible, onClick ignores every tap.
     */
    fun showHideProgressbar(isShow: Boolean) {
        binding.pbThreadConv.showHideAzView(isShow)
    }

    /**
     * Clears the adapter's selection and hides both menu layers.
     */
    fun dismissItemSelection() {
        threadConversionAdapter?.clearForward()
        if (binding.llParentForwardMsg.isShown) binding.llParentForwardMsg.hideAzView()
        binding.layoutForwardMsg.root.hideAzView()
    }

    // ---------------------------------------------------------------- message menu

    /**
     * A long press on a message opens its menu; Delete is offered on the user's own messages.
     */
    override fun showPopup(mMessageModel: MessageModel?, mTextView: TextView?, view: View?, isSender: Boolean) {
        // A null message returns before the selection is changed.
        selectedMessage = mMessageModel ?: return
        selectedMessageView = view
        // Delete appears only for the user's own message and only when the adapter allows
        // deletion.
        binding.layoutForwardMsg.txtDelete.showHideAzView(isSender && threadConversionAdapter?.isEnableDelete == true)
        binding.llParentForwardMsg.showAzView()
        binding.layoutForwardMsg.root.showAzView()
    }

    override fun showForward(messageModel: MessageModel?) {
    }

    /**
     * Forgets the message and bubble kept by showPopup.
     */
    override fun removeForward() {
        selectedMessage = null
        selectedMessageView = null
    }

    /**
     * The message and bubble are read before dismissItemSelection runs, so the chosen action uses
     * what showPopup stored.
     */
    private fun onMessageMenuClick(viewId: Int) {
        val message = selectedMessage ?: return
        val bubble = selectedMessageView
        dismissItemSelection()
        // A null message_id is sent as "0".
        val messageId = message.message_id ?: 0L
        when (viewId) {
            R.id.txtCopy -> {
                (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("message", message.content ?: ""))
            }
            R.id.txtForward -> {
                // The new-message screen sends it on as forwarded, with its attachments.
                startActivity(Intent(this, CreateConversationActivity::class.java).apply {
                    putExtra(Constants.INTENT_KEY.KEY_MESSAGE, message.content ?: "")
                    putExtra(Constants.INTENT_KEY.KEY_MESSAGE_ID, messageId)
                    putExtra(Constants.INTENT_KEY.KEY_AUTHOR_ID, message.user_id ?: 0L)
                    // Attachments are passed only when present.
                    if ((message.attachments?.size ?: 0) > 0) putParcelableArrayListExtra(Constants.INTENT_KEY.KEY_ATTACHMENTS, ArrayList(message.attachments!!))
                })
            }
            R.id.txtReplayInThread -> openReplayMessages(messageId, 0L)
            // action "1" with is_for_group 0 pins the message for the user only. The
            // SET_UNPIN_MESSAGE response then updates the stored pin flag from the response's
            // data.
            R.id.txtPinMyself -> {
                if (!common.isOnline(true)) return
                val params = messageParams(messageId)
                params["action"] = "1"
                params["is_for_group"] = 0
                AzWorkerRequest.self.apiCallCommon(classUID, Constants.REQUEST_QUEUE_TAG.SET_UNPIN_MESSAGE,
                    Constants.URL.setPinUnpinMessage, mRetrofitUtil.getJsonDataFromMap(params))
            }
            // The tag carries the message id, so several deletes can be queued at once; onResponse
            // matches them with contains.
            R.id.txtDelete -> {
                if (!common.isOnline(true)) return
                val params = messageParams(messageId)
                AzWorkerRequest.self.apiCallCommon(classUID, "${Constants.REQUEST_QUEUE_TAG.MESSAGE_DELETE}_$messageId",
                    Constants.URL.messageDelete, mRetrofitUtil.getJsonDataFromMap(params))
            }
            R.id.txtPrint -> {
                // The message as shown on the screen is printed.
                if (bubble != null && bubble.width > 0 && bubble.height > 0) PrintUtil.getInstance().doPhotoPrint(this, bubble.drawToBitmap())
            }
        }
    }

    /** The common request params with this thread and [messageId]. */
    private fun messageParams(messageId: Long): HashMap<String, Any?> {
        val params = HashMap<String, Any?>()
        params.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        params["thread_id"] = threadId
        params["message_id"] = messageId.toString()
        return params
    }

    /**
     * The acknowledgement box of a message asks for it: acknowledged offline at once, then sent.
     */
    override fun onCheckChange(mView: View?) {
        // The checkbox must carry the message id as a Long tag; any other tag is ignored.
        val messageId = mView?.tag as? Long ?: return
        val params = HashMap<String, Any?>()
        params.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        params["thread_id"] = threadId.toString()
        params["message_id"] = messageId.toString()
        // The tag joins the thread id and message id, so each message gets its own request.
        AzWorkerRequest.self.apiCallCommon(0, "${Constants.REQUEST_QUEUE_TAG.MESSAGE_SET_ACKNOWLEDGEMENT}_${threadId}_$messageId",
            Constants.URL.messageSetAcknowledgement, mRetrofitUtil.getJsonDataFromMap(params))
        // The stored status moves to ACK_OFFLINE without waiting for the server, which also stops
        // the ack window from counting this message.
        DBThreadUtility.getSelf().updateOnlyMessageStatus(null, messageId, ThreadUtility.MESSAGE_STATUS.ACK_OFFLINE.ordinal)
    }

    /**
     * Ends a search, whether the message was found or the load failed, and shows the list again.
     */
    fun resetOnlineSearchData() {
        onlineSearchMessageId = 0L
        maxTryAutoLoadForSearchMessage = 0
        isDetectListScroll = true
        binding.rlLoaderSearchMessage.hideAzView()
        binding.rvThreadConversation.showAzView()
    }

    /**
     * Redraws every row; the flag is set before the redraw.
     */
    private fun notifyThreadConversationAdapter() {
        isNotifyConvAdapter = true
        threadConversionAdapter?.notifyDataSetChanged()
    }

    /**
     * Example: with 50 rows, a last fully visible row of 42 (the limit 50 - 8) scrolls smoothly,
     * while 41 raises the badge by one.
     */
    private fun setScrollBottom() {
        val totalCount = binding.rvThreadConversation.adapter?.itemCount ?: 0
        val lastVisibleItem = layoutManager?.findLastCompletelyVisibleItemPosition() ?: 0
        // The list follows new rows only when the user is already near the end.
        if (lastVisibleItem >= totalCount - 8) {
            binding.rvThreadConversation.postDelayed({
                // The count is read again when the delayed action runs, so rows added in the
                // meantime are included.
                val position = (binding.rvThreadConversation.adapter?.itemCount ?: 1) - 1
                if (position >= 0) binding.rvThreadConversation.smoothScrollToPosition(position)
            }, 80)
        } else {
            // Further up, a badge counts the new messages instead.
            val count = (binding.tvUnreadMsgCount.text.toString().toIntOrNull() ?: 0) + 1
            binding.tvUnreadMsgCount.text = count.toString()
            binding.tvUnreadMsgCount.showAzView()
            showViewWithAnimation(binding.ivGoToBottom, true)
        }
    }

    /**
     * Out-of-range positions are ignored, for example -1 when the list is empty.
     */
    private fun setListScrollPos(scrollAt: Int) {
        if (scrollAt >= 0 && scrollAt < (threadConversionAdapter?.itemCount ?: 0)) {
            binding.rvThreadConversation.scrollToPosition(scrollAt)
        }
    }

    /**
     * Does nothing if the view already has the target visibility. The hide waits the same 400 ms
     * as the shrink animation before hiding the view.
     */
    fun showViewWithAnimation(view: View?, show: Boolean) {
        if (show && (view?.visibility == View.VISIBLE)) return
        if (!show && (view?.visibility == View.GONE)) return
        if (show) {
            view?.showAzView()
            view?.scaleX = 0f
            view?.scaleY = 0f
            view?.animate()?.scaleX(1f)?.scaleY(1f)?.setDuration(400)?.start()
        } else {
            view?.animate()?.scaleX(0f)?.scaleY(0f)?.setDuration(400)?.start()
            lifecycleScope.launch {
                delay(400)
                view?.hideAzView()
            }
        }
    }

    /**
     * Scrolls to and blinks [messageId]. When [replyMessageId] is set, [messageId] is the parent
     * and the reply screen then opens on the reply.
     */
    fun blinkChatMessage(messageId: Long, replyMessageId: Long, timeMillis: Long) {
        try {
            if (messageId <= 0) return
            val searchIndex = messageDataList.indexOfFirst { it.message_id == messageId }
            if (searchIndex < 0) {
                // Not loaded yet: older pages are loaded until it is found.
                if (onlineSearchMessageId == messageId) {
                    lifecycleScope.launch { CheckAutoLoadForSearchMessageTask(800, this@ThreadConversionActivity).run() }
                }
                return
            }
            binding.rlLoaderSearchMessage.hideAzView()
            binding.rvThreadConversation.showAzView()
            binding.rvThreadConversation.scrollToPosition(searchIndex)
            binding.rvThreadConversation.post {
                // Centres the row. For example, a 1200 px list whose first child is 200 px tall
                // gets an offset of 500.
                val height = binding.rvThreadConversation.getChildAt(0)?.height ?: 0
                layoutManager?.scrollToPositionWithOffset(searchIndex, binding.rvThreadConversation.height / 2 - height / 2)
            }
            lifecycleScope.launch {
                delay(1000)
                // The holder is looked up after one second, once the scroll has settled. A row
                // that is not bound by then is not blinked.
                binding.rvThreadConversation.findViewHolderForAdapterPosition(searchIndex)?.itemView?.let { itemView ->
                    val animation = AlphaAnimation(1.0f, 0.2f)
                    // Above 800 ms: 900 ms fades repeated 4 times (5 plays); otherwise 500 ms
                    // repeated twice.
                    animation.duration = if (timeMillis > 800) 900 else 500
                    animation.repeatCount = if (timeMillis > 800) 4 else 2
                    itemView.startAnimation(animation)
                }
                if (replyMessageId > 0) {
                    openReplayMessages(messageId, replyMessageId)
                }
            }
            // Clears the search only when this message was the search target.
            if (onlineSearchMessageId == messageId) resetOnlineSearchData()
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * searchMessageId 0 opens the reply screen without a reply to look for.
     */
    private fun openReplayMessages(parentMessageId: Long, searchMessageId: Long) {
        isOpenReplayMessage = true
        startActivity(Intent(this, ReplayInThreadConversionActivity::class.java).also {
            it.putExtra(Constants.INTENT_KEY.KEY_THREAD_TITLE, threadTitle)
            it.putExtra(Constants.INTENT_KEY.KEY_MESSAGE_ID, parentMessageId)
            it.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, threadId)
            it.putExtra(Constants.INTENT_KEY.KEY_THREAD_TYPE, threadType?.ordinal)
            it.putExtra(Constants.INTENT_KEY.KEY_SEARCH_MESSAGE_ID, searchMessageId)
        })
    }

    /**
     * While the thread loader is visible, every tap is ignored.
     */
    override fun onClick(v: View?) {
        if (binding.pbThreadConv.isShown) return
        when (v?.id) {
            R.id.imgbtnSend -> sendMessage()
            R.id.imgMessageAttachIcon -> {
                // With attachments waiting, the icon toggles their panel and the count badge.
                // Without any, it opens the picker.
                if (attachmentList.size > 0) {
                    if (binding.fragmentAttachment.visibility == View.VISIBLE) {
                        binding.fragmentAttachment.hideAzView()
                        binding.layoutMsgSendBar.tvAttachmentCount.showAzView()
                    } else {
                        showAttachmentView()
                        binding.layoutMsgSendBar.tvAttachmentCount.hideAzView()
                    }
                } else {
                    openPhotoPicker()
                    common.hideKeyboard(this)
                }
            }
            R.id.switchAck -> {
                val isOn = binding.layoutMsgSendBar.switchAck.isChecked
                AppMethods.showCustomSnackBarLayout(this, binding.clMessageAckSend,
                    getString(if (isOn) R.string.acknowledge_on else R.string.acknowledge_off),
                    if (isOn) R.color.snackbar_on else R.color.snackbar_off).show()
            }
            R.id.toolbar -> common.hideKeyboard(this, binding.layoutMsgSendBar.edtMessage)
            // The thread's messages that have replies; the one picked opens its replies.
            R.id.toolbar_title -> replayThreadListLauncher.launch(Intent(this, ReplayActiveThreadList::class.java).apply {
                putExtra(Constants.INTENT_KEY.KEY_TITLE, threadTitle)
                putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, threadId)
            })
            R.id.txtCopy, R.id.txtDelete, R.id.txtForward, R.id.txtPinMyself, R.id.txtPrint, R.id.txtReplayInThread -> onMessageMenuClick(v.id)
            R.id.ivGoToBottom -> {
                // Jumps to the last row and clears the new-message badge.
                setListScrollPos((threadConversionAdapter?.itemCount ?: 0) - 1)
                binding.tvUnreadMsgCount.text = "0"
                binding.tvUnreadMsgCount.hideAzView()
            }
            R.id.ivGoToTop -> setListScrollPos(0)
            R.id.ivPinMessages -> {
                val intentPin = Intent(this, PinMessageListActivity::class.java)
                intentPin.putExtra(Constants.INTENT_KEY.KEY_TITLE, threadTitle)
                intentPin.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, threadId)
                // An unmanaged copy is passed, because a managed Realm object cannot be put into
                // an Intent.
                mThreadModel?.let {
                    if (it.isValid) intentPin.putExtra(Constants.INTENT_KEY.KEY_THREAD_MODEL, RealmManager.self.realmInstance.copyFromRealm(it))
                }
                pinMessageLauncher.launch(intentPin)
            }
            R.id.rlMessageHeader -> showThreadStatusPopup()
            R.id.tvCancelDelete -> {
                binding.rlMessageDeleteTop.hideAzView()
                dismissItemSelection()
            }
        }
    }

    // ---------------------------------------------------------------- thread status

    private fun showThreadStatusPopup() {
        // Nothing opens when the thread's type has no statuses.
        val statusList = threadStatusDataList ?: return
        if (statusList.isEmpty()) return
        val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_referral_status, null)
        val rvStatusList = contentView.findViewById<CustomRecyclerView>(R.id.rvStatusList)!!
        rvStatusList.layoutManager = LinearLayoutManager(this)
        threadStatusAdapter = ThreadStatusPopupAdapter(this, statusList).apply {
            // Matched by status text against the stored thread; -1 marks no row when nothing
            // matches.
            selected = statusList.indexOfFirst { it.status == mThreadModel?.status_thread }
        }
        rvStatusList.adapter = threadStatusAdapter
        // The focusable popup closes on an outside touch; onBackPressed also dismisses it.
        statusPopupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
            isOutsideTouchable = true
            showAsDropDown(binding.rlMessageHeader)
        }
    }

    /**
     * Rx threads confirm the new status before it is sent.
     */
    fun openPopupForStatusUpdateConfirmation(position: Int, status: String) {
        // The status text itself is the dialog's question, and Yes applies the same position.
        AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
            .setMessage(status)
            .setPositiveButton(getString(R.string.yes)) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                setThreadStatusAdapterClick(position)
            }
            .setNegativeButton(getString(R.string.no)) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .show()
    }

    /**
     * Sends the status at [position] of threadStatusDataList for this thread.
     */
    fun setThreadStatusAdapterClick(position: Int) {
        // The popup closes first, even when the position is out of range and nothing else happens.
        statusPopupWindow?.dismiss()
        val statusData = threadStatusDataList?.getOrNull(position) ?: return
        // An Rx request is approved through the prescribing setup (which then opens the approval)
        // and transferred through the pharmacy search; both send the new status themselves.
        if (threadType == ThreadUtility.THREAD_TYPE.MESSAGE_RX && (statusData.id1 == ThreadUtility.RX_PROVIDER_STATUS_APPROVED_BY_PROVIDER || statusData.id1 == ThreadUtility.RX_TRANSFER)) {
            val isApprove = statusData.id1 == ThreadUtility.RX_PROVIDER_STATUS_APPROVED_BY_PROVIDER
            startActivity(Intent(this, if (isApprove) SecureRxSettingDataActivity::class.java else SearchPharmacyActivity::class.java).apply {
                if (isApprove) putExtra(Constants.INTENT_KEY.IS_APPROVE_PROVIDER, true)
                putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, threadId)
                putExtra(Constants.INTENT_KEY.KEY_THREAD_STATUS, statusData.id1)
            })
            return
        }
        // When offline, the popup closes but the shown status stays as it was.
        if (!common.isOnline(true)) return
        threadStatusAdapter?.selected = position
        // The new text is shown at once. onResponse reads it back as the new status, and a failure
        // restores the stored text.
        binding.tvTitleThread.text = statusData.status ?: ""
        // Typing and the ack switch stay disabled until the status request answers or fails.
        binding.layoutMsgSendBar.switchAck.isEnabled = false
        binding.layoutMsgSendBar.edtMessage.isEnabled = false
        showHideProgressbar(true)
        val params = HashMap<String, Any?>()
        params.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        params["thread_id"] = threadId
        params["action"] = "1"
        params["action_type"] = Constants.THREAD_ACTION.COMPLETED.actionValue.toString()
        params["status_id"] = statusData.id1
        params[Constants.INTENT_KEY.KEY_THREAD_STATUS] = statusData.status
        AzWorkerRequest.self.apiCallCommon(classUID, Constants.REQUEST_QUEUE_TAG.THREAD_REFERRAL_STATUS,
            Constants.URL.threadAction, mRetrofitUtil.getJsonDataFromMap(params))
    }

    // ---------------------------------------------------------------- sending

    private fun sendMessage() {
        // Sending needs a valid stored thread, because the offline message is built with its
        // participants.
        if (mThreadModel == null || !mThreadModel!!.isValid) {
            AppMethods.toastTablet(this, getString(R.string.msg_something_wrong_try_again))
            return
        }
        val isBroadcast = mThreadModel?.thread_type_id == ThreadUtility.THREAD_TYPE.BROADCAST.threadTypeId
        // A non-broadcast thread with no participants returns without a message to the user.
        if (!isBroadcast && participantUserDataList.isEmpty()) return
        val strMessage = binding.layoutMsgSendBar.edtMessage.text.toString().trim()
        var srcImgPath = ""
        if (attachmentList.size > 0) {
            // Only the first attachment becomes srcImgPath, built from its folder and file name.
            srcImgPath = "${attachmentList[0].fileStorageLocation}${File.separator}${attachmentList[0].storageFileName}"
        }
        // Text or an attachment is required; both empty shows the validation toast.
        if (common.isStringEmpty(strMessage) && common.isStringEmpty(srcImgPath)) {
            AppMethods.toastTablet(this, getString(R.string.send_message_validation))
            return
        }
        // All picked attachments are cleared, but only the first was taken for sending.
        if (attachmentList.size > 0) {
            attachmentList.clear()
            binding.layoutMsgSendBar.tvAttachmentCount.hideAzView()
            binding.fragmentAttachment.hideAzView()
        }
        callSendMessage(strMessage, srcImgPath)
    }

    /**
     * The text box is cleared and the ack switch is read before it is reset. A null offline
     * message stores nothing.
     */
    private fun callSendMessage(message: String, srcImgPath: String) {
        try {
            binding.layoutMsgSendBar.edtMessage.setText("")
            binding.layoutMsgSendBar.ivMessageAttachment.hideAzView()
            val offlineMessageData = DBThreadUtility.getSelf().getOfflineMessageData(null, getOfflineMaxMsgId(), 0L, threadId,
                message, srcImgPath, binding.layoutMsgSendBar.switchAck.isChecked, participantUserDataList, 0L)
            offlineMessageData?.let { saveAndCallSendMessage(it) }
            binding.layoutMsgSendBar.switchAck.isChecked = false
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Stores the offline message (the Realm observer shows it at once) and starts the send queue.
     */
    private fun saveAndCallSendMessage(messageData: MessageModel) {
        // Launched in its own scope rather than lifecycleScope, so leaving the screen does not
        // cancel it.
        saveAndCallSendMessage = CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                SaveOfflineMessageTask(this@ThreadConversionActivity, messageData).run()
            }
            if (saveAndCallSendMessage?.isCancelled == false) {
                // The message and the thread's last-message counts are written in one background
                // transaction.
                RealmManager.self.realmInstance.executeTransactionAsync({
                    DBThreadUtility.getSelf().saveSingleMessage(it, Constants.DATABASE_TAG.DB_SAVE_SINGLE_MESSAGE, messageData, null)
                    // The conversation list shows it as the thread's last message.
                    DBThreadUtility.getSelf().updateThreadLastMsgUnreadCountAckCount(it, listOf(ThreadModel().apply { thread_id = threadId }))
                }, {
                    // On success the load-more guard is cleared, the list scrolls to the newest
                    // row after 100 ms, and the send queue starts.
                    isLoadMoreCalledDB = false
                    binding.rvThreadConversation.postDelayed({
                        setListScrollPos((threadConversionAdapter?.itemCount ?: 0) - 1)
                    }, 100)
                    JSDDataSyncServiceUtils.getSelf(this@ThreadConversionActivity).sendMessageProcess(null)
                }, { error ->
                    AzLog.logI(TAG, "saveAndCallSendMessage - DB_SAVE_SINGLE_MESSAGE error=${error.message}")
                })
            }
        }
    }

    /**
     * Example: the last offline message has id 500. With status 0 the next id is 501; with any
     * other status it is 1500. Later calls add 1. If no offline message is found it stays 0 and
     * the next call looks again.
     */
    private fun getOfflineMaxMsgId(): Long {
        if (offlineMaxMsgId <= 0) {
            DBThreadUtility.getSelf().getSingleOfflineMessageFirstOrLast(null, false, false)?.let {
                offlineMaxMsgId = if (it.message_status == 0) (it.message_id ?: 0L) + 1L else (it.message_id ?: 0L) + 1000
            }
        } else {
            offlineMaxMsgId += 1
        }
        return offlineMaxMsgId
    }

    // ---------------------------------------------------------------- attachments

    private fun openPhotoPicker() {
        // A new sheet is created on every call, and its result is observed with this activity as
        // lifecycle owner.
        val photoPickerBottomSheet = PhotoPickerBottomSheet()
        photoPickerBottomSheet.show(supportFragmentManager, "$TAG" + "_ivPhoto")
        photoPickerBottomSheet.azResultLocal.observe(this) {
            try {
                if (it is AzResultLocal.Success && it.data is FileResult) {
                    val fileResult = it.data as FileResult
                    if (fileResult.uri != null) {
                        val data = Intent()
                        data.data = fileResult.uri
                        // For camera results, the URI is also stored in SelectImageUtility before
                        // the image is processed.
                        if (fileResult.code == Constants.REQUEST_CODE.RESULT_LOAD_IMG_CAMERA) {
                            selectImageUtility?.imageUri = fileResult.uri
                        }
                        manageResultPickAttachment(fileResult.code, data)
                    }
                } else if (it is AzResultLocal.Error) {
                    AzLog.logD(TAG, "Error " + it.errorMessage)
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
        }
    }

    private fun manageResultPickAttachment(requestCode: Int, data: Intent?) {
        try {
            // The path comes from SelectImageUtility, which also gets the send bar's attachment
            // view; an empty path ends with the error toast.
            val imagePath = selectImageUtility?.setCameraGalleryImage(this, requestCode, data, binding.layoutMsgSendBar.ivMessageAttachment)
            if (common.isStringEmpty(imagePath)) {
                AppMethods.toastTablet(this, getString(R.string.msg_something_wrong_try_again))
                return
            }
            val imageFile = File(imagePath!!)
            val attachmentModel = AttachmentModel()
            attachmentModel.fileStorageLocation = imageFile.parent
            // The name is the part after the last slash, passed through removeQueryParam.
            attachmentModel.storageFileName = imagePath.substring(imagePath.lastIndexOf("/") + 1).removeQueryParam()
            attachmentModel.fullPath = attachmentModel.fileStorageLocation + "/" + attachmentModel.storageFileName
            attachmentModel.attachment = attachmentModel.fullPath
            // An undetected type is stored as id 0.
            attachmentModel.attachmentTypeId = SelectImageUtility.getSelf().getAttachmentTypefromURI(Uri.parse(attachmentModel.attachment), attachmentModel.attachment)?.value ?: 0
            attachmentModel.attachmentType = ThreadUtility.ATTACHMENT_TYPE.getEnum(attachmentModel.attachmentTypeId)
            attachmentList.add(attachmentModel)
            binding.layoutMsgSendBar.tvAttachmentCount.text = attachmentList.size.toString()
            binding.layoutMsgSendBar.ivMessageAttachment.hideAzView()
            showAttachmentView()
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    private fun showAttachmentView() {
        // A new fragment is built each time and replaces the one in fragmentAttachment. It is not
        // cancelable and reports removals back through removeItem.
        attachmentDialogFragment = AttachmentDialogFragment.newInstance(attachmentList, true)
        attachmentDialogFragment?.isCancelable = false
        attachmentDialogFragment?.setAttachmentRemoveListener(this)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentAttachment, attachmentDialogFragment!!, AttachmentDialogFragment::class.simpleName)
            .commitAllowingStateLoss()
        binding.fragmentAttachment.showAzView()
    }

    /**
     * Removes by equality, refreshes the panel, and hides the panel and badge once the list is
     * empty.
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

    override fun showDialog(messageModel: MessageModel?) {
        if (messageModel == null) return
        // Only messages with more than one attachment open the gallery dialog here.
        if ((messageModel.attachments?.size ?: 0) > 1) {
            val list = ArrayList<AttachmentModel>()
            messageModel.attachments?.forEach { list.add(it) }
            val fragment = AttachmentDialogFragment.newInstance(list, false, messageModel)
            fragment.setAttachmentDownloadStatusListener(this)
            fragment.show(supportFragmentManager, AttachmentDialogFragment::class.simpleName)
        }
    }

    /**
     * Any download status change redraws the whole list.
     */
    override fun downloadStatus(mMessageModel: Any?, downloadStatus: Int) {
        threadConversionAdapter?.notifyDataSetChanged()
    }

    // ---------------------------------------------------------------- read status and loading

    /**
     * Marks the unread messages of others as read offline and reports the newest to the server,
     * unless the app is in the background (then onResume retries).
     */
    private fun callChangeMessageReadStatusIfUnreadFound() {
        // If the first query returns nothing, the last message already in READ_OFFLINE is reported
        // instead, so a read kept offline is still sent.
        var maxUnreadMsgId = 0L
        DBThreadUtility.getSelf().getLastUnreadMessageUpdateAllReadOffline(threadId, 0L, ThreadUtility.MESSAGE_STATUS.READ_OFFLINE.ordinal,
            ThreadUtility.MESSAGE_STATUS.READ_OFFLINE.ordinal, false, null)?.let {
            maxUnreadMsgId = it.message_id ?: 0L
        } ?: run {
            DBThreadUtility.getSelf().getLastMessageByStatus(null, threadId, 0L, ThreadUtility.MESSAGE_STATUS.READ_OFFLINE.ordinal)?.let {
                maxUnreadMsgId = it.message_id ?: 0L
            }
        }
        // Stored even when nothing is unread, so onResume retries only after a check that happened
        // in the background.
        isReadStatusCallInBG = BackgroundManager.getSelf().isInBackground
        if (maxUnreadMsgId > 0 && !isReadStatusCallInBG && common.isOnline(false)) {
            val params = HashMap<String, Any?>()
            params.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            params["message_id"] = maxUnreadMsgId.toString()
            params["thread_id"] = threadId
            // The tag carries the message id and thread id, so each read report is a separate
            // request.
            AzWorkerRequest.self.apiCallCommon(0, "${Constants.REQUEST_QUEUE_TAG.MESSAGE_CHANGE_READ_STATUS}_${maxUnreadMsgId}_${threadId}",
                Constants.URL.messageChangeReadStatus, mRetrofitUtil.getJsonDataFromMap(params))
        }
    }

    /**
     * Asks the server for the page of messages older than the first one shown (LAST_UPDATE) or
     * newer than the last one.
     */
    fun callGetThreadMessages(flag: String) {
        val params = HashMap<String, Any?>()
        params.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        params["flag"] = flag
        params["thread_id"] = threadId
        params["reply_message_id"] = 0
        if (messageDataList.isNotEmpty()) {
            val model = if (flag == Constants.API_REQUEST_FLAG.LAST_UPDATE) messageDataList.first() else messageDataList.last()
            params["t_sync_id"] = (model.message_id ?: 0L).toString()
            var syncDate: String? = SyncUtility.getSelf().getSyncDate(Constants.URL.threadList)
            if (common.isStringEmpty(syncDate)) {
                // An empty sync date falls back to the login time of the sync details.
                syncDate = ApplicationClass.self.dataSyncDetails?.userModel?.login_time ?: syncDate
            }
            params["sync_date"] = syncDate
        }
        if (flag == Constants.API_REQUEST_FLAG.LAST_UPDATE) params["message_count"] = Constants.REQUEST_MAX_MESSAGES_COUNT
        // The indicator and the observer's scroll guard are set only when no top load is running,
        // but the request itself is always sent.
        if (!isLoadMoreCalled && flag == Constants.API_REQUEST_FLAG.LAST_UPDATE) {
            isLoadMoreCalled = true
            isLoadMoreCalledDB = true
            binding.avIndicatorViewTop.show()
            binding.avIndicatorViewTop.showAzView()
        }
        AzWorkerRequest.self.apiCallCommon(classUID, Constants.REQUEST_QUEUE_TAG.THREAD, Constants.URL.threadList, mRetrofitUtil.getJsonDataFromMap(params))
    }

    /**
     * Hides the loader for every response. Tags are tested in the order written and the first
     * match wins, so the contains test for THREAD comes last.
     */
    override fun onResponse(reqTag: String?, response: Any?) {
        AzLog.logI(TAG, "onResponse--$reqTag")
        showHideProgressbar(false)
        // A response that is not a JSONObject is dropped after the loader is hidden.
        if (reqTag == null || response !is JSONObject) return
        var message = response.optString("message", "")
        val status = response.optInt("status")
        if (reqTag.contains(Constants.REQUEST_QUEUE_TAG.THREAD_REFERRAL_STATUS, true)) {
            binding.layoutMsgSendBar.switchAck.isEnabled = true
            binding.layoutMsgSendBar.edtMessage.isEnabled = true
            if (status == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                // The new status is the text set by setThreadStatusAdapterClick. Its id is looked
                // up by that text, and the current id is kept if there is no match.
                val newStatus = binding.tvTitleThread.text.toString()
                RealmManager.self.realmInstance.executeTransactionAsync { realm ->
                    realm.where(ThreadModel::class.java).equalTo("thread_id", threadId).findFirst()?.apply {
                        status_thread = newStatus
                        this.status = threadStatusDataList?.firstOrNull { it.status == newStatus }?.id1 ?: this.status
                    }
                }
                if (common.isStringEmpty(message)) message = getString(R.string.status_changed_success)
            } else {
                binding.tvTitleThread.text = mThreadModel?.status_thread ?: ""
                if (common.isStringEmpty(message)) message = getString(R.string.msg_something_wrong_try_again)
            }
            AppMethods.toastTablet(this, message)
        } else if (reqTag == Constants.REQUEST_QUEUE_TAG.SET_UNPIN_MESSAGE) {
            if (status == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                response.optJSONObject("data")?.let { DBThreadUtility.getSelf().updatePinUnpinMessage(null, it.optLong("message_id"), it.optInt("is_pinned")) }
            }
            // A toast appears on failure, or on success when the server sent a message.
            if (status != Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS || !common.isStringEmpty(message)) AppMethods.toastTablet(this, if (common.isStringEmpty(message)) getString(R.string.msg_something_wrong_try_again) else message)
        } else if (reqTag.contains(Constants.REQUEST_QUEUE_TAG.MESSAGE_DELETE, true)) {
            if (status == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                val deletedId = response.optJSONObject("data")?.optLong("message_id") ?: 0L
                // Only a positive message id from the response is deleted locally, which removes
                // it from the observed list.
                if (deletedId > 0) DBThreadUtility.getSelf().deleteMultipleMessages(null, threadId, listOf(deletedId), null)
            } else {
                AppMethods.toastTablet(this, if (common.isStringEmpty(message)) getString(R.string.msg_something_wrong_try_again) else message)
            }
        } else if (reqTag.contains(Constants.REQUEST_QUEUE_TAG.THREAD, true)) {
            // The page is stored first; the message observer then shows it.
            DBThreadUtility.getSelf().parseSyncThreadProcess(reqTag, response, true, false, null)
            isLoadMoreCalled = false
            binding.avIndicatorViewTop.hide()
            binding.avIndicatorViewTop.hideAzView()
            val threadFirstSyncResponse = Gson().fromJson(response.toString(), ThreadFirstSyncResponse::class.java)
            val threadModelList = threadFirstSyncResponse?.data
            if ((threadModelList?.size ?: 0) > 0) {
                val syncMessageList = threadModelList?.get(0)?.messagesList
                // A short page means the first message of the thread has been reached.
                isAllLoadedMessages = (syncMessageList?.size ?: 0) < Constants.REQUEST_MAX_MESSAGES_COUNT
                isThreadHasFirstMsg = isAllLoadedMessages
            } else {
                isAllLoadedMessages = true
                isThreadHasFirstMsg = true
            }
            isLoadMoreCalledDB = false
            // During a search, the next page is checked for the target after 500 ms.
            if (onlineSearchMessageId > 0) {
                lifecycleScope.launch { CheckAutoLoadForSearchMessageTask(500, this@ThreadConversionActivity).run() }
            }
        }
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        AzLog.logI(TAG, "onResponseError--$reqTag")
        onRequestFailed(reqTag)
    }

    override fun onException(reqTag: String?, e: Exception) {
        common.showExceptionLog(e)
        onRequestFailed(reqTag)
    }

    /**
     * A failed status change restores the stored status text and re-enables input. A failed page
     * load clears both load guards and gives up any search in progress.
     */
    private fun onRequestFailed(reqTag: String?) {
        showHideProgressbar(false)
        if (reqTag != null && reqTag.contains(Constants.REQUEST_QUEUE_TAG.THREAD_REFERRAL_STATUS, true)) {
            binding.layoutMsgSendBar.switchAck.isEnabled = true
            binding.layoutMsgSendBar.edtMessage.isEnabled = true
            binding.tvTitleThread.text = mThreadModel?.status_thread ?: ""
            AppMethods.toastTablet(this, getString(R.string.msg_something_wrong_try_again))
        } else if (reqTag != null && reqTag.contains(Constants.REQUEST_QUEUE_TAG.THREAD, true)) {
            isLoadMoreCalled = false
            isLoadMoreCalledDB = false
            binding.avIndicatorViewTop.hide()
            binding.avIndicatorViewTop.hideAzView()
            if (onlineSearchMessageId > 0) resetOnlineSearchData()
        }
    }

    // ---------------------------------------------------------------- screen

    override fun onSoftKeyboardShown(isShowing: Boolean) {
        isKeyboardVisible = isShowing
        isSoftKeyboardShown = isShowing
        if (!isShowing && threadConversionAdapter != null) {
            // A read-status request made while the keyboard was up opens once it is down.
            val position = threadConversionAdapter?.readStatusWindowRequestPos ?: -1
            if (position >= 0 && messageStatusDetailsHelper?.isHidden == true) {
                threadConversionAdapter?.getItemData(position)?.let { messageStatusDetailsHelper?.showMessageStatusDetails(it) }
            }
        } else {
            dismissItemSelection()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search_only, menu)
        return true
    }

    /**
     * Home acts like back, so the same result is returned to the caller.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        // The search inside this thread, on the server.
        if (item.itemId == R.id.action_search) {
            searchMessageLauncher.launch(Intent(this, OnlineMessagesSearchActivity::class.java).apply {
                putExtra(Constants.INTENT_KEY.KEY_TITLE, threadTitle)
                putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, threadId)
                mThreadModel?.let { if (it.isValid) putExtra(Constants.INTENT_KEY.KEY_THREAD_MODEL, RealmManager.self.realmInstance.copyFromRealm(it)) }
            })
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only orientation changes redraw the title and the adapter's layout.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (common.isChangeOrientation(newConfig)) {
            ThreadUtility.self.setThreadTitle(this, binding.header.toolbarTitle, threadTitle)
            threadConversionAdapter?.notifyAdapterLandscapePortrait()
        }
    }

    /** The ack window's close and read-later buttons take it off the thread. */
    override fun onViewClick(mViewId: Any?, data: Any?) {
        // Removes whatever fragment is in frameLayout, whatever the arguments.
        supportFragmentManager.findFragmentById(R.id.frameLayout)?.let { supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
    }

    /**
     * Each press closes one layer, in this order: ack window, read-status panel, status popup,
     * message menu. Only then does it leave.
     */
    override fun onBackPressed() {
        // Back (and the ack window itself once nothing is left to acknowledge) closes the ack window first.
        if (supportFragmentManager.findFragmentById(R.id.frameLayout) != null) {
            onViewClick(null, null)
            return
        }
        if (binding.slideUpReadStatus.slidingState == SlidingUpLayout.SlidingState.EXPANDED) {
            binding.slideUpReadStatus.setSlidingPanState(SlidingUpLayout.SlidingState.HIDDEN)
            return
        }
        if (statusPopupWindow?.isShowing == true) {
            statusPopupWindow?.dismiss()
            return
        }
        if (binding.layoutForwardMsg.root.isShown) {
            dismissItemSelection()
            return
        }
        // The recount runs only for a stored, still valid thread, and in the background.
        if (mThreadModel != null && mThreadModel?.isValid == true) {
            // The thread's unread and ack counts are recounted for the list.
            val model = ThreadModel().apply { thread_id = threadId }
            RealmManager.self.realmInstance.executeTransactionAsync {
                DBThreadUtility.getSelf().updateThreadLastMsgUnreadCountAckCount(it, mutableListOf<ThreadModel?>(model))
            }
        }
        // The caller receives the thread id and the type id, which updateThreadType may have
        // replaced.
        val resultIntent = Intent()
        resultIntent.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, threadId)
        resultIntent.putExtra(Constants.INTENT_KEY.KEY_THREAD_TYPE_ID, threadTypeId)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
    }
}
