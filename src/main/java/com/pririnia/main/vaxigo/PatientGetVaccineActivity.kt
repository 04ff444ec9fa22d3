/*
 * Lets the user choose one of their business locations, load a patient's vaccination data for it
 * through PatientGetVaccineViewModel, and post the stored reply back. onCreate sets up the toolbar
 * and observer, attaches the listeners, and then process fills the spinner from the local database
 * with a placeholder at position 0. Button presses and row taps start view model requests. Their
 * results come back through the azApiResult observer, which toggles the progress bar and passes
 * successes to onResponse. onResponse parses the reply into listOfPatients and listOfImmunizations
 * and shows either a patient picker or one patient's detail, and a successful send sets RESULT_OK
 * and closes the screen. A visible progress bar serves as the busy flag that blocks new requests.
 */
package com.pririnia.main.vaxigo

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririnia.R
import com.pririnia.databinding.PatinetGetVaccineActivityBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.addressbook.ProviderGroupModel
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.vaxigo.adapter.PatientImmunizationAdapter
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.main.vaxigo.model.PatientImmunizationModel
import com.pririnia.network.ResponseError
import com.pririnia.network.livedata.ApiError
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.BottomSheetCommon
import com.pririnia.view.composeview.ComposeSearchUtility
import org.json.JSONObject

