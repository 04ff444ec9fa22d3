package com.pririnia.main.interfaces.appt

import com.pririnia.main.appointment.model.AppointmentStatusModel

interface OnStatusClickListener {
    fun showProgressBar()
    fun onStatusClick(statusId: Int)
    /**
     * The lists and the from and to date strings are always non-null.
     */
    fun onApplyClick(
            patientIds: ArrayList<Long>,
            patientNames: ArrayList<String>,
            providerIds: ArrayList<Long>,
            appointmentTypes: ArrayList<String>,
            statusIds: ArrayList<Int>,
            apptStatusModels: ArrayList<AppointmentStatusModel>,
            mFromDate: String,
            mToDate: String)
}
