/*
 * Shows a form for the person who completed a vaccine report, prefills it from a Section3 passed
 * in the launching intent, and on submit builds a new Section3 from the fields and sends it
 * through ReportDataSaveViewModel. onCreate runs init first, which registers observers, reads
 * intent extras, styles the toolbar and disables submit. It then runs setListener, then process,
 * which loads states and countries before setFormData prefills the fields. The prefill's lookups
 * in those lists therefore only work after process. The view model's azApiResult drives the
 * progress bar and, on a successful save, returns the saved section as the activity result and
 * finishes. Text edits and state selections enable submit, and the four relation radio buttons are
 * kept to one checked in code.
 */
package com.pririnia.main.vaxigo

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.pririnia.R
import com.pririnia.databinding.ActivityFormDetailReportBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.signup.Country
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.main.vaxigo.model.SaveVaccineDetailData
import com.pririnia.main.vaxigo.model.report.Section3
import com.pririnia.main.vaxigo.model.report.VaccineReport
import com.pririnia.network.ResponseError
import com.pririnia.network.livedata.ApiError
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.BottomSheetCommon

/**
 * The activity is itself the listener for radio checks, clicks, text edits and spinner selection,
 * so each callback either switches on the view id or ignores which view fired.
 */
class ReportCompletedByDetailActivity : BaseActivity(), View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        TextWatcher, AdapterView.OnItemSelectedListener {
    private lateinit var binding: ActivityFormDetailReportBinding
    /**
     * Vaccine details taken from the intent and passed unchanged to the save call.
     */
    private var saveVaccineDetailData: SaveVaccineDetailData? = null
    /**
     * Only section3 is used here; it is created from the intent extra when present, otherwise in
     * setFormDetail, so it can be null until the first submit.
     */
    private var vaccineReportData: VaccineReport? = null
    /**
     * Backs the state spinner, so list indexes equal spinner positions; the item at index 0 is
     * treated as no choice by the selection logic.
     */
    private var arrayListState = ArrayList<StateData>()
    /**
     * Used both to resolve a saved phone prefix and as the choices in the country bottom sheet.
     */
    private var countryList = ArrayList<Country>()

    private val reportDataSaveViewModel: ReportDataSaveViewModel by viewModels()

    /**
     * Maps the checked radio button to the stored relation code: provider 0, patient/parent 1,
     * manufacturer 2, other 3. With none checked it also yields 0, the same as provider;
     * setRelationItem(Int) is the reverse mapping.
     */
    private val relationItem: String
        get() {
            return if (binding.rbVaccineProvider.isChecked) "0"
            else if (binding.rbPatientParent.isChecked) "1"
            else if (binding.rbManufacturer.isChecked) "2"
            else if (binding.rbOtherRelation.isChecked) "3"
            else "0"
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFormDetailReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Slide in from the right on open; onPause plays the reverse slide.
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        init()
        setListener()
        process()
    }

    fun init() {
        initObservers()
        // Only section3 is restored from the intent, wrapped in a fresh VaccineReport.
        if (intent.hasExtra(Constants.INTENT_KEY.KEY_REPORT_DETAILS)) {
            vaccineReportData = VaccineReport()
            vaccineReportData?.section3 = intent.getParcelableExtra(Constants.INTENT_KEY.KEY_REPORT_DETAILS)
        }

        saveVaccineDetailData = intent.getParcelableExtra(Constants.INTENT_KEY.KEY_VACCINE_DETAILS)

        arrayListState.clear()

        binding.includeHeader.llToolbarTitle.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        // The cast requires the title container's parent to be a Toolbar; gravity is set on both
        // the view and its toolbar layout params.
        var layoutParams = binding.includeHeader.llToolbarTitle.layoutParams as Toolbar.LayoutParams
        layoutParams.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        binding.includeHeader.toolbarTitle.setTextColor(
            common.getColor(this, R.color.text_color)
        )
        // Submit starts disabled and half transparent until a watched field gets text or a
        // non-zero state is picked.
        binding.btnSubmit.isEnabled = false
        binding.btnSubmit.alpha = 0.5f
        common.setVaxigoActionBar(
            this as AppCompatActivity, binding.includeHeader.toolbar,
            getString(R.string.form_header_complete_from_details),
            0, R.color.white
        )

    }

