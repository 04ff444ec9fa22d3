/*
 * Keeps the local address book in Realm in step with the server and answers contact searches from
 * it. Sync requests go out per tab through the async Retrofit service, each with a
 * RetrofitCallback carrying classUID and a '|'-separated REQUEST_TAG. Replies return through the
 * INetworkCallBack methods, which pick a parser by tag and run it inside an asynchronous Realm
 * transaction. The parsers save users, businesses, locations, groups and staff types through
 * ModelProvider, send follow-up profile and staff type requests, and store per-tab sync dates with
 * SyncUtility. Tab flags and pending-request counters are shared by all of these paths;
 * syncedCheckAndNotify reads them to decide when to report syncDone, and
 * firstSyncAddressBook(true) resets them. The remaining methods are Realm and Monarchy queries
 * that search users, groups, locations and staff types.
 */
package com.pririnia.main.addressbook

import android.content.Context
import com.pririnia.main.interfaces.IRefreshListener
import com.pririnia.main.interfaces.ISyncListener
import com.pririnia.main.sync.DataSyncActivity
import com.pririnia.main.sync.SyncUtility
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.realm.DataHandlerListener
import com.pririnia.realm.model.AzGeneric
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.EventBusHandler
import io.realm.Realm
import com.pririnia.ApplicationClass
import com.pririnia.network.ResponseError
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete
import com.pririnia.main.user.UserModel
import com.pririnia.realm.ModelProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Arrays
import org.json.JSONObject
import com.pririnia.main.addressbook.model.BusinessModel
import com.pririnia.main.addressbook.model.StaffTypeUserData
import io.realm.RealmList
import org.json.JSONArray
import com.pririnia.extensions.StrEnc_ASECBC
import com.pririnia.extensions.StrTokenExpUID
import com.pririnia.main.addressbook.model.CustomGroupContactsClass
import com.pririnia.main.sync.DataSyncDetails
import com.pririnia.main.user.UserListDBModel
import com.pririnia.utils.AppPreference
import com.google.gson.JsonParser
import com.pririnia.main.user.InsuranceData
import com.pririnia.main.user.MedicalData
import org.json.JSONException
import java.io.File
import com.pririnia.main.addressbook.model.StaffTypeListDBModel
import com.pririnia.main.appointment.AppointmentProcess
import com.pririnia.main.appointment.ApptDataUtility
import com.pririnia.main.appointment.model.AppointmentModel
import com.pririnia.main.videochat.tokbox.TokBoxVideoCallActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.pririnia.realm.utility.Monarchy
import com.pririnia.view.composeview.ComposeSearchUtility
import io.realm.Case
import io.realm.Sort
import io.realm.RealmQuery

/**
 * Implements INetworkCallBack so that the RetrofitCallback objects created here with classUID hand
 * their outcomes to onResponse, onResponseError and onException. Those three methods are the only
 * entry points through which server data reaches the parsers below.
 */
class AddressBookProcess: INetworkCallBack {
    var TAG: String? = AddressBookProcess::class.simpleName

    var common = Common.self
    /**
     * Key that setListener uses to register this object with RetrofitManager, and that every
     * RetrofitCallback built in this class carries. A request and the listener must use the same
     * key for the reply to be routed to this instance.
     */
    var classUID = Constants.CLASS_UNIQUE_ID.addressBookProcess
    val mRetrofitUtil = RetrofitUtil.self
    var dataHandlerListener: DataHandlerListener? = null        // Response to Data Process Handler
    var iRefreshListener: IRefreshListener? = null              // Response to UI Handler
    private var mSelf: AddressBookProcess? = null
    /**
     * Optional observer that receives every network callback first, before this class logs or
     * parses anything. It is set through setApiListener and is never required for parsing to
     * happen.
     */
    var apiHandlerListener: INetworkCallBack? = null
    var iSyncListener : ISyncListener? = null
    var mContext: Context? = null
    val eventBusHandler = EventBusHandler.self
    var listSelectedAdressBookAnyModel: ArrayList<Any>? = null
    var dataSyncActivity: DataSyncActivity?=null

    /**
     * True while the first full sync runs. In parseAddressBook it suppresses the per-tab follow-up
     * profile and staff type requests. In syncedCheckAndNotify it makes the first passing check
     * run fillAllUsersDetails once instead of reporting done.
     */
    var isFirstSynced = false

    /**
     * Tab completion flags. Each turns true when its tab's reply is parsed or its request fails,
     * and syncedCheckAndNotify needs all four of them (business, patient, other, group) before
     * anything counts as synced.
     */
    var isBusinessSynced = false
    var isPatient = false
    var isOther = false
    var isGroup = false
    /**
     * Number of user profile requests sent but not yet settled. callUserProfile raises it;
     * ParseUserProfileResponse, onResponseError, onException and the catch in onResponse lower it.
     * The sync counts as done only when it is zero or below.
     */
    var isUserAPiCallCount = 0
    /**
     * Number of staff type requests sent but not yet settled. callStaffTypes raises it;
     * ParseStaffTypes and the staff-type branch of onResponseError lower it. syncedCheckAndNotify
     * requires it to be zero or below.
     */
    var isStaffTypeApiCall = 0

    /**
     * These start true so that a sync needing no follow-up requests is not held back.
     * syncedCheckAndNotify checks isOtherUserProfileSynced and isStaffSynced, while
     * isUserProfileSynced is only logged there.
     */
    var isUserProfileSynced = true
    var isOtherUserProfileSynced = true
    var isStaffSynced = true

    /**
     * One-shot guard for the first sync. syncedCheckAndNotify clears it the first time every
     * condition holds, so fillAllUsersDetails runs only once per first sync.
     * firstSyncAddressBook(true) sets it back to true.
     */
    var isSyncDone = true

    fun setContext(mContext: Context) {
        this.mContext = mContext
    }

    fun isFirstSync(isFirstSynced: Boolean) {
        this.isFirstSynced = isFirstSynced
    }

    /**
     * Network registration happens only when a non-null context is passed, so a null call leaves
     * this instance unregistered under classUID. A DataSyncActivity context is also kept in
     * dataSyncActivity.
     */
    fun setListener(mContext: Context?) {
        if (mContext != null) {
            RetrofitManager.self.setNetworkCallback(this, classUID)
        }
        if (mContext is DataSyncActivity) {
            this.dataSyncActivity = mContext as DataSyncActivity

        }
    }

    /**
     * Despite the name, this stores the ISyncListener that syncedCheckAndNotify calls with
     * syncDone. It has nothing to do with the iRefreshListener used by refreshTabs.
     */
    fun setRefreshListener(iSyncListener: ISyncListener?) {
        this.iSyncListener = iSyncListener
    }

    /**
     * Outer listener to which mDataHandlerListener forwards database save results; it may be null,
     * in which case results are only logged.
     */
    fun setDatabseListener(dataHandlerListener: DataHandlerListener?) {
        this.dataHandlerListener = dataHandlerListener
    }

    fun setApiListener(mApiHandlerListener: INetworkCallBack?) {
        this.apiHandlerListener = mApiHandlerListener
    }

    /**
     * Undoes the registration made by setListener, using the same classUID key.
     */
    fun removeListener() {
        RetrofitManager.self.unregisterNetworkCallback(this, classUID)
    }

    /**
     * Passed to most saves made through ModelProvider in this class. It logs the tag of each save
     * result and relays it to dataHandlerListener when one is set, so callers can swap the outer
     * listener without touching any save call.
     */
    private var mDataHandlerListener: DataHandlerListener? = object : DataHandlerListener {
        /**
         * Implemented by User to get save to database result
         */
        override fun handleSuccess(azResponse: AzGeneric) {
            AzLog.logD(TAG, "-mDataHandlerListener-handleSuccess -tag-" + azResponse.tag)

            if (dataHandlerListener != null) {
                dataHandlerListener!!.handleSuccess(azResponse)
            }

        }

        /**
         * Implemented by User to get save to database error result
         */
        override fun handleFailed(azResponse: AzGeneric, throwable: Throwable) {
            AzLog.logD(TAG, "-mDataHandlerListener-handleFailed - throwable - " + throwable.message + "-tag-" + azResponse.tag)

            if (dataHandlerListener != null) {
                dataHandlerListener!!.handleFailed(azResponse, throwable)
            }
        }
    }

    /**
     * Starts a sync of every tab for the current user type. With isLastUpdate, all tab flags,
     * counters and the isSyncDone guard are reset first, and the requests use LAST_UPDATE, which
     * sends an empty sync_date. Without it, SYNC_UPDATE sends each tab's stored date and the flags
     * keep their current values.
     */
    fun firstSyncAddressBook(isLastUpdate: Boolean) {
        if (isLastUpdate) {
            isUserProfileSynced = true
            isOtherUserProfileSynced = true
            isStaffSynced = true
            isBusinessSynced = false
            isPatient= false
            isOther = false
            isGroup = false
            isUserAPiCallCount = 0
            isStaffTypeApiCall = 0
            // Setting isSyncDone back to true allows syncedCheckAndNotify to run its single
            // fillAllUsersDetails pass for this new sync.
            isSyncDone = true
        }
        CallAddressBookAllTabRequest(getRealmInstance(), if (isLastUpdate) Constants.API_REQUEST_FLAG.LAST_UPDATE else Constants.API_REQUEST_FLAG.SYNC_UPDATE)
    }

    /**
     * Re-requests a single tab when the device is online. mAny selects the tab through its enum
     * type; a value of any other type sends nothing. The refresh listener is stored before the
     * request so that whichever callback fires can call refreshDone; when offline, neither the
     * listener nor the request is set.
     */
    fun refreshTabs(realm: Realm?, isLastUpdate: Boolean, mAny: Any, iRefreshListener: IRefreshListener?) {
        if (common.isOnline(false)) {
            this.iRefreshListener = iRefreshListener
            var sync =
                if (isLastUpdate) Constants.API_REQUEST_FLAG.LAST_UPDATE else Constants.API_REQUEST_FLAG.SYNC_UPDATE
            // Patient-side and provider-side tab enums take identical paths; only the enum type
            // and its requestOpt differ.
            if (mAny is AddressBookUtility.TAB_PATIENT) {
                val sendReqMap =
                    callAddressBookTabRequest(realm, sync, mAny.requestOpt)
                // REQUEST_TAG is read back from this JSON map to tag the callback, and onResponse
                // later uses that tag to choose a parser.
                val jsonReq = mRetrofitUtil.getJsonDataFromMap(sendReqMap)
                mRetrofitUtil.iRetrofitApiServiceAsync?.addressBookSyncAPI(
                    Constants.URL.addressBook,
                    mRetrofitUtil.getRequestBody(null, jsonReq)
                )
                    ?.enqueue(
                        RetrofitCallback(
                            classUID,
                            jsonReq["REQUEST_TAG"].toString(), Constants.API_MAX_TRY_1
                        )
                    )
            } else if (mAny is AddressBookUtility.TAB_PROVIDER) {
                val sendReqMap =
                    callAddressBookTabRequest(realm, sync, mAny.requestOpt)
                val jsonReq = mRetrofitUtil.getJsonDataFromMap(sendReqMap)
                mRetrofitUtil.iRetrofitApiServiceAsync?.addressBookSyncAPI(
                    Constants.URL.addressBook,
                    mRetrofitUtil.getRequestBody(null, jsonReq)
                )
                    ?.enqueue(
                        RetrofitCallback(
                            classUID,
                            jsonReq["REQUEST_TAG"].toString(), Constants.API_MAX_TRY_1
                        )
                    )
            }
        }
    }

    //region address Book

    fun CallAddressBookAllTabRequest(realm: Realm?, flag: String) {
        // Builds one request per tab of the current user type: patient tabs for a patient,
        // provider tabs for everyone else. All of them are enqueued at once, nothing here orders
        // the replies, and each reply is told apart only by its REQUEST_TAG,
        // 'ADDRESS_BOOK_LIST|<tab>'.
        val arrReqList = ArrayList<Any>()
        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            for (i in AddressBookUtility.TAB_PATIENT.values().indices) {
                arrReqList.add(
                    callAddressBookTabRequest(
                        realm,
                        flag,
                        AddressBookUtility.TAB_PATIENT.values()[i].requestOpt
                    )
                )
            }
        } else {
            for (i in AddressBookUtility.TAB_PROVIDER.values().indices) {
                arrReqList.add(
                    callAddressBookTabRequest(
                        realm,
                        flag,
                        AddressBookUtility.TAB_PROVIDER.values()[i].requestOpt
                    )
                )
            }
        }

