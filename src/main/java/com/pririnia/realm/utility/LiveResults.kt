package com.pririnia.realm.utility

import io.realm.OrderedRealmCollection
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmResults

/**
 * Interface needed for [Monarchy] to be able
 * to observe and stop observing RealmResults.
 * [MappedLiveResults] implements this special interface,
 * and provides it as a LiveData object.
 *
 * Notify listeners with new data as the Realm changes.
 */
interface LiveResults<T : RealmModel> {
    /**
     * Create a new instance of the query.
     * The implementation of this should take in
     * a Realm instance and continue building the query.
     */
    fun createQuery(realm: Realm): RealmResults<T>

    /**
     * Notify listeners of updated results.
     *
     * @param realmResults Answer to the query.
     */
    fun updateResults(realmResults: OrderedRealmCollection<T>)
}
