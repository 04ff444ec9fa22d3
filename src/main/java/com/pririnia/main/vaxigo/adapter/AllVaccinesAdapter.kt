/*
 * Shows an editable list of vaccine-report rows followed by one footer row that holds an add
 * button. The mode in layoutId decides which model type the rows hold, which fields and hints each
 * row shows, and how many rows the footer lets the user add. Rows are created by
 * onCreateViewHolder and filled by onBindViewHolder. In modes ONE and ZERO, each holder's
 * TextWatcher writes edits back into the same model objects held in vaccineList. Removing a row or
 * adding one through the footer changes vaccineList first, then notifies the whole range so that
 * letters, close buttons and the add button are rebound.
 */
package com.pririnia.main.vaxigo.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.ItemCompleteReportFormBinding
import com.pririnia.databinding.ItemVaccineReportFooterBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.vaxigo.ReportPatientAndVaccineDetailActivity
import com.pririnia.main.vaxigo.model.report.InBrotherOrSister
import com.pririnia.main.vaxigo.model.report.InPatient
import com.pririnia.main.vaxigo.model.report.Oldvaccine
import com.pririnia.main.vaxigo.model.report.Vaccine
import com.pririnia.main.vaxigo.model.report.VaccineReport
import com.pririnia.main.vaxigo.model.report.VaccineReport.LAYOUT_ID
import com.pririnia.utils.Common

