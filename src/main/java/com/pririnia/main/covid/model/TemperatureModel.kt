/*
 * Holds one temperature reading with its verification details, which Gson fills from JSON and
 * Android passes between components as a Parcelable. writeToParcel and the parcel constructor move
 * the seven text properties in the same fixed order, so the two must change together.
 */
package com.pririnia.main.covid.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TemperatureModel() : Parcelable {
    @Expose
    @SerializedName("temperature_degrees")
    var temperature_degrees: String? = null

    @Expose
    @SerializedName("temp_in")
    var temp_in: String? = null

    @Expose
    @SerializedName("result_flag")
    var result_flag: String? = null

    @Expose
    @SerializedName("updated_at")
    var updated_at: String? = null

    @Expose
    @SerializedName("is_verified")
    var is_verified: String? = null

    @Expose
    @SerializedName("verified_by")
    var verified_by: String? = null

    @Expose
    @SerializedName("verified_date")
    var verified_date: String? = null

    /**
     * All seven properties are strings handled by readString and writeString, so nulls come back
     * unchanged without the writeValue handling that a nullable Int would need.
     */
    constructor(parcel: Parcel) : this() {
        temperature_degrees = parcel.readString()
        temp_in = parcel.readString()
        result_flag = parcel.readString()
        updated_at = parcel.readString()
        is_verified = parcel.readString()
        verified_by = parcel.readString()
        verified_date = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(temperature_degrees)
        parcel.writeString(temp_in)
        parcel.writeString(result_flag)
        parcel.writeString(updated_at)
        parcel.writeString(is_verified)
        parcel.writeString(verified_by)
        parcel.writeString(verified_date)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR supplies the static field Android requires, and createFromParcel
     * hands the Parcel to the secondary constructor.
     */
    companion object CREATOR : Parcelable.Creator<TemperatureModel> {
        override fun createFromParcel(parcel: Parcel): TemperatureModel {
            return TemperatureModel(parcel)
        }

        override fun newArray(size: Int): Array<TemperatureModel?> {
            return arrayOfNulls(size)
        }
    }
}