        for (index in arrReqList) {
            // Each entry is the map returned by callAddressBookTabRequest, so this cast holds.
            val jsonReq = index as MutableMap<String, Any>
            mRetrofitUtil.iRetrofitApiServiceAsync?.addressBookSyncAPI(
                Constants.URL.addressBook,
                mRetrofitUtil.getRequestBody(null, mRetrofitUtil.getJsonDataFromMap(index))
            )?.enqueue(
                RetrofitCallback(
                    classUID,
                    jsonReq["REQUEST_TAG"].toString(),
                    Constants.API_MAX_TRY_1
                )
            )
        }
    }

    /**
     * Builds the request body map for one tab. It combines the common API parameters with the tab
     * name, its sync date, the routing tag and the user id.
     */
    fun callAddressBookTabRequest(
        realm: Realm?,
        flag: String,
        tab: String
    ): MutableMap<String, Any> {
        //Get And Set Sync Date
        var syncDate = ""
        // Only SYNC_UPDATE, compared ignoring case, reads a stored date; every other flag leaves
        // sync_date empty. Example: tab T with SYNC_UPDATE sends the date stored under 'T-'
        // followed by the address book URL.
        if (flag.equals(
                Constants.API_REQUEST_FLAG.SYNC_UPDATE,
                true
            )
        ) {
            // When realm is null, the shared instance from getRealmInstance is used for the
            // lookup.
            syncDate = SyncUtility.self.getSyncDate(
                realm ?: getRealmInstance(),
                tab + "-" + Constants.URL.addressBook
            )
            AzLog.logD(TAG, "syncDate - $syncDate")
        }

        val reqMap = mutableMapOf<String, Any>()
        // The common parameters go in first, so the tab fields set below replace any common key
        // that happens to have the same name.
        reqMap.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        reqMap["tab"] = tab
        reqMap["sync_date"] = syncDate
        // REQUEST_TAG comes back with the reply. ParseABSyncResponse and onResponseError take the
        // text after the last '|' as the tab, so a tab value must not itself contain '|'.
        reqMap["REQUEST_TAG"] = Constants.REQUEST_QUEUE_TAG.ADDRESS_BOOK_LIST + "|" + tab
        // When USER_ID is null, 0L is sent as the user id.
        reqMap["user_id"] = Constants.USER_ID ?: 0L
        return reqMap
    }

    /**
     * Syncs one named tab when online, using the shared Realm to read the stored date. isAllSync
     * overwrites sync_date with an empty string after the map is built, so the stored date is
     * ignored even under SYNC_UPDATE.
     */
    fun callAddressBookSyncAnyTab(
        flag: String,
        tabName: String,
        isAllSync: Boolean = false
    ) {
        if (common.isOnline(false)) {
            val realm: Realm? = RealmManager.self.realmInstance

            val sendReqMap = callAddressBookTabRequest(realm, flag, tabName)
            val jsonReqMap = mRetrofitUtil.getJsonDataFromMap(sendReqMap)
            if (isAllSync) {
                jsonReqMap.put("sync_date", "")
            }
            mRetrofitUtil.iRetrofitApiServiceAsync?.addressBookSyncAPI(
                Constants.URL.addressBook,
                mRetrofitUtil.getRequestBody(null, jsonReqMap)
            )
                ?.enqueue(
                    RetrofitCallback(
                        classUID,
                        jsonReqMap["REQUEST_TAG"].toString(), Constants.API_MAX_TRY_1
                    )
                )
        }
    }


    fun getMDataHandlerListener(): DataHandlerListener? {
        return mDataHandlerListener
    }

    /**
     * Replaces the relay used by every later save in this class; saves made after this call report
     * to the new listener.
     */
    fun setMDataHandlerListener(mDataHandlerListener: DataHandlerListener) {
        this.mDataHandlerListener = mDataHandlerListener
    }

    /**
     * Handles a successful reply. The outer apiHandlerListener sees it first, then refreshDone is
     * scheduled, and then parsing runs inside an asynchronous Realm transaction chosen by tag:
     * plain or address book profile tags, other-user profile tags, staff type tags, and everything
     * else as an address book tab reply.
     */
    override fun onResponse(tag: String?, response: Any?) {
        try {
            apiHandlerListener?.onResponse(tag, response)
            AzLog.logD(TAG, "onResponse - Response  TAG- " + tag + " =" + "onResponse" + "= ")
            // refreshDone is not called inline; the call is handed to Anko's doAsync and
            // onComplete, so it does not wait for parsing.
            doAsync {
                onComplete {
                    iRefreshListener?.refreshDone()
                }
            }
            // A null response skips parsing entirely; the outer listener and the refresh listener
            // have already been notified by this point.
            response?.let { nonNullResponse ->

                doAsync {
                    onComplete {
                        // Each parser receives the Realm of an asynchronous transaction, so the
                        // reads and saves they make run inside that transaction.
                        getRealmInstance().executeTransactionAsync { realm ->

                            if (null != tag && (tag.equals(Constants.REQUEST_QUEUE_TAG.USER_PROFILE, true) || tag.contains(Constants.REQUEST_QUEUE_TAG.USER_PROFILE_AB, true))) {
                                // This branch takes the plain profile tag compared exactly
                                // (ignoring case) or any tag containing USER_PROFILE_AB. isOther
                                // false makes the parser test for USER_PROFILE_AB when deciding
                                // whether it is an address book request.
                                ParseUserProfileResponse(realm, tag, nonNullResponse, false)

                            } else if (null != tag && (tag.contains(Constants.REQUEST_QUEUE_TAG.USER_PROFILE_OTHERS, true))) {
                                // Tags containing USER_PROFILE_OTHERS are parsed with isOther
                                // true. This test comes after the first, so a tag matching both
                                // conditions goes to the first branch.
                                ParseUserProfileResponse(realm, tag, nonNullResponse, true)

                            } else if (null != tag && (tag.contains(Constants.REQUEST_QUEUE_TAG.STAFF_TYPES_AB, true))) {
                                // Staff type replies are routed only by the STAFF_TYPES_AB marker;
                                // ParseStaffTypes later reads the date and tab from the same tag.
                                ParseStaffTypes(realm, tag, nonNullResponse)

                            } else {
                                // Everything else, including the 'ADDRESS_BOOK_LIST|<tab>' tab
                                // replies, goes to ParseABSyncResponse; a null tag is passed as an
                                // empty string.
                                ParseABSyncResponse(realm, tag
                                        ?: "", nonNullResponse)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Only exceptions thrown before the async hand-off reach this catch, because the
            // doAsync blocks run later. A pending profile request is written off here by lowering
            // the counter and marking the patient tab, so syncedCheckAndNotify is not left waiting
            // on it.
            common.showExceptionLog(e)
            if (tag?.contains(Constants.REQUEST_QUEUE_TAG.USER_PROFILE_AB) == true) {
                isPatient = true
                isUserAPiCallCount--
            } else if (tag?.contains(Constants.REQUEST_QUEUE_TAG.USER_PROFILE) == true) {
                isPatient = true
                isUserAPiCallCount--
            }
        }
    }

    /**
     * A failed request still counts as finished for sync tracking. The flag or counter belonging
     * to its tag is settled, and during a first sync completion is checked again so the sync can
     * end without this reply.
     */
    override fun onResponseError(tag: String?, error: ResponseError, statusCode: Int) {
        try {
            apiHandlerListener?.onResponseError(tag, error, statusCode)

            AzLog.logD(TAG, "onResponseError - Response  TAG- " + tag + " =" + "statusCode" + "= " + statusCode
                    + " =" + "ResponseError" + "= " + error.errorResponse)

            doAsync {
                onComplete {
                    iRefreshListener?.refreshDone()
                }
            }

            // The order of tests matters. Other-user profile tags are tested first and set
            // isOther. Tags that are not profile tags may be staff type tags, which lower the
            // staff type counter. The remaining profile tags mark the patient tab and lower the
            // profile counter.
            if (tag?.contains(Constants.REQUEST_QUEUE_TAG.USER_PROFILE_OTHERS) == true) {
                isOther = true
            } else if (tag?.contains(Constants.REQUEST_QUEUE_TAG.USER_PROFILE_AB) != true && tag?.contains(Constants.REQUEST_QUEUE_TAG.USER_PROFILE) != true) {
                if (tag?.contains(Constants.REQUEST_QUEUE_TAG.STAFF_TYPES) == true || tag?.contains(Constants.REQUEST_QUEUE_TAG.STAFF_TYPES_AB) == true) {
                    isStaffTypeApiCall--
                }
            } else {
                isPatient = true
                isUserAPiCallCount--
            }
            // The last "|"-separated segment of the tag names the synced tab
            var temp = tag?.split(Regex("\\|"))?.dropLastWhile { it.isEmpty() }?.toTypedArray()
            // Example: 'ADDRESS_BOOK_LIST|T' yields requestOpt T. A profile tag
            // 'date|USER_PROFILE_AB|T' also yields T, so a failed profile fetch for a tab also
            // settles that tab's flag below.
            val requestOpt = if (temp != null) temp[temp.size - 1] else null
            when (requestOpt) {
                // Patient and provider tabs set isPatient and the other-users tabs set isOther,
                // matching what parseAddressBook sets on success.
                AddressBookUtility.TAB_PROVIDER.PATIENT.requestOpt,
                AddressBookUtility.TAB_PROVIDER.OTHERS.requestOpt,
                AddressBookUtility.TAB_PATIENT.PROVIDER.requestOpt,
                AddressBookUtility.TAB_PATIENT.OTHERS.requestOpt -> {

                    if (requestOpt == AddressBookUtility.TAB_PROVIDER.PATIENT.requestOpt || requestOpt == AddressBookUtility.TAB_PATIENT.PROVIDER.requestOpt) {
                        isPatient = true
                    }
                    else if (requestOpt == AddressBookUtility.TAB_PROVIDER.OTHERS.requestOpt|| requestOpt == AddressBookUtility.TAB_PATIENT.OTHERS.requestOpt) {
                        isOther = true
                    }
                }
                // Either side's groups tab marks the group flag.
                AddressBookUtility.TAB_PROVIDER.GROUPS.requestOpt,
                AddressBookUtility.TAB_PATIENT.GROUPS.requestOpt -> {

                        isGroup = true
                }
                // Organization and office tabs all mark the business flag here. On success,
                // parseAddressBook sets that flag only for the provider organizations tab.
                AddressBookUtility.TAB_PROVIDER.ORGANIZATIONS.requestOpt,
                AddressBookUtility.TAB_PATIENT.ORGANIZATIONS.requestOpt,
                AddressBookUtility.TAB_PROVIDER.OFFICE.requestOpt-> {

                    isBusinessSynced = true
                }
            }

            // Only the first sync re-checks completion on an error; in later syncs the check is
            // left to the success paths.
            if (isFirstSynced) {

                doAsync {
                    onComplete {
                        getRealmInstance().executeTransactionAsync { realm ->

                            syncedCheckAndNotify(realm)
                        }
                    }
                }
            }

        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Handles transport exceptions. Only profile requests are settled here, by marking the patient
     * tab and lowering the profile counter; tab flags and the staff type counter keep their
     * values. The outer listener is told and refreshDone is scheduled.
     */
    override fun onException(tag: String?, e: Exception) {
        try {

            if (tag?.contains(Constants.REQUEST_QUEUE_TAG.USER_PROFILE_AB) == true) {
                isPatient = true
                isUserAPiCallCount--
            } else if (tag?.contains(Constants.REQUEST_QUEUE_TAG.USER_PROFILE) == true) {
                isPatient = true
                isUserAPiCallCount--
            }

            apiHandlerListener?.onException(tag, e)
            AzLog.logD(TAG, "onException - Response  TAG- " + tag +
                    " =" + "Exception" + "= " + e)

            doAsync {
                onComplete {
                    iRefreshListener?.refreshDone()
                }
            }

        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Parses one address book tab reply. The tab is the segment after the last '|' of the tag.
     * After the tab is saved, the other-users tab triggers fillAllUsersDetails outside the first
     * sync, an empty event is posted on the event bus, and completion is re-checked.
     */
    fun ParseABSyncResponse(realm: Realm?, tag: String, response: Any) {

        var TAB: String? = null
        var realm = realm
        if (realm == null)
            realm = getRealmInstance()


        if (tag.contains(Constants.REQUEST_QUEUE_TAG.ADDRESS_BOOK_LIST)) {
            var temp = tag.split(Regex("\\|")).dropLastWhile { it.isEmpty() }.toTypedArray()
            // mContext is unset when the singleton was created without a context, so the
            // application object is used as the context for the follow-up requests.
            var context =mContext?: ApplicationClass.self
            val mContext = context
            TAB = temp[temp.size - 1]

            parseAddressBook(realm, mContext, response, TAB)
        }

        // The tag is split a second time here; the result is the same tab found above.
        if (tag.contains(Constants.REQUEST_QUEUE_TAG.ADDRESS_BOOK_LIST)) {
            var temp = tag.split(Regex("\\|")).dropLastWhile { it.isEmpty() }.toTypedArray()
            TAB = temp[temp.size - 1]

            if (TAB != null && TAB == AddressBookUtility.TAB_PROVIDER.OTHERS.requestOpt) {
                // During the first sync this is skipped, because syncedCheckAndNotify runs
                // fillAllUsersDetails once after all tabs are done.
                if (!isFirstSynced)
                    fillAllUsersDetails(realm)
            }
        }

        eventBusHandler.post("")

        syncedCheckAndNotify(realm)

        AzLog.logD(TAG, "ParseABSyncResponse == tag ==  " + tag + " --mObj--")

    }

    /**
     * Saves one tab's data and returns whether the caller should refresh. Replies without success
     * status, without 'data', or with a null tab are rejected. Business tabs parse a business
     * array, patient, provider and other tabs store the listed ids as address book users, and
     * group tabs map JSON to CustomGroupContactsClass. Outside the first sync it then requests the
     * collected staff types and profiles, and it stores the reply's sync_date for non-business
     * tabs.
     */
    fun parseAddressBook(
        realm: Realm,
        context: Context,
        obj: Any,
        tab: String?
    ): Boolean {
        try {
            // A reply that is not a JSONObject throws on this cast, and the catch below makes the
            // method return false.
            val jresponse = obj as JSONObject
            if (jresponse.optInt("status") != Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS
                || !jresponse.has("data") || tab == null
            ) {
                return false
            }
            var mGoRefresh = false
            val jdata = jresponse.getJSONObject("data")
            /* getting business id's for which user data needs to be saved */
            var notExistsUserList: MutableList<String> = ArrayList()
            // Filled by parseBusinessResponse with every staff type id it links, from the reply
            // and from the stored business.
            var notExistsStaffTypesList: MutableList<String> = ArrayList()
            // Ids from the other-users tabs. They are fetched with the USER_PROFILE_OTHERS tag so
            // their reply is saved as other contacts.
            var otherUserList: MutableList<String> = ArrayList()
            // Only the provider organizations and office tabs go through the business parser. The
            // patient organizations tab matches none of these branches and reaches only the common
            // steps further down.
            if (tab == AddressBookUtility.TAB_PROVIDER.ORGANIZATIONS.requestOpt || tab == AddressBookUtility.TAB_PROVIDER.OFFICE.requestOpt) {
                // Business data sits one level deeper than the other tabs, under
                // data.<tab>.business.
                val jData = jdata.getJSONObject(tab)
                val tabOrgOff = "$tab-${Constants.URL.addressBook}"
                // This endPoint holds the reply's sync_date and is passed where
                // parseBusinessResponse expects the date, while tabOrgOff is passed as its
                // endpoint key.
                val endPoint = jresponse.optString("sync_date")
                val jArrayBusiness = jData.getJSONArray("business")
                parseBusinessResponse(
                    realm, jArrayBusiness, notExistsUserList, notExistsStaffTypesList,
                    tabOrgOff, endPoint, tab
                )

                if (tab == AddressBookUtility.TAB_PROVIDER.ORGANIZATIONS.requestOpt) {
                    isBusinessSynced = true
                }
                // A non-empty business array means stored data may have changed, so a refresh is
                // requested.
                if (jData.getJSONArray("business").length() > 0) {
                    mGoRefresh = true
                }
            } else if (tab == AddressBookUtility.TAB_PROVIDER.PATIENT.requestOpt
                || tab == AddressBookUtility.TAB_PROVIDER.OTHERS.requestOpt
                || tab == AddressBookUtility.TAB_PATIENT.PROVIDER.requestOpt
                || tab == AddressBookUtility.TAB_PATIENT.OTHERS.requestOpt
            ) {
                var patientList: List<String>? = null
                var otherList: List<String>? = null
                // Patient and provider tabs carry a comma-separated id string under the key
                // 'patient' or 'provider'. Each id is saved as an address book user with is_other
                // 0.
                if (tab == AddressBookUtility.TAB_PROVIDER.PATIENT.requestOpt
                    || tab == AddressBookUtility.TAB_PATIENT.PROVIDER.requestOpt
                ) {
                    if (tab == AddressBookUtility.TAB_PROVIDER.PATIENT.requestOpt) {
                        val data = jdata.getString("patient")
                        // split keeps empty pieces: '3,,5' gives '3', '' and '5'.
                        // insertAddressbookUser skips the empty ones.
                        patientList = data.split(",")
                    }
                    if (tab == AddressBookUtility.TAB_PATIENT.PROVIDER.requestOpt) {
                        val data = jdata.getString("provider")
                        patientList = data.split(",")
                    }

                    insertAddressbookUser(realm, patientList, 0)
                    isPatient = true
                } else if (tab == AddressBookUtility.TAB_PROVIDER.OTHERS.requestOpt
                    || tab == AddressBookUtility.TAB_PATIENT.OTHERS.requestOpt
                ) {
                    // getString throws when 'other' is missing, which ends the whole parse through
                    // the catch.
                    val data = jdata.getString("other")
                    otherList = data.split(",")

                    insertAddressbookUser(realm, otherList, 1)
                    isOther = true
                }

                /* user ids whose profiles still have to be fetched */
                val userIds = jdata.optString(tab).trim()
                // By operator precedence this reads as (ids are non-empty and the tab is
                // provider-others) or the tab is patient-others. In either case the ids go to
                // otherUserList; for every other tab, any ids go to notExistsUserList instead.
                if (common.getStringValue(userIds).length > 0 && tab == AddressBookUtility.TAB_PROVIDER.OTHERS.requestOpt
                    || tab == AddressBookUtility.TAB_PATIENT.OTHERS.requestOpt
                ) {
                    if (!common.isStringEmpty(userIds)) {
                        // dropLastWhile removes only trailing empty pieces, so 'a,b,' gives 'a'
                        // and 'b', while an empty piece in the middle stays in the list.
                        otherUserList.addAll(Arrays.asList(*userIds.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()))
                    }
                } else if (!common.isStringEmpty(userIds)) {
                    notExistsUserList.addAll(Arrays.asList(*userIds.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()))
                }

            } else if (tab == AddressBookUtility.TAB_PROVIDER.GROUPS.requestOpt
                || tab == AddressBookUtility.TAB_PATIENT.GROUPS.requestOpt
            ) {

                // Gson maps the groups array to CustomGroupContactsClass objects, and each one is
                // saved on its own.
                val data = jdata.getJSONArray(tab)

                val type = object : TypeToken<List<CustomGroupContactsClass>>() {}.type
                val customGroupContactsClassList: List<CustomGroupContactsClass> = Gson().fromJson(data.toString(), type)
                addCustomGroup(realm, customGroupContactsClassList)
                // A refresh is requested only when at least one group came back.
                mGoRefresh = customGroupContactsClassList.size > 0

                /*getting sync date*/
                val syncDate = jresponse.optString("sync_date")


                AzLog.logD(TAG, "-tab--$tab--syncDate--$syncDate")
                // The groups tab stores its sync date here, and again in the common step below
                // with the same key and value.
                isGroup = true

                /*set sync date*/
                SyncUtility.self.setSyncDateAsync(
                    realm,
                    "$tab-${Constants.URL.addressBook}",
                    Constants.API_REQUEST_FLAG.SYNC_UPDATE,
                    syncDate
                )

            }

            /* call staff types */
            val syncDate = jresponse.optString("sync_date")
            // The stored date for this tab goes out with the follow-up profile requests, while the
            // reply's own sync_date is placed in their tags.
            val endPoint = "$tab-${Constants.URL.addressBook}"

            val dateToSend = SyncUtility.self.getSyncDate(
                realm, endPoint
            )
            // Follow-up requests are sent only outside the first sync. During the first sync,
            // fillAllUsersDetails fetches missing profiles and staff types in bulk once all tabs
            // are done.
            if (!isFirstSynced) {
                if (notExistsStaffTypesList.isNotEmpty()) {
                    val staffTypes = common.convertListToCommaSeparatedString(notExistsStaffTypesList)
                    // The tag 'syncDate|STAFF_TYPES_AB|tab' lets ParseStaffTypes read index 0 as
                    // the date to store and index 2 as the tab.
                    callStaffTypes(context, staffTypes, syncDate + "|" + Constants.REQUEST_QUEUE_TAG.STAFF_TYPES_AB + "|" + tab)
                    mGoRefresh = true
                }
                if (notExistsUserList.size > 0 && !isFirstSynced) {
                    val userProfiles = common.convertListToCommaSeparatedString(notExistsUserList)
                    // The tag 'syncDate|USER_PROFILE_AB|tab' lets ParseUserProfileResponse store
                    // index 0 as this tab's sync date and post a refresh event for index 2. The
                    // second isFirstSynced test above repeats the enclosing one.
                    callUserProfile(context,
                        userProfiles,
                        syncDate + "|" + Constants.REQUEST_QUEUE_TAG.USER_PROFILE_AB + "|" + tab,
                        dateToSend,
                        ApplicationClass.self.businessId.toString(),
                        "",
                        "")
                    mGoRefresh = true
                }
                if (otherUserList.size > 0) {
                    val userProfiles = common.convertListToCommaSeparatedString(otherUserList)
                    val bId = ApplicationClass.self.businessId
                    // The flag is set to true before the request is sent. onResponseError marks
                    // isOther on failure, and ParseUserProfileResponse sets this flag again on
                    // success.
                    isOtherUserProfileSynced = true
                    callUserProfile(context,
                        userProfiles,
                        syncDate + "|" + Constants.REQUEST_QUEUE_TAG.USER_PROFILE_OTHERS + "|" + tab,
                        dateToSend,
                        bId.toString(),
                        "",
                        "")
                    mGoRefresh = true
                }

                if (notExistsUserList.isEmpty() && notExistsStaffTypesList.isEmpty() && !mGoRefresh) {
                    mGoRefresh = false
                }
            }

            // Business tabs are excluded here because parseBusinessResponse stores their date only
            // after the last business has been saved.
            if (!((tab == AddressBookUtility.TAB_PROVIDER.ORGANIZATIONS.requestOpt) || (tab == AddressBookUtility.TAB_PATIENT.ORGANIZATIONS.requestOpt) || (tab == AddressBookUtility.TAB_PROVIDER.OFFICE.requestOpt))) {
                /*set sync date*/
                SyncUtility.self.setSyncDateAsync(
                    realm,
                    "$tab-${Constants.URL.addressBook}",
                    Constants.API_REQUEST_FLAG.SYNC_UPDATE,
                    jresponse.optString("sync_date")
                    )

            }
            return mGoRefresh
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

        return false
    }

    /**
     * Marks each non-empty id as an address book contact. A stored user is updated with
     * is_addressbook 1 and is_other taken from the argument (0 for patient and provider tabs, 1
     * for other tabs); an unknown id gets a new UserModel holding only user_id. Ids must be
     * numeric, because toLong throws otherwise.
     */
    fun insertAddressbookUser(realm: Realm, userList: List<String>?, isOther: Int) {

        if ((userList?.size ?: 0) > 0) {
            for (id in userList!!) {

                if (!id.equals("", true)) {
                    var userModel: UserModel? =
                        getUserModelFromIdAsync(realm, id.toLong())
                    // userModelOrg is built on every pass but is used only when no stored user
                    // exists.
                    val userModelOrg = UserModel()
                    userModelOrg.user_id = id.toLong()
                    if (userModel == null) {
                        userModel = userModelOrg
                    }
                    userModel.is_addressbook = 1
                    userModel.is_other = isOther
                    // The save passes no listener, so these saves do not reach
                    // dataHandlerListener.
                    ModelProvider.get().saveAnyModelAsync(
                            realm, Constants.DATABASE_TAG.DB_SAVE_ADDRESSBOOK_USER,
                            UserModel::class.java, userModel, null
                    )
                }
            }
        }
    }

    // Reads a business list from a JSON response, merges providers, staff and staff types
    // with the stored records, and then saves each business.
    private fun parseBusinessResponse(realm: Realm, jArrayBusiness: JSONArray, notExistsUserList: MutableList<String>, notExistsStaffTypes: MutableList<String>, endPoint: String, syncDate: String, tab: String) {
        try {
            // The logged-in user's stored row is read once and reused wherever a business or
            // location lists the logged-in user's own id.
            val mUserModel = getUserModelFromIdAsync(realm, Constants.USER_ID?.toLong() ?: 0);
            for (i in 0 until jArrayBusiness.length()) {
                val jObjectBusiness = jArrayBusiness.getJSONObject(i)
                // Each business JSON becomes a BusinessModel, and every one of its locations
                // receives the owner's business_id, which the location queries further down filter
                // on.
                val mBusinessModel = common.converToPojo(jObjectBusiness.toString(), BusinessModel::class.java)

                if (mBusinessModel != null) {
                    if ((mBusinessModel.location?.size ?: 0) > 0) {
                        for (mProviderGroupModel in mBusinessModel.location!!) {
                            mProviderGroupModel.business_id = mBusinessModel.business_id
                        }
                    }
                }

                // Looks up the stored copy of the same business. When found, its providers, staff,
                // staff types and locations are merged into the incoming model, so links missing
                // from this reply are kept.
                val mBusinessModelSubTable = ModelProvider.get().getSingleDataCopyAsync(realm, "business_id", mBusinessModel?.business_id!!, "", BusinessModel::class.java)
                if (mBusinessModelSubTable?.business_id == mBusinessModel?.business_id) {
                    if (common.isStringEmpty(mBusinessModel?.business_name)) mBusinessModel?.business_name = mBusinessModelSubTable?.business_name
                    if (mBusinessModelSubTable?.providerList == null) mBusinessModelSubTable?.providerList = RealmList()
                    for (mUserModelProvider in mBusinessModelSubTable?.providerList!!) {
                        // Stored providers are added to providerTemp as id strings; a later loop
                        // turns providerTemp into UserModel links.
                        if (!mBusinessModel?.providerTemp!!.contains(mUserModelProvider.user_id.toString())) mBusinessModel?.providerTemp!!.add(mUserModelProvider.user_id.toString())
                    }
                    if (mBusinessModelSubTable?.location == null) mBusinessModelSubTable?.location = RealmList()
                    // For each stored location that matches an incoming location by id, the stored
                    // provider, staff and staff type links are added to the incoming one. The
                    // reply's deleted_provider, deleted_staff and deleted_staff_types ids are then
                    // removed from it.
                    for (mProviderGroupModelSubTable in mBusinessModelSubTable?.location!!) {
                        for (mProviderGroupModelSubTableSingle in mBusinessModel?.location!!) {
                            if (mProviderGroupModelSubTable?.id == mProviderGroupModelSubTableSingle?.id) {
                                if (mProviderGroupModelSubTableSingle?.providerList == null) mProviderGroupModelSubTableSingle?.providerList = RealmList()
                                for (mUserModelSubTable in mProviderGroupModelSubTable?.providerList!!) {
                                    if (!mProviderGroupModelSubTableSingle?.providerList!!.contains(mUserModelSubTable))
                                        mProviderGroupModelSubTableSingle?.providerList?.add(mUserModelSubTable)
                                }

                                if (mProviderGroupModelSubTableSingle?.staffList == null) mProviderGroupModelSubTableSingle?.staffList = RealmList()
                                for (mUserModelStaffSubTable in mProviderGroupModelSubTable?.staffList!!) {
                                    if (!mProviderGroupModelSubTableSingle?.staffList!!.contains(mUserModelStaffSubTable))
                                        mProviderGroupModelSubTableSingle?.staffList?.add(mUserModelStaffSubTable)
                                }

                                if (mProviderGroupModelSubTableSingle?.staff_typesList == null) mProviderGroupModelSubTableSingle?.staff_typesList = RealmList()
                                for (mStaffTypeUserDataSubTable in mProviderGroupModelSubTable?.staff_typesList!!) {
                                    if (!mProviderGroupModelSubTableSingle?.staff_typesList!!.contains(mStaffTypeUserDataSubTable))
                                        mProviderGroupModelSubTableSingle?.staff_typesList?.add(mStaffTypeUserDataSubTable)
                                }

                                // Each deleted_* field is a comma-separated id list. An empty
                                // field splits into a single empty piece, which the [0] test below
                                // uses to skip the removal. Example: '12,15' removes providers 12
                                // and 15. Removal builds an object holding only the id and relies
                                // on the list's contains and remove finding an equal entry.
                                val arrProviderTemp = mProviderGroupModelSubTableSingle.deleted_provider.split(",")
                                val arrStaffTemp = mProviderGroupModelSubTableSingle.deleted_staff.split(",")
                                val arrStaffTypeTemp = mProviderGroupModelSubTableSingle.deleted_staff_types.split(",")
                                if (arrProviderTemp.isNotEmpty() && !arrProviderTemp[0].equals("")) {
                                    for (user_id in arrProviderTemp) {
                                        val mUserModelDeleteProvider = UserModel()
                                        mUserModelDeleteProvider.user_id = user_id.toLong()
                                        if (mProviderGroupModelSubTableSingle?.providerList != null && mProviderGroupModelSubTableSingle?.providerList!!.contains(mUserModelDeleteProvider))
                                            mProviderGroupModelSubTableSingle?.providerList!!.remove(mUserModelDeleteProvider)
                                    }
                                }
                                if (arrStaffTemp.isNotEmpty() && !arrStaffTemp[0].equals("")) {
                                    for (user_id in arrStaffTemp) {
                                        val mUserModelDeleteStaff = UserModel()
                                        mUserModelDeleteStaff.user_id = user_id.toLong()
                                        if (mProviderGroupModelSubTableSingle?.staffList != null && mProviderGroupModelSubTableSingle?.staffList!!.contains(mUserModelDeleteStaff))
                                            mProviderGroupModelSubTableSingle?.staffList?.remove(mUserModelDeleteStaff)
                                    }
                                }
                                if (arrStaffTypeTemp.isNotEmpty() && !arrStaffTypeTemp[0].equals("")) {
                                    for (staff_type_id in arrStaffTypeTemp) {
                                        val mStaffTypeUserDataDelete = StaffTypeUserData()
                                        mStaffTypeUserDataDelete.staff_type_id = staff_type_id.toLong()
                                        if (mProviderGroupModelSubTableSingle?.staff_typesList != null && mProviderGroupModelSubTableSingle?.staff_typesList!!.contains(mStaffTypeUserDataDelete))
                                            mProviderGroupModelSubTableSingle?.staff_typesList?.remove(mStaffTypeUserDataDelete)
                                    }
                                }
                            }
                        }

                        // Stored locations missing from the reply are appended, so the saved
                        // business keeps every location it already had until deleted_locations
                        // removes it.
                        if (!mBusinessModel?.location!!.contains(mProviderGroupModelSubTable))
                            mBusinessModel?.location?.add(mProviderGroupModelSubTable)
                    }

                    if (mBusinessModelSubTable?.staffList == null) mBusinessModelSubTable?.staffList = RealmList()
                    for (mUserModelStaff in mBusinessModelSubTable?.staffList!!) {
                        if (!mBusinessModel?.staffTemp!!.contains(mUserModelStaff.user_id.toString()))
                            mBusinessModel?.staffTemp!!.add(mUserModelStaff.user_id.toString())
                    }

                    if (mBusinessModelSubTable?.staff_typesList == null) mBusinessModelSubTable?.staff_typesList = RealmList()
                    for (mStaffTypeUserData in mBusinessModelSubTable?.staff_typesList!!) {
                        if (!mBusinessModel?.staff_typesTemp!!.contains(mStaffTypeUserData.staff_type_id.toString()))
                            mBusinessModel?.staff_typesTemp!!.add(mStaffTypeUserData.staff_type_id.toString())
                    }
                }

                // Every provider id, from the reply and from the stored copy, is queued for a
                // profile fetch. Each is then linked as the logged-in user's row, a stored row, or
                // a new UserModel holding only user_id.
                if ((mBusinessModel?.providerTemp?.size!! >= 1)) {
                    if (mBusinessModel?.providerList == null) mBusinessModel?.providerList = RealmList()
                    for (user_id in mBusinessModel.providerTemp!!) {
                        notExistsUserList.add(user_id!!)
                        if (user_id.equals(Constants.USER_ID)) {
                            if (mBusinessModel?.providerList?.contains(mUserModel) == false) mBusinessModel?.providerList?.add(mUserModel)
                        } else {
                            var mUserModelProvider = getUserModelFromIdAsync(realm, user_id.toLong()!!)
                            if (mUserModelProvider == null) {
                                mUserModelProvider = UserModel()
                                mUserModelProvider.user_id = user_id.toLong()
                            }
                            if (mBusinessModel?.providerList?.contains(mUserModelProvider) == false) mBusinessModel?.providerList?.add(mUserModelProvider)
                        }
                    }
                }
                if ((mBusinessModel?.staffTemp?.size!! >= 1)) {
                    if (mBusinessModel?.staffList == null) mBusinessModel?.staffList = RealmList()
                    for (user_id in mBusinessModel.staffTemp!!) {
                        notExistsUserList.add(user_id!!)
                        if (user_id.equals(Constants.USER_ID)) {
                            if (mBusinessModel?.staffList?.contains(mUserModel) == false) mBusinessModel?.staffList?.add(mUserModel)
                        } else {
                            var mUserModelStaff = getUserModelFromIdAsync(realm, user_id.toLong()!!)
                            if (mUserModelStaff == null) {
                                mUserModelStaff = UserModel()
                                mUserModelStaff.user_id = user_id.toLong()
                            }
                            if (mBusinessModel?.staffList?.contains(mUserModelStaff) == false) mBusinessModel?.staffList?.add(mUserModelStaff)
                        }
                    }
                }

                // Staff type ids are queued for callStaffTypes and linked at business level as new
                // StaffTypeUserData objects holding only the id.
                if (((mBusinessModel?.staff_typesTemp?.size ?: 0) > 0)) {
                    if (mBusinessModel?.staff_typesList == null) mBusinessModel?.staff_typesList = RealmList()
                    for (staff_type_id in mBusinessModel.staff_typesTemp!!) {
                        notExistsStaffTypes.add(staff_type_id)
                        val mStaffTypeUserDataSubTableStaff = StaffTypeUserData()
                        mStaffTypeUserDataSubTableStaff.staff_type_id = staff_type_id.toLong()
                        if (mBusinessModel?.staff_typesList == null || mBusinessModel?.staff_typesList?.contains(mStaffTypeUserDataSubTableStaff) == false) mBusinessModel?.staff_typesList?.add(mStaffTypeUserDataSubTableStaff)
                    }
                }

                // The same linking is done per location. Unlike the business level, staff types
                // here reuse a stored StaffTypeUserData when one exists.
                if (mBusinessModel?.location == null) mBusinessModel?.location = RealmList()
                if (((mBusinessModel?.location?.size ?: 0) > 0)) {
                    for (mProviderGroupModel in mBusinessModel?.location!!) {
                        if (((mProviderGroupModel?.providerTemp?.size ?: 0) > 0)) {
                            if (mProviderGroupModel?.providerList == null) mProviderGroupModel?.providerList = RealmList()
                            for (user_id in mProviderGroupModel?.providerTemp!!) {
                                notExistsUserList.add(user_id!!)
                                if (user_id.equals(Constants.USER_ID)) {
                                    if (mProviderGroupModel?.providerList?.contains(mUserModel) == false) mProviderGroupModel?.providerList?.add(mUserModel)
                                } else {
                                    var mUserModelProvider = getUserModelFromIdAsync(realm, user_id.toLong()!!)
                                    if (mUserModelProvider == null) {
                                        mUserModelProvider = UserModel()
                                        mUserModelProvider.user_id = user_id.toLong()
                                    }
                                    if (mProviderGroupModel?.providerList?.contains(mUserModelProvider) == false) mProviderGroupModel?.providerList?.add(mUserModelProvider)
                                }
                            }
                        }

                        if (((mProviderGroupModel?.staffTemp?.size ?: 0) > 0)) {
                            if (mProviderGroupModel?.staffList == null) mProviderGroupModel?.staffList = RealmList()
                            for (user_id in mProviderGroupModel?.staffTemp!!) {
                                notExistsUserList.add(user_id!!)
                                if (user_id.equals(Constants.USER_ID)) {
                                    if (mProviderGroupModel?.staffList?.contains(mUserModel) == false) mProviderGroupModel?.staffList?.add(mUserModel)
                                } else {
                                    var mUserModelStaff = getUserModelFromIdAsync(realm, user_id.toLong()!!)
                                    if (mUserModelStaff == null) {
                                        mUserModelStaff = UserModel()
                                        mUserModelStaff.user_id = user_id.toLong()
                                    }
                                    if (mProviderGroupModel?.staffList?.contains(mUserModelStaff) == false) mProviderGroupModel?.staffList?.add(mUserModelStaff)
                                }
                            }
                        }

                        if (((mProviderGroupModel?.staff_typesTemp?.size ?: 0) > 0)) {
                            if (mProviderGroupModel?.staff_typesList == null) mProviderGroupModel?.staff_typesList = RealmList()
                            for (staff_type_id in mProviderGroupModel?.staff_typesTemp!!) {
                                notExistsStaffTypes.add(staff_type_id)
                                var mStaffTypeUserDataStaff = getStaffTypeUserDataFromIdAsync(realm, staff_type_id.toLong()!!)
                                if (mStaffTypeUserDataStaff == null) {
                                    mStaffTypeUserDataStaff = StaffTypeUserData()
                                    mStaffTypeUserDataStaff.staff_type_id = staff_type_id.toLong()
                                }
                                if (mProviderGroupModel?.staff_typesList?.contains(mStaffTypeUserDataStaff) == false) mProviderGroupModel?.staff_typesList?.add(mStaffTypeUserDataStaff)
                            }
                        }
                    }
                }

                // deleted_locations removes the listed location ids from the merged model,
                // including locations just copied over from the stored business. Matches are
                // collected first and removed after the loop.
                val arrDeleteLocationTemp = mBusinessModel.deleted_locations.split(",")
                if (arrDeleteLocationTemp.isNotEmpty() && !arrDeleteLocationTemp[0].equals("")) {
                    var arrResultProvider=mutableListOf<ProviderGroupModel>()
                    for (item in arrDeleteLocationTemp) {
                        val mProviderGroupModelDeleted = ProviderGroupModel()
                        mProviderGroupModelDeleted.id = item!!.toLong()
                        if (mBusinessModel?.location?.contains(mProviderGroupModelDeleted) == true){
                            arrResultProvider.add(mProviderGroupModelDeleted)
                        }
                    }
                    if (arrResultProvider.size>0){
                        mBusinessModel?.location?.removeAll(arrResultProvider)
                    }
                }

                // Each business is saved on its own. The tab's sync date is stored only after the
                // last business, and only when the reply supplied a date, so an exception partway
                // through leaves the previous date in place.
                saveBusinessModel(realm, mBusinessModel)
                if (i >= 0 && i >= (jArrayBusiness.length() - 1) && !common.isStringEmpty(syncDate)) SyncUtility.self.setSyncDateAsync(realm, endPoint, Constants.API_REQUEST_FLAG.SYNC_UPDATE, syncDate)
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Saves one business with mDataHandlerListener, so the outer database listener hears about
     * each business save.
     */
    fun saveBusinessModel(realm: Realm, mBusinessModel: BusinessModel) {

        ModelProvider.get().saveAnyModelAsync(realm,
                Constants.DATABASE_TAG.DB_SAVE_BUSINESS_MODEL, BusinessModel::class.java,
                mBusinessModel, mDataHandlerListener)
    }

    fun addCustomGroup(realm: Realm, customGroupContactsClassList: List<CustomGroupContactsClass>) {
        for (customGroupContactsClass in customGroupContactsClassList) {
            saveCustomGroupContactsClass(realm, customGroupContactsClass)
        }
    }

    /**
     * Saves one custom group; the result reaches dataHandlerListener through mDataHandlerListener.
     */
    fun saveCustomGroupContactsClass(realm: Realm, mCustomGroupContactsClass: CustomGroupContactsClass) {
        ModelProvider.get().saveAnyModelAsync(realm,
                Constants.DATABASE_TAG.DB_SAVE_CUSTOM_GROUP, CustomGroupContactsClass::class.java,
                mCustomGroupContactsClass, mDataHandlerListener)
    }

    /**
     * Requests profiles for comma-separated userIds. The pending counter is raised under the lock
     * before the request goes out, so a reply cannot lower it first. The ids are wrapped by
     * StrTokenExpUID and StrEnc_ASECBC into the user_id field. A positive business id adds
     * business_id; for tags without 'organizations' it also adds non-empty insinfo and
     * sharerecords, and for organization tags both go out empty.
     */
    fun callUserProfile(context: Context?,
            userIds: String,
            tag: String,
            syncDate: String?,
            businessId: String,
            insInfo: String,
            shareRecords: String) {

        // syncedCheckAndNotify only logs this flag; the counter below is what holds completion
        // back.
        isUserProfileSynced = false
        synchronized(this) { isUserAPiCallCount++ }

        val getParam = LinkedHashMap<String, Any>()
        getParam.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        getParam["sync_date"] = syncDate ?: ""
        getParam["REQUEST_TAG"] = tag

        // The token is built from the requested ids and the logged-in user's id, or '0' when no id
        // is set.
        val expToken = StrTokenExpUID(userIds, Constants.USER_ID ?: "0")
        AzLog.logD(TAG, "encUserIdExpireToken")
        getParam["user_id"] = StrEnc_ASECBC(expToken)


        // Business fields are added only for a non-empty business id that also parses to a value
        // above zero.
        if (!common.isStringEmpty(businessId)) {
            val businessID = common.getNumber(businessId)
            if (businessID > 0) {
                getParam["business_id"] = businessId
                // 'organizations' is matched anywhere in the tag, ignoring case.
                if (!tag.contains("organizations", true)) {
                    when {
                        !common.isStringEmpty(insInfo) -> getParam["insinfo"] = insInfo
                    }
                    when {
                        !common.isStringEmpty(shareRecords) -> getParam["sharerecords"] = shareRecords
                    }


                } else {
                    getParam["sharerecords"] = ""
                    getParam["insinfo"] = ""
                }
            }
        }
        val userProfile = mRetrofitUtil.iRetrofitApiServiceAsync?.userProfileSyncAPI(Constants.URL.userProfile,
                mRetrofitUtil.getRequestBody(null, mRetrofitUtil.getJsonDataFromMap(getParam))
        )
        userProfile?.enqueue(RetrofitCallback(classUID,
                getParam["REQUEST_TAG"].toString(),
                Constants.API_MAX_TRY_1))


    }

    /**
     * Saves a profile reply. For address book requests it also stores the sync date and posts an
     * 'ADDRESS_BOOK_LIST|<tab>' event. It then sets the flag for the request kind, lowers the
     * pending counter under the lock, and re-checks completion.
     */
    fun ParseUserProfileResponse(realm: Realm?, tag: String, mAny: Any, isOther: Boolean) {
        var realmP = realm
        val realmInstance = realmP ?: getRealmInstance()
        realmP = realmInstance

        var isAddressBookRequest = false
        // A request counts as an address book request when its tag holds the matching marker,
        // compared case-sensitively. The bulk requests from fillAllUsersDetails carry
        // USER_PROFILE_AB, so they are treated this way with the tab 'alluser'.
        if (isOther) {
            if (tag.contains(Constants.REQUEST_QUEUE_TAG.USER_PROFILE_OTHERS, false)) {
                isAddressBookRequest = true
            }
        } else {
            if (tag.contains(Constants.REQUEST_QUEUE_TAG.USER_PROFILE_AB, false)) {
                isAddressBookRequest = true
            }
        }

        saveUserProfile(realmP, isAddressBookRequest, tag, mAny, isOther)

        if (isAddressBookRequest) {
            // The tag is "|"-separated: index 0 holds the server sync time, index 2 the data type
            val requestData = tag
                    .split("\\|".toRegex()).dropLastWhile {

                        it.isEmpty()
                    }.toTypedArray()

            // Example: 'sync_alluser|USER_PROFILE_AB|alluser' gives dataType 'alluser' and sync
            // time 'sync_alluser', which is stored under 'alluser-' followed by the address book
            // URL. Tags here need at least three '|' parts.
            val dataType = requestData[2]
            val requestDat = tag
                    .split("\\|".toRegex()).dropLastWhile {

                        it.isEmpty()
                    }.toTypedArray()

            val syncServerTime = requestDat[0]
            SyncUtility.self.setSyncDateAsync(realmP, dataType + "-" + Constants.URL.addressBook,
                    Constants.API_REQUEST_FLAG.SYNC_UPDATE, syncServerTime)

            eventBusHandler.post(Constants.REQUEST_QUEUE_TAG.ADDRESS_BOOK_LIST + "|" + dataType)
        }

        if (isOther) {
            isOtherUserProfileSynced = true
        } else {
            isUserProfileSynced = true
        }

        // synchronized(this) pairs with the increment in callUserProfile, so both updates use the
        // same lock.
        synchronized(this) { isUserAPiCallCount-- }
        syncedCheckAndNotify(realmP)
    }

    /**
     * 'data' may hold one user object or an array. A single object goes to saveUser, flagged as
     * other when the tab segment names an other-users tab. An array is wrapped as {data, id 0} to
     * fit UserListDBModel, and each user keeps its stored is_addressbook, is_other, rxInfo and
     * specializations before the whole list is saved.
     */
    private fun saveUserProfile(realm: Realm, isAddressBookRequest: Boolean, tag: String, mAny: Any?, isOther: Boolean) {

        try {

            var dataType: String? = null
            if (isAddressBookRequest) {
                val requestDat = tag
                        .split("\\|".toRegex()).dropLastWhile {

                            it.isEmpty()
                        }.toTypedArray()
                // dataType stays null for tags with fewer than three parts, and the user is then
                // saved as a normal contact.
                if (requestDat.size > 2) {
                    dataType = requestDat[2]
                }
            }

            val jObject = mAny as JSONObject?
            val responseData = jObject?.optInt("status")
            if (jObject != null && responseData == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS && jObject.has("data")) {
                val obj = jObject.opt("data")

                when (obj) {

                    is JSONObject -> {
                        // The PROVIDER tab type is chosen for the patient-side provider tab, but
                        // saveUser only tells OTHER apart from every other type.
                        var isOtherUser = AddressBookUtility.TAB_TYPE.NORMAL.tabType;
                        if (isAddressBookRequest && dataType != null) {
                            if (dataType == AddressBookUtility.TAB_PATIENT.OTHERS.requestOpt ||
                                    dataType == AddressBookUtility.TAB_PROVIDER.OTHERS.requestOpt) {
                                isOtherUser = AddressBookUtility.TAB_TYPE.OTHER.tabType;
                            } else if (dataType == AddressBookUtility.TAB_PATIENT.PROVIDER.requestOpt) {
                                isOtherUser = AddressBookUtility.TAB_TYPE.PROVIDER.tabType;
                            }
                        }
                        saveUser(realm, obj, isOtherUser == AddressBookUtility.TAB_TYPE.OTHER.tabType);
                    }

                    is JSONArray -> {
                        // The wrapper puts the array under 'data' next to id 0 so that Gson can
                        // map it onto UserListDBModel.
                        val jUserObj = JSONObject()
                        jUserObj.put("data", obj)
                        jUserObj.put("id", 0)
                        val mJsonElement = JsonParser().parse(jUserObj.toString())
                        val userListType = object : TypeToken<UserListDBModel>() {}.type
                        val mUserModel = Gson().fromJson<Any>(mJsonElement, userListType) as UserListDBModel
                        val usersListTemp = UserListDBModel()
                        val userList = RealmList<UserModel>()
                        for (user in mUserModel.usersList) {
                            val dbUser = getUserModelFromIdAsync(realm, user.user_id ?: 0L)
                            // Values from the stored row are carried over, so saving the reply's
                            // user keeps the local address book markers, rxInfo and
                            // specializations.
                            user.is_addressbook = dbUser?.is_addressbook ?: 0
                            user.is_other = dbUser?.is_other ?: 0
                            if (dbUser?.rxInfo != null && user != null) {
                                user.rxInfo = (dbUser.rxInfo)
                            }
                            if (dbUser?.specializations != null && user != null) {
                                user.specializations = (dbUser.specializations)
                            }
                            userList.add(user)
                        }
                        mUserModel.usersList = userList

                        ModelProvider.get().saveAnyModelAsync(
                                realm, Constants.DATABASE_TAG.DB_SAVE_USERS_LIST,
                                UserListDBModel::class.java, mUserModel, mDataHandlerListener
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Common.self.showExceptionLog(e)
        }

    }

    /**
     * Parses and saves one user; a model without a positive user_id is returned unsaved. When the
     * saved user is the logged-in one, a changed time zone (compared ignoring case) triggers
     * resetTimeZone, the cached userModel is replaced, and the sync details are written to
     * AppPreference.
     */
    fun saveUser(realm: Realm, jObjUser: JSONObject, isOther: Boolean): UserModel? {

        try {
            val mUserModel = parseUserData(realm, jObjUser, isOther)
            if ((mUserModel?.user_id ?: 0L) > 0) {

                ModelProvider.get().saveAnyModelAsync(
                        realm, Constants.DATABASE_TAG.DB_SAVE_USER,
                        UserModel::class.java, mUserModel, mDataHandlerListener
                )

                if (mUserModel?.user_id == Constants.USER_ID?.toLong()) {
                    var dataSyncDetails: DataSyncDetails? = null
                    dataSyncDetails = ApplicationClass.self.dataSyncDetails
                    if (dataSyncDetails?.userModel != null) {
                        val timeZone = dataSyncDetails.userModel?.time_zone
                        // The comparison has to come before dataSyncDetails.userModel is replaced
                        // below, because only the old model still holds the previous zone.
                        if (!timeZone.equals(mUserModel?.time_zone, ignoreCase = true)) {
                            common.resetTimeZone()
                        }
                    }
                    dataSyncDetails?.userModel = mUserModel

                    AppPreference.setUserDataSyncDetails(ApplicationClass.self, ApplicationClass.self.getUsersDataSyncDetails())
                }
            }
            return mUserModel
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

        return null
    }

    /**
     * Builds a UserModel from JSON, based on the stored row when one exists. is_addressbook,
     * is_other, rxInfo, chat_pw, time_zone and specializations come from the stored row unless the
     * JSON gives a non-empty chat_pw or time_zone. Fields read with optString or optInt without a
     * has() check are overwritten even when absent: with an empty string, or with 0.
     */
    fun parseUserData(realm: Realm, jObjUser: JSONObject, isOther: Boolean): UserModel? {
        try {
            var mUserModel = UserModel()
            val mUserLocal = ModelProvider.get().getSingleDataCopyAsync(realm, "user_id", jObjUser.optLong("user_id"),
                    Constants.DATABASE_TAG.DB_PROFILE_DATA, UserModel::class.java)

            // A stored row with a positive user_id is used as the base; otherwise the fresh
            // UserModel is filled.
            if (mUserLocal != null && mUserLocal.user_id ?: 0L > 0L) {
                mUserModel = mUserLocal
            }

            // Restores the markers from the stored row, or 0 when there is no stored row.
            mUserModel.is_addressbook = mUserLocal?.is_addressbook ?: 0
            mUserModel.is_other = mUserLocal?.is_other ?: 0


            if (mUserLocal?.rxInfo != null) {
                mUserModel.rxInfo = mUserLocal?.rxInfo
            }
            if (mUserLocal?.chat_pw != null) {
                mUserModel.chat_pw = mUserLocal?.chat_pw
            }
            if (mUserLocal?.time_zone != null) {
                mUserModel.time_zone = mUserLocal?.time_zone
            }
            if (mUserLocal?.specializations != null) {
                mUserModel.specializations = mUserLocal?.specializations
            }


            // A missing or zero user_id in the JSON leaves the base id unchanged; saveUser then
            // skips any model without a positive id.
            if (jObjUser.optLong("user_id") > 0) {
                mUserModel.user_id = jObjUser.optLong("user_id")

            }
            mUserModel.prefix = jObjUser.optString("prefix").trim()

            mUserModel.first_name = jObjUser.optString("first_name").trim()

            if (jObjUser.has("chat_pw") && !common.isStringEmpty(jObjUser.optString("chat_pw"))) {
                mUserModel.chat_pw = jObjUser.optString("chat_pw")
            }


            if (jObjUser.has("middle_name")) {
                mUserModel.middleName = jObjUser.optString("middle_name")
            }

            mUserModel.last_name = jObjUser.optString("last_name").trim()
            // name joins first and last names and trims the result: first 'Jo' with an empty last
            // name gives 'Jo'.
            mUserModel.name = (mUserModel.first_name + " " + mUserModel.last_name).trim()

            if (jObjUser.has("suffix")) {
                mUserModel.suffix = jObjUser.optString("suffix")
            }

            if (jObjUser.has("mobile")) {
                mUserModel.mobile = jObjUser.optString("mobile").trim()
            }
            if (jObjUser.has("phone")) {
                mUserModel.phone = jObjUser.optString("phone").trim()
            }
            if (jObjUser.has("country_code") && !common.isStringEmpty(jObjUser.optString("country_code"))) {
                mUserModel.country_code = jObjUser.optString("country_code").trim()
            }
            if (jObjUser.has("phone_country_code")) {
                mUserModel.phone_country_code = jObjUser.optString("phone_country_code").trim()
            }
            if (jObjUser.has("email")) {
                mUserModel.email = jObjUser.optString("email").trim()
            }
            if (jObjUser.has("address1")) {
                mUserModel.address1 = jObjUser.optString("address1").trim()
            }
            if (jObjUser.has("address2")) {
                mUserModel.address2 = jObjUser.optString("address2").trim()
            }
            if (jObjUser.has("city")) {
                mUserModel.city = jObjUser.optString("city").trim()
            }
            if (jObjUser.has("state")) {
                mUserModel.state = jObjUser.optString("state").trim()
            }
            if (jObjUser.has("county_id")) {
                mUserModel.county_id = jObjUser.optInt("county_id")
            }

            if (jObjUser.has("country_id")) {
                mUserModel.country_id = jObjUser.optString("country_id").trim()
            }

            if (jObjUser.has("parent_relation")) {
                mUserModel.parent_relation = jObjUser.optInt("parent_relation")
            }
            if (jObjUser.has("language")) {
                mUserModel.language = jObjUser.optString("language")
            }
            mUserModel.pririnia_handle = jObjUser.optString("pririnia_handle").trim()


            if (jObjUser.has("user_type_id")) {
                mUserModel.user_type_id = jObjUser.optInt("user_type_id")
                // userType is derived from user_type_id and copied into both designation fields.
                // Business fields are read only for users who are neither patient nor temp, and
                // only when business_id is above zero.
                mUserModel.userType = Constants.USER.getUserType(mUserModel.user_type_id)
                mUserModel.designationType = mUserModel.userType
                mUserModel.designationTypeId = mUserModel.user_type_id
                if (mUserModel.userType != Constants.USER.PATIENT && mUserModel.userType != Constants.USER.TEMP) {
                    if (jObjUser.optInt("business_id") > 0) {
                        mUserModel.business_id = jObjUser.optLong("business_id")
                        mUserModel.business_name = jObjUser.optString("business_name")
                    }
                }
            }
            mUserModel.profile_pic = jObjUser.optString("profile_pic")?.trim()
            mUserModel.user_photoid_image = jObjUser.optString("user_photoid_image")?.trim()
            mUserModel.business_category = jObjUser.optString("business_category")?.trim() ?: ""
            mUserModel.apiKey = jObjUser.optString("api_key")?.trim()

            if (jObjUser.has("parent_id"))
                mUserModel.parent_id = jObjUser.optLong("parent_id")

            mUserModel.gender = jObjUser.optInt("gender")
            mUserModel.genderType = Constants.GENDER.getEnum(mUserModel.gender ?: 0)
            mUserModel.dob = jObjUser.optString("dob")

            if (jObjUser.has("time_zone") && !common.isStringEmpty(jObjUser.optString("time_zone"))) {
                mUserModel.time_zone = jObjUser.optString("time_zone")
            }
            // address1, address2, city and country_id are set again here with optString, so an
            // absent key now leaves an empty string where the has() checks above had kept the
            // previous value.
            mUserModel.zipcode = jObjUser.optString("zipcode")
            mUserModel.address1 = jObjUser.optString("address1")
            mUserModel.address2 = jObjUser.optString("address2")
            mUserModel.city = jObjUser.optString("city")
            mUserModel.state_id = jObjUser.optInt("state_id")
            mUserModel.country_id = jObjUser.optString("country_id")


            mUserModel.race_id = jObjUser.optInt("race_id")
            mUserModel.ethinicity_id = jObjUser.optInt("ethinicity_id")
            mUserModel.vfc_eligibility = jObjUser.optInt("vfc_eligibility")
            mUserModel.language_id = jObjUser.optInt("language_id")
            mUserModel.patient_id = jObjUser.optString("patient_id")
            mUserModel.employee_code = jObjUser.optString("employee_code")
            mUserModel.updated_at = jObjUser.optString("updated_at")
            mUserModel.is_oom = jObjUser.optInt("is_oom")
            mUserModel.oom_date = jObjUser.optString("oom_date")

            // Insurance and medical arrays are mapped with Gson and then filtered.
            // parseUserInsuranceDetails keeps entries whose deleted is 0; parseUserMedicalRecords
            // does the same and also clears the files and shared entries of deleted ones.
            if (jObjUser.optJSONArray("insurance_data")?.length() ?: 0 > 0) {
                val jsonArray = jObjUser.getJSONArray("insurance_data")
                val jsonObject = JsonParser().parse(jsonArray.toString())
                val type = object : TypeToken<List<InsuranceData>>() {}.type
                val gson = Gson()
                val userInsuranceList: List<InsuranceData> = gson.fromJson(jsonObject, type)
                mUserModel.insuranceData = parseUserInsuranceDetails(realm, mUserModel.user_id, userInsuranceList)
            }

            if (jObjUser.optJSONArray("medical_data")?.length() ?: 0 > 0) {
                val jsonArray = jObjUser.getJSONArray("medical_data")
                val jsonObject = JsonParser().parse(jsonArray.toString())
                val type = object : TypeToken<List<MedicalData>>() {}.type
                val gson = Gson()
                val mUserMedicalList: List<MedicalData>? = gson.fromJson(jsonObject, type)
                mUserModel.medicalData = parseUserMedicalRecords(realm, mUserModel.user_id, mUserMedicalList)
            }

            if (jObjUser.has("status")) {
                mUserModel.status = jObjUser.optInt("status")
            }

            return mUserModel
        } catch (e: JSONException) {
            // Only JSONException is caught here; any other exception propagates to the catch in
            // saveUser.
            common.showExceptionLog(e)
        }
        return null
    }

    @Synchronized
    fun getInsuranceFromDb(realm: Realm, id: Long, userId: Long): MutableList<InsuranceData>? {
        var mList: MutableList<InsuranceData>? = null

        val realmQuery = realm.where(InsuranceData::class.java)
        realmQuery.equalTo("user_id", userId)

        if (id > 0) {
            realmQuery.equalTo("id", id)
        }

        mList = ModelProvider.get().getAnyList(realmQuery)
        return mList
    }

    @Synchronized
    fun getUserProfileFromDb(realm: Realm, userId: Long): UserModel? {
        val realmQuery = realm.where(UserModel::class.java)
        realmQuery.equalTo("user_id", userId)
        return ModelProvider.get().getSingleModel(realmQuery)

    }

    fun parseUserInsuranceDetails(realm: Realm, userId: Long?, insuranceDataList: List<InsuranceData>?): RealmList<InsuranceData> {
        var mList = RealmList<InsuranceData>()

        if (insuranceDataList != null && insuranceDataList.size > 0) {
            for (element in insuranceDataList) {
                // Only entries whose deleted equals 0 are returned; entries with null or any other
                // value are left out of the list.
                if (element.deleted == null || element.deleted != 0) {
                    val mModel = getUserModelFromIdAsync(realm, userId
                            ?: 0)
                    if (mModel?.insuranceData != null) {
                        for (i in mModel.insuranceData!!) {
                        }
                    }
                } else {
                    mList.add(element)
                }
            }
        }

        return mList
    }

    /**
     * Applies the same deleted filter as the insurance parser. For a deleted record the cached
     * file is removed, and its MedicalData rows are deleted by record_id when it was shared.
     */
    fun parseUserMedicalRecords(realm: Realm, userId: Long?, medicalDataList: List<MedicalData>?): RealmList<MedicalData> {
        var mList = RealmList<MedicalData>()

        if (medicalDataList != null && medicalDataList.size > 0) {
            for (element in medicalDataList) {
                // A deleted record has its cached file and shared entries removed
                if (element.deleted == null || element.deleted != 0) {
                    val mAppPath = Common.self.getApplicationDir(ApplicationClass.self)
                    val mImagesPath = Constants.DIR_IMAGES
                    // Example: record 7 of user 3 with a record_path ending in '.pdf' maps to
                    // '7_3.pdf' inside the records directory under the app's images path, assuming
                    // getExtention returns the dotted extension.
                    val mFilePath = mAppPath + mImagesPath + Constants.DIR_RECORDS + File.separator + element.record_id + "_" + userId + common.getExtention(element.record_path ?: "")
                    val mFile = File(mFilePath)
                    if (mFile.exists()) {
                        common.deleteFiles(mFile)
                    }
                    if (!common.isStringEmpty(element.shared_with)) {
                        deleteSharedRecordsEntry(realm, element.record_id)
                    }
                } else {
                    mList.add(element)
                }

            }

        }
        return mList
    }

    /**
     * Deletes every MedicalData row with this record_id. A null id becomes the string 'null'
     * through toString.
     */
    fun deleteSharedRecordsEntry(realm: Realm, record_id: Long?) {
        val mRecords = arrayOf(record_id.toString())
        ModelProvider.get().mRealmModule.deleteMultipleModel(realm, "record_id", mRecords, MedicalData::class.java)
    }

    fun getSharedRecords(realm: Realm, recId: Long?, userId: Long?): MutableList<MedicalData>? {
        var mList: MutableList<MedicalData>? = null
        val realmQuery = realm.where(MedicalData::class.java)
        realmQuery.equalTo("user_id", userId)
        if ((recId ?: 0L) > 0) {
            realmQuery.equalTo("record_id", recId)
        }
        mList = ModelProvider.get().getAnyList(realmQuery)
        return mList
    }

    /**
     * Requests details for comma-separated staff type ids. isStaffSynced goes false and the
     * counter rises before sending; ParseStaffTypes or onResponseError undoes both when the reply
     * arrives.
     */
    fun callStaffTypes(context: Context?, staffTypeIds: String, tag: String) {
        isStaffSynced = false
        isStaffTypeApiCall++
        val mParam: MutableMap<String, Any?> = LinkedHashMap()
        mParam.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        mParam["staff_type_ids"] = staffTypeIds
        mParam["REQUEST_TAG"] = tag
        mParam["user_id"] = Constants.USER_ID?.toLong()
                ?: 0L
        val mRetrofit = mRetrofitUtil.iRetrofitApiServiceAsync

        if (mRetrofit != null) {
            val call = mRetrofit.staffTypeSyncAPI(Constants.URL.staffTypes, mRetrofitUtil.getRequestBody(null, mRetrofitUtil.getJsonDataFromMap(mParam)))
            call?.enqueue(RetrofitCallback(classUID, mParam["REQUEST_TAG"].toString(), Constants.API_MAX_TRY_1))
        }
    }

    /**
     * Tags have the form 'date|marker|tab'. Index 0 is stored as the sync date for
     * '<tab>-<addressBook url>', and index 2 names the tab in the refresh event. Example:
     * 'sync_allstafftype|STAFF_TYPES_AB|allstafftype' stores 'sync_allstafftype' under
     * 'allstafftype-' followed by the URL.
     */
    fun ParseStaffTypes(realm: Realm?, tag: String, mAny: Any) {
        val mRealm = realm ?: getRealmInstance()
        val isParsed = parseStaffTypes(mRealm, tag, mAny)
        val mTag = tag.split("|").dropLastWhile { it.isEmpty() }
        SyncUtility.self.setSyncDateAsync(mRealm, mTag[2] + "-" + Constants.URL.addressBook, Constants.API_REQUEST_FLAG.SYNC_UPDATE, mTag[0])
        isStaffSynced = true
        // Lowered once for every reply, matching the single increment in callStaffTypes.
        isStaffTypeApiCall--
        if (isParsed) {
            val mTag = tag.split("|").dropLastWhile { it.isEmpty() }
            eventBusHandler.post(Constants.REQUEST_QUEUE_TAG.ADDRESS_BOOK_LIST + "|" + mTag[2])
        }
        syncedCheckAndNotify(mRealm)
    }

    /**
     * Saves either a single staff type object or a wrapped list of them. The return value says
     * whether the tag carries STAFF_TYPES_AB, not whether anything was saved, so ParseStaffTypes
     * posts its event for every address book staff type reply.
     */
    private fun parseStaffTypes(realm: Realm, tag : String,response : Any?): Boolean {
        try {
            val isFirstCall = tag.contains(Constants.REQUEST_QUEUE_TAG.STAFF_TYPES_AB)
            if(response != null){
                val jObj: JSONObject
                var model = StaffTypeListDBModel()
                model.id = 0
                model.staffTypeList = RealmList()
                jObj = response as JSONObject
                if (jObj.optInt("status") == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                    // staffType data
                    val objData = jObj.opt("data")
                    if(objData != null){
                        if(objData is JSONObject){
                            ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_SAVE_USER,
                                    StaffTypeUserData::class.java, objData,mDataHandlerListener)
                        }else if(objData is JSONArray){
                            // The array is wrapped as {data, id 0} so that Gson maps it onto
                            // StaffTypeListDBModel.
                            val objBia = JSONObject()
                            objBia.put("data",objData)
                            objBia.put("id",0)
                            val je = JsonParser().parse(objBia.toString())
                            val listType = object : TypeToken<StaffTypeListDBModel>() {}.type
                            model = Gson().fromJson<Any>(je, listType) as StaffTypeListDBModel
                            ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_SAVE_STAFF_TYPE_LIST,
                                    StaffTypeListDBModel::class.java, model,mDataHandlerListener)
                        }
                    }
                }
            }
            return isFirstCall
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

        return false
    }

    /**
     * Fetches data the database lacks. Users with a null user_type_id are requested in pages of
     * 300 ids, and staff types with a null handle or an empty title are requested in one call.
     * During a first sync, each kind that turns out to have nothing missing triggers its own
     * completion check.
     */
    fun fillAllUsersDetails(mRealm: Realm? = null) {
        AzLog.logD(TAG, "======call--fillAllUsersDetails========")
        var realm = mRealm
        if (realm == null) realm = getRealmInstance()
        // Users whose user_type_id is null are the ones requested again, sorted by user_id.
        val query = realm.where(UserModel::class.java).isNull("user_type_id").sort("user_id")
        val notExistsUserList = ModelProvider.get().getAnyList(query)
        if (notExistsUserList?.size ?: 0 > 0) {
            AzLog.logD(TAG, "======call--profile ${notExistsUserList?.size}========")
            val list = ArrayList<String>()
            notExistsUserList?.forEach { it ->
                list.add("${(it as UserModel).user_id}")
            }
            doAsync {
                // The ids '0', '' and ' ' are removed before paging.
                if (list.contains("0")) list.remove("0")
                if (list.contains("")) list.remove("")
                if (list.contains(" ")) list.remove(" ")

                // user profiles are requested in pages of 300 ids
                var fold = list.size / 300
                if (list.size > 0) {
                    AzLog.logD(TAG, "======call--notExistsUserList ${list.size}========")
                    // fold is the number of full 300-id pages. With fewer than 300 ids it is 0 and
                    // everything goes in one request. Otherwise the last page also takes the
                    // remainder: 650 ids give fold 2, with pages 0 to 299 and 300 to 649.
                    if (fold <= 0) {
                        var userIds = ArrayList<String>()
                        userIds.addAll(list)
                        val mUserId = common.convertListToCommaSeparatedString(userIds)
                        AzLog.logD(TAG, "==sync_alluser--${userIds.size}users==userIds==$mUserId")
                        val businessId = ApplicationClass.self.businessId
                        // The tag 'sync_alluser|USER_PROFILE_AB|alluser' routes the reply to
                        // ParseUserProfileResponse as an address book request.
                        callUserProfile(null, mUserId, "sync_alluser|" + Constants.REQUEST_QUEUE_TAG.USER_PROFILE_AB + "|alluser", "",businessId.toString(), "", "")
                    } else {
                        for (i in 0 until fold) {
                            val to = (i + 1) * 300

                            if ((fold - 1) == i) {
                                var userIds = ArrayList<String>()
                                userIds.addAll(list.subList(i * 300, list.size))
                                val mUserId = common.convertListToCommaSeparatedString(userIds)
                                AzLog.logD(TAG, "==sync_alluser--${userIds.size}users==userIds==$mUserId")
                                val businessId = ApplicationClass.self.businessId
                                callUserProfile(null, mUserId, "sync_alluser|" + Constants.REQUEST_QUEUE_TAG.USER_PROFILE_AB + "|alluser", "", businessId.toString(), "", "")
                            } else {
                                var userIds = ArrayList<String>()
                                userIds.addAll(list.subList(i * 300, to))
                                val mUserId = common.convertListToCommaSeparatedString(userIds)
                                AzLog.logD(TAG, "==sync_alluser--${userIds.size}users==userIds==$mUserId")
                                val businessId = ApplicationClass.self.businessId
                                callUserProfile(null, mUserId, "sync_alluser|" + Constants.REQUEST_QUEUE_TAG.USER_PROFILE_AB + "|alluser","",businessId.toString(), "","")
                            }
                        }
                    }
                } else {
                    AzLog.logD(TAG, "==-users==not found= notExistsUserList-size = ${list.size}")
                }
            }

        } else {
            // mRealm is passed on as given and may be null, in which case syncedCheckAndNotify
            // uses the shared instance.
            if (isFirstSynced) syncedCheckAndNotify(mRealm)
            AzLog.logD(TAG, "==null-users==not found=")
        }

    //        fetch provide staff_type details
        val nullStaffTypeList = realm
                .where(StaffTypeUserData::class.java)
                .isNull("pririnia_handle")
                .or().isEmpty("title")
        // Staff types with a null handle or an empty title are fetched again; the
        // 'sync_allstafftype|STAFF_TYPES_AB|allstafftype' tag routes the reply to ParseStaffTypes.
        val notExistsStaffTypeList = ModelProvider.get().getAnyList(nullStaffTypeList)
        if (notExistsStaffTypeList?.size ?: 0 > 0) {
            val staffTypeIds = ArrayList<String>()
            notExistsStaffTypeList?.forEach { it ->
                staffTypeIds.add("${(it as StaffTypeUserData).staff_type_id}")
            }

            doAsync {
                var mStaffTypeIds = common.convertListToCommaSeparatedString(staffTypeIds)
                AzLog.logD(TAG, "staffTypeIds : $mStaffTypeIds\n\n Total staff types - ${staffTypeIds.size}")
                callStaffTypes(null, mStaffTypeIds, "sync_allstafftype|" + Constants.REQUEST_QUEUE_TAG.STAFF_TYPES_AB + "|allstafftype")
            }
        } else {
            if (isFirstSynced) syncedCheckAndNotify(mRealm)
            AzLog.logD(TAG, "==null-staffTypeIds==not found=")
        }

    }

    /**
     * Returns active users other than the logged-in one that match searchText. A patient sees
     * providers and patients. Everyone else sees providers, staff, pharmacists, laboratories,
     * imaging centres and patients, narrowed to providers and staff when a provider is in the
     * video call activity and its appointment is of the collaborate or get-consult type.
     */
    fun getAllUserList(mRealm: Realm? = null,
                   userIds: String, searchText: String, isParentOnly: Boolean): ArrayList<Any> {

        val realm = mRealm ?: getRealmInstance()

        val mDataUserList = ArrayList<Any>()
        var userType = "" + Constants.USER.PROVIDER.value + "," + Constants.USER.STAFF.value + "," + Constants.USER.PHARMACIST.value + "," + Constants.USER.LABORATORY.value + "," + Constants.USER.IMAGING_CENTRE.value + "," + Constants.USER.PATIENT.value
        if (Constants.USER_TYPE == Constants.USER.PROVIDER) {
            if (ApplicationClass.self.currentClass is TokBoxVideoCallActivity) {
                val currentActivity = (ApplicationClass.self.currentClass as TokBoxVideoCallActivity)
                if (currentActivity.sourceId > 0) {
                    val appointment = AppointmentProcess.self.getSingleAppointmentData(currentActivity.sourceId)
                    if (appointment != null) {
                        // is_appt_type is used directly as an index into the APPT_TYPE values.
                        val apptType = ApptDataUtility.APPT_TYPE.values()[appointment.is_appt_type!!]
                        if (apptType == ApptDataUtility.APPT_TYPE.COLLABORATE || apptType == ApptDataUtility.APPT_TYPE.GET_CONSULT) {
                            userType = "" + Constants.USER.PROVIDER.value + "," + Constants.USER.STAFF.value
                        }
                    }
                }
            }
        }

        var tempUserType = "" + Constants.USER.PROVIDER.value + "," + Constants.USER.PATIENT.value
        if(Constants.USER_TYPE == Constants.USER.PATIENT){
            mDataUserList.addAll(getOtherContactInfo(realm, tempUserType, userIds, searchText, isParentOnly))
        } else {
            mDataUserList.addAll(getOtherContactInfo(realm, userType, userIds, searchText, isParentOnly))
        }
        AzLog.logD("ALL_User", "Test_DATA_user_size : " + mDataUserList.size)
        return mDataUserList
    }

    /**
     * code to save address book user details(patient,provider,staff) to DB if already not stored
     *
     * @param realm
     * @param jObjABData : jobject for patient
     * @param userProviderData : provider  data for staff
     * @param isCustom : for other screen user list
     * @param isAddIntoAddressbook : add user to address book(if // current user != // patient data) like for tag and for consultations
     */
    fun saveAddressBookData(realm: Realm, jObjABData: JSONObject, userProviderData : UserModel?, isCustom: Boolean, isAddIntoAddressbook: Boolean) : UserModel?{
        var mAbUserModel:UserModel? = null
        try {
            // For a staff contact, the provider's business and id fill any missing business_id,
            // business_name and parent_id before parsing, so the saved staff row points to that
            // provider.
            if(userProviderData?.userType == Constants.USER.STAFF && userProviderData !=null){
                if(!jObjABData.has("business_id"))jObjABData.put("business_id",userProviderData.business_id)
                if(!jObjABData.has("business_name"))jObjABData.put("business_name",userProviderData.business_name)
                if(!jObjABData.has("parent_id"))jObjABData.put("parent_id",userProviderData.user_id)
            }
            mAbUserModel = saveUser(realm, jObjABData, false)

            var isApptCount = 0
            // Contacts who are neither patients nor temp users take their business fields from the
            // JSON. When the id is positive, they are linked as providers of that business, and
            // the business is created or renamed.
            if (mAbUserModel?.userType != Constants.USER.PATIENT && mAbUserModel?.userType != Constants.USER.TEMP) {
                mAbUserModel?.business_id = jObjABData.optInt("business_id").toLong()
                mAbUserModel?.business_name = jObjABData.optString("business_name")
                val businessId = mAbUserModel?.business_id ?: 0
                if(businessId > 0){
                    insertBusinessHasProviderIfNotExists(realm, mAbUserModel?.business_id?:0, mAbUserModel?.user_id?:0)
                    insertOrUpdateBusiness(realm, mAbUserModel?.business_id?:0, mAbUserModel?.business_name?:"")
                }
            }
            if(mAbUserModel?.userType == Constants.USER.PHARMACIST || mAbUserModel?.userType == Constants.USER.PROVIDER
                    || mAbUserModel?.userType == Constants.USER.PATIENT){
                if(jObjABData.has("appt_count")){
                    isApptCount = jObjABData.getInt("appt_count")
                }
                // Without an appt_count in the reply, the count is the number of stored
                // appointments that include either the logged-in user or this contact.
                if(isApptCount == 0){

                    val arrPotential = arrayOf(Constants.USER_ID?.toLong(), mAbUserModel?.user_id)
                    val _realmQuery = realm.where(AppointmentModel::class.java)
                    _realmQuery.`in`("users.user_id", arrPotential)
                    val everFrequentlyDataList = ModelProvider.get().getAnyList(_realmQuery)
                    if(everFrequentlyDataList != null){
                        isApptCount = everFrequentlyDataList.size
                    }
                }
            }

            if(isAddIntoAddressbook){
                // isCustom selects the OTHER tab type; otherwise NORMAL is used.
                insertAddressBookIfNotExists(realm,Constants.USER_ID?.toLong()?:0, mAbUserModel?.user_id ?: 0, Constants.ADDRESS_BOOK_USER_CONTACT_TYPE.USER,(if(isCustom) AddressBookUtility.TAB_TYPE.OTHER.tabType else AddressBookUtility.TAB_TYPE.NORMAL.tabType),isApptCount)
            }

            if(jObjABData.has("group_list")){
                if((mAbUserModel?.userType == Constants.USER.PROVIDER || mAbUserModel?.userType == Constants.USER.STAFF)){
                    val jsonArray = jObjABData.getJSONArray("group_list")
                    if(jsonArray.length()>0){
                        // Groups are stored only for providers, as member type 1, and staff, as
                        // member type 2.
                        saveGroupDetails(realm, jsonArray, mAbUserModel?.business_id ?: 0,  mAbUserModel?.user_id ?: 0,if(mAbUserModel?.userType == Constants.USER.PROVIDER)1 else 2)
                    }
                }
            }

            if(jObjABData.has("staff_types")){
                val jsonArray = jObjABData.getJSONArray("staff_types")
                saveStaffTypesDetails(realm, jsonArray, mAbUserModel?.business_id?:0,  mAbUserModel?.user_id ?: 0)
            }
        }catch (e: Exception){
            common.showExceptionLog(e)
            return null
        }
        return mAbUserModel
    }

    /**
     * Creates a bare user row with is_addressbook 1 only when no row with that id exists; an
     * existing row is left untouched.
     */
    fun insertAddressBookIfNotExists(realm: Realm,userId: Long, addressBookUserId: Long, addressBookUserType: Constants.ADDRESS_BOOK_USER_CONTACT_TYPE, tabType: Int, apptCount: Int){
        try {
            val q = realm.where(UserModel::class.java)
            q.equalTo("user_id", addressBookUserId)
            val retUserData = ModelProvider.get().getSingleModel(q) as UserModel?
            if(retUserData == null){
                if(addressBookUserType == Constants.ADDRESS_BOOK_USER_CONTACT_TYPE.USER){
                    val uData = UserModel()
                    uData.user_id = addressBookUserId
                    uData.is_addressbook = 1
                    ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_SAVE_SINGLE_USER_API,
                           UserModel::class.java, uData,mDataHandlerListener)
                }else{
                    val q = realm.where(StaffTypeUserData::class.java)
                    q.equalTo("staff_type_id", userId)
                    val retStaffData = ModelProvider.get().getSingleModel(q) as StaffTypeUserData?
                    if(retStaffData == null){
                        val sData = StaffTypeUserData()
                        sData.staff_type_id = userId
                        ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_SAVE_SINGLE_STAFFTYPE_USER_API,
                                BusinessModel::class.java, sData,mDataHandlerListener)
                    }
                }
            }
        }catch (e: Exception){
            common.showExceptionLog(e)
        }
    }

    /**
     * Method to save the staff type details
     *
     * @param jArrayStaffTypePririniaHandle staff types json array details
     */
    fun saveStaffTypesDetails(realm: Realm, jArrayStaffTypePririniaHandle: JSONArray, businessId: Long, providerId: Long) {
        try {
            val strStaffTypeIds = StringBuffer("")
            // Each entry is saved as a non-custom staff type of the given business. Any group_list
            // inside the entry links that staff type to its groups.
            for (index in 0 until jArrayStaffTypePririniaHandle.length()) {
                val jObj = jArrayStaffTypePririniaHandle.optJSONObject(index)
                val oStaffTypeData = StaffTypeUserData()

                oStaffTypeData.staff_type_id = jObj.optLong("staff_type_id")
                oStaffTypeData.business_id = businessId

                oStaffTypeData.title = jObj.optString("title")

                oStaffTypeData.pririnia_handle = jObj.optString("pririnia_handle")

                oStaffTypeData.isCustom = 0
                strStaffTypeIds.append(oStaffTypeData.staff_type_id)
                strStaffTypeIds.append(if (index < jArrayStaffTypePririniaHandle.length() - 1) "," else "")
                insertOrUpdateStaffType(realm, oStaffTypeData)

                if (jObj.has("group_list")) {
                    val jArrayGroup = jObj.getJSONArray("group_list")
                    // 3: the group members are staff types
                    saveGroupDetails(realm, jArrayGroup, businessId, oStaffTypeData.staff_type_id, 3)
                }

            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
    }

    /**
     * This method will add staffTypePririniaHandleData in realm database
     *
     * @param staffTypePririniaHandleData StaffTypePririniaHandle object
     */
    fun insertOrUpdateStaffType(realm: Realm, staffTypePririniaHandleData: StaffTypeUserData) {
        try {
            ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_SAVE_STAFF_TYPE_SINGLE, StaffTypeUserData::class.java, staffTypePririniaHandleData, mDataHandlerListener)
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
    }

    /**
     * Method to save the groups details
     *
     * @param jArrayGroup group details json array
     */
    fun saveGroupDetails(realm: Realm, jArrayGroup: JSONArray, businessId: Long, userId: Long, userType: Int) {
        // Each group entry updates or creates the location with that id under the business, then
        // adds the member. The address fields are passed empty, so for an existing location the
        // handle, addresses, city and zip are set empty, and state goes through
        // getStringValueWithDefaultValue with '0'.
        try {
            for (index in 0 until jArrayGroup.length()) {
                val jObjGroup = jArrayGroup.getJSONObject(index)
                val groupId = jObjGroup.optLong("id")
                val groupName = jObjGroup.optString("name")
                insertOrUpdateBusinessGroups(realm, groupId, businessId, groupName, "", ""
                        , "", "", "", "", 0)
                insertBusinessGroupsHasUserIfNotExists(realm, businessId, groupId, userId, userType)
            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
    }

    /**
     * Looks up the business that already holds a location with this id and updates that location
     * inside a transaction. The create branch saves a new BusinessModel with only the business id
     * and one location, and it runs only when the business is found but firstOrNull matches no
     * location. When the query finds nothing, the resulting exception is caught and logged, and
     * nothing is stored.
     */
    fun insertOrUpdateBusinessGroups(realm: Realm, groupId: Long, businessId: Long, groupName: String, pririniaHandle: String, address1: String, address2: String, city: String, state: String, zip: String, isDefault: Int) {
        try {
            val query = realm
                    .where(BusinessModel::class.java)
                    .equalTo("business_id", businessId)
                    .equalTo("location.id", groupId)

            val oBusinessGroupModel = ModelProvider.get().getSingleModel(query)
            if (oBusinessGroupModel?.location?.size!! > 0) {
                val businessGroupList = oBusinessGroupModel?.location?.firstOrNull { it.id == groupId }
                if (businessGroupList != null) {
                    ModelProvider.get().mRealmModule.runTransaction(realm) {
                        businessGroupList.run {
                            name = groupName
                            pririnia_handle = pririniaHandle
                            this.address1 = address1
                            this.address2 = address2
                            this.city = city
                            this.state = Common.getSelf().getStringValueWithDefaultValue(state, "0")
                            this.zip = zip
                            is_default = isDefault.toString()
                        }
                    }
                } else {
                    val businessId1 = BusinessModel()
                    businessId1.business_id = businessId

                    val providerGroupModel = ProviderGroupModel()
                    providerGroupModel.name = groupName
                    providerGroupModel.pririnia_handle = pririniaHandle
                    providerGroupModel.address1 = (address1)
                    providerGroupModel.address2 = (address2)
                    providerGroupModel.city = (city)
                    providerGroupModel.state =  Common.getSelf().getStringValueWithDefaultValue(state, "0")
                    providerGroupModel.zip = (zip)
                    providerGroupModel.is_default = (isDefault.toString())

                    businessId1.location = RealmList<ProviderGroupModel>().apply {
                        add(providerGroupModel)
                    }
                    ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_SAVE_SINGLE_BUSINESS_USER_API, BusinessModel::class.java, businessId1, mDataHandlerListener)
                }

            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }

    }

    /**
     * This method will add GroupHasUser object if not exists
     *
     * @param businessId    businessId
     * @param groupId       group id
     * @param userId        user id
     * @param groupUserType User Type
     */
    fun insertBusinessGroupsHasUserIfNotExists(realm: Realm, businessId: Long, groupId: Long, userId: Long, groupUserType: Int) {
        // Ids of 0 or less are ignored.
        if (groupId <= 0)
            return
        try {
            val oBusinessGroupModel = ModelProvider.get().getSingleModel(realm
                    .where(BusinessModel::class.java)
                    .equalTo("business_id", businessId)
                    .equalTo("location.id", groupId))

            if (oBusinessGroupModel?.location?.size!! > 0) {
                val businessGroupList = oBusinessGroupModel?.location?.firstOrNull { it.id == groupId }
                val isProviderHasUserExists = businessGroupList?.providerTemp?.contains(userId.toString()) ?: false
                val isStaffHasUserExists = businessGroupList?.staffTemp?.contains(userId.toString()) ?: false
                val isStaffTypesHasUserExists = businessGroupList?.staff_typesTemp?.contains(userId.toString()) ?: false
                // The member is added only when its id is in none of the location's providerTemp,
                // staffTemp or staff_typesTemp lists.
                if (!(isProviderHasUserExists || isStaffHasUserExists || isStaffTypesHasUserExists)) {
                    val oUserModel = UserModel()
                    oUserModel.user_id = userId
                    ModelProvider.get().mRealmModule.runTransaction(realm) {
                        // Type 1 adds a provider and type 2 a staff member. Type 3 links a stored
                        // staff type; when none is stored, a bare staff type is saved without
                        // linking it to the location.
                        when (groupUserType) {
                            // provider member
                            1 -> {
                                businessGroupList?.providerTemp?.add(userId.toString())
                                businessGroupList?.providerList?.add(oUserModel)
                            }
                            // staff member
                            2 -> {
                                businessGroupList?.staffTemp?.add(userId.toString())
                                businessGroupList?.staffList?.add(oUserModel)
                            }
                            // staff type member
                            3 -> {
                                val oStaffTypeData = ModelProvider.get().getSingleModel(realm
                                        .where(StaffTypeUserData::class.java)
                                        .equalTo("staff_type_id", userId))

                                if (oStaffTypeData != null) {
                                    businessGroupList?.staff_typesTemp?.add(userId.toString())
                                    businessGroupList?.staff_typesList?.add(oStaffTypeData)
                                    oStaffTypeData.realm?.insertOrUpdate(oStaffTypeData)
                                } else {
                                    val sData = StaffTypeUserData()
                                    sData.staff_type_id = userId
                                    ModelProvider.get()
                                            .saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_SAVE_SINGLE_BUSINESS_USER_API, StaffTypeUserData::class.java, sData, mDataHandlerListener)

                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
    }

    /**
     * This method will add or update BusinessModel object in realm database
     *
     * @param businessId   businessId
     * @param businessName business name
     * @param realm        realm
     */
    fun insertOrUpdateBusiness(realm: Realm, businessId: Long, businessName: String) {
        // An empty name or a non-positive id is ignored. A stored business is renamed inside a
        // transaction; otherwise a new business with only id and name is saved.
        try {
            if (common.isStringEmpty(businessName) || businessId <= 0) {
                return
            }
            val query = realm
                    .where(BusinessModel::class.java)
                    .equalTo("business_id", businessId)
            val oBusinessModelOld = ModelProvider.get().getSingleModel(query)
            if (oBusinessModelOld != null) {
                ModelProvider.get().mRealmModule.runTransaction(realm) {
                    oBusinessModelOld?.business_name = businessName
                    oBusinessModelOld?.realm?.insertOrUpdate(oBusinessModelOld)
                }
            } else {
                val model = BusinessModel()
                model.business_id = businessId
                model.business_name = businessName

                ModelProvider.get().saveAnyModelAsync(realm, Constants.DATABASE_TAG.DB_SAVE_SINGLE_BUSSINESS, BusinessModel::class.java, model, mDataHandlerListener)
            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }

    }

    /**
     * This method will add BusinessHasProvider object in realm database if not exists
     *
     * @param realm    realm
     * @param businessId businessId
     * @param userId   user id
     */
    fun insertBusinessHasProviderIfNotExists(realm: Realm, businessId: Long, userId: Long) {
        // A non-positive business id is ignored.
        if (businessId <= 0)
            return
        val query = realm
                .where(BusinessModel::class.java)
                .equalTo("business_id", businessId)
        val oBusinessModel = ModelProvider.get().getSingleModel(query)

        val oUserModel = UserModel()
        oUserModel.user_id = userId

        // A bare UserModel holding the id is added to the business's providers unless contains
        // finds an equal entry. When no business is stored, the transaction runs with nothing to
        // add.
        val isExists = oBusinessModel?.providerList?.contains(oUserModel) ?: false
        if (!isExists) {
            ModelProvider.get().mRealmModule.runTransaction(realm) {
                oBusinessModel?.providerList?.add(oUserModel)
            }
        }
    }

    /**
     * Searches active users other than the logged-in one through a Monarchy live query. The
     * userIds and type strings are cleaned, ids listed in userIds are excluded, the types restrict
     * user_type_id, and isParentOnly requires a handle. Results are copied into the returned list
     * by an observer that removes itself on its first change set.
     */
    fun getOtherContactInfo(realm: Realm?, type: String, userIds: String, searchText: String, isParentOnly: Boolean): ArrayList<Any> {
        val mContactList: ArrayList<Any> = ArrayList()
        try {
            AzLog.logD(TAG, "==getOtherContactInfo==searchText=$searchText")
            // Strip leading/trailing commas and whitespace, then collapse separators to single commas
            var mUsersIds: String? = userIds.replace("^(,|\\s)*|(,|\\s)*$".toRegex(), "")
            // Example: ',3, 5,,' is trimmed to '3, 5' by the previous line and becomes '3,5' here.
            mUsersIds = mUsersIds?.replace("(\\,\\s*)+".toRegex(), ",")
            var mUserTypeIds: String? = type.replace("^(,|\\s)*|(,|\\s)*$".toRegex(), "")
            mUserTypeIds = mUserTypeIds?.replace("(\\,\\s*)+".toRegex(), ",")
            // searchText is reshaped for the dob match. Slashes become dashes. 6 to 9 characters
            // keep the first 5, so '12/25/19' becomes '12-25'. Exactly 10 characters with a dash
            // are converted from DAY_DATE_MMDDYY to DAY_DATE_YMD, keeping the input when
            // conversion returns null. Fewer than 2 characters, or 10 or more that fail the dash
            // test, clear it; 2 to 5 characters pass as typed.
            var dob: String = searchText
            if (dob.contains("/")) {
                dob = dob.replace("/".toRegex(), "-")
            }
            if (dob.length >= 6 && dob.length <= 9) {
                dob = dob.substring(0, 5)
            } else if (dob.length == 10 && dob.contains("-")) {
                dob = common.changeDateFormat(
                    dob,
                    Constants.DATE_FORMAT.DAY_DATE_MMDDYY,
                    Constants.DATE_FORMAT.DAY_DATE_YMD
                ) ?: dob
            } else if (dob.length < 2 || dob.length > 6) {
                dob = ""
            }

            var mUserIds: ArrayList<Long>? = null
            if (null != mUsersIds) {
                val list: List<String> = common.convertCommaSeparatedStringToList(mUsersIds)
                mUserIds = ArrayList()
                for (userIds in list) {
                    if (!common.isStringEmpty(userIds)) {
                        // toLong throws on a non-numeric id. The catch then returns mContactList,
                        // which is still empty at that point.
                        mUserIds.add(userIds.toLong())
                    }
                }
            }

            var mUserTypeIdInt: ArrayList<Int>? = null
            if (null != mUserTypeIds) {
                val list: List<String> = common.convertCommaSeparatedStringToList(mUserTypeIds)
                mUserTypeIdInt = ArrayList()
                for (type in list) {
                    if (!common.isStringEmpty(type)) {
                        mUserTypeIdInt.add(type.toInt())
                    }
                }
            }

            var mDBUserList: UserModel? = null
            val monarchy = Monarchy.Builder().build()
            var liveUser: LiveData<Monarchy.ManagedChangeSet<UserModel>>? = null
            // The query always excludes the logged-in user and keeps only rows with status 1,
            // before the search conditions are appended.
            liveUser =
                monarchy.findAllManagedWithChangesSync { realm ->
                    realm.where(UserModel::class.java)
                        .notEqualTo("user_id", Constants.USER_ID?.toLong())
                        .equalTo("status", 1)
                        .and()
                        .let { query ->
                            val searchTerm = searchText
                            // Text with spaces is split into words. Three or more words match
                            // first_name starting with words 1 and 2, or last_name starting with
                            // words 2 and 3. Two words use first_name by word 1 and last_name by
                            // word 2. In both cases business_name, matched by the full text, is an
                            // alternative.
                            if (searchTerm.isNotEmpty() && searchTerm.contains(" ")) {
                                val searchWord = searchTerm.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                if (searchWord.isNotEmpty()) {
                                    AzLog.logD(TAG, "=searchWord---size=" + searchWord.size)
                                    // A trailing space, as in 'ann ', splits into a single word
                                    // and falls through to the single-term match below.
                                    if (searchWord.size >= 3) {
                                        query.beginGroup()
                                            .beginsWith("first_name", searchWord[0].trim() + " " + searchWord[1].trim(), Case.INSENSITIVE)
                                            .or()
                                            .beginsWith("last_name", searchWord[1].trim() + " " + searchWord[2].trim(), Case.INSENSITIVE)
                                            .or().beginsWith("business_name", searchText.trim(), Case.INSENSITIVE)
                                            .endGroup()
                                        AzLog.logD(TAG, "=searchWord--FIRST_NAME== " + searchWord[0].trim() + "==LAST_NAME=" + searchWord[1].trim()+"==LAST_NAME=2="+searchWord[2].trim())

                                    } else if (searchWord.size >= 2) {
                                        query.beginGroup().beginsWith("first_name", searchWord[0].trim(), Case.INSENSITIVE)
                                            .and()
                                            .beginsWith("last_name", searchWord[1].trim(), Case.INSENSITIVE).or().beginsWith("business_name", searchText.trim(), Case.INSENSITIVE).endGroup()
                                        AzLog.logD(TAG, "=searchWord--FIRST_NAME== " + searchWord[0].trim() + "==LAST_NAME=" + searchWord[1].trim())

                                    } else {
                                        query
                                            .beginGroup()
                                            .beginsWith("first_name", searchText.trim(), Case.INSENSITIVE)
                                            .or().contains("pririnia_handle", searchText.trim(), Case.INSENSITIVE)
                                            .or().beginsWith("last_name", searchText.trim(), Case.INSENSITIVE)
                                            .or().beginsWith("email", searchText.trim(), Case.INSENSITIVE)
                                            .or().beginsWith("business_name", searchText.trim(), Case.INSENSITIVE)
                                            .endGroup()
                                    }
                                }
                            } else {
                                // A single term matches first name, last name, email or business
                                // name by prefix ignoring case, the handle anywhere in it, the
                                // mobile number by prefix with case kept, and dob when the
                                // reshaped date is non-empty.
                                query.beginGroup().beginsWith("first_name", searchText.trim(), Case.INSENSITIVE)
                                            .or().contains("pririnia_handle", searchText.trim(), Case.INSENSITIVE)
                                            .or().beginsWith("last_name", searchText.trim(), Case.INSENSITIVE)
                                            .or().beginsWith("email", searchText.trim(), Case.INSENSITIVE)
                                            .or().beginsWith("business_name", searchText.trim(), Case.INSENSITIVE)
                                            .or().beginsWith("mobile", searchText.trim(), Case.SENSITIVE)

                                if (!common.isStringEmpty(dob)) {
                                    AzLog.logD(TAG, "==dob=$dob")
                                    query.or().contains("dob", dob.trim(), Case.INSENSITIVE)
                                }
                                query.endGroup()
                            }

                            if (null != mUserTypeIdInt && mUserTypeIdInt.size > 0) {
                                AzLog.logD(TAG, "==userTypeIdInt=$mUserTypeIdInt")
                                query.and().`in`("user_type_id", mUserTypeIdInt.toTypedArray())
                            }
                            if (null != mUserIds && mUserIds.size > 0) {
                                AzLog.logD(TAG, "==userIdsLong=$mUserIds")
                                for (usId in mUserIds) {
                                    // Each excluded id adds its own notEqualTo, all joined with
                                    // and.
                                    query.and().notEqualTo("user_id", usId)
                                }
                            }
                            if (isParentOnly) {
                                AzLog.logD(TAG, "==isParentOnly=")
                                // Parent-only keeps just the users that have an pririnia_handle.
                                query.and().isNotNull("pririnia_handle")
                            }
                            query.sort("first_name", Sort.ASCENDING)
                        }
                }
            val excludeObs: Observer<Monarchy.ManagedChangeSet<UserModel>> =
                object : Observer<Monarchy.ManagedChangeSet<UserModel>> {
                    override fun onChanged(users: Monarchy.ManagedChangeSet<UserModel>) {
                        AzLog.logD(TAG, "==Detect change method==User=")
                        // The observer detaches on its first call, so later database changes do
                        // not alter the list that was returned.
                        liveUser?.removeObserver(this)
                        val userRealmModule = ModelProvider.get().mRealmModule
                        val userList: List<*>? = userRealmModule.realmResultToList(users.realmResults)
                        if ((userList?.size ?: 0) > 0) {
                            for (userObj in userList!!) {
                                mDBUserList = (userObj as UserModel)
                                if (null != mDBUserList)
                                    mContactList.add(mDBUserList!!)
                            }
                        } else {
                            AzLog.logD(TAG, "==null-mDBUserList-users==not found=")
                        }
                    }
                }
            liveUser?.observeForever(excludeObs)
            AzLog.logD(TAG, "==mDBUserList=" + mContactList.size)


    } catch (e: Exception) {
            common.showExceptionLog(e)
        }

        return mContactList
    }

    /**
     * Delegates to getRxStaffSearch; an exception there is logged and an empty list is returned.
     */
    fun getRxSearchData(
        dataType: ComposeSearchUtility.ComposeDataType,
        searchText: String,
        isPharmacistSelected: Boolean,
        columnName: String,
        privilege: Int
    ): ArrayList<Any> {
        val mContactList = ArrayList<Any>()
        try {
            return getRxStaffSearch(
                dataType,
                searchText,
                isPharmacistSelected,
                columnName,
                privilege
            )
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
        return mContactList
    }

    /**
     * Searches active users, the logged-in one included, with the same name rules as
     * getOtherContactInfo but without business name, mobile or dob. dataType narrows user_type_id,
     * and a privilege above zero combined with a column name adds columnName equal to privilege.
     */
    fun getRxStaffSearch(
        dataType: ComposeSearchUtility.ComposeDataType,
        searchText: String,
        isPharmacistSelected: Boolean,
        columnName: String,
        privilege: Int
    ): ArrayList<Any> {
        var mContactList: ArrayList<Any> = ArrayList<Any>()
        try {
            val monarchy = Monarchy.Builder().build()
            var liveUser: LiveData<Monarchy.ManagedChangeSet<UserModel>>? = null
            // The results are copied into mContactList by the self-removing observer set up below.
            liveUser =
                monarchy.findAllManagedWithChangesSync { realm ->
                    realm.where(UserModel::class.java)
                        .equalTo("status", 1)
                        .let { query ->
                            val searchWord = searchText
                            if (searchWord.isNotEmpty() && searchWord.contains(" ")) {
                                val searchWordItem = searchWord.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                if (searchWordItem.isNotEmpty()) {
                                    if (searchWordItem.size >= 3) {
                                        query.beginGroup()
                                            .beginsWith("first_name", searchWordItem[0] + " " + searchWordItem[1], Case.INSENSITIVE)
                                            .or()
                                            .beginsWith("last_name", searchWordItem[1] + " " + searchWordItem[2], Case.INSENSITIVE)
                                            .endGroup()
                                    } else if (searchWordItem.size >= 2) {
                                        query.beginGroup().beginsWith("first_name", searchWordItem[0], Case.INSENSITIVE)
                                            .and()
                                            .beginsWith("last_name", searchWordItem[1], Case.INSENSITIVE).endGroup()
                                    } else {
                                        query
                                            .beginGroup()
                                            .beginsWith("first_name", searchText.trim(), Case.INSENSITIVE)
                                            .or().contains("pririnia_handle", searchText.trim(), Case.INSENSITIVE)
                                            .or().beginsWith("last_name", searchText.trim(), Case.INSENSITIVE)
                                            .or().beginsWith("email", searchText.trim(), Case.INSENSITIVE)
                                            .endGroup()
                                    }
                                }
                            } else {
                                query.beginGroup().beginsWith("first_name", searchText.trim(), Case.INSENSITIVE)
                                    .or().contains("pririnia_handle", searchText.trim(), Case.INSENSITIVE)
                                    .or().beginsWith("last_name", searchText.trim(), Case.INSENSITIVE)
                                    .or().beginsWith("email", searchText.trim(), Case.INSENSITIVE)
                                    .endGroup()
                                }

                            // The plain provider type filters on the provider user type; the
                            // pharmacist variant also accepts pharmacists, laboratories and
                            // imaging centres.
                            if (dataType == ComposeSearchUtility.ComposeDataType.RX_PROVIDER) {
                                query.equalTo(
                                    "user_type_id",
                                    if (Constants.USER_TYPE !== Constants.USER.PHARMACIST && !isPharmacistSelected) Constants.USER.PROVIDER.value else Constants.USER.PROVIDER.value
                                )
                            } else if (dataType == ComposeSearchUtility.ComposeDataType.RX_PROVIDER_PHARMACIST) {
                                query
                                    .and()
                                    .`in`(
                                        "user_type_id",
                                        arrayOf(
                                            Constants.USER.PROVIDER.value,
                                            Constants.USER.PHARMACIST.value,
                                            Constants.USER.LABORATORY.value,
                                            Constants.USER.IMAGING_CENTRE.value
                                        )
                                    )
                            } else if (dataType == ComposeSearchUtility.ComposeDataType.RX_PROVIDER_HUMAN || dataType == ComposeSearchUtility.ComposeDataType.RX_PROVIDER_VET) {
                                // The vet and human variants split on whether any linked
                                // specialization has id 9.
                                if (dataType == ComposeSearchUtility.ComposeDataType.RX_PROVIDER_VET) {
                                    query.equalTo("specializations.id", 9L)
                                } else {
                                    query.notEqualTo("specializations.id", 9L)
                                }
                                // Unless the logged-in user is a pharmacist or a pharmacist was
                                // selected, providers must also have a non-null, non-empty
                                // rxInfo.signature.
                                if (Constants.USER_TYPE !== Constants.USER.PHARMACIST && !isPharmacistSelected) {
                                    query.equalTo("user_type_id", Constants.USER.PROVIDER.value)
                                    query.isNotNull("rxInfo.signature")
                                    query.notEqualTo("rxInfo.signature", "")
                                } else {
                                    query.equalTo("user_type_id", Constants.USER.PROVIDER.value)
                                }
                            }

                            // The privilege filter applies only when both a positive privilege and
                            // a column name are given.
                            if (privilege > 0 && !common.isStringEmpty(columnName)) {
                                query.and().equalTo(columnName, privilege)
                            }

                            query.sort("first_name", Sort.ASCENDING)

                        }
                }
            val userObs: Observer<Monarchy.ManagedChangeSet<UserModel>> =
                object : Observer<Monarchy.ManagedChangeSet<UserModel>> {
                    override fun onChanged(users: Monarchy.ManagedChangeSet<UserModel>) {
                        liveUser?.removeObserver(this)
                        if ((users.realmResults?.size ?: 0) > 0) {
                            val userRealmModule = ModelProvider.get().mRealmModule
                            val userList = userRealmModule.realmResultToList(users.realmResults)
                            if (userList != null) {
                                mContactList.addAll(userList)
                            }
                        }
                    }
                }
            liveUser?.observeForever(userObs)
            AzLog.logD(TAG, "==userList=" + mContactList.size)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
        return mContactList
    }

    /**
     * Builds a mixed list in a fixed order. First come users of the business types (providers,
     * pharmacists, labs, imaging and staff, grouped by getABUsersInfoAsPerUserType), then custom
     * groups, provider business groups for non-patients, and staff types, and last patients and
     * temp users. isParentOnly is true, so only users with a handle appear.
     */
    fun getAllUserNGroupList(userIds: String, searchText: String):ArrayList<Any>{
        var userGroupAllList = ArrayList<Any>()

        var mapAb = getABUsersInfoAsPerUserType("" + Constants.USER.PROVIDER.value + "," +
                Constants.USER.PHARMACIST.value + "," +
                        Constants.USER.LABORATORY.value + "," +
                        Constants.USER.IMAGING_CENTRE.value + "," +
                        Constants.USER.STAFF.value + "," +
                        Constants.USER.PATIENT.value,
                userIds, searchText, true)
        if (mapAb.containsKey(Constants.USER.BUSINESS_GROUP)) {
            val list = mapAb[Constants.USER.BUSINESS_GROUP]
            if (list != null && list.isNotEmpty()) {
                userGroupAllList.addAll(list)
            }
        }
        userGroupAllList.addAll(getCustomGroup(searchText))
        if (Constants.USER_TYPE != Constants.USER.PATIENT) {
            userGroupAllList.addAll(searchProviderBusinessGroups(getRealmInstance(), searchText))
        }
        userGroupAllList.addAll(getStaffType(getRealmInstance(), searchText))
        if (mapAb.containsKey(Constants.USER.PATIENT)) {
            val list = mapAb[Constants.USER.PATIENT]
            if (list != null && list.isNotEmpty()) {
                userGroupAllList.addAll(list)
            }
        }
        if (mapAb.containsKey(Constants.USER.TEMP)) {
            val list = mapAb[Constants.USER.TEMP]
            if (list != null && list.isNotEmpty()) {
                userGroupAllList.addAll(list)
            }
        }

        AzLog.logD("ALL_User","Test_DATA_user_size : "+userGroupAllList.size)
        return userGroupAllList
    }

    /*Get the List of User as per the User Type*/
    @Synchronized
    fun getABUsersInfoAsPerUserType(type: String, userIds: String, searchText: String, isParentOnly: Boolean): Map<Constants.USER, ArrayList<UserModel>> {
        AzLog.logD(TAG, "==getABUsersInfoAsPerUserType==")
        // Groups the matched users by type. A null type counts as provider; providers,
        // pharmacists, labs, imaging and staff all go under BUSINESS_GROUP, while patients and
        // temp users keep their own keys. The map is filled by an observer that removes itself
        // after its first delivery.
        val mapUser = HashMap<Constants.USER, ArrayList<UserModel>>()

        try {

            // Cleaned the same way as in getOtherContactInfo: trimmed of edge commas and
            // whitespace, with each separator collapsed to one comma.
            val userIds = userIds.replace("^(,|\\s)*|(,|\\s)*$".toRegex(), "").replace("(\\,\\s*)+".toRegex(), ",")
            val userType = type.replace("^(,|\\s)*|(,|\\s)*$".toRegex(), "").replace("(\\,\\s*)+".toRegex(), ",")
            // Search text reshaped for matching against the date of birth
            var abSearchText: String? = searchText
            if (abSearchText?.contains("/") == true) {
                abSearchText = abSearchText?.replace("/".toRegex(), "-")
            }
            abSearchText = if ((abSearchText?.length ?: 0) >= 6 && (abSearchText?.length ?: 0) <= 9) {
                abSearchText?.substring(0, 5)
            } else if (abSearchText != null && abSearchText.length == 10 && abSearchText.contains("-")) {
                common.changeDateFormat(abSearchText, Constants.DATE_FORMAT.DAY_DATE_MMDDYY,
                        Constants.DATE_FORMAT.DAY_DATE_YMD)
            } else if ((abSearchText?.length ?: 0) < 2 || (abSearchText?.length ?: 0) > 6) {
                ""
            } else {
                abSearchText
            }
            val userIdsLong: ArrayList<Long> = ArrayList()
            if (userIds != null) {
                for (userId in common.convertCommaSeparatedStringToList(userIds)) {
                    if (!common.isStringEmpty(userId)) {
                        userIdsLong.add(userId.toLong())
                    }
                }
            }
            val userTypeIdInt: ArrayList<Int> = ArrayList()
            if (userType != null) {
                for (userTypeId in common.convertCommaSeparatedStringToList(userType)) {
                    if (!common.isStringEmpty(userTypeId)) {
                        userTypeIdInt.add(userTypeId.toInt())
                    }
                }
            }
            var user: UserModel? = null

            var userObserver: Observer<Monarchy.ManagedChangeSet<UserModel>>?

            val monarchy_user = Monarchy.Builder().build()
            val userResulActualt = monarchy_user.findAllManagedWithChangesSync { realm ->
                val query = realm.where(UserModel::class.java)
                query.notEqualTo("user_id", Constants.USER_ID?.toLong())
                query.equalTo("status", 1)
                query.and()
                val searchWord = searchText
                // Without spaces, the handle is matched by prefix here, whereas
                // getOtherContactInfo matches it anywhere in the handle.
                if (searchWord.isEmpty() || !searchWord.contains(" ")) {
                    query.beginGroup()
                    query.beginsWith("first_name", searchWord.trim(), Case.INSENSITIVE)
                            .or()
                            .beginsWith("pririnia_handle", searchWord.trim(), Case.INSENSITIVE)
                            .or()
                            .beginsWith("last_name", searchWord.trim(), Case.INSENSITIVE)
                            .or()
                            .beginsWith("email", searchWord.trim(), Case.INSENSITIVE)
                            .or()
                            .beginsWith("business_name", searchText, Case.INSENSITIVE)
                            .or()
                            .beginsWith("mobile", searchWord.trim(), Case.SENSITIVE)
                    if (!common.isStringEmpty(abSearchText)) {
                        AzLog.logD(TAG, "==dob=$abSearchText")
                        query.or()
                                .contains("dob", abSearchText?.trim(), Case.INSENSITIVE)
                    }
                    query.endGroup()
                } else {
                    val searchWords = searchWord.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (searchWords.isNotEmpty()) {
                        AzLog.logD(TAG, "=searchWord---size=" + searchWords.size)
                        if (searchWords.size >= 3) {
                            query.beginGroup()
                            query.beginsWith("first_name",
                                    searchWords[0].trim() + " " + searchWords[1].trim(), Case.INSENSITIVE)
                            query.or()
                            query.beginsWith("last_name", searchWords[1].trim() + " " + searchWords[2].trim(), Case.INSENSITIVE)

                            query.or()
                            query.beginsWith("business_name", searchText, Case.INSENSITIVE)
                            query.endGroup()
                            AzLog.logD(TAG, "=searchWord--FIRST_NAME== " + searchWords[0].trim() + "==LAST_NAME=" +
                                    searchWords[1].trim() + "==LAST_NAME=2=" + searchWords[2].trim())
                        } else if (searchWords.size >= 2) {
                            query.beginGroup()
                            query.beginsWith("first_name", searchWords[0].trim(), Case.INSENSITIVE)
                                    .and()
                                    .beginsWith("last_name", searchWords[1].trim(), Case.INSENSITIVE)
                                    .or()
                                    .beginsWith("business_name", searchText, Case.INSENSITIVE)
                                    .endGroup()

                            AzLog.logD(TAG, "=searchWord--FIRST_NAME== " + searchWords[0].trim() + "==LAST_NAME=" + searchWords[1].trim())
                        } else {
                            query.beginGroup()
                            query.beginsWith("first_name", searchWord.trim(), Case.INSENSITIVE).or()
                                    .beginsWith("pririnia_handle", searchWord.trim(), Case.INSENSITIVE).or()
                                    .beginsWith("last_name", searchWord.trim(), Case.INSENSITIVE)
                                    .or()
                                    .beginsWith("email", searchWord.trim(), Case.INSENSITIVE)
                                    .or()
                                    .beginsWith("business_name", searchText, Case.INSENSITIVE)
                                    .or()
                                    .beginsWith("mobile", searchWord.trim(), Case.SENSITIVE)
                            if (!common.isStringEmpty(abSearchText)) {
                                AzLog.logD(TAG, "==dob=$abSearchText")
                                query.or()
                                        .contains("dob", abSearchText?.trim(), Case.INSENSITIVE)
                            }
                            query.endGroup()
                        }
                    }
                }

                // The types are passed as a boxed Int array to the in filter.
                if (userTypeIdInt != null && userTypeIdInt.size > 0) {
                    AzLog.logD(TAG, "==userTypeIdInt=")
                    val ids = arrayOfNulls<Int>(userTypeIdInt.size)
                    userTypeIdInt.toArray(ids)
                    query.and().`in`("user_type_id", ids)
                }
                if (userIdsLong != null && userIdsLong.size > 0) {
                    AzLog.logD(TAG, "==userIdsLong=")
                    for (id in userIdsLong) {
                        query.and().notEqualTo("user_id", id)
                    }
                }
                if (isParentOnly) {
                    AzLog.logD(TAG, "==isParentOnly=")
                    // With isParentOnly set, rows without an pririnia_handle are left out.
                    query.and().isNotNull("pririnia_handle")
                }
                query.sort("first_name", Sort.ASCENDING)
            }

            val userActual = userResulActualt
            userObserver = null
            // Each user is filed under its type key, and the list for that key is created the
            // first time the key is seen.
            userObserver = Observer<Monarchy.ManagedChangeSet<UserModel>> {changesUser ->
                AzLog.logD(TAG, "==Detect change method==User=")
                userActual?.removeObserver(userObserver!!)
                val userResultSet = changesUser.realmResults
                if (userResultSet != null && userResultSet.size > 0) {
                    for (userM in userResultSet) {
                        user = userM
                        /*Add user here*/

                        if (user != null) {
                            var userType = user?.getUserType()
                            if (userType == null) {
                                userType = Constants.USER.PROVIDER
                            }

                                /*return type group*/
                                if (common.isProviderOrPharmacistOrLabOrImageUser(userType) || userType === Constants.USER.STAFF) {
                                    userType = Constants.USER.BUSINESS_GROUP
                                }
                            if (!mapUser.containsKey(userType)) {
                                mapUser[userType] = ArrayList()
                            }
                            if (user != null) mapUser[userType]?.add(user!!)
                        }
                    }
                } else {
                    AzLog.logD(TAG, "==null-users==not found=")
                }
            }

            userActual?.observeForever(userObserver)
            AzLog.logD(TAG, "==mapUserInfo=" + mapUser.size)
        } catch (exception: Exception) {
            common.showExceptionLog(exception)
        }
        return mapUser
    }

    @Synchronized
    fun getCustomGroup(searchText: String): ArrayList<CustomGroupContactsClass> {

        // Returns custom groups whose grouptitle starts with searchText (ignoring case), sorted by
        // title and gathered by a self-removing observer, as in the user searches.
        var groupContactsClassList = ArrayList<CustomGroupContactsClass>()

        try {
            var groupObserver: Observer<Monarchy.ManagedChangeSet<CustomGroupContactsClass>>?
            val monarchy_custom_grp = Monarchy.Builder().build()
            val customGroupResultSet = monarchy_custom_grp.findAllManagedWithChangesSync { realm ->
                val query = realm.where(CustomGroupContactsClass::class.java)
                query.beginsWith("grouptitle", searchText, Case.INSENSITIVE)
                query.sort("grouptitle", Sort.ASCENDING)
            }
            val results_custom_group = customGroupResultSet
            groupObserver = null

            groupObserver = Observer<Monarchy.ManagedChangeSet<CustomGroupContactsClass>> {changesGroup ->
                AzLog.logD(TAG, "==Detect change method==custom-group=")
                results_custom_group?.removeObserver(groupObserver!!)

                val customGroupList = changesGroup.realmResults
                if ((customGroupList?.size ?: 0) > 0) {
                    /*Add group here*/
                    groupContactsClassList.addAll(customGroupList!!)

                } else {
                    AzLog.logD(TAG, "==null-custom-group==not found=")
                }
            }

            results_custom_group?.observeForever(groupObserver)

            AzLog.logD(TAG, "==listCustomGroupContacts=" + groupContactsClassList.size)
        } catch (exception: Exception) {
            common.showExceptionLog(exception)
        }

        return groupContactsClassList
    }

    @Synchronized
    fun searchProviderBusinessGroups(realm: Realm?, searchText: String): ArrayList<ProviderGroupModel> {
        // Locations whose name or handle starts with searchText, ignoring case; the search is not
        // limited to the current business or to membership.
        val activeRealm = realm ?: getRealmInstance()
        val listCustomGroupContacts = ArrayList<ProviderGroupModel>()
        try {
            val realmQuery = activeRealm.where(ProviderGroupModel::class.java)

            // Add conditions for case-insensitive search
            realmQuery.beginsWith("name", searchText, Case.INSENSITIVE)
            realmQuery.or()
            realmQuery.beginsWith("pririnia_handle", searchText, Case.INSENSITIVE)
            // Sort the results by name in ascending order
            realmQuery.sort("name", Sort.ASCENDING)

            val realmResults = ModelProvider.get().getAnyList(realmQuery)

            if (realmResults != null && realmResults.size > 0) {
                listCustomGroupContacts.addAll(realmResults)
            } else {
                AzLog.logD(TAG, "==null-provider-group==not found=")
            }

            AzLog.logD(TAG, "==listCustomGroupContacts=" + listCustomGroupContacts.size)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

        return listCustomGroupContacts
    }

    @Synchronized
    fun getBussinessgroups(realm: Realm?, userId:Long, isStaffType: Boolean = false): ArrayList<ProviderGroupModel> {
        // Locations that list the given id: as a staff type when isStaffType is set, otherwise as
        // a provider or staff member.
        val activeRealm = realm ?: getRealmInstance()
        val listCustomGroupContacts = ArrayList<ProviderGroupModel>()
        try {
            val realmQuery = activeRealm.where(ProviderGroupModel::class.java)

            if (isStaffType) {
                // Groups that hold the staff type whose staff_type_id is passed
                realmQuery.equalTo("staff_typesList.staff_type_id", userId)
            } else {
                // Groups where the user is a provider or a staff member
                realmQuery.equalTo("providerList.user_id", userId)
                realmQuery.or()
                realmQuery.equalTo("staffList.user_id", userId)
            }

            val realmResults = ModelProvider.get().getAnyList(realmQuery)

            if (realmResults != null && realmResults.size > 0) {
                listCustomGroupContacts.addAll(realmResults)
            } else {
                AzLog.logD(TAG, "==null-provider-group==not found=")
            }

            AzLog.logD(TAG, "==listCustomGroupContacts=" + listCustomGroupContacts.size)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

        return listCustomGroupContacts
    }

    @Synchronized
    fun getStaffType(realm: Realm?,searchText: String): ArrayList<StaffTypeUserData> {
        // Staff types whose title or handle starts with searchText, across all businesses.
        val activeRealm = realm ?: getRealmInstance()
        val listCustomGroupContacts = ArrayList<StaffTypeUserData>()

        try {
            val realmQuery = activeRealm.where(StaffTypeUserData::class.java)
            // Add conditions for case-insensitive search
            realmQuery.beginsWith("title", searchText, Case.INSENSITIVE)
            realmQuery.or()
            realmQuery.beginsWith("pririnia_handle", searchText, Case.INSENSITIVE)
            // Sort the results by title in ascending order
            realmQuery.sort("title", Sort.ASCENDING)

            val realmResults = ModelProvider.get().getAnyList(realmQuery)

            if (realmResults != null && realmResults.size > 0) {
                listCustomGroupContacts.addAll(realmResults)
            } else {
                AzLog.logD(TAG, "==null-provider-stafftype-group==not found=")
            }

            AzLog.logD(TAG, "==listCustomGroupContacts=" + listCustomGroupContacts.size)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

        return listCustomGroupContacts
    }

    @Synchronized
    fun getAllMyBusinessGroupList(realm: Realm?, userIds: String, searchText: String): ArrayList<Any> {
        // Locations of the current business that have a non-null, non-empty handle, match
        // searchText on name or handle, and include the logged-in user as staff or provider.
        val activeRealm = realm ?: getRealmInstance()
        val listCustomGroupContacts = ArrayList<Any>()
        try {
            val businessid = ApplicationClass.self.businessId

            val realmQuery = activeRealm.where(ProviderGroupModel::class.java);

            realmQuery.beginGroup();
            realmQuery.beginsWith("name", searchText, Case.INSENSITIVE)
            realmQuery.or()
            realmQuery.beginsWith("pririnia_handle", searchText, Case.INSENSITIVE)
            realmQuery.endGroup();
            realmQuery.isNotNull("pririnia_handle");
            realmQuery.isNotEmpty("pririnia_handle");
            realmQuery.equalTo("business_id", businessid);
            realmQuery.and()
            realmQuery.beginGroup();
            realmQuery.equalTo("staffList.user_id", Constants.USER_ID?.toLong());
            realmQuery.or();
            realmQuery.equalTo("providerList.user_id", Constants.USER_ID?.toLong());
            realmQuery.endGroup();
            realmQuery.sort("name", Sort.ASCENDING)
            val realmResults = ModelProvider.get().getAnyList(realmQuery)

            if (realmResults != null && realmResults.size > 0) {
                listCustomGroupContacts.addAll(realmResults)
            } else {
                AzLog.logD(TAG, "==null-provider-group==not found=")
            }
            AzLog.logD(TAG, "==listCustomGroupContacts=" + listCustomGroupContacts.size)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

        return listCustomGroupContacts
    }

    @Synchronized
    fun getAllMyBusinessStaffTypes(realm: Realm?, userIds: String, searchText: String): ArrayList<Any> {
        // Staff types of the current business with a non-empty handle whose title or handle starts
        // with searchText.
        val activeRealm = realm ?: getRealmInstance()
        val listCustomGroupContacts = ArrayList<Any>()
        try {
            val businessid = ApplicationClass.self.businessId

            val realmQuery = activeRealm.where(StaffTypeUserData::class.java);

            realmQuery.beginGroup();
            realmQuery.beginsWith("title", searchText, Case.INSENSITIVE)
            realmQuery.or()
            realmQuery.beginsWith("pririnia_handle", searchText, Case.INSENSITIVE)
            realmQuery.endGroup();
            realmQuery.isNotNull("pririnia_handle");
            realmQuery.isNotEmpty("pririnia_handle");
            realmQuery.equalTo("business_id", businessid);
            realmQuery.sort("title", Sort.ASCENDING)
            val realmResults = ModelProvider.get().getAnyList(realmQuery)

            if (realmResults != null && realmResults.size > 0) {
                listCustomGroupContacts.addAll(realmResults)
            } else {
                AzLog.logD(TAG, "==null-stafftype-group==not found=")
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
        return listCustomGroupContacts
    }

    @Synchronized
    fun getAllMyBusinessLocations(realm: Realm?, userIds: String): ArrayList<Any> {
        // Physical locations of the current business where the logged-in user is a provider or
        // staff member; is_physical_location is compared with the string '1'.
        val listCustomGroupContacts = ArrayList<Any>()
        val activeRealm = realm ?: getRealmInstance()
        var filterId: ArrayList<Long?>? = null

        if (userIds.isNotEmpty()) {
            var selectedIds = common.convertCommaSeparatedStringToList(userIds)
            filterId = ArrayList()

            for (selectedId in selectedIds) {
                if (!common.isStringEmpty(selectedId)) {
                    filterId.add(selectedId.toLong())
                }
            }
        }

        val realmQuery = activeRealm.where(ProviderGroupModel::class.java)

        realmQuery.equalTo("business_id", ApplicationClass.self.businessId)

        realmQuery.beginGroup();
        realmQuery.equalTo("providerList.user_id", Constants.USER_ID?.toLong())
        realmQuery.or()
        realmQuery.equalTo("staffList.user_id", Constants.USER_ID?.toLong())
        realmQuery.endGroup();

        realmQuery.equalTo("is_physical_location", "1")

        val realmResults = ModelProvider.get().getAnyList(realmQuery)

        if (realmResults != null && realmResults.size > 0) {
            val list = ModelProvider.get().mRealmModule.realmResultToList(realmResults)
            if (list != null) {
                listCustomGroupContacts.addAll(list)
            }

        }

        return listCustomGroupContacts
    }

    @Synchronized
    fun getAllMyPharmacyBusinessLocations(realm: Realm?): ArrayList<ProviderGroupModel> {
        // Pharmacy locations of the current business where the logged-in user is a provider or
        // staff member, sorted by name; is_pharmacy_location is compared with the string '1'.
        val listCustomGroupContacts = ArrayList<ProviderGroupModel>()
        val activeRealm = realm ?: getRealmInstance()
        val realmQuery = activeRealm.where(ProviderGroupModel::class.java)

        realmQuery.equalTo("business_id", ApplicationClass.self.businessId)

        realmQuery.beginGroup();
        realmQuery.equalTo("providerList.user_id", Constants.USER_ID?.toLong())
        realmQuery.or()
        realmQuery.equalTo("staffList.user_id", Constants.USER_ID?.toLong())
        realmQuery.endGroup();
        realmQuery.equalTo("is_pharmacy_location", "1")
        realmQuery.sort("name");
        val realmResults = ModelProvider.get().getAnyList(realmQuery)

        if (realmResults != null && realmResults.size > 0) {
            val list: List<ProviderGroupModel>? = ModelProvider.get().mRealmModule.realmResultToList(realmResults)
            if (list != null) {
                listCustomGroupContacts.addAll(list)
            }
        }

        return listCustomGroupContacts
    }

    @Synchronized
    fun getProviderInfoBasedOnBusiness(realm: Realm?, businessId: Long): ArrayList<Any> {
        // Collects the providers of every BusinessModel row with this id, skipping any provider
        // that contains already finds in the list.
        val activeRealm = realm ?: getRealmInstance()
        val listCustomGroupContacts = ArrayList<Any>()
        try {

            val realmQuery = activeRealm.where(BusinessModel::class.java);
            realmQuery.equalTo("business_id", businessId);
            val realmResults = ModelProvider.get().getAnyList(realmQuery)
            realmResults?.let {
                for (result in it) {
                    val businessModel = result as BusinessModel
                    result.providerList?.size?.let { it1 ->
                        if (businessModel.providerList != null && it1 > 0) {
                            for (f in businessModel.providerList!!) {
                                if (!listCustomGroupContacts.contains(f))
                                    listCustomGroupContacts.add(f)
                            }
                        }
                    }
                }
            }
            AzLog.logD(TAG, "==listCustomGroupContacts=" + listCustomGroupContacts.size)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

        return listCustomGroupContacts
    }

    @Synchronized
    fun getProviderInfoBasedOnBusinessGroupId(realm: Realm?, userId: Long, businessId: String, groupIds: String): ArrayList<Any> {
        // Collects the providers of the listed location ids without duplicates; groupIds is read
        // as comma-separated numbers.
        val activeRealm = realm ?: getRealmInstance()
        val listCustomGroupContacts = ArrayList<Any>()
        try {

            var filterId: ArrayList<Long>? = null;
            if (groupIds.length > 0) {
                var selectedIds = common.convertCommaSeparatedStringToList(groupIds)
                filterId = ArrayList();

                for (selectedId in selectedIds) {
                    if (!common.isStringEmpty(selectedId)) {
                        filterId.add(selectedId.toLong())
                    }

                }

            }


            val realmQuery = activeRealm.where(ProviderGroupModel::class.java)
            realmQuery.`in`("id", filterId?.toTypedArray())

            val realmResults = ModelProvider.get().getAnyList(realmQuery)
            val realmResults2 = ModelProvider.get().mRealmModule.realmResultToList(realmResults)!! as List<ProviderGroupModel>
            for (result in realmResults2) {
                val groupModel = result
                result.providerList?.size?.let { it1 ->
                    if (groupModel.providerList != null && it1 > 0) {
                        for (f in groupModel.providerList!!) {
                            if (!listCustomGroupContacts.contains(f))
                                listCustomGroupContacts.add(f)
                        }
                    }
                }
            }

            AzLog.logD(TAG, "==listCustomGroupContacts=" + listCustomGroupContacts.size)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

        return listCustomGroupContacts
    }

    @Synchronized
    fun getAppointmentUsersInfo(realm: Realm?, userTypeIds: String, searchText: String): ArrayList<Any> {
        // Passes the logged-in user's id as the exclusion list, in addition to the notEqualTo on
        // user_id inside getOtherContactInfo.
        return getOtherContactInfo(realm, userTypeIds, Constants.USER_ID.toString(), searchText, false)
    }

    /**
     * Exact match on handle, with case kept, together with the user type.
     */
    fun getUserDatafromHandle(realm: Realm?, name: String, userTypeId:Int): UserModel?
    {
        AzLog.logD(TAG, "==getUserModelFromId==")
        val activeRealm = realm ?: getRealmInstance()
        val realmQuery = activeRealm.where(UserModel::class.java)
        realmQuery.equalTo("pririnia_handle", name)
        realmQuery.equalTo("user_type_id", userTypeId)
        return ModelProvider.get().getSingleModel(realmQuery) as UserModel?
    }

    fun isChildUser(realm:Realm, childUserId: Long, loginUserId: Long) : Boolean{
        val realmQuery = realm.where(UserModel::class.java)
        realmQuery.equalTo("user_id", childUserId)
        realmQuery.equalTo("parent_id", loginUserId)
        return ( ModelProvider.get().getSingleModel(realmQuery) as UserModel?) !=null
    }

    /**
     * Matches handle or email ignoring case, narrowed by type when userTypeId is zero or more. The
     * query is sorted by first_name before getSingleModelCopy takes a single match.
     */
    fun getUserInfoByPririniaNameOrEmail(realm: Realm?, searchText: String, userTypeId : Int): UserModel? {
        AzLog.logD(TAG, "==getUserInfoByPririniaNameOrEmail==")
        val activeRealm = realm ?: getRealmInstance()
        val realmQuery = activeRealm.where(UserModel::class.java)

        realmQuery.beginGroup()
        realmQuery.equalTo("pririnia_handle", searchText, Case.INSENSITIVE).or().equalTo("email", searchText, Case.INSENSITIVE)
        realmQuery.endGroup()
        if (userTypeId > -1) {
            AzLog.logD(TAG, "==userTypeId=" + userTypeId)
            realmQuery.and()
            realmQuery.equalTo("user_type_id", userTypeId)
        }
        realmQuery.sort("first_name", Sort.ASCENDING)

        //Fetching user info
        return ModelProvider.get().getSingleModelCopy(activeRealm, realmQuery) as UserModel?
    }

    /**
     * Counts rows for userId whose mobile, email or handle equals one of the comma-separated
     * values. Example: user 7 with email 'x@y' and input 'x@y,z' gives 1; no match gives 0.
     */
    fun getUserDetailsFoundFromString(userId: Long, commaSepString: String): Int {
        AzLog.logD(
            TAG,
            "getUserDetailsFoundFromString-commaSepString==" + commaSepString
        )
        val selectedIds = common.convertCommaSeparatedStringToList(commaSepString)
        val filterIds = ArrayList<String>()

        for (selectedId in selectedIds) {
            if (!common.isStringEmpty(selectedId)) {
                filterIds.add(selectedId)
            }
        }
        val activeRealm = getRealmInstance()
        var realmQuery: RealmQuery<UserModel>? = null
        if (activeRealm != null) {
            realmQuery = activeRealm.where(UserModel::class.java)
        }

        realmQuery = activeRealm.where(UserModel::class.java)
        val strings = arrayOfNulls<String>(filterIds.size)
        filterIds.toArray(strings)

        realmQuery.equalTo("user_id", userId);
        realmQuery.beginGroup();
        realmQuery.`in`("mobile", strings)
        realmQuery.or()
        realmQuery.`in`("email", strings)
        realmQuery.or()
        realmQuery.`in`("pririnia_handle", strings)
        realmQuery.endGroup();
        var realmResults = realmQuery.findAll()
        return realmResults.size
    }

    /**
     * Returns null for a null or empty id list. Otherwise copyFromRealm gives unmanaged copies of
     * the matching users.
     */
    fun getListUserModelFromIdsAsyncCopy(realm: Realm?, listUserIds: ArrayList<Long>?): ArrayList<UserModel>?
    {
        AzLog.logD(TAG, "==getUserModelFromIdAsyncCopy==")

        if (listUserIds != null && listUserIds.size > 0) {
            val activeRealm = realm ?: getRealmInstance()
            val realmQuery = activeRealm.where(UserModel::class.java)
            realmQuery.`in`("user_id", listUserIds.toTypedArray())
            val realmResult = ModelProvider.get().getAnyList(realmQuery)
            val listUser = ArrayList<UserModel>()
            if (realmResult != null) {
                listUser.addAll(activeRealm.copyFromRealm(realmResult))
            }
            return listUser
        }else
            return null
    }

    /**
     * A null id, or an id of 0 or less, returns null without running a query.
     */
    fun getStaffTypeUserDataFromIdAsync(realm: Realm?, staff_type_id: Long?): StaffTypeUserData? {
        AzLog.logD(TAG, "==getStaffTypeUserDataFromId==")
        val staff_type_id1 = staff_type_id ?: 0L
        return if (staff_type_id1 <= 0) {
            null
        } else {
            val activeRealm = realm ?: getRealmInstance()
            val realmQuery = activeRealm.where(StaffTypeUserData::class.java)
            realmQuery.equalTo("staff_type_id", staff_type_id)
            ModelProvider.get().getSingleModel(realmQuery) as StaffTypeUserData?
        }
    }

    /**
     * Used by the sync parsers with the transaction Realm; a null or non-positive id returns null.
     */
    fun getUserModelFromIdAsync(realm: Realm?, user_id: Long?): UserModel? {
        AzLog.logD(TAG, "==getUserModelFromIdAsync==")
        if ((user_id ?: 0L) > 0L) {
            val backgroundRealm = realm ?: getRealmInstance()
            val userModelRealmQuery = backgroundRealm.where(UserModel::class.java)
            userModelRealmQuery.equalTo("user_id", user_id)
            return ModelProvider.get().getSingleModel(userModelRealmQuery) as UserModel?
        }
        return null
    }

    /**
     * Deletes the users whose ids appear in the comma-separated string. Ids are parsed with
     * toIntOrNull, so a piece that is not a number, or too large for Int, becomes null in the in
     * list. deleteAllFromRealm needs an open write transaction on that Realm.
     */
    fun deleteUserManual(realm: Realm? = null, userIds: String) {
        AzLog.logD(TAG, " deleteUserManual - userIds $userIds")
        val backgroundRealm = realm ?: getRealmInstance()
        val userModelRealmQuery =
            backgroundRealm.where(UserModel::class.java).`in`("user_id", userIds.split(",").map {
                it.toIntOrNull()
            }.toTypedArray())
        val list = ModelProvider.get().getAnyList(userModelRealmQuery)
        list?.deleteAllFromRealm()
    }

    fun getUserModelFromIdAsyncCopy(realm: Realm?, user_id: Long?): UserModel? {
        AzLog.logD(TAG, "==getUserModelFromIdAsyncCopy==")
        if ((user_id ?: 0L) > 0L) {
            val backgroundRealm = realm ?: getRealmInstance()
            val userModelRealmQuery = backgroundRealm.where(UserModel::class.java)
            userModelRealmQuery.equalTo("user_id", user_id)
            return ModelProvider.get().getSingleModelCopy(backgroundRealm, userModelRealmQuery) as UserModel?
        }
        return null
    }

    /**
     * Both ids must be positive; the row must then match the user id and have that parent.
     */
    fun getChildUserModelFromIdAsync(realm: Realm?, user_id: Long?, parent_user_id: Long?): UserModel? {
        AzLog.logD(TAG, "==getChildUserModelFromIdAsync==")
        if ((user_id ?: 0L) > 0L && (parent_user_id ?: 0L) > 0L) {
            val backgroundRealm = realm ?: getRealmInstance()
            val userModelRealmQuery = backgroundRealm.where(UserModel::class.java)
            userModelRealmQuery.equalTo("user_id", user_id)
            userModelRealmQuery.equalTo("parent_id", parent_user_id)
            return ModelProvider.get().getSingleModel(userModelRealmQuery) as UserModel?
        }
        return null
    }

    /**
     * The argument is matched against handle or email, ignoring case; an empty value returns null.
     */
    fun getUserByPririniaHandleOrEmail(pririnia_handle: String): UserModel? {
        AzLog.logD(TAG, "==getUserModelFromHandle==")
        if (common.isStringEmpty(pririnia_handle))
            return null
        val backgroundRealm = getRealmInstance()
        val userModelRealmQuery = backgroundRealm.where(UserModel::class.java)
        userModelRealmQuery.equalTo("pririnia_handle", pririnia_handle, Case.INSENSITIVE).or().equalTo("email", pririnia_handle, Case.INSENSITIVE)
        return ModelProvider.get().getSingleModel(userModelRealmQuery) as UserModel?
    }

    fun getProviderGroupModelFromId(realm: Realm?, prviderGroupId: Long?): ProviderGroupModel? {
        AzLog.logD(TAG, "==getProviderGroupModelFromId==")

        if ((prviderGroupId ?: 0L) > 0L) {
            val backgroundRealm = realm ?: getRealmInstance()
            val modelRealmQuery = backgroundRealm.where(ProviderGroupModel::class.java)
            modelRealmQuery.equalTo("id", prviderGroupId)
            return ModelProvider.get().getSingleModel(modelRealmQuery) as ProviderGroupModel?
        }
        return null
    }

    /**
     * Returns locations of the given business, or of any business when the id is null or not
     * positive, that list the logged-in user as staff if the user is staff and as provider
     * otherwise. The results are returned as unmanaged copies.
     */
    fun getOfficeTabLocations(realm: Realm?, businessId: Long?): List<ProviderGroupModel> {
        val backgroundRealm = realm ?: getRealmInstance()
        AzLog.logD(TAG, "==getOfficeTabLocations==")
        val modelRealmQuery = backgroundRealm.where(ProviderGroupModel::class.java)
        if ((businessId ?: 0L) > 0L) {
            modelRealmQuery.equalTo("business_id", businessId)
        }

        if (Constants.USER_TYPE == Constants.USER.STAFF)
            modelRealmQuery.equalTo("staffList.user_id", Constants.USER_ID?.toLong())
        else
            modelRealmQuery.equalTo("providerList.user_id", Constants.USER_ID?.toLong())
        val groupModelList = ModelProvider.get().getAnyList(modelRealmQuery)
        val list: ArrayList<ProviderGroupModel> = arrayListOf()
        if (groupModelList != null)
            list.addAll(backgroundRealm.copyFromRealm(groupModelList))
        return list
    }

    /**
     * Completion gate shared by every response path. On the first passing check of a first sync,
     * it clears isSyncDone and runs fillAllUsersDetails instead of reporting; the replies to that
     * pass call back here, and the next passing check ends the first sync and calls syncDone.
     * Example: when fillAllUsersDetails finds nothing missing, it calls back at once, and since
     * isSyncDone is already false, that call reports done.
     */
    fun syncedCheckAndNotify(realm: Realm?) {
        val backgroundRealm = realm ?: getRealmInstance()
        AzLog.logD(TAG, "isPatient == $isPatient && isOther == $isOther && " +
                "isgroup == $isGroup==syncedCheckAndNotify===isBusinessSynced==$isBusinessSynced == " +
                "isOtherUserProfileSynced == $isOtherUserProfileSynced == " +
                "isStaffSynced == $isStaffSynced == " +
                "isUserProfileSynced==$isUserProfileSynced== $isUserAPiCallCount ==$isStaffTypeApiCall == 0")

        // Every tab flag, the other-profile and staff flags, and both counters at zero or below
        // are required together.
        if (isPatient && isOther && isGroup && isBusinessSynced && isOtherUserProfileSynced && isStaffSynced && isUserAPiCallCount <= 0 && isStaffTypeApiCall <= 0) {
            if (isFirstSynced && isSyncDone) {
                isSyncDone = false
                fillAllUsersDetails(backgroundRealm)
                return
            }
            // Outside a first sync, every passing check reports done again, because only
            // firstSyncAddressBook(true) resets the flags.
            isFirstSynced = false
            iSyncListener?.syncDone()
        }
    }

    /**
     * Copies the query result into an ArrayList; a null result yields an empty list.
     */
    fun getUserHasQuickReferralPrivilege(type: String, userIds: String, searchText: String, columnName: String): ArrayList<Any> {
        val dataList = arrayListOf<Any>()
        getUserHasQuickReferralPrivilegeData(type, userIds, searchText, columnName)?.let {
            dataList.addAll(it)
        }
        AzLog.logD("=getUserHasQuickReferralPrivilege=", "=listPrivilegeProvider=${dataList.size}")
        return dataList
    }

    /**
     * Lists active users of the types in type, sorted by type, prefix, names, email and handle. A
     * non-empty search matches prefix, names, email or handle by prefix, and columnName, when
     * given, must equal 1. The list is assigned by an observer that detaches after its first
     * result.
     */
    @Synchronized
    fun getUserHasQuickReferralPrivilegeData(type: String?, userIds: String?, searchText: String, columnName: String): List<Any>? {
        var list: MutableList<Any>? = mutableListOf()
        var userTypeIdList: List<Int>? = null
        var input = userIds?.replace("^(,|\\s)*|(,|\\s)*$".toRegex(), "")?.replace("(\\,\\s*)+".toRegex(), ",")
        input = type?.replace("^(,|\\s)*|(,|\\s)*$".toRegex(), "")?.replace("(\\,\\s*)+".toRegex(), ",")
        // type must be a non-empty comma-separated list of integers, because parseInt throws on
        // any other piece.
        userTypeIdList = input?.split(",")?.map { Integer.parseInt(it) }
        var queryInfo =""
        var escapedSearchText = searchText
        if (escapedSearchText.contains("'")) {
            escapedSearchText = escapedSearchText.replace("'", "''")
        }
        var monarchy: Monarchy? = Monarchy.Builder().build()
        var stringMonarchyLiveData: LiveData<Monarchy.ManagedChangeSet<UserModel>>? = null
        var observer: Observer<Monarchy.ManagedChangeSet<UserModel>>? = null
        // The observer detaches itself after the first result has been delivered
        observer = Observer {monarchySet ->
            if (stringMonarchyLiveData != null) {
                stringMonarchyLiveData!!.removeObserver(observer!!)
            }
            list = monarchySet.realmResults?.toMutableList()
            AzLog.logD("AddressBookDbHelper", "getUserHasQuickReferralPrivilegeData-query: $queryInfo")
        }
        stringMonarchyLiveData = monarchy!!.findAllManagedWithChangesSync { realmBack ->
            val query: RealmQuery<UserModel> = realmBack.where(UserModel::class.java)
            query.equalTo("status", 1)
            if (escapedSearchText != ""){
                query.beginGroup()
                query.beginsWith("prefix", searchText, Case.INSENSITIVE).or()
                    .beginsWith("first_name", searchText, Case.INSENSITIVE).or()
                    .beginsWith("last_name", searchText, Case.INSENSITIVE).or()
                    .beginsWith("email", searchText, Case.INSENSITIVE).or()
                    .beginsWith("pririnia_handle", searchText, Case.INSENSITIVE)
                query.endGroup()
            }
            // user_type_id is restricted to the ids parsed from type.
            query.`in`("user_type_id", userTypeIdList?.toTypedArray())
            if (!common.isStringEmpty(columnName)){
                query.equalTo(columnName, 1)
            }
            query.sort(arrayOf("user_type_id", "prefix", "first_name", "last_name", "email", "pririnia_handle"),
                arrayOf(Sort.ASCENDING, Sort.ASCENDING, Sort.ASCENDING, Sort.ASCENDING, Sort.ASCENDING, Sort.ASCENDING)
            )
        }
        if (stringMonarchyLiveData != null && observer != null) {
            stringMonarchyLiveData.observeForever(observer)
        }
        AzLog.logD("AddressBookDbHelper", "getUserHasQuickReferralPrivilegeData-query: $queryInfo")

        return list
    }

    /**
     * Finds businesses that have a staff type titled 'Customer Support' (ignoring case) with a
     * non-empty handle, one per business_id through distinct. Those businesses are returned as
     * unmanaged copies sorted by name, or null when none exist.
     */
    fun getContactSupportBusinessCopy(realm: Realm?):ArrayList<BusinessModel>? {
        val backgroundRealm = realm ?: getRealmInstance()
        val contactSupportQuery = backgroundRealm.where(StaffTypeUserData::class.java)
        contactSupportQuery.equalTo("title", "Customer Support", Case.INSENSITIVE)
        contactSupportQuery.isNotNull("pririnia_handle")
        contactSupportQuery.isNotEmpty("pririnia_handle")
        contactSupportQuery.distinct("business_id")
        val list = ModelProvider.get().getAnyList(contactSupportQuery)
        if ((list?.size ?: 0) > 0){
            val businessIds = arrayListOf<Long>()
            list!!.forEach {
                businessIds.add((it as StaffTypeUserData?)?.business_id ?: 0L)
            }
            val businessQuery = backgroundRealm.where(BusinessModel::class.java)
            businessQuery.`in`("business_id", businessIds.toTypedArray())
            businessQuery.sort("business_name")
            val businessList = ModelProvider.get().getAnyList(businessQuery)
            val dataList: ArrayList<BusinessModel> = arrayListOf()
            if (businessList != null) {
                dataList.addAll(backgroundRealm.copyFromRealm(businessList))
                return dataList
            }
        }
        return null
    }

    /**
     * Returns the 'Customer Support' staff type with a non-empty handle for one business.
     */
    fun getContactSupportStaffTypeUserDataFromBusinessId(realm: Realm?, businessId: Long): StaffTypeUserData? {
        val backgroundRealm = realm ?: getRealmInstance()
        val contactSupportQuery = backgroundRealm.where(StaffTypeUserData::class.java)
        contactSupportQuery.equalTo("business_id", businessId)
        contactSupportQuery.equalTo("title", "Customer Support", Case.INSENSITIVE)
        contactSupportQuery.isNotNull("pririnia_handle")
        contactSupportQuery.isNotEmpty("pririnia_handle")
        return ModelProvider.get().getSingleModel(contactSupportQuery) as StaffTypeUserData?
    }

    /**
     * Every method that accepts a nullable Realm falls back to this shared instance.
     */
    fun getRealmInstance(): Realm {
        return RealmManager.self.realmInstance
    }

    /**
     * Holds the shared instance that is reached through self or getSelf.
     */
    companion object {
        internal var mSelf: AddressBookProcess? = null
        @get:JvmName("selfInstance") val self: AddressBookProcess get() = getSelf()

        /**
         * Creates the shared instance on first use and returns the same one after that.
         */
        fun getSelf(): AddressBookProcess {
            if (mSelf == null)
                mSelf = AddressBookProcess()
            return mSelf ?: AddressBookProcess()
        }

        /**
         * Always replaces the shared instance with a new one bound to the context. Flags, counters
         * and listeners of the previous instance are not carried over, and setListener must be
         * called again on the new instance for network callbacks to reach it.
         */
        fun getSelf(mContext: Context): AddressBookProcess {
            mSelf = AddressBookProcess()
            mSelf?.setContext(mContext)
            return mSelf ?: AddressBookProcess()
        }
    }
}
