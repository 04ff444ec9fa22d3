/*
 * Binds a thread's messages into a RecyclerView, with sticky day headers above them. A message
 * whose positive user_id equals the logged-in user's id gets a right-side bubble; every other
 * message gets a left-side bubble. All binds read by position from messageDataList, which
 * setDataList or updateData replace. Each bind caches derived values back onto the MessageModel:
 * type enum, previous message, send time, header day and sender model. Left-bubble sender names
 * and pictures come from participantHashMap first, then from AddressBookProcess, and a Realm
 * placeholder is saved when nothing is found. Forwarding, attachment, check-change and
 * status-detail hooks are read when view holders are constructed, so they must be set before the
 * first bind.
 */
package com.pririnia.main.thread.messages.adapter

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.os.Parcelable
import android.text.util.Linkify
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.azwork.JSDDataSyncServiceUtils
import com.pririnia.databinding.ItemHeaderConversationBinding
import com.pririnia.databinding.ItemRvCallingConvLeftBinding
import com.pririnia.databinding.ItemRvCallingConvRightBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.isStringTrueOr1
import com.pririnia.extensions.safeClick
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.addressbook.ProviderGroupModel
import com.pririnia.main.addressbook.model.StaffTypeUserData
import com.pririnia.main.interfaces.AttachmentDialogListener
import com.pririnia.main.interfaces.click.OnCheckChangedListener
import com.pririnia.main.interfaces.thread.MessageForwardListener
import com.pririnia.main.thread.DBThreadUtility
import com.pririnia.main.thread.ThreadConversionActivity
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.thread.ThreadUtility.MESSAGE_STATUS
import com.pririnia.main.thread.ThreadUtility.MESSAGE_TYPE
import com.pririnia.main.thread.createconversation.CreateConversationActivity
import com.pririnia.main.thread.messagemodel.MessageModel
import com.pririnia.main.thread.messages.MessageStatusDetailsHelper
import com.pririnia.main.thread.replay.ReplayInThreadConversionActivity
import com.pririnia.main.thread.threadmodel.ThreadModel
import com.pririnia.main.user.UserModel
import com.pririnia.realm.ModelProvider
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.realm.utility.CustomDiffResult
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.EventBusHandler
import com.pririnia.utils.SelectImageUtility
import com.pririnia.view.CustomTextView
import com.pririnia.view.recyclerview.OnBottomReachedListener
import com.pririnia.view.recyclerview.OnTopReachedListener
import com.pririnia.view.recyclerview.SimpleRecyclerAdapter
import com.pririnia.view.recyclerview.stickyrecycleview.StickyRecyclerHeadersAdapter
import com.bumptech.glide.request.RequestOptions

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.TimeZone

/**
 * threadId is forwarded to the full-screen attachment viewer and the reply screen. layoutManager
 * is used by long presses to find the bubble view at a position. isAckLayout shows the
 * acknowledgement checkbox on left bubbles, adds vertical margins in the left holder, and turns
 * off grouping with the previous message, so every left bubble shows its sender.
 */
