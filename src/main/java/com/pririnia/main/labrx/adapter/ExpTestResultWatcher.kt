/*
 * Stores the trimmed result text typed for a lab test into its test method result on every change.
 */
package com.pririnia.main.labrx.adapter

import android.text.Editable
import android.text.TextWatcher

import com.pririnia.main.labrx.LabTests

class ExpTestResultWatcher(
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
        // The field's tag holds the test when set; otherwise the adapter's child at this group and
        // child position is used.
        var test = childHolder.edtResult?.tag as LabTests?
        if (test == null) {
            test = ((adapter.getChild(
                groupPosition,
                childPosition
            ) as LabTests?))
        }

        test?.testMethodResult = text.toString().trim()
    }

}
