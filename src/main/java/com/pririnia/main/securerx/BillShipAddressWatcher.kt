package com.pririnia.main.securerx

/**
 * Watches the shared bill/ship address state flow and forwards updates to the page.
 */
internal class BillShipAddressWatcher(private val page: RxDetailPage) {
    /**
     * Suspends while collecting; cancel the calling coroutine to stop watching.
     */
    suspend fun run() {
        GsonBillShipAddressDataClassStateManager.stateGsonBillShipAddressDataClass.collect(
            BillShipAddressCollector(page)
        )
    }
}
