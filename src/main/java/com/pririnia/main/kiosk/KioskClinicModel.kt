/*
 * Carries one clinic check-in link, its url and its title, filled by Gson and passed between
 * screens as a Parcelable.
 */
package com.pririnia.main.kiosk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class KioskClinicModel() : Parcelable {

    @SerializedName("url")
    @Expose
    var url: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    /**
     * The fields are read in the same order writeToParcel writes them, url then title; swapping
     * either side would mix up the two strings.
     */
    constructor(parcel: Parcel) : this() {
        url = parcel.readString()
        title = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KioskClinicModel> {
        override fun createFromParcel(parcel: Parcel): KioskClinicModel {
            return KioskClinicModel(parcel)
        }

        override fun newArray(size: Int): Array<KioskClinicModel?> {
            return arrayOfNulls(size)
        }
    }

}
