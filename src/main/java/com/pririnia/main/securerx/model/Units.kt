/*
 * Holds a unit label and its id. Gson fills them from the JSON keys "unit" and "id", and the
 * object travels between Android components as a Parcelable.
 */
package com.pririnia.main.securerx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Units() : Parcelable {
    @Expose
    @SerializedName("unit")
    var unit: String? = null

    @Expose
    @SerializedName("id")
    var id: String? = null

    /**
     * Returns the trimmed unit text, or an empty string when unit is null, so displaying this
     * object never shows the word null.
     */
    override fun toString(): String {
        return unit?.trim() ?: ""
    }

    /**
     * Reads unit and then id, the same order writeToParcel writes them. Changing one order without
     * the other swaps the two values.
     */
    constructor(parcel: Parcel) : this() {
        unit = parcel.readString()
        id = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unit)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Units> {
        override fun createFromParcel(parcel: Parcel): Units {
            return Units(parcel)
        }

        override fun newArray(size: Int): Array<Units?> {
            return arrayOfNulls(size)
        }
    }
}
