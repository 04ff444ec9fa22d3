/*
 * Shows one message and its per-recipient delivery details in a list. Position 0 draws the message
 * bubble: its text, its first attachment preview, and its forward, ack and pin markers. Each later
 * position draws one read_status entry with its read, ack and delivered times, under one shared
 * sticky header. setData supplies the MessageModel, and the count, view-type, bind and header
 * methods all read that same field. Recipient rows resolve their user, staff type or provider
 * group once and cache the result on the ReadStatusModel. A missing record can save a placeholder
 * to Realm and start at most one address-book sync per adapter.
 */
package com.pririnia.main.thread.messages.adapter

import android.app.Activity
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ItemRvCallingConvRightBinding
import com.pririnia.databinding.ItemRvMsgReadStatusBinding
import com.pririnia.databinding.ItemRvMsgReadStatusTitleBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.isStringTrueOr1
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.addressbook.ProviderGroupModel
import com.pririnia.main.addressbook.model.StaffTypeUserData
import com.pririnia.main.interfaces.AttachmentDialogListener
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.main.thread.messagemodel.MessageModel
import com.pririnia.main.thread.messagemodel.ReadStatusModel
import com.pririnia.main.user.UserModel
import com.pririnia.realm.ModelProvider
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility
import com.pririnia.view.recyclerview.CustomRecyclerView
import com.pririnia.view.recyclerview.expandrow.ExpandRecyclerAdapter
import com.pririnia.view.recyclerview.stickyrecycleview.StickyRecyclerHeadersAdapter
import com.bumptech.glide.request.RequestOptions
import java.io.File

/**
 * Must be created with an Activity context: the lookup branches in onBindHolder cast context to
 * Activity before starting an address-book sync.
 */
