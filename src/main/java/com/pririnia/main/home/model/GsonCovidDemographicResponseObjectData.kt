/*
 * Specializes GSONDataObjectClass to CovidDemographicData and declares Parcelable, adding only a
 * string tag field.
 */
package com.pririnia.main.home.model

import android.os.Parcelable
import com.pririnia.network.handler.GSONDataObjectClass

class GsonCovidDemographicResponseObjectData() : GSONDataObjectClass<CovidDemographicData>(),
    Parcelable {
    var TAG_DATA: String = "GsonCovidDemographicResponseObjectData"
}
