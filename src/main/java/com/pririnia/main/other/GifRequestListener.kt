/*
 * Glide listener for animated GIF loads in the full-screen attachment fragment. It only hides the
 * progress bar on failure or success and logs a success under the fragment's tag, leaving
 * downloads and saving untouched.
 */
package com.pririnia.main.other

import android.widget.ProgressBar

import com.pririnia.extensions.hideAzView
import com.pririnia.utils.AzLog
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GifRequestListener(
    private val progressbar: ProgressBar,
    private val fragment: FullScreenImageActivity.AttachmentFragment // Pass the parent fragment
) : RequestListener<GifDrawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<GifDrawable>,
        isFirstResource: Boolean
    ): Boolean {
        progressbar.hideAzView()
        return false
    }

    override fun onResourceReady(
        resource: GifDrawable,
        model: Any,
        target: Target<GifDrawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        progressbar.hideAzView()
        AzLog.logI(fragment.TAG, "notifyDataSetChanged=--asGif--=")
        // Returning false lets Glide go on to deliver the error or the GIF to the target as usual.
        return false
    }
}
