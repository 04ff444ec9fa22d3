/*
 * Binds COVID status records into a two-level expandable list and lets the user open, add or
 * delete them. Each group is a CovidCustomExpListModel: its anyData sets the header's result badge
 * and add icon, and its listSubStatusListModel holds the child records that getChildView draws.
 * Tapping a header's add icon or a child row starts AddUpdateCovidStatusActivity for a result.
 * Tapping a child's delete icon stores that child in anyDeleteSubData, asks for confirmation, then
 * posts a delete request through AzWorkerRequest. The reply comes back through the
 * INetworkCallBack methods, which dismiss the progress dialog, show a toast and, on success, pass
 * a result to the hosting activity, while the global Constants.USER_TYPE and covid_edit_access
 * decide which edit, add and delete controls appear.
 */
package com.pririnia.main.covid

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.pririnia.R
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.databinding.ItemCovidHeaderRowBinding
import com.pririnia.databinding.ItemCovidSubRowBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.resErrorToJson
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.covid.model.AntibodyModel
import com.pririnia.main.covid.model.CovidCheckInModel
import com.pririnia.main.covid.model.CovidCustomExpListModel
import com.pririnia.main.covid.model.DiagnosticModel
import com.pririnia.main.covid.model.ImmunizationModel
import com.pririnia.main.covid.model.TemperatureModel
import com.pririnia.main.home.MainActivity
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.CustomExpandableList

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

/**
 * The click handlers cast context to Activity to start a screen for a result, so it must be an
 * Activity. The list, patientData and covid_edit_access are read again on every bind and click
 * rather than copied, so a later change to them shows on the next redraw.
 */
