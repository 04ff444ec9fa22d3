/*
 * Wraps a response that Gson reads from JSON, with an id, a message and the nested "data" object.
 * The wrapper is stored by Realm under id as its primary key and can be parceled. writeToParcel
 * writes id, message and then the nested model, and the Parcel constructor reads them back in that
 * same order.
 */
package com.pririnia.main.appointment.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AppointmentparentParse : RealmObject, Parcelable {

    constructor()

    /**
     * Realm primary key, so two stored wrappers with the same id refer to one record; defaults to
     * 0.
     */
    @PrimaryKey
    @SerializedName(value = "id")
    var id : Int = 0

    @SerializedName(value = "message")
    var message : String = ""

    @SerializedName("data")
    @Expose
    var appointmentListDBModel: AppointmentListDBModel? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        // A null message in the parcel is turned into "", which keeps the field non-null.
        message = parcel.readString() ?: ""
        // May be null if no nested model was written.
        appointmentListDBModel = parcel.readParcelable(AppointmentListDBModel::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(message)
        parcel.writeParcelable(appointmentListDBModel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppointmentparentParse> {
        override fun createFromParcel(parcel: Parcel): AppointmentparentParse {
            return AppointmentparentParse(parcel)
        }

        override fun newArray(size: Int): Array<AppointmentparentParse?> {
            return arrayOfNulls(size)
        }
    }

}
