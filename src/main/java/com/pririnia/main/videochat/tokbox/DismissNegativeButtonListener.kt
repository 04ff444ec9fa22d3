/*
 * Closes the dialog when its negative button is pressed, whatever index arrives in which.
 */
package com.pririnia.main.videochat.tokbox

import android.content.DialogInterface

import com.pririnia.utils.AppDialogs

class DismissNegativeButtonListener : AppDialogs.OnDialogNegativeButtonClickListener {
    override fun onNegativeButtonClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
