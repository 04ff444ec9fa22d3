/*
 * A zero-argument function that calls the owner producer again on each call and returns that
 * owner's ViewModelStore.
 */
package com.pririnia.main.vaxigo

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class HealthCareFragmentStoreGetter(private val ownerProducer: () -> ViewModelStoreOwner) :
  Lambda<ViewModelStore>(0), () -> ViewModelStore {
  override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
