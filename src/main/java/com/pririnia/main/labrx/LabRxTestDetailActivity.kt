/*
 * Shows one lab test from an order for editing and hands the edited LabTests model back to the
 * caller as the activity result. onCreate runs init, which reads the intent extras into fields. It
 * then runs setListener, which wires the buttons, toggles and spinners, and then process, which
 * fills the views through prefillData and may start background work. Spinner listeners,
 * checked-change listeners and text watchers write each change straight into mLabTests. The sample
 * type, test method and result spinners map positions against lists built the same way as, or
 * stored by, prefillData. Saving goes through checkValidation, which copies the edit fields into
 * the model and checks the device code and fasting hours; saveData then finishes with RESULT_OK.
 */
package com.pririnia.main.labrx

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ActivityLabrxTestDetailBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.isStringTrueOr1
import com.pririnia.extensions.safeClick
import com.pririnia.extensions.setMaxLength
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.labrx.adapter.LabRxSubTestAdapter
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants.DATE_FORMAT
import com.pririnia.utils.Constants.GENDER
import com.pririnia.utils.Constants.INTENT_KEY.KEY_AGE
import com.pririnia.utils.Constants.INTENT_KEY.KEY_GENDER
import com.pririnia.utils.Constants.INTENT_KEY.KEY_LABRX_CATEGORY_TEST_MODEL
import com.pririnia.utils.Constants.INTENT_KEY.KEY_LABRX_LAB_PANELS_MODEL
import com.pririnia.utils.Constants.INTENT_KEY.KEY_LABRX_LIST_COLLECTION_TESTSAMPLETYPEMODEL
import com.pririnia.utils.Constants.INTENT_KEY.KEY_LABRX_LIST_TESTSAMPLETYPEMODEL
import com.pririnia.utils.Constants.INTENT_KEY.KEY_LABTESTS_MODEL
import com.pririnia.utils.Constants.INTENT_KEY.KEY_OPEN_FROM_PANEL
import com.pririnia.utils.Constants.INTENT_KEY.KEY_TITLE
import com.pririnia.utils.DatePickerCommon
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class LabRxTestDetailActivity : BaseActivity() {
    internal lateinit var binding: ActivityLabrxTestDetailBinding

    /**
     * The single model that the views read from and write into. It stays null when the extra is
     * missing; accesses use ?. or sit behind a size check, so the screen then shows empty fields.
     */
    internal var mLabTests: LabTests? = null
    private var mGroupLabRxCategoryTest: LabRxCategoryTest? = null
    private var mLabPanels: LabPanels? = null
    private var title: String? = null
    private val TAG = LabRxTestDetailActivity::class.simpleName
    /**
     * Sample types offered when the model carries no list of its own. It is filled from the intent
     * or, failing that, from a single entry that init builds out of sample_type.
     */
    private var listTestSampleTypeModel = ArrayList<TestSampleTypeModel>()
    /**
     * Collection types used when the model has no list of its own. They are plain strings from the
     * intent, or the model's single sample_collection_type.
     */
    private var listTestSampleCollectionTypeModel = ArrayList<String>()
    /**
     * Used to filter result options by Gender and Age rules and passed to the sub-test adapter;
     * the default applies when no gender extra is sent.
     */
    var patientGender: GENDER = GENDER.MALE
    /**
     * An age of 0 turns off the age comparisons, because the filter only compares ages when
     * patientAge > 0.
     */
    var patientAge: Int = 0
    /**
     * A value of 1 means the screen was opened from a panel: process skips the background tasks
     * and uiUpdateBaseOnPanel hides the result and option areas. The method listener builds result
     * entry only when the value is 0.
     */
    var open_from_panel: Int = 0
    /**
     * Bound to the main thread with its own Job, so onDestroy can cancel whatever process launched
     * without touching other scopes.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + Job())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)

        binding = ActivityLabrxTestDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ApplicationClass.self.setCurrentActivity(this)

        // The order matters. init must load mLabTests and the fallback lists before setListener
        // and process read them. Listeners are attached before process assigns adapters, so the
        // spinners' initial selections reach them.
        init()
        setListener()
        process()
    }

    private fun init() {
        // Every check is it?.containsKey, so a null bundle or a missing key leaves that field at
        // its default instead of failing.
        getIntent()?.getExtras().let {
            if (it?.containsKey(KEY_TITLE) == true)
                title = it.getString(KEY_TITLE)
            if (it?.containsKey(KEY_LABTESTS_MODEL) == true)
                mLabTests = it.getParcelable(KEY_LABTESTS_MODEL)
            if (it?.containsKey(KEY_LABRX_CATEGORY_TEST_MODEL) == true)
                mGroupLabRxCategoryTest = it.getParcelable(KEY_LABRX_CATEGORY_TEST_MODEL)
            if (it?.containsKey(KEY_LABRX_LAB_PANELS_MODEL) == true)
                mLabPanels = it.getParcelable(KEY_LABRX_LAB_PANELS_MODEL)

            // An explicit list from the caller wins. Otherwise the model's sample_type becomes a
            // one-item list whose id and value are both that string; for example, sample_type
            // "Serum" gives one entry with id "Serum" and value "Serum". This relies on mLabTests
            // having been read just above.
            if (it?.containsKey(KEY_LABRX_LIST_TESTSAMPLETYPEMODEL) == true)
                listTestSampleTypeModel = it.getParcelableArrayList(KEY_LABRX_LIST_TESTSAMPLETYPEMODEL) ?: ArrayList()
            else {
                if (common.isStringEmpty(mLabTests?.sample_type) == false) {
                    val sampleType = TestSampleTypeModel()
                    sampleType.id = mLabTests?.sample_type ?: ""
                    sampleType.value = mLabTests?.sample_type ?: ""
                    listTestSampleTypeModel.add(sampleType)
                }
            }

            // Same rule for collection types: the caller's list, else a one-item list holding the
            // model's sample_collection_type when it is not empty.
            if (it?.containsKey(KEY_LABRX_LIST_COLLECTION_TESTSAMPLETYPEMODEL) == true)
                listTestSampleCollectionTypeModel = it.getStringArrayList(KEY_LABRX_LIST_COLLECTION_TESTSAMPLETYPEMODEL) ?: ArrayList()
            else {
                if (common.isStringEmpty(mLabTests?.sample_collection_type) == false) {
                    listTestSampleCollectionTypeModel.add(mLabTests?.sample_collection_type ?: "")
                }
            }

            if (it?.containsKey(KEY_GENDER) == true)
                // Gender arrives as an Int and is mapped through GENDER.getEnum.
                patientGender = GENDER.getEnum(it.getInt(KEY_GENDER))
            if (it?.containsKey(KEY_AGE) == true)
                patientAge = it.getInt(KEY_AGE)

            if (it?.containsKey(KEY_OPEN_FROM_PANEL) == true)
                open_from_panel = it.getInt(KEY_OPEN_FROM_PANEL)
        }

        // The title text is start-aligned inside a title container, and that container is centered
        // in the toolbar.
        binding.lltoolbar.llToolbarTitle.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
        (binding.lltoolbar.llToolbarTitle.getLayoutParams() as Toolbar.LayoutParams).gravity = Gravity.CENTER
        binding.lltoolbar.toolbarTitle.setTextColor(ContextCompat.getColor(this, com.pririnia.R.color.white))

        // Falls back to "Test" when no title extra was given.
        common.setVaxigoActionBar(this, binding.lltoolbar.toolbar, title ?: "Test", 0, R.color.clr_new_header_blue)
        binding.lltoolbar.btnSave.setText(getString(R.string.label_save))
        binding.lltoolbar.btnSave.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_rounded_blue_gradient))
        binding.lltoolbar.btnSave.setPadding(resources.getDimensionPixelSize(R.dimen.dim_12), 0, resources.getDimensionPixelSize(R.dimen.dim_12), 0)
        // Saving is offered from the toolbar and the bottom save button is hidden. Both buttons
        // still call the same checkValidation.
        binding.lltoolbar.llSaveButton.showAzView()
        binding.btnSaveLabRxTest.hideAzView()

        // The device code row starts hidden; prefillData shows it only when the model requires a
        // device code.
        binding.llDeviceCode.hideAzView()
    }

    private fun setListener() {
        // Both save buttons hide the keyboard first and then validate. The model is returned only
        // if validation passes.
        binding.btnSaveLabRxTest.safeClick { common.hideKeyboard(this@LabRxTestDetailActivity);checkValidation() }
        binding.lltoolbar.btnSave.safeClick { common.hideKeyboard(this@LabRxTestDetailActivity);checkValidation() }

        // STAT and fasting work as toggles: the view's selected state is flipped and mirrored into
        // the model. prefillData restores the view state from the same two flags.
        binding.rlTestStat.safeClick {
            it.isSelected = !it.isSelected
            mLabTests?.isTestSTATSelected = it.isSelected
        }
        binding.rlTestFast.safeClick {
            it.isSelected = !it.isSelected
            mLabTests?.isTestFastSelected = it.isSelected
        }

        // Stored as "1"/"0" strings, matching how checkValidation and isStringTrueOr1 read this
        // flag.
        binding.cbDeviceCode.setOnCheckedChangeListener { buttonView, isChecked -> mLabTests?.required_device_code_laborder = if (isChecked) "1" else "0" }

        // Opens the date picker. Hour and minute start at the current time but are replaced by the
        // time already in the field when there is one.
        binding.edtCollectionDate.safeClick {
            val calendar = Calendar.getInstance()
            var hour = calendar.get(Calendar.HOUR_OF_DAY)
            var minute = calendar.get(Calendar.MINUTE)

            binding.edtCollectionDate.getText()?.toString()?.let {
                // Only text holding both a colon and a space is treated as "date time". It is
                // reformatted to HH:mm and split, so a date followed by "09:45" gives hour 9 and
                // minute 45.
                if (it.contains(":") == true && it.contains(" ")) {
                    common.changeDateFormat(common.getStringValue(it), common.getDisplayDynamicDateFormat() + " " + DATE_FORMAT.TIME_HH_MM, DATE_FORMAT.TIME_HH_MM)?.let {
                        val hh_mm = it.split(":")
                        if ((hh_mm?.size ?: 0) > 0) {
                            hour = common.getNumber(hh_mm?.get(0) ?: "1").toInt()
                            minute = common.getNumber(hh_mm?.get(1) ?: "1").toInt()
                        }
                    }
                }
            }

            var currentDate = Date()

            // The picker always opens at today's date, not at the date in the field; only the time
            // of day is carried over from the existing text.
            val timeInMillis = Calendar.getInstance().run { time = currentDate;time }.time
            // Hour and minute are handed over in Ref.IntRef holders, so the listener receives them
            // as mutable boxes rather than captured locals.
            DatePickerCommon.showDatePicker(this@LabRxTestDetailActivity, (binding.edtCollectionDate as EditText), timeInMillis, LabRxTestDetailDatePickerListener(this@LabRxTestDetailActivity, Ref.IntRef().apply { element = hour }, Ref.IntRef().apply { element = minute }))
        }

        // Rebuilds the list exactly as prefillData does: the placeholder first, then the model's
        // list, or else the activity's list. The reported position must index the same item the
        // adapter shows, so changing one build without the other breaks the mapping.
        binding.spSampleType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                var list = ArrayList<TestSampleTypeModel>()

                val placeholder = TestSampleTypeModel()
                placeholder.id = ""
                placeholder.value = getString(R.string.select)
                list.add(placeholder)

                if ((mLabTests?.listTestSampleTypeModel?.size ?: 0) > 0)
                    mLabTests?.listTestSampleTypeModel?.let { list.addAll(it) }
                else if (listTestSampleTypeModel.size > 0)
                    list.addAll(listTestSampleTypeModel)

                // Position 0 is the placeholder whose id is "", so picking it clears sampleTypeId.
                if (position >= 0 && list.size >= position)
                    mLabTests?.apply { sampleTypeId = list[position].id ?: "" }
                else mLabTests?.sampleTypeId = ""
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // There is no placeholder here, so position 0 is a real collection type. The list must
        // match the one prefillData gives the adapter.
        binding.spSampleCollectionType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                var list = ArrayList<String>()

                if ((mLabTests?.listTestSampleCollectionTypeModel?.size ?: 0) > 0)
                    mLabTests?.listTestSampleCollectionTypeModel?.let { list.addAll(it) }
                else if (listTestSampleCollectionTypeModel.size > 0)
                    list.addAll(listTestSampleCollectionTypeModel)

                if (position >= 0 && list.size >= position && list.size > 0)
                    mLabTests?.apply { sampleCollectionTypeId = list[position] ?: "" }
                else mLabTests?.sampleCollectionTypeId = ""
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        binding.spResult.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The options list is read from the tag stored next to the adapter, so the
                // position maps to the same option objects the spinner shows.
                var list = binding.spResult.getTag(R.string.tag_labrx_method_result) as? ArrayList<TestMethodResultOptions>

                // Index 0 is the "select" option with id -1, so choosing it stores -1, the same
                // value used for no result.
                mLabTests?.apply {
                    testMethodResultId = if (position >= 0 && (list?.size ?: 0) >= position
                            && list != null) list[position]?.id ?: -1L else -1L
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        binding.spTestMethod.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The methods list comes from the tag set in prefillData; its first entry is a
                // placeholder with method_id -1.
                var listTestMethods = binding.spTestMethod.getTag(R.string.tag_labrx_list_methods) as? ArrayList<LabTestMethods>

                // Acts only when at least one real method follows the placeholder.
                if ((listTestMethods?.size ?: 0) > 1) {
                    if (position >= 0 && (listTestMethods?.size ?: 0) >= position) {
                        // Choosing a real method stores its method_id and rebuilds the result area
                        // for it. Position 0 clears the method result instead.
                        if (position > 0) {
                            var method = listTestMethods?.get(position)
                            mLabTests?.apply { testMethodId = method?.method_id ?: -1 }

                            // Result entry is built only for point-of-care tests that were not
                            // opened from a panel. Every other case clears the result further
                            // down.
                            if (open_from_panel == 0 && mLabTests?.point_of_care_lab_test.isStringTrueOr1()) {
                                // A "list" method gets a result spinner. Any other type gets the
                                // free-text result row when it is "input", and nothing otherwise.
                                if (method?.result_type.equals("list")) {
                                    binding.llAddResult.hideAzView()
                                    mLabTests?.apply { testMethodResult = "" }
                                    var listOptions = ArrayList<TestMethodResultOptions>()

                                    var option = TestMethodResultOptions()
                                    option.id = -1L
                                    option.result_value = getString(R.string.select)
                                    listOptions.add(option)

                                    // Filtering applies only when the first option's rule is
                                    // Gender or Age; otherwise every option of the method is
                                    // offered unchanged.
                                    var list = if (method?.listTestMethodResultOptions?.getOrNull(0)?.rule.equals("Gender", true) || method?.listTestMethodResultOptions?.getOrNull(0)?.rule.equals("Age", true)) {
                                        method?.listTestMethodResultOptions?.filter {
                                            // When the first option's rule is Gender, every option
                                            // is judged by gender. rule_value "0" is kept for a
                                            // male patient and "1" for anyone else.
                                            return@filter if (method?.listTestMethodResultOptions?.get(0)?.rule.equals("Gender", true) || it.rule.equals("Gender", true))
                                                it.rule_value == if (patientGender == GENDER.MALE) "0" else "1"
                                            else if (it.rule_condition == "between" && it.rule_value?.contains(",") == true && patientAge > 0) {
                                                val list = it.rule_value?.split(",") ?: "".split(",")
                                                var fromAge = common.getNumber(list[0])
                                                var toAge = common.getNumber(list[1])

                                                if (toAge < fromAge) {
                                                    var temp = fromAge
                                                    fromAge = toAge
                                                    toAge = temp
                                                }
                                                return@filter (patientAge in fromAge..toAge)
                                            } else if (patientAge > 0) {
                                                val num: Long = common.getNumber(it.rule_value ?: "0")
                                                if (it.rule_condition == "<") {
                                                    return@filter patientAge < num
                                                } else if (it.rule_condition == "<=") {
                                                    return@filter patientAge <= num
                                                } else if (it.rule_condition == ">") {
                                                    return@filter patientAge > num
                                                } else if (it.rule_condition == ">=") {
                                                    return@filter patientAge >= num
                                                } else return@filter (it.result_value?.length ?: 0) > 0
                                            } else (it.result_value?.length ?: 0) > 0
                                        }
                                    } else method?.listTestMethodResultOptions
                                    if ((list?.size ?: 0) > 0)
                                        listOptions.addAll(list ?: ArrayList())

                                    // A size of 1 means only the placeholder survived the filter,
                                    // so the result spinner and its row stay hidden.
                                    var sizeTestMethodResultOptions = listOptions.size
                                    binding.llResultPDF.showHideAzView(sizeTestMethodResultOptions > 1)
                                    binding.spResult.showHideAzView(sizeTestMethodResultOptions > 1)
                                    var adapter = ArrayAdapter<TestMethodResultOptions>(this@LabRxTestDetailActivity, R.layout.item_spinner_view, listOptions)
                                    binding.spResult.adapter = adapter
                                    // Stored on the spinner so spResult's listener can map
                                    // positions back to these options.
                                    binding.spResult.setTag(R.string.tag_labrx_method_result, listOptions)

                                    // Tries the saved testMethodResultId first. The probe carries
                                    // only the id, so whether it matches depends on how the model
                                    // defines equals. Index 0 is the placeholder and is never
                                    // restored.
                                    var valueId = mLabTests?.testMethodResultId ?: -1L
                                    var selectionIdx = listOptions.indexOf(TestMethodResultOptions().apply { this.id = valueId })
                                    if (selectionIdx > 0) {
                                        mLabTests?.testMethodResultId = valueId
                                        binding.spResult.setSelection(selectionIdx)
                                    } else if (!common.isStringEmpty(mLabTests?.test_result_value)) {
                                        val option = listOptions.find { it.result_value == mLabTests?.test_result_value }
                                        if (option != null) {
                                            selectionIdx = listOptions.indexOf(option)
                                            if (selectionIdx > -1) {
                                                mLabTests?.testMethodResultId = option?.id ?: -1L
                                                binding.spResult.setSelection(selectionIdx)
                                            }
                                        }
                                    }
                                } else {
                                    // Non-list methods have no option id, so any earlier option
                                    // choice is dropped.
                                    binding.llResultPDF.hideAzView()

                                    mLabTests?.apply { testMethodResultId = -1L }
                                    if (method?.result_type == "input") {
                                        binding.llAddResult.showAzView()
                                        binding.tvResultUnit.text = method?.result_unit ?: ""
                                        binding.tvResultUnit.showHideAzView(!common.isStringEmpty(method?.result_unit))
                                    } else binding.llAddResult.hideAzView()
                                }
                            } else {
                                // For a test that is not point-of-care, or one opened from a
                                // panel, the result id and text are cleared so nothing stale is
                                // saved.
                                mLabTests?.apply {
                                    testMethodResultId = -1L
                                    testMethodResult = ""
                                }

                                binding.llResultPDF.hideAzView()
                                binding.llAddResult.hideAzView()
                            }
                        } else {
                            // The placeholder method was picked, so any result belonging to the
                            // earlier method is cleared.
                            mLabTests?.apply {
                                testMethodResultId = -1L
                                testMethodResult = ""
                            }

                            binding.llResultPDF.hideAzView()
                            binding.llAddResult.hideAzView()
                        }
                    } else mLabTests?.apply { testMethodId = -1L }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    private fun process() {
        // The title is built as HTML: the CPT code in a colored font span, then the test code,
        // then the name, with each code followed by ". " only when present. For example, CPT
        // "80053", code "CMP" and name "Panel" show "80053. CMP. Panel".
        val cptCode = if (!common.isStringEmpty(mLabTests?.cptCode)) "<font color=\"#F05D73\">${mLabTests?.cptCode}. </font>" else ""
        val testCode = common.getStringValue(mLabTests?.testCode)
        val strTestCode = "$testCode${(if (!common.isStringEmpty(testCode)) ". " else "")}"
        var strTitle = cptCode + strTestCode + common.getStringValue(mLabTests?.testName)
        binding.tvTestTitle.text = common.fromHtml(strTitle)
        binding.tvTestDesc.text = common.getStringValue(mLabTests?.testDesc)

        // Result and method areas start hidden; prefillData shows only what the model calls for.
        binding.llResultPDF.hideAzView()
        binding.llTestMethod.hideAzView()
        binding.llAddResult.hideAzView()
        binding.spResult.hideAzView()
        binding.spResultPdf.hideAzView()

        prefillData()

        // The STAT and fasting toggles appear only when the test's flags allow them.
        binding.rlTestStat.showHideAzView(mLabTests?.is_stat.isStringTrueOr1())
        binding.rlTestFast.showHideAzView(mLabTests?.fastingRequired.isStringTrueOr1())

        // Runs only when not opened from a panel. task1BG runs on the IO dispatcher, and only
        // after it completes does task2UI run on the main thread. Cancelling uiScope in onDestroy
        // stops both.
        if (open_from_panel != 1) {
            uiScope.launch {
                var asyncTask = async(Dispatchers.IO) {
                    //1.BG_thread
                    this@LabRxTestDetailActivity.task1BG()
                }
                asyncTask.await()
                var asyncTaskUI = async(Dispatchers.Main) {
                    // 3.UI_thread
                    this@LabRxTestDetailActivity.task2UI()
                }
            }
        }
        common.hideKeyboardTouchView(binding.nestedScrollView, this)
        // Runs after prefillData, so in the panel case it hides views that prefillData may have
        // just shown.
        uiUpdateBaseOnPanel()
    }

    /*
    * Update UI based on the panel
    * need to hide some ui if user open lab test detail activity from the panel
    * */

    fun uiUpdateBaseOnPanel() {
        AzLog.logD(TAG, "uiUpdateBaseOnPanel")
        // Only hides views and never shows them again, so it relies on the earlier setup having
        // decided visibility first.
        if (open_from_panel == 1) {
            AzLog.logD(TAG, "open_from_panel -- Need to hide ui")
            binding.llSubTest.showHideAzView(false)
            binding.llResultPDF.showHideAzView(false)
            binding.llAddResult.showHideAzView(false)
            binding.tvTestTitle.showHideAzView(false)
            binding.llRgTestOption.showHideAzView(false)
            binding.tvTestDesc.showHideAzView(false)
        }
    }

    /**
     * Writes the model into the views and builds the spinners and dynamic option views. It also
     * clears model fields whose rows are not required, so those values are not returned on save.
     */
    private fun prefillData() {
        binding.edtFast.setText(mLabTests?.fastHours ?: "")
        binding.edtResult.setText(mLabTests?.testMethodResult ?: "")
        // The device code input is capped at device_code_length characters, or 10 when the model
        // gives none.
        binding.edtDeviceCode.setMaxLength((mLabTests?.device_code_length ?: "10").toInt())
        binding.edtDeviceCode.setText(mLabTests?.deviceCode ?: "")

        // This second write wins over the one above, so an empty fastHours shows as "1".
        binding.edtFast.setText(if (common.isStringEmpty(mLabTests?.fastHours)) "1" else mLabTests?.fastHours
                ?: "")
        binding.edtResult.setText(mLabTests?.testMethodResult ?: "")
        // A result value from the server replaces the locally typed result in the field.
        if (common.isStringEmpty(mLabTests?.test_result_value) == false) {
            binding.edtResult.setText(mLabTests?.test_result_value ?: "")
        }
        binding.cbDeviceCode.setChecked(mLabTests?.required_device_code_laborder.isStringTrueOr1())

        binding.edtCollectionDate.setText(mLabTests?.collectionDate ?: "")

        binding.rlTestStat.setSelected(mLabTests?.isTestSTATSelected == true)
        binding.rlTestFast.setSelected(mLabTests?.isTestFastSelected == true)

        // When the device code is not required, its row is hidden and any stored code is cleared
        // in both the model and the field.
        if (mLabTests?.is_required_device_code_laborder.isStringTrueOr1()) {
            binding.llDeviceCode.showAzView()
        } else {
            binding.llDeviceCode.hideAzView()
            mLabTests?.apply { deviceCode = "" }
            binding.edtDeviceCode.setText(mLabTests?.deviceCode ?: "")
        }

        // The same rule applies to the collection date: when it is not required, the stored date
        // is cleared and the row hidden.
        if (mLabTests?.is_required_collection_date_laborder.isStringTrueOr1()) {
            binding.llCollectionDate.showAzView()
        } else {
            binding.llCollectionDate.hideAzView()
            mLabTests?.apply { collectionDate = "" }
            binding.edtCollectionDate.setText(mLabTests?.collectionDate ?: "")
        }

        // The sample type row shows when the type is required or when the test names a
        // sample_type. The spinner is enabled only when the type is required, so a named but
        // optional type is shown read-only.
        if (mLabTests?.is_required_sample_type_laborder.isStringTrueOr1() || common.isStringEmpty(mLabTests?.sample_type) == false) {
            binding.llSampleType.showAzView()
            var list = ArrayList<TestSampleTypeModel>()

            var placeholder = TestSampleTypeModel()
            placeholder.id = ""
            placeholder.value = getString(R.string.select)
            list.add(placeholder)

            // The model's own list takes priority over the activity list; spSampleType's listener
            // repeats this same choice.
            if ((mLabTests?.listTestSampleTypeModel?.size ?: 0) > 0)
                mLabTests?.listTestSampleTypeModel?.let { list.addAll(it) }
            else if (listTestSampleTypeModel.size > 0)
                list.addAll(listTestSampleTypeModel)

            var adapter = ArrayAdapter<TestSampleTypeModel>(this, R.layout.item_spinner_view, list)
            binding.spSampleType.adapter = adapter
            binding.spSampleType.setEnabled(mLabTests?.is_required_sample_type_laborder.isStringTrueOr1())

            // Preselects by the saved sampleTypeId, else by sample_type, which is also the id init
            // gave the fallback entry.
            var valueId: String? = mLabTests?.sampleTypeId ?: ""
            if (!common.isStringEmpty(mLabTests?.sampleTypeId))
                valueId = mLabTests?.sampleTypeId
            else if (!common.isStringEmpty(mLabTests?.sample_type)) {
                valueId = mLabTests?.sample_type
            }

            // Index 0 is the placeholder, so a match there is ignored and the model is left as is.
            var selectionIdx = list.indexOf(TestSampleTypeModel().apply { id = valueId ?: "" })
            if (selectionIdx > 0) {
                mLabTests?.sampleTypeId = valueId ?: ""
                binding.spSampleType.setSelection(selectionIdx)
            }
        } else {
            binding.llSampleType.hideAzView()
            mLabTests?.apply { sampleTypeId = "" }
        }

        // The collection type row follows the same show and enable rules as the sample type.
        if (mLabTests?.is_required_sample_collection_type_laborder.isStringTrueOr1() || common.isStringEmpty(mLabTests?.sample_collection_type) == false) {
            binding.llSampleCollectionType.showAzView()
            var list = ArrayList<String>()

            if ((mLabTests?.listTestSampleCollectionTypeModel?.size ?: 0) > 0)
                mLabTests?.listTestSampleCollectionTypeModel?.let { list.addAll(it) }
            else if (listTestSampleCollectionTypeModel.size > 0)
                list.addAll(listTestSampleCollectionTypeModel)

            var adapter = ArrayAdapter<String>(this, R.layout.item_spinner_view, list)
            binding.spSampleCollectionType.adapter = adapter
            binding.spSampleCollectionType.setEnabled(mLabTests?.is_required_sample_collection_type_laborder.isStringTrueOr1())

            var valueId: String? = mLabTests?.sampleCollectionTypeId ?: ""
            if (!common.isStringEmpty(mLabTests?.sampleCollectionTypeId))
                valueId = mLabTests?.sampleCollectionTypeId
            else if (!common.isStringEmpty(mLabTests?.sample_collection_type)) {
                valueId = mLabTests?.sample_collection_type
            }

            // There is no placeholder, so any index from 0 counts. An unmatched value clears
            // sampleCollectionTypeId.
            var selectionIdx = list.indexOf(valueId ?: "")
            if (selectionIdx > -1) {
                mLabTests?.sampleCollectionTypeId = valueId ?: ""
                binding.spSampleCollectionType.setSelection(selectionIdx)
            } else mLabTests?.sampleCollectionTypeId = ""
        } else {
            binding.llSampleCollectionType.hideAzView()
            mLabTests?.apply { sampleCollectionTypeId = "" }
        }

        //---------safe option dynamic UI start----
        var listColTypeView = ArrayList<LabTestCollectionType>()
        // Builds one radio button per collection type, tagged with its model object so the change
        // listener can find and update that object.
        var collectionTypeSize = mLabTests?.listLabTestCollectionType?.size ?: 0
        if (collectionTypeSize > 0) {
            listColTypeView.addAll(mLabTests?.listLabTestCollectionType!!)
            binding.llRgTestCollection.showAzView()
            binding.rgTestCollection.removeAllViews()
            for (aVal in listColTypeView) {
                if (binding.rgTestOption.getVisibility() != View.VISIBLE) binding.rgTestOption.showAzView()
                val rbButton = RadioButton(this)
                rbButton.setText(aVal.label)
                rbButton.setTag(aVal)
                rbButton.setGravity(Gravity.CENTER_VERTICAL)
                rbButton.setTextColor(common.getColor(this, R.color.text_color))
                binding.rgTestCollection.addView(rbButton)
                // The tag's index in the model's list locates the entry whose isSelected tracks
                // this button.
                rbButton.setOnCheckedChangeListener { compoundButton, isChecked ->
                    if (mLabTests?.listLabTestCollectionType?.contains(rbButton.getTag() ?: "") == true
                            && (mLabTests?.listLabTestCollectionType?.indexOf(rbButton.getTag() ?: "") ?: -1) > -1) {
                        mLabTests?.listLabTestCollectionType?.get(mLabTests?.listLabTestCollectionType?.indexOf(rbButton.getTag()
                                ?: "") ?: 0)?.apply { this.isSelected = isChecked }
                    }
                }
                // Checked after the listener is attached, so the initial state is also written
                // back to the model.
                rbButton.setChecked(aVal.isSelected)
            }
        } else binding.llRgTestCollection.hideAzView()

        // Field options of type "checkbox" become radio buttons in rgTestOption, with an extra
        // text input when isCustom is set. All other types become a label plus a text input in
        // llTestOption. Each view is tagged with its option so the watchers write back to that
        // option.
        var listTestOptions = ArrayList<LabTestFieldOptions>()
        if ((mLabTests?.listLabTestFieldOptions?.size ?: 0) > 0) {
            listTestOptions.addAll(mLabTests?.listLabTestFieldOptions!!)
            binding.llRgTestOption.showAzView()
            binding.rgTestOption.removeAllViews()
            binding.llTestOption.removeAllViews()
            for (aVal in listTestOptions) {
                if (common.getStringValue(aVal.fieldType).equals("checkbox", true)) {
                    if (binding.rgTestOption.getVisibility() != View.VISIBLE) binding.rgTestOption.showAzView()
                    val rbButton = RadioButton(this)
                    rbButton.setText(aVal.fieldLabel)
                    rbButton.setTag(aVal)
                    rbButton.setTextColor(common.getColor(this, R.color.text_color))
                    rbButton.setGravity(Gravity.CENTER_VERTICAL)
                    var params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    params.setMargins(0, resources.getDimension(R.dimen.dim_8).toInt(), 0, 0)
                    rbButton.setLayoutParams(params)
                    binding.rgTestOption.addView(rbButton)

                    // The custom input sits right after its button, shifted right by dim_28 and
                    // pulled up by dim_m10. Typed text is stored, trimmed, in that option's
                    // optionText.
                    if (aVal.isCustom.isStringTrueOr1()) {
                        var editText = EditText(ContextThemeWrapper(this, R.style.style_lab_rx_form_input))
                        editText.setHint("")
                        editText.setTag(aVal)
                        editText.setTextColor(common.getColor(this, R.color.text_color))
                        editText.setHintTextColor(common.getColor(this, R.color.color_dark_gray))
                        editText.setSingleLine(true)
                        var editTextParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        editTextParams.setMargins(resources.getDimension(R.dimen.dim_28).toInt(), resources.getDimension(R.dimen.dim_m10).toInt(), 0, 0)
                        editText.setLayoutParams(editTextParams)
                        binding.rgTestOption.addView(editText)
                        editText.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                            }

                            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                            }

                            override fun afterTextChanged(p0: Editable?) {
                                if (mLabTests?.listLabTestFieldOptions?.contains(editText.getTag() ?: "") == true
                                        && (mLabTests?.listLabTestFieldOptions?.indexOf(editText.getTag()
                                                ?: "") ?: -1) > -1) {
                                    mLabTests?.listLabTestFieldOptions?.get(mLabTests?.listLabTestFieldOptions?.indexOf(editText.getTag()
                                            ?: "") ?: 0)?.apply { optionText = p0.toString().trim() }
                                }
                            }


                        })
                        // Set after the watcher is attached, so the saved text is immediately
                        // trimmed back into optionText.
                        editText.setText(aVal.optionText)
                    }
                    rbButton.setOnCheckedChangeListener { compoundButton, isChecked ->
                        if (mLabTests?.listLabTestFieldOptions?.contains(rbButton.getTag() ?: "") == true
                                && (mLabTests?.listLabTestFieldOptions?.indexOf(rbButton.getTag() ?: "")
                                        ?: 0) > -1) {
                            mLabTests?.listLabTestFieldOptions?.get(mLabTests?.listLabTestFieldOptions?.indexOf(rbButton.getTag()
                                    ?: "") ?: 0)
                                    ?.apply { this.isChecked = isChecked }
                        }
                    }
                    rbButton.setChecked(aVal.isChecked)
                } else {
                    // Any non-checkbox option hides rgTestOption, but a later checkbox option in
                    // the loop shows it again.
                    binding.rgTestOption.hideAzView()

                    val text = TextView(this)
                    text.setText(aVal.fieldLabel)
                    text.setTag(aVal)
                    text.setTextColor(common.getColor(this, R.color.text_color))
                    binding.llTestOption.addView(text)

                    var editText = EditText(ContextThemeWrapper(this, R.style.style_lab_rx_form_input))
                    editText.setHint("")
                    editText.setTag(aVal)
                    editText.setTextColor(common.getColor(this, R.color.text_color))
                    editText.setHintTextColor(common.getColor(this, R.color.color_dark_gray))
                    editText.setSingleLine(true)
                    var editTextParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    editText.setLayoutParams(editTextParams)
                    editText.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                        }

                        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                        }

                        override fun afterTextChanged(p0: Editable?) {
                            if (mLabTests?.listLabTestFieldOptions?.contains(editText.getTag() ?: "") == true
                                    && (mLabTests?.listLabTestFieldOptions?.indexOf(editText.getTag()
                                            ?: "") ?: -1) > -1) {
                                mLabTests?.listLabTestFieldOptions?.get(mLabTests?.listLabTestFieldOptions?.indexOf(editText.getTag()
                                        ?: "") ?: 0)?.apply { optionText = p0.toString().trim() }
                            }
                        }


                    })
                    editText.setText(aVal.optionText)
                    binding.llTestOption.addView(editText)
                }
            }
        } else binding.llRgTestOption.hideAzView()
        //---------safe option dynamic UI end----

        if ((mLabTests?.listLabTestMethods?.size ?: 0) <= 1 && (mLabTests?.listLabTestMethods?.getOrNull(0)?.method_id
                        ?: 0L) <= 0L) {
            binding.llTestMethod.hideAzView()

            // A single point-of-care "list" method with options gets the result spinner directly,
            // without a method choice.
            if ((mLabTests?.listLabTestMethods?.size ?: 0) > 0 && mLabTests?.point_of_care_lab_test.isStringTrueOr1()
                    && mLabTests?.listLabTestMethods?.get(0)?.result_type == "list"
                    && (mLabTests?.listLabTestMethods?.get(0)?.listTestMethodResultOptions?.size
                            ?: 0) > 0) {
                binding.llAddResult.hideAzView()
                mLabTests?.apply { testMethodResult = "" }
                var listOptions = ArrayList<TestMethodResultOptions>()

                var option = TestMethodResultOptions()
                option.id = -1L
                option.result_value = getString(R.string.select)
                listOptions.add(option)

                // The same Gender and Age filtering as in spTestMethod's listener; the two copies
                // must stay in step for a test to offer the same options either way.
                var list = if (mLabTests?.listLabTestMethods?.get(0)?.listTestMethodResultOptions?.get(0)?.rule.equals("Gender", true) || mLabTests?.listLabTestMethods?.get(0)?.listTestMethodResultOptions?.get(0)?.rule.equals("Age", true)) {
                    mLabTests?.listLabTestMethods?.get(0)?.listTestMethodResultOptions?.filter {
                        return@filter if (mLabTests?.listLabTestMethods?.get(0)?.listTestMethodResultOptions?.get(0)?.rule.equals("Gender", true) || it.rule.equals("Gender", true))
                            it.rule_value == if (patientGender == GENDER.MALE) "0" else "1"
                        else if (it.rule_condition == "between" && it.rule_value?.contains(",") == true && patientAge > 0) {
                            val list = it.rule_value?.split(",") ?: "".split(",")
                            var fromAge = common.getNumber(list[0])
                            var toAge = common.getNumber(list[1])

                            if (toAge < fromAge) {
                                var temp = fromAge
                                fromAge = toAge
                                toAge = temp
                            }
                            return@filter (patientAge in fromAge..toAge)
                        } else if (patientAge > 0) {
                            val num: Long = common.getNumber(it.rule_value ?: "0")
                            if (it.rule_condition == "<") {
                                return@filter patientAge < num
                            } else if (it.rule_condition == "<=") {
                                return@filter patientAge <= num
                            } else if (it.rule_condition == ">") {
                                return@filter patientAge > num
                            } else if (it.rule_condition == ">=") {
                                return@filter patientAge >= num
                            } else return@filter (it.result_value?.length ?: 0) > 0
                        } else (it.result_value?.length ?: 0) > 0
                    }
                } else mLabTests?.listLabTestMethods?.get(0)?.listTestMethodResultOptions
                if ((list?.size ?: 0) > 0)
                    listOptions.addAll(list ?: ArrayList())

                var sizeTestMethodResultOptions = listOptions.size
                binding.llResultPDF.showHideAzView(sizeTestMethodResultOptions > 1)
                binding.spResult.showHideAzView(sizeTestMethodResultOptions > 1)
                var adapter = ArrayAdapter<TestMethodResultOptions>(this, R.layout.item_spinner_view, listOptions)
                binding.spResult.adapter = adapter
                binding.spResult.setTag(R.string.tag_labrx_method_result, listOptions)

                // Restores the saved option by id; index 0 is the placeholder and is skipped.
                var valueId = mLabTests?.testMethodResultId ?: -1L
                var selectionIdx = listOptions.indexOf(TestMethodResultOptions().apply { id = valueId })
                if (selectionIdx > 0) {
                    mLabTests?.testMethodResultId = valueId
                    binding.spResult.setSelection(selectionIdx)
                }
                /*
                * valueId was not found, so select the option matching
                * the result value from the server
                * */
                else if (!common.isStringEmpty(mLabTests?.test_result_value)) {
                    val option = listOptions.find { it.result_value == mLabTests?.test_result_value }
                    if (option != null) {
                        selectionIdx = listOptions.indexOf(option)
                        if (selectionIdx > -1) {
                            mLabTests?.testMethodResultId = option?.id ?: -1L
                            binding.spResult.setSelection(selectionIdx)
                        }
                    }
                }
            } else if ((mLabTests?.listLabTestMethods?.size ?: 0) > 0 && mLabTests?.point_of_care_lab_test.isStringTrueOr1()) {
                mLabTests?.apply { testMethodResultId = -1L }
                binding.llResultPDF.hideAzView()
                binding.llAddResult.showHideAzView(mLabTests?.listLabTestMethods?.get(0)?.result_type == "input")
                if (mLabTests?.listLabTestMethods?.get(0)?.result_type == "input") {
                    binding.tvResultUnit.text = mLabTests?.listLabTestMethods?.get(0)?.result_unit
                            ?: ""
                    binding.tvResultUnit.showHideAzView(!common.isStringEmpty(mLabTests?.listLabTestMethods?.get(0)?.result_unit))
                }
            } else {
                // Otherwise no result is captured here, so both result fields are cleared.
                mLabTests?.apply {
                    testMethodResultId = -1L
                    testMethodResult = ""
                }
                binding.llResultPDF.hideAzView()
                binding.llAddResult.hideAzView()
            }
        } else {
            // When there are several methods, or one with a real id, the method spinner is shown,
            // headed by a placeholder with method_id -1.
            binding.llTestMethod.showAzView()
            binding.llResultPDF.hideAzView()
            binding.llAddResult.hideAzView()
            var list = ArrayList<LabTestMethods>()

            var placeholder = LabTestMethods()
            placeholder.method_id = -1L
            placeholder.method_name = getString(R.string.select)
            list.add(placeholder)

            mLabTests?.listLabTestMethods?.let { list.addAll(it) }

            var adapter = ArrayAdapter<LabTestMethods>(this, R.layout.item_spinner_view, list)
            binding.spTestMethod.adapter = adapter
            // Stored as the tag so spTestMethod's listener reads positions against this same list.
            binding.spTestMethod.setTag(R.string.tag_labrx_list_methods, list)

            // Preselects by testMethodId; a match at index 0 would be the placeholder and is
            // ignored.
            var valueId = mLabTests?.testMethodId ?: -1L
            var selectionIdx = list.indexOf(LabTestMethods().apply { method_id = valueId })
            if (selectionIdx > 0) {
                mLabTests?.testMethodId = valueId
                binding.spTestMethod.setSelection(selectionIdx)
            } else {
                /*
                * in case valueId was not found, fall back to lab_test_method
                 */
                if (!common.isStringEmpty(mLabTests?.lab_test_method) && common.getNumber(mLabTests?.lab_test_method
                                ?: "-1", -1L) > -1) {
                    // Falls back to lab_test_method when common.getNumber, defaulting to -1, reads
                    // it as zero or more.
                    valueId = mLabTests?.lab_test_method?.toLong() ?: -1L
                    selectionIdx = list.indexOf(LabTestMethods().apply { method_id = valueId })
                    if (selectionIdx > 0) {
                        mLabTests?.testMethodId = valueId
                        binding.spTestMethod.setSelection(selectionIdx)
                    }
                }
            }
        }
    }

    /**
     * Shows the sub-test list only when the model has sub-tests. The adapter gets the model's own
     * list, the point-of-care flag (defaulting to "0") and the patient's gender and age.
     */
    internal fun setupSubTest() {
        binding.llSubTest.showHideAzView(false)
        if ((mLabTests?.listLabSubTest?.size ?: 0) > 0) {
            binding.llSubTest.showHideAzView(true)
            var adapter = LabRxSubTestAdapter(this, mLabTests?.listLabSubTest!!, mLabTests?.point_of_care_lab_test
                    ?: "0")
            adapter?.setPatientGenderAge(patientGender, patientAge)

            var layoutManager = LinearLayoutManager(this)
            layoutManager.orientation = RecyclerView.VERTICAL
            binding.rvSubTest.layoutManager = layoutManager
            binding.rvSubTest.adapter = adapter
        }
    }

    fun checkValidation() {
        // Copies the free-text fields and the device code checkbox into the model first, so the
        // returned data matches the screen even where no listener fired.
        mLabTests?.apply { fastHours = binding.edtFast.getText().toString().trim() }
        mLabTests?.apply { testMethodResult = binding.edtResult.getText().toString().trim() }
        mLabTests?.apply { deviceCode = binding.edtDeviceCode.getText().toString().trim() }
        mLabTests?.apply { required_device_code_laborder = if (binding.cbDeviceCode.isChecked) "1" else "0" }

        mLabTests?.apply {
            // A device code must be entered only when one is required and the required-device-code
            // box is unchecked. It then has to pass isValidationMinMaxNumber, with
            // device_code_length given as both the minimum and the maximum.
            if (this.is_required_device_code_laborder.isStringTrueOr1() && (common.isStringEmpty(this.required_device_code_laborder) || this.required_device_code_laborder == "0")) {
                if (common.isStringEmpty(this.deviceCode) || common.isValidationMinMaxNumber(this.deviceCode, this.device_code_length?.toInt()
                                ?: 0, this.device_code_length?.toInt() ?: 0) == false) {
                    // The message shows device_code_length, or 3 when it is null.
                    AppMethods.toastTablet(this@LabRxTestDetailActivity, getString(R.string.device_code_limit, this.device_code_length?.toInt()
                            ?: 3))
                    binding.edtDeviceCode.requestFocus()
                    return
                }
            }

            // With the fasting toggle on, a value below 1, for example "0", blocks saving.
            if (this.isTestFastSelected && common.getNumber(this.fastHours) < 1) {
                AppMethods.toastTablet(this@LabRxTestDetailActivity, getString(R.string.msg_test_fasting_hours))
                binding.edtFast.requestFocus()
                return
            }

            // Reached only when both checks pass.
            saveData()
        }
    }

    /**
     * The whole model goes back under KEY_LABTESTS_MODEL with RESULT_OK, and then the screen
     * closes.
     */
    private fun saveData() {
        var intent = Intent()
        intent.putExtra(KEY_LABTESTS_MODEL, mLabTests)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onDestroy() {
        // Cancelled before super, so pending task1BG or task2UI work does not run against a
        // destroyed activity.
        uiScope.cancel()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow hides the keyboard and goes back without calling setResult, so the
            // caller receives no edited model.
            android.R.id.home -> {
                common.hideKeyboard(this);onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
