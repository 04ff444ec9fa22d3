/*
 * Models one user record that is kept in Realm, filled from JSON through Gson's @Expose and
 * @SerializedName, and passed between Android components as a Parcelable. Fields marked @Ignore
 * live only in memory and are not Realm columns. Derived properties such as name, userType,
 * designationType, designationTypeId, fullName and fullAddress compute their value from stored
 * fields through the matching getX method on every read instead of returning what was assigned.
 * equals and hashCode identify a user by a positive user_id, otherwise by pririnia_handle. The
 * Parcel constructor and writeToParcel must read and write the same fields in the same order with
 * the same primitive kinds, because a Parcel carries no field names.
 */
package com.pririnia.main.user

import android.os.Parcel
import android.os.Parcelable
import com.pririnia.main.addressbook.AddressBookUtility
import com.pririnia.main.securerx.model.AllUserSpecialization
import com.pririnia.main.securerx.model.RxInfo
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField

/**
 * The primary constructor takes no arguments, so Realm and Gson can create instances; the Parcel
 * constructor delegates to it, so the init block always runs before any parcel value is read.
 */
open class UserModel() : RealmObject(), Parcelable {
    /**
     * Realm primary key, so no two stored rows share a user_id; a positive value is also the
     * identity used by equals and hashCode.
     */
    @Expose
    @SerializedName("user_id")
    @RealmField(name = "user_id")
    @PrimaryKey
    var user_id: Long? = null

    @Expose
    @SerializedName("is_addressbook")
    var is_addressbook: Int? = null

    @Expose
    @SerializedName("prefix")
    var prefix: String? = null

    @Expose
    @Index
    @SerializedName("first_name")
    var first_name: String? = null

    @Expose
    @SerializedName("preferred_first_name")
    var preferred_first_name: String? = null

    @Expose
    @SerializedName("middle_name")
    var middleName: String? = null

    @Expose
    @Index
    @SerializedName("last_name")
    var last_name: String? = null

    /**
     * Every read calls getName(), so a value stored by init, setName or the Parcel constructor
     * lands in the backing field but is never returned. The JvmName annotations keep the generated
     * accessors from clashing with the explicit getName and setName methods.
     */
    @Ignore
    @get:JvmName("nameValue") @set:JvmName("setNameValue")
    var name: String? = null
        get() = getName()

    @Expose
    @SerializedName("suffix")
    var suffix: String? = null

    @Expose
    @Index
    @SerializedName("email")
    var email: String? = null

    @Expose
    @SerializedName("mobile")
    @Index
    var mobile: String? = null

    @Expose
    @SerializedName("phone")
    @Index
    var phone: String? = null

    @Expose
    @SerializedName("country_id")
    var country_id: String? = null

    @Expose
    @SerializedName("country_code")
    var country_code: String? = null

    @Expose
    @SerializedName("phone_country_code")
    var phone_country_code: String? = null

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
    @SerializedName("state_id")
    var state_id: Int? = null

    /**
     * Non-null with default 0 and parceled with writeInt, so it never comes back null.
     */
    @Expose
    @SerializedName("parent_relation")
    var parent_relation: Int = 0

    @Expose
    @SerializedName("pririnia_handle")
    @Index
    var pririnia_handle: String? = null

    @Expose
    @SerializedName("user_type_id")
    @Index
    var user_type_id: Int? = null

    /**
     * Reads always map the current user_type_id through Constants.USER.getUserType, so changing
     * the type means changing user_type_id.
     */
    @Ignore
    @get:JvmName("userTypeValue") @set:JvmName("setUserTypeValue")
    var userType: Constants.USER? = null
        get() = getUserType()

    var designation: String? = null

    @Ignore
    @get:JvmName("designationTypeValue") @set:JvmName("setDesignationTypeValue")
    var designationType: Constants.USER? = null
        get() = getDesignationType()

    /**
     * The getter returns user_type_id, so a value set here is not what later reads see.
     */
    @get:JvmName("designationTypeIdValue") @set:JvmName("setDesignationTypeIdValue")
    var designationTypeId: Int? = null
        get() = getDesignationTypeId()

    @Expose
    @Index
    @SerializedName("business_id")
    var business_id: Long? = null

