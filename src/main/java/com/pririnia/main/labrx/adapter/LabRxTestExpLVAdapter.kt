/*
 * Binds a two-level list of lab-test categories and their tests to an ExpandableListView, and
 * writes each edit made in a test row straight back into the LabTests objects held by the category
 * list. setData swaps the categories in. getGroupView shows each category with a count of its
 * selected tests. getChildView builds a test row: title, STAT and fasting toggles, device code,
 * collection date, sample type, dynamic option fields, collection types and point-of-care result
 * inputs. Patient gender and age, read once when the adapter is built, filter the result options.
 * Row widgets carry their test in view tags, and most listeners look the test up again by group
 * and child position, so both sources must point at the same list entry when an event fires.
 */
package com.pririnia.main.labrx.adapter

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.BaseExpandableListAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox

import com.pririnia.R
import com.pririnia.databinding.ItemExpLvLabrxChildTestBinding
import com.pririnia.databinding.ItemExpLvLabrxGroupCategoryBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.isStringTrueOr1
import com.pririnia.extensions.setMaxLength
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.labrx.LabRxCategoryTest
import com.pririnia.main.labrx.LabTestMethods
import com.pririnia.main.labrx.LabTestResultPDF
import com.pririnia.main.labrx.LabTests
import com.pririnia.main.labrx.TestMethodResultOptions
import com.pririnia.main.labrx.TestSampleTypeModel
import com.pririnia.main.patientform.PatientsInfoModel
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.DatePickerCommon
import com.pririnia.utils.DateUtils

import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Adapter whose state is the category list plus the patient gender and age taken from
 * patientDependentData at construction; a null patient leaves the defaults (female, age 18) in
 * force for every row.
 */
