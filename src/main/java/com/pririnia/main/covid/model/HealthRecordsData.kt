/*
 * Holds the list that Gson reads from the health_records_menu key; the class is open so it can be
 * subclassed.
 */
package com.pririnia.main.covid.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

open class HealthRecordsData {

    @Expose
    @SerializedName("health_records_menu")
    var listHealthRecordsModel: ArrayList<HealthRecordsModel>? = null
}
