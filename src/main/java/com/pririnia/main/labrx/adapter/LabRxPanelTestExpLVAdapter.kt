/*
 * Feeds an ExpandableListView with lab categories as groups and their lab tests as children, and
 * lets the user search and mark tests. setData stores a full category list and a shown list.
 * filterCategoryTests rebuilds the shown list from the full one and records the keyword, which
 * getChildrenCount and getChild reuse, so a category matched only by some test names lists just
 * those tests. The view methods bind rows through cached holders, show a selected-test count per
 * category and flip each test's isTestSelected flag on taps. setUpdateTestInterface must be called
 * before a test title is tapped, because that tap reports to the listener.
 */
package com.pririnia.main.labrx.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.pririnia.R
import com.pririnia.databinding.ItemExpLvLabrxChildPanelTestBinding
import com.pririnia.databinding.ItemExpLvLabrxGroupCategoryBinding
import com.pririnia.extensions.safeClick
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.labrx.LabRxCategoryTest
import com.pririnia.main.labrx.LabTests
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.view.CustomImageView

class LabRxPanelTestExpLVAdapter(var context: Context) : BaseExpandableListAdapter() {

    private val TAG = LabRxPanelTestExpLVAdapter::class.simpleName
    private var common = Common.getSelf()
    /**
     * Last search term, read by getChildrenCount and getChild so their child positions agree;
     * setData leaves it unchanged, so children keep using it until the next filterCategoryTests
     * call.
     */
    private var keyword: String = ""

    /**
     * Categories currently shown; every group position indexes into this list.
     */
    internal var labRxCategoryTestList: MutableList<LabRxCategoryTest>? = ArrayList()
    /**
     * Full, unfiltered categories that filtering starts from; after setData with a non-null list
     * it is that same list object, not a copy.
     */
    internal var labRxCategoryTestListMain: MutableList<LabRxCategoryTest>? = ArrayList()

    interface UpdateTestInterface {
        fun onUpdateTest(groupPosition: Int, childPosition: Int, labTests: LabTests?, labRxCategoryTest : LabRxCategoryTest?)
    }

    /**
     * Set through setUpdateTestInterface; reading it before then throws, which a title tap does.
     */
    lateinit var mUpdateTestInterface: UpdateTestInterface

    fun setUpdateTestInterface(mUpdateTestInterface: UpdateTestInterface){
        this.mUpdateTestInterface = mUpdateTestInterface
    }

    /**
     * Empties the shown list and refills it from the argument, so group positions restart with the
     * new data; a null argument leaves both lists empty. It does not call notifyDataSetChanged
     * itself.
     */
    fun setData(labRxCategoryTestList: ArrayList<LabRxCategoryTest>?) {
        this.labRxCategoryTestList?.clear()
        this.labRxCategoryTestListMain = ArrayList()
        labRxCategoryTestList?.let {
            this.labRxCategoryTestList?.addAll(labRxCategoryTestList)
            this.labRxCategoryTestListMain = labRxCategoryTestList
        }
    }

    /**
     * filter with keyword for categories - category itself or test inside category
     * clear category list and add it all together
     * */
    fun filterCategoryTests(keyword: String) {
        AzLog.logD(TAG, "filterCategoryTests-Category/Test---keyword--> $keyword")
        this.keyword = keyword
        labRxCategoryTestList?.clear()
        // An empty keyword restores every category; otherwise a category stays when its name or at
        // least one test name contains the keyword, ignoring case. For "lip", "Lipids" stays by
        // name and "Chemistry" stays if it holds "Lipid panel".
        labRxCategoryTestList?.addAll(if (keyword.length < 1) labRxCategoryTestListMain!! else labRxCategoryTestListMain!!.filter { labRxCategoryTest: LabRxCategoryTest ->
            (labRxCategoryTest.labCategory?.categoryName?.contains(keyword, ignoreCase = true) ?: false) || (labRxCategoryTest.listLabTests?.count { labTest: LabTests ->
                labTest.testName?.contains(keyword, ignoreCase = true) ?: false
            } ?: 0) > 0
        } as MutableList<LabRxCategoryTest>)

        notifyDataSetChanged()
    }

