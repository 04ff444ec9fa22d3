/*
 * Wraps Realm reads, writes and deletes in one lazily created singleton. Callers reach it through
 * the companion's self getter, which also caches a shared Common helper and a Realm instance taken
 * from RealmManager. Most operations come in two forms: one uses the cached Realm or falls back to
 * the default instance, and the other works on a Realm the caller passes in. Each query, save and
 * delete method first checks isReady. Reads report through a LoadAsyncListener, and writes and
 * deletes report through a DataHandlerListener with an AzGeneric that carries the caller's tag.
 * Every callback runs synchronously on the calling thread before the method returns.
 */
package com.pririnia.realm.persistence

import com.pririnia.realm.DataHandlerListener
import com.pririnia.realm.NoDataFountException
import com.pririnia.realm.model.AzGeneric
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.ContextProvider
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.RealmResults
import org.json.JSONObject
import java.io.File

class AzRealmModule : AzPersistence {
    /**
     * Starts true and nothing in this class changes it. When false, reads report a
     * RuntimeException to their listener, saves and deleteAnyData do nothing and call no callback,
     * deleteMultipleModel logs and returns false, and dbSizeInBytes returns 0.
     */
    var isReady: Boolean = true
    internal var TAG: String = AzRealmModule::class.java.simpleName

    constructor() : super()

    companion object {
        internal var mSelf: AzRealmModule? = null
        var common: Common? = null
        var azRealm: Realm? = null
        // Each access fills whichever of mSelf, common and azRealm is still null, so an instance
        // cached once is kept on later calls. If RealmManager has no Realm of its own, the cached
        // azRealm can stay null, and methods then fall back to Realm.getDefaultInstance() each
        // time.
        val self: AzRealmModule get(){
            if (mSelf == null) {
                mSelf = AzRealmModule()
            }
            if (common == null) {
                common = Common.self
            }
            if (azRealm == null) {
                // This only logs. Realm is still read from RealmManager.self.realmInstance on the
                // next line whatever this check finds.
                if (RealmManager.self.azRealm == null) {
                    AzLog.logI("AzRealmModule", "===null app azRealm object=")
                }
                azRealm = RealmManager.self.realmInstance
            }
            return mSelf!!

        }

    }

    /**
     * Size on disk of the file named by the active configuration, resolved inside the app's files
     * directory. File.length() gives 0 when the file does not exist, so a missing database reads
     * as 0 bytes, not as an error.
     */
    val dbSizeInBytes: Long
        get() {
            if (!isReady) return 0
            if (common == null) common = Common.self
            val realm = azRealm ?: Realm.getDefaultInstance()
            val realmFile = File(ContextProvider.context.filesDir, realm.configuration.realmFileName)
            AzLog.logD(TAG, "Getting size of realm file %s:" + realmFile.name)
            return realmFile.length() // returns the length of file in bytes
        }

    /**
     * True only when the encrypted database file exists with content and the unencrypted one is
     * missing or empty. If both files have data, the result is false. The log line calls both file
     * checks a second time.
     */
    val isRealmEncrypted: Boolean
        get() {
            if (common == null) common = Common.self
            val res = (realmEncryptedAtDisposal() && !realmOpenAtDisposal())
            AzLog.logD(TAG, "#isRealmEncrypted[" + res + "] #realmEncryptedAtDisposal[" + realmEncryptedAtDisposal() + "] #realmOpenAtDisposal[" + realmOpenAtDisposal() + "]")
            return res
        }

    /**
     * A zero-length file counts the same as a missing one.
     */
    private fun realmEncryptedAtDisposal(): Boolean {
        val realmFile = File(ContextProvider.context.filesDir, AzRealmConfigModule.REALM_NAME_ENCRYPTED)
        return realmFile.exists() && realmFile.length() > 0
    }

    private fun realmOpenAtDisposal(): Boolean {
        val realmFile = File(ContextProvider.context.filesDir, AzRealmConfigModule.REALM_NAME_OPEN)
        return realmFile.exists() && realmFile.length() > 0
    }

