/*
 * Parcelable holder for one step: Gson fills it from the test_id, title and image keys, and it
 * reaches the fragment through its arguments. The Parcel constructor reads fields in the same
 * order writeToParcel writes them, with isChecked as a single byte. Identity rests on test_id
 * alone, compared ignoring case.
 */
package com.pririnia.main.videochat.observation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PreObservationStepsModel() :Parcelable {

    @SerializedName("test_id")
    @Expose
    var test_id: String? = null

    @SerializedName("title")
    @Expose
    var pre_observation_header_txt: String? = null

    @SerializedName("image")
    @Expose
    var pre_obs_img_full_path: String? = null


     var isChecked = false

    constructor(parcel: Parcel) : this() {
        test_id = parcel.readString()
        pre_observation_header_txt = parcel.readString()
        pre_obs_img_full_path = parcel.readString()
        isChecked = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(test_id)
        parcel.writeString(pre_observation_header_txt)
        parcel.writeString(pre_obs_img_full_path)
        parcel.writeByte(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreObservationStepsModel> {
        override fun createFromParcel(parcel: Parcel): PreObservationStepsModel {
            return PreObservationStepsModel(parcel)
        }

        override fun newArray(size: Int): Array<PreObservationStepsModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Two models with null test_id compare equal, and a null id never equals a non-null one.
     */
    override fun equals(other: Any?): Boolean {
        if (other != null && other is PreObservationStepsModel) {
            return test_id.equals(other.test_id, ignoreCase = true)
        } else {
            return false
        }
    }

    /**
     * Each character is folded through upper then lower case, so "AbC" and "abc" hash alike, and a
     * null id hashes to 0.
     */
    override fun hashCode(): Int {
        // Consistent with equals: derived from test_id, ignoring case.
        return test_id?.map { Character.toLowerCase(Character.toUpperCase(it)) }?.joinToString("")?.hashCode() ?: 0
    }

    /**
     * Gives the title for display, or "" when it is null.
     */
    override fun toString(): String {
        return pre_observation_header_txt ?: ""
    }
}
