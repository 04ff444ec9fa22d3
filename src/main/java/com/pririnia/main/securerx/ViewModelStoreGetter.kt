/*
 * Returns the activity's ViewModelStore, looked up on each call rather than at construction.
 */
package com.pririnia.main.securerx

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
