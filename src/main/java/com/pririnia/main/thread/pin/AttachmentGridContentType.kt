/*
 * Turns a per-attachment content-type function into an index lookup that reads the attachment at
 * that position in items.
 */
package com.pririnia.main.thread.pin

import com.pririnia.main.thread.messagemodel.AttachmentModel

internal class AttachmentGridContentType (
    private val contentType: (AttachmentModel) -> Any?,
    private val items: List<AttachmentModel>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