    /**
     * Looks up the first row of clazz whose columnName equals id and hands it to the listener
     * while it is still managed by the Realm it was read from. The listener must use it on this
     * thread while that Realm stays open. A missing row gives NoDataFountException, and a query
     * failure gives the caught exception.
     */
    fun <T : RealmModel> getSingleDataRaw(columnName: String, id: Any, clazz: Class<T>, loadAsyncListener: LoadAsyncListener<T>) {
        if (isReady) {
            try {
                val azRealm = azRealm ?: Realm.getDefaultInstance()

                // Each branch smart-casts id so that the matching equalTo overload is chosen. Any
                // other type, for example a Double, fails the cast to String in the else branch,
                // and the catch below routes that ClassCastException to onError.
                val realmModel: T? = when (id) {
                    is Long -> azRealm.where(clazz).equalTo(columnName, id).findFirst()
                    is Int -> azRealm.where(clazz).equalTo(columnName, id).findFirst()
                    is String -> azRealm.where(clazz).equalTo(columnName, id).findFirst()
                    else -> azRealm.where(clazz).equalTo(columnName, id as String).findFirst()
                }

                if (realmModel != null) {
                    loadAsyncListener.onSuccess(realmModel)
                } else {
                    val msg = String.format("Error Code : %s, ClassName %s Oops, Data not found from database", Constants.HTTP_STATUS_CODE.DB_NO_DATA_FOUND, clazz.simpleName)
                    loadAsyncListener.onError(NoDataFountException(msg))
                }
            } catch (e: Exception) {
                common?.showErrorLog(e)
                loadAsyncListener.onError(e)
            }
        } else {
            loadAsyncListener.onError(RuntimeException("Realm is NOT initialized yet!"))
        }
    }

    /**
     * Same lookup as the overload above, run on the Realm the caller passes in, so the object that
     * comes back is bound to that Realm.
     */
    fun <T : RealmModel> getSingleDataRaw(realm:Realm,columnName: String, id: Any, clazz: Class<T>, loadAsyncListener: LoadAsyncListener<T>) {
        if (isReady) {
            try {
                

                val realmModel: T? = when (id) {
                    is Long -> realm.where(clazz).equalTo(columnName, id).findFirst()
                    is Int -> realm.where(clazz).equalTo(columnName, id).findFirst()
                    is String -> realm.where(clazz).equalTo(columnName, id).findFirst()
                    else -> realm.where(clazz).equalTo(columnName, id as String).findFirst()
                }

                if (realmModel != null) {
                    loadAsyncListener.onSuccess(realmModel)
                } else {
                    val msg = String.format("Error Code : %s, ClassName %s Oops, Data not found from database", Constants.HTTP_STATUS_CODE.DB_NO_DATA_FOUND, clazz.simpleName)
                    loadAsyncListener.onError(NoDataFountException(msg))
                }
            } catch (e: Exception) {
                common?.showErrorLog(e)
                loadAsyncListener.onError(e)
            }
        } else {
            loadAsyncListener.onError(RuntimeException("Realm is NOT initialized yet!"))
        }
    }

    /**
     * Same lookup, but success hands over a detached copy made by copyFromRealm. The copy can
     * outlive the Realm and be used on another thread, but later database changes do not reach it.
     */
    fun <T : RealmModel> getSingleDataRawCopy(columnName: String, id: Any, clazz: Class<T>, loadAsyncListener: LoadAsyncListener<T>) {
        if (isReady) {
            val azRealm = azRealm ?: Realm.getDefaultInstance()
            try {
                val realmModel: T? = when (id) {
                    is Long -> azRealm.where(clazz).equalTo(columnName, id).findFirst()
                    is Int -> azRealm.where(clazz).equalTo(columnName, id).findFirst()
                    is String -> azRealm.where(clazz).equalTo(columnName, id).findFirst()
                    else -> azRealm.where(clazz).equalTo(columnName, id as String).findFirst()
                }

                if (realmModel != null) {
                    // The copy is made on the same Realm the query ran on. copyFromRealm only
                    // accepts objects managed by that instance.
                    loadAsyncListener.onSuccess(azRealm.copyFromRealm(realmModel))
                } else {
                    val msg = String.format("Error Code : %s, ClassName %s Oops, Data not found from database", Constants.HTTP_STATUS_CODE.DB_NO_DATA_FOUND, clazz.simpleName)
                    loadAsyncListener.onError(NoDataFountException(msg))
                }
            } catch (e: Exception) {
                common?.showErrorLog(e)
                loadAsyncListener.onError(e)
            }
        } else {
            loadAsyncListener.onError(RuntimeException("Realm is NOT initialized yet!"))
        }
    }

