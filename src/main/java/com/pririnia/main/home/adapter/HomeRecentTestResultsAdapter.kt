/*
 * Feeds a RecyclerView with recent test results through the SimpleRecyclerAdapter hooks for count,
 * holder creation and binding, and can add one load-more footer row after the results. The count
 * depends on displaySingle: while it is true (the default), at most three results are shown;
 * otherwise the full list is shown, plus one footer row when isLoadMoreVisible is set and the list
 * is not empty. getItemViewType marks the position just past the last result as the footer, and
 * onCreateHolder inflates the matching binding. A tap on a result card sends that row's model and
 * position to the PatientHomeItemClickListener.
 */
package com.pririnia.main.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pririnia.R
import com.pririnia.databinding.ItemHomeRecentTestBinding
import com.pririnia.databinding.ViewLoadmoreFooterBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.home.model.CovidTestResultsModel
import com.pririnia.main.interfaces.home.PatientHomeItemClickListener
import com.pririnia.utils.Common
import com.pririnia.view.recyclerview.OnLoadMoreClickListener
import com.pririnia.view.recyclerview.SimpleRecyclerAdapter
import com.pririnia.viewholder.LoadMoeViewHolder

import java.util.ArrayList

open class HomeRecentTestResultsAdapter(context: Context, listModel: ArrayList<CovidTestResultsModel>) : SimpleRecyclerAdapter<RecyclerView.ViewHolder>(context) {
    private var patientHomeItemClickListener: PatientHomeItemClickListener? = null
    private val common = Common.self
    /**
     * Adds the footer row to the count in full-list mode, and decides whether the footer container
     * is visible when it is bound.
     */
    private var isLoadMoreVisible = false
    private var listModel = ArrayList<CovidTestResultsModel>()
    internal var onLoadMoreClickListener: OnLoadMoreClickListener<LoadMoeViewHolder>? = null
    private var TAG = HomeRecentTestResultsAdapter::class.simpleName

    // When true, at most three results are shown and no load-more footer is added
    private var displaySingle = true
    private var mContext: Context? = context

    /**
     * The field's empty default is replaced by the caller's own list object, so later changes the
     * caller makes to that list show up here.
     */
    init {
        this.listModel = listModel
    }

    fun setOnLoadMoreClickListener(onLoadMoreClickListener: OnLoadMoreClickListener<LoadMoeViewHolder>) {
        this.onLoadMoreClickListener = onLoadMoreClickListener
    }

    fun setIsLoadMoreVisible(isVisible: Boolean) {
        this.isLoadMoreVisible = isVisible
    }

    override fun getAdapterItemCount(): Int {

        // Same as min(size, 3): 5 results give 3 rows, 2 results give 2 rows, an empty list gives
        // 0.
        if (displaySingle) {

            if (listModel.size > 2) {
                return 3
            } else if (listModel.size > 1) {
                return 2
            } else if (listModel.size > 0) {
                return 1
            }
            return 0
        }



        // For example, with 10 results and the footer on, there are 11 rows and position 10 is the
        // footer. An empty list gives 0 rows, so the footer never appears by itself.
        return if (listModel.size > 0 && isLoadMoreVisible) listModel.size + 1 else listModel.size
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ITEM_TYPE.ITEM_DATA.ordinal) {
            val binding = ItemHomeRecentTestBinding.inflate(LayoutInflater.from(context), parent, false)
            return ViewHolder(binding)
        } else {
            val binding = ViewLoadmoreFooterBinding.inflate(LayoutInflater.from(context), parent, false)
            return LoadMoeViewHolder(binding, this)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The footer sits at index listModel.size, the extra row added by getAdapterItemCount, so
        // result rows keep indices 0 to size-1 and index straight into listModel.
        return if (isLoadMoreVisible && (listModel != null && position == listModel.size)) ITEM_TYPE.FOOTER_VIEW.ordinal else ITEM_TYPE.ITEM_DATA.ordinal
    }

    override fun onBindHolder(mViewHolder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (mViewHolder is ViewHolder) {
                val binding = mViewHolder.binding
                val model = listModel[position]
                // Holders are reused, so both labels are reset first. tvCompleteTest may be shown
                // again below; tvName stays hidden.
                hideAzView(binding.tvName)
                hideAzView(binding.tvCompleteTest)

                showHideAzView(binding.tvTestTitle, !common.isStringEmptyOrNull(model.test_title))

                binding.tvTestResult.text = common.getStringValue(model.result)
                binding.tvTestTitle.text = common.getStringValue(model.test_title)
                binding.tvLabName.text = common.getStringValue(model.lab_name)

                // A result_status of "1" gives green and "0" gives red; any other value gives
                // orange.
                binding.tvTestResult.setTextColor(ContextCompat.getColor(mContext!!, if (common.getStringValue(model.result_status).equals("1")) R.color.text_green_color else if (common.getStringValue(model.result_status).equals("0")) R.color.text_red_color else R.color.orange))
                showHideAzView(binding.tvLabName, !common.isStringEmpty(model.lab_name))
                showHideAzView(binding.tvTestResult, !common.isStringEmpty(model.result))
                // A null type counts as 0, so the label shows only when type is exactly 2 and
                // observation_route is not empty.
                showHideAzView(binding.tvCompleteTest, !common.isStringEmpty(model.observation_route) && (model.type
                        ?: 0) == 2)
            } else if (mViewHolder is LoadMoeViewHolder) {
                val binding = mViewHolder.binding
                showHideAzView(binding.rlLoadMore, isLoadMoreVisible)
                // When the footer container ends up GONE, its button and progress indicator are
                // hidden as well.
                if (binding.rlLoadMore != null && binding.rlLoadMore.visibility == View.GONE) {
                    hideAzView(binding.btnLoadMore)
                    hideAzView(binding.avIndicatorView)
                }
            }
        } catch (e: Exception) {
            // Any binding error is logged and swallowed, which can leave the row partly filled.
            common.showExceptionLog(e)
        }


    }

    fun setPatientHomeItemClickListener(patientHomeItemClickListener: PatientHomeItemClickListener) {
        this.patientHomeItemClickListener = patientHomeItemClickListener
    }

    /**
     * Switches getAdapterItemCount between the three-row cap and the full list with an optional
     * footer.
     */
    fun setUiDisplaySingle(displaySingle: Boolean) {
        this.displaySingle = displaySingle
    }

    /**
     * Swaps in the caller's list reference without copying it.
     */
    fun setListData(listModel: ArrayList<CovidTestResultsModel>) {
        this.listModel = listModel
    }

    private enum class ITEM_TYPE {
        ITEM_DATA, FOOTER_VIEW
    }

    inner class ViewHolder(val binding: ItemHomeRecentTestBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            // The click effect and the listener are set up once when the holder is created, not on
            // every bind.
            common.setCardViewClickEffect(mContext, binding.cvTest, 3)

            binding.cvTest.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            try {
                when (v.id) {
                    R.id.cvTest -> {
                        // The position is read at click time, so the model matches where the row
                        // sits now rather than where it was when it was bound.
                        val layoutPos = layoutPosition
                        val model = listModel[layoutPos]
                        patientHomeItemClickListener?.itemClick("HomeRecentTestResultsAdapter", "View", model, layoutPos)
                    }
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
        }
    }
}
