/*
 * Lets one user's specializations be parsed by Gson, stored in Realm under user_id and passed
 * through a Parcel, for example in an Intent extra. The Parcel constructor must read the fields in
 * exactly the order writeToParcel writes them, so a field added to one needs the same place in the
 * other. The specialization types travel as a typed list and are rebuilt into a RealmList on
 * reading.
 */
package com.pririnia.main.securerx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The specializations of one user, keyed by user_id, as the rx sync sends them.
 */
open class AllUserSpecialization() : RealmObject(), Parcelable {

    @Expose
    @SerializedName("user_id")
    @PrimaryKey
    var user_id: Long? = null

    @Expose
    @SerializedName("id")
    var id: Long? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("specialization_type")
    var specialization_type: RealmList<SpecializationType>? = null

    /**
     * Reads in the order writeToParcel writes: user_id, id, name, then the specialization types.
     */
    constructor(parcel: Parcel) : this() {
        // A null written by writeValue reads back as null, so an absent id stays null; the as?
        // cast gives null instead of throwing when the value is not a Long.
        user_id = parcel.readValue(Long::class.java.classLoader) as? Long
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        name = parcel.readString()
        // A list written as null reads back as null, so specialization_type stays null rather than
        // becoming an empty RealmList.
        val types = parcel.createTypedArrayList(SpecializationType.CREATOR)
        if (types != null) {
            specialization_type = RealmList()
            specialization_type?.addAll(types)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(user_id)
        parcel.writeValue(id)
        parcel.writeString(name)
        // A null specialization_type writes a null list, which the Parcel constructor turns back
        // into null.
        parcel.writeTypedList(specialization_type?.let { ArrayList(it) })
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Gives empty text for a null name, so an adapter showing this object never shows "null".
        return name ?: ""
    }

    companion object CREATOR : Parcelable.Creator<AllUserSpecialization> {
        override fun createFromParcel(parcel: Parcel): AllUserSpecialization {
            return AllUserSpecialization(parcel)
        }

        override fun newArray(size: Int): Array<AllUserSpecialization?> {
            return arrayOfNulls(size)
        }
    }
}
