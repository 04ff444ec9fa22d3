package com.pririnia.utils

/**
 * One walkthrough hint for HintLayout: the screen position (x, y) of the view it points at, that
 * view's height (used for the arrow and text margins) and the text to show.
 */
data class HintData(
    var x: Float = 0f,
    var y: Float = 0f,
    var height: Int = 0,
    var message: String = ""
)
