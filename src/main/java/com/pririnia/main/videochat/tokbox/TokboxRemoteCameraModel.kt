package com.pririnia.main.videochat.tokbox

import com.opentok.android.Subscriber

class TokboxRemoteCameraModel {
    var userId: String? = null
    var subscriber:Subscriber?=null

    override fun equals(other: Any?): Boolean {
        if (other is TokboxRemoteCameraModel) {
            // A null userId compares as "0", so it equals an id of "0"; matching ignores case.
            val me = userId?:"0"
            val obj = other.userId?:"0"
            return me.equals(obj, ignoreCase = true)
        }
        return false
    }
}
