/*
 * Binds a flat list of lab test results into expandable cards and groups consecutive rows that
 * share a panel id under one panel heading. For an expanded row with a result value,
 * onBindViewHolder calls setGraphInsideView to build one coloured bar segment and one label per
 * range band, and calls getResultColor to tint the main value. Sub-tests go to a nested
 * LabRxSubTestResultsListAdapter that is built on each bind. A tap on a card flips isExpanded on
 * the model in the shared list and rebinds that row, but only after setOnClickListener has
 * supplied a listener, which then gets a click_<position> tag.
 */
package com.pririnia.main.labrx.results

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pririnia.R
import com.pririnia.databinding.ItemLabrxResultBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.interfaces.click.OnClickListener
import com.pririnia.utils.Common

/**
 * The list and the panel map are kept by reference, not copied. Expansion state lives on the
 * list's models, so changes made to that list outside the adapter need a notify call.
 */
class LabRxRecordResultsListAdapter(
  context: Context,
  listLabRxResultModel: ArrayList<LabRxResultModel>,
  hasmapPanelTest: HashMap<String?, String?>
) : RecyclerView.Adapter<LabRxRecordResultsListAdapter.ViewHolder>() {

  var context: Context = context
  /**
   * This stays null until setOnClickListener is called, and while it is null, card taps do
   * nothing, not even expand.
   */
  private var iOnClickListener: OnClickListener? = null
  private val common: Common = Common.getSelf()
  private val listLabRxResultModel: ArrayList<LabRxResultModel> = listLabRxResultModel
  /**
   * Maps a panel_id to a string. A value such as "2-5" is read as reported and expected counts and
   * appended to the panel heading. Panels that are not in the map get no note.
   */
  private val hasmapPanelTest: HashMap<String?, String?> = hasmapPanelTest

  override fun getItemCount(): Int {
    return listLabRxResultModel.size
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding: ItemLabrxResultBinding = ItemLabrxResultBinding.inflate(
      LayoutInflater.from(context), parent, false
    )
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val binding: ItemLabrxResultBinding = holder.binding
    val mLabRxResultModel: LabRxResultModel = listLabRxResultModel[position]
    // The first row always starts a panel. Each later row starts one only when its panel_id
    // differs, ignoring case, from the row above, so grouping works only if each panel's rows sit
    // next to each other in the list.
    var isNewPanel: Boolean = true
    if (position > 0) {
      val mPreLabRxResultModel: LabRxResultModel = listLabRxResultModel[position - 1]
      isNewPanel =
        !mLabRxResultModel.panel_id.equals(
          mPreLabRxResultModel.panel_id,
          ignoreCase = true
        )
    }
    binding.tvPanelName.showHideAzView(
      isNewPanel && common.getStringValue(mLabRxResultModel.panel_name).length > 0
    )
    // If the key maps to a null value, toString gives the text "null". That text has no dash, so
    // no note is added.
    val strAccessionNo: String = if (hasmapPanelTest.containsKey(mLabRxResultModel.panel_id)) hasmapPanelTest[mLabRxResultModel.panel_id].toString()
      .trim() else ""
    var panelName: String = common.getStringValue(mLabRxResultModel.panel_name)
    // Example: "3-5" splits into ["3","5"], and the heading becomes the panel name plus a note
    // that 3 of 5 results were reported. Any extra dash adds parts that are ignored.
    if (strAccessionNo.contains("-")) {
      // "reported-expected" counts of the panel
      val arrayAccession: List<String> = strAccessionNo.split("-")
      val strReported: String = arrayAccession[0]
      val strExpected: String = arrayAccession[1]
      panelName =
        panelName + " - Not enough serum/blood was available in the sample provided. Therefore, " + strReported + " of " + strExpected + " results have been reported. This report is final."
    }
    binding.tvPanelName.text = panelName
    binding.tvTestName.text =
      common.getStringValue(mLabRxResultModel.test_name)
    binding.tvTestDesc.text =
      common.getStringValue(mLabRxResultModel.test_desc)
    // Views are recycled, so the arrow state and the clResults visibility are set on every bind,
    // whether the row is expanded or collapsed.
    binding.ivArrowIndicator.isSelected = mLabRxResultModel.isExpanded
    binding.clResults.showHideAzView(mLabRxResultModel.isExpanded)
    if (mLabRxResultModel.isExpanded) {
      val strResultValue: String = common.getStringValue(
        mLabRxResultModel.mTestResultObjModel?.result_value
      )
      // A non-empty result value switches from the pending block to the data block. An empty one
      // shows the pending block and skips the graph and the colour.
      if (!common.isStringEmpty(strResultValue)) {
        binding.clResultPending.hideAzView()
        binding.clResultsData.showAzView()
        binding.tvResultMain.text = common.getStringValue(
          mLabRxResultModel.mTestResultObjModel?.result_value
        )
        binding.tvResultUnit.text = common.getStringValue(
          mLabRxResultModel.mTestResultObjModel?.unit_name
        )
        binding.tvResultDesc.text = common.getStringValue(
          mLabRxResultModel.mTestResultObjModel?.description
        )
        val llResultGraph: LinearLayout = binding.llResultGraph
        val llResultText: LinearLayout = binding.llResultText
        setGraphInsideView(mLabRxResultModel, llResultGraph, llResultText)
        val result_color = getResultColor(mLabRxResultModel)
        // getResultColor returns either its fixed default or a bar_color that passed
        // isValidColorCode, so parseColor gets one of these two.
        binding.tvResultMain.setTextColor(Color.parseColor(result_color))
      } else {
        binding.clResultPending.showAzView()
        binding.clResultsData.hideAzView()
      }
      // A new sub-test list and a nested adapter with its own layout manager are made on every
      // bind of an expanded row that has sub-tests. The copy keeps the nested adapter's list apart
      // from the model's list.
      val listLabRxResultSubTestsModel = ArrayList<LabRxResultSubTestsModel>()
      // A null or empty sub-test list counts as zero, which hides both the nested list and its
      // tag.
      if ((mLabRxResultModel.listLabRxResultSubTestsModel?.size ?: 0) > 0) {
        listLabRxResultSubTestsModel.addAll(
          mLabRxResultModel.listLabRxResultSubTestsModel!!
        )
        binding.recyclerView.showHideAzView(true)
        binding.tvTagSubTest.showHideAzView(true)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(
          context,
          RecyclerView.VERTICAL,
          false
        )
        binding.recyclerView.layoutManager = mLayoutManager
        val mListAdapter: LabRxSubTestResultsListAdapter =
          LabRxSubTestResultsListAdapter(
            context,
            listLabRxResultSubTestsModel
          )
        binding.recyclerView.adapter = mListAdapter
      } else {
        binding.recyclerView.showHideAzView(false)
        binding.tvTagSubTest.showHideAzView(false)
      }
    }
  }

  /**
   * Builds two rows of cells from listAllResultsRangeModel: llResultGraph gets one coloured
   * segment per band showing its interpretation, and llResultText gets the matching range label
   * for that band. Both containers are cleared first, because recycled views would otherwise keep
   * the previous row's cells.
   */
  private fun setGraphInsideView(
    mLabRxResultModel: LabRxResultModel,
    llResultGraph: LinearLayout,
    llResultText: LinearLayout
  ) {
    if (llResultGraph.childCount > 0) {
      llResultGraph.removeAllViews()
    }
    if (llResultText.childCount > 0) {
      llResultText.removeAllViews()
    }
    // The dimension resources are read in pixels and cut down to Int. font_min and font_max bound
    // the uniform auto-size range in px, which moves in steps of 2 px.
    val padding_tb: Int = context.getResources()
      .getDimension(R.dimen._4sdp).toInt()
    val padding_lr: Int = context.getResources()
      .getDimension(R.dimen._5sdp).toInt()
    val font_min: Int = context.getResources()
      .getDimension(R.dimen._6sdp).toInt()
    val font_max: Int = context.getResources()
      .getDimension(R.dimen._10sdp).toInt()
    val tfThin: Typeface? = common.getTypeface(0)
    // One LayoutParams object is shared by every graph cell, and each cell has weight 1 and
    // centred gravity.
    val layoutParams: LinearLayout.LayoutParams =
      LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
      )
    layoutParams.weight = 1f
    layoutParams.gravity = Gravity.CENTER
    val listAllResultsRangeModel: ArrayList<AllResultsRangeModel>? =
      mLabRxResultModel.listAllResultsRangeModel
    if (listAllResultsRangeModel != null) {
      for (mAllResultsRanges: AllResultsRangeModel in listAllResultsRangeModel) {
        val textView = TextView(context)
        textView.setLayoutParams(layoutParams)
        textView.setText(
          common.getStringValue(mAllResultsRanges.result_interpretation)
        )
        textView.setGravity(Gravity.CENTER)
        textView.setMaxLines(1)
        textView.setEllipsize(TextUtils.TruncateAt.END)
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
          textView,
          TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
        )
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
          textView,
          font_min,
          font_max,
          2,
          TypedValue.COMPLEX_UNIT_PX
        )
        if (tfThin != null) {
          textView.setTypeface(tfThin)
        }
        textView.setPadding(
          padding_lr, padding_tb,
          padding_lr, padding_tb
        )
        textView.setTextColor(
          ContextCompat.getColor(
            context,
            R.color.white
          )
        )
        // A bar_color that fails isValidColorCode falls back to a fixed hex default, so parseColor
        // always gets a string it can parse.
        val barBgColor: String? =
          if (common.isValidColorCode(mAllResultsRanges.bar_color)) mAllResultsRanges.bar_color else "#EEEEEE"
        textView.setBackgroundColor(Color.parseColor(barBgColor))
        llResultGraph.addView(textView)
      }
    }
    //for Result laber
    val layoutParamsData: LinearLayout.LayoutParams =
      LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
      )
    layoutParamsData.weight = 1f
    layoutParamsData.gravity = Gravity.CENTER
    val listAllResultsRangeModel1: ArrayList<AllResultsRangeModel>? =
      mLabRxResultModel.listAllResultsRangeModel
    // This turns true once any band has a non-empty raw result_value. If none do, the whole label
    // row is hidden, although its cells are still added.
    var isValidResultView: Boolean = false
    if (listAllResultsRangeModel1 != null) {
      for (mAllResultsRanges: AllResultsRangeModel in listAllResultsRangeModel1) {
        val textView = TextView(context)
        textView.setLayoutParams(layoutParamsData)
        var result_value: String = mAllResultsRanges.result_value ?: ""
        // Example: the band value "10,20" is shown as "10-20", and "above 200" with
        // result_condition ">" becomes "> 200". The replace ignores case, so "Above" is caught
        // too.
        result_value = result_value.replace(",", "-")
        if (result_value.contains(
            "above",
            ignoreCase = true
          ) || result_value.contains("below", ignoreCase = true)
        ) {
          val condition: String = mAllResultsRanges.result_condition ?: ""
          result_value = result_value.replace("above", condition, ignoreCase = true)
          result_value = result_value.replace("below", condition, ignoreCase = true)
        }
        textView.setText(common.getStringValue(result_value))
        textView.setGravity(Gravity.CENTER)
        textView.setMaxLines(1)
        textView.setEllipsize(TextUtils.TruncateAt.END)
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
          textView,
          TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
        )
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
          textView,
          font_min,
          font_max,
          2,
          TypedValue.COMPLEX_UNIT_PX
        )
        if (tfThin != null) {
          textView.setTypeface(tfThin)
        }
        textView.setPadding(
          padding_lr, padding_tb,
          padding_lr, padding_tb
        )
        textView.setTextColor(
          ContextCompat.getColor(
            context,
            R.color.black3
          )
        )
        llResultText.addView(textView)
        if (!isValidResultView) {
          isValidResultView = !common.isStringEmpty(
            mAllResultsRanges.result_value
          )
        }
      }
    }
    llResultText.showHideAzView(isValidResultView)
  }

  /**
   * Picks the first band whose result_key equals "1", ignoring case, and returns its bar_color
   * when isValidColorCode accepts it. In every other case, including a null or empty list or no
   * matching band, it returns a fixed default hex. Example: for bands with keys "0", "1" and "1",
   * the second band's colour is used.
   */
  private fun getResultColor(mLabRxResultModel: LabRxResultModel): String {
    var result_color: String = "#4e5463"
    val listAllResultsRangeModel: ArrayList<AllResultsRangeModel>? =
      mLabRxResultModel.listAllResultsRangeModel
    val listFilter: List<AllResultsRangeModel>? = listAllResultsRangeModel?.filter { t ->
        t.result_key.equals("1", ignoreCase = true)
    }
    if ((listFilter?.size ?: 0) > 0) {
      val mAllResultsRanges: AllResultsRangeModel? = listFilter?.get(0)
      if (mAllResultsRanges != null && common.isValidColorCode(mAllResultsRanges.bar_color)) {
        result_color = mAllResultsRanges.bar_color ?: ""
      }
    }
    return result_color
  }

  fun setOnClickListener(iOnClickListener: OnClickListener) {
    this.iOnClickListener = iOnClickListener
  }

  /**
   * The holder is an inner class so that onClick can reach the adapter's list, its listener and
   * notifyItemChanged.
   */
  inner class ViewHolder(val binding: ItemLabrxResultBinding) :
    RecyclerView.ViewHolder(binding.getRoot()), View.OnClickListener {

    init {

      // The click effect and the click listener are set once per holder, when it is created, not
      // on each bind.
      common.setCardViewClickEffect(context, binding.cardView, 1)
      binding.cardView.setOnClickListener(this)
    }


    override fun onClick(view: View) {
      when (view.id) {
        R.id.cardView -> {
          if (iOnClickListener != null) {
            // The same layout position is used to read the model and to notify the change, so the
            // rebind shows the flipped state of that row.
            val position: Int = getLayoutPosition()
            val mLabRxResultModel: LabRxResultModel = listLabRxResultModel[position]
            // The flip is written into the shared model, so the expanded state survives view
            // recycling and is read on later binds in onBindViewHolder.
            mLabRxResultModel.isExpanded = !mLabRxResultModel.isExpanded
            notifyItemChanged(position)

            // The tag carries the position, for example click_3 for the fourth row, and the model
            // is passed after its flag has been flipped.
            iOnClickListener?.onViewClick(
              "click_" + position,
              mLabRxResultModel
            )
          }
        }
      }
    }

  }
}
