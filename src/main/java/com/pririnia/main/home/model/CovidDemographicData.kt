/*
 * Holds two lists that Gson fills from one response. The "services" entries become
 * PririniaProductsModel objects and the "healthPassDetails" entries become HealthPassDetailsModel
 * objects. The class implements Parcelable through a Parcel constructor, writeToParcel and a
 * CREATOR companion.
 */
package com.pririnia.main.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CovidDemographicData() : Parcelable {

    /**
     * Both lists stay null until Gson fills them from their keys.
     */
    @Expose
    @SerializedName("services")
    var listPririniaServicesModel: ArrayList<PririniaProductsModel>? = null

    @Expose
    @SerializedName("healthPassDetails")
    var listHealthPassDetailsModel: ArrayList<HealthPassDetailsModel>? = null

    constructor(parcel: Parcel) : this() {

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    companion object CREATOR : Parcelable.Creator<CovidDemographicData> {
        override fun createFromParcel(parcel: Parcel): CovidDemographicData {
            return CovidDemographicData(parcel)
        }

        override fun newArray(size: Int): Array<CovidDemographicData?> {
            return arrayOfNulls(size)
        }
    }
}
