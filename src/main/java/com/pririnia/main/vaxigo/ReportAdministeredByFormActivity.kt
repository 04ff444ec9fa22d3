/*
 * Runs a form screen for who gave a vaccine: a name, a physician, three facility address lines, a
 * city, a zip, a telephone number with a country code picked from a bottom sheet, and a state
 * spinner. onCreate sets things up in a fixed order: it registers observers and reads the intent
 * extras, then attaches listeners, then loads the state and country lists and prefills the fields
 * from any Section2 passed in. On submit the fields are copied into a new Section2, the phone
 * number is validated, and the view model is asked to save it. The view model's result stream
 * drives the progress bar and error messages. On a successful save the section is handed back to
 * the caller and the screen closes.
 */
package com.pririnia.main.vaxigo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import com.pririnia.R
import com.pririnia.databinding.ActivityVaxigoReportCompletedByDetailBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.signup.Country
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.main.vaxigo.model.SaveVaccineDetailData
import com.pririnia.main.vaxigo.model.report.Section2
import com.pririnia.main.vaxigo.model.report.VaccineReport
import com.pririnia.network.ResponseError
import com.pririnia.network.livedata.ApiError
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.BottomSheetCommon

class ReportAdministeredByFormActivity : BaseActivity(), View.OnClickListener, TextWatcher {
    private lateinit var binding: ActivityVaxigoReportCompletedByDetailBinding

    /**
     * Read from the intent and passed unchanged to every save request.
     */
    private var saveVaccineDetailData: SaveVaccineDetailData? = null
    /**
     * Holds the section being edited; it stays null unless the report-details extra was present,
     * and setVaccineDetail creates it on submit.
     */
    private var vaccineReportData: VaccineReport? = null
    /**
     * Backs the state spinner, so spinner positions and list indexes match; setVaccineDetail
     * relies on this.
     */
    private var arrayListState = ArrayList<StateData>()
    private var countryList = ArrayList<Country>()
    private val reportDataSaveViewModel: ReportDataSaveViewModel by viewModels()

