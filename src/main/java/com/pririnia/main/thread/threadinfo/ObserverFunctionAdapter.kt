/*
 * Wraps a Kotlin function as a lifecycle Observer, with the wrapped function as its identity, so
 * that two wrappers of one function count as the same observer.
 */
package com.pririnia.main.thread.threadinfo

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Only the delegates are compared, so any lookup by equals treats a new wrapper of a
     * registered function as the registered observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(t: T) = function(t)
}
