/*
 * Holds one business entry (name, logo and url) that Gson fills from JSON keys and that Android
 * can pass between components as a Parcelable. The parcel constructor and writeToParcel must
 * handle the three strings in the same order, and the CREATOR companion rebuilds instances from
 * that stream.
 */
package com.pririnia.main.home.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MyBenefitsModel(): Parcelable {
    @Expose
    @SerializedName("business_name")
    var business_name: String? = null
    @Expose
    @SerializedName("business_logo")
    var business_logo: String? = null
    @Expose
    @SerializedName("business_url")
    var business_url: String? = null

    /**
     * Reads the fields in the exact order writeToParcel wrote them, and a null string that was
     * written comes back as null.
     */
    constructor(parcel: Parcel) : this() {
        business_name = parcel.readString()
        business_logo = parcel.readString()
        business_url = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(business_name)
        parcel.writeString(business_logo)
        parcel.writeString(business_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyBenefitsModel> {
        override fun createFromParcel(parcel: Parcel): MyBenefitsModel {
            return MyBenefitsModel(parcel)
        }

        override fun newArray(size: Int): Array<MyBenefitsModel?> {
            return arrayOfNulls(size)
        }
    }

}
