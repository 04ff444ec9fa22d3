/*
 * Handles a country picked in the bottom sheet by writing its dialing code into the field.
 */
package com.pririnia.main.quickreferral

import android.view.View
import com.pririnia.main.signup.Country
import com.pririnia.view.CustomEditText
import com.pririnia.view.composeview.BottomSheetCommon

class CountrySelectionListener(private val editText: View) : BottomSheetCommon.OnItemClick {

    override fun ItemClick(mCountry: Country?) {
        // Views that are not a CustomEditText are left untouched.
        if (editText is CustomEditText) {
            editText.setText("+" + mCountry?.isdCode)
            // A null country or null code leaves the tag set to "US".
            editText.tag = mCountry?.code ?: "US"
        }
    }
}
