package com.pririnia.main.thread

import android.content.Context
import com.google.gson.Gson
import com.pririnia.ApplicationClass
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.sync.SyncUtility
import com.pririnia.main.thread.createconversation.GsonThreadObjectData
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.main.thread.messagemodel.MessageModel
import com.pririnia.main.thread.messagemodel.ReadStatusModel
import com.pririnia.main.thread.pin.PinMessageModel
import com.pririnia.main.thread.threadmodel.ThreadModel
import com.pririnia.main.thread.threadmodel.ThreadStatusData
import com.pririnia.network.RetrofitUtil
import com.pririnia.realm.model.AzGeneric
import com.pririnia.realm.DataHandlerListener
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The thread and message data kept in Realm: reading, saving and updating threads, messages,
 * offline messages and pinned messages, and the requests that sync threads from the server
 * (their responses come back through JSDDataSyncServiceUtils to parseSyncThreadProcess).
 *
 * Methods that take a Realm use it as given when it is in a transaction; with a null Realm they
 * use the app's Realm (RealmManager) and, for writes, a transaction of their own.
 */
class DBThreadUtility private constructor() {

    companion object {
        private var mSelf: DBThreadUtility? = null

        fun getSelf(): DBThreadUtility {
            if (mSelf == null) {
                mSelf = DBThreadUtility()
            }
            return mSelf!!
        }

        @get:JvmName("selfProperty") val self: DBThreadUtility get() = getSelf()
    }

    private val TAG = DBThreadUtility::class.java.simpleName
    private val common: Common = Common.self

    /** The highest unread message id, kept with the "UNREAD_MESSAGE_ID" preference. */
    var lastUnreadMaxMessageId: Long = 0L

    //---------------------------------------------------------------------------------
    // REALM ACCESS
    //---------------------------------------------------------------------------------
    private fun realmOf(realm: Realm?): Realm = realm ?: RealmManager.self.realmInstance

    private fun write(realm: Realm?, block: (Realm) -> Unit) {
        val target = realmOf(realm)
        if (target.isInTransaction) block(target) else target.executeTransaction { block(it) }
    }

