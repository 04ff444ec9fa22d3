/*
 * Declares a single callback through which a call screen asks to view a message.
 */
package com.pririnia.main.videochat

interface CallActionListener {
    fun viewMessage()
}
