/*
 * Runs the chat panel shown during a call. It binds a Realm-backed message list to a RecyclerView,
 * sends new messages and pages older ones in from the server. show() works out the thread id,
 * taking it from the current call log if needed, then subscribes two Monarchy LiveData queries
 * whose observers keep the thread model, the participants and the adapter in step with the
 * database. Sending either creates a conversation through the messageCreate API when there is no
 * thread yet, or saves a local message and hands it to the sync service. Server replies come back
 * through the INetworkCallBack methods, routed by request tag, and clearCallingConv must be called
 * to undo the EventBus, network-callback and observeForever registrations made here.
 */
package com.pririnia.main.videochat.chat

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.azwork.JSDDataSyncServiceUtils
import com.pririnia.databinding.ViewCallingConversationBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.resErrorToJson
import com.pririnia.extensions.showAzView
import com.pririnia.main.interfaces.AttachmentDialogListener
import com.pririnia.main.other.BackgroundManager
import com.pririnia.main.sync.SyncUtility
import com.pririnia.main.thread.DBThreadUtility
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.thread.createconversation.GsonThreadObjectData
import com.pririnia.main.thread.messagemodel.MessageModel
import com.pririnia.main.thread.messages.adapter.CallingConvRvAdapter
import com.pririnia.main.thread.threadmodel.ThreadFirstSyncResponse
import com.pririnia.main.thread.threadmodel.ThreadModel
import com.pririnia.main.thread.threadmodel.ThreadParticipantModel
import com.pririnia.main.videochat.CallingLogClass
import com.pririnia.main.videochat.CallingUtils
import com.pririnia.main.videochat.VideoCallProcess
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.permission.AzResultLocal
import com.pririnia.permission.FileResult
import com.pririnia.permission.PhotoPickerBottomSheet
import com.pririnia.realm.ModelProvider
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.realm.utility.Monarchy
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.EventBusHandler
import com.pririnia.utils.SelectImageUtility
import com.pririnia.view.recyclerview.stickyrecycleview.StickyRecyclerHeadersDecoration
import io.realm.Realm
import io.realm.Sort
import java.io.File
import java.io.IOException
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

/**
 * Owns no view of its own: every widget comes from the passed binding, and the activity reference
 * is used for toasts, the keyboard and, when it is a CallingConvActivity, the attachment picker
 * and attachment dialog.
 */
