/*
 * Sorts the page's past-prescription data into active medications (type "1", any letter case) and
 * past prescriptions, and clears each item's selection.
 */
package com.pririnia.main.securerx

internal class PrescriptionListFiller(private val page: RxDetailPage) {
    fun run() {
        // The lists are filled only while both tab lists are empty, so repeated calls don't add
        // duplicates.
        if (page.tabActiveMedicationList.size <= 0 && page.tabPastPrescriptionsList.size <= 0) {
            for (mmc in page.pastPrescriptionDataArrayList) {

                mmc.isSelected = false
                if (mmc.type.equals("1", ignoreCase = true)) {
                    page.tabActiveMedicationList.add(mmc)
                } else {
                    page.tabPastPrescriptionsList.add(mmc)
                }
            }
        }
    }
}
