/*
 * Holds one custom contact group as a Realm-stored, Gson-mapped record that can also pass between
 * Android components as a Parcelable. Fields marked @Ignore live only in memory and Realm does not
 * store them. The parcel constructor and writeToParcel must keep the same field order. Neither
 * carries contactArrayList, searchHeader or ownerUserType, so a copy rebuilt from a parcel has an
 * empty contact list and those two fields at their defaults.
 */
package com.pririnia.main.addressbook.model

import android.os.Parcel
import android.os.Parcelable

import com.pririnia.main.addressbook.AddressBookUtility
import com.pririnia.utils.Constants
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

/**
 * Realm needs the class to be open and needs the empty primary constructor to build managed
 * instances.
 */
open class CustomGroupContactsClass() : RealmObject(), Parcelable {
    @Ignore
    var searchHeader: AddressBookUtility.SEARCH_HEADER = AddressBookUtility.SEARCH_HEADER.CONTACT_GROUP

    /**
     * Realm keeps id unique in its table, and equals compares only this field.
     */
    @PrimaryKey
    @Expose
    @SerializedName("id")
    var id: Long = 0

    @Expose
    @SerializedName("user_id")
    var user_id: Long = 0

    @Expose
    @SerializedName("grouptitle")
    var grouptitle: String? = null

    @Expose
    @SerializedName("groupdesc")
    var groupdesc: String? = null

    @Expose
    @SerializedName("contactlist")
    var contactArrayList: RealmList<ContactListModel> = RealmList()

    @Ignore
    var ownerUserType: Constants.USER? = null

    @Ignore
    var groupContacts: String? = null

    @Ignore
    var ownerFirstName: String? = null

    @Ignore
    var ownerLastName: String? = null

    @Ignore
    var ownerBusinessName: String? = null

    @Ignore
    var ownerUserTypeId: Int = 0

    @Ignore
    var isSelected: Boolean = false

    /**
     * Two groups are equal when their ids match, whatever their other fields hold. A group with id
     * 5 titled A equals one with id 5 titled B, and two groups still at the default id 0 are also
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is CustomGroupContactsClass) {
            return false
        }
        val cgcc = other as CustomGroupContactsClass?
        return if (this@CustomGroupContactsClass.id == cgcc!!.id) {
            true
        } else false

    }

    /**
     * Calls this() first so that unread fields keep their defaults, then reads in exactly the
     * order writeToParcel writes.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        user_id = parcel.readLong()
        grouptitle = parcel.readString()
        groupdesc = parcel.readString()
        groupContacts = parcel.readString()
        ownerFirstName = parcel.readString()
        ownerLastName = parcel.readString()
        ownerBusinessName = parcel.readString()
        ownerUserTypeId = parcel.readInt()
        isSelected = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(user_id)
        parcel.writeString(grouptitle)
        parcel.writeString(groupdesc)
        parcel.writeString(groupContacts)
        parcel.writeString(ownerFirstName)
        parcel.writeString(ownerLastName)
        parcel.writeString(ownerBusinessName)
        parcel.writeInt(ownerUserTypeId)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomGroupContactsClass> {
        override fun createFromParcel(parcel: Parcel): CustomGroupContactsClass {
            return CustomGroupContactsClass(parcel)
        }

        override fun newArray(size: Int): Array<CustomGroupContactsClass?> {
            return arrayOfNulls(size)
        }
    }
}
