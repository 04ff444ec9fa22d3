/*
 * Holds the token, fromnumber and dial_vclid values, which Gson maps from the JSON keys named in
 * @SerializedName, and lets the data travel as a Parcelable. The CREATOR rebuilds instances
 * through the Parcel constructor, which reads the three strings in the order token, fromnumber,
 * dial_vclid.
 */
package com.pririnia.main.videochat

import android.os.Parcel
import android.os.Parcelable

import com.pririnia.network.handler.GSONDataObjectClass
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class GsonVoiceCallData() : GSONDataObjectClass<GsonVoiceCallData>(), Parcelable {
    @SerializedName("token") @Expose var token: String? = null
    @SerializedName("fromnumber") @Expose var fromnumber: String? = null
    @SerializedName("dial_vclid") @Expose var dial_vclid: String? = null

    constructor(parcel: Parcel) : this() {
        token = parcel.readString()
        fromnumber = parcel.readString()
        dial_vclid = parcel.readString()
    }

    /**
     * The superclass writes its part first, then the three strings follow in the same order the
     * Parcel constructor reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(token)
        parcel.writeString(fromnumber)
        parcel.writeString(dial_vclid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GsonVoiceCallData> {
        override fun createFromParcel(parcel: Parcel): GsonVoiceCallData {
            return GsonVoiceCallData(parcel)
        }

        override fun newArray(size: Int): Array<GsonVoiceCallData?> {
            return arrayOfNulls(size)
        }
    }

}
