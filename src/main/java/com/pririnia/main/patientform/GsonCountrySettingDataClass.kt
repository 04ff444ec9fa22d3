/*
 * Maps the JSON key "country_setting" to a nested CountrySettingModel inside the generic object
 * response. When parceled, it writes the superclass state, then TAG_DATA, then the nested model.
 * The Parcel constructor reads back that same sequence field by field.
 */
package com.pririnia.main.patientform

import android.os.Parcel
import android.os.Parcelable

import com.pririnia.network.handler.GSONDataObjectClass
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class GsonCountrySettingDataClass() : GSONDataObjectClass<GsonCountrySettingDataClass>(), Parcelable {
    internal var TAG_DATA: String = GsonCountrySettingDataClass::class.java.simpleName

    /**
     * Stays null when the key is absent. writeParcelable and readParcelable carry that null across
     * the parcel.
     */
    @SerializedName("country_setting")
    @Expose
    var mCountrySettingModel: CountrySettingModel? = null


    constructor(parcel: Parcel) : this() {
        // The superclass's state comes first, in the order its writeToParcel writes it.
        message = parcel.readString() ?: ""
        status = parcel.readInt()
        syncDate = parcel.readString() ?: ""
        flag = parcel.readString() ?: ""
        // unauthorize comes right after flag, so the superclass's writeToParcel must emit it at
        // this position.
        unauthorize = parcel.readInt()
        TAG_DATA = parcel.readString()?:""
        // The model's class loader lets Android find CountrySettingModel's CREATOR. It returns
        // null if null was written.
        mCountrySettingModel = parcel.readParcelable(CountrySettingModel::class.java.classLoader)
    }

    /**
     * The superclass writes its own state first, then TAG_DATA and the country setting.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(TAG_DATA)
        // Passes the caller's flags on to the nested model's writeToParcel.
        parcel.writeParcelable(mCountrySettingModel, flags)
    }



    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GsonCountrySettingDataClass> {
        override fun createFromParcel(parcel: Parcel): GsonCountrySettingDataClass {
            return GsonCountrySettingDataClass(parcel)
        }

        override fun newArray(size: Int): Array<GsonCountrySettingDataClass?> {
            return arrayOfNulls(size)
        }
    }


}
