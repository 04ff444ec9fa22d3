/*
 * Fetches the replies of a thread from the server and exposes them, with a loading flag, a total
 * count and a paging sync id, as flows for the screen. The instance registers itself with
 * RetrofitManager under classUID in init, and onDestroy removes that registration.
 * callGetReplayMessagesList posts the request, and the INetworkCallBack handlers take its outcome.
 * On success the JSON is parsed and merged with the messages already held. Each message's sender
 * is then resolved through AddressBookProcess, using participantHashMap as a cache, and the result
 * is published as a new list.
 */
package com.pririnia.main.thread.replay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pririnia.extensions.resErrorToJson
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.base.BaseViewModel
import com.pririnia.main.thread.messagemodel.MessageModel
import com.pririnia.main.thread.search.GsonSearchMessageObjectData
import com.pririnia.main.user.UserModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import org.json.JSONObject

class ReplayInThreadMessagesListViewModel : BaseViewModel(), INetworkCallBack {

    private var TAG = ReplayInThreadMessagesListViewModel::class.simpleName
    /**
     * The same key is used to register and unregister the callback and in every RetrofitCallback
     * this class creates.
     */
    private val classUID = Constants.CLASS_UNIQUE_ID.replayInThreadMessagesListViewModel

    /**
     * Every callback writes a Success or Error here, whatever its tag.
     */
    private val _azApiResult = MutableLiveData<AzApiResult<Any>>()
    val azApiResult: LiveData<AzApiResult<Any>> = _azApiResult

    val listMessages = MutableStateFlow(ArrayList<MessageModel>())
    /**
     * Ids of staff types, provider groups and users share this one map as keys. It is never
     * cleared, so cached entries outlive reloads.
     */
    var participantHashMap: HashMap<Long, Any> = hashMapOf()
    /**
     * Holds the largest total seen since the last reset.
     */
    val totalMessageCount = MutableStateFlow(0)
    /**
     * Zero means there is no sync id to continue paging from.
     */
    val t_sync_id = MutableStateFlow(0L)

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    init {
        RetrofitManager.self.setNetworkCallback(this, classUID)
    }

    /**
     * The map is sent as the JSON body. With loadFromTop true the current list and counts are
     * kept, so the new page is merged into them.
     */
    fun callGetReplayMessagesList(
        map: MutableMap<String, Any>, showLoading: Boolean = true, loadFromTop: Boolean = false
    ) {
        // With showLoading false, isLoading is left unchanged.
        if (showLoading) {
            _azApiResult.value = AzApiResult.Loading()
            _isLoading.value = true
        }
        if (!loadFromTop) {
            // The flow's value is replaced with an empty list, so collectors see the list cleared.
            listMessages.value = ArrayList()
            totalMessageCount.value = 0
            t_sync_id.value = 0
        }
        // If the service is null, no request is made and no callback follows.
        RetrofitUtil.self.iRetrofitApiService?.apiCallCommon(
            Constants.URL.activeThreadsList,
            RetrofitUtil.self.getRequestBody(null, RetrofitUtil.self.getJsonDataFromMap(map))
        )?.enqueue(RetrofitCallback(classUID, Constants.REQUEST_QUEUE_TAG.THREAD_REPLAY_MESSAGES_LIST))
    }

    /**
     * Loading is cleared and Success is posted before parsing, for any tag.
     */
    override fun onResponse(tag: String?, response: Any?) {
        _isLoading.value = false
        _azApiResult.value = AzApiResult.Success(response, tag)
        AzLog.logD(TAG, "$tag<< tag - onResponse--tag-- $tag")
        if (tag == Constants.REQUEST_QUEUE_TAG.THREAD_REPLAY_MESSAGES_LIST) {
            // Other response types are still posted as Success but are not parsed.
            if (response is JSONObject || response is String) {
                parseThreadReplayMessagesResponse(response)
            }
        }
    }

    private fun parseThreadReplayMessagesResponse(response: Any?) {
        try {
            val searchMessagesObjectData = getCommon().converToPojo(
                response.toString(),
                GsonSearchMessageObjectData::class.java
            )

            val searchMessageData = searchMessagesObjectData.data
            // The sync id is kept for paging only when more than nine messages came back
            t_sync_id.value = if ((searchMessageData?.messages?.size ?: 0) > 9)
                // For example, 10 messages take the server's t_sync_id, while 9 messages set it to
                // 0.
                searchMessageData?.t_sync_id ?: 0 else 0

            if ((searchMessageData?.messages?.size ?: 0) > 0) {
                // total messages count
                if ((searchMessageData?.total?.toInt() ?: 0) >= totalMessageCount.value) {
                    totalMessageCount.value = searchMessageData?.total?.toInt() ?: 0
                }

                // Pages are appended without removing duplicates, then ordered by sort_order. They go
                // into a copy: a list equal to the flow's own value would not be emitted to the screen.
                val merged = ArrayList(listMessages.value).apply { addAll(searchMessageData?.messages!!) }
                if (merged.size > 1) {
                    // sortBy is stable, so messages with equal sort_order keep their merge order.
                    merged.sortBy { it.sort_order }
                }

                if (merged.size > 0) {
                    val tempListMessages = arrayListOf<MessageModel>()
                    val addressBookProcess: AddressBookProcess = AddressBookProcess.self
                    // Messages kept from earlier pages are processed again and mutated in place,
                    // but their lookups hit the cache.
                    for (mModel in merged) {
                        processMessageModel(mModel, participantHashMap, addressBookProcess)
                        tempListMessages.add(mModel)
                    }

                    if (tempListMessages.size > 1) {
                        tempListMessages.sortBy { it.sort_order }
                    }
                    // A new list instance is assigned, so collectors receive it.
                    listMessages.value = tempListMessages
                }
            } else {
                val tempListMessages = arrayListOf<MessageModel>()
                listMessages.value.addAll(tempListMessages)
            }

        } catch (e: Exception) {
            // t_sync_id may already have been updated from this response when a later step throws.
            getCommon().showExceptionLog(e)
            val tempListMessages = arrayListOf<MessageModel>()
            listMessages.value.addAll(tempListMessages)
        }
    }

