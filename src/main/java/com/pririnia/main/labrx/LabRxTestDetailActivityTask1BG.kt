package com.pririnia.main.labrx

fun LabRxTestDetailActivity.task1BG() {
    if ((mLabTests?.listLabSubTest?.size ?: 0) > 0) {
        // When no sub test is selected, select all of them
        if ((mLabTests?.listLabSubTest?.filter { it.isChecked }?.size ?: 0) < 1) {
            // The size check above guarantees the list is non-null here.
            mLabTests?.listLabSubTest!!.forEach {
                it.isChecked = true
            }
        }
    }
}
