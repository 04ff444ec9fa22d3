/*
 * Feeds a RecyclerView with either language rows or font-size rows, chosen once by
 * isLanguageChange; only the matching list is ever read. Binding draws each row's text and styles
 * the row whose isSelected flag is true with a blue bordered background and dark blue bold text,
 * or with the check icon for languages. A tap goes through ViewHolder.onClick, which calls the
 * outside listener, moves the isSelected flag from the remembered row to the tapped one, then
 * redraws every row. selectedItemPosition links binding and clicks: binding records the flagged
 * row, and clicks read it to clear the old flag.
 */
package com.pririnia.main.settings

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.ItemRvLanguageBinding
import com.pririnia.extensions.showAzView
import com.pririnia.utils.Constants
import com.pririnia.view.CustomTextView
import com.pririnia.view.recyclerview.OnItemClickListener
import java.util.ArrayList

class LanguageOrFontSizeChangeAdapter(
    val context: Context,
    languages: ArrayList<LanguageModel>?,
    fontSizes: ArrayList<FontSizeModel>?,
    val isLanguageChange: Boolean
) :
    RecyclerView.Adapter<LanguageOrFontSizeChangeAdapter.ViewHolder>() {
    private var languages: ArrayList<LanguageModel>? = ArrayList()
    private var fontSizes: ArrayList<FontSizeModel>? = ArrayList()
    private var onItemClickListener: OnItemClickListener<ViewHolder>? = null
    /**
     * Index of the row last bound or tapped as selected. It is null at first and after a list
     * swap, and then a tap clears no old flag.
     */
    private var selectedItemPosition: Int? = null

    /**
     * Either list may be null; getItemCount then reports 0 for that mode.
     */
    init {
        this.languages = languages
        this.fontSizes = fontSizes
    }

    /**
     * This swaps the reference and forgets the remembered row. Rows redraw when the caller next
     * notifies the adapter.
     */
    fun setLanguageDataList(list: ArrayList<LanguageModel>) {
        this.languages = list
        selectedItemPosition = null
    }

    /**
     * Works like setLanguageDataList, but for the font-size list.
     */
    fun setFontSizeDataList(list: ArrayList<FontSizeModel>) {
        this.fontSizes = list
        selectedItemPosition = null
    }

    /**
     * The listener gets the holder itself, so it can read adapterPosition or binding.
     */
    fun setItemClickListener(itemClickListener: OnItemClickListener<ViewHolder>) {
        this.onItemClickListener = itemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemRvLanguageBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder) {
            if (isLanguageChange) {
                binding.tvLanguageName.text = languages?.get(adapterPosition)?.languageName
                binding.ivSelected.visibility =
                    if (languages?.get(adapterPosition)?.isSelected == true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            } else {
                binding.tvLanguageName.text = fontSizes?.get(position)?.title
                // The second text line is shown only in font-size mode, as a quoted welcome label
                // that previews its size: SMALL is 14sp, MEDIUM 16sp and LARGE 18sp. A null or
                // other value leaves the size the view already had.
                binding.tvLanguageInEng.showAzView()
                binding.tvLanguageInEng.text = "\"${context.getString(R.string.lbl_welcome)}\""
                when (fontSizes?.get(position)?.fontSize) {
                    Constants.FontSize.SMALL -> binding.tvLanguageInEng.setTextSize(TypedValue.COMPLEX_UNIT_SP,14.toFloat())
                    Constants.FontSize.MEDIUM -> binding.tvLanguageInEng.setTextSize(TypedValue.COMPLEX_UNIT_SP,16.toFloat())
                    Constants.FontSize.LARGE -> binding.tvLanguageInEng.setTextSize(TypedValue.COMPLEX_UNIT_SP,18.toFloat())
                    else->{}
                }

            }

            if (isLanguageChange) {
                // The !! is reached only after both null checks pass. If several rows are flagged,
                // the last one bound becomes the remembered selection.
                if (languages != null && languages?.get(adapterPosition) != null && languages?.get(
                        adapterPosition
                    )?.isSelected!!
                ) {
                    selectedItemPosition = adapterPosition
                    binding.clLanguage.background = ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.rounded_corner_border_blue_bg_white,
                        null
                    )
                    binding.tvLanguageName.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.dark_blue_btn,
                            null
                        )
                    )
                    binding.tvLanguageName.setFontEnum(CustomTextView.FONT_ENUM.BOLD)
                } else {
                    // Unselected rows are restyled explicitly because recycled views may still
                    // carry the selected style from an earlier row.
                    binding.clLanguage.background = ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.drawable_textview_border,
                        null
                    )
                    binding.tvLanguageName.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.black,
                            null
                        )
                    )
                    binding.tvLanguageName.setFontEnum(CustomTextView.FONT_ENUM.REGULAR)
                }
            } else {
                if (fontSizes != null && fontSizes?.get(position) != null && fontSizes?.get(position)?.isSelected!!) {
                    selectedItemPosition = adapterPosition
                    binding.clLanguage.background = ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.rounded_corner_border_blue_bg_white,
                        null
                    )
                    binding.tvLanguageName.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.dark_blue_btn,
                            null
                        )
                    )
                    binding.tvLanguageName.setFontEnum(CustomTextView.FONT_ENUM.BOLD)
                } else {
                    binding.clLanguage.background = ResourcesCompat.getDrawable(
                        context.resources,
                        R.drawable.drawable_textview_border,
                        null
                    )
                    binding.tvLanguageName.setTextColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.black,
                            null
                        )
                    )
                    binding.tvLanguageName.setFontEnum(CustomTextView.FONT_ENUM.REGULAR)
                }
            }

        }
    }

    override fun getItemCount(): Int {
        // Counts only the list of the active mode, so the other list never limits positions.
        return if (isLanguageChange) {
            languages?.size ?: 0
        } else {
            fontSizes?.size ?: 0
        }
    }


    inner class ViewHolder(val binding: ItemRvLanguageBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            // The whole row is the click target, not just its text.
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // The listener runs before the flags change, so it still sees the previous isSelected
            // state.
            onItemClickListener?.onItemClick(v, this)
            if (isLanguageChange) {
                // Example: with row 2 remembered and row 4 tapped, row 2 becomes false, row 4
                // becomes true and selectedItemPosition becomes 4. Tapping the remembered row
                // clears its flag and then sets it again.
                selectedItemPosition?.let { languages?.get(it)?.isSelected = false }
                languages?.get(adapterPosition)?.isSelected = true
            } else {
                selectedItemPosition?.let { fontSizes?.get(it)?.isSelected = false }
                fontSizes?.get(adapterPosition)?.isSelected = true
            }
            selectedItemPosition = adapterPosition
            // A full redraw is used because two rows change. Binding then records the flagged row
            // again.
            notifyDataSetChanged()

        }
    }
}