    private fun initObservers() {
        // Observed with the activity as lifecycle owner, so results are delivered only while it is
        // at least started.
        reportDataSaveViewModel.azApiResult.observe(this, Observer { reportDataResult ->
            try {
                when (reportDataResult) {
                    is AzApiResult.Success -> {
                        binding.progressBar.hideAzView()
                        // The request tag is passed on so onResponse can pick the matching action.
                        onResponse(reportDataResult.reqTag, reportDataResult.data)
                    }
                    is AzApiResult.Error -> {
                        binding.progressBar.hideAzView()
                        // Server errors go to the shared handler with tag and status code; any
                        // other exception shows a generic toast.
                        if (reportDataResult.error is ResponseError) {
                            ApiError.onResponseError(
                                this,
                                reportDataResult.reqTag,
                                reportDataResult.error,
                                reportDataResult.statusCode
                            )
                        } else if (reportDataResult.error is Exception) {
                            AppMethods.toastTablet(this, resources.getString(R.string.msg_something_wrong_try_again))
                        }
                    }
                    is AzApiResult.Loading -> {
                        binding.progressBar.showAzView()
                    }
                }
            } catch (e: Exception) {
                // An exception while handling a result is logged instead of escaping the observer.
                common.showErrorLog(e)
            }
        })
    }

    fun setListener() {
        binding.rbVaccineProvider.setOnCheckedChangeListener(this)
        binding.rbPatientParent.setOnCheckedChangeListener(this)
        binding.rbManufacturer.setOnCheckedChangeListener(this)
        binding.rbOtherRelation.setOnCheckedChangeListener(this)
        binding.btnSubmit.setOnClickListener(this)
        binding.edtCountryCode.setOnClickListener(this)
        // Only the name and the three difference fields are watched; telephone, city and zip edits
        // do not enable submit.
        binding.edtFormName.addTextChangedListener(this)
        binding.edtDifference1.addTextChangedListener(this)
        binding.edtDifference2.addTextChangedListener(this)
        binding.edtDifference3.addTextChangedListener(this)
        binding.spState.onItemSelectedListener = this

        common.hideKeyboardTouchView(binding.svForm, this)
    }

    fun process() {
        // Loads the full state list in the order the spinner will show it.
        val mList: ArrayList<StateData> = VaxigoProcess.self.getAllState(StateData::class.java)

        arrayListState.clear()
        arrayListState.addAll(mList)
        VaxigoProcess.self.getAllCountry(Country::class.java)?.let {
            countryList.addAll(it)
        }
        val adapter =
                ArrayAdapter(this, R.layout.item_spinner_view, arrayListState)
        binding.spState.adapter = adapter
        // Prefill must come after both lists are filled, because it finds the country and the
        // state by index in them.
        setFormData()
    }

