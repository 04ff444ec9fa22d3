/*
 * Holds one geofence location record, persisted by Realm, together with its offline check-in and
 * breach state. Gson maps the annotated fields to server JSON keys, while the unannotated fields
 * carry local state only. Parcelable support lets a record be passed between Android components.
 * The parcel constructor and writeToParcel must read and write the same fields in the same order,
 * or values land in the wrong fields.
 */
package com.pririnia.main.appointment.geofence

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * Realm model classes must be open and keep the public no-argument constructor, which the parcel
 * constructor also delegates to.
 */
open class GeoFenceLocationOfflineModel() : RealmObject(),
    Parcelable  {

    /**
     * Parcelable requires a static CREATOR, which Kotlin exposes through this named companion
     * object.
     */
    companion object CREATOR : Parcelable.Creator<GeoFenceLocationOfflineModel> {
        override fun createFromParcel(parcel: Parcel): GeoFenceLocationOfflineModel {
            return GeoFenceLocationOfflineModel(parcel)
        }

        override fun newArray(size: Int): Array<GeoFenceLocationOfflineModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * id is the only value equals compares.
     */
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

    @SerializedName("notify_type")
    @Expose
    var notify_type: Int = 0

    @SerializedName("patient_consent")
    @Expose
    var patient_consent: Int = 0

    @SerializedName("is_deleted")
    @Expose
    var is_deleted: Int = 0

    var requestingProvider: String? = null

    var appStatus: String? = null

    var userId: Long = 0

    var isBreach: Int = 0

    var appt_id: Long = 0

    var checkInTime: String? = null

    var onlineOfflineBreach: Int = 0




    /**
     * This reads in write order, which differs from declaration order: onlineOfflineBreach comes
     * before appt_id. Reordering only one side would swap an Int and a Long and shift every later
     * read.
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
        patient_consent  = parcel.readInt()
        is_deleted = parcel.readInt()
        requestingProvider = parcel.readString()
        appStatus = parcel.readString()
        userId = parcel.readLong()
        isBreach = parcel.readInt()
        onlineOfflineBreach = parcel.readInt()
        appt_id = parcel.readLong()
        checkInTime = parcel.readString()
    }

    /**
     * Equality rests only on id, so two records with the same id but different breach or check-in
     * values are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        val comparingObject = other as GeoFenceLocationOfflineModel
        if (id != comparingObject.id) {
            return false
        }
        return true
    }

    /**
     * The order here must match the parcel constructor field for field.
     */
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
        parcel.writeInt(onlineOfflineBreach)
        parcel.writeLong(appt_id)
        parcel.writeString(checkInTime)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
