/*
 * Describes one lab sub test that Gson parses from fields such as sub_test_id and methods. It also
 * keeps local selection state without @Expose: isChecked and the chosen result and method ids. It
 * can be passed through a Parcel. The constructor reads fields in exactly the order writeToParcel
 * writes them, so any added field must go in the same position in both. Equality compares only
 * sub_test_id, and toString shows the name.
 */
package com.pririnia.main.labrx

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LabSubTest : Parcelable {


    @Expose
    @SerializedName("sub_test_id")
    var sub_test_id: Long? = null

    @Expose
    @SerializedName("sub_test_name")
    var sub_test_name: String? = null

    @Expose
    @SerializedName("sub_test_result_value")
    var sub_test_result_value: String? = null

    @Expose
    @SerializedName("sub_test_method_id")
    var sub_test_method_id: String? = null

    var isChecked: Boolean = false

    var testResultId: String = ""
    var testMethodId: Long = -1

    @Expose
    @SerializedName("methods")
    var listSubTestMethods: ArrayList<LabTestMethods>? = null

    var testMethodResultId: Long = -1
    var testMethodResult: String = ""

    companion object CREATOR : Parcelable.Creator<LabSubTest> {
        override fun createFromParcel(parcel: Parcel): LabSubTest {
            return LabSubTest(parcel)
        }

        override fun newArray(size: Int): Array<LabSubTest?> {
            return arrayOfNulls(size)
        }
    }

    constructor() {}

    constructor(parcel: Parcel) {
        // readValue may give null, so as? keeps the id nullable. testMethodId and
        // testMethodResultId below use a plain cast because writeToParcel always writes a non-null
        // Long for them.
        sub_test_id = parcel.readValue(Long::class.java.classLoader) as? Long
        sub_test_name = parcel.readString()
        sub_test_result_value = parcel.readString()
        sub_test_method_id = parcel.readString()
        isChecked = parcel.readByte() != 0.toByte()
        // Rebuilds the list that writeList stored, using the LabTestMethods class loader. A null
        // list reads back as null.
        listSubTestMethods = parcel.readArrayList(LabTestMethods::class.java.classLoader) as? ArrayList<LabTestMethods>
        testResultId = parcel.readString() ?: ""
        testMethodId = parcel.readValue(Long::class.java.classLoader) as Long
        testMethodResultId = parcel.readValue(Long::class.java.classLoader) as Long
        testMethodResult = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(sub_test_id)
        parcel.writeString(sub_test_name)
        parcel.writeString(sub_test_result_value)
        parcel.writeString(sub_test_method_id)
        parcel.writeByte(if (isChecked) 1 else 0)
        parcel.writeList(listSubTestMethods)
        parcel.writeString(testResultId)
        parcel.writeValue(testMethodId)
        parcel.writeValue(testMethodResultId)
        parcel.writeString(testMethodResult)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {

        if (other is LabSubTest)
            // Two sub tests whose ids are both null compare equal.
            return sub_test_id == other.sub_test_id

        return false
    }

    override fun toString(): String {
        return sub_test_name ?: ""
    }

}
