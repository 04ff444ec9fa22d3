/*
 * Binds a list of lab sub tests to rows in which the user picks a test method, picks a result
 * option or types a result, and writes each choice straight back into the LabSubTest objects.
 * onBindViewHolder reads a sub test's methods and decides the layout. With no choice of method,
 * the single method's settings drive the row. Otherwise a method spinner is shown, and picking a
 * method rebuilds the result controls in its listener. For point-of-care tests, list-type methods
 * get a result spinner whose options can be filtered by the gender and age passed to
 * setPatientGenderAge. Each spinner keeps its option list in a keyed view tag, and its index 0 is
 * always a Select placeholder with id -1.
 */
package com.pririnia.main.labrx.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.ItemLabrxSubTestBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.safeClick
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.labrx.LabSubTest
import com.pririnia.main.labrx.LabTestMethods
import com.pririnia.main.labrx.TestMethodResultOptions
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.recyclerview.OnItemClickListener

/**
 * Keeps the caller's list by reference, so selections, ids and typed results land in the caller's
 * own LabSubTest objects.
 */
open class LabRxSubTestAdapter(context: Context, listModel: ArrayList<LabSubTest>, point_of_care_lab_test: String) : RecyclerView.Adapter<LabRxSubTestAdapter.ViewHolder>() {
    var listModel: ArrayList<LabSubTest>
    private var mContext: Context
    private var onItemClickListener: OnItemClickListener<ViewHolder>? = null
    private val common = Common.self
    private var TAG: String? = LabRxSubTestAdapter::class.simpleName
    /**
     * Only the exact value "1" enables result entry through a spinner or text field; otherwise the
     * paths that would build result controls clear the sub test's result id and text and hide them
     * instead.
     */
    var point_of_care_lab_test: String
    /**
     * A value of 0, the default, turns off every age comparison, so age-ruled options are then
     * kept only if their result_value is non-empty.
     */
    var patientAge = 0
    /**
     * Gender rules match MALE to rule_value "0" and any other gender to "1".
     */
    var patientGender: Constants.GENDER = Constants.GENDER.MALE
    /**
     * Swaps only the list reference and does not notify the adapter, so the caller must trigger a
     * refresh before rows change.
     */
    fun setListData(listModel: ArrayList<LabSubTest>) {
        this.listModel = listModel
    }

