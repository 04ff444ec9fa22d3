/*
 * Describes one patient field definition from the login reply. Realm stores it by field_id, and it
 * can be parcelled between components. Equality and hashing both ignore the letter case of
 * field_id, so models whose ids differ only in case count as the same entry.
 */
package com.pririnia.main.login

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class PatientFieldsModel : RealmObject, Parcelable {

    @PrimaryKey
    @SerializedName("field_id")
    @Expose
    var field_id: String? = null

    @SerializedName("field_name")
    @Expose
    var field_name: String? = null

    @SerializedName("is_mandatory")
    @Expose
    var is_mandatory: String? = null

    @SerializedName("is_deleted")
    @Expose
    var is_deleted: Int? = null

    constructor()
    /**
     * Reads in writeToParcel's order: id, name, mandatory flag, then the nullable deleted flag
     * through readValue.
     */
    constructor(parcel: Parcel) : this() {
        field_id = parcel.readString()
        field_name = parcel.readString()
        is_mandatory = parcel.readString()
        is_deleted = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(field_id)
        parcel.writeString(field_name)
        parcel.writeString(is_mandatory)
        parcel.writeValue(is_deleted)
    }

    /**
     * A null field_id on this side never matches, not even itself. A null id on the other side is
     * compared as an empty string, so "PF1" equals "pf1" and "" equals null.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null)
            return false
        val model = other as? PatientFieldsModel ?: return false
        return this.field_id?.equals(model.field_id ?: "", true)
                ?: false
    }

    override fun hashCode(): Int {
        // Folds each character through upper and then lower case and hashes the resulting
        // character list, so "AbC" and "abc" hash alike; a null id gives 0.
        return field_id?.map { Character.toLowerCase(Character.toUpperCase(it)) }?.hashCode() ?: 0
    }

    override fun toString(): String {
        return field_id ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PatientFieldsModel> {
        override fun createFromParcel(parcel: Parcel): PatientFieldsModel {
            return PatientFieldsModel(parcel)
        }

        override fun newArray(size: Int): Array<PatientFieldsModel?> {
            return arrayOfNulls(size)
        }
    }

}
