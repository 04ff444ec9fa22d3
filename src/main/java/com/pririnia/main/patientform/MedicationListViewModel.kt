/*
 * Loads a patient's active medications from the past-prescription endpoint and shows them in a
 * vertical RecyclerView, with updateMedicationList adding a blank row after the loaded items.
 * setMedicationUI sets up three triggers that each end in callPatientPastPrescriptionApi: the sync
 * button, an initial load and a patient-change listener. The reply comes back through the
 * INetworkCallBack methods, registered under classUID at construction, which refill
 * tabActiveMedicationList and rebuild the adapter. Tapping a row opens AddEditMedicationActivity
 * for result and remembers the row index, so setLastEditedPrescription can swap in the edited
 * item. onDestroy removes the network registration.
 */
package com.pririnia.main.patientform

import android.app.Activity
import android.content.Intent
import android.os.Parcelable

import androidx.recyclerview.widget.LinearLayoutManager

import com.pririnia.R
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.databinding.ViewCommonMedicationListBinding
import com.pririnia.main.imagerx.CreateImageRxSearchActivity
import com.pririnia.main.interfaces.PatientInfoUpdateListener
import com.pririnia.main.interfaces.rx.PastPrescriptionItemClickListener
import com.pririnia.main.labrx.CreateLabRxSearchActivity
import com.pririnia.main.securerx.AddEditMedicationActivity
import com.pririnia.main.securerx.RxProcess
import com.pririnia.main.securerx.adapter.PastPrescriptionDataAdapter
import com.pririnia.main.securerx.model.MedicationModelClass
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants

import org.json.JSONObject

