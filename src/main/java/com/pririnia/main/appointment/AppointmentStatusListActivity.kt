/*
 * Shows the statuses attached to one appointment, grouped under sticky headers, and lets
 * non-patient users add, edit or remove a status through a dialog. On creation the activity asks
 * AppointmentStatusViewModel to read the statuses from the local database. updateAppointmentStatus
 * then rebuilds the assigned-status list and a per-business map, and for non-patients
 * updateAppointmentBusinessStatus builds the list of statuses that can be picked. A row click
 * stores the clicked item's values in fields and opens the dialog. The dialog's buttons fill the
 * request with setApptStatusRequest before callAppointmentStatus sends it.
 * parseJsonResponseAddApptStatus writes the result locally and reloads from the database.
 */
package com.pririnia.main.appointment

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.DialogAppointmentStatusUpdateBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.appointment.ApptDataUtility.APPT_TYPE
import com.pririnia.main.appointment.adapter.AppointmentStatusHeadersAdapter
import com.pririnia.main.appointment.model.AppointmentModel
import com.pririnia.main.appointment.model.AppointmentStatusId
import com.pririnia.main.appointment.model.AppointmentStatusModel
import com.pririnia.main.appointment.model.ApptStatusId
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.user.UserModel
import com.pririnia.network.RetrofitUtil
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.view.recyclerview.stickyrecycleview.StickyRecyclerHeadersDecoration
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the click listener for the close icons and for every button in the status dialog, and
 * dispatches on view id in onClick.
 */
class AppointmentStatusListActivity : BaseActivity(), View.OnClickListener {

    private val TAG = AppointmentStatusListActivity::class.java.simpleName

    private lateinit var dialogBinding: DialogAppointmentStatusUpdateBinding
    private var appointment: AppointmentModel? = null
    private var recyclerViewStatusList: RecyclerView? = null
    private var ivCancel: ImageView? = null
    private var ivCancelTop: ImageView? = null
    private var progressBar: ProgressBar? = null
    private var appointmentStatusHeadersAdapter: AppointmentStatusHeadersAdapter? = null
    /**
     * Groups assigned statuses by business_id. A null business_id is filed under 0. It is rebuilt
     * on each updateAppointmentStatus, read by the remove check in onClick, and read again in
     * onBackPressed.
     */
    private var mapApptStatus: MutableMap<Long, ArrayList<AppointmentStatusModel>>? = null
    private var businessStatusList: ArrayList<AppointmentStatusModel>? = null
    private var allApptStatusList: ArrayList<AppointmentStatusModel>? = null
    /**
     * These fields keep a snapshot of the last clicked row: position, whether it is unassigned,
     * who last updated it, its id, name, colour, note and triage flag. The dialog and the request
     * builder read this snapshot instead of the adapter.
     */
    private var activeClickStatusIndex = 0
    private var isNewStatus = false
    private var lastUpdateBy: String? = null
    private var apptId: Long = 0L
    private var appointmentLocation: Long = 0L
    private var statusId = 0
    private var statusName: String? = null
    private var statusColor: String? = null
    private var note: String? = null
    private var isPririniaStatus = 0