    fun setFormData() {
        vaccineReportData?.section3?.also { section3 ->
            binding.edtFormName.setText(common.getStringValue(section3.formCompletedName))
            binding.edtTelephone.setText(common.getStringValue(section3.formCompletedTelephoneNo))
            binding.edtCity.setText(common.getStringValue(section3.formCompletedCity))
            binding.edtZipCode.setText(common.getStringValue(section3.formCompletedZip))
            // A relation code that is not an integer is skipped, leaving the radio buttons
            // unchanged.
            section3.formCompletedRelation?.toIntOrNull()?.let { setRelationItem(it) }

            // Up to three providers are shown. With a list of two, for example, the third field is
            // set to empty, and entries past the third are not shown.
            section3.differentProviders?.also { providerList ->
                binding.edtDifference1.setText(if (providerList.isNotEmpty()) providerList[0] else "")
                binding.edtDifference2.setText(if (providerList.size > 1) providerList[1] else "")
                binding.edtDifference3.setText(if (providerList.size > 2) providerList[2] else "")
            }

            // A probe object holding only the code is looked up with indexOf, which relies on
            // Country.equals. On a match the field shows "+" plus the ISD code and the tag keeps
            // the country code.
            var country = Country()
            country.code = common.getStringValue(section3.formCompletedTelephoneNoPrefix)
            val index = countryList.indexOf(country)
            if (index > -1) {
                binding.edtCountryCode.setText("+" + countryList[index].isdCode)
                binding.edtCountryCode.tag = countryList[index].code
            }

            // The id must be non-empty, not "0" and pass common.isNumber before toInt runs; an id
            // of "0" leaves the spinner selection as it is.
            if (!common.isStringEmpty(section3.formCompletedStateId) && section3.formCompletedStateId != "0"
                    && common.isNumber(section3.formCompletedStateId ?: "")
            ) {
                val stateData = StateData()
                stateData.stateId = section3.formCompletedStateId!!.toInt()
                // The same probe pattern applies here: contains and indexOf rely on StateData
                // equality, and the found index is used as the spinner position.
                if (arrayListState.contains(stateData)) {
                    common.setSpinnerSelection(binding.spState,
                            arrayListState.indexOf(stateData))
                }
            }
        }
    }

    /**
     * Rebuilds section3 from scratch on each submit, replacing any section received from the
     * intent.
     */
    private fun setFormDetail() {
        if (vaccineReportData == null) {
            vaccineReportData = VaccineReport()
        }
        val section = Section3()
        section.formCompletedName = binding.edtFormName.text.toString()
        section.formCompletedRelation = relationItem
        section.formCompletedCity = binding.edtCity.text.toString()
        section.formCompletedZip = binding.edtZipCode.text.toString()
        // The prefix comes from the tag, not the visible "+code" text, so it is empty until a
        // country is prefilled or picked.
        section.formCompletedTelephoneNoPrefix = binding.edtCountryCode.tag?.toString() ?: ""
        section.formCompletedTelephoneNo = binding.edtTelephone.text.toString()
        // All three difference fields are always stored, with empty ones saved as empty strings.
        val providerList: ArrayList<String> = ArrayList()
        providerList.add(binding.edtDifference1.text.toString())
        providerList.add(binding.edtDifference2.text.toString())
        providerList.add(binding.edtDifference3.text.toString())
        section.differentProviders = providerList
        if (binding.spState.selectedItemPosition != 0) {
            section.formCompletedStateId =
                    arrayListState[binding.spState.selectedItemPosition].stateId.toString()
            binding.btnSubmit.isEnabled = true
        }
        section.formCompletedStateId =
                arrayListState[binding.spState.selectedItemPosition].stateId.toString()
        vaccineReportData?.section3 = section
    }

