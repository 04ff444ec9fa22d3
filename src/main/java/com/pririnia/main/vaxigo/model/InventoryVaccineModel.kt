package com.pririnia.main.vaxigo.model

import android.os.Parcel
import android.os.Parcelable
import com.pririnia.utils.Common
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Parcelable row for one inventory lot of a vaccine. Gson fills the annotated fields; text and
 * isSelected are local state that is parceled but not serialized.
 */
class InventoryVaccineModel() : Parcelable {

    @Expose
    @SerializedName("vaccine_id")
    var vaccine_id: String? = null

    @Expose
    @SerializedName("exp_date")
    var exp_date: String? = null

    @Expose
    @SerializedName("is_expired")
    var is_expired: String? = null

    @Expose
    @SerializedName("qty")
    var qty: String? = null

    @Expose
    @SerializedName("lot_no")
    var lot_no: String? = null

    @Expose
    @SerializedName("ndc")
    var ndc: String? = null

    @Expose
    @SerializedName("cvx")
    var cvx: String? = null

    /**
     * Until a text is set, this is built from the fields as they are when read, so fields that
     * Gson, a setter or the Parcel constructor assign show in it.
     */
    var text: String?=null
        // The text is exp_date, then " : QTY -" and qty if qty is not empty, then " : Lot # " and
        // lot_no if lot_no is not empty.
        get() = field ?: (Common.self.getStringValue(exp_date) +
                (if(!Common.self.isStringEmpty(qty)) " : QTY -" + Common.self.getStringValue(qty) else "") +
                (if(!Common.self.isStringEmpty(lot_no)) " : Lot # " + Common.self.getStringValue(lot_no) else ""))
    var isSelected = false

    /**
     * Returns the set text, or the label built from the fields.
     */
    override fun toString(): String {
        return text ?: ""
    }

    /**
     * Two models are equal only when the argument's vaccine_id is non-empty and matches this one.
     * A model with a null or empty id never equals another model, not even itself.
     */
    override fun equals(obj: Any?): Boolean {
        if(obj is InventoryVaccineModel) {
            val model = obj
            if (model.vaccine_id?.length ?: 0 > 0) {
                if (model.vaccine_id?.equals(vaccine_id) == true) {
                    return true
                }
            }
            return false
        }
        return super.equals(obj)
    }

    /**
     * The text read from the parcel is the one written, the set text or the label of the same
     * fields. Reads must follow writeToParcel's order exactly.
     */
    constructor(parcel: Parcel) : this() {
        vaccine_id = parcel.readString()
        exp_date = parcel.readString()
        is_expired = parcel.readString()
        qty = parcel.readString()
        lot_no = parcel.readString()
        ndc = parcel.readString()
        cvx = parcel.readString()
        text = parcel.readString()
        // isSelected travels as a byte: 1 for true, 0 for false.
        isSelected = parcel.readByte().toInt() != 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vaccine_id)
        parcel.writeString(exp_date)
        parcel.writeString(is_expired)
        parcel.writeString(qty)
        parcel.writeString(lot_no)
        parcel.writeString(ndc)
        parcel.writeString(cvx)
        parcel.writeString(text)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InventoryVaccineModel> {
        override fun createFromParcel(parcel: Parcel): InventoryVaccineModel {
            return InventoryVaccineModel(parcel)
        }

        override fun newArray(size: Int): Array<InventoryVaccineModel?> {
            return arrayOfNulls(size)
        }
    }
}
