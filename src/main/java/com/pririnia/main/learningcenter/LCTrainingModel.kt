/*
 * Holds one training entry that Gson fills from JSON keys, that Realm stores with id as its
 * primary key, and that Android can pass between components as a Parcelable. The parcel
 * constructor and writeToParcel must handle the same fields in the same order. Equality is decided
 * by id alone.
 */
package com.pririnia.main.learningcenter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField

open class LCTrainingModel() : RealmObject(), Parcelable {

    /**
     * id is both the Realm primary key and the only field that equals compares.
     */
    @Expose
    @SerializedName("id")
    @PrimaryKey
    @RealmField(name = "id")
    var id: Long = 0
    @Expose
    @SerializedName("parent_id")
    var parent_id: Long = 0
    @Expose
    @SerializedName("unread_count")
    var unread_count: Long = 0

    @Expose
    @SerializedName("name")
    var name: String? = null
    @Expose
    @SerializedName("category")
    var category: Int = 0
    @Expose
    @SerializedName("order_no")
    var order_no: Int = 0

    @Expose
    @SerializedName("deleted")
    var deleted: Int = 0

    @Expose
    @SerializedName("materials")
    var listMaterials: RealmList<LCMaterialModel>? = null

    /**
     * Reads the fields in exactly the order writeToParcel writes them; listMaterials is not read,
     * so it stays null on a copy built from a parcel.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        parent_id = parcel.readLong()
        unread_count = parcel.readLong()
        name = parcel.readString()
        category = parcel.readInt()
        order_no = parcel.readInt()
        deleted = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(parent_id)
        parcel.writeLong(unread_count)
        parcel.writeString(name)
        parcel.writeInt(category)
        parcel.writeInt(order_no)
        parcel.writeInt(deleted)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild instances from a parcel; newArray returns an array of
     * null slots.
     */
    companion object CREATOR : Parcelable.Creator<LCTrainingModel> {
        override fun createFromParcel(parcel: Parcel): LCTrainingModel {
            return LCTrainingModel(parcel)
        }

        override fun newArray(size: Int): Array<LCTrainingModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Two models with the same id are equal even if other fields differ; for example, id 5 named
     * "A" equals id 5 named "B".
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other is LCTrainingModel) {
            if (id == other.id) return true
        }
        return false
    }
}
