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

class AddressBookProcess: INetworkCallBack {
    var TAG: String? = AddressBookProcess::class.simpleName

    var common = Common.self
    var classUID = Constants.CLASS_UNIQUE_ID.addressBookProcess
    val mRetrofitUtil = RetrofitUtil.self
    var dataHandlerListener: DataHandlerListener? = null        // Response to Data Process Handler
    var iRefreshListener: IRefreshListener? = null              // Response to UI Handler
    private var mSelf: AddressBookProcess? = null
    var apiHandlerListener: INetworkCallBack? = null
    var iSyncListener : ISyncListener? = null
    var mContext: Context? = null
    val eventBusHandler = EventBusHandler.self
    var listSelectedAdressBookAnyModel: ArrayList<Any>? = null
    var dataSyncActivity: DataSyncActivity?=null

    var isFirstSynced = false

    var isBusinessSynced = false
    var isPatient = false
    var isOther = false
    var isGroup = false
    var isUserAPiCallCount = 0
    var isStaffTypeApiCall = 0

    var isUserProfileSynced = true
    var isOtherUserProfileSynced = true
    var isStaffSynced = true

    var isSyncDone = true

    fun setContext(mContext: Context) {
        this.mContext = mContext
    }

    fun isFirstSync(isFirstSynced: Boolean) {
        this.isFirstSynced = isFirstSynced
    }

    /**
     * The network callback is only registered when a context is given, so replies for classUID
     * reach this object. removeListener undoes this.
     */
    fun setListener(mContext: Context?) {
        if (mContext != null) {
            RetrofitManager.self.setNetworkCallback(this, classUID)
        }
        if (mContext is DataSyncActivity) {
            this.dataSyncActivity = mContext as DataSyncActivity

        }
    }

    fun setRefreshListener(iSyncListener: ISyncListener?) {
        this.iSyncListener = iSyncListener
    }

    fun setDatabseListener(dataHandlerListener: DataHandlerListener?) {
        this.dataHandlerListener = dataHandlerListener
    }

    fun setApiListener(mApiHandlerListener: INetworkCallBack?) {
        this.apiHandlerListener = mApiHandlerListener
    }

    fun removeListener() {
        RetrofitManager.self.unregisterNetworkCallback(this, classUID)
    }

    /**
     * Database results are logged and then forwarded to dataHandlerListener. If no listener is
     * set, they are only logged.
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
     * A LAST_UPDATE resets all sync flags and counters before any request is queued. A SYNC_UPDATE
     * keeps the current state.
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
            isSyncDone = true
        }
        CallAddressBookAllTabRequest(realmInstance, if (isLastUpdate) Constants.API_REQUEST_FLAG.LAST_UPDATE else Constants.API_REQUEST_FLAG.SYNC_UPDATE)
    }

    fun refreshTabs(realm: Realm?, isLastUpdate: Boolean, mAny: Any, iRefreshListener: IRefreshListener?) {
        // When offline, nothing is sent and the previous iRefreshListener is kept.
        if (common.isOnline(false)) {
            this.iRefreshListener = iRefreshListener
            var sync =
                if (isLastUpdate) Constants.API_REQUEST_FLAG.LAST_UPDATE else Constants.API_REQUEST_FLAG.SYNC_UPDATE
            // If mAny is neither a TAB_PATIENT nor a TAB_PROVIDER, no request is sent.
            if (mAny is AddressBookUtility.TAB_PATIENT) {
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
        val arrReqList = ArrayList<Any>()
        // USER_TYPE decides which tab set is requested. Each enum value gets exactly one request.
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

        // All requests are queued at once without waiting on each other, and each is limited to
        // API_MAX_TRY_1. Replies arrive through the callback registered under classUID.
        for (index in arrReqList) {
            // This cast holds because arrReqList only receives maps from
            // callAddressBookTabRequest.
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

    fun callAddressBookTabRequest(
        realm: Realm?,
        flag: String,
        tab: String
    ): MutableMap<String, Any> {
        //Get And Set Sync Date
        var syncDate = ""
        // The stored sync date is only looked up for SYNC_UPDATE, compared ignoring case. For any
        // other flag, sync_date is sent as an empty string.
        if (flag.equals(
                Constants.API_REQUEST_FLAG.SYNC_UPDATE,
                true
            )
        ) {
            // Each tab keeps its own sync date under a key built from the tab and the endpoint,
            // for example "<tab>-<addressBook URL>". When no realm is given, realmInstance is
            // used.
            syncDate = SyncUtility.self.getSyncDate(
                realm ?: realmInstance,
                tab + "-" + Constants.URL.addressBook
            )
            AzLog.logD(TAG, "syncDate - $syncDate")
        }

        val reqMap = mutableMapOf<String, Any>()
        // Common params go in first, so tab, sync_date, REQUEST_TAG and user_id overwrite any
        // common keys with the same name.
        reqMap.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        reqMap["tab"] = tab
        reqMap["sync_date"] = syncDate
        // The tag joins the list tag and the tab name with "|", so each reply can be matched to
        // its tab. It is passed to RetrofitCallback and is not changed when sync_date is blanked.
        reqMap["REQUEST_TAG"] = Constants.REQUEST_QUEUE_TAG.ADDRESS_BOOK_LIST + "|" + tab
        // When USER_ID is null, 0L is sent instead.
        reqMap["user_id"] = Constants.USER_ID ?: 0L
        return reqMap
    }

    fun callAddressBookSyncAnyTab(
        flag: String,
        tabName: String,
        isAllSync: Boolean = false
    ) {
        // When offline, no request is sent and there is no callback.
        if (common.isOnline(false)) {
            val realm: Realm? = RealmManager.self.realmInstance

            val sendReqMap = callAddressBookTabRequest(realm, flag, tabName)
            val jsonReqMap = mRetrofitUtil.getJsonDataFromMap(sendReqMap)
            // A full sync blanks sync_date on the map that is actually sent. This overrides the
            // stored date looked up for SYNC_UPDATE.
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

}
