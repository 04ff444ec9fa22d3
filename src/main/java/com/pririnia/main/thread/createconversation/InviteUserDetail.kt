package com.pririnia.main.thread.createconversation

import android.os.Parcel
import android.os.Parcelable
import com.pririnia.main.thread.inviteuser.AddUserDetailsDialog

/**
 * A new user invited into a conversation by mobile number or email (receiver), with the details
 * entered for the invitation. isUserDetailSaved is true once those details passed validation.
 */
class InviteUserDetail() : Parcelable {

    /**
     * Position of the user in the invite list; two entries are the same user when the ids match.
     */
    var id: Int = 0

    var conversationType: CONVERSATION_TYPE? = null

    /**
     * The mobile number or email address the invitation goes to.
     */
    var receiver: String? = null

    var userType: AddUserDetailsDialog.USER_TYPE_LIST? = AddUserDetailsDialog.USER_TYPE_LIST.PATIENT

    var firstName: String? = null

    var lastName: String? = null

    var businessName: String? = null

    var phoneNumber: String? = null

    var email: String? = null

    var city: String? = null

    /**
     * 0 or less means no state.
     */
    var stateId: Int = 0

    /**
     * Date of birth in the DAY_DATE_YMD format.
     */
    var dob: String? = null

    /**
     * 0 male, 1 female.
     */
    var gender: Int? = null

    var isUserDetailSaved: Boolean = false

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        conversationType = parcel.readString()?.let { CONVERSATION_TYPE.valueOf(it) }
        receiver = parcel.readString()
        userType = parcel.readString()?.let { AddUserDetailsDialog.USER_TYPE_LIST.valueOf(it) }
        firstName = parcel.readString()
        lastName = parcel.readString()
        businessName = parcel.readString()
        phoneNumber = parcel.readString()
        email = parcel.readString()
        city = parcel.readString()
        stateId = parcel.readInt()
        dob = parcel.readString()
        gender = parcel.readValue(Int::class.java.classLoader) as? Int
        isUserDetailSaved = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(conversationType?.name)
        parcel.writeString(receiver)
        parcel.writeString(userType?.name)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(businessName)
        parcel.writeString(phoneNumber)
        parcel.writeString(email)
        parcel.writeString(city)
        parcel.writeInt(stateId)
        parcel.writeString(dob)
        parcel.writeValue(gender)
        parcel.writeByte(if (isUserDetailSaved) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return other is InviteUserDetail && other.id == id
    }

    override fun hashCode(): Int {
        return id
    }

    enum class CONVERSATION_TYPE {
        EMAIL, MOBILE
    }

    companion object CREATOR : Parcelable.Creator<InviteUserDetail> {
        override fun createFromParcel(parcel: Parcel): InviteUserDetail {
            return InviteUserDetail(parcel)
        }

        override fun newArray(size: Int): Array<InviteUserDetail?> {
            return arrayOfNulls(size)
        }
    }
}
