/*
 * Adapts a list of PatientInfo for a list or dropdown view and adds a simple first-name filter.
 * filter stores its matches in filteredArrayList, and getCount and getItem read from that list
 * when it is set, otherwise from the full list. setData replaces the full list and drops any
 * filter. getView reuses rows through a ViewHolder kept in the view's tag, fills the name, detail
 * and type labels, and loads the profile picture with Glide. Each row's container is tagged with
 * its PatientInfo, so the holder's click handler can pass that item to onItemClick, which
 * subclasses override.
 */
package com.pririnia.main.patientform

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView

import com.pririnia.R
import com.pririnia.databinding.ItemApptFilterBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/*
Suggetion array Adapter
 */
open class SuggestionArrayAdapter(context: Context, resource: Int, objects: ArrayList<PatientInfo>) :
    ArrayAdapter<PatientInfo>(context, resource, objects) {
    /**
     * Starts as the constructor's list; setData may replace it with null, in which case getCount
     * returns 0.
     */
    private var patientInfoArrayList: List<PatientInfo>? = objects
    private val common = Common.self
    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // The matches of the last filter, shown instead of the whole list; null while no filter is set.
    private var filteredArrayList: MutableList<PatientInfo>? = null
    private val options: RequestOptions

    init {
        // Rounded-corner options with the no_image placeholder, built once and reused for every
        // row's Glide load.
        options = AppMethods.getGlideImageRoundendCornerOptions(R.drawable.no_image, 100)
    }

    fun filter(search: String) {
        // An empty search clears the matches, so the whole list shows again.
        if (Common.self.isStringEmpty(search)) {
            filteredArrayList = null
            notifyDataSetChanged()
            return
        }
        val matches = ArrayList<PatientInfo>()
        // The match is a case-sensitive substring test on first_name, and entries with a null
        // first_name never match; for example, the search "an" matches "Dana" but not "Andy".
        for (userInfo in patientInfoArrayList!!) {
            if (userInfo.first_name != null && userInfo.first_name!!.contains(
                    search
                )
            ) {
                matches.add(userInfo)
            }
        }
        filteredArrayList = matches
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        // A filter result wins even when it is empty, so a search with no matches gives a count of
        // 0 rather than the full list.
        return (filteredArrayList ?: patientInfoArrayList)?.size ?: 0
    }

    override fun getItem(position: Int): PatientInfo? {
        return (filteredArrayList ?: patientInfoArrayList)!![position]
    }

    fun setData(patientInfoArrayList: List<PatientInfo>?) {
        this.patientInfoArrayList = patientInfoArrayList
        // Old matches refer to the previous list, so they are dropped and the whole new list
        // shows.
        filteredArrayList = null
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: ViewHolder
        // A new row is inflated only when there is no recycled view; otherwise the holder stored
        // in the tag is reused.
        if (convertView == null) {
            val binding = ItemApptFilterBinding.inflate(inflater, parent, false)
            convertView = binding.root
            holder = ViewHolder(binding)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }

        val userInfo = getItem(position)
        // The extended label is used only for patient rows, and only while Constants.USER_TYPE is
        // not PATIENT.
        if (userInfo!!.userType == Constants.USER.PATIENT && (Constants.USER_TYPE != Constants.USER.PATIENT)) {
            // Joins the lbl_dob label and the display date (empty when the date is blank) to the
            // mobile with two spaces, then trims; a blank dob and a mobile of "555" give "555".
            val userInfoString = ((if (!common.isDateBlank(userInfo.dob)
                ) (context.getString(R.string.lbl_dob) + ":" + common.getDOBInDisplayFormat(userInfo.dob))
            else
                "") + "  " + common.getStringValueWithDefaultValue(
                userInfo.mobile,
                ""
            )).trim { it <= ' ' }
            // Falls back to the email when neither the date nor the mobile gave any text.
            holder.binding.txtUserEmail.text =
                if (common.isStringEmpty(userInfoString)) userInfo.email else userInfoString
            holder.binding.txtUserIdentity.text = userInfo.userType?.getConversionTitle(context)
            if (!common.isStringEmpty(userInfo.pririnia_handle)) {
                // With a handle, the name may wrap to two lines and reads "First Last (handle)",
                // or just the handle when the name check finds it empty.
                holder.binding.txtUserName.maxLines = 2
                holder.binding.txtUserName.text =
                    (if (common.isStringEmpty(userInfo.first_name + " " + userInfo.last_name)) userInfo.pririnia_handle
                    else (userInfo.first_name + " " + userInfo.last_name) + " (" + userInfo.pririnia_handle + ")")
            } else {
                holder.binding.txtUserName.text = userInfo.first_name + " " + userInfo.last_name
            }
        } else {
            // The second line shows the formatted date of birth, or the email when the date is
            // blank.
            holder.binding.txtUserEmail.text =
                if (common.isDateBlank(userInfo.dob)) userInfo.email else common.getDOBInDisplayFormat(userInfo.dob)
            holder.binding.txtUserName.text = userInfo.first_name + " " + userInfo.last_name
            holder.binding.txtUserIdentity.text = userInfo.userType?.getConversionTitle(context)
        }
        // Called on every bind, since a recycled row keeps whatever state the previous item left.
        holder.binding.imgUser.showAzView()
        if (!common.isStringEmpty(userInfo.profile_pic)) {
            Glide.with(context).load(common.getGlideURL(userInfo.profile_pic))
                .apply(options)
                .into(holder.binding.imgUser)
        } else {
            holder.binding.imgUser.scaleType = ImageView.ScaleType.CENTER_INSIDE
            holder.binding.imgUser.setImageResource(R.drawable.icon_default_userpic)
            // The background comes from the user type's image id, or 0 when userType is null.
            holder.binding.imgUser.setBackgroundResource(userInfo.userType?.getImageId(context) ?: 0)
        }
        // Binds the current item to the container so the click handler reads the item shown now,
        // not the one from when the row was created.
        holder.binding.rlContainer.tag = userInfo

        return convertView
    }

    /**
     * Does nothing by default; subclasses override it to react to a tapped row.
     */
    protected open fun onItemClick(patientInfo: PatientInfo) {}

    private inner class ViewHolder(val binding: ItemApptFilterBinding) : View.OnClickListener {
        init {
            // Runs once per inflated row: hides the checkbox and registers this holder as the
            // container's click listener.
            binding.cbChecked.hideAzView()
            binding.rlContainer.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            if (v.id == R.id.rlContainer) {
                // The type check skips clicks on a container that has no bound item.
                if (binding.rlContainer.tag is PatientInfo) {
                    onItemClick(binding.rlContainer.tag as PatientInfo)
                }
            }
        }
    }
}
