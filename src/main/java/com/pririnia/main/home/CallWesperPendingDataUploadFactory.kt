/*
 * Hands out the activity's default ViewModelProvider.Factory each time it is invoked, reading it
 * only when asked.
 */
package com.pririnia.main.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class CallWesperPendingDataUploadFactory(
        private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
