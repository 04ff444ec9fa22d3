/*
 * Models a combination-vaccine response parsed by Gson: a flag for the combine dialog, a detail
 * id, and a list of combined diseases, each with its doses. Every nested class is Parcelable, and
 * the outer writeToParcel nests their writes, so the whole tree travels in one parcel. Each Parcel
 * constructor must read its fields in the order and types its writeToParcel writes them.
 */
package com.pririnia.main.vaxigo.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CombinationVaccineModel() : Parcelable {

    /**
     * Nullable Int, so a missing JSON value stays null; writeValue and readValue carry that null
     * through the parcel.
     */
    @Expose
    @SerializedName("show_combine_dialog")
    var showCombineDialog: Int? = null

    @Expose
    @SerializedName("detail")
    var detail: Detail? = null

    @Expose
    @SerializedName("combine_diseases")
    var combineDiseases: MutableList<CombineDisease>? = null

    constructor(parcel: Parcel) : this() {
        // The as? cast gives null instead of throwing when the value read is not an Int.
        showCombineDialog = parcel.readValue(Int::class.java.classLoader) as? Int
        detail = parcel.readParcelable(Detail::class.java.classLoader)
        // createTypedArrayList rebuilds each element through the nested CREATOR. A list written as
        // null reads back as null.
        combineDiseases = parcel.createTypedArrayList(CombineDisease)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(showCombineDialog)
        // writeParcelable records the class name before Detail's fields. readParcelable uses that
        // name with the given class loader to find Detail's CREATOR.
        parcel.writeParcelable(detail, flags)
        parcel.writeTypedList(combineDiseases)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Wraps the single id of the JSON detail object and parcels it as one int.
     */
    class Detail() : Parcelable {
        @Expose
        @SerializedName("id")
        var id: Int = 0

        constructor(parcel: Parcel) : this() {
            id = parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Detail> {
            override fun createFromParcel(parcel: Parcel): Detail {
                return Detail(parcel)
            }

            override fun newArray(size: Int): Array<Detail?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * One disease in the combination, keyed by combinationId. Its dose list is parceled the same
     * typed-list way as the outer list.
     */
    class CombineDisease() : Parcelable {
        @Expose
        @SerializedName("name")
        var name: String? = null

        @Expose
        @SerializedName("combination_id")
        var combinationId: Int = 0

        @Expose
        @SerializedName("doses")
        var doses: MutableList<Dose>? = null

        constructor(parcel: Parcel) : this() {
            name = parcel.readString()
            combinationId = parcel.readInt()
            doses = parcel.createTypedArrayList(Dose)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeInt(combinationId)
            parcel.writeTypedList(doses)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CombineDisease> {
            override fun createFromParcel(parcel: Parcel): CombineDisease {
                return CombineDisease(parcel)
            }

            override fun newArray(size: Int): Array<CombineDisease?> {
                return arrayOfNulls(size)
            }
        }

        class Dose() : Parcelable {
            @Expose
            @SerializedName("sort_order")
            var sortOrder: Int = 0

            @Expose
            @SerializedName("detail_vaccine_name")
            var detailVaccineName: String? = null

            /**
             * Has no Gson annotations. It is parceled as one byte, 1 for true and 0 for false, and
             * any non-zero byte reads back as true.
             */
            var isSelected: Boolean = false

            /**
             * Also unannotated. toString returns it, or an empty string when it is null.
             */
            var doseNumber: String? = null

            constructor(parcel: Parcel) : this() {
                sortOrder = parcel.readInt()
                detailVaccineName = parcel.readString()
                isSelected = parcel.readByte() != 0.toByte()
                doseNumber = parcel.readString()
            }

            override fun toString(): String {
                return doseNumber ?: ""
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(sortOrder)
                parcel.writeString(detailVaccineName)
                parcel.writeByte(if (isSelected) 1 else 0)
                parcel.writeString(doseNumber)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Dose> {
                override fun createFromParcel(parcel: Parcel): Dose {
                    return Dose(parcel)
                }

                override fun newArray(size: Int): Array<Dose?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Naming the companion CREATOR gives the outer class the static CREATOR field that Parcelable
     * lookup needs.
     */
    companion object CREATOR : Parcelable.Creator<CombinationVaccineModel> {
        override fun createFromParcel(parcel: Parcel): CombinationVaccineModel {
            return CombinationVaccineModel(parcel)
        }

        override fun newArray(size: Int): Array<CombinationVaccineModel?> {
            return arrayOfNulls(size)
        }
    }
}
