/*
 * Represents one appointment at once as JSON read by Gson, as a Realm-stored object and as an
 * Android Parcelable. Fields with @SerializedName take their JSON key from it, and @Ignore fields
 * live only in memory and are not stored by Realm. The parcel constructor must read fields in
 * exactly the order writeToParcel writes them. Only part of the state travels through a parcel:
 * the status and user lists, every Date field and most ignored fields are left out. equals matches
 * on id when this id is positive and otherwise on updated_at.
 */
package com.pririnia.main.appointment.model

import android.os.Parcel
import android.os.Parcelable
import com.pririnia.main.user.UserModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField
import java.util.Date

open class AppointmentModel() : RealmObject(), Parcelable {

    /**
     * Realm primary key; equals relies on it whenever it is positive.
     */
    @PrimaryKey
    @SerializedName("id")
    @Expose
    var id: Long? = null

    @SerializedName("type_id")
    @Expose
    var type_id: String? = null

    @SerializedName("type_title")
    @Expose
    var type_title: String? = null

    @Ignore
    var deletedStatus: RealmList<AppointmentStatusModel>? = null

    @SerializedName("status")
    @Expose
    var status: RealmList<AppointmentStatusModel>? = null

    @SerializedName("date")
    @Expose
    var date: String? = null

    @SerializedName("time_zone")
    @Expose
    var time_zone: String? = null

    @SerializedName("start_time")
    @Expose
    var start_time: Date? = null

    @SerializedName("end_time")
    @Expose
    var end_time: Date? = null

    @SerializedName("appointment_date")
    @Expose
    var appointment_date: Date? = null

    @SerializedName("location")
    @Expose
    var location: Long? = null

    @SerializedName("thread_id")
    @Expose
    var thread_id: Long? = null

    @SerializedName("users")
    @Expose
    var users: RealmList<UserModel>? = null

    @Ignore
    var tmpUserModel: UserModel? = null

    @SerializedName("reason")
    @Expose
    var reason: String? = null

    @SerializedName("created_at")
    @Expose
    var created_at: Date? = null

    @SerializedName("updated_at")
    @Expose
    var updated_at: Date? = null

    @SerializedName("can_viewed")
    @Expose
    var can_viewed: Int? = null

    @SerializedName("is_video")
    @Expose
    var is_video: Int? = null

    @SerializedName("marketplace_id")
    @Expose
    var marketplace_id: Int? = null

    @SerializedName("marketplace_title")
    @Expose
    var marketplace_title: String? = null

    @SerializedName("payment_option")
    @Expose
    var payment_option: Int? = null

    @SerializedName("payment_option_price")
    @Expose
    var payment_option_price: Double? = null

    /**
     * Filled from the "prim_pt" JSON key but ignored by Realm; the stored patient reference is
     * primaryPatient, which has no JSON mapping of its own.
     */
    @SerializedName("prim_pt")
    @Expose
    @Ignore
    var patientUserModel: UserModel? = null

    @SerializedName("transferred_date")
    @Expose
    var transferred_date: Date? = null

    /**
     * Non-null with a default of 0, unlike the other flags, so reading it never needs a null
     * check.
     */
    @SerializedName("show_need_signature_button")
    @Expose
    var show_need_signature_button: Int = 0

    @RealmField(name = "primaryPatient")
    var primaryPatient: UserModel? = null

    @SerializedName("prim_pt_id")
    @Expose
    var prim_pt_id: Long? = null

    @SerializedName("prim_prvd_id")
    @Expose
    var prim_prvd_id: Long? = null

    @RealmField(name = "primaryProvider")
    var primaryProvider: UserModel? = null

    @SerializedName("claim_by")
    @Expose
    var claim_by: Long? = null

    @SerializedName("is_claim")
    @Expose
    var isClaim: Int? = null

    @SerializedName("clinic_provider_id")
    @Expose
    var clinic_provider_id: Long? = null

    @SerializedName("is_appt_type")
    @Expose
    var is_appt_type: Int? = null

    @SerializedName("is_read")
    @Expose
    var is_read: Int? = null

    @SerializedName("intake_date")
    @Expose
    var intake_date: Date? = null

    @SerializedName("category_id")
    @Expose
    var category_id: Int? = null

    /**
     * Realm does not store this in-memory selection flag, but it is carried through the parcel as
     * its last byte.
     */
    @Ignore
    var isUserChecked: Boolean = false

