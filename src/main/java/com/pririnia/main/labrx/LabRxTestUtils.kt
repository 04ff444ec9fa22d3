/*
 * Holds a category test list answer. Each getSelf call creates and stores a fresh instance that
 * does not keep earlier values.
 */
package com.pririnia.main.labrx

class LabRxTestUtils private constructor() {

    companion object {

        internal var mSelf: LabRxTestUtils? = null

        fun getSelf(): LabRxTestUtils {
            mSelf = LabRxTestUtils()

            return mSelf ?: LabRxTestUtils()
        }
    }
    var labRxCategoryTestListClassAnswer: LabRxCategoryTestListClass? = null
}
