/*
 * Callback for a submitted InviteUserDetail, returning a Boolean result to the caller.
 */
package com.pririnia.main.interfaces.thread

import com.pririnia.main.thread.createconversation.InviteUserDetail

interface OnUserDataSubmitListener {
    fun onUserDataSubmit(model: InviteUserDetail?):Boolean;
}
