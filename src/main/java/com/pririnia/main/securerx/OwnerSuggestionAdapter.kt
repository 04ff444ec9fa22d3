/*
 * Shows PatientInfo suggestions in the item_appt_filter row layout. A picked suggestion drives the
 * owner autofill for the searchType fixed at construction.
 */
package com.pririnia.main.securerx

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.pririnia.R
import com.pririnia.main.patientform.PatientInfo
import com.pririnia.main.patientform.SuggestionArrayAdapter
import com.pririnia.utils.Constants

/**
 * Owner suggestion adapter; on selection it hides the keyboard and autofills
 * the owner's data.
 */
class OwnerSuggestionAdapter(
    private val page: RxDetailPage,
    private val searchType: Constants.SEARCH_TYPE,
    activity: Activity,
    list: ArrayList<PatientInfo>
) : SuggestionArrayAdapter(activity, R.layout.item_appt_filter, list) {

    override fun onItemClick(patientInfo: PatientInfo) {
        // The base adapter's click handling runs first, before the keyboard is hidden and autofill
        // starts.
        super.onItemClick(patientInfo)
        val imm = page.activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(page.vetRxBinding.acOwnerFirstName.windowToken, 0)
        // A suggestion without a user_id is passed on as 0L.
        page.autoFillOwnerData(searchType, patientInfo.user_id ?: 0L)
    }
}
