/*
 * Writes an option field's edited text into the matching entry of a lab test's field option list
 * after each change.
 */
package com.pririnia.main.labrx.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.pririnia.main.labrx.LabTests

class ExpOptionTextWatcher(private val childHolder: LabRxTestExpLVAdapter.ChildHolder,
                           private val adapter: LabRxTestExpLVAdapter,
                           private val groupPosition: Int,
                           private val childPosition: Int, private val etValue: EditText): TextWatcher {
    override fun afterTextChanged(text: Editable) {
        // The adapter child is used when the tagged test is missing or has no option list.
        var test = childHolder.llTestOption?.tag as LabTests?
        if (test?.listLabTestFieldOptions == null) {
            test = ((adapter.getChild(groupPosition, childPosition) as LabTests?))
        }

        // The option is found by equality with the EditText's tag; with no tag an empty string is
        // searched, and an untagged or unmatched field changes nothing.
        if (test != null && test.listLabTestFieldOptions != null &&
            test.listLabTestFieldOptions!!.contains(etValue.tag?:"")) {
            val tftoIndex = test.listLabTestFieldOptions?.indexOf(etValue.tag?:"")
            if ((tftoIndex ?: -1) > -1) {
                test.listLabTestFieldOptions?.get(tftoIndex ?: 0)?.optionText = (text.toString().trim())
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
