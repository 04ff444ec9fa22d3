/*
 * Tests the app's Realm store for a logged-in user. Rows are written through AzRealmModule, which
 * reports each write by its tag to a shared listener. They are read back either straight from the
 * realm that RealmManager hands out or through a live Monarchy query whose observer records every
 * delivery. Both tests log in first, because the store they use is opened for the signed-in user.
 * The first test takes a thread and its messages through save, live query, sort, update by primary
 * key and delete; the second checks which change set a rewrite with unchanged values produces.
 */
package com.pririnia

import com.pririnia.AppTestSupport.submitLogIn
import android.view.View
import android.widget.EditText
import com.pririnia.AppTestSupport.nextStarted
import com.pririnia.AppTestSupport.server
import com.pririnia.AppTestSupport.settle
import com.pririnia.AppTestSupport.start
import com.pririnia.main.login.LoginActivity
import com.pririnia.main.sync.SyncAPIModel
import com.pririnia.host.DeviceRunner
import com.pririnia.main.thread.messagemodel.MessageModel
import com.pririnia.main.thread.threadmodel.ThreadModel
import com.pririnia.realm.DataHandlerListener
import com.pririnia.realm.model.AzGeneric
import com.pririnia.realm.persistence.AzRealmModule
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.realm.utility.Monarchy
import io.realm.OrderedCollectionChangeSet
import io.realm.RealmList
import io.realm.Sort
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The app's RealmManager, AzRealmModule and Monarchy store, query, update and delete threads and messages. */
@RunWith(DeviceRunner::class)
class RealmStoreTest {
    /**
     * Tags in the order the module reported successful writes; the tests assert the whole
     * sequence, so a missing or repeated callback fails them. A null tag is recorded as "".
     */
    private val saved = mutableListOf<String>()
    private val listener = object : DataHandlerListener {
        override fun handleSuccess(azResponse: AzGeneric) { saved += azResponse.tag ?: "" }
        // Any failed write fails the test at once, with the module's throwable as the cause.
        override fun handleFailed(azResponse: AzGeneric, throwable: Throwable) = throw AssertionError(throwable)
    }

    private fun message(threadId: Long, id: Long, date: String, text: String) = MessageModel().apply {
        thread_id = threadId; message_id = id; send_date = date; content = text
    }

    private fun thread(id: Long, name: String, last: MessageModel) = ThreadModel().apply {
        thread_id = id; thread_name = name; thread_Message = last
    }

