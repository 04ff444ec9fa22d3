/*
 * Gives a single shared entry point for reading, saving and deleting Realm model objects, gated by
 * the active persistence type and sync state. Both values are cached in fields loaded from
 * SettingsStorage at construction, and the setters write them back to it. Reads only query when
 * the type is REALM, and saves only run when the sync state is ENABLED or ERROR. Reads hand a
 * listener to AzRealmModule and return whatever its onSuccess stored, while saves and deletes
 * report through DataHandlerListener. The saveAnyModel variants also move the sync state to
 * ENABLED or ERROR depending on the outcome, and methods taking a Realm use the caller's instance
 * instead of the one from RealmManager.
 */
package com.pririnia.realm

import com.pririnia.main.thread.threadmodel.ThreadModel
import com.pririnia.realm.model.AzGeneric
import com.pririnia.realm.persistence.AzPersistence
import com.pririnia.realm.persistence.AzRealmModule
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.realm.persistence.preference.PersistenceSyncState
import com.pririnia.realm.persistence.preference.PersistenceType
import com.pririnia.realm.persistence.preference.SettingsStorage
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery
import io.realm.RealmResults

import org.json.JSONObject

open class ModelProvider : SettingsStorage() {
    internal var TAG = ModelProvider::class.simpleName

    /**
     * Shared AzRealmModule object that every REALM read, save and delete in this class is routed
     * through.
     */
    internal var mRealmModule = AzRealmModule.self

    /**
     * The REALM default here is replaced by the stored type in the init block, which runs after
     * these initializers, so the field can end up null if nothing is stored.
     */
    private var mPersistenceType: PersistenceType? = PersistenceType.REALM
    /**
     * Read once from the parent storage at construction; later reads come from this cached field,
     * not from storage.
     */
    private var mPersistenceSyncState: PersistenceSyncState? = super.getActivePersistenceSyncState()

    /**
     * Returns the cached value, so changes made to the parent storage by other code are not seen
     * here until the setter on this object is used.
     */
    override fun getActivePersistenceSyncState(): PersistenceSyncState? {
        return mPersistenceSyncState
    }

    override fun setActivePersistenceSyncState(persistenceSyncState: PersistenceSyncState?) {
        // A null argument makes the !! throw before either the parent storage or the cached field
        // is updated.
        AzLog.logD(TAG, "PERSISTENCE STATE %s${persistenceSyncState!!}")
        super.setActivePersistenceSyncState(persistenceSyncState)
        mPersistenceSyncState = persistenceSyncState
    }

    override fun getActivePersistenceType(): PersistenceType? {
        return mPersistenceType
    }

    /**
     * Writes the parent storage first and then the cache, keeping the getter consistent with what
     * was persisted.
     */
    override fun setActivePersistenceType(persistenceType: PersistenceType?) {
        super.setActivePersistenceType(persistenceType)
        mPersistenceType = persistenceType
    }

    init {
        mPersistenceType = super.getActivePersistenceType()
    }

    /**
     * Returns whatever onSuccess assigned before getSingleDataRaw returned; if the listener is
     * invoked later, or only onError fires, the result is null. It also returns null without
     * querying when the type is not REALM.
     */
    fun <T : RealmModel> getSingleData(
            columnName: String,
            id: Any,
            tag: String,
            clazz: Class<T>): T? {
        val azResponse = AzGeneric()
        azResponse.tag = tag
        azResponse.fromDB = Constants.ISFROM.FROM_DATABASE
        var returnObj: RealmModel? = null
        if (mPersistenceType == PersistenceType.REALM) {
            mRealmModule.getSingleDataRaw(columnName, id, clazz, object : AzRealmModule.LoadAsyncListener<T> {
                override fun onSuccess(mObject: Any) {
                    AzLog.logD(TAG, "onSuccess--mObject--getSingleData--" + mObject)
                    // The cast to RealmModel throws ClassCastException if the module passes back a
                    // non-model object.
                    returnObj = mObject as RealmModel
                    azResponse.any = mObject
                }

                override fun onError(throwable: Throwable) {
                    AzLog.logE(TAG, "onError--throwable--" + throwable.message)
                }
            })
        }
        return returnObj as T?
    }

    /**
     * Same flow as getSingleData, but the lookup runs on the Realm supplied by the caller, so the
     * returned object belongs to that instance.
     */
    fun <T : RealmModel> getSingleDataAsync(
            realm: Realm,
            columnName: String,
            id: Any,
            tag: String,
            clazz: Class<T>): T? {
        val azResponse = AzGeneric()
        azResponse.tag = tag
        azResponse.fromDB = Constants.ISFROM.FROM_DATABASE
        var returnObj: RealmModel? = null
        if (mPersistenceType == PersistenceType.REALM) {
            mRealmModule.getSingleDataRaw(realm, columnName, id, clazz, object : AzRealmModule.LoadAsyncListener<T> {
                override fun onSuccess(mObject: Any) {
                    AzLog.logD(TAG, "onSuccess--mObject--getSingleData--" + mObject)
                    returnObj = mObject as RealmModel
                    azResponse.any = mObject
                }

                override fun onError(throwable: Throwable) {
                    AzLog.logE(TAG, "onError--throwable--" + throwable.message)
                }
            })
        }
        return returnObj as T?
    }

