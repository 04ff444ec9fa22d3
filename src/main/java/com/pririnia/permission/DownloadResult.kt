/*
 * Mutable pair of URL and file path, both nullable and null by default.
 */
package com.pririnia.permission

data class DownloadResult(
    var url: String? = null,
    var filePath: String? = null
)
