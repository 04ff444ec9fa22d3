/*
 * Builds and sends the requests that add or edit a vaccine patient, upload a patient's vaccine
 * file and fetch the patient disease list, and reports every reply through one LiveData. At
 * creation the ViewModel registers itself with RetrofitManager under classUID, and it unregisters
 * in onCleared. Each request it starts carries that same classUID plus a queue tag. Replies arrive
 * in onResponse, onResponseError or onException, which wrap them with the request tag into
 * azApiResult, so observers tell the calls apart by tag. Request maps start from the common API
 * parameters and add call-specific fields, with patient data nested as a JSONObject under
 * parent_dependent.
 */
package com.pririnia.main.vaxigo

import android.content.Context
import android.media.MediaScannerConnection
import android.media.MediaScannerConnection.OnScanCompletedListener
import android.net.Uri
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pririnia.ApplicationClass
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.main.base.BaseViewModel
import com.pririnia.main.patientform.PatientDetailPage
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.network.RetrofitUtil.API_COMMON_PARAM
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.google.gson.JsonObject
import org.json.JSONObject
import java.io.File

class VaxigoPatientDetailViewModel : BaseViewModel(), INetworkCallBack {
    /**
     * Wraps any successful reply, whatever its type, together with its request tag. azApiResult is
     * typed Any, so observers must interpret the payload according to reqTag.
     */
    override fun onResponse(reqTag: String?, response: Any?) {
        _azApiResult.value = AzApiResult.Success(response, reqTag)
    }

