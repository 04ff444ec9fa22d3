/*
 * Shows a list of mixed items, rendering each PatientImmunizationModel as four rows of bold label
 * followed by a value. The item's type field picks what those rows hold: patient details for 0 and
 * vaccine details for 1. Labels come from the context's string resources, and each row's HTML
 * string goes through Common.fromHtml. Each holder registers its click listener once, when it is
 * created, and then hands the item at its current position to the callback.
 */
package com.pririnia.main.vaxigo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pririnia.R
import com.pririnia.databinding.ItemPatientImmunizationBinding
import com.pririnia.main.vaxigo.model.PatientImmunizationModel
import com.pririnia.utils.Common
import com.pririnia.view.composeview.BottomSheetCommon

class PatientImmunizationAdapter( context: Context ,listModel: List<Any> , onItemClickAny: BottomSheetCommon.OnItemClickAny) : RecyclerView.Adapter<PatientImmunizationAdapter.ViewHolder>() {
    private val TAG = PatientImmunizationAdapter::class.simpleName

    private var mContext: Context?=null
    private var anyList: List<Any>? = null
    private var copyCountryList = ArrayList<Any>()
    private val common=Common.getSelf()

    var onItemClickAny: BottomSheetCommon.OnItemClickAny?=null

    init {
        this.onItemClickAny = onItemClickAny
        this.mContext = context
        this.anyList = listModel
        // ArrayList.addAll copies the elements into this list, so replacing or changing the passed
        // list later does not change this copy.
        copyCountryList.addAll(anyList!!)
    }

    /**
     * Every element is counted, including ones that are not PatientImmunizationModel.
     */
    override fun getItemCount(): Int =  if (anyList!=null) anyList!!.size else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(ItemPatientImmunizationBinding.inflate(LayoutInflater.from(parent.context),parent,false))

    override fun onBindViewHolder(mViewHolder: ViewHolder, position: Int) {
        val binding=mViewHolder.binding
        val item: Any?= anyList?.get(position)

        if (item!=null){
            // Other item classes, and types other than 0 or 1, set no text, so a recycled row
            // keeps whatever it showed before.
            if (item is PatientImmunizationModel) {
                if (item.type == 0) {
                    // A label "Name" with value V becomes "<b>Name : </b>V", so only the label is
                    // bold; a null context puts the text "null" in the label's place.
                    binding.tvRow1.text = common.fromHtml("<b>${mContext?.getString(R.string.lbl_name)} : </b>${item.name}")
                    binding.tvRow2.text = common.fromHtml("<b>${mContext?.getString(R.string.lbl_dob)} : </b>${item.dob}")
                    binding.tvRow3.text = common.fromHtml("<b>${mContext?.getString(R.string.lbl_gender)} : </b>${item.gender}")
                    binding.tvRow4.text = common.fromHtml("<b>${mContext?.getString(R.string.lbl_address)} : </b>${item.address}")
                }else if (item.type == 1) {
                    binding.tvRow1.text = common.fromHtml("<b>${mContext?.getString(R.string.lbl_immunization_name)} : </b>${item.immunization_name}")
                    binding.tvRow2.text = common.fromHtml("<b>${mContext?.getString(R.string.lbl_manufacturer_name)} : </b>${item.manufacturer_name}")
                    binding.tvRow3.text = common.fromHtml("<b>${mContext?.getString(R.string.lbl_administered_date)} : </b>${item.administered_date}")
                    binding.tvRow4.text = common.fromHtml("<b>${mContext?.getString(R.string.lbl_route_administered)} : </b>${item.route_administered}")
                }
            }
        }
    }

    inner class ViewHolder(val binding: ItemPatientImmunizationBinding) : RecyclerView.ViewHolder(binding.root) ,View.OnClickListener{
        init {
            // Set once per holder rather than on every bind, so a click looks up its item by
            // position at click time.
            binding.cardView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            if (view.id==R.id.cardView) {
                // The item may be any element of the list, not only a PatientImmunizationModel,
                // and the callback receives it untyped.
                onItemClickAny?.ItemClickAny(anyList?.get(position))
            }
        }
    }
}
