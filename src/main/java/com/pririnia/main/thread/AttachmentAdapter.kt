/*
 * Shows thread attachments as grid cells in a RecyclerView. For each cell it works out where the
 * file lives on disk and whether to draw it from storage, download it automatically, or offer a
 * download button. Cell size, margins and card colours are set once per holder in
 * AttachmentHolder's init, from the host activity's type, the screen orientation and gridCount;
 * onBindHolder redraws the cell's content on every bind. A click on a holder opens a full-screen
 * viewer, toggles delete selection and posts the selection on the event bus, starts a download, or
 * passes the item to an AttachmentRemoveListener. Both constructors cast the context to Activity
 * to read the screen width, and the setters change state without refreshing the list, so callers
 * must notify the adapter themselves.
 */
package com.pririnia.main.thread

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ThreadParticipantImageListItemBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.removeQueryParam
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.interfaces.thread.AttachmentDownloadStatusListener
import com.pririnia.main.interfaces.thread.AttachmentRemoveListener
import com.pririnia.main.other.FullScreenImageActivity
import com.pririnia.main.pdfcenter.PdfCenterActivity
import com.pririnia.main.sync.UsersDataSyncDetails
import com.pririnia.main.thread.ThreadUtility.ATTACHMENT_TYPE
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.main.thread.threadinfo.ThreadInfoActivity
import com.pririnia.main.videochat.chat.CallingConvActivity
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.DownloadStateData
import com.pririnia.utils.Constants.INTENT_KEY
import com.pririnia.utils.EventBusHandler
import com.pririnia.utils.SelectImageUtility
import com.pririnia.view.recyclerview.SimpleRecyclerAdapter
import java.io.File
import java.io.Serializable

class AttachmentAdapter : SimpleRecyclerAdapter<AttachmentAdapter.AttachmentHolder> {
    private var TAG: String? = AttachmentAdapter::class.simpleName
    private var common: Common = Common.self
    /**
     * Column count used for cell sizing. In landscape in AllFilesGridActivity the cell height is
     * deviceWidth / gridCount; in PdfCenterActivity it is deviceWidth / (gridCount + 1.5)
     * truncated.
     */
    private var gridCount = 3
    /**
     * Held by reference, not copied, so changes the caller makes to the same list show up here
     * after the next notify.
     */
    private var attachmentsList: ArrayList<AttachmentModel>? = ArrayList()
    private var mContext: Context? = null
    private var appMethods: AppMethods? = null
    private var selectImageUtility: SelectImageUtility? = null
    /**
     * Set from the screen width at construction. It is set again in each holder init that runs in
     * portrait, so it is state shared by all holders created later.
     */
    private var deviceWidth = 0
    private var deviceHeight = 0
    /**
     * Read once in the constructor and never refreshed. If the user changes the auto-download
     * setting, the adapter must be rebuilt before new binds follow it.
     */
    private var isAutoDownload = false
    /**
     * Passed to the full-screen viewers on click and nowhere else. It stays 0 until setThreadId is
     * called.
     */
    private var threadId: Long = 0
    private var isItemRemoveView = false
    /**
     * Delete mode. onBindHolder reads it to draw the selection overlay, and onClick reads it in
     * PdfCenterActivity to toggle selection instead of opening the file.
     */
    private var showDelete = false
    private var attachmentRemoveListener: AttachmentRemoveListener? = null
    private var attachmentDownloadStatusListener: AttachmentDownloadStatusListener? = null

    /**
     * The context must be an Activity, because the cast below throws otherwise. Auto-download is
     * on only when sync details exist and say so for the current Constants.USER_ID; a null USER_ID
     * is passed through as null.
     */
    constructor(context: Context, attachmentsList: ArrayList<AttachmentModel>?, gridCount: Int = 3) : super(context) {
        common = Common.self
        this.attachmentsList = attachmentsList
        mContext = context
        this.gridCount = gridCount
        appMethods = AppMethods.self
        selectImageUtility = SelectImageUtility.self

        deviceWidth = common.getScreenWidth(context as Activity)
        val usersDataSyncDetails: UsersDataSyncDetails? = ApplicationClass.self.getUsersDataSyncDetails()
        isAutoDownload = usersDataSyncDetails != null && usersDataSyncDetails.isAutoDownload(
            Constants.USER_ID?.toLong()
        )
    }

