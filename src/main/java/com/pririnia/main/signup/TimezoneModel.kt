package com.pririnia.main.signup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class TimezoneModel : RealmObject() {
    /**
     * The default 1 counts as unset in equals(), which then falls back to zone_name.
     */
    @SerializedName("id")
    @Expose
    @PrimaryKey
    var id: Int = 1

    @SerializedName("display_name")
    @Expose
    var display_name: String? = null

    @SerializedName("zone_name")
    @Expose
    var zone_name: String? = null

    @SerializedName("country_id")
    @Expose
    var country_id: String? = null

    @SerializedName("abbreviation")
    @Expose
    var abbreviation: String? = null

    @SerializedName("country_code")
    @Expose
    var country_code: String? = null

    @SerializedName("isd_code")
    @Expose
    var isd_code: String? = null

    /**
     * An empty string is returned when zone_name is null.
     */
    override fun toString(): String {
        return zone_name ?: ""
    }

    /**
     * Example: ids 5 and 5 are equal whatever their zone names. With id 1 on either side, "utc"
     * equals "UTC", but a null zone_name on either side is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        } else {
            if (other is TimezoneModel) {
                var isEqual = false
                // Stored ids above the default on both sides compare by id, otherwise by zone name
                if (id > 1 && other.id > 1) {
                    isEqual = id == other.id
                } else if (other.zone_name != null && zone_name != null) {
                    isEqual =
                        zone_name?.equals(other.zone_name, true) == true
                }
                return isEqual
            }
        }
        return false
    }
}
