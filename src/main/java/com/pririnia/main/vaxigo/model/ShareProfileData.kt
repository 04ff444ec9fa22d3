/*
 * Holds a shared profile as four nullable lists of ShareUserFieldsData entries, which Gson fills
 * from the JSON keys employers, school, provider and pharmasist. Each list stays null when its key
 * is absent from the response. The class also implements Parcelable so an instance can be passed
 * between Android components.
 */
package com.pririnia.main.vaxigo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShareProfileData() : Parcelable {

    @SerializedName("employers")
    @Expose
    var employers: MutableList<ShareUserFieldsData>? = null

    @SerializedName("school")
    @Expose
    var school: MutableList<ShareUserFieldsData>? = null

    @SerializedName("provider")
    @Expose
    var provider: MutableList<ShareUserFieldsData>? = null

    @SerializedName("pharmasist")
    @Expose
    var pharmasist: MutableList<ShareUserFieldsData>? = null

    constructor(parcel: Parcel) : this() {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through the name CREATOR and uses it to rebuild instances;
     * newArray returns an array of the requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<ShareProfileData> {
        override fun createFromParcel(parcel: Parcel): ShareProfileData {
            return ShareProfileData(parcel)
        }

        override fun newArray(size: Int): Array<ShareProfileData?> {
            return arrayOfNulls(size)
        }
    }

}
