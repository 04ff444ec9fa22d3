/*
 * Holds one diagnostic test record as Gson fills it from JSON and passes it between Android
 * components as a Parcelable. Every value is a nullable string except the integer is_read. The
 * Parcel constructor and writeToParcel handle the same twenty fields in the same order, nineteen
 * strings and then is_read, so the two must be changed together. Fields such as is_positive,
 * is_verified and result_flag keep the raw strings from the JSON, with no conversion here.
 */
package com.pririnia.main.covid.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DiagnosticModel() : Parcelable {
    @Expose
    @SerializedName("is_positive") var is_positive: String? = null

    @Expose
    @SerializedName("testing_type") var testing_type: String? = null

    @Expose
    @SerializedName("testing_title") var testing_title: String? = null

    @Expose
    @SerializedName("report_test_type") var report_test_type: String? = null

    @Expose
    @SerializedName("report_test_type_title") var report_test_type_title: String? = null

    @Expose
    @SerializedName("administered_type") var administered_type: String? = null

    @Expose
    @SerializedName("administered_type_title") var administered_type_title: String? = null

    @Expose
    @SerializedName("testing_location") var testing_location: String? = null

    @Expose
    @SerializedName("testing_location_other") var testing_location_other: String? = null

    @Expose
    @SerializedName("testing_date") var testing_date: String? = null

    @Expose
    @SerializedName("testing_datetime") var testing_datetime: String? = null

    @Expose
    @SerializedName("is_verified") var is_verified: String? = null

    @Expose
    @SerializedName("id") var id: String? = null

    @Expose
    @SerializedName("result_flag") var result_flag: String? = null

    @Expose
    @SerializedName("medical_record_id") var medical_record_id: String? = null

    @Expose
    @SerializedName("medical_record_title") var medical_record_title: String? = null

    @Expose
    @SerializedName("medical_record_file") var medical_record_file: String? = null

    @Expose
    @SerializedName("verified_by") var verified_by: String? = null

    @Expose
    @SerializedName("verified_date") var verified_date: String? = null

    /**
     * A nullable Int keeps an absent is_read distinct from 0, both through Gson and through the
     * parcel.
     */
    @Expose
    @SerializedName("is_read") var is_read: Int? = null

    /**
     * Parcel data carries no field names, only positions. Reading testing_title before
     * testing_type, for instance, would swap their values, and a new field added anywhere other
     * than the same slot in both methods would shift every later field.
     */
    constructor(parcel: Parcel) : this() {
        is_positive = parcel.readString()
        testing_type = parcel.readString()
        testing_title = parcel.readString()
        report_test_type = parcel.readString()
        report_test_type_title = parcel.readString()
        administered_type = parcel.readString()
        administered_type_title = parcel.readString()
        testing_location = parcel.readString()
        testing_location_other = parcel.readString()
        testing_date = parcel.readString()
        testing_datetime = parcel.readString()
        is_verified = parcel.readString()
        id = parcel.readString()
        result_flag = parcel.readString()
        medical_record_id = parcel.readString()
        medical_record_title = parcel.readString()
        medical_record_file = parcel.readString()
        verified_by = parcel.readString()
        verified_date = parcel.readString()
        // This readValue pairs with the writeValue below: it returns null for a written null and a
        // boxed Integer otherwise, and as? Int keeps null if a value of another type arrives.
        is_read = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(is_positive)
        parcel.writeString(testing_type)
        parcel.writeString(testing_title)
        parcel.writeString(report_test_type)
        parcel.writeString(report_test_type_title)
        parcel.writeString(administered_type)
        parcel.writeString(administered_type_title)
        parcel.writeString(testing_location)
        parcel.writeString(testing_location_other)
        parcel.writeString(testing_date)
        parcel.writeString(testing_datetime)
        parcel.writeString(is_verified)
        parcel.writeString(id)
        parcel.writeString(result_flag)
        parcel.writeString(medical_record_id)
        parcel.writeString(medical_record_title)
        parcel.writeString(medical_record_file)
        parcel.writeString(verified_by)
        parcel.writeString(verified_date)
        // writeValue is used instead of writeInt because writeInt cannot take null, and writeValue
        // lets a null is_read survive the trip.
        parcel.writeValue(is_read)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The named companion supplies the static CREATOR field that Android looks up to rebuild
     * single records and arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<DiagnosticModel> {
        override fun createFromParcel(parcel: Parcel): DiagnosticModel {
            return DiagnosticModel(parcel)
        }

        override fun newArray(size: Int): Array<DiagnosticModel?> {
            return arrayOfNulls(size)
        }
    }
}
