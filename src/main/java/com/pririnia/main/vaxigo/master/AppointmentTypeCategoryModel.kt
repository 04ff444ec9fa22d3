/*
 * Holds an appointment type category that Gson maps from JSON, Realm stores and Android parcels.
 * The parcel order is name, id, color. A null color read back becomes an empty string, so color
 * stays non-null.
 */
package com.pririnia.main.vaxigo.master

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class AppointmentTypeCategoryModel() : RealmObject(), Parcelable {

    @Expose
    @SerializedName("color")
    var color: String = ""

    @Expose
    @SerializedName("id")
    var id: Int = 0

    @Expose
    @SerializedName("name")
    var name: String? = null

    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        id = parcel.readInt()
        color = parcel.readString() ?:""
    }

    override fun toString(): String {
        return name ?: ""
    }

    /**
     * When this name is null, only ids are compared. Otherwise names are compared ignoring case,
     * and a null name on the other side counts as empty. So "Flu" with id 1 equals "FLU" with id
     * 2, while "Flu" against a null name is not equal.
     */
    override fun equals(obj: Any?): Boolean {
        if (obj == null) {
            return false
        } else {
            val that = obj as AppointmentTypeCategoryModel?
            return if (this.name == null)
                this.id == that!!.id
            else
                this.name!!.equals(that!!.name ?:"", ignoreCase = true)
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(id)
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppointmentTypeCategoryModel> {
        override fun createFromParcel(parcel: Parcel): AppointmentTypeCategoryModel {
            return AppointmentTypeCategoryModel(parcel)
        }

        override fun newArray(size: Int): Array<AppointmentTypeCategoryModel?> {
            return arrayOfNulls(size)
        }
    }

}
