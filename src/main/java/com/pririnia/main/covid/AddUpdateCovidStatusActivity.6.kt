package com.pririnia.main.covid

import android.media.MediaScannerConnection
import android.os.Build
import android.view.View
import com.pririnia.ApplicationClass
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.databinding.ActivityAddUpdateCovidStatusBinding
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.covid.model.AntibodyModel
import com.pririnia.main.covid.model.DiagnosticModel
import com.pririnia.main.covid.model.ImmunizationModel
import com.pririnia.main.covid.model.TemperatureModel
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

// Builds the covid status update request from the selected models and the form fields,
// attaches the medical record file when there is one, and sends the request.
// Members declared elsewhere in the class and used here:
//   fun showProgressBar(isShow: Boolean)
class AddUpdateCovidStatusActivity : BaseActivity(), INetworkCallBack, View.OnClickListener {
    private var mAntibodyModel: AntibodyModel? = null
    private var mDiagnosticModel: DiagnosticModel? = null
    private var mImmunizationModel: ImmunizationModel? = null
    private var mTemperatureModel: TemperatureModel? = null

    var patientData: PatientDiseaseDetailData.Patient? = null
    private var medicalImagePath: String? = null
    private val mRetrofitUtil = RetrofitUtil.getSelf()
    private var stateDataList = ArrayList<StateData>()
    private lateinit var binding: ActivityAddUpdateCovidStatusBinding
    private val classUID = Constants.CLASS_UNIQUE_ID.addUpdateCovidStatusActivity


