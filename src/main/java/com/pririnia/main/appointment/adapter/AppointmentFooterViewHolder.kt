/*
 * Footer row for an appointments list that shows a loading indicator and a load-more button, and
 * passes button taps to the load-more listener of the adapter that built it. The constructor sorts
 * the untyped owner into one of two adapter fields. onClick later reads the listener from
 * whichever field is set.
 */
package com.pririnia.main.appointment.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.ThreadOnlineLvFooterViewBinding
import com.pririnia.view.recyclerview.OnLoadMoreClickListener

class AppointmentFooterViewHolder(val binding: ThreadOnlineLvFooterViewBinding,mAny:Any,context: Context ) :
    RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    private var adapter: AppointmentsAdapter? = null
    private  var mOnlineAppointmentsAdapter: OnlineAppointmentsAdapter? = null
    init {
       // An owner of any other type leaves both fields null, so taps on the button do nothing.
       when(mAny){
           is AppointmentsAdapter->{
               adapter = mAny
           }
           is OnlineAppointmentsAdapter->{
               mOnlineAppointmentsAdapter = mAny
           }

       }

        binding.avIndicatorView.setIndicatorColor(-551129)
        binding.btnLoadMore.setOnClickListener(this)
    }


    override fun onClick(v: View) {
        if (v.id == R.id.btnLoadMore) {
            // Use the listener of whichever adapter owns this footer
            val mOnLoadMoreClickListener: OnLoadMoreClickListener<AppointmentFooterViewHolder>? = if(adapter!=null){
                adapter?.onLoadMoreClickListener
            }else if(mOnlineAppointmentsAdapter!=null){
                mOnlineAppointmentsAdapter?.onLoadMoreClickListener
            }else{
                null
            }

            // The listener is looked up on every tap, so a listener set on the adapter after this
            // holder was built is still used.
            if (mOnLoadMoreClickListener != null) {
                mOnLoadMoreClickListener.onLoadMoreClick(v, this)
            }
        }
    }
}
