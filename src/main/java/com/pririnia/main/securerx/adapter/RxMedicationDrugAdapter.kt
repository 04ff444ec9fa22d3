/*
 * Shows drugs as checkable rows, each holding a nested DrugStrengthAdapter for its strengths.
 * Selection lives on the Drug and strength models in drugList, not in the views. Ticking a box
 * calls onItemClicked, which records the choice, adjusts the strengths and asks
 * PrescriptionDetailActivity to refresh that row. Binding then rebuilds the row, including its
 * strength adapter, from the updated models. unitsList is handed unchanged to every strength
 * adapter.
 */
package com.pririnia.main.securerx.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.ItemRxMedicationDrugBinding
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.securerx.PrescriptionDetailActivity
import com.pririnia.main.securerx.model.Drug
import com.pririnia.main.securerx.model.Units
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AzLog

open class RxMedicationDrugAdapter(
    private val context: Context,
    private val drugList: ArrayList<Drug>,
    unitsList: ArrayList<Units>
) :
    RecyclerView.Adapter<RxMedicationDrugAdapter.ViewHolder>() {
    private val TAG = RxMedicationDrugAdapter::class.simpleName
    private var unitsList: ArrayList<Units>

    init {

        this.unitsList = unitsList
    }

    override fun getItemCount(): Int {
        return drugList.size
    }

    inner class ViewHolder(val binding: ItemRxMedicationDrugBinding) :
        RecyclerView.ViewHolder(binding.root), CompoundButton.OnCheckedChangeListener,
        View.OnClickListener {

        init {
            //drug strength recyclerview settings
            val drugStrengthLayoutManager = LinearLayoutManager(context)
            binding.rvSubCategory.layoutManager = drugStrengthLayoutManager
            binding.rvSubCategory.isNestedScrollingEnabled = false
            // onBindViewHolder detaches this listener while it sets isChecked, so binding a
            // recycled box does not run onItemClicked.
            binding.cbDrugsTitle.setOnCheckedChangeListener(this)
            binding.ivCustomDrugInfo.setOnClickListener(this)
        }

        /**
         * Passes layoutPosition, so a box toggled after items have moved still updates the drug
         * now shown in that row.
         */
        override fun onCheckedChanged(compoundButton: CompoundButton, b: Boolean) {
            when (compoundButton.id) {
                R.id.cbDrugsTitle -> {
                    onItemClicked(layoutPosition, binding.cbDrugsTitle.isChecked)
                }
            }
        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.ivCustomDrugInfo -> {
                    hintCustomInfoAlert(
                        context,
                        context.getString(R.string.alert_rx_custom_drug_info)
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemRxMedicationDrugBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = drugList.get(position)

        binding.cbDrugsTitle.setOnCheckedChangeListener(null)
        binding.cbDrugsTitle.isChecked = item.isSelected
        binding.cbDrugsTitle.setOnCheckedChangeListener(holder)
        binding.cbDrugsTitle.text = item.name

        //call item clicked method only for the first time drug is selected.
        //we don't need to call every time as on selection also it is calling onItemClicked.
        if (!item.isInit) {
            item.isInit = true
            if (item.isSelected) {
                // notifyAdapter is false here, so the activity is not asked to refresh a row that
                // RecyclerView is still binding.
                onItemClicked(position, binding.cbDrugsTitle.isChecked, false)
            }
        }

        //adapter for strength to be fill in drugs custom list.
        val drugStrengthAdapter = DrugStrengthAdapter(
            context, item.drugStrengths!!, unitsList
        )
        drugStrengthAdapter.isCustomMedication = item.isCustomMedication
        drugStrengthAdapter.isParentSelected = item.isSelected
        drugStrengthAdapter.setParentAdapterPosition(position, this)
        binding.rvSubCategory.adapter = drugStrengthAdapter

        //custom medication info icon manage
        binding.ivCustomDrugInfo.showHideAzView(item.isCustomMedication && item.isSelected)
    }

    /**
     * Only non-custom drugs with strengths have their strengths changed. Example: ticking a drug
     * whose strengths are A(is_default 0), B(1) and C(1), with none selected, selects B and C
     * only. With no default, only the first strength is selected. Unticking clears every strength.
     */
    fun onItemClicked(position: Int, isChecked: Boolean, notifyAdapter: Boolean = true) {
        drugList.get(position).isSelected = isChecked
        AzLog.logD(TAG, "onItemClicked $position - $isChecked")

        var isAnyStrengthSelected = false
        if (!drugList.get(position).isCustomMedication) {

            //added drug strength mapped with parent
            if ((drugList[position].drugStrengths?.size ?: 0) > 0) {
                val strengthList = drugList.get(position).drugStrengths!!
                for (i in strengthList.indices) {
                    // Clearing each strength before it is checked keeps isAnyStrengthSelected
                    // false on untick, so the default selection below never runs then.
                    if (!isChecked) {
                        drugList.get(position).drugStrengths!!.get(i).isSelected = false
                    }
                    if (strengthList.get(i).isSelected) {
                        isAnyStrengthSelected = true
                    }
                }

                //no strength selected yet: select the default strengths, else the first one
                if (!isAnyStrengthSelected && isChecked) {
                    val strength = drugList.get(position).drugStrengths
                        ?.find { it.is_default == 1 }
                    if (strength != null && strength.is_default != 0) {
                        drugList.get(position).drugStrengths
                            ?.forEach { it.isSelected = it.is_default == 1 }
                    } else drugList.get(position).drugStrengths!!.get(0).isSelected = true
                }

            }
        }
        // When the context is not a PrescriptionDetailActivity, the models change but nothing asks
        // for a redraw.
        if (context is PrescriptionDetailActivity && notifyAdapter) {
            (context as PrescriptionDetailActivity).notifyDrugAdapter(position)
        }
    }

    /**
     * Shows infoMessage in a dialog built by AppDialogs.
     */
    private fun hintCustomInfoAlert(context: Context, infoMessage: String) {
        AppDialogs(context).showAlertDialog("", infoMessage, false)
    }
}
