/*
 * Holds one lab test result read from JSON by Gson under the snake_case keys in SerializedName,
 * and lets it pass between Android components as a Parcelable. Expose marks every field, so all of
 * them take part when Gson is set to skip fields without that annotation. The Parcel constructor
 * must read the fields in the same order that writeToParcel writes them, the id first and then the
 * five strings, because a Parcel is read by position.
 */
package com.pririnia.main.labrx.results

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TestResultObjModel() : Parcelable {

    @Expose
    @SerializedName("id")
    var id: Long? = null

    @Expose
    @SerializedName("test_name")
    var test_name: String? = null

    @Expose
    @SerializedName("result_value")
    var result_value: String? = null

    @Expose
    @SerializedName("result_interpretation")
    var result_interpretation: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("unit_name")
    var unit_name: String? = null

    constructor(parcel: Parcel) : this() {
        // readValue pairs with writeValue in writeToParcel, which writes a type tag, so a null id
        // comes back as null; the safe cast also leaves id null if any non-Long value is read.
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        test_name = parcel.readString()
        result_value = parcel.readString()
        result_interpretation = parcel.readString()
        description = parcel.readString()
        unit_name = parcel.readString()
    }

    override fun equals(other: Any?): Boolean {
        // Two results are equal when the other object is a TestResultObjModel with the same id, so
        // two results that both have a null id also compare equal, and all other fields are
        // ignored.
        return !(other == null || other !is TestResultObjModel) && this.id == other.id
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(test_name)
        parcel.writeString(result_value)
        parcel.writeString(result_interpretation)
        parcel.writeString(description)
        parcel.writeString(unit_name)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android finds the static CREATOR field it needs to rebuild instances
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TestResultObjModel> {
        override fun createFromParcel(parcel: Parcel): TestResultObjModel {
            return TestResultObjModel(parcel)
        }

        override fun newArray(size: Int): Array<TestResultObjModel?> {
            return arrayOfNulls(size)
        }
    }
}
