/*
 * Extends the app-compat text view with a font from an XML attribute or enum, a placeholder for
 * empty text, a greyed tail on ellipsized text, and a More/Less expand and collapse toggle. The
 * constructors call init, which reads the font, then the placeholder flag, then the placeholder
 * text. The expand feature runs in steps: makeTextViewResizable waits for a layout, compares
 * lineCount with maxLine, then rewrites the text as a truncated or full version that ends in a
 * clickable label. Clicking the label flips isExpand, restores the full text and measures again.
 * For list rows, each row's last state is kept by position, so a reused view can redraw without
 * waiting to measure.
 */
package com.pririnia.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.pririnia.view.spannable.ClickSpannable
import java.util.HashMap

class CustomTextView : AppCompatTextView {

    /**
     * Null until setEmptyText runs; that method stores "N/A" when given null or an empty string.
     */
    private var emptyText: String? = null
    /**
     * Defaults to true for views built in code. Inflation from XML overwrites it with
     * emptyText_displayed, which defaults to false. The setter only redraws; it does not apply the
     * text again.
     */
    var isNullTextDisplayed = true
        set(isNullTextDisplayed) {
            field = isNullTextDisplayed
            invalidate()
        }
    /**
     * One flag for the whole view, not per position; each click on the label flips it, and the
     * next measurement reads it to choose collapsed or expanded.
     */
    private var isExpand: Boolean = false
    /**
     * Maps a list position to 0 (collapsed, expand label shown), 1 (expanded, collapse label
     * shown) or -1 (text fits within maxLine lines).
     */
    private var mapMaintainMultipleExpandState: MutableMap<Int, Int>? = null
    private var expandText: String? = "More"
    private var collapsedText: String? = "Less"
    private var maxLine: Int = DEFAULT_MAX_COLLAPSE_LINE

    /**
     * Passes null, so no XML attributes are read and the font and placeholder keep their defaults.
     */
    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        var typedArray: TypedArray

        if (attrs != null) {
            typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.fontView)
            // A value of 0 is the ordinal of FONT_ENUM.REGULAR, the same index that setFontEnum
            // passes.
            val TYPE = typedArray.getInt(R.styleable.fontView_fontEnum, 0)
            setTypeface(CoreApp.getTypeface(TYPE))
            typedArray.recycle()

