/*
 * Shows stored push payload records in a RecyclerView, one row per record with its time, type and
 * push type. Each row has a button that opens the record's raw payload in an alert dialog. The
 * adapter holds the caller's mutable list directly, and setArrayList refills that same list in
 * place.
 */
package com.pririnia.xmpputils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.utils.AppDialogs

open class PushPayloadAdapter(private val context: Context, private val arrayList: MutableList<PushPayLoad>) :
    RecyclerView.Adapter<PushPayloadAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var tvUserName: TextView
        var tvTime: TextView
        var tvType: TextView
        var btnViewPayload: Button

        override fun onClick(v: View) {
            when (v.id) {
                R.id.btnViewPayload -> {
                    // layoutPosition is read at click time, so the dialog shows the record now in
                    // that row rather than the one first bound to it.
                    val pushPayLoad = arrayList[layoutPosition]
                    val appDialogs = AppDialogs(context)
                    appDialogs.showAlertDialog(
                        "Payload",
                        pushPayLoad?.payload ?: "",
                        true
                    )
                }
            }
        }

        init {
            tvUserName = itemView.findViewById(R.id.tvUserName)!!
            tvTime = itemView.findViewById(R.id.tvTime)!!
            tvType = itemView.findViewById(R.id.tvType)!!
            btnViewPayload = itemView.findViewById(R.id.btnViewPayload)!!
            btnViewPayload.setOnClickListener(this)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.row_payload,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pushPayLoad = arrayList[position]
        // Null fields appear as the text null. For example, a record with no time shows the time
        // label, a colon, and null.
        holder.tvTime.text = context.getString(R.string.lbl_time) + ": " + pushPayLoad.time
        holder.tvType.text = context.getString(R.string.lbl_type) + ": " + pushPayLoad.type
        holder.tvUserName.text = "PushType: " + pushPayLoad.pushType
    }

    /**
     * A null argument leaves the list empty and null entries are dropped. The whole list is
     * redrawn because no per-item change is reported.
     */
    fun setArrayList(arrayList: List<PushPayLoad?>?) {
        this.arrayList.clear()
        if (arrayList != null) {
            this.arrayList.addAll(arrayList.filterNotNull())
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = arrayList.size

}
