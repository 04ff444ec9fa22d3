/*
 * Shows a list of UserProfileDetails rows. Each holder inflates item_user_detaiil through data
 * binding, and each row's item is bound as binding variable 1. getItemCount reports 0 when the
 * list reference is null.
 */
package com.pririnia.main.usercommoninfo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.main.thread.UserProfileDetails

open class InsuranceDetailAdapter(context: Context, userProfileDetailsList: List<UserProfileDetails>) : RecyclerView.Adapter<InsuranceDetailAdapter.ViewHolder>() {
    private var userProfileDetailsList: List<UserProfileDetails>? = userProfileDetailsList
    private var context: Context? = context

    override fun getItemCount(): Int {
        return userProfileDetailsList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context)
                , R.layout.item_user_detaiil,
                parent,
                false
        )
        return ViewHolder(binding)
    }

    /**
     * Every bind also sets the title view's minimum width from dim_130. The pixel dimension is a
     * Float, and toInt truncates it, so 130.7 becomes 130.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // binding variable id 1 holds the item of the row layout
        holder.viewDataBinding.setVariable(1, userProfileDetailsList!![position])
        (holder.viewDataBinding.root.findViewById<View>(R.id.tvTitle) as TextView).minWidth = context!!.resources.getDimension(R.dimen.dim_130).toInt()
    }

    inner class ViewHolder(val viewDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewDataBinding.root) {

        /**
         * Flushes pending bindings once, when the holder is created, not after each setVariable
         * call in onBindViewHolder.
         */
        init {
            viewDataBinding.executePendingBindings()
        }
    }
}
