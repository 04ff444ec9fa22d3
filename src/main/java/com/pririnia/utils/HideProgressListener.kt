/*
 * A Glide drawable listener whose only job is to hide the given progress bar once a load finishes,
 * whether it succeeded or failed. Both callbacks return false, so Glide still puts the drawable or
 * error placeholder into the target as usual.
 */
package com.pririnia.utils

import android.graphics.drawable.Drawable
import android.widget.ProgressBar
import com.pririnia.extensions.hideAzView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class HideProgressListener(private val progressBar: ProgressBar) : RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        progressBar.hideAzView()
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        progressBar.hideAzView()
        return false
    }

}
