package com.pririnia.main.securerx.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * A server date-time object as the API writes it: the date text, the time zone kind and the time
 * zone name.
 */
open class CreatedAt : RealmObject() {

    @Expose
    @SerializedName("date")
    var date: String? = null

    @Expose
    @SerializedName("timezone_type")
    var timezone_type: Int? = null

    @Expose
    @SerializedName("timezone")
    var timezone: String? = null
}
