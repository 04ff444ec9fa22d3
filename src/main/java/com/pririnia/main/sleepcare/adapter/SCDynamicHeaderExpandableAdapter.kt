/*
 * Renders a list of SleepDynamicDataModel rows as expandable headers in a RecyclerView, with a
 * load-more footer that can follow the last row. getAdapterItemCount and getItemViewType together
 * decide where the footer sits, onCreateHolder inflates the matching binding for each view type,
 * and onBindHolder fills either a header row or the footer. When a row's isExpanded is true,
 * binding builds a nested SCDynamicDetailsAdapter fed from the WesperSingleton instance and styles
 * a call-to-action button by the row's type. Taps on a header row or its button go to one
 * OnItemClickListener, and getItemData maps a position back to its model.
 */
package com.pririnia.main.sleepcare.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.ItemScDynamicListBinding
import com.pririnia.databinding.ViewLoadmoreFooterBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.sleepcare.WesperSingleton
import com.pririnia.main.sleepcare.model.SleepDynamicDataModel
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.OnLoadMoreClickListener
import com.pririnia.view.recyclerview.SimpleRecyclerAdapter
import com.pririnia.viewholder.LoadMoeViewHolder

class SCDynamicHeaderExpandableAdapter(context: Context, listMainSleepDynamicDataModel: ArrayList<SleepDynamicDataModel>) :
    SimpleRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    /**
     * View types are the enum ordinals, so ITEM_DATA is 0 and FOOTER_VIEW is 1; onCreateHolder
     * treats any value other than 0 as the footer.
     */
    private enum class ITEM_TYPE {
        ITEM_DATA, FOOTER_VIEW
    }

    private var onItemClickListener: OnItemClickListener<SCDynamicHeaderViewHolder>? = null
    internal var onLoadMoreClickListener: OnLoadMoreClickListener<LoadMoeViewHolder>? = null
    private var listMainSleepDynamicDataModel: ArrayList<SleepDynamicDataModel>? = null

    /**
     * Starts false and is read by the item count, the view type and the footer bind, so all three
     * agree on whether a footer slot exists.
     */
    private var isLoadMoreVisible = false
    private var mWesperSingleton = WesperSingleton.getInstance()

    private var common: Common = Common.self

    init {
        this.listMainSleepDynamicDataModel = listMainSleepDynamicDataModel
    }

    /**
     * Only swaps the list reference and makes no notify call, so the caller has to refresh the
     * RecyclerView after replacing the data.
     */
    fun setListData(listModel: ArrayList<SleepDynamicDataModel>) {
        this.listMainSleepDynamicDataModel = listModel
    }

    fun setOnLoadMoreClickListener(onLoadMoreClickListener: OnLoadMoreClickListener<LoadMoeViewHolder>) {
        this.onLoadMoreClickListener = onLoadMoreClickListener
    }

    /**
     * Adds one footer slot only when the list has rows and the flag is on, e.g. 5 models give 6
     * items; an empty or null list gives 0, so the footer never shows alone.
     */
    override fun getAdapterItemCount(): Int {
        if ((listMainSleepDynamicDataModel?.size ?: 0) > 0 && isLoadMoreVisible) {
            return (listMainSleepDynamicDataModel?.size ?: 0) + 1
        } else {
            return listMainSleepDynamicDataModel?.size ?: 0
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ITEM_TYPE.ITEM_DATA.ordinal) {
            val binder = ItemScDynamicListBinding.inflate(LayoutInflater.from(context), parent, false)
            return SCDynamicHeaderViewHolder(binder)
        } else {
            val binding = ViewLoadmoreFooterBinding.inflate(LayoutInflater.from(context), parent, false)
            // Footer indicator color (ARGB 0xFF006080)
            return LoadMoeViewHolder(binding, this, -16752512)
        }
    }

    /**
     * The footer is the slot right after the last model: with 5 models and the flag on, position 5
     * is FOOTER_VIEW and positions 0 to 4 are ITEM_DATA.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isLoadMoreVisible && listMainSleepDynamicDataModel != null && position == (listMainSleepDynamicDataModel?.size ?: 0)) {
            ITEM_TYPE.FOOTER_VIEW.ordinal
        } else {
            ITEM_TYPE.ITEM_DATA.ordinal
        }
    }

    /**
     * Any exception while binding is caught, so a bad row leaves its holder partly bound instead
     * of crashing the list.
     */
    override fun onBindHolder(mViewHolder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (mViewHolder is SCDynamicHeaderViewHolder) {
                val binding: ItemScDynamicListBinding = mViewHolder.binding
                val model: SleepDynamicDataModel? =
                    if (listMainSleepDynamicDataModel != null) listMainSleepDynamicDataModel?.get(position) else null

                // Holders are recycled, so every visible state below is set on each bind, falling
                // back to an empty title and a collapsed row when the model is null.
                binding.tvTitle.setText(model?.name ?: "")

                binding.ivRightArrow.isSelected = model?.isExpanded ?: false

                // These three follow isExpanded on every bind, which also brings the button back
                // on a recycled holder after a type 201 row hid it.
                showHideAzView(binding.clExpandList, model?.isExpanded ?: false)
                showHideAzView(binding.rvSubList, model?.isExpanded ?: false)
                showHideAzView(binding.btnSubGetYourHSTToday, model?.isExpanded ?: false)
                // Hidden by default so a recycled holder never keeps the note set for type 101;
                // only that branch shows it again.
                hideAzView(binding.tvRowSubDetails)

                if (model?.isExpanded ?: false) {
                    AzLog.logI("SCDynamicHeaderExpandableAdapter", "Show Sub list")

                    val verticalLinearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    // Type 102 lays the sub list out as a two-column grid; every other type uses a
                    // vertical list.
                    binding.rvSubList.layoutManager = if ((model?.type ?: 0) == 102) GridLayoutManager(context, 2)
                    else verticalLinearLayoutManager

                    // With nested scrolling off, the inner list moves with the outer RecyclerView
                    // instead of scrolling on its own.
                    binding.rvSubList.isNestedScrollingEnabled = false
                    // A new details adapter is built on each bind of an expanded row, taking the
                    // row's type (0 when missing) and the data WesperSingleton returns for that
                    // type.
                    val mSCDynamicDetailsAdapter = SCDynamicDetailsAdapter(
                        context, model?.type ?: 0,
                        mWesperSingleton.getExpandedBuyHSTData(model?.type ?: 0)
                    )
                    binding.rvSubList.adapter = mSCDynamicDetailsAdapter


                    model?.let {
                        // Resets the button to the filled style first, because the type 4 branch
                        // replaces background, tint and text color and a recycled holder would
                        // otherwise keep them.
                        binding.btnSubGetYourHSTToday.background =
                            ContextCompat.getDrawable(context, R.drawable.btn_azsp_rounded_blue_gradient)
                        binding.btnSubGetYourHSTToday.backgroundTintList =
                            (ColorStateList.valueOf(ContextCompat.getColor(context, R.color.clr_azsp_blue_dark)))
                        binding.btnSubGetYourHSTToday.setTextColor(
                            ContextCompat.getColor(context, R.color.btn_white_click)
                        )

                        // Only types 101, 102, 4 and 201 get their own handling; any other type
                        // falls through to the default label.
                        if (it.type == 101) {
                            binding.btnSubGetYourHSTToday.text = "Talk to a sleep doctor"
                            binding.tvRowSubDetails.text = "We do not prescribe controlled substances. "
                            showAzView(binding.tvRowSubDetails)
                        } else if (it.type == 102) {
                            binding.btnSubGetYourHSTToday.text = "Get care now"
                        } else if (it.type == 4) {
                            binding.btnSubGetYourHSTToday.text = "Get your prescription"
                            binding.btnSubGetYourHSTToday.backgroundTintList = null
                            binding.btnSubGetYourHSTToday.background =
                                ContextCompat.getDrawable(context, R.drawable.btn_azsp_rounded_blue_border)
                            binding.btnSubGetYourHSTToday.setTextColor(
                                ContextCompat.getColor(context, R.color.clr_azsp_blue_dark)
                            )
                        } else if (it.type == 201) {
                            hideAzView(binding.btnSubGetYourHSTToday)
                        } else {
                            binding.btnSubGetYourHSTToday.text = "Get your home sleep test"
                        }
                    }

                    // Shown only for type 4 rows and hidden for every other type.
                    showHideAzView(binding.tvRowSubHeader, (model?.type ?: 0) == 4)

                } else {
                    AzLog.logI("SCDynamicHeaderExpandableAdapter", "Hide Sub list")
                }

            } else if (mViewHolder is LoadMoeViewHolder) {
                val binding: ViewLoadmoreFooterBinding = mViewHolder.binding
                // Checks the container's resulting visibility rather than the flag, so the button
                // and indicator are hidden only when the container ended up GONE.
                showHideAzView(binding.rlLoadMore, isLoadMoreVisible)
                if (binding.rlLoadMore.visibility == View.GONE) {
                    hideAzView(binding.btnLoadMore)
                    hideAzView(binding.avIndicatorView)
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * The whole row and its call-to-action button report to the same listener, which tells them
     * apart by the View passed in; with no listener set, taps are ignored.
     */
    inner class SCDynamicHeaderViewHolder(val binding: ItemScDynamicListBinding)
        : RecyclerView.ViewHolder(binding.getRoot()), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
            binding.btnSubGetYourHSTToday.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            onItemClickListener?.onItemClick(view, this)
        }
    }

    /**
     * Returns null when the list is null or the position is at or past its size, so the footer
     * position, e.g. 5 in a 5-row list, yields null rather than an exception.
     */
    fun getItemData(position: Int): SleepDynamicDataModel? {
        var mSleepDynamicDataModel: SleepDynamicDataModel? = null
        if (listMainSleepDynamicDataModel != null && position < (listMainSleepDynamicDataModel?.size ?: 0)) {
            mSleepDynamicDataModel = listMainSleepDynamicDataModel?.get(position)
        }
        return mSleepDynamicDataModel
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<SCDynamicHeaderViewHolder>) {
        this.onItemClickListener = onItemClickListener
    }
}
