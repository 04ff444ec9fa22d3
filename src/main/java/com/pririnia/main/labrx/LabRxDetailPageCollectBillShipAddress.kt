/*
 * Suspends while collecting the shared bill and ship address flow, handing each emission to a
 * collector bound to this page.
 */
package com.pririnia.main.labrx

import com.pririnia.main.securerx.GsonBillShipAddressDataClassStateManager

internal suspend fun LabRxDetailPage.collectBillShipAddress() {
    GsonBillShipAddressDataClassStateManager
        .stateGsonBillShipAddressDataClass
        .collect(LabRxDetailPageBillShipAddressCollector(this))
}
