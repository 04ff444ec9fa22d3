/*
 * Receives a bitmap from Glide for a required ImageView: a ready bitmap is displayed, saved to
 * path through FileSaveTask, and the progress dialog is dismissed. A failed load is followed by a
 * second Glide request for path into the same view, and then the dialog is dismissed.
 */
package com.pririnia.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

class CameraGalleryImageTarget(
    private val imageView: ImageView,
    private val path: String?,
    private val utility: SelectImageUtility,
    private val activity: Activity
) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        imageView.setImageBitmap(resource)
        // A non-null path is a precondition, because the !! throws otherwise.
        FileSaveTask(File(path!!), true).execute(resource)
        utility.common.progressDialogDismiss()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        // The retry uses the raw path string as its model and binds to the same view, with no null
        // guard because the view is non-null.
        Glide.with(activity)
            .asBitmap()
            .load(path)
            .into(imageView)
        utility.common.progressDialogDismiss()
    }
}
