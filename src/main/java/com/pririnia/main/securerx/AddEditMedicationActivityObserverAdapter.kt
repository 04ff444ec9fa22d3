/*
 * Wraps a Kotlin function as a LiveData Observer and hands each onChanged value to that function.
 * Equality and hash code come from the wrapped function.
 */
package com.pririnia.main.securerx

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class AddEditMedicationActivityObserverAdapter(function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {
    private val function: Function1<Any?, Unit>

    init {
        this.function = function
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any object that is both an Observer and a FunctionAdapter counts as equal when its
        // delegate equals this one's.
        return if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
