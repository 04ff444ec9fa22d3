/*
 * One selectable font size option with its title, size and selection flag.
 */
package com.pririnia.main.settings

import com.pririnia.utils.Constants

class FontSizeModel {
    var isSelected = false
    var fontSize = Constants.FontSize.SMALL
    var title: String? = null
}
