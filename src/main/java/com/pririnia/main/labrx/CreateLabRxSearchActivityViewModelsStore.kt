/*
 * Returns the activity's own ViewModelStore when invoked, so ViewModels share the activity's
 * lifetime.
 */
package com.pririnia.main.labrx

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class CreateLabRxSearchActivityViewModelsStore(
  private val activity: ComponentActivity): () -> ViewModelStore {
  override
       fun invoke(): ViewModelStore = activity.viewModelStore
  }
