/*
 * Holds one appointment payload. Gson maps its JSON arrays into RealmLists of appointments,
 * business statuses, location statuses and geofence locations, and Realm stores the record under
 * its integer id. Only the id passes through a Parcel, so a parceled copy arrives with every list
 * null.
 */
package com.pririnia.main.appointment.model

import android.os.Parcel
import android.os.Parcelable

import com.pririnia.main.appointment.geofence.GeoFenceLocationModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

open class AppointmentListDBModel() : RealmObject(), Parcelable {
    @Expose
    @SerializedName("appointments")
    var appointmentList: RealmList<AppointmentModel>? = null

    @Expose
    @SerializedName("deleted_appointment")
    @Ignore
    var deleted_appointment: RealmList<String>? = null

    @Expose
    @SerializedName("business_status")
    var business_status: RealmList<AppointmentStatusModel>? = null

    @Expose
    @SerializedName("location_statuses")
    var location_statuses: RealmList<LocationStatus>? = null

    @Expose
    @SerializedName("geo_fence_location")
    var geoFenceLocation: RealmList<GeoFenceLocationModel>? = null

    @PrimaryKey
    @SerializedName("id")
    var id: Int = 0

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
    }


    companion object CREATOR : Parcelable.Creator<AppointmentListDBModel> {
        override fun createFromParcel(parcel: Parcel): AppointmentListDBModel {
            return AppointmentListDBModel(parcel)
        }

        override fun newArray(size: Int): Array<AppointmentListDBModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id is written with writeInt and read back with readInt, and it is the parcel's only
        // content.
        parcel.writeInt(id!!)
    }

    override fun describeContents(): Int {
        return 0
    }
}
