/*
 * Handles taps in the consent dialog's state list. A state already in the obtained-ids list opens
 * its stored consent file in an external viewer. Any other state launches the immunization
 * registry form through the fragment's result launcher. The dialog is dismissed in the form
 * branch, and in the viewer branch only when a file is found.
 */
package com.pririnia.main.vaxigo

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import com.pririnia.main.vaxigo.adapter.ConsentDialogAdapter
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData.Patient
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData.StateObtained
import com.pririnia.utils.Constants

open class VaxigoConsentDialogAdapter(
    private val arrayListStateObtainIds: List<String>?,
    private val fragment: VaxigoFragment,
    activity: FragmentActivity,
    stateList: ArrayList<StateData>,
    patient: Patient?
) : ConsentDialogAdapter(activity, stateList, patient, arrayListStateObtainIds) {

    /**
     * position indexes fragment.stateDataList, not the list handed to the base adapter, so both
     * must hold the states in the same order.
     */
    override fun onItemClicked(position: Int) {
        super.onItemClicked(position)
        val stateId = fragment.stateDataList[position].stateId

        // Ids are compared as strings, so stateId 12 matches only the entry "12"; a null id list
        // always routes to the form.
        if ((arrayListStateObtainIds != null) && arrayListStateObtainIds.contains(stateId.toString())) {
            val stateObtained = StateObtained()
            stateObtained.id = stateId.toString()
            // indexOf relies on StateObtained equality against a fresh object carrying only the
            // id; -1 means no match, and null means no patient or no obtained list.
            val index = if (fragment.selectedPatientData != null && fragment.selectedPatientData?.stateObtained != null)
                fragment.selectedPatientData?.stateObtained?.indexOf(stateObtained) else null
            if ((index != -1) && !fragment.common.isStringEmpty(
                    fragment.selectedPatientData?.stateObtained?.get(
                        index ?: 0
                    )?.file
                )
            ) {
                fragment.consentDialog?.dismiss()
                val i = Intent(Intent.ACTION_VIEW)
                // The stored file value is appended straight to the viewer URL prefix and opened
                // with ACTION_VIEW.
                i.data = Uri.parse(Constants.URL.getGoogleViewerUrl + fragment.selectedPatientData?.stateObtained?.get(if (index!=null)index else 0)?.file)
                fragment.startActivity(i)
            }
        } else {
            val intent = Intent(fragment.activity, ImmunizationRegistryFormActivity::class.java)
            // Only the Texas and Montana ids get their own form type, and every other id sends
            // OTHER; the extra is the enum ordinal, so the receiver must decode it by the same
            // ordering.
            if ((stateId == VaxigoUtility.IMMUNIZATION_FORM_TYPE.TEXAS.stateId) || (stateId == VaxigoUtility.IMMUNIZATION_FORM_TYPE.MONTANA.stateId)) {
                val formType =
                    if (stateId == VaxigoUtility.IMMUNIZATION_FORM_TYPE.TEXAS.stateId) VaxigoUtility.IMMUNIZATION_FORM_TYPE.TEXAS else VaxigoUtility.IMMUNIZATION_FORM_TYPE.MONTANA
                intent.putExtra(Constants.INTENT_KEY.FORM_TYPE, formType.ordinal)
            } else {
                intent.putExtra(
                    Constants.INTENT_KEY.FORM_TYPE,
                    VaxigoUtility.IMMUNIZATION_FORM_TYPE.OTHER.ordinal
                )
            }
            // selectedPatientData may be null here; the form then receives no patient data.
            intent.putExtra(Constants.INTENT_KEY.PATIENT_DATA, fragment.selectedPatientData as Parcelable?)
            intent.putExtra(
                Constants.INTENT_KEY.STATE_LIST_DATA,
                fragment.stateDataList[position]
            )
            fragment.reqConsentResult.launch(intent)
            fragment.consentDialog?.dismiss()
        }
    }
}
