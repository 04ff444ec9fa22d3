/*
 * Holds the facility and contact details for one report section as nullable strings. Gson fills
 * them from snake_case JSON keys, and Android carries the object between components as a
 * Parcelable. A Parcel stores no field names, so each readString takes the next value written. The
 * parcel constructor and writeToParcel must therefore handle the ten fields in the same order.
 */
package com.pririnia.main.vaxigo.model.report

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class Section2() : Parcelable {

    /**
     * Gson matches keys case-sensitively, so the capital N in this key must match the JSON exactly
     * or the field stays null.
     */
    @SerializedName("vaccine_administered_Name")
    @Expose
    var vaccineAdministeredName: String? = null

    @SerializedName("vaccine_responsible_physician")
    @Expose
    var vaccineResponsiblePhysician: String? = null

    @SerializedName("vaccine_facility_address_line1")
    @Expose
    var vaccineFacilityAddressLine1: String? = null

    @SerializedName("vaccine_facility_address_line2")
    @Expose
    var vaccineFacilityAddressLine2: String? = null

    @SerializedName("vaccine_facility_address_line3")
    @Expose
    var vaccineFacilityAddressLine3: String? = null

    @SerializedName("vaccine_city")
    @Expose
    var vaccineCity: String? = null

    @SerializedName("vaccine_state_id")
    @Expose
    var vaccineStateId: String? = null

    @SerializedName("vaccine_zip")
    @Expose
    var vaccineZip: String? = null

    @SerializedName("vaccine_telephone_no_prefix")
    @Expose
    var vaccineTelephoneNoPrefix: String? = null

    @SerializedName("vaccine_telephone_no")
    @Expose
    var vaccineTelephoneNo: String? = null

    /**
     * Reached through CREATOR, it reads each value in the order writeToParcel writes it, and a
     * field written as null comes back as null.
     */
    constructor(parcel: Parcel) : this() {
        vaccineAdministeredName = parcel.readString()
        vaccineResponsiblePhysician = parcel.readString()
        vaccineFacilityAddressLine1 = parcel.readString()
        vaccineFacilityAddressLine2 = parcel.readString()
        vaccineFacilityAddressLine3 = parcel.readString()
        vaccineCity = parcel.readString()
        vaccineStateId = parcel.readString()
        vaccineZip = parcel.readString()
        vaccineTelephoneNoPrefix = parcel.readString()
        vaccineTelephoneNo = parcel.readString()
    }

    /**
     * Adding, removing or reordering a field here needs the same change in the parcel constructor,
     * or every later field is read into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vaccineAdministeredName)
        parcel.writeString(vaccineResponsiblePhysician)
        parcel.writeString(vaccineFacilityAddressLine1)
        parcel.writeString(vaccineFacilityAddressLine2)
        parcel.writeString(vaccineFacilityAddressLine3)
        parcel.writeString(vaccineCity)
        parcel.writeString(vaccineStateId)
        parcel.writeString(vaccineZip)
        parcel.writeString(vaccineTelephoneNoPrefix)
        parcel.writeString(vaccineTelephoneNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives Android the creator it looks up when rebuilding a
     * Section2 from a parcel, as when VaccineReport reads its section2 field.
     */
    companion object CREATOR : Parcelable.Creator<Section2> {
        override fun createFromParcel(parcel: Parcel): Section2 {
            return Section2(parcel)
        }

        override fun newArray(size: Int): Array<Section2?> {
            return arrayOfNulls(size)
        }
    }
}