    /**
     * Detached-copy lookup on a Realm the caller supplies.
     */
    fun <T : RealmModel> getSingleDataRawCopy(realm: Realm,columnName: String, id: Any, clazz: Class<T>, loadAsyncListener: LoadAsyncListener<T>) {
        if (isReady) {
            try {
                val realmModel: T? = when (id) {
                    is Long -> realm.where(clazz).equalTo(columnName, id).findFirst()
                    is Int -> realm.where(clazz).equalTo(columnName, id).findFirst()
                    is String -> realm.where(clazz).equalTo(columnName, id).findFirst()
                    else -> realm.where(clazz).equalTo(columnName, id as String).findFirst()
                }

                if (realmModel != null) {
                    loadAsyncListener.onSuccess(realm.copyFromRealm(realmModel))
                } else {
                    val msg = String.format("Error Code : %s, ClassName %s Oops, Data not found from database", Constants.HTTP_STATUS_CODE.DB_NO_DATA_FOUND, clazz.simpleName)
                    loadAsyncListener.onError(NoDataFountException(msg))
                }
            } catch (e: Exception) {
                common?.showErrorLog(e)
                loadAsyncListener.onError(e)
            }
        } else {
            loadAsyncListener.onError(RuntimeException("Realm is NOT initialized yet!"))
        }
    }

    /**
     * onSuccess takes Any rather than T, so callers must cast the result themselves. Here it
     * receives either a managed object or a detached copy, depending on which method was called.
     */
    interface LoadAsyncListener<T> {
        fun onSuccess(schoolClassRealmEntityList: Any)
        fun onError(throwable: Throwable)
    }

    /**
     * Returns a detached list copy of the results. It returns null when the module is not ready or
     * the copy throws, for example when the results belong to a different Realm instance or
     * thread.
     */
    fun <T : RealmObject> realmResultToList(results: RealmResults<T>?): List<T>? {
        if (isReady) {
            val azRealm = azRealm ?: Realm.getDefaultInstance()
            try {
                return azRealm.copyFromRealm(results)
            } catch (throwable: Exception) {
                common?.showErrorLog(throwable)
            }

        }
        return null
    }

    /**
     * Same as above, but copies through the Realm the caller gives, which should be the one that
     * produced the results.
     */
    fun <T : RealmObject> realmResultToList(realm:Realm,results: RealmResults<T>?): List<T>? {
        if (isReady) {
            try {
                return realm.copyFromRealm(results)
            } catch (throwable: Exception) {
                common?.showErrorLog(throwable)
            }

        }
        return null
    }



