/*
 * Builds and posts an immunization consent registry form, with one entry point per state form:
 * others, Texas and Montana. Each entry point puts its state-specific keys into a map, then hands
 * it to a shared method. That method adds the patient and user fields and an optional signature
 * image encoded as base64, then enqueues the POST. Replies arrive through the network callback
 * that init registers under classUID and onCleared removes, and they are published on azApiResult
 * as Success or Error after an initial Loading.
 */
package com.pririnia.main.vaxigo

import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pririnia.ApplicationClass
import com.pririnia.main.base.BaseViewModel
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData.Patient
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.CLASS_UNIQUE_ID
import com.pririnia.utils.Constants.REQUEST_QUEUE_TAG
import com.pririnia.utils.Constants.URL
import java.io.File

class ImmunizationRegistryFromViewModel : BaseViewModel(), INetworkCallBack {

    var TAG: String? = ImmunizationRegistryFromViewModel::class.simpleName

    // Used to store this class Unique Id
    private val classUID = CLASS_UNIQUE_ID.immunizationRegistryFromViewModel

    private val mRetrofitUtil: RetrofitUtil
    private val mRetrofitManager: RetrofitManager

    /**
     * Backing store for azApiResult. Each request sets Loading first, and the callbacks below
     * later replace it with Success or Error.
     */
    private val _azApiResult = MutableLiveData<AzApiResult<Any>>()
    val azApiResult: LiveData<AzApiResult<Any>> get() = _azApiResult

    init {
        mRetrofitUtil = RetrofitUtil.self
        mRetrofitManager = RetrofitManager.self
        // Registers under classUID, the same id given to RetrofitCallback in postRegistryForm.
        // This must be undone in onCleared.
        mRetrofitManager.setNetworkCallback(this, classUID)
    }

    fun saveRegistryFormForOthers(patientData: Patient?, filePath: String?, state: StateData?) {
        // When offline nothing is sent and azApiResult is left unchanged, so no Loading is posted
        // either.
        if (common.isOnline(true)) {
            _azApiResult.value = AzApiResult.Loading()
            val mMap = HashMap<String, Any>()
            // Blank values for fields this form does not collect. state is not put here, so the
            // shared method fills it from the patient.
            mMap["apartment"] = ""
            mMap["country"] = ""
            mMap["printed_name"] = ""
            mMap["gender"] = ""
            saveImmunizationConsentRegistryForm(mMap, patientData, filePath, state)
        }
    }

    fun saveRegistryFormForTexas(
        patientData: Patient?, filePath: String?, state: StateData?,
        isCountryCodeVisible: Boolean,
        countryCode: String,
        isMotherMaidenNameVisible: Boolean,
        apartment: String,
        printedName: String,
        gender: Int,
        stateId: Int,
        countryId: Int
    ) {
        if (common.isOnline(true)) {
            _azApiResult.value = AzApiResult.Loading()
            val mMap = HashMap<String, Any>()
            // The country code is sent only when the patient has a mobile number and the field is
            // shown.
            if (!common.isStringEmpty(patientData?.mobile) && isCountryCodeVisible) {
                mMap["country_code"] = countryCode
            }
            if (isMotherMaidenNameVisible) {
                mMap["mother_first_name"] = patientData?.motherFirstname ?: ""
                mMap["mother_maiden_name"] = patientData?.motherMaidenname ?: ""
            }
            mMap["apartment"] = apartment
            mMap["printed_name"] = printedName
            // gender is sent as a string, while state and county_id keep their Int values. Because
            // state is already set here, the shared method's getOrPut keeps this id.
            mMap["gender"] = gender.toString()
            mMap["state"] = stateId
            mMap["county_id"] = countryId
            saveImmunizationConsentRegistryForm(mMap, patientData, filePath, state)
        }
    }

    fun saveRegistryFormForMontana(patientData: Patient?, filePath: String?, state: StateData?, printedName: String, gender: Int) {
        if (common.isOnline(true)) {
            _azApiResult.value = AzApiResult.Loading()
            val mMap = HashMap<String, Any>()
            mMap["printed_name"] = printedName
            // member_id gets the patient's user_id, which is the same value later sent as
            // patient_id.
            mMap["member_id"] = patientData?.user_id ?: ""
            mMap["gender"] = gender.toString()
            saveImmunizationConsentRegistryForm(mMap, patientData, filePath, state)
        }
    }

