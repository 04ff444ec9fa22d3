/*
 * On a positive-button click, re-enables the view passed at construction, then dismisses the
 * dialog; the button index is unused.
 */
package com.pririnia.main.thread

import android.content.DialogInterface
import android.view.View
import com.pririnia.utils.AppDialogs

class PaymentSettingDialogPositiveListener(private val view: View) :
    AppDialogs.OnDialogPositiveButtonClickListener {
    override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
        view.isEnabled = true
        dialog.dismiss()
    }
}
