/*
 * Drives a date header with a label for the selected day, previous and next arrows, a toggleable
 * CalendarView and a filter button, all looked up in the passed-in view. Construction finds the
 * views, wires the click and date-change listeners, then sets the shared Calendar to now and
 * renders it. After that, arrow clicks and calendar picks change that one Calendar, re-render both
 * labels through setDate and report the Calendar to the DateSelectedListener. Dates are formatted
 * in the logged-in user's timezone, and the CalendarView is moved by parsing the shown label back
 * through dateToTimestamp and multiplying by 1000.
 */
package com.pririnia.main.appointment

import android.app.Activity
import android.view.View
import android.widget.CalendarView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.interfaces.appt.DateSelectedListener
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DateSelectorUtils(private val activity: Activity, view: View, dateSelectedListener: DateSelectedListener) : View.OnClickListener {

    private var TAG = DateSelectorUtils::class.java.simpleName
    private var common: Common? = null

    private var ivPrevious: ImageView? = null
    private var ivNext: ImageView? = null
    private var ivProviderSearch: ImageView? = null
    private var tvDate: TextView? = null
    private var txtDateCalendar: TextView? = null
    private var vAptApplyLocationFilter: View? = null
    private var llDate: LinearLayout? = null
    private var llDateContainer: LinearLayout? = null
    /**
     * Single Calendar shared by every navigation path, so every change builds on the last selected
     * day; process sets it during construction.
     */
    var calender: Calendar? = null
        private set
    var calendarView: CalendarView? = null
        private set
    var displayDateFormate = Constants.DATE_FORMAT.DATE_MONTH_SORT_ALPHA_DATE_YEAR
    private var dateSelectedListener: DateSelectedListener? = null

    /**
     * Order matters: the format is set before process renders the first label, and init(view) must
     * fill the view fields before setListener and process use them.
     */
    init {
        displayDateFormate = Common.self.displayDynamicDateFormat
        this.dateSelectedListener = dateSelectedListener
        init(view)
        setListener()
        process()
    }

    private fun init(view: View) {

        common = Common.self
        ivPrevious = view.findViewById(R.id.ivPrevious)
        ivNext = view.findViewById(R.id.ivNext)
        tvDate = view.findViewById(R.id.tvDate)
        txtDateCalendar = view.findViewById(R.id.txtDateCalendar)
        ivProviderSearch = view.findViewById(R.id.ivProviderSearch)
        vAptApplyLocationFilter = view.findViewById(R.id.vAptApplyLocationFilter)
        llDate = view.findViewById<LinearLayout>(R.id.llDate)
        llDateContainer = view.findViewById(R.id.llDateContainer)
        calendarView = view.findViewById(R.id.calendarView)
    }

    /**
     * Returns the selection to now and redraws the labels and calendar, but does not call the
     * listener, unlike the arrow and calendar paths.
     */
    fun resetData() {
        calender = Calendar.getInstance()
        val date = calender?.time

        val formattedDate = getFormattedDate(displayDateFormate, date)
        tvDate?.text = formattedDate
        txtDateCalendar?.text = getFormattedDate("dd", date)

        calendarView?.hideAzView()
        // If common is null the timestamp falls back to 0, which moves the calendar to the epoch.
        calendarView?.setDate((common?.dateToTimestamp(formattedDate, displayDateFormate)?: 0) * 1000, true, true)
    }

    /**
     * Returns an empty string for a null date; a new SimpleDateFormat is built on each call with
     * the user's timezone.
     */
    fun getFormattedDate(dateFormate: String, date: Date?): String {
        if (date == null)
            return ""

        val dateFormat = SimpleDateFormat(dateFormate)
        dateFormat.timeZone = ApplicationClass.self.loginUserTimezone
        return dateFormat.format(date)
    }

    private fun setListener() {
        ivPrevious?.setOnClickListener(this)
        ivNext?.setOnClickListener(this)
        llDate?.setOnClickListener(this)
        ivProviderSearch?.setOnClickListener(this)
        // CalendarView gives a zero-based month, the same as Calendar.set expects, so it is passed
        // straight through; the time of day in the Calendar is kept.
        calendarView?.setOnDateChangeListener { view, year, month, dayOfMonth ->

            calender?.set(year, month, dayOfMonth)
            setDate(calender)
            onDateSelected(calender)

            // Re-enables the container that the llDate toggle disabled while the calendar was
            // open.
            llDateContainer?.isEnabled = true
            calendarView?.hideAzView()
        }
    }

    private fun process() {
        calender = Calendar.getInstance()
        setDate(calender)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivPrevious -> {
                // Calendar.add rolls across month and year bounds, so stepping back from 1 March
                // gives the last day of February.
                calender?.add(Calendar.DATE, -1)
                setDate(calender)
                onDateSelected(calender)
            }

            R.id.ivNext -> {
                calender?.add(Calendar.DATE, 1)
                setDate(calender)
                onDateSelected(calender)
            }

            R.id.ivProviderSearch -> {
                dateSelectedListener?.onLeftFilterClicked()
                calendarView?.hideAzView()
            }

            R.id.llDate -> {
                //Set current date into date picker
                calendarView?.setDate((if (common != null) common!!.dateToTimestamp(tvDate?.text.toString(), displayDateFormate) else 0L) * 1000, true, true)
                // Toggles the picker; isShown is true only when the view and all its ancestors are
                // visible.
                calendarView?.visibility = if (calendarView!!.isShown) View.GONE else View.VISIBLE
                // Reads the new state, so the container is disabled while the calendar is open and
                // enabled when it is hidden.
                llDateContainer?.isEnabled = !(calendarView?.isShown ?: false)
                dateSelectedListener?.onCalenderViewVisible(calendarView?.isShown ?: false)
            }

        }
    }

    /**
     * Closes the calendar, writes both labels and moves the calendar to the same day; a null
     * Calendar only closes the calendar, and a parsing or formatting exception is logged instead
     * of thrown.
     */
    private fun setDate(calendar: Calendar?) {
        try {
            calendarView?.hideAzView()
            val date = calendar?.time
            if (date != null) {
                val formattedDate = getFormattedDate(displayDateFormate, date)
                tvDate?.text = formattedDate
                txtDateCalendar?.text = getFormattedDate("dd", date)

                //Set specific date into calender
                calendarView?.setDate((common?.dateToTimestamp(formattedDate, displayDateFormate)?: 0) * 1000,
                    true, true)
            }
        } catch (e: Exception) {
            common?.showExceptionLog(e)
        }
    }

    /**
     * Passes the shared Calendar object itself, so later arrow clicks change the instance the
     * listener received.
     */
    private fun onDateSelected(calendar: Calendar?) {
        if (calendar != null) {
            dateSelectedListener?.onDateSelected(calendar)
        }
    }

    fun hideShowAptFilterDot(isVisible: Boolean) {
        vAptApplyLocationFilter?.showHideAzView(isVisible)
    }

}
