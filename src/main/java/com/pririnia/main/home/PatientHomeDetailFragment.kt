/*
 * Shows one patient's home dashboard: a greeting, today's upcoming appointments, recent test
 * results, expandable product and service groups, benefits, assessment surveys and a membership
 * card. init reads the patient model and lists from the fragment arguments and builds the view
 * model. process must run after init, because it depends on that view model and on the context set
 * there. process observes the view model's appointment LiveData and creates the adapters;
 * setupViewData collects appointment ids from test results on a background thread, then asks
 * getUpcomingAppointmentsFromDB to query today's window. Item clicks lead to web detail pages,
 * video or phone calls, message threads, lab result screens and attachment viewers, and PDF
 * attachments are found on disk or downloaded first.
 */
package com.pririnia.main.home

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.FragmentPatientHomeDetailBinding
import com.pririnia.extensions.addCustomHeader
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.appointment.AppointmentProcess
import com.pririnia.main.appointment.ApptDataUtility
import com.pririnia.main.appointment.WebDetailActivity
import com.pririnia.main.appointment.model.AppointmentModel
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.covid.assessment.AssessmentSurveyAdapter
import com.pririnia.main.covid.assessment.AssessmentSurveyModel
import com.pririnia.main.home.adapter.HomeMyBenefitsAdapter
import com.pririnia.main.home.adapter.HomeRecentTestResultsAdapter
import com.pririnia.main.home.adapter.HomeServiceExpLVAdapter
import com.pririnia.main.home.adapter.HomeUpcomingAppointmentAdapter
import com.pririnia.main.home.model.PririniaProductsModel
import com.pririnia.main.home.model.PririniaServicesModel
import com.pririnia.main.home.model.CovidTestResultsModel
import com.pririnia.main.home.model.HealthPassDetailsModel
import com.pririnia.main.interfaces.appt.AzAppointmentDataListener
import com.pririnia.main.interfaces.home.PatientHomeItemClickListener
import com.pririnia.main.labrx.results.LabRxResultActivity
import com.pririnia.main.labrx.results.LabRxResultsListActivity
import com.pririnia.main.other.FullScreenImageActivity
import com.pririnia.main.thread.PDFViewActivity
import com.pririnia.main.thread.ThreadConversionActivity
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.user.UserModel
import com.pririnia.main.videochat.CallingLogClass
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Implements View.OnClickListener for the four "view all" links. It also implements
 * AzAppointmentDataListener, so push refreshes registered in setListener reach
 * onAppointmentGetDataApi.
 */
class PatientHomeDetailFragment : BaseFragment(), View.OnClickListener, AzAppointmentDataListener {

    private val TAG: String = PatientHomeDetailFragment::class.java.simpleName
    /**
     * Set to the host activity in init. setMembershipData, setMyBenefitsDetail and
     * setAssessmentSurvey dereference it with !!, so they must run after init.
     */
    private var mContext: Context? = null

    lateinit var binding: FragmentPatientHomeDetailBinding

    /**
     * Read from the arguments in init. While it is null, process skips setupViewData, and the
     * benefits, survey and membership sections find no data.
     */
    var mHealthPassDetailsModel: HealthPassDetailsModel? = null
    private var mHomeUpcomingAppointmentAdapter: HomeUpcomingAppointmentAdapter? = null
    private var mHomeRecentTestResultsAdapter: HomeRecentTestResultsAdapter? = null
    private var mHomeServicesExpLVAdapter: HomeServiceExpLVAdapter? = null


    var listHealthPassDetailsModel: ArrayList<HealthPassDetailsModel>? = null
    private var patientHomeViewModel: PatientHomeViewModel? = null

    /**
     * This one list instance is handed to the upcoming-appointment adapter in setAdapters. The
     * LiveData observer clears and refills it in place, so the adapter and the fragment always
     * share the same rows.
     */
    private val listAppointmentModel: ArrayList<AppointmentModel> = ArrayList()
    /**
     * Appointment ids taken from the recent test results. setupViewData clears and refills it on a
     * background thread, and both getUpcomingAppointmentsFromDB callers pass it to the view model
     * query. onAppointmentGetDataApi reuses whatever it holds at that moment.
     */
    private val responseApptIdsList = ArrayList<Long>()
    /**
     * Product groups from the arguments. setAdapters copies each group's note into its first
     * service before the expandable adapter is built over this list.
     */
    var listPririniaProductsModel: ArrayList<PririniaProductsModel>? = null
    /**
     * Starts empty and is given to the recent-results adapter. setupViewData then points this
     * field at the health-pass model's own list and hands that list to the adapter with
     * setListData.
     */
    private var listCovidTestResultsModel = ArrayList<CovidTestResultsModel>()

