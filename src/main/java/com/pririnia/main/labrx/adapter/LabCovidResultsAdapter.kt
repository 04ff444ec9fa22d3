/*
 * Shows lab COVID test results in a RecyclerView, either as a preview capped at three rows or as a
 * full list with an optional load-more footer, chosen by setUiDisplaySingle. Each row's text,
 * acknowledgement state and file icons come from its CovidTestResultsModel. A row's open or closed
 * action icons are kept on the model's isOpenPopup flag, with lastPosition recording the open row,
 * so opening one row closes the one opened before it. Taps go to a PatientHomeItemClickListener
 * with an action name. The setters only store state, so a notify call must follow them before the
 * list changes on screen.
 */
package com.pririnia.main.labrx.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ItemLabCovidResultsBinding
import com.pririnia.databinding.ViewLoadmoreFooterBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.home.model.CovidTestResultsModel
import com.pririnia.main.interfaces.home.PatientHomeItemClickListener
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.recyclerview.OnLoadMoreClickListener
import com.pririnia.view.recyclerview.SimpleRecyclerAdapter
import com.pririnia.viewholder.LoadMoeViewHolder

import java.util.TimeZone

class LabCovidResultsAdapter(context: Context, private var listModel: ArrayList<CovidTestResultsModel>)
    : SimpleRecyclerAdapter<RecyclerView.ViewHolder>(context) {
    internal var onLoadMoreClickListener: OnLoadMoreClickListener<LoadMoeViewHolder>? = null
    private var isLoadMoreVisible = false

    fun setOnLoadMoreClickListener(onLoadMoreClickListener: OnLoadMoreClickListener<LoadMoeViewHolder>) {
        this.onLoadMoreClickListener = onLoadMoreClickListener
    }

    /**
     * Only records the flag, but both the item count and the footer view type read it, so the
     * adapter must be notified after a change.
     */
    fun setIsLoadMoreVisible(isVisible: Boolean) {
        isLoadMoreVisible = isVisible
    }

    /**
     * Preview mode (displaySingle) returns min(size, 3) and never adds a footer, so 5 results give
     * 3 rows. Full mode adds one footer row only when the list is non-empty and load-more is
     * visible, so 5 results give 6 rows and an empty list gives 0 even with load-more on.
     */
    override fun getAdapterItemCount(): Int {
        return if (displaySingle) {
            if (listModel.size > 2)
                3
            else if (listModel.size > 1)
                2
            else if (listModel.size > 0) {
                1
            } else
                0
        } else if (listModel.size > 0 && isLoadMoreVisible) {
            listModel.size + 1
        } else {
            listModel.size
        }
    }

    private enum class ITEM_TYPE {
        ITEM_DATA, FOOTER_VIEW
    }

    private var patientHomeItemClickListener: PatientHomeItemClickListener? = null
    private val common = Common.self
    private var TAG = LabCovidResultsAdapter::class.simpleName
    /**
     * Starts in preview mode, so the row count stays capped at three until
     * setUiDisplaySingle(false) is called.
     */
    private var displaySingle = true
    private var mContext: Context = context

    /**
     * Position of the row whose action icons are currently open
     */
    private var lastPosition = -1

    /**
     * Read once when the adapter is created, so a later change to the login user's time zone does
     * not reach row dates.
     */
    private var loginUserTimeZone: TimeZone? =
        ApplicationClass.self.loginUserTimezone

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is the ITEM_TYPE ordinal from getItemViewType, and any value other than
        // ITEM_DATA builds the footer.
        return if (viewType == ITEM_TYPE.ITEM_DATA.ordinal) {
            val binding: ItemLabCovidResultsBinding = ItemLabCovidResultsBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            return ViewHolder(binding)
        } else {
            val special: ViewLoadmoreFooterBinding = ViewLoadmoreFooterBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            // The hex literal is beyond Int range, so Kotlin types it as Long, and toInt() narrows
            // it to a 32-bit value with the same bits.
            return LoadMoeViewHolder(special, this, 0xFF006080.toInt())
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The footer sits at index listModel.size, one past the last result. In preview mode the
        // count never exceeds the list size, so that index is never bound there.
        return if (isLoadMoreVisible && position == listModel.size) ITEM_TYPE.FOOTER_VIEW.ordinal else ITEM_TYPE.ITEM_DATA.ordinal
    }

    override fun onBindHolder(mViewHolder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (mViewHolder is ViewHolder) {
                val binding = mViewHolder.binding
                val model = listModel[position] as CovidTestResultsModel
                binding.tvName.hideAzView()
                binding.tvLabName.text = common.getStringValueTrim(model.lab_name)
                binding.tvTestResult.text = common.getStringValueTrim(model.order_status)
                // The title is built as "first last", then " | device code" and " | result" when
                // present. The result is left out when it reads "View results" in any letter case.
                // For example, fname F, lname L, device X1 and result Negative give "F L | X1 |
                // Negative".
                var txtResult = (common.getStringValueTrim(model.pr_fname) + " "
                        + common.getStringValueTrim(model.pr_lname))
                val sbTestType = StringBuilder()
                sbTestType.append(txtResult)
                if (!common.isStringEmpty(model.device_code)) {
                    sbTestType.append(" | " + common.getStringValueTrim(model.device_code))
                }
                if (!common.isStringEmpty(model.result) && !model.result.equals("View results", true)) {
                    sbTestType.append(" | " + common.getStringValueTrim(model.result))
                }
                binding.tvTestTitle.showHideAzView(!common.isStringEmptyOrNull(sbTestType.toString()))
                binding.tvTestTitle.text = common.getStringValueTrim(sbTestType.toString())
                // collection_date is parsed with the year-month-day time pattern and reformatted
                // with the user's display date format plus the time pattern, in the login user's
                // time zone.
                var createdDate = common.getDateByDefaultTimeZone(
                    common.getStringValueTrim(model.collection_date),
                    Constants.DATE_FORMAT.DATE_YMD_TIME_HMS,
                    common.getDisplayDynamicDateFormat() + " " + Constants.DATE_FORMAT.TIME_HH_MM_SS_A,
                    loginUserTimeZone
                )
                binding.tvRowDate.text = createdDate
                // The status text shows order_status, but whether it is visible depends on result
                // being non-empty.
                binding.tvTestResult.showHideAzView(!common.isStringEmpty(model.result))
                // The acknowledgement line appears only when is_ack_required is 1. When
                // is_ack_checked is also 1, the fixed prompt is replaced by ack_lable with the
                // check drawable; otherwise the prompt keeps the unchecked-box drawable.
                if (model.is_ack_required != null && model.is_ack_required == 1) {
                    binding.tvResultAcknowledge.text = "Review and acknowledge results"
                    binding.tvResultAcknowledge.showAzView()
                    if (model.is_ack_checked != null && model.is_ack_checked == 1) {
                        binding.tvResultAcknowledge.text =
                            common.getStringValueTrim(model.ack_lable)
                        binding.tvResultAcknowledge.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_baseline_check_18, 0, 0, 0
                        )
                    } else {
                        binding.tvResultAcknowledge.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.cb_sqare_check_uncheck, 0, 0, 0
                        )
                    }
                } else {
                    binding.tvResultAcknowledge.hideAzView()
                }
                // File icons appear only while the row is open, and each only when its file field
                // is non-empty, so an open row with no result_file shows just the Rx icon.
                if (model.isOpenPopup) {
                    binding.ivViewPdf.showHideAzView(!common.isStringEmpty(model.result_file))
                    binding.ivViewRx.showHideAzView(!common.isStringEmpty(model.rx_file))
                } else {
                    binding.ivViewPdf.hideAzView()
                    binding.ivViewRx.hideAzView()
                }
            } else if (mViewHolder is LoadMoeViewHolder) {
                val binding = mViewHolder.binding
                // Footer visibility follows isLoadMoreVisible. When the footer is hidden, the
                // button and the indicator are hidden as well, so neither is left showing from an
                // earlier bind.
                binding.rlLoadMore.showHideAzView(isLoadMoreVisible)
                if (binding.rlLoadMore.visibility == View.GONE) {
                    binding.btnLoadMore.hideAzView()
                    binding.avIndicatorView.hideAzView()
                }
            }
        } catch (e: Exception) {
            // Bind errors are logged instead of thrown, so one malformed row can leave its views
            // partly set but does not stop the list from binding.
            common.showExceptionLog(e)
        }
    }

    fun setPatientHomeItemClickListener(patientHomeItemClickListener: PatientHomeItemClickListener) {
        this.patientHomeItemClickListener = patientHomeItemClickListener
    }

    fun setUiDisplaySingle(displaySingle: Boolean) {
        this.displaySingle = displaySingle
    }

    fun setListData(listModel: ArrayList<CovidTestResultsModel>) {
        // Only swaps the reference, so the caller must notify the adapter for the new rows to
        // show.
        this.listModel = listModel
    }

    /**
     * Toggles the model's isOpenPopup and rebinds that row. Because the flag lives on the model,
     * the open state survives view recycling.
     */
    fun notifyItemOpen(position: Int) {
        val model = listModel[position]
        model.isOpenPopup = !model.isOpenPopup
        notifyItemChanged(position)
    }

    /**
     * Flips the recorded row back, which closes it since it was open, and then clears
     * lastPosition. Does nothing when no row is recorded.
     */
    fun notifyLastItem() {
        if (lastPosition > -1) {
            val model = listModel[lastPosition]
            model.isOpenPopup = !model.isOpenPopup
            notifyItemChanged(lastPosition)
            lastPosition = -1
        }
    }

    inner class ViewHolder(val binding: ItemLabCovidResultsBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            common.setCardViewClickEffect(mContext, binding.cvTest, 3)
            // One listener serves the card and all three icons, and onClick tells them apart by
            // view id.
            binding.cvTest.setOnClickListener(this)
            binding.ivRightIcon.setOnClickListener(this)
            binding.ivViewRx.setOnClickListener(this)
            binding.ivViewPdf.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            try {
                when (view.id) {
                    R.id.ivViewPdf -> {
                        // layoutPosition indexes listModel directly. This works because data rows
                        // start at 0 and the footer only ever follows them.
                        val position = this.layoutPosition
                        val model = listModel[position]
                        // The action names ViewPDF, ViewRx and View tell the listener which
                        // control was tapped, and the first argument names this adapter as the
                        // source.
                        patientHomeItemClickListener?.itemClick(
                            "LabCovidResultsAdapter",
                            "ViewPDF",
                            model,
                            null
                        )

                    }
                    R.id.ivViewRx -> {
                        val position = this.layoutPosition
                        val model = listModel[position]
                        patientHomeItemClickListener?.itemClick(
                            "LabCovidResultsAdapter",
                            "ViewRx",
                            model,
                            null
                        )
                    }
                    // Toggles the tapped row, then closes any other open row. Tap row 2: it opens
                    // and lastPosition becomes 2. Tap row 4: row 4 opens, row 2 closes and
                    // lastPosition becomes 4. Tap row 4 again: it closes and lastPosition returns
                    // to -1.
                    R.id.ivRightIcon -> {
                        val position = this.layoutPosition
                        notifyItemOpen(position)
                        if (lastPosition == position) {
                            lastPosition = -1
                        } else {
                            notifyLastItem()
                            lastPosition = position
                        }
                    }
                    R.id.cvTest -> {
                        val position = this.layoutPosition
                        val model = listModel[position]
                        // Unlike the icon actions, the card tap passes the row position to the
                        // listener, then closes whichever row had its icons open.
                        patientHomeItemClickListener?.itemClick(
                            "LabCovidResultsAdapter",
                            "View",
                            model,
                            position
                        )
                        notifyLastItem()
                    }
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
        }
    }
}
