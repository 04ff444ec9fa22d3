/*
 * Holds one prescription record that Realm stores, that Gson fills from JSON through the
 * @SerializedName keys, and that Android passes between components as a Parcelable. The secondary
 * constructor and writeToParcel must move the same fields in the same order, because a Parcel is
 * read back by position. A new field therefore has to be added to both at the same place. Fields
 * marked @Ignore exist only in memory. The address and address_new fields are not written to the
 * parcel, so they come back null after a round trip.
 */
package com.pririnia.main.securerx.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.RealmField

open class Prescription() : RealmObject(), Parcelable {

    @Expose
    @SerializedName("id")
    @RealmField(name = "id")
    var id: Long? = null

    @Expose
    @SerializedName("provider_id")
    var provider_id: Long? = null

    @Expose
    @SerializedName("patient_id")
    var patient_id: Long? = null

    @Expose
    @SerializedName("pharmacy_id")
    var pharmacy_id: Long? = null

    @Expose
    @SerializedName("pharmacy_fax")
    var pharmacy_fax: String? = null

    @Expose
    @SerializedName("thread_id")
    var thread_id: Long? = null

    @Expose
    @SerializedName("appointment_id")
    var appointment_id: Long? = null

    @Expose
    @SerializedName("created_by")
    var created_by: Long? = null

    @Expose
    @SerializedName("request_type")
    var request_type: String? = null

    @Expose
    @SerializedName("refill")
    var refill: String? = null

    @Expose
    @SerializedName("notes")
    var notes: String? = null

    /**
     * These flags are plain Int defaulting to 0, so when the JSON key is missing the value stays 0
     * rather than null.
     */
    @Expose
    @SerializedName("is_substitution")
    var is_substitution: Int = 0

    @Expose
    @SerializedName("is_vetrx")
    var is_vetrx: Int = 0

    @Expose
    @SerializedName("animal_name")
    var animal_name: String? = null

    @Expose
    @SerializedName("animal_species")
    var animal_species: String? = null

    @Expose
    @SerializedName("record_id")
    var record_id: String? = null

    @Ignore
    var medicationModelClass: MedicationModelClass? = null

    @Ignore
    var formualryData : String ?= null

    @Ignore
    var formualryDispense : String ?= null

    @Expose
    @SerializedName("address")
    var address: Address? = null


    @Expose
    @SerializedName("address_new")
    var address_new: RealmList<Address>? = null



    constructor(parcel: Parcel) : this() {
        // writeValue and readValue tag each value with its type, so a null Long survives the trip.
        // The safe cast turns anything that is not a Long into null instead of throwing.
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        provider_id = parcel.readValue(Long::class.java.classLoader) as? Long
        patient_id = parcel.readValue(Long::class.java.classLoader) as? Long
        pharmacy_id = parcel.readValue(Long::class.java.classLoader) as? Long
        pharmacy_fax = parcel.readString()
        thread_id = parcel.readValue(Long::class.java.classLoader) as? Long
        appointment_id = parcel.readValue(Long::class.java.classLoader) as? Long
        created_by = parcel.readValue(Long::class.java.classLoader) as? Long
        request_type = parcel.readString()
        refill = parcel.readString()
        notes = parcel.readString()
        is_substitution = parcel.readInt()
        is_vetrx = parcel.readInt()
        animal_name = parcel.readString()
        animal_species = parcel.readString()
        record_id = parcel.readString()
        formualryData = parcel.readString()
        formualryDispense = parcel.readString()
        // The flags passed to writeParcelable are handed on to MedicationModelClass, which must
        // supply its own CREATOR for this read; a null written there reads back as null.
        medicationModelClass = parcel.readParcelable(MedicationModelClass::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(provider_id)
        parcel.writeValue(patient_id)
        parcel.writeValue(pharmacy_id)
        parcel.writeString(pharmacy_fax)
        parcel.writeValue(thread_id)
        parcel.writeValue(appointment_id)
        parcel.writeValue(created_by)
        parcel.writeString(request_type)
        parcel.writeString(refill)
        parcel.writeString(notes)
        parcel.writeInt(is_substitution)
        parcel.writeInt(is_vetrx)
        parcel.writeString(animal_name)
        parcel.writeString(animal_species)
        parcel.writeString(record_id)
        parcel.writeString(formualryData)
        parcel.writeString(formualryDispense)
        parcel.writeParcelable(medicationModelClass, flags)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because the Android runtime looks up a static field with that
     * name to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<Prescription> {
        override fun createFromParcel(parcel: Parcel): Prescription {
            return Prescription(parcel)
        }

        override fun newArray(size: Int): Array<Prescription?> {
            return arrayOfNulls(size)
        }
    }
}
