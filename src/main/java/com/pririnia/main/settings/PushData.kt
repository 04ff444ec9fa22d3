/*
 * Gson model for a push payload that maps the JSON keys alert, reciever and message; recieverId
 * stays 0 when the key is absent.
 */
package com.pririnia.main.settings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PushData {
    @SerializedName("alert")
    @Expose
    var alert: String? = null

    @SerializedName("reciever")
    @Expose
    var recieverId = 0

    @SerializedName("message")
    @Expose
    var message: String? = null
}
