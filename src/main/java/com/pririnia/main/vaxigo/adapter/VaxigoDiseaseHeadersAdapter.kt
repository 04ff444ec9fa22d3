/*
 * Feeds a sticky-header RecyclerView with disease rows plus one trailing footer row.
 * getItemViewType picks a layout from each row's title: the updated layout or the plain dose-list
 * layout. onCreateViewHolder inflates the matching binding, and onBindViewHolder fills in the name
 * and routes clicks to the overridable onItemClicked hook. getHeaderId and the header callbacks
 * group rows by their header enum and draw the uppercased title above each group. The footer is
 * always the last position, and the position-taking methods here check for it before calling
 * getItem.
 */
package com.pririnia.main.vaxigo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ItemHeaderVaxigoDiseaseBinding
import com.pririnia.databinding.ItemVaxigoDiseaseUpdateBinding
import com.pririnia.databinding.ItemVaxigoDoseListBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.main.vaxigo.model.VaxigoDiseaseData
import com.pririnia.utils.Common
import com.pririnia.view.recyclerview.stickyrecycleview.StickyRecyclerHeadersAdapter

import java.util.ArrayList
import java.util.Locale

open class VaxigoDiseaseHeadersAdapter(var context: Context, items: ArrayList<VaxigoDiseaseData>) : VaxigoDiseaseAdapter<RecyclerView.ViewHolder>(items), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    val TAG: Class<VaxigoDiseaseHeadersAdapter> = VaxigoDiseaseHeadersAdapter::class.java


    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; any value
     * other than the first two falls into the footer branch.
     */
    private val ITEM_TYPE_UPDATED = 0
    private val ITEM_TYPE_NOT_UPDATED = 1
    private val ITEM_TYPE_FOOTER = 2

    // One extra row at the end for the footer
    override fun getItemCount() = arrayListDisease?.run { size + 1 } ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == ITEM_TYPE_UPDATED) {
            val binding = ItemVaxigoDiseaseUpdateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            DiseaseUpdateViewHolder(binding)
        } else if (viewType == ITEM_TYPE_NOT_UPDATED) {
            val binding = ItemVaxigoDoseListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            DiseaseViewHolder(binding)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.lv_footer_view, parent, false)
            object : RecyclerView.ViewHolder(view) {}
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer row has no data behind it, so it is hidden and getItem is never reached for
        // it, since that position is one past the end of the list.
        if (position == itemCount - 1) {
            holder.itemView.visibility = View.INVISIBLE
            return
        } else {
            holder.itemView.showAzView()
        }
        if (holder is DiseaseViewHolder) {
            holder.binding.txtRecommendedAge.hideAzView()
            holder.binding.txtDoseNumber.text = getItem(position).disease?.name
            Common.self.setCardViewClickEffect(context, holder.binding.cardABItemContainerDises, 3)
            holder.binding.cardABItemContainerDises.setOnClickListener {
                // The position is captured when the row is bound, and the row's disease must be
                // non-null when clicked, or the !! throws.
                onItemClicked(getItem(position).disease!!)
            }
        } else if (holder is DiseaseUpdateViewHolder) {
            Common.self.setCardViewClickEffect(context, holder.binding.cardABItemContainerUpdate, 3)
            holder.binding.txtAddNewContact.text = getItem(position).disease?.name
            holder.binding.cardABItemContainerUpdate.setOnClickListener {
                onItemClicked(getItem(position).disease!!)
            }
        }
    }

    open class HeaderViewHolder(val binding: ItemHeaderVaxigoDiseaseBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

    open class DiseaseViewHolder(val binding: ItemVaxigoDoseListBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

    open class DiseaseUpdateViewHolder(val binding: ItemVaxigoDiseaseUpdateBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)


    /**
     * Rows share a sticky header when their header enum ordinals match, and a row with no header
     * gets 0. The footer takes the Disease ordinal, so it stays under that group; with 3 rows,
     * position 3 returns that ordinal without calling getItem.
     */
    override fun getHeaderId(position: Int): Long = if (position < itemCount - 1) getItem(position).header?.run { ordinal.toLong() }
            ?: 0 else VaxigoDiseaseData.HEADER.Disease.ordinal.toLong()


    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemHeaderVaxigoDiseaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // On 120, 160 or 240 dpi screens the header text size is set to 9 times the density, which
        // the TextView reads as sp; at 240 dpi (density 1.5) that is 13.5.
        if (Common.self.checkDeviceDensity(parent.context) == 120 || Common.self.checkDeviceDensity(parent.context) == 160 || Common.self.checkDeviceDensity(parent.context) == 240) binding.tvData.textSize = 9 * parent.context.resources.displayMetrics.density
        return HeaderViewHolder(binding)
    }


    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer has no item behind it, so its header view is left unbound.
        if (getItemViewType(position) != ITEM_TYPE_FOOTER) {
            if (holder is HeaderViewHolder) {
                holder.binding.tvData.text = getItem(position).getTitle(context).uppercase(Locale.ROOT)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A row counts as updated when its title equals the disease_updated string, ignoring case.
        // The check runs with both the adapter's context and the application context, so either
        // one's localized text matches.
        return if (position == itemCount - 1) ITEM_TYPE_FOOTER
        else if (getItem(position).getTitle(context).equals(context.getString(R.string.disease_updated), true)
            || getItem(position).getTitle(ApplicationClass.self).equals(ApplicationClass.self.getString(R.string.disease_updated), true)) ITEM_TYPE_UPDATED
        else ITEM_TYPE_NOT_UPDATED
    }

    /**
     * No-op hook called from both row click listeners; subclasses override it to act on the chosen
     * disease.
     */
    open fun onItemClicked(disease: PatientDiseaseDetailData.Disease) {

    }


}
