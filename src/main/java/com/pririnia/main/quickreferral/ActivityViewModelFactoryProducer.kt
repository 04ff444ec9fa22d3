/*
 * Hands back the activity's default ViewModelProvider.Factory each time it is invoked, as a
 * zero-argument function used for ViewModel creation.
 */
package com.pririnia.main.quickreferral

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override public operator fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
