/*
 * Supplies the ViewModelProvider.Factory for a fragment's view models. On each call it asks the
 * owner producer for an owner, uses that owner's default factory when it has one, and otherwise
 * uses the fragment's own default factory.
 */
package com.pririnia.main.vaxigo

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class HealthCareFragmentFactoryGetter(
  private val ownerProducer: () -> ViewModelStoreOwner,
  private val thisViewModels: Fragment):
  Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    val owner = ownerProducer()
    // Prefer the owner's default factory, fall back to the fragment's one
    return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
      ?: thisViewModels.defaultViewModelProviderFactory
  }
}
