/*
 * Single no-argument callback, fired when a sync is done.
 */
package com.pririnia.main.interfaces

interface ISyncListener {
    fun syncDone();
}