    @Expose
    @Index
    @SerializedName("business_name")
    var business_name: String? = null

    @Expose
    @SerializedName("profile_pic")
    var profile_pic: String? = null

    @Expose
    @SerializedName("user_photoid_image")
    @Ignore
    var user_photoid_image: String? = null

    /**
     * Non-null: init resets it to "" and the Parcel constructor falls back to "" when the parcel
     * holds null.
     */
    @Expose
    @SerializedName("business_category")
    var business_category: String = ""

    @Expose
    @SerializedName("api_key")
    var apiKey: String? = null

    /**
     * In-memory only; init sets it to true and the parcel carries it as one byte.
     */
    @Ignore
    var isSelected: Boolean = false

    @Expose
    @SerializedName("parent_id")
    @Index
    var parent_id: Long? = null

    @Expose
    @SerializedName("gender")
    var gender: Int? = null

    @Expose
    @SerializedName("updated_at")
    var updated_at: String? = null

    @Expose
    @SerializedName("is_oom")
    var is_oom: Int? = null

    @Expose
    @SerializedName("oom_date")
    var oom_date: String? = null

    @Expose
    @SerializedName("time_zone")
    var time_zone: String? = null

    @Expose
    @SerializedName("zipcode")
    var zipcode: String? = null

    @Expose
    @SerializedName("address")
    var address: String? = null

    @Expose
    @SerializedName("dob")
    @Index
    var dob: String? = null

    @Expose
    @SerializedName("fax")
    var fax: String? = null

    @Expose
    @SerializedName("login_time")
    var login_time: String? = null

    @Expose
    @SerializedName("chat_pw")
    var chat_pw: String? = null

    @Expose
    @SerializedName("ringtone")
    var ringtone: String? = null

    @Expose
    @SerializedName("vsee_pw")
    var vsee_pw: String? = null

    @Expose
    @SerializedName("status")
    var status: Int? = null

    @Expose
    @SerializedName("designationID")
    var designationID: Int? = null

    @Expose
    @SerializedName("designation_type")
    var designation_type: String? = null

    @Expose
    @SerializedName("state")
    var state: String? = null

    @Expose
    @SerializedName("user_type")
    var user_type: String? = null

    @Expose
    @SerializedName("signup_time")
    var signup_time: String? = null

    @Expose
    @SerializedName("ios_ver")
    var ios_ver: String? = null

    @Expose
    @SerializedName("authkey")
    var authkey: String? = null

    @Expose
    @SerializedName("patient_id")
    var patient_id: String? = null

    @Expose
    @SerializedName("employee_code")
    var employee_code: String? = null

    @Expose
    @SerializedName("staff_type_id")
    var staff_type_id: Long? = null

    @Expose
    @SerializedName("is_other")
    var is_other: Int? = null

    @Expose
    @SerializedName("race_id")
    var race_id: Int? = null

    @Expose
    @SerializedName("county_id")
    var county_id: Int = 0

    @Expose
    @SerializedName("ethinicity_id")
    var ethinicity_id: Int? = null

    @Expose
    @SerializedName("language_id")
    var language_id: Int? = null

    @Expose
    @SerializedName("vfc_eligibility")
    var vfc_eligibility: Int? = null

    @Expose
    @SerializedName("specializations")
    var specializations: AllUserSpecialization? = null

    /**
     * Neither list is written to the parcel, so after a parcel round trip both are null.
     */
    @Expose
    @SerializedName("medical_data")
    var medicalData: RealmList<MedicalData>? = null

    @Expose
    @SerializedName("insurance_data")
    var insuranceData: RealmList<InsuranceData>? = null

    @Ignore
    var groupContacts: String? = null

    /**
     * The Realm column name differs from the JSON key "rx_Info".
     */
    @Expose
    @SerializedName("rx_Info")
    @RealmField(name = "rxInfo")
    var rxInfo: RxInfo?= null

    @Ignore
    var searchHeader: AddressBookUtility.SEARCH_HEADER? = null

    @Ignore
    var groupId: Long = 0

    @Expose
    @SerializedName("session_id")
    @Ignore
    var session_id: String? = null

    @Expose
    @SerializedName("language")
    @Ignore
    var language: String? = null

    @Ignore
    var parentFirstName: String? = null

