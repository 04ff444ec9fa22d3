/*
 * Opens date picker dialogs that start on the date already typed in an EditText and writes the
 * picked date back to it. Each show method converts the field's text from the display format into
 * a month-day-year string and moves a Calendar (today by default) to that day. It then builds a
 * DatePickerDialog around datePickerListener, applies whatever min or max bounds that variant
 * supports, shows the dialog and returns it. The listener turns the picked day back into the
 * display format, puts it in the field and the optional callback, and stores its epoch millis in
 * the field's tag. Every format conversion goes through the shared common object.
 */
package com.pririnia.utils

import android.app.Activity
import android.app.DatePickerDialog
import android.widget.EditText
import java.util.Calendar
import java.util.Date

object DatePickerCommon {

    /**
     * Supplies changeDateFormat and displayDynamicDateFormat for every conversion in this object;
     * because it is a var, replacing it changes the formats for all later calls.
     */
    var common = Common.self

    /**
     * The default bounds allow any date up to the moment of the call; passing 0 or less for a
     * bound leaves that side open.
     */
    fun showDatePicker(
        activity: Activity,
        editText: EditText?,
        maxTime: Long = Date().time,
        minDateTime: Long = 0
    ): DatePickerDialog {
        val c = Calendar.getInstance()
        if (editText != null && !editText.equals("")) {

            var oldDate = editText.text?.toString() ?: ""

            val dateNew = common.changeDateFormat(
                oldDate,
                common.displayDynamicDateFormat, Constants.DATE_FORMAT.DAY_DATE_MMDDYY
            )
                ?.split("-")

            // A null conversion result or fewer than three parts keeps the Calendar on today. The
            // parts are read as month, day and year, and a non-numeric part makes toInt throw out
            // of this method.
            if (dateNew != null && dateNew.size > 2) {
                val year = dateNew[2].toInt()
                val month = dateNew[0].toInt()
                val day = dateNew[1].toInt()
                // Calendar months count from zero, so a field month of 7 is stored as 6.
                c?.set(year, month - 1, day)
            }

        }

        val mYear = c?.get(Calendar.YEAR) ?: 0
        val mMonth = c?.get(Calendar.MONTH) ?: 0
        val mDay = c?.get(Calendar.DAY_OF_MONTH) ?: 0


        val dpd = DatePickerDialog(
            activity,
            datePickerListener(editText, null),
            mYear, mMonth, mDay
        )

        // Only a positive minimum is applied, so the default 0 means no lower limit.
        if (minDateTime > 0) {
            dpd.datePicker.minDate = minDateTime
        }
        if (maxTime > 0) {
            dpd.datePicker.maxDate = maxTime
        }

        dpd.show()

        return dpd
    }

    /**
     * Always caps the picker at now. When now is later than minDateLong, that value becomes the
     * lower bound. When minDateLong lies in the future, the range shrinks to the current moment
     * only.
     */
    fun showDatePickerMinDate(
        activity: Activity,
        editText: EditText?,
        minDateLong: Long?
    ): DatePickerDialog {
        val c = Calendar.getInstance()
        if (editText != null && !editText.equals("")) {

            var oldDate = editText.text?.toString() ?: ""

            val dateNew = common.changeDateFormat(
                oldDate,
                common.displayDynamicDateFormat,
                Constants.DATE_FORMAT.DAY_DATE_MMDDYY
            )
                ?.split("-")

            if (dateNew != null && dateNew.size > 2) {
                val month = dateNew[0].toInt()
                val day = dateNew[1].toInt()
                val year = dateNew[2].toInt()
                c?.set(year, month - 1, day)
            }

        }

        val mYear = c?.get(Calendar.YEAR) ?: 0
        val mMonth = c?.get(Calendar.MONTH) ?: 0
        val mDay = c?.get(Calendar.DAY_OF_MONTH) ?: 0


        val dpd = DatePickerDialog(
            activity,
            datePickerListener(
                editText,
                null
            ),
            mYear, mMonth, mDay
        )

        val maxTime = Date().time

        dpd.datePicker.maxDate = maxTime
        // A null minDateLong compares as 0, so it takes the first branch and gets the 3600L
        // fallback as the minimum.
        if (maxTime > (minDateLong ?: 0L)) {
            dpd.datePicker.minDate = minDateLong ?: 3600L
        } else {
            dpd.datePicker.minDate = maxTime
        }

        dpd.show()

        return dpd
    }

