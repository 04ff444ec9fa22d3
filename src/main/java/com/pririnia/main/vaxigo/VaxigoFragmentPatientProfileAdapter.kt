/*
 * Reacts to a patient tapped in the fragment's profile list by recording that patient's position
 * and id on the fragment and then acting on the tap's tag. A select tap refreshes the disease
 * data, highlights the patient and rebuilds the pager. An edit tap opens the edit flow, and the
 * delete tag does nothing here.
 */
package com.pririnia.main.vaxigo

import androidx.fragment.app.FragmentActivity
import com.pririnia.main.vaxigo.adapter.VaxigoPatientProfileAdapter
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData.Patient
import com.pririnia.utils.Constants

open class VaxigoFragmentPatientProfileAdapter(
    private val patientArrayList: ArrayList<Patient>?,
    private val fragment: VaxigoFragment,
    activity: FragmentActivity
) : VaxigoPatientProfileAdapter(activity, patientArrayList) {

    /**
     * Hook for a patient picked in the fragment's own list; the fragment's adapter overrides it.
     */
    open fun onItemClick(patients: Patient) {}

    override fun onItemClicked(patient: Patient, tag: Int) {
        super.onItemClicked(patient, tag)
        // The position is the patient's index in this adapter's list, or -1 when the list is null
        // or lacks the patient; for [A, B, C], tapping B gives 1.
        fragment.patientPosition = if ((patientArrayList != null) && patientArrayList.contains(patient))
            patientArrayList.indexOf(patient) else -1
        fragment.selectedPatientId = patient.user_id ?: 0
        when (tag) {

            fragment.TAG_SELECT_PATIENT -> {
                fragment.searchAutoComplete?.setText("")
                fragment.closePatientList()
                // A patient found in the list is fetched with the single-patient tag and shown at
                // once; an unknown one resets the position to 0 and is fetched with the search
                // tag, with no local redraw.
                if (fragment.patientPosition > -1) {
                    if (fragment.common.isOnline(true)) {
                        fragment.vaxigoViewModel.callPatientDiseaseList(
                            patient.user_id ?: 0,
                            Constants.REQUEST_QUEUE_TAG.SINGLE_PATIENT_DISEASE_DETAIL
                        )
                    }
                    fragment.patientProfileAdapter?.setSelectedPatientId(
                        patientArrayList?.get(fragment.patientPosition)?.user_id ?: 0)
                    fragment.patientProfileAdapter?.notifyDataSetChanged()
                    fragment.setPatientData(
                        fragment.patientPosition
                    )
                    fragment.setViewPager()
                } else {
                    fragment.patientPosition = 0
                    if (fragment.common.isOnline(true)) {
                        fragment.vaxigoViewModel.callPatientDiseaseList(
                            patient.user_id ?: 0,
                            Constants.REQUEST_QUEUE_TAG.SEARCH_PATIENT_DISEASE_DETAIL
                        )
                    }
                }
            }

            fragment.TAG_SELECT_PATIENT_DELETE -> {
            }

            // The patient is read from vaxigoUtility's list at the position found in this
            // adapter's list, so both lists must keep the same order.
            fragment.TAG_SELECT_PATIENT_EDIT -> if (fragment.patientPosition > -1) {
                fragment.editPatientDetail(
                    fragment.vaxigoUtility?.patientArrayList?.get(fragment.patientPosition),
                    fragment.patientRefreshResult
                )
            }
        }
    }
}
