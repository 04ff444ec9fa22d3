/*
 * Describes a previously given vaccine: its name, manufacturer, lot number, route or site, number
 * of previous doses and date given. Gson maps these from snake_case JSON keys. Every field is a
 * nullable String, including the dose count and date, so any parsing is left to callers. The
 * parcel layout is the six strings in declaration order.
 */
package com.pririnia.main.vaxigo.model.report

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class Oldvaccine() : Parcelable {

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

    @SerializedName("no_previous_doses")
    @Expose
    var noPreviousDoses: String? = null

    @SerializedName("date_given")
    @Expose
    var dateGiven: String? = null

    /**
     * Reads the six strings in the exact order writeToParcel writes them; a null written for any
     * field reads back as null.
     */
    constructor(parcel: Parcel) : this() {
        vaccine = parcel.readString()
        manufacturer = parcel.readString()
        lotNumber = parcel.readString()
        routeSite = parcel.readString()
        noPreviousDoses = parcel.readString()
        dateGiven = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vaccine)
        parcel.writeString(manufacturer)
        parcel.writeString(lotNumber)
        parcel.writeString(routeSite)
        parcel.writeString(noPreviousDoses)
        parcel.writeString(dateGiven)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates this companion as CREATOR to rebuild Oldvaccine instances and to create
     * null-filled arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<Oldvaccine> {
        override fun createFromParcel(parcel: Parcel): Oldvaccine {
            return Oldvaccine(parcel)
        }

        override fun newArray(size: Int): Array<Oldvaccine?> {
            return arrayOfNulls(size)
        }
    }

}
