/*
 * Plain Parcelable holder of a postal address, not a Realm object. A copy is rebuilt by reading
 * the fields back in the same order writeToParcel writes them.
 */
package com.pririnia.main.securerx.model

import android.os.Parcel
import android.os.Parcelable

open class RxAddressData() : Parcelable {
    var address1: String? = null
    var address2: String? = null
    var city: String? = null
    /**
     * The state is an Int defaulting to 0 and is parcelled with writeInt, not as a string.
     */
    var state = 0
    var zip: String? = null

    constructor(parcel: Parcel) : this() {
        address1 = parcel.readString()
        address2 = parcel.readString()
        city = parcel.readString()
        state = parcel.readInt()
        zip = parcel.readString()
    }


    /**
     * Only the first address line is returned, and a null address1 gives an empty string; for
     * example, address1 = null with city set still prints nothing.
     */
    override fun toString(): String {
        return address1 ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeString(city)
        parcel.writeInt(state)
        parcel.writeString(zip)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RxAddressData> {
        override fun createFromParcel(parcel: Parcel): RxAddressData {
            return RxAddressData(parcel)
        }

        override fun newArray(size: Int): Array<RxAddressData?> {
            return arrayOfNulls(size)
        }
    }
}
