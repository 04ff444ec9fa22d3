/*
 * Feeds an expandable list where each group is a GroupTypeData header and its children are that
 * group's CustomGroupContactsClass entries, read from customeGroupList. setData swaps in the list,
 * the count and getter methods index into it, and getGroupView and getChildView bind recycled rows
 * through holder objects stored in each view's tag. Selection state is not kept here: taps on a
 * child row are forwarded to the parent AddressBookPagerFragment through addRemoveToken. The
 * adapter then redraws every row so the tick icon follows that fragment's isItemSelected answer.
 */
package com.pririnia.main.addressbook

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.pririnia.R
import com.pririnia.databinding.DailogCustomGroupListItemBinding
import com.pririnia.databinding.ItemExpLvAbOrgBinding
import com.pririnia.extensions.showAzView
import com.pririnia.main.addressbook.model.CustomGroupContactsClass
import com.pririnia.main.addressbook.model.GroupTypeData
import com.pririnia.main.base.BaseFragment
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.CustomImageView
import com.pririnia.view.recyclerview.OnItemClickListener

import java.util.ArrayList

class GroupExpAdapter
(context: Context, baseFragment: BaseFragment, isGroupSelection: Boolean) : BaseExpandableListAdapter() {
    var context: Context = context
    // Holds the groups shown. A null list is treated as zero groups by the count and getter
    // methods.
    private var groupTypeList: ArrayList<GroupTypeData>? = ArrayList()
    private var onItemClickListener: OnItemClickListener<*>? = null
    // Chooses between the checkbox branch and the token-toggle branch in the child click handlers.
    private var hasMultipleSelection = false
    private var abItemUtils: AddressBookItemUtils? = null
    var baseFragment: BaseFragment = baseFragment
    // Only consulted when the context is an AddressBookFragmentActivity, where it decides whether
    // child rows get click handlers at all.
    var isGroupSelection: Boolean = isGroupSelection
    var common: Common = Common.getSelf()

    init {
        abItemUtils = AddressBookItemUtils.getSelf()
    }

    // Clears the list currently held before taking the new reference, then asks the list to redraw
    // all rows.
    fun setData(groupTypeList: ArrayList<GroupTypeData>) {
        if (this.groupTypeList != null) this.groupTypeList!!.clear()
        this.groupTypeList = groupTypeList
        notifyDataSetChanged()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getGroupCount(): Int {
        return if (groupTypeList != null) groupTypeList!!.size else 0
    }

    // Returns 0 when the list, the group, or the group's customeGroupList is null, so a group with
    // no contacts expands to nothing.
    override fun getChildrenCount(groupPos: Int): Int {
        return if (groupTypeList != null && groupTypeList!![groupPos] != null && groupTypeList!![groupPos].customeGroupList != null) {
            groupTypeList!![groupPos].customeGroupList!!.size
        } else 0
    }

    override fun getGroup(groupPosition: Int): Any? {
        return if (groupTypeList != null) groupTypeList!![groupPosition] else null
    }


    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        return if (groupTypeList != null && groupTypeList!![groupPosition] != null && groupTypeList!![groupPosition].customeGroupList != null)
            groupTypeList!![groupPosition].customeGroupList!![childPosition]
        else null
    }

    override fun getGroupId(groupPosition: Int): Long {
        return 0
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return 0
    }

    // Inflates the row only when no recycled view is given. Otherwise it reuses the GroupHolder
    // saved in the tag, so the tag must always be set on first inflation.
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val groupHolder: GroupHolder
        if (convertView == null) {
            val mBinding = ItemExpLvAbOrgBinding.inflate(LayoutInflater.from(context), parent, false)
            convertView = mBinding.root
            groupHolder = GroupHolder()
            groupHolder.ivBizGroupIndicator = mBinding.ivBizGroupIndicator
            groupHolder.tvBizName = mBinding.tvBizName
            (convertView as CardView).tag = groupHolder
        } else {
            groupHolder = convertView.tag as GroupHolder
        }
        val groupTypeData = getGroup(groupPosition) as GroupTypeData
        // Expanded groups get bg_color and a minus icon, collapsed ones white and a plus icon.
        // Both are set on every bind so a recycled row never keeps the other state.
        convertView.setBackgroundColor(ContextCompat.getColor(context, if (isExpanded) R.color.bg_color else R.color.white))
        groupHolder.ivBizGroupIndicator?.setImageResource(if (isExpanded) R.drawable.ic_minus else R.drawable.ic_plus)
        groupHolder.tvBizName?.text = common.setCapitalizeFirstChar(groupTypeData.groupType)
        return convertView
    }

    // Child rows follow the same holder-in-tag reuse as group rows. The card elevation and radius
    // are set only when the row is first inflated, since recycled views keep them.
    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val childHolder: ChildHolder
        if (convertView == null) {
            val mBinding = DailogCustomGroupListItemBinding.inflate(LayoutInflater.from(context), parent, false)
            convertView = mBinding.root
            childHolder = ChildHolder()
            childHolder.cbCreateConversionUserProfile = mBinding.cbCreateConversionUserProfile
            childHolder.flCreateConversionUserImage = mBinding.flCreateConversionUserImage
            childHolder.tv_item_customGroup_name = mBinding.tvThreadParticipantListUsername
            childHolder.tv_thread_participant_name = mBinding.tvThreadParticipantName
            childHolder.ivItemSelect = mBinding.ivItemSelect
            childHolder.cardview = mBinding.cardview
            childHolder.ivMessage = mBinding.ivMessage
            childHolder.cardview?.cardElevation = context.resources.getDimension(R.dimen.dim_2)
            childHolder.cardview?.radius = context.resources.getDimension(R.dimen.dim_8)
            (convertView as LinearLayout).tag = childHolder
        } else {
            childHolder = convertView.tag as ChildHolder
        }

        // The message button is hidden inside AddressBookFragmentActivity and shown in other
        // hosts, where tapping it passes this child contact to sendMessage.
        childHolder.ivMessage?.visibility = if (context is AddressBookFragmentActivity) View.GONE else View.VISIBLE
        childHolder.ivMessage?.setOnClickListener {
            abItemUtils?.sendMessage(context, getChild(groupPosition, childPosition) as CustomGroupContactsClass)
        }

        // Inside AddressBookFragmentActivity, rows are clickable only when isGroupSelection is
        // true. In any other context they are always clickable.
        if (if (context is AddressBookFragmentActivity) isGroupSelection else true) {

            childHolder.cardview?.setOnClickListener {
                if (hasMultipleSelection) {
                    val isChecked = if (childHolder.cbCreateConversionUserProfile != null) childHolder.cbCreateConversionUserProfile!!.isChecked else false
                    childHolder.cbCreateConversionUserProfile?.isChecked = isChecked
                } else {
                    // The card tap toggles selection only when onItemClickListener is set. The
                    // image tap below does the same work without that check.
                    if (onItemClickListener != null) {
                        if (abPagerFragment != null && (abPagerFragment != null && !abPagerFragment!!.isMultiSelectionEnabled))
                            if (abPagerFragment != null)
                                abPagerFragment!!.isMultiSelectionEnabled = true

                        // Switches the pager fragment into multi-selection if needed, then adds
                        // the child when it is not yet selected or removes it when it is. A
                        // missing selection answer counts as not selected.
                        if (abPagerFragment != null) abPagerFragment!!.addRemoveToken(getChild(groupPosition, childPosition), !(isItemSelected(getChild(groupPosition, childPosition)) ?: false), false)
                        // Redraws all rows so the ivItemSelect tick on this row reflects the new
                        // selection.
                        notifyDataSetChanged()
                    }
                }
            }

            // Same selection toggle as the card tap, started from the contact image.
            childHolder.flCreateConversionUserImage?.setOnClickListener {
                if (hasMultipleSelection) {
                    val isChecked = if (childHolder.cbCreateConversionUserProfile != null) childHolder.cbCreateConversionUserProfile!!.isChecked else false
                    childHolder.cbCreateConversionUserProfile?.isChecked = isChecked
                } else {
                    if (abPagerFragment != null && (abPagerFragment != null && !abPagerFragment!!.isMultiSelectionEnabled))
                        if (abPagerFragment != null) abPagerFragment!!.isMultiSelectionEnabled = true

                    if (abPagerFragment != null)
                        abPagerFragment!!.addRemoveToken(getChild(groupPosition, childPosition), !(isItemSelected(getChild(groupPosition, childPosition)) ?: false), false)
                    notifyDataSetChanged()

                }
            }
        }
        showAzView(convertView)
        // Reads the child directly rather than through getChild. It falls back to null, which
        // leaves the title and description empty.
        val customGroupContactsClass = if (groupTypeList != null && groupTypeList!![groupPosition] != null && groupTypeList!![groupPosition].customeGroupList != null) groupTypeList!![groupPosition].customeGroupList!![childPosition] else null
        childHolder.tv_item_customGroup_name?.text = common.setCapitalizeFirstChar(customGroupContactsClass?.grouptitle)
        // Provider-owned groups with a business name get an extended line. For example,
        // description "Team", last name "Lee" and business "Clinic" give "Team Lee - Clinic".
        if ((customGroupContactsClass?.ownerUserType == Constants.USER.PROVIDER) && !(common.isStringEmpty(customGroupContactsClass.ownerBusinessName))) {
            childHolder.tv_thread_participant_name?.text = customGroupContactsClass.groupdesc + " " + customGroupContactsClass.ownerLastName + " - " + customGroupContactsClass.ownerBusinessName
        } else childHolder.tv_thread_participant_name?.text = customGroupContactsClass?.groupdesc ?: ""

        // Only a description equal to "" hides the line. A null description is not equal to "", so
        // the row stays visible with empty text.
        childHolder.tv_thread_participant_name?.visibility = if (customGroupContactsClass?.groupdesc.equals("")) View.GONE else View.VISIBLE
        // The tick is shown only when the pager fragment reports this contact as selected. Without
        // that fragment it stays hidden.
        childHolder.ivItemSelect?.visibility = if (isItemSelected(customGroupContactsClass) == true) View.VISIBLE else View.GONE
        return convertView
    }


    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    private class GroupHolder {
        var ivBizGroupIndicator: ImageView? = null
        var tvBizName: TextView? = null
    }

    private class ChildHolder {
        var cbCreateConversionUserProfile: CheckBox? = null
        internal var flCreateConversionUserImage: FrameLayout? = null
        internal var tv_item_customGroup_name: TextView? = null
        internal var tv_thread_participant_name: TextView? = null
        var ivItemSelect: ImageView? = null
        var cardview: CardView? = null
        var ivMessage: CustomImageView? = null
    }

    // Delegates to the pager fragment and returns false when baseFragment has no
    // AddressBookPagerFragment parent.
    private fun isItemSelected(mAny: Any?): Boolean? {
        return abPagerFragment?.isItemSelected(mAny) ?: false
    }

    // Recomputed on every access from baseFragment's current parent. It yields null when the
    // parent is missing or of another type, and every selection action then does nothing.
    private val abPagerFragment: AddressBookPagerFragment?
        get() = if (baseFragment!!.parentFragment != null && baseFragment!!.parentFragment is AddressBookPagerFragment)
            baseFragment!!.parentFragment as AddressBookPagerFragment
        else null

    // Toggles the selection of the child at the given group and child position, like a row tap but
    // without enabling multi-selection mode. Nothing happens when there is no pager fragment.
    fun setItemSelected(groupPos: Int, position: Int) {
        if (abPagerFragment != null) {
            val isSelected = isItemSelected(getChild(groupPos, position))
            abPagerFragment?.addRemoveToken(getChild(groupPos, position), !(isSelected ?: false), false)
            notifyDataSetChanged()
        }
    }
}