    /**
     * Uses the module's copy lookup. Errors are dropped silently, so a failed lookup and a missing
     * row both yield null.
     */
    fun <T : RealmModel> getSingleDataCopy(
            columnName: String,
            id: Any,
            tag: String,
            clazz: Class<T>): T? {
        val azResponse = AzGeneric()
        azResponse.tag = tag
        azResponse.fromDB = Constants.ISFROM.FROM_DATABASE
        var returnObj: RealmModel? = null
        if (mPersistenceType == PersistenceType.REALM) {
            mRealmModule.getSingleDataRawCopy(columnName, id, clazz, object : AzRealmModule.LoadAsyncListener<T> {
                override fun onSuccess(mObject: Any) {
                    returnObj = mObject as RealmModel
                    azResponse.any = mObject
                }

                override fun onError(throwable: Throwable) {
                }

            })
        }
        return returnObj as T?
    }

    /**
     * Copy lookup against the caller's Realm. As with getSingleDataCopy, errors are ignored and
     * produce a null result.
     */
    fun <T : RealmModel> getSingleDataCopyAsync(
            realm: Realm,
            columnName: String,
            id: Any,
            tag: String,
            clazz: Class<T>): T? {
        val azResponse = AzGeneric()
        azResponse.tag = tag
        azResponse.fromDB = Constants.ISFROM.FROM_DATABASE
        var returnObj: RealmModel? = null
        if (mPersistenceType == PersistenceType.REALM) {
            mRealmModule.getSingleDataRawCopy(realm, columnName, id, clazz, object : AzRealmModule.LoadAsyncListener<T> {
                override fun onSuccess(mObject: Any) {
                    returnObj = mObject as RealmModel
                    azResponse.any = mObject
                }

                override fun onError(throwable: Throwable) {
                }
            })
        }
        return returnObj as T?
    }

    /**
     * Returns a managed object that stays tied to the query's Realm. A null query gives null
     * without touching the database.
     */
    fun <T : RealmModel> getSingleModel(query: RealmQuery<T>?): T? {
        return query?.findFirst()
    }

    /**
     * copyFromRealm detaches the first match, so the result can be changed or kept without a
     * transaction. If nothing matches, the result is null.
     */
    fun <T : RealmModel> getSingleModelCopy(realm: Realm, query: RealmQuery<T>): T? {
        val responseData = query.findFirst()
        return if (responseData != null) realm.copyFromRealm(responseData) else null
    }

    /**
     * Returns live managed results, or null when no query is given.
     */
    fun <T : RealmModel> getAnyList(query: RealmQuery<T>?): RealmResults<T>? {
        return query?.findAll()
    }

    /**
     * Copies every match into a detached list. A null query returns null, not an empty list.
     */
    fun <T : RealmModel> getAnyListCopy(realm: Realm, query: RealmQuery<T>?): MutableList<T>? {
        val responseData = query?.findAll()
        return if (responseData != null) realm.copyFromRealm(responseData) else null
    }

    /**
     * Falls back to the RealmManager instance when realm is null. It queries through the singleton
     * from get(), not this object, and returns true only when at least one row of clazz exists.
     */
    fun <T : RealmModel> hasAnyData(realm: Realm?, clazz: Class<T>): Boolean {
        val query = (realm ?: getRealmInstance()).where(clazz)
        val anyList = ModelProvider.get().getAnyList(query)
        val result = if ((anyList?.size ?: 0) > 0) true else false
        AzLog.logD(TAG, "==clazz=" + clazz.simpleName + " -- " + result)
        return result
    }

