package com.pririnia.main.vaxigo

import android.view.View
import androidx.core.content.ContextCompat
import com.pririnia.R
import com.pririnia.databinding.ActivityVaxigoPatientDetailBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.setGenderSelection
import com.pririnia.extensions.showAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.patientform.PatientDetailPage
import com.pririnia.main.signup.Country
import com.pririnia.main.sync.SyncUtility
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.master.EthnicityModel
import com.pririnia.main.vaxigo.master.LanguagesModel
import com.pririnia.main.vaxigo.master.RaceModel
import com.pririnia.main.vaxigo.master.RelationModel
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.composeview.ComposeSearchUtility

class VaxigoPatientDetailsActivity : BaseActivity(), View.OnClickListener,
    ComposeChipsView.IFloatContainer {
    private val mVaxigoProcess: VaxigoProcess = VaxigoProcess.self
    private var countryList: ArrayList<Country> = ArrayList()
    private var languagesDataList: List<LanguagesModel>? = null
    private var raceDataList: List<RaceModel>? = null
    private var ethnicityDataList: List<EthnicityModel>? = null
    private lateinit var binding: ActivityVaxigoPatientDetailBinding
    private var patientDetailPage: PatientDetailPage? = null
    private var patient: PatientDiseaseDetailData.Patient? = null
    private var relationDataList: List<RelationModel>? = null
    private var arrMandatoryFields: ArrayList<String> = ArrayList()

    /**
     * Fills the form from patient when editing, or sets defaults and the login user's country for
     * a new profile. In both cases it then rebuilds the mandatory field list and the validation.
     */
    private fun process() {
        var country: Country
        val allCountry = mVaxigoProcess.getAllCountry(Country::class.java)

        updateDynamicUi()

        // The tag starts empty, so a new profile or a non-"other" born state carries no id.
        binding.edtBornState.tag = ""
        if (!isNew) {
            // dependent patient: load parent and patient users
            if ((patient?.parent_id ?: 0L) != 0L) {
                val userModel = AddressBookProcess.self.getUserModelFromIdAsync(
                    RealmManager.self.realmInstance,
                    patient?.parent_id ?: 0L
                )
                val patientUserModel = AddressBookProcess.self.getUserModelFromIdAsync(
                    RealmManager.self.realmInstance,
                    patient?.user_id ?: 0L
                )
                if (userModel != null) {
                    // Only these fields are copied into a new UserModel before it is registered as
                    // the PARENT_USER selection, so the Realm-loaded userModel is not the one
                    // handed to ComposeSearchUtility.
                    val tempModel = UserModel()
                    tempModel.user_id = userModel.user_id
                    tempModel.userType = userModel.userType
                    tempModel.pririnia_handle = userModel.pririnia_handle
                    tempModel.first_name = userModel.first_name
                    tempModel.last_name = userModel.last_name
                    tempModel.business_name = userModel.business_name
                    tempModel.phone = userModel.phone
                    tempModel.profile_pic = userModel.profile_pic
                    tempModel.name = userModel.name
                    ComposeSearchUtility.self.addSelectedDataType(
                        ComposeSearchUtility.ComposeDataType.PARENT_USER, tempModel
                    )
                    ComposeSearchUtility.self.isApplyFilter = true
                    patientDetailPage?.checkIfDependent(true)
                    patientDetailPage?.setPatientDetail(patientUserModel, false)
                } else {
                    // parent user not available in db so call api to get data
                    val userModel1 = UserModel()
                    userModel1.user_id = patient?.parent_id
                    userModel1.profile_pic = ""
                    userModel1.name = ""
                    // The profile request goes out only when online and with a positive parent id.
                    // Until then the form is shown as non-dependent.
                    if (common.isOnline(false) && ((userModel1.user_id ?: 0L) > 0L)) {
                        AddressBookProcess.self.callUserProfile(
                            this,
                            userModel1.user_id.toString() + "",
                            Constants.REQUEST_QUEUE_TAG.USER_PROFILE,
                            "",
                            "",
                            "",
                            ""
                        )
                    }
                    patientDetailPage?.checkIfDependent(false)
                }
            } else {
                // A patient with no parent is never dependent, so the relation cannot be changed.
                binding.spRelation.isEnabled = false
                patientDetailPage?.checkIfDependent(false)
            }

            binding.edtFirstName.setText(patient?.first_name)
            binding.edtLastName.setText(patient?.last_name)
            binding.edtMiddleInitial.setText(patient?.middleName)

            if (!common.isDateBlank(patient?.dob)) {
                // Check dob should be greater than 1899.
                // The date may also be in yyyy-mm-dd;
                if (common.isValidDateFormat(patient?.dob ?: "", Constants.DATE_FORMAT.DAY_DATE_MMDDYY)) {
                    // The stored dob is split on "-" and, for MM-dd-yyyy, the year is the third
                    // part. For example "03-15-1985" gives ["03", "15", "1985"], and 1985 > 1899,
                    // so it is converted to the display format. Any year of 1899 or earlier clears
                    // dob.
                    val mmddyyyy = patient?.dob?.split("-")

                    // convert to proper format only if date is valid
                    if ((mmddyyyy?.count() ?: 0) > 1 && (mmddyyyy?.get(2)?.toInt() ?: 0) > 1899) {
                        patient?.dob =
                            common.changeDateFormat(
                                patient?.dob ?: "",
                                Constants.DATE_FORMAT.DAY_DATE_MMDDYY,
                                common.displayDynamicDateFormat
                            )
                    } else {
                        patient?.dob = ""
                    }
                } else {
                    if (common.isValidDateFormat(patient?.dob ?: "", Constants.DATE_FORMAT.DAY_DATE_YMD)) {
                        // In yyyy-MM-dd the year is the first part. For example "1985-03-15" gives
                        // year 1985, which passes. A dob matching neither format is cleared, so
                        // the field shows empty.
                        val yyyymmdd = patient?.dob?.split("-")
                        // convert to proper format only if date is valid
                        if ((yyyymmdd?.count() ?: 0) > 1 && (yyyymmdd?.get(0)?.toInt() ?: 0) > 1899) {
                            patient?.dob =
                                common.changeDateFormat(
                                    patient?.dob ?: "",
                                    Constants.DATE_FORMAT.DAY_DATE_YMD,
                                    common.displayDynamicDateFormat
                                )
                        } else {
                            patient?.dob = ""
                        }
                    } else {
                        patient?.dob = ""
                    }
                }
                binding.edtDob.setText(patient?.dob ?: "")
                // dateOfBirth keeps the text as shown, meaning the converted display format or ""
                // after clearing, not the stored format.
                dateOfBirth = binding.edtDob.text.toString()
            }

            if (!common.isStringEmpty(patient?.birthTime)) {
                birthTime = patient?.birthTime
                // "09:30" gives hour 9 and minute 30. A part that is not numeric falls back to 0
                // rather than failing.
                val time = birthTime?.split(":")?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                hour = if (common.isNumber(time?.get(0) ?: "")) {
                    time?.get(0)!!.toInt()
                } else {
                    0
                }
                minute = if (common.isNumber(time?.get(1) ?: "")) {
                    time?.get(1)!!.toInt()
                } else {
                    0
                }

                binding.edtBirthTime.setText(birthTime)
            }

            patientDetailPage?.getParentInfoBinding()?.acPatientEmailAddress?.setText(
                patient?.email
            )

            binding.edtbirthFacilityName.setText(patient?.birthFacilityName)

            country = Country()
            country.code = patient?.country_code
            // The lookup uses a Country carrying only the code. With no match the cell country
            // code field is left as it was.
            val selCountryIndex = countryList.indexOf(country)
            if (selCountryIndex > -1) {
                patientDetailPage?.getParentInfoBinding()?.edtPatientCellCountryCode?.setText("+" + countryList[selCountryIndex].isdCode)
                patientDetailPage?.getParentInfoBinding()?.edtPatientCellCountryCode?.tag = countryList[selCountryIndex].code
            }
            patientDetailPage?.getParentInfoBinding()?.edtPatientCellPhone?.setText(patient?.mobile)

            // Patient Mother details
            binding.edtMotherMaidenName.setText(patient?.motherMaidenname)
            binding.edtMotherFName.setText(patient?.motherFirstname)
            binding.edtMotherMiddleName.setText(patient?.motherMiddlename)
            binding.edtMotherLName.setText(patient?.motherLastname)
            binding.edtEmployeeCode.setText(patient?.employeeCode)
            // Gender is stored zero-based and the spinner position is one higher, so gender 0
            // selects position 1. A null gender selects position 0.
            binding.spnGender.setGenderSelection(patient?.gender?.plus(1) ?: 0)
            // When editing the logged-in user's own record, the relation is fixed to account
            // holder and parent_relation is reset to 0.
            if (patient?.user_id == Constants.USER_ID?.toLong()) {
                // login user is selected
                binding.spRelation.hideAzView()
                binding.edtRelation.showAzView()
                binding.edtRelation.setText(getString(R.string.account_holder))
                binding.edtRelation.isEnabled = false
                patient?.parent_relation = 0
            } else {
                // select the patient's relation to the parent
                if (patient?.parent_relation != 0) {
                    val relation = RelationModel()
                    relation.id = patient?.parent_relation ?: 0
                    if (relationDataList?.contains(relation) == true) {
                        binding.spRelation.setSelection(relationDataList?.indexOf(relation) ?: 0)
                    }
                }
            }
            // Multiple birth is the string "1". birthOrder is used directly as the spinner
            // position, and an empty value selects position 1.
            if (patient?.isMultipleBirth == "1") {
                binding.rgMultiBirth.check(R.id.rbYes)
                binding.spBirthOrder.isEnabled = true
                if (!common.isStringEmpty(patient?.birthOrder)) {
                    binding.spBirthOrder.setSelection(patient?.birthOrder!!.toInt())
                } else {
                    binding.spBirthOrder.setSelection(1)
                }
            } else {
                binding.rgMultiBirth.check(R.id.rbNo)
                binding.spBirthOrder.isEnabled = false
            }

            // Patient Address details
            binding.edtLine1.setText(patient?.address1)
            binding.edtLine2.setText(patient?.address2)
            binding.edtCity.setText(patient?.city)
            binding.edtZipCode.setText(patient?.zipcode)

            country = Country()
            country.id = patient?.country_id
            // The country is looked up by id this time, not by code. With no match the country
            // name and setting stay unchanged.
            val pos_country = if (allCountry != null) {
                allCountry.indexOf(country)
            } else {
                -1
            }

            if (pos_country > -1) {
                val selectedCountry = allCountry?.get(pos_country)
                binding.edtVxCountryName.setText(selectedCountry?.name ?: "")
                binding.edtVxCountryName.tag = selectedCountry?.id
                // Falls back to the logged-in user's country code when the selected country has no
                // code.
                changeCountrySetting(
                    Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_VAXIGO_COUNTRY_ID,
                    selectedCountry?.code ?: common.loginUserCountryCode
                )
            }

            val model = StateData()
            val bornStateModel = StateData()

            if (common.getNumber(patient?.state ?: "0") > 0) {
                model.stateId = patient?.state?.trim()?.toInt() ?: 0
            }

            // This runs after the state check, so state_id wins when both state and state_id are
            // positive.
            if (common.getNumber(patient?.state_id ?: "0") > 0) {
                model.stateId = patient?.state_id?.trim()?.toInt() ?: 0
            }

            if (model.stateId > 0) {
                val stateModel = mVaxigoProcess.getStateFromId(null, model.stateId)
                binding.edtState.setText(stateModel?.stateName ?: "")
                binding.edtState.tag = stateModel?.stateId.toString()
            }

            // The county is loaded only when countyId is numeric and positive.
            if (common.isNumber(patient?.countyId ?: "")
                && common.getNumber(patient?.countyId ?: "0") > 0
            ) {
                val countyModel = mVaxigoProcess.getCountyModelFromId(
                    null,
                    common.getNumber(patient?.countyId ?: "0").toInt()
                )
                binding.edtCounty.setText(countyModel?.countyName ?: "")
                binding.edtCounty.tag = countyModel?.countyId.toString()
            }
            bornStateModel.stateId = patient?.bornStateId ?: 0
            // Born state counts as "other" if born_state_other is set or the field already reads
            // "other" in any case. The id -1 and tag "-1" then mark it as other.
            if (!common.isStringEmpty(patient?.born_state_other) || binding.edtBornState.text?.toString()
                    ?.equals("other", true) == true
            ) {
                bornStateModel.stateId = -1
                binding.edtOtherBornState.showAzView()
                binding.edtOtherBornState.setText(patient?.born_state_other ?: "")
                binding.edtBornState.setText(getString(R.string.label_other))
                binding.edtBornState.tag = "-1"
            } else {
                binding.edtBornState.tag = ""
            }
            // An entry in outOfUsStateList with the same id overrides the text and tag set above.
            // The free-text field shows only when that entry is -1 or reads "other", and otherwise
            // it is hidden and emptied.
            if (outOfUsStateList.contains(bornStateModel)) {
                val stateIndex = outOfUsStateList.indexOf(bornStateModel)
                if (stateIndex > -1) {
                    val stateModel1 = outOfUsStateList[stateIndex]
                    binding.edtBornState.setText(stateModel1.stateName.toString())
                    binding.edtBornState.tag = stateModel1.stateId.toString()
                    if (stateModel1.stateId == -1 || binding.edtBornState.text?.toString()
                            ?.equals("other", true) == true
                    ) {
                        binding.edtOtherBornState.showAzView()
                        binding.edtOtherBornState.setText(patient?.born_state_other ?: "")
                    } else {
                        binding.edtOtherBornState.hideAzView()
                        binding.edtOtherBornState.setText("")
                    }
                }
            }

            val race = RaceModel()
            race.id = patient?.raceId ?: 0
            if (raceDataList?.contains(race) == true) {
                binding.spRace.setSelection(raceDataList?.indexOf(race) ?: 0)
            }

            val ethnicity = EthnicityModel()
            ethnicity.id = patient?.ethnicityId ?: 0
            if (ethnicityDataList?.contains(ethnicity) == true) {
                binding.spEthnicity.setSelection(ethnicityDataList?.indexOf(ethnicity) ?: 0)
            }

            val language = LanguagesModel()
            language.id = patient?.languageId ?: 0
            if (languagesDataList?.contains(language) == true) {
                binding.spLanguage.setSelection(languagesDataList?.indexOf(language) ?: 0)
            }

            common.setVaxigoActionBar(
                this, binding.includeHeader.toolbar,
                common.setCapitalizeFirstChar(patient?.first_name) + " " + common.setCapitalizeFirstChar(
                    patient?.last_name
                ), 0,
                R.color.vaxigo_header_gray
            )
            binding.includeHeader.toolbarTitle.setTextColor(
                ContextCompat.getColor(this, R.color.empty_bg_dark)
            )
            binding.btnSaveVaxigoProfile.text = getString(R.string.label_save)
            binding.btnSaveVaxigoProfile.setPadding(10, 0, 10, 0)

            // Patient-type users see the email and phone section only on their own record.
            if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                patientDetailPage?.getParentInfoBinding()?.llPatientEmailPhoneInfo?.visibility =
                    (if (Constants.USER_ID?.toLong() == patient?.user_id) View.VISIBLE else View.GONE)
            }

            // disable dependent options for an existing patient
            for (index in 0 until patientDetailPage?.getPatientInfoBinding()?.rgDependent?.childCount!!) {
                val child = patientDetailPage?.getPatientInfoBinding()?.rgDependent?.getChildAt(index)
                child?.isEnabled = false
                child?.alpha = 0.5f
            }
        } else {
            // if new, update all fields with default details
            common.setVaxigoActionBar(
                this, binding.includeHeader.toolbar,
                getString(R.string.new_profile), 0,
                R.color.white
            )
            binding.includeHeader.toolbarTitle.setTextColor(
                common.getColor(
                    this,
                    R.color.black
                )
            )
            binding.btnSaveVaxigoProfile.text = getString(R.string.vaxigo_profile_add)
            binding.spRelation.setSelection(0)
            // For a new profile, only non-patient users are put into non-dependent mode. Patient
            // users keep the page's own default.
            if (Constants.USER_TYPE != Constants.USER.PATIENT) {
                patientDetailPage?.checkIfDependent(false)
            }

            setLoginUserDefaultCountry()
            changeCountrySetting(
                Constants.COUNTRY_SETTING_FLAG.CS_UPDATE_VAXIGO_COUNTRY_ID,
                common.loginUserCountryCode
            )
        }

        binding.btnSaveVaxigoProfile.setOnClickListener(this)

        // Set Mandatory fields validation
        if (patientDetailPage?.getDbPatientFieldsModel() != null && patientDetailPage!!.getDbPatientFieldsModel()!!.isValid) {
            if (patientDetailPage?.getDbPatientFieldsModel()?.size ?: 0 > 0) {
                arrMandatoryFields.clear()
                val iterator = patientDetailPage!!.getDbPatientFieldsModel()!!.iterator()
                // Updates validation fields based on the DB data
                while (iterator.hasNext()) {
                    val model = iterator.next()
                    if (model.is_mandatory.equals("1", true)) {
                        arrMandatoryFields.add(model.field_id ?: "")
                    }
                }
            } else {
                // when dbPatientFields table empty, added manually
                arrMandatoryFields.clear()
                arrMandatoryFields.addAll(SyncUtility.self.defaultValidationFields)
            }
        } else {
            // when dbPatientFields are not available, added manually
            arrMandatoryFields.clear()
            arrMandatoryFields.addAll(SyncUtility.self.defaultValidationFields)
        }
        // This must run after arrMandatoryFields is rebuilt, because it reads the list built
        // above.
        updateValidateFields()
        setLabelText()
    }

    private var isNew = false
    private val outOfUsStateList = ArrayList<StateData>()
    private var dateOfBirth: String? = null
    private var hour = 0
    private var minute = 0
    private var birthTime: String? = null
}
