/*
 * Item click callback delivering the clicked entry's possibly null KioskProfileModel.
 */
package com.pririnia.main.interfaces.click

import com.pririnia.main.kiosk.KioskProfileModel

interface KioskProfileItemClickListener {
    fun itemClick(mData: KioskProfileModel?);
}
