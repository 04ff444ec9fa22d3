/*
 * Reads, counts, writes and deletes CallingLogClass rows in Realm, builds the logout and call-log
 * sync requests, and applies the call-log sync response. callGetCallLogList sends an incremental
 * request with the stored sync date. parseCallLogResponse then takes the reply through several
 * steps: it collects the ids of the user's held and receiver-active calls, merges location
 * statuses, and rebuilds the in-memory phone-call list in CallingUtils. It registers server calls
 * it has not seen, marks the collected calls the server left out as missed, and applies reminder
 * and OOM settings before deciding whether to start the app-update or forced re-login flow. Every
 * query method takes a nullable Realm and falls back to getRealmInstance. The list and lookup
 * methods return detached copies. The companion keeps one lazily created instance.
 */
package com.pririnia.main.videochat

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.pririnia.ApplicationClass
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.firebasemessaging.PririniaFirebaseMessagingService
import com.pririnia.main.appointment.AppointmentProcess
import com.pririnia.main.appointment.model.AppointmentBusinessStatusModel
import com.pririnia.main.appointment.model.LocationStatus
import com.pririnia.main.appointment.model.ParseStatusAndLocation
import com.pririnia.main.login.LoginActivity
import com.pririnia.main.notification.NotificationUtils
import com.pririnia.main.passcode.PassCodeActivity
import com.pririnia.main.splash.SplashActivity
import com.pririnia.main.sync.DataSyncDetails
import com.pririnia.main.sync.SyncUtility
import com.pririnia.main.sync.UsersDataSyncDetails
import com.pririnia.main.videochat.CallingLogClass.CALLLOG
import com.pririnia.main.videochat.CallingLogClass.CALL_STATUS
import com.pririnia.main.videochat.CallingLogClass.SOURCE_TYPE
import com.pririnia.network.RetrofitUtil
import com.pririnia.realm.ModelProvider
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AppUpdateDialog
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.API_REQUEST_FLAG
import com.pririnia.utils.Constants.CALLING_TYPE
import com.pririnia.utils.Constants.CALL_TYPE
import com.pririnia.utils.Constants.DATABASE_TAG
import com.pririnia.utils.Constants.DATE_FORMAT
import com.pririnia.utils.Constants.HTTP_STATUS_CODE
import com.pririnia.utils.Constants.INTENT_KEY
import com.pririnia.utils.Constants.REQUEST_QUEUE_TAG
import com.pririnia.utils.Constants.URL

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no call state of its own apart from the log tag. Callers reach the single instance through
 * the companion's self or getSelf().
 */
class VideoCallProcess {

    /**
     * Tag passed to every AzLog call in this class. It is the simple class name.
     */
    var TAG: String? = VideoCallProcess::class.simpleName

    companion object {
        /**
         * Stays null until the self getter first runs, then holds the instance that every later
         * call returns.
         */
        internal var mSelf: VideoCallProcess? = null
        /**
         * Refreshed from Common.self when the instance is first created, so it starts with
         * whatever Common.self held at that moment.
         */
        var common: Common = Common.self
        /**
         * Returns the same instance as the self property. The JvmName on the property getter keeps
         * its JVM name apart from this function, which would otherwise also compile to getSelf.
         */
        fun getSelf(): VideoCallProcess = self
        @get:JvmName("selfProperty") val self: VideoCallProcess
            get() {
                // The first access creates the instance and re-reads Common.self. Every later
                // access returns the stored object unchanged.
                if (mSelf == null) {
                    mSelf = VideoCallProcess()
                    common = Common.self
                }
                return mSelf!!
            }
    }

    /**
     * Returns detached copies of one user's call logs, newest id first. A null userId matches rows
     * with userId 0, and a null calllog applies no status filter. ALL keeps HOLD,
     * RECEIVER_ACTIVE_CALL, MISSED_CALL and PHONE_ACTIVE_CALL, MISSED_CALL keeps only missed
     * calls, and RECEIVER_ACTIVE_CALL keeps HOLD and RECEIVER_ACTIVE_CALL.
     */
    fun getCallLogAllRecord(
        realm: Realm?,
        userId: Long?,
        calllog: CALLLOG?
    ): MutableList<CallingLogClass>? {
        AzLog.logI(TAG, "==getCallLogAllRecord===call--")

        // A passed Realm is used as is. Otherwise the shared getRealmInstance supplies one, and
        // every query method here follows the same pattern.
        val mRealm = if (realm != null) realm else getRealmInstance()
        val query: RealmQuery<CallingLogClass> = mRealm.where(CallingLogClass::class.java)

        query.equalTo("userId", userId ?: 0L)
        if (calllog != null) {
            // The group brackets the OR chain so the userId condition applies to every status
            // alternative: userId AND (a OR b OR ...). Without it, an OR branch could match rows
            // of other users.
            query.beginGroup()
            if (calllog == CALLLOG.ALL) {
                query.equalTo("callStatus", CALL_STATUS.HOLD.value)
                query.or()
                query.equalTo("callStatus", CALL_STATUS.RECEIVER_ACTIVE_CALL.value)
                query.or()
                query.equalTo("callStatus", CALL_STATUS.MISSED_CALL.value)
                query.or()
                query.equalTo("callStatus", CALL_STATUS.PHONE_ACTIVE_CALL.value)
            } else if (calllog == CALLLOG.MISSED_CALL) {
                query.equalTo("callStatus", CALL_STATUS.MISSED_CALL.value)
            } else if (calllog == CALLLOG.RECEIVER_ACTIVE_CALL) {
                query.equalTo("callStatus", CALL_STATUS.HOLD.value)
                query.or()
                query.equalTo("callStatus", CALL_STATUS.RECEIVER_ACTIVE_CALL.value)
            }
            query.endGroup()
        }
        // Sorting by id descending puts the most recently numbered call first in the returned
        // list.
        query.sort("id", Sort.DESCENDING)
        // copyFromRealm returns unmanaged copies. Callers can keep them outside a transaction, and
        // changing them does not write back to the database.
        return mRealm.copyFromRealm(
            ModelProvider.get().getAnyList(
                query
            )
        )
    }

