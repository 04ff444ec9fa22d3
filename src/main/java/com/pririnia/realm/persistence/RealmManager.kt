/*
 * RealmManager owns the app's encrypted, per-user Realm database. It builds a configuration from
 * the current user id and an encryption key kept in encryptByte64, opens the default Realm with
 * it, and publishes that instance to AzRealmModule. The configuration is cached in
 * mRealmConfiguration and the open Realm in azRealm until realmCloseAndNullObject clears both, so
 * the next updateRealmInstance rebuilds them. When opening fails, updateRealmInstance retries
 * itself, and after a few failures deleteRealmFile wipes the stored data and marks users as
 * unsynced. The companion's singleton opens the Realm on first access.
 */
package com.pririnia.realm.persistence

import android.annotation.SuppressLint
import android.os.Build
import androidx.collection.LongSparseArray
import com.pririnia.ApplicationClass
import com.pririnia.main.sync.DataSyncDetails
import com.pririnia.main.sync.SyncUtility
import com.pririnia.realm.ModelProvider
import com.pririnia.realm.persistence.preference.SettingsStorage
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.ByteUtility
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.exceptions.RealmMigrationNeededException
import java.io.File
import java.security.SecureRandom
import java.util.concurrent.Semaphore

@SuppressLint("UseSparseArrays")
class RealmManager : SettingsStorage() {

    private val TAG = RealmManager::class.java.simpleName
    private val common: Common = Common.self
    /**
     * Depth of nested retries inside updateRealmInstance: success resets it to 0, and a failed
     * outermost call resets it to 0 once its retries finish.
     */
    var retryUpdateRealm = 0

    /**
     * Maps a thread id to a Realm held for that thread; closeInstance closes and removes every
     * entry.
     */
    var THREAD_INSTANCES: LongSparseArray<Realm> = LongSparseArray()
    internal var azRealm: Realm? = null
    private var mRealmConfiguration: RealmConfiguration? = null

    /**
     * The cached configuration is cleared as well, so the next getRealmConfiguration builds a new
     * one for the current user and key.
     */
    fun realmCloseAndNullObject() {
        AzLog.logI(TAG, "realmCloseAndNullObject")
        azRealm?.close()
        azRealm = null
        mRealmConfiguration = null
    }

    /**
     * Returns null while no user id can be found, even after asking ApplicationClass to load sync
     * details. Otherwise it builds the encrypted configuration once and returns the cached copy on
     * later calls.
     */
    fun getRealmConfiguration(): RealmConfiguration? {
        AzLog.logI(TAG, "getRealmConfiguration")
        if (common.isStringEmpty(Constants.USER_ID)) {
            // The returned value is ignored; USER_ID is checked again after this call, so a user
            // loaded by it lets the configuration be built.
            ApplicationClass.self.getUsersDataSyncDetails()
            if (common.isStringEmpty(Constants.USER_ID)) {
                AzLog.logI(TAG, "Constants.USER_ID : " + Constants.USER_ID + "--> RealmConfiguration null pass")
                return null
            }
        }
        if (mRealmConfiguration == null) {
            val realmConfiguration = RealmConfiguration
                    .Builder()
                    .name(AzRealmConfigModule.REALM_NAME_ENCRYPTED)
                    .encryptionKey(byteArray)
                    .schemaVersion(AzRealmConfigModule.SCHEMA_VERSION)
                    .allowWritesOnUiThread(true)
                    .allowQueriesOnUiThread(true)
                    .migration(AzRealmMigration(true))
                    .build()

            realmConfiguration?.let { mRealmConfiguration = it }
        }
        return mRealmConfiguration
    }

    /**
     * Passing null drops the cache and forces the next getRealmConfiguration to rebuild.
     */
    fun setRealmConfiguration(mRealmConfiguration: RealmConfiguration?) {
        AzLog.logI(TAG, "setRealmConfiguration")
        this.mRealmConfiguration = mRealmConfiguration
    }

    /**
     * Realm needs a 64-byte encryption key. A stored key is reused; without one, 32 random bytes
     * are passed through ByteUtility.doubleSizeBytes to make a new key.
     */
    val byteArray: ByteArray
        get() {
            AzLog.logI(TAG, "getByteArray")
            var mArrReturn = encryptByte64
            if (mArrReturn == null) {
                AzLog.logI(TAG, "==getByteArray ## Null==")
                val secureRandom = SecureRandom()
                val keyBytes = ByteArray(32)
                secureRandom.nextBytes(keyBytes)
                mArrReturn = ByteUtility.doubleSizeBytes(keyBytes)
            }
            // The key is written back on every read so a newly generated key is kept; a different
            // key could not open a file already encrypted with the old one.
            encryptByte64 = mArrReturn

            return mArrReturn
        }

