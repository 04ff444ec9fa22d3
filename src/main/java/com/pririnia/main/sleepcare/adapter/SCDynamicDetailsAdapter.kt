/*
 * Feeds a RecyclerView with rows built from a list of SleepDynamicDataModel, using one layout for
 * every row, chosen by the constructor's type. getItemViewType hands that type back for each
 * position. onCreateHolder maps it to one of four bound view holders or to the load-more footer,
 * and onBindHolder fills each holder from the list entry at the same position. The list reference,
 * the item-click listener and the load-more flag are shared state that the count, binding and
 * click code read when they run. Row clicks go through onItemClickListener, and the type-102 row
 * also opens a web page when the device is online.
 */
package com.pririnia.main.sleepcare.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pririnia.R
import com.pririnia.databinding.ItemScDynamicTypeABinding
import com.pririnia.databinding.ItemScDynamicTypeBBinding
import com.pririnia.databinding.ItemScDynamicTypeCBinding
import com.pririnia.databinding.ItemScDynamicTypeDBinding
import com.pririnia.databinding.ViewLoadmoreFooterBinding
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.appointment.WebDetailActivity
import com.pririnia.main.sleepcare.model.SleepDynamicDataModel
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.OnLoadMoreClickListener
import com.pririnia.view.recyclerview.SimpleRecyclerAdapter
import com.pririnia.viewholder.LoadMoeViewHolder

import java.util.ArrayList

/**
 * The type argument picks the layout for every row. No shown method changes it, so showing another
 * layout means building a new adapter.
 */
