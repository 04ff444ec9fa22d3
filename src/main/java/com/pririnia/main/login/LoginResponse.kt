/*
 * Holds the login reply. Gson maps its JSON keys onto the fields, Realm stores it keyed by the
 * Android version string, and Parcelable lets it pass between Android components. Fields marked
 * @Ignore are parsed and parcelled but not persisted in Realm. The Parcel constructor and
 * writeToParcel must handle fields in the same sequence, which differs from the declaration order.
 */
package com.pririnia.main.login

import android.os.Parcel
import android.os.Parcelable

import com.pririnia.main.user.UserModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField

import java.util.ArrayList

open class LoginResponse : RealmObject, Parcelable {

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("userdata")
    @Expose
    var userdata: UserModel? = null

    @SerializedName("status")
    @Expose
    var status: Int? = null

    @SerializedName("authkey")
    @Expose
    var authkey: String? = null

    @SerializedName("ios_ver")
    @Expose
    var iosVer: String? = null
    /**
     * Primary key, so Realm keeps at most one stored response per distinct value; its column is
     * named and_ver.
     */
    @SerializedName("and_ver")
    @Expose
    @PrimaryKey
    @RealmField(name = "and_ver")
    var andVer: String? = null

    @SerializedName("upgrade_status")
    @Expose
    var upgradeStatus: String? = null

    @SerializedName("and_upgrade_status")
    @Expose
    var andUpgradeStatus: String? = null

    @SerializedName("ios_force_ver")
    @Expose
    var iosForceVer: String? = null

    @SerializedName("and_force_ver")
    @Expose
    var andForceVer: String? = null

    @Ignore
    @SerializedName("currency")
    var currency: String? = null

    @Ignore
    @SerializedName("country_name")
    var country_name: String? = null

    @Ignore
    @SerializedName("date_format")
    var date_format: String? = null

    @Ignore
    @SerializedName("language")
    var language: String? = null

    @Ignore
    @SerializedName("need_to_redirect")
    var need_to_redirect: String? = null

    @Ignore
    @SerializedName("redirect_url")
    var redirect_url: String? = null

    /**
     * Excluded from Realm, so the patient field list exists only on parsed or parcelled copies.
     */
    @Ignore
    @SerializedName("patientfields")
    @Expose
    var listPatientFieldsModel: ArrayList<PatientFieldsModel>? = null

    /**
     * Named CREATOR so Android finds the static creator field it looks up to rebuild instances
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<LoginResponse> {
        override fun createFromParcel(parcel: Parcel): LoginResponse {
            return LoginResponse(parcel)
        }

        override fun newArray(size: Int): Array<LoginResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Realm needs this no-argument constructor to create managed instances.
     */
    constructor() {

    }

    /**
     * Reads in exactly the order writeToParcel writes: authkey comes after andForceVer, and the
     * redirect pair comes before currency, country, date format and language. Moving one read or
     * write without its partner shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        message = parcel.readString()
        userdata = parcel.readParcelable(UserModel::class.java.classLoader)
        // readValue keeps a written null status as null rather than turning it into 0.
        status = parcel.readValue(Int::class.java.classLoader) as? Int
        iosVer = parcel.readString()
        andVer = parcel.readString()
        upgradeStatus = parcel.readString()
        andUpgradeStatus = parcel.readString()
        iosForceVer = parcel.readString()
        andForceVer = parcel.readString()
        authkey = parcel.readString()
        need_to_redirect = parcel.readString()
        redirect_url = parcel.readString()
        currency = parcel.readString()
        country_name = parcel.readString()
        date_format = parcel.readString()
        language = parcel.readString()
        // The list goes through writeValue, so readValue rebuilds it using the PatientFieldsModel
        // class loader for its elements; a null list comes back null.
        @Suppress("UNCHECKED_CAST")
        listPatientFieldsModel = parcel.readValue(PatientFieldsModel::class.java.classLoader) as? ArrayList<PatientFieldsModel>
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeParcelable(userdata, flags)
        parcel.writeValue(status)
        parcel.writeString(iosVer)
        parcel.writeString(andVer)
        parcel.writeString(upgradeStatus)
        parcel.writeString(andUpgradeStatus)
        parcel.writeString(iosForceVer)
        parcel.writeString(andForceVer)
        parcel.writeString(authkey)
        parcel.writeString(need_to_redirect)
        parcel.writeString(redirect_url)
        parcel.writeString(currency)
        parcel.writeString(country_name)
        parcel.writeString(date_format)
        parcel.writeString(language)
        parcel.writeValue(listPatientFieldsModel)
    }

    override fun describeContents(): Int {
        return 0
    }



}
