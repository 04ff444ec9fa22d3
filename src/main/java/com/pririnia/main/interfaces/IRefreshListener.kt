/*
 * Single no-argument callback, fired when a refresh is done.
 */
package com.pririnia.main.interfaces

interface IRefreshListener {
    fun refreshDone();
}
