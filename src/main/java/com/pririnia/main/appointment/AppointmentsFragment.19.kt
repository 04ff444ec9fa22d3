package com.pririnia.main.appointment

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SearchView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.addressbook.AddressBookUtility
import com.pririnia.main.appointment.adapter.AppointmentFooterViewHolder
import com.pririnia.main.appointment.adapter.AppointmentsAdapter
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.interfaces.OnHintDisplayListener
import com.pririnia.main.interfaces.appt.DateSelectedListener
import com.pririnia.main.interfaces.appt.OnStatusClickListener
import com.pririnia.main.interfaces.home.OnHeaderClickListener
import com.pririnia.main.xmpp.utils.OnMessageReceiveListener
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.composeview.ComposeSearchUtility
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.OnLoadMoreClickListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class AppointmentsFragment : BaseFragment(), View.OnClickListener, DateSelectedListener,
    OnHeaderClickListener, OnItemClickListener<AppointmentsAdapter.AppointmentHolder>, ComposeChipsView.IFloatContainer,
    OnLoadMoreClickListener<AppointmentFooterViewHolder>, AppointmentFilter.OnFilterListener, OnStatusClickListener,
    SearchView.OnQueryTextListener, SearchView.OnCloseListener, ComposeChipsView.IAddressBookDataListener, OnMessageReceiveListener,
    OnHintDisplayListener {
    private var TAG = AppointmentsFragment::class.simpleName

    fun syncPatientTab() {
        AzLog.logD(TAG, "syncPatientTab")
        // Patients never sync this tab, and a detached fragment is skipped because the activity is
        // dereferenced with !! further down.
        if (Constants.USER_TYPE != Constants.USER.PATIENT && activity != null) {
            var isByPassCheckHours = false
            val lastSyncTime = AppPreference.getDynamicLoginDataPreference(
                activity!!,
                "pref_last_sync_time_patient_tab "
            )

            val currentTime = Date().time
            // The cut-off is parsed in the device's default time zone, so the instant it is
            // reached depends on where the device is. A null parse result counts as "before the
            // cut-off" and bypasses the hour check.
            val strDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse("2025-12-20 00:00:00")
            // Until the cut-off date is reached the two-hour check is skipped
            if (strDate?.let { currentTime >= it.time } != true) {
                isByPassCheckHours = true
                AzLog.logD(TAG, "Current date is less than string date")
            }

            if (!isByPassCheckHours) {
                // Outside the bypass, a stored last-sync value that is present but parses to zero
                // or less stops the sync entirely.
                if (!common.isStringEmpty(lastSyncTime) && common.getNumber(lastSyncTime) <= 0) {
                    AzLog.logD(TAG, "syncPatientTab - Not called")
                    return
                }
            }

            val syncTime = Date().time
            val diffInMils = syncTime - common.getNumber(lastSyncTime)
            // toHours truncates, so the "> 2" test below needs at least three whole hours. A gap
            // of 2 h 59 min gives 2 and skips the sync, while 3 h 00 min gives 3 and syncs.
            val diffInHours = TimeUnit.MILLISECONDS.toHours(diffInMils)
            AzLog.logD(
                TAG,
                "syncPatientTab isByPassCheckHours-" + isByPassCheckHours + " -- diffInHours -- lastSyncTime " + diffInHours
            )
            // Both the bypass and the elapsed-time path still need the device to be online.
            if ((isByPassCheckHours || diffInHours > 2) && common.isOnline(false)) {
                AddressBookProcess.self.refreshTabs(
                    null, false,
                    AddressBookUtility.TAB_PROVIDER.PATIENT, null
                )
                // The time is saved only after a refresh is started, so an offline attempt leaves
                // the old value and the next call tries again.
                AppPreference.setDynamicLoginDataPreference(
                    activity!!,
                    "pref_last_sync_time_patient_tab ",
                    syncTime.toString()
                )
                AzLog.logD(TAG, "Now sync PatientTab last updated at $syncTime")
            } else {
                AzLog.logD(TAG, "Already sync PatientTab in 2 hrs - Or Offline")
            }
        }
    }

    /**
     * Returning true keeps SearchView from running its default close handling.
     */
    override fun onClose(): Boolean {
        return true
    }

    override fun onHeaderLeftClick() {}

    override fun onHeaderTitleClick() {}

    override fun onLoadMoreLongClick(view: View, holder: AppointmentFooterViewHolder): Boolean {
        return false
    }

    override fun onLongClick(view: View, holder: AppointmentsAdapter.AppointmentHolder): Boolean {
        return true
    }

    override fun onMessageReceive(context: Context, intent: Intent) {}

    override fun onPickAddressBookContact() {}

    override fun onSelectedItem(
        composedView: ComposeChipsView, token: Any,
        dataType: ComposeSearchUtility.ComposeDataType?, isChecked: Boolean
    ): Boolean {
        return true
    }

    override fun onTokenCreateBefore(
        composedView: ComposeChipsView, data: Any,
        dataType: ComposeSearchUtility.ComposeDataType, isCustom: Boolean
    ): Boolean {
        return true
    }

    override fun onTokenSelected(composedView: ComposeChipsView, mObject: Any, position: Int, isSelected: Boolean) {}

    override fun onUpdate(mObject: Any) {}

    override fun onUpdateViewVisibility(
        composeView: ComposeChipsView, visibleStatus: Int,
        dataType: ComposeSearchUtility.ComposeDataType?, isCustom: Boolean
    ) {}

    override fun onViewTextChanged() {}

    enum class VIEW_VISBILE_GONE_TYPE() {
        EVISIT, ALL, SCHEDULED, ANYTIME
    }

    enum class ALL_APPT_FILTER_TYPE {
        SCHEDULED,
        ANYTIME,
        UNCLAIM
    }
}
