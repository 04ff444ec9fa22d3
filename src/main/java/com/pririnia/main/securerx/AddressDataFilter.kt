/*
 * Null address, city and zip values become empty strings. Entries are appended after whatever
 * filterDataList already holds, in input order. When the job is not cancelled, run returns an
 * empty string, even when the input list is null or empty.
 */
package com.pririnia.main.securerx

import com.pririnia.main.addressbook.ProviderGroupModel
import com.pririnia.main.securerx.model.RxAddressData

/**
 * Converts the provider-group locations into RxAddressData entries added to
 * filterDataList. Returns null if the page's loading job was cancelled.
 */
internal class AddressDataFilter(
    private val page: RxDetailPage,
    private val listProviderGroupModel: ArrayList<ProviderGroupModel>?,
    private val filterDataList: ArrayList<RxAddressData>
) {
    fun run(): String? {
        val job = page.readAddressDataFromDB
        if (job != null && job.isCancelled) return null
        if (listProviderGroupModel != null && listProviderGroupModel.size > 0) {
            for (i in listProviderGroupModel.indices) {
                var rxData = RxAddressData()
                val oldData = listProviderGroupModel[i]
                rxData.address1 = oldData.address1 ?: ""
                rxData.address2 = oldData.address2 ?: ""
                rxData.city = oldData.city ?: ""
                // The state is kept only when page.common.isNumber accepts it, so "12" becomes 12.
                // A null state gives 0 in every case, because the fallback text is "0".
                rxData.state = if (page.common.isNumber(oldData.state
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