    /**
     * When azRealm is unset, this opens a new default instance without caching it. Realm counts
     * such references, so the caller must close the instance it gets.
     */
    val realmInstance: Realm
        get() {
            var realm = azRealm
            if (realm == null) {
                realm = Realm.getDefaultInstance()
            }
            return realm
        }
    /**
     * Named differently on the JVM so it does not clash with the getter generated for
     * realmInstance.
     */
    @JvmName("getRealmInstanceFun") fun getRealmInstance(): Realm = realmInstance

    /**
     * Retries recurse while the counter is below 4, and deletion runs once the counter is above 2.
     * A trace starting at 0 with every attempt failing: the counter goes 1, 2, 3, 4. Attempts made
     * at counters 3 and 4 delete the Realm files, and the attempt at counter 4 stops, so at most
     * five opens are tried.
     */
    @Synchronized
    fun updateRealmInstance() {

        AzLog.logI(TAG, "updateRealmInstance")
        // Recursive calls see a nonzero counter, so only the outermost call, entered with 0,
        // resets the counter when it finishes.
        val entryRetry = retryUpdateRealm
        try {
            if (azRealm == null) {
                // Only on the first attempt, the current default configuration is opened and
                // closed once before it is replaced.
                if (retryUpdateRealm < 1) {
                    Realm.getDefaultInstance().close()
                }
                // A null configuration (no user) makes Realm reject this call. The catch below
                // then finds an empty path and neither deletes nor retries.
                Realm.setDefaultConfiguration(getRealmConfiguration())
                azRealm = Realm.getDefaultInstance()
                // Other code reads the instance through AzRealmModule, which is marked ready only
                // after the open succeeds.
                AzRealmModule.azRealm = azRealm
                AzRealmModule.self.isReady = true
            } else {
                AzLog.logI(TAG, "azRealm -- not null")
                AzRealmModule.self.isReady = true
            }
            retryUpdateRealm = 0
        } catch (e: Exception) {
            e.printStackTrace()
            val exceptionDetails = "ERR-Realm-iM92" + Constants.USER_ID + "920A-" + e.message + "-"
            common.setCrashlyticsCustomEvent(
                    "realm_error", Constants.USER_TYPE?.name ?: "NULL-",
                    exceptionDetails
            )

            // A migration failure is recognised by its exception type or by the text of its
            // message.
            val deleteRealm = e is RealmMigrationNeededException
                    || e.message?.contains("Migration is required due to", true) == true

            if (!deleteRealm) {
                AzLog.logI(TAG, "--Exception--Unable to open a realm at path-RealmFail-")
                // Retries and deletion depend only on having a configured path; without a user
                // nothing further happens.
                if (!common.isStringEmpty(getRealmConfiguration()?.path)) {
                    if (retryUpdateRealm > 2) {
                        AzLog.logI(TAG, "-Realm--deleteFile--Exception--")
                        deleteRealmFile()
                    }
                    if (retryUpdateRealm < 4) {
                        retryUpdateRealm++
                        updateRealmInstance()
                    }
                }
            } else {
                AzLog.logI(TAG, "--Exception--RealmMigrationNeededException-RealmFail-")
                if (!common.isStringEmpty(getRealmConfiguration()?.path)) {
                    if (retryUpdateRealm > 2) {
                        AzLog.logI(TAG, "-Realm--deleteFile--RealmMigrationNeededException--")
                        deleteRealmFile()
                    }
                    if (retryUpdateRealm < 4) {
                        retryUpdateRealm++
                        updateRealmInstance()
                    }
                }
            }
            // The full exception is logged only when the failure persists beyond the second retry.
            if (retryUpdateRealm > 1) {
                common.showExceptionLog(e)
            }
            if (entryRetry == 0) {
                retryUpdateRealm = 0
            }
        }
    }

