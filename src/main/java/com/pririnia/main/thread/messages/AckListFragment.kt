/*
 * Shows the messages of one thread that ask for acknowledgement and that the current user has not
 * yet acknowledged, and lets the user acknowledge them one by one or all at once with "read
 * later". A synchronous Realm query wrapped in LiveData feeds an observer, which pushes each new
 * result set into the shared CallingConvRvAdapter, updates the count label and closes the screen
 * once nothing is left. Acknowledging queues a server request and sets the local message status to
 * ACK_OFFLINE. Because the query only matches statuses below ACK_OFFLINE, each acknowledged
 * message then drops out of the list on the next change set. The query reads threadId, so it has
 * to run after init has read the fragment arguments.
 */
package com.pririnia.main.thread.messages

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.databinding.FragmentAckBinding
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.interfaces.AttachmentDialogListener
import com.pririnia.main.interfaces.click.OnCheckChangedListener
import com.pririnia.main.interfaces.click.OnClickListener
import com.pririnia.main.interfaces.thread.AttachmentDownloadStatusListener
import com.pririnia.main.interfaces.thread.MessageForwardListener
import com.pririnia.main.thread.DBThreadUtility
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.main.thread.messagemodel.MessageModel
import com.pririnia.main.thread.messages.adapter.CallingConvRvAdapter
import com.pririnia.network.RetrofitUtil
import com.pririnia.realm.utility.Monarchy
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.view.recyclerview.stickyrecycleview.StickyRecyclerHeadersDecoration

import io.realm.RealmList
import io.realm.RealmQuery
import io.realm.Sort

import java.util.ArrayList
import java.util.HashMap

/**
 * The host Activity must implement OnClickListener, since onAttach casts it and the close and
 * read-later paths report back through onViewClick.
 */