    /**
     * Does nothing at all, not even a listener callback, unless the sync state is ERROR or
     * ENABLED. A null anyData or a non-REALM type calls handleFailed with
     * NoDataFountException("NullData"). Unlike saveAnyModel, it leaves the sync state unchanged
     * whatever the outcome.
     */
    fun <E : RealmModel> saveJsonAnyModel(
            tag: String,
            classz: Class<E>,
            anyData: Any?,
            update: Boolean,
            mDataHandlerListener: DataHandlerListener?) {
        val az = AzGeneric()
        az.tag = tag
        az.fromDB = Constants.ISFROM.FROM_DATABASE
        if (mPersistenceSyncState == PersistenceSyncState.ERROR || mPersistenceSyncState == PersistenceSyncState.ENABLED) {
            // persistence is non-null only for the REALM type, and it is used only as the gate for
            // the null check below.
            val persistence = if (mPersistenceType == PersistenceType.REALM) mRealmModule as AzPersistence else null
            if (persistence != null && anyData != null) {
                if (anyData is JSONObject) {
                    val mJSONObject = anyData as JSONObject
                    AzLog.logD(TAG, "$tag<--tag--saveJsonAnyModel-mJSONObject--" + mJSONObject.toString())
                } else {
                    AzLog.logD(TAG, "$tag<--tag--saveJsonAnyModel-anyData--" + anyData::class.simpleName)
                }
                if (mRealmModule != null) {
                    (mRealmModule as AzRealmModule).realmSaveJsonData(tag, classz, anyData, update, mDataHandlerListener)
                }
            } else {
                val azError = AzGeneric()
                azError.tag = tag
                azError.fromDB = Constants.ISFROM.FROM_DATABASE
                mDataHandlerListener?.handleFailed(azError, NoDataFountException("NullData"))
            }
        }
    }

    /**
     * Same gating as the other saveJsonAnyModel, but it hands the caller's Realm to
     * realmSaveJsonDataAsync.
     */
    fun <E : RealmModel> saveJsonAnyModel(
            realm: Realm,
            tag: String,
            classz: Class<E>,
            anyData: Any?,
            update: Boolean,
            mDataHandlerListener: DataHandlerListener?) {
        val az = AzGeneric()
        az.tag = tag
        az.fromDB = Constants.ISFROM.FROM_DATABASE
        if (mPersistenceSyncState == PersistenceSyncState.ERROR || mPersistenceSyncState == PersistenceSyncState.ENABLED) {
            val persistence = if (mPersistenceType == PersistenceType.REALM) mRealmModule as AzPersistence else null
            if (persistence != null && anyData != null) {
                if (anyData is JSONObject) {
                    val mJSONObject = anyData as JSONObject
                    AzLog.logD(TAG, "$tag<--tag--saveJsonAnyModel-mJSONObject--" + mJSONObject.toString())
                } else {
                    AzLog.logD(TAG, "$tag<--tag--saveJsonAnyModel-anyData--" + anyData::class.simpleName)
                }
                if (mRealmModule != null) {
                    (mRealmModule as AzRealmModule).realmSaveJsonDataAsync(realm, tag, classz, anyData, update, mDataHandlerListener)
                }
            } else {
                val azError = AzGeneric()
                azError.tag = tag
                azError.fromDB = Constants.ISFROM.FROM_DATABASE
                mDataHandlerListener?.handleFailed(azError, NoDataFountException("NullData"))
            }
        }
    }

    /**
     * Same gating as saveJsonAnyModel, except that the result also updates the sync state. Success
     * sets ENABLED and failure sets ERROR, so a failed save still lets later saves through, while
     * any other state blocks them.
     */
    fun <T : RealmModel> saveAnyModel(
            tag: String,
            classz: Class<T>,
            anyData: Any?,
            mDataHandlerListener: DataHandlerListener?) {
        val az = AzGeneric()
        az.tag = tag
        az.fromDB = Constants.ISFROM.FROM_DATABASE
        if (mPersistenceSyncState == PersistenceSyncState.ERROR || mPersistenceSyncState == PersistenceSyncState.ENABLED) {
            val persistence = if (mPersistenceType == PersistenceType.REALM) mRealmModule as AzPersistence else null

            // Ends early so that saveOrUpdateAnyClass is never called with missing data. The
            // caller still gets a handleFailed callback if it passed a listener.
            if (persistence == null || anyData == null) {
                val azError = AzGeneric()
                azError.tag = tag
                azError.fromDB = Constants.ISFROM.FROM_DATABASE
                mDataHandlerListener?.handleFailed(azError, NoDataFountException("NullData"))
                return
            }

            // The wrapping listener updates the sync state before forwarding, so the caller's
            // callback already sees the new state.
            persistence.saveOrUpdateAnyClass(tag, classz, anyData, object : DataHandlerListener {
                override fun handleSuccess(azResponse: AzGeneric) {
                    setActivePersistenceSyncState(PersistenceSyncState.ENABLED)
                    mDataHandlerListener?.handleSuccess(azResponse)
                }

                override fun handleFailed(azResponse: AzGeneric, throwable: Throwable) {
                    setActivePersistenceSyncState(PersistenceSyncState.ERROR)
                    mDataHandlerListener?.handleFailed(azResponse, throwable)

                }
            })

        }
    }

