/*
 * Shows a list of appointment rows in a RecyclerView, with an optional trailing footer row that
 * holds a load-more button. The rows come from appointList, and the footer position is counted on
 * top of that list. getAdapterItemCount, getItemViewType and onCreateHolder together decide which
 * holder each position gets, and onBindHolder fills each row from its AppointmentModel. The
 * isSearchOnlineAppt flag switches the row between an under-review/claim layout and a
 * status/provider layout, and it also gates the call and conversation buttons. Clicks on a row are
 * resolved back to its appointment and passed to onItemClickListener, while the expanded row is
 * tracked through selection. Call setAppointments before setFooterView, and call
 * setIsSearchOnlineAppt before any rows are created.
 */
package com.pririnia.main.appointment.adapter

import android.app.Activity
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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
import com.pririnia.main.appointment.ApptDataUtility
import com.pririnia.main.appointment.model.AppointmentModel
import com.pririnia.main.user.UserModel
import com.pririnia.realm.ModelProvider
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.OnLoadMoreClickListener
import com.pririnia.view.recyclerview.SimpleRecyclerAdapter
import java.text.DecimalFormat
import java.util.ArrayList

/**
 * Falls back to the application context when no activity is given; that context is the one used
 * for inflation, colors and resources throughout the adapter.
 */
class OnlineAppointmentsAdapter(var activity: Activity?) : SimpleRecyclerAdapter<RecyclerView.ViewHolder>(if (activity != null) activity else ApplicationClass.context) {

    /**
     * Receives clicks forwarded by AppointmentHolder.onClick; while it is null, those clicks do
     * nothing because every call goes through a safe call.
     */
    private var onItemClickListener: OnItemClickListener<AppointmentHolder>? = null
    /**
     * Internal rather than private; AppointmentFooterViewHolder is built with a reference to this
     * adapter.
     */
    internal var onLoadMoreClickListener: OnLoadMoreClickListener<AppointmentFooterViewHolder>? = null

    /**
     * Starts true; the footer's load-more area is hidden when this is false or when
     * common.isAllSearchOnlineAppointment() returns true.
     */
    private var isLoadMoreVisible = true
    /**
     * Read in two places: once when each holder is created, to decide whether the whole row is
     * clickable, and again on every bind, to choose the row layout and which buttons are enabled.
     */
    private var isSearchOnlineAppt = false

    /**
     * Id of the row whose expand view is open; -1 means none. onClick sets it to apptData?.id, so
     * it can become null when the item is missing.
     */
    var selection: Long? = -1
    /**
     * Id of the row most recently expanded; onClick compares against it to skip a full refresh
     * when the same row is opened again.
     */
    private var firstSelection: Long = 0
    private var apptDataUtility: ApptDataUtility? = ApptDataUtility.self
    /**
     * Can only become true through setFooterView while the list is non-empty; it adds one position
     * to the count.
     */
    private var isFooterViewAdded: Boolean = false
    private val TAG = OnlineAppointmentsAdapter::class.simpleName
    /**
     * Captured once, when the adapter is built, and passed to every date spannable this adapter
     * generates.
     */
    var loginUserTimeZone = ApplicationClass.self.loginUserTimezone
    /**
     * Keyed by adapter position; onBindHolder removes the entry for each position it binds.
     */
    private var mapWaitingCallHolder: MutableMap<Int, AppointmentHolder>? = hashMapOf()
    private val common = Common.self

    /**
     * Backing list for every data position. setAppointments copies items into it, while
     * setOnlineAppointments replaces the list reference itself.
     */
    var appointList: MutableList<AppointmentModel>? = arrayListOf()
    /**
     * Glide options are built once here and reused for both the patient picture and the provider
     * picture.
     */
    private val optionsProfile = AppMethods.getGlideImageRoundendCornerOptionsforCenterCrop(R.drawable.icon_default_userpic, 100)

    /**
     * Data rows plus one when the footer is on: for example, 3 appointments with the footer give 4
     * positions. A null list counts as 0 rows.
     */
    override fun getAdapterItemCount(): Int {
        return if (isFooterViewAdded) (appointList?.size ?: 0) + 1 else appointList?.size ?: 0
    }

