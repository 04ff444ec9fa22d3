/*
 * Binds sub-test results to RecyclerView rows, showing each test's name and then either a pending
 * panel or the measured value with its unit and description. With a value, a range bar is built at
 * bind time from listAllResultsRangeModel as two rows of equal-weight TextViews. The first row
 * holds one colored cell per range, labelled with its interpretation, and the second holds the
 * matching range text. The value's text color comes from the range whose result_key is "1". The
 * shared Common instance handles string cleanup, emptiness checks and color validation.
 */
package com.pririnia.main.labrx.results

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.ItemLabrxSubTestResultBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.interfaces.click.OnClickListener
import com.pririnia.utils.Common

class LabRxSubTestResultsListAdapter(
    var context: Context, private val listLabRxResultSubTestsModel: ArrayList<LabRxResultSubTestsModel>
) : RecyclerView.Adapter<LabRxSubTestResultsListAdapter.ViewHolder>() {

    private val common: Common = Common.getSelf()
    private var iOnClickListener: OnClickListener? = null

    override fun getItemCount(): Int {
        return listLabRxResultSubTestsModel.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = ItemLabrxSubTestResultBinding.inflate(inflater, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val mLabRxResultModel = listLabRxResultSubTestsModel[position]

        binding.tvTestName.text = common.getStringValue(mLabRxResultModel.name)

        // An empty or missing result_value selects the pending panel; any other value selects the
        // result panel.
        val result = common.getStringValue(mLabRxResultModel.mTestResultObjModel?.result_value)
        if (common.isStringEmpty(result)) {
            showAzView(binding.clSubResultPending)
            hideAzView(binding.clResults)
        } else {
            hideAzView(binding.clSubResultPending)
            showAzView(binding.clResults)

            binding.tvResultMain.text = result
            binding.tvResultUnit.text = common.getStringValue(mLabRxResultModel.mTestResultObjModel?.unit_name)
            binding.tvResultDesc.text = common.getStringValue(mLabRxResultModel.mTestResultObjModel?.description)

            val llResultGraph = binding.llResultGraph
            val llResultText = binding.llResultText
            setGraphInsideView(mLabRxResultModel, llResultGraph, llResultText)

            val color = getResultColor(mLabRxResultModel)
            // parseColor receives either a bar color that passed isValidColorCode or the fixed
            // fallback from getResultColor.
            binding.tvResultMain.setTextColor(Color.parseColor(color))
        }
    }

    private fun setGraphInsideView(mLabRxResultModel: LabRxResultSubTestsModel, llResultGraph: LinearLayout, llResultText: LinearLayout) {
        // Recycled holders still carry the previous item's cells, so both rows are emptied before
        // rebuilding.
        if (llResultGraph.childCount > 0) llResultGraph.removeAllViews()
        if (llResultText.childCount > 0) llResultText.removeAllViews()

        // Dimensions are truncated to whole pixels, and the autosize call below uses them with the
        // pixel unit.
        val padding_3sdp = context.resources.getDimension(R.dimen._3sdp).toInt()
        val padding_4sdp = context.resources.getDimension(R.dimen._4sdp).toInt()
        val auto_size_min_text = context.resources.getDimension(R.dimen._6sdp).toInt()
        val auto_size_max_text = context.resources.getDimension(R.dimen._9sdp).toInt()

        val typeface = common.getTypeface(0)

        var view: TextView
        // All cells in a row share this one params object; weight 1 splits the width equally, so
        // three ranges give each cell a third.
        var params = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.weight = 1f
        params.gravity = Gravity.CENTER

        mLabRxResultModel.listAllResultsRangeModel?.forEach { mAllResultsRangeModel ->
            view = TextView(context)
            view.layoutParams = params
            view.text = common.getStringValue(mAllResultsRangeModel.result_interpretation)
            view.gravity = Gravity.CENTER
            view.maxLines = 1
            view.ellipsize = TextUtils.TruncateAt.END
            TextViewCompat.setAutoSizeTextTypeWithDefaults(view, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            // Text scales between the _6sdp and _9sdp sizes in 2-pixel steps, on one ellipsized
            // line.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(view, auto_size_min_text, auto_size_max_text, 2, TypedValue.COMPLEX_UNIT_PX)
            typeface?.let { view.typeface = it }
            view.setPadding(padding_4sdp, padding_3sdp, padding_4sdp, padding_3sdp)
            view.setTextColor(ContextCompat.getColor(context, R.color.white))
            // A missing or invalid bar color falls back to a fixed color so that parseColor does
            // not receive an unchecked value.
            view.setBackgroundColor(Color.parseColor(if (common.isValidColorCode(mAllResultsRangeModel.bar_color)) mAllResultsRangeModel.bar_color else "#EEEEEE"))
            llResultGraph.addView(view)
        }

        var isResultTextShow = false
        // The text row gets a fresh params object with the same weight, so each text cell sits
        // under its graph cell.
        params = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.weight = 1f
        params.gravity = Gravity.CENTER

        mLabRxResultModel.listAllResultsRangeModel?.forEach { mAllResultsRangeModel ->
            view = TextView(context)
            view.layoutParams = params
            // Commas become dashes, and "above"/"below" (case-insensitive) are replaced by
            // result_condition, or removed if it is null. For example, "10,20" shows as "10-20",
            // and "above 200" with condition ">" shows as "> 200".
            val value = (if (mAllResultsRangeModel.result_value == null) "" else mAllResultsRangeModel.result_value)!!.replace(",", "-")
            view.text = common.getStringValue(if (value.contains("above", true) || value.contains("below", true)) value.replace("above", if (mAllResultsRangeModel.result_condition == null) "" else mAllResultsRangeModel.result_condition!!, true)
                .replace("below", if (mAllResultsRangeModel.result_condition == null) "" else mAllResultsRangeModel.result_condition!!, true) else value)
            view.gravity = Gravity.CENTER
            view.maxLines = 1
            view.ellipsize = TextUtils.TruncateAt.END
            TextViewCompat.setAutoSizeTextTypeWithDefaults(view, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(view, auto_size_min_text, auto_size_max_text, 2, TypedValue.COMPLEX_UNIT_PX)
            typeface?.let { view.typeface = it }
            view.setPadding(padding_4sdp, padding_3sdp, padding_4sdp, padding_3sdp)
            view.setTextColor(ContextCompat.getColor(context, R.color.black3))
            llResultText.addView(view)
            // Once any range has a non-empty result_value the flag stays true, so the text row is
            // hidden only when every range lacks one.
            if (!isResultTextShow) isResultTextShow = !common.isStringEmpty(mAllResultsRangeModel.result_value)
        }
        showHideAzView(llResultText, isResultTextShow)
    }

    private fun getResultColor(mLabRxResultModel: LabRxResultSubTestsModel): String {
        // Only ranges whose result_key equals "1", ignoring case, are kept; the first of them
        // supplies the color.
        val mainResultRanges = mLabRxResultModel.listAllResultsRangeModel?.filter { mItem -> ("1".equals(mItem.result_key, true)) }
        if ((if (mainResultRanges.isNullOrEmpty()) 0 else mainResultRanges.size) > 0) {
            val mainRange = if (mainResultRanges == null || mainResultRanges.isEmpty()) {
                null
            } else mainResultRanges[0]
            if (mainRange != null && common.isValidColorCode(mainRange.bar_color)) {
                return mainRange.bar_color ?: ""
            }
        }
        // Used when no range is marked "1" or when the marked range's color fails validation.
        return "#4e5463"
    }

    /**
     * Stores the listener in iOnClickListener, replacing any earlier one.
     */
    fun setOnClickListener(iOnClickListener: OnClickListener) {
        this.iOnClickListener = iOnClickListener
    }

    inner class ViewHolder(val binding: ItemLabrxSubTestResultBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * The card's click effect is applied once, when the holder is created, and is not
         * reapplied on each bind.
         */
        init {
            // SetUI Actions
            common.setCardViewClickEffect(context, binding.cardView, 1)
        }

        override fun onClick(view: View) {
            if (view.id == R.id.cardView) {
                val listener = iOnClickListener
            }
        }
    }
}
