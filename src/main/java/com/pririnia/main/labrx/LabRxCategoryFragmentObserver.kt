/*
 * Wraps a function as a LiveData Observer and compares observers by that function, so two wrappers
 * around one function count as the same observer.
 */
package com.pririnia.main.labrx

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LabRxCategoryFragmentObserver(
  private val function: (Any?) -> Unit):
    Observer<Any?>, FunctionAdapter {
  override
       fun getFunctionDelegate(): Function<*> = function

  override
       fun equals(other: Any?): Boolean {
    // Only another wrapper exposing a function delegate can be equal.
    if(other !is Observer<*> || other !is FunctionAdapter) return false
    return getFunctionDelegate() == other.getFunctionDelegate()

    }

  override
       fun hashCode() = getFunctionDelegate().hashCode()

  override
       fun onChanged(value: Any?) {
    function.invoke(value)

    }
  }
