/*
 * Holds the read_date string that Gson maps for a read status change, on top of the generic
 * GSONDataObjectClass base typed to itself.
 */
package com.pririnia.main.thread.messagemodel

import android.os.Parcelable
import com.pririnia.network.handler.GSONDataObjectClass
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class GsonChangeReadStatus: GSONDataObjectClass<GsonChangeReadStatus>(), Parcelable {
    @Expose
    @SerializedName("read_date")
    var read_date: String? = null

}
