package com.pririnia.main.vaxigo

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.pririnia.R
import com.pririnia.databinding.ActivityVaxigoPatientDetailBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.patientform.PatientDetailPage
import com.pririnia.main.patientform.PatientDetailViewModel
import com.pririnia.main.signup.Country
import com.pririnia.main.vaxigo.master.EthnicityModel
import com.pririnia.main.vaxigo.master.LanguagesModel
import com.pririnia.main.vaxigo.master.RaceModel
import com.pririnia.main.vaxigo.master.RelationModel
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.network.ResponseError
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.ComposeChipsView
import java.util.ArrayList
import java.util.Calendar
import kotlin.ranges.IntRange

class VaxigoPatientDetailsActivity : BaseActivity(), View.OnClickListener,
    ComposeChipsView.IFloatContainer {

    private val vaxigoPatientDetailViewModel: VaxigoPatientDetailViewModel by viewModels()
    private val mPatientDetailViewModel: PatientDetailViewModel by viewModels()

    private lateinit var binding: ActivityVaxigoPatientDetailBinding

    private var birthTime: String? = null
    private var calendar: Calendar? = null
    private var dateOfBirth: String? = null
    private var datePickerDialog: DatePickerDialog? = null
    private var ethnicityDataList: MutableList<EthnicityModel?>? = null
    private var hour: Int = 0
    private var isCountyRequired: Boolean = false
    private var isNew: Boolean = false
    private var isStateRequired: Boolean = false
    private var isVisibleCounty: Boolean = false
    private var isVisibleState: Boolean = false
    private var isVisibleZip: Boolean = false
    private var isZipRequired: Boolean = false
    private var languagesDataList: MutableList<LanguagesModel?>? = null
    private var mCountryList: MutableList<Country?>? = null
    private var minute: Int = 0
    private var patient: PatientDiseaseDetailData.Patient? = null
    private var patientDetailPage: PatientDetailPage? = null
    private var raceDataList: MutableList<RaceModel?>? = null
    private var relationDataList: MutableList<RelationModel?>? = null

    private var shareCovidCredentialType: Int = 0

    val TAG: String? = VaxigoPatientDetailsActivity::class.simpleName
    private var stateDataList = ArrayList<StateData?>()
    private var outOfUsStateList = ArrayList<StateData?>()
    private var countryList = ArrayList<Country>()
    private var arrMandatoryFields = ArrayList<String>()
    /**
     * The default accepted zip code length range is 1 to 5.
     */
    private var rangeZipCode: IntRange = 1..5

    private var mVaxigoProcess = VaxigoProcess.self

    /**
     * Both launchers are created as properties because registerForActivityResult must be called
     * before the activity is started. Both results go through processResult.
     */
    private val resultImmunizationRegistry =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            processResult(result)
        }

    private val resultOtpVerification =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            processResult(result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any exception thrown during setup is only logged, so the screen can stay open while only
        // partly initialised.
        try {
            binding = ActivityVaxigoPatientDetailBinding.inflate(layoutInflater)
            setContentView(binding.getRoot())
            overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
            init()
            setListener()
            process()
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    private fun init() {
        // Observers are attached before process() runs, so results of requests it issues reach
        // onResponse.
        initObservers()
        mVaxigoProcess.getAllCountry(Country::class.java)?.let { countryList.addAll(it) }
        hideAzView(binding.layoutViewPatientInfo.llPatientInfoPage)
        patientDetailPage =
            PatientDetailPage(this, binding.layoutViewPatientInfo)
        patientDetailPage?.setOpenFrom(PatientDetailPage.OPEN_FROM.VAXIGO_PROFILE)
        binding.includeHeader.llToolbarTitle.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        binding.includeHeader.toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
        this.isNew = intent?.getBooleanExtra(Constants.INTENT_KEY.IS_NEW_PATIENT, false) ?: false

        // Without the extra, shareCovidCredentialType keeps its initial value of 0.
        if (intent != null && intent!!.hasExtra(Constants.INTENT_KEY.KEY_SHARE_COVID_CREDENTIAL_TYPE)) {
            this.shareCovidCredentialType =
                intent?.getIntExtra(Constants.INTENT_KEY.KEY_SHARE_COVID_CREDENTIAL_TYPE, 0) ?: 0
        }

        // An existing patient comes from the PATIENT_PROFILE extra and is null if that extra is
        // absent. Later checks use safe calls for this reason.
        this.patient =
            if (this.isNew) {
                PatientDiseaseDetailData.Patient()
            } else {
                intent.extras?.getParcelable<PatientDiseaseDetailData.Patient>(Constants.INTENT_KEY.PATIENT_PROFILE)
            }


        this.relationDataList = ArrayList<RelationModel?>()
        this.raceDataList = ArrayList<RaceModel?>()
        this.ethnicityDataList = ArrayList<EthnicityModel?>()
        this.languagesDataList = ArrayList<LanguagesModel?>()
        binding.spBirthOrder.isEnabled = false

        this.calendar = Calendar.getInstance()
        this.hour = calendar?.get(Calendar.HOUR_OF_DAY) ?: 0
        minute = calendar?.get(Calendar.MINUTE) ?: 0

        // The list is cleared first so that calling init again does not duplicate states.
        this.stateDataList?.clear()
        this.stateDataList.addAll(
            mVaxigoProcess.getAllState(StateData::class.java)
        )


        this.outOfUsStateList.clear()
        this.outOfUsStateList.addAll(
            mVaxigoProcess.getAllStateOutOfUS(
                StateData::class.java
            )
        )


        // The id 0 placeholder sits at index 0, so the spinner opens on the select prompt and real
        // relations follow it.
        val relationModelSelect = RelationModel()
        relationModelSelect.id = 0
        relationModelSelect.name = getString(R.string.select_relation)

        relationDataList?.add(relationModelSelect)
        mVaxigoProcess.getRelation(
            Constants.RELATION_SHIP_MODULE_SCREEN.VAXIGO_PATIENT_DETAIL
        )?.let { relationDataList?.addAll(it) }

        // self relationship is only kept for an existing non-dependent patient
        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            // The entry is kept only when the patient is existing and parent_id is exactly 0. A
            // new patient, a null parent_id or any non-zero parent_id drops it.
            if (isNew || patient?.parent_id == null || patient?.parent_id != 0L) {
                val relationModelSelf = RelationModel()
                relationModelSelf.id = 1
                // remove() compares with equals. This drops an entry only if it equals a fresh
                // model whose id is 1, and leaves the list unchanged otherwise.
                relationDataList?.remove(relationModelSelf)
            }
        }

        var mListAdapter = ArrayAdapter(this, R.layout.item_spinner_view, relationDataList!!)
        binding.spRelation?.adapter = mListAdapter

        var genderArray = resources.getStringArray(R.array.gender)
        var adapter = ArrayAdapter(this, R.layout.item_spinner_view, genderArray)
        binding.spnGender.adapter = adapter

        // As with relations, the id 0 prompt comes first. The !! on the Realm lookup throws if it
        // returns null, which aborts the rest of init.
        val raceModel = RaceModel()
        raceModel.id = 0
        raceModel.name = getString(R.string.select_race)
        raceDataList?.add(raceModel)
        raceDataList?.addAll(
            mVaxigoProcess.getListFromClassUniqueField(
                RealmManager.self.getRealmInstance(),
                RaceModel::class.java,
                "id"
            )!! as Collection<RaceModel?>
        )

        var arrayAdapterRace = ArrayAdapter(this, R.layout.item_spinner_view, raceDataList!!)
        binding.spRace.adapter = arrayAdapterRace

        // The id 0 prompt is placed at index 0, ahead of the stored ethnicities.
        val ethnicityModel = EthnicityModel()
        ethnicityModel.id = 0
        ethnicityModel.name = getString(R.string.select_ethnicity)
        ethnicityDataList?.add(ethnicityModel)
        ethnicityDataList?.addAll(
            mVaxigoProcess.getListFromClassUniqueField(
                RealmManager.self.getRealmInstance(),
                EthnicityModel::class.java,
                "id"
            )!! as Collection<EthnicityModel?>
        )

        var arrayAdapterEthnicity =
            ArrayAdapter(this, R.layout.item_spinner_view, ethnicityDataList!!)
        binding.spEthnicity?.adapter = arrayAdapterEthnicity

        // The id 0 prompt is placed at index 0, ahead of the stored languages.
        val languageModel = LanguagesModel()
        languageModel.id = 0
        languageModel.name = getString(R.string.select_language)
        languagesDataList?.add(languageModel)
        languagesDataList?.addAll(
            mVaxigoProcess.getListFromClassUniqueField(
                RealmManager.self.getRealmInstance(),
                LanguagesModel::class.java,
                "id"
            )!! as Collection<LanguagesModel?>
        )

        var arrayAdapterLanguage = ArrayAdapter(this, R.layout.item_spinner_view, languagesDataList!!)
        binding.spLanguage?.adapter = arrayAdapterLanguage


        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            binding.tvRelation.text = getString(R.string.vaxigo_relationship)
        } else {
            binding.tvRelation.text = getString(R.string.vaxigo_relationship_provider_staff_user)
        }

        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            showAzView(binding.llRelation)
            binding.layoutViewPatientInfo.rbNotDependent.isChecked = true
            patientDetailPage?.setViewVisibility(false)
            // The section is visible only when the signed-in USER_ID, read as a Long, equals the
            // patient's user_id. If both are null it is also visible. A non-numeric USER_ID throws
            // here, and the exception is caught in onCreate.
            binding.llPatientInfo.visibility = if (Constants.USER_ID?.toLong() != patient?.user_id) View.GONE else View.VISIBLE

        } else {
            hideAzView(binding.llRelation)
        }

    }

    private fun initObservers() {

        vaxigoPatientDetailViewModel.azApiResult.observe(this) { result ->
            try {
                when (result) {
                    is AzApiResult.Loading -> showAzView(binding.progressBar)
                    is AzApiResult.Success -> {
                        hideAzView(binding.progressBar)
                        onResponse(result.reqTag, result.data)
                    }

                    is AzApiResult.Error -> {
                        hideAzView(binding.progressBar)
                        // ResponseError is passed to onResponseError with its status code. Any
                        // other Exception shows a generic toast. Other error types only hide the
                        // progress bar.
                        if (result.error is ResponseError) {
                            onResponseError(
                                result.reqTag,
                                (result.error as ResponseError?)!!,
                                result.statusCode
                            )
                        } else if (result.error is Exception) {
                            AppMethods.toastTablet(this, getString(R.string.msg_something_wrong_try_again))
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                common.showErrorLog(e)
            }
        }
    }

}
