/*
 * Shows a patient's health records as a web page built from the patient's user id, with a static
 * menu list that is prepared alongside it. `newInstance` packs the patient, the COVID list, the
 * sharing flags and the deep-link flag into the fragment arguments. `init` reads those arguments
 * and subscribes to an activity-scoped `SharedViewModel`. String events from that view model open
 * the Vaxigo, COVID credential detail or lab result activities, each fed from the same arguments.
 * `process` fills the menu adapter, whose item ids 11 and 12 open the COVID detail and Vaxigo
 * screens the same way the events do. It then loads the web page into the child fragment frame.
 * Before it starts the COVID detail screen, the code copies the parcelable COVID list into a
 * companion field shared by every instance.
 */
package com.pririnia.main.covid

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.pririnia.R
import com.pririnia.data.Assetshelper
import com.pririnia.databinding.FragmentHealthRecordsBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.covid.adapter.HealthRecordsAdapter
import com.pririnia.main.covid.model.CovidCustomExpListModel
import com.pririnia.main.covid.model.HealthRecordsModel
import com.pririnia.main.labrx.results.LabRxResultsListActivity
import com.pririnia.main.vaxigo.PatientVaxigoFragmentActivity
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.main.videochat.observation.SharedViewModel
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.recyclerview.OnItemClickListener

class HealthRecordsFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding: FragmentHealthRecordsBinding

    private val TAG = HealthRecordsFragment::class.simpleName
    /**
     * Replaced in `process` and passed to the adapter, and the item click handler indexes into
     * this same list by `layoutPosition`. The list given to the adapter and the list indexed on
     * click must stay the same instance, or positions will point at the wrong records.
     */
    private var listHealthRecordsModel = ArrayList<HealthRecordsModel>()
    private var mHealthRecordsAdapter: HealthRecordsAdapter? = null

    private var title: String? = null
    private var covidCredentialDetailDeeplink: String? = null
    /**
     * Time, from `elapsedRealtime`, of the last `dataEvent` that was acted on, used to drop events
     * that arrive too close together.
     */
    private var mLastClickTime: Long = 0
    /**
     * Stays -1 unless the argument is present. Only the value 0, together with a non-patient user
     * type, blocks the COVID detail screen with an alert.
     */
    private var shared_records = -1
    private var mSharedViewModel: SharedViewModel? = null
    private var mWebDetailFragment: WebDetailFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHealthRecordsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init(view: View) {
        setCommon(Common.getSelf())

        val args = arguments
        if (args != null && args.containsKey(Constants.INTENT_KEY.KEY_WEB_TITLE)) {
            title = args.getString(Constants.INTENT_KEY.KEY_WEB_TITLE)
        }
        if (args != null && args.containsKey(Constants.INTENT_KEY.KEY_SHARED_RECORDS)) {
            shared_records = args.getInt(Constants.INTENT_KEY.KEY_SHARED_RECORDS, -1)
        }


        if (args != null && args.containsKey(Constants.INTENT_KEY.KEY_COVID_CREDENTIAL_DETAIL_DEEPLINK)) {
            covidCredentialDetailDeeplink =
                args.getString(Constants.INTENT_KEY.KEY_COVID_CREDENTIAL_DETAIL_DEEPLINK)
        }

        // Scoped to the hosting activity, so other fragments in that activity can post events
        // here. Observing with `viewLifecycleOwner` stops delivery once this fragment's view is
        // destroyed.
        mSharedViewModel = ViewModelProvider(requireActivity()).get(
            SharedViewModel::class.java
        )
        mSharedViewModel?.dataEvent?.observe(viewLifecycleOwner) {
            AzLog.logD(TAG, "SharedViewModel.dataEvent.observe - $it")
            // Ignore events arriving within 300 ms of the previous one
            if (SystemClock.elapsedRealtime() - mLastClickTime < 300) {
                return@observe
            }
            // The timestamp is only updated for events that pass the check, so the window counts
            // from the last handled event. For events at 1000, 1200 and 1400 ms, the one at 1200
            // is dropped (200 < 300) and the one at 1400 is handled (400 ≥ 300).
            mLastClickTime = SystemClock.elapsedRealtime()
            try {

                // Any value matching none of the three constants, including the empty string sent
                // in `finally`, does nothing.
                if (it == Constants.WEBPAGE_INAPP.ASSESSMENTS_VAXIGO) {
                    val bundleData = arguments
                    val intent =
                        Intent(context, PatientVaxigoFragmentActivity::class.java)
                    val args = arguments
                    if (args != null && args.containsKey(Constants.INTENT_KEY.PATIENT_DATA)) {
                        val mPatient: PatientDiseaseDetailData.Patient? =
                            args.getParcelable(Constants.INTENT_KEY.PATIENT_DATA)
                        intent.putExtra(Constants.INTENT_KEY.PATIENT_DATA, mPatient)
                    }
                    // The whole argument bundle, patient included, is forwarded nested under
                    // "bundle_data".
                    if (bundleData != null) {
                        intent.putExtra("bundle_data", bundleData)
                    }
                    startActivity(intent)
                } else if (it == Constants.WEBPAGE_INAPP.ASSESSMENTS_COVID) {
                    val alertMessage = getString(R.string.msg_patient_not_shared_covid_detail)
                    // Same gate as menu item 11: a non-patient viewing records not shared (0) gets
                    // the alert instead of the detail screen.
                    if (shared_records == 0 && Constants.USER_TYPE != Constants.USER.PATIENT) {
                        showAlertDialog(alertMessage)
                    } else {
                        val bundleData = arguments
                        if (bundleData != null) {
                            val intent = Intent(
                                activity,
                                CovidCredentialsDetailActivity::class.java
                            )
                            // Written to the companion field before the activity starts, so the
                            // list outlives this fragment and is visible to any code in the
                            // process.
                            listCovidCustomExpListModel =
                                bundleData.getParcelableArrayList(Constants.INTENT_KEY.KEY_LIST_COVID_CUSTOM_EXPLIST_MODEL)
                            intent.putExtra("bundle_data", bundleData)
                            startActivity(intent)
                        }
                    }
                } else if (it == Constants.WEBPAGE_INAPP.ASSESSMENTS_LAB_RESULT) {
                    val mBundle = arguments
                    if (mBundle != null) {
                        val intent =
                            Intent(activity, LabRxResultsListActivity::class.java)
                        if (mBundle.containsKey(Constants.INTENT_KEY.PATIENT_DATA)) {
                            val mPatient: PatientDiseaseDetailData.Patient? =
                                mBundle.getParcelable(Constants.INTENT_KEY.PATIENT_DATA)
                            // A missing patient or a null `user_id` gives 0. The activity is then
                            // never started and no message is shown.
                            val patientID: Long = mPatient?.user_id ?: 0L
                            if (patientID > 0) {
                                intent.putExtra(Constants.INTENT_KEY.PATIENT_ID, mPatient?.user_id ?: 0L)
                                startActivity(intent)
                            }
                        }
                    }
                }

            } catch (e: java.lang.Exception) {
                common.showExceptionLog(e)
            } finally {
                // Runs even after an exception, resetting the event to an empty string. Any
                // observer that later receives the latest value gets a string that matches no
                // branch, so the last navigation does not repeat.
                mSharedViewModel?.sendDataEvent("")
            }
        }

        // A deep-link flag of "1" opens the COVID detail screen straight from `init`, with the
        // transition animation cleared first.
        if (covidCredentialDetailDeeplink != null && covidCredentialDetailDeeplink == "1") {
            val bundleData = arguments
            if (bundleData != null) {
                val intent = Intent(activity, CovidCredentialsDetailActivity::class.java)
                intent.putExtra("bundle_data", bundleData)
                activity?.overridePendingTransition(0, 0)
                startActivity(intent)
            }
        }
    }

    override fun setListener() {
        // The swipe gesture is disabled here, so refresh only comes from the retry button. Both
        // handlers just recheck connectivity and show or hide the retry layout; they reload
        // nothing.
        binding.swipeRefreshLayout.isEnabled = false
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = false
            showHideAzView(
                binding.layoutRetry.rlRetry,
                !common.isOnline(true)
            )
        }
        binding.layoutRetry.btnRetry.setOnClickListener {
            binding.swipeRefreshLayout.isRefreshing = false
            showHideAzView(
                binding.layoutRetry.rlRetry,
                !common.isOnline(true)
            )
        }
    }

    override fun process() {

        // The web content frame is shown and the menu list hidden. The list is still built below,
        // so its click handler is wired even while the list is not visible.
        showHideAzView(binding.contentFrame, true)
        showHideAzView(binding.rvHealthRecords, false)
        if (common.isOnline(true)) {
            hideAzView(binding.layoutRetry.rlRetry)
        } else {
            binding.swipeRefreshLayout.isRefreshing = false
            showAzView(binding.layoutRetry.rlRetry)
        }

        val assetshelper = Assetshelper()
        // A null result from the helper becomes an empty list, so the adapter and the click
        // indexing never see null.
        listHealthRecordsModel =
            assetshelper.getStaticAllHealthRecordMenu(requireActivity()) ?: ArrayList()
        mHealthRecordsAdapter =
            HealthRecordsAdapter(requireActivity(), listHealthRecordsModel)
        binding.rvHealthRecords.adapter = mHealthRecordsAdapter
        mHealthRecordsAdapter?.setOnItemClickListener(object :
            OnItemClickListener<HealthRecordsAdapter.ViewHolder> {
            override fun onItemClick(view: View, h: HealthRecordsAdapter.ViewHolder) {
                val modelHealthRecordsModel = listHealthRecordsModel[h.layoutPosition]
                // Only ids 11 (COVID credential detail) and 12 (Vaxigo) are handled. Taps on any
                // other id do nothing.
                if (modelHealthRecordsModel.id != null && modelHealthRecordsModel.id == 11) {
                    val alertMessage = getString(R.string.msg_patient_not_shared_covid_detail)
                    if (shared_records == 0 && Constants.USER_TYPE != Constants.USER.PATIENT) {
                        showAlertDialog(alertMessage)
                    } else {
                        val bundleData = arguments
                        if (bundleData != null) {
                            val intent = Intent(
                                activity,
                                CovidCredentialsDetailActivity::class.java
                            )
                            listCovidCustomExpListModel =
                                bundleData.getParcelableArrayList(Constants.INTENT_KEY.KEY_LIST_COVID_CUSTOM_EXPLIST_MODEL)
                            intent.putExtra("bundle_data", bundleData)
                            startActivity(intent)
                        }
                    }
                } else if (modelHealthRecordsModel.id != null && modelHealthRecordsModel.id == 12) {
                    // `args` and `bundleData` both hold the fragment arguments: the patient is
                    // copied out as its own extra, and the full bundle also goes under
                    // "bundle_data".
                    val args = arguments
                    val intent =
                        Intent(context, PatientVaxigoFragmentActivity::class.java)
                    val bundleData = arguments
                    if (bundleData != null && bundleData.containsKey(Constants.INTENT_KEY.PATIENT_DATA)) {
                        val mPatient: PatientDiseaseDetailData.Patient? =
                            bundleData.getParcelable(Constants.INTENT_KEY.PATIENT_DATA)
                        intent.putExtra(Constants.INTENT_KEY.PATIENT_DATA, mPatient)
                    }
                    if (args != null) {
                        intent.putExtra("bundle_data", args)
                    }
                    startActivity(intent)
                }
            }

            override fun onLongClick(view: View, h: HealthRecordsAdapter.ViewHolder): Boolean {
                // Returns false, so long presses are not consumed.
                return false
            }
        })

        openWebPageCovidResults()
        common.setCrashlyticsCustomEvent("health_record", Constants.USER_TYPE?.name)
    }

    /**
     * Shows an OK-only alert whose button just dismisses it. It does nothing when the fragment is
     * not attached to an activity.
     */
    private fun showAlertDialog(alertMessage: String) {
        if (activity == null) {
            return
        }
        val dialogs = AppDialogs(activity!!)
        dialogs.setOnDialogPositiveButtonClickListener(
            getString(R.string.ok),
            object : AppDialogs.OnDialogPositiveButtonClickListener {
                override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                }
            })
        dialogs.showAlertDialog(getString(R.string.lbl_alert), alertMessage, false)
    }

    /**
     * Method to open web page for CovidResults
     */
    private fun openWebPageCovidResults() {
        showHideAzView(binding.contentFrame, true)
        showHideAzView(binding.rvHealthRecords, false)

        // The page is only loaded when patient data was passed. The URL is the base address, then
        // the patient's `user_id`, "/", the auth segment from `getUserIdAuthKeyAppendUrl(false)`,
        // and "/view".
        val args = arguments
        if (args != null && args.containsKey(Constants.INTENT_KEY.PATIENT_DATA)) {
            val mPatient: PatientDiseaseDetailData.Patient? =
                args.getParcelable(Constants.INTENT_KEY.PATIENT_DATA)
            val webUrl = (Constants.URL.patientHealthRecWebview + mPatient?.user_id + "/"
                    + common.getUserIdAuthKeyAppendUrl(false) + "/view")
            mWebDetailFragment = WebDetailFragment.newInstance("", webUrl)
            if (mWebDetailFragment != null) {
                // The web fragment replaces whatever is in `content_frame` through the child
                // manager, without a back-stack entry. `commitAllowingStateLoss` lets the commit
                // go ahead even after state is saved, at the cost of the change being lost if
                // state is restored.
                val ft = childFragmentManager.beginTransaction()
                ft.replace(R.id.content_frame, mWebDetailFragment!!)
                ft.disallowAddToBackStack()
                ft.commitAllowingStateLoss()
            }
        }
    }

    override fun onClick(v: View) {

    }

    override fun onUpdate(mObject: Any) {}

    companion object {

        /**
         * Static and shared by all instances. It is set when the COVID detail screen is opened and
         * is not cleared anywhere in this class.
         */
        var listCovidCustomExpListModel: ArrayList<CovidCustomExpListModel>? = null

        fun newInstance(
            covid_edit_access: Int,
            covidStatus: String?,
            employeeCode: String?,
            list: ArrayList<CovidCustomExpListModel>?,
            patientData: PatientDiseaseDetailData.Patient?,
            is_sharing: String? = null,
            covid_credential_detail_deeplink: String? = null,
            shared_records: Int = -1
        ): HealthRecordsFragment {

            // Nullable inputs are only stored when non-null, so `init`'s `containsKey` checks fail
            // for omitted values.
            val args = Bundle()
            if (list != null) {
                args.putParcelableArrayList(
                    Constants.INTENT_KEY.KEY_LIST_COVID_CUSTOM_EXPLIST_MODEL,
                    list
                )
            }

            if (patientData != null) {
                args.putParcelable(Constants.INTENT_KEY.PATIENT_DATA, patientData)
            }

            if (employeeCode != null) {
                args.putString(Constants.INTENT_KEY.KEY_EMPLOYEE_CODE, employeeCode)
            }

            if (covidStatus != null) {
                args.putString(Constants.INTENT_KEY.KEY_COVID_STATUS, covidStatus)
            }

            if (is_sharing != null) {
                args.putString(Constants.INTENT_KEY.KEY_COVID_IS_SHARING, is_sharing)
            }

            if (covid_credential_detail_deeplink != null) {
                args.putString(
                    Constants.INTENT_KEY.KEY_COVID_CREDENTIAL_DETAIL_DEEPLINK,
                    covid_credential_detail_deeplink
                )
            }
            // Both ints are always written, so fragments built here always carry
            // `KEY_SHARED_RECORDS`, defaulting to -1.
            args.putInt(Constants.INTENT_KEY.KEY_COVID_EDIT_ACCESS, covid_edit_access)
            args.putInt(Constants.INTENT_KEY.KEY_SHARED_RECORDS, shared_records)

            val fragment = HealthRecordsFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
