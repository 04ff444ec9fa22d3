/*
 * Holds the pinned-message state for one thread screen and the popup used to title a pin.
 * getPinMessageListFromDb attaches a Monarchy live query, whose observer republishes the rows into
 * listPinMessage and totalResult. syncPinMessages and callSetAsUnpinMessage send requests, and the
 * results come back through the INetworkCallBack methods, which write changes through
 * DBThreadUtility. The same callbacks publish Loading, Success or Error on azApiResult and reset
 * isLoading. Register in init and unregister in onCleared, and call getPinMessageListFromDb before
 * expecting list values.
 */
package com.pririnia.main.thread.pin

import android.app.Activity
import android.content.res.Configuration
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.pririnia.ApplicationClass
import com.pririnia.databinding.DialogPinMessageTitleBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.hideKeyboard
import com.pririnia.extensions.resErrorToJson
import com.pririnia.extensions.showAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.base.BaseViewModel
import com.pririnia.main.thread.DBThreadUtility
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.network.livedata.ApiError
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.realm.utility.Monarchy
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import io.realm.Sort
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

/**
 * Registered with RetrofitManager under classUID, the same value each request passes as callId, so
 * the callbacks below receive only this view model's request tags.
 */
class PinMessageViewModel : BaseViewModel(), INetworkCallBack {
    private val TAG = PinMessageViewModel::class.java.simpleName
    private val classUID = Constants.CLASS_UNIQUE_ID.pinMessageViewModel

    /**
     * Every request outcome is published here with its reqTag, so one observer can tell a sync
     * from a pin or unpin result.
     */
    private val _azApiResult = MutableLiveData<AzApiResult<Any>>()
    val azApiResult: LiveData<AzApiResult<Any>> = _azApiResult

    /**
     * Replaced whole by the Realm observer with detached copies, and emptied whenever the query
     * switches threads.
     */
    private val _listPinMessage = MutableStateFlow<List<PinMessageModel>>(emptyList())
    val listPinMessage: StateFlow<List<PinMessageModel>> = _listPinMessage

    /**
     * Staff type, provider group and user ids share this one key space with mixed value types. If
     * user 5 is cached and staff type 5 is then looked up, updateParticipant's cast fails, reloads
     * and overwrites the entry.
     */
    var participantHashMap: HashMap<Long, Any> = hashMapOf()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    /**
     * Set from the query row count by the observer, and from the current list size after a sync
     * parse.
     */
    private val _totalResult = MutableStateFlow<Int?>(0)
    val totalResult: StateFlow<Int?> = _totalResult
    /**
     * The last sync request body, kept so a successful pin can repeat the same sync. It starts
     * empty.
     */
    private var preSycGetPinListReqMap = hashMapOf<String, Any>()
    /**
     * Set when a pin call carries pin_title. The next sync response holding pinned messages
     * empties the visible list once, then clears the flag.
     */
    private var isUpdatePinMessage: Boolean = false

    init {
        AzLog.logD(TAG, "PinMessageModel--init-- setNetworkCallback--classUID--$classUID")
        // Registration happens at construction so no response can arrive before this instance is
        // listening. onCleared undoes it.
        RetrofitManager.self.setNetworkCallback(this, classCode = classUID)
    }

    var monarchy: Monarchy
    var observer: Observer<Monarchy.ManagedChangeSet<PinMessageModel>>
    var changes: LiveData<Monarchy.ManagedChangeSet<PinMessageModel>>? = null

    init {
        monarchy = Monarchy.Builder().build()
        // Runs on every change set of the current query. copyFromRealm turns the managed results
        // into unmanaged objects, so the list stays readable independently of the Realm instance.
        observer =
            Observer<Monarchy.ManagedChangeSet<PinMessageModel>> { changes ->
                AzLog.logD(TAG, "PinMessageModel--realmResults-- ${changes.realmResults.size}")
                _totalResult.value = changes.realmResults.size

                _listPinMessage.value =
                    RealmManager.self.realmInstance.copyFromRealm(changes.realmResults) ?: listOf()
            }
    }

    // Returns the cached participant of type T for the id, or loads and caches it
    private inline fun <reified T> updateParticipant(
        participantHashMap: HashMap<Long, Any>,
        id: Long?,
        function: () -> T?,
    ): T? {
        // A null id becomes 0, and any key of 0 or less returns null without calling the loader.
        val key = id ?: 0L
        return if (key > 0) {
            // The reified cast yields null when the cached value has another type, which sends the
            // lookup to the loader.
            val localModel = participantHashMap[key] as? T
            if (localModel == null) {
                // Only non-null results are cached, so a failed load is retried on the next call.
                function()?.also {
                    participantHashMap[key] = it as Any
                }
            } else localModel
        } else null
    }

