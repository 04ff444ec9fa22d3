/*
 * Holds two nullable lists of Long ids, which Gson fills from the JSON keys named in the
 * annotations. It implements Parcelable, and CREATOR builds instances through the Parcel
 * constructor.
 */
package com.pririnia.main.appointment.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Declared open so other models can extend it.
 */
open class CRFilterDataModel : Parcelable {

    /**
     * Stays null until Gson sets it or a caller assigns a list.
     */
    @SerializedName("nurse_praction_user_ids")
    @Expose
    var nurse_praction_user_ids: ArrayList<Long>? = null

    @SerializedName("state_list_ids")
    @Expose
    var state_list_ids : ArrayList<Long>? = null

    constructor()
    constructor(parcel: Parcel) : this()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    companion object CREATOR : Parcelable.Creator<CRFilterDataModel> {
        override fun createFromParcel(parcel: Parcel): CRFilterDataModel {
            return CRFilterDataModel(parcel)
        }

        override fun newArray(size: Int): Array<CRFilterDataModel?> {
            return arrayOfNulls(size)
        }
    }

}
