/*
 * Saves a vaccine dose and loads the inventory vaccines, NDC codes and body locations a dose form
 * needs, reporting each step through one LiveData. Each request method first checks connectivity
 * and posts Loading. It then builds a map from the common API parameters and hands it to the
 * network layer, tagged with classUID and a request-queue tag. In init the class registers itself
 * with RetrofitManager under that classUID. The INetworkCallBack methods turn replies into Success
 * or Error carrying the tag, so observers tell requests apart by tag, and onCleared removes the
 * registration.
 */
package com.pririnia.main.vaxigo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.main.base.BaseViewModel
import com.pririnia.main.vaxigo.model.GetDiseaseDosesData
import com.pririnia.main.vaxigo.model.SaveVaccineDetailData
import com.pririnia.main.vaxigo.model.VaxigoDoseData.DOSE_TYPE
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.DATE_FORMAT
import com.pririnia.utils.Constants.REQUEST_QUEUE_TAG
import com.google.gson.JsonObject

class AddDoseViewModel : BaseViewModel(), INetworkCallBack {
    var TAG: String? = null
    /**
     * The same id is used for the callback registration, its removal and every request this class
     * sends.
     */
    private val classUID: Int = Constants.CLASS_UNIQUE_ID.addDoseViewModel
    private val mRetrofitUtil: RetrofitUtil = RetrofitUtil.self
    /**
     * One stream serves all requests, so a later Loading or result replaces an earlier one;
     * observers should check the reqTag of Success and Error.
     */
    private val _azApiResult = MutableLiveData<AzApiResult<Any>>()
    val azApiResult: LiveData<AzApiResult<Any>>
        get() = _azApiResult

    init {
        TAG = AddDoseViewModel::class.java.simpleName
        RetrofitManager.self.setNetworkCallback(this, classUID)
    }

