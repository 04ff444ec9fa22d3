package com.pririnia.main.thread

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * This is internal class wrapper used by ThreadConversionActivity
 * This class is used to observe LiveData in ThreadConversionActivity
 */
internal class LifecycleObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash follow the wrapped function, so two wrappers around the same lambda count
     * as the same observer when LiveData compares them.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter)
            return functionDelegate == other.functionDelegate
        return false
    }

    override fun hashCode() = functionDelegate.hashCode()
}