open class AckListFragment: BaseFragment(), View.OnClickListener, MessageForwardListener,
    AttachmentDialogListener, OnCheckChangedListener, AttachmentDownloadStatusListener {

    private var TAG = AckListFragment::class.simpleName
    private var mRetrofitUtil = RetrofitUtil.getSelf()

    private lateinit var binding: FragmentAckBinding
    private var onClickListener: OnClickListener? = null
    private var layoutManager: LinearLayoutManager? = null
    private var threadId: Long = 0
    /**
     * Latest query results; the read-later button builds its id list from this, so it reflects the
     * rows currently shown.
     */
    private var messageDataList: List<MessageModel>? = null
    private var threadConversionAdapter: CallingConvRvAdapter? = null
    /**
     * Registered with observeForever, which is not bound to a lifecycle, so it must be detached by
     * hand in onDetach.
     */
    private var changesMessageModel: LiveData<Monarchy.ManagedChangeSet<MessageModel>>? = null
    /**
     * Set by init after it adds the sticky-header decoration, so the observer does not add a
     * second one and draw duplicate headers.
     */
    private var isAddItemDecoration = false

    private var monarchy: Monarchy = Monarchy.Builder().build()

    /**
     * Runs on every change set, including the first result delivered right after registration.
     */
    private var messagesObserver = Observer<Monarchy.ManagedChangeSet<MessageModel>> { changesMessageModel ->
        AzLog.logD(TAG, "ManagedChangeSet--MessageModel--")
        messageDataList = changesMessageModel.realmResults

        messageDataList?.let { threadConversionAdapter?.updateData(messageDataList!!, null) }
        binding.tvCount.text = "${threadConversionAdapter?.getAdapterItemCount()}"
        if (!isAddItemDecoration) {
            isAddItemDecoration = true
            // The !! throws if the adapter was never created, so the adapter has to exist before
            // the first change set arrives.
            binding.rvAck.addItemDecoration(threadConversionAdapter?.let { StickyRecyclerHeadersDecoration(it) }!!)
        }

        // Close the screen once there is nothing left to acknowledge
        if ((threadConversionAdapter?.getAdapterItemCount() ?: 0) <= 0 || (changesMessageModel.realmResults?.size ?: 0) <= 0) {
            // An empty result means every message was acknowledged or none matched, so the screen
            // leaves itself rather than showing an empty list.
            activity?.onBackPressed()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAckBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setListener() {
        binding.btnClose.setOnClickListener(this)
        binding.llReadLater.setOnClickListener(this)
    }

    override fun onDetach() {
        super.onDetach()
        // Without this the forever-observer would keep firing after detach and write to binding
        // and activity.
        changesMessageModel?.removeObserver(messagesObserver)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            // Throws ClassCastException if the Activity does not implement OnClickListener.
            onClickListener = context as OnClickListener
        }
    }

    override fun process() {
        // Oval background behind the acknowledge icon in the ack colour.
        val drawable = common.setOvelShapDrawable(ApplicationClass.self, 0, R.color.ack_background, 0)
        binding.ivAck.background = drawable

        // Read later Button
        val btnReadLaterRectShapDrawable = ContextCompat.getDrawable(activity!!, R.drawable.rounded_white_bg_dynamic)
        // The eight radii are x/y pairs for the four corners, all 90, which rounds the button into
        // a pill.
        common.setRectShapDrawable(activity!!, btnReadLaterRectShapDrawable, binding.llReadLater, 0, R.color.ack_background, 0, floatArrayOf(90f,90f, 90f, 90f, 90f, 90f, 90f, 90f))

        // Close Button
        val btnCloseRectShapDrawable = ContextCompat.getDrawable(activity!!, R.drawable.rounded_white_bg_dynamic)
        common.setRectShapDrawable(activity!!, btnCloseRectShapDrawable, binding.btnClose, 0, R.color.empty_bg_dark, 0, floatArrayOf(90f,90f, 90f, 90f, 90f, 90f, 90f, 90f))


        // Starts the live query last, after the views are styled; init has already set threadId
        // and the adapter it relies on.
        getUnreadAckMessages()
    }

    override fun onClick(accessView: View?) {
        when(accessView?.id) {
            R.id.btnClose -> {
                // Lets the host close the screen; if there is no host listener it simply returns.
                onClickListener?.onViewClick(null, null) ?: return
            }
            R.id.llReadLater -> { // Read Later
                if(common.isOnline(true)) {
                    // With no loaded messages nothing is sent, but the screen is still closed
                    // below.
                    if((messageDataList?.size ?: 0) > 0) {
                        // Combine Message IDs
                        var messages = ""
                        for(messageData in messageDataList!!) {
                            messages += "${messageData.message_id},"
                        }
                        // Trim Comma (Start and End)
                        var mString = messages.replace(("^(,|\\s)*|(,|\\s)*$").toRegex(), "")
                        // Replace Multiple Comma with Single Comma
                        mString = mString.replace(("(\\,\\s*)+").toRegex(), ",")
                        if(!common.isStringEmpty(mString)) {
                            AzLog.logI(TAG, "ack--messagesIds=" + mString)
                            // Passes messageId 0 with the id list; callAckRequest sends the list
                            // in place of the id, but still marks message 0 locally.
                            callAckRequest(activity, 0, mString)
                            // Marks every listed message ACK_OFFLINE so they all leave the live
                            // query at once.
                            DBThreadUtility.getSelf().updateOnlyMessageStatusByIds(null, mString, ThreadUtility.MESSAGE_STATUS.ACK_OFFLINE.ordinal)
                        }
                    }
                    onClickListener?.onViewClick(null, null)
                }
            }
        }
    }

    private fun getUnreadAckMessages() {
        changesMessageModel = monarchy.findAllManagedWithChangesSync { realm ->
            AzLog.logD(TAG, "==threadId=" + threadId)
            val query: RealmQuery<MessageModel> = realm.where(MessageModel::class.java)
            // Matches this thread's messages below ACK_OFFLINE status that have ack_status "1" and
            // were not sent by the current user, oldest message_id first.
            query.equalTo("thread_id", threadId)
            query.and()
            query.lessThan("message_status", ThreadUtility.MESSAGE_STATUS.ACK_OFFLINE.ordinal)
            query.and()
            query.equalTo("ack_status", "1")
            query.and()
            query.notEqualTo("user_id", Constants.USER_ID?.toLong())
            query.sort("message_id", Sort.ASCENDING)
        }
        changesMessageModel?.observeForever(messagesObserver)
    }

    override fun init(view: View) {
        //rvAck
        binding.rvAck.setDividerDecoration()
        // With no argument the thread id is 0, so the query looks for messages with thread_id 0.
        threadId = arguments?.getLong(Constants.INTENT_KEY.KEY_THREAD_ID) ?: 0L
        layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rvAck!!.layoutManager = layoutManager
        setupAdapter()
        // Added here once; isAddItemDecoration stops the observer from adding it again.
        binding.rvAck.addItemDecoration(threadConversionAdapter?.let { StickyRecyclerHeadersDecoration(it) }!!)
        isAddItemDecoration = true
    }

    /**
     * Initialize - THREAD CONVERSION ADAPTER and attach it to the list
     */
    private fun setupAdapter() {
        initThreadConvAdapter()

        // A new adapter with no items gets this fragment as its attachment dialog listener; an
        // adapter that already has items is only refreshed.
        if((threadConversionAdapter?.getAdapterItemCount() ?: 0) <= 0) {
            threadConversionAdapter?.attachmentDialogListener = this
        } else {
            notifyThreadConversationAdapter()
        }

        binding.rvAck.adapter = threadConversionAdapter
        binding.rvAck.setHasFixedSize(true)
        binding.rvAck.setItemViewCacheSize(1)
        binding.rvAck.setDrawingCacheEnabled(true)
        binding.rvAck.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)
        // Fixed at one participant for this list.
        threadConversionAdapter?.setThreadParticipantCount(1)

    }

    /**
     * Update Thread Conversion Adapter
     */
    private fun notifyThreadConversationAdapter() {
        if (threadConversionAdapter != null) {
            threadConversionAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Initialize
     */
    private fun initThreadConvAdapter() {
        // Created once and reused, so a later init call keeps the same adapter and its
        // check-change listener.
        if (threadConversionAdapter == null) {
            threadConversionAdapter = CallingConvRvAdapter(
                activity!!,
                threadId,
                layoutManager!!,
                true
            ).apply {
                setItemCheckChangeListener(this@AckListFragment)
            }
        }
    }

    /**
     * Both branches set the local status of messageId to ACK_OFFLINE; only the online branch also
     * queues the server request.
     */
    private fun callAckRequest(
        context: Context?,
        messageId: Long,
        messagesIds: String?
    ) {
        AzLog.logI(TAG, "callAckRequest--messageId=$messageId")

        if (common.isOnline(false)) {
            val map: MutableMap<String, Any?> = HashMap()
            map.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            // Values are sent as strings; when messagesIds is non-empty it replaces the single id
            // under the same message_id key.
            map["thread_id"] = "" + threadId
            map["message_id"] = "" + messageId

            if (!common.isStringEmpty(messagesIds)) {
                map["message_id"] = "" + messagesIds
            }


            // The request tag joins the queue prefix, thread id and messageId, so for example
            // thread 12 and message 40 give the suffix "_12_40".
            AzWorkerRequest.getSelf().apiCallCommon(
                0,
                Constants.REQUEST_QUEUE_TAG.MESSAGE_SET_ACKNOWLEDGEMENT + "_" + threadId + "_" + messageId,
                Constants.URL.messageSetAcknowledgement,
                mRetrofitUtil.getJsonDataFromMap(map)
            )
            DBThreadUtility.getSelf().updateOnlyMessageStatus(
                null,
                messageId,
                ThreadUtility.MESSAGE_STATUS.ACK_OFFLINE.ordinal
            )
        } else {
            AzLog.logI(TAG, "set message status as -ACK_OFFLINE--messageId==$messageId")
            DBThreadUtility.getSelf().updateOnlyMessageStatus(
                null,
                messageId,
                ThreadUtility.MESSAGE_STATUS.ACK_OFFLINE.ordinal
            )
        }
    }


    override fun showForward(messageData: MessageModel?) {

    }

    override fun removeForward() {

    }

    /*****************************************************************************
     * Attachment Download - Click
     */
    override fun showDialog(messageModel: MessageModel?) {
        // Messages with no attachments open nothing.
        if (messageModel == null) return
        if ((messageModel.attachments?.size ?: 0) > 0) {
            val listModel: ArrayList<AttachmentModel> =
                getArrayListFromRealm(messageModel.attachments!!)
            val attachmentDialogFragment =
                AttachmentDialogFragment.newInstance(listModel, false, messageModel)
            attachmentDialogFragment.setAttachmentDownloadStatusListener(this)
            attachmentDialogFragment.show(
                childFragmentManager,
                attachmentDialogFragment.javaClass.simpleName
            )
        }
    }

    private fun getArrayListFromRealm(mRealmList: RealmList<AttachmentModel>): ArrayList<AttachmentModel> {
        val arrayList = ArrayList<AttachmentModel>()
        for (o in mRealmList) {
            arrayList.add(o)
        }
        return arrayList
    }

    override fun downloadStatus(messageData: Any?, downloadStatus: Int) {
        // Only status 1 redraws the list to show the downloaded attachment.
        if (downloadStatus == 1) {
            threadConversionAdapter?.notifyDataSetChanged()
        }
    }

    override fun onCheckChange(view: View?) {
        // Disables the main layout on the first acknowledge tap, before the request is made.
        binding.rlMain.isEnabled = false
        val tag = view?.tag
        // The checked view's tag carries the message id; a tag of any other type is ignored.
        if(tag is Long) {
            callAckRequest(activity,tag,null);
        }
    }

    override fun showPopup(
        mMessageModel: MessageModel?,
        textView: TextView?,
        view: View?,
        isSender: Boolean
    ) {

    }

    // Update Views onOrientation change
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only a real orientation change makes the adapter rebuild its layout for landscape or
        // portrait.
        if(common.isChangeOrientation(newConfig)) {
            threadConversionAdapter?.notifyAdapterLandscapePortrait()
        }
    }

    override fun onUpdate(mAny: Any) {

    }
}
