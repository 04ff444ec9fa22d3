/*
 * Saves a loaded bitmap to the file at path with FileSaveTask without displaying it. The progress
 * dialog from utility.common is dismissed only when the load fails.
 */
package com.pririnia.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

class DefaultOrientationTarget(
    private val path: String?,
    private val utility: SelectImageUtility
) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The !! makes a non-null path a precondition of a successful load.
        FileSaveTask(File(path!!), true).execute(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)

        utility.common.progressDialogDismiss()
    }
}