    /**
     * Missing sync details turn auto-download off here too. This constructor is
     * the only place `isItemRemoveView` is set.
     */
    constructor(context: Context, attachmentsList: ArrayList<AttachmentModel>, isItemRemoveView: Boolean, gridCount: Int = 3) : super(
        context
    ) {
        common = Common.self
        this.attachmentsList = attachmentsList
        mContext = context
        this.gridCount = gridCount
        appMethods = AppMethods.self
        selectImageUtility = SelectImageUtility.self

        deviceWidth = common.getScreenWidth(context as Activity)
        val usersDataSyncDetails: UsersDataSyncDetails? = ApplicationClass.self.getUsersDataSyncDetails()
        isAutoDownload = usersDataSyncDetails != null && usersDataSyncDetails.isAutoDownload(Constants.USER_ID?.toLong())
        this.isItemRemoveView = isItemRemoveView
    }

    /**
     * A null list counts as empty, so the RecyclerView shows no cells rather than failing.
     */
    override fun getAdapterItemCount(): Int {
        return if (attachmentsList != null) attachmentsList!!.size else 0
    }

     /**
      * Builds a new list on every read, holding the models marked isSelectDelete in list order. It
      * is empty when nothing is selected or the list is null. onClick posts this list on the event
      * bus after each toggle.
      */
     val selectedAttachments: ArrayList<AttachmentModel>
        get() {
            val arrayList = ArrayList<AttachmentModel>()
            if (attachmentsList != null) {
                for (model in attachmentsList!!) {
                    if (model.isSelectDelete) {
                        arrayList.add(model)
                    }
                }
            }
            return arrayList
        }

    /**
     * Only swaps the reference and does not notify the RecyclerView, so the caller must call
     * notifyDataSetChanged or similar afterwards.
     */
    fun setAttachmentsList(attachmentsList: ArrayList<AttachmentModel>?) {
        this.attachmentsList = attachmentsList
    }

    fun setAttachmentRemoveListener(attachmentRemoveListener: AttachmentRemoveListener) {
        this.attachmentRemoveListener = attachmentRemoveListener
    }

    public fun setAttachmentDownloadStatusListener(attachmentDownloadStatusListener: AttachmentDownloadStatusListener) {
        this.attachmentDownloadStatusListener = attachmentDownloadStatusListener
    }

    /**
     * Throws if the list is null or the position is out of range. Callers rely on the count from
     * getAdapterItemCount matching the list.
     */
    fun getItem(position: Int): AttachmentModel {
        return attachmentsList!![position]
    }

    override fun onCreateHolder(viewGroup: ViewGroup, viewType: Int): AttachmentHolder {
        // The parent is given for layout params but not attached to (attachToRoot false), as
        // RecyclerView requires. All sizing happens in the holder's init.
        return  AttachmentHolder(ThreadParticipantImageListItemBinding.inflate(LayoutInflater.from(context), viewGroup, false))
    }

