/*
 * Stores, under the id primary key, the RxInfo entries from the JSON data field and the
 * specialization list, plus a userUpdateList that Realm ignores. The no-argument constructor
 * creates all three lists, and only the id is parceled.
 */
package com.pririnia.main.securerx.model

import android.os.Parcel
import android.os.Parcelable
import com.pririnia.main.user.UserModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.util.ArrayList

open class RxUserDataListDBModel : RealmObject, Parcelable {

    @SerializedName("data")
    @Expose
    var rxInfoList: RealmList<RxInfo>

    @SerializedName("specialization")
    @Expose
    var userSpecializationList: RealmList<AllUserSpecialization>

    @Ignore
    var userUpdateList: ArrayList<UserModel>

    @SerializedName("id")
    @PrimaryKey
    var id: Int = 0


    /**
     * Every list starts empty here because the non-null properties have no initializers, so none
     * of them is null after construction.
     */
    constructor() {
        rxInfoList = RealmList()
        userSpecializationList = RealmList()
        userUpdateList = ArrayList()
    }

    override fun describeContents(): Int {
        return 0
    }

    // Only the id travels through the parcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
    }

    /**
     * Calling this() first means a recreated copy has the parceled id and three empty lists.
     */
    constructor(parcel: Parcel) : this() {
        this.id = parcel.readInt()
    }

    companion object CREATOR : Parcelable.Creator<RxUserDataListDBModel> {
        override fun createFromParcel(parcel: Parcel): RxUserDataListDBModel {
            return RxUserDataListDBModel(parcel)
        }

        override fun newArray(size: Int): Array<RxUserDataListDBModel?> {
            return arrayOfNulls(size)
        }
    }
}
