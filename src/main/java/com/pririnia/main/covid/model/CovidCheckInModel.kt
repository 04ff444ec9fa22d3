/*
 * Maps a check-in status, made of result_flag and updated_at, from JSON and carries both strings
 * through a Parcel.
 */
package com.pririnia.main.covid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents a Model Object for "Covid Check InStatus".
 */
class CovidCheckInModel : Parcelable {
    @SerializedName("result_flag")
    @Expose
    var result_flag: String? = null

    @SerializedName("updated_at")
    @Expose
    var updated_at: String? = null

    constructor() {}
    /**
     * Reads in the order writeToParcel writes: result_flag first, then updated_at. Either value
     * may be null.
     */
    constructor(`in`: Parcel) : this() {
        this.result_flag = `in`.readString()
        this.updated_at = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.result_flag)
        dest.writeString(this.updated_at)
    }

    /**
     * The companion named CREATOR is the static field Android uses to rebuild instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CovidCheckInModel> {
        override fun createFromParcel(`in`: Parcel): CovidCheckInModel {
            return CovidCheckInModel(`in`)
        }

        override fun newArray(size: Int): Array<CovidCheckInModel?> {
            return arrayOfNulls(size)
        }
    }
}
