/*
 * Gson model for a selectable result with an id and a text, parcelled together with a local
 * isChecked flag.
 */
package com.pririnia.main.videochat.observation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PostResultModel() : Parcelable {

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("result")
    @Expose
    var result: String? = null

    /**
     * Has no Gson annotations; it is parcelled as one byte, 1 for true and 0 for false.
     */
    var isChecked: Boolean = false

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        result = parcel.readString()
        isChecked = parcel.readByte() != 0.toByte()
    }



    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(result)
        parcel.writeByte(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equality and hashing use id only. Two models with the same id but different result text or
     * check state are equal, and two models with null ids are equal as well.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is PostResultModel) {
            return id == other.id
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    /**
     * Shows the result text, or an empty string when it is null.
     */
    override fun toString(): String {
        return result ?: ""
    }

    companion object CREATOR : Parcelable.Creator<PostResultModel> {
        override fun createFromParcel(parcel: Parcel): PostResultModel {
            return PostResultModel(parcel)
        }

        override fun newArray(size: Int): Array<PostResultModel?> {
            return arrayOfNulls(size)
        }
    }

}
