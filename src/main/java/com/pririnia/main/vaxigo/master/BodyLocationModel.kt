/*
 * Holds a body location (an id and a name) that Gson maps from JSON, Realm stores and Android
 * parcels, writing and reading id before name.
 */
package com.pririnia.main.vaxigo.master

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class BodyLocationModel() : RealmObject(), Parcelable {

    @Expose
    @SerializedName("id")
    var id: Int = 0

    @Expose
    @SerializedName("name")
    var name: String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        name = parcel.readString()
    }

    /**
     * Equality rests on id alone, so two locations with id 4 match even with different names. Null
     * is never equal.
     */
    override fun equals(obj: Any?): Boolean {
        if (obj == null) {
            return false
        } else return id == (obj as BodyLocationModel).id
    }

    /**
     * Returns the name, or an empty string when it is null, so display text is never null.
     */
    override fun toString(): String {
        return name ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BodyLocationModel> {
        override fun createFromParcel(parcel: Parcel): BodyLocationModel {
            return BodyLocationModel(parcel)
        }

        override fun newArray(size: Int): Array<BodyLocationModel?> {
            return arrayOfNulls(size)
        }
    }
}