    /**
     * Attaches a display participant to the pin. Patients try staff type, then provider group,
     * then the sender user. Other user types only resolve the sender user. Results go into
     * mAnyStaffLocation or mTempUserModel.
     */
    fun processPinMessageModel(
        mPinMessageModel: PinMessageModel,
        participantHashMap: HashMap<Long, Any>,
        mAddressBookProcess: AddressBookProcess,
    ) {
        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            var staff_type_id: Long? = mPinMessageModel.staff_type_id
            // Non-positive ids count as absent: a staff_type_id of 0 skips straight to the
            // provider group check.
            if (staff_type_id != null && staff_type_id <= 0) {
                staff_type_id = null
            }
            if (staff_type_id != null) {
                updateParticipant(participantHashMap, staff_type_id) {
                    mAddressBookProcess.getStaffTypeUserDataFromIdAsync(
                        realm = null,
                        staff_type_id = staff_type_id,
                    )
                }?.also {
                    mPinMessageModel.mAnyStaffLocation = it
                    // Returns from the whole method once a staff type is found, so neither the
                    // group nor the user is looked up.
                    return
                }
            }
            var provider_group_id: Long? =
                mPinMessageModel.provider_group_id
            if (provider_group_id != null && provider_group_id <= 0) {
                provider_group_id = null
            }
            val mProviderGroupModel =
                if (provider_group_id != null) {
                    updateParticipant(participantHashMap, provider_group_id) {
                        mAddressBookProcess.getProviderGroupModelFromId(
                            realm = null,
                            prviderGroupId = provider_group_id,
                        )
                    }
                } else null
            // A found provider group wins. The user is resolved only when no group is found.
            if (mProviderGroupModel != null) {
                mPinMessageModel.mAnyStaffLocation = mProviderGroupModel
            } else {
                var user_id: Long? = mPinMessageModel.user_id
                if (user_id != null && user_id <= 0) {
                    user_id = null
                }
                if (user_id != null) {
                    updateParticipant(participantHashMap, user_id) {
                        mAddressBookProcess.getUserModelFromIdAsync(null, user_id)
                    }?.also {
                        mPinMessageModel.mTempUserModel = it
                    }
                }
            }
        } else {
            // Non-patient users only ever get mTempUserModel filled.
            var user_id: Long? = mPinMessageModel.user_id
            if (user_id != null && user_id <= 0) {
                user_id = null
            }
            if (user_id != null) {
                updateParticipant(participantHashMap, user_id) {
                    mAddressBookProcess.getUserModelFromIdAsync(null, user_id)
                }?.also {
                    mPinMessageModel.mTempUserModel = it
                }
            }
        }
    }

    /**
     * Unlike updateParticipant, this returns any cached value for the key whatever its type. It
     * also calls the loader for ids of 0 or less, and it uses AddressBookProcess.self.
     */
    fun getUserModel(userId: Long) = if (participantHashMap.containsKey(userId)) {
        participantHashMap[userId]
    } else {
        AddressBookProcess.self.getUserModelFromIdAsync(
            realm = null,
            user_id = userId,
        )?.also {
            participantHashMap[userId] = it
        }
    }

    fun syncPinMessages(
        map: HashMap<String, Any>,
        showLoading: Boolean = true,
    ) {
        // With showLoading false, neither Loading is emitted nor isLoading set, which suits
        // background refreshes.
        if (showLoading) {
            _azApiResult.value = AzApiResult.Loading()
            _isLoading.value = true
        }
        // Stored before the service check, so the map is kept even when no request goes out.
        preSycGetPinListReqMap = map
        val services = RetrofitUtil.self.iRetrofitApiService ?: return
        val call =
            services.apiCallCommon(
                Constants.URL.syncPinnedMessage,
                RetrofitUtil.self.getRequestBody(null, RetrofitUtil.self.getJsonDataFromMap(map)),
            )
        // The GET_PIN_MESSAGE_LIST tag selects the parsing branch in onResponse.
        call?.enqueue(
            RetrofitCallback(
                callId = classUID,
                requestTag = Constants.REQUEST_QUEUE_TAG.GET_PIN_MESSAGE_LIST,
            ),
        )
    }

    fun callSetAsUnpinMessage(
        map: Map<String?, Any?>,
        showLoading: Boolean = true,
    ) {
        if (showLoading) {
            _azApiResult.value = AzApiResult.Loading()
            _isLoading.value = true
        }
        // Set before the service check and kept until a sync response carries at least one pinned
        // message.
        if (map.containsKey("pin_title")) isUpdatePinMessage = true
        val services = RetrofitUtil.self.iRetrofitApiService ?: return
        val call =
            services.apiCallCommon(
                Constants.URL.setPinUnpinMessage,
                RetrofitUtil.self.getRequestBody(null, RetrofitUtil.self.getJsonDataFromMap(map)),
            )
        call?.enqueue(
            RetrofitCallback(callId = classUID, requestTag = Constants.REQUEST_QUEUE_TAG.SET_UNPIN_MESSAGE),
        )
    }

    /**
     * Points the live query at another thread and pin scope. Both outputs are cleared first, so
     * the previous thread's pins vanish before the new query's first change set.
     */
    fun getPinMessageListFromDb(
        threadId: Long,
        is_for_group: Int = 0,
    ) {
        AzLog.logD(TAG, "getPinMessageListFromDb --> threadId:$threadId is_for_group:$is_for_group")
        _totalResult.value = 0
        _listPinMessage.value = emptyList()
        // Detaches the observer from the previous query's LiveData, so only one query feeds the
        // flows.
        if (observer != null) changes?.removeObserver(observer)
        // Matches thread_id and is_for_group, with the newest message_pinned_id first.
        changes =
            monarchy.findAllManagedWithChangesSync {
                it
                    .where(PinMessageModel::class.java).apply {
                        this.realm.where(PinMessageModel::class.java)
                        this
                            .and()
                            .equalTo("thread_id", threadId)
                            .and()
                            .equalTo("is_for_group", is_for_group)
                            .sort(
                                "message_pinned_id",
                                Sort.DESCENDING,
                            )
                    }
            }
        // observeForever ignores lifecycles, so only the removals here and in onCleared stop it.
        changes?.observeForever(observer)
    }

    override fun onResponse(
        reqTag: String?,
        response: Any?,
    ) {
        // response is success
        _isLoading.value = false
        // Success is published for every tag before any parsing, even when the body later reports
        // status 0.
        _azApiResult.value = AzApiResult.Success(response, reqTag)

        AzLog.logD(TAG, "-onResponse--tag-->>$reqTag")
        // A sync body may arrive as JSONObject or String; parsing only uses its toString form.
        if (reqTag == Constants.REQUEST_QUEUE_TAG.GET_PIN_MESSAGE_LIST &&
            (response is JSONObject || response is String)
        ) {
            parsePinMessageListResponse(response)
        } else if (reqTag == Constants.REQUEST_QUEUE_TAG.SET_UNPIN_MESSAGE &&
            response is JSONObject
        ) {
            // A missing status defaults to 0 and is handled as an error by ApiError. A non-zero
            // status toasts the trimmed message instead.
            val status = response.optInt("status", 0)
            if (status == 0) {
                ApiError.onResponseError(null, reqTag, response, status)
            } else {
                val message = response.optString("message", "")
                AppMethods.toastTablet(ApplicationClass.appContext, message.trim())
            }

            // The data block is applied whatever the status was.
            if (response.has("data")) {
                val dataObj = response.optJSONObject("data")
                // A missing data object or is_pinned yields -1, which matches neither branch
                // below.
                val is_pinned = dataObj?.optInt("is_pinned", -1) ?: -1
                // is_pinned 0 means the pin was removed, so its row is deleted by
                // message_pinned_id passed as a string.
                if (is_pinned == 0 && dataObj != null &&
                    dataObj.has("message_pinned_id")
                ) {
                    val messagePinnedId = dataObj.optLong("message_pinned_id")
                    AzLog.logD(TAG, "DELETE From pinmessage table at messagePinnedId $messagePinnedId")
                    DBThreadUtility.self.deleteFromPinMessages(null, messagePinnedId.toString() + "")
                } else if (is_pinned == 1 && dataObj != null &&
                    dataObj.has("message_id")
                ) {
                    // is_pinned 1 marks the message itself as pinned.
                    val messageId = dataObj.optLong("message_id")
                    // Update is_pinned on message
                    AzLog.logD(TAG, "UPDATE Message as pin messageId $messageId")
                    DBThreadUtility.self.updatePinUnpinMessage(
                        databaseInstance = null,
                        messageId = messageId,
                        is_pinned = is_pinned,
                    )
                    // A pin message has been added, refresh the pin list
                    if (messageId > 0 &&
                        preSycGetPinListReqMap.containsKey("sync_date")
                    ) {
                        // Runs only when messageId is positive and an earlier sync map had
                        // sync_date. Before any sync the map is empty, so no refresh happens.
                        syncPinMessages(map = preSycGetPinListReqMap, showLoading = true)
                    }
                }
            }
        }
    }

    private fun parsePinMessageListResponse(response: Any?) {
        try {
            // The response is re-parsed from its string form into the Gson wrapper.
            val data =
                common.converToPojo(
                    response.toString(),
                    GsonPinMessageObjectData::class.java,
                ).data
            data?.let {
                // An empty or missing pinned_messages list leaves the database untouched and keeps
                // the edit flag set.
                if ((it.pinned_messages?.size ?: 0) > 0) {
                    // Update ui
                    if (isUpdatePinMessage) {
                        // Emptying the list after a title edit means the screen rebuilds from the
                        // observer's next change set.
                        _listPinMessage.value = listOf()
                        isUpdatePinMessage = false
                    }
                    DBThreadUtility.self.insertUpdatePinMessages(
                        null,
                        it.pinned_messages!!,
                    )
                }
            }

            // deletedIds is a single string handed on whole; an empty string is skipped.
            data?.deletedIds?.let { deletedIds ->
                if (deletedIds.length > 0) {
                    DBThreadUtility.self.deleteFromPinMessages(null, data.deletedIds ?: "")
                }
            }

            // Reads the list as the observer last set it (empty right after the clear above). The
            // observer sets the count again on its next change set.
            _totalResult.value = _listPinMessage.value.size
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
    }

    override fun onResponseError(
        reqTag: String?,
        error: ResponseError,
        statusCode: Int,
    ) {
        // Errors also end loading, so the spinner state matches for success, error and exception.
        _isLoading.value = false
        _azApiResult.value = AzApiResult.Error(error, reqTag, statusCode)

        try {
            AzLog.logE(TAG, "onResponseError - reqTag $reqTag")
            if (reqTag == Constants.REQUEST_QUEUE_TAG.GET_PIN_MESSAGE_LIST) {
                // For a sync, the error body is read only to be logged.
                val errorResponse = error.errorResponse.errorBody()?.string()
                val response = errorResponse.resErrorToJson()
                AzLog.logE(TAG, "$reqTag<< tag - onResponseError -- response $response")
            } else if (reqTag == Constants.REQUEST_QUEUE_TAG.SET_UNPIN_MESSAGE) {
                // Pin and unpin errors go to ApiError, matching the status 0 success path.
                ApiError.onResponseError(null, reqTag, error, statusCode)
            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
    }

    override fun onException(
        reqTag: String?,
        ex: Exception,
    ) {
        _isLoading.value = false
        // Exceptions are only published and logged, with no tag-specific handling.
        _azApiResult.value = AzApiResult.Error(ex, reqTag)

        AzLog.logE(TAG, "$reqTag<< tag - onException>>" + ex.message)
    }

    /**
     * Null means the next show builds a fresh window and binding.
     */
    var popupPinMessageTitle: PopupWindow? = null

    /**
     * Acts as a toggle: a showing popup is dismissed, otherwise it is shown centred on the
     * Activity's root view. The callback receives the trimmed title and 1 for a group pin or 0 for
     * a personal one.
     */
    fun showPopupPinMessageTitle(
        mActivity: Activity,
        mPinMessageModel: PinMessageModel? = null,
        callbackPinTitle: (String, Int) -> Unit,
    ) {
        try {
            // The window is built only while the field is null. Closing the popup clears it, so
            // the next show inflates again and binds the model passed then.
            if (popupPinMessageTitle?.contentView?.context !== mActivity) popupPinMessageTitle = null
            // The context check above drops a popup built for another Activity, so a new one is
            // inflated for mActivity.
            if (popupPinMessageTitle == null) {
                val mDialogPinMessageTitleBinding =
                    DialogPinMessageTitleBinding.inflate(LayoutInflater.from(mActivity))
                popupPinMessageTitle =
                    PopupWindow(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                    ).apply {
                        setContentView(mDialogPinMessageTitleBinding.root)
                        isOutsideTouchable = true
                        isTouchable = true
                        // Focusable so the title field can take keyboard input.
                        isFocusable = true
                        setOnDismissListener {
                            // The identity check keeps an older window's dismissal from clearing a
                            // newer popup.
                            if (popupPinMessageTitle === this) popupPinMessageTitle = null
                        }
                        update()
                    }
                initPopupPinMessageTitle(
                    mDialogPinMessageTitleBinding,
                    mActivity,
                    mPinMessageModel,
                    callbackPinTitle,
                )
            }
            // A freshly built popup is never showing here, so a first call always shows it.
            if (isShownPopupMuteThread()) {
                dismissPopupPinMessageTitle()
            } else {
                val mView = mActivity.window.decorView.rootView
                popupPinMessageTitle?.showAtLocation(mView, Gravity.CENTER, 0, 0)
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    private fun initPopupPinMessageTitle(
        mDialogPinMessageTitleBinding: DialogPinMessageTitleBinding,
        mActivity: Activity? = null,
        mPinMessageModel: PinMessageModel? = null,
        callbackPinTitle: (String, Int) -> Unit,
    ) {
        try {
            // The new popup is not yet showing when this runs, so edit mode applies whenever a
            // model is given. The scope chooser is hidden, the title prefilled, and group checked
            // when is_for_group is 1.
            if (mPinMessageModel != null && !isShownPopupMuteThread()) {
                hideAzView(mDialogPinMessageTitleBinding.tvTagPinMessageFor)
                hideAzView(mDialogPinMessageTitleBinding.rgPinMyGroup)
                mDialogPinMessageTitleBinding.etPinMessageTitle.requestFocus()
                mDialogPinMessageTitleBinding.rbGroupPin.isChecked =
                    mPinMessageModel.is_for_group == 1
                mDialogPinMessageTitleBinding.etPinMessageTitle.setText(
                    common.getStringValue(mPinMessageModel.pin_title),
                )
            } else {
                // Creating a new pin shows the personal and group chooser.
                showAzView(mDialogPinMessageTitleBinding.tvTagPinMessageFor)
                showAzView(mDialogPinMessageTitleBinding.rgPinMyGroup)
            }

            mActivity?.let { mActivity ->
                if (common.getScreenOrientation(mDialogPinMessageTitleBinding.root.context)
                    ==
                    Configuration.ORIENTATION_LANDSCAPE
                ) {
                    // In landscape the card takes half the screen width, for example 2000 px
                    // becomes 1000.
                    mDialogPinMessageTitleBinding.rlPopUpView.layoutParams.width =
                        common.getScreenWidth(mActivity) / 2
                }
            }

            mDialogPinMessageTitleBinding.tvCancel.setOnClickListener {
                mDialogPinMessageTitleBinding.etPinMessageTitle.clearFocus()
                mActivity?.also {
                    it.hideKeyboard(
                        mDialogPinMessageTitleBinding.etPinMessageTitle,
                    )
                }
                dismissPopupPinMessageTitle()
            }

            // Save passes trimmed text and 1 or 0, then resets the field to blank with the
            // personal pin chosen before closing.
            mDialogPinMessageTitleBinding.tvSavePinMessage.setOnClickListener {
                callbackPinTitle(
                    mDialogPinMessageTitleBinding.etPinMessageTitle.text.toString().trim(),
                    if (mDialogPinMessageTitleBinding.rbGroupPin.isChecked) 1 else 0,
                )
                mDialogPinMessageTitleBinding.etPinMessageTitle.setText("")
                mDialogPinMessageTitleBinding.rbMyPin.isChecked = true
                mDialogPinMessageTitleBinding.etPinMessageTitle.clearFocus()
                mActivity?.also {
                    it.hideKeyboard(
                        mDialogPinMessageTitleBinding.etPinMessageTitle,
                    )
                }
                dismissPopupPinMessageTitle()
            }

            // The listener returns false so the scroll view still handles the touch after the
            // keyboard is hidden.
            mActivity?.also { mActivity ->
                mDialogPinMessageTitleBinding.nsPinMessage.setOnTouchListener { _, _ ->
                    mActivity.hideKeyboard(
                        mDialogPinMessageTitleBinding.etPinMessageTitle,
                    )
                    false
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    fun isShownPopupMuteThread(): Boolean {
        // No popup counts as not shown.
        return popupPinMessageTitle?.isShowing ?: false
    }

    fun dismissPopupPinMessageTitle() {
        // The field is cleared whenever a showing popup is dismissed.
        if (popupPinMessageTitle?.isShowing == true) {
            popupPinMessageTitle?.dismiss()
            popupPinMessageTitle = null
        }
    }

    /**
     * Tears down in the reverse order of setup: network callback, popup, then the forever observer
     * on the Realm LiveData.
     */
    override fun onCleared() {
        super.onCleared()
        AzLog.logD(TAG, "onCleared - PinMessageViewModel")
        RetrofitManager.self.unregisterNetworkCallback(this, classUID = classUID)
        dismissPopupPinMessageTitle()
        // Needed because dismissPopupPinMessageTitle only clears the field when the popup is
        // showing.
        popupPinMessageTitle = null
        observer?.also { changes?.removeObserver(observer) }
    }
}
