/*
 * Extends the array-shaped Gson wrapper for CategoryData with Parcelable support. That support
 * appends one TAG_DATA string after whatever the base class writes, and reads it back from the
 * same place.
 */
package com.pririnia.main.securerx.model

import android.os.Parcel
import android.os.Parcelable
import com.pririnia.network.handler.GsonDataArrayClass

open class GsonRxCategoryData : GsonDataArrayClass<CategoryData>, Parcelable {

    internal var TAG_DATA = "GsonRxCategoryData"


    constructor():super()

    constructor(parcel: Parcel) : super(parcel) {
        // A null string from the parcel becomes an empty string, so TAG_DATA stays non-null.
        TAG_DATA = parcel.readString()?:""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(TAG_DATA)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GsonRxCategoryData> {
        override fun createFromParcel(parcel: Parcel): GsonRxCategoryData {
            return GsonRxCategoryData(parcel)
        }

        override fun newArray(size: Int): Array<GsonRxCategoryData?> {
            return arrayOfNulls(size)
        }
    }
}
