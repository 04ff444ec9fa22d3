/*
 * Shows the user's appointments and lets them filter, search, page through and act on each one
 * (video or phone call, chat, details, chart approval). init reads the arguments into
 * relatedUserId, threadId and the video-call flag. process starts a sync request and then, on the
 * main thread, builds the location and provider filters and calls loadAppointment, which asks
 * AppointmentViewModel for a thread list, a related-user list, or a list filtered by menu and
 * date. updateData merges a delivered list into appointmentList, sorts it into tempListDisplay and
 * passes it to setAppointmentAdapter. The selected menu, filter id strings and flags live in the
 * ApptDataUtility and AppointmentProcess singletons, so they outlive this fragment; onDestroyView
 * resets only isShowFilterData. Location and provider choices are held twice: as model lists, and
 * as comma-joined id strings that setLocationText and setProviderText rebuild and copy into
 * ApptDataUtility.
 */
package com.pririnia.main.appointment

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.AppointmentListActivityBinding
import com.pririnia.databinding.PopupWindowNewLvBinding
import com.pririnia.databinding.PopupwindowLvBinding
import com.pririnia.extensions.getStringz
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.addressbook.AddressBookUtility
import com.pririnia.main.addressbook.ProviderGroupModel
import com.pririnia.main.appointment.ApptDataUtility.APPT_MENU
import com.pririnia.main.appointment.ApptDataUtility.APPT_TYPE
import com.pririnia.main.appointment.adapter.AppointmentFooterViewHolder
import com.pririnia.main.appointment.adapter.AppointmentsAdapter
import com.pririnia.main.appointment.adapter.AppointmentsAdapter.AppointmentHolder
import com.pririnia.main.appointment.collaboration.CollaborationReviewActivity
import com.pririnia.main.appointment.model.AppointmentModel
import com.pririnia.main.appointment.model.AppointmentStatusModel
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.home.HeaderDropdownAdapter
import com.pririnia.main.home.MainActivity
import com.pririnia.main.home.NavigationUtils
import com.pririnia.main.interfaces.OnHintDisplayListener
import com.pririnia.main.interfaces.appt.AzAppointmentDataListener
import com.pririnia.main.interfaces.appt.DateSelectedListener
import com.pririnia.main.interfaces.appt.OnStatusClickListener
import com.pririnia.main.interfaces.home.OnHeaderClickListener
import com.pririnia.main.securerx.RxProcess
import com.pririnia.main.securerx.SecureRxSettingDataActivity
import com.pririnia.main.sync.DataSyncDetails
import com.pririnia.main.sync.SyncUtility
import com.pririnia.main.thread.ThreadConversionActivity
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.user.UserModel
import com.pririnia.main.videochat.CallingLogClass
import com.pririnia.main.xmpp.utils.OnMessageReceiveListener
import com.pririnia.network.RetrofitUtil
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.CALLING_TYPE
import com.pririnia.utils.Constants.CALL_TYPE
import com.pririnia.utils.Constants.INTENT_KEY
import com.pririnia.utils.Constants.REQUEST_CODE
import com.pririnia.utils.Constants.REQUEST_QUEUE_TAG
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.composeview.ComposeSearchUtility
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.OnLoadMoreClickListener
import com.pririnia.view.recyclerview.decoration.ItemOffsetDecoration
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.runOnUiThread


