/*
 * Takes each value from a nullable bill and ship address flow, logs how many data entries it
 * holds, stores it on the page and passes it to page.updateBillShipAddress.
 */
package com.pririnia.main.labrx

import com.pririnia.main.patientform.GsonBillShipAddressDataClass
import com.pririnia.utils.AzLog
import kotlinx.coroutines.flow.FlowCollector

internal class LabRxDetailPageBillShipAddressCollector(
    private val page: LabRxDetailPage
) : FlowCollector<GsonBillShipAddressDataClass?> {
    override suspend fun emit(value: GsonBillShipAddressDataClass?) {
        // A null value or null data logs the text null instead of throwing.
        AzLog.logD(page.TAG, "2201#" + page.TAG + "--Data changed: " + (value?.data?.size))
        page.patientBillShipAddress = value
        page.updateBillShipAddress(page.patientBillShipAddress)
    }
}
