/*
 * Callback through which an implementer receives a possibly null MessageModel to show a dialog
 * for.
 */
package com.pririnia.main.interfaces

import com.pririnia.main.thread.messagemodel.MessageModel

interface AttachmentDialogListener {
    fun showDialog(messageModel: MessageModel?);
}
