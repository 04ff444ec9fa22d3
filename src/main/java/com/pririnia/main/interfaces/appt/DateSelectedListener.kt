/*
 * Listener for a chosen Calendar date, a left filter click and calendar visibility changes.
 */
package com.pririnia.main.interfaces.appt

import java.util.Calendar

interface DateSelectedListener {
    fun onDateSelected(calendar: Calendar?);
    fun onLeftFilterClicked()
    fun onCalenderViewVisible(isCalenderViewVisible: Boolean)
}
