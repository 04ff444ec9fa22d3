/*
 * Models a vaccine location with an id, name and category parsed by Gson and carried between
 * components as a Parcelable. toString yields the name, or an empty string when the name is null.
 * Equality and hashing both depend on id and name.
 */
package com.pririnia.main.vaxigo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VaccineLocationModel() : Parcelable {

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("category")
    @Expose
    var category: String? = null

    /**
     * This flag is not written to or read from the parcel, so a rebuilt instance always has false
     * here.
     */
    var isHeader = false

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
        category = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(category)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return if (name == null)
            ""
        else
            name!!
    }

    /**
     * Two locations are equal only when both have a non-null name and a non-null id and both pairs
     * match. Objects of other types fall through to identity equality.
     */
    override fun equals(other: Any?): Boolean {
        if (other is VaccineLocationModel)
            return (name != null || id != null) &&
                    other.name != null &&
                    other.name == name &&
                    other.id != null &&
                    other.id == id
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // A null field contributes 0. For example, id "a" (hash 97) and a null name give 31 * 97 +
        // 0 = 3007.
        return 31 * (id?.hashCode() ?: 0) + (name?.hashCode() ?: 0)
    }

    companion object CREATOR : Parcelable.Creator<VaccineLocationModel> {
        override fun createFromParcel(parcel: Parcel): VaccineLocationModel {
            return VaccineLocationModel(parcel)
        }

        override fun newArray(size: Int): Array<VaccineLocationModel?> {
            return arrayOfNulls(size)
        }
    }
}
