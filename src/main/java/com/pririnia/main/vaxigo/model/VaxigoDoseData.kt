/*
 * Carries one dose row: its title, number, an add-new marker, the underlying Dose record and a
 * category id. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them, because a Parcel is a plain sequential stream with no field names.
 */
package com.pririnia.main.vaxigo.model

import android.os.Parcel
import android.os.Parcelable
import com.pririnia.main.vaxigo.model.GetDiseaseDosesData.Dose

class VaxigoDoseData() : Parcelable {

    var doseTitle: String? = null
    var doseNumer: String? = null
    var isAddNew = false
    var getDiseaseDosesData: Dose? = null
    var categoryId: String? = null

    constructor(parcel: Parcel) : this() {
        doseTitle = parcel.readString()
        doseNumer = parcel.readString()
        // The Boolean is stored as one byte. Any nonzero byte reads back as true, matching the 1
        // or 0 written below.
        isAddNew = parcel.readByte() != 0.toByte()
        getDiseaseDosesData = parcel.readParcelable(Dose::class.java.classLoader)
        categoryId = parcel.readString()
    }

    /**
     * Order: title, number, flag byte, Dose, category id. Changing it here requires the same
     * change in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(doseTitle)
        parcel.writeString(doseNumer)
        parcel.writeByte(if (isAddNew) 1 else 0)
        parcel.writeParcelable(getDiseaseDosesData, flags)
        parcel.writeString(categoryId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VaxigoDoseData> {
        override fun createFromParcel(parcel: Parcel): VaxigoDoseData {
            return VaxigoDoseData(parcel)
        }

        override fun newArray(size: Int): Array<VaxigoDoseData?> {
            return arrayOfNulls(size)
        }
    }

    enum class DOSE_TYPE {
        ADD_CUSTOM_DOSE, ADD_DEFAULT_DOSE, EDIT_DEFAULT_DOSE, EDIT_CUSTOM_DOSE
    }


}
