/*
 * A Gson wrapper whose data object is a LabCovidResultsListData, also marked Parcelable.
 */
package com.pririnia.main.labrx.results

import android.os.Parcelable

import com.pririnia.network.handler.GSONDataObjectClass

class GsonLabCovidResultData() : GSONDataObjectClass<LabCovidResultsListData>(), Parcelable {

  internal var TAG_DATA: String = "GsonLabCovidResultData"
}
