/*
 * Shows a list of on-demand appointments that the user can claim. callOnDemandAppointments posts a
 * request tagged APPOINTMENT_ONDEMAND_ONLINE. onResponse parses the reply inside an asynchronous
 * Realm transaction into parsedAppointmentList, and the success callback copies that into
 * appointmentList and refreshes the adapter, the empty view and the counter. A claim goes from
 * onItemClick through a yes/no dialog to callClaimAppt, and the row is removed locally straight
 * away. A successful claim reply then asks AppointmentProcess for a sync update, and
 * onAppointmentGetDataApi opens the detail screen once push data for that appointment arrives.
 * Network callbacks are registered in setListener and removed in onDetach, and the list switches
 * between one and two columns with orientation.
 */
package com.pririnia.main.appointment

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ViewCommonListBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.appointment.adapter.OnlineAppointmentsAdapter
import com.pririnia.main.appointment.adapter.OnlineAppointmentsAdapter.AppointmentHolder
import com.pririnia.main.appointment.model.AppointmentModel
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.home.MainActivity
import com.pririnia.main.interfaces.appt.AzAppointmentDataListener
import com.pririnia.main.interfaces.appt.OnClaimAppointmentListener
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.decoration.ItemOffsetDecoration
import com.pririnia.xmpputils.PushUtility
import io.realm.Realm
import org.json.JSONObject

/**
 * Serves as the network callback for its own classUID, as the claim listener that PushUtility
 * receives on resume, as the data listener that AppointmentProcess receives after a successful
 * claim, and as the click listener for the adapter's rows.
 */
