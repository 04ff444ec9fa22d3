/*
 * Supplies CreationExtras for a ViewModel: the given producer's result when it is non-null,
 * otherwise the activity's default extras.
 */
package com.pririnia.main.quickreferral

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override public operator fun invoke(): CreationExtras {
        // A missing producer and a producer that returns null both fall through to the defaults.
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        return activity.defaultViewModelCreationExtras
    }
}
