/*
 * Gson response model for a list of SCSessionModel entries that also carries a nullable sync_id,
 * filled from the "sync_id" JSON key.
 */
package com.pririnia.main.sleepcare.model

import android.os.Parcelable
import com.pririnia.network.handler.GsonDataArrayClass
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GsonArrayYourSessionResponse: GsonDataArrayClass<SCSessionModel>(), Parcelable {
    internal var TAG_DATA = "GsonArrayYourSessionResponse"

    @SerializedName("sync_id")
    @Expose
    var sync_id: String? = null
}
