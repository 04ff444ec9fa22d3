/*
 * Holds an id and a name parsed from JSON by Gson, stored as a Realm object, and passed between
 * Android components as a Parcelable. Equality compares names, ignoring case, when this name is
 * set, and otherwise compares ids; toString gives the name for display.
 */
package com.pririnia.main.vaxigo.master

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

@SuppressLint("ParcelCreator")
open class VcfEligibilityModel() : RealmObject(), Parcelable {


    @SerializedName("id")
    @Expose
    var id: Int = 0

    @SerializedName("name")
    @Expose
    var name: String? = null


    /**
     * Reads the fields in the same order and types that writeToParcel writes them: id, then name.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        name = parcel.readString()
    }

    override fun toString(): String {
        return name ?: ""
    }

    override fun equals(other: Any?): Boolean {
        if (other == null)
            return false
        val model = (other as VcfEligibilityModel)
        // Example: "Yes" and "yes" are equal whatever their ids. When this name is set and the
        // other name is null, they match only if this name is empty.
        return if (name == null) {
            id == model.id
        } else {
            name.equals(model.name ?: "", ignoreCase = true)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VcfEligibilityModel> {
        override fun createFromParcel(parcel: Parcel): VcfEligibilityModel {
            return VcfEligibilityModel(parcel)
        }

        override fun newArray(size: Int): Array<VcfEligibilityModel?> {
            return arrayOfNulls(size)
        }
    }


}
