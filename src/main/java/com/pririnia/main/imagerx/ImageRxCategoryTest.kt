/*
 * Pairs one ImageRxCategory with its list of ImageRxTests, taken from the JSON keys category and
 * study, and parcels both.
 */
package com.pririnia.main.imagerx

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class ImageRxCategoryTest() : Parcelable {
    @Expose
    @SerializedName("category")
    var imageRxCategory: ImageRxCategory? = null

    @Expose
    @SerializedName("study")
    var listImageRxTests: ArrayList<ImageRxTests>? = null

    constructor(parcel: Parcel) : this() {
        // Both reads pass the element types' class loaders so nested Parcelables can be
        // instantiated, and the read order must match writeToParcel.
        imageRxCategory = parcel.readParcelable(ImageRxCategory::class.java.classLoader)
        listImageRxTests = parcel.readArrayList(ImageRxTests::class.java.classLoader) as ArrayList<ImageRxTests>?
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(imageRxCategory, flags)
        // writeList writes each element together with its type, and a null list is written as null
        // and read back as null.
        parcel.writeList(listImageRxTests)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageRxCategoryTest> {
        override fun createFromParcel(parcel: Parcel): ImageRxCategoryTest {
            return ImageRxCategoryTest(parcel)
        }

        override fun newArray(size: Int): Array<ImageRxCategoryTest?> {
            return arrayOfNulls(size)
        }
    }

}
