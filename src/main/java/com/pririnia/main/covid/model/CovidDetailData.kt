/*
 * Holds one COVID detail response as Gson fills it from JSON: identifying strings, unread
 * counters, access values and five lists of the other record models. It also passes between
 * Android components as a Parcelable. The Parcel constructor reads back exactly what writeToParcel
 * wrote, in one fixed order. Only the five strings and six integers go into the parcel; the lists
 * are not written, so a copy rebuilt from a parcel has all five lists null.
 */
package com.pririnia.main.covid.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class CovidDetailData() : Parcelable {

    @Expose
    @SerializedName("qr_code")
    var qr_code: String? = null

    @Expose
    @SerializedName("credential_id")
    var credential_id: String? = null

    @Expose
    @SerializedName("employee_code")
    var employee_code: String? = null

    @Expose
    @SerializedName("covid_status")
    var covid_status: String? = null

    @Expose
    @SerializedName("covid_count")
    var covid_count: String? = null

    /**
     * The counters are nullable Int, so a key missing from the JSON stays null instead of becoming
     * 0, and the parcel keeps that difference.
     */
    @Expose
    @SerializedName("immunization_unread")
    var immunization_unread: Int? = null

    @Expose
    @SerializedName("diagnostic_unread")
    var diagnostic_unread: Int? = null

    @Expose
    @SerializedName("antibody_unread")
    var antibody_unread: Int? = null

    @Expose
    @SerializedName("total_unread_withchild")
    var total_unread_withchild: Int? = null

    @Expose
    @SerializedName("covid_edit_access")
    var covid_edit_access: Int? = null

    @Expose
    @SerializedName("shared_records")
    var shared_records: Int? = null

    @Expose
    @SerializedName("immunization")
    var listImmunizationModel: ArrayList<ImmunizationModel>? = null

    @Expose
    @SerializedName("diagnostic")
    var listDiagnosticModel: ArrayList<DiagnosticModel>? = null

    @Expose
    @SerializedName("antibody")
    var listAntibodyModel: ArrayList<AntibodyModel>? = null

    @Expose
    @SerializedName("temperature")
    var listTemperatureModel: ArrayList<TemperatureModel>? = null

    @Expose
    @SerializedName("covid_checkin")
    var listCovidCheckInModel: ArrayList<CovidCheckInModel>? = null

    /**
     * Reads must follow writeToParcel's order exactly, strings first and then the six counters.
     * readValue returns null for a written null and a boxed Integer otherwise, and as? Int leaves
     * null if any other type arrives.
     */
    constructor(parcel: Parcel) : this() {
        qr_code = parcel.readString()
        credential_id = parcel.readString()
        employee_code = parcel.readString()
        covid_status = parcel.readString()
        covid_count = parcel.readString()
        immunization_unread = parcel.readValue(Int::class.java.classLoader) as? Int
        diagnostic_unread = parcel.readValue(Int::class.java.classLoader) as? Int
        antibody_unread = parcel.readValue(Int::class.java.classLoader) as? Int
        total_unread_withchild = parcel.readValue(Int::class.java.classLoader) as? Int
        covid_edit_access = parcel.readValue(Int::class.java.classLoader) as? Int
        shared_records = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qr_code)
        parcel.writeString(credential_id)
        parcel.writeString(employee_code)
        parcel.writeString(covid_status)
        parcel.writeString(covid_count)
        // writeValue tags each value with its type, so a null counter is written as null and read
        // back as null rather than 0.
        parcel.writeValue(immunization_unread)
        parcel.writeValue(diagnostic_unread)
        parcel.writeValue(antibody_unread)
        parcel.writeValue(total_unread_withchild)
        parcel.writeValue(covid_edit_access)
        parcel.writeValue(shared_records)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android uses to
     * rebuild single instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<CovidDetailData> {
        override fun createFromParcel(parcel: Parcel): CovidDetailData {
            return CovidDetailData(parcel)
        }

        override fun newArray(size: Int): Array<CovidDetailData?> {
            return arrayOfNulls(size)
        }
    }
}
