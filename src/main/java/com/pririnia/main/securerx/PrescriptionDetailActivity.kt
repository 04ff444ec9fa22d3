/*
 * Lets the user build one compounded prescription entry and returns it to the calling screen as a
 * result. On start it loads the category list. Picking a category or typing a name sends a
 * compound search, and picking a compound from one of two spinners loads its detail, which
 * rebuilds the form, flavour, base, medication, volume and direction sections. Every server call
 * goes through getRxCategoryData and comes back to onResponse or onResponseError, which tell
 * requests apart only by the tag taken from SEARCH_TYPE. Submit runs checkValidation, then
 * saveData sets a readable summary and a JSON request as the result and finishes.
 */
package com.pririnia.main.securerx

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.databinding.ActivityPrescriptionDetailBinding
import com.pririnia.databinding.PopupwindowLvBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.interfaces.rx.OnRxItemClickListener
import com.pririnia.main.interfaces.rx.VolumeItemListener
import com.pririnia.main.securerx.adapter.RxCategoryAdapter
import com.pririnia.main.securerx.adapter.RxMedicationDrugAdapter
import com.pririnia.main.securerx.adapter.RxVolumeAdapter
import com.pririnia.main.securerx.model.Basis
import com.pririnia.main.securerx.model.CategoryData
import com.pririnia.main.securerx.model.ChildCategory
import com.pririnia.main.securerx.model.ChildCategoryLevel2
import com.pririnia.main.securerx.model.Drug
import com.pririnia.main.securerx.model.DrugStrength
import com.pririnia.main.securerx.model.Flavour
import com.pririnia.main.securerx.model.Form
import com.pririnia.main.securerx.model.FormularyDetail
import com.pririnia.main.securerx.model.GsonFormularyData
import com.pririnia.main.securerx.model.GsonRxCategoryData
import com.pririnia.main.securerx.model.RxPackage
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import org.json.JSONArray
import org.json.JSONObject

/**
 * Registered as the network callback, click listener, IME action listener and package volume
 * listener, so most events arrive at the overrides below rather than at lambdas.
 */
class PrescriptionDetailActivity : BaseActivity(), INetworkCallBack, View.OnClickListener, TextView.OnEditorActionListener, VolumeItemListener {
    private lateinit var binding: ActivityPrescriptionDetailBinding
    /**
     * Top-level categories from the CATEGORY response; the category popup adapter is given this
     * list when the popup is first built.
     */
    private var categoryDataList: ArrayList<CategoryData> = ArrayList()
    /**
     * Options of whichever compound spinner was filled last; index 0 is always a placeholder with
     * id "0", so spinner position N maps to compoundDataList[N] and real compounds start at 1.
     */
    private var compoundDataList = ArrayList<CategoryData>()
    private var networkManager = RetrofitManager.self
    /**
     * Used both when registering this activity for callbacks and with each request, so responses
     * for this screen reach it.
     */
    private val classUID: Int = Constants.CLASS_UNIQUE_ID.prescriptionDetailActivity
    private var businessId: Long = 0
    /**
     * Id of the category picked in the popup, sent with later name searches from the formulary
     * field; manageItemClick clears it before each pick.
     */
    private var selectedCatId = ""
    private var popupWindow: PopupWindow? = null
    private var rxCategoryAdapter: RxCategoryAdapter? = null
    private var rxMedicationDrugAdapter: RxMedicationDrugAdapter? = null
    /**
     * Drugs of the loaded compound detail, plus an optional custom entry; read by checkValidation
     * and saveData.
     */
    private var drugsList: ArrayList<Drug>? = null
    /**
     * Packages of the loaded compound detail; the first checked one is the volume used in
     * validation and in the result.
     */
    private var rxPackageList: ArrayList<RxPackage>? = null
    private var selectedPrUserId: Long = 0
    /**
     * Refill count from the caller, shown in the refill field and sent back in the result from
     * that field's text.
     */
    private var refill = "0"
    /**
     * Caller's row position, returned unchanged in the result.
     */
    private var position = 0
    /**
     * The one dispense watcher currently attached, kept so volumeClick can remove it before
     * attaching a new one.
     */
    private var dispenseWatcher: TextWatcher? = null

    /**
     * Each title is the request tag that onResponse matches on; for every value but
     * COMPOUND_CATEGORY_SEARCH it is also the search_type sent to the server.
     */
    enum class SEARCH_TYPE(val title: String) {
        CATEGORY("category_list"),
        COMPOUND_CATEGORY_SEARCH("category_search"),
        COMPOUND_SEARCH("compound_search"),
        COMPOUND_DETAIL("compound_details")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrescriptionDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        // init must run before process because it sets common and registers the network callback
        // that the first request relies on; listeners are attached last.
        init()
        process()
        setListener()
    }