    override fun getGroupCount(): Int {
        return labRxCategoryTestList?.size ?: 0
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // The true argument ignores case; an empty keyword also gives true here for any non-null
        // name, since every string contains the empty string.
        val categoryList = labRxCategoryTestList?.get(groupPosition)?.labCategory?.categoryName?.contains(keyword, true) ?: false
        // Without a search, or when the category name matches, every test of the category is a
        // child.
        if (common.isStringEmpty(keyword) || categoryList) {
            return when (groupPosition < (labRxCategoryTestList?.size ?: 0)) {
                true -> {
                    labRxCategoryTestList?.get(groupPosition)?.listLabTests?.size ?: 0
                }
                else -> 0
            }
        } else {
            // Matched only through tests: count just the tests whose names contain the keyword,
            // e.g. 1 for "Chemistry" holding "Lipid panel" and "Glucose" under "lip".
            val labRxCategoryTestList = this.labRxCategoryTestList?.get(groupPosition)?.listLabTests?.filter { labTest: LabTests ->
                labTest.testName?.contains(keyword, ignoreCase = true) ?: false
            }

            if ((labRxCategoryTestList?.size ?: 0) > 0) {
                return labRxCategoryTestList?.size ?: 0
            }

            // No test name matches either, so all tests are counted again.
            return when (groupPosition < (this.labRxCategoryTestList?.size ?: 0)) {
                true -> {
                    this.labRxCategoryTestList?.get(groupPosition)?.listLabTests?.size ?: 0
                }
                else -> 0
            }
        }
    }

