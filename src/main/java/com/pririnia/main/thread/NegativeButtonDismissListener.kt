/*
 * Negative-button listener for app dialogs that only dismisses the dialog it receives.
 */
package com.pririnia.main.thread

import android.content.DialogInterface
import com.pririnia.utils.AppDialogs

class NegativeButtonDismissListener() : AppDialogs.OnDialogNegativeButtonClickListener {
    override fun onNegativeButtonClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
