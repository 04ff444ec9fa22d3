/*
 * Adapts a Kotlin (Any?) -> Unit lambda to a lifecycle Observer by passing each onChanged value to
 * the lambda. Equality and hash code follow the wrapped function, so two adapters around the same
 * function compare equal.
 */
package com.pririnia.main.appointment

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class WebDetailActivitySamObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) = function.invoke(value)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The other object must be both an Observer and a FunctionAdapter to compare equal.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        if (this.getFunctionDelegate() != other.getFunctionDelegate()) return false
        return true
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
