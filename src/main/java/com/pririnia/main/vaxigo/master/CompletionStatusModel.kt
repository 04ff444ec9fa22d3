/*
 * Holds a completion status (an id and a name) that Gson maps from JSON, Realm stores and Android
 * parcels, with id written and read before name.
 */
package com.pririnia.main.vaxigo.master

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class CompletionStatusModel() : RealmObject(), Parcelable {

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

    override fun toString(): String {
        return name ?: ""
    }

    /**
     * Equality and hashCode both use only id, so two statuses with id 3 match and share a hash
     * bucket even if their names differ. An object of any other type is never equal.
     */
    override fun equals(obj: Any?): Boolean {
        if (obj is CompletionStatusModel) {
            return obj.id == id
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        return id
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    /**
     * Returns 0 because the parcel holds only an int and a string and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompletionStatusModel> {
        override fun createFromParcel(parcel: Parcel): CompletionStatusModel {
            return CompletionStatusModel(parcel)
        }

        override fun newArray(size: Int): Array<CompletionStatusModel?> {
            return arrayOfNulls(size)
        }
    }
}
