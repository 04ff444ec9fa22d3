/*
 * Positive-button handler that dismisses the dialog, then hands the stored item to the activity as
 * the newly selected vaccine.
 */
package com.pririnia.main.vaxigo

import android.content.DialogInterface
import com.pririnia.main.vaxigo.model.GetDiseaseDosesData
import com.pririnia.utils.AppDialogs

class AddDoseItemClickAnyPositiveListener(
    private val activity: VaxigoAddDoseActivity,
    private val mAny: Any
) : AppDialogs.OnDialogPositiveButtonClickListener {
    override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // mAny must be a GetDiseaseDosesData.Vaccine; any other value makes this cast throw.
        activity.updateSelectedVaccine(mAny as GetDiseaseDosesData.Vaccine)
    }
}
