/*
 * Holds one geofence location linked to an appointment, with its coordinates as strings and a
 * radius. It supports three uses: Realm persistence, Gson JSON mapping and Android Parcel
 * transfer. The annotated fields read and write the JSON keys named in @SerializedName. The
 * trailing unannotated fields are set only by other code or when the object is read back from a
 * parcel. The Parcel constructor and writeToParcel must list fields in the same order and with the
 * same types, because a parcel stores values without names.
 */
package com.pririnia.main.appointment.geofence

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm needs the class to be open and to have a no-argument constructor, which the empty primary
 * constructor supplies. The Parcel constructor delegates to it.
 */
open class GeoFenceLocationBreachModel() : RealmObject(), Parcelable {

    @PrimaryKey
    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("geofence_location_id")
    @Expose
    var geofence_location_id: Int = 0

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("address")
    @Expose
    var address: String? = null

    @SerializedName("lat")
    @Expose
    var lat: String? = null

    @SerializedName("lng")
    @Expose
    var lng: String? = null

    @SerializedName("radius")
    @Expose
    var radius: Int = 0
        get() = field

    @SerializedName("notify_type")
    @Expose
    var notify_type: Int = 0
        get() = field

    @SerializedName("patient_consent")
    @Expose
    var patient_consent: Int = 0
        get() = field

    @SerializedName("is_deleted")
    @Expose
    var is_deleted: Int = 0
        get() = field

    @SerializedName("appt_id")
    @Expose
    var appt_id: Long = 0

    /**
     * Unlike the fields above, these have no Gson annotations, but Realm still stores them and
     * they are carried through the parcel.
     */
    var isBreach: Int = 0
    var userId: Long = 0
    var requestingProvider: String? = null
    var appStatus: String? = null
    var checkInTime: String? = null


    /**
     * Reads in exactly the order writeToParcel writes. For example, requestingProvider is read
     * right after is_deleted, and moving either line would shift every later value into the wrong
     * field.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        geofence_location_id = parcel.readInt()
        name = parcel.readString()
        address = parcel.readString()
        lat = parcel.readString()
        lng = parcel.readString()
        radius = parcel.readInt()
        notify_type = parcel.readInt()
        patient_consent = parcel.readInt()
        is_deleted = parcel.readInt()
        requestingProvider = parcel.readString()
        appStatus = parcel.readString()
        userId = parcel.readLong()
        isBreach = parcel.readInt()
        appt_id = parcel.readLong()
        checkInTime = parcel.readString()
    }

    /**
     * Two models are equal whenever their ids match, whatever their other fields hold. A list
     * search therefore finds an entry even after its name or lat has changed.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is GeoFenceLocationBreachModel) return false
        return (this.id == other.id)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(geofence_location_id)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(lat)
        parcel.writeString(lng)
        parcel.writeInt(radius)
        parcel.writeInt(notify_type)
        parcel.writeInt(patient_consent)
        parcel.writeInt(is_deleted)
        parcel.writeString(requestingProvider)
        parcel.writeString(appStatus)
        parcel.writeLong(userId)
        parcel.writeInt(isBreach)
        parcel.writeLong(appt_id)
        parcel.writeString(checkInTime)


    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the parcel factory through the static CREATOR field, which this named
     * companion provides.
     */
    companion object CREATOR : Parcelable.Creator<GeoFenceLocationBreachModel> {
        override fun createFromParcel(parcel: Parcel): GeoFenceLocationBreachModel {
            return GeoFenceLocationBreachModel(parcel)
        }

        override fun newArray(size: Int): Array<GeoFenceLocationBreachModel?> {
            return arrayOfNulls(size)
        }
    }

}
