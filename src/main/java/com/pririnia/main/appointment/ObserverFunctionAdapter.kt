/*
 * Adapts a Kotlin lambda to a lifecycle Observer. Equality and hash code come from the wrapped
 * function, so two adapters around the same lambda count as the same observer.
 */
package com.pririnia.main.appointment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*>
        = function

    override fun onChanged(t: T) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // This matches any Observer that is also a FunctionAdapter, not just this class, comparing
        // their delegates.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
