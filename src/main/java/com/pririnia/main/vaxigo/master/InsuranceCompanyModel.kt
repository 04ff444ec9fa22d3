/*
 * Models an insurance payer that Gson maps from JSON, Realm stores without a primary key, and
 * Parcels carry as payerName then id.
 */
package com.pririnia.main.vaxigo.master

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/** Insurance Company Model*/

open class InsuranceCompanyModel(
    @Expose
    @SerializedName("payer_name")
    var payerName: String? = null
) : RealmObject(), Parcelable {
    @Expose
    @SerializedName("id")
    var id: String? = null


    /**
     * this() relies on the default null name before the parcel values replace it.
     */
    constructor(parcel: Parcel) : this() {
        payerName = parcel.readString()
        id = parcel.readString()
    }

    /**
     * If this payerName is set, equality is a case-insensitive name match, so Alpha and ALPHA are
     * equal; otherwise ids are compared case-insensitively. A null name or id on the other side is
     * treated as empty text.
     */
    override fun equals(obj: Any?): Boolean {
        obj ?: return false

        return if (payerName != null)
            payerName.equals(
                (obj as InsuranceCompanyModel).payerName ?: "",
                ignoreCase = true
            )
        else
            id.equals((obj as InsuranceCompanyModel).id ?: "",ignoreCase = true)

    }

    override fun toString(): String {
        return payerName ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(payerName)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InsuranceCompanyModel> {
        override fun createFromParcel(parcel: Parcel): InsuranceCompanyModel {
            return InsuranceCompanyModel(parcel)
        }

        override fun newArray(size: Int): Array<InsuranceCompanyModel?> {
            return arrayOfNulls(size)
        }
    }
}
