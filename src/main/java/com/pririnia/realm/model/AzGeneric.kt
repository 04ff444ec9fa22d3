package com.pririnia.realm.model

import com.pririnia.utils.Constants

/**
 * For Pass the  Data to the Handler for update UI set the Tag and
 *                  Save core data from :IsFrom
 */
open class AzGeneric {
    var tag : String? = null

    /**
     * Status of the core data is Used from the @ISFROM
     */
    var isFromDB : Constants.ISFROM? = null

    /**
     * The same status as isFromDB, under the name most callers use.
     */
    @set:JvmName("setFromDBValue")
    var fromDB : Constants.ISFROM?
        get() = isFromDB
        set(value) {
            isFromDB = value
        }
    /**
     * Untyped payload; readers cast it, telling payloads apart by tag.
     */
    var any : Any? = null
}
