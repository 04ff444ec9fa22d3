/*
 * Callback passing a nullable appointment id with its possibly null AppointmentModel.
 */
package com.pririnia.main.interfaces.appt

import com.pririnia.main.appointment.model.AppointmentModel

interface OnClaimAppointmentListener {
    fun onClaimAppointment(appointmentId: Long?, mAppointmentModel: AppointmentModel?);
}
