/*
 * A footer ViewHolder around the footer layout binding. It sets the load-more text to the white
 * color resource once at creation, not on each bind.
 */
package com.pririnia.view.recyclerview

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.LvFooterViewBinding

class FooterViewHolder(val binding: LvFooterViewBinding):RecyclerView.ViewHolder(binding.root) {
    init {
        binding.tvLoadMore.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
    }
}
