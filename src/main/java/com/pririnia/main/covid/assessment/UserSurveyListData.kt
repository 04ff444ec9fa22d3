/*
 * Holds the data part of the user surveys response: Gson fills the survey list from "surveys" and
 * count from "count". The parcel form writes and reads count alone, so after unparceling the list
 * is null.
 */
package com.pririnia.main.covid.assessment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents a Response Object for the "User Surveys" list.
 */
open class UserSurveyListData : Parcelable {
    @SerializedName("surveys")
    @Expose
    var listAssessmentSurveyModel: java.util.ArrayList<AssessmentSurveyModel>? = null
    @SerializedName("count")
    @Expose
    var count: String? = null

    constructor() {}
    constructor(`in`: Parcel) : this() {
        count = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(count)
    }

    /**
     * Declared as the companion named CREATOR, so it becomes the static field that Android looks
     * up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<UserSurveyListData> {
        override fun createFromParcel(`in`: Parcel): UserSurveyListData {
            return UserSurveyListData(`in`)
        }

        override fun newArray(size: Int): Array<UserSurveyListData?> {
            return arrayOfNulls(size)
        }
    }
}
