/*
 * Base adapter for a list of appointment statuses; subclasses supply the view holders. Stable ids
 * are turned on at construction, so getItemId must give each item the same id every time.
 */
package com.pririnia.main.appointment.adapter

import androidx.recyclerview.widget.RecyclerView
import com.pririnia.main.appointment.model.AppointmentStatusModel

abstract class AppointmentStatusAdapter<VH : RecyclerView.ViewHolder> :
    RecyclerView.Adapter<VH>() {


    private val TAG: String? = AppointmentStatusAdapter::class.simpleName
    private var arrayListStatus: List<AppointmentStatusModel?>? = null

    init {
        this.setHasStableIds(true)


    }

    fun setAppointmentStatusList(arrayList: List<AppointmentStatusModel?>?) {
        // A null list is ignored, and the previous list is kept.
        if (null != arrayList) this.arrayListStatus = arrayList
    }

    fun getItem(position:Int):AppointmentStatusModel?{
        return arrayListStatus?.get(position)
    }

    // Stable id is the status id, falling back to the position
    override fun getItemId(position: Int): Long {
        // Example: a status with status_id 7 gets id 7, while a null status at position 3 gets id
        // 3.
        val itemId = getItem(position)?.appointmentBusinessStatusModel?.status_id?:position
        return itemId.toLong()
    }


    override fun getItemCount(): Int {
        return if (arrayListStatus != null) arrayListStatus!!.size else 0
    }


}
