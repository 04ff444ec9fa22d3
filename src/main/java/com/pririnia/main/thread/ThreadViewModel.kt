/*
 * Asks the server for the thread list, handles the reply or error, and builds live Realm queries
 * that feed the thread fragment's list. updateFirstSyncThreadList and loadMoreThreadList send
 * requests tagged with classUID and a queue tag. onResponse hands successful JSON to
 * DBThreadUtility, which writes to the database, and reports back through handleSuccess and
 * handleFailed. getThreadListDataFromDB and getSyncDateFromDB replace the fragment's LiveData and
 * re-attach its observers, so the list refreshes when those rows change. setListener and
 * passFragment must run first, or responses do not arrive here and UI updates are skipped.
 */
package com.pririnia.main.thread

import android.app.Activity
import com.pririnia.ApplicationClass
import com.pririnia.extensions.resErrorToJson
import com.pririnia.main.base.BaseViewModel
import com.pririnia.main.sync.SyncAPIModel
import com.pririnia.main.sync.SyncUtility
import com.pririnia.main.thread.threadmodel.ThreadModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.realm.DataHandlerListener
import com.pririnia.realm.model.AzGeneric
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import io.realm.Realm
import io.realm.Sort
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Serves as the network callback for requests it sends and as the database listener for parse
 * results it asks for. The fragment and activity it holds are set from outside and may be null.
 */
class ThreadViewModel : BaseViewModel(), INetworkCallBack, DataHandlerListener {
    /**
     * Prefix for log lines, and part of the tag passed to resErrorToJson in onResponseError.
     */
    private  var TAG: String? = ThreadViewModel::class.simpleName
    /**
     * Every RetrofitCallback created here carries this id, the same id setListener registers this
     * object under with RetrofitManager.
     */
    private val classUID = Constants.CLASS_UNIQUE_ID.threadViewModel
    //Thread Process
    private var mDBThreadUtility: DBThreadUtility = DBThreadUtility.getSelf()
    /**
     * Supplies the selected filter types, sub-filter options and menu that getThreadListDataFromDB
     * turns into query conditions.
     */
    private var threadUtility: ThreadUtility? = ThreadUtility.getSelf()

    private val mRetrofitUtil = RetrofitUtil.getSelf()

    /**
     * Starts at 0. getThreadListDataFromDB fills it from the login data when it is below 1, for
     * the in-office menu condition.
     */
    private var loginUserBusinessId: Long = 0

    private var mThreadFragment: ThreadFragment? = null

    private var mContext: Activity? = null

    /**
     * In the code shown here, only its getter and setter read or write it.
     */
    private var MAX_TRY_SYNC_TOP = 0

    /**
     * Page sent as upside_page on SYNC_UPDATE requests. updateFirstSyncThreadList clamps it to 0
     * or more, and onResponseError checks it before storing a page from an error body.
     */
    private   var upside_page: Int = 0

    /**
     * Plain getters and setters follow. Each one reads or replaces a single field without other
     * side effects.
     */
    fun getTAG(): String? {
        return TAG
    }

    fun setTAG(TAG: String?) {
        this.TAG = TAG
    }

    fun getMDBThreadUtility(): DBThreadUtility {
        return mDBThreadUtility
    }

    fun setMDBThreadUtility(DBThreadUtility: DBThreadUtility) {
        mDBThreadUtility = DBThreadUtility
    }

    fun getThreadUtility(): ThreadUtility? {
        return threadUtility
    }

    fun setThreadUtility(threadUtility: ThreadUtility?) {
        this.threadUtility = threadUtility
    }

    fun getMRetrofitUtil(): RetrofitUtil {
        return mRetrofitUtil
    }

    fun getLoginUserBusinessId(): Long {
        return loginUserBusinessId
    }

    fun setLoginUserBusinessId(loginUserBusinessId: Long) {
        this.loginUserBusinessId = loginUserBusinessId
    }

    fun getMThreadFragment(): ThreadFragment? {
        return mThreadFragment
    }

    fun setMThreadFragment(mThreadFragment: ThreadFragment?) {
        this.mThreadFragment = mThreadFragment
    }

    fun getMContext(): Activity? {
        return mContext
    }

    fun setMContext(mContext: Activity?) {
        this.mContext = mContext
    }

    fun getMAX_TRY_SYNC_TOP(): Int {
        return MAX_TRY_SYNC_TOP
    }

    fun setMAX_TRY_SYNC_TOP(MAX_TRY_SYNC_TOP: Int) {
        this.MAX_TRY_SYNC_TOP = MAX_TRY_SYNC_TOP
    }