    /**
     * Accepts either a RealmList of the model or a single object of classz, and upserts it with
     * insertOrUpdate. A null mAny, or a module that is not ready, does nothing and calls no
     * callback.
     */
    override fun <T : RealmModel> saveOrUpdateAnyClass(tag: String, classz: Class<T>, mAny: Any?, dataHandlerListener: DataHandlerListener?) {
        var azGeneric = AzGeneric()
        azGeneric.tag = tag
        azGeneric.fromDB = Constants.ISFROM.FROM_DATABASE
        AzLog.logD(TAG, "$tag<==tag=====saveOrUpdateAnyClass====>${classz.simpleName}")
        if (isReady) {
            mAny?.run {
                val managedRealm = RealmManager.self.azRealm
                // A Realm opened here as the fallback belongs to this call and is closed in the
                // finally block. The manager's shared instance is never closed here.
                val azRealm = managedRealm ?: Realm.getDefaultInstance()
                try {

                    val saveRealmList = mutableListOf<T>()

                    // The elements of the RealmList are not checked against T. Any other object
                    // passes through classz.cast, which throws ClassCastException when the type
                    // does not match, and the outer catch reports that as handleFailed.
                    if (mAny is RealmList<*>) {
                        saveRealmList.addAll(mAny as Collection<T>)
                    } else {
                        saveRealmList.add(classz.cast(mAny))
                    }
                    if (saveRealmList.isNotEmpty()) {

                        try {
                            // handleSuccess runs inside the transaction, before the commit. If the
                            // listener throws, executeTransaction cancels the write and rethrows,
                            // so handleFailed is called after handleSuccess already was.
                            runTransaction {

                                // insertOrUpdate returns nothing, so azGeneric.any holds Unit, not
                                // the saved rows.
                                azGeneric.any = azRealm.insertOrUpdate(saveRealmList)
                                dataHandlerListener?.handleSuccess(azGeneric)
                            }
                        } catch (ex: Exception) {
                            dataHandlerListener?.handleFailed(azGeneric, ex)
                        }
                    }

                } catch (throwable: Exception) {

                    dataHandlerListener?.handleFailed(azGeneric, throwable)
                    common?.showErrorLog(throwable)
                } finally {
                    if (managedRealm == null) azRealm.close()
                }
            }
        }
    }

    /**
     * Same upsert on the caller's Realm. That Realm is never closed here, because the caller owns
     * it.
     */
    override fun <T : RealmModel> saveOrUpdateAnyClass(realm: Realm, tag: String, classz: Class<T>, mAny: Any?, dataHandlerListener: DataHandlerListener?) {
        var azGeneric = AzGeneric()
        azGeneric.tag = tag
        azGeneric.fromDB = Constants.ISFROM.FROM_DATABASE
        AzLog.logD(TAG, "$tag<==tag=====saveOrUpdateAnyClass====>${classz.simpleName}")
        if (isReady) {
            mAny?.run {
                try {

                    val saveRealmList = mutableListOf<T>()

                    if (mAny is RealmList<*>) {
                        saveRealmList.addAll(mAny as Collection<T>)
                    } else {
                        saveRealmList.add(classz.cast(mAny))
                    }
                    if (saveRealmList.isNotEmpty()) {
                        try {
                            runTransaction(realm) {
                                azGeneric.any = realm.insertOrUpdate(saveRealmList)
                                dataHandlerListener?.handleSuccess(azGeneric)
                            }
                        } catch (ex: Exception) {
                            dataHandlerListener?.handleFailed(azGeneric, ex)
                        }

                    }

                } catch (throwable: Exception) {

                    dataHandlerListener?.handleFailed(azGeneric, throwable)
                    common?.showErrorLog(throwable)
                }
            }
        }
    }


    /**
     * @param anyData :: JSONObject/ Model With gson
     */

    fun <E : RealmModel?> realmSaveJsonData(tag: String, classz: Class<E>, anyData: Any, update: Boolean, dataHandlerListener: DataHandlerListener?) {

        // Builds a JSONObject from the input: a JSONObject is used as it is, and anything else is
        // serialized through Common and parsed again. Then it creates a row of classz from that
        // JSON in a transaction. When update is true, createOrUpdateObjectFromJson matches on the
        // primary key and overwrites the row. Otherwise createObjectFromJson always inserts a new
        // row.
        val azGeneric = AzGeneric()
        azGeneric.tag = tag
        azGeneric.fromDB = Constants.ISFROM.FROM_DATABASE
        if (isReady) {

            try {
                var jsonObject = JSONObject()

                if (anyData is JSONObject) {
                    jsonObject = anyData
                } else {
                    jsonObject = JSONObject(common?.convertPojoToString(anyData))
                }
                AzLog.logD(TAG, "$tag<--tag--realmSaveJsonData-jsonObject-data--")

                val azRealm = azRealm ?: Realm.getDefaultInstance()

                if (update) {
                    runTransaction {
                        // The object created here is managed and lives on the Realm used by
                        // runTransaction. The listener gets it inside the transaction, before the
                        // commit.
                        azGeneric.any = azRealm.createOrUpdateObjectFromJson(classz, jsonObject)
                        dataHandlerListener?.handleSuccess(azGeneric)
                    }
                } else {
                    runTransaction {
                        azGeneric.any = azRealm.createObjectFromJson(classz, jsonObject)
                        dataHandlerListener?.handleSuccess(azGeneric)
                    }
                }

            } catch (throwable: Exception) {

                common?.showExceptionLog(throwable)

                dataHandlerListener?.handleFailed(azGeneric, throwable)

            }
        } // isReady

    }