    /**
     * Finds the call log with the given room name and returns the copy with the highest id. It
     * returns null when common.isStringEmpty reports the room id empty or when no row matches.
     */
    fun getCallLogFromRoomName(
        realm: Realm?,
        roomId: String?
    ): CallingLogClass? {
        AzLog.logI(TAG, "==getCallLogFromRoomName===call--roomId-$roomId")
        if (common.isStringEmpty(roomId)) {
            return null
        }

        val mRealm = if (realm != null) realm else getRealmInstance()
        val query: RealmQuery<CallingLogClass> = mRealm.where(CallingLogClass::class.java)

        // The null fallback to an empty string only takes effect if isStringEmpty above let a null
        // through.
        query.equalTo("roomId", roomId ?: "")
        query.sort("id", Sort.DESCENDING)
        val list = mRealm.copyFromRealm(
            ModelProvider.get().getAnyList(
                query
            )
        )
        // Because of the descending id sort, index 0 is the newest row for this room.
        return if (list != null && list.size > 0) list[0] else null
    }

    /**
     * Looks up one call log by primary id and returns a detached copy. A null, zero or negative id
     * returns null without querying: for example, id 0 gives null and id 15 queries for row 15.
     */
    fun getCallLogFromId(
        realm: Realm?,
        id: Long?
    ): CallingLogClass? {
        AzLog.logI(TAG, "==getCallLogFromId===call--id-$id")
        if ((id ?: -1L) <= 0) {
            return null
        }

        val mRealm = if (realm != null) realm else getRealmInstance()
        val query: RealmQuery<CallingLogClass> = mRealm.where(CallingLogClass::class.java)

        query.equalTo("id", id ?: 0L)
        query.sort("id", Sort.DESCENDING)
        val list = mRealm.copyFromRealm(
            ModelProvider.get().getAnyList(
                query
            )
        )
        return if (list != null && list.size > 0) list[0] else null
    }

    /**
     * Returns the row with the highest id among those whose callTime is strictly after the given
     * value, not a row with an equal time. For example, with callTime 1000 a row at 1000 is
     * skipped and a row at 1001 qualifies. A null or non-positive time returns null.
     */
    fun getCallLogFromTimestamp(
        realm: Realm?,
        callTime: Long?
    ): CallingLogClass? {
        AzLog.logI(TAG, "==getCallLogFromId===call--callTime-$callTime")
        if ((callTime ?: -1L) <= 0) {
            return null
        }

        val mRealm = if (realm != null) realm else getRealmInstance()
        val query: RealmQuery<CallingLogClass> = mRealm.where(CallingLogClass::class.java)

        // The comparison is greaterThan, so the result is the newest later call, not an
        // exact-timestamp match.
        query.greaterThan("callTime", callTime ?: 0L)
        query.sort("id", Sort.DESCENDING)
        val list = mRealm.copyFromRealm(
            ModelProvider.get().getAnyList(
                query
            )
        )
        return if (list != null && list.size > 0) list[0] else null
    }

    /**
     * Counts rows with the same user and status filter as getCallLogAllRecord. It reads the size
     * of the query result directly instead of copying the rows, and a null result counts as 0.
     */
    fun getCallLogCount(
        realm: Realm?,
        userId: Long?,
        calllog: CALLLOG?
    ): Int {
        AzLog.logI(TAG, "==getCallLogCount===call--calllog-$calllog")
        val mRealm = if (realm != null) realm else getRealmInstance()
        val query: RealmQuery<CallingLogClass> = mRealm.where(CallingLogClass::class.java)

        // A null userId counts the rows stored with userId 0.
        query.equalTo("userId", userId ?: 0L)
        if (calllog != null) {
            query.beginGroup()
            if (calllog == CALLLOG.ALL) {
                query.equalTo("callStatus", CALL_STATUS.HOLD.value)
                query.or()
                query.equalTo("callStatus", CALL_STATUS.RECEIVER_ACTIVE_CALL.value)
                query.or()
                query.equalTo("callStatus", CALL_STATUS.MISSED_CALL.value)
                query.or()
                query.equalTo("callStatus", CALL_STATUS.PHONE_ACTIVE_CALL.value)
            } else if (calllog == CALLLOG.MISSED_CALL) {
                query.equalTo("callStatus", CALL_STATUS.MISSED_CALL.value)
            } else if (calllog == CALLLOG.RECEIVER_ACTIVE_CALL) {
                query.equalTo("callStatus", CALL_STATUS.HOLD.value)
                query.or()
                query.equalTo("callStatus", CALL_STATUS.RECEIVER_ACTIVE_CALL.value)
            }
            query.endGroup()
        }
        // The sort has no effect on the returned count.
        query.sort("callTime", Sort.DESCENDING)
        val list: MutableList<CallingLogClass>? =
            ModelProvider.get().getAnyList(query)


        return if (list != null) list.size else 0
    }

    /**
     * Counts RECEIVER_ACTIVE_CALL rows with callTime strictly after logoutTime, across all users,
     * because no userId filter is applied. A null logoutTime becomes 0, so then every active call
     * with a positive callTime is counted.
     */
    fun getActiveCallByTimeout(
        realm: Realm?,
        logoutTime: Long?
    ): Int {
        val mRealm = if (realm != null) realm else getRealmInstance()
        AzLog.logI(TAG, "==getActiveCallByTimeout==logoutTime=$logoutTime")
        val query: RealmQuery<CallingLogClass> = mRealm.where(CallingLogClass::class.java)
        query.greaterThan("callTime", logoutTime ?: 0L)
        query.equalTo("callStatus", CALL_STATUS.RECEIVER_ACTIVE_CALL.value)
        val list: MutableList<CallingLogClass>? =
            ModelProvider.get().getAnyList(query)

        return if (list != null) list.size else 0
    }

    /**
     * Writes a call log unless it is a phone call, since phone calls are never persisted here. The
     * transaction runs on the object's own Realm when it is managed, otherwise on mRealm.
     */
    fun saveCallLogClass(
        realm: Realm?,
        mCallingLogClass: CallingLogClass
    ) {
        AzLog.logI(TAG, "==saveCallLogClass--===call-")
        if (mCallingLogClass.callingType == CALLING_TYPE.PHONE_CALL.value) {
            return
        }

        val mRealm = if (realm != null) realm else getRealmInstance()

        ModelProvider.get().mRealmModule.runTransaction(if (mCallingLogClass.realm != null) mCallingLogClass.realm else mRealm) {
            // Realm reports unmanaged objects as valid, so an unmanaged object always passes this
            // check. Only such an object, with no Realm of its own, is inserted or updated by
            // primary key. A managed object is left as it is.
            if (mCallingLogClass.isValid) {
                if (mCallingLogClass.realm == null) {
                    mRealm.insertOrUpdate(mCallingLogClass)
                }
            }
        }
    }

