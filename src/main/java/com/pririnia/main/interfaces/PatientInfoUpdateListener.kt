/*
 * Callback contract for patient info changes, carrying nullable winner and match ids.
 */
package com.pririnia.main.interfaces

import com.pririnia.main.patientform.PatientsInfoModel

interface PatientInfoUpdateListener {
    /**
     * Has an empty default body, so implementers need only override onChangePatientInfoId.
     */
    fun onChangePatientInfo(
        mPatientsInfoModel: PatientsInfoModel?,
        mWinnerId: Long?,
        mPatientMatchId: Long?
    ) {}

    fun onChangePatientInfoId(mWinnerId: Long?, mPatientMatchId: Long?);
}
