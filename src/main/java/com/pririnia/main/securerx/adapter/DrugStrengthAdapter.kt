/*
 * Shows the strength options of one medication in a RecyclerView, in one of two modes chosen by
 * isCustomMedication. In the fixed mode each row is a selectable strength, with edit fields only
 * where strength or per strength is missing. In the custom mode each row is an editable name,
 * strength and unit entry, shown only while the parent row is selected, and rows can be added and
 * removed. Edits are written straight back into drugStrengthList by listeners set up once per
 * ViewHolder. A row click also reports to the parent RxMedicationDrugAdapter given through
 * setParentAdapterPosition.
 */
package com.pririnia.main.securerx.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.ItemRxVolumeBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.securerx.model.DrugStrength
import com.pririnia.main.securerx.model.Units
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common

/**
 * The constructor arguments are stored by reference in the init block at the end, so adding,
 * removing and editing rows changes the caller's own drugStrengthList.
 */
class DrugStrengthAdapter(
    context: Context,
    drugStrengthList: ArrayList<DrugStrength>, unitsList: ArrayList<Units>
) :
    RecyclerView.Adapter<DrugStrengthAdapter.ViewHolder>() {
    private val context: Context
    /**
     * The empty list here is replaced in the init block; the items of this list are the only store
     * for user edits.
     */
    var drugStrengthList: ArrayList<DrugStrength> = ArrayList()
    /**
     * Shared by both unit spinners of every row, so a spinner index and a unitsList index are the
     * same.
     */
    var unitsList: ArrayList<Units>
    /**
     * Read on every bind, so changing this or isParentSelected shows only on rows bound
     * afterwards.
     */
    var isCustomMedication = false
    var isParentSelected = false
    private var common: Common = Common.self
    /**
     * Passed back to parentAdapter on a row click; it stays 0 until setParentAdapterPosition is
     * called.
     */
    internal var parentPosition: Int = 0
    /**
     * While this is null, a row click still changes the selection but nothing is reported to the
     * parent.
     */
    internal var parentAdapter: RxMedicationDrugAdapter? = null
    override fun getItemCount(): Int {
        return drugStrengthList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRxVolumeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }


    /**
     * Fills one row from drugStrengthList[position]. In custom mode, when the parent is not
     * selected, only the view visibility is set and the fields keep whatever they held before.
     */
    override fun onBindViewHolder(mViewHolder: ViewHolder, position: Int) {
        mViewHolder.let { holder ->
            holder.binding.run {
                val drugStrengthItem = drugStrengthList[position]
                if (isCustomMedication) {
                    rlCustomStrenthView.showHideAzView(isParentSelected)
                    llStrenthView.hideAzView()
                    // Add and remove icons: with one row only add is shown; with several, every
                    // row shows remove and only the last row shows add.
                    if (isParentSelected) {
                        icAdd.isEnabled = true
                        if (drugStrengthList.size == 1) {
                            icAdd.setImageResource(R.drawable.add_icon)
                            icAdd.showAzView()
                            icRemove.hideAzView()
                        } else {
                            icRemove.showAzView()
                            if (drugStrengthList.size - 1 == position) {
                                icAdd.setImageResource(R.drawable.add_icon)
                                icAdd.showAzView()
                            } else {
                                // INVISIBLE rather than hidden keeps the icon's space, and
                                // disabling it stops clicks on the non-last rows.
                                icAdd.setImageResource(R.drawable.close_btn)
                                icAdd.visibility = View.INVISIBLE
                                icAdd.isEnabled = false
                            }
                        }
                        // A blank row is cleared explicitly, because a recycled view would
                        // otherwise keep the text and spinner choices of an earlier row.
                        if (common.isStringEmpty(
                                drugStrengthItem.medicationName
                            ) && common.isStringEmpty(
                                drugStrengthItem.customStrength
                            ) && common.isStringEmpty(drugStrengthItem.customPerStrength)
                        ) {
                            edtCustomStrength.setText("")
                            edtCustomPerStrength.setText("")
                            edtMedicalName.setText("")
                            spCustomUnit.setSelection(0)
                            spCustomPerUnit.setSelection(0)
                        } else {
                            edtMedicalName.setText(drugStrengthItem.medicationName)
                            edtCustomStrength.setText(drugStrengthItem.customStrength)
                            edtCustomPerStrength.setText(drugStrengthItem.customPerStrength)
                            // The spinner position is found with indexOf on a probe Units that has
                            // only its id set, so the match depends on how Units defines equality.
                            if (!common.isStringEmpty(drugStrengthItem.unitId)) {
                                val units = Units()
                                units.id = drugStrengthItem.unitId
                                spCustomUnit.setSelection(
                                    unitsList.indexOf(units)
                                )
                            }
                            if (!common.isStringEmpty(drugStrengthItem.perStrengthUnitId)) {
                                val units = Units()
                                units.id = drugStrengthItem.perStrengthUnitId
                                spCustomPerUnit.setSelection(
                                    unitsList.indexOf(units)
                                )
                            }
                        }
                    }
                } else {
                    // Fixed mode: the read-only strength row is shown and the custom entry block
                    // is hidden.
                    llStrenthView.showAzView()
                    rlCustomStrenthView.hideAzView()
                    // True when the item has no usable strength ("0" or empty); the radio text is
                    // then blank and the user types the strength in edStrength.
                    val imgIsShow = drugStrengthItem.strength == "0" || common.isStringEmpty(
                        drugStrengthItem.strength
                    )
                    // The per-strength part is appended only for a non-empty, non-zero per strength
                    val perImgIsShow =
                        !common.isStringEmpty(
                            drugStrengthItem.perStrength
                        ) && !drugStrengthItem.perStrength.equals("0", ignoreCase = true)
                    // Example: strength "500", unit "mg", perStrength "5", perStrengthUnit "ml"
                    // gives "500mg / 5ml"; perStrength "0" gives "500mg / " and the value is
                    // entered in edPerStrength; an empty perStrength gives "500mg".
                    rbStrength.text = ((if (imgIsShow) "" else ((drugStrengthItem.strength
                        + drugStrengthItem.unit
                            ) + (if (perImgIsShow) " / " + drugStrengthItem.perStrength + drugStrengthItem.perStrengthUnit else if (drugStrengthItem.perStrength
                                .equals("0", ignoreCase = true)
                        ) " / "
                        else "")))
                    )
                    // Both edit fields show the same customStrength and customPerStrength that the
                    // custom-mode fields also write.
                    edStrength.setText(drugStrengthItem.customStrength)
                    edPerStrength.setText(drugStrengthItem.customPerStrength)

                    edStrength.showHideAzView(imgIsShow)
                    // The per-strength field appears only when per strength is exactly "0", not
                    // when it is empty.
                    edPerStrength.showHideAzView(drugStrengthItem.perStrength.equals("0", true))
                    // The unit label next to a typed strength is shown only if the item has a unit
                    // to show.
                    tvVolume.showHideAzView(
                        imgIsShow && !common.isStringEmpty(
                            drugStrengthItem.unit
                        )
                    )
                    // For per strength "0" this label reads only the unit (for example "ml"),
                    // because its " / " prefix is left out in that case.
                    tvPerVolume.showHideAzView(
                        (drugStrengthItem.perStrength.equals("0", true) || (imgIsShow && !drugStrengthItem.perStrengthUnitId.isNullOrEmpty()))
                    )

                    // Inputs are editable only on the row whose item is selected; the radio button
                    // mirrors the same flag.
                    edStrength.isEnabled = drugStrengthItem.isSelected
                    edPerStrength.isEnabled = drugStrengthItem.isSelected
                    tvVolume.isEnabled = drugStrengthItem.isSelected
                    tvPerVolume.isEnabled = drugStrengthItem.isSelected
                    rbStrength.isChecked = drugStrengthItem.isSelected


                    tvVolume.text = common.getStringValue(drugStrengthItem.unit)
                    // Example: perStrength "5", perStrengthUnit "ml" gives " / 5ml"; perStrength
                    // "0" gives "ml"; null parts become empty strings.
                    tvPerVolume.text =
                        (if (!drugStrengthItem.perStrength.equals("0", true)) " / " + (drugStrengthItem.perStrength ?: "") else "") + (drugStrengthItem.perStrengthUnit
                            ?: "")
                }
            }
        }
    }

    /**
     * Every listener is attached once here and finds its item through layoutPosition at event
     * time, so the same listeners serve each item the holder is later bound to.
     */
    inner class ViewHolder(val binding: ItemRxVolumeBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            // Each holder gets its own ArrayAdapter over the shared unitsList, with one adapter
            // per spinner.
            val strengthUnitAdapter =
                ArrayAdapter(context, R.layout.item_spinner_view, unitsList)

            binding.spCustomUnit.adapter = strengthUnitAdapter

            val strengthPerUnitAdapter =
                ArrayAdapter(context, R.layout.item_spinner_view, unitsList)

            binding.spCustomPerUnit.adapter = strengthPerUnitAdapter

            // Typing in the fixed-mode strength field writes customStrength of the row's current
            // item.
            binding.edStrength.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence , start: Int, before: Int, count: Int) {
                    drugStrengthList[layoutPosition].customStrength =
                        s.toString()
                }

                override fun beforeTextChanged(
                    charSequence: CharSequence, i: Int, i1: Int, i2: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable) {}
            })

            binding.edPerStrength.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    drugStrengthList[layoutPosition].customPerStrength =
                        s.toString()
                }

                override fun beforeTextChanged(
                    charSequence: CharSequence, i: Int, i1: Int, i2: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable) {}
            })

            // The custom-mode strength and per-strength fields write the same fields as edStrength
            // and edPerStrength above.
            binding.edtCustomStrength.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    drugStrengthList[layoutPosition].customStrength = s.toString()
                }

                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun afterTextChanged(editable: Editable) {}
            })

            binding.edtCustomPerStrength.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    drugStrengthList[layoutPosition].customPerStrength = s.toString()
                }

                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                override fun afterTextChanged(editable: Editable) {}
            })

            // Only the custom-mode block has a medication name field; its text becomes
            // medicationName.
            binding.edtMedicalName.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    drugStrengthList[layoutPosition].medicationName = s.toString()
                }

                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

                override fun afterTextChanged(editable: Editable) {}
            })

            // Choosing a unit copies both its id and its display unit into the item, and the bind
            // code reads back the id to restore the choice.
            binding.spCustomUnit.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                    // Get select item
                    drugStrengthList[layoutPosition].unitId = unitsList[i].id
                    drugStrengthList[layoutPosition].unit = unitsList[i].unit
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {}
            }

            // Same as above for the per-strength unit, written to perStrengthUnitId and
            // perStrengthUnit.
            binding.spCustomPerUnit.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                    // Get select item
                    drugStrengthList[layoutPosition].perStrengthUnitId = unitsList[i].id
                    drugStrengthList[layoutPosition].perStrengthUnit = unitsList[i].unit
                }

                override fun onNothingSelected(adapterView: AdapterView<*>) {}
            }
            binding.run {
                // Starts both spinners on the first unit before any row is bound.
                spCustomUnit.setSelection(0)
                spCustomPerUnit.setSelection(0)

                llStrenthView.setOnClickListener(this@ViewHolder)
                icAdd.setOnClickListener(this@ViewHolder)
                icRemove.setOnClickListener(this@ViewHolder)
            }
        }

        /**
         * Handles the row body and the two custom-mode icons.
         */
        override fun onClick(view: View) {
            when (view.id) {
                // Selecting a row is single choice: every item is unchecked, then this one is
                // checked and the whole list is redrawn. Rows whose is_edit_allowed is not 1
                // ignore the click.
                R.id.llStrenthView -> {
                    if (drugStrengthList[layoutPosition].is_edit_allowed == 1) {
                        unCheckedAllItem()
                        drugStrengthList[layoutPosition].isSelected = true
                        notifyDataSetChanged()
                        parentAdapter?.onItemClicked(parentPosition, true)
                    }
                }
                // Add is checked only from the last row, and it validates what is currently shown
                // in that row's fields rather than the stored item.
                R.id.icAdd -> {
                    val pos = layoutPosition
                    if (drugStrengthList.size == 1 || pos == drugStrengthList.size - 1) {
                        // Name is checked before strength, so a row missing both gets only the
                        // name message; per strength is not required.
                        if (common.isStringEmpty(binding.edtMedicalName.text.toString())) {
                            AppMethods.toastTablet(
                                context,
                                context.resources.getString(R.string.enter_rx_custom_drug)
                            )
                        } else if (common.isStringEmpty(binding.edtCustomStrength.text.toString())) {
                            AppMethods.toastTablet(
                                context,
                                context.resources.getString(R.string.enter_rx_custom_drug_strength)
                            )
                        } else {
                            // The new row is a blank DrugStrength, so its bind clears all fields
                            // and spinners.
                            drugStrengthList.add(DrugStrength())
                            notifyDataSetChanged()
                        }
                    }
                }
                R.id.icRemove -> {
                    val pos = layoutPosition
                    // The bounds check skips the click when layoutPosition is not a valid index,
                    // for example -1 while the holder is not laid out.
                    if (pos in drugStrengthList.indices) {
                        drugStrengthList.removeAt(pos)
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Clears isSelected on every item, so that the click handler can then mark exactly one.
     */
    private fun unCheckedAllItem() {
        for (medicationData in drugStrengthList) {
            medicationData.isSelected = false
        }
    }

    /**
     * Must be called before row clicks can reach the parent; it stores the row index that
     * onItemClicked receives.
     */
    fun setParentAdapterPosition(parentPosition: Int, parentAdapter: RxMedicationDrugAdapter) {
        this.parentPosition = parentPosition
        this.parentAdapter = parentAdapter
    }

    /**
     * Runs after the property initialisers, so it replaces the empty default list with the
     * caller's list.
     */
    init {
        this.context = context
        this.drugStrengthList = drugStrengthList
        this.unitsList = unitsList
    }
}
