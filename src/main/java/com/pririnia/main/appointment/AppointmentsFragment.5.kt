package com.pririnia.main.appointment

import android.view.Menu
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.AppointmentListActivityBinding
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
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.composeview.ComposeSearchUtility
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.OnLoadMoreClickListener
import java.util.Calendar
import org.jetbrains.anko.runOnUiThread

open class AppointmentsFragment : BaseFragment(), View.OnClickListener, DateSelectedListener, OnHeaderClickListener,
    AppointmentFilter.OnFilterListener, SearchView.OnCloseListener,
    SearchView.OnQueryTextListener, OnItemClickListener<AppointmentsAdapter.AppointmentHolder>, OnHintDisplayListener,
    ComposeChipsView.IAddressBookDataListener, ComposeChipsView.IFloatContainer, OnStatusClickListener,
    OnMessageReceiveListener, OnLoadMoreClickListener<AppointmentFooterViewHolder> {

    private val TAG = AppointmentsFragment::class.java.simpleName
    private lateinit var binding: AppointmentListActivityBinding
    private var dateSelectedListener: DateSelectedListener? = null
    private var dateSelectorUtils: DateSelectorUtils? = null
    private var appointmentViewModel: AppointmentViewModel? = null
    private var mainActivity: MainActivity? = null
    private var menu: Menu? = null
    private var relatedUserId: Long = 0
    private var relatedUserChilds: String = ""
    private var apptDataUtility: ApptDataUtility? = null
    private var threadId: Long = 0
    private var subTitleZero: String = ""
    override fun process() {
        // The fragment is its own date listener, so the non-null assertion below holds.
        dateSelectedListener = this
        // Initiate date selector
        dateSelectorUtils = DateSelectorUtils(
            requireActivity(),
            binding.layoutCalenderView.cvCalanderView,
            dateSelectedListener!!
        )
        // The value falls back to 10 px when the fragment is not attached to an activity.
        val dim8 = activity?.resources?.getDimension(R.dimen.dim_8)?.toInt() ?: 10
        binding.rvAppointments.setExtraSpaceDecoration(dim8)

        apptAllTypesFilterCategory = Constants.APPT_ALL_TYPES_FILTER_CATEGORY.ALL_AAPT
        binding.btnAllTypes.text = apptAllTypesFilterCategory?.getTabDesc(activity)

        // The retry counter is reset before the first sync request of this screen.
        AppointmentProcess.self.iTrySyncReload = 0
        if (common.isOnline(true)) {
            callAppointmentList(Constants.API_REQUEST_FLAG.SYNC_UPDATE)
        }

        if (apptAllTypesFilterCategory != null) {
            binding.vLineApptType.setBackgroundColor(
                ContextCompat.getColor(
                    if (activity != null) activity!!
                    else ApplicationClass.context,
                    apptAllTypesFilterCategory?.tabColorRes ?: 0
                )
            )
        }

        // The transaction block runs on Realm's background thread, so all view work is posted back
        // to the UI thread. If the fragment has no context by then, none of this setup runs,
        // including loadAppointment().
        RealmManager.self.realmInstance.executeTransactionAsync {
            // Inside this block the receiver is the context, so getString() resolves on it
            context?.runOnUiThread {
                if (apptDataUtility != null) {
                    apptDataUtility?.apptFilterCategory = apptAllTypesFilterCategory
                        ?: Constants.APPT_ALL_TYPES_FILTER_CATEGORY.ALL_AAPT
                }

                // After a profile time zone change the utility's references are cleared, then the
                // related-user, thread and filter settings are applied again.
                if (apptDataUtility?.isProfileTimeZoneUpdate() == true) {
                    apptDataUtility?.removeAndClearRef()
                    reinitializedApptDataUtility()
                }

                // If USER_ID is null, "0" is passed so resetView still gets an id string.
                binding.layoutAppointmentFilter.cvLocation.setVisibility(true)
                binding.layoutAppointmentFilter.cvLocation.resetView(
                    ComposeSearchUtility.ComposeDataType.MY_BUSINESS_LOCATIONS,
                    ComposeSearchUtility.SelectionType.MULTIPLE, Constants.USER_ID ?: "0"
                )
                binding.layoutAppointmentFilter.cvProvider.setVisibility(true)
                binding.layoutAppointmentFilter.cvProvider.resetView(
                    ComposeSearchUtility.ComposeDataType.MY_BUSINESS_LOCATIONS_PROVIDER,
                    ComposeSearchUtility.SelectionType.MULTIPLE, Constants.USER_ID ?: "0"
                )

                // A missing key reads as 0, and only a positive id opens the details screen.
                val apptId =
                    arguments?.getLong(Constants.INTENT_KEY.KEY_APPOINTMENT_ID, 0L) ?: 0L
                if (arguments != null && apptId > 0) {
                    AzLog.logD(
                        TAG,
                        "# executeTransactionAsync # arguments # goToApptDetails -- apptId: $apptId"
                    )
                    goToApptDetails(apptId)
                }

                // The title and subtitle are only set for the general list. Lists scoped to a
                // related user or a thread keep their own heading.
                if (relatedUserId == 0L && threadId == 0L) {
                    if (activity is MainActivity) {
                        if (Constants.USER_TYPE != Constants.USER.PATIENT) {
                            if (activity is MainActivity) {
                                (activity as MainActivity).setSubtitleVisibility(
                                    View.GONE, View.GONE
                                )
                                // On staging servers the first subtitle view is shown again after
                                // being hidden.
                                if (ApplicationClass.self.isStagingServerType()) {
                                    (activity as MainActivity).setSubtitleVisibility(
                                        View.VISIBLE, View.GONE
                                    )
                                }
                            }

                            // The title comes from the first APPT_MENU entry, while the selection
                            // itself is set to ALL further down.
                            val selectedMenu =
                                ApptDataUtility.APPT_MENU.values()[0]

                            var title = selectedMenu.getTitle(context ?: ApplicationClass.context)
                            // A non-empty server-supplied on-demand label replaces the
                            // unclaimed-network-visits title. An empty or null label keeps the
                            // string resource.
                            if (!common.isStringEmpty(AppointmentProcess.self.lbl_on_demand_tab) &&
                                title == getString(R.string.lbl_unclaimed_network_visits)
                            )
                                title = AppointmentProcess.self.lbl_on_demand_tab
                                    ?: getString(R.string.lbl_unclaimed_network_visits)

                            if (activity is MainActivity) {
                                (activity as MainActivity).getTvTitle().text = title
                                (activity as MainActivity).setSubTitle(subTitleZero)
                            }

                            apptDataUtility?.selectedMenu = ApptDataUtility.APPT_MENU.ALL

                        } else {
                            if (activity is MainActivity) {
                                (activity as MainActivity).setSubtitleVisibility(
                                    View.GONE, View.GONE
                                )
                                if (ApplicationClass.self.isStagingServerType()) {
                                    (activity as MainActivity).setSubtitleVisibility(
                                        View.VISIBLE, View.GONE
                                    )
                                }
                                (activity as MainActivity).setSubTitle(subTitleZero)
                            }
                        }
                    } else if (activity is AppointmentsActivity) {
                        (activity as AppointmentsActivity).setSubTitle(subTitleZero)
                    }

                    GetPhysicalLocationFromDB()

                }

                // This must stay after selectedMenu is set to ALL below, so the general list loads
                // through the ALL branch with the calendar date.
                loadAppointment()

                if (arguments != null && (arguments?.containsKey(
                        Constants.INTENT_KEY.KEY_MEMBERSHIP_USER_ID
                    ) == true)
                ) {
                    if (activity is MainActivity) {
                        mainActivity?.inflateMemberShipFragment(arguments)
                    }
                }
                binding.layoutAppointmentFilter.tvTagSearchLocation.text =
                    getString(R.string.tag_search_provider_location)
                binding.layoutAppointmentFilter.llSelectProvider.showAzView()
                getSetAsDefaultAptLocations(false)
            }
        }

        // DONE closes the keyboard action, and NO_EXTRACT_UI stops the full-screen landscape
        // editor.
        binding.svAppointment.imeOptions = EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        // With no width cap, the expanded search view can fill the toolbar.
        binding.svAppointment.maxWidth = Int.MAX_VALUE
        binding.svAppointment.setOnSearchClickListener(this)
        binding.svAppointment.setOnCloseListener(this)
        binding.svAppointment.setOnQueryTextListener(this)
        binding.svAppointment.clearFocus()
        common.hideKeyboard(requireActivity(), binding.svAppointment)
        // The unread maximum is stored in preferences under "UNREAD_APPT_ID" so it outlives this
        // screen.
        AppointmentProcess.self.lastUnreadMaxAppointmentId =
            AppointmentProcess.self.getUnreadAppointmentModel(null)
        AppPreference.setUnreadMaxId(
            requireActivity(), "UNREAD_APPT_ID", AppointmentProcess.self.lastUnreadMaxAppointmentId
        )

        common.setCrashlyticsCustomEvent("appointment_list", Constants.USER_TYPE?.name)

        common.setTextViewScrollable(this@AppointmentsFragment.binding.layoutAppointmentFilter.tvLocation)
        common.setTextViewScrollable(this@AppointmentsFragment.binding.layoutAppointmentFilter.tvProvider)
        common.allSyncAppointment = false
    }

    private fun loadAppointment() {
        // A thread id takes precedence when both a thread id and a related user id are set.
        if (relatedUserId > 0 || threadId > 0) {
            if (threadId > 0) appointmentViewModel?.appointmentBaseOnThreadId(threadId)
            else appointmentViewModel?.appointmentBaseOnRalatedUsers(
                relatedUserId,
                relatedUserChilds
            )

        } else {
            // Only the ALL menu is filtered by the date selector's calendar. Other menus load by
            // selection alone.
            if (apptDataUtility?.getSelectedMenu() == ApptDataUtility.APPT_MENU.ALL)
                getApptAllFilterData(dateSelectorUtils?.getCalender(), null)
            else
                getAppointmentBaseOnSelection(null)
        }
    }

    /**
     * Only the thread id is re-read from the arguments here. The related user uses the values
     * already held in the fields.
     */
    private fun reinitializedApptDataUtility() {
        arguments?.let { args ->
            if (args.containsKey(Constants.INTENT_KEY.KEY_RELATED_USER_ID)) {
                apptDataUtility?.setRelatedUser(relatedUserId, relatedUserChilds)
            }
            if (args.containsKey(Constants.INTENT_KEY.KEY_THREAD_ID)) {
                threadId = args.getLong(Constants.INTENT_KEY.KEY_THREAD_ID)
            }
        }
        // The filter panel is attached only when neither a related user nor a thread is set.
        if (relatedUserId <= 0 && threadId <= 0) {
            apptDataUtility?.setAppointmentFilter(AppointmentFilter(binding.flFilterAppt))
        }
    }

    /**
     * Picking a date always reloads the ALL view, whatever menu is selected.
     */
    override fun onDateSelected(calendar: Calendar) {
        getApptAllFilterData(calendar, null)
    }

    private var apptAllTypesFilterCategory: Constants.APPT_ALL_TYPES_FILTER_CATEGORY? = null
}