    private fun nowUtc(): String {
        val sdf = SimpleDateFormat(Constants.DATE_FORMAT.DATE_YMD_TIME_HMS, Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(Date())
    }

    private fun loginUserId(): Long = common.getNumber(Constants.USER_ID)

    /** The read statuses of a message's receivers: all but its author's. */
    private fun receiversOf(message: MessageModel) = message.read_status?.filter { it.user_id != message.user_id } ?: emptyList()

    /** Whether the message is the user's own and all its receivers have read it. */
    private fun isOwnAndReadByAll(message: MessageModel): Boolean = receiversOf(message).let { receivers ->
        message.user_id == loginUserId() && receivers.isNotEmpty() && receivers.all { !it.read_date.isNullOrEmpty() }
    }

    //---------------------------------------------------------------------------------
    // THREADS
    //---------------------------------------------------------------------------------
    fun getThreadModelFromId(realm: Realm?, threadId: Long?): ThreadModel? {
        return realmOf(realm).where(ThreadModel::class.java).equalTo("thread_id", threadId ?: 0L).findFirst()
    }

    /**
     * The threads of the list, newest last message first, for finding where the next page starts.
     */
    fun getThreadListForLoadMore(realm: Realm?): RealmResults<ThreadModel> {
        return realmOf(realm).where(ThreadModel::class.java)
            .sort("thread_Message.send_date", Sort.DESCENDING)
            .findAll()
    }

    fun getThreadAllStatusList(realm: Realm?): RealmResults<ThreadStatusData> {
        return realmOf(realm).where(ThreadStatusData::class.java).findAll()
    }

    fun updateThreadMuteUnmute(realm: Realm?, threadId: Long?, muteDate: String?) {
        write(realm) { r ->
            r.where(ThreadModel::class.java).equalTo("thread_id", threadId ?: 0L).findFirst()?.mute_date = muteDate
        }
    }

    /**
     * Deletes a thread with its messages, attachments and pinned messages.
     */
    fun deleteThreadAllDetails(realm: Realm?, threadIdOrNull: Long?) {
        val threadId = threadIdOrNull ?: return
        write(realm) { r ->
            r.where(AttachmentModel::class.java).equalTo("thread_id", threadId).findAll().deleteAllFromRealm()
            r.where(MessageModel::class.java).equalTo("thread_id", threadId).findAll().deleteAllFromRealm()
            r.where(PinMessageModel::class.java).equalTo("thread_id", threadId).findAll().deleteAllFromRealm()
            r.where(ThreadModel::class.java).equalTo("thread_id", threadId).findAll().deleteAllFromRealm()
        }
    }

    /**
     * For each listed thread, sets its last message and its unread and unacknowledged counts
     * from the stored messages.
     */
    fun updateThreadLastMsgUnreadCountAckCount(realm: Realm?, threadModels: List<ThreadModel?>?) {
        if (threadModels.isNullOrEmpty()) return
        val userId = loginUserId()
        write(realm) { r ->
            for (listed in threadModels) {
                val threadId = listed?.thread_id ?: continue
                val thread = r.where(ThreadModel::class.java).equalTo("thread_id", threadId).findFirst() ?: continue
                val messages = r.where(MessageModel::class.java).equalTo("thread_id", threadId)
                    .equalTo("reply_message_id", 0L)
                    .sort("send_date", Sort.DESCENDING, "message_id", Sort.DESCENDING).findAll()
                thread.thread_Message = messages.firstOrNull()
                val fromOthers = r.where(MessageModel::class.java).equalTo("thread_id", threadId).notEqualTo("user_id", userId)
                thread.unread_msg_count = fromOthers.findAll().count {
                    it.message_status == null || it.message_status!! < ThreadUtility.MESSAGE_STATUS.READ_OFFLINE.ordinal
                }
                thread.unread_ack_count = r.where(MessageModel::class.java).equalTo("thread_id", threadId)
                    .notEqualTo("user_id", userId).equalTo("ack_status", "1").findAll().count {
                        it.message_status == null || it.message_status!! < ThreadUtility.MESSAGE_STATUS.ACK_OFFLINE.ordinal
                    }
            }
        }
    }

    /**
     * 1 when the thread has a reply that the user has not read, else 0.
     */
    fun threadUnreadReplayCount(realm: Realm? = null, threadId: Long): Int {
        val count = realmOf(realm).where(MessageModel::class.java).equalTo("thread_id", threadId)
            .greaterThan("reply_message_id", 0L)
            .notEqualTo("user_id", loginUserId())
            .lessThan("message_status", ThreadUtility.MESSAGE_STATUS.READ_OFFLINE.ordinal)
            .count()
        return if (count > 0) 1 else 0
    }

    /**
     * Stores the threads of a sync response with their messages. [isClearOld] replaces the
     * stored messages of each thread with the received ones. Returns the exception that stopped
     * it, if any.
     */
    fun saveThreadAndMessages(realm: Realm?, tag: String?, isUpdate: Boolean, isClearOld: Boolean,
                              threads: List<ThreadModel>, listener: DataHandlerListener?): Exception? {
        try {
            write(realm) { r ->
                for (thread in threads) {
                    val messages = ArrayList(thread.messagesList)
                    val old = r.where(ThreadModel::class.java).equalTo("thread_id", thread.thread_id).findFirst()
                    if (old != null && thread.mute_date == null) thread.mute_date = old.mute_date
                    if (isClearOld) {
                        // Messages newer than the answer (sent after it was made) are kept.
                        r.where(MessageModel::class.java).equalTo("thread_id", thread.thread_id)
                            .greaterThan("message_status", -1)
                            .lessThanOrEqualTo("message_id", messages.maxOfOrNull { it.message_id ?: 0L } ?: 0L).findAll()
                            .filter { it.offline_msg_id.isNullOrEmpty() }
                            .forEach { it.attachments?.deleteAllFromRealm(); it.deleteFromRealm() }
                    }
                    // A participant's address-book flags are kept from the stored user, as the address book sets them.
                    thread.participants?.mapNotNull { it.participant_UserInfo }?.forEach { user ->
                        val stored = AddressBookProcess.getSelf().getUserModelFromIdAsync(r, user.user_id) ?: return@forEach
                        user.is_addressbook = stored.is_addressbook
                        user.is_other = stored.is_other
                    }
                    if (isUpdate || old == null) r.insertOrUpdate(thread)
                    for (message in messages) {
                        if (message.thread_id == null) message.thread_id = thread.thread_id
                        saveMessageInRealm(r, message)
                    }
                }
            }
            updateThreadLastMsgUnreadCountAckCount(realm, threads)
            val response = AzGeneric()
            response.tag = tag ?: ""
            response.any = threads
            listener?.handleSuccess(response)
            return null
        } catch (e: Exception) {
            common.showExceptionLog(e)
            val response = AzGeneric()
            response.tag = tag ?: ""
            listener?.handleFailed(response, e)
            return e
        }
    }

    private fun threadsFromResponse(response: Any?): Pair<GsonThreadObjectData?, List<ThreadModel>> {
        val gsonData = when (response) {
            is GsonThreadObjectData -> response
            is JSONObject -> Gson().fromJson(response.toString(), GsonThreadObjectData::class.java)
            is String -> Gson().fromJson(response, GsonThreadObjectData::class.java)
            else -> null
        }
        return Pair(gsonData, gsonData?.data?.threadConversationDataList ?: emptyList())
    }

    /**
     * Saves the threads of a thread-list response (JSONObject or GsonThreadObjectData) and
     * records the response's sync date for the thread list ([isLoadMore]: as the page of the
     * older threads rather than as the latest sync). Returns the exception that stopped it, if any.
     */
    fun parseSyncThreadProcess(tag: String, response: Any?, isUpdate: Boolean, isLoadMore: Boolean, listener: DataHandlerListener?): Exception? {
        try {
            val (gsonData, threads) = threadsFromResponse(response)
            // The first sync's caller (DataSyncViewModel) goes on when the threads are stored under DB_FIRST_SYNC_INSERT_THREAD.
            val dbTag = if (tag == Constants.REQUEST_QUEUE_TAG.SYNC_FIRST_THREAD) Constants.DATABASE_TAG.DB_FIRST_SYNC_INSERT_THREAD else tag
            if (threads.isNotEmpty()) {
                saveThreadAndMessages(null, dbTag, isUpdate, false, threads, listener)?.let { return it }
            } else {
                val empty = AzGeneric()
                empty.tag = dbTag
                empty.any = threads
                listener?.handleSuccess(empty)
            }
            val syncDate = gsonData?.syncDate ?: ""
            if (!common.isStringEmpty(syncDate) && !isLoadMore) {
                SyncUtility.getSelf().setSyncDate(Constants.URL.threadList, Constants.API_REQUEST_FLAG.SYNC_UPDATE, syncDate)
            }
            return null
        } catch (e: Exception) {
            common.showExceptionLog(e)
            val failed = AzGeneric()
            failed.tag = tag
            listener?.handleFailed(failed, e)
            return e
        }
    }

    /**
     * As parseSyncThreadProcess for the sync from the top of the list; the stored messages of
     * each received thread are replaced by the received ones.
     */
    fun parseNewSyncThreadProcess(tag: String, response: Any?, isUpdate: Boolean, isLoadMore: Boolean, listener: DataHandlerListener?) {
        try {
            val (gsonData, threads) = threadsFromResponse(response)
            val failure = if (threads.isNotEmpty()) saveThreadAndMessages(null, tag, isUpdate, true, threads, listener) else null
            val syncDate = gsonData?.syncDate ?: ""
            if (!common.isStringEmpty(syncDate)) {
                if (failure == null) SyncUtility.getSelf().setSyncDate(Constants.URL.threadList, Constants.API_REQUEST_FLAG.SYNC_UPDATE, syncDate)
                // The list's sync-date observer follows this row (a failed sync writes it back), and
                // its change stops the refresh circle.
                SyncUtility.getSelf().setSyncDate("message_sync_date-" + Constants.URL.threadMessageSync, Constants.API_REQUEST_FLAG.SYNC_UPDATE, syncDate)
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    //---------------------------------------------------------------------------------
    // THREAD REQUESTS
    //---------------------------------------------------------------------------------
    private fun threadListRequest(tag: String, params: HashMap<String, Any?>) {
        val retrofitUtil = RetrofitUtil.self
        params.putAll(retrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        AzWorkerRequest.self.apiCallCommon(0, tag, Constants.URL.threadList, retrofitUtil.getJsonDataFromMap(params))
    }

    private fun lastSyncDate(): String {
        var syncDate = SyncUtility.getSelf().getSyncDate(Constants.URL.threadList)
        if (common.isStringEmpty(syncDate)) {
            syncDate = ApplicationClass.self.dataSyncDetails?.userModel?.login_time ?: ""
        }
        return syncDate
    }

    /**
     * Requests the threads changed since the last thread sync.
     */
    fun callThreadSync(context: Context?, tag: String) {
        if (!common.isOnline(false)) return
        val syncDate = lastSyncDate()
        val params = HashMap<String, Any?>()
        params["user_id"] = Constants.USER_ID ?: ""
        params["sync_date"] = syncDate
        params["flag"] = if (common.isStringEmpty(syncDate)) Constants.API_REQUEST_FLAG.LAST_UPDATE else Constants.API_REQUEST_FLAG.SYNC_UPDATE
        if (common.isStringEmpty(syncDate)) {
            params["max_count"] = "" + Constants.REQUEST_MAX_THREAD_COUNT
            params["message_count"] = "" + Constants.REQUEST_MAX_THREAD_MESSAGES_COUNT
        }
        threadListRequest(tag, params)
    }

    /**
     * Requests the latest threads with their latest messages ([logTag] names the caller in the
     * log).
     */
    fun callThreadNewSyncFromTop(logTag: String, tag: String) {
        AzLog.logD(TAG, "callThreadNewSyncFromTop--$logTag")
        if (!common.isOnline(false)) return
        val params = HashMap<String, Any?>()
        params["user_id"] = Constants.USER_ID ?: ""
        params["flag"] = Constants.API_REQUEST_FLAG.LAST_UPDATE
        params["max_count"] = "" + Constants.REQUEST_MAX_THREAD_COUNT
        params["message_count"] = "" + Constants.REQUEST_MAX_THREAD_MESSAGES_COUNT
        threadListRequest(tag, params)
    }

    /**
     * Requests one thread that the user opens from outside the stored list (an online thread).
     */
    fun callSetOnlineThreadInsert(messageId: Long, flag: String, threadId: Long) {
        val params = HashMap<String, Any?>()
        params["flag"] = flag
        params["thread_id"] = threadId
        if (messageId > 0) params["t_sync_id"] = messageId.toString()
        if (flag == Constants.API_REQUEST_FLAG.LAST_UPDATE) params["message_count"] = Constants.REQUEST_MAX_MESSAGES_COUNT
        threadListRequest(Constants.REQUEST_QUEUE_TAG.THREAD_ONLINE, params)
    }

    /**
     * Requests the messages of a thread from [messageId] on (the latest [count] with LAST_UPDATE).
     */
    fun callFetchOnlyThreadMessagesFromIdUseReplay(messageId: Long, flag: String, threadId: Long, count: Int) {
        val params = HashMap<String, Any?>()
        params["flag"] = flag
        params["thread_id"] = threadId
        params["reply_message_id"] = 0
        if (messageId > 0) {
            params["t_sync_id"] = messageId.toString()
            params["sync_date"] = lastSyncDate()
        }
        if (flag == Constants.API_REQUEST_FLAG.LAST_UPDATE) params["message_count"] = count
        threadListRequest(Constants.REQUEST_QUEUE_TAG.THREAD, params)
    }

    /**
     * True when the thread is stored; otherwise its details are requested and false is returned.
     */
    fun callThreadDetailsRequestIfNotExists(realm: Realm?, context: Context?, threadId: Long): Boolean {
        if (getThreadModelFromId(realm, threadId) != null) return true
        val retrofitUtil = RetrofitUtil.self
        val params = HashMap<String, Any?>()
        params.putAll(retrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        params["thread_ids"] = threadId.toString()
        AzWorkerRequest.self.apiCallCommon(0, Constants.REQUEST_QUEUE_TAG.THREAD_LIST_SYNC_BY_IDS,
            Constants.URL.threadListFromIds, retrofitUtil.getJsonDataFromMap(params))
        return false
    }

    //---------------------------------------------------------------------------------
    // MESSAGES
    //---------------------------------------------------------------------------------
    /**
     * Stores a message, replacing the stored one with the same id in the same thread (or with
     * the same offline id).
     */
    private fun saveMessageInRealm(r: Realm, message: MessageModel) {
        val query = r.where(MessageModel::class.java).equalTo("thread_id", message.thread_id ?: 0L)
        if (!message.offline_msg_id.isNullOrEmpty()) {
            query.beginGroup().equalTo("message_id", message.message_id ?: 0L).or()
                .equalTo("offline_msg_id", message.offline_msg_id).endGroup()
        } else {
            query.equalTo("message_id", message.message_id ?: 0L)
        }
        val stored = query.findAll()
        stored.forEach { it.attachments?.deleteAllFromRealm() }
        stored.deleteAllFromRealm()
        // A message from the server carries no local status: it takes the user's own read and
        // acknowledge dates from its read_status; the author's copy reads as read once all its
        // receivers have read it, as the read push gives it; else it stands as sent.
        if (message.message_status == null) {
            val own = message.read_status?.firstOrNull { it.user_id == loginUserId() }
            message.message_status = when {
                !own?.ack_date.isNullOrEmpty() -> ThreadUtility.MESSAGE_STATUS.ACK.ordinal
                !own?.read_date.isNullOrEmpty() -> ThreadUtility.MESSAGE_STATUS.READ.ordinal
                isOwnAndReadByAll(message) -> ThreadUtility.MESSAGE_STATUS.READ.ordinal
                else -> ThreadUtility.MESSAGE_STATUS.SEND.ordinal
            }
        }
        message.attachments?.forEach {
            if (it.message_id == null) it.message_id = message.message_id
            if (it.thread_id == null) it.thread_id = message.thread_id
            // The type is computed from the attachment when read; storing it lets queries on the type find it.
            it.attachmentTypeId = it.attachmentTypeId
        }
        r.insert(message)
    }

    fun saveSingleMessage(realm: Realm?, tag: String, message: MessageModel, listener: DataHandlerListener?) {
        try {
            write(realm) { saveMessageInRealm(it, message) }
            val response = AzGeneric()
            response.tag = tag
            response.any = message
            listener?.handleSuccess(response)
        } catch (e: Exception) {
            common.showExceptionLog(e)
            val response = AzGeneric()
            response.tag = tag
            listener?.handleFailed(response, e)
        }
    }

    /**
     * Stores a message that came by push and brings its thread's last message and counts up to
     * date.
     */
    fun savePushSingleMessageData(realm: Realm?, message: MessageModel?, threadId: Long) {
        if (message == null) return
        if (message.thread_id == null) message.thread_id = threadId
        write(realm) { saveMessageInRealm(it, message) }
        val thread = ThreadModel()
        thread.thread_id = threadId
        updateThreadLastMsgUnreadCountAckCount(realm, listOf(thread))
    }

    fun getMessageDataFromId(realm: Realm?, messageId: Long?): MessageModel? {
        return realmOf(realm).where(MessageModel::class.java).equalTo("message_id", messageId ?: 0L).findFirst()
    }

    /**
     * A message's send date (UTC) in the user's time zone and date format, with the time.
     */
    fun getMessageSendDateTime(sendDate: String?): String {
        return common.changeDateFormatWithTimeZone(sendDate, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS,
            common.displayDynamicDateFormat + " " + Constants.DATE_FORMAT.TIME_HH_MM_A, ApplicationClass.self.loginUserTimezone)
    }

    /**
     * Builds (does not store) the message the user is sending while it waits to go out: status
     * SEND_OFFLINE, id [offlineMessageId] (one past the highest stored when 0) and a unique
     * offline id; [srcImgPath] becomes its attachment, [replyMessageId] the message it answers.
     */
    fun getOfflineMessageData(realm: Realm?, offlineMessageId: Long, parentMessageId: Long, threadId: Long, message: String,
                              srcImgPath: String?, isAck: Boolean, participants: List<*>?, replyMessageId: Long = 0L): MessageModel? {
        return try {
            val messageId = if (offlineMessageId > 0) offlineMessageId else
                ((realmOf(realm).where(MessageModel::class.java).max("message_id")?.toLong() ?: 0L) + 1000L)
            val model = MessageModel()
            model.message_id = messageId
            model.thread_id = threadId
            model.content = message
            model.user_id = loginUserId()
            model.send_date = nowUtc()
            model.message_status = ThreadUtility.MESSAGE_STATUS.SEND_OFFLINE.ordinal
            model.offline_msg_id = "${Constants.USER_ID}_${threadId}_${messageId}_${System.currentTimeMillis()}"
            model.ack_status = if (isAck) "1" else "0"
            model.reply_message_id = replyMessageId
            if (parentMessageId > 0) model.p_m_id = parentMessageId
            if (!common.isStringEmpty(srcImgPath)) {
                val attachment = AttachmentModel()
                attachment.id = messageId
                attachment.attachment = srcImgPath
                attachment.fullPath = srcImgPath
                attachment.message_id = messageId
                attachment.thread_id = threadId
                model.attachments = io.realm.RealmList(attachment)
            }
            model
        } catch (e: Exception) {
            common.showExceptionLog(e)
            null
        }
    }

    /**
     * The offline message to send next ([isFirst]: the oldest) or the newest stored message of
     * the user; [isOnlyOffline] keeps to messages not yet sent.
     */
    fun getSingleOfflineMessageFirstOrLast(realm: Realm?, isFirst: Boolean, isOnlyOffline: Boolean): MessageModel? {
        val query = realmOf(realm).where(MessageModel::class.java).equalTo("user_id", loginUserId())
        if (isOnlyOffline) {
            query.equalTo("message_status", ThreadUtility.MESSAGE_STATUS.SEND_OFFLINE.ordinal)
                .isNotNull("offline_msg_id")
        }
        return query.sort("message_id", if (isFirst) Sort.ASCENDING else Sort.DESCENDING).findFirst()
    }

    fun getAllOfflineMessageFromThreadId(realm: Realm?, threadId: Long?): RealmResults<MessageModel> {
        return realmOf(realm).where(MessageModel::class.java).equalTo("thread_id", threadId ?: 0L)
            .equalTo("message_status", ThreadUtility.MESSAGE_STATUS.SEND_OFFLINE.ordinal)
            .findAll()
    }

    /**
     * The newest message of [threadId] (of the reply chain of [messageId] when it is above 0)
     * with the given status.
     */
    fun getLastMessageByStatus(realm: Realm?, threadId: Long, messageId: Long = 0L, messageStatus: Int): MessageModel? {
        val query = realmOf(realm).where(MessageModel::class.java).equalTo("thread_id", threadId)
            .equalTo("message_status", messageStatus)
        query.equalTo("reply_message_id", if (messageId > 0) messageId else 0L)
        return query.sort("message_id", Sort.DESCENDING).findFirst()
    }

    /**
     * The last message of each thread (or of [threadId]) with the given status; [isOtherUser]
     * keeps to messages of other users.
     */
    fun getAllThreadLastMessageByStatus(realm: Realm?, threadId: Long?, messageStatus: Int, isOtherUser: Boolean): List<MessageModel> {
        val query = realmOf(realm).where(MessageModel::class.java).equalTo("message_status", messageStatus)
        if (threadId != null && threadId > 0) query.equalTo("thread_id", threadId)
        if (isOtherUser) query.notEqualTo("user_id", loginUserId())
        val last = LinkedHashMap<Long, MessageModel>()
        for (message in query.sort("message_id", Sort.DESCENDING).findAll()) {
            val id = message.thread_id ?: continue
            if (!last.containsKey(id)) last[id] = message
        }
        return ArrayList(last.values)
    }

    /**
     * Marks the unread messages of others in the thread (in the reply chain of [messageId] when
     * above 0) as [newStatus] and returns the newest of them; null when none was unread.
     */
    fun getLastUnreadMessageUpdateAllReadOffline(threadId: Long, messageId: Long, oldStatusBelow: Int, newStatus: Int,
                                                 isOwnIncluded: Boolean, realm: Realm?): MessageModel? {
        var lastId = 0L
        write(realm) { r ->
            val query = r.where(MessageModel::class.java).equalTo("thread_id", threadId)
                .equalTo("reply_message_id", if (messageId > 0) messageId else 0L)
                .lessThan("message_status", oldStatusBelow)
            if (!isOwnIncluded) query.notEqualTo("user_id", loginUserId())
            for (message in query.findAll()) {
                message.message_status = newStatus
                if ((message.message_id ?: 0L) > lastId) lastId = message.message_id ?: 0L
            }
        }
        return if (lastId > 0) getMessageDataFromId(realm, lastId) else null
    }

    /**
     * After the server took the read status up to [messageId]: the thread's messages up to it
     * that have [oldStatus] get [newStatus] (and the read date); returns the newest updated.
     */
    fun updateOfflineThreadMessageReadStatus(messageId: Long, threadId: Long, oldStatus: Int, newStatus: Int,
                                             isOtherUser: Boolean, readDate: String?): MessageModel? {
        var lastId = 0L
        write(null) { r ->
            val query = r.where(MessageModel::class.java).equalTo("thread_id", threadId)
                .lessThanOrEqualTo("message_id", messageId).equalTo("message_status", oldStatus)
            if (isOtherUser) query.notEqualTo("user_id", loginUserId())
            for (message in query.findAll()) {
                message.message_status = newStatus
                message.read_status?.firstOrNull { it.user_id == loginUserId() }?.read_date = readDate
                if ((message.message_id ?: 0L) > lastId) lastId = message.message_id ?: 0L
            }
        }
        return if (lastId > 0) getMessageDataFromId(null, lastId) else null
    }

    fun updateOnlyMessageStatus(realm: Realm?, messageId: Long, messageStatus: Int) {
        write(realm) { r ->
            r.where(MessageModel::class.java).equalTo("message_id", messageId).findAll().forEach { it.message_status = messageStatus }
        }
    }

    /**
     * As updateOnlyMessageStatus for comma-separated message ids.
     */
    fun updateOnlyMessageStatusByIds(realm: Realm?, messageIds: String?, messageStatus: Int) {
        val ids = common.convertCommaSeparatedStringToList(messageIds).mapNotNull { it.toLongOrNull() }.toTypedArray()
        if (ids.isEmpty()) return
        write(realm) { r ->
            r.where(MessageModel::class.java).`in`("message_id", ids).findAll().forEach { it.message_status = messageStatus }
        }
    }

    /**
     * Applies a read or acknowledge push ({"message_id", "thread_id", "user_id", "read_date",
     * "ack_date", "ack_status"}) to the stored read statuses of the message(s).
     */
    fun updateMessageAck(realm: Realm?, jsonBody: String?, threadId: Long, isReadStatus: Boolean) {
        if (jsonBody.isNullOrEmpty()) return
        val json = JSONObject(jsonBody)
        val ids = common.convertCommaSeparatedStringToList(json.optString("message_id")).mapNotNull { it.toLongOrNull() }.toTypedArray()
        val userId = json.optLong("user_id")
        write(realm) { r ->
            val query = r.where(MessageModel::class.java).equalTo("thread_id", threadId)
            if (ids.isNotEmpty()) query.`in`("message_id", ids)
            for (message in query.findAll()) {
                var status = message.read_status?.firstOrNull { it.user_id == userId }
                if (status == null) {
                    status = r.copyToRealm(ReadStatusModel().also {
                        it.user_id = userId
                        it.message_id = message.message_id
                        it.thread_id = threadId
                    })
                    message.read_status?.add(status)
                }
                if (json.has("read_date")) status!!.read_date = json.optString("read_date")
                if (json.has("ack_date")) status!!.ack_date = json.optString("ack_date")
                if (json.has("ack_status")) status!!.ack_status = json.optString("ack_status")
                if (userId == loginUserId() && message.user_id != userId) {
                    message.message_status = if (isReadStatus) ThreadUtility.MESSAGE_STATUS.READ.ordinal else ThreadUtility.MESSAGE_STATUS.ACK.ordinal
                }
                // read_count is the receivers with a read date; the author's copy reads as read once all have read it.
                message.read_count = receiversOf(message).count { !it.read_date.isNullOrEmpty() }
                if (isOwnAndReadByAll(message) && (message.message_status ?: 0) < ThreadUtility.MESSAGE_STATUS.READ.ordinal) {
                    message.message_status = ThreadUtility.MESSAGE_STATUS.READ.ordinal
                }
            }
        }
    }

    /**
     * Deletes the messages with the given ids (in [threadId] when given) and their attachments.
     */
    fun deleteMultipleMessages(realm: Realm?, threadId: Long?, messageIds: List<Long?>?, listener: DataHandlerListener?) {
        val ids = messageIds?.filterNotNull()?.toTypedArray() ?: return
        if (ids.isEmpty()) return
        write(realm) { r ->
            val query = r.where(MessageModel::class.java).`in`("message_id", ids)
            if (threadId != null && threadId > 0) query.equalTo("thread_id", threadId)
            query.findAll().forEach { message ->
                message.attachments?.deleteAllFromRealm()
                message.deleteFromRealm()
            }
        }
        val response = AzGeneric()
        response.any = messageIds
        listener?.handleSuccess(response)
    }

    /**
     * The highest id of an unread message of another user.
     */
    fun updateUnreadMaxMessageId(realm: Realm?): Long {
        val max = realmOf(realm).where(MessageModel::class.java).notEqualTo("user_id", loginUserId())
            .lessThan("message_status", ThreadUtility.MESSAGE_STATUS.READ_OFFLINE.ordinal)
            .max("message_id")?.toLong() ?: 0L
        return if (max > 0) max else lastUnreadMaxMessageId
    }

    /**
     * Counts the replies to a message and passes the count and the replies to [callback].
     */
    fun getReplayMessagesCountFromMessageId(messageId: Long, callback: (Long, List<MessageModel>) -> Unit) {
        val replies = RealmManager.self.realmInstance.where(MessageModel::class.java)
            .equalTo("reply_message_id", messageId).sort("message_id", Sort.ASCENDING).findAll()
        callback(replies.size.toLong(), replies)
    }

    //---------------------------------------------------------------------------------
    // PINNED MESSAGES
    //---------------------------------------------------------------------------------
    fun insertUpdatePinMessages(realm: Realm?, pinMessages: List<PinMessageModel>) {
        write(realm) { r ->
            for (pin in pinMessages) {
                r.where(PinMessageModel::class.java).equalTo("message_pinned_id", pin.message_pinned_id ?: 0L).findAll().deleteAllFromRealm()
                r.insert(pin)
                r.where(MessageModel::class.java).equalTo("message_id", pin.message_id ?: 0L).findAll().forEach { it.is_pinned = 1 }
            }
        }
    }

    /**
     * Deletes the pinned messages with the given comma-separated pin ids and unpins their messages.
     */
    fun deleteFromPinMessages(realm: Realm?, pinnedIds: String) {
        val ids = common.convertCommaSeparatedStringToList(pinnedIds).mapNotNull { it.toLongOrNull() }.toTypedArray()
        if (ids.isEmpty()) return
        write(realm) { r ->
            val pins = r.where(PinMessageModel::class.java).`in`("message_pinned_id", ids).findAll()
            val messageIds = pins.mapNotNull { it.message_id }.toTypedArray()
            if (messageIds.isNotEmpty()) {
                r.where(MessageModel::class.java).`in`("message_id", messageIds).findAll().forEach { it.is_pinned = 0 }
            }
            pins.deleteAllFromRealm()
        }
    }

    fun updatePinUnpinMessage(databaseInstance: Realm?, messageId: Long, is_pinned: Int) {
        write(databaseInstance) { r ->
            r.where(MessageModel::class.java).equalTo("message_id", messageId).findAll().forEach { it.is_pinned = is_pinned }
        }
    }

    /**
     * The most recently pinned message of the thread (its pinned_at is the next sync's start).
     */
    fun getMaxPinMessageDataFromThreadId(realm: Realm?, threadId: Long?): PinMessageModel? {
        return realmOf(realm).where(PinMessageModel::class.java).equalTo("thread_id", threadId ?: 0L)
            .sort("pinned_at", Sort.DESCENDING).findFirst()
    }
}
