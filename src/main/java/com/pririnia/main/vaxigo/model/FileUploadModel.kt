/*
 * Carries a file path and a request tag for an upload, along with a loosely typed response slot.
 * Only path and tag go through the parcel, in that order, so a copy rebuilt by CREATOR has a null
 * response.
 */
package com.pririnia.main.vaxigo.model

import android.os.Parcel
import android.os.Parcelable

class FileUploadModel() : Parcelable {

    var response: Any? = null
    var path: String? = null
    var requestTag: String? = null

    constructor(source: Parcel) : this() {
        path = source.readString()
        requestTag = source.readString()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
        dest.writeString(requestTag)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileUploadModel> = object : Parcelable.Creator<FileUploadModel> {
            override fun createFromParcel(source: Parcel): FileUploadModel {
                return FileUploadModel(source)
            }

            override fun newArray(size: Int): Array<FileUploadModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
