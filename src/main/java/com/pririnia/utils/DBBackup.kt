/*
 * Lazy singleton that reads and updates the per-user login and sync record held by
 * ApplicationClass and persisted through AppPreference. Setters fetch that record, create an empty
 * UsersDataSyncDetails when none exists, change it and write it back with
 * AppPreference.setUserDataSyncDetails; the checks only read it.
 */
package com.pririnia.utils

import android.content.Context
import com.pririnia.ApplicationClass
import com.pririnia.main.sync.UsersDataSyncDetails
import com.pririnia.main.user.UserModel

class DBBackup private constructor() {
    private val TAG = "DBBackup"
    private var common: Common

    init {
        common = Common.self
    }

    fun isUserDataSynced(): Boolean {
        val usersDataSyncDetails =
            ApplicationClass.self.getUsersDataSyncDetails()

        // True only when a record exists, its last login user id is above zero and that user is
        // marked synced, so the 0 stored for a null user never counts.
        return usersDataSyncDetails != null && usersDataSyncDetails.lastLoginUserId > 0 && usersDataSyncDetails.isUserDataSynced(
            usersDataSyncDetails.lastLoginUserId
        )
    }

    /**
     * Any stored status other than Constants.LOGIN_STATUS.ONLINE counts as logged out.
     */
    fun isUserLoggedIn(): Boolean {
        return AppPreference.getUserStatus(ApplicationClass.self) == Constants.LOGIN_STATUS.ONLINE
    }

    fun setLastLoginUser(context: Context, userModel: UserModel?, loginTime: String) {
        var usersDataSyncDetails =
            ApplicationClass.self.getUsersDataSyncDetails()
        if (usersDataSyncDetails == null) {
            usersDataSyncDetails = UsersDataSyncDetails()
        }
        // Clears switchUserId and records the user's id, or 0 when userModel is null.
        usersDataSyncDetails.switchUserId = 0
        usersDataSyncDetails.lastLoginUserId = userModel?.user_id ?: 0
        if (userModel != null) usersDataSyncDetails.setUserInfo(userModel, loginTime)
        AppPreference.setUserDataSyncDetails(context, usersDataSyncDetails)
        // The global auth key is emptied on every call, including with a null user.
        AppMethods.authkey_global = ""
        // USER_ID and USER_TYPE change only for an id above zero; a null user or id 0 leaves them
        // as they were.
        if ((userModel?.user_id ?: 0L) > 0) {
            Constants.USER_ID = userModel?.user_id?.toString()
            Constants.USER_TYPE = if (userModel == null) null else userModel.userType
        }
    }

    fun setUserLogoutTime(context: Context, userId: Long, logoutTime: Long) {
        var usersDataSyncDetails =
            ApplicationClass.self.getUsersDataSyncDetails()
        if (usersDataSyncDetails == null) {
            usersDataSyncDetails = UsersDataSyncDetails()
        }
        usersDataSyncDetails.setUserLogoutTime(userId, logoutTime)
        AppPreference.setUserDataSyncDetails(context, usersDataSyncDetails)
    }

    fun isUserDataSynced(userId: Long): Boolean {
        val usersDataSyncDetails =
            ApplicationClass.self.getUsersDataSyncDetails()
        // No stored record counts as not synced.
        if (usersDataSyncDetails == null) {
            return false
        }

        return usersDataSyncDetails.isUserDataSynced(userId)
    }

    companion object {
        val BACKUP_FOLDER_DEV = "Backup"
        val BACKUP_FOLDER_STAGING = "StagingBackup"
        private var mSelf: DBBackup? = null

        /**
         * Created on first access and reused afterwards.
         */
        val self: DBBackup
            get() {
                if (mSelf == null) {
                    mSelf = DBBackup()
                }

                return mSelf!!
            }
        @JvmName("getSelfFun") fun getSelf(): DBBackup = self
    }
}
