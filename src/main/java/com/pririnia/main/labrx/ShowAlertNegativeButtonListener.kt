/*
 * Closes the dialog when its negative button is pressed, with no other action.
 */
package com.pririnia.main.labrx

import android.content.DialogInterface

import com.pririnia.utils.AppDialogs

internal class ShowAlertNegativeButtonListener: AppDialogs.OnDialogNegativeButtonClickListener {
  override
       fun onNegativeButtonClick(
      dialog: DialogInterface,
      which: Int) {
    dialog.dismiss()
    }
  }