    @Ignore
    var parentLastName: String? = null

    @Ignore
    var parentEmail: String? = null

    @Ignore
    var genderType: Constants.GENDER? = null

    @Ignore
    var vibrantSetting: Int = 0


    /**
     * Runs when the object is constructed, before Gson, Realm or the Parcel constructor fill any
     * field, so first_name, last_name and user_type_id are still null here.
     */
    init {
        // Kotlin turns a null String? into "null" when concatenated, so two null names give "null
        // null" and name is set to ""; with "Ann" and null the backing field would get "Ann null",
        // though the getter returns getName() anyway.
        name = if ((first_name + " " + last_name).equals("null null", ignoreCase = true)) "" else "$first_name $last_name"
        userType = Constants.USER.getUserType(user_type_id)
        designationType = Constants.USER.getUserType(user_type_id)
        designationTypeId = user_type_id
        business_category = ""
        isSelected = true
    }

    /**
     * Nothing is cached; each call maps the current user_type_id again.
     */
    fun getUserType(): Constants.USER? {
        return Constants.USER.getUserType(user_type_id)
    }

    /**
     * Only the backing field changes; getUserType and the userType getter still read user_type_id.
     */
    fun setUserType(userType: Constants.USER?) {
        this.userType = userType
    }

    /**
     * Returns the same mapping as getUserType, since both use user_type_id.
     */
    fun getDesignationType(): Constants.USER? {
        return Constants.USER.getUserType(user_type_id)
    }

    /**
     * As with setUserType, the stored value is not seen by the getter.
     */
    fun setDesignationType(designationType: Constants.USER?) {
        this.designationType = designationType
    }

    /**
     * Mirrors user_type_id; the setter below writes a backing field this method never reads.
     */
    fun getDesignationTypeId(): Int? {
        return user_type_id
    }

    fun setDesignationTypeId(designationTypeId: Int?) {
        this.designationTypeId = designationTypeId
    }

    /**
     * Stores into the backing field of name, whose getter recomputes from first_name and
     * last_name.
     */
    fun setName(name: String) {
        this.name = name
    }

    /**
     * First and last name joined by a space; a null part is left out, so first name "Ann" with a
     * null last name gives "Ann", and both null give "".
     */
    fun getName(): String {
        return "${first_name ?: ""} ${last_name ?: ""}".trim()
    }

    /**
     * Both properties are recomputed on every read; the JvmName annotations avoid clashing with
     * getFullName and getFullAddress.
     */
    val fullName: String
        @JvmName("fullNameValue") get() = getFullName()

    val fullAddress: String
        @JvmName("fullAddressValue") get() = getFullAddress()

    // To get full name along with first, last and email when needed
    fun getFullName(): String {
        // Joined as in getName; emptiness below is judged by Common.self.isStringEmpty. Email wins
        // over the handle when both are present.
        var fullName = "${first_name ?: ""} ${last_name ?: ""}".trim()
        // If both names are empty, this falls back to email, then to pririnia_handle. If all three are
        // empty the result is "".
        if (Common.self.isStringEmpty(fullName) && !Common.self.isStringEmpty(email))
            fullName = email ?: ""
        else if (Common.self.isStringEmpty(fullName) && !Common.self.isStringEmpty(pririnia_handle))
            fullName = pririnia_handle ?: ""
        return fullName
    }

    /**
     * Joins address1, address2, city, zipcode and state in that order with ", ", adding a
     * separator only when text already precedes it. For example, null address1 and address2, city
     * "Austin", zipcode null and state "TX" give "Austin, TX". The address and state_id fields are
     * not used.
     */
    fun getFullAddress(): String {
        val fullAddress = StringBuilder("")

        if (!Common.self.isStringEmpty(address1)) {
            fullAddress.append(address1)
        }
        if (!Common.self.isStringEmpty(address2)) {
            if (fullAddress.toString().isNotEmpty()) fullAddress.append(", ")
            fullAddress.append(address2)
        }
        if (!Common.self.isStringEmpty(city)) {
            if (fullAddress.toString().isNotEmpty()) fullAddress.append(", ")
            fullAddress.append(city)
        }
        if (!Common.self.isStringEmpty(zipcode)) {
            if (fullAddress.toString().isNotEmpty()) fullAddress.append(", ")
            fullAddress.append(zipcode)
        }
        if (!Common.self.isStringEmpty(state)) {
            if (fullAddress.toString().isNotEmpty()) fullAddress.append(", ")
            fullAddress.append(state)
        }

        // Trimming strips leading or trailing spaces carried in by the first or last part.
        if (fullAddress.toString().trim().isEmpty()) {
            return ""
        }
        return fullAddress.toString().trim()
    }

