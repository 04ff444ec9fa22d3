/*
 * Holds one provider group as a Realm record that Gson also reads from and writes to JSON, and
 * that can be passed in a Parcel. Realm stores the scalar fields and the three member RealmLists.
 * The fields marked Ignore are not stored by Realm and exist only for JSON traffic. These are the
 * raw provider, staff and staff-type lists and the deleted_* strings. getllUserList flattens the
 * stored member lists into one list.
 */
package com.pririnia.main.addressbook

import android.os.Parcel
import android.os.Parcelable
import com.pririnia.main.addressbook.model.StaffTypeUserData
import com.pririnia.main.user.UserModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField

/**
 * Equality and hashing use only id, so two instances with the same id are treated as the same
 * group whatever their other fields hold.
 */
open class ProviderGroupModel() : RealmObject(), Parcelable {
    @Expose
    @SerializedName("id")
    @PrimaryKey
    var id: Long = 0

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("address")
    var address: String? = null

    @Expose
    @SerializedName("address1")
    var address1: String? = null

    @Expose
    @SerializedName("address2")
    var address2: String? = null

    @Expose
    @SerializedName("city")
    var city: String? = null

    @Expose
    @SerializedName("state")
    var state: String? = null

    @Expose
    @SerializedName("zip")
    var zip: String? = null

    @RealmField(name = "business_id")
    var business_id: Long = 0

    @Expose
    @SerializedName("profile_image")
    var profile_image:String? = null

    @Expose
    @SerializedName("pririnia_handle")
    var pririnia_handle:String? = null

    // Accessors are generated as is_default() / set_default()
    @Expose
    @SerializedName("is_default")
    var is_default: String? = null

    @Expose
    @SerializedName("is_physical_location")
    var is_physical_location: String? = null

    @Expose
    @SerializedName(value = "is_pharmacy_location")
    var is_pharmacy_location: String? = null

    /**
     * Realm skips this list, so its contents live only in memory after Gson fills it from the
     * "provider" key.
     */
    @Expose
    @SerializedName("provider")
    @Ignore
    var providerTemp: ArrayList<String> = ArrayList()

    @Expose
    @SerializedName("staff")
    @Ignore
    var staffTemp: ArrayList<String> = ArrayList()

    @Expose
    @SerializedName("staff_types")
    @Ignore
    var staff_typesTemp: ArrayList<String> = ArrayList()

    /**
     * Defaults to an empty string rather than null, and the Parcel constructor keeps that by
     * mapping a null read back to "".
     */
    @Expose
    @SerializedName("deleted_provider")
    @Ignore
    var deleted_provider: String = ""

    @Expose
    @SerializedName("deleted_staff")
    @Ignore
    var deleted_staff: String = ""

    @Expose
    @SerializedName("deleted_staff_types")
    @Ignore
    var deleted_staff_types: String = ""

    /**
     * Stays null until assigned. getllUserList treats null as an empty list.
     */
    @RealmField(name = "providerList")
    var providerList: RealmList<UserModel>? = null

    @RealmField(name = "staffList")
    var staffList: RealmList<UserModel>? = null

    var staff_typesList: RealmList<StaffTypeUserData>? = null

    /**
     * Reused as the return value of getllUserList, so a list a caller already holds changes on the
     * next call.
     */
    @Ignore
    var abAllUserDataList: ArrayList<Any> = ArrayList()

    // Rebuilds one combined list of providers, staff and staff types
    fun getllUserList(): ArrayList<Any> {
        // Fills in a fixed order. For example, 2 providers, 1 staff and 3 staff types give 6
        // items: providers at 0–1, staff at 2 and staff types at 3–5.
        abAllUserDataList?.clear()
        abAllUserDataList?.addAll(providerList ?: ArrayList<UserModel>())
        abAllUserDataList?.addAll(staffList ?: ArrayList<UserModel>())
        abAllUserDataList?.addAll(staff_typesList ?: ArrayList<UserModel>())
        return abAllUserDataList
    }

    /**
     * A null name yields "" instead of "null".
     */
    override fun toString(): String = name ?: ""

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other is ProviderGroupModel) {
            // Two groups that both still have the default id 0 compare equal.
            if (this.id == other.id) return true
        }
        return false
    }

    override fun hashCode(): Int = id.hashCode()

    /**
     * Reads 2 longs and 15 strings in exactly the order writeToParcel writes them. Adding a field
     * means changing both methods at the same position.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        name = parcel.readString()
        profile_image = parcel.readString()
        address = parcel.readString()
        address1 = parcel.readString()
        address2 = parcel.readString()
        city = parcel.readString()
        state = parcel.readString()
        zip = parcel.readString()
        pririnia_handle=parcel.readString()
        is_default = parcel.readString()
        is_physical_location = parcel.readString()
        is_pharmacy_location = parcel.readString()
        deleted_provider = parcel.readString() ?: ""
        deleted_staff = parcel.readString() ?: ""
        deleted_staff_types = parcel.readString() ?: ""
        business_id = parcel.readLong()
    }

    /**
     * The member RealmLists and the Temp lists are not written, so a group rebuilt from a Parcel
     * has no members.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(profile_image)
        parcel.writeString(address)
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zip)
        parcel.writeString(pririnia_handle)
        parcel.writeString(is_default)
        parcel.writeString(is_physical_location)
        parcel.writeString(is_pharmacy_location)
        parcel.writeString(deleted_provider)
        parcel.writeString(deleted_staff)
        parcel.writeString(deleted_staff_types)
        parcel.writeLong(business_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android's Parcelable lookup expects a static field of
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<ProviderGroupModel> {
        override fun createFromParcel(parcel: Parcel): ProviderGroupModel {
            return ProviderGroupModel(parcel)
        }

        override fun newArray(size: Int): Array<ProviderGroupModel?> {
            return arrayOfNulls(size)
        }
    }

}
