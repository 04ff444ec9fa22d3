/*
 * Holds per-user switches and labels from a sync response, filled by Gson from the JSON keys, and
 * carries them through an Android Parcel. The Parcel constructor first runs the no-argument
 * primary constructor, then reads the fourteen fields in the order writeToParcel writes them.
 * Neither side touches the GSONDataObjectClass base, so the two stay symmetric and must change
 * together.
 */
package com.pririnia.main.securerx.model

import android.os.Parcel
import android.os.Parcelable
import com.pririnia.network.handler.GSONDataObjectClass
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class GsonRxSyncUserData():GSONDataObjectClass<SecureRxSyncUserData>(), Parcelable {

    /**
     * Defaults to 1 when the JSON omits the key; as a non-null Int it is written with writeInt and
     * read back with readInt.
     */
    @Expose
    @SerializedName("is_paid")
    var is_paid:Int = 1


    @Expose
    @SerializedName("collaborative")
    var collaborative:String? = null

    @Expose
    @SerializedName("getaconsult")
    var getaconsult:String? = null

    @Expose
    @SerializedName("quickreferral")
    var quickreferral:String? = null

    @Expose
    @SerializedName("messagerx")
    var messagerx:String? = null

    /**
     * The JSON key is messagelabrx while the property is labrx; renaming the property does not
     * change what Gson reads.
     */
    @Expose
    @SerializedName("messagelabrx")
    var labrx:String? = null

    /**
     * As with labrx, the JSON key messageimagerx differs from the property name.
     */
    @Expose
    @SerializedName("messageimagerx")
    var imagerx:String? = null

    @Expose
    @SerializedName("geofence")
    var geofence:String? = null

    @Expose
    @SerializedName("telepharmacy")
    var telepharmacy:String? = null


    @Expose
    @SerializedName("covidcredential")
    var covidcredential:String? = null

    @Expose
    @SerializedName("phonecall")
    var phonecall:String? = null

    //show_on_demand_tab, show_collab_tab,lbl_on_demand_tab

    @Expose
    @SerializedName("show_on_demand_tab")
    var show_on_demand_tab:String? = null

    @Expose
    @SerializedName("show_collab_tab")
    var show_collab_tab:String? = null

    @Expose
    @SerializedName("lbl_on_demand_tab")
    var lbl_on_demand_tab:String? = null


    /**
     * Delegates to this(), so the base object is built empty rather than from the parcel, and
     * every property initializer, including is_paid = 1, runs before the reads below overwrite it.
     */
    constructor(parcel: Parcel) : this() {
        is_paid = parcel.readInt()
        collaborative = parcel.readString()
        getaconsult = parcel.readString()
        quickreferral = parcel.readString()
        messagerx = parcel.readString()
        labrx = parcel.readString()
        imagerx = parcel.readString()
        geofence = parcel.readString()
        telepharmacy = parcel.readString()
        covidcredential = parcel.readString()
        phonecall = parcel.readString()
        show_on_demand_tab = parcel.readString()
        show_collab_tab = parcel.readString()
        lbl_on_demand_tab = parcel.readString()
    }

    /**
     * Writes no base-class data, matching the Parcel constructor, so is_paid is the first value in
     * the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(is_paid)
        parcel.writeString(collaborative)
        parcel.writeString(getaconsult)
        parcel.writeString(quickreferral)
        parcel.writeString(messagerx)
        parcel.writeString(labrx)
        parcel.writeString(imagerx)
        parcel.writeString(geofence)
        parcel.writeString(telepharmacy)
        parcel.writeString(covidcredential)
        parcel.writeString(phonecall)
        parcel.writeString(show_on_demand_tab)
        parcel.writeString(show_collab_tab)
        parcel.writeString(lbl_on_demand_tab)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Exposed as the static CREATOR field that Android uses to rebuild this type from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<GsonRxSyncUserData> {
        override fun createFromParcel(parcel: Parcel): GsonRxSyncUserData {
            return GsonRxSyncUserData(parcel)
        }

        override fun newArray(size: Int): Array<GsonRxSyncUserData?> {
            return arrayOfNulls(size)
        }
    }


}
