/*
 * When the call-end snackbar is dismissed, this records why the call ended on the activity, then
 * disconnects from the room and finishes the call only when no retry is possible.
 */
package com.pririnia.main.videochat.tokbox

import com.pririnia.utils.Constants
import com.google.android.material.snackbar.Snackbar

class CallEndSnackbarCallback(private val activity: TokBoxVideoCallActivity) : Snackbar.Callback() {
    override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
        val numOfPeerConnected = activity.callingUtils!!.numOfPeerConnected

        // With zero connected peers the status is NONE; with one or more peers it is LEFT.
        activity.callStatusFromInternal = if (numOfPeerConnected == 0) {
            // No peer has connected yet.
            Constants.CALL_STATUS.NONE
        } else Constants.CALL_STATUS.LEFT

        val canRetryConnection = activity.disconnectFromRoom(false)
        // disconnectFromRoom returns whether a retry is possible, and finishCall runs only when it
        // returns false.
        if (!canRetryConnection) {
            activity.finishCall()
        }
        super.onDismissed(transientBottomBar, event)
    }
}
