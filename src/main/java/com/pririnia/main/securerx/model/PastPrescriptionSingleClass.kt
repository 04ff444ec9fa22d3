/*
 * Wraps a GSONDataObjectClass of MedicationModelClass and makes it Parcelable, adding one string,
 * TAG_DATA, after the parent's parcelled data.
 */
package com.pririnia.main.securerx.model

import android.os.Parcel
import android.os.Parcelable

import com.pririnia.network.handler.GSONDataObjectClass

class PastPrescriptionSingleClass : GSONDataObjectClass<MedicationModelClass> ,Parcelable {

    var TAG_DATA = "PastPrescriptionSingleClass"

    constructor()

    /**
     * super(parcel) reads the parent's data first, so TAG_DATA must be read after it, matching the
     * order in writeToParcel.
     */
    constructor(parcel: Parcel) : super(parcel) {
        TAG_DATA = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(TAG_DATA)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PastPrescriptionSingleClass> {
        override fun createFromParcel(parcel: Parcel): PastPrescriptionSingleClass {
            return PastPrescriptionSingleClass(parcel)
        }

        override fun newArray(size: Int): Array<PastPrescriptionSingleClass?> {
            return arrayOfNulls(size)
        }
    }


}
