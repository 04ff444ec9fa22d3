/*
 * Handles a dialog's negative button by dismissing the dialog and doing nothing else.
 */
package com.pririnia.main.thread.messages.adapter

import android.content.DialogInterface
import com.pririnia.utils.AppDialogs

internal class RetrySendDialogNegativeButtonListener : AppDialogs.OnDialogNegativeButtonClickListener {
    override fun onNegativeButtonClick(dialog: DialogInterface, id: Int) {
        dialog.dismiss()
    }
}
