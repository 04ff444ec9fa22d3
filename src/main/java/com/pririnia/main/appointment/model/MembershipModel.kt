/*
 * Carries one membership record from the server's JSON to the screens: Gson fills the fields by
 * their serialized names, and Parcelable lets a record travel inside an Intent or Bundle.
 * writeToParcel and the Parcel constructor must write and read the same twelve fields in the same
 * order, because a Parcel stores no field names. Adding a field means adding it at the same
 * position in both methods.
 */
package com.pririnia.main.appointment.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A membership program that a patient has signed up for, as the membership list and the health
 * pass return it.
 */
open class MembershipModel() : Parcelable {

    @SerializedName("id")
    @Expose
    var id: Long? = null

    @SerializedName("membership_title")
    @Expose
    var membership_title: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("image_url")
    @Expose
    var image_url: String? = null

    @SerializedName("business_name")
    @Expose
    var business_name: String? = null

    @SerializedName("business_logo")
    @Expose
    var business_logo: String? = null

    @SerializedName("provider_name")
    @Expose
    var provider_name: String? = null

    @SerializedName("patient_name")
    @Expose
    var patient_name: String? = null

    /**
     * Who the membership includes, shown after the patient label.
     */
    @SerializedName("included_user_title")
    @Expose
    var included_user_title: String? = null

    /**
     * The monthly price, shown as \$<price>/Monthly.
     */
    @SerializedName("price")
    @Expose
    var price: String? = null

    /**
     * Sign-up date in the DAY_DATE_YMD format.
     */
    @SerializedName("created_at")
    @Expose
    var created_at: String? = null

    /**
     * URL of the page that shows the membership program.
     */
    @SerializedName("view")
    @Expose
    var view: String? = null

    constructor(parcel: Parcel) : this() {
        // id goes through readValue instead of readLong because it is nullable: writeValue records
        // a null, and the safe cast leaves id null if the stored value is not a Long.
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        membership_title = parcel.readString()
        description = parcel.readString()
        image_url = parcel.readString()
        business_name = parcel.readString()
        business_logo = parcel.readString()
        provider_name = parcel.readString()
        patient_name = parcel.readString()
        included_user_title = parcel.readString()
        price = parcel.readString()
        created_at = parcel.readString()
        view = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This write order must match the read order in the Parcel constructor above, field for
        // field.
        parcel.writeValue(id)
        parcel.writeString(membership_title)
        parcel.writeString(description)
        parcel.writeString(image_url)
        parcel.writeString(business_name)
        parcel.writeString(business_logo)
        parcel.writeString(provider_name)
        parcel.writeString(patient_name)
        parcel.writeString(included_user_title)
        parcel.writeString(price)
        parcel.writeString(created_at)
        parcel.writeString(view)
    }

    override fun describeContents(): Int {
        // Returning 0 means the contents report no special objects, such as a file descriptor.
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up that name when it rebuilds a
     * MembershipModel from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MembershipModel> {
        override fun createFromParcel(parcel: Parcel): MembershipModel {
            return MembershipModel(parcel)
        }

        override fun newArray(size: Int): Array<MembershipModel?> {
            // arrayOfNulls supplies the empty typed array the framework asks for when it reads an
            // array of these records.
            return arrayOfNulls(size)
        }
    }
}
