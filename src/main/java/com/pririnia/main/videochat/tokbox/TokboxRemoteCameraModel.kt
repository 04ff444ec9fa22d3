/*
 * Holds a remote stream's user id and subscriber; equality compares only user ids, ignoring case
 * and treating a null id as "0".
 */
package com.pririnia.main.videochat.tokbox

import com.opentok.android.Subscriber

class TokboxRemoteCameraModel {
    var userId: String? = null
    var subscriber:Subscriber?=null

    override fun equals(other: Any?): Boolean {
        if (other is TokboxRemoteCameraModel) {
            val myId = userId?:"0"
            val otherId = other.userId?:"0"
            return myId.equals(otherId, ignoreCase = true)
        }
        return false
    }
}
