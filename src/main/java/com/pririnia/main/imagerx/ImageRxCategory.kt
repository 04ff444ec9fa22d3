/*
 * Describes one imaging test category as received in JSON and lets it cross Android component
 * boundaries as a Parcelable. All five fields are nullable strings, including the flag
 * isCollectionOn, so a key missing from the JSON leaves its field null. The parcel constructor
 * reads the fields in the same order that writeToParcel writes them.
 */
package com.pririnia.main.imagerx

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class ImageRxCategory() : Parcelable {
    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("category_name")
    var categoryName: String? = null

    @Expose
    @SerializedName("category_description")
    var categoryDescription: String? = null

    @Expose
    @SerializedName("is_collection_on")
    var isCollectionOn: String? = null

    @Expose
    @SerializedName("collection_type")
    var collectionType: String? = null

    /**
     * A new field must go at the same position here and in writeToParcel, or every later field is
     * read from the wrong slot.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        categoryName = parcel.readString()
        categoryDescription = parcel.readString()
        isCollectionOn = parcel.readString()
        collectionType = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(categoryName)
        parcel.writeString(categoryDescription)
        parcel.writeString(isCollectionOn)
        parcel.writeString(collectionType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageRxCategory> {
        override fun createFromParcel(parcel: Parcel): ImageRxCategory {
            return ImageRxCategory(parcel)
        }

        override fun newArray(size: Int): Array<ImageRxCategory?> {
            return arrayOfNulls(size)
        }
    }


}