class MessageDetailsAdapter(context: Context) : ExpandRecyclerAdapter<MessageStatusDetailsVH>(context), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    private val TAG = MessageDetailsAdapter::class.java.simpleName
    private var mMessageModel: MessageModel? = null
    private var mAddressBookProcess = AddressBookProcess.self
    private var common = Common.self
    /**
     * Chosen for tablet or phone in init; isLengthOffsetReached compares trimmed content length
     * against this value.
     */
    private var msgLengthOffset = ThreadUtility.MOBILE_LENGTH_OFFSET
    private var msgLengthOffsetWithAtchmt = ThreadUtility.MOBILE_ATCHMT_LENGTH_OFFSET
    private var appMethods = AppMethods.self
    /**
     * One-shot flag shared by the user and staff-type branches, so a full address-book sync starts
     * at most once per adapter instance.
     */
    private var isApiCallSyncUserStafftype: Boolean = true
    private var context: Context
    private var applicationImgDir: String? = null
    /**
     * Overwritten on every bind of position 0 with the first attachment's local path; the click
     * handlers build their own File instead of reading this field.
     */
    private var resourceFile: File? = null
    private var options: RequestOptions
    private var optionsProfile: RequestOptions
    private var selectImageUtility: SelectImageUtility
    private val msgBubbleWidth: Double
    private val msgBubbleWidthOnlyMsg: Double
    private val msgBubbleHeight: Double
    private val msgBubbleMinWidth: Double
    /**
     * Read once at construction, so a change to the user's auto-download setting only takes effect
     * when the adapter is recreated.
     */
    private var isAutoDownload: Boolean
    private var attachmentDialogListener: AttachmentDialogListener? = null

    init {
        this.context = context
        setHasStableIds(true)
        common = Common.self
        appMethods = AppMethods.self
        applicationImgDir = appMethods.getMessageAttachmentPath(context)

        options = AppMethods.getGlideImageRoundendCornerOptionsforCenterCrop(android.R.color.transparent, context.resources.getDimensionPixelOffset(R.dimen.dim_4))
        optionsProfile = AppMethods.getGlideImageRoundendCornerOptionsforCenterCrop(R.drawable.icon_default_userpic, 100)

        selectImageUtility = SelectImageUtility.self
        msgBubbleWidth = context.resources.getDimensionPixelOffset(R.dimen.msg_bubble_max_width).toDouble()
        msgBubbleWidthOnlyMsg = context.resources.getDimensionPixelOffset(R.dimen.msg_bubble_max_width_only_msg).toDouble()
        // Height equals width, so the attachment preview is drawn as a square.
        msgBubbleHeight = msgBubbleWidth * 1
        msgBubbleMinWidth = context.resources.getDimensionPixelOffset(R.dimen.msg_bubble_min_width).toDouble()
        msgLengthOffset = if (common.isTablet(context)) ThreadUtility.TABLET_LENGTH_OFFSET else ThreadUtility.MOBILE_LENGTH_OFFSET
        msgLengthOffsetWithAtchmt = if (common.isTablet(context)) ThreadUtility.TABLET_ATCHMT_LENGTH_OFFSET else ThreadUtility.MOBILE_ATCHMT_LENGTH_OFFSET

        isAutoDownload = ApplicationClass.self.getUsersDataSyncDetails()?.isAutoDownload(Constants.USER_ID?.toLong()) ?: false
    }

    /**
     * Returns the message row plus one row per read status, e.g. 3 entries give 1 + 3 = 4
     * positions. With no entries it returns 2: the message row and a row that onBindHolder hides.
     */
    override fun getAdapterItemCount(): Int {
        return if (hasReadStatusEntry()) {
            MESSAGE_VIEW_COUNT_PLUS + (mMessageModel?.read_status?.size ?: 0)
        } else {
            MESSAGE_VIEW_EMPTY_READ_STATUS_COUNT_PLUS
        }
    }

    /**
     * Returns the same count as getAdapterItemCount, so the expandable list covers the same
     * positions.
     */
    override fun getExpandableItemCount(): Int {
        return if (hasReadStatusEntry()) {
            MESSAGE_VIEW_COUNT_PLUS + (mMessageModel?.read_status?.size ?: 0)
        } else {
            MESSAGE_VIEW_EMPTY_READ_STATUS_COUNT_PLUS
        }
    }


    /**
     * Only stores the model and triggers no refresh, so the caller must notify the adapter
     * afterwards.
     */
    fun setData(mMessageModel: MessageModel) {
        this.mMessageModel = mMessageModel
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): MessageStatusDetailsVH {
        // Only position 0 gets the MESSAGE type (see getItemViewType), so every other position
        // inflates a read-status row.
        return if (viewType == CHILD_ITEM_VIEW_TYPE.MESSAGE.ordinal) {
            MessageViewHolder(ItemRvCallingConvRightBinding.inflate(LayoutInflater.from(context), parent, false))
        } else {
            ChildDetailsViewHolder(ItemRvMsgReadStatusBinding.inflate(LayoutInflater.from(context), parent, false))
        }
    }

    /**
     * Position 0 binds the message bubble. Positions from 1 onward bind read_status[position - 1],
     * or hide the spare row when there are no entries. Every visibility and width is set in both
     * branches because holders are recycled.
     */
    override fun onBindHolder(holder: MessageStatusDetailsVH, position: Int) {
        if (position == 0) {
            val binding = (holder as MessageViewHolder).binding

            // When is_html is 1, the bubble's content layout is hidden entirely.
            if (mMessageModel?.is_html != null && mMessageModel?.is_html == 1) {
                hideAzView(binding.rlRightMsgContent)
            } else {
                showAzView(binding.rlRightMsgContent)
            }
            if (common.isStringEmpty(mMessageModel?.content)) {
                hideAzView(binding.tvRightMessage)
            } else {
                showAzView(binding.tvRightMessage)
                // Prefers the prepared spannableContent over the raw content; link clicks are
                // enabled only when isContainHtml is true.
                binding.tvRightMessage.text = if (mMessageModel?.spannableContent == null) mMessageModel?.content else mMessageModel?.spannableContent
                if (mMessageModel?.isContainHtml == true) {
                    binding.tvRightMessage.movementMethod = LinkMovementMethod.getInstance()
                }
                binding.tvRightMessage.makeTextViewResizable(3, context.resources.getString(R.string.lbl_more), context.resources.getString(R.string.less))
            }
            val lOUserId = mMessageModel?.o_user_id ?: 0L
            // A positive o_user_id marks a forwarded message: the original author and the forward
            // icon are shown, and the ack icon's end margin becomes dim_24 instead of dim_12.
            if (lOUserId > 0) {
                showAzView(binding.tvRightAuthorName)
                showAzView(binding.ivRightForwardedMsg)

                val layoutParams = binding.ivRightAckMsg.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.marginEnd = context.resources.getDimensionPixelOffset(R.dimen.dim_24)
                binding.tvRightAuthorName.text = mMessageModel?.o_user_name
            } else {
                hideAzView(binding.tvRightAuthorName)
                hideAzView(binding.ivRightForwardedMsg)

                val layoutParams = binding.ivRightAckMsg.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.marginEnd = context.resources.getDimensionPixelOffset(R.dimen.dim_12)
            }
            hideAzView(binding.layoutParticipantImgList.rlPDFData)
            // Without attachments the bubble width depends on the text. Empty content gets the
            // minimum width, long text gets the text-only maximum, and anything else wraps its
            // content.
            if ((mMessageModel?.attachments?.size ?: 0) == 0) {
                val lpi = binding.layoutParticipantImgList
                hideAzView(lpi.tvShowMore)
                hideAzView(lpi.cardView)
                hideAzView(lpi.ivAttachment)
                if (binding.llRightConvContent.layoutParams != null) {
                    binding.llRightConvContent.layoutParams.width =
                            if (common.isStringEmpty(mMessageModel?.content)) {
                                msgBubbleMinWidth.toInt()
                            } else {
                                if (isLengthOffsetReached(mMessageModel!!)) {
                                    msgBubbleWidthOnlyMsg.toInt()
                                } else {
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                }
                            }
                }
            } else {
                val lpi = binding.layoutParticipantImgList
                showAzView(lpi.cardView)
                showAzView(lpi.ivAttachment)

                // With attachments the bubble, image and frame are all fixed to the maximum bubble
                // width, with the square height.
                lpi.ivAttachment.layoutParams?.width = msgBubbleWidth.toInt()
                lpi.ivAttachment.layoutParams?.height = msgBubbleHeight.toInt()
                lpi.flImageLayout.layoutParams?.width = msgBubbleWidth.toInt()
                lpi.flImageLayout.layoutParams?.height = msgBubbleHeight.toInt()
                binding.llRightConvContent.layoutParams?.width = msgBubbleWidth.toInt()

                val size = mMessageModel?.attachments?.size ?: 0
                // Only the first attachment is previewed; the remaining ones are summarized by the
                // show-more label.
                val model: AttachmentModel = mMessageModel?.attachments?.get(0)!!
                resourceFile = File(appMethods.getMessageAttachmentPath(model))
                // For example, 4 attachments show the label with size - 1 = 3. Its box is 1/2.5 of
                // the bubble width and 1/3.5 of the bubble height.
                if (size > 1) {
                    showAzView(lpi.tvShowMore)
                    lpi.tvShowMore.layoutParams?.width = (msgBubbleWidth / 2.5).toInt()
                    lpi.tvShowMore.layoutParams?.height = (msgBubbleHeight / 3.5).toInt()
                    lpi.tvShowMore.text = String.format(context.getString(R.string.image_plus_more), (size - 1))
                } else {
                    hideAzView(binding.layoutParticipantImgList.tvShowMore)
                }
                // The file is not yet on disk. If auto-download is off and no download is pending
                // for this attachment, only a typed thumbnail is drawn. Otherwise loadImageFromUrl
                // receives the download, progress and play views.
                if (!resourceFile!!.exists()) {
                    hideAzView(binding.layoutParticipantImgList.ivPlay)
                    if (!isAutoDownload && !SelectImageUtility.self.isDownloadPending(model.attachment ?: "")) {
                        hideAzView(binding.layoutParticipantImgList.progressBar)
                        selectImageUtility.setThumbImageForAutoDownload(context, model.attachmentType, binding.layoutParticipantImgList.ivAttachment, binding.layoutParticipantImgList.flImageLayout, R.color.primary_accent)
                    } else {
                        selectImageUtility.loadImageFromUrl(context, resourceFile!!, model, binding.layoutParticipantImgList.ivAttachment, binding.layoutParticipantImgList.ivDownload, binding.layoutParticipantImgList.progressBar, binding.layoutParticipantImgList.ivPlay, binding.layoutParticipantImgList.flImageLayout, R.color.primary_accent, null)
                    }
                } else {
                    val lp = binding.layoutParticipantImgList
                    // The file is already on disk. The play icon shows only for video, and the
                    // progress and download controls are hidden.
                    showHideAzView(lp.ivPlay, model.attachmentType == ThreadUtility.ATTACHMENT_TYPE.VIDEO)
                    hideAzView(lp.progressBar)
                    hideAzView(lp.ivDownload)

                    //remove from pending list if available
                    selectImageUtility.removeFromDownloadPendingList(model.attachment!!)

                    selectImageUtility.loadImageFromStorage(context, resourceFile!!, model, binding.layoutParticipantImgList.ivAttachment, binding.layoutParticipantImgList.flImageLayout, R.color.primary_accent, true)
                    // The PDF name row shows only for a PDF attachment whose URL yields a
                    // non-empty file name.
                    val fileName = common.getFileNameWithExtensionFromUrl(model.attachment ?: "")

                    showHideAzView(binding.layoutParticipantImgList.rlPDFData, model.attachmentType == ThreadUtility.ATTACHMENT_TYPE.PDF && !common.isStringEmpty(fileName))
                    binding.layoutParticipantImgList.tvPDFName.text = fileName
                }
            }
            // The ack marker uses isStringTrueOr1, while the read-status rows and header test
            // ack_status for exactly "1".
            showHideAzView(binding.ivRightAckMsg, mMessageModel?.ack_status.isStringTrueOr1())
            showHideAzView(binding.ivRightPinMsg, mMessageModel?.is_pinned == 1)
            return
        }
        if (hasReadStatusEntry()) {
            val binding = (holder as ChildDetailsViewHolder).binding
            showAzView(holder.itemView)
            // Position 0 is the message row, so the read-status index is shifted down by one.
            val readStatus = getItem(position - 1)
            // The row's subject is picked in order: a positive user_id, then a positive
            // staff_type_id, then a positive provider_group_id.
            if ((readStatus.user_id ?: 0) > 0) {
                //user
                var model = readStatus.mAnyUserStaffLocation as? UserModel
                // mAnyUserStaffLocation caches the resolved model for later binds. A null lookup
                // result is stored as well, so a missing user is looked up again on the next bind.
                if (model == null) {
                    model = mAddressBookProcess.getUserModelFromIdAsync(null, readStatus.user_id)
                    readStatus.mAnyUserStaffLocation = model
                    // No local user exists, so a placeholder holding only user_id is written in an
                    // asynchronous Realm transaction.
                    if (model == null) {
                        //save used user in database
                        val userModel: UserModel? = UserModel()
                        userModel?.user_id = (readStatus.user_id ?: 0)
                        RealmManager.self.realmInstance.executeTransactionAsync { realm ->
                            ModelProvider.get().saveJsonAnyModel(realm,
                                    Constants.DATABASE_TAG.DB_SAVE_USER, UserModel::class.java, userModel, true, null)
                        }
                    }
                    // A missing model counts as user_type_id -1. That triggers the one-time full
                    // user sync, with this adapter's Activity set as the listener.
                    if (isApiCallSyncUserStafftype && (model?.user_type_id ?: -1) <= 0) {
                        isApiCallSyncUserStafftype = false
                        AddressBookProcess.self.setListener(context as Activity)
                        AddressBookProcess.self.fillAllUsersDetails(null)
                    }
                }

                // Display name falls back from name to fullName, then to the n/a placeholder
                // string.
                binding.tvReceiverUserName.text = if (!Common.self.isStringEmpty(model?.name)) model?.name ?: "" else if (!Common.self.isStringEmpty(model?.fullName)) model?.fullName ?: "" else context.getString(R.string.na_place_holder)
                selectImageUtility.loadProfilePicFromUrl(context, model?.profile_pic
                        ?: "", binding.ivUserPic, null, optionsProfile, R.drawable.icon_default_userpic)
            } else if ((readStatus.staff_type_id ?: 0) > 0) {
                //staff type
                var model = readStatus.mAnyUserStaffLocation as? StaffTypeUserData
                if (model == null) {
                    model = mAddressBookProcess.getStaffTypeUserDataFromIdAsync(null, readStatus.staff_type_id)
                    readStatus.mAnyUserStaffLocation = model
                    // Same placeholder save as the user branch, but for the staff type id.
                    if (model == null) {
                        //save used staff type in database
                        val userModel: StaffTypeUserData? = StaffTypeUserData()
                        userModel?.staff_type_id = (readStatus.staff_type_id ?: 0)
                        RealmManager.self.realmInstance.executeTransactionAsync { realm ->
                            ModelProvider.get().saveJsonAnyModel(realm,
                                    Constants.DATABASE_TAG.DB_SAVE_USER_STAFF_TYPE, StaffTypeUserData::class.java, userModel, true, null)
                        }
                    }
                    // For staff types, an empty title is the signal that triggers the one-time
                    // sync.
                    if (isApiCallSyncUserStafftype && common.isStringEmpty(model?.title)) {
                        isApiCallSyncUserStafftype = false
                        AddressBookProcess.self.setListener(context as Activity)
                        AddressBookProcess.self.fillAllUsersDetails(null)
                    }
                }
                binding.tvReceiverUserName.text = model?.title ?: ""
                selectImageUtility.loadProfilePicFromUrl(context, model?.profile_image
                        ?: "", binding.ivUserPic, null, optionsProfile, R.drawable.ic_stafftype)

            } else if ((readStatus.provider_group_id ?: 0) > 0) {
                //provider
                var model = readStatus.mAnyUserStaffLocation as? ProviderGroupModel
                // Provider groups are only looked up and cached; no placeholder is saved and no
                // sync is started for them.
                if (model == null) {
                    model = mAddressBookProcess.getProviderGroupModelFromId(null, readStatus.provider_group_id)
                    readStatus.mAnyUserStaffLocation = model
                }
                binding.tvReceiverUserName.text = model?.name ?: ""
                selectImageUtility.loadProfilePicFromUrl(context, model?.profile_image
                        ?: "", binding.ivUserPic, null, optionsProfile, R.drawable.ic_phisical_loc)
            }

            // An unread entry shows the not-delivered icon and "-". The text becomes the
            // out-of-office label when the cached subject is a UserModel with is_oom equal to 1.
            if (common.isStringEmpty(readStatus.read_date)) {
                binding.ivStatusRead.setImageResource(R.drawable.icon_status_not_delivered)
                binding.tvStatusReadDate.text = "-"
                if (readStatus.mAnyUserStaffLocation is UserModel && (readStatus.mAnyUserStaffLocation as? UserModel)?.is_oom != null && (readStatus.mAnyUserStaffLocation as? UserModel)?.is_oom == 1) {
                    binding.tvStatusReadDate.text = context.resources.getString(R.string.label_oom)
                }
            } else {
                binding.ivStatusRead.setImageResource(R.drawable.message_read)
                binding.tvStatusReadDate.text = getDateInDisplayFormat(readStatus.read_date ?: "")
            }

            // The ack icon and date appear only for messages whose ack_status is "1". The header
            // title uses the same test, so the columns and the title appear together.
            if (mMessageModel?.ack_status.equals("1", ignoreCase = false)) {
                showAzView(binding.ivStatusAck)
                showAzView(binding.tvStatusAckDate)
                val isEmptyAckDate = common.isStringEmpty(readStatus.ack_date)
                binding.ivStatusAck.setImageResource(if (isEmptyAckDate) R.drawable.icon_status_not_delivered else R.drawable.message_read_ack)
                binding.tvStatusAckDate.text = if (isEmptyAckDate) "-" else getDateInDisplayFormat(readStatus.ack_date ?: "")
            } else {
                hideAzView(binding.ivStatusAck)
                hideAzView(binding.tvStatusAckDate)
            }

            // A message still in the SEND_OFFLINE state shows as not delivered for every
            // recipient.
            if ((mMessageModel?.message_status ?: 0) == ThreadUtility.MESSAGE_STATUS.SEND_OFFLINE.ordinal) {
                binding.ivStatusDelivered.setImageResource(R.drawable.icon_status_not_delivered)
                binding.tvStatusDeliveredDate.text = "-"
            } else {
                binding.ivStatusDelivered.setImageResource(R.drawable.message_delivered)
                // Copies the message's send_date onto the shared ReadStatusModel before
                // deliveredDate is read for display.
                readStatus.send_date = mMessageModel?.send_date ?: ""
                binding.tvStatusDeliveredDate.text = readStatus.deliveredDate
            }
            return
        }
        // The spare row counted when there are no read statuses stays hidden, leaving only its
        // sticky header visible.
        hideAzView(holder.itemView)
    }

    private enum class CHILD_ITEM_VIEW_TYPE {
        MESSAGE, DETAILS
    }

    override fun getItemViewType(position: Int): Int {
        return (if (position == 0) CHILD_ITEM_VIEW_TYPE.MESSAGE else CHILD_ITEM_VIEW_TYPE.DETAILS).ordinal
    }

    /**
     * Read-status row whose llStatusTimes section expands and collapses through the base adapter
     * when the card is tapped.
     */
    private inner class ChildDetailsViewHolder(val binding: ItemRvMsgReadStatusBinding) : MessageStatusDetailsVH(binding.root), View.OnClickListener {

        init {
            keepOne.setDisplayElevation(0)
            setExpandView(binding.llStatusTimes)
            binding.cardMessageStatusDetails.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            if (v.id == R.id.cardMessageStatusDetails) {
                toggle(this)
                // Assumes the adapter is attached to a CustomRecyclerView with a
                // LinearLayoutManager.
                val parent = itemView.parent as CustomRecyclerView
                val layoutManager = parent.layoutManager as LinearLayoutManager?
                val current = layoutManager?.findViewByPosition(layoutPosition)
                val max = parent.height
                // When the opened row is the last visible one, the list waits 400 ms and then
                // scrolls by the overflow. For example, a row bottom of 1200 in a 1000-pixel-high
                // list scrolls by 200.
                if (layoutManager != null && layoutManager.findLastVisibleItemPosition() == keepOne.opened) {
                    parent.postDelayed({
                        val cBottom = current!!.bottom
                        if (cBottom > max) {
                            parent.smoothScrollBy(0, cBottom - max)
                        }
                    }, 400)
                }
            }
        }

    }

    /**
     * Throws when no model is set or the index is outside read_status; callers pass position - 1.
     */
    fun getItem(position: Int): ReadStatusModel {
        return mMessageModel?.read_status?.get(position)!!
    }

    private fun hasReadStatusEntry(): Boolean {
        return (mMessageModel?.read_status?.size ?: 0) > 0
    }

    /**
     * Position 0, the message, gets -1 and so no header. Every read-status row shares id 1, so a
     * single title header sits above them all.
     */
    override fun getHeaderId(position: Int): Long {
        if (position == 0) {
            return -1
        }
        return HEADER_ID.toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return HeaderDetailsViewHolder(ItemRvMsgReadStatusTitleBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val viewHolder = holder as HeaderDetailsViewHolder
        // The ack column title shows only when ack_status is exactly "1", matching the per-row ack
        // views.
        showHideAzView(viewHolder.binding.tvAckStatusTitle, mMessageModel?.ack_status.equals("1", ignoreCase = false))
    }

    /**
     * Margins are zeroed once at creation so the sticky header spans the full width.
     */
    private inner class HeaderDetailsViewHolder(val binding: ItemRvMsgReadStatusTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            (itemView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, 0)
        }
    }

    /**
     * Bubble holder whose send-time, read-count, retry and informative views are hidden once at
     * creation, since onBindHolder never shows them.
     */
    private inner class MessageViewHolder(val binding: ItemRvCallingConvRightBinding) : MessageStatusDetailsVH(binding.root), View.OnClickListener {

        init {
            binding.layoutParticipantImgList.cardView.setContentPadding(0, 0, 0, 0)
            hideAzView(binding.rlRetry)
            hideAzView(binding.tvRightMsgReadCount)
            hideAzView(binding.tvRightMsgSendTime)
            hideAzView(binding.tvRightInformativeMsg)
            // INVISIBLE rather than gone, so the indicator still takes up its space in the bubble
            // layout.
            binding.ivMsgStatusIndicator.visibility = View.INVISIBLE
            binding.layoutParticipantImgList.ivAttachment.setOnClickListener(this)
            binding.layoutParticipantImgList.ivDownload.setOnClickListener(this)
            binding.layoutParticipantImgList.tvShowMore.setOnClickListener(this)
            binding.ivRightForwardedMsg.setOnClickListener(this)
            binding.tvRightAuthorName.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            when (v.id) {
                R.id.ivAttachment -> {
                    val size = mMessageModel?.attachments?.size ?: 0
                    if (size > 0) {
                        AzLog.logI(TAG, "=click--ivAttachment--=")
                        val model = mMessageModel?.attachments?.get(0)
                        val imageFile = File(appMethods.getMessageAttachmentPath(model!!))
                        // The first attachment opens full screen only when its file exists and
                        // either no download is RUNNING or the attachment is an IMAGE or GIF.
                        if (imageFile.exists() && (!(model.download_state != null && model.download_state == Constants.DownloadStateData.RUNNING.ordinal) || model.attachmentType == ThreadUtility.ATTACHMENT_TYPE.IMAGE || model.attachmentType == ThreadUtility.ATTACHMENT_TYPE.GIF)) {
                            appMethods.openFullScreenImageActivity(context, model.attachmentType!!, model.attachment!!, model.id, imageFile, mMessageModel?.thread_id ?: 0L)
                        }
                    }
                }
                // Starts the download for the first attachment only when its file is not yet on
                // disk.
                R.id.ivDownload -> {
                    val size = mMessageModel?.attachments?.size ?: 0
                    if (size > 0) {
                        val resourceFile: File? = if (mMessageModel?.attachments?.get(0) != null) {
                            File(appMethods.getMessageAttachmentPath(mMessageModel?.attachments?.get(0)!!))
                        } else {
                            null
                        }
                        if (resourceFile != null && !resourceFile.exists()) {
                            selectImageUtility.loadImageFromUrl(context, resourceFile, mMessageModel?.attachments?.get(0)!!, binding.layoutParticipantImgList.ivAttachment, binding.layoutParticipantImgList.ivDownload, binding.layoutParticipantImgList.progressBar, binding.layoutParticipantImgList.ivPlay, binding.layoutParticipantImgList.flImageLayout, R.color.primary_accent, null)
                        }
                    }
                }
                // Does nothing until setAttachmentDialogListener has been called; otherwise hands
                // the whole message to the listener.
                R.id.tvShowMore -> {
                    if (mMessageModel?.attachments != null && attachmentDialogListener != null) {
                        attachmentDialogListener?.showDialog(mMessageModel!!)
                    }
                }
            }
        }
    }

    /**
     * True when the trimmed content is longer than msgLengthOffset. It is also true when the
     * content is longer than the attachment offset and the message has at least one attachment.
     */
    private fun isLengthOffsetReached(mMessageModel: MessageModel): Boolean {
        val len = mMessageModel.content?.trim()?.length ?: 0
        return if (len > msgLengthOffset) true else len > msgLengthOffsetWithAtchmt && (mMessageModel.attachments?.size ?: 0) > 0
    }

    /**
     * Converts a DATE_YMD_TIME_HMS string into "time~date" in the logged-in user's timezone. It
     * then swaps the two parts so the date line sits above the time. Returns null when the
     * conversion yields null.
     */
    private fun getDateInDisplayFormat(date: String): String? {
        val singleDisplayFormatDate: String?
        singleDisplayFormatDate = common.getDateByDefaultTimeZone(date, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS
                , Constants.DATE_FORMAT.TIME_HM_A_12 + "~" + Common.self.displayDynamicDateFormat
                , ApplicationClass.self.loginUserTimezone)

        if (singleDisplayFormatDate != null) {
            val dateTime = singleDisplayFormatDate.split("~".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            return dateTime[1] + "\n" + dateTime[0]
        }
        return null
    }

    companion object {
        /**
         * The one message row placed in front of the read-status rows.
         */
        private const val MESSAGE_VIEW_COUNT_PLUS = 1
        /**
         * Shared header id for every read-status row; the message row uses -1 instead.
         */
        private const val HEADER_ID: Int = 1

        //Without read status: the message row plus one hidden row under the header
        private const val MESSAGE_VIEW_EMPTY_READ_STATUS_COUNT_PLUS = 2
    }
    /**
     * Required before the show-more label has any effect in MessageViewHolder.onClick.
     */
    fun setAttachmentDialogListener(attachmentDialogListener: AttachmentDialogListener) {
        this.attachmentDialogListener = attachmentDialogListener
    }

}
