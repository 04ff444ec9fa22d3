/*
 * Describes a county with its state and country ids, mapped from JSON by Gson, stored by Realm
 * under countyId, and moved through Parcels; the parcel constructor reads the same four fields in
 * the same order writeToParcel writes them.
 */
package com.pririnia.main.vaxigo.master

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CountyModel() : RealmObject(), Parcelable {

    /**
     * Gson maps the JSON key id onto countyId, which is also the Realm primary key.
     */
    @PrimaryKey
    @SerializedName("id")
    @Expose
    var countyId: Int = 0

    @Expose
    @SerializedName("name")
    var countyName: String? = null

    @Expose
    @SerializedName("state_id")
    var stateId: Int = 0

    @Expose
    @SerializedName("country_id")
    var country_id: Int = 0


    constructor(parcel: Parcel) : this() {
        countyId = parcel.readInt()
        countyName = parcel.readString()
        stateId = parcel.readInt()
        country_id = parcel.readInt()
    }

    /**
     * Only countyId is compared, and a null argument returns false before the cast.
     */
    override fun equals(obj: Any?): Boolean {
        obj ?: return false
        return countyId == (obj as CountyModel).countyId

    }

    /**
     * Yields the county name, or an empty string when it is null.
     */
    override fun toString(): String {
        return countyName ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(countyId)
        parcel.writeString(countyName)
        parcel.writeInt(stateId)
        parcel.writeInt(country_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CountyModel> {
        override fun createFromParcel(parcel: Parcel): CountyModel {
            return CountyModel(parcel)
        }

        override fun newArray(size: Int): Array<CountyModel?> {
            return arrayOfNulls(size)
        }
    }
}
