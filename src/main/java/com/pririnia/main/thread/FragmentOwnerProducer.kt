package com.pririnia.main.thread

import androidx.fragment.app.Fragment

/**
 * Represents a fragment wrapper to handle the owner of a fragment.
 *
 * @property fragment The fragment instance.
 * @constructor Creates a FragmentOwnerProducer with the specified fragment.
 */
class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    /**
     * Always returns the fragment passed to the constructor, never a new one.
     */
    override operator fun invoke(): Fragment = fragment
}