class AppointmentsFragment : BaseFragment(), View.OnClickListener, DateSelectedListener, OnHeaderClickListener,
    AppointmentFilter.OnFilterListener, SearchView.OnCloseListener, SearchView.OnQueryTextListener,
    OnItemClickListener<AppointmentsAdapter.AppointmentHolder>, OnHintDisplayListener,
    ComposeChipsView.IAddressBookDataListener,
    ComposeChipsView.IFloatContainer,
    OnStatusClickListener,
    OnMessageReceiveListener, OnLoadMoreClickListener<AppointmentFooterViewHolder> {
    private var TAG:String = AppointmentsFragment::class.java.simpleName
    private lateinit var binding: AppointmentListActivityBinding
    /**
     * Replaced by a GridLayoutManager whenever orientation handling or setAppointmentAdapter runs.
     * The scroll listener reads the current instance to find the last visible position.
     */
    lateinit var layoutManager: LinearLayoutManager
    private var appointmentsAdapter: AppointmentsAdapter? = null
    /**
     * Starts as the count passed in the arguments in related-user mode. setAppointmentAdapter
     * overwrites it with the number of displayed rows when the host is MainActivity.
     */
    private var apptCount: Int = 0

    private var dateSelectorUtils: DateSelectorUtils? = null
    private var mainActivity: MainActivity? = null
    /**
     * Written by onStatusClick. setAppointmentAdapter pushes data to the adapter only while this
     * is 0, so any other status id freezes the list until a 0 arrives.
     */
    private var selectedType = 0
    private var menu: Menu? = null
    private var apptDataUtility: ApptDataUtility? = null
    /**
     * Menu for which setAllApptFilterViews last reset the all-types filter. updateData also
     * compares it with ALL to decide whether to sort by sort_date.
     */
    private var lastSelected: ApptDataUtility.APPT_MENU? = null

    /**
     * Appointment id that goToApptDetails is trying to open. It is kept so the push-sync listener
     * can call goToApptDetails again with the same id once the server data arrives.
     */
    private var mApptIdCall: Long = 0

    /**
     * Set by onPhoneCallClick and onVideoCallClick before a call starts. The permission callback
     * reads it, so it must be assigned before requestMultiplePermissions is launched; reading a
     * lateinit before assignment throws.
     */
    private lateinit var appointmentsClassClick: AppointmentModel
    /**
     * Row waiting on the signature screen. The signature result callback approves the chart for
     * this id.
     */
    private var signatureAppointmentModel: AppointmentModel? = null
    private lateinit var apptAllTypesFilterCategory: Constants.APPT_ALL_TYPES_FILTER_CATEGORY
    /**
     * Which of the three tabs under the All menu is active. It is passed to
     * getappointmentListByFileter as the list type and checked before toolbar actions.
     */
    private var allApptFilterType: ALL_APPT_FILTER_TYPE? = null
    private var appointmentViewModel: AppointmentViewModel? = null
    private var cameraPermission = false
    private var microPhonePermission = false
    /**
     * Re-entry guard for paging. onLoadMoreClick sets it, and
     * startStopLoadMoreOnlineAppointment(false) clears it.
     */
    private var isLoadMoreCalled = false
    /**
     * Read from the arguments and forwarded unchanged to the detail screen by goToApptDetails; 0
     * when absent.
     */
    private var makeVideoCall = 0
    private var mAppointmentOnDemandFragment: AppointmentOnDemandFragment? = null
    private var filterFragmentManager: FragmentManager? = null
    private var fragmentManagerOnDemand: FragmentManager? = null

    /**
     * The three tabs shown under the All menu. setViewOnAllApptFilterClicked moves the tab
     * indicator for each value.
     */
    enum class ALL_APPT_FILTER_TYPE{
        SCHEDULED,
        ANYTIME,
        UNCLAIM
    }


    private var relatedUserId: Long = 0
    /**
     * Comma-joined child user ids built by listToStr, with a trailing comma, for example "12,15,".
     * It is empty when no children apply.
     */
    private var relatedUserChilds: String = ""
    /**
     * Stays empty in this file, so passing it to setSubTitle blanks the toolbar subtitle.
     */
    private var subTitleZero: String = ""
    /**
     * Ids of the chosen locations joined by commas with the ends trimmed, rebuilt by
     * setLocationText. tvProvider opens the provider list only when this is non-empty.
     */
    private var strSelGroupIds: String = ""
    /**
     * Last location id string that setLocationText saw. A difference means the location set
     * changed and provider chips must be cleared.
     */
    private var strTempGroupIds: String = ""
    private var strSelProviderIds: String = ""
    /**
     * Chosen locations as ProviderGroupModel items. Other types are skipped when ids and labels
     * are built.
     */
    private var listSelectedLocation: ArrayList<Any>? = ArrayList()
    private var popupWindowRVAdapter: HeaderDropdownAdapter? = null
    private var popupWindowTitle: PopupWindow? = null
    private lateinit var popupWindowApptCategoryFilterAdapter: HeaderDropdownAdapter
    private var popupWindowForAllTypeAppt: PopupWindow? = null
    private var lastSelectMainMenu: ApptDataUtility.APPT_MENU? = null
    /**
     * Chosen providers as UserModel items, matched by equals when adding or removing chips.
     */
    private var listSelectedProvider: ArrayList<Any>? = ArrayList()
    /**
     * Every location id from GetPhysicalLocationFromDB, joined by commas. It is used to reset the
     * filter to all locations and to load their providers.
     */
    private var strAllGroupIds: String = ""
    private var allPhysicalLocationRelatedList: ArrayList<Any>? = ArrayList()
    /**
     * Master list that updateData replaces or merges into. Its size drives the empty view, the
     * retry view and the landscape column count.
     */
    private var appointmentList: ArrayList<AppointmentModel> = ArrayList()
    private var threadId: Long = 0
    /**
     * Every provider id under strAllGroupIds, built by GetProvidersLocationFromDB and copied into
     * ApptDataUtility when a reset chooses all providers.
     */
    private var strAllProviderIds: String = ""
    private var allProvidersLocationRelatedList: ArrayList<Any>? = ArrayList()
    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment is started; registering later throws.
     */
    private val startActivityForResultAddSignature =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback<ActivityResult> { result: ActivityResult ->

                when (result.resultCode) {

                    // Only RESULT_OK approves the chart for signatureAppointmentModel. Any other
                    // result code leaves the chart as it was.
                    Activity.RESULT_OK -> {

                        // Approval is sent only when the online check passes, so a signature saved
                        // offline approves nothing.
                        if (common.isOnline(true)) {

                            appointmentViewModel?.callSaveChartApproveAction(
                                signatureAppointmentModel?.id
                            )
                        }
                    }
                }
            }
        )
    /**
     * Requests camera and microphone together for video calls. The callback below either sends the
     * user to a settings dialog or places the call.
     */
    private val requestMultiplePermissions =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->

            var permissionManuallyAvailable = false

            // Each granted or denied entry updates cameraPermission or microPhonePermission. Keys
            // other than CAMERA and RECORD_AUDIO are ignored.
            permissions.entries.forEach {

                when (it.key) {

                    Manifest.permission.CAMERA -> {

                        AzLog.logD(TAG, "Permission #CAMERA")

                        if (it.value) {

                            AzLog.logD(TAG, "permission granted")
                            cameraPermission = true
                            permissionManuallyAvailable = false

                        } else {

                            cameraPermission = false
                            // A false rationale right after a denial means the system will not
                            // show the prompt again, so the flag routes the user to the manual
                            // dialog.
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), it.key)) {

                                AzLog.logD(
                                    TAG,
                                    "permission denied never ask--Open setting screen"
                                )
                                permissionManuallyAvailable = true
                            }
                            AzLog.logD(TAG, "permission denied")
                        }
                    }

                    Manifest.permission.RECORD_AUDIO -> {

                        AzLog.logD(TAG, "Permission #RECORD_AUDIO")

                        if (it.value) {

                            AzLog.logD(TAG, "permission granted")
                            microPhonePermission = true

                        } else {

                            microPhonePermission = false
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), it.key)) {

                                AzLog.logD(
                                    TAG,
                                    "permission denied never ask--Open setting screen"
                                )
                                permissionManuallyAvailable = true
                            }
                            AzLog.logD(TAG, "permission denied")
                        }
                    }


                }
            }

            // A permission that can only be enabled in settings takes priority over placing the
            // call; nothing else happens in this case.
            if (permissionManuallyAvailable) {

                AppDialogs(requireContext()).showManualPermissionDialog(
                    getString(
                        if (cameraPermission) {

                            if (microPhonePermission) {

                                R.string.permission_app_camera

                            } else {

                                R.string.permission_app_microphone
                            }
                        } else {

                            R.string.permission_app_camera
                        }
                    ),
                    getString(
                        if (cameraPermission) {

                            if (microPhonePermission) {

                                R.string.permission_app_camera_on

                            } else {

                                R.string.permission_app_microphone_on
                            }
                        } else {

                            R.string.permission_app_camera_on
                        }
                    ),
                )

            } else {

                // The call is placed only when both permissions are granted. A plain denial that
                // can still be asked again ends silently.
                if (microPhonePermission && cameraPermission) {

                    AzLog.logD(TAG, "Start video call now")
                    // Only appointments marked as video (is_video == 1) can be called. Anything
                    // else, including null, shows the cannot-call toast.
                    if ((appointmentsClassClick.is_video?.toInt() == 1)) {

                        // On-demand and P2P appointments that someone has claimed (claim_by
                        // greater than 0) call between the claimer and the patient. All other
                        // appointments take the participant path below.
                        if ((appointmentsClassClick.is_appt_type?.toInt() == APPT_TYPE.ON_DEMAND.id
                                    || appointmentsClassClick.is_appt_type?.toInt() == APPT_TYPE.P2P.id)
                            && (appointmentsClassClick.claim_by ?: 0L) > 0
                        ) {

                            // Constants.USER_ID is a string, so a non-numeric value would make
                            // toLong throw. When the logged-in user is not the claimer, the call
                            // goes to the claimer.
                            if (Constants?.USER_ID?.toLong() != appointmentsClassClick.claim_by) {

                                val claimId = appointmentsClassClick.claim_by
                                // The claimer's display name is read from Realm. When no user
                                // record exists, the call is still placed with an empty name.
                                val claimUserName =
                                    AddressBookProcess.self.getUserModelFromIdAsync(
                                        RealmManager.self.realmInstance,
                                        appointmentsClassClick.claim_by
                                            ?: 0L
                                    )?.getName()

                                // Call the user who claimed the appointment
                                AppMethods.startNWaitFormAppointmentCall(
                                    requireActivity(),
                                    claimId ?: 0L,
                                    appointmentsClassClick.id.toString(),
                                    claimUserName ?: "",
                                    CALL_TYPE.VIDEO.ordinal,
                                    false,
                                    CALLING_TYPE.WAITING,
                                    appointmentsClassClick.id ?: 0L,
                                    CallingLogClass.SOURCE_TYPE.APPOINTMENT,
                                    claimId.toString()
                                )


                            } else {

                                // Current user claimed the appointment, call with primary patient
                                val patientId = appointmentsClassClick.prim_pt_id
                                // The claimer is the current user, so the primary patient is
                                // called. The last argument is the patient id as text, for example
                                // "88", or "null" when prim_pt_id is null.
                                val patientName =
                                    appointmentsClassClick.primaryPatient?.getName()

                                AppMethods.startNWaitFormAppointmentCall(
                                    requireActivity(),
                                    patientId ?: 0L,
                                    appointmentsClassClick.id.toString(),
                                    patientName ?: "",
                                    CALL_TYPE.VIDEO.ordinal,
                                    false,
                                    CALLING_TYPE.WAITING,
                                    appointmentsClassClick.id ?: 0L,
                                    CallingLogClass.SOURCE_TYPE.APPOINTMENT,
                                    patientId.toString()
                                )
                            }

                        } else {

                            // The list row may lack the participant list, so the stored
                            // appointment is reloaded by id to read users.
                            val mAppointmentModel =
                                AppointmentProcess.self.getSingleAppointmentData(
                                    appointmentsClassClick.id
                                )
                            val users = mAppointmentModel?.users

                            // More than one participant opens a picker instead of calling
                            // directly. The !! cannot fail here because a size above 1 implies a
                            // non-null list.
                            if ((users?.size ?: 0) > 1) {

                                // Show participant dialog
                                ApptDataUtility.self.showCallParticipantDialog(
                                    requireActivity(),
                                    users!!,
                                    appointmentsClassClick.id ?: 0L
                                )

                            } else {

                                val userId: Long
                                val userName: String

                                // A user who is the patient, or a parent account of the patient
                                // (isChildUser), calls the primary provider; anyone else calls the
                                // primary patient. For example, a parent calling for child 88 with
                                // provider 7 dials user 7.
                                if (appointmentsClassClick.prim_pt_id == Constants?.USER_ID?.toLong()
                                    || AddressBookProcess.self.isChildUser(
                                        RealmManager.self.realmInstance,
                                        appointmentsClassClick.prim_pt_id ?: 0L,
                                        Constants?.USER_ID?.toLong() ?: 0L
                                    )
                                ) {

                                    // Current user is the patient or has the patient as child user, call with primary doc
                                    userId = appointmentsClassClick.prim_prvd_id ?: 0L
                                    userName = appointmentsClassClick.primaryProvider
                                        ?.getName() ?: ""

                                } else {

                                    // Call with primary patient
                                    userId = appointmentsClassClick.prim_pt_id ?: 0L
                                    userName = appointmentsClassClick.primaryPatient
                                        ?.getName() ?: ""
                                }

                                // Unlike the two claimed-appointment branches, this call passes an
                                // empty final argument instead of the callee id.
                                AppMethods.startNWaitFormAppointmentCall(
                                    getActivity()!!,
                                    userId,
                                    appointmentsClassClick.id.toString(),
                                    userName,
                                    CALL_TYPE.VIDEO.ordinal,
                                    false,
                                    CALLING_TYPE.WAITING,
                                    appointmentsClassClick.id ?: 0L,
                                    CallingLogClass.SOURCE_TYPE.APPOINTMENT,
                                    ""
                                )
                            }
                        }

                    } else {

                        // Shown when both permissions are granted but the appointment is not a
                        // video appointment.
                        AppMethods.toastTablet(
                            getActivity(),
                            resources.getString(R.string.msg_can_not_call_appointment)
                        )
                    }
                }
            }
        }


    /**
     * Set by getSetAsDefaultAptLocations when the main menu changed since its last run, so the
     * location selection is rebuilt from all locations.
     */
    private var isReloadDataSelection = false
    /**
     * The fragment itself, stored so both DateSelectorUtils constructions pass the same listener.
     */
    private var dateSelectedListener: DateSelectedListener? = null
    /**
     * Sorted copy of appointmentList built by updateData and handed to the adapter. Sorting it
     * does not reorder appointmentList.
     */
    private var tempListDisplay: ArrayList<AppointmentModel> = ArrayList()
    /**
     * Footer holder captured by the scroll listener or onLoadMoreClick, so paging can toggle its
     * spinner and button later.
     */
    private var mAppointmentFooterViewHolder: AppointmentFooterViewHolder? = null
    private var itemOffsetDecoration: ItemOffsetDecoration? = null
    /**
     * Lets goToApptDetails fetch a missing appointment from the server only once per fragment
     * instance; the first fetch sets it to false.
     */
    private var retryApptCall: Boolean = true
    /**
     * One tab indicator view that setViewOnAllApptFilterClicked moves between the three tab
     * containers.
     */
    private lateinit var seperatorView: View


    /**
     * A member function rather than a companion one, so it needs an existing instance but returns
     * a new fragment. KEY_USER_TYPE is stored together with the related user id because init casts
     * it without a null check.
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
     * Creates a fragment in thread mode. loadAppointment then loads only that thread's
     * appointments, and the sync request carries thread_id.
     */
    open fun newInstance(threadId: Long): AppointmentsFragment {
        val args = Bundle()
        args.putLong(Constants.INTENT_KEY.KEY_THREAD_ID, threadId)
        val fragment = AppointmentsFragment()
        fragment.arguments = args
        return fragment
    }

    /**
     * Menu items are created but hidden until setAppointmentAdapter shows them for the top-level
     * list. A hidden menu keeps the search and filter actions away in thread and related-user
     * modes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        setMenuVisibility(false)
        ApplicationClass.self.setCurrentActivity(requireActivity())
        // Header clicks are forwarded to this fragment only when the host is MainActivity; other
        // hosts never call onHeaderRightClick.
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
        // Every later binding access relies on this inflation, so methods that touch views must
        // run between onCreateView and onDestroyView.
        binding = AppointmentListActivityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears filter data left in the shared ApptDataUtility by an earlier visit, so a
        // recreated view does not start pre-filtered.
        if (apptDataUtility != null && apptDataUtility!!.appointmentFilterData != null) apptDataUtility!!.appointmentFilterData!!
            .clearAptFilterData()
        showAzView(binding.pbAppointment)
        setAllApptFilterViews()
    }

    override fun init(view: View) {
        val intentData = arguments
        // Singleton shared with other screens. Selected menu, filter ids and flags written here
        // persist after this fragment is gone.
        apptDataUtility = ApptDataUtility.self
        val spaceHorizontal = resources.getDimensionPixelSize(R.dimen.dim_6)
        itemOffsetDecoration = ItemOffsetDecoration(spaceHorizontal)
        ApplicationClass.self.setIsFromDeepLink(false)
        // Uses the application context when the fragment is not attached, so notifications are
        // cleared in either case.
        AppMethods.clearAppointmentNotifications(activity ?: ApplicationClass.context)
        AppMethods.clearVideoNotifications(activity ?: ApplicationClass.context)
        appointmentViewModel = AppointmentViewModel(requireActivity())
        appointmentViewModel!!.setListener(requireActivity())
        appointmentViewModel?.passFragment(this@AppointmentsFragment)
        // Patients have no menu picker state to restore, so the list always starts on the All
        // menu.
        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            apptDataUtility?.selectedMenu = ApptDataUtility.APPT_MENU.ALL
        }
        if (intentData != null) {
            // Related-user mode is chosen by the key's presence, not its value, so an id of 0
            // still enters this branch.
            if (intentData.containsKey(Constants.INTENT_KEY.KEY_RELATED_USER_ID)) {
                relatedUserId = intentData.getLong(Constants.INTENT_KEY.KEY_RELATED_USER_ID)
                apptCount = intentData.getInt(Constants.INTENT_KEY.KEY_APPT_COUNT)

                // The cast has no null check, so KEY_USER_TYPE must be present whenever
                // KEY_RELATED_USER_ID is; newInstance always stores both.
                val userType = intentData.getSerializable(Constants.INTENT_KEY.KEY_USER_TYPE) as Constants.USER
                // The children of the related user are used when that user is a patient; otherwise
                // a logged-in patient's own children are used. Example: children 12 and 15 give
                // "12,15,", and with no match the string stays empty.
                if (userType == Constants.USER.PATIENT) {
                    relatedUserChilds = AppointmentProcess.self.getUserChildFromDB(
                        relatedUserId
                    )?.let { listToStr(it, ",") } ?: ""
                } else if (Constants.USER_TYPE == Constants.USER.PATIENT) {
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
            // Kept only to be passed on when an appointment detail page is opened; absent means 0.
            if (intentData.containsKey(Constants.INTENT_KEY.KEY_APPOINTMENT_IS_MAKE_VIDEO_CALL)) {
                makeVideoCall = intentData.getInt(
                    Constants.INTENT_KEY.KEY_APPOINTMENT_IS_MAKE_VIDEO_CALL,
                    0
                )
            }

        }
        layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rvAppointments.layoutManager = layoutManager
        hideAzView(binding.tvEmptyView)
        // The AppointmentFilter panel exists only on the top-level list. In thread or related-user
        // mode appointmentFilter keeps whatever ApptDataUtility already holds.
        if (relatedUserId == 0L && threadId == 0L) {
            if (apptDataUtility != null) apptDataUtility?.appointmentFilter =
                AppointmentFilter(binding.flFilterAppt)
        }

        // Adding a new TabView instance to display only the selected tab
        seperatorView = LayoutInflater.from(activity)
            .inflate(R.layout.view_tab, null, false)
        // The indicator starts under the Scheduled tab, matching allApptFilterType set below.
        binding.llScheduledFilterContainer.addView(seperatorView)

        // Calendar
        hideAzView(binding.layoutCalenderView.cvCalanderView)
        // The default state is the Scheduled tab with every appointment category.
        allApptFilterType = ALL_APPT_FILTER_TYPE.SCHEDULED
        apptAllTypesFilterCategory = Constants.APPT_ALL_TYPES_FILTER_CATEGORY.ALL_AAPT
        dateSelectedListener = this
        // Created again in process, so the calendar holds the instance from whichever method ran
        // last.
        dateSelectorUtils = DateSelectorUtils(
            requireActivity(), binding.layoutCalenderView.cvCalanderView, dateSelectedListener!!
        )
        binding.layoutEmptyView.imgEmptyVerticalMsg.visibility = View.INVISIBLE
        showAzView(binding.layoutEmptyView.vDummyBottom)
        binding.rlEmptyView.visibility = View.INVISIBLE

        // Applies the current orientation's layout once at start, because onConfigurationChanged
        // only fires on later changes.
        if (activity?.resources?.configuration != null) {
            onConfigurationChanged(activity?.resources?.configuration!!)
        }

        // Also fixes the tab alphas, so the Scheduled tab starts highlighted.
        setViewOnAllApptFilterClicked(ALL_APPT_FILTER_TYPE.SCHEDULED)

        // The collaboration and on-demand tab switches and the on-demand label come from login
        // preferences into the AppointmentProcess singleton, where showDropdown and
        // setAllApptFilterViews read them.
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

        // The Unclaimed tab container becomes visible only when the preference equals "1",
        // ignoring case; any other value or null leaves it as laid out.
        val showOnDemandTab = AppointmentProcess.self.show_on_demand_tab
        if (showOnDemandTab != null && showOnDemandTab.equals(
                "1",
                ignoreCase = true
            )
        ) {
            showAzView(binding.llUnclaimedFilterContainer)
        }

    }


    override fun setListener() {
        // The filter panel reports apply and toggle events through the OnFilterListener methods of
        // this fragment. With no panel, as in thread mode, nothing is registered.
        apptDataUtility?.appointmentFilter?.addOnFilterListener(this)

        binding.layoutRetry.btnRetry.setOnClickListener(this)

        binding.btnAllTypes.setOnClickListener(this)
        binding.btnScheduled.setOnClickListener(this)
        binding.llLocationFilter.setOnClickListener(this)
        binding.btnAnyTime.setOnClickListener(this)
        binding.btnUnclaimed.setOnClickListener(this)

        //advanced provider
        binding.layoutAppointmentFilter.ivApptFilterPrSearchClose.setOnClickListener(this)
         binding.layoutAppointmentFilter.tvLocation.setOnClickListener(this)
        binding.layoutAppointmentFilter.tvProvider.setOnClickListener(this)
        binding.layoutAppointmentFilter.tvClear.setOnClickListener(this)
        binding.layoutAppointmentFilter.btnApply.setOnClickListener(this)
        binding.layoutAppointmentFilter.rlSetAsDefault.setOnClickListener(this)

        // Only the location chips report token events back. Both chip views register this fragment
        // as their float container and start with no selection.
        binding.layoutAppointmentFilter.cvLocation.setAddressBookDataListener(this)
        binding.layoutAppointmentFilter.cvLocation.setContainerListener(this)
        binding.layoutAppointmentFilter.cvLocation.removeAllSelection()
        binding.layoutAppointmentFilter.cvProvider.setContainerListener(this)
        binding.layoutAppointmentFilter.cvProvider.removeAllSelection()

        // Message receipts are hooked only for the two known host activities, and onMessageReceive
        // ignores them.
        if (activity is MainActivity) {
            (activity as MainActivity).setOnMessageReceiveListener(this)
        }else if(activity is AppointmentsActivity){
            (activity as AppointmentsActivity).setOnMessageReceiveListener(this)
        }

        // While filtered results are shown and the device is online, a pull only stops the
        // spinner, because a sync would replace the filtered list. In every other case it requests
        // a sync update.
        binding.swipeRefresh.setOnRefreshListener {
            AppointmentProcess.self.setITrySyncReload(0)
            if(apptDataUtility?.isShowFilterData==true && common.isOnline(true)){
                binding.swipeRefresh.isRefreshing=false
            }else {
                callAppointmentList(Constants.API_REQUEST_FLAG.SYNC_UPDATE)
            }
        }
        // Handles two jobs on scroll state changes: paging when the footer comes into view, and
        // hiding or showing the bottom bar and patient FAB.
        binding.rvAppointments.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Previous scroll state. It starts at 0, which is RecyclerView.SCROLL_STATE_IDLE.
            var lastScrollState:Int=0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Hides the keyboard of the search box on every scroll state change, whatever the
                // new state.
                if(activity!=null) {
                    common.hideKeyboard(activity!!,binding.svAppointment)
                }
                // Everything below runs only inside MainActivity, so lists hosted by
                // AppointmentsActivity never page automatically or move the bottom bar.
                if(activity is MainActivity) {

                // Paging is checked only after scrolling stops and when there is more than the
                // footer row.
                if(newState==0 && (appointmentsAdapter?.let {it.itemCount}?:0) >1){

                    AzLog.logI(TAG,"addOnScrollListener--swipeRefreshLayout.isRefreshing--" + binding.swipeRefresh.isRefreshing)
                    val layoutManager = this@AppointmentsFragment.layoutManager
                    val lastViewPosition = layoutManager.findLastVisibleItemPosition()
                    // The end of the list is reached when the last visible position is the last
                    // adapter position. For example, 11 items with position 10 visible means the
                    // footer is on screen.
                    if (appointmentsAdapter!=null && appointmentsAdapter!!.itemCount == lastViewPosition + 1){
                        if(!binding.swipeRefresh.isRefreshing) {
                            // it's visible
                            if (binding.rvAppointments.findViewHolderForAdapterPosition(lastViewPosition) is AppointmentFooterViewHolder) {
                                mAppointmentFooterViewHolder = binding.rvAppointments
                                    .findViewHolderForAdapterPosition(lastViewPosition) as AppointmentFooterViewHolder

                            }

                            //check button search is on or not
                            if (binding.btnSearchOnline.visibility != View.VISIBLE && mAppointmentFooterViewHolder?.binding?.btnLoadMore?.visibility == View.VISIBLE && !common.isAllSyncAppointment) {
                                mAppointmentFooterViewHolder?.binding?.btnLoadMore?.performClick()

                            }

                        }
                    }


                }


                    // Here get the state when user stops scrolling
                    if (newState == 0 && lastScrollState!=0){ //(^ SCROLL_STATE_IDLE)
                        if (activity is MainActivity) {
                            (activity as MainActivity).navigationUtils?.showBottomBar()
                        }
                        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                            common.showHideViewAnimation(mainActivity?.fabIcon, View.GONE)

                        }
                    } else if (lastScrollState == 0){ //(^ SCROLL_STATE_IDLE)
                        if (activity is MainActivity) {
                            (activity as MainActivity).navigationUtils?.hideBottomTabBar()
                        }
                        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                            common.showHideViewAnimation(mainActivity?.fabIcon, View.VISIBLE)

                        }
                    }
                    // Saving the state here is what makes the idle-after-moving test above work on
                    // the next change.
                    lastScrollState=newState
                }
            }
        })

        // Patient-tab refresh is tried each time listeners are set; syncPatientTab itself limits
        // how often it actually syncs.
        syncPatientTab()
    }





    /**
     * Chooses the paging cursor: first the stored last-update time of the load-more sync row, then
     * the updated_at of the oldest local appointment. If neither exists, paging stops.
     */
    private fun apptLoadMoreApiCall(){
        if (common.isOnline(true)) {
            // The sync row key is the appointment endpoint with a load-more prefix, so it is
            // tracked apart from the normal appointment sync date.
            val apiName:String="load_more_appointment-"+Constants.URL.appointment
            var syncDate:String=""
            val model = SyncUtility.self.getCopySyncAPIModel(endPoint = apiName)

            if (model != null && !common.isStringEmpty(model.syncAPI_LastUpdate)) {
                AzLog.logD(TAG,"--DB-LOAD_MORE-APPOINTMENT--$apiName")
                syncDate = "" + model.syncAPI_LastUpdate

                AzLog.logD(TAG, "LOAD_MORE--DB--appointments--loadmore- \n -syncDate-$syncDate")
            } else {
                AzLog.logD(TAG,"xxxx-v114--PREF-LOAD_MORE-APPOINTMENT--$apiName")
                syncDate = ""
            }
            if(!common.isStringEmpty(syncDate)) {

                // Asks for the next REQUEST_APPT_SYNC_LOAD_MORE_COUNT appointments older than the
                // stored sync date.
                AppointmentProcess.self.firstSyncAppointmentPagination(syncDate,Constants.REQUEST_APPT_SYNC_LOAD_MORE_COUNT)
            }else{

                AzLog.logD(TAG,"-onLoadMore-syncId-DB")
                val aModel=AppointmentProcess.self.getOldestAppointmentModel(null)
                val updateAt=aModel?.updated_at
                if(updateAt!=null) {
                    // No time zone is set, so the oldest appointment's time is formatted in the
                    // device default zone, unlike the UTC strings built in getApptAllFilterData.
                    val sdf = SimpleDateFormat(Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
                    val dateResult = updateAt
                    val syncID = sdf.format(dateResult)
                    AppointmentProcess.self.firstSyncAppointmentPagination(syncID,Constants.REQUEST_APPT_SYNC_LOAD_MORE_COUNT)
                }
                else{

                    // Nothing older is stored locally, so the guard is cleared and the footer goes
                    // back to its button.
                    isLoadMoreCalled=false
                    // tell the end of on load more
                    startStopLoadMoreOnlineAppointment(false)
                }
            }
        }
    }

    override fun process() {
        // Rebuilds the calendar helper on the current view, so it replaces the instance made in
        // init.
        dateSelectedListener = this
        // Initiate date selector
        dateSelectorUtils = DateSelectorUtils(
            requireActivity(),
            binding.layoutCalenderView.cvCalanderView,
            dateSelectedListener!!
        )
        // Falls back to 10 pixels when the fragment is detached and the dimension cannot be read.
        val dim8 = activity?.resources?.getDimension(R.dimen.dim_8)?.toInt() ?: 10
        binding.rvAppointments.setExtraSpaceDecoration(dim8)

        apptAllTypesFilterCategory = Constants.APPT_ALL_TYPES_FILTER_CATEGORY.ALL_AAPT
        // The tab text is reset to the all-categories label, matching the category just assigned.
        binding.btnAllTypes.text = apptAllTypesFilterCategory?.getTabDesc(activity)

        // Resets the sync retry counter before requesting an update. Offline, no request is made
        // and the local data shown below is all there is.
        AppointmentProcess.self.setITrySyncReload(0)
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

        // The UI setup below is posted back to the main thread through context.runOnUiThread. If
        // the fragment has lost its context by then, none of it runs, including loadAppointment.
        RealmManager.self.realmInstance.executeTransactionAsync {
            // Inside this block the receiver is the context, so getString() resolves on it
            context?.runOnUiThread {
                if (apptDataUtility != null) {
                    // Copies the fragment's category into the shared utility so other readers of
                    // apptFilterCategory see the same choice.
                    apptDataUtility?.apptFilterCategory = apptAllTypesFilterCategory
                        ?: Constants.APPT_ALL_TYPES_FILTER_CATEGORY.ALL_AAPT
                }

                // After a profile time-zone change the shared state is cleared, then the related
                // user and the filter panel are restored from this fragment's fields.
                if (apptDataUtility?.isProfileTimeZoneUpdate == true) {
                    apptDataUtility?.removeAndClearRef()
                    reinitializedApptDataUtility()
                }

                // Both chip views are reset for multiple selection, scoped to the logged-in user
                // id, or "0" when none is known.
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

                // An appointment id in the arguments, for example from a notification, opens that
                // appointment's detail page before the list loads.
                val apptId =
                    arguments?.getLong(Constants.INTENT_KEY.KEY_APPOINTMENT_ID, 0L) ?: 0L
                if (arguments != null && apptId > 0) {
                    AzLog.logD(
                        TAG,
                        "# executeTransactionAsync # arguments # goToApptDetails -- apptId: $apptId"
                    )
                    goToApptDetails(apptId)
                }

                // Only the top-level list sets toolbar titles and loads locations; thread and
                // related-user views skip both.
                if (relatedUserId == 0L && threadId == 0L) {
                    if (activity is MainActivity) {
                        if (Constants.USER_TYPE != Constants.USER.PATIENT) {
                            if (activity is MainActivity) {
                                (activity as MainActivity).setSubtitleVisibility(
                                    View.GONE, View.GONE
                                )
                                if (ApplicationClass.self.isStagingServerType()) {
                                    (activity as MainActivity).setSubtitleVisibility(
                                        View.VISIBLE, View.GONE
                                    )
                                }
                            }

                            // The title comes from the first APPT_MENU value. A non-empty
                            // on-demand label replaces it only when that title equals the default
                            // unclaimed-visits text.
                            val selectedMenu =
                                ApptDataUtility.APPT_MENU.values()[0]

                            var title = selectedMenu.getTitle(context ?: ApplicationClass.context)
                            if (!common.isStringEmpty(AppointmentProcess.self.lbl_on_demand_tab) &&
                                title == getString(R.string.lbl_unclaimed_network_visits)
                            )
                                title = AppointmentProcess.self.lbl_on_demand_tab
                                    ?: getString(R.string.lbl_unclaimed_network_visits)

                            if (activity is MainActivity) {
                                (activity as MainActivity).getTvTitle().text = title
                                (activity as MainActivity).setSubTitle(subTitleZero)
                            }

                            // Non-patient users reset to the All menu here, after the title was
                            // set from the first menu value.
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

                    // Loading locations can itself trigger a menu reload through
                    // GetProvidersLocationFromDB, before loadAppointment below asks for the list
                    // again.
                    GetPhysicalLocationFromDB()

                }

                loadAppointment()

                // Membership arguments make MainActivity open its membership screen on top of this
                // list.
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
                // Restores saved default locations and providers without adding chips, since the
                // filter panel is not open yet.
                getSetAsDefaultAptLocations(false)
            }
        }

        // DONE replaces the enter key, and NO_EXTRACT_UI keeps landscape keyboards from covering
        // the screen with a full-screen editor.
        binding.svAppointment.imeOptions = EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        // Lets the search box grow to the full toolbar width instead of the SearchView default.
        binding.svAppointment.maxWidth = Int.MAX_VALUE
        binding.svAppointment.setOnSearchClickListener(this)
        binding.svAppointment.setOnCloseListener(this)
        binding.svAppointment.setOnQueryTextListener(this)
        binding.svAppointment.clearFocus()
        common.hideKeyboard(requireActivity(), binding.svAppointment)
        // Records the highest unread appointment id in memory and in preferences under
        // "UNREAD_APPT_ID".
        AppointmentProcess.self.lastUnreadMaxAppointmentId =
            AppointmentProcess.self.getUnreadAppointmentModel(null)
        AppPreference.setUnreadMaxId(
            requireActivity(), "UNREAD_APPT_ID", AppointmentProcess.self.lastUnreadMaxAppointmentId
        )

        common.setCrashlyticsCustomEvent("appointment_list", Constants.USER_TYPE?.name)

        common.setTextViewScrollable(this@AppointmentsFragment.binding.layoutAppointmentFilter.tvLocation)
        common.setTextViewScrollable(this@AppointmentsFragment.binding.layoutAppointmentFilter.tvProvider)
        // Marks paging as not finished, so the scroll listener may click Load more again.
        common.allSyncAppointment = false
    }

    /**
     * Picks the data source: a thread, related users plus their children, or the top-level list.
     * The top-level list uses the calendar day for the All menu and getAppointmentBaseOnSelection
     * for other menus.
     */
    private fun loadAppointment() {
        if (relatedUserId > 0 || threadId > 0) {
            if (threadId > 0) appointmentViewModel?.appointmentBaseOnThreadId(threadId)
            else appointmentViewModel?.appointmentBaseOnRalatedUsers(
                relatedUserId,
                relatedUserChilds
            )

        } else {
            if (apptDataUtility?.selectedMenu == ApptDataUtility.APPT_MENU.ALL)
                getApptAllFilterData(dateSelectorUtils?.calender, null)
            else
                getAppointmentBaseOnSelection(null)
        }
    }

    /**
     * Restores the state that removeAndClearRef wiped. The related user is reapplied from the
     * fragment's fields and the thread id is re-read from the arguments.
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
        // A new AppointmentFilter is made only for the top-level list, as in init.
        if (relatedUserId <= 0 && threadId <= 0) {
            apptDataUtility?.appointmentFilter = AppointmentFilter(binding.flFilterAppt)
        }
    }

    /**
     * Each calendar pick reloads the counts and the list for that day, using the active tab and
     * category.
     */
    override fun onDateSelected(calendar: Calendar?) {
        getApptAllFilterData(calendar, null)
    }

    override fun showProgressBar() {
        binding.pbAppointment.showAzView()
    }

    private var apptFilterFragment: AppointmentFilterFragment? = null

    /**
     * Layout states passed to viewVisbleGone. EVISIT and ALL show and hide the same views;
     * SCHEDULED and ANYTIME also move the tab indicator.
     */
    enum class VIEW_VISBILE_GONE_TYPE {
        EVISIT, ALL, SCHEDULED, ANYTIME
    }

    /**
     * When the calendar opens, the empty panel hides. When it closes, the panel returns only if
     * appointmentList is empty.
     */
    override fun onCalenderViewVisible(isCalenderViewVisible: Boolean) {
        if (isCalenderViewVisible) {
            binding.rlEmptyView.hideAzView()
        } else {
            binding.rlEmptyView.visibility = if (appointmentList?.size == 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Opens the location and provider panel instead of the calendar, and reloads saved defaults
     * with chips (isFromSubFilter true).
     */
    override fun onLeftFilterClicked() {
        popupWindowForAllTypeAppt?.apply {
            if (isShowing) {
                dismiss()
            }
        }

        binding.layoutAppointmentFilter.cvApptFilterProvideSearch.showAzView()
        binding.layoutCalenderView.cvCalanderView.hideAzView()
        binding.rlEmptyView.visibility =
            if (binding.layoutAppointmentFilter.cvApptFilterProvideSearch.isShown) View.GONE else View.VISIBLE
        getSetAsDefaultAptLocations(true)
    }

    /**
     * Called Click of clear filter button menu option.
     */
    private fun clearFilterData() {
        // Does nothing until the options menu has been created, because the body runs only for a
        // non-null menu.
        menu?.run {
            apptFilterFragment?.resetFilterView()
            if (context is MainActivity) {
                (activity as MainActivity).tvToolbarSubTitle?.isEnabled = true
                (activity as MainActivity).toolbar?.isEnabled = true
            }
            // The search and clear actions are exclusive: clear shows only while filter results
            // are displayed.
            menu?.findItem(R.id.action_add)?.isVisible = !(apptDataUtility?.isShowFilterData ?: false)
            menu?.findItem(R.id.action_clear)?.isVisible = apptDataUtility?.isShowFilterData ?: false

            // Providers leave the Unclaimed tab for Scheduled, since the cleared filter does not
            // apply to on-demand lists. Patients and staff keep their tab.
            if ((Constants.USER_TYPE != Constants.USER.PATIENT && Constants.USER_TYPE != Constants.USER.STAFF) && allApptFilterType == ALL_APPT_FILTER_TYPE.UNCLAIM) {
                setViewOnAllApptFilterClicked(ALL_APPT_FILTER_TYPE.SCHEDULED)
            }

            resetLastMenuOption()
            // mainActivity!! throws outside MainActivity, so this path is only valid in that host.
            common.setApptActionBar(mainActivity!! as AppCompatActivity, mainActivity?.toolbar, NavigationUtils.APP_MENU.APPOINTMENT.getTitle(
                    mainActivity!!
            ), true)

            mAppointmentOnDemandFragment?.isVisibleUiView = false
            binding.flOnDemandAppt.hideAzView()
        }
        // The search-online button belongs to filtered results, so it hides with them.
        binding.btnSearchOnline.hideAzView()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.action_clear -> {
                clearFilterData()
            }
            // Switches to the on-demand list. viewVisbleGone marks ANYTIME to fix the shared
            // views, and the next line then moves the indicator to Unclaimed.
            R.id.btnUnclaimed -> {

                popupWindowForAllTypeAppt?.apply {
                    if (isShowing) {
                        dismiss()
                    }
                }

                viewVisbleGone(VIEW_VISBILE_GONE_TYPE.ANYTIME)
                setViewOnAllApptFilterClicked(ALL_APPT_FILTER_TYPE.UNCLAIM)
                binding.flOnDemandAppt.showAzView()

                if(activity is MainActivity)
                    (activity as MainActivity).setSubTitle(subTitleZero)

                // childFragmentManager throws when the fragment is not attached, so the on-demand
                // child is only added while isAdded.
                if (isAdded)
                    openOnDemandFragment()

                mAppointmentOnDemandFragment?.run {
                    isVisibleUiView = true
                }
            }
            // Scheduled and Any time both reload the calendar day for the new tab and hide the
            // on-demand list.
            R.id.btnScheduled -> {
                popupWindowForAllTypeAppt?.apply {
                    if (isShowing) {
                        dismiss()
                    }
                }
                viewVisbleGone(VIEW_VISBILE_GONE_TYPE.SCHEDULED)
                getApptAllFilterData(dateSelectorUtils?.calender, null)

                mAppointmentOnDemandFragment?.isVisibleUiView = false
                binding.flOnDemandAppt.hideAzView()
            }
            R.id.btnAnyTime -> {
                popupWindowForAllTypeAppt?.apply {
                    if (isShowing) {
                        dismiss()
                    }
                }
                viewVisbleGone(VIEW_VISBILE_GONE_TYPE.ANYTIME)
                getApptAllFilterData(dateSelectorUtils?.calender, null)

                mAppointmentOnDemandFragment?.isVisibleUiView = false
                binding.flOnDemandAppt.hideAzView()
            }

            R.id.btnAllTypes -> {
                // Toggles the category popup anchored under the All types button.
                displayApptFilterWindow(binding.btnAllTypes)
            }

            R.id.btnRetry -> {
                // The retry view is hidden first, and then the same source as at start is loaded
                // again.
                setRetryViewVisibility(false)
                loadAppointment()
            }
            R.id.tvLocation -> binding.layoutAppointmentFilter.cvLocation.openListDirect("")

            // The provider list opens only after at least one location is chosen, and it is
            // limited to those location ids.
            R.id.tvProvider ->
                if (!common.isStringEmpty(strSelGroupIds))
                    binding.layoutAppointmentFilter.cvProvider.openListDirect(strSelGroupIds)

            R.id.tvClear -> resetLocationProviderFilter()

            R.id.btnApply -> applayProviderFilter()

            // Only flips the selected state. The default is saved later, when Apply runs with this
            // still selected.
            R.id.rlSetAsDefault -> {
                binding.layoutAppointmentFilter.rlSetAsDefault.isSelected =
                    !binding.layoutAppointmentFilter.rlSetAsDefault.isSelected
            }

            // The close button works in steps: an open location or provider dropdown closes first,
            // and only when none is open does the panel close. The calendar returns only for the
            // All menu.
            R.id.ivApptFilterPrSearchClose -> {
                if (binding.layoutAppointmentFilter.cvLocation.isPopupWindowShown) {
                    binding.layoutAppointmentFilter.cvLocation.hidePopupwindow()
                } else if (binding.layoutAppointmentFilter.cvProvider.isPopupWindowShown) {
                    binding.layoutAppointmentFilter.cvProvider.hidePopupwindow()
                } else {
                    binding.layoutCalenderView.cvCalanderView.showHideAzView(apptDataUtility?.selectedMenu == ApptDataUtility.APPT_MENU.ALL)
                    binding.layoutAppointmentFilter.cvApptFilterProvideSearch.hideAzView()
                    setEmptyView((appointmentList?.size ?: 0) == 0)
                }
            }

            R.id.llLocationFilter -> {
                // Ignored until the calendar helper exists.
                if (dateSelectorUtils != null)
                    onLeftFilterClicked()
            }
        }
    }

    /**
     * Only status 0 is handled, as a reset to the All menu. Any other id is just stored and stops
     * setAppointmentAdapter from updating the list.
     */
    override fun onStatusClick(statusId: Int) {
        selectedType = statusId
        when (statusId) {
            0 -> {
                hideShowFilterFragment(false, false)
                if (mAppointmentOnDemandFragment != null) {
                    mAppointmentOnDemandFragment!!.isVisibleUiView = false
                }
                hideAzView(binding.flOnDemandAppt)
                hideAzView(binding.btnSearchOnline)

                //set clicked option
                if (allApptFilterType == ALL_APPT_FILTER_TYPE.UNCLAIM) {
                    // Leaving the Unclaimed tab on reset, since the All view then shows scheduled
                    // data.
                    setViewOnAllApptFilterClicked(ALL_APPT_FILTER_TYPE.SCHEDULED)
                }
                if (apptDataUtility != null) {
                    apptDataUtility!!.selectedMenu = ApptDataUtility.APPT_MENU.ALL
                }
                if (apptDataUtility != null) {
                    apptDataUtility!!.apptMainSelectedMenu = ApptDataUtility.APPT_MENU.ALL
                }
                val filterView = apptDataUtility?.appointmentFilter?.filterView
                if (filterView != null) {
                    hideAzView(filterView)
                }
                resetLastMenuOption()
                // mainActivity!! throws when the host is not MainActivity, so this reset assumes
                // that host.
                common.setApptActionBar(
                    mainActivity!!, mainActivity?.toolbar,
                    NavigationUtils.APP_MENU.APPOINTMENT.getTitle(mainActivity!!), true
                )
                hideProgressBar()
            }
        }
    }

    /**
     * Applies the status filter in one of two ways: to the on-demand list when it is visible, or
     * to the main list through getAppointmentByTypeAndStatus together with a search-online
     * shortcut.
     */
    override fun onApplyClick(
        patientList: ArrayList<Long>,
        patientNameList: ArrayList<String>,
        providerList: ArrayList<Long>,
        statusIdList: ArrayList<String>,
        statusIdsList: ArrayList<Int>,
        selectedTypeList: ArrayList<AppointmentStatusModel>,
        startDate: String,
        endDate: String
    ) {

        //hide layout
        hideShowFilterFragment(false, false)

        //hide filter view
        val filterView = apptDataUtility?.appointmentFilter?.filterView
        if (filterView != null) {
            hideAzView(filterView)
        }

        var startFilterDateFinal: Date? = null
        var endFilterDateFinal: Date? = null

        //When on-demand selected
        if (mAppointmentOnDemandFragment != null && mAppointmentOnDemandFragment!!.isVisibleUiView && binding.flOnDemandAppt.getVisibility() == View.VISIBLE) {
            if (mAppointmentOnDemandFragment != null) {
                mAppointmentOnDemandFragment!!.callOnDemandAppointments(
                    patientList,
                    patientNameList,
                    startDate,
                    endDate
                )
            }
            if (mAppointmentOnDemandFragment != null) {
                mAppointmentOnDemandFragment!!.updateOnDemandCount()
            }
            hideProgressBar()
            return
        }


        // Upcoming, Past and All Appointments Fragment Button UI
        if (mAppointmentOnDemandFragment != null) {
            mAppointmentOnDemandFragment!!.isVisibleUiView = false
        }
        hideAzView(binding.flOnDemandAppt)
        // Filtered results show the search-online button, whose click target is set at the end of
        // this method.
        showAzView(binding.btnSearchOnline)

        if (apptDataUtility != null) {
            apptDataUtility!!.selectedMenu = ApptDataUtility.APPT_MENU.ALL
        }
        if (apptDataUtility != null) {
            apptDataUtility!!.apptMainSelectedMenu = ApptDataUtility.APPT_MENU.ALL
        }

        //set Main toolbar title
        if (activity is MainActivity) {
            // The toolbar title is reset to the first menu's title, with the custom on-demand
            // label swapped in under the same rule as in process.
            val value = ApptDataUtility.APPT_MENU.values()
            var title = value[0].getTitle(context ?: ApplicationClass.getContext())
            if (!common.isStringEmpty(AppointmentProcess.self.lbl_on_demand_tab) && title == getString(R.string.lbl_unclaimed_network_visits)) {
                title = AppointmentProcess.self.lbl_on_demand_tab ?: getString(R.string.lbl_unclaimed_network_visits)
            }
            (activity as MainActivity).tvTitle.text = title
        }

        //parse start date and end date
        if (startDate.isNotEmpty() || endDate.isNotEmpty()) {
            // Dates are read in the login user's zone and padded to whole days: the start gets
            // 00:00:00 and the end 23:59:59. A string that does not match
            // common.displayDynamicDateFormat makes parse throw.
            val apptTimezone = ApplicationClass.getSelf().getLoginUserTimezone()
            val format = common.displayDynamicDateFormat + " " + Constants.DATE_FORMAT.TIME_24_HH_MM_SS
            val df = SimpleDateFormat(format)
            df.timeZone = apptTimezone

            if (startDate.isNotEmpty()) {
                startFilterDateFinal = df.parse("$startDate 00:00:00")
            }
            if (endDate.isNotEmpty()) {
                endFilterDateFinal = df.parse("$endDate 23:59:59")
            }
        }
        if (appointmentViewModel != null) {
            appointmentViewModel?.getAppointmentByTypeAndStatus(
                patientList,
                providerList,
                statusIdList,
                selectedTypeList,
                startFilterDateFinal,
                endFilterDateFinal
            )
        }

        //to open in Search Online activity
        binding.btnSearchOnline.setOnClickListener { v: View? ->
            val intent = Intent(activity, SearchOnlineAppointmentActivity::class.java)
            intent.putExtra(Constants.INTENT_KEY.KEY_APPT_START_DATE, "" + startDate)
            intent.putExtra(Constants.INTENT_KEY.KEY_APPT_END_DATE, "" + endDate)
            intent.putExtra(Constants.INTENT_KEY.KEY_PATIENT_ID, "" + patientList)
            intent.putExtra(Constants.INTENT_KEY.KEY_PROVIDER_USER_ID, "" + providerList)
            intent.putExtra(Constants.INTENT_KEY.KEY_APPT_STATUS, "" + statusIdList)
            intent.putExtra(Constants.INTENT_KEY.KEY_APPT_STATUS_ID, "" + statusIdsList)
            intent.putExtra(
                Constants.INTENT_KEY.KEY_APPT_TYPE_ID,
                "" + if (selectedTypeList.size > 0) selectedTypeList[0].appointmentBusinessStatusModel?.status_id else ""
            )
            startActivity(intent)
        }


    }

    /**
     * The hint is shown and marked as seen only while the list is idle, so it is not placed over a
     * moving row.
     */
    override fun onHintDisplay(view: View?) {
        if (activity is MainActivity) {
            if (binding.rvAppointments.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                AppPreference.setHintPageValue(
                    requireActivity(),
                    AppPreference.PREF_KEY.WT_APPOINTMENT,
                    true
                )
                (activity as MainActivity).setAppointmentHintViewDisplay(view)
            }
        }
    }

    /**
     * Every action is routed by the clicked view's id; the row is looked up from the holder's
     * layout position.
     */
    override fun onItemClick(
        view: View,
        holder: AppointmentHolder
    ) {
        var pos = holder.layoutPosition
        var appointmentModel = appointmentsAdapter?.getItem(pos)
        when (view.id) {
            R.id.ivVideoCall -> onVideoCallClick(holder)
            R.id.ivPhoneCall -> onPhoneCallClick(holder)
            R.id.ivConversation -> onMessageClick(holder)
            R.id.ivViewApptDetl -> onViewClick(holder)
            // Opens the status change screen for this row; its result goes to the fragment under
            // REQUEST_CODE_STATUS.
            R.id.txtChange -> {
                val intent = Intent(activity, AppointmentStatusListActivity::class.java)
                intent.putExtra(Constants.INTENT_KEY.ARG_APPOINTMENT, appointmentModel)
                startActivityForResult(intent, Constants.REQUEST_CODE.REQUEST_CODE_STATUS)
                AzLog.logI(TAG, "appt_id: " + appointmentModel?.id.toString())
            }
            // The signature comes from the first Rx setting of the logged-in user. Without one,
            // the user adds a signature first and the launcher callback approves; with one, a
            // confirm dialog approves directly.
            R.id.ivSignature -> {
                val list = RxProcess.self.getUserRxSettingData(
                    null,
                    (Constants.USER_ID ?: "0").toLong()
                )
                var signature: String? = null
                if (!list.isNullOrEmpty()) {
                    signature = list[0]?.rxInfo?.signature
                }
                if (common.isStringEmpty(signature)) {
                    AzLog.logD(TAG, "==Signature==is empty=")
                    //open signature screen
                    signatureAppointmentModel = appointmentModel
                    val intent = Intent(activity, SecureRxSettingDataActivity::class.java)
                    intent.putExtra(Constants.INTENT_KEY.KEY_REQUEST_CODE, Constants.REQUEST_CODE.REQUEST_APPT_SIGNATURE)
                    intent.putExtra(Constants.INTENT_KEY.ARG_APPOINTMENT, appointmentModel)
                    startActivityForResultAddSignature.launch(intent)
                } else {
                    val builder = AlertDialog.Builder(activity, R.style.MyAlertDialogTheme)
                    builder.setMessage("Are you sure want to approve chart?")
                    builder.setPositiveButton(resources.getString(R.string.approve)) { dialog, which ->
                        if (common.isOnline(true)) {
                            dialog.dismiss()
                            if (appointmentViewModel != null) {
                                appointmentViewModel!!.callSaveChartApproveAction(appointmentModel?.id)
                            }
                        }
                    }
                    builder.setNegativeButton(resources.getString(R.string.cancel)) { dialog, which ->
                        dialog.dismiss()
                    }
                    val alertDialog = builder.create()
                    alertDialog.show()
                }
            }
        }
    }

    /**
     * Opens the web detail page only online and for ids above 0. The URL is the base URL, then the
     * id, then the user auth segment, then "/view".
     */
    private fun onViewClick(holder: AppointmentHolder) {
        var pos = holder.layoutPosition
        var appointmentModel = appointmentsAdapter?.getItem(pos)
        if (common.isOnline(true) && (appointmentModel?.id ?: 0L) > 0L) {
            val url = Constants.URL.apptDetailsUrl + appointmentModel?.id + "/" + common.getUserIdAuthKeyAppendUrl(false) + "/view"
            val intent = Intent(activity, WebDetailActivity::class.java)
            intent.putExtra(Constants.INTENT_KEY.ARG_APPOINTMENT, appointmentModel)
            intent.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, url)
            intent.putExtra(Constants.INTENT_KEY.KEY_REDIRECT_FROM_APPT, true)
            intent.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, getString(R.string.lbl_appointment_detail))
            // Started from the activity rather than the fragment, so REQUEST_VIEW_APPT results
            // reach the activity.
            activity?.startActivityForResult(
                intent, Constants.REQUEST_CODE.REQUEST_VIEW_APPT
            )
        }
    }

    /**
     * A chat exists only once the appointment has a thread_id above 0; before that the user is
     * told to submit the intake form.
     */
    private fun onMessageClick(holder: AppointmentsAdapter.AppointmentHolder) {
        val appointmentModel: AppointmentModel? = appointmentsAdapter?.getItem(holder.layoutPosition)
        val threadId: Long = appointmentModel?.thread_id ?: 0
        if (threadId > 0) {
            val intent = Intent(activity, ThreadConversionActivity::class.java)
            intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, threadId)
            intent.putExtra(Constants.INTENT_KEY.KEY_VIDEO, appointmentModel?.is_video)
            intent.putExtra(Constants.INTENT_KEY.KEY_REDIRECT_FROM_APPT, true)
            intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_TYPE, ThreadUtility.THREAD_TYPE.APPOINTMENT.ordinal)
            activity?.startActivity(intent)
        } else {
            AppMethods.toastTablet(activity, getString(R.string.msg_submit_intake_form_to_access_call))
        }
    }

    /**
     * Refuses while another call is active. Non-patients dial the primary patient, or the parent
     * account when the patient has no mobile number; patients dial the primary provider.
     */
    private fun onPhoneCallClick(holder: AppointmentsAdapter.AppointmentHolder) {
        if (common.isCallActive(requireActivity(), false))
            return
        // !! throws when the adapter is missing or returns null for the position.
        appointmentsClassClick = appointmentsAdapter?.getItem(holder.layoutPosition)!!
        if (Constants.USER_TYPE !== Constants.USER.PATIENT && appointmentsClassClick.primaryPatient != null) {
            val patient = appointmentsClassClick.primaryPatient
            var patModel: UserModel? = patient
            if (common.isStringEmpty(patModel?.mobile)) {
                // Patients without their own number are reached through the parent account
                if ((patModel?.parent_id ?: 0) > 0) {
                    // A patient without a mobile number but with a parent_id above 0 is dialed
                    // through the parent account's number.
                    patModel = AddressBookProcess.self.getUserModelFromIdAsync(null, patModel?.parent_id)
                }
            }

            if (!common.isStringEmpty(patModel?.mobile)) {
                AppMethods.startPhoneCall(requireActivity(), patModel, appointmentsClassClick.id ?: 0)
                return
            }
            AppMethods.toastTablet(requireActivity(), getString(R.string.msg_no_cell_found))
            return
        }
        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            val usrModel = appointmentsClassClick.primaryProvider
            if (!common.isStringEmpty(usrModel?.mobile)) {
                AppMethods.startPhoneCall(requireActivity(), usrModel, appointmentsClassClick.id ?: 0)
                return
            }
        }
        // Reached when no number was found for a patient user, or when a non-patient's row has no
        // primary patient.
        AppMethods.toastTablet(requireActivity(), getString(R.string.msg_no_cell_found))
    }

    private fun onVideoCallClick(holder: AppointmentsAdapter.AppointmentHolder) {
        if (common.isCallActive(requireActivity(), false))
            return
        // The row is stored before the permission request because the result arrives later in the
        // requestMultiplePermissions callback.
        appointmentsClassClick = appointmentsAdapter?.getItem(holder.layoutPosition)!!
        requestMultiplePermissions.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
    }

    /**
     * Returning true consumes the submit, so the SearchView does nothing more. Search already ran
     * in onQueryTextChange.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        if ((appointmentList?.size ?: 0) > 0) {
            common.hideKeyboard(requireActivity(), binding.svAppointment)
        } else {
            binding.svAppointment.clearFocus()
        }
        return true
    }

    /**
     * Search runs on every keystroke. Clearing the text restores the day list for non-patients on
     * the All menu, keeps active filter results when there are any, and otherwise reloads the
     * current menu.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        apptDataUtility?.searchedText = newText ?: ""
        if (newText?.length == 0) {
            if (activity is MainActivity && Constants.USER_TYPE !== Constants.USER.PATIENT) {
                if (apptDataUtility?.selectedMenu === ApptDataUtility.APPT_MENU.ALL) {
                    getApptAllFilterData(dateSelectorUtils?.calender, null)
                    return true
                }
            }
            if (apptDataUtility?.appointmentFilterData?.hasFilterData() == true) {
                ApptDataUtility.self.isShowFilterData = true
                return true
            }
            ApptDataUtility.self.isShowFilterData = false
            getAppointmentBaseOnSelection(null)
        } else {
            // Typed text clears any status filter first, so search and filter results are never
            // combined.
            apptDataUtility?.appointmentFilterData?.clearAptFilterData()
            apptDataUtility?.isShowFilterData = false
            appointmentViewModel?.searchAppointment(apptDataUtility?.searchedText ?: "")
        }
        return true
    }

    /**
     * Opens the create-appointment web page. KEY_IS_RELOAD false is passed, and the result comes
     * back under REQUEST_APPT_CREATE.
     */
    override fun onHeaderRightClick(view: View) {
        if (activity == null)
            return
        val intent = Intent(activity, WebDetailActivity::class.java)
        intent.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, Constants.URL.createAppoitmentUrl + common.getUserIdAuthKeyAppendUrl(true))
        intent.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, getString(R.string.label_appointment))
        intent.putExtra(Constants.INTENT_KEY.KEY_IS_RELOAD, false)
        startActivityForResult(intent, Constants.REQUEST_CODE.REQUEST_APPT_CREATE)
    }

    /**
     * isFilterDataCleared is only asked when the filter fragment has a view. Closing the panel
     * after a clear resets to the All menu, except on the Unclaimed tab.
     */
    override fun onFilterViewToggle(isVisible: Boolean) {
        var isClear=false
        if (apptFilterFragment?.view!=null){
            isClear = apptFilterFragment?.isFilterDataCleared() == true
        }
        hideShowFilterFragment(isVisible,isClear)
        if(allApptFilterType!=ALL_APPT_FILTER_TYPE.UNCLAIM){
            if (!isVisible && apptFilterFragment?.isClearData == true) {
                onStatusClick(0)
            }
        }

    }

    /**
     * The location view accepts only ProviderGroupModel, and the provider view only UserModel; any
     * other data clears that view's chips and list. Duplicates are skipped using equals.
     */
    override fun onTokenCreateAfter(composedView: ComposeChipsView, data: Any, dataType: ComposeSearchUtility.ComposeDataType, isCustom: Boolean) {
        if (composedView.id == R.id.cvLocation) {
            if (data is ProviderGroupModel) {
                if (listSelectedLocation?.contains(data) != true) {
                    listSelectedLocation?.add(data)
                }
            } else {
                binding.layoutAppointmentFilter.cvLocation.removeAllSelection()
                binding.layoutAppointmentFilter.cvLocation.clearTagView()
                listSelectedLocation?.clear()
            }
            setLocationText()
        } else if (composedView.id == R.id.cvProvider) {
            if (data is UserModel) {
                if (listSelectedProvider?.contains(data) != true) {
                    listSelectedProvider?.add(data)
                }
            } else {
                binding.layoutAppointmentFilter.cvProvider.removeAllSelection(ComposeSearchUtility.ComposeDataType.MY_BUSINESS_LOCATIONS_PROVIDER)
                binding.layoutAppointmentFilter.cvProvider.clearTagView()
                listSelectedProvider?.clear()
            }
            setProviderText()
        }
    }

    /**
     * Removes the chip's model from the matching list and rebuilds the id string and text, which
     * can in turn clear provider chips.
     */
    override fun onTokenRemoved(composedView: ComposeChipsView, mObject: Any, position: Int) {
        if (composedView.id == R.id.cvLocation) {
            if (listSelectedLocation?.contains(mObject) == true) {
                listSelectedLocation?.remove(mObject)
            }
            setLocationText()
        } else if (composedView.id == R.id.cvProvider) {
            if (listSelectedProvider?.contains(mObject) == true) {
                listSelectedProvider?.remove(mObject)
            }
            setProviderText()
        }
    }

    /**
     * Only an AppointmentsActivity host shows the count, formatted like "(5)".
     */
    fun updateSubtitleCount(count: Int) {
        if ((activity != null) && (activity !is MainActivity) && activity is AppointmentsActivity) {
            (activity as AppointmentsActivity).setSubTitle(String.format("(%s)", count))
        }
    }

    /**
     * Synchronized on the fragment, so overlapping deliveries merge one at a time.
     */
    @Synchronized
    fun updateData(
        appointmentListtemp: List<AppointmentModel>?,
        isUpdate: Boolean,
        apptMenuType: APPT_MENU? = null
    ) {
        AzLog.logD(TAG, "updateData >> isUpdate-$isUpdate")
        // A full load replaces appointmentList, and a null list leaves it untouched. An update
        // merges by equals: existing A and B plus incoming B' (equal to B) and C give A, B', C.
        if (!isUpdate) {
            appointmentListtemp?.let {
                appointmentList?.clear()
                appointmentList?.addAll(it)
            }
        } else {
            if (appointmentListtemp != null) {
                for (currentobj in appointmentListtemp) {
                    if (appointmentList?.contains(currentobj) == true) {
                        appointmentList?.remove(currentobj as AppointmentModel)
                    }
                }
                appointmentList?.addAll(appointmentListtemp as List<AppointmentModel>)
            }
        }

        // Rows are sorted when the user is a patient, or either the last selected menu or the
        // passed menu is not ALL; apptMenuType defaults to null, which also counts as not ALL.
        // sort_date is written on the shared models themselves.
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
        // Sorts again by sort_date whenever more than one row was copied.
        if (tempListDisplay.size > 0 && tempListDisplay.size > 1) {
            tempListDisplay.sortByDescending { it.sort_date }
        }
        // When sorting was skipped, the adapter gets appointmentList in its stored order.
        if (tempListDisplay.size < 1 && appointmentList != null) {
            tempListDisplay.clear()
            tempListDisplay.addAll(appointmentList!!)
        }
        hideProgressBar()
        setAppointmentAdapter(true, tempListDisplay, isUpdate)
    }

    /**
     * Displays the list and, in MainActivity, updates counts and the filter bar. When selectedType
     * is not 0 the data is not passed on at all.
     */
    fun setAppointmentAdapter(
        isFooterViewAdd: Boolean,
        appointmentList: List<AppointmentModel>?,
        isUpdate: Boolean
    ) {
        // A layout manager is created here only when none exists. Orientation handling normally
        // sets it, so this is a fallback for a missing one.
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
        if (selectedType == 0) {
            when (appointmentsAdapter) {
                null -> {
                    // The adapter is created on the first delivery; later deliveries update it and
                    // redraw every row.
                    appointmentsAdapter = AppointmentsAdapter(activity).apply {
                        setOnItemClickListener(this@AppointmentsFragment)
                    }
                    appointmentsAdapter?.setOnLoadMoreClickListener(this@AppointmentsFragment)
                    if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                        appointmentsAdapter?.onHintDisplayListener = this@AppointmentsFragment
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
            // The options menu shows only on the top-level list and stays hidden in thread and
            // related-user modes.
            if (!isMenuVisible && (relatedUserId <= 0 && threadId <= 0)) {
                setMenuVisibility(true)
            }
            if (threadId <= 0 && relatedUserId <= 0) {
                setEmptyView((appointmentList?.size ?: 0) == 0)
            }
            if (activity is MainActivity) {
                // Counts displayed rows, including merged ones, not the server total.
                this.apptCount = appointmentList?.size ?: 0
                (activity as MainActivity).tvToolbarSubTitle?.isEnabled = true
                (activity as MainActivity).layoutToolbarTitle?.isEnabled = true
                setAllApptFilterViews()
            } else if (activity is AppointmentsActivity) {
                setEmptyView((appointmentList?.size ?: 0) == 0)
            }
        }
    }

    /**
     * Switches between the list and the empty state. The simple text message appears only in
     * AppointmentsActivity; MainActivity gets the illustrated panel.
     */
    fun setEmptyView(isDisplay: Boolean) {
        if (isDisplay) {
            hideAzView(binding.rvAppointments)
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
                // An open location panel keeps priority over the empty panel, so the panel stays
                // usable when the list is empty.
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

    /**
     * action_search is removed; action_add gets the search icon and toggles the search box. Any
     * inflation or cast failure is logged, and the menu may then be incomplete.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        try {
            inflater.inflate(R.menu.menu_search_view, menu)
            menu.removeItem(R.id.action_search)
            this.menu = menu
            val menuClear = menu.findItem(R.id.action_clear)
            val clearView = menuClear.actionView as AppCompatImageView
            clearView.setImageResource(R.drawable.ic_appt_filter_clear)
            // The clear action shows only while a filter's results are shown (add then hides), also when the menu is
            // rebuilt.
            menuClear.isVisible = apptDataUtility?.isShowFilterData == true
            // The clear icon is a custom action view, so its clicks reach onClick rather than
            // onOptionsItemSelected.
            clearView.setOnClickListener(this)
            clearView.setPadding(
                0, 0, resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin),
                0
            )
            this.menu = menu
            menu.findItem(R.id.action_add).setIcon(R.drawable.ic_search)
            menu.findItem(R.id.action_add).isVisible = !menuClear.isVisible
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home button opens the filter. An open subtitle popup is closed first and
            // consumes the press.
            android.R.id.home -> {
                mainActivity?.let {
                    if (it.isSubTitlePopupWindowShown()){
                        it.dismissSubTitlePopupWindow()
                        return true
                    }

                }
                // The filter opens in on-demand mode when the unclaimed list is visible, and in
                // normal mode otherwise.
                var filerOpen = Constants.FILTER_OPEN.NORMAL
                mAppointmentOnDemandFragment?.let{
                    if (it.isVisibleUiView && binding.flOnDemandAppt.visibility == View.VISIBLE){
                        filerOpen = Constants.FILTER_OPEN.ON_CLAIM
                    }
                }
                // On later opens the existing filter fragment is committed again into
                // flFilterAppt. commitAllowingStateLoss avoids a crash after state is saved, at
                // the cost of losing the change if the state is restored.
                if (filterFragmentManager != null && apptFilterFragment != null) {
                    filterFragmentManager?.beginTransaction()?.let {
                        it.replace(
                            R.id.flFilterAppt,
                            apptFilterFragment!!,
                            "AppointmentFilterFragment"
                        ).commitAllowingStateLoss()
                    }
                    apptFilterFragment?.openOnlineFilterTag(filerOpen)
                } else {
                    apptFilterFragment = AppointmentFilterFragment()
                    filterFragmentManager = childFragmentManager
                    filterFragmentManager?.beginTransaction()?.let {
                        it.replace(
                            R.id.flFilterAppt,
                            apptFilterFragment!!,
                            "AppointmentFilterFragment"
                        )?.commitAllowingStateLoss()
                    }
                }
                apptFilterFragment?.setOnStatusClickListener(this)
                // Called again after 300 ms because a new fragment may not have its view yet when
                // the line above runs.
                Handler(Looper.getMainLooper()).postDelayed({
                    apptFilterFragment?.openOnlineFilterTag(filerOpen)
                }, 300)
                if (menu != null) {
                    // The panel is shown or hidden only after the options menu exists.
                    apptDataUtility?.appointmentFilter?.toggleFilterView(requireActivity())
                }
                if (popupWindowForAllTypeAppt?.isShowing == true){
                    popupWindowForAllTypeAppt?.dismiss()
                }
            }
            R.id.action_add -> {
                //Toggle the search view
                if(apptDataUtility?.selectedMenu == ApptDataUtility.APPT_MENU.ON_DEMAND) {
                    return false
                }else if (!(Constants.USER_TYPE == Constants.USER.PATIENT || Constants.USER_TYPE == Constants.USER.STAFF)
                    && allApptFilterType == ALL_APPT_FILTER_TYPE.UNCLAIM){
                    //if user is neither patient nor staff
                    return false
                }

                // Hiding also clears the query, while showing focuses the box and forces the soft
                // keyboard open.
                if (binding.svAppointment.isShown) {
                    hideAzView(binding.svAppointment)
                    clearSearchFocus()
                } else {
                    showAzView(binding.svAppointment)
                    binding.svAppointment.requestFocus()
                    binding.svAppointment.requestFocusFromTouch()
                    //Show a soft keyboard
                    var imm: InputMethodManager? =
                        activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                }
                // Re-evaluates the filter bar and calendar, which hide while the search box is
                // visible, then closes both popups.
                setAllApptFilterViews()
                popupWindowTitle?.let{
                    if (it.isShowing)
                        it.dismiss()
                }
                popupWindowForAllTypeAppt?.let {
                    if (it.isShowing)
                        it.dismiss()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns to the last main menu the user chose, highlights it in the dropdown and reloads
     * through GetAppointmentOnMenuSelect.
     */
    private fun resetLastMenuOption() {
        val menuSelection = apptDataUtility?.apptMainSelectedMenu ?: ApptDataUtility.APPT_MENU.ALL
        apptDataUtility?.selectedMenu = menuSelection
        popupWindowRVAdapter?.selected = (apptDataUtility?.selectedMenu?.ordinal?:0)
        GetAppointmentOnMenuSelect()
    }

    /**
     * The single indicator view is removed from its current parent before being added, since a
     * view with a parent cannot be added again. The chosen tab gets full opacity and the other two
     * 0.4.
     */
    private fun setViewOnAllApptFilterClicked(allApptFilterType: ALL_APPT_FILTER_TYPE) {
        this.allApptFilterType = allApptFilterType
        // remove view from the parent
        if (seperatorView?.parent != null) (seperatorView?.parent as ViewGroup).removeView(seperatorView)
        when (allApptFilterType) {
            ALL_APPT_FILTER_TYPE.SCHEDULED -> {
                // set separator view to selected view
                binding.llScheduledFilterContainer.addView(seperatorView)

                binding.llScheduledFilterContainer.alpha = 1f
                binding.llAnyTimeFilterContainer.alpha = 0.4f
                binding.llUnclaimedFilterContainer.alpha = 0.4f
            }

            ALL_APPT_FILTER_TYPE.ANYTIME -> {
                // set separator view to selected view
                binding.llAnyTimeFilterContainer.addView(seperatorView)

                binding.llAnyTimeFilterContainer.alpha = 1f
                binding.llScheduledFilterContainer.alpha = 0.4f
                binding.llUnclaimedFilterContainer.alpha = 0.4f
            }

            ALL_APPT_FILTER_TYPE.UNCLAIM -> {
                // set separator view to selected view
                binding.llUnclaimedFilterContainer.addView(seperatorView)

                binding.llUnclaimedFilterContainer.alpha = 1f
                binding.llScheduledFilterContainer.alpha = 0.4f
                binding.llAnyTimeFilterContainer.alpha = 0.4f
            }
        }
    }

    /**
     * Builds one calendar day in the login user's zone as two UTC timestamps, then requests the
     * Any time count, the Scheduled count and the current tab's list for that window.
     */
    private fun getApptAllFilterData(selectedDate: Calendar?, selectedDateInst: Date?) {
        val localTimeZone: TimeZone = ApplicationClass.self.getLoginUserTimezone()

        val currentDate = selectedDate?.get(Calendar.DATE) ?: 0
        common.singleDigitWithZero(currentDate)
        var startDateStr = ""
        var endDateStr = ""
        val startDateCal = Calendar.getInstance(localTimeZone)
        // With no calendar the window is today. Time fields are zeroed in the login zone, not the
        // device zone.
        startDateCal.time = selectedDate?.time ?: Date()
        startDateCal[Calendar.HOUR_OF_DAY] = 0
        startDateCal[Calendar.MINUTE] = 0
        startDateCal[Calendar.SECOND] = 0
        startDateCal[Calendar.MILLISECOND] = 0
        var dateFormat: SimpleDateFormat = SimpleDateFormat(Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        // For a login zone of UTC+05:30, local midnight is formatted as 18:30:00 on the day
        // before, in UTC.
        startDateStr = dateFormat.format(startDateCal.time)

        // end of the selected day: 23:59:59
        val endDateCal = startDateCal.clone() as Calendar
        // Setting the hour to 23 and then 59 minutes and 59 seconds gives 23:59:59 local on the
        // selected day.
        endDateCal[Calendar.HOUR_OF_DAY] = 23
        endDateCal[Calendar.MINUTE] = 59
        endDateCal[Calendar.SECOND] = 59
        endDateCal[Calendar.MILLISECOND] = 0
        dateFormat = SimpleDateFormat(Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        // Continuing the example, 23:59:59 local becomes 18:29:59 UTC on the selected day.
        endDateStr = dateFormat.format(endDateCal.time)


        val startDateParser = SimpleDateFormat(Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
        startDateParser.timeZone = TimeZone.getTimeZone("UTC")
        // Parsing the UTC strings back yields the same instants minus milliseconds, so startDate
        // and endDate bound the local day.
        val startDate: Date = startDateParser.parse(startDateStr)

        val endDateParser = SimpleDateFormat(Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
        endDateParser.timeZone = TimeZone.getTimeZone("UTC")
        val endDate: Date = endDateParser.parse(endDateStr)

        var strProviderIds: String = ""
        var strSvcId: String = ""
        // Chosen provider ids override the general provider list when non-empty. The group ids
        // come only from strGroupIds.
        if (!common.isStringEmpty(apptDataUtility?.strProviderIds)) {
            strProviderIds = apptDataUtility?.strProviderIds ?: ""
        }
        if (!common.isStringEmpty(apptDataUtility?.strSelProviderIds)) {
            strProviderIds = apptDataUtility?.strSelProviderIds ?: ""
        }
        if (!common.isStringEmpty(apptDataUtility?.strGroupIds)) {
            strSvcId = apptDataUtility?.strGroupIds ?: ""
        }
        // The two count requests pass true as the last argument, for unread counts. The list
        // request below passes false for both flags.
        appointmentViewModel?.getUnreadCountAnyTme(
            ALL_APPT_FILTER_TYPE.ANYTIME,
            startDate,
            endDate,
            strProviderIds,
            strSvcId,
            apptDataUtility?.selectedMenu,
            apptAllTypesFilterCategory,
            selectedDateInst,
            false,true)

        appointmentViewModel?.getUnreadCountSchudel(
            ALL_APPT_FILTER_TYPE.SCHEDULED,
            startDate,
            endDate,
            strProviderIds,
            strSvcId,
            apptDataUtility?.selectedMenu,
            apptAllTypesFilterCategory,
            selectedDateInst,
            false,true)
        // Cleared before the request so updateData does not merge the new day into the old one.
        appointmentList.clear()
        appointmentViewModel?.getappointmentListByFileter(
            allApptFilterType ,
            startDate,
            endDate,
            strProviderIds,
            strSvcId,
            apptDataUtility?.selectedMenu,
            apptAllTypesFilterCategory,
            selectedDateInst,
            false,false)
    }

    /**
     * All four states show the filter bar and calendar container and hide the inner calendar view.
     * Only SCHEDULED and ANYTIME move the tab indicator.
     */
    private fun viewVisbleGone(type: VIEW_VISBILE_GONE_TYPE) {
        when (type) {
            VIEW_VISBILE_GONE_TYPE.EVISIT -> {
                binding.llFilter.showAzView()
                binding.layoutCalenderView.cvCalanderView.showAzView()
                binding.layoutCalenderView.calendarView.hideAzView()

            }

            VIEW_VISBILE_GONE_TYPE.ALL -> {
                binding.llFilter.showAzView()
                binding.layoutCalenderView.cvCalanderView.showAzView()
                binding.layoutCalenderView.calendarView.hideAzView()
            }

            VIEW_VISBILE_GONE_TYPE.SCHEDULED -> {
                binding.llFilter.showAzView()
                binding.layoutCalenderView.cvCalanderView.showAzView()
                binding.layoutCalenderView.calendarView.hideAzView()
                setViewOnAllApptFilterClicked(ALL_APPT_FILTER_TYPE.SCHEDULED)
            }

            VIEW_VISBILE_GONE_TYPE.ANYTIME -> {
                binding.llFilter.showAzView()
                binding.layoutCalenderView.cvCalanderView.showAzView()
                binding.layoutCalenderView.calendarView.hideAzView()
                setViewOnAllApptFilterClicked(ALL_APPT_FILTER_TYPE.ANYTIME)
            }
        }
    }


    /**
     * Chooses the location selection in order: saved defaults, all locations when the main menu
     * changed since the last run, or all locations when nothing is chosen. Chips are drawn only
     * when called from the open panel.
     */
    private fun getSetAsDefaultAptLocations(isFromSubFilter: Boolean) {

        // Selection is reloaded when the main menu changed since the last call
        isReloadDataSelection = false
        if (lastSelectMainMenu != null) {
            if (lastSelectMainMenu != apptDataUtility?.selectedMenu) {
                lastSelectMainMenu = apptDataUtility?.selectedMenu
                isReloadDataSelection = true
            }

        } else {
            lastSelectMainMenu = apptDataUtility?.selectedMenu
            isReloadDataSelection = true
        }

        var arrLocation: ArrayList<Any> = ArrayList()

        // Saved defaults win over everything else; a non-empty saved list also reselects Set as
        // default when chips are drawn.
        arrLocation = AppPreference.getApptDefaultLocation(
            activity ?: ApplicationClass.context
        )
        if (arrLocation.size > 0) {
            resetLocationProviderFilter()
            listSelectedLocation = AppPreference.getApptDefaultLocation(
                activity ?: ApplicationClass.context
            )
        } else if (isReloadDataSelection) {
            resetLocationProviderFilter()
            listSelectedLocation = java.util.ArrayList()
            listSelectedLocation?.let {
                allPhysicalLocationRelatedList?.let { locations -> it.addAll(locations) }
            }
        } else if (listSelectedLocation == null || (listSelectedLocation?.size ?: 0) < 1) {
            resetLocationProviderFilter()
            listSelectedLocation = java.util.ArrayList()
            listSelectedLocation?.let {
                allPhysicalLocationRelatedList?.let { locations -> it.addAll(locations) }
            }
        }

        // The label and id string are cleared here and rebuilt only when chips are added, so
        // without chips strSelGroupIds stays empty.
        if (listSelectedLocation != null && listSelectedLocation!!.size >= 1) {
            binding.layoutAppointmentFilter.tvLocation.text = ""
            strSelGroupIds = ""
            if (isFromSubFilter) {
                for (location in listSelectedLocation!!) {
                    try {
                        if (location is ProviderGroupModel) {
                            if (arrLocation.size > 0) {
                                binding.layoutAppointmentFilter.rlSetAsDefault.isSelected = true
                            }
                            addChipsProviderAndLocations(
                                location, ComposeSearchUtility.ComposeDataType.MY_BUSINESS_LOCATIONS
                            )
                        }
                    } catch (ex: Exception) {
                        common.showExceptionLog(ex)
                    }
                }
            }
        } else {
            listSelectedLocation = ArrayList()
        }

        // From the main screen the dot follows saved defaults. After Apply,
        // setApplyFilterLocationDot uses the live selection instead.
        if (!isFromSubFilter) setFilterLocationDot()

        getAsDefaultAptProvider(isFromSubFilter)
    }

    /**
     * Providers come from saved defaults. Without those, they are loaded for the chosen locations,
     * and if none are chosen, the last provider list read from the database is kept.
     */
    private fun getAsDefaultAptProvider(isFromSubFilter: Boolean) {
        listSelectedProvider =
            AppPreference.getApptDefaultProvider(activity ?: ApplicationClass.context)
        if ((listSelectedProvider?.size ?: 0) < 1) {
            listSelectedProvider = ArrayList()
            if (!common.isStringEmpty(strSelGroupIds)) {
                GetProvidersLocationFromDB(strSelGroupIds, false)
            }
            allProvidersLocationRelatedList?.let { listSelectedProvider?.addAll(it) }
        }

        if (listSelectedProvider != null && listSelectedProvider!!.size >= 1) {
            binding.layoutAppointmentFilter.tvProvider.text = ""
            strSelProviderIds = ""
            if (isFromSubFilter) {
                for (provider in listSelectedProvider!!) {
                    try {
                        if (provider is UserModel) {
                            addChipsProviderAndLocations(
                                provider,
                                ComposeSearchUtility.ComposeDataType.MY_BUSINESS_LOCATIONS_PROVIDER
                            )
                        }
                    } catch (ex: java.lang.Exception) {
                        common.showExceptionLog(ex)
                    }
                }
            }
        } else {
            listSelectedProvider = ArrayList()
        }
    }

    /**
     * Clears both chip views and both lists, then rebuilds the texts. Empty lists make the labels
     * show the select text and set empty ids in ApptDataUtility.
     */
    private fun resetLocationProviderFilter() {
        binding.layoutAppointmentFilter.cvLocation.removeAllSelection()
        binding.layoutAppointmentFilter.cvLocation.clearTagView()
        listSelectedLocation?.clear()
        setLocationText()
        binding.layoutAppointmentFilter.cvProvider.removeAllSelection(
            ComposeSearchUtility.ComposeDataType.MY_BUSINESS_LOCATIONS_PROVIDER
        )
        binding.layoutAppointmentFilter.cvProvider.clearTagView()
        listSelectedProvider?.clear()
        setProviderText()
        setFilterLocationDot()
    }

    /**
     * Empty selections mean all: no location resets the group ids to all locations, and no
     * provider resets the provider ids to all providers. The search flags are then set from
     * ApptDataUtility's strings, and the list reloads.
     */
    private fun applayProviderFilter() {
        val strSelectedLocationId = apptDataUtility?.strGroupIds
        if (listSelectedLocation == null || listSelectedLocation!!.size <= 0) {
            setClearResetAllLocationData()
        }
        if (!common.isStringEmpty(strAllGroupIds)) {
            // Reloading providers for all locations refreshes strAllProviderIds before the
            // provider reset below reads it.
            GetProvidersLocationFromDB(strAllGroupIds, false)
        }
        if (listSelectedProvider == null || listSelectedProvider!!.size <= 0) {
            setClearResetAllProviderData()
        }
        if (!common.isStringEmpty(strSelProviderIds)) {
            GetProvidersLocationFromDB(strAllGroupIds, false)
        }
        apptDataUtility?.let { it.isProviderByBusinessSearchEnabled = !common.isStringEmpty(apptDataUtility?.strProviderIds) }
        apptDataUtility?.let { it.isLocationByBusinessSearchEnabled = !common.isStringEmpty(apptDataUtility?.strGroupIds) }
        if (apptDataUtility?.selectedMenu == ApptDataUtility.APPT_MENU.ALL) {
            getApptAllFilterData(dateSelectorUtils?.calender, null)
            binding.layoutCalenderView.cvCalanderView.showHideAzView(
                apptDataUtility?.selectedMenu == ApptDataUtility.APPT_MENU.ALL
            )
        } else {
            getAppointmentBaseOnSelection(null)
        }
        binding.layoutAppointmentFilter.cvApptFilterProvideSearch.hideAzView()
        // With Set as default selected, the current lists are saved and the dot follows the saved
        // defaults; otherwise the dot follows this one-off selection.
        if (binding.layoutAppointmentFilter.rlSetAsDefault.isSelected) {
            setAsDefaultApt()
        } else {
            setApplyFilterLocationDot()
        }
    }

    /**
     * Clears the chosen location and provider ids and stores the all-locations and all-providers
     * strings as the working filter. Empty all-strings are still written for providers.
     */
    private fun setClearResetAllLocationData() {
        if (!common.isStringEmpty(strAllProviderIds)) {
            apptDataUtility?.setSelectedStrProviderIds("")
        }
        apptDataUtility?.setAllStrProviderIds(strAllProviderIds)
        if (!common.isStringEmpty(strAllGroupIds)) {
            apptDataUtility?.setSelectedStrGroupIds("")
            if (!common.isStringEmpty(strAllProviderIds)) {
                apptDataUtility?.setSelectedStrProviderIds("")
            }
            apptDataUtility?.setAllStrGroupIds(strAllGroupIds)
            apptDataUtility?.setAllStrProviderIds(strAllProviderIds)
        }
    }

    /**
     * Clears only the chosen provider ids and falls back to every provider under all locations.
     */
    private fun setClearResetAllProviderData() {
        if (!common.isStringEmpty(strAllProviderIds)) {
            apptDataUtility?.setSelectedStrProviderIds("")
        }
        apptDataUtility?.setAllStrProviderIds(strAllProviderIds)
    }

    /**
     * Saves both current lists, even when empty, so clearing the selection and applying with Set
     * as default also clears the saved defaults.
     */
    private fun setAsDefaultApt() {
        AppPreference.setApptDefaultLocation(
            activity ?: ApplicationClass.context, listSelectedLocation
        )
        AppPreference.setApptDefaultProvider(
            activity ?: ApplicationClass.context, listSelectedProvider
        )
        setFilterLocationDot()
    }

    /**
     * This method is used to set filter dot on location
     */
    private fun setFilterLocationDot() {
        // The dot appears on both the location button and the calendar whenever at least one saved
        // default location exists.
        val apptAllLocationList =
            AppPreference.getApptDefaultLocation(activity ?: ApplicationClass.context)
        this.binding.vApplyLocationFilter.showHideAzView(apptAllLocationList.size > 0)
        this.dateSelectorUtils?.hideShowAptFilterDot(apptAllLocationList.size > 0)
    }


    /**
     * This method is used to set filter dot on location after selected location
     */
    private fun setApplyFilterLocationDot() {
        // A null selection hides both dots; otherwise they show when at least one location is
        // chosen.
        if (this.listSelectedLocation == null) {
            this.binding.vApplyLocationFilter.hideAzView()
            this.dateSelectorUtils?.hideShowAptFilterDot(false)
        } else {
            this.binding.vApplyLocationFilter.showHideAzView((this.listSelectedLocation?.size ?: 0) > 0)
            this.dateSelectorUtils?.hideShowAptFilterDot((this.listSelectedLocation?.size ?: 0) > 0)
        }
    }

    /**
     * This method is used to get providers by location
     */
    private fun GetProvidersLocationFromDB(strGroupIds: String, isCallAllAptList: Boolean) {
        // Replaces the cached providers with those under the given location ids. When none are
        // found, strAllProviderIds and ApptDataUtility keep their previous values.
        this.allProvidersLocationRelatedList?.clear()
        this.allProvidersLocationRelatedList = ComposeSearchUtility.self
            .readDataFromDB(ComposeSearchUtility.ComposeDataType.MY_BUSINESS_LOCATIONS_PROVIDER, "", strGroupIds)
        if ((this.allProvidersLocationRelatedList?.size ?: 0) > 0) {
            this.strAllProviderIds = ""
            for (allProvidersLocationRelatedList in allProvidersLocationRelatedList!!) {
                if (allProvidersLocationRelatedList is UserModel) {
                    this.strAllProviderIds = this.strAllProviderIds + allProvidersLocationRelatedList.user_id + ","
                }
            }
            // Trims the ends and collapses repeated separators: "3,7," becomes "3,7", and "3,,7"
            // becomes "3,7".
            this.strAllProviderIds = this.strAllProviderIds.replace(Regex("^(,|\\s)*|(,|\\s)*$"), "")
            this.strAllProviderIds = this.strAllProviderIds.replace(Regex("(\\,\\s*)+"), ",")
            AzLog.logI(TAG, "=strAllProviderIds=${this.strAllProviderIds}")
            this.apptDataUtility?.setAllStrProviderIds(strAllProviderIds)
        }
        // With isCallAllAptList true the current menu reloads; otherwise only the provider-search
        // flag is refreshed from ApptDataUtility's provider ids.
        if (isCallAllAptList) {
            GetAppointmentOnMenuSelect()
        } else {
            this.apptDataUtility?.isProviderByBusinessSearchEnabled = !getCommon().isStringEmpty(this.apptDataUtility?.strProviderIds)
        }
    }

    /**
     * This method is used to set selected location Text
     */
    private fun setLocationText() {
        if (this.listSelectedLocation!= null && (this.listSelectedLocation?.size ?: 0) > 0) {
            this.binding.layoutAppointmentFilter.tvLocation.text =""
            strSelGroupIds = ""
            for (o in this.listSelectedLocation!!) {
                if (o is ProviderGroupModel) {
                    binding.layoutAppointmentFilter.tvLocation.append(o.name + " ,")
                    this.strSelGroupIds = this.strSelGroupIds + o.id + ","
                }
            }
        }
        else{
            this.strSelGroupIds = ""
            this.binding.layoutAppointmentFilter.tvLocation.text =
                getStringz(activity, R.string.select)}

        binding.layoutAppointmentFilter.tvLocation.movementMethod = ScrollingMovementMethod()
        // The same trimming and collapsing is applied to the ids and to the label, so the trailing
        // " ," left by append is removed.
        strSelGroupIds = strSelGroupIds.replace(Regex("^(,|\\s)*|(,|\\s)*$"), "")
        strSelGroupIds = strSelGroupIds.replace(Regex("(\\,\\s*)+"), ",")
        binding.layoutAppointmentFilter.tvLocation.text =
            binding.layoutAppointmentFilter.tvLocation.text?.replace(Regex("^(,|\\s)*|(,|\\s)*$"), "")
                ?.replace(Regex("(\\,\\s*)+"), ",")

        this.apptDataUtility?.setSelectedStrGroupIds(this.strSelGroupIds)

        //if location is selected different from previous location selection clear last provider selection
        if (!this.strTempGroupIds.equals(this.strSelGroupIds, true)) {
            this.strTempGroupIds = this.strSelGroupIds

            this.binding.layoutAppointmentFilter.cvProvider
                .removeAllSelection(ComposeSearchUtility.ComposeDataType.MY_BUSINESS_LOCATIONS_PROVIDER)
            this.binding.layoutAppointmentFilter.cvProvider.clearTagView()
            this.listSelectedProvider?.clear()

            setProviderText()
        }
    }

    /**
     * This method is used to set selected provider Text
     */
    private fun setProviderText() {
        if (this.listSelectedProvider != null &&
            (this.listSelectedProvider?.size ?: 0) > 0) {
            strSelProviderIds = ""
            this.binding.layoutAppointmentFilter.tvProvider.text = ""
            for (o in this.listSelectedProvider!!) {
                if (o is UserModel) {
                    binding.layoutAppointmentFilter.tvProvider.append(o.name + " ,")
                    strSelProviderIds = strSelProviderIds + o.user_id + ","
                }
            }
        }
        else{
            this.strSelProviderIds = ""
            this.binding.layoutAppointmentFilter.tvProvider.text =
                getStringz(activity, R.string.select)}

        this.binding.layoutAppointmentFilter.tvProvider.movementMethod = ScrollingMovementMethod()
        strSelProviderIds = strSelProviderIds.replace(Regex("^(,|\\s)*|(,|\\s)*$"), "")
        strSelProviderIds = strSelProviderIds.replace(Regex("(\\,\\s*)+"), ",")

        this.binding.layoutAppointmentFilter.tvProvider.text =
            this.binding.layoutAppointmentFilter.tvProvider.text?.replace(Regex("^(,|\\s)*|(,|\\s)*$"), "")
                ?.replace(Regex("(\\,\\s*)+"), ",")

        // Passing an empty string here lets getApptAllFilterData fall back to ApptDataUtility's
        // general provider list.
        this.apptDataUtility?.setSelectedStrProviderIds(this.strSelProviderIds)
    }

    /**
     * This method is used to Add chips for Provider and Locations Filter
     */
    private fun addChipsProviderAndLocations(
        mObject: Any,
        dataType: ComposeSearchUtility.ComposeDataType) {

        // Any open dropdown is closed before the chip is added, and again after, in case adding
        // reopened it.
        if (binding.layoutAppointmentFilter.cvLocation.isPopupWindowShown)
            binding.layoutAppointmentFilter.cvLocation.hidePopupwindow()
        else
            if (binding.layoutAppointmentFilter.cvProvider.isPopupWindowShown)
                binding.layoutAppointmentFilter.cvProvider.hidePopupwindow()

        var strName = ""
        // A user's label falls back from name to pririnia_handle to email. The result is an empty
        // string when all are missing.
        if (mObject is UserModel) {
            strName = if (!getCommon().isStringEmpty(mObject.name)) {
                mObject.name
            } else {
                if (!getCommon().isStringEmpty(mObject.pririnia_handle)) {
                    mObject.pririnia_handle
                } else {
                    mObject.email
                }
            } ?: ""
        } else if (mObject is ProviderGroupModel) {
            // A location shows its pririnia_handle when the name is empty.
            strName = if (getCommon().isStringEmpty(mObject.name)) {
                mObject.pririnia_handle
            } else {
                mObject.name
            } ?: ""
        }
        // Models with no usable label get no chip, and they stay silently in the selected list.
        if (!getCommon().isStringEmpty(strName)) {
            when (dataType) {
                ComposeSearchUtility.ComposeDataType.MY_BUSINESS_LOCATIONS_PROVIDER -> {
                    binding.layoutAppointmentFilter.cvProvider.addFilterTag(
                        strName,
                        mObject,
                        ComposeSearchUtility.ComposeDataType.MY_BUSINESS_LOCATIONS_PROVIDER
                    )
                }
                ComposeSearchUtility.ComposeDataType.MY_BUSINESS_LOCATIONS -> {
                    binding.layoutAppointmentFilter.cvLocation.addFilterTag(
                        strName,
                        mObject,
                        ComposeSearchUtility.ComposeDataType.MY_BUSINESS_LOCATIONS
                    )
                }
                else -> {
                }
            }

            if (binding.layoutAppointmentFilter.cvLocation.isPopupWindowShown)
                binding.layoutAppointmentFilter.cvLocation.hidePopupwindow()
            else
                if (binding.layoutAppointmentFilter.cvProvider.isPopupWindowShown)
                    binding.layoutAppointmentFilter.cvProvider.hidePopupwindow()

        }

    }


    /**
     * May first open a pending appointment whose id MainActivity holds. Then the All menu for
     * non-patients loads the calendar day, Assigned to me uses its own query, and every other menu
     * loads without a date window.
     */
    private fun getAppointmentBaseOnSelection(selectedDate: Date?) {

        AzLog.logD(TAG, "getAppointmentBaseOnSelection -date-" + selectedDate)
        if (activity is MainActivity) {
            val apptId = (activity as MainActivity).getApptId()
            AzLog.logD(
                TAG,
                "#getAppointmentBaseOnSelection # goToApptDetails -- apptId: $apptId"
            )
            goToApptDetails(apptId)
        }
        if (apptDataUtility != null && activity is MainActivity && Constants.USER_TYPE != Constants.USER.PATIENT && apptDataUtility?.selectedMenu == APPT_MENU.ALL) {
            getApptAllFilterData(dateSelectorUtils?.calender, null)
        } else if (apptDataUtility?.selectedMenu == APPT_MENU.ASSIGN_TO_ME) {
            if(appointmentViewModel != null) {
                appointmentViewModel?.getApptAssignToMe(
                    RealmManager.getSelf().realmInstance,
                    apptAllTypesFilterCategory
                )
            }
        } else {
            appointmentList?.clear()
            // Provider ids default to an empty string, while group ids default to "0" when none
            // are set.
            val strProviderIds = if (!common.isStringEmpty(apptDataUtility?.strSelProviderIds)) apptDataUtility?.strSelProviderIds else ""
            val strGroupIds = if (!common.isStringEmpty(apptDataUtility?.strGroupIds)) apptDataUtility?.strGroupIds else "0"
            if(appointmentViewModel != null) {
                appointmentViewModel?.getappointmentListByFileter(
                    null,
                    null,
                    null,
                    strProviderIds,
                    strGroupIds,
                    apptDataUtility?.selectedMenu,
                    apptAllTypesFilterCategory,
                    selectedDate, isForCount = false, isUnreadCount = false
                )
            }
        }
    }


    /**
     * functions to call api
     */
    private fun callAppointmentList(requestType: String?) {
        if (!common.isStringEmpty(requestType)) {
            val jsonObject: HashMap<String, Any?> = HashMap()

            jsonObject.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))

            var strSyncDate = SyncUtility.getSelf().getSyncDate(Constants.URL.appointment)
            AzLog.logD(TAG, "DB #sync date - $strSyncDate")
            // With no stored sync date for this endpoint, the user's login time is used, and when
            // that is also missing sync_date stays empty.
            if (common.isStringEmpty(strSyncDate)) {
                val dataSyncDetails: DataSyncDetails? = (ApplicationClass.self.dataSyncDetails)
                val userModel: UserModel? = (dataSyncDetails?.userModel)
                if (!common.isStringEmpty(userModel?.login_time)) strSyncDate = userModel?.login_time ?: ""

                AzLog.logD(TAG, "Login #sync date - $strSyncDate")
            }

            jsonObject["max_count"] = "" + Constants.REQUEST_APPT_SYNC_LOAD_TOP_COUNT
            // Thread mode always asks from the start: thread 42 sends thread_id "42" with an empty
            // sync_date.
            if (threadId > 0) {
                jsonObject["thread_id"] = threadId.toString()
                strSyncDate = ""
            }
            jsonObject["sync_date"] = strSyncDate
            jsonObject["flag"] = requestType.toString()
            appointmentViewModel?.callAppointmentList(jsonObject)
        }
    }

    /**
     * Opens an appointment's detail page. An on-demand deep link switches to the Unclaimed tab
     * instead, and an appointment missing locally is fetched from the server once and retried.
     */
    fun goToApptDetails(apptId: Long) {
        AzLog.logD(TAG, "# goToApptDetails -- id: $apptId")
        // With the on-demand tab enabled, the list returns to the All menu and, after 800 ms,
        // clicks the Unclaimed tab. The deep-link flag is cleared so this happens once.
        if (Constants.deepLink?.group_ondemand == 1) {
            val showOnDemandTab = AppointmentProcess.getSelf().show_on_demand_tab
            if (showOnDemandTab != null && showOnDemandTab.equals("1", ignoreCase = true)) {
                apptDataUtility?.selectedMenu = APPT_MENU.ALL
                apptDataUtility?.apptMainSelectedMenu = APPT_MENU.ALL


                // Switch to the unclaimed list once the views are ready
                Handler(Looper.getMainLooper()).postDelayed({
                    apptDataUtility?.selectedMenu = APPT_MENU.ALL
                    apptDataUtility?.apptMainSelectedMenu = APPT_MENU.ALL
                    setAllApptFilterViews()
                    if (mainActivity != null)
                        common.setApptActionBar(
                            (mainActivity as AppCompatActivity),
                            mainActivity?.toolbar,
                            NavigationUtils.APP_MENU.APPOINTMENT.getTitle(mainActivity!!), true
                        )
                    Constants.deepLink?.group_ondemand = 0
                    binding.btnUnclaimed.performClick()

                }, 800)
                return
            }
        }
        this.mApptIdCall = apptId
        var apptModel = AppointmentProcess.getSelf().getSingleAppointmentData(apptId)
        // When the deep link allows it, an id that is missing locally still opens through a bare
        // model carrying only that id.
        if (Constants.deepLink?.apptUncondition == 1 && apptId > 0 && apptModel == null) {
            apptModel = AppointmentModel()
            apptModel.id = apptId
        }
        if (activity is MainActivity) {

            // Inside MainActivity a known appointment is always handled here and the method
            // returns; offline it is only logged and no fetch follows.
            if ((apptModel?.id ?: 0L) > 0L) {
                if (apptModel?.id == apptId) {
                    (activity as MainActivity).setApptId(0)
                }
                try {
                    if (common.isOnline(true)) {
                        var params: String? = ""
                        val deepLinkDecodedUrl = Constants.deepLink?.deepLinkDecodedUrl
                        // When the stored deep link contains both "et=4" and "|||", the second
                        // piece of the split is appended as the query string. The link is then
                        // cleared, so the parameters are used once.
                        if (deepLinkDecodedUrl != null && deepLinkDecodedUrl.contains("et=4") && deepLinkDecodedUrl.contains(
                                "|||"
                            )
                        ) {
                            val textSplit = deepLinkDecodedUrl.split("|||")
                            if (textSplit.isNotEmpty()) params = textSplit[1]

                        }
                        var urlToLoad = Constants.URL.apptDetailsUrl + apptModel?.id + "/" + common.getUserIdAuthKeyAppendUrl(false) + "/view"

                        if (!common.isStringEmpty(params)) {

                            urlToLoad = urlToLoad.plus("?").plus(params)

                            Constants.deepLink?.deepLinkDecodedUrl = null

                        }

                        val openWebView = Intent(activity as Context, WebDetailActivity::class.java)
                        openWebView.putExtra(INTENT_KEY.ARG_APPOINTMENT, apptModel)
                        openWebView.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, urlToLoad)
                        openWebView.putExtra(INTENT_KEY.KEY_REDIRECT_FROM_APPT, true)
                        openWebView.putExtra(INTENT_KEY.KEY_WEB_TITLE, getString(R.string.lbl_appointment_detail))
                        openWebView.putExtra(INTENT_KEY.KEY_APPOINTMENT_IS_MAKE_VIDEO_CALL, makeVideoCall)
                        activity?.startActivityForResult(openWebView, REQUEST_CODE.REQUEST_VIEW_APPT)
                        return
                    } else {
                        AzLog.logD(TAG, "# goToApptDetails-OFFLINE-")
                    }

                } catch (e: Exception) {
                    common.showExceptionLog(e)
                }
                return
            }
        }
        // Fetches the appointment only online, only once (retryApptCall) and only for an id above
        // 0. The fetch result arrives on the APPOINTMENT_PUSH tag and reopens the same id.
        if (common.isOnline(true) && retryApptCall && mApptIdCall > 0) {
            retryApptCall = false

            AppointmentProcess.getSelf().apply {
                activity?.let {
                    setListener(it)
                }

                // Replaces the data listener on the AppointmentProcess singleton, so earlier
                // listeners there no longer receive these results.
                setAppointmentDataListener(object : AzAppointmentDataListener {
                    override fun onAppointmentGetDataApi(
                        dataTag: String,
                        requestTag: String?,
                        data: Any?
                    ) {

                        AzLog.logD(this@AppointmentsFragment.TAG, "# onAppointmentGetDataApi requestTag: $requestTag")

                        if (requestTag.equals(REQUEST_QUEUE_TAG.APPOINTMENT_PUSH, false)) {
                            AzLog.logD(
                                this@AppointmentsFragment.TAG,
                                "# goToApptDetails # AzAppointmentDataListener # onAppointmentGetDataApi ##  mApptIdCall:  $mApptIdCall ---> requestTag : $requestTag"
                            )

                            goToApptDetails(mApptIdCall)

                        }
                    }

                })
                activity?.let {
                    callAppointmentRequest(
                        it,
                        Constants.API_REQUEST_FLAG.SYNC_UPDATE,
                        null, mApptIdCall, 0
                    )
                }
            }
        } else {
            AzLog.logD(
                TAG,
                "# goToApptDetails-ELSE- retryApptCall $retryApptCall -> mApptIdCall $mApptIdCall"
            )

        }
    }

    /**
     * After a chart approval a sync update runs when online, so the row shows its new state.
     */
    fun saveChartApproveActionSuccess() {
        if (common.isOnline(true)) {
            callAppointmentList(Constants.API_REQUEST_FLAG.SYNC_UPDATE)
        }
    }

    /**
     * With an empty list the retry view is left as it is, whatever visible says.
     */
    fun setRetryViewVisibility(visible: Boolean) {
        if ((appointmentList?.size ?: 0) > 0) {
            binding.layoutRetry.rlRetry.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    fun hideProgressBar() {
        if (binding.pbAppointment.isShown) {
            binding.pbAppointment.hideAzView()
        }
    }

    /**
     * Builds the category popup once and then toggles it. Each row position maps to the
     * APPT_ALL_TYPES_FILTER_CATEGORY value with the same ordinal.
     */
    private fun displayApptFilterWindow(v: View) {
        try {
            if (popupWindowForAllTypeAppt == null) {
                popupWindowForAllTypeAppt = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val binding = PopupWindowNewLvBinding.inflate(LayoutInflater.from(context))
                binding.rlPopupWindow.setOnClickListener { popupWindowForAllTypeAppt?.dismiss() }

                val params = binding.rvPopupwindow.layoutParams
                // The list is 1/1.8 of the screen width, so a 1080 px screen gives 600 px.
                params.width = (common.getScreenWidth(requireActivity()) / 1.8).toInt()
                binding.rvPopupwindow.layoutParams = params

                val layoutManager = LinearLayoutManager(context)
                binding.rvPopupwindow.layoutManager = layoutManager
                popupWindowApptCategoryFilterAdapter = HeaderDropdownAdapter(context ?: ApplicationClass.context).apply {
                    setApptAllTypesFilter(HeaderDropdownAdapter.MODULE_HEADER.APPOINTMENT_APPT_ALL_FILTER)
                }
                popupWindowApptCategoryFilterAdapter.setData(
                    Constants.APPT_ALL_TYPES_FILTER_CATEGORY.getArrTitles(context ?: ApplicationClass.context),
                    Constants.APPT_ALL_TYPES_FILTER_CATEGORY.resColor
                )
                popupWindowApptCategoryFilterAdapter.setOnItemClickListener(object : OnItemClickListener<RecyclerView.ViewHolder> {
                    override fun onItemClick(view: View, holder: RecyclerView.ViewHolder) {
                        popupWindowForAllTypeAppt?.dismiss()
                        hideAzView(this@AppointmentsFragment.binding.layoutCalenderView.calendarView)
                        // Relies on the rows being in enum order, as produced by getArrTitles,
                        // since the position is used directly as the ordinal.
                        apptAllTypesFilterCategory = Constants.APPT_ALL_TYPES_FILTER_CATEGORY.values()[holder.layoutPosition]
                        this@AppointmentsFragment.binding.btnAllTypes.text = apptAllTypesFilterCategory?.getTabDesc(activity)
                        apptAllTypesFilterCategory?.let { this@AppointmentsFragment.binding.vLineApptType.setBackgroundColor(ContextCompat.getColor(activity ?: ApplicationClass.context, it.tabColorRes)) }
                        apptDataUtility?.apptFilterCategory = (apptAllTypesFilterCategory
                            ?: Constants.APPT_ALL_TYPES_FILTER_CATEGORY.ALL_AAPT)
                        if (apptDataUtility?.selectedMenu == ApptDataUtility.APPT_MENU.ALL) {
                            // Unclaimed on-demand list is showing: reload it instead of the scheduled data
                            if (allApptFilterType == ALL_APPT_FILTER_TYPE.UNCLAIM && this@AppointmentsFragment.binding.flOnDemandAppt.visibility == View.VISIBLE) {
                                if (mAppointmentOnDemandFragment?.isVisibleUiView == true) {
                                    mAppointmentOnDemandFragment?.callOnDemandAppointments(
                                        appt_category_id = apptAllTypesFilterCategory?.ordinal ?: 0,
                                        isRefreshEnable = (apptAllTypesFilterCategory?.ordinal ?: 0) == 0
                                    )
                                    mAppointmentOnDemandFragment?.updateOnDemandCount()
                                    hideProgressBar()
                                }
                            } else getApptAllFilterData(dateSelectorUtils?.calender, null)
                        } else getAppointmentBaseOnSelection(null)
                    }

                    override fun onLongClick(view: View, holder: RecyclerView.ViewHolder) = false
                })
                binding.rvPopupwindow.adapter = popupWindowApptCategoryFilterAdapter

                popupWindowForAllTypeAppt?.contentView = binding.root
                (activity as? MainActivity)?.setPopupWindow(popupWindowForAllTypeAppt)
            }

            popupWindowApptCategoryFilterAdapter.notifyDataSetChanged()
            popupWindowForAllTypeAppt?.isOutsideTouchable = false

            // A second tap closes the popup. On API 24 it is placed with showAtLocation just below
            // the anchor; other versions use showAsDropDown.
            if (popupWindowForAllTypeAppt?.isShowing == true) {
                popupWindowForAllTypeAppt?.dismiss()
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                val location = IntArray(2)
                v.getLocationInWindow(location)
                popupWindowForAllTypeAppt?.showAtLocation(v, Gravity.NO_GRAVITY, 0, location[1] + v.height)
            } else {
                popupWindowForAllTypeAppt?.let { PopupWindowCompat.showAsDropDown(it, v, 0, 0, 0) }
            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
    }

    /**
     * Registers the title popup with MainActivity; other hosts are not told about it.
     */
    private fun setPopupWindowToActivity() {
        val activity = activity
        if (activity is MainActivity)
            activity.setPopupWindow(popupWindowTitle)
    }

    /**
     * Switches the toolbar between filter mode and list mode. Opening hides search, the add and
     * clear actions and the bottom bar; closing restores them according to isShowFilterData and
     * resets or adjusts the filter fragment.
     */
    private fun hideShowFilterFragment(isVisible: Boolean, isClearFilter: Boolean) {
        // The toolbar's Close (MainActivity's ivClose) acts only on the open filter.
        mainActivity?.toolbar?.findViewById<View>(R.id.ivClose)?.showHideAzView(isVisible)
        if (isVisible) {
            if (Constants.USER_TYPE == Constants.USER.PATIENT && mainActivity != null)
                common.showHideViewAnimation(mainActivity?.getFabIcon(), View.VISIBLE)
            mainActivity?.navigationUtils?.hideBottomTabBar()
            menu?.let { menu ->
                val itemAdd = menu.findItem(R.id.action_add)
                val itemClear = menu.findItem(R.id.action_clear)
                itemAdd?.isVisible = false
                clearSearchFocus()
                hideAzView(binding.svAppointment)
                mainActivity?.apply {
                    setSubtitleVisibility(View.GONE, View.GONE)
                    common.setApptActionBar(this, toolbarBase, getString(R.string.label_filter), false)
                }
                itemClear?.isVisible = false
            }
            if (apptFilterFragment != null && isClearFilter) apptFilterFragment?.resetFilterView()
        } else {
            if (Constants.USER_TYPE == Constants.USER.PATIENT && mainActivity != null)
                common.showHideViewAnimation(mainActivity?.getFabIcon(), View.GONE)
            mainActivity?.navigationUtils?.showBottomBar()
            menu?.let { menu ->
                val itemAdd = menu.findItem(R.id.action_add)
                val itemClear = menu.findItem(R.id.action_clear)
                itemAdd?.isVisible = apptDataUtility?.isShowFilterData != true
                if (binding.svAppointment.visibility == View.VISIBLE) {
                    binding.svAppointment.visibility = if (apptDataUtility?.isShowFilterData == true) View.VISIBLE else View.GONE
                }
                itemClear?.isVisible = apptDataUtility?.isShowFilterData == true
            }

            mainActivity?.let { act ->
                act.setSubtitleVisibility(View.GONE, View.GONE)
                // On a staging server the first subtitle shows, and the second shows only when no
                // filter is active and the user is not a patient.
                if (ApplicationClass.self.isStagingServerType()) mainActivity?.setSubtitleVisibility(
                    View.VISIBLE,
                    if (apptDataUtility?.isShowFilterData == true || Constants.USER_TYPE == Constants.USER.PATIENT) View.GONE else View.VISIBLE
                )
                val title = apptDataUtility?.selectedMenu?.getTitle(act)
                common.setApptActionBar(act, act.toolbarBase, title, true)
            }
            // A cleared filter is reset; otherwise the fragment only adjusts its view to the kept
            // values.
            if (apptFilterFragment != null) if (isClearFilter) apptFilterFragment?.resetFilterView()
            else apptFilterFragment?.adjustFilterView()
            setAllApptFilterViews()
        }
    }

    private fun clearSearchFocus() {
        binding.svAppointment.clearFocus()
        binding.svAppointment.setQuery("", false)
    }

    /**
     * Decides which parts of the filter bar MainActivity shows for the current menu, search state
     * and filter state. Other hosts are left unchanged.
     */
    private fun setAllApptFilterViews() {
        if (activity is MainActivity && apptDataUtility != null) {
            // The filter bar hides while filter results or the search box are shown.
            binding.llFilter.visibility =
                if (apptDataUtility?.isShowFilterData == true) View.GONE
                else if (binding.svAppointment.visibility == View.GONE) View.VISIBLE else View.GONE
            if (Constants.USER_TYPE != Constants.USER.PATIENT) {
                showHideAzView(
                    binding.layoutCalenderView.cvCalanderView,
                    apptDataUtility?.isShowFilterData != true &&
                            binding.svAppointment.visibility == View.GONE &&
                            apptDataUtility?.selectedMenu == ApptDataUtility.APPT_MENU.ALL
                )
                hideAzView(binding.layoutAppointmentFilter.cvApptFilterProvideSearch)

                // The location button appears only outside the All and Assigned to me menus. The
                // Scheduled and Any time tabs appear only on All, and Unclaimed also needs the
                // on-demand preference.
                binding.llLocationFilter.visibility =
                    if (apptDataUtility?.selectedMenu == ApptDataUtility.APPT_MENU.ALL ||
                        apptDataUtility?.selectedMenu == ApptDataUtility.APPT_MENU.ASSIGN_TO_ME
                    ) View.GONE
                    else View.VISIBLE
                binding.llScheduledFilterContainer.visibility =
                    if (apptDataUtility?.selectedMenu == ApptDataUtility.APPT_MENU.ALL) View.VISIBLE else View.GONE
                binding.llAnyTimeFilterContainer.visibility =
                    if (apptDataUtility?.selectedMenu == ApptDataUtility.APPT_MENU.ALL) View.VISIBLE else View.GONE
                if (AppointmentProcess.getSelf().show_on_demand_tab?.equals("1", true) == true) {
                    binding.llUnclaimedFilterContainer.visibility =
                        if (apptDataUtility?.selectedMenu == ApptDataUtility.APPT_MENU.ALL) View.VISIBLE else View.GONE
                } else {
                    hideAzView(binding.llUnclaimedFilterContainer)
                }
                // Reset the all-type filter only when the selected menu has changed
                if (lastSelected != null && lastSelected == apptDataUtility?.selectedMenu) {
                    return
                }
                lastSelected = apptDataUtility?.selectedMenu
                clearAllTypeDataApptFilter()

            } else {
                hideAzView(binding.llFilter)
                hideAzView(binding.llScheduledFilterContainer)
                hideAzView(binding.llAnyTimeFilterContainer)
                hideAzView(binding.llUnclaimedFilterContainer)
            }
        }
    }

    /**
     * Resets the calendar, the tab, the search flags and the category to their defaults. The popup
     * is dropped so it is rebuilt with fresh state next time.
     */
    private fun clearAllTypeDataApptFilter() {
        dateSelectorUtils?.resetData()
        setViewOnAllApptFilterClicked(ALL_APPT_FILTER_TYPE.SCHEDULED)
        apptDataUtility?.isProviderByBusinessSearchEnabled = false
        apptDataUtility?.isLocationByBusinessSearchEnabled = false
        apptAllTypesFilterCategory = Constants.APPT_ALL_TYPES_FILTER_CATEGORY.ALL_AAPT
        binding.btnAllTypes.text =
            apptAllTypesFilterCategory?.getTabDesc(activity)
        if (apptAllTypesFilterCategory?.tabColorRes != null) {
            binding.vLineApptType.setBackgroundColor(
                ContextCompat.getColor(
                    activity ?: ApplicationClass.getContext(),
                    apptAllTypesFilterCategory?.tabColorRes ?: 0
                )
            )
        }

        apptDataUtility?.apptFilterCategory = apptAllTypesFilterCategory
            ?: Constants.APPT_ALL_TYPES_FILTER_CATEGORY.ALL_AAPT
        if (popupWindowForAllTypeAppt != null && popupWindowForAllTypeAppt!!.isShowing) {
            popupWindowForAllTypeAppt?.dismiss()
        }
        popupWindowForAllTypeAppt = null
    }

    /**
     * Builds the menu dropdown once per popup and then toggles it. The popup is not shown while
     * the filter panel is open.
     */
    fun showDropdown(anchorView: View) {
        try {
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
            if (popupWindowForAllTypeAppt != null && popupWindowForAllTypeAppt!!.isShowing) {
                popupWindowForAllTypeAppt?.dismiss()
            }
            if (apptDataUtility != null && apptDataUtility!!.appointmentFilter != null && apptDataUtility!!
                    .appointmentFilter!!.isFilterViewShown()
            ) {
                //do nothing
            } else {
                if (popupWindowTitle == null) {
                    popupWindowTitle = PopupWindow(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    val binding = PopupwindowLvBinding.inflate(LayoutInflater.from(context))
                    binding.rlPopupWindow.setOnClickListener { popupWindowTitle?.dismiss() }
                    val layoutManager = LinearLayoutManager(context)
                    binding.rvPopupwindow.setLayoutManager(layoutManager)
                    binding.rvPopupwindow.setDividerDecoration()
                    binding.rvPopupwindow.setDividerHeight(resources.getDimensionPixelOffset(R.dimen.dim_1))
                    popupWindowRVAdapter = HeaderDropdownAdapter(context ?: ApplicationClass.context)
                    val titles = APPT_MENU.getTitles(context ?: ApplicationClass.context)
                    // Patients see two entries. Provider-type users lose Assigned to me and
                    // Unclaimed, and staff lose only Unclaimed; the collaboration entry needs the
                    // show_collab_tab preference for both.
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
                    // Highlights the row whose index equals the current menu's ordinal, or row 0
                    // with no menu.
                    popupWindowRVAdapter?.selected =
                        (if (apptDataUtility?.selectedMenu != null) {
                            apptDataUtility?.selectedMenu?.ordinal?.toInt()
                        } else 0)!!
                    popupWindowRVAdapter?.setOnItemClickListener(object : OnItemClickListener<RecyclerView.ViewHolder> {

                        override fun onItemClick(
                            view: View,
                            holder: RecyclerView.ViewHolder
                        ) {
                            popupWindowTitle?.dismiss()

                            // Row positions are mapped back to APPT_MENU indices because entries
                            // were removed from the list. For example, a patient's second row (1)
                            // becomes index 3.
                            var index = holder.layoutPosition

                            // A provider's row 4 and a staff user's row 5 both map to index 6.
                            if ((common.isProviderOrPharmacistOrLabOrImageUser(Constants.USER_TYPE) && index == 4)
                                || (Constants.USER_TYPE == Constants.USER.STAFF && index == 5)
                            ) {
                                index = 6
                            }

                            // Non-patients choosing collaboration review go to its own screen, and
                            // the list state is left unchanged.
                            if (Constants.USER_TYPE != Constants.USER.PATIENT &&
                                APPT_MENU.values()[index] == APPT_MENU.COLLABORATION_REVIEW
                            ) {
                                val setupIntent =
                                    Intent(activity, CollaborationReviewActivity::class.java)
                                startActivity(setupIntent)
                                return
                            }

                            this@AppointmentsFragment.binding.layoutCalenderView.calendarView.hideAzView()
                            appointmentsAdapter?.selection = -1
                            // A staff user's row 4 becomes index 5.
                            if (Constants.USER_TYPE == Constants.USER.STAFF) {
                                if (index == 4) {
                                    index = 5
                                }
                            }
                            if (Constants.USER_TYPE == Constants.USER.PATIENT && index == 1) {
                                index = 3
                            }

                            // The previous menu is kept in selectedPrevMenu before the new one
                            // replaces it.
                            if (apptDataUtility?.selectedMenu != null) {
                                apptDataUtility?.selectedPrevMenu = apptDataUtility?.selectedMenu!!
                            }
                            apptDataUtility?.selectedMenu = APPT_MENU.values()[index]
                            apptDataUtility?.apptMainSelectedMenu = APPT_MENU.values()[index]

                            // The title comes from the clicked row's text, with the custom
                            // on-demand label replacing the default unclaimed text when one
                            // exists.
                            var title = popupWindowRVAdapter?.getItem(holder.layoutPosition).toString()
                            if (!common.isStringEmpty(AppointmentProcess.getSelf().lbl_on_demand_tab) && title != null &&
                                title.equals(getString(R.string.lbl_unclaimed_network_visits))) {

                                title = AppointmentProcess.getSelf().lbl_on_demand_tab
                                    ?: getString(R.string.lbl_unclaimed_network_visits)
                            }
                            val main = (activity as? MainActivity)
                            main?.getTvTitle()?.text = title
                            setEmptyView(false)
                            // The on-demand menu shows the child list, while every other menu
                            // shows the progress bar and reloads data.
                            if (apptDataUtility?.selectedMenu == APPT_MENU.ON_DEMAND) {
                                this@AppointmentsFragment.binding.flOnDemandAppt.showAzView()
                                main?.setSubTitle(subTitleZero)
                                if (isAdded) {
                                    openOnDemandFragment()
                                }
                                mAppointmentOnDemandFragment?.isVisibleUiView = true

                            } else {
                                this@AppointmentsFragment.binding.pbAppointment.showAzView()
                                mAppointmentOnDemandFragment?.isVisibleUiView = false
                                this@AppointmentsFragment.binding.flOnDemandAppt.hideAzView()
                                if (main != null && Constants.USER_TYPE != Constants.USER.PATIENT) {
                                    if(apptDataUtility?.selectedMenu == APPT_MENU.ALL) {
                                        if (allApptFilterType == ALL_APPT_FILTER_TYPE.UNCLAIM) {
                                            setViewOnAllApptFilterClicked(ALL_APPT_FILTER_TYPE.SCHEDULED)
                                        }
                                        getApptAllFilterData(dateSelectorUtils?.calender , null)
                                    } else getAppointmentBaseOnSelection(null)
                                } else {
                                    getAppointmentBaseOnSelection(null)
                                }
                            }
                            // Filter data is cleared after the selection, and the menu is written
                            // again so both fields end on the chosen index.
                            apptDataUtility?.appointmentFilterData?.clearAptFilterData()
                            apptDataUtility?.apptMainSelectedMenu = APPT_MENU.values()[index]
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
                if ((popupWindowTitle != null && (popupWindowTitle?.isShowing ?: false))) {
                    popupWindowTitle?.dismiss()
                } else {
                    // API 24 places the popup below the toolbar, using its position in the window.
                    // Without a base activity the method logs and returns without showing it.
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
            common.showExceptionLog(e)
        }
    }

    /**
     * Loads the user's locations and joins their ids into strAllGroupIds. With no saved defaults
     * every location is selected; saved defaults are pruned to existing locations and saved back.
     * It finishes by loading providers and reloading the list.
     */
    private fun GetPhysicalLocationFromDB() {
        allPhysicalLocationRelatedList?.clear()
        allPhysicalLocationRelatedList =
            ComposeSearchUtility.getSelf().readDataFromDB( ComposeSearchUtility.ComposeDataType.MY_BUSINESS_LOCATIONS,Constants.USER_ID?:"0","")



        if (allPhysicalLocationRelatedList != null && allPhysicalLocationRelatedList!!.size > 0){
            strAllGroupIds = ""
            val selectedLocation = AppPreference.getApptDefaultLocation(activity?: ApplicationClass.getContext())
            allPhysicalLocationRelatedList?.forEach {
                if (it is ProviderGroupModel){
                    strAllGroupIds += it.id.toString()+","
                    // Locations are preselected only when no saved default exists, and each
                    // location is added once.
                    if (selectedLocation == null || selectedLocation!!.size<1) {
                        if (listSelectedLocation?.contains(it) == false)
                            listSelectedLocation?.add(it)
                    }
                }
            }
            if (selectedLocation!!.size>0){
                // Drop stored default locations that no longer exist
                val iter : MutableIterator<Any> = selectedLocation!!.iterator()
                while (iter.hasNext())
                {
                    val pModel = iter.next()
                    if (pModel  is ProviderGroupModel)
                    {
                        if (allPhysicalLocationRelatedList?.contains(pModel) != true){
                            iter.remove()
                        }
                    }
                }

            }
            if (selectedLocation != null){
                AppPreference.setApptDefaultLocation(activity?: ApplicationClass.getContext(),selectedLocation)
            }
            // Trim leading/trailing commas and whitespace, then collapse repeated separators
            strAllGroupIds = strAllGroupIds.replace(Regex("^(,|\\s)*|(,|\\s)*$"), "")
            strAllGroupIds = strAllGroupIds.replace(Regex("(\\,\\s*)+"), ",")
            AzLog.logI(TAG,"=strAllGroupIds="+strAllGroupIds)
            apptDataUtility?.setAllStrGroupIds(strAllGroupIds)
            GetProvidersLocationFromDB(strAllGroupIds,true)

        }else{
            // With no locations, both selections are emptied, the group ids become "0", the empty
            // defaults are saved and the menu reloads.
            listSelectedLocation?.clear()
            listSelectedProvider?.clear()
            apptDataUtility?.setAllStrGroupIds("0")
            apptDataUtility?.strGroupIds = "0"
            setAsDefaultApt()
            GetAppointmentOnMenuSelect()
        }

    }



    /**
     * Reloads only when isForAllAppt is set or the list is for a thread or related user. A pending
     * MainActivity appointment id is handed to goToApptDetails first.
     */
    private fun GetAppointmentOnMenuSelect() {
        if (apptDataUtility?.isForAllAppt == true || relatedUserId != 0L || threadId != 0L) {
            hideProgressBar()
            if (relatedUserId == 0L && threadId == 0L) {
                setEmptyView((appointmentList?.size ?: 0) <= 0)
            }
            if (activity is MainActivity) {
                var apptId = (activity as MainActivity).getApptId()
                AzLog.logD(
                    TAG,
                    "# GetAppointmentOnMenuSelect # arguments # goToApptDetails -- apptId: $apptId"
                )
                goToApptDetails(apptId)
            }
            if (apptDataUtility?.selectedMenu == ApptDataUtility.APPT_MENU.ALL) {
                getApptAllFilterData(dateSelectorUtils?.calender,null)
            } else {
                getAppointmentBaseOnSelection(null)
            }
        }
    }

    /**
     * The badge shows the unread Any time count and is hidden at 0 or below.
     */
    fun unreadAnyTimeCount(unreadAnytimeAppt: Int) {
        binding.btnUnreadAnyTimeAppt.visibility =
            if (unreadAnytimeAppt > 0) View.VISIBLE else View.GONE
        binding.btnUnreadAnyTimeAppt.text = "" + unreadAnytimeAppt

    }

    /**
     * Same rule as the Any time badge, for the Scheduled tab.
     */
    fun unreadScheduledCount(unreadScheduledAppt: Int) {
        binding.btnUnreadScheduledAppt.visibility =
            if (unreadScheduledAppt > 0) View.VISIBLE else View.GONE
        binding.btnUnreadScheduledAppt.text = "" + unreadScheduledAppt
    }

    /**
     * Returns false when it closed the filter panel or a dropdown, and true when nothing was open.
     * It also shows the action bar and clears active filter data on every call.
     */
    override fun onBackPressed(): Boolean {
        var isHandle = true
        apptDataUtility?.appointmentFilter?.let {
            if (it.isFilterViewShown()) {
                it.toggleFilterView(activity!!)
                isHandle = false
            }
        }
        if(binding.layoutAppointmentFilter.cvLocation.isPopupWindowShown) {
            binding.layoutAppointmentFilter.cvLocation.hidePopupwindow()
            isHandle = false
        }

        if(binding.layoutAppointmentFilter.cvProvider.isPopupWindowShown) {
            binding.layoutAppointmentFilter.cvProvider.hidePopupwindow()
            isHandle = false
        }


        if (activity is AppCompatActivity) {
            (activity as AppCompatActivity).supportActionBar?.show()
        }

        if (apptDataUtility?.isShowFilterData == true) {
            apptDataUtility?.appointmentFilterData?.clearAptFilterData()
        }

        return isHandle
    }

    /**
     * Stops the pull-to-refresh spinner, for example when a sync finishes.
     */
    fun dismissSwipe() {
        if (binding.swipeRefresh.isRefreshing)
            binding.swipeRefresh.isRefreshing = false
    }

    fun dismissPopWindow() {
        if (popupWindowTitle?.isShowing == true)
            popupWindowTitle?.dismiss()
    }

    /**
     * Joins user ids, each followed by the separator: ids 12 and 15 with "," give "12,15,". An
     * empty list gives "".
     */
    private fun listToStr(userModelList: List<UserModel>, s: String): String {
        var userIds: String = ""
        for (userModel in userModelList) {
            userIds += userModel.user_id.toString() + s
        }
        return userIds
    }

    /**
     * Chip tags are cleared and the view model's observers removed. isShowFilterData is reset on
     * the singleton so the next list does not start in filter mode.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.layoutAppointmentFilter.cvLocation.clearTagView()
        binding.layoutAppointmentFilter.cvProvider.clearTagView()
        ApptDataUtility.getSelf().isShowFilterData = false
        appointmentViewModel?.removeObserverAppointment()
        if (popupWindowForAllTypeAppt != null && popupWindowForAllTypeAppt!!.isShowing) {
            popupWindowForAllTypeAppt?.dismiss()
        }

    }

    /**
     * The adapter is set again after changing layout managers so rows are laid out again with the
     * new column count.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscapeModeUiChanges()
        } else {
            portraitModeUiChanges()
        }

        if (appointmentsAdapter != null) binding.rvAppointments.adapter = appointmentsAdapter
    }

    /**
     * Landscape uses two columns when the screen is above 240 dpi or a tablet and there is more
     * than one row; otherwise one column. Open popups are closed because their anchors move.
     */
    private fun landscapeModeUiChanges() {
        if (popupWindowForAllTypeAppt?.isShowing == true) popupWindowForAllTypeAppt?.dismiss()
        if (popupWindowTitle?.isShowing == true) popupWindowTitle?.dismiss()

        val deviceDpi = getCommon().getDeviceDpi(activity)

        if (deviceDpi > 240 || getCommon().isTablet(activity!!)) {
            layoutManager =
                GridLayoutManager(activity, if ((appointmentList?.size ?: 0) > 1) 2 else 1)
            // The decoration is removed before it is added, so repeated rotations never stack it.
            binding.rvAppointments.removeItemDecoration(itemOffsetDecoration!!)
            binding.rvAppointments.addItemDecoration(itemOffsetDecoration!!)
            binding.rvAppointments.layoutManager = layoutManager
        } else {
            layoutManager =
                GridLayoutManager(activity, 1)
            binding.rvAppointments.layoutManager = layoutManager
        }

        binding.rvAppointments.setItemViewCacheSize(6)

        // Calculate Toolbar height
        val value = TypedValue()
        // The toolbar height becomes the bottom margin of the filter scroll area, and half of it
        // the margin of the calendar.
        if (activity?.theme?.resolveAttribute(android.R.attr.actionBarSize, value, true) == true) {
            val toolBarHeight =
                TypedValue.complexToDimensionPixelSize(value.data, resources.displayMetrics)
            getCommon().addMargin(binding.layoutAppointmentFilter.cvApptFilterProviderScroll, 0, 0, 0, toolBarHeight)
            getCommon().addMargin(binding.layoutCalenderView.calendarView, 0, 0, 0, toolBarHeight / 2)

        }

        binding.layoutEmptyView.imgEmptyVerticalMsg.hideAzView()
        binding.layoutEmptyView.vDummyBottom.hideAzView()

        getCommon().setMargin(activity, binding.layoutEmptyView.llEmptyView, 0f, 0f, 0f, 0f)
        getCommon().setMargin(activity, binding.layoutEmptyView.llEmptyHorizMsg, 0f, resources.getDimension(R.dimen.dim_10), 0f, 0f)
    }

    /**
     * Portrait always uses one column without the offset decoration and resets the margins set for
     * landscape.
     */
    private fun portraitModeUiChanges() {
        if (popupWindowForAllTypeAppt?.isShowing == true) popupWindowForAllTypeAppt?.dismiss()
        if (popupWindowTitle?.isShowing == true) popupWindowTitle?.dismiss()

        layoutManager =
            GridLayoutManager(activity, 1)
        binding.rvAppointments.removeItemDecoration(itemOffsetDecoration!!)
        binding.rvAppointments.layoutManager = layoutManager


        // Calculate Toolbar height
        val value = TypedValue()
        if (activity?.theme?.resolveAttribute(android.R.attr.actionBarSize, value, true) == true) {
            getCommon().setMargin(activity, binding.layoutAppointmentFilter.cvApptFilterProviderScroll, 0f, 0f, 0f, 0f)
            getCommon().addMargin(binding.layoutCalenderView.calendarView, 0, 0, 0, 0)
        }

        binding.layoutEmptyView.imgEmptyVerticalMsg.setVisibility(View.INVISIBLE)
        binding.layoutEmptyView.vDummyBottom.showAzView()

        getCommon().setMargin(activity, binding.layoutEmptyView.llEmptyHorizMsg, 0f, resources.getDimension(R.dimen.dim_24), 0f, 0f)
    }

    /**
     * Ignores taps while a page is loading. Offline taps do nothing, leaving the button in place.
     */
    override fun onLoadMoreClick(view: View, holder: AppointmentFooterViewHolder) {
        AzLog.logD(TAG, "-onLoadMoreClick-")
        if (isLoadMoreCalled) {
            AzLog.logD(TAG, "-onLoadMoreClick--isLoadMoreCalled--running--")
            return
        }
        mAppointmentFooterViewHolder = holder
        if (getCommon().isOnline(true)) {
            if (!isLoadMoreCalled) {
                isLoadMoreCalled = true
                startStopLoadMoreOnlineAppointment(true)
                apptLoadMoreApiCall()
            }
        }
    }

    /**
     * Shows the spinner and hides the button while loading, and the reverse when stopped. The
     * guard flag always follows start.
     */
    fun startStopLoadMoreOnlineAppointment(start: Boolean) {
        isLoadMoreCalled = start
        mAppointmentFooterViewHolder?.binding?.apply {
            avIndicatorView?.showHideAzView(isLoadMoreCalled)
            btnLoadMore?.showHideAzView(!isLoadMoreCalled)

            if (isLoadMoreCalled) {
                avIndicatorView?.show()
            } else {
                avIndicatorView?.hide()
            }
        }
    }

    /**
     * Tells the adapter whether a footer exists and redraws the list. A hidden footer also hides
     * its button and spinner.
     */
    fun removeStartStopLoadMoreOnlineAppointment(isVisible: Boolean) {
        appointmentsAdapter?.apply {
            setIsLoadMoreVisible(isVisible)
            notifyDataSetChanged()
        }
        mAppointmentFooterViewHolder?.binding?.apply {
            rlLoadMore?.showHideAzView(isVisible)
            avIndicatorView?.hide()
            if (rlLoadMore?.visibility == View.GONE) {
                btnLoadMore?.hideAzView()
                avIndicatorView?.hideAzView()
            }
        }
    }

    /**
     * Creates the on-demand child once and re-adds it each time with the current category ordinal
     * in its arguments. The Unclaimed badge shows the count, hidden at 0, and follows later
     * changes through the counter listener.
     */
    fun openOnDemandFragment() {
        if (mAppointmentOnDemandFragment == null)
            mAppointmentOnDemandFragment = AppointmentOnDemandFragment()

        if (fragmentManagerOnDemand == null)
            fragmentManagerOnDemand = childFragmentManager

        val mFragmentTransaction = fragmentManagerOnDemand?.beginTransaction()

        mAppointmentOnDemandFragment?.apply {
            val bundle = Bundle()
            bundle.putInt("appt_category_id", apptAllTypesFilterCategory?.ordinal ?: 0)
            mAppointmentOnDemandFragment?.arguments = bundle

            mFragmentTransaction?.replace(
                R.id.flOnDemandAppt, mAppointmentOnDemandFragment!!,
                "AppointmentOnDemandFragment"
            )
            mFragmentTransaction?.commitAllowingStateLoss()
        }


        val count = mAppointmentOnDemandFragment?.updateOnDemandCount() ?: 0
        binding.btnUnclaimedAppt.text = "$count"
        binding.btnUnclaimedAppt.showHideAzView(count > 0)

        mAppointmentOnDemandFragment?.setOnCounterToClaimList(object :
            AppointmentOnDemandFragment.OnCounterToClaimList {
            override fun onChangeCounter(count: Int) {
                binding.btnUnclaimedAppt.text = "$count"
                binding.btnUnclaimedAppt.showHideAzView(count > 0)
            }

        })
    }

    /**
     * Refreshes the patient address-book tab for non-patient users at most once every two hours.
     * Before a fixed cut-off time it syncs on every call.
     */
    fun syncPatientTab() {
        AzLog.logD(TAG, "syncPatientTab")
        if (Constants.USER_TYPE != Constants.USER.PATIENT && activity != null) {
            var isByPassCheckHours = false
            val lastSyncTime = AppPreference.getDynamicLoginDataPreference(
                activity!!,
                "pref_last_sync_time_patient_tab "
            )

            val currentTime = Date().time
            val strDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse("2025-12-20 00:00:00")
            // Until the cut-off date is reached the two-hour check is skipped
            if (strDate?.let { currentTime >= it.time } != true) {
                isByPassCheckHours = true
                AzLog.logD(TAG, "Current date is less than string date")
            }

            if (!isByPassCheckHours) {
                // After the cut-off, a stored value that is not a positive number stops the sync,
                // while a missing value lets it continue.
                if (!common.isStringEmpty(lastSyncTime) && common.getNumber(lastSyncTime) <= 0) {
                    AzLog.logD(TAG, "syncPatientTab - Not called")
                    return
                }
            }

            val syncTime = Date().time
            val diffInMils = syncTime - common.getNumber(lastSyncTime)
            // Hours are truncated, so a sync 2.5 hours old counts as 2 and is skipped; one 3 hours
            // old syncs. The new time is saved only when the sync actually runs.
            val diffInHours = TimeUnit.MILLISECONDS.toHours(diffInMils)
            AzLog.logD(
                TAG,
                "syncPatientTab isByPassCheckHours-" + isByPassCheckHours + " -- diffInHours -- lastSyncTime " + diffInHours
            )
            if ((isByPassCheckHours || diffInHours > 2) && common.isOnline(false)) {
                AddressBookProcess.self.refreshTabs(
                    null, false,
                    AddressBookUtility.TAB_PROVIDER.PATIENT, null
                )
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
     * Returning true tells the SearchView the close was handled, so it does not clear or collapse
     * itself.
     */
    override fun onClose(): Boolean {
        return true
    }

    override fun onHeaderLeftClick() {}

    override fun onHeaderTitleClick() {}

    override fun onLoadMoreLongClick(view: View, holder: AppointmentFooterViewHolder): Boolean {
        return false
    }

    /**
     * Returning true consumes long presses on appointment rows, so no other long-press handling
     * runs.
     */
    override fun onLongClick(view: View, holder: AppointmentsAdapter.AppointmentHolder): Boolean {
        return true
    }

    override fun onMessageReceive(context: Context, intent: Intent) {}

    override fun onPickAddressBookContact() {}

    /**
     * Accepts every selection, so chip views never block a selection from here.
     */
    override fun onSelectedItem(
        composedView: ComposeChipsView, token: Any,
        dataType: ComposeSearchUtility.ComposeDataType?, isChecked: Boolean
    ): Boolean {
        return true
    }

    /**
     * Accepts every token, so the chip views create it and then call onTokenCreateAfter.
     */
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
}