    /**
     * Despite the name, this runs synchronously on the calling thread against the Realm the caller
     * passes in. Apart from that it matches realmSaveJsonData, and errors from JSON parsing or the
     * transaction go to handleFailed.
     */
    fun <E : RealmModel?> realmSaveJsonDataAsync(realm: Realm,tag: String, classz: Class<E>, anyData: Any, update: Boolean, dataHandlerListener: DataHandlerListener?) {

        val azGeneric = AzGeneric()
        azGeneric.tag = tag
        azGeneric.fromDB = Constants.ISFROM.FROM_DATABASE
        if (isReady) {

            try {
                var jsonObject = JSONObject()

                if (anyData is JSONObject) {
                    jsonObject = anyData
                } else {
                    jsonObject = JSONObject(common?.convertPojoToString(anyData))
                }
                AzLog.logD(TAG, "$tag<--tag--realmSaveJsonData-jsonObject-data--")

                if (update) {
                    runTransaction(realm) {
                        azGeneric.any = realm.createOrUpdateObjectFromJson(classz, jsonObject)
                        dataHandlerListener?.handleSuccess(azGeneric)
                    }
                } else {
                    runTransaction(realm) {
                        azGeneric.any = realm.createObjectFromJson(classz, jsonObject)
                        dataHandlerListener?.handleSuccess(azGeneric)
                    }
                }

            } catch (throwable: Exception) {

                common?.showExceptionLog(throwable)

                dataHandlerListener?.handleFailed(azGeneric, throwable)

            }
        } // isReady

    }

    // Runs the action directly when a transaction is already open, otherwise inside a new one
    fun <E> runTransaction(action: () -> E) {
        val azRealm = azRealm ?: Realm.getDefaultInstance()
        if (azRealm.isInTransaction) {
            action()
            return
        }
        azRealm.executeTransaction { action() }
    }

    /**
     * Nested calls join the caller's open transaction, so their writes commit or roll back
     * together with the outer one. When a new transaction is opened, executeTransaction commits it
     * on return, and if action throws it cancels the transaction and rethrows. The value action
     * returns is discarded.
     */
    fun <E> runTransaction(realm: Realm, action: () -> E) {
        if (realm.isInTransaction) {
            action()
            return
        }
        realm.executeTransaction { action() }
    }

    /**
     * Returns false without touching disk when the module is not ready. Otherwise it returns
     * whatever Realm.deleteRealm gives for the manager's configuration, which deletes the database
     * files for that configuration.
     */
    fun deleteRealmConfiguration(): Boolean {
        return if (isReady) {
            Realm.deleteRealm(RealmManager.self?.getRealmConfiguration())
        } else false
    }


