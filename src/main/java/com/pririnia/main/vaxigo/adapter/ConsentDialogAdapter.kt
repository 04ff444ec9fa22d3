/*
 * Lists states in a RecyclerView, and each row shows the state name and a badge saying whether
 * consent has been obtained for that state. A state counts as obtained when its stateId, turned
 * into a string, appears in arrayListStateObtainIds. Taps on the row card or on the badge go to
 * the open onItemClicked hook with the row position.
 */
package com.pririnia.main.vaxigo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView

import com.pririnia.R
import com.pririnia.databinding.ItemVaxigoPatientProfileBinding
import com.pririnia.extensions.showAzView
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData

/**
 *** ConsentDialogAdapter.kt ***
 *
 */
open class ConsentDialogAdapter(var context: Context, private val arrayListState: List<StateData>?, patientData: PatientDiseaseDetailData.Patient?, private val arrayListStateObtainIds: List<String>?) : RecyclerView.Adapter<ConsentDialogAdapter.ViewHolder>() {

    val TAG: String? = ConsentDialogAdapter::class.simpleName

    /**
     * A null state list gives no rows.
     */
    override fun getItemCount(): Int = arrayListState?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemVaxigoPatientProfileBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = arrayListState?.get(position)
        holder.apply {
            binding?.apply {
                // Ids are compared as text, so the obtained ids must use the same string form as
                // stateId.toString(). A null id list falls to the not-obtained branch.
                if (arrayListStateObtainIds?.contains(data?.stateId.toString()) == true) { //***** If contain that means consent is obtained already
                    // Both branches set text, color and background, so a recycled row never keeps
                    // the style of the state it showed before.
                    tvRegistryStatus.text = context.resources.getString(R.string.vaxigo_consent_obtain)
                    tvRegistryStatus.setTextColor(ActivityCompat.getColor(context, R.color.vaxigo_txt_gray))
                    tvRegistryStatus.background = ActivityCompat.getDrawable(context, R.drawable.rounded_corner_vaxigo_gray)
                } else {
                    tvRegistryStatus.text = context.resources.getString(R.string.vaxigo_consent_not_obtain)
                    tvRegistryStatus.setTextColor(ActivityCompat.getColor(context, R.color.white))
                    tvRegistryStatus.background = ActivityCompat.getDrawable(context, R.drawable.rounded_corner_vaxigo_blue_solid)
                }

                // Set DATA
                txtPatientName.text = data?.stateName
            }
        }
    }

    inner class ViewHolder(val binding: ItemVaxigoPatientProfileBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            // Runs once for each holder, not on each bind.
            binding.tvRegistryStatus.showAzView()

            // Set Click Event
            binding.cardABItemContainer.setOnClickListener(this)
            // The card and the badge share one listener, so a tap on either reports the same row.
            binding.tvRegistryStatus.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.cardABItemContainer, R.id.tvRegistryStatus -> {
                    // The position passed is the row's index into arrayListState as laid out at
                    // the time of the tap.
                    onItemClicked(layoutPosition)
                }
            }
        }
    }

    /**
     * Open hook; subclasses decide what a row tap does.
     */
    open fun onItemClicked(pos: Int) {
    }
}
