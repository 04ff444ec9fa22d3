/*
 * Subscribes a BillShipAddressCollector to the shared address state so each emission reaches the
 * page, and collect suspends until the flow ends or the coroutine is cancelled.
 */
package com.pririnia.main.imagerx

import com.pririnia.main.securerx.GsonBillShipAddressDataClassStateManager

class BillShipAddressWatcher(private val page: ImageRxDetailPage) {

    suspend fun watch() {
        GsonBillShipAddressDataClassStateManager.stateGsonBillShipAddressDataClass
            .collect(BillShipAddressCollector(page))
    }
}
