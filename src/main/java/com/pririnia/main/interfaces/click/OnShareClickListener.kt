/*
 * Callback reporting the clicked item's position as an Int.
 */
package com.pririnia.main.interfaces.click

interface OnShareClickListener {
    fun onItemClicked(position: Int)
}
