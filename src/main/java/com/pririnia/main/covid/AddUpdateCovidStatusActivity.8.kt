package com.pririnia.main.covid

import android.net.Uri
import android.view.View
import android.widget.ArrayAdapter
import com.pririnia.R
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.databinding.ActivityAddUpdateCovidStatusBinding
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.covid.model.CovidOptionModel
import com.pririnia.main.covid.model.DiagnosticModel
import com.pririnia.main.covid.model.GsonCovidOptions
import com.pririnia.main.vaxigo.ImmunityStatusImageAdapter
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData.Document
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitUtil
import com.pririnia.network.livedata.ApiError
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants
import java.io.File
import org.json.JSONObject

/**
 * Add / Update Covid Status
 */
@Suppress("NAME_SHADOWING", "LiftReturnOrAssignment")
class AddUpdateCovidStatusActivity : BaseActivity(), INetworkCallBack, View.OnClickListener {
    //region global variables
    private var mDiagnosticModel: DiagnosticModel? = null
    //recyclerivew adapterr
    private var imageAdapter: ImmunityStatusImageAdapter? = null
    private var medicalImagePath: String? = null
    //region global data objects
    private var selectedCovidOption = CovidOptionModel() //selected covid option in spinner
    var listCovidOptionModel = ArrayList<CovidOptionModel>()
    var listCovidTestModel = ArrayList<CovidOptionModel>()
    var listCovidAdministeredByModel = ArrayList<CovidOptionModel>()
    private var diseaseData = PatientDiseaseDetailData.Disease() //To maintain selected Patient disease detail data from Patient detail of Vacxigo
    private var formType = FROM_TYPE.ANTIBODY
    private val classUID = Constants.CLASS_UNIQUE_ID.addUpdateCovidStatusActivity

    //region binding object
    private lateinit var binding: ActivityAddUpdateCovidStatusBinding
    //endregion
    //endregion

    companion object {
        private fun callVaccineImmunityFileUploadLambda(params: HashMap<String, Any>,
                                                fileName: String, file: File, activity: AddUpdateCovidStatusActivity, docExtension: String, docURI: Uri?) {
            // The payload is the file name followed directly by the Base64 content. The URI
            // variant is used only when a document URI is supplied.
            if (docURI == null) params["file"] = fileName + AppMethods.getBase64EnocdeString(file)
            else params["file"] = fileName + AppMethods.getBase64StringFromURI(file, docURI)
            //call api
            AzWorkerRequest.self.apiCallCommon(activity.classUID,
                    Constants.REQUEST_QUEUE_TAG.IMMUNITY_STATUS_FILE_UPLOAD, Constants.URL.immunityUploadRecordFile,
                    RetrofitUtil.self.getJsonDataFromMap(params))
        }
    }
    //endregion

    //region Overriden methods

        /**
     * Server api call for deleting file from server
     * @parma position position of file that is deleting
     */
    fun callVaccineImmunityFileDelete(position: Int) {
        // Stored before the request is queued so the delete response knows which row to remove.
        deleteDocAtPos = position
        val param = HashMap<String, Any>()
        param.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        // recordId.toString() on a null result yields the text "null" rather than throwing, so a
        // missing document still sends a request.
        param["record_id"] = diseaseData.documents?.get(position)?.recordId.toString()
        AzWorkerRequest.self.apiCallCommon(classUID,
                Constants.REQUEST_QUEUE_TAG.IMMUNITY_STATUS_FILE_DELETE, Constants.URL.deleteFile, RetrofitUtil.self.getJsonDataFromMap(param))
        // The dialog is shown after the request is queued and is dismissed in onResponse,
        // onException or onResponseError.
        getCommon().progressDialogShow(this, getString(R.string.loading_dots));
    }

    /**
     * Null means no delete is pending, and delete responses are ignored while it is null.
     */
    private var deleteDocAtPos: Int? = null

