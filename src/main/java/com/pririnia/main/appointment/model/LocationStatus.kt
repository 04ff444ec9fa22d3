/*
 * Records one business status at one location. Realm stores it and Gson fills its dates, location
 * and flags, and it can travel as a Parcelable. Its identity is a key derived from the linked
 * status model's status_id and location_id, and equals and hashCode both depend on that key alone.
 * Two objects with the same status at the same location therefore count as one item in sets and
 * maps. The Parcel path writes six fields and reads them back in the same order, and the key is
 * rebuilt by its getter rather than carried.
 */
package com.pririnia.main.appointment.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField

open class LocationStatus() : RealmObject(), Parcelable {

    /**
     * Its status_id forms the first half of the key. Changing it changes this object's equality
     * and hash, which matters if the object sits in a hashed collection.
     */
    @RealmField(name = "appointmentBusinessStatusModel")
    var appointmentBusinessStatusModel: AppointmentBusinessStatusModel? = null

    @Expose
    @SerializedName("deleted")
    var deleted: String = "0"

    @Expose
    @SerializedName("created_at")
    var created_at: String? = null

    @Expose
    @SerializedName("updated_at")
    var updated_at: String? = null

    @Expose
    @SerializedName("location_id")
    var location_id: Long? = null

    @Expose
    @SerializedName("for_me")
    var for_me: String? = null

    // The key is built from the status id and the location id; the stored value is only written by the setter
    @PrimaryKey
    var locationStatusId: String? = null
        get() = "" + appointmentBusinessStatusModel?.status_id + "_" + location_id

    constructor(parcel: Parcel) : this() {
        appointmentBusinessStatusModel = parcel.readParcelable(AppointmentBusinessStatusModel::class.java.classLoader)
        // A null string from the parcel becomes "" here, not the field's default "0".
        deleted = parcel.readString() ?: ""
        created_at = parcel.readString()
        updated_at = parcel.readString()
        location_id = parcel.readValue(Long::class.java.classLoader) as? Long
        for_me = parcel.readString()
    }

    /**
     * Equality uses only the derived key, so the dates, for_me and deleted flag are ignored. For
     * example, status_id 5 with location_id 40 gives "5_40". A null status model with location_id
     * 40 gives "null_40".
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other is LocationStatus) {
            if (this.locationStatusId == "") {
                return false
            }
            return this.locationStatusId == other.locationStatusId
        }
        return false
    }

    override fun hashCode(): Int {
        // Uses the same derived key as equals, so equal objects hash alike; for example, both
        // "5_40" objects give "5_40".hashCode().
        return locationStatusId?.hashCode() ?: 0
    }

    /**
     * The order here must match the Parcel constructor. locationStatusId is not written because
     * its getter recomputes it from the two fields that are.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(appointmentBusinessStatusModel, flags)
        parcel.writeString(deleted)
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
        parcel.writeValue(location_id)
        parcel.writeString(for_me)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationStatus> {
        override fun createFromParcel(parcel: Parcel): LocationStatus {
            return LocationStatus(parcel)
        }

        override fun newArray(size: Int): Array<LocationStatus?> {
            return arrayOfNulls(size)
        }
    }

}