    /**
     * Returns RESULT_OK with this activity's own intent, carrying REQUEST_DATA set to "Success".
     */
    fun finishWithSuccess() {
        intent.putExtra(Constants.INTENT_KEY.REQUEST_DATA, "Success")
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * The lock covers only building the request. On API 28 and above, the request is sent later
     * from the media scan callback, after this method has returned.
     */
    @Synchronized
    fun callUpdateCovidDetails(deleteTest: Boolean = false) {
        if (common.isOnline(true)) {
            showProgressBar(true)
            var commonParms = HashMap<String, Any>()
            commonParms.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            // A positive user_id means the update is for a specific patient, so it goes in both
            // patient_id and user_id. Otherwise only patient_id is set, from Constants.USER_ID.
            if ((patientData?.user_id ?: 0L) > 0L) {
                commonParms["patient_id"] = patientData?.user_id ?: ""
                commonParms["user_id"] = patientData?.user_id ?: ""
            } else {
                commonParms["patient_id"] = Constants.USER_ID ?: ""
            }

            var jsonDataArray = JSONArray()
            var jsonDataObject = JSONObject()
            // Only one entry is sent per call. The first non-null model wins, in the order
            // antibody, diagnostic, immunization, temperature. If all are null, the object has no
            // "type" key.
            if (mAntibodyModel != null) {
                jsonDataObject.put("type", "antibody")

                // The `?: ""` fallbacks keep every key present, because JSONObject.put with a null
                // value removes the key instead of storing null.
                jsonDataObject.put("id", mAntibodyModel?.id ?: "")
                jsonDataObject.put("is_positive", mAntibodyModel?.is_positive() ?: "")
                jsonDataObject.put("testing_type", mAntibodyModel?.testing_type ?: "")
                jsonDataObject.put("testing_title", mAntibodyModel?.testing_title ?: "")
                jsonDataObject.put("testing_location", mAntibodyModel?.testing_location ?: "")
                jsonDataObject.put("testing_location_other", mAntibodyModel?.testing_location_other ?: "")
                jsonDataObject.put("testing_date", mAntibodyModel?.testing_datetime ?: "")
                jsonDataObject.put("is_verified", mAntibodyModel?.is_verified() ?: "")

                jsonDataObject.put("antibody_present", mAntibodyModel?.antibody_present ?: "")
                jsonDataObject.put("medical_record_id", mAntibodyModel?.medical_record_id ?: "")
                jsonDataObject.put("medical_record_title", mAntibodyModel?.medical_record_title ?: "")

            } else if (mDiagnosticModel != null) {
                jsonDataObject.put("type", "diagnostic")

                jsonDataObject.put("id", mDiagnosticModel?.id ?: "")
                jsonDataObject.put("is_positive", mDiagnosticModel?.is_positive() ?: "")
                jsonDataObject.put("testing_type", mDiagnosticModel?.testing_type ?: "")
                jsonDataObject.put("testing_title", mDiagnosticModel?.testing_title ?: "")

                jsonDataObject.put("report_test_type", mDiagnosticModel?.report_test_type ?: "")
                jsonDataObject.put("report_test_type_title", mDiagnosticModel?.report_test_type_title ?: "")
                jsonDataObject.put("administered_type", mDiagnosticModel?.administered_type ?: "")
                jsonDataObject.put("administered_type_title", mDiagnosticModel?.administered_type_title ?: "")

                jsonDataObject.put("testing_location", mDiagnosticModel?.testing_location ?: "")
                jsonDataObject.put("testing_location_other", mDiagnosticModel?.testing_location_other ?: "")
                jsonDataObject.put("testing_date", mDiagnosticModel?.testing_datetime ?: "")
                jsonDataObject.put("is_verified", mDiagnosticModel?.is_verified() ?: "")

                jsonDataObject.put("medical_record_id", mDiagnosticModel?.medical_record_id ?: "")
                jsonDataObject.put("medical_record_title", mDiagnosticModel?.medical_record_title ?: "")


            } else if (mImmunizationModel != null) {
                jsonDataObject.put("type", "immunization")

                jsonDataObject.put("id", mImmunizationModel?.id ?: "")
                jsonDataObject.put("immunization_type", mImmunizationModel?.immunization_type ?: "")
                jsonDataObject.put("immunization_title", mImmunizationModel?.immunization_title ?: "")
                jsonDataObject.put("administration_date", mImmunizationModel?.administration_date ?: "")
                jsonDataObject.put("administration_facility", mImmunizationModel?.administration_facility ?: "")
                jsonDataObject.put("administration_facility_other", mImmunizationModel?.administration_facility_other ?: "")
                jsonDataObject.put("administered_by", mImmunizationModel?.administered_by ?: "")
                jsonDataObject.put("administered_by_other", mImmunizationModel?.administered_by_other ?: "")
                jsonDataObject.put("is_verified", mImmunizationModel?.is_verified() ?: "")

                // Country is read from the view's tag, not its text.
                jsonDataObject.put("country", "" +
                        (binding.edtPatientCountryName.tag?.toString() ?: ""))
                jsonDataObject.put("zip", binding.edtPatientZip.text?.toString()?.trim() ?: "")
                jsonDataObject.put("city", binding.edtPatientCity.text?.toString()?.trim() ?: "")
                jsonDataObject.put("address1", binding.edtPatientAddLine1.text?.toString()?.trim() ?: "")
                jsonDataObject.put("address2", binding.edtPatientAddLine2.text?.toString()?.trim() ?: "")
                // The state is sent only while the state row is visible. The spinner position
                // indexes stateDataList directly, so the list must stay in the same order as the
                // spinner's items.
                jsonDataObject.put("state", if (binding.llPatientState.visibility == View.VISIBLE) "" + stateDataList[binding.spPatientState.selectedItemPosition].stateId else "")

            } else if (mTemperatureModel != null) {
                jsonDataObject.put("type", "temperature")
                jsonDataObject.put("temperature_degrees", mTemperatureModel?.temperature_degrees ?: "")
                jsonDataObject.put("temp_in", mTemperatureModel?.temp_in ?: "")
                jsonDataObject.put("result_flag", mTemperatureModel?.result_flag ?: "")
            }

            // The delete flag is added to whichever entry was built above, temperature included.
            if (deleteTest) {
                jsonDataObject.put("delete", "1")
            }


            // Temperature entries never carry a medical_record_file key. Every other entry always
            // has one, empty when no file is attached.
            if (mTemperatureModel == null) {
                if (!common.isStringEmpty(medicalImagePath)) {
                    var f = File(medicalImagePath ?: "")
                    if (f.exists()) {
                        // The value is this MIME string followed directly by the Base64 file
                        // content. No separator is added here.
                        var strImageType = common.getMimeTypeFormat(medicalImagePath!!)
                        // On API 28 and above, the file is scanned first. The entry is completed
                        // and sent only in the scan-completed callback, so the sequence inside it
                        // must stay whole.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            MediaScannerConnection.scanFile(
                                ApplicationClass.getSelf(),
                                arrayOf(f.absolutePath),
                                null
                            ) { s, uri ->
                                jsonDataObject.put("medical_record_file", strImageType + AppMethods.getBase64EnocdeString(f))
                                jsonDataArray.put(jsonDataObject)
                                // The array holds exactly one object at this point, so "data" is
                                // always set.
                                if (jsonDataArray.length() > 0) {
                                    commonParms["data"] = jsonDataArray
                                }
                                AzWorkerRequest.self.apiCallCommon(
                                    classUID,
                                    Constants.REQUEST_QUEUE_TAG.SET_COVID_PATIENT_DETAIL_STATUS,
                                    Constants.URL.updateCovidDetails,
                                    mRetrofitUtil.getJsonDataFromMap(commonParms)
                                )
                            }
                        } else {
                            jsonDataObject.put("medical_record_file", strImageType + AppMethods.getBase64EnocdeString(f))
                            jsonDataArray.put(jsonDataObject)
                            if (jsonDataArray.length() > 0) {
                                commonParms["data"] = jsonDataArray
                            }
                            AzWorkerRequest.self.apiCallCommon(classUID,
                                Constants.REQUEST_QUEUE_TAG.SET_COVID_PATIENT_DETAIL_STATUS,
                                Constants.URL.updateCovidDetails,
                                mRetrofitUtil.getJsonDataFromMap(commonParms))
                        }
                    } else {
                        // A path pointing to a missing file is not an error. The entry is sent
                        // with an empty medical_record_file.
                        jsonDataObject.put("medical_record_file", "")
                        jsonDataArray.put(jsonDataObject)
                        if (jsonDataArray.length() > 0) {
                            commonParms["data"] = jsonDataArray
                        }
                        AzWorkerRequest.self.apiCallCommon(classUID,
                            Constants.REQUEST_QUEUE_TAG.SET_COVID_PATIENT_DETAIL_STATUS,
                            Constants.URL.updateCovidDetails,
                            mRetrofitUtil.getJsonDataFromMap(commonParms))
                    }
                } else {
                    jsonDataObject.put("medical_record_file", "")
                    jsonDataArray.put(jsonDataObject)
                    if (jsonDataArray.length() > 0) {
                        commonParms["data"] = jsonDataArray
                    }
                    AzWorkerRequest.self.apiCallCommon(classUID,
                        Constants.REQUEST_QUEUE_TAG.SET_COVID_PATIENT_DETAIL_STATUS,
                        Constants.URL.updateCovidDetails,
                        mRetrofitUtil.getJsonDataFromMap(commonParms))
                }
            } else {
                jsonDataArray.put(jsonDataObject)
                if (jsonDataArray.length() > 0) {
                    commonParms["data"] = jsonDataArray
                }
                AzWorkerRequest.self.apiCallCommon(classUID,
                    Constants.REQUEST_QUEUE_TAG.SET_COVID_PATIENT_DETAIL_STATUS,
                    Constants.URL.updateCovidDetails,
                    mRetrofitUtil.getJsonDataFromMap(commonParms))

            }
        } else {
            // When offline, nothing is sent and only the progress bar is hidden.
            showProgressBar(false)
        }
    }

}
