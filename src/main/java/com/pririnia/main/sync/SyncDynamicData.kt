/*
 * Holds per-country settings and several master lists, which Gson maps from JSON through the
 * @SerializedName keys. The class also implements Parcelable so the object can be passed between
 * Android components. Only the list fields carry @Expose, which matters only if the Gson instance
 * is built to require that annotation. On the Parcel path, a copy rebuilt by CREATOR has every
 * list null.
 */
package com.pririnia.main.sync

import android.os.Parcel
import android.os.Parcelable
import com.pririnia.main.login.PatientFieldsModel
import com.pririnia.main.patientform.CountrySettingModel
import com.pririnia.main.securerx.model.MasterThreadStatusUserPriority
import com.pririnia.main.thread.threadmodel.ThreadStatusData
import com.pririnia.main.vaxigo.master.VcfEligibilityModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class SyncDynamicData() : Parcelable {
    @SerializedName("country_name")
    var country_name: String? = null

    @SerializedName("date_format")
    var date_format: String? = null

    @SerializedName("language")
    var language: String? = null

    @SerializedName("currency")
    var currency: String? = null

    @Expose
    @SerializedName("patientfields")
    var listPatientFieldsModel: ArrayList<PatientFieldsModel>? = null

    @Expose
    @SerializedName("country_setting")
    var listCountrySettingModel: ArrayList<CountrySettingModel>? = null

    @Expose
    @SerializedName("thread_type_status")
    var listThreadStatusData: ArrayList<ThreadStatusData>? = null

    @Expose
    @SerializedName("usertype_has_thread_type_status")
    var listMasterThreadStatusUserPriority: ArrayList<MasterThreadStatusUserPriority>? = null

    @Expose
    @SerializedName("vfc_eligibility")
    var vcfEligibility: ArrayList<VcfEligibilityModel>? = null

    // Only the four string settings are parcelled; the lists are not.
    constructor(parcel: Parcel) : this() {
        country_name = parcel.readString()
        date_format = parcel.readString()
        language = parcel.readString()
        currency = parcel.readString()
    }

    /**
     * The order here must match the reads in the Parcel constructor. Changing one without the
     * other shifts values between fields, for example putting date_format into country_name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(country_name)
        parcel.writeString(date_format)
        parcel.writeString(language)
        parcel.writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android finds it as the static CREATOR field. newArray
     * returns an array of the requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<SyncDynamicData> {
        override fun createFromParcel(parcel: Parcel): SyncDynamicData {
            return SyncDynamicData(parcel)
        }

        override fun newArray(size: Int): Array<SyncDynamicData?> {
            return arrayOfNulls(size)
        }
    }

}
