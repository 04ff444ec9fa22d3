/*
 * Shows past medications as cards whose layout and click behaviour depend on the
 * OPEN_FROM_PRESCRIPTION mode given to the constructor. onBindViewHolder fills each card from its
 * MedicationModelClass and shades the card by the item's isSelected flag. Clicks go to the inner
 * ViewHolder. It either passes the item to the listener, or flips isSelected, redraws every row
 * and keeps pastPrescriptionSelectedDataList in step.
 */
package com.pririnia.main.securerx.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pririnia.R
import com.pririnia.databinding.ItemPastPrescriptionBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.interfaces.rx.PastPrescriptionItemClickListener
import com.pririnia.main.securerx.RxProcess
import com.pririnia.main.securerx.model.MedicationModelClass
import com.pririnia.utils.Common

open class PastPrescriptionDataAdapter :
    RecyclerView.Adapter<PastPrescriptionDataAdapter.ViewHolder> {
    private val medicationModelDataArrayList: ArrayList<MedicationModelClass>
    /**
     * Mode that decides extra-view visibility, whether ivSelect gets a click listener and which
     * click branch runs; null acts like any mode other than LAB_IMAGE_RX and MESSAGE_RX.
     */
    private var openFromPrescription: RxProcess.OPEN_FROM_PRESCRIPTION? = null
    private var mContext: Context? = null
    private var pastPrescriptionItemClickListener: PastPrescriptionItemClickListener? = null
    /**
     * Items selected through card clicks, kept in click order for callers to read; ivSelect clicks
     * never change it.
     */
    val pastPrescriptionSelectedDataList = ArrayList<MedicationModelClass>()
    private val common = Common.self

    constructor(
        context: Context, openFromPrescription: RxProcess.OPEN_FROM_PRESCRIPTION?,
        medicationModelDataArrayList: ArrayList<MedicationModelClass>
    ) {
        this.medicationModelDataArrayList = medicationModelDataArrayList
        this.mContext = context
        this.openFromPrescription = openFromPrescription
    }

    fun setPastPrescriptionItemClickListener(pastPrescriptionItemClickListener: PastPrescriptionItemClickListener) {
        this.pastPrescriptionItemClickListener = pastPrescriptionItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemPastPrescriptionBinding = ItemPastPrescriptionBinding
            .inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(mViewHolder: ViewHolder, position: Int) {
        val binding = mViewHolder.binding
        if (openFromPrescription === RxProcess.OPEN_FROM_PRESCRIPTION.LAB_IMAGE_RX) {
            hideAzView(binding.rlPastPreExtraView)
        } else {
            showAzView(binding.rlPastPreExtraView)
        }
        val mmc = medicationModelDataArrayList[position]
        // Type "1", which is also the fallback value passed here, prefers compoundDescription over
        // description and hides the substitution line; other types prefer description and show it.
        if (common.getStringValueWithDefaultValue(mmc.type, "1")
                .equals("1", ignoreCase = true)
        ) {
            binding.tvNote.text = common.handleEscapeCharacter(
                common.handleEscapeCharacter(
                    if (common.isStringEmpty(mmc.compoundDescription)) mmc.description
                    else mmc.compoundDescription
                ) ?: ""
            )
            hideAzView(binding.tvSubstitution)
        } else {
            binding.tvNote.text = common.handleEscapeCharacter(
                common.handleEscapeCharacter(
                    if (common.isStringEmpty(mmc.description)) mmc.compoundDescription
                    else mmc.description
                ) ?: ""
            )
            showAzView(binding.tvSubstitution)
        }
        // In LAB_IMAGE_RX mode a row with no description text becomes an "Add Medication"
        // placeholder whose select icon is INVISIBLE, so it keeps its space; every other row shows
        // the icon.
        if (openFromPrescription === RxProcess.OPEN_FROM_PRESCRIPTION.LAB_IMAGE_RX) {
            if (common.isStringEmpty(binding.tvNote.text?.toString() ?: "")) {
                binding.tvNote.text = "Add Medication"
                binding.ivSelect.visibility = View.INVISIBLE
            } else {
                showAzView(binding.ivSelect)
            }
        } else {
            showAzView(binding.ivSelect)
        }
        binding.tvRefill.text = common.getStringValueWithDefaultValue(mmc.refill, "0")
        // A null isSelected counts as unselected; selected cards get #F1F1F1 and others #FEFEFE.
        binding.ivSelect.isSelected = mmc.isSelected ?: false
        binding.cardView.setCardBackgroundColor(
            Color.parseColor(
                if (mmc.isSelected == true) "#F1F1F1"
                else "#FEFEFE"
            )
        )
        val substitution: String
        // Empty allowSubstitution shows nothing, "1" in any case means permitted, and any other
        // value means dispense as written; the literal strings are used only when mContext is
        // null.
        substitution = if (common.isStringEmpty(mmc.allowSubstitution)) ""
        else if (mmc.allowSubstitution.equals("1", ignoreCase = true))
            mContext?.getString(R.string.substitution_permitted) ?: "Substitution permitted"
        else mContext?.getString(R.string.dispense_as_written) ?: "Dispense as written"
        binding.tvSubstitution.text = substitution
        // isDisplayPrescribedBy is read at bind time, so changing it needs a notify call; even
        // when it is on, the row is hidden if the joined names count as empty.
        showHideAzView(binding.rlPrescribedBy, isDisplayPrescribedBy)
        if (isDisplayPrescribedBy) {
            val prescribedBy = (common.getStringValueWithDefaultValue(mmc.firstName, "")
                    + " "
                    + common.getStringValueWithDefaultValue(mmc.lastName, ""))
            if (!common.isStringEmpty(prescribedBy)) {
                showAzView(binding.rlPrescribedBy)
                binding.tvPrescribedBy.text = prescribedBy
            } else {
                hideAzView(binding.rlPrescribedBy)
            }
        } else {
            hideAzView(binding.rlPrescribedBy)
        }
    }

    override fun getItemCount(): Int {
        return medicationModelDataArrayList.size
    }

    var isDisplayPrescribedBy = false

    inner class ViewHolder(val binding: ItemPastPrescriptionBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        /**
         * For a card tap in LAB_IMAGE_RX mode with a listener, the item only goes to itemClick.
         * Otherwise, a set listener or MESSAGE_RX mode makes the tap toggle isSelected, redraw all
         * rows and add the item to the selected list or remove it. In LAB_IMAGE_RX mode with no
         * listener, the tap does nothing.
         */
        override fun onClick(view: View) {
            when (view.id) {
                R.id.cardView -> if (null != pastPrescriptionItemClickListener &&
                    openFromPrescription === RxProcess.OPEN_FROM_PRESCRIPTION.LAB_IMAGE_RX
                ) {
                    val mmc = medicationModelDataArrayList[layoutPosition]
                    pastPrescriptionItemClickListener?.itemClick(mmc, layoutPosition)
                } else if (null != pastPrescriptionItemClickListener ||
                    openFromPrescription === RxProcess.OPEN_FROM_PRESCRIPTION.MESSAGE_RX
                ) {
                    val mmc = medicationModelDataArrayList[layoutPosition]
                    mmc.isSelected = !(mmc.isSelected ?: false)
                    notifyDataSetChanged()
                    // contains and remove match by equals, so an item is never listed twice.
                    if (mmc.isSelected == true && !pastPrescriptionSelectedDataList.contains(mmc)) {
                        pastPrescriptionSelectedDataList.add(mmc)
                    } else if (pastPrescriptionSelectedDataList.contains(mmc)) {
                        pastPrescriptionSelectedDataList.remove(mmc)
                    }
                }
                // The icon only flips isSelected and redraws; it calls no listener.
                R.id.ivSelect -> if (null != pastPrescriptionItemClickListener &&
                    openFromPrescription === RxProcess.OPEN_FROM_PRESCRIPTION.LAB_IMAGE_RX
                ) {
                    val mmc = medicationModelDataArrayList[layoutPosition]
                    mmc.isSelected = !(mmc.isSelected ?: false)
                    notifyDataSetChanged()
                }
            }
        }

        /**
         * The mode is read once per holder, and only LAB_IMAGE_RX mode wires ivSelect to onClick.
         */
        init {
            showAzView(binding.rlPastPreExtraView)
            common.setCardViewClickEffect(mContext, binding.cardView, 3)
            binding.cardView.setOnClickListener(this)
            if (openFromPrescription === RxProcess.OPEN_FROM_PRESCRIPTION.LAB_IMAGE_RX) binding.ivSelect.setOnClickListener(
                this
            )
        }
    }
}
