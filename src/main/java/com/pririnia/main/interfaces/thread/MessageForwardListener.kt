/*
 * Message action callbacks: showPopup gets the message, its TextView, an anchor View and a sender
 * flag.
 */
package com.pririnia.main.interfaces.thread

import android.view.View
import android.widget.TextView
import com.pririnia.main.thread.messagemodel.MessageModel

interface MessageForwardListener {
    fun showPopup(mMessageModel: MessageModel?, mTextView: TextView?, view: View?, isSender: Boolean)
    /**
     * showForward takes a message, while removeForward takes no arguments.
     */
    fun showForward(messageModel: MessageModel?)
    fun removeForward()
}
