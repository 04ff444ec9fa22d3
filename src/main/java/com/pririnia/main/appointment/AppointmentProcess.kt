/*
 * Fetches appointments and CollaborationReviewModel data, parses the JSON into Realm models and
 * merges them into the local database. Each request adds its own keys to the common API params and
 * is enqueued with a callback carrying classUID and a queue tag, and onResponse, onResponseError
 * and onException branch on that tag. Appointment replies pass through jsonToAppointmentParser,
 * then parseAppointment either bulk-saves them or merges each one into its stored row through the
 * update helpers. Sync dates live in SyncUtility. isNeedToCallUserProfile is set while parsing and
 * later triggers AddressBookProcess.fillAllUsersDetails.
 */
package com.pririnia.main.appointment

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.pririnia.ApplicationClass
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.extensions.resErrorToJson
import com.pririnia.extensions.toStringArrayList
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.appointment.collaboration.CRSharedViewModel
import com.pririnia.main.appointment.geofence.GeoFenceLocationModel
import com.pririnia.main.appointment.geofence.GeoLocationProcess
import com.pririnia.main.appointment.model.AppointmentBusinessStatusModel
import com.pririnia.main.appointment.model.AppointmentListDBModel
import com.pririnia.main.appointment.model.AppointmentModel
import com.pririnia.main.appointment.model.AppointmentStatusModel
import com.pririnia.main.appointment.model.AppointmentparentParse
import com.pririnia.main.appointment.model.CRFilterDataModel
import com.pririnia.main.appointment.model.CollaborationReviewModel
import com.pririnia.main.appointment.model.GsonCollaborationReviewData
import com.pririnia.main.appointment.model.LocationStatus
import com.pririnia.main.appointment.model.ParseStatusAndLocation
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.interfaces.IRefreshListener
import com.pririnia.main.interfaces.appt.AzAppointmentDataListener
import com.pririnia.main.sync.DataSyncActivity
import com.pririnia.main.sync.SyncUtility
import com.pririnia.main.user.UserModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.realm.DataHandlerListener
import com.pririnia.realm.ModelProvider
import com.pririnia.realm.model.AzGeneric
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.realm.utility.Monarchy
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import io.realm.Case
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults
import io.realm.Sort
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone

/**
 * Network callback target shared through the companion's self. Its fields hold listeners, sync
 * counters and collaboration state that persist between requests, so an instance made by
 * getSelf(Context) starts with all of them cleared.
 */
class AppointmentProcess : INetworkCallBack {

    private var TAG = AppointmentProcess::class.simpleName
    /**
     * Read only to show the toast for a SAVE_CHART_APPROVE_ACTION error; it is set by setContext
     * or getSelf(Context).
     */
    var mContext: Context? = null
    /**
     * Outer database listener. mDataHandlerListener forwards every save result to it, and
     * parseAppointment reports DB_APPOINTMENT_FIRST_SYNC to it directly. setDatabseListener and
     * setDataHandlerListener both write this same field.
     */
    private var dataHandlerListener: DataHandlerListener? = null
    /**
     * Receives non-collaboration replies before this class handles them. onResponse forwards on
     * the background thread, and onResponseError and onException forward before their own
     * handling.
     */
    private var apiHandlerListener: INetworkCallBack? = null
    /**
     * Notified through onAppointmentGetDataApi on the main looper after a 100 ms delay.
     * setAppointmentDataListener and setAzAppointmentDataListener write the same field.
     */
    private var azAppointmentDataListener: AzAppointmentDataListener? = null
    /**
     * Gets refreshDone for APPOINTMENT, APPOINTMENT_LOAD_TOP and APPOINTMENT_FIRST_SYNC replies.
     * For errors and exceptions it gets refreshDone only for APPOINTMENT and
     * APPOINTMENT_FIRST_SYNC.
     */
    private var iRefreshListener: IRefreshListener? = null
    /**
     * Reset to 0 when a first-sync page is requested with an empty date; otherwise it changes only
     * through its accessors.
     */
    private var mApptSyncTry = 0
    /**
     * Counts calls to callAppointmentList(realm, ...). Once it passes 10, that method sends
     * nothing until setITrySyncReload lowers it again.
     */
    private var iTrySyncReload = 0
    var common: Common = Common.self
    /**
     * Set by setListener when the given context is a DataSyncActivity; any other context leaves it
     * as it was.
     */
    var dataSyncActivity: DataSyncActivity? = null
    /**
     * Key under which this instance registers with RetrofitManager. Every RetrofitCallback and
     * AzWorkerRequest call in this class also carries it.
     */
    private val classUID = Constants.CLASS_UNIQUE_ID.appointmentProcess
    /**
     * Filter data from the last collaboration reply or 404 error body that listed at least one
     * state id or nurse user id. A reply with both lists empty leaves the previous value in place.
     */
    var mCRFilterDataModel: CRFilterDataModel? = null
    private var mCRSharedViewModel: CRSharedViewModel? = null
    var show_on_demand_tab: String? = null
    var show_collab_tab: String? = null
    var lbl_on_demand_tab: String? = null

    var lastUnreadMaxAppointmentId: Long = 0L

    /**
     * Shared RetrofitUtil that supplies the common params, the JSON request bodies and the async
     * service for every appointment request.
     */
    private val mRetrofitUtil = RetrofitUtil.self

    /**
     * True while more collaboration reviews can be loaded with pagination
     */
    var isLoadMoreCollaborationReviews = true

    /**
     * True when some appointment users are not available locally, so the user
     * profile details have to be filled afterwards.
     */
    var isNeedToCallUserProfile = false
    private var maxApptSyncTry = 600
    /**
     * Ids of appointments already passed through fillAppointmentUsersDetail during the current
     * paged first sync. The list is cleared when a first page is requested with an empty date, so
     * an id repeated on a later page is not filled or added again.
     */
    var appointmentIdsSyncPagination = arrayListOf<Long>()
    var isReloadNetworkVisitTab = false

    /**
     * Wrapper handed to every ModelProvider save in this class. It logs the tag and forwards to
     * dataHandlerListener as that field is at callback time, so a listener set after a save
     * started still receives the result. With a null listener it only logs.
     */
    var mDataHandlerListener: DataHandlerListener = object : DataHandlerListener {
        override fun handleSuccess(azResponse: AzGeneric) {
            AzLog.logD(TAG, "-mDataHandlerListener-handleSuccess -tag-" + azResponse.tag)
            dataHandlerListener?.handleSuccess(azResponse)
        }

        override fun handleFailed(azResponse: AzGeneric, throwable: Throwable) {
            AzLog.logD(TAG, "-mDataHandlerListener-handleFailed - throwable - " + throwable.message + "-tag-" + azResponse.tag)
            dataHandlerListener?.handleFailed(azResponse, throwable)
        }
    }

    companion object {

        /**
         * Shared instance. self creates it lazily and getSelf(Context) overwrites it.
         */
        internal var mSelf: AppointmentProcess? = null

        fun getSelf(): AppointmentProcess = self

        /**
         * Creates the instance on first access and returns the stored one on later accesses.
         */
        @get:JvmName("selfProperty") val self: AppointmentProcess
            get() {
                if (mSelf == null) {
                    mSelf = AppointmentProcess()
                }
                return mSelf ?: AppointmentProcess()
            }

        /**
         * Always replaces the shared instance with a new one holding the given context. The
         * previous instance's listeners, counters, pagination ids and collaboration state are then
         * no longer reachable through self, although callers that kept the old reference still use
         * it.
         */
        fun getSelf(mContext: Context): AppointmentProcess {
            mSelf = AppointmentProcess()
            mSelf?.setContext(mContext)
            return mSelf ?: AppointmentProcess()
        }
    }

    /**
     * Set the context
     *
     * @param mContext context of the class that currently uses
     */
    fun setContext(mContext: Context) {
        this.mContext = mContext
    }

    /**
     * Set the listeners of this class
     *
     * @param mContext reference of current class
     */
    fun setListener(mContext: Context) {
        //from here by default go the API callbacks
        RetrofitManager.self.setNetworkCallback(this, classUID)
        // Only a DataSyncActivity context is kept here, and the context is not stored in mContext;
        // registering with RetrofitManager happens for any context.
        if (mContext is DataSyncActivity) {
            this.dataSyncActivity = mContext
        }
    }

    fun setDatabseListener(dataHandlerListener: DataHandlerListener?) {
        // Writes the same field as setDataHandlerListener; mDataHandlerListener forwards save
        // results to whatever is stored here.
        this.dataHandlerListener = dataHandlerListener
    }

    fun setApiListener(mApiHandlerListener: INetworkCallBack?) {
        this.apiHandlerListener = mApiHandlerListener
    }

    fun setAppointmentDataListener(mAzAppointmentDataListener: AzAppointmentDataListener?) {
        this.azAppointmentDataListener = mAzAppointmentDataListener
    }

    fun removeListener() {
        // Reverses the registration that setListener and the self-registering request methods make
        // for this instance and classUID.
        RetrofitManager.self.unregisterNetworkCallback(this, classUID)
    }

    /**
     * Get sync appointment list with pagination
     *
     * @param syncDate
     * @param maxCount
     */
    fun firstSyncAppointmentPagination(syncDate: String?, maxCount: Int = Constants.REQUEST_APPT_SYNC_PAGINATION_COUNT) {
        // A null date is treated as empty. An empty date marks the first page, so the retry
        // counter and the pagination id list are reset before the request is built. A non-empty
        // date continues paging from where the last page ended.
        var syncDate: String? = syncDate
        if (syncDate == null) {
            syncDate = ""
        }
        AzLog.logD(TAG, "firstSyncAppointmentPagination--syncDate=$syncDate")
        if (common.isStringEmpty(syncDate)) {
            mApptSyncTry = 0
            appointmentIdsSyncPagination.clear()
        }
        // LinkedHashMap keeps the common params first, followed by the request keys in the order
        // they are added.
        val map: MutableMap<String, Any> = LinkedHashMap()
        map.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        // user_id falls back to 0 when no user id is set.
        map["user_id"] = Constants.USER_ID ?: 0
        map["sync_date"] = syncDate!!
        // Every page asks with LAST_UPDATE and maxCount. The reply is tagged
        // APPOINTMENT_FIRST_SYNC, and parseAppointment stores the reply's sync_date under the
        // load_more_appointment key for the next page.
        map["flag"] = Constants.API_REQUEST_FLAG.LAST_UPDATE
        map["max_count"] = maxCount

        // When the async service is null, the ?. chain creates and enqueues nothing, so no
        // callback of any kind follows.
        val call = mRetrofitUtil.iRetrofitApiServiceAsync?.appointment(Constants.URL.appointment, mRetrofitUtil.getRequestBody(null, mRetrofitUtil.getJsonDataFromMap(map)))
        call?.enqueue(RetrofitCallback(classUID, Constants.REQUEST_QUEUE_TAG.APPOINTMENT_FIRST_SYNC))
    }

    /**
     * Call appointment sync
     *
     * @param flag
     */
    fun CallAllAppointmentRequest(flag: String) {
        // Builds the params through callAppointmentList(flag) and tags the call APPOINTMENT, so
        // onResponse parses the reply and sends refreshDone.
        val map = callAppointmentList(flag)
        val call = mRetrofitUtil.iRetrofitApiServiceAsync?.appointment(Constants.URL.appointment, mRetrofitUtil.getRequestBody(null, mRetrofitUtil.getJsonDataFromMap(map)))
        call?.enqueue(RetrofitCallback(classUID, Constants.REQUEST_QUEUE_TAG.APPOINTMENT))
    }

    /**
     * Build the request params of the appointment list
     *
     * @param flag
     */
    fun callAppointmentList(flag: String): MutableMap<String, Any> {
        var syncDate = ""
        // Only a SYNC_UPDATE flag reads the stored appointment sync date; any other flag leaves
        // syncDate empty.
        if (flag.equals(Constants.API_REQUEST_FLAG.SYNC_UPDATE, ignoreCase = true)) {
            syncDate = SyncUtility.self.getSyncDate(Constants.URL.appointment)
            AzLog.logD(TAG, "syncDate - $syncDate")
        }

        val map: MutableMap<String, Any> = LinkedHashMap()
        map.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        map["user_id"] = Constants.USER_ID ?: 0
        map["sync_date"] = syncDate
        // An empty sync date always sends LAST_UPDATE. For example, SYNC_UPDATE with no stored
        // date sends flag LAST_UPDATE and sync_date "", while SYNC_UPDATE with a stored date sends
        // both unchanged. max_count is 0 on both paths.
        map["flag"] = if (syncDate == "") Constants.API_REQUEST_FLAG.LAST_UPDATE else flag
        map["max_count"] = 0
        return map
    }

    /**
     * Call appointment list because of push notification
     */
    fun callAppointmentRequest(context: Context?, flag: String, syncDate: String?, appointmentId: Long, threadId: Long = 0) {
        // Unlike the other appointment requests, this map is a HashMap and max_count is the string
        // "0". Keys are added only when given: appt_ids for a positive appointment id, thread_ids
        // for a positive thread id, and sync_date for a non-null date.
        val map = HashMap<String, Any?>()
        map.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        map["max_count"] = "0"
        map["flag"] = flag
        if (appointmentId > 0) {
            map["appt_ids"] = appointmentId
        }
        if (threadId > 0) {
            map["thread_ids"] = threadId
        }
        if (syncDate != null) {
            map["sync_date"] = syncDate
        }

        //from here by default go the API callbacks
        RetrofitManager.self.setNetworkCallback(this, classUID)
        //call api
        val call = mRetrofitUtil.iRetrofitApiServiceAsync?.appointment(Constants.URL.appointment, mRetrofitUtil.getRequestBody(null, mRetrofitUtil.getJsonDataFromMap(map)))
        // Tagged APPOINTMENT_PUSH, which onResponse parses with isSyncDateUpdate false and without
        // refreshDone. Registering just before enqueueing lets the reply reach this instance even
        // without an earlier setListener.
        call?.enqueue(RetrofitCallback(classUID, Constants.REQUEST_QUEUE_TAG.APPOINTMENT_PUSH))
    }

