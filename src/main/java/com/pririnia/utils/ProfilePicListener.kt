/*
 * A Glide listener for a profile picture that hides the optional progress bar when the load ends.
 * On failure it also sets the ImageView's background to defaultBackground, or to
 * rounded_corner_ab_staff when that is null. Both callbacks return false, so Glide's normal target
 * handling still runs.
 */
package com.pririnia.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.ProgressBar
import com.pririnia.R
import com.pririnia.extensions.hideAzView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ProfilePicListener(
    private val progressbar: ProgressBar?,
    private val imageView: ImageView,
    private val defaultBackground: Int?
) : RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        progressbar?.hideAzView()
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        progressbar?.hideAzView()
        imageView.setBackgroundResource(defaultBackground ?: R.drawable.rounded_corner_ab_staff)
        return false
    }

}
