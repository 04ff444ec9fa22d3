/*
 * Gson model of a push payload with alert text, a receiver id read from the key spelled
 * "reciever", and a message.
 */
package com.pririnia.network.handler

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PushData {

    @Expose
    @SerializedName("alert")
    var alert: String? = null

    @Expose
    @SerializedName("reciever")
    var recieverId: Int = 0

    @Expose
    @SerializedName("message")
    var message: String? = null

}
