/*
 * Holds one test result record that Gson fills from the JSON keys named in each SerializedName
 * annotation, and lets that record travel between Android components as a Parcelable. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them, and CREATOR hands the
 * parcel to that constructor. Nullable numbers and the Boolean go through writeValue and
 * readValue, so a missing value survives the round trip as null instead of turning into 0 or
 * false.
 */
package com.pririnia.main.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class CovidTestResultsModel() : Parcelable {
    /**
     * Carries no Gson annotations and is neither written to nor read from the parcel, so a record
     * rebuilt from a parcel always starts with this set to false.
     */
    var isOpenPopup: Boolean = false

    @SerializedName("user_id")
    @Expose
    var user_id: Long? = null

    @SerializedName("appointment_id")
    @Expose
    var appointment_id: Long? = null

    @SerializedName("result")
    @Expose
    var result: String? = null

    @SerializedName("test_title")
    @Expose
    var test_title: String? = null

    @SerializedName("result_status")
    @Expose
    var result_status: String? = null

    @SerializedName("medical_record_title")
    @Expose
    var medical_record_title: String? = null

    @SerializedName("medical_record_id")
    @Expose
    var medical_record_id: String? = null

    @SerializedName("medical_record_file")
    @Expose
    var medical_record_file: String? = null

    @SerializedName("lab_name")
    @Expose
    var lab_name: String? = null

    @SerializedName("observation_route")
    @Expose
    var observation_route: String? = null

    @SerializedName("collection_date")
    @Expose
    var collection_date: String? = null

    @SerializedName("type")
    @Expose
    var type: Int? = null

    @SerializedName("generated_result")
    @Expose
    var generated_result: Boolean? = null

    @SerializedName("is_ack_required")
    @Expose
    var is_ack_required: Int? = null

    @SerializedName("is_ack_checked")
    @Expose
    var is_ack_checked: Int? = null

    @SerializedName("ack_lable")
    @Expose
    var ack_lable: String? = null

    @SerializedName("device_code")
    @Expose
    var device_code: String? = null

    @SerializedName("order_status")
    @Expose
    var order_status: String? = null

    @SerializedName("pr_fname")
    @Expose
    var pr_fname: String? = null

    @SerializedName("pr_lname")
    @Expose
    var pr_lname: String? = null

    @SerializedName("rx_file")
    @Expose
    var rx_file: String? = null

    @SerializedName("result_file")
    @Expose
    var result_file: String? = null

    /**
     * A parcel carries no field names, so each read must match the position and type of the
     * matching write in writeToParcel, and one shifted read misaligns every later field. readValue
     * followed by as? gives null when null was written.
     */
    constructor(parcel: Parcel) : this() {
        user_id = parcel.readValue(Long::class.java.classLoader) as? Long
        appointment_id = parcel.readValue(Long::class.java.classLoader) as? Long
        result = parcel.readString()
        test_title = parcel.readString()
        result_status = parcel.readString()
        medical_record_title = parcel.readString()
        medical_record_id = parcel.readString()
        medical_record_file = parcel.readString()
        lab_name = parcel.readString()
        observation_route = parcel.readString()
        collection_date = parcel.readString()
        type = parcel.readValue(Int::class.java.classLoader) as? Int
        generated_result = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        is_ack_required = parcel.readValue(Int::class.java.classLoader) as? Int
        is_ack_checked = parcel.readValue(Int::class.java.classLoader) as? Int
        ack_lable = parcel.readString()
        device_code = parcel.readString()
        order_status = parcel.readString()
        pr_fname = parcel.readString()
        pr_lname = parcel.readString()
        rx_file = parcel.readString()
        result_file = parcel.readString()
    }

    /**
     * Writes 22 fields in declaration order, leaving out isOpenPopup. writeValue tags each boxed
     * number or Boolean with its type, which lets a null be told apart from 0 or false when it is
     * read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(user_id)
        parcel.writeValue(appointment_id)
        parcel.writeString(result)
        parcel.writeString(test_title)
        parcel.writeString(result_status)
        parcel.writeString(medical_record_title)
        parcel.writeString(medical_record_id)
        parcel.writeString(medical_record_file)
        parcel.writeString(lab_name)
        parcel.writeString(observation_route)
        parcel.writeString(collection_date)
        parcel.writeValue(type)
        parcel.writeValue(generated_result)
        parcel.writeValue(is_ack_required)
        parcel.writeValue((is_ack_checked))
        parcel.writeString(ack_lable)
        parcel.writeString(device_code)
        parcel.writeString(order_status)
        parcel.writeString(pr_fname)
        parcel.writeString(pr_lname)
        parcel.writeString(rx_file)
        parcel.writeString(result_file)
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR so the Android framework finds the static CREATOR
     * field it needs to unparcel this class. newArray returns an array of the requested size
     * filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<CovidTestResultsModel> {
        override fun createFromParcel(parcel: Parcel): CovidTestResultsModel {
            return CovidTestResultsModel(parcel)
        }

        override fun newArray(size: Int): Array<CovidTestResultsModel?> {
            return arrayOfNulls(size)
        }
    }

}
