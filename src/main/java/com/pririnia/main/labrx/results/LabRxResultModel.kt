/*
 * Maps one lab test result from JSON through Gson, using only the @Expose fields named by
 * @SerializedName, and passes it between Android components as a Parcelable. The parcel carries
 * the id, the four text fields and the result object in one fixed order, shared by writeToParcel
 * and the Parcel constructor. The sub tests, the ranges and isExpanded are not written, so a copy
 * read back from a parcel has null lists and isExpanded false. Equality and hashing depend on id
 * alone.
 */
package com.pririnia.main.labrx.results

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class LabRxResultModel : Parcelable {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("test_name")
    @Expose
    var test_name: String? = null

    @SerializedName("panel_id")
    @Expose
    var panel_id: String? = null

    @SerializedName("panel_name")
    @Expose
    var panel_name: String? = null

    @SerializedName("test_desc")
    @Expose
    var test_desc: String? = null

    @SerializedName("test_result_obj")
    @Expose
    var mTestResultObjModel: TestResultObjModel? = null

    @SerializedName("sub_tests")
    @Expose
    var listLabRxResultSubTestsModel: ArrayList<LabRxResultSubTestsModel>? = null

    @SerializedName("all_result_ranges")
    @Expose
    var listAllResultsRangeModel: ArrayList<AllResultsRangeModel>? = null

    /**
     * Adapter state: whether the list item is expanded
     */
    var isExpanded: Boolean = false

    constructor() {}

    /**
     * Reads the fields in the same order writeToParcel writes them, so changing one side without
     * the other shifts every later value.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        test_name = parcel.readString()
        panel_id = parcel.readString()
        panel_name = parcel.readString()
        test_desc = parcel.readString()
        mTestResultObjModel = parcel.readParcelable(TestResultObjModel::class.java.classLoader)
    }

    // two results are equal only when both have the same non-null id
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is LabRxResultModel) return false

        // All other fields are ignored, so two results that both have id "7" but different
        // test_name values are equal.
        return if (id != null) id == other.id else false
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, and equal objects share the hash of their common id, which keeps
        // this consistent with equals.
        return id?.hashCode() ?: 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(test_name)
        parcel.writeString(panel_id)
        parcel.writeString(panel_name)
        parcel.writeString(test_desc)
        parcel.writeParcelable(mTestResultObjModel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LabRxResultModel> {
        override fun createFromParcel(parcel: Parcel): LabRxResultModel {
            return LabRxResultModel(parcel)
        }

        override fun newArray(size: Int): Array<LabRxResultModel?> {
            return arrayOfNulls(size)
        }
    }
}
