package com.pririnia.main.securerx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A pharmacy or laboratory picked as the recipient of a prescription or lab order. The search
 * response has the same shape: status and the matching entries under data.
 *
 * The fields that callers also reach through Java-style accessors (getName, setFax, getStatus,
 * is_formulary() ...) are plain fields with those accessors written out.
 */
open class PharmacyDataClass() : Parcelable {

    @SerializedName("status")
    @Expose
    @JvmField
    var status: Int = 0

    @SerializedName("data")
    @Expose
    @JvmField
    var data: ArrayList<PharmacyDataClass>? = null

    @SerializedName("name")
    @Expose
    @JvmField
    var name: String? = null

    @SerializedName("pharmacy_name")
    @Expose
    var pharmacy_name: String? = null

    @SerializedName("fax")
    @Expose
    @JvmField
    var fax: String? = null

    @SerializedName("business_id")
    @Expose
    @JvmField
    var business_id: String? = null

    @SerializedName("pid")
    @Expose
    @JvmField
    var pid: String? = null

    /**
     * 1 when the pharmacy has a formulary, which enables the prescription info.
     */
    @SerializedName("is_formulary")
    @Expose
    @JvmField
    var is_formulary: Int? = null

    @SerializedName("address1")
    @Expose
    var address1: String? = null

    @SerializedName("address2")
    @Expose
    var address2: String? = null

    @SerializedName("city")
    @Expose
    var city: String? = null

    @SerializedName("state")
    @Expose
    var state: String? = null

    @SerializedName("zip")
    @Expose
    var zip: String? = null

    @SerializedName("pharmacy_type")
    @Expose
    var pharmacyType: String? = null

    /**
     * "1" when the pharmacy is verified.
     */
    @SerializedName("verified_by")
    @Expose
    var verifiedBy: String? = null

    /**
     * "1" for a paid pharmacy.
     */
    @SerializedName("is_paid")
    @Expose
    var isPaid: String? = null

    fun getStatus(): Int = status

    fun getData(): ArrayList<PharmacyDataClass>? = data

    fun getName(): String? = name

    fun setName(name: String?) {
        this.name = name
    }

    fun setFax(fax: String?) {
        this.fax = fax
    }

    fun setBusiness_id(business_id: String?) {
        this.business_id = business_id
    }

    fun setPid(pid: String?) {
        this.pid = pid
    }

    fun is_formulary(): Int? = is_formulary

    /**
     * The list in data is not parcelled; an entry carries only its own fields.
     */
    constructor(parcel: Parcel) : this() {
        status = parcel.readInt()
        name = parcel.readString()
        pharmacy_name = parcel.readString()
        fax = parcel.readString()
        business_id = parcel.readString()
        pid = parcel.readString()
        is_formulary = parcel.readValue(Int::class.java.classLoader) as? Int
        address1 = parcel.readString()
        address2 = parcel.readString()
        city = parcel.readString()
        state = parcel.readString()
        zip = parcel.readString()
        pharmacyType = parcel.readString()
        verifiedBy = parcel.readString()
        isPaid = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeString(name)
        parcel.writeString(pharmacy_name)
        parcel.writeString(fax)
        parcel.writeString(business_id)
        parcel.writeString(pid)
        parcel.writeValue(is_formulary)
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zip)
        parcel.writeString(pharmacyType)
        parcel.writeString(verifiedBy)
        parcel.writeString(isPaid)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return name ?: ""
    }

    companion object CREATOR : Parcelable.Creator<PharmacyDataClass> {
        override fun createFromParcel(parcel: Parcel): PharmacyDataClass {
            return PharmacyDataClass(parcel)
        }

        override fun newArray(size: Int): Array<PharmacyDataClass?> {
            return arrayOfNulls(size)
        }
    }
}
