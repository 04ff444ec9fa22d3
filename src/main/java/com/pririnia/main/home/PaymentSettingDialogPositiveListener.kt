package com.pririnia.main.home

import android.content.DialogInterface

import com.pririnia.utils.AppDialogs

/**
 * This class  is used for call the DialogInterface.dismiss
 */
internal class PaymentSettingDialogPositiveListener : AppDialogs.OnDialogPositiveButtonClickListener {
    /**
     * The positive button only closes the dialog and does nothing else.
     */
    override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
