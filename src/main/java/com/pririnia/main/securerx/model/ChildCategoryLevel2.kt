package com.pririnia.main.securerx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The deepest formulary category level. toString gives the name, which the spinner shows.
 */
open class ChildCategoryLevel2() : Parcelable {

    @SerializedName("id")
    @Expose
    var id: String? = null

    /**
     * A field without accessors, so that callers can read it both as name and as getName().
     */
    @SerializedName("name")
    @Expose
    @JvmField
    var name: String? = null

    fun getName(): String? {
        return name
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return name ?: ""
    }

    companion object CREATOR : Parcelable.Creator<ChildCategoryLevel2> {
        override fun createFromParcel(parcel: Parcel): ChildCategoryLevel2 {
            return ChildCategoryLevel2(parcel)
        }

        override fun newArray(size: Int): Array<ChildCategoryLevel2?> {
            return arrayOfNulls(size)
        }
    }
}
