/*
 * Handles the upcoming-appointment alarm. For any user who is not a patient, it cancels that alarm
 * type through AlarmUtils and stops. For a patient whose synced settings enable appointment
 * alerts, it shows a reminder with the appointment sound. It then asks the listener held by
 * AppointmentProcess.self, when there is one, to fetch upcoming-appointment data. Exceptions are
 * logged and dropped.
 */
package com.pririnia.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.main.appointment.AppointmentProcess
import com.pririnia.utils.AlarmUtils
import com.pririnia.utils.Common
import com.pririnia.utils.Constants

class UpcomingAppointmentAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        try {
            // Non-patient users get no reminder, and the alarm of this type is cancelled before
            // returning.
            if (Constants.USER_TYPE != Constants.USER.PATIENT) {
                AlarmUtils.self.cancelAlarmByType(Constants.NOTIFICATION_TYPE.UPCOMING_APPOINTMENT)
                return
            }
            val common: Common = Common.self

            // Build Notification
            val dataSyncDetails = ApplicationClass.self.dataSyncDetails
            // A null dataSyncDetails is handled like disabled alerts: nothing is shown and nothing
            // is fetched.
            if (null != dataSyncDetails && dataSyncDetails.isApptAlertEnable) {
                AlarmUtils.self.displayNotification(
                    context.getString(R.string.notification_scheduled_appt_reminder) ?: "Appointment reminder",
                    Constants.NOTIFICATION_TYPE.UPCOMING_APPOINTMENT.notificationId,
                    Constants.NOTIFICATION_TYPE.UPCOMING_APPOINTMENT,
                    common.apptSoundUri
                )
                // If the process or its listener is null, the data request is skipped, but the
                // notification already shown stays.
                val appointmentProcess = AppointmentProcess.self
                if (null != appointmentProcess) {
                    val azAppointmentDataListener = appointmentProcess.getAzAppointmentDataListener()
                    if (null != azAppointmentDataListener) {
                        azAppointmentDataListener.onAppointmentGetDataApi(
                            Constants.TAG_PUSH_DATA_API,
                            Constants.REQUEST_QUEUE_TAG.APPOINTMENT_UPCOMING_NOTIFY,
                            null
                        )
                    }
                }
            }

        } catch (e: Exception) {
            Common.self.showExceptionLog(e)
        }
    }
}