    /**
     * Maps the dose form into a save request. A null saveVaccineDetailData is tolerated: each
     * field falls back to a default such as 0, -1 or an empty string. doseType picks which ids are
     * sent. While offline nothing happens, not even Loading.
     */
    fun callPatientDiseaseList(saveVaccineDetailData: SaveVaccineDetailData?, dose: GetDiseaseDosesData.Dose?,apptId:Long,is_vaccine_inventory:String?,doseType: DOSE_TYPE?,NDC:String ,selectedBodyLocationId:Int,isLastBodyLocationSelected:Boolean) {
        if (common.isOnline(true)) {
            _azApiResult.setValue(AzApiResult.Loading())
            val requestHashMap = HashMap<String, Any?>()
            requestHashMap.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            requestHashMap["patient_id"] = saveVaccineDetailData?.patientId ?: 0L
            requestHashMap["disease_id"] = saveVaccineDetailData?.diseaseId ?: 0L
            requestHashMap["age_category_id"] = saveVaccineDetailData?.ageCategoryId ?: 0
            requestHashMap["sort_order"] = common.getStringValue(saveVaccineDetailData?.sortOrder)
            // The dose's own sort order wins when common.getNumber gives more than zero, so a dose
            // sort order that yields 3 sends "3" in place of the saved sortOrder.
            if (common.getNumber(dose?.sortOrder ?: "0") > 0) {
                requestHashMap["sort_order"] = common.getNumber(dose?.sortOrder ?: "0").toString()
            }
            // A missing vaccine id is sent as the string "-1", a present one as its Long value.
            requestHashMap["vaccines_id"] = if(saveVaccineDetailData?.vaccinesId==null) "-1" else saveVaccineDetailData.vaccinesId?:0L
            requestHashMap["name"] = saveVaccineDetailData?.vaccineName?:""
            requestHashMap["manufacturer"] = saveVaccineDetailData?.manufacturer?:""
            // The NDC is sent empty when it equals the given one
            requestHashMap["ndc"] = if(saveVaccineDetailData?.ndc?.equals(NDC,true)==true || saveVaccineDetailData==null || saveVaccineDetailData?.ndc==null) "" else saveVaccineDetailData.ndc
            requestHashMap["volume"] = saveVaccineDetailData?.volume?:""
            requestHashMap["facility"] = saveVaccineDetailData?.facility?:""
            requestHashMap["facility_id"] = saveVaccineDetailData?.facilityId?:0L
            requestHashMap["lot_size"] = saveVaccineDetailData?.lotSize?:0
            // Converted from the user's display date format to DAY_DATE_DMY; a missing date is
            // passed in as an empty string.
            requestHashMap["date_administered"] = "" + common.changeDateFormat(saveVaccineDetailData?.dateAdmintered?:"",common.displayDynamicDateFormat,DATE_FORMAT.DAY_DATE_DMY)
            requestHashMap["code_value"] = common.getStringValueWithDefaultValue(saveVaccineDetailData?.vaccineCVX,"")
            // Appointment ids of 0 or below are sent as an empty string, e.g. 0 gives "" and 42
            // gives "42".
            requestHashMap["appt_id"] =if(apptId>0) "" + apptId else ""
            requestHashMap["route_administered"] = saveVaccineDetailData?.routeAdministered?:0
            // A completionStatus of -1 leaves explain_by out, while a null status sends 0, because
            // null is not equal to -1.
            if(saveVaccineDetailData?.completionStatus!=-1)
                requestHashMap["explain_by"] = saveVaccineDetailData?.completionStatus?:0
                // Runs whatever completionStatus is: an empty stored date sends an empty string,
                // and any other value is converted like date_administered.
                if(!saveVaccineDetailData?.expirationDate.equals("",true))
                    requestHashMap["expiration_date"] = ""+common.changeDateFormat(common.getStringValue(saveVaccineDetailData?.expirationDate),common.displayDynamicDateFormat,DATE_FORMAT.DAY_DATE_DMY)
                else
                  requestHashMap["expiration_date"] =""

            requestHashMap["who_administered"] = common.getStringValue(saveVaccineDetailData?.whoAdministered)
            requestHashMap["who_administered_id"] = saveVaccineDetailData?.whoAdministeredId?:-1L
            // The body location comes from the selectedBodyLocationId argument, not from the
            // detail data.
            requestHashMap["location"] = selectedBodyLocationId
            requestHashMap["entered_by"] = common.getStringValue(saveVaccineDetailData?.enteredBy)
            requestHashMap["entered_by_id"] = saveVaccineDetailData?.enteredById?:-1L
            requestHashMap["ordering_provider"] = common.getStringValue(saveVaccineDetailData?.whoOrderingProvider)
            requestHashMap["ordering_provider_id"] = saveVaccineDetailData?.whoOrderingProviderId?:-1L
            requestHashMap["notes"] = common.getStringValue(saveVaccineDetailData?.notes)
            requestHashMap["historical_notes"] = common.getStringValue(saveVaccineDetailData?.historical_notes)
            requestHashMap["registry"] = common.getStringValue(saveVaccineDetailData?.registry)
            requestHashMap["explain_by_reason"] = common.getStringValue(saveVaccineDetailData?.explain_by_reason)
            requestHashMap["vfc_eligibility"] = common.getStringValue(saveVaccineDetailData?.vcfEligibility)
            requestHashMap["funding_source"] = common.getStringValue(saveVaccineDetailData?.funding_source)
            requestHashMap["adverse_reaction"] = common.getStringValue(saveVaccineDetailData?.adverse_reaction)
            requestHashMap["contraindication"] = common.getStringValue(saveVaccineDetailData?.contraindication)
            requestHashMap["is_vaccine_inventory"] = common.getStringValue(is_vaccine_inventory)
            // Patients send neutral values for the provider-side fields
            if(Constants.USER_TYPE == Constants.USER.PATIENT){
                // These overwrite values set above, so the keys stay in the map but carry "0" or
                // empty strings, and the ids become strings instead of Longs.
                requestHashMap["facility_id"]="0"
                requestHashMap["entered_by_id"]="0"
                requestHashMap["who_administered_id"]="0"
                requestHashMap["ordering_provider_id"]="0"
                requestHashMap["vfc_eligibility"]=""
                requestHashMap["registry"]=""
                requestHashMap["historical_notes"]=""
                requestHashMap["funding_source"]=""
                requestHashMap["adverse_reaction"]=""
                requestHashMap["contraindication"]=""
                requestHashMap["is_vaccine_inventory"]=""
            }

            // A detail whose vaccinesId is -1 sends its own newRecommendedAge; otherwise only
            // ADD_CUSTOM_DOSE sends "-1", and all other cases leave the key out.
            if(saveVaccineDetailData!=null && saveVaccineDetailData?.vaccinesId == -1L)
                requestHashMap["new_recommended_age"] = common.getStringValue(saveVaccineDetailData.newRecommendedAge)
            else if(doseType==DOSE_TYPE.ADD_CUSTOM_DOSE)
                requestHashMap["new_recommended_age"] = "-1"
            // The free-text location is sent only when the last body-location entry is the one
            // selected.
            if(isLastBodyLocationSelected)
                requestHashMap["otherlocation"] = common.getStringValue(saveVaccineDetailData?.otherLocation)
            // Validity fields go only with provider requests; other user types omit these keys.
            if(Constants.USER_TYPE==Constants.USER.PROVIDER) {
                requestHashMap["explaination_for_invalid"] = common.getStringValue(saveVaccineDetailData?.explainationForInvalid)
                requestHashMap["is_valid"] = common.getStringValue(saveVaccineDetailData?.isValid)
            }

            // Starts empty so the key is always present; only the edit branch below replaces it.
            requestHashMap["detail_id"] = ""

            // For edits, a null doseId sends "-1" and a null detailId sends 0.
            if (doseType == DOSE_TYPE.EDIT_DEFAULT_DOSE || doseType == DOSE_TYPE.EDIT_CUSTOM_DOSE) {
                requestHashMap["dose_id"] = if(saveVaccineDetailData?.doseId==null) "-1" else saveVaccineDetailData.doseId?.toLong()?:0L
                requestHashMap["detail_id"] = saveVaccineDetailData?.detailId?:0
            }
            // Adding a default dose sends dose_id but keeps detail_id empty; ADD_CUSTOM_DOSE and a
            // null doseType send no dose_id.
            if (doseType == DOSE_TYPE.ADD_DEFAULT_DOSE) {
                requestHashMap["dose_id"] = if(saveVaccineDetailData?.doseId==null) "-1" else saveVaccineDetailData.doseId?.toLong()?:0L
            }

            // This request goes directly through the Retrofit service, with a RetrofitCallback
            // carrying classUID and the SAVE_VACCINATION tag. The other requests go through
            // AzWorkerRequest instead. The body is the map converted to JSON.
            mRetrofitUtil.iRetrofitApiService?.login(Constants.URL.saveVaccinationDetail,
                mRetrofitUtil.getRequestBody(null, mRetrofitUtil.getJsonDataFromMap(requestHashMap)))?.enqueue(RetrofitCallback<JsonObject>(
                    classUID,
                    Constants.REQUEST_QUEUE_TAG.SAVE_VACCINATION
                ))
        }
    }

