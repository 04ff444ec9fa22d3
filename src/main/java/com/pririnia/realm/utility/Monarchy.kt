package com.pririnia.realm.utility

import android.os.Looper
import androidx.lifecycle.LiveData
import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollection
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery
import io.realm.RealmResults

/**
 * Realm queries as LiveData. A query given as a [Query] is run on the default Realm (the one
 * RealmManager configures) while the LiveData has observers, and every change of its results is
 * delivered as a [ManagedChangeSet]: the managed results and the change set that MonarchyDiffResult
 * turns into adapter notifications. Results are delivered on the main thread.
 */
class Monarchy private constructor() {

    /**
     * Builds the query on the Realm it is given.
     */
    fun interface Query<T : RealmModel> {
        fun createQuery(realm: Realm): RealmQuery<T>
    }

    /**
     * Maps a managed object to what an observer gets (MappedLiveResults).
     */
    fun interface Mapper<R, T> {
        fun map(from: T): R
    }

    /**
     * Work done with an open Realm.
     */
    fun interface RealmBlock {
        fun doWithRealm(realm: Realm)
    }

    class Builder {
        fun build(): Monarchy = Monarchy()
    }

    /**
     * Managed results of a query and what changed since the last delivery (state INITIAL for the
     * first one).
     */
    class ManagedChangeSet<T : RealmModel>(
        @get:JvmName("realmResultsProperty") val realmResults: RealmResults<T>,
        val orderedCollectionChangeSet: OrderedCollectionChangeSet
    ) {
        fun getRealmResults(): RealmResults<T> = realmResults
    }

    /**
     * The Realm and change listener of each query that is being listened to.
     */
    private class Listening<T : RealmModel>(
        val realm: Realm,
        val results: RealmResults<T>,
        val listener: OrderedRealmCollectionChangeListener<RealmResults<T>>
    )

    private val listening = HashMap<LiveResults<*>, Listening<*>>()

    /**
     * The query's results, updated as the Realm changes. The query runs in the background.
     */
    fun <T : RealmModel> findAllManagedWithChanges(query: Query<T>): LiveData<ManagedChangeSet<T>> {
        return ManagedLiveResults(this, query, false)
    }

    /**
     * As findAllManagedWithChanges, but the first results are read at once when the first
     * observer comes.
     */
    fun <T : RealmModel> findAllManagedWithChangesSync(query: Query<T>): LiveData<ManagedChangeSet<T>> {
        return ManagedLiveResults(this, query, true)
    }

    /**
     * Opens the query of [liveResults] on the main thread's Realm and passes it each change.
     */
    fun <T : RealmModel> startListening(liveResults: LiveResults<T>) {
        runOnMainThread {
            if (listening.containsKey(liveResults)) return@runOnMainThread
            val realm = Realm.getDefaultInstance()
            val results = liveResults.createQuery(realm)
            val listener = OrderedRealmCollectionChangeListener<RealmResults<T>> { realmResults, _ ->
                liveResults.updateResults(realmResults)
            }
            results.addChangeListener(listener)
            listening[liveResults] = Listening(realm, results, listener)
            if (results.isLoaded) liveResults.updateResults(results)
        }
    }

    /**
     * Stops passing changes to [liveResults] and closes its Realm.
     */
    fun <T : RealmModel> stopListening(liveResults: LiveResults<T>) {
        runOnMainThread {
            @Suppress("UNCHECKED_CAST")
            val entry = listening.remove(liveResults) as Listening<T>? ?: return@runOnMainThread
            entry.results.removeChangeListener(entry.listener)
            if (!entry.realm.isClosed) entry.realm.close()
        }
    }

    /**
     * Runs [block] with a Realm of the calling thread, closed afterwards.
     */
    fun doWithRealm(block: RealmBlock) {
        Realm.getDefaultInstance().use { block.doWithRealm(it) }
    }

    private fun runOnMainThread(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            android.os.Handler(Looper.getMainLooper()).post(action)
        }
    }

    /**
     * LiveData of a query's ManagedChangeSet; listens while it has active observers.
     */
    private class ManagedLiveResults<T : RealmModel>(
        private val monarchy: Monarchy,
        private val query: Query<T>,
        private val isSync: Boolean
    ) : LiveData<ManagedChangeSet<T>>() {

        private var realm: Realm? = null
        private var results: RealmResults<T>? = null
        private val listener = OrderedRealmCollectionChangeListener<RealmResults<T>> { realmResults, changeSet ->
            value = ManagedChangeSet(realmResults, changeSet)
        }

        override fun onActive() {
            monarchy.runOnMainThread {
                if (realm != null) return@runOnMainThread
                val openRealm = Realm.getDefaultInstance()
                realm = openRealm
                val queryResults = if (isSync) query.createQuery(openRealm).findAll() else query.createQuery(openRealm).findAllAsync()
                queryResults.addChangeListener(listener)
                results = queryResults
                if (isSync) value = ManagedChangeSet(queryResults, InitialChangeSet)
            }
        }

        override fun onInactive() {
            monarchy.runOnMainThread {
                results?.removeChangeListener(listener)
                results = null
                realm?.let { if (!it.isClosed) it.close() }
                realm = null
            }
        }
    }

    /**
     * The change set of results delivered before any change: state INITIAL, nothing changed.
     */
    private object InitialChangeSet : OrderedCollectionChangeSet {
        override fun getDeletions(): IntArray = IntArray(0)
        override fun getInsertions(): IntArray = IntArray(0)
        override fun getChanges(): IntArray = IntArray(0)
        override fun getDeletionRanges(): Array<OrderedCollectionChangeSet.Range> = emptyArray()
        override fun getInsertionRanges(): Array<OrderedCollectionChangeSet.Range> = emptyArray()
        override fun getChangeRanges(): Array<OrderedCollectionChangeSet.Range> = emptyArray()
        override fun getError(): Throwable? = null
        override fun getState(): OrderedCollectionChangeSet.State = OrderedCollectionChangeSet.State.INITIAL
    }
}
