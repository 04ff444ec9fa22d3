/*
 * Holds one pinned message of a thread, both as a Realm record keyed by message_pinned_id and as a
 * Gson-mapped JSON object whose keys come from @SerializedName. The Parcel constructor and
 * writeToParcel must handle the same twelve fields in the same order. Attachments and the two
 * @Ignore fields are left out of the parcel. Identity for equals and hashCode rests only on
 * message_pinned_id, so two copies with different content but the same id compare equal.
 */
package com.pririnia.main.thread.pin

import android.os.Parcel
import android.os.Parcelable
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.main.user.UserModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

/**
 * Realm needs the class to be open and to have a no-argument constructor, which the empty primary
 * constructor provides.
 */
open class PinMessageModel() : RealmObject(), Parcelable{

    @SerializedName("message_pinned_id")
    @PrimaryKey
    var message_pinned_id: Long? = null

    @Index
    @SerializedName("thread_id")
    var thread_id: Long? = null

    @Expose
    @Index
    @SerializedName("message_id")
    var message_id: Long? = null

    @Expose
    @SerializedName("pin_title")
    var pin_title: String? = null

    @Expose
    @SerializedName("content")
    var content: String? = null

    @Expose
    @SerializedName("provider_group_id")
    var provider_group_id: Long? = null

    @Expose
    @SerializedName("staff_type_id")
    var staff_type_id: Long? = null

    @Expose
    @SerializedName("user_id")
    var user_id: Long? = null

    @Expose
    @SerializedName("pinned_at")
    var pinned_at: String? = null

    @Expose
    @SerializedName("pinned_by")
    var pinned_by: Long? = null

    @Expose
    @SerializedName("is_for_group")
    var is_for_group: Int? = null

    @Expose
    @SerializedName("deleted")
    var deleted: Int? = null

    @Expose
    @SerializedName("attachments")
    var attachments: RealmList<AttachmentModel>? = null


    @Ignore
    var mAnyStaffLocation: Any? = null

    @Ignore
    var mTempUserModel: UserModel? = null

    /**
     * Reads in exactly the order writeToParcel writes; readValue gives back null where writeValue
     * stored null, so the nullable numbers survive the round trip.
     */
    constructor(parcel: Parcel) : this() {
        message_pinned_id = parcel.readValue(Long::class.java.classLoader) as? Long
        thread_id = parcel.readValue(Long::class.java.classLoader) as? Long
        message_id = parcel.readValue(Long::class.java.classLoader) as? Long
        pin_title = parcel.readString()
        content = parcel.readString()
        provider_group_id = parcel.readValue(Long::class.java.classLoader) as? Long
        staff_type_id = parcel.readValue(Long::class.java.classLoader) as? Long
        user_id = parcel.readValue(Long::class.java.classLoader) as? Long
        pinned_at = parcel.readString()
        pinned_by = parcel.readValue(Long::class.java.classLoader) as? Long
        is_for_group = parcel.readValue(Int::class.java.classLoader) as? Int
        deleted = parcel.readValue(Int::class.java.classLoader) as? Int
    }


    // Two models are equal only when both carry the same non-null pinned message id
    override fun equals(other: Any?): Boolean {

        if (other == null) {
            return false
        }

        // An object with no id is never equal to anything, not even to itself.
        if (message_pinned_id == null) {
            return false
        }

        if (other !is PinMessageModel) {
            return false
        }

        // If the other id is null, the fallback -1 is an Int, the safe cast to Long yields null,
        // and comparing that with this non-null id gives false; for example, 5L against null is
        // false.
        return this.message_pinned_id == (other.message_pinned_id
            ?: -1 as Number) as? Long
    }

    // Matches equals: models with the same pinned message id share a hash code
    override fun hashCode(): Int {
        // Every model without an id hashes to 0.
        return message_pinned_id?.hashCode() ?: 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags each boxed value with its type, so null Long and Int fields are kept as
        // null.
        parcel.writeValue(message_pinned_id)
        parcel.writeValue(thread_id)
        parcel.writeValue(message_id)
        parcel.writeString(pin_title)
        parcel.writeString(content)
        parcel.writeValue(provider_group_id)
        parcel.writeValue(staff_type_id)
        parcel.writeValue(user_id)
        parcel.writeString(pinned_at)
        parcel.writeValue(pinned_by)
        parcel.writeValue(is_for_group)
        parcel.writeValue(deleted)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android finds it as the creator field it requires when rebuilding
     * objects from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<PinMessageModel> {
        override fun createFromParcel(parcel: Parcel): PinMessageModel {
            return PinMessageModel(parcel)
        }

        override fun newArray(size: Int): Array<PinMessageModel?> {
            return arrayOfNulls(size)
        }
    }
}
