package com.pririnia.utils

object AzLog {

    /**
     * Default tag used when a caller passes none.
     */
    var tagAz: String = "AzLog"

    // Logging is disabled: these calls do nothing.
    fun logD(tag: String? = tagAz, msg: String?= "") {
    }

    fun logE(tag: String? = tagAz, msg: String? = "") {
    }

    fun logW(tag: String? = tagAz, string: String?) {
    }

    fun logI(tag: String? = tagAz, string: String?) {
    }
}
