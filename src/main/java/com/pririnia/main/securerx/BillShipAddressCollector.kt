/*
 * Receives each bill/ship address value from a flow and logs the size of its data list under the
 * page's tag. It passes non-null values to page.updateBillShipAddress, while null values are only
 * logged.
 */
package com.pririnia.main.securerx

import com.pririnia.main.patientform.GsonBillShipAddressDataClass
import com.pririnia.utils.AzLog
import kotlinx.coroutines.flow.FlowCollector

internal class BillShipAddressCollector(private val page: RxDetailPage) :
    FlowCollector<GsonBillShipAddressDataClass?> {
    override suspend fun emit(value: GsonBillShipAddressDataClass?) {
        AzLog.logD(
            page.TAG, "2200#" + page.TAG + "--Data changed: " +
                    value?.data?.size
        )
        value?.let { page.updateBillShipAddress(it) }
    }
}
