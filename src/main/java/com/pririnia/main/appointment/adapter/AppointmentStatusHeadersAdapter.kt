/*
 * Shows a list of appointment statuses, with one row layout for patients and another for
 * providers, under sticky headers grouped by separatorId. The constructor merges two optional
 * lists into statusDataList and hands that list to setAppointmentStatusList, and rows are then
 * read back by position through getItem. Binding colours a swatch from the status colour, looks up
 * the last updater's name in the local Realm address book, and sends row taps to ItemClick with
 * the row's status fields. The user type in Constants.USER_TYPE picks the layout both when rows
 * are created and when they are bound.
 */
package com.pririnia.main.appointment.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.pririnia.R
import com.pririnia.databinding.ItemAppointmentStatusPatientBinding
import com.pririnia.databinding.ItemAppointmentStatusProviderBinding
import com.pririnia.databinding.ItemHeaderAppointmentStatusBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.appointment.model.AppointmentStatusModel
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.recyclerview.stickyrecycleview.StickyRecyclerHeadersAdapter

/**
 * Either list may be null. Appointment statuses are placed before business items in the merged
 * list, and itemClick receives every row tap.
 */
class AppointmentStatusHeadersAdapter(private val context: Context,
                                      apptStatusDataList: ArrayList<AppointmentStatusModel>?,
                                      bizItems: ArrayList<AppointmentStatusModel>?,
                                      var itemClick: ItemClick)
    :AppointmentStatusAdapter<ViewHolder>(), StickyRecyclerHeadersAdapter<ViewHolder>
{
    private val TAG = AppointmentStatusHeadersAdapter::class.simpleName

    private var common: Common = Common.self

    /**
     * The callback has an empty default body, so an implementer may leave it as is. isNew is true
     * only for provider taps on separatorId 0 rows.
     */
    interface ItemClick {
        fun onItemClicked(position: Int,
                          isNew: Boolean,
                          lastUpdatedBy: String?,
                          statusId: Int,
                          statusName: String,
                          statusColor: String,
                          note: String,
                          isPririniaTriage: Int)   {}
    }

    /**
     * Declared before the init block so that it is already an empty list when init fills it.
     * Kotlin runs property initializers and init blocks in source order, so moving this below init
     * would replace the filled list with an empty one.
     */
    private var statusDataList: ArrayList<AppointmentStatusModel?>? = ArrayList()
    /**
     * Counts the merged rows and gives 0 if the list is null. The provider binding uses this count
     * to find its last row.
     */
    fun getItemCount1(): Int {
        return if(statusDataList != null) statusDataList!!.size else 0
    }

    /**
     * The list is filled before it is handed to setAppointmentStatusList, so the base class
     * receives the merged rows and not an empty list.
     */
    init {
        setStatusData(apptStatusDataList, bizItems)
        setAppointmentStatusList(this.statusDataList)
    }

    /**
     * Clears and refills the same list object rather than making a new one. For example, 3
     * appointment statuses and 2 business items give 5 rows, with the 3 appointment statuses
     * first.
     */
    fun setStatusData(apptStatusDataList: ArrayList<AppointmentStatusModel>?, bizItems: ArrayList<AppointmentStatusModel>?) {
        if(statusDataList != null) {
            statusDataList!!.clear()
        }
        if(apptStatusDataList != null) {
            statusDataList?.addAll(apptStatusDataList)
        }
        if(bizItems != null) {
            statusDataList?.addAll(bizItems)
        }
    }
    /**
     * The layout depends on the global user type, not viewType. onBindViewHolder casts the holder
     * using the same test, so a change to USER_TYPE between creating and binding a row would throw
     * a ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (Constants.USER_TYPE == Constants.USER.PATIENT){
            val binding = ItemAppointmentStatusPatientBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            ViewHolderStatusPatient(binding)
        } else {
            val binding = ItemAppointmentStatusProviderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            ViewHolderStatusProvider(binding)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (Constants.USER_TYPE == Constants.USER.PATIENT){
            setDataPatient(holder as ViewHolderStatusPatient, position)
        } else {
            setDataProvider(holder as ViewHolderStatusProvider, position)
        }
    }

    /**
     * A colour such as "#FF8800" loses its "#" and is parsed again as "#FF8800", while "FF8800" is
     * kept unchanged. A null colour becomes the Boolean false, which passes the checks below, so
     * parseColor("#false") throws and the catch only logs it.
     */
    private fun setDataPatient(viewHolderStatusPatient: ViewHolderStatusPatient, position: Int) {
        val appointmentStatusModel = getItem(position)
        val status_color = appointmentStatusModel?.appointmentBusinessStatusModel?.status_color
        val splitColor: Any?
        splitColor = if (status_color != null && status_color.contains("#")){
            status_color.substring(1)
        } else {
            status_color ?: false
        }

        // The swatch background must be a GradientDrawable, or this cast throws.
        val background = viewHolderStatusPatient.binding.statusColorView.background as GradientDrawable
        if(splitColor != null && splitColor != "" && splitColor != "null") {
            try {
                background.setColor(Color.parseColor("#$splitColor"))
            } catch (e:Exception) {
                common.showExceptionLog(e)
            }
        }

        // Patient rows never show the notes icon.
        hideAzView(viewHolderStatusPatient.binding.ivNotes)
        // The item is fetched again when the row is tapped, using the position captured at bind
        // time.
        viewHolderStatusPatient.binding.llItemPatient.setOnClickListener {
            val item = getItem(position)
            itemClick.onItemClicked(
                position, false, null,
                item?.appointmentBusinessStatusModel?.status_id ?: 0,
                item?.appointmentBusinessStatusModel?.status_name ?: "",
                item?.appointmentBusinessStatusModel?.status_color ?: "",
                item?.status_note ?: "",
                item?.is_pririnia_triage ?: 0)
        }

        // A missing or non-numeric updater id becomes 0.
        val last_update_by = appointmentStatusModel?.last_update_by?.toLongOrNull() ?: 0
        // The name is made visible first, because a recycled view may still be GONE from an
        // earlier row; it is hidden again below if no name is found.
        viewHolderStatusPatient.binding.txtProviderNamePatient.visibility = View.VISIBLE
        val userModel = AddressBookProcess.self.getUserModelFromIdAsync(RealmManager.self.realmInstance,
            if(common.isNumber(appointmentStatusModel?.last_update_by ?: "")) last_update_by else 0)
        // A profile request is sent only when the user is not stored locally, the device is online
        // and the id is positive. This bind still shows no name for that row.
        if (userModel == null && common.isOnline(false) && last_update_by > 0) {
            AddressBookProcess.self.callUserProfile(context, last_update_by.toString(),
                Constants.REQUEST_QUEUE_TAG.USER_PROFILE, "", "",
                "1", "1")
        }
        if(common.isStringEmpty(userModel?.name)) {
            viewHolderStatusPatient.binding.txtProviderNamePatient.visibility = View.GONE
        }
        viewHolderStatusPatient.binding.txtProviderNamePatient.text = userModel?.name ?: ""
        viewHolderStatusPatient.binding.txtStatusNamePatient.text = appointmentStatusModel?.appointmentBusinessStatusModel?.status_name ?: ""


        // The last row drops its bottom border.
        if (position == itemCount - 1) {
            hideAzView(viewHolderStatusPatient.binding.viewBorder)
        } else {
            showAzView(viewHolderStatusPatient.binding.viewBorder)
        }
    }

    /**
     * Rows with separatorId 0 show the add icon and hide the status, provider and notes views;
     * they are dimmed and made unclickable when isDisabled is 1. All other rows show the status
     * and notes icons and stay enabled.
     */
    private fun setDataProvider(viewHolderStatusProvider: ViewHolderStatusProvider, position: Int) {
        val appointmentStatusModel = getItem(position)
        val status_color = appointmentStatusModel?.appointmentBusinessStatusModel?.status_color
        // Unlike the patient path, a null colour stays null here, so the parse step is skipped.
        val splitColor: String? = if (status_color?.contains("#") == true) status_color.substring(1)
                 else appointmentStatusModel?.appointmentBusinessStatusModel?.status_color

        val background = viewHolderStatusProvider.binding.statusColorView.background as GradientDrawable
        if(splitColor != null && splitColor != "" && splitColor != "null") {
            try {
                background.setColor(Color.parseColor("#$splitColor"))
            } catch (e:Exception) {
                common.showExceptionLog(e)
            }

        }

        if (appointmentStatusModel != null && appointmentStatusModel.separatorId == 0L) {
            showAzView(viewHolderStatusProvider.binding.ivAdd)
            hideAzView(viewHolderStatusProvider.binding.ivStatus)
            hideAzView(viewHolderStatusProvider.binding.llProviderInfo)
            hideAzView(viewHolderStatusProvider.binding.ivNotes)
            if (appointmentStatusModel.isDisabled == 1){
                setStatusEnabled(viewHolderStatusProvider, false)
            } else {
                setStatusEnabled(viewHolderStatusProvider, true)
            }
        } else {
            hideAzView(viewHolderStatusProvider.binding.ivAdd)
            showAzView(viewHolderStatusProvider.binding.ivStatus)
            showAzView(viewHolderStatusProvider.binding.ivNotes)
            setStatusEnabled(viewHolderStatusProvider, true)
        }

        // A tap on a separatorId 0 row reports isNew true with the current user's id. Any other
        // row reports isNew false with the row's last updater. When setStatusEnabled has disabled
        // the row, the tap is not delivered.
        viewHolderStatusProvider.binding.llItemProvider.setOnClickListener {
            val item = getItem(position)
            if (item != null && item.separatorId == 0L) {
                itemClick.onItemClicked(
                    position,
                    true, Constants.USER_ID,
                    item.appointmentBusinessStatusModel?.status_id ?: 0,
                    item.appointmentBusinessStatusModel?.status_name ?: "",
                    item.appointmentBusinessStatusModel?.status_color ?: "",
                    item.status_note ?: "",
                    item.is_pririnia_triage ?: 0)
            } else {
                itemClick.onItemClicked(
                    position, false, item?.last_update_by,
                    item?.appointmentBusinessStatusModel?.status_id ?: 0,
                    item?.appointmentBusinessStatusModel?.status_name ?: "",
                    item?.appointmentBusinessStatusModel?.status_color ?: "",
                    item?.status_note ?: "",
                    item?.is_pririnia_triage ?: 0
                )
            }
        }

        // The last row, counted by getItemCount1, hides both its separator and its border.
        if (position == getItemCount1() - 1) {
            hideAzView(viewHolderStatusProvider.binding.separatorView)
            hideAzView(viewHolderStatusProvider.binding.viewBorder)
        } else {
            showAzView(viewHolderStatusProvider.binding.separatorView)
            showAzView(viewHolderStatusProvider.binding.viewBorder)
        }
        viewHolderStatusProvider.binding.txtStatusName.text = appointmentStatusModel?.appointmentBusinessStatusModel?.status_name ?: ""
        val userModel = AddressBookProcess.self.getUserModelFromIdAsync(RealmManager.self.realmInstance,
            if(common.isNumber(appointmentStatusModel?.last_update_by ?: "")) appointmentStatusModel?.last_update_by?.toLong() ?: 0 else 0)
        // The provider block is shown again for grouped rows after recycling; separatorId 0 rows
        // had it hidden above. Any row whose updater has no known name hides it.
        if (appointmentStatusModel?.separatorId != 0L) {
            viewHolderStatusProvider.binding.llProviderInfo.visibility = View.VISIBLE
        }
        if(common.isStringEmpty(userModel?.name)) {
            viewHolderStatusProvider.binding.llProviderInfo.visibility = View.GONE
        }
        viewHolderStatusProvider.binding.txtProviderName.text = userModel?.name ?: ""
    }

    /**
     * The row's separatorId is the grouping key for sticky headers, and 0 is used for a null item.
     */
    override fun getHeaderId(position: Int): Long {
         val appointmentStatusModel = getItem(position)
         return appointmentStatusModel?.separatorId ?: 0
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemHeaderAppointmentStatusBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return HeaderViewHolderStatus(binding)
    }

    /**
     * The header shows the group's business name. For the separatorId 0 group, the title is hidden
     * and the separator gets the status separator colour at 0.7 alpha.
     */
    override fun onBindHeaderViewHolder(holder: ViewHolder, position: Int) {
        val headerViewHolderStatus = holder as HeaderViewHolderStatus
        val appointmentStatusModel = getItem(position)
        headerViewHolderStatus.binding.tvHeader.text = appointmentStatusModel?.business_name


        if (appointmentStatusModel != null &&
            (appointmentStatusModel.separatorId == 0L)) {
            hideAzView(headerViewHolderStatus.binding.tvHeader)
            headerViewHolderStatus.binding.separatorView.setBackgroundColor(
                ActivityCompat.getColor(context, R.color.appointment_business_status_separator))
            headerViewHolderStatus.binding.separatorView.alpha = 0.7f
        }
    }

    /**
     * Each holder keeps its view binding so that the bind methods can reach its views.
     */
    inner class HeaderViewHolderStatus(itemView: ItemHeaderAppointmentStatusBinding)
        : RecyclerView.ViewHolder(itemView.root) {
        val binding = itemView
    }

    inner class ViewHolderStatusPatient(itemView: ItemAppointmentStatusPatientBinding)
        : RecyclerView.ViewHolder(itemView.root) {
        val binding = itemView
    }

    inner class ViewHolderStatusProvider(itemView :ItemAppointmentStatusProviderBinding)
        : RecyclerView.ViewHolder(itemView.root) {
        val binding = itemView
    }

    /**
     * Enabled rows are drawn at full opacity and disabled rows at 0.4. The row's enabled flag is
     * set along with the opacity, which is what blocks taps on disabled rows.
     */
    private fun setStatusEnabled(viewHolderStatusProvider: ViewHolderStatusProvider, isEnable: Boolean) {
        val alpha: Float = if (isEnable) {
            1.0f
        } else {
            0.4f
        }
        viewHolderStatusProvider.binding.llItemProvider.isEnabled = isEnable
        viewHolderStatusProvider.binding.txtStatusName.alpha = alpha
        viewHolderStatusProvider.binding.statusColorView.alpha = alpha
        viewHolderStatusProvider.binding.ivAdd.alpha = alpha
    }
}
