/*
 * Holds the vaccine list that Gson reads from the JSON key "Vaccine", and serves as the data type
 * of GsonInventoryVaccineObjectData. The list stays null when that key is absent.
 */
package com.pririnia.main.vaxigo.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InventoryVaccineData() : Parcelable {

    @Expose
    @SerializedName("Vaccine")
    var listInventoryVaccineModel: ArrayList<InventoryVaccineModel>? = null

    constructor(parcel: Parcel) : this()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild it from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<InventoryVaccineData> {
        override fun createFromParcel(parcel: Parcel): InventoryVaccineData {
            return InventoryVaccineData(parcel)
        }

        override fun newArray(size: Int): Array<InventoryVaccineData?> {
            return arrayOfNulls(size)
        }
    }


}
