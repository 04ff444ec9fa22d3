/*
 * Handles a picked collection date for one lab test: copies the date field into the test, then
 * opens a 24-hour time picker starting at the shared hour and minute refs.
 */
package com.pririnia.main.labrx.adapter

import android.app.TimePickerDialog
import android.content.Context

import com.pririnia.R
import com.pririnia.main.labrx.LabTests
import com.pririnia.utils.DatePickerCommon

import kotlin.jvm.internal.Ref

class CollectionDatePickerListener(private val adapter: LabRxTestExpLVAdapter, private val groupPosition: Int, private val childPosition: Int,private val childHolder: LabRxTestExpLVAdapter.ChildHolder, private val hour: Ref.IntRef, private val minute: Ref.IntRef): DatePickerCommon.SetDatePickerDialogListener{
    override fun setDate(date: String) {
        val test = adapter.getChild(groupPosition, childPosition) as LabTests?
        if (test != null){
            // Reads the field's text rather than the date argument, so the field must already show
            // the date.
            test.collectionDate = childHolder.edtCollectionDate?.text?.toString() ?: ""

        }

        // After the date, ask for the time and append it to the collection date
        val timePickerDialog = TimePickerDialog(
                adapter.activity as Context,
                TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                    childHolder.edtCollectionDate?.setText("${test?.collectionDate ?: ""} $hourOfDay:$minute")
                    if (test != null){
                        test.collectionDate = childHolder.edtCollectionDate?.text?.toString() ?: ""
                    }
                },
                hour.element,
                minute.element,
                true
        )
        timePickerDialog.setTitle(adapter.activity.getString(R.string.select_time))
        timePickerDialog.show()
    }

}