class LabRxTestExpLVAdapter(
    var context: Context,
    var activity: Activity,
    var patientDependentData: PatientsInfoModel?
) : BaseExpandableListAdapter() {
    private var TAG: String? = LabRxTestExpLVAdapter::class.simpleName
    /**
     * Shared helper used for string checks, number parsing, colours, HTML and exception logging
     * throughout the adapter.
     */
    var common: Common = Common.self
    /**
     * Gender rules keep only options whose rule_value is "0" for MALE and "1" for anything else,
     * so this default makes a patient without data match the "1" options.
     */
    private var genderEnum:Constants.GENDER = Constants.GENDER.FEMALE
    /**
     * Age rules in the result-option filters compare against this value, the patient's age (18
     * while no patient data is given). They apply only while it is above 0.
     */
    private var patientAge: Int = 18
    /**
     * Set to an empty list in init and never reassigned, so the null-safe calls below only ever
     * see a list.
     */
    private var labRxCategoryTestList: MutableList<LabRxCategoryTest?>?=null

    /**
     * Runs once per adapter, so a later change to the patient model is not picked up until a new
     * adapter is built.
     */
    init {
        labRxCategoryTestList= ArrayList()
        if(this.patientDependentData!=null) {
            var patGender:String = patientDependentData?.parentGender?:""
            // parentGender wins when present; only an empty one falls back to patientGender, and a
            // missing patientGender becomes "0".
            if(common.isStringEmpty(patGender)){
                patGender = patientDependentData?.patientGender?:"0"
            }

            // A non-numeric gender string leaves genderEnum at its FEMALE default instead of
            // throwing.
            if(!common.isStringEmpty(patGender) && common.isNumber(patGender)){
                genderEnum = Constants.GENDER.getEnum(patGender.toInt())
            }
            // The age comes from the patient's date of birth (display format); none gives 0,
            // which leaves the age rules off.
            patientAge = DateUtils.calculateAge(patientDependentData?.patientDob ?: "", common.getDisplayDynamicDateFormat())
        }
    }

    /**
     * Clears and refills the same list instance rather than replacing it. A null argument leaves
     * the adapter empty. addAll copies references, so the caller's LabTests objects are the ones
     * the rows edit. Nothing here notifies the list view; the caller has to refresh it.
     */
    fun setData(list: List<LabRxCategoryTest?>?) {
        labRxCategoryTestList?.clear()
        list?.let { labRxCategoryTestList?.addAll(it) }
    }

    override fun getGroupCount(): Int {
        return labRxCategoryTestList?.size?:0
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Returns 0 for a group position past the end or a category with no test list, so such
        // groups expand to nothing.
        return if (groupPosition < labRxCategoryTestList?.size?:0 && labRxCategoryTestList?.get(groupPosition)?.listLabTests != null) labRxCategoryTestList?.get(groupPosition)?.listLabTests?.size?:0 else 0
    }

    override fun getGroup(groupPosition: Int): Any {
        // Returns the category at the position, or the Int 0 when the position is out of range or
        // the entry is null. Callers therefore check the type with `is` or a nullable cast.
        return if (groupPosition < labRxCategoryTestList?.size?:0) labRxCategoryTestList?.get(groupPosition) ?: 0 else 0
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        // The group position is range-checked but the child position is passed straight to get, so
        // it must lie within that category's test list. A null category or an out-of-range group
        // gives null.
        return if (groupPosition < labRxCategoryTestList?.size?:0 && labRxCategoryTestList?.get(groupPosition)!=null) labRxCategoryTestList?.get(groupPosition)!!.listLabTests?.get(childPosition) else null
    }

    override fun getGroupId(groupPosition: Int): Long {
        // Group ids are simply positions, so ids follow the order of the list given to setData.
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Child ids are the child position alone, so the first test of every group reports id 0.
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    /**
     * Reuses the row's GroupHolder from the view tag when the list recycles a view; otherwise it
     * inflates the category layout and stores a new holder in the tag.
     */
    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View? {
        var convertView: View? = convertView

        var holder: GroupHolder
        try {
            if (convertView != null)
                holder = convertView.tag as GroupHolder
            else {
                holder = GroupHolder()
                val binding: ItemExpLvLabrxGroupCategoryBinding = ItemExpLvLabrxGroupCategoryBinding.inflate(LayoutInflater.from(context), parent, false)
                convertView = binding.root
                holder.ivLocGroupIndicator = binding.ivLocGroupIndicator
                holder.tvLocName = binding.tvLocName
                holder.tvSelectedCount = binding.tvSelectedCount
                convertView.tag = holder
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
            // On a failure while creating or reading the holder, the view is returned as it
            // stands, which may be null if inflation itself failed.
            return convertView
        }
        try {
            //set data
            holder.ivLocGroupIndicator?.setImageResource(if (isExpanded) R.drawable.ic_exp_group_expand else R.drawable.ic_exp_group_collapse)

            val group = this.getGroup(groupPosition)
            if (group is LabRxCategoryTest) {
                holder.tvLocName?.text = common.getStringValue(group.labCategory?.categoryName)

                // selected Test Count
                val selectedCount = (group.listLabTests ?: ArrayList()).filter { it.isTestSelected }.count()
                // Example: a category with 5 tests, 2 of them selected, shows "2". With none
                // selected the badge is hidden on the next line. The count only changes when the
                // list redraws the group view.
                holder.tvSelectedCount?.text = "$selectedCount"
                holder.tvSelectedCount?.showHideAzView(selectedCount > 0)
            }
            else{
                val title = group as String
                holder.tvLocName?.text = title
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
        return convertView
    }

    /**
     * Builds or rebinds one test row. The view is created once and kept in a ChildHolder. Each
     * bind then retags the widgets with the current test, resets the visibility of the result
     * sections and rebuilds the dynamic option views. Finally it attaches listeners that capture
     * this group and child position. Any exception during binding is logged and the partly bound
     * view is still returned.
     */
    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View? {
        var convertView: View? = convertView

        var holder: ChildHolder
        try {
            if (convertView != null)
                // A recycled row keeps its holder, including watchersAdded, so the text watchers
                // from its first bind stay attached.
                holder = convertView.tag as ChildHolder
            else {
                val binding: ItemExpLvLabrxChildTestBinding = ItemExpLvLabrxChildTestBinding.inflate(LayoutInflater.from(context), parent, false)
                convertView = binding.root
                holder = ChildHolder()
                holder.rlTestTitle      = binding.rlTestTitle
                holder.tvTestTitle      = binding.tvTestTitle
                holder.tvTestDesc       = binding.tvTestDesc
                holder.llRgTestOption   = binding.llRgTestOption
                holder.llTestOption     = binding.llTestOption
                holder.rgTestOption     = binding.rgTestOption
                holder.llRgTestCollection   = binding.llRgTestCollection
                holder.rgTestCollection     = binding.rgTestCollection
                holder.rlTestStat       = binding.rlTestStat
                holder.rlTestFast       = binding.rlTestFast
                holder.edtFast      = binding.edtFast
                holder.llDeviceCode = binding.llDeviceCode
                holder.edtDeviceCode= binding.edtDeviceCode
                holder.cbDeviceCode = binding.cbDeviceCode
                holder.llSampleType = binding.llSampleType
                holder.spSampleType = binding.spSampleType
                holder.llCollectionDate  = binding.llCollectionDate
                holder.edtCollectionDate = binding.edtCollectionDate
                holder.llResultPDF       = binding.llResultPDF
                holder.llTestMethod      = binding.llTestMethod
                holder.llAddResult       = binding.llAddResult
                holder.spResultPdf       = binding.spResultPdf
                holder.spResult          = binding.spResult
                holder.spTestMethod      = binding.spTestMethod
                holder.tvResultUnit      = binding.tvResultUnit
                holder.edtResult         = binding.edtResult
                convertView.tag = holder
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
            return convertView
        }
        try {
            // Can be null when the group position is out of range; every use below is null-safe,
            // so a null child leaves the row mostly empty.
            val child = this.getChild(groupPosition, childPosition) as LabTests?
            holder.tvTestDesc?.text = common.getStringValue(child?.testDesc)
            // Builds HTML for the title. Example: cptCode "A", testCode "T1", testName "Glucose"
            // gives a coloured "A. " span followed by "T1. Glucose". An empty testCode drops its
            // ". " separator, and an empty cptCode drops the span.
            var tittle: String = ""
            if(!common.isStringEmpty(child?.cptCode))
                tittle += "<font color=\"${"#F05D73"}\">${child?.cptCode}. </font>"
            tittle += "${common.getStringValue(child?.testCode)}"+if (!common.isStringEmpty(common.getStringValue(child?.testCode))) ". " else ""
            tittle += "${common.getStringValue(child?.testName)}"
            holder.tvTestTitle?.text = common.fromHtml(tittle)
            // The tags are read by the text watchers, which outlive a single bind. Retagging on
            // every bind makes a recycled row write into the test it now shows instead of the one
            // it showed first.
            holder.rlTestTitle?.tag = child
            holder.rlTestStat?.tag = child
            holder.rlTestFast?.tag = child
            holder.edtFast?.tag = child
            holder.edtResult?.tag = child
            holder.edtDeviceCode?.tag = child
            holder.cbDeviceCode?.tag = child
            holder.llTestOption?.tag = child
            holder.llRgTestCollection?.tag = child

            // The title, STAT and fasting rows use the selected state as their on/off look; the
            // click listeners below flip it and copy it into the test.
            holder.rlTestTitle?.isSelected  = child?.isTestSelected?:false
            holder.rlTestStat?.isSelected   = child?.isTestSTATSelected?:false
            holder.rlTestFast?.isSelected   = child?.isTestFastSelected?:false

            // Resets all result sections before the branches below show only the ones that apply.
            // Without this a recycled row would keep the sections of the test it last showed.
            holder.llResultPDF?.hideAzView()
            holder.llTestMethod?.hideAzView()
            holder.llAddResult?.hideAzView()
            holder.spResult?.hideAzView()
            holder.spResultPdf?.hideAzView()

            // isStringTrueOr1 treats the test's string flags as on for "true" or "1", so a test
            // without the flag hides the STAT or fasting toggle.
            holder.rlTestStat?.showHideAzView(child?.is_stat.isStringTrueOr1())
            holder.rlTestFast?.showHideAzView(child?.fastingRequired.isStringTrueOr1())

            // Watchers are attached once per row, before the setText calls below, so setting the
            // stored text also writes the trimmed value back into the test.
            if (!holder.watchersAdded) holder.edtFast?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    // Reads the test from the tag, not from the captured child, because this
                    // watcher is added only on the first bind of the row.
                    val test = holder.edtFast?.tag as LabTests?
                    test?.fastHours = "${holder.edtFast?.text}".trim()
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            })

            if (!holder.watchersAdded) holder.edtResult?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    val test = holder.edtResult?.tag as LabTests?
                    test?.testMethodResult = "${holder.edtResult?.text}".trim()
                }
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            })
            // The device code field's maximum length comes from the test, defaulting to 10 when
            // unset. A non-numeric value throws here, and the outer catch then skips the rest of
            // the binding for this row.
            holder.edtDeviceCode?.setMaxLength((child?.device_code_length ?: "10").toInt())
            if (!holder.watchersAdded) holder.edtDeviceCode?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    val test = holder.edtDeviceCode?.tag as LabTests?
                    test?.deviceCode = "${common.getStringValue(holder.edtDeviceCode?.text?.toString()?.trim())}"
                }
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            })

            // Set only after all three watchers are attached, so every later bind of the same row
            // skips adding them again.
            holder.watchersAdded = true
            // These setText calls fire the watchers above, so the trimmed text is written straight
            // back into the test.
            holder.edtFast?.setText(child?.fastHours?:"")
            holder.edtResult?.setText(child?.testMethodResult?:"")
            // An empty fasting-hours field defaults to "1" and that value is stored in the test as
            // well, so a test opened without fasting hours is saved with 1.
            if(common.isStringEmpty(holder.edtFast?.text?.toString())){
                holder.edtFast?.setText("1")
                (this.getChild(groupPosition, childPosition) as LabTests?)?.fastHours = "${holder.edtFast?.text}".trim()
            }

            holder.edtDeviceCode?.setText(child?.deviceCode?:"")
            // Removes the listener before isChecked is set. Otherwise the listener from the row's
            // previous bind, which captured other positions, would write this test's value into a
            // different test. The current listener is attached further down.
            holder.cbDeviceCode?.setOnCheckedChangeListener(null)
            holder.cbDeviceCode?.isChecked = child?.required_device_code_laborder.isStringTrueOr1()
            holder.edtCollectionDate?.setText(child?.collectionDate?:"")

            // When the test does not ask for a device code, any stored code is cleared. The
            // setText then also runs the device-code watcher with an empty string.
            if(child?.is_required_device_code_laborder.isStringTrueOr1()){
                holder.llDeviceCode?.showAzView()
            }else{
                holder.llDeviceCode?.hideAzView()
                child?.deviceCode = ""
                holder.edtDeviceCode?.setText(child?.deviceCode?:"")
            }
            // When the test does not ask for a collection date, the stored date is cleared along
            // with the field.
            if(child?.is_required_collection_date_laborder.isStringTrueOr1()){
                holder.llCollectionDate?.showAzView()
            }else{
                holder.llCollectionDate?.hideAzView()
                child?.collectionDate = ""
                holder.edtCollectionDate?.setText(child?.collectionDate?:"")
            }

            // The sample-type block shows when the test either requires a sample type or already
            // names one in sample_type. In the second case the spinner is shown but disabled
            // below, so the preset type cannot be changed.
            if(child?.is_required_sample_type_laborder.isStringTrueOr1() || !common.isStringEmpty(child?.sample_type)) {
                holder.llSampleType?.showAzView()
                val group = getGroup(groupPosition) as LabRxCategoryTest?
                val listSampleTypes: MutableList<TestSampleTypeModel> = ArrayList()
                val objSelect = TestSampleTypeModel()
                objSelect.id = ""
                objSelect.value = activity.getString(R.string.select)
                listSampleTypes.add(objSelect)
                val sizeTypes = group?.listTestSampleTypeModel?.size ?: 0
                if (sizeTypes > 0) group?.listTestSampleTypeModel?.let { listSampleTypes.addAll(it) }
                val adapterList = ArrayAdapter<TestSampleTypeModel>(activity, R.layout.item_spinner_view, listSampleTypes)
                holder.spSampleType?.adapter = adapterList

                holder.spSampleType?.isEnabled = child?.is_required_sample_type_laborder.isStringTrueOr1()
                // The id is the chosen sampleTypeId if set, else the preset sample_type, else
                // sampleTypeId as it is (empty or null).
                var id: String? = if(!common.isStringEmpty(child?.sampleTypeId)) child?.sampleTypeId else if(!common.isStringEmpty(child?.sample_type)) child?.sample_type else child?.sampleTypeId
                val objType = TestSampleTypeModel()
                objType.id = id?:""
                // indexOf relies on TestSampleTypeModel's equals to match objType, which carries
                // only the id. A result of 0 (the placeholder) or -1 (not found) leaves the newly
                // set adapter on its first entry.
                var pos = listSampleTypes.indexOf(objType)
                if (pos > 0) {
                    child?.sampleTypeId = id?:""
                    holder.spSampleType?.setSelection(pos)
                }
            } else {
                holder.llSampleType?.hideAzView()
                // A hidden sample-type section clears any sample type stored in the test.
                child?.sampleTypeId = ""
            }


            // Collection types become radio buttons. They are rebuilt from scratch on every bind,
            // which is why the group is emptied first.
            val listTestCollectionTypes = child?.listLabTestCollectionType?:ArrayList()
            val sizeCollectionType = listTestCollectionTypes.size
            if (sizeCollectionType>0){
                holder.llRgTestCollection?.showAzView()
                holder.rgTestCollection?.removeAllViews()

                for(type in listTestCollectionTypes){
                    var isRgCollectionVisible: Boolean = holder.rgTestOption?.let {it.visibility == View.VISIBLE }?:false
                    if (!isRgCollectionVisible)
                        holder.rgTestOption?.showAzView()

                    val radioButton: RadioButton = RadioButton(context)
                    radioButton.text = type.label
                    // The tag holds the collection-type object, and the listener uses it to find
                    // the same entry in the test's list.
                    radioButton.tag = type
                    radioButton.gravity = Gravity.CENTER_VERTICAL
                    radioButton.setTextColor(common.getColor(radioButton.context, R.color.text_color))
                    holder.rgTestCollection?.addView(radioButton)

                    // Because these are RadioButtons in a RadioGroup, checking one unchecks the
                    // previous one, and that listener writes false into its own type. At most one
                    // type therefore keeps isSelected set.
                    radioButton.setOnCheckedChangeListener { buttonView, isChecked ->
                        val test = this.getChild(groupPosition, childPosition) as LabTests?
                        if( test?.listLabTestCollectionType?.contains(radioButton.tag?:"") == true &&
                            (test.listLabTestCollectionType?.indexOf(radioButton.tag?:"") ?: -1) > -1
                        )
                        test.listLabTestCollectionType?.get(test.listLabTestCollectionType?.indexOf(radioButton.tag?:"")?:0)?.isSelected = isChecked
                    }
                    // The listener is attached before this line, so the stored state is written
                    // back on bind. Example: if two types arrive with isSelected true, the second
                    // one checked wins and the first becomes false.
                    radioButton.isChecked = type.isSelected
                }
            }else holder.llRgTestCollection?.hideAzView()

            // Options with fieldType "checkbox" (any case) become radio buttons in rgTestOption,
            // so they are mutually exclusive like the collection types. Every other field type
            // becomes a label plus a text field in llTestOption.
            val listTestOptions = child?.listLabTestFieldOptions?:ArrayList()
            val sizeOption = listTestOptions.size
            if (sizeOption>0){
                holder.llRgTestOption?.showAzView()
                // Both option containers are emptied so a recycled row does not accumulate option
                // views from earlier binds.
                holder.rgTestOption?.removeAllViews()
                holder.llTestOption?.removeAllViews()

                for(options in listTestOptions){
                    if(common.getStringValue(options.fieldType).equals("checkbox", true)){
                        var isRgOptionVisible: Boolean = holder.rgTestOption?.let {it.visibility == View.VISIBLE }?:false
                        if (!isRgOptionVisible)
                            holder.rgTestOption?.showAzView()

                        val radioButton: RadioButton = RadioButton(context)
                        radioButton.text = options.fieldLabel
                        radioButton.tag = options
                        radioButton.setTextColor(common.getColor(radioButton.context, R.color.text_color))
                        radioButton.gravity = Gravity.CENTER_VERTICAL
                        val params: LinearLayout.LayoutParams      = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        params.setMargins(0, context.resources.getDimension(R.dimen.dim_8).toInt(), 0, 0)
                        radioButton.layoutParams      = params
                        holder.rgTestOption?.addView(radioButton)
                        // A custom option adds a free-text field right under its radio button,
                        // inside the same RadioGroup.
                        if(options.isCustom.isStringTrueOr1()){
                            val edtCustom = EditText(ContextThemeWrapper(context, R.style.style_lab_rx_form_input))
                            edtCustom.hint = ""
                            edtCustom.tag = options
                            edtCustom.setTextColor(common.getColor(edtCustom.context, R.color.text_color))
                            edtCustom.setHintTextColor(common.getColor(edtCustom.context, R.color.color_dark_gray))
                            edtCustom.setSingleLine(true)
                            val param: LinearLayout.LayoutParams      = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                            param.setMargins(context.resources.getDimension(R.dimen.dim_28).toInt(), context.resources.getDimension(R.dimen.dim_m10).toInt(), 0, 0)
                            edtCustom.layoutParams      = param
                            holder.rgTestOption?.addView(edtCustom)

                            // Looks the option up in the test's list through the field's tag and
                            // stores the trimmed text as optionText.
                            edtCustom.addTextChangedListener(object : TextWatcher {
                                override fun afterTextChanged(p0: Editable?) {
                                    val test = this@LabRxTestExpLVAdapter.getChild(groupPosition, childPosition) as LabTests?
                                    if( test?.listLabTestFieldOptions?.contains(edtCustom.tag?:"") == true &&
                                        (test.listLabTestFieldOptions?.indexOf(edtCustom.tag?:"") ?: -1) > -1
                                    )
                                    test.listLabTestFieldOptions?.get(test.listLabTestFieldOptions?.indexOf(edtCustom.tag?:"")?:0)?.optionText = "${p0?.toString()?.trim()}"
                                }
                                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                            })
                            // Runs after the watcher is attached, so the existing text is stored
                            // back trimmed.
                            edtCustom.setText(options.optionText)
                        }
                        // Marks the matching option as checked or unchecked. A radio button
                        // unchecked by the group writes false into its own option.
                        radioButton.setOnCheckedChangeListener { buttonView, isChecked ->
                            val test = this.getChild(groupPosition, childPosition) as LabTests?
                            if( test?.listLabTestFieldOptions?.contains(radioButton.tag?:"") == true &&
                                (test.listLabTestFieldOptions?.indexOf(radioButton.tag?:"") ?: 0) > -1
                            )
                            test.listLabTestFieldOptions?.get(test.listLabTestFieldOptions?.indexOf(radioButton.tag?:"")?:0)?.isChecked = isChecked
                        }
                        // Set after the listener is attached, so restoring a checked option also
                        // triggers the write-back and unchecks any option checked before it in the
                        // group.
                        radioButton.isChecked = options.isChecked
                    }else{
                        // The radio group is hidden only while it holds no checkbox options.
                        if ((holder.rgTestOption?.childCount ?: 0) == 0)
                            holder.rgTestOption?.hideAzView()

                        val tvOption = TextView(context)
                        tvOption.text = options.fieldLabel
                        tvOption.tag = options
                        tvOption.setTextColor(common.getColor(context, R.color.text_color))
                        holder.llTestOption?.addView(tvOption)

                        // The value field for a non-checkbox option. It uses the same tag lookup
                        // as the custom-option field to store optionText.
                        val edtOption = EditText(ContextThemeWrapper(context, R.style.style_lab_rx_form_input))
                        edtOption.hint = ""
                        edtOption.tag = options
                        edtOption.setTextColor(common.getColor(edtOption.context, R.color.text_color))
                        edtOption.setHintTextColor(common.getColor(edtOption.context, R.color.color_dark_gray))
                        edtOption.setSingleLine(true)
                        edtOption.layoutParams      = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        edtOption.addTextChangedListener(object : TextWatcher {
                            override fun afterTextChanged(p0: Editable?) {
                                val test = this@LabRxTestExpLVAdapter.getChild(groupPosition, childPosition) as LabTests?
                                if( test?.listLabTestFieldOptions?.contains(edtOption.tag?:"") == true &&
                                    (test.listLabTestFieldOptions?.indexOf(edtOption.tag?:"") ?: -1) > -1
                                )
                                test.listLabTestFieldOptions?.get(test.listLabTestFieldOptions?.indexOf(edtOption.tag?:"")?:0)?.optionText = "${p0?.toString()?.trim()}"
                            }
                            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                        })
                        // Filled before being added to the layout; the watcher is already
                        // attached, so the trimmed value lands in the option.
                        edtOption.setText(options.optionText)
                        holder.llTestOption?.addView(edtOption)
                    }
                }
            }else holder.llRgTestOption?.hideAzView()

            // Result PDFs are offered only for point-of-care tests that have at least one PDF
            // entry. The PDF spinner shares llResultPDF with the result spinner, so the other one
            // is hidden.
            val listTestResultPDF = child?.listLabTestResultPDF?:ArrayList()
            val sizeResultPDFType = listTestResultPDF.size
            if (sizeResultPDFType>0 && child?.point_of_care_lab_test.isStringTrueOr1()){
                holder.llResultPDF?.showAzView()
                holder.spResult?.hideAzView()
                holder.spResultPdf?.showAzView()

                // Index 0 is a "Select" placeholder with an empty id. The PDF selection listener
                // rebuilds this list in the same order.
                val listResultPDFs: MutableList<LabTestResultPDF> = ArrayList()
                val objSelect = LabTestResultPDF()
                objSelect.test_result_id = ""
                objSelect.result = activity.getString(R.string.select)
                listResultPDFs.add(objSelect)
                listResultPDFs.addAll(child?.listLabTestResultPDF!!)
                val adapterList = ArrayAdapter<LabTestResultPDF>(activity, R.layout.item_spinner_view, listResultPDFs)
                holder.spResultPdf?.adapter = adapterList

                var id: String? = child?.testResultId
                val objType = LabTestResultPDF()
                objType.test_result_id = id
                // Preselects the stored testResultId. Matching uses LabTestResultPDF's equals on
                // an object carrying only that id, and only positions past the placeholder are
                // selected.
                var pos = listResultPDFs.indexOf(objType)
                if (pos > 0) {
                    child?.testResultId = id?:""
                    holder.spResultPdf?.setSelection(pos)
                }
            } else holder.llResultPDF?.hideAzView()

            val listTestMethods = child?.listLabTestMethods?:ArrayList()
            val sizeMethod = listTestMethods.size
            // More than one method on a point-of-care test shows the method spinner and hides the
            // PDF section, even when the block above just showed it. Example: 2 PDFs and 3 methods
            // leave only the method picker visible.
            if(sizeMethod > 1 && child?.point_of_care_lab_test.isStringTrueOr1()){
                holder.llTestMethod?.showAzView()
                holder.llResultPDF?.hideAzView()
                holder.llAddResult?.hideAzView()

                val listMethods: MutableList<LabTestMethods> = ArrayList()
                val strResultOption: String = activity.getString(R.string.select)
                val objOption = LabTestMethods()
                objOption.method_id = -1L
                objOption.method_name = "$strResultOption"
                listMethods.add(objOption)
                listMethods.addAll(child?.listLabTestMethods!!)
                val adapterList = ArrayAdapter<LabTestMethods>(activity, R.layout.item_spinner_view, listMethods)
                holder.spTestMethod?.adapter = adapterList
                // The list is stored on the spinner so the selection listener maps a position to
                // the same method objects that are on screen.
                holder.spTestMethod?.setTag(R.string.tag_labrx_list_methods, listMethods)

                // A test with no stored method uses -1, the placeholder's id. That match sits at
                // index 0, so nothing is preselected.
                val method_id = child?.testMethodId?:-1L
                val objMethod = LabTestMethods()
                objMethod.method_id = method_id
                var pos = listMethods.indexOf(objMethod)
                if (pos > 0) {
                    child?.testMethodId = method_id
                    holder.spTestMethod?.setSelection(pos)
                }
            } else{
                holder.llTestMethod?.hideAzView()
                val sizeMethod = child?.listLabTestMethods?.size?:0
                if(sizeMethod > 0 && child?.point_of_care_lab_test.isStringTrueOr1()){
                    val method: LabTestMethods = child!!.listLabTestMethods!!.get(0)
                    if(method.result_type.equals("list", false) && (method.listTestMethodResultOptions?.size?:0) > 0){
                        holder.llAddResult?.hideAzView()
                        holder.llResultPDF?.showAzView()
                        holder.spResult?.showAzView()
                        holder.spResultPdf?.hideAzView()
                        // List mode keeps the answer as testMethodResultId, so any typed result
                        // text is cleared.
                        child.testMethodResult = ""

                        val listMethodResult: MutableList<TestMethodResultOptions> = ArrayList()
                        val objOption = TestMethodResultOptions()
                        objOption.id = -1L
                        objOption.result_value = activity.getString(R.string.select)
                        listMethodResult.add(objOption)

                        // Filtering happens only when the first option carries a Gender or Age
                        // rule (any case). Otherwise every option is listed unfiltered.
                        val firstOption = method.listTestMethodResultOptions?.get(0)
                        if (firstOption?.rule.equals("Gender", true) ||
                            firstOption?.rule.equals("Age", true)
                        ) {
                            // Keep only the options matching the patient's gender or age
                            val listResultOptions = method.listTestMethodResultOptions?.filter { option ->
                                if (firstOption?.rule.equals("Gender", true) || option.rule.equals("Gender", true)) {
                                    // Under a Gender rule every option is judged by gender.
                                    // Example: a MALE patient keeps options with rule_value "0"
                                    // and drops those with "1".
                                    option.rule_value.equals(if(genderEnum == Constants.GENDER.MALE) "0" else "1")
                                } else if (option.rule_condition.equals("between") && option.rule_value?.contains(",") == true && patientAge>0) {
                                    // Example: rule_value "40,18" parses to 40 and 18, is swapped
                                    // to the range 18..40, and a patient aged 30 keeps the option.
                                    // A patient age of 0 skips this branch.
                                    val ages = option.rule_value!!.split(",")
                                    var minAge = common.getNumber(ages.get(0))
                                    var maxAge = common.getNumber(ages.get(1))
                                    if(maxAge < minAge){
                                        val tmp = minAge
                                        minAge = maxAge
                                        maxAge = tmp
                                    }
                                    minAge<=patientAge && patientAge<=maxAge
                                } else if (patientAge>0) {
                                    // A single age limit compares the patient's age to rule_value
                                    // with the given operator. Example: rule_condition "<" and
                                    // rule_value "12" keeps the option only for patients under 12.
                                    val age = common.getNumber(option.rule_value?:"0")
                                    if (option.rule_condition.equals("<")) {
                                        patientAge < age
                                    }else if (option.rule_condition.equals("<=")) {
                                        patientAge <= age
                                    }else if (option.rule_condition.equals(">")) {
                                        patientAge > age
                                    }else if (option.rule_condition.equals(">=")) {
                                        patientAge >= age
                                    }else{
                                        (option.result_value?.length?:0) > 0
                                    }
                                } else (option.result_value?.length?:0) > 0
                            }
                            // If the filter keeps nothing, the spinner shows only the "Select"
                            // placeholder.
                            if((listResultOptions?.size?:0) > 0) listMethodResult.addAll(listResultOptions!!)
                        }else{
                            listMethodResult.addAll(method.listTestMethodResultOptions!!)
                        }
                        val adapterList = ArrayAdapter<TestMethodResultOptions>(activity, R.layout.item_spinner_view, listMethodResult)
                        holder.spResult?.adapter = adapterList
                        // Stored on the spinner so the result listener reads the same filtered
                        // list, whose positions differ from the unfiltered method options.
                        holder.spResult?.setTag(R.string.tag_labrx_method_result, listMethodResult)
                        val methodResult_id = child.testMethodResultId
                        val objMethodResult = TestMethodResultOptions()
                        objMethodResult.id = methodResult_id
                        // Preselects the stored result id through TestMethodResultOptions' equals;
                        // the placeholder's -1 id never gets selected here.
                        var resultPos = listMethodResult.indexOf(objMethodResult)
                        if(resultPos > 0){
                            child.testMethodResultId = methodResult_id
                            holder.spResult?.setSelection(resultPos)
                        }
                    }else{
                        holder.llResultPDF?.hideAzView()
                        // A non-list method stores its answer as text, so any chosen result id is
                        // reset to -1.
                        child.testMethodResultId = -1L
                        // Only "input" methods show the text field, with the unit label hidden
                        // when the method has no unit; any other type shows no result input.
                        if(method.result_type.equals("input", false)){
                            holder.llAddResult?.showAzView()
                            holder.tvResultUnit?.text = method.result_unit?:""
                            holder.tvResultUnit?.showHideAzView(!common.isStringEmpty(method.result_unit))
                        }else holder.llAddResult?.hideAzView()
                    }
                }
            }

            // Toggles the row and copies the new state into the test. The category's
            // selected-count badge changes only when the list redraws that group.
            holder.rlTestTitle?.setOnClickListener {
                it.isSelected = !it.isSelected
                val test = this.getChild(groupPosition, childPosition) as LabTests?
                test?.isTestSelected = it.isSelected
            }
            holder.rlTestStat?.setOnClickListener {
                it.isSelected = !it.isSelected
                val test = this.getChild(groupPosition, childPosition) as LabTests?
                test?.isTestSTATSelected = it.isSelected
            }
            holder.rlTestFast?.setOnClickListener {
                it.isSelected = !it.isSelected
                val test = this.getChild(groupPosition, childPosition) as LabTests?
                test?.isTestFastSelected = it.isSelected
            }
            // Writes "1" or "0" into required_device_code_laborder, the same field that sets the
            // checkbox on bind, so the box keeps its state when the row is redrawn.
            holder.cbDeviceCode?.setOnCheckedChangeListener { _, isChecked ->
                val test = this.getChild(groupPosition, childPosition) as LabTests?
                test?.required_device_code_laborder = if (isChecked) "1" else "0"
            }

            // The picker opens at the time already in the field when its text holds both a space
            // and a colon, parsed with the display date format plus hours and minutes. Otherwise
            // it opens at the current hour and minute.
            holder.edtCollectionDate?.setOnClickListener {
                val c = Calendar.getInstance()
                var hour: Int   = c.get(Calendar.HOUR_OF_DAY)
                var minute: Int = c.get(Calendar.MINUTE)
                val selectedDate = holder.edtCollectionDate?.text?.toString() ?: ""
                if (selectedDate.contains(":") && selectedDate.contains(" ")) {
                    val selectedTime = common.changeDateFormat(
                        common.getStringValue(selectedDate),
                        "${common.displayDynamicDateFormat} ${Constants.DATE_FORMAT.TIME_HH_MM}",
                        Constants.DATE_FORMAT.TIME_HH_MM
                    )
                    val timeArr: List<String>?= selectedTime?.split(":")
                    if ((timeArr?.size?:0) > 0) {
                        hour = common.getNumber(timeArr?.get(0) ?: "1").toInt()
                        minute = common.getNumber(timeArr?.get(1) ?: "1").toInt()
                    }
                }
                val minCalendar = Calendar.getInstance()
                minCalendar.time = Date()
                // The current time in milliseconds goes to the picker together with the positions,
                // the holder and the starting hour and minute, wrapped in IntRef holders for
                // CollectionDatePickerListener.
                DatePickerCommon.showDatePicker(activity, holder.edtCollectionDate, minCalendar.time.time, CollectionDatePickerListener(this, groupPosition, childPosition, holder, Ref.IntRef().apply { element = hour }, Ref.IntRef().apply { element = minute }))
            }
            // Rebuilds the placeholder-first sample-type list from the category to turn the chosen
            // position into an id. Position 0 gives the placeholder's empty id, which clears the
            // stored sample type.
            holder.spSampleType?.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                    val test = this@LabRxTestExpLVAdapter.getChild(groupPosition, childPosition) as LabTests?
                    val group = getGroup(groupPosition) as LabRxCategoryTest?
                    val listSampleTypes: MutableList<TestSampleTypeModel> = ArrayList()
                    val objSelect = TestSampleTypeModel()
                    objSelect.id = ""
                    objSelect.value = activity.getString(R.string.select)
                    listSampleTypes.add(objSelect)
                    val sizeTypes = group?.listTestSampleTypeModel?.size ?: 0
                    if (sizeTypes > 0) group?.listTestSampleTypeModel?.let { listSampleTypes.addAll(it) }
                    if (position >= 0 && listSampleTypes.size >= position)
                        test?.sampleTypeId = listSampleTypes.get(position).id?:""
                    else
                        test?.sampleTypeId = ""
                }
                override fun onNothingSelected(p0: AdapterView<*>?) {}

            }
            // Rebuilds the placeholder-first PDF list from the test to map the position to
            // test_result_id. Position 0 stores an empty id.
            holder.spResultPdf?.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                    val test = this@LabRxTestExpLVAdapter.getChild(groupPosition, childPosition) as LabTests?
                    val listResultPDFs: MutableList<LabTestResultPDF> = ArrayList()
                    val objSelect = LabTestResultPDF()
                    objSelect.test_result_id = ""
                    objSelect.result = activity.getString(R.string.select)
                    listResultPDFs.add(objSelect)
                    listResultPDFs.addAll(test?.listLabTestResultPDF!!)
                    if (position >= 0 && listResultPDFs.size >= position)
                        test.testResultId = listResultPDFs.get(position).test_result_id?:""
                    else
                        test.testResultId = ""
                }
                override fun onNothingSelected(p0: AdapterView<*>?) {}

            }
            // Reads the list stored on the spinner at bind or by the method listener. Position 0
            // maps to the placeholder's -1 id, so choosing "Select" clears the stored result.
            holder.spResult?.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                    val test = this@LabRxTestExpLVAdapter.getChild(groupPosition, childPosition) as LabTests?
                    val listMethodResult = holder.spResult?.getTag(R.string.tag_labrx_method_result) as ArrayList<TestMethodResultOptions?>?
                    if (test != null)
                        test.testMethodResultId = if (position >= 0 && (listMethodResult?.size?:0) >= position && listMethodResult != null) listMethodResult.get(position)?.id?:-1L else -1L
                }
                override fun onNothingSelected(p0: AdapterView<*>?) {}

            }
            // Acts only when the spinner carries a method list with more than one entry. Choosing
            // a real method records its id and rebuilds the result input in the same way as the
            // single-method path. Choosing the placeholder clears the stored result and hides both
            // result sections.
            holder.spTestMethod?.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                    val test = this@LabRxTestExpLVAdapter.getChild(groupPosition, childPosition) as LabTests?
                    val listTestMethods = holder.spTestMethod?.getTag(R.string.tag_labrx_list_methods) as ArrayList<LabTestMethods?>?
                    if((listTestMethods?.size?:0) > 1){
                        if (position >= 0 && (listTestMethods?.size?:0) >= position && listTestMethods != null) {
                            if(position > 0){
                                val method: LabTestMethods = listTestMethods.get(position)!!
                                test?.testMethodId = method.method_id?:-1L
                                if(method.result_type.equals("list", false)){
                                    holder.llAddResult?.hideAzView()
                                    holder.llResultPDF?.showAzView()
                                    holder.spResult?.showAzView()
                                    holder.spResultPdf?.hideAzView()
                                    test?.testMethodResult = ""

                                    val listMethodResult: MutableList<TestMethodResultOptions> = ArrayList()
                                    val objOption = TestMethodResultOptions()
                                    objOption.id = -1L
                                    objOption.result_value = activity.getString(R.string.select)
                                    listMethodResult.add(objOption)
                                    // Applies the same Gender and Age filtering as the
                                    // single-method path, this time to the newly chosen method's
                                    // options.
                                    val firstOption = method.listTestMethodResultOptions?.get(0)
                                    if (firstOption?.rule.equals("Gender", true) ||
                                        firstOption?.rule.equals("Age", true)
                                    ) {
                                        // Keep only the options matching the patient's gender or age
                                        val listResultOptions = method.listTestMethodResultOptions?.filter { option ->
                                            if (firstOption?.rule.equals("Gender", true) || option.rule.equals("Gender", true)) {
                                                option.rule_value.equals(if(genderEnum == Constants.GENDER.MALE) "0" else "1")
                                            } else if (option.rule_condition.equals("between") && option.rule_value?.contains(",") == true && patientAge>0) {
                                                val ages = option.rule_value!!.split(",")
                                                var minAge = common.getNumber(ages.get(0))
                                                var maxAge = common.getNumber(ages.get(1))
                                                if(maxAge < minAge){
                                                    val tmp = minAge
                                                    minAge = maxAge
                                                    maxAge = tmp
                                                }
                                                minAge<=patientAge && patientAge<=maxAge
                                            } else if (patientAge>0) {
                                                val age = common.getNumber(option.rule_value?:"0")
                                                if (option.rule_condition.equals("<")) {
                                                    patientAge < age
                                                }else if (option.rule_condition.equals("<=")) {
                                                    patientAge <= age
                                                }else if (option.rule_condition.equals(">")) {
                                                    patientAge > age
                                                }else if (option.rule_condition.equals(">=")) {
                                                    patientAge >= age
                                                }else{
                                                    (option.result_value?.length?:0) > 0
                                                }
                                            } else (option.result_value?.length?:0) > 0
                                        }
                                        if((listResultOptions?.size?:0) > 0) listMethodResult.addAll(listResultOptions!!)
                                    }else{
                                        listMethodResult.addAll(method.listTestMethodResultOptions!!)
                                    }
                                    val adapterList = ArrayAdapter<TestMethodResultOptions>(activity, R.layout.item_spinner_view, listMethodResult)
                                    holder.spResult?.adapter = adapterList
                                    holder.spResult?.setTag(R.string.tag_labrx_method_result, listMethodResult)
                                    // A result id stored earlier is reselected only if it also
                                    // appears in the new method's filtered list; otherwise the
                                    // spinner starts at the placeholder.
                                    val methodResult_id = test?.testMethodResultId?:-1L
                                    val objMethodResult = TestMethodResultOptions()
                                    objMethodResult.id = methodResult_id
                                    var resultPos = listMethodResult.indexOf(objMethodResult)
                                    if(resultPos > 0){
                                        test?.testMethodResultId = methodResult_id
                                        holder.spResult?.setSelection(resultPos)
                                    }
                                }else{
                                    holder.llResultPDF?.hideAzView()
                                    test?.testMethodResultId = -1L
                                    if(method.result_type.equals("input", false)){
                                        holder.llAddResult?.showAzView()
                                        holder.tvResultUnit?.text = method.result_unit?:""
                                        holder.tvResultUnit?.showHideAzView(!common.isStringEmpty(method.result_unit))
                                    }else holder.llAddResult?.hideAzView()
                                }
                            }else{
                                // Choosing "Select" clears both the result id and the result text,
                                // but the last chosen testMethodId stays as it was.
                                test?.testMethodResultId = -1L
                                test?.testMethodResult = ""
                                holder.llResultPDF?.hideAzView()
                                holder.llAddResult?.hideAzView()
                            }
                        }else test?.testMethodId = -1L
                    }
                }
                override fun onNothingSelected(p0: AdapterView<*>?) {}

            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
        return convertView
    }

    /**
     * Every test row reports itself selectable to the list.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }


    /**
     * Caches the group row's views in the view tag so recycled group rows skip findViewById-style
     * lookups.
     */
    private inner class GroupHolder {
        var ivLocGroupIndicator: ImageView? = null
        var tvLocName: TextView? = null
        var tvSelectedCount: TextView? = null
    }

    /**
     * Caches a test row's views in the view tag. It also records whether that row's text watchers
     * are attached, because those watchers stay attached for the life of the view.
     */
    inner class ChildHolder {
        var rlTestTitle: RelativeLayout? = null
        var tvTestTitle: TextView? = null
        var tvTestDesc: TextView? = null
        var llRgTestOption: LinearLayout? = null
        var llTestOption: LinearLayout? = null
        var rgTestOption: RadioGroup? = null
        var llRgTestCollection: LinearLayout? = null
        var rgTestCollection: RadioGroup? = null
        var rlTestStat: RelativeLayout? = null
        var rlTestFast: RelativeLayout? = null
        var edtFast: EditText? = null
        var tvResultUnit: TextView? = null
        var edtResult: EditText? = null
        var llDeviceCode: LinearLayout? = null
        var edtDeviceCode: EditText? = null
        var cbDeviceCode: AppCompatCheckBox? = null
        var llSampleType: LinearLayout? = null
        var spSampleType: Spinner? = null
        var llCollectionDate: LinearLayout? = null
        var edtCollectionDate: EditText? = null
        var llResultPDF: LinearLayout? = null
        var llTestMethod: LinearLayout? = null
        var llAddResult: RelativeLayout? = null
        var spResultPdf: Spinner? = null
        var spResult: Spinner? = null
        var spTestMethod: Spinner? = null
        /**
         * Becomes true after the first bind attaches the fasting, result and device-code watchers,
         * and stays true while the view is recycled.
         */
        var watchersAdded: Boolean = false
    }
}
