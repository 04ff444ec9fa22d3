/*
 * A callback reporting whether a calling request succeeded, with its response text.
 */
package com.pririnia.main.videochat

interface CallingRequestListener {

    fun onRequestCompleted(isSuccess: Boolean, response: String)
}
