/*
 * Handles the negative button of a dialog by dismissing that dialog, and does nothing else.
 */
package com.pririnia.main.thread.threadinfo

import android.content.DialogInterface
import com.pririnia.utils.AppDialogs

class ExistingThreadNegativeClickListener:AppDialogs.OnDialogNegativeButtonClickListener {
    override fun onNegativeButtonClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
