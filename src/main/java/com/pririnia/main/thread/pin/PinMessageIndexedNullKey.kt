/*
 * Index lookup that always yields null, after reading items at that index so that an out-of-range
 * index throws.
 */
package com.pririnia.main.thread.pin

internal class PinMessageIndexedNullKey(
    private val items: List<PinMessageModel>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
