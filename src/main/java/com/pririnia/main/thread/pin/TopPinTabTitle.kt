/*
 * Draws one tab's title in the bold TXT_14 style, coloured clrAzspTheme while selectedTabIndex
 * holds this tab's index and clrAzspDarkGrayPress otherwise. Because the class is itself a
 * composable lambda, an instance can be passed directly as tab content.
 */
package com.pririnia.main.thread.pin

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.obrovan.TextRole
import com.obrovan.xColor
import com.obrovan.xTheme

internal class TopPinTabTitle(
    private val index: Int,
    private val title: String,
    private val selectedTabIndex: MutableState<Int>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val fTitle = xTheme.bold(TextRole.TXT_14)
        val fTitleColor = if (selectedTabIndex.value == index) {
            xColor.clrAzspTheme
        } else {
            xColor.clrAzspDarkGrayPress
        }
        Text(
            text = title,
            color = fTitleColor,
            style = fTitle
        )
    }
}
