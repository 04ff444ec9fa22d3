/*
 * Holds the JSON fields of a lab order detail, which Gson fills through the @SerializedName keys,
 * and lets the object pass through an Android Parcel. The Parcel constructor and writeToParcel
 * form a pair. Each first hands the parcel to the GSONDataObjectClass base, then reads or writes
 * the same scalar fields and the nested PharmacyDataClass in one fixed order. CREATOR rebuilds
 * instances through that constructor.
 */
package com.pririnia.main.securerx.model

import android.os.Parcel
import android.os.Parcelable
import com.pririnia.main.labrx.LabRxSelectedTests
import com.pririnia.network.handler.GSONDataObjectClass
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Declared open so other models can extend it; the type argument passed to GSONDataObjectClass is
 * this class itself.
 */
open class GsonLabDetailDataClass: GSONDataObjectClass<GsonLabDetailDataClass>, Parcelable {
    @Expose
    @SerializedName("bill_to_address")
    var bill_to_address: ArrayList<AddressBillShipLabModel>? = null

    @Expose
    @SerializedName("ship_to_address")
    var ship_to_address:ArrayList<AddressBillShipLabModel>? = null

    @Expose
    @SerializedName("selected_tests")
    var selected_tests: ArrayList<LabRxSelectedTests>? = null

    @Expose
    @SerializedName("selected_panels")
    var selected_panels: ArrayList<LabRxSelectedTests>? = null

    @Expose
    @SerializedName("send_results_to")
    var send_results_to: ArrayList<String>? = null

    @Expose
    @SerializedName("laboratory_id")
    var laboratory_id: String? = null

    @Expose
    @SerializedName("include_patient")
    var include_patient: String? = null

    @Expose
    @SerializedName("bill_to")
    var bill_to: String? = null

    @Expose
    @SerializedName("ship_to")
    var ship_to: String? = null

    @Expose
    @SerializedName("icd_codes")
    var icd_codes: String? = null

    @Expose
    @SerializedName("additional_notes")
    var additional_notes: String? = null

    @Expose
    @SerializedName("edit_allowed")
    var edit_allowed: String? = null

    @Expose
    @SerializedName("race_id")
    var race_id: String? = null

    @Expose
    @SerializedName("ethinicity_id")
    var ethinicity_id: String? = null

    /**
     * The only numeric field, and it is nullable, so it goes through writeValue/readValue rather
     * than writeInt, which cannot store null.
     */
    @Expose
    @SerializedName("set_readonly_form")
    var set_readonly_form: Int? = null

    @Expose
    @SerializedName("is_readonly_send_result_other")
    var is_readonly_send_result_other: String? = null

    @Expose
    @SerializedName("send_result_other")
    var send_result_other: String? = null

    @Expose
    @SerializedName("other_f_name")
    var other_f_name: String? = null

    @Expose
    @SerializedName("other_l_name")
    var other_l_name: String? = null

    @Expose
    @SerializedName("pr_pririnia")
    var pr_pririnia: String? = null

    @Expose
    @SerializedName("pr_fname")
    var pr_fname: String? = null

    @Expose
    @SerializedName("pr_lname")
    var pr_lname: String? = null
    @Expose
    @SerializedName("lab_details")
    var lab_details: PharmacyDataClass? = null

    /**
     * No-argument constructor used by Gson and by callers building an empty instance before
     * setting fields.
     */
    constructor():super()

    /**
     * Reads values in exactly the order writeToParcel writes them, after the base class has
     * consumed its own part; adding, removing or moving a field on one side only shifts every
     * later read onto the wrong value.
     */
    constructor(parcel: Parcel) : super(parcel) {
        laboratory_id = parcel.readString()
        include_patient = parcel.readString()
        bill_to = parcel.readString()
        ship_to = parcel.readString()
        icd_codes = parcel.readString()
        additional_notes = parcel.readString()
        edit_allowed = parcel.readString()
        race_id = parcel.readString()
        ethinicity_id = parcel.readString()
        // readValue returns the boxed Integer written by writeValue, or null when null was
        // written; the safe cast also yields null for anything that is not an Int.
        set_readonly_form = parcel.readValue(Int::class.java.classLoader) as? Int
        is_readonly_send_result_other = parcel.readString()
        send_result_other = parcel.readString()
        other_f_name = parcel.readString()
        other_l_name = parcel.readString()
        pr_pririnia = parcel.readString()
        pr_fname = parcel.readString()
        pr_lname = parcel.readString()
        // PharmacyDataClass must be Parcelable for this call; a null lab_details written by
        // writeParcelable comes back as null.
        lab_details = parcel.readParcelable(PharmacyDataClass::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Base data goes first so that super(parcel) in the Parcel constructor finds it at the
        // start of the parcel.
        super.writeToParcel(parcel, flags)
        parcel.writeString(laboratory_id)
        parcel.writeString(include_patient)
        parcel.writeString(bill_to)
        parcel.writeString(ship_to)
        parcel.writeString(icd_codes)
        parcel.writeString(additional_notes)
        parcel.writeString(edit_allowed)
        parcel.writeString(race_id)
        parcel.writeString(ethinicity_id)
        parcel.writeValue(set_readonly_form)
        parcel.writeString(is_readonly_send_result_other)
        parcel.writeString(send_result_other)
        parcel.writeString(other_f_name)
        parcel.writeString(other_l_name)
        parcel.writeString(pr_pririnia)
        parcel.writeString(pr_fname)
        parcel.writeString(pr_lname)
        parcel.writeParcelable(lab_details, flags)
    }

    /**
     * Zero, because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that Android
     * looks up when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<GsonLabDetailDataClass> {
        override fun createFromParcel(parcel: Parcel): GsonLabDetailDataClass {
            return GsonLabDetailDataClass(parcel)
        }

        /**
         * Returns a null-filled array of the requested size, which Parcel fills when it reads
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<GsonLabDetailDataClass?> {
            return arrayOfNulls(size)
        }
    }

}
