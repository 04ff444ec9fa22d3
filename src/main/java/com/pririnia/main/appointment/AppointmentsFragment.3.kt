package com.pririnia.main.appointment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.AppointmentListActivityBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.appointment.adapter.AppointmentFooterViewHolder
import com.pririnia.main.appointment.adapter.AppointmentsAdapter
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.home.MainActivity
import com.pririnia.main.interfaces.OnHintDisplayListener
import com.pririnia.main.interfaces.appt.DateSelectedListener
import com.pririnia.main.interfaces.appt.OnStatusClickListener
import com.pririnia.main.interfaces.home.OnHeaderClickListener
import com.pririnia.main.xmpp.utils.OnMessageReceiveListener
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.OnLoadMoreClickListener
import com.pririnia.view.recyclerview.decoration.ItemOffsetDecoration
import java.util.ArrayList

/**
 * <h1>AppointmentsFragment</h1>
 * represents Appointment list Fragment and Appointment items
 *
 */
open class AppointmentsFragment : BaseFragment(), View.OnClickListener, DateSelectedListener,
    OnHeaderClickListener, AppointmentFilter.OnFilterListener, SearchView.OnCloseListener,
    SearchView.OnQueryTextListener, OnItemClickListener<AppointmentsAdapter.AppointmentHolder>, OnHintDisplayListener,
    ComposeChipsView.IAddressBookDataListener, ComposeChipsView.IFloatContainer,
    OnStatusClickListener, OnMessageReceiveListener,
    OnLoadMoreClickListener<AppointmentFooterViewHolder> {

    private var mainActivity: MainActivity? = null
    private var relatedUserChilds: String = ""
    internal var isReloadDataSelection = false
    private var dateSelectorUtils: DateSelectorUtils? = null
    lateinit var layoutManager: LinearLayoutManager
    private lateinit var itemOffsetDecoration: ItemOffsetDecoration
    private var apptDataUtility: ApptDataUtility? = null
    private var relatedUserId: Long = 0
    private var threadId: Long = 0
    private var makeVideoCall = 0
    private var seperatorView: View? = null

    //* Data to keep ScheduledWith data for filter
    internal var strSelProviderIds = ""
    internal var listSelectedLocation: ArrayList<Any>? = ArrayList<Any>()
    internal var listSelectedProvider: ArrayList<Any>? = ArrayList<Any>()
    internal var strAllProviderIds: String = ""

    /**
     * Always returns a plain AppointmentsFragment, even when called on a subclass instance,
     * because it constructs AppointmentsFragment directly.
     */
    open fun newInstance(
        relatedUserId: Long,
        apptCount: Int,
        userType: Constants.USER
    ): AppointmentsFragment {
        val args = Bundle()
        args.putLong(Constants.INTENT_KEY.KEY_RELATED_USER_ID, relatedUserId)
        args.putInt(Constants.INTENT_KEY.KEY_APPT_COUNT, apptCount)
        args.putSerializable(Constants.INTENT_KEY.KEY_USER_TYPE, userType)
        val fragment = AppointmentsFragment()
        fragment.arguments = args
        return fragment
    }

    /**
     * Only the thread id is passed, so init skips the related-user branch and leaves
     * relatedUserChilds empty.
     */
    open fun newInstance(threadId: Long): AppointmentsFragment {
        val args = Bundle()
        args.putLong(Constants.INTENT_KEY.KEY_THREAD_ID, threadId)
        val fragment = AppointmentsFragment()
        fragment.arguments = args
        return fragment
    }

    private lateinit var binding: AppointmentListActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        setMenuVisibility(false)
        ApplicationClass.self.setCurrentActivity(requireActivity())
        if (activity is MainActivity) {
            mainActivity = activity as MainActivity
            mainActivity?.setOnHeaderClickListener(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = AppointmentListActivityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears any filter left in the shared ApptDataUtility before the list loads. This is
        // skipped while apptDataUtility is still null, since it is first assigned in init.
        if (apptDataUtility != null && apptDataUtility!!.appointmentFilterData != null) apptDataUtility!!.appointmentFilterData!!
            .clearAptFilterData()
        showAzView(binding.pbAppointment)
        setAllApptFilterViews()
    }

    enum class ALL_APPT_FILTER_TYPE {
        SCHEDULED, ANYTIME, UNCLAIM
    }

    private var apptAllTypesFilterCategory: Constants.APPT_ALL_TYPES_FILTER_CATEGORY? = null
    private lateinit var allApptFilterType: ALL_APPT_FILTER_TYPE
    private var dateSelectedListener: DateSelectedListener? = null

    override fun init(view: View) {
        val intentData = arguments
        apptDataUtility = ApptDataUtility.self
        val spaceHorizontal = resources.getDimensionPixelSize(R.dimen.dim_6)
        itemOffsetDecoration = ItemOffsetDecoration(spaceHorizontal)
        ApplicationClass.self.setIsFromDeepLink(false)
        AppMethods.clearAppointmentNotifications(activity ?: ApplicationClass.context)
        AppMethods.clearVideoNotifications(activity ?: ApplicationClass.context)
        appointmentViewModel = AppointmentViewModel(requireActivity())
        appointmentViewModel!!.setListener(requireActivity())
        appointmentViewModel?.passFragment(this@AppointmentsFragment)
        // A patient always starts on the ALL menu, whatever was selected before.
        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            apptDataUtility?.setSelectedMenu(ApptDataUtility.APPT_MENU.ALL)
        }
        if (intentData != null) {
            if (intentData.containsKey(Constants.INTENT_KEY.KEY_RELATED_USER_ID)) {
                relatedUserId = intentData.getLong(Constants.INTENT_KEY.KEY_RELATED_USER_ID)
                apptCount = intentData.getInt(Constants.INTENT_KEY.KEY_APPT_COUNT)

                // This is a non-null cast, so a bundle that has KEY_RELATED_USER_ID but no
                // KEY_USER_TYPE throws here. The first newInstance always puts both keys.
                val userType = intentData.getSerializable(Constants.INTENT_KEY.KEY_USER_TYPE) as Constants.USER
                // If the related user is a patient, their own children are used. Otherwise, when
                // the logged-in user is a patient, that user's children are used. In any other
                // case relatedUserChilds stays empty.
                if (userType == Constants.USER.PATIENT) {
                    relatedUserChilds = AppointmentProcess.self.getUserChildFromDB(
                        relatedUserId
                    )?.let { listToStr(it, ",") } ?: ""
                } else if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                    // A null USER_ID gives an empty string. A non-numeric USER_ID makes toLong
                    // throw.
                    relatedUserChilds = Constants.USER_ID?.let {
                        AppointmentProcess.self.getUserChildFromDB(
                            it.toLong()
                        )
                    }?.let { listToStr(it, ",") } ?: ""
                }
                apptDataUtility?.setRelatedUser(relatedUserId, relatedUserChilds)
            }
            if (intentData.containsKey(Constants.INTENT_KEY.KEY_THREAD_ID)) {
                threadId = intentData.getLong(Constants.INTENT_KEY.KEY_THREAD_ID)
            }
            if (intentData.containsKey(Constants.INTENT_KEY.KEY_APPOINTMENT_IS_MAKE_VIDEO_CALL)) {
                // The default of 0 is also returned when the key holds a value that is not an Int.
                makeVideoCall = intentData.getInt(
                    Constants.INTENT_KEY.KEY_APPOINTMENT_IS_MAKE_VIDEO_CALL,
                    0
                )
            }

        }
        // The RecyclerView needs its layout manager set before any adapter data can be laid out.
        layoutManager = LinearLayoutManager(activity as Context?, LinearLayoutManager.VERTICAL, false)
        binding.rvAppointments.layoutManager = layoutManager
        hideAzView(binding.tvEmptyView)
        // The filter is only built for the general list. Lists opened for a related user or a
        // thread get no AppointmentFilter.
        if (relatedUserId == 0L && threadId == 0L) {
            if (apptDataUtility != null) apptDataUtility?.setAppointmentFilter(
                AppointmentFilter(binding.flFilterAppt)
            )
        }

        // Adding a new TabView instance to display only the selected tab
        seperatorView = LayoutInflater.from(activity as Context?)
            .inflate(R.layout.view_tab, null, false)
        binding.llScheduledFilterContainer.addView(seperatorView)

        // Calendar
        hideAzView(binding.layoutCalenderView.cvCalanderView)
        // These defaults must be set before setViewOnAllApptFilterClicked runs below.
        allApptFilterType = ALL_APPT_FILTER_TYPE.SCHEDULED
        apptAllTypesFilterCategory = Constants.APPT_ALL_TYPES_FILTER_CATEGORY.ALL_AAPT
        // The listener is assigned here so the non-null assertion passed to DateSelectorUtils
        // holds.
        dateSelectedListener = this
        dateSelectorUtils = DateSelectorUtils(
            requireActivity(), binding.layoutCalenderView.cvCalanderView, dateSelectedListener!!
        )
        binding.layoutEmptyView.imgEmptyVerticalMsg.visibility = View.INVISIBLE
        showAzView(binding.layoutEmptyView.vDummyBottom)
        binding.rlEmptyView.visibility = View.INVISIBLE

        // Runs the configuration handler once with the current configuration, because Android
        // otherwise calls it only when the configuration changes.
        if (activity?.resources?.configuration != null) {
            onConfigurationChanged(activity?.resources?.configuration!!)
        }

        setViewOnAllApptFilterClicked(ALL_APPT_FILTER_TYPE.SCHEDULED)

        // These values are reloaded from the login preferences on every init into the shared
        // AppointmentProcess, so other readers see the latest values.
        AppointmentProcess.self.show_collab_tab =
            AppPreference.getDynamicLoginDataPreference(
                ApplicationClass.self as Context, "show_collab_tab"
            )
        AppointmentProcess.self.show_on_demand_tab =
            AppPreference.getDynamicLoginDataPreference(
                ApplicationClass.self as Context, "show_on_demand_tab"
            )
        AppointmentProcess.self.lbl_on_demand_tab =
            AppPreference.getDynamicLoginDataPreference(
                ApplicationClass.self as Context, "lbl_on_demand_tab"
            )

        val showOnDemandTab = AppointmentProcess.self.show_on_demand_tab
        // The unclaimed filter is shown only when the value is "1", compared ignoring case. A null
        // or any other value leaves the container as it is.
        if (showOnDemandTab != null && showOnDemandTab.equals(
                "1",
                ignoreCase = true
            )
        ) {
            showAzView(binding.llUnclaimedFilterContainer)
        }

    }

    private var appointmentViewModel: AppointmentViewModel? = null
    internal var lastSelected: ApptDataUtility.APPT_MENU? = null
    private var apptCount = 0



}
