package com.pririnia.main.securerx.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One entry of the bill_to_address / ship_to_address lists of a lab order's details. Country, state
 * and county are numeric ids sent as text.
 */
open class AddressBillShipLabModel {
    @Expose
    @SerializedName("address1")
    var address1: String? = null

    @Expose
    @SerializedName("address2")
    var address2: String? = null

    @Expose
    @SerializedName("city")
    var city: String? = null

    @Expose
    @SerializedName("country")
    var country: String? = null

    @Expose
    @SerializedName("state")
    var state: String? = null

    @Expose
    @SerializedName("county")
    var county: String? = null

    @Expose
    @SerializedName("zip")
    var zip: String? = null
}
