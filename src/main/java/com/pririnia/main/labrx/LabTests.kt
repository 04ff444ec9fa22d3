/*
 * Holds one lab test decoded from JSON by Gson through its @SerializedName keys, plus values the
 * app fills in locally, and lets the whole object move between Android components as a Parcelable.
 * The Parcel constructor rebuilds an instance by reading fields in exactly the order writeToParcel
 * writes them, and CREATOR hands that constructor to the framework. Equality and hashing rest only
 * on id, so lists and sets treat two instances with the same non-null id as the same test,
 * whatever their selections or entered values.
 */
package com.pririnia.main.labrx

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The no-arg primary constructor leaves every field at its default; Gson and the Parcel
 * constructor both start from that state.
 */
open class LabTests() : Parcelable {
    /**
     * Only key used by equals and hashCode, so a null id makes the instance unequal to every
     * object.
     */
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("panel_id")
    @Expose
    var panel_id: String? = null

    @SerializedName("test_name")
    @Expose
    var testName: String? = null

    @SerializedName("test_desc")
    @Expose
    var testDesc: String? = null

    @SerializedName("test_code")
    @Expose
    var testCode: String? = null

    @SerializedName("cpt_code")
    @Expose
    var cptCode: String? = null
    var isTestSelected: Boolean = false
    var isTestSTATSelected: Boolean = false
    var isTestFastSelected: Boolean = false

    @SerializedName("is_abn_required")
    @Expose
    var isAbnRequired: String? = null

    @SerializedName("fasting_required")
    @Expose
    var fastingRequired: String? = null

    @SerializedName("is_stat")
    @Expose
    var is_stat: String? = null

    @SerializedName("is_medication")
    @Expose
    var is_medication: String? = null

    @SerializedName("is_ethnicity")
    @Expose
    var is_ethnicity: String? = null

    @SerializedName("is_race")
    @Expose
    var is_race: String? = null

    @SerializedName("point_of_care_lab_test")
    @Expose
    var point_of_care_lab_test: String? = null

    @SerializedName("is_required_device_code_laborder")
    @Expose
    var is_required_device_code_laborder: String? = null

    @SerializedName("device_code_length")
    @Expose
    var device_code_length: String? = null

    @SerializedName("is_required_sample_type_laborder")
    @Expose
    var is_required_sample_type_laborder: String? = null

    @SerializedName("is_required_sample_collection_type_laborder")
    @Expose
    var is_required_sample_collection_type_laborder: String? = null

    @SerializedName("sample_type")
    @Expose
    var sample_type: String? = null

    @SerializedName("sample_collection_type")
    @Expose
    var sample_collection_type: String? = null

    @SerializedName("test_result_id")
    @Expose
    var test_result_id: String? = null

    @SerializedName("test_result_value")
    @Expose
    var test_result_value: String? = null

    @SerializedName("lab_test_method")
    @Expose
    var lab_test_method: String? = null
    /**
     * Locally entered values default to empty strings, and the Parcel constructor maps a null
     * string back to empty, so these stay non-null after a round trip.
     */
    var deviceCode: String = ""
    var sampleTypeId: String = ""
    var sampleCollectionTypeId: String = ""
    var testResultId: String = ""
    var collectionDate: String = ""
    /**
     * Id fields hold -1 while nothing is chosen; writeValue stores each as a boxed Long with a
     * type tag.
     */
    var testMethodId: Long = -1
    var testMethodResultId: Long = -1
    var testPanelId: Long = -1
    var testMethodResult: String = ""
    @SerializedName("is_required_collection_date_laborder")
    @Expose
    var is_required_collection_date_laborder: String? = null

    /**
     * Nested lists stay null when the JSON lacks the key, and writeList keeps null distinct from
     * an empty list through the parcel.
     */
    @SerializedName("test_field_options")
    @Expose
    var listLabTestFieldOptions: ArrayList<LabTestFieldOptions>? = null

    @SerializedName("collection_type")
    @Expose
    var listLabTestCollectionType: ArrayList<LabTestCollectionType>? = null

    @SerializedName("lab_test_results")
    @Expose
    var listLabTestResultPDF: ArrayList<LabTestResultPDF>? = null

    @SerializedName("methods")
    @Expose
    var listLabTestMethods: ArrayList<LabTestMethods>? = null

    @SerializedName("sub_tests")
    @Expose
    var listLabSubTest: ArrayList<LabSubTest>? = null

    @SerializedName("sample_type_list")
    @Expose
    var listTestSampleTypeModel: ArrayList<TestSampleTypeModel>? = null

    /**
     * Holds plain strings, unlike the other lists, which hold model objects.
     */
    @SerializedName("sample_collection_type_list")
    @Expose
    var listTestSampleCollectionTypeModel: ArrayList<String>? = null


    /**
     * Non-null with an empty default; when the key is missing from the JSON, Gson leaves this
     * default in place.
     */
    @SerializedName("required_device_code_laborder")
    @Expose
    var required_device_code_laborder = ""

    @SerializedName("no_of_hours")
    @Expose
    var fastHours: String = ""

