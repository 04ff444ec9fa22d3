/*
 * A callback reporting whether a token request succeeded, with its response text.
 */
package com.pririnia.main.videochat

interface TokenRequestListener {

    fun onTokenRequestCompleted(isSuccess: Boolean, response: String)
}
