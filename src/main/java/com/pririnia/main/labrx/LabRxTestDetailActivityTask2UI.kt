/*
 * Delegates the UI step of the detail activity to setupSubTest.
 */
package com.pririnia.main.labrx

fun LabRxTestDetailActivity.task2UI() {
    setupSubTest()
}
