/*
 * Supplies ViewModel creation extras on demand. It uses the optional producer's result when that
 * is non-null, and the activity's default extras otherwise.
 */
package com.pririnia.main.securerx

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasGetter(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
