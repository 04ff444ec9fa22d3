package com.pririnia.view.composeview

import android.view.View

/**
 * Told about each item checked or unchecked in a multiple-choice compose list. The return value
 * tells whether the selection was accepted.
 */
interface OnMultiSelectionListener {
    fun onSelectedItem(view: View?, obj: Any?, dataType: ComposeSearchUtility.ComposeDataType?, state: Boolean?): Boolean
}
