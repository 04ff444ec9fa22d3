/*
 * Describes one strength of a drug as Gson maps it from JSON: a strength value, a unit, a
 * per-strength unit, their ids, and the integer flags is_edit_allowed and is_default. Fields with
 * no Gson annotation, such as medicationName, customStrength, customPerStrength and isSelected,
 * are set by the app and not read from JSON. Every field goes into the parcel and is read back in
 * the order it was written. Two instances count as equal when their unitId values match.
 */
package com.pririnia.main.securerx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class DrugStrength : Parcelable {
    /**
     * Starts as "0" when the JSON has no strength key. The parcel constructor works differently:
     * it turns a null read into an empty string, not "0".
     */
    @SerializedName("strength")
    @Expose
    var strength: String = "0"

    /**
     * Integer flag that stays 1 unless the JSON sets it.
     */
    @SerializedName("is_edit_allowed")
    @Expose
    var is_edit_allowed: Int = 1

    @SerializedName("drug_strength_id")
    @Expose
    var drugStrengthId: String? = null

    @SerializedName("strength_unit")
    @Expose
    var strengthUnit: String? = null

    @SerializedName("unit")
    @Expose
    var unit: String? = null

    @SerializedName("unit_id")
    @Expose
    var unitId: String? = null


    // to carry data
    var medicationName: String? = null
    var customStrength: String? = null
    var customPerStrength: String? = null
    var isSelected = false
    @SerializedName("per_strength")
    @Expose
    var perStrength: String? = null

    @SerializedName("per_strength_unit")
    @Expose
    var perStrengthUnit: String? = null

    @SerializedName("per_strength_unit_id")
    @Expose
    var perStrengthUnitId: String? = null

    @SerializedName("is_default")
    @Expose
    var is_default: Int = 0


    constructor() {}


    /**
     * Reads in exactly the order that writeToParcel writes. If a line moves in only one of the two
     * methods, every later field gets the wrong value, and the ints at the end may not be read
     * correctly.
     */
    constructor(parcel: Parcel) : this() {
        strength = parcel.readString()?:""
        drugStrengthId = parcel.readString()
        strengthUnit = parcel.readString()
        unit = parcel.readString()
        unitId = parcel.readString()
        medicationName = parcel.readString()
        customStrength = parcel.readString()
        customPerStrength = parcel.readString()
        isSelected = parcel.readByte() != 0.toByte()
        perStrength = parcel.readString()
        perStrengthUnit = parcel.readString()
        perStrengthUnitId = parcel.readString()
        is_edit_allowed = parcel.readInt()
        is_default = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(strength)
        parcel.writeString(drugStrengthId)
        parcel.writeString(strengthUnit)
        parcel.writeString(unit)
        parcel.writeString(unitId)
        parcel.writeString(medicationName)
        parcel.writeString(customStrength)
        parcel.writeString(customPerStrength)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeString(perStrength)
        parcel.writeString(perStrengthUnit)
        parcel.writeString(perStrengthUnitId)
        parcel.writeInt(is_edit_allowed)
        parcel.writeInt(is_default)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DrugStrength> {
        override fun createFromParcel(parcel: Parcel): DrugStrength {
            return DrugStrength(parcel)
        }

        override fun newArray(size: Int): Array<DrugStrength?> {
            return arrayOfNulls(size)
        }
    }
    /**
     * Returns strengthUnit when it is set. Otherwise the expression is "" + unit, so a null unit
     * gives the text "null".
     */
    override fun toString(): String {
        return if (strengthUnit != null) strengthUnit!! else "" + unit
    }

    /**
     * Compares only unitId. Two strengths with different values but the same unitId are equal, and
     * two strengths whose unitId is null are also equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        val drugStrength = other as DrugStrength
        return unitId == drugStrength.unitId
    }
}
