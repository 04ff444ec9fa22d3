/*
 * Callback with a non-null item and a flag telling whether it is now selected.
 */
package com.pririnia.main.interfaces.click

interface OnMultipleSelectionClickListener {
    fun onItemClick(data: Any, mIsSelected: Boolean);
}