class AllVaccinesAdapter(
    var context: Context,
    internal var layoutId: VaccineReport.LAYOUT_ID,
    private val rvVaccine: RecyclerView
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    val TAG = AllVaccinesAdapter::class.simpleName

    /**
     * Each mode expects one model type: Oldvaccine for ONE, Vaccine for ZERO, InPatient for TWO
     * and InBrotherOrSister for THREE; onBindViewHolder casts by mode, so an element of another
     * type throws ClassCastException when bound.
     */
    val vaccineList: ArrayList<Any>
    /**
     * Used only by onTextChanged to test whether typed text is empty.
     */
    private var common = Common.self

    init {
        this.vaccineList = ArrayList()
    }

    /**
     * Copies the given elements into the adapter's own list rather than keeping the caller's list;
     * null is treated as an empty list. No change notification is sent here.
     */
    fun setAllVaccineList(vaccineList: ArrayList<Any>?) {
        var vaccineList = vaccineList
        if (vaccineList == null) {
            vaccineList = ArrayList()
        }
        this.vaccineList.clear()
        this.vaccineList.addAll(vaccineList)
    }

    /**
     * In modes TWO and THREE the list is cleared first, so it never holds more than one row after
     * this call; in ONE and ZERO the item is appended.
     */
    fun addNewVaccineData(vaccineData: Any) {
        if (layoutId == LAYOUT_ID.TWO || layoutId == LAYOUT_ID.THREE) {
            vaccineList.clear()
        }
        vaccineList.add(vaccineData)
    }

    /**
     * Any view type other than TYPE_FOOTER gets a row holder, so only the footer type needs an
     * explicit check.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_FOOTER) {
            val itemAllVaccineBinding = ItemVaccineReportFooterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return FooterViewHolder(itemAllVaccineBinding)
        } else {
            val itemAllVaccineBinding = ItemCompleteReportFormBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return AllVaccineViewHolder(itemAllVaccineBinding)
        }
    }

    override fun onBindViewHolder(mViewHolder: RecyclerView.ViewHolder, position: Int) {
        if (mViewHolder is AllVaccineViewHolder) {
            val binding: ItemCompleteReportFormBinding = mViewHolder.binding
            // The same four EditTexts are reused in every mode; only the model fields copied into
            // them and the hints set in the holder change.
            when (layoutId) {
                LAYOUT_ID.ONE -> {
                    val vaccine = vaccineList[position] as Oldvaccine
                    binding.edtVaccineType.setText(
                        if (vaccine.vaccine != null) vaccine.vaccine as String else ""
                    )
                    binding.edtManufacturer.setText(
                        if (vaccine.manufacturer != null) vaccine.manufacturer as String else ""
                    )
                    binding.edtLotNumber.setText(
                        if (vaccine.lotNumber != null) vaccine.lotNumber as String else ""
                    )
                    binding.edtRoute.setText(
                        if (vaccine.routeSite != null) vaccine.routeSite as String else ""
                    )
                    binding.edtNoPreviousDose.setText(
                        if (vaccine.noPreviousDoses != null) vaccine.noPreviousDoses as String else ""
                    )
                    binding.edtDateGiven.setText(
                        if (vaccine.dateGiven != null) vaccine.dateGiven as String else ""
                    )
                    // Gives each row a letter from its position, for example position 1 shows
                    // "B.".
                    binding.tvNumbers.setText(getIntToAZ(position))
                    showAzView(binding.tvNumbers)
                }

                // Same as mode ONE except that Vaccine has no date field, so edtDateGiven is not
                // filled.
                LAYOUT_ID.ZERO -> {
                    val vaccine = vaccineList[position] as Vaccine
                    binding.edtVaccineType.setText(
                        if (vaccine.vaccine != null) vaccine.vaccine as String else ""
                    )
                    binding.edtManufacturer.setText(
                        if (vaccine.manufacturer != null) vaccine.manufacturer as String else ""
                    )
                    binding.edtLotNumber.setText(
                        if (vaccine.lotNumber != null) vaccine.lotNumber as String else ""
                    )
                    binding.edtRoute.setText(
                        if (vaccine.routeSite != null) vaccine.routeSite as String else ""
                    )
                    binding.edtNoPreviousDose.setText(
                        if (vaccine.noPreviousDoses != null) vaccine.noPreviousDoses as String else ""
                    )
                    binding.tvNumbers.setText(getIntToAZ(position))
                    showAzView(binding.tvNumbers)
                }

                // In this mode edtVaccineType holds the adverse event, edtManufacturer the onset
                // age, edtLotNumber the vaccine type and edtRoute the dose number; these match the
                // hints set for TWO and THREE in the holder's init.
                LAYOUT_ID.TWO -> {
                    val vaccine = vaccineList.get(position) as InPatient
                    binding.edtVaccineType.setText(
                        if (vaccine.adverseEvent != null) vaccine.adverseEvent as String else ""
                    )
                    binding.edtManufacturer.setText(
                        if (vaccine.onsetAge != null) vaccine.onsetAge as String else ""
                    )
                    binding.edtLotNumber.setText(
                        if (vaccine.typeVaccine != null) vaccine.typeVaccine as String else ""
                    )
                    binding.edtRoute.setText(
                        if (vaccine.doseNoInSeries != null) vaccine.doseNoInSeries as String else ""
                    )
                    // Only one row exists in this mode, so no letter label is shown.
                    hideAzView(binding.tvNumbers)
                }

                LAYOUT_ID.THREE -> {
                    val vaccine = vaccineList.get(position) as InBrotherOrSister
                    binding.edtVaccineType.setText(
                        if (vaccine.adverseEvent != null) vaccine.adverseEvent as String else ""
                    )
                    binding.edtManufacturer.setText(
                        if (vaccine.onsetAge != null) vaccine.onsetAge as String else ""
                    )
                    binding.edtLotNumber.setText(
                        if (vaccine.typeVaccine != null) vaccine.typeVaccine as String else ""
                    )
                    binding.edtRoute.setText(
                        if (vaccine.doseNoInSeries != null) vaccine.doseNoInSeries as String else ""
                    )
                    hideAzView(binding.tvNumbers)
                }
            }

            // The only remaining row cannot be removed
            showHideAzView(
                binding.imgClose,
                !(position <= 0 && itemCount <= 2)
            )
        } else if (mViewHolder is FooterViewHolder) {
            // The footer sits at position vaccineList.size, so comparing its position with a limit
            // compares the current row count.
            val binding: ItemVaccineReportFooterBinding = mViewHolder.binding
            binding.ivAllVaccineAdd.setOnClickListener(this)
            // Hide the add button once the maximum number of rows is reached
            when (layoutId) {
                LAYOUT_ID.ONE -> {
                    // With one row the footer is at position 1 and shows the add button; after one
                    // more add it is at position 2 and the button hides, so this mode reaches at
                    // most two rows.
                    if (position < 2) {
                        showAzView(binding.ivAllVaccineAdd)
                    } else {
                        hideAzView(binding.ivAllVaccineAdd)
                    }
                }

                LAYOUT_ID.ZERO -> {
                    // The same rule with a limit of four: the button hides once the footer reaches
                    // position 4, which means four rows.
                    if (position < 4) {
                        showAzView(binding.ivAllVaccineAdd)
                    } else {
                        hideAzView(binding.ivAllVaccineAdd)
                    }
                }

                LAYOUT_ID.TWO, LAYOUT_ID.THREE -> {
                    hideAzView(binding.ivAllVaccineAdd)
                }
            }
        }

        // Runs for every bound position, the footer included, so each rebind after an add or
        // remove scrolls the list toward the row being bound.
        if (context is ReportPatientAndVaccineDetailActivity && (this.layoutId == LAYOUT_ID.ONE || this.layoutId == LAYOUT_ID.ZERO)) {
            rvVaccine.smoothScrollToPosition(position)
        }
    }

    /**
     * The extra one is the footer, so the count is never zero, even with an empty list.
     */
    override fun getItemCount(): Int {
        return this.vaccineList.size + 1
    }

    /**
     * For example, with three rows the footer is at position 3.
     */
    private fun isPositionFooter(position: Int): Boolean {
        return position == vaccineList.size
    }

    override fun getItemViewType(position: Int): Int {
        if (isPositionFooter(position)) {
            return TYPE_FOOTER
        }
        return TYPE_ITEM
    }

    /**
     * Configures its views once, when the holder is created, from the layoutId current at that
     * time. It also acts as the click listener for the close button and as the TextWatcher for all
     * fields in a row.
     */
    inner class AllVaccineViewHolder(val binding: ItemCompleteReportFormBinding) :
        RecyclerView.ViewHolder(binding.getRoot()), View.OnClickListener, TextWatcher {
        init {
            // Mode ONE shows both the date and previous-dose fields. TWO and THREE hide both and
            // switch to adverse-event hints. The remaining mode, ZERO, shows previous doses but
            // hides the date.
            when (layoutId) {
                LAYOUT_ID.ONE -> {
                    showAzView(binding.edtDateGiven)
                    showAzView(binding.edtNoPreviousDose)
                    binding.edtNoPreviousDose.setBackgroundResource(R.drawable.style_edittext_with_custom_border)
                    binding.edtVaccineType.setHint(context.resources.getString(R.string.hint_vaccine_type))
                    binding.edtManufacturer.setHint(context.resources.getString(R.string.hint_manufacturer))
                    binding.edtLotNumber.setHint(context.resources.getString(R.string.hint_lot_number))
                    binding.edtRoute.setHint(context.resources.getString(R.string.hint_route_site))
                }

                LAYOUT_ID.TWO, LAYOUT_ID.THREE -> {
                    hideAzView(binding.edtDateGiven)
                    hideAzView(binding.edtNoPreviousDose)
                    binding.edtVaccineType.setHint(context.resources.getString(R.string.hint_adverse))
                    binding.edtManufacturer.setHint(context.resources.getString(R.string.hint_onset_age))
                    binding.edtLotNumber.setHint(context.resources.getString(R.string.hint_type_vaccine))
                    binding.edtRoute.setHint(context.resources.getString(R.string.hint_dose_no_in_series))
                }

                else -> {
                    hideAzView(binding.edtDateGiven)
                    showAzView(binding.edtNoPreviousDose)

                    binding.edtVaccineType.setHint(context.resources.getString(R.string.hint_vaccine_type))
                    binding.edtManufacturer.setHint(context.resources.getString(R.string.hint_manufacturer))
                    binding.edtLotNumber.setHint(context.resources.getString(R.string.hint_lot_number))
                    binding.edtRoute.setHint(context.resources.getString(R.string.hint_route_site))
                }
            }
            // Watchers are attached only in the modes whose rows are edited; in TWO and THREE,
            // text typed into a row is not written back to its model here.
            if (layoutId == LAYOUT_ID.ONE || layoutId == LAYOUT_ID.ZERO) {
                var textWatcher: TextWatcher = this
                binding.edtNoPreviousDose.addTextChangedListener(textWatcher)
                binding.edtVaccineType.addTextChangedListener(textWatcher)
                binding.edtManufacturer.addTextChangedListener(textWatcher)
                binding.edtLotNumber.addTextChangedListener(textWatcher)
                binding.edtRoute.addTextChangedListener(textWatcher)
                binding.edtDateGiven.addTextChangedListener(textWatcher)
            }
            binding.imgClose.setOnClickListener(this)
        }

        /**
         * Reads adapterPosition at click time instead of a captured position, because earlier
         * removals shift the rows that follow. The guard skips clicks while the holder has no
         * position, and any position that would point past the rows.
         */
        override fun onClick(view: View) {
            if (view.id == R.id.imgClose) {
                val position = this.adapterPosition
                if (position == RecyclerView.NO_POSITION || position >= vaccineList.size) {
                    return
                }
                vaccineList.removeAt(position)
                notifyItemRemoved(position)
                // Rebinds every row and the footer, so the letters move up and the close and add
                // buttons are re-evaluated. For example, removing B from A, B, C relabels C as B.
                notifyItemRangeChanged(0, vaccineList.size + 1)
            }
        }

        override fun beforeTextChanged(
            charSequence: CharSequence?,
            i: Int,
            i1: Int,
            i2: Int
        ) {
        }

        /**
         * When a watched field receives non-empty text and the activity reports its save button as
         * enabled, the button is turned off through setSaveEnabled(false). This casts context to
         * ReportPatientAndVaccineDetailActivity.
         */
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            if (!common.isStringEmpty(charSequence.toString())) {
                if ((context as ReportPatientAndVaccineDetailActivity).isSaveBtnEnabled) {
                    (context as ReportPatientAndVaccineDetailActivity).setSaveEnabled(false)
                }
            }
        }

        /**
         * Finds the field that changed by comparing the editable with each EditText's editable,
         * then writes the text into the matching property of the model at this holder's layout
         * position.
         */
        override fun afterTextChanged(editable: Editable?) {
            var ePosition = this.layoutPosition
            // Vaccine has no date branch, because that field is hidden in mode ZERO. The
            // Oldvaccine branch below also handles edtDateGiven.
            if (vaccineList[ePosition] is Vaccine) {
                var vaccine = vaccineList[ePosition] as Vaccine
                if (editable == binding.edtNoPreviousDose.getEditableText()) {
                    vaccine.noPreviousDoses = editable.toString()
                } else if (editable == binding.edtVaccineType.getEditableText()) {
                    vaccine.vaccine = editable.toString()
                } else if (editable == binding.edtManufacturer.getEditableText()) {
                    vaccine.manufacturer = editable.toString()
                } else if (editable == binding.edtLotNumber.getEditableText()) {
                    vaccine.lotNumber = editable.toString()
                } else if (editable == binding.edtRoute.getEditableText()) {
                    vaccine.routeSite = editable.toString()
                }
                // Stores the same object back in the list; the property was already changed on the
                // element itself.
                vaccineList[ePosition] = vaccine
            } else if (vaccineList[ePosition] is Oldvaccine) {
                var vaccine = vaccineList[ePosition] as Oldvaccine
                if (editable == binding.edtNoPreviousDose.getEditableText()) {
                    vaccine.noPreviousDoses = editable.toString()
                } else if (editable == binding.edtVaccineType.getEditableText()) {
                    vaccine.vaccine = editable.toString()
                } else if (editable == binding.edtManufacturer.getEditableText()) {
                    vaccine.manufacturer = editable.toString()
                } else if (editable == binding.edtLotNumber.getEditableText()) {
                    vaccine.lotNumber = editable.toString()
                } else if (editable == binding.edtRoute.getEditableText()) {
                    vaccine.routeSite = editable.toString()
                } else if (editable == binding.edtDateGiven.getEditableText()) {
                    vaccine.dateGiven = editable.toString()
                }
                vaccineList[ePosition] = vaccine
            }
        }
    }

    /**
     * The visibility set here applies only until the first bind, which sets it again from the
     * footer's position.
     */
    inner class FooterViewHolder(
        val binding: ItemVaccineReportFooterBinding
    ) : RecyclerView.ViewHolder(binding.getRoot()) {
        init {
            binding.ivAllVaccineAdd.visibility =
                if (layoutId == LAYOUT_ID.TWO || layoutId == LAYOUT_ID.THREE) View.GONE else View.VISIBLE
        }
    }

    /**
     * In modes ZERO and ONE, the footer's add button appends an empty model of the type for that
     * mode. The new row is inserted just before the footer at index size - 1, and then every row
     * and the footer are rebound so the add button can hide once the limit is reached.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivAllVaccineAdd -> {
                if (layoutId == LAYOUT_ID.ZERO) {
                    addNewVaccineData(Vaccine())
                } else if (layoutId == LAYOUT_ID.ONE) {
                    addNewVaccineData(Oldvaccine())
                }
                notifyItemInserted(vaccineList.size - 1)
                notifyItemRangeChanged(0, vaccineList.size + 1)
            }
        }
    }

    // Letter label shown in front of each row
    private fun getIntToAZ(position: Int): String {
        // Covers positions 0 to 5 as "A." to "F."; any higher position gets an empty label.
        when (position) {
            0 -> {
                return "A."
            }

            1 -> {
                return "B."
            }

            2 -> {
                return "C."
            }

            3 -> {
                return "D."
            }

            4 -> {
                return "E."
            }

            5 -> {
                return "F."
            }

            else -> return ""
        }
    }

    /**
     * View-type values returned by getItemViewType and checked in onCreateViewHolder to tell the
     * footer from the rows.
     */
    companion object {
        private const val TYPE_ITEM = 1
        private const val TYPE_FOOTER = 2
    }
}