    override fun getItemCount(): Int {
        return listModel.size
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<ViewHolder>) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Inflates with the adapter's stored context; the row is attached to the parent later by
     * RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemLabrxSubTestBinding.inflate(LayoutInflater.from(mContext), parent, false))
    }

    /**
     * Shows or hides the method, result-list and text-entry sections for the sub test, restores
     * saved choices, then attaches fresh listeners that write back to the model.
     */
    override fun onBindViewHolder(mViewHolder: ViewHolder, position: Int) {
        val binding = mViewHolder.binding
        try {
            val sub_test = listModel[position]
            binding.tvTestTitle.text = common.getStringValue(sub_test.sub_test_name)
            // The item is tagged before setText below. A text watcher added by an earlier bind of
            // this recycled view reads the tag, so it writes into the item bound now, not into the
            // one it captured.
            binding.edtResult.tag = sub_test
            // A result saved earlier in sub_test_result_value seeds the editable result only while
            // nothing has been typed, so a rebind does not replace user input with the saved
            // value.
            if (common.isStringEmpty(sub_test.testMethodResult) && !common.isStringEmpty(sub_test.sub_test_result_value)) {
                sub_test.testMethodResult = sub_test.sub_test_result_value ?: ""
            }
            binding.edtResult.setText(common.getStringValue(sub_test.testMethodResult))
            // Elvis binds tighter than the comparisons, so this reads (count ?: 0) <= 1 and (first
            // method id ?: 0) <= 0. No methods, or one method without a positive id, leaves
            // nothing to choose and hides the method spinner. A single method with a real id still
            // goes to the spinner branch.
            if (sub_test.listSubTestMethods?.size ?: 0 <= 1 && sub_test.listSubTestMethods?.getOrNull(0)?.method_id ?: 0L <= 0L) {
                binding.llTestMethod.hideAzView()
                binding.llResultPDF.hideAzView()
                binding.llAddResult.hideAzView()
                if (sub_test.listSubTestMethods?.size ?: 0 > 0) {
                    // That one method's settings drive the row directly, with no method selection
                    // needed.
                    val tag = sub_test.listSubTestMethods!![0]
                    if (point_of_care_lab_test.equals("1")) {
                        if (tag.result_type.equals("list") && tag.listTestMethodResultOptions?.size ?: 0 > 0) {
                            binding.llAddResult.hideAzView()
                            binding.spResultPdf.hideAzView()
                            // For a list-type method the chosen option replaces any typed or
                            // seeded text for this sub test.
                            sub_test.testMethodResult = ""
                            // Index 0 is the Select placeholder with id -1; the selection checks
                            // below treat index 0 as no choice.
                            val listResult = ArrayList<TestMethodResultOptions>()
                            val select = TestMethodResultOptions()
                            select.id = -1L
                            select.result_value = mContext.getString(R.string.select)
                            listResult.add(select)
                            // Only the first option's rule decides whether filtering runs at all;
                            // if it is neither Gender nor Age, case ignored, every option is
                            // offered.
                            if (tag.listTestMethodResultOptions?.get(0)?.rule.equals("Gender", true) || tag.listTestMethodResultOptions?.get(0)?.rule.equals("Age", true)) {
                                // An option takes the gender test if the first option or the
                                // option itself is Gender-ruled; any other option is judged by
                                // age. Example with patientAge 30: rule between with "60,18" is
                                // swapped to 18..60 inclusive and passes, rule "<" with "18"
                                // fails, and an unknown condition passes when result_value is
                                // non-empty.
                                val list = tag.listTestMethodResultOptions?.filter { it ->
                                    if (tag.listTestMethodResultOptions?.get(0)?.rule.equals("Gender", true) || it.rule.equals("Gender", true)) {
                                        it.rule_value.equals(if (patientGender == Constants.GENDER.MALE) "0" else "1")
                                    } else {
                                        // The range test needs a comma in rule_value and a known
                                        // age; with age 0 a between rule falls through to the
                                        // non-empty result_value check.
                                        if (it.rule_condition.equals("between") && !it.rule_value.isNullOrEmpty() && it.rule_value!!.contains(",") && patientAge > 0) {
                                            var minAge = 0L
                                            var maxAge = 0L
                                            val arrAge = it.rule_value!!.split(",")
                                            minAge = common.getNumber(arrAge[0])
                                            maxAge = common.getNumber(arrAge[1])
                                            // Bounds given in reverse order are swapped, so the
                                            // inclusive range check still works.
                                            if (maxAge < minAge) {
                                                val temp = minAge
                                                minAge = maxAge
                                                maxAge = temp
                                            }
                                            if (patientAge >= minAge && patientAge <= maxAge) {
                                                return@filter true
                                            }
                                            return@filter false
                                        }
                                        // Each comparison is made against the single number read
                                        // from rule_value, with "0" used when rule_value is null.
                                        if (patientAge > 0) {
                                            val value = common.getNumber(it.rule_value ?: "0")
                                            if (it.rule_condition.equals("<")) {
                                                if (patientAge < value) {
                                                    return@filter true
                                                } else {
                                                    return@filter false
                                                }
                                            } else if (it.rule_condition.equals("<=")) {
                                                if (patientAge <= value) {
                                                    return@filter true
                                                } else {
                                                    return@filter false
                                                }
                                            } else if (it.rule_condition.equals(">")) {
                                                if (patientAge > value) {
                                                    return@filter true
                                                } else {
                                                    return@filter false
                                                }
                                            } else if (it.rule_condition.equals(">=")) {
                                                return@filter patientAge >= value
                                            } else {
                                                return@filter it.result_value?.length ?: 0 > 0
                                            }
                                        } else {
                                            return@filter it.result_value?.length ?: 0 > 0
                                        }
                                    }
                                }
                                // If no option survives the filter, only Select remains and the
                                // spinner is hidden below.
                                if (list?.size ?: 0 > 0) {
                                    listResult.addAll(list!!)
                                }
                            } else {
                                listResult.addAll(tag.listTestMethodResultOptions!!)
                            }
                            // The spinner appears only when at least one real option sits beside
                            // Select.
                            val isShowSpinner = listResult.size > 1
                            binding.llResultPDF.showHideAzView(isShowSpinner)
                            binding.spResult.showHideAzView(isShowSpinner)
                            // ArrayAdapter labels each entry with its toString().
                            val adapter = ArrayAdapter<TestMethodResultOptions>(mContext, R.layout.item_spinner_view, listResult as List<TestMethodResultOptions>)
                            binding.spResult.setAdapter(adapter)
                            // The list is stored under a keyed tag so onItemSelected can map a
                            // spinner index back to an option id for the view's current contents.
                            binding.spResult.setTag(R.string.tag_labrx_method_result, listResult)
                            val testMethodResultId = sub_test.testMethodResultId
                            // Looks up the saved id through a fresh option that holds only that
                            // id, so a match depends on how TestMethodResultOptions defines
                            // equality. Index 0 (the placeholder) and -1 (not found) both fall
                            // through to the text match.
                            val indexTestMethodResult = listResult.indexOf(TestMethodResultOptions().apply { this.id = testMethodResultId })
                            if (indexTestMethodResult > 0) {
                                sub_test.testMethodResultId = testMethodResultId
                                binding.spResult.setSelection(indexTestMethodResult)
                            } else {
                                // select the option matching the saved sub test result value
                                if (!common.isStringEmpty(sub_test.sub_test_result_value)) {
                                    // Compares option text with the saved value, ignoring case;
                                    // the first match wins, and the placeholder at index 0 is
                                    // never selected.
                                    listResult.filter { it.result_value.equals(sub_test.sub_test_result_value, true) }.firstOrNull()?.let { it ->
                                        val index = listResult.indexOf(it)
                                        if (index > 0) {
                                            sub_test.testMethodResultId = testMethodResultId
                                            binding.spResult.setSelection(index)
                                        }
                                    }
                                }
                            }
                        } else {
                            // With no option list there is no result option id to keep. Only
                            // "input" methods show the text field, and the unit label is hidden
                            // when the unit is empty.
                            binding.llResultPDF.hideAzView()
                            sub_test.testMethodResultId = -1
                            if (tag.result_type.equals("input")) {
                                binding.llAddResult.showAzView()
                                binding.tvResultUnit.text = tag.result_unit ?: ""
                                binding.tvResultUnit.showHideAzView(!common.isStringEmpty(tag.result_unit))
                            } else {
                                binding.llAddResult.hideAzView()
                            }
                        }
                    } else {
                        // Without point-of-care entry no result is kept for this sub test.
                        sub_test.testMethodResultId = -1
                        sub_test.testMethodResult = ""
                        binding.llResultPDF.hideAzView()
                        binding.llAddResult.hideAzView()
                    }
                }
            } else {
                binding.llTestMethod.showAzView()
                binding.llResultPDF.hideAzView()
                binding.llAddResult.hideAzView()
                // Methods follow the Select placeholder, so spinner index i maps to
                // listSubTestMethods[i - 1]; for example, index 2 is the second method.
                val listMethod = ArrayList<LabTestMethods>()
                val select = LabTestMethods()
                select.method_id = -1
                select.method_name = mContext.getString(R.string.select)
                listMethod.add(select)
                listMethod.addAll(sub_test.listSubTestMethods!!)
                val adapter = ArrayAdapter<LabTestMethods>(mContext, R.layout.item_spinner_view, listMethod as List<LabTestMethods>)
                binding.spTestMethod.setAdapter(adapter)
                binding.spTestMethod.setTag(R.string.tag_labrx_list_methods, listMethod)
                val testMethodId = sub_test.testMethodId
                // As with result options, a match depends on how LabTestMethods defines equality
                // for an object holding only method_id.
                val indexTestMethod = listMethod.indexOf(LabTestMethods().apply { this.method_id = testMethodId })
                if (indexTestMethod > 0) {
                    sub_test.testMethodId = testMethodId
                    binding.spTestMethod.setSelection(indexTestMethod)
                } else {
                    // Falls back to the method id stored as text in sub_test_method_id. It is used
                    // only when common.getNumber, with -1 as the default, reads it as -1 or more,
                    // and only when it is found past the placeholder.
                    if (!common.isStringEmpty(sub_test.sub_test_method_id) && common.getNumber(sub_test.sub_test_method_id ?: "-1", -1) > -1) {
                        val testMethodIdRx = (sub_test.sub_test_method_id ?: "-1").toLong()
                        val indexTestMethodRx = listMethod.indexOf(LabTestMethods().apply { this.method_id = testMethodIdRx })
                        if (indexTestMethodRx > 0) {
                            sub_test.testMethodId = testMethodIdRx
                            binding.spTestMethod.setSelection(indexTestMethodRx)
                        }
                    }
                }
            }
            // The row's selected state mirrors isChecked. A click flips both, writing to the item
            // at the position captured by this bind.
            binding.rlTestTitle.isSelected = sub_test.isChecked
            binding.rlTestTitle.safeClick {
                binding.rlTestTitle.isSelected = !binding.rlTestTitle.isSelected
                listModel[position].isChecked = binding.rlTestTitle.isSelected
            }
            // Listeners are replaced on every bind, so a recycled view reports to the item at the
            // position it was last bound to.
            binding.spResult.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                // Maps the chosen index to the option id in the tag. Choosing Select stores its id
                // -1, and a missing tag also gives -1.
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, spPosition: Int, id: Long) {
                    val sub_test = listModel[position]
                    val listResult = binding.spResult.getTag(R.string.tag_labrx_method_result) as ArrayList<TestMethodResultOptions>?
                    if (spPosition >= 0 && listResult?.size ?: 0 >= spPosition) {
                        sub_test.testMethodResultId = listResult?.get(spPosition)?.id ?: -1L
                    } else {
                        sub_test.testMethodResultId = -1
                    }
                }
            })
            binding.spTestMethod.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                // Acts only when the tag list holds real methods beside Select. A real choice
                // stores its method id and rebuilds the result controls as the single-method path
                // does. Choosing Select clears the result id and text and hides the result
                // controls.
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, spPosition: Int, id: Long) {
                    val sub_test = listModel[position]
                    val listMethod = binding.spTestMethod.getTag(R.string.tag_labrx_list_methods) as ArrayList<LabTestMethods>?
                    if (listMethod?.size ?: 0 > 1) {
                        if (spPosition >= 0 && listMethod?.size ?: 0 >= spPosition) {
                            if (spPosition > 0) {
                                val item = listMethod?.get(spPosition)
                                sub_test.testMethodId = item?.method_id ?: -1
                                if (point_of_care_lab_test.equals("1")) {
                                    if (item?.result_type.equals("list")) {
                                        binding.llAddResult.hideAzView()
                                        // Choosing a list-type method drops any typed result for
                                        // this sub test.
                                        sub_test.testMethodResult = ""
                                        val listResult = ArrayList<TestMethodResultOptions>()
                                        val select = TestMethodResultOptions()
                                        select.id = -1L
                                        select.result_value = mContext.getString(R.string.select)
                                        listResult.add(select)
                                        // Unlike the bind path, a list method with no options
                                        // still gets here and leaves only Select, which hides the
                                        // result spinner.
                                        if (item?.listTestMethodResultOptions?.size ?: 0 > 0) {
                                            if (item?.listTestMethodResultOptions?.get(0)?.rule.equals("Gender", true) || item?.listTestMethodResultOptions?.get(0)?.rule.equals("Age", true)) {
                                                // Uses the same gender and age filter as the bind
                                                // path, so a change to the rules must be made in
                                                // both places to keep them in step.
                                                val list = item?.listTestMethodResultOptions?.filter { it ->
                                                    if (item?.listTestMethodResultOptions?.get(0)?.rule.equals("Gender", true) || it.rule.equals("Gender", true)) {
                                                        it.rule_value.equals(if (patientGender == Constants.GENDER.MALE) "0" else "1")
                                                    } else {
                                                        if (it.rule_condition.equals("between") && !it.rule_value.isNullOrEmpty() && it.rule_value!!.contains(",") && patientAge > 0) {
                                                            var minAge = 0L
                                                            var maxAge = 0L
                                                            val arrAge = it.rule_value!!.split(",")
                                                            minAge = common.getNumber(arrAge[0])
                                                            maxAge = common.getNumber(arrAge[1])
                                                            if (maxAge < minAge) {
                                                                val temp = minAge
                                                                minAge = maxAge
                                                                maxAge = temp
                                                            }
                                                            if (patientAge >= minAge && patientAge <= maxAge) {
                                                                return@filter true
                                                            }
                                                            return@filter false
                                                        }
                                                        if (patientAge > 0) {
                                                            val value = common.getNumber(it.rule_value ?: "0")
                                                            if (it.rule_condition.equals("<")) {
                                                                if (patientAge < value) {
                                                                    return@filter true
                                                                } else {
                                                                    return@filter false
                                                                }
                                                            } else if (it.rule_condition.equals("<=")) {
                                                                if (patientAge <= value) {
                                                                    return@filter true
                                                                } else {
                                                                    return@filter false
                                                                }
                                                            } else if (it.rule_condition.equals(">")) {
                                                                if (patientAge > value) {
                                                                    return@filter true
                                                                } else {
                                                                    return@filter false
                                                                }
                                                            } else if (it.rule_condition.equals(">=")) {
                                                                return@filter patientAge >= value
                                                            } else {
                                                                return@filter it.result_value?.length ?: 0 > 0
                                                            }
                                                        } else {
                                                            return@filter it.result_value?.length ?: 0 > 0
                                                        }
                                                    }
                                                }
                                                if (list?.size ?: 0 > 0) {
                                                    listResult.addAll(list!!)
                                                }
                                            } else {
                                                listResult.addAll(item?.listTestMethodResultOptions!!)
                                            }
                                        }
                                        val isShowSpinner = listResult.size > 1
                                        binding.llResultPDF.showHideAzView(isShowSpinner)
                                        binding.spResult.showHideAzView(isShowSpinner)
                                        val adapter = ArrayAdapter<TestMethodResultOptions>(mContext, R.layout.item_spinner_view, listResult as List<TestMethodResultOptions>)
                                        binding.spResult.setAdapter(adapter)
                                        binding.spResult.setTag(R.string.tag_labrx_method_result, listResult)
                                        // The earlier result id is reselected only if it is among
                                        // the newly filtered options; there is no fallback to
                                        // matching the saved text here.
                                        val testMethodResultId = sub_test.testMethodResultId
                                        val indexTestMethodResult = listResult.indexOf(TestMethodResultOptions().apply { this.id = testMethodResultId })
                                        if (indexTestMethodResult > 0) {
                                            sub_test.testMethodResultId = testMethodResultId
                                            binding.spResult.setSelection(indexTestMethodResult)
                                        }
                                    } else {
                                        binding.llResultPDF.hideAzView()
                                        sub_test.testMethodResultId = -1L
                                        if (item?.result_type.equals("input")) {
                                            binding.llAddResult.showAzView()
                                            binding.tvResultUnit.text = item?.result_unit ?: ""
                                            binding.tvResultUnit.showHideAzView(!common.isStringEmpty(item?.result_unit))
                                        } else {
                                            binding.llAddResult.hideAzView()
                                        }
                                    }
                                } else {
                                    sub_test.testMethodResultId = -1L
                                    sub_test.testMethodResult = ""
                                    binding.llResultPDF.hideAzView()
                                    binding.llAddResult.hideAzView()
                                }
                            } else {
                                sub_test.testMethodResultId = -1
                                sub_test.testMethodResult = ""
                                binding.llResultPDF.hideAzView()
                                binding.llAddResult.hideAzView()
                            }
                        } else {
                            // An index beyond the list clears the method id.
                            sub_test.testMethodId = -1L
                        }
                    }
                }
            })
            // Removes the watcher added by this view's earlier bind, so a recycled view never
            // stacks watchers and each keystroke is written once.
            mViewHolder.resultWatcher?.let { binding.edtResult.removeTextChangedListener(it) }
            val resultWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // The item tagged on the field is preferred, and the captured position is used
                    // only when no tag is set. Text is stored trimmed, so leading and trailing
                    // spaces are not saved.
                    val tagTest = binding.edtResult.tag as LabSubTest?
                    if (tagTest == null)
                        listModel[position].testMethodResult = s.toString().trim()
                    else
                        tagTest.testMethodResult = s.toString().trim()
                }

                override fun afterTextChanged(s: Editable) {
                }
            }
            // Kept on the holder so the next bind of this view can remove it.
            mViewHolder.resultWatcher = resultWatcher
            binding.edtResult.addTextChangedListener(resultWatcher)
        } catch (ex: Exception) {
            // Any failure during bind is only logged, leaving the row with whatever was set before
            // the exception.
            common.showExceptionLog(ex)
        }
    }

    /**
     * Holds the row binding and the watcher currently attached to its result field.
     */
    inner class ViewHolder internal constructor(val binding: ItemLabrxSubTestBinding) : RecyclerView.ViewHolder(binding.root) {
        var resultWatcher: TextWatcher? = null

        /**
         * All optional sections start hidden; bind shows only those the sub test needs.
         */
        init {
            binding.llResultPDF.hideAzView()
            binding.llTestMethod.hideAzView()
            binding.llAddResult.hideAzView()
            binding.spResult.hideAzView()
            binding.spResultPdf.hideAzView()
        }

    }

    /**
     * Runs after the property declarations above and fills the fields from the constructor
     * parameters; mContext is later used for inflating rows and reading the Select string.
     */
    init {
        mContext = context
        this.listModel = listModel
        this.point_of_care_lab_test = point_of_care_lab_test
    }

    /**
     * Gender and age feed the option filter. They take effect only on the next bind or method
     * choice, because this does not notify the adapter.
     */
    fun setPatientGenderAge(patientGender: Constants.GENDER, patientAge: Int) {
        this.patientGender = patientGender
        this.patientAge = patientAge
    }
}
