/*
 * Extends GSONDataObjectClass with FormularyDetail as its type argument and adds Parcelable
 * support. writeToParcel writes only the TAG_DATA string, so whatever state the superclass holds
 * is not part of the parcel.
 */
package com.pririnia.main.securerx.model

import android.os.Parcel
import android.os.Parcelable
import com.pririnia.network.handler.GSONDataObjectClass

open class GsonFormularyData() : GSONDataObjectClass<FormularyDetail>(), Parcelable {

    internal var TAG_DATA = "GsonFormularyData"

    /**
     * A null read becomes an empty string, not the default tag "GsonFormularyData".
     */
    constructor(parcel: Parcel) : this() {
        TAG_DATA = parcel.readString()?:""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(TAG_DATA)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GsonFormularyData> {
        override fun createFromParcel(parcel: Parcel): GsonFormularyData {
            return GsonFormularyData(parcel)
        }

        override fun newArray(size: Int): Array<GsonFormularyData?> {
            return arrayOfNulls(size)
        }
    }
}
