/*
 * Holds a user's health pass profile as parsed by Gson: name fields, profile picture, date of
 * birth, gender, and four lists of nested records under the keys resultObservation, membership,
 * benefit and surveys. The parcel constructor and writeToParcel handle seven scalar fields,
 * user_id through dob plus gender, in one shared order.
 */
package com.pririnia.main.home.model

import android.os.Parcel
import android.os.Parcelable
import com.pririnia.main.appointment.model.MembershipModel
import com.pririnia.main.covid.assessment.AssessmentSurveyModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class HealthPassDetailsModel() : Parcelable {
    @SerializedName("user_id")
    @Expose
    var user_id: Long? = null

    @SerializedName("user_name")
    @Expose
    var user_name: String? = null

    @SerializedName("first_name")
    @Expose
    var first_name: String? = null

    @SerializedName("last_name")
    @Expose
    var last_name: String? = null

    @SerializedName("profile_pic")
    @Expose
    var profile_pic: String? = null

    @SerializedName("dob")
    @Expose
    var dob: String? = null

    @SerializedName("resultObservation")
    @Expose
    var listTestResultsObservationModel: ArrayList<CovidTestResultsModel>? = null

    @SerializedName("membership")
    @Expose
    var listMembershipModel: ArrayList<MembershipModel>? = null

    @SerializedName("benefit")
    @Expose
    var listMyBenefitsModel: ArrayList<MyBenefitsModel>? = null

    @SerializedName("surveys")
    @Expose
    var listAssessmentSurveyModel: ArrayList<AssessmentSurveyModel>? = null

    /**
     * Defaults to 0, and Gson keeps that value when the JSON has no gender key. A null that
     * writeToParcel writes here reads back as null, not 0.
     */
    @SerializedName("gender")
    @Expose
    var gender: Int? = 0

    /**
     * Follows writeToParcel's order exactly. The Long comes first and the Int comes last, both
     * through readValue with as?, and the five strings are read with readString in between.
     */
    constructor(parcel: Parcel) : this() {
        user_id = parcel.readValue(Long::class.java.classLoader) as? Long
        user_name = parcel.readString()
        first_name = parcel.readString()
        last_name = parcel.readString()
        profile_pic = parcel.readString()
        dob = parcel.readString()
        gender = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    /**
     * Any field added to this write sequence needs a matching read at the same position in the
     * parcel constructor, or every later read shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(user_id)
        parcel.writeString(user_name)
        parcel.writeString(first_name)
        parcel.writeString(last_name)
        parcel.writeString(profile_pic)
        parcel.writeString(dob)
        parcel.writeValue(gender)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HealthPassDetailsModel> {
        override fun createFromParcel(parcel: Parcel): HealthPassDetailsModel {
            return HealthPassDetailsModel(parcel)
        }

        override fun newArray(size: Int): Array<HealthPassDetailsModel?> {
            return arrayOfNulls(size)
        }
    }
}
