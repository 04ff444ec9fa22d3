/*
 * A RecyclerView adapter lists countries, each row showing formatted name and dialing-code text
 * plus a flag image loaded from the app assets. The adapter can also narrow the list to countries
 * whose name contains a search string. It keeps two lists: countryList is what the rows show, and
 * copyCountryList is a fixed snapshot of the original data. The filter always searches the
 * snapshot, so a shorter query, or an empty one, widens the results again. A tapped row's country
 * is passed to onItemClick.
 */
package com.pririnia.main.signup

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.ItemSpinnerCountryViewBinding
import com.pririnia.extensions.showAzView
import com.pririnia.utils.Common
import com.pririnia.view.composeview.BottomSheetCommon
import java.io.IOException
import java.io.InputStream
import java.util.Locale

class CountryAdapter(context: Context, countryData: List<Country>, isNameDisplay: Boolean, onItemClick: BottomSheetCommon.OnItemClick) : RecyclerView.Adapter<CountryAdapter.ViewHolder>(), Filterable {

    /**
     * One filter instance is returned on every getFilter call.
     */
    private val mFilter = ItemFilter()
    private var mContext: Context? = null
    private var countryList: List<Country>? = null
    private var copyCountryList: ArrayList<Country>? = null
    var onItemClick: BottomSheetCommon.OnItemClick? = null

    init {
        this.mContext = context
        this.countryList = countryData

        // This is a separate copy, so it still holds every country after the filter replaces
        // countryList.
        copyCountryList = ArrayList<Country>().apply { addAll(countryData) }
        this.onItemClick = onItemClick
    }

    override fun getItemCount(): Int = countryList?.size ?: 0

    inner class ViewHolder(val binding: ItemSpinnerCountryViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemSpinnerCountryViewBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.ivCountry.showAzView()
        holder.binding.txtCountryName.text = String.format(mContext!!.getString(R.string.country_dropdown_format), countryList?.get(position)?.name, countryList?.get(position)?.isdCode)
        val assets = mContext!!.assets
        try {
            // The asset name is the lowercased code, so "US" becomes "country/us.png". A null code
            // formats as "country/null.png".
            val iStream: InputStream = assets.open(String.format("country/%s.png", countryList?.get(position)?.code?.lowercase(Locale.getDefault())))
            // `use` closes the asset stream once the drawable has been decoded.
            val d = iStream.use { Drawable.createFromStream(it, null) }
            holder.binding.ivCountry.setImageDrawable(d)
        } catch (ex: IOException) {
            // A missing flag file lands here and the row is still bound with its text.
            Common.getSelf().showExceptionLog(ex)
            // Clearing the image stops a recycled holder from keeping the previous row's flag.
            holder.binding.ivCountry.setImageDrawable(null)
        }

        holder.itemView.setOnClickListener {
            // The country is taken from whichever list is displayed at the time of the tap.
            if (onItemClick != null) onItemClick!!.ItemClick(countryList?.get(position))
        }
    }

    override fun getFilter(): Filter {
        return mFilter
    }

    private inner class ItemFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            // Both the query and each name are lowercased, so matching ignores case. An empty
            // query matches every country that has a name. For example, "ind" keeps both "India"
            // and "Indonesia".
            val filterString = constraint.toString().lowercase(Locale.getDefault())

            val results = FilterResults()
            val list = copyCountryList?.toMutableList()
            val filterableString = ArrayList<Country>()


            for (i in 0 until (list?.size ?: 0)) {
                val country = list?.get(i)
                if (country != null) {
                    val filterableStringName = country.name
                    // Countries with a null name are never included.
                    if (filterableStringName != null && filterableStringName.lowercase(Locale.getDefault()).contains(filterString)) {
                        filterableString.add(country)
                    }
                }
            }
            results.values = filterableString
            results.count = filterableString.size
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            if (results.values != null) {
                // The rows now show only the matches until another filter pass runs.
                countryList = results.values as List<Country>
            }
            notifyDataSetChanged()
        }
    }
}
