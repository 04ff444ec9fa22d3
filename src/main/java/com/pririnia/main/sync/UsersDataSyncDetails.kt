/*
 * Keeps per-user sync and profile details in a map keyed by user id, along with the last login,
 * switch and logout user ids. Most accessors first call initUserSyncDetailsIfNot, which adds an
 * empty DataSyncDetails for an unknown id, and then read or write one field on that entry, so even
 * getters can add map entries. The getter of mapUserDataSyncDetails picks the map by server type.
 * Parceling covers only the three user-id longs; neither map is written, so an instance rebuilt
 * from a Parcel starts with empty maps.
 */
package com.pririnia.main.sync

import android.os.Parcel
import android.os.Parcelable
import com.pririnia.ApplicationClass
import com.pririnia.main.home.NavigationUtils
import com.pririnia.main.user.UserModel
import com.pririnia.utils.Common

class UsersDataSyncDetails() : Parcelable {

    // Dev server uses this map; every other server type reads and writes the staging map
    var mapUserDataSyncDetails: MutableMap<Long, DataSyncDetails> = mutableMapOf()
        get() = if (ApplicationClass.self.isDevServerType) field else mapUserDataSyncDetailsStaging

    /**
     * LinkedHashMap keeps insertion order, so iterating its keys follows the order in which users
     * were first added.
     */
    private val mapUserDataSyncDetailsStaging : MutableMap<Long, DataSyncDetails> = LinkedHashMap()

    var lastLoginUserId: Long = 0
    var switchUserId: Long = 0
    /**
     * JvmName is needed because these functions would otherwise clash on the JVM with the
     * accessors Kotlin generates for the lastLoginUserId and switchUserId properties.
     */
    @JvmName("lastLoginUserIdValue") fun getLastLoginUserId(): Long = lastLoginUserId
    @JvmName("lastLoginUserIdAssign") fun setLastLoginUserId(userId: Long) { lastLoginUserId = userId }
    @JvmName("switchUserIdAssign") fun setSwitchUserId(userId: Long) { switchUserId = userId }
    var lastLogoutUserId: Long = 0


    /**
     * Stores only when the details are non-null and the id is positive; a null id becomes 0 and
     * fails the check, so the !! below cannot throw, and ids such as 0 or -5 are silently dropped.
     */
    fun putUserSyncDetails(userId : Long?, dataSyncDetails: DataSyncDetails?) {
        if (dataSyncDetails != null && (userId ?: 0L) > 0L)
            mapUserDataSyncDetails[userId!!] = dataSyncDetails
    }

    fun getUserSyncDetails(userId: Long?): DataSyncDetails? {
        // A null or unknown id gives null.
        return if (mapUserDataSyncDetails.containsKey(userId))
            mapUserDataSyncDetails[userId]
        else
            null
    }

    fun hasUserSyncDetails(userId: Long?) = mapUserDataSyncDetails.containsKey(userId)

    /**
     * Only flips isDataSynced on entries already stored; no new users are added, because every key
     * already has an entry.
     */
    fun setAllUserToUnsyncedStatus(){
        mapUserDataSyncDetails.keys.forEach { setUserDataSynced(it, false) }
    }

    /**
     * Reads the longs in the same order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this() {
        lastLoginUserId = parcel.readLong()
        switchUserId = parcel.readLong()
        lastLogoutUserId = parcel.readLong()
    }

    /**
     * Because putUserSyncDetails ignores ids that are null or not positive, no entry is created
     * for them, and the callers below then return their own fallback values.
     */
    private fun initUserSyncDetailsIfNot(userId: Long?) {
        if (hasUserSyncDetails(userId).not()) {
            putUserSyncDetails(userId, DataSyncDetails())
        }
    }

    /**
     * Precondition: userModel.apiKey must be non-null, or the !! throws NullPointerException.
     * is_oom maps 1 to true and null or any other number to false. If user_id is not positive,
     * nothing is stored and the block is skipped.
     */
    fun setUserInfo(userModel: UserModel, loginDateTime:String) {
        initUserSyncDetailsIfNot(userModel.user_id)

        if (getUserSyncDetails(userModel.user_id) != null) {
            getUserSyncDetails(userModel.user_id)?.userModel = userModel
            getUserSyncDetails(userModel.user_id)?.loginDateTime = loginDateTime
            getUserSyncDetails(userModel.user_id)?.userName = userModel.name
            getUserSyncDetails(userModel.user_id)?.userType = userModel.userType
            getUserSyncDetails(userModel.user_id)?.profilePic = userModel.profile_pic
            getUserSyncDetails(userModel.user_id)?.businessCategory = userModel.business_category
            getUserSyncDetails(userModel.user_id)?.apiKey = userModel.apiKey!!
            getUserSyncDetails(userModel.user_id)?.email = userModel.email
            getUserSyncDetails(userModel.user_id)?.pririniaName = userModel.pririnia_handle
            getUserSyncDetails(userModel.user_id)?.isOOMEnable = (userModel.is_oom ?: 0) == 1
            getUserSyncDetails(userModel.user_id)?.lastUpdateAppVersion = Common.self.currentVersionCode
        }
    }

    /**
     * Returns an empty string when no entry exists, e.g. for user id 0.
     */
    fun getUserLoginTime(userId: Long) : String {
        initUserSyncDetailsIfNot(userId)
        return getUserSyncDetails(userId)?.loginDateTime ?: ""
    }

    fun setUserLogoutTime(userId: Long, logoutDateTime: Long) {
        initUserSyncDetailsIfNot(userId)
        getUserSyncDetails(userId)?.logoutDateTime = logoutDateTime
    }

