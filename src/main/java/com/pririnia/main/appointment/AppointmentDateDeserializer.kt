/*
 * Gson deserializer that turns a JSON string into a Date using one SimpleDateFormat pattern from
 * Constants, held per instance, and yields null instead of failing when the text does not match
 * that pattern.
 */
package com.pririnia.main.appointment

import com.pririnia.utils.Constants
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class AppointmentDateDeserializer : JsonDeserializer<Date> {
    internal var df: DateFormat = SimpleDateFormat(Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Date? {
        try {
            return df.parse(json.asString)
        } catch (e: ParseException) {
            // A string that does not match the pattern leaves this Date field null rather than
            // aborting the whole Gson parse.
            return null
        }

    }
}
