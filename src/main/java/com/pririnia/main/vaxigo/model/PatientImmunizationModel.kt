/*
 * Holds one patient's identity fields and one immunization record as mutable properties, and
 * passes them between Android components as a Parcelable. The Parcel constructor reads the values
 * in the same order and with the same types that writeToParcel writes them, and CREATOR builds
 * instances through that constructor.
 */
package com.pririnia.main.vaxigo.model

import android.os.Parcel
import android.os.Parcelable

open class PatientImmunizationModel() : Parcelable {

    var type: Int = 0
    var stateIdentifier: String? = null
    var name: String? = null
    var dob: String? = null
    var gender: String? = null
    var address: String? = null
    /**
     * This is the only non-null string property, so it starts empty rather than null.
     */
    var immunization_id: String = ""
    var immunization_name: String? = null
    var manufacturer_name: String? = null
    var administered_date: String? = null
    var route_administered: String? = null

    /**
     * Reads one Int and then ten strings. If a read is added, dropped or reordered without the
     * same change in writeToParcel, every later property gets its neighbour's value.
     */
    constructor(parcel: Parcel) : this() {
        type = parcel.readInt()
        stateIdentifier = parcel.readString()
        name = parcel.readString()
        dob = parcel.readString()
        gender = parcel.readString()
        address = parcel.readString()
        // The elvis keeps the property non-null if the parcel holds a null string at this
        // position.
        immunization_id = parcel.readString() ?: ""
        immunization_name = parcel.readString()
        manufacturer_name = parcel.readString()
        administered_date = parcel.readString()
        route_administered = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(stateIdentifier)
        parcel.writeString(name)
        parcel.writeString(dob)
        parcel.writeString(gender)
        parcel.writeString(address)
        parcel.writeString(immunization_id)
        parcel.writeString(immunization_name)
        parcel.writeString(manufacturer_name)
        parcel.writeString(administered_date)
        parcel.writeString(route_administered)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable framework finds this companion through its name CREATOR, so the name must
     * stay.
     */
    companion object CREATOR : Parcelable.Creator<PatientImmunizationModel> {
        override fun createFromParcel(parcel: Parcel): PatientImmunizationModel {
            return PatientImmunizationModel(parcel)
        }

        override fun newArray(size: Int): Array<PatientImmunizationModel?> {
            return arrayOfNulls(size)
        }
    }
}
