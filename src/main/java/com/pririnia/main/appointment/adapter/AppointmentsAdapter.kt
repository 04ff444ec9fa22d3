/*
 * Feeds a RecyclerView with appointment rows and an optional trailing load-more footer. The
 * adapter keeps its own appointList, and getAdapterItemCount and getItemViewType add one extra
 * position at index appointList.size when isFooterViewAdded is set. onCreateHolder turns that view
 * type into either an AppointmentHolder or an AppointmentFooterViewHolder. onBindHolder fills each
 * row from its AppointmentModel, resolving missing provider and patient names through
 * AddressBookProcess and Realm, while the shared selection field decides which row shows its
 * expanded panel. Clicks in AppointmentHolder either toggle that expansion, mark the appointment
 * read in Realm, or are forwarded to the caller's OnItemClickListener.
 */
package com.pririnia.main.appointment.adapter

import android.app.Activity
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ItemLvAppointmentBinding
import com.pririnia.databinding.ThreadOnlineLvFooterViewBinding
import com.pririnia.extensions.enableDisableView
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.appointment.AppointmentProcess
import com.pririnia.main.appointment.ApptDataUtility
import com.pririnia.main.appointment.model.AppointmentModel
import com.pririnia.main.interfaces.OnHintDisplayListener
import com.pririnia.realm.ModelProvider
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.OnLoadMoreClickListener
import com.pririnia.view.recyclerview.SimpleRecyclerAdapter
import com.bumptech.glide.request.RequestOptions
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.TimeZone
import java.util.Timer

/**
 * The Activity may be null, in which case the base adapter receives ApplicationClass.context
 * instead; the context used below for inflation, resources and colours comes from the base
 * adapter.
 */
class AppointmentsAdapter(var activity: Activity?) : SimpleRecyclerAdapter<RecyclerView.ViewHolder>(activity ?: ApplicationClass.context) {
    private val TAG = AppointmentsAdapter::class.java.simpleName
    private var onItemClickListener: OnItemClickListener<AppointmentHolder>? = null
    internal var onLoadMoreClickListener: OnLoadMoreClickListener<AppointmentFooterViewHolder>? = null
    /**
     * When true, one footer position follows the last appointment. setFooterView only keeps it
     * true while the list is non-empty, but the field is public, so that check applies only to
     * calls that go through setFooterView.
     */
    var isFooterViewAdded: Boolean = false
    var selectedMenu: ApptDataUtility.APPT_MENU? = null
    private var common: Common = Common.self
    /**
     * Read when the footer is bound: false hides the load-more row whatever the sync state is.
     */
    private var isLoadMoreVisible = true
    /**
     * Id of the appointment whose expand panel is open, with -1 meaning none. onBindHolder
     * compares each row's id to this value, so after a full rebind only rows with that id show
     * llExpandView.
     */
    var selection : Long? = -1
    /**
     * Id of the row most recently expanded by a click. onClick calls notifyDataSetChanged only
     * when a newly expanded id differs from it, so reopening the same row does not rebind the
     * whole list.
     */
    private var firstSelection: Long = 0
    /**
     * Target time zone passed to every generateDateSpannable call in onBindHolder, together with
     * the appointment's own time_zone.
     */
    var loginUserTimeZone: TimeZone = ApplicationClass.self.getLoginUserTimezone()
    /**
     * Ids whose profile fetch has already been requested from this adapter. Binding checks this
     * list so that scrolling past the same nameless row does not queue callUserProfile again.
     * Nothing in this class removes entries.
     */
    var userIdsList: ArrayList<Long> = ArrayList()
    /**
     * Asked to show a hint anchored on ivExpand of the row at position 0, while the WT_APPOINTMENT
     * hint preference reads false.
     */
    var onHintDisplayListener: OnHintDisplayListener? = null
    private var apptDataUtility: ApptDataUtility? = null


    init {
        common = Common.self
        apptDataUtility = ApptDataUtility.self
    }
    private var mapWaitingCallHolder:MutableMap<Int,AppointmentsAdapter.AppointmentHolder>? = HashMap()
    /**
     * Glide options built once and reused for both the patient and the provider avatar in every
     * row.
     */
    private val optionsProfile: RequestOptions = AppMethods.getGlideImageRoundendCornerOptionsforCenterCrop(R.drawable.icon_default_userpic, 100)

    init {
        loginUserTimeZone = ApplicationClass.self.getLoginUserTimezone()
    }

