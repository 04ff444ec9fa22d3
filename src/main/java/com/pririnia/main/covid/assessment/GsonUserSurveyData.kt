package com.pririnia.main.covid.assessment

import android.os.Parcelable
import com.pririnia.network.handler.GSONDataObjectClass

/**
 * Represents a Complete Response Object for the "User Surveys" list.
 */
class GsonUserSurveyData : GSONDataObjectClass<UserSurveyListData?>(), Parcelable {
    /**
     * Status, message and data are inherited; data holds the survey list.
     */
    internal var TAG_DATA = "GsonLabCovidResultData"
}
