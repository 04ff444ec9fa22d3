/*
 * Stores one user's specializations and prescription info as a Realm object keyed by user_id. Gson
 * maps the fields from JSON, and the object passes between components as a Parcelable. The parcel
 * constructor must read user_id, specializations and rx_info in exactly the order writeToParcel
 * writes them. The class is open because Realm requires its model classes to be open.
 */
package com.pririnia.main.securerx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField

open class UserInfoRxSync() : RealmObject(), Parcelable {

    /**
     * This is the Realm primary key, stored in column user_id. It is a nullable Long, so the
     * parcel uses writeValue and readValue, which carry a null through.
     */
    @field:SerializedName("user_id")
    @field:Expose
    @field:PrimaryKey
    @field:RealmField(name = "user_id")
    var user_id: Long? = null

    @field:SerializedName("specializations")
    @field:Expose
    var specializations: AllUserSpecialization? = null

    /**
     * The JSON key is rx_Info and the Realm column is rxInfo, so renaming the property does not
     * change either mapping.
     */
    @field:SerializedName("rx_Info")
    @field:Expose
    @field:RealmField(name = "rxInfo")
    var rx_info: RxInfo? = null

    constructor(parcel: Parcel) : this() {
        // The safe cast leaves user_id null when the parcel held a null or any value that is not a
        // Long.
        user_id = parcel.readValue(Long::class.java.classLoader) as? Long
        specializations =
            parcel.readParcelable<AllUserSpecialization>(AllUserSpecialization::class.java.classLoader)
        rx_info = parcel.readParcelable<RxInfo>(RxInfo::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(user_id)
        parcel.writeParcelable(specializations, flags)
        parcel.writeParcelable(rx_info, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInfoRxSync> {
        override fun createFromParcel(parcel: Parcel): UserInfoRxSync {
            return UserInfoRxSync(parcel)
        }

        override fun newArray(size: Int): Array<UserInfoRxSync?> {
            return arrayOfNulls(size)
        }
    }
}
