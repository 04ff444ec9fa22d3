/*
 * Extension on LabRxCategoryFragment that only calls setExpandableAdapter.
 */
package com.pririnia.main.labrx

internal fun LabRxCategoryFragment.task2UI() {
    setExpandableAdapter()

    }
