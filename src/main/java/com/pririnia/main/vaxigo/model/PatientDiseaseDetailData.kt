/*
 * Holds the patient, disease and travel-disease lists that Gson fills from a JSON response, and
 * lets the whole bundle move between Android components as a Parcelable. The outer object writes
 * its three lists with writeTypedList and reads them back in the same order through each nested
 * type's CREATOR. Patient, Disease, Document and the smaller nested types each write their own
 * fields in a fixed sequence, and their Parcel constructors must read that sequence back. The
 * nested types also override equals to match by a positive numeric id when present, or else by a
 * trimmed, case-insensitive name or handle, and List.contains and indexOf use those rules on these
 * objects.
 */
package com.pririnia.main.vaxigo.model

import android.os.Parcel
import android.os.Parcelable
import com.pririnia.utils.Constants
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.annotations.Ignore
import io.realm.annotations.Index
import io.realm.annotations.RealmField

class PatientDiseaseDetailData() : Parcelable {

    /**
     * Null, not empty, when the JSON omits the key. A null list stays null after a parcel round
     * trip, because writeTypedList records it as absent and createTypedArrayList returns null for
     * that marker.
     */
    @Expose
    @SerializedName("patients")
    var patients: ArrayList<Patient>? = null

    /**
     * Uses the same Disease element type as travelDiseases but is filled from the separate
     * diseases key.
     */
    @Expose
    @SerializedName("diseases")
    var diseases: ArrayList<Disease>? = null

    @Expose
    @SerializedName("traveldiseases")
    var travelDiseases: ArrayList<Disease>? = null

