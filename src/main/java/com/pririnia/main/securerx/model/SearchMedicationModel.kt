/*
 * Holds a key, a value and a code and can be parceled. toString shows the value, or an empty
 * string when the value is null.
 */
package com.pririnia.main.securerx.model

import android.os.Parcel
import android.os.Parcelable

open class SearchMedicationModel : Parcelable {

    var key: String? = null
    var value: String? = null
    var code: String? = null


    override fun toString(): String {
        return if(value != null) value!! else ""
    }

    constructor() {}

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Key, value and code are written in the order the parcel constructor reads them, and any of
     * them may be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.key)
        parcel.writeString(this.value)
        parcel.writeString(this.code)
    }

    constructor(parcel: Parcel) : this() {
        this.key = parcel.readString()
        this.value = parcel.readString()
        this.code = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<SearchMedicationModel> {
        override fun createFromParcel(parcel: Parcel): SearchMedicationModel {
            return SearchMedicationModel(parcel)
        }

        override fun newArray(size: Int): Array<SearchMedicationModel?> {
            return arrayOfNulls(size)
        }
    }
}
