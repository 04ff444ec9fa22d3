/*
 * Holds the imaging category and test list that the fragment writes after a search and reads at
 * submit.
 */
package com.pririnia.main.imagerx

class ImageRxTestUtils private constructor(){

    var mImageRxCategoryTestListClass: ImageRxCategoryTestListClass? = null

    companion object {
        internal var mSelf: ImageRxTestUtils? = null

        fun getSelf(): ImageRxTestUtils {
            // Each call stores a new instance in mSelf and returns it, so its list starts out
            // null.
            mSelf = ImageRxTestUtils()
            mSelf?.let { return it }
            return ImageRxTestUtils()
        }
    }
}