    fun getUpside_page(): Int {
        return upside_page
    }

    fun setUpside_page(upside_page: Int) {
        this.upside_page = upside_page
    }

    /**
     * Stores the fragment that gets UI callbacks. The `!!` throws NullPointerException on a null
     * argument, so use setMThreadFragment to clear it.
     */
    fun passFragment(threadFragment: ThreadFragment?) {
        mThreadFragment = threadFragment!!
    }

    /**
     * Must be called before any request, so that replies tagged with classUID reach onResponse and
     * the error callbacks here. It also stores the activity used for runOnUiThread.
     */
    fun setListener(mContext: Activity) {
        this.mContext = mContext
        RetrofitManager.getSelf().setNetworkCallback(this, classUID)
    }

    /**
     * Builds and enqueues the first-sync or refresh request for the thread list. Its date, flag
     * and page come from the stored SyncAPIModel for the endpoint. The reply comes back under
     * SYNC_UPDATE_THREAD_LIST.
     */
    fun updateFirstSyncThreadList(flag: String) {
        // A local copy of the parameter, so the flag can be forced to LAST_UPDATE below.
        var flag = flag
        val API_END_POINT = Constants.URL.threadList
        AzLog.logI(TAG, "updateFirstSyncThreadList--flag-" + flag)
        // Gets the saved sync state for the thread-list endpoint. If none is found, both the date
        // and the page fall back to empty and zero.
        val mSyncAPIModel = SyncUtility.getSelf().getCopySyncAPIModel(null, API_END_POINT)

        var syncAPI_SyncUpdate = mSyncAPIModel?.syncAPI_SyncUpdate ?: ""
        upside_page = mSyncAPIModel?.page ?: 0


        // A negative stored page, for example -3, is sent as 0.
        if (upside_page < 0) {
            upside_page = 0
        }

        //if Last sync date is not set then send login time as sync_date
        if (common.isStringEmpty(syncAPI_SyncUpdate)) {
            // Falls back to the logged-in user's login_time as the sync date. The date stays empty
            // if the user model or login_time is null.
            val mDataSyncDetails = ApplicationClass.getSelf().dataSyncDetails
            val mUserModel = mDataSyncDetails?.userModel
            if (mUserModel != null && mUserModel.login_time != null) {
                syncAPI_SyncUpdate = mUserModel.login_time!!
            }
        }
        //if sync date is still not set then request the last update
        if (common.isStringEmpty(syncAPI_SyncUpdate)) {
            // With no date at all, a sync-update request cannot be built, so the request asks for
            // the latest threads instead. Example: the caller passes SYNC_UPDATE, nothing is
            // stored and login_time is null. The flag becomes LAST_UPDATE, so upside_page is left
            // out and max_count and message_count are sent.
            flag = Constants.API_REQUEST_FLAG.LAST_UPDATE
        }

        // LinkedHashMap keeps insertion order, so the common parameters come first in the JSON
        // body, then user_id, sync_date, flag and the optional keys.
        val parameters = LinkedHashMap<String, Any?>()
        parameters.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        parameters["user_id"] = Constants.USER_ID ?: ""
        parameters["sync_date"] = syncAPI_SyncUpdate
        parameters["flag"] = flag
        // Only sync-update requests carry the page number. The flag is matched without regard to
        // case.
        if (flag.equals(
                Constants.API_REQUEST_FLAG.SYNC_UPDATE,
                ignoreCase = true
            )
        ) {
            parameters["upside_page"] = upside_page
        }
        if (flag.equals(
                Constants.API_REQUEST_FLAG.LAST_UPDATE,
                ignoreCase = true
            )
        ) {
            // Counts are sent as strings, built by joining them onto an empty string.
            parameters["max_count"] = "" + Constants.REQUEST_MAX_THREAD_COUNT
            parameters["message_count"] = "" + Constants.REQUEST_MAX_THREAD_MESSAGES_COUNT
        }

        val apiService = mRetrofitUtil.iRetrofitApiService
        // If the API service or the call is null, nothing is sent, but the event below is still
        // logged.
        if (apiService != null) {
            val observableListThread = apiService.syncUpdateAndLastThreadList(
                API_END_POINT, mRetrofitUtil.getRequestBody(null, mRetrofitUtil.getJsonDataFromMap(parameters))
            )

            if (observableListThread != null) {
                observableListThread.enqueue(
                    RetrofitCallback(classUID, Constants.REQUEST_QUEUE_TAG.SYNC_UPDATE_THREAD_LIST)
                )
            }
        }
        // Records the date, flag and page actually used, in the form "Thread-SYNC
        // #DATE:…#FLAG:…#Page:…". It is logged whether or not the request was enqueued.
        val msg = "Thread-SYNC #DATE:$syncAPI_SyncUpdate#FLAG:$flag#Page:$upside_page"
        common.setCrashlyticsCustomEvent("thread_list_api", Constants.USER_TYPE?.name, msg)
    }

