/*
 * A call log record that Realm stores and that Android can also pass between components as a
 * Parcelable. Fields marked @Ignore are not stored by Realm, but they are still written to and
 * read from the parcel. writeToParcel and the Parcel constructor must handle the fields in the
 * same order. CALL_STATUS converts the stored callStatus int back to an enum. Equality and hashing
 * depend only on id.
 */
package com.pririnia.main.videochat

import android.os.Parcel
import android.os.Parcelable

import com.pririnia.main.user.UserModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField

@Suppress("PropertyName")
open class CallingLogClass() : RealmObject(), Parcelable {

    @Ignore var appointment_name: String? = null
    @Ignore var phone_number: String? = null
    @Ignore var calling_datetime: String? = null
    @Ignore var profilePic: String? = null
    @Ignore var callingUserName: String? = null
    @Ignore var pririniaHandle: String? = null
    @Ignore var mUserModel: UserModel? = null

    /**
     * id is both the Realm primary key and the JSON "id" key, and it is the only field that equals
     * and hashCode use.
     */
    @SerializedName("id")
    @Expose
    @PrimaryKey
    @RealmField(name = "id")
    var id: Long = 0
    var sourceId: Long = 0
    @RealmField(name = "userId")
    var userId: Long = 0
    @RealmField(name = "callStatus")
    var callStatus: Int = 0
    var callType: Int = 0
    var callingType = 0
    var receiverAction = 0
    var threadId: Long = 0
    var destUserId: String? = null
    @RealmField(name = "callTime")
    var callTime: Long = 0
    var startTime: Long = 0
    var endTime: Long = 0
    @RealmField(name = "roomId")
    var roomId: String? = null
    var participantIds: String? = null
    var isInComingCall: Boolean = false
    @Ignore var isUserChecked: Boolean = false
    var isBackground: Boolean = false
    var isGroupCall: Boolean = false
    var payload: String? = null
    var isMessageReplyEnable: Boolean = false
    @Ignore var title: String? = null
    @Ignore
    var sourceType: SOURCE_TYPE? = null


    /**
     * The value of each constant is the int stored in callStatus, so changing a value changes how
     * stored records read back.
     */
    enum class CALL_STATUS constructor(val value: Int) {

        HOLD(0),
        CALLER_ACTIVE_CALL(1),
        RECEIVER_ACTIVE_CALL(2),
        MISSED_CALL(3),
        ACCEPT_CALL(4),
        CALL_FINISH(5),

        //special case for phone call
        PHONE_ACTIVE_CALL(-2);

        companion object {
            /**
             * Scans the constants in order and returns the first whose value matches; null or
             * unmatched input falls back to HOLD, so 7 gives HOLD and -2 gives PHONE_ACTIVE_CALL.
             */
            fun getEnumValue(callStatusTypeValue: Int?): CALL_STATUS {
                for (mCallType in values()) {
                    val codeValue = mCallType.value
                    if (callStatusTypeValue != null && codeValue == callStatusTypeValue)
                        return mCallType
                }
                return HOLD
            }
        }
    }

    enum class CALLLOG constructor(val value: Int) {
        ALL(0),
        MISSED_CALL(1),
        RECEIVER_ACTIVE_CALL(2)
    }

    enum class SOURCE_TYPE constructor(val value: Int) {

        APPOINTMENT(0),
        THREAD(1),
        ADDRESS_BOOK(2);

    }

    /**
     * Two logs with the same id are equal even if every other field differs.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null)
            return false
        val clc = other as CallingLogClass
        return this.id == clc.id
    }

    /**
     * Hashes id alone so that it agrees with equals in hash-based collections.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * The write order here must match the read order in the Parcel constructor, because a parcel
     * holds values without names. Each Boolean is written as one byte, 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(sourceId)
        parcel.writeLong(userId)
        parcel.writeInt(callStatus)
        parcel.writeInt(callType)
        parcel.writeInt(callingType)
        parcel.writeInt(receiverAction)
        parcel.writeLong(threadId)
        parcel.writeString(destUserId)
        parcel.writeLong(callTime)
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
        parcel.writeString(roomId)
        parcel.writeString(participantIds)
        parcel.writeByte((if (isInComingCall) 1 else 0).toByte())
        parcel.writeByte((if (isUserChecked) 1 else 0).toByte())
        parcel.writeByte((if (isBackground) 1 else 0).toByte())
        parcel.writeByte((if (isGroupCall) 1 else 0).toByte())
        parcel.writeString(appointment_name)
        parcel.writeString(phone_number)
        parcel.writeString(calling_datetime)
        parcel.writeString(profilePic)
        parcel.writeString(callingUserName)
        parcel.writeString(pririniaHandle)
        // Read back with UserModel's class loader, so UserModel must itself be Parcelable.
        parcel.writeParcelable(mUserModel, flags)
        parcel.writeString(payload)
        parcel.writeByte((if (isMessageReplyEnable) 1 else 0).toByte())
        parcel.writeString(title)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android calls this creator to rebuild instances and arrays from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<CallingLogClass> {
        override fun createFromParcel(parcel: Parcel): CallingLogClass {
            return CallingLogClass(parcel)
        }

        override fun newArray(size: Int): Array<CallingLogClass?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; adding or moving a field on only
     * one side shifts every value read after it.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        sourceId = parcel.readLong()
        userId = parcel.readLong()
        callStatus = parcel.readInt()
        callType = parcel.readInt()
        callingType = parcel.readInt()
        receiverAction = parcel.readInt()
        threadId = parcel.readLong()
        destUserId = parcel.readString()
        callTime = parcel.readLong()
        startTime = parcel.readLong()
        endTime = parcel.readLong()
        roomId = parcel.readString()
        participantIds = parcel.readString()
        // Any nonzero byte reads as true.
        isInComingCall = parcel.readByte().toInt() != 0
        isUserChecked = parcel.readByte().toInt() != 0
        isBackground = parcel.readByte().toInt() != 0
        isGroupCall = parcel.readByte().toInt() != 0
        appointment_name = parcel.readString()
        phone_number = parcel.readString()
        calling_datetime = parcel.readString()
        profilePic = parcel.readString()
        callingUserName = parcel.readString()
        pririniaHandle = parcel.readString()
        mUserModel = parcel.readParcelable(UserModel::class.java.classLoader)
        payload = parcel.readString()
        isMessageReplyEnable = parcel.readByte().toInt() != 0
        title = parcel.readString()
    }
}
