/*
 * Shows lab panels as the group rows of an expandable list, filters them by name, and reports
 * panel and test taps to a listener. setData stores the source list, and filterPanels swaps the
 * displayed list for a case-insensitive name match before refreshing. getGroupView binds each
 * panel through a cached view holder and wires two click paths: the indicator toggles selection
 * and calls onNotifySelectPanel, while the card only selects and calls onSelectPanel.
 * getChildrenCount returns zero, so groups have no child rows. setUpdateTestInterface must be
 * called before any click, because the listener field is lateinit.
 */
package com.pririnia.main.labrx.adapter

import android.content.Context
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
import com.pririnia.databinding.ItemExpLvLabrxGroupPanelBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.safeClick
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.labrx.LabPanels
import com.pririnia.main.labrx.LabTests
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.view.CustomImageView

class LabRxPanelExpLVAdapter(var context: Context) : BaseExpandableListAdapter() {

    /**
     * Tag used by the log call in filterPanels.
     */
    private val TAG: String? = LabRxPanelExpLVAdapter::class.simpleName
    private var common: Common = Common.self
    /**
     * Displayed list, which may be a filtered subset; listLabPanelsMain stays the unfiltered
     * source that filterPanels searches.
     */
    internal var listLabPanels: MutableList<LabPanels>? = ArrayList()
    internal var listLabPanelsMain: MutableList<LabPanels>? = ArrayList()

    fun setData(pListGroupPanel: ArrayList<LabPanels>?) {
        if (pListGroupPanel != null) {
            // Both fields refer to the same list object until filterPanels assigns a new list to
            // listLabPanels.
            listLabPanelsMain = pListGroupPanel
            listLabPanels = pListGroupPanel
        } else {
            // If the fields still share one list, clearing it empties both, and it also empties
            // the list the caller passed to the earlier setData.
            listLabPanels?.clear()
            listLabPanelsMain?.clear()
        }
    }