    /**
     * Call appointment list for load top (pull to refresh) with the sync date
     *
     * @param flag All,last update,sync update
     */
    fun callAppointmentList(realm: Realm, syncDateApi: String, flag: String) {
        var syncDateApi = syncDateApi

        // Calls go ahead while the counter is 0 through 10, so at most eleven calls proceed after
        // it is set to 0. This early return is the only path that skips the increment.
        if (iTrySyncReload > 10) {
            AzLog.logD(TAG, "#Max 20 times iTrySyncReload")
            return
        }
        // An empty flag sends nothing but still counts as a call at the increment below.
        if (!common.isStringEmpty(flag)) {
            val map = HashMap<String, Any?>()
            map.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            // The date falls back in this order: the argument, then the stored appointment sync
            // date read in the given realm, then the logged-in user's login_time. If all three are
            // empty, "" is sent.
            if (common.isStringEmpty(syncDateApi)) {
                syncDateApi = SyncUtility.self.getSyncDate(realm, Constants.URL.appointment)
                AzLog.logD(TAG, "DB #sync date - $syncDateApi")
            }
            if (common.isStringEmpty(syncDateApi)) {
                val userModel = ApplicationClass.self.dataSyncDetails?.userModel
                if (!common.isStringEmpty(userModel?.login_time)) {
                    syncDateApi = userModel?.login_time ?: ""
                }
                AzLog.logD(TAG, "Login #sync date - $syncDateApi")
            }
            // max_count is the load-top page size as a string. message carries the current counter
            // value, so the first call after a reset sends 0.
            map["max_count"] = Constants.REQUEST_APPT_SYNC_LOAD_TOP_COUNT.toString()
            map["sync_date"] = syncDateApi
            map["flag"] = flag
            //API can track request status with this message
            map["message"] = iTrySyncReload

            //from here by default go the API callbacks
            RetrofitManager.self.setNetworkCallback(this, classUID)

            val call = mRetrofitUtil.iRetrofitApiServiceAsync?.appointment(Constants.URL.appointment, RetrofitUtil.self.getRequestBody(null, RetrofitUtil.self.getJsonDataFromMap(map)))
            // Tagged APPOINTMENT_LOAD_TOP. onResponse parses the reply and sends refreshDone, and
            // parseAppointment stores a non-empty sync_date when the reply flag is not
            // LAST_UPDATE.
            call?.enqueue(RetrofitCallback(classUID, Constants.REQUEST_QUEUE_TAG.APPOINTMENT_LOAD_TOP))
        }
        // The increment runs for every call that passes the cap check, whether or not a request
        // was sent.
        iTrySyncReload++
        AzLog.logD(TAG, "#sync iTrySyncReload - $iTrySyncReload")
    }

