/*
 * Callback asking the implementer to remove the given, possibly null, AttachmentModel.
 */
package com.pririnia.main.interfaces.thread

import com.pririnia.main.thread.messagemodel.AttachmentModel

interface AttachmentRemoveListener {
    fun removeItem(messageModel: AttachmentModel?);
}