    @Ignore
    var sort_date: Date? = null

    /**
     * Reads values in the same order writeToParcel writes them; reordering either side shifts
     * every later field. readValue returns null where a null was written, and the safe cast keeps
     * the result null.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        type_id = parcel.readString()
        type_title = parcel.readString()
        date = parcel.readString()
        location = parcel.readValue(Long::class.java.classLoader) as? Long
        thread_id = parcel.readValue(Long::class.java.classLoader) as? Long
        reason = parcel.readString()
        can_viewed = parcel.readValue(Int::class.java.classLoader) as? Int
        is_video = parcel.readValue(Int::class.java.classLoader) as? Int
        marketplace_id = parcel.readValue(Int::class.java.classLoader) as? Int
        marketplace_title = parcel.readString()
        payment_option = parcel.readValue(Int::class.java.classLoader) as? Int
        payment_option_price = parcel.readValue(Double::class.java.classLoader) as? Double
        prim_pt_id = parcel.readValue(Long::class.java.classLoader) as? Long
        prim_prvd_id = parcel.readValue(Long::class.java.classLoader) as? Long
        isClaim = parcel.readValue(Int::class.java.classLoader) as? Int
        claim_by = parcel.readValue(Long::class.java.classLoader) as? Long
        clinic_provider_id = parcel.readValue(Long::class.java.classLoader) as? Long
        is_appt_type = parcel.readValue(Int::class.java.classLoader) as? Int
        is_read = parcel.readValue(Int::class.java.classLoader) as? Int
        category_id = parcel.readValue(Int::class.java.classLoader) as? Int
        // Uses UserModel's class loader so the nested Parcelable can be rebuilt; yields null if
        // null was written.
        primaryPatient = parcel.readParcelable(UserModel::class.java.classLoader)
        primaryProvider = parcel.readParcelable(UserModel::class.java.classLoader)
        time_zone = parcel.readString()
        // A byte of 1 becomes true and 0 becomes false.
        isUserChecked = parcel.readByte() != 0.toByte()
    }

    /**
     * No hashCode override is shown, so hash-based collections use the inherited one.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }

        if (other is AppointmentModel) {
            // A null id counts as 0, so records with a null, zero or negative id skip the id
            // comparison. For example, ids 5 and 5 are equal, and id 5 against a null id is not.
            if ((id ?: 0L) > 0L) {
                return (id == other.id)
            }

            // The fallback applies only when both timestamps are present. If either is null, the
            // method returns false, even for the same object.
            if (other.updated_at != null && updated_at != null) {
                if (updated_at?.equals(other.updated_at) == true) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * The order here is the wire format that the parcel constructor reads back. The Date fields,
     * status, users and the other ignored models are not written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(type_id)
        parcel.writeString(type_title)
        parcel.writeString(date)
        parcel.writeValue(location)
        parcel.writeValue(thread_id)
        parcel.writeString(reason)
        parcel.writeValue(can_viewed)
        parcel.writeValue(is_video)
        parcel.writeValue(marketplace_id)
        parcel.writeString(marketplace_title)
        parcel.writeValue(payment_option)
        parcel.writeValue(payment_option_price)
        parcel.writeValue(prim_pt_id)
        parcel.writeValue(prim_prvd_id)
        parcel.writeValue(isClaim)
        parcel.writeValue(claim_by)
        parcel.writeValue(clinic_provider_id)
        parcel.writeValue(is_appt_type)
        parcel.writeValue(is_read)
        parcel.writeValue(category_id)
        // writeParcelable records a null marker when the user is null, which readParcelable turns
        // back into null.
        parcel.writeParcelable(primaryPatient, flags)
        parcel.writeParcelable(primaryProvider, flags)
        parcel.writeString(time_zone)
        parcel.writeByte(if (isUserChecked) 1 else 0)
    }

    /**
     * 0 means no file descriptors are held in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the platform finds the static CREATOR field that
     * Parcelable classes must provide.
     */
    companion object CREATOR : Parcelable.Creator<AppointmentModel> {
        override fun createFromParcel(parcel: Parcel): AppointmentModel {
            return AppointmentModel(parcel)
        }

        /**
         * Returns a typed array of nulls of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<AppointmentModel?> {
            return arrayOfNulls(size)
        }
    }
}
