/*
 * Gson maps each pharmacy field from its JSON key, and the Parcelable members carry every field
 * except data across Android components in one fixed order. The same class also serves as the list
 * reply, whose pharmacies sit in data. toString gives the clinic name as the row's display text.
 */
package com.pririnia.main.vaxigo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A pharmacy of the vaccination pharmacy list. The list response has the same shape: status and
 * the pharmacies under data (not parcelled).
 */
open class CustomPharmacyListModel() : Parcelable {

    /**
     * 1 (API_RESPONSE_SUCESS) when the search succeeded.
     */
    @SerializedName("status")
    @Expose
    var status: Int? = null

    @SerializedName("clinic_name")
    @Expose
    var clinic_name: String? = null

    @SerializedName("address1")
    @Expose
    var address1: String? = null

    @SerializedName("address2")
    @Expose
    var address2: String? = null

    @SerializedName("city")
    @Expose
    var city: String? = null

    @SerializedName("mobile")
    @Expose
    var mobile: String? = null

    @SerializedName("logo")
    @Expose
    var logo: String? = null

    /**
     * Site of the pharmacy, where its appointments are booked.
     */
    @SerializedName("url")
    @Expose
    var url: String? = null

    /**
     * Reads the fields in exactly the order writeToParcel writes them. status goes through
     * readValue, so a null status comes back null, and any non-Int value also becomes null.
     */
    constructor(parcel: Parcel) : this() {
        status = parcel.readValue(Int::class.java.classLoader) as? Int
        clinic_name = parcel.readString()
        address1 = parcel.readString()
        address2 = parcel.readString()
        city = parcel.readString()
        mobile = parcel.readString()
        logo = parcel.readString()
        url = parcel.readString()
    }

    /**
     * The write order must match the Parcel constructor field for field. A new field has to go in
     * at the same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(status)
        parcel.writeString(clinic_name)
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeString(city)
        parcel.writeString(mobile)
        parcel.writeString(logo)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * data is not parcelled, so a copy rebuilt from a Parcel always has data null.
     */
    @SerializedName("data")
    @Expose
    var data: ArrayList<CustomPharmacyListModel>? = null

    /**
     * An empty string stands in for a missing clinic_name, so a list or spinner row never shows
     * "null".
     */
    override fun toString(): String {
        return clinic_name ?: ""
    }


    companion object CREATOR : Parcelable.Creator<CustomPharmacyListModel> {
        override fun createFromParcel(parcel: Parcel): CustomPharmacyListModel {
            return CustomPharmacyListModel(parcel)
        }

        override fun newArray(size: Int): Array<CustomPharmacyListModel?> {
            return arrayOfNulls(size)
        }
    }
}
