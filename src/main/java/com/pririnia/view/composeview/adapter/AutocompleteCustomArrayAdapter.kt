/*
 * Feeds an adapter view with compose-search rows for the ComposeDataType it is given: users, staff
 * types, custom groups and provider groups, or appointment types and statuses. Items come from the
 * ComposeSearchUtility database read at construction or from a list the caller supplies.
 * mainDataList holds that source, filterDataList holds what is shown, and the filter rebuilds
 * filterDataList from mainDataList. getView reads each row's checked state from the shared
 * ComposeSearchUtility selection. A card click toggles the row's checkbox and reports the item to
 * the OnMultiSelectionListener, so the selection itself lives outside the adapter and is changed
 * through addSelectedDataType and removeSelectedDataType.
 */
package com.pririnia.view.composeview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ImageView.ScaleType.CENTER_INSIDE
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.addressbook.ProviderGroupModel
import com.pririnia.main.addressbook.model.CustomGroupContactsClass
import com.pririnia.main.addressbook.model.StaffTypeUserData
import com.pririnia.main.appointment.model.AppointmentBusinessStatusModel
import com.pririnia.main.appointment.model.AppointmentStatusModel
import com.pririnia.main.user.UserModel
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.ComposeSearchUtility
import com.pririnia.view.composeview.ComposeSearchUtility.ComposeDataType
import com.pririnia.view.composeview.ComposeSearchUtility.SelectionType
import com.pririnia.view.composeview.OnMultiSelectionListener
import com.bumptech.glide.Glide

/**
 * userIds is used only by readDataFromDB in init, so it is a plain constructor parameter rather
 * than a property.
 */
