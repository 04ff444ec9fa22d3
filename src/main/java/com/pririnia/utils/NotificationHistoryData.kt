/*
 * Keeps a process-wide map from notification type to a list of Long values, reached through a
 * lazily created singleton. init must run before setNotificationValue, which dereferences the map
 * with !!. getNotificationItem and clearNotificationTypeData return or do nothing when the map is
 * unset. Int types are widened to Long keys, so both call styles share the same entries.
 */
package com.pririnia.utils

import android.content.Context
import java.util.ArrayList
import java.util.HashMap

internal class NotificationHistoryData {
    private var context: Context? = null
    private var mapNotifId: HashMap<Long, ArrayList<Long>>? = null

    /**
     * Initializes the notification history
     * @param context Application context
     */
    fun init(context: Context) {
        this.context = context
        // Calling init again discards all recorded history.
        mapNotifId = HashMap()
    }

    /**
     * Get value related to notification type
     * @param notifType Notification type
     */
    fun getNotificationItem(notifType: Int): ArrayList<Long>? {
        if (mapNotifId != null && mapNotifId!!.containsKey(notifType.toLong()))
            return mapNotifId!![notifType.toLong()]

        return null
    }

    fun setNotificationValue(notifType: Long?, value: Long?) {
        // Throws NullPointerException if init has not been called.
        var list: ArrayList<Long>? = mapNotifId!!.get(notifType)
        if (list == null) {
            list = ArrayList<Long>()
        }
        if (value != null) {
            list.add(value)
        }
        // With a null type, the value goes into a list that is never stored.
        if (notifType != null) {
            mapNotifId!![notifType] = list
        }
    }

    fun clearNotificationTypeData(notifType: Int) {
        val list = ArrayList<Long>()
        // Stores an empty list instead of removing the key, so getNotificationItem then returns an
        // empty list, not null.
        mapNotifId?.set(notifType.toLong(), list)
    }

    companion object {
        private var mSelf: NotificationHistoryData? = null

        val self: NotificationHistoryData
            get() {
                if (mSelf == null)
                    mSelf = NotificationHistoryData()

                return mSelf!!
            }
        /**
         * The Java name getSelfFun avoids a clash with the property getter getSelf.
         */
        @JvmName("getSelfFun") fun getSelf(): NotificationHistoryData = self
    }
}
