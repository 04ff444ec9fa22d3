/*
 * Keeps one specialization's id and name as a Realm object keyed by id and filled from JSON by
 * Gson. isSelected is ignored by Realm and is not parceled, so it resets to false in stored or
 * parceled copies.
 */
package com.pririnia.main.securerx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField

open class SpecializationType : RealmObject, Parcelable {

    @SerializedName("id")
    @Expose
    @PrimaryKey
    @RealmField(name = "id")
    var id: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @Ignore
    var isSelected: Boolean = false

    override fun toString(): String {
        // A null name prints as an empty string.
        return name?:""
    }

    // Compares by name when both have one, otherwise by id.
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        return if (other !is SpecializationType) {
            false
        } else if (this.name != null && other.name != null) {
            this.name.equals(other.name, ignoreCase = false)
        } else {
            this.id == other.id
        }
    }

    constructor()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.name)
    }

    constructor(parcel: Parcel) : this() {
        this.id = parcel.readString()
        this.name = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<SpecializationType> {
        override fun createFromParcel(parcel: Parcel): SpecializationType {
            return SpecializationType(parcel)
        }

        override fun newArray(size: Int): Array<SpecializationType?> {
            return arrayOfNulls(size)
        }
    }
}
