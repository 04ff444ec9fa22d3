/*
 * Holds one insurance policy record that Realm persists, Gson maps to and from JSON, and Android
 * passes between components as a Parcelable. Fields marked @Ignore, such as the address parts, the
 * image File objects and gender, live only in memory and are also left out of the parcel, while
 * the image strings travel with it. The Parcel constructor and writeToParcel must handle the same
 * fields in the same order, and CREATOR connects them for the platform. Equality looks at company
 * name first and id second, which the constant hash code keeps consistent.
 */
package com.pririnia.main.user

import android.os.Parcel
import android.os.Parcelable
import com.pririnia.utils.Common
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import java.io.File

/**
 * Declared open because Realm generates proxy subclasses of its model classes.
 */
open class InsuranceData : RealmObject, Parcelable {
    /**
     * Realm needs this no-argument constructor to create instances.
     */
    constructor() {}

    @SerializedName("id")
    @Expose
    @PrimaryKey
    var id: Long? = null
    @SerializedName("user_id")
    @Expose
    var user_id: Long? = null
    @SerializedName("company_name")
    @Expose
    var company_name: String? = null
    var company_id: String? = null
    @SerializedName("insurance_id")
    @Expose
    var insurance_id: String? = null
    @SerializedName("insurance_type")
    @Expose
    var insurance_type: Int? = null
    @SerializedName("plan_name")
    @Expose
    var plan_name: String? = null
    @SerializedName("insurance_phone")
    @Expose
    var insurance_phone: String? = null
    @SerializedName("insurance_address")
    @Expose
    var insurance_address: String? = null
    @SerializedName("ins_holder_name")
    @Expose
    var ins_holder_name: String? = null
    @SerializedName("ins_holder_dob")
    @Expose
    var ins_holder_dob: String? = null
    @Ignore
    var address1: String? = null
    @Ignore
    var address2: String? = null
    @Ignore
    var city: String? = null
    @Ignore
    var state_id: String? = null
    @Ignore
    var county_id: String? = null
    @Ignore
    var zip: String? = null
    @Ignore
    var country_id: String? = null
    @SerializedName("rxbin")
    @Expose
    var rxbin: String? = null
    @SerializedName("rxpcn")
    @Expose
    var rxpcn: String? = null
    @SerializedName("rxgroup")
    @Expose
    var rxgroup: String? = null
    @SerializedName("front_pic")
    @Expose
    var front_pic: String? = null
    @SerializedName("back_pic")
    @Expose
    var back_pic: String? = null
    /**
     * Image data kept as strings, which, unlike the File fields below, Realm stores and the parcel
     * carries.
     */
    var sByteFront_image_file: String? = null
    var sByteBack_image_file: String? = null
    @Ignore
    var front_image_file: File? = null
    @Ignore
    var back_image_file: File? = null
    @SerializedName("deleted")
    @Expose
    var deleted: Int? = null
    /**
     * Stored and parcelled but not annotated for JSON, like company_id.
     */
    var first_name: String? = null
    var last_name: String? = null
    var middle_name: String? = null
    var dob: String? = null
    @Ignore
    var gender: Int = 0

    /**
     * Reads fields in exactly the order writeToParcel writes them. readValue returns null for a
     * written null, and as? leaves the property null if the boxed type does not match.
     */
    constructor(`in`: Parcel) {
        this.id = `in`.readValue(Long::class.java.getClassLoader()) as? Long
        this.user_id = `in`.readValue(Long::class.java.getClassLoader()) as? Long
        this.company_name = `in`.readString()
        this.insurance_id = `in`.readString()
        this.insurance_type = `in`.readValue(Int::class.java.getClassLoader()) as? Int
        this.plan_name = `in`.readString()
        this.insurance_phone = `in`.readString()
        this.insurance_address = `in`.readString()
        this.ins_holder_name = `in`.readString()
        this.ins_holder_dob = `in`.readString()
        this.rxbin = `in`.readString()
        this.rxpcn = `in`.readString()
        this.rxgroup = `in`.readString()
        this.front_pic = `in`.readString()
        this.back_pic = `in`.readString()
        this.deleted = `in`.readValue(Int::class.java.getClassLoader()) as? Int
        this.first_name = `in`.readString()
        this.last_name = `in`.readString()
        this.middle_name = `in`.readString()
        this.dob = `in`.readString()
        this.company_id = `in`.readString()
        this.sByteFront_image_file = `in`.readString()
        this.sByteBack_image_file = `in`.readString()
    }

    // Compares by company name when both have one, otherwise by id
    override fun equals(obj: Any?): Boolean {
        var result = false
        if (obj == null) {
            result = false
        } else {
            val data = obj as InsuranceData?
            if (data!!.company_name != null && this.company_name != null)
                result = this.company_name == data.company_name
            else
                result = this.id == data.id
        }
        return result
    }

    // Records can be equal by company name or by id, so only a shared value stays consistent with equals
    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        // Example: company "X", plan "Gold" and insurance_id "12" give "X Gold (12)". An
        // insurance_id that isStringEmpty rejects drops the bracket part, and a null company or
        // plan prints as "null".
        return this.company_name + " " + this.plan_name + if (Common.self.isStringEmpty(this.insurance_id)) "" else " (" + this.insurance_id + ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable numbers go through writeValue so that null survives. This sequence is the
        // parcel layout the Parcel constructor reads back.
        dest.writeValue(id)
        dest.writeValue(user_id)
        dest.writeString(company_name)
        dest.writeString(insurance_id)
        dest.writeValue(insurance_type)
        dest.writeString(plan_name)
        dest.writeString(insurance_phone)
        dest.writeString(insurance_address)
        dest.writeString(ins_holder_name)
        dest.writeString(ins_holder_dob)
        dest.writeString(rxbin)
        dest.writeString(rxpcn)
        dest.writeString(rxgroup)
        dest.writeString(front_pic)
        dest.writeString(back_pic)
        dest.writeValue(deleted)
        dest.writeString(first_name)
        dest.writeString(last_name)
        dest.writeString(middle_name)
        dest.writeString(dob)
        dest.writeString(company_id)
        dest.writeString(sByteFront_image_file)
        dest.writeString(sByteBack_image_file)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
     * up when rebuilding the object from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<InsuranceData> {
        override fun createFromParcel(parcel: Parcel): InsuranceData {
            return InsuranceData(parcel)
        }

        /**
         * Returns nulls of the requested length for the platform to fill.
         */
        override fun newArray(size: Int): Array<InsuranceData?> {
            return arrayOfNulls(size)
        }
    }
}
