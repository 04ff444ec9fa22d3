/*
 * Holds a specialization that Gson fills from JSON, Realm stores under id, and Android passes as a
 * Parcelable. Only id and user_id cross the parcel, so name, is_rx and specialization_type come
 * back null after restoring. user_id is kept out of Realm but travels through the parcel, and it
 * takes precedence over id when two instances are compared.
 */
package com.pririnia.main.securerx.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField

open class MasterSpecialization() : RealmObject(),Parcelable {

    @Expose
    @SerializedName("id")
    @PrimaryKey
    @RealmField(name = "id")
    var id: Long?=null

    @Expose
    @SerializedName("is_rx")
    @RealmField(name = "is_rx")
    var is_rx: Int?=null

    @Expose
    @SerializedName("name")
    var name: String?=null

    @Ignore
    var user_id : Long?=null

    @Expose
    @SerializedName("specialization_type")
    var specialization_type: RealmList<SpecializationType>? = null


    override fun toString(): String {
        return name ?: ""
    }

    /**
     * Constructor to restore the object from a parcel
     * */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        user_id = parcel.readValue(Long::class.java.classLoader) as? Long
    }


    override fun equals(other: Any?): Boolean {
        if (other == null)
            return false
        if (other is MasterSpecialization) {
            // When both user_ids are above zero, they decide equality: user_id 7 and 7 match even
            // with ids 3 and 9. Otherwise ids are compared, so two null ids count as equal.
            return if ((this.user_id ?: 0) > 0 && (other.user_id ?: 0) > 0) {
                return this.user_id == other.user_id

            } else {
                return this.id == other.id
            }
        } else
            return false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(user_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MasterSpecialization> {
        override fun createFromParcel(parcel: Parcel): MasterSpecialization {
            return MasterSpecialization(parcel)
        }

        override fun newArray(size: Int): Array<MasterSpecialization?> {
            return arrayOfNulls(size)
        }
    }
}
