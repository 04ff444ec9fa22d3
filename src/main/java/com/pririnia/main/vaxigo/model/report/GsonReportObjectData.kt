/*
 * Specialises the generic GSONDataObjectClass wrapper for VaccineReport payloads and adds a
 * TAG_DATA label, which defaults to the class name. When parcelled, the superclass state is
 * written first and the label is appended after it.
 */
package com.pririnia.main.vaxigo.model.report

import android.os.Parcel
import android.os.Parcelable
import com.pririnia.network.handler.GSONDataObjectClass

class GsonReportObjectData() : GSONDataObjectClass<VaccineReport>(), Parcelable {

    internal var TAG_DATA = "GsonReportObjectData"

    constructor(parcel: Parcel) : this() {
        // readString can return null, so the elvis operator substitutes an empty string to keep
        // TAG_DATA non-null.
        TAG_DATA = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(TAG_DATA)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GsonReportObjectData> {
        override fun createFromParcel(parcel: Parcel): GsonReportObjectData {
            return GsonReportObjectData(parcel)
        }

        override fun newArray(size: Int): Array<GsonReportObjectData?> {
            return arrayOfNulls(size)
        }
    }

}
