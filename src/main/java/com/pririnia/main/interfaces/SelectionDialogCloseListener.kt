/*
 * Callback handing back the selected item, untyped and possibly null, when a dialog closes.
 */
package com.pririnia.main.interfaces

interface SelectionDialogCloseListener {
    fun onCloseClick(itemData: Any?);
}