    /**
     * Only the ordinal is used as the RecyclerView view type, both in getItemViewType and in
     * onCreateHolder, so the two sides always agree.
     */
    private enum class ITEM_TYPE {
        ITEM_DATA, // normal data item
        FOOTER_VIEW // view to show and start loader.
    }

    /**
     * Backing list for the rows. It stays a single instance that setAppointments refills in place.
     * Position p maps to appointList[p], except the footer position, which equals the list size.
     */
    var appointList : MutableList<AppointmentModel>? = ArrayList()

    override fun getAdapterItemCount(): Int {
        // Example: 20 appointments with the footer added give 21, with position 20 as the footer.
        // A null list counts as 0.
        return if (isFooterViewAdded) (appointList?.size ?: 0) + 1 else appointList?.size ?: 0
    }

    fun selectedMenu(selectedMenu: ApptDataUtility.APPT_MENU?) {
        this.selectedMenu = selectedMenu
    }

    /**
     * Replaces the contents in place rather than swapping the list, and a null argument leaves the
     * list empty. No change notification is sent, so the caller must refresh the adapter
     * afterwards. Call this before setFooterView, which depends on the new size.
     */
    fun setAppointments(appointmentIdList: List<AppointmentModel>?, isUpdate: Boolean) {
        this.appointList?.clear()
        if (appointmentIdList != null) {
            this.appointList?.addAll(appointmentIdList)
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<AppointmentHolder>) {
        this.onItemClickListener = onItemClickListener
    }

    fun setOnLoadMoreClickListener(onLoadMoreClickListener: OnLoadMoreClickListener<AppointmentFooterViewHolder>) {
        this.onLoadMoreClickListener = onLoadMoreClickListener
    }

    fun setFooterView(isFooterViewAdded: Boolean) {
        // The footer is allowed only when appointList has at least one item, so an empty or null
        // list forces it off even if true is passed.
        if (appointList?.size ?: 0 > 0) {
            this.isFooterViewAdded = isFooterViewAdded
        } else {
            this.isFooterViewAdded = false
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than ITEM_DATA's ordinal yields the footer holder, which also
        // receives this adapter and the context.
        if (viewType == ITEM_TYPE.ITEM_DATA.ordinal) {
            val view = ItemLvAppointmentBinding.inflate(LayoutInflater.from(context), parent, false)
            return AppointmentHolder(view)
        }
        val footerViewBinding: ThreadOnlineLvFooterViewBinding = ThreadOnlineLvFooterViewBinding.inflate(LayoutInflater.from(context), parent, false)
        return AppointmentFooterViewHolder(footerViewBinding, this, context)
    }

    override fun getItemViewType(position: Int): Int {
        // Footer only when the flag is set and the position equals the list size, one past the
        // last appointment. With 3 items, position 3 is the footer and positions 0 to 2 are data.
        val type =
                if (isFooterViewAdded && appointList?.let { position == it.size } == true)
                    ITEM_TYPE.FOOTER_VIEW
                else
                    ITEM_TYPE.ITEM_DATA
        return type.ordinal
    }

    override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any exception during binding is caught and logged through showErrorLog, so a failing
        // record leaves its row partly bound instead of crashing the list.
        try {
            if (holder is AppointmentHolder) {
                // Only data holders reach getItem. The footer position is never looked up, because
                // getItem indexes appointList directly and position == size would be out of range.
                val apptData = getItem(position)
                if (apptData != null) {
                    // A null is_read, or any value other than 1, counts as unread: the unread
                    // indicator shows and the status bar gets a left margin of dim_2.
                    hideShowIndicator(holder.binding.rlApptStatusBar, holder.binding.viewApptUnreadIndicator, apptData.is_read == null || apptData.is_read != 1)
                    val catId = apptData.category_id ?: 0
                    var catIndex = catId
                    // Category ids 0 to 4 index APPT_ALL_TYPES_FILTER_CATEGORY directly, and a
                    // null category counts as 0. Ids outside that range map to index 1 if they
                    // appear in evisitSubCategotyIds, and to index 0 otherwise. Example: category
                    // 7 listed there takes the tab colour of entry 1.
                    if (catId < 0 || catId >= 5) {
                        catIndex = if (Constants.APPT_ALL_TYPES_FILTER_CATEGORY.evisitSubCategotyIds.contains(catId)) 1 else 0
                    }
                    val appointmentFilterModel = Constants.APPT_ALL_TYPES_FILTER_CATEGORY.values()[catIndex]
                    holder.binding.itemIndicator.showAzView()
                    holder.binding.itemIndicator.setBackgroundColor(ContextCompat.getColor(context, appointmentFilterModel.tabColorRes))

                    val status_count = apptData.status?.size ?: 0
                    // With n statuses the badge shows +(n-1), so three statuses show +2. Zero or
                    // one status hides the badge.
                    if (status_count < 2) {
                        holder.binding.txtStatusCount.hideAzView()
                    } else {
                        holder.binding.txtStatusCount.showAzView()
                        holder.binding.txtStatusCount.text = "+" + (status_count.minus(1))
                    }
                    // Without a search term, plain text is set and missing names are resolved.
                    // With a search term, the same four fields are highlighted through
                    // setTextColorSpannable and no lookups are made.
                    if (common.isStringEmpty(apptDataUtility?.searchedText)) {
                        holder.binding.txtPatient.text = apptData.primaryPatient?.fullName
                        holder.binding.txtProvider.text = apptData.primaryProvider?.fullName
                        holder.binding.txtReasonForVisit.text = if (common.isStringEmpty(apptData.reason)) "-" else apptData.reason
                        holder.binding.txtAppointmentVisitType.text = apptData.type_title
                        // Provider name missing while online: the id comes from primaryProvider,
                        // or from prim_prvd_id when that id is below 1, and is then resolved from
                        // Realm.
                        if (common.isStringEmpty(apptData.primaryProvider?.fullName) && common.isOnline(false)) {
                            var userId = apptData.primaryProvider?.user_id ?: 0L
                            if (userId < 1) {
                                userId = apptData.prim_prvd_id ?: 0L
                            }

                            val userModel = AddressBookProcess.self.getUserModelFromIdAsync(RealmManager.self.realmInstance, userId)
                            holder.binding.txtProvider.text = userModel?.fullName
                            // The appointment's provider is replaced, inside a Realm transaction,
                            // only by a found user with a positive id and a non-empty name. Later
                            // binds can then read the name directly.
                            if (userModel?.user_id ?: 0L > 0 && !common.isStringEmpty(userModel?.fullName)) {
                                ModelProvider.get().mRealmModule.runTransaction(RealmManager.self.realmInstance, {
                                    apptData.primaryProvider = userModel
                                })
                            }

                            // If Realm still has no name, a profile request is queued once per id,
                            // and the id is recorded so that later binds skip it.
                            if (common.isStringEmpty(userModel?.fullName) && userId > 0) {
                                if (!userIdsList.contains(userId)) {
                                    AddressBookProcess.self.callUserProfile(context, userId.toString(), Constants.REQUEST_QUEUE_TAG.USER_PROFILE, "", "", "1", "1")
                                    userIdsList.add(userId)
                                }
                            }
                        }

                        // Uses the same id fallback for the patient (prim_pt_id), but makes no
                        // Realm lookup. It only queues a one-time profile request, and the name
                        // view keeps whatever was set above until a later rebind.
                        if (common.isStringEmpty(apptData.primaryPatient?.fullName) && common.isOnline(false)) {
                            var userId = apptData.primaryPatient?.user_id ?: 0L
                            if (userId < 1) {
                                userId = apptData.prim_pt_id ?: 0L
                            }

                            if (common.isStringEmpty(apptData.primaryPatient?.fullName) && userId > 0) {
                                if (!userIdsList.contains(userId)) {
                                    AddressBookProcess.self.callUserProfile(context, userId.toString(), Constants.REQUEST_QUEUE_TAG.USER_PROFILE, "", "", "1", "1")
                                    userIdsList.add(userId)
                                }
                            }
                        }
                    } else {
                        common.setTextColorSpannable(holder.binding.txtPatient, apptData.primaryPatient?.fullName, apptDataUtility?.searchedText ?: "", ContextCompat.getColor(context, R.color.search_focus_color))
                        common.setTextColorSpannable(holder.binding.txtProvider, apptData.primaryProvider?.fullName, apptDataUtility?.searchedText ?: "", ContextCompat.getColor(context, R.color.search_focus_color))
                        common.setTextColorSpannable(holder.binding.txtReasonForVisit, if (common.isStringEmpty(apptData.reason)) "-" else apptData.reason?.trim(), apptDataUtility?.searchedText ?: "", ContextCompat.getColor(context, R.color.search_focus_color))
                        common.setTextColorSpannable(holder.binding.txtAppointmentVisitType, apptData.type_title, apptDataUtility?.searchedText ?: "", ContextCompat.getColor(context, R.color.search_focus_color))
                    }

                    // The signature icon needs all three conditions: show_need_signature_button
                    // equal to 1, a user type accepted by isProviderOrPharmacistOrLabOrImageUser,
                    // and a menu other than CANCELED.
                    holder.binding.ivSignature.showHideAzView(apptData.show_need_signature_button == 1 && common.isProviderOrPharmacistOrLabOrImageUser(Constants.USER_TYPE) && selectedMenu != ApptDataUtility.APPT_MENU.CANCELED)
                    holder.binding.txtAptScheduledDate.text = apptDataUtility?.generateDateSpannable(if (apptData.start_time != null) common.dateToString(apptData.start_time!!, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS) else null, true, false, apptData.time_zone, loginUserTimeZone)
                    // start_time is rendered first. When appointment_date is set, it overwrites
                    // that text with the extra arguments 0 and true, so appointment_date wins
                    // whenever both are present.
                    if (apptData.appointment_date != null)
                        holder.binding.txtAptScheduledDate.text = apptDataUtility?.generateDateSpannable(common.dateToString(apptData.appointment_date!!, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS), true, false, apptData.time_zone, loginUserTimeZone, 0, true)

                    // Non-patients always see txtChange. Patients see it only when the appointment
                    // has at least one status.
                    holder.binding.txtChange.showHideAzView(Constants.USER_TYPE != Constants.USER.PATIENT || status_count != 0)
                    // Cleared first so a recycled holder does not keep the previous row's status
                    // text.
                    holder.binding.txtStatus.text = ""
                    if (apptData?.status != null) {
                        // Picks the first status whose name matches COMPLETED or CANCEL, ignoring
                        // case. Without such a match it falls back to the last status in the list,
                        // and an empty list leaves the text blank.
                        var mAppointmentStatusModel = apptData?.status?.find { it.appointmentBusinessStatusModel?.status_name.equals(ApptDataUtility.APPT_STATUS.COMPLETED.getApptTypeEnglish(context), true) || it.appointmentBusinessStatusModel?.status_name.equals(ApptDataUtility.APPT_STATUS.CANCEL.getApptTypeEnglish(context), true) }
                        if (mAppointmentStatusModel?.appointmentBusinessStatusModel == null) {
                            mAppointmentStatusModel = if (apptData?.status?.size!! > 0) apptData?.status?.get(apptData?.status?.size!!.minus(1)) else null
                        }
                        mAppointmentStatusModel?.appointmentBusinessStatusModel?.let {
                            holder.binding.txtStatus.text = it?.status_name
                            if (it != null && it.status_color != null) {
                                // A leading hash is stripped when present and then added back, so
                                // both FF0000 and #FF0000 reach parseColor in the same form. Empty
                                // values and the literal null are skipped, which leaves the text
                                // colour as it was. An unparseable value throws into the outer
                                // catch, and the rest of this bind is skipped.
                                var statusColor = if (it.status_color!!.contains("#", false)) it.status_color!!.substring(1) else it.status_color
                                if (!statusColor.equals("", false) && !statusColor.equals("null", true))
                                    holder.binding.txtStatus.setTextColor(Color.parseColor("#" + statusColor))
                            }
                        } ?: kotlin.run {
                            AzLog.logI(TAG, "null mAppointmentStatusModel.appointmentBusinessStatusModel" + apptData.id)
                        }
                    } else {
                        AzLog.logI(TAG, "null apptData.status" + apptData.id)
                    }



                    // The patient avatar loads from profile_pic through the shared options. With
                    // no URL, the default image is shown CENTER_INSIDE.
                    holder.binding.ivUserPatientProfile.setBackgroundResource(Constants.USER.PATIENT.getImageId(context))
                    SelectImageUtility.self.loadProfilePicFromUrl(context, apptData?.primaryPatient?.profile_pic, holder.binding.ivUserPatientProfile, null, optionsProfile, R.drawable.icon_default_userpic)
                    if (common.isStringEmpty(apptData?.primaryPatient?.profile_pic)) {
                        holder.binding.ivUserPatientProfile.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }

                    // For ON_DEMAND appointments, the label reads claimed only when isClaim is
                    // exactly 0. A null isClaim or any other value shows on demand.
                    if (apptData.is_appt_type != null && apptData.is_appt_type == ApptDataUtility.APPT_TYPE.ON_DEMAND.id) {
                        holder.binding.lblOnDemand.showAzView()
                        holder.binding.lblOnDemand.text = if (apptData.isClaim == null || apptData.isClaim != 0) context.getResources()?.getString(R.string.lbl_on_demand) else context.getResources()?.getString(R.string.lbl_claimed)
                    } else {
                        holder.binding.lblOnDemand.hideAzView()
                    }

                    // True only for an ON_DEMAND appointment with isClaim 0 and a positive
                    // claim_by. In that case the claiming user's name and picture fill the
                    // provider slot instead of primaryProvider's.
                    var setNetowrkTriageProvider = (apptData.is_appt_type != null && apptData.is_appt_type == ApptDataUtility.APPT_TYPE.ON_DEMAND.id && ((apptData.isClaim != null && apptData.isClaim == 0) && (apptData.claim_by ?: 0L) > 0))
                    if (setNetowrkTriageProvider) {
                        var tmpModel = apptData.tmpUserModel
                        // The claimer's model is cached on apptData.tmpUserModel and looked up
                        // again only while it has no name.
                        if (common.isStringEmpty(tmpModel?.fullName)) {
                            apptData.tmpUserModel = AddressBookProcess.self.getUserModelFromIdAsync(null, apptData.claim_by)
                            tmpModel = apptData.tmpUserModel
                        }
                        if (common.isStringEmpty(apptDataUtility?.searchedText)) {
                            holder.binding.txtProvider.text = tmpModel?.fullName
                        } else {
                            common.setTextColorSpannable(holder.binding.txtProvider, tmpModel?.fullName, apptDataUtility?.searchedText ?: "", ContextCompat.getColor(context, R.color.search_focus_color))
                        }

                        holder.binding.ivUserProviderProfile.setBackgroundResource(Constants.USER.PROVIDER.getImageId(context))
                        SelectImageUtility.self.loadProfilePicFromUrl(context, tmpModel?.profile_pic, holder.binding.ivUserProviderProfile, null, optionsProfile, R.drawable.icon_default_userpic)
                        if (common.isStringEmpty(tmpModel?.profile_pic)) {
                            holder.binding.ivUserProviderProfile.scaleType = ImageView.ScaleType.CENTER_INSIDE
                        }
                    } else {
                        holder.binding.ivUserProviderProfile.setBackgroundResource(Constants.USER.PROVIDER.getImageId(context))
                        SelectImageUtility.self.loadProfilePicFromUrl(context, apptData?.primaryProvider?.profile_pic, holder.binding.ivUserProviderProfile, null, optionsProfile, R.drawable.icon_default_userpic)
                        if (common.isStringEmpty(apptData?.primaryProvider?.profile_pic)) {
                            holder.binding.ivUserProviderProfile.scaleType = ImageView.ScaleType.CENTER_INSIDE
                        }
                    }

                    holder.binding.lvBookingDate.showAzView()
                    // Patients see created_at. Other users see transferred_date under the
                    // assigned-on label when there is no start_time but there is a transfer date;
                    // otherwise they see created_at under the submitted-date label. A date that
                    // formats to an empty string clears the text.
                    if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                        if (!common.isStringEmpty(common.dateToString(apptData?.created_at, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS))) {
                            holder.binding.txtBookingDate.text = apptDataUtility?.generateDateSpannable(common.dateToString(apptData?.created_at, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS), false, false, apptData.time_zone, loginUserTimeZone)

                        } else {
                            holder.binding.txtBookingDate.text = ""
                        }
                    } else {
                        if (common.isStringEmpty(common.dateToString(apptData?.start_time, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)) && !common.isStringEmpty(common.dateToString(apptData?.transferred_date, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS))) {
                            holder.binding.lblBookingDate?.text = context.getResources()?.getString(R.string.lbl_assigned_on)
                            holder.binding.txtBookingDate?.text = apptDataUtility?.generateDateSpannable(common.dateToString(apptData?.transferred_date, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS), false, false, apptData.time_zone, loginUserTimeZone)
                        } else {
                            holder.binding.lblBookingDate?.text = context.getResources()?.getString(R.string.submitted_date)
                            if (!common.isStringEmpty(common.dateToString(apptData?.created_at, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS))) {
                                holder.binding.txtBookingDate?.text = apptDataUtility?.generateDateSpannable(common.dateToString(apptData?.created_at, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS), false, false, apptData.time_zone, loginUserTimeZone)
                            } else {
                                holder.binding.txtBookingDate?.text = ""
                            }
                        }
                    }
                    // Null is_video and null id are passed as 0, which leaves both call icons
                    // disabled for every user type.
                    setVideoEnabled(holder, apptData.is_video ?: 0, apptData.id ?: 0L)
                    // The expanded panel is visible only on the row whose id equals selection. A
                    // null id never matches.
                    holder.binding.llExpandView.showHideAzView(apptData.id != null && selection == apptData.id)
                    holder.binding.ivViewApptDetl.setTag(position)
                    holder.binding.ivViewApptDetl.isEnabled = true
                    holder.binding.txtIntakeFormStatus.apply {
                        // A can_viewed value above 0 counts as submitted and adds the icon. Zero
                        // or null clears the drawable so that a recycled row does not keep it.
                        if ((apptData.can_viewed ?: 0) > 0) {
                            text = context.resources?.getString(R.string.submitted)
                            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_submitted, 0)
                            compoundDrawablePadding = 4
                        } else {
                            text = context.resources?.getString(R.string.not_submitted)
                            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        }
                    }
                    // The conversation icon is enabled only when the appointment has a positive
                    // thread_id.
                    disableViewUi(holder.binding.ivConversation, (apptData?.thread_id ?: 0L) > 0)
                    if (mapWaitingCallHolder?.containsKey(position) == true) {
                        mapWaitingCallHolder?.remove(position)
                    }
                    // The hint is requested only from the row at position 0 and only while the
                    // preference is still false. The listener decides what happens next.
                    if (AppPreference.getBooleanPref(context, AppPreference.PREF_HINT, AppPreference.PREF_KEY.WT_APPOINTMENT) == false) {
                        if (position == 0) {
                            onHintDisplayListener?.onHintDisplay(holder.binding.ivExpand)
                        }
                    }

                    // A patient whose NetworkTriage appointment has no provider yet (prim_prvd_id
                    // 0 or null) sees an under-review label instead of provider info. Messaging
                    // and both call icons are disabled, which overrides the states set earlier by
                    // setVideoEnabled and disableViewUi.
                    if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                        if ((apptData?.prim_prvd_id ?: 0L) <= 0) {
                            if (apptData.is_appt_type != null && apptData.is_appt_type == ApptDataUtility.APPT_TYPE.NetworkTriage.id) {
                                holder.binding.llProviderInfo.hideAzView()
                                holder.binding.lblOnDemandPatient.showAzView()
                                holder.binding.lblOnDemandPatient.text = "[" + context.getResources()?.getString(R.string.lbl_under_review) + "]"
                                holder.binding.ivConversation.enableDisableView(false)
                                holder.binding.ivVideoCall.enableDisableView(false)
                                holder.binding.ivAudioCall.enableDisableView(false)
                            } else {
                                holder.binding.llProviderInfo.showAzView()
                                holder.binding.lblOnDemandPatient.hideAzView()
                            }
                        } else {
                            holder.binding.llProviderInfo.showAzView()
                            holder.binding.lblOnDemandPatient.hideAzView()
                        }
                    } else {
                        holder.binding.llProviderInfo.showAzView()
                        holder.binding.lblOnDemandPatient.hideAzView()
                    }

                    //payment option
                    if (Constants.USER_TYPE != Constants.USER.PATIENT) {
                        holder.binding.clPaymentOption.showHideAzView((apptData.payment_option ?: 0) > 0)

                        // payment_option values 2 and 3 pick their own labels, and any other
                        // positive value uses the marketing-fee label. DecimalFormat #.## keeps at
                        // most two decimals and drops trailing zeros: a price of 12.5 shows $
                        // 12.5, and 10.0 shows $ 10.
                        if ((apptData.payment_option ?: 0) > 0) {
                            var paymentOption: String? = context.resources?.getString(R.string.lbl_po_marketing_fee)
                            if (apptData.payment_option == 2) {
                                paymentOption = context.resources?.getString(R.string.lbl_po_pay_provider)
                            } else if (apptData.payment_option == 3) {
                                paymentOption = context.resources?.getString(R.string.lbl_po_third_party)
                            }

                            val paymentOptionPrice = apptData.payment_option_price
                            val df = DecimalFormat("#.##")
                            val formattedPrice = df.format(paymentOptionPrice)

                            holder.binding.tvPaymentOption.text = paymentOption ?: ""
                            holder.binding.tvPaymentOptionPrice.text = "$ $formattedPrice"
                            // The reason text shrinks to txt_8 while the payment row is shown and
                            // uses txt_10 otherwise; both fall back to 10 px if resources are
                            // unavailable.
                            holder.binding.txtReasonForVisit.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()?.getDimension(R.dimen.txt_8) ?: 10f)
                        } else {
                            holder.binding.txtReasonForVisit.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()?.getDimension(R.dimen.txt_10) ?: 10f)
                        }
                    }
                }
                // Runs for every data holder, even when the item is null. An is_video value of 2
                // swaps the video block for the phone block; any other value, or a null item,
                // shows the video block.
                holder.binding.llPhoneCall.hideAzView()
                if ((apptData?.is_video ?: 0) == 2) {
                    holder.binding.llVideoCall.hideAzView()
                    holder.binding.llPhoneCall.showAzView()
                } else {
                    holder.binding.llVideoCall.showAzView()
                }
            } else if (holder is AppointmentFooterViewHolder) {
                // The load-more row shows only while not all appointments are synced and
                // isLoadMoreVisible is true. When it ends up GONE, the button and the progress
                // indicator are hidden as well.
                holder.binding.rlLoadMore.showHideAzView(!(common.isAllSyncAppointment() || !isLoadMoreVisible))
                if (holder.binding.rlLoadMore.visibility == View.GONE) {
                    holder.binding.btnLoadMore.hideAzView()
                    holder.binding.avIndicatorView.hideAzView()
                }
            }
        } catch (e: Exception) {
            common.showErrorLog(e)
        }
    }


    /**
     * A null view is ignored, and a non-null view is passed to enableDisableView with the given
     * flag.
     */
    private fun disableViewUi(view: View?, isEnable: Boolean = true) {
        view?.let {
            it.enableDisableView(isEnable)
        }
    }

    fun setIsLoadMoreVisible(isVisible: Boolean) {
        this.isLoadMoreVisible = isVisible
    }

    /**
     * Indexes the list directly, so a position outside 0 to size-1 throws instead of returning
     * null. Null comes back only when appointList itself is null.
     */
    fun getItem(position: Int): AppointmentModel? {
        return appointList?.get(position)
    }

    /**
     * Returns the appointment's id, or 0 when the item or its id is null.
     */
    override fun getItemId(position: Int): Long {
        return (if (getItem(position) != null) getItem(position)?.id else 0L) ?: 0L
    }

    private fun setVideoEnabled(holder: AppointmentHolder, isVideoEnabled: Int, apptId: Long) {
        // Providers get the call icons enabled only when is_video is 1 and
        // isUserAvailableInAppointment accepts the logged-in USER_ID (0 when unset) for this
        // appointment. Other user types need only is_video equal to 1.
        val isEnabled: Boolean = if (Constants.USER_TYPE == Constants.USER.PROVIDER) {
            AppointmentProcess.self.isUserAvailableInAppointment(null, if (Constants.USER_ID != null) Constants.USER_ID!!.toLong() else 0L, apptId) && isVideoEnabled == 1
        } else {
            isVideoEnabled == 1
        }

        // The video and audio icons always share one enabled state.
        holder.binding.ivVideoCall.enableDisableView(isEnabled)
        holder.binding.ivAudioCall.enableDisableView(isEnabled)
    }


    /**
     * While the unread indicator is visible, the status bar is shifted right by dim_2; otherwise
     * the left margin is 0. The other three margins are always reset to 0. If the layout params
     * are not MarginLayoutParams, the bar is left unchanged, but the indicator is still toggled.
     */
    fun hideShowIndicator(rlView: RelativeLayout?, indicator: View?, isVisible:Boolean){
       var param = rlView?.layoutParams as? ViewGroup.MarginLayoutParams
        var marginLeft = if (isVisible)context?.resources?.getDimensionPixelOffset(R.dimen.dim_2) ?: 0 else 0
        param?.setMargins(marginLeft,0,0,0)
        if (param != null) rlView?.layoutParams = param
        indicator.showHideAzView(isVisible)

    }

    /**
     * Inner class, so its click handler can read getItem, selection, firstSelection and the
     * listener of the enclosing adapter. Every clickable child shares the single onClick below,
     * which dispatches on the view id.
     */
    inner class AppointmentHolder(val binding: ItemLvAppointmentBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        var timer: Timer? = null

        init {
            binding.root.setOnClickListener(this)
            binding.ivViewApptDetl.setOnClickListener(this)
            binding.ivVideoCall.setOnClickListener(this)
            binding.ivPhoneCall.setOnClickListener(this)
            binding.ivAudioCall.setOnClickListener(this)
            binding.ivConversation.setOnClickListener(this)
            binding.ivSignature.setOnClickListener(this)
            // The txtChange label and colour are set once per holder from the user type, not on
            // every bind. Patients get the view label in theme_blue; everyone else gets the change
            // label.
            if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                binding.txtChange.text = context.getString(R.string.lbl_view)
                binding.txtChange.setTextColor(ContextCompat.getColor(context, R.color.theme_blue))
            } else {
                binding.txtChange.text = context.getString(R.string.change)
                binding.txtChange.setTextColor(ContextCompat.getColor(context, R.color.appointment_text_color))
            }
            binding.txtChange.setOnClickListener(this)

        }

        override fun onClick(v: View) {
            // Reads layoutPosition at click time, so the item matches what is currently on screen
            // even if the list has shifted since this row was bound.
            val apptData = getItem(layoutPosition)
            when (v.id) {

                R.id.btnClear -> {
                    getItem(layoutPosition)?.isUserChecked = (true)
                    notifyItemChanged(layoutPosition)
                }

                R.id.cardViewApptContainer -> {
                    // The panel is looked up under the clicked view, so it must be a descendant of
                    // the card; the !! throws if it is missing.
                    val view = v.findViewById<LinearLayout>(R.id.llExpandView)!!
                    // A tap on an open panel collapses it and clears selection without a rebind.
                    // Opening sets selection to this id and, when a different row was opened last,
                    // rebinds everything so the previous row collapses. Example: open A, close A,
                    // open A again, and no full rebind happens; open B next, and A collapses on
                    // rebind.
                    if (view.visibility == View.VISIBLE) {
                        view.hideAzView()
                        selection = -1
                        return
                    }
                    view.showAzView()
                    selection = apptData?.id
                    if (apptData?.id ?: 0L != firstSelection)
                        notifyDataSetChanged()
                    firstSelection = (apptData?.id) ?: 0L
                }

                R.id.txtChange -> {
                    if (onItemClickListener != null) {
                        onItemClickListener?.onItemClick(v, this)
                    }
                }
                // The video and audio icons forward the click only when is_video is 1, and the
                // phone icon only when is_video is 2, matching which block onBindHolder showed.
                R.id.ivVideoCall, R.id.ivAudioCall -> {
                    if (apptData?.is_video == 1) {
                        if (onItemClickListener != null) {
                            onItemClickListener?.onItemClick(v, this)
                        }
                    }

                }

                R.id.ivPhoneCall -> {
                    if (apptData?.is_video == 2) {
                        if (onItemClickListener != null) {
                            onItemClickListener?.onItemClick(v, this)
                        }
                    }

                }
                R.id.ivConversation -> {
                    if (onItemClickListener != null) {
                        onItemClickListener?.onItemClick(v, this)
                    }
                }

                R.id.ivSignature -> {
                    if (onItemClickListener != null) {
                        onItemClickListener?.onItemClick(v, this)
                    }
                }

                // The click is forwarded first, and then the unread indicator is hidden at once
                // without waiting for a rebind. The read flag is written only for items not
                // already marked 1, so repeated taps skip the transaction.
                R.id.ivViewApptDetl ->{
                    if (onItemClickListener != null) {
                        onItemClickListener?.onItemClick(v, this)
                    }
                    hideShowIndicator(binding.rlApptStatusBar, binding.viewApptUnreadIndicator,false)
                    if (apptData == null || apptData.is_read == 1) {
                       return
                    }
                    ModelProvider.get().mRealmModule.runTransaction {
                        apptData.is_read = 1
                        // Writes the updated model through the object's own realm. When that realm
                        // is null, the call is skipped and only the in-memory flag changes.
                        apptData.realm?.insertOrUpdate(apptData)
                    }
                }
            }
        }
    }
}
