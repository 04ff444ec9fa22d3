/*
 * Holds three nullable integer observation values, named for Gson by their JSON keys, and passes
 * them between components as a Parcelable.
 */
package com.pririnia.main.videochat.observation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CallStateObservationModel() : Parcelable {

    @SerializedName("preObservation")
    @Expose
    var preObservation: Int? = null

    @SerializedName("postObservation")
    @Expose
    var postObservation: Int? = null

    @SerializedName("AIprocessResult")
    @Expose
    var AIprocessResult: Int? = null

    /**
     * Reads back in the same order writeToParcel writes; readValue keeps nulls, so an unset value
     * comes back null.
     */
    constructor(parcel: Parcel) : this() {
        preObservation = parcel.readValue(Int::class.java.classLoader) as? Int
        postObservation = parcel.readValue(Int::class.java.classLoader) as? Int
        AIprocessResult = parcel.readValue(Int::class.java.classLoader) as? Int
    }



    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(preObservation)
        parcel.writeValue(postObservation)
        parcel.writeValue(AIprocessResult)
    }

    /**
     * Reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR as the Parcelable contract requires; it rebuilds models through the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<CallStateObservationModel> {
        override fun createFromParcel(parcel: Parcel): CallStateObservationModel {
            return CallStateObservationModel(parcel)
        }

        override fun newArray(size: Int): Array<CallStateObservationModel?> {
            return arrayOfNulls(size)
        }
    }

}
