/*
 * Closes the dialog on its negative button and does nothing else, whatever the which value is.
 */
package com.pririnia.main.quickreferral

import android.content.DialogInterface
import com.pririnia.utils.AppDialogs

class DismissAttachmentClearListener : AppDialogs.OnDialogNegativeButtonClickListener {
    override fun onNegativeButtonClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