    private var loginUserModel: UserModel? = null
    private var ivVaxigoLogo: ImageView? = null
    /**
     * Shared by openAttachmentFile, downloadPDF and the download's completion callback.
     * downloadPDF writes to this field's path, not to its localPath argument, so
     * openAttachmentFile must set the field first.
     */
    var localFilePath: File? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is inflated with attachToParent false, because the fragment manager adds the
        // returned view to the container itself.
        binding = FragmentPatientHomeDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init(view: View) {
        try {
            // The logo view is looked up in the toolbar only when the host is MainActivity; with
            // any other host it stays null.
            if (activity is MainActivity) {
                val toolbar = (activity as MainActivity).toolbar
                ivVaxigoLogo = toolbar.findViewById(R.id.ivVaxigoLogo) as ImageView?
            }

            mContext = activity

            // Built on the host activity, not the fragment. process observes it and
            // getUpcomingAppointmentsFromDB queries through it, so both are no-ops if init failed
            // before this line.
            patientHomeViewModel = PatientHomeViewModel(requireActivity())

            // Each argument is read only when its key is present, so a missing key leaves the
            // field at its previous value.
            if (arguments != null && arguments!!.containsKey(Constants.INTENT_KEY.KEY_PATIENT_HEALTH_PASS_DETAILS)) {
                mHealthPassDetailsModel =
                    arguments!!.getParcelable(Constants.INTENT_KEY.KEY_PATIENT_HEALTH_PASS_DETAILS)
            }

            // The greeting name falls back from first_name to the first word of user_name. For
            // example, user_name "Ann Lee" gives "Ann", "Ann" stays "Ann", and a null model gives
            // an empty name.
            var name = mHealthPassDetailsModel?.first_name ?: ""
            if (common.isStringEmpty(name)) {
                val userName = mHealthPassDetailsModel?.user_name ?: ""
                name = if (userName.contains(" ")) {
                    userName.split(" ").toTypedArray()[0]
                } else {
                    userName
                }
            }

            // All commas are stripped from the resource text, then the name and a trailing comma
            // are appended. For example, a resource "Hello," becomes "Hello, ", then "Hello ", and
            // finally "Hello Ann,".
            val helloText = getString(R.string.msg_hello_comma) + " "
            binding.tvPatientName.text = helloText.replace(",", "") + name + ","

            if (arguments != null && arguments!!.containsKey(Constants.INTENT_KEY.KEY_LIST_PRIRINIA_SERVICESMODEL)) {
                val array = arguments!!.getParcelableArrayList<PririniaProductsModel>(
                    Constants.INTENT_KEY.KEY_LIST_PRIRINIA_SERVICESMODEL
                )
                // The list is assigned only when the first read is non-null, so a null value
                // cannot overwrite an earlier list.
                if (array != null) {
                    listPririniaProductsModel = arguments!!.getParcelableArrayList(
                        Constants.INTENT_KEY.KEY_LIST_PRIRINIA_SERVICESMODEL
                    )
                }
            }

            if (arguments != null && arguments!!.containsKey(Constants.INTENT_KEY.KEY_LIST_HEALTHPASS_DETAILS_MODEL)) {
                // A null list returns from init early through the elvis. Because this is the last
                // block, nothing after it is skipped.
                val array = arguments!!.getParcelableArrayList<HealthPassDetailsModel>(
                    Constants.INTENT_KEY.KEY_LIST_HEALTHPASS_DETAILS_MODEL
                ) ?: return
                    listHealthPassDetailsModel = arguments!!.getParcelableArrayList(
                        Constants.INTENT_KEY.KEY_LIST_HEALTHPASS_DETAILS_MODEL
                    )
            }

        } catch (e: Exception) {
            // Any exception is logged and swallowed, and fields set before the failure keep their
            // values.
            common.showExceptionLog(e)
        }
    }

    override fun setListener() {
        binding.tvViewAllUpcomingAppointments.setOnClickListener(this)
        binding.tvViewAllRecentTestResults.setOnClickListener(this)
        binding.tvViewAllMembership.setOnClickListener(this)
        // The binding property is nullable, so the listener is attached only when the layout has
        // this view.
        binding.tvViewAllAssessmentSurvey?.setOnClickListener(this)
        // Registers this fragment with the AppointmentProcess singleton, which lets push data
        // trigger onAppointmentGetDataApi.
        AppointmentProcess.getSelf().setAppointmentDataListener(this)
    }

