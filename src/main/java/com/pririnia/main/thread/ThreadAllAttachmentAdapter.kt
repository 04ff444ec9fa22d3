/*
 * Shows a thread's attachments as square grid cells and handles taps on them. Binding sizes each
 * cell from the screen width and orientation, works out where the file should be on disk, and then
 * does one of three things: loads the local file, starts a remote fetch when auto-download is on,
 * or shows a download icon over a placeholder. The holder's click handler works out the file path
 * again through AppMethods and either starts a download or opens a viewer. The thread id and
 * download listener are stored on the adapter and passed into those calls. The list is held by
 * reference, so replacing it needs a later notifyAdapter call.
 */
package com.pririnia.main.thread

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ItemThreadAllFilesBiBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.removeQueryParam
import com.pririnia.extensions.showAzView
import com.pririnia.main.interfaces.thread.AttachmentDownloadStatusListener
import com.pririnia.main.other.FullScreenImageActivity
import com.pririnia.main.thread.ThreadUtility.ATTACHMENT_TYPE
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.main.videochat.chat.CallingConvActivity
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.DownloadStateData
import com.pririnia.utils.SelectImageUtility
import com.pririnia.view.recyclerview.SimpleRecyclerAdapter
import java.io.File
import java.io.Serializable

/**
 * attachmentsList may be null; the count is then zero, but getItem and getItemData require a
 * non-null list and an in-range position.
 */
