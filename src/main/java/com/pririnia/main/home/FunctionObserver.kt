/*
 * Wraps a Kotlin lambda as a LiveData Observer that forwards each value to it and takes its
 * identity from that lambda.
 */
package com.pririnia.main.home

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter
{

    override fun onChanged(o: T) {
        function(o)
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        // Two wrappers around the same function instance compare equal, consistent with hashCode.
        return this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*>
        = function
}
