/*
 * Holds one named sub test with its own result object and result ranges, read from JSON by Gson
 * and passed between components as a Parcelable. Only the name and the result object go through
 * the parcel, in the same order on both sides. The range list is left null in any copy built from
 * a parcel.
 */
package com.pririnia.main.labrx.results

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LabRxResultSubTestsModel : Parcelable {
    @SerializedName("name")
    @Expose
    var name: String? = null

    // sub test result obj
    @SerializedName("sub_test_result_obj")
    @Expose
    var mTestResultObjModel: TestResultObjModel? = null

    // sub test result ranges
    @SerializedName("all_result_ranges")
    @Expose
    var listAllResultsRangeModel: ArrayList<AllResultsRangeModel>? = null


    constructor() {}

    /**
     * The name must be read before the result object to mirror the write order in writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        mTestResultObjModel = parcel.readParcelable(TestResultObjModel::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeParcelable(mTestResultObjModel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LabRxResultSubTestsModel> {
        override fun createFromParcel(parcel: Parcel): LabRxResultSubTestsModel {
            return LabRxResultSubTestsModel(parcel)
        }

        override fun newArray(size: Int): Array<LabRxResultSubTestsModel?> {
            return arrayOfNulls(size)
        }
    }
}
