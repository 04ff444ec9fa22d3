/*
 * Drives the imaging-study picker screen: it creates a view model, shows the category and test
 * list in an expandable list, and on submit turns the user's selected tests into a JSON array and
 * a readable summary. Search results arrive through parseLabRxSearchTestList, which stores them in
 * the ImageRxTestUtils holder and rebuilds the adapter. Submission reads that same holder. It
 * hands the JSON array, the STAT flag and visibility changes to mImageRxDetailPage, and writes the
 * summary into the text view passed to setResultTextView. clearData sets a flag so that the next
 * checkForLabRxTestSearchApiCall fetches again with an empty keyword, and submitLabRxTest resets
 * that flag.
 */
package com.pririnia.main.imagerx

import android.app.Activity
import android.view.View
import android.widget.ExpandableListAdapter
import com.pririnia.R
import com.pririnia.databinding.ImageRxTestFragmentBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.securerx.model.PharmacyDataClass
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.view.CustomTextView
import org.json.JSONArray
import org.json.JSONObject

/**
 * The init block runs init before setListener, so the view model and the utils holder exist before
 * the submit button can be clicked.
 */
class ImageRxTestFragment (private val activity: Activity, private val binding: ImageRxTestFragmentBinding) : View.OnClickListener {
    private val TAG:String="ImageRxTestFragment"

    private var imageRxTestUtils: ImageRxTestUtils ?=null
    var imageRxTestViewModel: ImageRxTestViewModel?=null
    private var common: Common =Common.self

    /**
     * Holds the result of the last submit; it stays true until a submit finds data but no selected
     * test.
     */
    private var isTestValidFill:Boolean=true
    var mImageRxDetailPage: ImageRxDetailPage?=null

    var pharmacySelectedData: PharmacyDataClass?=null
    /**
     * Set by clearData and cleared by submitLabRxTest; it gates the empty-keyword search in
     * checkForLabRxTestSearchApiCall.
     */
    private var isDataClear:Boolean=false
    /**
     * Rebuilt on every search call, so parameters from an earlier request never carry over.
     */
    private var map: MutableMap<String, Any>?=null
    /**
     * Goes true during submit when any test is selected, or when there is no list to choose from.
     */
    private var isTestSelected:Boolean=false
    /**
     * Stays null until setResultTextView is called; while it is null, submit skips both the
     * summary and the reset of the empty result.
     */
    internal var tvSelectedCategoryTests: CustomTextView?=null

    init {
        init()
        setListener()
        process()
    }

    fun init() {
        imageRxTestViewModel = ImageRxTestViewModel(activity)
        // Gives the view model this page so that it can deliver its response back through
        // parseLabRxSearchTestList.
        imageRxTestViewModel?.passPage(this@ImageRxTestFragment)
        imageRxTestUtils = ImageRxTestUtils.getSelf()
        // The submit button and the no-data label start hidden; setExpandableListData decides
        // whether the label is shown.
        binding.btnSubmitLabRxTest.hideAzView()
        binding.tvNoData.hideAzView()
        binding.tvNoData.text = activity.getString(R.string.lbl_no_found_image_rx_study)
    }

    private fun setListener() {
        binding.btnSubmitLabRxTest.setOnClickListener(this)
    }

    /**
     * Rebuilds the adapter from the holder's current list each time it runs, so a new search
     * response replaces what is shown.
     */
    private fun setExpandableListData() {
        if (imageRxTestUtils != null) {
            if (imageRxTestUtils?.mImageRxCategoryTestListClass != null) {
                // The group position and the accordion flag are set before setAdapter, so the new
                // adapter starts from the first group with several groups allowed open.
                binding.cExpListLabRxTest.firstLevelGroupPos = 0
                binding.cExpListLabRxTest.accordian = false
                val mLabRxTestExpLVAdapter = ImageRxTestExpLVAdapter(activity, activity, binding.cExpListLabRxTest)
                mLabRxTestExpLVAdapter.setData(imageRxTestUtils?.mImageRxCategoryTestListClass?.data)
                binding.cExpListLabRxTest.setAdapter(mLabRxTestExpLVAdapter as ExpandableListAdapter)

                val size = imageRxTestUtils?.mImageRxCategoryTestListClass?.data?.size ?: 0
                // A list of zero length shows the no-data label, and a list of one or more items
                // hides it.
                binding.tvNoData.showHideAzView(size < 1)
            } else {
                // No loaded response is treated the same as an empty list.
                binding.tvNoData.showAzView()
            }
        } else {
            binding.tvNoData.showAzView()
        }
    }

