/*
 * RecyclerView adapter that shows a list of attachment paths as images loaded with Glide, each row
 * with a remove button. The adapter keeps the list reference it was given, or the one set later,
 * so a removal edits the caller's list directly. Tapping remove deletes that entry and redraws
 * every row.
 */
package com.pririnia.main.quickreferral

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ItemMultipleAttachmentBinding
import com.pririnia.extensions.showAzView
import com.pririnia.utils.Common
import com.bumptech.glide.Glide

class QuickReferralAttachmentAdapter(
    context: Context,
    arrayListImages: MutableList<String>
) :
    RecyclerView.Adapter<QuickReferralAttachmentAdapter.ViewHolder>() {
    private var context: Context?
    private var common = Common.self
    /**
     * Nullable by type only; the constructor and setArrayListImages always assign a non-null list.
     */
    private var arrayListImages: MutableList<String>?

    internal fun setArrayListImages(arrayListImages: MutableList<String>) {
        // No notify call happens here, so the shown rows stay stale until the adapter is notified.
        this.arrayListImages = arrayListImages
    }

    inner class ViewHolder(val binding: ItemMultipleAttachmentBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            // Every row shows its remove icon, and the holder itself receives that icon's clicks.
            binding.ivRemoveAttachment.showAzView()
            binding.ivRemoveAttachment.setOnClickListener(this)
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onClick(view: View) {
            when (view.id) {
                R.id.ivRemoveAttachment -> {
                    val position = adapterPosition
                    val list = arrayListImages
                    // adapterPosition is NO_POSITION (-1) while a row is detached or awaiting
                    // layout; the indices check skips such taps, e.g. -1, or a stale index 3 in a
                    // list of 3.
                    if (list != null && position in list.indices) {
                        list.removeAt(position)
                        // A full refresh rebinds every row, so later items move up one place, e.g.
                        // removing index 1 from [a, b, c] shows [a, c].
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return arrayListImages?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMultipleAttachmentBinding.inflate(
            LayoutInflater.from(context), parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val path = arrayListImages?.get(position) ?: ""
        // Falls back to the application context when no context is held.
        Glide.with(context ?: ApplicationClass.context).asBitmap().load(common.getGlideURL(path))
            .into(holder.binding.ivMessageAttachment)
    }

    /**
     * Assigns the constructor arguments to the fields declared above without initial values.
     */
    init {
        this.context = context
        this.arrayListImages = arrayListImages
    }
}
