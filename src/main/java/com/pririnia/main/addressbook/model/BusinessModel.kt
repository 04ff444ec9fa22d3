/*
 * A business record that Realm stores under the primary key business_id and Gson maps from JSON,
 * with its locations and lists of providers, staff and staff types. Fields marked @Ignore are not
 * stored by Realm: the provider, staff and staff_types JSON arrays arrive as strings in the *Temp
 * lists, while the Realm lists of full models are filled separately. A Parcel carries only the id,
 * name and deleted_locations. equals compares business_id alone.
 */
package com.pririnia.main.addressbook.model

import android.os.Parcel
import android.os.Parcelable
import com.pririnia.main.addressbook.ProviderGroupModel
import com.pririnia.main.user.UserModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

open class BusinessModel : RealmObject, Parcelable {
    @PrimaryKey
    @SerializedName("business_id")
    @Expose
    var business_id: Long = 0

    @SerializedName("business_name")
    @Expose
    var business_name: String? = null

    @SerializedName("location")
    @Expose
    var location: RealmList<ProviderGroupModel>? = null
    var providerList: RealmList<UserModel>? = null
    var staffList: RealmList<UserModel>? = null
    var staff_typesList: RealmList<StaffTypeUserData>? = null

    @Ignore
    @SerializedName("provider")
    @Expose
    var providerTemp: ArrayList<String> = ArrayList<String>()

    @Ignore
    @SerializedName("staff")
    @Expose
    var staffTemp: ArrayList<String> = ArrayList<String>()

    @Ignore
    @SerializedName("staff_types")
    @Expose
    var staff_typesTemp: ArrayList<String> = ArrayList<String>()

    @Ignore
    @SerializedName("deleted_locations")
    @Expose
    var deleted_locations = ""
    /**
     * A scratch list reused by getllUserList and not stored by Realm.
     */
    @Ignore var abAllUserDataList: ArrayList<Any> = ArrayList<Any>()

    /**
     * Reads fields in the same order that writeToParcel writes them; a null deleted_locations
     * comes back as "".
     */
    constructor(`in`: Parcel) : this() {
        business_id = `in`.readLong()
        business_name = `in`.readString()
        deleted_locations = `in`.readString() ?: ""
    }

    constructor() {}

    /**
     * Rebuilds the scratch list on each call with providers first, then staff, then staff types,
     * skipping null lists. It returns the same instance each time, so a list kept from an earlier
     * call changes on the next call. For example, 2 providers, null staff and 1 staff type give 3
     * entries.
     */
    fun getllUserList(): ArrayList<Any> {
        abAllUserDataList.clear()
        abAllUserDataList.addAll(providerList ?: ArrayList())
        abAllUserDataList.addAll(staffList ?: ArrayList())
        abAllUserDataList.addAll(staff_typesList ?: ArrayList())
        return abAllUserDataList
    }

    /**
     * Two businesses with the same business_id are equal whatever their other fields hold.
     */
    override fun equals(obj: Any?): Boolean {
        if (obj == null) {
            return false
        }
        if (obj is BusinessModel) {
            if (business_id == obj.business_id) {
                return true
            }
        }
        return false
    }

    enum class GROUP_USER_TYPE(val groupUserTypeId: Int) {
        PROVIDER(1), STAFF(2), STAFF_TYPE(3);

        companion object {
            /**
             * Unmatched ids fall back to PROVIDER, so 0 or 4 both return PROVIDER.
             */
            fun getGroupUserType(groupUserTypeId: Int): GROUP_USER_TYPE {
                for (type in values()) {
                    if (type.groupUserTypeId == groupUserTypeId) {
                        return type
                    }
                }
                return PROVIDER
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in the Parcel constructor; the location and user
     * lists are not written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(business_id)
        dest.writeString(business_name)
        dest.writeString(deleted_locations)
    }

    companion object CREATOR : Parcelable.Creator<BusinessModel> {
        override fun createFromParcel(`in`: Parcel): BusinessModel {
            return BusinessModel(`in`)
        }

        override fun newArray(size: Int): Array<BusinessModel?> {
            return arrayOfNulls(size)
        }
    }
}
