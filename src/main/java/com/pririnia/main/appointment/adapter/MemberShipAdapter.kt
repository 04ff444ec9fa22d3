/*
 * Shows a list of memberships in which each row has a business or provider name, a program title,
 * a reformatted sign-up date, patient details, a monthly price and a logo loaded through Glide.
 * The adapter holds its own mutable list of rows, which the constructor fills and setData replaces
 * in full. Tapping a row's view-program text opens WebDetailActivity with that row's view URL and
 * a membership title.
 */
package com.pririnia.main.appointment.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pririnia.R
import com.pririnia.databinding.ItemMembershipListBinding
import com.pririnia.main.appointment.WebDetailActivity
import com.pririnia.main.appointment.model.MembershipModel
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class MemberShipAdapter(
    private val context: Context, membershipList: List<MembershipModel>?
) : RecyclerView.Adapter<MemberShipAdapter.ViewHolder>() {
    /**
     * Rows are copied into this list, so later changes to the caller's list do not change what is
     * shown until setData is called; a null list at construction leaves it empty.
     */
    private val membershipList: MutableList<MembershipModel> = ArrayList()
    private val common = Common.self
    lateinit var options: RequestOptions

    init {
        if (membershipList != null) {
            this.membershipList.addAll(membershipList)
        }

        // Built once in init and reused for every logo load in onBindViewHolder.
        options = AppMethods.getGlideImageRoundendCornerOptionsCenterCrop(
            R.drawable.ic_baseline_image_24, 12
        )
    }

    override fun getItemCount(): Int {
        return membershipList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemMembershipListBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model: MembershipModel = membershipList[position]
        holder.binding.tvBusinessTitle.text =
            if (Constants.USER_TYPE==Constants.USER.PATIENT) model.business_name else model.provider_name
        holder.binding.tvProgramName.text = model.membership_title
        // A null created_at is passed as an empty string, and whatever changeDateFormat returns
        // goes straight to the view.
        val date = common.changeDateFormat(
            model.created_at ?: "",
            Constants.DATE_FORMAT.DAY_DATE_YMD,
            Constants.DATE_FORMAT.DATE_DMY
        )
        holder.binding.tvSignupDate.text = date
        holder.binding.tvPatientMembers.text =
            context.getString(R.string.lbl_patient) + " (" + model.included_user_title + ")"
        holder.binding.tvPatientName.text = model.patient_name
        // A price of 25 gives the text $25/Monthly; strings are built by concatenation here, hence
        // the SetTextI18n suppression.
        holder.binding.tvAmount.text ="$"+model.price+"/Monthly"
        Glide.with(context).load(common.getGlideURL(model.business_logo ?: ""))
            .apply(options)
            .into(holder.binding.ivBusinessLogo)
    }

    internal fun setData(membershipList: List<MembershipModel>?) {
        // A null list is ignored and the current rows stay; otherwise the rows are swapped and the
        // whole list is redrawn.
        if (membershipList != null) {
            this.membershipList.clear()
            this.membershipList.addAll(membershipList)
            notifyDataSetChanged()
        }
    }

    inner class ViewHolder(val binding: ItemMembershipListBinding) : RecyclerView.ViewHolder(binding.root) ,
        View.OnClickListener {

        init {
            binding.tvViewProgram.setOnClickListener(this)

        }
        override fun onClick(view: View) {
            when(view.id){
                R.id.tvViewProgram->{
                    // layoutPosition selects the tapped row's model, and its view value is passed
                    // to the activity as the URL without checks.
                    val item: MembershipModel = membershipList[layoutPosition]
                    val url = item.view
                    val intent = Intent(context, WebDetailActivity::class.java)
                    intent.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, url)
                    intent.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, context.getString(R.string.membership))
                    context.startActivity(intent)
                }
            }
        }
    }
}
