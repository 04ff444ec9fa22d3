/*
 * LiveData observer that wraps a lambda and compares by the wrapped function. Two wrappers of the
 * same lambda therefore count as one observer in lookups.
 */
package com.pririnia.main.securerx

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class StatusObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    // Two observers are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    /**
     * Hashes the same delegate that equals compares, so equal observers get equal hash codes.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
