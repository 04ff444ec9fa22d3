/*
 * Wraps a FrameLayout used as the appointment filter panel, hiding it as soon as it is constructed
 * and flipping its visibility on demand. Each toggle reports the resulting visibility to the
 * single registered listener and, when the host is MainActivity, sets the membership view to the
 * opposite state.
 */
package com.pririnia.main.appointment

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.pririnia.extensions.hideAzView
import com.pririnia.main.home.MainActivity

class AppointmentFilter(flApptFilter: FrameLayout) {
    var filterView: FrameLayout? = flApptFilter
    private var onFilterListener: OnFilterListener? = null

    init {
        hideFilterView()
    }

    fun isFilterViewShown(): Boolean {
        filterView?.let {
            return it.isShown
        }
        return false
    }

    fun addOnFilterListener(onFilterListener: OnFilterListener) {
        // Only one listener is kept, so a second call replaces the first.
        this.onFilterListener = onFilterListener
    }

    fun toggleFilterView(activity: Activity) {
        filterView?.let { it.visibility = if (it.isShown) View.GONE else View.VISIBLE }
        // isShown is true only when the panel and all its ancestors are visible, so this can
        // report false right after setting VISIBLE if a parent is hidden.
        onFilterListener?.onFilterViewToggle(filterView?.isShown ?: false)
        if (activity is MainActivity) {
            activity.setVisibilityMemberShip(!(filterView?.isShown ?: false))
        }
    }

    fun hideFilterView() {
        filterView?.hideAzView()
    }

    interface OnFilterListener {
        fun onFilterViewToggle(isVisible: Boolean)
    }
}
