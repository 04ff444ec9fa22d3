/*
 * Positive-button handler for AppDialogs that only closes the dialog and does nothing else on
 * confirmation.
 */
package com.pririnia.main.securerx

import android.content.DialogInterface
import com.pririnia.utils.AppDialogs

class PositiveDismissListener : AppDialogs.OnDialogPositiveButtonClickListener {
    override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
