/*
 * Dismisses the dialog on a negative-button click and does nothing else; the button index is
 * ignored.
 */
package com.pririnia.main.thread

import android.content.DialogInterface
import com.pririnia.utils.AppDialogs

class RxSettingRedirectDialogNegativeListener : AppDialogs.OnDialogNegativeButtonClickListener {
    override fun onNegativeButtonClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
