/*
 * A Gson wrapper holding the country array from the JSON field named country.
 */
package com.pririnia.main.signup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class CountryData {
    @SerializedName("country")
    @Expose
    var country: List<Country>? = null
}
