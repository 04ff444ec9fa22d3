/*
 * Shows SCSessionModel sessions in a RecyclerView, each row giving the session's creation date and
 * whether it is complete, followed by a load-more footer. getAdapterItemCount and getItemViewType
 * share isLoadMoreVisible to decide whether the slot after the last session is the footer, and
 * setIsLoadMoreVisible lets the caller drop it. Dates are converted with the time zone read from
 * ApplicationClass when the adapter is built. Row taps reach the OnItemClickListener, and
 * getItemData maps a position back to its model.
 */
package com.pririnia.main.sleepcare.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.databinding.ItemScYourSessionBinding
import com.pririnia.databinding.ViewLoadmoreFooterBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.sleepcare.model.SCSessionModel
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.OnLoadMoreClickListener
import com.pririnia.view.recyclerview.SimpleRecyclerAdapter
import com.pririnia.viewholder.LoadMoeViewHolder
import java.util.TimeZone

class YourSessionAdapter(context: Context, listSCSessionModel: ArrayList<SCSessionModel>) :

    SimpleRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    private enum class ITEM_TYPE {
        ITEM_DATA, FOOTER_VIEW
    }

    private var onItemClickListener: OnItemClickListener<YourSessionViewHolder>? = null
    internal var onLoadMoreClickListener: OnLoadMoreClickListener<LoadMoeViewHolder>? = null
    private var listSCSessionModel: ArrayList<SCSessionModel>? = null

    /**
     * Starts true, so the footer shows as soon as the list has rows, until the caller turns it
     * off.
     */
    private var isLoadMoreVisible = true
    private var common: Common = Common.self

    /**
     * Read once at construction and kept for every date this adapter formats.
     */
    private var loginUserTimeZone: TimeZone = ApplicationClass.self.loginUserTimezone

    init {
        loginUserTimeZone = ApplicationClass.self.loginUserTimezone
        this.listSCSessionModel = listSCSessionModel
    }

    fun setListData(listModel: ArrayList<SCSessionModel>) {
        this.listSCSessionModel = listModel
    }

    fun setOnLoadMoreClickListener(onLoadMoreClickListener: OnLoadMoreClickListener<LoadMoeViewHolder>) {
        this.onLoadMoreClickListener = onLoadMoreClickListener
    }

    /**
     * Only stores the flag; the footer appears or vanishes once the RecyclerView rebinds.
     */
    fun setIsLoadMoreVisible(isVisible: Boolean) {
        this.isLoadMoreVisible = isVisible
    }

    /**
     * 10 sessions with the flag on give 11 items; an empty or null list gives 0, so the footer
     * never shows on its own.
     */
    override fun getAdapterItemCount(): Int {
        if ((listSCSessionModel?.size ?: 0) > 0 && isLoadMoreVisible) {
            return (listSCSessionModel?.size ?: 0) + 1
        } else {
            return listSCSessionModel?.size ?: 0
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ITEM_TYPE.ITEM_DATA.ordinal) {
            val binder = ItemScYourSessionBinding.inflate(LayoutInflater.from(context), parent, false)
            return YourSessionViewHolder(binder)
        } else {
            val binding = ViewLoadmoreFooterBinding.inflate(LayoutInflater.from(context), parent, false)
            // Footer indicator color (ARGB 0xFF006080)
            return LoadMoeViewHolder(binding, this, -16752512)
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<YourSessionViewHolder>) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * With 10 sessions and the flag on, position 10 is FOOTER_VIEW (ordinal 1) and positions 0 to
     * 9 are ITEM_DATA (ordinal 0).
     */
    override fun getItemViewType(position: Int): Int {
        return if (isLoadMoreVisible && listSCSessionModel != null && position == (listSCSessionModel?.size
                ?: 0)
        ) {
            ITEM_TYPE.FOOTER_VIEW.ordinal
        } else {
            ITEM_TYPE.ITEM_DATA.ordinal
        }
    }

    override fun onBindHolder(mViewHolder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (mViewHolder is YourSessionViewHolder) {
                val binding: ItemScYourSessionBinding = mViewHolder.binding
                val model: SCSessionModel? =
                    if (listSCSessionModel != null) listSCSessionModel?.get(position) else null

                // Parses created_at with the DATE_YMD_TIME_HMS pattern and reformats it with
                // DATE_WESPER_SESSION_MMMDDYY in the login user's time zone.
                val tDateTime: String? = common.changeDateFormatWithTimeZone(
                    model?.created_at,
                    Constants.DATE_FORMAT.DATE_YMD_TIME_HMS,
                    Constants.DATE_FORMAT.DATE_WESPER_SESSION_MMMDDYY,
                    loginUserTimeZone, false
                )
                binding.tvDateTime.text = tDateTime

                // Only state 1 counts as complete; any other state, or a null model, shows
                // "Incomplete" dimmed to 80% opacity.
                binding.tvSessionState.text = if (model?.state == 1) "Complete" else "Incomplete"
                binding.tvSessionState.alpha = if (model?.state == 1) 1f else 0.8f

            } else if (mViewHolder is LoadMoeViewHolder) {
                val binding: ViewLoadmoreFooterBinding = mViewHolder.binding

                // The button and indicator are hidden only when the container's resulting
                // visibility is GONE, not merely when the flag is off.
                showHideAzView(binding.rlLoadMore, isLoadMoreVisible)
                if (binding.rlLoadMore.visibility == View.GONE) {
                    hideAzView(binding.btnLoadMore)
                    hideAzView(binding.avIndicatorView)
                }
            }
        } catch (e: Exception) {
            // Exceptions while binding stop here, so one bad row does not crash the list.
            common.showExceptionLog(e)
        }
    }

    /**
     * Only the row itself is clickable; taps with no listener set are ignored.
     */
    inner class YourSessionViewHolder(val binding: ItemScYourSessionBinding)
        : RecyclerView.ViewHolder(binding.getRoot()), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            onItemClickListener?.onItemClick(view, this)
        }

    }

    /**
     * Returns null for a null list or a position at or past the size, e.g. the footer position 10
     * in a 10-session list.
     */
    fun getItemData(position: Int): SCSessionModel? {
        var mSCSessionModel: SCSessionModel? = null
        if (listSCSessionModel != null && position < (listSCSessionModel?.size ?: 0)) {
            mSCSessionModel = listSCSessionModel?.get(position)
        }
        return mSCSessionModel
    }
}
