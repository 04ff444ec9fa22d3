/*
 * Shows one person's COVID credentials: a profile header, a status button, an expandable list of
 * test entries and a dialog of vaccine record files. process reads the arguments and draws what is
 * known, then asks a view model for details; its LiveData refill the list, status, edit access and
 * progress bar. If the patient's name is missing, a Realm query is observed until the user row
 * arrives, and onDetach removes that observer. The dialog lists diseaseData's documents, which the
 * network callbacks merge and extend, while a delete removes the row from the dialog's adapter.
 * PDFs are cached on disk and downloaded on a background thread before opening.
 */
package com.pririnia.main.covid

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.databinding.FragmentCovidCredentialsBinding
import com.pririnia.extensions.addCustomHeader
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.removeQueryParam
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.covid.model.CovidCustomExpListModel
import com.pririnia.main.other.FullScreenImageActivity
import com.pririnia.main.thread.PDFViewActivity
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.ImmunityStatusImageAdapter
import com.pririnia.main.vaxigo.VaxigoDoseListActivity
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData.Disease
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData.Document
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData.Patient
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.permission.AzResultLocal
import com.pririnia.permission.FileResult
import com.pririnia.permission.PhotoPickerBottomSheet
import com.pririnia.realm.ModelProvider
import com.pririnia.realm.utility.Monarchy
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility
import com.pririnia.view.CustomButton
import com.pririnia.view.CustomEditText
import com.pririnia.view.CustomTextView
import com.bumptech.glide.request.RequestOptions

import io.realm.Realm

import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements the click listener for its buttons and the network callback that init registers under
 * classUID. The request tags checked in onResponse tell apart the document fetch, the upload and
 * the delete calls.
 */
class CovidCredentialsFragment : BaseFragment(), View.OnClickListener, INetworkCallBack {

    private lateinit var binding: FragmentCovidCredentialsBinding
    /**
     * Starts as an empty Disease and is never reassigned in this class; only its documents list
     * changes, growing with each fetched or uploaded batch in parseDocumentsResponse. The dialog
     * adapter and onView read the same list, so positions in the dialog index into it.
     */
    var diseaseData: Disease = Disease()
    /**
     * Id of the person shown, set by updateUI from the patient data or, failing that, from the
     * user model. It is the patient_id sent when fetching and uploading documents, and it stays 0
     * if neither source was available.
     */
    var user_id:Long? = 0
    private var imageAdapter: ImmunityStatusImageAdapter? = null
    /**
     * Position handed to callVaccineImmunityFileDelete and kept until the delete response comes
     * back. It is cleared only on a success status, so after a failed delete it stays set until
     * the next delete overwrites it.
     */
    private var deleteDocAtPos: Int? = null
    var immunitStatusDialog: Dialog? = null
    /**
     * The add-image view of the open dialog. openPhotoPicker only builds an attachment while this
     * is set, and it draws the picked image into this view.
     */
    var imageView: ImageView? = null
    /**
     * Preview row of the dialog. It is hidden when the dialog opens and again on save, and shown
     * once a file has been picked.
     */
    var llImagePreviewGlobal: LinearLayout? = null
    /**
     * The picked file waiting for upload; txtSave needs its fullPath to be non-empty before it
     * sends anything.
     */
    var messageAttachmentData: AttachmentModel? = null
    var selectImageUtility: SelectImageUtility? = null
    /**
     * Holds the Realm change observer typed as Any, and is cast back to an Observer wherever it is
     * added or removed. The same instance must be used for both calls, or removeObserver leaves
     * the observer attached.
     */
    private var mObserverRemove: Any? = null
    /**
     * Result of the Realm query for the patient's UserModel. It is observed with observeForever,
     * which is not tied to a lifecycle, so the observer has to be removed by hand.
     */
    private var changeResultsV2: LiveData<Monarchy.ManagedChangeSet<UserModel>>? = null
    /**
     * The PDF cache file written by the last finished download. downloadPDF keeps a file whose
     * name matches this one instead of deleting it.
     */
    var prevlocalFilePath: File? = null
    /**
     * Cache file for the PDF being opened, set by onView before downloadPDF runs. downloadPDF
     * writes to this field, not to its localPath argument.
     */
    var localFilePath: File? = null
    private var patient_data: Patient? = null
    private var employeeCode: String? = null
    private var covidStatus: String? = null
    /**
     * Edit access passed into the list adapter. It starts from the arguments and can be raised
     * once by the view model, but is never lowered in this class.
     */
    private var covid_edit_access = 0
    private var mCovidCredentialsDetailViewModel: CovidCredentialsDetailViewModel? = null
    /**
     * Backing list for the expandable list. The view model observer clears and refills this same
     * instance rather than replacing it.
     */
    private var listCovidCustomExpListModel: ArrayList<CovidCustomExpListModel> =
        ArrayList<CovidCustomExpListModel>()
    private var TAG = CovidCredentialsFragment::class.java.simpleName
    /**
     * Runs the Realm query whose changes are watched in process.
     */
    private var monarchy: Monarchy = Monarchy.Builder().build()

    private var mRetrofitManager = RetrofitManager.getSelf()
    /**
     * The same classUID is passed when this fragment registers as network callback and with every
     * apiCallCommon request sent from here.
     */
    private val classUID = Constants.CLASS_UNIQUE_ID.covidCredentialsFragment