    /**
     * Deletes either one RealmObject or a whole RealmResults inside a transaction. A null mAny
     * does nothing and calls no callback.
     */
    fun deleteAnyData(tag: String?, mAny: Any?, dataHandlerListener: DataHandlerListener?) {
        val azGeneric = AzGeneric()
        azGeneric.tag = tag
        azGeneric.fromDB = Constants.ISFROM.FROM_DATABASE
        if (isReady) {

            try {
                AzLog.logD(TAG, "$tag<--tag--deleteAnyData--")
                mAny?.apply {
                    runTransaction {
                        // Only objects that extend RealmObject match here. A model that only
                        // implements RealmModel falls to the else branch and is reported as
                        // failed.
                        if (this is RealmObject) {
                            this.deleteFromRealm()
                            azGeneric.any = Unit
                            dataHandlerListener?.handleSuccess(azGeneric)
                        } else if (this is RealmResults<*>) {

                            // deleteAllFromRealm returns true only when at least one row was
                            // removed, so any gets false for empty results and handleSuccess is
                            // still called.
                            azGeneric.any = this.deleteAllFromRealm()
                            dataHandlerListener?.handleSuccess(azGeneric)
                        } else {
                            // This failure is reported from inside the transaction. The
                            // transaction still commits, because nothing throws.
                            dataHandlerListener?.handleFailed(azGeneric, NoDataFountException("NullData"))
                        }
                    }

                }

            } catch (throwable: Exception) {

                common?.showExceptionLog(throwable)

                dataHandlerListener?.handleFailed(azGeneric, throwable)

            }
        }
    }

    /**
     * Deletes every row of clazz whose columnName matches one of the given strings. It returns
     * true only when at least one row was removed. It returns false when the module is not ready,
     * nothing matched, or the transaction threw.
     */
    fun <T : RealmModel> deleteMultipleModel(columnName: String, id: Array<String>, clazz: Class<T>): Boolean {

        var result = false

        if (isReady) {
            val realm = azRealm ?: Realm.getDefaultInstance()
            try {
                // This calls executeTransaction directly, not runTransaction. Called while a write
                // transaction is already open on that Realm, it throws, and the catch turns that
                // into a false result.
                realm.executeTransaction(object : Realm.Transaction {
                    override fun execute(realm: Realm) {
                        val query: RealmQuery<T> = realm.where(clazz).`in`(columnName, id)
                        val results: RealmResults<T> = query.findAll()
                        // result is set inside the transaction block. The method returns it only
                        // after executeTransaction has committed, or after the catch when the
                        // transaction failed.
                        result = results.deleteAllFromRealm()
                    }
                })

            } catch (e: Exception) {
                common?.showErrorLog(e)
            }

        } else {
            AzLog.logI(TAG, "==deleteMultipleModel==realm is not initialized=")
        }

        return result
    }

    /**
     * Same bulk delete as the String overload, matching Long values in columnName.
     */
    fun <T : RealmModel> deleteMultipleModel(columnName: String, id: Array<Long>, clazz: Class<T>): Boolean {

        var result = false

        if (isReady) {
            val realm = azRealm ?: Realm.getDefaultInstance()
            try {
                realm.executeTransaction(object : Realm.Transaction {
                    override fun execute(realm: Realm) {

                        val query: RealmQuery<T> = realm.where(clazz).`in`(columnName, id)
                        val results: RealmResults<T> = query.findAll()
                        result = results.deleteAllFromRealm()
                    }
                })

            } catch (e: Exception) {
                common?.showErrorLog(e)
            }

        } else {
            AzLog.logI(TAG, "==deleteMultipleModel==realm is not initialized=")
        }

        return result
    }

    /**
     * String-key bulk delete on the caller's Realm. A null realm falls back to the default
     * instance.
     */
    fun <T : RealmModel> deleteMultipleModel(realm: Realm?,columnName: String, id: Array<String>, clazz: Class<T>): Boolean {

        var result = false

        if (isReady) {
            // The local variable shadows the nullable parameter. Inside execute, the lambda's own
            // realm parameter, which is the same instance, shadows it again.
            val realm = realm ?: Realm.getDefaultInstance()
            try {
                realm.executeTransaction(object : Realm.Transaction {
                    override fun execute(realm: Realm) {
                        val query: RealmQuery<T> = realm.where(clazz).`in`(columnName, id)
                        val results: RealmResults<T> = query.findAll()
                        result = results.deleteAllFromRealm()
                    }
                })

            } catch (e: Exception) {
                common?.showErrorLog(e)
            }

        } else {
            AzLog.logI(TAG, "==deleteMultipleModel==realm is not initialized=")
        }

        return result
    }
}
