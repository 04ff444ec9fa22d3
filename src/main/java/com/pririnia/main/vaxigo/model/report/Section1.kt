/*
 * Section1 holds one section of a report as nullable fields that Gson fills from the JSON keys
 * named in each @SerializedName, and that Android can pass between components as a Parcelable.
 * Data comes in either through Gson or through the Parcel constructor, and goes out to a Parcel
 * through writeToParcel. The CREATOR companion is what the framework calls to rebuild an instance
 * from a Parcel. A Parcel carries no field names, so the Parcel constructor and writeToParcel must
 * visit the fields in exactly the same order with matching read and write calls. Nested
 * InBrotherOrSister, InPatient, Oldvaccine and Vaccine values travel through their own Parcelable
 * code.
 */
package com.pririnia.main.vaxigo.model.report

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The empty primary constructor leaves every field null; the Parcel constructor delegates to it
 * and then overwrites each field from the Parcel.
 */
class Section1()
    : Parcelable {

    @SerializedName("patient_last")
    @Expose
    var patientLast: String? = null

    @SerializedName("patient_first")
    @Expose
    var patientFirst: String? = null

    @SerializedName("patient_middle_name")
    @Expose
    var patientMiddleName: String? = null

    @SerializedName("patient_address_line1")
    @Expose
    var patientAddressLine1: String? = null

    @SerializedName("patient_address_line2")
    @Expose
    var patientAddressLine2: String? = null

    @SerializedName("patient_address_line3")
    @Expose
    var patientAddressLine3: String? = null

    @SerializedName("patient_city")
    @Expose
    var patientCity: String? = null

    @SerializedName("patient_state_id")
    @Expose
    var patientStateId: String? = null

    @SerializedName("patient_zip")
    @Expose
    var patientZip: String? = null

    @SerializedName("patient_telephone_no_prefix")
    @Expose
    var patientTelephoneNoPrefix: String? = null

    @SerializedName("patient_telephone_no")
    @Expose
    var patientTelephoneNo: String? = null

    @SerializedName("state")
    @Expose
    var state: String? = null

    @SerializedName("15_day_report")
    @Expose
    var dayReport15: String? = null

    @SerializedName("adverse_event")
    @Expose
    var adverseEvent: String? = null

    @SerializedName("birth_weight_ib")
    @Expose
    var birthWeightIb: String? = null

    @SerializedName("birth_weight_oz")
    @Expose
    var birthWeightOz: String? = null

    @SerializedName("county_where_administered")
    @Expose
    var countyWhereAdministered: String? = null

    @SerializedName("date_of_birth")
    @Expose
    var dateOfBirth: String? = null

    @SerializedName("date_of_vaccination")
    @Expose
    var dateOfVaccination: String? = null

    @SerializedName("date_received_by_mfr_imm_proj")
    @Expose
    var dateReceivedByMfrImmProj: String? = null

    @SerializedName("dateformcompleted")
    @Expose
    var dateformcompleted: String? = null

    @SerializedName("describe_adverse_events")
    @Expose
    var describeAdverseEvents: String? = null

    @SerializedName("have_you_reported")
    @Expose
    var haveYouReported: String? = null

    @SerializedName("illness_at_time_of_vaccination")
    @Expose
    var illnessAtTimeOfVaccination: String? = null

    /**
     * This upper-case key is separate from in_brother_or_sister below: this Int flag and the list
     * are parsed and parcelled independently, and nothing here keeps them consistent.
     */
    @SerializedName("IS_IN_BROTHER_OR_SISTER")
    @Expose
    var isInBrotherOrSister: Int? = null

    @SerializedName("in_brother_or_sister")
    @Expose
    var inBrotherOrSister: List<InBrotherOrSister>? = null

    @SerializedName("is_in_patient")
    @Expose
    var isInPatient: Int? = null

    @SerializedName("in_patient")
    @Expose
    var inPatient: InPatient? = null

    @SerializedName("life_threatening_illness")
    @Expose
    var lifeThreateningIllness: Int? = null

    @SerializedName("mfr_imm_proj_report_no")
    @Expose
    var mfrImmProjReportNo: String? = null

    @SerializedName("no_of_brothers_and_sisters")
    @Expose
    var noOfBrothersAndSisters: String? = null

    @SerializedName("none_of_the_above")
    @Expose
    var noneOfTheAbove: Int? = null

    @SerializedName("oldvaccines")
    @Expose
    var oldvaccines: ArrayList<Oldvaccine>? = null

    @SerializedName("other_medications")
    @Expose
    var otherMedications: String? = null

    @SerializedName("patient_age")
    @Expose
    var patientAge: String? = null

    @SerializedName("patient_died")
    @Expose
    var patientDied: Int? = null

    @SerializedName("patient_died_date")
    @Expose
    var patientDiedDate: String? = null

    @SerializedName("patient_recovered")
    @Expose
    var patientRecovered: String? = null

    @SerializedName("pre_existing_physician_diagnosed")
    @Expose
    var preExistingPhysicianDiagnosed: String? = null

    @SerializedName("relevant_diagnostic_tests")
    @Expose
    var relevantDiagnosticTests: String? = null

    @SerializedName("report_type")
    @Expose
    var reportType: String? = null

    @SerializedName("required_emergency_room")
    @Expose
    var requiredEmergencyRoom: Int? = null

    @SerializedName("required_hospitalization")
    @Expose
    var requiredHospitalization: Int? = null

    @SerializedName("required_hospitalization_days")
    @Expose
    var requiredHospitalizationDays: String? = null

    @SerializedName("resulted_in_permanent_disability")
    @Expose
    var resultedInPermanentDisability: Int? = null

    @SerializedName("resulted_in_prolongation")
    @Expose
    var resultedInProlongation: Int? = null

    @SerializedName("sex")
    @Expose
    var sex: String? = null

    @SerializedName("vaccinated")
    @Expose
    var vaccinated: String? = null

    @SerializedName("vaccine_purchased")
    @Expose
    var vaccinePurchased: String? = null

    @SerializedName("vaccines")
    @Expose
    var vaccines: ArrayList<Vaccine>? = null

    /**
     * The reads follow writeToParcel one for one. For example, if one extra string were written
     * after patientLast with no matching read, patientFirst would receive it, and every later
     * field would shift and get the wrong value or type.
     */
    constructor(parcel: Parcel) : this() {
        patientLast = parcel.readString()
        patientFirst = parcel.readString()
        patientMiddleName = parcel.readString()
        patientAddressLine1 = parcel.readString()
        patientAddressLine2 = parcel.readString()
        patientAddressLine3 = parcel.readString()
        patientCity = parcel.readString()
        patientStateId = parcel.readString()
        patientZip = parcel.readString()
        patientTelephoneNoPrefix = parcel.readString()
        patientTelephoneNo = parcel.readString()
        state = parcel.readString()
        dayReport15 = parcel.readString()
        adverseEvent = parcel.readString()
        birthWeightIb = parcel.readString()
        birthWeightOz = parcel.readString()
        countyWhereAdministered = parcel.readString()
        dateOfBirth = parcel.readString()
        dateOfVaccination = parcel.readString()
        dateReceivedByMfrImmProj = parcel.readString()
        dateformcompleted = parcel.readString()
        describeAdverseEvents = parcel.readString()
        haveYouReported = parcel.readString()
        illnessAtTimeOfVaccination = parcel.readString()
        // writeValue stores a type tag before the value, so readValue returns an Integer, or null
        // when null was written; the safe cast also gives null if some other type turns up.
        isInBrotherOrSister = parcel.readValue(Int::class.java.classLoader) as? Int
        // writeTypedList writes a length of -1 for a null list, and createTypedArrayList then
        // returns null, so a null list survives the round trip as null rather than as an empty
        // list.
        inBrotherOrSister = parcel.createTypedArrayList(InBrotherOrSister.CREATOR)
        isInPatient = parcel.readValue(Int::class.java.classLoader) as? Int
        // writeParcelable stores the class name first; readParcelable looks that class up with the
        // given loader, uses its CREATOR, and returns null if null was written.
        inPatient = parcel.readParcelable(InPatient::class.java.classLoader)
        lifeThreateningIllness = parcel.readValue(Int::class.java.classLoader) as? Int
        mfrImmProjReportNo = parcel.readString()
        noOfBrothersAndSisters = parcel.readString()
        noneOfTheAbove = parcel.readValue(Int::class.java.classLoader) as? Int
        oldvaccines = parcel.createTypedArrayList(Oldvaccine.CREATOR)
        otherMedications = parcel.readString()
        patientAge = parcel.readString()
        patientDied = parcel.readValue(Int::class.java.classLoader) as? Int
        patientDiedDate = parcel.readString()
        patientRecovered = parcel.readString()
        preExistingPhysicianDiagnosed = parcel.readString()
        relevantDiagnosticTests = parcel.readString()
        reportType = parcel.readString()
        requiredEmergencyRoom = parcel.readValue(Int::class.java.classLoader) as? Int
        requiredHospitalization = parcel.readValue(Int::class.java.classLoader) as? Int
        requiredHospitalizationDays = parcel.readString()
        resultedInPermanentDisability = parcel.readValue(Int::class.java.classLoader) as? Int
        resultedInProlongation = parcel.readValue(Int::class.java.classLoader) as? Int
        sex = parcel.readString()
        vaccinated = parcel.readString()
        vaccinePurchased = parcel.readString()
        vaccines = parcel.createTypedArrayList(Vaccine.CREATOR)
    }

    /**
     * The write order here is the format that the Parcel constructor reads, so any field added,
     * removed or reordered must be changed in both methods the same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(patientLast)
        parcel.writeString(patientFirst)
        parcel.writeString(patientMiddleName)
        parcel.writeString(patientAddressLine1)
        parcel.writeString(patientAddressLine2)
        parcel.writeString(patientAddressLine3)
        parcel.writeString(patientCity)
        parcel.writeString(patientStateId)
        parcel.writeString(patientZip)
        parcel.writeString(patientTelephoneNoPrefix)
        parcel.writeString(patientTelephoneNo)
        parcel.writeString(state)
        parcel.writeString(dayReport15)
        parcel.writeString(adverseEvent)
        parcel.writeString(birthWeightIb)
        parcel.writeString(birthWeightOz)
        parcel.writeString(countyWhereAdministered)
        parcel.writeString(dateOfBirth)
        parcel.writeString(dateOfVaccination)
        parcel.writeString(dateReceivedByMfrImmProj)
        parcel.writeString(dateformcompleted)
        parcel.writeString(describeAdverseEvents)
        parcel.writeString(haveYouReported)
        parcel.writeString(illnessAtTimeOfVaccination)
        // writeValue is used for the Int? fields because writeInt cannot represent null; each
        // pairs with readValue in the constructor.
        parcel.writeValue(isInBrotherOrSister)
        parcel.writeTypedList(inBrotherOrSister)
        parcel.writeValue(isInPatient)
        // The caller's flags go only to the nested InPatient; every other field ignores them.
        parcel.writeParcelable(inPatient, flags)
        parcel.writeValue(lifeThreateningIllness)
        parcel.writeString(mfrImmProjReportNo)
        parcel.writeString(noOfBrothersAndSisters)
        parcel.writeValue(noneOfTheAbove)
        parcel.writeTypedList(oldvaccines)
        parcel.writeString(otherMedications)
        parcel.writeString(patientAge)
        parcel.writeValue(patientDied)
        parcel.writeString(patientDiedDate)
        parcel.writeString(patientRecovered)
        parcel.writeString(preExistingPhysicianDiagnosed)
        parcel.writeString(relevantDiagnosticTests)
        parcel.writeString(reportType)
        parcel.writeValue(requiredEmergencyRoom)
        parcel.writeValue(requiredHospitalization)
        parcel.writeString(requiredHospitalizationDays)
        parcel.writeValue(resultedInPermanentDisability)
        parcel.writeValue(resultedInProlongation)
        parcel.writeString(sex)
        parcel.writeString(vaccinated)
        parcel.writeString(vaccinePurchased)
        parcel.writeTypedList(vaccines)
    }

    /**
     * Returning 0 declares that no file descriptors are among the contents; this does not take in
     * anything reported by the nested objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks for a static field named CREATOR, and naming the companion object CREATOR
     * gives Section1 that field, which other classes' Parcel code needs to read a Section1.
     */
    companion object CREATOR : Parcelable.Creator<Section1> {
        override fun createFromParcel(parcel: Parcel): Section1 {
            return Section1(parcel)
        }

        /**
         * Used when an array of Section1 is read from a Parcel; every slot starts as null until
         * the Parcel fills it.
         */
        override fun newArray(size: Int): Array<Section1?> {
            return arrayOfNulls(size)
        }
    }
}
