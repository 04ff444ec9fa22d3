/*
 * Handles a failed Glide load of a locally stored image by switching the view to CENTER_INSIDE. On
 * API 28 and above it also asks the media scanner to scan resourceFile. When the scan completes,
 * the URI the scanner returns, or the constructor's uri if it returned null, is loaded into the
 * same view with the given options and hardware bitmaps disabled. Success needs no extra handling
 * and returns false.
 */
package com.pririnia.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.widget.ImageView
import com.pririnia.ApplicationClass
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import java.io.File
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete

class LoadImageFromStorageListener(
    private val imageView: ImageView,
    private val resourceFile: File,
    private val uri: Uri?,
    private val context: Context,
    private val options: RequestOptions
) : RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        if (Build.VERSION.SDK_INT >= 28) {
            MediaScannerConnection.scanFile(
                ApplicationClass.self,
                arrayOf(resourceFile.absolutePath),
                null
            ) { _, uri ->
                val requiredUri = if (null == uri) this.uri else uri
                // The scan callback may arrive off the main thread, so doAsync with onComplete
                // runs the Glide into() call on the UI thread, where it must be made.
                doAsync {
                    onComplete {
                        Glide.with(context)
                            .load(requiredUri)
                            .apply(options)
                            .disallowHardwareConfig()
                            .into(imageView)
                    }
                }
            }
        }

        return false
    }


}
