/*
 * Turns an (index, item) key function into an index-only key by reading items[index].
 */
package com.pririnia.main.thread.search.cp

class ChatScreenItemsIndexedKey(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
