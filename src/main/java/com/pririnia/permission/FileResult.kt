/*
 * Mutable holder of an integer code plus optional Uri and File.
 */
package com.pririnia.permission

import android.net.Uri
import java.io.File

data class FileResult(
    var code: Int = 0,
    var uri: Uri? = null,
    var file: File? = null
)
