/*
 * Holds one collaboration review record that Gson fills from JSON, Realm stores with id as primary
 * key, and Android passes between components as a Parcelable. Each date arrives as a String under
 * its JSON key into an @Ignore field that Realm skips, while Realm persists a separate Date field
 * with its own serialized name. The Parcel path carries only the ids, names, state, review flag
 * and the two linked users, writing and reading them in one fixed order.
 */
package com.pririnia.main.appointment.model

import android.os.Parcel
import android.os.Parcelable
import com.pririnia.main.user.UserModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField
import java.util.Date

open class CollaborationReviewModel() : RealmObject(), Parcelable {

    @PrimaryKey
    @Expose
    @SerializedName("id")
    var id: Long = 1

    @Expose
    @SerializedName("provider_id")
    var provider_id: Long? = null

    @Expose
    @SerializedName("patient_id")
    var patient_id: Long? = null

    @Expose
    @SerializedName("appointment_type_name")
    var appointment_type_name: String? = null

    @Expose
    @SerializedName("state_id")
    var state_id: Long? = null

    @Expose
    @SerializedName("state_code")
    var state_code: String? = null

    @Expose
    @SerializedName("thread_id")
    var thread_id: Long? = null

    /**
     * This is the Date that Realm stores, and Gson matches it only to the key "1"; the JSON key
     * "reviewed_date" goes to the String field below. The completed, created and updated dates
     * follow the same split.
     */
    @Expose
    @SerializedName("1")
    var reviewed_date: Date? = null

    @Expose
    @SerializedName("reviewed_date")
    @Ignore
    var reviewed_datex: String? = null

    @Expose
    @SerializedName("is_reviewed")
    var is_reviewed: Int? = null

    @Expose
    @SerializedName("12")
    var completed_date: Date? = null

    @Expose
    @SerializedName("completed_date")
    @Ignore
    var completed_datex: String? = null

    @Expose
    @SerializedName("123")
    var created_at: Date? = null

    @Expose
    @SerializedName("created_at")
    @Ignore
    var created_atx: String? = null

    @Expose
    @SerializedName("1234")
    var updated_at: Date? = null

    @Expose
    @SerializedName("updated_at")
    @Ignore
    var updated_atx: String? = null

    @RealmField(name = "patientUser")
    var patientUser: UserModel? = null

    @RealmField(name = "providerUser")
    var providerUser: UserModel? = null


    /**
     * Reads fields in the order writeToParcel writes them, so a field added to one must be added
     * at the same position in the other. id uses a hard cast because writeToParcel always writes
     * the non-null id as a Long.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Long::class.java.classLoader) as Long
        provider_id = parcel.readValue(Long::class.java.classLoader) as? Long
        patient_id = parcel.readValue(Long::class.java.classLoader) as? Long
        appointment_type_name = parcel.readString()
        state_id = parcel.readValue(Long::class.java.classLoader) as? Long
        state_code = parcel.readString()
        thread_id = parcel.readValue(Long::class.java.classLoader) as? Long
        is_reviewed = parcel.readValue(Int::class.java.classLoader) as? Int
        patientUser = parcel.readParcelable(UserModel::class.java.classLoader)
        providerUser = parcel.readParcelable(UserModel::class.java.classLoader)
    }

    /**
     * Dates in either form are not written, so a copy rebuilt through CREATOR has all eight date
     * fields null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(provider_id)
        parcel.writeValue(patient_id)
        parcel.writeString(appointment_type_name)
        parcel.writeValue(state_id)
        parcel.writeString(state_code)
        parcel.writeValue(thread_id)
        parcel.writeValue(is_reviewed)
        parcel.writeParcelable(patientUser, flags)
        parcel.writeParcelable(providerUser, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CollaborationReviewModel> {
        override fun createFromParcel(parcel: Parcel): CollaborationReviewModel {
            return CollaborationReviewModel(parcel)
        }

        override fun newArray(size: Int): Array<CollaborationReviewModel?> {
            return arrayOfNulls(size)
        }
    }

}
