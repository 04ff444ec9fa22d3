/*
 * Describes one selectable COVID option read from JSON and passed between components as a
 * Parcelable, with its four strings written and read in the same order. Identity rests on id
 * alone, compared without regard to case, and the hash is built to agree with that comparison.
 */
package com.pririnia.main.covid.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class CovidOptionModel() : Parcelable {

    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("detail")
    var detail: String? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
        detail = parcel.readString()
        type = parcel.readString()
    }

    /**
     * Two options are equal when their ids match ignoring case, so "ABC" equals "abc"; a null id
     * on the other side is compared as an empty string.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null)
            return false
        id?.let {
            return it.equals((other as CovidOptionModel).id?: "", ignoreCase = true)
        }
        return false
    }

    override fun hashCode(): Int {
        // Each character is upper-cased and then lower-cased before hashing, so ids that equals
        // treats as the same also hash alike: "Ab" gives 31*97+98 = 3105, and so does "aB"; a null
        // id gives 0.
        return id?.fold(0) { h, c -> 31 * h + Character.toLowerCase(Character.toUpperCase(c)).hashCode() } ?: 0
    }

    /**
     * The text for an option is its name, or empty when the name is null.
     */
    override fun toString(): String {
        return name?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(detail)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CovidOptionModel> {
        override fun createFromParcel(parcel: Parcel): CovidOptionModel {
            return CovidOptionModel(parcel)
        }

        override fun newArray(size: Int): Array<CovidOptionModel?> {
            return arrayOfNulls(size)
        }
    }
}
