/*
 * Holds one process-wide Context so code without its own can read resources, strings, colors and
 * drawables. initialize must run before any other member is used: until then the context getter
 * throws IllegalStateException, and every other member reads through it.
 */
package com.pririnia.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object ContextProvider {
    private var sContext: Context? = null

    val context: Context
        get() {
            if (sContext == null) {
                throw IllegalStateException("Context was not properly initialized. You should call ContextProvider.initialize(this) in Application's constructor.")
            }
            return sContext!!
        }

    val resources: Resources
        get() {
            return context.getResources()
        }

    /**
     * A later call replaces the stored Context; nothing prevents repeated calls.
     */
    fun initialize(context: Context) {
        sContext = context
    }

    fun getString(resourceId: Int): String {
        return resources.getString(resourceId)
    }

    fun getString(resourceId: Int, vararg args: Any?): String {
        return resources.getString(resourceId, *args)
    }

    fun getColor(resourceId: Int): Int {
        return ContextCompat.getColor(context, resourceId)
    }

    fun getDrawable(resourceId: Int): Drawable? {
        return ContextCompat.getDrawable(context, resourceId)
    }
}
