/*
 * Holds one user's prescribing details, read from JSON by Gson through the serialized names and
 * stored by Realm under the user_id primary key. The object can be passed between Android
 * components as a Parcelable, but only the signature, npi, dea and the three previlege values make
 * that trip. Equality depends on user_id alone.
 */
package com.pririnia.main.securerx.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField

open class RxInfo : RealmObject, Parcelable {

    @SerializedName("user_id")
    @Expose
    @PrimaryKey
    @RealmField(name = "user_id")
    var user_id : Long? = null

    @SerializedName("signature")
    @Expose
    var signature: String? = null

    @SerializedName("npi")
    @Expose
    var npi: String? = null

    @SerializedName("dea")
    @Expose
    var dea : String? = null

    @SerializedName("previlege_rx")
    @Expose
    var previlege_rx: Int = 0

    @SerializedName("previlege_lab")
    @Expose
    var previlege_lab: Int = 0

    @SerializedName("previlege_qr")
    @Expose
    var previlege_qr: Int = 0

    @SerializedName("licenses")
    @Expose
    var licenses: RealmList<License>? = null

    // Two entries are equal only when both carry the same positive user id.
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other is RxInfo) {
            // A null id counts as 0. So ids 7 and 7 are equal, while null against null gives
            // false, even when an object is compared with itself.
            if ((this.user_id ?: 0L) > 0 && (other.user_id ?: 0L) > 0) {
                return this.user_id == other.user_id
            }
        }
        return false
    }

    constructor()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the parcel constructor's read order. user_id and licenses are not
     * written, so a recreated copy has them null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(signature)
        parcel.writeString(npi)
        parcel.writeString(dea)
        parcel.writeInt(previlege_rx)
        parcel.writeInt(previlege_lab)
        parcel.writeInt(previlege_qr)
    }

    constructor(parcel: Parcel) : this() {
        this.signature = parcel.readString()
        this.npi = parcel.readString()
        this.dea = parcel.readString()
        this.previlege_rx = parcel.readInt()
        this.previlege_lab = parcel.readInt()
        this.previlege_qr = parcel.readInt()
    }

    companion object CREATOR : Parcelable.Creator<RxInfo> {
        override fun createFromParcel(parcel: Parcel): RxInfo {
            return RxInfo(parcel)
        }

        override fun newArray(size: Int): Array<RxInfo?> {
            return arrayOfNulls(size)
        }
    }
}
