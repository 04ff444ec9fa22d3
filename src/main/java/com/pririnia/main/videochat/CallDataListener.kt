/*
 * Declares a callback that passes tagged call data, possibly null, to its receiver.
 */
package com.pririnia.main.videochat

interface CallDataListener {
    fun onReceiveCallData(tag: String, mAnyData: Any?)
}
