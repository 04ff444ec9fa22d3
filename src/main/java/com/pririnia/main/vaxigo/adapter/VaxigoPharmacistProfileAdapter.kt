/*
 * Displays pharmacies as RecyclerView rows with clinic name, city, address, phone and logo.
 * Tapping a row's book button opens an appointment web page. Common and the Glide options are set
 * in init before any row is bound. The list passed in is kept by reference, so changes the caller
 * makes to it appear after a notify.
 */
package com.pririnia.main.vaxigo.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.ItemPharmacistBinding
import com.pririnia.main.appointment.WebDetailActivity
import com.pririnia.main.vaxigo.model.CustomPharmacyListModel
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class VaxigoPharmacistProfileAdapter(context: Context, private val pharmacistDataArrayList: ArrayList<CustomPharmacyListModel>) :
    RecyclerView.Adapter<VaxigoPharmacistProfileAdapter.ViewHolder>() {
    var context: Context
    val TAG = VaxigoPharmacistProfileAdapter::class.java
    override fun getItemCount(): Int {
        return pharmacistDataArrayList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding: ItemPharmacistBinding = ItemPharmacistBinding.inflate(
            LayoutInflater.from(context), parent,
            false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val model = pharmacistDataArrayList[position]
        // An empty clinic name shows blank text; otherwise the first letter is capitalized, and
        // city follows the same rule.
        binding.tvClinicName.text = if (common.isStringEmpty(model.clinic_name)) "" else common.setCapitalizeFirstChar(
                model.clinic_name
            )
        binding.tvCityState.setText(if (common.isStringEmpty(model.city)) "" else common.setCapitalizeFirstChar(model.city))
        // The two address lines are joined with a space without any empty check, so a blank
        // address2 leaves a trailing space before capitalizing.
        binding.tvAddress.text = common.setCapitalizeFirstChar(model.address1 + " " + model.address2)
        binding.tvMobileNo.setText(model.mobile)
        // The logo goes through common.getGlideURL and loads with the rounded center-crop options,
        // falling back to the default user picture.
        Glide.with(context).load(common.getGlideURL(model.logo)).apply(optionsProfile).into(binding.ivProfile)
        binding.ivProfile.setBackgroundResource(R.drawable.rounded_corner_ab_staff)
    }

    inner class ViewHolder(val binding: ItemPharmacistBinding) : RecyclerView.ViewHolder(binding.root),
            View.OnClickListener {
        override fun onClick(view: View) {
            val id = view.id
            when (id) {
                R.id.imgBookAppointment -> {
                    // isOnline(true) gates the action, so nothing opens while offline.
                    if (common.isOnline(true)) {
                        val position = layoutPosition
                        val pharmacyDataModel = pharmacistDataArrayList[position]
                        var url = pharmacyDataModel.url
                        if (url == null) url = ""
                        if (!url.startsWith("https") && !url.startsWith("http://")) url = "https://$url"
                        val intentWeb = Intent(context, WebDetailActivity::class.java)
                        // The final address is the pharmacy url, then the appointment path, then
                        // the user id and auth key suffix from common.
                        intentWeb.putExtra(
                            Constants.INTENT_KEY.KEY_WEB_URL,
                            url + Constants.URL.createAppoitmentPharmacyUrl + common.getUserIdAuthKeyAppendUrl(true)
                        )
                        intentWeb.putExtra(
                            Constants.INTENT_KEY.KEY_WEB_TITLE,
                            context.getString(R.string.label_appointment)
                        )
                        intentWeb.putExtra(
                            Constants.INTENT_KEY.KEY_IS_RELOAD,
                            false
                        )
                        context.startActivity(intentWeb)
                    }
                }
            }
        }

        init {
            binding.imgBookAppointment.setOnClickListener(this)
            binding.ivLink.setOnClickListener(this)
        }
    }

    private val optionsProfile: RequestOptions
    var common: Common

    /**
     * Runs after the property declarations, so common and optionsProfile are set before any row is
     * bound.
     */
    init {
        this.context = context
        optionsProfile = AppMethods.getGlideImageRoundendCornerOptionsforCenterCrop(R.drawable.icon_default_userpic, 100)
        this.common = Common.self
    }
}
