/*
 * Shows the results of an appointment search in a paged list, using filter values passed in
 * through the launching intent. Each page is fetched by POSTing the filters plus a sync_date
 * cursor. The reply arrives through the INetworkCallBack methods, keyed by this screen's classUID
 * and request tag. Replies are parsed inside an async Realm transaction into pending fields and
 * merged into appointmentList when the transaction succeeds. The load-more footer, the scroll
 * listener, isLoadMoreCalled and the shared all-loaded flag in Common together decide when the
 * next page is requested. Row taps open appointment details, the message thread, or a phone or
 * video call.
 */
package com.pririnia.main.appointment

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ActivitySearchOnlineAppointmentBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.appointment.adapter.AppointmentFooterViewHolder
import com.pririnia.main.appointment.adapter.OnlineAppointmentsAdapter
import com.pririnia.main.appointment.model.AppointmentListDBModel
import com.pririnia.main.appointment.model.AppointmentModel
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.thread.ThreadConversionActivity
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.user.UserModel
import com.pririnia.main.videochat.CallingLogClass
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
import com.pririnia.view.recyclerview.OnLoadMoreClickListener
import com.pririnia.view.recyclerview.decoration.ItemOffsetDecoration
import io.realm.Realm
import org.json.JSONObject
import java.io.Serializable

/**
 * The screen registers itself with RetrofitManager in setListener and unregisters in onDestroy.
 * Its adapter reports row taps and load-more taps back here through the two listener interfaces.
 */
class SearchOnlineAppointmentActivity : BaseActivity(), INetworkCallBack, OnLoadMoreClickListener<AppointmentFooterViewHolder>, OnItemClickListener<OnlineAppointmentsAdapter.AppointmentHolder> {

    private lateinit var binding: ActivitySearchOnlineAppointmentBinding
    private val TAG = SearchOnlineAppointmentActivity::class.java.simpleName

    /**
     * Holds every appointment loaded so far, across all pages. It is changed only on the main
     * thread: it grows in the Realm success callback and is cleared by process and by
     * setEmptyView.
     */
    private val appointmentList: ArrayList<AppointmentModel> = ArrayList()

    private val mRetrofitManager = RetrofitManager.self
    private val mRetrofitUtil = RetrofitUtil.self
    private val mAppointmentProcess = AppointmentProcess.self

    /**
     * Passed both to setNetworkCallback and to each RetrofitCallback, so replies to this screen's
     * requests come back to this instance.
     */
    private val classUID = Constants.CLASS_UNIQUE_ID.searchOnlineAppointmentActivity
    /**
     * Paging cursor sent as sync_date. It is empty for the first page. After each successful reply
     * it takes the response's sync_date, so the next request continues from there.
     */
    private var syncDate: String = ""
    /**
     * Written on Realm's background thread during parsing and copied into syncDate only in the
     * success callback. Starts as the current syncDate, so a reply that is not a JSONObject keeps
     * the cursor unchanged.
     */
    private var pendingSyncDate: String = ""
    /**
     * Replaced by a fresh list before every parse, so appointments from an earlier reply are never
     * appended twice.
     */
    private var pendingAppointmentList: ArrayList<AppointmentModel> = ArrayList()

    private var mOnlineAppointmentsAdapter: OnlineAppointmentsAdapter? = null
    private var mAppointmentFooterViewHolder: AppointmentFooterViewHolder? = null
    /**
     * True from the moment a load-more request starts until a reply, error or exception calls
     * startStopLoadMoreOnlineAppointment(false). It blocks a second load-more request while one is
     * running.
     */
    private var isLoadMoreCalled: Boolean = false

    /**
     * Assigned only in the orientation handlers. init must call onConfigurationChanged before
     * setListener, because the scroll listener reads this lateinit field.
     */
    lateinit var layoutManager:LinearLayoutManager
    private var itemOffsetDecoration: ItemOffsetDecoration? = null

    /**
     * Search filters read from the intent in process and sent unchanged with every page request.
     * The start and end dates are first converted with getDatePassInAPI.
     */
    private var appointment_start_date:String=""
    private var appointment_end_date:String=""
    private var patient_user_ids:String=""
    private var provider_user_id:String=""
    private var appointment_status_ids:String=""
    private var appointment_type_id:String=""