    override fun onBindHolder(attachmentHolder: AttachmentHolder, position: Int) {
        try {
            var file: File
            val threadParticipantImageListItemBinding: ThreadParticipantImageListItemBinding = attachmentHolder.binding
            // Holders are recycled, so every branch below has to set each view it touches.
            // Otherwise a cell would keep the icons or alpha of the previous item.
            val item: AttachmentModel = getItem(position)
            // The recycled holder's views are blanked before returning here.
            if (!item.isValid) {
                AzLog.logI(TAG, "-messageAttachmentData invalid-")
                clearCell(threadParticipantImageListItemBinding)
                return
            }
            // A short fullPath is not usable; the file is looked up in the attachment storage location instead
            if ((item.fullPath?.length ?: 0) <= 15) {
                // Both null and the literal text "null" count as unset. The filled-in value is
                // written back into the model, so later binds reuse it.
                if (item.fileStorageLocation == null || item.fileStorageLocation.equals("null")) {
                    item.fileStorageLocation = AppMethods.self.getMessageAttachmentPath(ApplicationClass.self)
                }
                if (item.storageFileName == null || item.storageFileName.equals("null")) {
                    // The name is message_id + "_" + id + the extension getExtention takes from
                    // attachment. For message 42 and id 7, with getExtention returning ".jpg", the
                    // name is "42_7.jpg". attachment must be non-null here, or the !! throws and
                    // the catch clears the cell.
                    item.storageFileName = removeQueryParam(
                        item.message_id.toString() + "_" +
                        item.id + Common.self.getExtention(item.attachment!!)
                    )
                }
                file = File(item.fileStorageLocation.toString() + File.separator + item.storageFileName)
            } else {
                file = File(item.fullPath ?: "")
            }
            // This is the file checked for existence and handed to the loaders below. It ends up
            // with the same path as file in both branches above.
            val file2 = if ((item.fullPath?.length ?: 0) > 15) File(item.fullPath ?: "") else file
            // PdfCenterActivity cells use their own background tint. Every other host uses
            // primary_accent, which is passed to the image loaders as the cell colour.
            val color: Int = if (context is PdfCenterActivity) R.color.clr_bg_pdf_center_cell else R.color.primary_accent
            // Three display states follow: missing with auto-download (load from URL), missing
            // without it (thumbnail and download icon), and present on disk (load from storage).
            if (!file2.exists()) {
                if (isAutoDownload) {
                    if (selectImageUtility != null) {
                        // The download, progress and play views are handed over, so this utility
                        // controls their visibility while it loads. The status listener, if set,
                        // is passed through with them.
                        selectImageUtility!!.loadImageFromUrl(
                            context,
                            file2,
                            item,
                            threadParticipantImageListItemBinding.ivAttachment,
                            threadParticipantImageListItemBinding.ivDownload,
                            threadParticipantImageListItemBinding.progressBar,
                            threadParticipantImageListItemBinding.ivPlay,
                            threadParticipantImageListItemBinding.flImageLayout,
                            color,
                            attachmentDownloadStatusListener
                        )
                    }
                } else {
                    // A missing file without auto-download shows only the download icon. A click
                    // on ivDownload in onClick then starts the same URL load by hand.
                    hideAzView(threadParticipantImageListItemBinding.ivPlay)
                    showAzView(threadParticipantImageListItemBinding.ivDownload)
                    hideAzView(threadParticipantImageListItemBinding.progressBar)
                    if (selectImageUtility != null) {
                        selectImageUtility!!.setThumbImageForAutoDownload(
                            context,
                            item.attachmentType,
                            threadParticipantImageListItemBinding.ivAttachment,
                            threadParticipantImageListItemBinding.flImageLayout,
                            color
                        )
                    }
                    // The download icon's background is a dark veil in PdfCenterActivity and a
                    // light veil elsewhere, to match the cell colour chosen above.
                    threadParticipantImageListItemBinding.ivDownload.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            if (context is PdfCenterActivity) R.color.black_transparent_10 else R.color.while_transparent_10
                        )
                    )
                }

            } else {
                // The play overlay shows only for VIDEO attachments, and only once the file is on
                // disk.
                showHideAzView(
                    threadParticipantImageListItemBinding.ivPlay,
                    item.attachmentType == ATTACHMENT_TYPE.VIDEO
                )
                hideAzView(threadParticipantImageListItemBinding.ivDownload)
                hideAzView(threadParticipantImageListItemBinding.progressBar)
                if (selectImageUtility != null) {
                    selectImageUtility!!.loadImageFromStorage(
                        context,
                        file2,
                        item,
                        threadParticipantImageListItemBinding.ivAttachment,
                        threadParticipantImageListItemBinding.flImageLayout,
                        color,
                        context is PdfCenterActivity
                    )
                }
            }
            // These texts are set for every host and then moved into the PDF-only fields and
            // blanked below when the host is PdfCenterActivity.
            threadParticipantImageListItemBinding.tvUserName.setText(item.userName)
            threadParticipantImageListItemBinding.tvSendDateTime.setText(item.sendDate)
            // The alpha is set in both branches because recycled cards keep their alpha. For
            // example, a selected item is drawn at 0.5, an unselected one at 0.95 in delete mode,
            // and every item at 1 outside it.
            if (showDelete) {
                showAzView(threadParticipantImageListItemBinding.rlDeleteSelection)
                threadParticipantImageListItemBinding.rlDeleteSelection.setSelected(item.isSelectDelete)
                threadParticipantImageListItemBinding.ivDelete.setSelected(item.isSelectDelete)
                threadParticipantImageListItemBinding.ivDelete.setColorFilter(
                    ContextCompat.getColor(context, R.color.orange),
                    PorterDuff.Mode.SRC_IN
                )
                threadParticipantImageListItemBinding.cardView.setAlpha(if (item.isSelectDelete) 0.5f else 0.95f)
            } else {
                hideAzView(threadParticipantImageListItemBinding.rlDeleteSelection)
                threadParticipantImageListItemBinding.cardView.setAlpha(1f)
            }
            // Runs on each bind, after the card was styled in the holder init, so
            // PdfCenterActivity cells always end with their own background and centred,
            // unstretched image.
            if (context is PdfCenterActivity) {
                threadParticipantImageListItemBinding.cardView.setCardBackgroundColor(
                    ContextCompat.getColor(context, R.color.clr_bg_pdf_center_cell)
                )
                threadParticipantImageListItemBinding.flImageLayout.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.clr_bg_pdf_center_cell)
                )
                threadParticipantImageListItemBinding.ivAttachment.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
                showAzView(threadParticipantImageListItemBinding.rlTop)
                showAzView(threadParticipantImageListItemBinding.rlBottomPDF)
                threadParticipantImageListItemBinding.tvTitlePDF.setText(item.userName)
                threadParticipantImageListItemBinding.tvdDateTimePDF.setText(item.sendDate)
                threadParticipantImageListItemBinding.tvUserName.setText("")
                threadParticipantImageListItemBinding.tvSendDateTime.setText("")
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
            clearCell(attachmentHolder.binding)
        }
    }

    /**
     * Resets content and overlay views only. Card colour, size and the rlTop and rlBottomPDF
     * visibility set in the holder init or the PDF branch are left as they are.
     */
    private fun clearCell(binding: ThreadParticipantImageListItemBinding) {
        binding.ivAttachment.setImageDrawable(null)
        binding.tvUserName.setText("")
        binding.tvSendDateTime.setText("")
        binding.tvTitlePDF.setText("")
        binding.tvdDateTimePDF.setText("")
        hideAzView(binding.ivPlay)
        hideAzView(binding.ivDownload)
        hideAzView(binding.progressBar)
        hideAzView(binding.rlDeleteSelection)
    }

    /**
     * Behaves like getItem: a null list or a bad position throws. onClick uses it with the
     * holder's layout position.
     */
    fun getItemData(position: Int): AttachmentModel {
        return  attachmentsList?.get(position)!!
    }

    public fun setThreadId(threadId: Long) {
        this.threadId = threadId
    }

    /**
     * Only stores the flag. The caller must notify the adapter so that bound cells redraw their
     * delete overlay.
     */
    public fun setDeleteUI(showDelete: Boolean) {
        this.showDelete = showDelete
    }

    /**
     * Clears the flags on the shared models without notifying, so cells show the old selection
     * until the next refresh.
     */
    public fun removeAllSelection() {
        if (attachmentsList != null) {
            for (model in attachmentsList!!) {
                model.isSelectDelete = false
            }
        }
    }

    /**
     * The id is just the position, so an item's id changes whenever items are inserted or removed
     * before it.
     */
    public override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * An inner class, so it reads the adapter's context, deviceWidth, gridCount, isItemRemoveView
     * and listeners directly. All sizing is done once here per holder, not on each bind.
     */
    public inner class AttachmentHolder(
        binding: ThreadParticipantImageListItemBinding
    ) : RecyclerView.ViewHolder(binding.getRoot()), View.OnClickListener {
        val binding: ThreadParticipantImageListItemBinding

        init {
            this.binding = binding

            // The card's own layout params object is edited in place. Margins start at zero and
            // may be replaced below for PdfCenterActivity or the remove view.
            var cardLP = binding.cardView.layoutParams
            var cardLPMLP = cardLP as ViewGroup.MarginLayoutParams
            cardLPMLP.setMargins(0, 0, 0, 0)
            // Orientation is read when the holder is created. Holders made before a rotation keep
            // their old sizes until they are re-created.
            if (common.getScreenOrientation(context as Activity) ==
                Configuration.ORIENTATION_LANDSCAPE
            ) {
                deviceHeight = common.getScreenHeight(mContext as Activity)

                // Other hosts first: ThreadConversionActivity and CallingConvActivity get a square
                // of a third of the width, and otherwise isItemRemoveView picks between a
                // quarter-width square and the layout's own size.
                if (context !is AllFilesGridActivity && context !is PdfCenterActivity) {
                    if (context is ThreadConversionActivity || context is CallingConvActivity) {
                        binding.flImageLayout.layoutParams = FrameLayout.LayoutParams(
                            deviceWidth / 3, deviceWidth / 3
                        )
                        binding.cardView.setCardBackgroundColor(
                            ContextCompat.getColor(
                                context, R.color.file_card_border
                            )
                        )
                    } else {
                        // The quarter-width square with a blue card is the removable-attachment
                        // style. Otherwise the layout's size is kept, with a grey card and no top
                        // bar.
                        if (isItemRemoveView) {
                            binding.flImageLayout.layoutParams = FrameLayout.LayoutParams(
                                deviceWidth / 4, deviceWidth / 4
                            )
                            binding.cardView.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    context, R.color.dialog_blue
                                )
                            )
                        } else {
                            binding.cardView.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    context, R.color.light_gray
                                )
                            )
                            hideAzView(binding.rlTop)
                        }
                    }
                } else {

                    showAzView(binding.rlTop)
                    if (context is PdfCenterActivity) {
                        cardLPMLP.setMargins(
                            context.getResources().getDimensionPixelSize(R.dimen._8sdp),
                            context.getResources().getDimensionPixelSize(R.dimen._2sdp),
                            context.getResources().getDimensionPixelSize(R.dimen._8sdp),
                            context.getResources().getDimensionPixelSize(R.dimen._2sdp)
                        )
                        // Integer division by the truncated sum. With gridCount 3, 3 + 1.5 = 4.5
                        // truncates to 4, so a 1080 px width gives a 270 px tall cell.
                        binding.flImageLayout.layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, deviceWidth / (gridCount + 1.5f).toInt()
                        )
                        binding.cardView.setCardBackgroundColor(
                            ContextCompat.getColor(
                                context, R.color.clr_bg_pdf_center_cell
                            )
                        )
                        binding.cardView.setContentPadding(
                            context.getResources()
                                .getDimensionPixelSize(R.dimen.dim_2),
                            context.getResources()
                                .getDimensionPixelSize(R.dimen.dim_2),
                            context.getResources()
                                .getDimensionPixelSize(R.dimen.dim_2),
                            context.getResources()
                                .getDimensionPixelSize(R.dimen.dim_2)
                        )
                        binding.flImageLayout.setBackgroundColor(
                            ContextCompat.getColor(
                                context, R.color.black_full_transparency
                            )
                        )
                    } else {
                        // In landscape the height follows gridCount. For example, 1080 / 3 = 360
                        // px. The portrait branch below always divides by 3.
                        binding.flImageLayout.layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, deviceWidth / gridCount
                        )
                        binding.cardView.setCardBackgroundColor(
                            ContextCompat.getColor(
                                context, R.color.file_card_border
                            )
                        )
                    }
                }
            } else {
                // Portrait refreshes deviceWidth before sizing, and the refreshed value stays in
                // place for holders created later.
                deviceWidth = common.getScreenWidth(mContext as Activity)
                if (context !is AllFilesGridActivity && context !is PdfCenterActivity) {
                    if (context is ThreadConversionActivity || context is CallingConvActivity) {
                        binding.flImageLayout.layoutParams = FrameLayout.LayoutParams(
                            deviceWidth / 3, deviceWidth / 3
                        )
                        binding.cardView.setCardBackgroundColor(
                            ContextCompat.getColor(
                                context, R.color.file_card_border
                            )
                        )
                    } else {
                        if (isItemRemoveView) {
                            binding.flImageLayout.layoutParams = FrameLayout.LayoutParams(
                                deviceWidth / 4, deviceWidth / 4
                            )
                            binding.cardView.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    context, R.color.dialog_blue
                                )
                            )
                        } else {
                            binding.cardView.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    context, R.color.light_gray
                                )
                            )
                            hideAzView(binding.rlTop)
                        }
                    }
                } else {
                    showAzView(binding.rlTop)
                    if (context is PdfCenterActivity) {
                        // Portrait uses narrower side margins (_6sdp) than landscape (_8sdp). The
                        // same truncated divisor is applied to the height.
                        cardLPMLP.setMargins(
                            context.getResources().getDimensionPixelSize(R.dimen._6sdp),
                            context.getResources().getDimensionPixelSize(R.dimen._2sdp),
                            context.getResources().getDimensionPixelSize(R.dimen._6sdp),
                            context.getResources().getDimensionPixelSize(R.dimen._2sdp)
                        )
                        binding.flImageLayout.layoutParams =
                            FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                deviceWidth / (gridCount + 1.5f).toInt()
                            )
                        binding.cardView.setCardBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.clr_bg_pdf_center_cell
                            )
                        )
                        binding.cardView.setContentPadding(
                            context.getResources()
                                .getDimensionPixelSize(R.dimen.dim_2),
                            context.getResources()
                                .getDimensionPixelSize(R.dimen.dim_2),
                            context.getResources()
                                .getDimensionPixelSize(R.dimen.dim_2),
                            context.getResources()
                                .getDimensionPixelSize(R.dimen.dim_2)
                        )
                        binding.flImageLayout.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.black_full_transparency
                            )
                        )
                    } else {
                        // Unlike landscape, the height here ignores gridCount and is always a
                        // third of the width.
                        binding.flImageLayout.layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, deviceWidth / 3
                        )
                        binding.cardView.setCardBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.file_card_border
                            )
                        )
                    }
                }
            }
            // Comes after the orientation branches so that ThreadInfoActivity always gets a fixed
            // dim_120 square, whatever size was set above.
            if (context is ThreadInfoActivity) {
                binding.flImageLayout.layoutParams = FrameLayout.LayoutParams(
                    context.getResources().getDimensionPixelSize(R.dimen.dim_120),
                    context.getResources().getDimensionPixelSize(R.dimen.dim_120)
                )
            }
            // A removable cell wires only the remove icon. Card taps and the download icon get no
            // listener, so the viewer and manual download cannot be reached from it.
            if (isItemRemoveView) {
                showAzView(binding.ivRemove)
                binding.ivRemove.setOnClickListener(this)

                // The dim_10 margins on every side replace whichever margins the branches above
                // set.
                cardLPMLP.setMargins(
                    context.getResources().getDimensionPixelOffset(R.dimen.dim_10), context.getResources()
                        .getDimensionPixelOffset(R.dimen.dim_10),
                    context.getResources().getDimensionPixelOffset(R.dimen.dim_10), context.getResources()
                        .getDimensionPixelOffset(R.dimen.dim_10)
                )
            } else {
                // ivRemove is hidden here, so in normal cells only the card and the download icon
                // react to clicks.
                binding.cardView.setOnClickListener(this)
                binding.ivDownload.setOnClickListener(this)
                hideAzView(binding.ivRemove)
            }
        }


        override fun onClick(view: View) {
            val id = view.getId()
            // The name holds the item model, not a position. It is looked up by layout position,
            // so a bad position throws from getItemData.
            val adapterPosition = getItemData(getLayoutPosition())
            if (!adapterPosition.isValid) return
            if (appMethods != null) {
                // init runs with this context before the path lookup below, which takes its path
                // from AppMethods rather than from the fullPath logic used in onBindHolder.
                appMethods!!.init(context)
            }
            val path: String = appMethods?.getMessageAttachmentPath(adapterPosition) ?: ""
            val file = File(path)
            AzLog.logI(TAG, "onClick--file-absoluteFile- " + file.absoluteFile)
            if (id == R.id.cardView) {
                // In the conversation and call screens, images and GIFs open the swipeable viewer.
                // Any other type falls through to the last branch below.
                if ((context is ThreadConversionActivity || context is CallingConvActivity)
                    && (adapterPosition.attachmentType == ATTACHMENT_TYPE.IMAGE || adapterPosition.attachmentType == ATTACHMENT_TYPE.GIF)
                ) {
                    val intent = Intent(context, FullScreenImageActivity::class.java)
                    intent.putExtra(INTENT_KEY.KEY_THREAD_ID, threadId)
                    intent.putExtra(INTENT_KEY.KEY_ATTACHMENT_ID, adapterPosition.id)
                    // ArrayList is Serializable, so the whole current list can go in the intent.
                    // An empty list sends no list extra at all.
                    if ((attachmentsList?.size ?: 0) > 0) {
                        intent.putExtra(INTENT_KEY.KEY_MULTIPLE_ATTACHMENTS, attachmentsList as Serializable)
                    }
                    (context as Activity).startActivityForResult(intent, 1)
                } else if (context is PdfCenterActivity) {
                    // In delete mode a tap only toggles selection. notifyDataSetChanged redraws
                    // the alpha and overlay, and subscribers get a fresh selectedAttachments list.
                    if (showDelete) {
                        adapterPosition.isSelectDelete = !adapterPosition.isSelectDelete
                        notifyDataSetChanged()
                        EventBusHandler.getSelf().post(selectedAttachments)
                        return
                    }
                    if (file.exists()) {
                        // A running download blocks opening only for types other than IMAGE and
                        // GIF. For example, a video whose download_state equals RUNNING.ordinal
                        // does nothing on tap, while an image opens anyway.
                        if (adapterPosition.download_state == null || adapterPosition.download_state != DownloadStateData.RUNNING.ordinal || adapterPosition.attachmentType == ATTACHMENT_TYPE.IMAGE || adapterPosition.attachmentType == ATTACHMENT_TYPE.GIF) {
                            if (appMethods != null) {
                                appMethods!!.openFullScreenImageActivity(context, adapterPosition.attachmentType, adapterPosition.attachment!!, adapterPosition.id, file, threadId)
                            }
                        }
                    }
                } else {
                    if (file.exists()) {
                        if (adapterPosition.download_state == null || adapterPosition.download_state != DownloadStateData.RUNNING.ordinal || adapterPosition.attachmentType == ATTACHMENT_TYPE.IMAGE || adapterPosition.attachmentType == ATTACHMENT_TYPE.GIF) {
                            if (appMethods != null) {
                                appMethods!!.openFullScreenImageActivity(context, adapterPosition.attachmentType, adapterPosition.attachment!!, adapterPosition.id, file, threadId)
                            }
                        }
                    }
                }
            } else if (id == R.id.ivDownload) {
                // Starts the same URL load that auto-download uses, but only when the file is
                // still missing. It always passes primary_accent as the colour, whatever the host
                // is.
                if (!file.exists()) {
                    if (selectImageUtility != null) {
                        selectImageUtility!!.loadImageFromUrl(
                            context,
                            file,
                            adapterPosition,
                            binding.ivAttachment,
                            binding.ivDownload,
                            binding.progressBar,
                            binding.ivPlay,
                            binding.flImageLayout,
                            R.color.primary_accent,
                            attachmentDownloadStatusListener
                        )
                    }
                }
            } else if (id == R.id.ivRemove) {
                // The adapter does not remove the item itself. The listener gets the model and is
                // expected to update the list and notify the adapter.
                if (attachmentRemoveListener != null) {
                    attachmentRemoveListener!!.removeItem(adapterPosition)
                }
            }
        }
    }
}
