/*
 * Holds one travel clearance record that Gson fills from the JSON keys in its SerializedName
 * annotations. It parcels all ten fields, so it can pass between Android components or sit nested
 * inside CustomClearanceModel. The reads in the parcel constructor mirror the writes in
 * writeToParcel one for one.
 */
package com.pririnia.main.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class HealthPassClearanceModel() : Parcelable {
    @SerializedName("clearance_id")
    @Expose
    var clearance_id: Long? = null

    @SerializedName("user_name")
    @Expose
    var user_name: String? = null

    @SerializedName("from_airport")
    @Expose
    var from_airport: String? = null

    @SerializedName("to_airport")
    @Expose
    var to_airport: String? = null

    @SerializedName("flight_name")
    @Expose
    var flight_name: String? = null

    @SerializedName("flight_date")
    @Expose
    var flight_date: String? = null

    /**
     * Starts at 0 rather than null. Gson builds the object through the no-argument constructor, so
     * a JSON object with no is_expired key leaves the value at 0.
     */
    @SerializedName("is_expired")
    @Expose
    var is_expired: Int? = 0

    @SerializedName("valid_for")
    @Expose
    var valid_for: String? = null

    @SerializedName("medical_record_id")
    @Expose
    var medical_record_id: String? = null

    @SerializedName("medical_record_file")
    @Expose
    var medical_record_file: String? = null

    /**
     * Reads must stay in the same order and use the same types as writeToParcel. A value that
     * writeValue wrote as null comes back as null, including is_expired, so its default of 0 does
     * not survive a null round trip.
     */
    constructor(parcel: Parcel) : this() {
        clearance_id = parcel.readValue(Long::class.java.classLoader) as? Long
        user_name = parcel.readString()
        from_airport = parcel.readString()
        to_airport = parcel.readString()
        flight_name = parcel.readString()
        flight_date = parcel.readString()
        is_expired = parcel.readValue(Int::class.java.classLoader) as? Int
        valid_for = parcel.readString()
        medical_record_id = parcel.readString()
        medical_record_file = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(clearance_id)
        parcel.writeString(user_name)
        parcel.writeString(from_airport)
        parcel.writeString(to_airport)
        parcel.writeString(flight_name)
        parcel.writeString(flight_date)
        parcel.writeValue(is_expired)
        parcel.writeString(valid_for)
        parcel.writeString(medical_record_id)
        parcel.writeString(medical_record_file)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework looks up this CREATOR, including when CustomClearanceModel calls
     * readParcelable, to rebuild instances and typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<HealthPassClearanceModel> {
        override fun createFromParcel(parcel: Parcel): HealthPassClearanceModel {
            return HealthPassClearanceModel(parcel)
        }

        override fun newArray(size: Int): Array<HealthPassClearanceModel?> {
            return arrayOfNulls(size)
        }
    }
}
