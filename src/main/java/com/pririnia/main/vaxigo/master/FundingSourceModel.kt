/*
 * Represents a funding source parsed from JSON by Gson, kept in Realm keyed by id, and sent
 * between components as a Parcelable; reading and writing a parcel use the same field order, id,
 * code, name, is_deleted.
 */
package com.pririnia.main.vaxigo.master

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

open class FundingSourceModel() : RealmObject(), Parcelable {
    @SerializedName("code")
    @Expose
    var code: String? = null

    @SerializedName("id")
    @Expose
    @PrimaryKey
    var id: Int = 0


    @SerializedName("name")
    @Expose
    var name: String? = null
    /**
     * Excluded from Realm storage, so this value survives only on objects built from JSON or a
     * parcel.
     */
    @SerializedName("is_deleted")
    @Expose
    @Ignore
    var is_deleted: String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        code = parcel.readString()
        name = parcel.readString()
        is_deleted = parcel.readString()
    }

    /**
     * Displays the name, with an empty string for a null name.
     */
    override fun toString(): String {
        return name ?: ""
    }

    /**
     * Equal ids mean equal objects for this type; anything else gets the inherited comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (other is FundingSourceModel) {
            return id.equals(other.id)
        }
        return super.equals(other)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(is_deleted)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FundingSourceModel> {
        override fun createFromParcel(parcel: Parcel): FundingSourceModel {
            return FundingSourceModel(parcel)
        }

        override fun newArray(size: Int): Array<FundingSourceModel?> {
            return arrayOfNulls(size)
        }
    }
}
