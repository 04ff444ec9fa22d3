/*
 * Wraps a list of UserModel entries under a single integer primary key, so Realm stores the whole
 * list as one object and Gson fills usersList from the "data" key. Only id crosses a parcel,
 * because usersList is neither written nor read. An unparcelled copy therefore has an empty list.
 */
package com.pririnia.main.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class UserListDBModel() : RealmObject(), Parcelable {
    @SerializedName("id")
    @PrimaryKey
    var id: Int = 0

    @SerializedName("data")
    @Expose
    var usersList: RealmList<UserModel> = RealmList<UserModel>()

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserListDBModel> {
        override fun createFromParcel(parcel: Parcel): UserListDBModel {
            return UserListDBModel(parcel)
        }

        override fun newArray(size: Int): Array<UserListDBModel?> {
            return arrayOfNulls(size)
        }
    }

}
