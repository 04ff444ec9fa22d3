/*
 * Appends one RxAddressData per provider-group entry to the caller-owned filterDataList, turning
 * null address, city and zip values into empty strings. run returns null and adds nothing when the
 * activity's readAddressDataFromDB job exists and is cancelled. Otherwise it returns an empty
 * string, even for a null or empty input list.
 */
package com.pririnia.main.securerx

import com.pririnia.main.addressbook.ProviderGroupModel
import com.pririnia.main.securerx.model.RxAddressData

/**
 * Same as AddressDataFilter, with RxStatusApproveActivity as the host.
 */
internal class RxStatusAddressDataFilter(
    private val activity: RxStatusApproveActivity,
    private val listProviderGroupModel: ArrayList<ProviderGroupModel>?,
    private val filterDataList: ArrayList<RxAddressData>
) {
    fun run(): String? {
        val job = activity.readAddressDataFromDB
        if (job != null && job.isCancelled) return null
        if (listProviderGroupModel != null && listProviderGroupModel.size > 0) {
            for (i in listProviderGroupModel.indices) {
                var rxData = RxAddressData()
                val oldData = listProviderGroupModel[i]
                rxData.address1 = oldData.address1 ?: ""
                rxData.address2 = oldData.address2 ?: ""
                rxData.city = oldData.city ?: ""
                // "7" becomes 7 when isNumber accepts it; anything else becomes 0.
                rxData.state = if (activity.common.isNumber(oldData.state
                        ?: "")
                ) (oldData.state
                    ?: "0").toInt() else 0
                rxData.zip = oldData.zip ?: ""
                filterDataList.add(rxData)
            }
        }
        return ""
    }
}
