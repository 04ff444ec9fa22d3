/*
 * Turns an index-and-item key function into an index lookup over items, passing both the position
 * and the message.
 */
package com.pririnia.main.thread.pin

internal class PinMessageIndexedKey(
    private val key: (Int, PinMessageModel) -> Any,
    private val items: List<PinMessageModel>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
