/*
 * A Realm-stored, Gson-serialized and Parcelable record of one recipient's read and
 * acknowledgement status for a message in a thread. The ids, ack_status and date strings are the
 * stored, serialized and parcelled state. The getters of primaryId, id_custom_primary and
 * deliveredDate rebuild their values from those fields on every read, so a value given to their
 * setters is never returned. equals matches records by message and recipient ids, and hashCode
 * stays consistent with it by hashing only message_id.
 */
package com.pririnia.main.thread.messagemodel

import android.os.Parcel
import android.os.Parcelable
import com.pririnia.ApplicationClass
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.Ignore

/**
 * Open with a no-argument primary constructor, as Realm model classes require.
 */
open class ReadStatusModel() : RealmObject(), android.os.Parcelable {

    @SerializedName(value = "user_id")
    @Expose
    var user_id: Long? = null

    @SerializedName(value = "provider_group_id")
    @Expose
    var provider_group_id: Long? = null

    @SerializedName(value = "staff_type_id")
    @Expose
    var staff_type_id: Long? = null

    @SerializedName(value = "message_id")
    @Expose
    var message_id: Long? = null

    @SerializedName(value = "thread_id")
    @Expose
    var thread_id: Long? = null

    @SerializedName(value = "ack_status")
    @Expose
    var ack_status: String? = null

    @SerializedName(value = "read_date")
    @Expose
    var read_date: String? = null

    @SerializedName(value = "ack_date")
    @Expose
    var ack_date: String? = null

    @Ignore
    var mAnyUserStaffLocation: Any? = null

    // Sum of the user, provider group and staff type ids
    @Ignore
    var primaryId: Long = 0
        get() = (user_id ?: 0) + (provider_group_id ?: 0) + (staff_type_id ?: 0)
        set(value) {
            field = value
        }

    /**
     * Read-only in effect; with message_id 42, user_id 7, provider_group_id null and staff_type_id
     * 3, primaryId is 10 and this yields "42_U_10".
     */
    @Ignore
    var id_custom_primary: String = ""
        get() = "${message_id ?: 0}_U_$primaryId"
        set(value) {
            field = value
        }

    /**
     * Empty unless send_date holds text, which is then shown as date on the first line and time on
     * the second.
     */
    @Ignore
    var deliveredDate: String = ""
        get() = if (!Common.self.isStringEmpty(send_date)) {
            getDateInDisplayFormat(send_date)!!
        } else ""
        set(value) {
            field = value
        }


    /**
     * Not stored by Realm, but carried through the parcel.
     */
    @Ignore
    var send_date: String? = null

    init {
        primaryId = (user_id ?: 0) + (provider_group_id ?: 0) + (staff_type_id ?: 0)
        id_custom_primary = "${message_id ?: 0}_U_$primaryId"
        deliveredDate = if (!Common.self.isStringEmpty(send_date)) {
            getDateInDisplayFormat(send_date)!!
        } else ""
    }

    /**
     * The caller checks that date is non-empty before calling. The helper converts from
     * DATE_YMD_TIME_HMS into the login user's timezone using a pattern of time, "~", then date.
     * The two halves are then swapped so the date comes first and the time follows on a new line.
     * A null from the helper is passed on as null.
     */
    private fun getDateInDisplayFormat(date: String?): String? {
        val finalValue = Common.self.getDateByDefaultTimeZone(date!!, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS,
            "${Constants.DATE_FORMAT.TIME_HM_A_12}~${Common.self.getDisplayDynamicDateFormat()}",
            ApplicationClass.self.getLoginUserTimezone())

        return if (finalValue != null) {
            "${finalValue.split("~").dropLastWhile { it.isEmpty() }.toTypedArray()[1]}" +
                    "\n${finalValue.split("~").dropLastWhile { it.isEmpty() }.toTypedArray()[0]}"
        } else null
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them; readValue restores the
     * nulls that writeValue wrote.
     */
    constructor(parcel: Parcel) : this() {
        user_id = parcel.readValue(Long::class.java.classLoader) as? Long
        provider_group_id = parcel.readValue(Long::class.java.classLoader) as? Long
        staff_type_id = parcel.readValue(Long::class.java.classLoader) as? Long
        message_id = parcel.readValue(Long::class.java.classLoader) as? Long
        thread_id = parcel.readValue(Long::class.java.classLoader) as? Long
        ack_status = parcel.readString()
        read_date = parcel.readString()
        ack_date = parcel.readString()
        send_date = parcel.readString()
    }

    /**
     * Each id check applies only when both sides have a positive value for that id and positive
     * message_ids, and the first check that applies decides. For example, user_id 7 on both sides
     * with message 42 gives "42_U_7" on each side, so the records are equal even if their provider
     * or staff ids differ.
     */
    override fun equals(obj: Any?): Boolean {
        if (obj == null) {
            return false
        }
        if (obj is ReadStatusModel) {
            val mReadStatusModel: ReadStatusModel = obj
            if ((user_id
                    ?: 0) > 0 && (mReadStatusModel.user_id ?: 0) > 0 && (message_id
                    ?: 0) > 0 && (mReadStatusModel.message_id ?: 0) > 0
            ) {
                return "${message_id ?: 0}_U_${user_id ?: 0}".equals("${mReadStatusModel.message_id}_U_${mReadStatusModel.user_id}")
            }

            if ((provider_group_id
                    ?: 0) > 0 && (mReadStatusModel.provider_group_id ?: 0) > 0 && (message_id
                    ?: 0) > 0 && (mReadStatusModel.message_id ?: 0) > 0
            ) {
                return "${message_id ?: 0}_U_${provider_group_id ?: 0}".equals("${mReadStatusModel.message_id}_U_${mReadStatusModel.provider_group_id}")
            }
            if ((staff_type_id
                    ?: 0) > 0 && (mReadStatusModel.staff_type_id ?: 0) > 0 && (message_id
                    ?: 0) > 0 && (mReadStatusModel.message_id ?: 0) > 0
            ) {
                return "${message_id ?: 0}_U_${staff_type_id ?: 0}".equals("${mReadStatusModel.message_id}_U_${mReadStatusModel.staff_type_id}")
            }

            // Reached when no single id is positive on both sides; this compares the message id
            // plus the summed ids, ignoring case.
            if (id_custom_primary != null && mReadStatusModel.id_custom_primary != null) {
                Common.self.logI("ReadStatusModel", "${id_custom_primary}=id_custom_primary====mReadStatusModel?.id_custom_primary==${mReadStatusModel.id_custom_primary}")
                return id_custom_primary.equals(mReadStatusModel.id_custom_primary, true)
            }
        }
        return false
    }

    // Every equals branch requires the same message_id, so it is the only value hashed here.
    override fun hashCode(): Int {
        return (message_id ?: 0L).hashCode()
    }

    /**
     * mAnyUserStaffLocation is not written, so it comes back null after unparcelling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(user_id)
        parcel.writeValue(provider_group_id)
        parcel.writeValue(staff_type_id)
        parcel.writeValue(message_id)
        parcel.writeValue(thread_id)
        parcel.writeString(ack_status)
        parcel.writeString(read_date)
        parcel.writeString(ack_date)
        parcel.writeString(send_date)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android finds a Parcelable's factory by that name.
     */
    companion object CREATOR : Parcelable.Creator<ReadStatusModel> {
        override fun createFromParcel(parcel: Parcel): ReadStatusModel {
            return ReadStatusModel(parcel)
        }

        override fun newArray(size: Int): Array<ReadStatusModel?> {
            return arrayOfNulls(size)
        }
    }
}
