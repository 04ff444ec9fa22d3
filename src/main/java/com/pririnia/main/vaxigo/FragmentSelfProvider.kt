/*
 * Always returns the fragment it was built with, as a zero-argument producer.
 */
package com.pririnia.main.vaxigo

import androidx.fragment.app.Fragment

class FragmentSelfProvider(private val thisViewModels: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