    /**
     * One reusable request body. setApptStatusRequest clears apptStatusIdList and refills it with
     * a single entry before each send.
     */
    private var apptStatusId: ApptStatusId? = null
    private var apptStatusIdList: ArrayList<AppointmentStatusId>? = null
    private var action: ApptStatusId.ACTION_STATUS? = null
    private var dialog: Dialog? = null
    private var appointmentStatusViewModel: AppointmentStatusViewModel? = null
    /**
     * Holds the note text captured when Update is pressed. It is copied into the adapter item only
     * after the server reports success.
     */
    private var tmpActiveUpdateStatus = ""
    private var loginUserData: UserModel? = null
    /**
     * Set only for non-patients, in updateAppointmentStatus. It decides whether the claim dialog
     * offers a Claim button or just OK.
     */
    private var isAppointmentUser = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_appoitment_status_patient)

        init()
        setListener()

    }

    /**
     * The view model and the empty collections are created before getStatusData runs, because the
     * status callbacks write into allApptStatusList, businessStatusList and mapApptStatus. When
     * the intent has no appointment, the id and location fall back to 0L.
     */
    private fun init() {
        ivCancel = findViewById<View>(R.id.ivCancel) as ImageView
        ivCancelTop = findViewById<View>(R.id.ivCancelTop) as ImageView
        progressBar = findViewById<View>(R.id.progressBar) as ProgressBar

        appointmentStatusViewModel = AppointmentStatusViewModel(this)
        appointmentStatusViewModel?.setListener()

        appointment = intent.getParcelableExtra<AppointmentModel>(Constants.INTENT_KEY.ARG_APPOINTMENT)
        apptId = appointment?.id ?: 0L
        appointmentLocation = appointment?.location ?: 0L

        apptStatusIdList = ArrayList()
        apptStatusId = ApptStatusId()
        mapApptStatus = HashMap()

        recyclerViewStatusList = findViewById<RecyclerView>(R.id.recyclerViewStatusList)
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerViewStatusList?.layoutManager = linearLayoutManager
        // Looks up the logged-in user's record by Constants.USER_ID, using 0 when the id is null.
        // Its business_id later decides edit rights and which group is returned in onBackPressed.
        loginUserData = AddressBookProcess.self.getUserModelFromIdAsync(RealmManager.self.realmInstance, Constants.USER_ID?.toLong() ?: 0L)
        getStatusData()
    }

    private fun setListener() {
        ivCancel?.setOnClickListener(this)
        ivCancelTop?.setOnClickListener(this)
    }


    /**
     * The first call creates the adapter and its click handler. It then attaches a sticky-header
     * decoration whose header cache is invalidated on each onChanged. Later calls only swap in the
     * current lists and call notifyDataSetChanged, which triggers that onChanged, so headers stay
     * in sync with the data.
     */
    private fun setApptStatusAdapter() {
        if (appointmentStatusHeadersAdapter == null) {
            val itemClick = object : AppointmentStatusHeadersAdapter.ItemClick {

                override fun onItemClicked(position: Int, isNew: Boolean, lastUpdateBy: String?, statusId: Int, statusName: String, statusColor: String, note: String, isPririniaStatus: Int) {
                    super.onItemClicked(position, isNew, lastUpdateBy, this@AppointmentStatusListActivity.statusId, statusName, statusColor, this@AppointmentStatusListActivity.note ?: "", isPririniaStatus)
                    // Clicks are ignored while the progress bar is visible, so a second request
                    // cannot start while one is still pending.
                    if (progressBar?.isShown == true) {
                        return
                    }
                    activeClickStatusIndex = position
                    this@AppointmentStatusListActivity.isNewStatus = isNew
                    this@AppointmentStatusListActivity.lastUpdateBy = lastUpdateBy
                    this@AppointmentStatusListActivity.statusId = statusId
                    this@AppointmentStatusListActivity.statusName = statusName
                    this@AppointmentStatusListActivity.statusColor = statusColor
                    this@AppointmentStatusListActivity.note = note
                    this@AppointmentStatusListActivity.isPririniaStatus = isPririniaStatus
                    AzLog.logI(TAG, "lastUpdateBy: " + lastUpdateBy + " statusId: " + statusId + " statusName: " + statusName + " statusColor: " + statusColor + " note: " + note)
                    // Patients reach this point with the snapshot fields updated, but no dialog
                    // opens for them.
                    if (Constants.USER_TYPE != Constants.USER.PATIENT) {
                        // For GET_CONSULT appointments, a claim_by of 0 opens the claim dialog
                        // first. A null claim_by gives a null toInt(), which is not 0, so the
                        // claim dialog is skipped.
                        if (appointment?.is_appt_type == APPT_TYPE.GET_CONSULT.id) {
                            if (appointment?.claim_by?.toInt() == 0) {
                                showApptClaimDialog()
                                return
                            }

                            if (statusName != null) {
                                val STATUS_UNDER_REVIEW = Constants.STATUS_NAME.STATUS_UNDER_REVIEW
                                // A status whose name contains the under-review name can be
                                // changed only by the claimant. For example, when claim_by is 42
                                // and Constants.USER_ID is "42", the dialog opens; any other user
                                // sees a toast.
                                if (statusName.contains(STATUS_UNDER_REVIEW)){
                                    if (appointment?.claim_by == (Constants.USER_ID?.toLong() ?: null)) {
                                        showUpdateStatusDialog(position)
                                    } else {
                                        AppMethods.toastTablet(this@AppointmentStatusListActivity, getString(R.string.appt_claim_by_other_user))
                                    }
                                    return
                                }
                            }
                        }
                        showUpdateStatusDialog(position)
                    }
                }
            }

            appointmentStatusHeadersAdapter = AppointmentStatusHeadersAdapter(this@AppointmentStatusListActivity, allApptStatusList, businessStatusList, itemClick)
            recyclerViewStatusList?.adapter = appointmentStatusHeadersAdapter
            // Replaces the vertical LinearLayoutManager set in init with a default one, which is
            // also vertical, so the list direction is unchanged.
            recyclerViewStatusList?.layoutManager = LinearLayoutManager(this)
            AzLog.logI("size", "size: " + businessStatusList?.size)
            if (appointmentStatusHeadersAdapter != null) {
                val headersDecor = StickyRecyclerHeadersDecoration(appointmentStatusHeadersAdapter!!)
                recyclerViewStatusList?.addItemDecoration(headersDecor)
                appointmentStatusHeadersAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                    override fun onChanged() {
                        headersDecor.invalidateHeaders()
                    }
                })
            }
        } else {
            appointmentStatusHeadersAdapter?.setStatusData(allApptStatusList, businessStatusList)
            appointmentStatusHeadersAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Loads the appointment statuses from the local database.
     */
    private fun getStatusData() {
        // Fresh lists are assigned before the view-model query, so the later callbacks always have
        // non-null targets to clear and fill.
        businessStatusList = ArrayList()
        allApptStatusList = ArrayList()
        appointmentStatusViewModel?.getAppointmentStatusFromDB(apptId, appointmentLocation, appointment?.type_title ?: "")
    }

    /**
     * Rebuilds the assigned statuses from the given list and resets isDisabled to 0 on each one.
     * For example, items with business_id 5, 5 and 7 produce the map {5:[a,b], 7:[c]} and
     * separatorIds 5, 5 and 7 for the headers. A null list leaves both collections empty.
     */
    fun updateAppointmentStatus(appointmentStatusDataList: List<AppointmentStatusModel>?, locationId: Long, type_title: String?) {
        allApptStatusList?.clear()
        mapApptStatus?.clear()
        if (appointmentStatusDataList != null) {
            for (apptStatusModel in appointmentStatusDataList) {
                apptStatusModel.separatorId = apptStatusModel.business_id ?: 0L
                apptStatusModel.isDisabled = 0
                allApptStatusList?.add(apptStatusModel)
                val isIdAvailable = mapApptStatus?.containsKey(apptStatusModel.business_id ?: 0L) ?: false
                if (!isIdAvailable) {
                    mapApptStatus?.put(apptStatusModel.business_id ?: 0L, ArrayList())
                }
                mapApptStatus?.get(apptStatusModel.business_id ?: 0L)?.add(apptStatusModel)
            }
        }
        setApptStatusAdapter()
        // The query for pickable business statuses and the membership check run only for
        // non-patients. The adapter is first refreshed with just the assigned statuses.
        if (Constants.USER_TYPE != Constants.USER.PATIENT) {
            appointmentStatusViewModel?.getBusinessStatusFromDB(apptId, locationId, type_title)
            isAppointmentUser = AppointmentProcess.self.isUserAvailableInAppointment(RealmManager.self.realmInstance,  apptId, Constants.USER_ID?.toLong() ?: 0L)
        }

    }

    /**
     * Builds the selectable list. Any entry whose status_id already appears among the assigned
     * statuses gets isDisabled = 1. Duplicates are skipped through businessStatusList.contains.
     */
    fun updateAppointmentBusinessStatus(appointmentBusinessStatusList: List<AppointmentStatusModel>?) {
        businessStatusList?.clear()

        // Network triage appointments also get one wrapper per business returned by
        // getAppointmentBusinessForNetworkTriage(null). Each wrapper is disabled when an assigned
        // status has the same status_id.
        if (appointment?.is_appt_type ==  APPT_TYPE.NetworkTriage.id) {
            val appointmentBusinessList = AppointmentProcess.self.getAppointmentBusinessForNetworkTriage(null)
            if (appointmentBusinessList != null && appointmentBusinessList.size > 0) {

                for (appointmentBusinessStatusModel in appointmentBusinessList) {
                    val appointmentStatusModel = AppointmentStatusModel()
                    appointmentStatusModel.appointmentBusinessStatusModel = appointmentBusinessStatusModel
                    val model = allApptStatusList?.firstOrNull { (it.appointmentBusinessStatusModel?.status_id == appointmentBusinessStatusModel?.status_id) }
                    if (model?.appointmentBusinessStatusModel != null) {
                        appointmentStatusModel.isDisabled = 1
                    }
                    if (businessStatusList?.contains(appointmentStatusModel) == false) {
                        businessStatusList?.add(appointmentStatusModel)
                    }
                }
            }
        }

        if (appointmentBusinessStatusList != null) {
            for (statusModel in appointmentBusinessStatusList) {
                if (allApptStatusList != null) {
                    for (apptStatus in allApptStatusList!!) {
                        if (statusModel.appointmentBusinessStatusModel?.status_id == apptStatus.appointmentBusinessStatusModel?.status_id) {
                            statusModel.isDisabled = 1
                        }
                    }
                }
                // The Triage status is never offered, whatever the appointment type, because names
                // matching it case-insensitively are skipped.
                if (!common.getStringValue(statusModel.appointmentBusinessStatusModel?.status_name).equals(Constants.STATUS_NAME.STATUS_TRIAGE, ignoreCase = true)) {
                    // Network triage appointments don't offer the cancel status
                    if (appointment?.is_appt_type == APPT_TYPE.NetworkTriage.id &&
                            common.getStringValue(statusModel.appointmentBusinessStatusModel?.status_name).equals(Constants.STATUS_NAME.STATUS_CANCEL, ignoreCase = true)) {
                        continue
                    }
                    if (businessStatusList?.contains(statusModel) == false) {
                        businessStatusList?.add(statusModel)
                    }
                }
            }
        }
        setApptStatusAdapter()
    }

    /**
     * Returns the appointment id, the statuses in the login user's business group and the total
     * count of assigned statuses. The group is null when the user has no entry in the map. The
     * activity then closes with RESULT_OK.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra(Constants.INTENT_KEY.KEY_APPOINTMENT_ID, apptId)
        intent.putParcelableArrayListExtra(Constants.INTENT_KEY.KEY_APPT_STATUS, mapApptStatus?.get(loginUserData?.business_id ?: 0L))
        intent.putExtra(Constants.INTENT_KEY.KEY_APPT_STATUS_COUNT, allApptStatusList?.size ?: 0)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivCancelTop, R.id.ivCancel -> onBackPressed()
            // Both the close icons and the dialog's close button end here. The close icons leave
            // the screen through onBackPressed, so the result is always set.
            R.id.btnClose -> if (dialog != null) {
                dialog!!.dismiss()
            }

            R.id.txtCancelStatus -> {
                // Nothing happens when the online check fails, and the dialog stays open.
                if (common.isOnline(true)) {
                    dialog?.dismiss()
                    // The tag was set to the adapter position in showUpdateStatusDialog.
                    val position = v.tag as Int
                    val item = appointmentStatusHeadersAdapter?.getItem(position)
                    val size = mapApptStatus?.get(item?.business_id ?: 0L)?.size ?: 0
                    // Removal is refused when the item is the only status in its business group.
                    // For example, a group of size 1 shows the unassign alert and sends no
                    // request.
                    if (size == 1) {
                        showAlertDialog(getString(R.string.lbl_appt_status), getString(R.string.msg_appt_status_unassign))
                        return
                    }
                    progressBar?.let { showAzView(it) }
                    // values()[X.ordinal] resolves to X itself, so this is REMOVE_STATUS.
                    // setApptStatusRequest must run before callAppointmentStatus, because the send
                    // reads the body that it fills.
                    action = ApptStatusId.ACTION_STATUS.values()[ApptStatusId.ACTION_STATUS.REMOVE_STATUS.ordinal]
                    setApptStatusRequest(action)
                    callAppointmentStatus()

                }
            }

            // Switches the dialog from view mode to edit mode. The read-only note is copied into
            // the editor, and the Update/Cancel row is shown.
            R.id.txtEdit -> {
                showAzView(dialogBinding.llButtons)
                showAzView(dialogBinding.tvOptional)
                hideAzView(dialogBinding.btnClose)
                hideAzView(dialogBinding.txtEdit)
                hideAzView(dialogBinding.txtCancelStatus)
                hideAzView(dialogBinding.txtNote)
                showAzView(dialogBinding.edNote)
                dialogBinding.edNote.setText(dialogBinding.txtNote.text.toString())
                dialogBinding.edNote.isSelected = true
            }

            R.id.tvUpdate -> {

                // The typed note is saved in txtNote and tmpActiveUpdateStatus before sending, so
                // a later success can store it on the item. The checkbox is also saved into
                // isPririniaStatus.
                dialogBinding.txtNote.text = dialogBinding.edNote.text.toString()
                tmpActiveUpdateStatus = dialogBinding.edNote.text.toString()
                isPririniaStatus = if (dialogBinding.cbPririniaTriage.isChecked) 1 else 0
                // The button label decides the action. It reads "assign" only when the dialog
                // opened for a new status, which means ADD_STATUS; any other label means
                // UPDATE_STATUS.
                if (dialogBinding.tvUpdate.text.toString() == getString(R.string.assign) && common.isOnline(true)) {
                    progressBar?.let { showAzView(it) }
                    action = ApptStatusId.ACTION_STATUS.values()[ApptStatusId.ACTION_STATUS.ADD_STATUS.ordinal]
                    setApptStatusRequest(action)
                    callAppointmentStatus()
                    dialog?.dismiss()
                } else if (common.isOnline(true)) {
                    progressBar?.let { showAzView(it) }
                    action = ApptStatusId.ACTION_STATUS.values()[ApptStatusId.ACTION_STATUS.UPDATE_STATUS.ordinal]
                    setApptStatusRequest(action)
                    callAppointmentStatus()
                    dialog?.dismiss()
                }
            }

            R.id.txtCancel -> {
                // For an existing status the dialog is first put back into view mode and the
                // keyboard is hidden. The dialog is dismissed in every case.
                if (isNewStatus) {
                    dialog?.dismiss()
                } else {
                    hideAzView(dialogBinding.llButtons)
                    showAzView(dialogBinding.btnClose)
                    showAzView(dialogBinding.txtEdit)
                    showAzView(dialogBinding.txtCancelStatus)
                    hideAzView(dialogBinding.edNote)
                    showAzView(dialogBinding.txtNote)
                    hideAzView(dialogBinding.tvOptional)
                    common.hideKeyboard(this@AppointmentStatusListActivity)
                }
                dialog?.dismiss()
            }
        }
    }

    /**
     * The same bottom-up/bottom-down transition is applied on both resume and pause.
     */
    override fun onResume() {
        super.onResume()
        overridePendingTransition(R.anim.bottom_up, R.anim.bottom_down)
    }

    override fun onPause() {
        super.onPause()
        overridePendingTransition(R.anim.bottom_up, R.anim.bottom_down)
    }

    /**
     * Builds a new dialog and binding each time it is called. dialogBinding is lateinit, so
     * setApptStatusRequest and the dialog branches of onClick need this method to have run at
     * least once. A position at or beyond itemCount opens nothing.
     */
    fun showUpdateStatusDialog(position: Int) {
        val statusList = listOf(Constants.STATUS_NAME.NEEDS_PHONE_CALL, Constants.STATUS_NAME.SCHEDULE_PATIENT, Constants.STATUS_NAME.NEEDS_REFERRAL)
        if (position < (appointmentStatusHeadersAdapter?.itemCount ?: 0)) {
            val item = appointmentStatusHeadersAdapter?.getItem(position)
            // This holds the item's business_id, not a user id. It is compared with the login
            // user's business_id below.
            val userId = item?.business_id
            dialog = Dialog(this)
            dialogBinding = DialogAppointmentStatusUpdateBinding.inflate(LayoutInflater.from(this))
            dialog?.setCancelable(true)
            dialog?.setContentView(dialogBinding.root)
            val lp = WindowManager.LayoutParams()
            dialog?.window?.let {
                it.setBackgroundDrawableResource(android.R.color.transparent)
                lp.copyFrom(it.attributes)
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                it.attributes = lp
            }
            // After the window is set to full width, it is narrowed through
            // common.setDialogLandscapeMode with the factor 0.65.
            common.setDialogLandscapeMode(this, dialog!!, .65f)

            // A leading # is stripped and then put back, so "#FF8800" and "FF8800" both parse as
            // #FF8800.
            var statusColor = statusColor
            if (statusColor != null && statusColor.contains("#")) {
                statusColor = statusColor.substring(1)
            }
            (dialogBinding.statusColorView.background as GradientDrawable).setColor(Color.parseColor("#$statusColor"))
            dialogBinding.tvStatusName.text = statusName
            dialogBinding.txtNote.text = note
            // The triage checkbox appears only for Network triage appointments. It starts from the
            // stored flag, but a new status whose name is one of the three listed names starts
            // checked.
            if (appointment?.is_appt_type == APPT_TYPE.NetworkTriage.id) {
                showAzView(dialogBinding.cbPririniaTriage)
                dialogBinding.cbPririniaTriage.isChecked = isPririniaStatus == 1
                if (isNewStatus && statusList.contains(statusName)) {
                    dialogBinding.cbPririniaTriage.isChecked = true
                }
            }

            dialogBinding.btnClose.setOnClickListener(this)
            dialogBinding.txtEdit.setOnClickListener(this)
            dialogBinding.txtCancel.setOnClickListener(this)
            dialogBinding.tvUpdate.setOnClickListener(this)
            dialogBinding.txtCancelStatus.setOnClickListener(this)
            dialogBinding.txtCancelStatus.setTag(position)
            // Toggling the checkbox while the dialog is in view mode clicks Edit, which switches
            // to edit mode so the change can be sent with Update.
            dialogBinding.cbPririniaTriage.setOnCheckedChangeListener { _, _ ->
                if (dialogBinding.txtEdit.visibility == View.VISIBLE) {
                    dialogBinding.txtEdit.performClick()
                }
            }
            // The visibility chain is checked in order, and only the first match applies. Patients
            // get read-only controls. New statuses open in edit mode with the "assign" label.
            // Users who are neither the last updater nor in the item's business lose edit and
            // remove. Cancel, Completed, Triage, internal-review and under-review statuses keep
            // edit but lose remove. Any other status keeps both.
            if (Constants.USER_TYPE === Constants.USER.PATIENT) {
                hideAzView(dialogBinding.txtCancelStatus)
                hideAzView(dialogBinding.txtEdit)
            } else if (isNewStatus) {
                hideAzView(dialogBinding.txtNote)
                showAzView(dialogBinding.edNote)
                hideAzView(dialogBinding.txtEdit)
                hideAzView(dialogBinding.txtCancelStatus)
                showAzView(dialogBinding.tvOptional)
                hideAzView(dialogBinding.btnClose)
                showAzView(dialogBinding.llButtons)
                dialogBinding.tvUpdate.text = getString(R.string.assign)
            } else if (lastUpdateBy != Constants.USER_ID && !((userId ?: 0L) > 0L && userId == loginUserData?.business_id)) {
                hideAzView(dialogBinding.txtCancelStatus)
                hideAzView(dialogBinding.txtEdit)
            } else if (statusName.equals(Constants.STATUS_NAME.STATUS_CANCEL, ignoreCase = true) || statusName.equals(Constants.STATUS_NAME.STATUS_COMPLETED, ignoreCase = true) || statusName.equals(Constants.STATUS_NAME.STATUS_TRIAGE, ignoreCase = true) || statusName.equals(Constants.STATUS_NAME.STATUS_FOR_INTERNAL_REVIEW, ignoreCase = true) || statusName.equals(Constants.STATUS_NAME.STATUS_UNDER_REVIEW, ignoreCase = true)) {
                hideAzView(dialogBinding.txtCancelStatus)
            } else {

                showAzView(dialogBinding.txtCancelStatus)
                showAzView(dialogBinding.txtEdit)
            }
            dialog?.show()

        }
    }

    /**
     * Sends the prepared appointment status request to the server.
     */
    private fun callAppointmentStatus() {
        // Combines the common API parameters with the device token and appointment id from
        // apptStatusId. The single status entry is serialized by Gson into a JSONArray, for
        // example [{"id":"12","action":"…","note":"…"}]. When JSON parsing fails, the exception is
        // logged and an empty array is sent.
        val commonRequestParam = HashMap<String, Any>()
        commonRequestParam.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        commonRequestParam["devicetoken"] = apptStatusId?.devicetoken ?: ""
        commonRequestParam["appointment_id"] = apptStatusId?.appointment_id ?: ""
        val gson = Gson()
        val jsonIncident: JSONArray? = try {
            JSONArray(gson.toJson(apptStatusIdList))
        } catch (e: JSONException) {
            common.showExceptionLog(e)
            null
        }

        commonRequestParam["appointment_status_ids"] = jsonIncident ?: JSONArray()
        appointmentStatusViewModel?.callAppointmentStatus(commonRequestParam)
    }

    /**
     * Sends the current user id as claim_by for this appointment. The reply is handled in
     * parseApptClaimed.
     */
    private fun callAppointmentClaim() {
        val params = HashMap<String, Any>()
        val commonParam = RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL)
        params.putAll(commonParam)
        params["claim_by"] = Constants.USER_ID ?: ""
        params["appointment_id"] = apptId.toString()
        appointmentStatusViewModel?.callAppointmentClaim(params)
    }

    /**
     * @param action status action to put into the request sent by the Api.
     */
    private fun setApptStatusRequest(action: ApptStatusId.ACTION_STATUS?) {
        // Reads the note and checkbox from dialogBinding, so a dialog must have been shown. The
        // status id comes from the click snapshot, and the action is sent as its value converted
        // to a string. is_pririnia_triage is set only for Network triage appointments.
        apptStatusIdList?.clear()
        val cAuth = AppMethods.createAuthKey()
        val appointmentStatusId = AppointmentStatusId()
        appointmentStatusId.id = statusId.toString()
        appointmentStatusId.action = action?.value.toString()
        appointmentStatusId.note = dialogBinding.edNote.text.toString()
        if (appointment?.is_appt_type == APPT_TYPE.NetworkTriage.id) {
            val is_pririnia_status = if (dialogBinding.cbPririniaTriage.isChecked) 1 else 0
            AzLog.logI(TAG, "setApptStatusRequest - _is_pririnia_status $is_pririnia_status")
            appointmentStatusId.is_pririnia_triage =  is_pririnia_status
        }
        apptStatusIdList?.add(appointmentStatusId)
        apptStatusId?.let {
            it.appointment_status_ids = apptStatusIdList
            it.devicetype = "1"
            it.sessuserid = Constants.USER_ID
            it.user_id = Constants.USER_ID
            it.authkey = cAuth
            it.appointment_id = apptId.toString()
            it.devicetoken = common.deviceId
        }
    }

    /**
     * @param visible visibility of the progress bar.
     */
    fun progressbarVisibility(visible: Int) {
        // Expects a View visibility constant, such as View.VISIBLE or View.GONE.
        progressBar?.visibility = visible
    }

    private fun showApptClaimDialog() {
        val dialogs = AppDialogs(this)
        // Only appointment members get a Cancel button and a Claim button that starts the claim
        // request. Other users see a single OK button that just closes the dialog.
        if (isAppointmentUser) {
            dialogs.setOnDialogNegativeButtonClickListener(getString(R.string.cancel), object : AppDialogs.OnDialogNegativeButtonClickListener {
                override fun onNegativeButtonClick(dialogInterface: DialogInterface, which: Int) {
                    dialogInterface.dismiss()
                }
            })
        }
        dialogs.setOnDialogPositiveButtonClickListener(getString(if (isAppointmentUser) R.string.alert_btn_claim else R.string.ok), object : AppDialogs.OnDialogPositiveButtonClickListener {
            override fun onPositiveButtonClick(dialogInterface: DialogInterface, which: Int) {
                dialogInterface.dismiss()
                if (isAppointmentUser) {
                    progressBar?.let { showAzView(it) }
                    callAppointmentClaim()
                }
            }
        })
        dialogs.showAlertDialog(getString(R.string.appointment_claim), getString(R.string.appt_not_claim_by_other_user), false)
    }

    /**
     * Nothing is done unless the serialized JSON contains the text "message" somewhere. A status
     * of "1" counts as success. In that case the item at activeClickStatusIndex is updated with
     * the saved note, the triage flag, the current user, the location and a UTC timestamp. It is
     * then stored according to the action. When the status is not yet stored locally, the item is
     * always inserted as new. In every case with a message, the statuses are reloaded from the
     * database. Exceptions are logged.
     */
    fun parseJsonResponseAddApptStatus(jsonObject: JSONObject) {
        try {
            val jsonText = jsonObject.toString()
            if (jsonText.contains("message")) {
                val msg = jsonObject.optString("message")
                val STATUS_CODE = "1"
                if (jsonObject.optString("status") == STATUS_CODE) {
                    AppMethods.toastTablet(this, msg)
                    val appointmentStatus = appointmentStatusViewModel?.isApptStatusExists(statusId, apptId) ?: false
                    val c = common.currentTimestamp
                    val currentDate = common.timestampToDate(c, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS, "UTC")
                    val appointmentStatusModel =  appointmentStatusHeadersAdapter?.getItem(activeClickStatusIndex)
                    appointmentStatusModel?.status_note = tmpActiveUpdateStatus
                    appointmentStatusModel?.is_pririnia_triage = isPririniaStatus
                    appointmentStatusModel?.last_update_by = Constants.USER_ID
                    appointmentStatusModel?.location_id = appointmentLocation
                    appointmentStatusModel?.updated_at = currentDate

                    if (appointmentStatus) {
                        when (action) {
                            // An existing local status is updated in place with the new note.
                            ApptStatusId.ACTION_STATUS.UPDATE_STATUS -> {
                                //update appointment status
                                appointmentStatusViewModel?.updateApptStatusNote(RealmManager.self.realmInstance, appointmentStatusModel, apptId)
                            }

                            // Removes the local status record for this appointment.
                            ApptStatusId.ACTION_STATUS.REMOVE_STATUS -> {
                                //delete appointment status
                                appointmentStatusViewModel?.deleteApptStatus(appointmentStatusModel, apptId)
                            }

                            ApptStatusId.ACTION_STATUS.ADD_STATUS -> {
                                // An added status is stamped with a creation time and the login
                                // user's business, then saved both as an appointment status and as
                                // a business status.
                                appointmentStatusModel?.created_at = currentDate
                                appointmentStatusModel?.business_id = loginUserData?.business_id
                                appointmentStatusViewModel?.insertOrUpdateApptStatus(appointmentStatusModel, apptId)
                                appointmentStatusViewModel?.insertOrUpdateBusinessStatus(RealmManager.self.realmInstance, appointmentStatusModel)
                            }

                            null -> {}
                        }
                    } else {
                        //add appointment status
                        appointmentStatusModel?.created_at = currentDate
                        // This branch covers statuses not yet stored locally. Whatever the action,
                        // they are saved as new with the same stamping as ADD_STATUS.
                        appointmentStatusModel?.business_id = loginUserData?.business_id
                        appointmentStatusViewModel?.insertOrUpdateApptStatus(appointmentStatusModel, apptId)
                        appointmentStatusViewModel?.insertOrUpdateBusinessStatus(RealmManager.self.realmInstance, appointmentStatusModel)
                    }
                } else if (!common.isStringEmptyOrNull(msg)) {
                    showAlertDialog(getString(R.string.lbl_alert), msg)
                }
                appointmentStatusViewModel?.getAppointmentStatusFromDB(apptId, appointmentLocation, appointment?.type_title)
            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
    }

    /**
     * A null response is ignored. The server message is shown as a toast whatever the status. Only
     * the success code updates claim_by, both on the in-memory appointment and through the view
     * model.
     */
    fun parseApptClaimed(jObjResponse: JSONObject?) {
        if (jObjResponse != null) {
            try {
                val status = jObjResponse.optInt("status")
                val message = jObjResponse.optString("message")
                AppMethods.toastTablet(this, message)
                if (status == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                    appointment?.claim_by = Constants.USER_ID?.toLong()
                    appointmentStatusViewModel?.updateApptClaimBy(apptId)
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
        }
    }

    /**
     * Shows a dialog with only a title and a message. The false flag is passed on to
     * AppDialogs.showAlertDialog.
     */
    private fun showAlertDialog(title: String, msg: String) {
        val dialogs = AppDialogs(this)
        dialogs.showAlertDialog(title, msg, false)
    }
}
