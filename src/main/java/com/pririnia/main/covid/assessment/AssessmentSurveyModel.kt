/*
 * Holds one assessment survey as Gson maps it from JSON keys of the same names, with every field
 * nullable. It is also Parcelable, so a survey can travel in an Intent or Bundle. The parcel
 * constructor and writeToParcel together define the wire layout.
 */
package com.pririnia.main.covid.assessment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AssessmentSurveyModel() : Parcelable {
    @Expose @SerializedName("survey_id") var survey_id: Long? = null
    @Expose @SerializedName("appointment_name") var appointment_name: String? = null
    @Expose @SerializedName("business_name") var business_name: String? = null
    @Expose @SerializedName("form_title") var form_title: String? = null
    @Expose @SerializedName("business_logo") var business_logo: String? = null
    @Expose @SerializedName("link") var link: String? = null
    @Expose @SerializedName("sent_date_time") var sent_date_time: String? = null

    /**
     * The fields must be read in exactly the order writeToParcel writes them. survey_id uses
     * readValue and writeValue so that a null id survives the round trip, which a plain readLong
     * would not allow.
     */
    constructor(parcel: Parcel) : this() {
        survey_id = parcel.readValue(Long::class.java.classLoader) as? Long
        appointment_name = parcel.readString()
        business_name = parcel.readString()
        form_title = parcel.readString()
        business_logo = parcel.readString()
        link = parcel.readString()
        sent_date_time = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(survey_id)
        parcel.writeString(appointment_name)
        parcel.writeString(business_name)
        parcel.writeString(form_title)
        parcel.writeString(business_logo)
        parcel.writeString(link)
        parcel.writeString(sent_date_time)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android requires
     * for Parcelable classes.
     */
    companion object CREATOR : Parcelable.Creator<AssessmentSurveyModel> {
        override fun createFromParcel(parcel: Parcel): AssessmentSurveyModel {
            return AssessmentSurveyModel(parcel)
        }

        override fun newArray(size: Int): Array<AssessmentSurveyModel?> {
            return arrayOfNulls(size)
        }
    }
}
