/*
 * Shows a mixed list of state, business, vaccine and COVID option objects in a bottom sheet and
 * lets the user narrow it by text. The constructor keeps a fixed copy of the full list. The filter
 * always searches that copy and then replaces the displayed list, so successive queries never
 * compound. Binding and filtering both pick their behavior from the runtime type of each item, and
 * a tap passes the tapped item back through the click callback.
 */
package com.pririnia.main.other

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.pririnia.databinding.ItemSpinnerCountryViewBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.addressbook.model.BusinessModel
import com.pririnia.main.covid.model.CovidOptionModel
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.main.vaxigo.model.GetDiseaseDosesData
import com.pririnia.utils.Common
import com.pririnia.view.composeview.BottomSheetCommon

import java.util.Locale

@SuppressLint("NotifyDataSetChanged")
class BottomSheetAnyAdapter : RecyclerView.Adapter<BottomSheetAnyAdapter.ViewHolder>, Filterable {

	private var TAG: String? = BottomSheetAnyAdapter::class.simpleName
	private var mContext: Context? = null
	private var anyList: List<Any>? = null
	private var mCommon: Common = Common.self
	private val mFilter = ItemFilter()

	private var onItemClickAny: BottomSheetCommon.OnItemClickAny? = null
	/**
	 * Full, unfiltered snapshot taken once in the constructor, so later additions or removals in
	 * the caller's list are not seen by the filter.
	 */
	private var copyCountryList: ArrayList<Any>? = null

	constructor(context: Context, listModel: List<Any>, onItemClickAny: BottomSheetCommon.OnItemClickAny) {
		mContext = context
		anyList = listModel
		copyCountryList = ArrayList()
		copyCountryList!!.addAll(
			anyList!!
		)
		this.onItemClickAny = onItemClickAny
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val view = ItemSpinnerCountryViewBinding .inflate(LayoutInflater.from(parent.context), parent, false)
		return ViewHolder(view)
	}

	override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
		val binding = viewHolder.binding
		// The flag image is hidden on every row, and only vaccine and COVID option rows also show
		// the uppercase title line.
		val listObj = if (anyList != null) anyList!!.get(position) else null
		binding.ivCountry.hideAzView()
		if (listObj is StateData) {
			binding.txtCountryName.setText(mCommon.getStringValue(listObj.stateName))
		} else if (listObj is BusinessModel) {
			binding.txtCountryName.setText(mCommon.getStringValue(listObj.business_name))
		} else if (listObj is GetDiseaseDosesData.Vaccine) {
			binding.txtRowTitle.showAzView()
			binding.txtRowTitle.setText(mCommon.getStringValue(listObj.name).uppercase(Locale.ROOT))
			binding.txtCountryName.setText(mCommon.getStringValue(listObj.vaccine_substitutes_name))
		}
		else if (listObj is CovidOptionModel) {
			binding.txtRowTitle.showAzView()
			binding.txtRowTitle.setText(mCommon.getStringValue(listObj.name?.uppercase(Locale.ROOT)))
			binding.txtCountryName.setText(mCommon.getStringValue(listObj.detail))
		}
		viewHolder.itemView.setOnClickListener {
			if ((anyList?.size ?: 0) > 0) {
				// The item is looked up in the currently displayed list at click time, using the
				// position captured when the row was bound.
				onItemClickAny?.ItemClickAny(anyList?.get(position))
			}
		}
	}

	override fun getItemCount(): Int {
		return if (anyList != null) anyList!!.size else 0
	}

	inner class ViewHolder(val binding: ItemSpinnerCountryViewBinding) : RecyclerView.ViewHolder(binding.root)

	override fun getFilter(): Filter? {
		return mFilter
	}

	private inner class ItemFilter : Filter() {
		override fun performFiltering(constraint: CharSequence): FilterResults {
			// Matching is a case-insensitive substring test, so the query "ka" keeps a state named
			// "Karnataka". An empty query keeps every item whose name field is non-null.
			val filterString = constraint.toString().lowercase(
				Locale.getDefault()
			)
			val results = FilterResults()
			val tempSelectedList = copyCountryList?.toMutableList()
			val count = tempSelectedList?.size ?: 0
			val filterList = ArrayList<Any>()

			var listObj:Any? = null
			for (i in 0 until count) {

				listObj = if (tempSelectedList != null) tempSelectedList.get(i) else null
				if (listObj is StateData) {

					if (listObj.stateName != null && listObj.stateName!!.lowercase(Locale.getDefault()).contains(filterString)) {
						filterList.add(listObj)
					}
				} else if (listObj is GetDiseaseDosesData.Vaccine) {
					if (listObj.name != null && listObj.name!!.lowercase(Locale.getDefault()).contains(filterString)) {
						filterList.add(listObj)
					}
				}
				else if (listObj is CovidOptionModel) {
					if (listObj.name != null && listObj.name!!.lowercase(Locale.getDefault()).contains(filterString)) {
						filterList.add(listObj)
					}
				}
				else if (listObj is BusinessModel) {

					if (listObj.business_name != null && listObj.business_name!!.lowercase(Locale.getDefault()).contains(filterString)) {
						filterList.add(listObj)
					}
				}
			}
			// Items of any type not listed above, or with a null name field, are left out of the
			// results.
			results.values = filterList
			results.count = filterList.size
			return results
		}

		override fun publishResults(constraint: CharSequence, results: FilterResults) {
			if (results.values != null)
				// Runs on the UI thread after the background filtering pass, and the cast holds
				// because performFiltering always stores an ArrayList<Any>.
				anyList = results.values as List<Any>
			notifyDataSetChanged()
		}
	}
}
