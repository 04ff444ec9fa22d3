/*
 * Holds one status entry (id, action, note and a triage flag) that Gson fills from the JSON keys
 * named in the annotations and that Android can pass between components as a Parcelable. The
 * Parcel constructor and writeToParcel must keep the same field order. CREATOR rebuilds instances
 * through that constructor.
 */
package com.pririnia.main.appointment.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppointmentStatusId() : Parcelable {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("action")
    @Expose
    var action: String? = null

    @SerializedName("note")
    @Expose
    var note: String? = null

    /**
     * Defaults to 0 when never set, and is always the last value in the parcel.
     */
    @SerializedName("is_pririnia_triage")
    @Expose
    var is_pririnia_triage: Int = 0

    /**
     * Reads the fields in the same order that writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        action = parcel.readString()
        note = parcel.readString()
        is_pririnia_triage = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(action)
        parcel.writeString(note)
        parcel.writeInt(is_pririnia_triage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppointmentStatusId> {
        override fun createFromParcel(parcel: Parcel): AppointmentStatusId {
            return AppointmentStatusId(parcel)
        }

        override fun newArray(size: Int): Array<AppointmentStatusId?> {
            return arrayOfNulls(size)
        }
    }
}
