/*
 * Pairs a header name, a header tag and a row type string with an optional
 * HealthPassClearanceModel, and parcels all four fields in one fixed order. The nested clearance
 * is written with writeParcelable and rebuilt through that class's own CREATOR.
 */
package com.pririnia.main.home.model

import android.os.Parcel
import android.os.Parcelable

open class CustomClearanceModel() : Parcelable {
    var header_name: String? = null
    var header_tag: String? = null
    var row_type: String? = null
    var mHealthPassClearanceModel: HealthPassClearanceModel? = null

    constructor(parcel: Parcel) : this() {
        header_name = parcel.readString()
        header_tag = parcel.readString()
        row_type = parcel.readString()
        // Passing HealthPassClearanceModel's class loader lets the framework resolve the nested
        // type's CREATOR. A null model that was written reads back as null.
        mHealthPassClearanceModel =
            parcel.readParcelable(HealthPassClearanceModel::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header_name)
        parcel.writeString(header_tag)
        parcel.writeString(row_type)
        parcel.writeParcelable(mHealthPassClearanceModel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomClearanceModel> {
        override fun createFromParcel(parcel: Parcel): CustomClearanceModel {
            return CustomClearanceModel(parcel)
        }

        override fun newArray(size: Int): Array<CustomClearanceModel?> {
            return arrayOfNulls(size)
        }
    }
}
