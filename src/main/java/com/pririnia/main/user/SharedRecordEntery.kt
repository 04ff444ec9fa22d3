/*
 * Holds one shared record as a Realm-persisted object that Gson can fill from JSON and that
 * Android components can pass to each other as a Parcelable. The parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, so the two must always change together.
 * attachmentType is neither stored by Realm nor written to the parcel, so every new or unparcelled
 * instance starts with it set to NA.
 */
package com.pririnia.main.user

import android.os.Parcel
import android.os.Parcelable
import com.pririnia.main.thread.ThreadUtility
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

open class SharedRecordEntery() : RealmObject(), Parcelable {
    @PrimaryKey
    @SerializedName("record_id")
    @Expose
    var record_id: Long? = null
    /**
     * Excluded from Realm storage. The init block sets it to NA on every construction path,
     * including the parcel constructor, which delegates to this().
     */
    @Ignore
    var attachmentType: ThreadUtility.ATTACHMENT_TYPE
    @SerializedName("record_title")
    @Expose
    var record_title: String? = null
    @SerializedName("record_path")
    @Expose
    var record_path: String? = null
    @SerializedName("category_id")
    @Expose
    var category_id: Int? = null

    /**
     * Kept private and reached only through getRecordTypeId and setRecordTypeId.
     */
    @SerializedName("record_type_id")
    @Expose
    private var record_type_id: Int? = null

    @SerializedName("shared_with")
    @Expose
    var shared_with: String? = null
    @SerializedName("user_id")
    @Expose
    var user_id: Long? = null

    @SerializedName("deleted")
    @Expose
    var deleted: Int? = null

    init {
        attachmentType = ThreadUtility.ATTACHMENT_TYPE.NA
    }

    /**
     * Nullable numbers are read with readValue, so a null that writeValue stored comes back as
     * null. The safe as? casts leave a field null if the stored value has a different type.
     */
    constructor(parcel: Parcel) : this() {
        record_id = parcel.readValue(Long::class.java.classLoader) as? Long
        category_id = parcel.readValue(Int::class.java.classLoader) as? Int
        user_id = parcel.readValue(Long::class.java.classLoader) as? Long
        shared_with = parcel.readString()
        record_title = parcel.readString()
        record_path = parcel.readString()
        record_type_id = parcel.readValue(Int::class.java.classLoader) as? Int
        deleted = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    fun getRecordTypeId(): Int? {
        return record_type_id;
    }


    fun setRecordTypeId(recordTypeId: Int?) {
        // The !! makes a null argument throw NullPointerException instead of clearing the field.
        this.record_type_id = recordTypeId!!;
    }

    /**
     * writeValue tags each value with its type, so the nullable Long and Int fields survive the
     * round trip, null included.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(record_id)
        parcel.writeValue(category_id)
        parcel.writeValue(user_id)
        parcel.writeString(shared_with)
        parcel.writeString(record_title)
        parcel.writeString(record_path)
        parcel.writeValue(record_type_id)
        parcel.writeValue(deleted)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SharedRecordEntery> {
        override fun createFromParcel(parcel: Parcel): SharedRecordEntery {
            return SharedRecordEntery(parcel)
        }

        override fun newArray(size: Int): Array<SharedRecordEntery?> {
            return arrayOfNulls(size)
        }
    }

}