    @Test
    fun storesQueriesUpdatesAndDeletesAThreadAndItsMessages() {
        // The app opens its Realm for the user who logs in.
        submitLogIn("paula.evans@example.test", "Patient#201")
        assertNotNull(nextStarted())
        val realm = RealmManager.self.getRealmInstance()
        val module = AzRealmModule.self
        // The clock offset keeps rows left by earlier runs out of these queries: a nanoTime ending
        // in 123456 gives tid 7123456 and other 7123457.
        val tid = 7_000_000L + (System.nanoTime() % 1_000_000)
        // Message ids are tid * 10 + n, so tid 7123456 owns 71234561 to 71234564 and other owns
        // 71234569, with no overlap between the two threads.
        val other = tid + 1
        // The list is out of date order and holds one message of the other thread, so the later
        // query must both filter by thread and sort.
        val messages = RealmList(
            message(tid, tid * 10 + 2, "2026-01-02 10:00:00", "second"),
            message(tid, tid * 10 + 1, "2026-01-01 09:00:00", "first"),
            message(other, tid * 10 + 9, "2026-01-01 08:00:00", "elsewhere"),
            message(tid, tid * 10 + 3, "2026-01-03 11:00:00", "third"))
        module.saveOrUpdateAnyClass("messages", MessageModel::class.java, messages, listener)
        // Each thread links its last message (the stored one: a message has no primary key, a copy would be a new row).
        val last = { id: Long -> realm.where(MessageModel::class.java).equalTo("message_id", id).findFirst()!! }
        module.saveOrUpdateAnyClass("threads", ThreadModel::class.java,
            RealmList(thread(tid, "Knee follow-up", last(tid * 10 + 3)), thread(other, "Other", last(tid * 10 + 9))), listener)
        assertEquals(listOf("messages", "threads"), saved)

        // Read back through Monarchy as the screens do: one thread's messages, oldest first, kept live.
        val live = Monarchy.Builder().build().findAllManagedWithChangesSync {
            it.where(MessageModel::class.java).equalTo("thread_id", tid).sort("send_date", Sort.ASCENDING)
        }
        var delivered = listOf<String?>()
        // Each delivery replaces the whole list, so the assertions below see only the latest
        // result.
        val observer = androidx.lifecycle.Observer<Monarchy.ManagedChangeSet<MessageModel>> { set -> delivered = set.realmResults.map { it.content } }
        live.observeForever(observer)
        // Waits for the live query's first delivery before it is checked.
        settle(300)
        assertEquals(listOf("first", "second", "third"), delivered)
        // Dated 09:30 on Jan 1, this message falls between "first" and "second", so the sorted
        // live result must slot it in at index 1.
        module.saveOrUpdateAnyClass("more", MessageModel::class.java, message(tid, tid * 10 + 4, "2026-01-01 09:30:00", "reply"), listener)
        settle(300)
        assertEquals(listOf("first", "reply", "second", "third"), delivered)
        // Detaching here keeps later writes from changing delivered.
        live.removeObserver(observer)

        // Threads sorted by their last message (newest first), as the thread list sorts them.
        val both = realm.where(ThreadModel::class.java).`in`("thread_id", arrayOf(tid, other))
            .sort("thread_Message.send_date", Sort.DESCENDING).findAll()
        // Thread tid's last message is dated Jan 3 and the other's Jan 1, so descending order puts
        // tid first.
        assertEquals(listOf(tid, other), both.map { it.thread_id })

        // Update by primary key: the same thread_id replaces the row, it does not add one.
        module.saveOrUpdateAnyClass("rename", ThreadModel::class.java, thread(tid, "Knee review", last(tid * 10 + 3)), listener)
        val renamed = realm.where(ThreadModel::class.java).equalTo("thread_id", tid).findAll()
        assertEquals(1, renamed.size)
        assertEquals("Knee review", renamed[0]!!.thread_name)

        // Delete the thread and its messages; the other thread keeps its own.
        module.deleteAnyData("delete", renamed[0], listener)
        // This removes every MessageModel whose thread_id is in the array; the other thread's
        // message must survive.
        assertTrue(module.deleteMultipleModel("thread_id", arrayOf(tid), MessageModel::class.java))
        assertNull(realm.where(ThreadModel::class.java).equalTo("thread_id", tid).findFirst())
        assertEquals(0, realm.where(MessageModel::class.java).equalTo("thread_id", tid).count())
        assertEquals(1, realm.where(MessageModel::class.java).equalTo("thread_id", other).count())
        assertEquals(listOf("messages", "threads", "more", "rename", "delete"), saved)
    }

    @Test
    fun aRowWrittenWithTheValuesItHeldIsReportedChanged() {
        submitLogIn("paula.evans@example.test", "Patient#201")
        assertNotNull(nextStarted())
        val key = "same-values-" + System.nanoTime()
        // Builds a fresh unmanaged row on each call, so both writes carry identical values.
        val row = { SyncAPIModel().apply { syncAPI_EndPoint = key; syncAPI_SyncUpdate = "2026-01-01 09:00:00" } }
        AzRealmModule.self.saveOrUpdateAnyClass("first", SyncAPIModel::class.java, row(), listener)
        val live = Monarchy.Builder().build().findAllManagedWithChangesSync { it.where(SyncAPIModel::class.java).equalTo("syncAPI_EndPoint", key) }
        val changes = mutableListOf<List<Int>>()
        // Only UPDATE change sets are kept, which leaves out the initial delivery.
        val observer = androidx.lifecycle.Observer<Monarchy.ManagedChangeSet<SyncAPIModel>> { set ->
            if (set.orderedCollectionChangeSet.state == OrderedCollectionChangeSet.State.UPDATE) changes += set.orderedCollectionChangeSet.changes.toList()
        }
        live.observeForever(observer)
        settle(300)
        // Realm reports a row that a write transaction wrote as changed, even when its values stayed the same.
        AzRealmModule.self.saveOrUpdateAnyClass("again", SyncAPIModel::class.java, row(), listener)
        settle(300)
        live.removeObserver(observer)
        // Exactly one update, and it touches index 0, the single row that matches key.
        assertEquals(listOf(listOf(0)), changes)
    }
}
