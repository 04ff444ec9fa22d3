/*
 * Carries a position with a name and value and can be parceled. toString returns the name, or an
 * empty string when the name is null, so a missing name shows as blank.
 */
package com.pririnia.main.securerx.model

import android.os.Parcel
import android.os.Parcelable

open class RxInfoType : Parcelable {
    var position: Int = 0
    var name: String? = null
    var value: String? = null


    override fun toString(): String {
        return if(name != null) name!! else ""
    }

    constructor() {}

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Position, name and value are written in the same order the parcel constructor reads them
     * back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.position)
        parcel.writeString(this.name)
        parcel.writeString(this.value)
    }

    constructor(parcel: Parcel) : this() {
        this.position = parcel.readInt()
        this.name = parcel.readString()
        this.value = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<RxInfoType> {
        override fun createFromParcel(parcel: Parcel): RxInfoType {
            return RxInfoType(parcel)
        }

        override fun newArray(size: Int): Array<RxInfoType?> {
            return arrayOfNulls(size)
        }
    }
}
