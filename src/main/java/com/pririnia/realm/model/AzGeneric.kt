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
     * Untyped payload; readers cast it, telling payloads apart by tag.
     */
    var any : Any? = null
}
