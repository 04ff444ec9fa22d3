/*
 * Returns the activity's ViewModelStore on each invocation, so the store is read only when
 * requested.
 */
package com.pririnia.main.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class CallWesperPendingDataUploadStoreProducer(private val activity: ComponentActivity) :
        () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
