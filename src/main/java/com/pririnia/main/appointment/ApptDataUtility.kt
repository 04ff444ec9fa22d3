/*
 * Holds shared appointment-screen state and helpers, reached through a single lazily created
 * instance. The state covers search text, the selected menu, the related user or thread scope, and
 * the provider and group id filters. It also turns UTC appointment date strings into display text,
 * using the appointment's own zone for patients and the login user's zone otherwise; the three
 * generateDateSpannable overloads share that zone rule, and the thread-page form delegates to the
 * first. showCallParticipantDialog filters the participants, then either starts a video call at
 * once for a single one or shows a full-screen picker capped at four. Creating the instance clears
 * the filter singleton's data.
 */
package com.pririnia.main.appointment

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.main.appointment.adapter.CallParticipantListAdapter
import com.pririnia.main.appointment.model.AppointmentFilterClass
import com.pririnia.main.user.UserModel
import com.pririnia.main.videochat.CallingLogClass
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.CustomTypefaceSpan
import com.pririnia.view.CustomTextView
import com.pririnia.view.recyclerview.CustomRecyclerView

import io.realm.RealmList

import java.io.IOException
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class ApptDataUtility {
    companion object {
        /**
         * Public and settable, so setting it back to null makes the next read of self build a new
         * instance, whose init clears the appointment filter data again.
         */
        var mSelf: ApptDataUtility? = null
        fun getSelf(): ApptDataUtility = self
        @get:JvmName("selfProperty") val self: ApptDataUtility
            get() {
                if (mSelf == null) {
                    mSelf = ApptDataUtility()
                }
                return mSelf ?: ApptDataUtility()
            }
        /**
         * Two different limits exist: ApptDataUtility.limit reads this companion value of 100 as a
         * Long, while an instance's limit reads 50 as an Int.
         */
        val limit: Long
            get() = 100
    }

    private var TAG: String? = ApptDataUtility::class.java.simpleName
    val limit: Int = 50

    internal var common: Common = Common.getSelf()
    var searchedTextCR: String = ""
    var searchedTextCR_ALL: String = ""
    var searchedText: String = ""

    var selectedMenu: APPT_MENU = APPT_MENU.ALL
    var selectedPrevMenu: APPT_MENU = APPT_MENU.ALL

    var apptMainSelectedMenu : APPT_MENU = APPT_MENU.ALL

    private var appointmentFilterClass: AppointmentFilterClass? = null

    /**
     * Runs once per instance, so filter data is wiped whenever a new instance is created, not on
     * every self read.
     */
    init {
        common = Common.getSelf()
        appointmentFilterClass = AppointmentFilterClass.getInstance()
        if (appointmentFilterClass != null)
            this.appointmentFilterClass!!.clearAptFilterData()
    }

    /**
     * When both relatedUserId and threadId are 0, the screen shows all appointments (see
     * isForAllAppt); setRelatedUser changes only the user and the child users.
     */
    var relatedUserId: Long = 0
    var threadId: Long = 0

    var relatedChildUsers: String? = null

    fun setRelatedUser(relatedUserId: Long, relatedChildUsers: String) {
        this.relatedUserId = relatedUserId
        this.relatedChildUsers = relatedChildUsers
    }

    var appointmentFilter: AppointmentFilter? = null

    var strProviderIds: String = ""
    /**
     * An empty value reads back as "0" and is stored that way. For example, after
     * setAllStrGroupIds(""), which skips the assignment, an unset field still reads as "0".
     */
    var strGroupIds: String = ""
        get() {
            if (Common.getSelf().isStringEmpty(field)) {
                field = "0"
            }
            return field
        }
    var apptFilterCategory: Constants.APPT_ALL_TYPES_FILTER_CATEGORY = Constants.APPT_ALL_TYPES_FILTER_CATEGORY.ALL_AAPT
    internal var strSelProviderIds = ""
    internal var strAllProviderIds = ""
    private var strSelGroupIds = ""
    private var strAllGroupIds = ""
    var isProviderByBusinessSearchEnabled = false
    var isLocationByBusinessSearchEnabled = false

    /**
     * True only when both ids are 0; relatedUserId = 12 with threadId = 0 gives false.
     */
    val isForAllAppt: Boolean
        get() = relatedUserId == 0L && threadId == 0L

    var isShowFilterData = false
    var isProfileTimeZoneUpdate=false

    @get:JvmName("appointmentFilterDataProperty") val appointmentFilterData: AppointmentFilterClass? get() = getAppointmentFilterData()

    /**
     * Fetches the filter singleton again if init got null, so later callers can still receive an
     * instance.
     */
    fun getAppointmentFilterData(): AppointmentFilterClass? {
        if (appointmentFilterClass == null) {
            appointmentFilterClass = AppointmentFilterClass.getInstance()
        }
        return appointmentFilterClass
    }


    /**
     * Formats a non-blank date as the time, a space and the display date, or as the date alone.
     * Outside the thread page, it bolds everything before the last space. For a 20-character
     * result whose last space is at index 8, characters 0 to 7 get the dark typeface.
     */
    fun generateDateSpannable(utcDate: String?, isLeft: Boolean, isThreadPage: Boolean, apptTimeZone: String?, loginUserTimeZone: TimeZone? = null, defaultString: Int = 0, isDisplayOnlyDate: Boolean = false): Spannable {
        val sptringDate: String?
        var spannable: Spannable
        if (!common.isDateBlank(utcDate)) {
            var outputFormat = Constants.DATE_FORMAT.TIME_HM_A_12 + " " + common.getDisplayDynamicDateFormat()
            if (isDisplayOnlyDate)
                outputFormat = common.getDisplayDynamicDateFormat()
            // Patients see the appointment's own zone when one is given. Everyone else sees the
            // passed loginUserTimeZone, or the application's login user zone when that is null.
            if (!common.isStringEmpty(apptTimeZone) && Constants.USER_TYPE == Constants.USER.PATIENT) {
                sptringDate = common.changeDateFormatWithTimeZone(utcDate, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS, outputFormat, TimeZone.getTimeZone(apptTimeZone))

            } else {
                sptringDate = common.changeDateFormatWithTimeZone(utcDate, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS, outputFormat, loginUserTimeZone
                        ?: ApplicationClass.getSelf().getLoginUserTimezone())
            }

            // A null formatting result gives an empty spannable and skips the bold span.
            spannable = if (sptringDate == null) SpannableString("") else SpannableString(sptringDate)

            if (sptringDate != null) {
                // Text with no space gets no bold. In date-only mode, a date format that contains
                // spaces still gets the part before its last space bolded.
                if (sptringDate.contains(" ")) {
                    if (!isThreadPage) {

                        // The span is added only when the dark typeface can be loaded; otherwise
                        // the text stays plain.
                        if (common.getTypeface(CustomTextView.FONT_ENUM.DARK.ordinal) != null)
                            spannable.setSpan(CustomTypefaceSpan("", common.getTypeface(CustomTextView.FONT_ENUM.DARK.ordinal)!!), 0, sptringDate.lastIndexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        } else {
            // A defaultString of 0 selects the anytime text; any other value is used as a string
            // resource id.
            val date = ApplicationClass.getSelf().getResources().getString(
                    if (defaultString == 0) R.string.anytime else defaultString)
            spannable = SpannableString(date)
        }
        return spannable
    }

    /**
     * The list form, called with named arguments: the time (bold) then the date. [isRoundMinute]
     * rounds the time to the nearest minute, [isShowDateCompare] writes a date of today or
     * yesterday as those words, and [isShowScheduledWithTodayTextIfDateIsToday] writes the word
     * for today in place of today's date. The appointment's own zone is used for patients who
     * have one, as in the form above; a blank date gives the anytime text.
     */
    fun generateDateSpannable(utcDate: String?, appointmentTimezone: String?, isRoundMinute: Boolean, isShowDateCompare: Boolean, loginUserTimeZone: TimeZone?, isShowScheduledWithTodayTextIfDateIsToday: Boolean = false): Spannable {
        if (common.isDateBlank(utcDate)) {
            return SpannableString(ApplicationClass.getSelf().getResources().getString(R.string.anytime))
        }
        var date = utcDate
        // Rounds in UTC: seconds of 30 or more add a minute, then seconds are zeroed. So 10:14:45
        // becomes 10:15:00 and 10:14:29 becomes 10:14:00. If parsing throws, the exception is
        // logged and the unrounded date is used.
        if (isRoundMinute) {
            try {
                val format = common.getSimpleDateFormat(Constants.DATE_FORMAT.DATE_YMD_TIME_HMS, TimeZone.getTimeZone("UTC"))
                val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                calendar.time = format.parse(utcDate!!)!!
                if (calendar.get(Calendar.SECOND) >= 30) calendar.add(Calendar.MINUTE, 1)
                calendar.set(Calendar.SECOND, 0)
                date = format.format(calendar.time)
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
        }
        // Same zone rule as the first form: the appointment zone for patients who have one, else
        // the given login zone or the application's.
        val zone = if (!common.isStringEmpty(appointmentTimezone) && Constants.USER_TYPE == Constants.USER.PATIENT) TimeZone.getTimeZone(appointmentTimezone)
                else loginUserTimeZone ?: ApplicationClass.getSelf().getLoginUserTimezone()
        // Time and date are formatted separately in the same zone, so the bold span can cover
        // exactly time.length characters of "$time $day".
        val time = common.changeDateFormatWithTimeZone(date, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS, Constants.DATE_FORMAT.TIME_HM_A_12, zone)
        var day = common.changeDateFormatWithTimeZone(date, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS, common.getDisplayDynamicDateFormat(), zone, isShowDateCompare)
        // Compares the appointment's day and today's day, both formatted as DAY_DATE_YMD in the
        // same zone. A match replaces whatever isShowDateCompare produced with the today label.
        if (isShowScheduledWithTodayTextIfDateIsToday && common.changeDateFormatWithTimeZone(date, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS, Constants.DATE_FORMAT.DAY_DATE_YMD, zone)
                == common.getSimpleDateFormat(Constants.DATE_FORMAT.DAY_DATE_YMD, zone).format(Date())) {
            day = ApplicationClass.getSelf().getResources().getString(R.string.lbl_today)
        }
        val spannable = SpannableString("$time $day")
        if (time.isNotEmpty() && common.getTypeface(CustomTextView.FONT_ENUM.DARK.ordinal) != null)
            spannable.setSpan(CustomTypefaceSpan("", common.getTypeface(CustomTextView.FONT_ENUM.DARK.ordinal)!!), 0, time.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * The thread page form, called with named arguments: no bold span, the time and the date as
     * in the first form when [isToShowEndTime], else the date only. [isUserSpecificTimeZone] shows it in
     * [userTimeZone] (the login user's zone when none is given) instead of the device zone; the
     * appointment's own zone still applies for patients, as in the first form. A blank date gives
     * [noDateData], or the anytime text when it is 0.
     */
    fun generateDateSpannable(utcDate: String?, apptTimeZone: String?, isToShowEndTime: Boolean, isUserSpecificTimeZone: Boolean, userTimeZone: TimeZone? = null, noDateData: Int = 0): Spannable {
        // Maps positionally onto the first form: isLeft and isThreadPage are true (so no bold),
        // then the zone, the default string resource, and isDisplayOnlyDate as !isToShowEndTime.
        // Reordering either signature can silently mismatch where the types agree.
        return generateDateSpannable(utcDate, true, true, apptTimeZone,
                if (isUserSpecificTimeZone) userTimeZone else TimeZone.getDefault(), noDateData, !isToShowEndTime)
    }

    /**
     * Uses the same patient/appointment zone rule but has no login-zone override. A blank date or
     * any exception gives "".
     */
    fun utcDateToTimeZone(utcDate: String?, outputDateFormate: String, apptTimeZone: String?): String {
        try {
            if (!common.isDateBlank(utcDate)) {

                return common.changeDateFormatWithTimeZone(utcDate, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS, outputDateFormate, if (!common.isStringEmpty(apptTimeZone) && Constants.USER_TYPE == Constants.USER.PATIENT) TimeZone.getTimeZone(apptTimeZone) else ApplicationClass.getSelf().getLoginUserTimezone()) ?: ""
            }
        } catch (e: java.lang.Exception) {
            common.showExceptionLog(e)
        }
        return ""
    }

    /**
     * getTitle indexes R.array.menu_appts_display_on by ordinal, so the constant order must match
     * the array order. Adding an eighth constant needs an eighth array entry or getTitle throws.
     */
    enum class APPT_MENU {
        ALL,
        OPEN_ENCOUNTER,
        COMPLETED,
        CANCELED,
        ON_DEMAND,
        ASSIGN_TO_ME,
        COLLABORATION_REVIEW;

        fun getTitle(mContext: Context): String {
            return mContext.resources.getStringArray(R.array.menu_appts_display_on)[ordinal]
        }

        companion object {
            fun getTitles(mContext: Context): Array<String> {
                return mContext.resources.getStringArray(R.array.menu_appts_display_on)
            }
        }
    }

    /**
     * The ids are not contiguous: P2P has ordinal 4 but id 5, and NetworkTriage has ordinal 5 but
     * id 10. Use id, not ordinal, wherever the numeric type is needed.
     */
    enum class APPT_TYPE(val id: Int) {

        NORMAL(0),
        COLLABORATE(1),
        GET_CONSULT(2),
        ON_DEMAND(3),
        P2P(5),
        NetworkTriage(10);

    }


    /**
     * Both title methods index their arrays by ordinal (COMPLETED is 0, CANCEL is 1), so
     * appts_status and appts_status_eng must keep that order.
     */
    enum class APPT_STATUS {
        COMPLETED,
        CANCEL;


        fun getTitle(mContext: Context): String {
            return mContext.resources.getStringArray(R.array.appts_status)[ordinal]
        }

        /**
         * A null context falls back to the application instance, so the English label can be read
         * without an activity.
         */
        fun getApptTypeEnglish(mContext: Context?): String {
            return (mContext ?: ApplicationClass.getSelf()).resources.getStringArray(R.array.appts_status_eng)[ordinal]
        }

        companion object {
            fun getTitles(mContext: Context): Array<String> {
                return mContext.resources.getStringArray(R.array.appts_status)
            }
        }

    }

    /**
     * Clears only searchedText; searchedTextCR and searchedTextCR_ALL keep their values. It also
     * resets the all-appointments sync flag to false.
     */
    fun removeAndClearRef() {
        this.searchedText = ""
        common.setAllSyncAppointment(false)
    }


    fun getStrSelProviderIds(): String {
        return strSelProviderIds
    }

    /**
     * The selected and all lists are kept apart, but the shared strProviderIds is overwritten only
     * by a non-empty value. After setAllStrProviderIds("1,2") and then
     * setSelectedStrProviderIds(""), strProviderIds stays "1,2".
     */
    fun setSelectedStrProviderIds(mStrProviderIds: String) {
        this.strSelProviderIds = mStrProviderIds
        if (!common.isStringEmpty(mStrProviderIds))
            this.strProviderIds = mStrProviderIds
    }

    fun setAllStrProviderIds(mStrProviderIds: String) {
        this.strAllProviderIds = mStrProviderIds
        if (!common.isStringEmpty(mStrProviderIds))
            this.strProviderIds = mStrProviderIds

    }

    /**
     * Same rule as the provider setters; when neither setter has stored a value, the strGroupIds
     * getter supplies "0".
     */
    fun setSelectedStrGroupIds(mStrGroupIds: String) {
        this.strSelGroupIds = mStrGroupIds
        if (!common.isStringEmpty(mStrGroupIds))
            this.strGroupIds = mStrGroupIds
    }

    fun setAllStrGroupIds(mStrGroupIds: String) {
        this.strAllGroupIds = mStrGroupIds
        if (!common.isStringEmpty(mStrGroupIds))
            this.strGroupIds = mStrGroupIds
    }

    /**
     * Opens a video call for an appointment from a participant list. Each kept model has
     * isSelected reset to false, which changes the caller's models as well.
     */
    fun showCallParticipantDialog(context: Context, selectedListTemp: RealmList<UserModel>, apptId: Long, toCS: Int = 0) {

        var selectedList = RealmList<UserModel>()

        if (selectedListTemp.size > 0) {
            for (selectedFootPrint in selectedListTemp) {
                // Skips the logged-in user. When the login user is a patient, it also skips
                // patient entries with a positive parent_id.
                if (selectedFootPrint.user_id != Constants.USER_ID?.toLong() && !
                        (selectedFootPrint.userType == Constants.USER.PATIENT && Constants.USER_TYPE == Constants.USER.PATIENT && (selectedFootPrint.parent_id ?: 0) > 0)) {
                    selectedFootPrint.isSelected = false
                    selectedList.add(selectedFootPrint)
                }
            }
        }

        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_call_receipant)
        val wmlp = WindowManager.LayoutParams()
        wmlp.copyFrom(dialog.window?.attributes)

        // Both dimensions are set to MATCH_PARENT and the window background is made transparent,
        // so the layout's own shape shows over the screen.
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT
        wmlp.height = WindowManager.LayoutParams.MATCH_PARENT

        dialog.window?.attributes = wmlp
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val headerDR: GradientDrawable = ContextCompat.getDrawable(context, R.drawable.rounded_corner_top_left_right_blue)?.mutate() as GradientDrawable
        headerDR.setColor(
                ContextCompat.getColor(context, R.color.color_gray_bg))
        // mutate() lets setColor change this copy without recoloring other uses of the same
        // drawable resource.
        val footerDR = (ContextCompat.getDrawable(context, R.drawable.circular_corners_black)?.mutate() ?: null) as GradientDrawable
        footerDR.setColor(ContextCompat.getColor(context, R.color.white))
        // Neither outside touches nor back presses close the dialog; only Cancel or a submit made
        // while online closes it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val tvSubmit = dialog.findViewById<TextView>(R.id.tvSubmit)!!
        val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)!!
        dialog.findViewById<LinearLayout>(R.id.llFooterView)!!.background = footerDR
        // Submit starts disabled and dimmed until onItemSelected finds a valid selection.
        tvSubmit.isEnabled = false
        tvSubmit.alpha = 0.4f
        tvSubmit.setOnClickListener { v: View? ->
            var list = ArrayList<Int>()
            val displayName = ArrayList<String>()
            // Collects the selected ids and names in list order. The first selected id becomes the
            // call's primary user, and every selected id goes into the comma-separated related
            // users.
            for (model in selectedList) {
                if (model.isSelected) {
                    list.add((model.user_id ?: 0).toInt())
                    displayName.add("${model.first_name} ${model.last_name}")
                }
            }

            val sRealatedUsers = common.convertIntegerListToCommaSeparated(list)

            // When offline, no call starts and the dialog stays open so the user can retry.
            if (common.isOnline(true)) {


                AppMethods.startNWaitFormAppointmentCall(context, (list[0]).toLong(), apptId.toString(), common.convertListToCommaSeparatedString(displayName), Constants.CALL_TYPE.VIDEO.ordinal, false, Constants.CALLING_TYPE.WAITING, apptId, CallingLogClass.SOURCE_TYPE.APPOINTMENT, sRealatedUsers?:"",toCS)
                dialog.dismiss()
            }

        }
        tvCancel.setOnClickListener { v: View? -> dialog.dismiss() }
        val rvPartipiantList = dialog.findViewById<CustomRecyclerView>(R.id.rvParticipantList)!!
        rvPartipiantList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvPartipiantList.setDividerDecoration()
        try {
            rvPartipiantList.setDividerHeight(context.resources.getDimensionPixelOffset(R.dimen.dim_point_5))
            rvPartipiantList.setDividerColor(R.color.white)
        } catch (e: IOException) {
            Common.getSelf().showExceptionLog(e)
        }
        val adapter: CallParticipantListAdapter = object : CallParticipantListAdapter(selectedList, context, true) {
            // Recounts every selection after each toggle. One to four selected enables submit at
            // full alpha, e.g. three selected gives an enabled button, while zero leaves it
            // disabled at 0.4.
            override fun onItemSelected(position: Int) {
                super.onItemSelected(position)
                var item = false
                var selectedItem = 0
                for (model in selectedList) {
                    try {
                        if (model.isSelected) {
                            item = true
                            selectedItem++
                        }
                        if (selectedItem > 4) {
                            AppMethods.toastTablet(context, context.getString(R.string.video_audio_selection_limit))
                            // Over the selection limit: submit stays disabled
                            item = false
                            break
                        }
                    } catch (e: Exception) {
                        this@ApptDataUtility.common.showExceptionLog(e)
                    }
                }
                tvSubmit.isEnabled = item
                tvSubmit.alpha = if (item) 1.0f else 0.4f
            }
        }
        // Passes the same cap of 4 that onItemSelected checks.
        adapter.setMaximumSelect(4, true)

        rvPartipiantList.adapter = adapter
        // With a single participant, start the call directly instead of showing the dialog
        if (selectedList.size == 1) {
            // All remaining entries are used here, since isSelected was reset earlier and is not
            // checked on this path.
            var list = ArrayList<Int>()
            val displayName = ArrayList<String>()
            for (model in selectedList) {
                list.add((model.user_id ?: 0).toInt())
                displayName.add("${model.first_name} ${model.last_name}")
            }
            val sRealatedUsers = common.convertIntegerListToCommaSeparated(list)

            if (common.isOnline(true)) {
                AppMethods.startNWaitFormAppointmentCall(context, (list[0]).toLong(), apptId.toString(), common.convertListToCommaSeparatedString(displayName), Constants.CALL_TYPE.VIDEO.ordinal, false, Constants.CALLING_TYPE.WAITING, apptId, CallingLogClass.SOURCE_TYPE.APPOINTMENT, sRealatedUsers?:"",toCS)
                // The dialog was never shown on this path, so this check is normally false; if the
                // device is offline, nothing happens and no dialog appears.
                if (dialog.isShowing)
                    dialog.dismiss()
            }
        } else {
            // With zero remaining participants, the dialog still opens with an empty list and
            // submit stays disabled.
            dialog.show()
        }
    }
}