    /**
     * Glide options for the profile photo, built in init. updateUI adds circle cropping on each
     * call, and it skips loading the photo while these options are null.
     */
    private var optionsProfile: RequestOptions? = null
    /**
     * Sharing flag sent with each details request. It stays "0" unless the arguments carry
     * KEY_COVID_IS_SHARING, which the first newInstance never sets.
     */
    private var is_sharing: String = "0"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching (false), because the fragment manager adds the returned root
        // to the container itself.
        this.binding = FragmentCovidCredentialsBinding.inflate(inflater, container, false)
        return this.binding.getRoot()
    }

    override fun init(view: View) {
        setCommon(Common.getSelf())

        // Registers this fragment as the callback under classUID; the requests made later in this
        // class pass the same id.
        mRetrofitManager.setNetworkCallback(this, classUID)

        optionsProfile = AppMethods.getGlideImageRoundendCornerOptionsforCenterCrop(
            R.drawable.icon_default_userpic,
            150
        )

        // process needs this view model; while it is null, the null-safe calls there skip both
        // loading and observing.
        mCovidCredentialsDetailViewModel = CovidCredentialsDetailViewModel(requireActivity())
    }

    override fun setListener() {
        binding.tvShare.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
        binding.layoutRetry.btnRetry.setOnClickListener(this)
        binding.btnDailyCheckIn.setOnClickListener(this)
        binding.btnVaccineRecord.setOnClickListener(this)
    }

    /**
     * Reads the arguments, works out whose data to show, and draws the header and list once from
     * what is at hand. It then asks the view model for fresh details and observes its LiveData, so
     * later results redraw the list and status and update the edit access.
     */
    override fun process() {
        if (arguments != null) {
            val bundle: Bundle = arguments as Bundle

            // The null check guards the !! below, since a key can be present while holding a null
            // list.
            if (bundle.containsKey(Constants.INTENT_KEY.KEY_LIST_COVID_CUSTOM_EXPLIST_MODEL)
                && bundle.getParcelableArrayList<CovidCustomExpListModel>(Constants.INTENT_KEY.KEY_LIST_COVID_CUSTOM_EXPLIST_MODEL) != null
            ) {
                listCovidCustomExpListModel = bundle.getParcelableArrayList(
                    Constants.INTENT_KEY.KEY_LIST_COVID_CUSTOM_EXPLIST_MODEL
                )!!
            }

            if (bundle.containsKey(Constants.INTENT_KEY.KEY_COVID_IS_SHARING)) {
                // A null string stored under the key falls back to "0".
                is_sharing = bundle.getString(Constants.INTENT_KEY.KEY_COVID_IS_SHARING) ?: "0"
            }

            if (bundle.containsKey(Constants.INTENT_KEY.PATIENT_DATA)) {
                patient_data = bundle.getParcelable<Patient?>(Constants.INTENT_KEY.PATIENT_DATA)
            }
            if (bundle.containsKey(Constants.INTENT_KEY.KEY_EMPLOYEE_CODE)) {
                employeeCode = bundle.getString(Constants.INTENT_KEY.KEY_EMPLOYEE_CODE)
            }

            if (bundle.containsKey(Constants.INTENT_KEY.KEY_COVID_STATUS)) {
                covidStatus = bundle.getString(Constants.INTENT_KEY.KEY_COVID_STATUS)
            }

            if (bundle.containsKey(Constants.INTENT_KEY.KEY_COVID_EDIT_ACCESS)) {
                covid_edit_access = bundle.getInt(Constants.INTENT_KEY.KEY_COVID_EDIT_ACCESS)
            }
        }


        // Only filled when no patient data was passed and the user type is PATIENT; it then holds
        // the UserModel for Constants.USER_ID. Otherwise updateUI gets null here.
        var staffData: UserModel? = null
        if (patient_data == null) {
            if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                staffData = AddressBookProcess.getSelf().getUserModelFromIdAsync(null, Constants.USER_ID?.toLong())
            }
        }

        // A patient that has an id but no first name is incomplete, so the full record is fetched
        // from VaxigoProcess. Example: user_id 12 with an empty first_name triggers the lookup,
        // while user_id 0 or a null patient skips it.
        if ((patient_data?.user_id ?: 0) > 0 && getCommon().isStringEmpty(patient_data?.first_name)) {
            patient_data =
                VaxigoProcess.getSelf().getPatientData((patient_data?.user_id ?: 0))
            if ((patient_data?.user_id ?: 0) > 0 && getCommon().isStringEmpty(
                    patient_data?.first_name
                )
            ) {
                // If the local record is still incomplete, the Realm rows for that user id are
                // watched so the header can be redrawn once they are stored.
                changeResultsV2 = monarchy.findAllManagedWithChangesSync { realm: Realm ->
                    realm.where(UserModel::class.java)
                        .equalTo("user_id", (patient_data?.user_id ?: 0))
                }

                // Runs on each change set. After the first one that has rows, it detaches itself,
                // reloads the patient once more and redraws the header. Empty change sets leave it
                // attached.
                mObserverRemove = Observer<Monarchy.ManagedChangeSet<UserModel>> { changeResults ->
                    try {
                        AzLog.logD(TAG, "==Detect change method==User=")
                        val arrSortChatsWithChangeV2 =
                            ModelProvider.get().mRealmModule
                                .realmResultToList(changeResults.realmResults)
                        if ((arrSortChatsWithChangeV2 ?: arrayListOf()).size > 0) {
                            // Removed before the reload so that later Realm writes do not redraw
                            // the header again.
                            changeResultsV2?.removeObserver(mObserverRemove as Observer<in Monarchy.ManagedChangeSet<UserModel>>)
                            if ((patient_data?.user_id ?: 0) > 0 && getCommon().isStringEmpty(
                                    patient_data?.first_name
                                )
                            ) {
                                patient_data =
                                    VaxigoProcess.getSelf().getPatientData((patient_data?.user_id ?: 0))
                                // staffData is only set when no patient was passed, and this
                                // branch needs a patient, so here it is null and only the patient
                                // branch of updateUI applies.
                                updateUI(staffData, patient_data)
                            }
                        }
                    } catch (e: Exception) {
                        // Errors are logged. If the failure came before removeObserver, the
                        // observer stays attached.
                        getCommon().showErrorLog(e)
                    }
                }
                // observeForever keeps the observer alive independent of any lifecycle; onDetach
                // removes it.
                changeResultsV2?.observeForever(mObserverRemove as Observer<in Monarchy.ManagedChangeSet<UserModel>>)
            }
        }

        // First draw with whatever is known now; the Realm observer above may redraw the header
        // later.
        updateUI(staffData, patient_data)

        // Draws the list from the arguments before the network result arrives.
        setExpandableListData(listCovidCustomExpListModel)

        binding.tvNote.text

        // Starts the details request, or shows the retry layout when offline.
        callGetCovidDetails()


        val mCovidListModel = mCovidCredentialsDetailViewModel?.getListCovidCustomExpListModel()

        if (mCovidListModel != null) {

            // Each emitted list replaces the contents of the shared list and rebuilds the adapter,
            // so the new adapter picks up the current edit access and patient.
            mCovidListModel.observe(viewLifecycleOwner, Observer { list: List<CovidCustomExpListModel> ->
                AzLog.logD(TAG, "update list -- list"+list.size)


                listCovidCustomExpListModel.clear()
                listCovidCustomExpListModel.addAll(list)

                setExpandableListData(listCovidCustomExpListModel)
            })
        }

        // The progress bar follows the view model's loading flag.
        if (mCovidCredentialsDetailViewModel?.getIsLoading() != null) {
            mCovidCredentialsDetailViewModel?.getIsLoading()?.observe(
                viewLifecycleOwner,
                Observer { isLoading: Boolean ->

                    showProgressBar(isLoading)
                })
        }



        // Access only moves from none to granted. With covid_edit_access 0 and an emitted 2, it
        // becomes 2; a later 0, or any value once it is already positive, is ignored. The new
        // value reaches the list adapter at its next rebuild.
        if (mCovidCredentialsDetailViewModel?.getCovidEditAccess() != null) {
            mCovidCredentialsDetailViewModel?.getCovidEditAccess()?.observe(viewLifecycleOwner,
                Observer<Int> { integer ->
                    if (covid_edit_access <= 0 && integer > 0) {
                        covid_edit_access = integer
                    }
                })

        }

        // Empty statuses are ignored, so a blank emission keeps the status that was last shown.
        if (mCovidCredentialsDetailViewModel?.getCovidStatus() != null) {
            mCovidCredentialsDetailViewModel?.getCovidStatus()?.observe(viewLifecycleOwner,
                Observer<String?> { covidStatus: String? ->
                    if (!getCommon().isStringEmpty(covidStatus)) {
                        this@CovidCredentialsFragment.covidStatus = covidStatus
                        updateCovidStatus()
                    }
                })
        }
    }

    /**
     * Any status other than exactly "1", including null, shows the red alert style; "1" shows the
     * green low-risk style.
     */
    fun updateCovidStatus() {
        val btnDrawable: Int
        val btnText: String
        if (covidStatus == "1") {
            btnDrawable =
                R.drawable.drawable_green_rect_corner
            btnText = getString(R.string.covid_19_status_low_risk)
        } else {
            btnDrawable =
                R.drawable.drawable_red_rect_corner
            btnText = getString(R.string.covid_19_status_alert)
        }
        binding.btnCovidStatus.setBackgroundResource(btnDrawable)
        binding.btnCovidStatus.text = btnText
    }

    /**
     * Drops the Realm observer added with observeForever. If it stayed attached, later Realm
     * changes would still run its callback and call updateUI.
     */
    override fun onDetach() {
        super.onDetach()
        if (mObserverRemove != null) {
            if (changeResultsV2 != null) {
                changeResultsV2?.removeObserver(mObserverRemove as Observer<in Monarchy.ManagedChangeSet<UserModel>>)
            }
        }
    }

    /**
     * Prefers patientData; the user model is used only when no patient is given. With both null,
     * the photo, name, birth date and sex are left as they were, while the enrollee id, link
     * handling and status button are set in every case.
     */
    private fun updateUI(userModel: UserModel?, patientData: Patient?) {
        // circleCrop is applied to the shared options on each call, before any photo is loaded.
        optionsProfile?.circleCrop()
        if (patientData != null) {
            // An empty picture URL shows the rounded background instead of loading an image.
            if (getCommon().isStringEmpty(patientData.profile_pic)) {
                binding.ivUserPhoto.setBackgroundResource(R.drawable.rounded_corner_ab_staff)
            } else {
                if (optionsProfile != null) {
                    SelectImageUtility.getSelf().loadProfilePicFromUrl(
                        requireActivity(), patientData.profile_pic!!,
                        binding.ivUserPhoto, null, optionsProfile!!, R.drawable.icon_default_userpic
                    )
                }
            }

            binding.tvName.text = patientData.name
            // Sets the id that callGetDocuments and the upload later send as patient_id.
            user_id = patientData.user_id

            // The birth date is converted from DAY_DATE_YMD to the display format, with "-" as the
            // default value; a null dob is passed as an empty string.
            binding.tvDOB.text = getCommon().getStringValueWithDefaultValue(getCommon().changeDateFormat(patientData?.dob
                    ?: "", Constants.DATE_FORMAT.DAY_DATE_YMD, getCommon().displayDynamicDateFormat!!
            ), "-")
            // A null gender is passed to getGenderTitle as 0.
            binding.tvSex.text = getCommon().getGenderTitle(patientData?.gender ?: 0)
        } else {
            if (userModel != null) {
                if (getCommon().isStringEmpty(userModel.profile_pic)) {
                    binding.ivUserPhoto.setBackgroundResource(R.drawable.rounded_corner_ab_staff)
                } else {
                    if (optionsProfile != null) {
                        SelectImageUtility.getSelf().loadProfilePicFromUrl(
                            requireActivity(),
                            userModel.profile_pic!!,
                            binding.ivUserPhoto,
                            null,
                            optionsProfile!!,
                            R.drawable.icon_default_userpic
                        )
                    }
                }
                binding.tvName.text = userModel.name
                user_id = userModel.user_id

                binding.tvDOB.text =
                    getCommon().getStringValueWithDefaultValue(
                        getCommon().changeDateFormat(
                            userModel?.dob ?: "",
                            Constants.DATE_FORMAT.DAY_DATE_YMD,
                            getCommon().displayDynamicDateFormat!!
                        ), "-"
                    )

                binding.tvSex.text = getCommon().getGenderTitle(userModel?.gender ?: 0)
            }
        }



        // Puts the label and the code on two lines; a missing code leaves the second line empty.
        // Example: code "E42" gives the label, a newline, then "E42".
        binding.tvEnrolleeId.text = "${getString(R.string.enrollee_id)}\n${employeeCode ?: ""}"

        // LinkMovementMethod makes the links in this text view respond to taps.
        binding.tvCovidCredentialsLink.movementMethod = LinkMovementMethod.getInstance()

        updateCovidStatus()
    }

    override fun onClick(view: View?) {
        // Retry reissues the details request; the vaccine record button opens the file dialog.
        when (view?.id) {
            R.id.btnRetry -> {
                callGetCovidDetails()
            }
            R.id.btnVaccineRecord -> {
                openPopupVaccineRecord()
            }
            else -> {
            }
        }
    }

    /**
     * When online, the view model loads the details and the retry layout is hidden; the view
     * model's loading LiveData drives the progress bar. When offline, progress is hidden and the
     * retry layout is shown, so btnRetry can call this method again.
     */
    fun callGetCovidDetails() {
        if (getCommon().isOnline(true)) {
            mCovidCredentialsDetailViewModel?.callGetCovidDetails(this.is_sharing, patient_data?.user_id)
            hideAzView(binding.layoutRetry.rlRetry)
        } else {
            showProgressBar(false)
            showAzView(binding.layoutRetry.rlRetry)
        }
    }

    /**
     * Synchronized on the fragment because it is called both from process and from the list
     * observer. Each call builds a fresh adapter with the current patient and edit access.
     */
    @Synchronized
    private fun setExpandableListData(list: ArrayList<CovidCustomExpListModel>) {

        val mCovidStatusExpLVAdapter = CovidStatusExpLVAdapter(
            activity!!,
            binding.cExpListLabRxTest,
            list,
            this.patient_data,
            this.covid_edit_access
        )
        binding.cExpListLabRxTest.setAdapter(mCovidStatusExpLVAdapter)

        // re-expand the group that was open before the adapter was replaced
        if (getCommon().expandCovidTestPos > -1 && list.size > 0) {
            // expandCovidTestPos lives on the shared Common instance and is reset to -1 after use,
            // so the stored group is reopened only once. Example: position 2 with a non-empty list
            // expands group 2 and leaves -1; with an empty list the value is kept for a later
            // rebuild.
            binding.cExpListLabRxTest.expandGroup(getCommon().expandCovidTestPos)
            getCommon().expandCovidTestPos = -1
        }
    }

    /********** Progress bar visibility  */
    fun showProgressBar(isShow: Boolean) {
        // Shared by the view model's loading observer and every network callback.
        showHideAzView(binding.progressBar, isShow)
    }

    /**
     * Hides progress for every tag, then handles the three document tags. Fetch and upload both
     * answer with a document list that is merged into diseaseData. Delete removes the stored
     * position from the adapter when the status is success.
     */
    override fun onResponse(sReqTag: String?, response: Any?) {
        try {
            showProgressBar(false)
            if (response != null && (sReqTag == Constants.REQUEST_QUEUE_TAG.IMMUNITY_STATUS_FILE_UPLOAD || sReqTag == Constants.REQUEST_QUEUE_TAG.VACCINE_GET_DOCUMENTS)) {
                getCommon().progressDialogDismiss()
                // Parse errors come back as a value rather than being thrown, so they are logged
                // here without reaching the outer catch.
                val je = parseDocumentsResponse(response)
                if (je != null) {
                    getCommon().showErrorLog(je)
                }
            } else if (response != null && sReqTag == Constants.REQUEST_QUEUE_TAG.IMMUNITY_STATUS_FILE_DELETE) {
                // An unparsable body gives null, which never equals the success code, so nothing
                // is removed.
                val deleteStatus = try { JSONObject(response.toString()).optInt("status") } catch (e: Exception) { null }
                // Example: deleting position 3 with a success status removes item 3 from the
                // adapter's list, refreshes the adapter and clears deleteDocAtPos.
                if (deleteDocAtPos != null && deleteStatus == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                    val deletePosition = deleteDocAtPos!!
                    if (imageAdapter != null) imageAdapter!!.imageList?.removeAt(
                        deletePosition
                    )
                    imageAdapter?.notifyDataSetChanged()
                    deleteDocAtPos = null
                }
            }
        } catch (e: Exception) {
            getCommon().showErrorLog(e)
            // Returns early after an error, so the second dismissal below runs only when the first
            // block finished.
            return
        }
        try {
            // Dismisses the dialog here for tags whose branches above do not dismiss it.
            getCommon().progressDialogDismiss()
        } catch (e: Exception) {
            getCommon().showErrorLog(e)
        }
    }

    /**
     * Returns null on success or when there is nothing to merge, and returns the caught exception
     * otherwise. Only documents not already in diseaseData, by Document's own equality, are added;
     * new ones come first and the existing ones follow. Example: existing [A, B] and response [B,
     * C] give [C, A, B]. A response of [A, B] adds nothing and leaves the adapter untouched.
     */
    private fun parseDocumentsResponse(response: Any): Exception? {
        try {
            val responseJsonObject = JSONObject(response.toString())
            val statusCode = responseJsonObject.optInt("status")
            val dataJsonObject: JSONObject?
            var documentJSONArray: JSONArray? = null
            dataJsonObject = responseJsonObject.optJSONObject("data")
            // A failure status, a missing data object or an empty documents array leaves
            // diseaseData unchanged.
            if (statusCode == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS && dataJsonObject != null) {
                documentJSONArray = dataJsonObject!!.optJSONArray("documents")
                if (documentJSONArray != null && documentJSONArray.length() > 0) {
                    val arrDocuments: ArrayList<Document> = java.util.ArrayList<Document>()
                    val len = documentJSONArray.length()
                    for (i in 0 until len) {
                        val jsonObject = documentJSONArray.getJSONObject(i)
                        val document = Document()
                        // Missing keys give optInt's 0 and optString's empty string.
                        document.recordId = jsonObject.optInt("record_id")
                        document.title = jsonObject.optString("title")
                        document.filepath = jsonObject.optString("filepath")
                        if (diseaseData!!.documents == null || !diseaseData!!.documents!!.contains(document)) {
                            arrDocuments.add(document)
                        }
                    }

                    val jsonObject = documentJSONArray.getJSONObject(0)
                    val document = Document()
                    document.recordId = jsonObject.optInt("record_id")
                    document.title = jsonObject.optString("title")
                    document.filepath = jsonObject.optString("filepath")
                    if (arrDocuments.size > 0) {
                        if (diseaseData?.documents != null && diseaseData!!.documents!!.size > 0) arrDocuments.addAll(
                            diseaseData!!.documents!!
                        )
                        // The merged list replaces documents and is handed to the adapter, so the
                        // dialog shows it.
                        diseaseData!!.documents = arrDocuments
                        if (imageAdapter != null) imageAdapter!!.setImageListadd(diseaseData!!.documents)
                        imageAdapter?.notifyDataSetChanged()
                    }
                }
            }
        } catch (e: Exception) {
            return e
        }
        return null
    }

    /**
     * Any HTTP failure shows a toast. The two server codes named here get the timeout message
     * instead of the generic one.
     */
    override fun onResponseError(
        sReqTag: String?,
        responseError: ResponseError,
        httpResopnseCode: Int
    ) {
        try {
            showProgressBar(false)
            getCommon().progressDialogDismiss()
            var msg: String = getString(R.string.msg_something_wrong_try_again)
            if (httpResopnseCode == Constants.HTTP_STATUS_CODE.INTERNAL_SERVER_ERROR || httpResopnseCode == Constants.HTTP_STATUS_CODE.SERVICE_UNAVAILABLE) {
                msg = getString(R.string.msg_connection_timeout)
            }
            AppMethods.toastTablet(activity, msg)
        } catch (e: Exception) {
            getCommon().showErrorLog(e)
        }
    }

    /**
     * Clears the progress indicators, shows the generic message and logs the exception.
     */
    override fun onException(sReqTag: String?, e: Exception) {
        try {
            showProgressBar(false)
            getCommon().progressDialogDismiss()
            AppMethods.toastTablet(
                activity,
                getString(R.string.msg_something_wrong_try_again)
            )
            getCommon().showExceptionLog(e)
        } catch (ex: Exception) {
            getCommon().showErrorLog(ex)
        }
    }

    /**
     * Builds a new dialog on each call and lists diseaseData's documents, then asks the server for
     * more. A picked file is previewed in imgAdd and uploaded with a title on save.
     */
    private fun openPopupVaccineRecord() {
        selectImageUtility = SelectImageUtility.getSelf()
        immunitStatusDialog = Dialog(activity!!).apply {
            setCancelable(true)
        }
        val meterFactorWindow = immunitStatusDialog?.apply {
            setContentView(R.layout.dialog_covid_immunity)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        if (activity?.window != null) {
            // Dims the activity's own window at half strength behind the dialog.
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            activity?.window?.setDimAmount(0.5f)
        }

        val btnAddFiles = meterFactorWindow!!.findViewById<CustomButton>(R.id.btnAddFiles)
        val rvImageList = meterFactorWindow.findViewById<RecyclerView>(R.id.rvImageList)
        val ivClose = meterFactorWindow.findViewById<ImageView>(R.id.ivClose)
        llImagePreviewGlobal =
            meterFactorWindow.findViewById<LinearLayout>(R.id.llImagePreviewGlobal)
        val imgAdd = meterFactorWindow.findViewById<ImageView>(R.id.imgAdd)
        val txtSave = meterFactorWindow.findViewById<CustomTextView>(R.id.txtSave)
        val edtImageText = meterFactorWindow.findViewById<CustomEditText>(R.id.edtImageText)
        llImagePreviewGlobal?.let { hideAzView(it) }



        // openPhotoPicker draws the picked image into this view.
        imageView = imgAdd
        ivClose?.setColorFilter(
            ContextCompat.getColor(
                activity!!,
                R.color.white
            ), PorterDuff.Mode.SRC_IN
        )

        rvImageList?.setLayoutManager(
            LinearLayoutManager(
                activity
            )
        )
        val imageViewListener: VaxigoDoseListActivity.ImageViewListener =
            object : VaxigoDoseListActivity.ImageViewListener {
                override fun onView(position: Int) {
                    // A null documents list gives null here, which takes the image branch below.
                    val document = if (diseaseData?.documents == null) null else diseaseData!!.documents!!
                        .get(position)
                    // Paths containing ".pdf", in any letter case, open the PDF viewer, which uses
                    // the cached copy when one exists. Other files open full screen from their
                    // URL.
                    if (document!=null && !TextUtils.isEmpty(document.filepath) && document.filepath!!.contains(".pdf",true)) {
                        val filePath =
                            if (document.filepath == null) "" else document.filepath
                        val recordId = if (document.recordId == null) "" else document.recordId
                        // Local cache name is USER_ID, "_", the patient user id, the record id and
                        // "_file", followed by the extension from getExtention. The patient id and
                        // record id are joined by "_". For example, user 5, patient 12
                        // and record 30 give "5_12_30_file" plus the extension.
                        localFilePath = File(
                            AppMethods.getSelf()
                                .getSharedRecordsPath(activity!!) + File.separator + Constants.USER_ID + "_" +
                                    (patient_data?.user_id ?: 0L) + "_" + recordId + "_file" + getCommon().getExtention(filePath)
                        )
                        if (localFilePath != null && localFilePath!!.exists()) {
                            openLocalPDFViewer(localFilePath, filePath, document.title)
                        } else {
                            // When offline with no cached copy, nothing opens.
                            if (getCommon().isOnline(true)) {
                                downloadPDF(
                                    filePath,
                                    if (localFilePath == null) null else localFilePath!!.absolutePath,
                                    document.title
                                )
                            }
                        }
                    } else {
                        val intent = Intent(activity, FullScreenImageActivity::class.java)
                        intent.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL, document?.filepath)
                        intent.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL_LOAD, true)
                        intent.putExtra(
                            Constants.INTENT_KEY.KEY_ATTACHMENT_URL_TITLE,
                            document?.title
                        )
                        startActivity(intent)
                    }
                }
            }
        // The adapter starts with the current documents; parseDocumentsResponse and the delete
        // response refresh it later.
        imageAdapter = ImmunityStatusImageAdapter(activity!!, rvImageList, imageViewListener)
        imageAdapter!!.setImageListadd(diseaseData!!.documents)
        imageAdapter!!.setFragmentData(this)
        rvImageList?.setAdapter(imageAdapter)
        // The fetch runs after the adapter is set, because the merge in parseDocumentsResponse
        // updates imageAdapter.
        callGetDocuments()
        // Save needs both a picked file and a non-empty title. Each missing part shows its own
        // toast and sends nothing.
        txtSave?.setOnClickListener {
            if (!getCommon().isStringEmpty(messageAttachmentData?.fullPath)) {
                if (edtImageText?.text.toString() == "") {
                    AppMethods.toastTablet(
                        activity,
                        getString(R.string.msg_file_title_name)
                    )
                    return@setOnClickListener
                } else {
                    llImagePreviewGlobal?.let { hideAzView(it) }
                    // user_id comes from updateUI; 0 is sent when it was never set.
                    callVaccineImmunityFileUpload(
                        user_id ?: 0,
                        messageAttachmentData?.fullPath ?: "",
                        edtImageText?.text.toString()
                    )
                }
            } else {
                AppMethods.toastTablet(activity, getString(R.string.msg_choose_file))
            }
        }
        btnAddFiles?.setOnClickListener {
            // Hides the keyboard after the picker sheet is shown.
            openPhotoPicker(Constants.OPEN_ATTACHMENT.COVID_RESULT_FILE)
            getCommon().hideKeyboard(activity)
        }
        ivClose?.setOnClickListener(View.OnClickListener { view: View? ->
            immunitStatusDialog?.cancel()
        })
        if (immunitStatusDialog != null && immunitStatusDialog!!.isShowing) {
            immunitStatusDialog?.dismiss()
        }
        immunitStatusDialog?.show()
    }

    /**
     * Asks for this patient's files for disease id TWENTY_FOUR; the reply arrives in onResponse
     * under VACCINE_GET_DOCUMENTS. patient_id is user_id as text, so 12 is sent as "12".
     */
    fun callGetDocuments() {
        val mapParam: MutableMap<String, Any?> = HashMap()
        mapParam.putAll(RetrofitUtil.getSelf().getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        mapParam["patient_id"] = "" + this.user_id
        mapParam["disease_id"] = Constants.DISEASE_ID.TWENTY_FOUR
        AzWorkerRequest.getSelf().apiCallCommon(
            classUID,
            Constants.REQUEST_QUEUE_TAG.VACCINE_GET_DOCUMENTS,
            Constants.URL.getdocuments,
            RetrofitUtil.getSelf().getJsonDataFromMap(mapParam)
        )
    }

    /**
     * Sends the file as its MIME type followed by its Base64 text, together with the title and
     * patient id. On Android P and later, the file first goes through the media scanner and the
     * request is built in its callback. That callback reads from the returned URI when one is
     * given, and from the file itself otherwise. Earlier versions encode the file at once. A
     * missing file sends nothing and shows no progress dialog.
     */
    private fun callVaccineImmunityFileUpload(patientId: Long, fullPathAttachment: String, title: String?) {
        val mapParam: MutableMap<String, Any?> = HashMap()
        mapParam.putAll(RetrofitUtil.getSelf().getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        mapParam["patient_id"] = "" + patientId.toString()
        mapParam["disease_id"] = Constants.DISEASE_ID.TWENTY_FOUR
        // A null title is sent as an empty string.
        mapParam["title"] = if (title == null) "" else title
        val file = File(fullPathAttachment)
        if (file.exists()) {
            val mimeType = getCommon().getMimeTypeFormat(fullPathAttachment)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                MediaScannerConnection.scanFile(
                    ApplicationClass.getSelf(),
                    arrayOf(file.absolutePath),
                    null
                ) { path: String?, uriImage: Uri? ->
                    AzLog.logD(
                        TAG,
                        "uriImage = $uriImage"
                    )
                    if (uriImage == null) {
                        mapParam["file"] = mimeType + AppMethods.getBase64EnocdeString(file)
                    } else {
                        mapParam["file"] = mimeType + AppMethods.getBase64StringFromURI(file, uriImage)
                    }
                    AzWorkerRequest.getSelf().apiCallCommon(
                        classUID,
                        Constants.REQUEST_QUEUE_TAG.IMMUNITY_STATUS_FILE_UPLOAD,
                        Constants.URL.immunityUploadRecordFile,
                        RetrofitUtil.getSelf().getJsonDataFromMap(mapParam)
                    )
                }
            } else {
                mapParam["file"] = mimeType + AppMethods.getBase64EnocdeString(file)
                AzWorkerRequest.getSelf().apiCallCommon(
                    classUID,
                    Constants.REQUEST_QUEUE_TAG.IMMUNITY_STATUS_FILE_UPLOAD,
                    Constants.URL.immunityUploadRecordFile,
                    RetrofitUtil.getSelf().getJsonDataFromMap(mapParam)
                )
            }
        }
        // On P and later, this dialog can appear before the scan callback sends the request.
        if (file.exists()) getCommon().progressDialogShow(
            activity as Context,
            if (activity == null) null else activity!!.getString(R.string.loading_dots)
        )
    }

    /**
     * Remembers the position so onResponse can drop the same row. The record id is read from
     * diseaseData's documents at that position.
     */
    fun callVaccineImmunityFileDelete(position: Int) {
        deleteDocAtPos = position
        val mapParam: MutableMap<String, Any?> = HashMap()
        mapParam.putAll(RetrofitUtil.getSelf().getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        mapParam["record_id"] = diseaseData.documents?.get(position)?.recordId.toString()
        AzWorkerRequest.getSelf().apiCallCommon(
            classUID,
            Constants.REQUEST_QUEUE_TAG.IMMUNITY_STATUS_FILE_DELETE,
            Constants.URL.deleteFile,
            RetrofitUtil.getSelf().getJsonDataFromMap(mapParam)
        )
        getCommon().progressDialogShow(
            activity as Context,
            if (activity == null) null else activity!!.getString(R.string.loading_dots)
        )
    }

    /**
     * Downloads urlLink on a background thread into the localFilePath field, which the caller sets
     * first; localPath is only checked for being non-empty. When it finishes, the UI thread clears
     * progress, opens the viewer on that file and records it as prevlocalFilePath.
     */
    fun downloadPDF(urlLink: String?, localPath: String?, title: String?) {
        AzLog.logD(TAG, "downloadPDF - urlLink : $urlLink")
        showProgressBar(true)
        getCommon().progressDialogShow(
            activity as Context,
            if (activity == null) null else activity!!.getString(R.string.downloading)
        )
        doAsync {
            try {
                // remove a stale local copy unless it is the file downloaded last time
                if (prevlocalFilePath == null || prevlocalFilePath!!.name != localFilePath?.name) {
                    if (localFilePath != null && localFilePath!!.exists()) {
                        localFilePath!!.delete()
                    }
                }
                if (!getCommon().isStringEmpty(urlLink) && !getCommon().isStringEmpty(
                        localPath
                    )
                ) {
                    AzLog.logI(TAG, "==url download==$urlLink")
                    // dirChecker is given the folder of the target file before the file is
                    // written.
                    getCommon().dirChecker(localFilePath!!.parent!!)
                    // A copy kept from the last download is not fetched again.
                    if (localFilePath != null && !localFilePath!!.exists()) {
                        if (urlLink != null) {
                            AzLog.logI(TAG, "==filePath?.path==" + localFilePath!!.path)
                            val url = URL(urlLink)
                            val urlConnection = url.openConnection() as HttpURLConnection
                            try {
                                urlConnection.addCustomHeader()
                                val inputStream = urlConnection.inputStream
                                inputStream.use {
                                    val fileOutputStream = FileOutputStream(localFilePath!!.path)
                                    fileOutputStream.use {
                                        val totalSize = urlConnection.contentLength
                                        var downloadedSize: Long = 0
                                        // Copies in 1024-byte chunks; downloadedSize is used only
                                        // for the progress log. Example: 512000 of 1024000 bytes
                                        // logs 50.
                                        val buffer = ByteArray(1024)
                                        var bufferLength = 0 //used to store a temporary size of the buffer
                                        while (inputStream.read(buffer)
                                                .also { bufferLength = it } != -1
                                        ) {
                                            downloadedSize += bufferLength.toLong()
                                            AzLog.logD(
                                                TAG,
                                                "download progress..." + (downloadedSize * 100 / totalSize).toInt()
                                            )

                                            //Write buffer bytes into file
                                            fileOutputStream.write(buffer, 0, bufferLength)
                                        }
                                        inputStream.close()
                                        fileOutputStream.flush()
                                        fileOutputStream.close()
                                    }
                                }
                            } finally {
                                urlConnection.disconnect()
                            }
                        }
                    }
                } else {
                    AzLog.logD(TAG, "=no need to download file=")
                }
            } catch (e: Exception) {
                // A failed transfer deletes the partial file, so the next tap downloads it again
                // instead of opening it from the cache.
                getCommon().showExceptionLog(e)
                if (localFilePath != null && localFilePath!!.exists()) {
                    localFilePath!!.delete()
                }
            }
            // onComplete runs its block back on the UI thread, where the viewer is started.
            onComplete {
                getCommon().progressDialogDismiss()
                showProgressBar(false)
                openLocalPDFViewer(localFilePath, urlLink, title)

                // Recorded so that the next download keeps this file if it targets the same name.
                prevlocalFilePath = localFilePath
            }
        }
    }

    /**
     * The file is reached through a content URI made of the provider authority string followed by
     * the absolute path. The remote URL is passed along as well, and a null title uses the
     * attachment label.
     */
    fun openLocalPDFViewer(inFile: File?, medicalRecordFileURL: String?, title: String?) {
        val uriPath = Uri.parse(
            "content://" + getString(R.string.authorities_content_provider) + File.separator + inFile?.absolutePath)
        val intent = Intent(activity, PDFViewActivity::class.java)
        intent.putExtra(
            Constants.INTENT_KEY.KEY_WEB_TITLE,
            title ?: getString(R.string.lbl_attachment)
        )
        intent.putExtra(Constants.INTENT_KEY.KEY_FILE_URI, uriPath)
        intent.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, medicalRecordFileURL)
        startActivity(intent)
    }

    /**
     * Shows a new picker sheet with PDFs allowed and observes its result, with this fragment as
     * lifecycle owner. An attachment is produced only for a Success carrying a FileResult with a
     * URI, for COVID_RESULT_FILE, while imageView is set. A result with only a file is just
     * logged.
     */
    fun openPhotoPicker(openAttachment: Constants.OPEN_ATTACHMENT) {
        val assetBottomSheet = PhotoPickerBottomSheet()
        val bundle = Bundle()
        bundle.putBoolean(Constants.INTENT_KEY.KEY_PICKER_DISABLE_PDF, false)
        assetBottomSheet.arguments = bundle
        assetBottomSheet.show(childFragmentManager, "${TAG}_ivPhoto")
        assetBottomSheet.azResultLocal.observe(this, { result ->
            try {
                when (result) {
                    is AzResultLocal.Success -> {
                        if (result.data is FileResult) {
                            val file = result.data as FileResult
                            AzLog.logD(TAG, "Success ${file.code}")
                            if (file.file != null) {
                                AzLog.logD(TAG, "File ${file.file?.absoluteFile}")
                            } else if (file.uri != null) {
                                AzLog.logD(TAG, "Uri ${file.uri}")
                                val intent = Intent().apply {
                                    data = file.uri
                                }
                                // For a camera result, the URI is handed to selectImageUtility
                                // before setCameraGalleryImage runs.
                                if (file.code == Constants.REQUEST_CODE.RESULT_LOAD_IMG_CAMERA)
                                    selectImageUtility?.imageUri = file.uri

                                if (openAttachment == Constants.OPEN_ATTACHMENT.COVID_RESULT_FILE) {
                                    if (imageView != null) {
                                        val imagePath =
                                            selectImageUtility?.setCameraGalleryImage(
                                                activity!!,
                                                file.code,
                                                intent,
                                                imageView
                                            )
                                        // Example: a returned path "/data/x/img.jpg" gives
                                        // location "/data/x", name "img.jpg" and fullPath
                                        // "/data/x/img.jpg", which txtSave then uploads.
                                        val destFile = File(imagePath)
                                        messageAttachmentData = AttachmentModel()
                                        messageAttachmentData?.fileStorageLocation =
                                            destFile.parent
                                        messageAttachmentData?.storageFileName =
                                            imagePath?.substring(imagePath.lastIndexOf("/") + 1)?.removeQueryParam()
                                        messageAttachmentData?.fullPath =
                                            messageAttachmentData?.fileStorageLocation + "/" + messageAttachmentData?.storageFileName

                                        if (Common.getSelf().isStringEmpty(
                                                messageAttachmentData?.attachment
                                            )
                                        ) messageAttachmentData?.attachment =
                                            messageAttachmentData?.fullPath
                                        messageAttachmentData?.attachmentTypeId = 1
                                        // The id set just above is turned into attachmentType
                                        // through getEnum.
                                        messageAttachmentData?.attachmentType =
                                            ThreadUtility.ATTACHMENT_TYPE.getEnum(
                                                messageAttachmentData?.attachmentTypeId ?: 0
                                            )
                                        // Showing the preview row marks that a file is ready to
                                        // save.
                                        llImagePreviewGlobal?.let { showAzView(it) }
                                    }
                                }
                            }
                        }
                    }
                    is AzResultLocal.Error -> {
                        AzLog.logD(TAG, "Error ${result.errorMessage}")
                    }
                    is AzResultLocal.InProgress -> {
                        AzLog.logD(TAG, "In-Progress")
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                getCommon().showExceptionLog(e)
            }
        })
    }

    /**
     * When the add/edit status screen returns RESULT_OK, details are reloaded as in
     * callGetCovidDetails, with the progress bar shown at once.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ( resultCode == Activity.RESULT_OK &&  requestCode == Constants.REQUEST_CODE.REQUEST_ADD_EDIT_COVID_STATUS) {
            if (getCommon().isOnline(true)) {
                showProgressBar(true)
                mCovidCredentialsDetailViewModel?.callGetCovidDetails(is_sharing, patient_data?.user_id)
                hideAzView(binding.layoutRetry.rlRetry)
            } else {
                showProgressBar(false)
                showAzView(binding.layoutRetry.rlRetry)
            }
        }
    }

    override fun onUpdate(arg: Any) {}
    companion object {
        /**
         * Stores the values under the keys process reads. Patient, employee code and status are
         * stored only when non-null, so process keeps its defaults for missing ones. Sharing is
         * not set here, so is_sharing stays "0".
         */
        fun newInstance(
            covid_edit_access: Int, covidStatus: String?, employeeCode: String?,
            list: ArrayList<CovidCustomExpListModel?>?, patientData: Patient?
        ): CovidCredentialsFragment {
            val bundle = Bundle()
            bundle.putParcelableArrayList(
                Constants.INTENT_KEY.KEY_LIST_COVID_CUSTOM_EXPLIST_MODEL,
                list
            )
            if (patientData != null) {
                bundle.putParcelable(Constants.INTENT_KEY.PATIENT_DATA, patientData)
            }

            if (employeeCode != null) {
                bundle.putString(Constants.INTENT_KEY.KEY_EMPLOYEE_CODE, employeeCode)
            }

            if (covidStatus != null) {
                bundle.putString(Constants.INTENT_KEY.KEY_COVID_STATUS, covidStatus)
            }

            bundle.putInt(Constants.INTENT_KEY.KEY_COVID_EDIT_ACCESS, covid_edit_access)
            val fragment = CovidCredentialsFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Takes a ready bundle as it is; this is the factory that can carry KEY_COVID_IS_SHARING.
         */
        fun newInstance(bundle: Bundle): CovidCredentialsFragment {
            val fragment = CovidCredentialsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