            // The flag must be read before the placeholder, because setEmptyText(TypedArray) reads
            // the placeholder only when the flag is true. Each helper recycles its own array.
            typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.emptyTextDisplayed)
            setNullTextBoolean(typedArray)
            typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.emptyTextValue)
            setEmptyText(typedArray)
        }
    }

    fun setFontEnum(fontEnum: FONT_ENUM) {
        setTypeface(CoreApp.getTypeface(fontEnum.ordinal))
    }

    override fun setPressed(pressed: Boolean) {
        // Ignores pressed=true while the parent is already pressed, so a press on the parent is
        // not copied onto this view. Releases (false) always go through.
        if (pressed && parent is View && (parent as View).isPressed) {
            return
        }
        super.setPressed(pressed)
    }


    override fun setText(text: CharSequence?, type: BufferType?) {
        var textBuf = text
        // Only NORMAL buffers get the placeholder, so the SPANNABLE calls in the expand code skip
        // it. For example, with the flag on and emptyText "N/A", setText("") shows "N/A"; with the
        // flag off it shows "".
        if (type != null && type ==
                BufferType.NORMAL) {
            if (text == null || text.toString().length == 0)
                textBuf = if (isNullTextDisplayed) emptyText else ""
        }
        super.setText(textBuf, type)
    }


    private fun setEmptyText(typedArray: TypedArray) {
        if (isNullTextDisplayed) {
            setEmptyText(typedArray.getString(R.styleable.emptyTextValue_emptyText))
        }
        typedArray.recycle()
    }


    private fun setNullTextBoolean(typedArray: TypedArray) {
        isNullTextDisplayed = typedArray.getBoolean(R.styleable.emptyTextDisplayed_emptyText_displayed, false)
        typedArray.recycle()
    }

    fun setEmptyText(emptyText: String?) {
        val shown = text.toString()
        val showingPlaceholder = shown.isEmpty() || shown == this.emptyText
        this.emptyText = if (emptyText != null && emptyText.length != 0) emptyText else "N/A"
        // Re-applies the current text, or none when only the placeholder was shown, so the setText
        // override can swap in the stored placeholder.
        this.setText(if (showingPlaceholder) null else text)
    }

    fun setEllipsizeView(view: View) {
        // With a layout already present, the colour is applied at once. Otherwise the listener
        // waits for the first global layout and then removes itself, so it runs only once.
        if (layout != null) {
            colorEllipsizedEnd()
            return
        }
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                colorEllipsizedEnd()

                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /** Greys the last ten characters of the last line when the text is cut there. */
    private fun colorEllipsizedEnd() {
        val layout = layout
        if (layout != null) {
            var lines = lineCount
            // The threshold is the fixed constant, not maxLine. The index drops to the last line.
            // If that line ends at 120, characters 110 to 120 turn grey; if it ends at 6, the
            // range is clamped to 0 to 6.
            if (lines >= DEFAULT_MAX_COLLAPSE_LINE) {
                --lines
                val lineEnd = layout.getLineEnd(lines)
                if (layout.getEllipsisCount(lines) > 0) {
                    val greyedText = SpannableString(text)
                    greyedText.setSpan(ForegroundColorSpan(Color.LTGRAY), maxOf(0, lineEnd - 10), lineEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    text = greyedText
                }
            }
        }
    }

    fun makeTextViewResizable(maxLine: Int, expandText: String, collapseText: String) {
        // Trims the text and stores the labels and limit. Position -1 means no per-position state
        // is stored, and measuring waits for the next layout.
        var text = text.toString()
        text = text.trim()
        this.expandText = expandText
        this.collapsedText = collapseText
        this.maxLine = maxLine
        makeTextViewResizable(text, -1)
    }

    fun makeTextViewResizable(maxLine: Int, expandText: String, collapseText: String, position: Int) {
        var text = text.toString()
        text = text.trim()
        this.expandText = expandText
        this.collapsedText = collapseText
        this.maxLine = maxLine

        // Created here on first use. Only this overload passes non-negative positions, so the map
        // exists whenever setExpandStateAtPosition stores a value.
        if (mapMaintainMultipleExpandState == null)
            mapMaintainMultipleExpandState = HashMap()


        // An unseen position is measured after layout. A stored 0 or 1 is redrawn at once. A
        // stored -1 matches neither branch, so the current text stays.
        if (!mapMaintainMultipleExpandState!!.containsKey(position)) {
            makeTextViewResizable(text, position)

        } else {
            val expandState = mapMaintainMultipleExpandState!!.get(position)

            if (expandState != null && expandState == 0) {
                displayExpandWithCollapseText(text, position)
            } else if (expandState != null && expandState == 1)
                displayCollapseWithExpandText(text, position)
        }
    }

    /**
     *
     * @param fullText
     * @param position It is just to handle multiple expand/collapse state in a list; if position is -1 then ignored
     */
    private fun makeTextViewResizable(fullText: String, position: Int) {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                try {
                    // Removes itself first, so each call measures only once, even though the text
                    // changes below cause new layouts.
                    viewTreeObserver.removeGlobalOnLayoutListener(this)
                    // Too many lines: if not expanded, truncate and store 0; if expanded, show the
                    // full text with the collapse label and store 1. Otherwise store -1 and leave
                    // the text as it is.
                    if (lineCount > maxLine) {
                        if (!isExpand) {
                            setExpandStateAtPosition(position, 0)

                            displayExpandWithCollapseText(fullText, position)

                        } else {
                            setExpandStateAtPosition(position, 1)
                            displayCollapseWithExpandText(fullText, position)
                        }
                    } else {
                        setExpandStateAtPosition(position, -1)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    private fun displayCollapseWithExpandText(fullText: String, position: Int) {
        try {
            // Keeps every laid-out line up to the end of the last one and appends " " plus the
            // collapse label. LinkMovementMethod lets the click span receive touches.
            val collapseSuffix = " " + collapsedText
            val layout = layout
            val lineEndIndex = layout.getLineEnd(layout.lineCount - 1)
            text = text.subSequence(0, lineEndIndex).toString() + collapseSuffix
            gravity = Gravity.START
            movementMethod = LinkMovementMethod.getInstance()
            // Newlines become <br /> because the text is parsed as HTML, where a bare newline
            // would be treated as a space. Span offsets are then taken from the parsed text.
            setText(addClickablePartTextViewResizable(fromHtml(text.toString().replace("\n", "<br />")), fullText, collapseSuffix, position), TextView.BufferType.SPANNABLE)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun displayExpandWithCollapseText(fullText: String, position: Int) {
        try {
            val expandSuffix = "... " + expandText
            val layout = layout
            // Cuts the text so that the kept text plus the suffix ends where line maxLine ends.
            // For example, with maxLine 3, a third line ending at 150 and the suffix "... More" (8
            // chars), it keeps 0..142 and appends the suffix, for 150 in total. If the line end is
            // shorter than the suffix, subSequence throws; the catch logs it and the text stays
            // unchanged.
            val lineEndIndex = layout.getLineEnd(maxLine - 1)
            text = text.subSequence(0, lineEndIndex - expandSuffix.length).toString() + expandSuffix
            movementMethod = LinkMovementMethod.getInstance()

            setText(addClickablePartTextViewResizable(fromHtml(text.toString().replace("\n", "<br />")), fullText, expandSuffix, position), TextView.BufferType.SPANNABLE)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun addClickablePartTextViewResizable(strSpanned: Spanned, fullText: String, spannableText: String, position: Int): SpannableStringBuilder {
        val plainText = strSpanned.toString()
        val ssb = SpannableStringBuilder(strSpanned)

        // If the suffix is missing, an unstyled copy is returned. Bold and blue cover the last
        // suffix-length characters; the click range starts at the first place the suffix occurs.
        if (plainText.contains(spannableText)) {

            ssb.setSpan(StyleSpan(Typeface.BOLD), plainText.length - spannableText.length, plainText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(ForegroundColorSpan(Color.BLUE), plainText.length - spannableText.length, plainText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            ssb.setSpan(object : ClickSpannable(false) {
                override fun onClick(widget: View) {
                    // Restores the full text with SPANNABLE so the setText override does not swap
                    // in the placeholder, then measures again. For example, after a click on "...
                    // More", isExpand becomes true; the full text still exceeds maxLine, so "
                    // Less" is added and 1 is stored.
                    isExpand = !isExpand
                    setText(fullText, TextView.BufferType.SPANNABLE)
                    invalidate()
                    makeTextViewResizable(fullText, position)

                }
            }, plainText.indexOf(spannableText), plainText.indexOf(spannableText) + spannableText.length, 0)

        }
        return ssb

    }

    private fun setExpandStateAtPosition(position: Int, state: Int) {
        // Only non-negative positions are stored; -1 is skipped.
        if (position >= 0)
            // Safe to dereference, since any non-negative position comes through the positional
            // overload, which creates the map first.
            mapMaintainMultipleExpandState!!.put(position, state)
    }

    fun clear() {
        // Goes through the setText override, so with a NORMAL buffer and the placeholder enabled,
        // the placeholder appears instead of "".
        this.text = ""
    }

    /**
     * Each ordinal is the index passed to CoreApp.getTypeface, so reordering these constants
     * changes which font each one selects.
     */
    enum class FONT_ENUM {
        REGULAR, LIGHT, DARK, BOLD, EXTRA_BOLD, AWESOME
    }

    companion object {

        /**
         * Sets the default maxLine and the fixed line threshold used by colorEllipsizedEnd.
         */
        val DEFAULT_MAX_COLLAPSE_LINE = 3

        /**
         * API 24 and later use the mode overload; older versions fall back to the deprecated
         * single-argument call.
         */
        @Suppress("DEPRECATION")
        fun fromHtml(source: String): Spanned {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(source)
        }
    }
}
