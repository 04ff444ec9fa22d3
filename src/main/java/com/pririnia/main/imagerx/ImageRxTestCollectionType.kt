/*
 * Holds one label and value pair for a test's collection type, plus a local isSelected flag, and
 * parcels all three.
 */
package com.pririnia.main.imagerx

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ImageRxTestCollectionType() : Parcelable {
    @Expose
    @SerializedName("label")
    var label: String? = null

    @Expose
    @SerializedName("value")
    var value: String? = null

    //Extra
    var isSelected: Boolean = false

    /**
     * The reads must follow writeToParcel's order: label, then value, then the selection byte.
     */
    constructor(parcel: Parcel) : this() {
        label = parcel.readString()
        value = parcel.readString()
        // The boolean travels as one byte: writeToParcel writes 1 for true and 0 for false, and
        // any nonzero byte reads back as true.
        isSelected = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageRxTestCollectionType> {
        override fun createFromParcel(parcel: Parcel): ImageRxTestCollectionType {
            return ImageRxTestCollectionType(parcel)
        }

        override fun newArray(size: Int): Array<ImageRxTestCollectionType?> {
            return arrayOfNulls(size)
        }
    }

}
