/*
 * Shows an editable list of dose times, one row per entry of the list passed in, and keeps that
 * same list in step with what the user types or picks. Each bound row labels itself "Dose N Time",
 * shows the stored value and attaches a TextWatcher that writes edits back to its position.
 * Tapping the field opens a 24-hour TimePickerDialog whose result is set into the field, and from
 * there it reaches the list through the watcher. getDoseTimeList returns only the entries that are
 * not empty.
 */
package com.pririnia.main.securerx.adapter

import android.app.TimePickerDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.ItemAddDoseTimeBinding
import com.pririnia.utils.Common
import com.pririnia.view.recyclerview.OnItemClickListener
import java.util.Calendar

class AddTimeAdapter(private val context: Context, doseTimeList: ArrayList<String>) : RecyclerView.Adapter<AddTimeAdapter.AddDoseTimeViewHolder>() {
    private var onItemClickListener: OnItemClickListener<AddDoseTimeViewHolder>? = null
    private var common: Common? = null
    private var doseTimeList: ArrayList<String>? = null

    init {
        common = Common.self
        this.doseTimeList = doseTimeList
    }

    override fun getItemCount(): Int {
        return if (doseTimeList != null) doseTimeList!!.size else 0
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<AddDoseTimeViewHolder>) {
        this.onItemClickListener = onItemClickListener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddDoseTimeViewHolder {
        val mViewDataBinding: ItemAddDoseTimeBinding = ItemAddDoseTimeBinding.inflate(LayoutInflater.from(context), parent, false)
        return AddDoseTimeViewHolder(mViewDataBinding)
    }

    override fun onBindViewHolder(mViewHolder: AddDoseTimeViewHolder, position: Int) {
        val binding = mViewHolder.binding
        // The label number is position + 1, so the first row reads as dose 1.
        binding.tvDoseTime.text = (context.getString(R.string.lbl_dose)?:"Dose").toString() + " " + (position + 1) + " " + (context.getString(R.string.lbl_time) ?: "Time")
        // A recycled holder still carries the watcher bound to its old position. Removing it
        // before setText stops the new text from being written into the old slot.
        mViewHolder.doseTimeWatcher?.let { binding.edtDoseTime.removeTextChangedListener(it) }
        binding.edtDoseTime.setText(common!!.getStringValue(doseTimeList?.get(position)))
        val doseTimeWatcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // Only non-empty text is stored, so clearing a field leaves its previous value in the
            // list.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                if (charSequence.length > 0) {
                    if (doseTimeList != null) doseTimeList!![position] = charSequence.toString()
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        }
        mViewHolder.doseTimeWatcher = doseTimeWatcher
        binding.edtDoseTime.addTextChangedListener(doseTimeWatcher)
        binding.edtDoseTime.setOnClickListener { view: View? ->
            val mTimePicker: TimePickerDialog
            val mcurrentTime: Calendar = Calendar.getInstance()
            var hours: Int = mcurrentTime.get(Calendar.HOUR_OF_DAY)
            var minute: Int = mcurrentTime.get(Calendar.MINUTE)
            // The picker starts at the field's time if one is set, and at the current time
            // otherwise. For example, "08:30" splits into hours 8 and minute 30.
            if (!common!!.isStringEmpty(binding.edtDoseTime.getText().toString())) {
                val tmpTime = binding.edtDoseTime.getText().toString().split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                hours = tmpTime[0].toInt()
                minute = tmpTime[1].toInt()
            }
            // Both parts are zero-padded, so 9 and 5 become "09:05", the form the parser above
            // reads back.
            mTimePicker = TimePickerDialog(context, { timePicker, selectedHour, selectedMinute -> binding.edtDoseTime.setText(String.format("%02d", selectedHour).toString() + ":" + String.format("%02d", selectedMinute)) }, hours, minute, true)
            mTimePicker.show()
        }
    }

    fun getItemData(position: Int): String? {
        // Returns null for a position at or past the end instead of throwing.
        return if (doseTimeList != null && position < doseTimeList!!.size) doseTimeList!![position] else null
    }

    fun getDoseTimeList(): ArrayList<String> {
        // Copies out the entries that are not empty strings, keeping their order. The adapter's
        // own list is left unchanged.
        val nonEmptyDoseTimes = ArrayList<String>()
        val doseTimes = doseTimeList
        for (i in doseTimes!!.indices) {
            if (!doseTimes[i].equals("", ignoreCase = true)) nonEmptyDoseTimes.add(doseTimes[i])
        }
        return nonEmptyDoseTimes
    }

    inner class AddDoseTimeViewHolder(val binding: ItemAddDoseTimeBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        var doseTimeWatcher: TextWatcher? = null

        /**
         * Forwards a tap on the row to the registered listener, if any, along with this holder.
         */
        override fun onClick(view: View) {
            if (onItemClickListener != null) onItemClickListener!!.onItemClick(view, this)
        }

        init {
            itemView.setOnClickListener(this)
        }
    }
}
