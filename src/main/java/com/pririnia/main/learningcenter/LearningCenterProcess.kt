package com.pririnia.main.learningcenter

import android.os.Handler
import android.os.Looper
import com.pririnia.ApplicationClass
import com.pririnia.main.sync.SyncUtility
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import io.realm.Realm
import org.json.JSONObject

/**
 * Keeps the learning center trainings in Realm and counts their unread materials: per training
 * (its own materials and those of every training below it) in [mapParentChildGroupUnreadCount],
 * and in total through the shared LCSharedViewModel and the learning center preferences.
 */
class LearningCenterProcess private constructor() {

    private val TAG = LearningCenterProcess::class.java.simpleName
    private val common: Common = Common.self

    /** Unread materials of one training, counted with everything below it. */
    class LCUnreadItem(var id: Long, var parent_id: Long, var category: Int) {
        var unread_count: Int = 0
        var required_unread_count: Int = 0
    }

    /** Training id to its unread counts; read by LCTrainingAdapter when it binds a row. */
    val mapParentChildGroupUnreadCount: HashMap<Long, LCUnreadItem> = HashMap()

    private var mLCSharedViewModel: LCSharedViewModel? = null

    fun initLCSharedViewModel(lcSharedViewModel: LCSharedViewModel?) {
        mLCSharedViewModel = lcSharedViewModel
    }

    /** Sets the sync date sent with the next training request; "" asks for everything again. */
    fun updateLearningCenterSyncDate(syncDate: String) {
        SyncUtility.self.setSyncDate(Constants.URL.learningCenterGetData,
            Constants.API_REQUEST_FLAG.SYNC_UPDATE, syncDate)
    }

    /**
     * Saves the trainings of a GET_LEARNING_CENTER_DATA reply (deleted ones are removed), moves
     * the sync date on and recounts the unread materials. [onDone] runs on the caller's thread
     * after the recount, or once the reply could not be read or saved.
     */
    fun parseLearningCenterData(response: Any?, onDone: (() -> Unit)? = null) {
        try {
            val strResponse = (response as? JSONObject)?.toString() ?: response?.toString()
                ?: run { onDone?.invoke(); return }
            val gsonResponse = common.converToPojo(strResponse, GsonLearningCenterObjectData::class.java)
            val list = gsonResponse.data
            RealmManager.self.realmInstance.executeTransactionAsync({ realm ->
                for (training in list) {
                    if (training.deleted == 1) {
                        realm.where(LCTrainingModel::class.java).equalTo("id", training.id)
                            .findAll().deleteAllFromRealm()
                        continue
                    }
                    val materials = training.listMaterials
                    if (materials != null) {
                        val iterator = materials.iterator()
                        while (iterator.hasNext()) {
                            val material = iterator.next()
                            if (material.deleted == 1) {
                                realm.where(LCMaterialModel::class.java).equalTo("id", material.id)
                                    .findAll().deleteAllFromRealm()
                                iterator.remove()
                            }
                        }
                    }
                    realm.insertOrUpdate(training)
                }
                if (!common.isStringEmpty(gsonResponse.syncDate)) {
                    SyncUtility.self.setSyncDateAsync(realm, Constants.URL.learningCenterGetData,
                        Constants.API_REQUEST_FLAG.SYNC_UPDATE, gsonResponse.syncDate)
                }
            }, {
                manageUnreadCountProcess()
                onDone?.invoke()
            }, { error ->
                AzLog.logE(TAG, "parseLearningCenterData--" + error.message)
                onDone?.invoke()
            })
        } catch (e: Exception) {
            common.showExceptionLog(e)
            onDone?.invoke()
        }
    }

    /**
     * Recounts the unread materials of every stored training, stores the totals in the learning
     * center preferences and tells the shared ViewModel the new total.
     */
    fun manageUnreadCountProcess() {
        try {
            val realm: Realm = RealmManager.self.realmInstance
            val trainings = realm.where(LCTrainingModel::class.java).findAll()
            mapParentChildGroupUnreadCount.clear()
            val items = HashMap<Long, LCUnreadItem>()
            for (training in trainings) {
                val item = LCUnreadItem(training.id, training.parent_id, training.category)
                training.listMaterials?.forEach { material ->
                    if (material.deleted == 0 && material.is_read == 0) {
                        item.unread_count++
                        if (material.is_required == 1) item.required_unread_count++
                    }
                }
                items[training.id] = item
            }
            // Each training's own count is added to itself and to every training above it.
            for (item in items.values) {
                var target: LCUnreadItem? = item
                val visited = HashSet<Long>()
                while (target != null && visited.add(target.id)) {
                    val sum = mapParentChildGroupUnreadCount.getOrPut(target.id) {
                        LCUnreadItem(target!!.id, target!!.parent_id, target!!.category)
                    }
                    sum.unread_count += item.unread_count
                    sum.required_unread_count += item.required_unread_count
                    target = if (target.parent_id > 0) items[target.parent_id] else null
                }
            }
            var totalUnread = 0
            var requiredUnread = 0
            for (item in items.values) {
                totalUnread += item.unread_count
                requiredUnread += item.required_unread_count
            }
            saveUnreadCount(totalUnread, requiredUnread)
            AzLog.logD(TAG, "manageUnreadCountProcess--total--$totalUnread--required--$requiredUnread")
            Handler(Looper.getMainLooper()).post {
                mLCSharedViewModel?.setNotifyCountAny(totalUnread)
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /** Unread count of the top-level trainings of one category (tab). */
    fun getCategoryUnreadCount(category: Int): Int {
        var count = 0
        for (item in mapParentChildGroupUnreadCount.values) {
            if (item.parent_id == 0L && item.category == category) count += item.unread_count
        }
        return count
    }

    private fun saveUnreadCount(totalUnread: Int, requiredUnread: Int) {
        val context = ApplicationClass.self
        val pref = AppPreference.PREF_DATA_LEARNING_CENTER
        val oldTotal = AppPreference.getStringPref(context, pref, AppPreference.PREF_KEY.LC_TOTAL_UNREAD_COUNT)
            ?.toIntOrNull() ?: 0
        // New unread content shows the learning center dialog again.
        if (totalUnread > oldTotal) {
            AppPreference.setBooleanPref(context, pref, AppPreference.PREF_KEY.LC_IS_DO_NOT_DISPLAY, false)
        }
        AppPreference.setStingPref(context, pref, AppPreference.PREF_KEY.LC_TOTAL_UNREAD_COUNT, totalUnread.toString())
        AppPreference.setStingPref(context, pref, AppPreference.PREF_KEY.LC_REQUIRED_UNREAD_COUNT, requiredUnread.toString())
    }

    companion object {
        internal var mSelf: LearningCenterProcess? = null

        fun getSelf(): LearningCenterProcess {
            if (mSelf == null) {
                mSelf = LearningCenterProcess()
            }
            return mSelf ?: LearningCenterProcess()
        }

        @get:JvmName("selfProperty")
        val self: LearningCenterProcess
            get() = getSelf()
    }
}
