/*
 * Describes one administered vaccine with five nullable strings, loaded by Gson from JSON and
 * parcelled field by field. The parcel constructor reads in the exact order writeToParcel writes,
 * so both must be edited together.
 */
package com.pririnia.main.vaxigo.model.report

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class Vaccine() : Parcelable {

    @SerializedName("vaccine")
    @Expose
    var vaccine: String? = null

    @SerializedName("manufacturer")
    @Expose
    var manufacturer: String? = null

    @SerializedName("lot_number")
    @Expose
    var lotNumber: String? = null

    @SerializedName("route_site")
    @Expose
    var routeSite: String? = null

    /**
     * Stored as a string like the other fields, so any count it holds is neither checked nor
     * converted here.
     */
    @SerializedName("no_previous_doses")
    @Expose
    var noPreviousDoses: String? = null

    /**
     * Entry point for CREATOR, where each readString takes the next string in sequence and nulls
     * are kept.
     */
    constructor(parcel: Parcel) : this() {
        vaccine = parcel.readString()
        manufacturer = parcel.readString()
        lotNumber = parcel.readString()
        routeSite = parcel.readString()
        noPreviousDoses = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vaccine)
        parcel.writeString(manufacturer)
        parcel.writeString(lotNumber)
        parcel.writeString(routeSite)
        parcel.writeString(noPreviousDoses)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This is the creator Android uses when it unparcels a Vaccine or an array of them.
     */
    companion object CREATOR : Parcelable.Creator<Vaccine> {
        override fun createFromParcel(parcel: Parcel): Vaccine {
            return Vaccine(parcel)
        }

        override fun newArray(size: Int): Array<Vaccine?> {
            return arrayOfNulls(size)
        }
    }


}