class PatientGetVaccineActivity : BaseActivity(), View.OnClickListener {
    private val TAG=PatientGetVaccineActivity::class.simpleName
    private val mPatientGetVaccineViewModel:PatientGetVaccineViewModel by viewModels()
    /**
     * Backs the spinner. Index 0 is the placeholder added in process with id 0, so spinner
     * positions line up with indexes in this list.
     */
    private val listBusinessLocationData=ArrayList<ProviderGroupModel>()
    private lateinit var binding:PatinetGetVaccineActivityBinding
    private var patientData: PatientDiseaseDetailData.Patient?=null
    /**
     * Filled only from a reload reply. Patients get type 0 and immunizations type 1, and the row
     * click handlers use that to tell them apart.
     */
    private val listOfPatients=ArrayList<PatientImmunizationModel>()
    private val listOfImmunizations=ArrayList<PatientImmunizationModel>()
    private var jsonObjectSendResponse:JSONObject?=null
    /**
     * Id of the chosen location, where 0 means none. btnSendLocation starts no request until this
     * is positive.
     */
    private var locationId=0L
    /**
     * binding must exist before init touches the toolbar, and setListener attaches its listeners
     * before process fills and selects the spinner.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= PatinetGetVaccineActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        init()
        setListener()
        process()
    }

    /**
     * patientData stays null if the intent has no PATIENT_PROFILE extra, and btnSendLocation then
     * only shows the select-location toast.
     */
    fun init(){
        common= Common.getSelf()
        val params = binding.includetoolbar.llToolbarTitle.layoutParams as Toolbar.LayoutParams
        params.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        setSupportActionBar(binding.includetoolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.includetoolbar.llToolbarTitle.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
        // params and paramsText are the same layoutParams object, so this CENTER replaces the
        // START|CENTER_VERTICAL set above as the layout gravity. The setGravity call keeps the
        // content gravity at START|CENTER_VERTICAL.
        val paramsText = binding.includetoolbar.llToolbarTitle.layoutParams as Toolbar.LayoutParams
        paramsText.gravity = Gravity.CENTER
        showAzView(binding.includetoolbar.llToolbarSubTitle)
        hideAzView(binding.includetoolbar.tvToolbarSubtitle)
        common.setVaxigoActionBar(this,binding.includetoolbar.toolbar,
            getString(R.string.title_get_vaccine_data),0,R.color.white)
        patientData=intent?.getParcelableExtra(Constants.INTENT_KEY.PATIENT_PROFILE)
        // Called last in init, so the observer is registered before setListener and process run.
        initObservers()

    }

    private fun initObservers() {
        // Loading shows the progress bar, which the click, selection and row handlers read as
        // busy. Success and Error both hide it first, so a finished request always unblocks input.
        mPatientGetVaccineViewModel.azApiResult.observe(this@PatientGetVaccineActivity) {result: AzApiResult<*> ->
            try {
                when (result) {
                    is AzApiResult.Success -> {
                        hideAzView(binding.progressBar)
                        onResponse(result.reqTag, result.data)
                    }

                    is AzApiResult.Error -> {
                        hideAzView(binding.progressBar)
                        // A ResponseError goes to the shared ApiError handler with its tag and
                        // status code. Any other Exception gets a generic toast, and other error
                        // types are ignored.
                        if (result.error is ResponseError) {
                            ApiError.onResponseError(this,
                                result.reqTag, result.error,result.statusCode)
                        } else if (result.error is Exception) {
                            AppMethods.toastTablet(this,
                                resources.getString(R.string.msg_something_wrong_try_again))
                        }
                    }

                    is AzApiResult.Loading -> {
                        showAzView(binding.progressBar)
                    }

                }
            } catch (e: Exception) {
                // Any exception thrown while handling a result, including one from onResponse, is
                // only logged.
                common.showErrorLog(e)
            }
        }
    }

    private fun setListener() {
        binding.btnSendLocation.setOnClickListener(this@PatientGetVaccineActivity)
        binding.btnSend.setOnClickListener(this@PatientGetVaccineActivity)
        binding.spnFacility.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                postion: Int,
                id: Long
            ) {
                // While a request runs, a new choice is rejected by resetting the spinner to the
                // placeholder, and locationId keeps whatever it held before.
                if (binding.progressBar.visibility == View.VISIBLE) {
                    binding.spnFacility.setSelection(0)
                    return
                }
                // Position 0 is the placeholder, so selecting it clears the location.
                if (postion <= 0) {
                    locationId = 0
                    return
                }
                // An entry whose id is not positive leaves locationId unchanged rather than
                // clearing it.
                if (listBusinessLocationData.get(postion).id > 0) {
                    locationId = listBusinessLocationData.get(postion).id
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    private fun process() {
        binding.recyclerView.setLayoutManager(
            LinearLayoutManager(this@PatientGetVaccineActivity))
        // The placeholder takes index 0 with id 0, so spinner position 0 means no location is
        // chosen.
        val mModelFacility= ProviderGroupModel()
        mModelFacility.id=0L
        mModelFacility.name=getString(R.string.select)
        listBusinessLocationData.add(mModelFacility)
        // Locations are read for the current user, and an empty user id is passed when
        // Constants.USER_ID is null.
        val list=ComposeSearchUtility.getSelf().readDataFromDB(ComposeSearchUtility.ComposeDataType.MY_BUSINESS_LOCATIONS,
            Constants.USER_ID ?: "","")
        listBusinessLocationData.addAll(list as ArrayList<ProviderGroupModel>)
        /**
         * Setup Bussiness location name
         */
        val locationTagsAdapter =
            ArrayAdapter<ProviderGroupModel>(this@PatientGetVaccineActivity,
                R.layout.item_spinner_view, listBusinessLocationData
            )
        // ArrayAdapter renders each ProviderGroupModel through its toString, so that method
        // decides the text of the spinner rows.
        binding.spnFacility.setAdapter(locationTagsAdapter)
        binding.spnFacility.setSelection(0)

        // The screen starts in location-picking mode, with the selector shown and the list area
        // and detail text hidden.
        showHideFacilityUI(true)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // For the toolbar up arrow this calls onBackPressed and still returns the superclass
        // result.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)

    }

    override fun onClick(view: View?) {
        // A visible progress bar means a request is in flight, so taps are ignored until the
        // observer hides it.
        if(binding.progressBar.visibility == View.VISIBLE)return
        when(view?.id){
            R.id.btnSendLocation->{
                // The request needs both a chosen location and a positive patient user_id. A null
                // patient or user_id counts as 0 and leads to the select-location toast.
                if(locationId>0L&&(patientData?.user_id ?: 0L)>0L)
                    mPatientGetVaccineViewModel.getPatientVaccines(locationId,patientData?.user_id)
                else{
                    AppMethods.toastTablet(this@PatientGetVaccineActivity,
                        getString(R.string.msg_select_location))
                }
            }
            R.id.btnSend->{
                // Unlike the location button, this branch makes no checks. It posts the current
                // locationId, user_id and the last stored response as they stand.
                mPatientGetVaccineViewModel.getSendPatientVaccines(locationId,
                    patientData?.user_id,
                    jsonObjectSendResponse)
            }
        }
    }

    /**
     * true shows only the location selector. false hides the selector and shows the list area and
     * detail text instead.
     */
    private fun showHideFacilityUI(isVisible:Boolean) {
        showHideAzView(binding.llSelectLocation,isVisible)
        showHideAzView(binding.rlListData,!isVisible)
        showHideAzView(binding.tvDetailText,!isVisible)
    }

    /**
     * onResponse calls this when a reload returned more than one patient. On a null or empty list
     * only the no-data text is shown, and the previous adapter stays in place.
     */
    fun setPatientList(listPatientImmunizationModel: ArrayList<PatientImmunizationModel>?){
        try {
            showHideFacilityUI(false)
            binding.tvDetailText.setText(getString(R.string.lbl_vaxigo_get_vaccine_select_patient))
            if(listPatientImmunizationModel==null||listPatientImmunizationModel.size<=0){
                showAzView(binding.tvNoData)
                return
            }
            hideAzView(binding.tvNoData)
            binding.recyclerView.setAdapter(
                PatientImmunizationAdapter(this@PatientGetVaccineActivity,listPatientImmunizationModel
                ,object:BottomSheetCommon.OnItemClickAny{
                    override fun ItemClickAny(mAny: Any?) {
                        if(mAny !=null&&mAny is PatientImmunizationModel){
                            val data = mAny
                            // Only type 0 rows, the patients, react to a tap. A tap requests that
                            // one patient's vaccines at the current location and sends an empty
                            // identifier when stateIdentifier is null. Taps are dropped while
                            // busy.
                            if(data.type==0){
                                if(binding.progressBar.visibility == View.VISIBLE)return
                                mPatientGetVaccineViewModel.getSinglePatientVaccines(locationId,
                                    data.stateIdentifier ?: "")
                            }
                        }
                    }

                }))
            common.applyRecyclerViewAnimation(binding.recyclerView)
            // The detail row and send button are shown only by setImmunizationList, so they are
            // hidden in the picker.
            hideAzView(binding.includeRow)
            hideAzView(binding.btnSend)
        }catch (e:Exception){
            common.showErrorLog(e)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setImmunizationList(listPatientImmunizationModel: ArrayList<PatientImmunizationModel>?,
                            mPatientImmunizationModel: PatientImmunizationModel?){
        // Shows one patient's details, the immunization list and the send button. Only
        // IllegalStateException is caught here, whereas setPatientList catches any Exception.
        try {
            showHideFacilityUI(false)
            binding.tvDetailText.setText(getString(R.string.lbl_vaxigo_get_vaccine_patient_detail))
            showAzView(binding.includeRow)
            showAzView(binding.btnSend)
            val includeRow=binding.includeImmunizationRow
            // Each row is HTML with a bold label. A null model or field is concatenated as the
            // text null.
            includeRow.tvRow1.setText(common.fromHtml("<b>"+getString(R.string.lbl_name)+" : </b>"+
                    mPatientImmunizationModel?.name))
            includeRow.tvRow2.setText(common.fromHtml("<b>"+getString(R.string.lbl_dob)+" : </b>"+
                    mPatientImmunizationModel?.dob))
            includeRow.tvRow3.setText(common.fromHtml("<b>"+getString(R.string.lbl_gender)+" : </b>"+
                    mPatientImmunizationModel?.gender))
            includeRow.tvRow4.setText(common.fromHtml("<b>"+getString(R.string.lbl_address)+" : </b>"+
                    mPatientImmunizationModel?.address))
            if(listPatientImmunizationModel==null||listPatientImmunizationModel.size<=0){
                // Unlike setPatientList, an empty list also clears the adapter, so an earlier
                // patient's immunizations do not stay on screen.
                binding.recyclerView.setAdapter(null)
                showAzView(binding.tvNoData)
                return
            }
            hideAzView(binding.tvNoData)
            binding.recyclerView.setAdapter(
                PatientImmunizationAdapter(this@PatientGetVaccineActivity,listPatientImmunizationModel
                    ,object:BottomSheetCommon.OnItemClickAny{
                        override fun ItemClickAny(mAny: Any?) {
                            if(mAny !=null&&mAny is PatientImmunizationModel){
                                val data = mAny
                                // Rows here come from listOfImmunizations, which onResponse fills
                                // only with type 1 models, so with that data a tap does nothing.
                                if(data.type==0){
                                    if(binding.progressBar.visibility == View.VISIBLE)return
                                    mPatientGetVaccineViewModel.getSinglePatientVaccines(locationId,
                                        data.stateIdentifier ?: "")
                                }
                            }
                        }

                    }))
            common.applyRecyclerViewAnimation(binding.recyclerView)
        }catch (e:IllegalStateException){
            common.showErrorLog(e)
        }
    }

    /**
     * Only the three vaxigo request tags are handled, and replies with any other tag are ignored.
     * Parsing runs in try, and the finally block decides what to toast and which view to show.
     */
    fun onResponse(mReqTag:String?, response: Any?) {
        if(mReqTag==Constants.REQUEST_QUEUE_TAG.VAXIGO_PATIENT_INFO||
            mReqTag==Constants.REQUEST_QUEUE_TAG.VAXIGO_SINGLE_PATIENT_INFO||
            mReqTag==Constants.REQUEST_QUEUE_TAG.VAXIGO_SEND_PATIENT_INFO){
            // isError drives the generic toast in finally. isSendSuccess marks a send reply whose
            // status equals API_RESPONSE_SUCESS.
            var isError=false
            var isSendSuccess=false
            try {
                if (response is JSONObject) {
                    // Every JSON response but a send's is kept, not only reloads; btnSend later
                    // posts whatever response was stored last, which is null if none has arrived yet.
                    if(mReqTag!=Constants.REQUEST_QUEUE_TAG.VAXIGO_SEND_PATIENT_INFO) jsonObjectSendResponse=response
                    // A successful send returns at once, and the finally block still runs to toast
                    // and close the screen.
                    if (response.optInt("status")==Constants.HTTP_STATUS_CODE.
                        API_RESPONSE_SUCESS&&(mReqTag==Constants.REQUEST_QUEUE_TAG.VAXIGO_SEND_PATIENT_INFO)){
                        isSendSuccess=true
                        return
                    }
                    // Any other reply must be successful and carry reload, otherwise isError is
                    // set. For a non-send reply, finally then redraws from the lists as they were
                    // before.
                    if (response.optInt("status")==Constants.HTTP_STATUS_CODE.
                        API_RESPONSE_SUCESS&&response.has("reload")) {
                        // Each reload replaces the previously shown patients and immunizations
                        listOfPatients.clear()
                        listOfImmunizations.clear()
                        var mReloadJsonObject=response.optJSONObject("reload")
                        // A missing or empty patient array counts as an error, but a missing
                        // immunization array does not.
                        if(mReloadJsonObject?.has("patient") == true) {
                            val listPatientJsonArray = mReloadJsonObject.optJSONArray("patient")
                            if (listPatientJsonArray != null) {
                                if (listPatientJsonArray.length()>0){
                                    for (i in 0 until listPatientJsonArray.length()) {
                                        val mJsonobj = listPatientJsonArray.optJSONObject(i)
                                        val model=PatientImmunizationModel()
                                        model.type=0
                                        model.stateIdentifier=mJsonobj?.optString("stateIdentifier")
                                        model.dob=mJsonobj?.optString("birthDate")
                                        val mGender=mJsonobj?.optString("gender")
                                        // M maps to gender title 0 and F to 1. Anything else,
                                        // including the empty string optString returns for a
                                        // missing key, maps to 2.
                                        model.gender=if(mGender=="M"){
                                            common.getGenderTitle(0)
                                        }else if(mGender=="F"){
                                            common.getGenderTitle(1)
                                        }else{
                                            common.getGenderTitle(2)
                                        }
                                        val mNameJsonobj=mJsonobj.optJSONObject("name")
                                        if(mNameJsonobj!=null){
                                            // The name is given, a space, then family. Missing
                                            // parts become empty strings, so a name object with
                                            // only family gives a leading space.
                                            model.name=mNameJsonobj.optString("given")+" "+
                                                    mNameJsonobj.optString("family")
                                        }
                                        val mAddressJsonobj=mJsonobj.optJSONObject("address")
                                        if(mAddressJsonobj!=null){
                                            var mLine=""
                                            var mLine1=""
                                            val mAddressLineJsonarray=mAddressJsonobj.optJSONArray("line")
                                            if(mAddressLineJsonarray!=null){
                                                // Only the first two entries of line are used.
                                                mLine= if (mAddressLineJsonarray.length()>0){
                                                    mAddressLineJsonarray.get(0)?.toString() ?: ""
                                                }else ""
                                                mLine1= if (mAddressLineJsonarray.length()>1){
                                                    mAddressLineJsonarray.get(1)?.toString() ?: ""
                                                }else ""
                                            }
                                            val mCity=mAddressJsonobj.optString("city")
                                            val mState=mAddressJsonobj.optString("state")
                                            val mPostalcode=mAddressJsonobj.optString("postalcode")
                                            // Non-empty parts are joined with " ,". For example,
                                            // line ["A","B"], city "C", an empty state and
                                            // postalcode "D" give "A ,B ,C ,D". If the first line
                                            // is empty, the result starts with " ,".
                                            model.address= if(!common.isStringEmpty(mLine)) mLine else ""
                                            model.address= if(!common.isStringEmpty(mLine1))model.address+
                                                    " ,$mLine1" else model.address
                                            model.address= if(!common.isStringEmpty(mCity)) model.address+
                                                    " ,$mCity" else model.address
                                            model.address= if(!common.isStringEmpty(mState)) model.address+
                                                    " ,$mState" else model.address
                                            model.address= if(!common.isStringEmpty(mPostalcode)) model.address+
                                                    " ,$mPostalcode" else model.address
                                        }
                                        listOfPatients.add(model)
                                    }
                                }else isError=true
                            }else isError=true
                        }else isError=true
                        // Immunizations are parsed even when the patient part set isError. Each
                        // one takes the date, plus the vaccine code and name, manufacturer and
                        // route when those objects exist.
                        if(mReloadJsonObject?.has("immunization") == true) {
                            val listImmunizationJsonArray = mReloadJsonObject.optJSONArray("immunization")
                            if (listImmunizationJsonArray != null) {
                                if (listImmunizationJsonArray.length()>0){
                                    for (i in 0 until listImmunizationJsonArray.length()) {
                                        val mJsonobj = listImmunizationJsonArray.optJSONObject(i)
                                        val model=PatientImmunizationModel()
                                        model.type=1
                                        model.administered_date= mJsonobj?.optString("occurrenceDateTime")
                                        val mVaccineCodeJsonobj=mJsonobj.optJSONObject("vaccineCode")
                                        if(mVaccineCodeJsonobj!=null){
                                            model.immunization_id=mVaccineCodeJsonobj.optString("code")
                                            model.immunization_name=mVaccineCodeJsonobj.optString("name")
                                        }
                                        val mManufacturerJsonobj=mJsonobj.optJSONObject("manufacturer")
                                        if(mManufacturerJsonobj!=null){
                                            model.manufacturer_name=mManufacturerJsonobj.optString("name")
                                        }
                                        val mRouteJsonobj=mJsonobj.optJSONObject("route")
                                        if(mRouteJsonobj!=null){
                                            model.route_administered=mRouteJsonobj.optString("name")
                                        }
                                        listOfImmunizations.add(model)
                                    }
                                }
                            }
                        }
                    } else {
                        isError = true
                    }
                }else{
                    isError=true
                }
            } catch (e: Exception) {
                // A parse exception is only logged and does not set isError, so no generic toast
                // appears. finally still renders whatever was added before the exception.
                common.showExceptionLog(e)
            } finally {
                if(isError){
                    AppMethods.toastTablet(this,
                        resources.getString(R.string.msg_something_wrong_try_again))
                }
                // Runs for every send response whatever its status, so a failed send can show both
                // the generic toast and the server message; only a successful send closes.
                if(mReqTag==Constants.REQUEST_QUEUE_TAG.VAXIGO_SEND_PATIENT_INFO){
                    // A server message takes precedence over the local success text.
                    if(response is JSONObject&&response.has("message")){
                        AppMethods.toastTablet(this,response.optString("message"))
                    }else if(isSendSuccess) AppMethods.toastTablet(this,
                        getString(R.string.msg_vaccine_save_successfully))
                    if(isSendSuccess){
                        // RESULT_OK is set before leaving, so the calling screen receives it.
                        setResult(RESULT_OK)
                        onBackPressed()
                    }
                }
                else if(listOfPatients.size>1) {
                    setPatientList(listOfPatients)
                }else if(listOfPatients.size>0) {
                    setImmunizationList(listOfImmunizations,listOfPatients.get(0))
                }
            }
        }
    }
}
