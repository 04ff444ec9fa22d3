package com.pririnia.main.vaxigo

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observers wrapping the same function compare equal, so they can be removed again.
internal class VaxigoPatientDetailsActivityObserver<T>(val function: (T?) -> Unit) :
    Observer<T>, FunctionAdapter {
    /**
     * Exposes the wrapped lambda so equality and hashing are based on it.
     */
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) = function(value)

    /**
     * Equal to any FunctionAdapter observer that wraps the same delegate.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
