/*
 * Shared key function that ignores its argument and always returns null.
 */
package com.pririnia.main.thread.pin

internal object AttachmentGridNullKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
