/*
 * Wraps a response carrying a list of pinned messages and a deletedIds string. Only deletedIds
 * goes through the parcel, so pinned_messages is null after unparceling.
 */
package com.pririnia.main.thread.pin

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class PinMessagesDataModel() : Parcelable
{
    // Filled by Gson from "pinned_messages"; never written to the parcel.
    @Expose
    @SerializedName("pinned_messages")
    var pinned_messages: ArrayList<PinMessageModel>? = null

    @Expose
    @SerializedName("deletedIds")
    var deletedIds: String? = null

    // Reads the single string that writeToParcel writes; the two must stay in step.
    constructor(parcel: Parcel) : this() {
        deletedIds = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deletedIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PinMessagesDataModel> {
        override fun createFromParcel(parcel: Parcel): PinMessagesDataModel {
            return PinMessagesDataModel(parcel)
        }

        override fun newArray(size: Int): Array<PinMessagesDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
