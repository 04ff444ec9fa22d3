/*
 * Drives a lab test picker inside CreateLabRxSearchActivity. It observes lab search results from
 * LabRxTestViewModel, caches the parsed answer in the LabRxTestUtils singleton, and shows its
 * panels and category tests in two expandable lists with a text filter and an autocomplete search.
 * A response flows through onResponse and setExpandableListData to manageResponseData on an IO
 * thread, which restores selections saved on labRxDetailPage. setExpandableAdapter and
 * selectPanelsLabSettings then run on the main thread. Tapping a test or selecting a panel opens
 * LabRxTestDetailActivity. submitLabRxTest reads the same cached objects the adapters edited,
 * builds JSON and a summary for labRxDetailPage, and stores the outcome that
 * checkValidationLabTest returns.
 */
package com.pririnia.main.labrx

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ExpandableListAdapter
import android.widget.TextView
import com.pririnia.R
import com.pririnia.databinding.LabRxTestFragmentBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.isStringTrueOr1
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.labrx.adapter.LabRxPanelExpLVAdapter
import com.pririnia.main.labrx.adapter.LabRxPanelTestExpLVAdapter
import com.pririnia.main.labrx.adapter.LabRxTestAutoCompleteAdapter
import com.pririnia.main.patientform.PatientsInfoModel
import com.pririnia.main.securerx.model.PharmacyDataClass
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitUtil
import com.pririnia.network.livedata.ApiError
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.CustomTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * A plain controller, not a view owner: it receives the host activity and an already inflated
 * binding, and implements View.OnClickListener only so setListener can attach it to the submit
 * button. Construction runs the init block at the bottom, which registers the observer with an
 * unchecked cast to CreateLabRxSearchActivity. Any other activity type therefore throws from the
 * constructor.
 */
