/*
 * Sorts items by sort_date, newest first. The reversed compareValues puts null dates last, and a
 * non-AppointmentModel item throws on the cast.
 */
package com.pririnia.main.appointment

import com.pririnia.main.appointment.model.AppointmentModel
import kotlin.comparisons.compareValues

class SortedByDateDescendingComparator<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        return compareValues((b as AppointmentModel).sort_date, (a as AppointmentModel).sort_date)
    }
}
