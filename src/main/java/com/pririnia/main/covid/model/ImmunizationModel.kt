/*
 * Holds one immunization record that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. Gson assigns the mutable properties by the JSON keys named in their
 * annotations. writeToParcel flattens them into a Parcel, and the secondary constructor, reached
 * through CREATOR, reads them back. Both methods depend on one fixed field order, so any property
 * that is added, removed or moved must change in both places together.
 */
package com.pririnia.main.covid.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The empty primary constructor leaves every property null, so Gson and the parcel constructor
 * both start from a blank object and assign fields one at a time.
 */
class ImmunizationModel() : Parcelable {
    @Expose
    @SerializedName("immunization_type")
    var immunization_type: String? = null

    @Expose
    @SerializedName("immunization_title")
    var immunization_title: String? = null

    @Expose
    @SerializedName("administration_date")
    var administration_date: String? = null

    @Expose
    @SerializedName("administration_facility")
    var administration_facility: String? = null

    @Expose
    @SerializedName("administration_facility_other")
    var administration_facility_other: String? = null

    @Expose
    @SerializedName("administered_by")
    var administered_by: String? = null

    @Expose
    @SerializedName("administered_by_other")
    var administered_by_other: String? = null

    @Expose
    @SerializedName("is_verified")
    var is_verified: String? = null

    @Expose
    @SerializedName("confirm_status")
    var confirm_status: String? = null

    @Expose
    @SerializedName("confirm_by")
    var confirm_by: String? = null

    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("medical_record_id")
    var medical_record_id: String? = null

    @Expose
    @SerializedName("medical_record_title")
    var medical_record_title: String? = null

    @Expose
    @SerializedName("medical_record_file")
    var medical_record_file: String? = null

    @Expose
    @SerializedName("verified_by")
    var verified_by: String? = null

    @Expose
    @SerializedName("verified_date")
    var verified_date: String? = null

    @Expose
    @SerializedName("country")
    var country: String? = null

    @Expose
    @SerializedName("state")
    var state: String? = null

    @Expose
    @SerializedName("zip")
    var zip: String? = null

    @Expose
    @SerializedName("city")
    var city: String? = null

    @Expose
    @SerializedName("address1")
    var address1: String? = null

    @Expose
    @SerializedName("address2")
    var address2: String? = null

    /**
     * This is the only numeric property, and writeInt cannot carry a null, so it goes through
     * writeValue and readValue below, which also record whether it was null.
     */
    @Expose
    @SerializedName("is_read")
    var is_read: Int? = null

    @Expose
    @SerializedName("vaccine_series_status")
    var vaccine_series_status: String? = null

    /**
     * The dose count is kept as the text the JSON supplies, and nothing here parses it.
     */
    @Expose
    @SerializedName("total_doses")
    var total_doses: String? = null

    /**
     * This reads the fields in exactly the order writeToParcel wrote them. A Parcel has no keys,
     * so a mismatch does not fail; it shifts every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this() {
        immunization_type = parcel.readString()
        immunization_title = parcel.readString()
        administration_date = parcel.readString()
        administration_facility = parcel.readString()
        administration_facility_other = parcel.readString()
        administered_by = parcel.readString()
        administered_by_other = parcel.readString()
        is_verified = parcel.readString()
        confirm_status = parcel.readString()
        confirm_by = parcel.readString()
        id = parcel.readString()
        medical_record_id = parcel.readString()
        medical_record_title = parcel.readString()
        medical_record_file = parcel.readString()
        verified_by = parcel.readString()
        verified_date = parcel.readString()
        country = parcel.readString()
        state = parcel.readString()
        zip = parcel.readString()
        city = parcel.readString()
        address1 = parcel.readString()
        address2 = parcel.readString()
        // readValue returns the boxed Int or null, and the safe cast turns any other type into
        // null instead of throwing.
        is_read = parcel.readValue(Int::class.java.classLoader) as? Int
        vaccine_series_status = parcel.readString()
        total_doses = parcel.readString()
    }

    /**
     * writeString accepts null, so absent fields come back as null after the round trip, and flags
     * is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(immunization_type)
        parcel.writeString(immunization_title)
        parcel.writeString(administration_date)
        parcel.writeString(administration_facility)
        parcel.writeString(administration_facility_other)
        parcel.writeString(administered_by)
        parcel.writeString(administered_by_other)
        parcel.writeString(is_verified)
        parcel.writeString(confirm_status)
        parcel.writeString(confirm_by)
        parcel.writeString(id)
        parcel.writeString(medical_record_id)
        parcel.writeString(medical_record_title)
        parcel.writeString(medical_record_file)
        parcel.writeString(verified_by)
        parcel.writeString(verified_date)
        parcel.writeString(country)
        parcel.writeString(state)
        parcel.writeString(zip)
        parcel.writeString(city)
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeValue(is_read)
        parcel.writeString(vaccine_series_status)
        parcel.writeString(total_doses)
    }

    /**
     * Zero declares that no file descriptors are among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
     * up to rebuild this type from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ImmunizationModel> {
        override fun createFromParcel(parcel: Parcel): ImmunizationModel {
            return ImmunizationModel(parcel)
        }

        /**
         * This returns an array of the requested length with every slot null, as the Creator
         * contract requires.
         */
        override fun newArray(size: Int): Array<ImmunizationModel?> {
            return arrayOfNulls(size)
        }
    }
}
