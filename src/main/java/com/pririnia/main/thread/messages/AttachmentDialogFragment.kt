/*
 * Shows a message's attachments as a horizontal list in a dialog and keeps that list in step with
 * the Realm database. The attachment list, remove flag and optional thread id come in through the
 * arguments built by newInstance and are read in onCreate. After the view is created, process
 * builds the adapter and, if the first attachment names a message, starts a Monarchy live query
 * for that message's attachments. Each result set goes through getArrayListFromRealm before it
 * reaches the adapter. Remove and download-status callbacks from the adapter are passed on to
 * listeners set by the caller.
 */
package com.pririnia.main.thread.messages

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.FragmentAttachmentDiaologBinding
import com.pririnia.extensions.removeQueryParam
import com.pririnia.main.interfaces.thread.AttachmentDownloadStatusListener
import com.pririnia.main.interfaces.thread.AttachmentRemoveListener
import com.pririnia.main.thread.AttachmentAdapter
import com.pririnia.main.thread.ThreadConversionActivity
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.main.thread.messagemodel.MessageModel
import com.pririnia.realm.ModelProvider
import com.pririnia.realm.utility.Monarchy
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import io.realm.Sort

class AttachmentDialogFragment : DialogFragment(), AttachmentRemoveListener, AttachmentDownloadStatusListener {

    private lateinit var binding: FragmentAttachmentDiaologBinding
    private var attachmentAdapter: AttachmentAdapter? = null

    /**
     * Starts as the list from the arguments, then is replaced by each observer result or by
     * onUpdate; it is null only before onCreate.
     */
    private var attachmentList: ArrayList<AttachmentModel>? = null
    private var attachmentRemoveListener: AttachmentRemoveListener? = null
    private var attachmentDownloadStatusListener: AttachmentDownloadStatusListener? = null

    /**
     * Decides whether the adapter shows remove controls and whether this fragment registers itself
     * as the adapter's remove listener.
     */
    private var isItemRemoveView: Boolean? = false
    /**
     * Taken from the first attachment; while it is 0, process starts no Realm query and
     * getArrayListFromRealm links nothing.
     */
    private var messageId: Long = 0
    /**
     * Comes from the arguments and is 0 when newInstance was given no thread id; it goes to the
     * adapter only when positive.
     */
    private var threadId: Long? = 0


