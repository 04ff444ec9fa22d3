/*
 * Supplies a null content type for every list index.
 */
package com.pririnia.main.thread.search.cp

class ChatScreenItemsIndexedContentType(
    private val items: List<Any>
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        items[p1]
        return null
    }
}
