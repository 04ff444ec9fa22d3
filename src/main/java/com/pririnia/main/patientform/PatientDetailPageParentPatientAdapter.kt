/*
 * Suggestion adapter for parent-patient search. Picking a suggestion hides the soft keyboard and
 * has PatientDetailPage autofill from the chosen parent under the given search type.
 */
package com.pririnia.main.patientform

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

import com.pririnia.R
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants

class PatientDetailPageParentPatientAdapter(
        list: ArrayList<PatientInfo>,
        private val patientDetailPage: PatientDetailPage,
        private val searchType: Constants.SEARCH_TYPE,
        activity: Activity
) :
        SuggestionArrayAdapter(activity, R.layout.item_appt_filter, list) {
    override fun onItemClick(patientInfo: PatientInfo) {
        super.onItemClick(patientInfo)
        AzLog.logI("Patient First Name", patientInfo.first_name)
        // The keyboard is closed through the first-name field's window token before the autofill
        // runs.
        val imm = patientDetailPage.activity
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
                patientDetailPage.patientInfoBinding.acPatientFirstName.windowToken, 0
        )
        patientDetailPage.autoFillOnParentSearch(searchType, patientInfo)
    }
}