    /**
     * Stores a non-phone call log asynchronously. executeTransactionAsync hands its background
     * Realm to saveAnyModelAsync, so this method returns before the write finishes, and callers
     * must not expect the row to be readable right away.
     */
    fun insertOrUpdateCallLogInitialInfo(
        realm: Realm?,
        mCallingLogClass: CallingLogClass
    ) {
        AzLog.logI(TAG, "==insertOrUpdateCallLogInitialInfo===call-")
        // Phone calls are skipped, which matches saveCallLogClass, so phone-call logs never reach
        // the database through either path.
        if (mCallingLogClass.callingType == CALLING_TYPE.PHONE_CALL.value) {
            return
        }

        val mRealm = if (realm != null) realm else getRealmInstance()
        mRealm.executeTransactionAsync { realm ->
            ModelProvider.get().saveAnyModelAsync(
                realm,
                DATABASE_TAG.DB_SAVE_CALLINGLOG_CLASS,
                CallingLogClass::class.java, mCallingLogClass, null
            )
        }
    }

    /**
     * Deletes every row whose id equals the given id, and a null id targets id 0. The rows are
     * queried first and deleted inside a transaction on the same Realm, so the query and the
     * delete must use one Realm instance.
     */
    fun removeCallLogFromDB(
        realm: Realm?,
        id: Long?
    ) {
        AzLog.logI(TAG, "==removeCallLogFromDB===call--id==$id")
        val mRealm = if (realm != null) realm else getRealmInstance()
        val query: RealmQuery<CallingLogClass> = mRealm.where(CallingLogClass::class.java)
        query.equalTo("id", id ?: 0L)
        val rows: RealmResults<CallingLogClass>? =
            ModelProvider.get().getAnyList(query)

        ModelProvider.get().mRealmModule.runTransaction(mRealm) { rows?.deleteAllFromRealm() }
    }

    // Marks every call whose status is above RECEIVER_ACTIVE_CALL as missed
    fun setUserStatusOnCallerReject(realm: Realm?) {
        AzLog.logI(TAG, "==setUserStatusOnCallerReject===")
        // Nothing is changed when there is no logged-in user id. Once past this check, the query
        // below is not filtered by user, so matching rows of all users are updated.
        if (common.isStringEmptyOrNull(Constants.USER_ID)) {
            return
        }

        val mRealm = if (realm != null) realm else getRealmInstance()

        val query: RealmQuery<CallingLogClass> = mRealm.where(CallingLogClass::class.java)
        // The comparison uses the raw status values, so which statuses count as "above" depends on
        // the numeric values in CALL_STATUS.
        query.greaterThan("callStatus", CALL_STATUS.RECEIVER_ACTIVE_CALL.value)
        query.sort("id", Sort.DESCENDING)
        val rows: MutableList<CallingLogClass>? =
            ModelProvider.get().getAnyList(query)

        if (rows != null && rows.size > 0) {
            // All matching rows are changed in one transaction. Invalid rows, such as ones already
            // deleted, are skipped.
            ModelProvider.get().mRealmModule.runTransaction(mRealm) {
                for (clc in rows) {
                    if (clc.isValid) {
                        clc.callStatus = CALL_STATUS.MISSED_CALL.value
                        clc.realm.insertOrUpdate(clc)
                    }
                }
            }
            AzLog.logI(TAG, "-setUserStatusOnCallerReject-NO OF ROW AFFECTED : " + rows.size)
        }
    }

    /**
     * Marks as missed every call log whose id is in callListIds. A null list does nothing.
     * parseCallLogResponse calls this only with a non-empty list, namely the ids the server did
     * not return.
     */
    fun updateActiveCallAsMissedCall(
        realm: Realm?,
        callListIds: ArrayList<Long>?
    ) {
        AzLog.logI(TAG, "==updateActiveCallAsMissedCall===callList update--")
        if (callListIds != null) {
            val mRealm = if (realm != null) realm else getRealmInstance()

            // The Realm `in` filter takes an array, so the ArrayList is converted before querying.
            val ls: Array<Long> = callListIds.toTypedArray()

            val query: RealmQuery<CallingLogClass> = mRealm.where(CallingLogClass::class.java)
            query.`in`("id", ls)
            query.sort("id", Sort.DESCENDING)
            val rows: MutableList<CallingLogClass>? =
                ModelProvider.get().getAnyList(query)

            if (rows != null && rows.size > 0) {
                // One transaction covers all matched rows. Ids with no stored row are simply not
                // found, so they change nothing.
                ModelProvider.get().mRealmModule.runTransaction(mRealm) {
                    for (clc in rows) {
                        if (clc.isValid) {
                            clc.callStatus = CALL_STATUS.MISSED_CALL.value
                            clc.realm.insertOrUpdate(clc)
                        }
                    }
                }
                AzLog.logI(TAG, "-setUserStatusOnCallerReject-NO OF ROW AFFECTED : " + rows.size)
            }
        }
    }

    /**
     * Sets threadId on the row with the given id and returns the object that getSingleModel
     * produced, not a detached copy. Both id and thread_id must be positive; otherwise, or when no
     * row matches, it returns null and writes nothing. For example, id 8 with thread_id 0 returns
     * null.
     */
    fun updateThreadIdCallLogFromId(
        realm: Realm?,
        id: Long?,
        thread_id: Long?
    ): CallingLogClass? {
        AzLog.logI(TAG, "==updateThreadIdCallLogFromId===call--id-$id")
        if ((id ?: -1L) > 0 && (thread_id ?: -1L) > 0) {
            val mRealm = if (realm != null) realm else getRealmInstance()
            val query: RealmQuery<CallingLogClass> = mRealm.where(CallingLogClass::class.java)
            query.equalTo("id", id ?: 0L)
            query.sort("id", Sort.DESCENDING)
            val row = ModelProvider.get().getSingleModel(query) as? CallingLogClass
            if (row != null) {
                // The assignment happens inside a transaction on mRealm, so the row must belong to
                // that same Realm for the write to be allowed.
                ModelProvider.get().mRealmModule.runTransaction(mRealm) { row.threadId = thread_id ?: 0L }
                return row
            }
        }
        return null
    }

