/*
 * Callback carrying the Boolean flag isOpenFabMenu for the floating action menu.
 */
package com.pririnia.main.interfaces.home

interface OnFabClickListener {
    fun onFabClick(isOpenFabMenu:Boolean);
}
