package com.pririnia.main.labrx

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.pririnia.R
import com.pririnia.databinding.LabRxDetailPageBinding
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.interfaces.PatientInfoUpdateListener
import com.pririnia.main.patientform.MedicationListViewModel
import com.pririnia.main.patientform.PatientDetailPage
import com.pririnia.main.signup.Country
import com.pririnia.main.user.InsuranceData
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.main.vaxigo.master.EthnicityModel
import com.pririnia.main.vaxigo.master.RaceModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.permission.AzResultLocal
import com.pririnia.permission.FileResult
import com.pririnia.permission.PhotoPickerBottomSheet
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants.INTENT_KEY
import com.pririnia.utils.Constants.OPEN_ATTACHMENT
import com.pririnia.utils.Constants.REQUEST_CODE
import com.pririnia.utils.SelectImageUtility
import com.pririnia.utils.ViewAnimationUtils
import com.pririnia.view.composeview.ComposeChipsView

open class LabRxDetailPage : View.OnClickListener ,
    ComposeChipsView.IFloatContainer, INetworkCallBack {

    private lateinit var activity: Activity
     lateinit var TAG: String
    private lateinit var labRxDetailBinding: LabRxDetailPageBinding
     lateinit var common: Common

    private var patientDetailPage: PatientDetailPage? = null
    private var isCountryCodeDataSet = false
    private var mCountryList: List<Country>? = null
    private var selectImageUtility: SelectImageUtility? = null

    private var raceDataList = ArrayList<RaceModel>()
    private var ethnicityDataList = ArrayList<EthnicityModel>()
    private var rxInsuranceDetail: RxInsuranceDetail? = null
    private var insuranceListAdapter: ArrayAdapter<InsuranceData>? = null
    private var patientId : Long = 0L
    private var medicationListViewModel : MedicationListViewModel? = null

    private var statusImagePath: String? = null



    fun setSTATData(isStat: Boolean) {
        with(labRxDetailBinding) {
            llStat.showHideAzView( isStat)
            // Country defaults and click listeners are set up only once, on the first call with
            // isStat true; later calls only show or hide the block.
            if (!isCountryCodeDataSet && isStat) {
                isCountryCodeDataSet = true
                mCountryList = VaxigoProcess.self.getAllCountry(Country::class.java)
                // With no countries loaded, the three pickers keep whatever text they already had.
                if ((mCountryList?.size ?: 0) > 0) {
                    val countryDefault: Country? = mCountryList?.get(0)
                    setCountryTagAndText(spCallTo, countryDefault)
                    setCountryTagAndText(spFaxTo, countryDefault)
                    setCountryTagAndText(spPageTo, countryDefault)
                }
                spCallTo.setOnClickListener(this@LabRxDetailPage) // Set click listener here
                spFaxTo.setOnClickListener(this@LabRxDetailPage)
                spPageTo.setOnClickListener(this@LabRxDetailPage)
            }
        }
    }

    private fun setCountryTagAndText(view: TextView, country: Country?) {
        // The tag keeps the country code and the text shows the dialling code, e.g. an isdCode of
        // 1 gives "+1".
        view.text = "+" + country?.isdCode
        view.tag = country?.code
    }


    fun setMedicationUI(is_medication :Boolean) {
        labRxDetailBinding.llMedication.showHideAzView(is_medication)
        // The view model gets the current patient and page so it can load that patient's
        // medications.
        medicationListViewModel?.setMedicationUI(is_medication, patientId, patientDetailPage)
        labRxDetailBinding.llMedication.isEnabled = true
    }

    fun setEthnicityRaceUI(is_ethnicity : Boolean, is_race : Boolean) {
        labRxDetailBinding.llEthnicity.showHideAzView(is_ethnicity)
        labRxDetailBinding.llRace.showHideAzView(is_race)

        labRxDetailBinding.llEthnicity.isEnabled = true
        labRxDetailBinding.llRace.isEnabled = true

        labRxDetailBinding.spEthnicity.isEnabled = true
        labRxDetailBinding.spRace.isEnabled = true

        if(is_ethnicity) {
           setEthnicitySpinnerData()
        }
        if(is_race) {
            setRaceSpinnerData()
        }
        // Runs after the adapters are filled, because the selection is looked up by index in those
        // lists.
        updatePatientRaceEthnicityData()

        // Re-applies the stored ethnicity and race when the page switches to another patient, but
        // only while one of the two rows is shown.
        patientDetailPage?.setPatientInfoUpdateListener(object :PatientInfoUpdateListener {
            override fun onChangePatientInfoId(parentPatientId: Long?, patientId: Long?) {
                if ((patientId?:0L) > 0L) {
                    AzLog.logD(TAG,"Update patientId : $patientId")
                    if (labRxDetailBinding.llEthnicity.visibility ==  View.VISIBLE
                        || labRxDetailBinding.llRace.visibility == View.VISIBLE
                    ) {
                        updatePatientRaceEthnicityData()
                    }
                }
            }

        })
    }

    fun updatePatientRaceEthnicityData() {
       val patientData =   patientDetailPage?.patientDependentData
        // Does nothing until the detail page holds a patient with a positive id.
        if ((patientData?.patientId ?: 0L) > 0L) {
            val userEthnicityRaceData = AddressBookProcess.self.getUserModelFromIdAsync(null, patientData?.patientId)
            AzLog.logD(TAG, "ethinicity_id : ${userEthnicityRaceData?.ethinicity_id}")
            AzLog.logD(TAG, "race_id : ${userEthnicityRaceData?.race_id}")
            // A missing or zero id is skipped, so the placeholder at index 0 (id 0) is never
            // picked from stored data.
            if (ethnicityDataList.size > 0 && (userEthnicityRaceData?.ethinicity_id?:0) > 0) {
                val ethnicity = EthnicityModel()
                ethnicity.id = userEthnicityRaceData?.ethinicity_id
                // The lookup finds an entry only if the model's equals matches on id alone;
                // otherwise the index is -1 and the spinner keeps its current selection.
                val indexSelected: Int = ethnicityDataList.indexOf(ethnicity)
                AzLog.logD(TAG, "Ethnicity indexSelected : $indexSelected")

                if (indexSelected > -1) {
                    labRxDetailBinding.spEthnicity.setSelection(indexSelected)
                }
            }

            if (raceDataList.size > 0 && (userEthnicityRaceData?.race_id?:0) > 0) {
                val race = RaceModel()
                race.id = userEthnicityRaceData?.race_id
                val indexSelected: Int = raceDataList.indexOf(race)
                AzLog.logD(TAG, "Race indexSelected : $indexSelected")

                if (indexSelected > -1) {
                    labRxDetailBinding.spRace.setSelection(indexSelected)
                }
            }
        }

    }

    fun setResultPointOfCarePdfUI(point_of_care_lab_test: Boolean) {
        with(labRxDetailBinding){
            llResultPointOfCare.showHideAzView(point_of_care_lab_test)

            btnChooseFile.setOnClickListener(this@LabRxDetailPage)
            ivPhotoUpload.setOnClickListener(this@LabRxDetailPage)

            // The upload option expands the upload area and the generate option collapses it.
            rgResultPdf.setOnCheckedChangeListener { group, _ ->
                when (group?.checkedRadioButtonId) {
                    R.id.rbUploadResultPdf -> {
                        ViewAnimationUtils.expand(rlResultPdfUpload)
                    }

                    R.id.rbGenerateSendResultPdf -> {
                        ViewAnimationUtils.collapse(rlResultPdfUpload)
                    }
                }
            }
        }
    }

    fun openPhotoPicker(openAttachment: OPEN_ATTACHMENT) {

        val photoPickerBottomSheet = PhotoPickerBottomSheet()
        photoPickerBottomSheet.arguments = Bundle().apply {
            putBoolean(INTENT_KEY.KEY_PICKER_DISABLE_PDF,false)
        }
        photoPickerBottomSheet.show((activity as CreateLabRxSearchActivity).supportFragmentManager,TAG + "_ivPhoto")
        // A new observer is added on each call and lives for the activity's lifecycle; the
        // activity must be a CreateLabRxSearchActivity or both casts throw.
        photoPickerBottomSheet.azResultLocal.observe(activity as CreateLabRxSearchActivity) { result ->
            try {
                when (result) {
                    is AzResultLocal.Success -> {
                        if (result.data is FileResult) {
                            AzLog.logD(TAG, "Success ${result.data.code}")
                            // A file result is only logged; only a uri result updates the
                            // attachment.
                            if (result.data.file != null) {
                                AzLog.logD(TAG, "File ${result.data.file?.absoluteFile}")

                            } else if (result.data.uri != null) {
                                AzLog.logD(TAG, "Uri ${result.data.uri}")
                                val resultData = Intent()
                                resultData.data = result.data.uri
                                // The camera uri is stored first so that updateSelectedFile can
                                // copy it into the app directory afterwards.
                                if(result.data.code == REQUEST_CODE.RESULT_LOAD_IMG_CAMERA) {
                                    selectImageUtility?.imageUri = result.data.uri
                                }
                                if(openAttachment == OPEN_ATTACHMENT.LAB_RX_FILE) {
                                    updateSelectedFile(result.data.code, resultData)
                                }
                            }
                        }
                    }

                    is AzResultLocal.Error -> {
                        AzLog.logD(TAG, "Error ${result.errorMessage}")
                    }
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
        }
    }


    private fun updateSelectedFile(requestCode : Int, data: Intent?) {
        // On API 28 and later a PDF is copied into the app directory before the preview is set,
        // and its base64 is not built here.
        if (requestCode == REQUEST_CODE.RESULT_LOAD_PDF && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (data?.data != null) {
                copyFileToAppDir(data?.data!!)
                statusImagePath = selectImageUtility?.setCameraGalleryImage(
                    activity,
                    requestCode, data,labRxDetailBinding.ivPhotoUpload as ImageView
                )
            } else {
                AzLog.logD(TAG, "File uri not found")
            }
        } else {
            statusImagePath = selectImageUtility?.setCameraGalleryImage(
                activity,
                requestCode, data,labRxDetailBinding.ivPhotoUpload as ImageView
            )

            // Runs for images and for PDFs below API 28, using the path just returned for the
            // preview.
            updateBase64ImageResultPDF(statusImagePath, requestCode)

            // Depends on imageUri having been set from the picker result just before this call.
            if (requestCode == REQUEST_CODE.RESULT_LOAD_IMG_CAMERA
                && selectImageUtility?.imageUri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                copyFileToAppDir(selectImageUtility?.imageUri!!)
            }
        }
    }

    fun clearInsurance(){
        rxInsuranceDetail?.insuranceData  = null
    }

    fun notifyChangeSpinnerSelectPolicy(){
        insuranceListAdapter?.notifyDataSetChanged()
    }

    private fun resetSTATField() {
        try {
            with(labRxDetailBinding) {
                etCallTo.setText("")
                etFaxTo.setText("")
                etPageTo.setText("")
                // Falls back to the "select" label when no country list was loaded.
                if ((mCountryList?.size ?: 0) > 0) {
                    val countryDefault: Country? = mCountryList?.get(0)
                    setCountryTagAndText(spCallTo, countryDefault)
                    setCountryTagAndText(spFaxTo, countryDefault)
                    setCountryTagAndText(spPageTo, countryDefault)
                } else {
                    spCallTo.text = activity.getString(R.string.lbl_select_small)
                    spFaxTo.text = activity.getString(R.string.lbl_select_small)
                    spPageTo.text = activity.getString(R.string.lbl_select_small)
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }



    private fun setEthnicitySpinnerData() {
        // The list is rebuilt when it holds only the placeholder or the spinner has no items yet.
        if (ethnicityDataList.size <= 1 || (labRxDetailBinding.spEthnicity.adapter?.count?:0) <= 0) {
            // The placeholder goes in at index 0 with id 0, which no stored id can match.
            val eron = EthnicityModel()
            eron.id = 0
            eron.name = activity.getString(R.string.select_ethnicity)
            ethnicityDataList.add(eron)
            ethnicityDataList.addAll(
                VaxigoProcess.self.getListFromClassUniqueField(
                    RealmManager.self.realmInstance, EthnicityModel::class.java, "id")!!
            )
            val adapterEthnicity = ArrayAdapter(
                activity as Context, R.layout.item_spinner_view, ethnicityDataList
            )
            labRxDetailBinding.spEthnicity.adapter = adapterEthnicity
        }
    }

    private fun setRaceSpinnerData() {
        // Same rule as the ethnicity spinner: rebuild when only the placeholder exists or the
        // adapter is empty.
        if (raceDataList.size <= 1 || (labRxDetailBinding.spRace.adapter?.count?:0) <= 0) {
            val race = RaceModel()
            race.id = 0
            race.name = activity.getString(R.string.select_race)
            raceDataList.add(race)
            raceDataList.addAll(
                VaxigoProcess.self.getListFromClassUniqueField(
                    RealmManager.self.realmInstance, RaceModel::class.java, "id",
                )!!
            )
            val adapterRace = ArrayAdapter(
                activity as Context, R.layout.item_spinner_view, raceDataList
            )
            labRxDetailBinding.spRace.adapter = adapterRace
        }
    }

}
