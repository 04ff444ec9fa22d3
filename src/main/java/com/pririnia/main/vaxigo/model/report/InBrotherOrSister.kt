/*
 * Holds one adverse-event record for a sibling: dose number in the series, the event, vaccine type
 * and onset age. Gson maps these from snake_case JSON keys. The class is open, and its parcel
 * layout is four strings in a fixed order that differs from the declaration order.
 */
package com.pririnia.main.vaxigo.model.report

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class InBrotherOrSister() : Parcelable {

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
     * Reads adverseEvent, doseNoInSeries, onsetAge, typeVaccine, the same order writeToParcel
     * uses. Reordering only one side would shift values into the wrong fields.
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

    companion object CREATOR : Parcelable.Creator<InBrotherOrSister> {
        override fun createFromParcel(parcel: Parcel): InBrotherOrSister {
            return InBrotherOrSister(parcel)
        }

        override fun newArray(size: Int): Array<InBrotherOrSister?> {
            return arrayOfNulls(size)
        }
    }
}
