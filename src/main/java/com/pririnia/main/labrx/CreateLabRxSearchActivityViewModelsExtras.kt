package com.pririnia.main.labrx

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Resolved on every invoke, so the producer runs again each time extras are requested.
 */
internal class CreateLabRxSearchActivityViewModelsExtras(
  private val extrasProducer: (() -> CreationExtras?)?,
  private val activity: ComponentActivity):
    () -> CreationExtras {
  override
       fun invoke(): CreationExtras {
    // Falls back to the activity's default extras when no producer is given or it yields none
    return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
  }
