/*
 * Holds one lab test result, an id and result text mapped from JSON through Gson annotations, plus
 * a local isChecked flag that is carried only through the Parcel.
 */
package com.pririnia.main.labrx

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LabTestResultPDF : Parcelable {
    @Expose
    @SerializedName("test_result_id")
    var test_result_id: String? = null

    @Expose
    @SerializedName("result")
    var result: String? = null
    var isChecked: Boolean = false

    constructor() {}

    constructor(`in`: Parcel) {
        this.test_result_id = `in`.readString()
        this.result = `in`.readString()
        this.isChecked = `in`.readByte().toInt() != 0
    }

    /**
     * The parcel constructor reads in this same order: id, result, then isChecked as a 1 or 0
     * byte.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.test_result_id)
        dest.writeString(this.result)
        dest.writeByte(if (this.isChecked) 1.toByte() else 0.toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equality uses test_result_id alone, so two entries with null ids are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is LabTestResultPDF) {
            return this.test_result_id == other.test_result_id
        }
        return false
    }

    /**
     * Returns the result text, or an empty string when it is null.
     */
    override fun toString(): String {
        return this.result ?: ""
    }

    companion object CREATOR : Parcelable.Creator<LabTestResultPDF> {
        override fun createFromParcel(parcel: Parcel): LabTestResultPDF {
            return LabTestResultPDF(parcel)
        }

        override fun newArray(size: Int): Array<LabTestResultPDF?> {
            return arrayOfNulls(size)
        }
    }
}