    /**
     * The request is sent only when the device is online and a pharmacy is selected; otherwise the
     * call does nothing and reports nothing.
     */
    private fun callPatientPastPrescriptionApi(searchKeyword:String) {
        if (common.isOnline(true)) {
            if (pharmacySelectedData != null) {
                map = hashMapOf()
                // The common parameters go in first, so business_id and search_study overwrite any
                // key of the same name.
                map?.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
                map?.put("business_id", "" + pharmacySelectedData?.business_id)
                map?.put("search_study", searchKeyword)

                imageRxTestViewModel?.callPatientPastPrescriptionApi(map)
            }
        }
    }

    fun clearData(){
        isDataClear=true;
    }

    internal fun checkValidationLabTest():Boolean
    {
        return isTestValidFill
    }

    private fun setTestValidFill(testValidFill: Boolean) {
        isTestValidFill = testValidFill
    }

    /**
     * Walks every category and every test in the holder's list. Each selected test adds one JSON
     * object and one block of summary text. After the walk it reports validity, the result array
     * and the STAT state to the detail page.
     */
    fun submitLabRxTest() {
        isDataClear=false
        isTestSelected=false
        val selectedCategoryTests = StringBuilder()

        // Goes true as soon as any selected test has STAT set, and is passed to setSTATData at the
        // end even when nothing was selected.
        var isSTATSelected=false
        if(imageRxTestUtils!=null&&imageRxTestUtils?.mImageRxCategoryTestListClass!=null) {
            val mImageRxCategoryTestListClass=imageRxTestUtils?.mImageRxCategoryTestListClass
            var jsonObject: JSONObject
            val mArrayResult = JSONArray()

            if (mImageRxCategoryTestListClass?.data != null) {
                val size = mImageRxCategoryTestListClass.data?.size ?: 0
                if (size > 0) {
                    if (mImageRxCategoryTestListClass.data != null) {
                        // Collect every selected test into the result array and the summary text
                        for (imageRxCategoryTest in mImageRxCategoryTestListClass.data!!) {
                            if (imageRxCategoryTest.listImageRxTests != null) {
                                for (imageRxTests in imageRxCategoryTest.listImageRxTests!!) {
                                    if (imageRxTests.isTestSelected) {
                                        isTestSelected = true
                                        if (imageRxTests.isTestSTATSelected)
                                            isSTATSelected = true

                                        jsonObject = JSONObject()

                                        // The summary line is the test-name label, then the CPT
                                        // code and the test code joined with no separator, then ".
                                        // " and the name; for example cptCode "A1", testCode "B2"
                                        // and name "Scan" give "A1B2. Scan" after the label.
                                        selectedCategoryTests.append("\n").append(activity.getString(R.string.lbl_test_name))
                                        selectedCategoryTests.append(" : ")
                                        selectedCategoryTests.append(common.getStringValue(imageRxTests.cptCode))
                                        selectedCategoryTests.append(common.getStringValue(imageRxTests.testCode))
                                        selectedCategoryTests.append(". ")
                                        selectedCategoryTests.append(common.getStringValue(imageRxTests.testName))

                                        try {
                                            jsonObject.putOpt("test_id", "" + imageRxTests.id)
                                            jsonObject.putOpt("category_id", "" + imageRxCategoryTest.imageRxCategory?.id)
                                            jsonObject.putOpt("stat", if (imageRxTests.isTestSTATSelected) "true" else "false")
                                            jsonObject.putOpt("fasting_required", if (imageRxTests.isTestFastSelected) "true" else "false")
                                            jsonObject.putOpt("no_of_hours", if (imageRxTests.isTestFastSelected) common.getStringValue(imageRxTests.fastHours) else "")

                                            val mListImageRxTestFieldOptions = imageRxTests.listImageRxTestFieldOptions

                                            if (mListImageRxTestFieldOptions != null) {
                                                // Each option that qualifies overwrites option_id
                                                // and option_text, so the last qualifying option in
                                                // the list is the one that is sent.
                                                for (`object` in mListImageRxTestFieldOptions) {
                                                    // A checkbox option counts only when it is checked
                                                    // and adds its text, or its field label if the text
                                                    // is empty. Any other field type always counts, and
                                                    // adds its text only when the text is non-empty.
                                                    if (`object`.fieldType.equals("checkbox")) {
                                                        if (`object`.isChecked) {
                                                            jsonObject.putOpt("option_id", common.getStringValue(`object`.id))
                                                            jsonObject.putOpt("option_text", common.getStringValue(`object`.optionText))

                                                            if (!common.isStringEmpty(`object`.optionText))
                                                                selectedCategoryTests.append("\n").append(activity.getString(R.string.lbl_type)).append(": ").append(common.getStringValue(`object`.optionText))
                                                            else
                                                                selectedCategoryTests.append("\n").append(activity.getString(R.string.lbl_type)).append(": ").append(common.getStringValue(`object`.fieldLabel))
                                                        }
                                                    } else {
                                                        jsonObject.putOpt("option_id", common.getStringValue(`object`.id))
                                                        jsonObject.putOpt("option_text", common.getStringValue(`object`.optionText))

                                                        if (!common.isStringEmpty(`object`.optionText))
                                                            selectedCategoryTests.append("\n").append(activity.getString(R.string.lbl_type)).append(": ").append(common.getStringValue(`object`.optionText))
                                                    }
                                                }
                                            }

                                            if (imageRxTests.listImageRxTestCollectionType != null) {
                                                // As with options, every selected collection type
                                                // overwrites collection_type, but each one still
                                                // adds its own line to the summary.
                                                for (mImageRxTestCollectionType in imageRxTests.listImageRxTestCollectionType!!) {
                                                    if (mImageRxTestCollectionType.isSelected) {
                                                        jsonObject.putOpt("collection_type", common.getStringValue(mImageRxTestCollectionType.value))
                                                        selectedCategoryTests.append("\n").append(activity.getString(R.string.label_collection_type)).append(": ").append(common.getStringValue(mImageRxTestCollectionType.label))
                                                    }
                                                }
                                            }

                                            // These defaults keep option_id and option_text
                                            // present in every object, even for tests with no
                                            // matching option.
                                            if (!jsonObject.has("option_id"))
                                                jsonObject.putOpt("option_id", "")
                                            if (!jsonObject.has("option_text"))
                                                jsonObject.putOpt("option_text", "")

                                            mArrayResult.put(jsonObject)

                                            if (imageRxTests.isTestFastSelected && !common.isStringEmpty(imageRxTests.fastHours)) {
                                                // A value of exactly "1" takes the singular label;
                                                // "12", for example, gives "12", the plural hours
                                                // label, then the fasting-required label.
                                                val hour = if (imageRxTests.fastHours.equals("1", ignoreCase = true)) activity.getString(R.string.lbl_hour) else activity.getString(R.string.lbl_hours)
                                                val fastingTest = activity.getString(R.string.lbl_fasting_required)
                                                selectedCategoryTests.append("\n").append(imageRxTests.fastHours).append(" ").append(hour).append(" ").append(fastingTest)
                                            }
                                        } catch (e: Exception) {
                                            common.showExceptionLog(e)
                                        }

                                        selectedCategoryTests.append("\n")
                                    }
                                }
                            }
                        }
                    }
                    // The array is sent whether or not any test was selected; if none was, it is
                    // empty.
                    mImageRxDetailPage?.setFillTestResult(mArrayResult)
                } else
                    isTestSelected = true
            } else
                isTestSelected = true
        } else
            isTestSelected = true

        if (tvSelectedCategoryTests != null) {
            // An empty summary means that no test was selected, so the detail page's result is
            // reset to an empty array and STAT is hidden.
            if (!common.isStringEmpty(selectedCategoryTests.toString())) {
                tvSelectedCategoryTests?.showAzView()
                // trim removes the leading newline from the first entry and the trailing newline
                // from the last.
                tvSelectedCategoryTests?.text = selectedCategoryTests.toString().trim()
            } else {
                tvSelectedCategoryTests?.hideAzView()
                mImageRxDetailPage?.hideSTAT()
                mImageRxDetailPage?.setFillTestResult(JSONArray())
            }
        }

        // The toast appears only when tests were listed but none was selected; the flag then stays
        // false until a later submit passes.
        setTestValidFill(if(isTestSelected) {
            true
        }else{
            AppMethods.toastTablet(activity, activity.getString(R.string.msg_select_test))
            false
        })

        if(isTestValidFill)
            // The detail page is asked to hide this picker only after a valid submit.
            mImageRxDetailPage?.hideTestFragment(false)

        mImageRxDetailPage?.setSTATData(isSTATSelected)
    }


    fun checkForLabRxTestSearchApiCall(){
        // Runs only between a clearData call and the next submit.
        if(isDataClear)
            callPatientPastPrescriptionApi("")
    }

    override fun onClick(view: View) {
        when(view.id){
            R.id.btnSubmitLabRxTest -> {
                submitLabRxTest()
            }
        }
    }

    fun onDestroy() {
        imageRxTestViewModel?.onDestroy()
    }

    fun viewVisibility() {
        binding.tvNoData.showAzView()
    }

    fun parseLabRxSearchTestList(response: ImageRxCategoryTestListClass) {
        try {
            // A response with null data is ignored, so the list that was shown before stays in
            // place.
            if (response?.data != null) {
                AzLog.logD(TAG, "=response?.data=" + response?.data?.size)
                imageRxTestUtils?.mImageRxCategoryTestListClass = response
                setExpandableListData()
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }
    fun setResultTextView(tvTextView: CustomTextView) {
        this.tvSelectedCategoryTests = tvTextView
    }

    fun onConfigurationChanged() {
        mImageRxDetailPage?.onConfigurationChanged()
    }

    private fun process() {

    }
}