    /**
     * Ids are row positions, so the same id can refer to a different panel after filtering.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    fun filterPanels(keyword: String) {
        AzLog.logD(TAG, " search--filterPanels---keyword--> $keyword")
        // An empty keyword restores the full list. Otherwise a fresh list keeps only panels whose
        // name contains the keyword, ignoring case, so "lip" matches "Lipid Panel". Panels with a
        // null name never match.
        listLabPanels = if (keyword.isEmpty() || keyword.length < 1) {
            listLabPanelsMain
        } else {
            listLabPanelsMain?.filterTo(ArrayList()) {
                it.panel_name?.contains(keyword, true) ?: false
            }
        }
        notifyDataSetChanged()
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    override fun getGroupCount(): Int {
        // A null list counts as zero groups.
        return listLabPanels?.size ?: 0
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return 0
    }

    // Falls back to 0 when there is no panel at the position
    override fun getGroup(groupPosition: Int): Any {
        // The size check runs before get so that an out-of-range position does not throw. With
        // three panels, position 3 falls through to the fallback.
        return if ((listLabPanels?.size ?: 0) > groupPosition && listLabPanels?.get(groupPosition) != null) {
            listLabPanels?.get(groupPosition)!!
        } else {
            0
        }
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        return null
    }

    /**
     * The position is used as the id, which matches hasStableIds returning false.
     */
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * A new view inflates the binding, caches its views in a GroupHolder and stores it in the tag;
     * a recycled view reads that holder back. Any exception is logged and a view is still
     * returned.
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View? {
        val lconvertView: View
        val lViewHolderGroup: GroupHolder
        try {
            if (convertView == null) {
                var lGroupItemBinding = ItemExpLvLabrxGroupPanelBinding.inflate(LayoutInflater.from(context), parent, false)
                lconvertView = lGroupItemBinding.root
                try {
                    lViewHolderGroup = GroupHolder()
                    lViewHolderGroup.ivLocGroupIndicator = lGroupItemBinding.ivLocGroupIndicator
                    lViewHolderGroup.cvGroup = lGroupItemBinding.cvGroup
                    lViewHolderGroup.tvPanelName = lGroupItemBinding.tvPanelName
                    lViewHolderGroup.tvPanelDesc = lGroupItemBinding.tvPanelDesc
                    lViewHolderGroup.tvSelectedCount = lGroupItemBinding.tvSelectedCount

                    // The panel color is applied only at inflation, since recycled views already
                    // carry it.
                    val mColorInt = ContextCompat.getColor(context, R.color.clr_lab_panels)
                    lViewHolderGroup.tvPanelName?.setTextColor(mColorInt)

                    lViewHolderGroup.ivLocGroupIndicator?.setColorFilter(mColorInt, PorterDuff.Mode.SRC_IN)
                    lconvertView.tag = lViewHolderGroup
                } catch (pException: Exception) {
                    common.showExceptionLog(pException)
                    return lconvertView
                }
            } else {
                lconvertView = convertView
                lViewHolderGroup = convertView.tag as GroupHolder
            }
        } catch (pException: Exception) {
            common.showExceptionLog(pException)
            // Returns convertView, which is null when the failure happened during inflation.
            return convertView
        }

        try {
            // This may be a LabPanels or the fallback value from getGroup, so the type check
            // decides how the row is bound.
            val lLabPanels = getGroup(groupPosition)
            if (lLabPanels is LabPanels) {
                lViewHolderGroup.tvPanelName?.text = common.getStringValue(lLabPanels.panel_name)

                lViewHolderGroup.tvPanelDesc?.text = common.getStringValue(lLabPanels.panel_description)
                lViewHolderGroup.tvPanelDesc?.showHideAzView(true)

                lViewHolderGroup.tvSelectedCount?.hideAzView()

                // Reset from the model on every bind, so a recycled view does not keep the
                // previous row's selection.
                lViewHolderGroup.cvGroup?.isSelected = lLabPanels.isPanelSelected
            } else {
                lViewHolderGroup.tvPanelName?.text = lLabPanels as String
                lViewHolderGroup.tvPanelDesc?.showHideAzView(false)
            }

            // Listeners are reattached on each bind, so they capture the current groupPosition.
            // Each tap flips the card and model selection and reports the new state, for example
            // unselected becomes selected and true is reported.
            lViewHolderGroup.ivLocGroupIndicator?.safeClick {
                lViewHolderGroup.cvGroup?.isSelected = lViewHolderGroup.cvGroup?.isSelected != true
                val lPanelGroup = getGroup(groupPosition)
                if (lPanelGroup is LabPanels) {
                    lPanelGroup.isPanelSelected = lViewHolderGroup.cvGroup?.isSelected == true
                    mUpdateTestInterface.onNotifySelectPanel(lViewHolderGroup.cvGroup?.isSelected == true, groupPosition, lPanelGroup)
                }
            }

            // Unlike the indicator, a card tap can only select and never deselects.
            lViewHolderGroup.cvGroup?.safeClick {
                lViewHolderGroup.cvGroup?.isSelected = true
                val lPanelGroup = getGroup(groupPosition)
                if (lPanelGroup is LabPanels) {
                    lPanelGroup.isPanelSelected = true
                    mUpdateTestInterface.onSelectPanel(lViewHolderGroup.cvGroup?.isSelected == true, groupPosition, lPanelGroup)
                }
            }

        } catch (pException: Exception) {
            common.showExceptionLog(pException)
        }
        return lconvertView
    }

    /**
     * Caches row views so a recycled view skips the findView work.
     */
    private class GroupHolder {
        var ivLocGroupIndicator: ImageView? = null
        var tvPanelName: TextView? = null
        var tvPanelDesc: TextView? = null
        var cvGroup: CardView? = null
        var tvSelectedCount: TextView? = null
    }

    private class ChildHolder {
        var tvTestTitle: TextView? = null
        var ivTestSelect: CustomImageView? = null
        var rlTestTitle: RelativeLayout? = null
    }

