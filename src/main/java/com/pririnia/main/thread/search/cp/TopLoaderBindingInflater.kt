/*
 * Exposes the generated binding's inflate as a three-argument function value.
 */
package com.pririnia.main.thread.search.cp

import android.view.LayoutInflater
import android.view.ViewGroup

import com.pririnia.databinding.MessageOnlineLvLoaderTopViewBinding

/**
 * As a singleton function object it holds no state, so one instance serves every caller.
 */
object TopLoaderBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, MessageOnlineLvLoaderTopViewBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): MessageOnlineLvLoaderTopViewBinding {
        // The inflater, optional parent and attach-to-parent flag pass through unchanged to the
        // generated inflate.
        return MessageOnlineLvLoaderTopViewBinding.inflate(
            p1,
            p2,
            p3
        )
    }
}
