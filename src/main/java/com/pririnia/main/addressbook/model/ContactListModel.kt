/*
 * A Realm-stored wrapper around a single contact string, which Gson reads from the "contact" JSON
 * key and which can also be passed in a Parcel.
 */
package com.pririnia.main.addressbook.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ContactListModel : RealmObject, Parcelable {
    @SerializedName("contact")
    @Expose
    var contact: String? = null

    constructor(`in`: Parcel) : this() {
        contact = `in`.readString()
    }

    constructor() {}

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the only field, matched by the single readString in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contact)
    }

    companion object CREATOR : Parcelable.Creator<ContactListModel> {
        override fun createFromParcel(`in`: Parcel): ContactListModel {
            return ContactListModel(`in`)
        }

        override fun newArray(size: Int): Array<ContactListModel?> {
            return arrayOfNulls(size)
        }
    }
}
