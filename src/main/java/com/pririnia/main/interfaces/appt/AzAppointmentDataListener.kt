package com.pririnia.main.interfaces.appt

interface AzAppointmentDataListener {
    /**
     * The request tag and the payload are nullable, and the payload must be cast by tag.
     */
    fun onAppointmentGetDataApi(dataTag: String, requestTag: String?, data: Any?);
}
