/*
 * Describes one staff type as a Realm record keyed by staff_type_id, mapped from JSON by Gson and
 * passed between components as a Parcelable. The @Ignore fields hold in-memory state such as
 * selection and group name, which Realm does not store but the parcel does carry. Equality and
 * hashing both rest on staff_type_id alone, so sets and maps treat records with the same id as
 * one.
 */
package com.pririnia.main.addressbook.model

import android.os.Parcel
import android.os.Parcelable

import com.pririnia.main.addressbook.AddressBookUtility
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

open class StaffTypeUserData() : RealmObject(), Parcelable {
    @Ignore
    var searchHeader: AddressBookUtility.SEARCH_HEADER = AddressBookUtility.SEARCH_HEADER.STAFF_TYPE

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @PrimaryKey
    @SerializedName("staff_type_id")
    var staff_type_id: Long = 0

    @Expose
    @SerializedName("user_ids")
    var user_ids: String? = null

    @Expose
    @SerializedName("pririnia_handle")
    var pririnia_handle: String? = null

    @Expose
    @SerializedName("profile_image")
    var profile_image: String? = null

    @Expose
    @SerializedName("business_id")
    var business_id: Long? = null

    @Ignore
    var isCustom: Int = 0

    @Ignore
    var locationId: Int = 0

    @Ignore
    var threadId: Int = 0

    @Ignore
    var businessName: String? = null

    @Ignore
    var isSelected: Boolean = false

    @Ignore
    var groupName: String? = null

    /**
     * Reads in the same order writeToParcel writes. searchHeader is not in the parcel and keeps
     * its default.
     */
    constructor(parcel: Parcel) : this() {
        staff_type_id = parcel.readLong()
        title = parcel.readString()
        user_ids = parcel.readString()
        pririnia_handle = parcel.readString()
        profile_image = parcel.readString()
        // business_id goes through writeValue and readValue so that a null survives the round
        // trip. The safe cast yields null if the value read is not a Long.
        business_id = parcel.readValue(Long::class.java.classLoader) as? Long
        isCustom = parcel.readInt()
        locationId = parcel.readInt()
        threadId = parcel.readInt()
        businessName = parcel.readString()
        // Any nonzero byte reads as true; writeToParcel writes 1 or 0.
        isSelected = parcel.readByte() != 0.toByte()
        groupName = parcel.readString()
    }

    /**
     * Records with staff_type_id 12 are equal even when their titles differ, which matches
     * hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (other is StaffTypeUserData) {
            val user = other
            return this.staff_type_id == user.staff_type_id
        }
        return false
    }

    override fun hashCode(): Int {
        return staff_type_id.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(staff_type_id)
        parcel.writeString(title)
        parcel.writeString(user_ids)
        parcel.writeString(pririnia_handle)
        parcel.writeString(profile_image)
        parcel.writeValue(business_id)
        parcel.writeInt(isCustom)
        parcel.writeInt(locationId)
        parcel.writeInt(threadId)
        parcel.writeString(businessName)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeString(groupName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StaffTypeUserData> {
        override fun createFromParcel(parcel: Parcel): StaffTypeUserData {
            return StaffTypeUserData(parcel)
        }

        override fun newArray(size: Int): Array<StaffTypeUserData?> {
            return arrayOfNulls(size)
        }
    }

}
