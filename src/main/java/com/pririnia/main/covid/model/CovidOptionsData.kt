/*
 * Wraps the list of COVID options that Gson reads from the covid_options key, and can be handed
 * between Android components as a Parcelable.
 */
package com.pririnia.main.covid.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class CovidOptionsData() : Parcelable {

    @Expose
    @SerializedName("covid_options")
    var listCovidOptions: ArrayList<CovidOptionModel>? = null

    // The options list is not written to or read from the parcel
    constructor(parcel: Parcel) : this() {
    }

    /**
     * Nothing is written here, so createFromParcel always yields an instance whose
     * listCovidOptions is null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CovidOptionsData> {
        override fun createFromParcel(parcel: Parcel): CovidOptionsData {
            return CovidOptionsData(parcel)
        }

        override fun newArray(size: Int): Array<CovidOptionsData?> {
            return arrayOfNulls(size)
        }
    }
}
