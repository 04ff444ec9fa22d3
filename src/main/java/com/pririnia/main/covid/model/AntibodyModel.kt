/*
 * Maps one antibody test result from JSON, taking each field by its @SerializedName key, and
 * copies it through a Parcel so it can move between Android components. Every field except is_read
 * is a nullable String, and is_read is a nullable Int. A Parcel holds no field names, so the
 * Parcel constructor reads fields in exactly the order writeToParcel writes them. A new field must
 * go at the same position in both.
 */
package com.pririnia.main.covid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents a Model Object for "Antibody Results".
 */
class AntibodyModel : Parcelable {
    @SerializedName("is_positive")
    @Expose
    var is_positive: String? = null

    @SerializedName("testing_type")
    @Expose
    var testing_type: String? = null

    @SerializedName("testing_title")
    @Expose
    var testing_title: String? = null

    @SerializedName("testing_location")
    @Expose
    var testing_location: String? = null

    @SerializedName("testing_location_other")
    @Expose
    var testing_location_other: String? = null

    @SerializedName("testing_date")
    @Expose
    var testing_date: String? = null

    @SerializedName("testing_datetime")
    @Expose
    var testing_datetime: String? = null

    @SerializedName("is_verified")
    @Expose
    var is_verified: String? = null

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("antibody_present")
    @Expose
    var antibody_present: String? = null

    @SerializedName("result_flag")
    @Expose
    var result_flag: String? = null

    @SerializedName("medical_record_id")
    @Expose
    var medical_record_id: String? = null

    @SerializedName("medical_record_title")
    @Expose
    var medical_record_title: String? = null

    @SerializedName("medical_record_file")
    @Expose
    var medical_record_file: String? = null

    @SerializedName("verified_by")
    @Expose
    var verified_by: String? = null

    @SerializedName("verified_date")
    @Expose
    var verified_date: String? = null

    /**
     * Kept as Int? so a missing value stays null; for that reason it travels with writeValue and
     * readValue instead of writeInt.
     */
    @SerializedName("is_read")
    @Expose
    var is_read: Int? = null

    constructor() {}
    /**
     * Used by CREATOR. The reads must mirror writeToParcel, or values shift into the wrong fields;
     * swapping the first two reads, for example, would put testing_type into is_positive.
     */
    constructor(`in`: Parcel) : this() {
        this.is_positive = `in`.readString()
        this.testing_type = `in`.readString()
        this.testing_title = `in`.readString()
        this.testing_location = `in`.readString()
        this.testing_location_other = `in`.readString()
        this.testing_date = `in`.readString()
        this.testing_datetime = `in`.readString()
        this.is_verified = `in`.readString()
        this.id = `in`.readString()
        this.antibody_present = `in`.readString()
        this.result_flag = `in`.readString()
        this.medical_record_id = `in`.readString()
        this.medical_record_title = `in`.readString()
        this.medical_record_file = `in`.readString()
        this.verified_by = `in`.readString()
        this.verified_date = `in`.readString()
        // readValue returns the boxed Int or null, and the safe cast leaves null when the stored
        // value is not an Int.
        this.is_read = `in`.readValue(Int::class.java.classLoader) as? Int
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.is_positive)
        dest.writeString(this.testing_type)
        dest.writeString(this.testing_title)
        dest.writeString(this.testing_location)
        dest.writeString(this.testing_location_other)
        dest.writeString(this.testing_date)
        dest.writeString(this.testing_datetime)
        dest.writeString(this.is_verified)
        dest.writeString(this.id)
        dest.writeString(this.antibody_present)
        dest.writeString(this.result_flag)
        dest.writeString(this.medical_record_id)
        dest.writeString(this.medical_record_title)
        dest.writeString(this.medical_record_file)
        dest.writeString(this.verified_by)
        dest.writeString(this.verified_date)
        // writeValue stores a type tag with the value, so both null and a number come back through
        // readValue.
        dest.writeValue(this.is_read)
    }

    /**
     * Named CREATOR so it becomes the static field Android needs to unparcel instances and to
     * create typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<AntibodyModel> {
        override fun createFromParcel(`in`: Parcel): AntibodyModel {
            return AntibodyModel(`in`)
        }

        override fun newArray(size: Int): Array<AntibodyModel?> {
            return arrayOfNulls(size)
        }
    }
}
