package com.pririnia.main.securerx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

/**
 * A bill, ship or office address. Prescriptions store it in Realm with the address_line keys; the
 * bill/ship address list of a patient form sends address1, address2 and county instead, which are
 * kept only in memory.
 */
open class Address() : RealmObject(), Parcelable {

    /**
     * Text id; for prescription addresses it is built as "<visit id>_<address type>".
     */
    @Expose
    @SerializedName("id")
    @PrimaryKey
    var id: String? = null

    @Expose
    @SerializedName("address_line1")
    var address_line1: String? = null

    @Expose
    @SerializedName("address_line2")
    var address_line2: String? = null

    @Expose
    @SerializedName("city")
    var city: String? = null

    /**
     * The state as a numeric id in a string.
     */
    @Expose
    @SerializedName("state")
    var state: String? = null

    @Expose
    @SerializedName("country")
    var country: String? = null

    @Expose
    @SerializedName("zip")
    var zip: String? = null

    /**
     * Free text such as BILL or SHIP.
     */
    @Expose
    @SerializedName("address_type")
    var address_type: String? = null

    @Ignore
    @Expose
    @SerializedName("address1")
    var address1: String? = null

    @Ignore
    @Expose
    @SerializedName("address2")
    var address2: String? = null

    /**
     * The county as a numeric id in a string.
     */
    @Ignore
    @Expose
    @SerializedName("county")
    var county: String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        address_line1 = parcel.readString()
        address_line2 = parcel.readString()
        city = parcel.readString()
        state = parcel.readString()
        country = parcel.readString()
        zip = parcel.readString()
        address_type = parcel.readString()
        address1 = parcel.readString()
        address2 = parcel.readString()
        county = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(address_line1)
        parcel.writeString(address_line2)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(country)
        parcel.writeString(zip)
        parcel.writeString(address_type)
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeString(county)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Addresses are the same when their ids are equal, so a synced address replaces the stored one
     * with the same id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Address) return false
        return id != null && id == other.id
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(parcel)
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }
}