    /**
     * The order here is the only link to the Parcel constructor, which reads positionally. A list
     * added to one side must be added at the same position on the other.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(patients)
        dest.writeTypedList(diseases)
        dest.writeTypedList(travelDiseases)
    }

    override fun describeContents(): Int = 0

    /**
     * Each list is rebuilt through the matching nested CREATOR. travelDiseases also uses
     * Disease.CREATOR because it holds the same element type.
     */
    protected constructor(`in`: Parcel) : this() {
        patients = `in`.createTypedArrayList<Patient>(Patient.CREATOR)
        diseases = `in`.createTypedArrayList<Disease>(Disease.CREATOR)
        travelDiseases = `in`.createTypedArrayList<Disease>(Disease.CREATOR)
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android's
     * Parcelable machinery looks up by name.
     */
    companion object CREATOR : Parcelable.Creator<PatientDiseaseDetailData> {
        override fun createFromParcel(parcel: Parcel): PatientDiseaseDetailData {
            return PatientDiseaseDetailData(parcel)
        }

        /**
         * Only allocates a null-filled array of the requested size; for example, size 3 gives
         * three null slots.
         */
        override fun newArray(size: Int): Array<PatientDiseaseDetailData?> {
            return arrayOfNulls(size)
        }
    }

    class Patient() : Parcelable {

        /**
         * genderType is the only stored field that writeToParcel leaves out, so a Patient rebuilt
         * from a Parcel always has it null.
         */
        @Ignore
        var genderType: Constants.GENDER? = null

        @Ignore
        var groupId: Long = 0

        @Ignore
        var groupContacts: String? = null

        @Ignore
        var parentEmail: String? = null

        @Ignore
        var parentFirstName: String? = null

        @Ignore
        var parentLastName: String? = null

        /**
         * Starts true. Gson creates Patient through this no-arg constructor, so a parsed patient
         * is selected unless other code clears the flag.
         */
        @Ignore
        var isSelected: Boolean = true

        /**
         * Non-null with an empty-string default. The Parcel constructor maps a null read back to
         * an empty string to keep that rule.
         */
        @Expose
        @SerializedName("business_category")
        var business_category: String = ""

        @Expose
        @SerializedName("is_addressbook")
        var is_addressbook: Int? = null

        @Expose
        @SerializedName("prefix")
        var prefix: String? = null

        @Expose
        @SerializedName("first_name")
        @Index
        var first_name: String? = null

        @Expose
        @SerializedName("middle_name")
        var middleName: String? = null

        @Expose
        @SerializedName("last_name")
        @Index
        var last_name: String? = null

        @Expose
        @SerializedName("suffix")
        var suffix: String? = null

        @Expose
        @SerializedName("email")
        @Index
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
        var state_id: String? = null

        /**
         * A plain Int, unlike the nullable ids around it, so a missing JSON key leaves 0 and the
         * parcel carries it with writeInt and readInt.
         */
        @Expose
        @SerializedName("parent_relation")
        var parent_relation: Int = 0

        @Expose
        @SerializedName("pririnia_handle")
        var pririnia_handle: String? = null

        @Expose
        @SerializedName("user_type_id")
        var user_type_id: Int? = null

        @Expose
        @SerializedName("unread")
        var unread: Int? = null

        var designation: String? = null

        @Expose
        @SerializedName("business_id")
        var business_id: Long? = null

        @Expose
        @SerializedName("business_name")
        var business_name: String? = null

        @Expose
        @SerializedName("profile_pic")
        var profile_pic: String? = null

        @Expose
        @SerializedName("api_key")
        var apiKey: String? = null

        @Expose
        @SerializedName("parent_id")
        var parent_id: Long? = null

        @Expose
        @SerializedName("user_id")
        @RealmField(name = "user_id")
        var user_id: Long? = null

        @Expose
        @SerializedName("gender")
        var gender: Int? = 0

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
        @SerializedName("privilege")
        var privilege: String? = null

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
        @SerializedName("staff_type_id")
        var staff_type_id: Long? = null

        @Expose
        @SerializedName("is_other")
        var is_other: Int? = null

        /**
         * The getter ignores the stored value and rebuilds the name on every read. String
         * concatenation renders a null part as the text null, so two null names give "null null",
         * which maps to an empty string. First "Ana" and last "Lee" give "Ana Lee".
         */
        @Ignore
        var name: String = ""
            get() = if ((first_name + " " + last_name).equals("null null", ignoreCase = true)) "" else first_name + " " + last_name

        // Always derived from user_type_id
        @Ignore
        var userType: Constants.USER? = null
            get() = Constants.USER.getUserType(user_type_id)

        /**
         * Returns the same lookup as userType. Assigning it stores into a backing field that the
         * getter never reads.
         */
        @Ignore
        var designationType: Constants.USER? = null
            get() = Constants.USER.getUserType(user_type_id)

        /**
         * Returns user_type_id on every read. It is not parcelled, and a value assigned to it is
         * never read back.
         */
        var designationTypeId: Int? = null
            get() = user_type_id

        @Expose
        @SerializedName("born_state_other")
        var born_state_other: String? = ""

        @Expose
        @SerializedName("birth_time")
        var birthTime: String? = null

        @Expose
        @SerializedName("birthing_facility_name")
        var birthFacilityName: String? = null

        @Expose
        @SerializedName("mother_firstname")
        var motherFirstname: String? = null

        @Expose
        @SerializedName("mother_middlename")
        var motherMiddlename: String? = null

        @Expose
        @SerializedName("mother_lastname")
        var motherLastname: String? = null

        @Expose
        @SerializedName("mother_maidenname")
        var motherMaidenname: String? = null

        @Expose
        @SerializedName("employee_code")
        var employeeCode: String? = null


        /**
         * Defaults to the string "0", which a JSON object without this key leaves in place. A null
         * written to the parcel comes back as null.
         */
        @Expose
        @SerializedName("is_multiple_birth")
        var isMultipleBirth: String? = "0"

        @Expose
        @SerializedName("birth_order")
        var birthOrder: String? = null

        @Expose
        @SerializedName("race_id")
        var raceId: Int = 0

        @Expose
        @SerializedName("ethinicity_id")
        var ethnicityId: Int = 0

        @Expose
        @SerializedName("language_id")
        var languageId: Int = 0

        @Expose
        @SerializedName("county_id")
        var countyId: String? = null


        @Expose
        @SerializedName("disease_updated_ids")
        var diseaseUpdatedIds: String? = null

        @Expose
        @SerializedName("travel_disease_updated_ids")
        var travelDiseaseUpdatedIds: String? = null

        @Expose
        @SerializedName("state_obtained_ids")
        var stateObtainedId: String? = ""

        @Expose
        @SerializedName("born_state_id")
        var bornStateId: Int = 0

        /**
         * These nested lists are written after every scalar field and read last, through
         * StateObtained.CREATOR and MedicalRecords.CREATOR.
         */
        @Expose
        @SerializedName("state_obtained")
        var stateObtained: List<StateObtained>? = null

        @Expose
        @SerializedName("medicalrecords")
        var medicalRecordsList: List<MedicalRecords>? = null


        /**
         * Two patients match on user_id when this one has a positive user_id. Otherwise they match
         * on trimmed pririnia_handle, ignoring case, when both handles are set. In every other case
         * the result is false.
         */
        override fun equals(obj: Any?): Boolean {

            if (obj == null) {
                return false
            }

            // The is check already smart-casts obj. patient is the same non-null object held as a
            // nullable reference, so the !! uses below do not throw.
            if (obj is Patient) {
                val patient = obj as Patient?
                if ((user_id ?: 0L) > 0L) {
                    return user_id == patient!!.user_id
                }

                // Example: " AbC " and "abc" are equal after trimming and ignoring case. If either
                // handle is null, control reaches the final false.
                if (patient!!.pririnia_handle != null && pririnia_handle != null) {
                    return pririnia_handle!!.trim().equals(patient.pririnia_handle!!.trim(), ignoreCase = true)
                }

            }

            return false
        }

        /**
         * Joins first and last name with a space and prints null for a missing part, unlike the
         * name getter, which returns an empty string when both are null.
         */
        override fun toString(): String {
            return "$first_name $last_name"
        }

        /**
         * Reads every field in exactly the order writeToParcel writes it. The parcel has no field
         * tags, so reordering or adding a field on one side only shifts every later value into the
         * wrong property.
         */
        constructor(parcel: Parcel) : this() {
            // readValue pairs with writeValue, which stores a type tag and a distinct marker for
            // null. Nullable Long and Int fields therefore come back as null instead of 0.
            user_id = parcel.readValue(Long::class.java.classLoader) as? Long
            groupId = parcel.readLong()
            groupContacts = parcel.readString()
            parentEmail = parcel.readString()
            parentFirstName = parcel.readString()
            parentLastName = parcel.readString()
            is_addressbook = parcel.readValue(Int::class.java.classLoader) as? Int
            prefix = parcel.readString()
            first_name = parcel.readString()
            middleName = parcel.readString()
            last_name = parcel.readString()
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
            state_id = parcel.readString()
            parent_relation = parcel.readInt()
            pririnia_handle = parcel.readString()
            user_type_id = parcel.readValue(Int::class.java.classLoader) as? Int
            unread = parcel.readValue(Int::class.java.classLoader) as? Int
            designation = parcel.readString()
            business_id = parcel.readValue(Long::class.java.classLoader) as? Long
            business_name = parcel.readString()
            profile_pic = parcel.readString()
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
            privilege = parcel.readString()
            state = parcel.readString()
            user_type = parcel.readString()
            signup_time = parcel.readString()
            ios_ver = parcel.readString()
            authkey = parcel.readString()
            staff_type_id = parcel.readValue(Long::class.java.classLoader) as? Long
            is_other = parcel.readValue(Int::class.java.classLoader) as? Int
            // Read as one byte: any nonzero value is true, matching the 1 or 0 that writeToParcel
            // stores.
            isSelected = parcel.readByte() != 0.toByte()
            birthTime = parcel.readString()
            birthFacilityName = parcel.readString()
            motherFirstname = parcel.readString()
            motherMiddlename = parcel.readString()
            motherLastname = parcel.readString()
            motherMaidenname = parcel.readString()
            employeeCode = parcel.readString()
            isMultipleBirth = parcel.readString()
            birthOrder = parcel.readString()
            raceId = parcel.readInt()
            ethnicityId = parcel.readInt()
            languageId = parcel.readInt()
            countyId = parcel.readString()
            diseaseUpdatedIds = parcel.readString()
            travelDiseaseUpdatedIds = parcel.readString()
            stateObtainedId = parcel.readString()
            born_state_other = parcel.readString()
            bornStateId = parcel.readInt()
            // createTypedArrayList returns null when writeTypedList was given null, so an absent
            // list stays absent rather than becoming empty.
            stateObtained = parcel.createTypedArrayList(StateObtained.CREATOR)
            medicalRecordsList = parcel.createTypedArrayList(MedicalRecords.CREATOR)
        }

        /**
         * Mirrors the constructor's read order exactly. genderType and the computed getters name,
         * userType, designationType and designationTypeId are not written.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(user_id)
            parcel.writeLong(groupId)
            parcel.writeString(groupContacts)
            parcel.writeString(parentEmail)
            parcel.writeString(parentFirstName)
            parcel.writeString(parentLastName)
            parcel.writeValue(is_addressbook)
            parcel.writeString(prefix)
            parcel.writeString(first_name)
            parcel.writeString(middleName)
            parcel.writeString(last_name)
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
            parcel.writeString(state_id)
            parcel.writeInt(parent_relation)
            parcel.writeString(pririnia_handle)
            parcel.writeValue(user_type_id)
            parcel.writeValue(unread)
            parcel.writeString(designation)
            parcel.writeValue(business_id)
            parcel.writeString(business_name)
            parcel.writeString(profile_pic)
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
            parcel.writeString(privilege)
            parcel.writeString(state)
            parcel.writeString(user_type)
            parcel.writeString(signup_time)
            parcel.writeString(ios_ver)
            parcel.writeString(authkey)
            parcel.writeValue(staff_type_id)
            parcel.writeValue(is_other)
            // Parcel has no boolean primitive here, so the flag goes out as a single byte, 1 for
            // true and 0 for false.
            parcel.writeByte(if (isSelected) 1 else 0)
            parcel.writeString(birthTime)
            parcel.writeString(birthFacilityName)
            parcel.writeString(motherFirstname)
            parcel.writeString(motherMiddlename)
            parcel.writeString(motherLastname)
            parcel.writeString(motherMaidenname)
            parcel.writeString(employeeCode)
            parcel.writeString(isMultipleBirth)
            parcel.writeString(birthOrder)
            parcel.writeInt(raceId)
            parcel.writeInt(ethnicityId)
            parcel.writeInt(languageId)
            parcel.writeString(countyId)
            parcel.writeString(diseaseUpdatedIds)
            parcel.writeString(travelDiseaseUpdatedIds)
            parcel.writeString(stateObtainedId)
            parcel.writeString(born_state_other)
            parcel.writeInt(bornStateId)
            parcel.writeTypedList(stateObtained)
            parcel.writeTypedList(medicalRecordsList)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Patient> {
            override fun createFromParcel(parcel: Parcel): Patient {
                return Patient(parcel)
            }

            override fun newArray(size: Int): Array<Patient?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Has no no-arg constructor. Instances are built from a Parcel, reading id, name and code in
     * the order writeToParcel writes them.
     */
    class State protected constructor(`in`: Parcel): Parcelable {

        @Expose
        @SerializedName("id")
        var id: String? = null

        @Expose
        @SerializedName("name")
        var name: String? = null

        @Expose
        @SerializedName("code")
        var code: String? = null

        init {
            id = `in`.readString()
            name = `in`.readString()
            code = `in`.readString()
        }

         override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(code)
        }

        /**
         * States match by trimmed name ignoring case; for example, " Ohio" equals "OHIO ". id and
         * code are not compared. A null name on either side gives false unless both references are
         * the same object.
         */
        override fun equals(obj: Any?): Boolean {

            if (obj == null) {
                return false
            }
            if (obj === this) {
                return true
            }

            val other: State = obj as? State ?: return false
            return this.name != null && other.name != null && this.name!!.trim().equals(other.name!!.trim(), ignoreCase = true)
        }

        /**
         * Returns an empty string instead of null when name is missing, so text built from a State
         * never shows the word null for it.
         */
        override fun toString(): String {
            return if (name == null) "" else name!!
        }

        override fun describeContents(): Int = 0


        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                return State(parcel)
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Pairs an id with a file string from a patient's state_obtained array, parcelled as id and
     * then file.
     */
    class StateObtained() : Parcelable {

        @Expose
        @SerializedName("id")
        var id: String? = null

        @Expose
        @SerializedName("file")
        var file: String? = null



        override fun equals(obj: Any?): Boolean {
            if (obj is StateObtained) {
                val state: StateObtained = obj
                // Compares trimmed ids exactly, so "4 " equals "4" but letter case counts. file
                // plays no part.
                return state.id!!.trim() == id!!.trim()
            }
            return false
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(file)
        }

        override fun describeContents(): Int = 0

        protected constructor(`in`: Parcel) : this(){
            id = `in`.readString()
            file = `in`.readString()
        }


        companion object CREATOR : Parcelable.Creator<StateObtained> {
            override fun createFromParcel(parcel: Parcel): StateObtained {
                return StateObtained(parcel)
            }

            override fun newArray(size: Int): Array<StateObtained?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A file string plus a numeric record id. recordId is a plain Int, so a missing JSON key
     * leaves 0 and the parcel uses writeInt and readInt.
     */
    class MedicalRecords() : Parcelable {
        @Expose
        @SerializedName("file")
        var file: String? = null

        @Expose
        @SerializedName("record_id")
        var recordId: Int = 0

        constructor(parcel: Parcel) : this() {
            file = parcel.readString()
            recordId = parcel.readInt()
        }

        override fun equals(obj: Any?): Boolean {
            if (obj === this)
                return true
            if (obj == null)
                return false

            val medicalRecords = obj as MedicalRecords
            // Matching uses recordId alone: two records with recordId 12 but different files are
            // equal.
            return this.recordId == medicalRecords.recordId
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(file)
            parcel.writeInt(recordId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MedicalRecords> {
            override fun createFromParcel(parcel: Parcel): MedicalRecords {
                return MedicalRecords(parcel)
            }

            override fun newArray(size: Int): Array<MedicalRecords?> {
                return arrayOfNulls(size)
            }
        }

    }


    /**
     * A titled file path listed under a Disease. recordId is nullable and parcelled with
     * writeValue, so null survives the round trip.
     */
    class Document() : Parcelable {

        @Expose
        @SerializedName("record_id")
        var recordId: Int? = null

        @Expose
        @SerializedName("title")
        var title: String? = null

        @Expose
        @SerializedName("filepath")
        var filepath: String? = null

        constructor(parcel: Parcel) : this() {
            recordId = parcel.readValue(Int::class.java.classLoader) as? Int
            title = parcel.readString()
            filepath = parcel.readString()
        }

        override fun equals(obj: Any?): Boolean {

            if (obj == null) {
                return false
            }

            if (obj is Document) {
                val document: Document = obj
                // The elvis operator binds tighter than >, so this reads (recordId ?: 0) > 0. A
                // null or zero id goes to identity comparison, while a positive id such as 9
                // matches any Document whose id is 9.
                if (recordId?.toInt() ?: 0 > 0) {
                    return this.recordId == document.recordId
                } else {
                    // The superclass is Any, so without a positive id two Documents are equal only
                    // when they are the same object.
                    return super.equals(obj)
                }
            }
            return super.equals(obj)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(recordId)
            parcel.writeString(title)
            parcel.writeString(filepath)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Document> {
            override fun createFromParcel(parcel: Parcel): Document {
                return Document(parcel)
            }

            override fun newArray(size: Int): Array<Document?> {
                return arrayOfNulls(size)
            }
        }



    }


    /**
     * One entry in either disease list of the outer payload, with its optional attached documents.
     */
    class Disease() : Parcelable {

        @Expose
        @SerializedName("id")
        var id: String? = null

        @Expose
        @SerializedName("name")
        var name: String? = null

        @Expose
        @SerializedName("description")
        var description: String? = null

        @Expose
        @SerializedName("disease_for")
        var diseaseFor: Int = 0

        @Expose
        @SerializedName("sort_order")
        var sortOrder: String? = null

        @Expose
        @SerializedName("vis_path")
        var visPath: String? = null

        @Expose
        @SerializedName("immunity_status")
        var immunityStatus: String? = null

        @Expose
        @SerializedName("immunity_title")
        var immunityTitle: String? = null

        /**
         * Written last, after all scalar fields, and rebuilt through Document.CREATOR. A null list
         * stays null across the parcel.
         */
        @Expose
        @SerializedName("documents")
        var documents: ArrayList<Document>? = null


        override fun equals(obj: Any?): Boolean {
            if (obj == null) {
                return false
            }

            if (obj is Disease) {
                val disease =  obj
                // Ids are strings parsed to Int before comparing, so "07" and "7" match. A null or
                // non-positive id on this side skips to the name comparison.
                if (id?.toInt() ?: 0 > 0) {
                    return id?.toInt() == disease.id?.toInt()
                }

                // Names match after trimming and ignoring case. With no positive id and a null
                // name on either side, the result is false.
                if (disease.name != null && name != null) {
                    return name?.trim().equals(disease.name?.trim(), ignoreCase = true)
                }
            }
            return false
        }

        /**
         * Reads in the same order writeToParcel writes. diseaseFor is a primitive read with
         * readInt, so it never comes back null.
         */
        constructor(parcel: Parcel) : this() {
            id = parcel.readString()
            name = parcel.readString()
            description = parcel.readString()
            diseaseFor = parcel.readInt()
            sortOrder = parcel.readString()
            visPath = parcel.readString()
            immunityStatus = parcel.readString()
            immunityTitle = parcel.readString()
            documents = parcel.createTypedArrayList(Document.CREATOR)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(description)
            parcel.writeInt(diseaseFor)
            parcel.writeString(sortOrder)
            parcel.writeString(visPath)
            parcel.writeString(immunityStatus)
            parcel.writeString(immunityTitle)
            parcel.writeTypedList(documents)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Disease> {
            override fun createFromParcel(parcel: Parcel): Disease {
                return Disease(parcel)
            }

            override fun newArray(size: Int): Array<Disease?> {
                return arrayOfNulls(size)
            }
        }
    }


}
