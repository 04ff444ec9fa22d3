package com.pririnia.main.covid.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A list-item model with non-null defaults. Only title, id and unread pass through a Parcel, in
 * that order, so detail, anyData and listSubStatusListModel keep their initial values after
 * unparceling.
 */
class CovidCustomExpListModel : Parcelable{
    var title: String = ""
    var detail: String = ""
    var id: String = ""
    var unread = 0
    var anyData: Any? = null
    var listSubStatusListModel = ArrayList<Any>()

    constructor() {}
    constructor(`in`: Parcel) : this() {
        this.title = `in`.readString() ?: ""
        this.id = `in`.readString() ?: ""
        // writeValue always stores unread as a non-null Int, so the plain cast matches it; the
        // read order must stay title, id, unread.
        this.unread = `in`.readValue(Int::class.java.classLoader) as Int
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        dest.writeString(this.id)
        dest.writeValue(this.unread)
    }

    companion object CREATOR : Parcelable.Creator<CovidCustomExpListModel> {
        override fun createFromParcel(`in`: Parcel): CovidCustomExpListModel {
            return CovidCustomExpListModel(`in`)
        }

        override fun newArray(size: Int): Array<CovidCustomExpListModel?> {
            return arrayOfNulls(size)
        }
    }
}
