/*
 * Represents a collection type option with a label and a value read by Gson, plus a local
 * isSelected flag without @Expose. The Parcel constructor reads label, value and the flag in the
 * same order that writeToParcel writes them. The flag is stored as one byte, and any non-zero byte
 * reads as true.
 */
package com.pririnia.main.labrx

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LabTestCollectionType : Parcelable {

    @Expose
    @SerializedName("label")
    var label: String? = null

    @Expose
    @SerializedName("value")
    var value: String? = null

    var isSelected: Boolean = false

    constructor() {}

    constructor(parcel: Parcel) {
        label = parcel.readString()
        value = parcel.readString()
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

    companion object CREATOR : Parcelable.Creator<LabTestCollectionType> {
        override fun createFromParcel(parcel: Parcel): LabTestCollectionType {
            return LabTestCollectionType(parcel)
        }

        override fun newArray(size: Int): Array<LabTestCollectionType?> {
            return arrayOfNulls(size)
        }
    }


}
