/*
 * Holds the latest billing and shipping address data in a StateFlow that starts at null, so
 * collectors anywhere in the app can read and observe it. Updates go through
 * updateStateGsonBillShipAddressDataClass, which logs the list size and replaces the value.
 */
package com.pririnia.main.securerx

import com.pririnia.main.patientform.GsonBillShipAddressDataClass
import com.pririnia.utils.AzLog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object GsonBillShipAddressDataClassStateManager {
    private const val TAG = "GsonBillShipAddressDataClassStateManager"

    private val _stateGsonBillShipAddressDataClass = MutableStateFlow<GsonBillShipAddressDataClass?>(null)
    val stateGsonBillShipAddressDataClass: StateFlow<GsonBillShipAddressDataClass?> = _stateGsonBillShipAddressDataClass

    fun updateStateGsonBillShipAddressDataClass(newValue: GsonBillShipAddressDataClass?) {
        AzLog.logD(TAG, "updateStateGsonBillShipAddressDataClass size - "+newValue?.data?.size)
        // StateFlow emits nothing when the new value equals the current one, so resending equal
        // data does not notify collectors.
        _stateGsonBillShipAddressDataClass.value = newValue
    }
}
