/*
 * Shows insurance payer names in a RecyclerView and narrows them by a typed search. The
 * constructor list stays fixed as the source. filterList is what the adapter counts, binds and
 * returns by position, and it starts as that same list. getFilter matches payerName against the
 * query as a case-insensitive substring on a worker thread, then publishResults swaps filterList
 * and redraws. Row taps go to the listener set by setOnItemClickListener. Because that listener is
 * read at click time, it can be set after the holders exist.
 */
package com.pririnia.main.user

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.databinding.ItemSpinnerCountryViewBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.main.vaxigo.master.InsuranceCompanyModel
import com.pririnia.utils.Common
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.SimpleRecyclerAdapter
import java.util.Locale

class InsuranceCompanyAdapter(context: Context, list: List<InsuranceCompanyModel>?) :
    SimpleRecyclerAdapter<InsuranceCompanyAdapter.CompanyNameHolder>(context), Filterable {
    private var onItemClickListener: OnItemClickListener<CompanyNameHolder>? = null
    private var common: Common = Common.getSelf()
    private val listInsuranceCompanyModel: List<InsuranceCompanyModel>? = list
    /**
     * Starts as the same reference as the source list, and only publishResults replaces it. A null
     * list gives an item count of 0.
     */
    @JvmField var filterList: List<InsuranceCompanyModel>? = listInsuranceCompanyModel



    override fun getAdapterItemCount() = filterList?.size ?: 0


    override fun onCreateHolder(parent: ViewGroup, viewType: Int): CompanyNameHolder {
        return CompanyNameHolder(
            ItemSpinnerCountryViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    /**
     * Any exception from the lookup or the text conversion is logged rather than thrown, so the
     * row keeps whatever text it showed before.
     */
    override fun onBindHolder(holder: CompanyNameHolder, position: Int) {
        try {
            holder.binding.txtCountryName.text =
                common.getStringValue(filterList?.get(position)?.payerName)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<CompanyNameHolder>) {
        this.onItemClickListener = onItemClickListener
    }

    fun getItem(position: Int): InsuranceCompanyModel? {
        return filterList?.get(position)
    }

    /**
     * A missing item or a null id falls back to the string "0" before it is passed to getNumber to
     * form the row id.
     */
    override fun getItemId(position: Int): Long {
        return common.getNumber(getItem(position)?.id ?: "0")
    }


    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                // Starts from the current filterList, so if matching throws, the previous result
                // is published again unchanged.
                var result: List<InsuranceCompanyModel>? = filterList
                try {
                    val charString = charSequence.toString()
                    // An empty query restores the full source list. Otherwise both sides are
                    // lowercased in the default locale, so a query of "AR" matches a payerName of
                    // "harbor". Entries with a null payerName never match.
                    result = if (charString.isEmpty()) {
                        listInsuranceCompanyModel
                    } else {
                        val filteredList: MutableList<InsuranceCompanyModel> = mutableListOf()
                        listInsuranceCompanyModel?.forEach {
                            if (it.payerName?.lowercase(Locale.getDefault())
                                    ?.contains(charString.lowercase(Locale.getDefault())) == true
                            )
                                filteredList.add(it)
                        }
                        filteredList
                    }

                } catch (e: Exception) {
                    common.showExceptionLog(e)
                }

                val filterResults = FilterResults()
                // Returns the list just built, not a copy.
                filterResults.values = result
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                try {
                    // The result from performFiltering is applied here on the main thread before
                    // the redraw.
                    @Suppress("UNCHECKED_CAST")
                    filterList = filterResults.values as List<InsuranceCompanyModel>?
                } catch (e: Exception) {
                    common.showExceptionLog(e)
                }

                // This redraw runs even when the cast above failed, and then it draws the
                // unchanged filterList.
                notifyDataSetChanged()
            }
        }
    }

    inner class CompanyNameHolder(val binding: ItemSpinnerCountryViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.ivCountry.hideAzView()
            itemView.setOnClickListener {
                if (onItemClickListener != null) onItemClickListener!!.onItemClick(
                    it,
                    this@CompanyNameHolder
                )
            }
        }
    }


    /**
     * Returns the same reference as the filterList field, which is the list currently shown.
     */
    fun getFilterList(): List<InsuranceCompanyModel?>? {
        return filterList
    }
}
