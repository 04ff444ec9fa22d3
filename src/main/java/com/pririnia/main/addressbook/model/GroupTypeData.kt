/*
 * Pairs a group type label with an in-memory list of custom groups and lets it cross component
 * boundaries as a Parcelable. Only groupType is parcelled, so a rebuilt copy starts with an empty
 * customeGroupList.
 */
package com.pririnia.main.addressbook.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

open class GroupTypeData() : Parcelable {

    var groupType: String? = null

    var customeGroupList: ArrayList<CustomGroupContactsClass> = ArrayList()

    constructor(parcel: Parcel) : this() {
        groupType = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupTypeData> {
        override fun createFromParcel(parcel: Parcel): GroupTypeData {
            return GroupTypeData(parcel)
        }

        override fun newArray(size: Int): Array<GroupTypeData?> {
            return arrayOfNulls(size)
        }
    }

}
