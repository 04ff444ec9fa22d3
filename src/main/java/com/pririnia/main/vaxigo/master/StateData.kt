/*
 * Models one state record that Gson fills from JSON, that Realm stores with stateId as its primary
 * key, and that Android passes between components as a Parcelable. The Parcel constructor and
 * writeToParcel must handle the same seven fields in the same order and with the same types,
 * because a Parcel holds no field names. equals matches records case-insensitively on the first
 * key this object has set, and toString returns the name, or an empty string when it is null.
 */
package com.pririnia.main.vaxigo.master

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class StateData() : RealmObject(), Parcelable {
    @SerializedName("id")
    @Expose
    @PrimaryKey
    @JvmField var stateId: Int=0

    @SerializedName("name")
    @Expose
    @JvmField var stateName: String? = null

    @SerializedName("code")
    @Expose
    @JvmField var stateCode: String? = null

    @SerializedName("s_country_id")
    @Expose
    private  var s_country_id: Int=0

    @SerializedName("is_immunize_reg_consent")
    @Expose
    private var is_immunize_reg_consent: Int = 0

    @SerializedName("created_at")
    @Expose
    private var created_at: String? = null

    @SerializedName("updated_at")
    @Expose
    private  var updated_at: String? = null
    /**
     * Reads back what writeToParcel wrote, in the same order. Reordering either side shifts every
     * later value into the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        stateId = parcel.readInt()
        stateName = parcel.readString()
        stateCode = parcel.readString()
        s_country_id = parcel.readInt()
        is_immunize_reg_consent = parcel.readInt()
        created_at = parcel.readString()
        updated_at = parcel.readString()
    }

    fun getStateId(): Int {
        return stateId
    }

    fun setStateId(stateId: Int) {
        this.stateId = stateId
    }

    fun getStateName(): String? {
        return stateName
    }

    fun setStateName(stateName: String?) {
        this.stateName = stateName
    }

    fun getStateCode(): String? {
        return stateCode
    }

    fun setStateCode(stateCode: String?) {
        this.stateCode = stateCode
    }

    fun getS_country_id(): Int {
        return s_country_id
    }

    fun setS_country_id(s_country_id: Int) {
        this.s_country_id=s_country_id
    }

    fun is_immunize_reg_consent(): Int {
        return is_immunize_reg_consent
    }

    fun set_immunize_reg_consent(is_immunize_reg_consent: Int) {
        this.is_immunize_reg_consent=is_immunize_reg_consent
    }

    fun getCreated_at(): String? {
        return created_at
    }

    fun setCreated_at(created_at: String?) {
        this.created_at = created_at
    }

    fun getUpdated_at(): String? {
        return updated_at
    }

    fun setUpdated_at(updated_at: String?) {
        this.updated_at = updated_at
    }

    // Compares by name, else by code (both ignoring case), else by id.
    override fun equals(obj: Any?): Boolean {
        if (obj == null) {
            return false
        }
        val vFundingSourceData = obj as StateData
        // Only this object's own fields choose the rule. If its name is null and its code is "TX",
        // a record with code "tx" is equal whatever its name. If both name and code are null, the
        // ids decide.
        return if (stateName == null) {
            if (stateCode != null)
                // A null code on the other record becomes "", so comparing "TX" against null gives
                // false.
                stateCode.equals(
                    vFundingSourceData.stateCode.let { it }
                        ?: "", ignoreCase = true)
            else if (stateId == vFundingSourceData.stateId)
                true
            else false

        } else {
            if (stateName != null)
                // For example, "Texas" equals "TEXAS". A null name on the other record is compared
                // as "", which gives false.
                stateName.equals(vFundingSourceData.stateName.let { it }
                    ?: "", ignoreCase = true)
            else
                false
        }
    }

    override fun toString(): String {
        // A null name is shown as an empty string rather than "null".
        return stateName.let { it } ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // This write order is the format that the Parcel constructor reads.
        parcel.writeInt(this.stateId)
        parcel.writeString(this.stateName)
        parcel.writeString(this.stateCode)
        parcel.writeInt(this.s_country_id)
        parcel.writeInt(this.is_immunize_reg_consent)
        parcel.writeString(this.created_at)
        parcel.writeString(this.updated_at)
    }

    /**
     * Zero means none of the parceled fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable contract looks up the static CREATOR field. createFromParcel delegates
     * to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<StateData?> {
        override fun createFromParcel(parcel: Parcel): StateData {
            return StateData(parcel)
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<StateData?> {
            return arrayOfNulls(size)
        }
    }
}
