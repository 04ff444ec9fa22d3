/*
 * Gathers the values of one vaccine administration entry so that they can travel between Android
 * components as a Parcelable. These are ids, vaccine and lot details, dates, who administered and
 * ordered it, body location, eligibility, notes and status. writeToParcel writes every property in
 * a fixed order, which differs from the declaration order, and the Parcel constructor reads them
 * back in exactly that order. Nullable Long ids go through writeValue/readValue so that null
 * survives the round trip, strings go through writeString/readString, and the two Int properties
 * go last through writeInt/readInt.
 */
package com.pririnia.main.vaxigo.model

import android.os.Parcel
import android.os.Parcelable

class SaveVaccineDetailData() : Parcelable {
    /**
     * New instances start with facilityId 0 and the three person ids at -1. The Parcel constructor
     * overwrites all of them with whatever was written, which includes null.
     */
    var facilityId: Long? = 0
    var whoAdministeredId: Long? = -1

    var whoOrderingProviderId: Long? = -1

    var enteredById: Long? = -1

    /**
     * Non-null and starting at -1, unlike the nullable ids, so it is parceled as a plain Int near
     * the end of the stream.
     */
    var routeAdministered: Int = -1

    var authKey: String? = null
    var sessionUserId: Long? = null
    var userId: Long? = null
    var patientId: Long? = null

    var diseaseId: Long? = null
    var ageCategoryId: String? = null
    var sortOrder: String? = null

    var vaccinesId: Long? = null
    var doseId: Long? = null
    var vaccineName: String? = null
    var vaccineCVX: String? = null
    var manufacturer: String? = null
    var ndc: String? = null
    var volume: String? = null
    var facility: String? = null

    var lotSize: String? = null
    var dateAdmintered: String? = null
    var expirationDate: String? = null
    var whoAdministered: String? = null
    var whoOrderingProvider: String? = null
    var bodyLocation: String? = null
    var otherLocation: String? = null
    var vcfEligibility: String? = null
    var funding_source: String? = null
    var adverse_reaction: String? = null
    var contraindication: String? = null
    var explainationForInvalid: String? = null
    var isValid: String? = null
    var detailId: String? = null
    var newRecommendedAge: String? = null
    var enteredBy: String? = null
    var orderingProvider: String? = null
    var notes: String? = null
    var historical_notes: String? = null
    var registry: String? = null
    var explain_by_reason: String? = null
    /**
     * Non-null, starts at 0, and is the last value in the parcel.
     */
    var completionStatus: Int = 0

    /**
     * Mirrors writeToParcel value by value: each readValue pairs with a writeValue, each
     * readString with a writeString, and the two readInt calls come last. To add a property,
     * insert it at the same position in both methods.
     */
    constructor(parcel: Parcel) : this() {
        authKey = parcel.readString()
        // readValue returns the boxed Long that writeValue wrote, or null when null was written.
        // The safe cast also yields null, instead of throwing, if another type sits at this
        // position.
        sessionUserId = parcel.readValue(Long::class.java.classLoader) as? Long
        userId = parcel.readValue(Long::class.java.classLoader) as? Long
        patientId = parcel.readValue(Long::class.java.classLoader) as? Long
        diseaseId = parcel.readValue(Long::class.java.classLoader) as? Long
        ageCategoryId = parcel.readString()
        sortOrder = parcel.readString()
        vaccinesId = parcel.readValue(Long::class.java.classLoader) as? Long
        doseId = parcel.readValue(Long::class.java.classLoader) as? Long
        vaccineName = parcel.readString()
        vaccineCVX = parcel.readString()
        manufacturer = parcel.readString()
        ndc = parcel.readString()
        volume = parcel.readString()
        facility = parcel.readString()
        // facilityId is read just after facility, not at its declaration position, because that is
        // where writeToParcel puts it.
        facilityId = parcel.readValue(Long::class.java.classLoader) as? Long
        lotSize = parcel.readString()
        dateAdmintered = parcel.readString()
        expirationDate = parcel.readString()
        whoAdministered = parcel.readString()
        whoAdministeredId = parcel.readValue(Long::class.java.classLoader) as? Long
        whoOrderingProvider = parcel.readString()
        whoOrderingProviderId = parcel.readValue(Long::class.java.classLoader) as? Long
        bodyLocation = parcel.readString()
        otherLocation = parcel.readString()
        vcfEligibility = parcel.readString()
        funding_source = parcel.readString()
        adverse_reaction = parcel.readString()
        contraindication = parcel.readString()
        explainationForInvalid = parcel.readString()
        isValid = parcel.readString()
        detailId = parcel.readString()
        newRecommendedAge = parcel.readString()
        enteredBy = parcel.readString()
        enteredById = parcel.readValue(Long::class.java.classLoader) as? Long
        orderingProvider = parcel.readString()
        notes = parcel.readString()
        historical_notes = parcel.readString()
        registry = parcel.readString()
        explain_by_reason = parcel.readString()
        // The two Ints come after all strings and Longs, with routeAdministered before
        // completionStatus, the same as in writeToParcel.
        routeAdministered = parcel.readInt()
        completionStatus = parcel.readInt()
    }

    /**
     * writeValue stores a type marker with each Long, so a null id is kept as null. writeString
     * accepts a null string directly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authKey)
        parcel.writeValue(sessionUserId)
        parcel.writeValue(userId)
        parcel.writeValue(patientId)
        parcel.writeValue(diseaseId)
        parcel.writeString(ageCategoryId)
        parcel.writeString(sortOrder)
        parcel.writeValue(vaccinesId)
        parcel.writeValue(doseId)
        parcel.writeString(vaccineName)
        parcel.writeString(vaccineCVX)
        parcel.writeString(manufacturer)
        parcel.writeString(ndc)
        parcel.writeString(volume)
        parcel.writeString(facility)
        // Written here, between facility and lotSize, and the Parcel constructor must read it at
        // the same point.
        parcel.writeValue(facilityId)
        parcel.writeString(lotSize)
        parcel.writeString(dateAdmintered)
        parcel.writeString(expirationDate)
        parcel.writeString(whoAdministered)
        parcel.writeValue(whoAdministeredId)
        parcel.writeString(whoOrderingProvider)
        parcel.writeValue(whoOrderingProviderId)
        parcel.writeString(bodyLocation)
        parcel.writeString(otherLocation)
        parcel.writeString(vcfEligibility)
        parcel.writeString(funding_source)
        parcel.writeString(adverse_reaction)
        parcel.writeString(contraindication)
        parcel.writeString(explainationForInvalid)
        parcel.writeString(isValid)
        parcel.writeString(detailId)
        parcel.writeString(newRecommendedAge)
        parcel.writeString(enteredBy)
        parcel.writeValue(enteredById)
        parcel.writeString(orderingProvider)
        parcel.writeString(notes)
        parcel.writeString(historical_notes)
        parcel.writeString(registry)
        parcel.writeString(explain_by_reason)
        parcel.writeInt(routeAdministered)
        parcel.writeInt(completionStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable framework finds this companion through its name CREATOR, so the name must
     * stay.
     */
    companion object CREATOR : Parcelable.Creator<SaveVaccineDetailData> {
        override fun createFromParcel(parcel: Parcel): SaveVaccineDetailData {
            return SaveVaccineDetailData(parcel)
        }

        override fun newArray(size: Int): Array<SaveVaccineDetailData?> {
            return arrayOfNulls(size)
        }
    }
}
