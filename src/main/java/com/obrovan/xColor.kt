/*
 * Holds the fixed colours the Compose screens share as Color values in one object, and each hex
 * literal is 0xAARRGGBB with full alpha.
 */
package com.obrovan

import androidx.compose.ui.graphics.Color

/**
 * The colours of the Compose screens.
 */
object xColor {
    val white = Color(0xFFFFFFFF)
    val whiteDark = Color(0xFFF2F2F2)
    val textColor = Color(0xFF333333)
    val clrAzspTheme = Color(0xFF0A73B7)
    val clrAzspDarkGray = Color(0xFF5F6368)
    val clrAzspDarkGrayPress = Color(0xFF3C4043)
    val clrOrange = Color(0xFFF7931E)
    val clrOrangeLight = Color(0xFFFBB040)
    val clrBgLightGray = Color(0xFFF5F5F5)
}
