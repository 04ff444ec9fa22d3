/*
 * Specializes the Gson array wrapper for ImageRxCategoryTest elements, and TAG_DATA holds the
 * class name.
 */
package com.pririnia.main.imagerx

import android.os.Parcelable

import com.pririnia.network.handler.GsonDataArrayClass

class ImageRxCategoryTestListClass : GsonDataArrayClass<ImageRxCategoryTest>(), Parcelable {
    internal var TAG_DATA = "ImageRxCategoryTestListClass"
}
