package com.pririnia.main.profile

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.renderscript.RenderScript
import com.pririnia.utils.RSBlurProcessor
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.jvm.internal.Ref

/**
 * Glide target that stores the loaded bitmap in the shared reference, then shows a blurred copy as
 * the profile background.
 */
class BlurredBackgroundTarget(private val bitmapRef: Ref.ObjectRef<Bitmap>,
                private val activity: ProfileActivity
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        try {
            bitmapRef.element = resource
            val gaussian = bitmapRef.element;

            val rs = RenderScript.create(activity)
            val finalBitmap = try {
                val blurProcessor = RSBlurProcessor(rs)
                // The blur result is forced non-null; a null or any other failure is caught below,
                // only logged, and the background is not updated.
                blurProcessor.blur(gaussian, 1f, 1)!!
            } finally {
                rs.destroy()
            }
            activity.binding.ivBGProfile.setImageBitmap(finalBitmap);
        } catch (e: Exception) {
            activity.common.showExceptionLog(e)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // this is called when imageView is cleared on lifecycle call or for
        // some other reason.
        // if you are referencing the bitmap somewhere else too other than this imageView
        // clear it here as you can no longer have the bitmap
    }
}
