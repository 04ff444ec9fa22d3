/*
 * Negative-button handler for an app dialog that only dismisses it, ignoring the which value
 * passed.
 */
package com.pririnia.main.quickreferral

import android.content.DialogInterface
import com.pririnia.utils.AppDialogs

class DismissAlertSettingListener : AppDialogs.OnDialogNegativeButtonClickListener {
    override fun onNegativeButtonClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