    /**
     * Must mirror writeToParcel field for field: a read out of order shifts every later value onto
     * the wrong field or type.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        panel_id = parcel.readString()
        testName = parcel.readString()
        testDesc = parcel.readString()
        testCode = parcel.readString()
        cptCode = parcel.readString()
        isAbnRequired = parcel.readString()
        fastingRequired = parcel.readString()
        is_stat = parcel.readString()
        is_medication = parcel.readString()
        is_ethnicity = parcel.readString()
        is_race = parcel.readString()
        point_of_care_lab_test = parcel.readString()
        is_required_device_code_laborder = parcel.readString()
        device_code_length = parcel.readString()
        is_required_sample_type_laborder = parcel.readString()
        is_required_sample_collection_type_laborder = parcel.readString()
        sample_type = parcel.readString()
        sample_collection_type = parcel.readString()
        test_result_id = parcel.readString()
        test_result_value = parcel.readString()
        lab_test_method = parcel.readString()
        is_required_collection_date_laborder = parcel.readString()
        // readArrayList returns null for a list written as null, hence the nullable casts; the
        // class loader lets Parcel rebuild the element objects.
        listLabTestFieldOptions = parcel.readArrayList(LabTestFieldOptions::class.java.classLoader) as ArrayList<LabTestFieldOptions>?
        listLabTestCollectionType = parcel.readArrayList(LabTestCollectionType::class.java.classLoader) as ArrayList<LabTestCollectionType>?
        listLabTestResultPDF = parcel.readArrayList(LabTestResultPDF::class.java.classLoader) as ArrayList<LabTestResultPDF>?
        listLabTestMethods = parcel.readArrayList(LabTestMethods::class.java.classLoader) as ArrayList<LabTestMethods>?
        listLabSubTest = parcel.readArrayList(LabSubTest::class.java.classLoader) as ArrayList<LabSubTest>?
        listTestSampleTypeModel = parcel.readArrayList(TestSampleTypeModel::class.java.classLoader) as ArrayList<TestSampleTypeModel>?
        listTestSampleCollectionTypeModel = parcel.readArrayList(String::class.java.classLoader) as ArrayList<String>?
        isTestSelected = parcel.readByte() != 0.toByte()
        // Each boolean travels as one byte, 1 for true and 0 for false, matching the writeByte
        // calls.
        isTestSTATSelected = parcel.readByte() != 0.toByte()
        isTestFastSelected = parcel.readByte() != 0.toByte()
        // These fields are written non-null, so the stored text comes back unchanged; the empty
        // default applies only if the parcel holds a null string.
        fastHours = parcel.readString() ?: ""
        required_device_code_laborder = parcel.readString() ?: ""
        deviceCode = parcel.readString() ?: ""
        sampleTypeId = parcel.readString() ?: ""
        sampleCollectionTypeId = parcel.readString() ?: ""
        testResultId = parcel.readString() ?: ""
        collectionDate = parcel.readString() ?: ""
        // The non-null cast relies on writeValue having stored a Long; an unset value of -1 reads
        // back as -1.
        testMethodId = parcel.readValue(Long::class.java.classLoader) as Long
        testMethodResultId = parcel.readValue(Long::class.java.classLoader) as Long
        testPanelId = parcel.readValue(Long::class.java.classLoader) as Long
        testMethodResult = parcel.readString() ?: ""
    }

    /**
     * Returns the test name, or an empty string when the name is null, so text built from this
     * object never shows "null".
     */
    override fun toString(): String {
        return this.testName ?: ""
    }

    /**
     * The write order here defines the parcel layout read by the Parcel constructor, so a new
     * field must be added at the same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(panel_id)
        parcel.writeString(testName)
        parcel.writeString(testDesc)
        parcel.writeString(testCode)
        parcel.writeString(cptCode)
        parcel.writeString(isAbnRequired)
        parcel.writeString(fastingRequired)
        parcel.writeString(is_stat)
        parcel.writeString(is_medication)
        parcel.writeString(is_ethnicity)
        parcel.writeString(is_race)
        parcel.writeString(point_of_care_lab_test)
        parcel.writeString(is_required_device_code_laborder)
        parcel.writeString(device_code_length)
        parcel.writeString(is_required_sample_type_laborder)
        parcel.writeString(is_required_sample_collection_type_laborder)
        parcel.writeString(sample_type)
        parcel.writeString(sample_collection_type)
        parcel.writeString(test_result_id)
        parcel.writeString(test_result_value)
        parcel.writeString(lab_test_method)
        parcel.writeString(is_required_collection_date_laborder)
        // A null list is written as a -1 length marker, so it reads back as null rather than
        // empty.
        parcel.writeList(listLabTestFieldOptions)
        parcel.writeList(listLabTestCollectionType)
        parcel.writeList(listLabTestResultPDF)
        parcel.writeList(listLabTestMethods)
        parcel.writeList(listLabSubTest)
        parcel.writeList(listTestSampleTypeModel)
        parcel.writeList(listTestSampleCollectionTypeModel)
        parcel.writeByte(if (isTestSelected) 1 else 0)
        parcel.writeByte(if (isTestSTATSelected) 1 else 0)
        parcel.writeByte(if (isTestFastSelected) 1 else 0)
        parcel.writeString(fastHours)
        parcel.writeString(required_device_code_laborder)
        parcel.writeString(deviceCode)
        parcel.writeString(sampleTypeId)
        parcel.writeString(sampleCollectionTypeId)
        parcel.writeString(testResultId)
        parcel.writeString(collectionDate)
        parcel.writeValue(testMethodId)
        parcel.writeValue(testMethodResultId)
        parcel.writeValue(testPanelId)
        parcel.writeString(testMethodResult)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * When this id is null the result is false for any argument, including this same instance.
     */
    override fun equals(other: Any?): Boolean {
        return if (other != null && other is LabTests && this.id != null) {
            this.id == other.id
        } else {
            false
        }
    }

    /**
     * Uses the same id as equals, so equal tests hash alike; a null id hashes to 0.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    /**
     * Named CREATOR so that Kotlin exposes it as the static field the Android framework looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<LabTests> {
        override fun createFromParcel(parcel: Parcel): LabTests {
            return LabTests(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<LabTests?> {
            return arrayOfNulls(size)
        }
    }
}