    /**
     * Same flow as saveAnyModel, but it saves through the Realm supplied by the caller.
     */
    fun <T : RealmModel> saveAnyModelAsync(realm: Realm,
                                           tag: String,
                                           classz: Class<T>,
                                           anyData: Any?,
                                           mDataHandlerListener: DataHandlerListener?) {
        val az = AzGeneric()
        az.tag = tag
        az.fromDB = Constants.ISFROM.FROM_DATABASE
        if (mPersistenceSyncState == PersistenceSyncState.ERROR || mPersistenceSyncState == PersistenceSyncState.ENABLED) {
            val persistence = if (mPersistenceType == PersistenceType.REALM) mRealmModule as AzPersistence else null

            if (persistence == null || anyData == null) {
                val azError = AzGeneric()
                azError.tag = tag
                azError.fromDB = Constants.ISFROM.FROM_DATABASE
                mDataHandlerListener?.handleFailed(azError, NoDataFountException("NullData"))
                return
            }

            persistence.saveOrUpdateAnyClass(realm, tag, classz, anyData, object : DataHandlerListener {
                override fun handleSuccess(azResponse: AzGeneric) {
                    setActivePersistenceSyncState(PersistenceSyncState.ENABLED)
                    mDataHandlerListener?.handleSuccess(azResponse)
                }

                override fun handleFailed(azResponse: AzGeneric, throwable: Throwable) {
                    setActivePersistenceSyncState(PersistenceSyncState.ERROR)
                    mDataHandlerListener?.handleFailed(azResponse, throwable)

                }
            })

        }
    }

    /**
     * Re-keys a ThreadModel by copying it, setting thread_id to newId, inserting the copy and
     * deleting the old row. Realm only allows insertOrUpdate and deleteFromRealm inside a write
     * transaction, so the caller must have one open. Every exception is caught and printed. If no
     * row has oldId, the !! throws, nothing is changed and the call returns normally.
     */
    open fun updatePrimaryKey(realm: Realm, mThreadModel: ThreadModel, oldId: Long, newId: Long) {
        try {
            AzLog.logD(TAG, "==oldId==" + oldId + "===newId==" + newId)
            val objThreadModel =
                realm.where(ThreadModel::class.java).equalTo("thread_id", oldId).findFirst()
            // The detached copy is taken before the delete, because deleting makes the managed
            // object unusable.
            val copyFromRealm = realm.copyFromRealm(objThreadModel!!)
            copyFromRealm.thread_id=newId
            // Inserts the row under the new key before the old row is removed, so the data exists
            // under at least one id throughout.
            realm.insertOrUpdate(copyFromRealm)
            objThreadModel.deleteFromRealm()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns false when the type is not REALM or when the module reports that it could not delete
     * its configuration.
     */
    fun deleteConfiguration(): Boolean {
        if (mPersistenceType != PersistenceType.REALM)
            return false
        if (mRealmModule.deleteRealmConfiguration())
            return true
        return false

    }

    /**
     * For a non-REALM type nothing is deleted, and the listener gets a NoDataFountException
     * explaining why.
     */
    fun deleteAnyData(tag: String, mAny: Any?, dataHandlerListener: DataHandlerListener?) {
        if (mPersistenceType == PersistenceType.REALM)
            mRealmModule.deleteAnyData(tag, mAny, dataHandlerListener)
        else {
            val azError = AzGeneric()
            azError.tag = tag
            azError.fromDB = Constants.ISFROM.FROM_DATABASE
            dataHandlerListener?.handleFailed(azError, NoDataFountException("PersistenceType not use REALM"))
        }
    }

    /**
     * With isMainThread true, the delete runs directly and needs a write transaction already open
     * by the caller. Otherwise it is wrapped in its own executeTransaction. A null realm falls
     * back to the RealmManager instance in both cases.
     */
    fun <T : RealmModel> realmDeleteAllRecords(realm: Realm?, clazz: Class<T>, isMainThread: Boolean = false) {
        AzLog.logI(TAG, "realmDeleteAllRecords")
        AzLog.logI(TAG, "==clazz=" + clazz.simpleName)
        if (isMainThread) {
            (realm ?: getRealmInstance()).delete(clazz)
        } else {
            (realm ?: getRealmInstance())?.executeTransaction { transactionRealm ->
                transactionRealm.delete(clazz)
            }
        }
    }

    companion object {

        private var sInstance: ModelProvider? = null

        /**
         * Builds the instance on the first call and returns that same instance on every later
         * call.
         */
        fun get(): ModelProvider {
            if (sInstance == null) {
                sInstance = ModelProvider()
            }
            return sInstance!!
        }
    }

    /**
     * Returns the Realm held by RealmManager's shared object, used wherever a method gets no Realm
     * from its caller.
     */
    fun getRealmInstance(): Realm {
        return RealmManager.getSelf().realmInstance
    }
}
