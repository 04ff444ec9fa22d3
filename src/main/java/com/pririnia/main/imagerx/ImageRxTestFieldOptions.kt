/*
 * Describes one selectable option of a test form field, with four server strings plus local
 * isChecked and optionText values, and parcels all six in a fixed order.
 */
package com.pririnia.main.imagerx

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ImageRxTestFieldOptions() : Parcelable {
    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("field_type")
    var fieldType: String? = null

    @Expose
    @SerializedName("field_label")
    var fieldLabel: String? = null

    @Expose
    @SerializedName("is_custom")
    var isCustom: String? = null

    //Extra
    var isChecked: Boolean = false
    /**
     * Unlike the server fields, optionText is non-null and starts as an empty string.
     */
    var optionText: String = ""

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        fieldType = parcel.readString()
        fieldLabel = parcel.readString()
        isCustom = parcel.readString()
        isChecked = parcel.readByte() != 0.toByte()
        // readString is typed nullable, so the elvis fallback to an empty string keeps optionText
        // non-null.
        optionText = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(fieldType)
        parcel.writeString(fieldLabel)
        parcel.writeString(isCustom)
        // isChecked is stored as one byte, 1 for true and 0 for false, and the constructor reads
        // it just before optionText.
        parcel.writeByte(if (isChecked) 1 else 0)
        parcel.writeString(optionText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageRxTestFieldOptions> {
        override fun createFromParcel(parcel: Parcel): ImageRxTestFieldOptions {
            return ImageRxTestFieldOptions(parcel)
        }

        override fun newArray(size: Int): Array<ImageRxTestFieldOptions?> {
            return arrayOfNulls(size)
        }
    }


}
