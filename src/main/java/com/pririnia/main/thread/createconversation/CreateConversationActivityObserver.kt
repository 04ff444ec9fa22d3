package com.pririnia.main.thread.createconversation

import androidx.lifecycle.Observer

/**
 * This class use to observe the live data once they get changed according to there life cycle
 */
internal class CreateConversationActivityObserver<T>(
    private val function: ((T?) -> Unit)
) : Observer<T?> {

    override fun onChanged(t: T?) {
        function.invoke(t)
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers of the same lambda count as
     * one observer.
     */
    override fun equals(other: Any?): Boolean {
        return (other is CreateConversationActivityObserver<*>) && other.function == this.function
    }

    override fun hashCode(): Int {
        return this.function.hashCode()
    }
}
