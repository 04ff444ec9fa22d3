/*
 * Holds a person's profile, address and contact data for Gson; only the @Expose fields take part
 * when the Gson instance is built to require that annotation. Identity is defined by user_id,
 * falling back to a trimmed, case-insensitive handle when user_id is 0. equals and hashCode follow
 * the same rule, so instances behave consistently as keys in sets and maps.
 */
package com.pririnia.main.patientform

import com.pririnia.utils.Constants
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class PatientInfo {
    @Expose
    @SerializedName("prefix")
    var prefix: String? = null

    @Expose
    @SerializedName("pririnia_handle")
    var pririnia_handle: String? = null

    @Expose
    @SerializedName("last_name")
    var last_name: String? = null

    @Expose
    @SerializedName("middle_name")
    var middle_name: String? = null

    @Expose
    @SerializedName("email")
    var email: String? = null

    @Expose
    @SerializedName("address")
    var address: String? = null

    @Expose
    @SerializedName("address1")
    var address1: String? = null

    @Expose
    @SerializedName("address2")
    var address2: String? = null

    @Expose
    @SerializedName("city")
    var city: String? = null

    @Expose
    @SerializedName("country_code")
    var country_code: String? = null

    @Expose
    @SerializedName("zipcode")
    var zipCode: String? = null

    @Expose
    @SerializedName("mobile")
    var mobile: String? = null

    @Expose
    @SerializedName("npi")
    var npi: String? = null

    @Expose
    @SerializedName("dea")
    var dea: String? = null

    @Expose
    @SerializedName("user_id")
    var user_id: Long? = null

    /**
     * Starts at 0 rather than null, unlike user_id.
     */
    @Expose
    @SerializedName("parent_id")
    var parent_id: Long? = 0L

    @Expose
    @SerializedName("business_id")
    var business_id = 0

    @Expose
    @SerializedName("state_id")
    var stateId = 0

    @Expose
    @SerializedName("state")
    var stateCode: String? = null

    @Expose
    @SerializedName("gender")
    var gender = 0

    @Expose
    @SerializedName("parent_relation")
    var parentRelation = 0

    @Expose
    @SerializedName("business_name")
    var businessName: String? = null

    @Expose
    @SerializedName("user_type_id")
    var user_type_id = -1

    @Expose
    @SerializedName("first_name")
    var first_name: String? = null

    @Expose
    @SerializedName("profile_pic")
    public var profile_pic: String? = null

    @Expose
    @SerializedName(value = "country_id")
    var country_id: String? = null

    @Expose
    @SerializedName(value = "phone")
    var phone: String? = null

    @Expose
    @SerializedName(value = "phone_country_code")
    var phone_country_code: String? = null

    var stateName: String? = null
    var isDeleted = 0
    var isSelected: Boolean
    var status = 1
    @Expose
    @SerializedName("time_zone")
    var time_zone: String? = null
    var signature: String? = null
    var suffix = ""
    var userType: Constants.USER? = null
    var apptId: Int = 0
    var parentFirstName: String? = null
    var parentLastName: String? = null
    var designation: String? = null

    @Expose
    @SerializedName("county_id")
    var county_id: String? = null
    var name = ""
    var type = ""

    @Expose
    @SerializedName(value = "dob")
    var dob = ""

    @Expose
    @SerializedName(value = "license")
    var license: String? = null

    @Expose
    @SerializedName(value = "fax")
    var fax = ""

    /**
     * A null first name gives an empty string.
     */
    override fun toString(): String {
        return first_name?:""
    }

    override fun equals(obj: Any?): Boolean {
        if (obj == null) {
            return false
        }
        // Objects of any other type are never equal.
        if (obj is PatientInfo) {
            // without a user id, fall back to comparing handles
            if (user_id == 0L) {
                // Both handles must be non-null, otherwise the result is false even when obj is
                // this same instance; for example, " Ann " and "ann" match.
                if (obj.pririnia_handle != null && pririnia_handle != null) {
                    return pririnia_handle?.trim()?.equals(
                        obj.pririnia_handle?.trim(), ignoreCase = true
                    )?:false
                }
            } else {
                // Any user_id other than 0, including null, is compared directly, so two objects
                // whose ids are both null are equal.
                return user_id == obj.user_id
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Mirrors equals: the hash of the trimmed, lower-cased handle when user_id is 0 (0 if the
        // handle is null), otherwise the id's hash.
        if (user_id == 0L) {
            return pririnia_handle?.trim()?.lowercase()?.hashCode() ?: 0
        }
        return user_id.hashCode()
    }

    /**
     * Returns this same instance, not a copy.
     */
    fun getUserData(): PatientInfo {
        return this
    }

    /**
     * Runs after the property initializers above and gives isSelected, which has no initializer of
     * its own, its starting value.
     */
    init {
        isSelected = false
        isDeleted = 0
    }
}