class SCDynamicDetailsAdapter(
    context: Context,
    private var type: Int,
    listSubSleepDynamicDataModel: ArrayList<SleepDynamicDataModel>
) :
    SimpleRecyclerAdapter<RecyclerView.ViewHolder>(context) {
    /**
     * When true and the list is non-empty, getAdapterItemCount reserves one extra slot after the
     * last item.
     */
    private var isLoadMoreVisible = false
    private var onItemClickListener: OnItemClickListener<RecyclerView.ViewHolder>? = null
    internal var onLoadMoreClickListener: OnLoadMoreClickListener<LoadMoeViewHolder>? =
        null
    /**
     * Shared helper, used here for the online check before opening the web page and for logging
     * exceptions caught while binding.
     */
    private var common = Common.self
    /**
     * Nullable copy of the constructor list. Every read checks it for null and treats null as an
     * empty list.
     */
    private var listSubSleepDynamicDataModel: ArrayList<SleepDynamicDataModel>? =
        listSubSleepDynamicDataModel


    /**
     * Context used to build and start the WebDetailActivity intent when a type-102 row is clicked.
     */
    var mContext: Context = context

    fun setOnLoadMoreClickListener(onLoadMoreClickListener: OnLoadMoreClickListener<LoadMoeViewHolder>) {
        this.onLoadMoreClickListener = onLoadMoreClickListener
    }

    /**
     * Only swaps the list reference and calls no notify method, so the caller has to notify the
     * adapter before the RecyclerView redraws with the new size.
     */
    fun setListData(listModel: ArrayList<SleepDynamicDataModel>) {
        listSubSleepDynamicDataModel = listModel
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<RecyclerView.ViewHolder>) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Example: 5 items with the flag on gives 6, with the sixth slot after the data. 0 items gives
     * 0 even with the flag on, so an empty list never gets the extra slot.
     */
    override fun getAdapterItemCount(): Int {
        return if ((if (listSubSleepDynamicDataModel != null) listSubSleepDynamicDataModel!!.size else 0) > 0 && isLoadMoreVisible) {
            (if (listSubSleepDynamicDataModel != null) listSubSleepDynamicDataModel!!.size else 0) + 1
        } else {
            if (listSubSleepDynamicDataModel != null) listSubSleepDynamicDataModel!!.size else 0
        }
    }

    /**
     * Types 3, 101 and 201 share the type-C layout, and onBindHolder later tells 201 rows apart by
     * the model's own type field. Any value not listed here produces the load-more footer holder.
     */
    public override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {
                val itemBinding = ItemScDynamicTypeABinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                return SCDynamicAViewHolder(itemBinding)
            }
            2 -> {
                val itemBinding = ItemScDynamicTypeBBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                return SCDynamicBViewHolder(itemBinding)
            }
            3, 101 -> {
                val itemBinding = ItemScDynamicTypeCBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                return SCDynamicCViewHolder(itemBinding)
            }
            201 -> {
                val itemBinding = ItemScDynamicTypeCBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                return SCDynamicCViewHolder(itemBinding)
            }
            102 -> {
                val itemBinding = ItemScDynamicTypeDBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                return SCDynamicDViewHolder(itemBinding)
            }
            else -> {
                val itemBinding = ViewLoadmoreFooterBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                return LoadMoeViewHolder(itemBinding, this, 0xFF006080.toInt())
            }
        }
    }

    /**
     * Ignores position and returns the constructor's type, so every slot, including any extra slot
     * counted by getAdapterItemCount, is created with the same layout.
     */
    public override fun getItemViewType(position: Int): Int {
        return type
    }

    /**
     * Chooses the branch by holder class and reads the list entry at the same position. Any
     * exception thrown while binding, such as an index past the end of the list, is caught and
     * logged so binding does not crash the list.
     */
    public override fun onBindHolder(mViewHolder: RecyclerView.ViewHolder, position: Int) {
        try {

                if (mViewHolder is SCDynamicAViewHolder) {
                    val holder = mViewHolder.binding
                    val subSleepDynamicDataModel: SleepDynamicDataModel? =
                        if (listSubSleepDynamicDataModel != null) listSubSleepDynamicDataModel!![position] else null
                    holder.tvRowTitle.text = subSleepDynamicDataModel?.name ?: ""
                    holder.tvRowDescription.text = subSleepDynamicDataModel?.detail ?: ""
                    // The image stays visible when there is no model or when the icon id is
                    // non-zero. An icon of 0 hides it, and setImageResource(0) on the next line
                    // leaves it empty.
                    holder.ivRowPhoto.showHideAzView(
                        subSleepDynamicDataModel == null || subSleepDynamicDataModel.icon != 0
                    )
                    holder.ivRowPhoto.setImageResource(if (subSleepDynamicDataModel != null) subSleepDynamicDataModel.icon else 0)
                } else if (mViewHolder is SCDynamicBViewHolder) {
                    val holder = mViewHolder.binding
                    val subSleepDynamicDataModel: SleepDynamicDataModel? =
                        if (listSubSleepDynamicDataModel != null) listSubSleepDynamicDataModel!![position] else null
                    holder.tvRowTitle.text = subSleepDynamicDataModel?.name ?: ""
                    holder.tvRowDescription.text = subSleepDynamicDataModel?.detail ?: ""
                    // Unlike type A, visibility is never changed here, so a 0 icon just clears the
                    // image inside a still-visible view.
                    holder.ivRowPhoto.setImageResource(if (subSleepDynamicDataModel != null) subSleepDynamicDataModel.icon else 0)
                } else if (mViewHolder is SCDynamicCViewHolder) {
                    val holder = mViewHolder.binding
                    val subSleepDynamicDataModel: SleepDynamicDataModel? =
                        if (listSubSleepDynamicDataModel != null) listSubSleepDynamicDataModel!![position] else null
                    holder.tvRowNumber.text = "" + subSleepDynamicDataModel?.id ?: ""
                    // Only type-201 rows show the title and fill both texts. Other rows put the
                    // name into the description and hide the title view.
                    if ((if (subSleepDynamicDataModel != null) subSleepDynamicDataModel.type else 0) == 201) {
                        holder.tvRowTitle.showAzView()
                        holder.tvRowTitle.text = subSleepDynamicDataModel?.name ?: ""
                        holder.tvRowDescription.text = subSleepDynamicDataModel?.detail ?: ""
                    } else {
                        holder.tvRowTitle.showHideAzView(false)
                        holder.tvRowDescription.text = subSleepDynamicDataModel?.name ?: ""
                    }
                } else if (mViewHolder is SCDynamicDViewHolder) {
                    val holder = mViewHolder.binding
                    val subSleepDynamicDataModel: SleepDynamicDataModel? =
                        if (listSubSleepDynamicDataModel != null) listSubSleepDynamicDataModel!![position] else null
                    holder.tvRowTitle.text = subSleepDynamicDataModel?.name ?: ""
                    // A missing model falls back to resource id 0, which clears the image.
                    holder.ivRowPhoto.setImageResource(subSleepDynamicDataModel?.icon?:0)
                    // Set again on every bind, replacing the listener from the holder's previous
                    // row. Every D row opens the same URL and title, whatever its model holds.
                    holder.clSubRow.setOnClickListener {
                        // The launch is gated on isOnline(true); when it returns false, nothing is
                        // started.
                        if (common.isOnline(true)) {
                            val i = Intent(mContext, WebDetailActivity::class.java)
                            i.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, Constants.URL.webWesperSleepPririnia)
                            i.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE,mContext.getString(R.string.title_pririnia_sleep_care))
                            mContext.startActivity(i)
                        }
                    }
                } else if (mViewHolder is LoadMoeViewHolder) {
                }

        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

    }

    /**
     * Returns null for a null list or for any position at or past the end. For example, position 5
     * in a 5-item list returns null, which is where the extra slot would sit.
     */
    fun getItemData(position: Int): SleepDynamicDataModel? {
        return if (listSubSleepDynamicDataModel != null && position < (if (listSubSleepDynamicDataModel != null) listSubSleepDynamicDataModel!!.size else 0)) listSubSleepDynamicDataModel!![position] else null
    }

    /**
     * Inner class, so onClick reads the adapter's current onItemClickListener when the click
     * happens. A listener set after the holder was built still receives clicks.
     */
    inner class SCDynamicCViewHolder(val binding: ItemScDynamicTypeCBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        /**
         * Passes the clicked view and this holder, so the receiver can take the holder's adapter
         * position and look the row up with getItemData. With no listener set, the click does
         * nothing.
         */
        override fun onClick(view: View) {
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(view, this)
            }
        }
    }

    /**
     * Same click forwarding as SCDynamicCViewHolder, for the type-2 layout.
     */
    inner class SCDynamicBViewHolder(val binding: ItemScDynamicTypeBBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(view, this)
            }
        }
    }

    /**
     * Same click forwarding as SCDynamicCViewHolder, for the type-1 layout, whose image visibility
     * depends on the icon id.
     */
    inner class SCDynamicAViewHolder(val binding: ItemScDynamicTypeABinding) :
        RecyclerView.ViewHolder(
            binding.root
        ), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(view, this)
            }
        }
    }

    /**
     * Holder for type 102. Its itemView click goes to onItemClickListener, while clSubRow gets its
     * own web-opening listener in onBindHolder.
     */
    inner class SCDynamicDViewHolder(val binding: ItemScDynamicTypeDBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(view, this)
            }
        }
    }
}