    /**
     * Runs after setFormDetail, so the data sent reflects the fields at the moment of submit.
     */
    private fun checkValidation() {
        // Spaces are removed before validation; for example, "98 765 43210" becomes "9876543210".
        val mobileNumber = binding.edtTelephone.text.toString().trim().replace(" ", "")
        val countryCode = binding.edtCountryCode.tag?.toString() ?: ""
        // If the phone check fails, nothing is sent.
        if (!AppMethods.self.validateMobileNumber(this, mobileNumber, countryCode, true))
            return

        // Sends only section3 under the "section3" label; the two middle arguments are null. The
        // outcome arrives later through azApiResult.
        reportDataSaveViewModel.savePatientReportDetail(saveVaccineDetailData
            , null, null, vaccineReportData?.section3, "section3")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle presses on the action bar menu items
        if (item.itemId == android.R.id.home) {
            common.hideKeyboard(this)
            this.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(view: View) {
        // Taps are ignored while the progress bar shows, so a second submit cannot start during a
        // request.
        if (binding.progressBar.isVisible) return
        when (view.id) {
            R.id.btnSubmit -> {
                common.hideKeyboard(this)
                setFormDetail()
                checkValidation()
            }
            R.id.edtCountryCode -> {
                // A chosen country updates both the visible "+ISD" text and the tag that
                // setFormDetail and checkValidation read.
                BottomSheetCommon.openCountryBottomSheet(this,
                        countryList,
                        object : BottomSheetCommon.OnItemClick {
                            override fun ItemClick(mCountry: Country?) {
                                binding.edtCountryCode.setText("+" + mCountry?.isdCode)
                                binding.edtCountryCode.tag = mCountry?.code
                            }
                        })
            }
        }
    }

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        // Only check events matter. The unchecks caused by setRelationItem call back here with
        // false and are ignored, which keeps the callbacks from looping.
        if (isChecked) {
            when (compoundButton.id) {
                // The positional true is the vaccineProvider argument.
                R.id.rbVaccineProvider -> setRelationItem(true)
                R.id.rbPatientParent -> setRelationItem(patientParent = true)
                R.id.rbManufacturer -> setRelationItem(manufacturer = true)
                R.id.rbOtherRelation -> setRelationItem(otherRelation = true)
            }
        }
    }

    /**
     * Sets all four buttons together, so at most one stays checked; a call with no arguments
     * clears all of them.
     */
    private fun setRelationItem(vaccineProvider: Boolean = false,
                                patientParent: Boolean = false,
                                manufacturer: Boolean = false,
                                otherRelation: Boolean = false) {
        binding.rbVaccineProvider.isChecked = vaccineProvider
        binding.rbPatientParent.isChecked = patientParent
        binding.rbManufacturer.isChecked = manufacturer
        binding.rbOtherRelation.isChecked = otherRelation
    }

    /**
     * Values outside 0 to 3 leave the buttons unchanged.
     */
    private fun setRelationItem(itemPosition: Int) {
        when (itemPosition) {
            0 -> setRelationItem(vaccineProvider = true)
            1 -> setRelationItem(patientParent = true)
            2 -> setRelationItem(manufacturer = true)
            3 -> setRelationItem(otherRelation = true)
        }
    }

    fun onResponse(reqTag: String?, response: Any?) {

        // Responses with any other tag are ignored.
        when {
            reqTag.equals(Constants.REQUEST_QUEUE_TAG.VAXIGO_SAVE_REPORT_DETAIL, true) -> {
                common.hideKeyboard(this)
                val intent = Intent()
                // Returns the section built at submit to the caller under KEY_SECTION_3.
                intent.putExtra(Constants.INTENT_KEY.KEY_SECTION_3, vaccineReportData?.section3)
                setResult(RESULT_OK, intent)
                finish()
            }
        }

    }

    override fun onPause() {
        super.onPause()
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
    }

    override fun afterTextChanged(editable: Editable) {
    }

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

    }

    /**
     * Non-empty text in any watched field enables submit; clearing the text never disables it
     * again.
     */
    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        if (charSequence.toString().isNotEmpty() && !binding.btnSubmit.isEnabled) {
            setSaveEnabled(true)
        }
    }

    /**
     * Keeps the enabled state and the 1 versus 0.5 alpha in step.
     */
    private fun setSaveEnabled(enable: Boolean) {
        binding.btnSubmit.isEnabled = enable
        binding.btnSubmit.alpha = if (enable) 1f else .5f
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position 0 never enables submit; a selection made by setFormData can also reach this
        // callback and enable it.
        if (position != 0 && !binding.btnSubmit.isEnabled) {
            setSaveEnabled(true)
        }
    }

    override fun onNothingSelected(adapterView: AdapterView<*>) {
    }
}