    /**
     * Marks users' data as unsynced so it can sync again, deletes the Realm directory and the user
     * preference file, empties azRealm, and finally closes the Realm and deletes its configured
     * file.
     */
    @SuppressLint("NewApi")
    @Synchronized
    fun deleteRealmFile() {
        AzLog.logI(TAG, "-Realm--runTransaction---deleteRealmFile----")

        try {
            // ====== Reset sync data for user if needed to sync again
            // ================================= //
            AzLog.logI(TAG, "-Realm--usersDataSyncDetails--set-- data sync--false--")
            val usersDataSyncDetails = ApplicationClass.self.getUsersDataSyncDetails()
            var mSize = 0

            if (usersDataSyncDetails != null) {
                mSize = usersDataSyncDetails.mapUserDataSyncDetails?.size ?: 0
            }
            if (mSize > 0) {

                // Map.forEach with two parameters needs API 24, so older devices reset only the
                // current user.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    usersDataSyncDetails!!.mapUserDataSyncDetails
                            ?.forEach { id: Long, dataSyncDetails: DataSyncDetails ->
                                AzLog.logD(TAG, "map - id : $id, Value: ${dataSyncDetails.userModel?.user_id}")
                                // Ids of 0 or below are skipped, and the preferences are saved
                                // after each user is updated.
                                if (id > 0) {
                                    usersDataSyncDetails.setUserDataSynced(id, false)
                                    AppPreference.setUserDataSyncDetails(ApplicationClass.self, usersDataSyncDetails)
                                }
                            }
                } else if (!common.isStringEmpty(Constants.USER_ID)) {
                    SyncUtility.self.setUserDataSynced(ApplicationClass.self, Constants.USER_ID?.toLong(), false)
                }
            } else if (!common.isStringEmpty(Constants.USER_ID)) {
                SyncUtility.self.setUserDataSynced(ApplicationClass.self, Constants.USER_ID?.toLong(), false)
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

        try {
            AzLog.logI(TAG, "-Realm--runTransaction---deleteAll--")
            var realmFile = File(common.getApplicationDir(ApplicationClass.self) + Constants.DIR_REALM_FILES)
            common.deleteFiles(realmFile)

            // Clear all the data from preference
            deleteUserRelatedPref(PREF_NAME + ".xml")
            // Does nothing to data when azRealm is null.
            ModelProvider.get().mRealmModule.runTransaction {
                azRealm?.deleteAll()
            }

            AzLog.logI(TAG, "-Realm--deleteRealmFile--")
        } catch (e: Exception) {
            common.showExceptionLog(e)
        } finally {
            // The path is read before realmCloseAndNullObject clears the cached configuration.
            val file = File(getRealmConfiguration()?.path ?: "")

            realmCloseAndNullObject()
            common.deleteFiles(file)
        }
    }

    /**
     * Deletes the modelProvider.xml preferences file. Errors are logged, not thrown.
     */
    @Synchronized
    fun clearRealmPref() {

        try {
            val file = File(
                common.getApplicationDir(ApplicationClass.self) +
                        Constants.DIR_SHARED_PREFS + "/modelProvider.xml"
            )
            common.deleteFiles(file)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Deletes the file only if it exists; any error is logged and swallowed.
     */
    @Synchronized
    fun deleteUserRelatedPref(prefFileName: String) {
        AzLog.logI(TAG, "===deleteUserRelatedPref=prefFileName-$prefFileName===")
        try {
            val file = File(
                common.getApplicationDir(ApplicationClass.self) +
                        Constants.DIR_SHARED_PREFS + "/" + prefFileName
            )
            if (file.exists()) {
                file.delete()
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    @Synchronized
    fun closeInstance() {

        AzLog.logI(TAG, "THREAD_INSTANCES.size === " + THREAD_INSTANCES.size())
        // The entry at index 0 is taken every time because removing an entry shifts the rest down;
        // the loop ends when the map is empty.
        while (THREAD_INSTANCES.size() > 0) {
            val key = THREAD_INSTANCES.keyAt(0)
            val asyncAdd = Semaphore(0)
            if (THREAD_INSTANCES.indexOfKey(key) >= 0) {
                val instance = THREAD_INSTANCES[key]
                instance?.close()
                THREAD_INSTANCES.remove(key)
            }
        }

        val tId = Thread.currentThread().id

        if (THREAD_INSTANCES.indexOfKey(tId) >= 0) {
            val instance = THREAD_INSTANCES[tId]
            if (instance != null && !instance.isClosed) {
                instance.close()
                THREAD_INSTANCES.remove(tId)
            } else {
                THREAD_INSTANCES.remove(tId)
            }
        }
    }

    /**
     * First access creates the manager and opens the Realm at once, so later callers get a ready
     * instance.
     */
    companion object {
        internal var mSelf: RealmManager? = null

        val self: RealmManager
            get() {
                if (mSelf == null) {
                    mSelf = RealmManager()
                    mSelf!!.updateRealmInstance()
                }

                return mSelf!!
            }
        @JvmName("getSelfFun") fun getSelf(): RealmManager = self
    }
}
