/*
 * Holds one user's session, login, alert-tone, unread-reminder and appointment-reminder settings,
 * and moves them between Android components as a Parcelable. The no-argument constructor gives
 * every field its default. writeToParcel puts a chosen subset of fields into a Parcel, and the
 * Parcel constructor reads them back in the same order. CREATOR lets the framework rebuild
 * instances through that constructor. myDefaultMenu, userType, fontSize and appLanguage are not
 * written, so a rebuilt copy holds their defaults. designationType is computed from userModel
 * rather than stored.
 */
package com.pririnia.main.sync

import android.os.Parcel
import android.os.Parcelable
import com.pririnia.main.home.NavigationUtils
import com.pririnia.main.user.UserModel
import com.pririnia.utils.Common
import com.pririnia.utils.Constants

/**
 * The empty primary constructor runs every field initializer, and the Parcel constructor delegates
 * to it first, so any field it does not read keeps the default shown here.
 */
class DataSyncDetails() : Parcelable {
    var isDataSynced: Boolean = false
    var isSyncApptUTC: Boolean = false
    var myDefaultMenu: NavigationUtils.APP_MENU? = null

    var userName: String? = null
    var email: String? = null

    var pririniaName: String? = null
    /**
     * Non-null with an empty default, so callers never need a null check; the Parcel read turns a
     * null string into "".
     */
    var loginDateTime: String = ""
    var profilePic: String? = null

    var userType: Constants.USER? = null
    var businessCategory: String = ""

    var apiKey: String = ""

    var logoutDateTime: Long = 0
    var userModel: UserModel? = null

    /**
     * Starts at -1 and is written and read as a plain Int.
     */
    var passcode: Int = -1
    var isOOMEnable: Boolean = false

    var isManual: Boolean = false
    var isFingerLock: Boolean = false

    var ringToneurl: String? = null
    var callTuneUri: String? = null
    var messageTuneUri: String? = null
    var apptTuneUri: String? = null

    var isMessageAlertEnable: Boolean = true
    var isCallAlertEnable: Boolean = true
    var isApptAlertEnable: Boolean = true

    var isUnreadMsgAlertEnable: Boolean = false
    var isUnreadApptAlertEnable: Boolean = false
    var isUnreadCallAlertEnable: Boolean = false

    /**
     * These three intervals share a default of 2 and are restored as plain Ints with no range
     * check.
     */
    var unreadMsgInterval: Int = 2
    var unreadApptInterval: Int = 2
    var unreadCallInterval: Int = 2

    var is1DayPtpEvisitEnable: Boolean = false
    var is1HourPtpEvisitEnable: Boolean = false

    var is15MinutePtpEvisitEnable: Boolean = false

    var is1DayPtpOfficeEnable: Boolean = false
    var is1HourPtpOfficeEnable: Boolean = false

    var is15MinutePtpOfficeEnable: Boolean = false

    var is1DayPtpHouseCallEnable: Boolean = false
    var is1HourPtpHouseCallEnable: Boolean = false

    var is15MinutePtpHouseCallEnable: Boolean = false

    var is1DayPtpHealthProgramEnable: Boolean = false
    var is1HourPtpHealthProgramEnable: Boolean = false

    var is15MinutePtpHealthProgramEnable: Boolean = false

    var is1DayPrpEvisitEnable: Boolean = false
    var is1HourPrpEvisitEnable: Boolean = false

    var is15MinutePrpEvisitEnable: Boolean = false

    var isMinimizeEnable: Boolean = false
    var isAutoDownload: Boolean = true