    /**
     * Two models with positive ids match only on user_id. Otherwise they match on pririnia_handle,
     * trimmed and case-insensitive. With no positive id and either handle null the result is
     * false, even against the same instance.
     */
    override fun equals(value: Any?): Boolean {
        if (value == null) {
            return false
        }
        if (value is UserModel) {
            // Only this model's user_id picks the branch: with this id 5 and the other id null the
            // result is false even when both handles match, while with this id null the other's id
            // is ignored and handles decide.
            val userModel = value as UserModel?
            return if ((user_id ?: 0L) > 0) {
                user_id == userModel!!.user_id
            } else if (userModel!!.pririnia_handle != null && pririnia_handle != null) {
                pririnia_handle!!.trim().equals(userModel.pririnia_handle!!.trim(), ignoreCase = true)
            } else false

        }
        return false
    }

    /**
     * Matches equals: the user_id when it is positive, else the trimmed pririnia_handle ignoring
     * case, so equal users hash alike in sets and maps.
     */
    override fun hashCode(): Int {
        return if ((user_id ?: 0L) > 0) user_id.hashCode()
        else pririnia_handle?.trim()?.lowercase()?.hashCode() ?: 0
    }

    /**
     * Returns "" when both names are null, because getName trims the lone space.
     */
    override fun toString(): String {
        return this.getName()
    }

    /**
     * Reads must follow writeToParcel exactly. user_id and is_addressbook are read as primitives,
     * so a null written as 0 comes back as 0, not null.
     */
    constructor(parcel: Parcel) : this() {
        user_id = parcel.readLong()
        is_addressbook = parcel.readInt()
        prefix = parcel.readString()
        first_name = parcel.readString()
        preferred_first_name = parcel.readString()
        middleName = parcel.readString()
        last_name = parcel.readString()
        // Lands in the backing field of name; the getter still recomputes from the names read
        // above.
        name = parcel.readString() ?: ""
        suffix = parcel.readString()
        email = parcel.readString()
        mobile = parcel.readString()
        phone = parcel.readString()
        country_id = parcel.readString()
        country_code = parcel.readString()
        phone_country_code = parcel.readString()
        address1 = parcel.readString()
        address2 = parcel.readString()
        city = parcel.readString()
        // readValue with a safe cast keeps a written null as null, unlike the readInt used for
        // primitive fields.
        state_id = parcel.readValue(Int::class.java.classLoader) as? Int
        parent_relation = parcel.readInt()
        pririnia_handle = parcel.readString()
        user_type_id = parcel.readValue(Int::class.java.classLoader) as? Int
        designation = parcel.readString()
        business_id = parcel.readValue(Long::class.java.classLoader) as? Long
        business_name = parcel.readString()
        profile_pic = parcel.readString()
        user_photoid_image = parcel.readString()
        business_category = parcel.readString() ?: ""
        apiKey = parcel.readString()
        parent_id = parcel.readValue(Long::class.java.classLoader) as? Long
        gender = parcel.readValue(Int::class.java.classLoader) as? Int
        updated_at = parcel.readString()
        is_oom = parcel.readValue(Int::class.java.classLoader) as? Int
        oom_date = parcel.readString()
        time_zone = parcel.readString()
        zipcode = parcel.readString()
        address = parcel.readString()
        dob = parcel.readString()
        fax = parcel.readString()
        login_time = parcel.readString()
        chat_pw = parcel.readString()
        ringtone = parcel.readString()
        vsee_pw = parcel.readString()
        status = parcel.readValue(Int::class.java.classLoader) as? Int
        designationID = parcel.readValue(Int::class.java.classLoader) as? Int
        designation_type = parcel.readString()
        state = parcel.readString()
        user_type = parcel.readString()
        signup_time = parcel.readString()
        ios_ver = parcel.readString()
        authkey = parcel.readString()
        patient_id = parcel.readString()
        employee_code = parcel.readString()
        staff_type_id = parcel.readValue(Long::class.java.classLoader) as? Long
        is_other = parcel.readValue(Int::class.java.classLoader) as? Int
        race_id = parcel.readValue(Int::class.java.classLoader) as? Int
        county_id = parcel.readInt()
        ethinicity_id = parcel.readValue(Int::class.java.classLoader) as? Int
        language_id = parcel.readValue(Int::class.java.classLoader) as? Int
        vfc_eligibility = parcel.readValue(Int::class.java.classLoader) as? Int
        // Any nonzero byte reads as true, matching the 1 or 0 written by writeToParcel.
        isSelected = parcel.readByte() != 0.toByte()
        // Both nested models must be Parcelable, and their classLoaders are passed so the nested
        // objects can be rebuilt.
        specializations = parcel.readParcelable(AllUserSpecialization::class.java.classLoader)
        rxInfo = parcel.readParcelable(RxInfo::class.java.classLoader)
        session_id = parcel.readString()
        language = parcel.readString()
    }