    /**
     * Clears the current list and copies the given items into it; a null argument leaves the list
     * empty. The method issues no change notification itself.
     */
    fun setAppointments(appointmentIdList: List<AppointmentModel>?, isUpdate: Boolean) {
        appointList?.clear()
        if (appointmentIdList != null) {
            appointList?.addAll(appointmentIdList)
        }
    }

    /**
     * Adopts the caller's list by reference, so later changes the caller makes to it show up here.
     * A later setAppointments would then clear the caller's list too.
     */
    fun setOnlineAppointments(appointmentIdList: ArrayList<AppointmentModel>, isUpdate: Boolean) {
        this.appointList = appointmentIdList
    }

    /**
     * Accepts data positions only. The footer position equals the list size, so List.get would
     * throw there.
     */
    fun getItem(position: Int): AppointmentModel? {
        return appointList?.get(position)
    }


    /**
     * Uses the appointment id as the stable item id; returns 0 when the id is null.
     */
    override fun getItemId(position: Int): Long {
        val appointmentModel = getItem(position)
        return appointmentModel?.id ?: 0L
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<AppointmentHolder>) {
        this.onItemClickListener = onItemClickListener
    }


    fun setOnLoadMoreClickListener(onLoadMoreClickListener: OnLoadMoreClickListener<AppointmentFooterViewHolder>) {
        this.onLoadMoreClickListener = onLoadMoreClickListener
    }


    /**
     * The list size is checked at call time, so set the list first. For example, calling this with
     * true on an empty list still leaves the footer off.
     */
    fun setFooterView(isFooterViewAdded: Boolean) {
        if ((appointList?.size ?: 0) > 0) {
            this.isFooterViewAdded = isFooterViewAdded
        } else {
            this.isFooterViewAdded = false
        }
    }

    fun setIsLoadMoreVisible(isVisible: Boolean) {
        isLoadMoreVisible = isVisible
    }

    /**
     * Holders read this flag in their init block, so changing it later does not attach or remove
     * the root click listener on holders that already exist.
     */
    fun setIsSearchOnlineAppt(isSearchOnlineAppt: Boolean) {
        this.isSearchOnlineAppt = isSearchOnlineAppt
    }

    /**
     * Any view type other than ITEM_DATA's ordinal gets a footer holder; the footer is given the
     * adapter and the context.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_TYPE.ITEM_DATA.ordinal) {
            val loginBinding: ItemLvAppointmentBinding = ItemLvAppointmentBinding.inflate(LayoutInflater.from(context), parent, false)
            AppointmentHolder(loginBinding)
        } else {
            val lvFooterViewBinding = ThreadOnlineLvFooterViewBinding.inflate(LayoutInflater.from(context), parent, false)
            AppointmentFooterViewHolder(lvFooterViewBinding, this, context)
        }
    }


    /**
     * The footer can sit only at position == appointList.size. For example, with 3 items and the
     * footer on, position 3 is the footer and positions 0 to 2 are data rows.
     */
    override fun getItemViewType(position: Int): Int {
        val type: ITEM_TYPE = if (isFooterViewAdded && appointList != null && position == appointList?.size) {
            ITEM_TYPE.FOOTER_VIEW
        } else {
            ITEM_TYPE.ITEM_DATA
        }
        return type.ordinal
    }

