/*
 * Orders AppointmentModel items newest sort_date first by swapping the compareValues arguments, so
 * null dates sort last; other item types throw.
 */
package com.pririnia.main.appointment

import com.pririnia.main.appointment.model.AppointmentModel
import kotlin.comparisons.compareValues

class SortByDateDescendingComparator<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        return compareValues((b as AppointmentModel).sort_date, (a as AppointmentModel).sort_date)
    }
}
