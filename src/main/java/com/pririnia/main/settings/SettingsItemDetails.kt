/*
 * Mutable model for one settings row: isHeader picks the layout and type picks the control, while
 * the adapter writes user changes back into isChecked, spinnerItemIndex and subTitle.
 */
package com.pririnia.main.settings

import com.pririnia.R

public class SettingsItemDetails {
    var icon: Int? = 0
    var icon_color: Int = 0
    var icon_bg_color: Int = 0
    var title: String? = null
    var titleColor: Int = R.color.black
    var subTitle: String? = null
    var subTitleColor: Int = R.color.color_hint_grey
    var id: Int = 0
    lateinit var type: ITEM_TYPE
    var isChecked: Boolean = false
    /**
     * -1 means unset, and the adapter then selects index 1.
     */
    var spinnerItemIndex: Int = -1
    var hasClickAction:Boolean = true
    var isHeader:Boolean = false

    public enum class ITEM_TYPE{
        HEADER, SWITCH_ITEM,SPINNER_ITEM, SWITCH_SPINNER_ITEM, NORMAL_ITEM
    }

}
