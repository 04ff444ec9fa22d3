/*
 * Holds one selected lab test or panel option, read from JSON by Gson and passed between Android
 * components as a Parcelable. Every scalar field is a nullable String, including flag-like ones
 * such as is_stat and fasting_required, and sub tests nest as a LabSubTest list. writeToParcel and
 * the Parcel constructor move the same 29 fields in one fixed order, and CREATOR rebuilds
 * instances through that constructor. equals identifies an item by test_id or panel_id alone and
 * ignores every other field.
 */
package com.pririnia.main.labrx

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The empty primary constructor leaves every field null, so Gson and the Parcel constructor both
 * start from an all-null object and fill in only what they read.
 */
open class LabRxSelectedTests() : Parcelable {
    @Expose
    @SerializedName("option_id")
    var option_id: String? = null

    @Expose
    @SerializedName("test_id")
    var test_id: String? = null

    @Expose
    @SerializedName("panel_id")
    var panel_id: String? = null

    @Expose
    @SerializedName("cat_id")
    var cat_id: String? = null

    @Expose
    @SerializedName("option_text")
    var option_text: String? = null

    @Expose
    @SerializedName("field_label")
    var field_label: String? = null

    @Expose
    @SerializedName("stat")
    var stat: String? = null

    @Expose
    @SerializedName("is_stat")
    var is_stat: String? = null

    @Expose
    @SerializedName("fasting_required")
    var fasting_required: String? = null

    @Expose
    @SerializedName("no_of_hours")
    var no_of_hours: String? = null

    @Expose
    @SerializedName("collection_type")
    var collection_type: String? = null

    @Expose
    @SerializedName("device_code")
    var device_code: String? = null

    @Expose
    @SerializedName("required_device_code_laborder")
    var required_device_code_laborder: String? = null

    @Expose
    @SerializedName("sample_type")
    var sample_type: String? = null

    @Expose
    @SerializedName("sample_collection_type")
    var sample_collection_type: String? = null

    @Expose
    @SerializedName("test_result_id")
    var test_result_id: String? = null

    @Expose
    @SerializedName("test_result_value")
    var test_result_value: String? = null

    @Expose
    @SerializedName("lab_test_method")
    var lab_test_method: String? = null

    @Expose
    @SerializedName("collection_date")
    var collection_date: String? = null

    @Expose
    @SerializedName("is_required_collection_date_laborder")
    var is_required_collection_date_laborder: String? = null

    @Expose
    @SerializedName("collection_lable")
    var collection_lable: String? = null

    @Expose
    @SerializedName("test_name")
    var test_name: String? = null

    @Expose
    @SerializedName("test_code")
    var test_code: String? = null

    @Expose
    @SerializedName("cpt_code")
    var cpt_code: String? = null

    @Expose
    @SerializedName("is_medication")
    var is_medication: String? = null

    @Expose
    @SerializedName("is_ethnicity")
    var is_ethnicity: String? = null

    @Expose
    @SerializedName("is_race")
    var is_race: String? = null

    @Expose
    @SerializedName("point_of_care_lab_test")
    var point_of_care_lab_test: String? = null

    /**
     * Mapped to the JSON key sub_tests; a missing key leaves the list null, not empty.
     */
    @Expose
    @SerializedName("sub_tests")
    var listLabSubTest: ArrayList<LabSubTest>? = null

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a Parcel has no keys, so
     * adding, removing or reordering a field on one side only shifts every later value into the
     * wrong property.
     */
    constructor(parcel: Parcel) : this() {
        option_id = parcel.readString()
        test_id = parcel.readString()
        panel_id = parcel.readString()
        cat_id = parcel.readString()
        option_text = parcel.readString()
        field_label = parcel.readString()
        stat = parcel.readString()
        is_stat = parcel.readString()
        fasting_required = parcel.readString()
        no_of_hours = parcel.readString()
        collection_type = parcel.readString()
        device_code = parcel.readString()
        required_device_code_laborder = parcel.readString()
        sample_type = parcel.readString()
        sample_collection_type = parcel.readString()
        test_result_id = parcel.readString()
        test_result_value = parcel.readString()
        lab_test_method = parcel.readString()
        collection_date = parcel.readString()
        is_required_collection_date_laborder = parcel.readString()
        collection_lable = parcel.readString()
        test_name = parcel.readString()
        test_code = parcel.readString()
        cpt_code = parcel.readString()
        is_medication = parcel.readString()
        is_ethnicity = parcel.readString()
        is_race = parcel.readString()
        point_of_care_lab_test = parcel.readString()
        // Elements are rebuilt with LabSubTest's class loader, and the as? cast yields null
        // instead of throwing if the result is not an ArrayList.
        listLabSubTest = parcel.readArrayList(LabSubTest::class.java.classLoader) as? ArrayList<LabSubTest>
    }

    /**
     * This order is the contract with the Parcel constructor: the 28 strings in declaration order,
     * then the sub test list last.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(option_id)
        parcel.writeString(test_id)
        parcel.writeString(panel_id)
        parcel.writeString(cat_id)
        parcel.writeString(option_text)
        parcel.writeString(field_label)
        parcel.writeString(stat)
        parcel.writeString(is_stat)
        parcel.writeString(fasting_required)
        parcel.writeString(no_of_hours)
        parcel.writeString(collection_type)
        parcel.writeString(device_code)
        parcel.writeString(required_device_code_laborder)
        parcel.writeString(sample_type)
        parcel.writeString(sample_collection_type)
        parcel.writeString(test_result_id)
        parcel.writeString(test_result_value)
        parcel.writeString(lab_test_method)
        parcel.writeString(collection_date)
        parcel.writeString(is_required_collection_date_laborder)
        parcel.writeString(collection_lable)
        parcel.writeString(test_name)
        parcel.writeString(test_code)
        parcel.writeString(cpt_code)
        parcel.writeString(is_medication)
        parcel.writeString(is_ethnicity)
        parcel.writeString(is_race)
        parcel.writeString(point_of_care_lab_test)
        // writeList records a null list as a -1 length, which readArrayList turns back into null.
        parcel.writeList(listLabSubTest)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR because that is the static field Android looks up to rebuild instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<LabRxSelectedTests> {
        override fun createFromParcel(parcel: Parcel): LabRxSelectedTests {
            return LabRxSelectedTests(parcel)
        }

        /**
         * Returns an array of size nulls for the framework to fill; size 0 gives an empty array.
         */
        override fun newArray(size: Int): Array<LabRxSelectedTests?> {
            return arrayOfNulls(size)
        }
    }

    /** Compare only test_id, or panel_id when either side has test_id null and panel_id set */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        // Because the class is open, a subclass instance also passes this check and is compared by
        // the same ids.
        if (other is LabRxSelectedTests) {
            // Either object picks the panel_id branch, so the result does not depend on call
            // order. A probe with only panel_id set still finds a saved panel that carries a
            // test_id. When neither qualifies, test_id decides, so two items with null test_id
            // are equal. For example, test_id null and panel_id "5" on both gives equal.
            return if (usesPanelId() || other.usesPanelId()
            ) panel_id == other.panel_id else test_id == other.test_id
        } else {
            return false
        }
    }

    /**
     * True only when test_id is null and panel_id has text, so test_id null with panel_id "" still
     * compares by test_id.
     */
    private fun usesPanelId(): Boolean = test_id == null && !panel_id.isNullOrEmpty()
}
