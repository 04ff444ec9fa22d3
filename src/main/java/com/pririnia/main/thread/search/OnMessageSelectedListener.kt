/*
 * Callback for a message picked from search results, with an overload carrying an extra object.
 */
package com.pririnia.main.thread.search

import com.pririnia.main.thread.messagemodel.MessageModel

interface OnMessageSelectedListener {
    fun onMessageSelected(mMessageModel: MessageModel)

    fun onMessageSelected(mMessageModel: MessageModel, anyObject: Any? = null)
}
