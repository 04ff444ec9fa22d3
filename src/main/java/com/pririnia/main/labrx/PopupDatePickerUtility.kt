package com.pririnia.main.labrx

import android.app.Activity
import android.app.DatePickerDialog
import android.widget.EditText

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Date picker for a start-date field: it opens on the date already in the field (or today) and
 * writes the picked date back into the field in the given format.
 */
class PopupDatePickerUtility {

    /**
     * isMinDateToday keeps dates before today out of the picker, isMaxDateToday keeps dates after
     * today out. With both false any date can be picked.
     */
    fun getFullDatePickerDialog(
        activity: Activity,
        editText: EditText,
        dateFormat: String,
        isMinDateToday: Boolean,
        isMaxDateToday: Boolean
    ): DatePickerDialog {
        val formatter = SimpleDateFormat(dateFormat, Locale.US)
        val calendar = Calendar.getInstance()
        val current = editText.text?.toString()?.trim() ?: ""
        if (current.isNotEmpty()) {
            try {
                formatter.parse(current)?.let { calendar.time = it }
            } catch (e: ParseException) {
                // Text that does not match the format leaves the picker on today.
            }
        }
        val dialog = DatePickerDialog(
            activity,
            { _, year, month, dayOfMonth ->
                val picked = Calendar.getInstance()
                picked.set(year, month, dayOfMonth)
                editText.setText(formatter.format(picked.time))
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        val now = System.currentTimeMillis()
        if (isMinDateToday) dialog.datePicker.minDate = now - 1000
        if (isMaxDateToday) dialog.datePicker.maxDate = now
        dialog.show()
        return dialog
    }
}
