/*
 * Holds one participant of a thread as a Realm record whose exposed fields Gson maps from the JSON
 * keys named in each annotation, and which can be handed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor walk the same seventeen fields in the same
 * order, so the two must change together; the thread backlink and the staff location are never
 * parceled. equals picks which identifier to compare from the ones both sides carry.
 */
package com.pririnia.main.thread.threadmodel

import android.os.Parcel
import android.os.Parcelable

import com.pririnia.main.user.UserModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.Ignore
import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey

open class ThreadParticipantModel() : RealmObject(), Parcelable {

    /**
     * Primary key, so Realm keeps at most one stored participant per participate_id; it is also
     * the first identity that equals checks.
     */
    @Expose
    @SerializedName("participate_id")
    @PrimaryKey
    open var participate_id: String? = null

    @Expose
    @SerializedName("thread_id")
    open var thread_id: Long? = null

    @Expose
    @SerializedName("user_id")
    open var user_id: Long? = null

    @Expose
    @SerializedName("added_by")
    open var added_by: Long? = null

    @Expose
    @SerializedName("status_by")
    open var status_by: Long? = null

    @Expose
    @SerializedName("active_date")
    open var active_date: String? = null

    @Expose
    @SerializedName("created_at")
    open var created_at: String? = null

    @Expose
    @SerializedName("updated_at")
    open var updated_at: String? = null

    @Expose
    @SerializedName("user_updated_at")
    open var user_updated_at: String? = null

    @Expose
    @SerializedName("group_id")
    open var group_id: Long? = null

    @Expose
    @SerializedName("show_history")
    open var show_history: Int? = null

    @Expose
    @SerializedName("can_remove")
    open var can_remove: Int? = null

    @Expose
    @SerializedName("status")
    open var status: Int? = null

    @Expose
    @SerializedName("do_not_disturb")
    open var do_not_disturb: Int? = null

    @Expose
    @SerializedName("staff_type_id")
    open var staff_type_id: Long? = null

    @Expose
    @SerializedName("provider_group_id")
    open var provider_group_id: Long? = null

    @LinkingObjects("participants")
    val linkThreadModel: RealmResults<ThreadModel>? = null

    /**
     * Nested user record, stored as a Realm link and parceled through UserModel's own Parcelable
     * code.
     */
    open var participant_UserInfo: UserModel? = null

    @Ignore
    var mAnyStaffLocation: Any? = null


    constructor(participate_id: String?) : this() {
        this.participate_id = participate_id
    }

    constructor(user_id: Long?) : this() {
        this.user_id = user_id
    }

    /**
     * Compares by the first identifier both objects carry, in the order participate_id, user_id,
     * staff_type_id, provider_group_id, treating null or non-positive numeric ids as absent. For
     * example, with participate_id null on either side and user_id 7 on both, the result is true
     * without looking at later ids; with user_id 7 and 8 it is false even when staff_type_id
     * matches.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null)
            return false
        if (other is ThreadParticipantModel) {
            val other_participate = other as ThreadParticipantModel?
            if (other_participate!!.participate_id != null && this.participate_id != null) {
                return this.participate_id == other_participate.participate_id
            } else if (other_participate.user_id?:0L > 0L && this.user_id?:0L > 0L) {
                return this.user_id == other_participate.user_id
            } else if (other_participate.staff_type_id?:0L > 0L && this.staff_type_id?:0L > 0L) {
                return this.staff_type_id == other_participate.staff_type_id
            } else if (other_participate.provider_group_id?:0L > 0L && this.provider_group_id?:0L > 0L) {
                return this.provider_group_id == other_participate.provider_group_id
            }
        }
        // Reached for other types and when no identifier is present on both sides.
        return false
    }

    /**
     * Field order here defines the layout read back by the Parcel constructor; writeValue tags
     * each boxed number so a null survives the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(participate_id)
        parcel.writeValue(thread_id)
        parcel.writeValue(user_id)
        parcel.writeValue(added_by)
        parcel.writeValue(status_by)
        parcel.writeString(active_date)
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
        parcel.writeString(user_updated_at)
        parcel.writeValue(group_id)
        parcel.writeValue(show_history)
        parcel.writeValue(can_remove)
        parcel.writeValue(status)
        parcel.writeValue(do_not_disturb)
        parcel.writeValue(staff_type_id)
        parcel.writeValue(provider_group_id)
        parcel.writeParcelable(participant_UserInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the Parcelable factory; it delegates to the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<ThreadParticipantModel> {
        override fun createFromParcel(parcel: Parcel): ThreadParticipantModel {
            return ThreadParticipantModel(parcel)
        }

        override fun newArray(size: Int): Array<ThreadParticipantModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a null written by writeValue
     * comes back as null and the safe cast keeps it null.
     */
    constructor(parcel: Parcel) : this() {
        participate_id = parcel.readString()
        thread_id = parcel.readValue(Long::class.java.classLoader) as? Long
        user_id = parcel.readValue(Long::class.java.classLoader) as? Long
        added_by = parcel.readValue(Long::class.java.classLoader) as? Long
        status_by = parcel.readValue(Long::class.java.classLoader) as? Long
        active_date = parcel.readString()
        created_at = parcel.readString()
        updated_at = parcel.readString()
        user_updated_at = parcel.readString()
        group_id = parcel.readValue(Long::class.java.classLoader) as? Long
        show_history = parcel.readValue(Int::class.java.classLoader) as? Int
        can_remove = parcel.readValue(Int::class.java.classLoader) as? Int
        status = parcel.readValue(Int::class.java.classLoader) as? Int
        do_not_disturb = parcel.readValue(Int::class.java.classLoader) as? Int
        staff_type_id = parcel.readValue(Long::class.java.classLoader) as? Long
        provider_group_id = parcel.readValue(Long::class.java.classLoader) as? Long
        participant_UserInfo = parcel.readParcelable(UserModel::class.java.classLoader)
    }
}
