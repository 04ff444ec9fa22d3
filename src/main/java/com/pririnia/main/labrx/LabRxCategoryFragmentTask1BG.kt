/*
 * Extension on LabRxCategoryFragment that only calls manageResponseData.
 */
package com.pririnia.main.labrx

internal fun LabRxCategoryFragment.task1BG() {
    manageResponseData()

    }
