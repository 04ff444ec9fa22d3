/*
 * Wraps a Realm list of prescriptions under an integer primary key and fills the list from the
 * JSON key "data". Only the id crosses a Parcel, so a copy rebuilt from a parcel starts with an
 * empty list.
 */
package com.pririnia.main.securerx.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class PrescriptionDataListDBModel() : RealmObject(),Parcelable {

    @SerializedName("id")
    @PrimaryKey
    private var id: Int = 0



    @Expose
    @SerializedName("data")
    private var listPrescription: RealmList<Prescription> = RealmList()


    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both fields are private, so these accessors are how other code reads or replaces the id and
     * the list.
     */
    fun getId(): Int {
        return id
    }

    fun setId(id: Int) {
        this.id = id
    }

    companion object CREATOR : Parcelable.Creator<PrescriptionDataListDBModel> {
        override fun createFromParcel(parcel: Parcel): PrescriptionDataListDBModel {
            return PrescriptionDataListDBModel(parcel)
        }

        override fun newArray(size: Int): Array<PrescriptionDataListDBModel?> {
            return arrayOfNulls(size)
        }
    }


    fun getListPrescription(): RealmList<Prescription> {
        return listPrescription
    }

    fun setListPrescription(listPrescription: RealmList<Prescription>) {
        this.listPrescription = listPrescription
    }


}
