/*
 * Holds one drug as Gson reads it from JSON: an id, a name and a list of strengths, plus the local
 * flags isInit, isSelected and isCustomMedication. It is Parcelable, but the parcel carries only
 * id, name, isSelected and isCustomMedication.
 */
package com.pririnia.main.securerx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class Drug() : Parcelable {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("drug_strengths")
    @Expose
    var drugStrengths: ArrayList<DrugStrength>? = null
    var isInit = false
    var isSelected = false
    var isCustomMedication = false // custom medication

    /**
     * Reads the fields in the same order that writeToParcel writes them. drugStrengths and isInit
     * are not in the parcel, so they come back as their defaults, null and false.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
        isSelected = parcel.readByte() != 0.toByte()
        isCustomMedication = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeByte(if (isCustomMedication) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Drug> {
        override fun createFromParcel(parcel: Parcel): Drug {
            return Drug(parcel)
        }

        override fun newArray(size: Int): Array<Drug?> {
            return arrayOfNulls(size)
        }
    }

}
