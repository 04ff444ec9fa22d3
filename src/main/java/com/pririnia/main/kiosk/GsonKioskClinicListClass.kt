/*
 * Holds the parsed kiosk response: Gson fills the clinic check-in links from "checkinurls" and the
 * kiosk profiles from "kiosk_profiles", and both stay null until set.
 */
package com.pririnia.main.kiosk

import android.os.Parcelable
import com.pririnia.network.handler.GSONDataObjectClass
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GsonKioskClinicListClass : GSONDataObjectClass<GsonKioskClinicListClass>(), Parcelable {
    @SerializedName("checkinurls")
    @Expose
    var listKioskClinic: ArrayList<KioskClinicModel>? = null

    @SerializedName("kiosk_profiles")
    @Expose
    var listKioskProfiles: ArrayList<KioskProfileModel>? = null
}
