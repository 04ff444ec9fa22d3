/*
 * Models one field option whose id, field type, label and custom flag are mapped by Gson and all
 * kept as strings. It also holds a local optionText and isChecked, which lack @Expose. Parceling
 * writes and reads the six fields in one fixed order, so any change must touch both sides alike.
 */
package com.pririnia.main.labrx

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LabTestFieldOptions : Parcelable {

    constructor() {}

    constructor(parcel: Parcel) {
        id = parcel.readString()
        fieldType = parcel.readString()
        fieldLabel = parcel.readString()
        // isCustom is read as a string, matching writeString, not as a Boolean.
        isCustom = parcel.readString()
        isChecked = parcel.readByte() != 0.toByte()
        // A null string in the parcel becomes an empty optionText, which keeps the property
        // non-null.
        optionText = parcel.readString() ?: ""
    }

    var optionText: String = ""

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

    var isChecked: Boolean = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(fieldType)
        parcel.writeString(fieldLabel)
        parcel.writeString(isCustom)
        parcel.writeByte(if (isChecked) 1 else 0)
        parcel.writeString(optionText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LabTestFieldOptions> {
        override fun createFromParcel(parcel: Parcel): LabTestFieldOptions {
            return LabTestFieldOptions(parcel)
        }

        override fun newArray(size: Int): Array<LabTestFieldOptions?> {
            return arrayOfNulls(size)
        }
    }


}
