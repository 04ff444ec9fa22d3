/*
 * Turns a per-attachment key function into an index lookup over items, applying it to the
 * attachment at that position.
 */
package com.pririnia.main.thread.pin

import com.pririnia.main.thread.messagemodel.AttachmentModel

internal class AttachmentGridItemKey (
    private val key: (AttachmentModel) -> Any?,
    private val items: List<AttachmentModel>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
