package com.pririnia.main.vaxigo

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observers wrapping the same function compare equal, so they can be removed again.
internal class VaxigoFragmentObserver<T>(val function: (T?) -> Unit) :
    Observer<T>, FunctionAdapter {
    /**
     * Exposes the wrapped lambda so equality and hashing follow it.
     */
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) = function(value)

    /**
     * Any FunctionAdapter observer with the same delegate counts as equal.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
