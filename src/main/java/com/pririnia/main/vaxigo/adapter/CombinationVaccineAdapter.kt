/*
 * Shows each vaccine combination as a row with its name and a spinner of its doses, and keeps the
 * dose models' isSelected flags in step with the spinner. Binding picks the starting dose and
 * stores its index in the holder's autoSelection, so the listener can tell a selection made by
 * binding from one made by the user. Every selection calls the open onDoseSelected hook and moves
 * the isSelected flag to the chosen dose. A user pick of a dose whose detailVaccineName is filled
 * raises an override alert, and its Cancel button resets the spinner to the first dose.
 */
package com.pririnia.main.vaxigo.adapter

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

import androidx.recyclerview.widget.RecyclerView

import com.pririnia.R
import com.pririnia.databinding.ItemCombinationVaccineBinding
import com.pririnia.main.vaxigo.model.CombinationVaccineModel
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.Common

/**
 *** CombinationVaccineAdapter.kt ***
 *
 */
open class CombinationVaccineAdapter(private val combineDiseaseList: List<CombinationVaccineModel.CombineDisease>?, private val context: Context) : RecyclerView.Adapter<CombinationVaccineAdapter.ViewHolder>() {

    val TAG: String? = CombinationVaccineAdapter::class.simpleName

    override fun getItemCount(): Int {
        // A null list yields zero rows.
        return combineDiseaseList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCombinationVaccineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(mViewHolder: ViewHolder, position: Int) {
        mViewHolder.apply {
            val combinedDiseaseData = combineDiseaseList?.get(position)
            binding.apply {
                tvVaccineName.text = combinedDiseaseData?.name
                // Set Adapter
                val adapter = ArrayAdapter(context, R.layout.item_spinner_view, combinedDiseaseData?.doses!!)
                spnVaccines.adapter = adapter
                // The first dose flagged isSelected wins, and with none flagged index 0 is used;
                // for example, flags [false, true, true] select index 1.
                val selectedIndex = (0 until adapter.count).firstOrNull { adapter.getItem(it)?.isSelected == true } ?: 0
                // Stored before setSelection, so when the listener fires for this index it treats
                // the selection as coming from binding and skips the override alert.
                autoSelection = selectedIndex
                spnVaccines.setSelection(selectedIndex)
            }
        }
    }

    open inner class ViewHolder(val binding: ItemCombinationVaccineBinding) : RecyclerView.ViewHolder(binding.root), AdapterView.OnItemSelectedListener {
        /**
         * -1 means no selection made by binding is pending.
         */
        var autoSelection = -1

        init {
            binding.spnVaccines.onItemSelectedListener = this

        }

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // The marker is used only once and reset to -1, so any later pick, even of the same
            // index, counts as a user selection.
            val fromBind = position == autoSelection
            autoSelection = -1
            // The row is found by layoutPosition, and a missing combination or dose reports 0.
            val combinationId = combineDiseaseList?.get(layoutPosition)?.combinationId ?: 0
            val sortOrder = combineDiseaseList?.get(layoutPosition)?.doses?.get(position)?.sortOrder ?: 0
            onDoseSelected(combinationId, sortOrder)

            // Clears every dose's flag so only the chosen one stays selected, which is what the
            // next bind reads back.
            for (i in 0 until (combineDiseaseList?.get(layoutPosition)?.doses?.size ?: 0)) combineDiseaseList?.get(layoutPosition)?.doses?.get(i)?.isSelected = false

            combineDiseaseList?.get(layoutPosition)?.doses?.get(position)?.isSelected = true

            //**** Show Overwrite dialog when select already taken vaccine
            if (!fromBind && !Common.self.isStringEmpty(combineDiseaseList?.get(layoutPosition)?.doses?.get(position)?.detailVaccineName)) {
                val message = context.getString(R.string.overide_dose)
                // The spinner is passed in so Cancel can roll it back.
                showOverrideVaccineDialog(message, binding.spnVaccines)
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    /**
     * Open hook for subclasses; it does nothing here.
     */
    open fun onDoseSelected(combinationID: Int, doseSortOrder: Int) {
    }

    //--------------------------------------------
    // Override Vaccine Alert Dialog
    //--------------------------------------------
    private fun showOverrideVaccineDialog(message: String, spinner: Spinner) {
        AppDialogs(context).apply {
            setOnDialogPositiveButtonClickListener(context.resources.getString(R.string.yes), object : AppDialogs.OnDialogPositiveButtonClickListener {
                override fun onPositiveButtonClick(dialog: DialogInterface, id: Int) {
                    // Yes keeps the chosen dose, because its flag was already set before the
                    // dialog opened.
                    dialog.dismiss()
                }
            })
            setOnDialogNegativeButtonClickListener(context.resources.getString(R.string.cancel), object : AppDialogs.OnDialogNegativeButtonClickListener {
                override fun onNegativeButtonClick(dialog: DialogInterface, id: Int) {
                    // When the current index is not 0, the spinner reports a new selection and
                    // onItemSelected runs again as a user pick, since autoSelection is -1. That
                    // moves the isSelected flag to the first dose.
                    spinner.setSelection(0)
                    dialog.dismiss()
                }
            })
            showAlertDialog(context.getString(R.string.alert_vaccine_detail), message, false)
        }
    }
}
