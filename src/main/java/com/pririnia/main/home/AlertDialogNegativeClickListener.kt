/*
 * Dismisses the dialog when its negative button is pressed, whatever button index arrives.
 */
package com.pririnia.main.home

import android.content.DialogInterface
import com.pririnia.utils.AppDialogs

class AlertDialogNegativeClickListener : AppDialogs.OnDialogNegativeButtonClickListener
{
    override fun onNegativeButtonClick(dialog: DialogInterface, which: Int)
    {
        dialog.dismiss()
    }
}
