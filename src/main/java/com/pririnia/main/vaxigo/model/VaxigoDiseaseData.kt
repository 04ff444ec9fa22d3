/*
 * Wraps a Disease record with a HEADER group that decides sort order and display title. Only the
 * disease goes through the parcel, so header must be set again after unparcelling and before
 * compareTo or getTitle is called.
 */
package com.pririnia.main.vaxigo.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.pririnia.R
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData.Disease

class VaxigoDiseaseData() : Comparable<VaxigoDiseaseData>, Parcelable {

    var header: HEADER? = null
    var disease: Disease? = null

    constructor(parcel: Parcel) : this() {
        disease = parcel.readParcelable(Disease::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(disease, flags)
    }

    /**
     * Both headers must be non-null, or the !! throws. Enum order applies, so DiseaseUpdated sorts
     * before Disease.
     */
    override fun compareTo(vaxigoDiseaseData: VaxigoDiseaseData): Int {
        return header!!.compareTo(vaxigoDiseaseData.header!!);
    }

    override fun describeContents(): Int {
        return 0
    }

    enum class HEADER {
        DiseaseUpdated, Disease;
    }

    /**
     * The header's ordinal indexes the vaxigo_type string array, so DiseaseUpdated reads entry 0
     * and Disease reads entry 1. The array needs at least two entries.
     */
    fun getTitle(context: Context): String =
            context.resources.getStringArray(R.array.vaxigo_type)[header!!.ordinal];

    companion object CREATOR : Parcelable.Creator<VaxigoDiseaseData> {
        override fun createFromParcel(parcel: Parcel): VaxigoDiseaseData {
            return VaxigoDiseaseData(parcel)
        }

        override fun newArray(size: Int): Array<VaxigoDiseaseData?> {
            return arrayOfNulls(size)
        }
    }
}
