/*
 * Exposes a Realm query as LiveData of mapped values. It registers with Monarchy while it has
 * active observers and unregisters when it has none. Each result set passed to updateResults is
 * mapped item by item into a new list and posted.
 */
package com.pririnia.realm.utility

import androidx.lifecycle.MutableLiveData
import io.realm.OrderedRealmCollection
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmResults
import java.util.ArrayList
import java.util.Collections

/**
 * Observer, listener class not a ViewModel per se.
 */
class MappedLiveResults<T : RealmModel, U>(
    private val monarchy: Monarchy,
    private val query: Monarchy.Query<T>,
    private val mapper: Monarchy.Mapper<U, T>
) : LiveResults<T>,
    MutableLiveData<List<U>>() {
    /**
     * Lets finalize unregister only when an onActive was not followed by onInactive.
     */
    private var isActive = false
    public override fun onActive() {
        monarchy.startListening(this)
        isActive = true
    }

    public override fun onInactive() {
        monarchy.stopListening(this)
        isActive = false
    }

    override fun createQuery(realm: Realm): RealmResults<T> {
        // Runs the query asynchronously, so results arrive later through updateResults.
        return query.createQuery(realm).findAllAsync()
    }

    override fun updateResults(realmResults: OrderedRealmCollection<T>) {
        monarchy.doWithRealm(Monarchy.RealmBlock { realm ->
            val list: MutableList<U>? = ArrayList()
            for (item in realmResults) {
                list?.add(mapper.map(item))
            }
            // postValue allows this to run off the main thread, and observers receive a read-only
            // copy.
            postValue(Collections.unmodifiableList(list?.let { ArrayList(it) }))
        })
    }

    // Stops listening if the object is collected while still active.
    @Throws(Throwable::class)
    protected fun finalize() {
        if (isActive) {
            monarchy.stopListening(this)
            isActive = false
        }
    }
}
