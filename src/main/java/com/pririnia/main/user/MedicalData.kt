/*
 * Holds one medical record entry that Realm persists, Gson maps from JSON and Android passes as a
 * Parcelable. The record type id is private and reached only through getRecordTypeId and
 * setRecordTypeId. attachmentType is worked out from record_path on each read and is neither
 * stored nor parcelled. The Parcel constructor reads the same eight fields that writeToParcel
 * writes, in the same order.
 */
package com.pririnia.main.user

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.utils.SelectImageUtility
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

/**
 * Open so that Realm can subclass it with its generated proxy.
 */
open class MedicalData : RealmObject, Parcelable{
    @Expose
    @SerializedName("record_id")
    @PrimaryKey
    var record_id: Long? = null
    @Expose @SerializedName("category_id")
    var category_id: Int? = null
    @Expose @SerializedName("user_id")
    var user_id: Long? = null
    @Expose @SerializedName("shared_with")
    var shared_with: String? = null
    @Expose @SerializedName("record_title")
    var record_title: String? = null
    @Expose @SerializedName("record_path")
    var record_path: String? = null
    @Expose @SerializedName("record_type_id")
    private var record_type_id: Int? = null
    @Expose @SerializedName("deleted")
    var deleted: Int? = null
    // Always derived from the record path; the stored value is not read
    @Ignore
    var attachmentType = ThreadUtility.ATTACHMENT_TYPE.NA
        get() = this.record_path?.let { SelectImageUtility.self.getAttachmentTypefromURI(Uri.parse(it), it) } ?: ThreadUtility.ATTACHMENT_TYPE.NA

    /**
     * Field order must match writeToParcel. as? turns a written null into a null property.
     */
    constructor(`in`: Parcel) {
        this.record_id = `in`.readValue(Long::class.java.getClassLoader()) as? Long
        this.category_id = `in`.readValue(Int::class.java.getClassLoader()) as? Int
        this.user_id = `in`.readValue(Long::class.java.getClassLoader()) as? Long
        this.shared_with = `in`.readString()
        this.record_title = `in`.readString()
        this.record_path = `in`.readString()
        this.record_type_id = `in`.readValue(Int::class.java.getClassLoader()) as? Int
        this.deleted = `in`.readValue(Int::class.java.getClassLoader()) as? Int
    }

    /**
     * No-argument constructor required by Realm.
     */
    constructor() {}

    fun getRecordTypeId(): Int? {
        return record_type_id
    }

    /**
     * The argument must be non-null: the !! throws a NullPointerException on null, even though the
     * field itself is nullable.
     */
    fun setRecordTypeId(recordTypeId: Int?) {
        this.record_type_id = recordTypeId!!
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Numbers use writeValue so nulls are kept. attachmentType is omitted because the getter
     * rebuilds it from record_path.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(record_id)
        dest.writeValue(category_id)
        dest.writeValue(user_id)
        dest.writeString(shared_with)
        dest.writeString(record_title)
        dest.writeString(record_path)
        dest.writeValue(record_type_id)
        dest.writeValue(deleted)
    }

    /**
     * Named CREATOR so Android finds the static field when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<MedicalData> {
        override fun createFromParcel(parcel: Parcel): MedicalData {
            return MedicalData(parcel)
        }

        override fun newArray(size: Int): Array<MedicalData?> {
            return arrayOfNulls(size)
        }
    }
}
