/*
 * Carries the details of whoever completed the form, plus a list of provider strings, mapped from
 * JSON by Gson and passed between components as a Parcelable. Reading and writing follow one fixed
 * order that starts with the list, so both methods must change together.
 */
package com.pririnia.main.vaxigo.model.report

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class Section3() : Parcelable {

    /**
     * This list is written first, before the strings, so the parcel constructor must read it first
     * too; a null list is written as null and read back as null.
     */
    @SerializedName("different_providers")
    @Expose
    var differentProviders: MutableList<String>? = null

    @SerializedName("form_completed_name")
    @Expose
    var formCompletedName: String? = null

    @SerializedName("form_completed_relation")
    @Expose
    var formCompletedRelation: String? = null

    @SerializedName("form_completed_city")
    @Expose
    var formCompletedCity: String? = null

    @SerializedName("form_completed_state_id")
    @Expose
    var formCompletedStateId: String? = null

    @SerializedName("form_completed_zip")
    @Expose
    var formCompletedZip: String? = null

    @SerializedName("form_completed_telephone_no_prefix")
    @Expose
    var formCompletedTelephoneNoPrefix: String? = null

    @SerializedName("form_completed_telephone_no")
    @Expose
    var formCompletedTelephoneNo: String? = null

    /**
     * Mirrors writeToParcel one field at a time, and a change in order would, for example, put the
     * name into the relation field and shift every field after it.
     */
    constructor(parcel: Parcel) : this() {
        differentProviders = parcel.createStringArrayList()
        formCompletedName = parcel.readString()
        formCompletedRelation = parcel.readString()
        formCompletedCity = parcel.readString()
        formCompletedStateId = parcel.readString()
        formCompletedZip = parcel.readString()
        formCompletedTelephoneNoPrefix = parcel.readString()
        formCompletedTelephoneNo = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(differentProviders)
        parcel.writeString(formCompletedName)
        parcel.writeString(formCompletedRelation)
        parcel.writeString(formCompletedCity)
        parcel.writeString(formCompletedStateId)
        parcel.writeString(formCompletedZip)
        parcel.writeString(formCompletedTelephoneNoPrefix)
        parcel.writeString(formCompletedTelephoneNo)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild Section3 objects, for example when VaccineReport
     * reads its section3 field.
     */
    companion object CREATOR : Parcelable.Creator<Section3> {
        override fun createFromParcel(parcel: Parcel): Section3 {
            return Section3(parcel)
        }

        override fun newArray(size: Int): Array<Section3?> {
            return arrayOfNulls(size)
        }
    }
}
