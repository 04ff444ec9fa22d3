/*
 * Builds live, filtered Realm queries over CollaborationReviewModel and sends every result set to
 * the owning CollaborationReviewFragment through updateData. Each public method replaces the
 * current query with a new one. It first detaches the previous observer, then builds a query from
 * the tab position or the filter values, adds the shared text search and sorts newest-updated
 * first. Monarchy runs that query and returns LiveData of change sets, and a new observer forwards
 * each emission together with the search text and pager position.
 */
package com.pririnia.main.appointment.collaboration

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.pririnia.main.appointment.model.CollaborationReviewModel
import com.pririnia.main.base.BaseViewModel
import com.pririnia.realm.utility.Monarchy
import com.pririnia.utils.AzLog

import io.realm.Case
import io.realm.RealmQuery
import io.realm.Sort

import java.util.Date

class CollaborationReviewViewModel(private val collaborationReviewFragment: CollaborationReviewFragment) : BaseViewModel() {
    // Variables
    private val TAG = CollaborationReviewViewModel::class.java.simpleName
    private val monarchy: Monarchy = Monarchy.Builder().build()
    /**
     * The current query's LiveData and its observer are kept as a pair, so the next query call can
     * detach the old observer before both are replaced.
     */
    private var changesModel: LiveData<Monarchy.ManagedChangeSet<CollaborationReviewModel>>? = null
    private var observer: Observer<Monarchy.ManagedChangeSet<CollaborationReviewModel>>? = null


    fun getCollaborationReviewList(pagerPosition: Int, searchText: String = "") {
        AzLog.logD(TAG, "getCollaborationReviewList pos: $pagerPosition searchText: $searchText")

        // observeForever is not tied to a lifecycle, so without this removal the previous query
        // would keep calling updateData alongside the new one.
        observer?.let { changesModel?.removeObserver(it) }
        changesModel = monarchy.findAllManagedWithChanges { realm ->
            val query = realm.where(CollaborationReviewModel::class.java)
            // Position 0 keeps unreviewed rows (no reviewed_date), 1 keeps reviewed rows, and
            // every other position adds no date condition; for example position 2 ends up filtered
            // only by is_reviewed below.
            when (pagerPosition) {
                0 -> query.isNull("reviewed_date")
                1 -> query.isNotNull("reviewed_date")
            }

            // Positions 0 to 3 also require is_reviewed equal to 1, while position 4 and above
            // apply no status filter at all.
            if (pagerPosition < 4)
                query.equalTo("is_reviewed", 1)

            if (!common.isStringEmpty(searchText))
                applySearchQuery(query, searchText)

            query.sort("updated_at", Sort.DESCENDING)
        }

        observer =
            Observer {
                // Update appointment data
                collaborationReviewFragment.updateData(searchText, pagerPosition, it.realmResults)
            }
        changesModel?.observeForever(observer!!)
    }

    fun filterAllCollaborationReview(
        pagerPosition: Int, providerId: Long = 0, stateId: Long = 0,
        startDate: Date? = null, endDate: Date? = null, searchText: String = ""
    ) {
        AzLog.logD(TAG, "getCollaborationReviewList pos: $pagerPosition searchText: $searchText")

        observer?.let { changesModel?.removeObserver(it) }
        changesModel = monarchy.findAllManagedWithChanges { realm ->
            val query = realm.where(CollaborationReviewModel::class.java)

            // The default value 0 (or any negative id) means "no filter" for provider and state.
            if (providerId > 0)
                query.equalTo("provider_id", providerId)
            if (stateId > 0)
                query.equalTo("state_id", stateId)
            // Both bounds are strict, so a row completed exactly at startDate or endDate is
            // excluded; rows with no completed_date are dropped whenever either bound is given.
            if (startDate != null && endDate != null) {
                query.isNotNull("completed_date")
                query.greaterThan("completed_date", startDate)
                query.lessThan("completed_date", endDate)
            } else if (startDate != null) {
                query.isNotNull("completed_date")
                query.greaterThan("completed_date", startDate)
            } else if (endDate != null) {
                query.isNotNull("completed_date")
                query.lessThan("completed_date", endDate)
            }

            if (!common.isStringEmpty(searchText))
                applySearchQuery(query, searchText)

            query.sort("updated_at", Sort.DESCENDING)
        }

        observer =
            Observer {
                // Update appointment data
                collaborationReviewFragment.updateData(searchText, pagerPosition, it.realmResults)
            }
        changesModel?.observeForever(observer!!)
    }

    /**
     * The outer group wraps the three OR branches (appointment type name, patient name, provider
     * name) so they form one condition that is ANDed with the filters already on the query.
     */
    private fun <E> applySearchQuery(query: RealmQuery<E>, searchText: String): RealmQuery<E> {
        query.beginGroup()
        query.contains("appointment_type_name", searchText, Case.INSENSITIVE)
        query.or()
        query.beginGroup()
        common.buildSearchQuery("patientUser.first_name", "patientUser.last_name", searchText, query)
        query.endGroup()
        query.or()
        query.beginGroup()
        common.buildSearchQuery("providerUser.first_name", "providerUser.last_name", searchText, query)
        query.endGroup()
        query.endGroup()
        return query
    }

}
