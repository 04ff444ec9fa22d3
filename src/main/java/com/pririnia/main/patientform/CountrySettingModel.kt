/*
 * Holds one country's settings as stored in Realm under the primary key country_id and filled by
 * Gson from the JSON keys. The settings cover phone-number length, zip, state and county display,
 * labels and rules, date format, currency, prescribing and a provider-id label. Instances cross
 * Android component boundaries as Parcelables: writeToParcel and the Parcel constructor move the
 * twenty fields in one fixed order that both must keep. Equality matches two settings by positive
 * id, or otherwise by country code.
 */
package com.pririnia.main.patientform

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CountrySettingModel() : RealmObject(), Parcelable {
    /**
     * Zero is the default for an unset id, and equals only trusts the id when both sides are above
     * zero.
     */
    @PrimaryKey
    @SerializedName("country_id")
    @Expose
    var country_id: Int = 0
    @SerializedName("code")
    @Expose
    var code: String? = null
    @SerializedName("cell_min_length")
    @Expose
    var cell_min_length: Int = 0
    /**
     * Gson builds this class through its no-argument constructor, so the defaults 10 here and 6
     * for zip_max_length stay in place when the JSON omits the key.
     */
    @SerializedName("cell_max_length")
    @Expose
    var cell_max_length: Int = 10
    /**
     * This flag and the other is_/need_to_/allow_/prescribing_ flags are kept as nullable strings,
     * not booleans, so callers must compare the text themselves.
     */
    @SerializedName("is_zip_required")
    @Expose
    var is_zip_required: String? = null
    @SerializedName("need_to_display_zip")
    @Expose
    var need_to_display_zip: String? = null
    @SerializedName("label_for_zip")
    @Expose
    var label_for_zip: String? = null
    @SerializedName("allow_alphanumeric_zipcode")
    @Expose
    var allow_alphanumeric_zipcode: String? = null
    @SerializedName("zip_min_length")
    @Expose
    var zip_min_length: Int = 0
    @SerializedName("zip_max_length")
    @Expose
    var zip_max_length: Int = 6
    @SerializedName("is_state_required")
    @Expose
    var is_state_required: String? = null
    @SerializedName("need_to_display_state")
    @Expose
    var need_to_display_state: String? = null
    @SerializedName("label_for_state")
    @Expose
    var label_for_state: String? = null
    @SerializedName("is_county_required")
    @Expose
    var is_county_required: String? = null
    @SerializedName("need_to_display_county")
    @Expose
    var need_to_display_county: String? = null
    @SerializedName("label_for_county")
    @Expose
    var label_for_county: String? = null
    @SerializedName("date_format")
    @Expose
    var date_format: String? = null
    @SerializedName("currency")
    @Expose
    var currency: String? = null
    @SerializedName("prescribing_required")
    @Expose
    var prescribing_required: String? = null
    @SerializedName("lbl_provider_id")
    @Expose
    var lbl_provider_id: String? = null

    /**
     * Reads each field in exactly the order writeToParcel writes it. A field added, removed or
     * moved in one method must change the same way in the other, or every later field is read from
     * the wrong slot.
     */
    constructor(parcel: Parcel) : this() {
        country_id = parcel.readInt()
        code = parcel.readString()
        cell_min_length = parcel.readInt()
        cell_max_length = parcel.readInt()
        is_zip_required = parcel.readString()
        need_to_display_zip = parcel.readString()
        label_for_zip = parcel.readString()
        allow_alphanumeric_zipcode = parcel.readString()
        zip_min_length = parcel.readInt()
        zip_max_length = parcel.readInt()
        is_state_required = parcel.readString()
        need_to_display_state = parcel.readString()
        label_for_state = parcel.readString()
        is_county_required = parcel.readString()
        need_to_display_county = parcel.readString()
        label_for_county = parcel.readString()
        date_format = parcel.readString()
        currency = parcel.readString()
        prescribing_required = parcel.readString()
        lbl_provider_id= parcel.readString()
    }



    /**
     * to compare two model object
     * @param other --- model object to be compared
     * @return true if model are equal based on id, or else on code ignoring case, and false otherwise
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is CountrySettingModel) {
            return false
        }
        // A positive id on both sides decides alone. For example, ids 5 and 5 are equal even if
        // the codes differ. If either id is 0, the codes decide, ignoring case, so "US" matches
        // "us". A null code on either side then gives false.
        return if (other.country_id > 0 && this.country_id > 0) {
            this.country_id == other.country_id
        } else if (other.code != null && this.code != null) {
            this.code.equals(other.code, true)
        } else {
            false
        }

    }


    /**
     * Android looks up this CREATOR to rebuild instances from a Parcel. newArray returns an array
     * filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<CountrySettingModel> {
        override fun createFromParcel(parcel: Parcel): CountrySettingModel {
            return CountrySettingModel(parcel)
        }

        override fun newArray(size: Int): Array<CountrySettingModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Same order as the Parcel constructor: ints and strings alternate as the fields are declared.
     * Null strings are written and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(country_id)
        parcel.writeString(code)
        parcel.writeInt(cell_min_length)
        parcel.writeInt(cell_max_length)
        parcel.writeString(is_zip_required)
        parcel.writeString(need_to_display_zip)
        parcel.writeString(label_for_zip)
        parcel.writeString(allow_alphanumeric_zipcode)
        parcel.writeInt(zip_min_length)
        parcel.writeInt(zip_max_length)
        parcel.writeString(is_state_required)
        parcel.writeString(need_to_display_state)
        parcel.writeString(label_for_state)
        parcel.writeString(is_county_required)
        parcel.writeString(need_to_display_county)
        parcel.writeString(label_for_county)
        parcel.writeString(date_format)
        parcel.writeString(currency)
        parcel.writeString(prescribing_required)
        parcel.writeString(lbl_provider_id)
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
}
