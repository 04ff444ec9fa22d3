/*
 * Copies the fasting-hours field into its lab test on each keystroke, trimmed.
 */
package com.pririnia.main.labrx.adapter

import android.text.Editable
import android.text.TextWatcher

import com.pririnia.main.labrx.LabTests

class ExpFastHoursWatcher(
    private val childHolder: LabRxTestExpLVAdapter.ChildHolder,
    private val adapter: LabRxTestExpLVAdapter,
    private val groupPosition: Int,
    private val childPosition: Int
) : TextWatcher {

    override fun afterTextChanged(text: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        // Prefers the test stored in the field's tag and only asks the adapter by group and child
        // position when there is none; with neither, nothing is stored.
        var test = childHolder.edtFast?.tag as LabTests?
        if (test == null) {
            test = (adapter.getChild(groupPosition, childPosition) as LabTests?)
        }

        test?.fastHours = (text.toString().trim())
    }

}