    /**
     * Uses the same inflate-or-reuse holder pattern as getGroupView, keyed on ChildHolder.
     */
    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View? {
        val lconvertView: View
        val lViewHolderChild: ChildHolder

        try {
            if (convertView == null) {
                var lChildItemBinding = ItemExpLvLabrxChildPanelTestBinding.inflate(LayoutInflater.from(context), parent, false)
                lconvertView = lChildItemBinding.root
                try {
                    lViewHolderChild = ChildHolder()
                    lViewHolderChild.rlTestTitle = lChildItemBinding.rlTestTitle
                    lViewHolderChild.tvTestTitle = lChildItemBinding.tvTestTitle
                    lViewHolderChild.ivTestSelect = lChildItemBinding.ivTestSelect

                    lconvertView.tag = lViewHolderChild
                } catch (pException: Exception) {
                    common.showExceptionLog(pException)
                    return lconvertView
                }
            } else {
                lconvertView = convertView
                lViewHolderChild = convertView.tag as ChildHolder
            }
        } catch (pException: Exception) {
            common.showExceptionLog(pException)
            return convertView
        }

        try {
            // getChild returns null, so every field read below goes through a safe call.
            val lLabTest = getChild(groupPosition, childPosition) as LabTests?

            val cpt_code = if (common.isStringEmpty(lLabTest?.cptCode)) "" else "<font color=\"#F05D73\">" + lLabTest?.cptCode + ". </font>"

            // The test code gets a trailing ". " only when it is non-empty. For example, with cpt
            // "80061", code "LP" and name "Lipid", the title becomes a red "80061. " followed by
            // "LP. Lipid".
            var mStrTestCode = common.getStringValue(lLabTest?.testCode)
            mStrTestCode = if (common.isStringEmpty(mStrTestCode)) mStrTestCode else "$mStrTestCode. "

            val mStrHTMLTestTitle = StringBuilder()
            mStrHTMLTestTitle.append(cpt_code)
            mStrHTMLTestTitle.append(mStrTestCode)
            mStrHTMLTestTitle.append(common.getStringValue(lLabTest?.testName))

            // fromHtml turns the font tag into colored text.
            lViewHolderChild.tvTestTitle?.text = common.fromHtml(mStrHTMLTestTitle.toString())

            lViewHolderChild.rlTestTitle?.tag = lLabTest
            lViewHolderChild.rlTestTitle?.isSelected = lLabTest?.isTestSelected == true
            // A row tap always selects and never deselects, then refreshes the list and reports
            // the test with its panel.
            lViewHolderChild.rlTestTitle?.safeClick {
                val lTest = getChild(groupPosition, childPosition) as LabTests?
                val lLabPanels = getGroup(groupPosition) as LabPanels
                it.isSelected = true

                if (lTest != null && !lTest.isTestSelected) {
                    lTest.isTestSelected = true
                }
                notifyDataSetChanged()
                mUpdateTestInterface.onUpdateTest(groupPosition, childPosition, lTest, lLabPanels)
            }

            // Toggles the icon's own selection and copies it onto the model without calling the
            // listener.
            lViewHolderChild.ivTestSelect?.setOnClickListener {

                it.isSelected = !it.isSelected
                val lTest = getChild(groupPosition, childPosition) as LabTests?
                if (lTest != null) {
                    lTest.isTestSelected = it.isSelected
                }
                notifyDataSetChanged()
            }
        } catch (pException: Exception) {
            common.showExceptionLog(pException)
        }

        return lconvertView
    }

    /**
     * Accessing this before setUpdateTestInterface throws, so every click handler depends on that
     * setup call.
     */
    lateinit var mUpdateTestInterface: UpdateTestInterface

    fun setUpdateTestInterface(mUpdateTestInterface: UpdateTestInterface) {
        this.mUpdateTestInterface = mUpdateTestInterface
    }

    /**
     * Callbacks for a test tap, a card tap and an indicator toggle. Each one receives the group
     * position and the panel.
     */
    interface UpdateTestInterface {
        fun onUpdateTest(groupPosition: Int, childPosition: Int, labTests: LabTests?, mLabPanels: LabPanels?)
        fun onSelectPanel(isSelected: Boolean, groupPosition: Int, mLabPanels: LabPanels?)
        fun onNotifySelectPanel(isSelected: Boolean, groupPosition: Int, mLabPanels: LabPanels?)
    }
}