class ThreadAllAttachmentAdapter(private var mContext: Context, private var attachmentsList: ArrayList<AttachmentModel>?)
    : SimpleRecyclerAdapter<ThreadAllAttachmentAdapter.AttachmentHolder>(mContext) {
    private var common: Common
    private var appMethods: AppMethods?
    private var selectImageUtility: SelectImageUtility?
    private var deviceWidth = 0
    private var deviceHeight = 0
    private var attachmentDownloadStatusListener: AttachmentDownloadStatusListener? = null
    /**
     * Read once in init, so a change to the user's setting shows only in a newly built adapter.
     */
    private var isAutoDownload = false
    /**
     * Exposed as a Java field and also set through setThreadId; both write the same value, which
     * is sent to the viewers.
     */
    @JvmField var threadId: Long = 0

    private var TAG: String? = null
    public override fun getAdapterItemCount(): Int {
        return if (attachmentsList != null) {
            return attachmentsList!!.size
        } else {
            0
        }
    }

    /**
     * Swaps the reference only; callers must call notifyAdapter so the rows are rebuilt.
     */
    fun setAttachmentsList(attachmentsList: ArrayList<AttachmentModel>?) {
        this.attachmentsList = attachmentsList
    }

    fun setAttachmentDownloadStatusListener(attachmentDownloadStatusListener: AttachmentDownloadStatusListener) {
        this.attachmentDownloadStatusListener = attachmentDownloadStatusListener
    }

    fun getItem(position: Int): AttachmentModel {
        return attachmentsList!![position]
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): AttachmentHolder {
        val binding: ItemThreadAllFilesBiBinding = ItemThreadAllFilesBiBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return AttachmentHolder(binding)
    }

    override fun onBindHolder(holder: AttachmentHolder, position: Int) {
        val item: AttachmentModel = getItem(position)
        holder.bind(item)
        val binding: ItemThreadAllFilesBiBinding = holder.binding
        val activity = getContext() as Activity
        // Any width below 5 px counts as not yet measured, so the screen is read lazily here.
        if (deviceWidth < 5) {
            deviceHeight = common.getScreenHeight(mContext as Activity)
            deviceWidth = common.getScreenWidth(mContext as Activity)
        }
        val orientation: Int = common.getScreenOrientation(activity)
        // Cell side is a fifth of the width in landscape and a third in portrait; for example, a
        // 1080 px portrait width gives 360×360 cells.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.flImageLayout.layoutParams =
                FrameLayout.LayoutParams(deviceWidth / 5, deviceWidth / 5)
        } else {
            binding.flImageLayout.layoutParams =
                FrameLayout.LayoutParams(deviceWidth / 3, deviceWidth / 3)
        }
        // bind has already run and the cell is sized, but no image, icon or download is handled
        // for invalid items.
        if (!item.isValid) {
            AzLog.logI(TAG, "-messageAttachmentData invalid-")
            return
        }
        // Without a usable full path, build the local storage location and file name
        if ((item.fullPath?.length ?: 0) <= 15) {
            // The literal text "null" counts as missing, the same as a real null.
            if (item.fileStorageLocation == null || item.fileStorageLocation.equals("null")) {
                item.fileStorageLocation = AppMethods.self.getMessageAttachmentPath(ApplicationClass.Companion.getSelf())
            }
            if (item.storageFileName == null || item.storageFileName.equals("null")) {
                // The name is message_id, "_", id and the attachment's extension, with any query
                // part removed; for example, 42, 7 and ".jpg" give "42_7.jpg". A null message_id
                // becomes the text "null".
                val message_id: Long? = item.message_id
                val _id: Long = item.id
                item.storageFileName =
                    (message_id.toString() + "_" + _id + Common.getSelf().getExtention(
                        item.attachment!!
                    )).removeQueryParam()
            }
        }
        // These fields were written onto the model above, so later binds of the same item reuse
        // them.
        var file = File(item.fileStorageLocation + File.separator + item.storageFileName)
        // A full path longer than 15 characters replaces the built location.
        if ((item.fullPath?.length ?: 0) > 15) {
            file = File(item.fullPath ?: "")
        }
        if (!file.exists()) {
            // The holder's views go to the utility, which drives the progress bar, download and
            // play icons while the fetch runs.
            if (isAutoDownload) {
                selectImageUtility?.loadImageFromUrl(
                    getContext(),
                    file,
                    item,
                    binding.ivAttachment,
                    binding.ivDownload,
                    binding.progressBar,
                    binding.ivPlay,
                    binding.flImageLayout,
                    R.color.full_transparent,
                    attachmentDownloadStatusListener
                )
            } else {
                // Manual mode: only the download icon shows, over a type-based thumbnail, until
                // the user taps it.
                binding.ivPlay.hideAzView()
                binding.ivDownload.showAzView()
                binding.progressBar.hideAzView()
                if (selectImageUtility != null) {
                    selectImageUtility?.setThumbImageForAutoDownload(
                        getContext(),
                        item.attachmentType,
                        binding.ivAttachment,
                        binding.flImageLayout,
                        R.color.full_transparent
                    )
                }
            }
        } else {
            // The play overlay appears only on videos whose file is already on disk.
            if (item.attachmentType == ThreadUtility.ATTACHMENT_TYPE.VIDEO) {
                binding.ivPlay.visibility = View.VISIBLE
            } else {
                binding.ivPlay.visibility = View.GONE
            }
            binding.ivDownload.hideAzView()
            binding.progressBar.hideAzView()
            if (selectImageUtility != null) {
                selectImageUtility?.loadImageFromStorage(
                    getContext(),
                    file,
                    item,
                    binding.ivAttachment,
                    binding.flImageLayout,
                    R.color.full_transparent
                )
            }
            binding.flImageLayout.setBackgroundColor(
                common.getColor(
                    getContext(),
                    R.color.white
                )
            )
        }
    }

    /**
     * Like getItem, it throws when the list is null.
     */
    fun getItemData(position: Int): AttachmentModel {
        val model = if (attachmentsList != null) attachmentsList!![position] else null
        return model!!
    }

    fun setThreadId(threadId: Long) {
        this.threadId = threadId
    }

    fun notifyAdapter() {
        notifyDataSetChanged()
    }

    /**
     * Ids are positions, so they follow the row and not the attachment.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Inner so clicks can read the adapter's list, thread id, listener and utilities.
     */
    inner class AttachmentHolder(val binding: ItemThreadAllFilesBiBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        fun bind(item: AttachmentModel) {
            binding.setAttachmentModel(item)
            binding.executePendingBindings()
            // One listener serves both views; onClick tells them apart by view id.
            binding.cardView.setOnClickListener(this)
            binding.ivDownload.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            val item: AttachmentModel = getItemData(layoutPosition)
            if (appMethods != null) {
                // AppMethods is given the current context before it builds the path below.
                appMethods?.init(getContext())
            }
            // This path comes from AppMethods, not from the file built in onBindHolder. With no
            // AppMethods it becomes File(""), and every exists check below fails.
            val file = File(appMethods?.getMessageAttachmentPath(item) ?: "")
            AzLog.logI(TAG, "onClick--file-absoluteFile- " + file.absoluteFile)
            when (view.id) {
                // A tap on the download icon starts a fetch only when the file is missing;
                // otherwise it does nothing.
                R.id.ivDownload -> if (!file.exists()) {
                    if (selectImageUtility != null) {
                        selectImageUtility?.loadImageFromUrl(
                            getContext(),
                            file,
                            item,
                            binding.ivAttachment,
                            binding.ivDownload,
                            binding.progressBar,
                            binding.ivPlay,
                            binding.flImageLayout,
                            R.color.full_transparent,
                            attachmentDownloadStatusListener
                        )
                    }
                }
                // In these two screens, images and GIFs open FullScreenImageActivity with request
                // code 1, whether or not they have been downloaded.
                R.id.cardView -> if (getContext() is ThreadConversionActivity
                    || getContext() is CallingConvActivity
                ) {
                    if (item.attachmentType == ATTACHMENT_TYPE.IMAGE || item.attachmentType == ATTACHMENT_TYPE.GIF) {
                        val intentFullscreen = Intent(
                            getContext(),
                            FullScreenImageActivity::class.java
                        )
                        intentFullscreen.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, threadId)
                        intentFullscreen.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_ID, item.id)
                        // The whole list is sent only when it is non-empty, so the viewer can page
                        // through the other attachments.
                        if ((attachmentsList?.size?:0) > 0) {
                            intentFullscreen.putExtra(Constants.INTENT_KEY.KEY_MULTIPLE_ATTACHMENTS, attachmentsList as Serializable?)
                        }
                        (getContext() as Activity).startActivityForResult(intentFullscreen, 1)
                    } else {
                        if (file.exists()) {
                            // In this branch the type is never image or GIF, so the only condition
                            // left is that the download is not RUNNING.
                            if (item.download_state != DownloadStateData.RUNNING.ordinal
                                || item.attachmentType == ATTACHMENT_TYPE.IMAGE || item.attachmentType == ATTACHMENT_TYPE.GIF
                            ) {
                                appMethods?.openFullScreenImageActivity(
                                    getContext(),
                                    item.attachmentType,
                                    item.attachment!!,
                                    item.id,
                                    file,
                                    threadId
                                )
                            }
                        }
                    }
                } else {
                    // Outside those screens, every type needs the file on disk; images and GIFs
                    // open even while their download is RUNNING.
                    if (file.exists()) {
                        if (item.download_state != DownloadStateData.RUNNING.ordinal || item.attachmentType == ATTACHMENT_TYPE.IMAGE
                            || item.attachmentType == ATTACHMENT_TYPE.GIF
                        ) {
                            appMethods?.openFullScreenImageActivity(getContext(), item.attachmentType, item.attachment!!,
                                item.id, file, threadId)
                        }
                    }
                }
            }
        }
    }

    /**
     * mContext must be an Activity for the screen measurements, or construction throws.
     * Auto-download is off when no sync details exist.
     */
    init {
        // mContext must be an Activity, because the screen measurements cast it.
        common = Common.getSelf()
        appMethods = AppMethods.self
        selectImageUtility = SelectImageUtility.Companion.getSelf()
        deviceWidth = common.getScreenWidth(getContext() as Activity)
        // Reads the auto-download setting for the user id in Constants.USER_ID.
        isAutoDownload =
            ApplicationClass.Companion.getSelf().getUsersDataSyncDetails()?.isAutoDownload(Constants.USER_ID?.toLong()) ?: false
        deviceHeight = common.getScreenHeight(mContext as Activity)
        deviceWidth = common.getScreenWidth(mContext as Activity)
        // Set last, so the log calls in bind and click always have a tag.
        TAG = ThreadAllAttachmentAdapter::class.simpleName
    }
}
