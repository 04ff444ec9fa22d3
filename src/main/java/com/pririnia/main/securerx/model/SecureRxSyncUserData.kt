/*
 * Groups the prescriptions and user_info lists that Gson fills from JSON. It implements
 * Parcelable, yet neither list passes through a parcel.
 */
package com.pririnia.main.securerx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class SecureRxSyncUserData : Parcelable {

    @SerializedName("prescriptions")
    @Expose
    var prescriptions: List<Prescription>? = null

    @SerializedName("user_info")
    @Expose
    var user_info: List<UserInfoRxSync>? = null

    constructor()

    override fun describeContents(): Int {
        return 0
    }

    // Nothing is written to the parcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    /**
     * Reads nothing, so an object recreated from a parcel has both lists null.
     */
    constructor(parcel: Parcel) : this() {

    }

    companion object CREATOR : Parcelable.Creator<SecureRxSyncUserData> {
        override fun createFromParcel(parcel: Parcel): SecureRxSyncUserData {
            return SecureRxSyncUserData(parcel)
        }

        override fun newArray(size: Int): Array<SecureRxSyncUserData?> {
            return arrayOfNulls(size)
        }
    }
}
