package com.pririnia.main.appointment

import android.app.Activity
import android.content.res.Configuration
import android.util.TypedValue
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.AppointmentListActivityBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.appointment.ApptDataUtility.APPT_MENU
import com.pririnia.main.appointment.adapter.AppointmentFooterViewHolder
import com.pririnia.main.appointment.adapter.AppointmentsAdapter
import com.pririnia.main.appointment.model.AppointmentModel
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.home.MainActivity
import com.pririnia.main.interfaces.OnHintDisplayListener
import com.pririnia.main.interfaces.appt.DateSelectedListener
import com.pririnia.main.interfaces.appt.OnStatusClickListener
import com.pririnia.main.interfaces.home.OnHeaderClickListener
import com.pririnia.main.xmpp.utils.OnMessageReceiveListener
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.OnLoadMoreClickListener
import java.util.ArrayList

open class AppointmentsFragment : BaseFragment(), View.OnClickListener, DateSelectedListener,
    OnHeaderClickListener, AppointmentFilter.OnFilterListener, SearchView.OnCloseListener, SearchView.OnQueryTextListener,
    OnItemClickListener<AppointmentsAdapter.AppointmentHolder>, OnHintDisplayListener,
    ComposeChipsView.IAddressBookDataListener,
    ComposeChipsView.IFloatContainer, OnStatusClickListener, OnMessageReceiveListener,
    OnLoadMoreClickListener<AppointmentFooterViewHolder> {

    private lateinit var binding: AppointmentListActivityBinding
    private var appointmentsAdapter: AppointmentsAdapter? = null
    private var TAG = AppointmentsFragment::class.simpleName

    private var selectedType = 0
    private var threadId: Long = 0
    private var relatedUserId: Long = 0
    private var appointmentList: ArrayList<AppointmentModel>? = ArrayList()
    private lateinit var tempListDisplay: ArrayList<AppointmentModel>
    private var apptDataUtility: ApptDataUtility? = null
    private var lastSelected: APPT_MENU? = null
    private var apptCount: Int = 0
    private var menu: Menu? = null

    /**
     * Synchronized so that overlapping refreshes cannot interleave the clear, merge and sort of
     * appointmentList and tempListDisplay.
     */
    @Synchronized
    fun updateData(
        appointmentListtemp: List<AppointmentModel>?,
        isUpdate: Boolean,
        apptMenuType: APPT_MENU?
    ) {
        AzLog.logD(TAG, "updateData >> isUpdate-$isUpdate")
        // A full load replaces the list. A null list leaves the current entries untouched rather
        // than clearing them.
        if (!isUpdate) {
            appointmentListtemp?.let {
                appointmentList?.clear()
                appointmentList?.addAll(it)
            }
        } else {
            if (appointmentListtemp != null) {
                // An incremental update drops every stored entry equal to an incoming one, then
                // appends the whole batch. Changed appointments are thereby replaced and new ones
                // added at the end. Duplicates inside the incoming batch are kept.
                for (currentobj in appointmentListtemp) {
                    if (appointmentList?.contains(currentobj) == true) {
                        appointmentList?.remove(currentobj as AppointmentModel)
                    }
                }
                appointmentList?.addAll(appointmentListtemp as List<AppointmentModel>)
            }
        }

        // Sorting runs only for a non-empty list and when the user is a patient or either menu is
        // not ALL. Otherwise the display list is emptied here and refilled below in stored order.
        if (appointmentList?.size?:0 > 0 && (Constants.USER_TYPE == Constants.USER.PATIENT || lastSelected != APPT_MENU.ALL || apptMenuType != APPT_MENU.ALL)) {
            AzLog.logD(TAG, "updateData >> sort_date")
            tempListDisplay.clear()
            val working = appointmentList?.apply {
                forEach {
                    // Latest of start, update and creation time
                    val updatedTime = listOfNotNull(it.start_time, it.updated_at, it.created_at).maxOrNull()
                    it.sort_date = updatedTime
                }
            }?.sortedByDescending { it.sort_date }
            working?.let {
                tempListDisplay.addAll(it)
            }
        } else {
            tempListDisplay.clear()
            AzLog.logD(TAG, "updateData >> tempListDisplay.clear -- lastSelected " + lastSelected?.name)
        }
        if (tempListDisplay.size > 0 && tempListDisplay.size > 1) {
            tempListDisplay.sortByDescending { it.sort_date }
        }
        // When nothing was selected for display, the raw list is shown instead, so the adapter is
        // never handed an empty list while data exists.
        if (tempListDisplay.size < 1 && appointmentList != null) {
            tempListDisplay.clear()
            tempListDisplay.addAll(appointmentList!!)
        }
        hideProgressBar()
        setAppointmentAdapter(true, tempListDisplay, isUpdate)
    }

    fun setAppointmentAdapter(
        isFooterViewAdd: Boolean,
        appointmentList: List<AppointmentModel>?,
        isUpdate: Boolean
    ) {
        // The layout manager is created only once, so the column count is fixed by the list size
        // at the first call. Later size changes do not switch between one and two columns.
        if (binding.rvAppointments.layoutManager == null) {
            layoutManager =
                if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // Two columns in landscape, except on low-density phones or for a single item
                    GridLayoutManager(
                        activity,
                        if (common.getDeviceDpi(activity) <= 240 && !common.isTablet(requireActivity())) {
                            1
                        } else {
                            if ((appointmentList?.size ?: 0) > 1) 2 else 1
                        }
                    )
                } else {
                    GridLayoutManager(activity, 1)
                }
            binding.rvAppointments.layoutManager = layoutManager
        }
        // For any other selectedType this method only sets up the layout manager and leaves the
        // adapter and views as they are.
        if (selectedType == 0) {
            when (appointmentsAdapter) {
                null -> {
                    appointmentsAdapter = AppointmentsAdapter(activity as Activity?).apply {
                        setOnItemClickListener(this@AppointmentsFragment)
                    }
                    appointmentsAdapter?.setOnLoadMoreClickListener(this@AppointmentsFragment)
                    // Hint callbacks are wired only for patients.
                    if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                        appointmentsAdapter?.setOnHintDisplayListener(this@AppointmentsFragment)
                    }
                    appointmentsAdapter?.setAppointments(appointmentList, isUpdate)
                    appointmentsAdapter?.setFooterView(isFooterViewAdd)
                    binding.rvAppointments.adapter = appointmentsAdapter
                }
                else -> {
                    appointmentsAdapter?.selectedMenu(apptDataUtility?.selectedMenu)
                    appointmentsAdapter?.setAppointments(appointmentList, isUpdate)
                    appointmentsAdapter?.setFooterView(isFooterViewAdd)
                    appointmentsAdapter?.notifyDataSetChanged()
                }
            }
            // The menu is shown only in the unscoped list, not when the list is tied to a thread
            // or a related user.
            if (!isMenuVisible && (relatedUserId <= 0 && threadId <= 0)) {
                setMenuVisibility(true)
            }
            if (threadId <= 0 && relatedUserId <= 0) {
                setEmptyView((appointmentList?.size ?: 0) == 0)
            }
            if (activity is MainActivity) {
                this.apptCount = appointmentList?.size ?: 0
                (activity as MainActivity).tvToolbarSubTitle?.isEnabled = true
                (activity as MainActivity).layoutToolbarTitle?.isEnabled = true
                setAllApptFilterViews()
            } else if (activity is AppointmentsActivity) {
                setEmptyView((appointmentList?.size ?: 0) == 0)
            }
        }
    }

    fun setEmptyView(isDisplay: Boolean) {
        if (isDisplay) {
            hideAzView(binding.rvAppointments)
            // The plain text empty view is used only inside AppointmentsActivity. MainActivity
            // uses the richer empty layout below.
            if (context is AppointmentsActivity) {
                binding.tvEmptyView.text = getString(R.string.msg_empty_appointment)
                showAzView(binding.tvEmptyView)
            }
        } else {
            showAzView(binding.rvAppointments)
            hideAzView(binding.tvEmptyView)
        }

        if (activity is MainActivity) {
            if (isDisplay) {
                binding.layoutEmptyView.txtEmptyViewnodata.visibility = View.INVISIBLE
                binding.layoutEmptyView.llEmptyHorizMsg.visibility = View.INVISIBLE
                showAzView(binding.rlEmptyView)
                binding.layoutEmptyView.imgEmptyView.setImageResource(R.drawable.ic_no_appointment)
                binding.layoutEmptyView.txtEmptyViewtitle.text =
                    getString(R.string.message_no_appointment)
                binding.layoutEmptyView.txtEmptyViewtitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen._16sdp)
                )
                binding.layoutEmptyView.txtEmptyViewtitle.setTextColor(
                    ContextCompat.getColor(
                        activity
                            ?: ApplicationClass.context, R.color.empty_text_light
                    )
                )
                hideAzView(binding.layoutCalenderView.calendarView)
                // While the provider search filter is on screen, it takes the place of the empty
                // view.
                if (binding.layoutAppointmentFilter.cvApptFilterProvideSearch.isShown) {
                    hideAzView(binding.rlEmptyView)
                    showAzView(binding.layoutAppointmentFilter.cvApptFilterProvideSearch)
                }

            } else {
                hideAzView(binding.rlEmptyView)
                showAzView(binding.rvAppointments)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Any failure here, such as a missing item or an action view that is not an
        // AppCompatImageView, is logged instead of crashing menu creation.
        try {
            inflater.inflate(R.menu.menu_search_view, menu)
            menu.removeItem(R.id.action_search)
            this.menu = menu
            val menuClear = menu.findItem(R.id.action_clear)
            val clearView = menuClear.actionView as AppCompatImageView
            clearView.setImageResource(R.drawable.ic_appt_filter_clear)
            // The clear action stays hidden until a filter makes it relevant.
            menuClear.isVisible = false
            clearView.setOnClickListener(this)
            clearView.setPadding(
                0, 0, resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin),
                0
            )
            this.menu = menu
            // The add item is reused as the search entry point, replacing the removed search
            // action.
            menu.findItem(R.id.action_add).setIcon(R.drawable.ic_search)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }
}
