/*
 * Holds six nullable strings that Gson parses and that are parceled as strings in one fixed order.
 * The Parcel constructor, writeToParcel and CREATOR form the round trip used when a product's list
 * is parceled.
 */
package com.pririnia.main.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One entry of a product's "sub_categories" list. It uses the same JSON keys as PririniaProductsModel
 * but has no nested list.
 */
open class PririniaServicesModel() : Parcelable {

    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("title_bg_color")
    var title_bg_color: String? = null

    @Expose
    @SerializedName("final_url")
    var final_url: String? = null

    @Expose
    @SerializedName("icon_image_url")
    var icon_image_url: String? = null

    @Expose
    @SerializedName("note")
    var note: String? = null


    /**
     * Reads the six strings in the order writeToParcel wrote them; readString gives back null for
     * a string written as null.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        title = parcel.readString()
        title_bg_color = parcel.readString()
        final_url = parcel.readString()
        icon_image_url = parcel.readString()
        note = parcel.readString()
    }

    /**
     * A new field must go at the same position here and in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(title_bg_color)
        parcel.writeString(final_url)
        parcel.writeString(icon_image_url)
        parcel.writeString(note)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this through the class's static CREATOR field when the readList call in
     * PririniaProductsModel rebuilds each entry.
     */
    companion object CREATOR : Parcelable.Creator<PririniaServicesModel> {
        override fun createFromParcel(parcel: Parcel): PririniaServicesModel {
            return PririniaServicesModel(parcel)
        }

        override fun newArray(size: Int): Array<PririniaServicesModel?> {
            return arrayOfNulls(size)
        }
    }
}
