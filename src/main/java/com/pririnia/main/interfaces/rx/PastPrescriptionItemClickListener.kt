/*
 * Click callback contract for a possibly null MedicationModelClass item.
 */
package com.pririnia.main.interfaces.rx

import com.pririnia.main.securerx.model.MedicationModelClass

interface PastPrescriptionItemClickListener {
     fun itemClick(mMedications: MedicationModelClass?)
     /**
      * This overload has an empty default body, so implementers must supply only the
      * single-argument itemClick.
      */
     fun itemClick(mMedications: MedicationModelClass?,action : Int?) {}
}
