/*
 * Stores a Realm record, keyed by id, that owns the list of staff types parsed from the JSON
 * "data" key. Its parcel form carries only id, so a copy rebuilt from a parcel has an empty
 * staffTypeList.
 */
package com.pririnia.main.addressbook.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class StaffTypeListDBModel() : RealmObject(), Parcelable {
    @PrimaryKey
    @SerializedName("id")
    var id: Int = 0

    @Expose
    @SerializedName("data")
    var staffTypeList: RealmList<StaffTypeUserData> = RealmList()

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StaffTypeListDBModel> {
        override fun createFromParcel(parcel: Parcel): StaffTypeListDBModel {
            return StaffTypeListDBModel(parcel)
        }

        override fun newArray(size: Int): Array<StaffTypeListDBModel?> {
            return arrayOfNulls(size)
        }
    }

}