    /**
     * Ends any running call, stops the video call service and sends the logout request.
     */
    fun callLogout(
        context: Context?,
        hascode: Int?,
        requestTag: String?
    ) {
        // Any running call is ended even when no user is logged in.
        common.callEndOnLogout(context)

        // Stopping the service and sending the request both require a user id. Without one, only
        // the call-ending step above runs.
        if (Constants.USER_ID != null) {
            VideoCallIntentService.self?.stopSelf()

            // The logout request is built only when login data exists. Without it, the service is
            // still stopped but nothing is sent.
            if (ApplicationClass.getSelf().loginData != null) {
                val map: MutableMap<String, Any> = HashMap()
                // The common API parameters go in first, so the userid and session_id set below
                // overwrite any keys of the same name.
                map.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
                map["userid"] = Constants.USER_ID ?: "0"
                // The session key is the user id joined to PREF_SESSION_ID. For example, user "42"
                // reads "42" followed by PREF_SESSION_ID, so each user's session id is stored
                // under its own key.
                val session_id: String? = AppPreference.getStringPref(
                    ApplicationClass.getSelf(),
                    Constants.USER_ID + AppPreference.PREF_SESSION_ID,
                    AppPreference.PREF_KEY.SESSION_KEY_VALUE
                )
                map["session_id"] = session_id ?: ""

                // A null, zero or negative hascode is sent as 0, and a positive one passes through
                // unchanged. For example, -5 becomes 0 and 7 stays 7.
                val requestStatus = if ((hascode ?: 0) > 0) {
                    hascode ?: 0
                } else 0

                // A null requestTag falls back to REQUEST_QUEUE_TAG.LOGOUT, so the request always
                // carries a tag.
                AzWorkerRequest.self.apiCallCommon(
                    requestStatus,
                    requestTag ?: REQUEST_QUEUE_TAG.LOGOUT,
                    URL.logoutUrl,
                    RetrofitUtil.self.getJsonDataFromMap(map)
                )
            }
        }
    }