    var compressDialogCount: Int = 0
    /**
     * Derived on each read and not stored. It yields userModel's designationType, or null when
     * userModel or that value is null, so it survives a parcel round trip only through userModel.
     */
    val designationType: Constants.USER?
        get() {
            if (userModel?.designationType != null) return userModel!!.designationType
            else return null
        }
    var fontSize: Constants.FontSize = Constants.FontSize.SMALL
    var appLanguage: Constants.AppLanguages = Constants.AppLanguages.ENGLISH
    /**
     * Taken from Common.self.currentVersionCode when the object is built. The Parcel constructor
     * then overwrites it with the stored value, so a restored copy reports the version that was
     * written, not the running one.
     */
    var lastUpdateAppVersion: Int = Common.self.currentVersionCode

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in one method without the other shifts every later read. For example, dropping the
     * isManual read would put its byte into isFingerLock and misalign everything after it.
     */
    constructor(parcel: Parcel) : this() {
        isDataSynced = parcel.readByte() != 0.toByte()
        isSyncApptUTC = parcel.readByte() != 0.toByte()
        userName = parcel.readString()
        email = parcel.readString()
        pririniaName = parcel.readString()
        // readString can return null, and the elvis fallback keeps these non-null properties
        // valid; businessCategory and apiKey below follow the same rule.
        loginDateTime = parcel.readString() ?: ""
        profilePic = parcel.readString()
        businessCategory = parcel.readString() ?: ""
        apiKey = parcel.readString() ?: ""
        logoutDateTime = parcel.readLong()
        // Uses UserModel's class loader so the nested Parcelable can be resolved, and gives null
        // when null was written.
        userModel = parcel.readParcelable(UserModel::class.java.classLoader)
        passcode = parcel.readInt()
        isOOMEnable = parcel.readByte() != 0.toByte()
        isManual = parcel.readByte() != 0.toByte()
        isFingerLock = parcel.readByte() != 0.toByte()
        ringToneurl = parcel.readString()
        callTuneUri = parcel.readString()
        messageTuneUri = parcel.readString()
        apptTuneUri = parcel.readString()
        isMessageAlertEnable = parcel.readByte() != 0.toByte()
        isCallAlertEnable = parcel.readByte() != 0.toByte()
        isApptAlertEnable = parcel.readByte() != 0.toByte()
        isUnreadMsgAlertEnable = parcel.readByte() != 0.toByte()
        isUnreadApptAlertEnable = parcel.readByte() != 0.toByte()
        isUnreadCallAlertEnable = parcel.readByte() != 0.toByte()
        unreadMsgInterval = parcel.readInt()
        unreadApptInterval = parcel.readInt()
        unreadCallInterval = parcel.readInt()
        // These fifteen reminder flags are read in the same fixed order: 1 day, 1 hour, then 15
        // minutes for each kind.
        is1DayPtpEvisitEnable = parcel.readByte() != 0.toByte()
        is1HourPtpEvisitEnable = parcel.readByte() != 0.toByte()
        is15MinutePtpEvisitEnable = parcel.readByte() != 0.toByte()
        is1DayPtpOfficeEnable = parcel.readByte() != 0.toByte()
        is1HourPtpOfficeEnable = parcel.readByte() != 0.toByte()
        is15MinutePtpOfficeEnable = parcel.readByte() != 0.toByte()
        is1DayPtpHouseCallEnable = parcel.readByte() != 0.toByte()
        is1HourPtpHouseCallEnable = parcel.readByte() != 0.toByte()
        is15MinutePtpHouseCallEnable = parcel.readByte() != 0.toByte()
        is1DayPtpHealthProgramEnable = parcel.readByte() != 0.toByte()
        is1HourPtpHealthProgramEnable = parcel.readByte() != 0.toByte()
        is15MinutePtpHealthProgramEnable = parcel.readByte() != 0.toByte()
        is1DayPrpEvisitEnable = parcel.readByte() != 0.toByte()
        is1HourPrpEvisitEnable = parcel.readByte() != 0.toByte()
        is15MinutePrpEvisitEnable = parcel.readByte() != 0.toByte()
        isMinimizeEnable = parcel.readByte() != 0.toByte()
        isAutoDownload = parcel.readByte() != 0.toByte()
        compressDialogCount = parcel.readInt()
        lastUpdateAppVersion = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each Boolean is stored as the byte 1 or 0, and the reader treats any nonzero byte as
        // true.
        parcel.writeByte(if (isDataSynced) 1 else 0)
        parcel.writeByte(if (isSyncApptUTC) 1 else 0)
        parcel.writeString(userName)
        parcel.writeString(email)
        parcel.writeString(pririniaName)
        parcel.writeString(loginDateTime)
        parcel.writeString(profilePic)
        parcel.writeString(businessCategory)
        parcel.writeString(apiKey)
        parcel.writeLong(logoutDateTime)
        // Passes the caller's flags through to the nested UserModel; a null userModel is written
        // and later read back as null.
        parcel.writeParcelable(userModel, flags)
        parcel.writeInt(passcode)
        parcel.writeByte(if (isOOMEnable) 1 else 0)
        parcel.writeByte(if (isManual) 1 else 0)
        parcel.writeByte(if (isFingerLock) 1 else 0)
        parcel.writeString(ringToneurl)
        parcel.writeString(callTuneUri)
        parcel.writeString(messageTuneUri)
        parcel.writeString(apptTuneUri)
        parcel.writeByte(if (isMessageAlertEnable) 1 else 0)
        parcel.writeByte(if (isCallAlertEnable) 1 else 0)
        parcel.writeByte(if (isApptAlertEnable) 1 else 0)
        parcel.writeByte(if (isUnreadMsgAlertEnable) 1 else 0)
        parcel.writeByte(if (isUnreadApptAlertEnable) 1 else 0)
        parcel.writeByte(if (isUnreadCallAlertEnable) 1 else 0)
        parcel.writeInt(unreadMsgInterval)
        parcel.writeInt(unreadApptInterval)
        parcel.writeInt(unreadCallInterval)
        parcel.writeByte(if (is1DayPtpEvisitEnable) 1 else 0)
        parcel.writeByte(if (is1HourPtpEvisitEnable) 1 else 0)
        parcel.writeByte(if (is15MinutePtpEvisitEnable) 1 else 0)
        parcel.writeByte(if (is1DayPtpOfficeEnable) 1 else 0)
        parcel.writeByte(if (is1HourPtpOfficeEnable) 1 else 0)
        parcel.writeByte(if (is15MinutePtpOfficeEnable) 1 else 0)
        parcel.writeByte(if (is1DayPtpHouseCallEnable) 1 else 0)
        parcel.writeByte(if (is1HourPtpHouseCallEnable) 1 else 0)
        parcel.writeByte(if (is15MinutePtpHouseCallEnable) 1 else 0)
        parcel.writeByte(if (is1DayPtpHealthProgramEnable) 1 else 0)
        parcel.writeByte(if (is1HourPtpHealthProgramEnable) 1 else 0)
        parcel.writeByte(if (is15MinutePtpHealthProgramEnable) 1 else 0)
        parcel.writeByte(if (is1DayPrpEvisitEnable) 1 else 0)
        parcel.writeByte(if (is1HourPrpEvisitEnable) 1 else 0)
        parcel.writeByte(if (is15MinutePrpEvisitEnable) 1 else 0)
        parcel.writeByte(if (isMinimizeEnable) 1 else 0)
        parcel.writeByte(if (isAutoDownload) 1 else 0)
        // These two Ints end the layout, so a new field appended after them needs only a matching
        // read at the end of the Parcel constructor.
        parcel.writeInt(compressDialogCount)
        parcel.writeInt(lastUpdateAppVersion)
    }

    /**
     * Returns 0 because the written fields hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up that static field to unparcel the
     * class. createFromParcel hands off to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<DataSyncDetails> {
        override fun createFromParcel(parcel: Parcel): DataSyncDetails {
            return DataSyncDetails(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, which the framework fills in
         * later.
         */
        override fun newArray(size: Int): Array<DataSyncDetails?> {
            return arrayOfNulls(size)
        }
    }

}
