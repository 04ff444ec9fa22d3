/*
 * Captures the full AppointmentparentParse type so Gson can deserialize JSON into it.
 */
package com.pririnia.main.appointment

import com.pririnia.main.appointment.model.AppointmentparentParse
import com.google.gson.reflect.TypeToken

class AppointmentParentTypeToken : TypeToken<AppointmentparentParse>()