    /**
     * init must run before process, so that listeners and extras are in place before setFormData
     * fills the fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVaxigoReportCompletedByDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)

        init()
        setListener()
        process()
    }

    fun init() {
        initObservers()
        // Without this extra, vaccineReportData stays null and setFormData skips all prefilling.
        if (intent.hasExtra(Constants.INTENT_KEY.KEY_REPORT_DETAILS)) {
            vaccineReportData = VaccineReport()
            vaccineReportData!!.section2 = intent.getParcelableExtra(Constants.INTENT_KEY.KEY_REPORT_DETAILS)
        }
        saveVaccineDetailData = intent.getParcelableExtra(Constants.INTENT_KEY.KEY_VACCINE_DETAILS)

        binding.includeHeader.llToolbarTitle.gravity = (Gravity.START or Gravity.CENTER_VERTICAL)
        val params = binding.includeHeader.llToolbarTitle.layoutParams as Toolbar.LayoutParams
        params.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        binding.includeHeader.toolbarTitle.setTextColor(common.getColor(this, R.color.text_color))

        // Submit starts disabled. Non-empty text in a watched field or a state at position above 0
        // enables it. Because setListener runs before setFormData, prefilled non-empty text
        // enables it at once.
        binding.btnSubmit.isEnabled = false
        binding.btnSubmit.alpha = 0.5f


        common.setVaxigoActionBar(
            this,
            binding.includeHeader.toolbar,
            getString(R.string.lbl_administered_by),
            0,
            R.color.white
        )
    }

    private fun initObservers() {
        // Loading shows the progress bar, and both Success and Error hide it. Success passes the
        // request tag and data on to onResponse.
        reportDataSaveViewModel.azApiResult.observe(this) { result ->
            try {
                when (result) {
                    is AzApiResult.Success -> {
                        binding.progressBar.hideAzView()
                        onResponse(result.reqTag, result.data)
                    }
                    is AzApiResult.Error -> {
                        binding.progressBar.hideAzView()
                        // A ResponseError goes to the shared API error handler, and any other
                        // Exception shows a generic toast. Other error types only hide the
                        // progress bar.
                        when (result.error) {
                            is ResponseError -> {
                                ApiError.onResponseError(this,result.reqTag,result.error, result.statusCode)
                            }
                            is Exception -> {
                                AppMethods.toastTablet(this,
                                    resources.getString(R.string.msg_something_wrong_try_again))
                            }
                        }
                    }
                    is AzApiResult.Loading -> {
                        binding.progressBar.showAzView()
                    }
                }
            } catch (e: java.lang.Exception) {
                common.showErrorLog(e)
            }
        }
    }

    fun setListener() {
        binding.btnSubmit.setOnClickListener(this)
        binding.edtCountryCode.setOnClickListener(this)
        binding.edtAdministeredName.addTextChangedListener(this)
        binding.edtPhysicianName.addTextChangedListener(this)
        binding.edtAddLine1.addTextChangedListener(this)
        binding.edtAddLine2.addTextChangedListener(this)
        binding.edtAddLine3.addTextChangedListener(this)
        binding.edtCity.addTextChangedListener(this)
        binding.edtZip.addTextChangedListener(this)
        binding.edtTelephone.addTextChangedListener(this)

        binding.spState.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Selecting position 0 leaves the button unchanged. No selection ever disables
                    // it again.
                    if (position > 0) {
                        if (!binding.btnSubmit.isEnabled) {
                            binding.btnSubmit.isEnabled = true
                            binding.btnSubmit.alpha = 1f
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }

        common.hideKeyboardTouchView(binding.svVaccineDetail, this)//hide keyboard touch
    }

    fun process() {
        // The state list is cleared before it is refilled, so calling process again does not add
        // the states twice.
        arrayListState.clear()
        arrayListState.addAll(
            VaxigoProcess.self.getAllState(StateData::class.java)
        )

        // The spinner shows the StateData items through the item_spinner_view layout.
        val adapter = ArrayAdapter(this, R.layout.item_spinner_view, arrayListState)
        binding.spState.adapter = adapter

        val country = VaxigoProcess.self.getAllCountry(Country::class.java)
        // A null country list leaves countryList empty, so the country code cannot be prefilled.
        if (country != null) countryList.addAll(country)
        // This runs only after both lists are loaded, because setFormData looks up indexes in
        // them.
        setFormData()
    }

    private fun setFormData() {
        val section = vaccineReportData?.section2
        if (section != null) {
            binding.edtAdministeredName.setText(
                common.getStringValue(section.vaccineAdministeredName)
            )
            binding.edtPhysicianName.setText(
                common.getStringValue(section.vaccineResponsiblePhysician)
            )
            binding.edtAddLine1.setText(
                common.getStringValue(section.vaccineFacilityAddressLine1)
            )
            binding.edtAddLine2.setText(
                common.getStringValue(section.vaccineFacilityAddressLine2)
            )
            binding.edtAddLine3.setText(
                common.getStringValue(section.vaccineFacilityAddressLine3)
            )
            binding.edtCity.setText(
                common.getStringValue(section.vaccineCity)
            )
            binding.edtZip.setText(
                common.getStringValue(section.vaccineZip)
            )
            binding.edtTelephone.setText(
                common.getStringValue(section.vaccineTelephoneNo)
            )

            // A probe Country that carries only the stored prefix code is found with indexOf,
            // which depends on Country's equals. On a match, the field shows "+" and the ISD code,
            // and the tag keeps the code that submit reads back. With no match, the field stays
            // empty and the tag stays null.
            val country = Country()
            country.code = common.getStringValue(section.vaccineTelephoneNoPrefix)
            var index = countryList.indexOf(country)
            if (index > -1) {
                binding.edtCountryCode.setText("+" + countryList[index].isdCode)
                binding.edtCountryCode.tag = countryList[index].code
            }

            // The id must be non-blank, not "0" and numeric before toInt is called. For example,
            // "12" becomes a probe StateData with stateId 12, and its index selects the spinner
            // row.
            if (!common.isStringEmpty(section.vaccineStateId) &&
                section.vaccineStateId != "0" &&
                common.isNumber(section.vaccineStateId ?: "")
            ) {
                val data = StateData()
                data.stateId = section.vaccineStateId!!.toInt()
                index = arrayListState.indexOf(data)
                if (index > -1) {
                    common.setSpinnerSelection(binding.spState, index)
                }
            }
        }
    }

    private fun setVaccineDetail() {
        // When the screen was opened without existing details, a new report is created here so the
        // section can be stored.
        if (vaccineReportData == null) vaccineReportData = VaccineReport()
        // A fresh Section2 is built from the current fields and replaces the section passed in as
        // a whole.
        with(Section2()) {
            vaccineAdministeredName = binding.edtAdministeredName.text.toString()
            vaccineResponsiblePhysician = binding.edtPhysicianName.text.toString()
            vaccineFacilityAddressLine1 = binding.edtAddLine1.text.toString()
            vaccineFacilityAddressLine2 = binding.edtAddLine2.text.toString()
            vaccineFacilityAddressLine3 = binding.edtAddLine3.text.toString()
            vaccineCity = binding.edtCity.text.toString()
            vaccineZip = binding.edtZip.text.toString()
            // A country code that was never chosen gives an empty prefix.
            vaccineTelephoneNoPrefix = (binding.edtCountryCode.tag ?: "").toString()
            vaccineTelephoneNo = binding.edtTelephone.text.toString()
            // The selected position indexes arrayListState directly because the adapter was built
            // from that list. For example, stateId 5 is stored as "5".
            vaccineStateId = "" + arrayListState[binding.spState.selectedItemPosition].stateId

            vaccineReportData?.section2 = this
        }
    }

    private fun checkValidation() {
        // Surrounding whitespace and inner spaces are removed, so " 98 765 " becomes "98765".
        val parentNumber = (binding.edtTelephone.text?.toString()?.trim() ?: "").replace(" ", "")
        // If validation fails, the method returns without saving. The in-memory section2 has
        // already been updated by setVaccineDetail.
        if (!AppMethods.self.validateMobileNumber(
                this, parentNumber, (binding.edtCountryCode.tag ?: "").toString(), true)
        ) {
            return
        }

        // Sends only section2 under the name "section2". The result comes back through the
        // azApiResult observer.
        reportDataSaveViewModel.savePatientReportDetail(
            saveVaccineDetailData,
            section2 = vaccineReportData?.section2,
            sectionName = "section2"
        )
    }

    /**
     * Plays the reverse slide animation when the screen leaves.
     */
    override fun onPause() {
        super.onPause()
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                common.hideKeyboard(this)
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(view: View) {
        // Clicks are ignored while a request shows the progress bar. This blocks duplicate submits
        // and stops the country sheet opening mid-request.
        if (binding.progressBar.isVisible) {
            return
        }
        when (view.id) {
            R.id.edtCountryCode ->
                BottomSheetCommon.openCountryBottomSheet(
                    this,
                    countryList,
                    object : BottomSheetCommon.OnItemClick {
                        // The picked country's ISD code is displayed, and its code goes into the
                        // tag used for validation and saving. A null pick shows "+null".
                        override fun ItemClick(mCountry: Country?) {
                            binding.edtCountryCode.setText("+" + mCountry?.isdCode)
                            binding.edtCountryCode.tag = mCountry?.code
                        }
                    })
            // setVaccineDetail must come first, because checkValidation sends
            // vaccineReportData.section2.
            R.id.btnSubmit -> {
                setVaccineDetail()
                checkValidation()
            }
        }
    }

    fun onResponse(reqTag: String?, response: Any?) {
        // The tag is compared without regard to case, and responses to any other tag are ignored.
        if (reqTag != null && reqTag.equals(Constants.REQUEST_QUEUE_TAG.VAXIGO_SAVE_REPORT_DETAIL, true)) {
            common.hideKeyboard(this)
            val intent = Intent()
            // The saved section is returned under KEY_SECTION_2 with RESULT_OK. If section2 is
            // null, only the result code is sent.
            if (vaccineReportData?.section2 != null) {
                intent.putExtra(Constants.INTENT_KEY.KEY_SECTION_2, vaccineReportData?.section2)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Non-empty text in any watched field enables submit. Clearing fields never disables it
        // again.
        if (s.toString().isNotEmpty()) {
            if (!binding.btnSubmit.isEnabled) {
                binding.btnSubmit.isEnabled = true
                binding.btnSubmit.alpha = 1f
            }
        }
    }

    override fun afterTextChanged(s: Editable) {
    }
}
