/*
 * Handles a dialog's positive-button click by enabling the view given at construction again, then
 * dismissing that dialog.
 */
package com.pririnia.main.appointment

import android.content.DialogInterface
import android.view.View

import com.pririnia.utils.AppDialogs

class PaymentSettingPositiveClickListener internal constructor(private val view: View): AppDialogs.OnDialogPositiveButtonClickListener{
    override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
        view.isEnabled = true
        dialog.dismiss()
    }
}
