package com.pririnia.realm.utility

import androidx.recyclerview.widget.RecyclerView
import io.realm.OrderedCollectionChangeSet
import io.realm.RealmModel

open class MonarchyDiffResult<T : RealmModel>(
    private val changes: Monarchy.ManagedChangeSet<T>?,
) : CustomDiffResult {

    override fun dispatchUpdatesTo(adapter: RecyclerView.Adapter<*>) {
        // The state is INITIAL only for the first delivery of results.
        val orderedChangeSet = changes?.orderedCollectionChangeSet

        // If the initial set of results has been delivered,
        // it's sufficient to simply notify a data set change.
        if (orderedChangeSet?.state == OrderedCollectionChangeSet.State.INITIAL) {
           adapter.notifyDataSetChanged()
        } else {
            // Delete deletion range backwards to avoid shifting.
            val deletions = orderedChangeSet?.deletionRanges!!
            // Removing 8..9 before 2..3 keeps index 2 valid. Reversed, index 8 would point two
            // items too far.
            var range = deletions.size - 1
            while (range >= 0) {
                val deletion = deletions[range]
                adapter.notifyItemRangeRemoved(deletion!!.startIndex, deletion.length)
                range--
            }
            // Insertion range is ascending order (receiver takes care of shifting).
            for (insertion in orderedChangeSet.insertionRanges) {
                // Indices refer to the new list, so ascending order puts each range at its final
                // position.
                adapter.notifyItemRangeInserted(insertion.startIndex, insertion.length)
            }
            // Dispatch all change range updates.
            for (change in orderedChangeSet.changeRanges) {
                // Change indices also refer to the new list, so they are sent after removals and
                // insertions.
                adapter.notifyItemRangeChanged(change.startIndex, change.length)
            }
        }
    }
}