    /**
     * on Create
     *
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order matters. init creates the item decoration and layout manager that later steps
        // use, process reads the filters and sends the first request, and setListener then
        // attaches retry, scroll and network callbacks. Any exception is only logged, so the
        // screen may stay partly set up.
        try {
            binding = ActivitySearchOnlineAppointmentBinding.inflate(layoutInflater)
            setContentView(binding.root)
            this.overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
            init()
            process()
            setListener()
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Resets paging state so the first request starts with an empty cursor and the all-loaded flag
     * cleared. It then applies the layout for the current orientation.
     */
    private fun init() {
        common = Common.self
        syncDate = ""
        common.setAllSearchOnlineAppointment(false)

        val offset = resources.getDimensionPixelSize(R.dimen.dim_6)
        // Must be created before the onConfigurationChanged call below, because both orientation
        // handlers dereference it with a non-null assertion.
        itemOffsetDecoration = ItemOffsetDecoration(offset)
        onConfigurationChanged(resources.configuration)
    }

    /**
     * Process Handled
     *
     */
    private fun process() {
        try {
            AzLog.logD(TAG, "process")
            common.setViewHideShow(binding.progressBarCommon, false)
            binding.layoutEmptyView.imgEmptyVerticalMsg.visibility = View.INVISIBLE
            binding.layoutEmptyView.vDummyBottom.showAzView()
            common.setVaxigoActionBar(
                this,
                binding.lltoolbar.toolbar,
                getString(R.string.label_appointments),
                0,
                R.color.actionbar_primary
            )

            val mRecyclerViewForApt = binding.recyclerViewCommon
            mRecyclerViewForApt.setExtraSpaceDecoration(
                resources.getDimension(R.dimen.dim_8).toInt()
            )
            // A Kotlin string template turns a missing extra into the text null rather than an
            // empty string.
            appointment_start_date = "${intent.getStringExtra(Constants.INTENT_KEY.KEY_APPT_START_DATE)}"
            appointment_end_date = "${intent.getStringExtra(Constants.INTENT_KEY.KEY_APPT_END_DATE)}"
            patient_user_ids = "${intent.getStringExtra(Constants.INTENT_KEY.KEY_PATIENT_ID)}"
            provider_user_id = "${intent.getStringExtra(Constants.INTENT_KEY.KEY_PROVIDER_USER_ID)}"
            appointment_status_ids = "${intent.getStringExtra(Constants.INTENT_KEY.KEY_APPT_STATUS_ID)}"
            appointment_type_id = "${intent.getStringExtra(Constants.INTENT_KEY.KEY_APPT_TYPE_ID)}"

            // The id filters may arrive in list form, for example "[12, 34]". Stripping the
            // brackets sends them as "12, 34".
            patient_user_ids = removeArrayBracket(patient_user_ids)
            provider_user_id = removeArrayBracket(provider_user_id)
            appointment_status_ids = removeArrayBracket(appointment_status_ids)
            appointment_type_id = removeArrayBracket(appointment_type_id)

            appointmentList.clear()
            setupAppointmentAdapter()

            if (!common.isStringEmpty(appointment_start_date)) {
                // A null result from the date conversion falls back to an empty string, so the
                // request field is never null.
                appointment_start_date = common.getDatePassInAPI(appointment_start_date) ?: ""
            }
            if (!common.isStringEmpty(appointment_end_date)) {
                appointment_end_date = common.getDatePassInAPI(appointment_end_date) ?: ""
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        } finally {
            callSearchAppointment()
        }
    }




    /**
     * Set Listener
     *
     */
    private fun setListener() {
        // Until this registration, replies for classUID have no receiver in this activity. The
        // first request is sent earlier, in process.
        mRetrofitManager.setNetworkCallback(this, classUID)

        // Retry clears the all-loaded flag so paging can resume, then asks again for the page at
        // the current syncDate cursor.
        binding.layoutRetry.btnRetry.setOnClickListener {
            common.setAllSearchOnlineAppointment(false)
            callSearchAppointment()
        }

        // Automatic paging: when scrolling stops with the last adapter position visible, the
        // listener taps the footer's load-more button. It does this only if the button is visible,
        // no load-more is running and the all-loaded flag is not set.
        binding.recyclerViewCommon.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {
                super.onScrollStateChanged(recyclerView, scrollState)
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    // An item count of one or less is not paged further.
                    if ((mOnlineAppointmentsAdapter?.itemCount ?: 0) > 1 && !common.isAllSearchOnlineAppointment()) {
                        AzLog.logI(TAG, "addOnScrollListener--isLoadMoreCalled--" + isLoadMoreCalled)
                        val lastPosition = layoutManager.findLastVisibleItemPosition()
                        if (mOnlineAppointmentsAdapter != null && mOnlineAppointmentsAdapter!!.itemCount == lastPosition + 1) {
                            if (!isLoadMoreCalled) {
                                // Keeps the most recent footer holder so
                                // startStopLoadMoreOnlineAppointment can toggle its button and
                                // spinner even after the adapter rebinds it.
                                val vh = binding.recyclerViewCommon.findViewHolderForAdapterPosition(
                                    lastPosition
                                )
                                if (vh is AppointmentFooterViewHolder) {
                                    mAppointmentFooterViewHolder = vh
                                }
                                if (mAppointmentFooterViewHolder?.binding?.btnLoadMore?.visibility == View.VISIBLE) {
                                    mAppointmentFooterViewHolder?.binding?.btnLoadMore?.performClick()
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Shows or hides the no-appointments panel. A request to show it is ignored while the
     * full-screen progress bar is visible, so the panel never appears during the first load.
     * Showing it also clears appointmentList and resets the adapter to the empty list with its
     * footer.
     */
    private fun setEmptyView(isShow: Boolean) {
        var isShow = isShow
        if (binding.progressBarCommon.visibility == View.VISIBLE) {
            isShow = false
        }
        if (isShow) {
            appointmentList.clear()
            mOnlineAppointmentsAdapter?.setOnlineAppointments(appointmentList, false)
            mOnlineAppointmentsAdapter?.setFooterView(true)
            mOnlineAppointmentsAdapter?.notifyDataSetChanged()
        }
        if (isShow) {
            binding.layoutEmptyView.apply {
                txtEmptyViewnodata.visibility = View.INVISIBLE
                llEmptyHorizMsg.visibility = View.INVISIBLE
                imgEmptyView.setImageResource(R.drawable.ic_no_appointment)
                txtEmptyViewtitle.text = getString(R.string.message_no_appointment)
                txtEmptyViewtitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen._16sdp)
                )
                txtEmptyViewtitle.setTextColor(
                    ContextCompat.getColor(
                        this@SearchOnlineAppointmentActivity, R.color.empty_text_light
                    )
                )
            }
        }
        binding.rlEmptyView.showHideAzView(isShow)
    }

    /**
     * Called by the system on rotation and once directly from init. Resetting the adapter after
     * swapping the layout manager makes the list lay out again with the new column count.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscapeModeUiChanges()
        } else {
            portraitModeUiChanges()
        }

        if (mOnlineAppointmentsAdapter != null) {
            binding.recyclerViewCommon.adapter = mOnlineAppointmentsAdapter
        }
    }

    /**
     * Low-density phones, at 240 dpi or less and not tablets, keep a single column in landscape.
     * Other devices use two columns once more than one appointment is loaded, with offset spacing
     * between cells. The empty-view image is hidden and its margins are tightened to fit the
     * shorter screen.
     */
    private fun landscapeModeUiChanges() {
        val mDpi = common.getDeviceDpi(this)
        if (mDpi <= 240 && !common.isTablet(this)) {
            // added for landscape mode portrait like layout
            layoutManager = GridLayoutManager(this@SearchOnlineAppointmentActivity, 1)
            binding.recyclerViewCommon.layoutManager = layoutManager
        } else {
            layoutManager =
            GridLayoutManager(this, if (appointmentList.size > 1) 2 else 1)
            binding.recyclerViewCommon.addItemDecoration(itemOffsetDecoration!!)
            binding.recyclerViewCommon.layoutManager = layoutManager
        }
        binding.layoutEmptyView.imgEmptyVerticalMsg.hideAzView()
        binding.layoutEmptyView.vDummyBottom.hideAzView()
        common.setMargin(
            this, binding.layoutEmptyView.llEmptyView, 0f, 0f, 0f, 0f
        )
        common.setMargin(
            this, binding.layoutEmptyView.llEmptyHorizMsg, 0f, resources.getDimension(
                R.dimen.dim_10
            ), 0f, 0f)
    }

    /**
     * Portrait always uses one column and removes the landscape spacing decoration. It also
     * restores the empty-view spacer and uses a larger top margin for the message.
     */
    private fun portraitModeUiChanges() {
        layoutManager =
            GridLayoutManager(this@SearchOnlineAppointmentActivity, 1)
        binding.recyclerViewCommon.removeItemDecoration(itemOffsetDecoration!!)
        binding.recyclerViewCommon.layoutManager = layoutManager
        binding.layoutEmptyView.imgEmptyVerticalMsg.visibility = View.INVISIBLE
        binding.layoutEmptyView.vDummyBottom.showAzView()
        common.setMargin(
            this, binding.layoutEmptyView.llEmptyHorizMsg, 0f, resources.getDimension(
                R.dimen.dim_24
            ), 0f, 0f)
    }



    /**
     * Retrofit call API
     *
     */
    @SuppressLint("LongLogTag")
    private fun callSearchAppointment() {
        if (common.isOnline(true)) {
            binding.layoutRetry.rlRetry.hideAzView()
            if (binding.progressBarCommon.visibility == View.VISIBLE) {
                return
            }
            // Example: on the first request syncDate is "", so the progress bar is shown. On a
            // load-more request syncDate holds the previous reply's cursor, so only the footer
            // spinner runs.
            common.setViewHideShow(
                binding.progressBarCommon, common.isStringEmpty(
                    syncDate
                )
            )
            val mTaskmap = HashMap<String, String>()
            mTaskmap.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))

            // Page size for every request. The server continues from sync_date, and results are
            // sorted by dt_desc.
            mTaskmap["max_count"] =
                Constants.REQUEST_APPT_SYNC_LOAD_MORE_COUNT.toString() + ""
            mTaskmap["appointment_start_date"] =
                appointment_start_date
            mTaskmap["appointment_end_date"] =
                appointment_end_date
            mTaskmap["patient_user_ids"] = patient_user_ids
            mTaskmap["provider_user_id"] = provider_user_id
            mTaskmap["appointment_status_ids"] =
                appointment_status_ids
            mTaskmap["appointment_type_id"] = appointment_type_id
            mTaskmap["sync_date"] = syncDate
            mTaskmap["flag"] = "t_sync"
            mTaskmap["sort_on"] = "dt_desc"

            // Hides the empty panel while the request is in flight, so a previous empty result
            // does not stay on screen.
            setEmptyView(false)

            mRetrofitUtil.iRetrofitApiService?.let {
                val call = it.apiCallCommon(
                    Constants.URL.appointment,
                    mRetrofitUtil.getRequestBody(
                        null,
                        mRetrofitUtil.getJsonDataFromMap(mTaskmap)
                    )
                )
                // The callback carries classUID and the request tag, which onResponse,
                // onResponseError and onException match before acting.
                call?.enqueue(
                    RetrofitCallback(
                        classUID,
                        Constants.REQUEST_QUEUE_TAG.APPOINTMENT_SEARCH_ONLINE
                    )
                )
            }
        } else {
            binding.layoutRetry.rlRetry.showAzView()
        }
    }

    @SuppressLint("LongLogTag")
    override fun onResponse(reqTag: String?, response: Any?) {
        AzLog.logD(TAG, "onResponse $reqTag")
        if (reqTag != null && reqTag.equals(
                Constants.REQUEST_QUEUE_TAG.APPOINTMENT_SEARCH_ONLINE, ignoreCase = true
            )
        ) {
            common.setViewHideShow(binding.progressBarCommon, false)
            // Parsing runs on Realm's background thread into a pending list. The list and the
            // adapter are updated only in the success block, which runs back on this thread.
            pendingSyncDate = syncDate
            pendingAppointmentList = ArrayList()
            RealmManager.self.azRealm?.executeTransactionAsync(
                Realm.Transaction { realm -> parseOnlineAppointments(realm, response) },
                Realm.Transaction.OnSuccess {
                    syncDate = pendingSyncDate
                    appointmentList.addAll(pendingAppointmentList)
                    setupAppointmentAdapter()
                    startStopLoadMoreOnlineAppointment(false)
                })
        }
    }

    @SuppressLint("LongLogTag")
    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        AzLog.logD(TAG, "onResponseError $reqTag")
        if (reqTag != null && reqTag.equals(
                Constants.REQUEST_QUEUE_TAG.APPOINTMENT_SEARCH_ONLINE, ignoreCase = true
            )
        ) {
            common.setViewHideShow(binding.progressBarCommon, false)
            setEmptyView(appointmentList.size <= 0)
            startStopLoadMoreOnlineAppointment(false)
            common.setAllSearchOnlineAppointment(true)
        }
    }

    @SuppressLint("LongLogTag")
    override fun onException(reqTag: String?, e: Exception) {
        AzLog.logD(TAG, "onException $reqTag")
        if (reqTag != null && reqTag.equals(
                Constants.REQUEST_QUEUE_TAG.APPOINTMENT_SEARCH_ONLINE, ignoreCase = true
            )
        ) {
            common.setViewHideShow(binding.progressBarCommon, false)
            startStopLoadMoreOnlineAppointment(false)
            common.setAllSearchOnlineAppointment(true)
            binding.layoutRetry.rlRetry.showAzView()
            AppMethods.toastTablet(
                this@SearchOnlineAppointmentActivity, getString(
                    R.string.msg_something_wrong_try_again
                )
            )
        }
    }

    /**
     * Runs inside the Realm transaction on a background thread and only fills pendingSyncDate and
     * pendingAppointmentList. Each parsed appointment is enriched with user details through the
     * transaction's realm before it is added. A reply with no appointments sets the all-loaded
     * flag, which stops both the scroll listener and further automatic load-more taps.
     */
    private fun parseOnlineAppointments(realm: Realm, response: Any?) {
        if (response is JSONObject) {
            val responseObject = response

            // optString returns an empty string when the key is missing. In that case the next
            // request is sent like a first page and shows the full-screen progress bar again.
            pendingSyncDate = responseObject.optString("sync_date")

            val mAppointmentListDbModel: AppointmentListDBModel? = AppointmentProcess.self.jsonToAppointmentOnDemandParser(responseObject).appointmentListDBModel
            val mUserDBModel = mAppointmentListDbModel?.appointmentList
            if (mUserDBModel != null && mUserDBModel.size > 0) {
                for (mAppointmentModel in mUserDBModel) {
                    val mAppointmentModelTemp =
                        mAppointmentProcess.fillAppointmentUsersDetail(realm, mAppointmentModel, false)
                    pendingAppointmentList.add(
                        mAppointmentModelTemp
                    )
                    AzLog.logD(TAG, "==mAppointmentModel==" + mAppointmentModelTemp.type_title)
                }
                AzLog.logD(TAG, "==appointmentList--size==" + pendingAppointmentList.size)
            } else {
                // nothing more to load
                common.setAllSearchOnlineAppointment(true)
            }
        }
    }
    /**
     * Shows the total number of loaded appointments in the toolbar subtitle, for example "(25)"
     * after two pages. setupAppointmentAdapter calls it only for the staging server type.
     */
    private fun updateSubTitleCount() {
        binding.lltoolbar.llToolbarSubTitle.showAzView()
        binding.lltoolbar.tvToolbarSubtitle.text = "(" + appointmentList.size + ")"
    }

    /**
     * The first call creates the adapter, wires its click and load-more listeners, and attaches it
     * to the list. Later calls only refresh it. Every call re-evaluates the empty panel against
     * the current appointmentList size.
     */
    private fun setupAppointmentAdapter() {
        AzLog.logD(TAG, "==setupAppointmentAdapter--size==" + appointmentList.size)
        if (mOnlineAppointmentsAdapter == null) {
            val appointmentAdapter = OnlineAppointmentsAdapter(this)
            appointmentAdapter.setOnItemClickListener(this)
            appointmentAdapter.setOnLoadMoreClickListener(this)
            appointmentAdapter.setOnlineAppointments(appointmentList, false)
            appointmentAdapter.setFooterView(true)
            appointmentAdapter.setIsSearchOnlineAppt(true)
            mOnlineAppointmentsAdapter = appointmentAdapter
            binding.recyclerViewCommon.adapter = mOnlineAppointmentsAdapter
        } else {
            mOnlineAppointmentsAdapter?.setFooterView(true)
            mOnlineAppointmentsAdapter?.notifyDataSetChanged()
        }
        setEmptyView(appointmentList.size <= 0)
        if (ApplicationClass.self.isStagingServerType()) {
            updateSubTitleCount()
        }
    }

    override fun onLongClick(view: View, holder: OnlineAppointmentsAdapter.AppointmentHolder): Boolean {
        return true
    }
    /**
     * Routes row taps by the id of the tapped view. Ids not listed here are ignored.
     */
    override fun onItemClick(view: View, holder: OnlineAppointmentsAdapter.AppointmentHolder) {
        when (view.id) {
            R.id.ivViewApptDetl -> onViewClick(holder)
            R.id.ivPhoneCall -> onPhoneCallClick(holder)
            R.id.ivVideoCall -> onVideoCallClick(holder)
            R.id.ivConversation -> onMessageClick(holder)
        }
    }

    /**
     * Opens the web detail screen only when online and the appointment id is positive. The URL is
     * apptDetailsUrl, then the id, then the user auth segment from Common, then "view", joined
     * with slashes.
     */
    private fun onViewClick(holder: OnlineAppointmentsAdapter.AppointmentHolder) {
        val mAppointmentModel = mOnlineAppointmentsAdapter?.getItem(holder.layoutPosition)

        if (common.isOnline(true) && (mAppointmentModel?.id ?: 0L) > 0) {
            val mUrl = Constants.URL.apptDetailsUrl + mAppointmentModel?.id + "/" + common.getUserIdAuthKeyAppendUrl(false) + "/" + "view"
            val i = Intent(this@SearchOnlineAppointmentActivity, WebDetailActivity::class.java)
                .putExtra(Constants.INTENT_KEY.ARG_APPOINTMENT, mAppointmentModel as Parcelable?)
                .putExtra(Constants.INTENT_KEY.KEY_WEB_URL, mUrl)
                .putExtra(Constants.INTENT_KEY.KEY_REDIRECT_FROM_APPT, true)
                .putExtra(
                    Constants.INTENT_KEY.KEY_WEB_TITLE,
                    getString(R.string.lbl_appointment_detail)
                )
            startActivityForResult(
                i, Constants.REQUEST_CODE.REQUEST_VIEW_APPT
            )
        }
    }

    /**
     * A thread id of zero or less means the appointment has no conversation yet, so the user gets
     * a toast instead of the thread screen.
     */
    private fun onMessageClick(holder: OnlineAppointmentsAdapter.AppointmentHolder) {
        val mAppointmentModel = mOnlineAppointmentsAdapter?.getItem(holder.layoutPosition)
        val threadId: Long = mAppointmentModel?.thread_id ?: 0L
        if (threadId > 0) {
            val mIntent =
                Intent(this@SearchOnlineAppointmentActivity, ThreadConversionActivity::class.java)
            mIntent.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, threadId)
            mIntent.putExtra(Constants.INTENT_KEY.KEY_VIDEO, mAppointmentModel?.is_video as Serializable?)
            mIntent.putExtra(Constants.INTENT_KEY.KEY_REDIRECT_FROM_APPT, true)
            mIntent.putExtra(
                Constants.INTENT_KEY.KEY_THREAD_TYPE,
                ThreadUtility.THREAD_TYPE.APPOINTMENT.ordinal
            )
            startActivity(mIntent)
        } else {
            AppMethods.toastTablet(this@SearchOnlineAppointmentActivity,getString(R.string.msg_submit_intake_form_to_access_call)
            )
        }
    }

    /**
     * Does nothing while a call is already active. Users who are not patients call the
     * appointment's primary patient. If that patient has no mobile number but has a parent_id, the
     * parent's record is loaded and used instead. Patients call the primary provider. In every
     * other case the user sees a no-number toast.
     */
    private fun onPhoneCallClick(holder: OnlineAppointmentsAdapter.AppointmentHolder) {
        if (common.isCallActive(this, false)) {
            return
        }
        val mAppointmentModel = mOnlineAppointmentsAdapter?.getItem(holder.layoutPosition)
        if (Constants.USER_TYPE != Constants.USER.PATIENT && mAppointmentModel?.primaryPatient != null) {
            var mDialerUser: UserModel? = mAppointmentModel.primaryPatient
            if (common.isStringEmpty(mDialerUser?.mobile) && (mDialerUser?.parent_id ?: 0L) > 0) {
                mDialerUser = AddressBookProcess.self.getUserModelFromIdAsync(
                    null,
                    mDialerUser?.parent_id
                )
            }
            if (!common.isStringEmpty(mDialerUser?.mobile)) {
                AppMethods.startPhoneCall(
                    this@SearchOnlineAppointmentActivity, mDialerUser, mAppointmentModel.id ?: 0L
                )
            } else {
                AppMethods.toastTablet(
                    this@SearchOnlineAppointmentActivity,
                    getString(R.string.msg_no_cell_found)
                )
            }
        } else if (Constants.USER_TYPE == Constants.USER.PATIENT && !common.isStringEmpty(
                mAppointmentModel?.primaryProvider?.mobile
            )
        ) {
            AppMethods.startPhoneCall(
                this@SearchOnlineAppointmentActivity,
                mAppointmentModel?.primaryProvider, mAppointmentModel?.id ?: 0L
            )
        } else {
            AppMethods.toastTablet(this@SearchOnlineAppointmentActivity,getString(R.string.msg_no_cell_found))
        }
    }

    /**
     * Only video appointments, with is_video equal to 1, can start a call. Calls already in
     * progress block the action.
     */
    private fun onVideoCallClick(holder: OnlineAppointmentsAdapter.AppointmentHolder) {
        if (common.isCallActive(this, false)) {
            return
        }
        val mAppointmentModel = mOnlineAppointmentsAdapter?.getItem(holder.layoutPosition)
        if (mAppointmentModel != null && mAppointmentModel.is_video == 1) {
            // Claimed on-demand and peer-to-peer appointments bypass the participant logic. If
            // someone else claimed the appointment, the call goes to the claimer. If the current
            // user is the claimer, the call goes to the primary patient.
            if (mAppointmentModel.is_appt_type == ApptDataUtility.APPT_TYPE.ON_DEMAND.id || mAppointmentModel.is_appt_type == ApptDataUtility.APPT_TYPE.P2P.id) {
                if ((mAppointmentModel.claim_by ?: 0L) > 0) {
                    if (Constants.USER_ID?.toLong() != mAppointmentModel.claim_by) {
                        AppMethods.startNWaitFormAppointmentCall(
                            this@SearchOnlineAppointmentActivity, mAppointmentModel.claim_by ?: 0L,
                            mAppointmentModel.id.toString(), AddressBookProcess.self.getUserModelFromIdAsync(
                                RealmManager.self.realmInstance,
                                mAppointmentModel.claim_by ?: 0L
                            )?.name ?: "", Constants.CALL_TYPE.VIDEO.ordinal, false,
                            Constants.CALLING_TYPE.WAITING, mAppointmentModel.id ?: 0L,
                            CallingLogClass.SOURCE_TYPE.APPOINTMENT, mAppointmentModel.claim_by.toString()
                        )
                    } else {
                        AppMethods.startNWaitFormAppointmentCall(
                            this@SearchOnlineAppointmentActivity, mAppointmentModel.prim_pt_id ?: 0L,
                            mAppointmentModel.id.toString(),
                            mAppointmentModel.primaryPatient?.name ?: "",
                            Constants.CALL_TYPE.VIDEO.ordinal, false, Constants.CALLING_TYPE.WAITING,
                            mAppointmentModel.id ?: 0L,
                            CallingLogClass.SOURCE_TYPE.APPOINTMENT, mAppointmentModel.prim_pt_id.toString())
                    }
                    return
                }
            }
            // Re-reads the stored appointment to get the full participant list. With more than one
            // participant the user picks one in a dialog instead of calling directly.
            val appointmentModel = AppointmentProcess.self.getSingleAppointmentData(mAppointmentModel.id)
            if (appointmentModel?.users?.size ?: 0 > 1) {
                ApptDataUtility.self.showCallParticipantDialog(
                    this@SearchOnlineAppointmentActivity, appointmentModel!!.users!!,
                    mAppointmentModel.id ?: 0L
                )
            } else {
                val mCallTo: Long
                val mCallToName: String
                // Calls the primary patient unless the current user is that patient or is linked
                // to them as a child user; in that case the call goes to the primary provider.
                // Example: USER_ID "42" and prim_pt_id 42 make the provider the callee.
                if (mAppointmentModel.prim_pt_id != Constants.USER_ID?.toLong() && !AddressBookProcess.self.isChildUser(
                        RealmManager.self.realmInstance,
                        mAppointmentModel.prim_pt_id ?: 0L,
                        Constants.USER_ID?.toLong() ?: 0L
                    )
                ) {
                    mCallTo = mAppointmentModel.prim_pt_id ?: 0L
                    mCallToName = mAppointmentModel.primaryPatient?.name ?: ""
                } else {
                    mCallTo = mAppointmentModel.prim_prvd_id ?: 0L
                    mCallToName = mAppointmentModel.primaryProvider?.name ?: ""
                }
                AppMethods.startNWaitFormAppointmentCall(
                    this@SearchOnlineAppointmentActivity, mCallTo,
                    mAppointmentModel.id.toString(), mCallToName, Constants.CALL_TYPE.VIDEO.ordinal,
                    false, Constants.CALLING_TYPE.WAITING, mAppointmentModel.id ?: 0L,
                    CallingLogClass.SOURCE_TYPE.APPOINTMENT, ""
                )
            }
        } else {
            AppMethods.toastTablet(
                this@SearchOnlineAppointmentActivity, resources.getString(
                    R.string.msg_can_not_call_appointment
                )
            )
        }
    }

    /**
     * Called from the footer button, by a user tap or by the scroll listener's performClick. The
     * early return and isLoadMoreCalled stop a second page request while one is running. When
     * offline, no request is sent and the button keeps its state.
     */
    override fun onLoadMoreClick(view: View, holder: AppointmentFooterViewHolder) {
        AzLog.logD(TAG, "-onLoadMoreClick-")
        if (isLoadMoreCalled) {
            AzLog.logD(TAG, "-onLoadMoreClick--isLoadMoreCalled--running--")
            return
        }
        mAppointmentFooterViewHolder = holder
        if (common.isOnline(true) && !isLoadMoreCalled) {
            isLoadMoreCalled = true
            startStopLoadMoreOnlineAppointment(true)
            callSearchAppointment()
        }
    }

    override fun onLoadMoreLongClick(view: View, holder: AppointmentFooterViewHolder): Boolean {
       return false
    }
    /**
     * Swaps the footer between its two states: a running spinner while a page loads, and the
     * load-more button otherwise. Nothing changes if no footer holder has been captured yet.
     */
    private fun startStopLoadMoreOnlineAppointment(isStart: Boolean) {
        isLoadMoreCalled = isStart
        if (mAppointmentFooterViewHolder?.binding != null) {
            mAppointmentFooterViewHolder?.binding?.let {
                it.avIndicatorView.showHideAzView(isLoadMoreCalled)
                it.btnLoadMore.showHideAzView(!isLoadMoreCalled)
                if (isLoadMoreCalled) {
                    it.avIndicatorView.show()
                } else {
                    it.avIndicatorView.hide()
                }
            }
        }
    }

    /**
     * Sets whether the adapter shows its load-more row and refreshes the list. When the row ends
     * up hidden, the button and spinner inside it are hidden as well.
     */
    fun removeStartStopLoadMoreOnlineAppointment(isVisible: Boolean) {
        mOnlineAppointmentsAdapter?.setIsLoadMoreVisible(isVisible)
        mOnlineAppointmentsAdapter?.notifyDataSetChanged()
        if (mAppointmentFooterViewHolder?.binding != null) {
            mAppointmentFooterViewHolder?.binding?.let {
                it.rlLoadMore.showHideAzView(isVisible)
                it.avIndicatorView.hide()
                if (it.rlLoadMore.visibility == View.GONE) {
                    it.btnLoadMore.hideAzView()
                    it.avIndicatorView.hideAzView()
                }
            }
        }
    }

    /**
     * Removes every square bracket, wherever it appears in the string.
     */
    private fun removeArrayBracket(listData: String): String {
        return listData.replace("[", "").replace("]", "")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * On Destroy
     *
     */
    override fun onDestroy() {
        // Unregisters the callback that setListener registered, so replies that arrive after the
        // screen is destroyed are not delivered to it.
        super.onDestroy()
        mRetrofitManager.unregisterNetworkCallback(this, classUID)
    }
}
