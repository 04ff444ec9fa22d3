/*
 * Holds one adverse-event record for the patient, with the same four string fields and JSON keys
 * as the sibling record. Gson fills it from snake_case keys, and the class is open for extension.
 * Parcelling writes the strings in a fixed order independent of declaration order.
 */
package com.pririnia.main.vaxigo.model.report

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class InPatient() : Parcelable {

    @SerializedName("dose_no_in_series")
    @Expose
    var doseNoInSeries: String? = null

    @SerializedName("adverse_event")
    @Expose
    var adverseEvent: String? = null

    @SerializedName("type_vaccine")
    @Expose
    var typeVaccine: String? = null

    @SerializedName("onset_age")
    @Expose
    var onsetAge: String? = null

    /**
     * Reads adverseEvent, doseNoInSeries, onsetAge, typeVaccine, mirroring writeToParcel. Both
     * sides must change together to keep values aligned.
     */
    constructor(parcel: Parcel) : this() {
        adverseEvent = parcel.readString()
        doseNoInSeries = parcel.readString()
        onsetAge = parcel.readString()
        typeVaccine = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adverseEvent)
        parcel.writeString(doseNoInSeries)
        parcel.writeString(onsetAge)
        parcel.writeString(typeVaccine)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InPatient> {
        override fun createFromParcel(parcel: Parcel): InPatient {
            return InPatient(parcel)
        }

        override fun newArray(size: Int): Array<InPatient?> {
            return arrayOfNulls(size)
        }
    }

}
