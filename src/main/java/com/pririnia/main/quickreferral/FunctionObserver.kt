/*
 * Turns a one-argument function into a LiveData Observer that runs it with each emitted value, and
 * compares and hashes by that function.
 */
package com.pririnia.main.quickreferral

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter

 {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

     override fun getFunctionDelegate(): Function<*> {
         return function
     }
     // The other side must be both an Observer and a FunctionAdapter; hashCode uses the same
     // delegate, keeping equality and hashing consistent.
     override fun equals(other: Any?): Boolean =
            (other is Observer<*> && other is FunctionAdapter) &&
                    getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
