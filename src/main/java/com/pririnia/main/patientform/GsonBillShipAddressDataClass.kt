/*
 * Wraps an array response of Address items so it can be passed as a Parcelable. Writing delegates
 * the inherited state to the superclass and then appends TAG_DATA. The Parcel constructor reads
 * message, status, syncDate and flag, then TAG_DATA. The Address items themselves are not read
 * back here.
 */
package com.pririnia.main.patientform

import android.os.Parcel
import android.os.Parcelable

import com.pririnia.main.securerx.model.Address
import com.pririnia.network.handler.GsonDataArrayClass

@SuppressWarnings("unused")
open class GsonBillShipAddressDataClass() : GsonDataArrayClass<Address>(), Parcelable {
    /**
     * Starts as the simple class name. It is parceled, so a rebuilt object carries the sender's
     * value.
     */
    internal var TAG_DATA: String = GsonBillShipAddressDataClass::class.java.simpleName


    constructor(parcel: Parcel) : this() {
        // The superclass's state comes first, in the order its writeToParcel writes it.
        message = parcel.readString() ?: ""
        status = parcel.readInt()
        syncDate = parcel.readString() ?: ""
        flag = parcel.readString() ?: ""
        // A null string read from the parcel becomes "".
        TAG_DATA = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(TAG_DATA)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GsonBillShipAddressDataClass> {
        override fun createFromParcel(parcel: Parcel): GsonBillShipAddressDataClass {
            return GsonBillShipAddressDataClass(parcel)
        }

        override fun newArray(size: Int): Array<GsonBillShipAddressDataClass?> {
            return arrayOfNulls(size)
        }
    }

}
