/*
 * Holds the restart-video-observation payload: the appointment, thread and room ids, the
 * vidyo_token, the call state and the test details. Gson fills each field from its SerializedName
 * key. The Parcelable methods let the object pass between Android components, and the Parcel
 * constructor must read the fields in the same order writeToParcel writes them.
 */
package com.pririnia.main.videochat.observation

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RecallObservationData : Parcelable {

    @Expose
    @SerializedName("appointment_id")
    var appointment_id: Long? = null

    @Expose
    @SerializedName("thread_id")
    var thread_id: Long? = null

    @Expose
    @SerializedName("room_id")
    var room_id: String? = null


    @Expose
    @SerializedName("vidyo_token")
    var vidyo_token: String? = null

    @Expose
    @SerializedName("clid")
    var clid: Long? = null

    @Expose
    @SerializedName("call_state")
    var callStateObservationModel: CallStateObservationModel? = null

    @Expose
    @SerializedName("test_details")
    var prePostObservationData: PrePostObservationData? = null


    constructor()

    constructor(parcel: Parcel) : this() {
        // readValue keeps a null Long as null; the as? cast yields null instead of throwing when
        // the stored value is not a Long.
        appointment_id = parcel.readValue(Long::class.java.classLoader) as? Long
        thread_id = parcel.readValue(Long::class.java.classLoader) as? Long
        room_id = parcel.readString()
        vidyo_token = parcel.readString()
        clid = parcel.readValue(Long::class.java.classLoader) as? Long
        callStateObservationModel =
            parcel.readParcelable(CallStateObservationModel::class.java.classLoader)
        prePostObservationData =
            parcel.readParcelable(PrePostObservationData::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(appointment_id)
        parcel.writeValue(thread_id)
        parcel.writeString(room_id)
        parcel.writeString(vidyo_token)
        parcel.writeValue(clid)
        // writeParcelable records the nested object's class, or null, so readParcelable can
        // rebuild it with the given class loader.
        parcel.writeParcelable(callStateObservationModel, flags)
        parcel.writeParcelable(prePostObservationData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates the CREATOR field to build instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RecallObservationData> {
        override fun createFromParcel(parcel: Parcel): RecallObservationData {
            return RecallObservationData(parcel)
        }

        override fun newArray(size: Int): Array<RecallObservationData?> {
            return arrayOfNulls(size)
        }
    }
}
