/*
 * Receives bill/ship address emissions from a flow and logs the data size. Each non-null value
 * goes to PatientDetailPage.updateBillShipAddress; null emissions are only logged.
 */
package com.pririnia.main.patientform

import com.pririnia.utils.AzLog

import kotlinx.coroutines.flow.FlowCollector

class PatientDetailPageProcessCollector(private val patientDetailPage: PatientDetailPage) :
    FlowCollector<GsonBillShipAddressDataClass?> {
    override suspend fun emit(value: GsonBillShipAddressDataClass?) {
        AzLog.logD(
            patientDetailPage.TAG,
            "2204#${patientDetailPage.TAG}--Data changed: ${value?.data?.size}"
        )
        if (value != null) patientDetailPage.updateBillShipAddress(value)
    }
}