class LabRxCategoryFragment(
    private val activity: Activity,
    private val binding: LabRxTestFragmentBinding,
    labRxTestViewModel: LabRxTestViewModel
) : View.OnClickListener {

    /**
     * Together with childPositionOpen and isPanelOpen, this records which row last opened
     * LabRxTestDetailActivity. onUpdateTest sets all three for a test row. onSelectPanel sets the
     * group position and isPanelOpen for a panel and leaves childPositionOpen at its previous
     * value. They are public, and this class only writes them.
     */
    var groupPositionOpen = 0
    var childPositionOpen = 0
    var isPanelOpen = false
    private var common = Common.getSelf()
    private var labRxTestUtils: LabRxTestUtils? = null
    private val TAG = "LabRxCategoryFragment"
    /**
     * Request parameters for the search call. callLabRxSearchTest replaces this map on every call
     * rather than adding to the previous one, so no keys carry over between searches.
     */
    private var map: MutableMap<String?, Any?>? = null
    /**
     * Set by clearData and reset at the start of submitLabRxTest. While true,
     * checkForLabRxTestSearchApiCall fires a fresh empty-text search before rebinding from the
     * cache.
     */
    private var isDataClear = false
    private var isTestSelected = false
    /**
     * Starts true, so checkValidationLabTest reports success until submitLabRxTest has run and
     * stored a real result through setTestValidFill.
     */
    private var isTestValidFill = true
    private var isValidDeviceCode = true
    private var isValidPointOfCare = true
    /**
     * On a device code failure, submitLabRxTest overwrites this with the failing item's
     * device_code_length. It falls back to 3 when that length is null.
     */
    private var limitDeviceCode = 3
    /**
     * These two fields name the item shown in the device code toast. A later failure overwrites an
     * earlier one, so the toast names the last failing panel or test that was found.
     */
    private var sDeviceCodeValidationTestName = ""
    private var sDeviceCodeValidationPanel = false
    private var mLabRxTestAutoCompleteAdapter: LabRxTestAutoCompleteAdapter? = null
    private var mLabRxPanelExpLVAdapter: LabRxPanelExpLVAdapter? = null
    private var adapterLabRxTest: LabRxPanelTestExpLVAdapter? = null
    private var acSearchTestWatcher: TextWatcher? = null
    /**
     * A working copy of the response's categories, refilled by manageResponseData on every load.
     * It holds references to the cached model objects, not copies, so restoring saved values here
     * edits the cached answer itself.
     */
    private var labRxCategoryTestList: ArrayList<LabRxCategoryTest> =
        ArrayList<LabRxCategoryTest>()
    var shownLabRxCategoryTestList: ArrayList<LabRxCategoryTest> =
        ArrayList<LabRxCategoryTest>()
    /**
     * Panels from the response, held as the same objects as the cached listLabPanels. When the
     * panel adapter or selectPanelsLabSettings sets isPanelSelected on them, submitLabRxTest sees
     * the change when it filters the cached panels.
     */
    var labRxPanelTestList: ArrayList<LabPanels> =
        ArrayList<LabPanels>()
    /**
     * Panel ids to preselect. selectPanelsLabSettings appends the panel_id of every shown test
     * that has one, and nothing in this class clears the list, so ids gather across reloads and
     * earlier ones stay selected.
     */
    var labSettingsPanelIds: ArrayList<String> =
        ArrayList<String>()
    /**
     * All tests of all categories concatenated in category order for the autocomplete adapter. It
     * is rebuilt on each load with no step that removes repeats.
     */
    private var allUniqueLabTests: ArrayList<LabTests> =
        ArrayList<LabTests>()
    var mLabRxTestViewModel: LabRxTestViewModel = labRxTestViewModel
    /**
     * Numeric ids of the category and the test last tapped in the test list. common.getNumber
     * parses them, and a missing id is parsed as "0".
     */
    var categoryId: Long = 0
    var categoryTestId: Long = 0
    /**
     * The page that receives the restored and submitted selections. It may be null, and every use
     * in this class goes through a null-safe call, so a missing page only skips restoring and
     * reporting.
     */
    var labRxDetailPage: LabRxDetailPage? = null
    /**
     * The summary view that setResultTextView supplies. While it is null, submitLabRxTest neither
     * shows the summary nor resets the STAT, medication and result data on the page.
     */
    private var tvSelectedCategoryTests: CustomTextView? = null
    /**
     * Patient gender and age travel into every LabRxTestDetailActivity intent that this class
     * starts, for tests and for panels.
     */
    private var patientGender = 0
    private var patientAge = 0
    private var patientDependentData: PatientsInfoModel? = null
    /**
     * The selected lab. callLabRxSearchTest does nothing while this is null, and business_id is
     * sent as selected_lab_id.
     */
    var pharmacySelectedData: PharmacyDataClass? = null
    /**
     * Gates the one-time restore of saved tests in manageResponseData. It turns false only after a
     * load in which labRxDetailPage had saved results, so later reloads keep what the user changed
     * in the lists.
     */
    private var isAutoFill = true

    /**
     * Gates the one-time restore of saved panels in selectPanelsLabSettings. Preselection from
     * labSettingsPanelIds does not use this flag and is applied on every load.
     */
    var isAutoSelectedPanel = true
    /**
     * Called first from the init block. It fetches the singletons, hides the submit button, the
     * empty message, both list groups and the autocomplete field, and sets the empty-state text.
     * It then registers the result observer. acSearchTest is hidden here and is not shown again
     * anywhere in this class.
     */
    fun init() {
        common = Common.getSelf()
        labRxTestUtils = LabRxTestUtils.getSelf()
        hideAzView(binding.btnSubmitLabRxTest)
        hideAzView(binding.tvNoData)
        hideAzView(binding.groupPanel)
        hideAzView(binding.groupTest)
        hideAzView(binding.acSearchTest)
        binding.tvNoData.text = activity.getString(R.string.lbl_no_found_lab_rx_test)
        initDataObserve()
    }

    /**
     * Routes each API state from the view model. Loading shows the progress bar. Success hides it
     * and hands the tag and payload to onResponse. Error hides it and reports the error. Any
     * exception thrown while handling a state is logged instead of escaping the observer.
     */
    fun initDataObserve() {
        mLabRxTestViewModel.azApiResult.observe(activity as CreateLabRxSearchActivity) { azApiResult ->
            try {
                when (azApiResult) {
                    is AzApiResult.Success -> {
                        hideShowProgressBar(false)
                        onResponse(azApiResult.reqTag, azApiResult.data)
                    }

                    is AzApiResult.Error -> {
                        hideShowProgressBar(false)
                        // A ResponseError is tested before the general Exception case. It gets the
                        // API-specific error handling with its status code and switches the screen
                        // to the no-record state. Any other Exception only shows a generic toast
                        // and leaves the current lists on screen.
                        if (azApiResult.error is ResponseError) {
                            ApiError.onResponseError(
                                activity,
                                azApiResult.reqTag,
                                azApiResult.error as ResponseError,
                                azApiResult.statusCode
                            )
                            setViewNoRecord()
                        } else if (azApiResult.error is Exception) {
                            AppMethods.toastTablet(
                                activity,
                                activity.getString(R.string.msg_something_wrong_try_again)
                            )
                        }
                    }

                    is AzApiResult.Loading -> hideShowProgressBar(true)
                }
            } catch (e: Exception) {
                common.showErrorLog(e)
            }
        }
    }

    /**
     * Only forwards to the activity when the host is CreateLabRxSearchActivity. With the default
     * argument it hides the bar.
     */
    fun hideShowProgressBar(isShow: Boolean = false) {
        if (activity is CreateLabRxSearchActivity) {
            (activity as CreateLabRxSearchActivity).showProgressBar(isShow)
        }
    }

    /**
     * Accepts only the lab search tag with a non-null payload; any other tag, or a null payload,
     * shows the generic error toast. The payload's string form is parsed into
     * LabRxCategoryTestListClass. A parse that yields null shows the toast. A parsed object whose
     * data is null is dropped silently: nothing is cached and the lists are not refreshed.
     */
    fun onResponse(reqTag: String?, response: Any?) {
        try {
            if (reqTag == Constants.REQUEST_QUEUE_TAG.LAB_RX_SEARCH_TEST_LIST && response != null) {
                val labRxCategoryTestListClass =
                    common.converToPojo(
                        response.toString(),
                        LabRxCategoryTestListClass::class.java
                    )
                if (labRxCategoryTestListClass != null) {
                    if (labRxCategoryTestListClass.data != null) {
                        // The answer is cached on the singleton before the lists are built.
                        // manageResponseData, submitLabRxTest and checkForLabRxTestSearchApiCall
                        // all read it from there rather than from a field of this class.
                        labRxTestUtils?.labRxCategoryTestListClassAnswer = labRxCategoryTestListClass
                        setExpandableListData()
                    }
                } else {
                    AppMethods.toastTablet(
                        activity,
                        activity.getString(R.string.msg_something_wrong_try_again)
                    )
                }
            } else {
                AppMethods.toastTablet(
                    activity,
                    activity.getString(R.string.msg_something_wrong_try_again)
                )
                return
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    fun notifySelectedTestOfPanels(isSelected: Boolean, labRxPanel: LabPanels?) {
    }

    /**
     * Wires the submit button to onClick and the plain search box to both adapters. Each adapter
     * is null-checked because text can arrive before the first response has created them.
     */
    private fun setListener() {
        binding.btnSubmitLabRxTest.setOnClickListener(this)
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable) {
                // The panel list and the test list are filtered with the same trimmed text, so one
                // query narrows both sections at once.
                if (mLabRxPanelExpLVAdapter != null) {
                    mLabRxPanelExpLVAdapter!!.filterPanels(
                        editable.toString().trim())
                }
                if (adapterLabRxTest != null) {
                    adapterLabRxTest?.filterCategoryTests(editable.toString().trim())
                    // The length check uses the untrimmed text. Input made only of spaces
                    // therefore filters with an empty string but still expands every test group.
                    if (editable.toString().length > 0) {
                        expandSearchTest()
                    }
                }
            }
        })
    }

    /**
     * Expands every group of the test list so filtered matches are visible without extra taps. An
     * exception thrown while expanding is logged and ends the loop early.
     */
    private fun expandSearchTest() {
        if (adapterLabRxTest != null) {
            try {
                val groupCount = adapterLabRxTest?.groupCount
                for (i in 0 until groupCount!!) {
                    binding.cExpListLabRxTest.expandGroup(i)
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
        }
    }

    /**
     * Lets a touch on the scroll container dismiss the keyboard. The step is skipped when the
     * binding has no nestedScrollView.
     */
    private fun process() {
        binding.nestedScrollView?.let {
            common.hideKeyboardTouchView(it, activity)
        }
    }

    /**
     * Rebuilds both lists from the cached answer. Both lists are reset to top-level group 0 with
     * accordion mode off, so several groups can stay open. The list data is then prepared on an IO
     * thread and bound to new adapters on the main thread. When nothing is cached, only the
     * empty-state message is shown.
     */
    private fun setExpandableListData() {
        if (labRxTestUtils != null && labRxTestUtils!!.labRxCategoryTestListClassAnswer != null) {
            binding.cExpListLabRxPanel.setFirstLevelGroupPos(0)
            binding.cExpListLabRxTest.setFirstLevelGroupPos(0)
            binding.cExpListLabRxPanel.setAccordian(false)
            binding.cExpListLabRxTest.setAccordian(false)

            // prepare the data in background, then bind the adapters on the main thread
            CoroutineScope(Dispatchers.Main).launch {
                // setExpandableAdapter reads the lists that manageResponseData fills, so the await
                // must finish before binding. Without it the adapters could bind empty or
                // half-built lists.
                val deferred: Deferred<Unit> = async(Dispatchers.IO) {
                    manageResponseData()
                }
                deferred.await()
                async(Dispatchers.Main) {
                    setExpandableAdapter()
                }
            }
        } else {
            showAzView(binding.tvNoData)
        }
    }

    /**
     * Refills the working lists from the cached answer and, on the first suitable load, copies
     * saved values onto matching tests. It then attaches sample types and builds the flat
     * autocomplete list. Both copies use !!, so if listLabPanels is null the catch at the end is
     * reached after the categories were copied. The rest is then skipped and
     * shownLabRxCategoryTestList stays empty.
     */
    internal fun manageResponseData() {
        try {
            labRxCategoryTestList.clear()
            labRxPanelTestList.clear()
            shownLabRxCategoryTestList.clear()
            allUniqueLabTests.clear()
            // The saved panel selections on the page are reset to an empty array at every load.
            // submitLabRxTest writes them again from the panels that are currently selected.
            if (labRxDetailPage != null) labRxDetailPage!!.setFillPanelTestSetting(JSONArray())

            labRxCategoryTestList.addAll(labRxTestUtils?.labRxCategoryTestListClassAnswer?.data!!)

            labRxPanelTestList.addAll(labRxTestUtils?.labRxCategoryTestListClassAnswer?.listLabPanels!!)


            // auto fill old saved data
            if (isAutoFill) {
                // The restore needs saved results on the page, at least one category and at least
                // one saved test entry. If any of these is missing, nothing is restored and the
                // shown list is filled only by the final fallback step.
                if ((labRxDetailPage?.fillTestResult?.length() ?: 0) > 0) {
                    if (labRxCategoryTestList.size > 0) {
                        if ((labRxDetailPage?.selectedTests?.size ?: 0) > 0) {
                            for (category in labRxCategoryTestList) {
                                if ((category.listLabTests?.size ?: 0) > 0) {
                                    for (model in category.listLabTests!!) {
                                        // A probe carrying only test_id is searched for with
                                        // indexOf. The match therefore depends on what
                                        // LabRxSelectedTests.equals compares, and only the first
                                        // matching saved entry is used, or -1 when none matches.
                                        val testProbe = LabRxSelectedTests()
                                        testProbe.test_id = model.id
                                        val foundmatchindex =
                                            labRxDetailPage?.selectedTests?.indexOf(testProbe)
                                                ?: -1
                                        if (foundmatchindex > -1 && (labRxDetailPage?.selectedTests?.size
                                                ?: -1) >= foundmatchindex
                                        ) {
                                            val savedTest =
                                                labRxDetailPage?.selectedTests?.get(foundmatchindex)

                                            // A saved entry applies only when its cat_id equals
                                            // this category's id. If the ids differ, the mismatch
                                            // is logged and the test keeps its values from the
                                            // response.
                                            if (category.labCategory?.id != null && category.labCategory?.id == savedTest?.cat_id) {
                                                model.isTestSelected =
                                                    model.id?.equals(
                                                        savedTest?.test_id,
                                                        ignoreCase = true
                                                    ) ?: false
                                                if (model.id?.equals(
                                                        savedTest?.test_id,
                                                        ignoreCase = true
                                                    ) == true
                                                ) {
                                                    // STAT and fasting are restored only from the exact,
                                                    // case-sensitive text "true". A saved "1" or "TRUE"
                                                    // leaves the flag false, unlike the panel restore,
                                                    // which uses isStringTrueOr1.
                                                    model.isTestFastSelected =
                                                        savedTest?.fasting_required?.equals(
                                                            "true",
                                                            ignoreCase = false
                                                        ) ?: false
                                                    model.isTestSTATSelected =
                                                        savedTest?.stat?.equals(
                                                            "true",
                                                            ignoreCase = false
                                                        ) ?: false
                                                    model.deviceCode =
                                                        common.getStringValue(savedTest?.device_code)
                                                    model.sample_type =
                                                        common.getStringValue(savedTest?.sample_type)
                                                    model.sample_collection_type =
                                                        common.getStringValue(savedTest?.sample_collection_type)
                                                    model.test_result_id =
                                                        common.getStringValue(savedTest?.test_result_id)
                                                    model.test_result_value =
                                                        common.getStringValue(savedTest?.test_result_value)
                                                    model.lab_test_method =
                                                        common.getStringValue(savedTest?.lab_test_method)
                                                    // The required device code is overwritten only when
                                                    // the saved value is non-empty. Otherwise the value
                                                    // from the response is kept.
                                                    if ((savedTest?.required_device_code_laborder?.length ?: 0) > 0) model.required_device_code_laborder =
                                                        common.getStringValue(savedTest?.required_device_code_laborder)

                                                    //region sub test
                                                    if ((model.listLabSubTest?.size ?: 0) > 0 && (savedTest?.listLabSubTest?.size
                                                            ?: 0) > 0 && savedTest != null
                                                    ) {
                                                        // Each saved sub test is matched to the model's sub
                                                        // test by equal sub_test_id, and its result value
                                                        // and method id are copied over. Saved sub tests
                                                        // with no match in the model are ignored.
                                                        for (savedSubTest in savedTest.listLabSubTest!!) {
                                                            var matchingSubTest: LabSubTest? = null
                                                            if (model.listLabSubTest != null) {
                                                                for (subtest in model.listLabSubTest!!) {
                                                                    if (subtest.sub_test_id == savedSubTest.sub_test_id) {
                                                                        matchingSubTest = subtest
                                                                        break
                                                                    }
                                                                }
                                                            }
                                                            if (matchingSubTest != null) {
                                                                matchingSubTest.sub_test_result_value =
                                                                    savedSubTest.sub_test_result_value
                                                                matchingSubTest.sub_test_method_id =
                                                                    savedSubTest.sub_test_method_id
                                                                val subTestIndex: Int =
                                                                    model.listLabSubTest?.indexOf(
                                                                        matchingSubTest
                                                                    ) ?: -1
                                                                if (subTestIndex > -1 && (model.listLabSubTest?.size
                                                                        ?: 0) >= subTestIndex
                                                                ) {
                                                                    model.listLabSubTest?.get(subTestIndex)?.sub_test_result_value =
                                                                        savedSubTest.sub_test_result_value
                                                                    model.listLabSubTest?.get(subTestIndex)?.sub_test_method_id =
                                                                        savedSubTest.sub_test_method_id
                                                                }
                                                            }
                                                        }
                                                    }
                                                    //endregion
                                                    model.point_of_care_lab_test =
                                                        common.getStringValue(savedTest?.point_of_care_lab_test)

                                                    model.panel_id =
                                                        common.getStringValue(savedTest?.panel_id)
                                                    // Only saved dates that contain a dash are
                                                    // converted. A value that also contains both a colon
                                                    // and a space is parsed with the date-time pattern
                                                    // and reformatted with the display format plus time.
                                                    // A value with dashes only uses the date patterns. A
                                                    // conversion that returns null stores an empty date.
                                                    if (!common.isStringEmpty(savedTest?.collection_date) && savedTest?.collection_date?.contains(
                                                            "-"
                                                        ) == true
                                                    ) {
                                                        if (savedTest?.collection_date?.contains(":") == true && savedTest?.collection_date?.contains(" ") == true
                                                        )
                                                            model.collectionDate = common
                                                                .changeDateFormat(
                                                                    common.getStringValue(savedTest?.collection_date),
                                                                    Constants.DATE_FORMAT.DAY_DATE_MMDDYY + " " + Constants.DATE_FORMAT.TIME_HH_MM,
                                                                    common.getDisplayDynamicDateFormat() + " " + Constants.DATE_FORMAT.TIME_HH_MM
                                                                ) ?: ""
                                                        else
                                                            model.collectionDate = common
                                                                .changeDateFormat(
                                                                    common.getStringValue(savedTest?.collection_date),
                                                                    Constants.DATE_FORMAT.DAY_DATE_MMDDYY,
                                                                    common.getDisplayDynamicDateFormat()
                                                                ) ?: ""
                                                    }

                                                    //region check field num
                                                    if ((model.listLabTestFieldOptions?.size
                                                            ?: 0) > 0 && (!common.isStringEmpty(
                                                            savedTest?.option_id
                                                        ) || !common.isStringEmpty(
                                                            savedTest?.option_text
                                                        ))
                                                    ) {
                                                        // Every option field is decided again. A
                                                        // case-insensitive match on option_id wins first,
                                                        // then a match on option_text, and every other field
                                                        // is unchecked. A field checked by either rule has
                                                        // its text replaced with the saved option_text.
                                                        // Several fields can end up checked if their texts
                                                        // match.
                                                        for (field in model.listLabTestFieldOptions!!) {
                                                            if (!common.isStringEmpty(savedTest?.option_id)
                                                                && field.id?.equals(
                                                                    savedTest?.option_id,
                                                                    ignoreCase = true
                                                                ) == true
                                                            ) {
                                                                field.isChecked = true
                                                                field.optionText =
                                                                    savedTest?.option_text ?: ""
                                                            } else if (!common.isStringEmpty(
                                                                    savedTest?.option_text
                                                                ) && field.optionText.equals(
                                                                    savedTest?.option_text,
                                                                    ignoreCase = true
                                                                )
                                                            ) {
                                                                field.isChecked = true
                                                                field.optionText =
                                                                    savedTest?.option_text ?: ""
                                                            } else {
                                                                field.isChecked = false
                                                            }
                                                        }
                                                    }
                                                    //endregion
                                                    if (model.listLabTestCollectionType != null && !common.isStringEmpty(
                                                            savedTest?.collection_type
                                                        )
                                                    ) {
                                                        // After this loop, exactly the collection types
                                                        // whose value matches the saved collection_type,
                                                        // ignoring case, are selected. Every other type is
                                                        // cleared, even if it was selected before.
                                                        for (collection in model.listLabTestCollectionType!!) {
                                                            collection.isSelected =
                                                                collection.value != null && collection.value.equals(
                                                                    common.getStringValue(
                                                                        savedTest?.collection_type
                                                                    ), ignoreCase = true
                                                                )
                                                        }
                                                    }
                                                }
                                            } else {
                                                AzLog.logD(
                                                    TAG,
                                                    "cat id diff.." + category.labCategory?.id
                                                )
                                                AzLog.logD(
                                                    TAG,
                                                    "category - cat id" + savedTest?.cat_id
                                                )
                                            }
                                        }
                                    }
                                }
                                // Every category is added here, whether or not it matched a saved test, so
                                // shownLabRxCategoryTestList mirrors labRxCategoryTestList in the same order.
                                shownLabRxCategoryTestList.add(
                                    category
                                )
                            }
                        }
                    }
                    // Cleared whenever saved results existed, even if no category or test matched
                    // them, so the restore is tried only once per instance.
                    isAutoFill = false
                }
            }
            if (labRxCategoryTestList.size > 0) {
                for (model in labRxCategoryTestList) {
                    // Every category receives the same response-wide sample type list object.
                    model.listTestSampleTypeModel =
                        labRxTestUtils?.labRxCategoryTestListClassAnswer?.listTestSampleTypeModel
                    if (model.listLabTests != null) {
                        allUniqueLabTests.addAll(model.listLabTests!!)
                    }
                }
            }
            // When auto fill did not run, shownLabRxCategoryTestList takes the same category objects as
            // labRxCategoryTestList. Either way the test adapter shows the very instances that
            // submitLabRxTest later reads through the cached answer, so selections made in the
            // list are what gets submitted.
            if (shownLabRxCategoryTestList.size < 1) shownLabRxCategoryTestList.addAll(labRxCategoryTestList)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Creates new adapters on every load, sets up the autocomplete search, and wires the
     * detail-screen callbacks. It then preselects panels and sets up the two section headers that
     * expand and collapse. It must run on the main thread after manageResponseData, because it
     * binds the lists that method filled.
     */
    internal fun setExpandableAdapter() {
        //region tests list
        adapterLabRxTest = LabRxPanelTestExpLVAdapter(activity)
        adapterLabRxTest!!.setData(shownLabRxCategoryTestList)
        binding.cExpListLabRxTest.setAdapter(adapterLabRxTest as ExpandableListAdapter)
        showHideAzView(binding.groupTest, shownLabRxCategoryTestList.size > 0)
        //endregion

        //region setup auto search
        val tempAllTestsSearchList = ArrayList<LabTests>()
        tempAllTestsSearchList.addAll(allUniqueLabTests)
        mLabRxTestAutoCompleteAdapter = LabRxTestAutoCompleteAdapter(
            activity, R.layout.item_spinner_multiline_view, tempAllTestsSearchList, allUniqueLabTests
        )
        binding.acSearchTest.setAdapter(mLabRxTestAutoCompleteAdapter)
        mLabRxTestAutoCompleteAdapter?.notifyDataSetChanged()
        // Choosing a suggestion reads the text of the row's R.id.textView and filters the test
        // list with it. It expands the groups when that text is non-empty and clears the panel
        // filter, so all panels show again.
        binding.acSearchTest.onItemClickListener =
            AdapterView.OnItemClickListener { adapterView, view, i, l ->
                val tvName = view.findViewById<View>(R.id.textView) as TextView
                val strNewSearchString = tvName.text?.toString() ?: ""

                adapterLabRxTest?.filterCategoryTests(strNewSearchString)

                if (strNewSearchString.isNotEmpty()) {
                    expandSearchTest()
                }
                if (mLabRxPanelExpLVAdapter != null)
                    mLabRxPanelExpLVAdapter?.filterPanels("")
            }
        // This method runs on every reload. Without removing the previous watcher, watchers would
        // pile up on acSearchTest, and each keystroke would filter and expand once per earlier
        // load.
        acSearchTestWatcher?.let { binding.acSearchTest.removeTextChangedListener(it) }
        acSearchTestWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable) {
                // Unlike the edtSearch watcher, this one filters with the untrimmed text and
                // filters only the test list.
                adapterLabRxTest?.filterCategoryTests(editable.toString())
                if (editable.toString().isNotEmpty()) {
                    expandSearchTest()
                }
            }
        }
        binding.acSearchTest.addTextChangedListener(acSearchTestWatcher)
        //endregion


        // region rx test adapter interface
        adapterLabRxTest?.setUpdateTestInterface(object : LabRxPanelTestExpLVAdapter.UpdateTestInterface {
            // Runs only when both models are present and the host is CreateLabRxSearchActivity. It
            // records the tapped positions and numeric ids, marks the open as a test rather than a
            // panel, and launches the detail screen. The screen receives the test name as title,
            // the patient's gender and age, and the test model itself.
            override fun onUpdateTest(
                groupPosition: Int,
                childPosition: Int,
                mLabTests: LabTests?,
                mLabRxCategoryTest: LabRxCategoryTest?
            ) {
                if (mLabTests != null && mLabRxCategoryTest != null) {
                    if (activity is CreateLabRxSearchActivity) {
                        groupPositionOpen = groupPosition
                        childPositionOpen = childPosition
                        isPanelOpen = false
                        categoryId = common.getNumber(
                            mLabRxCategoryTest.labCategory?.id ?: "0"
                        )
                        categoryTestId = common.getNumber(
                            mLabTests.id ?: "0"
                        )
                        val intent = Intent(activity, LabRxTestDetailActivity::class.java)
                        intent.putExtra(
                            Constants.INTENT_KEY.KEY_TITLE,
                            common.getStringValue(mLabTests.testName)
                        )
                        intent.putExtra(Constants.INTENT_KEY.KEY_GENDER, patientGender)
                        intent.putExtra(Constants.INTENT_KEY.KEY_AGE, patientAge)
                        intent.putExtra(Constants.INTENT_KEY.KEY_LABTESTS_MODEL, mLabTests)
                        (activity as CreateLabRxSearchActivity).startForResult.launch(intent)
                    }
                }
            }
        })
        // endregion

        // region panel
        mLabRxPanelExpLVAdapter = LabRxPanelExpLVAdapter(activity)
        // The panel adapter shares labRxPanelTestList, so selection flags set below or in the
        // adapter land on the cached panel objects that submitLabRxTest reads.
        mLabRxPanelExpLVAdapter!!.setData(labRxPanelTestList)
        binding.cExpListLabRxPanel.setAdapter(mLabRxPanelExpLVAdapter as ExpandableListAdapter)
        showHideAzView(binding.groupPanel, labRxPanelTestList.size > 0)

        // auto select panel according to setting
        selectPanelsLabSettings()


        // region auto open panel interface
        mLabRxPanelExpLVAdapter?.setUpdateTestInterface(object :
            LabRxPanelExpLVAdapter.UpdateTestInterface {
            override fun onNotifySelectPanel(
                isSelected: Boolean,
                groupPosition: Int,
                panel: LabPanels?
            ) {
                notifySelectedTestOfPanels(isSelected, panel)
            }

            // The detail screen opens only when a panel becomes selected and has a test model. The
            // panel id is first stamped onto that model, and the intent carries an open-from-panel
            // flag of 1, with isPanelOpen left true. Deselecting, or selecting a panel without
            // tests, sets isPanelOpen to false and opens nothing.
            override fun onSelectPanel(isSelected: Boolean, pos: Int, labRxPanel: LabPanels?) {
                notifySelectedTestOfPanels(isSelected, labRxPanel)
                if (labRxPanel != null && labRxPanel.isPanelSelected) {
                    if (labRxPanel.mLabTests != null) {
                        isPanelOpen = true
                        groupPositionOpen = pos
                        val mLabTests = labRxPanel.mLabTests
                        mLabTests?.panel_id = labRxPanel.id
                        val intent = Intent(activity, LabRxTestDetailActivity::class.java)
                        intent.putExtra(
                            Constants.INTENT_KEY.KEY_TITLE,
                            common.getStringValue(labRxPanel.panel_name)
                        )
                        intent.putExtra(Constants.INTENT_KEY.KEY_GENDER, patientGender)
                        intent.putExtra(Constants.INTENT_KEY.KEY_AGE, patientAge)
                        intent.putExtra(Constants.INTENT_KEY.KEY_OPEN_FROM_PANEL, 1)
                        intent.putExtra(Constants.INTENT_KEY.KEY_LABTESTS_MODEL, mLabTests)
                        if (activity is CreateLabRxSearchActivity)
                            (activity as CreateLabRxSearchActivity).startForResult.launch(intent)
                        return
                    }
                }
                isPanelOpen = false
            }

            override fun onUpdateTest(
                groupPosition: Int,
                childPosition: Int,
                mLabTest: LabTests?,
                mLabRxPanel: LabPanels?
            ) {
            }
        })
        // endregion

        // collect the positions of the categories which have a selected test
        if (shownLabRxCategoryTestList.size > 0) {
            val overridePanelList: MutableList<Int?> = ArrayList()
            var index = 0
            for (category in shownLabRxCategoryTestList) {
                if ((category.listLabTests?.size ?: 0) > 0) {
                    for (model in category.listLabTests!!) {
                        if (model.isTestSelected) {
                            overridePanelList.add(index)
                            break
                        }
                    }
                }
                index++
            }
        }
        // region drop down click
        binding.tvTagPanel.setOnClickListener {
            // The panel list is visible while the header is unselected, so the first tap hides the
            // list and the next tap shows it again.
            binding.ivPanelExpand.isSelected = !binding.ivPanelExpand.isSelected
            binding.tvTagPanel.isSelected = !binding.tvTagPanel.isSelected
            showHideAzView(binding.cExpListLabRxPanel, !binding.tvTagPanel.isSelected)
        }
        binding.tvTagCategory.setOnClickListener {
            // The header starts unselected, so the first tap expands every test group and the
            // second collapses them. The !! is safe here because adapterLabRxTest was assigned
            // earlier in this method.
            val groupCount = adapterLabRxTest!!.groupCount
            for (i in 0 until groupCount) {
                if (!binding.tvTagCategory.isSelected) binding.cExpListLabRxTest.expandGroup(i) else binding.cExpListLabRxTest.collapseGroup(
                    i
                )
            }

            binding.ivCategoryExpand.isSelected = !binding.ivCategoryExpand.isSelected
            binding.tvTagCategory.isSelected = !binding.tvTagCategory.isSelected
        }

        // shouldHide is true when the cached answer has no categories. It is passed as the same
        // kind of show flag used for groupTest above, so tvNoData appears exactly when there are
        // zero categories.
        val shouldHide = (!((labRxTestUtils?.labRxCategoryTestListClassAnswer?.data?.size ?: 0) >= 1))
        showHideAzView(binding.tvNoData, shouldHide)
    }

    // select the panels from labSettingsPanelIds list
    fun selectPanelsLabSettings() {
        // region get panels id which tests present in test
        for (category in shownLabRxCategoryTestList) {
            // Walks every shown test and adds its non-empty panel_id once, so panels tied to
            // restored or returned tests are preselected as well.
            if ((category.listLabTests?.size ?: 0) > 0) {
                for (model in category.listLabTests!!) { // check for panel id add in the list
                    if (!common.isStringEmpty(model.panel_id) && !labSettingsPanelIds.contains(model.panel_id)) {
                        labSettingsPanelIds.add(model.panel_id ?: "")
                    }
                }
            }
        }
        //endregion


        // region select panel wih labSetting panel id
        if (mLabRxPanelExpLVAdapter != null && labRxPanelTestList.size > 0 && labSettingsPanelIds.size > 0) {
            // filter list which need to be selected
            val filterList =
                labSettingsPanelIds.flatMap { id -> labRxPanelTestList.filter { panel -> id == panel.id } }
            // Each listed id is matched against every panel, so two panels sharing one id are both
            // selected. Ids with no panel select nothing.
            filterList.forEach {
                it.isPanelSelected = true
            }
            mLabRxPanelExpLVAdapter?.notifyDataSetChanged()
        }
        //endregion


        // region select panels according to selected panels in saved data
        if (isAutoSelectedPanel && mLabRxPanelExpLVAdapter != null && labRxPanelTestList.size > 0 && ((labRxDetailPage?.selected_panels?.size
                ?: 0) > 0
                    )
        ) {
            //region get filtered list which need to be update
            val filterPanel = labRxDetailPage?.selected_panels?.flatMap { item ->
                labRxPanelTestList.filter { it.id == item.panel_id }
            }
            //endregion
            // region select those panels with their results stored
            filterPanel?.forEach { matchPanel ->
                matchPanel.isPanelSelected = true

                // The saved panel entry is found with a probe carrying only panel_id, through
                // LabRxSelectedTests.equals. When nothing matches, the panel stays selected but
                // its test model keeps the values from the response.
                val panelProbe = LabRxSelectedTests()
                panelProbe.panel_id = matchPanel.id
                val foundIndexCheck =
                    labRxDetailPage?.selected_panels?.indexOf(panelProbe) ?: -1

                val currentItem = if (foundIndexCheck > -1)
                    labRxDetailPage?.selected_panels?.get(foundIndexCheck)
                else null
                // update panel to previous saved data
                if (currentItem != null && matchPanel.mLabTests != null) {
                    // STAT, fasting, fasting hours, device code, fastingRequired and the required
                    // device code are always overwritten from the saved entry, with a null
                    // becoming empty. Sample type, sample collection type, panel_id, the
                    // required-collection-date flag and is_stat change only when the saved value
                    // is non-empty.
                    matchPanel.mLabTests!!.apply {
                        isTestSTATSelected = currentItem.stat.isStringTrueOr1()
                        isTestFastSelected = currentItem.fasting_required.isStringTrueOr1()
                        fastHours = currentItem.no_of_hours ?: ""
                        deviceCode = currentItem.device_code ?: ""
                        if (!currentItem.sample_type.isNullOrEmpty()) {
                            sample_type = currentItem.sample_type ?: ""
                        }
                        if (!currentItem.sample_collection_type.isNullOrEmpty()) {
                            sample_collection_type =
                                currentItem.sample_collection_type ?: ""
                        }
                        if (!currentItem.panel_id.isNullOrEmpty()) {
                            panel_id = currentItem.panel_id ?: ""
                        }
                        if (!currentItem.is_required_collection_date_laborder.isNullOrEmpty()) {
                            is_required_collection_date_laborder =
                                currentItem.is_required_collection_date_laborder
                                    ?: ""
                        }
                        if (!currentItem.is_stat.isNullOrEmpty()) {
                            is_stat = currentItem.is_stat ?: ""
                        }
                        fastingRequired = currentItem.fasting_required
                            ?: ""
                        required_device_code_laborder = currentItem.required_device_code_laborder
                            ?: ""

                        // Unlike the test restore, the panel date always goes through the
                        // date-time pattern without checking for a colon or a space. A conversion
                        // that returns null leaves the date empty.
                        collectionDate = common
                            .changeDateFormat(
                                common.getStringValue(currentItem.collection_date),
                                Constants.DATE_FORMAT.DAY_DATE_MMDDYY + " " + Constants.DATE_FORMAT.TIME_HH_MM,
                                common.getDisplayDynamicDateFormat() + " " + Constants.DATE_FORMAT.TIME_HH_MM
                            ) ?: ""

                        if (listLabTestCollectionType != null && !common.isStringEmpty(
                                currentItem.collection_type
                            )
                        ) {
                            for (collection in listLabTestCollectionType!!) {
                                collection.isSelected =
                                    collection.value != null && collection.value.equals(
                                        common.getStringValue(currentItem.collection_type),
                                        ignoreCase = true
                                    )
                            }
                        }
                    }
                }


            }
            // endregion
            isAutoSelectedPanel = false
            // Cleared after the first pass, so later reloads reselect panels from
            // labSettingsPanelIds but no longer reapply the saved panel values.
            mLabRxPanelExpLVAdapter?.notifyDataSetChanged()
        }
        // endregion
    }

    /**
     * Sends a search only while online and a lab is chosen. Common parameters are merged first,
     * then the lab id and the search text are added. Kotlin's toString on a null business_id gives
     * the text "null". The response comes back through the azApiResult observer, not from this
     * call.
     */
    private fun callLabRxSearchTest(search: String) {
        if (common.isOnline(true) && pharmacySelectedData != null) {
            map = HashMap()
            (map as HashMap<String?, Any?>).putAll(RetrofitUtil.getSelf().getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            map?.put("selected_lab_id", pharmacySelectedData?.business_id.toString())
            map?.put("seach_test", search)
            mLabRxTestViewModel.callLabRxSearchTest(map)
        }
    }

    /**
     * Raises the flag that makes the next checkForLabRxTestSearchApiCall request a fresh list.
     * Clearing both fields also fires their watchers, which reset the filters with empty text.
     */
    fun clearData() {
        isDataClear = true
        binding.acSearchTest.setText("")
        binding.edtSearch.setText("")
    }

    internal fun checkValidationLabTest(): Boolean {
        return isTestValidFill
    }

    private fun setTestValidFill(testValidFill: Boolean) {
        isTestValidFill = testValidFill
    }

    fun getPatientGender(): Int {
        return patientGender
    }

    fun setPatientGender(patientGender: Int) {
        this.patientGender = patientGender
    }

    fun getPatientAge(): Int {
        return patientAge
    }

    fun setPatientAge(patientAge: Int) {
        this.patientAge = patientAge
    }

    /**
     * Sets both patient values in one call and logs them. Tests and panels opened after this
     * receive the new values in their intents.
     */
    fun setPatientGenderAge(patientGender: Int, patientAge: Int) {
        this.patientGender = patientGender
        this.patientAge = patientAge
        AzLog.logD(TAG, "setPatient Gender : $patientGender  Age : $patientAge")
    }

    // region submit rx test
    fun submitLabRxTest() {
        // Validates and serialises the current choice. Selected panels go first into the page's
        // panel setting array, then every selected test of every cached category goes into the
        // result array, and both parts are appended to one summary. The outcome is stored in
        // isTestValidFill, and on success the ORed STAT, medication, ethnicity, race and
        // point-of-care flags are pushed to labRxDetailPage.
        isDataClear = false
        isTestSelected = false
        isValidDeviceCode = true
        isValidPointOfCare = true
        var isValid = true
        var medicationValue = false
        var ethnValue = false
        var raceValue = false
        var pointofCareTest = false
        var isStatSelected = false
        val selectedLabRxTestStr = StringBuilder()
        // With no cached answer, the whole build is skipped and isTestSelected is forced true at
        // the end, so no select-a-test toast is shown.
        if (labRxTestUtils != null && labRxTestUtils?.labRxCategoryTestListClassAnswer != null) {
            val labRxCategoryTestListClass =
                labRxTestUtils?.labRxCategoryTestListClassAnswer
            val allTestArray = JSONArray()
            //region get panels detail
            val panels = StringBuilder()

            if ((labRxCategoryTestListClass?.listLabPanels?.size ?: 0) > 0) {
                val selectedPanels =
                    labRxCategoryTestListClass?.listLabPanels?.filter { it.isPanelSelected }

                if ((selectedPanels?.size ?: 0) > 0) {
                    isTestSelected = true
                    for (mLabRxPanel in selectedPanels!!) {
                        val selectedTestsObj = JSONObject()
                        selectedTestsObj.putOpt("panel_id", mLabRxPanel.id.toString() + "")
                        panels.append("\n")
                            .append(activity.getString(R.string.lbl_panel_name))
                            .append(" : ")
                            .append(common.getStringValue(mLabRxPanel.panel_name))

                        if (mLabRxPanel.mLabTests != null) {

                            val mLabTests = mLabRxPanel.mLabTests
                            // These flags are ORed across all selected panels and tests. One STAT,
                            // medication, ethnicity or race item is enough to turn on the matching
                            // section of the detail page.
                            if (mLabTests!!.isTestSTATSelected) isStatSelected = true
                            if (!medicationValue) medicationValue =
                                mLabTests.is_medication.isStringTrueOr1()
                            if (mLabTests.is_ethnicity.isStringTrueOr1()) ethnValue = true
                            if (mLabTests.is_race.isStringTrueOr1()) raceValue = true
                            // A device code must be typed only when the test requires one and has
                            // no preset code, meaning the preset is empty or "0". The typed code
                            // is then checked with both the minimum and maximum set to
                            // device_code_length.
                            if (mLabTests.is_required_device_code_laborder.isStringTrueOr1() && (common.isStringEmpty(
                                    mLabTests.required_device_code_laborder
                                )
                                        || mLabTests.required_device_code_laborder == "0")
                            ) {
                                if (common.isStringEmpty(mLabTests.deviceCode) ||
                                    !common.isValidationMinMaxNumber(
                                        mLabTests.deviceCode ?: "", mLabTests.device_code_length?.toInt() ?: 0,
                                        mLabTests.device_code_length?.toInt() ?: 0
                                    )
                                ) {
                                    isValidDeviceCode = false
                                    limitDeviceCode = mLabTests.device_code_length?.toInt() ?: 3
                                    sDeviceCodeValidationTestName = mLabRxPanel.panel_name
                                        ?: ""
                                    sDeviceCodeValidationPanel = true
                                    // The break leaves the whole panel loop. This panel's object
                                    // and every later panel's object are not put into
                                    // allTestArray, while the category tests below are still
                                    // processed and the device code toast appears at the end.
                                    break
                                }
                            }

                            selectedTestsObj.putOpt(
                                "test_id",
                                mLabTests.id.toString() + ""
                            )
                            selectedTestsObj.putOpt("option_text", "")
                            selectedTestsObj.putOpt(
                                "stat",
                                mLabTests.isTestSTATSelected.toString() + ""
                            )
                            selectedTestsObj.putOpt(
                                "fasting_required",
                                mLabTests.isTestFastSelected.toString() + ""
                            )
                            // no_of_hours is sent only when fasting is selected. An unfasted test
                            // sends an empty string even if hours were entered.
                            val fastHours = if (mLabTests.isTestFastSelected)
                                common.getStringValue(mLabTests.fastHours)
                            else ""

                            selectedTestsObj.putOpt(
                                "no_of_hours",
                                if (mLabTests.isTestFastSelected) fastHours else ""
                            )
                            selectedTestsObj.putOpt(
                                "device_code",
                                mLabTests.deviceCode
                            )
                            selectedTestsObj.putOpt(
                                "required_device_code_laborder",
                                mLabTests.required_device_code_laborder
                            )
                            selectedTestsObj.putOpt(
                                "sample_type",
                                mLabTests.sampleTypeId
                            )
                            selectedTestsObj.putOpt(
                                "sample_collection_type",
                                mLabTests.sampleCollectionTypeId
                            )
                            selectedTestsObj.putOpt(
                                "point_of_care_lab_test",
                                mLabTests.point_of_care_lab_test
                            )
                            // The method is sent as the numeric id when one is chosen, and
                            // otherwise as the string "0".
                            selectedTestsObj.putOpt(
                                "lab_test_method",
                                if (mLabTests.testMethodId > 0) mLabTests.testMethodId else "0"
                            )

                            // A value with both a colon and a space is converted as a date-time,
                            // and any other value as a date only. A result with no colon gets "
                            // 00:00" appended. A date-only input ends as "<api date> 00:00", and a
                            // conversion that returns null leaves only " 00:00".
                            var collectionDate = mLabTests.collectionDate

                            if (!common.isStringEmpty(collectionDate)) {
                                collectionDate = if (collectionDate.contains(":") && collectionDate.contains(" "))
                                    common.getDateTimePassInAPI(collectionDate) ?: ""
                                else common.getDatePassInAPI(collectionDate) ?: ""
                                if (!collectionDate.contains(":")) collectionDate += " 00:00"

                            }
                            selectedTestsObj.putOpt("collection_date", collectionDate)
                            // Every selected collection type writes collection_type and adds a
                            // summary line. If several are selected, the JSON keeps the last one
                            // while the summary lists all of them.
                            if (mLabTests.listLabTestCollectionType != null) {
                                for (collection in mLabTests.listLabTestCollectionType!!) {
                                    if (collection.isSelected) {
                                        selectedTestsObj.putOpt(
                                            "collection_type",
                                            common.getStringValue(collection.value)
                                        )

                                        panels.append("\n")
                                            .append(activity.getString(R.string.label_collection_type))
                                            .append(": ")
                                            .append(common.getStringValue(collection.label))
                                    }
                                }
                            }

                            // Exactly "1" hour takes the singular label, and every other value
                            // takes the plural. The line reads, for example, "1 hour fasting
                            // required" in the app's wording.
                            if (mLabTests.isTestFastSelected && !common.isStringEmpty(mLabTests.fastHours)) {
                                val hourLabel = if (mLabTests.fastHours
                                        .equals("1", true)
                                ) activity.getString(R.string.lbl_hour)
                                else activity.getString(R.string.lbl_hours)

                                panels.append(
                                    "\n"
                                )
                                    .append(mLabTests.fastHours)
                                    .append(" ")
                                    .append(hourLabel)
                                    .append(" ")
                                    .append(
                                        activity.getString(R.string.lbl_fasting_required)
                                    )
                            }


                        } else {
                            // A selected panel without a test model is still sent, with every
                            // field empty and the method set to "0".
                            selectedTestsObj.putOpt("option_text", "")
                            selectedTestsObj.putOpt("test_id", "")
                            selectedTestsObj.putOpt("stat", "")
                            selectedTestsObj.putOpt("fasting_required", "")
                            selectedTestsObj.putOpt("no_of_hours", "")
                            selectedTestsObj.putOpt("device_code", "")
                            selectedTestsObj.putOpt(
                                "required_device_code_laborder",
                                ""
                            )
                            selectedTestsObj.putOpt("sample_type", "")
                            selectedTestsObj.putOpt(
                                "sample_collection_type",
                                ""
                            )
                            selectedTestsObj.putOpt("point_of_care_lab_test", "")
                            selectedTestsObj.putOpt("collection_date", "")
                            selectedTestsObj.putOpt(
                                "lab_test_method",
                                "0"
                            )
                        }

                        allTestArray.put(selectedTestsObj)


                    }
                    // A closing newline is added only when at least one panel was selected, so the
                    // panel section ends on a line break before the test section.
                    panels.append("\n")
                }
            }
            selectedLabRxTestStr.append(panels)
            //endregion


            // region set filled result []
            labRxDetailPage?.setFillPanelTestSetting(allTestArray)
            // endregion

            val selectedPanelsTestsArray = JSONArray()

            // iterate all elements and add test in list which are selected by user
            if ((labRxCategoryTestListClass?.data?.size ?: 0) > 0) {
                // The categories here are the cached objects that the test adapter displays, so
                // the isTestSelected flags and entered values come straight from the list UI.
                for (category in labRxCategoryTestListClass?.data!!) {
                    if (category.listLabTests != null) {
                        for (labRxTest in category.listLabTests!!) {
                            if (labRxTest.isTestSelected == true) {
                                if (!isTestSelected) isTestSelected = true
                                if (labRxTest.isTestSTATSelected) {
                                    isStatSelected = true
                                }
                                if (!medicationValue) medicationValue =
                                    labRxTest.is_medication.isStringTrueOr1()
                                if (!ethnValue) ethnValue = labRxTest.is_ethnicity.isStringTrueOr1()
                                if (!raceValue) raceValue = labRxTest.is_race.isStringTrueOr1()
                                // Point of care is collected only from category tests. Panel test
                                // models never turn it on.
                                if (!pointofCareTest) pointofCareTest = labRxTest.point_of_care_lab_test.isStringTrueOr1()
                                if (labRxTest.is_required_device_code_laborder.isStringTrueOr1() && (common.isStringEmpty(
                                        labRxTest.required_device_code_laborder
                                    )
                                            || labRxTest.required_device_code_laborder == "0")
                                ) {
                                    if (common.isStringEmpty(labRxTest.deviceCode) || !common.isValidationMinMaxNumber(
                                            labRxTest.deviceCode,
                                            labRxTest.device_code_length?.toInt() ?: 0,
                                            labRxTest.device_code_length?.toInt() ?: 0
                                        )
                                    ) {
                                        isValidDeviceCode = false
                                        limitDeviceCode = labRxTest.device_code_length?.toInt() ?: 3
                                        sDeviceCodeValidationTestName =
                                            labRxTest.testName ?: ""
                                        sDeviceCodeValidationPanel = false
                                        // This break exits only this category's test loop. The
                                        // failing test gets neither a summary line nor a JSON
                                        // object, its remaining siblings are skipped, and later
                                        // categories are still processed.
                                        break
                                    }
                                }
                                // Each test's summary line joins cptCode and testCode with no
                                // separator, followed by a period and the test name.
                                selectedLabRxTestStr.append("\n")
                                    .append(activity.getString(R.string.lbl_test_name))
                                    .append(" : ")
                                    .append(common.getStringValue(labRxTest.cptCode))
                                    .append(common.getStringValue(labRxTest.testCode))
                                    .append(". ")
                                    .append(common.getStringValue(labRxTest.testName))

                                // An exception while building this object leaves its JSON object
                                // out of the array, so the catch fails the validation with a
                                // message instead of letting the order go without this test.
                                try {
                                    val selectedTestsObj = JSONObject()
                                    selectedTestsObj.putOpt("test_id", labRxTest.id.toString() + "")
                                    // panel_id is sent only for tests that carry a positive
                                    // testPanelId.
                                    if (labRxTest.testPanelId > 0)
                                        selectedTestsObj.putOpt(
                                            "panel_id",
                                            labRxTest.testPanelId.toString() + ""
                                        )
                                    selectedTestsObj.putOpt("category_id", category.labCategory?.id.toString() + "")
                                    selectedTestsObj.putOpt("stat", labRxTest.isTestSTATSelected.toString() + "")
                                    selectedTestsObj.putOpt("fasting_required", labRxTest.isTestFastSelected.toString() + "")
                                    val fastHours = if (labRxTest.isTestFastSelected)
                                        common.getStringValue(labRxTest.fastHours)
                                    else ""
                                    selectedTestsObj.putOpt("no_of_hours", if (labRxTest.isTestFastSelected) fastHours else "")
                                    selectedTestsObj.putOpt("device_code", labRxTest.deviceCode)
                                    selectedTestsObj.putOpt("required_device_code_laborder", labRxTest.required_device_code_laborder)
                                    selectedTestsObj.putOpt("sample_type", labRxTest.sampleTypeId)
                                    selectedTestsObj.putOpt("sample_collection_type", labRxTest.sampleCollectionTypeId)
                                    selectedTestsObj.putOpt("point_of_care_lab_test", labRxTest.point_of_care_lab_test)
                                    // These defaults are overwritten below when the test has
                                    // methods, so a test without methods sends an empty result
                                    // with method and unit "0".
                                    selectedTestsObj.putOpt("test_result_value", "")
                                    selectedTestsObj.putOpt("lab_test_method", "0")
                                    selectedTestsObj.putOpt("test_result_unit_id", "0")

                                    // Method rules. With a chosen method id and more than one
                                    // method, that method is looked up and its id sent. With
                                    // exactly one method, or no chosen id, the first method is
                                    // used and lab_test_method stays "0". For example, with
                                    // methods 5 and 7, chosen 7 and no result option, the test
                                    // sends method 7, the typed result and method 7's unit.
                                    if ((labRxTest.listLabTestMethods?.size ?: 0) > 0) {
                                        if (labRxTest.testMethodId > 0) {
                                            if ((labRxTest.listLabTestMethods?.size ?: -1) > 1) {
                                                // single() throws unless exactly one method has this
                                                // method_id. The catch around this object then fails
                                                // the validation.
                                                val curMethod =
                                                    labRxTest.listLabTestMethods
                                                        ?.filter { it.method_id == labRxTest.testMethodId }?.single()
                                                selectedTestsObj.putOpt(
                                                    "lab_test_method",
                                                    labRxTest.testMethodId
                                                )

                                                // A positive result option id sends that option's
                                                // result_value from the chosen method. Otherwise the
                                                // typed result is sent with the method's unit id. In
                                                // the option case, test_result_unit_id keeps its
                                                // default of "0".
                                                if (labRxTest.testMethodResultId > 0L) {
                                                    val curResultOption =
                                                        curMethod?.listTestMethodResultOptions
                                                            ?.filter { it.id == labRxTest.testMethodResultId }?.single()
                                                    selectedTestsObj.putOpt(
                                                        "test_result_value",
                                                        curResultOption?.result_value ?: ""
                                                    )
                                                } else {
                                                    selectedTestsObj.putOpt(
                                                        "test_result_value",
                                                        labRxTest.testMethodResult
                                                    )
                                                    selectedTestsObj.putOpt(
                                                        "test_result_unit_id",
                                                        curMethod?.result_unit_id ?: ""
                                                    )
                                                }


                                            } else {
                                                val curMethod =
                                                    labRxTest.listLabTestMethods?.get(0)
                                                if (labRxTest.testMethodResultId > 0L) {
                                                    val curResultOption =
                                                        curMethod?.listTestMethodResultOptions
                                                            ?.filter { it.id == labRxTest.testMethodResultId }?.single()
                                                    selectedTestsObj.putOpt(
                                                        "test_result_value",
                                                        curResultOption?.result_value ?: ""
                                                    )
                                                } else {
                                                    selectedTestsObj.putOpt(
                                                        "test_result_value",
                                                        labRxTest.testMethodResult
                                                    )
                                                    selectedTestsObj.putOpt(
                                                        "test_result_unit_id",
                                                        curMethod?.result_unit_id ?: ""
                                                    )
                                                }

                                            }
                                        } else {
                                            val curMethod = labRxTest.listLabTestMethods?.get(0)
                                            if (labRxTest.testMethodResultId > 0L) {
                                                val curResultOption =
                                                    curMethod?.listTestMethodResultOptions
                                                        ?.filter { it.id == labRxTest.testMethodResultId }?.single()
                                                selectedTestsObj.putOpt(
                                                    "test_result_value",
                                                    curResultOption?.result_value ?: ""
                                                )
                                            } else {
                                                selectedTestsObj.putOpt(
                                                    "test_result_value",
                                                    labRxTest.testMethodResult
                                                )
                                                selectedTestsObj.putOpt(
                                                    "test_result_unit_id",
                                                    curMethod?.result_unit_id ?: ""
                                                )
                                            }
                                        }
                                    }


                                    // The empty array is attached before it is filled. Because the
                                    // object keeps this same array, the sub tests added below
                                    // appear in it, and tests with no sub tests still send an
                                    // empty sub_tests array.
                                    val selectedTestsSubTestArray = JSONArray()
                                    selectedTestsObj.putOpt(
                                        "sub_tests",
                                        selectedTestsSubTestArray
                                    )

                                    //region sub_test
                                    if ((labRxTest.listLabSubTest?.size ?: 0) > 0) {
                                        // Only checked sub tests are sent. Each starts with "0"
                                        // for method, unit and value, and those defaults are
                                        // replaced when the sub test has methods. The rules match
                                        // the parent test: the method id is sent only when chosen
                                        // among several methods.
                                        for (labRxSubTest in labRxTest.listLabSubTest!!.filter { it.isChecked }) {
                                            val subTestObj = JSONObject()
                                            subTestObj.put("sub_test_id", labRxSubTest.sub_test_id)
                                            subTestObj.put("sub_test_method_id", "0")
                                            subTestObj.put("sub_test_result_unit_id", "0")
                                            subTestObj.put("sub_test_result_value", "0")

                                            if ((labRxSubTest.listSubTestMethods?.size
                                                    ?: 0) > 0
                                            ) {
                                                if (labRxSubTest.testMethodId > 0L) {
                                                    var curMethod = labRxSubTest.listSubTestMethods?.get(0)
                                                    if (labRxSubTest.listSubTestMethods?.size!! > 1) {
                                                        curMethod = labRxSubTest.listSubTestMethods
                                                            ?.filter {
                                                                it.method_id == labRxSubTest.testMethodId
                                                            }?.single()
                                                        subTestObj.putOpt("sub_test_method_id", labRxSubTest.testMethodId)
                                                    }
                                                    if (labRxSubTest.testMethodResultId > 0L) {
                                                        val curResultOption = curMethod?.listTestMethodResultOptions?.filter {
                                                            it.id == labRxSubTest.testMethodResultId
                                                        }?.single()
                                                        subTestObj.putOpt("sub_test_result_value", curResultOption?.result_value ?: "")
                                                    } else {
                                                        subTestObj.putOpt("sub_test_result_value", labRxSubTest.testMethodResult)
                                                        subTestObj.putOpt("sub_test_result_unit_id", curMethod?.result_unit_id ?: "")
                                                    }
                                                } else {

                                                    val curMethod = labRxSubTest.listSubTestMethods?.get(0)
                                                    if (labRxSubTest.testMethodResultId > 0L) {
                                                        val curResultOption =
                                                            curMethod?.listTestMethodResultOptions
                                                                ?.filter { it.id == labRxSubTest.testMethodResultId }?.single()
                                                        subTestObj.putOpt("sub_test_result_value", curResultOption?.result_value ?: "")
                                                    } else {
                                                        subTestObj.putOpt("sub_test_result_value", labRxSubTest.testMethodResult)
                                                        subTestObj.putOpt("sub_test_result_unit_id", curMethod?.result_unit_id ?: "")
                                                    }
                                                }
                                            }

                                            selectedTestsSubTestArray.put(subTestObj)
                                        }
                                        selectedTestsObj.putOpt(
                                            "sub_tests",
                                            selectedTestsSubTestArray
                                        )
                                    }
                                    //endregion
                                    var collectionDate = labRxTest.collectionDate
                                    // The same date rule as for panels: date-time or date-only
                                    // conversion, then " 00:00" is added when the result has no
                                    // colon.
                                    if (!common.isStringEmpty(collectionDate)) {
                                        collectionDate = if (collectionDate.contains(":") &&
                                            collectionDate.contains(" ")
                                        )
                                            common.getDateTimePassInAPI(collectionDate) ?: ""
                                        else
                                            common.getDatePassInAPI(collectionDate) ?: ""

                                        if (!collectionDate.contains(":"))
                                            collectionDate += " 00:00"
                                    }
                                    selectedTestsObj.putOpt("collection_date", collectionDate)

                                    // The match against "checkbox" is case-sensitive. Each checked
                                    // checkbox writes option_id and option_text, so the last
                                    // checked one wins in the JSON. Its summary shows optionText,
                                    // or fieldLabel when optionText is empty. Every other field
                                    // type always writes both keys, so the last such field in the
                                    // list decides them.
                                    if (labRxTest.listLabTestFieldOptions != null) {
                                        for (field in labRxTest.listLabTestFieldOptions!!) {
                                            if (field.fieldType.equals("checkbox")) {

                                                if (field.isChecked) {
                                                    selectedTestsObj.putOpt(
                                                        "option_id",
                                                        common.getStringValue(field.id)
                                                    )
                                                    selectedTestsObj.putOpt(
                                                        "option_text",
                                                        common.getStringValue(field.optionText)
                                                    )

                                                    if (!common.isStringEmpty(field.optionText)) selectedLabRxTestStr.append(
                                                        "\n"
                                                    )
                                                        .append(
                                                            activity.getString(
                                                                R.string.lbl_type
                                                            )
                                                        )
                                                        .append(": ")
                                                        .append(
                                                            common.getStringValue(field.optionText)
                                                        ) else selectedLabRxTestStr.append("\n")
                                                        .append(
                                                            activity.getString(
                                                                R.string.lbl_type
                                                            )
                                                        )
                                                        .append(": ")
                                                        .append(
                                                            common.getStringValue(field.fieldLabel)
                                                        )
                                                }
                                            } else {
                                                selectedTestsObj.putOpt(
                                                    "option_id",
                                                    common.getStringValue(field.id)
                                                )
                                                selectedTestsObj.putOpt(
                                                    "option_text",
                                                    common.getStringValue(field.optionText)
                                                )

                                                if (!common.isStringEmpty(field.optionText)) selectedLabRxTestStr.append("\n")
                                                    .append(activity.getString(R.string.lbl_type))
                                                    .append(": ")
                                                    .append(
                                                        common.getStringValue(field.optionText)
                                                    )
                                            }
                                        }
                                    }

                                    // As with panels, every selected collection type writes
                                    // collection_type and adds a summary line, so the last
                                    // selected type is the one kept in the JSON.
                                    if (labRxTest.listLabTestCollectionType != null) {
                                        for (collection in labRxTest.listLabTestCollectionType!!) {
                                            if (collection.isSelected) {
                                                selectedTestsObj.putOpt(
                                                    "collection_type",
                                                    common.getStringValue(collection.value)
                                                )

                                                selectedLabRxTestStr.append("\n")
                                                    .append(
                                                        activity.getString(
                                                            R.string.label_collection_type
                                                        )
                                                    )
                                                    .append(": ")
                                                    .append(common.getStringValue(collection.label))
                                            }
                                        }
                                    }


                                    // add extra field
                                    if (!selectedTestsObj.has("option_id")) selectedTestsObj.putOpt(
                                        "option_id", ""
                                    )
                                    // Together with the option_id default just above, this makes
                                    // every test object carry both option keys, empty when no
                                    // option field wrote them.
                                    if (!selectedTestsObj.has("option_text")) selectedTestsObj.putOpt(
                                        "option_text", ""
                                    )

                                    // The object is added only after it is fully built. An
                                    // exception anywhere above skips this line, so a partly built
                                    // test is never sent.
                                    selectedPanelsTestsArray.put(selectedTestsObj)

                                    if (labRxTest.isTestFastSelected && !common.isStringEmpty(
                                            labRxTest.fastHours
                                        )
                                    ) {

                                        val hourLabel = if (labRxTest.fastHours
                                                .equals("1", true)
                                        ) activity.getString(R.string.lbl_hour)
                                        else activity.getString(R.string.lbl_hours)

                                        selectedLabRxTestStr.append(
                                            "\n"
                                        )
                                            .append(labRxTest.fastHours)
                                            .append(" ")
                                            .append(hourLabel)
                                            .append(" ")
                                            .append(
                                                activity.getString(R.string.lbl_fasting_required)
                                            )
                                    }
                                } catch (e: java.lang.Exception) {
                                    // A failure to build one test marks the whole submit invalid
                                    // and shows a toast, but the loop continues with the remaining
                                    // tests.
                                    common.showExceptionLog(e)
                                    isValid = false
                                    AppMethods.toastTablet(
                                        activity,
                                        activity.getString(R.string.msg_something_wrong_try_again)
                                    )
                                }
                                // Tests are separated by a newline, which is added even after a
                                // failed build.
                                selectedLabRxTestStr.append("\n")
                            }
                        }
                    }
                }

                // The array is handed to the page even when validation failed, containing only the
                // tests that were built successfully.
                labRxDetailPage?.setFillTestResult(
                    selectedPanelsTestsArray
                )
            } else {
                // When the cached answer has no categories, isTestSelected is forced true, so the
                // select-a-test toast is not shown.
                isTestSelected = true
            }

        } else {
            isTestSelected = true
        }

        // The summary includes the panel text, so selecting only panels still counts as non-empty.
        // An empty summary hides the view and clears STAT, medication and results on the page.
        if (tvSelectedCategoryTests != null) {
            if (!common.isStringEmpty(selectedLabRxTestStr.toString())
            ) {
                tvSelectedCategoryTests?.let { showAzView(it) }
                tvSelectedCategoryTests?.text = selectedLabRxTestStr.toString().trim()
            } else {
                tvSelectedCategoryTests?.let { hideAzView(it) }
                if (labRxDetailPage != null) {
                    labRxDetailPage?.hideSTAT()
                    labRxDetailPage?.clearMedicationData()
                    labRxDetailPage?.setFillTestResult(JSONArray())
                }
            }
        }
        // Only one reason is reported. A missing selection is checked before an invalid device
        // code, so the device code toast appears only when something was selected.
        if (!isTestSelected) {
            AppMethods.toastTablet(activity, activity.getString(R.string.msg_select_test))
            isValid = false
        } else if (!isValidDeviceCode) {
            AppMethods.toastTablet(
                activity,
                "Device code required for " +
                        "${if (sDeviceCodeValidationPanel) "Panel" else "Test"}" +
                        " : $sDeviceCodeValidationTestName"
            )
            isValid = false
        }

        common.hideKeyboard(activity)

        // region set form data
        setTestValidFill(isValid)
        // On success, both search fields are cleared, which also resets the filters. The test
        // section on the page is then closed and the ORed flags are applied. On failure the page
        // is left as it was and the search text stays.
        if (isValid) {
            binding.acSearchTest.setText("")
            binding.edtSearch.setText("")
            labRxDetailPage?.apply {
                hideTestFragment(false)
                setSTATData(isStatSelected)
                setMedicationUI(medicationValue)
                setEthnicityRaceUI(ethnValue, raceValue)
                setResultPointOfCarePdfUI(pointofCareTest)
            }
        }
        //endregion
    }
    //endregion

    fun checkForLabRxTestSearchApiCall(ptDependentData: PatientsInfoModel?) {
        // Stores the patient data. When clearData has run, a new empty search is requested.
        // Independently, if a cached answer with categories exists, the lists are rebuilt from it
        // at once, so a pending search may rebuild them a second time when its response arrives.
        patientDependentData = ptDependentData
        if (isDataClear) callLabRxSearchTest("")
        if ((labRxTestUtils?.labRxCategoryTestListClassAnswer?.data?.size ?: 0) > 0) setExpandableListData()
    }

    /**
     * Only the submit button is handled. Other views that share this listener do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnSubmitLabRxTest -> submitLabRxTest()
        }
    }

    /**
     * Shows the empty-state text and hides both the panel and test groups, leaving the adapters
     * and their data in place.
     */
    fun setViewNoRecord() {
        showHideAzView(binding.tvNoData, true)
        showHideAzView(binding.groupPanel, false)
        showHideAzView(binding.groupTest, false)
    }

    fun setResultTextView(tvSelectedCategoryTests: CustomTextView) {
        this.tvSelectedCategoryTests = tvSelectedCategoryTests
    }

    /**
     * Passes the configuration change on to the detail page. It does nothing while no page is set.
     */
    fun onConfigurationChanged() {
        this.labRxDetailPage?.onConfigurationChanged()
    }

    /**
     * This block is the last initializer in the class body, and Kotlin runs initializers in
     * declaration order, so every field above is set before init runs. init must come before
     * setListener because it fetches the singletons. The two flags are set true again so that the
     * first load may restore saved tests and panels.
     */
    init {
        init()
        setListener()
        process()
        isAutoFill = true
        isAutoSelectedPanel = true
    }
}
