/*
 * Holds the current appointment filter choices in one shared instance that getInstance creates on
 * first use. The choices are patients, providers, statuses, types and a date range. Callers fill
 * the lists and dates, and hasFilterData reports whether anything is chosen. clearAptFilterData
 * resets everything, including the selection in ComposeSearchUtility.
 */
package com.pririnia.main.appointment.model

import android.content.Context

import com.pririnia.main.user.UserModel
import com.pririnia.view.composeview.ComposeSearchUtility

class AppointmentFilterClass private constructor(){
    private var context: Context? = null
    var patientList = ArrayList<UserModel>()
    var providerList = ArrayList<UserModel>()
    var statusList = ArrayList<AppointmentStatusModel>()
    var typeList = ArrayList<AppointmentStatusModel>()
    /**
     * The JvmName renames stop the property accessors from clashing on the JVM with the explicit
     * getStartDate and setStartDate functions. endDate works the same way.
     */
    @get:JvmName("startDateValue") @set:JvmName("setStartDateValue")
    var startDate: String? = null
    @get:JvmName("endDateValue") @set:JvmName("setEndDateValue")
    var endDate: String? = null


    fun init(context: Context) {
        this.context = context
    }

    fun clearAptFilterData() {
        patientList.clear()
        providerList.clear()
        statusList.clear()
        typeList.clear()
        startDate = null
        endDate = null

        ComposeSearchUtility.self?.clearSelection()
    }

    /**
     * Returns true when any list has an entry or either date is non-empty. A null date counts as
     * length 0.
     */
    fun hasFilterData(): Boolean {
        return !(typeList.size <= 0 && statusList.size <= 0 && patientList.size <= 0 && providerList.size <= 0 && startDate?.length ?: 0 <= 0 && endDate?.length ?: 0 <= 0)
    }


    fun getStartDate(): String {
        return startDate ?: ""
    }

    fun setStartDate(startDate: String?) {
        this.startDate = startDate
    }

    fun getEndDate(): String {
        return endDate ?: ""
    }

    fun setEndDate(endDate: String?) {
        this.endDate = endDate
    }
    companion object{
        private var mSelf: AppointmentFilterClass? = null

        fun getInstance(): AppointmentFilterClass {
            if (mSelf == null) {
                mSelf = AppointmentFilterClass()
            }
            return mSelf ?: AppointmentFilterClass()
        }
    }
}
