/*
 * Negative-button handler for a dialog that only dismisses the dialog and takes no other action.
 */
package com.pririnia.main.vaxigo

import android.content.DialogInterface
import com.pririnia.utils.AppDialogs

class DoseListClearInfoNegativeListener : AppDialogs.OnDialogNegativeButtonClickListener {
    override fun onNegativeButtonClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}
