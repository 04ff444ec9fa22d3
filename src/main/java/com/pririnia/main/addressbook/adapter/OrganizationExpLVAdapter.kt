package com.pririnia.main.addressbook.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ItemExpLvAbOrgBinding
import com.pririnia.main.addressbook.AddressBookItemMenu
import com.pririnia.main.addressbook.model.BusinessModel
import com.pririnia.main.base.BaseFragment
import com.pririnia.utils.Common
import com.pririnia.view.CustomExpandableList

/**
 * Outer list of businesses. Each group's single child is a nested CustomExpandableList run by a
 * BusinessExpLVAdapter; nested click events are passed on with the outer group position.
 */
class OrganizationExpLVAdapter(
    context: Context,
    baseFragment: BaseFragment,
    addressBookItemMenu: AddressBookItemMenu?,
    isLocationSelection: Boolean
) :
    BaseExpandableListAdapter() {
    private var addressBookItemMenu = addressBookItemMenu
    private var isLocationSelection = isLocationSelection
    private var TAG = OrganizationExpLVAdapter::class.simpleName
    private var context: Context? = context
    private var baseFragment: BaseFragment = baseFragment
    var businessDataList: List<BusinessModel>? = ArrayList()

    private var mOnSecondLevelItemLongClickListener: OnSecondLevelItemLongClickListener? = null

    /** Callback method to be invoked when the list item is long clicked.  */
    interface OnSecondLevelItemLongClickListener {
        /**
         * Callback method to be invoked when an item in this AdapterView has
         * been clicked and held.
         *
         * @param parent The ExpandableListView where the click happened
         * @param view The view within the ExpandableListView that was clicked
         * (this will be a view provided by the adapter)
         * @param firstLevelGroupPosition The first level group position of the item within the adapter's
         * data set that was clicked
         * @param position The position of the view in the adapter
         * @param id The row id of the item that was clicked
         * @return true if the callback consumed the long click event, false otherwise
         */
        fun onSecondLevelItemLongClick(
            parent: AdapterView<*>, view: View,
            firstLevelGroupPosition: Int, position: Int, id: Long
        ): Boolean
    }

    /**
     * mOnSecondLevelChildClickListener - OnChildClickListener
     * @see ExpandableListView.OnChildClickListener
     */
    private var mOnSecondLevelChildClickListener: OnSecondLevelChildClickListener? = null

    /** Callback method to be invoked when a child in this second level expandable list has been clicked.  */
    interface OnSecondLevelChildClickListener {
        /**
         * Callback method to be invoked when a child in this expandable list has
         * been clicked.
         *
         * @param parent The ExpandableListView where the click happened.
         * @param v The view within the expandable list/ListView that was clicked
         * @param firstLevelGroupPosition The first level group position that contains the child that was clicked
         * @param groupPosition The group position that contains the child that was clicked
         * @param childPosition The child position within the group
         * @param id The row id of the child that was clicked
         * @return True if the click was handled
         */
        fun onSecondLevelChildClick(
            parent: ExpandableListView, v: View, firstLevelGroupPosition: Int,
            groupPosition: Int, childPosition: Int, id: Long
        ): Boolean
    }

    /**
     * mOnSecondLevelGroupClickListener - OnGroupClickListener
     * @see ExpandableListView.OnGroupClickListener
     */
    private var mOnSecondLevelGroupClickListener: OnSecondLevelGroupClickListener? = null

    /** Callback method to be invoked when a group in this expandable list has been clicked.  */
    interface OnSecondLevelGroupClickListener {
        /**
         * Callback method to be invoked when a group in this expandable list has
         * been clicked.
         *
         * @param parent The ExpandableListView where the click happened
         * @param v The view within the expandable list/ListView that was clicked
         * @param firstLevelGroupPosition The first level group position that contains the child that was clicked
         * @param groupPosition The group position that was clicked
         * @param id The row id of the group that was clicked
         * @return True if the click was handled
         */
        fun onSecondLevelGroupClick(
            parent: ExpandableListView, v: View,
            firstLevelGroupPosition: Int, groupPosition: Int, id: Long
        ): Boolean
    }

    /** setOnChildClickListener **/
    /**
     * @param onSecondLevelChildClickListener the callback that will run
     */
    fun setOnChildClickListener(onSecondLevelChildClickListener: OnSecondLevelChildClickListener) {
        mOnSecondLevelChildClickListener = onSecondLevelChildClickListener
    }

    /** setOnSecondLevelItemLongClickListener **/

    fun setOnSecondLevelItemLongClickListener(listener: OnSecondLevelItemLongClickListener) {
        mOnSecondLevelItemLongClickListener = listener
    }

    /**
     * Nested adapters are cached by outer group position and never removed; getChildView reloads
     * their data on every bind.
     */
    private var hashMapBusinessExpLVAdapter = HashMap<Int, BusinessExpLVAdapter>()


    /**
     * Set business data list
     * @param businessDataList
     */
    fun setData(businessDataList: List<BusinessModel>) {
        // Does not notify; call notifyDataSetChanged to redraw.
        this.businessDataList = businessDataList
    }

    /**
     * Setting Header(Parent)
     * @param groupPosition
     */
    override fun getGroup(groupPosition: Int): Any {
        // Throws when the list is null; only positions below getGroupCount are valid.
        return businessDataList?.get(groupPosition)!!
    }

    override fun getGroupCount(): Int = businessDataList?.size ?: 0

    override fun getGroupId(groupPosition: Int): Long = 0L

    override fun getGroupView(
        groupPosition: Int, isExpanded: Boolean, headerV: View?, parent: ViewGroup
    ): View {

        val holder: GroupHolder
        val view: View

        // New row: the binding's views are kept in a GroupHolder on the view tag, so recycled rows
        // skip the lookups.
        if (headerV == null) {

            val binding = ItemExpLvAbOrgBinding.inflate(LayoutInflater.from(context), parent, false)
            view = binding.root
            holder = GroupHolder()

            holder.ivBizGroupIndicator = binding.ivBizGroupIndicator
            holder.tvBizName = binding.tvBizName

            view.tag = holder

        } else {
            view = headerV
            // A recycled header must have come from this method, or the tag cast fails.
            holder = headerV.tag as GroupHolder
        }
        val businessModel = getGroup(groupPosition) as BusinessModel

        // Expanded groups get bg_color and a minus icon, collapsed ones white and a plus. Falls
        // back to the application context when none is held.
        view.setBackgroundColor(
            ContextCompat.getColor(
                context ?: ApplicationClass.appContext,
                if (isExpanded) R.color.bg_color else R.color.white
            )
        )
        holder.ivBizGroupIndicator?.setImageResource(if (isExpanded) R.drawable.ic_minus else R.drawable.ic_plus)

        holder.tvBizName?.text = Common.self.setCapitalizeFirstChar(businessModel.business_name)

        return view

    }

    private inner class GroupHolder {
        var ivBizGroupIndicator: ImageView? = null
        var tvBizName: TextView? = null
    }

    /**
     * Positions below the location count all return the whole location list; the next three return
     * providerList, staffList and staff_typesList, then null. With 3 locations: 0-2 locations, 3
     * providers, 4 staff, 5 staff types, 6 null.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any? {

        val businessModel = businessDataList?.get(groupPosition)
        val fixedSize = 2 // Location + ProviderType Both item list are constant
        return if (childPosition < (businessModel?.location?.size
                ?: 0)
        )
            businessModel?.location
        else if (childPosition == businessModel?.location?.size ?: 0)
            businessModel?.providerList
        else if (childPosition == (businessModel?.location?.size ?: 0) + 1)
            businessModel?.staffList
        else if (childPosition == (businessModel?.location?.size ?: 0) + fixedSize)
            businessModel?.staff_typesList
        else null
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = 0L


    /**
     * Each business has exactly one child row, the nested list, so the list only asks for child 0.
     */
    override fun getChildrenCount(groupPosition: Int): Int = 1

    /** Setting Children(Child) **/
    override fun getChildView(
        groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup
    ): CustomExpandableList? {

        // The layout root must be a CustomExpandableList, or the cast fails.
        val customExpandableList: CustomExpandableList? = (if (convertView == null) {
            LayoutInflater.from(context)
                .inflate(R.layout.item_expandable_lv, parent, false)
        } else convertView) as CustomExpandableList?


        customExpandableList?.firstLevelGroupPos = groupPosition

        // A recycled view may hold another group's adapter, so the cached one is reloaded and set
        // again; firstLevelGroupPos above is likewise reset on every bind, since the click
        // handlers read it from the view.
        if (hashMapBusinessExpLVAdapter[groupPosition] != null) {

            hashMapBusinessExpLVAdapter[groupPosition]?.setData(businessDataList?.get(groupPosition), false)
            customExpandableList?.setAdapter(hashMapBusinessExpLVAdapter[groupPosition])

        } else {
            // First bind of this group: the new adapter is kept for later binds.
            val businessExpLVAdapter =
                BusinessExpLVAdapter(
                    context ?: ApplicationClass.appContext, baseFragment, customExpandableList, isLocationSelection
                )
            businessExpLVAdapter.setData(businessDataList?.get(groupPosition), false)
            customExpandableList?.setAdapter(businessExpLVAdapter)
            hashMapBusinessExpLVAdapter[groupPosition] = businessExpLVAdapter
        }

        // Returns false with no listener, so the long click is not consumed.
        customExpandableList?.setOnItemLongClickListener { parent, view, position, id ->

            var result = false
            val expandableListView = parent as CustomExpandableList
            mOnSecondLevelItemLongClickListener?.run {
                result = onSecondLevelItemLongClick(parent, view, expandableListView.firstLevelGroupPos, position, id)
            }
            result

        }

        // Returns false when no listener is set, so the nested list does its default expand or
        // collapse.
        customExpandableList?.setOnGroupClickListener { parent, v, groupPosition, id ->
            (mOnSecondLevelGroupClickListener != null) &&
                    mOnSecondLevelGroupClickListener!!.onSecondLevelGroupClick(
                        parent, v, (parent as CustomExpandableList).firstLevelGroupPos, groupPosition, id
                    )
        }

        // Same rule: false without a listener leaves the child click unhandled.
        customExpandableList?.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            (mOnSecondLevelChildClickListener != null) &&
                    mOnSecondLevelChildClickListener!!.onSecondLevelChildClick(
                        parent, v, (parent as CustomExpandableList).firstLevelGroupPos
                        , groupPosition, childPosition, id
                    )
        }
        return customExpandableList

    }

    /**
     * Children must be selectable for child clicks on this list to be reported.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun hasStableIds(): Boolean = false

}
