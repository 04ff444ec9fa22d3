package com.pririnia.main.vaxigo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A provider, pharmacist, employer or school that health records can be shared with.
 */
open class ShareUserFieldsData() : Parcelable {

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("first_name")
    @Expose
    var firstName: String? = null

    @SerializedName("last_name")
    @Expose
    var lastName: String? = null

    @SerializedName("state_id")
    @Expose
    var stateId: String? = null

    /**
     * "1" when the record is already shared with this user.
     */
    @SerializedName("is_share")
    @Expose
    var isShare: String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        firstName = parcel.readString()
        lastName = parcel.readString()
        stateId = parcel.readString()
        isShare = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(stateId)
        parcel.writeString(isShare)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Whether the row is checked in the share list; kept on the screen only.
     */
    @Transient
    var isSelected: Boolean = false


    companion object CREATOR : Parcelable.Creator<ShareUserFieldsData> {
        override fun createFromParcel(parcel: Parcel): ShareUserFieldsData {
            return ShareUserFieldsData(parcel)
        }

        override fun newArray(size: Int): Array<ShareUserFieldsData?> {
            return arrayOfNulls(size)
        }
    }
}
