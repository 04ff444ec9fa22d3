package com.pririnia.main.base

import androidx.lifecycle.ViewModel
import com.pririnia.utils.Common

/**
 * Base of the app's view models: gives them the shared helper, as `common` and getCommon().
 */
abstract class BaseViewModel : ViewModel() {

    @get:JvmName("commonProperty")
    val common: Common = Common.self

    fun getCommon(): Common = common
}
