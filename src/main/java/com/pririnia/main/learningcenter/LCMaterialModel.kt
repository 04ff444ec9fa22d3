/*
 * Describes one learning center material that Realm stores by id, that Gson fills from JSON and
 * that is passed between components as a Parcelable. Flags such as is_read, is_required, type and
 * deleted are kept as ints, not booleans. The Parcel constructor reads in exactly the order
 * writeToParcel writes, two longs, four strings, then five ints, so a field added to one must go
 * in the same position in the other. The class is open and has a no-argument constructor, as Realm
 * model classes need.
 */
package com.pririnia.main.learningcenter

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField

// Field accesses are routed through realmGet$/realmSet$ by the Realm bytecode transformer.
open class LCMaterialModel() : RealmObject(), Parcelable {
    /**
     * Primary key, so Realm keeps at most one stored row per id; equals also compares materials by
     * id alone.
     */
    @PrimaryKey @Expose
    @SerializedName("id")
    @RealmField(name = "id")
    var id: Long = 0

    @Expose
    @SerializedName("parent_id")
    var parent_id: Long = 0

    @Expose
    @SerializedName("short_desc")
    var short_desc: String? = null

    @Expose
    @SerializedName("long_desc")
    var long_desc: String? = null

    @Expose
    @SerializedName("filepath")
    var filepath: String? = null

    @Expose
    @SerializedName("read_date")
    var read_date: String? = null

    @Expose
    @SerializedName("is_read")
    var is_read: Int = 0

    @Expose
    @SerializedName("is_required")
    var is_required: Int = 0

    @Expose
    @SerializedName("type")
    var type: Int = 0

    @Expose
    @SerializedName("order_no")
    var order_no: Int = 0

    @Expose
    @SerializedName("deleted")
    var deleted: Int = 0

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        parent_id = parcel.readLong()
        short_desc = parcel.readString()
        long_desc = parcel.readString()
        filepath = parcel.readString()
        read_date = parcel.readString()
        is_read = parcel.readInt()
        is_required = parcel.readInt()
        type = parcel.readInt()
        order_no = parcel.readInt()
        deleted = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(parent_id)
        parcel.writeString(short_desc)
        parcel.writeString(long_desc)
        parcel.writeString(filepath)
        parcel.writeString(read_date)
        parcel.writeInt(is_read)
        parcel.writeInt(is_required)
        parcel.writeInt(type)
        parcel.writeInt(order_no)
        parcel.writeInt(deleted)
    }

    override fun describeContents(): Int { return 0 }

    /**
     * Equal when the other object is an LCMaterialModel with the same id; other fields are
     * ignored, so an edited copy and a stored copy of one material compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null)
            return false
        if (other is LCMaterialModel)
            if (other.id == this.id)
                 return true
        return false
    }

    companion object CREATOR : Parcelable.Creator<LCMaterialModel> {
        override fun createFromParcel(parcel: Parcel) = LCMaterialModel(parcel)
        override fun newArray(size: Int) = arrayOfNulls<LCMaterialModel>(size)
    }
}
