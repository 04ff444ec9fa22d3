/*
 * Carries one person's health-pass record as Gson parses it from snake_case JSON keys. It has
 * identity, QR code, photo, test status and vaccination status fields, plus two lists of
 * HealthPassClearanceModel entries. The Parcel constructor and writeToParcel move the same fields
 * in one shared order so the record can pass between Android components, and the CREATOR companion
 * rebuilds it from a Parcel. The class is open, and its no-arg constructor leaves every field at
 * its default.
 */
package com.pririnia.main.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class CovidHealthPassesModel() : Parcelable {

    /**
     * This list has no Gson annotations and is neither written nor read by the Parcel code, so a
     * copy rebuilt from a Parcel starts with it empty.
     */
    var listTestVaccineClearance: ArrayList<CustomClearanceModel> = ArrayList()

    @Expose
    @SerializedName("test_clearance")
    var listTestClearance: ArrayList<HealthPassClearanceModel>? = null

    @Expose
    @SerializedName("vaccination_clearance")
    var listVaccinationClearance: ArrayList<HealthPassClearanceModel>? = null

    @Expose
    @SerializedName("user_id")
    var user_id: Long? = null

    @Expose
    @SerializedName("user_name")
    var user_name: String? = null

    @Expose
    @SerializedName("credential_id")
    var credential_id: String? = null

    @Expose
    @SerializedName("qr_code")
    var qr_code: String? = null

    @Expose
    @SerializedName("profile_pic")
    var profile_pic: String? = null

    /**
     * The numeric flags are boxed and nullable, so a JSON key that is absent leaves null rather
     * than zero.
     */
    @Expose
    @SerializedName("parent_relation")
    var parent_relation: Int? = null

    @Expose
    @SerializedName("vaccination_confirm")
    var vaccination_confirm: Int? = null

    @Expose
    @SerializedName("vaccination_verify")
    var vaccination_verify: Int? = null

    @Expose
    @SerializedName("test_result_verify")
    var test_result_verify: String? = null

    @Expose
    @SerializedName("test_result")
    var test_result: String? = null

    @Expose
    @SerializedName("parent_id")
    var parent_id: Long? = null

    @Expose
    @SerializedName("is_acc_holder")
    var is_acc_holder: String? = null

    @Expose
    @SerializedName("photo_id_url")
    var photo_id_url: String? = null

    @Expose
    @SerializedName("passport_id")
    var passport_id: String? = null

    @Expose
    @SerializedName("test_result_label")
    var test_result_label: String? = null

    @Expose
    @SerializedName("vaccine_series_status")
    var vaccine_series_status: String? = null

    @Expose
    @SerializedName("total_doses")
    var total_doses: String? = null


    /**
     * Reads values in exactly the order writeToParcel writes them; if either side shifts, every
     * later field reads the wrong bytes.
     */
    constructor(parcel: Parcel) : this() {
        // readValue returns null when null was written, and the as? cast also gives null if the
        // stored value is not a Long.
        user_id = parcel.readValue(Long::class.java.classLoader) as? Long
        user_name = parcel.readString()
        credential_id = parcel.readString()
        qr_code = parcel.readString()
        profile_pic = parcel.readString()
        parent_relation = parcel.readValue(Int::class.java.classLoader) as? Int
        vaccination_confirm = parcel.readValue(Int::class.java.classLoader) as? Int
        vaccination_verify = parcel.readValue(Int::class.java.classLoader) as? Int
        test_result_verify = parcel.readString()
        test_result = parcel.readString()
        parent_id = parcel.readValue(Long::class.java.classLoader) as? Long
        is_acc_holder = parcel.readString()
        photo_id_url = parcel.readString()
        passport_id = parcel.readString()
        test_result_label = parcel.readString()
        vaccine_series_status = parcel.readString()
        total_doses = parcel.readString()
        // createTypedArrayList gives null when writeTypedList was given null, so both clearance
        // lists keep their null state across the Parcel.
        listTestClearance = parcel.createTypedArrayList(HealthPassClearanceModel.CREATOR)
        listVaccinationClearance = parcel.createTypedArrayList(HealthPassClearanceModel.CREATOR)
    }

    /**
     * There are 19 values in fixed order: numbers go through writeValue, text through writeString
     * and the clearance lists through writeTypedList.
     * A new field must be added at the same position here and in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags each boxed number with its type and keeps null, which writeInt or
        // writeLong could not do.
        parcel.writeValue(user_id)
        parcel.writeString(user_name)
        parcel.writeString(credential_id)
        parcel.writeString(qr_code)
        parcel.writeString(profile_pic)
        parcel.writeValue(parent_relation)
        parcel.writeValue(vaccination_confirm)
        parcel.writeValue(vaccination_verify)
        parcel.writeString(test_result_verify)
        parcel.writeString(test_result)
        parcel.writeValue(parent_id)
        parcel.writeString(is_acc_holder)
        parcel.writeString(photo_id_url)
        parcel.writeString(passport_id)
        parcel.writeString(test_result_label)
        parcel.writeString(vaccine_series_status)
        parcel.writeString(total_doses)
        parcel.writeTypedList(listTestClearance)
        parcel.writeTypedList(listVaccinationClearance)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Kotlin exposes it as the static CREATOR field Android looks up to
     * unparcel this class.
     */
    companion object CREATOR : Parcelable.Creator<CovidHealthPassesModel> {
        override fun createFromParcel(parcel: Parcel): CovidHealthPassesModel {
            return CovidHealthPassesModel(parcel)
        }

        override fun newArray(size: Int): Array<CovidHealthPassesModel?> {
            return arrayOfNulls(size)
        }
    }


}
