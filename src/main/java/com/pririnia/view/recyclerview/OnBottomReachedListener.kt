/*
 * A single-method callback that receives the position at which a list's bottom is reached.
 */
package com.pririnia.view.recyclerview

interface OnBottomReachedListener {
    fun onBottomReached(position: Int)
}
