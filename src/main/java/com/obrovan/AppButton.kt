/*
 * Draws a centred, single-line text button whose background alpha follows its state: 0.5 when
 * disabled, 0.8 while pressed and full otherwise. The pressed state comes from an interaction
 * source that the clickable modifier also feeds, so one object drives both tap handling and the
 * colour. With indication set to null there is no ripple, so the fade is the only press feedback.
 */
package com.obrovan

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The app's text button for Compose screens: the title centred on a rounded theme-coloured
 * background that fades slightly while pressed. A disabled button is dimmed and ignores taps.
 */
@Composable
fun AppButton(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = xTheme.normal(TextRole.BUTTON_14),
    enabled: Boolean = true,
    backgroundColor: Color = xColor.clrAzspTheme,
    textColor: Color = xColor.white
) {
    // remember keeps a single interaction source across recompositions, because a new one on each
    // recomposition would lose the pressed state in the middle of a press.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val background = when {
        // Disabled is checked first, so a disabled button stays at 0.5 alpha even if a press were
        // reported.
        !enabled -> backgroundColor.copy(alpha = 0.5f)
        isPressed -> backgroundColor.copy(alpha = 0.8f)
        else -> backgroundColor
    }
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .background(background)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick
            )
            .padding(horizontal = 12.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        // maxLines = 1 keeps the button one line high, so a long title is cut instead of wrapped.
        Text(
            text = title,
            color = textColor,
            style = style,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}