    private fun init() {
        common = Common.self
        // Responses for requests sent with classUID are delivered to this activity's onResponse,
        // onResponseError and onException.
        networkManager.setNetworkCallback(this, classUID)
        val bundle = intent
        businessId = bundle.getLongExtra(Constants.INTENT_KEY.KEY_BUSINESS_ID, 0L)
        position = bundle.getIntExtra(Constants.INTENT_KEY.POSITION, 0)
        selectedPrUserId = bundle.getLongExtra(Constants.INTENT_KEY.KEY_PROVIDER_USER_ID, 0L)
        refill = bundle.getStringExtra(Constants.INTENT_KEY.KEY_REFILL).toString()

        // Ensure 1 column, vertical
        binding.rvVolume.layoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding.rvMedication.layoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }
        // With nested scrolling off, the medication list does not take part in a parent's nested
        // scrolling.
        binding.rvMedication.isNestedScrollingEnabled = false
        common.setActionBar(
            this,
            binding.header.toolbar,
            getString(R.string.prescription_detail_header),
            R.drawable.icon_back,
            R.color.clr_new_header_blue,
            R.color.white,
        )
        // Tints the back icon white to match the white header text.
        binding.header.toolbar.navigationIcon?.setColorFilter(
            ContextCompat
                .getColor(
                    this,
                    R.color.white,
                ),
            PorterDuff.Mode.SRC_ATOP,
        )
        // Caps the toolbar title at two lines and 250 characters.
        binding.header.toolbarTitle.apply {
            maxLines = 2
            filters = arrayOf(InputFilter.LengthFilter(250))
        }
        binding.header.toolbarTitle.text = getString(R.string.prescription_detail_header)
    }

    private fun process() {
        // Skips the request while the progress bar shows, so a request already in flight is not
        // sent twice.
        if (!binding.progressBar.isShown) {
            common.hideKeyboard(this)
            getRxCategoryData(SEARCH_TYPE.CATEGORY, "", "", "")
        }
    }

    private fun setListener() {
        binding.tvCategories.setOnClickListener(this)
        binding.ivShowCategory.setOnClickListener(this)
        binding.ivShowFormulary.setOnClickListener(this)
        binding.ivEditCategory.setOnClickListener(this)
        binding.ivEditFormulary.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        binding.edtCategoryName.setOnEditorActionListener(this)
        binding.edtFormularyName.setOnEditorActionListener(this)

        // Position 0 is the placeholder, so only a real compound starts a detail request; the old
        // detail section is hidden first so stale values are not shown while loading.
        binding.spFormulary.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                binding.svPrescriptionInfo.hideAzView()
                if (position > 0) {
                    val compoundId = compoundDataList[position].id
                    getRxCategoryData(SEARCH_TYPE.COMPOUND_DETAIL, "", "", compoundId ?: "")
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
        // Same as spFormulary, but for the spinner filled by a name search from the category
        // field; hiding the formulary row here is what saveData later reads as the sign that this
        // spinner holds the chosen compound.
        binding.spFormularyPage.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                binding.svPrescriptionInfo.hideAzView()
                if (position > 0) {
                    binding.rlFormularyMain.hideAzView()
                    val compoundId = compoundDataList[position].id
                    getRxCategoryData(SEARCH_TYPE.COMPOUND_DETAIL, "", "", compoundId ?: "")
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
        common.setEditTextScrollable(binding.edtDirection)
        binding.edtReffils.setText(refill)
    }

    /**
     * Builds one request body from the common API params plus business_id and pr_userid, adding
     * fields by search type. Example: COMPOUND_SEARCH with name "abc" and category "7" sends both;
     * with only "7" it sends category_id alone. Offline, it only shows a toast and nothing is
     * sent.
     */
    private fun getRxCategoryData(searchType: SEARCH_TYPE, compoundName: String, categoryId: String, compoundId: String) {
        if (common.isOnline(true)) {
            val retrofitUtil = RetrofitUtil.self
            val mapParam: MutableMap<String, Any?> = HashMap()
            mapParam.putAll(retrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            mapParam["business_id"] = businessId
            // A name search from the category field goes to the server as search_type
            // "compound_search", but the request is still tagged "category_search", so its
            // response fills spFormularyPage instead of spFormulary.
            if (searchType == SEARCH_TYPE.COMPOUND_CATEGORY_SEARCH) {
                mapParam["search_type"] = SEARCH_TYPE.COMPOUND_SEARCH.title
                if (!common.isStringEmpty(compoundName)) {
                    mapParam["compound_name"] = compoundName
                    mapParam["category_id"] = common.getStringValueWithDefaultValue(categoryId, "0")
                }
            } else {
                mapParam["search_type"] = searchType.title
            }
            when (searchType) {
                SEARCH_TYPE.CATEGORY -> {}

                SEARCH_TYPE.COMPOUND_SEARCH -> {
                    // When both name and category are empty, category_id is still sent, as an
                    // empty string.
                    if (!common.isStringEmpty(compoundName) && !common.isStringEmpty(categoryId)) {
                        mapParam["category_id"] = categoryId
                        mapParam["compound_name"] = compoundName
                    } else if (!common.isStringEmpty(compoundName)) {
                        mapParam["compound_name"] = compoundName
                    } else {
                        mapParam["category_id"] = categoryId
                    }
                }

                SEARCH_TYPE.COMPOUND_DETAIL -> {
                    mapParam["compound_id"] = compoundId
                }

                else -> {}
            }

            mapParam["pr_userid"] = selectedPrUserId.toString() + ""
            // Hidden again in the finally blocks of onResponse and onResponseError and in
            // onException; process checks it to avoid re-sending.
            binding.progressBar.showAzView()
            // Every search type hits the same endpoint; searchType.title is the tag handed back
            // with the response and used for routing.
            AzWorkerRequest.self.apiCallCommon(classUID, searchType.title, Constants.URL.compoundDetail, retrofitUtil.getJsonDataFromMap(mapParam))
        } else {
            AppMethods.toastTablet(this@PrescriptionDetailActivity, getString(R.string.internet_not_available))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }

    /**
     * Dispatches on the request tag, compared case-insensitively; a non-JSONObject response or an
     * unknown tag skips every branch but still hides the no-data view. Exceptions while parsing
     * are logged, and the progress bar is hidden in every case.
     */
    override fun onResponse(reqTag: String?, response: Any?) {
        try {
            if (response != null && response is JSONObject) {
                if (reqTag != null && reqTag.equals(SEARCH_TYPE.CATEGORY.title, true)) {
                    // Cleared before filling, so a response with no data leaves the list empty and
                    // tapping the category label opens no popup.
                    categoryDataList.clear()
                    val resultPojo = common.converToPojo(
                        response.toString(),
                        GsonRxCategoryData::class.java,
                    )
                    if ((resultPojo.data?.size ?: 0) > 0) {
                        categoryDataList.addAll(resultPojo.data!!)
                    }
                    binding.edtCategoryName.hideAzView()
                    binding.tvCategories.showAzView()
                    binding.tvCategories.text = getString(R.string.hint_search_formulary)
                    binding.tvCategories.setOnClickListener(this)
                    // Submit stays disabled until a compound detail has loaded.
                    binding.btnSubmit.isEnabled = false
                } else if (reqTag != null && reqTag.equals(SEARCH_TYPE.COMPOUND_CATEGORY_SEARCH.title, true)) {
                    compoundDataList.clear()
                    val gsonFormularyData = common.converToPojo(
                        response.toString(),
                        GsonRxCategoryData::class.java,
                    )
                    // The placeholder goes first so spinner index matches list index and position
                    // 0 means nothing chosen.
                    val placeholder = CategoryData()
                    placeholder.id = "0"
                    placeholder.name = getString(R.string.lbl_select_small)
                    compoundDataList.add(placeholder)
                    if ((gsonFormularyData.data?.size ?: 0) > 0) {
                        compoundDataList.addAll(gsonFormularyData.data!!)
                    }
                    binding.rlFormularyMain.hideAzView()
                    val customSpinnerAdapter = ArrayAdapter(this, R.layout.item_spinner_view, compoundDataList)
                    binding.spFormularyPage.adapter = customSpinnerAdapter
                    // Size above 1 means at least one real compound came back; the category row
                    // switches to spinner mode and opens the spinner so the user can pick at once.
                    // With no match, the typed text stays in place.
                    if (compoundDataList.size > 1) {
                        binding.edtCategoryName.setText("")
                        binding.btnSubmit.isEnabled = false
                        binding.edtCategoryName.hideAzView()
                        binding.tvCategories.hideAzView()
                        binding.spFormularyPage.showAzView()
                        binding.spFormularyPage.performClick()
                    }
                } else if (reqTag != null && reqTag.equals(SEARCH_TYPE.COMPOUND_SEARCH.title, true)) {
                    compoundDataList.clear()
                    val gsonFormularyData = common.converToPojo(
                        response.toString(),
                        GsonRxCategoryData::class.java,
                    )
                    val placeholder = CategoryData()
                    placeholder.id = "0"
                    placeholder.name = getString(R.string.lbl_select_small)
                    compoundDataList.add(placeholder)
                    if ((gsonFormularyData.data?.size ?: 0) > 0) {
                        // The formulary row is shown only when the search returned compounds.
                        binding.rlFormularyMain.showAzView()
                        compoundDataList.addAll(gsonFormularyData.data!!)
                    }
                    val customSpinnerAdapter = ArrayAdapter(this, R.layout.item_spinner_view, compoundDataList)
                    binding.spFormulary.adapter = customSpinnerAdapter
                    if (compoundDataList.size > 1) {
                        // Opens spFormulary through the same click path as the show icon.
                        binding.ivShowFormulary.performClick()
                    }
                    binding.btnSubmit.isEnabled = false
                } else if (reqTag != null && reqTag.equals(SEARCH_TYPE.COMPOUND_DETAIL.title, true)) {
                    // Clears inputs and removes the radio buttons of the previous detail before
                    // parseFormDetail adds new ones; without removeAllViews the groups would hold
                    // the options of both compounds.
                    binding.btnSubmit.isEnabled = true
                    binding.edtDispense.setText("")
                    binding.edtPrice.setText("")
                    binding.rgSelectFlavor.clearCheck()
                    binding.rgSelectForm.clearCheck()
                    binding.rgSelectBase.clearCheck()
                    binding.rgSelectFlavor.removeAllViews()
                    binding.rgSelectForm.removeAllViews()
                    binding.rgSelectBase.removeAllViews()
                    val gsonFormularyDetail =
                        common.converToPojo(
                            response.toString(),
                            GsonFormularyData::class.java,
                        )
                    parseFormDetail(gsonFormularyDetail.data)
                    binding.svPrescriptionInfo.showAzView()
                }
            }
            binding.tvNoData.hideAzView()
            common.hideKeyboardTouchView(binding.svPrescriptionInfo, this)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        } finally {
            binding.progressBar.hideAzView()
        }
    }

    /**
     * Only category, compound search and compound detail failures show a toast and the no-data
     * view; a failed category_search request just hides the progress bar. The server text is read
     * from the "message" key of the JSON error body, and if that body cannot be parsed the catch
     * shows the generic message.
     */
    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        try {
            if (reqTag != null && reqTag.equals(SEARCH_TYPE.CATEGORY.title, true) ||
                (reqTag != null && reqTag.equals(SEARCH_TYPE.COMPOUND_SEARCH.title, true)) ||
                (reqTag != null && reqTag.equals(SEARCH_TYPE.COMPOUND_DETAIL.title, true))
            ) {
                var message = ""
                if (error.errorResponse.errorBody() != null) {
                    message = JSONObject(error.errorResponse.errorBody()?.string()).getString("message")
                }

                if (!common.isStringEmpty(message)) {
                    AppMethods.toastTablet(this, message)
                } else {
                    AppMethods.toastTablet(this, getString(R.string.msg_something_wrong_try_again))
                    common.showExceptionLog(error)
                }
                binding.tvNoData.showAzView()
            }
        } catch (e: Exception) {
            AppMethods.toastTablet(this, getString(R.string.msg_something_wrong_try_again))
            common.showExceptionLog(e)
        } finally {
            binding.progressBar.hideAzView()
        }
    }

    /**
     * Unlike onResponseError, a thrown exception hides the no-data view and shows only the generic
     * toast, for every tag.
     */
    override fun onException(reqTag: String?, e: java.lang.Exception) {
        binding.progressBar.hideAzView()
        AppMethods.toastTablet(this, getString(R.string.msg_something_wrong_try_again))
        binding.tvNoData.hideAzView()
    }

    /**
     * The category row has three modes, the tappable label with popup, free text entry and the
     * result spinner, and the clicks below switch among them; the formulary row switches the same
     * way between its text field and spFormulary.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Switches the category row to text entry, closing the popup first so it does not stay
            // over the field.
            R.id.ivEditCategory -> {
                dismissCategoryPopup()
                binding.edtCategoryName.setText("")
                binding.edtCategoryName.showAzView()
                binding.edtCategoryName.requestFocus()
                binding.spFormularyPage.hideAzView()
                binding.tvCategories.hideAzView()
                common.showKeyboard(this, binding.edtCategoryName)
            }

            R.id.ivEditFormulary -> {
                binding.edtFormularyName.setText("")
                binding.edtFormularyName.showAzView()
                binding.edtFormularyName.requestFocus()
                binding.spFormulary.hideAzView()
                common.showKeyboard(this, binding.edtFormularyName)
            }

            // Returns the category row to label mode and opens the popup only when categories were
            // loaded.
            R.id.ivShowCategory -> {
                common.hideKeyboard(this)
                binding.tvCategories.text = getString(R.string.hint_search_formulary)
                binding.edtCategoryName.setText("")
                binding.tvCategories.showAzView()
                binding.edtCategoryName.hideAzView()
                binding.spFormularyPage.hideAzView()
                if (categoryDataList.size > 0) {
                    showDropdown(binding.rlPrescriptionCategoryMain)
                }
            }

            R.id.ivShowFormulary -> {
                common.hideKeyboard(this)
                binding.edtFormularyName.setText("")
                binding.edtFormularyName.hideAzView()
                binding.spFormulary.showAzView()
                binding.spFormulary.performClick()
            }

            // Tapping the label toggles the popup, since showDropdown dismisses it when it is
            // already showing.
            R.id.tvCategories -> {
                common.hideKeyboard(this)
                binding.tvCategories.text = getString(R.string.hint_search_formulary)
                if (categoryDataList.size > 0) {
                    showDropdown(binding.rlPrescriptionCategoryMain)
                }
            }

            // saveData runs only after every visible section passes checkValidation.
            R.id.btnSubmit -> {
                if (checkValidation()) {
                    saveData()
                }
            }
        }
    }

    /**
     * Handles search or done from either search field; empty text only shows a toast. Returning
     * false in every case leaves the action unconsumed, so the default IME handling still runs.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            binding.svPrescriptionInfo.hideAzView()
            if ((
                    v?.text
                        ?.length
                        ?: 0
                ) >
                0
            ) {
                // The formulary field searches within the category picked in the popup, if any;
                // the category field searches by name alone.
                if (v == binding.edtFormularyName) {
                    getRxCategoryData(
                        SEARCH_TYPE.COMPOUND_SEARCH,
                        v?.text?.toString() ?: "",
                        "" + common.getStringValue(selectedCatId),
                        "",
                    )
                } else if (v == binding.edtCategoryName) {
                    getRxCategoryData(SEARCH_TYPE.COMPOUND_CATEGORY_SEARCH, v?.text?.toString() ?: "", "", "")
                }
            } else {
                AppMethods.toastTablet(this@PrescriptionDetailActivity, getString(R.string.msg_validation_compound_search))
            }
            return false
        }
        return false
    }

    /**
     * Each section is shown only when its list has entries and hidden otherwise, and
     * checkValidation and saveData test that visibility to decide what is required and what is
     * sent. A null detail leaves every section as it was.
     */
    private fun parseFormDetail(formDetail: FormularyDetail?) {
        if (formDetail != null) {
            // Form Logic
            if ((formDetail.forms?.size ?: 0) > 0) {
                binding.llForm.showAzView()
                formDetail.forms!!.forEach { it ->
                    val radioButton = RadioButton(this)
                    // The option's model object goes into the button's tag, which saveData reads
                    // back with a cast to get the chosen id and name.
                    radioButton.text = it.name
                    radioButton.tag = it
                    radioButton.setTextColor(common.getColor(this, R.color.text_color_digital_rx_item))
                    binding.rgSelectForm.addView(radioButton)
                    // With exactly one form the loop runs once and the lone button is clicked so
                    // it starts checked; flavours and bases below do the same.
                    if ((formDetail.forms?.size ?: 0) == 1) {
                        (binding.rgSelectForm.getChildAt(0) as RadioButton).performClick()
                    }
                }
            } else {
                binding.llForm.hideAzView()
            }

            // Flavour Logic
            if ((formDetail.flavours?.size ?: 0) > 0) {
                binding.llFlavor.showAzView()
                formDetail.flavours!!.forEach { it ->
                    val radioButton = RadioButton(this)
                    radioButton.text = it.name
                    radioButton.tag = it
                    radioButton.setTextColor(common.getColor(this, R.color.text_color_digital_rx_item))
                    binding.rgSelectFlavor.addView(radioButton)
                    if ((formDetail.flavours?.size ?: 0) == 1) {
                        (binding.rgSelectFlavor.getChildAt(0) as RadioButton).performClick()
                    }
                }
            } else {
                binding.llFlavor.hideAzView()
            }

            // Base Logic
            if ((formDetail.bases?.size ?: 0) > 0) {
                binding.llBase.showAzView()
                formDetail.bases!!.forEach { it ->
                    val radioButton = RadioButton(this)
                    radioButton.text = it.name
                    radioButton.tag = it
                    radioButton.setTextColor(common.getColor(this, R.color.text_color_digital_rx_item))
                    binding.rgSelectBase.addView(radioButton)
                    if ((formDetail.bases?.size ?: 0) == 1) {
                        (binding.rgSelectBase.getChildAt(0) as RadioButton).performClick()
                    }
                }
            } else {
                binding.llBase.hideAzView()
            }

            // Medication List
            if ((formDetail.drugs?.size ?: 0) > 0) {
                binding.llMedication.showAzView()
                drugsList = ArrayList()
                drugsList = formDetail.drugs!!
                // When the compound allows custom medication, an extra entry with id "0" and one
                // empty DrugStrength is appended to drugsList; checkValidation and saveData
                // recognise it by isCustomMedication, not by id.
                if (formDetail.is_allow_custom_api != null && formDetail.is_allow_custom_api.equals("1", true)) {
                    val customDrug = Drug()
                    customDrug.name = "Add Custom Medication"
                    customDrug.id = "0"
                    customDrug.isCustomMedication = true
                    val customStrength = java.util.ArrayList<DrugStrength>()
                    customStrength.add(DrugStrength())
                    customDrug.drugStrengths = customStrength
                    drugsList?.add(customDrug)
                }
                // Pre-selects default strengths: a strength with is_default 1 becomes selected and
                // marks its drug selected, and every other strength is set unselected. Example:
                // strengths with is_default 0 and 1 leave the second selected and the drug
                // selected.
                formDetail.drugs!!.forEach {
                    if ((it.drugStrengths?.size ?: 0) > 0) {
                        it.drugStrengths?.forEach { strength ->
                            if (strength.is_default == 1) {
                                it.isSelected = true
                            }
                            strength.isSelected = (strength.is_default == 1)
                        }
                    }
                }
                rxMedicationDrugAdapter = RxMedicationDrugAdapter(this, formDetail.drugs!!, formDetail.units!!)
                binding.rvMedication.adapter = rxMedicationDrugAdapter
            } else {
                binding.llMedication.hideAzView()
            }

            // Volume
            if ((formDetail.rxPackages?.size ?: 0) > 0) {
                binding.llVolume.showAzView()
                rxPackageList = ArrayList()
                rxPackageList = formDetail.rxPackages
                // A single package is checked up front and volumeClick is called for it, so the
                // price row and dispense watcher are set without a tap; showPrice "1" makes the
                // price row visible.
                if ((formDetail.rxPackages?.size ?: 0) == 1) {
                    val rp = rxPackageList?.get(0)
                    rp?.isChecked = true
                    volumeClick(rp?.price ?: "", rp?.showPrice != null && rp.showPrice.equals("1", true))
                }
                // The adapter reports later package taps through volumeClick on this activity.
                val volumePackageAdapter = RxVolumeAdapter(rxPackageList!!)
                volumePackageAdapter.volumeItemListener = this
                binding.rvVolume.adapter = volumePackageAdapter
            } else {
                // Without packages the price row is hidden too, so saveData adds no price.
                binding.llVolume.hideAzView()
                binding.llPrice.hideAzView()
            }

            // Direction
            if (!common.isStringEmpty(formDetail.description)) {
                // Directions are prefilled from the description; allow_custom "1" keeps the field
                // editable, any other non-empty value locks it, and an empty value leaves its
                // state as it was.
                binding.edtDirection.setText(formDetail.description)
            }
            if (!common.isStringEmpty(formDetail.allow_custom)) {
                binding.edtDirection.isEnabled = formDetail.allow_custom.equals("1", true)
            }

            // Coupon Rebate
            if (common.isStringEmpty(formDetail.offer_doc) && common.isStringEmpty(formDetail.offer_text)) {
                // The coupon block shows when either a document or text exists, and each part
                // inside is shown only when present.
                binding.rlCouponRebate.hideAzView()
            } else {
                binding.rlCouponRebate.showAzView()
                binding.ivCouponRebateDoc.showHideAzView(!common.isStringEmpty(formDetail.offer_doc))
                binding.tvCouponRebateText.showHideAzView(!common.isStringEmpty(formDetail.offer_text))
                binding.tvCouponRebateText.text = common.getStringValue(formDetail.offer_text)
            }
        }
    }

    /**
     * Returns true only when every visible section has a valid choice; otherwise it toasts the
     * first failing rule in this order: medication, custom name, custom strength, base, form,
     * flavour, dispense, volume.
     */
    fun checkValidation(): Boolean {
        var message: String? = null
        var isDrugSelected = false
        var isCustomDrug = true
        var isCustomStrength = true
        if ((
                drugsList?.size
                    ?: 0
            ) > 0
        ) {
            drugsList!!.forEach { drug ->
                if (drug.isSelected) {
                    // A selected custom drug counts as chosen once it has a strength row; its rows
                    // need a medication name, then a custom strength, and the first missing one
                    // stops the loop and clears the matching flag. Example: name "A" with an empty
                    // custom strength gives the custom-strength message.
                    if (drug.isCustomMedication) {
                        for (i in 0 until drug.drugStrengths!!.size) {
                            isDrugSelected = true
                            val item = drug.drugStrengths?.get(i)
                            if (common.isStringEmpty(item?.medicationName)) {
                                isCustomDrug = false
                                break
                            } else if (common.isStringEmpty(item?.customStrength)) {
                                isCustomStrength = false
                                break
                            }
                        }
                    } else {
                        // A regular drug only counts once one of its strengths is selected
                        for (i in 0 until drug.drugStrengths!!.size) {
                            val item = drug.drugStrengths?.get(i)
                            if (item != null && item.isSelected) {
                                isDrugSelected = true
                                break
                            }
                        }
                    }
                }
            }
        }

        // The first checked package decides: quantity "0" asks for a custom quantity, and an empty
        // or non-positive custom quantity leaves the package unselected. Example: quantity "0"
        // with custom quantity "" fails; quantity "30" passes.
        var isPackageSelected = false
        if ((
                rxPackageList?.size
                    ?: 0
            ) > 0
        ) {
            for (rp in rxPackageList!!) {
                if (rp.isChecked) {
                    if (!common.isStringEmpty(rp.quantity) && rp.quantity != null && rp.quantity.equals("0", true) &&
                        (common.isStringEmpty(rp.customQuantity) || common.getNumber(rp.customQuantity) <= 0)
                    ) {
                        break
                    } else {
                        isPackageSelected = true
                        break
                    }
                }
            }
        }

        if (binding.llMedication.visibility
            == View.VISIBLE && !isDrugSelected
        ) {
            message = getString(R.string.enter_rx_drug)
        } else if (binding.llMedication.visibility // Custom validation
            == View.VISIBLE &&
            isDrugSelected &&
            !isCustomDrug
        ) {
            message = getString(R.string.enter_rx_custom_drug)
        } else if (binding.llMedication.visibility // Custom validation
            == View.VISIBLE &&
            isDrugSelected &&
            !isCustomStrength
        ) {
            message = getString(R.string.enter_rx_custom_drug_strength)
        } else if (binding.llBase.visibility == View.VISIBLE && binding.rgSelectBase.checkedRadioButtonId == -1) {
            message = getString(R.string.enter_rx_base)
        } else if (binding.llForm.visibility == View.VISIBLE && binding.rgSelectForm.checkedRadioButtonId == -1) {
            message = getString(R.string.enter_rx_form)
        } else if (binding.llFlavor.visibility == View.VISIBLE && binding.rgSelectFlavor.checkedRadioButtonId == -1) {
            message = getString(R.string.enter_rx_flavour)
        } else if (common.isStringEmpty(binding.edtDispense.text.toString())) {
            message = getString(R.string.enter_rx_dispense)
        } else if (binding.llVolume.visibility == View.VISIBLE && !isPackageSelected) {
            message = getString(R.string.enter_rx_volume)
        }
        message?.let {
            AppMethods.toastTablet(this@PrescriptionDetailActivity, it)
            return false
        }
        return true
    }

    /**
     * Builds a readable summary in compoundStr and the JSON request in requestCompound. Example:
     * drug "A" with strength "10" "mg" and per strength "5" "ml", base "B", dispense 30 gives "A
     * 10mg/5ml in B Dispense #30 ". Any exception is logged and the screen stays open with no
     * result set.
     */
    private fun saveData() {
        try {
            val drugs = JSONArray()
            val customDrugs = JSONArray()
            val customStrengths = JSONArray()
            val customStrengthPerUnit = JSONArray()
            val customPerStrengths = JSONArray()
            val customPerStrengthPerUnit = JSONArray()
            val requestCompound = JSONObject()
            val compoundStr = StringBuilder()
            // The page spinner's selection is used when the formulary row is hidden, as after a
            // name search from the category field; otherwise the formulary spinner's. Both index
            // into compoundDataList, which holds the options of the spinner filled last.
            val compoundId =
                if (binding.rlFormularyMain.visibility == View.GONE &&
                    binding.spFormularyPage.childCount > 0
                ) {
                    compoundDataList.get(binding.spFormularyPage.selectedItemPosition).id ?: ""
                } else if (binding.spFormulary.childCount > 0) {
                    compoundDataList.get(binding.spFormulary.selectedItemPosition).id ?: ""
                } else {
                    ""
                }
            requestCompound.put("compound_id", compoundId)

            if (binding.llMedication.visibility == View.VISIBLE) {
                if ((
                        drugsList?.size
                            ?: 0
                    ) > 0
                ) {
                    // showSpace counts selected drugs so that a space goes before each regular
                    // drug but the first.
                    var showSpace = 0
                    drugsList!!.forEach { drug ->
                        if (drug.isSelected) {
                            showSpace++
                            if (drug.isCustomMedication) {
                                // Custom rows add their name, strength with unit and per strength
                                // with unit to parallel arrays; a strength or per strength of "0"
                                // is left out of both the text and the arrays.
                                for (i in 0 until drug.drugStrengths!!.size) {
                                    val item: DrugStrength? = drug.drugStrengths?.get(i)
                                    compoundStr.append(if (i > 0) " " else "")
                                    compoundStr.append(item?.medicationName)
                                    compoundStr.append(" ")
                                    if (!common.isStringEmpty(item?.medicationName)) {
                                        customDrugs.put(item?.medicationName)
                                    }
                                    if (!common.isStringEmpty(item?.customStrength)) {
                                        if (item?.customStrength != "0") {
                                            customStrengths.put(item?.customStrength)
                                            customStrengthPerUnit.put(item?.unitId)
                                            compoundStr.append(item?.customStrength)
                                            compoundStr.append(item?.unit)
                                        }
                                    }
                                    if (!common.isStringEmpty(item?.customPerStrength)) {
                                        if (item?.customPerStrength != "0") {
                                            compoundStr.append("/")
                                            compoundStr.append(item?.customPerStrength)
                                            compoundStr.append(item?.perStrengthUnit)
                                            customPerStrengths.put(item?.customPerStrength)
                                            customPerStrengthPerUnit.put(item?.perStrengthUnitId)
                                        }
                                    }
                                }
                            } else {
                                compoundStr.append(if (showSpace > 1) " " else "")
                                compoundStr.append(drug.name)
                                compoundStr.append(" ")

                                // One JSON object per regular drug; each selected strength uses
                                // the fixed strength, or the custom one when the fixed value is
                                // empty or "0".
                                val drugObj = JSONObject()
                                drugObj.put("drug_id", drug.id)
                                drugObj.put("business_id", businessId)
                                for (i in 0 until drug.drugStrengths!!.size) {
                                    val item: DrugStrength? = drug.drugStrengths?.get(i)
                                    if (item != null && item.isSelected) {
                                        if (!common.isStringEmpty(item.strength) && item.strength != "0") {
                                            compoundStr.append(item.strength)
                                            compoundStr.append(item.unit)
                                            drugObj.put("strength", item.strength)
                                        } else if (common.isStringEmpty(item.customStrength)) {
                                            AppMethods.toastTablet(this@PrescriptionDetailActivity, getString(R.string.enter_custom_strength))
                                            binding.rvMedication.requestFocus()
                                            return
                                        } else {
                                            compoundStr.append(item.customStrength)
                                            compoundStr.append(item.unit)
                                            drugObj.put("strength", item.customStrength)
                                        }
                                        // A per strength of "0" asks for a custom per strength; a
                                        // non-zero one is used as is, and an empty one adds
                                        // nothing.
                                        if (item.perStrength != null && item.perStrength == "0") {
                                            if (common.isStringEmpty(item.customPerStrength)) {
                                                AppMethods.toastTablet(this@PrescriptionDetailActivity, getString(R.string.enter_custom_per_strength))
                                                binding.rvMedication.requestFocus()
                                                return
                                            } else {
                                                compoundStr.append("/")
                                                compoundStr.append(item.customPerStrength)
                                                if (!common.isStringEmpty(item.perStrengthUnit)) {
                                                    compoundStr.append(item.perStrengthUnit)
                                                }
                                                drugObj.put("per_strength", item.customPerStrength)
                                            }
                                        } else if (!common.isStringEmpty(item.perStrength)) {
                                            compoundStr.append("/")
                                            compoundStr.append(item.perStrength)
                                            if (!common.isStringEmpty(item.perStrengthUnit)) {
                                                compoundStr.append(item.perStrengthUnit)
                                            }
                                            drugObj.put("per_strength", item.perStrength)
                                        }
                                        drugObj.put("strength_unit", item.unitId)
                                        drugObj.put("drug_strengths_id", item.drugStrengthId)
                                    }
                                }
                                drugs.put(drugObj)
                            }
                            compoundStr.append(" ")
                        }
                    }
                    // Each array is added only when it has entries, so an absent key means no
                    // entries of that kind.
                    if (drugs.length() > 0) {
                        requestCompound.put("drugs_strengths", drugs)
                    }
                    if (customDrugs.length() > 0) {
                        requestCompound.put("custom_medication_name", customDrugs)
                    }
                    if (customStrengths.length() > 0) {
                        requestCompound.put("custom_medication_strength", customStrengths)
                    }
                    if (customStrengthPerUnit.length() > 0) {
                        requestCompound.put("custom_medication_unit", customStrengthPerUnit)
                    }
                    if (customPerStrengths.length() > 0) {
                        requestCompound.put("custom_medication_per_strength", customPerStrengths)
                    }
                    if (customPerStrengthPerUnit.length() > 0) {
                        requestCompound.put("custom_medication_per_unit", customPerStrengthPerUnit)
                    }
                } else {
                    // Sends an empty string for drugs_strengths when there is no medication
                    // section or no drug list.
                    requestCompound.put("drugs_strengths", "")
                }
            } else {
                requestCompound.put("drugs_strengths", "")
            }

            // With no checked button the id is -1, findViewById finds nothing, and the base name
            // and id fall back to empty.
            if (binding.llBase.visibility == View.VISIBLE) {
                if (binding.rgSelectBase.childCount > 0) {
                    val selectedRadioButton =
                        binding.rgSelectBase.findViewById<RadioButton>(
                            binding.rgSelectBase.checkedRadioButtonId,
                        )
                    val base = selectedRadioButton?.tag as Basis?
                    compoundStr.append("in ")
                    compoundStr.append(base?.name ?: "")
                    compoundStr.append(" ")
                    requestCompound.put("base_id", base?.id ?: "")
                }
            }
            if (binding.llForm.visibility == View.VISIBLE) {
                if (binding.rgSelectForm.childCount > 0) {
                    val selectedRadioButton =
                        binding.rgSelectForm.findViewById<RadioButton>(
                            binding.rgSelectForm.checkedRadioButtonId,
                        )
                    // Form gets the "in " prefix only when there is no base section, so the
                    // summary reads "in B" or "in" plus the form, never both.
                    val form = selectedRadioButton?.tag as Form?
                    compoundStr.append(if (binding.llBase.visibility == View.GONE) "in " else "")
                    compoundStr.append(form?.name ?: "")
                    compoundStr.append(" ")
                    requestCompound.put("form_id", form?.id ?: "")
                }
            }
            if (binding.llFlavor.visibility == View.VISIBLE) {
                if (binding.rgSelectFlavor.childCount > 0) {
                    val selectedRadioButton =
                        binding.rgSelectFlavor.findViewById<RadioButton>(
                            binding.rgSelectFlavor.checkedRadioButtonId,
                        )
                    val flavour = selectedRadioButton?.tag as Flavour?
                    compoundStr.append("as ")
                    compoundStr.append(flavour?.name ?: "")
                    compoundStr.append(" ")
                    requestCompound.put("flavour_id", flavour?.id ?: "")
                }
            }
            // Dispense is trimmed, parsed and sent as a number.
            if (!common.isStringEmpty(binding.edtDispense.text.toString())) {
                val quantity = binding.edtDispense.text.toString().trim().toInt()
                compoundStr.append("Dispense #")
                compoundStr.append(quantity.toString())
                compoundStr.append(" ")
                requestCompound.put("quantity", quantity)
            }
            if (binding.llVolume.visibility == View.VISIBLE) {
                if ((
                        rxPackageList?.size
                            ?: 0
                    ) > 0
                ) {
                    // Only the first checked package is used. Empty quantity, quantity "0" (the
                    // user's custom quantity) and a fixed quantity are the three cases; each adds
                    // quantity, unit and package text back to back.
                    for (rp in rxPackageList!!) {
                        if (rp.isChecked) {
                            if (common.isStringEmpty(rp.quantity)) {
                                compoundStr.append(common.getStringValue(rp.quantity)).append(rp.unit).append(rp._package).append(" ")
                                requestCompound.put("custome_package_quantity", common.getStringValue(rp.quantity))
                            } else if (rp.quantity.equals("0", true)) {
                                compoundStr.append(rp.customQuantity).append(rp.unit).append(rp._package).append(" ")
                                requestCompound.put("custome_package_quantity", rp.customQuantity)
                            } else {
                                compoundStr.append(rp.quantity).append(rp.unit).append(rp._package).append(" ")
                                requestCompound.put("custome_package_quantity", rp.quantity)
                            }
                            requestCompound.put("compound_package_id", rp.id)
                            break
                        }
                    }
                }
            } else {
                // Without a volume section both package keys are sent empty.
                requestCompound.put("custome_package_quantity", "")
                requestCompound.put("compound_package_id", "")
            }
            if (!common.isStringEmpty(binding.edtDirection.text.toString())) {
                compoundStr.append(binding.edtDirection.text.toString()).append(" ")
                requestCompound.put("direction", binding.edtDirection.text.toString())
            } else {
                requestCompound.put("direction", "")
            }
            // The price text is appended only while the price row is visible.
            if (!common.isStringEmpty(binding.edtPrice.text.toString())) {
                if (binding.llPrice.visibility == View.VISIBLE) {
                    compoundStr.append(binding.edtPrice.text.toString())
                }
            }
            // The result carries the summary, the JSON as a string, the caller's position and the
            // refill field's text.
            val intent = Intent()
            intent.putExtra(Constants.INTENT_KEY.KEY_COMPOUND_STR, compoundStr.toString())
            intent.putExtra(Constants.INTENT_KEY.KEY_COMPOUND_RES, requestCompound.toString())
            intent.putExtra(Constants.INTENT_KEY.POSITION, position)
            intent.putExtra(Constants.INTENT_KEY.KEY_REFILL, binding.edtReffils.text.toString())
            setResult(RESULT_OK, intent)
            finish()
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Hides the price with "$0" when the price is empty or "0"; otherwise shows it per isShow and
     * sets dispense times price. Example: dispense "3" and price "12" give "$36"; with the row
     * hidden or dispense empty it shows "$0".
     */
    override fun volumeClick(price: String?, isShow: Boolean) {
        if (common.isStringEmpty(price) || price.equals("0", true)) {
            binding.llPrice.hideAzView()
            binding.edtPrice.setText("$0")
        } else {
            binding.llPrice.showHideAzView(isShow)
            binding.edtPrice.setText("$${price}")
            if (binding.llPrice.visibility == View.VISIBLE && binding.edtDispense.text.toString().isNotEmpty()) {
                val finalPrice: Long = common.getNumber(binding.edtDispense.text.toString()) * common.getNumber(price)
                binding.edtPrice.setText("$${finalPrice}")
            } else {
                binding.edtPrice.setText("$0")
            }
        }
        // Removing the previous watcher first leaves only one, holding this click's price, to
        // update the total as dispense changes.
        dispenseWatcher?.let { binding.edtDispense.removeTextChangedListener(it) }
        val watcher =
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Recomputes only while the price row is visible, using the price captured
                    // when this watcher was added.
                    if (binding.llPrice.visibility == View.VISIBLE) {
                        if (common.isStringEmpty(price) && price.equals("0", true)) {
                            return
                        }
                        if (s.toString().isNotEmpty()) {
                            val finalPrice: Long = common.getNumber(s.toString()) * common.getNumber(price)
                            binding.edtPrice.setText("$${finalPrice}")
                        } else {
                            binding.edtPrice.setText("$0")
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            }
        dispenseWatcher = watcher
        binding.edtDispense.addTextChangedListener(watcher)
    }

    /**
     * Builds the category popup on first use and reuses it afterwards; each call toggles it,
     * dismissing it if showing and otherwise opening it below anchorView.
     */
    fun showDropdown(anchorView: View?) {
        try {
            if (popupWindow == null) {
                popupWindow = PopupWindow(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                val popUpViewLV = PopupwindowLvBinding.inflate(LayoutInflater.from(this))
                val linearLayoutManager = LinearLayoutManager(this@PrescriptionDetailActivity)
                // Tapping the popup background closes it.
                popUpViewLV.rlPopupWindow.setOnClickListener {
                    popupWindow?.dismiss()
                }

                // Setup RecyclerView
                popUpViewLV.rvPopupwindow.layoutManager = linearLayoutManager
                popUpViewLV.rvPopupwindow.setDividerDecoration()
                popUpViewLV.rvPopupwindow.setDividerHeight(resources.getDimensionPixelOffset(R.dimen.dim_1))
                rxCategoryAdapter = RxCategoryAdapter(this)
                rxCategoryAdapter?.setData(categoryDataList)
                // Item taps go to manageItemClick, which closes the popup and runs the compound
                // search.
                rxCategoryAdapter?.setOnItemClickListener(
                    object : OnRxItemClickListener<RxCategoryAdapter.MyViewHolder> {
                        override fun onItemClick(view: View, any: Any, holder: RxCategoryAdapter.MyViewHolder) {
                            manageItemClick(view, any, holder)
                        }
                    },
                )
                popUpViewLV.rvPopupwindow.adapter = rxCategoryAdapter

                // Set Custom View
                popupWindow?.contentView = popUpViewLV.root
            }

            // Show PopUp Window if it is not visible otherwise, dismiss PopUp Window
            if (popupWindow?.isShowing ?: false) {
                popupWindow?.dismiss()
            } else {
                // On API level 24 alone the popup is placed at an absolute position: y is the
                // anchor's top in the window plus its height, so a top of 300 px and height 48 px
                // gives 348. Other levels anchor it with showAsDropDown.
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N) {
                    popupWindow?.let { PopupWindowCompat.showAsDropDown(it, anchorView!!, 0, 0, Gravity.NO_GRAVITY) }
                } else {
                    // Get anchorView coordinates
                    val anchorLocation = IntArray(2)
                    anchorView?.getLocationInWindow(anchorLocation)
                    popupWindow?.showAtLocation(
                        window.decorView,
                        Gravity.NO_GRAVITY,
                        0,
                        anchorLocation[1] + (anchorView?.height ?: 0),
                    )
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Accepts a category from any of three levels, shows its name in the label and searches
     * compounds in it. Any other item type leaves selectedCatId empty and the label blank.
     */
    fun manageItemClick(view: View, mAny: Any, holder: RecyclerView.ViewHolder) {
        popupWindow?.dismiss()
        var title = ""
        selectedCatId = ""
        if (mAny is CategoryData) {
            title = mAny.name ?: ""
            selectedCatId = mAny.id ?: ""
        } else if (mAny is ChildCategory) {
            title = mAny.name ?: ""
            selectedCatId = mAny.id ?: ""
        } else if (mAny is ChildCategoryLevel2) {
            title = mAny.name ?: ""
            selectedCatId = mAny.id ?: ""
        }
        binding.svPrescriptionInfo.hideAzView()
        binding.tvCategories.text = title
        getRxCategoryData(SEARCH_TYPE.COMPOUND_SEARCH, "", selectedCatId, "")
    }

    /**
     * Posting runs the notification after the current main-thread pass, keeping it out of any
     * layout or scroll in progress.
     */
    fun notifyDrugAdapter(position: Int) {
        binding.rvMedication.post {
            rxMedicationDrugAdapter?.notifyItemChanged(position)
        }
    }

    /**
     * Dismisses only when showing; before the popup is first built this does nothing.
     */
    private fun dismissCategoryPopup() {
        popupWindow?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }
}