    /**
     * All three filters are passed as strings; the reply carries the GET_INVENTORY_VACCINE_LIST
     * tag.
     */
    fun getInventoryVaccineList(disease_id:String, funding_source:String, facility_id:String){
        if (common.isOnline(false)) {
            _azApiResult.setValue(AzApiResult.Loading())
            val requestHashMap = HashMap<String,Any>()
            requestHashMap.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))

            requestHashMap["disease_id"] = disease_id
            requestHashMap["funding_source"] = funding_source
            requestHashMap["facility_id"] = facility_id


            AzWorkerRequest.self.apiCallCommon(classUID,REQUEST_QUEUE_TAG.GET_INVENTORY_VACCINE_LIST,Constants.URL.getInventoryVaccineList,mRetrofitUtil.getJsonDataFromMap(requestHashMap))
        }
    }

    /**
     * Loads the NDC codes for one vaccine; the reply carries the GET_VACCINE_NDC_LIST tag.
     */
    fun getNDCList(vaccine_id:String){
        if (common.isOnline(false)) {
            _azApiResult.setValue(AzApiResult.Loading())
            val requestHashMap = HashMap<String,Any>()
            requestHashMap.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))

            requestHashMap["vaccine_id"] = vaccine_id

            AzWorkerRequest.self.apiCallCommon(classUID,REQUEST_QUEUE_TAG.GET_VACCINE_NDC_LIST,Constants.URL.getVaccineWiseNDCList,mRetrofitUtil.getJsonDataFromMap(requestHashMap))
        }
    }

    /**
     * Sends only the common parameters; the reply carries the GET_VACCINE_LOCATION tag.
     */
    fun getVaccineLocation(){
        if (common.isOnline(false)) {
            _azApiResult.setValue(AzApiResult.Loading())
            val requestHashMap = HashMap<String,Any>()
            requestHashMap.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))


            AzWorkerRequest.self.apiCallCommon(classUID,REQUEST_QUEUE_TAG.GET_VACCINE_LOCATION,Constants.URL.getVaccineLocation,mRetrofitUtil.getJsonDataFromMap(requestHashMap))
        }
    }

    /**
     * LiveData.setValue must run on the main thread, so these callbacks have to be delivered
     * there.
     */
    override fun onResponse(reqTag: String?, response: Any?) {
        _azApiResult.value = AzApiResult.Success(response, reqTag)
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        _azApiResult.value = AzApiResult.Error(error, reqTag, statusCode)
    }

    /**
     * Exceptions become an Error without a status code, unlike onResponseError.
     */
    override fun onException(reqTag: String?, ex: Exception) {
        _azApiResult.value = AzApiResult.Error(ex, reqTag)
    }

    /**
     * Undoes the registration made in init before the view model is destroyed.
     */
    override fun onCleared() {
        RetrofitManager.self.unregisterNetworkCallback(this, classUID)
        super.onCleared()
    }
}
