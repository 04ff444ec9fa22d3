/*
 * Item click callback delivering the clicked entry's possibly null KioskClinicModel.
 */
package com.pririnia.main.interfaces.click

import com.pririnia.main.kiosk.KioskClinicModel

interface KioskClinicItemClickListener {
    fun itemClick(mKioskClinicModel: KioskClinicModel?);
}