class MedicationListViewModel(
    private val activity: Activity,
    private val binding: ViewCommonMedicationListBinding
) : INetworkCallBack {
    private var TAG = MedicationListViewModel::class.simpleName
    private val classUID = Constants.CLASS_UNIQUE_ID.medicationListViewModel
    private var common = Common.self
    /**
     * Row index of the last tapped item; set in the click handler and read by
     * setLastEditedPrescription.
     */
    private var lastAddEditPosition = 0
    private var mPastPrescriptionDataAdapter: PastPrescriptionDataAdapter? = null
    private var mRetrofitUtil = RetrofitUtil.self
    private var mRetrofitManager = RetrofitManager.self
    private var map: MutableMap<String, Any?>? = null
    var tmpPatientID: Long? = null
    /**
     * Backing list shared with the adapter; each new adapter is built over this same instance, so
     * changes here show after notifyDataSetChanged.
     */
    var tabActiveMedicationList = ArrayList<MedicationModelClass>()

    init {
        process()
    }

    private fun process() {
        // Registers this object for network replies under classUID; onDestroy removes the same
        // registration.
        mRetrofitManager.setNetworkCallback(this, classUID)
    }

    fun setMedicationUI(
        isMedication: Boolean,
        patientId: Long,
        patientDetailPage: PatientDetailPage?
    ) {
        binding.rvMedicationList.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rvMedicationList.isNestedScrollingEnabled = false

        binding.btnSyncMedication.setOnClickListener {
            var mPatientId = patientId
            // A non-positive id falls back to the dependent data's patient id, then to 0.
            if (mPatientId <= 0L) mPatientId = patientDetailPage?.patientDependentData?.patientId
                ?: 0L
            // With no usable id the list is reset to just the blank row, and the API call below
            // sends nothing for an id of 0.
            if (mPatientId <= 0L) {
                tabActiveMedicationList.clear()
                updateMedicationList()
            }
            // Only the two rx search activities report a progress state; any other host counts as
            // not showing progress.
            val progressDisplay = (activity as? CreateLabRxSearchActivity)?.isProgressDisplay()
                ?: (activity as? CreateImageRxSearchActivity)?.isProgressDisplay() ?: false
            if (!progressDisplay && common.isOnline(true)) {
                if (isMedication) {
                    callPatientPastPrescriptionApi(mPatientId)
                }
            }
        }
        // The initial fetch runs only when the list holds fewer than two entries, for example
        // empty or just the blank row; one medication plus the blank row (size 2) is left as is.
        if (common.isOnline(true) && isMedication && tabActiveMedicationList.size < 2) {
            tabActiveMedicationList.clear()
            updateMedicationList()
            val mPatientId =
                if (patientId > 0L) patientId else patientDetailPage?.patientDependentData?.patientId
                    ?: 0L
            callPatientPastPrescriptionApi(mPatientId)
        }

        patientDetailPage?.setPatientInfoUpdateListener(object : PatientInfoUpdateListener {
            override fun onChangePatientInfoId(parentPatientId: Long?, newPatientId: Long?) {
                // Repeated notifications for the same id are ignored; tmpPatientID only records
                // positive ids.
                if (tmpPatientID == newPatientId) return
                if ((newPatientId ?: 0L) > 0L) {
                    tmpPatientID = newPatientId
                    if (common.isOnline(true) && isMedication) {
                        tabActiveMedicationList.clear()
                        updateMedicationList()
                        // The request uses the patientId given to setMedicationUI when positive,
                        // otherwise the dependent data's id, rather than newPatientId.
                        callPatientPastPrescriptionApi(if (patientId > 0L) patientId else patientDetailPage.patientDependentData?.patientId
                            ?: 0L)
                    } else {
                        // Offline or non-medication case: the list is emptied, but the adapter is
                        // not notified here.
                        tabActiveMedicationList.clear()
                    }
                }
            }
        })
    }

    /**
     * Sends nothing when offline or when patientId is 0 or negative, so no progress bar is shown
     * in those cases.
     */
    fun callPatientPastPrescriptionApi(patientId: Long) {
        if (common.isOnline(true)) {
            if (patientId > 0L) {
                // A fresh map is built per request: the common API params, plus the patient id as
                // a string and the active-medication flag.
                map = HashMap()
                map!!.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
                map!!["patient_id"] = "" + patientId
                map!!["is_active_medication"] = "1"
                showProgressBar(true)
                AzWorkerRequest.self.apiCallCommon(
                    classUID, Constants.REQUEST_QUEUE_TAG.RX_PAST_PRESCRIPTION,
                    Constants.URL.pastPrescription, mRetrofitUtil.getJsonDataFromMap(map), 1
                )
            }
        }
    }

    override fun onResponse(reqTag: String?, response: Any?) {
        try {
            AzLog.logI(TAG, "onResponse-reqTag--$reqTag")
            if (reqTag != null) {
                // Tags are matched case-insensitively by substring, so any tag containing the
                // past-prescription tag is handled here.
                if (reqTag.contains(Constants.REQUEST_QUEUE_TAG.RX_PAST_PRESCRIPTION, true)) {
                    showProgressBar(false)

                    // Only a JSONObject reply is converted into MedicationModelClass; anything
                    // else shows the generic retry toast.
                    if (response is JSONObject) {
                        val resp = response.toString()
                        parsePastPrescriptionList(
                            common.converToPojo(
                                resp,
                                MedicationModelClass::class.java
                            ) as MedicationModelClass
                        )
                    } else {
                        AppMethods.toastTablet(
                            activity,
                            activity.getString(R.string.msg_something_wrong_try_again)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Conversion or cast failures are logged and the list is left unchanged.
            common.showExceptionLog(e)
        }
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        AzLog.logI(TAG, "onResponseError-reqTag--$reqTag")
        if (reqTag != null) {
            if (reqTag.contains(Constants.REQUEST_QUEUE_TAG.RX_PAST_PRESCRIPTION, true)) {
                showProgressBar(false)
                // On an error reply the list is reset so only the blank row is shown.
                tabActiveMedicationList.clear()
                updateMedicationList()
            }
        }
    }

    override fun onException(reqTag: String?, e: Exception) {
        AzLog.logI(TAG, "onException-reqTag--$reqTag")
        if (reqTag != null) {
            if (reqTag.contains(Constants.REQUEST_QUEUE_TAG.RX_PAST_PRESCRIPTION, true)) {
                // Same reset as onResponseError, plus the generic retry toast.
                showProgressBar(false)
                tabActiveMedicationList.clear()
                updateMedicationList()
                AppMethods.toastTablet(
                    activity,
                    activity.getString(R.string.msg_something_wrong_try_again)
                )
            }
        }
    }

    /**
     * Forwards to the host only when it is one of the two rx search activities; otherwise does
     * nothing.
     */
    fun showProgressBar(visible: Boolean) {
        if (activity is CreateLabRxSearchActivity) {
            activity.showProgressBar(visible)
        }
        if (activity is com.pririnia.main.imagerx.CreateImageRxSearchActivity) {
            activity.showProgressBar(visible)
        }
    }

    private fun parsePastPrescriptionList(response: MedicationModelClass) {
        try {
            // Only a success status replaces the list, and null data leaves just the blank row.
            // Other statuses keep the current list and toast the server message, or the generic
            // one when that message is empty.
            if (response.status == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                tabActiveMedicationList.clear()
                response.data?.let { tabActiveMedicationList.addAll(it) }
                updateMedicationList()
            } else {
                AppMethods.toastTablet(
                    activity,
                    if (common.isStringEmpty(response.message)) activity.getString(R.string.msg_something_wrong_try_again) else response.message
                )
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Each call adds one blank entry to the end of the current list and builds a new adapter over
     * it. Every caller here clears the list first, so exactly one blank row ends the list.
     */
    fun updateMedicationList() {
        try {
            // Empty trailing entry appended after the real medications
            val emptyMedication = MedicationModelClass()
            emptyMedication.id = ""
            emptyMedication.description = ""
            tabActiveMedicationList.add(emptyMedication)

            mPastPrescriptionDataAdapter = PastPrescriptionDataAdapter(
                activity,
                RxProcess.OPEN_FROM_PRESCRIPTION.LAB_IMAGE_RX, tabActiveMedicationList
            )
            binding.rvMedicationList.adapter = mPastPrescriptionDataAdapter
            mPastPrescriptionDataAdapter?.notifyDataSetChanged()
            common.applyRecyclerViewAnimation(binding.rvMedicationList)
            mPastPrescriptionDataAdapter?.setPastPrescriptionItemClickListener(object :
                PastPrescriptionItemClickListener {
                override fun itemClick(messageData: MedicationModelClass?) {
                    // Clicks without a position are treated as position 0.
                    this.itemClick(messageData, 0)
                }

                override fun itemClick(
                    mMedicationModelClass: MedicationModelClass?,
                    position: Int?
                ) {
                    mMedicationModelClass?.let {
                        var description = common.handleEscapeCharacter(
                            if (common.isStringEmpty(mMedicationModelClass.compoundDescription)) mMedicationModelClass.description else mMedicationModelClass.compoundDescription
                        )
                        // The escaped description only feeds the log line below; the intent
                        // carries the model itself.
                        description = common.handleEscapeCharacter(description ?: "") ?: ""
                        AzLog.logI(
                            TAG,
                            "pastPrescriptionDataAdapter-click- position -- $position -- description : $description"
                        )
                        val lastAddPosition = position ?: 0
                        // Stored so setLastEditedPrescription can write the edited result back to
                        // this row.
                        lastAddEditPosition = lastAddPosition
                        // The title depends on the host: the lab and image rx activities get their
                        // own labels, and any other activity gets the medication label.
                        val strTitle = when (activity) {
                            is CreateLabRxSearchActivity -> activity.getString(R.string.lab_rx)
                            is com.pririnia.main.imagerx.CreateImageRxSearchActivity -> {
                                activity.getString(R.string.image_order_rx)
                            }
                            else -> {
                                activity.getString(R.string.medication)
                            }
                        }
                        val intent = Intent(
                            activity,
                            AddEditMedicationActivity::class.java
                        )
                        intent.putExtra(Constants.INTENT_KEY.KEY_TITLE, strTitle)
                        // The tapped model goes as a Parcelable with the edit flag set, and the
                        // result returns to the host activity under REQUEST_ADD_EDIT_MEDICATION.
                        intent.putExtra(
                            Constants.INTENT_KEY.KEY_PASTPRESCRIPTIONCLASS,
                            mMedicationModelClass as Parcelable
                        )

                        intent.putExtra(
                            Constants.INTENT_KEY.KEY_IS_EDIT_MEDICATION,
                            true
                        )
                        activity.startActivityForResult(
                            intent,
                            Constants.REQUEST_CODE.REQUEST_ADD_EDIT_MEDICATION
                        )
                    }
                }
            })
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    fun setLastEditedPrescription(medicationModelClass: MedicationModelClass?) {
        // The write-back needs an adapter and an index inside the list. For example, with three
        // medications plus the blank row (size 4), index 3 is accepted and replaces the blank row.
        if (mPastPrescriptionDataAdapter != null && medicationModelClass != null && tabActiveMedicationList.size > 0 && tabActiveMedicationList.size > lastAddEditPosition
        ) {
            tabActiveMedicationList[lastAddEditPosition] = medicationModelClass
            mPastPrescriptionDataAdapter?.notifyDataSetChanged()
        }
    }

    fun clearMedicationData() {
        // Unlike updateMedicationList, this leaves no blank row.
        tabActiveMedicationList.clear()
        mPastPrescriptionDataAdapter?.notifyDataSetChanged()
    }

    fun onDestroy() {
        mRetrofitManager.unregisterNetworkCallback(this, classUID)
        tabActiveMedicationList.clear()
        // With the adapter null, later setLastEditedPrescription calls do nothing.
        mPastPrescriptionDataAdapter = null
    }
}