    /**
     * Runs the section builders, then the observer, then the adapters. setupViewData works in the
     * background, and its completion is posted to the main thread, so it runs after process
     * returns. By that time setAdapters has already created the recent-results adapter that the
     * completion updates.
     */
    override fun process() {
        try {
            if (mHealthPassDetailsModel != null) {
                setupViewData()
            }

            //My Benefits
            setMyBenefitsDetail()
            //Assessment survey
            setAssessmentSurvey()

            // Each emission replaces the shared list. When rows exist, the adapter gets them and
            // the "view all" link is shown; when the list is empty, the "not found" text is shown
            // instead.
            patientHomeViewModel?.getUpcomingScheduleAppointmentLiveData()?.observe(
                viewLifecycleOwner
            ) { listAppointmentModel ->
                this@PatientHomeDetailFragment.listAppointmentModel.clear()
                // A null or empty emission leaves the shared list cleared, which takes the "not
                // found" branch below.
                if (listAppointmentModel != null && listAppointmentModel.size > 0) {
                    this@PatientHomeDetailFragment.listAppointmentModel.addAll(listAppointmentModel)
                }

                val listPatientHomeModelSize = this@PatientHomeDetailFragment.listAppointmentModel.size
                if (listPatientHomeModelSize > 0) {
                    // The ?. skips the update if the adapter has not been created yet.
                    mHomeUpcomingAppointmentAdapter?.setListData(
                        this@PatientHomeDetailFragment.listAppointmentModel
                    )
                    mHomeUpcomingAppointmentAdapter?.notifyDataSetChanged()
                    hideAzView(binding.tvNotFoundUpcomingAppointments)
                    showAzView(binding.tvViewAllUpcomingAppointments)
                } else {
                    showAzView(binding.tvNotFoundUpcomingAppointments)
                    hideAzView(binding.tvViewAllUpcomingAppointments)
                }
            }
            // Without a health-pass model the query runs here; otherwise setupViewData runs it once
            // the id list is filled. onAppointmentGetDataApi passes the list again on later refreshes.
            if (mHealthPassDetailsModel == null) getUpcomingAppointmentsFromDB(responseApptIdsList)

            setAdapters()

            // The logged-in user comes from the app-wide sync details. A null or non-positive
            // parent_id passes true to the adapter: a null parent gives 0, so true, while a
            // parent_id of 15 gives false.
            val dataSyncDetails = ApplicationClass.self.dataSyncDetails
            loginUserModel = dataSyncDetails?.userModel

            if (mHomeUpcomingAppointmentAdapter != null) {
                mHomeUpcomingAppointmentAdapter?.setUiParentChildName((loginUserModel?.parent_id ?: 0L) <= 0)
            }
            mHomeUpcomingAppointmentAdapter?.notifyDataSetChanged()

            // Switches the recent-results adapter to its single-item display mode.
            mHomeRecentTestResultsAdapter?.setUiDisplaySingle(true)
            mHomeRecentTestResultsAdapter?.notifyDataSetChanged()

            //Membership
            setMembershipData()

        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Only the first membership is displayed. The card is shown when the list is non-empty, and
     * this method has no branch that hides it again.
     */
    private fun setMembershipData() {
        val listMembershipModelSize: Int = mHealthPassDetailsModel?.listMembershipModel?.size ?: 0
        if (listMembershipModelSize > 0) {
            val membershipModel = mHealthPassDetailsModel?.listMembershipModel?.get(0)
            showAzView(binding.clMembership)
            binding.tvMembershipName.text = membershipModel?.membership_title ?: ""
            binding.tvMembershipDesc.text = membershipModel?.description ?: ""

            // The image is requested only for a non-empty URL, with the same drawable used as both
            // the Glide option and the fallback.
            if (!common.isStringEmpty(membershipModel?.image_url)) {
                val imagePath = membershipModel?.image_url ?: ""
                SelectImageUtility.getSelf().loadProfilePicFromUrl(
                    mContext!!, imagePath, binding.ivMembership, null,
                    AppMethods.getGlideImageOptions(R.drawable.ic_baseline_image_24),
                    R.drawable.ic_baseline_image_24, 0
                )
            }

            //View
            binding.tvViewMembership.setOnClickListener {
                // The page opens only when online. The URL is the membership base plus
                // "/id/authKey/list", so id 42 gives base + "/42/<authKey>/list", and a null id
                // leaves an empty segment.
                if (common.isOnline(true)) {
                    var url = Constants.URL.memberships
                    val id: String = membershipModel?.id?.toString() ?: ""
                    val authKey = common.getUserIdAuthKeyAppendUrl(false)
                    url += "/$id/$authKey/list"
                    val intent = Intent(mContext, WebDetailActivity::class.java)
                    intent.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, url)
                    intent.putExtra(
                        Constants.INTENT_KEY.KEY_WEB_TITLE, mContext?.getString(R.string.membership)
                    )
                    mContext?.startActivity(intent)
                }
            }
        }
    }

    /**
     * SET Upcoming Appointment, Recent Test Result and Service Adapter
     */
    private fun setAdapters() {
        AzLog.logD(TAG, "setAdapters")
        // Created over the shared appointment list, so later in-place refills by the observer show
        // up after notifyDataSetChanged.
        mHomeUpcomingAppointmentAdapter =
            HomeUpcomingAppointmentAdapter(requireActivity(), listAppointmentModel)
        binding.rvUpcomingAppointments.adapter = mHomeUpcomingAppointmentAdapter

        // Created over the list as it is at this moment, which is usually still the empty initial
        // list; setupViewData pushes the filled list later.
        mHomeRecentTestResultsAdapter =
            HomeRecentTestResultsAdapter(requireActivity(), listCovidTestResultsModel)
        binding.rvRecentTestResults.adapter = mHomeRecentTestResultsAdapter

        // In the background, each product whose note is non-empty and which has at least one
        // service gets that note written into its first service. The items are changed in place,
        // and the adapter is built afterwards on the main thread.
        if (listPririniaProductsModel != null && listPririniaProductsModel!!.size > 0) {
            doAsync {
                for (item in listPririniaProductsModel!!) {
                    if (!common.isStringEmpty(item.note)
                        && item.pririnia_services.size > 0
                    ) {
                        val pririniaServicesModel: PririniaServicesModel = item.pririnia_services.get(0)
                        pririniaServicesModel.note = item.note
                        item.pririnia_services.set(0, pririniaServicesModel)
                    }
                }
                onComplete {
                    // The callback runs later, so it touches views only while an activity is
                    // attached and not finishing.
                    if (activity != null && !requireActivity().isFinishing) {
                        mHomeServicesExpLVAdapter =
                            HomeServiceExpLVAdapter(requireActivity(), listPririniaProductsModel!!)
                        binding.rvServices.setAdapter(mHomeServicesExpLVAdapter)

                        // "Not found" is shown when the expandable adapter has no groups.
                        showHideAzView(
                            binding.tvNotFoundServices, mHomeServicesExpLVAdapter!!.groupCount <= 0
                        )
                        // The handler keeps only the last expanded service group open and opens a product's page or sleep care.
                        mHomeServicesExpLVAdapter?.setPatientHomeItemClickListener(
                            PatientHomeItemClickHandler(this@PatientHomeDetailFragment, kotlin.jvm.internal.Ref.IntRef().apply { element = -1 }))
                    }
                }
            }
        } else {
            // With no products, no adapter has been built, so the count falls back to 0 and "not
            // found" is shown.
            showHideAzView(
                binding.tvNotFoundServices, (mHomeServicesExpLVAdapter?.groupCount ?: 0) <= 0
            )
        }

        // These toggles reflect the list at adapter creation. setupViewData repeats them once the
        // test results are in place.
        showHideAzView(
            binding.tvNotFoundRecentTestResults, mHomeRecentTestResultsAdapter!!.itemCount <= 0
        )
        showHideAzView(
            binding.tvViewAllRecentTestResults, mHomeRecentTestResultsAdapter!!.itemCount > 0
        )

        // Routes taps on a recent test result. Only the "View" action from
        // HomeRecentTestResultsAdapter on a CovidTestResultsModel does anything.
        mHomeRecentTestResultsAdapter?.setPatientHomeItemClickListener(object :
            PatientHomeItemClickListener {
            override fun itemClick(
                clickTag: String?, viewClickTag: String?, mAnyData: Any?, position: Int?
            ) {
                // While the progress bar is visible, for example during a PDF download, taps only
                // show a wait toast, so a second attachment open cannot start.
                if (binding.progressBar.isShown) {
                    AppMethods.toastTablet(activity, getString(R.string.msg_sync_plz_wait))
                    return
                }

                if (mAnyData == null || activity == null) return

                // Type 1 with a record file opens either the lab result screen (for a generated
                // result) or the attachment viewer. Type 2 with an observation route opens a web
                // page. Any other type is ignored, and a null type counts as 0.
                if (mAnyData is CovidTestResultsModel) {
                    if (clickTag.equals("HomeRecentTestResultsAdapter", true)
                        && viewClickTag.equals("View", true)
                    ) {
                        val item: CovidTestResultsModel = mAnyData
                        val type: Int = item.type ?: 0
                        if (type == 1 && !common.isStringEmpty(item.medical_record_file)) {
                            if (item.generated_result == true) {
                                val medicalRecordId = item.medical_record_id

                                // The record id arrives as text and is converted with getNumber; a
                                // missing id is passed as "0".
                                val medical_record_id: Long = common.getNumber(medicalRecordId ?: "0")
                                val medicalRecordFileURL = item.medical_record_file
                                val intent = Intent(activity, LabRxResultActivity::class.java)
                                intent.putExtra(
                                    Constants.INTENT_KEY.KEY_TITLE, getString(R.string.lbl_lab_results)
                                )
                                intent.putExtra(Constants.INTENT_KEY.KEY_RECORD_ID, medical_record_id)
                                intent.putExtra(
                                    Constants.INTENT_KEY.KEY_RECORD_URL,
                                    medicalRecordFileURL
                                )
                                activity?.startActivity(intent)
                            } else {
                                openAttachmentFile(
                                    item.medical_record_file
                                )
                            }
                        } else if (type == 2 && !common.isStringEmpty(item.observation_route)) {
                            val intent = Intent(activity, WebDetailActivity::class.java)
                            intent.putExtra(
                                Constants.INTENT_KEY.KEY_WEB_URL, item.observation_route ?: ""
                            )
                            intent.putExtra(
                                Constants.INTENT_KEY.KEY_WEB_TITLE, item.test_title ?: ""
                            )
                            intent.putExtra(
                                Constants.INTENT_KEY.KEY_IS_RELOAD, false
                            )
                            // Started through the host activity, so the REQUEST_VIEW_APPT result
                            // is delivered to the activity, not to this fragment.
                            activity?.startActivityForResult(
                                intent, Constants.REQUEST_CODE.REQUEST_VIEW_APPT
                            )
                        }
                    }
                }
            }
        })

        //Appointment item click listener
        mHomeUpcomingAppointmentAdapter?.setPatientHomeItemClickListener(object :
            PatientHomeItemClickListener {
            override fun itemClick(
                clickTag: String?, viewClickTag: String?, mAnyData: Any?, position: Int?
            ) {
                // Routes taps on an upcoming appointment by viewClickTag: View or Reschedule,
                // JoinCall, JoinPhoneCall, or SecureMessage. The join and message tags are matched
                // with contains, ignoring case.
                if (mAnyData == null || activity == null) return
                if (mAnyData is AppointmentModel) {
                    if (clickTag.equals("HomeUpcomingAppointmentAdapter", true)) {
                        if (viewClickTag.equals("View", true)
                            || viewClickTag.equals("Reschedule", true)
                        ) {
                            // View and Reschedule need connectivity and a positive appointment id;
                            // a null id counts as 0 and the tap is ignored.
                            if (!common.isOnline(true)) return

                            if ((mAnyData.id ?: 0) > 0) {
                                // The id is appended straight after the base URL, with no slash
                                // added. For example, id 77 gives base + "77/<authKey>/view".
                                var apptURL = Constants.URL.apptDetailsUrl
                                val apptId = mAnyData.id
                                val authKey = common.getUserIdAuthKeyAppendUrl(false)
                                if (viewClickTag.equals("Reschedule", true)) {
                                    apptURL += "$apptId/$authKey/view"
                                } else {
                                    apptURL += "$apptId/$authKey/view"
                                }

                                val intent = Intent(activity, WebDetailActivity::class.java)
                                // The whole appointment goes along with the URL, together with a
                                // flag marking that the page was opened from an appointment.
                                intent.putExtra(Constants.INTENT_KEY.ARG_APPOINTMENT, mAnyData)
                                intent.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, apptURL)
                                intent.putExtra(
                                    Constants.INTENT_KEY.KEY_REDIRECT_FROM_APPT, true
                                )
                                intent.putExtra(
                                    Constants.INTENT_KEY.KEY_WEB_TITLE,
                                    getString(R.string.lbl_appointment_detail)
                                )
                                activity?.startActivityForResult(
                                    intent, Constants.REQUEST_CODE.REQUEST_VIEW_APPT
                                )
                            }
                        } else if (viewClickTag?.contains("JoinCall", true) == true) {
                            // Does nothing when a call is already in progress.
                            if (common.isCallActive(requireActivity(), false)) return

                            // A tag that contains "10" starts the video call at once; any other
                            // JoinCall tag asks for confirmation first.
                            if (viewClickTag?.contains("10", true) == true) {
                                makeVideoCall(mAnyData)
                            } else {
                                //Show Alert
                                showAlertDialog(mAnyData)
                            }
                        } else if (viewClickTag?.contains("JoinPhoneCall", true) == true) {
                            if (common.isCallActive(requireActivity(), false)) return

                            makePhoneCall(mAnyData)

                        } else if (viewClickTag?.contains("SecureMessage", true) == true) {
                            // A missing or non-positive thread id means no thread exists yet, so a
                            // toast is shown and no screen opens.
                            val threadIdNum: Long = mAnyData.thread_id ?: 0
                            if (threadIdNum <= 0) {
                                AppMethods.toastTablet(
                                    activity, getString(R.string.msg_submit_intake_form_to_access_call))
                                return
                            }

                            val intent = Intent(activity, ThreadConversionActivity::class.java)
                            intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, threadIdNum)
                            intent.putExtra(Constants.INTENT_KEY.KEY_VIDEO, mAnyData.is_video)
                            intent.putExtra(Constants.INTENT_KEY.KEY_REDIRECT_FROM_APPT, true)
                            // The thread type is sent as an enum ordinal, so reordering
                            // THREAD_TYPE changes what the receiving screen sees.
                            intent.putExtra(
                                Constants.INTENT_KEY.KEY_THREAD_TYPE,
                                ThreadUtility.THREAD_TYPE.APPOINTMENT.ordinal
                            )
                            activity?.startActivity(intent)
                        }
                    }
                }
            }
        })
    }

    /**
     * Asks before joining a video call. The positive button dismisses the dialog and then calls
     * makeVideoCall, and the negative button only dismisses it.
     */
    private fun showAlertDialog(mAnyData: AppointmentModel) {
        val appDialogs = AppDialogs(requireActivity())
        appDialogs.setOnDialogPositiveButtonClickListener(
            getString(R.string.lbl_join_call),
            object : AppDialogs.OnDialogPositiveButtonClickListener {
                override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                    makeVideoCall(mAnyData)
                }
            }
        )
        appDialogs.setOnDialogNegativeButtonClickListener(
            getString(R.string.cancel), NegativeButtonClickListener()
        )
        appDialogs.showAlertDialog(
            getString(R.string.alert_join_video_call), getString(R.string.msg_join_video_call), false
        )
    }

    /**
     * Chooses whom to call. For on-demand or P2P appointments that have been claimed, it calls the
     * claimer unless the logged-in user is the claimer, in which case it calls the primary
     * patient. Otherwise, if more than one participant exists, a chooser dialog opens. Failing
     * that, it calls either the primary patient or the primary provider.
     */
    fun makeVideoCall(mAnyData: AppointmentModel) {
        try {
            if (mAnyData.is_appt_type == ApptDataUtility.APPT_TYPE.ON_DEMAND.id || mAnyData.is_appt_type == ApptDataUtility.APPT_TYPE.P2P.id) {
                // Elvis binds tighter than >, so a null claim_by counts as 0 and this
                // claimed-appointment path is skipped.
                if (mAnyData.claim_by ?: 0 > 0) {
                    // A null USER_ID never equals claim_by, so that case also calls the claimer.
                    if (Constants.USER_ID?.toLong() != mAnyData.claim_by) {
                        val name: String?
                        val userIdSelector = mAnyData.claim_by ?: 0
                        // The claimer's name is read from the address book through the app's Realm
                        // instance; if the lookup returns null, the name is empty.
                        val userModel = AddressBookProcess.getSelf()
                            .getUserModelFromIdAsync(
                                RealmManager.Companion.getSelf().realmInstance,
                                mAnyData.claim_by ?: 0
                            );
                        name = userModel?.name

                        AppMethods.startNWaitFormAppointmentCall(
                            requireActivity(),
                            userIdSelector,
                            mAnyData.id.toString(),
                            name ?: "",
                            Constants.CALL_TYPE.VIDEO.ordinal,
                            false,
                            Constants.CALLING_TYPE.WAITING,
                            mAnyData.id ?: 0,
                            CallingLogClass.SOURCE_TYPE.APPOINTMENT,
                            userIdSelector.toString()
                        )
                    } else {
                        val name: String?
                        val userIdSelector = mAnyData.prim_pt_id ?: 0
                        // In this branch the primary patient id, as text, is passed as the call's
                        // final argument, while the claimer branch passes the claimer id.
                        val callAuthKey = mAnyData.prim_pt_id.toString()
                        name = mAnyData.primaryPatient?.name

                        AppMethods.startNWaitFormAppointmentCall(
                            requireActivity(), userIdSelector, mAnyData.id.toString(),
                            name ?: "",
                            Constants.CALL_TYPE.VIDEO.ordinal,
                            false,
                            Constants.CALLING_TYPE.WAITING,
                            mAnyData.id ?: 0,
                            CallingLogClass.SOURCE_TYPE.APPOINTMENT,
                            callAuthKey
                        )
                    }
                    // Claimed on-demand and P2P calls stop here and never reach the participant
                    // check below.
                    return
                }
            }

            //If multiple participant then open single dialog
            val userDataClass =
                AppointmentProcess.getSelf().getSingleAppointmentData(mAnyData.id)
            val mArrayList = userDataClass?.users
            // With two or more participants the user picks one from a dialog. One participant,
            // none, or no appointment data all fall through to the direct call.
            if (mArrayList != null && mArrayList.size > 1) {
                ApptDataUtility.getSelf().showCallParticipantDialog(
                    requireActivity(), mArrayList, mAnyData.id ?: 0
                )
                return
            }

            var userId = mAnyData.prim_pt_id ?: 0
            val loginUserId = Constants.USER_ID?.toLong()
            var name = ""
            val self =
                AddressBookProcess.getSelf()
            // Example: prim_pt_id 5 and login user 9. If 5 is not a child of 9, patient 5 is
            // called. If the login user is 5, or 5 is a child account of 9, the primary provider
            // is called.
            if (mAnyData.prim_pt_id != loginUserId && !self.isChildUser(
                    RealmManager.Companion.getSelf().realmInstance, userId, Constants.USER_ID?.toLong() ?: 0
                )
            ) {
                userId = mAnyData.prim_pt_id ?: 0
                name = mAnyData.primaryPatient?.name ?: ""
            } else {
                userId = mAnyData.prim_prvd_id ?: 0
                name = mAnyData.primaryProvider?.name ?: ""
            }

            AppMethods.startNWaitFormAppointmentCall(
                requireActivity(), userId, mAnyData.id.toString(),
                name,
                Constants.CALL_TYPE.VIDEO.ordinal,
                false,
                Constants.CALLING_TYPE.WAITING,
                mAnyData.id ?: 0,
                CallingLogClass.SOURCE_TYPE.APPOINTMENT,
                ""
            )

        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Non-patient users call the appointment's primary patient, and patient users call the primary
     * provider. When no mobile number is found, a "no cell" toast is shown instead.
     */
    fun makePhoneCall(appointmentsClassClick: AppointmentModel) {
        try {
            if (Constants.USER_TYPE != Constants.USER.PATIENT
                && appointmentsClassClick.primaryPatient != null
            ) {
                var userModel: UserModel? = appointmentsClassClick.primaryPatient

                //Child Account case
                if (common.isStringEmpty(userModel?.mobile)) {
                    val parentId = userModel?.parent_id ?: 0
                    if (parentId > 0) {
                        userModel = AddressBookProcess.getSelf().getUserModelFromIdAsync(
                            null, userModel?.parent_id
                        )
                    }
                }

                if (!common.isStringEmpty(userModel?.mobile)) {
                    AppMethods.startPhoneCall(
                        requireActivity(), userModel, appointmentsClassClick.id ?: 0
                    )
                } else {
                    AppMethods.toastTablet(
                        requireActivity(), getString(R.string.msg_no_cell_found)
                    )
                }
            } else {
                // This branch is also reached by non-patient users when primaryPatient is null;
                // because USER_TYPE is not PATIENT, they get the toast.
                if (Constants.USER_TYPE == Constants.USER.PATIENT && !common.isStringEmpty(
                        appointmentsClassClick.primaryProvider?.mobile
                    )
                ) {
                    AppMethods.startPhoneCall(
                        requireActivity(), appointmentsClassClick.primaryProvider,
                        appointmentsClassClick.id ?: 0
                    )
                } else {
                    AppMethods.toastTablet(
                        requireActivity(), getString(R.string.msg_no_cell_found)
                    )
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * The cancel button for the join-call dialog; it only dismisses the dialog.
     */
    private inner class NegativeButtonClickListener : AppDialogs.OnDialogNegativeButtonClickListener {
        override fun onNegativeButtonClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    /**
     * Handles the "view all" links. Assessment and membership set a flag on the application object
     * before switching tabs. The flag is set even when the host is not MainActivity, though the
     * tab change happens only in that case.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvViewAllAssessmentSurvey -> {
                AzLog.logD(TAG, "click tvViewAllAssessmentSurvey")
                ApplicationClass.self.openAsssesmentTab = true
                if (activity is MainActivity) {
                    (activity as MainActivity).changeTabDynamically(3, 0)
                }
            }

            R.id.tvViewAllMembership -> {
                AzLog.logD(TAG, "click tvViewAllMembership")
                ApplicationClass.self.openMembership = true
                if (activity is MainActivity) {
                    (activity as MainActivity).changeTabDynamically(2, 0)
                }
            }

            R.id.tvViewAllRecentTestResults -> {
                AzLog.logD(TAG, "click tvViewAllRecentTestResults")
                // Passes the patient's user id, or 0 when there is no model, and the name "first
                // last". Missing parts become empty, so a first name "Ann" with no last name gives
                // "Ann ".
                val intent = Intent(activity, LabRxResultsListActivity::class.java)
                intent.putExtra(
                    Constants.INTENT_KEY.PATIENT_ID, mHealthPassDetailsModel?.user_id ?: 0
                )
                intent.putExtra(
                    Constants.INTENT_KEY.KEY_USER_NAME,
                    (mHealthPassDetailsModel?.first_name ?: "") + " " + (mHealthPassDetailsModel?.last_name ?: "")
                )
                activity?.startActivity(intent)
            }

            R.id.tvViewAllUpcomingAppointments -> {
                AzLog.logD(TAG, "click tvViewAllUpcomingAppointments")
                if (activity is MainActivity) {
                    (activity as MainActivity).changeTabDynamically(2, 0)
                }
            }
        }
    }

    /**
     * Builds today's window in the logged-in user's time zone, from local midnight through
     * 23:59:59, and queries it through the view model. A null time zone throws at the !!, and the
     * exception is caught and logged, so no query is made.
     */
    fun getUpcomingAppointmentsFromDB(responseApptIdsList: java.util.ArrayList<Long>? = null) {
        try {
            //Set Start Date and End Date as per userTimezone now
            val userTimeZone: TimeZone = ApplicationClass.self.loginUserTimezone!!
            val currentTimeCalendar: Calendar = Calendar.getInstance(userTimeZone)
            currentTimeCalendar.time = Date()

            //Start Date of the Day
            val startCal: Calendar = Calendar.getInstance(userTimeZone)
            startCal.time = Date()
            // Resets the clock to local midnight. In a UTC+05:30 zone, for example, this is
            // 18:30:00 UTC on the previous day once formatted below.
            startCal[Calendar.HOUR_OF_DAY] = 0
            startCal[Calendar.MINUTE] = 0;
            startCal[Calendar.SECOND] = 0;
            startCal[Calendar.MILLISECOND] = 0;

            //Date in UTC format
            val mTimeZoneFormat = SimpleDateFormat(Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
            // The formatter renders instants in UTC, so the window bounds are sent as UTC times.
            mTimeZoneFormat.timeZone = TimeZone.getTimeZone("UTC")

            val startDateUTC: String = mTimeZoneFormat.format(startCal.time)
            val currentDateUTC: String = mTimeZoneFormat.format(currentTimeCalendar.time)

            //Set End Date of the Day
            startCal.add(Calendar.HOUR_OF_DAY, 23)
            startCal[Calendar.MINUTE] = 59;
            startCal[Calendar.SECOND] = 59;
            startCal[Calendar.MILLISECOND] = 0;
            val endDateUTC: String = mTimeZoneFormat.format(startCal.time)

            val utcParseFormat = SimpleDateFormat(Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
            utcParseFormat.timeZone = TimeZone.getTimeZone("UTC")

            // Parsing the UTC strings back with a UTC parser gives the same instants, minus
            // anything the format pattern does not carry.
            val startDate: Date = utcParseFormat.parse(startDateUTC)
            val currentDate: Date = utcParseFormat.parse(currentDateUTC)
            val endDate: Date = utcParseFormat.parse(endDateUTC)

            AzLog.logD(TAG, "User start DateTime # $startDateUTC --UTC YMD_HMS  # $startDate")
            AzLog.logD(TAG, "User end DateTime # $endDateUTC --UTC YMD_HMS  # $endDate")

            // The user id is null when there is no health-pass model. Results arrive through the
            // LiveData observed in process, not as a return value.
            patientHomeViewModel?.getUpcomingScheduleAppointments(
                startDate, endDate, mHealthPassDetailsModel?.user_id, responseApptIdsList, currentDate
            )
        } catch (e: java.lang.Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * In the background it clears the id list, points the test-result list at the model's list and
     * collects appointment ids. On the main thread it then runs the appointment query and
     * refreshes the results section.
     */
    fun setupViewData() {
        try {
            doAsync {
                responseApptIdsList.clear()

                //Set Recent Test Result
                val iSize: Int = mHealthPassDetailsModel?.listTestResultsObservationModel?.size ?: 0
                if (iSize > 0) {
                    // The field now shares the model's list. When the model has no results, the
                    // previous list is kept.
                    listCovidTestResultsModel =
                        mHealthPassDetailsModel?.listTestResultsObservationModel!!
                    for (item in listCovidTestResultsModel) {
                        val appointmentId = item.appointment_id ?: 0
                        // Ids that are missing or not positive are skipped; duplicates are kept in
                        // order.
                        if (appointmentId > 0) responseApptIdsList.add(appointmentId)
                    }
                }
                onComplete {
                    getUpcomingAppointmentsFromDB(responseApptIdsList)
                    mHomeRecentTestResultsAdapter?.setListData(listCovidTestResultsModel)
                    mHomeRecentTestResultsAdapter?.notifyDataSetChanged()
                    showHideAzView(
                        binding.tvNotFoundRecentTestResults,
                        (mHomeRecentTestResultsAdapter?.itemCount ?: 0) <= 0
                    )
                    showHideAzView(
                        binding.tvViewAllRecentTestResults,
                        (mHomeRecentTestResultsAdapter?.itemCount ?: 0) > 0
                    )
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        } finally {
            // finally runs as soon as the background task is queued, so the scroll to the top
            // happens before the data is loaded.
            binding.nestedScrollView.scrollTo(0, 0)
        }
    }

    //3.My Benefits
    fun setMyBenefitsDetail() {
        // The benefits group is visible only for a non-empty list. The adapter also gets the
        // patient's user id.
        val listMyBenefitsModelSize: Int = mHealthPassDetailsModel?.listMyBenefitsModel?.size ?: 0
        showHideAzView(binding.groupMyBenefits, listMyBenefitsModelSize > 0)
        if (listMyBenefitsModelSize > 0) {
            val listMyBenefitsModelArr =
                mHealthPassDetailsModel?.listMyBenefitsModel
            val myBenefitsAdapter = HomeMyBenefitsAdapter(
                mContext!!,
                listMyBenefitsModelArr!!, mHealthPassDetailsModel?.user_id
            )
            binding.rvMyBenefits.adapter = myBenefitsAdapter
        }
    }

    //Assessment survey
    fun setAssessmentSurvey() {
        // The survey group is visible only for a non-empty list. The adapter shows single items
        // and hides its load-more control.
        val listAssessmentSurveyModelSize: Int =
            mHealthPassDetailsModel?.listAssessmentSurveyModel?.size ?: 0
        showHideAzView(binding.groupAssessmentSurvey, listAssessmentSurveyModelSize > 0)
        if (listAssessmentSurveyModelSize > 0) {
            val listAssessmentSurveyModelArr =
                mHealthPassDetailsModel?.listAssessmentSurveyModel

            val assessmentSurveyAdapter = AssessmentSurveyAdapter(
                mContext!!,
                listAssessmentSurveyModelArr!!
            )
            assessmentSurveyAdapter.setUiDisplaySingle(true)
            assessmentSurveyAdapter.setIsLoadMoreVisible(false)
            binding.rvAssessmentSurvey.adapter = assessmentSurveyAdapter

            //Item click listener
            assessmentSurveyAdapter.setPatientHomeItemClickListener(object :
                PatientHomeItemClickListener {
                override fun itemClick(
                    clickTag: String?, viewClickTag: String?, mAnyData: Any?, position: Int?
                ) {
                    if (mAnyData == null || !(mAnyData is AssessmentSurveyModel)) return

                    if (clickTag.equals("AssessmentSurveyAdapter", true)) {
                        // Unlike the other listeners, this one matches "View" exactly, with case.
                        if (!common.isStringEmpty(viewClickTag) && viewClickTag == "View") {
                            if (!common.isOnline(true)) return
                            if (!common.isStringEmpty(mAnyData.link)) {
                                val intent = Intent(requireActivity(), WebDetailActivity::class.java)
                                intent.putExtra(
                                    Constants.INTENT_KEY.KEY_WEB_URL, mAnyData.link ?: ""
                                )
                                intent.putExtra(
                                    Constants.INTENT_KEY.KEY_WEB_TITLE,
                                    mAnyData.form_title ?: ""
                                )
                                // Launched through startForResult, so the web page's result
                                // returns to this fragment, where it is only logged.
                                startForResult.launch(intent)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed. The Activity Result API requires registration before the fragment is created.
     */
    val startForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                AzLog.logD(TAG, "startForResult--" + result.resultCode)
            }
        }

    /**
     * Picks a viewer from the attachment type worked out from the URL. A PDF is first looked for
     * locally and downloaded if absent. Document, sheet, slide and text files open in a web
     * viewer, and images and GIFs open full screen. Any other type does nothing.
     */
    fun openAttachmentFile(medicalRecordFileURL: String?) {
        if (common.isStringEmpty(medicalRecordFileURL)) {
            AzLog.logD(TAG, "openAttachmentFile - medicalRecordFileURL  is blank or null")
            return
        }

        val threadsAttachment = SelectImageUtility.getSelf().getAttachmentTypefromURI(
            Uri.parse(medicalRecordFileURL), medicalRecordFileURL
        )

        if (threadsAttachment === ThreadUtility.ATTACHMENT_TYPE.PDF
            || threadsAttachment === ThreadUtility.ATTACHMENT_TYPE.DOCS
            || threadsAttachment === ThreadUtility.ATTACHMENT_TYPE.EXCEL
            || threadsAttachment === ThreadUtility.ATTACHMENT_TYPE.PPT
            || threadsAttachment === ThreadUtility.ATTACHMENT_TYPE.NOTEPAD
        ) {
            if (threadsAttachment == ThreadUtility.ATTACHMENT_TYPE.PDF) {
                //PDF
                val fileName: String =
                    common.getFileNameWithExtensionFromUrl(medicalRecordFileURL ?: "")
                localFilePath = File(
                    common.covidRecordsDirectory, fileName
                )
                if (localFilePath!!.exists()) {
                    openLocalPDFviewer(localFilePath, medicalRecordFileURL ?: "")
                } else {
                    //If not exist, look in the shared records path
                    val sharedRecodePath = AppMethods.getSelf().getSharedRecordsPath(requireActivity())
                    // If the file is missing there too, localFilePath keeps pointing at the shared
                    // path, which is where downloadPDF will write it.
                    localFilePath = File(sharedRecodePath, fileName)

                    if (localFilePath!!.exists()) {
                        openLocalPDFviewer(localFilePath, medicalRecordFileURL ?: "")
                    } else {
                        // When offline, isOnline(true) is the only response, and nothing opens.
                        if (common.isOnline(true)) {
                            downloadPDF(
                                medicalRecordFileURL,
                                localFilePath?.absolutePath
                            )
                        }
                    }
                }
            } else {
                //Doc, Excel, PPT, Notepad - open in Google Viewer
                if (common.isOnline(true)) {
                    val intent = Intent(activity, WebDetailActivity::class.java)
                    intent.putExtra(
                        Constants.INTENT_KEY.KEY_WEB_URL,
                        Constants.URL.getGoogleViewerUrl + medicalRecordFileURL
                    )
                    intent.putExtra(
                        Constants.INTENT_KEY.KEY_WEB_TITLE,
                        getString(R.string.lbl_attachment)
                    )
                    startActivity(intent)
                }
            }
        } else if (threadsAttachment == ThreadUtility.ATTACHMENT_TYPE.IMAGE
            || threadsAttachment == ThreadUtility.ATTACHMENT_TYPE.GIF
        ) {
            val intent = Intent(activity, FullScreenImageActivity::class.java)
            intent.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL, medicalRecordFileURL)
            intent.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL_LOAD, true)
            intent.putExtra(
                Constants.INTENT_KEY.KEY_ATTACHMENT_URL_TITLE, getString(R.string.lbl_attachment)
            )
            startActivity(intent)
        }
    }

    private fun openLocalPDFviewer(inFile: File?, medicalRecordFileURL: String?) {
        if (!isSafe()) return

        val uri = Uri.parse(
            "content://" + getString(R.string.authorities_content_provider) + File.separator + inFile?.absolutePath
        )

        val target = Intent(activity, PDFViewActivity::class.java)
        target.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, getString(R.string.lbl_attachment))
        target.putExtra(Constants.INTENT_KEY.KEY_FILE_URI, uri)
        target.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, medicalRecordFileURL)
        startActivity(target)
    }

    /**
     * Shows the progress bar, which also blocks result taps, then downloads on a background thread
     * into localFilePath. On the main thread it hides the bar and opens the viewer.
     */
    private fun downloadPDF(urlLink: String?, localPath: String?) {
        AzLog.logD(TAG, "downloadPDF - urlLink : $urlLink")
        showProgressBar(true)

        doAsync {
            try {
                if (!common.isStringEmpty(urlLink) && !common.isStringEmpty(localPath)) {
                    AzLog.logI(TAG, "==url download==$urlLink")

                    // The parent folder is passed to dirChecker before the file is written; this
                    // assumes localFilePath is set.
                    val dir = localFilePath?.parent!!
                    common.dirChecker(dir)
                    // An existing file is not downloaded again.
                    if (localFilePath != null && !localFilePath!!.exists() && urlLink != null) {
                        AzLog.logI(TAG, "==filePath?.path==" + localFilePath?.path)

                        val url = URL(urlLink)
                        val conn = url.openConnection() as HttpURLConnection
                        try {
                            conn.addCustomHeader()
                            conn.inputStream.use { inputStream ->
                                FileOutputStream(localFilePath?.path).use { fos ->
                                    val fileLength = conn.contentLength
                                    // The body is copied in 1024-byte chunks until read returns
                                    // -1.
                                    val data = ByteArray(1024)
                                    var total: Long = 0
                                    var count: Int
                                    count = inputStream.read(data)
                                    while (count != -1) {
                                        total += count.toLong()
                                        // publishing the progress....
                                        AzLog.logD(TAG, "download progress..." + (total * 100 / fileLength).toInt())
                                        //Here count is written to output file from input file data
                                        fos.write(data, 0, count)
                                        count = inputStream.read(data);
                                    }
                                    inputStream.close()
                                    fos.flush()
                                    fos.close()
                                }
                            }
                        } finally {
                            // The connection is always disconnected, whether or not the copy
                            // succeeded.
                            conn.disconnect()
                        }
                    }
                } else {
                    AzLog.logD(TAG, "=no need to download file=")
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
                // A partial file is deleted after a failure, so the exists checks in
                // openAttachmentFile will not treat it as a finished download.
                if (localFilePath != null && localFilePath!!.exists()) {
                    localFilePath!!.delete()
                }
            }
            onComplete {
                showProgressBar(false)
                // The viewer is opened with localFilePath, and openLocalPDFviewer checks that the
                // fragment is still attached.
                openLocalPDFviewer(localFilePath, urlLink ?: "");
            }
        }
    }

    /**
     * Besides showing progress, a visible bar makes the recent-result click handler refuse taps.
     */
    fun showProgressBar(isShow: Boolean) {
        binding.progressBar.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun isSafe(): Boolean {
        // True only while the fragment is added and not being removed or detached, with both an
        // activity and a view present.
        return !isRemoving && activity != null && !isDetached && isAdded && view != null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is built directly in init, not obtained from a ViewModelProvider, so the
        // fragment calls onCleared itself.
        patientHomeViewModel?.onCleared()
    }

    override fun onUpdate(mObject: Any) {
    }

    override fun onAppointmentGetDataApi(dataTag: String, requestTag: String?, data: Any?) {
        AzLog.logD(TAG, "onAppointmentGetDataApi-requestTag-" + requestTag)
        // Only push data whose request tag is the upcoming-appointment notification, matched
        // ignoring case, re-runs the query, using the ids collected earlier.
        if (dataTag == Constants.TAG_PUSH_DATA_API
            && requestTag.equals(
                Constants.REQUEST_QUEUE_TAG.APPOINTMENT_UPCOMING_NOTIFY, true)) {
            getUpcomingAppointmentsFromDB(responseApptIdsList)
        }
    }
}
