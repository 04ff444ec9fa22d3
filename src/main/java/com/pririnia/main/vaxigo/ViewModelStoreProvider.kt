/*
 * Fetches the view-model store of whichever owner the producer returns at call time.
 */
package com.pririnia.main.vaxigo

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> Any?) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // A non-owner or null result makes this cast throw.
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
