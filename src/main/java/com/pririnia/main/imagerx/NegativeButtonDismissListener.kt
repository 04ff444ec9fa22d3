/*
 * Handles a dialog's negative button by dismissing the dialog and doing nothing else.
 */
package com.pririnia.main.imagerx

import android.content.DialogInterface

import com.pririnia.utils.AppDialogs

class NegativeButtonDismissListener : AppDialogs.OnDialogNegativeButtonClickListener {
    override fun onNegativeButtonClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
