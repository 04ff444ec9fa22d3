/*
 * Shows one patient's vaccine doses for one disease in a list with sticky headers, and lets the
 * user manage the vaccine card photos and documents that serve as immunity evidence. Intent extras
 * and the shared VaxigoUtility lists give the patient, the disease and the dose data. Requests go
 * through VaxigoDoseViewModel, and its LiveData observers route each reply by request tag to the
 * list, the document dialog or the error and retry views. Push broadcasts and the static companion
 * state can start a reload when a vaccine update arrives. On back, the screen returns the ids,
 * dose count and disease type to its caller.
 */
package com.pririnia.main.vaxigo

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pririnia.R
import com.pririnia.databinding.ActivityVaxigoDoseListBinding
import com.pririnia.databinding.DialogVaxigoImmunityBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.removeQueryParam
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.other.FullScreenImageActivity
import com.pririnia.main.thread.PDFViewActivity
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.main.vaxigo.adapter.VaxigoDoseHeadersAdapter
import com.pririnia.main.vaxigo.model.GetDiseaseDosesData
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.main.vaxigo.model.VaxigoDoseData
import com.pririnia.permission.AzResultLocal
import com.pririnia.permission.FileResult
import com.pririnia.permission.PhotoPickerBottomSheet
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility
import com.pririnia.view.BottomSheetView
import com.pririnia.view.recyclerview.stickyrecycleview.StickyRecyclerHeadersDecoration

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

import kotlin.coroutines.CoroutineContext

/**
 * Runs its coroutines on the main thread, bound to job. The same onClick handles the photo row,
 * the info header and the retry button.
 */
class VaxigoDoseListActivity : BaseActivity(), View.OnClickListener, CoroutineScope {
    lateinit var binding: ActivityVaxigoDoseListBinding
    /**
     * This tag is used for logging and also to build the tag of the photo picker sheet.
     */
    private val TAG = "VaxigoDoseListActivity"
    private var mContext: Context? = null
    /**
     * This decoration is kept so that onConfigurationChanged can remove it before a new one is
     * added; otherwise two header decorations would draw on the list.
     */
    var headersDecor: StickyRecyclerHeadersDecoration? = null
    /**
     * This is the shared singleton holding the patient list, dose data, vaccines and location
     * groups. The screen reads these lists and clears the dose data in onDestroy.
     */
    var vaxigoUtility: VaxigoUtility? = null
    private var vaxigoDoseHeadersAdapter: VaxigoDoseHeadersAdapter? = null
    /**
     * This id comes from the "disease_id" extra and is sent as "" when missing. Upload and status
     * calls parse it with toLong, so it must be numeric there.
     */
    var diseaseId: String? = null
    /**
     * A new sheet is created on each setVaccineData call. callDoseList and onBackPressed close it
     * first when it is visible.
     */
    var bottomsheetDialog: BottomSheetView? = null
    var diseaseData: PatientDiseaseDetailData.Disease? = null

    /**
     * This state is held outside any instance. A message stored while the screen is not resumed is
     * acted on in onResume through isVaccineUpdate.
     */
    companion object {
        /**
         * The setter is renamed on the JVM because the generated setJObjMessage setter would clash
         * with the explicit setJObjMessage function below.
         */
        @set:JvmName("jObjMessageSet")
        var jObjMessage: JSONObject? = null
        /**
         * The setter is renamed for the same reason, to avoid a clash with setVaccineUpdate.
         */
        @set:JvmName("vaccineUpdateSet")
        var isVaccineUpdate = false

        fun setJObjMessage(jObjMessage: JSONObject?) { this.jObjMessage = jObjMessage }

        fun setVaccineUpdate(isVaccineUpdate: Boolean) { this.isVaccineUpdate = isVaccineUpdate }
    }

    /**
     * Set when a vaccine push is not for this patient and disease, or arrives offline.
     * onBackPressed then returns the push's ids with this flag.
     */
    private var isUpdateDoseOtherUser = false
    /**
     * Set only when a push matched this patient and disease and a reload started. onBackPressed
     * then also returns the dose count and disease type.
     */
    private var isDoseUpdateOnCurrentUser = false
    /**
     * Created in onCreate and cancelled in onDestroy, which also cancels any download still
     * running in launch.
     */
    private lateinit var job: Job
    /**
     * Main plus job, so launch blocks start on the main thread. Blocking work has to switch
     * dispatcher, as downloadFile does with IO.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    private var patientData: PatientDiseaseDetailData.Patient? = null
    /**
     * Stays -1 when the caller sends no appointment id. The value is handed to the adapter
     * unchanged.
     */
    private var apptId: Long = -1
    private var diseaseName: String? = null
    private var diseaseDescription: String? = null
    /**
     * Set only when the patient index is valid. Its ordinal goes back to the caller in
     * onBackPressed, or null when it was never set.
     */
    private var diseasesType: Constants.DISEASES_TYPE? = null
    /**
     * The package insert path shown for the custom vaccine info sheet.
     */
    private var visPath: String? = null
    private var messageReceiveBroadcastReceiver: BroadcastReceiver? = null
    val vaxigoDoseViewModel: VaxigoDoseViewModel by viewModels()
    /**
     * Rebuilt on every showDialogCustom. It is dismissed when the immunity status reply arrives.
     */
    var immunityStatusDialog: Dialog? = null
    /**
     * Valid only after showDialogCustom has run at least once.
     */
    private lateinit var dialogBinding: DialogVaxigoImmunityBinding
    private var selectImageUtility: SelectImageUtility? = null
    /**
     * The file picked last in the photo sheet. Save needs its fullPath to be non-empty.
     */
    var messageAttachmentData: AttachmentModel? = null
    /**
     * Null until the document dialog has been opened. After that, updateVaccineCardsCount uses its
     * item count instead of diseaseData.
     */
    private var imageAdapter: ImmunityStatusImageAdapter? = null
    /**
     * The cache file of the PDF being opened. downloadFile writes to this field, not to its
     * localPath argument.
     */
    var localFilePath: File? = null
    /**
     * The last file that downloaded successfully. downloadFile will not delete a stale file with
     * the same name as this one.
     */
    var prevLocalFilePath: File? = null
    /**
     * The row whose document delete is waiting for the server reply.
     */
    private var deleteDocAtPos: Int? = null

