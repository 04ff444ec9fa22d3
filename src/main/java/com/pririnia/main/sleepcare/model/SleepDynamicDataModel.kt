/*
 * Serializable data class whose defaults let it be built with no arguments; every field stays
 * mutable.
 */
package com.pririnia.main.sleepcare.model

import java.io.Serializable

data class SleepDynamicDataModel(
    var id: Int = 0,
    var icon: Int = 0,
    var isExpanded: Boolean = false,
    var name: String = "",
    var detail: String? = "",
    var type: Int = 0
) : Serializable
