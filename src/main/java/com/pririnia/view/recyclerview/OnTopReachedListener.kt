/*
 * A single-method callback that receives the position at which a list's top is reached.
 */
package com.pririnia.view.recyclerview

interface OnTopReachedListener {
    fun onTopReached(position:Int)
}
