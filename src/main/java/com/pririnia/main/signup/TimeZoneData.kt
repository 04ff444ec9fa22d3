/*
 * Gson model in which the JSON "timezone" array becomes a list of TimezoneModel.
 */
package com.pririnia.main.signup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class TimeZoneData {

    @SerializedName("timezone")
    @Expose
    var listTimezoneModel: ArrayList<TimezoneModel>? = null
}
