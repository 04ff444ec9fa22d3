package com.pririnia.main.profile

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.renderscript.RenderScript
import com.pririnia.utils.RSBlurProcessor
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.jvm.internal.Ref

class ProfileBackgroundBlurTarget(private val bitmapRef: Ref.ObjectRef<Bitmap>,
                private val activity: ProfileActivity
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        var rs: RenderScript? = null
        try {
            // Assigned first, so the shared reference holds the unblurred bitmap even when
            // blurring throws.
            bitmapRef.element = resource
            val gaussian = bitmapRef.element
            rs = RenderScript.create(activity)
            val blurProcessor = RSBlurProcessor(rs)
            // Forced non-null; a null result or any failure is caught, logged, and leaves
            // ivBGProfile unchanged.
            val finalBitmap = blurProcessor.blur(gaussian, 1f, 1)!!
            activity.binding.ivBGProfile.setImageBitmap(finalBitmap)
        } catch (e: Exception) {
            activity.common.showExceptionLog(e)
        } finally {
            rs?.destroy()
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // this is called when imageView is cleared on lifecycle call or for
        // some other reason.
        // if you are referencing the bitmap somewhere else too other than this imageView
        // clear it here as you can no longer have the bitmap
    }
}
