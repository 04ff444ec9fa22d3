/*
 * Binds the GSONDataObjectClass wrapper to PatientDiseaseDetailData as its data type.
 */
package com.pririnia.main.vaxigo.model

import android.os.Parcelable

import com.pririnia.network.handler.GSONDataObjectClass

class GsonPatientObjectData : GSONDataObjectClass<PatientDiseaseDetailData>(), Parcelable {

    internal var TAG_DATA = "GsonPatientObjectData"

}
