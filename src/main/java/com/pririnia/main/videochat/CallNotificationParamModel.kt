/*
 * Holds the details of one call notification as nullable properties and carries them between
 * Android components through a Parcel. An instance is built empty, from the full argument list, or
 * by CREATOR reading a Parcel. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, because a Parcel is read back by position. A copy rebuilt from a Parcel
 * therefore has callingType null, since only the argument constructor sets it.
 */
package com.pririnia.main.videochat

import android.os.Parcel
import android.os.Parcelable
import com.pririnia.utils.Constants

class CallNotificationParamModel() : Parcelable{

    var isMissedCall: Boolean? = null
    var isIncoming: Boolean? = null
    var userId: Long? = null
    var callLogId: Long? = null
    var callType: Int? = null
    var callSourceId: Long? = null
    var pririniaName: String? = null
    var roomName: String? = null
    var fullName: String? = null
    var profilePic: String? = null
    var callingTimeStamp: Long? = null
    var receiverAction: Int? = null
    var playAudio: Boolean? = null
    var doVibration: Boolean? = null
    var notificationPriority: Int? = null
    var callingType: Constants.CALLING_TYPE? = null

    constructor(parcel: Parcel) : this() {
        // Each read must match writeToParcel's order exactly. readValue returns null where null
        // was written, and as? turns a value of an unexpected type into null instead of throwing.
        isMissedCall = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        isIncoming = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        userId = parcel.readValue(Long::class.java.classLoader) as? Long
        callLogId = parcel.readValue(Long::class.java.classLoader) as? Long
        callType = parcel.readValue(Int::class.java.classLoader) as? Int
        callSourceId = parcel.readValue(Long::class.java.classLoader) as? Long
        // writeString accepts null, so missing text stays null after the round trip.
        pririniaName = parcel.readString()
        roomName = parcel.readString()
        fullName = parcel.readString()
        profilePic = parcel.readString()
        callingTimeStamp = parcel.readValue(Long::class.java.classLoader) as? Long
        receiverAction = parcel.readValue(Int::class.java.classLoader) as? Int
        playAudio = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        doVibration = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        notificationPriority = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    /**
     * The argument order differs from the field order: callingType is sixth and callSourceId is
     * tenth, so positional callers must follow this list. Omitting profilePic stores "", while
     * passing null explicitly stores null.
     */
    constructor(
        isMissedCall: Boolean?,
        isIncoming: Boolean?,
        userId: Long?,
        callLogId: Long?,
        callType: Int?,
        callingType: Constants.CALLING_TYPE?,
        pririniaName: String?,
        roomName: String?,
        fullName: String?,
        callSourceId: Long?,
        callingTimeStamp: Long?,
        receiverAction: Int?,
        notificationPriority: Int?,
        playAudio: Boolean?,
        doVibration: Boolean?,
        profilePic: String?=""
    ) : this() {
        this.isMissedCall = isMissedCall
        this.isIncoming = isIncoming
        this.userId = userId
        this.callLogId = callLogId
        this.callType = callType
        this.callSourceId = callSourceId
        this.callingType = callingType
        this.pririniaName = pririniaName
        this.roomName = roomName
        this.fullName = fullName
        this.callingTimeStamp = callingTimeStamp
        this.receiverAction = receiverAction
        this.playAudio = playAudio
        this.doVibration = doVibration
        this.notificationPriority = notificationPriority
        this.profilePic = profilePic
    }

    // callingType is not written to the parcel
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags each boxed value with its type, which lets nulls be written. This
        // sequence is the layout the Parcel constructor mirrors, so a new field must be added at
        // the same position in both.
        parcel.writeValue(isMissedCall)
        parcel.writeValue(isIncoming)
        parcel.writeValue(userId)
        parcel.writeValue(callLogId)
        parcel.writeValue(callType)
        parcel.writeValue(callSourceId)
        parcel.writeString(pririniaName)
        parcel.writeString(roomName)
        parcel.writeString(fullName)
        parcel.writeString(profilePic)
        parcel.writeValue(callingTimeStamp)
        parcel.writeValue(receiverAction)
        parcel.writeValue(playAudio)
        parcel.writeValue(doVibration)
        parcel.writeValue(notificationPriority)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android finds it as the static CREATOR field when
     * unparceling. newArray returns a null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<CallNotificationParamModel> {
        override fun createFromParcel(parcel: Parcel): CallNotificationParamModel {
            return CallNotificationParamModel(parcel)
        }

        override fun newArray(size: Int): Array<CallNotificationParamModel?> {
            return arrayOfNulls(size)
        }
    }

}
