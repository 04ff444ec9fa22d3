/*
 * A zero-argument function that returns the same fragment it was constructed with on every call.
 */
package com.pririnia.main.vaxigo

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class HealthCareFragmentFragmentGetter(private val thisViewModels: Fragment) : Lambda<Fragment>(0), () -> Fragment {
  override fun invoke(): Fragment = thisViewModels
}
