/*
 * Holds two tracking strings, both read from JSON by Gson and parcelled in a fixed order:
 * vaersNumber first, then dateReceived.
 */
package com.pririnia.main.vaxigo.model.report

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class Section4() : Parcelable {

    @SerializedName("vaers_number")
    @Expose
    var vaersNumber: String? = null

    /**
     * Kept as the raw string from JSON, since no date parsing happens in this class.
     */
    @SerializedName("date_received")
    @Expose
    var dateReceived: String? = null


    constructor(parcel: Parcel) : this() {
        vaersNumber = parcel.readString()
        dateReceived = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vaersNumber)
        parcel.writeString(dateReceived)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this to rebuild the Section4 that VaccineReport reads first from its parcel.
     */
    companion object CREATOR : Parcelable.Creator<Section4> {
        override fun createFromParcel(parcel: Parcel): Section4 {
            return Section4(parcel)
        }

        override fun newArray(size: Int): Array<Section4?> {
            return arrayOfNulls(size)
        }
    }


}
