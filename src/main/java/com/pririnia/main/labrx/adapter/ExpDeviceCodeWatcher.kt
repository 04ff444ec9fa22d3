/*
 * Keeps a lab test's device code in step with its edit text, and enforces a maximum length that
 * each test can define.
 */
package com.pririnia.main.labrx.adapter

import android.text.Editable
import android.text.TextWatcher

import com.pririnia.main.labrx.LabTests

class ExpDeviceCodeWatcher(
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
        // The test is taken from the field's tag first, and the adapter's child at this position
        // is used as a fallback.
        var test = childHolder.edtDeviceCode?.tag as LabTests?
        if (test == null) {
            test = ((adapter.getChild(
                groupPosition,
                childPosition
            ) as LabTests?))
        }
        // Maximum device code length; 1600 when the test defines none
        val deviceCodeLen = adapter.common.getNumberFloat(test?.device_code_length?:"0").run {
           if (this > 0f){
                adapter.common.getNumberFloat(test?.device_code_length?:"0").toInt()
            }else{
                8*100*2
           }
        }
        // The 1600 fallback fails this check, so only a positive defined length is enforced; e.g.
        // a length of 12 and 13 typed characters refreshes the list and leaves deviceCode
        // unchanged.
        if (deviceCodeLen < 100 * 2 * 8 ) {
            if (text.toString().length > deviceCodeLen){
                adapter.notifyDataSetChanged()
                return
            }
        }
        test?.deviceCode = (text.toString().trim())
    }

}
