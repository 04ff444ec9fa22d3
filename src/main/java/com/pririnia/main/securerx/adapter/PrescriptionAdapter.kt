/*
 * Runs a RecyclerView of editable prescription rows followed by one footer card that adds another
 * row. prescriptionList holds the rows, and the last adapter position is always the footer. Row
 * binding fills the fields from the Prescription, letting its medication model override the notes,
 * refill and substitution values. It writes those overrides back into the Prescription. The row
 * listeners copy user edits into the Prescription at the holder's current position.
 * isNotifyValidation is raised by a footer click so that the next bind marks empty fields. Adding,
 * replacing or removing rows clears it and redraws the whole list with notifyDataSetChanged.
 */
package com.pririnia.main.securerx.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import com.pririnia.R
import com.pririnia.databinding.ItemPrescriptionBinding
import com.pririnia.databinding.ItemPrescriptionFooterBinding
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.securerx.PrescriptionDetailActivity
import com.pririnia.main.securerx.SecureMessagingSearchPage
import com.pririnia.main.securerx.model.MedicationModelClass
import com.pririnia.main.securerx.model.Prescription
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.CustomEditText
import com.pririnia.view.recyclerview.OnItemClickListener

@SuppressLint("NotifyDataSetChanged")
class PrescriptionAdapter(context: Activity, private val rvPrescription: RecyclerView?, private var isPrescInfo: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    View.OnClickListener{
    /**
     * View types returned by getItemViewType: 2 for the trailing footer and 1 for every
     * prescription row.
     */
    companion object {
        private const val TYPE_FOOTER = 2
        private const val TYPE_ITEM = 1
    }
    private var context: Activity? = context
    /**
     * Holds Any, but binding, the text watchers and the radio listener cast each row entry to
     * Prescription, so every entry added must be a Prescription.
     */
    val prescriptionList=ArrayList<Any>()
    private val common: Common = Common.self
    /**
     * Sent as an extra to PrescriptionDetailActivity when a row's detail area is clicked.
     */
    var businessId : Long = 0
    var isProviderSelected : Boolean = false
    /**
     * A value above 0 shows each row's past prescription link.
     */
    private var selectedPatientUserId : Long = 0
    private var selectedPrUserId : Long = 0
    /**
     * When true, the next bind blanks empty refills instead of showing "0" and marks empty message
     * and refill fields as selected.
     */
    private var isNotifyValidation : Boolean = false


    /**
     * The extra item is the footer, so 2 rows give 3 items with the footer at position 2, and an
     * empty list still shows the footer alone.
     */
    override fun getItemCount(): Int {
        return prescriptionList.size +1
    }

    /**
     * Does not notify the RecyclerView; the footer click calls notifyDataSetChanged right after
     * adding.
     */
    fun addNewPharmacyData(pharmacyData: Any){
        prescriptionList.add(pharmacyData)
        isNotifyValidation = false
    }

    /**
     * Returns the same id it was given; the stored value is later sent as the provider extra to
     * the detail screen.
     */
    fun setSelectedProviderId(selectedPrUserId: Long): Long {
        this.selectedPrUserId = selectedPrUserId
        return selectedPrUserId
    }

    fun setSelectedPatientUserId(selectedPatientUserId: Long): Long {
        this.selectedPatientUserId = selectedPatientUserId
        return selectedPatientUserId
    }

    fun getSelectedPatientUserId(): Long {
        return selectedPatientUserId
    }

    /**
     * Applied to each row's detail-info visibility on its next bind.
     */
    fun setIsPrescInfo(isPrescInfo: Boolean) {
        this.isPrescInfo = isPrescInfo
    }

    private var onItemClickListener: OnItemClickListener<PrescriptionViewHolder>? = null


    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<PrescriptionViewHolder>) {
        this.onItemClickListener = onItemClickListener
    }
    /**
     * The footer binding is chosen only for TYPE_FOOTER; any other view type inflates a
     * prescription row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_FOOTER) {
            //inflate your layout and pass it to view holder
            val binding = ItemPrescriptionFooterBinding.inflate(LayoutInflater.from(context), parent, false)
            return FooterViewHolder(binding)

        } else {
            val binding = ItemPrescriptionBinding.inflate(LayoutInflater.from(context), parent, false)
            return PrescriptionViewHolder(binding)
        }
    }

    /**
     * Its click listener is attached in onBindViewHolder, which routes the click to the adapter's
     * own onClick.
     */
    private inner class FooterViewHolder(val binding: ItemPrescriptionFooterBinding ) : RecyclerView.ViewHolder(binding.root) {
        init {
            common.setCardViewClickEffect(context,  binding.cvAddMorePrescription, 3)
            binding.cvAddMorePrescription.showAzView()
        }
    }

    /**
     * The setText calls here fire the holder's text watchers, which write the shown values back
     * into the same Prescription.
     */
    override fun onBindViewHolder(mViewHolder: RecyclerView.ViewHolder, position: Int) {
        if (mViewHolder is PrescriptionViewHolder) {
            val binding = mViewHolder.binding
            val prescription = prescriptionList[position] as Prescription
            binding.edtPrescriptionMessage.setText(common.handleEscapeCharacter(prescription.notes) ?: "" )
            binding.tvPrescriptionMessage.setText(common.handleEscapeCharacter(prescription.notes) ?: "")
            // An empty refill shows "0" normally but stays empty while validation is pending, so
            // the check below can mark it.
            binding.edtReffils.setText(if (common.isStringEmpty(prescription.refill)) if (!isNotifyValidation) "0"  else  "" else prescription.refill)

            if(prescription.medicationModelClass != null){
                // A non-empty compoundDescription wins over description, and the chosen text
                // replaces notes so the Prescription keeps it.
                if(!common.isStringEmpty(prescription.medicationModelClass?.description) || !common.isStringEmpty(prescription.medicationModelClass?.compoundDescription)) {
                    val formulary = common.handleEscapeCharacter( if(common.isStringEmpty(prescription.medicationModelClass?.compoundDescription)) prescription.medicationModelClass?.description else prescription.medicationModelClass?.compoundDescription)?:""
                    binding.edtPrescriptionMessage.setText(formulary)
                    binding.tvPrescriptionMessage.setText(formulary)
                    prescription.notes= formulary
                }
                // A refill on the medication model replaces the Prescription's refill; the refill
                // watcher keeps both in step after edits.
                if(!common.isStringEmpty(prescription.medicationModelClass?.refill)) {
                    binding.edtReffils.setText(if (common.isStringEmpty(prescription.medicationModelClass?.refill)  ) "0" else prescription.medicationModelClass?.refill)
                    prescription.refill = prescription.medicationModelClass?.refill ?: ""
                }
            }

            binding.rlPrescDetailInfo.visibility = if (isPrescInfo) View.VISIBLE else View.GONE
            // When validation is not pending, the selected state is cleared so a recycled view
            // does not carry an old mark.
            if(isNotifyValidation){
                binding.tvPrescriptionMessage.isSelected = common.isStringEmpty(binding.tvPrescriptionMessage.text?.toString() ?: "")
                binding.edtReffils.isSelected = common.isStringEmpty(binding.edtReffils.text.toString() )
            }else{
                binding.tvPrescriptionMessage.isSelected = false
                binding.edtReffils.isSelected = false
            }

            // Only ever enables the field: a non-empty message keeps whatever enabled state the
            // view already had.
            if(common.isStringEmpty(binding.edtPrescriptionMessage.text.toString())) {
                binding.edtPrescriptionMessage.isEnabled = true
            }
            binding.imgClose.showHideAzView(true)
            binding.rlPastPrescription.showHideAzView(getSelectedPatientUserId() > 0)
            // When allowSubstitution is set, it decides the choice: "1" (any case) checks the
            // second radio button, anything else the first. The group tag and is_substitution
            // mirror it as 1 or 0. Otherwise the stored is_substitution picks the button. Checking
            // a button also runs the group's change listener set in the holder.
            if(prescription.medicationModelClass != null && !common.isStringEmpty(prescription.medicationModelClass?.allowSubstitution)) {
                val rbPrescription = binding.rgDispenseWith.getChildAt(0) as RadioButton
                val rbPrescription1 = binding.rgDispenseWith.getChildAt(1) as RadioButton
                if (prescription.medicationModelClass?.allowSubstitution != null && prescription.medicationModelClass?.allowSubstitution.equals("1", true)) {
                    rbPrescription1.isChecked = true
                } else {
                    rbPrescription.isChecked = true
                }
                binding.rgDispenseWith.tag = if (prescription.medicationModelClass?.allowSubstitution.equals("1", true)) 1 else 0
                prescription.is_substitution = if (prescription.medicationModelClass?.allowSubstitution.equals("1", true)) 1 else 0
            }else{
                val rbPrescription = binding.rgDispenseWith.getChildAt(if(prescription.is_substitution == 1) 1 else 0) as RadioButton
                rbPrescription.isChecked = true
                binding.rgDispenseWith.tag = if (prescription.is_substitution == 1) 1 else 0
            }

        }else if (mViewHolder is FooterViewHolder) {
            val binding = mViewHolder.binding
            binding.cvAddMorePrescription.setOnClickListener(this)
            binding.cvAddMorePrescription.showAzView()
        }

        // Only for SecureMessagingSearchPage, each bind scrolls toward the bound position, footer
        // included.
        if(context is SecureMessagingSearchPage){
            rvPrescription?.smoothScrollToPosition(position)
        }
    }


    /**
     * The footer sits one past the last row, at the index equal to the list size.
     */
    private fun isPositionFooter(position: Int): Boolean {
        return position == prescriptionList.size
    }

    /**
     * Returns null for the footer position instead of indexing past the list.
     */
    fun getItem(position: Int): Any? {
        return  if (position<prescriptionList.size) prescriptionList[position] else null
    }

    override fun getItemViewType(position: Int): Int {
        return  if (isPositionFooter(position)) TYPE_FOOTER else TYPE_ITEM
    }


    /**
     * Listeners are attached once per holder, so each handler reads layoutPosition when it fires
     * to find the row it currently shows.
     */
    inner class PrescriptionViewHolder(val binding: ItemPrescriptionBinding ) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {
        init {
            binding.rgDispenseWith.tag = 0
            common.setCardViewClickEffect(context,  binding.cvPrescription, 0)
            binding.cvPrescription.setOnClickListener(this)
            binding.edtPrescriptionMessage.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Skips events when the holder has no position (-1) or the position is beyond
                    // the rows.
                    if(layoutPosition > -1 && prescriptionList.size > layoutPosition ) {
                        val prescription = prescriptionList[layoutPosition] as Prescription
                        prescription.notes = s.toString()
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })

            // Updates the medication model's refill too, so the override in onBindViewHolder shows
            // the edited value instead of an old one.
            binding.edtReffils.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if(layoutPosition > -1 && prescriptionList.size > layoutPosition ) {
                        val prescription = prescriptionList[layoutPosition] as Prescription
                        prescription.refill = s.toString()
                        prescription.medicationModelClass?.refill = s.toString()
                        binding.edtReffils.isSelected = common.isStringEmpty(s.toString())
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })

            binding.rgDispenseWith.showAzView()
            // Sets the initial visibility at creation; each bind sets it again from the current
            // isPrescInfo.
            binding.rlPrescDetailInfo.showHideAzView(isPrescInfo)
            binding.imgClose.setOnClickListener(this)
            binding.rlPrescDetailInfo.setOnClickListener(this)
            binding.rlPastPrescription.setOnClickListener(this)
            binding.rlAddMedication.setOnClickListener(this)
            // Maps the checked button's index to 0 or 1. A MedicationModelClass is created if
            // missing, so the choice is stored in allowSubstitution, which the next bind reads
            // first.
            binding.rgDispenseWith.setOnCheckedChangeListener { group, checkedId ->
                val radioButton: RadioButton? = itemView.findViewById(binding.rgDispenseWith.checkedRadioButtonId)
                val idx: Int = binding.rgDispenseWith.indexOfChild(radioButton)
                binding.rgDispenseWith.tag = if (idx == 0) 0 else 1
                if(layoutPosition > -1 && prescriptionList.size > layoutPosition ) {
                    val prescription = prescriptionList[layoutPosition] as Prescription
                    prescription.is_substitution = if (idx == 0) 0 else 1
                    if(prescription.medicationModelClass == null){
                        prescription.medicationModelClass = MedicationModelClass()
                    }
                    prescription.medicationModelClass?.allowSubstitution  = if(idx == 0) "0" else "1"

                }
            }
        }

        override fun onClick(view: View?) {
            // With several rows the clicked one is removed, for example 3 rows closed at position
            // 1 leave 2. The last remaining row is instead replaced by a blank Prescription, so at
            // least one row always stays.
            if (view?.id != null && view.id == R.id.imgClose) {
                if (prescriptionList.size > 1 && prescriptionList.size >= layoutPosition && layoutPosition > -1) {
                    prescriptionList.removeAt(layoutPosition)
                } else {
                    prescriptionList[0] = Prescription()
                }
                isNotifyValidation = false
                notifyDataSetChanged()
            }else if (view?.id != null && view.id == R.id.rlPrescDetailInfo) {
                // A non-Prescription entry gives a null model, and an empty or missing refill is
                // sent as "0".
                val model = if (prescriptionList[layoutPosition] is Prescription) prescriptionList[layoutPosition] else null
                val refill = ((model) as? Prescription)?.refill ?: "0"
                val intent = Intent(context, PrescriptionDetailActivity::class.java)
                intent.putExtra(Constants.INTENT_KEY.POSITION, layoutPosition)
                intent.putExtra(Constants.INTENT_KEY.KEY_BUSINESS_ID, businessId)
                intent.putExtra(Constants.INTENT_KEY.KEY_PROVIDER_USER_ID, selectedPrUserId)
                intent.putExtra(Constants.INTENT_KEY.KEY_REFILL, if (common.isStringEmpty(refill) ) "0" else  refill)
                context?.startActivityForResult(intent, Constants.REQUEST_CODE.REQUEST_PRESC_RECD)

            } else if ((view?.id != null &&
                        (view.id == R.id.rlPastPrescription || view.id == R.id.cvPrescription || view.id == R.id.rlAddMedication))) {
                // Other clicks go to the registered listener with this holder; nothing happens if
                // none is set.
                if (onItemClickListener != null) {
                    onItemClickListener!!.onItemClick(view, this)
                }
            }

        }
    }

    /**
     * The flag is raised before the check so a failed check redraws with empty fields marked. A
     * passing check adds a blank row and lowers the flag again.
     */
    override fun onClick(view: View?) {
        if (view?.id != null && view.id == R.id.cvAddMorePrescription) {
            isNotifyValidation = true
            if (checkEmptyPrescription()) {
                isNotifyValidation = false
                val prescription = Prescription()
                addNewPharmacyData(prescription)
            }
            notifyDataSetChanged()
        }

    }

    /**
     * Out-of-range positions are ignored, and rvPrescription must be non-null here. The on-screen
     * row's message field is enabled before the entry is replaced and the list is redrawn.
     */
    fun setPrescriptionData(prescription : Prescription,position: Int){
        if(prescriptionList.size > position) {
            val itemView = rvPrescription!!.layoutManager?.findViewByPosition(position)
            if (itemView != null) {
                itemView.findViewById<CustomEditText>(R.id.edtPrescriptionMessage)?.isEnabled = true
            }
            prescriptionList[position] = prescription
            isNotifyValidation = false
            notifyDataSetChanged()
        }
    }

    /**
     * Walks the adapter positions except the footer and reads text from the views, not from
     * prescriptionList. findViewByPosition gives null for rows not laid out, so those rows are
     * skipped. The message and field kept are those of the last failing row, for example empty
     * rows 0 and 2 focus row 2.
     */
    private fun checkEmptyPrescription(): Boolean {
        rvPrescription.apply {
            if (this != null && adapter != null) {
                var message: String? = null
                var editText: EditText? = null
                val childCount = adapter?.itemCount?.minus(1) ?: 0
                for (i in 0 until  childCount) {
                    val itemView = layoutManager?.findViewByPosition(i)
                    if(itemView != null) {
                        val prescriptionModel = Prescription()
                        val tvPrescription = itemView.findViewById<CustomEditText>(R.id.edtPrescriptionMessage)
                        val tvRefil = itemView.findViewById<CustomEditText>(R.id.edtReffils)
                        val tag = tvPrescription?.tag ?: ""
                        if(!common.isStringEmpty(tag.toString())) {
                            prescriptionModel.formualryData = tag.toString()
                        }
                        // Refill is checked only when the message is present, so a row reports at
                        // most one missing field.
                        if (common.isStringEmpty(tvPrescription?.text.toString())) {
                            message = this@PrescriptionAdapter.context!!.getString(R.string.enter_prescription)
                            editText = tvPrescription
                        } else if(common.isStringEmpty(tvRefil?.text.toString())) {
                            message = this@PrescriptionAdapter.context!!.getString(R.string.enter_refill)
                            editText = tvRefil
                        }
                    }
                }
                // One failing row is enough to show the toast, focus the field and return false.
                return if(message == null) {
                    true
                }else{
                    AppMethods.toastTablet(this@PrescriptionAdapter.context, message)
                    editText?.requestFocus()
                    false
                }
            }
        }
        // Reached when the RecyclerView or its adapter is null, and then counts as passing.
        return true
    }

}
