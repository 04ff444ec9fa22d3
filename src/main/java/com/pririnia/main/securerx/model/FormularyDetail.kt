/*
 * Holds one formulary as Gson reads it from JSON. It has an id, name and description, the
 * custom-allowance strings, offer text and document, and lists of drugs, forms, bases, units,
 * flavours and packages. It is Parcelable, but the parcel carries only the seven scalar fields.
 * The six lists are never written, so an instance rebuilt from a parcel has all of them null and
 * must get them again from JSON.
 */
package com.pririnia.main.securerx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class FormularyDetail() : Parcelable {
    @SerializedName("drugs")
    @Expose
    var drugs: ArrayList<Drug>? = null

    @SerializedName("forms")
    @Expose
    var forms: ArrayList<Form>? = null

    @SerializedName("bases")
    @Expose
    var bases: ArrayList<Basis>? = null

    @SerializedName("units")
    @Expose
    var units: ArrayList<Units>? = null

    @SerializedName("flavors")
    @Expose
    var flavours: ArrayList<Flavour>? = null

    @SerializedName("packages")
    @Expose
    var rxPackages: ArrayList<RxPackage>? = null

    /**
     * Starts as an empty string when the JSON has no such key. The parcel constructor does the
     * same by turning a null read into an empty string.
     */
    @SerializedName("offer_text")
    @Expose
    var offer_text: String = ""

    @SerializedName("offer_doc")
    @Expose
    var offer_doc : String = ""

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    /**
     * Stored as a raw string from the JSON, not as a boolean, so callers have to read its value
     * themselves.
     */
    @SerializedName("allow_custom")
    @Expose
    var allow_custom: String? = null
    @SerializedName("is_allow_custom_api")
    @Expose
    var is_allow_custom_api: String? = null

    /**
     * Reads the seven strings in the same order that writeToParcel writes them: id, name,
     * description, allow_custom, is_allow_custom_api, offer_text, offer_doc.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
        description = parcel.readString()
        allow_custom = parcel.readString()
        is_allow_custom_api = parcel.readString()
        offer_text = parcel.readString()?:""
        offer_doc = parcel.readString()?:""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(allow_custom)
        parcel.writeString(is_allow_custom_api)
        parcel.writeString(offer_text)
        parcel.writeString(offer_doc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FormularyDetail> {
        override fun createFromParcel(parcel: Parcel): FormularyDetail {
            return FormularyDetail(parcel)
        }

        override fun newArray(size: Int): Array<FormularyDetail?> {
            return arrayOfNulls(size)
        }
    }


}
