/*
 * Parcels only TAG_DATA. writeToParcel writes that single string and the Parcel constructor reads
 * it back, so both must keep the same order if fields are added.
 */
package com.pririnia.main.sync

import android.os.Parcel
import android.os.Parcelable

import com.pririnia.network.handler.GSONDataObjectClass

open class GsonSyncDynamicDataResponse() : GSONDataObjectClass<SyncDynamicData>(), Parcelable
{
    internal var TAG_DATA = "GsonSyncDynamicDataResponse"

    constructor(parcel: Parcel) : this()
    {
        // A null string read from the parcel becomes empty rather than null.
        TAG_DATA = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(TAG_DATA)
    }

    override fun describeContents(): Int
    {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GsonSyncDynamicDataResponse>
    {
        override fun createFromParcel(parcel: Parcel): GsonSyncDynamicDataResponse
        {
            return GsonSyncDynamicDataResponse(parcel)
        }

        override fun newArray(size: Int): Array<GsonSyncDynamicDataResponse?>
        {
            return arrayOfNulls(size)
        }
    }


}
