/*
 * Models a thread status loaded from JSON and stored in Realm under its id, plus UI-only state
 * (checked flag, priority, chosen image, thread type) that @Ignore keeps out of the database.
 * Parcelling writes the checked flag first and then id, status name, type id, priority and image;
 * the Parcel constructor reads them back in that order, and sort_order and thread_type are not
 * carried.
 */
package com.pririnia.main.thread.threadmodel

import android.os.Parcel
import android.os.Parcelable

import com.pririnia.R
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.utils.Constants
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField

/**
 * Thread Status Data
 */
open class ThreadStatusData() : Parcelable, RealmObject() {

    @Expose
    @SerializedName("id")
    @RealmField(name = "id")
    @PrimaryKey
    open var id: Int? = null

    /**
     * The JSON key is name, but the field is status, and Realm stores it under the field name.
     */
    @Expose
    @SerializedName("name")
    open var status: String? = null

    @Expose
    @SerializedName("thread_type_id")
    open var thread_type_id: Int? = null

    /**
     * Non-null with a default of 0, so a missing sort_order in the JSON, or a Parcel round trip,
     * leaves 0.
     */
    @Expose
    @SerializedName("sort_order")
    open var sort_order: Int = 0

    // Maximum priority of the status
    @Ignore
    var maxPriority: Int? = null

    // Selected image
    @Ignore
    var selectedImage: Int? = null

    @Ignore
    open var thread_type: ThreadUtility.THREAD_TYPE? = null

    /**
     * Null-safe view of id: returns 0 when id is null, otherwise id.
     */
    @get:JvmName("getId1")
    val id1: Int
        get() = if (id == null) {
            0
        } else id!!

    constructor(id: Int, thread_type_id: Int, status: String) : this() {
        this.id = id
        this.thread_type_id = thread_type_id
        this.status = status
    }


    @Ignore
    var ischecked = false

    fun ischecked(): Boolean {
        return ischecked
    }

    fun setChecked(ischecked: Boolean) {
        this@ThreadStatusData.ischecked = ischecked
    }

    /**
     * Equality rests on id alone, so two records with the same id but different names are equal,
     * and so are two with null ids.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null)
            return false
        if (other is ThreadStatusData) {
            val statusData = other
            return this.id == statusData.id
        }
        return false
    }


    /**
     * Uses the argument, not this object's status field. Matching ignores case, so "delivered"
     * yields the completed icon, while "Pending" or any unlisted name yields the pending icon.
     */
    fun getStatusImage(status: String): Int {
        // Completed, approved and delivered statuses get the completed icon, all others the pending icon
        return if ((status.equals(Constants.STATUS_NAME.STATUS_COMPLETED, ignoreCase = true)
                        || status.equals("Approved by Provider", ignoreCase = true)
                        || status.equals("Delivered", ignoreCase = true)))
            R.drawable.ic_quickreferral_completed
        else
            R.drawable.ic_quickreferral_pending

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a single byte for ischecked (1 or 0) ahead of the boxed values; the Parcel
     * constructor must read in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByte(if (ischecked) 1.toByte() else 0.toByte())
        dest.writeValue(id)
        dest.writeString(status)
        dest.writeValue(thread_type_id)
        dest.writeValue(maxPriority)
        dest.writeValue(selectedImage)
    }

    companion object CREATOR : Parcelable.Creator<ThreadStatusData> {
        override fun createFromParcel(parcel: Parcel): ThreadStatusData {
            return ThreadStatusData(parcel)
        }

        override fun newArray(size: Int): Array<ThreadStatusData?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        // Any non-zero byte counts as checked.
        ischecked = parcel.readByte() != 0.toByte()
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        status = parcel.readString()
        thread_type_id = parcel.readValue(Int::class.java.classLoader) as? Int
        maxPriority = parcel.readValue(Int::class.java.classLoader) as? Int
        selectedImage = parcel.readValue(Int::class.java.classLoader) as? Int
    }

}
