/*
 * Negative-button listener for an AppDialogs dialog; the click only dismisses the dialog and does
 * nothing else.
 */
package com.pririnia.main.videochat.tokbox

import android.content.DialogInterface

import com.pririnia.utils.AppDialogs

class PipPermissionDismissListener internal constructor() :
    AppDialogs.OnDialogNegativeButtonClickListener {

    override fun onNegativeButtonClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