    fun getUserLogoutTime(userId: Long) : Long {
        initUserSyncDetailsIfNot(userId)
        return getUserSyncDetails(userId)?.logoutDateTime ?: 0L
    }

    /**
     * Returns -1 when no entry exists.
     */
    fun getPasscode(userId: Long) : Int {
        initUserSyncDetailsIfNot(userId)
        return getUserSyncDetails(userId)?.passcode ?: -1
    }

    fun setUserDataSynced(userId: Long?, isDataSynced: Boolean) {
        initUserSyncDetailsIfNot(userId)
        getUserSyncDetails(userId)?.isDataSynced = isDataSynced
    }

    /**
     * Unlike most getters this does not create an entry, so an unknown user reads false without
     * changing the map.
     */
    fun isUserDataSynced(userId: Long): Boolean {
        return getUserSyncDetails(userId)?.isDataSynced ?: false
    }

    /**
     * The isDataSynced argument is stored into the isSyncApptUTC flag, not into isDataSynced.
     */
    fun setUserSyncApptUTC(userId: Long?, isDataSynced: Boolean) {
        initUserSyncDetailsIfNot(userId)
        getUserSyncDetails(userId)?.isSyncApptUTC = isDataSynced
    }

    fun isUserSyncApptUTC(userId: Long): Boolean {
        return getUserSyncDetails(userId)?.isSyncApptUTC ?: false
    }

    fun getUserData(userId: Long?): UserModel? {
        initUserSyncDetailsIfNot(userId)
        return getUserSyncDetails(userId)?.userModel
    }

    fun getUserName(userId: Long): String? {
        initUserSyncDetailsIfNot(userId)
        return getUserSyncDetails(userId)?.userName
    }

    fun getProfilePic(userId: Long): String? {
        initUserSyncDetailsIfNot(userId)
        return getUserSyncDetails(userId)?.profilePic
    }

    fun getEmail(userId: Long): String? {
        initUserSyncDetailsIfNot(userId)
        return getUserSyncDetails(userId)?.email
    }

    fun getStateCode(userId: Long): String? {
        initUserSyncDetailsIfNot(userId)
        return getUserSyncDetails(userId)?.userModel?.state
    }
    fun getPririniaName(userId: Long): String? {
        initUserSyncDetailsIfNot(userId)
        return getUserSyncDetails(userId)?.pririniaName
    }
    /**
     * Falls back to false when no entry exists.
     */
    fun isMinimizeEnable(userId: Long?): Boolean {
        initUserSyncDetailsIfNot(userId)
        return getUserSyncDetails(userId)?.isMinimizeEnable ?: false
    }

    fun isOOMEnable(userId: Long?): Boolean {
        initUserSyncDetailsIfNot(userId)
        return getUserSyncDetails(userId)?.isOOMEnable ?: false
    }

    /**
     * A null argument is stored as false.
     */
    fun setMinimizeEnable(userId: Long?, minimizeEnable: Boolean?) {
        initUserSyncDetailsIfNot(userId)
        getUserSyncDetails(userId)?.isMinimizeEnable = minimizeEnable ?: false
    }
    /**
     * Falls back to true when no entry exists, matching the setter below, which stores null as
     * true.
     */
    fun isAutoDownload(userId: Long?): Boolean {
        initUserSyncDetailsIfNot(userId)
        return getUserSyncDetails(userId)?.isAutoDownload ?: true
    }
    fun setAutoDownload(userId: Long?, autoDownload: Boolean?) {
        initUserSyncDetailsIfNot(userId)
        getUserSyncDetails(userId)?.isAutoDownload = autoDownload ?: true
    }

    fun setMyDefaultMenu(userId: Long, appMenu: NavigationUtils.APP_MENU) {
        initUserSyncDetailsIfNot(userId)
        getUserSyncDetails(userId)?.myDefaultMenu = appMenu
    }

    fun setMessageSound(userId: Long, messageSoundUri: String?) {
        initUserSyncDetailsIfNot(userId)
        getUserSyncDetails(userId)?.messageTuneUri = messageSoundUri
    }
    fun setApptSound(userId: Long, apptSoundUri: String?) {
        initUserSyncDetailsIfNot(userId)
        getUserSyncDetails(userId)?.apptTuneUri = apptSoundUri
    }
    fun setCallSound(userId: Long, callSoundUri: String?) {
        initUserSyncDetailsIfNot(userId)
        getUserSyncDetails(userId)?.callTuneUri = callSoundUri
    }

    fun setCompressDialogCount(userId: Long?, compressDialogCount: Int) {
        initUserSyncDetailsIfNot(userId)
        getUserSyncDetails(userId)?.compressDialogCount = compressDialogCount
    }

    /**
     * Falls back to APP_MENU.MESSAGE when no entry exists.
     */
    fun getMyDefaultMenu(userId: Long) : NavigationUtils.APP_MENU {
        initUserSyncDetailsIfNot(userId)
        return getUserSyncDetails(userId)?.myDefaultMenu ?: NavigationUtils.APP_MENU.MESSAGE
    }

    /**
     * The write order must match the read order in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(lastLoginUserId)
        parcel.writeLong(switchUserId)
        parcel.writeLong(lastLogoutUserId)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Parcelable creator through a static field named CREATOR, which this named
     * companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<UsersDataSyncDetails> {

        override fun createFromParcel(parcel: Parcel): UsersDataSyncDetails {
            return UsersDataSyncDetails(parcel)
        }

        override fun newArray(size: Int): Array<UsersDataSyncDetails?> {
            return arrayOfNulls(size)
        }

    }


}