    /**
     * Writes every field that the Parcel constructor reads, at the same position and with the same
     * method kind; a field added to one side must be added to the other at the same place.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id or is_addressbook is written as 0, since writeLong and writeInt need a value.
        parcel.writeLong(user_id ?: 0L)
        parcel.writeInt(is_addressbook ?: 0)
        parcel.writeString(prefix)
        parcel.writeString(first_name)
        parcel.writeString(preferred_first_name)
        parcel.writeString(middleName)
        parcel.writeString(last_name)
        // Writes the computed name, which the Parcel constructor reads into name's backing field.
        parcel.writeString(getName())
        parcel.writeString(suffix)
        parcel.writeString(email)
        parcel.writeString(mobile)
        parcel.writeString(phone)
        parcel.writeString(country_id)
        parcel.writeString(country_code)
        parcel.writeString(phone_country_code)
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeString(city)
        parcel.writeValue(state_id)
        parcel.writeInt(parent_relation)
        parcel.writeString(pririnia_handle)
        parcel.writeValue(user_type_id)
        parcel.writeString(designation)
        parcel.writeValue(business_id)
        parcel.writeString(business_name)
        parcel.writeString(profile_pic)
        parcel.writeString(user_photoid_image)
        parcel.writeString(business_category)
        parcel.writeString(apiKey)
        parcel.writeValue(parent_id)
        parcel.writeValue(gender)
        parcel.writeString(updated_at)
        parcel.writeValue(is_oom)
        parcel.writeString(oom_date)
        parcel.writeString(time_zone)
        parcel.writeString(zipcode)
        parcel.writeString(address)
        parcel.writeString(dob)
        parcel.writeString(fax)
        parcel.writeString(login_time)
        parcel.writeString(chat_pw)
        parcel.writeString(ringtone)
        parcel.writeString(vsee_pw)
        parcel.writeValue(status)
        parcel.writeValue(designationID)
        parcel.writeString(designation_type)
        parcel.writeString(state)
        parcel.writeString(user_type)
        parcel.writeString(signup_time)
        parcel.writeString(ios_ver)
        parcel.writeString(authkey)
        parcel.writeString(patient_id)
        parcel.writeString(employee_code)
        parcel.writeValue(staff_type_id)
        parcel.writeValue(is_other)
        parcel.writeValue(race_id)
        parcel.writeInt(county_id)
        parcel.writeValue(ethinicity_id)
        parcel.writeValue(language_id)
        parcel.writeValue(vfc_eligibility)
        // A Parcel has no boolean write here, so the flag is stored as byte 1 or 0.
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeParcelable(specializations, flags)
        parcel.writeParcelable(rxInfo, flags)
        parcel.writeString(session_id)
        parcel.writeString(language)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild Parcelables; naming the companion
     * object CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<UserModel> {
        override fun createFromParcel(parcel: Parcel): UserModel {
            return UserModel(parcel)
        }

        /**
         * Returns an array of nulls that the caller fills.
         */
        override fun newArray(size: Int): Array<UserModel?> {
            return arrayOfNulls(size)
        }
    }

}
