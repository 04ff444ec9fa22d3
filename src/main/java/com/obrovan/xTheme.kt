/*
 * Builds Compose text styles from three app typefaces that are loaded once, when the object is
 * first accessed. Each public style function pairs one font family with a weight, and takes the
 * font size from the given role.
 */
package com.obrovan

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.pririnia.view.CoreApp
import com.pririnia.view.CustomTextView

object xTheme {

    /**
     * The !! makes the object's initialization throw NullPointerException if a lookup returns
     * null, so every style function then fails.
     */
    private val regularTypeface = CoreApp.getTypeface(CustomTextView.FONT_ENUM.REGULAR.ordinal)!!
    private val boldTypeface = CoreApp.getTypeface(CustomTextView.FONT_ENUM.BOLD.ordinal)!!
    private val darkTypeface = CoreApp.getTypeface(CustomTextView.FONT_ENUM.DARK.ordinal)!!

    private val regularFontFamily = FontFamily(regularTypeface)
    val boldFontFamily = FontFamily(boldTypeface)
    private val darkFontFamily = FontFamily(darkTypeface)

    private fun textStyle(fontFamily: FontFamily, weight: FontWeight, role: TextRole): TextStyle {
        return TextStyle(
            fontSize = role.size,
            fontWeight = weight,
            fontFamily = fontFamily
        )
    }
    fun normal(role: TextRole) = textStyle(regularFontFamily, FontWeight.Normal, role)
    fun bold(role: TextRole)   = textStyle(boldFontFamily, FontWeight.Bold, role)
    /**
     * Uses the same Bold weight as bold(); only the font family differs.
     */
    fun dark(role: TextRole)   = textStyle(darkFontFamily, FontWeight.Bold, role)
}
