/*
 * Groups the four report sections into one object that Gson fills from nested JSON objects and
 * that Android can parcel as a whole. Each section is itself Parcelable and is written and read in
 * the order 4, 3, 2, 1, so both methods must keep that order.
 */
package com.pririnia.main.vaxigo.model.report

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class VaccineReport() : Parcelable {

    @SerializedName("section4")
    @Expose
    var section4: Section4? = null

    @SerializedName("section3")
    @Expose
    var section3: Section3? = null

    @SerializedName("section2")
    @Expose
    var section2: Section2? = null

    @SerializedName("section1")
    @Expose
    var section1: Section1? = null

    /**
     * Each section is read with its own class's loader so that its CREATOR can be found, and a
     * section written as null comes back as null.
     */
    constructor(parcel: Parcel) : this() {
        section4 = parcel.readParcelable(Section4::class.java.classLoader)
        section3 = parcel.readParcelable(Section3::class.java.classLoader)
        section2 = parcel.readParcelable(Section2::class.java.classLoader)
        section1 = parcel.readParcelable(Section1::class.java.classLoader)
    }

    /**
     * writeParcelable records each section's class name before its fields, which lets the
     * constructor rebuild the right type and keep null sections as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(section4, flags)
        parcel.writeParcelable(section3, flags)
        parcel.writeParcelable(section2, flags)
        parcel.writeParcelable(section1, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VaccineReport> {
        override fun createFromParcel(parcel: Parcel): VaccineReport {
            return VaccineReport(parcel)
        }

        override fun newArray(size: Int): Array<VaccineReport?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * This is a nested type, not a field, so it takes no part in JSON mapping or parcelling.
     */
    enum class LAYOUT_ID {
        ZERO,ONE,TWO,THREE
    }

}
