package com.pririnia.main.securerx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A formulary category level with its sub-categories under child_categories. toString gives the name, which the spinner shows.
 */
open class CategoryData() : Parcelable {

    @SerializedName("id")
    @Expose
    var id: String? = null

    /**
     * A field without accessors, so that callers can read it both as name and as getName().
     */
    @SerializedName("name")
    @Expose
    @JvmField
    var name: String? = null

    @SerializedName("child_categories")
    @Expose
    var childCategories: ArrayList<ChildCategory>? = null

    fun getName(): String? {
        return name
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
        childCategories = parcel.createTypedArrayList(ChildCategory.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeTypedList(childCategories)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return name ?: ""
    }

    companion object CREATOR : Parcelable.Creator<CategoryData> {
        override fun createFromParcel(parcel: Parcel): CategoryData {
            return CategoryData(parcel)
        }

        override fun newArray(size: Int): Array<CategoryData?> {
            return arrayOfNulls(size)
        }
    }
}
