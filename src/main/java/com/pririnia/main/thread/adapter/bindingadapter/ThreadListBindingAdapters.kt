/*
 * Data-binding adapters that fill a list row from layout attributes: a send date in the user's
 * timezone, a shortened last-message preview, thread-type and read-status icons, a Glide-loaded
 * image and a visibility flag. Each function handles null input itself by falling back to blank
 * text, a default icon or a cleared image, so a reused row never shows stale values.
 */
package com.pririnia.main.thread.adapter.bindingadapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.thread.messagemodel.MessageModel
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * Shared by the adapters in this file for date conversion, emptiness checks and HTML or bold
 * formatting.
 */
var common = Common.self
@BindingAdapter("sendDateUserTimezone")
fun TextView.bindSendDateUserTimezone(send_date: String?) {
    if (!send_date.isNullOrEmpty()) {
        // Reads send_date in the DATE_YMD_TIME_HMS pattern and renders it in the logged-in user's
        // timezone.
        text = common.dateToUserTimezone(
            send_date,
            Constants.DATE_FORMAT.DATE_YMD_TIME_HMS,
            ApplicationClass.self.getLoginUserTimezone()
        )
    } else
        text = ""
}

@BindingAdapter("setLastMessage")
fun TextView.bindSetLastMessage(mMessageModel: MessageModel?) {
    val attachmentSize = if (mMessageModel?.attachments != null) {
        mMessageModel.attachments?.size!!
    } else 0
    // A message with attachments but no text shows the attachment label instead of an empty
    // preview.
    if (attachmentSize > 0 && common.isStringEmpty(mMessageModel?.content)) {
        text = context.getString(R.string.lbl_attachment)
        return
    }

    if (common.isStringEmpty(mMessageModel?.content)) {
        text=""
        return
    }
    val messageTitle = (mMessageModel?.content ?: "").trim()
    // The preview is cut by index range: an 80-character message gives 0..50, the first 51
    // characters, and a 10-character one gives 0..9, the whole text. Whitespace-only content trims
    // to empty, giving 0..-1 and an empty preview.
    val rangeMax = if (messageTitle.length > 50) 50 else messageTitle.length - 1
    val finalTitle = messageTitle.substring(0..rangeMax)
    // Only is_html equal to 1 is parsed as HTML; any other value goes through the bold-formatting
    // path.
    val isHtml =mMessageModel?.is_html == 1
    if (isHtml) {
        text = common.fromHtml(finalTitle)
    } else {
        text = common.convertBoldStringContainCharacter(finalTitle)
    }
}

@BindingAdapter("setThreadTypeIcon")
fun ImageView.bindSetThreadTypeIcon(threadTypeEnum: ThreadUtility.THREAD_TYPE?) {
 this.setImageResource(threadTypeEnum?.drawableId?: R.drawable.ic_threadtype_message)
}

@BindingAdapter("setMessageReadStatus")
fun ImageView.bindSetMessageReadStatus(mMessageModel : MessageModel?) {
    if(mMessageModel==null){
        setImageResource(R.drawable.icon_status_not_delivered)
        return
    }else{
        val imageDrawable:Int =AppMethods.getMessageUsersReadStatusAverage(mMessageModel)
        setImageResource(imageDrawable)
    }
}
@BindingAdapter("imageFromUrl")
fun ImageView.bindImageFromUrl(imageUrl: String?) {
    // A null or empty URL cancels the row's pending load and clears its image, so a recycled row
    // never keeps the previous thread's picture.
    if (!imageUrl.isNullOrEmpty()) {
        Glide.with(this.context)
            .load(imageUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(this)
    } else {
        Glide.with(this.context).clear(this)
        setImageDrawable(null)
    }
}

@BindingAdapter("isGone")
fun View.bindIsGone(isGone: Boolean?) {
    // Only an explicit false shows the view; both true and null hide it.
    visibility =if(isGone==false ){
        View.VISIBLE
    }else{
        View.GONE
    }
}