    /**
     * Builds today as MM/dd/yyyy and then converts it to the display format. For example,
     * zero-based month 2 and day 5 give 03 and 05. If the conversion yields null, the MM/dd/yyyy
     * string is returned unchanged.
     */
    fun getTodayDate(): String {
        val currentTime = Calendar.getInstance()
        val mYear = currentTime?.get(Calendar.YEAR) ?: 0
        val mMonth = currentTime?.get(Calendar.MONTH) ?: 0
        val mDay = currentTime?.get(Calendar.DAY_OF_MONTH) ?: 0
        val dateNew = common.changeDateFormat(
            String.format("%02d", mMonth + 1) + "/" + String.format("%02d", mDay) + "/" + mYear,
            Constants.DATE_FORMAT.DAY_DATE_MDY, common.displayDynamicDateFormat
        )
        if (dateNew != null) {
            return dateNew
        }
        return String.format("%02d", mMonth + 1) + "/" + String.format("%02d", mDay) + "/" + mYear
    }

    /**
     * Starts on the same day as the first overload but sets no bounds. It passes the picked date
     * to setDatePickerDialogListener as well as to the field.
     */
    fun showDatePicker(
        activity: Activity,
        editText: EditText?,
        setDatePickerDialogListener: SetDatePickerDialogListener
    ): DatePickerDialog {
        val c = Calendar.getInstance()
        if (editText != null && !editText.equals("")) {

            var oldDate = editText.text?.toString() ?: ""

            val dateNew = common.changeDateFormat(
                oldDate,
                common.displayDynamicDateFormat,
                Constants.DATE_FORMAT.DAY_DATE_MMDDYY
            )
                ?.split("-")

            if (dateNew != null && dateNew.size > 2) {
                val year = dateNew[2].toInt()
                val month = dateNew[0].toInt()
                val day = dateNew[1].toInt()
                c?.set(year, month - 1, day)
            }

        }

        val mYear = c?.get(Calendar.YEAR) ?: 0
        val mMonth = c?.get(Calendar.MONTH) ?: 0
        val mDay = c?.get(Calendar.DAY_OF_MONTH) ?: 0


        val dpd = DatePickerDialog(
            activity,
            datePickerListener(
                editText,
                setDatePickerDialogListener
            ),
            mYear, mMonth, mDay
        )

        dpd.show()

        return dpd
    }

    fun showDatePicker(
        activity: Activity,
        editText: EditText?,
        maxDateTime: Long = 0,
        setDatePickerDialogListener: SetDatePickerDialogListener
    ): DatePickerDialog {
        val c = Calendar.getInstance()
        if (editText != null && !editText.equals("")) {

            var oldDate = editText.text?.toString() ?: ""

            val dateNew = common.changeDateFormat(
                oldDate,
                common.displayDynamicDateFormat,
                Constants.DATE_FORMAT.DAY_DATE_MMDDYY
            )
                ?.split("-")

            if (dateNew != null && dateNew.size > 2) {
                val year = dateNew[2].toInt()
                val month = dateNew[0].toInt()
                val day = dateNew[1].toInt()
                c?.set(year, month - 1, day)
            }

        }

        val mYear = c?.get(Calendar.YEAR) ?: 0
        val mMonth = c?.get(Calendar.MONTH) ?: 0
        val mDay = c?.get(Calendar.DAY_OF_MONTH) ?: 0


        val dpd = DatePickerDialog(
            activity,
            datePickerListener(
                editText,
                setDatePickerDialogListener
            ),
            mYear, mMonth, mDay
        )

        // Only values above 1 become the maximum, so the default 0 leaves the upper side open;
        // this variant sets no minimum.
        if (maxDateTime > 1) {
            dpd.datePicker.maxDate = maxDateTime
        }

        dpd.show()

        return dpd
    }

    /**
     * Builds the callback used by every show method; a null field or null listener is simply
     * skipped.
     */
    fun datePickerListener(
        editText: EditText?,
        setDatePickerDialogListener: SetDatePickerDialogListener?
    ): DatePickerDialog.OnDateSetListener {

        // The dialog reports a zero-based month, hence the +1 before formatting as MM/dd/yyyy and
        // converting to the display format. A null result becomes an empty string for both the
        // field and the callback.
        return DatePickerDialog.OnDateSetListener { _, year, month, day ->
            var date = common.changeDateFormat(
                String.format("%02d", month + 1) + "/" + String.format("%02d", day) + "/" + year,
                Constants.DATE_FORMAT.DAY_DATE_MDY, common.displayDynamicDateFormat
            )
            editText?.setText(date ?: "")

            setDatePickerDialogListener?.setDate(date ?: "")

            // The tag holds the picked date as epoch millis
            val c = Calendar.getInstance()
            // Hours, minutes and seconds are zeroed to local midnight of the picked day before the
            // millis go into the tag.
            c?.set(year, month, day, 0, 0, 0)
            editText?.setTag(c?.time?.time)
        }
    }

    /**
     * Receives the picked date already in the display format, or an empty string when the
     * conversion failed.
     */
    interface SetDatePickerDialogListener {
        fun setDate(date: String)
    }

}