    private var common: Common = Common.self
    private var monarchy: Monarchy =
        Monarchy.Builder().build()
    private var changesAttachmentModel: LiveData<Monarchy.ManagedChangeSet<AttachmentModel>>? =
        null
    /**
     * Set to the first attachment's id, or 0 when the list is empty.
     */
    private var existsAttachmentId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated on each onCreate, so the list always starts from the arguments, not from an
        // earlier result.
        attachmentList = ArrayList()
        val arguments = arguments
        attachmentList!!.addAll(
            arguments?.getParcelableArrayList<AttachmentModel>(Constants.INTENT_KEY.KEY_ATTACHMENTS) as ArrayList<AttachmentModel>
        )
        isItemRemoveView = arguments?.getBoolean(Constants.INTENT_KEY.KEY_ITEM_REMOVE)
        threadId = arguments?.getLong(Constants.INTENT_KEY.KEY_THREAD_ID, 0)
        // Only the first attachment supplies the ids; for example, a first attachment with
        // message_id 42 gives messageId 42, and process then queries attachments whose message_id
        // is 42.
        if ((attachmentList?.size ?: 0) > 0) {
            if (attachmentList?.get(0) != null) {
                existsAttachmentId = attachmentList?.get(0)?.id ?: 0
                messageId = attachmentList?.get(0)?.message_id ?: 0
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before process runs, because process reads binding.rvAttachments.
        binding = FragmentAttachmentDiaologBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs here so that both the binding and the host activity are available to process.
        process()
    }

    /**
     * Turns each Realm result into a plain list; an empty result still replaces attachmentList,
     * but the adapter keeps showing the earlier items because it is updated only when the size is
     * above 0.
     */
    private var attachmentObserver =
        Observer<Monarchy.ManagedChangeSet<AttachmentModel>> { attachmentModelManagedChangeSet ->
            (attachmentModelManagedChangeSet.realmResults as List<AttachmentModel>?)?.let {
                attachmentList = getArrayListFromRealm(it)
            }
            if (attachmentList != null && (attachmentList?.size ?: 0) > 0) {
                attachmentAdapter?.setAttachmentsList(attachmentList!!)
                attachmentAdapter?.notifyDataSetChanged()
                if ((threadId ?: 0L) > 0) {
                    attachmentAdapter?.setThreadId(threadId!!)
                }
            }
        }

    /**
     * Lets outside code push a new list; anything that is not an ArrayList, or a call before
     * onCreate, is ignored, and any exception is only logged through common.
     */
    fun onUpdate(mAny: Any?) {
        try {
            if (attachmentList != null && mAny is ArrayList<*>) {
                attachmentList = mAny as ArrayList<AttachmentModel>?
                attachmentAdapter?.setAttachmentsList(attachmentList!!)
                attachmentAdapter?.notifyDataSetChanged()
                if ((threadId ?: 0L) > 0) {
                    attachmentAdapter?.setThreadId(threadId!!)
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    fun process() {
        binding.rvAttachments.setExtraSpaceDecoration(
            resources.getDimension(R.dimen.dim_4).toInt()
        )

        // The adapter is created only when a list exists, so the later adapter calls use safe
        // calls.
        if (attachmentList != null) {
            attachmentAdapter =
                AttachmentAdapter(activity!!, attachmentList!!, isItemRemoveView!!)
        }
        // The download listener is always registered; the remove listener only in remove mode.
        if (isItemRemoveView == true) {
            attachmentAdapter?.setAttachmentRemoveListener(this)
        }
        attachmentAdapter?.setAttachmentDownloadStatusListener(this)

        val manager: LinearLayoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.HORIZONTAL, false
        )
        binding.rvAttachments.layoutManager = manager
        binding.rvAttachments.adapter = attachmentAdapter

        // Without a message id, the dialog shows only the list it was given in its arguments.
        if (messageId > 0) {
            getAttachmentsFromMessage(messageId, 0)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Under ThreadConversionActivity the dialog closes whenever the fragment pauses, so it is not
     * shown again when the activity resumes.
     */
    override fun onPause() {
        if (activity is ThreadConversionActivity) {
            dismiss()
        }
        super.onPause()
    }

    /**
     * Passes the adapter's remove event to the caller's listener, and does nothing if none was
     * set.
     */
    override fun removeItem(messageData: AttachmentModel?) {
        attachmentRemoveListener?.removeItem(messageData)
    }

    companion object {

        /**
         * Puts no thread id in the arguments, so onCreate reads the default 0.
         */
        internal fun newInstance(
            attachmentList: ArrayList<AttachmentModel>,
            isItemRemoveView: Boolean
        ): AttachmentDialogFragment {
            val fragment = AttachmentDialogFragment()
            var bundle: Bundle? = Bundle()
            bundle?.putParcelableArrayList(Constants.INTENT_KEY.KEY_ATTACHMENTS, attachmentList)
            bundle?.putBoolean(Constants.INTENT_KEY.KEY_ITEM_REMOVE, isItemRemoveView)
            fragment.arguments = bundle

            return fragment
        }

        internal fun newInstance(
            attachmentList: ArrayList<AttachmentModel>,
            isItemRemoveView: Boolean,
            mMessageData: MessageModel?
        ): AttachmentDialogFragment {
            val fragment = AttachmentDialogFragment()
            var bundle: Bundle? = Bundle()
            bundle?.putParcelableArrayList(Constants.INTENT_KEY.KEY_ATTACHMENTS, attachmentList)
            bundle?.putBoolean(Constants.INTENT_KEY.KEY_ITEM_REMOVE, isItemRemoveView)
            // Prefers the message's own thread_id and falls back to the nested thread's; for
            // example, thread_id 0 with thread.thread_id 7 stores 7, and if neither is above 0 no
            // key is written.
            if ((mMessageData?.thread_id ?: 0) > 0) {
                bundle?.putLong(Constants.INTENT_KEY.KEY_THREAD_ID, mMessageData?.thread_id!!)
            } else if ((mMessageData?.thread?.thread_id ?: 0) > 0) {
                bundle?.putLong(Constants.INTENT_KEY.KEY_THREAD_ID, mMessageData?.thread?.thread_id!!)
            }

            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * These listeners are kept only in fields, not in the arguments, so the creator sets them
     * after newInstance.
     */
    fun setAttachmentRemoveListener(attachmentRemoveListener: AttachmentRemoveListener) {
        this.attachmentRemoveListener = attachmentRemoveListener
    }

    fun setAttachmentDownloadStatusListener(attachmentDownloadStatusListener: AttachmentDownloadStatusListener) {
        this.attachmentDownloadStatusListener = attachmentDownloadStatusListener
    }

    override fun downloadStatus(messageData: Any?, downloadStatus: Int) {
        attachmentDownloadStatusListener?.downloadStatus(messageData, downloadStatus)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Copies the Realm results into an ArrayList, and first gives any attachment without a
     * positive message id the current message id and local file details.
     */
    private fun getArrayListFromRealm(mRealmList: List<AttachmentModel>): ArrayList<AttachmentModel> {
        val mList: ArrayList<AttachmentModel> = ArrayList()
        for (attachmentModel in mRealmList) {
            // Link attachments without a message to the current message and fill in their local storage info
            if ((attachmentModel.message_id ?: 0L) <= 0 && messageId > 0) {
                ModelProvider.get().mRealmModule
                    .runTransaction {
                        attachmentModel.message_id = messageId
                        attachmentModel.fileStorageLocation = AppMethods.self.getMessageAttachmentPath(
                            ApplicationClass.self
                        )

                        // The file name is the message id, an underscore, the attachment id, then
                        // the extension from getExtention; for example, 42 and 7 give "42_7"
                        // followed by that extension.
                        val msg_id: Long? = attachmentModel.message_id
                        val id: Long = attachmentModel.id
                        val extension: String = common.getExtention(attachmentModel.attachment!!)
                        val fileName: String = "$msg_id" + "_" + "$id" + extension
                        // Only storageFileName has its query parameter removed; the unmodified
                        // fileName is used for the local path below.
                        attachmentModel.storageFileName = removeQueryParam(fileName)
                        // An attachment with an empty source gets its local path instead:
                        // fileStorageLocation followed by fileName.
                        if (common.isStringEmpty(attachmentModel.attachment)) {
                            val attachmentPath: String =
                                attachmentModel.fileStorageLocation + fileName
                            attachmentModel.attachment = attachmentPath
                        }

                    }
            }

            // Every attachment is kept in the result, whether or not it was updated.
            mList.add(attachmentModel)
        }

        return mList
    }

    private fun getAttachmentsFromMessage(background_id: Long, thread_id: Long) {
        // Emits a change set whenever the attachments with message_id equal to background_id
        // change, sorted by id ascending.
        changesAttachmentModel = monarchy.findAllManagedWithChanges({
            val query = it.where(AttachmentModel::class.java)
                .sort("id", Sort.ASCENDING)
            query.realm.where(AttachmentModel::class.java)
                .equalTo("message_id", background_id)
                .sort(
                    "id",
                    Sort.ASCENDING
                )
        })

        // observeForever is not tied to the fragment's lifecycle, so the observer stays registered
        // until onDetach removes it.
        changesAttachmentModel?.observeForever(attachmentObserver)

    }

    override fun onDetach() {
        super.onDetach()
        changesAttachmentModel?.removeObserver(attachmentObserver)
    }
}
