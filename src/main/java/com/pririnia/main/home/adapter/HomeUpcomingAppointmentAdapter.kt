/*
 * RecyclerView adapter that shows a patient's upcoming appointments as cards. Each bind finds the
 * zone's display name, formats the start date into that zone, and sets up a Join/Phone/Message
 * button whose colour and tag depend on the appointment type (is_video) and on how many minutes
 * remain before start, measured against a cached UTC "now". That cached time is taken again only
 * in init, setListData and setUiParentChildName. Taps go through the ViewHolder to the
 * PatientHomeItemClickListener as action strings; until setPatientHomeItemClickListener is called,
 * taps do nothing.
 */
package com.pririnia.main.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ItemHomeUpcomingApptBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.appointment.ApptDataUtility
import com.pririnia.main.appointment.model.AppointmentModel
import com.pririnia.main.interfaces.home.PatientHomeItemClickListener
import com.pririnia.main.signup.TimezoneModel
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class HomeUpcomingAppointmentAdapter(context: Context, listModel: ArrayList<AppointmentModel>) :
    RecyclerView.Adapter<HomeUpcomingAppointmentAdapter.ViewHolder?>() {

    /**
     * Holds the list passed to the constructor or setListData, which swap the reference but never
     * call a notify method, so the caller has to refresh the adapter after changing data.
     */
    private var listModel = ArrayList<AppointmentModel>()
    private val common: Common = Common.self
    private val apptDataUtility: ApptDataUtility = ApptDataUtility.self
    private var TAG = HomeUpcomingAppointmentAdapter::class.simpleName
    private var patientHomeItemClickListener: PatientHomeItemClickListener? = null
    private var showParentChildName = true
    private var loginUserModel: UserModel? = null
    private var mContext: Context? = null
    /**
     * Used only to map a zone name to its display name through indexOf with a probe model that has
     * only zone_name set, so the lookup depends on how TimezoneModel defines equals.
     */
    private var listTimezoneModel: MutableList<TimezoneModel>? = null
    /**
     * Cached "now" used for the join window; because it is refreshed only by
     * updateCurrentDateTimeUTC, a bind reflects the time of the last refresh, not the moment of
     * binding.
     */
    private var utcCurrentDateTime: Date? = null

    init {
        mContext = context
        this.listModel = listModel
        if (listTimezoneModel != null) listTimezoneModel?.clear()
        // A null result leaves the list null, so the lookup in onBindViewHolder gets index -1 and
        // keeps the raw zone name.
        listTimezoneModel = VaxigoProcess.self.getTimezoneFromCountryCode(null, null)?.toMutableList()
        val dataSyncDetails = ApplicationClass.self.dataSyncDetails
        loginUserModel = dataSyncDetails?.userModel
        updateCurrentDateTimeUTC()
    }

    override fun getItemCount(): Int {
        return listModel.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHomeUpcomingApptBinding.inflate(
            LayoutInflater.from(mContext), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(mViewHolder: ViewHolder, position: Int) {
        try {
            val model = listModel[position]

            mViewHolder.binding.tvName.showHideAzView(false)

            // Resolve the zone name to its display name
            var strTimeZoneDisplayName: String = model.time_zone ?: ""
            // Appointments without their own zone fall back to the logged-in user's zone; the same
            // fallback is repeated for strTimeZone below.
            if (common.isStringEmpty(strTimeZoneDisplayName)) strTimeZoneDisplayName = loginUserModel?.time_zone ?: ""
            if (!common.isStringEmpty(strTimeZoneDisplayName)) {
                val timeZoneModel = TimezoneModel()
                timeZoneModel.zone_name = strTimeZoneDisplayName
                val index = listTimezoneModel?.indexOf(timeZoneModel) ?: -1
                // When no match is found, the raw zone name stays as the text shown after the
                // time.
                if (index > -1 && (listTimezoneModel?.size ?: 0) > 0) {
                    val itemTime = listTimezoneModel?.get(index)
                    strTimeZoneDisplayName = itemTime?.display_name ?: ""
                }
            }

            // A network-triage appointment with no primary provider (id null or not above zero)
            // shows the under-review label instead of a provider name.
            if ((model.prim_prvd_id ?: 0L) <= 0L && model.is_appt_type == ApptDataUtility.APPT_TYPE.NetworkTriage.id) {
                mViewHolder.binding.tvDetailAppt.text = mContext?.getString(R.string.lbl_under_review)
            } else {
                val primaryProvider = model.primaryProvider
                mViewHolder.binding.tvDetailAppt.text = common.getStringValue(primaryProvider?.fullName)
            }
            // is_video 2 gets the phone-call label and icon; every other value gets the join-call
            // label and the video icon, which the is_video 3 block further down replaces.
            mViewHolder.binding.tvJoinCall.text =
                mContext?.getString(if (model.is_video == 2) R.string.lbl_phone_call else R.string.lbl_join_call)
            mContext?.let {
                mViewHolder.binding.ivVideoCall.setImageDrawable(
                    ContextCompat.getDrawable(
                        it, if (model.is_video == 2) R.drawable.baseline_call_18 else R.drawable.ic_baseline_video_call_18
                    )
                )
            }
            // Types 1 and 2 show an enabled button; any other value dims and hides it, though type
            // 3 is shown again further down.
            if (model.is_video == 1) {
                mViewHolder.binding.tvJoinCall.isEnabled = true
                mViewHolder.binding.tvJoinCall.alpha = 1.0f
                mViewHolder.binding.tvJoinCall.showAzView()
            } else if (model.is_video == 2) {
                mViewHolder.binding.tvJoinCall.isEnabled = true
                mViewHolder.binding.tvJoinCall.alpha = 1.0f
                mViewHolder.binding.tvJoinCall.showAzView()
            } else {
                mViewHolder.binding.tvJoinCall.isEnabled = false
                mViewHolder.binding.tvJoinCall.alpha = 0.25f
                mViewHolder.binding.tvJoinCall.hideAzView()
            }

            // Reschedule and the time line are offered only when the appointment has a start_time.
            if (model.start_time != null) {
                mViewHolder.binding.tvReschedule.isEnabled = true
                mViewHolder.binding.tvReschedule.alpha = 1.0f
                mViewHolder.binding.tvReschedule.showAzView()
                mViewHolder.binding.tvTime.showAzView()
                mViewHolder.binding.tvTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_calander, 0)
            } else {
                mViewHolder.binding.tvReschedule.isEnabled = false
                mViewHolder.binding.tvReschedule.alpha = 0.25f
                mViewHolder.binding.tvReschedule.hideAzView()
                mViewHolder.binding.tvTime.hideAzView()
            }

            // Uses the first non-null of start_time, appointment_date and created_at as a date
            // string for the zone conversion; it stays null when all three are missing.
            val actualDate = if (model.start_time != null) common.dateToString(
                model.start_time, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS
            ) else if (model.appointment_date != null) common.dateToString(
                model.appointment_date, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS
            ) else if (model.created_at != null) common.dateToString(
                model.created_at, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS
            ) else null

            mViewHolder.binding.tvTitleAppt.text = common.getStringValue(model.type_title)
            var strTimeZone: String = model.time_zone ?: ""
            if (common.isStringEmpty(strTimeZone)) strTimeZone = loginUserModel?.time_zone ?: ""

            val strWeekDate: String = apptDataUtility.utcDateToTimeZone(
                actualDate, "EEE dd MMM hh:mm a", strTimeZone
            )
            // With the pattern above, a result such as "Mon 05 Feb 09:30 AM" splits into five
            // tokens, giving MON, 05, FEB and "09:30 AM" followed by the zone display name, all
            // upper-cased.
            val arrDate = strWeekDate.split(" ")
            if (arrDate.size > 3) {
                val startTime = "${arrDate[3]} ${arrDate[4]} ${common.getStringValue(strTimeZoneDisplayName)}"
                mViewHolder.binding.tvDayName.text = arrDate[0].uppercase(Locale.ROOT)
                mViewHolder.binding.tvDate.text = arrDate[1].uppercase(Locale.ROOT)
                mViewHolder.binding.tvMonthName.text = arrDate[2].uppercase(Locale.ROOT)
                mViewHolder.binding.tvTime.text = startTime.uppercase(Locale.ROOT)
            }

            // can_viewed 0 means the appointment still needs input, so the link reads as a call to
            // complete it in orange; any other value shows a plain view link.
            mViewHolder.binding.tvView.text =
                mContext?.getString(if (model.can_viewed == 0) R.string.lbl_click_here_to_complete else R.string.lbl_view)
            mViewHolder.binding.tvView.setTextColor(
                ContextCompat.getColor(
                    mContext!!,
                    if (model.can_viewed == 0) R.color.clr_theme_new_txt_orange else R.color.text_dark_black_color
                )
            )

            var isJoinActive = false

            // minutesDifference is start minus now. For example, a start 8 minutes ahead gives 8,
            // which turns the button green with tag 10; 20 minutes ahead gives tag 30 on light
            // gray; 45 minutes ahead gives tag 60 on white. Phone calls (2) are always green.
            if (utcCurrentDateTime != null && model.start_time != null && (model.is_video == 1 || model.is_video == 2)) {
                val minutesDifference = getMinutesDiff(utcCurrentDateTime!!, model.start_time!!)

                // The icon is hidden here and shown again only in the active branch, but the check
                // after the is_video 3 block resets its visibility anyway.
                mViewHolder.binding.ivVideoCall.showHideAzView(false)
                if (minutesDifference in -10L..10L || model.is_video == 2) {
                    isJoinActive = true
                    mViewHolder.binding.tvJoinCall.setTextColor(common.getColor(mContext, R.color.btn_white_click))
                    mViewHolder.binding.tvJoinCall.setBackgroundColor(
                        common.getColor(
                            mContext, R.color.clr_theme_new_green
                        )
                    )
                    mViewHolder.binding.tvJoinCall.tag = 10
                    mViewHolder.binding.ivVideoCall.showHideAzView(true)
                } else if (minutesDifference >= -30 && minutesDifference <= 30) {
                    mViewHolder.binding.tvJoinCall.setTextColor(
                        common.getColor(
                            mContext, R.color.txt_dark_black_gray_click
                        )
                    )
                    mViewHolder.binding.tvJoinCall.setBackgroundColor(
                        common.getColor(
                            mContext, R.color.very_light_gray
                        )
                    )
                    mViewHolder.binding.tvJoinCall.tag = 30
                } else {
                    mViewHolder.binding.tvJoinCall.setTextColor(
                        common.getColor(
                            mContext, R.color.txt_dark_black_gray_click
                        )
                    )
                    mViewHolder.binding.tvJoinCall.setBackgroundColor(common.getColor(mContext, R.color.white))
                    mViewHolder.binding.tvJoinCall.tag = 60
                }
            } else if (model.start_time == null && model.is_video == 1 || model.is_video == 2) {
                isJoinActive = true
                mViewHolder.binding.tvJoinCall.setTextColor(common.getColor(mContext, R.color.btn_white_click))
                mViewHolder.binding.tvJoinCall.setBackgroundColor(common.getColor(mContext, R.color.clr_theme_new_green))
                mViewHolder.binding.tvJoinCall.tag = 10
                mViewHolder.binding.ivVideoCall.showHideAzView(true)
            } else {
                mViewHolder.binding.tvJoinCall.setTextColor(common.getColor(mContext, R.color.txt_dark_black_gray_click))
                mViewHolder.binding.tvJoinCall.setBackgroundColor(common.getColor(mContext, R.color.white))
                mViewHolder.binding.tvJoinCall.tag = 60
            }

            // Message appointments reuse the same button: the label and icon change to messaging,
            // and the button is enabled whatever the timing branches decided.
            if (model.is_video == 3) {
                mViewHolder.binding.tvJoinCall.setText(R.string.label_message)
                mViewHolder.binding.tvJoinCall.isEnabled = true
                mViewHolder.binding.tvJoinCall.alpha = 1.0f
                mViewHolder.binding.tvJoinCall.showHideAzView(true)
                mViewHolder.binding.ivVideoCall.showHideAzView(true)
                mContext?.let {
                    mViewHolder.binding.ivVideoCall.setImageDrawable(
                        ContextCompat.getDrawable(it, R.drawable.ic_item_ap_message)
                    )
                }
            }

            // The icon's final visibility follows the button's, overriding the earlier
            // showHideAzView calls on ivVideoCall.
            mViewHolder.binding.ivVideoCall.showHideAzView(mViewHolder.binding.tvJoinCall.visibility == View.VISIBLE)
            // The icon is tinted white when it sits on the green active button and green
            // otherwise, so it stays visible on either background.
            mContext?.let {
                mViewHolder.binding.ivVideoCall.setColorFilter(
                    ContextCompat.getColor(it, if (isJoinActive) R.color.white else R.color.clr_theme_new_green),
                    PorterDuff.Mode.SRC_IN
                )
            }
        } catch (ex: Exception) {
            // Any exception during binding is only logged, leaving the row with whatever was set
            // before the failure.
            common.showExceptionLog(ex)
        }
    }

    /**
     * The holder is its own click listener for tvView, tvReschedule and tvJoinCall, and turns each
     * tap into a named action for patientHomeItemClickListener.
     */
    inner class ViewHolder(val binding: ItemHomeUpcomingApptBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.tvView.setOnClickListener(this)
            binding.tvReschedule.setOnClickListener(this)
            binding.tvJoinCall.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            if (listModel.isNotEmpty()) {
                try {
                    val viewId = view.id
                    when (viewId) {
                        R.id.tvView, R.id.tvFillIntakeForm -> {
                            // layoutPosition is used as an index into listModel, so it is correct
                            // only while the list matches what is laid out.
                            val itemPosition = layoutPosition
                            val itemModel = listModel[itemPosition]
                            patientHomeItemClickListener?.itemClick(
                                "HomeUpcomingAppointmentAdapter", "View", itemModel, itemPosition
                            )
                        }

                        R.id.tvJoinCall -> {
                            val itemPosition = layoutPosition
                            val itemModel = listModel[itemPosition]
                            // For video calls the tag set during binding is added to the action,
                            // giving "JoinCall_10", "JoinCall_30" or "JoinCall_60"; with no
                            // numeric tag the action is "JoinCall_".
                            if (itemModel.is_video == 1) {
                                var strTag = "_"
                                if (view.tag != null && view.tag is Number) {
                                    strTag = "_${view.tag}"
                                }
                                patientHomeItemClickListener?.itemClick(
                                    "HomeUpcomingAppointmentAdapter", "JoinCall$strTag", itemModel, itemPosition
                                )
                            } else if (itemModel.is_video == 2) {
                                patientHomeItemClickListener?.itemClick(
                                    "HomeUpcomingAppointmentAdapter", "JoinPhoneCall", itemModel, itemPosition
                                )
                            } else if (itemModel.is_video == 3) {
                                patientHomeItemClickListener?.itemClick(
                                    "HomeUpcomingAppointmentAdapter", "SecureMessage", itemModel, itemPosition
                                )
                            }
                        }

                        R.id.tvReschedule -> {
                            val itemPosition = layoutPosition
                            val itemModel = listModel[itemPosition]
                            patientHomeItemClickListener?.itemClick(
                                "HomeUpcomingAppointmentAdapter", "Reschedule", itemModel, itemPosition
                            )
                        }
                    }
                } catch (ex: Exception) {
                    common.showExceptionLog(ex)
                }
            }
        }
    }

    /**
     * Stores the single receiver of tap actions; calling it again replaces the previous listener.
     */
    fun setPatientHomeItemClickListener(patientHomeItemClickListener: PatientHomeItemClickListener) {
        this.patientHomeItemClickListener = patientHomeItemClickListener
    }

    /**
     * Also takes a fresh "now", so rebinding after new data re-evaluates the join window.
     */
    fun setListData(listModel: ArrayList<AppointmentModel>) {
        this.listModel = listModel
        updateCurrentDateTimeUTC()
    }

    /**
     * Stores the flag and also refreshes the cached current time.
     */
    fun setUiParentChildName(showParentChildName: Boolean) {
        this.showParentChildName = showParentChildName
        updateCurrentDateTimeUTC()
    }

    /**
     * The UTC wall-clock time is parsed back in the device's default zone. For example, at 15:00
     * on a device set to UTC+5:30, the string reads 09:30, and the resulting Date reads 09:30 in
     * local time.
     */
    @SuppressLint("SimpleDateFormat")
    private fun updateCurrentDateTimeUTC() {
        // Current UTC wall-clock time parsed back as a local Date, for comparison with UTC start times
        val sdf = SimpleDateFormat(Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)

        // Only the formatter gets UTC; the parser below keeps the default zone, and that mismatch
        // is what shifts the instant.
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val utcTime = sdf.format(Calendar.getInstance().time)
        val dateFormat = SimpleDateFormat(Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
        utcCurrentDateTime = dateFormat.parse(utcTime)
    }

    /**
     * Returns end minus start in whole minutes. toMinutes truncates toward zero, so 9 min 59 s
     * gives 9 and -30 s gives 0, both inside the -10..10 active window; 60 is returned only if the
     * subtraction throws.
     */
    private fun getMinutesDiff(startDate: Date, endDate: Date): Long {
        var retMinute: Long = 60
        try {
            val diffInMillis = endDate.time - startDate.time
            retMinute = TimeUnit.MILLISECONDS.toMinutes(diffInMillis)
        } catch (ex: Exception) {
            common.showExceptionLog(ex)
        }
        return retMinute
    }
}
