/*
 * Shows benefit providers as cards with a business name and logo, and opens a provider's
 * eligibility page in WebDetailActivity when its card or view link is tapped. The adapter holds
 * the caller's list by reference, so changes from setListData or from outside appear only after
 * the caller notifies the adapter. The ViewHolder handles clicks: it reads the row by
 * layoutPosition and checks connectivity and a non-empty business_url. It then builds the page URL
 * from that base and the suffix supplied by Common.
 */
package com.pririnia.main.home.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.ItemHomeMyBenefitsBinding
import com.pririnia.main.appointment.WebDetailActivity
import com.pririnia.main.home.model.MyBenefitsModel
import com.pririnia.main.interfaces.home.PatientHomeItemClickListener
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility

open class HomeMyBenefitsAdapter(context: Context, listModel: ArrayList<MyBenefitsModel>, user_id: Long?) : RecyclerView.Adapter<HomeMyBenefitsAdapter.ViewHolder>() {

    private val common = Common.self
    private var TAG: String? = HomeMyBenefitsAdapter::class.simpleName
    private var mContext: Context? = context
    private var listModel = listModel
    private var patientHomeItemClickListener: PatientHomeItemClickListener? = null
    private var showParentChildName = true
    private var user_id: Long = 0

    init {
        // A null user id is stored as 0.
        this.user_id = user_id ?: 0
    }


    override fun getItemCount(): Int {
        return listModel.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHomeMyBenefitsBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(mViewHolder: ViewHolder, position: Int) {
        val model = listModel[position]
        mViewHolder.binding.tvBName.text = common.getStringValue(model.business_name)

        // A null logo is passed as an empty string, and the image drawable is given both to the
        // Glide options and as a separate argument.
        SelectImageUtility.self.loadProfilePicFromUrl(mContext!!, model.business_logo ?: "", mViewHolder.binding.ivBPhoto, null, AppMethods.getGlideImageOptions(R.drawable.ic_baseline_image_24), R.drawable.ic_baseline_image_24, 0)
    }

    fun setPatientHomeItemClickListener(patientHomeItemClickListener: PatientHomeItemClickListener) {
        this.patientHomeItemClickListener = patientHomeItemClickListener
    }

    fun setUiParentChildName(showParentChildName: Boolean) {
        this.showParentChildName = showParentChildName
    }

    /**
     * Swaps the list reference without notifying the RecyclerView.
     */
    fun setListData(listModel: ArrayList<MyBenefitsModel>) {
        this.listModel = listModel
    }

    inner class ViewHolder internal constructor(val binding: ItemHomeMyBenefitsBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        override fun onClick(view: View) {
            try {
                when (view.id) {
                    R.id.cvMyBenefits, R.id.tvViewBenefits -> {
                        val pos = layoutPosition
                        val model = listModel[pos]
                        // Nothing happens when the device is offline or the row has no
                        // business_url.
                        if (common.isOnline(true) && (!common.isStringEmpty(model.business_url))) {
                            val titleText = mContext?.getString(R.string.lbl_my_covid_19_benefits)
                            // Example: a business_url of base yields
                            // base/eligibility-url/suffix/show, where suffix is whatever
                            // getUserIdAuthKeyAppendUrl(false) returns.
                            val url = "${model.business_url}/eligibility-url/${common.getUserIdAuthKeyAppendUrl(false)}/show"
                            val showIntent = Intent(mContext, WebDetailActivity::class.java)
                            showIntent.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, url)
                            showIntent.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, titleText)
                            mContext?.startActivity(showIntent)
                        }

                    }
                    else -> {
                    }
                }
            } catch (e: Exception) {
                // Any failure while reading the row or starting the activity is logged here and
                // does not crash the click.
                common.showExceptionLog(e)
            }
        }

        init {
            common.setCardViewClickEffect(mContext, binding.cvMyBenefits,3)
            binding.tvViewBenefits.setOnClickListener(this)
            binding.cvMyBenefits.setOnClickListener(this)
        }
    }

}