    /**
     * Handed to the adapter, which launches the patient edit screen. On RESULT_OK the returned
     * patient is accepted only when its user_id is above 0 and the mother's first name is set.
     */
    private val patientEditResult: ActivityResultLauncher<Intent> = this.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        try {
            if (result != null && result.resultCode == RESULT_OK && result?.data != null && result?.data!!.hasExtra(
                    Constants.INTENT_KEY.PATIENT_DATA
                )) {
                val patientInfo = result?.data!!.getParcelableExtra<PatientDiseaseDetailData.Patient?>(
                    Constants.INTENT_KEY.PATIENT_DATA
                )
                if (patientInfo != null && (patientInfo?.user_id
                        ?: 0) > 0 && !common.isStringEmpty(
                        patientInfo?.motherFirstname
                    )
                ) {
                    patientData = patientInfo

                    // isUpdated becomes true when any of the five fields is empty. For example, an
                    // empty dob makes it true and the adapter is told the patient data is
                    // incomplete. setDoseAdapter applies the same rule.
                    var isUpdated = false
                    if (common.isStringEmpty(patientData?.first_name) || common.isStringEmpty(
                            patientData?.last_name
                        )
                        || common.isStringEmpty(patientData?.dob) || common.isStringEmpty(
                            patientData?.motherFirstname
                        )
                        || common.isStringEmpty(patientData?.motherMaidenname)
                    ) isUpdated = true
                    vaxigoDoseHeadersAdapter?.isUserDataEmpty = isUpdated
                    vaxigoDoseHeadersAdapter?.patientData = patientData
                }
            }
        }catch (ex:Exception){
            common.showExceptionLog(ex)
            AppMethods.toastTablet(this, getString(R.string.msg_something_wrong_try_again))
        }
    }
    /**
     * Any OK result from the vaccine edit screen reloads the whole dose list from the server.
     */
    private val vaccineUpdateResult: ActivityResultLauncher<Intent> = this.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result?.resultCode == RESULT_OK) {
            callDoseList()
        }
    }

    /**
     * The order matters: the binding is set before init touches views, job exists before any
     * coroutine, and process sends the first request only after the observers and listeners are in
     * place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVaxigoDoseListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        job = Job()
        init()
        setListener()
        process()
    }

    /**
     * Reads the extras, picks the patient from the shared list, sets up the toolbar and builds the
     * push receiver. The receiver is registered in onResume, not here.
     */
    fun init() {
        mContext = this
        // The observers are attached before process sends the first dose list request.
        initObservers()

        diseaseId = intent.getStringExtra("disease_id")
        diseaseName = intent.getStringExtra(Constants.INTENT_KEY.DISEASE_NAME)
        apptId = intent.getLongExtra(Constants.INTENT_KEY.APPT_ID, -1)
        diseaseDescription = intent.getStringExtra(Constants.INTENT_KEY.DISEASE_DETAIL)
        diseaseData = intent.getParcelableExtra(Constants.INTENT_KEY.DISEASE_DATA)

        vaxigoUtility = VaxigoUtility.self
        // The position defaults to 0. The patient is taken only when it is a valid index. For
        // example, with 3 patients and position 3 the block is skipped, patientData stays null,
        // and requests use user id 0.
        val patientListPosition = intent.getIntExtra(Constants.INTENT_KEY.PATIENT_LIST_POSITION, 0)
        if ((vaxigoUtility?.patientArrayList?.size ?: 0) > patientListPosition) {
            patientData = vaxigoUtility?.patientArrayList!![patientListPosition]
            visPath = intent.getStringExtra("vis_path")
            // The caller sends the disease type as an enum ordinal, and it is turned back into the
            // enum here.
            diseasesType = Constants.DISEASES_TYPE.values()[intent.getIntExtra(
                Constants.INTENT_KEY.DISEASE_TYPE, -1
            )]
        }

        // Set action bar
        binding.tvHeaderTitle.showAzView()
        binding.includetoolbar.llToolbarSubTitle.showAzView()
        binding.includetoolbar.tvToolbarSubtitle.hideAzView()
        common.setAppActionBar(
            this@VaxigoDoseListActivity,
            binding.includetoolbar.toolbar,
            true,
            getString(R.string.vaxigo_detail)
        )

        // Only reacts to VACCINE events with a non-empty body. The body is stored in the
        // companion, so onBackPressed can read its ids later.
        messageReceiveBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val jsonObj = intent.getStringExtra(Constants.KEY_PUSH_MESSAGE)
                val eventType = intent.getStringExtra(Constants.KEY_EVENT_TYPE)
                if (jsonObj?.isNotEmpty() == true && eventType == Constants.NOTIFICATION_MESSAGE_TYPE.VACCINE) {
                    try {
                        // If the text is not valid JSON, the constructor throws before the
                        // assignment, so the earlier jObjMessage is kept and only the log is
                        // written.
                        jObjMessage = JSONObject(jsonObj ?: "")
                        checkPatientId()
                    } catch (e: JSONException) {
                        common.showExceptionLog(e)
                    }
                }
            }
        }
    }

    /**
     * Each event first hides the progress bar and the swipe spinner. Success events hide the retry
     * view, while error and timeout events show it. setRetryViewVisibility still leaves it hidden
     * whenever dose data exists.
     */
    private fun initObservers() {
        vaxigoDoseViewModel.responseReqTag.observe(this) {
            if (it != null && !common.isStringEmpty(it)) {
                binding.progressBar.hideAzView()
                dismissSwipe()
                setRetryViewVisibility(false)
                when (it) {
                    // Binds the shared dose, vaccine and location lists to the list, creating the
                    // adapter on the first reply.
                    Constants.REQUEST_QUEUE_TAG.DOSE_LIST -> setDoseAdapter()
                    Constants.REQUEST_QUEUE_TAG.IMMUNITY_STATUS_FILE_UPLOAD -> {
                        // callVaccineImmunityFileUpload handed diseaseData to the view model
                        // before the call, so the copy read back here carries the new document
                        // list for the dialog and the badge.
                        diseaseData = vaxigoDoseViewModel.diseaseData
                        imageAdapter?.setImageListadd(diseaseData?.documents)
                        imageAdapter?.notifyDataSetChanged()
                        updateVaccineCardsCount()
                    }

                    Constants.REQUEST_QUEUE_TAG.IMMUNITY_STATUS_FILE_DELETE -> {
                        // The position was saved when the delete was requested. It is cleared
                        // after removal so a later event cannot remove a second row. A delete that
                        // the server refused removes nothing.
                        deleteDocAtPos?.takeIf { vaxigoDoseViewModel.isFileDeleted }?.let {
                            imageAdapter?.imageList?.removeAt(it)
                            imageAdapter?.notifyDataSetChanged()
                            deleteDocAtPos = null
                        }
                        updateVaccineCardsCount()
                    }

                    // Takes the updated status from the view model and closes the document dialog.
                    Constants.REQUEST_QUEUE_TAG.IMMUNITY_STATUS_FILE_STATUS -> {
                        diseaseData = vaxigoDoseViewModel.diseaseData
                        immunityStatusDialog?.dismiss()
                    }
                }
            }
        }
        // Shows a message sent by the server as a toast. Because it is treated as a non-error
        // reply, the retry view is hidden.
        vaxigoDoseViewModel.responseMessage.observe(this) {
            if (!common.isStringEmpty(it) && it != null) {
                binding.progressBar.hideAzView()
                dismissSwipe()
                setRetryViewVisibility(false)
                AppMethods.toastTablet(this, it)
            }
        }

        // Error text from the request, shown as is, with the retry view offered.
        vaxigoDoseViewModel.errorMsg.observe(this) {
            if (!common.isStringEmpty(it)) {
                binding.progressBar.hideAzView()
                dismissSwipe()
                setRetryViewVisibility(true)
                AppMethods.toastTablet(this, it)
            }
        }

        // Any value here means a failure without usable text, so a generic message is shown.
        vaxigoDoseViewModel.errorToast.observe(this) {
            if (it != null) {
                binding.progressBar.hideAzView()
                dismissSwipe()
                setRetryViewVisibility(true)
                AppMethods.toastTablet(this, getString(R.string.msg_something_wrong_try_again))
            }
        }

        // A timeout shows its own message and offers retry, like the other failures.
        vaxigoDoseViewModel.isTimeOut.observe(this) {
            if (it != null) {
                binding.progressBar.hideAzView()
                dismissSwipe()
                setRetryViewVisibility(true)
                AppMethods.toastTablet(this, getString(R.string.msg_connection_timeout))
            }
        }
    }

    /**
     * Pulling to refresh reloads only when online and no load is already in progress. Otherwise
     * the spinner is stopped at once, so it never hangs.
     */
    private fun setListener() {
        binding.llAttachPhotoVaccineCard.setOnClickListener(this)
        binding.swipeRefreshLayout.setOnRefreshListener {
            if (common.isOnline(false) && !binding.progressBar.isShown) {
                setRetryViewVisibility(false)
                callDoseList()
            } else
                dismissSwipe()
        }
        binding.layoutVaccineInfo.rlHeader.setOnClickListener(this)

        binding.layoutRetry.btnRetry.setOnClickListener(this)
    }

    /**
     * Setting isDoseUpdate here means onBackPressed takes its OK branch with the dose count unless
     * the view model clears the flag.
     */
    private fun process() {
        vaxigoDoseViewModel.isDoseUpdate = true
        // The span covers the label plus the colon. For example, a 7-character label gives a span
        // of 0 to 8, so only the disease name after the space keeps the default colour.
        val title = getString(R.string.diseaseNonTravel).uppercase() + ": " + diseaseName?.uppercase()
        val styledTitle: Spannable = SpannableStringBuilder(title)
        styledTitle.setSpan(
            ForegroundColorSpan(
                ActivityCompat.getColor(
                    this,
                    R.color.theme_orange
                )
            ), 0, getString(R.string.diseaseNonTravel).length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvHeaderTitle.text = styledTitle

        if (!common.isStringEmpty(diseaseDescription)) {
            binding.tvHeaderDescription.text = diseaseDescription
            binding.tvHeaderDescription.visibility = View.VISIBLE
        } else {
            binding.tvHeaderDescription.visibility = View.GONE
        }

        // When offline, no request is sent and the retry view is shown instead.
        if (common.isOnline(true)) {
            binding.progressBar.showAzView()
            callDoseList()
        } else {
            dismissSwipe()
            setRetryViewVisibility(true)
        }
        // At this point imageAdapter is still null, so the badge falls back to the documents in
        // the disease data from the intent.
        updateVaccineCardsCount()
    }


    /**
     * Chooses one of three cases. Once the dialog adapter exists, its count is shown, even 0.
     * Before that, a document list of size 2 shows "2". With no documents the badge is hidden.
     */
    private fun updateVaccineCardsCount() {
        if (this.imageAdapter != null && imageAdapter?.getItemCount() ?: 0 >= 0) {
            val count = imageAdapter!!.getItemCount()
            binding.tvUnreadCountPhotos.text = count.toString()
            binding.tvUnreadCountPhotos.showAzView()

        } else if ((diseaseData?.documents?.size ?: 0) > 0) {
            binding.tvUnreadCountPhotos.text = (diseaseData?.documents?.size ?: 0).toString()
            binding.tvUnreadCountPhotos.showAzView()
        } else {
            binding.tvUnreadCountPhotos.hideAzView()
        }
    }

    /**
     * Removing the old decoration and dropping the adapter makes setDoseAdapter build a fresh
     * adapter, layout manager and decoration for the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (headersDecor != null)
            binding.recyclerViewDoseList.removeItemDecoration(headersDecor!!)

        vaxigoDoseHeadersAdapter = null
        setDoseAdapter()
    }

    /**
     * Closes an open info sheet first, then asks for the doses. User id 0 and an empty disease id
     * are sent when they are unknown.
     */
    private fun callDoseList() {
        if (bottomsheetDialog?.isVisible == true) bottomsheetDialog?.onBackPressCall()
        vaxigoDoseViewModel.callDoseList(patientData?.user_id ?: 0, diseaseId ?: "")
    }

    /**
     * Unregistering before registering keeps the receiver registered once across repeated resumes.
     * An unregister that fails is only logged.
     */
    override fun onResume() {
        if (messageReceiveBroadcastReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(this)
                    .unregisterReceiver(messageReceiveBroadcastReceiver!!)
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(
                    messageReceiveBroadcastReceiver!!,
                    IntentFilter(Constants.PUSH_ACTION.VACCINE_UPDATE.pushKeyName)
                )
        }
        // A vaccine update flagged while the screen was in the background is checked here.
        // checkPatientId clears the flag only when it starts a reload.
        if (isVaccineUpdate) checkPatientId()
        super.onResume()
    }

    /**
     * Plays the reverse slide animation to match the one set in onCreate.
     */
    override fun onPause() {
        super.onPause()
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
    }

    /**
     * Cancels downloads first. Clearing the shared dose data stops the next screen from showing
     * this patient's doses, and the receiver is removed.
     */
    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
        vaxigoUtility?.arrayListVaxigoDoseData?.clear()
        if (messageReceiveBroadcastReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(
                messageReceiveBroadcastReceiver!!
            )
    }

    /**
     * Taps are ignored with a wait message while a load is shown, so requests do not overlap.
     */
    override fun onClick(view: View) {
        if (binding.progressBar.isShown) {
            AppMethods.toastTablet(this@VaxigoDoseListActivity, getString(R.string.msg_sync_plz_wait))
            return
        }
        when (view.id) {
            R.id.llAttachPhotoVaccineCard -> {
                // At least one dose must already have saved details
                var isEmpty = false
                if ((vaxigoUtility?.arrayListVaxigoDoses?.size ?: 0) > 0) {
                    for (dose in vaxigoUtility?.arrayListVaxigoDoses!!) {
                        if (!common.isStringEmpty(dose.detail?.id)) {
                            isEmpty = false
                            break
                        } else isEmpty = true
                    }
                } else {
                    isEmpty = true
                }
                if (isEmpty) {
                    AppMethods.toastTablet(
                        this@VaxigoDoseListActivity,
                        getString(R.string.toast_msg_enter_vaccine_details)
                    )
                    return
                }
                showDialogCustom(this@VaxigoDoseListActivity)
            }

            // Retry works only when online; it shows progress and reloads.
            R.id.btnRetry -> if (common.isOnline(true)) {
                binding.progressBar.showAzView()
                setRetryViewVisibility(false)
                callDoseList()
            }
        }
    }

    /**
     * Does nothing while the shared dose list is non-empty. So the retry view appears only when
     * that list is null or empty.
     */
    private fun setRetryViewVisibility(isRetry: Boolean) {
        if (vaxigoUtility?.arrayListVaxigoDoseData != null) if (vaxigoUtility?.arrayListVaxigoDoseData?.isEmpty() != true) return
        binding.layoutRetry.rlRetry.visibility =
            if (isRetry) View.VISIBLE else View.GONE
    }

    /**
     * Reloads only when the push names exactly one patient equal to this patient's user_id, the
     * same disease, and the device is online. For example, "12,15" sets the other-user flag
     * instead. A push missing either id also sets that flag.
     */
    private fun checkPatientId() {
        try {
            if (!common.isStringEmpty(jObjMessage?.optString("patient_id")) && !common.isStringEmpty(
                    jObjMessage?.optString("disease_id")
                )
            ) {
                val patientIds = jObjMessage?.optString("patient_id")?.split(",".toRegex())
                    ?.dropLastWhile { it.isEmpty() }
                if (!(patientIds?.size == 1 && patientData?.user_id == jObjMessage?.optLong("patient_id")) || diseaseId != jObjMessage?.optString(
                        "disease_id"
                    ) || !common.isOnline(true)
                ) {
                    isUpdateDoseOtherUser = true
                    return
                }
                // Update vaccine
                binding.progressBar.showAzView()
                isDoseUpdateOnCurrentUser = true
                isVaccineUpdate = false
                callDoseList()
            } else {
                isUpdateDoseOtherUser = true
            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
    }


    /**
     * The first call builds the adapter, layout manager and sticky header decoration. Later calls
     * only push the new shared lists and notify. Afterwards the patient completeness flag is
     * recomputed either way.
     */
    private fun setDoseAdapter() {
        try {
            if (vaxigoDoseHeadersAdapter == null) {
                // A DoseListDoseAdapter is stored in the VaxigoDoseHeadersAdapter field. It
                // receives both launchers so its rows can open the patient and vaccine edit
                // screens with results.
                vaxigoDoseHeadersAdapter = DoseListDoseAdapter(
                    this@VaxigoDoseListActivity,
                    vaxigoUtility?.arrayListVaxigoDoseData ?: ArrayList<VaxigoDoseData>(),
                    vaxigoUtility?.arrayListVaccine ?: ArrayList(), vaxigoUtility?.arrayListLocationGroup ?: ArrayList(),
                    patientData?.user_id ?: 0, diseaseId ?: "", diseaseName ?: "",
                    patientEditResult, vaccineUpdateResult
                )
                binding.recyclerViewDoseList.layoutManager = LinearLayoutManager(this)

                binding.recyclerViewDoseList.adapter = vaxigoDoseHeadersAdapter
                headersDecor = StickyRecyclerHeadersDecoration(vaxigoDoseHeadersAdapter!!)
                binding.recyclerViewDoseList.addItemDecoration(headersDecor!!)
                vaxigoDoseHeadersAdapter?.setApptId(apptId)

                // Sticky headers are cached by the decoration, so a full data change must
                // invalidate them or the old headers would stay drawn.
                vaxigoDoseHeadersAdapter?.registerAdapterDataObserver(object :
                    RecyclerView.AdapterDataObserver() {
                    override fun onChanged() {
                        headersDecor?.invalidateHeaders()
                    }
                })
            } else {
                vaxigoDoseHeadersAdapter?.setDose(vaxigoUtility?.arrayListVaxigoDoseData ?: ArrayList<VaxigoDoseData>())
                vaxigoDoseHeadersAdapter?.setVaccine(
                    vaxigoUtility?.arrayListVaccine ?: ArrayList(),
                    vaxigoUtility?.arrayListLocationGroup
                )
                vaxigoDoseHeadersAdapter?.notifyDataSetChanged()
            }
            binding.progressBar.hideAzView()
            dismissSwipe()

            // The same five-field rule as in patientEditResult: any empty field marks the patient
            // data as incomplete for the adapter.
            var isUpdated = false
            if (common.isStringEmpty(patientData?.first_name) || common.isStringEmpty(
                    patientData?.last_name
                )
                || common.isStringEmpty(patientData?.dob) || common.isStringEmpty(
                    patientData?.motherFirstname
                )
                || common.isStringEmpty(patientData?.motherMaidenname)
            ) isUpdated = true
            vaxigoDoseHeadersAdapter?.isUserDataEmpty = isUpdated
            vaxigoDoseHeadersAdapter?.patientData = patientData

        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
    }

    /**
     * On confirm it clears the vaccination of the dose's detail id, sending "" when the dose or
     * detail is null. When offline, the dialog closes and nothing is sent.
     */
    internal fun showClearInfoDialog(message: String, dose: GetDiseaseDosesData.Dose?) {
        val dialogs = AppDialogs(this)
        dialogs.setOnDialogPositiveButtonClickListener(getResources().getString(R.string.lbl_confirm),
            object : AppDialogs.OnDialogPositiveButtonClickListener {
                override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                    if (common.isOnline(true)) {
                        binding.progressBar.showAzView()
                        vaxigoDoseViewModel.callClearVaccinationApi(
                            patientData?.user_id ?: 0,
                            dose?.detail?.id ?: "",
                            diseaseId ?: ""
                        )
                    }
                }
            })
        dialogs.setOnDialogNegativeButtonClickListener(getResources().getString(R.string.close),
            object : AppDialogs.OnDialogNegativeButtonClickListener {
                override fun onNegativeButtonClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                }
            })
        // The last argument is false, and it is passed straight to AppDialogs.showAlertDialog.
        dialogs.showAlertDialog(getString(R.string.clear_vaccination_info), message, false)
    }

    /**
     * Stops the swipe spinner only if it is running.
     */
    private fun dismissSwipe() {
        if (binding.swipeRefreshLayout.isRefreshing)
            binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * An open info sheet is closed first and the screen stays. Otherwise the result depends on the
     * push flags, then on isDoseUpdate.
     */
    override fun onBackPressed() {
        if (bottomsheetDialog?.isVisible == true) bottomsheetDialog?.onBackPressCall()
        else {
            val returnIntent = Intent()
            // In the push case, the ids come from the push message, not from this screen. The dose
            // count and type are added only when this patient was reloaded.
            if (isDoseUpdateOnCurrentUser || isUpdateDoseOtherUser) {
                returnIntent.putExtra(Constants.INTENT_KEY.DISEASES_ID, jObjMessage?.optString("disease_id"))
                returnIntent.putExtra(
                    Constants.INTENT_KEY.PATIENT_ID,
                    jObjMessage?.optLong("patient_id")
                )
                if (isDoseUpdateOnCurrentUser) {
                    returnIntent.putExtra(
                        Constants.INTENT_KEY.DOSE_COUNT,
                        vaxigoDoseViewModel.detailedDoseCount
                    )
                    returnIntent.putExtra(Constants.INTENT_KEY.DISEASE_TYPE, diseasesType?.ordinal)
                }
                returnIntent.putExtra(
                    Constants.INTENT_KEY.IS_UPDATE_DOSE_OTHER_USER,
                    isUpdateDoseOtherUser
                )
                setResult(RESULT_OK, returnIntent)
            } else {
                // With no push, an OK result carries this screen's disease, patient, dose count
                // and type. RESULT_CANCELED is set when the view model reports no update.
                if (vaxigoDoseViewModel.isDoseUpdate) {
                    returnIntent.putExtra(
                        Constants.INTENT_KEY.DOSE_COUNT,
                        vaxigoDoseViewModel.detailedDoseCount
                    )
                    returnIntent.putExtra(Constants.INTENT_KEY.DISEASES_ID, diseaseId)
                    returnIntent.putExtra(Constants.INTENT_KEY.PATIENT_ID, patientData?.user_id)
                    returnIntent.putExtra(Constants.INTENT_KEY.DISEASE_TYPE, diseasesType?.ordinal)
                    setResult(RESULT_OK, returnIntent)
                } else setResult(RESULT_CANCELED)
            }
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.vaxigo_menu, menu)
        return true
    }

    /**
     * Home acts as back, so it returns the same result. Share opens only when a patient is known.
     * Both cases still fall through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) { // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            R.id.action_vaxigo_menu -> {
                if (patientData != null) {
                    val vaxigoShareIntent = Intent(this, VaxigoShareActivity::class.java)
                    vaxigoShareIntent.putExtra(
                        Constants.INTENT_KEY.PATIENT_DATA,
                        patientData as Parcelable
                    )
                    startActivity(vaxigoShareIntent)
                    overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * pos indexes the dose data for CUSTOM_VACCINE_INFO and the vaccine list for the other tags.
     * The links are the viewer URL plus the file path, made clickable by LinkMovementMethod.
     */
    internal fun setVaccineData(pos: Int, tag: VaxigoDoseHeadersAdapter.TAG) {
        bottomsheetDialog = BottomSheetView(binding.layoutVaccineInfo.llInfoHeader)
        if (bottomsheetDialog!!.isVisible) return
        bottomsheetDialog?.show(supportFragmentManager, "")
        val arrInfo = vaxigoUtility?.arrayListVaccine

        if (tag == VaxigoDoseHeadersAdapter.TAG.CUSTOM_VACCINE_INFO) {
            // Custom vaccines have only a name and a package insert, so the ingredient,
            // contraindication and statement rows are hidden.
            getCustomVaccineInfo(View.GONE)

            binding.layoutVaccineInfo.txtInfoVaccineName.text =
                vaxigoUtility?.arrayListVaxigoDoseData?.get(pos)?.getDiseaseDosesData?.detail?.name ?: null

            if (!common.isStringEmpty(visPath)) {
                binding.layoutVaccineInfo.txtInfoPackageInsert.text = common.fromHtml(
                    "<html><a href=\"" + Constants.URL.getGoogleViewerUrl + visPath + "\">"
                            + getString(R.string.lbl_package) + "</a></html>"
                )
                binding.layoutVaccineInfo.txtInfoPackageInsert.movementMethod =
                    LinkMovementMethod.getInstance()
            }
        } else {
            getCustomVaccineInfo(View.VISIBLE)
            binding.layoutVaccineInfo.txtInfoIngredients.text = arrInfo?.get(pos)?.ingredients ?: null
            binding.layoutVaccineInfo.txtInfoContraindications.text =
                arrInfo?.get(pos)?.contraindications ?: null
            binding.layoutVaccineInfo.txtInfoVaccineName.text = arrInfo?.get(pos)?.name
            if (!common.isStringEmpty(arrInfo?.get(pos)?.packageInsertPdf)) {
                binding.layoutVaccineInfo.txtInfoPackageInsert?.text =
                    common.fromHtml("<html><a href=\"" + Constants.URL.getGoogleViewerUrl + arrInfo?.get(pos)?.packageInsertPdf + "\">" + getString(
                        R.string.lbl_package
                    ) + "</a></html>")
                binding.layoutVaccineInfo.txtInfoPackageInsert?.movementMethod =
                    LinkMovementMethod.getInstance()
            }
            if (!common.isStringEmpty(arrInfo?.get(pos)?.educationMaterialsUrl)) {
                binding.layoutVaccineInfo.txtInfoVaccineStatement?.text =
                    common.fromHtml("<html><a href=\"" + Constants.URL.getGoogleViewerUrl + arrInfo?.get(pos)?.educationMaterialsUrl + "\">" + getString(
                        R.string.lbl_statement
                    ) + "</a></html>")
                binding.layoutVaccineInfo.txtInfoVaccineStatement?.movementMethod =
                    LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * Shows or hides the nine ingredient, contraindication, statement and insert rows together.
     * Despite the name, it only sets visibility.
     */
    private fun getCustomVaccineInfo(value: Int) {
        binding.layoutVaccineInfo.lblInfoIngredients.visibility = value
        binding.layoutVaccineInfo.lblInfoContraindications.visibility = value
        binding.layoutVaccineInfo.txtInfoIngredients.visibility = value
        binding.layoutVaccineInfo.txtInfoContraindications.visibility = value
        binding.layoutVaccineInfo.txtInfoVaccineStatement.visibility = value
        binding.layoutVaccineInfo.lblInfoVaccineStatement.visibility = value
        binding.layoutVaccineInfo.viewIngredients.visibility = value
        binding.layoutVaccineInfo.viewContraindications.visibility = value
        binding.layoutVaccineInfo.viewPkgInsert.visibility = value
    }

    /**
     * Builds a new dialog and document adapter each time, filled from diseaseData. A status of "1"
     * labels the button as revoke, and any other value as evidence. Replies arrive through the
     * upload, delete and status observers.
     */
    private fun showDialogCustom(activity: Activity) {
        selectImageUtility = SelectImageUtility.self
        immunityStatusDialog = Dialog(activity)
        immunityStatusDialog?.setCancelable(true)
        dialogBinding = DialogVaxigoImmunityBinding.inflate(LayoutInflater.from(this@VaxigoDoseListActivity), null, false)
        immunityStatusDialog?.setContentView(dialogBinding.root)
        immunityStatusDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val window = immunityStatusDialog?.window
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setDimAmount(0.5f)
        }

        // Clears the title field and hides the preview, so no earlier choice shows in the new
        // dialog.
        dialogBinding.edtImageText.setText("")
        dialogBinding.tvDialogTitle.text = getString(R.string.lbl_attach_photo_of_vaccine_card)
        dialogBinding.llImagePrivew.hideAzView()
        dialogBinding.ivClose.setColorFilter(
            ContextCompat.getColor(
                activity,
                R.color.white
            ), PorterDuff.Mode.SRC_IN
        )

        dialogBinding.rvImageList.layoutManager = LinearLayoutManager(this@VaxigoDoseListActivity)
        imageAdapter = ImmunityStatusImageAdapter(
            this@VaxigoDoseListActivity,
            dialogBinding.rvImageList,
            object : ImageViewListener {
                override fun onView(position: Int) {
                    // position indexes diseaseData.documents, so that list must stay in step with
                    // the adapter's rows.
                    val filepath = diseaseData?.documents?.get(position)
                    // The check is case-insensitive and matches ".pdf" anywhere in the path. Any
                    // other file opens full screen as an image.
                    if (filepath?.filepath?.contains(".pdf", true) == true) {
                        val strFilePath = filepath.filepath ?: ""
                        val strFileName = filepath.recordId ?: ""

                        // There is one cached file per user, patient and record. For user 5,
                        // patient 12 and record r9, the name starts "5_12_r9_file", then the
                        // extension.
                        val fileName =
                            Constants.USER_ID + "_" + (patientData?.user_id ?: 0L) + "_" + strFileName + "_file" + common.getExtention(
                                strFilePath
                            )
                        localFilePath = File(
                            AppMethods.self.getSharedRecordsPath(activity) + File.separator + fileName
                        )
                        // A cached copy opens with no network use. Without one, a download starts
                        // only when online; otherwise nothing opens.
                        if (localFilePath?.exists() == true) openLocalPDFViewer(
                            localFilePath,
                            strFilePath,
                            filepath.title
                        )
                        else {
                            if (common.isOnline(true)) downloadPDF(
                                strFilePath,
                                localFilePath?.absolutePath,
                                filepath.title
                            )
                        }
                    } else {
                        val mFragment = Intent(activity, FullScreenImageActivity::class.java)
                        mFragment.putExtra(
                            Constants.INTENT_KEY.KEY_ATTACHMENT_URL,
                            filepath?.filepath
                        )
                        mFragment.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL_LOAD, true)
                        mFragment.putExtra(
                            Constants.INTENT_KEY.KEY_ATTACHMENT_URL_TITLE, filepath?.title
                        )
                        startActivity(mFragment)
                    }
                }
            })

        imageAdapter?.setImageListadd(diseaseData?.documents)
        dialogBinding.rvImageList.adapter = imageAdapter
        dialogBinding.tvMessage.text = common.getStringValue(diseaseData?.immunityTitle)
        dialogBinding.btnRevoke.text =
            if (diseaseData?.immunityStatus.equals("1")) getString(R.string.lbl_revoke_immunity_status) else getString(
                R.string.lbl_patient_immunity_evidenced
            )
        // The revoke button and the status text change their visibility depending on whether the
        // current user type is patient.
        dialogBinding.btnRevoke.showHideAzView(Constants.USER_TYPE != Constants.USER.PATIENT)
        dialogBinding.tvMessage.showHideAzView(Constants.USER_TYPE != Constants.USER.PATIENT)

        // Save needs a picked file and a title. With an empty title the user gets a toast and the
        // dialog stays open. After sending, the title is cleared and a progress dialog stays up
        // until a reply arrives.
        dialogBinding.txtSave.setOnClickListener {
            if (!common.isStringEmpty(messageAttachmentData?.fullPath)) {
                if (dialogBinding.edtImageText.text.toString() == "") {
                    AppMethods.toastTablet(
                        this@VaxigoDoseListActivity,
                        getString(R.string.msg_file_title_name)
                    )
                    return@setOnClickListener
                }
                if (common.isOnline(true)) {
                    dialogBinding.llImagePrivew.hideAzView()
                    val fileName = dialogBinding.edtImageText.text.toString()
                    callVaccineImmunityFileUpload(
                        patientData?.user_id ?: 0,
                        messageAttachmentData?.fullPath ?: "",
                        fileName, diseaseId?.toLong() ?: 0
                    )
                    dialogBinding.edtImageText.setText("")
                    common.progressDialogShow(
                        this@VaxigoDoseListActivity, getString(R.string.loading_dots), false
                    )
                }
            } else {
                AppMethods.toastTablet(activity, getString(R.string.msg_choose_file))
            }
        }
        // Each press opens a new picker sheet with PDFs allowed and observes that sheet's result.
        dialogBinding.btnAddFiles.setOnClickListener {
            common.hideKeyboard(this@VaxigoDoseListActivity)

            val photoSheet = PhotoPickerBottomSheet()
            val args = Bundle()
            args.putBoolean(Constants.INTENT_KEY.KEY_PICKER_DISABLE_PDF, false)
            photoSheet.arguments = args
            photoSheet.show(supportFragmentManager, this@VaxigoDoseListActivity.TAG + "_ivPhoto")
            photoSheet.azResultLocal.observe(this@VaxigoDoseListActivity) {
                try {
                    when (it) {
                        is AzResultLocal.Success -> {
                            if (it.data is FileResult) {
                                val data = it.data
                                AzLog.logD(this@VaxigoDoseListActivity.TAG, "Success ${data.code}")
                                // A result that carries a File is only logged; only a Uri result
                                // becomes the attachment.
                                if (data.file != null)
                                    AzLog.logD(
                                        this@VaxigoDoseListActivity.TAG,
                                        "File ${data.file?.absoluteFile}"
                                    )
                                else if (data.uri != null) {
                                    AzLog.logD(this@VaxigoDoseListActivity.TAG, "Uri ${data.uri}")
                                    val sourceIntent = Intent()
                                    sourceIntent.setData(data.uri)
                                    // For a camera result, the uri is stored on the utility before
                                    // setCameraGalleryImage reads it.
                                    if (data.code == Constants.REQUEST_CODE.RESULT_LOAD_IMG_CAMERA)
                                        selectImageUtility?.imageUri = data.uri
                                    val path = selectImageUtility?.setCameraGalleryImage(
                                        this@VaxigoDoseListActivity,
                                        data.code,
                                        sourceIntent,
                                        dialogBinding.imgAdd
                                    )

                                    var file = File(path)
                                    messageAttachmentData = AttachmentModel()
                                    messageAttachmentData?.apply {
                                        fileStorageLocation = file.parent
                                        // The stored name is the last path segment passed through
                                        // removeQueryParam, and fullPath joins it back to the
                                        // parent folder.
                                        storageFileName = removeQueryParam(
                                            path?.substring(
                                                path.lastIndexOf("/") + 1
                                            )
                                        )
                                        fullPath =
                                            fileStorageLocation + "/" + storageFileName
                                        // attachment falls back to fullPath when empty, and the
                                        // type id 1 is mapped to its enum through getEnum.
                                        if (Common.self.isStringEmpty(attachment))
                                            attachment = fullPath
                                        attachmentTypeId = 1
                                        attachmentType =
                                            ThreadUtility.ATTACHMENT_TYPE.getEnum(attachmentTypeId)
                                    }
                                    dialogBinding.llImagePrivew.showAzView()
                                }
                            }
                        }

                        is AzResultLocal.Error -> {
                            AzLog.logD(this@VaxigoDoseListActivity.TAG, "Error ${it.errorMessage}")
                        }

                        else -> {}
                    }
                } catch (ex: Exception) {
                    common.showExceptionLog(ex)
                }
            }

        }
        // Sends the current status, so the view model decides the change. The reply closes the
        // dialog.
        dialogBinding.btnRevoke.setOnClickListener {
            if (common.isOnline(true)) {
                callVaccineImmunityStatusChange(
                    diseaseData?.immunityStatus, patientData?.user_id.toString(),
                    diseaseId?.toLong() ?: 0
                )
            }
        }
        // Cancel closes the dialog without sending anything.
        dialogBinding.ivClose.setOnClickListener { immunityStatusDialog?.cancel() }

        if (immunityStatusDialog?.isShowing() == true) {
            immunityStatusDialog?.dismiss()
        }
        immunityStatusDialog?.show()
    }

    /**
     * The progress dialog is always dismissed, and the viewer opened only when a file is returned.
     * That file is remembered so the next download does not delete it.
     */
    fun downloadPDF(urlLink: String?, localPath: String?, title: String?) {
        // The progress dialog is shown on the main thread before the coroutine starts. The
        // download itself runs on IO inside downloadFile.
        AzLog.logD(TAG, "downloadPDF - urlLink : $urlLink")
        common.progressDialogShow(this, getString(R.string.downloading))
        launch {
            val localFilePath = downloadFile(urlLink, localPath)
            common.progressDialogDismiss()
            if (localFilePath != null) {
                openLocalPDFViewer(localFilePath, urlLink, title)
                prevLocalFilePath = localFilePath
            }
        }
    }

    /**
     * Returns the file that already exists without downloading it again. The data is written to
     * the localFilePath field, and localPath only has to be non-empty. On any exception the
     * partial file is deleted and null is returned.
     */
    private suspend fun downloadFile(urlLink: String?, localPath: String?): File? {
        return withContext(Dispatchers.IO) {
            try {
                // Drop a stale file unless it is the one downloaded last time
                if (!(prevLocalFilePath?.name.equals(localFilePath?.name))) {
                    localFilePath?.apply {
                        if (exists()) delete()
                    }
                }
                if (!common.isStringEmpty(urlLink) && !common.isStringEmpty(localPath)) {
                    AzLog.logI(TAG, "==url download==$urlLink")
                    // Makes sure the cache folder exists before the file is opened for writing.
                    common.dirChecker(localFilePath?.parent!!)
                    if (!localFilePath?.exists()!! && urlLink != null) {
                        AzLog.logI(TAG, "==filePath?.path==" + localFilePath?.path)
                        var count: Int
                        val url: URL = URL(urlLink)
                        val conex: HttpURLConnection = url.openConnection() as HttpURLConnection
                        // The server request carries an auth key and the user id as headers.
                        conex.setRequestProperty("authkey", "" + AppMethods.createAuthKey(Constants.USER_ID))
                        conex.setRequestProperty("userid", "" + Constants.USER_ID)

                        try {
                            val `is`: InputStream = conex.inputStream
                            `is`.use {
                                val fileOutput = FileOutputStream(localFilePath?.path)
                                fileOutput.use {
                                    val lenghtOfFile: Int = conex.contentLength
                                    var total: Long = 0
                                    val data = ByteArray(1024)
                                    count = `is`.read(data)
                                    while (count != -1) {
                                        total += count.toLong()
                                        // The logged percent is total times 100 divided by the
                                        // length. For example, 512 of 2048 bytes logs 25.
                                        AzLog.logD(
                                            TAG, "download progress..." + ((total * 100 / lenghtOfFile).toInt())
                                        )
                                        fileOutput.write(data, 0, count)
                                        count = `is`.read(data)
                                    }

                                    fileOutput.flush()
                                }
                            }
                        } finally {
                            // The connection is closed whether the copy finished or threw.
                            conex.disconnect()
                        }
                    }
                } else {
                    AzLog.logD(TAG, "=no need to download file=")
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
                localFilePath?.apply {
                    if (exists()) delete()
                }
                return@withContext null
            }
            localFilePath
        }
    }

    /**
     * Builds a content URI from the provider authority and the absolute path. The viewer gets the
     * title, or a default label, and the remote URL.
     */
    fun openLocalPDFViewer(inFile: File?, medicalRecordFileURL: String?, title: String?) {
        //open downloaded PDF Document
        val fileUriStr: Uri =
            Uri.parse("content://${getString(R.string.authorities_content_provider)}${File.separator}${inFile?.absolutePath}")
        val intentLocal = Intent(
            this@VaxigoDoseListActivity, PDFViewActivity::class.java
        )
        intentLocal.putExtra(
            Constants.INTENT_KEY.KEY_WEB_TITLE,
            title ?: getString(R.string.lbl_attachment)
        )
        intentLocal.putExtra(Constants.INTENT_KEY.KEY_FILE_URI, fileUriStr)
        intentLocal.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, medicalRecordFileURL)
        startActivity(intentLocal)
    }

    /**
     * The view model is handed diseaseData first, so the upload reply can return an updated copy
     * of it.
     */
    private fun callVaccineImmunityFileUpload(
        patientId: Long, path: String, title: String, diseaseId: Long
    ) {
        vaxigoDoseViewModel.diseaseData = diseaseData
        vaxigoDoseViewModel.callVaccineImmunityFileUpload(patientId, path, title, diseaseId)
    }

    /**
     * The position is saved before the request, so the delete observer knows which row to remove.
     */
    public fun callVaccineImmunityFileDelete(recordId: String, position: Int) {
        deleteDocAtPos = position
        vaxigoDoseViewModel.callVaccineImmunityFileDelete(recordId)
        common.progressDialogShow(this, getString(R.string.loading_dots), false)
    }

    /**
     * The view model is handed diseaseData first, and the progress dialog stays up until the
     * reply.
     */
    private fun callVaccineImmunityStatusChange(
        immunityStatus: String?, userId: String, diseaseId: Long
    ) {
        vaxigoDoseViewModel.diseaseData = diseaseData
        vaxigoDoseViewModel.callVaccineImmunityStatusChange(immunityStatus, userId, diseaseId)
        common.progressDialogShow(
            this, getString(R.string.loading_dots), false
        )
    }

    /**
     * Called by the document adapter with the tapped row's position.
     */
    public interface ImageViewListener {
        fun onView(position: Int)
    }
}