    /**
     * Sends a page request whose parameters the caller has already built. The reply is routed by
     * the tag given, which onResponse checks, for example SYNC_BOTTOM_LOAD_MORE_THREAD_LIST or
     * SYNC_PULL_TO_REFRESH_THREAD_LIST. A null map sends nothing.
     */
    fun loadMoreThreadList(map: MutableMap<String, Any?>?, tag: String) {
        val API_END_POINT = Constants.URL.threadList

        if (map != null) {

            // Adds the common parameters into the caller's own map, so the caller sees the change.
            // They are added last, so they replace any caller value that uses the same key.
            map.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))

            val apiService = mRetrofitUtil.iRetrofitApiService
            if (apiService != null) {
                val observableListThread = apiService.syncUpdateAndLastThreadList(
                    API_END_POINT,
                    mRetrofitUtil.getRequestBody(null, mRetrofitUtil.getJsonDataFromMap(map))
                )

                if (observableListThread != null) {
                    observableListThread.enqueue(
                        RetrofitCallback(classUID, tag)
                    )
                }
            }
        }
    }

    /*
    Call back from RetrofitManager (onSuccess of Api Call)
    */
    override fun onResponse(tag: String?, response: Any?) {
        // Any exception while handling the reply is logged and swallowed. The swipe dismissal
        // posted first still happens.
        try {
            AzLog.logI(TAG, "=onResponse=$tag")

            // Fragment views must be touched on the UI thread, so the swipe-refresh indicator is
            // dismissed through runOnUiThread for every tag.
            if (mContext != null) {
                mContext?.runOnUiThread {
                    if (mThreadFragment != null) {
                        mThreadFragment?.dismissSwipe()
                    }
                }
            }

            if (Constants.REQUEST_QUEUE_TAG.SYNC_UPDATE_THREAD_LIST.equals(
                    tag,
                    ignoreCase = true
                ) || Constants.REQUEST_QUEUE_TAG.SYNC_BOTTOM_LOAD_MORE_THREAD_LIST.equals(
                    tag,
                    ignoreCase = true
                )
            ) {
                // Only a JSONObject whose "status" reads "1" is processed. A missing status
                // defaults to "0", and any other reply is ignored without feedback.
                if (response != null && response is JSONObject) {
                    if (response.optString("status", "0").equals("1", ignoreCase = true)) {
                        // The third argument is always true here. The fourth is true only when the
                        // tag exactly equals the bottom load-more tag (case-sensitive), so a
                        // first-sync reply is parsed as not load-more. Parse results come back
                        // through handleSuccess and handleFailed.
                        mDBThreadUtility.parseSyncThreadProcess(
                            tag!!, response, true,
                            Constants.REQUEST_QUEUE_TAG.SYNC_BOTTOM_LOAD_MORE_THREAD_LIST.equals(
                                tag,
                                ignoreCase = false
                            ), this
                        )

                        //Stop bottom load-more progress
                        mContext?.runOnUiThread {
                            // The load-more spinner is stopped only if the fragment says a
                            // load-more is running.
                            if (mThreadFragment?.isLoadMoreCalled == true) {
                                mThreadFragment?.startStopLoadMoreOnlineThread(false)
                            }
                        }
                        // Returns right after a handled success. Other replies fall through to the
                        // end without any UI change beyond the swipe dismissal above.
                        return
                    }
                }
            } else if (Constants.REQUEST_QUEUE_TAG.SYNC_PULL_TO_REFRESH_THREAD_LIST.equals(
                    tag,
                    ignoreCase = true
                ) && response != null && response is JSONObject
            ) {
                if (response.optString("status", "0").equals("1", ignoreCase = true)) {
                    // A pull-to-refresh reply is always parsed with the load-more argument set to
                    // false.
                    mDBThreadUtility.parseSyncThreadProcess(tag!!, response, true, false, this)
                    //Stop bottom load-more progress
                    mContext?.runOnUiThread {
                        if (mThreadFragment?.isLoadMoreCalled == true) {
                            mThreadFragment?.startStopLoadMoreOnlineThread(false)
                        }
                    }
                    return
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }



    /*
    Call back from RetrofitManager (onFailure of Api Call)
    */
    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        // The outer try exists only for its finally block, which resets the swipe and load-more
        // indicators even if parsing the error throws.
        try {
            AzLog.logI(TAG, "=onResponseError=$error=statusCode=$statusCode")
            try{
                // Reads the raw error body, or an empty string if there is none, and turns it into
                // JSON with resErrorToJson. The tag string passed along names this screen and the
                // request.
                val errorResponse: String = error.errorResponse.errorBody()?.string() ?: ""
                val tag = "SCR-$TAG ##API-$reqTag"
                val mRes = resErrorToJson(errorResponse, tag)
                val flag = mRes.optString("flag", "")
            if (mContext != null) {
                mContext?.runOnUiThread {
                    // Both conditions must hold: a bottom load-more is running, and the error
                    // body's flag is LAST_UPDATE. The code then marks all threads as synced and
                    // removes the load-more row from the fragment.
                    if (mThreadFragment?.isLoadMoreCalled == true) {
                        if (flag.equals(Constants.API_REQUEST_FLAG.LAST_UPDATE, ignoreCase = true)) {
                            common.setAllSyncThread(true)
                            mThreadFragment?.removeStartStopLoadMoreOnlineThread(false)
                        }
                    }
                }
            }

            if (Constants.REQUEST_QUEUE_TAG.SYNC_UPDATE_THREAD_LIST.equals(reqTag, ignoreCase = true)) {
                // Runs only for a first-sync error, and only when the page sent (the field) was
                // above 0. The next lines read the page from the error body into a local
                // upside_page, which hides the field inside this block.
                if (upside_page > 0) {
                    val syncDate = mRes.optString("sync_date", "")
                    val upside_page = mRes.optInt("upside_page", -1)
                    val flag = mRes.optString("flag", "")
                        // Stores the server's values only when sync_date is present, the flag is
                        // SYNC_UPDATE and the page is 0 or more. Example:
                        // {"sync_date":"…","flag":"sync_update","upside_page":2} saves that date
                        // with page 2. A body without upside_page gives -1 and is skipped.
                        if (!common.isStringEmpty(syncDate) && flag.equals(Constants.API_REQUEST_FLAG.SYNC_UPDATE, ignoreCase = true) && upside_page > -1) {
                            AzLog.logD(TAG, "onResponseError DB-PAGE # requestTag=$reqTag==syncDate==$syncDate")
                            doAsync {
                                 onComplete {
                                     val mSyncDate = syncDate
                                    // The Anko completion callback starts an async Realm
                                    // transaction. The transaction saves the date and page for the
                                    // thread-list endpoint, so the next updateFirstSyncThreadList
                                    // reads them back.
                                    RealmManager.self.realmInstance.executeTransactionAsync (
                                        Realm.Transaction { realmOBJ ->
                                            SyncUtility.getSelf().setSyncDateAsync(
                                                realmOBJ,
                                                Constants.URL.threadList,
                                                Constants.API_REQUEST_FLAG.SYNC_UPDATE,
                                                mSyncDate,
                                                upside_page
                                            )
                                        }
                                    )
                                }
                            }
                        }

                }
            }
            } catch (e: Exception) {
            // Errors in reading the body or in the storage step are only logged. Control then
            // still reaches the finally block.
            common.showExceptionLog(e)
        }

        } finally {
            // Always runs. It dismisses the swipe and stops load-more on the UI thread, and is
            // skipped only when the activity or fragment is unset.
            if (mContext != null) {
                mContext?.runOnUiThread {
                    if (mThreadFragment != null) {
                        mThreadFragment?.dismissSwipe()
                        mThreadFragment?.startStopLoadMoreOnlineThread(false)
                    }
                }
            }
        }
    }

    /**
     * Only resets the pull-to-refresh and load-more indicators. The exception itself is not logged
     * here.
     */
    override fun onException(tag: String?, e: Exception) {
        //Dismiss Pull to Refresh loader
        if (mContext != null) {
            mContext?.runOnUiThread {
                if (mThreadFragment != null) {
                    mThreadFragment?.dismissSwipe()
                    mThreadFragment?.startStopLoadMoreOnlineThread(false)
                }
            }
        }
    }

    /**
     * Called by DBThreadUtility after parseSyncThreadProcess, since this object is passed as its
     * listener. It only logs. The list refreshes through the LiveData from
     * getThreadListDataFromDB, not from here.
     */
    override fun handleSuccess(azResponse: AzGeneric) {
        AzLog.logD(TAG, "==handleSuccess==")
        AzLog.logD(TAG, "==azResponse-tag==" + azResponse.tag)

    }

    /**
     * Failure counterpart of handleSuccess. It only logs the tag and the throwable's message.
     */
    override fun handleFailed(azResponse: AzGeneric, throwable: Throwable) {
        AzLog.logD(TAG, "==handleFailed==")
        AzLog.logD(
            TAG,
            "==azResponse-tag==" + azResponse.tag + "==throwable-message==" + throwable.message
        )
    }



    /*
    Load the thread list from DB & apply changeObserver to all matching threads
     */
    fun getThreadListDataFromDB(){
        //Show Loader
        mThreadFragment?.showHideLoader(true)
        // Detaches the observer from the current LiveData before setChanges replaces it. Otherwise
        // the old query would keep pushing results into the same observer.
        if (mThreadFragment?.getObserver() != null) {
            mThreadFragment?.getChanges()
                ?.removeObserver(mThreadFragment?.getObserver()!!)
        }

        // Loads the business id only once, while it is below 1. If the login data or business_id
        // is null, it stays 0.
        if (loginUserBusinessId < 1) {
            val mUserModel = ApplicationClass.getSelf().loginData
            loginUserBusinessId = if (mUserModel != null && mUserModel.business_id != null) {
                mUserModel.business_id!!
            } else {
                0
            }
        }

        // When a filter is chosen, each selected type id goes into a plain IN list unless it is
        // one of the four types that has an option in selectedThreadFilterStatus. Those types are
        // taken out of the list and get their own type-and-status condition below.
        if (threadUtility?.isFilterTypeSelected == true) {
            AzLog.logI(TAG, "=if--isFilterTypeSelected---=")
            val hmThreadFilterSelected =
                threadUtility?.getThreadFilter()?.selectedThreadFilterStatus ?: HashMap<Int, Int>()

            val selectedThreadTypeIds = ArrayList<Int>()
            var isAddedSubFilter = false
            // The `!!` throws if the filter or its selected list is null while
            // isFilterTypeSelected is true.
            for (selectedFilterData in threadUtility?.getThreadFilter()?.selectedFilterList!!) {
                selectedThreadTypeIds.add(selectedFilterData)

                // Example: types A and MESSAGE_RX are selected, and the status map holds
                // MESSAGE_RX→s. Then selectedThreadTypeIds ends as [A] and isAddedSubFilter
                // becomes true.
                if (hmThreadFilterSelected.size > 0 && hmThreadFilterSelected.containsKey(ThreadUtility.THREAD_TYPE.MESSAGE_RX.threadTypeId) && ThreadUtility.THREAD_TYPE.MESSAGE_RX.threadTypeId == selectedFilterData) {
                    AzLog.logD(
                        TAG,
                        "MESSAGE_RX-selectedData==" + hmThreadFilterSelected.get(
                            ThreadUtility.THREAD_TYPE.MESSAGE_RX.threadTypeId
                        )
                    )
                    isAddedSubFilter = true
                    //Remove element from selectedThreadTypeIds
                    selectedThreadTypeIds.remove(selectedFilterData)
                } else if (hmThreadFilterSelected.size > 0 && hmThreadFilterSelected.containsKey(ThreadUtility.THREAD_TYPE.QUICK_REFERRAL.threadTypeId) && ThreadUtility.THREAD_TYPE.QUICK_REFERRAL.threadTypeId == selectedFilterData) {
                    AzLog.logD(
                        TAG,
                        "QUICK_REFERRAL-selectedData==" + hmThreadFilterSelected.get(
                            ThreadUtility.THREAD_TYPE.QUICK_REFERRAL.threadTypeId
                        )
                    )
                    isAddedSubFilter = true
                    //Remove element from selectedThreadTypeIds
                    selectedThreadTypeIds.remove(selectedFilterData)
                } else if (hmThreadFilterSelected.size > 0 && hmThreadFilterSelected.containsKey(ThreadUtility.THREAD_TYPE.LAB_RX.threadTypeId) && ThreadUtility.THREAD_TYPE.LAB_RX.threadTypeId == selectedFilterData) {
                    AzLog.logD(
                        TAG,
                        "LAB_RX-selectedData==" + hmThreadFilterSelected.get(ThreadUtility.THREAD_TYPE.LAB_RX.threadTypeId)
                    )
                    isAddedSubFilter = true
                    //Remove element from selectedThreadTypeIds
                    selectedThreadTypeIds.remove(selectedFilterData)
                } else if (hmThreadFilterSelected.size > 0 && hmThreadFilterSelected.containsKey(ThreadUtility.THREAD_TYPE.IMAGE_RX.threadTypeId) && ThreadUtility.THREAD_TYPE.IMAGE_RX.threadTypeId == selectedFilterData) {
                    AzLog.logD(
                        TAG,
                        "IMAGE_RX-selectedData==" + hmThreadFilterSelected.get(
                            ThreadUtility.THREAD_TYPE.IMAGE_RX.threadTypeId
                        )
                    )
                    isAddedSubFilter = true

                    //Remove element from selectedThreadTypeIds
                    selectedThreadTypeIds.remove(selectedFilterData)
                }
            }
            // Snapshot of the plain type ids for the query lambda. It is also used to decide
            // whether an OR is needed before the first sub-filter clause.
            val arrayThreadTypeId = selectedThreadTypeIds.toTypedArray<Int>()
            AzLog.logD(TAG, "==arrayThreadTypeId==" + arrayThreadTypeId.size)
            AzLog.logD(TAG, "==selectedThreadTypeIds==" + selectedThreadTypeIds.size)

            // The sub-filter path wraps everything in one group. For the example above, the query
            // becomes: has message AND isOnline<1 AND (thread_type_id IN [A] OR (thread_type_id =
            // MESSAGE_RX AND status = s)), then the menu condition.
            if (isAddedSubFilter) {
                AzLog.logD(TAG, "==isAddedSubFilter==" + isAddedSubFilter)

                mThreadFragment?.setChanges(
                    mThreadFragment?.getMonarchy()
                        ?.findAllManagedWithChangesSync { realm ->
                            val query = realm.where(ThreadModel::class.java)
                            query.realm.where(ThreadModel::class.java)
                            // Base rule shared by every query here: the thread must have a
                            // thread_Message, and isOnline must be below 1.
                            query.isNotNull("thread_Message").and().lessThan("isOnline", 1)
                                .and()

                            query.beginGroup()
                            // With no plain ids left, the group starts directly with the first
                            // sub-filter clause.
                            if (arrayThreadTypeId.isNotEmpty()) {
                                query.`in`("thread_type_id", arrayThreadTypeId)
                            }
                            // Tracks whether the group already holds a clause, so each later
                            // type-and-status pair is joined with OR.
                            var isSubFilterApplied = false
                            for (selectedFilterData in threadUtility?.getThreadFilter()?.selectedFilterList!!) {

                                if (hmThreadFilterSelected.size > 0 && hmThreadFilterSelected.containsKey(ThreadUtility.THREAD_TYPE.MESSAGE_RX.threadTypeId) && ThreadUtility.THREAD_TYPE.MESSAGE_RX.threadTypeId == selectedFilterData) {
                                    AzLog.logD(
                                        TAG,
                                        "===MESSAGE_RX-selectedData==" + hmThreadFilterSelected.get(
                                            ThreadUtility.THREAD_TYPE.MESSAGE_RX.threadTypeId
                                        )
                                    )
                                    // If the map holds null for this type, the type adds no clause
                                    // at all.
                                    val selectedOption = hmThreadFilterSelected.get(
                                        ThreadUtility.THREAD_TYPE.MESSAGE_RX.threadTypeId
                                    )
                                        ?: continue
                                    if (arrayThreadTypeId.isNotEmpty() || isSubFilterApplied) {
                                        query.or()
                                    }
                                    // Matches this thread type together with the status option
                                    // chosen for it. The values are turned into text and parsed
                                    // back to Int for equalTo.
                                    query.equalTo("thread_type_id", ("" + selectedFilterData).toInt())
                                        .and()
                                    query.equalTo("status", ("" + selectedOption).toInt())
                                    isSubFilterApplied = true
                                } else if (hmThreadFilterSelected.size > 0 && hmThreadFilterSelected.containsKey(
                                        ThreadUtility.THREAD_TYPE.QUICK_REFERRAL.threadTypeId
                                    ) && ThreadUtility.THREAD_TYPE.QUICK_REFERRAL.threadTypeId == selectedFilterData
                                ) {
                                    AzLog.logD(
                                        TAG,
                                        "===QUICK_REFERRAL-selectedData==" + hmThreadFilterSelected.get(
                                            ThreadUtility.THREAD_TYPE.QUICK_REFERRAL.threadTypeId
                                        )
                                    )
                                    val selectedOption = hmThreadFilterSelected.get(
                                        ThreadUtility.THREAD_TYPE.QUICK_REFERRAL.threadTypeId
                                    )
                                        ?: continue
                                    if (arrayThreadTypeId.isNotEmpty() || isSubFilterApplied) {
                                        query.or()
                                    }
                                    query.equalTo("thread_type_id", ("" + selectedFilterData).toInt())
                                        .and()
                                    query.equalTo("status", ("" + selectedOption).toInt())
                                    isSubFilterApplied = true
                                } else if (hmThreadFilterSelected.size > 0 && hmThreadFilterSelected.containsKey(
                                        ThreadUtility.THREAD_TYPE.LAB_RX.threadTypeId
                                    ) && ThreadUtility.THREAD_TYPE.LAB_RX.threadTypeId == selectedFilterData
                                ) {
                                    AzLog.logD(
                                        TAG,
                                        "===LAB_RX-selectedData==" + hmThreadFilterSelected.get(
                                            ThreadUtility.THREAD_TYPE.LAB_RX.threadTypeId
                                        )
                                    )
                                    val selectedOption = hmThreadFilterSelected.get(
                                        ThreadUtility.THREAD_TYPE.LAB_RX.threadTypeId
                                    )
                                        ?: continue
                                    if (arrayThreadTypeId.isNotEmpty() || isSubFilterApplied) {
                                        query.or()
                                    }
                                    query.equalTo("thread_type_id", ("" + selectedFilterData).toInt())
                                        .and()
                                    query.equalTo("status", ("" + selectedOption).toInt())
                                    isSubFilterApplied = true
                                } else if (hmThreadFilterSelected.size > 0 && hmThreadFilterSelected.containsKey(
                                        ThreadUtility.THREAD_TYPE.IMAGE_RX.threadTypeId
                                    ) && ThreadUtility.THREAD_TYPE.IMAGE_RX.threadTypeId == selectedFilterData
                                ) {
                                    AzLog.logD(
                                        TAG,
                                        "===IMAGE_RX-selectedData==" + hmThreadFilterSelected.get(
                                            ThreadUtility.THREAD_TYPE.IMAGE_RX.threadTypeId
                                        )
                                    )
                                    val selectedOption = hmThreadFilterSelected.get(
                                        ThreadUtility.THREAD_TYPE.IMAGE_RX.threadTypeId
                                    )
                                        ?: continue
                                    if (arrayThreadTypeId.isNotEmpty() || isSubFilterApplied) {
                                        query.or()
                                    }
                                    query.equalTo("thread_type_id", ("" + selectedFilterData).toInt())
                                        .and()
                                    query.equalTo("status", ("" + selectedOption).toInt())
                                    isSubFilterApplied = true
                                }
                            }

                            query.endGroup()

                            //add Thread menu filter selection
                            if ((arrayThreadTypeId.size > 0) || isSubFilterApplied) {
                                query.and()
                            }

                            // The menu choices mean: UNREAD needs at least one unread message,
                            // READ needs none, THREAD_PATIENT needs a participant whose user type
                            // is patient, and THREAD_IN_OFFICE negates a not-equal match of
                            // participant business_id against the login business id.
                            if (threadUtility?.getSelectedMenu() === ThreadUtility.THREAD_MENU.UNREAD) {
                                query.greaterThan("unread_msg_count", 0)
                            } else if (threadUtility?.getSelectedMenu() === ThreadUtility.THREAD_MENU.READ) {
                                query.lessThan("unread_msg_count", 1)
                            } else if (threadUtility?.getSelectedMenu() === ThreadUtility.THREAD_MENU.THREAD_PATIENT) {
                                query.and().equalTo(
                                    "participants.participant_UserInfo.user_type_id",
                                    Constants.USER.PATIENT.value
                                )
                            } else if (threadUtility?.getSelectedMenu() === ThreadUtility.THREAD_MENU.THREAD_IN_OFFICE) {
                                query.and().not().notEqualTo(
                                    "participants.participant_UserInfo.business_id",
                                    loginUserBusinessId
                                )
                            }

                            // Every query variant sorts by the latest message's send_date, newest
                            // first.
                            query.sort("thread_Message.send_date", Sort.DESCENDING)
                        })
            } else {
                // Filters are chosen but none of them has a sub-option, so a single IN over the
                // selected type ids is used.
                AzLog.logI(TAG, "=if--findAllManagedWithChangesSync-=")

                mThreadFragment?.setChanges(
                    mThreadFragment?.getMonarchy()
                        ?.findAllManagedWithChangesSync { realm ->
                            val query = realm.where(ThreadModel::class.java)
                            query.realm.where(ThreadModel::class.java)
                            query.isNotNull("thread_Message").and().lessThan("isOnline", 1)
                                .and()
                            //get filter selected thread type id
                            query.`in`("thread_type_id", selectedThreadTypeIds.toTypedArray<Int>())

                            //add Thread menu filter selection
                            if (threadUtility?.getSelectedMenu() === ThreadUtility.THREAD_MENU.UNREAD) {
                                query.and().greaterThan("unread_msg_count", 0)
                            } else if (threadUtility?.getSelectedMenu() === ThreadUtility.THREAD_MENU.READ) {
                                query.and().lessThan("unread_msg_count", 1)
                            } else if (threadUtility?.getSelectedMenu() === ThreadUtility.THREAD_MENU.THREAD_PATIENT) {
                                query.and().equalTo(
                                    "participants.participant_UserInfo.user_type_id",
                                    Constants.USER.PATIENT.value
                                )
                            } else if (threadUtility?.getSelectedMenu() === ThreadUtility.THREAD_MENU.THREAD_IN_OFFICE) {
                                query.and().not().notEqualTo(
                                    "participants.participant_UserInfo.business_id",
                                    loginUserBusinessId
                                )
                            }
                            query.sort("thread_Message.send_date", Sort.DESCENDING)
                        })
            }
        } else {
            //No filter is selected
            AzLog.logI(TAG, "=else--findAllManagedWithChangesSync-=")

            // With no filter, only the base rule and the menu choice limit the threads.
            mThreadFragment?.setChanges(
                mThreadFragment?.getMonarchy()
                    ?.findAllManagedWithChangesSync { realm ->
                        val query = realm.where(ThreadModel::class.java)
                            .isNotNull("thread_Message").and().lessThan("isOnline", 1).and()
                        //add Thread menu filter selection
                        if (threadUtility?.getSelectedMenu() === ThreadUtility.THREAD_MENU.UNREAD) {
                            query.and().greaterThan("unread_msg_count", 0)
                        } else if (threadUtility?.getSelectedMenu() === ThreadUtility.THREAD_MENU.READ) {
                            query.and().lessThan("unread_msg_count", 1)
                        } else if (threadUtility?.getSelectedMenu() === ThreadUtility.THREAD_MENU.THREAD_PATIENT) {
                            query.and().equalTo(
                                "participants.participant_UserInfo.user_type_id",
                                Constants.USER.PATIENT.value
                            )
                        } else if (threadUtility?.getSelectedMenu() === ThreadUtility.THREAD_MENU.THREAD_IN_OFFICE) {
                            query.and().not()
                                .notEqualTo(
                                    "participants.participant_UserInfo.business_id",
                                    loginUserBusinessId
                                )
                        }

                        query.sort("thread_Message.send_date", Sort.DESCENDING)
                    })
        }
        // Re-attaches the fragment's observer to the new LiveData with observeForever. It is not
        // tied to a lifecycle, so it stays attached until the next call here removes it.
        if (mThreadFragment?.getObserver() != null) {
            mThreadFragment?.getChanges()?.observeForever(mThreadFragment?.getObserver()!!)
        }
        // The loader is hidden right after the query is set up. The managed query has been created
        // by this point, so no wait for data happens here.
        mThreadFragment?.showHideLoader(false)

        //Observe sync date changes
        getSyncDateFromDB()

    }


    /*
   Observe the thread message sync date stored in DB
    */
    fun getSyncDateFromDB() {

        // Follows the same remove, replace, re-observe order as the thread list, so only one
        // LiveData at a time feeds the sync-date observer.
        if (mThreadFragment?.getObserverSyncAPIModel() != null) {
            mThreadFragment?.getChangesSyncAPIModel()
                    ?.removeObserver(mThreadFragment?.getObserverSyncAPIModel()!!)
        }

        if (mThreadFragment != null) {
            // Watches the SyncAPIModel row whose syncAPI_EndPoint is "message_sync_date-" followed
            // by the message-sync URL, so the fragment is notified whenever that stored date
            // changes.
            mThreadFragment?.setChangesSyncAPIModel(mThreadFragment?.getMonarchy()
                    ?.findAllManagedWithChangesSync { realm ->
                        val query = realm.where<SyncAPIModel>(SyncAPIModel::class.java)
                                .equalTo(
                                        "syncAPI_EndPoint",
                                        "message_sync_date-" + Constants.URL.threadMessageSync
                                )
                        query.sort("syncAPI_EndPoint", Sort.DESCENDING)
                    })
        }

        // Skipped when the fragment has no sync-date observer set. The new LiveData then has no
        // observer attached.
        if (mThreadFragment?.getObserverSyncAPIModel() != null) {
            mThreadFragment?.getChangesSyncAPIModel()
                    ?.observeForever(mThreadFragment?.getObserverSyncAPIModel()!!)
        }

    }


    /**
     * Only logs before deferring to BaseViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        AzLog.logD(TAG, "==onCleared==")
    }


}