class CovidStatusExpLVAdapter(
        var context: Context,
        var mCustomExpandableList: CustomExpandableList?,
        var listCovidCustomExpListModel: ArrayList<CovidCustomExpListModel>?,
        var patientData: PatientDiseaseDetailData.Patient?,
        var covid_edit_access: Int) : BaseExpandableListAdapter(), INetworkCallBack {

    private val TAG = CovidStatusExpLVAdapter::class.simpleName

    private var builder: AlertDialog.Builder? = null
    private var common: Common = Common.self
    /**
     * Starts true and becomes false only when a first group exists and its child list is empty. It
     * is computed once, at construction, and sent to the add/edit screen as KEY_IS_DOSE_ADDED.
     */
    private var isDoseAdded: Boolean = true
    private var networkManager: RetrofitManager = RetrofitManager.self
    private var mRetrofitUtil: RetrofitUtil = RetrofitUtil.self
    /**
     * The same id is used to register the network callback and to send the delete request, which
     * ties the request's reply to this adapter.
     */
    private val classUID: Int = Constants.CLASS_UNIQUE_ID.covidStatusExpLVAdapter
    /**
     * Starts as the same object as context. The dialog, toasts, progress dialog and
     * finishWithSuccess all use this field.
     */
    private var mContext: Context? = context
    /**
     * Holds the child chosen by the most recent delete tap until callUpdateCovidDetails reads it,
     * after the user confirms.
     */
    private var anyDeleteSubData: Any? = null
    init {
        // Registers this adapter with the shared RetrofitManager under classUID, before any
        // request can be sent.
        networkManager.setNetworkCallback(this, classUID)
        if (null != listCovidCustomExpListModel) {
            if (listCovidCustomExpListModel!!.size > 0) {
                // The first group's child list must not be null here, or construction throws. For
                // example, a first group with 0 children sets isDoseAdded to false.
                isDoseAdded = listCovidCustomExpListModel!![0].listSubStatusListModel!!.size > 0
            }
        }
    }

    override fun getGroupCount(): Int {
        var groupSize = 0
        if (listCovidCustomExpListModel != null) {
            groupSize = listCovidCustomExpListModel!!.size
        }
        return groupSize
    }

    /**
     * A group position past the end, or a group whose child list is null, counts as 0 children.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        var childSize = 0
        if (groupPosition < listCovidCustomExpListModel?.size ?: 0) {
            childSize = listCovidCustomExpListModel?.get(groupPosition)?.listSubStatusListModel?.size ?: 0
        }
        return childSize
    }

    /**
     * Never returns null. It gives the group model, 0 when that list entry is null, or an empty
     * string when the position is past the end.
     */
    override fun getGroup(groupPosition: Int): Any {
        var grp: Any? = ""
        grp = if (groupPosition < listCovidCustomExpListModel?.size ?: 0) {
            listCovidCustomExpListModel?.get(groupPosition)
                    ?: 0
        } else {
            ""
        }
        return grp!!
    }

    /**
     * Only the group index is range-checked. childPosition must lie inside that group's child
     * list, or get throws.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        var child: Any? = null
        if (groupPosition < listCovidCustomExpListModel?.size ?: 0) {
            child = listCovidCustomExpListModel?.get(groupPosition)?.listSubStatusListModel?.get(
                    childPosition)
        }
        return child
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * Child ids are positions, so they repeat across groups: the first child of every group gets
     * 0.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    /**
     * Reuses the GroupHolder kept in a recycled view's tag, or inflates and tags a new row. It
     * then styles the header from the group's anyData and attaches the add-icon click handler.
     * Every exception is logged, and the view built so far is returned.
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?,
                              parent: ViewGroup): View? {
        var convertView = convertView
        var holder: GroupHolder? = null
        try {
            if (convertView != null) {
                // Recycled views must come from this method, because the tag is cast to
                // GroupHolder.
                holder = convertView.tag as GroupHolder
            } else {
                val binding: ItemCovidHeaderRowBinding = try {
                    ItemCovidHeaderRowBinding.inflate(LayoutInflater.from(context), parent,
                            false)
                } catch (e: Exception) {
                    common.showExceptionLog(e)
                    // convertView is still null here, so a failed inflation returns no view.
                    return convertView
                }
                convertView = binding.root
                try {
                    holder = GroupHolder()
                    holder.ivGroupIndicator = binding.ivGroupIndicator
                    holder.ivAddHeader = binding.ivAddHeader
                    holder.tvResultTagHeader = binding.tvResultTagHeader
                    holder.tvRowHeader = binding.tvRowHeader
                    holder.tvRowSubHeader = binding.tvRowSubHeader
                    holder.tvResultHeader = binding.tvResultHeader
                    holder.tvUnreadCount = binding.tvUnreadCount
                    if (convertView != null) {
                        convertView.tag = holder
                    }
                } catch (e: Exception) {
                    common.showExceptionLog(e)
                    return convertView
                }
            }
            try {
                // The arrow is reset on every bind, because recycled rows may belong to a group in
                // the other state.
                holder.ivGroupIndicator?.setImageResource(if (isExpanded) R.drawable.ic_round_keyboard_arrow_up_24 else R.drawable.ic_round_keyboard_arrow_down_24)
                val data = getGroup(groupPosition)
                // Result color: 1 = green, 2 = light gray, anything else = red
                val clr: Int
                if (data is CovidCustomExpListModel) {
                    holder.tvRowHeader?.text = common.getStringValue(data.title)
                    holder.tvRowSubHeader?.text = common.getStringValue(data.detail)
                    holder.tvUnreadCount?.let { hideAzView(it) }
                    // The count is hidden first so that a recycled row does not keep an old count.
                    // It is shown only to patients, and only when unread is above 0.
                    if (Constants.USER_TYPE == Constants.USER.PATIENT && data.unread > 0) {
                        holder.tvUnreadCount?.text = "" + data.unread
                        holder.tvUnreadCount?.let { showAzView(it) }
                    }
                    val anyData = data.anyData
                    if (anyData is TemperatureModel) {
                        // isSelected is true only for flag "1", which the view's own selector can
                        // style. The text is written only when degrees are present: degrees "37"
                        // with temp_in "C" gives "37 °C".
                        holder.tvResultHeader?.isSelected = "1" == anyData.result_flag
                        if (!common.isStringEmpty(anyData.temperature_degrees)) {
                            holder.tvResultHeader?.text = (anyData.temperature_degrees
                                    ?: "") + " °" + (anyData.temp_in ?: "")
                        }
                        // For example, flag "2" gives 2 and the light gray badge, while a null or
                        // any unlisted flag gives 0 and the red badge.
                        clr = if ("1" == anyData.result_flag) {
                            1
                        } else if ("2" == anyData.result_flag) {
                            2
                        } else {
                            0
                        }
                    } else if (anyData is AntibodyModel) {
                        holder.tvResultHeader?.text = ""
                        clr = if ("1" == anyData.result_flag) {
                            1
                        } else if ("2" == anyData.result_flag) {
                            2
                        } else {
                            0
                        }
                    } else if (anyData is DiagnosticModel) {
                        holder.tvResultHeader?.text = ""
                        clr = if ("1" == anyData.result_flag) {
                            1
                        } else if ("2" == anyData.result_flag) {
                            2
                        } else {
                            0
                        }
                    } else if (anyData is CovidCheckInModel) {
                        holder.tvResultHeader?.text = ""
                        clr = if ("1" == anyData.result_flag) {
                            1
                        } else if ("2" == anyData.result_flag) {
                            2
                        } else {
                            0
                        }
                    } else {
                        // Any other anyData type, such as ImmunizationModel, clears the text and
                        // gets 0.
                        holder.tvResultHeader?.text = ""
                        clr = 0
                    }
                    // An immunization group always gets the light gray badge, whatever clr holds.
                    if (anyData is ImmunizationModel) {
                        holder.tvResultHeader?.setBackgroundResource(R.drawable.drawable_light_gray_rect_corner)
                    } else if (clr == 1) {
                        holder.tvResultHeader?.setBackgroundResource(R.drawable.drawable_green_rect_corner)
                    } else if (clr == 2) {
                        holder.tvResultHeader?.setBackgroundResource(R.drawable.drawable_light_gray_rect_corner)
                    } else {
                        holder.tvResultHeader?.setBackgroundResource(R.drawable.drawable_red_rect_corner)
                    }

                    // An empty detail overrides the work above: it shows the NA placeholder and
                    // replaces the chosen badge with light gray.
                    if (common.isStringEmpty(data.detail)) {
                        holder.tvRowSubHeader?.text = context.getString(R.string.na_place_holder)
                        holder.tvResultHeader?.setBackgroundResource(R.drawable.drawable_light_gray_rect_corner)
                    }

                    // Check-in and temperature groups hide the add icon, except a temperature
                    // group with no detail yet. Every other type shows it.
                    if (anyData is CovidCheckInModel || anyData is TemperatureModel) {
                        holder.ivAddHeader?.let { hideAzView(it) }
                        if (common.isStringEmpty(data.detail) && anyData is TemperatureModel) {
                            holder.ivAddHeader?.let { showAzView(it); }
                        }
                    } else {
                        holder.ivAddHeader?.let { showAzView(it) }
                    }

                } else {
                    // A group that is not a model must be a String, which fills both header lines.
                    // The 0 that getGroup returns for a null entry fails this cast, and the inner
                    // catch logs the error.
                    val strCovid = data as String
                    holder.tvRowHeader?.text = strCovid
                    holder.tvRowSubHeader?.text = strCovid
                }

                // With access 0, only patients keep the add icon. This runs after the type rules
                // above, so it has the last word.
                if (covid_edit_access == 0) {
                    if (Constants.USER_TYPE != Constants.USER.PATIENT) {
                        holder.ivAddHeader?.let { hideAzView(it) }
                    }
                }

                // The handler is bound again on each bind and looks up the group when tapped, so
                // it sees the current list.
                holder.ivAddHeader?.setOnClickListener {
                    val data = getGroup(groupPosition)
                    if (data is CovidCustomExpListModel) {
                        val model = data
                        if (model.anyData != null) {
                            val intent = Intent(context, AddUpdateCovidStatusActivity::class.java)
                            // The screen receives a new, blank instance of the group's model type,
                            // not anyData itself, so it opens empty for adding. Any other
                            // Parcelable type falls back to a blank AntibodyModel.
                            if (model.anyData is Parcelable) {
                                var parcelable: Parcelable? = AntibodyModel()
                                if (model.anyData is AntibodyModel) {
                                    parcelable = AntibodyModel()
                                } else if (model.anyData is DiagnosticModel) {
                                    parcelable = DiagnosticModel()
                                } else if (model.anyData is ImmunizationModel) {
                                    parcelable = ImmunizationModel()
                                } else if (model.anyData is TemperatureModel) {
                                    parcelable = TemperatureModel()
                                }
                                intent.putExtra(Constants.INTENT_KEY.KEY_ANY_MODEL, parcelable)
                            }
                            intent.putExtra(Constants.INTENT_KEY.KEY_TITLE, model.title)
                            if (null != patientData) {
                                intent.putExtra(Constants.INTENT_KEY.PATIENT_DATA, patientData as Parcelable)
                            }
                            // The edit-access value goes along, so the add/edit screen can apply
                            // the same access rules.
                            intent.putExtra(Constants.INTENT_KEY.KEY_IS_DOSE_ADDED, isDoseAdded)
                            intent.putExtra(Constants.INTENT_KEY.KEY_COVID_EDIT_ACCESS, covid_edit_access)

                            (context as Activity).startActivityForResult(intent,
                                    Constants.REQUEST_CODE.REQUEST_ADD_EDIT_COVID_STATUS)
                        }
                    }
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
        return convertView
    }

    /**
     * Collects the display strings for each model type into the locals below, then applies shared
     * rules for placeholders, unread dots, verification, icons and row shape. The order matters,
     * because later visibility calls override earlier ones.
     */
    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean,
                              convertView: View?, parent: ViewGroup): View? {
        var convertView = convertView
        var holder: ChildHolder? = null
        try {
            if (convertView != null) {
                holder = convertView.tag as ChildHolder
            } else {
                val binding: ItemCovidSubRowBinding = try {
                    ItemCovidSubRowBinding.inflate(LayoutInflater.from(context), parent,
                            false)
                } catch (e: Exception) {
                    common.showExceptionLog(e)
                    // Unlike the group path, a failed inflation here returns null outright.
                    return null
                }
                convertView = binding.root
                try {
                    holder = ChildHolder()
                    holder.rlSubRow = binding.rlSubRow
                    holder.tvSubTitle = binding.tvSubTitle
                    holder.tvSubDetail = binding.tvSubDetail
                    holder.tvSubDate = binding.tvSubDate
                    holder.tvCreated = binding.tvCreated
                    holder.tvSubVerified = binding.tvSubVerified
                    holder.tvConfirmed = binding.tvConfirmed
                    holder.ivEditIcon = binding.ivEditIcon
                    holder.vUnreadDot = binding.vUnreadDot
                    holder.ivDeleteIcon = binding.ivDeleteIcon
                    if (convertView != null) {
                        convertView.tag = holder
                    }
                } catch (e: Exception) {
                    common.showExceptionLog(e)
                    return convertView
                }
            }
            try {
                val data = getChild(groupPosition, childPosition)
                // strId decides whether the row is a real record or an add-new placeholder.
                // strEditIcon stays true unless the temperature or access rules turn it off.
                var strDate = ""
                var strVerified = ""
                var strTestingDetail = ""
                var strId = ""
                var strIsRead: Int? = 0
                var strEditIcon = true
                var strInfoIcon = ""
                // Both labels are hidden on every bind. Only the immunization branch can show them
                // again.
                holder.tvConfirmed?.let { hideAzView(it) };holder.tvCreated?.let { hideAzView(it) }
                if (data is AntibodyModel) {
                    // An antibody_present value of "1" gives the present label, and any other
                    // value gives the absent label. The testing title follows after " - ".
                    strInfoIcon = if (data.antibody_present == "1") context.getString(R.string.lbl_antibody_present) else context.getString(
                            R.string.lbl_antibody_absent)
                    strInfoIcon += " - " + (data.testing_title ?: "")

                    strTestingDetail = data.testing_location_other ?: ""

                    // A testing_datetime containing ':' is parsed as date plus time and shown with
                    // the display date format and a 12-hour time. Any other value falls back to
                    // the date-only testing_date. A failed conversion leaves an empty string.
                    strDate = (if (data.testing_datetime?.contains(":") == true) common.changeDateFormat(data.testing_datetime ?: "",
                            Constants.DATE_FORMAT.DATE_YMD_TIME_HMS,
                            common.getDisplayDynamicDateFormat() + " " + Constants.DATE_FORMAT.TIME_HH_MM_A) else common.changeDateFormat(
                            data.testing_date?:"",
                            Constants.DATE_FORMAT.DAY_DATE_YMD,
                            common.getDisplayDynamicDateFormat())) ?: ""
                    strVerified = data.is_verified ?: ""
                    strId = data.id ?: ""
                    strIsRead = data.is_read
                } else if (data is DiagnosticModel) {
                    // is_positive "1" gives positive, "2" indeterminate, and anything else
                    // negative. Unlike antibody rows, the title comes first, as "title - result".
                    strInfoIcon = if (data.is_positive == "1") context.getString(R.string.lbl_positive) else if (data.is_positive == "2") context.getString(
                            R.string.lbl_indeterminate) else context.getString(R.string.lbl_negative)
                    strInfoIcon = (data.testing_title ?: "") + " - " + strInfoIcon
                    strTestingDetail = data.testing_location_other ?: ""

                    strDate = (if (data.testing_datetime?.contains(":") == true) common.changeDateFormat(data.testing_datetime ?: "",
                            Constants.DATE_FORMAT.DATE_YMD_TIME_HMS,
                            common.getDisplayDynamicDateFormat() + " " + Constants.DATE_FORMAT.TIME_HH_MM_A) else common.changeDateFormat(
                            data.testing_date ?: "",
                            Constants.DATE_FORMAT.DAY_DATE_YMD,
                            common.getDisplayDynamicDateFormat())) ?: ""

                    strVerified = data.is_verified ?: ""
                    strId = data.id ?: ""
                    strIsRead = data.is_read


                } else if (data is ImmunizationModel) {
                    // An immunization row shows the facility, then the immunization title. The
                    // administered-by text is its detail line.
                    strInfoIcon = (data.administration_facility_other ?: "") + " - " + (data.immunization_title
                            ?: "")
                    strTestingDetail = data.administered_by_other ?: ""
                    strDate = common.changeDateFormat(
                            data.administration_date ?: "",
                            Constants.DATE_FORMAT.DAY_DATE_YMD,
                            common.getDisplayDynamicDateFormat()) ?: ""

                    strVerified = data.is_verified ?: ""
                    strId = data.id ?: ""
                    strIsRead = data.is_read

                    // Confirm status: 2 = confirmed, 3 = unable to confirm
                    holder.tvConfirmed?.isSelected = "2" == common.getStringValue(data.confirm_status)
                    // Status "3" gives unable to confirm, "2" confirmed, and anything else not
                    // confirmed. The label is hidden entirely when confirm_status is empty.
                    holder.tvConfirmed?.text =
                            if (data.confirm_status == "3") context.resources?.getString(
                                    R.string.lbl_unable_to_confirm) ?: "" else if (data.confirm_status == "2") context.resources?.getString(
                                    R.string.lbl_confirmed) ?: "" else context.resources?.getString(
                                    R.string.lbl_not_confirmed) ?: ""
                    holder.tvConfirmed?.visibility = if (common.isStringEmpty(data.confirm_status)) View.GONE else View.VISIBLE

                    // Only patients see the series label. For example, status "1" with total_doses
                    // "3" shows the created label followed by " (3)" and marks the view selected.
                    if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                        holder.tvCreated?.let { showAzView(it) }
                        var totalDosesSuffix = ""
                        if (!common.isStringEmpty(data.total_doses)) {
                            totalDosesSuffix = " (" + data.total_doses + ")"
                        }
                        // Vaccine series status: 1 = created, 2 = partially created
                        holder.tvCreated?.isSelected = "1" == data.vaccine_series_status
                        // mContext must not be null here, or the non-null assertion throws and the
                        // inner catch logs it.
                        holder.tvCreated?.text = (if ("1" == data.vaccine_series_status) mContext!!.getString(
                                R.string.lbl_created) else if ("2" == data.vaccine_series_status) mContext!!.getString(
                                R.string.lbl_partially_created) else mContext!!.getString(
                                R.string.lbl_not_created)) + totalDosesSuffix
                    }

                } else if (data is TemperatureModel) {
                    // A temperature entry uses its degrees as the id, so an entry without degrees
                    // draws as the add-new placeholder. strIsRead is fixed at 1, so no unread dot
                    // appears. Only the first child, at position 0, gets the edit icon.
                    strInfoIcon = (data.temperature_degrees ?: "") + " °" + (data.temp_in ?: "")
                    strTestingDetail = ""

                    // updated_at is parsed with the date-only pattern.
                    strDate = common.changeDateFormat(data.updated_at?:"", Constants.DATE_FORMAT.DAY_DATE_YMD, common.getDisplayDynamicDateFormat()) ?: ""
                    strVerified = ""
                    strIsRead = 1
                    strId = data.temperature_degrees?:""
                    strEditIcon = childPosition == 0
                }

                holder.tvSubVerified?.isSelected = "1" == strVerified

                // Verify status: 1 = verified, 2 = unable to verify
                if (data is ImmunizationModel) {
                    // Immunization rows have three states: "2" unable to verify, "1" verified, and
                    // anything else not verified. Other types have two: validated for "1", and not
                    // validated otherwise.
                    holder.tvSubVerified?.text = if ("2" == strVerified) context.resources?.getString(
                            R.string.lbl_unable_to_verify) ?: "" else if ("1" == strVerified) context.resources?.getString(
                            R.string.lbl_verified) ?: "" else context.resources?.getString(
                            R.string.lbl_not_verified) ?: ""
                } else {
                    holder.tvSubVerified?.text = if ("1" == strVerified) context.resources?.getString(R.string.lbl_validated)
                            ?: "" else context.resources?.getString(R.string.lbl_not_validated) ?: ""
                }

                // Delete shows only for records that are not verified. For non-patient users, the
                // next check replaces this result with the edit-access rule. Temperature rows and
                // placeholders hide the icon afterward regardless.
                holder.ivDeleteIcon.showHideAzView("1" != strVerified)

                if (Constants.USER_TYPE != Constants.USER.PATIENT) {
                    holder.ivDeleteIcon.showHideAzView(covid_edit_access != 0)
                }
                if (data is TemperatureModel) {
                    holder.ivDeleteIcon?.let { hideAzView(it) }
                }
                holder.tvSubTitle?.text = strInfoIcon
                holder.tvSubDetail?.text = strTestingDetail
                holder.tvSubDate?.text = strDate
                holder.vUnreadDot?.let { hideAzView(it) }

                // Only patients see the dot, and only when is_read is exactly 0. A null value
                // shows no dot.
                if (Constants.USER_TYPE == Constants.USER.PATIENT && strIsRead != null && 0 == strIsRead) {
                    holder.vUnreadDot?.let { showAzView(it) }
                }
                // A child with no id is a placeholder: it shows the add-new label with a plus icon
                // and no detail, date, edit or delete icon.
                if (common.isStringEmpty(strId)) {
                    holder.tvSubTitle?.text = context.getString(R.string.lbl_add_new)
                    holder.tvSubDetail?.let { hideAzView(it) }
                    holder.tvSubDate?.let { hideAzView(it) }

                    holder.ivEditIcon?.let { hideAzView(it) }
                    holder.ivDeleteIcon?.let { hideAzView(it) }
                    // The plus icon marks the placeholder. The else branch clears it, so a
                    // recycled placeholder row does not keep it.
                    holder.tvSubTitle?.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_plus, 0, 0, 0)
                } else {
                    holder.tvSubDetail?.let { showAzView(it) }
                    holder.tvSubDate?.let { showAzView(it) }

                    // Non-patient users without edit access never see the edit icon, even on the
                    // first temperature entry.
                    if (covid_edit_access == 0 && Constants.USER_TYPE != Constants.USER.PATIENT) {
                        strEditIcon = false
                    }
                    holder.ivEditIcon?.visibility = if (strEditIcon) View.VISIBLE else View.GONE
                    holder.tvSubTitle?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                // These run after the placeholder branch, so an empty detail hides the detail line
                // even on a real record. Temperature rows always hide it, because their detail is
                // empty.
                holder.tvSubVerified.showHideAzView(!common.isStringEmpty(strVerified))
                holder.tvSubDetail.showHideAzView(!common.isStringEmpty(strTestingDetail))

                // The child is read when tapped and parked in anyDeleteSubData for the
                // confirmation path.
                holder.ivDeleteIcon?.setOnClickListener {
                    anyDeleteSubData = getChild(groupPosition, childPosition)
                    alertDeleteTest()
                }

                // Unlike the header's add icon, a row tap passes the child itself, so the screen
                // edits an existing record. For temperature, only the first child opens, and
                // KEY_IS_DOSE_ADDED is not sent.
                holder.rlSubRow?.setOnClickListener {
                    val child = getChild(groupPosition, childPosition)
                    val data = getGroup(groupPosition)
                    if (child is TemperatureModel) {
                        // Only the latest temperature entry can be opened
                        if (childPosition == 0) {
                            val intent = Intent(context, AddUpdateCovidStatusActivity::class.java)
                            if (child is Parcelable) {
                                intent.putExtra(Constants.INTENT_KEY.KEY_ANY_MODEL, child)
                            }
                            if (data is CovidCustomExpListModel) {
                                intent.putExtra(Constants.INTENT_KEY.KEY_TITLE, data.title)
                            }
                            if (null != patientData) {
                                intent.putExtra(Constants.INTENT_KEY.PATIENT_DATA, patientData as Parcelable)
                            }
                            intent.putExtra(Constants.INTENT_KEY.KEY_COVID_EDIT_ACCESS, covid_edit_access)
                            (context as Activity).startActivityForResult(intent, Constants.REQUEST_CODE.REQUEST_ADD_EDIT_COVID_STATUS)
                        } else {
                            return@setOnClickListener
                        }
                    } else {
                        val intent = Intent(context, AddUpdateCovidStatusActivity::class.java)
                        if (child is Parcelable) {
                            intent.putExtra(Constants.INTENT_KEY.KEY_ANY_MODEL, child)
                        }
                        if (data is CovidCustomExpListModel) {
                            intent.putExtra(Constants.INTENT_KEY.KEY_TITLE, data.title)
                        }
                        if (null != patientData) {
                            intent.putExtra(Constants.INTENT_KEY.PATIENT_DATA, patientData as Parcelable)
                        }
                        intent.putExtra(Constants.INTENT_KEY.KEY_IS_DOSE_ADDED, isDoseAdded)
                        intent.putExtra(Constants.INTENT_KEY.KEY_COVID_EDIT_ACCESS, covid_edit_access)

                        (context as Activity).startActivityForResult(intent,
                                Constants.REQUEST_CODE.REQUEST_ADD_EDIT_COVID_STATUS)
                    }
                }

                // The row shape follows the child's place in the group. A single child gets the
                // fully rounded border. With 3 children, position 0 gets the top border, 1 the
                // center and 2 the bottom.
                val groupData = getGroup(groupPosition)
                if (groupData is CovidCustomExpListModel) {
                    // The group's child list must not be null here.
                    if (groupData.listSubStatusListModel!!.size == 1) {
                        holder.rlSubRow?.setBackground(
                                ContextCompat.getDrawable(context, R.drawable.bg_border_rounded_light_gray))
                    } else {
                        val total_size = groupData.listSubStatusListModel!!.size
                        holder.rlSubRow?.setBackground(
                                ContextCompat.getDrawable(context, if (childPosition == 0) R.drawable.bg_border_rounded_top_light_gray else if (childPosition == total_size - 1) R.drawable.bg_border_rounded_bottom_light_gray else R.drawable.bg_border_rounded_center_light_gray))
                    }
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
        return convertView
    }

    /**
     * Every child reports itself as selectable.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }


    /**
     * Both buttons share dialogClickListener, which tells them apart by the button id.
     */
    private fun alertDeleteTest() {
        builder = AlertDialog.Builder(mContext, R.style.MyAlertDialogTheme)
        builder!!.setMessage(mContext?.getString(R.string.msg_delete_this_record))
                .setPositiveButton(mContext?.getString(R.string.yes), dialogClickListener)
                .setNegativeButton(mContext?.getString(R.string.no), dialogClickListener)
        builder?.show()
    }

    /**
     * Yes sends the delete only when common.isOnline returns true; otherwise nothing is sent. No
     * just dismisses the dialog.
     */
    internal var dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                if (common.isOnline(true)) {
                    dialog.dismiss()
                    callUpdateCovidDetails(true)
                }
            }
            DialogInterface.BUTTON_NEGATIVE -> {
                dialog.dismiss()
            }
        }
    }

    /**
     * Checks again that the device is online, shows the progress dialog, then builds the request
     * map from the common API parameters plus patient ids and a one-item data array. The request
     * is tagged so that onResponse can recognize its reply.
     */
    private fun callUpdateCovidDetails(deleteTest: Boolean = false) {
        if (common.isOnline(true)) {
            showProgressBar(true)
            val hmMap: HashMap<String, Any> = HashMap()
            hmMap.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            // The Elvis operator binds tighter than >, so a null patient or user_id counts as 0
            // and takes the else branch. For example, user_id 42 sets both patient_id and user_id
            // to 42. Otherwise only patient_id is set, from Constants.USER_ID.
            if (patientData?.user_id ?: 0L > 0L) {
                hmMap["patient_id"] = patientData?.user_id ?: ""
                hmMap["user_id"] = patientData?.user_id ?: ""
            } else {
                hmMap["patient_id"] = Constants.USER_ID ?: ""
            }
            val jaDataVal = JSONArray()
            val joData = JSONObject()
            val model = anyDeleteSubData
            // Only antibody, immunization and diagnostic records get a type and id. Temperature
            // rows never reach this point, because their delete icon is always hidden.
            if (model is AntibodyModel) {
                AzLog.logD(TAG, "AntibodyModel id " + model.id)
                joData.put("type", "antibody")
                joData.put("id", "" + model.id)
            } else if (model is ImmunizationModel) {
                AzLog.logD(TAG, "ImmunizationModel id " + model.id)
                joData.put("type", "immunization")
                joData.put("id", "" + model.id)
            } else if (model is DiagnosticModel) {
                AzLog.logD(TAG, "DiagnosticModel id " + model.id)
                joData.put("type", "diagnostic")
                joData.put("id", "" + model.id)
            }

            // The delete flag is added whatever the model type.
            joData.put("delete", "1")

            jaDataVal.put(joData)
            // The array always holds exactly one object at this point, so data is always set.
            if (jaDataVal.length() > 0) {
                hmMap["data"] = jaDataVal
            }
            // The tag SET_COVID_PATIENT_DETAIL_STATUS is the one that onResponse and
            // onResponseError check for.
            AzWorkerRequest.self.apiCallCommon(classUID, Constants.REQUEST_QUEUE_TAG.SET_COVID_PATIENT_DETAIL_STATUS,
                    Constants.URL.updateCovidDetails, mRetrofitUtil.getJsonDataFromMap(hmMap))
        }
    }

    fun showProgressBar(isShow: Boolean) {
        if (isShow) {
            // mContext must not be null, or the non-null assertion throws.
            common.progressDialogShow(mContext!!, mContext?.getString(R.string.msg_wait), false)
        } else {
            common.progressDialogDismiss()
        }
    }

    /**
     * The progress dialog is dismissed for any tag. Only a JSONObject reply to the delete request
     * is acted on; any other reply is ignored.
     */
    override fun onResponse(reqTag: String?, response: Any?) {
        try {
            showProgressBar(false)
            if (reqTag == Constants.REQUEST_QUEUE_TAG.SET_COVID_PATIENT_DETAIL_STATUS) {
                if (response is JSONObject) {
                    var message = response.optString("message")
                    val status = response.optInt("status")
                    // On success, the server's message is shown, or a default text when it is
                    // empty, and finishWithSuccess tells the host. On any other status, an empty
                    // message falls back to the generic retry text.
                    if (status == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                        AppMethods.toastTablet(mContext, if (common.isStringEmpty(message)) "Test deleted successfully" else message)
                        finishWithSuccess()
                    } else {
                        message = if (common.isStringEmpty(message)) mContext?.getString(
                                R.string.msg_something_wrong_try_again) else message
                        AppMethods.toastTablet(mContext, message)
                    }
                    return
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * The progress dialog is dismissed for any tag. For the delete tag and the options-master tag,
     * the error body is parsed as JSON, and its non-empty message is shown; otherwise the generic
     * retry text is shown.
     */
    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        try {
            showProgressBar(false)
            if (reqTag == Constants.REQUEST_QUEUE_TAG.SET_COVID_PATIENT_DETAIL_STATUS || reqTag == Constants.REQUEST_QUEUE_TAG.GET_COVID_OPTIONS_MASTER) {
                val bError: ResponseBody? = error.errorResponse.errorBody()
                val joError = bError?.string().resErrorToJson()
                if (joError.has("message")) {
                    if (!common.isStringEmpty(joError.optString("message"))) {
                        AppMethods.toastTablet(mContext, joError.optString("message"))
                    } else {
                        AppMethods.toastTablet(mContext,
                                mContext?.getString(R.string.msg_something_wrong_try_again))
                    }
                } else {
                    AppMethods.toastTablet(mContext,
                            mContext?.getString(R.string.msg_something_wrong_try_again))
                }
                return
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

    }

    /**
     * Any exception, whatever the tag, dismisses the progress dialog and shows the generic retry
     * text.
     */
    override fun onException(reqTag: String?, e: Exception) {
        try {
            showProgressBar(false)
            AppMethods.toastTablet(mContext, mContext?.getString(R.string.msg_something_wrong_try_again))
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

    }

    /**
     * Passes a success result straight to the host's passActivityResult, using the add/edit
     * request code. The host therefore handles a delete the same way it handles a save. A context
     * of any other type receives no result.
     */
    private fun finishWithSuccess() {
        try {
            val intent = Intent()
            intent.putExtra(Constants.INTENT_KEY.REQUEST_DATA, "Success")
            when (mContext) {
                is MainActivity -> {
                    (mContext as MainActivity).passActivityResult(
                            Constants.REQUEST_CODE.REQUEST_ADD_EDIT_COVID_STATUS, Activity.RESULT_OK, intent)
                }
                is CovidCredentialTabActivity -> {
                    (mContext as CovidCredentialTabActivity).passActivityResult(
                            Constants.REQUEST_CODE.REQUEST_ADD_EDIT_COVID_STATUS, Activity.RESULT_OK, intent)
                }
                is CovidCredentialsDetailActivity -> {
                    (mContext as CovidCredentialsDetailActivity).passActivityResult(
                            Constants.REQUEST_CODE.REQUEST_ADD_EDIT_COVID_STATUS, Activity.RESULT_OK, intent)
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

    }

    /**
     * Caches the header row's views in the row's tag, so a recycled row skips the view lookups.
     * tvResultTagHeader is filled in but never read.
     */
    private class GroupHolder {
        var ivGroupIndicator: ImageView? = null
        var tvResultTagHeader: TextView? = null
        var tvRowHeader: TextView? = null
        var tvRowSubHeader: TextView? = null
        var tvResultHeader: TextView? = null
        var ivAddHeader: ImageView? = null
        var tvUnreadCount: TextView? = null
    }

    /**
     * Caches the child row's views in the same way.
     */
    private class ChildHolder {
        var rlSubRow: RelativeLayout? = null
        var tvSubTitle: TextView? = null
        var tvSubDetail: TextView? = null
        var tvSubDate: TextView? = null
        var tvCreated: TextView? = null
        var tvSubVerified: TextView? = null
        var tvConfirmed: TextView? = null
        var ivEditIcon: AppCompatImageView? = null
        var vUnreadDot: View? = null
        var ivDeleteIcon: AppCompatImageView? = null

    }
}
