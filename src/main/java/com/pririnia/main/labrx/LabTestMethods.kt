/*
 * Holds one lab test method (id, name, result type, unit and result options), mapped from JSON
 * keys through Gson annotations and passed between Android components as a Parcelable. The parcel
 * constructor must read fields in exactly the order writeToParcel writes them, or every later
 * field is misread.
 */
package com.pririnia.main.labrx

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LabTestMethods : Parcelable {
    @Expose
    @SerializedName("method_id")
    var method_id: Long? = null

    @Expose
    @SerializedName("method_name")
    var method_name: String? = null

    @Expose
    @SerializedName("result_type")
    var result_type: String? = null

    @Expose
    @SerializedName("result_unit")
    var result_unit: String? = null

    @Expose
    @SerializedName("result_unit_id")
    var result_unit_id: String? = null

    var isChecked: Boolean = false

    @Expose
    @SerializedName("result_options")
    var listTestMethodResultOptions: ArrayList<TestMethodResultOptions>? = null

    constructor() {}

    @Suppress("UNCHECKED_CAST")
    constructor(`in`: Parcel) {
        // writeValue tags the value with its type, so a null id comes back as null, and the safe
        // cast also gives null for any non-Long value.
        this.method_id = `in`.readValue(Long::class.java.classLoader) as? Long
        this.method_name = `in`.readString()
        this.result_type = `in`.readString()
        this.result_unit = `in`.readString()
        this.result_unit_id = `in`.readString()
        // isChecked has no JSON annotation and is carried only through the parcel, as a byte where
        // any non-zero value means true.
        this.isChecked = `in`.readByte().toInt() != 0
        // A null list written by writeList is read back as null.
        this.listTestMethodResultOptions =
            `in`.readArrayList(TestMethodResultOptions::class.java.classLoader) as ArrayList<TestMethodResultOptions>?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(this.method_id)
        dest.writeString(this.method_name)
        dest.writeString(this.result_type)
        dest.writeString(this.result_unit)
        dest.writeString(this.result_unit_id)
        dest.writeByte(if (this.isChecked) 1.toByte() else 0.toByte())
        dest.writeList(this.listTestMethodResultOptions)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Identity is the method id alone, so two methods with null ids are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is LabTestMethods) {
            return this.method_id == other.method_id
        }
        return false
    }

    override fun toString(): String {
        return method_name ?: ""
    }

    companion object CREATOR : Parcelable.Creator<LabTestMethods> {
        override fun createFromParcel(parcel: Parcel): LabTestMethods {
            return LabTestMethods(parcel)
        }

        override fun newArray(size: Int): Array<LabTestMethods?> {
            return arrayOfNulls(size)
        }
    }
}
