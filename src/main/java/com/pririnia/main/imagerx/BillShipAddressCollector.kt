/*
 * Receives each value from a flow of bill and ship address data and logs its data size. Non-null
 * values go to the page's updateBillShipAddress, while null emissions are only logged.
 */
package com.pririnia.main.imagerx

import com.pririnia.main.patientform.GsonBillShipAddressDataClass
import com.pririnia.utils.AzLog

import kotlinx.coroutines.flow.FlowCollector

class BillShipAddressCollector(private val page: ImageRxDetailPage) : FlowCollector<GsonBillShipAddressDataClass?> {
    override suspend fun emit(value: GsonBillShipAddressDataClass?) {
        AzLog.logD(page.TAG, "2202#${page.TAG}--Data changed: ${value?.data?.size}")
        value?.let {
            page.updateBillShipAddress(it)
        }
    }
}