class AutocompleteCustomArrayAdapter(private val context: Context
                                     , dt: ComposeDataType?
                                     , userIds: String) : BaseAdapter(), Filterable {


    /**
     * Decides both how getView lays out a row and how itemSelected handles a click; setDataType
     * changes it without reloading the lists or refreshing rows already on screen.
     */
    private var dataType: ComposeDataType? = dt
    /**
     * Rows currently shown; getCount, getItem and getView index into it. After init,
     * setFilterDataList or an empty query it is the same list object as mainDataList, so a change
     * to one shows in the other.
     */
    private var filterDataList: ArrayList<Any>? = null
    private val  common: Common = Common.self
    /**
     * Source the filter works from; it is an empty list, not null, when the secondary constructor
     * gets null data.
     */
    private var mainDataList: ArrayList<Any> = arrayListOf()
    /**
     * Default for the primary constructor; the secondary constructor overrides it and falls back
     * to SINGLE.
     */
    private var selectionType = SelectionType.MULTIPLE
    private var composeSearchUtility: ComposeSearchUtility? = ComposeSearchUtility.self
    /**
     * Built once and applied to every Glide load in getView.
     */
    private val options = AppMethods.getGlideImageRoundendCornerOptions(R.drawable.no_image, 100)
    /**
     * Only itemSelected updates this, and only in SINGLE mode: the clicked position on check and
     * -1 on uncheck. It starts at 0 before any click.
     */
    private var lastSelectedPosition: Int = 0
    private var lastSelectedObject: Any? = null
    private var inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * The primary constructor and init run first and load from the DB. Here both lists are
     * replaced by filterData, as in setFilterDataList, so clearing the query shows filterData again
     * (nothing when it is null). A null selection type means SINGLE, unlike the MULTIPLE default,
     * and a null userIds becomes "0".
     */
    constructor(pContext: Context?, pDataType: ComposeDataType?, pSelectionType: SelectionType?, filterData: ArrayList<Any>?, userIds:String?):this(pContext?:ApplicationClass.context, pDataType,userIds?:"0"){
        selectionType = pSelectionType ?: SelectionType.SINGLE
        filterDataList = filterData
        mainDataList = filterData ?: arrayListOf()
    }

    init {

        // Runs before any secondary constructor body, so even an adapter built with filterData
        // reads the database first. The !! below needs a non-null result, so a null from
        // readDataFromDB or a null ComposeSearchUtility.self throws here.
        filterDataList = composeSearchUtility?.readDataFromDB(dataType,userIds)
        mainDataList = filterDataList!!
    }

    /**
     * Points both lists at the same object and does not call notifyDataSetChanged, so the caller
     * must refresh the view or run the filter afterwards.
     */
    fun setFilterDataList(filterData :ArrayList<Any>){
        filterDataList = filterData
        mainDataList = filterData
    }

    fun setDataType(dt: ComposeDataType?){
        dataType = dt
    }

    override fun getCount(): Int {
        return if (filterDataList == null) 0 else filterDataList?.size ?: 0
    }

    override fun getItem(position: Int): Any {
        // Positions must be below getCount. With no list the boxed Int 0 is returned instead of a
        // model, and 0 matches no type branch in getView.
        return filterDataList?.get(position)?:0
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0
    }

    override fun getView(position: Int, pConvertView: View?, viewGroup: ViewGroup): View? {

        val item: Any
        var viewHolder: ViewHolder? = null
        var convertView:View? = pConvertView

        // Rows are recycled. A view is inflated and its ViewHolder built only once, and a reused
        // view is rebound below, so each branch must set or clear the views it uses or the
        // previous item's values stay visible.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_appt_filter, null)
            viewHolder = ViewHolder()

            viewHolder.cardView = convertView!!.findViewById<View>(R.id.cardView) as CardView
            viewHolder.rlContainer = convertView.findViewById<View>(R.id.rlContainer) as RelativeLayout
            viewHolder.flUserImage = convertView.findViewById<View>(R.id.flUserImage) as FrameLayout
            viewHolder.txtUserName = convertView.findViewById<View>(R.id.txtUserName) as TextView
            viewHolder.txtUserEmail = convertView.findViewById<View>(R.id.txtUserEmail) as TextView
            viewHolder.txtUserIdentity = convertView.findViewById<View>(R.id.txtUserIdentity) as TextView
            viewHolder.userImage = convertView.findViewById<View>(R.id.imgUser) as ImageView
            viewHolder.cbChecked = convertView.findViewById<View>(R.id.cbChecked) as CheckBox
            viewHolder.cbCheckedStatus = convertView.findViewById<View>(R.id.cbCheckedStatus) as CheckBox
            viewHolder.tvUserProfile  = convertView.findViewById(R.id.tvUserProfile)

            // The listener is attached once per inflated view. It finds the row's position and
            // item later through the tags set on each bind instead of capturing them.
            viewHolder.cardView?.setOnClickListener { view -> itemSelected(view) }

            convertView.tag = viewHolder

        } else {
            viewHolder = convertView.tag as ViewHolder
        }


        // The tags are refreshed on every bind because a recycled view may now show another
        // position. itemSelected reads the position from rlContainer and the item from cbChecked.
        viewHolder.rlContainer!!.tag = position
        item = getItem(position)
        viewHolder.cbChecked?.tag = item
        // The checked state comes from ComposeSearchUtility, not from the view, so a recycled
        // checkbox does not carry over the previous item's state.
        viewHolder.cbChecked?.isChecked = composeSearchUtility!!.hasSelected(dataType, item)

        when (dataType){
            ComposeDataType.ALL_USER, ComposeDataType.ALL_USER_AND_GROUP, ComposeDataType.MY_BUSINESS_STAFFTYPE_GROUP, ComposeDataType.MY_BUSINESS_LOCATIONS, ComposeDataType.MY_BUSINESS_LOCATIONS_PROVIDER, ComposeDataType.REFERRING_PROVIDER
            , ComposeDataType.STAFF_PRIVILEGE_PROVIDER
            , ComposeDataType.PROVIDER
            , ComposeDataType.PATIENT,ComposeDataType.PATIENT_WITH_CHILD
            , ComposeDataType.APPT_PATIENT,ComposeDataType.APPT_PROVIDER
            , ComposeDataType.PARENT_USER
            , ComposeDataType.RX_PROVIDER_HUMAN
            , ComposeDataType.RX_PROVIDER_VET
            , ComposeDataType.RX_PROVIDER
            , ComposeDataType.ALL_TYPE_PROVIDER
            -> {

                // Here the item's class, not dataType, picks the binding. An item of any other
                // class leaves the row's text and image as they were.
                when {
                    item is UserModel -> {

                        val model : UserModel = filterDataList!![position] as UserModel
                            viewHolder.txtUserName?.text = if (common.isStringEmpty(model.name)) model.pririnia_handle else model.name

                            // userType is written onto the model itself, so later binds reuse it.
                            // It is looked up when user_type_id is null or nonzero; for example, a
                            // user_type_id of 0 with no userType leaves userType null.
                            if(model.userType == null && (model.user_type_id == null || model.user_type_id != 0) ){
                                model.userType = Constants.USER.getUserType(model.user_type_id)
                            }
                            // Cleared first because only the provider-like, staff and patient
                            // branches below set this line.
                            viewHolder.txtUserEmail?.text = ""
                            if (common.isProviderOrPharmacistOrLabOrImageUser(model.userType) || model.userType == Constants.USER.STAFF) {
                                viewHolder.txtUserEmail?.text = if (common.isStringEmpty(model.business_name)) "" else model.business_name
                                viewHolder.txtUserIdentity?.text = if (model.userType != null) model.userType!!.getConversionTitle(context) else null
                            } else if (model.userType == Constants.USER.PATIENT) {
                                // A null dob is passed as an empty string so it counts as blank,
                                // which means the else branch only runs with a non-null dob.
                                viewHolder.txtUserEmail?.text =
                                    if (common.isDateBlank(model.dob ?: "")) "" else common.getDOBInDisplayFormat(model.dob!!)
                                viewHolder.txtUserIdentity?.text = if (model.userType != null) model.userType!!.getConversionTitle(context) else null
                            } else if (model.userType == Constants.USER.TEMP) {
                                viewHolder.txtUserIdentity?.text = context.resources.getString(R.string.custom)
                            }

                            viewHolder.userImage?.showAzView()
                            // With no picture, clearing Glide cancels any load still pending for
                            // this recycled ImageView, so the earlier item's picture cannot land
                            // on top of the placeholder.
                            if (!common.isStringEmpty(model.profile_pic)) {
                                Glide.with(context).load(common.getGlideURL(model.profile_pic)).apply(options).into(viewHolder.userImage!!)
                            } else {
                                Glide.with(context).clear(viewHolder.userImage!!)
                                viewHolder.userImage?.scaleType = CENTER_INSIDE
                                viewHolder.userImage?.setImageResource(if (model.userType != Constants.USER.BUSINESS_GROUP) R.drawable.icon_default_userpic else R.drawable.icon_group)
                                // With no user type, the background is cleared.
                                viewHolder.userImage?.setBackgroundResource(model.userType?.getImageId(context) ?: 0)
                            }

                            viewHolder.tvUserProfile?.hideAzView()

                    }
                    item is StaffTypeUserData -> {

                        val staffTypeUserData = item as StaffTypeUserData


                        viewHolder.txtUserName?.text = if (common.isStringEmpty(staffTypeUserData.title)) staffTypeUserData.pririnia_handle else staffTypeUserData.title
                        // Adds the group name in parentheses, e.g. title Nurse with group Night
                        // gives "Nurse (Night)"; an empty group name adds nothing. Only an empty
                        // title falls back to the handle.
                        viewHolder.txtUserName?.append (if(common.isStringEmpty(staffTypeUserData.groupName)) "" else (" ("+staffTypeUserData.groupName +")"))
                        viewHolder.txtUserEmail?.text = if (common.isStringEmpty(staffTypeUserData.businessName)) "" else staffTypeUserData.businessName
                        viewHolder.txtUserIdentity?.text = context.resources.getString(R.string.lbl_staff_type)
                        viewHolder.tvUserProfile?.hideAzView()

                        viewHolder.userImage?.showAzView()
                        if (!common.isStringEmpty(staffTypeUserData.profile_image)) {
                            Glide.with(context).load(common.getGlideURL(staffTypeUserData.profile_image)).apply(options).into(viewHolder.userImage!!)
                        } else {
                            viewHolder.userImage?.scaleType = CENTER_INSIDE
                            // The fallback icon also goes through Glide, so it replaces any remote
                            // load still pending on this recycled ImageView.
                            Glide.with(context).load(R.drawable.ic_stafftype).apply(options).into(viewHolder.userImage!!)

                            viewHolder.userImage?.background = null
                        }

                    }
                    item is CustomGroupContactsClass -> {
                        val cgcc = filterDataList?.get(position) as CustomGroupContactsClass
                        viewHolder.txtUserEmail?.text = cgcc.groupdesc ?: ""
                        viewHolder.txtUserName?.text = cgcc.grouptitle ?: "N/A"
                        viewHolder.txtUserIdentity?.text = context.resources.getString(R.string.lbl_group)
                        viewHolder.userImage?.showAzView()
                        viewHolder.userImage?.scaleType = CENTER_INSIDE
                        viewHolder.userImage?.setImageResource(R.drawable.icon_group)
                        // The icon is set directly, and the rounded staff background replaces
                        // whatever background the recycled view had.
                        viewHolder.userImage?.setBackgroundResource(R.drawable.rounded_corner_ab_staff)
                        viewHolder.tvUserProfile?.hideAzView()
                    }
                    item is ProviderGroupModel->{
                        val providerGroupmo = item as ProviderGroupModel
                        // The name falls back to the handle when empty, and the raw name is
                        // repeated on the second line.
                        viewHolder.txtUserName?.text = if (common.isStringEmpty(item.name)) providerGroupmo.pririnia_handle else item.name
                        viewHolder.txtUserIdentity?.setText(R.string.provider_group)
                        viewHolder.txtUserEmail?.text = providerGroupmo.name
                        if (!common.isStringEmpty(providerGroupmo.profile_image)) {
                            // profile_image is passed to Glide as it is, not through getGlideURL
                            // as in the user and staff branches.
                            Glide.with(context).load(providerGroupmo.profile_image).apply(options).into(viewHolder.userImage!!)
                        } else {
                            viewHolder.userImage?.scaleType = CENTER_INSIDE
                            Glide.with(context).load(R.drawable.ic_phisical_loc).apply(options).into(viewHolder.userImage!!)
                            viewHolder.userImage?.background = null
                        }
                        viewHolder.tvUserProfile?.hideAzView()
                    }
                }
                // Runs for every user-like item and undoes the hiding done when a recycled view
                // last showed an appointment row.
                viewHolder.flUserImage?.showAzView()
                viewHolder.txtUserEmail?.showAzView()
                viewHolder.txtUserIdentity?.showAzView()
                viewHolder.cbCheckedStatus?.hideAzView()
            }
            ComposeDataType.APPT_TYPE, ComposeDataType.APPT_STATUS -> {

                // Items of these types must be AppointmentStatusModel or the cast below throws.
                // The tag lets itemSelected pass the model to the listener.
                viewHolder.cbCheckedStatus!!.tag = filterDataList!![position]
                val appointmentStatusModel = filterDataList!![position] as AppointmentStatusModel
                viewHolder.txtUserName?.text = appointmentStatusModel.statusDesc
                viewHolder.flUserImage?.hideAzView()
                viewHolder.txtUserEmail?.hideAzView()
                viewHolder.txtUserIdentity?.hideAzView()
                viewHolder.cbCheckedStatus?.showAzView()
                viewHolder.cbCheckedStatus?.isChecked = composeSearchUtility!!.hasSelected(dataType, appointmentStatusModel)
                viewHolder.tvUserProfile?.hideAzView()
            }
            else -> {}
        }

        return convertView
    }


    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android runs this on a worker thread and publishResults on the main thread, so this
             * reads mainDataList while the main thread may still use it. The query text only
             * chooses between two cases and is never matched against items.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                // With a non-empty query, appointment types keep every item and other types keep
                // only UserModel items, dropping staff types and groups. For example, 3 users and
                // 2 groups give 3 rows for any text typed.
                if (charSequence != null && charSequence.isNotEmpty()) {
                    val allowedTerms = ArrayList<Any>()
                    for (term in mainDataList) {
                        if (dataType == ComposeDataType.APPT_STATUS || dataType == ComposeDataType.APPT_TYPE) {
                            allowedTerms.add(term)
                        }else if(term is UserModel){

                            allowedTerms.add(term)
                        }
                    }
                    filterResults.count = allowedTerms.size
                    filterResults.values = allowedTerms
                } else {
                    // An empty or null query returns mainDataList itself, not a copy.
                    filterResults.count = mainDataList.size
                    filterResults.values = mainDataList
                }
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {

                // An exception from the cast or an insert is logged, and notifyDataSetChanged is
                // then skipped.
                try {
                    // The result becomes the shown list. After an empty query it is mainDataList
                    // itself, so the inserts below also change mainDataList.
                    filterDataList = filterResults?.values as ArrayList<Any>?
                    // Non-patient users get the fixed appointment types at the top of the list
                    if(dataType == ComposeDataType.APPT_TYPE && Constants.USER_TYPE != Constants.USER.PATIENT) {
                        // Fixed slots come ahead of the loaded types: collaborative chart at 0,
                        // consult request at 1 and, for pharmacists only, telepharmacy at 2.
                        val collabChartModel: AppointmentStatusModel  = AppointmentStatusModel()
                        collabChartModel.appointmentBusinessStatusModel = AppointmentBusinessStatusModel()
                        collabChartModel.statusDesc = context.getString(R.string.appt_type_collaborative_chart)
                        if (collabChartModel.appointmentBusinessStatusModel != null)
                            collabChartModel.appointmentBusinessStatusModel!!.status_id = context.resources.getInteger(R.integer.appt_type_collaborative_chart_id)
                        // Each fixed entry is a new object, so this check skips it only if
                        // AppointmentStatusModel equality matches an entry already present. With a
                        // null list the safe call adds nothing.
                        if (filterDataList == null || !filterDataList!!.contains(collabChartModel))
                             filterDataList?.add(0,collabChartModel)

                        val consultRequest: AppointmentStatusModel = AppointmentStatusModel()
                        consultRequest.appointmentBusinessStatusModel = AppointmentBusinessStatusModel()
                        consultRequest.statusDesc = context.getString(R.string.appt_type_consult_request)
                        if (consultRequest.appointmentBusinessStatusModel != null)
                            consultRequest.appointmentBusinessStatusModel!!.status_id = (context.resources.getInteger(R.integer.appt_type_consult_request_id))
                        if (filterDataList == null || !filterDataList!!.contains(consultRequest))
                            filterDataList?.add(1,consultRequest)

                        if (Constants.USER_TYPE == Constants.USER.PHARMACIST){
                            val telepharmacy: AppointmentStatusModel = AppointmentStatusModel()
                            telepharmacy.appointmentBusinessStatusModel = AppointmentBusinessStatusModel()
                            telepharmacy.statusDesc = context.getString(R.string.label_telepharmacy)
                            if (telepharmacy.appointmentBusinessStatusModel != null)
                                telepharmacy.appointmentBusinessStatusModel!!.status_id = context.resources.getInteger(R.integer.appt_type_telepharmacy_id)
                            if (filterDataList == null || !filterDataList!!.contains(telepharmacy))
                                filterDataList?.add(2,telepharmacy)
                        }
                    }
                    notifyDataSetChanged()
                } catch (e: Exception) {
                    common.showExceptionLog(e)
                }

            }
        }
    }

    /**
     * v is the clicked card. Its rlContainer and checkboxes are looked up inside it, and the
     * position comes from the tag getView set on the last bind.
     */
    fun itemSelected(v: View) {
        val layout: RelativeLayout = v.findViewById(R.id.rlContainer)!!
        val cbChecked = v.findViewById<View>(R.id.cbChecked) as CheckBox
        val cbCheckedStatus = v.findViewById<View>(R.id.cbCheckedStatus) as CheckBox

        val position = layout.tag as Int

        if (v.id == R.id.cardView) {
            when {
                dataType == ComposeDataType.ALL_USER || dataType == ComposeDataType.ALL_USER_AND_GROUP || dataType == ComposeDataType.MY_BUSINESS_STAFFTYPE_GROUP
                || dataType == ComposeDataType.MY_BUSINESS_LOCATIONS || dataType == ComposeDataType.MY_BUSINESS_LOCATIONS_PROVIDER
                || dataType == ComposeDataType.REFERRING_PROVIDER || dataType == ComposeDataType.STAFF_PRIVILEGE_PROVIDER
                || dataType == ComposeDataType.PROVIDER || dataType == ComposeDataType.PATIENT
                || dataType == ComposeDataType.PATIENT_WITH_CHILD || dataType == ComposeDataType.APPT_PATIENT  || dataType == ComposeDataType.APPT_PROVIDER
                 || dataType == ComposeDataType.PARENT_USER
                || dataType == ComposeDataType.RX_PROVIDER_HUMAN || dataType == ComposeDataType.RX_PROVIDER_VET
                || dataType == ComposeDataType.RX_PROVIDER  ||  dataType == ComposeDataType.ALL_TYPE_PROVIDER -> {
                    // Only the visible checkbox is toggled. The next getView bind reads
                    // hasSelected and resets the box, so the listener has to record the selection
                    // in ComposeSearchUtility to keep it.
                    cbChecked.isChecked = !cbChecked.isChecked
                    if(onMultipleSelection!= null){
                        onMultipleSelection?.onSelectedItem(v, cbChecked.tag, dataType, cbChecked.isChecked)
                    }
                    // In SINGLE mode the adapter only remembers the last checked item; it does not
                    // uncheck other rows here.
                    if (selectionType == SelectionType.SINGLE) {
                        if (cbChecked.isChecked) {
                            lastSelectedObject = cbChecked.tag
                            lastSelectedPosition = position
                        } else {
                            lastSelectedObject = null
                            lastSelectedPosition = -1
                        }
                    }
                }
                // Only the status checkbox is toggled, and its tag, the AppointmentStatusModel, is
                // what gets reported.
                dataType == ComposeDataType.APPT_TYPE || dataType == ComposeDataType.APPT_STATUS -> {
                    cbCheckedStatus.isChecked = !cbCheckedStatus.isChecked
                    onMultipleSelection?.onSelectedItem(v, cbCheckedStatus.tag, dataType, cbCheckedStatus.isChecked)
                }

            }
        }
    }

    /**
     * Records the object in the shared selection that getView reads through hasSelected, then
     * passes it to addView. Rows on screen show the change only on their next bind.
     */
    fun addSelectedDataType(dataType: ComposeDataType, `object`: Any) {
        composeSearchUtility?.addSelectedDataType(dataType,`object`)
        composeSearchUtility?.addView(`object`)
    }

    /**
     * Mirror of addSelectedDataType: drops the object from the shared selection and passes it to
     * removeView, with rows updating on their next bind.
     */
    fun removeSelectedDataType(dataType: ComposeDataType?, `object`: Any) {
        composeSearchUtility?.removeSelectedDataType(dataType,`object`)
        composeSearchUtility?.removeView(`object`)
    }

    private var onMultipleSelection: OnMultiSelectionListener? = null


    /**
     * Only one listener is kept, and each call replaces the previous one. Without a listener,
     * clicks still toggle the checkbox but report nothing.
     */
    fun setOnMultipleSelection(onMultipleSelection: OnMultiSelectionListener) {
        this.onMultipleSelection = onMultipleSelection
    }

    fun resetMultipleSelction() {
        // Fires the listener with no view and no item only when a list exists and is empty; a null
        // list or a list with rows does nothing.
        if (filterDataList != null && filterDataList!!.size == 0)
            onMultipleSelection?.onSelectedItem(null, null, dataType, false)
    }


    /**
     * Cached in the tag of each inflated row so rebinding skips findViewById. Every field is
     * nullable and filled once at inflation.
     */
    inner class ViewHolder {
        // Views
        var cardView: CardView? = null
        var rlContainer: RelativeLayout? = null
        var flUserImage: FrameLayout? = null
        var txtUserName: TextView? = null
        var txtUserEmail: TextView? = null
        var txtUserIdentity: TextView? = null  // User type wise
        var userImage: ImageView? = null // User picture
        var cbChecked: CheckBox? = null  // Check Box to check/uncheck user for compose
        var cbCheckedStatus: CheckBox? = null
        var tvUserProfile: TextView? = null

    }

}
