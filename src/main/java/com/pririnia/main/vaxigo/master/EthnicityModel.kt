/*
 * Carries one ethnicity entry as Gson parses it, as Realm stores it, and as a Parcel transports
 * it. Unlike the other records here it declares no Realm primary key, and its id is a nullable
 * Int. The parcel constructor must read fields in the same order writeToParcel writes them: id,
 * name, code, code_number, sort_order, created_at, updated_at.
 */
package com.pririnia.main.vaxigo.master

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class EthnicityModel() : RealmObject(), Parcelable {
    @SerializedName("code")
    @Expose
    var code: String? = null

    @SerializedName("code_number")
    @Expose
    var code_number: String? = null

    @SerializedName("created_at")
    @Expose
    var created_at: String? = null

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("sort_order")
    @Expose
    var sort_order: String? = null

    @SerializedName("updated_at")
    @Expose
    var updated_at: String? = null

    constructor(parcel: Parcel) : this() {
        // readValue restores a null id written by writeValue; the safe cast also gives null if the
        // stored value is not an Int.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        code = parcel.readString()
        code_number = parcel.readString()
        sort_order = parcel.readString()
        created_at = parcel.readString()
        updated_at = parcel.readString()
    }

    /**
     * Compares only id, so two entries whose ids are both null compare equal.
     */
    override fun equals(obj: Any?): Boolean {
        obj ?: return false
        return id == (obj as EthnicityModel).id
    }
    override fun toString(): String {
        return name ?: ""
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(code_number)
        parcel.writeString(sort_order)
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EthnicityModel> {
        override fun createFromParcel(parcel: Parcel): EthnicityModel {
            return EthnicityModel(parcel)
        }

        override fun newArray(size: Int): Array<EthnicityModel?> {
            return arrayOfNulls(size)
        }
    }
}
