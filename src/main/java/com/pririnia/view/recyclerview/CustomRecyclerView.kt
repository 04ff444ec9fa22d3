/*
 * A RecyclerView that owns at most one spacing decoration and one divider decoration, each added
 * lazily and tracked in a nullable field, and whose fling scales vertical velocity by scrollSpeed.
 * Every setter that tunes a decoration needs that decoration's add method called first, and throws
 * IOException until then. The remove methods detach the decoration and clear its field, so a later
 * add builds a fresh instance with fresh settings.
 */
package com.pririnia.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.view.recyclerview.decoration.DividerItemDecoration
import com.pririnia.view.recyclerview.decoration.SpaceItemDecoration
import java.io.IOException
import kotlin.math.roundToInt

class CustomRecyclerView : RecyclerView {

    private var dividerItemDecoration: DividerItemDecoration? = null
    private var spaceItemDecoration: SpaceItemDecoration? = null

    private val TAG = "CustomRecyclerView"
    /**
     * Read on every fling. MEDIUM passes the velocity through unchanged.
     */
    var scrollSpeed = SCROLL_SPEED.MEDIUM

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)


    /**
     * A new decoration is created only while none exists. A second call with a different itemSpace
     * is ignored, so call removeExtraSpaceDecoration first to change the spacing.
     */
    fun setExtraSpaceDecoration(itemSpace: Int) {
        if (spaceItemDecoration == null) {
            spaceItemDecoration = SpaceItemDecoration(itemSpace)
            addItemDecoration(spaceItemDecoration!!)
        }
    }

    fun removeExtraSpaceDecoration() {
        if (spaceItemDecoration != null)
            removeItemDecoration(spaceItemDecoration!!)
        // Cleared even when it was already null, so the next setExtraSpaceDecoration always builds
        // a new instance.
        spaceItemDecoration = null
    }

    @Throws(IOException::class)
    fun setItemSpaceAtPosition(position: Int, itemSpace: Int) {
        // Per-position spacing lives inside the decoration, so there must be one to hold it.
        if (spaceItemDecoration == null)
            throw IOException("First must call setExtraSpaceDecoration for set item space")
        spaceItemDecoration!!.setItemSpaceAtPosition(position, itemSpace)
    }

    fun setDividerDecoration() {
        if (dividerItemDecoration == null) {
            // The !! throws NullPointerException if the drawable resource resolves to null.
            val divider = ContextCompat.getDrawable(context, R.drawable.drawable_rv_divider)!!
            dividerItemDecoration = DividerItemDecoration(divider)
            addItemDecoration(dividerItemDecoration!!)
        }
    }

    fun removeDividerDecoration() {
        if (dividerItemDecoration != null)
            removeItemDecoration(dividerItemDecoration!!)
        dividerItemDecoration = null
    }

    @Throws(IOException::class)
    fun setDividerHeight(height: Int) {
        if (dividerItemDecoration == null)
            throw IOException("First must call setDividerDecoration for set divider height")
        dividerItemDecoration!!.setDividerHeight(height)
    }

    @Throws(IOException::class)
    fun setDividerColor(color: Int) {
        if (dividerItemDecoration == null)
            throw IOException("First must call setDividerDecoration for set divider height")
        // color is a color resource id. It is resolved against this view's context before being
        // passed on.
        dividerItemDecoration!!.setDividerColor(ContextCompat.getColor(context, color))
    }

    @Throws(IOException::class)
    fun setDividerAlpha(alpha: Float) {
        if (dividerItemDecoration == null)
            throw IOException("First must call setDividerDecoration for set divider height")
        dividerItemDecoration!!.setDividerAlpha(alpha)
    }

    @Throws(IOException::class)
    fun setDividerHeightAtPosition(heightAtPosition: Int, position: Int) {
        if (dividerItemDecoration == null)
            throw IOException("First must call setDividerDecoration for set divider height")
        // The decoration gives layout position 0 no item offset, so overrides start at 1.
        if (position < 1) throw IOException("Position must be greater than 1")
        // Height comes first and position second, and both are forwarded in that order.
        dividerItemDecoration!!.setDividerHeightAtPosition(heightAtPosition, position);
    }

    /**
     * Only velocityY is scaled. For example, velocityY 1000 becomes 200 for TOO_SLOW, 500 for
     * SLOW, 1200 for FAST and 1500 for VERY_FAST. Negative velocities scale the same way, so -1000
     * with SLOW becomes -500.
     */
    override fun fling(velocityX: Int, velocityY: Int): Boolean {

        var velocityAux = velocityY
        if (scrollSpeed == SCROLL_SPEED.MEDIUM) {
            return super.fling(velocityX, velocityAux)
        }
        if (scrollSpeed == SCROLL_SPEED.TOO_SLOW) {
            velocityAux = (velocityAux * 0.2).roundToInt()
        } else if (scrollSpeed == SCROLL_SPEED.SLOW) {
            velocityAux = (velocityAux * 0.5).roundToInt()
        } else if (scrollSpeed == SCROLL_SPEED.FAST) {
            velocityAux = (velocityAux * 1.2).roundToInt()
        } else if (scrollSpeed == SCROLL_SPEED.VERY_FAST) {
            velocityAux = (velocityAux * 1.5).roundToInt()
        }

        // velocityX always reaches super unchanged, so horizontal flings keep their speed.
        return super.fling(velocityX, velocityAux)
    }

    enum class SCROLL_SPEED {
        TOO_SLOW, SLOW, MEDIUM, FAST, VERY_FAST
    }
}
