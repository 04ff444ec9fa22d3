package com.pririnia.main.thread

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Represents a view model store wrapper.
 *
 * @property ownerProducer The producer of the owner.
 */
class ViewModelStoreProducer(private val ownerProducer: () -> Any?) : () -> ViewModelStore {
    /**
     * The owner must implement ViewModelStoreOwner. Any other value, including null, makes the
     * cast throw.
     */
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