public class CallingConvRvAdapter(
    context: Context, threadId: Long,
    layoutManager: RecyclerView.LayoutManager, isAckLayout: Boolean
) :
    SimpleRecyclerAdapter<RecyclerView.ViewHolder>(context), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder?> {
    private var TAG: String? = CallingConvRvAdapter::class.simpleName
    private var common: Common
    private val mAddressBookProcess: AddressBookProcess
    /**
     * Together with isEnableMultiSelectionDelete, this makes a tap on a right bubble toggle that
     * message in messageDeleteList. Both flags must already be true when a right holder is
     * constructed, because the holder decides in its init whether to install the tap listener.
     */
    public var isEnableDelete: Boolean = false
    /**
     * Only setReadStatusCondition changes this flag. When it is true, right bubbles hide the read
     * count and a tap does not open the status details.
     */
    private var isDisableReadStatus: Boolean = false
    public var isEnableMultiSelectionDelete: Boolean = false
    private var threadId: Long = 0
    /**
     * The list reference is stored as given and not copied. Later changes the caller makes to the
     * same list appear after the next notify call. Positions passed to every bind and click index
     * directly into this list.
     */
    private var messageDataList: List<MessageModel>? = ArrayList<MessageModel>()
    /**
     * One map holds three kinds of value under plain Long keys: StaffTypeUserData under
     * staff_type_id, ProviderGroupModel under provider_group_id and UserModel under user_id. The
     * left bind therefore checks the cached value's type with `is` and does a fresh lookup when a
     * key holds another kind.
     */
    public var participantHashMap: HashMap<Long, Any> = HashMap<Long, Any>()
    private var isAckLayout: Boolean = false
    private val optionsProfile: RequestOptions
    /**
     * Width in pixels of attachment bubbles and their previews. Both init and
     * notifyAdapterLandscapePortrait set it to the screen width minus a quarter of it, using
     * integer division. For example, a 1080-pixel-wide display gives 1080 - 270 = 810.0.
     */
    private var msgBubbleWidth: Double
    /**
     * Width used for text-only bubbles whose trimmed text is longer than both length thresholds;
     * it is computed the same way as msgBubbleWidth.
     */
    private var msgBubbleWidthOnlyMsg: Double
    /**
     * Always recomputed right after msgBubbleWidth and equal to it, so attachment previews are
     * square.
     */
    private var msgBubbleHeight: Double
    /**
     * Width given to a bubble with no text and no attachment, read from the msg_bubble_min_width
     * dimension.
     */
    private var msgBubbleMinWidth: Double
    /**
     * Trimmed-text length thresholds chosen by orientation and by whether the device is a tablet.
     * isLengthOffsetReached compares a message's trimmed length against both of them.
     */
    private var msgLengthOffset: Int = 0
    private var msgLengthOffsetWithAttachment: Int = 0
    /**
     * Rewritten on every bind that has an attachment, with the local path of that message's first
     * attachment. It is used only within that bind and carries nothing over to the next one.
     */
    private var resourceFile: File? = null
    /**
     * Read once in init. A later change to the auto-download setting is not seen until a new
     * adapter is built.
     */
    private var isAutoDownload: Boolean = false
    private val appMethods: AppMethods
    private val selectImageUtility: SelectImageUtility
    private var layoutManager: RecyclerView.LayoutManager? = null
    private val fontSizeMessage: Float
    /**
     * Refilled from ApplicationClass whenever it is found null before a date is computed, so
     * header ids and grouping follow the logged-in user's zone.
     */
    private var loginUserTimeZone: TimeZone? = null
    private val fontSizeDate: Float
    public var mThreadModel: ThreadModel? = null
    private var onBottomReachedListener: OnBottomReachedListener? = null
    private var onTopReachedListener: OnTopReachedListener? = null
    @JvmField var attachmentDialogListener: AttachmentDialogListener? = null
    /**
     * Once set, updateReplayCount hides the reply count on every bubble. There is no call that
     * sets it back to false.
     */
    private var isOnlyForReplayMessage: Boolean = false
    /**
     * Holds the tapped position when opening the status details is postponed because the soft
     * keyboard is showing. -1 means no request is waiting.
     */
    public var readStatusWindowRequestPos: Int = -1
    /**
     * Starts at -1 and is overwritten with the user_id of each right bubble as it is bound.
     */
    private var tempReceiverUserId: Long? = null
    private var messageForwardListener: MessageForwardListener? = null
    /**
     * Messages marked for deletion. Membership is tested with contains and remove, so it follows
     * MessageModel equality. The whole list is posted through EventBusHandler on every toggle.
     */
    public var messageDeleteList: ArrayList<MessageModel> = ArrayList<MessageModel>()
    /**
     * Read counts on right bubbles appear only when this is greater than 2, so a two-person thread
     * never shows them.
     */
    private var participantCount: Int = 0
    /**
     * Gate that lets fillAllUsersDetails run at most once per pass down the list. It is closed
     * when the sync starts and reopened each time the last position is bound.
     */
    private var isApiCallSyncUserStaffType: Boolean = true
    private var onCheckChangedListener: OnCheckChangedListener? = null
    private var msgStatusDetailsHelper: MessageStatusDetailsHelper? = null
    /**
     * Parses send_date strings in the DATE_YMD_TIME_HMS pattern as UTC. SimpleDateFormat keeps
     * mutable state, so this shared instance and destFormat should be used only from the thread
     * that runs binds.
     */
    val sourceFormat: SimpleDateFormat
    /**
     * Formats a parsed send time in the logged-in user's zone, in the DATE_DASH_TIME_HM_A_12
     * pattern. getSendDate keeps only the part after the first "-".
     */
    val destFormat: SimpleDateFormat

    /**
     * A null list counts as zero items.
     */
    override fun getAdapterItemCount(): Int {
        return messageDataList?.size ?: 0
    }

    /**
     * Returns the same count as getAdapterItemCount under a second name.
     */
    fun getItemCount1(): Int {
        return messageDataList?.size ?: 0
    }

    /**
     * Stores the thread model, which the reply-count click also reads to fill the reply screen's
     * intent. Read status is switched off only for patient users, and only in group,
     * customer-support and ticket threads. For any other user type the flag keeps whatever value
     * it had, false by default. Call this before the list is bound.
     */
    fun setReadStatusCondition(mThreadModel: ThreadModel?) {
        this.mThreadModel = mThreadModel

        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            // A null thread model or a null thread_type_id makes every term false, so read status
            // stays on.
            isDisableReadStatus = (mThreadModel != null && mThreadModel.thread_type_id != null && mThreadModel.thread_type_id == ThreadUtility.THREAD_TYPE.GROUP.threadTypeId) || (mThreadModel != null && mThreadModel.thread_type_id != null && mThreadModel.thread_type_id == ThreadUtility.THREAD_TYPE.CUSTOMER_SUPPORT.threadTypeId) || (mThreadModel != null && mThreadModel.thread_type_id != null && mThreadModel.thread_type_id == ThreadUtility.THREAD_TYPE.TICKET.threadTypeId)
        }
        AzLog.logD(TAG, "setReadStatusCondition - isDisableReadStatus $isDisableReadStatus")
    }

    /**
     * A one-way switch used when this adapter shows a reply thread, so replies do not show a reply
     * count of their own.
     */
    public fun setViewAsForReplayMessage() {
        isOnlyForReplayMessage = true
    }

    /**
     * The bubble sizes read from dimension resources are then replaced by three quarters of the
     * system display width. The height is recomputed afterwards so it matches the final width. All
     * sizes and thresholds are fixed here until notifyAdapterLandscapePortrait runs.
     */
    init {
        this.common = Common.getSelf()
        this.mAddressBookProcess = AddressBookProcess.getSelf()
        this.threadId = threadId
        this.isAckLayout = isAckLayout
        // Built once and reused for every profile-picture load on left bubbles.
        this.optionsProfile = AppMethods.getGlideImageRoundendCornerOptionsforCircleCrop(R.drawable.icon_default_userpic)
        this.msgBubbleWidth = context.getResources().getDimensionPixelOffset(R.dimen.msg_bubble_max_width)
            .toDouble()
        this.msgBubbleWidthOnlyMsg =
            context.getResources().getDimensionPixelOffset(R.dimen.msg_bubble_max_width_only_msg).toDouble()
        this.msgBubbleHeight = (msgBubbleWidth * 1)
        this.msgBubbleWidth = (Resources.getSystem().displayMetrics.widthPixels).let { deviceWidth -> (deviceWidth - (deviceWidth / 4)).toDouble() }
        this.msgBubbleWidthOnlyMsg = (Resources.getSystem().displayMetrics.widthPixels).let { deviceWidth -> (deviceWidth - (deviceWidth / 4)).toDouble() }
        this.msgBubbleHeight = (msgBubbleWidth * 1)
        this.msgBubbleMinWidth =
            context.getResources().getDimensionPixelOffset(R.dimen.msg_bubble_min_width).toDouble()
        // Four ThreadUtility constants cover landscape or portrait on a tablet or a phone. Each
        // pair sets both the plain threshold and the with-attachment threshold.
        if (common.getScreenOrientation(context) == Configuration.ORIENTATION_LANDSCAPE) {
            this.msgLengthOffset =
                if (common.isTablet(context)) ThreadUtility.TABLET_LENGTH_OFFSET_LANDSCAPE else ThreadUtility.MOBILE_LENGTH_OFFSET_LANDSCAPE
            this.msgLengthOffsetWithAttachment =
                if (common.isTablet(context)) ThreadUtility.TABLET_ATCHMT_LENGTH_OFFSET_LANDSCAPE else ThreadUtility.MOBILE_ATCHMT_LENGTH_OFFSET_LANDSCAPE
        } else {
            this.msgLengthOffset =
                if (common.isTablet(context)) ThreadUtility.TABLET_LENGTH_OFFSET else ThreadUtility.MOBILE_LENGTH_OFFSET
            this.msgLengthOffsetWithAttachment =
                if (common.isTablet(context)) ThreadUtility.TABLET_ATCHMT_LENGTH_OFFSET else ThreadUtility.MOBILE_ATCHMT_LENGTH_OFFSET
        }
        // Falls back to false when the users' data sync details are missing.
        this.isAutoDownload =
            ApplicationClass.getSelf().getUsersDataSyncDetails()?.isAutoDownload(Constants.USER_ID?.toLong()) ?: false
        this.appMethods = AppMethods.getSelf()
        this.selectImageUtility = SelectImageUtility.getSelf()
        this.layoutManager = layoutManager
        this.fontSizeMessage =
            AppMethods.getSelf().getFontsize(AppMethods.FONT_SIZE_MODULE.THREAD_CONVERSATION_MESSAGE)
        this.fontSizeDate = AppMethods.getSelf().getFontsize(AppMethods.FONT_SIZE_MODULE.THREAD_CONVERSATION_DATE)
        this.loginUserTimeZone = ApplicationClass.getSelf().loginUserTimezone
        // -1 means that no right bubble has been bound yet.
        this.tempReceiverUserId = -1L
        // Stored send_date strings are treated as UTC, so each conversion to the user's zone
        // starts from this formatter.
        this.sourceFormat = common.getSimpleDateFormat(
            Constants.DATE_FORMAT.DATE_YMD_TIME_HMS,
            TimeZone.getTimeZone("UTC")
        )
        this.destFormat = common.getSimpleDateFormat(
            Constants.DATE_FORMAT.DATE_DASH_TIME_HM_A_12,
            ApplicationClass.getSelf().loginUserTimezone
        )
        this.messageDeleteList = ArrayList<MessageModel>()
    }

    fun setThreadId(threadId: Long) {
        this.threadId = threadId
    }

    /**
     * Read by every right-bubble bind. Set it before notifying the adapter, or bubbles keep the
     * read-count visibility they were drawn with.
     */
    fun setThreadParticipantCount(participantCount: Int) {
        this.participantCount = participantCount
    }

    fun setAttachmentDialogListener(attachmentDialogListener: AttachmentDialogListener) {
        this.attachmentDialogListener = attachmentDialogListener
    }

    /**
     * Returns null only when the list itself is null. A position outside the list makes List.get
     * throw IndexOutOfBoundsException.
     */
    public fun getItemData(position: Int): MessageModel? {
        return messageDataList?.get(position)
    }

    /**
     * ITEM_TYPE_LEFT gets the left layout. Every other view type, including ITEM_TYPE_RIGHT, gets
     * the right layout.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_TYPE_LEFT) {
            val binding =
                ItemRvCallingConvLeftBinding.inflate(LayoutInflater.from(context), parent, false)
            CallingConvLeftHolder(binding)
        } else {
            val binding =
                ItemRvCallingConvRightBinding.inflate(LayoutInflater.from(context), parent, false)
            CallingConvRightHolder(binding)
        }
    }

    /**
     * After drawing the row, binding the last position notifies the bottom listener with that
     * position and reopens the one-time user sync gate. For example, with 20 messages, binding
     * position 19 calls onBottomReached(19).
     */
    override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CallingConvLeftHolder) {
            onBindLeftHolder(holder , position)
        } else {
            onBindRightHolder((holder as CallingConvRightHolder) , position)
        }

        if (messageDataList != null) {
            if (position == messageDataList!!.size - 1) {

                if (onBottomReachedListener != null) {
                    onBottomReachedListener!!.onBottomReached(position)
                }
                isApiCallSyncUserStaffType = true
            }
        }
    }

    /**
     * A message goes right only when its user_id is positive and equals Constants.USER_ID parsed
     * as a Long. When USER_ID is null the comparison is against null and fails, because user_id is
     * positive. For example, USER_ID "42" and user_id 42 give RIGHT, while user_id 0 gives LEFT
     * whatever USER_ID holds. An invalid or deleted Realm object finishes the host activity, when
     * the context is one, and is treated as left.
     */
    override fun getItemViewType(position: Int): Int {
        val mMessageModel = getItemData(position)
        if (mMessageModel != null && mMessageModel.isValid()) {
            if ((mMessageModel.user_id ?: 0L) > 0 && mMessageModel.user_id == (if (Constants.USER_ID != null) Constants.USER_ID!!
                    .toLong() else null)
            ) {
                return ITEM_TYPE_RIGHT
            }
        } else {
            AzLog.logD(TAG, "mMessageModel invalid object or deleted from realm...")
            if (context is Activity) {
                (context as Activity).finish()
            }
        }

        return ITEM_TYPE_LEFT
    }

    //*******Section Details start***//
    override fun getHeaderId(position: Int): Long {
        // The header id is the message's local calendar day as a yyyyMMdd integer, so all messages
        // of one day share a sticky header. Year Y, month M and day D give Y*10000 + M*100 + D.
        // The value is cached in sendDate, and anything below 1 is treated as not yet computed.
        var headerID = -1L

        if (loginUserTimeZone == null) {
            loginUserTimeZone = ApplicationClass.getSelf().loginUserTimezone
        }

        val mMessageModel = getItemData(position)
        // A null model or a null cached day gives -1, which sends the code into recomputation.
        headerID = mMessageModel?.sendDate?.toLong() ?: -1L

        if (headerID < 1 && mMessageModel != null) {
            mMessageModel.sendDate =
                getMessageDateTimeZone(
                    mMessageModel.send_date,
                    loginUserTimeZone
                )
        }

        // A null model or a null send_date makes getMessageDateTimeZone return 0, so such rows
        // share header id 0.
        headerID = (mMessageModel?.sendDate
            ?: getMessageDateTimeZone(mMessageModel?.send_date, loginUserTimeZone)).toLong()
        return headerID
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val headerBinding =
            ItemHeaderConversationBinding.inflate(LayoutInflater.from(context), parent, false)
        return HeaderHolder(headerBinding)
    }

    /**
     * The header text is send_date converted to the user's zone in DATE_MONTH_SORT_ALPHA_DATE_YEAR
     * format. When send_date is null the text is not set, so a recycled header keeps its previous
     * label.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val headerHolder = holder as HeaderHolder?

        if (loginUserTimeZone == null) {
            loginUserTimeZone = ApplicationClass.getSelf().loginUserTimezone
        }

        val mMessageModel = getItemData(position)
        if (mMessageModel?.send_date != null) {
            var date = common.changeDateFormatWithTimeZone(
                mMessageModel.send_date!!,
                Constants.DATE_FORMAT.DATE_YMD_TIME_HMS,
                Constants.DATE_FORMAT.DATE_MONTH_SORT_ALPHA_DATE_YEAR,
                loginUserTimeZone, true
            )
            headerHolder?.headerBinding?.text1?.setText(date)
        }
    }

    /**
     * Returns the time-of-day part of a send time in the user's zone. The string is parsed as UTC
     * with sourceFormat, formatted with destFormat, and everything after the first "-" is kept. A
     * null send_date, or formatted text with no "-", gives an empty string. A malformed string
     * makes SimpleDateFormat.parse throw ParseException.
     */
    private fun getSendDate(send_date: String?): String {
        val date = send_date?.let { sourceFormat.parse(it) }
        val dateStr = date?.let { destFormat.format(it) }
        if (dateStr?.contains("-") == true) {
            // Time part follows the first "-" of the formatted date
            val dateArr = dateStr.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Index 1 is the text between the first and second "-". Any further dash-separated
            // pieces are dropped.
            return dateArr[1]
        }
        return ""
    }

    /**
     * Converts a UTC send time to a yyyyMMdd integer in the given zone; see getHeaderId for the
     * Y*10000 + M*100 + D layout. A null send_date gives 0. A null zone leaves the new formatter
     * on the JVM's default zone.
     */
    private fun getMessageDateTimeZone(send_date: String?, timeZone: TimeZone?): Int {
        var time = 0
        val date = send_date?.let { sourceFormat.parse(it) }

        // A new formatter is built on each call, so this one does not share state with other
        // calls.
        val sdf: SimpleDateFormat = SimpleDateFormat("yyyyMMdd")
        timeZone?.let { sdf.timeZone = it }
        time = (date?.let { sdf.format(it) } ?: "0").toInt()
        return time
    }

    /**
     * A null type id is passed to getEnum as 1.
     */
    private fun getMessageTypeEnum(message_type_id: Int?): MESSAGE_TYPE {
        return MESSAGE_TYPE.getEnum(message_type_id ?: 1)
    }

    /**
     * On "yes", if the device is online, the message at pos has its failed flag cleared, the row
     * is redrawn and sending restarts. Offline, the dialog just closes and the retry button stays.
     * "No" only closes the dialog.
     */
    private fun showRetrySendDialog(pos: Int) {
        val dialogs = AppDialogs(context)
        dialogs.setOnDialogPositiveButtonClickListener(
            context.resources.getString(R.string.yes),
            object : AppDialogs.OnDialogPositiveButtonClickListener {
                override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {

                    if (common.isOnline(true)) {
                        val mMessageModel = getItemData(pos)
                        // The flag must be cleared before notifyItemChanged, because the right
                        // bind shows or hides rlRetry from isRequestFailed.
                        mMessageModel?.isRequestFailed = false
                        notifyItemChanged(pos)
                        startService()
                    }
                    dialog.dismiss()
                }
            })
        dialogs.setOnDialogNegativeButtonClickListener(
            context.resources.getString(R.string.no),
            object : AppDialogs.OnDialogNegativeButtonClickListener {
                override fun onNegativeButtonClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                }
            }
        )
        dialogs.showAlertDialog(
            context.getString(R.string.lbl_retry),
            context.getString(R.string.send_again),
            false
        )
    }

    /**
     * Replaces the list without notifying. The caller must call a notify method, or rows keep
     * drawing from stale positions.
     */
    fun setDataList(messageDataList: List<MessageModel>) {
        this.messageDataList = messageDataList
    }

    /**
     * Returns true only when a message was selected for forwarding. The shared selection is reset
     * to -1, the forward listener is told to remove its popup, and every row is redrawn so the
     * highlighted bubble gets its normal background back. With nothing selected this does nothing
     * and returns false.
     */
    fun clearForward(): Boolean {
        var isForwardingEnable = false

        if (selectedItemPosition > -1L) {
            isForwardingEnable = true
            selectedItemPosition = -1L
            if (messageForwardListener != null) {
                messageForwardListener!!.removeForward()
            }
            notifyDataSetChanged()
        }
        return isForwardingEnable
    }

    /**
     * The shared Constants.isMessageSending flag is cleared before sendMessageProcess is called.
     */
    private fun startService() {
        AzLog.logI(
            TAG,
            "startService - Send message while retry click--sendMessageProcess--"
        )
        Constants.isMessageSending = false
        JSDDataSyncServiceUtils.getSelf(context).sendMessageProcess(null)
    }



    /**
     * Draws a message from someone else. An informative message gets a single text line and the
     * bind stops. Other messages get their body, a sender header unless grouped with the previous
     * bubble, send time, forwarded-author row, first-attachment preview, ack and pin icons,
     * selection background and reply count. A null or invalid model leaves the recycled view
     * untouched except for the hidden web view.
     */
    private fun onBindLeftHolder(holder: CallingConvLeftHolder, position: Int) {
        val leftBinding = holder.leftBinding
        val mMessageModel = getItemData(position)

        // Hidden first so a recycled holder that last showed an HTML message does not keep its web
        // view for a plain one.
        hideAzView(leftBinding.wbLeftMessage)
        if (mMessageModel != null && mMessageModel.isValid()) {
            var previousMsgModel: MessageModel? = null

            // The enum is resolved once and cached on the model for later binds and long presses.
            if (mMessageModel.messageTypeEnum == null) {
                mMessageModel.messageTypeEnum = getMessageTypeEnum(mMessageModel.message_type_id)
            }

            // In the ack layout previousMsgModel stays null, so every left bubble shows its own
            // sender header.
            if (!isAckLayout) {

                // The previous item is cached in mPrevMessageModel on first bind. Later binds
                // reuse that cached model instead of reading position - 1 again.
                if (position > 0 && mMessageModel.mPrevMessageModel == null) {
                    previousMsgModel = getItemData(position - 1)
                    mMessageModel.mPrevMessageModel = previousMsgModel
                } else {
                    previousMsgModel = mMessageModel.mPrevMessageModel
                }
            }

            // Returning here leaves the ack row, time, attachment and reply widgets hidden along
            // with rlLeftMsgContent.
            if (mMessageModel.messageTypeEnum == MESSAGE_TYPE.INFORMATIVE) {
                // Information Left Message
                hideAzView(leftBinding.rlLeftMsgContent)
                showAzView(leftBinding.tvLeftInformativeMsg)
                leftBinding.tvLeftInformativeMsg.setText(
                    common.fromHtml(mMessageModel.content ?: "")
                )
                Linkify.addLinks(
                    leftBinding.tvLeftInformativeMsg as TextView,
                    Linkify.WEB_URLS
                )
                return
            }

            hideAzView(leftBinding.tvLeftInformativeMsg)
            showAzView(leftBinding.rlLeftMsgContent)

            // Show Acknoledgement layout
            showHideAzView(leftBinding.llAcknoledgement, isAckLayout)
            // The checkbox tag carries the message_id for the check listener. The box is unchecked
            // on every bind, so a recycled row never shows another message's check.
            leftBinding.cbAck.tag = mMessageModel.message_id
            leftBinding.cbAck.setChecked(false)

            if (common.isStringEmpty(mMessageModel.content)) {
                // blank message
                leftBinding.tvLeftMessage.text = ""
                hideAzView(leftBinding.tvLeftMessage)
            } else {
                // is_html equal to 1 renders the body in the web view with the app's base URL, so
                // relative links resolve against it. The context must be an Activity, or the cast
                // throws ClassCastException.
                if (mMessageModel.is_html != null && mMessageModel.is_html!! == 1) {

                    showAzView(leftBinding.wbLeftMessage)
                    hideAzView(leftBinding.tvLeftMessage)

                    // show html message
                    leftBinding.wbLeftMessage.activity = context as Activity
                    leftBinding.wbLeftMessage.loadDataWithBaseURL(
                        ApplicationClass.getSelf().baseURL,
                        mMessageModel.content ?: "",
                        "text/html",
                        "utf-8",
                        null
                    )
                } else {
                    // A prepared spannableContent takes priority. Otherwise the raw content is
                    // passed through handleEscapeCharacter, and a null result becomes an empty
                    // string.
                    showAzView(leftBinding.tvLeftMessage)
                    leftBinding.tvLeftMessage.text =
                        if (mMessageModel.spannableContent == null) common.handleEscapeCharacter(
                            mMessageModel.content
                        ) ?: "" else mMessageModel.spannableContent
                }
            }


            // Grouping: isSameUser, which hides avatar and name, is true only when the previous
            // message is not informative, both send dates exist and fall on the same local day,
            // and the two share a positive provider_group_id, or else a positive staff_type_id, or
            // else a positive user_id. For example, two same-day messages with staff_type_id 7
            // group together even from different users. If either date is null, the flag keeps the
            // value from an earlier bind.
            if (previousMsgModel != null) {
                val msgType: MESSAGE_TYPE = getMessageTypeEnum(previousMsgModel.message_type_id)
                if (msgType == MESSAGE_TYPE.INFORMATIVE) {
                    mMessageModel.isSameUser = false
                } else {
                    if (loginUserTimeZone == null) {
                        loginUserTimeZone = ApplicationClass.getSelf().loginUserTimezone
                    }
                    // Both dates are converted to a day label in the user's zone and compared as
                    // strings, so the comparison works at day precision and ignores the time.
                    if (previousMsgModel.send_date != null && mMessageModel.send_date != null) {
                        // Same day as the previous message
                        mMessageModel.isSameUser = common.changeDateFormatWithTimeZone(
                            previousMsgModel.send_date!!,
                            Constants.DATE_FORMAT.DATE_YMD_TIME_HMS,
                            Constants.DATE_FORMAT.DATE_MONTH_SORT_ALPHA_DATE_YEAR,
                            loginUserTimeZone
                        ).equals(
                            common.changeDateFormatWithTimeZone(
                                mMessageModel.send_date!!,
                                Constants.DATE_FORMAT.DATE_YMD_TIME_HMS,
                                Constants.DATE_FORMAT.DATE_MONTH_SORT_ALPHA_DATE_YEAR,
                                loginUserTimeZone
                            )
                        )

                        if (mMessageModel.isSameUser) {
                            if ((mMessageModel.provider_group_id ?: 0L) > 0 && (previousMsgModel.provider_group_id == mMessageModel.provider_group_id)) {
                                mMessageModel.isSameUser = true
                            } else {
                                // Compare Staff Type
                                if ((mMessageModel.staff_type_id ?: 0L) > 0 && (previousMsgModel.staff_type_id == mMessageModel.staff_type_id)) {
                                    // The staff type is checked only when the provider groups did
                                    // not match; the user id is the last fallback.
                                    mMessageModel.isSameUser = true
                                } else {
                                    // Compare User ID
                                    mMessageModel.isSameUser =
                                        (mMessageModel.user_id
                                            ?: 0L) > 0 && previousMsgModel.user_id == mMessageModel.user_id
                                }
                            }
                        }

                    }
                }
            } else {
                mMessageModel.isSameUser = false
            }


            // INVISIBLE rather than GONE keeps the avatar's space, so grouped bubbles stay aligned
            // under the first one.
            if (mMessageModel.isSameUser) {
                leftBinding.ivLeftProfilePic.setVisibility(View.INVISIBLE)
                hideAzView(leftBinding.tvLeftUserName)
            } else {

                showAzView(leftBinding.ivLeftProfilePic)
                showAzView(leftBinding.tvLeftUserName)

                // The sender identity is taken in priority order: staff type, then provider group,
                // then individual user. The first positive id decides which name and picture are
                // shown.
                if ((mMessageModel.staff_type_id ?: 0L) > 0) {
                    AzLog.logI(
                        TAG,
                        "=mMessageModel.staff_type_id=" + mMessageModel.staff_type_id
                    )

                    var isApiCall = true
                    // The cache counts as a hit only when the value under this key really is
                    // StaffTypeUserData. Otherwise the address book is asked.
                    if (participantHashMap.containsKey(mMessageModel.staff_type_id)) {
                        val mAnyStaffLocation: Any? =
                            participantHashMap.get(mMessageModel.staff_type_id)

                        if (mAnyStaffLocation is StaffTypeUserData) {
                            mMessageModel.mAnyStaffLocation = mAnyStaffLocation
                            isApiCall = false
                        }
                    }

                    var mStaffTypeUserData: StaffTypeUserData? = null
                    if (isApiCall) {
                        // A found model is both attached to the message and put into
                        // participantHashMap, so later bubbles with the same staff type skip the
                        // lookup.
                        mStaffTypeUserData = mAddressBookProcess.getStaffTypeUserDataFromIdAsync(
                            null,
                            mMessageModel.staff_type_id
                        )

                        if (mStaffTypeUserData != null) {
                            mMessageModel.mAnyStaffLocation = mStaffTypeUserData
                            participantHashMap.put(
                                mMessageModel.staff_type_id!!,
                                mStaffTypeUserData
                            )
                        } else {
                            // When nothing is found, a placeholder holding only the staff_type_id
                            // is saved asynchronously under DB_SAVE_USER_STAFF_TYPE. For this bind
                            // the name shows empty.
                            val staffTypeUserData = StaffTypeUserData()
                            staffTypeUserData.staff_type_id = (mMessageModel.staff_type_id ?: 0L)
                            RealmManager.self.realmInstance.executeTransactionAsync {
                                ModelProvider.get().saveJsonAnyModel(
                                    it!!,
                                    Constants.DATABASE_TAG.DB_SAVE_USER_STAFF_TYPE,
                                    StaffTypeUserData::class.java,
                                    staffTypeUserData,
                                    true,
                                    null
                                )
                            }
                        }

                    }
                    // The model attached to the message, from the cache or an earlier bind, is
                    // preferred over the local lookup result.
                    if (mMessageModel.mAnyStaffLocation is StaffTypeUserData) mStaffTypeUserData =
                        mMessageModel.mAnyStaffLocation as StaffTypeUserData
                    leftBinding.tvLeftUserName.text = mStaffTypeUserData?.title ?: ""
                    leftBinding.tvLeftUserName.tag = null
                    hideAzView(leftBinding.tvLeftProfilePic)
                    showAzView(leftBinding.ivLeftProfilePic)

                    // Without a profile image, the icon_staff_type_group string is passed as the
                    // URL and ic_stafftype is the fallback drawable.
                    SelectImageUtility.getSelf().loadProfilePicFromUrl(
                        context,
                        mStaffTypeUserData?.profile_image
                            ?: context.getString(R.string.icon_staff_type_group),
                        leftBinding.ivLeftProfilePic,
                        null, optionsProfile,
                        R.drawable.ic_stafftype
                    )
                } else if ((mMessageModel.provider_group_id ?: 0L) > 0) {
                    AzLog.logI(
                        TAG,
                        "=mMessageModel.provider_group_id=" + mMessageModel.provider_group_id
                    )

                    var isApiCall = true

                    // The cache counts as a hit only when the value under this key is a
                    // ProviderGroupModel.
                    if (participantHashMap.containsKey(mMessageModel.provider_group_id)) {
                        val mAnyStaffLocation: Any? =
                            participantHashMap.get(mMessageModel.provider_group_id)

                        if (mAnyStaffLocation is ProviderGroupModel) {
                            mMessageModel.mAnyStaffLocation = mAnyStaffLocation
                            isApiCall = false
                        }
                    }

                    var mProviderGroupModel: ProviderGroupModel? = null
                    if (isApiCall) {
                        mProviderGroupModel = mAddressBookProcess.getProviderGroupModelFromId(
                            null,
                            mMessageModel.provider_group_id
                        )
                        // A failed provider-group lookup writes no placeholder and caches nothing.
                        // The name shows empty and the next bind asks again.
                        if (mProviderGroupModel != null) {
                            mMessageModel.mAnyStaffLocation = mProviderGroupModel
                            participantHashMap.put(
                                mMessageModel.provider_group_id!!,
                                mProviderGroupModel
                            )
                        }
                    }

                    if (mMessageModel.mAnyStaffLocation is ProviderGroupModel) mProviderGroupModel =
                        mMessageModel.mAnyStaffLocation as ProviderGroupModel

                    leftBinding.tvLeftUserName.text = mProviderGroupModel?.name ?: ""
                    leftBinding.tvLeftUserName.tag = null
                    hideAzView(leftBinding.tvLeftProfilePic)
                    showAzView(leftBinding.ivLeftProfilePic)

                    SelectImageUtility.getSelf().loadProfilePicFromUrl(
                        context,
                        mProviderGroupModel?.profile_image ?: "",
                        leftBinding.ivLeftProfilePic,
                        null, optionsProfile,
                        R.drawable.ic_phisical_loc
                    )
                } else if ((mMessageModel.user_id ?: 0L) > 0) {
                    AzLog.logI(
                        TAG,
                        "=mMessageModel.user_id=" + mMessageModel.user_id
                    )

                    var isApiCall = true

                    // A cached UserModel is accepted only with a positive user_type_id. A cached
                    // user whose type is still unknown is looked up again.
                    if (participantHashMap.containsKey(mMessageModel.user_id)) {
                        val any: Any? = participantHashMap.get(mMessageModel.user_id)
                        if (any is UserModel) {
                            if ((any.user_type_id ?: 0) > 0) {
                                mMessageModel.mTempUserModel = any
                                isApiCall = false
                            }
                        }
                    }
                    var userRef: UserModel? = null
                    if (isApiCall) {
                        userRef = mAddressBookProcess.getUserModelFromIdAsync(
                            null,
                            mMessageModel.user_id
                        )
                        // A lookup result with a non-positive type is treated as not found, which
                        // leads to the placeholder save below.
                        if (userRef != null && (userRef.user_type_id ?: 0) > 0) {
                            mMessageModel.mTempUserModel = userRef
                            participantHashMap.put(mMessageModel.user_id!!, userRef)
                        } else {
                            // The placeholder holds only user_id and is saved asynchronously under
                            // DB_SAVE_USER. Its success callback may start a full users sync, and
                            // its error callback only logs.
                            val model = UserModel()
                            model.user_id = (mMessageModel.user_id ?: 0L)
                            RealmManager.self.realmInstance.executeTransactionAsync(
                                {
                                    realm ->
                                    ModelProvider.get().saveJsonAnyModel(
                                        realm!!,
                                        Constants.DATABASE_TAG.DB_SAVE_USER,
                                        UserModel::class.java,
                                        model,
                                        true,
                                        null
                                    )
                                }, {
                                    AzLog.logI(
                                        TAG,
                                        "==success==saved user in db==="
                                    )
                                    // The gate lets only the first unknown user between two
                                    // last-item binds trigger fillAllUsersDetails. The callback
                                    // reads userRef when the transaction completes, so it sees any
                                    // value assigned from mTempUserModel later in this bind.
                                    if(isApiCallSyncUserStaffType)
                                    {
                                        // Sync all users once when the user type is still unknown
                                        if ((userRef?.user_type_id ?: -1) <= 0) {
                                            AzLog.logD(TAG ,  "======api call profile--user_id---"+userRef?.user_id+"========" )

                                            isApiCallSyncUserStaffType = false
                                            AddressBookProcess.getSelf().fillAllUsersDetails(null)
                                        }
                                    }

                                }, {
                                    AzLog.logI(
                                        TAG,
                                        "error --- : " + it.message
                                    )
                                }
                            )
                        }
                    }

                    // A user model already on the message wins over the lookup result. The dob
                    // goes into the name's tag for the name-tap toast. The staff and group
                    // branches set the tag to null, so tapping them shows nothing.
                    if (mMessageModel.mTempUserModel != null) userRef = mMessageModel.mTempUserModel
                    leftBinding.tvLeftUserName.text = userRef?.fullName ?: ""
                    leftBinding.tvLeftUserName.tag = userRef?.dob ?: ""

                    hideAzView(leftBinding.tvLeftProfilePic)
                    showAzView(leftBinding.ivLeftProfilePic)

                    SelectImageUtility.getSelf().loadProfilePicFromUrl(
                        context,
                        userRef?.profile_pic ?: "",
                        leftBinding.ivLeftProfilePic,
                        null, optionsProfile,
                        R.drawable.icon_default_userpic
                    )
                }
            }

            // Computed once per model and cached in sendTime.
            if (mMessageModel.sendTime == null) {
                mMessageModel.sendTime = getSendDate(mMessageModel.send_date)
            }
            leftBinding.tvLeftMsgSendTime.text =
                mMessageModel.sendTime ?: getSendDate(mMessageModel.send_date)


            // A positive o_user_id marks a forwarded message. It shows the original author and the
            // forwarded icon, and moves the ack icon's end margin from dim_16 to dim_24 to make
            // room.
            if ((mMessageModel.o_user_id ?: 0L) > 0) {
                showAzView(leftBinding.tvLeftAuthorName)
                showAzView(leftBinding.ivLeftForwardedMsg)

                var mRealmIvAckMargin =
                    (leftBinding.ivLeftAckMsg.layoutParams as ViewGroup.MarginLayoutParams)
                mRealmIvAckMargin.marginEnd =
                    context.resources.getDimensionPixelOffset(R.dimen.dim_24)
                leftBinding.tvLeftAuthorName.setText(mMessageModel.o_user_name)
            } else {
                hideAzView(leftBinding.tvLeftAuthorName)
                hideAzView(leftBinding.ivLeftForwardedMsg)
                var mRealmIvAckMargin =
                    (leftBinding.ivLeftAckMsg.layoutParams as ViewGroup.MarginLayoutParams)
                mRealmIvAckMargin.marginEnd =
                    context.resources.getDimensionPixelOffset(R.dimen.dim_16)

            }

            // Hide PDF Content layout
            hideAzView(leftBinding.layoutParticipantImgList.rlPDFData)

            // Show Attachment/Image View
            if ((mMessageModel.attachments?.size ?: 0) <= 0) {
                hideAzView(leftBinding.layoutParticipantImgList.tvShowMore)
                hideAzView(leftBinding.layoutParticipantImgList.cardView)
                hideAzView(leftBinding.layoutParticipantImgList.ivAttachment)

                // Without attachments the width depends on the text. Empty content gets
                // msgBubbleMinWidth. Text not longer than both thresholds gets WRAP_CONTENT.
                // Longer text gets msgBubbleWidthOnlyMsg.
                leftBinding.llLeftConvContent.getLayoutParams()?.run {
                    width =
                        if (common.isStringEmpty(mMessageModel.content)) msgBubbleMinWidth.toInt() else if (!isLengthOffsetReached(
                                mMessageModel
                            )
                        ) LinearLayout.LayoutParams.WRAP_CONTENT else msgBubbleWidthOnlyMsg.toInt()
                }
            } else {
                // With attachments, only the first one is previewed, in a msgBubbleWidth by
                // msgBubbleHeight square, and the bubble takes the full attachment width.
                showAzView(leftBinding.layoutParticipantImgList.cardView)
                showAzView(leftBinding.layoutParticipantImgList.ivAttachment)

                leftBinding.layoutParticipantImgList.ivAttachment.layoutParams?.run {
                    width = msgBubbleWidth.toInt()
                }
                leftBinding.layoutParticipantImgList.ivAttachment.layoutParams?.run {
                    height = msgBubbleHeight.toInt()
                }

                leftBinding.layoutParticipantImgList.flImageLayout.layoutParams?.run {
                    width = msgBubbleWidth.toInt()
                }
                leftBinding.layoutParticipantImgList.flImageLayout.layoutParams?.run {
                    height = msgBubbleHeight.toInt()
                }

                leftBinding.llLeftConvContent.getLayoutParams()?.run {
                    width = msgBubbleWidth.toInt()
                }

                val attachmentModel = mMessageModel.attachments?.get(0)
                // Assumes the first attachment is non-null; a null entry throws
                // NullPointerException here.
                resourceFile = File(appMethods.getMessageAttachmentPath(attachmentModel!!))
                mMessageModel.attachmentCount = (mMessageModel.attachments?.size ?: 0)

                // With more than one attachment, an overlay shows the remaining count, N = total -
                // 1. It is sized 1/2.5 of the width by 1/3.5 of the height. For example, 4
                // attachments on an 810-pixel bubble give N = 3 and an overlay of 324 by 231
                // pixels.
                if (mMessageModel.attachmentCount > 1) {
                    showAzView(leftBinding.layoutParticipantImgList.tvShowMore)
                    leftBinding.layoutParticipantImgList.tvShowMore.layoutParams?.run {
                        width = (msgBubbleWidth / 2.5).toInt()
                    }
                    leftBinding.layoutParticipantImgList.tvShowMore.layoutParams?.run {
                        height = (msgBubbleHeight / 3.5).toInt()
                    }
                    leftBinding.layoutParticipantImgList.tvShowMore.setText(
                        String.format(
                            context.getString(R.string.image_plus_more),
                            (mMessageModel.attachmentCount - 1)
                        )
                    )
                } else {
                    hideAzView(leftBinding.layoutParticipantImgList.tvShowMore)
                }

                // File not downloaded yet
                if (!resourceFile!!.exists()) {
                    // While the file is missing, the play icon stays hidden. The download icon
                    // shows unless the download_state is RUNNING or COMPLETED.
                    hideAzView(leftBinding.layoutParticipantImgList.ivPlay)

                    // Hide download icon while the download is running or completed
                    showHideAzView(
                        leftBinding.layoutParticipantImgList.ivDownload,
                        !((attachmentModel.download_state != null && attachmentModel.download_state == Constants.DownloadStateData.RUNNING.ordinal) || (attachmentModel.download_state != null && attachmentModel.download_state == Constants.DownloadStateData.COMPLETED.ordinal))
                    )

                    // If File Not available then load placeholder images
                    if (attachmentModel.attachment != null && (isAutoDownload || SelectImageUtility.getSelf()
                            .isDownloadPending(attachmentModel.attachment!!))
                    ) {
                        // A download starts only when auto-download is on, or when this attachment
                        // is already on the pending-download list. Otherwise a type-based
                        // thumbnail is shown and the user must tap the download icon.
                        selectImageUtility.loadImageFromUrl(
                            context,
                            resourceFile!!,
                            attachmentModel,
                            leftBinding.layoutParticipantImgList.ivAttachment,
                            leftBinding.layoutParticipantImgList.ivDownload,
                            leftBinding.layoutParticipantImgList.progressBar,
                            leftBinding.layoutParticipantImgList.ivPlay,
                            leftBinding.layoutParticipantImgList.flImageLayout,
                            R.color.primary_accent, null, true
                        )
                    } else {
                        hideAzView(leftBinding.layoutParticipantImgList.progressBar)

                        // Load thumbs Images
                        selectImageUtility.setThumbImageForAutoDownload(
                            context,
                            attachmentModel.attachmentType,
                            leftBinding.layoutParticipantImgList.ivAttachment,
                            leftBinding.layoutParticipantImgList.flImageLayout,
                            R.color.primary_accent
                        )
                    }
                } else {
                    // Show PlayImage Video/Gif
                    if ((attachmentModel.attachmentType == ThreadUtility.ATTACHMENT_TYPE.VIDEO) || (attachmentModel.attachmentType == ThreadUtility.ATTACHMENT_TYPE.GIF)) {
                        // When the file exists, video gets ic_play and GIF gets icon_gif over the
                        // preview. Other types show no overlay.
                        leftBinding.layoutParticipantImgList.ivPlay.setImageResource(
                            if (attachmentModel.attachmentType == ThreadUtility.ATTACHMENT_TYPE.VIDEO) R.drawable.ic_play else R.drawable.icon_gif
                        )
                        showAzView(leftBinding.layoutParticipantImgList.ivPlay)
                    } else {
                        hideAzView(leftBinding.layoutParticipantImgList.ivPlay)
                    }

                    // HIde Download Progressbar
                    hideAzView(leftBinding.layoutParticipantImgList.progressBar)

                    // Stop Download and hide download icon
                    hideAzView(leftBinding.layoutParticipantImgList.ivDownload)
                    // A downloaded file is taken off the pending list, so later binds will not
                    // start it again.
                    selectImageUtility
                        .removeFromDownloadPendingList(attachmentModel.attachment!!)

                    // Load Images For File Type
                    selectImageUtility.loadImageFromStorage(
                        context,
                        resourceFile!!,
                        attachmentModel,
                        leftBinding.layoutParticipantImgList.ivAttachment,
                        leftBinding.layoutParticipantImgList.flImageLayout,
                        R.color.primary_accent, true
                    )


                    // Show PDF Name here
                    val attName = common.getFileNameWithExtensionFromUrl(
                        attachmentModel.attachment ?: ""
                    )
                    // The file-name row appears only for PDF attachments whose URL yields a
                    // non-empty name.
                    showHideAzView(
                        leftBinding.layoutParticipantImgList.rlPDFData,
                        (attachmentModel.attachmentType == ThreadUtility.ATTACHMENT_TYPE.PDF) && !common.isStringEmpty(
                            attName
                        )
                    )
                    leftBinding.layoutParticipantImgList.tvPDFName.text = attName
                }
            }



            // ack_status counts as set when isStringTrueOr1 accepts it; the pin icon needs
            // is_pinned equal to 1.
            showHideAzView(leftBinding.ivLeftAckMsg, isStringTrueOr1(mMessageModel.ack_status))
            showHideAzView(leftBinding.ivLeftPinMsg, mMessageModel.is_pinned == 1)
            leftBinding.llLeftConvContent.tag = position
            // The shared selectedItemPosition holds a message_id. The bubble whose id matches gets
            // a transparent background to mark it as chosen for forwarding.
            leftBinding.llLeftConvContent.background =
                if (selectedItemPosition != mMessageModel.message_id) ContextCompat.getDrawable(
                    context,
                    R.drawable.msg_left_side_bg
                ) else ContextCompat.getDrawable(context, R.drawable.drawable_corner_transparent)

            // is_forwarded equal to 2 shows the auto-reply label.
            showHideAzView(leftBinding.tvLeftAutoReplay, mMessageModel.is_forwarded == 2)

            // The reply-count view's tag is set to the position as an Int.
            leftBinding.tvLeftReplayCount.setTag(position)

            updateReplayCount(mMessageModel, leftBinding.tvLeftReplayCount)
        }
    }


    /**
     * Draws a message sent by the logged-in user. It is never grouped, so isSameUser is always
     * reset to false. Compared with the left side it adds the read count, status indicator, retry
     * button and delete-selection background, and it has no sender header or ack checkbox.
     * Informative messages return early after one text line, as on the left.
     */
    private fun onBindRightHolder(holder: CallingConvRightHolder, position: Int) {
        val rightBinding = holder.rightBinding
        val mMessageModel = getItemData(position)
        hideAzView(rightBinding.wbRightMessage)

        if (mMessageModel != null && mMessageModel.isValid()) {
            // Assign Current Login user Id
            tempReceiverUserId = mMessageModel.user_id
            mMessageModel.isSameUser = false

            if (mMessageModel.messageTypeEnum == null) {
                mMessageModel.messageTypeEnum = getMessageTypeEnum(mMessageModel.message_type_id)
            }

            // Information Right Message
            if (mMessageModel.messageTypeEnum == MESSAGE_TYPE.INFORMATIVE) {
                hideAzView(rightBinding.rlRightMsgContent)
                showAzView(rightBinding.tvRightInformativeMsg)
                rightBinding.tvRightInformativeMsg.setText(
                    common.fromHtml(mMessageModel.content ?: "")
                )
                Linkify.addLinks(
                    rightBinding.tvRightInformativeMsg as TextView,
                    Linkify.WEB_URLS
                )
                return
            }

            hideAzView(rightBinding.tvRightInformativeMsg)
            showAzView(rightBinding.rlRightMsgContent)

            showAzView(rightBinding.tvRightMessage)

            // The read count is formatted as read_count against the size of read_status, for
            // example 3 and 5 for three readers out of five recipients. It is shown only when the
            // thread has more than two participants and read status is enabled.
            if (participantCount > 2 && !isDisableReadStatus) {
                showAzView(rightBinding.tvRightMsgReadCount)
                rightBinding.tvRightMsgReadCount.setText(
                    String.format(
                        context.getString(R.string.read_slash_total),
                        mMessageModel.read_count ?: 0,
                        (mMessageModel.read_status?.size ?: 0)
                    )
                )
            } else {
                hideAzView(rightBinding.tvRightMsgReadCount)
            }
            if (mMessageModel.sendTime == null) {
                mMessageModel.sendTime = getSendDate(mMessageModel.send_date)
            }
            // Uses the same cached time-of-day as the left side, computed by getSendDate.
            rightBinding.tvRightMsgSendTime.text =
                mMessageModel.sendTime ?: getSendDate(mMessageModel.send_date)
            // The forwarded layout is the same as on the left, except that the non-forwarded
            // margin is dim_12.
            if ((mMessageModel.o_user_id ?: 0L) > 0) {
                showAzView(rightBinding.tvRightAuthorName)
                showAzView(rightBinding.ivRightForwardedMsg)


                var mRealmIvAckMargin =
                    (rightBinding.ivRightAckMsg.layoutParams as ViewGroup.MarginLayoutParams)
                mRealmIvAckMargin.marginEnd =
                    context.resources.getDimensionPixelOffset(R.dimen.dim_24)
                rightBinding.tvRightAuthorName.setText(mMessageModel.o_user_name)
            } else {
                hideAzView(rightBinding.tvRightAuthorName)
                hideAzView(rightBinding.ivRightForwardedMsg)
                var mRealmIvAckMargin =
                    (rightBinding.ivRightAckMsg.layoutParams as ViewGroup.MarginLayoutParams)
                mRealmIvAckMargin.marginEnd =
                    context.resources.getDimensionPixelOffset(R.dimen.dim_12)

            }

            // Hide PDF content layout
            hideAzView(rightBinding.layoutParticipantImgList.rlPDFData)

            if ((mMessageModel.attachments?.size ?: 0) <= 0) {
                hideAzView(rightBinding.layoutParticipantImgList.tvShowMore)
                hideAzView(rightBinding.layoutParticipantImgList.cardView)
                hideAzView(rightBinding.layoutParticipantImgList.ivAttachment)

                // Same width rules as the left side: minimum width for empty content, WRAP_CONTENT
                // for short text, and the text-only width past both thresholds.
                rightBinding.llRightConvContent.getLayoutParams()?.run {
                    width =
                        if (common.isStringEmpty(mMessageModel.content)) msgBubbleMinWidth.toInt() else if (!isLengthOffsetReached(
                                mMessageModel
                            )
                        ) LinearLayout.LayoutParams.WRAP_CONTENT else msgBubbleWidthOnlyMsg.toInt()
                }

            } else {
                showAzView(rightBinding.layoutParticipantImgList.cardView)
                showAzView(rightBinding.layoutParticipantImgList.ivAttachment)

                rightBinding.layoutParticipantImgList.ivAttachment.layoutParams?.run {
                    width = (msgBubbleWidth).toInt()
                }
                rightBinding.layoutParticipantImgList.ivAttachment.layoutParams?.run {
                    height = (msgBubbleHeight).toInt()
                }

                rightBinding.layoutParticipantImgList.flImageLayout.layoutParams?.run {
                    width = (msgBubbleWidth).toInt()
                }
                rightBinding.layoutParticipantImgList.flImageLayout.layoutParams?.run {
                    height = (msgBubbleHeight).toInt()
                }

                rightBinding.llRightConvContent.getLayoutParams()?.run {
                    width = msgBubbleWidth.toInt()
                }

                val attachmentModel = mMessageModel.attachments?.get(0)
                // Only the first attachment decides the preview; a null first entry throws
                // NullPointerException.
                resourceFile = File(appMethods.getMessageAttachmentPath(attachmentModel!!))
                mMessageModel.attachmentCount = (mMessageModel.attachments?.size ?: 0)

                // Same "+N more" overlay as the left side: N is total minus one, sized 1/2.5 by
                // 1/3.5 of the preview.
                if (mMessageModel.attachmentCount > 1) {
                    rightBinding.layoutParticipantImgList.tvShowMore.apply {
                        showAzView(this)
                        layoutParams?.run {
                            width = (msgBubbleWidth / 2.5).toInt()
                        }
                        layoutParams?.run {
                            height = (msgBubbleHeight / 3.5).toInt()
                        }
                        text = String.format(
                            context.getString(R.string.image_plus_more),
                            (mMessageModel.attachmentCount - 1)
                        )
                    }
                } else {
                    hideAzView(rightBinding.layoutParticipantImgList.tvShowMore)
                }

                // File not downloaded yet
                if (!resourceFile!!.exists()) {

                    // Same missing-file rules as the left side: no play icon, and a download icon
                    // unless RUNNING or COMPLETED.
                    hideAzView(rightBinding.layoutParticipantImgList.ivPlay)
                    // Hide download icon while the download is running or completed
                    showHideAzView(
                        rightBinding.layoutParticipantImgList.ivDownload,
                        !((attachmentModel.download_state != null && attachmentModel.download_state == Constants.DownloadStateData.RUNNING.ordinal) || (attachmentModel.download_state != null && attachmentModel.download_state == Constants.DownloadStateData.COMPLETED.ordinal))
                    )

                    // If FIle Not available then load placeholder images
                    if (attachmentModel.attachment != null && (isAutoDownload || SelectImageUtility.getSelf()
                            .isDownloadPending(
                                attachmentModel.attachment!!
                            ))
                    ) {
                        // The download starts only with auto-download on, or when the attachment
                        // is already pending; otherwise a thumbnail is shown.
                        selectImageUtility.loadImageFromUrl(
                            context,
                            resourceFile!!,
                            attachmentModel,
                            rightBinding.layoutParticipantImgList.ivAttachment,
                            rightBinding.layoutParticipantImgList.ivDownload,
                            rightBinding.layoutParticipantImgList.progressBar,
                            rightBinding.layoutParticipantImgList.ivPlay,
                            rightBinding.layoutParticipantImgList.flImageLayout,
                            R.color.primary_accent, null, true
                        )
                    } else {
                        // Hide Download Progresbar
                        hideAzView(rightBinding.layoutParticipantImgList.progressBar)

                        // Load Default Image
                        selectImageUtility.setThumbImageForAutoDownload(
                            context,
                            attachmentModel.attachmentType,
                            rightBinding.layoutParticipantImgList.ivAttachment,
                            rightBinding.layoutParticipantImgList.flImageLayout,
                            R.color.primary_accent
                        )
                    }
                } else {
                    // Show PlayImage Video/Gif
                    if ((attachmentModel.attachmentType == ThreadUtility.ATTACHMENT_TYPE.VIDEO) || (attachmentModel.attachmentType == ThreadUtility.ATTACHMENT_TYPE.GIF)) {
                        // A downloaded video gets the play icon and a GIF gets the gif badge.
                        rightBinding.layoutParticipantImgList.ivPlay.setImageResource(
                            if (attachmentModel.attachmentType == ThreadUtility.ATTACHMENT_TYPE.VIDEO) R.drawable.ic_play else R.drawable.icon_gif
                        )
                        showAzView(rightBinding.layoutParticipantImgList.ivPlay)
                    } else {
                        hideAzView(rightBinding.layoutParticipantImgList.ivPlay)
                    }

                    // Hide download Progressbar
                    hideAzView(rightBinding.layoutParticipantImgList.progressBar)
                    // Stop Download and Hide Download Icon
                    hideAzView(rightBinding.layoutParticipantImgList.ivDownload)
                    // A file that now exists is removed from the pending-download list before it
                    // is loaded from storage.
                    selectImageUtility
                        .removeFromDownloadPendingList(attachmentModel.attachment!!)

                    // Load Images For File Type
                    selectImageUtility.loadImageFromStorage(
                        context,
                        resourceFile!!,
                        attachmentModel,
                        rightBinding.layoutParticipantImgList.ivAttachment,
                        rightBinding.layoutParticipantImgList.flImageLayout,
                        R.color.primary_accent, true
                    )


                    // Show PDF Name here
                    val attName = common.getFileNameWithExtensionFromUrl(
                        attachmentModel.attachment ?: ""
                    )
                    showHideAzView(
                        rightBinding.layoutParticipantImgList.rlPDFData,
                        (attachmentModel.attachmentType == ThreadUtility.ATTACHMENT_TYPE.PDF) && !common.isStringEmpty(
                            attName
                        )
                    )
                    rightBinding.layoutParticipantImgList.tvPDFName.setText(attName)
                }
            }

            // The ack icon follows isStringTrueOr1 on ack_status, and the pin icon shows only when
            // is_pinned equals 1.
            showHideAzView(rightBinding.ivRightAckMsg, isStringTrueOr1(mMessageModel.ack_status))
            showHideAzView(rightBinding.ivRightPinMsg, mMessageModel.is_pinned == 1)

            if (common.isStringEmpty(mMessageModel.content)) {
                // blank message
                rightBinding.tvRightMessage.text = ""
                hideAzView(rightBinding.tvRightMessage)
            } else {


                // HTML bodies go to the web view with the app base URL; the context must be an
                // Activity or the cast throws.
                if (mMessageModel.is_html != null && mMessageModel.is_html!! == 1) {
                    hideAzView(rightBinding.tvRightMessage)
                    showAzView(rightBinding.wbRightMessage)

                    // show html message
                    rightBinding.wbRightMessage.activity = context as Activity
                    rightBinding.wbRightMessage.loadDataWithBaseURL(
                        ApplicationClass.getSelf().baseURL,
                        mMessageModel.content ?: "",
                        "text/html",
                        "utf-8",
                        null
                    )
                } else {
                    showAzView(rightBinding.tvRightMessage)
                    rightBinding.tvRightMessage.text =
                        if (mMessageModel.spannableContent == null) common.handleEscapeCharacter(
                            mMessageModel.content
                        ) ?: "" else mMessageModel.spannableContent
                }

            }
            // The indicator drawable is chosen from the message's read statuses by
            // getMessageUsersReadStatusAverage.
            rightBinding.ivMsgStatusIndicator.setImageResource(
                AppMethods.getMessageUsersReadStatusAverage(
                    mMessageModel
                )
            )
            // Marking for deletion counts only while isEnableDelete is on. The background is
            // transparent if the message is marked for deletion, otherwise transparent if it is
            // chosen for forwarding, and otherwise the normal right bubble.
            val isMsgDeleted = if (isEnableDelete) messageDeleteList.contains(mMessageModel) else false
            rightBinding.llRightConvContent.background =
                if (isMsgDeleted) ContextCompat.getDrawable(
                    context,
                    R.drawable.drawable_corner_transparent
                ) else if (selectedItemPosition != mMessageModel.message_id) ContextCompat.getDrawable(
                    context,
                    R.drawable.msg_right_side_bg
                ) else ContextCompat.getDrawable(context, R.drawable.drawable_corner_transparent)
            // The retry button follows isRequestFailed, which showRetrySendDialog clears before it
            // restarts sending.
            showHideAzView(rightBinding.rlRetry, mMessageModel.isRequestFailed)

            showHideAzView(rightBinding.tvRightAutoReplay, mMessageModel.is_forwarded == 2)

            rightBinding.tvRightReplayCount.setTag(position)

            updateReplayCount(mMessageModel, rightBinding.tvRightReplayCount)

        }
    }

    // Loads the reply count of a message and shows it with its unread part
    public fun updateReplayCount(mMessageModel:MessageModel,txtReplayCount:CustomTextView)
    {

        // Runs only for top-level messages (reply_message_id not positive) and not in reply-only
        // mode; otherwise the label is hidden. Replies are counted from the database through a
        // callback, which sets reply_total_local, shows "N reply" or "N replies" and makes the
        // label open the reply screen. Replies not yet READ_OFFLINE, not informative and not from
        // the logged-in user count as unread and are prefixed in bold. For example, 3 replies with
        // 1 unread show "1 Unread" before the "3" label.
        if (!isOnlyForReplayMessage && mMessageModel.reply_message_id <= 0L) {
                // A null message_id is queried as 0.
                DBThreadUtility.getSelf().getReplayMessagesCountFromMessageId(
                    mMessageModel.message_id ?: 0L
                ) { count, replayMessages ->
                    val replayCount = count.toInt()
                    AzLog.logD(
                        "MessageCount",
                        mMessageModel.message_id.toString() + " -> Replay count of messages: " + replayCount
                    )
                    // Stored on the model so the value is available without querying again.
                    mMessageModel.reply_total_local = replayCount
                    showHideAzView(txtReplayCount, mMessageModel.reply_total_local > 0)
                    // The singular label is used for counts of 0 and 1, and the view is hidden at
                    // 0.
                    val replayCountString: String = context.getString(
                        if (mMessageModel.reply_total_local > 1)
                            R.string.lbl_replies
                        else
                            R.string.lbl_reply
                    ).run {
                        mMessageModel.reply_total_local.toString() + " " + this
                    }
                    txtReplayCount.text = replayCountString

                    // The click handler is installed again on each callback, so it always carries
                    // this message's id and the current thread model.
                    safeClick(txtReplayCount) {
                        // The flag on ThreadConversionActivity is set before the reply screen
                        // starts. Other hosts just start the activity.
                        if (context is ThreadConversionActivity) context.isOpenReplayMessage =
                            true
                        context.startActivity(
                            Intent(
                                context,
                                ReplayInThreadConversionActivity::class.java
                            ).also {
                                it.putExtra(Constants.INTENT_KEY.KEY_THREAD_TITLE, mThreadModel?.thread_name)
                                it.putExtra(Constants.INTENT_KEY.KEY_MESSAGE_ID, mMessageModel.message_id)
                                it.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, threadId)
                                it.putExtra(Constants.INTENT_KEY.KEY_THREAD_TYPE, mThreadModel?.threadTypeEnum?.ordinal)
                                it.putExtra(Constants.INTENT_KEY.KEY_THREAD_STATUS, mThreadModel?.status)
                            }
                        )
                    }

                    try {
                        if (replayCount > 0) {
                            // A null reply list counts as zero unread. A null reply entry has
                            // status 0, so it can count as unread unless its user_id equals the
                            // logged-in id.
                            val unreadCount = replayMessages?.count {
                                (it?.message_status ?: 0) < MESSAGE_STATUS.READ_OFFLINE.ordinal && (it?.message_type_id != MESSAGE_TYPE.INFORMATIVE.value) && it?.user_id != (if (Constants.USER_ID != null) Constants.USER_ID!!.toLong() else null)
                            } ?: 0
                            AzLog.logD(
                                "MessageCount",
                                "$unreadCount -> Replay count of messages: $replayCount -- unreadCount $unreadCount"
                            )
                            if (unreadCount > 0) {
                                txtReplayCount.text =
                                    common.fromHtml("<font color=\"#006080\"><b><u>" + unreadCount + " Unread</u> </b></font> " + replayCountString)
                            }
                        }
                        // The row is redrawn only when the view's tag is a String holding a
                        // non-negative integer. Any other tag gives -1 and nothing is notified.
                        val itemPosition = (txtReplayCount.tag as? String)?.toIntOrNull() ?: -1
                        if (itemPosition > -1) {
                            notifyItemChanged(itemPosition)
                        }
                    } catch (e: Exception) {
                        // Any exception in the unread count or the redraw is logged, and the label
                        // keeps the plain count.
                        common.showExceptionLog(e)
                    }
                }
            } else {
            hideAzView(txtReplayCount)
            }
    }
    private fun setForwardMessage(
        msgId: Long?,
        isSender: Boolean,
        tvMessage: TextView,
        view: View?
    ) {
        // The shared selection becomes the message id, or -1 when msgId is null, before the
        // search. The search finds a position only if MessageModel equality treats a model holding
        // just this message_id as equal to the list item.
        selectedItemPosition = msgId ?: -1L
        val dummyMsgModel = MessageModel()
        dummyMsgModel.message_id = selectedItemPosition

        val pos = messageDataList?.indexOf(dummyMsgModel) ?: -1
        // When no item matches, the selection stays set with no popup and no redraw. Without a
        // forward listener, the selection and redraw still happen but no popup appears.
        if (pos > -1) {
            if (messageForwardListener != null) {
                messageForwardListener!!.showPopup(
                    messageDataList?.get(pos),
                    tvMessage,
                    view,
                    isSender
                )
            }

            notifyDataSetChanged()
        }
    }

    /**
     * True only when the trimmed text is longer than both thresholds. For example, with thresholds
     * of 30 and 20, a 25-character message gives false and its bubble wraps its content. Null
     * content counts as length 0.
     */
    private fun isLengthOffsetReached(mMessageModel: MessageModel): Boolean {
        val length: Int = mMessageModel.content?.trim()?.length ?: 0
        return ((length > msgLengthOffset) && (length > msgLengthOffsetWithAttachment))
    }

    /**
     * At most one name toast is kept, so a new tap replaces the old toast instead of queueing
     * behind it.
     */
    private var toast: Toast? = null

    /**
     * The toast is placed from the top-start corner using the tapped name's on-screen rectangle.
     * Any earlier toast is cancelled first.
     */
    private fun showUserNameToast(message: String, xOffset: Int, yOffset: Int) {
        cancelDOBToast()
        toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
        toast?.setGravity(Gravity.START or Gravity.TOP, xOffset, yOffset)
        toast?.show()
    }

    /**
     * Also meant for the host to call when the screen goes away, so a long toast does not outlive
     * it.
     */
    fun cancelDOBToast() {
        toast?.cancel()
        toast = null
    }

    fun setOnBottomReachedListener(onBottomReachedListener: OnBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener
    }

    fun setOnTopReachedListener(onTopReachedListener: OnTopReachedListener) {
        this.onTopReachedListener = onTopReachedListener
    }

    /**
     * Replaces the list and, when isNotify is true (the default), redraws every row. Pass false
     * when the caller will notify itself.
     */
    fun updateData(items: List<MessageModel>, diffResult: CustomDiffResult?, isNotify: Boolean = true) {
        this.messageDataList = items
        if (isNotify) {
            notifyDataSetChanged()
        }
    }

    /**
     * Recomputes bubble sizes and length thresholds from the current display and orientation, then
     * redraws everything. Without this call, values set in init keep applying after rotation.
     */
    fun notifyAdapterLandscapePortrait() {
        this.msgBubbleWidth = (Resources.getSystem().displayMetrics.widthPixels).let { deviceWidth -> (deviceWidth - (deviceWidth / 4)).toDouble() }
        this.msgBubbleWidthOnlyMsg = (Resources.getSystem().displayMetrics.widthPixels).let { deviceWidth -> (deviceWidth - (deviceWidth / 4)).toDouble() }
        this.msgBubbleHeight = (msgBubbleWidth * 1)
        this.msgBubbleMinWidth =
            context.getResources().getDimensionPixelOffset(R.dimen.msg_bubble_min_width).toDouble()
        if (common.getScreenOrientation(context) == Configuration.ORIENTATION_LANDSCAPE) {
            this.msgLengthOffset =
                if (common.isTablet(context)) ThreadUtility.TABLET_LENGTH_OFFSET_LANDSCAPE else ThreadUtility.MOBILE_LENGTH_OFFSET_LANDSCAPE
            this.msgLengthOffsetWithAttachment =
                if (common.isTablet(context)) ThreadUtility.TABLET_ATCHMT_LENGTH_OFFSET_LANDSCAPE else ThreadUtility.MOBILE_ATCHMT_LENGTH_OFFSET_LANDSCAPE
        } else {
            this.msgLengthOffset =
                if (common.isTablet(context)) ThreadUtility.TABLET_LENGTH_OFFSET else ThreadUtility.MOBILE_LENGTH_OFFSET
            this.msgLengthOffsetWithAttachment =
                if (common.isTablet(context)) ThreadUtility.TABLET_ATCHMT_LENGTH_OFFSET else ThreadUtility.MOBILE_ATCHMT_LENGTH_OFFSET
        }
        notifyDataSetChanged()
    }


    /**
     * Must be set before right holders are constructed. Their init installs the bubble tap
     * listener only when this helper, or multi-select delete, is present.
     */
    fun setMessageStatusDetailsHelper(msgStatusDetailsHelper: MessageStatusDetailsHelper) {
        this.msgStatusDetailsHelper = msgStatusDetailsHelper
    }

    /**
     * Returns the list reference the adapter draws from, not a copy.
     */
    public fun getAdapterMessagesList(): List<MessageModel>? {
        return messageDataList
    }

    /**
     * Must be set before holders are constructed, because both holder types decide their
     * long-press wiring from it.
     */
    fun setMsgForwardListener(messageForwardListener: MessageForwardListener) {
        this.messageForwardListener = messageForwardListener
    }

    fun setItemCheckChangeListener(onCheckChangedListener: OnCheckChangedListener) {
        this.onCheckChangedListener = onCheckChangedListener
    }

    /**
     * Click wiring is fixed in init from the adapter state at that moment. A holder built before
     * the forward listener was set keeps the non-forward wiring for its whole life.
     */
    inner class CallingConvLeftHolder(val leftBinding: ItemRvCallingConvLeftBinding) :
        RecyclerView.ViewHolder(leftBinding.root),
        View.OnClickListener, View.OnLongClickListener {

        init {
            leftBinding.layoutParticipantImgList.cardView.setContentPadding(0, 0, 0, 0)
            leftBinding.cbAck.setChecked(false)
            // The ack layout adds top and bottom margins of activity_vertical_margin_normal around
            // the message content.
            if (isAckLayout) {
                val params =
                    leftBinding.rlLeftMsgContent.layoutParams as RelativeLayout.LayoutParams
                params.setMargins(
                    0, context.getResources().getDimension(R.dimen.activity_vertical_margin_normal)
                        .toInt(), 0,
                    context.getResources().getDimension(R.dimen.activity_vertical_margin_normal)
                        .toInt()
                )
                leftBinding.rlLeftMsgContent.setLayoutParams(params)
            }
            leftBinding.layoutParticipantImgList.ivAttachment.setOnClickListener(this)
            leftBinding.layoutParticipantImgList.ivDownload.setOnClickListener(this)
            leftBinding.tvLeftAuthorName.setOnClickListener(this)
            leftBinding.ivLeftForwardedMsg.setOnClickListener(this)
            leftBinding.layoutParticipantImgList.tvShowMore.setOnClickListener(this)

            // The message and time text sizes come from the app's font-size settings, in pixels.
            leftBinding.tvLeftMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeMessage)
            leftBinding.tvLeftMsgSendTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeDate)

            // With a forward listener, long presses on the row, bubble, image frame and attachment
            // open the forward popup. Without one, only the image frame keeps a long-press
            // handler. It still selects and redraws through setForwardMessage, just without a
            // popup.
            if (messageForwardListener != null) {
                itemView.setOnLongClickListener(this)
                itemView.setOnClickListener(this)
                leftBinding.llLeftConvContent.setOnLongClickListener(this)
                leftBinding.layoutParticipantImgList.flImageLayout.setOnLongClickListener(this)
                leftBinding.layoutParticipantImgList.ivAttachment.setOnLongClickListener(this)
                leftBinding.llLeftConvContent.setOnClickListener(this)
                leftBinding.rlLeftMsgContent.setOnClickListener(this)
            } else {
                itemView.setOnLongClickListener(null)
                itemView.setOnClickListener(null)
                leftBinding.layoutParticipantImgList.flImageLayout.setOnLongClickListener(this)
                leftBinding.llLeftConvContent.setOnLongClickListener(null)
                leftBinding.llLeftConvContent.setOnClickListener(this)
                leftBinding.rlLeftMsgContent.setOnClickListener(this)
            }
            leftBinding.tvLeftUserName.setOnClickListener(this)
            leftBinding.cbAck.setOnClickListener(this)
        }

        /**
         * Dispatches by view id and looks up the item by layoutPosition at tap time, so the result
         * follows the row's current position.
         */
        override fun onClick(v: View) {
            when (v.id) {
                R.id.tvShowMore -> {
                    if (attachmentDialogListener != null) {
                        var msgModel: MessageModel? = getItemData(layoutPosition)
                        // The listener is checked both before and after the lookup, so a null
                        // listener shows no dialog.
                        if (msgModel != null && attachmentDialogListener != null) {
                            attachmentDialogListener!!.showDialog(msgModel)
                        }
                    }
                }

                // Tapping the bubble clears any forward selection and redraws only when one
                // existed.
                R.id.llLeftConvContent, R.id.rlLeftMsgContent -> {
                    clearForward()
                }

                R.id.tvLeftUserName -> {
                    // The date-of-birth toast appears only for non-patient users and only when the
                    // name's tag holds a non-empty dob, which only the individual-user branch
                    // sets.
                    if (Constants.USER_TYPE != Constants.USER.PATIENT && v.tag != null && !common.isStringEmpty(
                            v.tag.toString()
                        )
                    ) {
                        val rect = Rect()
                        v.getGlobalVisibleRect(rect)
                        // The dob is read in DAY_DATE_YMD as UTC and shown in the app's display
                        // date format. A null or blank result shows the not_provided text instead.
                        common.changeDateTimeFormateDefault(
                            v.tag.toString(),
                            Constants.DATE_FORMAT.DAY_DATE_YMD,
                            common.displayDynamicDateFormat,
                            TimeZone.getTimeZone("UTC")
                        ).let {
                            showUserNameToast(
                                if (it == null || common.isDateBlank(it)) context.getString(
                                    R.string.not_provided
                                ) else it, rect.left, rect.top
                            )
                        }
                    }
                }

                R.id.cbAck -> {
                    // Offline, the tap is undone by unchecking the box, so a check is never
                    // recorded without a connection.
                    if (!common.isOnline(true)) {
                        AppMethods.toastTablet(
                            context,
                            context.getString(R.string.internet_not_available)
                        )
                        leftBinding.cbAck.isChecked = false

                        return
                    }
                    // Only checking is reported; unchecking calls nothing.
                    if (leftBinding.cbAck.isChecked && onCheckChangedListener != null) {
                        onCheckChangedListener!!.onCheckChange(leftBinding.cbAck)
                    }
                }

                R.id.ivLeftForwardedMsg, R.id.tvLeftAuthorName -> {
                    getItemData(layoutPosition)?.run {
                        // The original author's profile is loaded by o_user_id from
                        // DB_PROFILE_DATA, and a found UserModel opens CreateConversationActivity
                        // with it. No row means nothing happens.
                        if ((o_user_id ?: 0L) > 0) ModelProvider.get().getSingleData(
                            "user_id",
                            o_user_id ?: 0L,
                            Constants.DATABASE_TAG.DB_PROFILE_DATA,
                            UserModel::class.java
                        )?.also { userModel ->
                            context.startActivity(
                                Intent(
                                    context,
                                    CreateConversationActivity::class.java
                                ).also {
                                    it.putExtra(
                                        Constants.INTENT_KEY.KEY_SELECTED_DATA, userModel as Parcelable
                                    )
                                    it.putExtra(
                                        Constants.INTENT_KEY.KEY_MODEL_TYPE,
                                        Constants.MODEL_TYPE.KEY_USER_MODEL
                                    )
                                }
                            )
                            return
                        }
                    }
                }

                R.id.ivAttachment -> {
                    val msgModel: MessageModel? = getItemData(layoutPosition)
                    if ((msgModel?.attachments?.size ?: 0) > 0) {
                        var attachmentModel = msgModel?.attachments?.get(0)
                        var file = File(appMethods.getMessageAttachmentPath(attachmentModel!!))
                        // Full screen opens only when the file exists and at least one holds:
                        // download_state is null, it is not RUNNING, or the type is IMAGE or GIF.
                        // So other types wait until a running download is finished.
                        if (file.exists() && (attachmentModel.download_state == null || attachmentModel.download_state != Constants.DownloadStateData.RUNNING.ordinal || attachmentModel.attachmentType == ThreadUtility.ATTACHMENT_TYPE.IMAGE || attachmentModel.attachmentType == ThreadUtility.ATTACHMENT_TYPE.GIF)
                        ) {
                            // Full Screen Opened
                            appMethods.openFullScreenImageActivity(
                                context,
                                attachmentModel.attachmentType,
                                attachmentModel.attachment!!,
                                attachmentModel.id,
                                file,
                                threadId
                            )
                        }
                    }
                }

                R.id.ivDownload -> {
                    val msgModel: MessageModel? = getItemData(layoutPosition)
                    if ((msgModel?.attachments?.size ?: 0) > 0) {
                        var attachmentModel = msgModel?.attachments?.get(0)
                        var file = File(appMethods.getMessageAttachmentPath(attachmentModel!!))
                        // The download starts only when the file is not already on disk; the row's
                        // own preview views show the progress.
                        if (!file.exists()) {
                            // download file
                            selectImageUtility.loadImageFromUrl(
                                context,
                                file,
                                attachmentModel,
                                leftBinding.layoutParticipantImgList.ivAttachment,
                                leftBinding.layoutParticipantImgList.ivDownload,
                                leftBinding.layoutParticipantImgList.progressBar,
                                leftBinding.layoutParticipantImgList.ivPlay,
                                leftBinding.layoutParticipantImgList.flImageLayout,
                                R.color.primary_accent, null, true
                            )
                        }
                    }
                }
            }
        }

        /**
         * Returns true, consuming the press, for any non-informative message, even when forwarding
         * is skipped because the first attachment is not downloaded yet. Informative or missing
         * items return false.
         */
        override fun onLongClick(view: View): Boolean {

            var isMessage = false
            val model = getItemData(layoutPosition)

            if (model != null && (model.messageTypeEnum !== MESSAGE_TYPE.INFORMATIVE)) {
                isMessage = true
                var attachmentFile: File? = null
                if (model.attachments != null && (model.attachments?.size
                        ?: 0) > 0) {
                    attachmentFile = File(appMethods.getMessageAttachmentPath(model.attachments?.get(0)!!))
                }
                // Forward only when there is no attachment or it is already downloaded
                if (attachmentFile == null || attachmentFile.exists()) {
                    // The popup anchor is the bubble view found through layoutManager when the row
                    // is laid out. Otherwise it is the pressed view.
                    val v: View? = layoutManager!!.findViewByPosition(layoutPosition)

                    val ivShare = if (v != null) v.findViewById<View>(R.id.llLeftConvContent) else view
                    setForwardMessage(model.message_id, false, leftBinding.tvLeftMessage, ivShare)
                    // Requires the context to be an Activity, or the cast throws
                    // ClassCastException.
                    common.hideKeyboard((context as Activity))
                }
            }
            return isMessage
        }
    }


    /**
     * The right-side holder wires its listeners once in init, like the left one, and adds tap
     * handling for the retry button and for the status-details or delete-selection tap on the
     * bubble.
     */
    inner class CallingConvRightHolder(val rightBinding: ItemRvCallingConvRightBinding) :
        RecyclerView.ViewHolder(rightBinding.root), View.OnClickListener, View.OnLongClickListener {

        init {

            rightBinding.layoutParticipantImgList.cardView.setContentPadding(0, 0, 0, 0)
            rightBinding.layoutParticipantImgList.ivAttachment.setOnClickListener(this)
            rightBinding.layoutParticipantImgList.ivDownload.setOnClickListener(this)
            rightBinding.layoutParticipantImgList.tvShowMore.setOnClickListener(this)
            rightBinding.tvRightMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeMessage)
            rightBinding.tvRightMsgSendTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeDate)
            rightBinding.tvRightMsgReadCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeDate)

            // The bubble tap listener is installed only if, at construction, a status helper
            // exists or both delete flags are true. Changing these later does not affect holders
            // that already exist.
            rightBinding.llRightConvContent.setOnClickListener(if (msgStatusDetailsHelper != null || isEnableDelete && isEnableMultiSelectionDelete) this else null)
            // Without a forward listener, long presses are removed from the content, bubble and
            // image frame, but the content still clears the forward selection on tap.
            if (messageForwardListener != null) {
                rightBinding.rlRightMsgContent.setOnLongClickListener(this)
                rightBinding.rlRightMsgContent.setOnClickListener(this)
                rightBinding.llRightConvContent.setOnLongClickListener(this)
                rightBinding.layoutParticipantImgList.flImageLayout.setOnLongClickListener(this)
                rightBinding.layoutParticipantImgList.ivAttachment.setOnLongClickListener(this)
            } else {
                rightBinding.rlRightMsgContent.setOnLongClickListener(null)
                rightBinding.rlRightMsgContent.setOnClickListener(this)
                rightBinding.llRightConvContent.setOnLongClickListener(null)
                rightBinding.layoutParticipantImgList.flImageLayout.setOnLongClickListener(null)
            }
            rightBinding.ivRightForwardedMsg.setOnClickListener(this)
            rightBinding.tvRightAuthorName.setOnClickListener(this)
            rightBinding.rlRetry.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.tvShowMore -> {
                    if (attachmentDialogListener != null) {
                        val msgModel: MessageModel? = getItemData(layoutPosition)
                        if (msgModel != null) {
                            attachmentDialogListener?.showDialog(msgModel)
                        }
                    }
                }
                R.id.llRightConvContent -> {
                    // In multi-select delete mode, a tap toggles the message in messageDeleteList,
                    // and a message still in SEND_OFFLINE status cannot be added. The list is
                    // posted, and the bind colours marked bubbles. All rows are redrawn while
                    // anything is selected; when the list becomes empty only this row is redrawn.
                    if ( isEnableDelete && isEnableMultiSelectionDelete ) {
                        val messageModel = getItemData(layoutPosition)
                        if (messageDeleteList.contains(messageModel))
                            messageDeleteList.remove(messageModel)
                        else if (messageModel != null && messageModel.messageStatusEnum != MESSAGE_STATUS.SEND_OFFLINE) messageDeleteList.add(messageModel)
                        EventBusHandler.getSelf().post(messageDeleteList)
                        if (messageDeleteList.size > 0) {
                            notifyDataSetChanged()
                        } else {
                            notifyItemChanged(layoutPosition)
                        }
                        return
                    }
                    // Outside delete mode, the tap does nothing without a status helper or for an
                    // informative message.
                    if ( msgStatusDetailsHelper == null ) return

                    val model = getItemData(layoutPosition) ?: return
                    if (model.messageTypeEnum == MESSAGE_TYPE.INFORMATIVE) return

                    // While the keyboard is showing, the tap only hides it and records the
                    // position in readStatusWindowRequestPos instead of opening the details.
                    if (context is ThreadConversionActivity && context.isSoftKeyboardShown) {
                        common.hideKeyboard(context, rightBinding.ivMsgStatusIndicator)
                        readStatusWindowRequestPos = layoutPosition
                        return
                    }
                    // The helper receives the attachment listener before showing details. With
                    // read status disabled for this thread, nothing is shown.
                    if (attachmentDialogListener != null) attachmentDialogListener?.let { msgStatusDetailsHelper?.setAttachmentDialogListener(it) }
                    if ( !isDisableReadStatus ) msgStatusDetailsHelper?.showMessageStatusDetails(
                        model
                    )
                }

                R.id.rlRetry -> {
                    // Opens the yes/no resend dialog for this row's current position.
                    showRetrySendDialog(layoutPosition)
                }

                R.id.rlRightMsgContent -> {
                    // Tapping the content area clears any forward selection.
                    clearForward()
                }

                R.id.tvRightAuthorName, R.id.ivRightForwardedMsg -> {
                    getItemData(layoutPosition)?.run {
                        // Same as the left side: the original author's profile is looked up by
                        // o_user_id, and CreateConversationActivity opens only when a profile row
                        // exists.
                        if ((o_user_id ?: 0L) > 0) ModelProvider.get().getSingleData(
                            "user_id",
                            o_user_id ?: 0L,
                            Constants.DATABASE_TAG.DB_PROFILE_DATA,
                            UserModel::class.java
                        )?.also { userModel ->
                            context.startActivity(
                                Intent(
                                    context,
                                    CreateConversationActivity::class.java
                                ).also {
                                    it.putExtra(
                                        Constants.INTENT_KEY.KEY_SELECTED_DATA, userModel as Parcelable
                                    )
                                    it.putExtra(
                                        Constants.INTENT_KEY.KEY_MODEL_TYPE,
                                        Constants.MODEL_TYPE.KEY_USER_MODEL
                                    )
                                }
                            )
                            return
                        }
                    }
                }

                R.id.ivAttachment -> { // Click Listener on Attached Image View
                    val msgModel: MessageModel? = getItemData(layoutPosition)
                    if ((msgModel?.attachments?.size ?: 0) > 0) {
                        var attachmentModel = msgModel?.attachments?.get(0)
                        var file = File(appMethods.getMessageAttachmentPath(attachmentModel!!))
                        // Same opening rule as the left side: the file must exist, and types other
                        // than IMAGE and GIF must not be in the RUNNING state.
                        if (file.exists() && (attachmentModel.download_state == null || attachmentModel.download_state != Constants.DownloadStateData.RUNNING.ordinal || attachmentModel.attachmentType == ThreadUtility.ATTACHMENT_TYPE.IMAGE || attachmentModel.attachmentType == ThreadUtility.ATTACHMENT_TYPE.GIF)
                        ) {
                            // Full Screen Opened
                            appMethods.openFullScreenImageActivity(
                                context,
                                attachmentModel.attachmentType,
                                attachmentModel.attachment!!,
                                attachmentModel.id,
                                file,
                                threadId
                            )
                        }
                    }
                }

                R.id.ivDownload -> {
                    val msgModel: MessageModel? = getItemData(layoutPosition)
                    if ((msgModel?.attachments?.size ?: 0) > 0) {
                        var attachmentModel = msgModel?.attachments?.get(0)
                        var file = File(appMethods.getMessageAttachmentPath(attachmentModel!!))
                        // The download starts only when the file is missing; this row's preview
                        // widgets track its progress.
                        if (!file.exists()) {
                            selectImageUtility.loadImageFromUrl(
                                context,
                                file,
                                attachmentModel,
                                rightBinding.layoutParticipantImgList.ivAttachment,
                                rightBinding.layoutParticipantImgList.ivDownload,
                                rightBinding.layoutParticipantImgList.progressBar,
                                rightBinding.layoutParticipantImgList.ivPlay,
                                rightBinding.layoutParticipantImgList.flImageLayout,
                                R.color.primary_accent, null
                            )
                        }
                    }
                }
            }
        }

        // Long click shows the forward popup
        override fun onLongClick(view: View): Boolean {

            // Same as the left long press, except that during multi-select delete with a non-empty
            // selection the press is consumed without opening the forward popup.
            var isMessage = false
            val model = getItemData(layoutPosition)

            if (model != null && (model.messageTypeEnum !== MESSAGE_TYPE.INFORMATIVE)) {
                var attachmentFile: File? = null
                if ((model.attachments?.size ?: 0) > 0) {
                    attachmentFile = File(appMethods.getMessageAttachmentPath(
                            model.attachments?.get(0)!!
                        )
                    )
                }
                isMessage = true
                // Forward only when there is no attachment or it is already downloaded
                if (attachmentFile == null || attachmentFile.exists()) {
                    // The anchor is this row's right bubble when the layout manager can find the
                    // row, and otherwise the pressed view.
                    val v: View? = layoutManager!!.findViewByPosition(layoutPosition)
                    val ivShare =
                        if (v != null) v.findViewById<View>(R.id.llRightConvContent) else view
                    if (isEnableDelete && isEnableMultiSelectionDelete) {
                        if (messageDeleteList.size > 0) return true
                    }

                    setForwardMessage(
                        model.message_id,
                        true,
                        rightBinding.tvRightMessage,
                        ivShare
                    )
                    // Requires the context to be an Activity, or the cast throws
                    // ClassCastException.
                    common.hideKeyboard((context as Activity))

                }
            }
            return isMessage
        }

    }


    inner class HeaderHolder(val headerBinding: ItemHeaderConversationBinding) :
        RecyclerView.ViewHolder(headerBinding.root)

    /**
     * ITEM_TYPE_LEFT and ITEM_TYPE_RIGHT are the two view types. selectedItemPosition holds a
     * message_id, not a list position, and lives in the companion object. It is shared by every
     * instance of this adapter and keeps its value when an adapter is recreated in the same
     * process.
     */
    companion object {
        private const val ITEM_TYPE_LEFT = 1
        private const val ITEM_TYPE_RIGHT = 2
        var selectedItemPosition = -1L
    }
}
