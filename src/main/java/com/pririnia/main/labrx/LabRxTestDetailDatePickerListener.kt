/*
 * Handles the second half of picking a collection date and time. Once a date is set, the text of
 * the activity's collection date field is copied into mLabTests. A 24-hour time picker then opens,
 * preset from the shared hour and minute refs. The chosen time is appended to the stored date and
 * written back to both the field and mLabTests.
 */
package com.pririnia.main.labrx

import android.app.TimePickerDialog
import com.pririnia.R
import com.pririnia.utils.DatePickerCommon
import kotlin.jvm.internal.Ref

class LabRxTestDetailDatePickerListener(
    private val activity: LabRxTestDetailActivity,
    private val hourRef: Ref.IntRef,
    private val minuteRef: Ref.IntRef
) : DatePickerCommon.SetDatePickerDialogListener {

    override fun setDate(date: String) {
        activity.mLabTests?.apply {
            collectionDate = activity.binding.edtCollectionDate.text?.toString() ?: ""
        }

        TimePickerDialog(
            activity,
            { _, hourOfDay, minute ->
                val hour = if (hourOfDay <= 9) {
                    "0$hourOfDay"
                } else {
                    hourOfDay.toString()
                }

                val paddedMinute = if (minute <= 9) {
                    "0$minute"
                } else {
                    minute.toString()
                }

                activity.binding.edtCollectionDate.setText("${activity.mLabTests?.collectionDate ?: ""} $hour:$paddedMinute")

                activity.mLabTests?.apply {
                    collectionDate = activity.binding.edtCollectionDate.text?.toString() ?: ""
                }
            }, hourRef.element, minuteRef.element, true
        ).apply {
            setTitle(activity.getString(R.string.select_time))
            show()
        }
    }
}
