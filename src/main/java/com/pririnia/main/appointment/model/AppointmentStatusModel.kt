/*
 * Holds one appointment status, which Gson fills from JSON, Realm stores as a RealmObject, and
 * Android passes between components as a Parcelable. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them, including the local-only fields statusDesc,
 * separatorId and isDisabled. CREATOR builds instances through that constructor. equals ties
 * identity to the nested business status id or, failing that, to updated_at. toString exposes
 * statusDesc so the object can be shown as text.
 */
package com.pririnia.main.appointment.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.RealmField

open class AppointmentStatusModel : RealmObject, Parcelable {

    constructor()

    @SerializedName("business_id")
    @Expose
    var business_id : Long? = null

    @SerializedName("business_name")
    @Expose
    var business_name : String? = null

    @SerializedName("last_update_by")
    @Expose
    var last_update_by : String? = null

    @SerializedName("status_note")
    @Expose
    var status_note : String? = null

    /**
     * Non-null and defaults to "0".
     */
    @SerializedName("deleted")
    @Expose
    var deleted : String = "0"

    @SerializedName("created_at")
    @Expose
    var created_at : String? = null

    @SerializedName("updated_at")
    @Expose
    var updated_at : String? = null

    @SerializedName("is_pririnia_triage")
    @Expose
    var is_pririnia_triage : Int = 0

    var location_id : Long? = null

    @RealmField(name="appointmentBusinessStatusModel")
    var appointmentBusinessStatusModel: AppointmentBusinessStatusModel? = null

    /**
     * Realm does not persist this field, but it is still parceled and is what toString returns.
     */
    @Ignore
    var statusDesc : String? = null

    var separatorId : Long = 0

    var isDisabled : Int = 0

    constructor(parcel: Parcel) : this() {
        // writeValue and readValue record a type tag along with the value, so a null Long comes
        // back as null rather than 0.
        business_id = parcel.readValue(Long::class.java.classLoader) as? Long
        business_name = parcel.readString()
        last_update_by = parcel.readString()
        status_note = parcel.readString()
        // A null string read here becomes "" rather than the "0" default.
        deleted = parcel.readString() ?: ""
        created_at = parcel.readString()
        updated_at = parcel.readString()
        statusDesc = parcel.readString()
        separatorId = parcel.readLong()
        isDisabled = parcel.readInt()
        is_pririnia_triage = parcel.readInt()
        // Read after the three ints to match the write order in writeToParcel.
        location_id = parcel.readValue(Long::class.java.classLoader) as? Long
        appointmentBusinessStatusModel = parcel.readValue(AppointmentBusinessStatusModel::class.java.classLoader) as? AppointmentBusinessStatusModel
    }

    // Compares by business status id when one is set, otherwise by update time.
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other is AppointmentStatusModel) {
            val userModel = other as AppointmentStatusModel
            if (appointmentBusinessStatusModel?.status_id ?: 0 > 0) {
                return (appointmentBusinessStatusModel?.status_id == userModel.appointmentBusinessStatusModel?.status_id)
            } else if (other.updated_at != null && updated_at != null) {
                if (updated_at?.equals(other.updated_at) ?: false) {
                    return true
                }
            }
        }
        return false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(business_id)
        parcel.writeString(business_name)
        parcel.writeString(last_update_by)
        parcel.writeString(status_note)
        parcel.writeString(deleted)
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
        parcel.writeString(statusDesc)
        parcel.writeLong(separatorId)
        parcel.writeInt(isDisabled)
        parcel.writeInt(is_pririnia_triage)
        parcel.writeValue(location_id)
        // Written last, so the Parcel constructor must also read it last.
        parcel.writeValue(appointmentBusinessStatusModel)
    }
    override fun toString(): String {
        // Returns an empty string when no description is set.
        return statusDesc ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppointmentStatusModel> {
        override fun createFromParcel(parcel: Parcel): AppointmentStatusModel {
            return AppointmentStatusModel(parcel)
        }

        override fun newArray(size: Int): Array<AppointmentStatusModel?> {
            return arrayOfNulls(size)
        }
    }
}
