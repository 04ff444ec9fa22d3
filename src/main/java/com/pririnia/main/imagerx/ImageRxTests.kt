/*
 * Holds one imaging test, filled by Gson from the JSON keys named in @SerializedName. It also
 * carries three selection flags that are set by the app and not read from JSON. The class is
 * Parcelable, so it can be passed between Android components. The parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, so adding or reordering a field means
 * changing both methods together.
 */
package com.pririnia.main.imagerx

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class ImageRxTests() : Parcelable {
    @field:SerializedName("id")
    @field:Expose
    var id: String? = null

    @field:SerializedName("study_name")
    @field:Expose
    var testName: String? = null

    @field:SerializedName("study_desc")
    @field:Expose
    var testDesc: String? = null

    @field:SerializedName("study_code")
    @field:Expose
    var testCode: String? = null

    @field:SerializedName("cpt_code")
    @field:Expose
    var cptCode: String? = null

    @field:SerializedName("is_abn_required")
    @field:Expose
    var isAbnRequired: String? = null

    @field:SerializedName("fasting_required")
    @field:Expose
    var fastingRequired: String? = null

    /**
     * Unlike the other strings this one is non-null, and it defaults to "" when the key is absent.
     */
    @field:SerializedName("no_of_hours")
    @field:Expose
    var fastHours: String = ""

    @field:SerializedName("is_stat")
    @field:Expose
    var isStat: String? = null

    @field:SerializedName("test_field_options")
    @field:Expose
    var listImageRxTestFieldOptions: ArrayList<ImageRxTestFieldOptions>? = null

    @field:SerializedName("collection_type")
    @field:Expose
    var listImageRxTestCollectionType: ArrayList<ImageRxTestCollectionType>? = null

    /**
     * This flag and the next two have no JSON annotations; they survive parceling as single bytes.
     */
    var isTestSelected: Boolean = false

    var isTestSTATSelected: Boolean = false

    var isTestFastSelected: Boolean = false

    /**
     * The read order is eight strings, two lists, three flag bytes and finally fastHours, which
     * mirrors writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        testName = parcel.readString()
        testDesc = parcel.readString()
        testCode = parcel.readString()
        cptCode = parcel.readString()
        isAbnRequired = parcel.readString()
        fastingRequired = parcel.readString()
        isStat = parcel.readString()
        // A list that was written as null is read back as null.
        listImageRxTestFieldOptions = parcel.readArrayList(ImageRxTestFieldOptions::class.java.classLoader) as? ArrayList<ImageRxTestFieldOptions>?
        listImageRxTestCollectionType = parcel.readArrayList(ImageRxTestCollectionType::class.java.classLoader) as? ArrayList<ImageRxTestCollectionType>?
        isTestSelected = parcel.readByte() != 0.toByte()
        isTestSTATSelected = parcel.readByte() != 0.toByte()
        isTestFastSelected = parcel.readByte() != 0.toByte()
        // fastHours comes last because it is written last, and a null string read back becomes "".
        fastHours = parcel.readString() ?: ""
    }

    /**
     * Android looks up this CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ImageRxTests> {
        override fun createFromParcel(parcel: Parcel): ImageRxTests {
            return ImageRxTests(parcel)
        }

        override fun newArray(size: Int): Array<ImageRxTests?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(testName)
        parcel.writeString(testDesc)
        parcel.writeString(testCode)
        parcel.writeString(cptCode)
        parcel.writeString(isAbnRequired)
        parcel.writeString(fastingRequired)
        parcel.writeString(isStat)
        // writeList writes each element with Parcel's generic value writing, so the element types
        // must be ones Parcel can write.
        parcel.writeList(listImageRxTestFieldOptions)
        parcel.writeList(listImageRxTestCollectionType)
        parcel.writeByte(if (isTestSelected) 1 else 0)
        parcel.writeByte(if (isTestSTATSelected) 1 else 0)
        parcel.writeByte(if (isTestFastSelected) 1 else 0)
        parcel.writeString(fastHours)
    }

    /**
     * 0 means the contents include no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