    /**
     * Returns null without lookup when id is null or not positive. Otherwise it returns the cached
     * value if it is of type T, or calls callback and caches any non-null result.
     */
    private inline fun <reified T : Any> updateParticipant(
        map: HashMap<Long, Any>, id: Long?, callback: () -> T?
    ): T? {
        val localId = id ?: 0L
        return if (localId <= 0) {
            null
        } else {
            // Because this is a safe cast, an entry of another type gives null, and the callback's
            // result then replaces it. For example, a user cached under id 7 is overwritten by
            // staff type 7.
            @Suppress("UNCHECKED_CAST") var returnValue = map[localId] as? T
            if (returnValue == null) {
                returnValue = callback.invoke()
                if (returnValue != null) {
                    map[localId] = returnValue
                }
            }
            returnValue
        }
    }

    /**
     * Sets mAnyStaffLocation from the first staff type or provider group hit, for patients only,
     * and returns early. Otherwise it falls through to the user lookup, which sets mTempUserModel.
     */
    fun processMessageModel(
        mMessageModel: MessageModel,
        participantHashMap: HashMap<Long, Any>,
        mAddressBookProcess: AddressBookProcess
    ) {
        // For patients the sender is resolved from staff type, then provider group, then user
        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            val staffTypeId = mMessageModel.staff_type_id
            // An id of zero or below counts as absent. For example, 0 skips the staff type lookup.
            val sTypeId = if (staffTypeId?.let { it <= 0 } == true) null else staffTypeId
            if (sTypeId != null) {
                val data = updateParticipant(
                    participantHashMap, sTypeId
                ) { mAddressBookProcess.getStaffTypeUserDataFromIdAsync(null, sTypeId) }
                if (data != null) {
                    mMessageModel.mAnyStaffLocation = data; return
                }
            }
            val provGroupId = mMessageModel.provider_group_id
            val pgId = if (provGroupId?.let { it <= 0 } == true) null else provGroupId
            if (pgId != null) {
                val data = updateParticipant(
                    participantHashMap, pgId
                ) { mAddressBookProcess.getProviderGroupModelFromId(null, pgId) }
                if (data != null) {
                    mMessageModel.mAnyStaffLocation = data; return
                }
            }
        }

        val usrId = mMessageModel.user_id
        val usrIdLocal = if (usrId?.let { it <= 0 } == true) null else usrId
        if (usrIdLocal != null) {
            val data = updateParticipant(
                participantHashMap, usrIdLocal
            ) { mAddressBookProcess.getUserModelFromIdAsync(null, usrIdLocal) }
            // A cached value that is not a UserModel leaves mTempUserModel null.
            if (data != null) mMessageModel.mTempUserModel = data as? UserModel
        }
    }

    /**
     * Loading is cleared and the Error is posted before anything in the try can fail.
     */
    override fun onResponseError(tag: String?, error: ResponseError, statusCode: Int) {
        _isLoading.value = false
        _azApiResult.value = AzApiResult.Error(error, tag, statusCode)
        try {
            AzLog.logE(TAG, "$tag<< tag - onResponseError")
            if (tag == Constants.REQUEST_QUEUE_TAG.THREAD_REPLAY_MESSAGES_LIST) {
                // For this tag, the sync id goes back to 0, as after a short page.
                t_sync_id.value = 0
                val errorJson = error.errorResponse.errorBody()?.string().resErrorToJson()
                AzLog.logE(TAG, "$tag<< tag - onResponseError -- response $errorJson")
            }
        } catch (e: Exception) {
            getCommon().showExceptionLog(e)
        }
    }

    /**
     * Unlike onResponseError, this resets t_sync_id for every tag.
     */
    override fun onException(tag: String?, ex: Exception) {
        _isLoading.value = false
        _azApiResult.value = AzApiResult.Error(ex, tag)
        t_sync_id.value = 0
        AzLog.logE(TAG, "$tag<< tag - onException>>${ex.message}")
    }

    /**
     * Uses the same classUID as the registration made in init.
     */
    fun onDestroy() {
        // region ---------------- NETWORK DESTROY --------------------
        RetrofitManager.self.unregisterNetworkCallback(this, classUID)
        // endregion ---------------- NETWORK DESTROY --------------------
    }
}