    /**
     * Repeats the branches of getChildrenCount so child position n here is the same test that
     * count was based on; the two must be changed together.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        val categoryList = labRxCategoryTestList?.get(groupPosition)?.labCategory?.categoryName?.contains(keyword, true) ?: false
        if (common.isStringEmpty(keyword) || categoryList) {
            return when (groupPosition < (labRxCategoryTestList?.size ?: 0)) {
                true -> {
                    labRxCategoryTestList?.get(groupPosition)?.listLabTests?.get(childPosition)
                }
                else -> null
            }
        } else {
            // In this branch childPosition indexes the filtered tests, not the category's full
            // list.
            val labRxCategoryTestList = this.labRxCategoryTestList?.get(groupPosition)?.listLabTests?.filter { labTest: LabTests ->
                labTest.testName?.contains(keyword, ignoreCase = true) ?: false
            }

            if ((labRxCategoryTestList?.size ?: 0) > 0) {
                return labRxCategoryTestList?.get(childPosition)
            }

            return when (groupPosition < (this.labRxCategoryTestList?.size ?: 0)) {
                true -> {
                    this.labRxCategoryTestList?.get(groupPosition)?.listLabTests?.get(childPosition)
                }
                else -> null
            }
        }
    }

    /**
     * Returns the category, or the Int 0 when the position is past the shown list.
     */
    override fun getGroup(groupPosition: Int): Any {
        return when (groupPosition < (labRxCategoryTestList?.size ?: 0)) {
            true -> {
                labRxCategoryTestList?.get(groupPosition) ?: 0
            }
            else -> 0
        }
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    /**
     * Reuses the holder kept in the tag of a recycled row; otherwise inflates the binding and
     * stores a new holder in the tag.
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View? {
        var view = convertView
        val holder: GroupHolder?
        try {
            if (view != null) {
                holder = view.tag as GroupHolder
            } else {
                val bindingGroup = ItemExpLvLabrxGroupCategoryBinding.inflate(LayoutInflater.from(context), parent, false)
                view = bindingGroup.root
                holder = GroupHolder()
                holder.ivLocGroupIndicator = bindingGroup.ivLocGroupIndicator
                holder.tvLocName = bindingGroup.tvLocName
                holder.tvSelectedCount = bindingGroup.tvSelectedCount
                // The category color is the same for every group, so it is applied once, at
                // inflation.
                val labCategoryColor = ContextCompat.getColor(context, R.color.clr_lab_category)
                holder.tvLocName?.setTextColor(labCategoryColor)
                holder.ivLocGroupIndicator?.setColorFilter(labCategoryColor, PorterDuff.Mode.SRC_IN)
                view.tag = holder
            }
            // The indicator's selected state follows whether the group is expanded.
            holder.ivLocGroupIndicator?.isSelected = isExpanded

            when (val objType = getGroup(groupPosition)) {
                is LabRxCategoryTest -> {
                    holder.tvLocName?.text = common.getStringValue(objType.labCategory?.categoryName)

                    //check for rx count
                    val count = objType.listLabTests?.count { labTest: LabTests ->
                        labTest.isTestSelected
                    } ?: 0

                    holder.tvSelectedCount?.text = "$count"
                    // Badge visibility depends on whether any test in the category is selected.
                    holder.tvSelectedCount?.showHideAzView(count > 0)
                }
                else -> {
                    holder.tvLocName?.text = objType as String
                }
            }
        } catch (ex: Exception) {
            // Binding errors are logged rather than thrown, and the view as far as it was built is
            // returned.
            common.showExceptionLog(ex)
        }

        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View? {
        var view = convertView
        val holder: ChildHolder?
        try {
            if (view != null) {
                holder = view.tag as ChildHolder
            } else {
                val bindingChild = ItemExpLvLabrxChildPanelTestBinding.inflate(LayoutInflater.from(context), parent, false)

                view = bindingChild.root
                holder = ChildHolder()
                holder.rlTestTitle = bindingChild.rlTestTitle
                holder.tvTestTitle = bindingChild.tvTestTitle
                holder.ivTestSelect = bindingChild.ivTestSelect
                holder.cvChild = bindingChild.cvChild
                view.tag = holder
            }

            // Resolved through getChild, so under a search this is the filtered test at this
            // position.
            val position = getChild(groupPosition, childPosition) as LabTests?
            val testNumberText = if (!common.isStringEmpty(position?.cptCode)) "<font color=\"#F05D73\">" + position?.cptCode + ". </font>" else ""
            val testNumber = common.getStringValue(position?.testCode)
            val labTestName = testNumberText +
                    (if (!common.isStringEmpty(testNumber)) testNumber + (". ") else testNumber) +
                    common.getStringValue(position?.testName)
            holder.tvTestTitle?.text = common.fromHtml(labTestName)
            // The row's tag holds the test bound to it.
            holder.rlTestTitle?.tag = position
            holder.rlTestTitle?.isSelected = position?.isTestSelected ?: false
            // Selected tests get the light_white card, all others white.
            holder.cvChild?.setCardBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(context, if (position != null && position.isTestSelected) R.color.light_white else R.color.white)))
            // Listeners are rebound on each bind, so the captured groupPosition and childPosition
            // belong to the current row.
            holder.rlTestTitle?.safeClick {
                val labTest = getChild(groupPosition, childPosition) as LabTests?
                val labRxCategoryTest = getGroup(groupPosition) as LabRxCategoryTest
                // A title tap only selects; it never clears a selection, and an already selected
                // test is left as is.
                it!!.isSelected = true

                if (labTest != null && !labTest.isTestSelected) {
                    labTest.isTestSelected = true
                }

                // The list redraws before the callback so group counts update; the listener then
                // gets both positions, the test and its category.
                notifyDataSetChanged()
                mUpdateTestInterface.onUpdateTest(groupPosition, childPosition, labTest, labRxCategoryTest)
            }

            // The icon toggles: its selected flag flips and is copied into the test, then the list
            // redraws so the group count updates. Unlike the title tap, it does not call
            // mUpdateTestInterface.
            holder.ivTestSelect?.setOnClickListener {
                it.isSelected = !it.isSelected
                val labTest = getChild(groupPosition, childPosition) as LabTests?
                if (labTest != null) {
                    labTest.isTestSelected = it.isSelected
                }

                AzLog.logD(TAG, "isSelected : ${it.isSelected}")
                notifyDataSetChanged()
            }
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }

        return view
    }

    /**
     * Returning true lets the list deliver child click events.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    /**
     * Holds the group row's views in the row's tag so recycled rows skip the binding lookups.
     */
    private inner class GroupHolder {
        var tvLocName: TextView? = null
        var ivLocGroupIndicator: ImageView? = null
        var tvSelectedCount: TextView? = null
    }

    /**
     * Same caching for child rows; rlTestTitle also carries the bound test in its tag.
     */
    private inner class ChildHolder {
        var tvTestTitle: TextView? = null
        var ivTestSelect: CustomImageView? = null
        var rlTestTitle: RelativeLayout? = null
        var cvChild: CardView? = null
    }
}
