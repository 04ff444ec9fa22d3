/*
 * Tracks one call receiver by user id. callStatus stores a CALL_STATUS ordinal, which starts as
 * START_CALL (2), so reordering the enum changes what the stored ints mean. Equality compares
 * userId only.
 */
package com.pririnia.main.videochat

class ReceiverUserData {
    var userId: Long = 0
    var callStatus: Int = CALL_STATUS.START_CALL.ordinal

    enum class CALL_STATUS {
        ACCEPT_CALL, DECLINE_CALL, START_CALL
    }

    override fun equals(other: Any?): Boolean {
        if (other == null)
            return false

        if (other is ReceiverUserData) {
            val receiverUserData: ReceiverUserData = other
            if (this.userId == receiverUserData.userId)
                return true
        }

        return false
    }
}
