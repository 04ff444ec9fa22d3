/*
 * Runs online message searches and pages through their results, exposing them as flows and
 * LiveData. searchMessage posts a map as the request body; a new search clears the list and
 * counters and remembers its map, while getMessages reuses that map with a thread id and t_sync_id
 * cursor to fetch the next page. Replies arrive through the INetworkCallBack methods registered in
 * init under classUID, so onDestroy must unregister. parseMessageSearchResponse merges each page
 * into listMessages, marks runs of messages from the same sender, resolves sender details through
 * per-type caches and publishes the list sorted by descending message_id.
 */
package com.pririnia.main.thread.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pririnia.extensions.resErrorToJson
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.base.BaseViewModel
import com.pririnia.main.thread.messagemodel.MessageModel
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

class OnlineMessageSearchViewModel : BaseViewModel(), INetworkCallBack {
    private var TAG = OnlineMessageSearchViewModel::class.simpleName
    /**
     * Key under which this instance is registered with RetrofitManager and passed to each
     * RetrofitCallback, so replies are routed back here.
     */
    private val classUID = Constants.CLASS_UNIQUE_ID.onlineMessageSearchViewModel
    private val _azApiResult = MutableLiveData<AzApiResult<Any?>>()
    val azApiResult: LiveData<AzApiResult<Any?>> = _azApiResult
    /**
     * clear and addAll change the list in place and emit nothing; collectors see a change only
     * when parsing assigns a new list that differs by equals from the current one.
     */
    val listMessages = MutableStateFlow<ArrayList<MessageModel>>(arrayListOf())
    /**
     * Cache of user lookups keyed by user id; this class never clears it, so it outlives single
     * searches.
     */
    var participantHashMap = HashMap<Long, Any?>()
    /**
     * Staff type and provider group caches, used only when the logged-in user is a patient.
     */
    private val staffTypeHashMap = HashMap<Long, Any?>()
    private val providerGroupHashMap = HashMap<Long, Any?>()
    val totalMessageCount: MutableStateFlow<Int> = MutableStateFlow(0)
    /**
     * Cursor for the next page; 0 means no further page, set on a new search, on a page of 9 or
     * fewer messages and on any failure.
     */
    val t_sync_id: MutableStateFlow<Long> = MutableStateFlow(0)
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    init {
        // Without this registration no reply reaches onResponse, onResponseError or onException.
        RetrofitManager.self.setNetworkCallback(this, classUID)
    }


    // Parameters of the last new search (not of its later pages)
    private var lastSearchMap: Map<*, *>? = null

    /**
     * Asks for the next page of the last search: the same parameters with the thread id and the
     * t_sync_id cursor of the page before. The page is appended to the list.
     */
    fun getMessages(threadId: Long, showLoading: Boolean, tSyncId: Long) {
        // Copies the map so lastSearchMap is not changed; with no earlier search only thread_id
        // and t_sync_id are sent.
        val map = HashMap<Any?, Any?>(lastSearchMap ?: emptyMap<Any?, Any?>())
        map["thread_id"] = threadId
        map["t_sync_id"] = tSyncId
        // loadFromTop true keeps the current list and counters and leaves lastSearchMap as the
        // first page's map.
        searchMessage(map, showLoading, true)
    }

    fun searchMessage(map: Map<*, *>, showLoading: Boolean = true, loadFromTop: Boolean = false) {
        // A new search is remembered, so getMessages can ask for its next page.
        if (!loadFromTop) lastSearchMap = map
        // With showLoading false no Loading state is posted and isLoading keeps its value.
        if (showLoading) {
            _azApiResult.value = AzApiResult.Loading()
            _isLoading.value = true
        }
        if(!loadFromTop) {
            listMessages.value.clear()
            totalMessageCount.value = 0
            t_sync_id.value = 0L
        }
        // If the service is null the call is skipped and no callback arrives.
        RetrofitUtil.self.iRetrofitApiService?.apiCallCommon(
            Constants.URL.searchOnlineMessage,
            RetrofitUtil.self.getRequestBody(
                null,
                RetrofitUtil.self.getJsonDataFromMap(map)
            )
        )?.enqueue(
            RetrofitCallback(
                classUID,
                Constants.REQUEST_QUEUE_TAG.MESSAGE_SEARCH
            )
        )
    }


