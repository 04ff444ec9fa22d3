/*
 * Holds one menu entry's id, title, icon resource and row type, and can travel through a Parcel.
 * writeToParcel and the Parcel constructor use the same field order (id, title, icon, row_type),
 * so a new field must go in the same place in both. The Int fields go through writeValue and
 * readValue so that nulls survive. Two entries are equal when their ids match case-sensitively,
 * and two null ids count as equal.
 */
package com.pririnia.main.more

import android.os.Parcel
import android.os.Parcelable

/**
 * Single entry of the more menu
 */
class MoreMenuModel() : Parcelable {
    var id: String? = null
    var title: String? = null
    var icon: Int? = null
    var row_type: Int? = null

    /**
     * JvmName gives these methods their own JVM names so they don't clash with the getId/setId
     * accessors generated for the properties.
     */
    @JvmName("idValue") fun getId(): String? = id
    @JvmName("idAssign") fun setId(id: String?) { this.id = id }
    @JvmName("titleAssign") fun setTitle(title: String?) { this.title = title }
    @JvmName("iconAssign") fun setIcon(icon: Int?) { this.icon = icon }
    @JvmName("rowTypeAssign") fun setRow_type(rowType: Int?) { this.row_type = rowType }

    constructor(`in`: Parcel) : this() {
        id = `in`.readString()
        title = `in`.readString()
        // readValue returns a boxed value or null, and the safe cast keeps a missing icon as null
        // instead of failing.
        icon = `in`.readValue(Int::class.java.classLoader) as? Int
        row_type = `in`.readValue(Int::class.java.classLoader) as? Int
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeValue(icon)
        dest.writeValue(row_type)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is MoreMenuModel) {
            other.id.equals(id, ignoreCase = false)
        } else {
            // Any object that isn't a MoreMenuModel falls back to identity comparison, so it is
            // never equal.
            super.equals(other)
        }
    }

    /**
     * Naming the companion CREATOR exposes the static field Android looks up to rebuild entries
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MoreMenuModel> {
        override fun createFromParcel(parcel: Parcel): MoreMenuModel {
            return MoreMenuModel(parcel)
        }

        override fun newArray(size: Int): Array<MoreMenuModel?> {
            return arrayOfNulls(size)
        }
    }
}
