/*
 * Thread status adapter whose item click first does the base handling. For message, lab and image
 * Rx threads it then opens a confirmation popup for the chosen status. For every other thread type
 * it applies the click directly.
 */
package com.pririnia.main.thread

import com.pririnia.main.thread.messages.adapter.ThreadStatusAdapter
import com.pririnia.main.thread.threadmodel.ThreadStatusData

class ThreadStatusPopupAdapter(
    private val activity: ThreadConversionActivity,
    options: ArrayList<ThreadStatusData>
) : ThreadStatusAdapter(activity, options) {

    override fun onItemClicked(position: Int) {
        super.onItemClicked(position)
        if (activity.threadType == ThreadUtility.THREAD_TYPE.MESSAGE_RX || activity.threadType == ThreadUtility.THREAD_TYPE.LAB_RX || activity.threadType == ThreadUtility.THREAD_TYPE.IMAGE_RX) {
            // A null status list or null status gives the popup an empty string.
            val status =
                activity.threadStatusDataList?.get(position)?.status ?: ""
            activity.openPopupForStatusUpdateConfirmation(position, status)
        } else {
            activity.setThreadStatusAdapterClick(position)
        }
    }
}
