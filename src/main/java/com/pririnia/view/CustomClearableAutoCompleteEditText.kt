/*
 * Adds a clear icon to the auto-complete search field. init loads the icon and hooks a text
 * watcher. The watcher and focus changes both call updateClearIcon, and onTouchEvent asks
 * ClearIconHelper whether a touch hit the icon before passing the touch to the base field.
 */
package com.pririnia.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * CustomAutoCompleteEditText with a clear icon at its end. The icon shows while the field has focus
 * and holds text; a tap on it empties the field.
 */
open class CustomClearableAutoCompleteEditText : CustomAutoCompleteEditText {

    /**
     * Null when no icon could be loaded; the helper then never reports a touch.
     */
    private var clearDrawable: Drawable? = null

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    /**
     * Runs after the base constructor has set the font. The final updateClearIcon sets the
     * starting state, which is hidden while the field lacks focus.
     */
    private fun init(attrs: AttributeSet?) {
        clearDrawable = ClearIconHelper.loadClearIcon(context, attrs)
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateClearIcon()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        updateClearIcon()
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateClearIcon()
    }

    private fun updateClearIcon() {
        ClearIconHelper.showClearIcon(this, clearDrawable, hasFocus() && !text.isNullOrEmpty())
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every event in the icon's area is consumed, so the field does not also handle the press.
        // Only ACTION_UP empties it, and the text watcher then hides the icon. Example: width 300,
        // right padding 16 and a 24-wide icon mean touches at x >= 260 hit it in left-to-right
        // layout.
        if (ClearIconHelper.isClearIconTouched(this, clearDrawable, event)) {
            if (event.action == MotionEvent.ACTION_UP) {
                setText("")
            }
            return true
        }
        return super.onTouchEvent(event)
    }
}
