/*
 * Click listener for past-prescription lists that must be shown without reacting to taps.
 */
package com.pririnia.main.securerx

import com.pririnia.main.interfaces.rx.PastPrescriptionItemClickListener
import com.pririnia.main.securerx.model.MedicationModelClass

class PastPrescriptionNoOpClickListener : PastPrescriptionItemClickListener {
    override fun itemClick(mmc: MedicationModelClass?) {
        // Clicks are ignored.
    }
}
