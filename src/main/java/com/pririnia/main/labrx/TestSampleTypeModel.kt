/*
 * Holds an id and a display value that Gson fills from the "id" and "value" keys, and that can
 * pass between Android components as a Parcelable through the CREATOR companion.
 */
package com.pririnia.main.labrx

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TestSampleTypeModel() : Parcelable {
    @SerializedName("id") @Expose var id: String? = null
    @SerializedName("value") @Expose var value: String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        value = parcel.readString()
    }

    /**
     * Equality compares id only, so two items with the same id but different values are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other != null && other is TestSampleTypeModel) {
            return this.id == other.id
        }
        return false
    }

    override fun toString(): String {
        return this.value ?: ""
    }

    /**
     * Writes id then value, and the Parcel constructor reads them back in that order, so both must
     * change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TestSampleTypeModel> {
        override fun createFromParcel(parcel: Parcel): TestSampleTypeModel {
            return TestSampleTypeModel(parcel)
        }

        override fun newArray(size: Int): Array<TestSampleTypeModel?> {
            return arrayOfNulls(size)
        }
    }
}
