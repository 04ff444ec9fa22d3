/*
 * Models the invite-user response. Gson fills the new-user list and two integers, while parceling
 * carries only the two integers, so a parceled copy has a null newUsers.
 */
package com.pririnia.main.thread.createconversation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InviteUserDataResponse() : Parcelable {
    @Expose
    @SerializedName("new_users")
    var newUsers: ArrayList<NewUser>? = null

    /**
     * Bound to the JSON key with_new_users, the same key that NewUser.fromUpsell uses.
     */
    @Expose
    @SerializedName("with_new_users")
    var fromUpsell: Int? = null

    @Expose
    @SerializedName("statuscode")
    var statuscode: Int? = null

    /**
     * readValue lets a null written by writeToParcel come back as null; the read order must match
     * the write order, with fromUpsell first.
     */
    constructor(parcel: Parcel) : this() {
        fromUpsell = parcel.readValue(Int::class.java.classLoader) as? Int
        statuscode = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(fromUpsell)
        parcel.writeValue(statuscode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * One entry of new_users: a field/value string pair plus its own with_new_users flag.
     */
    inner class NewUser {
        @Expose
        @SerializedName("with_new_users")
        var fromUpsell: Int? = null

        @Expose
        @SerializedName("field")
        var field: String? = null

        @Expose
        @SerializedName("value")
        var value: String? = null
    }

    companion object CREATOR : Parcelable.Creator<InviteUserDataResponse> {
        override fun createFromParcel(parcel: Parcel): InviteUserDataResponse {
            return InviteUserDataResponse(parcel)
        }

        override fun newArray(size: Int): Array<InviteUserDataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
