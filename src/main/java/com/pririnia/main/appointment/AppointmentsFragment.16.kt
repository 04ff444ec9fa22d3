package com.pririnia.main.appointment

import android.content.Intent
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.SearchView
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.AppointmentListActivityBinding
import com.pririnia.databinding.PopupwindowLvBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.appointment.ApptDataUtility.APPT_MENU
import com.pririnia.main.appointment.adapter.AppointmentFooterViewHolder
import com.pririnia.main.appointment.adapter.AppointmentsAdapter
import com.pririnia.main.appointment.collaboration.CollaborationReviewActivity
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.home.HeaderDropdownAdapter
import com.pririnia.main.home.MainActivity
import com.pririnia.main.interfaces.OnHintDisplayListener
import com.pririnia.main.interfaces.appt.DateSelectedListener
import com.pririnia.main.interfaces.appt.OnStatusClickListener
import com.pririnia.main.interfaces.home.OnHeaderClickListener
import com.pririnia.main.xmpp.utils.OnMessageReceiveListener
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.OnLoadMoreClickListener

open class AppointmentsFragment : BaseFragment(), View.OnClickListener, DateSelectedListener,
    OnHeaderClickListener, AppointmentFilter.OnFilterListener, SearchView.OnCloseListener,
    SearchView.OnQueryTextListener, OnItemClickListener<AppointmentsAdapter.AppointmentHolder>,
    OnHintDisplayListener, ComposeChipsView.IAddressBookDataListener, ComposeChipsView.IFloatContainer,
    OnStatusClickListener, OnMessageReceiveListener, OnLoadMoreClickListener<AppointmentFooterViewHolder> {

    private var popupWindowTitle: PopupWindow? = null
    private var popupWindowRVAdapter: HeaderDropdownAdapter? = null
    private var appointmentsAdapter: AppointmentsAdapter? = null
    private var mAppointmentOnDemandFragment: AppointmentOnDemandFragment? = null

    private var popupWindowForAllTypeAppt: PopupWindow? = null
    private var allApptFilterType: ALL_APPT_FILTER_TYPE? = null
    private var apptDataUtility: ApptDataUtility? = null
    private lateinit var binding: AppointmentListActivityBinding
    private var dateSelectorUtils: DateSelectorUtils? = null

    enum class ALL_APPT_FILTER_TYPE {
        SCHEDULED,
        ANYTIME,
        UNCLAIM
    }

    fun showDropdown(anchorView: View) {
        try {
            // Patients are always reset to the ALL menu when the dropdown is opened.
            if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                apptDataUtility?.selectedMenu = APPT_MENU.ALL
            }
            AppointmentProcess.getSelf().show_collab_tab =
                AppPreference.getDynamicLoginDataPreference(ApplicationClass.self, "show_collab_tab")
            AppointmentProcess.getSelf().show_on_demand_tab =
                AppPreference.getDynamicLoginDataPreference(
                    ApplicationClass.self,
                    "show_on_demand_tab"
                )
            AppointmentProcess.getSelf().lbl_on_demand_tab =
                AppPreference.getDynamicLoginDataPreference(
                    ApplicationClass.self,
                    "lbl_on_demand_tab"
                )
            // The all-type popup is closed first so that the two popups never overlap.
            if (popupWindowForAllTypeAppt != null && popupWindowForAllTypeAppt!!.isShowing) {
                popupWindowForAllTypeAppt?.dismiss()
            }
            // While the filter view is open, the dropdown is not shown at all.
            if (apptDataUtility != null && apptDataUtility!!.appointmentFilter != null && apptDataUtility!!
                    .appointmentFilter!!.isFilterViewShown()
            ) {
                //do nothing
            } else {
                // The menu rows are filtered only when the popup is first built. A later change to
                // show_collab_tab does not rebuild the list, even though the preferences above are
                // read again on every call.
                if (popupWindowTitle == null) {
                    popupWindowTitle = PopupWindow(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    val binding = PopupwindowLvBinding.inflate(LayoutInflater.from(context))
                    // Tapping the popup's root layout outside the list closes it.
                    binding.rlPopupWindow.setOnClickListener { popupWindowTitle?.dismiss() }
                    val layoutManager = LinearLayoutManager(context)
                    binding.rvPopupwindow.setLayoutManager(layoutManager)
                    binding.rvPopupwindow.setDividerDecoration()
                    binding.rvPopupwindow.setDividerHeight(resources.getDimensionPixelOffset(R.dimen.dim_1))
                    popupWindowRVAdapter = HeaderDropdownAdapter(context ?: ApplicationClass.context)
                    val titles = APPT_MENU.getTitles(context ?: ApplicationClass.context)
                    // Patients get a fixed two-row list. Staff lose only the unclaimed row, and
                    // other users also lose the assigned-to-me row. Collaborative review is listed
                    // only when show_collab_tab equals "1", ignoring case.
                    val data = if (Constants.USER_TYPE != Constants.USER.STAFF) {
                        val listTitle: MutableList<String> = ArrayList()
                        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                            listTitle.clear()
                            listTitle.add(getString(R.string.label_appointments))
                            listTitle.add(getString(R.string.lbl_canceled))
                        } else {
                            for (i in titles.indices) {
                                if (!titles[i].equals(
                                        getString(R.string.lbl_assigned_to_me),
                                        ignoreCase = true
                                    ) &&
                                    !titles[i].equals(
                                        getString(R.string.lbl_unclaimed_network_visits),
                                        ignoreCase = true
                                    )
                                ) {
                                    if (titles[i].equals(getString(R.string.lbl_collaborative_review), ignoreCase = true)) {
                                        if (AppointmentProcess.getSelf().show_collab_tab?.equals("1", ignoreCase = true)
                                                ?: false
                                        ) {
                                            listTitle.add(titles[i])
                                        }
                                    } else {
                                        listTitle.add(titles[i])
                                    }
                                }
                            }
                        }
                        listTitle.toTypedArray()
                    } else {
                        // can not show unclaimed network visit to staff login
                        val listTitle: MutableList<String> = ArrayList()
                        for (i in titles.indices) {
                            if (!titles[i].equals(
                                    getString(R.string.lbl_unclaimed_network_visits),
                                    ignoreCase = true
                                )
                            ) {
                                if (titles[i].equals(getString(R.string.lbl_collaborative_review), ignoreCase = true)) {
                                    if (AppointmentProcess.getSelf().show_collab_tab?.equals("1", ignoreCase = true)
                                            ?: false
                                    ) {
                                        listTitle.add(titles[i])
                                    }
                                } else {
                                    listTitle.add(titles[i])
                                }
                            }
                        }
                        listTitle.toTypedArray()
                    }
                    popupWindowRVAdapter?.setData(data)
                    // With no selected menu, the first row is highlighted.
                    popupWindowRVAdapter?.setSelected(
                        (if (apptDataUtility?.selectedMenu != null) {
                            apptDataUtility?.selectedMenu?.ordinal?.toInt()
                        } else 0)!!)
                    popupWindowRVAdapter?.setOnItemClickListener(object : OnItemClickListener<RecyclerView.ViewHolder> {

                        override fun onItemClick(
                            view: View,
                            holder: RecyclerView.ViewHolder
                        ) {
                            popupWindowTitle?.dismiss()

                            // Rows left out of the menu shift the positions of later rows, so the
                            // clicked position is remapped to an APPT_MENU ordinal before values()
                            // is indexed. For provider, pharmacist, lab and image users row 4
                            // becomes ordinal 6, and for staff row 5 does.
                            var index = holder.layoutPosition

                            if ((common.isProviderOrPharmacistOrLabOrImageUser(Constants.USER_TYPE) && index == 4)
                                || (Constants.USER_TYPE == Constants.USER.STAFF && index == 5)
                            ) {
                                index = 6
                            }

                            // Collaborative review opens its own activity and returns here, so the
                            // selected menu, the previous menu and the title stay as they were.
                            if (Constants.USER_TYPE != Constants.USER.PATIENT &&
                                APPT_MENU.values()[index] == APPT_MENU.COLLABORATION_REVIEW
                            ) {
                                val setupIntent =
                                    Intent(activity, CollaborationReviewActivity::class.java)
                                startActivity(setupIntent)
                                return
                            }

                            this@AppointmentsFragment.binding.layoutCalenderView.calendarView.hideAzView()
                            appointmentsAdapter?.setSelection(-1)
                            // Staff never see the unclaimed row, so their row 4 stands for ordinal
                            // 5.
                            if (Constants.USER_TYPE == Constants.USER.STAFF) {
                                if (index == 4) {
                                    index = 5
                                }
                            }
                            // Patients see only two rows, and the second one (canceled) stands for
                            // ordinal 3.
                            if (Constants.USER_TYPE == Constants.USER.PATIENT && index == 1) {
                                index = 3
                            }

                            if (apptDataUtility?.selectedMenu != null) {
                                // The current menu is saved as the previous one before it is
                                // overwritten.
                                apptDataUtility?.setSelectedPrevMenu(apptDataUtility?.selectedMenu!!)
                            }
                            apptDataUtility?.selectedMenu = APPT_MENU.values()[index]
                            apptDataUtility?.setApptMainSelectedMenu(APPT_MENU.values()[index])

                            // The title comes from the clicked row position, not from the remapped
                            // index.
                            var title = popupWindowRVAdapter?.getItem(holder.layoutPosition).toString()
                            // A non-empty lbl_on_demand_tab preference replaces the
                            // unclaimed-visits label in the toolbar title.
                            if (!common.isStringEmpty(AppointmentProcess.getSelf().lbl_on_demand_tab) && title != null &&
                                title.equals(getString(R.string.lbl_unclaimed_network_visits))) {

                                title = AppointmentProcess.getSelf().lbl_on_demand_tab
                                    ?: getString(R.string.lbl_unclaimed_network_visits)
                            }
                            val main = (activity as? MainActivity)
                            main?.getTvTitle()?.text = title
                            setEmptyView(false)
                            if (apptDataUtility?.selectedMenu == APPT_MENU.ON_DEMAND) {
                                this@AppointmentsFragment.binding.flOnDemandAppt.showAzView()
                                main?.setSubTitle(subTitleZero)
                                // The on-demand fragment is opened only while this fragment is
                                // attached.
                                if (isAdded) {
                                    openOnDemandFragment()
                                }
                                mAppointmentOnDemandFragment?.setVisibleUiView(true)

                            } else {
                                this@AppointmentsFragment.binding.pbAppointment.showAzView()
                                mAppointmentOnDemandFragment?.setVisibleUiView(false)
                                this@AppointmentsFragment.binding.flOnDemandAppt.hideAzView()
                                if (main != null && Constants.USER_TYPE != Constants.USER.PATIENT) {
                                    if(apptDataUtility?.selectedMenu == APPT_MENU.ALL) {
                                        // When switching to ALL, an UNCLAIM filter falls back to
                                        // SCHEDULED before the list is reloaded.
                                        if (allApptFilterType == ALL_APPT_FILTER_TYPE.UNCLAIM) {
                                            setViewOnAllApptFilterClicked(ALL_APPT_FILTER_TYPE.SCHEDULED)
                                        }
                                        getApptAllFilterData(dateSelectorUtils?.calender , null)
                                    } else getAppointmentBaseOnSelection(null)
                                } else {
                                    getAppointmentBaseOnSelection(null)
                                }
                            }
                            // Filter data from the last menu is cleared, so the new menu starts
                            // unfiltered.
                            apptDataUtility?.appointmentFilterData?.clearAptFilterData()
                            apptDataUtility?.setApptMainSelectedMenu(APPT_MENU.values()[index])
                            apptDataUtility?.selectedMenu = APPT_MENU.values()[index]
                        }

                        override fun onLongClick(view: View, holder: RecyclerView.ViewHolder): Boolean {
                            return false
                        }
                    })
                    binding.rvPopupwindow.setAdapter(popupWindowRVAdapter)
                    popupWindowTitle?.contentView = binding.root
                    setPopupWindowToActivity()
                }
                // Calling this while the popup is open closes it, so the header acts as a toggle.
                if ((popupWindowTitle != null && (popupWindowTitle?.isShowing ?: false))) {
                    popupWindowTitle?.dismiss()
                } else {
                    // On API 24 the popup is placed by window coordinates under the toolbar rather
                    // than dropped from the anchor. For example, a toolbar whose top is at y = 72
                    // with a height of 56 puts the popup at y = 128.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) { // when android version == 7.0 (API 24)
                        val location = IntArray(2)
                        if (baseActivity == null && baseActivity?.toolbarBase == null) {
                            AzLog.logI(
                                "AddressBookTabFragment",
                                "Extend BaseActivity and call setToolBar method."
                            )
                            return
                        }
                        baseActivity?.toolbarBase?.getLocationInWindow(location)
                        if (popupWindowTitle!=null) {
                            popupWindowTitle?.showAtLocation(activity?.window?.decorView, Gravity.NO_GRAVITY,
                                0,  location[1] + (baseActivity?.toolbarBase?.height ?: 0))
                        }
                    }else{
                        if (popupWindowTitle!=null) {
                            PopupWindowCompat.showAsDropDown(popupWindowTitle!!, anchorView, 0, 0, 0)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception is only logged, which leaves the popup unshown.
            common.showExceptionLog(e)
        }
    }
}