    /**
     * Every reply is published as Success whatever its tag; only MESSAGE_SEARCH replies are parsed
     * into the list.
     */
    override fun onResponse(tag: String?, response: Any?) {
        _isLoading.value = false
        _azApiResult.value = AzApiResult.Success(response, tag)
        AzLog.logD(TAG, tag + "<< tag - onResponse--tag-- " + tag)
        if (tag == Constants.REQUEST_QUEUE_TAG.MESSAGE_SEARCH) {
            if (response is JSONObject || response is String) run {
                parseMessageSearchResponse(response)
            }
        }
    }

    private fun parseMessageSearchResponse(response: Any?) {
        try {
            val jsonResponse = common.converToPojo(
                response.toString(),
                GsonSearchMessageObjectData::class.java
            ).data
            // Elvis binds tighter than >, so this reads (size ?: 0) > 9: a page of 10 takes the
            // response cursor (0 if null), a page of 9 gives 0.
            this.t_sync_id.value = if (jsonResponse?.messages?.size?: 0 > 9) jsonResponse?.t_sync_id ?: 0L else 0L
            if (jsonResponse != null && (jsonResponse.messages?.size ?: 0) > 0) {
                // The total can only grow; a smaller total on a later page is ignored.
                if ((jsonResponse.total?.toInt() ?: 0) >= totalMessageCount.value){
                    totalMessageCount.value = jsonResponse.total?.toInt() ?: 0
                }
                // messages is non-null here because its size was checked above.
                listMessages.value.addAll(jsonResponse.messages!!)
                if (listMessages.value.size > 1) {
                    // Ascending order lets each message be compared with the one before it; the
                    // whole accumulated list is reprocessed on every page.
                    listMessages.value.sortBy { it.message_id }
                }
                if (listMessages.value.size > 0) {
                    var tempPrevMessageModel: MessageModel?
                    var tempMessageModel: MessageModel? = null
                    val tempMessageList = ArrayList<MessageModel>()
                    val addressBookProcess = AddressBookProcess.self
                    for (messageModel in listMessages.value) {
                        tempPrevMessageModel = tempMessageModel
                        tempMessageModel = messageModel
                        // Consecutive messages from the same group, staff type or user are marked as one run
                        if (messageModel.provider_group_id?:0L > 0L && tempPrevMessageModel?.provider_group_id == messageModel.provider_group_id) {
                            messageModel.isSameUser = true
                        } else if (messageModel.staff_type_id?: 0L > 0L && tempPrevMessageModel?.staff_type_id == messageModel.staff_type_id) {
                            messageModel.isSameUser = true
                        } else {
                             // The first message has no previous one, so it is never marked.
                             messageModel.isSameUser = messageModel.user_id?: 0L > 0L && tempPrevMessageModel?.user_id == messageModel.user_id
                        }
                        // Only the first message of a run gets its sender resolved.
                        if (!messageModel.isSameUser) {
                            val userId = messageModel.user_id
                            // If USER_ID is null, !! throws and the catch below logs it, leaving
                            // the appended page unprocessed and the list not reassigned.
                            val loginUserId = Constants.USER_ID!!.toLong()
                            if (userId == null || userId != loginUserId) {
                                processMessageModel(
                                    messageModel,
                                    participantHashMap,
                                    addressBookProcess
                                )
                            }
                        }
                        // Links point to the previous message in ascending message_id order, even
                        // after the final sort.
                        messageModel.mPrevMessageModel = tempPrevMessageModel
                        tempMessageList.add(messageModel)
                    }
                    if (tempMessageList.size > 1) {
                        // Sorted the other way before publishing, so the largest message_id comes
                        // first.
                        tempMessageList.sortByDescending { it.message_id }
                    }
                    listMessages.value = tempMessageList
                }
            }else{
                // An empty or missing page leaves the list unchanged; the cursor was already set
                // to 0 above.
                listMessages.value.addAll(ArrayList())
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
            listMessages.value.addAll(ArrayList())
        }
    }


    /**
     * For patient users tries staff type, then provider group, then user, setting
     * mAnyStaffLocation or mTempUserModel; for others only the user is looked up.
     */
    fun processMessageModel(
        mMessageModel: MessageModel,
        participantHashMap: HashMap<Long, Any?>,
        mAddressBookProcess: AddressBookProcess
    ) {
        // Returns the cached participant for the id, loading and caching it on a miss
        fun <T> updateParticipant(
            participantHashMap: HashMap<Long, Any?>,
            id: Long?,
            block: () -> T?
        ): T? {
            // A null or non-positive id returns null without calling the loader.
            val participantId = id ?: 0L
            if (participantId <= 0L) return null
            @Suppress("UNCHECKED_CAST")
            return participantHashMap[participantId] as T? ?: block()?.also {
                participantHashMap[participantId] = it
            }
        }

        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            mMessageModel.staff_type_id?.takeIf { it > 0 }?.let { staffTypeId ->
                updateParticipant(staffTypeHashMap, staffTypeId) {
                    mAddressBookProcess.getStaffTypeUserDataFromIdAsync(null, staffTypeId)
                }?.let {
                    mMessageModel.mAnyStaffLocation = it
                    // Returns from processMessageModel, so a resolved staff type skips the
                    // provider group and user lookups.
                    return
                }
            }

            val updatedProviderGroup = mMessageModel.provider_group_id?.takeIf { it > 0 }?.let { providerGroupId ->
                updateParticipant(providerGroupHashMap, providerGroupId) {
                    mAddressBookProcess.getProviderGroupModelFromId(null, providerGroupId)
                }?.let {
                    mMessageModel.mAnyStaffLocation = it
                    true
                }
            } ?: false

            // The user lookup runs only when no provider group was resolved.
            if (!updatedProviderGroup) {
                mMessageModel.user_id?.takeIf { it > 0 }?.let { userId ->
                    updateParticipant(participantHashMap, userId) {
                        mAddressBookProcess.getUserModelFromIdAsync(null, userId)
                    }?.let {
                        // A cached value that is not a UserModel sets mTempUserModel to null.
                        mMessageModel.mTempUserModel = it as? UserModel
                    }
                }
            }
        } else {
            mMessageModel.user_id?.takeIf { it > 0 }?.let { userId ->
                updateParticipant(participantHashMap, userId) {
                    mAddressBookProcess.getUserModelFromIdAsync(null, userId)
                }?.let {
                    mMessageModel.mTempUserModel = it as? UserModel
                }
            }
        }
    }

    override fun onResponseError(tag: String?, error: ResponseError, statusCode: Int) {
        _isLoading.value = false
        // The cursor is reset only for search requests, while the Error state is posted for every
        // tag.
        _azApiResult.value = AzApiResult.Error(error, tag, statusCode)
        try {
            AzLog.logE(
                TAG,
                tag + "<< tag - onResponseError"
            )
            if (tag == Constants.REQUEST_QUEUE_TAG.MESSAGE_SEARCH) {
                t_sync_id.value = 0
                // The error body is read only to log it.
                val response = error.errorResponse.errorBody()?.string().resErrorToJson()
                AzLog.logE(
                    TAG,
                    tag + "<< tag - onResponseError -- response " + response
                )
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

    }

    override fun onException(tag: String?, ex: Exception) {
        _isLoading.value= false
        _azApiResult.value = AzApiResult.Error(ex, tag)
        // Any exception ends paging, whatever the tag.
        t_sync_id.value = 0
        AzLog.logE(TAG, tag + "<< tag - onException>>" + ex.message)
    }

    fun onDestroy() {
        // Undoes the registration made in init; without it RetrofitManager keeps a reference to
        // this instance.
        RetrofitManager.self.unregisterNetworkCallback(this, classUID)
    }
}
