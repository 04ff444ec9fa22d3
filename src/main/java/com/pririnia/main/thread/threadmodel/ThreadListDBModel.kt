/*
 * Holds a list of ThreadModel rows under an integer primary key, stored through Realm, mapped from
 * JSON by Gson under the names "id" and "data", and passable between components as a Parcelable.
 */
package com.pririnia.main.thread.threadmodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ThreadListDBModel() : RealmObject(), Parcelable {

    @SerializedName("id")
    @PrimaryKey
    var id: Int = 0

    @Expose
    @SerializedName("data")
    var threadList: RealmList<ThreadModel> = RealmList()

    /**
     * Only id crosses a parcel, so a copy rebuilt here starts with an empty threadList; reads must
     * mirror the writes in writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThreadListDBModel> {
        override fun createFromParcel(parcel: Parcel): ThreadListDBModel {
            return ThreadListDBModel(parcel)
        }

        override fun newArray(size: Int): Array<ThreadListDBModel?> {
            return arrayOfNulls(size)
        }
    }
}
