/*
 * Shows a list of call log entries in a RecyclerView, grouped under sticky section headers, and
 * turns taps on each row into call actions. Each row's call status picks both its layout and its
 * view holder. Binding fills in the caller's user details the first time an item is shown and
 * stores them on the item itself. Header ids group items by call status, and header titles are
 * worked out once and then kept in the item. Button taps go to the overridable onItemClicked hook,
 * while typed replies are sent straight to the call's message thread.
 */
package com.pririnia.main.videochat.adapter

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ItemCallingActiveCallBinding
import com.pririnia.databinding.ItemCalllogMissedcallBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.notification.AppNotificationBuilder
import com.pririnia.main.notification.service.OverlayService
import com.pririnia.main.videochat.CallLogFragment
import com.pririnia.main.videochat.CallingLogClass
import com.pririnia.main.videochat.VideoCallProcess
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility
import com.pririnia.view.recyclerview.stickyrecycleview.StickyRecyclerHeadersAdapter
import com.bumptech.glide.request.RequestOptions

import java.util.ArrayList
import java.util.TimeZone

/**
 * The same list is given to the base adapter and also kept here, because sendMessage reads entries
 * from it by adapter position. The context must be an Activity, since sendMessage casts it to one
 * to hide the keyboard.
 */
open class CallLogHeadersAdapter(private val arrayListCallLog: ArrayList<CallingLogClass>, private val context: Context) :
    CallLogAdapter<RecyclerView.ViewHolder>(arrayListCallLog), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder?> {
    private var TAG = CallLogHeadersAdapter::class.java.simpleName
    private var common: Common = Common.self
    /**
     * Makes sure fillAllUsersDetails is started at most once for each adapter instance, the first
     * time a caller lookup gives no user with a positive id.
     */
    private var isSyncUser = false
    private var loginUserTimeZone: TimeZone = ApplicationClass.self.loginUserTimezone
    /**
     * Glide options that use the default user picture with rounded corners of radius 100; every
     * profile picture load in this adapter reuses them.
     */
    private var options: RequestOptions

    init {
        options = AppMethods.getGlideImageRoundendCornerOptionsforCenterCrop(R.drawable.icon_default_userpic, 100)
        common = Common.self
        options = AppMethods.getGlideImageRoundendCornerOptionsforCenterCrop(R.drawable.icon_default_userpic, 100)
    }

    /**
     * Returns the size of the list passed to the constructor, worked out separately from the base
     * adapter's own count.
     */
    fun getItemCount1(): Int {
        return arrayListCallLog.size
    }

    /**
     * viewType is the CALL_STATUS value that getItemViewType returns. RECEIVER_ACTIVE_CALL and
     * HOLD share the active-call layout. PHONE_ACTIVE_CALL reuses the missed-call layout but gets
     * its own holder. Any other status falls back to the missed-call holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val enumValue = CallingLogClass.CALL_STATUS.getEnumValue(viewType)
        when (enumValue) {
            CallingLogClass.CALL_STATUS.RECEIVER_ACTIVE_CALL, CallingLogClass.CALL_STATUS.HOLD -> {
                val binding = ItemCallingActiveCallBinding.inflate(LayoutInflater.from(context), parent, false)
                return ViewHolderActiveCall(binding)
            }
            CallingLogClass.CALL_STATUS.MISSED_CALL -> {
                val binding = ItemCalllogMissedcallBinding.inflate(LayoutInflater.from(context), parent, false)
                return ViewHolderMissedCall(binding)
            }
            CallingLogClass.CALL_STATUS.PHONE_ACTIVE_CALL -> {
                val binding = ItemCalllogMissedcallBinding.inflate(LayoutInflater.from(context), parent, false)
                return ViewHolderPhoneCall(binding)
            }
            else -> {
                val binding = ItemCalllogMissedcallBinding.inflate(LayoutInflater.from(context), parent, false)
                return ViewHolderMissedCall(binding)
            }
        }
    }

    /**
     * Looks up the caller only while the item's mUserModel is null, so once a model is found,
     * later binds of the same item skip the lookup.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val _ChatModel = getItem(position)
        val enumValue = CallingLogClass.CALL_STATUS.getEnumValue(holder.itemViewType)

        var userId: Long? = null

        if (_ChatModel.mUserModel == null) {
            // the first participant id is used when several are listed
            val participantIds = _ChatModel.participantIds
            // Only the first id in a comma list is used. For example, "12,34" gives userId 12,
            // "abc,34" leaves it null, "56" gives 56, and null leaves it null.
            if (participantIds != null && participantIds.contains(",")) {
                if (common.isNumber(participantIds.split(",").toTypedArray()[0])) {
                    userId = participantIds.split(",").toTypedArray()[0].toLong()
                }
            } else if (participantIds != null && common.isNumber(participantIds)) {
                userId = participantIds.toLong()
            }

            val userModel = AddressBookProcess.self.getUserModelFromIdAsyncCopy(null, userId)
            // A missing model counts as id 0, so either a null result or an id of 0 or less starts
            // one full user detail fill. The flag is set first so that later binds don't start it
            // again.
            if (!isSyncUser) {
                val x = userModel?.user_id ?: 0L
                if (x <= 0L) {
                    isSyncUser = true
                    AddressBookProcess.self.fillAllUsersDetails(null)
                }
            }
            // The result is stored even when it is null, so a failed lookup is tried again on the
            // next bind of this item.
            _ChatModel.mUserModel = userModel
        }
        // Copies name, handle and picture onto the item and turns nulls into empty strings, so the
        // text views and the image loader always get a non-null value.
        if (_ChatModel.mUserModel != null) {
            var userName = _ChatModel.mUserModel?.name
            if (userName == null) {
                userName = ""
            }
            _ChatModel.callingUserName = userName
            var pririnia_handle = _ChatModel.mUserModel?.pririnia_handle
            if (pririnia_handle == null) {
                pririnia_handle = ""
            }
            _ChatModel.pririniaHandle = pririnia_handle
            var profile_pic = _ChatModel.mUserModel?.profile_pic
            if (profile_pic == null) {
                profile_pic = ""
            }
            _ChatModel.profilePic = profile_pic
        }
        when (enumValue) {
            CallingLogClass.CALL_STATUS.RECEIVER_ACTIVE_CALL, CallingLogClass.CALL_STATUS.HOLD -> run {
                val binding = (holder as ViewHolderActiveCall).binding
                binding.txtUserName.text = _ChatModel.callingUserName ?: ""
                binding.txtCallDateTime.text = common.timestampToDate(_ChatModel.callTime, Constants.DATE_FORMAT.DATE_MDY_TIME_HM_A)
                // A held call shows its hold button at 40% opacity and disabled. The else branch
                // turns it back on, because recycled holders keep the state from the item they
                // showed before.
                if (_ChatModel.callStatus == CallingLogClass.CALL_STATUS.HOLD.ordinal) {
                    binding.tvHold.alpha = 0.4f
                    binding.tvHold.isEnabled = false
                } else {
                    binding.tvHold.isEnabled = true
                    binding.tvHold.alpha = 1f
                }
                SelectImageUtility.self.loadProfilePicFromUrl(
                        context,
                        _ChatModel.profilePic,
                        binding.ivUserImage as ImageView,
                        null,
                        options,
                        R.drawable.icon_default_userpic)

                // Both branches are needed because views are recycled. The reply row follows this
                // item's flag and not the flag of whichever item used the holder before.
                if(_ChatModel.isMessageReplyEnable){
                    showAzView(binding.linearSendMessage as View)
                }else{
                    hideAzView(binding.linearSendMessage as View)
                }

                // The appointment-detail icon and its divider appear only when the entry has a
                // positive sourceId.
                if (_ChatModel.sourceId > 0) {
                    showAzView(binding.ivViewApptDetail as View)
                    showAzView(binding.vViewApptDetail)
                } else {
                    hideAzView(binding.ivViewApptDetail as View)
                    hideAzView(binding.vViewApptDetail)
                }
            }
            CallingLogClass.CALL_STATUS.MISSED_CALL -> {
                val binding = (holder as ViewHolderMissedCall).binding

                binding.txtUserName.text = _ChatModel.callingUserName ?: ""
                val callingType = Constants.CALLING_TYPE.getCallType(_ChatModel.callingType)
                val callingTypeTitle = getCallTypeTitle(callingType)
                // For example, an OMNI call shows "<formatted time> | Omni Call", and a null or
                // unlisted type shows "<formatted time> | Phone Call".
                binding.txtCallDateTime.text = (common.timestampToDate(_ChatModel.callTime, Constants.DATE_FORMAT.DATE_MDY_TIME_HM_A)
                        + " | " + callingTypeTitle)
                // The appointment title is visible only for PHONE_CALL entries, and its text is
                // set only then. Hidden views keep whatever text they last had.
                showHideAzView(binding.txtAppointmentTitle as View,
                        callingType == Constants.CALLING_TYPE.PHONE_CALL)
                if (callingType == Constants.CALLING_TYPE.PHONE_CALL) {
                    binding.txtAppointmentTitle.text = _ChatModel.appointment_name ?: ""
                }

                SelectImageUtility.self.loadProfilePicFromUrl(
                        context,
                        _ChatModel.profilePic,
                        binding.ivUserImage as ImageView,
                        null,
                        options,
                        R.drawable.icon_default_userpic)
            }
            // Binds exactly as a missed call does. The only differences are the colours and click
            // actions set in ViewHolderPhoneCall.
            CallingLogClass.CALL_STATUS.PHONE_ACTIVE_CALL -> {
                val binding = (holder as ViewHolderPhoneCall).binding

                binding.txtUserName.text = _ChatModel.callingUserName ?: ""
                val callingType = Constants.CALLING_TYPE.getCallType(_ChatModel.callingType)
                val callingTypeTitle = getCallTypeTitle(callingType)
                binding.txtCallDateTime.text = (common.timestampToDate(_ChatModel.callTime, Constants.DATE_FORMAT.DATE_MDY_TIME_HM_A)
                        + " | " + callingTypeTitle)
                showHideAzView(binding.txtAppointmentTitle as View,
                        callingType == Constants.CALLING_TYPE.PHONE_CALL)
                if (callingType == Constants.CALLING_TYPE.PHONE_CALL) {
                    binding.txtAppointmentTitle.text = _ChatModel.appointment_name ?: ""
                }

                SelectImageUtility.self.loadProfilePicFromUrl(
                        context,
                        _ChatModel.profilePic,
                        binding.ivUserImage as ImageView,
                        null,
                        options,
                        R.drawable.icon_default_userpic)
            }
            else -> {}
        }
    }

    /**
     * Returns fixed English labels. PHONE_CALL, null and any type not listed here all map to
     * "Phone Call".
     */
    private fun getCallTypeTitle(callingType: Constants.CALLING_TYPE?): String {
        var callTypeName = ""
        callTypeName = when (callingType) {
            Constants.CALLING_TYPE.OMNI -> "Omni Call"
            Constants.CALLING_TYPE.WAITING -> "Appointment Call"
            Constants.CALLING_TYPE.SECURE_MESSAGE -> "Secure Message"
            else -> "Phone Call"
        }
        return callTypeName
    }

    // for header
    override fun getHeaderId(position: Int): Long {
        // Items with equal header ids share one sticky header. PHONE_ACTIVE_CALL is folded into
        // RECEIVER_ACTIVE_CALL's value, so phone calls and received active calls show under a
        // single section, which getHeaderTitle also names the same.
        var _callStatus = getItem(position).callStatus
        if (_callStatus == CallingLogClass.CALL_STATUS.PHONE_ACTIVE_CALL.value) {
            _callStatus = CallingLogClass.CALL_STATUS.RECEIVER_ACTIVE_CALL.value
        }
        return _callStatus.toLong()
    }

    /**
     * The holder is a bare anonymous ViewHolder. onBindHeaderViewHolder casts its itemView to
     * TextView, so the root of this layout must be a TextView.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_header_vaxigo_dose, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val titleTextView = holder!!.itemView as TextView
        val layoutParams = titleTextView.layoutParams as ViewGroup.MarginLayoutParams
        val marginSize = context.resources.getDimensionPixelOffset(R.dimen.activity_vertical_margin_low)
        // Keeps the existing start, top and end margins and replaces only the bottom margin with
        // the low vertical margin dimension.
        layoutParams.setMargins(layoutParams.marginStart, layoutParams.topMargin, layoutParams.marginEnd, marginSize)
        titleTextView.setBackgroundColor(ActivityCompat.getColor(context, R.color.white))
        val _ChatModel = getItem(position)
        // The title is computed once and then stored on the item. Later header binds reuse it
        // without resolving the string again.
        if (!common.isStringEmpty(_ChatModel.title)) {
            titleTextView.text = _ChatModel.title
        } else {
            _ChatModel.title = getHeaderTitle(_ChatModel)
            titleTextView.text = _ChatModel.title
        }
    }

    /**
     * Active and phone-active calls share the "respond now" string. HOLD and MISSED_CALL each have
     * their own string. Any other status shows the enum value's string form.
     */
    private fun getHeaderTitle(mModel: CallingLogClass): String {
        val enumValue = CallingLogClass.CALL_STATUS.getEnumValue(mModel.callStatus)
        var mHeader = ""
        when (enumValue) {
            CallingLogClass.CALL_STATUS.RECEIVER_ACTIVE_CALL, CallingLogClass.CALL_STATUS.PHONE_ACTIVE_CALL -> {
                mHeader = (ApplicationClass.self.getLocaleUpdatedContext()?.getString(R.string.header_respond_now)).toString()
            }
            CallingLogClass.CALL_STATUS.HOLD -> {
                mHeader = (ApplicationClass.self.getLocaleUpdatedContext()?.getString(R.string.header_hold_call)).toString()
            }
            CallingLogClass.CALL_STATUS.MISSED_CALL -> {
                mHeader = ApplicationClass.self.getLocaleUpdatedContext()?.getString(R.string.header_call_history).toString()
            }
            else -> mHeader = "" + enumValue
        }
        return mHeader
    }

    override fun getItemViewType(position: Int): Int {
        // Passes the raw status through getEnumValue and back to its value, so this integer is
        // always one that onCreateViewHolder can decode.
        return CallingLogClass.CALL_STATUS.getEnumValue(getItem(position).callStatus).value
    }

    /**
     * The call icon sends CALL and the delete icon sends DELETE. Both pass the holder's current
     * layoutPosition.
     */
    private inner class ViewHolderMissedCall(val binding: ItemCalllogMissedcallBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.ivCall.setOnClickListener(this)
            binding.ivDelete.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.ivCall -> onItemClicked(layoutPosition, CallLogFragment.CALL_ACTION.CALL)
                R.id.ivDelete -> onItemClicked(layoutPosition, CallLogFragment.CALL_ACTION.DELETE)
            }
        }
    }

    /**
     * The styling is set once at creation. This holder is only created for the PHONE_ACTIVE_CALL
     * view type, so it never has to be reset. The call icon is drawn in the green card colour, and
     * its two buttons send MAKE_PHONE_CALL and CANCEL_PHONE_CALL.
     */
    private inner class ViewHolderPhoneCall(val binding: ItemCalllogMissedcallBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.ivCall.setOnClickListener(this)
            binding.ivDelete.setOnClickListener(this)

            binding.txtAppointmentTitle.setTextColor(common.getColor(context,R.color.black))
            binding.txtCallDateTime.setTextColor(common.getColor(context,R.color.black))
            binding.ivCall.setImageResource(R.drawable.ic_round_call_24_gray)
            val bgCardColor = common.getColor(context, R.color.card_bg_green)
            binding.ivCall.setColorFilter(bgCardColor, PorterDuff.Mode.SRC_IN)
        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.ivCall -> onItemClicked(layoutPosition, CallLogFragment.CALL_ACTION.MAKE_PHONE_CALL)
                R.id.ivDelete -> onItemClicked(layoutPosition, CallLogFragment.CALL_ACTION.CANCEL_PHONE_CALL)
            }
        }
    }

    inner class ViewHolderActiveCall(val binding: ItemCallingActiveCallBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.ivJoin.setOnClickListener(this)
            binding.ivReject.setOnClickListener(this)
            binding.tvHold.setOnClickListener(this)

            binding.ivMessage.setOnClickListener(this)
            binding.imgSend.setOnClickListener(this)
            binding.ivViewApptDetail.setOnClickListener(this)

            // The keyboard shows a send key and no full-screen extract editor. Both SEND and DONE
            // submit the reply, and returning true consumes the action so the keyboard doesn't
            // handle it as well.
            binding.edtMessage.imeOptions = EditorInfo.IME_ACTION_SEND or EditorInfo.IME_FLAG_NO_EXTRACT_UI
            binding.edtMessage.setOnEditorActionListener { view, actionId, event ->

                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
                    sendMessage((binding.edtMessage as EditText), (binding.linearSendMessage), layoutPosition)
                    true
                } else {
                    false
                }
            }

        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.ivJoin -> onItemClicked(layoutPosition, CallLogFragment.CALL_ACTION.ACCEPT)
                R.id.ivReject -> onItemClicked(layoutPosition, CallLogFragment.CALL_ACTION.DECLINE)
                // Forwards HOLD and then shows the "on hold" toast right away, whatever the
                // handler does with the action.
                R.id.tvHold -> {
                    onItemClicked(layoutPosition, CallLogFragment.CALL_ACTION.HOLD)
                    AppMethods.toastTablet(context, context.getString(R.string.call_on_hold))
                }
                R.id.ivMessage -> onItemClicked(layoutPosition, CallLogFragment.CALL_ACTION.MESSAGE)
                // Sends the typed reply the same way as the keyboard send action does.
                R.id.imgSend -> {
                    sendMessage((binding.edtMessage as EditText), (binding.linearSendMessage), layoutPosition)
                }
                R.id.ivViewApptDetail -> onItemClicked(layoutPosition, CallLogFragment.CALL_ACTION.VIEW_APPOINTMENT)
            }
        }
    }

    /**
     * Empty input only shows a validation toast. Otherwise the message is sent only if the
     * position falls inside the list, and then the field is cleared, the reply row hidden and the
     * keyboard closed.
     */
    private fun sendMessage(mEditText: EditText, editSmsLiner: LinearLayout, position: Int) {
        val message = mEditText.text?.toString() ?: ""
        if (!common.isStringEmpty(message)) {
            if (arrayListCallLog.size > position) {
                sendMessage(mEditText.text.toString(), arrayListCallLog[position].id)
            }
            mEditText.setText("")
            hideAzView(editSmsLiner as View)
            common.hideKeyboard(context as Activity)
        } else {
            AppMethods.toastTablet(context, context.getString(R.string.enter_message_valid))
        }
    }

    /**
     * Looks up the stored call log by id and falls back to a new CallingLogClass. The message is
     * sent only when the call has a positive threadId, but the overlay call window is closed in
     * every case.
     */
    private fun sendMessage(textMessage: String, callLogId: Long) {
        AzLog.logI(TAG, "=sendMessage=$textMessage=callLogId=$callLogId")
        var mCall = VideoCallProcess.self.getCallLogFromId(null, callLogId)
        if (mCall == null) {
            mCall = CallingLogClass()
        }
        if (mCall.threadId > 0) {
            AppNotificationBuilder.self.sendMessage(mCall.threadId, textMessage)
        }

        OverlayService.self.closeCallWindow()
    }

    /**
     * Does nothing here. Subclasses override it to act on the row buttons, and the position is the
     * holder's layout position at the moment of the tap.
     */
    open fun onItemClicked(position: Int, callAction: CallLogFragment.CALL_ACTION) {}


}
