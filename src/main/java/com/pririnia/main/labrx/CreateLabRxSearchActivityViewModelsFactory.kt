/*
 * Supplies the activity's default ViewModel factory each time it is invoked, as a lazily called
 * provider function.
 */
package com.pririnia.main.labrx

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class CreateLabRxSearchActivityViewModelsFactory(
  private val activity: ComponentActivity):
    () -> ViewModelProvider.Factory {
  override
       fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
  }
