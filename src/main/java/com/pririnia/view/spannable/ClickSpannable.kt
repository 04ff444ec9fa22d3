/*
 * A clickable text span whose click does nothing unless overridden and whose underline follows the
 * constructor flag.
 */
package com.pririnia.view.spannable

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

open class ClickSpannable(isUnderline: Boolean) : ClickableSpan() {
    var isUnderline = true

    override fun onClick(widget: View) {}
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = isUnderline
    }

    init {
        this.isUnderline = isUnderline
    }
}