    /**
     * Requests the call-log changes since the last stored sync date for URL.callLog. No request is
     * sent when common.isStringEmpty reports the user id empty. parseCallLogResponse stores the
     * next sync date for the same URL.
     */
    fun callGetCallLogList(
        hascode: Int,
        requestTag: String?
    ) {
        if (common.isStringEmpty(Constants.USER_ID)) {
            AzLog.logI(TAG, "==callGetCallLogList==USER_ID--Null====")
            return
        }

        val instance = RetrofitUtil.self
        val map: MutableMap<String, Any> = HashMap()
        map.putAll(instance.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        // The stored date is keyed by the call-log URL. When none is stored, the default turns it
        // into an empty string, which is sent as sync_date.
        val syncDate = SyncUtility.self.getSyncDate(URL.callLog)
        map["flag"] = API_REQUEST_FLAG.SYNC_UPDATE
        map["sync_date"] = common.getStringValueWithDefaultValue(syncDate, "")
        AzWorkerRequest.self.apiCallCommon(
            hascode,
            requestTag,
            URL.callLog,
            instance.getJsonDataFromMap(map)
        )
    }

    /**
     * Applies a call-log sync response and returns true only when it started the app-update flow.
     * A non-JSONObject response or a non-success status skips all processing except the
     * notification refresh at the end.
     */
    fun parseCallLogResponse(
        reqTag: String?, response: Any?
    ): Boolean {
        var parsingSuccess = false
        AzLog.logI(TAG, "parseCallLogResponse--reqTag--$reqTag")
        if (response is JSONObject) {
            // A missing status reads as "0". The comparison is case-insensitive against the
            // success code written as text.
            val status = response.optString("status", "0")
            if (status.equals(
                    "" + HTTP_STATUS_CODE.API_RESPONSE_SUCESS,
                    true
                )
            ) {
                try {
                    // Collects the ids of the user's HOLD and RECEIVER_ACTIVE_CALL calls before
                    // the sync. Ids the server still returns are removed from this list later, and
                    // whatever remains is marked missed.
                    val list: ArrayList<Long> = ArrayList()
                    val mList: MutableList<CallingLogClass>? =
                        getCallLogAllRecord(
                            null, Constants.USER_ID?.toLong(), CALLLOG.RECEIVER_ACTIVE_CALL
                        )
                    if (mList != null) {
                        for (call in mList) {
                            if (call.id > 0) {
                                list.add(call.id)
                            }
                        }
                    }

                    // Location statuses are processed only when the response has a location array.
                    // The sync date is saved only in that case too.
                    val location: JSONArray? = response.optJSONArray("location")
                    if (location != null) {
                        // Entries are split into ones to keep or update and ones flagged as
                        // deleted.
                        var listLocationStatus: RealmList<LocationStatus> = RealmList()
                        var listDeletedLocationStatus: RealmList<LocationStatus> = RealmList()
                        try {
                            val elements = location.length()
                            // With zero elements, the range 0..-1 is empty and the loop body never
                            // runs.
                            for (index in 0..elements - 1) {
                                // optJSONObject gives null for an entry that is not an object. The
                                // field reads below then throw, and the catch further down ends
                                // the whole location loop.
                                val object_ = location.optJSONObject(index)
                                val locationStatus = LocationStatus()
                                // The id joins status_id and location_id as text with "_" between them. For example,
                                // status "3" and location 12 give "3_12".
                                locationStatus.locationStatusId = object_.optString("status_id") + "_" + object_.optLong("location_id")
                                // toInt throws on an empty or non-numeric status_id. That also
                                // aborts the location loop through the catch below.
                                locationStatus.appointmentBusinessStatusModel =
                                    AppointmentBusinessStatusModel()
                                locationStatus.appointmentBusinessStatusModel?.status_id =
                                    object_.optString("status_id")?.toInt()
                                // A status_id of 0 skips the name and colour lookup, so both stay
                                // unset.
                                if (locationStatus?.appointmentBusinessStatusModel?.status_id != null && locationStatus?.appointmentBusinessStatusModel?.status_id != 0) {
                                    // The server's name and colour are used only when both keys
                                    // are present. Otherwise they are copied from the stored
                                    // AppointmentBusinessStatusModel with the same status_id, and
                                    // stay null when none is stored.
                                    if (object_.has("status_name") && object_.has("status_color")) {
                                        locationStatus.appointmentBusinessStatusModel?.status_name =
                                            object_.optString("status_name")
                                        locationStatus.appointmentBusinessStatusModel?.status_color =
                                            object_.optString("status_color")
                                    } else {
                                        val query: RealmQuery<AppointmentBusinessStatusModel> =
                                            self.getRealmInstance().where(AppointmentBusinessStatusModel::class.java)
                                        query.equalTo(
                                            "status_id",
                                            locationStatus.appointmentBusinessStatusModel?.status_id
                                        )
                                        val model =
                                            ModelProvider.get().getSingleModel(query) as? AppointmentBusinessStatusModel
                                        locationStatus.appointmentBusinessStatusModel?.status_name =
                                            model?.status_name
                                        locationStatus.appointmentBusinessStatusModel?.status_color =
                                            model?.status_color
                                    }
                                }
                                locationStatus.deleted = object_.optString("deleted")
                                locationStatus.created_at = object_.optString("created_at")
                                locationStatus.updated_at = object_.optString("updated_at")
                                locationStatus.location_id = object_.optLong("location_id")
                                locationStatus.for_me = object_.optString("for_me")
                                // "1" in any letter case marks an entry for deletion. Every other
                                // value, including a missing one, keeps it.
                                if (locationStatus.deleted.equals("1", true)) {
                                    //delete data from database
                                    listDeletedLocationStatus.add(locationStatus)
                                } else {
                                    listLocationStatus.add(locationStatus)
                                }
                            }

                            // Deletions below sit inside this check, so they are applied only when
                            // the response also carries at least one entry that is not deleted.
                            if (listLocationStatus != null && listLocationStatus.size > 0) {
                                val parseStatusAndLocation = ParseStatusAndLocation()

                                var mGroupedList: RealmList<LocationStatus> = RealmList()
                                val realmQuery: RealmQuery<LocationStatus> =
                                    self.getRealmInstance()
                                        .where(LocationStatus::class.java)

                                // A query result covering every stored LocationStatus row. Both
                                // the matching step and the deletion step use it.
                                val mList: RealmResults<LocationStatus>? =
                                    ModelProvider.get().getAnyList(realmQuery)
                                // A stored row matches a parsed entry by status_id and
                                // location_id: the parsed entries are not stored objects.
                                fun isSameStatus(stored: LocationStatus, parsed: LocationStatus) =
                                    (stored.appointmentBusinessStatusModel?.status_id == parsed.appointmentBusinessStatusModel?.status_id)
                                        && stored.location_id == parsed.location_id
                                // When stored rows exist, each parsed entry with a stored match is
                                // applied to that row, and only unmatched entries are kept for
                                // saving. For example, if parsed (3,12) is stored and (4,12) is
                                // not, (3,12) updates its row and only (4,12) is saved. With no
                                // stored rows, every parsed entry is saved.
                                if (mList != null && mList!!.size > 0) {
                                    for (locationStatus in listLocationStatus!!) {
                                        val mLocationStatus = mList!!.firstOrNull { isSameStatus(it, locationStatus) }
                                        if (mLocationStatus != null) {
                                            // Each matched entry gets its own transaction, so one
                                            // failing update does not roll back earlier ones.
                                            ModelProvider.get().mRealmModule.runTransaction(
                                                getRealmInstance()
                                            ) {
                                                AppointmentProcess.self.updateAppointmentLocationStatus(
                                                    locationStatus,
                                                    mLocationStatus
                                                )
                                            }
                                        } else {
                                            mGroupedList.add(locationStatus)
                                        }
                                    }
                                    // The list is replaced by only the new entries, so the save
                                    // below does not insert rows that were just updated in place.
                                    listLocationStatus = mGroupedList
                                }
                                // This runs after the replacement, so the object to be saved holds
                                // either all parsed entries or only the unmatched ones.
                                parseStatusAndLocation.location_statuses = listLocationStatus

                                if (listDeletedLocationStatus != null && listDeletedLocationStatus.size > 0) {

                                    for (mLocationStatus in listDeletedLocationStatus!!) {
                                        // A null list, or no matching stored row, gives -1 and the
                                        // entry is skipped. Deleted entries the device never
                                        // stored therefore change nothing.
                                        val index = mList?.indexOfFirst { isSameStatus(it, mLocationStatus) } ?: -1
                                        if (index > -1) {
                                            AzLog.logD(
                                                TAG, "=delete status index=$index"
                                            )
                                            ModelProvider.get().mRealmModule.runTransaction(
                                                getRealmInstance()
                                            ) { mList?.deleteFromRealm(index) }
                                        }
                                    }
                                }

                                // Writes the new entries asynchronously through saveAnyModelAsync,
                                // using a Realm from getRealmInstance.
                                ModelProvider.get().saveAnyModelAsync(
                                    self.getRealmInstance(),
                                    DATABASE_TAG.DB_SAVE_APPOINTMENT_LOCATIONSTATUS_STATUS,
                                    ParseStatusAndLocation::class.java,
                                    parseStatusAndLocation, null
                                )
                            }
                        } catch (jsonException: Exception) {
                            common.showExceptionLog(jsonException)
                            parsingSuccess = true
                        }
                        // The sync date moves forward only when the location block finished
                        // without an exception. optString gives an empty string when sync_date is
                        // missing.
                        if (!parsingSuccess) {
                            val syncDate = response.optString("sync_date")
                            SyncUtility.self.setSyncDate(URL.callLog, API_REQUEST_FLAG.SYNC_UPDATE, syncDate)
                        }
                    }

                    // phone calls go to the in-memory list; other calls are stored or dropped from the pending list
                    val array: JSONArray? = response.optJSONArray("data")
                    // The instance is obtained with the application context. Its phone-call list
                    // is cleared on every successful response, so the list only ever reflects the
                    // latest reply.
                    val instance: CallingUtils = CallingUtils.getSelf(ApplicationClass.getSelf())
                    instance.arrayListPhoneCallLog.clear()
                    if (array != null) {
                        val numItems = array.length()
                        for (i in 0 until numItems) {
                            try {
                                val callLogJson = array.getJSONObject(i)
                                val id = callLogJson.optLong("clid")
                                // Trimming drops leading and trailing characters up to and
                                // including the space character.
                                val roomId = callLogJson.optString("room_name").trim { it <= ' ' }
                                val callType =
                                    CALLING_TYPE.getCallType(callLogJson.optInt("calling_type"))

                                // Phone calls are never stored in Realm. They are rebuilt here as
                                // unsaved objects and kept only in the CallingUtils list.
                                if (callType == CALLING_TYPE.PHONE_CALL) {
                                    val sourceId = callLogJson.optLong("call_source_id")
                                    // A call_source_id of 0 or less means a thread source, and
                                    // anything positive means an appointment. For example, 0 gives
                                    // THREAD and 57 gives APPOINTMENT.
                                    val sourceType =
                                        if (sourceId <= 0) SOURCE_TYPE.THREAD else SOURCE_TYPE.APPOINTMENT
                                    val call_type =
                                        CALL_TYPE.values()[callLogJson.optInt("call_type")]
                                    val callTime = callLogJson.optLong("utc_timestamp")
                                    val userId = callLogJson.optInt("userid")
                                    val receiverAction = callLogJson.optInt("receiver_action")
                                    val threadId = callLogJson.optLong("thread_id")
                                    val appointment_name =
                                        callLogJson.optString("appointment_name")
                                    val phone_number = callLogJson.optString("phone_number")
                                    val calling_datetime =
                                        callLogJson.optString("calling_datetime")
                                    val clc = CallingLogClass()
                                    clc.id = id
                                    clc.userId = Constants.USER_ID?.toLong() ?: 0L
                                    clc.appointment_name = appointment_name
                                    clc.phone_number = phone_number
                                    clc.calling_datetime = calling_datetime
                                    clc.callTime = callTime
                                    // A timestamp below 100 is treated as missing. The time is
                                    // then parsed from calling_datetime with the DATE_YMD_TIME_HMS
                                    // pattern; for example, utc_timestamp 0 falls back to the
                                    // datetime string.
                                    if (callTime < 100L) {
                                        clc.callTime = common.dateToTimestamp(
                                            calling_datetime,
                                            DATE_FORMAT.DATE_YMD_TIME_HMS
                                        )
                                    }
                                    clc.sourceId = sourceId
                                    clc.sourceType = sourceType
                                    clc.callingType = callType.ordinal
                                    clc.callStatus = CALL_STATUS.PHONE_ACTIVE_CALL.value
                                    clc.callType = call_type.ordinal
                                    clc.isInComingCall = false
                                    // The server's userid is stored as text in participantIds.
                                    clc.participantIds = userId.toString()
                                    clc.receiverAction = receiverAction
                                    clc.threadId = threadId
                                    clc.roomId = roomId

                                    // The duplicate check relies on CallingLogClass's own
                                    // equality, so what counts as a duplicate depends on how that
                                    // class compares objects.
                                    if (!instance.arrayListPhoneCallLog.contains(clc)) {
                                        instance.arrayListPhoneCallLog.add(clc)
                                    }
                                } else {
                                    // A call already stored locally is removed from the
                                    // pending-missed list, so it keeps its current status.
                                    val mCallingLogClass: CallingLogClass? = getCallLogFromId(null, id)
                                    if (mCallingLogClass != null) {
                                        if (list.contains(mCallingLogClass.id)) {
                                            list.remove(mCallingLogClass.id)
                                        }
                                    } else {
                                        val sourceId = callLogJson.optLong("call_source_id")
                                        val sourceType =
                                            if (sourceId <= 0) SOURCE_TYPE.THREAD else SOURCE_TYPE.APPOINTMENT
                                        val call_type =
                                            CALL_TYPE.values()[callLogJson.optInt("call_type")]
                                        val callTime = callLogJson.optLong("utc_timestamp")
                                        val userId = callLogJson.optInt("userid")
                                        val receiverAction = callLogJson.optInt("receiver_action")
                                        val threadId = callLogJson.optLong("thread_id")

                                        // Unknown calls are registered as RECEIVER_ACTIVE_CALL
                                        // only while an activity is current. Without one, nothing
                                        // is created for that call. Calls created here are not in
                                        // the pending list, so they are not marked missed in this
                                        // pass.
                                        if (ApplicationClass.getSelf().currentClass != null) {
                                            CallingUtils.getSelf(ApplicationClass.getSelf().currentClass!!)
                                                .setCallLogInitialInfo(
                                                    id,
                                                    sourceId,
                                                    sourceType,
                                                    callTime,
                                                    callType,
                                                    call_type,
                                                    CALL_STATUS.RECEIVER_ACTIVE_CALL,
                                                    false,
                                                    userId.toString(),
                                                    roomId,
                                                    receiverAction,
                                                    threadId
                                                )
                                        }
                                    }
                                }
                            } catch (e2: JSONException) {
                                // Only JSON errors are contained per item. After one is logged,
                                // the loop moves on to the next entry.
                                common.showExceptionLog(e2)
                            }
                        }
                    }

                    //update status for other
                    if (list.size > 0) {
                        // The remaining ids are stored held or active calls that the server did
                        // not return. For example, if calls 5, 6 and 7 are stored and the server
                        // returns only 6, calls 5 and 7 become missed.
                        updateActiveCallAsMissedCall(null, list)
                    }
                    common.updateAssistiveBall()

                    // Reminder settings are applied only when the key exists and holds a JSON
                    // object.
                    if (response.has("appt_push_reminder")) {
                        val jsonObjectApptPushReminder =
                            response.optJSONObject("appt_push_reminder")
                        if (jsonObjectApptPushReminder != null) {
                            setUserSetting(jsonObjectApptPushReminder)
                        }
                    }

                    //is_oom - 0 - disable, 1 - enable
                    if (response.has("is_oom")) {
                        val is_oom = response.optInt("is_oom")
                        // Values other than 0 or 1 leave the stored OOM flag untouched and skip
                        // the save.
                        if (is_oom == 0 || is_oom == 1) {
                            val mUsersDataSyncDetails: UsersDataSyncDetails? =
                                ApplicationClass.getSelf().getUsersDataSyncDetails()

                            if (mUsersDataSyncDetails != null) {
                                val userId: Long? = Constants.USER_ID?.toLong()
                                val mUserDataSyncDetails: DataSyncDetails? =
                                    mUsersDataSyncDetails.getUserSyncDetails(userId)

                                if (mUserDataSyncDetails != null) {
                                    mUserDataSyncDetails.isOOMEnable = is_oom == 1
                                }
                            }
                            // This save runs whenever the value is 0 or 1, even when no sync
                            // details were found and the value passed is null.
                            AppPreference.setUserDataSyncDetails(
                                ApplicationClass.getAppContext(),
                                mUsersDataSyncDetails
                            )
                        }
                    }
                } catch (jsonException: Exception) {

                    // Any exception in the block above ends data processing, but execution still
                    // continues to the update check below.
                    AzLog.logD(TAG, "=parseCallLogResponse-VideoCall=")
                    common.showExceptionLog(jsonException)
                }

                var appUpdate = false
                // and_ver reads as 0 when missing, so it then never exceeds the current version
                // code.
                val APP_ANDROID_VERSION = response.optInt("and_ver")
                val GlobalCurrentAppVersion: Int = common.getOLDVersionCode()
                // A missing and_upgrade_status falls back to the application's defaultUpgradeType.
                var and_upgrade_status = response.optInt(
                    "and_upgrade_status",
                    ApplicationClass.getSelf().defaultUpgradeType
                )
                val and_force_ver = response.optInt("and_force_ver", 0)
                val user_id: Long = Constants.USER_ID?.toLong() ?: 0L

                var sync__appSuperForcedUpdateApiVersion: Int

                sync__appSuperForcedUpdateApiVersion =
                    AppPreference.getIntPref(
                        ApplicationClass.getSelf(),
                        AppPreference.PREF_APP_UPDATE,
                        AppPreference.PREF_KEY.APP_SUPER_FORCED_VER
                    )
                var isSync__appSuperForcedEnable = false
                // The super-forced flag needs three things: a positive stored super-forced
                // version, that version lower than and_force_ver, and a SUPER_FORCED status. For
                // example, stored 10, force 12 and SUPER_FORCED sets it; a stored 0 never does.
                if (sync__appSuperForcedUpdateApiVersion > 0 && sync__appSuperForcedUpdateApiVersion < and_force_ver) {
                    if (and_upgrade_status == PririniaFirebaseMessagingService.UPGRADE_TYPE.SUPER_FORCED.ordinal) {
                        AppMethods.getSelf().resetFlagIsSyncSuoreForceUpdateCleanupData()
                        isSync__appSuperForcedEnable = true
                    }
                }

                // This payload is passed to appUpdate when an update is triggered. Its upgrade
                // status may be raised further down.
                val jsonObject = JSONObject()
                jsonObject.put("user_id", user_id)
                jsonObject.put("app_version_name", "")
                jsonObject.put("app_version_code", APP_ANDROID_VERSION)
                jsonObject.put("and_force_ver", and_force_ver)
                jsonObject.put("and_upgrade_status", and_upgrade_status)
                jsonObject.put("message", "Update your current version")

                // The update preference is saved with the server's values first. It is saved again
                // below only if the status is escalated.
                AppPreference.setUpdatePreference(
                    ApplicationClass.getSelf(),
                    APP_ANDROID_VERSION,
                    true,
                    "",
                    and_upgrade_status,
                    user_id,
                    and_force_ver
                )

                val usersDataSyncDetails: UsersDataSyncDetails? =
                    ApplicationClass.getSelf().getUsersDataSyncDetails()

                // Runs only for a logged-in user whose sync-details map exists. The stored details
                // are saved back at the end whether or not anything changed.
                if (user_id > 0 && usersDataSyncDetails?.mapUserDataSyncDetails != null) {
                    val mUserDataSyncDetails: DataSyncDetails? =
                        usersDataSyncDetails.getUserSyncDetails(user_id)

                    if (mUserDataSyncDetails != null) {
                        // A stored last-update version below the current version code triggers the
                        // update flow. A non-super-forced status is escalated when that stored
                        // version is positive but below and_force_ver. For example, last 20,
                        // current 25 and force 22 become SUPER_FORCED; a last version of 0
                        // triggers the update without escalation.
                        if (mUserDataSyncDetails.lastUpdateAppVersion < common.getCurrentVersionCode()) {
                            appUpdate = true
                            if (and_upgrade_status == PririniaFirebaseMessagingService.UPGRADE_TYPE.SUPER_FORCED.ordinal) {
                                and_upgrade_status = PririniaFirebaseMessagingService.UPGRADE_TYPE.SUPER_FORCED.ordinal

                            } else if (mUserDataSyncDetails.lastUpdateAppVersion > 0) {
                                if (mUserDataSyncDetails.lastUpdateAppVersion < and_force_ver) {
                                    and_upgrade_status = PririniaFirebaseMessagingService.UPGRADE_TYPE.SUPER_FORCED.ordinal
                                    jsonObject.put("and_upgrade_status", and_upgrade_status)
                                    AppPreference.setUpdatePreference(ApplicationClass.getSelf(), APP_ANDROID_VERSION, true, "",
                                        and_upgrade_status, user_id, and_force_ver)
                                }
                            }
                        }
                    }
                    AppPreference.setUserDataSyncDetails(
                        ApplicationClass.getSelf(),
                        usersDataSyncDetails
                    )
                }

                // For OPTIONAL updates, a user who earlier chose LATTER or SETTING_OK gets false
                // right away. That skips dialog handling, the notification refresh and the forced
                // re-login.
                if (and_upgrade_status == PririniaFirebaseMessagingService.UPGRADE_TYPE.OPTIONAL.ordinal) {
                    val upgradeTypeOptionalPreviousSetting =
                        AppPreference.getIntPref(
                            ApplicationClass.getSelf(), AppPreference.PREF_APP_UPDATE,
                            AppPreference.PREF_KEY.APP_SETTING_LATTER
                        )

                    if (upgradeTypeOptionalPreviousSetting == PririniaFirebaseMessagingService.UPGRADE_TYPE_OPTIONAL.LATTER.ordinal
                        || upgradeTypeOptionalPreviousSetting == PririniaFirebaseMessagingService.UPGRADE_TYPE_OPTIONAL.SETTING_OK.ordinal
                    ) {
                        common.progressDialogDismiss()
                        return false
                    }
                } else {
                    // Any status other than OPTIONAL resets the stored optional choice to NONE, so
                    // an earlier "later" choice does not carry over.
                    AppPreference.setUpdatePreferenceFromSettingLatter(
                        ApplicationClass.getSelf(),
                        PririniaFirebaseMessagingService.UPGRADE_TYPE_OPTIONAL.NONE.ordinal
                    )
                }
                // Any one of three conditions starts the update. First, the per-user check above.
                // Second, the server's and_ver above the current version code; for example,
                // and_ver 30 with current 28. Third, the old version code below the current one.
                if (appUpdate || APP_ANDROID_VERSION > common.getCurrentVersionCode() || GlobalCurrentAppVersion < common.getCurrentVersionCode()) {
                    common.progressDialogDismiss()
                    PririniaFirebaseMessagingService.appUpdate(jsonObject.toString())
                    appUpdate = true
                }

                // When no update was started, any update dialog still showing is closed.
                if (!appUpdate) {
                    val appUpdateDialog: AppUpdateDialog? = ApplicationClass.getSelf().mAppUpdateDialog
                    if (appUpdateDialog != null && appUpdateDialog.isShowing) {
                        appUpdateDialog.dismiss()
                    }
                }
                // The ignoreCase flag is false, so the tag must match exactly. A null reqTag does
                // not match.
                if (!appUpdate && reqTag.equals(
                        REQUEST_QUEUE_TAG.GET_CALL_LOG_COUNT, false
                    )
                ) {
                    NotificationUtils.self.displayOrUpdateNotification(ApplicationClass.getSelf())
                }

                // A super-forced cleanup sends the user back to login with the "AppUpdate" extra.
                // This does not happen when the update flow already started, or when the current
                // screen is the splash, login or passcode screen.
                if (!appUpdate && isSync__appSuperForcedEnable) {
                    val currentActivity: Activity? = ApplicationClass.getSelf().currentClass
                    if (currentActivity != null) {
                        if (currentActivity !is SplashActivity && currentActivity !is LoginActivity && currentActivity !is PassCodeActivity) {
                            val mIntent = Intent(currentActivity, LoginActivity::class.java)
                            mIntent.putExtra(
                                INTENT_KEY.LOGIN, "AppUpdate"
                            )
                            // CLEAR_TOP together with NEW_TASK makes login the top screen. The
                            // current activity is finished right after starting it.
                            mIntent.addFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                            currentActivity.startActivity(mIntent)
                            ApplicationClass.getSelf().currentClass?.finish()
                        }
                    }
                }
                return appUpdate
            } else {
                AzLog.logD(TAG, "=status-fail=$status")
            }
        }
        // Reached only when the response was not a JSONObject or its status was not success. The
        // notification is still refreshed for the count request tag.
        if (reqTag.equals(REQUEST_QUEUE_TAG.GET_CALL_LOG_COUNT, false)) {
            NotificationUtils.self.displayOrUpdateNotification(ApplicationClass.getSelf())
        }
        return false
    }

    /**
     * Copies appointment reminder switches from the server into the current user's sync details,
     * then saves them. Under "pt_to_pr" it reads four sections: evisit, office, housecall and
     * health_program. Under "pr_to_pr" it reads only evisit. In each section, "day", "hour" and
     * "minute" become true only for "1" in any letter case; any other or missing value sets false.
     */
    private fun setUserSetting(jsonObjectApptPushReminder: JSONObject) {
        // Any failure, such as a non-numeric user id or a section that is not an object, is caught
        // here. Nothing is saved when that happens partway through.
        try {
            val usersDataSyncDetails: UsersDataSyncDetails? =
                ApplicationClass.getSelf().getUsersDataSyncDetails()

            // Requires a positive numeric user id and loaded sync details. When no details exist
            // for this user, the flag assignments are skipped through the safe calls, and the
            // value stored back below is null.
            if ((Constants.USER_ID?.toLong() ?: 0L) > 0 && usersDataSyncDetails != null) {
                val mUserDataSyncDetails: DataSyncDetails? =
                    usersDataSyncDetails.getUserSyncDetails(Constants.USER_ID?.toLong())

                // appointment push notification
                if (jsonObjectApptPushReminder.has("pt_to_pr")) {
                    val jsonObjectPtToPr =
                        jsonObjectApptPushReminder.optJSONObject("pt_to_pr")
                    if (jsonObjectPtToPr.has("evisit")) {
                        val jsonObjectEvisit = jsonObjectPtToPr.getJSONObject("evisit")
                        mUserDataSyncDetails?.is1DayPtpEvisitEnable =
                            jsonObjectEvisit.optString("day").equals("1", true)
                        mUserDataSyncDetails?.is1HourPtpEvisitEnable = jsonObjectEvisit.optString("hour").equals(
                                "1", true
                            )
                        mUserDataSyncDetails?.is15MinutePtpEvisitEnable = jsonObjectEvisit.optString("minute").equals(
                                "1", true
                            )
                    }
                    if (jsonObjectPtToPr.has("office")) {
                        val jsonObjectEvisit = jsonObjectPtToPr.getJSONObject("office")
                        mUserDataSyncDetails?.is1DayPtpOfficeEnable =
                            jsonObjectEvisit.optString("day").equals("1", true)
                        mUserDataSyncDetails?.is1HourPtpOfficeEnable = jsonObjectEvisit.optString("hour").equals(
                                "1", true
                            )
                        mUserDataSyncDetails?.is15MinutePtpOfficeEnable = jsonObjectEvisit.optString("minute").equals(
                                "1", true
                            )
                    }
                    if (jsonObjectPtToPr.has("housecall")) {
                        val jsonObjectEvisit = jsonObjectPtToPr.getJSONObject("housecall")
                        mUserDataSyncDetails?.is1DayPtpHouseCallEnable =
                            jsonObjectEvisit.optString("day").equals("1", true)
                        mUserDataSyncDetails?.is1HourPtpHouseCallEnable = jsonObjectEvisit.optString("hour").equals(
                                "1", true
                            )
                        mUserDataSyncDetails?.is15MinutePtpHouseCallEnable = jsonObjectEvisit.optString("minute").equals(
                                "1", true
                            )
                    }
                    if (jsonObjectPtToPr.has("health_program")) {
                        val jsonObjectEvisit = jsonObjectPtToPr.getJSONObject("health_program")
                        mUserDataSyncDetails?.is1DayPtpHealthProgramEnable =
                            jsonObjectEvisit.optString("day").equals("1", true)
                        mUserDataSyncDetails?.is1HourPtpHealthProgramEnable = jsonObjectEvisit.optString("hour").equals(
                                "1", true
                            )
                        mUserDataSyncDetails?.is15MinutePtpHealthProgramEnable = jsonObjectEvisit.optString("minute").equals(
                                "1", true
                            )
                    }
                }
                if (jsonObjectApptPushReminder.has("pr_to_pr")) {
                    val jsonObjectPrToPr =
                        jsonObjectApptPushReminder.optJSONObject("pr_to_pr")
                    if (jsonObjectPrToPr.has("evisit")) {
                        val jsonObjectEvisit = jsonObjectPrToPr.getJSONObject("evisit")
                        mUserDataSyncDetails?.is1DayPrpEvisitEnable =
                            jsonObjectEvisit.optString("day").equals("1", true)
                        mUserDataSyncDetails?.is1HourPrpEvisitEnable = jsonObjectEvisit.optString("hour").equals(
                                "1", true
                            )
                        mUserDataSyncDetails?.is15MinutePrpEvisitEnable = jsonObjectEvisit.optString("minute").equals(
                                "1", true
                            )
                    }
                }

                // The details are put back under the user's id before the whole set is saved to
                // preferences.
                usersDataSyncDetails.putUserSyncDetails(
                    Constants.USER_ID?.toLong() ?: 0L,
                    mUserDataSyncDetails
                )

                AppPreference.setUserDataSyncDetails(ApplicationClass.getSelf(), usersDataSyncDetails)
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The single fallback source of a Realm for every method here that receives a null Realm. It
     * also supplies the Realm for the location-status queries and writes.
     */
    fun getRealmInstance(): Realm {
        return RealmManager.self.getRealmInstance()
    }

    /**
     * Distinguishes starting a call with one participant from a group call.
     */
    enum class START_CALL_TYPE {
        SINGLE_CALL, GROUP_CALL
    }


}
