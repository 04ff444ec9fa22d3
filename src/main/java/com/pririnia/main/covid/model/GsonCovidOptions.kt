/*
 * Binds the shared GSONDataObjectClass wrapper to CovidOptionsData as its data type.
 */
package com.pririnia.main.covid.model

import android.os.Parcelable

import com.pririnia.network.handler.GSONDataObjectClass

class GsonCovidOptions() : GSONDataObjectClass<CovidOptionsData>(), Parcelable {

    internal var TAG_DATA: String = "GsonCovidOptions"

}
