package com.pririnia.main.interfaces.home

import android.view.View

/**
 * Receives the navigation drawer events of MainActivity, as DrawerLayout.DrawerListener does.
 */
interface OnDrawerListener {

    fun onDrawerSlide(drawerView: View, slideOffset: Float)

    fun onDrawerOpened(drawerView: View)

    fun onDrawerClosed(drawerView: View)

    fun onDrawerStateChanged(newState: Int)
}
