/*
 * Holds one adverse reaction entry that Gson maps from JSON, Realm stores keyed by id, and Android
 * passes between components as a Parcelable. The parcel constructor must read fields in exactly
 * the order writeToParcel writes them: id, code, name, type, is_deleted.
 */
package com.pririnia.main.vaxigo.master

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

open class AdverseReactionModel() : RealmObject(), Parcelable {

    @Expose
    @SerializedName("code")
    var code: String? = null

    /**
     * Realm ignores this field, so it is read from JSON and carried through a parcel but is not
     * kept in the stored object.
     */
    @Expose
    @SerializedName("is_deleted")
    @Ignore
    var is_deleted: String? = null

    @Expose
    @SerializedName("id")
    @PrimaryKey
    var id: Int = 0

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        code = parcel.readString()
        name = parcel.readString()
        type = parcel.readString()
        is_deleted = parcel.readString()
    }

    override fun toString(): String {
        return name ?: ""
    }


    /**
     * Two models match when their ids match, whatever their names, so id 7 named "Rash" equals id
     * 7 named "Fever". Any other object is judged by the superclass equals.
     */
    override fun equals(obj: Any?): Boolean {
        if (obj is AdverseReactionModel) {
            return obj.id == id
        } else {
            return super.equals(obj)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(is_deleted)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
     * machinery looks up when rebuilding the object.
     */
    companion object CREATOR : Parcelable.Creator<AdverseReactionModel> {
        override fun createFromParcel(parcel: Parcel): AdverseReactionModel {
            return AdverseReactionModel(parcel)
        }

        override fun newArray(size: Int): Array<AdverseReactionModel?> {
            return arrayOfNulls(size)
        }
    }


}
