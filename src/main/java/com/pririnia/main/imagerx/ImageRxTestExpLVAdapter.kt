/*
 * Feeds an expandable list with ImageRxCategoryTest groups and their ImageRxTests children, and
 * writes the user's choices back into those test objects. setData copies the given categories into
 * the adapter's own list, and every count, lookup and row binding reads that list by position.
 * Rows use the view-holder pattern: a row is inflated from its binding once, its views are kept in
 * a holder stored as the row's tag, and reused rows take the holder back from that tag. Binding a
 * child attaches click, checked-change and text listeners that look the test up again by group and
 * child position and update its selection flags, fasting hours, collection types and field options
 * as the user edits.
 */
package com.pririnia.main.imagerx

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.pririnia.R
import com.pririnia.databinding.ItemExpLvImagerxChildTestBinding
import com.pririnia.databinding.ItemExpLvLabrxGroupCategoryBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.isStringEmpty
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.utils.Common
import com.pririnia.view.CustomExpandableList

/**
 * The context inflates every row and builds the radio buttons, labels and input fields added while
 * binding a child.
 */
class ImageRxTestExpLVAdapter(var context: Context, private var activity: Activity, var businessExpListview: CustomExpandableList?) :
    BaseExpandableListAdapter() {
    /**
     * Receiver of the common.apply blocks below, and where caught binding exceptions are logged.
     */
    private var common: Common = Common.self

    /**
     * Starts as an empty list and is only cleared and refilled by setData, so the adapter never
     * shares the caller's list object itself.
     */
    private var imageRxCategoryTestList: MutableList<ImageRxCategoryTest>? = ArrayList()

    /**
     * Replaces the contents with the given categories; a null argument leaves the adapter empty.
     * The category objects are shared with the caller, so edits made by the row listeners show
     * through the caller's references.
     */
    fun setData(imageRxCategoryTestList: List<ImageRxCategoryTest>?) {
        this.imageRxCategoryTestList?.clear()
        if (imageRxCategoryTestList != null) {
            this.imageRxCategoryTestList?.addAll(imageRxCategoryTestList)
        }
    }

    /**
     * Gives 0 groups when no data has been set.
     */
    override fun getGroupCount(): Int = imageRxCategoryTestList?.size ?: 0

    /**
     * Out-of-range groups and categories without a test list both count as 0 children; with 3
     * categories, groupPosition 5 gives 0.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        if (groupPosition < (imageRxCategoryTestList?.size ?: 0))
            return imageRxCategoryTestList?.get(groupPosition)?.listImageRxTests?.size ?: 0
        return 0
    }

    /**
     * In range this returns the category; otherwise it returns the Int 0, not null.
     */
    override fun getGroup(groupPosition: Int): Any? {
        if (groupPosition < (imageRxCategoryTestList?.size ?: 0))
            return imageRxCategoryTestList?.get(groupPosition) ?: 0
        return 0
    }

    /**
     * Only the group position is range-checked here; an out-of-range group gives null, which the
     * child binding and its listeners absorb through their ?. chains.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        if (groupPosition < (imageRxCategoryTestList?.size ?: 0))
            return imageRxCategoryTestList?.get(groupPosition)?.listImageRxTests?.get(childPosition)
        return null
    }

    /**
     * Ids are the positions themselves, and hasStableIds reports them as stable, so the list
     * treats a position as the row's identity.
     */
    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = true

    /**
     * Binds a category header: reuses or inflates the row, mirrors the expanded state and shows
     * the category name.
     */
    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View? {
        var convertView = convertView
        val holder: GroupHolder
        try {
            // A recycled row already carries its GroupHolder as its tag from the inflate branch.
            if (convertView != null) {
                holder = convertView.tag as GroupHolder
            } else {
                val binding =
                    ItemExpLvLabrxGroupCategoryBinding.inflate(LayoutInflater.from(context), parent, false)
                convertView = binding.root
                holder = GroupHolder()
                holder.ivLocGroupIndicator = binding.ivLocGroupIndicator
                holder.tvLocName = binding.tvLocName
                convertView.tag = holder
            }
            common.apply {
                // The indicator's selected state follows isExpanded, so its look can change
                // between collapsed and expanded.
                holder.ivLocGroupIndicator?.isSelected = isExpanded
                val main = getGroup(groupPosition)
                // A category shows its name through getStringValue; any other value is cast to
                // String.
                if (main is ImageRxCategoryTest) {
                    holder.tvLocName?.text = getStringValue(main.imageRxCategory?.categoryName)
                } else {
                    holder.tvLocName?.text = (main as String)
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
        return convertView
    }

    /**
     * Views of one child row, kept as the row's tag so recycled rows skip the binding lookups.
     */
    inner class ChildHolder {
        var rlTestTitle: RelativeLayout? = null
        var tvTestTitle: TextView? = null
        var tvTestDesc: TextView? = null
        var llRgTestOption: LinearLayout? = null
        var rgTestCollection: RadioGroup? = null
        var rgTestOption: RadioGroup? = null
        var llTestOption: LinearLayout? = null
        var llRgTestCollection: LinearLayout? = null
        var rlTestStat: RelativeLayout? = null
        var rlTestFast: RelativeLayout? = null
        var edtFast: EditText? = null
        /**
         * The fasting-hours watcher currently attached to edtFast, kept so the next bind can
         * detach it before adding its own.
         */
        var fastWatcher: TextWatcher? = null
    }

    /**
     * Binds one test row: title and description, selection toggles, fasting hours, collection-type
     * radio buttons and field-option inputs, each wired to write changes back into the test found
     * at this group and child position.
     */
    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View? {
        var convertView = convertView
        val holder: ChildHolder
        try {
            if (convertView != null) {
                holder = convertView.tag as ChildHolder
            } else {
                val binding =
                    ItemExpLvImagerxChildTestBinding.inflate(LayoutInflater.from(context), parent, false)
                convertView = binding.root
                holder = ChildHolder()

                holder.rlTestTitle = binding.rlTestTitle
                holder.tvTestTitle = binding.tvTestTitle
                holder.tvTestDesc = binding.tvTestDesc
                holder.llRgTestOption = binding.llRgTestOption
                holder.llTestOption = binding.llTestOption
                holder.rgTestOption = binding.rgTestOption
                holder.llRgTestCollection = binding.llRgTestCollection
                holder.rgTestCollection = binding.rgTestCollection
                holder.rlTestStat = binding.rlTestStat
                holder.rlTestFast = binding.rlTestFast
                holder.edtFast = binding.edtFast
                // Stores the holder so the reuse branch above can read it back on later binds.
                convertView.setTag(holder)
            }
            common.apply {
                // The child is null when the group is out of range; each use below goes through ?.
                // or an explicit null check.
                val child: ImageRxTests? = getChild(groupPosition, childPosition) as ImageRxTests?
                holder.tvTestDesc?.text = getStringValue(child?.testDesc)
                // The CPT code, when present, is wrapped in a coloured font span; with cptCode
                // "A1", testCode "T5" and testName "X" the title is the span around "A1. "
                // followed by "T5. X", and without a CPT code it is just "T5. X".
                var title =
                    if (!child?.cptCode.isStringEmpty()) """<font color="#F05D73">""" + child?.cptCode + ". " + "</font>" else ""
                getStringValue(child?.testCode).let {
                    title += if (!it.isStringEmpty()) it + ". " else it
                }
                title += getStringValue(child?.testName)
                holder.tvTestTitle?.apply {
                    // fromHtml turns the font markup into styled text instead of showing the tags
                    // literally.
                    text = fromHtml(title)
                }
                holder.rlTestTitle?.apply {
                    // Each toggle and the fasting field carry the bound test as their tag, and the
                    // fasting watcher reads it from there.
                    tag = child
                    isSelected = child?.isTestSelected == true
                }
                holder.rlTestStat?.apply {
                    tag = child
                    isSelected = child?.isTestSTATSelected == true
                }
                holder.rlTestFast?.apply {
                    tag = child
                    isSelected = child?.isTestFastSelected == true
                }
                holder.edtFast?.apply {
                    tag = child
                }
                // The STAT toggle shows only when isStat equals "1" ignoring case; a missing value
                // falls back to the "0" default and hides it, and fastingRequired controls the
                // fasting toggle the same way.
                holder.rlTestStat.showHideAzView(
                    getStringValueWithDefaultValue(child?.isStat, "0").equals("1", true)
                )
                holder.rlTestFast.showHideAzView(
                    getStringValueWithDefaultValue(child?.fastingRequired, "0").equals("1", true)
                )
                // A recycled row still has the watcher from its previous bind; leaving it attached
                // would let typing here also write into the earlier test.
                holder.fastWatcher?.let { holder.edtFast?.removeTextChangedListener(it) }
                holder.fastWatcher = object : TextWatcher {
                    override fun afterTextChanged(text: Editable) {
                        // The test bound to the field wins; the list position is the fallback
                        var child: ImageRxTests? = holder.edtFast?.tag as ImageRxTests?
                        if (child == null) child = getChild(groupPosition, childPosition) as ImageRxTests?
                        child?.fastHours = text.toString().trim()
                    }

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    }
                }
                // The watcher is attached before setText, so loading the stored value also writes
                // its trimmed form back into fastHours.
                holder.edtFast?.addTextChangedListener(holder.fastWatcher)
                holder.edtFast?.setText(child?.fastHours ?: "")
                // When no fasting hours are stored the field defaults to "1", and fastHours is set
                // to that "1" as well.
                if (holder.edtFast?.text.toString().isStringEmpty()) {
                    holder.edtFast?.setText("1")
                    val child: ImageRxTests? = getChild(groupPosition, childPosition) as ImageRxTests?
                    child?.fastHours = holder.edtFast?.text.toString().trim()
                }
                // The collection-type block shows only when the test has a non-null, non-empty
                // collection-type list; a null or empty list hides its container.
                var isTestCollectionVisible = false
                val collectionTypeLength = if ((child != null && child.listImageRxTestCollectionType != null)) {
                    isTestCollectionVisible = true
                    child.listImageRxTestCollectionType?.size ?: 0
                } else 0
                if (isTestCollectionVisible && collectionTypeLength > 0) {
                    holder.llRgTestCollection.showAzView()
                    // Buttons from the row's previous bind are removed first, so a reused row does
                    // not pile up radio buttons.
                    holder.rgTestCollection?.removeAllViews()
                    child?.listImageRxTestCollectionType?.forEach { types ->
                        if (holder.rgTestOption?.visibility != View.VISIBLE)
                            holder.rgTestOption.showAzView()
                        val radioButton = RadioButton(context)
                        with(radioButton) {
                            text = types.label
                            tag = types
                            gravity = Gravity.CENTER_VERTICAL
                            setTextColor(getColor(context, R.color.text_color))
                        }
                        holder.rgTestCollection?.addView(radioButton)

                        // The listener looks the test up again by position and finds the type by
                        // equality with the button's tag, then mirrors the checked state into that
                        // type's isSelected. Because the buttons sit directly in a RadioGroup,
                        // checking one unchecks the one checked before, and that fires this
                        // listener with false for it.
                        radioButton.setOnCheckedChangeListener { _, isChecked ->
                            val child: ImageRxTests? = getChild(groupPosition, childPosition) as ImageRxTests?
                            if (child != null && child.listImageRxTestCollectionType?.contains(radioButton.tag ?: "") == true) {
                                val pos = child.listImageRxTestCollectionType?.indexOf(radioButton.tag ?: "") ?: -1
                                if (pos > -1) {
                                    child.listImageRxTestCollectionType?.get(pos)?.isSelected = isChecked
                                }
                            }
                        }

                        // The state is applied after the listener is set, so it is written
                        // straight back; if several types are marked selected, the last one
                        // checked remains and the earlier ones are set back to false.
                        radioButton.isChecked = types.isSelected
                    }

                } else {
                    holder.llRgTestCollection.hideAzView()
                }
                // Field options follow the same rule: a null or empty list hides the whole option
                // container.
                var isTestOptionsVisible = false
                val optionsLength = if ((child != null && child.listImageRxTestFieldOptions != null)) {
                    isTestOptionsVisible = true
                    child.listImageRxTestFieldOptions?.size ?: 0
                } else 0

                if (isTestOptionsVisible && optionsLength > 0) {
                    holder.llRgTestOption.showAzView()
                    // Both containers are cleared because options may land in either the radio
                    // group or the plain layout.
                    holder.rgTestOption?.removeAllViews()
                    holder.llTestOption?.removeAllViews()
                    child?.listImageRxTestFieldOptions?.forEach { options ->
                        if (getStringValue(options.fieldType).equals("checkbox", true)) {
                            if (holder.rgTestOption?.visibility != View.VISIBLE)
                                holder.rgTestOption.showAzView()
                            val radioButton = RadioButton(context)
                            with(radioButton) {
                                text = options.fieldLabel
                                tag = options
                                setTextColor(getColor(context, R.color.text_color))
                                gravity = Gravity.CENTER_VERTICAL
                                layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    setMargins(0, context.resources.getDimension(R.dimen.dim_8).toInt(), 0, 0)
                                }
                            }
                            holder.rgTestOption?.addView(radioButton)
                            // When isCustom is "1", an input field is added right after the
                            // option's radio button for its free text.
                            if (getStringValue(options.isCustom).equals("1", true)) {
                                val editText =
                                    EditText(ContextThemeWrapper(context, R.style.style_lab_rx_form_input)).apply {
                                        hint = ""
                                        tag = options
                                        setTextColor(getColor(context, R.color.text_color))
                                        setHintTextColor(getColor(context, R.color.color_dark_gray))
                                        isSingleLine = true
                                        layoutParams = LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                        ).apply {
                                            this.setMargins(
                                                context.resources.getDimension(R.dimen.dim_28).toInt(),
                                                context.resources.getDimension(R.dimen.dim_m10).toInt(),
                                                0,
                                                0
                                            )
                                        }
                                    }
                                holder.rgTestOption?.addView(editText)
                                // Edits are stored as trimmed text in the optionText of the option
                                // equal to the field's tag, in the test looked up again by
                                // position.
                                editText.addTextChangedListener(object : TextWatcher {
                                    override fun afterTextChanged(text: Editable) {
                                        val child: ImageRxTests? = getChild(groupPosition, childPosition) as ImageRxTests?
                                        if (child != null && child.listImageRxTestFieldOptions?.contains(editText.tag ?: "") == true) {
                                            val pos = child.listImageRxTestFieldOptions?.indexOf(editText.tag ?: "") ?: -1
                                            if (pos > -1) {
                                                child.listImageRxTestFieldOptions?.get(pos)?.optionText =
                                                    text.toString().trim()

                                            }
                                        }
                                    }

                                    override fun beforeTextChanged(
                                        s: CharSequence,
                                        start: Int,
                                        count: Int,
                                        after: Int
                                    ) {
                                    }

                                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                                    }
                                })
                                // Set after the watcher is attached, so the stored text is written
                                // back trimmed; " 5 " is stored as "5".
                                editText.setText(options.optionText)
                            }

                            // Mirrors the button's checked state into the matching option's
                            // isChecked, found by equality with the button's tag.
                            radioButton.setOnCheckedChangeListener { _, isChecked ->
                                val child: ImageRxTests? = getChild(groupPosition, childPosition) as ImageRxTests?
                                if (child != null && child.listImageRxTestFieldOptions?.contains(radioButton.tag ?: "") == true) {
                                    val pos = child.listImageRxTestFieldOptions?.indexOf(radioButton.tag ?: "") ?: -1
                                    if (pos > -1) {
                                        child.listImageRxTestFieldOptions?.get(pos)?.isChecked = isChecked

                                    }
                                }
                            }

                            // Applying the stored state here also runs the listener above, writing
                            // the value back into the option.
                            radioButton.isChecked = options.isChecked
                        } else {
                            // Labelled inputs go into the plain layout, and the radio group is
                            // hidden while it holds no options.
                            if (holder.rgTestOption?.childCount == 0)
                                holder.rgTestOption.hideAzView()
                            // The label carries its option as tag and goes into the plain layout
                            // ahead of its input field.
                            val tvOption = TextView(context)
                            with(tvOption) {
                                text = options.fieldLabel
                                tag = options
                                setTextColor(getColor(context, R.color.text_color))
                                holder.llTestOption?.addView(
                                    this
                                )
                            }
                            val editText =
                                EditText(ContextThemeWrapper(context, R.style.style_lab_rx_form_input)).apply {
                                    hint = ""
                                    tag = options
                                    setTextColor(getColor(context, R.color.text_color))
                                    setHintTextColor(getColor(context, R.color.color_dark_gray))
                                    isSingleLine = true
                                    layoutParams = LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    )
                                }
                            // Writes the trimmed text into the optionText of the option found
                            // through the field's tag.
                            editText.addTextChangedListener(object : TextWatcher {
                                override fun afterTextChanged(text: Editable) {
                                    val child: ImageRxTests? = getChild(groupPosition, childPosition) as ImageRxTests?
                                    if (child != null && child.listImageRxTestFieldOptions?.contains(editText.tag ?: "") == true) {
                                        val pos = child.listImageRxTestFieldOptions?.indexOf(editText.tag ?: "") ?: -1
                                        if (pos > -1) {
                                            child.listImageRxTestFieldOptions?.get(pos)?.optionText = text.toString().trim()

                                        }
                                    }
                                }

                                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                                }

                                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                                }
                            })
                            // Filling the field after attaching the watcher stores the trimmed
                            // value back into optionText.
                            editText.setText(options.optionText)
                            // Added after its label, so each label sits directly above its own
                            // field in llTestOption.
                            holder.llTestOption?.addView(editText)
                        }
                    }

                } else {
                    holder.llRgTestOption.hideAzView()
                }
                // A view holds one click listener, so setting these on each bind replaces the
                // previous ones and a reused row only writes to its current test; each click flips
                // the view's selected state and copies it into the matching flag.
                holder.rlTestTitle?.setOnClickListener {
                    it.isSelected = !it.isSelected
                    val child: ImageRxTests? = getChild(groupPosition, childPosition) as ImageRxTests?
                    child?.isTestSelected = it.isSelected
                }

                holder.rlTestStat?.setOnClickListener {
                    it.isSelected = !it.isSelected
                    val child: ImageRxTests? = getChild(groupPosition, childPosition) as ImageRxTests?
                    child?.isTestSTATSelected = it.isSelected
                }

                holder.rlTestFast?.setOnClickListener {
                    it.isSelected = !it.isSelected
                    val child: ImageRxTests? = getChild(groupPosition, childPosition) as ImageRxTests?
                    child?.isTestFastSelected = it.isSelected
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
        return convertView
    }

    /**
     * Child rows report themselves selectable, so the list lets them be selected.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    /**
     * Views of a category header row, kept as its tag.
     */
    private inner class GroupHolder {
        var ivLocGroupIndicator: ImageView? = null
        var tvLocName: TextView? = null
    }

    companion object {
        private val TAG = "ImageRxTestExpLVAdapter"
    }
}
