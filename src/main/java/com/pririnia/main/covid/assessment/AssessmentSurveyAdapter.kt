/*
 * Lists assessment surveys in one of two modes, filling in the item count, holder creation and
 * binding hooks of SimpleRecyclerAdapter. Compact mode (displaySingle) shows at most three rows
 * with only the title, logo and a view label. Full mode also shows the business, appointment name
 * and sent time, and can add a load-more footer row after the data. Taps on data rows send the
 * model and its position to a PatientHomeItemClickListener. The mode, footer and data setters do
 * not notify the adapter, so the caller must refresh after using them.
 */
package com.pririnia.main.covid.assessment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ItemAssessmentSurveyBinding
import com.pririnia.databinding.ViewLoadmoreFooterBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.interfaces.home.PatientHomeItemClickListener
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility
import com.pririnia.view.recyclerview.OnLoadMoreClickListener
import com.pririnia.view.recyclerview.SimpleRecyclerAdapter
import com.pririnia.viewholder.LoadMoeViewHolder

import java.util.ArrayList
import java.util.TimeZone

class AssessmentSurveyAdapter(
    context: Context,
    private var listModel: ArrayList<AssessmentSurveyModel>
) :
    SimpleRecyclerAdapter<RecyclerView.ViewHolder>(context) {
    private val common = Common.self
    private var TAG = AssessmentSurveyAdapter::class.simpleName
    private var mContext: Context? = context
    private var patientHomeItemClickListener: PatientHomeItemClickListener? = null
    private var displaySingle: Boolean = false
    /**
     * The time zone is read once, when the adapter is built, and used to format every sent time.
     */
    private var loginUserTimeZone: TimeZone = ApplicationClass.self.loginUserTimezone

    private var isLoadMoreVisible = false
    /**
     * The enum ordinals serve as the view type ints: 0 for data rows and 1 for the footer.
     */
    private enum class ITEM_TYPE {
        ITEM_DATA, FOOTER_VIEW
    }

    internal var onLoadMoreClickListener: OnLoadMoreClickListener<LoadMoeViewHolder>? = null
    fun setOnLoadMoreClickListener(onLoadMoreClickListener: OnLoadMoreClickListener<LoadMoeViewHolder>) {
        this.onLoadMoreClickListener = onLoadMoreClickListener
    }

    fun setIsLoadMoreVisible(isVisible: Boolean) {
        this.isLoadMoreVisible = isVisible
    }

    /**
     * In compact mode the chain equals min(size, 3): 5 surveys give 3 rows and 2 surveys give 2.
     * In full mode with the footer on, 4 surveys give 5 rows, and position 4 is the footer. No
     * footer is counted for an empty list or in compact mode.
     */
    override fun getAdapterItemCount(): Int {
        return if (displaySingle) {
            if (listModel.size > 2) 3 else if (listModel.size > 1) 2 else if (listModel.size > 0) 1 else 0
        } else if (isLoadMoreVisible && listModel != null && listModel.size > 0) {
            listModel.size + 1
        } else
            listModel.size
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_TYPE.ITEM_DATA.ordinal) {
            val binding =
                ItemAssessmentSurveyBinding.inflate(LayoutInflater.from(context), parent, false)
            ViewHolder(binding)
        } else {
            val binding =
                ViewLoadmoreFooterBinding.inflate(LayoutInflater.from(context), parent, false)
            LoadMoeViewHolder(binding, this)
        }
    }

    /**
     * The footer sits at the position equal to the list size, the one extra slot
     * getAdapterItemCount adds. In compact mode the count never goes past the size, so this
     * position is never asked for.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isLoadMoreVisible && listModel != null && position == listModel.size)
            ITEM_TYPE.FOOTER_VIEW.ordinal else ITEM_TYPE.ITEM_DATA.ordinal
    }

    inner class ViewHolder(val binding: ItemAssessmentSurveyBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            // The click effect and listener are set once for each holder when it is created, not
            // on every bind.
            common.setCardViewClickEffect(mContext, binding.cvRowMain, 3)
            binding.cvRowMain.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            try {
                when (view.id) {
                    R.id.cvRowMain -> {
                        // The adapter position indexes listModel directly, so the list must not
                        // change without a matching notify. The "AssessmentSurveyAdapter" and
                        // "View" strings tell the shared listener which list and action the tap
                        // came from.
                        val position = layoutPosition
                        val model = listModel[position]
                        patientHomeItemClickListener?.itemClick(
                            "AssessmentSurveyAdapter",
                            "View",
                            model,
                            position
                        )
                    }
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
        }
    }

    override fun onBindHolder(mViewHolder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (mViewHolder is ViewHolder) {
                val binding = mViewHolder.binding
                val model = listModel[position]

                binding.tvRowTitle.text = common.getStringValueTrim(model.form_title)

                // Compact mode hides the detail group and shows only the view label. Full mode
                // does the reverse.
                showHideAzView(binding.groupOtherDetails, !displaySingle)
                showHideAzView(binding.tvRowView,  displaySingle)

                if (!displaySingle) {
                    binding.tvRowDetail.text = common.getStringValueTrim(model.business_name)
                    binding.tvRowAppointmentName.text = common.getStringValueTrim(model.appointment_name)
                    // The business and appointment lines are hidden when their values are empty or
                    // null, so missing data leaves no blank rows.
                    showHideAzView(binding.tvRowDetail,  !common.isStringEmptyOrNull(model.business_name))
                    showHideAzView(binding.tvRowAppointmentName,  !displaySingle && !common.isStringEmptyOrNull(model.appointment_name))


                    // A value containing ':' is taken as a full DATE_YMD_TIME_HMS timestamp and
                    // converted to the user's time zone in the display format. Any other value,
                    // such as a plain date or an empty string, is shown unchanged.
                    binding.tvRowDate.text = if (common.getStringValueTrim(model.sent_date_time).contains(":")) common.getDateByDefaultTimeZone(
                        common.getStringValueTrim(model.sent_date_time),
                        Constants.DATE_FORMAT.DATE_YMD_TIME_HMS, common.displayDynamicDateFormat, loginUserTimeZone
                    ) else common.getStringValueTrim(model.sent_date_time)
                }


                // A null logo is passed as an empty string, and the image placeholder serves as
                // both the loading image and the error image.
                SelectImageUtility.self.loadProfilePicFromUrl(
                    mContext!!, model.business_logo ?: "",
                    binding.ivBPhoto, null,
                    AppMethods.getGlideImageOptions(
                        R.drawable.ic_baseline_image_24
                    ),
                    R.drawable.ic_baseline_image_24,
                    0
                )
            } else if (mViewHolder is LoadMoeViewHolder) {
           val binding = mViewHolder.binding
                // The footer layout follows isLoadMoreVisible. When it is hidden, the button and
                // progress indicator are hidden too, so a recycled footer shows neither.
                showHideAzView(binding.rlLoadMore , isLoadMoreVisible)
                if (binding.rlLoadMore.visibility == View.GONE) {
                    hideAzView(binding.btnLoadMore)
                    hideAzView(binding.avIndicatorView)
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    fun setPatientHomeItemClickListener(patientHomeItemClickListener: PatientHomeItemClickListener) {
        this.patientHomeItemClickListener = patientHomeItemClickListener
    }

    fun setUiDisplaySingle(displaySingle: Boolean) {
        this.displaySingle = displaySingle
    }

    /**
     * Only the reference is swapped, and no notify is made here.
     */
    fun setListData(listModel: ArrayList<AssessmentSurveyModel>) {
        this.listModel = listModel
    }
}