class CallingConversation(activity: Activity, private val binding: ViewCallingConversationBinding) :
    View.OnClickListener, INetworkCallBack, AttachmentDialogListener {

    private val TAG = CallingConversation::class.java.simpleName
    var common: Common = Common.self
    private var mRetrofitUtil = RetrofitUtil.self
    private var mRetrofitManager = RetrofitManager.self
    /**
     * Identifies this instance to RetrofitManager and to the requests it sends, so that responses
     * tagged with this id reach onResponse and the other callbacks here.
     */
    private val classUID: Int
    /**
     * Zero or less means no conversation exists yet; callSendMessage then creates one and
     * parseJsonCreateConversion fills this in from the server reply.
     */
    var threadId: Long = 0
    var callLogId: Long = 0
    private var callingConvRvAdapter: CallingConvRvAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Holds only messages added locally by callSendMessage; the adapter gets its rows from the
     * Realm observer instead.
     */
    private var messageDataList: ArrayList<MessageModel>? = null
    private var participantUserDataList = ArrayList<ThreadParticipantModel>()
    private val participantDataList: List<ThreadParticipantModel>? = null
    private var isAddItemDecoration = false
    private var selectImageUtility: SelectImageUtility? = null
    private var monarchy: Monarchy
    private var mThreadModel: ThreadModel? = null
    private var isSyncMessageApi = false
    /**
     * Turned on only when a drag or fling starts from the idle state and turned off again when
     * scrolling settles, so top-of-list paging runs only for a scroll the user started.
     */
    private var isEnableLoadMoreTop = false
    /**
     * Set while an older-messages request is in flight, and cleared by onResponse, onResponseError
     * or onException for thread tags, so that a second page request cannot start on top of it.
     */
    private var isLoadMoreCalled = false
    private var isKeyboardVisible = false
    /**
     * Cleared just before a page request and set back to true near the end of the same scroll
     * callback; the top-reached check reads it before it is reset.
     */
    private var isDetectListScroll = true
    private var lastScrollState = -1
    val isShown: Boolean
        get() = binding.rlCallingConvs.isShown
    /**
     * Stays at -1 until the user first scrolls more than two rows away from the bottom, and then
     * keeps the id of the last message in messageDataList at that moment.
     */
    private var lastMsgIdBeforeScrollUp: Long = -1
    private var activity: Activity? = activity
    /**
     * Stops top-of-list paging when set; once isAllLoadedMessages is true, the server has returned
     * fewer than a full page.
     */
    private var isThreadHasFirstMsg = false
    private var isAllLoadedMessages = false
    private var callingUtils: CallingUtils? = null
    /**
     * Highest Realm result count seen so far; the read-status update runs again only when the
     * count grows beyond it.
     */
    private var countNewMessage = 0
    /**
     * Together with prevScrollPos, lets the list auto-scroll only when the adapter's item count
     * grows, not on every database change.
     */
    private var scrollPos = 0
    private var prevScrollPos = 0
    private var eventBusHandler: EventBusHandler? = null
    /**
     * Set when the thread is missing locally and is being fetched online; page requests then use
     * the THREAD_ONLINE tag and pass 0 as the id instead of classUID.
     */
    private var isOnlineThread = false
    private var isSyncDisplayAuto = false
    private var isLoadMoreCalledDB = false
    private var isNotifyConvAdapter = false
    private var changesThreadModel: LiveData<Monarchy.ManagedChangeSet<ThreadModel>>? = null
    private var changesMessageModel: LiveData<Monarchy.ManagedChangeSet<MessageModel>>? = null
    /**
     * Records whether the app was in the background the last time read status was checked; while
     * it is true, no read-status call goes to the server.
     */
    var isReadStatusCallInBG = false
        private set

    /**
     * The order matters: init() creates the layout manager that process() attaches and that the
     * scroll listener reads, and the monarchy is built last, before show() can use it.
     */
    init {
        classUID = Constants.CLASS_UNIQUE_ID.callingConversation
        init()
        process()
        setListener()
        monarchy = Monarchy.Builder().build()
    }

    /**
     * Registers this object for network callbacks under classUID and for EventBus events; both
     * stay registered until clearCallingConv is called.
     */
    private fun init() {
        AzLog.logI(TAG, "==init==")
        selectImageUtility = SelectImageUtility.self
        mRetrofitManager.setNetworkCallback(this, classUID)
        callingUtils = CallingUtils.getSelf(activity!!)
        eventBusHandler = EventBusHandler.self
        eventBusHandler?.register(this)
        layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        messageDataList = ArrayList()
        binding.viewMessageSendBar.edtMessage.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            AppMethods.self.getFontsize(AppMethods.FONT_SIZE_MODULE.THREAD_CONVERSATION_MESSAGE)
        )
    }

    private fun setListener() {
        binding.ivClose.setOnClickListener(this)
        binding.viewMessageSendBar.imgMessageAttachIcon.setOnClickListener(this)
        binding.viewMessageSendBar.imgbtnSend.setOnClickListener(this)

        // Loads older messages when a user-started scroll reaches the top, and on idle keeps the
        // selected adapter position and the scroll-up marker up to date.
        binding.rvCallingConvs.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // A scroll coming to rest turns paging off; any state change that starts from idle
                // turns it on and checks whether the top row is fully visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastScrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    isEnableLoadMoreTop = false
                } else if (lastScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    isEnableLoadMoreTop = true
                    if ((layoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0) == 0) {
                        // One top hit right after an adapter refresh is skipped, so the refresh is
                        // not read as the user reaching the top.
                        if (isNotifyConvAdapter && !isDetectListScroll) {
                            isNotifyConvAdapter = false
                            return
                        }
                        // Every guard must pass: more history may exist, no request is pending,
                        // detection is active, the first message is not yet loaded and paging is
                        // on. Offline, nothing is requested.
                        if (!isAllLoadedMessages && !isLoadMoreCalled && isDetectListScroll && !isThreadHasFirstMsg && isEnableLoadMoreTop) {
                            AzLog.logD(TAG, "onTopReached-Online")
                            // Recycler View is scrolled to top
                            if (common.isOnline(false)) {
                                isDetectListScroll = false
                                isEnableLoadMoreTop = false
                                callGetThreadMessages(Constants.API_REQUEST_FLAG.LAST_UPDATE)
                            }
                        }
                    }
                }

                lastScrollState = newState

                // Taken before the when block so the top-of-list branch can move the selected
                // position by the number of rows added, for example from 3 to 23 after 20 rows
                // come in.
                val prevSize = messageDataList?.size
                isDetectListScroll = true
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val firstVisibleItem = layoutManager?.findFirstVisibleItemPosition()
                        if (firstVisibleItem != null && firstVisibleItem == 0) {
                            // We're at the top!
                            if (!isLoadMoreCalled && messageDataList!!.size >= Constants.REQUEST_MAX_MESSAGES_COUNT
                                && !isThreadHasFirstMsg && prevSize != messageDataList?.size && CallingConvRvAdapter.selectedItemPosition >= 0
                            ) {
                                CallingConvRvAdapter.selectedItemPosition =
                                    CallingConvRvAdapter.selectedItemPosition + (messageDataList!!.size - prevSize!!)
                            }
                        }
                        val lastVisibleItem = layoutManager?.findLastVisibleItemPosition()
                        if (lastVisibleItem != null) {
                            // Example: with 30 messages and the last visible index at 26, 26 is
                            // below 28, so the id of message 29 is stored; this happens only while
                            // the marker is still -1.
                            if (lastVisibleItem < messageDataList!!.size - 2
                                && lastMsgIdBeforeScrollUp <= -1L
                            ) {
                                lastMsgIdBeforeScrollUp =
                                    messageDataList!![messageDataList!!.size - 1].message_id!!
                            }
                        }
                    }
                    // Starting a drag closes the soft keyboard if it is showing.
                    RecyclerView.SCROLL_STATE_DRAGGING -> if (isKeyboardVisible) {
                        common.hideKeyboard(activity!!, binding.viewMessageSendBar.edtMessage)
                    }
                    else -> {
                    }
                }
            }
        })

        // When the list's bottom edge moves up, for example because its height shrank, the last
        // message is scrolled back into view after scrollAtPos's delay.
        binding.rvCallingConvs.addOnLayoutChangeListener { v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
            if (bottom < oldBottom) {
                scrollAtPos(messageDataList!!.size - 1)
            }
        }
    }

    private fun process() {
        try {
            AzLog.logI(TAG, "==process==")
            // With stackFromEnd the rows are laid out from the bottom, so a short conversation
            // sits at the bottom of the panel, as in a chat view.
            layoutManager?.stackFromEnd = true
            binding.rvCallingConvs.layoutManager = layoutManager
            binding.avIndicatorViewTop.setIndicatorColor(-551129)
            binding.avIndicatorViewTop.hide()
            binding.avIndicatorViewTop.hideAzView()
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Toggles the panel's visibility with an animation, then makes sure a thread id is known
     * before subscribing to the thread and its messages.
     */
    fun show() {
        common.showHideViewAnimation(binding.rlCallingConvs)
        AzLog.logI(TAG, "==show==threadId==$threadId")
        // With no thread yet but with the same call log as CallingUtils, the thread id is taken
        // from CallingUtils and written to the call log record. A blank CallingLogClass is saved
        // if no record is found.
        if (threadId <= 0 && callLogId == callingUtils?.callLogId) {
            threadId = callingUtils?.threadId ?: 0
            VideoCallProcess.self.updateThreadIdCallLogFromId(
                null,
                callingUtils?.callLogId ?: 0,
                threadId
            )
            val callLogClass = VideoCallProcess.self.getCallLogFromId(
                null,
                callingUtils?.callLogId
            ) ?: CallingLogClass()
            callLogClass.threadId = threadId
            VideoCallProcess.self.saveCallLogClass(null, callLogClass)
        }
        AzLog.logI(TAG, "==threadId==$threadId")
        // Both subscriptions need a positive id; for a call with no conversation yet, the panel
        // stays empty until the first send creates one.
        if (threadId > 0) {
            fetchThreadDataFromDB()
            messageDataList?.clear()
            getThreadConversation()
        }
        callingConvRvAdapter?.setThreadId(threadId)
        callingConvRvAdapter?.setReadStatusCondition(mThreadModel)
    }

    /**
     * When a view is passed, the animation is posted 500 ms after the keyboard hide request;
     * without one, it runs at once.
     */
    fun hide(view: View?) {
        common.hideKeyboard(activity!!, binding.viewMessageSendBar.edtMessage)
        if (view != null) {
            view.postDelayed(
                { common.showHideViewAnimation(binding.rlCallingConvs) },
                500
            )
        } else {
            common.showHideViewAnimation(binding.rlCallingConvs)
        }
    }

    /**
     * Hands the picked image's Intent to SelectImageUtility, which shows it in the send bar's
     * attachment view; sendMessage later reads the path from that view's tag.
     */
    @Throws(IOException::class)
    private fun setPickedAttachment(requestCode: Int, data: Intent?) {
        selectImageUtility?.setCameraGalleryImage(
            activity!!,
            requestCode,
            data,
            binding.viewMessageSendBar.ivMessageAttachment
        )
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivClose -> activity?.onBackPressed()
            // The picker needs CallingConvActivity's fragment manager, so attachment taps do
            // nothing in any other host activity.
            R.id.ivMessageAttachment, R.id.imgMessageAttachIcon -> if (activity is CallingConvActivity) {
                openPhotoPicker(Constants.OPEN_ATTACHMENT.MESSAGE_IMAGE)
            }
            R.id.imgbtnSend -> sendMessage()
        }
    }

    /**
     * Subscribes to every EventBus event type but only logs; this is the reason for the register
     * and unregister calls.
     */
    @Subscribe
    fun onEvent(mAny: Any?) {
        AzLog.logI(TAG, "onEvent==CaLL_LOG_4d")
    }

    /**
     * Precondition: the activity must be a CallingConvActivity, because both the fragment manager
     * and the lifecycle owner are taken by casting it.
     */
    fun openPhotoPicker(openAttachment: Constants.OPEN_ATTACHMENT) {
        val azPhotoPickerBottomSheet = PhotoPickerBottomSheet()
        val bundle = Bundle()
        bundle.putBoolean(Constants.INTENT_KEY.KEY_PICKER_DISABLE_PDF, true)
        azPhotoPickerBottomSheet.arguments = bundle
        azPhotoPickerBottomSheet.show(
            (activity as CallingConvActivity).supportFragmentManager,
            TAG + "_ivPhoto"
        )
        // Each call adds a new observer tied to the activity's lifecycle. A result with a File is
        // only logged; only a Uri result is wrapped in an Intent and used as the attachment.
        azPhotoPickerBottomSheet.azResultLocal
            .observe(activity as CallingConvActivity, Observer { resLocal ->
                try {
                    if (resLocal is AzResultLocal.Success<*>) {
                        if (resLocal.data is FileResult) {
                            val fileResult = resLocal.data as FileResult
                            AzLog.logD(TAG, "Success " + fileResult.code)
                            if (fileResult.file != null) {
                                AzLog.logD(TAG, "File " + fileResult.file?.absoluteFile)
                            } else if (fileResult.uri != null) {
                                AzLog.logD(TAG, "Uri " + fileResult.uri)
                                val data = Intent()
                                data.setData(fileResult.uri)
                                // For camera captures, the Uri is also stored on
                                // SelectImageUtility before the Intent is handled.
                                if (fileResult.code == Constants.REQUEST_CODE.RESULT_LOAD_IMG_CAMERA) {
                                    selectImageUtility?.imageUri = fileResult.uri
                                }
                                if (openAttachment === Constants.OPEN_ATTACHMENT.MESSAGE_IMAGE) {
                                    setPickedAttachment(fileResult.code, data)
                                }
                            }
                        }
                    } else if (resLocal is AzResultLocal.Error) {
                        AzLog.logD(TAG, "Error " + resLocal.errorMessage)
                    }
                } catch (e: Exception) {
                    common.showExceptionLog(e)
                }
            })
    }

    /**
     * Both recognised event types only log and return; any other type is ignored.
     */
    fun onMessageReceive(eventName: String, message: String) {
        try {
            if (eventName == Constants.NOTIFICATION_MESSAGE_TYPE.THREAD_MESSAGE) {
                AzLog.logI(TAG, "CaLL_LOG_2==$message")
                return
            } else if (eventName == Constants.NOTIFICATION_MESSAGE_TYPE.MESSAGE_READ) {
                AzLog.logI(TAG, "CaLL_LOG_3==$message")
                return
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Does nothing while the conversation-creation progress bar is showing, so only one create
     * request can be pending.
     */
    private fun sendMessage() {
        if (!binding.pbConversation.isShown) {
            val message = binding.viewMessageSendBar.edtMessage.text?.toString()?.trim() ?: ""
            var srcImgPath: String? =
                binding.viewMessageSendBar.ivMessageAttachment.getTag(binding.viewMessageSendBar.ivMessageAttachment.id)
                    ?.toString()
            // The tag can hold the text "null", which is treated as no attachment so the empty
            // check below works.
            if (srcImgPath?.equals("null") == true) {
                srcImgPath = ""
            }
            if (common.isStringEmpty(message) && common.isStringEmpty(srcImgPath)) {
                AppMethods.toastTablet(
                    activity,
                    if (activity != null) activity!!.getString(R.string.send_message_validation) else "Please enter message or attach image"
                )
                return
            }
            callSendMessage(message, srcImgPath ?: "")
        }
    }

    /**
     * Clears the input and the attachment first, so the same content cannot be sent twice, and
     * then picks create-or-append based on threadId.
     */
    private fun callSendMessage(message: String, srcImgPath: String) {
        try {
            binding.viewMessageSendBar.edtMessage.setText("")
            binding.viewMessageSendBar.ivMessageAttachment.hideAzView()
            binding.viewMessageSendBar.ivMessageAttachment
                .setTag(binding.viewMessageSendBar.ivMessageAttachment.id, null)
            // Without a thread, the message goes out as the body of the create request and nothing
            // is saved locally until the server replies.
            if (threadId <= 0) {
                binding.pbConversation.showAzView()
                callCreateConversionJSON(message, srcImgPath)
                return
            }

            // Builds a local message whose id comes from getOfflineMaxMsgId, so it gets a local id
            // before the server has seen it.
            val messageData = DBThreadUtility.self.getOfflineMessageData(
                null,
                getOfflineMaxMsgId(),
                0,
                threadId,
                message,
                srcImgPath,
                binding.viewMessageSendBar.switchAck.isChecked,
                participantUserDataList
            )
            if (messageData != null) messageDataList?.add(messageData)
            setListScrollPos(messageDataList?.size ?: 0, true)

            addSentMessageToQueue(messageData)
            if (messageData != null) executeSentMsgQueue(messageData)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * The last message id passed to executeSentMsgQueue, set to 0 when the message has none.
     */
    private var lastSentMsgId: Long = 0
    private var offlineMaxMsgId: Long = 0
    private var sentMessageQueue = ArrayList<MessageModel>()
    /**
     * Null messages are skipped, so the queue only ever holds messages that were built.
     */
    private fun addSentMessageToQueue(messageData: MessageModel?) {
        if (messageData != null) {
            sentMessageQueue.add(messageData)
        }
    }

    /**
     * Scrolls only when 0 < scrollAt < messageDataList size; any other position is ignored.
     */
    private fun setListScrollPos(scrollAt: Int, isSmoothScroll: Boolean) {
        if (scrollAt > 0 && scrollAt < messageDataList!!.size) {
            if (isSmoothScroll) {
                binding.rvCallingConvs.smoothScrollToPosition(scrollAt)
            } else {
                binding.rvCallingConvs.scrollToPosition(scrollAt)
            }
        }
    }

    /**
     * The first call seeds the counter from the database and returns that seed; each later call
     * adds one first, so seed 1050 gives 1050, 1051, 1052 and so on. If the database returns
     * nothing, the result is 0 and the next call tries to seed again.
     */
    private fun getOfflineMaxMsgId(): Long {
        if (offlineMaxMsgId <= 0) {
            setOfflineMaxMsgIdFromDB()
            return offlineMaxMsgId
        }
        offlineMaxMsgId++
        return offlineMaxMsgId
    }

    private fun setOfflineMaxMsgIdFromDB() {
        if (offlineMaxMsgId <= 0) {
            val messageModel = DBThreadUtility.self
                .getSingleOfflineMessageFirstOrLast(null, false, false)
            if (messageModel != null) {
                offlineMaxMsgId =
                    if (messageModel.message_status == null || messageModel.message_status != 0) (messageModel.message_id ?: 0) + 1000 else (messageModel.message_id ?: 0) + 1
            }
        }
    }

    private fun executeSentMsgQueue(messageData: MessageModel) {
        lastSentMsgId = if (messageData.message_id != null) messageData.message_id!! else 0
        saveAndCallSendMessage(messageData)
    }

    /**
     * Method to save and send message
     */
    private fun saveAndCallSendMessage(messageData: MessageModel) {
        // The message is written in an async Realm transaction; the sync service is started only
        // from the success callback, once the row exists. Failures are only logged.
        RealmManager.self.realmInstance.executeTransactionAsync(
            { realm: Realm ->
                DBThreadUtility.self.saveSingleMessage(
                    realm,
                    Constants.DATABASE_TAG.DB_SAVE_SINGLE_MESSAGE, messageData, null
                )
            },
            {
                JSDDataSyncServiceUtils.getSelf(activity!!).sendMessageProcess(null)
                AzLog.logI(TAG, "==success=")
            }
        ) { error: Throwable ->
            AzLog.logI(
                TAG,
                "error -- SaveAndCallSendMessage - DB_SAVE_SINGLE_MESSAGE =error=" + error.message
            )
        }
    }

    /**
     * Removes the previous observer before subscribing again, so calling this more than once
     * leaves at most one threadObserver on the current LiveData.
     */
    private fun fetchThreadDataFromDB() {
        changesThreadModel?.removeObserver(threadObserver)
        changesThreadModel = monarchy.findAllManagedWithChangesSync<ThreadModel> { realm: Realm ->
            realm.where(ThreadModel::class.java)
                .equalTo("thread_id", threadId)
        }
        changesThreadModel?.observeForever(threadObserver)
    }

    /**
     * On each change it keeps the first matching thread and rebuilds the participant list, or,
     * when no local row exists, asks for the thread to be inserted from the server.
     */
    private val threadObserver =
        Observer { changesThreadModel: Monarchy.ManagedChangeSet<ThreadModel> ->
            AzLog.logD(TAG, "ManagedChangeSet--ThreadModel--")
            if (changesThreadModel.realmResults != null && changesThreadModel.realmResults
                    .size > 0
            ) {
                AzLog.logD(TAG, "==Detect change method=")
                mThreadModel = changesThreadModel.realmResults[0]
                if ((if (mThreadModel?.participants != null) mThreadModel?.participants?.size else 0)!! > 0) {
                    // The list is replaced only when the thread has participants; otherwise the
                    // earlier list stays.
                    participantUserDataList = ArrayList()
                    for (threadParticipantModel in mThreadModel?.participants!!) {
                        // Participants with status 0 are kept only for the current user
                        if (threadParticipantModel.status != null && threadParticipantModel
                                .status == 0 && threadParticipantModel.user_id != Constants.USER_ID?.toLong()
                        ) continue
                        participantUserDataList.add(threadParticipantModel)
                    }
                }
                // Pushes the thread and the participant count to the adapter and redraws it.
                getThreadParticipantAsyncTask()
                return@Observer
            }
            AzLog.logD(TAG, "==thread not found=")
            // Only when online: isOnlineThread is set and DBThreadUtility inserts the thread with
            // the LAST_UPDATE flag; offline, nothing happens until the next change.
            if (common.isOnline(true)) {
                isOnlineThread = true
                DBThreadUtility.self.callSetOnlineThreadInsert(
                    0,
                    Constants.API_REQUEST_FLAG.LAST_UPDATE,
                    threadId
                )
            }
        }

    /**
     * Auto-scrolls only when the user is already near the end: with 20 items, a last fully visible
     * index of 15 or more scrolls, 14 does not. A value of 0 or -1 never scrolls.
     */
    private fun setScrollBottom() {
        val visibleItemPosition =
            (binding.rvCallingConvs.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
        if (visibleItemPosition > 0 && visibleItemPosition >= (binding.rvCallingConvs.adapter?.itemCount ?: 0) - 5) {
            binding.rvCallingConvs.postDelayed({
                if (binding.rvCallingConvs.adapter != null) {
                    // Scrolls to itemCount, one past the last index, 80 ms later so the layout has
                    // taken in the new rows first.
                    binding.rvCallingConvs
                        .smoothScrollToPosition(binding.rvCallingConvs.adapter?.itemCount ?: 1)
                }
            }, 80)
        }
    }

    /**
     * Query: top-level messages of this thread, where reply_message_id is 0, sorted by ascending
     * message_id, so index 0 is the oldest message loaded.
     */
    private fun getThreadConversation() {
        AzLog.logI(TAG, "==getThreadConversation===threadId==$threadId")
        changesMessageModel?.removeObserver(messagesObserver)
        changesMessageModel = monarchy.findAllManagedWithChangesSync<MessageModel> { realm: Realm ->
            realm.where(MessageModel::class.java).sort("message_id", Sort.ASCENDING).let {
                realm.where(MessageModel::class.java).equalTo("thread_id", threadId)
                    .equalTo("reply_message_id", 0L)
                    .sort("message_id", Sort.ASCENDING)
            }
        }
        changesMessageModel?.observeForever(messagesObserver)
        // Read status is also checked once at subscribe time, not only when new messages arrive.
        callChangeMessageReadStatusIfUnreadFound()
    }

    /**
     * Runs on every Realm change: it builds the adapter if needed, sends it a detached copy of the
     * results and decides whether a server fetch is needed.
     */
    private val messagesObserver =
        Observer { changesMessageModel: Monarchy.ManagedChangeSet<MessageModel> ->
            AzLog.logD(TAG, "ManagedChangeSet--MessageModel--")
            if (callingConvRvAdapter == null) {
                setAdapter()
            }
            // copyFromRealm gives unmanaged objects, so the adapter's list stays usable after the
            // Realm changes or closes.
            val messageModelList =
                RealmManager.self.realmInstance.copyFromRealm(changesMessageModel.realmResults)

            if (messageModelList != null) {
                callingConvRvAdapter?.updateData(messageModelList, null)
            }
            // The first emission adds the sticky header decoration exactly once, and starts a
            // server fetch if the thread has no local messages.
            if (!isAddItemDecoration) {
                isAddItemDecoration = true
                //Add sticky header item decoration to adapter
                val headersDecor = StickyRecyclerHeadersDecoration(callingConvRvAdapter!!)
                binding.rvCallingConvs.addItemDecoration(headersDecor)
                if (common.isOnline(false) && (changesMessageModel.realmResults?.size
                        ?: -1) < 1
                ) {
                    isSyncMessageApi = true
                    isSyncDisplayAuto = true
                    callGetThreadMessages(Constants.API_REQUEST_FLAG.LAST_UPDATE)
                }
            } else if (common.isOnline(false) && !isSyncMessageApi) {
                val countMessage = if (changesMessageModel.realmResults != null) changesMessageModel
                    .realmResults.size else 0
                if (countMessage > 0 && countMessage > Constants.DISPLAY_CALL_LOAD_MORE_MESSAGES_TOP_LOAD) {
                    isSyncMessageApi = true
                } else {
                    isSyncMessageApi = true
                    isSyncDisplayAuto = true
                    callGetThreadMessages(Constants.API_REQUEST_FLAG.LAST_UPDATE)
                }
            }
            // prevScrollPos only grows, so deletions or reloads that shrink the list do not
            // trigger an auto-scroll.
            scrollPos = if (callingConvRvAdapter != null) callingConvRvAdapter!!.itemCount else 0
            if (prevScrollPos < scrollPos) {
                prevScrollPos = scrollPos
                setScrollBottom()
            }
            if (countNewMessage < (changesMessageModel.realmResults?.size ?: 0)) {
                countNewMessage = changesMessageModel.realmResults?.size ?: 0
                callChangeMessageReadStatusIfUnreadFound()
            }
        }

    /**
     * Creates the adapter once, and only while the activity is still set; delete is turned on for
     * every user type except PATIENT.
     */
    private fun setAdapter() {
        AzLog.logI(TAG, "==setAdapter==")
        if (callingConvRvAdapter == null && activity != null) {
            callingConvRvAdapter = CallingConvRvAdapter(
                activity!!,
                threadId,
                layoutManager!!,
                false
            )
            callingConvRvAdapter?.isEnableDelete =
                Constants.USER_TYPE !== Constants.USER.PATIENT
            callingConvRvAdapter?.setAttachmentDialogListener(this)
            binding.rvCallingConvs.adapter = callingConvRvAdapter
        }
        // Attaches the adapter again whenever the RecyclerView has no adapter or no items.
        if (binding.rvCallingConvs.adapter?.itemCount ?: 0 < 1) {
            binding.rvCallingConvs.adapter = callingConvRvAdapter
        }
    }

    /**
     * Waits 500 ms so the layout has settled, and skips the jump if the target is already the last
     * visible row.
     */
    private fun scrollAtPos(position: Int) {
        binding.rvCallingConvs.postDelayed({
            if (position != layoutManager?.findLastVisibleItemPosition()) {
                binding.rvCallingConvs.scrollToPosition(position)
            }
        }, 500)
    }

    /**
     * First marks unread messages as READ_OFFLINE and takes the last one; if none are found, it
     * uses the latest message already in READ_OFFLINE. The server is told, and the thread's unread
     * count reset to 0, only when that id is positive and the app is in the foreground.
     */
    fun callChangeMessageReadStatusIfUnreadFound() {
        AzLog.logI(TAG, "callChangeMessageReadStatusIfUnreadFound")
        var messageModel: MessageModel? = DBThreadUtility.self
            .getLastUnreadMessageUpdateAllReadOffline(
                threadId,
                0,
                ThreadUtility.MESSAGE_STATUS.READ_OFFLINE.ordinal,
                ThreadUtility.MESSAGE_STATUS.READ_OFFLINE.ordinal,
                false,
                null
            )
        isReadStatusCallInBG = BackgroundManager.self.isInBackground
        if (messageModel == null) {
            messageModel = DBThreadUtility.self.getLastMessageByStatus(
                null,
                threadId,
                messageStatus = ThreadUtility.MESSAGE_STATUS.READ_OFFLINE.ordinal
            )
        }
        if (messageModel != null && messageModel.message_id != null && messageModel.message_id!! > 0 && !isReadStatusCallInBG) {
            callChangeMessageReadStatus(messageModel?.message_id)
            if (mThreadModel != null) {
                ModelProvider.get().mRealmModule.runTransaction {
                    mThreadModel?.unread_msg_count = 0
                    // insertOrUpdate runs only when the thread model is attached to a Realm; a
                    // detached model gets its count set in memory only.
                    if (mThreadModel?.realm != null) {
                        mThreadModel?.realm?.insertOrUpdate(mThreadModel!!)
                    }
                }
            }
        }
    }

    /**
     * Online only, with a positive id. The request tag joins the tag prefix, the message id and
     * the thread id, for example prefix_120_45 for message 120 in thread 45.
     */
    private fun callChangeMessageReadStatus(maxUnreadMsgId: Long?) {
        if (common.isOnline(false) && maxUnreadMsgId != null && maxUnreadMsgId > 0) {
            val hashMap = HashMap<String, Any?>()
            hashMap.putAll(
                mRetrofitUtil!!
                    .getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL)
            )
            hashMap["message_id"] = maxUnreadMsgId.toString()
            AzWorkerRequest.self.apiCallCommon(
                0,
                Constants.REQUEST_QUEUE_TAG.MESSAGE_CHANGE_READ_STATUS + "_" + maxUnreadMsgId + "_" + threadId,
                Constants.URL.messageChangeReadStatus,
                mRetrofitUtil!!.getJsonDataFromMap(hashMap as Map<*, *>?)
            )
        }
    }

    /**
     * Routes by request tag: create replies start observing the new thread, thread replies end a
     * page load and restore the scroll position, and other tags show the server message as a
     * toast.
     */
    override fun onResponse(reqTag: String?, response: Any?) {
        try {
            logI("onResponse $classUID")
            if (response == null || reqTag == null) {
                dismissProgress()
                return
            }
            // A response that is not a JSONObject is ignored, and the progress bar stays as it is.
            if (response is JSONObject) {
                val message = response.optString("message", "")
                val status = response.optInt("status")
                if (reqTag.contains(Constants.REQUEST_QUEUE_TAG.MESSAGE_CREATE)) {
                    dismissProgress()
                    // Observing starts only when the reply has at least one conversation, so a
                    // failed create leaves the panel without a thread.
                    if (parseJsonCreateConversion(
                            reqTag,
                            common.converToPojo(
                                response.toString(),
                                GsonThreadObjectData::class.java
                            )
                        ) > 0
                    ) {
                        fetchThreadDataFromDB()
                        getThreadConversation()
                    }
                } else if (reqTag.contains(Constants.REQUEST_QUEUE_TAG.THREAD, true)) {
                    AzLog.logI(TAG, "response--THREAD--response-$response")
                    // The current top child is taken before the database is updated, so its offset
                    // can be restored after older rows are added above it.
                    val childAt = binding.rvCallingConvs.getChildAt(0)
                    DBThreadUtility.self.parseSyncThreadProcess(
                        reqTag,
                        response,
                        true,
                        false,
                        null
                    )
                    isLoadMoreCalled = false
                    binding.avIndicatorViewTop.hide()
                    binding.avIndicatorViewTop.hideAzView()
                    val threadFirstSyncResponse =
                        common.converToPojo(response.toString(), ThreadFirstSyncResponse::class.java)
                    val data = threadFirstSyncResponse.data

                    if ((data?.size ?: 0) > 0) {
                        val threadModel: ThreadModel? = data?.get(0)
                        // A page shorter than REQUEST_MAX_MESSAGES_COUNT means the server has no
                        // older messages, which stops further top-of-list paging.
                        isAllLoadedMessages =
                            (threadModel?.messagesList?.size
                                ?: 0) < Constants.REQUEST_MAX_MESSAGES_COUNT

                        childAt?.let {
                            // Example: if 20 older messages arrive, the row that was at the top is
                            // now at index 20, and scrolling there with the old child's top offset
                            // keeps it still on screen.
                            layoutManager?.scrollToPositionWithOffset(
                                threadModel?.messagesList
                                    ?.size ?: 0,
                                childAt.top
                            )
                        }
                        isLoadMoreCalledDB = false
                    } else isAllLoadedMessages = true
                } else {
                    AppMethods.toastTablet(
                        activity,
                        if (common.isStringEmpty(message)) activity?.getString(R.string.msg_something_wrong_try_again) else message
                    )
                    return
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Errors with a null tag are ignored. The send tag is matched by substring, but the create tag
     * only by exact equality.
     */
    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        if (reqTag != null) {
            try {
                error.printStackTrace()

                if (reqTag.contains(Constants.REQUEST_QUEUE_TAG.MESSAGE_SEND)
                ) {
                    common.progressDialogDismiss()
                    return
                } else if (reqTag == Constants.REQUEST_QUEUE_TAG.MESSAGE_CREATE) {
                    dismissProgress()
                    // On a 404 for conversation creation, the "message" field from the error body
                    // is shown as a toast, if present.
                    if (statusCode == Constants.HTTP_STATUS_CODE.NOT_FOUND) {
                        val jsonObject = error.errorResponse.errorBody()?.string().resErrorToJson()
                        if (jsonObject.has("message")) {
                            AppMethods.toastTablet(
                                activity,
                                jsonObject.optString("message")
                            )
                            return
                        }
                    }
                } else if (reqTag.contains(Constants.REQUEST_QUEUE_TAG.THREAD, true)) {
                    AzLog.logI(TAG, "onResponseError--THREAD--response-")
                    isLoadMoreCalled = false
                    isLoadMoreCalledDB = false
                    binding.avIndicatorViewTop.hide()
                    binding.avIndicatorViewTop.hideAzView()
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
        }
    }

    /**
     * Dismisses both the shared progress dialog and the conversation progress bar, whatever the
     * tag; thread tags also reset the paging state.
     */
    override fun onException(reqTag: String?, e: Exception) {
        try {
            common.showExceptionLog(e)
            common.progressDialogDismiss()
            dismissProgress()
            if (reqTag != null && reqTag.contains(Constants.REQUEST_QUEUE_TAG.THREAD, true)) {
                AzLog.logI(TAG, "onException--THREAD--response-")
                isLoadMoreCalled = false
                isLoadMoreCalledDB = false
                binding.avIndicatorViewTop.hide()
                binding.avIndicatorViewTop.hideAzView()
            }
        } catch (e1: Exception) {
            common.showExceptionLog(e1)
        }
    }

    private fun dismissProgress() {
        if (binding.pbConversation.isShown) binding.pbConversation.hideAzView()
    }

    /**
     * Method to handle *'Response Parsing : Create conversion'* functionality
     */
    private fun parseJsonCreateConversion(reqTag: String?, data: GsonThreadObjectData): Int {
        var resultLength = 0
        try {
            if (data.data != null && data.data?.threadConversationDataList != null && !data.data?.threadConversationDataList!!
                    .isEmpty()
            ) {
                resultLength = data.data?.threadConversationDataList?.size ?: 0
                threadId = data.data?.threadConversationDataList?.get(0)?.thread_id ?: 0
                // CallingUtils gets the new thread id only when it still tracks this same call
                // log, so an id from another call is left alone.
                if (callingUtils != null && callingUtils?.callLogId == callLogId)
                    callingUtils?.threadId = threadId
                VideoCallProcess.self.updateThreadIdCallLogFromId(
                    null, callLogId,
                    threadId
                )
                callingConvRvAdapter?.setThreadId(threadId)
                callingConvRvAdapter?.setReadStatusCondition(mThreadModel)

                // Saves the returned thread and its messages locally, so the observers that
                // onResponse sets up next find them.
                DBThreadUtility.self.parseSyncThreadProcess(reqTag!!, data, true, false, null)

                // participantDataList is not assigned anywhere in this class, so the adapter is
                // refreshed with the participants after every successful create.
                if (participantDataList == null) getThreadParticipantAsyncTask()
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
        return resultLength
    }

    /**
     * Method to handle 'Create conversion' functionality
     */
    private fun callCreateConversionJSON(content: String, imgPath: String) {
        val hashMap = HashMap<String, Any>()
        hashMap.putAll(
            mRetrofitUtil
                .getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL)
        )
        hashMap["clid"] = java.lang.String.valueOf(callLogId)
        hashMap["content"] = content
        hashMap["thread_id"] = "0" // For create thread pass 0
        hashMap["distribution"] = "0"
        if (!common.isStringEmpty(imgPath)) {
            val file = File(imgPath)
            // A path whose file does not exist is sent with an empty attachment, the same as no
            // path.
            if (file.exists()) {
                // This value goes in front of the Base64 file data to form the attachment field.
                val base64Encoded = common.getMimeTypeFormat(imgPath)
                // Android 9 and above: read the attachment through the scanned content Uri when available
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // On Android 9 and later, the request is built and sent inside the scan
                    // callback, so it leaves only after scanning finishes, and off the calling
                    // thread.
                    MediaScannerConnection.scanFile(
                        ApplicationClass.getSelf(),
                        arrayOf(file.absolutePath),
                        null
                    ) { _: String?, uri: Uri? ->
                        if (uri == null) {
                            hashMap["attachment"] =
                                base64Encoded + AppMethods.getBase64EnocdeString(
                                    file
                                )
                        } else {
                            hashMap["attachment"] =
                                base64Encoded + AppMethods.getBase64StringFromURI(
                                    file, uri
                                )
                        }

                        val call = mRetrofitUtil.iRetrofitApiService?.syncUpdateAndLastThreadList(
                            Constants.URL.messageCreate,
                            mRetrofitUtil!!.getRequestBody(
                                null,
                                mRetrofitUtil!!.getJsonDataFromMap(hashMap as Map<*, *>?)
                            )
                        )
                        call?.enqueue(
                            RetrofitCallback(
                                classUID,
                                Constants.REQUEST_QUEUE_TAG.MESSAGE_CREATE
                            )
                        )
                    }
                } else {
                    hashMap["attachment"] = base64Encoded + AppMethods.getBase64EnocdeString(file)

                    val call = mRetrofitUtil.iRetrofitApiService?.syncUpdateAndLastThreadList(
                        Constants.URL.messageCreate, mRetrofitUtil!!.getRequestBody(
                            null,
                            mRetrofitUtil!!.getJsonDataFromMap(hashMap as Map<*, *>?)
                        )
                    )
                    call?.enqueue(
                        RetrofitCallback(
                            classUID,
                            Constants.REQUEST_QUEUE_TAG.MESSAGE_CREATE
                        )
                    )
                }
            } else {
                hashMap["attachment"] = ""
                val call = mRetrofitUtil.iRetrofitApiService?.syncUpdateAndLastThreadList(
                    Constants.URL.messageCreate, mRetrofitUtil!!.getRequestBody(
                        null,
                        mRetrofitUtil!!.getJsonDataFromMap(hashMap as Map<*, *>?)
                    )
                )
                call?.enqueue(
                    RetrofitCallback(classUID, Constants.REQUEST_QUEUE_TAG.MESSAGE_CREATE)
                )
            }
        } else {
            hashMap["attachment"] = ""
            val call = mRetrofitUtil.iRetrofitApiService?.syncUpdateAndLastThreadList(
                Constants.URL.messageCreate, mRetrofitUtil!!.getRequestBody(
                    null,
                    mRetrofitUtil!!.getJsonDataFromMap(hashMap as Map<*, *>?)
                )
            )
            call?.enqueue(
                RetrofitCallback(classUID, Constants.REQUEST_QUEUE_TAG.MESSAGE_CREATE)
            )
        }
    }

    /**
     * Must be called when the panel is torn down: the observers use observeForever and both
     * EventBus and RetrofitManager hold this object, so none of them is released otherwise.
     */
    fun clearCallingConv() {
        eventBusHandler?.unregister(this)
        mRetrofitManager!!.unregisterNetworkCallback(this, classUID)
        changesThreadModel?.removeObserver(threadObserver)
        changesMessageModel?.removeObserver(messagesObserver)
    }

    private fun logI(message: String) {
        AzLog.logI(TAG, message)
    }

    override fun showDialog(messageModel: MessageModel?) {
        if (activity is CallingConvActivity) {
            (activity as CallingConvActivity).showAttachmentsDialog(messageModel)
        }
    }

    /**
     * Redraws the adapter only when the configuration change is an orientation change.
     */
    fun onConfigurationChanged(newConfig: Configuration) {
        if (common.isChangeOrientation(newConfig)) {
            callingConvRvAdapter?.notifyAdapterLandscapePortrait()
        }
    }

    /**
     * If no thread model has arrived yet, the thread query is started again first; the adapter
     * then gets the thread id, read-status rule and participant count and is fully redrawn.
     */
    private fun getThreadParticipantAsyncTask() {
        if (mThreadModel == null && threadId > 0) {
            fetchThreadDataFromDB()
        }
        // Uses the loaded model's id when there is one, and this instance's threadId otherwise.
        callingConvRvAdapter?.setThreadId(mThreadModel?.thread_id ?: threadId)
        callingConvRvAdapter?.setReadStatusCondition(mThreadModel)
        callingConvRvAdapter?.setThreadParticipantCount(participantUserDataList!!.size)
        callingConvRvAdapter?.notifyDataSetChanged()
    }

    /**
     * Method to handle Get conversion api event - load message till ui-display functionality
     *
     * @param flag request flag for the api call
     */
    private fun callGetThreadMessages(flag: String) {

        var mChatItemList: List<MessageModel>? = null
        if (callingConvRvAdapter != null)
            mChatItemList = callingConvRvAdapter?.getAdapterMessagesList()

        val hashMap = HashMap<String, Any?>()
        hashMap.putAll(
            mRetrofitUtil!!
                .getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL)
        )
        hashMap["flag"] = flag
        hashMap["thread_id"] = threadId

        // Cursor fields are sent only when the adapter has rows; an empty thread sends just the
        // flag, the thread id and, for LAST_UPDATE, the page size.
        if ((callingConvRvAdapter?.itemCount ?: 0) > 0) {
            var message_id: Long = 0
            if (flag == Constants.API_REQUEST_FLAG.LAST_UPDATE) {
                // Because the adapter list is in ascending id order, index 0 is the oldest message
                // and the last index is the newest.
                if (mChatItemList != null && mChatItemList[0] != null) {
                    val model = mChatItemList[0]
                    if (model != null && model.message_id != null) {
                        message_id = model.message_id!!
                    }
                }
            } else {
                if (mChatItemList != null && mChatItemList[mChatItemList.size - 1] != null) {
                    val model = mChatItemList[mChatItemList.size - 1]
                    if (model != null && model.message_id != null) {
                        message_id = model.message_id!!
                    }
                }
            }

            hashMap["t_sync_id"] = message_id.toString()

            // Uses the stored threadList sync date, and falls back to the user's login time when
            // none is stored.
            var syncDate: String? = SyncUtility.self.getSyncDate(Constants.URL.threadList)
            if (common.isStringEmpty(syncDate)) {
                if (ApplicationClass.getSelf().getDataSyncDetails()?.userModel?.login_time != null) {
                    syncDate =
                        ApplicationClass.getSelf().getDataSyncDetails()?.userModel?.login_time
                }
            }
            hashMap["sync_date"] = syncDate
        }


        if (flag == Constants.API_REQUEST_FLAG.LAST_UPDATE) {
            hashMap["message_count"] = Constants.REQUEST_MAX_MESSAGES_COUNT
        }

        // Only the first LAST_UPDATE request sets the loading flags and shows the top indicator;
        // later calls still send a request but change nothing here.
        if (!isLoadMoreCalled && flag == Constants.API_REQUEST_FLAG.LAST_UPDATE) {
            isLoadMoreCalled = true
            isLoadMoreCalledDB = true
            binding.avIndicatorViewTop.show()
            binding.avIndicatorViewTop.showAzView()
        }
        // An online-inserted thread uses the THREAD_ONLINE tag and passes 0 instead of classUID;
        // all other requests use the THREAD tag with this instance's id.
        val reqTag = if (isOnlineThread) Constants.REQUEST_QUEUE_TAG.THREAD_ONLINE
        else Constants.REQUEST_QUEUE_TAG.THREAD

        AzWorkerRequest.self.apiCallCommon(
            if (isOnlineThread) 0 else classUID, reqTag, Constants.URL.threadList,
            mRetrofitUtil!!.getJsonDataFromMap(hashMap as Map<*, *>?)
        )
    }
}
