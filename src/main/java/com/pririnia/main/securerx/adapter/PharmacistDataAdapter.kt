/*
 * Lists pharmacies from a list that may be null as cards and reports card taps to a
 * PharmacyItemClickListener. A null list gives zero rows, and binding and clicks index the list
 * only when it is non-null. Each bind fills the name, city and state, a comma-joined address and a
 * one-letter badge. It also sets whether the paid, verified and pharmacy-type markers are visible.
 */
package com.pririnia.main.securerx.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pririnia.R
import com.pririnia.databinding.ItemSearchPharmacistBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.interfaces.rx.PharmacyItemClickListener
import com.pririnia.main.securerx.model.PharmacyDataClass
import com.pririnia.utils.Common

class PharmacistDataAdapter : RecyclerView.Adapter<PharmacistDataAdapter.ViewHolder> {
    /**
     * getItemCount treats null as an empty list.
     */
    private val pharmacistDataArrayList: ArrayList<PharmacyDataClass>?
    var context: Context
    private var pharmacyItemClickListener: PharmacyItemClickListener? = null
    private val common = Common.self

    constructor(context: Context, pharmacistDataArrayList: ArrayList<PharmacyDataClass>?) {
        this.context = context
        this.pharmacistDataArrayList = pharmacistDataArrayList
    }

    override fun getItemCount(): Int {
        return pharmacistDataArrayList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemSearchPharmacistBinding = ItemSearchPharmacistBinding
            .inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(mViewHolder: ViewHolder, position: Int) {
        val pdc = if (pharmacistDataArrayList != null) pharmacistDataArrayList[position] else null
        val binding = mViewHolder.binding
        binding.tvName.text = if (common.isStringEmpty(pdc?.name)) ""
        else common.setCapitalizeFirstChar((pdc?.name ?: "").trim())
        // City gets its trailing space only when present, so a missing city leaves no gap before
        // state.
        val city = if (common.isStringEmpty(pdc?.city)) ""
        else common.setCapitalizeFirstChar(pdc?.city) + " "
        val state = if (common.isStringEmpty(pdc?.state)) "" else common.setCapitalizeFirstChar(pdc?.state)
        binding.tvCity.text = String.format("%s%s", city, state)
        binding.tvAddress.text = getFullAddress(pdc)
        // The badge is the first character of the trimmed name, uppercased; an empty name gives a
        // single space.
        binding.tvUserNameIdentifier.text = if (common.isStringEmpty(pdc?.name)) " "
        else pdc?.name?.trim()?.substring(0, 1)?.uppercase()
        // isPaid must equal "1" exactly, and a null item hides this icon; verifiedBy matches "1"
        // ignoring case.
        binding.ivPharmaIcon.visibility =
            if (pdc?.isPaid?.equals("1") ?: false) View.VISIBLE else View.GONE
        binding.ivVerifiedByPririnia.visibility =
            if (common.getStringValue(pdc?.verifiedBy).equals("1", ignoreCase = true)
            ) View.VISIBLE else View.GONE

        // Check for pharmacy type
        if (!common.isStringEmpty(pdc?.pharmacyType)) {
            showAzView(binding.tvPharmacyType)
            binding.tvPharmacyType.text = pdc?.pharmacyType
        } else hideAzView(binding.tvPharmacyType)
    }

    fun setPharmacyItemClickListener(pharmacyItemClickListener: PharmacyItemClickListener) {
        this.pharmacyItemClickListener = pharmacyItemClickListener
    }

    /**
     * Adds ", " only when the builder already has text; e.g. empty address1, address2 "Suite 4"
     * and zip "12345" give "Suite 4, 12345".
     */
    private fun getFullAddress(pharmacyDataClass: PharmacyDataClass?): String {
        val stringBuilder = StringBuilder("")
        if (!common.isStringEmpty(pharmacyDataClass?.address1)) stringBuilder.append(pharmacyDataClass?.address1)
        if (!common.isStringEmpty(pharmacyDataClass?.address2)) {
            stringBuilder.append(if (stringBuilder.toString().isEmpty()) "" else ", ")
            stringBuilder.append(pharmacyDataClass?.address2)
        }
        if (!common.isStringEmpty(pharmacyDataClass?.zip)) {
            stringBuilder.append(if (stringBuilder.toString().isEmpty()) "" else ", ")
            stringBuilder.append(pharmacyDataClass?.zip)
        }
        return stringBuilder.toString().trim().ifEmpty {
            ""
        }
    }

    inner class ViewHolder(val binding: ItemSearchPharmacistBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        /**
         * Sends the item at layoutPosition, or null when the list is null; with no listener the
         * tap is ignored.
         */
        override fun onClick(view: View) {
            when (view.id) {
                R.id.cardview -> {
                    pharmacyItemClickListener?.itemClick(
                        if (pharmacistDataArrayList != null) pharmacistDataArrayList[layoutPosition] else null
                    )
                }
            }
        }

        init {
            common.setCardViewClickEffect(context, binding.cardview, 2)
            binding.cardview.setOnClickListener(this)
        }
    }
}
