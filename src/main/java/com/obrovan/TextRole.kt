package com.obrovan

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The text sizes of the Compose screens, by role; xTheme turns a role into a text style.
 */
enum class TextRole(val size: TextUnit) {
    TINY_10(10.sp),
    TINY_12(12.sp),
    TXT_12(12.sp),
    TXT_14(14.sp),
    TXT_16(16.sp),
    TXT_18(18.sp),
    BUTTON_14(14.sp)
}
