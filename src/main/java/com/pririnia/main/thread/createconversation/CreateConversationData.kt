/*
 * Holds the result of a create-conversation request. Gson fills the thread list, group id and
 * new-group flag from the JSON keys shown. Only group_id and isnewgroup travel through a parcel,
 * so a copy rebuilt from one has a null thread list.
 */
package com.pririnia.main.thread.createconversation

import android.os.Parcel
import android.os.Parcelable
import com.pririnia.main.thread.threadmodel.ThreadModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreateConversationData() : Parcelable {

    @Expose
    @SerializedName("threads")
    var threadConversationDataList: ArrayList<ThreadModel>? = null

    @Expose
    @SerializedName("group_id")
    var group_id: Long = 0

    @Expose
    @SerializedName("isnewgroup")
    var isnewgroup: Int = 0

    /**
     * Reads the long and then the int, the same order writeToParcel writes them; changing one side
     * without the other shifts the fields.
     */
    constructor(parcel: Parcel) : this() {
        group_id = parcel.readLong()
        isnewgroup = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(group_id)
        parcel.writeInt(isnewgroup)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateConversationData> {
        override fun createFromParcel(parcel: Parcel): CreateConversationData {
            return CreateConversationData(parcel)
        }

        override fun newArray(size: Int): Array<CreateConversationData?> {
            return arrayOfNulls(size)
        }
    }
}
