/*
 * Suspends while collecting the shared bill/ship address state flow into a
 * PatientDetailPageProcessCollector for the given page.
 */
package com.pririnia.main.patientform

import com.pririnia.main.securerx.GsonBillShipAddressDataClassStateManager

suspend fun collectBillShipAddress(patientDetailPage: PatientDetailPage) {
    GsonBillShipAddressDataClassStateManager.stateGsonBillShipAddressDataClass.collect(
        PatientDetailPageProcessCollector(patientDetailPage)
    )
}
