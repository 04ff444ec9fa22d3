/*
 * Maps one product entry from JSON through Gson, holding six nullable strings and a list of
 * PririniaServicesModel sub-entries under "sub_categories". It parcels the strings and then the
 * list, and the Parcel constructor reads them back in that same order.
 */
package com.pririnia.main.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class PririniaProductsModel() : Parcelable {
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
     * Starts as an empty list, so it is not null after either constructor runs.
     */
    @Expose
    @SerializedName("sub_categories")
    var pririnia_services: ArrayList<PririniaServicesModel> = ArrayList()


    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        title = parcel.readString()
        title_bg_color = parcel.readString()
        final_url = parcel.readString()
        icon_image_url = parcel.readString()
        note = parcel.readString()
        // readList appends into the list, which starts empty, and needs the class loader to
        // resolve the Parcelable class that writeList recorded for each entry.
        parcel.readList(pririnia_services, PririniaServicesModel::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(title_bg_color)
        parcel.writeString(final_url)
        parcel.writeString(icon_image_url)
        parcel.writeString(note)
        parcel.writeList(pririnia_services)
    }

    /**
     * Returns 0 because no file descriptors are parceled.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PririniaProductsModel> {
        override fun createFromParcel(parcel: Parcel): PririniaProductsModel {
            return PririniaProductsModel(parcel)
        }

        override fun newArray(size: Int): Array<PririniaProductsModel?> {
            return arrayOfNulls(size)
        }
    }


}
