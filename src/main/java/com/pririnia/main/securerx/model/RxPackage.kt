/*
 * Describes one package option, with unit, package, quantity, price, show_price and id filled from
 * JSON by Gson. It also has customQuantity and isChecked, which carry no Gson annotations. All
 * eight fields go through the parcel, so a selection survives being passed between components.
 */
package com.pririnia.main.securerx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class RxPackage : Parcelable {

    @SerializedName("unit")
    @Expose
    var unit: String? = null

    @SerializedName("package")
    @Expose
    var _package: String? = null

    @SerializedName("quantity")
    @Expose
    var quantity: String? = null

    @SerializedName("price")
    @Expose
    var price: String? = null

    @SerializedName("show_price")
    @Expose
    var showPrice: String? = null


    @SerializedName("id")
    @Expose
    var id : String? = null

    var customQuantity : String = ""

    var isChecked : Boolean = false

    /**
     * Joins quantity, unit and package: "10", "mg" and "tablet" give "10mg tablet". A null part
     * appears as the text null.
     */
    override fun toString(): String {
        return quantity+unit+" "+_package
    }

    constructor() {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.unit)
        parcel.writeString(this._package)
        parcel.writeString(this.quantity)
        parcel.writeString(this.price)
        parcel.writeString(this.showPrice)
        parcel.writeString(this.id)
        parcel.writeString(this.customQuantity)
        // The flag is stored as byte 1 or 0 and read back as true for any nonzero byte.
        parcel.writeByte((if (this.isChecked) 1 else 0).toByte())
    }

    constructor(parcel: Parcel) : this() {
        this.unit = parcel.readString()
        this._package = parcel.readString()
        this.quantity = parcel.readString()
        this.price = parcel.readString()
        this.showPrice = parcel.readString()
        this.id = parcel.readString()
        // A null read falls back to an empty string, because customQuantity is non-null.
        this.customQuantity    = parcel.readString()?:""
        this.isChecked = parcel.readByte().toInt() != 0
    }

    companion object CREATOR : Parcelable.Creator<RxPackage> {
        override fun createFromParcel(parcel: Parcel): RxPackage {
            return RxPackage(parcel)
        }

        override fun newArray(size: Int): Array<RxPackage?> {
            return arrayOfNulls(size)
        }
    }
}