    /**
     * Server errors keep the HTTP status code alongside the tag, while exceptions below go into
     * the same Error type without one.
     */
    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        _azApiResult.value = AzApiResult.Error(error, reqTag, statusCode)
    }

    override fun onException(reqTag: String?, ex: Exception) {
        _azApiResult.value = AzApiResult.Error(ex, reqTag)
    }

    var TAG: String? = VaxigoPatientDetailViewModel::class.simpleName
    /**
     * Key under which this object is registered as the network callback; every request in this
     * class passes the same value.
     */
    private val classUID: Int = Constants.CLASS_UNIQUE_ID.vaxigoPatientDetailViewModel
    /**
     * Private mutable backing for azApiResult; only this class posts Loading, Success or Error to
     * it.
     */
    private val _azApiResult = MutableLiveData<AzApiResult<Any>>()
    val azApiResult: LiveData<AzApiResult<Any>> get() = _azApiResult

    init {
        // Registered once per instance and undone in onCleared, so the two calls must stay paired.
        RetrofitManager.getSelf().setNetworkCallback(this, classUID)
    }

    /**
     * Last body built by the public callEditPatientDetail, including the common params and the
     * nested parent_dependent object. It is set before the request is sent, and the other calls
     * never touch it.
     */
    var requestJSON: JSONObject? = null

    /**
     * Sends an add or an edit of one patient record, and does nothing at all, not even Loading,
     * when common.isOnline(true) is false. Patient fields come from patient, and parent and
     * contact fields come from the page's getPatientDependentData(). A null source yields empty
     * strings rather than missing keys.
     */
    fun callEditPatientDetail(
        patientDetailPage: PatientDetailPage?,
        patient: PatientDiseaseDetailData.Patient?,
        isNew: Boolean,
        relationToPatient: Int?,
        shareCovidCredentialType: Int
    ) {

        if (common.isOnline(true)) {

            // Only this method posts Loading; the other calls go straight to the request.
            _azApiResult.value = AzApiResult.Loading()

            val patientInfoModel = patientDetailPage?.getPatientDependentData()

            val params = HashMap<String, Any?>()


            // A new patient always gets an empty patient_id, which pairs with action add below. An
            // edit with a null patient also sends an empty id, but with action edit.
            if (!isNew) {
                params["patient_id"] = patient?.user_id ?: ""
            } else {

                params["patient_id"] = ""
            }

            // Patient users always send dependent Y with the relation passed in. Other users take
            // both the dependent flag and the relation from the form; for example, an isDependent
            // of null or false gives N.
            if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                params["hid_parent_patient_id"] = patientInfoModel?.parentPatientId ?: ""
                params["dependent"] = "Y"
                params["relation_to_patient"] = relationToPatient ?: ""
            } else {
                params["hid_parent_patient_id"] = patientInfoModel?.parentPatientId ?: ""
                params["dependent"] = if (patientInfoModel?.isDependent == true) "Y" else "N"
                params["relation_to_patient"] = patientInfoModel?.parentRelationShip?:""
            }

            params["ins_first_name"] = patient?.first_name ?: ""
            params["ins_middle_name"] = patient?.middleName?:""
            params["ins_last_name"] =
                patient?.last_name ?: ""
            // Dates go through getDatePassInAPI, and a null result is sent as an empty string.
            params["ins_dob"] = common.getDatePassInAPI(patient?.dob ?: "")?:""
            params["ins_gender"] = patient?.gender ?: ""
            params["parent_email"] =
                patientInfoModel?.parentEmail ?: ""
            params["parent_cell_phone_code"] = patientInfoModel?.parentCellPhoneCode ?: ""
            params["parent_cell_phone"] =
                patientInfoModel?.parentCellPhone ?: ""
            params["parent_first_name"] = patientInfoModel?.parentFirstName?:""
            params["parent_last_name"] =patientInfoModel?.parentLastName ?: ""
            params["parent_middle_name"] = patientInfoModel?.parentMiddleName ?: ""
            params["parent_dob"] = common.getDatePassInAPI(patientInfoModel?.parentDob?:"")?:""
            params["parent_gender"] = patientInfoModel?.parentGender ?: ""
            params["parent_add1"] = patientInfoModel?.parentAdd1 ?: ""
            params["parent_add2"] = patientInfoModel?.parentAdd2 ?: ""
            params["parent_city"] = patientInfoModel?.parentCity ?: ""
            params["parent_country"] = patientInfoModel?.parentCountry ?: ""
            params["parent_state"] = patientInfoModel?.parentState ?: ""
            params["parent_county"] = patientInfoModel?.parentCounty ?: ""
            params["parent_zip"] =patientInfoModel?.parentZip ?: ""
            params["patient_email"] =patientInfoModel?.patientEmail
                ?: ""
            params["cell_phone_code"] = patientInfoModel?.patientCellPhoneCode ?: ""
            params["cell_phone"] = patientInfoModel?.patienCellPhoneNumber
                ?: ""
            params["patient_address1"] = patient?.address1 ?: ""
            params["patient_address2"] =patient?.address2 ?: ""
            params["patient_city"] = patient?.city ?: ""
            params["patient_state"] = patient?.state_id ?: ""
            params["patient_country"] = patient?.country_id ?: ""
            params["patient_county"] = patient?.countyId ?: ""
            params["patient_zip"] = patient?.zipcode ?: ""
            params["mothers_maiden_first_name"] = patient?.motherFirstname ?: ""
            params["mothers_maiden_middle_name"] =patient?.motherMiddlename ?: ""
            params["mothers_maiden_last_name"] =
                patient?.motherLastname
                    ?: ""
            params["mothers_maiden_name"] =
                patient?.motherMaidenname
                    ?: ""
            params["employee_code"] =patient?.employeeCode ?: ""
            params["birth_time"] = common.getStringValue(patient?.birthTime)
            params["birthing_facility_name"] = patient?.birthFacilityName ?: ""
            params["ethinicity_id"] = patient?.ethnicityId ?: ""
            params["race_id"] =patient?.raceId ?: ""
            params["language_id"] = patient?.languageId ?: ""
            // birth_order is sent only for a multiple birth: birthOrder 2 with isMultipleBirth "1"
            // sends 2, while the same order with "0" or a null flag sends an empty string.
            params["birth_order"] =
                if (patient?.birthOrder != null && patient.isMultipleBirth == "1") patient.birthOrder
                    ?: "" else ""
            params["born_state_id"] = patient?.bornStateId ?: ""
            params["born_state_other"] = patient?.born_state_other ?: ""
            params["is_patient_from_multiple_birth"] =patient?.isMultipleBirth
                ?: ""
            // The location fields are sent a second time under unprefixed keys, carrying the same
            // values as patient_country, patient_state, patient_county, patient_address1/2,
            // patient_city and patient_zip.
            params["country_id"] = patient?.country_id ?: ""
            params["state_id"] =patient?.state_id ?: ""
            params["county_id"] = patient?.countyId ?: ""
            params["address1"] =patient?.address1?:""
            params["address2"] =patient?.address2?:""
            params["city"] =patient?.city?:""
            params["zip"] =patient?.zipcode?:""
            // Patient fields travel as one nested object under parent_dependent rather than as
            // top-level keys of the request.
            val parentDependentJSOn = JSONObject(params)


            val map = HashMap<String, Any?>()
            map.putAll(RetrofitUtil.getSelf().getApiCommonParam(API_COMMON_PARAM.ALL))
            // action follows isNew. typeid is added only when shareCovidCredentialType is 1; any
            // other value leaves the key out instead of sending it.
            map["action"] = if (!isNew) "edit" else "add"
            if (shareCovidCredentialType == 1)
                map["typeid"] =
                    shareCovidCredentialType

            map["parent_dependent"] = parentDependentJSOn

            requestJSON = JSONObject(map)



            // Resolves to the private overload because the argument is a Map.
            callEditPatientDetail(
                map
            )


        }

    }

    /**
     * Posts the body to savevaccinepatient through the service's login method and queues it with a
     * RetrofitCallback tagged PATIENT_EDIT_ADD_DETAIL. If iRetrofitApiService is null, nothing is
     * sent.
     */
    private fun callEditPatientDetail(params: Map<String, Any?>) {
        RetrofitUtil.getSelf().iRetrofitApiService?.let { iRetrofitApiService ->
            iRetrofitApiService.login(
                Constants.URL.savevaccinepatient,
                RetrofitUtil.getSelf().getRequestBody(
                    null,
                    RetrofitUtil.getSelf().getJsonDataFromMap(params)
                )
            )
                ?.enqueue(
                RetrofitCallback<JsonObject>(
                        classUID, Constants.REQUEST_QUEUE_TAG.PATIENT_EDIT_ADD_DETAIL
                )
            )
        }
    }

    /**
     * Uploads one file for patientId as a string made of the value from getMimeTypeFormat followed
     * by the file's Base64 text. An empty path or a missing file sends nothing and posts no
     * result, and no Loading state is ever set here.
     */
    fun callVaccineFileUpload(context: Context, patientId: Long, path: String) {

        val map = HashMap<String, Any?>()

        map.putAll(RetrofitUtil.getSelf().getApiCommonParam(API_COMMON_PARAM.ALL))

        map["patient_id"] = patientId.toString()

        if (path.isNotEmpty()) {
            val file = File(path)
            if (file.exists()) {
                common.getMimeTypeFormat(path).let {

                        // On Android P and above the file is scanned first so it can be read through its content Uri
                        if (Build.VERSION.SDK_INT >= 28) {

                            // Runs when the media scan finishes, which may be after
                            // callVaccineFileUpload has returned. It captures map and file and
                            // sends the upload from there.
                            fun uriListener(scannedPath: String?, uri: Uri?) {
                                AzLog.logD(TAG, "uriImage = $uri")
                                // A null uri means the scan gave no content Uri, so the bytes are
                                // read from the file directly, as on older versions.
                                if (uri == null) {
                                    map["file"] = it + AppMethods.getBase64EnocdeString(file)

                                    AzWorkerRequest.getSelf().apiCallCommon(
                                        classUID,
                                        Constants.REQUEST_QUEUE_TAG.VACCINE_FILE_UPLOAD,
                                        Constants.URL.vaccineFileUpload,
                                        RetrofitUtil.getSelf().getJsonDataFromMap(map)
                                    )

                                } else {

                                    // With a Uri, the Base64 text comes from
                                    // getBase64StringFromURI instead; the request sent is
                                    // otherwise the same in both branches.
                                    val response = it + AppMethods.getBase64StringFromURI(file, uri)
                                    map["file"] = response


                                    AzWorkerRequest.getSelf().apiCallCommon(
                                        classUID,
                                        Constants.REQUEST_QUEUE_TAG.VACCINE_FILE_UPLOAD,
                                        Constants.URL.vaccineFileUpload,
                                        RetrofitUtil.getSelf().getJsonDataFromMap(map)
                                    )
                                }
                            }

                            // On this branch the upload is sent only from inside the scan
                            // callback, never directly from this method.
                            MediaScannerConnection.scanFile(
                                ApplicationClass.getSelf(),
                                arrayOf(file.absolutePath),
                                null,
                                OnScanCompletedListener(::uriListener)
                            )
                            // Non-local return from the inline let: it leaves
                            // callVaccineFileUpload at once, before the scan completes.
                            return
                        }else{

                            // Below SDK 28 the file is encoded and sent immediately within this
                            // call.
                            map["file"] = it + AppMethods.getBase64EnocdeString(file)

                            AzWorkerRequest.getSelf().apiCallCommon(
                                classUID,
                                Constants.REQUEST_QUEUE_TAG.VACCINE_FILE_UPLOAD,
                                Constants.URL.vaccineFileUpload,
                                RetrofitUtil.getSelf().getJsonDataFromMap(map)
                            )
                        }

                    }

            }
        }

    }

    /**
     * Requests the patient list with only the common parameters; the reply comes back tagged
     * PATIENT_DISEASE_DETAIL.
     */
    fun callPatientDiseaseList() {

        val map = HashMap<String, Any?>()

        map.putAll(RetrofitUtil.getSelf().getApiCommonParam(API_COMMON_PARAM.ALL))



        AzWorkerRequest.getSelf().apiCallCommon(
            classUID,
            Constants.REQUEST_QUEUE_TAG.PATIENT_DISEASE_DETAIL,
            Constants.URL.vaxigoPatientList,
            RetrofitUtil.getSelf().getJsonDataFromMap(map)
        )

    }

    /**
     * Adds a patient with two requests that share the PATIENT_EDIT_ADD_DETAIL tag: a nested
     * parent_dependent body sent to savevaccinepatient and a flat map sent to addChildPatient, so
     * an observer can see two results for one call. Gender is normalized on patientData itself,
     * which the caller also sees: a null gender becomes 0, and a null patientData is left alone.
     */
    fun callAddPatient(patientData: PatientDiseaseDetailData.Patient?, relationToPatient: String) {
        // Genders outside 0..2 fall back to 0
        if ((patientData?.gender ?: -1) !in 0..2)
            patientData?.gender = 0
        val map = HashMap<String, Any?>()

        map.putAll(RetrofitUtil.getSelf().getApiCommonParam(API_COMMON_PARAM.ALL))

        map["first_name"] = patientData?.first_name ?: ""
        map["last_name"] = patientData?.last_name ?: ""
        // The flat request sends dob as stored, while ins_dob below is converted with
        // getDatePassInAPI.
        map["dob"] = patientData?.dob ?: ""
        map["gender"] = patientData?.gender ?: ""
        // This relation comes from patientData.parent_relation, not from the relationToPatient
        // argument that the nested body uses.
        map["relation_to_patient"] = patientData?.parent_relation ?: ""
        map["action"] = "add"


        val nestedMap = HashMap<String, Any?>()

        nestedMap.putAll(RetrofitUtil.getSelf().getApiCommonParam(API_COMMON_PARAM.ALL))
        nestedMap["action"] = "add"

        val dob = common.getDatePassInAPI(patientData?.dob) ?: ""
        if ((patientData?.gender ?: -1) !in 0..2)
            patientData?.gender = 0
        val child_obj = HashMap<String, Any>()
        child_obj["patient_id"] = ""

        // Only patient users send dependent Y and the given relation; other users send both as
        // empty strings, unlike the edit path, which sends Y or N.
        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            child_obj["hid_parent_patient_id"] = ""
            child_obj["dependent"] = "Y"
            child_obj["relation_to_patient"] = relationToPatient
        } else {
            child_obj["hid_parent_patient_id"] = ""
            child_obj["dependent"] = ""
            child_obj["relation_to_patient"] = ""
        }

        child_obj["ins_first_name"] = patientData?.first_name ?: ""
        child_obj["ins_middle_name"] = patientData?.middleName ?: ""

        child_obj["ins_last_name"] =
            patientData?.last_name ?: ""

        child_obj["ins_dob"] = dob

        child_obj["ins_gender"] = patientData?.gender ?: ""
        child_obj["parent_email"] = patientData?.parentEmail?:""
        // Fields that a new patient does not supply are sent as empty strings rather than omitted.
        child_obj["parent_cell_phone_code"] = ""
        child_obj["parent_cell_phone"] = ""
        child_obj["parent_first_name"] = patientData?.parentFirstName?:""
        child_obj["parent_last_name"] = patientData?.parentLastName?:""
        child_obj["parent_middle_name"] = ""
        child_obj["parent_dob"] = ""
        child_obj["parent_gender"] = ""
        child_obj["parent_add1"] = ""
        child_obj["parent_add2"] = ""
        child_obj["parent_city"] = ""
        child_obj["parent_country"] = ""
        child_obj["parent_state"] = ""
        child_obj["parent_county"] = ""
        child_obj["parent_zip"] = ""
        child_obj["patient_email"] = ""
        child_obj["cell_phone_code"] = ""
        child_obj["cell_phone"] = ""
        child_obj["patient_address1"] = ""
        child_obj["patient_address2"] = ""
        child_obj["patient_city"] = ""
        child_obj["patient_country"] = ""
        child_obj["patient_state"] = ""
        child_obj["patient_county"] = ""
        child_obj["patient_zip"] = ""
        child_obj["vfc_eligibility"] = ""
        child_obj["mothers_maiden_first_name"] = ""
        child_obj["mothers_maiden_middle_name"] = ""
        child_obj["mothers_maiden_last_name"] = ""
        child_obj["mothers_maiden_name"] = ""
        child_obj["employee_code"] = ""
        child_obj["birth_time"] = ""
        child_obj["birthing_facility_name"] = ""
        child_obj["ethinicity_id"] = ""
        child_obj["race_id"] = ""
        child_obj["language_id"] = ""
        child_obj["birth_order"] = ""
        child_obj["born_state_id"] = ""
        child_obj["is_patient_from_multiple_birth"] = ""
        child_obj["state_id"] = ""
        child_obj["county_id"] = ""
        child_obj["address1"] =""
        child_obj["address2"] = ""
        child_obj["city"] =""
        child_obj["zip"] = ""

        val child_obj_jsn = JSONObject(child_obj)

        nestedMap["parent_dependent"] = child_obj_jsn

        // Goes through the same savevaccinepatient path as an edit, but without the online check,
        // the Loading state or a requestJSON update.
        callEditPatientDetail(
            nestedMap
        )


        // The flat map is sent separately to addChildPatient, and nothing here fixes the order in
        // which the two replies arrive.
        AzWorkerRequest.getSelf().apiCallCommon(
            classUID,
            Constants.REQUEST_QUEUE_TAG.PATIENT_EDIT_ADD_DETAIL,
            Constants.URL.addChildPatient,
            RetrofitUtil.getSelf().getJsonDataFromMap(map)
        )
    }

    /**
     * Unregisters with the same classUID used in init before the ViewModel is torn down.
     */
    override fun onCleared() {
        RetrofitManager.getSelf().unregisterNetworkCallback(this, classUID)
        super.onCleared()
    }

}
