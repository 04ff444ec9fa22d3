package com.pririnia.view.photoview

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView for photos that can be zoomed, moved and turned once an AzPhotoViewAttacher is
 * attached to it. Whenever its picture changes, the attacher fits the new picture again.
 */
open class AzPhotoView : AppCompatImageView {

    internal var attacher: AzPhotoViewAttacher? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Turns the picture to the angle in degrees (clockwise), keeping the zoom.
     */
    fun setRotationTo(degrees: Float) {
        val photoAttacher = attacher
        if (photoAttacher != null) photoAttacher.setRotationTo(degrees) else rotation = degrees
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        attacher?.update()
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        attacher?.update()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        attacher?.update()
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        if (changed) attacher?.update()
        return changed
    }
}
