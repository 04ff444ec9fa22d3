package com.pririnia.utils

import android.content.Context

import com.pririnia.ApplicationClass

/**
 * Reduces the number of draft messages stored in sharedPreference, because sharedPreference has a size limit.
 * Half of the stored entries are removed once there are 100 or more.
 */
suspend fun deleteHalfOfDraftMsgSPref(mContext: Context? = null) {
    val context: Context? = mContext ?: ApplicationClass.getSelf()
    val sharedPreferences = context?.getSharedPreferences(
        AppPreference.getPrefNameIfExist(
            context,
            AppPreference.PREF_DRAFT_MESSAGE
        ), Context.MODE_PRIVATE
    )
    val editor = sharedPreferences?.edit()

    val map = sharedPreferences?.all
    val mKeys = map?.keys

    //Delete half of all key from shared preference when number of key is 100 or more
    if (mKeys!!.size >= 100) {
        (mKeys.size / 2 until mKeys.size).forEach { i ->
            editor?.remove(mKeys.elementAt(i))
        }
    }
    editor?.apply()
    // Set even when there were fewer than 100 keys and nothing was removed.
    Constants.isDraftMessageChecked = true
}