    /**
     * Handle the API responses of the appointment requests and save them in the database
     */
    override fun onResponse(tag: String?, response: Any?) {
        // Collaboration Review
        if (tag.equals(Constants.REQUEST_QUEUE_TAG.APPOINTMENT_COLLABORATION_REVIEWS, ignoreCase = true)) {
            // Collaboration replies are parsed on the calling thread. null is passed as the realm,
            // so parseCollaborationReviewResponse falls back to the RealmManager instance.
            parseCollaborationReviewResponse(null, tag, response)
            // The data listener is notified 100 ms later on the main looper with a null payload.
            Handler(Looper.getMainLooper()).postDelayed({
                //Common Callback Listener for all response
                azAppointmentDataListener?.onAppointmentGetDataApi(Constants.TAG_DATA_API, tag, null)
            }, 100)
            // Returning here keeps collaboration replies out of the background path below, so
            // apiHandlerListener never receives them.
            return
        }

        // Off the calling thread, the raw reply is first forwarded to apiHandlerListener, and
        // refreshDone is sent for the three appointment list tags. An exception in this step is
        // logged and does not stop the save step.
        doAsync {
            try {
                apiHandlerListener?.onResponse(tag, response)
                AzLog.logD(TAG, "onResponse - Response  TAG- $tag =onResponse= ")
                if (tag.equals(Constants.REQUEST_QUEUE_TAG.APPOINTMENT, ignoreCase = true) || tag.equals(Constants.REQUEST_QUEUE_TAG.APPOINTMENT_LOAD_TOP, ignoreCase = true) || tag.equals(Constants.REQUEST_QUEUE_TAG.APPOINTMENT_FIRST_SYNC, ignoreCase = true)) {
                    if (iRefreshListener != null) {
                        iRefreshListener?.refreshDone()
                    }
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
            // Runs after the forwarding block has finished. A null reply skips both parsing and
            // the listener notifications.
            onComplete {
                if (response != null) {
                    if (tag.equals(Constants.REQUEST_QUEUE_TAG.APPOINTMENT, ignoreCase = true) || tag.equals(Constants.REQUEST_QUEUE_TAG.APPOINTMENT_LOAD_TOP, ignoreCase = true) || tag.equals(Constants.REQUEST_QUEUE_TAG.APPOINTMENT_FIRST_SYNC, ignoreCase = true)) {
                        // The three list tags are parsed inside an async write transaction on the
                        // RealmManager realm. parseAppointment and every helper it calls therefore
                        // receive a realm that is already in a transaction.
                        RealmManager.self.azRealm?.executeTransactionAsync {
                            parseAppointment(it, tag, response!!, true)
                        }
                    }
                    // Push replies are parsed the same way; the only difference is
                    // isSyncDateUpdate false.
                    if (tag.equals(Constants.REQUEST_QUEUE_TAG.APPOINTMENT_PUSH, ignoreCase = true)) {
                        RealmManager.self.azRealm?.executeTransactionAsync {
                            parseAppointment(it, tag, response!!, false)
                        }
                    }

                    //Common Callback Listener for all response
                    Handler(Looper.getMainLooper()).postDelayed({
                        // Both notifications go out for any non-null reply, whatever its tag,
                        // including tags this method does not parse.
                        azAppointmentDataListener?.onAppointmentGetDataApi(Constants.TAG_DATA_API, tag, null)
                        azAppointmentDataListener?.onAppointmentGetDataApi(Constants.TAG_PUSH_DATA_API, Constants.REQUEST_QUEUE_TAG.APPOINTMENT_UPCOMING_NOTIFY, null)
                    }, 100)

                }
            }
        }
    }

    override fun onResponseError(tag: String?, error: ResponseError, statusCode: Int) {
        try {
            AzLog.logD(TAG, "onResponseError -TAG=${tag}=statusCode=$statusCode")
            // A collaboration error always ends the loading state and returns before
            // apiHandlerListener is called.
            if (tag.equals(Constants.REQUEST_QUEUE_TAG.APPOINTMENT_COLLABORATION_REVIEWS, ignoreCase = true)) {
                setLoadingCollaborationReviews(false)
                //flag=last_update
                if (statusCode == Constants.HTTP_STATUS_CODE.NOT_FOUND) {
                    try {
                        val jsonResponse = error.errorResponse?.errorBody()?.string().resErrorToJson()
                        if (jsonResponse.has("flag")) {
                            if (jsonResponse.optString("flag").equals(Constants.API_REQUEST_FLAG.LAST_UPDATE, ignoreCase = true)) {
                                isLoadMoreCollaborationReviews = false
                            }
                        }
                        if (jsonResponse.has("data")) {
                            val mNewCRFilterDataModel = common.converToPojo(jsonResponse.toString(), GsonCollaborationReviewData::class.java)?.data?.mCRFilterDataModel
                            if ((mNewCRFilterDataModel?.state_list_ids?.size ?: 0) > 0 || (mNewCRFilterDataModel?.nurse_praction_user_ids?.size ?: 0) > 0) {
                                mCRFilterDataModel = mNewCRFilterDataModel
                            }
                        }
                    } catch (jsonEx: JSONException) {
                        common.showExceptionLog(jsonEx)
                    }
                }

                return
            }
            //Common Callback Listener
            apiHandlerListener?.onResponseError(tag, error, statusCode)
            var syncDate = ""
            // The error body is read once here; an OkHttp response body can be consumed only a
            // single time.
            val responseStr = error.errorResponse?.errorBody()?.string()
            // Load-top errors do not send refreshDone; only APPOINTMENT and APPOINTMENT_FIRST_SYNC
            // errors do.
            if (tag?.equals(Constants.REQUEST_QUEUE_TAG.APPOINTMENT, ignoreCase = true) == true || tag?.equals(Constants.REQUEST_QUEUE_TAG.APPOINTMENT_FIRST_SYNC, ignoreCase = true) == true) {
                if (iRefreshListener != null) {
                    iRefreshListener?.refreshDone()
                }
            }
            if (tag?.equals(Constants.REQUEST_QUEUE_TAG.APPOINTMENT_FIRST_SYNC, ignoreCase = true) == true) {
                // A failed first-sync page calls setAllSyncAppointment(true). parseAppointment
                // makes the same call when a first-sync page comes back with no appointments.
                common.setAllSyncAppointment(true)
            }

            if (!common.isStringEmpty(responseStr)) {
                val jsonObject = responseStr.resErrorToJson()
                // sync_date is taken only when the error body's flag is exactly SYNC_UPDATE, and
                // it is stored only for a load-top error. So a load-top error whose body carries
                // flag SYNC_UPDATE and a sync_date still advances the appointment sync date.
                if (jsonObject.optString("flag") == Constants.API_REQUEST_FLAG.SYNC_UPDATE) {
                    syncDate = jsonObject.optString("sync_date")
                }
                val messageA = jsonObject.optString("message")
                if (tag.equals(Constants.REQUEST_QUEUE_TAG.SAVE_CHART_APPROVE_ACTION, ignoreCase = true)) {
                    // The toast shows the body's message and runs only for the chart approve tag.
                    AppMethods.toastTablet(mContext, messageA)
                }
                if (!common.isStringEmpty(syncDate)) {
                    if (tag.equals(Constants.REQUEST_QUEUE_TAG.APPOINTMENT_LOAD_TOP, ignoreCase = true)) {
                        doAsync {
                            onComplete {
                                // The date is written in an async Realm transaction, started from
                                // the completion step of a background task.
                                RealmManager.self.azRealm?.executeTransactionAsync {
                                    SyncUtility.self.setSyncDateAsync(it, Constants.URL.appointment, Constants.API_REQUEST_FLAG.SYNC_UPDATE, syncDate)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    override fun onException(tag: String?, e: Exception) {
        try {
            // A collaboration exception only ends the loading state; the outer listener is not
            // told.
            if (tag.equals(Constants.REQUEST_QUEUE_TAG.APPOINTMENT_COLLABORATION_REVIEWS, ignoreCase = true)) {
                setLoadingCollaborationReviews(false)
                return
            }
            apiHandlerListener?.onException(tag, e)

            AzLog.logD(TAG, "onException - Response  TAG- $tag =Exception= $e")
            // APPOINTMENT and APPOINTMENT_FIRST_SYNC failures end the refresh. Failures with
            // load-top, push and other tags are only forwarded and logged.
            if (tag?.equals(Constants.REQUEST_QUEUE_TAG.APPOINTMENT, ignoreCase = true) == true || tag?.equals(Constants.REQUEST_QUEUE_TAG.APPOINTMENT_FIRST_SYNC, ignoreCase = true) == true) {
                if (iRefreshListener != null) {
                    iRefreshListener?.refreshDone()
                }
                return
            }
        } catch (expEx: Exception) {
            common.showExceptionLog(expEx)
        }

    }

    /**
     * Get the Single Appointment from realm Db
     *
     * @param apptId Appointment_id
     * @return managed reference of AppointmentModel
     */
    fun getSingleAppointmentData(apptId: Long?): AppointmentModel? {
        // A null, zero or negative id returns null without querying.
        if ((apptId ?: 0L) <= 0L) {
            return null
        }
        val query = RealmManager.self.realmInstance.where(AppointmentModel::class.java)
        query.equalTo("id", apptId)
        return ModelProvider.get().getSingleModel(query) as AppointmentModel?
    }

    /**
     * Get the Single Appointment from realm Db - Copy
     *
     * @param apptId Appointment_id
     * @return copy of AppointmentModel
     */
    fun getSingleAppointmentDataCopy(apptId: Long?): AppointmentModel? {
        // Applies the same id guard as getSingleAppointmentData. Here the query and
        // getSingleModelCopy share one explicit realm reference.
        if ((apptId ?: 0L) <= 0L) {
            return null
        }
        val realm = RealmManager.self.realmInstance
        val query = realm.where(AppointmentModel::class.java)
        query.equalTo("id", apptId)
        return ModelProvider.get().getSingleModelCopy(realm, query) as AppointmentModel?
    }

    /**
     * Get the Single Appointment from realm Db by its thread
     *
     * @param thread_id thread id of the appointment
     * @return managed reference of AppointmentModel
     */
    fun getSingleAppointmentDataFromThreadId(realm: Realm?, thread_id: Long?): AppointmentModel? {
        // A null realm falls back to the RealmManager instance. Unlike the id lookups above, there
        // is no guard on thread_id.
        val realmTemp = realm ?: RealmManager.self.realmInstance
        val query = realmTemp.where(AppointmentModel::class.java)
        query.equalTo("thread_id", thread_id)
        return ModelProvider.get().getSingleModel(query) as AppointmentModel?
    }

    /**
     * Get the appointment count
     *
     * @param userId
     * @param otherUserId
     * @return appointment Count
     */
    fun getAppointmentCount(realm: Realm, userId: Long, otherUserId: Long): Int {
        // Both conditions apply to users.user_id. The result is the size of the matching list, or
        // 0 when the list is null or empty.
        val query = realm.where(AppointmentModel::class.java)
        query.equalTo("users.user_id", userId)
        query.equalTo("users.user_id", otherUserId)
        val responseList = ModelProvider.get().getAnyList(query)
        return if ((responseList?.size ?: 0) > 0 && responseList != null)
            responseList.size
        else
            0
    }

    /**
     * @param userId parent user id
     */
    @Synchronized
    fun getUserChildFromDB(userId: Long): List<UserModel>? {
        //use UI thread
        val monarch: Monarchy = Monarchy.Builder().build()
        var responseList: List<UserModel>? = null
        val observer = Observer<Monarchy.ManagedChangeSet<UserModel>> { managedAppointmentChanged ->
            responseList = managedAppointmentChanged.realmResults
        }
        val user_changeNotifier = monarch.findAllManagedWithChangesSync { realm ->
            realm.where(UserModel::class.java).equalTo("parent_id", userId)
        }
        // observeForever must be called on the main thread. Only a value delivered during that
        // call is returned, so a LiveData without a value yet gives null. The observer is removed
        // right after.
        user_changeNotifier?.observeForever(observer)
        user_changeNotifier?.removeObserver(observer)
        return responseList
    }

    /**
     * @return unread appointments
     */
    fun getUnreadAppointmentList(): RealmResults<AppointmentModel>? {
        // The observer removes itself on its first delivery and keeps the results only when there
        // is at least one row. An empty result and a LiveData that delivers after observeForever
        // has returned both give null. In the second case the observer stays attached until that
        // later delivery.
        val monarch: Monarchy = Monarchy.Builder().build()
        var responseList: RealmResults<AppointmentModel>? = null
        var user_changeNotifier: LiveData<Monarchy.ManagedChangeSet<AppointmentModel>>? = null
        var observer: Observer<Monarchy.ManagedChangeSet<AppointmentModel>>? = null
        user_changeNotifier = monarch.findAllManagedWithChangesSync { realm ->
            realm.where(AppointmentModel::class.java).equalTo("is_read", 0)
        }
        val observerVar = Observer<Monarchy.ManagedChangeSet<AppointmentModel>> { managedAppointmentChanged ->
            user_changeNotifier?.removeObserver(observer as Observer<Monarchy.ManagedChangeSet<AppointmentModel>>)
            val responseListRece = managedAppointmentChanged.realmResults
            if (responseListRece.size > 0) {
                responseList = responseListRece
            }
        }
        // The lambda refers to itself through observer, which is assigned only after the lambda is
        // built. That is why observer is a nullable var cast back inside the callback.
        observer = observerVar
        user_changeNotifier?.observeForever(observerVar)
        return responseList
    }

    /**
     * @param statusId
     */
    fun getBusinessStatusDetail(statusId: Int?): AppointmentBusinessStatusModel? {
        // Uses the same self-removing observer pattern as getUnreadAppointmentList. The first row
        // with the given status_id is returned only if the LiveData delivers during
        // observeForever; otherwise the result is null.
        val monarch: Monarchy = Monarchy.Builder().build()
        var responseList: AppointmentBusinessStatusModel? = null
        var user_changeNotifier: LiveData<Monarchy.ManagedChangeSet<AppointmentBusinessStatusModel>>? = null
        var observer: Observer<Monarchy.ManagedChangeSet<AppointmentBusinessStatusModel>>? = null
        user_changeNotifier = monarch.findAllManagedWithChangesSync { realm ->
            realm.where(AppointmentBusinessStatusModel::class.java).equalTo("status_id", statusId)
        }
        val observerVar = Observer<Monarchy.ManagedChangeSet<AppointmentBusinessStatusModel>> { managedAppointmentChanged ->
            user_changeNotifier?.removeObserver(observer as Observer<Monarchy.ManagedChangeSet<AppointmentBusinessStatusModel>>)
            val responseListRece = managedAppointmentChanged.realmResults
            if (responseListRece.size > 0) {
                responseList = responseListRece[0]
            }
        }
        observer = observerVar
        user_changeNotifier?.observeForever(observerVar)
        return responseList
    }

    /**
     * Is user is available in appointment for self and family member
     *
     * @param userId
     * @param apptId
     * @return true if available else false
     */
    @Synchronized
    fun isUserAvailableInAppointment(realm1: Realm?, userId: Long, apptId: Long): Boolean {
        // True only when a row has both the appointment id and a user entry with userId. A null
        // realm falls back to the RealmManager instance.
        val realm = realm1 ?: RealmManager.self.realmInstance
        val query = realm.where(AppointmentModel::class.java)
        query.equalTo("id", apptId)
        query.equalTo("users.user_id", userId)
        val responseList = ModelProvider.get().getAnyList(query)
        return (responseList?.size ?: 0) > 0
    }


    /**
     * Get the distinct appointment business statuses whose name begins with the search text
     *
     * @param searchText
     * @return Results of query
     */
    @Synchronized
    fun getAppointmentStatusFromDB(searchText: String): ArrayList<Any?> {
        // Exceptions are logged and the list built so far is returned, so the caller always
        // receives a list, which is empty on failure.
        val appointmentstatus = ArrayList<Any?>()
        try {
            //use UI thread
            val appt_changeNotifier = Monarchy.Builder().build().findAllManagedWithChangesSync { realm ->
                val results = realm.where(AppointmentBusinessStatusModel::class.java)
                // An empty search keeps every status. Otherwise status_name must start with the
                // text, ignoring case: "ab" matches "Abc" but not "Cab".
                if (searchText != "") {
                    results.beginsWith("status_name", searchText, Case.INSENSITIVE)
                }
                // distinct keeps one row per status_name.
                results.distinct("status_name")
                results
            }
            // Only rows delivered during observeForever are in the list at return. The observer
            // is removed right after, so later changes do not touch the list.
            val appt_observer = Observer<Monarchy.ManagedChangeSet<AppointmentBusinessStatusModel>> { managedAppointmentChanged ->
                if ((managedAppointmentChanged?.realmResults?.size ?: 0) > 0) {
                    val list = ModelProvider.get().mRealmModule.realmResultToList(managedAppointmentChanged?.realmResults)
                    for (appointmentStatus in list!!) {
                        // Each row becomes a new wrapper holding a freshly built business status
                        // with only id and name copied, and statusDesc set to the name. The list
                        // is built only from newly constructed objects.
                        val appointmentStatusModel = AppointmentStatusModel()
                        appointmentStatusModel.appointmentBusinessStatusModel = AppointmentBusinessStatusModel()
                        appointmentStatusModel.appointmentBusinessStatusModel?.status_id = appointmentStatus?.status_id
                        appointmentStatusModel.appointmentBusinessStatusModel?.status_name = appointmentStatus?.status_name
                        appointmentStatusModel.statusDesc = appointmentStatus?.status_name
                        appointmentstatus.add(appointmentStatusModel)
                    }
                }
            }
            appt_changeNotifier?.observeForever(appt_observer)
            appt_changeNotifier?.removeObserver(appt_observer)
            AzLog.logD(TAG, "==appointmentstatus=" + appointmentstatus.size)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

        return appointmentstatus
    }


    /**
     * This method return the business status from appointment model
     *
     * @param searchText search filter text
     */
    @Synchronized
    fun getAppointmentType(searchText: String): ArrayList<Any?> {
        val mAppointmentBusinessStatus = ArrayList<Any?>()

        try {
            val monarch: Monarchy = Monarchy.Builder().build()
            // The search is split on single spaces with trailing empty parts dropped. An empty
            // search therefore gives no words and no title filter.
            val like = searchText.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val user_changeNotifier = monarch.findAllManagedWithChangesSync { realm ->
                val results = realm.where(AppointmentModel::class.java)
                // Each word adds a case-insensitive prefix test on type_title, joined with or:
                // "tele visit" keeps titles starting with "tele" or with "visit".
                if (like.isNotEmpty()) {
                    for (i in like.indices) {
                        results.beginsWith("type_title", like[i], Case.INSENSITIVE)
                        if (i != like.size - 1)
                            results.or()
                    }
                }
                // Keeps one appointment per type_id; the loop below then skips types already
                // present in the list.
                results.distinct("type_id")
            }
            val user_observer = Observer<Monarchy.ManagedChangeSet<AppointmentModel>> { managedAppointmentChanged ->
                if ((managedAppointmentChanged?.realmResults?.size ?: 0) > 0) {
                    for (appointmentModel in managedAppointmentChanged.realmResults) {
                        var isFOund = false
                        // An appointment is skipped when an entry already has the same id text or
                        // the same title, ignoring case. For example, status_id 5 becomes "5" and
                        // matches type_id "5".
                        for (statusEntry in mAppointmentBusinessStatus) {
                            val appointmentStatus = statusEntry as AppointmentStatusModel
                            if (appointmentStatus.appointmentBusinessStatusModel?.status_id.toString().equals(
                                            appointmentModel.type_id, ignoreCase = true)
                                    || appointmentStatus.appointmentBusinessStatusModel?.status_name.toString().equals(
                                            appointmentModel.type_title, ignoreCase = true)) {
                                isFOund = true
                            }
                        }
                        if (!isFOund) {
                            val appointmentStatusModel = AppointmentStatusModel()
                            appointmentStatusModel.appointmentBusinessStatusModel = AppointmentBusinessStatusModel()
                            // A non-numeric type_id is stored as status_id 0.
                            appointmentStatusModel.appointmentBusinessStatusModel?.status_id = if (common.isNumber(appointmentModel?.type_id ?: "")) appointmentModel?.type_id?.toInt() else 0
                            appointmentStatusModel.appointmentBusinessStatusModel?.status_name = appointmentModel?.type_title
                            appointmentStatusModel.statusDesc = appointmentModel.type_title
                            mAppointmentBusinessStatus.add(appointmentStatusModel)
                        }
                    }
                }
            }
            user_changeNotifier?.observeForever(user_observer)
            user_changeNotifier?.removeObserver(user_observer)
            AzLog.logD(TAG, "==appointmentstatus=" + mAppointmentBusinessStatus.size)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

        return mAppointmentBusinessStatus
    }

    /**
     * *Update claim_id*
     *
     * @param appointment appointment model object
     * @param claimId claim_by
     */
    @Synchronized
    fun updateAppointmentDataClaimId(realm1: Realm?, appointment: AppointmentModel, claimId: Long) {
        // A null realm falls back to the RealmManager instance, and all changes run inside
        // runTransaction on that realm.
        val realm = realm1 ?: RealmManager.self.realmInstance
        var appointmentModel: AppointmentModel = appointment
        ModelProvider.get().mRealmModule.runTransaction(realm) {
            if (appointmentModel != null) {
                // Claiming sets both claim_by and the primary provider to claimId and sets isClaim
                // to 0.
                appointmentModel.claim_by = claimId
                appointmentModel.isClaim = 0
                appointmentModel.prim_prvd_id = claimId
            }
            // Users are pruned in the same transaction, using the clinic provider id, or 0 when
            // there is none.
            deleteApptUser(appointmentModel, claimId, appointmentModel.clinic_provider_id ?: 0L)
        }
    }

    /**
     * Remove other users except claimed provider, clinic provider and patients
     *
     * @param claimBy
     * @param clinicProviderId
     */
    fun deleteApptUser(appointmentModel: AppointmentModel, claimBy: Long, clinicProviderId: Long) {
        // Iterating over an ArrayList copy lets the loop remove entries from the appointment's own
        // user list while walking it.
        if ((appointmentModel.users?.size ?: 0) > 0) {
            for (user in ArrayList(appointmentModel.users!!)) {
                // Keeps the claimer, the clinic provider and any patient. With users claimer 10,
                // clinic provider 20, a patient and one other provider, only the other provider is
                // removed. On a managed appointment this must run inside a write transaction, as
                // it does from updateAppointmentDataClaimId.
                if (user.user_id == claimBy || user.user_id == clinicProviderId || user.user_type_id == Constants.USER.PATIENT.value) {
                    continue
                } else {
                    appointmentModel.users?.remove(user)
                }
            }
        }
    }

    fun getITrySyncReload(): Int {
        return iTrySyncReload
    }

    fun setITrySyncReload(iTrySyncReload: Int) {
        // Lowering the counter is the only way to let callAppointmentList(realm, ...) send again
        // once the counter has passed 10.
        this.iTrySyncReload = iTrySyncReload
    }

    fun getMRetrofitUtil(): RetrofitUtil {
        return mRetrofitUtil
    }

    fun getIRefreshListener(): IRefreshListener? {
        return iRefreshListener
    }

    fun setIRefreshListener(iRefreshListener: IRefreshListener?) {
        this.iRefreshListener = iRefreshListener
    }

    fun getAzAppointmentDataListener(): AzAppointmentDataListener? {
        return azAppointmentDataListener
    }

    fun setAzAppointmentDataListener(azAppointmentDataListener: AzAppointmentDataListener?) {
        this.azAppointmentDataListener = azAppointmentDataListener
    }

    fun getDataHandlerListener(): DataHandlerListener? {
        return dataHandlerListener
    }

    fun setDataHandlerListener(dataHandlerListener: DataHandlerListener?) {
        this.dataHandlerListener = dataHandlerListener
    }

    fun getApiHandlerListener(): INetworkCallBack? {
        return apiHandlerListener
    }

    fun setApiHandlerListener(apiHandlerListener: INetworkCallBack?) {
        this.apiHandlerListener = apiHandlerListener
    }

    fun getMApptSyncTry(): Int {
        return mApptSyncTry
    }

    fun setMApptSyncTry(mApptSyncTry: Int) {
        this.mApptSyncTry = mApptSyncTry
    }

    fun getMaxApptSyncTry(): Int {
        return maxApptSyncTry
    }

    fun setMaxApptSyncTry(maxApptSyncTry: Int) {
        this.maxApptSyncTry = maxApptSyncTry
    }

    fun parseAppointment(realm: Realm, tag: String?, response: Any, isSyncDateUpdate: Boolean) {
        // Reset on every call. fillAppointmentUsersDetail sets it while filling, and the end of
        // this method reads it to decide whether to call fillAllUsersDetails.
        isNeedToCallUserProfile = false
        // A reply that is not a JSONObject is ignored entirely, including the success callback and
        // the sync date handling below.
        if (response is JSONObject) {
            AzLog.logD(TAG, "onResponse--parseAppointment--- response$response")

            val jsonObject = response
            val apptResponse = JSONObject(jsonObject.toString())
            // A reply flagged LAST_UPDATE counts as first-sync data. This flag chooses the
            // bulk-save path below and feeds the user-profile conditions at the end.
            val isFirstSynC = jsonObject.optString("flag").equals(Constants.API_REQUEST_FLAG.LAST_UPDATE, ignoreCase = true)
            var isFirstSycLoad = true

            // For a first-sync page, an existing load_more_appointment record with a last-update
            // date sends the page down the merge path instead of bulk saving. That record is
            // written after a first-sync page that has appointments and a sync date, so only a
            // LAST_UPDATE page with no record yet is bulk saved.
            if (tag != null && tag == Constants.REQUEST_QUEUE_TAG.APPOINTMENT_FIRST_SYNC) {
                val mSyncAPIModel = SyncUtility.self.getCopySyncAPIModel(realm, "load_more_appointment-" + Constants.URL.appointment)
                if (mSyncAPIModel == null || common.isStringEmpty(mSyncAPIModel.syncAPI_LastUpdate)) {
                    isFirstSycLoad = true
                } else {
                    isFirstSycLoad = false
                    AzLog.logD(TAG, "-APPOINTMENT_FIRST_SYNC---DB---LOAD_MORE_APPOINTMENT-- " + "\n -" + "syncDate----" + "isFirstSycLoad=" + isFirstSycLoad)
                }
            }

            var mAppointmentList: RealmList<AppointmentModel>? = null

            // Bulk path: the parsed appointments, statuses and location statuses are saved as one
            // AppointmentparentParse, with no per-row merge against stored data.
            if (isFirstSynC && isFirstSycLoad) {
                apptResponse.put("id", 0)
                apptResponse.getJSONObject("data").put("id", 0)
                JsonParser().parse(apptResponse.toString())
                val listType = object : TypeToken<RealmList<AppointmentModel>>() {}.type
                val gsonBuilder = GsonBuilder()
                gsonBuilder.registerTypeAdapter(Date::class.java, object : TypeAdapter<Date>() {
                    @Throws(IOException::class)
                    override fun write(jsonWriter: JsonWriter, date: Date?) {

                    }

                    @Throws(IOException::class)
                    override fun read(jsonReader: JsonReader): Date? {
                        try {
                            val format = SimpleDateFormat(Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
                            format.timeZone = TimeZone.getTimeZone(Constants.DEFAULT_UTC)
                            return format.parse(jsonReader.nextString().toString())
                        } catch (pe: ParseException) {
                            throw AssertionError(pe)
                        }
                    }
                })

                gsonBuilder.create()
                val apptModel = self.jsonToAppointmentParser(jsonObject)

                if ((apptModel.appointmentListDBModel?.appointmentList?.size ?: 0) > 0) {
                    val mApiAppointmentList = apptModel.appointmentListDBModel?.appointmentList!!
                    val apiApptCount = mApiAppointmentList.size
                    AzLog.logI(TAG, "apiApptCount1 --> $apiApptCount")
                    // During first sync, only appointments whose ids are not yet in
                    // appointmentIdsSyncPagination get their users filled and their ids recorded.
                    // For example, pages with ids 1, 2 and then 2, 3 fill 1 and 2, then only 3; an
                    // id seen before keeps its bare user stubs.
                    if (tag != null && tag.equals(Constants.REQUEST_QUEUE_TAG.APPOINTMENT_FIRST_SYNC, ignoreCase = true)) {
                        var mCurrentIndex = -1
                        for (mAppointmentModel in mApiAppointmentList) {
                            mCurrentIndex++
                            if (!appointmentIdsSyncPagination.contains(mAppointmentModel?.id ?: 0L)) {
                                mApiAppointmentList[mCurrentIndex] = fillAppointmentUsersDetail(realm, mAppointmentModel!!, isFirstSynC)
                                appointmentIdsSyncPagination.add(mAppointmentModel.id ?: 0L)
                            }
                        }
                    } else {
                        // Every other tag fills every appointment, replacing each list slot with
                        // the returned model.
                        var mCurrentIndex = -1
                        for (mAppointmentModel in mApiAppointmentList) {
                            mCurrentIndex++
                            mApiAppointmentList[mCurrentIndex] = fillAppointmentUsersDetail(realm, mAppointmentModel!!, isFirstSynC)
                        }
                    }
                }
                // The save is asynchronous and reports through mDataHandlerListener with
                // DB_SAVE_APPOINTMENT.
                ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_SAVE_APPOINTMENT, AppointmentparentParse::class.java, apptModel, mDataHandlerListener)

                if (tag != null && tag.equals(Constants.REQUEST_QUEUE_TAG.APPOINTMENT_FIRST_SYNC, ignoreCase = true)) {
                    // mAppointmentList stays null for any other tag. The end of this method uses
                    // it to detect an empty first-sync page.
                    mAppointmentList = apptModel.appointmentListDBModel?.appointmentList
                }
                val mDeletedAppointment = apptModel.appointmentListDBModel?.deleted_appointment
                val mDeletedAppointmentId = ArrayList<Long>()
                // Deleted ids arrive as strings. Non-numeric entries are dropped and the rest are
                // converted, so ["12", "x", "15"] deletes stored appointments 12 and 15. The
                // parser has already left those ids out of the appointment list.
                if ((mDeletedAppointment?.size ?: 0) > 0) {
                    mDeletedAppointment?.let {
                        val apptIds = it.filter { id ->
                            common.isNumber(id!!)

                        }.map { common.getNumber(it!!, 0L) }
                        mDeletedAppointmentId.addAll(apptIds)
                    }
                    if (mDeletedAppointmentId.size > 0) {
                        val listOfApptIds = mDeletedAppointmentId.toTypedArray()
                        val mAppointmentModelList = getAppointmentModelListFromIds(realm, listOfApptIds)
                        deleteAppointmentModelList(realm, mAppointmentModelList)
                    }
                }


            } else {
                // Merge path: each parsed appointment is looked up by id. A stored one is updated
                // in place and left out of the save list; a new one gets its users filled and is
                // saved with the rest.
                val mResponseAppointmentParserModel = jsonToAppointmentParser(jsonObject)
                val mAppointmentListDBModel = AppointmentListDBModel()
                val mAppointmentDbList = RealmList<AppointmentModel>()

                if ((mResponseAppointmentParserModel.appointmentListDBModel?.appointmentList?.size ?: 0) > 0) {
                    val apiApptCount = mResponseAppointmentParserModel.appointmentListDBModel?.appointmentList?.size ?: 0
                    AzLog.logI(TAG, "apiApptCount2 --> $apiApptCount")
                    for (mDbAppointmentModel in mResponseAppointmentParserModel.appointmentListDBModel?.appointmentList!!) {
                        var mDbAppointmentModelTemp = mDbAppointmentModel
                        val mAppointmentModel = ModelProvider.get().getSingleDataAsync(realm, "id", mDbAppointmentModelTemp.id ?: 0L, Constants.DATABASE_TAG.DB_GET_SINGLE_APPOINTMENT, AppointmentModel::class.java) as AppointmentModel?

                        if (mAppointmentModel != null && (mAppointmentModel.id == mDbAppointmentModelTemp.id)) {
                            // Field values, statuses and users are merged in that order inside one
                            // runTransaction, and insertOrUpdate then writes the object back.
                            ModelProvider.get().mRealmModule.runTransaction(realm) {
                                updateAppointmentData(realm, mDbAppointmentModelTemp, mAppointmentModel)
                                updateAppointStatus(realm, mDbAppointmentModelTemp, mAppointmentModel)
                                updateAppointUsers(realm, mDbAppointmentModelTemp, mAppointmentModel)
                                mAppointmentModel.realm?.insertOrUpdate(mAppointmentModel)
                            }
                            continue
                        } else {
                            mDbAppointmentModelTemp = fillAppointmentUsersDetail(realm, mDbAppointmentModelTemp, isFirstSynC)
                            mAppointmentDbList.add(mDbAppointmentModelTemp)
                        }
                    }


                    // The status, location status and geofence handling below runs only when the
                    // reply holds at least one appointment.
                    val mParseStatusAndLocation = ParseStatusAndLocation()
                    // Save all appointment status
                    var mAppointmentStatusDbModel = RealmList<AppointmentStatusModel>()
                    val mResponseBusinessStatus = mResponseAppointmentParserModel.appointmentListDBModel?.business_status
                    if ((mResponseBusinessStatus?.size ?: 0) > 0) {
                        // Server business statuses are matched against stored ones by status_id
                        // and business_id together. Server (4, 9) updates stored (4, 9) in place,
                        // while (4, 10) is queued as new. With no stored statuses, the whole
                        // server list is queued.
                        val appointmentBusinessStatusModelResultRealm = realm.where(AppointmentStatusModel::class.java)
                        val appointmentStatusModelList = ModelProvider.get().getAnyList(appointmentBusinessStatusModelResultRealm)

                        /* Save All Status response from server in Db */
                        if ((appointmentStatusModelList?.size ?: 0) > 0) {
                            for (mParseAppointmentBusinessStatus in mResponseBusinessStatus!!) {
                                val aResultStatusModel = appointmentStatusModelList!!.firstOrNull { it!!.appointmentBusinessStatusModel?.status_id == mParseAppointmentBusinessStatus.appointmentBusinessStatusModel?.status_id && it.business_id == mParseAppointmentBusinessStatus.business_id }
                                if (aResultStatusModel != null) {
                                    updateAppointmentStatus(mParseAppointmentBusinessStatus!!, aResultStatusModel)
                                } else {
                                    mAppointmentStatusDbModel.add(mParseAppointmentBusinessStatus)
                                }
                            }

                        } else {
                            mAppointmentStatusDbModel = mResponseAppointmentParserModel.appointmentListDBModel?.business_status ?: RealmList()
                        }
                    }
                    mParseStatusAndLocation.business_status = mAppointmentStatusDbModel

                    // Save all appointment location status
                    var mAppointmentLocationStatusDbModel = RealmList<LocationStatus>()
                    val mResponseLocationStatuses = mResponseAppointmentParserModel.appointmentListDBModel?.location_statuses
                    if ((mResponseLocationStatuses?.size ?: 0) > 0) {
                        // Location statuses match on status_id and location_id and follow the same
                        // update-or-queue rule.
                        val appointmentBusinessStatusModelResultRealm = realm.where(LocationStatus::class.java)
                        val appointmentLocationSttausResultRealmList = ModelProvider.get().getAnyList(appointmentBusinessStatusModelResultRealm)
                        /* Save All Status response from server in Db */
                        if ((appointmentLocationSttausResultRealmList?.size ?: 0) > 0) {
                            for (mAppointmentLocationModel in mResponseLocationStatuses!!) {
                                val mAppointmentLocationResultModel = appointmentLocationSttausResultRealmList!!.firstOrNull { it!!.appointmentBusinessStatusModel?.status_id == mAppointmentLocationModel.appointmentBusinessStatusModel?.status_id && it.location_id == mAppointmentLocationModel.location_id }
                                if (mAppointmentLocationResultModel != null) {
                                    updateAppointmentLocationStatus(mAppointmentLocationModel!!, mAppointmentLocationResultModel)
                                } else {
                                    mAppointmentLocationStatusDbModel.add(mAppointmentLocationModel)
                                }
                            }

                        } else {
                            mAppointmentLocationStatusDbModel = mResponseAppointmentParserModel.appointmentListDBModel?.location_statuses ?: RealmList()
                        }
                    }
                    mParseStatusAndLocation.location_statuses = mAppointmentLocationStatusDbModel

                    // Save geofence location in db
                    val mAppointmentGeoFenceLocation = mResponseAppointmentParserModel.appointmentListDBModel?.geoFenceLocation
                    if (mAppointmentGeoFenceLocation != null) {
                        // For each server geofence, a stored one flagged is_deleted 1 is removed,
                        // any other stored one is overwritten field by field, and an unknown one
                        // is saved unless it is flagged deleted. The parser leaves this list empty
                        // for non-patient users.
                        for (mResponseGeoFence in mAppointmentGeoFenceLocation) {
                            val mGeoFenceLocationModel = GeoLocationProcess.self.getGeoFenceLocation(realm, mResponseGeoFence.id)
                            if (mGeoFenceLocationModel != null) {
                                ModelProvider.get().mRealmModule.runTransaction(realm) {
                                    if (mResponseGeoFence.is_deleted == 1) {
                                        mGeoFenceLocationModel.deleteFromRealm()
                                    } else {
                                        updategeoFanceModel(mResponseGeoFence, mGeoFenceLocationModel)
                                    }
                                }
                            } else if (mResponseGeoFence.is_deleted != 1) {
                                ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_SAVE_APPOINTMENT_GEOFENCE_LOCATION, GeoFenceLocationModel::class.java, mResponseGeoFence, mDataHandlerListener)
                            }
                        }
                    }
                    // Check if the app has the location permission
                    if ((mAppointmentGeoFenceLocation?.size ?: 0) > 0 && Constants.USER_TYPE == Constants.USER.PATIENT && AppPreference.getUserStatus(ApplicationClass.self) == Constants.LOGIN_STATUS.ONLINE) {
                        (ApplicationClass.self.currentClass as? BaseActivity)?.requestLocationPermission(realm)
                    }

                    // Only appointments not already stored go into this list; the stored ones were
                    // updated inside their own transactions above.
                    mAppointmentListDBModel.appointmentList = mAppointmentDbList
                    // The queued statuses and location statuses are saved together, then the new
                    // appointments are saved, each asynchronously.
                    ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_SAVE_APPOINTMENT_LOCATIONSTATUS_STATUS, ParseStatusAndLocation::class.java, mParseStatusAndLocation, mDataHandlerListener)

                    // Save the appointment list
                    ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_SAVE_APPOINTMENT, AppointmentListDBModel::class.java, mAppointmentListDBModel, mDataHandlerListener)
                }

                // The merge path keeps the parsed list only for a first-sync reply, including
                // appointments that were merged rather than saved.
                mAppointmentList = if (tag != null && tag.equals(Constants.REQUEST_QUEUE_TAG.APPOINTMENT_FIRST_SYNC, ignoreCase = true)) mResponseAppointmentParserModel.appointmentListDBModel?.appointmentList else null
                AzLog.logD(TAG, "==mAppointmentList==AA-1369 | WEBPA-828==" + mResponseAppointmentParserModel.appointmentListDBModel?.deleted_appointment?.size)

                /*
                 * Check if appointment deleted at server side and delete from device too
                 */
                val mDeletedAppointment = mResponseAppointmentParserModel.appointmentListDBModel?.deleted_appointment
                // Applies the same string-to-id filtering and deletion as the bulk path.
                val mDeletedAppointmentId = ArrayList<Long>()
                if ((mDeletedAppointment?.size ?: 0) > 0) {
                    mDeletedAppointment?.let {
                        val apptIds = it.filter { id ->
                            common.isNumber(id!!)

                        }.map { common.getNumber(it!!, 0L) }
                        mDeletedAppointmentId.addAll(apptIds)
                    }
                    if (mDeletedAppointmentId.size > 0) {
                        val listOfApptIds = mDeletedAppointmentId.toTypedArray()
                        val mAppointmentModelList = getAppointmentModelListFromIds(realm, listOfApptIds)
                        deleteAppointmentModelList(realm, mAppointmentModelList)
                    }
                }
            }

            // Send back data after save appointment to Database
            if (tag != null && tag.equals(Constants.REQUEST_QUEUE_TAG.APPOINTMENT_FIRST_SYNC, ignoreCase = true)) {
                val mAzGeneric = AzGeneric()
                mAzGeneric.tag = Constants.DATABASE_TAG.DB_APPOINTMENT_FIRST_SYNC
                mAzGeneric.fromDB = Constants.ISFROM.FROM_DATABASE
                dataHandlerListener?.handleSuccess(mAzGeneric)
            } else {
                val mAzGeneric = AzGeneric()
                mAzGeneric.tag = Constants.DATABASE_TAG.DB_APPOINTMENT_FIRST_SYNC
                mAzGeneric.fromDB = Constants.ISFROM.FROM_DATABASE
                dataHandlerListener?.handleSuccess(mAzGeneric)
            }

            var syncDate = ""
            // The sync date comes from the top level of the reply and stays empty when the key is
            // missing.
            if (jsonObject.has("sync_date")) {
                syncDate = jsonObject.optString("sync_date")
            }

            AzLog.logD(TAG, "API response sync date : $syncDate")

            //if user data available in database
            if (!isFirstSynC || SyncUtility.self.isUserDataSynced()) {
                //fill user/provider details properly - user
                if (isNeedToCallUserProfile) {
                    AddressBookProcess.self.fillAllUsersDetails(realm)
                }
            }

            // A load-top reply whose flag is not LAST_UPDATE stores its non-empty sync date under
            // the appointment URL with SYNC_UPDATE.
            if (tag != null && tag.equals(Constants.REQUEST_QUEUE_TAG.APPOINTMENT_LOAD_TOP, ignoreCase = true) && !common.isStringEmpty(syncDate) && !isFirstSynC) {

                try {
                    AzLog.logD(TAG, "Pull to refresh sync date : $syncDate")
                    SyncUtility.self.setSyncDateAsync(realm, Constants.URL.appointment, Constants.API_REQUEST_FLAG.SYNC_UPDATE, syncDate)

                    if (mAppointmentList != null && mAppointmentList.size > 1) {
                        callAppointmentList(realm, syncDate, Constants.API_REQUEST_FLAG.SYNC_UPDATE)
                    }
                } catch (e: Exception) {
                    common.showExceptionLog(e)
                }

                // Save last_update date
            } else if (tag != null && tag.equals(Constants.REQUEST_QUEUE_TAG.APPOINTMENT_FIRST_SYNC, ignoreCase = true) && !common.isStringEmpty(syncDate)) {
                try {
                    // A page with no parsed appointments marks all appointments as synced and
                    // returns before any date is stored.
                    if (mAppointmentList == null || mAppointmentList.size <= 0) {
                        common.setAllSyncAppointment(true)
                        return
                    }
                    AzLog.logD(TAG, "Load more sync date : $syncDate")

                    if (syncDate.length > 0) {
                        // The date is stored under the load_more_appointment key with LAST_UPDATE,
                        // the same key the first-sync check near the start of this method looks
                        // up.
                        SyncUtility.self.setSyncDateAsync(realm, "load_more_appointment-" + Constants.URL.appointment, Constants.API_REQUEST_FLAG.LAST_UPDATE, syncDate, 0)
                    }
                } catch (e: Exception) {
                    common.showExceptionLog(e)
                }
            }
        }
    }

    /**
     * Update appointment status
     *
     * @param appointmentStatusModel
     * @param mDbAppointmentModel
     * @return
     */
    fun updateAppointmentStatus(appointmentStatusModel: AppointmentStatusModel, mDbAppointmentModel: AppointmentStatusModel): AppointmentStatusModel {
        // Copies server values into the stored status; name and colour are copied only when the
        // stored status has a business status object. The method returns the server model, not the
        // updated stored one.
        if (mDbAppointmentModel.appointmentBusinessStatusModel != null) {
            mDbAppointmentModel.appointmentBusinessStatusModel!!.status_name = appointmentStatusModel.appointmentBusinessStatusModel?.status_name
        }
        if (mDbAppointmentModel.appointmentBusinessStatusModel != null) {
            mDbAppointmentModel.appointmentBusinessStatusModel!!.status_color = appointmentStatusModel.appointmentBusinessStatusModel?.status_color
        }
        mDbAppointmentModel.business_id = appointmentStatusModel.business_id
        mDbAppointmentModel.business_name = appointmentStatusModel.business_name
        mDbAppointmentModel.last_update_by = appointmentStatusModel.last_update_by
        mDbAppointmentModel.status_note = appointmentStatusModel.status_note
        mDbAppointmentModel.is_pririnia_triage = appointmentStatusModel.is_pririnia_triage
        mDbAppointmentModel.deleted = appointmentStatusModel.deleted
        mDbAppointmentModel.created_at = appointmentStatusModel.created_at
        mDbAppointmentModel.updated_at = appointmentStatusModel.updated_at

        return appointmentStatusModel
    }

    /**
     * Update appointment location status
     *
     * @param appointmentLocationStatusModel
     * @param mDbAppointmentLocationStatusModel
     * @return
     */
    fun updateAppointmentLocationStatus(appointmentLocationStatusModel: LocationStatus, mDbAppointmentLocationStatusModel: LocationStatus): LocationStatus {
        // Does the same copying as updateAppointmentStatus for location statuses. locationStatusId
        // is not copied, so the stored key stays as it was.
        if (mDbAppointmentLocationStatusModel.appointmentBusinessStatusModel != null) {
            mDbAppointmentLocationStatusModel.appointmentBusinessStatusModel!!.status_name = appointmentLocationStatusModel.appointmentBusinessStatusModel?.status_name
        }
        if (mDbAppointmentLocationStatusModel.appointmentBusinessStatusModel != null) {
            mDbAppointmentLocationStatusModel.appointmentBusinessStatusModel!!.status_color = appointmentLocationStatusModel.appointmentBusinessStatusModel?.status_color
        }
        mDbAppointmentLocationStatusModel.location_id = appointmentLocationStatusModel.location_id
        mDbAppointmentLocationStatusModel.for_me = appointmentLocationStatusModel.for_me
        mDbAppointmentLocationStatusModel.deleted = appointmentLocationStatusModel.deleted
        mDbAppointmentLocationStatusModel.created_at = appointmentLocationStatusModel.created_at
        mDbAppointmentLocationStatusModel.updated_at = appointmentLocationStatusModel.updated_at

        return appointmentLocationStatusModel
    }


    /**
     * Update appointment and other parameters
     *
     * @param appointmentModel
     * @param mDbAppointmentModel
     * @return
     */
    fun updateAppointmentData(realm: Realm, appointmentModel: AppointmentModel, mDbAppointmentModel: AppointmentModel): AppointmentModel {

        /* Update other parameters */
        updateAppointSingleValue(realm, appointmentModel, mDbAppointmentModel)

        // Only the scalar fields and the primary provider are updated here; parseAppointment
        // merges statuses and users with separate calls.
        return appointmentModel
    }

    /**
     * Copy Server Value to DB geofance object
     *
     * @param geoFanceLocationModel      Geofance object from server
     * @param existGeoFanceLocationModel Geofance from DB
     */
    fun updategeoFanceModel(geoFanceLocationModel: GeoFenceLocationModel, existGeoFanceLocationModel: GeoFenceLocationModel) {
        // Copies every field except id, which is the value the stored row was looked up by in
        // parseAppointment.
        existGeoFanceLocationModel.geofence_location_id = geoFanceLocationModel.geofence_location_id
        existGeoFanceLocationModel.name = geoFanceLocationModel.name
        existGeoFanceLocationModel.address = geoFanceLocationModel.address
        existGeoFanceLocationModel.lat = geoFanceLocationModel.lat
        existGeoFanceLocationModel.lng = geoFanceLocationModel.lng
        existGeoFanceLocationModel.radius = geoFanceLocationModel.radius
        existGeoFanceLocationModel.notify_type = geoFanceLocationModel.notify_type
        existGeoFanceLocationModel.patient_consent = geoFanceLocationModel.patient_consent
        existGeoFanceLocationModel.is_deleted = geoFanceLocationModel.is_deleted
        existGeoFanceLocationModel.appt_id = geoFanceLocationModel.appt_id
    }

    /**
     * Update single value in the appointment
     *
     * @param realm               in transaction
     * @param appointmentModel
     * @param mDbAppointmentModel
     */
    fun updateAppointSingleValue(realm: Realm, appointmentModel: AppointmentModel, mDbAppointmentModel: AppointmentModel) {
        var mProvider: UserModel? = null
        // The provider is looked up again when its id changed, or when the id is the same but the
        // linked primaryProvider has another id. Otherwise the existing link is kept without a
        // query.
        if (appointmentModel.prim_prvd_id == mDbAppointmentModel.prim_prvd_id) {
            if (mDbAppointmentModel.primaryProvider?.user_id != appointmentModel.prim_prvd_id) {
                mProvider = ModelProvider.get().getSingleDataAsync(realm, "user_id", appointmentModel.prim_prvd_id
                        ?: 0L, "", UserModel::class.java) as UserModel?
            }
        } else {
            mProvider = ModelProvider.get().getSingleDataAsync(realm, "user_id", appointmentModel.prim_prvd_id
                    ?: 0L, "", UserModel::class.java) as UserModel?
        }
        mDbAppointmentModel.type_id = appointmentModel.type_id
        mDbAppointmentModel.type_title = appointmentModel.type_title
        mDbAppointmentModel.date = appointmentModel.date
        mDbAppointmentModel.start_time = appointmentModel.start_time
        mDbAppointmentModel.end_time = appointmentModel.end_time
        mDbAppointmentModel.appointment_date = appointmentModel.appointment_date
        mDbAppointmentModel.created_at = appointmentModel.created_at
        mDbAppointmentModel.updated_at = appointmentModel.updated_at
        mDbAppointmentModel.transferred_date = appointmentModel.transferred_date
        mDbAppointmentModel.intake_date = appointmentModel.intake_date
        mDbAppointmentModel.show_need_signature_button = appointmentModel.show_need_signature_button
        mDbAppointmentModel.location = appointmentModel.location
        mDbAppointmentModel.thread_id = appointmentModel.thread_id
        mDbAppointmentModel.reason = appointmentModel.reason
        mDbAppointmentModel.can_viewed = appointmentModel.can_viewed
        mDbAppointmentModel.is_video = appointmentModel.is_video
        mDbAppointmentModel.prim_pt_id = appointmentModel.prim_pt_id
        mDbAppointmentModel.prim_prvd_id = appointmentModel.prim_prvd_id
        // A lookup that finds no stored user leaves primaryProvider unchanged. primaryPatient,
        // users and statuses are not touched anywhere in this method.
        if (mProvider != null) {
            mDbAppointmentModel.primaryProvider = mProvider
        }
        mDbAppointmentModel.isClaim = appointmentModel.isClaim
        mDbAppointmentModel.claim_by = appointmentModel.claim_by
        mDbAppointmentModel.clinic_provider_id = appointmentModel.clinic_provider_id

        mDbAppointmentModel.is_appt_type = appointmentModel.is_appt_type
        mDbAppointmentModel.is_read = appointmentModel.is_read
        mDbAppointmentModel.category_id = appointmentModel.category_id
        mDbAppointmentModel.time_zone = appointmentModel.time_zone
        /*
        * Marketplace APIS Params
        * */
        mDbAppointmentModel.payment_option = appointmentModel.payment_option
        mDbAppointmentModel.payment_option_price = appointmentModel.payment_option_price
        mDbAppointmentModel.marketplace_id = appointmentModel.marketplace_id
        mDbAppointmentModel.marketplace_title = appointmentModel.marketplace_title
    }

    /**
     * Update the appointment status and note
     *
     * @param realm
     * @param appointmentModel    new entry
     * @param mDbAppointmentModel old entry
     */
    fun updateAppointStatus(realm: Realm, appointmentModel: AppointmentModel, mDbAppointmentModel: AppointmentModel) {
        var mStatus = mDbAppointmentModel.status
        if (mStatus == null) {
            mStatus = RealmList()
        }
        /* Remove Expired Status fist */
        if ((appointmentModel.deletedStatus?.size ?: 0) > 0) {
            for (mDeletedStatus in appointmentModel.deletedStatus!!) {
                val mIndexOfStatus = mStatus.indexOf(mDeletedStatus)
                if (mIndexOfStatus > -1) {
                    val mOldStatus = mStatus[mIndexOfStatus]
                    if (mOldStatus != null) {
                        if (mDeletedStatus.appointmentBusinessStatusModel?.status_id == mOldStatus.appointmentBusinessStatusModel?.status_id) {
                            if (mDeletedStatus.deleted.equals("1", ignoreCase = true)) {
                                mStatus.remove(mOldStatus)
                            }
                        }
                    }

                }
            }
        }//end of deleted status

        /* Add All Status in database and also update existing status */
        if ((appointmentModel.status?.size ?: 0) > 0) {
            // With stored statuses, a matching entry is updated in place and dropped if the server
            // marks it deleted; an unmatched one goes through the business-status lookup below.
            if (mStatus.size > 0) {
                for (mStatusModel in appointmentModel.status!!) {
                    val mIndexOfStatus = mStatus.indexOf(mStatusModel)
                    if (mIndexOfStatus > -1) {
                        val mOldStatus = mStatus[mIndexOfStatus]
                        if (mOldStatus != null) {
                            if (mStatusModel.appointmentBusinessStatusModel?.status_id == mOldStatus.appointmentBusinessStatusModel?.status_id) {
                                updateStatusSingleValues(mStatusModel!!, mOldStatus)
                                mStatus[mIndexOfStatus] = mOldStatus
                                if (mStatusModel.deleted.equals("1", ignoreCase = true)) {
                                    mStatus.remove(mOldStatus)
                                }
                            }
                        }
                    } else {
                        // For a status not in the list, an existing business status with the same
                        // status_id takes the server name and colour and is attached in place of
                        // the parsed one. In either case the status is added unless it is marked
                        // deleted.
                        val query = realm.where(AppointmentBusinessStatusModel::class.java)
                        query.equalTo("status_id", mStatusModel.appointmentBusinessStatusModel?.status_id)
                        val mDbStatus = ModelProvider.get().getSingleModel(query) as AppointmentBusinessStatusModel?
                        if (mDbStatus == null) {
                            if (!mStatusModel.deleted.equals("1", ignoreCase = true)) {
                                mStatus.add(mStatusModel)
                            }
                        } else {
                            mDbStatus.status_name = mStatusModel.appointmentBusinessStatusModel?.status_name
                            mDbStatus.status_color = mStatusModel.appointmentBusinessStatusModel?.status_color
                            mStatusModel.appointmentBusinessStatusModel = mDbStatus
                            if (!mStatusModel.deleted.equals("1", ignoreCase = true)) {
                                mStatus.add(mStatusModel)
                            }
                        }
                    }
                }
            } else {

                // With no stored statuses, every server status goes through the same
                // business-status lookup and add rule, without the indexOf step.
                for (mStatusModel in appointmentModel.status!!) {
                    val query = realm.where(AppointmentBusinessStatusModel::class.java)
                    query.equalTo("status_id", mStatusModel.appointmentBusinessStatusModel?.status_id)
                    val mDbStatus = ModelProvider.get().getSingleModel(query) as AppointmentBusinessStatusModel?
                    if (mDbStatus == null) {
                        if (!mStatusModel.deleted.equals("1", ignoreCase = true)) {
                            mStatus.add(mStatusModel)
                        }
                    } else {
                        mDbStatus.status_name = mStatusModel.appointmentBusinessStatusModel?.status_name
                        mDbStatus.status_color = mStatusModel.appointmentBusinessStatusModel?.status_color
                        mStatusModel.appointmentBusinessStatusModel = mDbStatus
                        if (!mStatusModel.deleted.equals("1", ignoreCase = true)) {
                            mStatus.add(mStatusModel)
                        }
                    }

                }//end of for loop
            }
        }//end of add all status
    }

    /**
     * @param mStatusModel
     * @param mDbStatusModel
     */
    fun updateStatusSingleValues(mStatusModel: AppointmentStatusModel, mDbStatusModel: AppointmentStatusModel) {
        // Applies the same copy as updateAppointmentStatus to a status held inside an appointment.
        mDbStatusModel.business_id = mStatusModel.business_id
        mDbStatusModel.business_name = mStatusModel.business_name
        mDbStatusModel.last_update_by = mStatusModel.last_update_by
        if (mDbStatusModel.appointmentBusinessStatusModel != null) {
            mDbStatusModel.appointmentBusinessStatusModel!!.status_color = mStatusModel.appointmentBusinessStatusModel?.status_color
        }
        if (mDbStatusModel.appointmentBusinessStatusModel != null) {
            mDbStatusModel.appointmentBusinessStatusModel!!.status_name = mStatusModel.appointmentBusinessStatusModel?.status_name
        }
        mDbStatusModel.status_note = mStatusModel.status_note
        mDbStatusModel.is_pririnia_triage = mStatusModel.is_pririnia_triage
        mDbStatusModel.deleted = mStatusModel.deleted
        mDbStatusModel.created_at = mStatusModel.created_at
        mDbStatusModel.updated_at = mStatusModel.updated_at
    }


    /**
     * Update all user for the appointment
     *
     * @param realm
     * @param appointmentModel
     * @param mDbAppointmentModel
     */
    fun updateAppointUsers(realm: Realm, appointmentModel: AppointmentModel, mDbAppointmentModel: AppointmentModel) {
        // Users are only ever added here, never removed.
        var mDbUsers = mDbAppointmentModel.users

        if (mDbUsers == null) {
            mDbUsers = RealmList()
        }

        if ((appointmentModel.users?.size ?: 0) > 0) {
            if (mDbUsers.size > 0) {
                for (mResponseAppointmentUser in appointmentModel.users!!) {
                    // With stored users, a response user already in the list is skipped; contains
                    // relies on UserModel equality. A missing one is added only if its UserModel
                    // row exists, so unknown ids are not added.
                    if (mDbUsers.contains(mResponseAppointmentUser)) {
                        continue
                    } else {
                        val mUserId = mResponseAppointmentUser.user_id
                        val query = realm.where(UserModel::class.java)
                        query.equalTo("user_id", mUserId)
                        val mDbAppointmentUser = ModelProvider.get().getSingleModel(query) as UserModel?
                        if (mDbAppointmentUser != null) {
                            mDbUsers.add(mDbAppointmentUser)
                        }
                    }
                }
            } else {
                // With no stored users, each response user is replaced by its stored row when
                // there is one; otherwise the bare id stub from the parser is added.
                for (mResponseAppointmentUser in appointmentModel.users!!) {
                    val mUserId = mResponseAppointmentUser.user_id
                    val query = realm.where(UserModel::class.java)
                    query.equalTo("user_id", mUserId)
                    val mUserDbModel = ModelProvider.get().getSingleModel(query) as UserModel?
                    if (mUserDbModel == null) {
                        mDbUsers.add(mResponseAppointmentUser)
                    } else {
                        mDbUsers.add(mUserDbModel)
                    }
                }
            }
        }//end of if for size of all user
    }

    /**
     * Fill user details in appointment model
     *
     * @param realm            transaction
     * @param appointmentModel response model from api or json
     * @return AppointmentModel after putting user details in it
     */
    fun fillAppointmentUsersDetail(realm: Realm, appointmentModel: AppointmentModel, isUpdate: Boolean): AppointmentModel {
        // Each user stub from the parser is replaced in place by the stored user with that id,
        // fetched through the copy lookup, or by a new stub when none is stored.
        val mUsers = appointmentModel.users
        val size = mUsers?.size ?: 0

        for (i in 0 until size) {
            val userId = mUsers?.get(i)?.user_id

            if (userId != null) {
                var mDatabaseUser: UserModel? = null
                // Positive ids are looked up. A zero or negative id is looked up only when it
                // equals the logged-in user id, so an id of 0 becomes a new stub unless the
                // logged-in user id is 0.
                if (userId > 0L) {
                    mDatabaseUser = ModelProvider.get().getSingleDataCopyAsync(realm,
                            "user_id", userId, "", UserModel::class.java) as UserModel?
                } else if (userId == Constants.USER_ID?.toLong()) {
                    mDatabaseUser = ModelProvider.get().getSingleDataCopyAsync(realm,
                            "user_id", userId, "", UserModel::class.java) as UserModel?
                }

                if (mDatabaseUser == null) {
                    mDatabaseUser = UserModel()
                    mDatabaseUser.user_id = userId
                    //user details are missing locally, so the user profile is filled afterwards
                    if (!isUpdate || SyncUtility.self.isUserDataSynced()) {
                        isNeedToCallUserProfile = true
                    }
                }

                //need update for primary provider and patient
                if (appointmentModel.prim_prvd_id?.toString().equals(userId.toString(), ignoreCase = true)) {
                    appointmentModel.primaryProvider = mDatabaseUser
                } else if (appointmentModel.prim_pt_id == userId) {
                    appointmentModel.primaryPatient = mDatabaseUser
                }

                mUsers?.set(i, mDatabaseUser)
            }
        }//end of user for loop

        //final validation if provider is null or patient is null
        if (appointmentModel.primaryProvider == null) {
            var mUserModel = ModelProvider.get().getSingleDataCopyAsync(realm, "user_id", appointmentModel.prim_prvd_id
                    ?: 0L, "", UserModel::class.java) as UserModel?
            if (mUserModel == null) {
                mUserModel = UserModel()
                mUserModel.user_id = appointmentModel.prim_prvd_id
            }
            appointmentModel.primaryProvider = mUserModel
        }

        if (appointmentModel.primaryPatient == null) {
            var mUserModel = ModelProvider.get().getSingleDataCopyAsync(realm, "user_id", appointmentModel.prim_pt_id
                    ?: 0L, "", UserModel::class.java) as UserModel?
            if (mUserModel == null) {
                mUserModel = UserModel()
                mUserModel.user_id = appointmentModel.prim_pt_id
            }
            appointmentModel.primaryPatient = mUserModel
        }

        //final user list
        appointmentModel.users = mUsers
        return appointmentModel
    }

    /**
     * Migration of realm model
     *
     * @param response Json response object
     * @return parser model from json response
     */
    @Throws(JSONException::class)
    fun jsonToAppointmentParser(response: JSONObject): AppointmentparentParse {
        // The wrapper and the list model both get id 0. org.json's getJSONObject and getJSONArray
        // throw JSONException when data, appointments, status, users, business_status or
        // location_statuses is missing, so one missing key aborts the whole parse.
        val parse = AppointmentparentParse()
        parse.id = 0
        parse.message = response.optString("message")
        val dataObj = response.getJSONObject("data")

        val mAppointmentListDBModel = AppointmentListDBModel()
        mAppointmentListDBModel.id = 0

        val mAppointmentList = RealmList<AppointmentModel>()
        val mJSONArray = dataObj.getJSONArray("appointments")
        var deleted_appointment_temp = ArrayList<String>()
        // Deleted ids are collected first so that the appointment loop can skip them.
        if (dataObj.has("deleted_appointment")) {
            val deleted_appointments = dataObj.optJSONArray("deleted_appointment")
            if (deleted_appointments.length() > 0) {
                deleted_appointment_temp = deleted_appointments!!.toStringArrayList()
            }
        }
        var iAppointmentCounter = 0
        // The range 0..length-1 is empty for an empty array, so the loop body never runs in that
        // case.
        while (iAppointmentCounter in 0..(mJSONArray.length() - 1)) {
            val mJsonObject = mJSONArray.getJSONObject(iAppointmentCounter)
            val apptId = mJsonObject.optLong("id")
            // Ids are compared as text, so a deleted entry "15" skips appointment 15. A skipped
            // appointment is neither saved nor merged.
            if (deleted_appointment_temp.isNotEmpty() && deleted_appointment_temp.contains("" + apptId)) {
                AzLog.logD(TAG, "SKIP process of apptId - $apptId because of appointment deleted")
            } else {
                val aModel = AppointmentModel()
                aModel.id = mJsonObject.optLong("id")
                aModel.type_id = mJsonObject.optString("type_id")
                aModel.type_title = mJsonObject.optString("type_title")
                aModel.date = mJsonObject.optString("date")
                // Date strings become Date values with the DATE_YMD_TIME_HMS pattern through
                // common.stringToDateConvert.
                aModel.start_time = common.stringToDateConvert(mJsonObject.optString("start_time"), Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
                aModel.end_time = common.stringToDateConvert(mJsonObject.optString("end_time"), Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)

                var appDate = mJsonObject.optString("appointment_date")
                if (!common.isStringEmpty(appDate)) {
                    // A value without ':' is treated as a date only and gets " 00:00:00" appended,
                    // so it parses as midnight with the same pattern.
                    if (!appDate.contains(":")) {
                        appDate += " 00:00:00"
                    }
                }

                aModel.appointment_date = common.stringToDateConvert(appDate, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
                aModel.created_at = common.stringToDateConvert(mJsonObject.optString("created_at"), Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
                aModel.updated_at = common.stringToDateConvert(mJsonObject.optString("updated_at"), Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
                aModel.transferred_date = common.stringToDateConvert(mJsonObject.optString("transferred_date"), Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
                aModel.intake_date = common.stringToDateConvert(mJsonObject.optString("intake_date"), Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
                aModel.show_need_signature_button = mJsonObject.optInt("show_need_signature_button")
                aModel.location = mJsonObject.optLong("location")
                aModel.thread_id = mJsonObject.optLong("thread_id")
                aModel.reason = mJsonObject.optString("reason")
                aModel.can_viewed = mJsonObject.optInt("can_viewed")
                aModel.is_video = mJsonObject.optInt("is_video")
                aModel.prim_pt_id = mJsonObject.optLong("prim_pt_id")
                aModel.prim_prvd_id = mJsonObject.optLong("prim_prvd_id")
                aModel.isClaim = mJsonObject.optInt("is_claim")
                aModel.claim_by = mJsonObject.optLong("claim_by")
                aModel.clinic_provider_id = mJsonObject.optLong("clinic_provider_id")
                aModel.is_appt_type = mJsonObject.optInt("is_appt_type")
                aModel.is_read = mJsonObject.optInt("is_read")
                aModel.category_id = mJsonObject.optInt("category_id")
                aModel.time_zone = mJsonObject.optString("timezone")
                /*
                * //Marketplace APIs PARAM
                * */
                aModel.payment_option = mJsonObject.optInt("payment_option")
                aModel.payment_option_price = mJsonObject.optDouble("payment_option_price")
                aModel.marketplace_id = mJsonObject.optInt("marketplace_id")
                aModel.marketplace_title = mJsonObject.optString("marketplace_title")

                val mAppointmentStatusList = RealmList<AppointmentStatusModel>()
                val mDeletedAppointmentStatus = RealmList<AppointmentStatusModel>()
                val mStatusArray = mJsonObject.getJSONArray("status")

                /* Add all remain status in db */
                if (mStatusArray.length() > 0) {
                    var iStatusNo = 0
                    while (iStatusNo in 0..(mStatusArray.length() - 1)) {
                        val mStatusModel = AppointmentStatusModel()
                        val mAppointmentBusiness = AppointmentBusinessStatusModel()
                        val mStatusJson = mStatusArray.getJSONObject(iStatusNo)
                        mAppointmentBusiness.status_id = mStatusJson.optInt("status_id")
                        mAppointmentBusiness.status_name = mStatusJson.optString("status_name")
                        mAppointmentBusiness.status_color = mStatusJson.optString("status_color")
                        mStatusModel.appointmentBusinessStatusModel = mAppointmentBusiness
                        mStatusModel.created_at = mStatusJson.optString("created_at")
                        mStatusModel.updated_at = mStatusJson.optString("updated_at")
                        mStatusModel.deleted = mStatusJson.optString("deleted")
                        mStatusModel.status_note = mStatusJson.optString("status_note")
                        mStatusModel.is_pririnia_triage = mStatusJson.optInt("is_pririnia_triage")
                        mStatusModel.business_id = mStatusJson.optLong("business_id")
                        mStatusModel.business_name = mStatusJson.optString("business_name")
                        mStatusModel.last_update_by = mStatusJson.optString("last_update_by")
                        // Statuses whose deleted text is exactly "1" go to deletedStatus, which
                        // updateAppointStatus uses to remove stored entries; all others go to
                        // status.
                        if (mStatusModel.deleted != "1") {
                            mAppointmentStatusList.add(mStatusModel)
                        } else {
                            mDeletedAppointmentStatus.add(mStatusModel)
                        }
                        iStatusNo++
                    }
                }
                aModel.status = mAppointmentStatusList
                aModel.deletedStatus = mDeletedAppointmentStatus

                val mAppointmentUsers = RealmList<UserModel>()
                val mAppointmentUserArray = mJsonObject.getJSONArray("users")
                if (mAppointmentUserArray.length() > 0) {
                    var iUserNo = 0
                    while (iUserNo in 0..(mAppointmentUserArray.length() - 1)) {
                        val mUserModel = UserModel()
                        // Only user ids are read here; fillAppointmentUsersDetail or
                        // updateAppointUsers later replace these stubs.
                        mUserModel.user_id = mAppointmentUserArray.getJSONObject(iUserNo).optLong("user_id")
                        mAppointmentUsers.add(mUserModel)
                        iUserNo++
                    }
                }
                aModel.users = mAppointmentUsers

                mAppointmentList.add(aModel)
            }
            iAppointmentCounter++
        }
        mAppointmentListDBModel.appointmentList = mAppointmentList

        /* Business Status handling model wise */
        val mBusinessStatusArray = dataObj.getJSONArray("business_status")
        val mResponseAppointmentBusinessStatuses = RealmList<AppointmentStatusModel>()
        val mStatusArrayLength = mBusinessStatusArray.length()
        var position = 0
        while (position < mStatusArrayLength) {
            val mJsonObject = mBusinessStatusArray.optJSONObject(position)
            val mStatusModel = AppointmentStatusModel()
            mStatusModel.appointmentBusinessStatusModel = AppointmentBusinessStatusModel()
            // status_id is read as text and converted with toInt, which throws
            // NumberFormatException when the key is missing or not a whole number, ending the
            // parse.
            mStatusModel.appointmentBusinessStatusModel?.status_id = mJsonObject.optString("status_id")?.toInt()
            mStatusModel.appointmentBusinessStatusModel?.status_name = mJsonObject.optString("status_name")
            mStatusModel.appointmentBusinessStatusModel?.status_color = mJsonObject.optString("status_color")
            mStatusModel.deleted = mJsonObject.optString("deleted")
            mStatusModel.created_at = mJsonObject.optString("created_at")
            mStatusModel.updated_at = mJsonObject.optString("updated_at")
            /* Don't add deleted status in db */
            if (!mStatusModel.deleted.equals("1", ignoreCase = true)) {
                mResponseAppointmentBusinessStatuses.add(mStatusModel)
            }
            position++
        }
        mAppointmentListDBModel.business_status = mResponseAppointmentBusinessStatuses

        /* Location status handling model wise */
        val mLocationStatusArray = dataObj.getJSONArray("location_statuses")
        val mResponseLocationBusinessStatuses = RealmList<LocationStatus>()
        for (i in 0 until mLocationStatusArray.length()) {
            val mJsonObject = mLocationStatusArray.optJSONObject(i)
            val mLocationBusinessStatusModel = LocationStatus()
            // The key is the status_id text, "_" and location_id; for example status_id "3" and
            // location_id 12 give "3_12".
            mLocationBusinessStatusModel.locationStatusId = mJsonObject.optString("status_id") + "_" + mJsonObject.optLong("location_id").toString()
            mLocationBusinessStatusModel.appointmentBusinessStatusModel = AppointmentBusinessStatusModel()
            mLocationBusinessStatusModel.appointmentBusinessStatusModel?.status_id = mJsonObject.optString("status_id")?.toInt()
            mLocationBusinessStatusModel.appointmentBusinessStatusModel?.status_name = mJsonObject.optString("status_name")
            mLocationBusinessStatusModel.appointmentBusinessStatusModel?.status_color = mJsonObject.optString("status_color")
            mLocationBusinessStatusModel.deleted = mJsonObject.optString("deleted")
            mLocationBusinessStatusModel.created_at = mJsonObject.optString("created_at")
            mLocationBusinessStatusModel.updated_at = mJsonObject.optString("updated_at")
            mLocationBusinessStatusModel.location_id = mJsonObject.optLong("location_id")
            mLocationBusinessStatusModel.for_me = mJsonObject.optString("for_me")
            // Deleted location statuses are likewise left out.
            if (!mLocationBusinessStatusModel.deleted.equals("1", ignoreCase = true)) {
                mResponseLocationBusinessStatuses.add(mLocationBusinessStatusModel)
            }
        }
        mAppointmentListDBModel.location_statuses = mResponseLocationBusinessStatuses

        // Geofences are parsed with Gson into a RealmList only for patient logins; every other
        // user type gets an empty list.
        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            if ((dataObj.optJSONArray("geo_fence_location")?.length() ?: 0) > 0) {
                val jsonData = JsonParser().parse(dataObj.getJSONArray("geo_fence_location").toString())
                val tokenTypeListString = object : TypeToken<RealmList<GeoFenceLocationModel>>() {

                }.type
                mAppointmentListDBModel.geoFenceLocation = GsonBuilder().create().fromJson<Any>(jsonData, tokenTypeListString) as RealmList<GeoFenceLocationModel>
            } else {
                mAppointmentListDBModel.geoFenceLocation = RealmList()
            }
        } else {
            mAppointmentListDBModel.geoFenceLocation = RealmList() // Reset for non patient logins
        }

        //Add id of deleted appointment
        if (deleted_appointment_temp.isNotEmpty()) {
            mAppointmentListDBModel.deleted_appointment = RealmList()
            mAppointmentListDBModel.deleted_appointment?.addAll(deleted_appointment_temp)
        }
        parse.appointmentListDBModel = mAppointmentListDBModel
        return parse
    }

    fun jsonToAppointmentOnDemandParser(response: JSONObject): AppointmentparentParse {

        // Reads the same appointment fields as jsonToAppointmentParser, but data and appointments
        // use opt reads, and users and status are read only when present. A patient user is taken
        // from prim_pt, or else from patient_info. No business statuses, location statuses,
        // geofences or deletedStatus are filled.
        val parse = AppointmentparentParse()
        parse.id = 0
        parse.message = response.optString("message")
        val dataObj = response.optJSONObject("data")

        val mAppointmentListDBModel = AppointmentListDBModel()
        mAppointmentListDBModel.id = 0

        var deleted_appointment_temp = ArrayList<String>()
        if (dataObj.has("deleted_appointment")) {
            val deleted_appointments = dataObj.optJSONArray("deleted_appointment")
            if (deleted_appointments.length() > 0) {
                deleted_appointment_temp = deleted_appointments!!.toStringArrayList()
            }
        }

        val mAppointmentList = RealmList<AppointmentModel>()
        val mJSONArray = dataObj.optJSONArray("appointments")
        var iAppointmentCounter = 0
        while (iAppointmentCounter in 0..(mJSONArray.length() - 1)) {
            val mJsonObject = mJSONArray.optJSONObject(iAppointmentCounter)
            val apptId = mJsonObject.optLong("id")
            if (deleted_appointment_temp.isNotEmpty() && deleted_appointment_temp.contains("" + apptId)) {
                AzLog.logD(TAG, "SKIP process of apptId - $apptId because of appointment deleted")
            } else {
                val aModel = AppointmentModel()
                aModel.id = apptId
                aModel.type_id = mJsonObject.optString("type_id")
                aModel.type_title = mJsonObject.optString("type_title")
                aModel.date = mJsonObject.optString("date")
                aModel.start_time = common.stringToDateConvert(mJsonObject.optString("start_time"), Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
                aModel.end_time = common.stringToDateConvert(mJsonObject.optString("end_time"), Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)

                var appDate = mJsonObject.optString("appointment_date")
                if (!common.isStringEmpty(appDate)) {
                    if (!appDate.contains(":")) {
                        appDate += " 00:00:00"
                    }
                }

                aModel.appointment_date = common.stringToDateConvert(appDate, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
                aModel.created_at = common.stringToDateConvert(mJsonObject.optString("created_at"), Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
                aModel.updated_at = common.stringToDateConvert(mJsonObject.optString("updated_at"), Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
                aModel.transferred_date = common.stringToDateConvert(mJsonObject.optString("transferred_date"), Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
                aModel.intake_date = common.stringToDateConvert(mJsonObject.optString("intake_date"), Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
                aModel.show_need_signature_button = mJsonObject.optInt("show_need_signature_button")
                aModel.location = mJsonObject.optLong("location")
                aModel.thread_id = mJsonObject.optLong("thread_id")
                aModel.reason = mJsonObject.optString("reason")
                aModel.can_viewed = mJsonObject.optInt("can_viewed")
                aModel.is_video = mJsonObject.optInt("is_video")
                aModel.prim_pt_id = mJsonObject.optLong("prim_pt_id")
                aModel.prim_prvd_id = mJsonObject.optLong("prim_prvd_id")
                aModel.isClaim = mJsonObject.optInt("is_claim")
                aModel.claim_by = mJsonObject.optLong("claim_by")
                aModel.clinic_provider_id = mJsonObject.optLong("clinic_provider_id")
                aModel.is_appt_type = mJsonObject.optInt("is_appt_type")
                aModel.is_read = mJsonObject.optInt("is_read")
                aModel.category_id = mJsonObject.optInt("category_id")
                aModel.time_zone = mJsonObject.optString("timezone")
                /*
                * //Marketplace APIs PARAM
                * */
                aModel.payment_option = mJsonObject.optInt("payment_option")
                aModel.payment_option_price = mJsonObject.optDouble("payment_option_price")
                aModel.marketplace_id = mJsonObject.optInt("marketplace_id")
                aModel.marketplace_title = mJsonObject.optString("marketplace_title")

                // prim_pt takes priority when both keys are present; each supplies id, first and
                // last name and profile picture.
                if (mJsonObject.has("prim_pt")) {
                    val mPtObj = mJsonObject.optJSONObject("prim_pt")
                    if (mPtObj != null) {
                        val mUserModel = UserModel()
                        mUserModel.user_id = mPtObj.optLong("user_id")
                        mUserModel.first_name = mPtObj.optString("first_name")
                        mUserModel.last_name = mPtObj.optString("last_name")
                        mUserModel.profile_pic = mPtObj.optString("profile_pic")
                        aModel.patientUserModel = mUserModel
                    }
                } else if (mJsonObject.has("patient_info")) {
                    val mPtObj = mJsonObject.optJSONObject("patient_info")
                    if (mPtObj != null) {
                        val mUserModel = UserModel()
                        mUserModel.user_id = mPtObj.optLong("user_id")
                        mUserModel.first_name = mPtObj.optString("first_name")
                        mUserModel.last_name = mPtObj.optString("last_name")
                        mUserModel.profile_pic = mPtObj.optString("profile_pic")
                        aModel.patientUserModel = mUserModel
                    }
                }

                // Without a users key, this method does not assign the users field.
                if (mJsonObject.has("users")) {
                    val mAppointmentUserArray = mJsonObject.optJSONArray("users")
                    val mAppointmentUsers = RealmList<UserModel>()
                    if (mAppointmentUserArray.length() > 0) {
                        var iUserNo = 0
                        while (iUserNo in 0..(mAppointmentUserArray.length() - 1)) {
                            val mUserModel = UserModel()
                            mUserModel.user_id = mAppointmentUserArray.optJSONObject(iUserNo).optLong("user_id")
                            mAppointmentUsers.add(mUserModel)
                            iUserNo++
                        }
                    }
                    aModel.users = mAppointmentUsers
                }

                aModel.payment_option = mJsonObject.optInt("payment_option")
                aModel.payment_option_price = mJsonObject.optDouble("payment_option_price")
                aModel.marketplace_id = mJsonObject.optInt("marketplace_id")
                aModel.marketplace_title = mJsonObject.optString("marketplace_title")

                val mAppointmentStatusList = RealmList<AppointmentStatusModel>()
                val mDeletedAppointmentStatus = RealmList<AppointmentStatusModel>()
                // The status array is read only when present. Deleted statuses are split off but
                // not stored on the model here.
                if (mJsonObject.has("status")) {
                    val mStatusArray = mJsonObject.getJSONArray("status")

                    /* Add all remain status in db */
                    if (mStatusArray.length() > 0) {
                        var iStatusNo = 0
                        while (iStatusNo in 0..(mStatusArray.length() - 1)) {
                            val mStatusModel = AppointmentStatusModel()
                            val mAppointmentBusiness = AppointmentBusinessStatusModel()
                            val mStatusJson = mStatusArray.getJSONObject(iStatusNo)
                            mAppointmentBusiness.status_id = mStatusJson.optInt("status_id")
                            mAppointmentBusiness.status_name = mStatusJson.optString("status_name")
                            mAppointmentBusiness.status_color = mStatusJson.optString("status_color")
                            mStatusModel.appointmentBusinessStatusModel = mAppointmentBusiness
                            mStatusModel.created_at = mStatusJson.optString("created_at")
                            mStatusModel.updated_at = mStatusJson.optString("updated_at")
                            mStatusModel.deleted = mStatusJson.optString("deleted")
                            mStatusModel.status_note = mStatusJson.optString("status_note")
                            mStatusModel.is_pririnia_triage = mStatusJson.optInt("is_pririnia_triage")
                            mStatusModel.business_id = mStatusJson.optLong("business_id")
                            mStatusModel.business_name = mStatusJson.optString("business_name")
                            mStatusModel.last_update_by = mStatusJson.optString("last_update_by")
                            if (mStatusModel.deleted != "1") {
                                mAppointmentStatusList.add(mStatusModel)
                            } else {
                                mDeletedAppointmentStatus.add(mStatusModel)
                            }
                            iStatusNo++
                        }
                    }
                }
                aModel.status = mAppointmentStatusList

                mAppointmentList.add(aModel)
            }
            iAppointmentCounter++
        }
        mAppointmentListDBModel.appointmentList = mAppointmentList

        //Add id of deleted appointment
        if (deleted_appointment_temp.isNotEmpty()) {
            mAppointmentListDBModel.deleted_appointment = RealmList()
            mAppointmentListDBModel.deleted_appointment?.addAll(deleted_appointment_temp)
        }
        parse.appointmentListDBModel = mAppointmentListDBModel
        return parse
    }

    // START_COLLABORATION_REVIEW migration

    /**
     * Reset the sync dates of collaboration reviews and delete them, so the complete sync starts again.
     */
    fun collaborationMigration() {
        //set complete sync
        AzLog.logD(TAG, "collaborationMigration")
        // Both collaboration sync dates are cleared and every stored CollaborationReviewModel is
        // deleted in a synchronous transaction. The next callCollaborationSyncMore then finds no
        // date and no row, and asks with LAST_UPDATE and an empty date.
        SyncUtility.self.setSyncDate(Constants.URL.getcollaborativereviews, Constants.API_REQUEST_FLAG.SYNC_UPDATE, "")
        SyncUtility.self.setSyncDate(Constants.URL.getcollaborativereviews, Constants.API_REQUEST_FLAG.LAST_UPDATE, "")
        RealmManager.self.realmInstance.executeTransaction {
            try {
                it.delete(CollaborationReviewModel::class.java)
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
        }
    }


    fun getMCRSharedViewModel(): CRSharedViewModel? {
        return mCRSharedViewModel
    }

    fun setMCRSharedViewModel(mCRSharedViewModel: CRSharedViewModel?) {
        this.mCRSharedViewModel = mCRSharedViewModel
    }

    /**
     * Sync updated call API call
     *
     * @param crSharedViewModel
     */
    fun callCollaborationSyncMore(crSharedViewModel: CRSharedViewModel?) {
        this.mCRSharedViewModel = crSharedViewModel
        // Offline, loading ends without a request. Online, a stored SYNC_UPDATE date is sent as
        // is. Without one, the updated_at of the row from
        // getRecentlyUpdatedCollaborationReviewModel is formatted with DATE_YMD_TIME_HMS in an
        // English locale and sent as SYNC_UPDATE; with no such row, the call falls back to
        // LAST_UPDATE with an empty date.
        if (common.isOnline(true)) {
            val syncDate = SyncUtility.self.getSyncDate(Constants.URL.getcollaborativereviews, Constants.API_REQUEST_FLAG.SYNC_UPDATE)
            if (common.isStringEmpty(syncDate)) {
                val mCollaborationReviewModel = self.getRecentlyUpdatedCollaborationReviewModel(null)
                if (mCollaborationReviewModel?.updated_at != null)
                    callGetCollaborationReviews(Constants.API_REQUEST_FLAG.SYNC_UPDATE, "" + SimpleDateFormat(Constants.DATE_FORMAT.DATE_YMD_TIME_HMS, Locale.ENGLISH).format(mCollaborationReviewModel?.updated_at))
                else
                    callGetCollaborationReviews(Constants.API_REQUEST_FLAG.LAST_UPDATE, "")
            } else {
                callGetCollaborationReviews(Constants.API_REQUEST_FLAG.SYNC_UPDATE, syncDate)
            }
        } else
            setLoadingCollaborationReviews(false)
    }

    /**
     * Load more call with last update flag
     *
     * @param crSharedViewModel
     */
    fun callCollaborationLoadMore(crSharedViewModel: CRSharedViewModel?) {
        this.mCRSharedViewModel = crSharedViewModel
        // Load more runs only while isLoadMoreCollaborationReviews is true and the device is
        // online. It pages with the stored LAST_UPDATE date, which is empty on the first call.
        if (self.isLoadMoreCollaborationReviews && common.isOnline(true)) {
            val syncDate = SyncUtility.self.getSyncDate(Constants.URL.getcollaborativereviews, Constants.API_REQUEST_FLAG.LAST_UPDATE)
            callGetCollaborationReviews(Constants.API_REQUEST_FLAG.LAST_UPDATE, if (common.isStringEmpty(syncDate)) "" else syncDate)
        } else {
            setLoadingCollaborationReviews(false)
        }
    }

    fun setLoadingCollaborationReviews(loading: Boolean) {
        // The loading state goes to the shared view model set by the collaboration calls; with
        // none set, nothing happens.
        mCRSharedViewModel?.setLoading(loading)
    }

    /**
     * Collaboration APIS
     *
     * @param flag     flag
     * @param syncDate sync date, "" when load more call
     */
    fun callGetCollaborationReviews(flag: String, syncDate: String) {
        try {
            if (common.isOnline(true)) {
                // Loading is set before the request. It is cleared by
                // parseCollaborationReviewResponse, by onResponseError or onException for the
                // collaboration tag, or here when offline or on an exception.
                setLoadingCollaborationReviews(true)
                val mHashmap = HashMap<String, Any>()
                mHashmap.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
                mHashmap["flag"] = flag
                mHashmap["sync_date"] = "" + syncDate
                mHashmap["max_count"] = Constants.REQUEST_MAX_COUNT.toString()
                val params = mRetrofitUtil.getJsonDataFromMap(mHashmap)
                // The request goes through AzWorkerRequest with classUID and
                // APPOINTMENT_COLLABORATION_REVIEWS, the tag onResponse checks first.
                AzWorkerRequest.self.apiCallCommon(classUID, Constants.REQUEST_QUEUE_TAG.APPOINTMENT_COLLABORATION_REVIEWS, Constants.URL.getcollaborativereviews, params)
            } else {
                setLoadingCollaborationReviews(false)
            }
        } catch (e: Exception) {
            setLoadingCollaborationReviews(false)
            common.showExceptionLog(e)
        }

    }

    /**
     * Parse the collaboration review response and save it in the database
     *
     * @param reqTag   collaboration review - Constants.REQUEST_QUEUE_TAG.APPOINTMENT_COLLABORATION_REVIEWS
     * @param response Api response
     */
    fun parseCollaborationReviewResponse(realm: Realm?, reqTag: String?, response: Any?) {
        try {
            setLoadingCollaborationReviews(false)
            val realmTemp = realm ?: RealmManager.self.realmInstance
            // Collaboration Review
            if (reqTag.equals(Constants.REQUEST_QUEUE_TAG.APPOINTMENT_COLLABORATION_REVIEWS) && response != null) {
                val mCollaborationReviewApiResponseModel = common.converToPojo(response.toString(), GsonCollaborationReviewData::class.java)
                if ((mCollaborationReviewApiResponseModel?.data?.listCollaborationReviewModel?.size
                                ?: 0) > 0) {
                    // Each entry is inserted or updated one by one. A non-empty LAST_UPDATE page
                    // allows more load-more calls and an empty LAST_UPDATE page stops them; any
                    // other flag leaves the load-more flag as it was.
                    mCollaborationReviewApiResponseModel?.data?.listCollaborationReviewModel!!.forEach {
                        insertUpdateCollaborationReview(realmTemp, it)
                    }

                    // flag=last_update
                    if (mCollaborationReviewApiResponseModel.flag.equals(Constants.API_REQUEST_FLAG.LAST_UPDATE)) {
                        isLoadMoreCollaborationReviews = true
                    }
                } else {
                    // flag=last_update
                    if (mCollaborationReviewApiResponseModel.flag.equals(Constants.API_REQUEST_FLAG.LAST_UPDATE)) {
                        isLoadMoreCollaborationReviews = false
                    }
                }

                //Replace filter values in new values
                val mNewCRFilterDataModel = mCollaborationReviewApiResponseModel?.data?.mCRFilterDataModel
                // Filter data replaces mCRFilterDataModel only when it lists at least one state id
                // or nurse user id.
                if ((mNewCRFilterDataModel?.state_list_ids?.size ?: 0) > 0 || (mNewCRFilterDataModel?.nurse_praction_user_ids?.size
                                ?: 0) > 0) {
                    mCRFilterDataModel = mNewCRFilterDataModel
                }

                // The reply's sync date is stored under its own flag, so SYNC_UPDATE and
                // LAST_UPDATE keep separate dates.
                if (mCollaborationReviewApiResponseModel.flag.equals(Constants.API_REQUEST_FLAG.SYNC_UPDATE, true) || mCollaborationReviewApiResponseModel.flag.equals(Constants.API_REQUEST_FLAG.LAST_UPDATE, true)) {
                    SyncUtility.self.setSyncDate(Constants.URL.getcollaborativereviews, mCollaborationReviewApiResponseModel.flag, mCollaborationReviewApiResponseModel.syncDate)
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        } finally {
            //fill user/provider details properly - user
            if (isNeedToCallUserProfile) {
                AddressBookProcess.self.fillAllUsersDetails(realm)
            }
        }
    }

    /**
     * INSERT and UPDATE
     *
     * @param realm      - realm ref
     * @param apiCRModel - api response
     */
    fun insertUpdateCollaborationReview(realm: Realm?, apiCRModel: CollaborationReviewModel) {
        try {
            val realmTemp = realm ?: RealmManager.self.realmInstance
            val id = apiCRModel.id
            // Entries with id 0 or below are ignored.
            if (id > 0) {
                val mExistingCollabrationReview = ModelProvider.get().getSingleModel(realmTemp.where(CollaborationReviewModel::class.java).equalTo("id", id)) as CollaborationReviewModel?
                val nPatientUser = apiCRModel.patient_id ?: 0L
                var patientUser: UserModel? = null
                // A patient id of 0 or less skips the lookup. A missing patient becomes a stub
                // with that id and flags the profile fill. The provider below follows the same
                // rule.
                if (nPatientUser > 0) {
                    patientUser = ModelProvider.get().getSingleDataAsync(realmTemp, "user_id", nPatientUser, "", UserModel::class.java) as UserModel?
                }
                if (patientUser == null) {
                    //add new value
                    patientUser = UserModel()
                    patientUser?.user_id = nPatientUser
                    //fill user/provider details properly
                    isNeedToCallUserProfile = true
                }

                val nProviderUser = apiCRModel.provider_id ?: 0L
                var providerUser: UserModel? = null
                if (nProviderUser > 0) {
                    providerUser = ModelProvider.get().getSingleDataAsync(realmTemp, "user_id", nProviderUser, "", UserModel::class.java) as UserModel?
                }

                if (providerUser == null) {
                    //add new value
                    providerUser = UserModel()
                    providerUser?.user_id = nProviderUser
                    //fill user/provider details properly
                    isNeedToCallUserProfile = true
                }

                // A new entry has its text dates converted as UTC into the Date fields and is
                // saved asynchronously with its user links. An existing entry is overwritten field
                // by field inside runTransaction and written back with insertOrUpdate.
                if (mExistingCollabrationReview == null) {
                    apiCRModel.reviewed_date = common.stringToDateConvertUTC(apiCRModel.reviewed_datex, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
                    apiCRModel.completed_date = common.stringToDateConvertUTC(apiCRModel.completed_datex, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
                    apiCRModel.created_at = common.stringToDateConvertUTC(apiCRModel.created_atx, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
                    apiCRModel.updated_at = common.stringToDateConvertUTC(apiCRModel.updated_atx, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
                    //make new value for primary key and query purpose
                    apiCRModel.patientUser = patientUser
                    apiCRModel.providerUser = providerUser
                    ModelProvider.get().saveAnyModelAsync(realmTemp, Constants.DATABASE_TAG.DB_SAVE_SINGLE_COLLABORATION_REVIEW_MODEL, CollaborationReviewModel::class.java, apiCRModel, mDataHandlerListener)
                } else {
                    ModelProvider.get().mRealmModule.runTransaction(realmTemp) {
                        mExistingCollabrationReview.provider_id = apiCRModel.provider_id
                        mExistingCollabrationReview.patient_id = apiCRModel.patient_id
                        mExistingCollabrationReview.appointment_type_name = apiCRModel.appointment_type_name
                        mExistingCollabrationReview.state_id = apiCRModel.state_id
                        mExistingCollabrationReview.state_code = apiCRModel.state_code
                        mExistingCollabrationReview.thread_id = apiCRModel.thread_id
                        mExistingCollabrationReview.is_reviewed = apiCRModel.is_reviewed
                        mExistingCollabrationReview.reviewed_date = common.stringToDateConvertUTC(apiCRModel.reviewed_datex, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
                        mExistingCollabrationReview.completed_date = common.stringToDateConvertUTC(apiCRModel.completed_datex, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
                        mExistingCollabrationReview.created_at = common.stringToDateConvertUTC(apiCRModel.created_atx, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
                        mExistingCollabrationReview.updated_at = common.stringToDateConvertUTC(apiCRModel.updated_atx, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
                        //set relationship data
                        mExistingCollabrationReview.patientUser = patientUser
                        mExistingCollabrationReview.providerUser = providerUser
                        mExistingCollabrationReview.realm?.insertOrUpdate(mExistingCollabrationReview)
                    }
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Get latest unread appoinment id
     *
     * @param realm ref to currecnt realm
     * @return appointment model id unread maximum
     */
    fun getUnreadAppointmentModel(realm: Realm?): Long {
        // get _id of max appointment that is unread
        val realmTemp = realm ?: RealmManager.self.realmInstance
        // Keeps appointments whose is_read is null or below 1, and sorts them by id descending
        // before getSingleModel picks one. The result is that row's id, or 0 when nothing matches.
        val query = realmTemp.where(AppointmentModel::class.java)
        query.isNull("is_read")
        query.or().lessThan("is_read", 1)
        query.max("id")
        query.sort("id", Sort.DESCENDING)
        val mAppointmentModel = ModelProvider.get().getSingleModel(query) as AppointmentModel?
        return if (mAppointmentModel != null) mAppointmentModel.id ?: 0 else 0
    }

    /**
     * Oldest updated appointment
     *
     * @param realm real ref to current realm
     * @return AppointmentModel object
     */
    fun getOldestAppointmentModel(realm: Realm?): AppointmentModel? {
        val realmTemp = realm ?: RealmManager.self.realmInstance
        val query = realmTemp.where(AppointmentModel::class.java)
        // Rows with a null updated_at are excluded, and the rest are sorted by updated_at
        // ascending before getSingleModel picks one.
        query.isNotNull("updated_at")
        query.sort("updated_at", Sort.ASCENDING)
        return ModelProvider.get().getSingleModel(query) as AppointmentModel?
    }

    /**
     * Get the collaboration review sorted by updated date ascending
     *
     * @param realm - copy of current realm ref
     * @return - object of single record
     */
    fun getRecentlyUpdatedCollaborationReviewModel(realm: Realm?): CollaborationReviewModel? {
        val realmTemp = realm ?: RealmManager.self.realmInstance
        val query = realmTemp.where(CollaborationReviewModel::class.java)
        // Rows without updated_at are excluded, and the rest are sorted ascending by updated_at
        // before getSingleModel picks one, as in getOldestAppointmentModel.
        query.isNotNull("updated_at")
        query.sort("updated_at", Sort.ASCENDING)
        return ModelProvider.get().getSingleModel(query) as CollaborationReviewModel?
    }

    /**
     * this method returns the Collaboration Review Model from the passed id
     *
     * @param realm - copy of current realm ref
     * @return - object of single record
     */
    fun getCollaborationReviewModelFromId(realm: Realm?, id: Long): CollaborationReviewModel? {
        val realmTemp = realm ?: RealmManager.self.realmInstance
        return ModelProvider.get().getSingleModel(realmTemp.where(CollaborationReviewModel::class.java)
                .equalTo("id", id)) as CollaborationReviewModel?
    }

    /**
     * this method returns the Collaboration Review Model from the passed threadId
     *
     * @param realm - copy of current realm ref
     * @return - object of single record
     */
    fun getCollaborationReviewModelFromThreadId(realm: Realm?, threadId: Long): CollaborationReviewModel? {
        val realmTemp = realm ?: RealmManager.self.realmInstance
        return ModelProvider.get().getSingleModel(realmTemp.where(CollaborationReviewModel::class.java)
                .equalTo("thread_id", threadId)) as CollaborationReviewModel?
    }
    /*
    ********************************************* END collaboration review code *
    * */

    /**
     * This method returns the outcome for the filer triage/case statuses and their ids so that they can be added to on demand status filter
     *
     */
    fun getAppointmentBusinessForNetworkTriage(realm: Realm?): RealmResults<AppointmentBusinessStatusModel>? {
        val realmTemp = realm ?: RealmManager.self.realmInstance
        // Returns only statuses named by the triage or crisis intervention constants, capped at
        // three rows.
        val statusName = arrayOf(Constants.STATUS_NAME.STATUS_PRIRINIA_TRIAGE, Constants.STATUS_NAME.STATUS_CRISIS_INTERVENTION)
        val appointmentBusinessStatusModelResultRealm = realmTemp.where(AppointmentBusinessStatusModel::class.java)
                .`in`("status_name", statusName).limit(3)
        return ModelProvider.get().getAnyList(appointmentBusinessStatusModelResultRealm) as RealmResults<AppointmentBusinessStatusModel>?
    }

    /**
     * Fetch appointment with ID from Realm
     * This code is referenced from  [parseAppointment]
     *
     * @param listOfApptIds
     * @return AppointmentModelList
     */
    fun getAppointmentModelListFromIds(realm: Realm?, listOfApptIds: Array<Long>): RealmResults<AppointmentModel>? {
        AzLog.logD(TAG, "==getAppointmentModelListFromIds==" + listOfApptIds.size)
        val realmTemp = realm ?: RealmManager.self.realmInstance
        // Matches every stored appointment whose id is in the array; parseAppointment passes only
        // the numeric deleted ids, and only when there is at least one.
        val appointmentModelY = realmTemp.where(AppointmentModel::class.java).`in`("id", listOfApptIds)
        return ModelProvider.get().getAnyList(appointmentModelY) as RealmResults<AppointmentModel>?
    }

    fun deleteAppointmentModelList(realm: Realm?, resultAppointmentModelList: RealmResults<AppointmentModel>?) {
        AzLog.logD(TAG, "==deleteAppointmentModelList==" + resultAppointmentModelList?.size)
        // A null or empty result only logs. Otherwise every row is deleted inside runTransaction
        // on the given realm, or on the RealmManager instance when the realm is null.
        if ((resultAppointmentModelList?.size ?: 0) > 0) {
            val realmTemp = realm ?: getRealmInstance()
            ModelProvider.get().mRealmModule.runTransaction(realmTemp) {
                resultAppointmentModelList?.deleteAllFromRealm()
            }
        } else {
            AzLog.logD(TAG, "==Delete==AppointmentModel---Not Found==")
        }
    }

    fun getRealmInstance(): Realm {
        return RealmManager.self.realmInstance
    }
}
