/*
 * Carries a request body for an appointment status change, which Gson serializes. It holds session
 * and device fields, the appointment and user ids, and a list of AppointmentStatusId entries. As a
 * Parcelable, its fields go into the parcel in a different order from their declarations. The
 * Parcel constructor must mirror writeToParcel exactly. The status list is written and read as a
 * typed list through AppointmentStatusId.CREATOR.
 */
package com.pririnia.main.appointment.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ApptStatusId() : Parcelable {
    /**
     * Each constant carries an Int code: 1 for add, 2 for update, 3 for remove.
     */
    enum class ACTION_STATUS(val value: Int) {
        ADD_STATUS(1),
        UPDATE_STATUS(2),
        REMOVE_STATUS(3)
    }

    @SerializedName("sessuserid")
    @Expose
    var sessuserid: String? = null

    @SerializedName("authkey")
    @Expose
    var authkey: String? = null

    @SerializedName("devicetoken")
    @Expose
    var devicetoken: String? = null

    @SerializedName("devicetype")
    @Expose
    var devicetype: String? = null

    @SerializedName("appointment_id")
    @Expose
    var appointment_id: String? = null

    @SerializedName("user_id")
    @Expose
    var user_id: String? = null

    @SerializedName("appointment_status_ids")
    @Expose
    var appointment_status_ids: List<AppointmentStatusId>? = null

    constructor(parcel: Parcel) : this() {
        devicetype = parcel.readString()
        // createTypedArrayList returns null when writeTypedList was given a null list, in which
        // case the field keeps its null default.
        parcel.createTypedArrayList(AppointmentStatusId.CREATOR)?.let {
            appointment_status_ids = it
        }
        sessuserid = parcel.readString()
        user_id = parcel.readString()
        authkey = parcel.readString()
        appointment_id = parcel.readString()
        devicetoken = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(devicetype)
        // Writes the element count and then each entry through its own writeToParcel.
        parcel.writeTypedList(appointment_status_ids)
        parcel.writeString(sessuserid)
        parcel.writeString(user_id)
        parcel.writeString(authkey)
        parcel.writeString(appointment_id)
        parcel.writeString(devicetoken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApptStatusId> {
        override fun createFromParcel(parcel: Parcel): ApptStatusId {
            return ApptStatusId(parcel)
        }

        override fun newArray(size: Int): Array<ApptStatusId?> {
            return arrayOfNulls(size)
        }
    }
}
