/*
 * Holds the people, reason, attachment and patient flag for a quick referral, and lets the object
 * pass between Android components as a Parcelable. writeToParcel writes the three user models, two
 * strings and one byte in a fixed order. The Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same order.
 */
package com.pririnia.main.quickreferral

import android.os.Parcel
import android.os.Parcelable
import com.pririnia.main.user.UserModel

class QuickReferralPreferenceData() :
    Parcelable {
    var referredToUserData: UserModel? = null
    var referringByUserData: UserModel? = null
    var patientUserData: UserModel? = null
    var reasonForReferral: String? = null
    var attachment: String? = null
    var isIncludePatient: Boolean = false

    enum class DESIGNATION {
        HEALTHCARE,
        BEHAVIOURAL_HEALTHCARE,
        WELLNESS_PROFESSIONAL,
        PHARMACIST
    }

    internal var designation: DESIGNATION? = null

    /**
     * The reads must keep the exact order that writeToParcel uses. A Parcel carries no field
     * names, so swapping two reads would put one user's data into another field.
     */
    constructor(parcel: Parcel) : this() {
        referredToUserData = parcel.readParcelable(UserModel::class.java.classLoader)
        referringByUserData = parcel.readParcelable(UserModel::class.java.classLoader)
        patientUserData = parcel.readParcelable(UserModel::class.java.classLoader)
        reasonForReferral = parcel.readString()
        attachment = parcel.readString()
        // The Boolean travels as one byte: true is written as 1, and any nonzero byte reads back
        // as true.
        isIncludePatient = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(referredToUserData, flags)
        parcel.writeParcelable(referringByUserData, flags)
        parcel.writeParcelable(patientUserData, flags)
        parcel.writeString(reasonForReferral)
        parcel.writeString(attachment)
        parcel.writeByte(if (isIncludePatient) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuickReferralPreferenceData> {
        override fun createFromParcel(parcel: Parcel): QuickReferralPreferenceData {
            return QuickReferralPreferenceData(parcel)
        }

        override fun newArray(size: Int): Array<QuickReferralPreferenceData?> {
            return arrayOfNulls(size)
        }
    }
}