    /**
     * Holders are reused, so every view that one branch shows or changes is reset by another
     * branch. Otherwise a recycled row would keep stale state from the item it showed before.
     */
    override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AppointmentHolder) {
            val apptData = getItem(position)
            val isVideo = apptData?.is_video ?: 0

            if (apptData != null) {
                // The unread indicator and its margin are shown unless is_read is exactly 1; a
                // null is_read also counts as unread.
                hideshowIndicator(holder.binding.rlApptStatusBar, holder.binding.viewApptUnreadIndicator, apptData.is_read == null || apptData.is_read != 1)

                // Category ids 0 to 4 index the filter enum directly. An id outside that range
                // maps to entry 1 if it is listed in evisitSubCategotyIds, and to entry 0
                // otherwise.
                var categoryIndex = apptData.category_id ?: 0
                if (categoryIndex < 0 || categoryIndex >= 5) {
                    categoryIndex = if (Constants.APPT_ALL_TYPES_FILTER_CATEGORY.evisitSubCategotyIds.contains(categoryIndex)) {
                        1
                    } else {
                        0
                    }
                }
                val apptTypeFilterCategory = Constants.APPT_ALL_TYPES_FILTER_CATEGORY.values()[categoryIndex]

                showAzView(holder.binding.itemIndicator)
                holder.binding.itemIndicator.setBackgroundColor(ContextCompat.getColor(context, apptTypeFilterCategory.tabColorRes))
                holder.binding.llPatientInfo.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                holder.binding.llPatientInfo.setPadding(0, 0, 0, 0)
                // With no search text, the fields get plain text; otherwise each field highlights
                // matches in search_focus_color. An empty reason is shown as "-" in both cases,
                // and the highlighted version trims the reason.
                if (common.isStringEmpty(apptDataUtility?.searchedText)) {
                    holder.binding.txtPatient.text = apptData.patientUserModel?.getFullName()
                    holder.binding.txtProvider.text = apptData.primaryProvider?.getFullName()
                    holder.binding.txtReasonForVisit.text = if (common.isStringEmpty(apptData.reason)) "-" else apptData.reason
                    holder.binding.txtAppointmentVisitType.text = apptData.type_title
                } else {
                    common.setTextColorSpannable(holder.binding.txtPatient, apptData.patientUserModel?.getFullName(), apptDataUtility?.searchedText
                            ?: "", ContextCompat.getColor(context, R.color.search_focus_color))
                    common.setTextColorSpannable(holder.binding.txtProvider, apptData.primaryProvider?.getFullName(), apptDataUtility?.searchedText
                            ?: "", ContextCompat.getColor(context, R.color.search_focus_color))
                    common.setTextColorSpannable(holder.binding.txtReasonForVisit, if (common.isStringEmpty(apptData.reason)) "-" else apptData.reason?.trim(), apptDataUtility?.searchedText
                            ?: "", ContextCompat.getColor(context, R.color.search_focus_color))
                    common.setTextColorSpannable(holder.binding.txtAppointmentVisitType, apptData.type_title, apptDataUtility?.searchedText
                            ?: "", ContextCompat.getColor(context, R.color.search_focus_color))
                }

                // The date is first built from start_time; if appointment_date is present, it
                // overwrites that text and turns on the "today" wording when the date is today.
                var aptScheduledDate: String? = null
                if (apptData.start_time != null) {
                    aptScheduledDate = Common.self.dateToString(apptData.start_time, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
                }
                holder.binding.txtAptScheduledDate.text = apptDataUtility?.generateDateSpannable(aptScheduledDate, isRoundMinute = true, isShowDateCompare = false, appointmentTimezone = apptData.time_zone, loginUserTimeZone = loginUserTimeZone)
                if (apptData.appointment_date != null) {
                    aptScheduledDate = common.dateToString(apptData.appointment_date, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
                    holder.binding.txtAptScheduledDate.text = apptDataUtility?.generateDateSpannable(aptScheduledDate, isRoundMinute = true, isShowDateCompare = false, appointmentTimezone = apptData.time_zone, loginUserTimeZone = loginUserTimeZone, isShowScheduledWithTodayTextIfDateIsToday = true)
                }

                // These views are hidden first so that the mode branch below shows only the ones
                // it needs.
                with(holder.binding) {
                    hideAzView(txtChange)
                    hideAzView(tvStatusLabel)
                    hideAzView(txtStatus)
                    hideAzView(txtStatusCount)
                    hideAzView(llProviderInfo)
                }

                // Outside search mode, the row shows the under-review label, the online block and
                // the claim button.
                if (!isSearchOnlineAppt) {
                    showAzView(holder.binding.lblOnDemandPatient)
                    showAzView(holder.binding.clOnline)
                    showAzView(holder.binding.btnClaimAppointment)
                    holder.binding.lblOnDemandPatient.text = "[" + context.resources?.getString(R.string.lbl_under_review) + "]"
                } else {
                    showAzView(holder.binding.llProviderInfo)
                    showAzView(holder.binding.tvStatusLabel)
                    showAzView(holder.binding.txtStatus)
                    showAzView(holder.binding.txtStatusCount)

                    // The count shows the extra statuses: 3 entries display "+2". With fewer than
                    // 2 entries the count is hidden.
                    val mAppointmentStatusModel = apptData.status
                    val sizeM = mAppointmentStatusModel?.size ?: 0
                    if (sizeM < 2) {
                        hideAzView(holder.binding.txtStatusCount)
                    } else {
                        showAzView(holder.binding.txtStatusCount)
                        holder.binding.txtStatusCount.text = "+" + (sizeM - 1)
                    }

                    holder.binding.txtStatus.text = ""
                    if (mAppointmentStatusModel != null) {
                        // With more than one status, the first entry named completed or cancel is
                        // preferred, ignoring case. Otherwise the last entry is used; for example,
                        // Booked followed by Confirmed shows Confirmed.
                        var mAppointmentStatusModelLatest = if (mAppointmentStatusModel.size > 1) mAppointmentStatusModel.firstOrNull { i -> i.appointmentBusinessStatusModel?.status_name.equals(ApptDataUtility.APPT_STATUS.COMPLETED.getApptTypeEnglish(context), ignoreCase = true) || i.appointmentBusinessStatusModel?.status_name.equals(ApptDataUtility.APPT_STATUS.CANCEL.getApptTypeEnglish(context), ignoreCase = true) } else null
                        if (mAppointmentStatusModelLatest?.appointmentBusinessStatusModel == null) {
                            mAppointmentStatusModelLatest = if (mAppointmentStatusModel.size > 0) mAppointmentStatusModel.getOrNull(mAppointmentStatusModel.size - 1) else null
                        }

                        val appointmentBusinessStatusModel = mAppointmentStatusModelLatest?.appointmentBusinessStatusModel
                        if (mAppointmentStatusModelLatest != null && appointmentBusinessStatusModel != null) {
                            holder.binding.txtStatus.text = appointmentBusinessStatusModel.status_name
                            val statusColor = appointmentBusinessStatusModel.status_color
                            // If the string contains '#', its first character is dropped and '#'
                            // is added back before parsing. An empty string or the literal "null"
                            // sets no color.
                            val color = if (statusColor != null && statusColor.contains("#")) statusColor.substring(1) else statusColor
                            if (color != null && color != "" && !color.equals("null", ignoreCase = true)) {
                                holder.binding.txtStatus.setTextColor(Color.parseColor("#$color"))
                            }
                        } else {
                            AzLog.logI(TAG, "null mAppointmentStatusModel.appointmentBusinessStatusModel" + apptData.id)
                        }
                    } else {
                        AzLog.logI(TAG, "null status apptData.id" + apptData.id)
                    }
                }

                // Load default profile pic icon
                holder.binding.ivUserPatientProfile.setBackgroundResource(Constants.USER.PATIENT.getImageId(context))
                // The default patient icon is set as the background first, and the loader falls
                // back to the default picture. CENTER_INSIDE applies only when there is no URL.
                SelectImageUtility.self.loadProfilePicFromUrl(context, apptData.patientUserModel?.profile_pic, holder.binding.ivUserPatientProfile, null, optionsProfile, R.drawable.icon_default_userpic)
                if (Common.self.isStringEmpty(apptData.patientUserModel?.profile_pic)) {
                    holder.binding.ivUserPatientProfile.scaleType = ImageView.ScaleType.CENTER_INSIDE
                }

                // For an unclaimed on-demand appointment whose claim_by is set, the provider area
                // shows the claim_by user. That user is fetched once and cached in tmpUserModel,
                // so later binds reuse it while its name is non-empty.
                if ((apptData.is_appt_type == ApptDataUtility.APPT_TYPE.ON_DEMAND.id) && apptData.isClaim != null && apptData.isClaim == 0 && (apptData.claim_by ?: 0L) > 0L) {
                    var userModel: UserModel? = apptData.tmpUserModel
                    if (common.isStringEmpty(userModel?.getFullName())) {
                        apptData.tmpUserModel = AddressBookProcess.self.getUserModelFromIdAsync(null, apptData.claim_by)
                        userModel = apptData.tmpUserModel
                    }

                    if (common.isStringEmpty(apptDataUtility?.searchedText)) {
                        holder.binding.txtProvider.text = userModel?.getFullName()
                    } else {
                        common.setTextColorSpannable(holder.binding.txtProvider, userModel?.getFullName(), apptDataUtility?.searchedText
                                ?: "", ContextCompat.getColor(context, R.color.search_focus_color))
                    }

                    holder.binding.ivUserProviderProfile.setBackgroundResource(Constants.USER.PROVIDER.getImageId(context))
                    SelectImageUtility.self.loadProfilePicFromUrl(context, userModel?.profile_pic, holder.binding.ivUserProviderProfile, null, optionsProfile, R.drawable.icon_default_userpic)

                    if (Common.self.isStringEmpty(userModel?.profile_pic)) {
                        holder.binding.ivUserProviderProfile.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }
                } else {
                    holder.binding.ivUserProviderProfile.setBackgroundResource(Constants.USER.PROVIDER.getImageId(context))
                    SelectImageUtility.self.loadProfilePicFromUrl(context, apptData.primaryProvider?.profile_pic, holder.binding.ivUserProviderProfile, null, optionsProfile, R.drawable.icon_default_userpic)
                    if (Common.self.isStringEmpty(apptData.primaryProvider?.profile_pic)) {
                        holder.binding.ivUserProviderProfile.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }
                }

                // The booking date comes from created_at. When formatting that date gives an empty
                // string, the field is cleared so a recycled value does not remain.
                if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                    showAzView(holder.binding.lvBookingDate)
                    if (!Common.self.isStringEmpty(Common.self.dateToString(apptData.created_at, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS))) {
                        holder.binding.txtBookingDate.text = apptDataUtility?.generateDateSpannable(Common.self.dateToString(apptData.created_at, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS), isRoundMinute = false, isShowDateCompare = false, appointmentTimezone = apptData.time_zone, loginUserTimeZone = loginUserTimeZone)
                    } else {
                        holder.binding.txtBookingDate.text = ""
                    }
                } else {
                    showAzView(holder.binding.lvBookingDate)
                    if (!Common.self.isStringEmpty(Common.self.dateToString(apptData.created_at, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS))) {
                        holder.binding.txtBookingDate.text = apptDataUtility?.generateDateSpannable(Common.self.dateToString(apptData.created_at, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS), isRoundMinute = false, isShowDateCompare = false, appointmentTimezone = apptData.time_zone, loginUserTimeZone = loginUserTimeZone)
                    } else {
                        holder.binding.txtBookingDate.text = ""
                    }
                }

                // Outside search mode this is always 0, so the video and audio icons are disabled.
                // In search mode they are enabled only when is_video is 1.
                val isvideo = apptData.is_video
                val isVideoDisabled = if (isSearchOnlineAppt && isvideo != null) isvideo else 0
                setVideoEnabled(holder, isVideoDisabled, apptData.id ?: 0)

                // Only the row whose id equals selection is expanded; all other rows are collapsed
                // on bind.
                holder.binding.llExpandView.visibility = if (selection == apptData.id ?: 0) View.VISIBLE else View.GONE

                // The position is stored in the tag so listeners can find the item from the view.
                holder.binding.ivViewApptDetl.tag = position
                holder.binding.ivViewApptDetl.isEnabled = true

                // The payment block is shown only when payment_option is above 0. A value of 2
                // shows pay provider, 3 shows third party, and any other positive value shows the
                // marketing fee. The price keeps at most two decimals, so 10.0 shows "$ 10" and
                // 12.5 shows "$ 12.5".
                showHideAzView(holder.binding.clPaymentOption, (apptData.payment_option ?: 0) > 0)
                val paymentOption = apptData.payment_option
                if ((paymentOption ?: 0) > 0) {
                    var paymentOptionString = context.resources?.getString(R.string.lbl_po_marketing_fee)

                    if (paymentOption != null && paymentOption == 2) {
                        paymentOptionString = context.resources?.getString(R.string.lbl_po_pay_provider)

                    } else if (paymentOption != null && paymentOption == 3) {
                        paymentOptionString = context.resources?.getString(R.string.lbl_po_third_party)
                    }

                    val pricePerUnit = apptData.payment_option_price

                    val price = DecimalFormat("#.##").format(pricePerUnit)

                    holder.binding.tvPaymentOption.text = paymentOptionString ?: ""
                    holder.binding.tvPaymentOptionPrice.text = "$ $price"

                    // When a payment option is shown, the reason text is shrunk to txt_8 in
                    // pixels, or 10px if resources are unavailable.
                    holder.binding.txtReasonForVisit.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources?.getDimension(R.dimen.txt_8) ?: 10F)

                }

                // The intake form counts as submitted when can_viewed is above 0, which also adds
                // the submitted icon; otherwise the icon is removed.
                if ((apptData.can_viewed ?: 0) > 0) {
                    holder.binding.txtIntakeFormStatus.text = context.resources?.getString(R.string.submitted)
                    holder.binding.txtIntakeFormStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_submitted, 0)
                    holder.binding.txtIntakeFormStatus.compoundDrawablePadding = 4
                } else {
                    holder.binding.txtIntakeFormStatus.text = context.resources?.getString(R.string.not_submitted)
                    holder.binding.txtIntakeFormStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }

                // The conversation button is enabled only in search mode and only for an
                // appointment with a positive thread id.
                enableDisableView(holder.binding.ivConversation, (apptData.thread_id
                        ?: 0L) > 0L && isSearchOnlineAppt)

                if (mapWaitingCallHolder?.containsKey(position) == true) {
                    mapWaitingCallHolder?.remove(position)
                }
            }

            // isVideo was read before the null check, so a missing item counts as 0 and shows the
            // video block. A value of 2 swaps that block for the phone block.
            hideAzView(holder.binding.llPhoneCall)
            when {
                isVideo == 2 -> {
                    hideAzView(holder.binding.llVideoCall)
                    showAzView(holder.binding.llPhoneCall)
                }
                else -> showAzView(holder.binding.llVideoCall)
            }

        } else if (holder is AppointmentFooterViewHolder) {
            // The footer's load-more area is hidden in all-search mode or when load-more is turned
            // off; hiding it also hides the progress indicator.
            holder.binding.rlLoadMore.visibility = if (common.isAllSearchOnlineAppointment() || !isLoadMoreVisible) {
                View.GONE
            } else {
                View.VISIBLE
            }
            if (holder.binding.rlLoadMore.visibility == View.GONE) {
                hideAzView(holder.binding.btnLoadMore)
                hideAzView(holder.binding.avIndicatorView)
            } else {
                showAzView(holder.binding.btnLoadMore)
            }
        }
    }

    /**
     * Video and audio use the same rule: both are enabled only in search mode with a value of 1.
     */
    private fun setVideoEnabled(holder: AppointmentHolder, isVideoEnabled: Int, apptId: Long) {
        enableDisableView(holder.binding.ivVideoCall, isSearchOnlineAppt && isVideoEnabled == 1)
        enableDisableView(holder.binding.ivAudioCall, isSearchOnlineAppt && isVideoEnabled == 1)
    }

    /**
     * Click listeners are attached once, when the holder is created; the row root gets one only if
     * search mode was already on at that point.
     */
    inner class AppointmentHolder(val binding: ItemLvAppointmentBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            if (isSearchOnlineAppt) binding.root.setOnClickListener(this)

            binding.ivViewApptDetl.setOnClickListener(this)
            binding.ivVideoCall.setOnClickListener(this)
            binding.ivPhoneCall.setOnClickListener(this)
            binding.ivAudioCall.setOnClickListener(this)
            binding.ivConversation.setOnClickListener(this)
            binding.btnClaimAppointment.setOnClickListener(this)
        }

        /**
         * The item is looked up by layoutPosition at click time, so the click acts on the row
         * currently shown there.
         */
        override fun onClick(view: View) {
            val apptData = getItem(layoutPosition)
            when (view.id) {
                // Collapsing a row resets selection to -1. Expanding a row that differs from the
                // last expanded id refreshes every row so the others collapse: expanding 5 and
                // then 8 refreshes, while reopening 8 does not.
                R.id.cardViewApptContainer -> {
                    if (binding.llExpandView.visibility == View.VISIBLE) {
                        hideAzView(binding.llExpandView)
                        selection = -1
                    } else {
                        showAzView(binding.llExpandView)
                        selection = apptData?.id
                        if (apptData?.id ?: 0 != firstSelection)
                            notifyDataSetChanged()
                        firstSelection = apptData?.id ?: 0
                    }
                }
                // Besides forwarding the click, this hides the unread marker and writes is_read =
                // 1 inside a Realm transaction, so later binds keep the marker hidden.
                R.id.ivViewApptDetl -> {
                    onItemClickListener?.onItemClick(view, this)

                    hideshowIndicator(binding.rlApptStatusBar, binding.viewApptUnreadIndicator, false)
                    if (apptData != null && apptData.is_read != 1) {
                        ModelProvider.get().mRealmModule.runTransaction {
                            apptData.is_read = 1
                            apptData.realm?.insertOrUpdate(apptData)
                        }
                    }
                }

                // Forwarded without checking the appointment's type.
                R.id.btnClaimAppointment, R.id.txtChange -> onItemClickListener?.onItemClick(view, this)
                // The video and audio icons forward a click only when is_video is 1, and the phone
                // icon only when it is 2, matching the blocks shown on bind.
                R.id.ivVideoCall -> {
                    apptData?.let {
                        if (it.is_video == 1) {
                            onItemClickListener?.onItemClick(view, this)
                        }
                    }
                }

                R.id.ivPhoneCall -> {
                    apptData?.let {
                        if (it.is_video == 2) {
                            onItemClickListener?.onItemClick(view, this)
                        }
                    }
                }
                R.id.ivAudioCall -> {
                    apptData?.let {
                        if (it.is_video == 1) {
                            onItemClickListener?.onItemClick(view, this)
                        }
                    }
                }
                R.id.ivConversation -> {
                    onItemClickListener?.onItemClick(view, this)
                }
                // Marks the item as checked and rebinds only this row.
                R.id.btnClear -> {
                    apptData?.isUserChecked = true
                    notifyItemChanged(layoutPosition)
                }
            }
        }
    }

    /**
     * When visible, the status bar gets a dim_2 left margin and the indicator is shown; otherwise
     * the margin is zero and the indicator is hidden. The layout params are assigned back so the
     * change takes effect.
     */
    fun hideshowIndicator(rlView: RelativeLayout?, indicator: View?, isVisible: Boolean) {
        var params: ViewGroup.MarginLayoutParams?
        params = rlView?.layoutParams as? ViewGroup.MarginLayoutParams

        if (isVisible) {
            params?.setMargins(context.resources?.getDimensionPixelOffset(R.dimen.dim_2) ?: 0, 0, 0, 0)
            if (indicator != null) showAzView(indicator)
        } else {
            params?.setMargins(0, 0, 0, 0)
            if (indicator != null) hideAzView(indicator)
        }
        if (params != null) rlView?.layoutParams = params
    }

    /**
     * The ordinals serve as view-type ints: 0 for data rows and 1 for the footer.
     */
    private enum class ITEM_TYPE { ITEM_DATA, FOOTER_VIEW }

}
