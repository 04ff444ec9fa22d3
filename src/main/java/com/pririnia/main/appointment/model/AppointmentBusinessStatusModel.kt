/*
 * Describes one appointment business status. It is a Realm record keyed by status_id, filled from
 * JSON through the Gson names, and passed between Android components as a Parcelable. CREATOR
 * rebuilds instances through the parcel constructor, which mirrors writeToParcel.
 */
package com.pririnia.main.appointment.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AppointmentBusinessStatusModel(): RealmObject(), Parcelable {
    @Expose
    @PrimaryKey
    @SerializedName("status_id")
    var status_id: Int? = null

    @Expose
    @SerializedName("status_name")
    var status_name: String? = null

    @Expose
    @SerializedName("status_color")
    var status_color: String? = null

    /**
     * Reads must follow the write order: id, name, then color. readValue with a safe cast brings a
     * null id back as null.
     */
    constructor(parcel: Parcel) : this() {
        status_id = parcel.readValue(Int::class.java.classLoader) as? Int
        status_name = parcel.readString()
        status_color = parcel.readString()
    }


    /**
     * Two statuses are equal only when this status_id is above zero and matches the other's. For
     * example, ids 5 and 5 match, but a null or 0 id never matches, not even the same object.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null)
            return false

        if (other is AppointmentBusinessStatusModel) {
            if (status_id ?: 0 > 0)
                return this.status_id == other.status_id
        }

        return false
    }

    override fun toString(): String {
        return status_name ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(status_id)
        parcel.writeString(status_name)
        parcel.writeString(status_color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppointmentBusinessStatusModel> {
        override fun createFromParcel(parcel: Parcel): AppointmentBusinessStatusModel {
            return AppointmentBusinessStatusModel(parcel)
        }

        override fun newArray(size: Int): Array<AppointmentBusinessStatusModel?> {
            return arrayOfNulls(size)
        }
    }
}