    /**
     * Adds the fields shared by every state. It runs after the caller's keys are put, so any same
     * key written here replaces the caller's value, except state, which keeps a state the caller
     * chose (the Texas form's state id).
     */
    private fun saveImmunizationConsentRegistryForm(
        mMap: HashMap<String, Any>, patientData: Patient?, fullPath: String?, stateData: StateData?
    ) {
        mMap["authkey"] = AppMethods.createAuthKey(Constants.USER_ID)
        mMap["sessuserid"] = Constants.USER_ID ?: ""
        mMap["user_id"] = Constants.USER_ID ?: ""
        mMap["patient_id"] = patientData?.user_id ?: ""
        mMap["first_name"] = patientData?.first_name ?: ""
        mMap["last_name"] = patientData?.last_name ?: ""
        mMap["middle_name"] = patientData?.middleName ?: ""
        mMap["mobile"] = patientData?.mobile ?: ""
        mMap["address"] = patientData?.address1 ?: ""
        mMap["city"] = patientData?.city ?: ""
        mMap.getOrPut("state") { patientData?.state ?: "" }
        mMap["zipcode"] = patientData?.zipcode ?: ""
        mMap["dob"] = patientData?.dob ?: ""
        mMap["state_id"] = stateData?.stateId ?: ""

        // Defaults to empty so the key is always present when there is no path or the file does
        // not exist.
        mMap["signature"] = ""
        if (!common.isStringEmpty(fullPath)) {
            val file = File(fullPath)
            if (file.exists()) {
                // The MIME-based prefix is prepended to the base64 text in both the scan and the
                // direct encoding paths.
                val str64preFix = common.getMimeTypeFormat(fullPath ?: "")
                // On API 28 and up, encoding and posting move into the asynchronous scan callback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    MediaScannerConnection
                        .scanFile(
                            ApplicationClass.self,
                            arrayOf(file.absolutePath),
                            null
                        ) { _, uriImage: Uri? ->
                            AzLog.logD(
                                TAG,
                                "uriImage = $uriImage"
                            )
                            // With no content Uri from the scan the file is encoded directly;
                            // otherwise it is read through the Uri.
                            if (uriImage == null) {
                                val imageBinary = AppMethods.getBase64EnocdeString(file)
                                mMap["signature"] = "$str64preFix$imageBinary"
                            } else {
                                val bitmapStr = AppMethods.getBase64StringFromURI(file, uriImage)
                                mMap["signature"] = "$str64preFix$bitmapStr"
                            }
                            postRegistryForm(mMap)
                        }
                    // Returning here stops the post below from sending the form a second time
                    // before the scan callback has run.
                    return
                } else {
                    val imageBinary = AppMethods.getBase64EnocdeString(file)
                    mMap["signature"] = "$str64preFix$imageBinary"
                }
            }
        }

        // Reached when there is no path, the file is missing, or the device is below API 28.
        postRegistryForm(mMap)
    }

    private fun postRegistryForm(mMap: HashMap<String, Any>) {
        // The map is serialized to JSON as the body for the savePatientImmunizationRecord URL. If
        // iRetrofitApiService is null, no call is made and azApiResult stays at Loading.
        val call = mRetrofitUtil.iRetrofitApiService?.login(
            URL.savePatientImmunizationRecord,
            mRetrofitUtil.getRequestBody(null, mRetrofitUtil.getJsonDataFromMap(mMap))
        )
        call?.enqueue(
            RetrofitCallback(
                classUID,
                REQUEST_QUEUE_TAG.IMMUNIZATION_CONSENT_FORM
            )
        )
    }

    // common response
    override fun onResponse(reqTag: String?, response: Any?) {
        // reqTag carries the request tag, so observers can tell which request the response belongs
        // to.
        _azApiResult.value = AzApiResult.Success(response, reqTag)
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        // Server-side errors keep the HTTP status code, unlike exceptions below.
        _azApiResult.value = AzApiResult.Error(error, reqTag, statusCode)
    }

    override fun onException(reqTag: String?, ex: Exception) {
        _azApiResult.value = AzApiResult.Error(ex, reqTag)
    }

    // when this view-model is destroyed, this will called.
    override fun onCleared() {
        // Unregistering pairs with init so callbacks stop reaching a cleared view model.
        mRetrofitManager.unregisterNetworkCallback(this, classUID)
        super.onCleared()
    }
}
