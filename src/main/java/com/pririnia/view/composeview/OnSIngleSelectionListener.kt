package com.pririnia.view.composeview

import android.view.View

/**
 * Told about the item picked in a single-choice compose list. The return value tells whether the
 * selection was accepted.
 */
interface OnSIngleSelectionListener {
    fun onSelectedItem(view: View?, obj: Any?, dataType: ComposeSearchUtility.ComposeDataType?): Boolean
}
