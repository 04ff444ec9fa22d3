/*
 * Binds the shared GSONDataObjectClass wrapper to CovidDetailData as its data type.
 */
package com.pririnia.main.covid.model

import android.os.Parcelable

import com.pririnia.network.handler.GSONDataObjectClass

class GsonCovidResponseObjectData() : GSONDataObjectClass<CovidDetailData>(), Parcelable {

    var TAG_DATA: String = "GsonCovidResponseObjectData"

}