class AppointmentOnDemandFragment : BaseFragment(), INetworkCallBack,
        OnClaimAppointmentListener,
        AzAppointmentDataListener,
        OnItemClickListener<AppointmentHolder> {
    private val TAG = AppointmentOnDemandFragment::class.java.simpleName
    /**
     * Gets the row count each time updateOnDemandCount runs; it stays null until
     * setOnCounterToClaimList is called, and while null no count is sent.
     */
    private var mOnCounterToClaimList: OnCounterToClaimList? = null
    /**
     * The appointment being claimed, set in onClaimAppointmentClick and replaced by
     * AppointmentProcess's stored copy when one exists; the claim reply and
     * onAppointmentGetDataApi read its id.
     */
    private var selectedAppointmentData: AppointmentModel? = null

    /**
     * Id of the last appointment whose detail screen was opened after push data; it starts at 0,
     * so any claimed appointment with a positive id differs from it at first, and it keeps the
     * same appointment from being opened twice.
     */
    var pervApptId = 0L

    private lateinit var binding: ViewCommonListBinding

    /**
     * Rows currently shown; its size drives the empty view, the subtitle count and the counter
     * listener.
     */
    private val appointmentList = ArrayList<AppointmentModel>()
    @Volatile
    private var parsedAppointmentList: ArrayList<AppointmentModel>? = null
    private var mOnlineAppointmentsAdapter: OnlineAppointmentsAdapter? = null
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Built in init from dim_6, added only in landscape on large screens and removed again in
     * portrait.
     */
    private var itemOffsetDecoration: ItemOffsetDecoration? = null
    private var builder: AlertDialog.Builder? = null

    private val mRetrofitManager = RetrofitManager.getSelf()
    /**
     * The same id is given to each request's RetrofitCallback and is used to register and
     * unregister this fragment as a network callback.
     */
    private val classUID: Int = Constants.CLASS_UNIQUE_ID.appointmentOnDemandFragment
    private val mRetrofitUtil = RetrofitUtil.getSelf()
    /**
     * True from process until onDestroy; it gates subtitle updates and the delayed redirect in
     * onAppointmentGetDataApi.
     */
    var isVisibleUiView = false
    private val mAppointmentProcess = AppointmentProcess.getSelf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ViewCommonListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Starts a load only when arguments exist, then applies the current orientation so the
     * RecyclerView gets a layout manager before process runs.
     */
    override fun init(view: View) {
        common = Common.getSelf()

        var categoryId: Int? = 0
        val bundle = arguments
        bundle?.let {
            categoryId = it.getInt("appt_category_id")

            // getInt returns 0 when the key is missing, so categoryId is never null here. With 0,
            // no category is sent and the swipe spinner is used. A positive id such as 3 is sent,
            // the swipe gesture is disabled and the progress bar is shown instead.
            categoryId?.apply {
                callOnDemandAppointments(appt_category_id = this,
                    isRefreshEnable = categoryId == 0)
            }
        }

        val spacingInPixels = resources.getDimensionPixelSize(R.dimen.dim_6)
        // Created before the configuration is applied below, because landscapeModeUiChanges and
        // portraitModeUiChanges dereference it with !!.
        itemOffsetDecoration = ItemOffsetDecoration(spacingInPixels)

        if (activity?.resources?.configuration != null) {
            activity?.resources?.configuration?.apply { onConfigurationChanged(this) }
        }

    }

    /**
     * Resets the screen to an empty list, builds or refreshes the adapter and starts a full load
     * unless init already started a category load.
     */
    override fun process() {
        AzLog.logD(TAG, "process")
        isVisibleUiView = true

        common.setViewHideShow(binding.progressBarCommon, false)
        common.setViewHideShow(binding.rlEmptyView, true)

        binding.layoutMainEmptyView.imgEmptyVerticalMsg.visibility = View.INVISIBLE
        showAzView(binding.layoutMainEmptyView.vDummyBottom)

        // Falls back to 10 px when the fragment has no activity.
        binding.recyclerViewCommon.setExtraSpaceDecoration(activity?.resources?.getDimension(R.dimen.dim_8)?.toInt() ?: 10)
        if (activity is MainActivity) {
            if (isVisible && isVisibleUiView) {
                (activity as MainActivity).setSubTitle("")
            }
        }

        // Clearing the list before setupAppointmentAdapter shows the empty view and a zero count
        // until the response arrives.
        appointmentList.clear()
        setupAppointmentAdapter()

        // When arguments are given, init has already started the load for that category.
        if (arguments == null) {
            callOnDemandAppointments(isRefreshEnable = true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        isVisibleUiView = false
    }

    override fun onResume() {
        super.onResume()

        // Registered again on every resume, so claims reported through push reach
        // onClaimAppointment and drop the row.
        PushUtility.getSelf().setOnClaimAppointmentListener(this)
    }

    override fun setListener() {
        // Pairs with unregisterNetworkCallback in onDetach, using the same classUID.
        mRetrofitManager.setNetworkCallback(this, classUID)

        binding.layoutRetry.btnRetry.setOnClickListener {
            callOnDemandAppointments(isRefreshEnable = true)
        }

        // A swipe reuses the retry handler, so it reloads without any category from the arguments.
        // The progress bar is hidden afterwards, which leaves the swipe spinner as the only
        // indicator.
        binding.swipeRefresh.setOnRefreshListener {
            binding.layoutRetry.btnRetry.performClick()
            common.setViewHideShow(binding.progressBarCommon, false)
        }

        // for scroll direction
        binding.recyclerViewCommon.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Previous scroll state, used to detect the moments when scrolling starts and stops.
            internal var lastScrollState = 0

            override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {
                super.onScrollStateChanged(recyclerView, scrollState)
                if (activity is MainActivity) {
                    // For idle then dragging, the else branch hides the bottom bar and shows the
                    // patient FAB. For dragging then settling, neither branch runs. For settling
                    // then idle, the first branch shows the bar and hides the FAB. The state is
                    // only recorded while hosted by MainActivity.
                    if (scrollState == RecyclerView.SCROLL_STATE_IDLE && lastScrollState != RecyclerView.SCROLL_STATE_IDLE) {
                        val mainActivity = activity as MainActivity
                        mainActivity.navigationUtils?.showBottomBar()
                        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                            common.showHideViewAnimation(mainActivity.getFabIcon(), View.GONE)
                        }
                    } else if (lastScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        val mainActivity = activity as MainActivity
                        mainActivity.navigationUtils?.hideBottomTabBar()
                        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                            common.showHideViewAnimation(mainActivity.getFabIcon(), View.VISIBLE)
                        }
                    }
                    lastScrollState = scrollState
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })

    }

    override fun onDetach() {
        super.onDetach()
        // Stops network callbacks reaching this fragment once it is detached.
        mRetrofitManager.unregisterNetworkCallback(this, classUID)
    }

    /**
     * Shows or hides the empty state. A visible progress bar forces it off, so an empty list
     * during a load shows no message. tvEmptyView is used only inside AppointmentsActivity, and
     * the styled rlEmptyView only inside MainActivity.
     */
    private fun setEmptyView(isDisplayParam: Boolean) {
        var isDisplay = isDisplayParam
        if (binding.progressBarCommon.visibility == View.VISIBLE) {
            isDisplay = false
        }

        if (isDisplay) {
            // Clearing here also empties the list that updateOnDemandCount reads, so the count
            // reported afterwards is 0.
            appointmentList.clear()
            mOnlineAppointmentsAdapter?.setAppointments(appointmentList, false)
            mOnlineAppointmentsAdapter?.setFooterView(false)
            mOnlineAppointmentsAdapter?.notifyDataSetChanged()

            if (context is AppointmentsActivity) {
                binding.tvEmptyView.text = getString(R.string.msg_empty_appointment)
                showAzView(binding.tvEmptyView)
            }
        } else {
            hideAzView(binding.tvEmptyView)
        }

        if (activity is MainActivity) {
            if (isDisplay) {
                binding.layoutMainEmptyView.txtEmptyViewnodata.visibility = View.INVISIBLE
                binding.layoutMainEmptyView.llEmptyHorizMsg.visibility = View.INVISIBLE
                showAzView(binding.rlEmptyView)
                binding.layoutMainEmptyView.imgEmptyView.setImageResource(R.drawable.ic_no_appointment)
                binding.layoutMainEmptyView.txtEmptyViewtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen._16sdp))
                binding.layoutMainEmptyView.txtEmptyViewtitle.text = getString(R.string.message_no_appointment_claim)
                binding.layoutMainEmptyView.txtEmptyViewtitle.setTextColor(ContextCompat.getColor(activity ?: ApplicationClass.getContext(), R.color.vaxigo_dose_light_gray))
            } else {
                hideAzView(binding.rlEmptyView)
            }
        }
    }

    /**
     * Chooses the layout for the new orientation; the adapter is set again after the layout
     * manager swap, which is skipped while no adapter exists yet.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscapeModeUiChanges()
        } else {
            portraitModeUiChanges()
        }
        mOnlineAppointmentsAdapter?.let { binding.recyclerViewCommon.adapter = it }
    }

    private fun landscapeModeUiChanges() {
        val deviceDpi: Int = common.getDeviceDpi(activity)
        /* Condition for Tablet*/
        if (deviceDpi > 240 || common.isTablet(activity!!)) {
            layoutManager = if (appointmentList.size > 1) GridLayoutManager(activity, 2) else GridLayoutManager(activity, 1)
            binding.recyclerViewCommon.addItemDecoration(itemOffsetDecoration!!)
            binding.recyclerViewCommon.layoutManager = layoutManager
        } else {
            layoutManager = GridLayoutManager(activity, 1)
            binding.recyclerViewCommon.layoutManager = layoutManager
        }

        hideAzView(binding.layoutMainEmptyView.imgEmptyVerticalMsg)
        hideAzView(binding.layoutMainEmptyView.vDummyBottom)

        // Removes the empty container's margins and gives its horizontal message a dim_10 top
        // margin in landscape; portrait uses dim_24 instead.
        common.setMargin(activity, binding.layoutMainEmptyView.llEmptyView, 0F, 0F, 0F, 0F)
        common.setMargin(activity, binding.layoutMainEmptyView.llEmptyHorizMsg, 0F, resources.getDimension(R.dimen.dim_10), 0F, 0F)
    }

    private fun portraitModeUiChanges() {
        layoutManager = GridLayoutManager(activity, 1)
        // Takes off the spacing decoration that landscape adds on large screens.
        binding.recyclerViewCommon.removeItemDecoration(itemOffsetDecoration!!)
        binding.recyclerViewCommon.layoutManager = layoutManager

        binding.layoutMainEmptyView.imgEmptyVerticalMsg.visibility = View.INVISIBLE
        showAzView(binding.layoutMainEmptyView.vDummyBottom)

        common.setMargin(activity, binding.layoutMainEmptyView.llEmptyHorizMsg, 0F, resources.getDimension(R.dimen.dim_24), 0F, 0F)
    }

    /**
     * Loads on-demand appointments with optional patient, name, date and category filters. When
     * offline, it shows the retry panel, stops the spinner and sends nothing.
     */
    fun callOnDemandAppointments(patientList: ArrayList<Long>? = null,
                                 patientNameList: ArrayList<String>? = null,
                                 startDate: String = "",
                                 endDate: String = "",
                                 appt_category_id: Int = 0,
                                 isRefreshEnable: Boolean = false) {
        if (!common.isOnline(true)) {
            showAzView(binding.layoutRetry.rlRetry)
            dismissSwipe()
            return
        } else {
            hideAzView(binding.layoutRetry.rlRetry)

            // A visible progress bar marks a load already running, so this call is dropped. Swipe
            // loads hide the bar and so are not blocked by it.
            if (binding.progressBarCommon.visibility == View.VISIBLE) return

            // isRefreshEnable drives both the spinner and whether swipe stays enabled; the
            // progress bar shows only when the spinner does not, so one indicator appears.
            binding.swipeRefresh.isRefreshing = isRefreshEnable
            binding.swipeRefresh.isEnabled = isRefreshEnable
            AppointmentProcess.getSelf().isReloadNetworkVisitTab = false
            common.setViewHideShow(binding.progressBarCommon, !binding.swipeRefresh.isRefreshing)

            val params: HashMap<String, Any> = HashMap()
            params.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            params["filter_action"] = "group_ondemand"
            // Asks for up to 500 records in one request; the footer view is always turned off in
            // this file.
            params["max_count"] = "500"

            // Ids [12, 7] build "12,7,". The first regex trims leading and trailing commas and
            // spaces to give "12,7", and the second collapses a comma followed by spaces into one
            // comma. A null or empty list adds no parameter.
            if ((patientList?.size ?: 0) > 0) {
                var patientUserIds = ""
                patientList?.forEach {
                    patientUserIds += "$it,"
                }
                patientUserIds = patientUserIds.replace("^(,|\\s)*|(,|\\s)*$".toRegex(), "")
                params["patient_user_ids"] = patientUserIds.replace("(\\,\\s*)+".toRegex(), ",")
            }

            // Names ["Ann", " Bo"] build "Ann, Bo,". Trimming gives "Ann, Bo" and collapsing gives
            // "Ann,Bo".
            if ((patientNameList?.size ?: 0) > 0) {
                var patientUserNames = ""
                patientNameList?.forEach {
                    patientUserNames += "$it,"
                }
                patientUserNames = patientUserNames.replace("^(,|\\s)*|(,|\\s)*$".toRegex(), "")
                params["patient_name"] = patientUserNames.replace("(\\,\\s*)+".toRegex(), ",")
            }

            // Dates are sent only when non-empty, after getDatePassInAPI converts them.
            if (!common.isStringEmpty(startDate)) {
                params["appointment_start_date"] = "${common.getDatePassInAPI(startDate)}"
            }
            if (!common.isStringEmpty(endDate)) {
                params["appointment_end_date"] = "${common.getDatePassInAPI(endDate)}"
            }

            // A category of 0 or below means no category filter is sent.
            if (appt_category_id > 0) {
                params["appt_category_id"] = appt_category_id
            }

            // The queue tag given here is what onResponse, onResponseError and onException compare
            // against to tell list loads from claims.
            mRetrofitUtil.iRetrofitApiService?.apiCallCommon(Constants.URL.appointment, mRetrofitUtil.getRequestBody(null, mRetrofitUtil.getJsonDataFromMap(params)))
                    ?.enqueue(RetrofitCallback(classUID, Constants.REQUEST_QUEUE_TAG.APPOINTMENT_ONDEMAND_ONLINE))
        }
    }

    /**
     * Shows a non-cancellable wait dialog, which is closed in onResponse, onResponseError or
     * onException. claim_by falls back to an empty string when no user id is set.
     */
    private fun callClaimAppt(apptId: Long) {
        common.progressDialogShow(requireActivity(), getString(R.string.msg_wait), false)

        val params: HashMap<String, Any> = HashMap()
        params.putAll(RetrofitUtil.getSelf().getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        params["claim_by"] = Constants.USER_ID ?: ""
        params["appointment_id"] = apptId.toString()
        mRetrofitUtil.iRetrofitApiService?.apiCallCommon(Constants.URL.apptClaim, mRetrofitUtil.getRequestBody(null, mRetrofitUtil.getJsonDataFromMap(params)))
                ?.enqueue(RetrofitCallback(classUID, Constants.REQUEST_QUEUE_TAG.APPOINTMENT_CLAIM))
    }

    // on swipe refresh complete.
    private fun dismissSwipe() {
        if (binding.swipeRefresh.isRefreshing) { binding.swipeRefresh.isRefreshing = false }
    }

    /**
     * Routes replies by tag, ignoring case.
     */
    override fun onResponse(reqTag: String?, response: Any?) {
        if (reqTag != null && reqTag.equals(Constants.REQUEST_QUEUE_TAG.APPOINTMENT_ONDEMAND_ONLINE, ignoreCase = true)) {
            // Indicators are cleared before parsing because the parsing below finishes later on
            // another thread.
            common.setViewHideShow(binding.progressBarCommon, false)
            dismissSwipe()

            // fillAppointmentUsersDetail needs the transaction's realm, so parsing runs inside it
            // and hands its list over through parsedAppointmentList. On success the screen list is
            // replaced. If the reply was not a JSONObject the field stays null, the old rows are
            // kept and the adapter is still refreshed. With no Realm instance, nothing runs.
            RealmManager.getSelf().azRealm?.executeTransactionAsync(Realm.Transaction { realm -> parseOnlineAppointments(realm, response) }, Realm.Transaction.OnSuccess {
                parsedAppointmentList?.let {
                    appointmentList.clear()
                    appointmentList.addAll(it)
                }
                parsedAppointmentList = null
                setupAppointmentAdapter()
            })
        } else if (reqTag != null && reqTag.equals(Constants.REQUEST_QUEUE_TAG.APPOINTMENT_CLAIM, ignoreCase = true)) {
            // The row was already removed when the claim was sent. On success status this fragment
            // becomes the data listener and requests a sync update for the selected appointment,
            // using id 0 when none is selected.
            if (response is JSONObject) {
                val message = response.optString("message")
                val status = response.optInt("status")
                if (!common.isStringEmpty(message)) {
                    AppMethods.toastTablet(activity, message)
                }

                if (status == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                    mAppointmentProcess.setAppointmentDataListener(this@AppointmentOnDemandFragment)

                    mAppointmentProcess.callAppointmentRequest(requireContext(), Constants.API_REQUEST_FLAG.SYNC_UPDATE,
                            null, selectedAppointmentData?.id ?: 0L)
                }
            }

            // Both indicators are closed whatever the reply contains.
            common.setViewHideShow(binding.progressBarCommon, false)
            common.progressDialogDismiss()
        }
    }

    /**
     * A failed list load clears the rows, shows the empty state and reports a zero count; a failed
     * claim only closes the indicators.
     */
    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        common.setViewHideShow(binding.progressBarCommon, false)
        dismissSwipe()
        // The list is cleared and the count refreshed only for list-load failures.
        if (reqTag == null || !reqTag.equals(Constants.REQUEST_QUEUE_TAG.APPOINTMENT_CLAIM, ignoreCase = true)) {
            setEmptyView(true)
            updateOnDemandCount()
        }
        common.progressDialogDismiss()
    }

    /**
     * A list load that throws shows the retry panel and keeps the current rows; every exception,
     * claims included, shows a toast.
     */
    override fun onException(reqTag: String?, e: Exception) {
        common.setViewHideShow(binding.progressBarCommon, false)
        dismissSwipe()
        if (reqTag == null || !reqTag.equals(Constants.REQUEST_QUEUE_TAG.APPOINTMENT_CLAIM, ignoreCase = true)) {
            showAzView(binding.layoutRetry.rlRetry)
            updateOnDemandCount()
        }
        val msg = activity?.resources?.getString(R.string.msg_something_wrong_try_again)
        AppMethods.toastTablet(activity, msg)
        common.progressDialogDismiss()
    }

    //  for on-demand appointments
    private fun parseOnlineAppointments(realm: Realm, response: Any?) {
        if (response is JSONObject) {
            val parsedList = ArrayList<AppointmentModel>()
            val mAppointmentListDBModel = mAppointmentProcess.jsonToAppointmentOnDemandParser(response).appointmentListDBModel
            val tmpAppointmentList = mAppointmentListDBModel?.appointmentList
            if ((tmpAppointmentList?.size ?: 0) > 0) {
                tmpAppointmentList?.forEach {
                    val mAppointmentModel = mAppointmentProcess.fillAppointmentUsersDetail(realm, it, false)
                    parsedList.add(mAppointmentModel)
                    AzLog.logD(TAG, "==mAppointmentModel==${mAppointmentModel.type_title}")
                }
                AzLog.logD(TAG, "==appointmentList--size==${parsedList.size}")
            }
            parsedAppointmentList = parsedList
        }
    }

    /**
     * Creates the adapter and binds this click listener only once; later calls just hand over the
     * current list and redraw. Both paths then update the empty view and the count.
     */
    private fun setupAppointmentAdapter() {
        AzLog.logD(TAG, "==setupAppointmentAdapter--size==${appointmentList.size}")
        if (mOnlineAppointmentsAdapter == null) {
            mOnlineAppointmentsAdapter = OnlineAppointmentsAdapter(activity as Activity)
            mOnlineAppointmentsAdapter?.setOnItemClickListener(this)
            mOnlineAppointmentsAdapter?.setAppointments(appointmentList, false)
            mOnlineAppointmentsAdapter?.setFooterView(false)
            binding.recyclerViewCommon.adapter = mOnlineAppointmentsAdapter
        } else {
            mOnlineAppointmentsAdapter?.setAppointments(appointmentList, false)
            mOnlineAppointmentsAdapter?.setFooterView(false)
            mOnlineAppointmentsAdapter?.notifyDataSetChanged()
        }
        setEmptyView(appointmentList.size <= 0)
        updateOnDemandCount()
    }

    /**
     * With 3 rows the subtitle reads "(3)". It is set only while visible, hosted by MainActivity
     * and after process has run, but the counter listener gets the count every time.
     */
    fun updateOnDemandCount(): Int {
        if (isVisible) {
            if (activity is MainActivity) {
                if (isVisibleUiView) {
                    val mainActivity = activity as MainActivity
                    mainActivity.setSubTitle("(" + appointmentList.size + ")")
                }
            }
        }
        mOnCounterToClaimList?.onChangeCounter(appointmentList.size)
        return appointmentList.size
    }

    fun setOnCounterToClaimList(onCounterToClaimList: OnCounterToClaimList) {
        this.mOnCounterToClaimList = onCounterToClaimList
    }

    /**
     * Callback for hosts that display the number of claimable appointments.
     */
    interface OnCounterToClaimList {
        fun onChangeCounter(count: Int)
    }

    /**
     * Opens the appointment's web detail page. It does nothing for a null model, an id of 0 or
     * below, no network, or a missing or finishing activity.
     */
    private fun redirectAppointmentDetailScreen(appointmentData: AppointmentModel?) {
        if (appointmentData == null || (appointmentData.id ?: 0) <= 0L) return

        if (!common.isOnline(true)) return

        activity ?: return
        if (activity?.isFinishing == true) return

        // Appointment Detail URL
        var tmpAppointmentURL = Constants.URL.apptDetailsUrl
        // For id 42 the URL becomes apptDetailsUrl + "42/" + the user-and-key segment + "/view".
        tmpAppointmentURL += "${appointmentData.id}" + "/" + common.getUserIdAuthKeyAppendUrl(false) + "/" + "view"

        val apptDetailIntent = Intent(activity, WebDetailActivity::class.java)
        // The model is cast to Parcelable, so this throws ClassCastException unless
        // AppointmentModel implements it.
        apptDetailIntent.putExtra(Constants.INTENT_KEY.ARG_APPOINTMENT, appointmentData as Parcelable)
        apptDetailIntent.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, tmpAppointmentURL)
        apptDetailIntent.putExtra(Constants.INTENT_KEY.KEY_REDIRECT_FROM_APPT, true)
        apptDetailIntent.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, getString(R.string.lbl_appointment_detail))

        // Started from the activity, so the REQUEST_VIEW_APPT result goes to the activity's
        // onActivityResult, not to this fragment.
        activity?.startActivityForResult(apptDetailIntent, Constants.REQUEST_CODE.REQUEST_VIEW_APPT)
    }



    /**
     * The claim button asks for confirmation and continues only on Yes; the view button opens the
     * detail screen directly.
     */
    override fun onItemClick(view: View, holder: AppointmentHolder) {
        when (view.id) {
            R.id.btnClaimAppointment -> {
                val dialogClickListener = DialogInterface.OnClickListener { dialogClickView, which ->
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            dialogClickView.dismiss()
                            onClaimAppointmentClick(holder)
                        }
                        DialogInterface.BUTTON_NEGATIVE ->
                                dialogClickView.dismiss()
                    }
                }
                // A new builder and dialog are created for each click.
                builder = AlertDialog.Builder(requireActivity(), R.style.MyAlertDialogTheme)
                builder?.apply {
                    setTitle(getString(R.string.alert_title_claim))
                    setMessage(getString(R.string.alert_msg_claim))
                            .setPositiveButton(getString(R.string.yes), dialogClickListener)
                            .setNegativeButton(getString(R.string.no), dialogClickListener)
                }
                builder?.show()
            }
            R.id.ivViewApptDetl -> {
                onViewClick(holder)
            }
        }
    }

    // on view click for appointment detail.
    private fun onViewClick(holder: AppointmentHolder) {
        // layoutPosition is -1 (RecyclerView.NO_POSITION) when the holder is no longer laid out,
        // so stale clicks are ignored.
        if (holder.layoutPosition > -1) {
            redirectAppointmentDetailScreen(mOnlineAppointmentsAdapter?.getItem(holder.layoutPosition))
        }
    }

    // on user click on Claim
    private fun onClaimAppointmentClick(holder: AppointmentHolder) {
        // Aborts when offline or when the row has no positive id. Otherwise it prefers the stored
        // copy for selectedAppointmentData, sends the claim, and removes the row at once without
        // waiting for the reply.
        if (holder.layoutPosition > -1) {
            val mAppointmentModel = mOnlineAppointmentsAdapter?.getItem(holder.layoutPosition)

            if (!common.isOnline(true)) return
            if ((mAppointmentModel?.id ?: 0L) <= 0L) return

            selectedAppointmentData = mAppointmentModel
            val tmpAppointmentModel: AppointmentModel? = mAppointmentProcess.getSingleAppointmentDataCopy(mAppointmentModel?.id)
            if (tmpAppointmentModel != null) {
                selectedAppointmentData = tmpAppointmentModel
            }

            // call to API for claim
            callClaimAppt(mAppointmentModel?.id ?: 0L)
            onClaimAppointment(mAppointmentModel?.id ?: 0L, mAppointmentModel)
        }
    }

    /**
     * Removes a claimed appointment from the list; PushUtility also calls it after onResume
     * registers this fragment. A model with a positive id is looked up directly. For apptId 15
     * with no model, a blank model holding id 15 is searched with indexOf, which relies on
     * AppointmentModel's equals. The count is reported whether or not a row was found.
     */
    override fun onClaimAppointment(apptId: Long?, mAppointmentModel: AppointmentModel?) {
        var position = -1
        if (appointmentList.size > 0) {
            position = if ((mAppointmentModel?.id ?: 0L) > 0L) {
                appointmentList.indexOf(mAppointmentModel)
            } else if ((apptId ?: 0L) > 0) {
                val clickedModel = AppointmentModel().apply { id = apptId }
                appointmentList.indexOf(clickedModel)
            } else -1
            if (position > -1) {
                if (position < appointmentList.size) {
                    appointmentList.removeAt(position)

                    // When the last row goes, setEmptyView clears the adapter; otherwise the
                    // remaining rows are handed over and redrawn.
                    setEmptyView(appointmentList.size <= 0)

                    if (appointmentList.size > 0) {
                        mOnlineAppointmentsAdapter?.setAppointments(appointmentList, false)
                        mOnlineAppointmentsAdapter?.notifyDataSetChanged()
                    }

                }
            }
        }

        updateOnDemandCount()
    }

    /**
     * Reacts only to TAG_DATA_API with the APPOINTMENT_PUSH tag, and only when a claimed
     * appointment is not the one last opened. After 300 ms on the main thread, if the screen is
     * still active, it re-reads the stored copy, opens its detail screen and records the id so
     * later events for it are ignored.
     */
    override fun onAppointmentGetDataApi(dataTag: String, requestTag: String?, data: Any?) {
        if (dataTag == Constants.TAG_DATA_API && requestTag.equals(Constants.REQUEST_QUEUE_TAG.APPOINTMENT_PUSH, ignoreCase = true)) {
            if ((selectedAppointmentData?.id ?: 0L) > 0L && (pervApptId != selectedAppointmentData?.id)) {
                Handler(Looper.getMainLooper()).postDelayed({
                    if (isVisibleUiView) {
                        val tmpAppointmentModel: AppointmentModel? = mAppointmentProcess.getSingleAppointmentDataCopy(selectedAppointmentData?.id)
                        if (tmpAppointmentModel != null) {
                            selectedAppointmentData = tmpAppointmentModel
                            if (pervApptId != tmpAppointmentModel.id) {
                                redirectAppointmentDetailScreen(selectedAppointmentData)
                                pervApptId = selectedAppointmentData?.id ?: 0L
                            }
                        }
                    }
                }, 300)
            }
        }
    }

    /**
     * Long presses are consumed with no action.
     */
    override fun onLongClick(view: View, holder: AppointmentHolder): Boolean {
        return true
    }

    override fun onUpdate(mObject: Any) {
    }
}
