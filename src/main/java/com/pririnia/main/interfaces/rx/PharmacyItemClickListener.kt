/*
 * Item click callback delivering a possibly null PharmacyDataClass.
 */
package com.pririnia.main.interfaces.rx

import com.pririnia.main.securerx.model.PharmacyDataClass

interface PharmacyItemClickListener {
    fun itemClick(mData:PharmacyDataClass?);
}
