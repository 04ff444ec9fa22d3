/*
 * Shows a list of health record menu rows, each with a title and an icon found by its drawable
 * name, and passes row taps to one listener set through setOnItemClickListener. Rows are read from
 * the list given to the constructor or to setListData. Neither setter calls a notify method, so
 * the caller must refresh the adapter after swapping data.
 */
package com.pririnia.main.covid.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pririnia.R
import com.pririnia.databinding.ItemHealthRecordsMenuBinding
import com.pririnia.main.covid.model.HealthRecordsModel
import com.pririnia.utils.Common
import com.pririnia.view.recyclerview.OnItemClickListener

import java.util.ArrayList

class HealthRecordsAdapter(
    context: Context,
    private var listModel: ArrayList<HealthRecordsModel>
) :
    RecyclerView.Adapter<HealthRecordsAdapter.ViewHolder>() {
    private val common = Common.self
    private var TAG = HealthRecordsAdapter::class.simpleName
    private var mContext: Context? = context
    private var onItemClickListener: OnItemClickListener<ViewHolder>? = null


    override fun getItemCount(): Int {
        return listModel.size
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<ViewHolder>) {
        this.onItemClickListener = onItemClickListener
    }

    inner class ViewHolder(val binding: ItemHealthRecordsMenuBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.clRowMain.setOnClickListener(this)
        }

        /**
         * The listener receives the holder itself, so it can read the tapped position from it.
         * Exceptions are logged instead of thrown.
         */
        override fun onClick(view: View) {
            try {
                when (view.id) {
                    R.id.clRowMain -> {
                        onItemClickListener?.onItemClick(view, this@ViewHolder)
                    }
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemHealthRecordsMenuBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(binding)
    }


    /**
     * The icon is found by name. For example, an image of "vaccine.png" becomes "vaccine" and is
     * looked up as "drawable/vaccine". getIdentifier returns 0 when nothing matches, and takeIf
     * turns that 0 into null, so the default credentials icon is used. A null image becomes the
     * text "drawable/null" in the template.
     */
    override fun onBindViewHolder(mViewHolder: ViewHolder, position: Int) {
        try {
            val model = listModel[position]
            mViewHolder.binding.tvServiceName.text = common.getStringValue(model.title)
            val imageName = model.image?.replace(".png", "")
            mViewHolder.binding.ivMenu.setImageResource(
                mContext?.resources?.getIdentifier(
                    "drawable/$imageName",
                    null,
                    mContext?.packageName
                )?.takeIf { it != 0 } ?: R.drawable.ic_h11_covid_credentials
            )
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * This does the same name lookup as onBindViewHolder but has no fallback, so it returns 0 when
     * no drawable matches.
     */
    fun getImageId(context: Context, imageName: String): Int {
        return context.resources.getIdentifier(
            "drawable/$imageName",
            null,
            context.packageName
        )
    }

    /**
     * Only the list reference is replaced, and no notify is made here.
     */
    fun setListData(listModel: ArrayList<HealthRecordsModel>) {
        this.listModel = listModel
    }
}
