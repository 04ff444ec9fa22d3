/*
 * Shows a fixed list of audiences a credential can be shared with, and reports taps back to the
 * hosting context. The list is built once in init, and each row is inflated from
 * ItemVaxigoShareToBinding. ViewHolder.bind looks up the audience for its position and takes the
 * title from SHARE_WITH.getTitle, using the credential type passed to the constructor. It then
 * picks a text color and sends card clicks to the listener cast from that same context.
 */
package com.pririnia.main.vaxigo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pririnia.R
import com.pririnia.databinding.ItemVaxigoShareToBinding
import com.pririnia.main.interfaces.click.OnShareClickListener
import com.pririnia.utils.Constants

import java.util.ArrayList

class VaxigoShareToAdapter(context: Context, shareCovidCredentialType: Int) : RecyclerView.Adapter<VaxigoShareToAdapter.ViewHolder>() {

    val TAG = VaxigoShareToAdapter::class.java
    var context: Context = context
    /**
     * This is read only inside bind, so a new value reaches rows only when they are rebound.
     */
    var shareCovidCredentialType: Int = shareCovidCredentialType
    private var arrayListShareTo = ArrayList<Constants.SHARE_WITH>()
    // The hosting context is expected to implement OnShareClickListener
    private val onShareClickListener: OnShareClickListener = (context as OnShareClickListener)

    /**
     * Four audiences are always listed, in this order. FAMILY_FRIENDS is added only when
     * Constants.USER_TYPE is the very same object as Constants.USER.PATIENT, so getItemCount
     * returns 5 for that user type and 4 otherwise.
     */
    init {
        arrayListShareTo.add(Constants.SHARE_WITH.SCHOOLS_UNIVERSITIES)
        arrayListShareTo.add(Constants.SHARE_WITH.EMPLOYERS)
        arrayListShareTo.add(Constants.SHARE_WITH.PHARMACISTS)
        arrayListShareTo.add(Constants.SHARE_WITH.HEALTHCARE_PROFESSIONALS)
        if (Constants.USER_TYPE === Constants.USER.PATIENT) {
            arrayListShareTo.add(Constants.SHARE_WITH.FAMILY_FRIENDS)
        }
    }

    override fun getItemCount(): Int {
        return arrayListShareTo.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemVaxigoShareToBinding.inflate(
            LayoutInflater.from(context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Each listed audience gets its own text color. Any other SHARE_WITH value falls back to the
     * gray used for schools and universities.
     */
    private fun getTitleColor(shareWith: Constants.SHARE_WITH): Int {
        when (shareWith) {
            Constants.SHARE_WITH.EMPLOYERS -> return ContextCompat.getColor(context, R.color.share_txt_dark_gray)
            Constants.SHARE_WITH.FAMILY_FRIENDS -> return ContextCompat.getColor(context, R.color.share_txt_green)
            Constants.SHARE_WITH.PHARMACISTS -> return ContextCompat.getColor(context, R.color.share_txt_blue)
            Constants.SHARE_WITH.HEALTHCARE_PROFESSIONALS -> return ContextCompat.getColor(context, R.color.share_txt_orange)
            Constants.SHARE_WITH.SCHOOLS_UNIVERSITIES -> return ContextCompat.getColor(context, R.color.share_txt_gray)
            else -> return ContextCompat.getColor(context, R.color.share_txt_gray)
        }
    }

    fun getItem(position: Int): Constants.SHARE_WITH {
        return arrayListShareTo[position]
    }


    inner class ViewHolder(val binding: ItemVaxigoShareToBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val shareTo = getItem(position)
            binding.txtTitle.text = shareTo.getTitle(context, shareCovidCredentialType)
            // The listener gets the enum's ordinal, which follows declaration order in SHARE_WITH,
            // not the row position. The position used here is the one captured when the row was
            // bound.
            binding.cardShareToItemContainer.setOnClickListener { view ->
                onShareClickListener.onItemClicked(arrayListShareTo[position].ordinal)
            }
            binding.txtTitle.setTextColor(getTitleColor(shareTo))
        }
    }
}
