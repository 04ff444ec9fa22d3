/*
 * Loads the az_secure native library on first use of the object and exposes one native function
 * that returns a String.
 */
package com.pririnia.utils

object SecureKey {
    init {
        System.loadLibrary("az_secure")
    }

    external fun stringEncAes64(): String
}