    override fun onResponse(reqTag: String?, response: Any?) {
        try {
            // The progress bar is hidden for every response, whatever its tag.
            showProgressBar(false)
            when {
                reqTag == Constants.REQUEST_QUEUE_TAG.SET_COVID_PATIENT_DETAIL_STATUS && response != null -> {
                    if (response is JSONObject) {
                        val message = response.optString("message")
                        val status = response.optInt("status")
                        when (status) {
                            1 -> {
                                // Cleared before finishing so the saved image path is not kept
                                // after a successful save.
                                medicalImagePath = ""
                                // The server message takes priority and the generic text is the
                                // fallback when it is empty.
                                AppMethods.toastTablet(this, if (getCommon().isStringEmpty(message)) getString(R.string.msg_save_successfully) else message)
                                this.finishWithSuccess()
                            }
                            else -> {
                                AppMethods.toastTablet(this, if (getCommon().isStringEmpty(message)) getString(R.string.msg_something_wrong_try_again) else message)
                            }
                        }
                    }
                }

                reqTag == Constants.REQUEST_QUEUE_TAG.GET_COVID_OPTIONS_MASTER && response != null -> {
                    /*Convert response in pojo*/
                    val mResponse = getCommon().converToPojo(response.toString(), GsonCovidOptions::class.java)
                    /*Check response is not null*/
                    when {
                        mResponse != null -> {
                            /*Parse response*/
                            parseCovidOptions(mResponse)
                        }
                        else -> {
                            AppMethods.toastTablet(this, getString(R.string.msg_something_wrong_try_again))
                        }
                    }
                }
                // Uploads and document fetches share one parser because both return a "documents"
                // array in the same shape.
                response != null && (reqTag == Constants.REQUEST_QUEUE_TAG.IMMUNITY_STATUS_FILE_UPLOAD
                        || reqTag == Constants.REQUEST_QUEUE_TAG.VACCINE_GET_DOCUMENTS) -> {
                    getCommon().progressDialogDismiss()
                    val apiResponse = JSONObject(response.toString())
                    val status = apiResponse.optInt("status")
                    /*get to data*/
                    val dataObject = apiResponse.optJSONObject("data")
                    // Documents are read only on the success status with a data object present.
                    // Otherwise the current list is left unchanged.
                    if (status == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS && dataObject != null) {
                        //region for images
                        val jsonArray = dataObject.optJSONArray("documents")
                        // An empty or missing array leaves the current documents untouched.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            /*Collect new files in the list and notify adapter*/
                            val documentsList = ArrayList<Document>()
                            for (i in 0 until jsonArray.length()) {
                                val jsonObject = jsonArray.getJSONObject(i)
                                val document = Document()
                                document.recordId = jsonObject.optInt("record_id")
                                document.title = jsonObject.optString("title")
                                document.filepath = jsonObject.optString("filepath")
                                //Add only new document not availble in tehcurrentlist
                                if (diseaseData.documents?.contains(document) != true) documentsList.add(document)
                            }
                            val jsonObject = jsonArray.getJSONObject(0)
                            val document = Document()
                            document.recordId = jsonObject.optInt("record_id")
                            document.title = jsonObject.optString("title")
                            document.filepath = jsonObject.optString("filepath")
                            if (documentsList.size > 0) {
                                // New documents go first and the existing ones are appended after
                                // them, so fresh uploads show at the top of the list. The list is
                                // replaced only when at least one new document came back.
                                if ((diseaseData.documents?.size ?: 0) > 0) documentsList.addAll(diseaseData.documents!!)
                                diseaseData.documents = documentsList
                                /*Add date in recycler view*/
                                imageAdapter?.setImageListadd(diseaseData.documents)
                                imageAdapter?.notifyDataSetChanged()
                            }
                        }
                    }

                }
                response != null && reqTag == Constants.REQUEST_QUEUE_TAG.IMMUNITY_STATUS_FILE_DELETE -> {
                    /*Remove item in the list and notyfy the adapter*/
                    if (deleteDocAtPos != null) {
                        // The position saved in callVaccineImmunityFileDelete indexes the
                        // adapter's own list. It is cleared afterwards, so a repeated delete
                        // response cannot remove a second item.
                        imageAdapter?.imageList?.removeAt(deleteDocAtPos!!)
                        imageAdapter?.notifyDataSetChanged()
                        /*set delete document position to null*/
                        deleteDocAtPos = null
                    }

                }
            }
            // The dialog is dismissed for every tag, including tags that match no branch.
            getCommon().progressDialogDismiss()
        } catch (e: Exception) {
            getCommon().showExceptionLog(e)
        }
    }

    override fun onException(reqTag: String?, e: Exception) {
        try {
            showProgressBar(false)
            getCommon().progressDialogDismiss()
            // Any transport exception gets the same generic message, whatever the request.
            AppMethods.toastTablet(this, getString(R.string.msg_something_wrong_try_again))
        } catch (e1: Exception) {
            getCommon().showExceptionLog(e1)
        }
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        try {
            showProgressBar(false)
            getCommon().progressDialogDismiss()
            // Only these three tags get the shared error handling. Errors for file upload, delete
            // and document fetch just close the dialogs.
            when (reqTag) {
                Constants.REQUEST_QUEUE_TAG.SET_COVID_PATIENT_DETAIL_STATUS,
                Constants.REQUEST_QUEUE_TAG.GET_COVID_OPTIONS_MASTER,
                Constants.REQUEST_QUEUE_TAG.SET_READ_COVID_RECORD -> {
                    ApiError.onResponseError(this, reqTag, error, statusCode)
                }
            }
        } catch (e: Exception) {
            getCommon().showExceptionLog(e)
        }
    }

    /**
     * ******************Functional Utility Methods************************
     */

    /**
     * From type that is 1- For diagnostic,2- for Antibody,3- for immunization
     */
    enum class FROM_TYPE(val typeId: Int) {
        ANTIBODY(2),
        DIAGNOSTIC(1),
        IMMUNIZATION(3),
        TEMPERATURE(4);

        companion object {
            fun getFromTypeId(typeId: Int): FROM_TYPE {
                for (fromType in enumValues<FROM_TYPE>()) {
                    if (fromType.typeId == typeId) return fromType
                }
                // An unknown id falls back to ANTIBODY. For example, typeId 7 gives ANTIBODY.
                return ANTIBODY
            }
        }
    }

    /**
     * Parse Covid option
     */
    @Synchronized
    fun parseCovidOptions(mGsonCovidOptions: GsonCovidOptions) {
        listCovidTestModel.clear()
        listCovidOptionModel.clear()
        val modelDefaultToSelectTest = CovidOptionModel()
        modelDefaultToSelectTest.name = getString(R.string.select)
        // Immunization gets no "Select" placeholder in the option list because its choice is shown
        // in edtVaccineName rather than in the spinner.
        if (formType != FROM_TYPE.IMMUNIZATION) listCovidOptionModel.add(modelDefaultToSelectTest)
        listCovidTestModel.add(modelDefaultToSelectTest)
        listCovidAdministeredByModel.add(modelDefaultToSelectTest)
        if (mGsonCovidOptions.data?.listCovidOptions?.size ?: 0 > 0) {
            /*now filter the data according to the form type: Diagnostic,antobody,immunization*/
            val type = when (formType) {
                FROM_TYPE.DIAGNOSTIC -> "1"
                FROM_TYPE.IMMUNIZATION -> "3"
                else -> "2"
            }
            /*Now loop out*/
            mGsonCovidOptions.data?.listCovidOptions?.forEach { item ->
                if (item.type == type) {
                    listCovidOptionModel.add(item)
                }
                /*If add from diagnostic then put covid thest type in diff list*/
                if (item.type == "4") {
                    listCovidTestModel.add(item)
                } else if (item.type == "5") {
                    listCovidAdministeredByModel.add(item)
                }
            }
        }
        /*Apply adapter*/
        val spinnerListAdapter = ArrayAdapter(this, R.layout.item_spinner_view, listCovidOptionModel)
        /*select proper item*/
        binding.spTestType.adapter = spinnerListAdapter
        // The adapter is attached before setSelection below, so the selected index refers to this
        // list.
        spinnerListAdapter.notifyDataSetChanged()
        /*Select the previously selected option*/
        if (!getCommon().isStringEmpty(selectedCovidOption.id) && formType != FROM_TYPE.IMMUNIZATION) {
            /*By Seting position of selected item in the list*/
            val index = listCovidOptionModel.indexOf(selectedCovidOption)
            // index > 0 rules out both -1 (not found) and the "Select" placeholder at index 0.
            if (index > 0 && index < listCovidOptionModel.size) binding.spTestType.setSelection(index)
        }
        /*By default give name and tag for immunization*/
        if (formType == FROM_TYPE.IMMUNIZATION && !getCommon().isStringEmpty(selectedCovidOption.name)) {
            // The tag keeps the whole selected option, not only the name shown in the field.
            binding.edtVaccineName.setText(getCommon().getStringValue(selectedCovidOption.name))
            binding.edtVaccineName.tag = selectedCovidOption
        }
        /*If type is Diagnostic then, add drop deown for test type and administered by*/
        if (formType == FROM_TYPE.DIAGNOSTIC) {
            val spinnerListAdapterTestType = ArrayAdapter(this, R.layout.item_spinner_view, listCovidTestModel)
            /*select proper item*/
            binding.spTestType2.adapter = spinnerListAdapterTestType
            spinnerListAdapterTestType.notifyDataSetChanged()
            val currentSelectTestOption = CovidOptionModel()
            currentSelectTestOption.id = mDiagnosticModel?.report_test_type
            currentSelectTestOption.name = mDiagnosticModel?.report_test_type_title
            if (!getCommon().isStringEmpty(currentSelectTestOption.id)) {
                // indexOf matches this probe built from the saved diagnostic values against the
                // server options using the model's equality.
                val index = listCovidTestModel.indexOf(currentSelectTestOption)
                if (index > 0 && index < listCovidTestModel.size) binding.spTestType2.setSelection(index)
            }

            val spinnerListAdapterAdminByType = ArrayAdapter(this, R.layout.item_spinner_view, listCovidAdministeredByModel)
            /*select proper item*/
            binding.spAdministeredType.adapter = spinnerListAdapterAdminByType
            spinnerListAdapterAdminByType.notifyDataSetChanged()
            val currentSelectTogCovidAdministeredByOption = CovidOptionModel()
            currentSelectTogCovidAdministeredByOption.id = mDiagnosticModel?.administered_type
            currentSelectTogCovidAdministeredByOption.name = mDiagnosticModel?.administered_type_title
            if (!getCommon().isStringEmpty(currentSelectTogCovidAdministeredByOption.id)) {
                val index = listCovidAdministeredByModel.indexOf(currentSelectTogCovidAdministeredByOption)
                if (index > 0 && index < listCovidAdministeredByModel.size) binding.spAdministeredType.setSelection(index)
            }

        }
    }

    /**
     * Show Progress bar
     */
    fun showProgressBar(isShow: Boolean) {
        binding.progressBar.showHideAzView(isShow)
    }

}
