package com.pririnia.main.securerx.model

/**
 * One spinner entry: key is the value sent to the server and value the text shown. toString gives
 * the text, so a plain ArrayAdapter shows it too.
 */
open class SpinnerDataModel {
    var key: String? = null
    var value: String? = null

    override fun toString(): String {
        return value ?: ""
    }
}
