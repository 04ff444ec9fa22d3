package com.pririnia.main.covid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One entry of the health records menu, read from the health_records_menu.json asset.
 */
open class HealthRecordsModel() : Parcelable {

    /**
     * Menu id; 11 and 12 open their own screens.
     */
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    /**
     * Drawable file name such as "vaccine.png"; the extension is dropped for the lookup.
     */
    @SerializedName("image")
    @Expose
    var image: String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        title = parcel.readString()
        image = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(title)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HealthRecordsModel> {
        override fun createFromParcel(parcel: Parcel): HealthRecordsModel {
            return HealthRecordsModel(parcel)
        }

        override fun newArray(size: Int): Array<HealthRecordsModel?> {
            return arrayOfNulls(size)
        }
    }
}
